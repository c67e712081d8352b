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
}
