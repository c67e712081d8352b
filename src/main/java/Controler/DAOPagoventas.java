package Controler;

import Model.PagoventasVO;

import java.sql.ResultSet;

import jdbc.DB;

/**
 * One payment of table pagoventa read for the down-payment receipt.
 */
public class DAOPagoventas {

    /**
     * The payment with that number; an empty PagoventasVO when none, null on error.
     */
    public static PagoventasVO buscaPagoventa(int codigo) {
        try {
            DB.conecta();
            PagoventasVO pago = new PagoventasVO();
            DB.executeSqlPs("select pven_fecha, pven_hora, pven_formadepago from pagoventa where pven_nro=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                pago.setPven_fecha(rs.getString("pven_fecha"));
                pago.setPven_hora(rs.getString("pven_hora"));
                pago.setPven_formadepago(rs.getString("pven_formadepago"));
            }
            return pago;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
