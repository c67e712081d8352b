package Controler;

import Model.HabitacionVO;
import Model.RecepcionhotelVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Room check-ins of the hotel (table recepcionhotel).
 */
public class DAORecepcionhotel {

    /**
     * Runs the given select on recepcionhotel (all columns) and returns its last row; an empty
     * RecepcionhotelVO (code 0) when none, null on error.
     */
    public static RecepcionhotelVO busRec(String SQL) {
        try {
            DB.conecta();
            RecepcionhotelVO rec = new RecepcionhotelVO();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                rec.setCodigo(DB.resultset.getInt("rec_codigo"));
                rec.setRec_estado(DB.resultset.getInt("rec_estado"));
                rec.setRec_fechaingreso(DB.resultset.getString("rec_fechaingreso"));
                rec.setRec_fechasalida(DB.resultset.getString("rec_fechasalida"));
                rec.setRec_habitaciones(new HabitacionVO());
                rec.getRec_habitaciones().setCodigo(DB.resultset.getInt("rec_habitaciones"));
                rec.setRec_cantdias(DB.resultset.getInt("rec_cantdias"));
                rec.setRec_fecha(DB.resultset.getString("rec_fecha"));
                rec.setRec_hora(DB.resultset.getString("rec_hora"));
                rec.setRec_horaingreso(DB.resultset.getString("rec_horaingreso"));
                rec.setRec_horasalida(DB.resultset.getString("rec_horasalida"));
                rec.setRec_totalapagar(DB.resultset.getDouble("rec_totalapagar"));
                rec.setRec_entregado(DB.resultset.getDouble("rec_entregado"));
                rec.setRec_saldo(DB.resultset.getDouble("rec_saldo"));
                rec.setRec_descuento(DB.resultset.getDouble("rec_descuento"));
                rec.setRec_totalconsumicion(DB.resultset.getDouble("rec_totalconsumicion"));
                rec.setRec_totalgastosvarios(DB.resultset.getDouble("rec_totalgastosvarios"));
                rec.setRec_totalhospedaje(DB.resultset.getDouble("rec_totalhospedaje"));
                rec.setRec_adicional(DB.resultset.getDouble("rec_adicional"));
                rec.setRec_resnum(DB.resultset.getInt("rec_resnum"));
                rec.setRec_usuario(DB.resultset.getInt("rec_usuario"));
                rec.setRec_numcarrito(DB.resultset.getInt("rec_numcarrito"));
                rec.setRec_costcarrito(DB.resultset.getDouble("rec_costcarrito"));
            }
            return rec;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recepcion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
