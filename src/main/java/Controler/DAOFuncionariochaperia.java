package Controler;

import Model.FuncionariochaperiaVO;

import java.sql.ResultSet;

import jdbc.DB;

/**
 * Body-shop workers (table funcionariochaperia).
 */
public class DAOFuncionariochaperia {

    /**
     * Returns an empty FuncionariochaperiaVO (null cedula) when the id is not found, and null on
     * error.
     */
    public static FuncionariochaperiaVO busca(int codigo) {
        try {
            DB.conecta();
            FuncionariochaperiaVO funcionario = new FuncionariochaperiaVO();
            DB.executeSqlPs("select * from funcionariochaperia where id=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                funcionario.setCedula(rs.getString("cedula"));
            }
            return funcionario;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
