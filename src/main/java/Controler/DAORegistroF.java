package Controler;

import jdbc.DB;

/**
 * Invoice numbers issued (table registro_f).
 */
public class DAORegistroF {

    /**
     * The number of the newest invoice that is not deleted; "" when there is none or on error.
     */
    public static String ultFactura() {
        String volver = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("select rf_nrof from registro_f where rf_borrado = 0 order by rf_codigo desc limit 1");
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("rf_nrof");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
}
