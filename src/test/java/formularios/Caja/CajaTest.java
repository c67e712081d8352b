/*
 * Tests the cash-desk screens from start to finish: transfers between desks, counting money and
 * comparing the count with the day's movements, and promissory-note orders. It also covers
 * due-date corrections, desk closing, expense and other-income listings, vault expenses and
 * income, and notes of cancelled accounts. Tests reseed their tables through Sql.ejecuta and open
 * screens from the Caja or Créditos menu, or directly through Pantalla.abre. They drive the
 * screens with Pantalla and read results back through fila, the recorded messages or the printed
 * PDF text. Shared helpers fill a count, seed note orders, seed and tick expense and income types,
 * and flatten the result table.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Window;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CajaTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Runs one query on a fresh connection and flattens every row: columns are joined by a space
     * and rows by |, so two rows of two columns read a b|c d. An empty result gives an empty
     * string, and a SQL null is appended as the text null.
     */
    static String fila(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    // The nested conditional picks the separator: a space before any column after
                    // the first, | before the first column of every row but the first, and nothing
                    // at the very start.
                    b.append(c > 1 ? " " : b.length() > 0 ? "|" : "").append(rs.getString(c));
                }
            }
            return b.toString();
        }
    }

    /** The main window of user 1, admin. */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        return new Principal(usua);
    }

    /**
     * Holds SQL text, not a Java date; concatenated into inserts, it makes the database store
     * today's date formatted DD/MM/YYYY.
     */
    static final String HOY = "to_char(current_date, 'DD/MM/YYYY')";

    @Test
    void laTransferenciaSaleDeLaCajaDelUsuarioYEntraEnLaElegida() throws Exception {
        // setval moves usuario's sequence to the highest seeded number, 3, so later inserts
        // through the sequence start above 1 and 3.
        Sql.ejecuta("delete from usuario", "insert into usuario (us_nro, us_nombre, us_login) values (1, 'ANA CAJERA', 'ana'), (3, 'PEDRO CAJERO', 'pedro')",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$",
                "delete from transferencia_entrecajas", "delete from ingresoegreso");
        Window w = Pantalla.menu(principal(), "Caja", "Dar dinero entre cajas");
        Pantalla.escribe(w, "txtMonto", "150.000,00");
        Pantalla.escribe(w, "txtObservacion", "CAMBIO");
        JComboBox<?> usuario = Pantalla.campo(w, "cmbUsuario");
        // The combo item text joins user number and name, and the selection is made on the event
        // thread.
        SwingUtilities.invokeAndWait(() -> usuario.setSelectedItem("3 - PEDRO CAJERO"));
        Pantalla.clic(Pantalla.clic(w, "btnGuardar"), "cancelButton");
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        // tec_usuario 1 is the logged-in user of principal(), and tec_ausuario 3 the one chosen in
        // the combo.
        assertEquals("1 150000 1 3", fila("select tec_codigo, tec_monto::int, tec_usuario, tec_ausuario from transferencia_entrecajas"));
        // One ingresoegreso row per desk: user 1's row has the 150000 in ie_credito and user 3's
        // in ie_debito, each with the observation appended to its description.
        assertEquals("1 0 150000 TRANSFERENCIA A LA CAJA DE PEDRO CAJERO - CAMBIO|3 150000 0 TRANSFERENCIA DE LA CAJA DE  ana - CAMBIO",
                fila("select ie_usuario, ie_debito::int, ie_credito::int, ie_descripcion from ingresoegreso order by ie_usuario"));
    }

    /** Counts 3 notes of 50.000 guaraníes and 2 of 100 dollars in the counting screen. */
    static Window conteo() throws Exception {
        Window w = Pantalla.menu(principal(), "Caja", "Conteo de dinero");
        Pantalla.escribe(w, "txtCantidad", "3");
        Pantalla.escribe(w, "txtBillete", "50.000");
        Pantalla.clic(w, "btnAgregar");
        JComboBox<?> moneda = Pantalla.campo(w, "cmbMoneda");
        // The second row is counted in dollars only because the currency is switched after the
        // first row is added.
        SwingUtilities.invokeAndWait(() -> moneda.setSelectedItem("DOLARES"));
        Pantalla.escribe(w, "txtCantidad", "2");
        Pantalla.escribe(w, "txtBillete", "100");
        Pantalla.clic(w, "btnAgregar");
        // The window is returned still open, so callers can either save or print the same count.
        return w;
    }

    @Test
    void elConteoGuardadoSeComparaConLaCajaDelDia() throws Exception {
        // Today's desk has 200000 guaraníes and 150 dollars recorded, both as debits, and the
        // count of 150000 and 200 is measured against them.
        Sql.ejecuta("delete from conteo", "delete from conteo_detalle", "delete from ingresoegreso",
                "insert into ingresoegreso (ie_usuario, ie_moneda, ie_debito, ie_credito, ie_fecha) values (1, 1, 200000, 0, " + HOY + "), (1, 2, 150, 0, " + HOY + ")");
        Window resultado = Pantalla.clic(conteo(), "btnGuardar");
        // In guaraníes, 200000 recorded minus 150000 counted gives FALTA 50.000,00; in dollars,
        // 150 recorded minus 200 counted gives the -50,00 shown after SOBRA.
        assertEquals("FALTA : 50.000,00 SOBRA : -50,00", ((FormResultado) resultado).txtResultadoGs.getText() + " "
                + ((FormResultado) resultado).txtResultadoUs.getText());
        Pantalla.clic(resultado, "btnAceptar");
        // The saved header holds the counted totals, 3 × 50000 = 150000 and 2 × 100 = 200, for
        // user 1 as count 1.
        assertEquals("1 1 150000 200", fila("select con_id, con_usuario, con_montoguarani::int, con_montodolar::int from conteo"));
        // cnd_codigo 1 ties the detail rows to count 1, and ordering by currency puts the guaraní
        // row first.
        assertEquals("3 1 50000|2 2 100", fila("select cnd_cantidad::int, cnd_moneda, cnd_billete::int from conteo_detalle where cnd_codigo = 1 order by cnd_moneda"));
    }

    @Test
    void elConteoImpresoMuestraLosBilletesElUsuarioYLosTotales() throws Exception {
        Window w = conteo();
        // The count is printed without being saved, so this test seeds no table.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        for (String v : new String[]{"admin", "3,00", "50.000,00", "GUARANIES", "150.000,00", "2,00", "100,00", "DOLARES", "200,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // The totals must appear in this order, the guaraní total before the dollar total.
        assertTrue(pdf.matches("(?s).*GUARANIES:\\s*150\\.000,00.*DOLARES:\\s*200,00.*"), pdf);
    }

    /** Two orders of a pagaré, one tied to a sale, and one already delivered. */
    static void pedidos() throws Exception {
        // Orders 1 and 2 have estado 0 and order 3 has estado 1; orders 2 and 3 have sale 0, and
        // all three are by user 1.
        Sql.ejecuta("delete from pedidopagare", "delete from clientes", "delete from usuario",
                "insert into usuario (us_nro, us_nombre, us_login) values (1, 'ANA CAJERA', 'ana')",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('1234567', 'RAMON', 'OVIEDO'), ('7654321', 'TERESA', 'DUARTE')",
                "insert into pedidopagare (id, credito, numeroventa, ci, detalle, fecha, usuario, estado) values "
                        + "(1, 40, 900, '1234567', 'PAGARE CUOTA 5', '03/02/2024', 1, 0), (2, 41, 0, '7654321', 'SIN VENTA', '04/02/2024', 1, 0), "
                        + "(3, 42, 0, '7654321', 'YA ENTREGADO', '05/02/2024', 1, 1)");
    }

    @Test
    void losPedidosPendientesSeImprimenConSuCantidad() throws Exception {
        pedidos();
        Window w = Pantalla.menu(principal(), "Caja", "Pedidos de pagaré");
        JComboBox<?> estado = Pantalla.campo(w, "jComboEstado");
        // Index 1 of the state combo is the filter whose printout the assertions below expect to
        // read PENDIENTE.
        SwingUtilities.invokeAndWait(() -> estado.setSelectedIndex(1));
        Pantalla.clic(w, "btnBuscar");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        for (String v : new String[]{"03/02/2024", "1234567", "RAMON OVIEDO", "PAGARE CUOTA 5", "04/02/2024", "TERESA DUARTE", "PENDIENTE", "ANA CAJERA"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // Neither the SIN VENTA nor the YA ENTREGADO detail may appear, while CANTIDAD must count
        // 2.
        assertFalse(pdf.contains("SIN VENTA") || pdf.contains("YA ENTREGADO"), pdf);
        assertTrue(pdf.matches("(?s).*CANTIDAD:\\s*2\\b.*"), pdf);
    }

    @Test
    void elPedidoElegidoSeMarcaEntregado() throws Exception {
        pedidos();
        Window w = Pantalla.menu(principal(), "Caja", "Pedidos de pagaré");
        Pantalla.clic(w, "btnBuscar");
        JTable tabla = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> {
            // Rows are matched on the id in column 0 instead of an assumed order; if several
            // matched, the last would stay selected, and with no match nothing is selected.
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).equals("2")) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
        });
        // The second window is a confirmation, accepted with its OK button.
        Pantalla.clic(Pantalla.clic(w, "btnEntregado"), "okButton");
        assertEquals("[Marcado como entregado!]", Pantalla.mensajes.toString());
        // Order 2 becomes estado 1 with usuarioentregado 1, the logged-in user, while order 1
        // keeps estado 0.
        assertEquals("1 1", fila("select estado, usuarioentregado from pedidopagare where id = 2"));
        assertEquals("0", fila("select estado from pedidopagare where id = 1"));
    }

    @Test
    void losVencimientosNuevosDelCreditoSeGuardan() throws Exception {
        // Credit 55 has instalments 0, 1 and 2, and credit 56 has its own instalment 1, so only
        // rows of 55 numbered above 0 are expected to change.
        Sql.ejecuta("delete from vencuota",
                "insert into vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota) values "
                        + "(70, 0, 55, '01/12/2024', 100), (71, 1, 55, '05/01/2025', 500), (72, 2, 55, '05/02/2025', 500), (73, 1, 56, '05/01/2025', 500)");
        Pantalla.responde("55");
        Window w = Pantalla.menu(principal(), "Créditos", "Corregir vencimientos de cuotas");
        // Two rows are listed: instalment 0 and credit 56's row are not.
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        Pantalla.escribe(w, "txtFecha", "31/01/2025");
        Pantalla.escribe(w, "jTextFieldDiasCuotas", "30");
        Pantalla.clic(w, "jButtonGenerar");
        Pantalla.clic(Pantalla.clic(w, "btnGuardar"), "okButton");
        // From 31/01/2025 with 30 days, the second date is 28/02/2025 rather than 02/03/2025: it
        // moves one month and is cut to February's last day. Rows 70 and 73 keep their dates.
        assertEquals("70 01/12/2024|71 31/01/2025|72 28/02/2025|73 05/01/2025", fila("select vcta_nro, vcta_fechavenci from vencuota order by vcta_nro"));
    }

    @Test
    void soloElVencimientoCambiadoSeGuardaYLosDemasQuedan() throws Exception {
        Sql.ejecuta("delete from vencuota",
                "insert into vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota) values "
                        + "(71, 1, 55, '05/01/2025', 500), (72, 2, 55, '05/02/2025', 500)");
        Pantalla.responde("55");
        Window w = Pantalla.menu(principal(), "Créditos", "Corregir vencimientos de cuotas");
        // Pulsa on row 0, column 2 opens a date window for instalment 71 alone.
        Window fecha = Pantalla.pulsa(w, "tabla", 0, 2);
        Pantalla.escribe(fecha, "txtFecha", "20/01/2025");
        Pantalla.clic(fecha, "btnAceptar");
        Pantalla.clic(Pantalla.clic(w, "btnGuardar"), "okButton");
        // Only 71 takes the new date; 72 keeps 05/02/2025 although the whole table is saved.
        assertEquals("71 20/01/2025|72 05/02/2025", fila("select vcta_nro, vcta_fechavenci from vencuota order by vcta_nro"));
    }

    @Test
    void elCierreGuardadoConF5LlevaLaCajaChicaDelMontoRecienEscrito() throws Exception {
        Sql.ejecuta("delete from usuario", "insert into usuario (us_nro, us_nombre, us_login) values (1, 'ANA CAJERA', 'ana')",
                "delete from transferencia_arqueocaja", "delete from ingresoegreso");
        // The closing form is built and filled inside Pantalla.abre: it is logged in as user 1,
        // given the amounts 1000000 and 0, and handed one GUARANIES desk row through the static
        // mostrar2.
        CierreDesCajanew c = Pantalla.abre(() -> {
            CierreDesCajanew d = new CierreDesCajanew(null, true);
            d.Login(1, true, null);
            d.mostrar(1000000, 0);
            CierreDesCajanew.mostrar2(new java.util.ArrayList<>(), java.util.Collections.singletonList(new String[]{"", "", "1.000.000,00", "1 - GUARANIES", "CAJA"}));
            return d;
        });
        Pantalla.escribe(c, "txtMontoAtransferirguaraniesEmpresa", "750.000,00");
        // F5 in the amount field is expected to save the closing without any button being pressed.
        Pantalla.tecla(c, "txtMontoAtransferirguaraniesEmpresa", java.awt.event.KeyEvent.VK_F5);
        assertEquals("[Transferido correctamente!]", Pantalla.mensajes.toString());
        // Of the 1.000.000 in the desk, 750000 is transferred and the remaining 250000 stays as
        // petty cash.
        assertEquals("750000 250000", fila("select tac_transferirguaranies::int, tac_cajachicaguaranies::int from transferencia_arqueocaja where tac_tipo = 1"));
        // The 250000 left is also booked as a debit in ingresoegreso with origin CAJA CHICA
        // AUTOMATICO.
        assertEquals("250000", fila("select ie_debito::int from ingresoegreso where ie_origen = 'CAJA CHICA AUTOMATICO' and ie_debito > 0"));
    }

    /** Today's expenses of types 3 and 7 and other income of types 2 and 4; only 3 and 2 are ticked. */
    static void gastosEIngresos(Window w, String tablaGastos, String tablaOtros) throws Exception {
        JTable gastos = Pantalla.campo(w, tablaGastos);
        JTable otros = Pantalla.campo(w, tablaOtros);
        SwingUtilities.invokeAndWait(() -> {
            // Column 1 of every row is overwritten with true or false, so only type 3 expenses and
            // type 2 incomes stay ticked, whatever the screen showed before.
            for (int i = 0; i < gastos.getRowCount(); i++) {
                gastos.setValueAt(gastos.getValueAt(i, 0).toString().startsWith("3 - "), i, 1);
            }
            for (int i = 0; i < otros.getRowCount(); i++) {
                otros.setValueAt(otros.getValueAt(i, 0).toString().startsWith("2 - "), i, 1);
            }
        });
    }

    static void movimientos() throws Exception {
        // Today's rows are expenses of 80000 (type 3) and 50000 (type 7) and incomes of 300000
        // (type 2) and 90000 (type 4). Expense 3, of type 3, is dated 01/01/2020, outside a search
        // for today. Expense dates use HOY, while income dates use current_date directly.
        Sql.ejecuta("delete from gasto", "delete from tip_gasto", "delete from otros_ingresos", "delete from tip_ingreso",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (3, 'LIMPIEZA'), (7, 'COMBUSTIBLE')",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (2, 'ALQUILER'), (4, 'INTERESES')",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_tipgasto, g_motivo) values (1, " + HOY + ", 80000, 1, 3, 'DETERGENTE'), "
                        + "(2, " + HOY + ", 50000, 1, 7, 'NAFTA'), (3, '01/01/2020', 10000, 1, 3, 'ESCOBA')",
                "insert into otros_ingresos (oi_codigo, oi_fecha, oi_monto, oi_moneda, oi_tipo, oi_detalle) values (1, current_date, 300000, 1, 2, 'LOCAL'), "
                        + "(2, current_date, 90000, 1, 4, 'PLAZO FIJO')");
    }

    /** The operation, motive and amount of each row listed, then the guaraní balance. */
    static String listado(Window w, String tabla) throws Exception {
        JTable t = Pantalla.campo(w, tabla);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < t.getRowCount(); i++) {
            // Columns 1, 3 and 4 hold operation, motive and amount; each row ends with |, and the
            // balance label is appended last.
            b.append(t.getValueAt(i, 1)).append(' ').append(t.getValueAt(i, 3)).append(' ').append(t.getValueAt(i, 4)).append('|');
        }
        return b + ((javax.swing.JLabel) Pantalla.campo(w, "txtSaldoGuaranies")).getText();
    }

    @Test
    void losMovimientosDeLosTiposElegidosConSuSaldo() throws Exception {
        movimientos();
        Window w = Pantalla.menu(principal(), "Caja", "Movimientos de gastos y otros ingresos");
        gastosEIngresos(w, "tablaGastos", "tablaOtrosIngresos");
        Pantalla.clic(w, "btnBuscar");
        // Only today's ticked types appear, and the balance is 300.000 income minus 80.000
        // expense, 220.000.
        assertEquals("GASTOS DETERGENTE 80.000,00|OTROS INGRESOS LOCAL 300.000,00|220.000,00", listado(w, "tabla1"));
    }

    @Test
    void elOtroIngresoAbiertoDesdeLosMovimientosSeModificaConSuFecha() throws Exception {
        movimientos();
        Window w = Pantalla.menu(principal(), "Caja", "Movimientos de gastos y otros ingresos");
        gastosEIngresos(w, "tablaGastos", "tablaOtrosIngresos");
        Pantalla.clic(w, "btnBuscar");
        // Row 1 is the LOCAL income; clicking its column 2 opens its edit window.
        Window otro = Pantalla.pulsa(w, "tabla1", 1, 2);
        Pantalla.escribe(otro, "txtMonto", "350.000");
        Pantalla.clic(otro, "btnConfirmar");
        // The amount becomes 350000 and the date stays today, read as 1 from the boolean cast.
        assertEquals("350000 1", fila("select oi_monto::int, (oi_fecha = current_date)::int from otros_ingresos where oi_codigo = 1"));
    }

    @Test
    void losMovimientosPorTipoDeLosElegidosConSuSaldo() throws Exception {
        movimientos();
        Window w = Pantalla.menu(principal(), "Caja", "Movimientos de gastos y otros ingresos por tipo");
        gastosEIngresos(w, "tablaGastos", "tablaOtrosIngresos");
        Pantalla.clic(w, "btnBuscar");
        // The per-type screen must list the same rows and balance as the plain movements screen.
        assertEquals("GASTOS DETERGENTE 80.000,00|OTROS INGRESOS LOCAL 300.000,00|220.000,00", listado(w, "tabla1"));
    }

    /** The expense tab searches from 2020 in guaraníes, the other-income tab keeps today in dollars. */
    @Test
    void elListadoDeGastosNombraLasFechasYLaMonedaDeLosGastos() throws Exception {
        // Each screen is tested in turn with fresh rows, and all windows are closed at the end of
        // every pass, so the second pass starts with none of the first pass's windows open.
        for (String item : new String[]{"Movimientos de gastos y otros ingresos", "Movimientos de gastos y otros ingresos por tipo"}) {
            movimientos();
            Window w = Pantalla.menu(Pantalla.principal(1), "Caja", item);
            gastosEIngresos(w, "tablaGastos", "tablaOtrosIngresos");
            Pantalla.escribe(w, "txtDesdeGastos", "01/01/2020");
            JComboBox<?> gastos = Pantalla.campo(w, "cmbMonedaGastos");
            JComboBox<?> otros = Pantalla.campo(w, "cmbMonedaOtros");
            SwingUtilities.invokeAndWait(() -> {
                gastos.setSelectedItem("GUARANIES");
                otros.setSelectedItem("DOLARES");
            });
            Pantalla.clic(w, "btnBuscar");
            String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
            // From 01/01/2020 both type 3 expenses count, 80000 + 10000 = 90000, listing
            // DETERGENTE and ESCOBA.
            assertTrue(pdf.matches("(?s).*TOTAL:\\s*90\\.000,00.*DETERGENTE.*ESCOBA.*"), item + "\n" + pdf);
            assertTrue(pdf.matches("(?s).*DESDE:\\s*01/01/2020.*") && pdf.matches("(?s).*MONEDA:\\s*GUARANIES.*"), item + "\n" + pdf);
            // LOCAL is a guaraní income, so it must not appear once other income is filtered to
            // dollars.
            assertFalse(pdf.contains("LOCAL"), item + "\n" + pdf);
            Pantalla.cierraTodo();
        }
    }

    @Test
    void losGastosSinOtrosIngresosDejanElSaldoEnNegativo() throws Exception {
        movimientos();
        Window w = Pantalla.menu(principal(), "Caja", "Movimientos de gastos y otros ingresos por tipo");
        // Only expense types are ticked; the income table is left as the screen opened it.
        JTable gastos = Pantalla.campo(w, "tablaGastos");
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < gastos.getRowCount(); i++) {
                gastos.setValueAt(gastos.getValueAt(i, 0).toString().startsWith("3 - "), i, 1);
            }
        });
        Pantalla.clic(w, "btnBuscar");
        // With no income row listed, the balance is 0 − 80.000 = -80.000,00.
        assertEquals("GASTOS DETERGENTE 80.000,00|-80.000,00", listado(w, "tabla1"));
    }

    @Test
    void elHistoricoDelChasisMuestraSusCreditosDeChapa() throws Exception {
        // Credit 20 has chapa 1 and chassis ABC123, credit 21 another chassis, and credit 22 the
        // same chassis with chapa 0, so only 20 should be listed.
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from clientes", "delete from presupuestochapa",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_tel) values ('111', 'ANA', 'RUIZ', '0981')",
                "insert into ventacre (venc_nro, venc_cliente, venc_chapa, venc_chasis, venc_moneda, venc_totalc, venc_entretot, venc_fecha) values "
                        + "(20, '111', 1, 'ABC123', 1, 900000, 300000, '02/01/2025'), (21, '111', 1, 'XYZ999', 1, 100, 0, '02/01/2025'), "
                        + "(22, '111', 0, 'ABC123', 1, 100, 0, '02/01/2025')",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota) values (1, 20, 1), (2, 21, 1), (3, 22, 1)");
        Window w = Pantalla.menu(principal(), "Caja", "Histórico de chapa");
        Pantalla.escribe(w, "txtChasis", "abc1");
        Pantalla.clic(w, "jButton1");
        JTable tabla = Pantalla.campo(w, "tabla");
        assertEquals(1, tabla.getRowCount());
        // The balance of 600.000,00 is the total of 900000 minus the down payment of 300000.
        assertEquals("20 ABC123 111 - ANA RUIZ ACTIVO 600.000,00 GUARANIES", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1) + " "
                + tabla.getValueAt(0, 2) + " " + tabla.getValueAt(0, 5) + " " + tabla.getValueAt(0, 8) + " " + tabla.getValueAt(0, 10));
    }

    @Test
    void losConteosDelUsuarioSeVenConLosBilletesDelElegido() throws Exception {
        // Count 3 belongs to user 5, count 4 to user 5 but deleted, and count 5 to user 6; only
        // count 3 and its two note rows should show.
        Sql.ejecuta("delete from conteo", "delete from conteo_detalle",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani, con_montodolar) values (3, '01/03/2024', 5, 'PC1', 150000, 20)",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani, con_borrado) values (4, '02/03/2024', 5, 'PC1', 1, 1)",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani) values (5, '02/03/2024', 6, 'PC2', 9)",
                "insert into conteo_detalle (cnd_codigo, cnd_cantidad, cnd_moneda, cnd_billete) values (3, 3, 1, 50000), (3, 1, 2, 20)");
        // mostrarConteo(5) is called before the window is returned, and the test expects the
        // detail table to be filled already for the only listed count.
        FormVerConteo f = Pantalla.abre(() -> {
            FormVerConteo d = new FormVerConteo(null, true);
            d.Login(5, true, null);
            d.mostrarConteo(5);
            return d;
        });
        JTable conteos = Pantalla.campo(f, "tabla");
        JTable billetes = Pantalla.campo(f, "tablaDetalle");
        assertEquals(1, conteos.getRowCount());
        assertEquals("01/03/2024", conteos.getValueAt(0, 1));
        assertEquals(2, billetes.getRowCount());
        assertEquals("GUARANIES DOLARES", billetes.getValueAt(0, 2) + " " + billetes.getValueAt(1, 2));
    }

    @Test
    void elResultadoDelConteoSeCierraConAceptar() throws Exception {
        FormResultado r = Pantalla.abre(() -> {
            FormResultado d = new FormResultado(null, true);
            d.txtResultadoGs.setText("FALTA : 10.000");
            return d;
        });
        Pantalla.clic(r, "btnAceptar");
        // isDisplayable being false means Aceptar disposed of the dialog rather than only hiding
        // it.
        assertFalse(r.isDisplayable());
    }

    @Test
    void elGastoDeBobedaSaleDeLaCajaDeLaBobeda() throws Exception {
        Sql.ejecuta("delete from gasto", "delete from ingresoegreso", "delete from tip_gasto",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (3, 'LIMPIEZA'), (7, 'COMBUSTIBLE')");
        GastosBobeda g = Pantalla.abre(() -> {
            GastosBobeda d = new GastosBobeda(null, true);
            // Logged in as user 4; the expense row keeps user 4, while the expected ingresoegreso
            // row carries user 8.
            d.Login(4, true, null);
            return d;
        });
        Pantalla.escribe(g, "txtMonto", "250.000");
        Pantalla.escribe(g, "txtMotivo", "nafta camioneta");
        JComboBox<?> tipo = Pantalla.campo(g, "cmbTipoGasto");
        // Index 1 is the second type, which the saved row expects to be 7, COMBUSTIBLE.
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(1));
        Pantalla.clic(g, "btnGuardar");
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        // The motive typed in lower case is expected upper-cased, and g_nro starts at 1 in the
        // emptied table.
        assertEquals("1 250000 7 4 NAFTA CAMIONETA", fila("select g_nro, g_monto::int, g_tipgasto, g_usuario, g_motivo from gasto"));
        // The expense is also expected as an ingresoegreso debit of 250000 with origin GASTO and
        // operation code 1.
        assertEquals("GASTO 1 8 0 250000", fila("select ie_origen, ie_codoperacion, ie_usuario, ie_debito::int, ie_credito::int from ingresoegreso"));
    }

    @Test
    void elOtroIngresoDeBobedaEntraEnLaCajaDeLaBobeda() throws Exception {
        Sql.ejecuta("delete from otros_ingresos", "delete from ingresoegreso");
        OtrosIngresosBobeda o = Pantalla.abre(() -> {
            OtrosIngresosBobeda d = new OtrosIngresosBobeda(null, true);
            d.Login(4, true, null);
            return d;
        });
        Pantalla.escribe(o, "txtMonto", "300");
        Pantalla.escribe(o, "txtMotivo", "devolucion prestamo");
        JComboBox<?> moneda = Pantalla.campo(o, "cmbMoneda");
        // Index 1 of the currency combo is stored as moneda 2.
        SwingUtilities.invokeAndWait(() -> moneda.setSelectedIndex(1));
        Pantalla.clic(o, "btnGuardar");
        assertEquals("1 300 2 4 DEVOLUCION PRESTAMO", fila("select oi_codigo, oi_monto::int, oi_moneda, oi_usuario, oi_detalle from otros_ingresos"));
        // The income is expected to be mirrored in ingresoegreso as a debit of 300 in currency 2
        // for user 8.
        assertEquals("OTRO INGRESO 1 8 2 300 0", fila("select ie_origen, ie_codoperacion, ie_usuario, ie_moneda, ie_debito::int, ie_credito::int from ingresoegreso"));
    }

    @Test
    void elPagareDeUnaCuentaCanceladaSeEntrega() throws Exception {
        // Only credit 10 is both cancelled and carries a pagaré; 11 has no pagaré and 12 is not
        // cancelled.
        Sql.ejecuta("delete from ventacre", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ'), ('222', 'LUIS', 'MORA')",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (10, '111', 1, 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (11, '222', 1, 0)",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (12, '222', 0, 1)");
        FormListadoPagareCuentaCancelada l = Pantalla.abre(() -> new FormListadoPagareCuentaCancelada(null, true));
        JTable tabla = Pantalla.campo(l, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Columns 0, 4 and 6 hold the credit number, client name and note state.
        assertEquals("10 ANA RUIZ PENDIENTE", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 4) + " " + tabla.getValueAt(0, 6));
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(l, "btnEntregar");
        // Delivering sets venc_estadopagare to 1 in the database and updates the visible row to
        // ENTREGADO without a new search.
        assertEquals("1", fila("select venc_estadopagare from ventacre where venc_nro = 10"));
        assertEquals("ENTREGADO", tabla.getValueAt(0, 6));
    }
}
