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
}
