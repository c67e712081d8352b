package Controler;

import Model.CotizacionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Exchange rates of the day (table cotizacion); the newest row is the one in force.
 */
public class DAOCotizacion {

    /**
     * The newest exchange rates; all 0 when none is loaded, null on error.
     */
    public static CotizacionVO consultar() {
        try {
            DB.conecta();
            CotizacionVO cot = new CotizacionVO();
            DB.executeSQLQuery("select * from cotizacion order by cot_codigo desc limit 1");
            if (DB.resultset.next()) {
                cot.setDolarcompra(DB.resultset.getDouble("cot_dolarcompra"));
                cot.setDolarventa(DB.resultset.getDouble("cot_dolarventa"));
                cot.setRealcompra(DB.resultset.getDouble("cot_realcompra"));
                cot.setRealventa(DB.resultset.getDouble("cot_realventa"));
                cot.setPesocompra(DB.resultset.getDouble("cot_pesocompra"));
                cot.setPesoventa(DB.resultset.getDouble("cot_pesoventa"));
                cot.setEurocompra(DB.resultset.getDouble("cot_eurocompra"));
                cot.setEuroventa(DB.resultset.getDouble("cot_euroventa"));
            }
            return cot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cotizacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the rates as the newest quotation (the next code), which is then the one in force.
     */
    public static boolean alta(CotizacionVO cot) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into cotizacion (cot_dolarcompra, cot_dolarventa, cot_realcompra, cot_realventa, cot_pesocompra, cot_pesoventa, "
                    + "cot_eurocompra, cot_euroventa, cot_codigo) values (?,?,?,?,?,?,?,?,(select coalesce(max(cot_codigo), 0) + 1 from cotizacion))");
            double[] v = {cot.getDolarcompra(), cot.getDolarventa(), cot.getRealcompra(), cot.getRealventa(), cot.getPesocompra(), cot.getPesoventa(),
                cot.getEurocompra(), cot.getEuroventa()};
            for (int i = 0; i < v.length; i++) {
                DB.stmt.setDouble(i + 1, v[i]);
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cotizacion " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
