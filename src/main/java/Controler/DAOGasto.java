/*
 * Data access for expense (gasto) records and related expense tables, built on a shared static
 * database helper (DB) and, for the two free-form list queries, on a separate connection from
 * Conexion. The insert methods bind a GastoVO into a parameterised insert, may post a matching
 * cash movement through DAOIngresoEgreso, and then write an audit entry through DAOAuditoria whose
 * text repeats the insert with the values inlined. Lookups build a fresh GastoVO from one row,
 * list methods build one GastoVO per row, and the ultimoCod* methods read the current highest
 * number of four tables. Every method catches its own exceptions, shows a Swing dialog for most
 * errors, and reports failure as false, 0 or null instead of throwing.
 */
package Controler;

import Model.GastoVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * All members are static, and every method except the two lis_gastoSQL* ones works through the DB
 * helper's static connection, statement (DB.stmt) and result set (DB.resultset). Each opens it
 * with DB.conecta and closes it in a finally block with DB.desconecta. Two calls running at the
 * same time on different threads would therefore touch the same static fields.
 */
public class DAOGasto {
    /**
     * Inserts all fourteen gasto columns, including invoice number and cash flag, and posts a cash
     * movement when the flag is 1. It then records an "ALTA" audit entry for table "GASTO" and
     * returns true. Any exception shows a dialog, prints the trace and returns false.
     */
    public static boolean alta(GastoVO gasto) {
        try {
            DB.conecta();
            String alta = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_numfactura, g_ingresoencaja)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // When no statement could be prepared, nothing is bound or written; the finally block
            // still disconnects.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // The parameter indexes must follow the column order of the insert text above. g_nro
            // comes from gasto.getCodigo(), so the caller supplies the number; this method does
            // not generate it.
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setString(9, gasto.getCaja());
            DB.stmt.setInt(10, gasto.getG_deposito());
            DB.stmt.setInt(11, gasto.getG_tipgasto());
            DB.stmt.setDouble(12, gasto.getValor());
            DB.stmt.setString(13, gasto.getG_numfactura());
            DB.stmt.setInt(14, gasto.getIngresarencaja());
            // The insert runs first. If the cash movement or the audit call after it throws, the
            // catch returns false, but the gasto row stays written.
            DB.stmt.executeUpdate();
            // Only the value 1 posts a movement. For a gasto with code 57, motivo "FLETE" and
            // monto 200000, the movement has origin "GASTO", operation 57 and text "GASTO POR
            // FLETE". It passes 0.0 and then 200000 as the two amounts, with the gasto's own date
            // rather than today's.
            if (gasto.getIngresarencaja() == 1) {
                DAOIngresoEgreso.insertarConFecha("GASTO", gasto.getCodigo(), "GASTO POR " + gasto.getMotivo(),
                        gasto.getMoneda(), 0.0d, gasto.getMonto(), gasto.getUsuario(), gasto.getFecha());
            }
            // This text is only handed to the audit log, never executed. Text values are wrapped
            // in single quotes and numbers are appended as Java prints them, so a monto of 1500.0
            // appears as 1500.0.
            String sql = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_numfactura, g_ingresoencaja) values(" + gasto.getCodigo() + ", '" + gasto.getFecha() + "', '" + gasto.getFechacarga() + "', " + gasto.getMonto() + ", '" + gasto.getMotivo() + "', " + gasto.getMoneda() + ", " + gasto.getBorrado() + ", " + gasto.getUsuario() + ", '" + gasto.getCaja() + "', " + gasto.getG_deposito() + ", " + gasto.getG_tipgasto() + ", " + gasto.getValor() + ", '" + gasto.getG_numfactura() + "', " + gasto.getIngresarencaja() + ")";
            DAOAuditoria.add(gasto.getUsuario(), "ALTA DE GASTO", gasto.getCodigo(), "GASTO", "ALTA", sql);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Inserts only twelve gasto columns, leaving out g_numfactura and g_ingresoencaja, so those
     * columns get the table defaults. It posts no cash movement and writes the same "ALTA" audit
     * entry as alta.
     */
    public static boolean altaParaChaperia(GastoVO gasto) {
        try {
            DB.conecta();
            String alta = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor)values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setString(9, gasto.getCaja());
            DB.stmt.setInt(10, gasto.getG_deposito());
            DB.stmt.setInt(11, gasto.getG_tipgasto());
            DB.stmt.setDouble(12, gasto.getValor());
            DB.stmt.executeUpdate();
            if (gasto.getIngresarencaja() == 1) {
            }
            String sql = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor) values(" + gasto.getCodigo() + ", '" + gasto.getFecha() + "', '" + gasto.getFechacarga() + "', " + gasto.getMonto() + ", '" + gasto.getMotivo() + "', " + gasto.getMoneda() + ", " + gasto.getBorrado() + ", " + gasto.getUsuario() + ", '" + gasto.getCaja() + "', " + gasto.getG_deposito() + ", " + gasto.getG_tipgasto() + ", " + gasto.getValor() + ")";
            DAOAuditoria.add(gasto.getUsuario(), "ALTA DE GASTO", gasto.getCodigo(), "GASTO", "ALTA", sql);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Inserts the same twelve columns as altaParaChaperia and writes only the audit entry. Use it
     * when the caller handles any cash movement itself or needs none.
     */
    public static boolean altaSinEgreIng(GastoVO gasto) {
        try {
            DB.conecta();
            String alta = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor)values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setString(9, gasto.getCaja());
            DB.stmt.setInt(10, gasto.getG_deposito());
            DB.stmt.setInt(11, gasto.getG_tipgasto());
            DB.stmt.setDouble(12, gasto.getValor());
            DB.stmt.executeUpdate();
            String sql = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor) values(" + gasto.getCodigo() + ", '" + gasto.getFecha() + "', '" + gasto.getFechacarga() + "', " + gasto.getMonto() + ", '" + gasto.getMotivo() + "', " + gasto.getMoneda() + ", " + gasto.getBorrado() + ", " + gasto.getUsuario() + ", '" + gasto.getCaja() + "', " + gasto.getG_deposito() + ", " + gasto.getG_tipgasto() + ", " + gasto.getValor() + ")";
            DAOAuditoria.add(gasto.getUsuario(), "ALTA DE GASTO", gasto.getCodigo(), "GASTO", "ALTA", sql);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as altaSinEgreIng, plus g_codigoliquidacion bound as the thirteenth parameter, which
     * links the gasto to a settlement code. It posts no cash movement.
     */
    public static boolean altaSinEgreIngLiquida(GastoVO gasto) {
        try {
            DB.conecta();
            String alta = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_codigoliquidacion)values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setString(9, gasto.getCaja());
            DB.stmt.setInt(10, gasto.getG_deposito());
            DB.stmt.setInt(11, gasto.getG_tipgasto());
            DB.stmt.setDouble(12, gasto.getValor());
            DB.stmt.setInt(13, gasto.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            String sql = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_codigoliquidacion) values(" + gasto.getCodigo() + ", '" + gasto.getFecha() + "', '" + gasto.getFechacarga() + "', " + gasto.getMonto() + ", '" + gasto.getMotivo() + "', " + gasto.getMoneda() + ", " + gasto.getBorrado() + ", " + gasto.getUsuario() + ", '" + gasto.getCaja() + "', " + gasto.getG_deposito() + ", " + gasto.getG_tipgasto() + ", " + gasto.getValor() + ", " + gasto.getCodigoliquidacion() + ")";
            DAOAuditoria.add(gasto.getUsuario(), "ALTA DE GASTO", gasto.getCodigo(), "GASTO", "ALTA", sql);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Inserts twelve columns plus g_codigoadelanto for a salary advance. It always posts a cash
     * movement and writes an audit entry that uses the advance wording instead of "ALTA DE GASTO".
     */
    public static boolean altaAdelanto(GastoVO gasto) {
        try {
            DB.conecta();
            String alta = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_codigoadelanto)values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setInt(8, gasto.getUsuario());
            DB.stmt.setString(9, gasto.getCaja());
            DB.stmt.setInt(10, gasto.getG_deposito());
            DB.stmt.setInt(11, gasto.getG_tipgasto());
            DB.stmt.setDouble(12, gasto.getValor());
            DB.stmt.setInt(13, gasto.getG_codigoadelanto());
            DB.stmt.executeUpdate();
            // Unlike alta, the movement is posted whatever getIngresarencaja() holds, and its
            // origin is "ADELANTO SALARIO" instead of "GASTO". It uses the same 0.0 and monto
            // amount pair.
            DAOIngresoEgreso.insertarConFecha("ADELANTO SALARIO", gasto.getCodigo(), "GASTO POR " + gasto.getMotivo(), gasto.getMoneda(), 0.0d, gasto.getMonto(), gasto.getUsuario(), gasto.getFecha());
            String sql = "insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_caja, g_deposito, g_tipgasto, g_valor, g_codigoadelanto)values(" + gasto.getCodigo() + ", '" + gasto.getFecha() + "', '" + gasto.getFechacarga() + "', " + gasto.getMonto() + ", '" + gasto.getMotivo() + "', " + gasto.getMoneda() + ", " + gasto.getBorrado() + ", " + gasto.getUsuario() + ", '" + gasto.getCaja() + "', " + gasto.getG_deposito() + ", " + gasto.getG_tipgasto() + ", " + gasto.getValor() + ", " + gasto.getG_codigoadelanto() + ")";
            // The audit description is "GASTO POR " plus the motivo and the table name is
            // "ADELANTO SALARIO". Searches for audit entries by table "GASTO" will not find
            // advances.
            DAOAuditoria.add(gasto.getUsuario(), "GASTO POR " + gasto.getMotivo(), gasto.getCodigo(), "ADELANTO SALARIO", "ALTA", sql);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns max(g_nro) from gasto. Both an empty table and any error give 0, so a caller cannot
     * tell them apart.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(g_nro) as codigo from gasto";
            DB.executeSQLQuery(query);
            // The aggregate returns a single row, and on an empty table its value is SQL NULL,
            // which JDBC getInt turns into 0.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same pattern as ultimoCod over got_nro of gasto_otrochapa, the table buscaGastoEgresos
     * reads.
     */
    public static int ultimoCodChapa() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(got_nro) as codigo from gasto_otrochapa";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same pattern as ultimoCod over ich_nro of ingresos_chapa, the table buscaGastoIngresos
     * reads.
     */
    public static int ultimoCodChapaIngreso() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(ich_nro) as codigo from ingresos_chapa";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same pattern as ultimoCod over oi_codigo of otros_ingresos.
     */
    public static int ultimoCodOtros() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(oi_codigo) as codigo from otros_ingresos";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads the gasto with number codigo into a new GastoVO. Borrado, deposito and the cash flag
     * are not read, so they keep the GastoVO defaults. Returns null only when an exception occurs.
     */
    public static GastoVO buscaGasto(int codigo) {
        try {
            DB.conecta();
            GastoVO gasto = new GastoVO();
            String busca = "select * from gasto where g_nro=" + codigo;
            DB.executeSQLQuery(busca);
            // With no matching row the empty GastoVO is still returned, so callers must check its
            // fields rather than null. If several rows matched, the last one read would win.
            while (DB.resultset.next()) {
                gasto.setCodigo(DB.resultset.getInt("g_nro"));
                gasto.setFecha(DB.resultset.getString("g_fecha"));
                gasto.setFechacarga(DB.resultset.getString("g_fechacarga"));
                gasto.setMoneda(DB.resultset.getInt("g_moneda"));
                gasto.setMonto(DB.resultset.getDouble("g_monto"));
                gasto.setUsuario(DB.resultset.getInt("g_usuario"));
                // trim() on a NULL motivo or caja throws a NullPointerException, which the catch
                // turns into a dialog and a null result.
                gasto.setMotivo(DB.resultset.getString("g_motivo").trim());
                gasto.setCaja(DB.resultset.getString("g_caja").trim());
                gasto.setG_tipgasto(DB.resultset.getInt("g_tipgasto"));
                gasto.setValor(DB.resultset.getDouble("g_valor"));
                gasto.setG_numfactura(DB.resultset.getString("g_numfactura"));
            }
            return gasto;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar gasto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps a row of ingresos_chapa onto GastoVO, reusing the gasto fields for this income table.
     * Fechacarga and tipo are not set. Unlike buscaGasto, errors show a dialog without printing
     * the trace.
     */
    public static GastoVO buscaGastoIngresos(int codigo) {
        try {
            DB.conecta();
            GastoVO gasto = new GastoVO();
            String busca = "select ich_nro, ich_fecha, ich_monto, ich_motivo, ich_moneda, ich_borrado, ich_usuario, ich_caja, ich_deposito, ich_ingresocaja from ingresos_chapa where ich_nro=" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                gasto.setCodigo(DB.resultset.getInt("ich_nro"));
                gasto.setFecha(DB.resultset.getString("ich_fecha"));
                gasto.setMoneda(DB.resultset.getInt("ich_moneda"));
                gasto.setMonto(DB.resultset.getDouble("ich_monto"));
                gasto.setUsuario(DB.resultset.getInt("ich_usuario"));
                gasto.setMotivo(DB.resultset.getString("ich_motivo").trim());
                gasto.setCaja(DB.resultset.getString("ich_caja").trim());
                // The table has no separate valor column, so valor repeats ich_monto.
                gasto.setValor(DB.resultset.getDouble("ich_monto"));
                gasto.setIngresarencaja(DB.resultset.getInt("ich_ingresocaja"));
            }
            return gasto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gasto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps a row of gasto_otrochapa onto GastoVO. got_tipo goes into g_tipgasto, got_ingcaja into
     * the cash flag, and valor repeats got_monto. An absent row gives an empty GastoVO, and an
     * error gives null.
     */
    public static GastoVO buscaGastoEgresos(int codigo) {
        try {
            DB.conecta();
            GastoVO gasto = new GastoVO();
            String busca = "select got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_borrado, got_usuario, got_caja, got_deposito, got_tipo, got_ingcaja from gasto_otrochapa where got_nro=" + codigo;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                gasto.setCodigo(DB.resultset.getInt("got_nro"));
                gasto.setFecha(DB.resultset.getString("got_fecha"));
                gasto.setMoneda(DB.resultset.getInt("got_moneda"));
                gasto.setMonto(DB.resultset.getDouble("got_monto"));
                gasto.setUsuario(DB.resultset.getInt("got_usuario"));
                gasto.setMotivo(DB.resultset.getString("got_motivo").trim());
                gasto.setCaja(DB.resultset.getString("got_caja").trim());
                gasto.setValor(DB.resultset.getDouble("got_monto"));
                gasto.setG_tipgasto(DB.resultset.getInt("got_tipo"));
                gasto.setIngresarencaja(DB.resultset.getInt("got_ingcaja"));
            }
            return gasto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gasto !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates the gasto whose number is gasto.getCodigo(). It rebuilds its "GASTO" cash movement
     * only when the editing user is the one who created the gasto. It writes no audit entry.
     */
    public static boolean modificacion(GastoVO gasto) {
        try {
            DB.conecta();
            // g_usuario is not in the SET list, so an edit never changes who owns the gasto. g_nro
            // is rewritten with the same code that the WHERE clause selects.
            String modifica = "update gasto set g_nro=?, g_fecha=?, g_fechacarga=?, g_monto=?, g_motivo=?, g_moneda=?, g_borrado=?, g_caja=?, g_deposito=?, g_tipgasto=?, g_valor = ?, g_numfactura = ? where g_nro=" + gasto.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setString(3, gasto.getFechacarga());
            DB.stmt.setDouble(4, gasto.getMonto());
            DB.stmt.setString(5, gasto.getMotivo());
            DB.stmt.setInt(6, gasto.getMoneda());
            DB.stmt.setInt(7, gasto.getBorrado());
            DB.stmt.setString(8, gasto.getCaja());
            DB.stmt.setInt(9, gasto.getG_deposito());
            DB.stmt.setInt(10, gasto.getG_tipgasto());
            DB.stmt.setDouble(11, gasto.getValor());
            DB.stmt.setString(12, gasto.getG_numfactura());
            DB.stmt.executeUpdate();
            utGen ut = new utGen();
            // Reads the stored owner after the update. Because the update leaves g_usuario alone,
            // this is still the original creator, or 0 if no row or an error.
            int usuarioregistro = saberUsuario(gasto.getCodigo());
            if (usuarioregistro == gasto.getUsuario()) {
                // The old movement is deleted before the new one is inserted, so amount or date
                // changes replace it rather than adding a second one. Example: gasto 15 owned by
                // user 3, edited by user 3 with the flag at 1, gets its movement replaced. With
                // the flag at 0 it is only removed. Edited by user 4, its movement is left as it
                // was.
                ut.executeSQL("delete from ingresoegreso where ie_origen = 'GASTO' AND ie_codoperacion=" + gasto.getCodigo());
                if (gasto.getIngresarencaja() == 1) {
                    DAOIngresoEgreso.insertarConFecha("GASTO", gasto.getCodigo(), "GASTO POR " + gasto.getMotivo(), gasto.getMoneda(), 0.0d, gasto.getMonto(), gasto.getUsuario(), gasto.getFecha());
                }
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs a complete SELECT supplied by the caller and maps each row to a GastoVO. The result set
     * must include g_nro, g_fecha, g_fechacarga, g_moneda, g_monto, g_usuario, g_motivo, g_caja,
     * g_tipgasto and g_valor, or getInt/getString throw and null is returned. It prints the SQL to
     * standard output first.
     */
    public static List<GastoVO> lis_gastoSQL(String SQL) {
        try {
            System.out.println(SQL);
            List<GastoVO> lista = new ArrayList<>();
            // Uses its own connection from Conexion instead of the DB helper, and
            // try-with-resources closes the result set, statement and connection even when mapping
            // fails.
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(SQL);
                    ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                GastoVO gasto = new GastoVO();
                gasto.setCodigo(rs.getInt("g_nro"));
                gasto.setFecha(rs.getString("g_fecha"));
                gasto.setFechacarga(rs.getString("g_fechacarga"));
                gasto.setMoneda(rs.getInt("g_moneda"));
                gasto.setMonto(rs.getDouble("g_monto"));
                gasto.setUsuario(rs.getInt("g_usuario"));
                // A NULL motivo or caja makes trim() throw, which ends the whole list with a
                // dialog and a null return, not a partial list.
                gasto.setMotivo(rs.getString("g_motivo").trim());
                gasto.setCaja(rs.getString("g_caja").trim());
                gasto.setG_tipgasto(rs.getInt("g_tipgasto"));
                gasto.setValor(rs.getDouble("g_valor"));
                lista.add(gasto);
            }
            rs.close();
            con.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gastos(lista) !!! " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like lis_gastoSQL, but the query must also return g_numfactura, tg_codigo and
     * tg_descripcion, so it has to join the expense type table. The invoice number and type label
     * are then filled in.
     */
    public static List<GastoVO> lis_gastoSQL2(String SQL) {
        try {
            System.out.println(SQL);
            List<GastoVO> lista = new ArrayList<>();
            try (Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(SQL);
                    ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                GastoVO gasto = new GastoVO();
                gasto.setCodigo(rs.getInt("g_nro"));
                gasto.setFecha(rs.getString("g_fecha"));
                gasto.setFechacarga(rs.getString("g_fechacarga"));
                gasto.setG_numfactura(rs.getString("g_numfactura"));
                gasto.setMoneda(rs.getInt("g_moneda"));
                gasto.setMonto(rs.getDouble("g_monto"));
                gasto.setUsuario(rs.getInt("g_usuario"));
                gasto.setMotivo(rs.getString("g_motivo").trim());
                gasto.setCaja(rs.getString("g_caja").trim());
                gasto.setG_tipgasto(rs.getInt("g_tipgasto"));
                gasto.setValor(rs.getDouble("g_valor"));
                // Builds the label as code, " - ", description; a code "3" with description
                // "COMBUSTIBLE" gives "3 - COMBUSTIBLE". A NULL column appears as the text "null",
                // because Java string concatenation prints null that way.
                gasto.setDetallegasto(rs.getString("tg_codigo") + " - " + rs.getString("tg_descripcion"));
                lista.add(gasto);
            }
            rs.close();
            con.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar gastos(lista) !!! " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The expenses charged to the fixed asset of that code (table gastosbien): detail in motivo,
     * quotation in valor; null on error.
     */
    public static List<GastoVO> listarGastosBien(String codigo) {
        try {
            DB.conecta();
            List<GastoVO> lista = new ArrayList<GastoVO>();
            // trim on both sides lets padded and unpadded codes match. Deleted rows (gbi_borrado
            // not 0) are left out. Ordering by to_date of the dd/MM/yyyy text sorts by calendar
            // date; plain text order would put every day 02 before any day 15, whatever the month.
            DB.executeSqlPs("select * from gastosbien where trim(gbi_codigo) = trim(?) and gbi_borrado = 0 order by to_date(gbi_fecha, 'dd/MM/yyyy')");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                GastoVO g = new GastoVO();
                g.setFecha(rs.getString("gbi_fecha"));
                g.setMotivo(rs.getString("gbi_detalle"));
                g.setMonto(rs.getDouble("gbi_monto"));
                g.setValor(rs.getDouble("gbi_cotizacion"));
                lista.add(g);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar gastos del bien " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Charges the expense to the vehicle of that chassis (table gastos_vehiculo), with the gasto
     * it was paid with; moneda 0 guaranies, 1 dollars.
     */
    public static boolean altaVehiculo(String chasis, String detalle, double monto, int moneda, int estado, int codigogasto, int tipogasto) {
        try {
            DB.conecta();
            // gv_fecha is filled by the database's now() at insert time, not from a caller value.
            // gv_borrado is not set, so a new row shows up in listarVehiculo only if the table's
            // default for that column is 0.
            DB.executeSqlPs("insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto) "
                    + "values (?, ?, now(), ?, ?, ?, ?, ?)");
            DB.stmt.setString(1, chasis);
            DB.stmt.setString(2, detalle);
            DB.stmt.setDouble(3, monto);
            DB.stmt.setInt(4, moneda);
            DB.stmt.setInt(5, estado);
            DB.stmt.setInt(6, codigogasto);
            DB.stmt.setInt(7, tipogasto);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto del vehiculo " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The expenses charged to the vehicle of that chassis, not deleted: date in fecha, detail in
     * motivo, currency (0 guaranies, 1 dollars) in moneda; null on error.
     */
    public static List<GastoVO> listarVehiculo(String chasis) {
        try {
            DB.conecta();
            List<GastoVO> lista = new ArrayList<GastoVO>();
            // upper and trim on both sides make the chassis match ignore case and surrounding
            // spaces. The date is formatted as dd/MM/yyyy text in SQL, while ordering uses the raw
            // gv_fecha value, so the order is chronological.
            DB.executeSqlPs("select to_char(gv_fecha, 'dd/MM/yyyy') as fecha, gv_detalle, gv_monto, gv_moneda from gastos_vehiculo "
                    + "where trim(upper(gv_vehiculo)) = trim(upper(?)) and gv_borrado = 0 order by gv_fecha");
            DB.stmt.setString(1, chasis);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                GastoVO g = new GastoVO();
                g.setFecha(rs.getString("fecha"));
                g.setMotivo(rs.getString("gv_detalle"));
                g.setMonto(rs.getDouble("gv_monto"));
                g.setMoneda(rs.getInt("gv_moneda"));
                lista.add(g);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar gastos del vehiculo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The expense types not deleted (table tip_gasto), by code, as "codigo - descripcion".
     */
    public static List<String> listarTipos() {
        // The list is created before the try, so on an error the caller gets an empty or partly
        // filled list instead of null, unlike the other list methods here.
        List<String> lista = new ArrayList<String>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select tg_codigo, tg_descripcion from tip_gasto where tg_borrado = 0 order by tg_codigo");
            while (DB.resultset.next()) {
                // The code is read as an int and the description is trimmed, so a padded
                // description still yields a label such as "4 - PEAJE" with no trailing spaces.
                lista.add(DB.resultset.getInt("tg_codigo") + " - " + DB.resultset.getString("tg_descripcion").trim());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos de gasto " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Looks up the gastobien row linked to the given gasto code and subtracts its amount from
     * bie_valortasado of the matching gastosbien row. When no linked row exists, nothing is
     * updated. Errors are only printed, with no dialog.
     */
    private static void saberMontoBien(int codigo) {
        String update;
        try {
            DB.conecta();
            String sql = "Select gbi_monto as monto, gbi_codigo as codigo from gastobien where gbi_codgasto=" + codigo;
            DB.executeSQLQuery(sql);
            double monto = 0.0d;
            String codi = "";
            int sw = 0;
            // Only the first matching row is used; sw records whether one was found so the update
            // step can be skipped.
            if (DB.resultset.next()) {
                monto = DB.resultset.getDouble("monto");
                codi = DB.resultset.getString("gbi_codigo");
                sw = 1;
            }
            // The query's connection is closed before a new one is opened for the update, and the
            // finally block closes that second one.
            DB.desconecta();
            if (sw == 1) {
                update = "update gastosbien set bie_valortasado = bie_valortasado - ? where bie_codigo = ?";
                DB.conecta();
                DB.executeSqlPs(update);
                if (DB.stmt != null) {
                    DB.stmt.setDouble(1, monto);
                    DB.stmt.setString(2, codi);
                    DB.stmt.executeUpdate();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the g_usuario stored for gasto codigo. A missing row or an error both give 0, which
     * in modificacion matches only a caller whose user code is also 0.
     */
    private static int saberUsuario(int codigo) {
        try {
            DB.conecta();
            int usuario = 0;
            String query = "select g_usuario as codigo from gasto where g_nro = " + codigo;
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                usuario = DB.resultset.getInt("codigo");
            }
            return usuario;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

/**
 * Marks the gasto as deleted by setting g_borrado to 1 instead of removing the row. It does not
 * touch the gasto's cash movement and writes no audit entry. Failures print a trace and return
 * false without a dialog.
 */
public static boolean anularGasto(int gasto) {
        try {
            DB.conecta();
            String modify = "UPDATE gasto SET g_borrado=1 WHERE g_nro = " + gasto;
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            // The affected-row count is ignored, so a gasto number that matches no row still
            // returns true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception err) {
            err.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

}
