/*
 * Turns caller-written selects into lists of DepositoVO or EmpresaVO using the static DB helper's
 * shared resultset. The resultset is opened after DB.conecta and closed by DB.desconecta in
 * finally, once the list is built. Both methods run the SQL text unchanged and map named columns
 * onto the VOs. On any failure they show a message dialog and return null, so callers must tell
 * null apart from an empty list.
 */
package Controler;

import Model.DepositoVO;
import Model.EmpresaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Stock deposits (table deposito) and the companies listed beside them (table empresa).
 */
public class DAODeposito {

    /**
     * Runs the given select on deposito; null on error.
     */
    public static List<DepositoVO> lisdepoSQL(String SQL) {
        try {
            DB.conecta();
            List<DepositoVO> lista = new ArrayList<DepositoVO>();
            // The select must yield the columns dep_nro and dep_descripcion. A missing column
            // makes getInt or getString throw, which ends in the dialog and a null result.
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                DepositoVO dep = new DepositoVO();
                dep.setCodigo(DB.resultset.getInt("dep_nro"));
                dep.setDescripcion(DB.resultset.getString("dep_descripcion"));
                lista.add(dep);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select on empresa and returns each company with its owner and seller data;
     * null on error.
     */
    public static List<EmpresaVO> ListaEmpresa(String SQL) {
        try {
            DB.conecta();
            List<EmpresaVO> lista = new ArrayList<EmpresaVO>();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                EmpresaVO emp = new EmpresaVO();
                // All nine emp_ columns read below must be present in the select. Note that
                // emp_cedulapropietario fills the owner's ruc field.
                emp.setCodigo(DB.resultset.getInt("emp_cod"));
                emp.setEmpresa(DB.resultset.getString("emp_empresa"));
                emp.setCedula(DB.resultset.getString("emp_cedula"));
                emp.setPropietario(DB.resultset.getString("emp_propietario"));
                emp.setRucpropietario(DB.resultset.getString("emp_cedulapropietario"));
                emp.setVendedornombre(DB.resultset.getString("emp_vendedornombre"));
                emp.setVendedorruc(DB.resultset.getString("emp_vendedorruc"));
                emp.setVendedornacionalidad(DB.resultset.getString("emp_vendedornacionalidad"));
                emp.setVendedorestadocivil(DB.resultset.getString("emp_vendedorestadocivil"));
                lista.add(emp);
            }
            // Companies keep whatever order the given select produces; an empty result gives an
            // empty list.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empresas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
