package Controler;

import Model.Balance_gastoxotrosVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Expense types (tipo 1) and other-income types (tipo 2) linked to a balance line, per currency
 * (table balance_gastoxotros).
 */
public class DAOBalance_gastoxotros {

    /**
     * The type codes stored for that balance, kind and currency; empty when none, null on error.
     */
    public static List<Balance_gastoxotrosVO> listarBalance_gastoxotros(int balance, int tipo, int moneda) {
        try {
            DB.conecta();
            List<Balance_gastoxotrosVO> lista = new ArrayList<Balance_gastoxotrosVO>();
            DB.executeSqlPs("select * from balance_gastoxotros where bgo_balance=? and bgo_tipo=? and bgo_moneda=? order by bgo_codigo");
            DB.stmt.setInt(1, balance);
            DB.stmt.setInt(2, tipo);
            DB.stmt.setInt(3, moneda);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Balance_gastoxotrosVO bal = new Balance_gastoxotrosVO();
                bal.setBgo_codigo(rs.getInt("bgo_codigo"));
                lista.add(bal);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Each balance line that has types linked: its code and currency, 3 for the currency-neutral
     * lines of balanceneutro_gastoxotros.
     */
    public static List<Balance_gastoxotrosVO> listarBalances() {
        List<Balance_gastoxotrosVO> lista = new ArrayList<Balance_gastoxotrosVO>();
        try {
            DB.conecta();
            DB.executeSqlPs("select distinct bgo_balance, bgo_moneda from balance_gastoxotros union "
                    + "select distinct bgo_balance, 3 from balanceneutro_gastoxotros order by 1, 2");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Balance_gastoxotrosVO bal = new Balance_gastoxotrosVO();
                bal.setBgo_balance(rs.getInt(1));
                bal.setBgo_moneda(rs.getInt(2));
                lista.add(bal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
