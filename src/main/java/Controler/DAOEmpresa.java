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
}
