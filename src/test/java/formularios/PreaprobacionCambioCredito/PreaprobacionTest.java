/*
 * Drives two Swing dialogs for pending credit changes against a seeded database. It checks what
 * the dialogs list and what they pass to the correction window they open. Each test first rewrites
 * the tables it reads through Sql.ejecuta, then opens the dialog with Pantalla.abre. It acts on
 * components by name and reads their contents back the same way. cierra closes every window after
 * each test, so no dialog carries over into the next one.
 */
package formularios.PreaprobacionCambioCredito;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;
import Util.Sql;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PreaprobacionTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void losCambiosPendientesConLasCuotasQueProponen() throws Exception {
        // Only change 1 has estado 0 and borrado 0, so the list should hold just credit 10 of
        // client '111'. Change 2 has a different estado and change 3 is flagged deleted. Change
        // 1's two detail rows are the instalments expected later in tablaDetalle.
        Sql.ejecuta("delete from creditos_aprobar", "delete from creditos_aprobar_detalle",
                "insert into creditos_aprobar (cra_codigo, cra_credito, cra_cliente, cra_cantidadcuota, cra_estado, cra_borrado) values "
                + "(1, 10, '111', 2, 0, 0), (2, 11, '222', 3, 1, 0), (3, 12, '333', 1, 0, 1)",
                "insert into creditos_aprobar_detalle (crd_aprobacion, crd_nrocuota, crd_fecha, crd_monto, crd_tipo) values "
                + "(1, '1', '01/05/2024', 500, 'C'), (1, '2', '01/06/2024', 800, 'R'), (2, '1', '01/05/2024', 9, 'C')");
        FormListadoParaAprobar l = Pantalla.abre(() -> {
            FormListadoParaAprobar d = new FormListadoParaAprobar(null, true);
            // Login runs before the dialog is returned, with user 1, and the table is checked
            // right after opening, so the list must already be filled by then.
            d.Login(1, true, null);
            return d;
        });
        JTable tabla = Pantalla.campo(l, "tabla");
        JTable cuotas = Pantalla.campo(l, "tablaDetalle");
        assertEquals(1, tabla.getRowCount());
        assertEquals("10 111", tabla.getValueAt(0, 1) + " " + tabla.getValueAt(0, 2));
        // The row is selected on the event thread before the click is sent, because the single
        // MOUSE_CLICKED event at (5,5) is what loads the selected change's instalments into the
        // detail table.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.paso(() -> tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
        assertEquals(2, cuotas.getRowCount());
        // Row index 1 is the second instalment, number '2' of type 'R'.
        assertEquals("2 R", cuotas.getValueAt(1, 0) + " " + cuotas.getValueAt(1, 3));
        // clic returns the window opened by approving. It must carry instalment count 2, change
        // code 1, both instalments, and the old credit and client.
        Window correccion = Pantalla.clic(l, "btnAprobar");
        assertEquals("2 1", ((JTextField) Pantalla.campo(correccion, "txtNumcuota")).getText() + " " + Pantalla.campo(correccion, "codigopreaprobacion"));
        assertEquals(2, ((JTable) Pantalla.campo(correccion, "tabla")).getRowCount());
        assertEquals("10 111", Pantalla.campo(correccion, "numerodecreditoviejo") + " " + Pantalla.campo(correccion, "clientec"));
    }

    @Test
    void listaLasDeudasVivasDelClienteEscrito() throws Exception {
        // Only credit 10 should match: 11 belongs to a client not named Ruiz, 12 is cancelled with
        // a zero balance, and 13 is flagged deleted.
        Sql.ejecuta("delete from ventacre", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ'), ('222', 'LUIS', 'MORA')",
                "insert into ventacre (venc_nro, venc_cliente, venc_saldo, venc_totalc) values (10, '111', 500, 900), (11, '222', 500, 900)",
                "insert into ventacre (venc_nro, venc_cliente, venc_saldo, venc_cancelado) values (12, '111', 0, 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_saldo, venc_borrado) values (13, '111', 500, 1)");
        FormBuscadorDeudasParaCorregirPreaprobacion b = Pantalla.abre(() -> {
            FormBuscadorDeudasParaCorregirPreaprobacion d = new FormBuscadorDeudasParaCorregirPreaprobacion(null, true, 1);
            d.setTipo(1);
            return d;
        });
        // The lowercase text must still find the stored 'RUIZ', so the name search is expected to
        // ignore case.
        Pantalla.escribe(b, "txtCliente", "ruiz");
        Pantalla.clic(b, "btnBuscar");
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("10 ANA RUIZ", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 3));
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // The expected string joins, in order, the type given to setTipo, the selected credit, its
        // client and the user code passed to the constructor.
        Window correccion = Pantalla.clic(b, "btnCorregir");
        assertEquals("1 10 111 1", Pantalla.campo(correccion, "tipomodi") + " " + Pantalla.campo(correccion, "numerodecreditoviejo") + " "
                + Pantalla.campo(correccion, "clientec") + " " + Pantalla.campo(correccion, "usuario"));
    }
}
