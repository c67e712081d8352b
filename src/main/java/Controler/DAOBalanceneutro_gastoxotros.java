package Controler;

import Model.Balance_gastoxotrosVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * The type links of the currency-neutral balance lines (table balanceneutro_gastoxotros), same
 * layout as balance_gastoxotros.
 */
public class DAOBalanceneutro_gastoxotros {

    /**
     * The type codes stored for that balance, kind (1 expense, 2 other income) and currency; null on
     * error.
     */
    public static List<Balance_gastoxotrosVO> listadoO(int balance, int tipo, int moneda) {
        try {
            DB.conecta();
            List<Balance_gastoxotrosVO> lista = new ArrayList<Balance_gastoxotrosVO>();
            DB.executeSqlPs("select * from balanceneutro_gastoxotros where bgo_balance=? and bgo_tipo=? and bgo_moneda=? order by bgo_codigo");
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
}
