/*
 * Updates one pedidopagare row by id in two ways: delete writes borrado and entregado writes
 * estado. Both also overwrite fechaentregado, horaentregado, usuarioentregado and maquinaentregado
 * with the VO's values. Failures print a stack trace and return false without a dialog.
 */
package Controler;

import Model.PedidopagareVO;

import jdbc.DB;

/**
 * Requests for promissory notes to be printed (table pedidopagare).
 */
public class DAOPedidopagare {

    /**
     * Annuls the request: marks it deleted and records who did it, where and when.
     */
    public static boolean delete(PedidopagareVO pedido) {
        try {
            DB.conecta();
            // Annulment reuses the *entregado columns, so after either update they hold the
            // details of whichever action ran last.
            DB.executeSqlPs("update pedidopagare set borrado=?, fechaentregado=?, horaentregado=?, usuarioentregado=?, maquinaentregado=? where id=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, pedido.getBorrado());
            DB.stmt.setString(2, pedido.getFechaentregado());
            DB.stmt.setString(3, pedido.getHoraentregado());
            DB.stmt.setInt(4, pedido.getUsuarioentregado());
            DB.stmt.setString(5, pedido.getMaquinaentregado());
            DB.stmt.setInt(6, pedido.getId());
            // The row count is not checked, so an id that matches no row still returns true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the request delivered (estado) and records who delivered it, where and when.
     */
    public static boolean entregado(PedidopagareVO pedido) {
        try {
            DB.conecta();
            DB.executeSqlPs("update pedidopagare set estado=?, fechaentregado=?, horaentregado=?, usuarioentregado=?, maquinaentregado=? where id=?");
            // A null statement returns false before any parameter is set; the finally block still
            // disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, pedido.getEstado());
            DB.stmt.setString(2, pedido.getFechaentregado());
            DB.stmt.setString(3, pedido.getHoraentregado());
            DB.stmt.setInt(4, pedido.getUsuarioentregado());
            DB.stmt.setString(5, pedido.getMaquinaentregado());
            DB.stmt.setInt(6, pedido.getId());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
