/*
 * Reads and writes company rows, and links a company to a sale or to a plate-account credit. Each
 * static call opens the connection with DB.conecta, runs one parameterised statement through the
 * static DB.stmt, and always closes with DB.desconecta in a finally block, whether it succeeds or
 * fails. Errors are shown to the user in a dialog and then returned as null or false, so callers
 * check the return value instead of catching.
 */
package Controler;

import Model.EmpresaVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The companies the sales are made for (table empresa).
 */
public class DAOEmpresa {

    /**
     * Returns an empty EmpresaVO when the code is not found, and null on error.
     */
    public static EmpresaVO buscaEmpresa(int codigo) {
        try {
            DB.conecta();
            EmpresaVO empresa = new EmpresaVO();
            DB.executeSqlPs("select * from empresa where emp_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // If several rows share the code, the last one read wins; with none, the VO stays as
            // constructed. Only code, name and cedula are copied; the owner and seller columns
            // that grabar writes are not read here.
            while (rs.next()) {
                empresa.setEmp_cod(rs.getInt("emp_cod"));
                empresa.setEmp_empresa(rs.getString("emp_empresa"));
                empresa.setEmp_cedula(rs.getString("emp_cedula"));
            }
            return empresa;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empresa " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds the company with the next code (alta) or updates the one of its code, with its owner and
     * seller data.
     */
    public static boolean grabar(EmpresaVO emp, boolean alta) {
        try {
            DB.conecta();
            // Both statements bind the eight text columns as parameters 1 to 8 in the same order,
            // so one loop serves both. The insert computes emp_cod in a subselect as the highest
            // code plus one (codes 1 to 7 give 8; an empty table gives 1), so only the update has
            // a ninth placeholder.
            DB.executeSqlPs(alta ? "insert into empresa (emp_empresa, emp_cedula, emp_propietario, emp_cedulapropietario, emp_vendedornombre, "
                    + "emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil, emp_cod) values (?,?,?,?,?,?,?,?,(select coalesce(max(emp_cod), 0) + 1 from empresa))"
                    : "update empresa set emp_empresa = ?, emp_cedula = ?, emp_propietario = ?, emp_cedulapropietario = ?, emp_vendedornombre = ?, "
                    + "emp_vendedorruc = ?, emp_vendedornacionalidad = ?, emp_vendedorestadocivil = ? where emp_cod = ?");
            // The array order must match the column order in both statements above; entry i is
            // bound to placeholder i+1.
            String[] v = {emp.getEmpresa(), emp.getCedula(), emp.getPropietario(), emp.getRucpropietario(), emp.getVendedornombre(),
                emp.getVendedorruc(), emp.getVendedornacionalidad(), emp.getVendedorestadocivil()};
            for (int i = 0; i < v.length; i++) {
                DB.stmt.setString(i + 1, v[i]);
            }
            // On insert the database picks the code, so emp's code is ignored and is not set to
            // the new value.
            if (!alta) {
                DB.stmt.setInt(9, emp.getCodigo());
            }
            // Success only means the statement ran; an update whose code matches no row still
            // returns true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar empresa " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the company of that code as deleted.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            // A soft delete: the row stays and only emp_borrado changes, so buscaEmpresa, which
            // does not filter on emp_borrado, still finds it.
            DB.executeSqlPs("update empresa set emp_borrado = 1 where emp_cod = ?");
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar empresa " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sets the company of a sale (ventacab) or, with chapa, of a plate-account credit (ventacre_chapa).
     */
    public static boolean asignar(int numero, int empresa, boolean chapa) {
        try {
            DB.conecta();
            // Both tables take the company as parameter 1 and the number as parameter 2, so the
            // bindings below serve either branch.
            DB.executeSqlPs(chapa ? "update ventacre_chapa set venc_empresa = ? where venc_nro = ?" : "update ventacab set ven_empresa = ? where ven_nro = ?");
            DB.stmt.setInt(1, empresa);
            DB.stmt.setInt(2, numero);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al asignar empresa " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
