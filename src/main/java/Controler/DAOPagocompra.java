/*
 * Stores and rewrites pagocompra rows that record how a purchase was paid. Both writes bind the
 * same 66 values in the same column order: altaPago adds pcom_nro in front, while modificacionPago
 * leaves pcom_nro out and finds the row by purchase number, so each of its indexes is one lower.
 * The value columns follow one pattern: an int per means of payment (pcom_efectivo, pcom_cheque,
 * pcom_tcredito, pcom_tdebito, pcom_nota), followed after any type and number columns by five
 * amounts in guarani, dolar, real, peso and euro. Exceptions in the two writes show a Swing dialog
 * and return false.
 */
package Controler;

import Model.PagocompraVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Payments made for purchases (table pagocompra), laid out like the sale payments of pagoventa.
 */
public class DAOPagocompra {

    /**
     * Highest payment number, 0 when there is none or on error.
     */
    public static int ulttimoCodigo() {
        // volver stays 0 when the table is empty or the query fails, since getInt reads the SQL
        // NULL of max as 0.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pcom_nro) as cod from pagocompra");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Stores the payment of a purchase.
     */
    public static boolean altaPago(PagocompraVO pago) {
        try {
            DB.conecta();
            // There are 67 columns and 67 placeholders; the setter index of each value must match
            // its position in this column list.
            String sql = "insert into pagocompra (pcom_nro, pcom_nrocompra, pcom_tipcompra, pcom_tipmovi, pcom_fecha, pcom_hora, pcom_caja, pcom_usuario, pcom_proveedor, pcom_totalgs, pcom_totald, pcom_totalr, pcom_totalp, pcom_totale, pcom_montorgs, pcom_montord, pcom_montorr, pcom_montorp, pcom_montore, pcom_montofalt, pcom_vuelto, pcom_moneda, pcom_cdolar, pcom_creal, pcom_cpeso, pcom_ceuro, pcom_efectivo, pcom_toteguarani, pcom_totedolar, pcom_totereal, pcom_totepeso, pcom_toteeuro, pcom_cheque, pcom_totcguarani, pcom_totcdolar, pcom_totcreal, pcom_totcpeso, pcom_totceuro, pcom_tcredito, pcom_tiptcre, pcom_numtcre, pcom_tottcguarani, pcom_tottcdolar, pcom_tottcreal, pcom_tottcpeso, pcom_tottceuro, pcom_tdebito, pcom_tiptdeb, pcom_numtdeb, pcom_tottdguarani, pcom_tottddolar, pcom_tottdreal, pcom_tottdpeso, pcom_tottdeuro, pcom_nota, pcom_totnguarani, pcom_totndolar, pcom_totnreal, pcom_totnpeso, pcom_totneuro, pcom_borrado, pcom_totvueguarani, pcom_totvuedolar, pcom_totvuereal, pcom_totvuepeso, pcom_totvueeuro, pcom_deposito) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // A null DB.stmt ends the call with false and no dialog; finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            // pcom_nro comes from the object, not from ulttimoCodigo.
            DB.stmt.setInt(1, pago.getCodigo());
            DB.stmt.setInt(2, pago.getNrocompra());
            DB.stmt.setInt(3, pago.getTipcompra());
            DB.stmt.setString(4, pago.getTipmovi());
            DB.stmt.setString(5, pago.getFecha());
            DB.stmt.setString(6, pago.getHora());
            DB.stmt.setString(7, pago.getCaja());
            DB.stmt.setInt(8, pago.getUsuario());
            // Only the provider's code is stored. A null provider throws here and ends in the
            // dialog with false.
            DB.stmt.setInt(9, pago.getProveedor().getCodigo());
            // The purchase totals, in the gs, d, r, p, e order that the spelled-out currency
            // groups below repeat.
            DB.stmt.setDouble(10, pago.getTotalgs());
            DB.stmt.setDouble(11, pago.getTotald());
            DB.stmt.setDouble(12, pago.getTotalr());
            DB.stmt.setDouble(13, pago.getTotalp());
            DB.stmt.setDouble(14, pago.getTotale());
            // The getters getMontoreci to getMontorecie fill the columns pcom_montorgs to
            // pcom_montore, in the same five-column order.
            DB.stmt.setDouble(15, pago.getMontoreci());
            DB.stmt.setDouble(16, pago.getMontorecid());
            DB.stmt.setDouble(17, pago.getMontorecir());
            DB.stmt.setDouble(18, pago.getMontorecip());
            DB.stmt.setDouble(19, pago.getMontorecie());
            // Shortfall and change are single amounts here; the change per currency goes in
            // parameters 62 to 66.
            DB.stmt.setDouble(20, pago.getMontofalt());
            DB.stmt.setDouble(21, pago.getVuelto());
            // pcom_moneda is an int. The four pcom_c columns that follow, read by getDolar to
            // getEuro, have no guarani column.
            DB.stmt.setInt(22, pago.getMoneda());
            DB.stmt.setDouble(23, pago.getDolar());
            DB.stmt.setDouble(24, pago.getReal());
            DB.stmt.setDouble(25, pago.getPeso());
            DB.stmt.setDouble(26, pago.getEuro());
            // Cash group: the int pcom_efectivo, then its five amounts in parameters 28 to 32.
            DB.stmt.setInt(27, pago.getEfectivo());
            DB.stmt.setDouble(28, pago.getToteguarani());
            DB.stmt.setDouble(29, pago.getTotedolar());
            DB.stmt.setDouble(30, pago.getTotereal());
            DB.stmt.setDouble(31, pago.getTotepeso());
            DB.stmt.setDouble(32, pago.getToteeuro());
            // Cheque group: the int pcom_cheque, then its five amounts in parameters 34 to 38.
            DB.stmt.setInt(33, pago.getCheque());
            DB.stmt.setDouble(34, pago.getTotcguarani());
            DB.stmt.setDouble(35, pago.getTotcdolar());
            DB.stmt.setDouble(36, pago.getTotcreal());
            DB.stmt.setDouble(37, pago.getTotcpeso());
            DB.stmt.setDouble(38, pago.getTotceuro());
            // Credit card group: the int pcom_tcredito, its type as an int and its number as a
            // string, then five amounts.
            DB.stmt.setInt(39, pago.getTcredito());
            DB.stmt.setInt(40, pago.getTiptcredito());
            DB.stmt.setString(41, pago.getNumtcredito());
            DB.stmt.setDouble(42, pago.getTottcguarani());
            DB.stmt.setDouble(43, pago.getTottcdolar());
            DB.stmt.setDouble(44, pago.getTottcreal());
            DB.stmt.setDouble(45, pago.getTottcpeso());
            DB.stmt.setDouble(46, pago.getTottceuro());
            // Debit card group, laid out like the credit card group: flag, type, number as a
            // string, then five amounts.
            DB.stmt.setInt(47, pago.getTdebito());
            DB.stmt.setInt(48, pago.getTiptdebito());
            DB.stmt.setString(49, pago.getNumtdebito());
            DB.stmt.setDouble(50, pago.getTottdguarani());
            DB.stmt.setDouble(51, pago.getTottddolar());
            DB.stmt.setDouble(52, pago.getTottdreal());
            DB.stmt.setDouble(53, pago.getTottdpeso());
            DB.stmt.setDouble(54, pago.getTottdeuro());
            // Note group: the int pcom_nota and its five amounts in parameters 56 to 60.
            DB.stmt.setInt(55, pago.getNota());
            DB.stmt.setDouble(56, pago.getTotnguarani());
            DB.stmt.setDouble(57, pago.getTotndolar());
            DB.stmt.setDouble(58, pago.getTotnreal());
            DB.stmt.setDouble(59, pago.getTotnpeso());
            DB.stmt.setDouble(60, pago.getTotneuro());
            // pcom_borrado is written as the object holds it; this insert does not set it to any
            // fixed value.
            DB.stmt.setInt(61, pago.getBorrado());
            // Five change amounts, pcom_totvueguarani to pcom_totvueeuro, in the same currency
            // order as the other groups.
            DB.stmt.setDouble(62, pago.getTotvueguarani());
            DB.stmt.setDouble(63, pago.getTotvuedolar());
            DB.stmt.setDouble(64, pago.getTotvuereal());
            DB.stmt.setDouble(65, pago.getTotvuepeso());
            DB.stmt.setDouble(66, pago.getTotvueeuro());
            // getPag_deposito feeds pcom_deposito, the last placeholder.
            DB.stmt.setInt(67, pago.getPag_deposito());
            // The row count is not read, so true means the insert ran without an exception.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // The message carries the exception text; the caller only receives false.
            JOptionPane.showMessageDialog(null, "Error al grabar pago de compra!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites the payment of the purchase pago.getNrocompra() with pago's values (its number is kept).
     */
    public static boolean modificacionPago(PagocompraVO pago) {
        // The row is found by pcom_nrocompra alone, so every row with that purchase number is
        // rewritten, whatever its pcom_tipcompra. An update that matches none still returns true.
        try {
            DB.conecta();
            String sql = "update pagocompra set pcom_nrocompra=?, pcom_tipcompra=?, pcom_tipmovi=?, pcom_fecha=?, pcom_hora=?, pcom_caja=?, pcom_usuario=?, pcom_proveedor=?, pcom_totalgs=?, pcom_totald=?, pcom_totalr=?, pcom_totalp=?, pcom_totale=?, pcom_montorgs=?, pcom_montord=?, pcom_montorr=?, pcom_montorp=?, pcom_montore=?, pcom_montofalt=?, pcom_vuelto=?, pcom_moneda=?, pcom_cdolar=?, pcom_creal=?, pcom_cpeso=?, pcom_ceuro=?, pcom_efectivo=?, pcom_toteguarani=?, pcom_totedolar=?, pcom_totereal=?, pcom_totepeso=?, pcom_toteeuro=?, pcom_cheque=?, pcom_totcguarani=?, pcom_totcdolar=?, pcom_totcreal=?, pcom_totcpeso=?, pcom_totceuro=?, pcom_tcredito=?, pcom_tiptcre=?, pcom_numtcre=?, pcom_tottcguarani=?, pcom_tottcdolar=?, pcom_tottcreal=?, pcom_tottcpeso=?, pcom_tottceuro=?, pcom_tdebito=?, pcom_tiptdeb=?, pcom_numtdeb=?, pcom_tottdguarani=?, pcom_tottddolar=?, pcom_tottdreal=?, pcom_tottdpeso=?, pcom_tottdeuro=?, pcom_nota=?, pcom_totnguarani=?, pcom_totndolar=?, pcom_totnreal=?, pcom_totnpeso=?, pcom_totneuro=?, pcom_borrado=?, pcom_totvueguarani=?, pcom_totvuedolar=?, pcom_totvuereal=?, pcom_totvuepeso=?, pcom_totvueeuro=?, pcom_deposito=? "
                    + "where pcom_nrocompra=?";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // The purchase number is bound twice: here as the new value of pcom_nrocompra and at
            // index 67 as the key, so it is rewritten to the value it already has.
            DB.stmt.setInt(1, pago.getNrocompra());
            DB.stmt.setInt(2, pago.getTipcompra());
            DB.stmt.setString(3, pago.getTipmovi());
            DB.stmt.setString(4, pago.getFecha());
            DB.stmt.setString(5, pago.getHora());
            DB.stmt.setString(6, pago.getCaja());
            DB.stmt.setInt(7, pago.getUsuario());
            // As in altaPago, a null provider throws and the dialog reports the failure.
            DB.stmt.setInt(8, pago.getProveedor().getCodigo());
            DB.stmt.setDouble(9, pago.getTotalgs());
            DB.stmt.setDouble(10, pago.getTotald());
            DB.stmt.setDouble(11, pago.getTotalr());
            DB.stmt.setDouble(12, pago.getTotalp());
            DB.stmt.setDouble(13, pago.getTotale());
            DB.stmt.setDouble(14, pago.getMontoreci());
            DB.stmt.setDouble(15, pago.getMontorecid());
            DB.stmt.setDouble(16, pago.getMontorecir());
            DB.stmt.setDouble(17, pago.getMontorecip());
            DB.stmt.setDouble(18, pago.getMontorecie());
            DB.stmt.setDouble(19, pago.getMontofalt());
            DB.stmt.setDouble(20, pago.getVuelto());
            DB.stmt.setInt(21, pago.getMoneda());
            DB.stmt.setDouble(22, pago.getDolar());
            DB.stmt.setDouble(23, pago.getReal());
            DB.stmt.setDouble(24, pago.getPeso());
            DB.stmt.setDouble(25, pago.getEuro());
            // The cash group sits at 26 to 31, one below its altaPago positions, because pcom_nro
            // is not in the set list.
            DB.stmt.setInt(26, pago.getEfectivo());
            DB.stmt.setDouble(27, pago.getToteguarani());
            DB.stmt.setDouble(28, pago.getTotedolar());
            DB.stmt.setDouble(29, pago.getTotereal());
            DB.stmt.setDouble(30, pago.getTotepeso());
            DB.stmt.setDouble(31, pago.getToteeuro());
            DB.stmt.setInt(32, pago.getCheque());
            DB.stmt.setDouble(33, pago.getTotcguarani());
            DB.stmt.setDouble(34, pago.getTotcdolar());
            DB.stmt.setDouble(35, pago.getTotcreal());
            DB.stmt.setDouble(36, pago.getTotcpeso());
            DB.stmt.setDouble(37, pago.getTotceuro());
            DB.stmt.setInt(38, pago.getTcredito());
            DB.stmt.setInt(39, pago.getTiptcredito());
            DB.stmt.setString(40, pago.getNumtcredito());
            DB.stmt.setDouble(41, pago.getTottcguarani());
            DB.stmt.setDouble(42, pago.getTottcdolar());
            DB.stmt.setDouble(43, pago.getTottcreal());
            DB.stmt.setDouble(44, pago.getTottcpeso());
            DB.stmt.setDouble(45, pago.getTottceuro());
            DB.stmt.setInt(46, pago.getTdebito());
            DB.stmt.setInt(47, pago.getTiptdebito());
            DB.stmt.setString(48, pago.getNumtdebito());
            DB.stmt.setDouble(49, pago.getTottdguarani());
            DB.stmt.setDouble(50, pago.getTottddolar());
            DB.stmt.setDouble(51, pago.getTottdreal());
            DB.stmt.setDouble(52, pago.getTottdpeso());
            DB.stmt.setDouble(53, pago.getTottdeuro());
            DB.stmt.setInt(54, pago.getNota());
            DB.stmt.setDouble(55, pago.getTotnguarani());
            DB.stmt.setDouble(56, pago.getTotndolar());
            DB.stmt.setDouble(57, pago.getTotnreal());
            DB.stmt.setDouble(58, pago.getTotnpeso());
            DB.stmt.setDouble(59, pago.getTotneuro());
            DB.stmt.setInt(60, pago.getBorrado());
            DB.stmt.setDouble(61, pago.getTotvueguarani());
            DB.stmt.setDouble(62, pago.getTotvuedolar());
            DB.stmt.setDouble(63, pago.getTotvuereal());
            DB.stmt.setDouble(64, pago.getTotvuepeso());
            DB.stmt.setDouble(65, pago.getTotvueeuro());
            DB.stmt.setInt(66, pago.getPag_deposito());
            // Index 67 is the where key, after the 66 set values.
            DB.stmt.setInt(67, pago.getNrocompra());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar pago de compra!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
