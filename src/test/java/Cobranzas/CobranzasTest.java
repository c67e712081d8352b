/*
 * Drives the collection dialogs through Swing with the Pantalla helpers and checks what they show
 * or write, against a database that Sql.ejecuta resets. Before each test, credito() empties
 * ventacre and clientes, recreates client 3333 and users 7 and 8, and inserts credit 90.
 * administracion() then adds more credits, sets user 7 as the session user and opens the
 * overdue-credits screen from the menu. Tests change combos on the event thread, click buttons by
 * field name, and assert on table cells, on the messages collected in Pantalla.mensajes, or on
 * rows read back with Sql.uno. cierra() closes the windows left open so they cannot reach the next
 * test.
 */
package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import formularios.FormDetalleventaNew;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs that the collection screens open on a credit.
 */
class CobranzasTest {

    /**
     * Every test starts from the same client, the same two users and credit 90 with a saldo of
     * 2500000, tipoperacion 10 and responsible user 7.
     */
    @BeforeEach
    void credito() throws Exception {
        // Users 7 and 8 are inserted with explicit numbers, which does not move
        // usuario_us_nro_seq, so setval puts the sequence at the current maximum and later
        // sequence-generated users are numbered above 8.
        Sql.ejecuta("delete from ventacre", "delete from clientes", "delete from usuario where us_nro in (7, 8)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (1, '3333', 'LUIS', 'BENITEZ', '0971 222333')",
                "insert into usuario (us_nro, us_nombre, us_login) values (7, 'MARTA COBRADORA', 'marta'), (8, 'PEDRO GERENTE', 'pedro')",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$",
                "insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_moneda, venc_saldo, venc_responsable, venc_tipoperacion, venc_tipomodi) "
                + "values (90, '3333', '01/02/2023', 1, 2500000, 7, 10, 2)");
    }

    /**
     * Closes every window a test opened, including those left open when an assertion fails.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * The credits administration from its menu item, for the collector MARTA (7): her overdue
     * credit 90 without payments and 91 paid on 10/01/2024; PEDRO's (8) overdue 93; 92 not overdue
     * and in dollars; 94 cancelled.
     */
    static Window administracion() throws Exception {
        // Sets up the cases the listing must tell apart: 91 is overdue with a dated payment, 92
        // has 0 days overdue and currency 2, 93 belongs to user 8, and 94 is flagged
        // venc_cancelado 1 with a saldo of 0.
        Sql.ejecuta("update ventacre set venc_diasatraso = 45, venc_cantidadcuotasatrasada = 2, venc_ultimopago = 'SIN PAGO' where venc_nro = 90",
                "insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_moneda, venc_saldo, venc_responsable, venc_diasatraso, venc_cantidadcuotasatrasada, venc_ultimopago, venc_cancelado) values "
                + "(91, '3333', '01/03/2023', 1, 800000, 7, 10, 1, '10/01/2024', 0), (92, '3333', '01/04/2023', 2, 1500, 7, 0, 0, '', 0), "
                + "(93, '3333', '01/05/2023', 1, 300000, 8, 20, 1, 'SIN PAGO', 0), (94, '3333', '01/06/2023', 1, 0, 7, 0, 0, '05/05/2024', 1)");
        // The session user must be set on Conexion before Principal is built, because the screen
        // lists only this collector's credits, so 93 (user 8) stays out.
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(7);
        usua.setLogin("marta");
        Conexion.setUsua(usua);
        // Opens the menu path "Cobranzas" > "Créditos atrasados" on the main window and returns
        // the window it shows.
        return Pantalla.menu(new Principal(usua), "Cobranzas", "Créditos atrasados");
    }

    /**
     * Reduces the "tabla" grid to one "number currency lastPayment" string per row, from columns
     * 0, 5 and 8, so an assertion can compare the whole list at once, for example "[91 GUARANIES
     * 10/01/2024, ...]".
     */
    static String filas(Window pantalla) throws Exception {
        JTable t = Pantalla.campo(pantalla, "tabla");
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            filas.add(t.getValueAt(i, 0) + " " + t.getValueAt(i, 5) + " " + t.getValueAt(i, 8));
        }
        return filas.toString();
    }

    /**
     * Only 91 and 90 are expected, in that order. 92 is not overdue, 93 has another collector and
     * 94 is cancelled.
     */
    @Test
    void laAdministracionListaLosCreditosAtrasadosDelCobradorYFiltraLosSinPago() throws Exception {
        Window c = administracion();
        assertEquals("[91 GUARANIES 10/01/2024, 90 GUARANIES SIN PAGO]", filas(c));
        JComboBox<?> pagos = Pantalla.campo(c, "comboPagoss");
        // The combo is changed inside invokeAndWait, so the selection is complete before
        // btnGuardar reruns the search.
        SwingUtilities.invokeAndWait(() -> pagos.setSelectedItem("SIN PAGOS"));
        Pantalla.clic(c, "btnGuardar");
        assertEquals("[90 GUARANIES SIN PAGO]", filas(c));
        // Columns 3 and 4 of the remaining row show credit 90's tipoperacion 10 as REFINANCIADO
        // and its saldo 2500000 formatted as 2.500.000,00.
        assertEquals("REFINANCIADO 2.500.000,00", ((JTable) Pantalla.campo(c, "tabla")).getValueAt(0, 3) + " "
                + ((JTable) Pantalla.campo(c, "tabla")).getValueAt(0, 4));
    }

    /**
     * btnListado opens the general credits listing. Filtered by DOLARES, it returns only 92, the
     * one credit in currency 2.
     */
    @Test
    void elListadoDeCreditosDeLaAdministracionListaLosNoCanceladosYElDeCanceladosLosOtros() throws Exception {
        Window creditos = Pantalla.clic(administracion(), "btnListado");
        JComboBox<?> moneda = Pantalla.campo(creditos, "comboMoneda");
        SwingUtilities.invokeAndWait(() -> moneda.setSelectedItem("DOLARES"));
        Pantalla.clic(creditos, "btnGuardar");
        // The trailing space comes from 92's empty venc_ultimopago.
        assertEquals("[92 DOLARES ]", filas(creditos));
        // jButton3 opens the cancelled listing. Only 94 has venc_cancelado 1, so it is the single
        // row.
        Window cancelados = Pantalla.clic(creditos, "jButton3");
        Pantalla.clic(cancelados, "btnGuardar");
        JTable t = Pantalla.campo(cancelados, "tabla");
        assertEquals("1 94", t.getRowCount() + " " + t.getValueAt(0, 0));
    }

    /**
     * The states are written after the listing has opened, to show that each search reads
     * venc_cobrar at the moment btnGuardar is clicked.
     */
    @Test
    void elListadoDeCreditosNombraElEstadoElegidoComoSuCombo() throws Exception {
        Window creditos = Pantalla.clic(administracion(), "btnListado");
        Sql.ejecuta("update ventacre set venc_cobrar = 3 where venc_nro = 90", "update ventacre set venc_cobrar = 4 where venc_nro = 92");
        JComboBox<?> estado = Pantalla.campo(creditos, "comboEstado");
        JTable t = Pantalla.campo(creditos, "tabla");
        // The combo item ends in " - 3". Choosing it matches credit 90, whose venc_cobrar is 3,
        // and column 10 shows only the text part "DOC. C/ ABOGADO".
        SwingUtilities.invokeAndWait(() -> estado.setSelectedItem("DOC. C/ ABOGADO - CON QUIEN - 3"));
        Pantalla.clic(creditos, "btnGuardar");
        assertEquals("1 90 DOC. C/ ABOGADO", t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(0, 10));
        SwingUtilities.invokeAndWait(() -> estado.setSelectedItem("SECUESTRADO - 4"));
        Pantalla.clic(creditos, "btnGuardar");
        assertEquals("1 92 SECUESTRADO", t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(0, 10));
    }

    /**
     * Of the three promises, only promise 1 both belongs to user 7 and has pp_borrado 0. Promise 2
     * is user 8's and promise 3 is deleted, so the report must count 1.
     */
    @Test
    void lasPromesasDePagoDelCobradorSeImprimen() throws Exception {
        Sql.ejecuta("delete from promesa_pago",
                "insert into promesa_pago (pp_id, pp_clicedula, pp_observacion, pp_usuario, pp_fecfijada, pp_borrado) values "
                + "(1, '3333', 'PAGA EL LUNES', 7, '12/08/2024', 0), (2, '3333', 'PAGA LA MITAD', 8, '13/08/2024', 0), (3, '3333', 'ANULADA', 7, '14/08/2024', 1)");
        Window promesas = Pantalla.clic(administracion(), "jButton8");
        // Visor.textoPdf runs the click and returns the text of the PDF it produces, which the
        // checks below search.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(promesas, "btnImprimir"));
        for (String v : new String[]{"12/08/2024", "3333 - LUIS BENITEZ", "7 - MARTA COBRADORA", "PAGA EL LUNES", "CANTIDAD: 1"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        assertFalse(pdf.contains("PAGA LA MITAD") || pdf.contains("ANULADA"), pdf);
    }

    /**
     * Ticking chkCliente and searching cedula 9999, which has no client, still yields the
     * collector's own promise 1 and does not bring in user 8's promise 2.
     */
    @Test
    void conUnaCedulaNoEncontradaSoloSeListanLasPromesasDelCobrador() throws Exception {
        Sql.ejecuta("delete from promesa_pago",
                "insert into promesa_pago (pp_id, pp_clicedula, pp_observacion, pp_usuario, pp_fecfijada, pp_borrado) values "
                + "(1, '3333', 'PAGA EL LUNES', 7, '12/08/2024', 0), (2, '3333', 'PAGA LA MITAD', 8, '13/08/2024', 0)");
        Window promesas = Pantalla.clic(administracion(), "jButton8");
        Pantalla.clic(promesas, "chkCliente");
        Pantalla.escribe(promesas, "txtCodCliente", "9999");
        Pantalla.tecla(promesas, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.clic(promesas, "btnBuscar");
        JTable t = Pantalla.campo(promesas, "tabla");
        assertEquals("1 1", t.getRowCount() + " " + t.getValueAt(0, 0));
    }

    /**
     * Call 1 already exists, so the call saved here must get l_nro 2, and the history table shows
     * call 1's observation.
     */
    @Test
    void laLlamadaSeGuardaYAgendaElCredito() throws Exception {
        Sql.ejecuta("delete from llamadas",
                "insert into llamadas (l_nro, l_fecha, l_cliente, l_credito, l_observacion, l_usuario) values (1, '02/01/2024', '3333', 90, 'NO ATIENDE', 7)");
        // Pantalla.abre builds the dialog through the supplier and returns it once shown.
        // txtCredito is a static field and is filled before saberVendedor("90") reads the credit.
        FormLlamadasNew d = Pantalla.abre(() -> {
            FormLlamadasNew f = new FormLlamadasNew(null, true);
            f.Login(7, true, null);
            f.pasarCedula("3333");
            FormLlamadasNew.txtCredito.setText("90");
            f.saberVendedor("90");
            return f;
        });
        assertEquals("NO ATIENDE", ((JTable) Pantalla.campo(d, "tabla")).getValueAt(0, 3));
        Pantalla.escribe(d, "txtObservacion", "PROMETE PAGAR EL VIERNES");
        Pantalla.escribe(d, "txtFecfijada", "15/03/2024");
        Pantalla.clic(d, "btnGuardar");
        assertEquals("[Llamada guardada!]", Pantalla.mensajes.toString());
        // The stored row joins the client, credit and user given to the dialog with the typed
        // observation and date.
        assertEquals("2 3333 90 7 PROMETE PAGAR EL VIERNES 15/03/2024",
                Sql.uno("select l_nro || ' ' || l_cliente || ' ' || l_credito || ' ' || l_usuario || ' ' || l_observacion || ' ' || l_fecfijada from llamadas where l_nro = 2"));
        // Saving the call also copies its fixed date into credit 90's venc_ultimaagenda.
        assertEquals("15/03/2024", Sql.uno("select venc_ultimaagenda from ventacre where venc_nro = 90"));
    }

    /**
     * Without Login and with no observation typed, btnGuardar stops at the warning and the emptied
     * llamadas table stays at 0 rows.
     */
    @Test
    void sinObservacionNoSeGuardaLaLlamada() throws Exception {
        Sql.ejecuta("delete from llamadas");
        FormLlamadasNew d = Pantalla.abre(() -> {
            FormLlamadasNew f = new FormLlamadasNew(null, true);
            f.pasarCedula("3333");
            FormLlamadasNew.txtCredito.setText("90");
            return f;
        });
        Pantalla.clic(d, "btnGuardar");
        assertEquals("[Ingrese la observacion de la llamada!]", Pantalla.mensajes.toString());
        assertEquals("0", Sql.uno("select count(*) from llamadas"));
    }

    @Test
    void elEstadoYElResponsableCambianEnElCredito() throws Exception {
        // Only states 1 and 4 exist, so combo index 1 is taken to be state 4, which is then
        // expected in venc_cobrar.
        Sql.ejecuta("delete from estadocobranza", "insert into estadocobranza (id, descripcion) values (1, 'AL DIA'), (4, 'CON ABOGADO')");
        CambioEstado e = Pantalla.abre(() -> {
            CambioEstado f = new CambioEstado(null, true);
            f.pasarDatos("90", "3333 - LUIS BENITEZ", "AL DIA");
            return f;
        });
        JComboBox<?> estados = Pantalla.campo(e, "cmbEstado");
        SwingUtilities.invokeAndWait(() -> estados.setSelectedIndex(1));
        Pantalla.clic(e, "btnGuardar");
        assertEquals("4", Sql.uno("select venc_cobrar from ventacre where venc_nro = 90"));
        FormCambioDeResponsable r = Pantalla.abre(() -> {
            FormCambioDeResponsable f = new FormCambioDeResponsable(null, true);
            f.txtCodigo.setText("90");
            return f;
        });
        JComboBox<?> responsables = Pantalla.campo(r, "cmbResponsable");
        // Selects the responsible whose item starts with "8 - ". If none matches, the selection is
        // left unchanged and the check below fails.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < responsables.getItemCount(); i++) {
                if (responsables.getItemAt(i).toString().startsWith("8 - ")) {
                    responsables.setSelectedIndex(i);
                }
            }
        });
        Pantalla.clic(r, "btnGuardar");
        assertEquals("8", Sql.uno("select venc_responsable from ventacre where venc_nro = 90"));
    }

    /**
     * Login(8, ...) makes PEDRO GERENTE the recorded user. The emptied table gives id 1, and the
     * typed "Dr. Caceres" is expected back upper-cased.
     */
    @Test
    void losDocumentosAlAbogadoQuedanRegistradosConElCliente() throws Exception {
        Sql.ejecuta("delete from documento_abogado");
        FormMandarADocAbogado d = Pantalla.abre(() -> {
            FormMandarADocAbogado f = new FormMandarADocAbogado(null, true);
            f.Login(8, true, null);
            f.txtCodigo.setText("90");
            return f;
        });
        Pantalla.escribe(d, "txtEntregadoa", "Dr. Caceres");
        Pantalla.escribe(d, "txtFecha", "04/04/2024");
        Pantalla.clic(d, "btnGuardar");
        assertEquals("1 90 3333 LUIS BENITEZ 04/04/2024 DR. CACERES PEDRO GERENTE 0",
                Sql.uno("select id || ' ' || nrocredito || ' ' || cedula || ' ' || cliente || ' ' || fecha || ' ' || entregadoa || ' ' || usuario || ' ' || borrado from documento_abogado"));
    }

    @Test
    void losListadosMuestranLaDeudaRefinanciadaYLosPagosDeLaVenta() throws Exception {
        // Credit 91 has tipoperacion 0, so only 90 (tipoperacion 10) belongs in the
        // refinanced-debt list. Payment 2 is marked pven_borrado 1, so sale 55 keeps two payments
        // totalling 300000 + 200000 = 500.000,00.
        Sql.ejecuta("insert into ventacre (venc_nro, venc_cliente, venc_moneda, venc_saldo, venc_tipoperacion) values (91, '3333', 1, 900, 0)",
                "delete from pagoventa",
                "insert into pagoventa (pven_nro, pven_numventa, pven_fecha, pven_nrorecibo, pven_formadepago, pven_montorgs) values (1, 55, '01/03/2024', 10, 'EFECTIVO', 300000)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_fecha, pven_nrorecibo, pven_formadepago, pven_montorgs, pven_borrado) values (2, 55, '02/03/2024', 11, 'CHEQUE', 999, 1)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_fecha, pven_nrorecibo, pven_formadepago, pven_montorgs) values (3, 55, '03/03/2024', 12, 'TARJETA', 200000)");
        FormListadoDeudaRefinanciacion r = Pantalla.abre(() -> new FormListadoDeudaRefinanciacion(null, true));
        JTable t = Pantalla.campo(r, "tabla");
        assertEquals("1 90 2.500.000,00", t.getRowCount() + " " + t.getValueAt(0, 0) + " " + ((JLabel) Pantalla.campo(r, "lbGuaranies")).getText());
        // Closes the first dialog before the next one opens, so that Pantalla.campo reads from the
        // payments dialog.
        r.dispose();
        FormListadoPagoCliente p = Pantalla.abre(() -> {
            FormListadoPagoCliente f = new FormListadoPagoCliente(null, true);
            f.listadoPagorecibo_cobro("55");
            return f;
        });
        JTable pagos = Pantalla.campo(p, "tabla");
        assertEquals("2 TARJETA 500.000,00", pagos.getRowCount() + " " + pagos.getValueAt(1, 4) + " " + ((JLabel) Pantalla.campo(p, "lbTotal")).getText());
    }

    /**
     * jButton10 opens the city search. Typing "encar" and releasing R runs the filter, and Enter
     * on the first row places "5 - ENCARNACION" in the detail form's static cmbCiudad.
     */
    @Test
    void laCiudadElegidaPasaAlDetalleDeVentaQueLaBusca() throws Exception {
        Sql.ejecuta("delete from ciudades", "insert into ciudades (ciu_nro, ciu_nombre) values (1, 'ASUNCION'), (5, 'ENCARNACION'), (6, 'LUQUE')");
        FormDetalleventaNew detalle = Pantalla.abre(() -> new FormDetalleventaNew(null, true));
        Window d = Pantalla.clic(detalle, "jButton10");
        Pantalla.escribe(d, "txtBuscar", "encar");
        Pantalla.tecla(d, "txtBuscar", KeyEvent.VK_R);
        JTable t = Pantalla.campo(d, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.tecla(d, "tabla", KeyEvent.VK_ENTER);
        assertEquals("5 - ENCARNACION", FormDetalleventaNew.cmbCiudad.getSelectedItem());
    }
}
