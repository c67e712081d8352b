/*
 * Drives the workshop screens through Pantalla. It covers the sale of a steering wheel change, the
 * list of changes opened from the main menu (where chosen changes are paid to a worker and a PDF
 * receipt is printed), moving a change to another worker with F7, listing payments between dates,
 * and the colors of RenderColorDeuda. listado reseeds workers, changes, payments and debts each
 * time it is called.
 */
package ElnoNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CalvoFen.VentaCalvoFenTest;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs and renderer of the steering wheel changes list.
 */
class ElnoNixTest {

    @AfterEach
    void cierra() throws Exception {
        // Every window left open is closed, so a dialog from one test cannot catch the input of
        // the next.
        Pantalla.cierraTodo();
    }

    @Test
    void laVentaDeCambioDeVolantesSeGuardaConElChasisAgregadoYElProductoDelStock() throws Exception {
        // Reuses the sale scenario of VentaCalvoFenTest under this menu label and compares the
        // stored sale flattened into a single string.
        assertEquals("[Guardado correctamente!]", VentaCalvoFenTest.vende("Venta de cambio de volantes"));
        assertEquals("1 4444 CH-77 TOYOTA HILUX 2015 BLANCO CHAPA: ABC 123 100000 3 | 1 AC-1 2 100000 | 6 | 100000 PAGO DE MANTENIMIENTO DE GOMEZ, CARLOS",
                VentaCalvoFenTest.ventaGuardada());
    }

    /** The steering wheel changes list from its menu item, with JOSE's two changes loaded. */
    static Window listado() throws Exception {
        // Five tables are cleared. Two workers (ids 3 and 4) are seeded, plus three changes: ids
        // 10 and 11 for worker 3, id 12 for worker 4.
        Sql.ejecuta("delete from cambio_volantes", "delete from trabajadors", "delete from pagos_elnonix", "delete from deuda_elnonix", "delete from cuota_elnonix",
                "insert into trabajadors (tra_id, tra_nombre, tra_observacion) values (3, 'JOSE', 'TALLER'), (4, 'RAMON', 'TALLER')",
                "insert into cambio_volantes (id, nombre, idnombre, chasis, pago, fecha) values (10, 'JOSE', 3, 'CH-5', 80000, '05/05/2024'), "
                + "(11, 'JOSE', 3, 'CH-6', 50000, '06/05/2024'), (12, 'RAMON', 4, 'CH-7', 70000, '06/05/2024')");
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        // The list opens from the Taller menu of a main window logged in as user 3.
        return Pantalla.menu(new Principal(usua), "Taller", "Cambios de volantes");
    }

    @Test
    void losCambiosElegidosSePaganAlFuncionarioYSeLiquidan() throws Exception {
        Window l = listado();
        JComboBox<?> f = Pantalla.campo(l, "cmbFuncionario");
        // Choosing worker 3 filters the table to that worker's two changes.
        SwingUtilities.invokeAndWait(() -> f.setSelectedItem("JOSE, TALLER - 3"));
        JTable t = Pantalla.campo(l, "tabla");
        assertEquals(2, t.getRowCount());
        // Column 10 is the pay checkbox; marking row 1 chooses change 11 for 50000.
        SwingUtilities.invokeAndWait(() -> t.setValueAt(true, 1, 10));
        // jButton2 opens a confirmation; its OK prints the receipt, and Visor captures the PDF
        // text.
        Window aviso = Pantalla.clic(l, "jButton2");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(aviso, "okButton"));
        // One payment row must exist: change 11, amount 50000, type 2, paid by user 3.
        assertEquals("11 50000 2 3", Sql.uno("select pcv_codigo || ' ' || pcv_monto::int || ' ' || pcv_tipo || ' ' || pcv_usuariopago from pagos_elnonix"));
        // Only change 11 gets the advance and the cancelled flag; changes 10 and 12 stay at 0.
        assertEquals("10 0 0 | 11 50000 1 | 12 0 0", Sql.uno("select string_agg(id || ' ' || adelanto::int || ' ' || cancelado, ' | ' order by id) from cambio_volantes"));
        for (String v : new String[]{"JOSE, TALLER - 3", "CH-6", "50.000"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
    }

    @Test
    void unCambioDesmarcadoNoSePagaTrasFiltrarPorChasis() throws Exception {
        Window l = listado();
        JComboBox<?> f = Pantalla.campo(l, "cmbFuncionario");
        SwingUtilities.invokeAndWait(() -> f.setSelectedItem("JOSE, TALLER - 3"));
        JTable t = Pantalla.campo(l, "tabla");
        // Each pair is {row, mark}: row 0 is checked, then unchecked, then row 1 is checked, with
        // a click on each row after it is marked. Enter in the search box refilters the table, and
        // only change 11 must still be paid, so the unchecked row must not come back marked.
        for (int[] c : new int[][]{{0, 1}, {0, 0}, {1, 1}}) {
            SwingUtilities.invokeAndWait(() -> t.setValueAt(c[1] == 1, c[0], 10));
            Pantalla.pulsa(l, "tabla", c[0], 1);
        }
        Pantalla.tecla(l, "txtBusqueda", KeyEvent.VK_ENTER);
        Window aviso = Pantalla.clic(l, "jButton2");
        Visor.textoPdf(() -> Pantalla.clic(aviso, "okButton"));
        assertEquals("11", Sql.uno("select string_agg(pcv_codigo::text, ' ') from pagos_elnonix"));
    }

    @Test
    void elCambioPasaAOtroFuncionario() throws Exception {
        Window l = listado();
        JTable t = Pantalla.campo(l, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // F7 on the selected first row (change 10) opens the reassignment dialog.
        Window d = Pantalla.tecla(l, "tabla", KeyEvent.VK_F7);
        JComboBox<?> c = Pantalla.campo(d, "cmbResponsable");
        SwingUtilities.invokeAndWait(() -> c.setSelectedItem("RAMON - 4"));
        Pantalla.clic(d, "btnGuardar");
        assertEquals("[Funcionario cambiado!]", Pantalla.mensajes.toString());
        // Both the worker id and the stored name must change to worker 4's.
        assertEquals("4 RAMON", Sql.uno("select idnombre || ' ' || nombre from cambio_volantes where id = 10"));
    }

    @Test
    void losPagosSeListanEntreFechas() throws Exception {
        // Change 10 gets four payments: two active inside the searched range (80000 and 20000),
        // one inside it but deleted (5000) and one after it (7000).
        Sql.ejecuta("delete from cambio_volantes", "delete from pagos_elnonix",
                "insert into cambio_volantes (id, nombre, chasis) values (10, 'JOSE', 'CH-5')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 80000, '05/05/2024', '10:00:00')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 20000, '06/05/2024', '10:00:00')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago, pcv_borrado) values (10, 5000, '05/05/2024', '11:00:00', 1)",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 7000, '01/06/2024', '10:00:00')");
        FormBusPagos d = Pantalla.abre(() -> new FormBusPagos(null, true));
        Pantalla.escribe(d, "txtDesde", "01/05/2024");
        Pantalla.escribe(d, "txtHasta", "31/05/2024");
        Pantalla.clic(d, "btnBuscar");
        JTable t = Pantalla.campo(d, "tabla");
        // Only the two active payments in range are listed, and the total label reads 80000 +
        // 20000 = 100.000,00; column 4 shows the change's chassis.
        assertEquals("2 CH-5 100.000,00", t.getRowCount() + " " + t.getValueAt(0, 4) + " " + ((JLabel) Pantalla.campo(d, "lbTotal")).getText());
    }

    @Test
    void laCuotaVencidaSeVeRojaYLaElegidaVerde() {
        // Rows: overdue and not chosen, due later and not chosen, overdue and chosen.
        DefaultTableModel m = new DefaultTableModel(new Object[][]{
            {"1", "2", "1", "01/01/2000", "100", "100", false},
            {"2", "2", "2", "01/01/2999", "100", "100", false},
            {"3", "2", "3", "01/01/2000", "100", "100", true}},
                new String[]{"ID", "CREDITO", "CUOTA", "FECHA", "MONTO", "ENTREGA", "SEL"});
        JTable t = new JTable(m);
        RenderColorDeuda r = new RenderColorDeuda();
        // Overdue gives the red tint, not yet due gives white, and a chosen row is green even when
        // overdue, so selection takes precedence over the due date.
        assertEquals(new Color(245, 183, 177), r.getTableCellRendererComponent(t, "1", false, false, 0, 0).getBackground());
        assertEquals(Color.white, r.getTableCellRendererComponent(t, "2", false, false, 1, 0).getBackground());
        assertEquals(new Color(204, 255, 159), r.getTableCellRendererComponent(t, "3", false, false, 2, 0).getBackground());
    }
}
