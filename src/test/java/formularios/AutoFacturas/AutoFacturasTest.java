/*
 * Exercises the purchase self-invoice screens and the interest sales book. Two tests type a
 * vehicle purchase into the Autofacturas form and check the header and detail rows it saves. One
 * test filters the self-invoice listing by chassis, and one prints the interest book and searches
 * the PDF text returned by Visor. Every test reseeds its tables and opens its window through the
 * menu of a Principal for user 1, leaving Pantalla.cierraTodo to run afterwards.
 */
package formularios.AutoFacturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AutoFacturasTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Builds the main window for user code 1 with login admin; the saved invoice is expected to
     * carry ncr_usuario 1 from this code.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        return new Principal(usua);
    }

    @Test
    void laAutofacturaDelVehiculoCompradoSeGraba() throws Exception {
        // Client 7, with cédula 111, and company 2 are the only rows in their tables, so the saved
        // invoice must point to company 2.
        Sql.ejecuta("delete from autofacturas", "delete from autofactura_detalle", "delete from clientes", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa) values (2, 'AUTOMOTORES SA')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc) values (7, '111', 'LUIS', 'MORA', '111-1')");
        Window w = Pantalla.menu(principal(), "Compras", "Autofacturas");
        Pantalla.escribe(w, "txtCedula", "111");
        // Enter in the cédula field loads client 111; the chassis and price fields are confirmed
        // with Enter the same way.
        Pantalla.tecla(w, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "CH-77");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtDescripcion", "TOYOTA HILUX 2015");
        Pantalla.escribe(w, "txtPreciounit", "50.000.000,00");
        Pantalla.tecla(w, "txtPreciounit", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtNrodocumento", "001-001-0000123");
        Pantalla.escribe(w, "txtTimbrado", "12345678");
        // Saving opens a further window, which is closed with its cancel button before the message
        // list is checked.
        Window legal = Pantalla.clic(w, "btnGrabar");
        Pantalla.clic(legal, "cancelButton");
        assertEquals("[FACTURACION GRABADA]", Pantalla.mensajes.toString());
        // With the 10 percent VAT included in the price, ncr_10total is 50.000.000 / 11 =
        // 4545454.5, read as 4545455 after the bigint cast.
        assertEquals("111 001-001-0000123 12345678 2 50000000 4545455 1", Sql.filas("select ncr_cedula, ncr_nrodocumento, ncr_timbrado, ncr_empresa, "
                + "ncr_total::bigint, ncr_10total::bigint, ncr_usuario from autofacturas"));
        // Quantity 1 at 50000000 gives both the line price and the amount in the 10 percent
        // column.
        assertEquals("CH-77 TOYOTA HILUX 2015 1 50000000 50000000", Sql.filas("select ncd_chasis, ncd_detalle, ncd_cantidad::int, ncd_precio::bigint, "
                + "ncd_10precio::bigint from autofactura_detalle"));
    }

    @Test
    void laAutofacturaDeTuristaGrabaElTotalComoExenta() throws Exception {
        Sql.ejecuta("delete from autofacturas", "delete from autofactura_detalle", "delete from clientes", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa) values (2, 'AUTOMOTORES SA')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc) values (7, '111', 'LUIS', 'MORA', '111-1')");
        Window w = Pantalla.menu(principal(), "Compras", "Autofacturas");
        Pantalla.escribe(w, "txtCedula", "111");
        Pantalla.tecla(w, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "CH-77");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtDescripcion", "TOYOTA HILUX 2015");
        Pantalla.escribe(w, "txtPreciounit", "50.000.000,00");
        Pantalla.tecla(w, "txtPreciounit", KeyEvent.VK_ENTER);
        // Ticking chkTurista before saving is the only difference from the first test's input,
        // apart from the document fields left empty.
        Pantalla.clic(w, "chkTurista");
        Pantalla.clic(Pantalla.clic(w, "btnGrabar"), "cancelButton");
        assertEquals("[FACTURACION GRABADA]", Pantalla.mensajes.toString());
        // Total and exempt both hold 50000000 and the 10 percent column is 0, unlike the first
        // test.
        assertEquals("50000000 50000000 0", Sql.filas("select ncr_total::bigint, ncr_exentatotal::bigint, ncr_10total::bigint from autofacturas"));
        assertEquals("CH-77 1", Sql.filas("select ncd_chasis, ncd_cantidad::int from autofactura_detalle"));
    }

    @Test
    void elListadoMuestraLasAutofacturasDelChasisBuscado() throws Exception {
        // Invoice 3 is marked deleted right after insert, and its detail row also carries CH-77,
        // so the listing must leave it out; invoice 2 is for CH-88.
        Sql.ejecuta("delete from autofacturas", "delete from autofactura_detalle", "delete from clientes", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa) values (2, 'AUTOMOTORES SA')",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_ruc) values ('111', 'LUIS', 'MORA', '111-1')",
                "insert into autofacturas (ncr_codigo, ncr_fecha, ncr_cedula, ncr_nrodocumento, ncr_empresa, ncr_total) values "
                        + "(1, '02/01/2025', '111', '001-001-0000123', 2, 50000000), (2, '03/01/2025', '111', '001-001-0000124', 2, 30000000), "
                        + "(3, '04/01/2025', '111', '001-001-0000125', 2, 9)",
                "update autofacturas set ncr_borrado = 1 where ncr_codigo = 3",
                "insert into autofactura_detalle (ncd_codigo, ncd_chasis, ncd_detalle) values (1, 'CH-77', 'HILUX'), (2, 'CH-88', 'COROLLA'), (3, 'CH-77', 'ANULADA')");
        Window w = Pantalla.menu(principal(), "Compras", "Listado de autofacturas");
        JCheckBox chasis = Pantalla.campo(w, "chkChasis");
        com.toedter.calendar.JDateChooser desde = Pantalla.campo(w, "txtDesdeFecha");
        // The checkbox and the date chooser are set on the event thread; the start date 01/01/2025
        // comes before all three invoice dates.
        SwingUtilities.invokeAndWait(() -> {
            chasis.setSelected(true);
            desde.setDate(new Util.utGen().stringData("01/01/2025"));
        });
        // Lower-case ch-7 is expected to find CH-77, so the search matches part of the chassis and
        // ignores case.
        Pantalla.escribe(w, "txtChasis", "ch-7");
        Pantalla.clic(w, "jButtonBuscar");
        JTable tabla = Pantalla.campo(w, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Columns 0, 2, 3, 6, 7, 10 and 11 carry code, chassis, description, client, document,
        // company and the formatted total.
        assertEquals("1 CH-77 HILUX LUIS MORA 001-001-0000123 AUTOMOTORES SA 50.000.000,00", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 2) + " "
                + tabla.getValueAt(0, 3) + " " + tabla.getValueAt(0, 6) + " " + tabla.getValueAt(0, 7) + " " + tabla.getValueAt(0, 10) + " " + tabla.getValueAt(0, 11));
    }

    @Test
    void elLibroDeVentasDeInteresesImprimeLasFacturasActivas() throws Exception {
        // Three invoices share timbrado 1; the third has lvi_estado 1, so an ACTIVO filter should
        // keep only the first two.
        Sql.ejecuta("delete from libro_venta_interes", "delete from timbrado_interes", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'LUIS', 'MORA'), ('222', 'ANA', 'RUIZ')",
                "insert into timbrado_interes (timi_id, timi_timbrado) values (1, '12345678')",
                "insert into libro_venta_interes (lvi_cedula, lvi_numerofact, lvi_fecha, lvi_monto, lvi_timbrado, lvi_estado, lvi_nrorecibo) values "
                        + "('111', '001-002-0000010', '05/02/2025', 110000, 1, 0, 10), ('222', '001-002-0000011', '06/02/2025', 220000, 1, 0, 11), "
                        + "('222', '001-002-0000012', '07/02/2025', 330000, 1, 1, 12)");
        Window w = Pantalla.menu(principal(), "Ventas", "Libro de ventas de intereses");
        JComboBox<?> estado = Pantalla.campo(w, "cmbEstado");
        SwingUtilities.invokeAndWait(() -> estado.setSelectedItem("ACTIVO"));
        Pantalla.clic(w, "btnBuscar");
        // The text Visor.textoPdf returns for the print click is what the checks below search.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        for (String v : new String[]{"05/02/2025", "LUIS MORA", "001-002-0000010", "110.000,00", "06/02/2025", "ANA RUIZ", "001-002-0000011", "220.000,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // Invoice 0000012 is the inactive one and must be absent, and CANTIDAD must read 2 for the
        // two active rows.
        assertFalse(pdf.contains("001-002-0000012"), pdf);
        assertTrue(pdf.matches("(?s).*CANTIDAD:\\s*2\\b.*"), pdf);
    }
}
