/*
 * Reads and writes bank records: lookup by number, the full list, the highest number in use, and
 * insert, update and delete handed to TablaCodigo. The read methods query through DB's shared
 * statement or result set and disconnect in finally. The two lookups show a dialog and return null
 * on error, while ultcodigo returns 0 without a dialog.
 */
package Controler;

import Model.BancoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Banks (table banco).
 */
public class DAOBanco {

    /**
     * Returns an empty BancoVO (code 0) when the code is not found, and null on error.
     */
    public static BancoVO buscar(int codigo) {
        try {
            DB.conecta();
            BancoVO banco = new BancoVO();
            DB.executeSqlPs("select * from banco where ban_nro=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // If several rows shared the number, each pass would overwrite the VO, so the last row
            // read would win.
            while (rs.next()) {
                banco.setCodigo(rs.getInt("ban_nro"));
                banco.setDescripcion(rs.getString("ban_descripcion"));
            }
            return banco;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar banco " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    public static List<BancoVO> listaBanco() {
        try {
            DB.conecta();
            List<BancoVO> lista = new ArrayList<BancoVO>();
            // This is a plain query without parameters, so its rows are read back through
            // DB.resultset rather than a prepared statement's own result.
            DB.executeSQLQuery("select * from banco order by ban_nro");
            while (DB.resultset.next()) {
                BancoVO banco = new BancoVO();
                banco.setCodigo(DB.resultset.getInt("ban_nro"));
                banco.setDescripcion(DB.resultset.getString("ban_descripcion"));
                lista.add(banco);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar bancos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest code in use, 0 when the table is empty or on error; the ABM adds one.
     */
    public static int ultcodigo() {
        try {
            DB.conecta();
            DB.executeSQLQuery("select coalesce(max(ban_nro), 0) as codigo from banco");
            // Only the top number counts. With banks 1, 2 and 5 stored, this returns 5 whatever
            // gaps lie below it, and the next bank would be 6.
            return DB.resultset.next() ? DB.resultset.getInt("codigo") : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The description is stored trimmed and upper-cased, as the lists show it.
     */
    public static boolean alta(BancoVO obj) {
        // Description comes first and number second, the same placeholder order the update uses,
        // so both calls pass TablaCodigo.graba the same argument shape.
        return TablaCodigo.graba("insert into banco (ban_descripcion, ban_nro) values (?, ?)", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean modificar(BancoVO obj) {
        return TablaCodigo.graba("update banco set ban_descripcion=? where ban_nro=?", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        // This removes the row outright rather than setting a flag. The result is whatever
        // TablaCodigo.borra reports.
        return TablaCodigo.borra("delete from banco where ban_nro=?", codigo);
    }
}
