package View;

import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNotadis;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.ReportRecibo1copia;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormCobrocliente1 extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    
    // <editor-fold defaultstate="collapsed" desc="VARIABLES">  
    private JLabel lbExoneradoguarani;
    private JLabel lbSaldoguarani;
    private JLabel lbTotalguarani;   
    private JTextField txtTotvueguarani;
    private JTextField txtVefectivoguarani;
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;    
    private List<ChequeVO> cheques;
    private utGen ut = new utGen();
    private double saldo;
    private int usuario;    
    private int cobrador;
    InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";      
    private double totintpagado = 0;      
    private String numeroventa = "";
    private String ncpp = "";
    
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="GRABA PAGO">
    public void GrabaPago() {                        
        totintpagado = 0;
        cargaPago();
        
        if (operacion == 4) {                        
            double totalpagcuota = total;
            int tip = tipcred(crednum);
            VentacoutVO cuota = new VentacoutVO();                        
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente));
            numeroventa = ut.trim(cuota.getNumventa()+"; ");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);//buscamos la cuota
            cuota.setFechapago(fecha);
            cuota.setVcta_fechaultpago(fecha);
            cuota.setPagado(1);
            String sql = "";
            
            double montoint = 0;
            if(tip != 7){//para cuando es judicial no usamos intereses mora
                //para calcular el acumulado de interes por venta
                if (totalinteres > 0){
                    int dias = ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(fecha));
                    double totinte = ((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100)*dias;
                    totinte += cuotas.getVcta_interes();
                    cuota.setVcta_interes(0.0);
                    cuota.setVcta_entinteres(totinte);
                    totintpagado = totinte;
                    montoint = totinte;
                }            
                //si es cobrador
                if(cobrador > 1 && cuota.getNumcuota()>0 && inte.getTipIcobro() == 1){
                    totalpagcuota -= ((cuota.getTotalpagar()-cuota.getEntregado())*inte.getIntcobrador()/100);
                }     
            }else{//pagamos gastos judiciales                
                sql = "update judiciales set ju_entrega=ju_monto, ju_pagado=1 where "
                        + "trim(ju_cliente)= '"+ut.trim(cliente)+"' and ju_cuota="+numcuota+" and ju_borrado = 0;";
            }
            sql = sql.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                               + "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from "
                               + "det_recibo) END, "+pago.getCodigo()+", "+cuotas.getNumcuota()+", "+totalpagcuota+", '"+ut.fechaActual()+"', "+crednum+","+montoint+");");
            ut.executeSQL(sql);
            //aumentamos la entrega de la cuota para luego pasar a consultar
            cuota.setEntregado(totalpagcuota-montoint+cuotas.getEntregado());
            cuota.setVcta_entinteres(totintpagado+cuotas.getVcta_entinteres());
            DAOVentacuota.updateCuota(cuota);                         
            //actualizamos el credito con la entrega
            VentacredVO credito = new VentacredVO();
            credito.setCliente(new ClienteVO());
            credito.getCliente().setCedula(ut.trim(cliente));    
            credito.setCodigo(crednum);
            credito = DAOVentacred.Busca(credito);
            VentacredVO credact = new VentacredVO();
            credact.setCodigo(crednum);
            credact.setCliente(new ClienteVO());
            credact.getCliente().setCedula(ut.trim(cliente));
            credact.setEntrega(credito.getEntrega()+(totalpagcuota-montoint));
            credact.setSaldo(credito.getSaldo()-(totalpagcuota-montoint));                
            if(creditoCancelado(crednum)){//consultamos si el credito se cancelo
                credact.setSaldo(0);
                credact.setCancelado(1);
            }else{
                credact.setCancelado(0);
            }
            DAOVentacred.updateCredito(credact);                                   
        }
        if(operacion == 5){//pagamos por credito tipo caja   
            if(conf.getPc_crecobrototal() == 0) entTotcredito();
            else entXcredito();//al tener parametrizado en que forma se paga el credito se aplica una forma.                    
        }     
        cargaPago2();
        DAOPagoventa.alta(pago);                        
        if(cheques != null && pago.getCheque() == 1){
            for(int i=0; i < cheques.size(); i++){
                ChequeVO cheque = cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(ut.trim(cliente));
                DAOChequereci.abmCheque(cheque);
            }
        }
        saldoCli(ut.trim(cliente));//actualicamos el saldo para el cliente
        ut.executeSQL("update vencuota set vcta_fechaultpago = vcta_fechavenci where to_timestamp(vcta_fechaultpago, 'dd/MM/yyyy') < "
                + "to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') "
                + " and trim(vcta_cliente) = '"+ut.trim(cliente)+"' and vcta_pagado = 0;"+
                "update clientes set cli_cantcuotasatrasadas = "
                + "(select count(vcta_nro) as cant from vencuota left join ventacre on vcta_nrocredito=venc_nro where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') < to_timestamp('04/11/2013', 'dd/MM/yyyy') and "
                + "vcta_pagado = 0  and trim(upper(vcta_cliente)) = trim(upper(cli_cedula))and venc_cancelado = 0 and venc_borrado = 0) where trim(upper(cli_cedula)) = trim(upper('"+cliente+"'));");
        
        if(conf.getPc_tipoimpresionventa() == 1){//controlamos si se imprime automaticamente el tik de recibo
            ImprimirTicket tic = new ImprimirTicket();
            tic.ticReciboDocDir(String.valueOf(pago.getCodigo()), usuario,
                    ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, 
                    ut.cambNumero(lbExoneradoguarani.getText()), total, ut.trim(pago.getCliente().getCedula()));           
        }
        
        if(conf.getPc_tipnegocio() == 3 || conf.getPc_empresa() == 18 || conf.getPc_empresa() == 53 || conf.getPc_empresa() == 74 || conf.getPc_empresa() == 13){
            //GENEARAMOS EL RECIBO PARA ENTREGAR AL CLIENTE
            DialogoAviso d = new DialogoAviso(this, true, "Imprimir recibo?"); d.show();
            if(d.getReturnStatus() == 1){                
                imprimirReciDis();
            }
            dispose();
        }else
        if(conf.getPc_empresa() == 16){
            ImpTicketSelect i = new ImpTicketSelect();
            i.ImpRecibo(String.valueOf(pago.getCodigo()), usuario,
                ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, ut.cambNumero(lbExoneradoguarani.getText()), total,
                ut.trim(pago.getCliente().getCedula()));    
            dispose();
        }else{
            ImprimirTicket tic = new ImprimirTicket();
            tic.ticRecibo(String.valueOf(pago.getCodigo()), usuario,
                    ut.cambNumero(txtTotvueguarani.getText()), saldo, operacion, numcuota, crednum, ut.cambNumero(lbExoneradoguarani.getText()), total,
                    ut.trim(pago.getCliente().getCedula()));
            //ABRIR CAJON
            if(conf.getPc_empresa() == 0 || conf.getPc_empresa() == 8)
                tic.abrirCajon();
            dispose();
        }        
    }
    
    // </editor-fold> 
    
    private void confirmaPago(){
        DialogoAviso d = new DialogoAviso(this, true, "Desea Confirmar Cobro?"); d.show();
        if(d.getReturnStatus() == 1){
            if(operacion == 4){   
                if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total de cuota a pagar!!!");
                }
            }
            if(operacion == 5){                
                if(ut.cambNumero(ut.cambDecimal(saldo)) > 0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                    JOptionPane.showMessageDialog(null, "Favor Introducir Entrega de Cliente!!!");
                }                
            }
            if(operacion == 6){//cobro cliente normal
                if(ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobroCliente)getOwner()).pagaCliente(0, 0, 0, 0, 0, 0,0,0,"",0, "0");
                }else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }
            }            
        }
    }

    @Override
    public void actualizaCred(){}

    // <editor-fold defaultstate="collapsed" desc="RECIBO">
    private void imprimirReciDis(){
        int fpago = 0;
        String formpago = "";
        if(pago.getEfectivo() == 1) { fpago++; formpago = "Efectivo"; }
        if(pago.getCheque() == 1) { fpago++; formpago = "Cheque"; }
        if(pago.getTcredito() == 1) { fpago++; formpago = "Targeta"; }
        if(pago.getTdebito() == 1) { fpago++; formpago = "Targeta"; }
        if(pago.getNota() == 1) { fpago++; formpago = "Nota"; }
        if(fpago > 1){
            formpago = "Varios";
        }
        if(operacion == 4){
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente)); 
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor, cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente)+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String [] datos = new String[19];            
            datos[0] =  cuotas.getFechavencimiento();//venc
            datos[1] =  ut.trim(cuotas.getCliente().getCedula());//ci
            datos[2] =  String.valueOf(cuotas.getNumcuota())+"/"+cantidadcuotas(cuotas.getNumventa());//cuota
            datos[3] =  ut.redondeo(cuotas.getTotalpagar());//entrega           
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));            
           
            if(dias >= 0 && totalinteres > 0){
                double totinte = ((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100)*dias;
                datos[5] =  ut.redondeo(totintpagado);//mora
                datos[4] = String.valueOf(dias);//dias
            }else{
                datos[4] = "0";
                datos[5] = "0";//mora
            }
            ParametroVO par = DAOParametro.busca();
            datos[6] =  lbExoneradoguarani.getText();//exo
            datos[7] =  ut.redondeo(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));//vef
            datos[8] =  String.valueOf(cuotas.getNumventa());//nroventa
            datos[9] =  String.valueOf(pago.getPven_nrorecibo());//nrorec
            datos[10] =  String.valueOf(cuotas.getNumcredito());//ncredito
            datos[11] = ut.redondeo(ventaca.getTotal());//total            
            String meses [] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };                       
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] =  par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de "+meses[mes-1] + " del " + fecha.substring(6, 10);//fecha
            datos[13] =  cli.getApellido().trim().toUpperCase() + ", "+cli.getNombre().trim().toUpperCase() ;//nombre cliente
            NtoLetras n = new NtoLetras();
            datos[14] =  n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));//total en letras
            //armamos los articulos
            String articulos = ""; 
            if(tipcred(crednum) != 7){                
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for(VentadetVO vendet : lis){
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            }else{
                articulos = "GASTOS JUDICIALES";
            }
            if(conf.getPc_empresa() == 53)
                datos[15] = "Cuenta x Factura Credito Nro.: "+ numeroventa;
            else datos[15] =  articulos.toString();//articulos
            datos[16] =  cli.getRuc().trim()+ " - " + cli.getDiv();//ruc
            if(conf.getPc_crecobrototal() == 0)
                datos[17] =  ut.redondeo(saldocredxCliente(cli.getCedula()));//SALDO DE FACTURA A CREDITO
            else datos[17] =  ut.redondeo(saldocred(cuotas.getNumcredito()));//SALDO DE FACTURA A CREDITO
            datos[18] = formpago;                    
            if(conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18  || conf.getPc_empresa() == 74){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            }else
            if(conf.getPc_empresa() == 53){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReportMatricial(datos);
            }
            else{
                ReportRecibo r = new ReportRecibo();                   
                if(buscanumerofactura(cuotas.getNumventa()).length() > 0 && !buscanumerofactura(cuotas.getNumventa()).equals("000-000-0000000"))
                    r.runReportReciboLegal(datos);                        
                else r.runReport(datos);                       
            }
        }
        if(operacion == 5){
            VentacoutVO cuota = new VentacoutVO();
            ParametroVO par = DAOParametro.busca();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(1);
            cuota.setCliente(new ClienteVO());                
            cuota.getCliente().setCedula(ut.trim(cliente)); 
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor, cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente)+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String [] datos = new String[19];            
            datos[0] =  "------------";//venc
            datos[1] =  String.valueOf(ut.trim(cli.getCedula()));//ci
            datos[2] =  ncpp+"/Parc.";//cuota
            datos[3] =  ut.redondeo(pago.getTotalgs());//entrega           
            datos[4] =  "0";//dias
            datos[5] =  ut.redondeo(totintpagado);//mora
            
            datos[6] =  lbExoneradoguarani.getText();//exo
            datos[7] =  ut.redondeo((ut.cambNumero(lbSaldoguarani.getText())-ut.cambNumero(txtVefectivoguarani.getText())) - ut.cambNumero(lbExoneradoguarani.getText()));//vef
            datos[8] =  String.valueOf(cuotas.getNumventa());//nroventa
            datos[9] =  String.valueOf(pago.getPven_nrorecibo());//nrorec
            datos[10] =  String.valueOf(cuotas.getNumcredito());//ncredito
            datos[11] =  ut.redondeo(ventaca.getTotal());//total
            
            String meses [] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };                       
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] =  ut.trim(par.getCiudad())+ " " + fecha.substring(0, 2) + " de "+meses[mes-1] + " del " + fecha.substring(6, 10);//fecha
            datos[13] =  cli.getApellido().trim().toUpperCase() + ", "+cli.getNombre().trim().toUpperCase() ;//nombre cliente
            NtoLetras n = new NtoLetras();
            datos[14] =  n.toLetras(Long.parseLong(ut.redondeoCompleto((ut.cambNumero(lbSaldoguarani.getText())-ut.cambNumero(txtVefectivoguarani.getText())) - ut.cambNumero(lbExoneradoguarani.getText()))));//total en letras
            //armamos los articulos
            String articulos = ""; 
            if(tipcred(crednum) != 7){                
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for(VentadetVO vendet : lis){
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            }else{
                articulos = "GASTOS JUDICIALES";
            }
            if(conf.getPc_empresa() == 53)
                datos[15] = "Cuenta x Factura Credito Nro.: "+ numeroventa;
            else datos[15] =  articulos.toString();//articulos
            datos[16] =  cli.getRuc().trim()+ " - " + cli.getDiv();//ruc
            
            if(conf.getPc_crecobrototal() == 0)
                datos[17] =  ut.redondeo(saldocredxCliente(cliente));//SALDO DE FACTURA A CREDITO
            else datos[17] =  ut.redondeo(saldocred(crednum));//SALDO DE FACTURA A CREDITO (ORDEN DE PAGO)
            datos[18] = formpago;                                
            if(conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18 || conf.getPc_empresa() == 74){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            }else 
                if(conf.getPc_empresa() == 53){
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReportMatricial(datos);
                ImpNotadis is = new ImpNotadis();
                List<String []> lis = new ArrayList<>();
                String [] dat = {"","","","",""};
                lis.add(dat);
                is.runReportNotaZapModasPasodeHoja(lis, datos);
            }
            else{
                ReportRecibo r = new ReportRecibo();	        	
                if(buscanumerofactura(cuotas.getNumventa()).length() > 0 && !buscanumerofactura(cuotas.getNumventa()).equals("000-000-0000000")){
                    r.runReportReciboLegalEntrega(datos);
                }
                else{
                    r.runReportEntrega(datos);                        
                }                	                                    
            }
        }      
    }
    // </editor-fold>   
    
    // <editor-fold defaultstate="collapsed" desc="SALDA CLIENTE">
    private void saldoCli(String ced){                
        double totsaldo = 0;
        try{
            DB.conecta();
            String sql = "select venc_saldo from ventacre where trim(venc_cliente)='"+ut.trim(ced)+"' and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){                    
                totsaldo += DB.resultset.getDouble("venc_saldo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        DAOCliente.actDeuda(totsaldo, ced);
        //actualizamos la calificacion del cliente
        int estrella = verNivel(ced);
        String sqUpdate = "update clientes set cli_calificacion = "+estrella+" where trim(cli_cedula) = '"+ut.trim(ced)+"';";
        ut.executeSQL(sqUpdate);        
    }
    // </editor-fold>
}
