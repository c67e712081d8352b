package Controler;

import jdbc.DB;

/**
 * Invoices paid from the till (table pagofacturas).
 */
public class DAOPagoFacturas {

    /**
     * Highest payment number, 0 when there is none or on error.
     */
    public static int ultimonum() {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pf_nro) as cod from pagofacturas");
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
}
