package Controler;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Documents of credits handed to a lawyer (table documento_abogado).
 */
public class DAODocumento_abogado {

    /**
     * Records that the documents of the credit were handed to entregadoa today, with the
     * credit's client and the name of the user.
     */
    public static boolean insert(int credito, String entregadoa, String fecha, int usuario) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into documento_abogado (id, nrocredito, cedula, cliente, fecha, entregadoa, usuario, borrado) "
                    + "select (select coalesce(max(id), 0) + 1 from documento_abogado), venc_nro, venc_cliente, "
                    + "coalesce((select trim(cli_nombre) || ' ' || trim(cli_apelli) from clientes where trim(cli_cedula) = trim(venc_cliente) limit 1), ''), ?, ?, "
                    + "coalesce((select trim(us_nombre) from usuario where us_nro = ?), ''), 0 from ventacre where venc_nro = ?");
            DB.stmt.setString(1, fecha);
            DB.stmt.setString(2, entregadoa);
            DB.stmt.setInt(3, usuario);
            DB.stmt.setInt(4, credito);
            return DB.stmt.executeUpdate() > 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar documento " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
