package Controler;

import Model.ArqueoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cash-box closings (table arqcaja).
 */
public class DAOArqueo {

    /**
     * Runs the given select on arqcaja and returns its last row; an empty ArqueoVO (code 0) when no
     * row matches, null on error.
     */
    public static ArqueoVO con_arqueoSQL(String SQL) {
        try {
            DB.conecta();
            ArqueoVO arqueo = new ArqueoVO();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                arqueo.setCodigo(DB.resultset.getInt("arq_nro"));
                arqueo.setFecha(DB.resultset.getString("arq_fecha"));
                arqueo.setHora(DB.resultset.getString("arq_hora"));
            }
            return arqueo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar arqueo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records the closing of the user's cash box with the next number, which it returns (0 on
     * error).
     */
    public static int alta(int usuario, String fecha, String hora) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into arqcaja (arq_usuario, arq_fecha, arq_hora, arq_nro) values (?, ?, ?, "
                    + "(select coalesce(max(arq_nro), 0) + 1 from arqcaja)) returning arq_nro");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, fecha);
            DB.stmt.setString(3, hora);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar arqueo " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
