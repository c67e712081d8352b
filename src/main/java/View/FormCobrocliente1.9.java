/*
 * Swing dialog for collecting customer payments. It labels five currency slots for each payment
 * category from the configured base currency, and it fills a collector combo box. It also answers
 * credit questions from the database: a 1–5 star score for a customer's payment delay, the
 * instalment count of a sale, a sale's invoice number, and whether a credit is fully paid. The
 * label and combo fields must be assigned before cmbMoneda or addItemCobrador run. In cmbMoneda a
 * missing label is caught by its handler and shown as an error message.
 */
package View;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Declared as a modal-capable JDialog that also implements three Util callback interfaces, so
 * other screens can hand cheque, collection and credit-collection data back to it.
 */
public class FormCobrocliente1 extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{

    private JComboBox cmbCobrador;
    /**
     * Each label row holds five currency slots (1 to 5) whose order is set by cmbMoneda; slot 1 is
     * always the configured base currency.
     */
    private JLabel lbMoneda1Total, lbMoneda2Total, lbMoneda3Total, lbMoneda4Total, lbMoneda5Total;
    private JLabel lbMoneda1Cobrado, lbMoneda2Cobrado, lbMoneda3Cobrado, lbMoneda4Cobrado, lbMoneda5Cobrado;
    private JLabel lbMoneda1Exonerado, lbMoneda2Exonerado, lbMoneda3Exonerado, lbMoneda4Exonerado, lbMoneda5Exonerado;

    private JLabel lbMoneda1Efectivo, lbMoneda2Efectivo, lbMoneda3Efectivo, lbMoneda4Efectivo, lbMoneda5Efectivo;
    private JLabel lbMoneda1Cheque, lbMoneda2Cheque, lbMoneda3Cheque, lbMoneda4Cheque, lbMoneda5Cheque;
    private JLabel lbMoneda1Tcredito, lbMoneda2Tcredito, lbMoneda3Tcredito, lbMoneda4Tcredito, lbMoneda5Tcredito;
    private JLabel lbMoneda1Tdebito,  lbMoneda2Tdebito,  lbMoneda3Tdebito,  lbMoneda4Tdebito,  lbMoneda5Tdebito;
    private JLabel lbMoneda1Ncredito, lbMoneda2Ncredito, lbMoneda3Ncredito, lbMoneda4Ncredito, lbMoneda5Ncredito;
    private JLabel lbMoneda1Vuelto, lbMoneda2Vuelto, lbMoneda3Vuelto, lbMoneda4Vuelto, lbMoneda5Vuelto;
    
    /**
     * Shared date and string helper used by verNivel and buscanumerofactura.
     */
    private utGen ut = new utGen();
    private int moneda;
    /**
     * Loaded once when the dialog is constructed, so later changes to the configuration are not
     * seen by this instance.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Puts the configured currency code (0–4) in slot 1 and moves the currency it displaces into
     * that code's old slot. For example, code 2 gives REAL, DOLAR, GUARANI, PESO, EURO. For any
     * other code all five names stay empty, so the labels read "TOTAL " or blank.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if(conf.getPc_moneda()==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }

            if(conf.getPc_moneda()==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }

            if(conf.getPc_moneda()==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }

            // The total, collected and exonerated rows get a "TOTAL " prefix, while the
            // payment-method rows below show the bare currency name.
            lbMoneda1Total.setText("TOTAL "+moneda1);
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);

            lbMoneda1Cobrado.setText("TOTAL "+moneda1);
            lbMoneda2Cobrado.setText("TOTAL "+moneda2);
            lbMoneda3Cobrado.setText("TOTAL "+moneda3);
            lbMoneda4Cobrado.setText("TOTAL "+moneda4);
            lbMoneda5Cobrado.setText("TOTAL "+moneda5);

            lbMoneda1Exonerado.setText("TOTAL "+moneda1);
            lbMoneda2Exonerado.setText("TOTAL "+moneda2);
            lbMoneda3Exonerado.setText("TOTAL "+moneda3);
            lbMoneda4Exonerado.setText("TOTAL "+moneda4);
            lbMoneda5Exonerado.setText("TOTAL "+moneda5);

            lbMoneda1Efectivo.setText(moneda1);
            lbMoneda2Efectivo.setText(moneda2);
            lbMoneda3Efectivo.setText(moneda3);
            lbMoneda4Efectivo.setText(moneda4);
            lbMoneda5Efectivo.setText(moneda5);

            lbMoneda1Cheque.setText(moneda1);
            lbMoneda2Cheque.setText(moneda2);
            lbMoneda3Cheque.setText(moneda3);
            lbMoneda4Cheque.setText(moneda4);
            lbMoneda5Cheque.setText(moneda5);

            lbMoneda1Tcredito.setText(moneda1);
            lbMoneda2Tcredito.setText(moneda2);
            lbMoneda3Tcredito.setText(moneda3);
            lbMoneda4Tcredito.setText(moneda4);
            lbMoneda5Tcredito.setText(moneda5);

            lbMoneda1Tdebito.setText(moneda1);
            lbMoneda2Tdebito.setText(moneda2);
            lbMoneda3Tdebito.setText(moneda3);
            lbMoneda4Tdebito.setText(moneda4);
            lbMoneda5Tdebito.setText(moneda5);

            lbMoneda1Ncredito.setText(moneda1);
            lbMoneda2Ncredito.setText(moneda2);
            lbMoneda3Ncredito.setText(moneda3);
            lbMoneda4Ncredito.setText(moneda4);
            lbMoneda5Ncredito.setText(moneda5);

            lbMoneda1Vuelto.setText(moneda1);
            lbMoneda2Vuelto.setText(moneda2);
            lbMoneda3Vuelto.setText(moneda3);
            lbMoneda4Vuelto.setText(moneda4);
            lbMoneda5Vuelto.setText(moneda5);


        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
        }
    
    /**
     * Scores a customer by their worst instalment delay across non-deleted credits, skipping
     * operation type 7 and instalment 0. It returns 5 (best) to 1 stars, or 0 when the query
     * fails.
     */
    private int verNivel(String cli){
        int dias = 0;
        int estrellas = 0;
        try {
            Connection con = Conexion.conectar();
            // Because the filters test venc_ columns, only instalments that have a matching
            // ventacre row are counted despite the left join.
            String sql = "select vcta_fechavenci, vcta_fechapago, vcta_pagado, vcta_nro from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_numcuota>0 and vcta_cliente=? and venc_borrado =0 and venc_tipoperacion <> 7";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cli);
            ResultSet rs = ps.executeQuery();
            while(rs.next()){
                // A paid instalment is measured from due date to payment date; an unpaid one from
                // due date to today.
                if(rs.getInt("vcta_pagado")==1){
                     System.out.println(rs.getString("vcta_nro"));
                     // Only results above the running maximum replace it, and dias starts at 0, so
                     // non-positive comparisons never change it.
                     if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago")))) > dias)
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.trim(rs.getString("vcta_fechapago"))));
                } else{
                   if(ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual())) > dias)  
                        dias = ut.comparaFecha(ut.stringData(ut.trim(rs.getString("vcta_fechavenci"))), ut.stringData(ut.fechaActual()));
                }

            }
            // Bands are: 0 or less gives 5, 1–8 gives 4, 9–45 gives 3, 46–90 gives 2, 91 or more
            // gives 1. For example, a worst delay of 30 gives 3 stars, and a customer with no rows
            // keeps dias 0 and gets 5.
            if(dias <= 0)
                 estrellas = 5;
            if(dias <= 8 && dias > 0)
                 estrellas = 4;
            if(dias <= 45 && dias > 8)
                estrellas = 3;
            if(dias <= 90 && dias > 45)
                estrellas = 2;
            if(dias >= 91)
                estrellas = 1;
            if(con!=null){
                con.close();
                }
            if(rs!=null){
                rs.close();
            }
            return estrellas;
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null, e.getMessage());
           e.printStackTrace();
           return 0;
        }
    }
    
    /**
     * Returns the highest instalment number of a sale as text. With no matching rows, SQL max
     * yields NULL, so getString returns null rather than "". On error it returns "".
     */
    private String cantidadcuotas(int numerocredito){
        try {
             String cantidad = "";
             Connection con = Conexion.conectar();
             String sql = "select max(vcta_numcuota) as cuota from vencuota where vcta_numventa = "+numerocredito+" and vcta_borrado = 0";
             PreparedStatement ps = con.prepareStatement(sql);
             ResultSet rs = ps.executeQuery();
             if(rs.next()){
                 cantidad = rs.getString("cuota");
             }
             ps.close();
             rs.close();
             con.close();
             return cantidad;
        } catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
             ex.printStackTrace();
             return "";
        }
    }

    /**
     * Returns the trimmed, upper-cased invoice number of a non-deleted sale. It returns "" when no
     * row matches or the query fails.
     */
    private String buscanumerofactura(int numeroventa){
        String numerofact = "";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select trim(upper(ven_numerofactura)) as num from ventacab where ven_nro = "+numeroventa+" and ven_borrado = 0" ;
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if(rs.next()){
                numerofact = ut.trim(rs.getString("num"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }


    /**
     * Sums all non-deleted instalment totals and deliveries of a credit and reports it as paid
     * when deliveries reach the total. For example, totals 100+100 and deliveries 150+50 give 200
     * <= 200, so true. A credit with no rows gives 0 <= 0, so it also counts as paid. On error it
     * returns false.
     */
    private boolean creditoCancelado(int numero){
        boolean ok = false;
        try {
            Connection conn = Conexion.conectar();
            String sql = "select * from vencuota where vcta_nrocredito = "+numero+" and vcta_borrado = 0";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            double totalcuota = 0d;
            double totalentrega = 0d;
            while(rs.next()){
                totalcuota+=rs.getDouble("vcta_totcuota");
                totalentrega+=rs.getDouble("vcta_entrega");
            }
           if(totalcuota<=totalentrega)
               ok = true;
           System.out.println(totalcuota+"   "+totalentrega+"   "+ok+" numero "+numero);
        ps.close();
        rs.close();
        conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ERROR AL VERIFICAR CREDITO CANCELADO !");
            ex.printStackTrace();
        }
        return ok;
    }

     /**
      * Rebuilds the collector list with "0 - NINGUNO" at position 0, so the list index c maps to
      * combo index c+1. For example, if the match is the third collector (c = 2), entry 3 is
      * selected. If several collectors share the code, the last one wins.
      */
     private void addItemCobrador(int cod) {
            cmbCobrador.removeAllItems();
            cmbCobrador.addItem("0 - NINGUNO");
            // -1 keeps "NINGUNO" selected when no collector matches
            int index = -1;
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();

            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                if (v.getCodigo() == cod) {
                    index = c;
                }
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }

            // The count is always at least 1 after the NINGUNO entry, so the selection is always
            // applied.
            if (cmbCobrador.getItemCount() > 0) {
                 cmbCobrador.setSelectedIndex(index + 1);
            }
      }
     /**
      * Package-private setter storing the sale's currency code in moneda for callers in the View
      * package.
      */
     void setMoneda(int monedaVenta){
         this.moneda = monedaVenta;
         
     }

}
