/*
 * Runs a payment-collection dialog, and its code works in three parts. First, it relabels a grid
 * of currency labels by the currency chosen in the moneda field. Second, it runs lookups on the
 * installment, sale and credit tables, each through its own connection from Conexion.conectar.
 * Third, it prints a receipt three times on one page through javax.print, with rows built by
 * getLista from the vehicles in a sale. The shared ut helper trims text, converts dates and
 * formats numbers for both the queries and the printing. moneda must be set, and every label
 * component must exist, before cmbMoneda runs, or the labels get empty names or the call fails
 * into its error dialog.
 */
package formularios.CajaChapa;

import Controler.DAOAnFabricacion;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVehiculo;

import Model.AnFabricacionVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.utGen;
import View.FomSeleccionarImpresora;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * A JDialog that also takes on the cheque, client-collection and credit-collection interfaces;
 * none of the shown methods belong to those interfaces.
 */
public class FormCobroCuentachapa extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{

    

    
    /**
     * One shared helper instance, also used from inside the Printable class in reciboTripolicado
     * to format the amount, the date and the amount in words.
     */
    private utGen ut = new utGen();
    /**
     * The labels form a grid of five currency slots for each section; cmbMoneda gives slot 1 the
     * selected currency and fills slots 2 to 5 with the rest.
     */
    private javax.swing.JLabel lbMoneda1Cheque;
    private javax.swing.JLabel lbMoneda1Cobrado;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda1Exonerado;
    private javax.swing.JLabel lbMoneda1Ncredito;
    private javax.swing.JLabel lbMoneda1Tcredito;
    private javax.swing.JLabel lbMoneda1Tcredito1;
    private javax.swing.JLabel lbMoneda1Tdebito;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda1Vuelto;
    private javax.swing.JLabel lbMoneda2Cheque;
    private javax.swing.JLabel lbMoneda2Cobrado;
    private javax.swing.JLabel lbMoneda2Efectivo;
    private javax.swing.JLabel lbMoneda2Exonerado;
    private javax.swing.JLabel lbMoneda2Ncredito;
    private javax.swing.JLabel lbMoneda2Tcredito;
    private javax.swing.JLabel lbMoneda2Tcredito1;
    private javax.swing.JLabel lbMoneda2Tdebito;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda2Vuelto;
    private javax.swing.JLabel lbMoneda3Cheque;
    private javax.swing.JLabel lbMoneda3Cobrado;
    private javax.swing.JLabel lbMoneda3Efectivo;
    private javax.swing.JLabel lbMoneda3Exonerado;
    private javax.swing.JLabel lbMoneda3Ncredito;
    private javax.swing.JLabel lbMoneda3Tcredito;
    private javax.swing.JLabel lbMoneda3Tcredito1;
    private javax.swing.JLabel lbMoneda3Tdebito;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda3Vuelto;
    private javax.swing.JLabel lbMoneda4Cheque;
    private javax.swing.JLabel lbMoneda4Cobrado;
    private javax.swing.JLabel lbMoneda4Efectivo;
    private javax.swing.JLabel lbMoneda4Exonerado;
    private javax.swing.JLabel lbMoneda4Ncredito;
    private javax.swing.JLabel lbMoneda4Tcredito;
    private javax.swing.JLabel lbMoneda4Tcredito1;
    private javax.swing.JLabel lbMoneda4Tdebito;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda4Vuelto;
    private javax.swing.JLabel lbMoneda5Cheque;
    private javax.swing.JLabel lbMoneda5Cobrado;
    private javax.swing.JLabel lbMoneda5Efectivo;
    private javax.swing.JLabel lbMoneda5Exonerado;
    private javax.swing.JLabel lbMoneda5Ncredito;
    private javax.swing.JLabel lbMoneda5Tcredito;
    private javax.swing.JLabel lbMoneda5Tcredito1;
    private javax.swing.JLabel lbMoneda5Tdebito;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbMoneda5Vuelto;
    
    
    /**
     * Selects the currency order for cmbMoneda; only the values 1 to 5 match a branch, so 0 (the
     * initial value) or any other value leaves every name empty and the labels show just "TOTAL "
     * or nothing.
     */
    private int moneda = 0;
    
   
    // Relabels the currency columns so the selected currency comes first
    private void cmbMoneda(){
        // Any exception, such as a label that has not been created yet, is caught here and shown
        // as a dialog, so labels set before the failure keep their new text.
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            
            // Each branch puts the selected currency in slot 1 and moves GUARANI into the slot
            // that currency holds by default; for moneda 3, REAL and GUARANI trade slots 1 and 3,
            // while DOLAR, PESO and EURO stay in slots 2, 4 and 5.
            if (moneda == 1) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
            if (moneda == 2) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
            
           if (moneda == 3) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
                
            }
           
           if (moneda == 4) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
                
            }
           
           if (moneda == 5) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
                
            }
            
             //TOTALES 
            lbMoneda1Total.setText("TOTAL "+moneda1);
            // The total, collected and exonerated rows all carry the "TOTAL " prefix before the
            // currency name.
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);
            
            //COBRADO
            lbMoneda1Cobrado.setText("TOTAL "+moneda1);
            lbMoneda2Cobrado.setText("TOTAL "+moneda2);
            lbMoneda3Cobrado.setText("TOTAL "+moneda3);
            lbMoneda4Cobrado.setText("TOTAL "+moneda4);
            lbMoneda5Cobrado.setText("TOTAL "+moneda5);
            
             //EXONERADO
            lbMoneda1Exonerado.setText("TOTAL "+moneda1);
            lbMoneda2Exonerado.setText("TOTAL "+moneda2);
            lbMoneda3Exonerado.setText("TOTAL "+moneda3);
            lbMoneda4Exonerado.setText("TOTAL "+moneda4);
            lbMoneda5Exonerado.setText("TOTAL "+moneda5);
            
             //EN efectivo MONEDA
            lbMoneda1Efectivo.setText(moneda1);
            lbMoneda2Efectivo.setText(moneda2);
            lbMoneda3Efectivo.setText(moneda3);
            lbMoneda4Efectivo.setText(moneda4);
            lbMoneda5Efectivo.setText(moneda5);
            
            //TCREDITO 
            lbMoneda1Tcredito1.setText(moneda1);
            // Tcredito1 and Tcredito are two separate label sets, and both get the same five
            // names.
            lbMoneda2Tcredito1.setText(moneda2);
            lbMoneda3Tcredito1.setText(moneda3);
            lbMoneda4Tcredito1.setText(moneda4);
            lbMoneda5Tcredito1.setText(moneda5);
            
            //EN CHEQUE MONEDA
            lbMoneda1Cheque.setText(moneda1);
            lbMoneda2Cheque.setText(moneda2);
            lbMoneda3Cheque.setText(moneda3);
            lbMoneda4Cheque.setText(moneda4);
            lbMoneda5Cheque.setText(moneda5);
            
            //EN TARJETA CREDITO MONEDA
            lbMoneda1Tcredito.setText(moneda1);
            lbMoneda2Tcredito.setText(moneda2);
            lbMoneda3Tcredito.setText(moneda3);
            lbMoneda4Tcredito.setText(moneda4);
            lbMoneda5Tcredito.setText(moneda5);
            
            //EN TARJETADEBITO MONEDA
            lbMoneda1Tdebito.setText(moneda1);
            lbMoneda2Tdebito.setText(moneda2);
            lbMoneda3Tdebito.setText(moneda3);
            lbMoneda4Tdebito.setText(moneda4);
            lbMoneda5Tdebito.setText(moneda5);
            
            //EN NOTACREDITO MONEDA
            lbMoneda1Ncredito.setText(moneda1);
            lbMoneda2Ncredito.setText(moneda2);
            lbMoneda3Ncredito.setText(moneda3);
            lbMoneda4Ncredito.setText(moneda4);
            lbMoneda5Ncredito.setText(moneda5);
            
            //VUELTO
            lbMoneda1Vuelto.setText(moneda1);
            lbMoneda2Vuelto.setText(moneda2);
            lbMoneda3Vuelto.setText(moneda3);
            lbMoneda4Vuelto.setText(moneda4);
            lbMoneda5Vuelto.setText(moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    
    
    // Rates the client from 1 to 5 stars by the largest delay, in days, of its installments
    private int verNivel(String cli) {
        // Holds the worst delay found; starting at 0 means a client with no matching installments,
        // or with none late, ends at 5 stars.
        int dias = 0;
        int estrellas = 0;
        try {
            java.sql.Connection con = Conexion.conectar();
            // Takes installments numbered above 0 for the client whose credit is not deleted and
            // whose operation type is not 7; because venc_borrado = 0 sits in the WHERE clause,
            // installments with no credit header are dropped even though the join is a left join.
            String sql = "select vcta_fechavenci, vcta_fechapago, vcta_pagado from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_numcuota>0 and vcta_cliente=? and venc_borrado =0 and venc_tipoperacion <> 7";
            java.sql.PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cli);
            java.sql.ResultSet rs = ps.executeQuery();
            System.out.println("verNivel -->" + sql);
            while (rs.next()) {
                // A paid installment is measured from its due date to its payment date; an unpaid
                // one is measured from its due date to today, so its value keeps changing from day
                // to day while it stays open.
                if (rs.getInt("vcta_pagado")==1){                    
                    // The comparison is computed once to test it against the current maximum and
                    // again to store it.
                    if (ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))))
                         > dias) {
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))));
                    }
                }    
                else{
                    if (ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()))
                         > dias) {
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()));
                    }
                }    
                
            }

            // The bands cover every integer with no gap: for example, 0 or less gives 5 stars, 8
            // gives 4, 9 and 45 give 3, 46 and 90 give 2, and 91 or more gives 1.
            if (dias <=0){estrellas= 5;}
            if (dias <= 8 && dias > 0) {estrellas= 4;}
            if (dias <= 45 && dias > 8 ) {estrellas= 3;}
            if (dias <= 90 && dias > 45 ) {estrellas= 2;}
            if (dias >= 91 ) {estrellas= 1;}
            
                       

            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }

            return estrellas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            // Any failure, including a date that cannot be converted, returns 0, a value the star
            // bands above never produce.
            return 0;
        }

    }
    
   
  
    
   
    
    
    
    /**
     * Returns the highest non-deleted installment number of the credit as text, or an empty string
     * when the lookup fails.
     */
    private String cantidadcuotas( int numerocredito ){
        
           
         try {
             String cantidad = "";
            java.sql.Connection con = Conexion.conectar();
        // The number is joined into the SQL as an int, so only digits reach the query; max over no
        // rows gives null, which coalesce turns into 0, so a credit with no live installments
        // returns "0".
        String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
        java.sql.PreparedStatement ps  = con.prepareStatement(sql);
        java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
        
        ps.close(); rs.close(); con.close();
        
        return cantidad;
         } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
             ex.printStackTrace();
             return "";
         }
       
      
        
        
    }
    
    
    /**
     * Returns the trimmed invoice number of the non-deleted sale; the result is an empty string
     * both when no sale matches and when the query fails, so callers cannot tell these cases
     * apart.
     */
    private String buscanumerofactura( int numeroventa ){
         String  numerofact = ""  ;  
        try {
            java.sql.Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = "+numeroventa+" and ven_borrado = 0";
            java.sql.PreparedStatement ps  = conn.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            
            ps.close(); rs.close(); conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        
        return numerofact;
        
    }
    
    /**
     * Adds up the installment amounts and the amounts delivered over all non-deleted installments
     * of the credit and reports true when the delivered total reaches the installment total.
     */
    private boolean creditoCancelado( int numero ){
        
        boolean ok = false;
        
         try {
            java.sql.Connection conn = Conexion.conectar();
            String sql = "select * from vencuota where vcta_nrocredito = "+numero+" and vcta_borrado = 0";
            java.sql.PreparedStatement ps  = conn.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
             // For example, three installments of 100 with deliveries of 100, 100 and 50 give 300
             // against 250, so the result is false; a credit with no rows gives 0 against 0 and
             // returns true; a failed query leaves false.
             double totalcuota = 0, totalentrega = 0;
             while (rs.next()) {                 
                 totalcuota += rs.getDouble("vcta_totcuota");
                 totalentrega += rs.getDouble("vcta_entrega");
             }
             if (totalcuota <= totalentrega) ok = true;
             
            ps.close(); rs.close(); conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ERROR AL VERIFICAR CREDITO CANCELADO !");
            ex.printStackTrace();
        }
        
        
        
        return ok;
        
    }
    
   

    
    // Prints the same receipt three times on one page, 268 points apart
    public void reciboTripolicado(List<String[]> lista, String total, String concepto, String ruc, String recibimos, final int moneda) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            for (int i = 0; i < services.length; i++) {
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            // The chooser gets the printer names in the same order as this array, so the index it
            // reports maps straight back to service.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            List<String> lis = new ArrayList<String>();
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    lis.add(service[i].getName());
                }

            }

            // The index is read from the static FomSeleccionarImpresora.impresora as soon as show
            // returns; a negative value skips printing without any message.
            FomSeleccionarImpresora si = new FomSeleccionarImpresora(null, true);
            FomSeleccionarImpresora.model = lis;
            si.show(true);

            if (FomSeleccionarImpresora.impresora >= 0) {
                DocPrintJob pj = service[FomSeleccionarImpresora.impresora].createPrintJob();
                PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
                // Asks for 215 by 355 mm media with a printable area that starts 1 mm in from the
                // top-left corner.
                asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));
                asets.add(new MediaPrintableArea(1, 1, 215, 355, MediaPrintableArea.MM));
                DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

                class PrintableClass implements Printable {

                    @Override
                    public int print(Graphics g, PageFormat pf, int pageIndex) {
                        // Only page 0 is drawn, so the job ends after one page, and all three
                        // copies must fit on it.
                        if (pageIndex == 0) {
                            Graphics2D g2d = (Graphics2D) g;
                            g2d.translate(pf.getImageableX(), pf.getImageableY());
                          
                             String monedaTipo = "Gs.";
                            String monedaSimbolo = "Gs.";
                            if (moneda > 0) {
                                monedaTipo = "USS";
                                monedaSimbolo = "USS";
                            }
                            // x shifts every column 15 points left and dis is the vertical offset
                            // of the current copy; for example, the first copy's amount lands at
                            // (425, 57) from the printable origin.
                            int dis=-23;
                            int x=-15;
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                            // Writes the day of the month, a Spanish month name chosen by the
                            // 0-based getMonth index, and the characters of ut.fechaActual from
                            // index 6 onward.
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            NtoLetras n = new NtoLetras();
                            // The rounded total must parse as a long for NtoLetras to spell it
                            // out; the text is followed by dashes.
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            int row = 0;                            
                           // Rows go 10 points apart, starting 200 points below the copy's offset,
                           // in columns at x 27, 105, 300, 400 and 500.
                           for (String[]str :lista)  {    
                                    // The first column is cut to 11 characters so that it does not
                                    // run into the detail column at x 105.
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                            // Moves the next copy 268 points down, so the three copies start at
                            // offsets -23, 245 and 513; for example, the amount lines fall at y
                            // 57, 325 and 593.
                            dis+=268;
                           
                            
                            
                            // This second block repeats the first one field by field, with the
                            // same x positions; only dis differs.
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            row = 0;                            
                           for (String[]str :lista)  {    
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                            dis+=268;
                            
                            
                            // The third copy follows, with no further shift after it.
                            g.setFont(new Font("Verdana", 0, 7));
                            g.drawString(ut.redondeo(ut.cambNumero(total))+" " +monedaSimbolo, 440+x, 80+dis);
                            g.drawString(ut.getDate().getDate() + " " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 338+x, 100+dis);
                            g.drawString(recibimos, 120+x, 120+dis);
                            g.drawString(ruc, 400+x, 120+dis);
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(total)))) + " ----", 120+x, 140+dis);
                            g.drawString(concepto, 128+x, 165+dis);
                            row = 0;                            
                           for (String[]str :lista)  {    
                                    if (str[0].length()>11) { g.drawString(str[0].substring(0,11), 42+ x, 200 + row+dis);}
                                    else{   g.drawString(str[0], 42+ x, 200 + row+dis); }                                
                                g.drawString(str[1],120+ x, 200 + row+dis);
                                g.drawString(str[2], 315+ x, 200 + row+dis);
                                g.drawString(str[3], 415+ x, 200 + row+dis);
                                g.drawString(str[4], 515+ x, 200 + row+dis);
                                row += 10;
                            }
                                                
                        } else {
                            return NO_SUCH_PAGE;
                        }
                        return PAGE_EXISTS;
                    }
                };

                // The Printable is handed to the job as service-formatted data; a failure while
                // printing is only written to the stack trace, with no dialog shown.
                Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
                try {
                    pj.print(doc, asets);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } 

        } catch (Exception e) {
            // Failures before printing, such as a null control-panel record or a missing printer
            // name, are shown in a dialog holding the exception itself.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    // Builds the receipt rows (detail, brand, model, year) for the vehicles sold in the sale
    private List<String[]> getLista(int numeroVenta){
        List<String[]> lista = new ArrayList<String[]>();
        try {
            java.sql.Connection con = Conexion.conectar();
            // numeroVenta is joined into the SQL as an int, and every detail line of the sale is
            // read, one product lookup per line.
            String sql = "select det_codprod from ventadet where det_nro = " + numeroVenta;
            java.sql.ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                 ProductosVO pro = DAOProductos.AbmBuscar(ut.trim(rs.getString("det_codprod")));
                 // Only products flagged as vehicles produce a row; the vehicle is found by the
                 // product's origin code, and brand, model and year are each fetched by their own
                 // codes, so a sale with no vehicles gives an empty list and the receipt prints no
                 // rows.
                 if (pro.getPro_vehiculo()==1) {
                       VehiculoVO vei =  DAOVehiculo.busca1(pro.getCodorigen());
                       MarcasVO ma    =  DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                       AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
                       ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
                       String[] d = new String[5];
                       // The first column gets four dashes, which fits under the 11-character cut
                       // in reciboTripolicado.
                       d[0] = "----";
                       d[1] = ut.trim(pro.getDetalle());
                       d[2] = ut.trim(ma.getDescripcion());
                       d[3] = ut.trim(mo.getMo_descripcion());
                       d[4] = ut.trim(an.getAnfa_descripcion());
                       lista.add(d);
                 } 
            }
        } catch (Exception ex) {
            // On any failure the rows built so far are still returned, which may be an empty list.
            ex.printStackTrace();
        }
        return lista;
    }
    
}
