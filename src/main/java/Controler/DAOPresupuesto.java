/*
 * Writes quotation headers and their lines, and searches headers by date range and client text,
 * through the static connection, statement and result set held in DB. Every method connects at the
 * start of its try and disconnects in finally, so nothing carries over between calls except what
 * DB itself keeps. The quotation number is not generated here: alta and altaDetpresupuesto store
 * whatever number the VO carries, and ultCod reports the current maximum, from which a caller can
 * derive a new one. Write and search failures show a Swing dialog, while ultCod only prints the
 * trace.
 */
package Controler;

import Model.ClienteVO;
import Model.PresupuestoVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Quotations (table presupuestocab) and their lines (presupuestodet, prd_nro = pr_nro).
 */
public class DAOPresupuesto {

    /**
     * Highest quotation number, 0 when there is none or on error.
     */
    public static int ultCod() {
        // max over no rows yields SQL NULL, which getInt reads as 0, so an empty table and a
        // failed query both return 0.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pr_nro) as cod from presupuestocab");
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

    /**
     * Stores the quotation header under getCodigo() as given. Returns true once the insert has
     * run, and false on a failed prepare or any exception.
     */
    public static boolean alta(PresupuestoVO presupuesto) {
        try {
            DB.conecta();
            String sql = "insert into presupuestocab (pr_nro, pr_fecha, pr_hora, pr_cliente, pr_vendedor, pr_usuario, pr_descuento, pr_total, pr_totalitem, pr_cdolar, pr_creal, pr_cpeso, pr_ceuro) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // A null statement after preparing returns false without a dialog, unlike the
            // exception path.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, presupuesto.getCodigo());
            DB.stmt.setString(2, presupuesto.getPr_fecha());
            DB.stmt.setString(3, presupuesto.getPr_hora());
            // The client and the day's exchange-rate object must be set. A null one throws inside
            // the try, which shows the dialog and returns false.
            DB.stmt.setString(4, presupuesto.getPr_cliente().getCedula());
            DB.stmt.setInt(5, presupuesto.getPr_vendedor());
            DB.stmt.setInt(6, presupuesto.getPr_usuario());
            DB.stmt.setDouble(7, presupuesto.getPr_descuento());
            DB.stmt.setDouble(8, presupuesto.getPr_total());
            DB.stmt.setDouble(9, presupuesto.getPr_totalitem());
            // Parameters 10 to 13 copy the selling rate of dollar, real, peso and euro from the
            // quotation's rate object into the header's own columns.
            DB.stmt.setDouble(10, presupuesto.getPr_cotizaciondia().getDolarventa());
            DB.stmt.setDouble(11, presupuesto.getPr_cotizaciondia().getRealventa());
            DB.stmt.setDouble(12, presupuesto.getPr_cotizaciondia().getPesoventa());
            DB.stmt.setDouble(13, presupuesto.getPr_cotizaciondia().getEuroventa());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar presupuesto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores one line of the quotation detalle.getCodigo().
     */
    public static boolean altaDetpresupuesto(VentadetVO detalle) {
        try {
            DB.conecta();
            String sql = "insert into presupuestodet (prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total) "
                    + "values (?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // prd_nro takes the line's getCodigo(), which must equal the header's pr_nro for the
            // line to belong to it. The product is stored by its getCodorigen() code and the sale
            // unit by its numeric code.
            DB.stmt.setInt(1, detalle.getCodigo());
            DB.stmt.setString(2, detalle.getProducto().getCodorigen());
            DB.stmt.setDouble(3, detalle.getCantidad());
            DB.stmt.setInt(4, detalle.getUnidadventa().getCodigo());
            DB.stmt.setDouble(5, detalle.getPrecioventa());
            DB.stmt.setDouble(6, detalle.getDescuentoitem());
            DB.stmt.setDouble(7, detalle.getTotalitem());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de presupuesto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Quotes between two dates (dd/MM/yyyy) whose client's cedula or name holds the text, newest
     * first, with the client's name; null on error.
     */
    public static List<PresupuestoVO> buscaPresupuestos(String desde, String hasta, String texto) {
        try {
            DB.conecta();
            DB.executeSqlPs("select pr_nro, pr_fecha, pr_total, pr_cliente, cli_nombre, cli_apelli from presupuestocab "
                    + "left join clientes on cli_cedula = pr_cliente where to_date(pr_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and (pr_cliente ilike ? or cli_nombre ilike ? or cli_apelli ilike ?) order by pr_nro desc");
            // Both bounds are dd/MM/yyyy text parsed by to_date, as pr_fecha is, and between
            // includes both end days.
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // The same pattern fills the three ilike placeholders: texto " per " becomes "%per%",
            // which matches cedula, first name or surname without regard to case. An empty text
            // gives "%%", and a null text throws, so the method returns null after the dialog.
            for (int i = 3; i <= 5; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            DB.resultset = DB.stmt.executeQuery();
            List<PresupuestoVO> lista = new ArrayList<PresupuestoVO>();
            while (DB.resultset.next()) {
                PresupuestoVO p = new PresupuestoVO();
                p.setCodigo(DB.resultset.getInt("pr_nro"));
                p.setPr_fecha(DB.resultset.getString("pr_fecha"));
                p.setPr_total(DB.resultset.getDouble("pr_total"));
                // The new ClienteVO receives only cedula, name and surname. When no client row
                // matches, the left join still keeps the quotation and the names are null.
                p.setPr_cliente(new ClienteVO());
                p.getPr_cliente().setCedula(DB.resultset.getString("pr_cliente"));
                p.getPr_cliente().setNombre(DB.resultset.getString("cli_nombre"));
                p.getPr_cliente().setApellido(DB.resultset.getString("cli_apelli"));
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuestos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
