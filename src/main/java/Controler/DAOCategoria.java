/*
 * Reads categories three ways: the full list sorted by description, a single category by code, and
 * those whose description contains a given text. Each method connects through DB, reads through
 * its result set or prepared statement, and disconnects in finally. On error each shows a dialog
 * and returns null, so callers must handle a null list or VO.
 */
package Controler;

import Model.CategoriasVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Product categories (table categorias).
 */
public class DAOCategoria {

    public static List<CategoriasVO> Listar() {
        try {
            DB.conecta();
            List<CategoriasVO> lista = new ArrayList<CategoriasVO>();
            // The list is sorted by description, not by code, so a new category appears in
            // alphabetical place.
            DB.executeSQLQuery("select * from categorias order by cat_descripcion");
            while (DB.resultset.next()) {
                CategoriasVO categoria = new CategoriasVO();
                categoria.setCodigo(DB.resultset.getInt("cat_cod"));
                categoria.setDescripcion(DB.resultset.getString("cat_descripcion"));
                lista.add(categoria);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar categorias " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty CategoriasVO (code 0) when the code is not found, and null on error.
     */
    public static CategoriasVO buscar(int codigo) {
        try {
            DB.conecta();
            CategoriasVO categoria = new CategoriasVO();
            DB.executeSqlPs("select * from categorias where cat_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // When no row matches, the loop never runs and the new VO is returned untouched. If
            // more than one row matched, each would overwrite the last.
            while (rs.next()) {
                categoria.setCodigo(rs.getInt("cat_cod"));
                categoria.setDescripcion(rs.getString("cat_descripcion"));
            }
            return categoria;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar categoria " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Categories whose description contains the given one (upper-cased).
     */
    public static List<CategoriasVO> buscar(CategoriasVO cat) {
        try {
            DB.conecta();
            List<CategoriasVO> lista = new ArrayList<CategoriasVO>();
            // Applying upper() to the column and upper-casing the parameter make the match ignore
            // case.
            DB.executeSqlPs("select * from categorias where upper(cat_descripcion) like ? order by cat_descripcion");
            // The text is trimmed inside the wildcards, so ' ruedas ' becomes '%RUEDAS%'. An empty
            // description gives '%%', which matches every non-null description. A null description
            // throws and is reported through the dialog.
            DB.stmt.setString(1, "%" + cat.getDescripcion().toUpperCase().trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                CategoriasVO categoria = new CategoriasVO();
                categoria.setCodigo(rs.getInt("cat_cod"));
                categoria.setDescripcion(rs.getString("cat_descripcion"));
                lista.add(categoria);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar categorias " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
