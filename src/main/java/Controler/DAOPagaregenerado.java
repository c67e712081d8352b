/*
 * Reads and replaces the instalment rows of one order. It maps pag_nro, pag_fechavencimiento and
 * pag_monto to and from VentacoutVO's number, due date and total. listar never returns null: on
 * failure it returns the rows read so far, possibly none.
 */
package Controler;

import Model.VentacoutVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Promissory notes generated for a sales order (table pagaregenerado, pag_credito = prv_id).
 */
public class DAOPagaregenerado {

    /**
     * The notes of the order as instalments: number, due date and amount.
     */
    public static List<VentacoutVO> listar(int credito) {
        List<VentacoutVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // Rows come in pag_nro order, so the lowest-numbered instalment is first.
            DB.executeSqlPs("select * from pagaregenerado where pag_credito=? order by pag_nro");
            DB.stmt.setInt(1, credito);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcuota(rs.getInt("pag_nro"));
                cuota.setFechavencimiento(rs.getString("pag_fechavencimiento"));
                cuota.setTotalpagar(rs.getDouble("pag_monto"));
                lista.add(cuota);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Replaces the notes of the order with these instalments (number, due date, amount).
     */
    public static boolean grabar(int credito, List<VentacoutVO> cuotas) {
        try {
            DB.conecta();
            // All rows of the order are deleted before the inserts, so the stored set ends up
            // equal to cuotas. An empty list just deletes them and returns true.
            DB.executeSqlPs("delete from pagaregenerado where pag_credito = ?");
            DB.stmt.setInt(1, credito);
            DB.stmt.executeUpdate();
            for (VentacoutVO c : cuotas) {
                // The insert is prepared again for each instalment, replacing DB.stmt each time.
                DB.executeSqlPs("insert into pagaregenerado (pag_nro, pag_credito, pag_fechavencimiento, pag_monto) values (?, ?, ?, ?)");
                DB.stmt.setInt(1, c.getNumcuota());
                DB.stmt.setInt(2, credito);
                DB.stmt.setString(3, c.getFechavencimiento());
                DB.stmt.setDouble(4, c.getTotalpagar());
                DB.stmt.executeUpdate();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
