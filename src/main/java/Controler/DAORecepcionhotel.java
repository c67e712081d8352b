/*
 * Reads and updates hotel stays and the rooms they occupy through the shared static DB helper.
 * Each method opens it with DB.conecta, then reads DB.resultset after executeSQLQuery or binds
 * DB.stmt after executeSqlPs, and closes it with DB.desconecta in a finally block, so the
 * connection is released on return and on exception alike. Errors appear in a Swing dialog and
 * come back as null or false rather than being thrown. habitaciones gives each room the code of
 * its open stay, and actualizaConsumicion recomputes that stay's consumption and totals in the
 * database.
 */
package Controler;

import Model.HabitacionVO;
import Model.RecepcionhotelVO;

import java.util.ArrayList;
import java.util.List;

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
            // Created before the query runs, so a query with no rows still returns this object
            // with its default values rather than null.
            RecepcionhotelVO rec = new RecepcionhotelVO();
            DB.executeSQLQuery(SQL);
            // Each row overwrites the same object, so when the select yields several rows only the
            // last one's values remain.
            while (DB.resultset.next()) {
                rec.setCodigo(DB.resultset.getInt("rec_codigo"));
                rec.setRec_estado(DB.resultset.getInt("rec_estado"));
                rec.setRec_fechaingreso(DB.resultset.getString("rec_fechaingreso"));
                rec.setRec_fechasalida(DB.resultset.getString("rec_fechasalida"));
                // The room is carried as a fresh HabitacionVO holding only its code; its state and
                // costs are not read here.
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

    /**
     * The rooms by code, with their state, costs and the reception open in each (not deleted,
     * neither cancelled, 2, nor finished, 4); null on error.
     */
    public static List<HabitacionVO> habitaciones() {
        try {
            DB.conecta();
            // The correlated subquery takes the highest rec_codigo among the room's stays that are
            // not deleted and not in state 2 or 4, and coalesce turns no match into 0. Example:
            // room 3 with stays 10 (state 4) and 12 (state 1) gets 12, and a room whose stays are
            // all finished gets 0.
            DB.executeSQLQuery("select h.*, coalesce((select max(rec_codigo) from recepcionhotel where rec_habitaciones = h.h_codigo "
                    + "and rec_borrado = 0 and rec_estado not in (2, 4)), 0) as recepcion from habitaciones h order by h.h_codigo");
            List<HabitacionVO> lista = new ArrayList<HabitacionVO>();
            while (DB.resultset.next()) {
                HabitacionVO h = new HabitacionVO();
                h.setCodigo(DB.resultset.getInt("h_codigo"));
                h.setH_estado(DB.resultset.getInt("h_estado"));
                h.setH_costoxdia(DB.resultset.getDouble("h_costoxdia"));
                h.setH_costoxhora(DB.resultset.getDouble("h_costoxhora"));
                h.setH_recepcion(DB.resultset.getInt("recepcion"));
                lista.add(h);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar habitaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * What the stay owes once its room's consumption changed: the confirmed consumption not
     * deleted, and the total to pay with it.
     */
    public static boolean actualizaConsumicion(int recepcion, int habitacion) {
        try {
            DB.conecta();
            // Placeholders: 1 is the room and 2 the stay for the consumption sum, and 3 is the
            // stay to update. Only heads that are confirmed (consc_estado 1) and not deleted
            // count, and coalesce stores 0 when there are none; the balance set here leaves
            // consumption out.
            DB.executeSqlPs("update recepcionhotel set rec_totalconsumicion = coalesce((select sum(consc_total) from consumicioncab "
                    + "where consc_habitacion = ? and consc_recepcion = ? and consc_borrado = 0 and consc_estado = 1), 0), "
                    + "rec_saldo = rec_totalhospedaje - rec_entregado where rec_codigo = ?");
            DB.stmt.setInt(1, habitacion);
            DB.stmt.setInt(2, recepcion);
            DB.stmt.setInt(3, recepcion);
            DB.stmt.executeUpdate();
            // Must run after the first update because it reads the rec_totalconsumicion just
            // stored. Example: lodging 300000, delivered 100000, consumption 50000 and discount
            // 10000 give 300000 - 100000 + 50000 - 10000 = 240000 to pay, while rec_saldo stays
            // 200000.
            DB.executeSqlPs("update recepcionhotel set rec_totalapagar = rec_totalhospedaje - rec_entregado + rec_totalconsumicion - rec_descuento "
                    + "where rec_codigo = ?");
            DB.stmt.setInt(1, recepcion);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar recepcion " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
