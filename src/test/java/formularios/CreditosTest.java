/*
 * Tests the credit screens end to end, starting from the rows creditos() writes: client 1234567
 * JUAN PEREZ with credits 40 and 41 and two instalments of credit 40, the first one paid. Each
 * test opens a dialog either directly through Pantalla.abre or from the Créditos menu of the main
 * window built by principal(), and drives it with Pantalla's typing, key, click and selection
 * helpers, making table selections on the Swing event thread. Results are checked in table cells,
 * field texts, the messages collected in Pantalla.mensajes, database rows read through Sql, or the
 * text Visor.textoPdf extracts from a printed document. cierra runs after each test to close what
 * the test opened.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Controler.DAOPanControl;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;
import Util.utGen;

import View.Principal;

import formularios.PreVentas.FormImpDocumentoCambioTitular;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The screens that act on a client's credits and show their instalments.
 */
class CreditosTest {

    /**
     * Runs before each test and empties clientes, ventacre, vencuota, ventacab and usuario before
     * reseeding, so a test can add its own rows (credit 45, instalment 3, users 5 and 6) without
     * key clashes. Credit 40 has a total of 3.000.000 with 1.000.000 handed in; credit 41 has
     * 500.000 and no instalments yet. Dates are written as dd/MM/yyyy text.
     */
    @BeforeEach
    void creditos() throws Exception {
        Sql.ejecuta("delete from clientes", "delete from ventacre", "delete from vencuota", "delete from ventacab", "delete from usuario",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_entretot, venc_moneda) "
                        + "values (40, 400, '1234567', '01/02/2024', 3000000, 1000000, 1)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_entretot, venc_moneda) "
                        + "values (41, 401, '1234567', '05/03/2024', 500000, 0, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_pagado, vcta_cliente) "
                        + "values (1, 40, 1, 1000000, 1000000, '01/03/2024', 1, '1234567'), (2, 40, 2, 1000000, 0, '01/04/2024', 0, '1234567')");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Types the cédula and presses Enter; the tests that call this expect the Enter key to load
     * the client's rows, so setting the text alone does not trigger the lookup.
     */
    static void cliente(Window w, String cedula) throws Exception {
        Pantalla.escribe(w, "txtCodCliente", cedula);
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
    }

    /**
     * invokeAndWait returns only after the selection is made on the event thread, so a click that
     * follows reads the new row. The index is a view row of the table named "tabla".
     */
    static void fila(Window w, int fila) throws Exception {
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(fila, fila));
    }

    @Test
    void bloqueaConSuMotivoYDesbloqueaElCreditoElegido() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormBloquear b = new FormBloquear(null, true);
            // User 7 given here is the value expected later in venc_usuariobloqueo.
            b.Login(7, true, null);
            return b;
        });
        cliente(w, "1234567");
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        // The first attempt on row 1 (credit 41) comes without a reason: the screen must answer
        // with the message and leave venc_cobrar at 0, so nothing is written.
        fila(w, 1);
        Pantalla.clic(w, "btnBloquear");
        assertEquals("[Favor ingresar el motivo del bloqueo]", Pantalla.mensajes.toString());
        assertEquals("0", Sql.fila("select venc_cobrar from ventacre where venc_nro = 41"));
        Pantalla.escribe(w, "txtMotivo", "no atiende el telefono");
        JTable t = Pantalla.campo(w, "tabla");
        JComboBox<?> motivo = Pantalla.campo(w, "cmbMotivo");
        // Index 1 of the reason combo is chosen; the stored venc_moti is then expected to be 1.
        SwingUtilities.invokeAndWait(() -> motivo.setSelectedIndex(1));
        // The row is selected again before the second click so the action targets credit 41
        // whatever the first attempt left selected.
        fila(w, 1);
        Pantalla.clic(w, "btnBloquear");
        // The sub-select reads credit 40 in the same row, so one query proves that only the
        // selected credit was blocked: 41 has cobrar 1, reason 1, the typed text in upper case and
        // user 7, while 40 stays at 0.
        assertEquals("1 | 1 | NO ATIENDE EL TELEFONO | 7 | 0",
                Sql.fila("select venc_cobrar, venc_moti, venc_anulacion, venc_usuariobloqueo, (select venc_cobrar from ventacre where venc_nro = 40) from ventacre where venc_nro = 41"));
        // Column 5 of the same table object shows the new state without the client being searched
        // again.
        assertEquals("BLOQUEADO", t.getValueAt(1, 5));
        fila(w, 1);
        Pantalla.clic(w, "btnDesbloquear");
        assertEquals("0", Sql.fila("select venc_cobrar from ventacre where venc_nro = 41"));
    }

    @Test
    void listaLasDeudasDelClienteYSoloQuienPuedeRefinanciarLasElige() throws Exception {
        // User 5 may not refinance and user 6 may. Because both numbers are inserted by hand,
        // setval moves usuario_us_nro_seq to the highest us_nro, so a later insert that draws from
        // the sequence does not reuse 5 or 6.
        Sql.ejecuta("insert into usuario (us_nro, us_login, us_refinanciar_deuda) values (5, 'caja', 0), (6, 'gerente', 1)",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$");
        Window w = Pantalla.abre(() -> {
            FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(null, true, 5);
            // This must be called before the dialog is shown; with user 5 the button is expected
            // disabled, with user 6 enabled.
            d.seleccionarEstadoBotonSeleccionar();
            d.setTipo(2);
            // modoref is static, so the value 10 remains on the class for later tests in the same
            // JVM unless another test sets it again.
            FormBuscadorDeudasParaCorregir.modoref = 10;
            return d;
        });
        assertFalse(((JButton) Pantalla.campo(w, "btnSeleccionar")).isEnabled());
        cliente(w, "1234567");
        JTable t = Pantalla.campo(w, "tabla");
        // Rows come in credit order, 40 then 41, and column 6 holds the amount formatted with dots
        // for thousands and a comma before the decimals.
        assertEquals("40 2.000.000,00 41 500.000,00", t.getValueAt(0, 0) + " " + t.getValueAt(0, 6) + " " + t.getValueAt(1, 0) + " " + t.getValueAt(1, 6));
        // modipasar and usua are static and read from the class; they are expected to equal the 2
        // passed to setTipo and the user 5 given to the constructor.
        assertEquals(2, FormBuscadorDeudasParaCorregir.modipasar);
        assertEquals(5, FormBuscadorDeudasParaCorregir.usua);
        // the correction screen, once it has written the new credit, lists the debts again
        Sql.ejecuta("update ventacre set venc_borrado = 1 where venc_nro = 40");
        // buscar is static and is run on the event thread; with credit 40 marked venc_borrado = 1,
        // only credit 41 may remain listed.
        SwingUtilities.invokeAndWait(FormBuscadorDeudasParaCorregir::buscar);
        assertEquals(1, t.getRowCount());
        // The first dialog is released before the second opens with user 6, who has
        // us_refinanciar_deuda = 1.
        w.dispose();
        Window g = Pantalla.abre(() -> {
            FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(null, true, 6);
            d.seleccionarEstadoBotonSeleccionar();
            return d;
        });
        assertTrue(((JButton) Pantalla.campo(g, "btnSeleccionar")).isEnabled());
    }

    @Test
    void elTotalCorregidoConDecimalesQuedaComoSeEscribio() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormVentaCreditoParaCorregir c = new FormVentaCreditoParaCorregir(null, true);
            // Preloads the form with credit 40 of client 1234567 before it is shown.
            c.ventaCre(2000000, 0, "1234567", 40, 10);
            return c;
        });
        // After Enter the field must keep "2.500.000,00" exactly, so the decimals typed are
        // neither dropped nor reformatted.
        Pantalla.escribe(w, "txtTotalventa", "2.500.000,00");
        Pantalla.tecla(w, "txtTotalventa", KeyEvent.VK_ENTER);
        assertEquals("2.500.000,00", ((JTextField) Pantalla.campo(w, "txtTotalventa")).getText());
    }

    @Test
    void elHistorialBuscaAlClienteYMuestraSusCuotas() throws Exception {
        Window w = Pantalla.abre(() -> {
            FromListCuotaModiRef m = new FromListCuotaModiRef(null, true);
            // usuario is a static field, set inside the factory before the dialog is shown.
            FromListCuotaModiRef.usuario = 3;
            return m;
        });
        cliente(w, "1234567");
        // The name field is looked up through the class, not through the window w.
        assertEquals("JUAN PEREZ", ((JTextField) Pantalla.campo(FromListCuotaModiRef.class, "jTextField1")).getText());
        JTable t = Pantalla.campo(w, "tabla");
        // Row 1 is credit 40's header, rows 2 and 3 its two instalments with their state in column
        // 5 (instalment 1 paid, 2 pending, as in the fixture), and row 4 its total in column 6.
        assertEquals("CREDITO:40", t.getValueAt(1, 0));
        assertEquals("PAGADO PENDIENTE", t.getValueAt(2, 5) + " " + t.getValueAt(3, 5));
        assertEquals("TOTAL: 1.000.000,00", t.getValueAt(4, 6));
    }

    @Test
    void elHistorialListaCadaCuotaUnaVezYSigueTrasUnCreditoDeOtraOperacion() throws Exception {
        // Sale 400 gets two detail lines, CH-1 and CH-2, credit 40 gets operation type 3, and
        // credit 41 gets one instalment of 500.000. The screen must show credit 40 once with its
        // first chassis, then still list credit 41; nine rows in all pins that neither the two
        // detail lines nor the other operation type repeat or drop rows.
        Sql.ejecuta("delete from ventadet", "insert into ventacab (ven_nro) values (400)",
                "insert into ventadet (det_nro, det_codprod) values (400, 'CH-1'), (400, 'CH-2')",
                "update ventacre set venc_tipoperacion = 3 where venc_nro = 40",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_cliente) values (3, 41, 1, 500000, '1234567')");
        Window w = Pantalla.abre(() -> new FromListCuotaModiRef(null, true));
        cliente(w, "1234567");
        JTable t = Pantalla.campo(w, "tabla");
        // Row 1 column 3 carries the chassis, row 4 credit 40's total, row 6 credit 41's header
        // and row 8 its total of 500.000.
        assertEquals("CHASIS: CH-1 | TOTAL: 1.000.000,00 | CREDITO:41 | TOTAL: 500.000,00",
                t.getValueAt(1, 3) + " | " + t.getValueAt(4, 6) + " | " + t.getValueAt(6, 0) + " | " + t.getValueAt(8, 6));
        assertEquals(9, t.getRowCount());
    }

    @Test
    void lasLlamadasDelClienteMasRecientesPrimero() throws Exception {
        // Two calls belong to client 1234567 and one to '999', which must not be listed; the call
        // of 08/03/2024 must come before that of 01/03/2024.
        Sql.ejecuta("delete from llamadas", "insert into llamadas (l_nro, l_cliente, l_fecha, l_observacion, l_credito) values "
                + "(1, '1234567', '01/03/2024', 'PROMETE PAGAR EL LUNES', 40), (2, '1234567', '08/03/2024', 'NO ATIENDE', 40), (3, '999', '08/03/2024', 'OTRO', 1)");
        Window w = Pantalla.abre(() -> {
            FormVerLlamadas d = new FormVerLlamadas(null, true);
            // mostrarLlamadas loads the client's calls before Login runs, both before the dialog
            // is shown.
            d.mostrarLlamadas("1234567", "JUAN PEREZ : 1234567");
            d.Login(1, true, null);
            return d;
        });
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(2, t.getRowCount());
        assertEquals("NO ATIENDE PROMETE PAGAR EL LUNES", t.getValueAt(0, 3) + " " + t.getValueAt(1, 3));
    }

    @Test
    void historialDeLasCuentasRefinanciadasConSuMotivo() throws Exception {
        // Both credits are marked deleted: 40 with venc_referencia '2', a reason and a detail
        // text, 41 with '1'.
        Sql.ejecuta("update ventacre set venc_borrado = 1, venc_referencia = '2', venc_anulacion = 'NO PUEDE PAGAR', "
                + "venc_detallereferencia = ' - CUENTA REFINANCIADA A NRO VENTA : 500 ' where venc_nro = 40",
                "update ventacre set venc_borrado = 1, venc_referencia = '1' where venc_nro = 41");
        Window w = Pantalla.abre(() -> {
            FormListadoCuentasModificadasRefinanciadas d = new FormListadoCuentasModificadasRefinanciadas(null, true);
            d.Login(1, true, null);
            return d;
        });
        JComboBox<?> tipo = Pantalla.campo(w, "cmbTipo");
        // Index 2 is the choice under which only credit 40, the one with referencia '2', is
        // expected.
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(2));
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        // The stored detail starts and ends with a space; the expected text has one space between
        // reason and detail and none at the end, so column 6 is expected trimmed: " - CUENTA ...
        // 500 " becomes "- CUENTA ... 500".
        assertEquals("40 REFINANCIADA NO PUEDE PAGAR - CUENTA REFINANCIADA A NRO VENTA : 500",
                t.getValueAt(0, 0) + " " + t.getValueAt(0, 3) + " " + t.getValueAt(0, 5) + " " + t.getValueAt(0, 6));
    }

    /**
     * Fails on the first value not found as a substring, putting the whole text in the message so
     * the failure shows what was printed; with no values it passes.
     */
    static void contiene(String texto, String... valores) {
        for (String v : valores) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    /** Ticks the row's box as a click on it does. */
    static void marca(JTable t, int fila) throws Exception {
        // Column 7 holds the tick box: editCellAt starts its editor and doClick toggles it, both
        // on the event thread. If editing can't start, getEditorComponent returns null and the
        // call on it fails.
        SwingUtilities.invokeAndWait(() -> {
            t.editCellAt(fila, 7);
            ((javax.swing.AbstractButton) t.getEditorComponent()).doClick();
        });
    }

    @Test
    void lasDeudasElegidasSeJuntanEnUnCreditoNuevoDesdeElMenu() throws Exception {
        // Sales 400 and 401 are in currency 1, shown as GUARANI, and credit 41 gets an instalment
        // of 500.000 due 05/04/2024.
        Sql.ejecuta("insert into ventacab (ven_nro, ven_moneda) values (400, 1), (401, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_fechavenci, vcta_cliente) "
                        + "values (3, 41, 1, 500000, '05/04/2024', '1234567')");
        Window w = Pantalla.menu(principal(), "Créditos", "Juntar deudas");
        // The window btnVercli opens is the client search, where ClientesTest.elige picks client
        // 1234567.
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        JTable t = Pantalla.campo(w, "tabla");
        // Column 3 holds the credit, column 4 the currency and column 6 the amount.
        assertEquals("40 GUARANI 1.000.000,00 | 41 GUARANI 500.000,00", t.getValueAt(0, 3) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 6)
                + " | " + t.getValueAt(1, 3) + " " + t.getValueAt(1, 4) + " " + t.getValueAt(1, 6));
        marca(t, 0);
        marca(t, 1);
        // Ticking both rows adds 1.000.000 + 500.000 = 1.500.000 into txtTotal.
        assertEquals("1.500.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
        // The click on btnCancelar2 returns the dialog where the instalment count and first due
        // date are entered.
        Window c = Pantalla.clic(w, "btnCancelar2");
        Pantalla.escribe(c, "txtNumcuota", "3");
        Pantalla.escribe(c, "txtFecha", "10/05/2024");
        Pantalla.clic(c, "btnConfirmar");
        // Both the confirmation question and the result are recorded, in that order; the new
        // credit is expected to be number 42.
        assertEquals("[Desea confirmar el credito?, Credito nro. 42 generado]", Pantalla.mensajes.toString());
        assertEquals("1234567 | 3 | 1500000", Sql.fila("select venc_cliente, venc_cantcuota, venc_totalc from ventacre where venc_nro = 42"));
        // Three monthly instalments from 10/05/2024 fall on 10/05, 10/06 and 10/07/2024 and add up
        // to 1.500.000.
        assertEquals("3 | 1500000 | 10/07/2024", Sql.fila(
                "select count(*), sum(vcta_totcuota), max(vcta_fechavenci) from vencuota where vcta_nrocredito = 42 and vcta_tipocuota = 'C'"));
        // Both old credits must be deleted with the same reason text.
        assertEquals("SE UNIFICO LA DEUDA | 2", Sql.fila(
                "select max(venc_anulacion), count(*) from ventacre where venc_nro in (40, 41) and venc_borrado = 1"));
        // The table is relisted after the credit is written, so row 0 now holds credit 42.
        assertEquals("42", t.getValueAt(0, 3));
    }

    @Test
    void alJuntarDeudasElClicDerechoMuestraElMotivoDelCreditoBloqueadoDeLaFila() throws Exception {
        // Credit 40 is blocked with a reason and credit 41 is moved to sale 400 too, so both rows
        // share the sale and the reason shown must be that of the row's own credit.
        Sql.ejecuta("update ventacre set venc_cobrar = 1, venc_anulacion = 'NO ATIENDE' where venc_nro = 40",
                "update ventacre set venc_numventa = 400 where venc_nro = 41");
        Window w = Pantalla.menu(principal(), "Créditos", "Juntar deudas");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        JTable t = Pantalla.campo(w, "tabla");
        // Row order is not assumed; credit 40 is found by column 3.
        int fila = "40".equals(t.getValueAt(0, 3)) ? 0 : 1;
        java.awt.Rectangle r = t.getCellRect(fila, 0, true);
        // A right-button press is built by hand two pixels inside the row's first cell with the
        // popup flag set; Pantalla.paso returns the window the event opens.
        Window m = Pantalla.paso(() -> t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3)));
        assertEquals("NO ATIENDE", ((javax.swing.JTextArea) Pantalla.campo(m, "txtMotivo")).getText());
    }

    @Test
    void elDesistimientoImprimeClienteVehiculoYCredito() throws Exception {
        // CH-9 is linked to a vehicle and a product whose detail, TOYOTA HILUX, is expected in the
        // printed text.
        Sql.ejecuta("delete from vehiculo", "delete from productos", "insert into vehiculo (ve_codigo, ve_detprod) values (1, 'CH-9')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX')");
        Window w = Pantalla.abre(() -> {
            FormImpDesistirCuenta d = new FormImpDesistirCuenta(new JDialog(), true);
            // pasarDatos is static and is called after the constructor, before the dialog is
            // shown.
            FormImpDesistirCuenta.pasarDatos("1234567", "CH-9", 40);
            return d;
        });
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "DESISTIMIENTO", "JUAN PEREZ", "1234567", "TOYOTA HILUX", "40");
    }

    @Test
    void elDocumentoDeLaCuentaRefinanciadaImprimeSusCuotas() throws Exception {
        List<String[]> cuotas = new ArrayList<>();
        // Each instalment is given as number, due date, amount and type.
        cuotas.add(new String[]{"1", "10/05/2024", "500.000,00", "CUOTA"});
        cuotas.add(new String[]{"2", "10/06/2024", "700.000,00", "REFUERZO"});
        Window w = Pantalla.abre(() -> {
            ImprimirDocumento d = new ImprimirDocumento(new JDialog(), true);
            d.pasar(cuotas, new String[]{"CUENTA REFINANCIADA", "JUAN PEREZ", "ATRASO POR ENFERMEDAD", "refinanciar"});
            return d;
        });
        // "refinanciar" is passed in lower case and expected as REFINANCIAR in the document.
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "CUENTA REFINANCIADA", "JUAN PEREZ", "ATRASO POR ENFERMEDAD",
                "REFINANCIAR", "10/06/2024", "700.000,00", "REFUERZO");
    }

    @Test
    void elPagareDeLaDiferenciaLlevaElDeudorDeLaVentaYElMonto() throws Exception {
        // The sale's client gets a co-debtor, whose name the pagaré must carry besides the
        // debtor's.
        Sql.ejecuta("insert into ventacab (ven_nro, ven_cliente) values (400, '1234567')",
                "update clientes set cli_codeudor = 'PEDRO PEREZ', cli_cedcodeudor = 555 where cli_cedula = '1234567'");
        Window w = Pantalla.abre(() -> {
            FormPagareResta d = new FormPagareResta(null, true, 400);
            d.txtMonto.setText("150.000,00");
            d.moneda = 0;
            return d;
        });
        // The amount 150.000,00 must also appear in words as CIENTO CINCUENTA MIL.
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "PAGARE", "JUAN PEREZ", "PEDRO PEREZ", "150.000,00", "CIENTO CINCUENTA MIL");
    }

    @Test
    void elMotivoDeLaCuentaBloqueada() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormMotivoCancelarPago d = new FormMotivoCancelarPago(null, true);
            // The reason is given with spaces on both sides and must be shown without them.
            d.Mostrar("  NO ATIENDE EL TELEFONO ");
            return d;
        });
        assertEquals("NO ATIENDE EL TELEFONO", ((javax.swing.JTextArea) Pantalla.campo(w, "txtMotivo")).getText());
    }

    /** Selects the row of the table whose column holds the value. */
    static void seleccionaFila(JTable t, int columna, String valor) throws Exception {
        // Each cell is turned into text with String.valueOf and trimmed before comparing, so a
        // null cell reads "null"; the first matching row is selected on the event thread and no
        // match fails the test naming the value.
        for (int i = 0; i < t.getRowCount(); i++) {
            if (valor.equals(String.valueOf(t.getValueAt(i, columna)).trim())) {
                int f = i;
                SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(f, f));
                return;
            }
        }
        throw new AssertionError("no hay fila con " + valor);
    }

    /** The main window of a user 1, whose menus open the screens, with the station and user that the start keeps. */
    static Principal principal() {
        // Configuration and user are set before Principal is built, so every screen opened from
        // its menus finds both; each call builds a new main window, and the loop tests reuse one
        // for several menu items.
        Conexion.setConf(DAOPanControl.busca());
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        return new Principal(usua);
    }

    /** Sale 400 of credit 40, paid with two vehicles of 1.000.000 and 500.000 guaraníes handed in. */
    static void ventaConDosVehiculos() throws Exception {
        // Clears the company, payment, vehicle and catalogue tables and reseeds them. Sale 400 for
        // 3.000.000 lists the handed-in chassis as 'V1;V2', the two vehicles with costs 1.000.000
        // and 500.000 in pro_coststo; brand, model, year and colour give TOYOTA HILUX 2015 BLANCO.
        // Every instalment is tied to sale 400.
        Sql.ejecuta("delete from empresa", "delete from pagoventa", "delete from vehiculo", "delete from productos", "delete from marca",
                "delete from modelo", "delete from anfabricacion", "delete from color",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into ventacab (ven_nro, ven_cliente, ven_total, ven_moneda, ven_vehiculoentrega) values (400, '1234567', 3000000, 1, 'V1;V2')",
                "insert into pagoventa (pven_nro, pven_numventa, pven_cliente, pven_nota) values (1, 400, '1234567', 1)", "update vencuota set vcta_numventa = 400",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_moneda) values "
                        + "(1, 'V1', 1, 1, 1, 1, 0), (2, 'V2', 1, 1, 1, 1, 0)",
                "insert into productos (pro_codigo, pro_codori, pro_coststo) values (1, 'V1', 1000000), (2, 'V2', 500000)",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')", "insert into modelo (mo_cod, mo_descripcion) values (1, 'HILUX')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (1, '2015')", "insert into color (co_cod, co_descripcion) values (1, 'BLANCO')");
    }

    @Test
    void elContratoSinVehiculoRestaTodosLosVehiculosEntregados() throws Exception {
        ventaConDosVehiculos();
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        Pantalla.clic(w, "btnContratoSinVehiculo");
        // The two vehicles handed in are worth 1.000.000 + 500.000 = 1.500.000, and subtracting
        // both from the 3.000.000 sale leaves the 1.500.000 expected in venc_montototal.
        assertEquals("1500000", Sql.uno("select venc_montototal::bigint from ventacre where venc_nro = 40"));
    }

    @Test
    void elContratoConDosVehiculosEfectivoYChequeSeImprime() throws Exception {
        ventaConDosVehiculos();
        // The payment is split into 500.000 in cash and a cheque of 1.000.000; the contract must
        // name the bank and cheque number and spell the cash amount in words.
        Sql.ejecuta("update pagoventa set pven_toteguarani = 500000, pven_cheque = 1, pven_totcguaranies = 1000000", "delete from chequereci", "delete from banco",
                "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO CONTINENTAL')",
                "insert into chequereci (che_nro, che_banco, che_numcheque, che_monto, che_moneda, che_numventa) values (1, 1, '778899', 1000000, 1, 1)");
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto")), "BANCO CONTINENTAL", "778899", "HILUX",
                "LA SUMA DE QUINIENTOS MIL GUARANIES");
    }

    @Test
    void elContratoDeUnClienteSinCodeudorSeImprime() throws Exception {
        ventaConDosVehiculos();
        Sql.ejecuta("update clientes set cli_codeudor = null");
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        // With no co-debtor the contract is expected to show a row of asterisks in that place.
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto")), "JUAN PEREZ", "********************");
    }

    @Test
    void losContratosDeUnaVentaDeDosLineasDejanElTotalDeCadaLinea() throws Exception {
        ventaConDosVehiculos();
        Sql.ejecuta("delete from ventadet", "insert into ventadet (det_nro, det_codprod, det_total) values (400, 'CH-9', 2500000), (400, 'ACC-1', 500000)");
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        // Both contracts are produced in turn; each detail line must still hold its own total
        // afterwards (Sql.filas joins the ordered rows with "|").
        Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        Pantalla.clic(w, "btnContratoSinVehiculo");
        assertEquals("ACC-1 500000|CH-9 2500000", Sql.filas("select det_codprod, det_total::bigint from ventadet order by det_codprod"));
    }

    @Test
    void elPagareImpresoYGuardadoLlevaElNombreDelCliente() throws Exception {
        ventaConDosVehiculos();
        // jButton3 prints the pagaré, which must carry the client's name and phone.
        Sql.ejecuta("update ventacab set ven_fecha = '01/02/2024'", "update clientes set cli_tel = '0981222333'");
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "jButton3")), "JUAN PEREZ", "0981222333");
    }

    @Test
    void elPagareAbreConUnCodeudorSinConyuge() throws Exception {
        ventaConDosVehiculos();
        // A second client, GOMEZ JUAN, without co-debtor of their own, is named as co-debtor of
        // credit 40 in the pagare table.
        Sql.ejecuta("delete from pagare", "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_codeudor) values (2, '222', 'JUAN', 'GOMEZ', null)",
                "insert into pagare (pa_codigo, pa_numcredito, pa_cedcodeudor) values (1, 40, '222')");
        Window w = Pantalla.abre(() -> new FormImpDocumentoCredito(null, true, 400));
        // The co-debtor field is expected as surname, comma, name.
        assertEquals("GOMEZ, JUAN", Pantalla.<javax.swing.JTextField>campo(w, "txtCodeudor").getText());
    }

    @Test
    void anulaLaDeudaInicialSinCuotasPagadasDesdeElMenu() throws Exception {
        // Credits 50 and 51 are dated today with operation type 8; 50 has two unpaid instalments
        // and 51 one paid instalment. Only these two are expected in the list.
        Sql.ejecuta("insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_tipoperacion, venc_cantcuota, venc_totalc) values "
                + "(50, '1234567', to_char(now(), 'dd/MM/yyyy'), 8, 2, 800000), (51, '1234567', to_char(now(), 'dd/MM/yyyy'), 8, 1, 300000)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_pagado) values (5, 50, 1, 400000, 0), (6, 50, 2, 400000, 0), (7, 51, 1, 300000, 1)");
        Window w = Pantalla.menu(principal(), "Créditos", "Anular deuda inicial");
        JTable t = Pantalla.campo(w, "tabla1");
        assertEquals(2, t.getRowCount());
        // Credit 51 is tried first and must be refused because of its paid instalment.
        seleccionaFila(t, 0, "51");
        Pantalla.clic(w, "jButton2");
        assertEquals("[No se puede anular, ya que cuenta con cuota pagada]", Pantalla.mensajes.toString());
        seleccionaFila(t, 0, "50");
        assertEquals("1234567 - JUAN PEREZ 800.000,00", t.getValueAt(t.getSelectedRow(), 1) + " " + t.getValueAt(t.getSelectedRow(), 4));
        Pantalla.clic(w, "jButton2");
        assertEquals("[Anulado con exito!]", Pantalla.mensajes.toString());
        // Credit 50 and both of its instalments must be marked deleted while credit 51 stays
        // untouched; the list then drops to one row.
        assertEquals("1 | 0 | 2", Sql.fila("select venc_borrado, (select venc_borrado from ventacre where venc_nro = 51), "
                + "(select count(*) from vencuota where vcta_nrocredito = 50 and vcta_borrado = 1) from ventacre where venc_nro = 50"));
        assertEquals(1, t.getRowCount());
    }

    @Test
    void laDeudaElegidaSeModificaEnCuotasNuevasDesdeElMenu() throws Exception {
        Window w = Pantalla.menu(principal(), "Créditos", "Modificar deuda");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        // Row 1 is credit 41, whose debt of 500.000 the dialog returned by btnSeleccionar must
        // show.
        fila(w, 1);
        Window c = Pantalla.clic(w, "btnSeleccionar");
        assertEquals("500.000,00", ((JTextField) Pantalla.campo(c, "txtTotalDeuda")).getText());
        Pantalla.escribe(c, "txtNumcuota", "2");
        // Focus leaves txtNumcuota before the other fields are filled.
        Pantalla.sale(c, "txtNumcuota");
        Pantalla.escribe(c, "jTextFieldDiasCuotas", "30");
        Pantalla.escribe(c, "txtFecha", "10/05/2024");
        Pantalla.clic(c, "jButtonGenerar");
        Window aviso = Pantalla.clic(c, "btnConfirmar");
        // The answer is registered before the click that asks for it; the prompt's text is what
        // the next assertion finds in the messages.
        Pantalla.responde("cambia el dia de cobro");
        Window documento = Pantalla.clic(aviso, "okButton");
        assertEquals("[INGRESAR MOTIVO DE ACTUALIZACION]", Pantalla.mensajes.toString());
        Pantalla.clic(documento, "cancelButton");
        // The new credit 42 keeps sale 401 and client, with operation type 10, two instalments,
        // the 500.000 total and venc_tipomodi 1.
        assertEquals("10 | 401 | 1234567 | 2 | 500000 | 1", Sql.fila(
                "select venc_tipoperacion, venc_numventa, venc_cliente, venc_cantcuota, venc_totalc::bigint, venc_tipomodi from ventacre where venc_nro = 42"));
        // Two instalments from 10/05/2024 end on 10/06/2024 and add up to 500.000.
        assertEquals("2 | 500000 | 10/06/2024", Sql.fila("select count(*), sum(vcta_totcuota)::bigint, max(vcta_fechavenci) from vencuota where vcta_nrocredito = 42"));
        // Credit 41 is deleted with the typed reason and a detail text that has spaces at both
        // ends.
        assertEquals("1 | cambia el dia de cobro |  - CUENTA MODIFICADA A NRO VENTA : 401 ", Sql.fila(
                "select venc_borrado, venc_anulacion, venc_detallereferencia from ventacre where venc_nro = 41"));
        JTable t = Pantalla.campo(w, "tabla");
        // The table is relisted, showing credit 40 and the new 42.
        assertEquals("40 42", t.getValueAt(0, 0) + " " + t.getValueAt(1, 0));
    }

    @Test
    void elCreditoPasaAlNuevoTitularElegidoConSusCuotasPendientesDesdeElMenu() throws Exception {
        // A second client ANA GOMEZ is added and sale 400 gets chassis CH-9, the TOYOTA HILUX,
        // with every instalment tied to it.
        Sql.ejecuta("delete from cambiodetitularidad", "delete from ventadet", "delete from productos", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into ventacab (ven_nro, ven_moneda) values (400, 1)", "update vencuota set vcta_numventa = 400",
                "insert into ventadet (det_nro, det_codprod) values (400, 'CH-9')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX')");
        Window w = Pantalla.menu(principal(), "Créditos", "Cambio de titular");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        JTable t = Pantalla.campo(w, "tabla1");
        seleccionaFila(t, 1, "40");
        // Without a new client chosen the transfer must stop with the message.
        Pantalla.clic(w, "btnCancelar2");
        assertEquals("[Favor seleccionar el nuevo cliente!!!]", Pantalla.mensajes.toString());
        ClientesTest.elige(Pantalla.clic(w, "btnVercli1"), "7654321");
        assertEquals("7654321 ANA GOMEZ", ((JTextField) Pantalla.campo(w, "txtCodClienteNuevo")).getText() + " "
                + ((JTextField) Pantalla.campo(w, "txtCliNombreNuevo")).getText());
        Pantalla.escribe(w, "txtMotivo", "vendio el vehiculo");
        // The row is selected again before the second attempt.
        seleccionaFila(t, 1, "40");
        Window aviso = Pantalla.clic(w, "btnCancelar2");
        Window documento = Pantalla.clic(aviso, "okButton");
        assertEquals("FormImpDocumentoCambioTitular", documento.getClass().getSimpleName());
        // Credit 40 has one paid and one pending instalment of 1.000.000, so the new credit, the
        // one whose venc_creditoanterior is 40, carries 1.000.000 as total and balance for the new
        // client.
        assertEquals("7654321 | 400 | 1000000 | 1000000", Sql.fila("select venc_cliente, venc_numventa, venc_totalc::bigint, venc_saldo::bigint "
                + "from ventacre where venc_creditoanterior = 40"));
        // The single pending instalment was number 2 on credit 40 and is expected as number 1 on
        // the new credit, under the new client.
        assertEquals("1 | 1 | 1000000 | 7654321", Sql.fila("select count(*), min(vcta_numcuota), sum(vcta_totcuota)::bigint, min(vcta_cliente) "
                + "from vencuota where vcta_nrocredito = (select venc_nro from ventacre where venc_creditoanterior = 40)"));
        // The old credit gets venc_cancelado 4 and the typed reason followed by the new client's
        // name.
        assertEquals("4 | vendio el vehiculo - cambio de titular al cliente ANA GOMEZ ", Sql.fila(
                "select venc_cancelado, venc_anulacion from ventacre where venc_nro = 40"));
        // The transfer is recorded with old and new cédula, old credit, chassis and the 1.000.000
        // owed.
        assertEquals("1234567 | 40 | CH-9 | 7654321 | 1000000", Sql.fila(
                "select cmt_civiejo, cmt_creditoviejo, cmt_chasis, cmt_cinuevo, cmt_montodeuda::bigint from cambiodetitularidad"));
        // The contract must spell the amount in words and repeat it in figures.
        contiene(Visor.textoPdf(() -> Pantalla.clic(documento, "btnImpContranto")), "UN MILLÓN GUARANIES (1.000.000 GUARANIES)");
    }

    @Test
    void laReimpresionDelCambioDeTitularLlevaLaVentaYElCreditoDeLaFilaElegida() throws Exception {
        // Credit 40's balance is set to 2.000.000; sale 400 carries chassis CH-9.
        Sql.ejecuta("delete from ventadet", "delete from productos", "update ventacre set venc_saldo = 2000000 where venc_nro = 40",
                "insert into ventacab (ven_nro, ven_moneda) values (400, 1), (401, 1)",
                "insert into ventadet (det_nro, det_codprod) values (400, 'CH-9')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX')");
        Window w = Pantalla.menu(principal(), "Créditos", "Cambio de titular");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        seleccionaFila(Pantalla.campo(w, "tabla1"), 1, "40");
        Window documento = Pantalla.clic(w, "jButton2");
        // The expected amount is built with utGen.cambDecimal, the same formatter, so the test
        // does not hard-code the format; the document's fields are static and read from the class.
        assertEquals("FormImpDocumentoCambioTitular 400 40 CH-9 " + new utGen().cambDecimal(2000000), documento.getClass().getSimpleName() + " "
                + FormImpDocumentoCambioTitular.txtVenta.getText() + " " + FormImpDocumentoCambioTitular.txtCredito.getText() + " "
                + FormImpDocumentoCambioTitular.txtChasis.getText() + " " + FormImpDocumentoCambioTitular.txtMontoPagare.getText());
    }

    @Test
    void elContratoDelCambioDeTitularDeUnClienteSinCodeudorSeImprime() throws Exception {
        ventaConDosVehiculos();
        // With no co-debtor, the transfer contract is expected to show the asterisks in that
        // place.
        Sql.ejecuta("delete from ventadet", "insert into ventadet (det_nro, det_codprod) values (400, 'CH-9')", "update clientes set cli_codeudor = null");
        Window w = Pantalla.menu(principal(), "Créditos", "Cambio de titular");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        seleccionaFila(Pantalla.campo(w, "tabla1"), 1, "40");
        Window documento = Pantalla.clic(w, "jButton2");
        contiene(Visor.textoPdf(() -> Pantalla.clic(documento, "btnImpContranto")), "JUAN PEREZ", "********************");
    }

    @Test
    void laRescisionDelClienteYVehiculoPedidosSeImprimeDesdeElMenu() throws Exception {
        Sql.ejecuta("delete from empresa", "delete from devoluciondesistir", "delete from nacionalidad",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into nacionalidad (nac_cod, nac_descri) values (1, 'BRASILERA')", "update clientes set cli_nacion = 1",
                "insert into devoluciondesistir (ded_cedula, ded_chasis, ded_monto, ded_moneda) values ('1234567', 'CH-9', 5000000, 1)");
        // Both answers, cédula and chassis, are registered before the menu opens and match the
        // devoluciondesistir row.
        Pantalla.responde("1234567", "CH-9");
        Window w = Pantalla.menu(principal(), "Créditos", "Imprimir cambio de titular");
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "jButton2"));
        // "RESCISI" is only a prefix, so the check holds whether or not the word is printed with
        // an accent.
        contiene(texto, "RESCISI", "CARLOS ROJAS", "AUTOMOTORES DEL ESTE", "JUAN PEREZ", "1234567", "5000000", "GUARANIES", "BRASILERA");
    }

    @Test
    void lasCuentasModificadasYRefinanciadasDelClienteElegidoDesdeElMenu() throws Exception {
        // Three credits of operation type 10 by user 3 'caja': two for JUAN PEREZ, one with
        // venc_tipomodi 1 and pagaré 1, one with 2 and pagaré 0, and one for ANA GOMEZ. All three
        // are listed before any filter.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into usuario (us_nro, us_login) values (3, 'caja')",
                "insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_tipoperacion, venc_tipomodi, usuariosct, venc_pagare) values "
                        + "(60, '1234567', '02/05/2024', 10, 1, 3, 1), (61, '1234567', '03/05/2024', 10, 2, 3, 0), (62, '7654321', '03/05/2024', 10, 1, 3, 0)");
        Window w = Pantalla.menu(principal(), "Créditos", "Clientes modificados o refinanciados");
        assertEquals(3, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        Pantalla.clic(w, "chkCliente");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        Pantalla.clic(w, "jButtonBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        // venc_tipomodi 1 shows as MODIFICADO and 2 as REFINANCIADO, the user as number and login,
        // and pagaré 1 as SI and 0 as NO.
        assertEquals("60 MODIFICADO 3 - caja SI | 61 REFINANCIADO NO", t.getValueAt(0, 0) + " " + t.getValueAt(0, 3) + " " + t.getValueAt(0, 5)
                + " " + t.getValueAt(0, 7) + " | " + t.getValueAt(1, 0) + " " + t.getValueAt(1, 3) + " " + t.getValueAt(1, 7));
        assertEquals(2, t.getRowCount());
        // a double click on the row lists the articles of its credit's sale
        Sql.ejecuta("update ventacre set venc_numventa = 600 where venc_nro = 60", "delete from ventadet",
                "insert into ventadet (det_nro, det_codprod) values (600, 'CH-60')");
        // The sale is changed only after the search, so the 600 shown in the dialog opened from
        // row 0 must be read when the row is opened.
        Window a = Pantalla.pulsa(w, "tabla", 0, 2);
        assertEquals("600", ((JTextField) Pantalla.campo(a, "txtVenta")).getText());
        assertEquals("CH-60", ((JTable) Pantalla.campo(a, "tabla")).getValueAt(0, 0));
    }

    @Test
    void lasCuentasDesistidasDelChasisYSuPagareEntregadoDesdeElMenu() throws Exception {
        // Two desisted credits (venc_cancelado 3): 70 in currency 1 with 9.000.000 total and
        // 2.000.000 handed in, 71 in currency 2 for chassis CH-10.
        Sql.ejecuta("delete from ventadet", "delete from productos",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_cancelado, venc_totalc, venc_entretot, venc_moneda, "
                        + "venc_anulacion, venc_fechadesistir) values (70, 700, '1234567', 3, 9000000, 2000000, 1, 'NO PUDO PAGAR', '02/06/2024'), "
                        + "(71, 701, '1234567', 3, 5000, 0, 2, 'SE MUDO', '03/06/2024')",
                "insert into ventacab (ven_nro, ven_fecha) values (700, '02/01/2024'), (701, '03/01/2024')",
                "insert into ventadet (det_nro, det_codprod) values (700, 'CH-9'), (701, 'CH-10')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX'), (2, 'CH-10', 'KIA RIO')");
        Window w = Pantalla.menu(principal(), "Créditos", "Rescisiones");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(2, t.getRowCount());
        Pantalla.clic(w, "chkChasis");
        // Lower-case "ch-9" must find CH-9 but not CH-10.
        Pantalla.escribe(w, "txtChasis", "ch-9");
        Pantalla.clic(w, "jButtonBuscar");
        // Column 10 holds 9.000.000 − 2.000.000 = 7.000.000 and column 13 the pagaré state,
        // PENDIENTE before delivery.
        assertEquals("70 1234567 JUAN PEREZ NO PUDO PAGAR 7.000.000,00 PENDIENTE", t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " "
                + t.getValueAt(0, 2) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 10) + " " + t.getValueAt(0, 13));
        assertEquals(1, t.getRowCount());
        fila(w, 0);
        // The dialog jButton5 opens is confirmed with okButton; only credit 70's venc_estadopagare
        // becomes 1 and the row shows ENTREGADO.
        Pantalla.clic(Pantalla.clic(w, "jButton5"), "okButton");
        assertEquals("1 | 0", Sql.fila("select venc_estadopagare, (select venc_estadopagare from ventacre where venc_nro = 71) from ventacre where venc_nro = 70"));
        assertEquals("ENTREGADO", t.getValueAt(0, 13));
    }

    @Test
    void elPagareDeLaVentaACreditoPedidaSeImprimeConSusCuotasDesdeElMenu() throws Exception {
        Sql.ejecuta("delete from empresa", "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_moneda) values (400, '1234567', '01/02/2024', 1)",
                "update vencuota set vcta_numventa = 400");
        // The sale number is answered before the menu opens the screen that asks for it.
        Pantalla.responde("400");
        Window w = Pantalla.menu(principal(), "Créditos", "Imprimir documento de crédito");
        assertEquals("1234567 - JUAN PEREZ", ((javax.swing.JLabel) Pantalla.campo(w, "lbCliente")).getText());
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "jButtonImprimirPagare"));
        // 1.000.000 is the amount of each of credit 40's instalments tied to sale 400.
        contiene(texto, "JUAN PEREZ", "1234567", "AUTOMOTORES DEL ESTE", "1.000.000");
    }

    @Test
    void cadaAdministracionDeCreditosListaLasCuotasPendientesDelClienteDesdeElMenu() throws Exception {
        // ANA GOMEZ gets credit 45 with one instalment; every instalment's last-payment date is
        // set to its due date and credit 40's balance to 2.000.000.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_saldo, venc_moneda) "
                        + "values (45, 450, '7654321', '01/02/2024', 300000, 300000, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_fechavenci, vcta_fechaultpago, vcta_cliente) "
                        + "values (3, 45, 1, 300000, '01/03/2024', '01/03/2024', '7654321')",
                "update vencuota set vcta_fechaultpago = vcta_fechavenci", "update ventacre set venc_saldo = 2000000 where venc_nro = 40");
        Principal principal = principal();
        // One main window serves all three credit screens, and each screen is disposed before the
        // next opens.
        for (String item : new String[]{"Administración de créditos", "Administración de créditos (nueva)", "Administración de créditos por estado"}) {
            Window w = Pantalla.menu(principal, "Créditos", item);
            // Two clients are expected in the count; the label may end in ",00", which is removed
            // before comparing.
            assertEquals("2", ((javax.swing.JLabel) Pantalla.campo(w, "lbCantclientes")).getText().replace(",00", ""), item);
            Pantalla.clic(w, "chkCliente");
            cliente(w, "7654321");
            JTable t = Pantalla.campo(w, "tabla");
            List<String> filas = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                filas.add(String.valueOf(t.getValueAt(i, 0)).trim());
            }
            // Column 0 rows start with the client's name: ANA GOMEZ must be there and JUAN PEREZ
            // absent after the filter.
            assertTrue(filas.stream().anyMatch(f -> f.startsWith("ANA GOMEZ")) && filas.stream().noneMatch(f -> f.startsWith("JUAN PEREZ")),
                    item + ": " + filas);
            w.dispose();
        }
    }

    @Test
    void cadaAdministracionDeCreditosListaLosPagosDeCuotaDelMes() throws Exception {
        // A payment of 1.000.000 on credit 40, dated today, is recorded, and instalment 1's
        // vcta_ultimo is set to 05/03/2024.
        Sql.ejecuta("delete from pagoventa", "update vencuota set vcta_fechaultpago = vcta_fechavenci", "update vencuota set vcta_ultimo = '05/03/2024' where vcta_nro = 1",
                "insert into pagoventa (pven_nro, pven_numventa, pven_nrosuboperacion, pven_tipventa, pven_fecha, pven_cliente, pven_moneda, pven_montorgs) "
                        + "values (1, 40, 1, 4, to_char(now(), 'dd/MM/yyyy'), '1234567', 1, 1000000)");
        Principal principal = principal();
        for (String item : new String[]{"Administración de créditos (nueva)", "Administración de créditos por estado"}) {
            Window w = Pantalla.menu(principal, "Créditos", item);
            Pantalla.clic(w, "rbPagosDentroDelMes");
            JTable t = Pantalla.campo(w, "tabla");
            // An empty message list "[]" is part of the expected text, so any message shown during
            // the search fails the test.
            assertEquals(item + ": [] 1 PEREZ ,JUAN 1 1.000.000,00", item + ": " + Pantalla.mensajes + " " + t.getRowCount() + " "
                    + t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 2));
            // the last-payment dates are those of the instalment paid
            Pantalla.clic(w, "chkUltimoPago");
            com.toedter.calendar.JDateChooser desde = Pantalla.campo(w, "txtDesdeBloqueado");
            com.toedter.calendar.JDateChooser hasta = Pantalla.campo(w, "txtHastaBloqueado");
            SwingUtilities.invokeAndWait(() -> {
                // GregorianCalendar months start at 0, so 3 is April: 01/04 to 30/04/2024 leaves
                // out the payment of 05/03/2024 and no row is listed.
                desde.setDate(new java.util.GregorianCalendar(2024, 3, 1).getTime());
                hasta.setDate(new java.util.GregorianCalendar(2024, 3, 30).getTime());
            });
            Pantalla.clic(w, "rbPagosDentroDelMes");
            assertEquals(item + ": [] 0", item + ": " + Pantalla.mensajes + " " + t.getRowCount());
            // Moving the start to 01/03/2024 (month 2) takes in 05/03/2024, and the single row
            // returns.
            SwingUtilities.invokeAndWait(() -> desde.setDate(new java.util.GregorianCalendar(2024, 2, 1).getTime()));
            Pantalla.clic(w, "rbPagosDentroDelMes");
            assertEquals(item + ": [] 1", item + ": " + Pantalla.mensajes + " " + t.getRowCount());
            w.dispose();
        }
    }

    @Test
    void cadaAdministracionDeCreditosAbreConF2YF3LosArticulosYCuotasDeOtroCreditoDelCliente() throws Exception {
        // Credit 41 gets an instalment due 05/04/2024, so the client has a second credit with
        // instalments.
        Sql.ejecuta("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_fechavenci, vcta_cliente) "
                + "values (3, 41, 1, 500000, '05/04/2024', '1234567')", "update vencuota set vcta_fechaultpago = vcta_fechavenci");
        Principal principal = principal();
        for (String item : new String[]{"Administración de créditos (nueva)", "Administración de créditos por estado"}) {
            Window w = Pantalla.menu(principal, "Créditos", item);
            Pantalla.clic(w, "chkCliente");
            cliente(w, "1234567");
            JTable t = Pantalla.campo(w, "tabla");
            int fila = 0;
            // The first row whose column 0 starts with "N°. CREDITO" is expected to be credit 41;
            // with no such row the loop runs past the last row and getValueAt throws.
            while (!String.valueOf(t.getValueAt(fila, 0)).startsWith("N°. CREDITO")) {
                fila++;
            }
            assertEquals("N°. CREDITO - 41", t.getValueAt(fila, 0), item);
            // The row is selected again before each key, F3 for the instalments and F2 for the
            // articles.
            fila(w, fila);
            Window cuotas = Pantalla.tecla(w, "tabla", KeyEvent.VK_F3);
            assertEquals("FromListCuotaModiRef", cuotas.getClass().getSimpleName(), item);
            cuotas.dispose();
            fila(w, fila);
            Window articulos = Pantalla.tecla(w, "tabla", KeyEvent.VK_F2);
            assertEquals("41", ((JTextField) Pantalla.campo(articulos, "txtCredito")).getText(), item);
            articulos.dispose();
            w.dispose();
        }
    }

    @Test
    void cadaAdministracionDeCreditosFiltraAlClienteDeCedulaConLetras() throws Exception {
        // The new client's cédula 'AB76543' has letters; the filter must find ANA GOMEZ without
        // any message and leave JUAN PEREZ out.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, 'AB76543', 'ANA', 'GOMEZ')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_moneda) values (45, 450, 'AB76543', '01/02/2024', 300000, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_fechavenci, vcta_cliente) values (3, 45, 1, 300000, '01/03/2024', 'AB76543')",
                "update vencuota set vcta_fechaultpago = vcta_fechavenci");
        Principal principal = principal();
        for (String item : new String[]{"Administración de créditos", "Administración de créditos (nueva)", "Administración de créditos por estado"}) {
            Window w = Pantalla.menu(principal, "Créditos", item);
            Pantalla.clic(w, "chkCliente");
            cliente(w, "AB76543");
            JTable t = Pantalla.campo(w, "tabla");
            StringBuilder filas = new StringBuilder();
            for (int i = 0; i < t.getRowCount(); i++) {
                filas.append(t.getValueAt(i, 0)).append(" | ");
            }
            assertTrue(Pantalla.mensajes.isEmpty() && filas.toString().contains("ANA GOMEZ") && !filas.toString().contains("JUAN PEREZ"),
                    item + ": " + Pantalla.mensajes + " " + filas);
            w.dispose();
        }
    }
}
