package Controler;

import Model.Transferencia_arqueocajaVO;

import jdbc.DB;

/**
 * Till balances sent on at a closing, to another till or the vault (table transferencia_arqueocaja).
 */
public class DAOTransferencia_arqueocaja {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(tac_codigo) as cod from transferencia_arqueocaja");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static boolean insert(Transferencia_arqueocajaVO transferencia) {
        try {
            DB.conecta();
            String sql = "insert into transferencia_arqueocaja (tac_codigo, tac_totalguaranies, tac_totaldolares, tac_cajachicaguaranies, tac_cajachicadolares, tac_transferirguaranies, tac_transferirdolares, tac_fecha, tac_usuario, tac_maquina, tac_transferidoa, tac_borrado, tac_usuarioborrado, tac_maquinaborrado, tac_fechaborrado, tac_deposito, tac_tipo) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia.getTac_codigo());
            DB.stmt.setDouble(2, transferencia.getTac_totalguaranies());
            DB.stmt.setDouble(3, transferencia.getTac_totaldolares());
            DB.stmt.setDouble(4, transferencia.getTac_cajachicaguaranies());
            DB.stmt.setDouble(5, transferencia.getTac_cajachicadolares());
            DB.stmt.setDouble(6, transferencia.getTac_transferirguaranies());
            DB.stmt.setDouble(7, transferencia.getTac_transferirdolares());
            DB.stmt.setString(8, transferencia.getTac_fecha());
            DB.stmt.setInt(9, transferencia.getTac_usuario());
            DB.stmt.setString(10, transferencia.getTac_maquina());
            DB.stmt.setInt(11, transferencia.getTac_transferidoa());
            DB.stmt.setInt(12, transferencia.getTac_borrado());
            DB.stmt.setInt(13, transferencia.getTac_usuarioborrado());
            DB.stmt.setString(14, transferencia.getTac_maquinaborrado());
            DB.stmt.setString(15, transferencia.getTac_fechaborrado());
            DB.stmt.setInt(16, transferencia.getTac_deposito());
            DB.stmt.setInt(17, transferencia.getTac_tipo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
