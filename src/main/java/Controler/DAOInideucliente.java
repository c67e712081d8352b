/*
 * Stores clients' opening-debt rows in deuinicial and deuinicial_chapa, updates deuinicial rows,
 * and reads the highest dini_nro of each table. Every method opens DB, prepares or queries, and
 * calls desconecta in finally. The insert and update methods first check that DB.stmt exists, then
 * bind fields from an InideuclienteVO. Numbers are not generated here: the VO's getCodigo supplies
 * dini_nro, and ultCod or ultCodCuentaChapa report the current maximum. Write methods return true
 * on success and false after showing a dialog.
 */
package Controler;

import Model.InideuclienteVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOInideucliente {

    /**
     * Inserts one deuinicial row with dini_nro from deuda.getCodigo and dini_cuorestante from
     * getNumcuofaltantes. Nothing here checks for an existing number; the VO is written as given.
     */
    public static boolean alta(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial(dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,dini_totpagado,dini_numcredito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            // A null DB.stmt means the statement could not be prepared. Returning here still runs
            // finally, so the connection is closed.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same columns and binding as alta, but into deuinicial_chapa, whose highest number
     * ultCodCuentaChapa reads.
     */
    public static boolean altaCuetaChapa(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial_chapa (dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,dini_totpagado,dini_numcredito)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Like alta with a thirteenth column, dini_generadoporliquidacion, filled from
     * getGeneradoporliquidacion; the alta insert leaves that column out of its list.
     */
    public static boolean altaLiquidacion(InideuclienteVO deuda) {
        try {
            DB.conecta();
            String sql = "insert into deuinicial(dini_nro, dini_fecha, dini_fecoperacion, dini_fecpago, dini_totoperacion,dini_cuorestante, dini_usuario, dini_cliente, dini_producto, dini_borrado,dini_totpagado,dini_numcredito, dini_generadoporliquidacion)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.setInt(13, deuda.getGeneradoporliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Overwrites every listed field of the deuinicial row whose dini_nro equals deuda.getCodigo.
     * dini_nro is set to that same value, so the number stays unchanged. If no row has that
     * number, nothing changes and the method still returns true, since the update count is not
     * checked.
     */
    public static boolean modifica(InideuclienteVO deuda) {
        try {
            DB.conecta();

            String sql = "update deuinicial"
                    + " set dini_nro=?, dini_fecha=?, dini_fecoperacion=?, dini_fecpago=?, dini_totoperacion=?,"
                    + "dini_cuorestante=?, dini_usuario=?, dini_cliente=?, dini_producto=?, dini_borrado=?,"
                    + "dini_totpagado=?,dini_numcredito=?"
                    + " where dini_nro="+deuda.getCodigo();            
            
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, deuda.getCodigo());
            DB.stmt.setString(2, deuda.getFecha());
            DB.stmt.setString(3, deuda.getFecoperacion());
            DB.stmt.setString(4, deuda.getFecpago());
            DB.stmt.setDouble(5, deuda.getTotoperacion());
            DB.stmt.setInt(6, deuda.getNumcuofaltantes());
            DB.stmt.setInt(7, deuda.getUsuario());
            DB.stmt.setString(8, deuda.getCliente());
            DB.stmt.setString(9, deuda.getProducto());
            DB.stmt.setInt(10, deuda.getBorrado());
            DB.stmt.setDouble(11, deuda.getTotpagado());
            DB.stmt.setInt(12, deuda.getNumcredito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar deuda inicial de cliente !!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

       /**
        * Returns the highest dini_nro in deuinicial, for example 15 for rows 3, 7 and 15. On an
        * empty table max gives SQL NULL, which getInt reads as 0. Errors also end in 0 after the
        * dialog, so 0 does not tell an empty table from a failure.
        */
       public static int ultCod() {

        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(dini_nro) as codigo from deuinicial";
            // executeSQLQuery fills the static DB.resultset read below; getInt copies the value
            // before finally disconnects.
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Same as ultCod but over deuinicial_chapa, so the two tables' numbers are read independently.
     */
    public static int ultCodCuentaChapa() {

        try {
            int codigo = 0;
            DB.conecta();
            String query1 = "select max(dini_nro) as codigo from deuinicial_chapa";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }
}
