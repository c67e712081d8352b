package Controler;

import Model.CotizacionVO;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Exchange rates of the day (table cotizacion); the newest row is the one in force.
 */
public class DAOCotizacion {

    /**
     * The newest exchange rates; all 0 when none is loaded, null on error.
     */
    public static CotizacionVO consultar() {
        // A connection of its own: utGen reads the rates inside the screens' loops over DB.resultset.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select * from cotizacion order by cot_codigo desc limit 1")) {
            CotizacionVO cot = new CotizacionVO();
            if (rs.next()) {
                cot.setDolarcompra(rs.getDouble("cot_dolarcompra"));
                cot.setDolarventa(rs.getDouble("cot_dolarventa"));
                cot.setRealcompra(rs.getDouble("cot_realcompra"));
                cot.setRealventa(rs.getDouble("cot_realventa"));
                cot.setPesocompra(rs.getDouble("cot_pesocompra"));
                cot.setPesoventa(rs.getDouble("cot_pesoventa"));
                cot.setEurocompra(rs.getDouble("cot_eurocompra"));
                cot.setEuroventa(rs.getDouble("cot_euroventa"));
            }
            return cot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cotizacion " + e);
            e.printStackTrace();
            return null;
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
