/*
 * Records a customer's payment and updates the balances it touches, after a confirmation prompt.
 * confirmaPago asks the user to confirm, checks the amount in saldo against total for the current
 * operacion code, then calls GrabaPago and notifies the owner window. GrabaPago fills pago,
 * settles an instalment when operacion is 4, and stores any cheques and the payment record. It
 * then refreshes the credit's summary columns, may offer a receipt and a promissory-note dialog,
 * and disposes the dialog. Every step reads shared fields (crednum, cliente, fecha, numcuota,
 * cheques, moneda), so these must be set before confirming.
 */
package formularios.CajaChapa;

import Controler.DAOChequereci;
import Controler.DAOInteres;
import Controler.DAOPagoventa;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ChequeVO;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import formularios.PreVentas.FormMensajePagare;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormCobroCuentachapa extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{
    /**
     * The field is static, so every instance shares one combo box; its selected item prefixes the
     * deposit slip text in GrabaPago.
     */
    public static JComboBox cmbBanco;
    private JTextField txtNumtcredito1;
    private double total;
    private double totalintereses;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    private List<ChequeVO> cheques;
  
    private utGen ut=new utGen();
    private double saldo;
    private int usuario;
    /**
     * Loaded once when the dialog is constructed; getIntmora is applied as a percentage per day of
     * delay in the late-interest formula.
     */
    InteresVO inte=DAOInteres.buscaInt();
    private String fecha="";
    /**
     * GrabaPago sets this to zero at its start, so interest from an earlier call never carries
     * over into a new instalment.
     */
    private double totintpagado=0; 
    
    private String numeroventa="";
    
    /**
     * A value of 2 sends payment completion through cargaPago3; any other value uses cargaPago2.
     */
    private int moneda=0;

  
    public void GrabaPago(){
        totintpagado=0;
        cargaPago();
        if (operacion==4){
            double totalpagcuota=this.total;
            // Credit type 7 skips the interest calculation and instead marks the matching judicial
            // record paid.
            int tip=tipcred(crednum);
            VentacoutVO cuota=new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            
            //Para saber la venta a la que pertenece
            this.numeroventa=ut.trim(cuota.getNumventa()+"; ");
            
            // cuotas holds the stored instalment values that the arithmetic reads; cuota only
            // carries the fields written back by updateCuota.
            VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
            cuota.setFechapago(this.fecha);
            cuota.setVcta_fechaultpago(this.fecha);
            cuota.setPagado(1); 
            String sql="";
                double montoint=0;
            if(tip!=7){
                    if (totalintereses>0){
                        int dias=0;
                        if (cuotas.getEntregado()>0){
                            // After a partial payment, delay counts from the later of the last
                            // payment and the due date. With the last payment 10 days ago and the
                            // due date 25 days ago, dias is 10, so no day is charged twice.
                            int diasultimo=ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(this.fecha));
                            int diasvenci=ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(this.fecha));
                            if(diasultimo>diasvenci){
                                dias=diasvenci;
                            }else dias=diasultimo;
                            
                            // A negative value means the date is still in the future, so no
                            // interest accrues.
                            if (dias<0){
                                dias=0;
                            }
                        }else {
                            System.out.println("cuota.getFechavencimiento()"+cuotas.getFechavencimiento()+ " -- "+this.fecha);
                            dias=ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(this.fecha));
                            if (dias<0){
                                dias=0;
                            }
                        }
                        // Interest is the unpaid part, times the daily rate percentage, times the
                        // days. For example, (100000 - 20000) * 0.1 / 100 * 10 = 800.
                        double totinte=(((cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora())/100)*(dias);
                        // Pending interest is cleared and the computed amount is recorded as
                        // interest paid on this instalment.
                        cuota.setVcta_interes(0);
                        cuota.setVcta_entinteres(totinte);
                        totintpagado=totinte;
                        montoint=totinte;
                    }
                
            }else{
                // On this path montoint stays 0, so the whole payment counts toward principal.
                sql="update judiciales set ju_entrega=ju_monto, ju_pagado=1 "+
                    "where trim(ju_cliente)= '"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+numcuota+" and ju_borrado = 0;";
            }
            // The receipt line is appended to any judicial update so both run in one executeSQL
            // call. dr_nro is the current maximum plus one, or 1 when det_recibo is empty.
            sql=sql.concat("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"+
                            "values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, "+pago.getCodigo()+", "+
                            cuotas.getNumcuota()+", "+totalpagcuota+", '"+ut.fechaActual()+"', "+crednum+","+montoint+");");
            //atualiza la ultima fecha de pago
            ut.executeSQL(sql);
            // The last-payment date is written to every instalment of the credit, not only to the
            // one being paid.
            String sql3="UPDATE vencuota SET vcta_ultimo='"+this.fecha.replace("'", "''")+"' WHERE vcta_nrocredito="+crednum;
            ut.executeSQL(sql3);

            // Only the principal part is added to the amount delivered. A payment of 5000 that
            // includes 800 of interest adds 4200.
            cuota.setEntregado((totalpagcuota-montoint)+cuotas.getEntregado());
            cuota.setVcta_entinteres(totintpagado+cuotas.getVcta_entinteres());
            // A slip is recorded only when a deposit number was typed; it combines the selected
            // bank and that number.
            if (txtNumtcredito1.getText().length()>0){
                cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim()+" - "+txtNumtcredito1.getText());
            }else{
                cuota.setVcta_boletadeposito("");
            }
            DAOVentacuota.updateCuota(cuota);
            VentacredVO credito = new VentacredVO();
            credito.setCliente(new ClienteVO());
            credito.getCliente().setCedula(ut.trim(cliente));
            credito.setCodigo(crednum);
            credito=DAOVentacred.Busca(credito);
            VentacredVO credact=new VentacredVO();
            credact.setCodigo(crednum);
            credact.setCliente(new ClienteVO());
            credact.getCliente().setCedula(ut.trim(cliente));
            // Entrega and saldo of the credit move by the same principal amount, so their sum
            // stays unchanged.
            credact.setEntrega(credito.getEntrega()+(totalpagcuota-montoint));
            credact.setSaldo(credito.getSaldo()-(totalpagcuota-montoint));
            //verifica si cancelo
            if (creditoCancelado(crednum)){
                credact.setSaldo(0);
                credact.setCancelado(1);
            }else credact.setCancelado(0);
            DAOVentacred.updateCredito(credact);
              
        }
        // Reset before the loop because each cheque appends its own text, which formadepago uses
        // later.
        formadepagocheque="";
        // Cheques are stored only when the payment is flagged as a cheque payment, each linked to
        // the payment code and the customer.
        if (cheques != null && pago.getCheque()==1){
            for(int i=0;i<cheques.size();i++){
                ChequeVO cheque=cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(ut.trim(cliente));
                DAOChequereci.abmCheque(cheque);
                formadepagocheque+= " - CHEQUE NRO:"+cheque.getNumcheque() +" DEL "+cheque.getChe_desbanco().trim()+ " TITULAR: "+cheque.getTitular()+", ";
            }
        }
       if(operacion==5) entXcredito(); 
        if(operacion==10) entXcreditoChapa();
        if (this.moneda!=2){
            
            cargaPago2();
        }else{
            
            cargaPago3();
        }
        
        // Set after the cheque loop so the payment-method text can include the cheque
        // descriptions.
        pago.setPven_formadepago(formadepago());
        DAOPagoventa.alta(pago);
        saldoCli(ut.trim(cliente));
        // Operation 6 never offers a receipt; all other operations ask first.
        if (operacion!=6){
            DialogoAviso d=new DialogoAviso(this,true,"Imprimir recibo?");
            d.show();
            if (d.getReturnStatus()==1){
                //hacer imprimir
                imprimirReciDis();
            }
        }
        
        // Recomputes the credit summary: the last payment date (or 'SIN PAGO' when none), the
        // number of unpaid overdue instalments, and the days overdue of the earliest unpaid
        // overdue instalment.
        String sqlver="UPDATE ventacre SET venc_ultimopago = (SELECT  case when vcta_ultimo is null then 'SIN PAGO' else vcta_ultimo end as ultimo "+ 
            "FROM vencuota where vcta_nrocredito = "+crednum+" limit 1 ) , venc_cantidadcuotasatrasada=(select count(*) as venc_diasatraso from vencuota where vcta_borrado = 0 and vcta_pagado = 0 and to_date(vcta_fechavenci,'dd/mm/yyyy') < now() "+
                "and vcta_nrocredito = "+crednum+"), "+
                " venc_diasatraso=(select EXTRACT(DAY FROM now() - to_date(vcta_fechavenci,'dd/mm/yyyy')) as venc_cantidadcuotasatrasada from vencuota where vcta_borrado = 0 and vcta_pagado = 0 and to_date(vcta_fechavenci,'dd/mm/yyyy') < now() "+
                "and vcta_nrocredito = "+crednum+" order by vcta_numcuota asc limit 1) WHERE venc_nro="+crednum+"";
        ut.executeSQL(sqlver);


        // For credits of operation type 10 with venc_pagare equal to 0, a promissory-note dialog
        // is shown. Any exception here is ignored, so dispose still runs.
        try{
            DB.conecta();
            String sql="SELECT venc_tipoperacion, venc_pagare FROM ventacre where venc_nro = "+crednum;

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){

                int tipo=DB.resultset.getInt("venc_tipoperacion");  
                if (tipo==10){

                    int venc_pagare=DB.resultset.getInt("venc_pagare");
                    if (venc_pagare==0){
                        FormMensajePagare dialog = new FormMensajePagare(null, true);
                        dialog.setLocationRelativeTo(null); 
                        dialog.show();
                    }
                }
            }
            
        }catch(Exception e){
            
        }
        
        
        dispose();
    }
    /**
     * Nothing is saved unless the user confirms; each operation code then applies its own check on
     * the amount entered before recording.
     */
    private void confirmaPago(){
        DialogoAviso d=new DialogoAviso(this,true,"Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus()==1){
            
            System.out.println("operacion: "+operacion);
            
            if (operacion==4){
                // Both values are rounded through cambDecimal and cambNumero before comparing, so
                // the entered amount must cover the full total.
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                   JOptionPane.showMessageDialog(null,"Favor introducir valor total de cuota a pagar!!!");
                }
            }
            if (operacion==5){
                // Operations 5 and 10 accept any positive amount instead of requiring the full
                // total.
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                        JOptionPane.showMessageDialog(null,"Favor Introducir Entrega de Cliente!!!");
                }
            } 
            
            if (operacion==6){
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobroCliente)getOwner()).pagaCliente(pago.getCodigo(),0,0,0,0,0.00,0.00,0,"",0.00,"0");
                }else{
                    JOptionPane.showMessageDialog(null,"Favor introducir valor total a pagar!!!");
                }
            }
            if (operacion==7){
                // Unlike operation 6, a short amount here is passed over silently with no message.
                if(ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobroCliente)getOwner()).pagaCliente(pago.getCodigo(),0,0,0,0,0.00,0.00,0,"",0.00,"0");
                }
            }
            if (operacion==10){
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }else{
                        JOptionPane.showMessageDialog(null,"Favor Introducir Entrega de Cliente!!!");
                }
            } 
        }
    }
    /**
     * Empty, so a call to this interface method on this dialog has no effect.
     */
    @Override
    public void actualizaCred(){}
    private String formadepagocheque="";
}
