/*
 * Keeps suppliers. listar returns those with prov_borrado 0 ordered by name, grabar inserts or
 * updates one using a statement chosen by a flag, and borrar hides one by setting that flag
 * instead of deleting the row. Each method connects in its try, disconnects in finally, and shows
 * a Swing dialog when it fails.
 */
package Controler;

import Model.ProveedoresVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Suppliers (table proveedores).
 */
public class DAOProveedores {

    /**
     * The suppliers not deleted, by name; null on error.
     */
    public static List<ProveedoresVO> listar() {
        try {
            DB.conecta();
            List<ProveedoresVO> lista = new ArrayList<ProveedoresVO>();
            DB.executeSQLQuery("select * from proveedores where prov_borrado = 0 order by prov_nombre");
            while (DB.resultset.next()) {
                ProveedoresVO p = new ProveedoresVO();
                p.setCodigo(DB.resultset.getInt("prov_codigo"));
                p.setNombre(DB.resultset.getString("prov_nombre"));
                p.setRuc(DB.resultset.getString("prov_ruc"));
                p.setDireccion(DB.resultset.getString("prov_direccion"));
                p.setTelefono(DB.resultset.getString("prov_telefono"));
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar proveedores " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds the supplier with the next code (alta) or updates the one of its code.
     */
    public static boolean grabar(ProveedoresVO p, boolean alta) {
        try {
            DB.conecta();
            // Both statements bind name, RUC, address and phone as placeholders 1 to 4. In the
            // insert, the fifth value, prov_codigo, is the max plus one (1 on an empty table); the
            // update instead needs it bound as the key.
            DB.executeSqlPs(alta ? "insert into proveedores (prov_nombre, prov_ruc, prov_direccion, prov_telefono, prov_codigo) "
                    + "values (?, ?, ?, ?, (select coalesce(max(prov_codigo), 0) + 1 from proveedores))"
                    : "update proveedores set prov_nombre = ?, prov_ruc = ?, prov_direccion = ?, prov_telefono = ? where prov_codigo = ?");
            DB.stmt.setString(1, p.getNombre());
            DB.stmt.setString(2, p.getRuc());
            DB.stmt.setString(3, p.getDireccion());
            DB.stmt.setString(4, p.getTelefono());
            // Only the update has a fifth placeholder, so binding one for the insert would throw.
            if (!alta) {
                DB.stmt.setInt(5, p.getCodigo());
            }
            // An update whose code matches no supplier still returns true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar proveedor " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the supplier of that code as deleted.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs("update proveedores set prov_borrado = 1 where prov_codigo = ?");
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar proveedor " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
