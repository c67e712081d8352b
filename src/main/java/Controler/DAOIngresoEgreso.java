/*
 * Writes and reads cash-book rows in the ingresoegreso table, and records closings in
 * ingresoegreso_cierre. The insert methods share one sequence: DB.conecta, prepare through
 * DB.executeSqlPs, bind on the shared static DB.stmt, executeUpdate, and DB.desconecta in finally.
 * They differ in two ways: whether the date is today or passed in, and which of ie_chapa,
 * ie_cierrecaja or ie_transferenciacaja they fill. Every row gets the machine name and current
 * hour from ut and the depot from conf. consultarCaja totals today's rows with ie_borrado 0 per
 * user and currency, so rows marked by anularCierre drop out of its balance.
 */
package Controler;

import Model.Ingreso_egresoVO;
import Model.PanControlVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOIngresoEgreso {

    /**
     * Shared helper for machine name, today's date and the current hour; each insert calls it
     * while binding, so those values are taken at the moment of the insert.
     */
    public static utGen ut = new utGen();
    /**
     * Loaded once by DAOPanControl.busca when the class initializes. Every insert reads its
     * getPc_deposito for ie_deposito, so a later change to the stored settings is not seen unless
     * conf is reassigned.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * Stores a row dated today through ut.fechaActual. debito and credito are stored as given, and
     * consultarCaja later counts debito minus credito. A failure only shows a dialog, so the
     * caller cannot tell whether the row was written.
     */
    public static void insertarA(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario) {

        try {

            // executeSqlPs prepares on the connection opened here; desconecta in finally closes it
            // even when binding or the insert throws.
            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            // The setters below act on DB.stmt, the static statement this call just prepared, so
            // no other DB call may run between here and executeUpdate.
            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, ut.fechaActual());
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same row as insertarA except that ie_fecha comes from the caller. The hour is still the
     * current time. consultarCaja reads ie_fecha with the pattern 'dd/mm/yyyy', so fecha should
     * follow it for the row to be counted.
     */
    public static void insertarConFecha(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {

        try {

            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-dated row that also stores tipo in ie_chapa. The extra column moves ie_deposito to
     * parameter 12, so the placeholder order must keep matching the column list.
     */
    public static void insertarConFechaChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha, int tipo) {

        try {

            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            // tipo is bound at 11 because ie_chapa comes before ie_deposito in the column list.
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as insertarConFechaChapa but dated today through ut.fechaActual.
     */
    public static void insertarChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, int tipo) {

        try {

            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, ut.fechaActual());
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-dated row flagged with ie_cierrecaja = 1. anularCierre finds closing rows by that
     * flag together with codoperacion, so the codoperacion given here decides which rows a later
     * annulment marks.
     */
    public static void insertarConFechaCierre(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {
        try {
            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_cierrecaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            // The constant 1 is the exact value anularCierre matches on.
            DB.stmt.setInt(12, 1);

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Combines both extra columns: tipo at 11, depot at 12 and the closing flag 1 at 13.
     */
    public static void insertarConFechaCierreChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha, int tipo) {

        try {

            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito, ie_cierrecaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, tipo);
            DB.stmt.setInt(12, conf.getPc_deposito());
            DB.stmt.setInt(13, 1);

            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-dated row with ie_transferenciacaja set to 1; otherwise the same as insertarConFecha.
     */
    public static void insertarConFechaTransferencia(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {
        try {
            DB.conecta();

            String insert = "INSERT INTO ingresoegreso("
                    + " ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_transferenciacaja)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            DB.executeSqlPs(insert);

            DB.stmt.setString(1, origen);
            DB.stmt.setInt(2, codoperacion);
            DB.stmt.setString(3, descripcion);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setDouble(5, debito);
            DB.stmt.setDouble(6, credito);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, ut.nombrePC());
            DB.stmt.setString(9, fecha);
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, conf.getPc_deposito());
            DB.stmt.setInt(12, 1);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);

        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns today's balance, debito minus credito, for one user split by currency. Currency 1
     * goes to setIngreso_guaranies and currency 2 to setIngreso_dolares. Any other currency is
     * ignored, and a currency with no rows keeps the VO's default. Returns null after a dialog on
     * any error.
     */
    public static Ingreso_egresoVO consultarCaja(int usua) {
        Connection con = null;
        try {
            // Uses its own connection from Conexion.conectar instead of the shared DB one, which
            // is why finally closes con itself.
            con = Conexion.conectar();

            Ingreso_egresoVO ie = new Ingreso_egresoVO();

            // Both ends of the between are today, so the range is one day; ie_fecha is text parsed
            // with 'dd/mm/yyyy'. Grouping by ie_moneda makes max(ie_moneda) equal the group's
            // currency. Example: today's currency 1 rows with debito 100000 and credito 30000 give
            // one row with monto 70000 and ie_moneda 1.
            String consulta = " SELECT SUM(ie_debito)-SUM(ie_credito) AS monto, max(ie_moneda) as ie_moneda\n"
                    + " FROM ingresoegreso\n"
                    + " where ie_borrado=0 and ie_usuario=" + usua + " and to_date(ie_fecha,'dd/mm/yyyy') " + " \n between to_date('" + ut.fechaActual() + "','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy') \n group by ie_moneda";
            PreparedStatement pstmt = con.prepareStatement(consulta);
            ResultSet rs = pstmt.executeQuery();

            System.out.println("consulta caja : " + consulta);
            while (rs.next()) {
                if (rs.getInt("ie_moneda") == 1) {
                    ie.setIngreso_guaranies(rs.getDouble("monto"));
                } else if (rs.getInt("ie_moneda") == 2) {
                    ie.setIngreso_dolares(rs.getDouble("monto"));
                }
            }
            rs.close();
            con.close();

            return ie;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "FAIL!");
            e.printStackTrace();
            return null;
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the cash-book rows a closing wrote (ie_cierrecaja 1 with its code), for every user.
     */
    public static void anularCierre(int codoperacion, int usuario, String motivo) {
        try {
            DB.conecta();
            // Marks rows instead of removing them: it sets ie_borrado=1 and records who, today's
            // date, the machine and the reason. The filter has no user or date condition, so every
            // closing row with this codoperacion is marked. A repeated call overwrites the earlier
            // annulment details.
            DB.executeSqlPs("update ingresoegreso set ie_borrado=1, ie_usuarioelimina=?, ie_fechaelimina=?, ie_maquinaelimina=?, ie_motivoelimina=? where ie_cierrecaja=1 and ie_codoperacion=?");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, ut.fechaActual());
            DB.stmt.setString(3, ut.nombrePC());
            DB.stmt.setString(4, motivo);
            DB.stmt.setInt(5, codoperacion);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular el cierre " + e);
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records a day closed and carried over (table ingresoegreso_cierre); returns its operation
     * number, the last one plus one, or 0 on error.
     */
    public static int insertarCierre(int usuario, String fecha, String fechacarga) {
        try {
            DB.conecta();
            // The new number is computed inside the insert as the table's max iec_operacion plus
            // 1. On an empty table coalesce turns the null max into 0, giving 1. RETURNING hands
            // the number back, hence executeQuery rather than executeUpdate. Example: with max 41
            // the row gets 42 and 42 is returned.
            DB.executeSqlPs("insert into ingresoegreso_cierre (iec_operacion, iec_usuario, iec_fecha, iec_fechacarga) "
                    + "select coalesce(max(iec_operacion), 0) + 1, ?, ?, ? from ingresoegreso_cierre returning iec_operacion");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, fecha);
            DB.stmt.setString(3, fechacarga);
            ResultSet rs = DB.stmt.executeQuery();
            // A result with no row yields 0, the same value as the catch branch.
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar el cierre " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
