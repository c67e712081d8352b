/*
 * Prints the receipt for a payment on a customer's credit account and recalculates a customer's
 * total debt and rating. imprimirReciDis takes the payment object, the dialog's amount labels and
 * cash fields, and the installment, sale and client records fetched through the DAO classes. It
 * fills a 28-slot string array and passes it to either ImprimirTicket or ReportRecibo. The receipt
 * chosen depends on operacion, entrega, the shared static verjudiciales flag and the receipt
 * setting in the control-panel record loaded when the dialog is built. pago, crednum, cliente,
 * fecha and the labels are read directly, so they must be set before printing.
 */
package formularios.CajaChapa;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentadetVO;
import Util.ImprimirTicket;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.nroLetra;
import Util.utGen;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormCobroCuentachapa extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{
    
    
   
    private JLabel  lbExoneradoguarani;
    private JLabel  lbSaldoguarani;
    private JLabel  lbTotalguarani;
    private JTextField  txtDefectivodolar;
    private JTextField  txtDefectivoeuro;
    private JTextField  txtDefectivoguarani;
    private JTextField  txtDefectivopeso;
    private JTextField  txtDefectivoreal;
    private JTextField  txtNumtcredito1;
    private JTextField  txtVefectivoguarani;
    /**
     * Sum used by the dialog; imprimirReciDis declares its own local total, which hides this field
     * inside both receipt branches.
     */
    private double total;
    /**
     * Only its sign matters when printing: if it is greater than zero, the installment receipt
     * shows the late days and the paid interest; otherwise both show "0".
     */
    private double totalintereses;
    private int numcuota;
     /**
      * Payment being printed: its efectivo, cheque, tcredito, tdebito and nota flags (each 1 when
      * used) choose the payment-method text, and it also provides the receipt numbers and the
      * amount for partial receipts.
      */
     private PagoventaVO pago;
    /**
     * Selects the receipt branch: 4 prints an installment receipt; 5 and 10 print a
     * partial-payment receipt, and 10 always uses the chapa ticket layout.
     */
    private int operacion;
    private int crednum;
    private String cliente;
   
    private utGen ut = new utGen();
    
    
    /**
     * Loaded once when the dialog is created, so rate changes made while it is open are not picked
     * up.
     */
    InteresVO inte=DAOInteres.buscaInt();
    /**
     * Control-panel settings, also read once at creation; its receipt setting chooses between the
     * ticket printer and the report.
     */
    private PanControlVO conf=DAOPanControl.busca();
    /**
     * Payment date, read by position as day, month and year (characters 0-1, 3-4 and 6-9), so it
     * must be at least ten characters in that layout.
     */
    private String fecha="";
    private double totintpagado=0;
    /**
     * Prefix of the installment column on partial receipts, shown as ncpp followed by "/Parc.".
     */
    private String ncpp="";
    /**
     * When 2, the cash breakdown uses the dollar-side labels; any other value uses the
     * guarani-first labels.
     */
    private int moneda = 0;
    /**
     * 0 selects the delivery-receipt format (ticketEntrega or runReportEnt) for operation 4; any
     * other value selects the normal installment format.
     */
    private int entrega=0;
    /**
     * Static, so every instance of the dialog shares it; when 1, ticket printing switches to the
     * judicial layout and replaces the amount in slot 3 with the shown label text.
     */
    public static int verjudiciales=0;
    
    /**
     * Replaces the item list in slot 15 only on the operation-10 chapa ticket.
     */
    private String detallechapa="";
    
    /**
     * Slots in datos are positional and must match the layout that ImprimirTicket or ReportRecibo
     * expects; moving one shifts every printed field.
     */
    private void imprimirReciDis(){
        int fpago =0;
        String formpago = "";
        // Each flag that is set adds to the count and overwrites the label, so with a single
        // method the last matching check gives its name; debit and credit cards both print as
        // "Tarjeta".
        if (pago.getEfectivo() == 1){
            fpago ++;
            formpago = "Efectivo";
        }
        if (pago.getCheque() == 1){
            fpago ++;
            formpago = "Cheque";
        }
        if (pago.getTcredito() == 1){
            fpago ++;
            formpago = "Tarjeta";
        }
        if (pago.getTdebito() == 1){
            fpago ++;
            formpago = "Tarjeta";
        }
        if (pago.getNota() == 1){
            fpago ++;
            formpago = "Nota";
        }
        
        // Example: cash plus cheque makes fpago 2, so the receipt reads "Varios" whatever label
        // was set last.
        if (fpago > 1){     formpago = "Varios";        }
        
        
        // Installment receipt: the installment is found by credit number, installment number and
        // the client's trimmed ID, and the sale header is found from that installment's sale
        // number.
        if (operacion == 4) {
            VentacoutVO cuota=new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            // Single quotes in the ID are doubled before they are concatenated into the SQL string
            // literal.
            ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente "
                    + " from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            
            VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
            VentacabVO ventaca=DAOVenta.BuscaVenta(cuotas.getNumventa());
            
            
            String datos[] = new String[28];

            datos[0] = cuotas.getFechavencimiento();
            datos[1] = (ut.trim(cuotas.getCliente().getCedula()));
            // Shown as installment number over the credit's installment count, for example "3/12".
            datos[2] = String.valueOf(cuotas.getNumcuota()) +"/"+this.cantidadcuotas(crednum);
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            int dias=0;
            
            // Late days are counted only when the installment is unpaid and the comparison of the
            // payment date with the due date is negative; otherwise dias stays 0.
            if (cuotas.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotas.getFechavencimiento())) < 0){
                // After a part payment, interest runs from the earlier of the last payment and the
                // due date: with 10 days since the last payment and 30 since the due date, dias
                // becomes 10. Negative counts are set to 0.
                if (cuotas.getEntregado() > 0){
                    
                    
                    int diasultimo = ut.comparaFecha(ut.stringData(cuotas.getVcta_fechaultpago()), ut.stringData(fecha));
                     int diasvenci = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
                     if (diasultimo > diasvenci) dias = diasvenci;
                     else dias = diasultimo;
                     
                     if (dias < 0) dias = 0;
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
                    
                    if (dias < 0) dias = 0;
                }
            }
           
            // dias is never negative at this point, so only totalintereses decides whether the
            // interest columns are filled; slot 5 shows the interest actually paid (totintpagado).
            if(dias >=0 && totalintereses>0){
                double totinte=(cuotas.getTotalpagar()-cuotas.getEntregado())*inte.getIntmora()/100*dias;
                datos[5] =ut.cambDecimal(totintpagado);
                datos[4] =String.valueOf(dias);
            }else{
                datos[4]="0";
                datos[5] ="0";
            }
            
            ParametroVO par=DAOParametro.busca();
            datos[6] = lbExoneradoguarani.getText();
            // Amount charged is the total label minus the exonerated label, for example 500000 -
            // 50000 = 450000.
            datos[7] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));//total a pagar
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // The month number indexes the twelve-name array, so the month part of fecha must be
            // 01 to 12 or an exception is thrown.
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10); //FECHA
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase(); //CLIENTE
           new NtoLetras();
            nroLetra numero =new nroLetra(0);
            double total = ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText());
            // Any fractional part is rounded to hundredths and written as a second number after "
            // con ": 1234.56 gives the words for the total, then " con ", then the words for 56.
            if (total - Math.floor(total) > 0) {
                double ver = Math.round((total - Math.floor(total)) * 100);
                datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
            } else {                datos[14] = numero.convertirLetras(total);            }
            
            String articulos="";
             // For credits whose tipcred value is 7 no sale lines are read and the item list stays
             // empty; otherwise every product code is uppercased and followed by " - ".
             if(tipcred(crednum)!=7){
                 List<VentadetVO> lis=DAOVenta.listaDetalle(cuotas.getNumventa());
                
                 for(VentadetVO vendet:lis){
                    ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos=articulos.concat(pro.getCodorigen().trim().toUpperCase()+" - ");
                }
             }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            datos[17] = ut.redondeo(saldocred(cuotas.getNumcredito()));
            datos[18] = formpago;
                String pagoDetalle = "";
                double guarani = ut.cambNumero(this.txtDefectivoguarani.getText());
                double dolar = ut.cambNumero(this.txtDefectivodolar.getText());
                double real = ut.cambNumero(this.txtDefectivoreal.getText());
                double peso = ut.cambNumero(this.txtDefectivopeso.getText());
                double euro = ut.cambNumero(this.txtDefectivoeuro.getText());
                
                // Paid interest is taken back from slot 5 and converted to guaranies when the sale
                // is in currency 2; any other currency code leaves it at 0.
                double menosinteres = ut.cambNumero(datos[5]);
                double interesguarani = 0.0;
                if (ventaca.getMoneda() == 1) {
                    interesguarani = menosinteres;
                }else if(ventaca.getMoneda()==2){
                    interesguarani = ut.aGuaraniHVN(menosinteres, 1);
                }
                // Each cash field greater than zero adds one part to the breakdown text, with the
                // interest in that currency subtracted from it.
                if (moneda == 2){
                     if (guarani > 0){
                        pagoDetalle = "DOLAR: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - GUARANI: " + ut.cambDecimal((dolar - interesguarani));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }

                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                } else{
                    if (guarani > 0){
                        pagoDetalle = "GUARANI: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 0)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - DOLAR: " + ut.cambDecimal((dolar - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }
                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                     
                }
            datos[19] = pago.getPven_formadepago();
            
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar()+"";
             datos[22] = crednum+"";
             datos[23] = ventaca.getCodigo()+"";
             datos[24] = fecha;
             
            // Slot 25 names the account currency only for codes 1 and 2; any other code leaves it
            // null.
            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANIES";
            }else if(ventaca.getMoneda()==2){
                datos[25] = "CUENTA EN : DOLARES";
            }
                    
            datos[26] =  String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            if(this.txtNumtcredito1.getText().trim().length() > 0){
            }
            
            // A receipt setting of 0 sends the data to the ticket printer; any other value
            // produces the report instead.
            if(conf.getPc_legimpRecibo() == 0){
                ImprimirTicket r=new ImprimirTicket();
                r.setVenta(cuotas.getNumventa());
                
                if(verjudiciales == 1){
                    datos[3] = this.lbTotalguarani.getText();//al momento de meter en judiciales
                r.ticketJudiaciales(datos);
                } else{
                    if(this.entrega == 0) r.ticketEntrega(datos);
                else r.ticketCuota(datos);
                }
                
                
            }else{
                ReportRecibo r=new ReportRecibo();
                r.setVenta(cuotas.getNumventa());

                if (entrega == 0){
                    r.runReportEnt(datos);
                }else{
                    r.runReport(datos);
                }
            }
        }

        // Partial-payment receipt: always looks up installment 1 of the credit, because only the
        // sale number and credit data are needed from it.
        if(operacion == 5 || operacion == 10){
           VentacoutVO cuota=new VentacoutVO();
           ParametroVO par=DAOParametro.busca();
           cuota.setNumcredito(crednum);
           cuota.setNumcuota(1);
           cuota.setCliente(new ClienteVO());
           cuota.getCliente().setCedula(ut.trim(cliente));
           ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                   + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente "
                   + " from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
           VentacoutVO cuotas=DAOVentacuota.Busca(cuota);
           
           VentacabVO ventaca=DAOVenta.BuscaVenta(cuotas.getNumventa());

            String datos[] = new String[28];
             // No due date applies to a partial payment, so a dash placeholder fills that slot.
             datos[0] = "------------";
             datos[1] = String.valueOf(ut.trim(cli.getCedula()));
             datos[2] = ncpp + "/Parc.";
             datos[3] = ut.redondeo(pago.getTotalgs());
             datos[4] = "0";
             datos[5] = ut.redondeo(totintpagado);//interes
             datos[6] = lbExoneradoguarani.getText();
            // Remaining balance after this payment: balance label minus cash paid minus
            // exonerated, for example 1000000 - 300000 - 0 = 700000.
            datos[7] = ut.redondeo(ut.cambNumero(this.lbSaldoguarani.getText())-ut.cambNumero(this.txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
             datos[8] = String.valueOf(cuotas.getNumventa());
             datos[9] = String.valueOf(pago.getPven_nrorecibo());
             datos[10] = String.valueOf(cuotas.getNumcredito());
             datos[11] = ut.redondeo(ventaca.getTotal());
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
             int mes = Integer.parseInt(fecha.substring(3, 5));
             datos[12] = ut.trim(par.getCiudad()) + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " +fecha.substring(6, 10); //FECHA
             datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase(); //CLIENTE

            nroLetra numero =new nroLetra(0);

            // The amount in words comes from the balance just written to slot 7, parsed back from
            // its rounded text.
            double total = ut.cambNumero(datos[7]);
             if (total - Math.floor(total) > 0) {
                  double ver = Math.round((total - Math.floor(total)) * 100);
                  datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
             } else {                datos[14] = numero.convertirLetras(total);            }

            String articulos="";
             if(tipcred(crednum)!=7){
                 List<VentadetVO> lis=DAOVenta.listaDetalle(cuotas.getNumventa());

                 for(VentadetVO vendet:lis){
                    ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos=articulos.concat(pro.getCodorigen().trim().toUpperCase()+" - ");
                }
             }
             datos[15] = articulos;
             datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
             datos[17] = ut.redondeo(saldocred(crednum));
             datos[18] = formpago;
                String pagoDetalle = "";
                double guarani = ut.cambNumero(this.txtDefectivoguarani.getText());
                double dolar = ut.cambNumero(this.txtDefectivodolar.getText());
                double real = ut.cambNumero(this.txtDefectivoreal.getText());
                double peso = ut.cambNumero(this.txtDefectivopeso.getText());
                double euro = ut.cambNumero(this.txtDefectivoeuro.getText());

                double menosinteres = ut.cambNumero(datos[5]);
                double interesguarani = 0.0;
                if (ventaca.getMoneda() == 1) {
                    interesguarani = menosinteres;
                }else if(ventaca.getMoneda()==2){
                    interesguarani = ut.aGuaraniHVN(menosinteres, 1);
                }
                if (moneda == 2){
                     if (guarani > 0){
                        pagoDetalle = "DOLAR: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - GUARANI: " + ut.cambDecimal((dolar - interesguarani));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }

                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }
                } else{
                    if (guarani > 0){
                        pagoDetalle = "GUARANI: " + ut.cambDecimal((guarani - ut.aCambioHVN(interesguarani, 0)));
                    }
                    if (dolar > 0) {
                        pagoDetalle = pagoDetalle + " - DOLAR: " + ut.cambDecimal((dolar - ut.aCambioHVN(interesguarani, 1)));
                    }
                    if (real > 0) {
                        pagoDetalle = pagoDetalle + " - REAL: " + ut.cambDecimal((real - ut.aCambioHVN(interesguarani, 2)));
                    }
                    if (peso > 0) {
                        pagoDetalle = pagoDetalle + " - PESO: " + ut.cambDecimal((peso - ut.aCambioHVN(interesguarani, 3)));
                    }
                    if (euro > 0) {
                        pagoDetalle = pagoDetalle + " - EURO: " + ut.cambDecimal((euro - ut.aCambioHVN(interesguarani, 4)));
                    }

                }
            datos[19] = pago.getPven_formadepago();

            datos[20] = ut.getHora();
            datos[21] = ut.getDolar()+"";
             datos[22] = crednum+"";
             datos[23] = ventaca.getCodigo()+"";
             datos[24] = fecha;

            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANIES";
            }else if(ventaca.getMoneda()==2){
                datos[25] = "CUENTA EN : DOLARES";
            }

            datos[26] =  String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            if(this.txtNumtcredito1.getText().trim().length() > 0){
            }

             // Operation 10 always prints the chapa ticket and ignores the receipt setting; it
             // shows the balance label in slot 3 and detallechapa instead of the item list.
             if(operacion == 10){
                   ImprimirTicket r=new ImprimirTicket();
                   r.setVenta(cuotas.getNumventa());
                   datos[3] = this.lbSaldoguarani.getText();
                   datos[15] = this.detallechapa;
                   r.ticketChapa(datos);
             }else if(conf.getPc_legimpRecibo() == 0){
                 ImprimirTicket r=new ImprimirTicket();
                 r.setVenta(cuotas.getNumventa());
                
                 // The judicial ticket replaces the paid amount in slot 3 with the balance label.
                 if(verjudiciales == 1){
                    datos[3] = this.lbSaldoguarani.getText();
                    r.ticketJudiaciales(datos);
                 } else     r.ticketCuota(datos);


           }else{
               ReportRecibo r=new ReportRecibo();
               r.setVenta(cuotas.getNumventa());
               r.runReport(datos);
          }

        }

    }

    
    
    
     /**
      * Recalculates a client's debt as the sum of venc_saldo over that client's non-deleted
      * credits, saves it, then sets cli_calificacion from verNivel.
      */
     private void saldoCli(String ced){
        double totsaldo=0;
        try{
            // The connection is closed in finally even when the query fails; on an error a dialog
            // is shown and the sum gathered so far is still saved below.
            DB.conecta();
            String sql="select venc_saldo from ventacre "
                    + "where trim(venc_cliente)='"+ut.trim(ced).replace("'", "''")+"' and venc_borrado = 0";
             DB.executeSQLQuery(sql );
            while(DB.resultset.next()){
                 totsaldo+=DB.resultset.getDouble("venc_saldo");
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }finally{ DB.desconecta(); }
        // Runs after the connection is closed, so the debt is written even when no rows were
        // found, in which case it is 0.
        DAOCliente.actDeuda(totsaldo, ced);
        
        //Agregamos la calificación según nivel de deudas
        int estrella = this.verNivel(ced);
        // The rating is written only after the new debt is saved, so verNivel can see the updated
        // debt; quotes in the ID are doubled as in the query above.
        String sqUpdate = "update clientes set cli_calificacion = "+ estrella +" where trim(cli_cedula) = '"+ut.trim(ced).replace("'", "''")+"';";
        ut.executeSQL(sqUpdate);
    }
   
     
     
}
