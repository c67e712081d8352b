/*
 * Runs the insurance screens end to end from the main window's Seguros menu: selling insurance
 * with and without cost, the collections list and its report, collecting an instalment, and
 * liquidating collected instalments into expense and income rows. Tests seed tables with
 * Sql.ejecuta and open screens through Pantalla.menu. They check component text, PDF or receipt
 * text, and rows read back with Sql.filas; as the expected strings show, Sql.filas separates
 * columns with spaces and rows with '|'. The static helpers build shared data and user gestures.
 * cierra closes every window after each test, and most tests also dispose their Principal.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;
import Util.utGen;

import View.Principal;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SegurosTest {

    /**
     * Expected amounts and parsed dates go through this utGen, so expected strings follow its
     * number format rather than a literal.
     */
    private final utGen ut = new utGen();

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /** The main window of user 1, who may liquidate. */
    static Principal principal() {
        // The user is registered in Conexion before Principal is built, so screens that read the
        // current user from there see code 1. Later checks expect usuariosct, g_usuario and
        // oi_usuario to be 1.
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        return new Principal(usua);
    }

    static void elige(Window pantalla, String combo, int indice) throws Exception {
        JComboBox<?> c = Pantalla.campo(pantalla, combo);
        // The selection runs through Pantalla.paso, as other UI actions here do, so the combo's
        // listeners react as they would to a user's choice.
        Pantalla.paso(() -> c.setSelectedIndex(indice));
    }

    /** The user leaves the field (its focus listeners run, as when the focus moves on). */
    static void dejaElCampo(Window pantalla, String campo) throws Exception {
        Component c = Pantalla.campo(pantalla, campo);
        // Each listener gets a FOCUS_LOST event directly, without moving real focus, so this works
        // even when the window has no focus. planDeCuotas relies on it after typing the instalment
        // count.
        Pantalla.paso(() -> {
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Client 111 with a confirmed sale of the vehicle CH7, whose stock row describes it. */
    static void clienteConVenta() throws Exception {
        // Deletes run first so leftovers from other tests cannot add sales or credits. Client
        // '111' gets confirmed sale 30, whose detail names product CH7. The stock row supplies the
        // make, model, year and colour the screen shows as the vehicle detail. Employee 2, MARIA
        // LOPEZ, is the seller the finder returns for 'mari'.
        Sql.ejecuta("delete from clientes", "delete from ventacab", "delete from ventadet", "delete from stocktodos", "delete from empleado",
                "delete from ventacre", "delete from vencuota",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (2, 'MARIA', 'LOPEZ'), (4, 'JUAN', 'PEREZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_tipo, ven_confirmado, ven_moneda) values (30, '111', '01/03/2024', 1, 1, 1)",
                "insert into ventadet (det_nro, det_codprod) values (30, 'CH7')",
                "insert into stocktodos (chasis, marca, modelo, ano, color) values ('CH7', 'TOYOTA', 'HILUX', '2020', 'BLANCO')");
    }

    /** Types the client, chooses its sale and the plan: total, instalments and first due date 15/05/2030. */
    void planDeCuotas(Window seguro, String cuotas) throws Exception {
        Pantalla.escribe(seguro, "txtCliente", "111");
        // Enter on the client field is what fills cmbVenta with the client's sales. Picking entry
        // 1 then fills the chassis and detail fields from the stock row, which the next assertion
        // checks.
        Pantalla.tecla(seguro, "txtCliente", KeyEvent.VK_ENTER);
        elige(seguro, "cmbVenta", 1);
        assertEquals("CH7 TOYOTA HILUX 2020 BLANCO", ((JTextField) Pantalla.campo(seguro, "txtChasiis")).getText() + " "
                + ((JTextField) Pantalla.campo(seguro, "txtDetalle")).getText());
        // 1.200.000 split over 3 instalments gives 400.000 each, the amount the callers expect per
        // row.
        Pantalla.escribe(seguro, "txtTotal", "1.200.000");
        Pantalla.escribe(seguro, "txtCantidad", cuotas);
        // The count field's focus listeners run before the interval and start date are filled in.
        dejaElCampo(seguro, "txtCantidad");
        Pantalla.escribe(seguro, "txtDiasentrecuota", "30");
        com.toedter.calendar.JDateChooser inicio = Pantalla.campo(seguro, "txtFechaInicio");
        // The date is set on the event thread. Although the interval is 30 days, callers expect
        // due dates one calendar month apart on the same day of the month.
        SwingUtilities.invokeAndWait(() -> inicio.setDate(ut.stringData("15/05/2030")));
        Pantalla.clic(seguro, "jButtonGenerar");
    }

    static String cuotas(Window seguro) throws Exception {
        // Columns 0 to 2 of each generated row are the instalment number, due date and amount. An
        // empty table gives an empty string, which the save checks depend on.
        JTable t = Pantalla.campo(seguro, "jTable1");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < t.getRowCount(); i++) {
            b.append(i > 0 ? "|" : "").append(t.getValueAt(i, 0)).append(" ").append(t.getValueAt(i, 1)).append(" ").append(t.getValueAt(i, 2));
        }
        return b.toString();
    }

    @Test
    void laVentaDeSeguroTomaElVendedorBuscadoGeneraLasCuotasYGuardarLimpia() throws Exception {
        clienteConVenta();
        Principal principal = principal();
        Window seguro = Pantalla.menu(principal, "Seguros", "Venta de seguro");
        // btnVercli1 opens the seller finder. Choosing its first row fills the static seller
        // fields of FormAgregarSeguro, which are read directly below.
        Window vendedores = Pantalla.clic(seguro, "btnVercli1");
        Pantalla.escribe(vendedores, "txtNombre", "mari");
        Pantalla.tecla(vendedores, "txtNombre", KeyEvent.VK_I);
        JTable tabla = Pantalla.campo(vendedores, "tabla");
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(vendedores, "btnSeleccionar");
        assertEquals("2 MARIA LOPEZ", FormAgregarSeguro.txtVendedor_id.getText() + " " + FormAgregarSeguro.txtVendedor.getText());
        planDeCuotas(seguro, "3");
        // 1200000 / 3 = 400000 for each instalment, formatted through ut.cambDecimal so the
        // separators match the table.
        assertEquals("1 15/05/2030 " + ut.cambDecimal(400000) + "|2 15/06/2030 " + ut.cambDecimal(400000) + "|3 15/07/2030 " + ut.cambDecimal(400000), cuotas(seguro));
        Pantalla.clic(seguro, "btnGuardar");
        // After saving, the form is reset: client, seller and chassis are empty, the total shows
        // '0', the count shows '12', and no instalments remain.
        assertEquals("|||0|12|", ((JTextField) Pantalla.campo(seguro, "txtCliente")).getText() + "|" + FormAgregarSeguro.txtVendedor.getText() + "|"
                + FormAgregarSeguro.txtChasiis.getText() + "|" + ((JTextField) Pantalla.campo(seguro, "txtTotal")).getText() + "|"
                + ((JTextField) Pantalla.campo(seguro, "txtCantidad")).getText() + "|" + cuotas(seguro));
        principal.dispose();
    }

    @Test
    void laVentaDeSeguroConCostoGrabaElCreditoDelSeguroYSusCuotas() throws Exception {
        clienteConVenta();
        Principal principal = principal();
        Window seguro = Pantalla.menu(principal, "Seguros", "Venta de seguro con costo");
        planDeCuotas(seguro, "3");
        // The 600.000 cost over 3 instalments gives 200.000 each. That is the venc_montocuotaunit
        // and vcta_costoseguro value checked below.
        Pantalla.escribe(seguro, "txtCosto", "600.000");
        // Saving first opens a confirmation, and only its okButton writes the credit.
        Window aviso = Pantalla.clic(seguro, "btnGuardar");
        Pantalla.clic(aviso, "okButton");
        // The credit gets number 1, operation type 12 and seguro flag 1. Its total and balance are
        // both 1200000, it names chassis CH7, its cost is 600000, and its user is 1 from
        // principal().
        assertEquals("1 111 12 1 0 3 1200000 1200000 CH7 600000 200000 1", Sql.filas("select venc_nro, venc_cliente, venc_tipoperacion, venc_seguro, venc_tiposeguro, "
                + "venc_cantcuota, venc_totalc::int, venc_saldo::int, venc_chasis, venc_costo::int, venc_montocuotaunit::int, usuariosct from ventacre"));
        // Each instalment holds its 400000 total and its 200000 share of the cost, with type 'C'.
        assertEquals("1 15/05/2030 400000 200000 C|2 15/06/2030 400000 200000 C|3 15/07/2030 400000 200000 C", Sql.filas("select vcta_numcuota, vcta_fechavenci, "
                + "vcta_totcuota::int, vcta_costoseguro::int, vcta_tipocuota from vencuota where vcta_nrocredito = 1 order by vcta_numcuota"));
        assertEquals("", ((JTextField) Pantalla.campo(seguro, "txtCliente")).getText());
        principal.dispose();
    }

    @Test
    void laVentaDeSeguroConCostoSinCuotasGeneradasAvisaYNoDejaElCredito() throws Exception {
        clienteConVenta();
        Principal principal = principal();
        Window seguro = Pantalla.menu(principal, "Seguros", "Venta de seguro con costo");
        // Same steps as planDeCuotas, but the days between instalments are never typed and
        // jButtonGenerar is never clicked, so the instalment table stays empty.
        Pantalla.escribe(seguro, "txtCliente", "111");
        Pantalla.tecla(seguro, "txtCliente", KeyEvent.VK_ENTER);
        elige(seguro, "cmbVenta", 1);
        Pantalla.escribe(seguro, "txtTotal", "1.200.000");
        Pantalla.escribe(seguro, "txtCantidad", "3");
        dejaElCampo(seguro, "txtCantidad");
        com.toedter.calendar.JDateChooser inicio = Pantalla.campo(seguro, "txtFechaInicio");
        SwingUtilities.invokeAndWait(() -> inicio.setDate(ut.stringData("15/05/2030")));
        Pantalla.escribe(seguro, "txtCosto", "600.000");
        Window aviso = Pantalla.clic(seguro, "btnGuardar");
        Pantalla.clic(aviso, "okButton");
        // The error message is read from Pantalla.mensajes. Both counts must be 0, so a credit
        // whose instalments fail to save must not stay in ventacre.
        assertTrue(Pantalla.mensajes.toString().contains("Error al grabar cuotas"), Pantalla.mensajes.toString());
        assertEquals("0 0", Sql.filas("select (select count(*) from ventacre), (select count(*) from vencuota)"));
        principal.dispose();
    }

    @Test
    void laVentaDeSeguroConCostoSinFechaDeInicioLaPideAlGenerarYAlGuardar() throws Exception {
        clienteConVenta();
        Principal principal = principal();
        Window seguro = Pantalla.menu(principal, "Seguros", "Venta de seguro con costo");
        Pantalla.escribe(seguro, "txtCliente", "111");
        Pantalla.tecla(seguro, "txtCliente", KeyEvent.VK_ENTER);
        elige(seguro, "cmbVenta", 1);
        Pantalla.escribe(seguro, "txtTotal", "1.200.000");
        Pantalla.escribe(seguro, "txtCantidad", "3");
        Pantalla.escribe(seguro, "txtDiasentrecuota", "30");
        // With no start date, generating shows the warning and builds no rows, which is why cuotas
        // contributes an empty string.
        Pantalla.clic(seguro, "jButtonGenerar");
        assertEquals("[Favor introducir fecha de inicio !!!] ", Pantalla.mensajes + " " + cuotas(seguro));
        // Saving without the date opens no window, so clic returns null. The count that follows
        // confirms no credit row was written.
        assertEquals(null, Pantalla.clic(seguro, "btnGuardar"));
        assertEquals("[Favor introducir fecha de inicio !!!] 0", Pantalla.mensajes + " " + Sql.filas("select count(*) from ventacre"));
        principal.dispose();
    }

    @Test
    void laCobranzaDeSegurosImprimeLasCuentasDelFiltroElegido() throws Exception {
        // Four insurance credits of operation 12 differ in deposit flag, tiposeguro, days late,
        // overdue count and venc_cobrar. The chosen filters must leave only credit 10 of client
        // '111'.
        Sql.ejecuta("delete from clientes", "delete from ventacre", "delete from estadocobranza",
                "insert into estadocobranza (id, descripcion) values (4, 'SECUESTRADO'), (9, 'ACTIVOS Y BLOQUEADOS')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ'), (2, '222', 'LUIS', 'MORA'), "
                + "(3, '333', 'EVA', 'SOSA'), (4, '444', 'TITO', 'GOMEZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_fecha, venc_tipoperacion, venc_seguro, venc_tiposeguro, venc_clientedeposita, venc_saldo, venc_moneda, "
                + "venc_diasatraso, venc_cantidadcuotasatrasada, venc_ultimopago, venc_cobrar) values "
                + "(10, '111', '05/02/2024', 12, 1, 0, 1, 1500000, 1, 45, 2, '10/03/2024', 1), "
                + "(11, '222', '06/02/2024', 12, 1, 1, 0, 900000, 1, 10, 1, '11/03/2024', 0), "
                + "(12, '333', '07/02/2024', 12, 1, 0, 0, 800000, 1, 70, 3, 'SIN PAGO', 0), "
                + "(13, '444', '08/02/2024', 12, 1, 0, 0, 700000, 1, 95, 4, '12/03/2024', 4)");
        Principal principal = principal();
        Window cobranza = Pantalla.menu(principal, "Seguros", "Cobranza de seguros");
        // All four credits are listed before any filter is applied.
        assertEquals(4, ((JTable) Pantalla.campo(cobranza, "tabla")).getRowCount());
        // Payment index 2, status index 2 and generated index 1 are the choices that produce the
        // heading 'PAGO: CON PAGO - ESTADO: 9 - GENERADO : TREBOL' checked in the PDF.
        elige(cobranza, "comboPagoss", 2);
        elige(cobranza, "comboEstado", 2);
        elige(cobranza, "comboGenerado", 1);
        // On this screen btnGuardar applies the filters, after which one row remains.
        Pantalla.clic(cobranza, "btnGuardar");
        assertEquals(1, ((JTable) Pantalla.campo(cobranza, "tabla")).getRowCount());
        String pdf = Visor.textoPdf(() -> Pantalla.clic(cobranza, "jButton2"));
        for (String v : new String[]{"PAGO: CON PAGO - ESTADO: 9 - GENERADO : TREBOL", "111 - ANA RUIZ", "05/02/2024", "TREBOL - DEPOSITA",
                ut.cambDecimal(1500000), "GUARANIES", "45", "10/03/2024", "BLOQUEADO"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // The pattern fixes the order after the currency: 45 days late, then 2 overdue
        // instalments, then the last payment. Any whitespace may sit between them.
        assertTrue(pdf.matches("(?s).*GUARANIES\\s*45\\s*2\\s*10/03/2024.*"), pdf);
        // The three filtered-out clients must not appear anywhere in the report.
        for (String v : new String[]{"LUIS", "EVA", "TITO"}) {
            assertFalse(pdf.contains(v), "se imprimio " + v + " en:\n" + pdf);
        }
        principal.dispose();
    }

    @Test
    void laCuotaDeSeguroCobradaDesdeLaCobranzaSeGrabaComoCobroDeSeguro() throws Exception {
        Sql.ejecuta("delete from clientes", "delete from ventacre", "delete from vencuota", "delete from pagoventa", "delete from det_recibo",
                "delete from liq_seguro", "delete from liq_seguro_det", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_tipoimpresionventa) values (1, 1)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_seguro, venc_saldo, venc_moneda) values (10, '111', 12, 1, 400000, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_costoseguro, vcta_fechavenci) values (5, 10, 1, '111', 400000, 200000, '15/05/2030')");
        // the manager who may collect from the list, whose rows are coloured by the collection period that schema.sql ships
        Principal principal = Pantalla.principal(1989);
        Window cobranza = Pantalla.menu(principal, "Seguros", "Cobranza de seguros");
        JTable tabla = Pantalla.campo(cobranza, "tabla");
        // Painting the table into an off-screen image runs its cell renderers. Pantalla.mensajes
        // must then still be empty, so rendering raised no message.
        Pantalla.paso(() -> tabla.paint(new java.awt.image.BufferedImage(tabla.getWidth(), tabla.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics()));
        assertEquals("1 []", tabla.getRowCount() + " " + Pantalla.mensajes);
        // Pressing row 0 at column 2 opens the collection window for credit 10's instalment.
        Window cobro = Pantalla.pulsa(cobranza, "tabla", 0, 2);
        Pantalla.escribe(cobro, "txtMonto", "400.000");
        // The printed receipt must show operation 12. The payment and its detail must then point
        // to instalment 1 of credit 10 for the full 400000.
        String recibo = Visor.textoImpreso(() -> Pantalla.clic(cobro, "btnCobrar"));
        assertTrue(recibo.contains("OPERACION: 12"), recibo);
        assertEquals("1 10 12 111 400000", Sql.filas("select pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_totalgs::int from pagoventa"));
        assertEquals("1 1 10 400000", Sql.filas("select dr_nropago, dr_nrocuota, dr_numcredito, dr_monto::int from det_recibo"));
        // Windows are closed and a new Principal is built for user 1, so the liquidation runs as
        // the user who may liquidate.
        Pantalla.cierraTodo();
        // the insurance liquidation lists today's collection and liquidates it
        principal = principal();
        Window cobros = Pantalla.menu(principal, "Seguros", "Liquidación de cobros de seguros");
        Pantalla.clic(cobros, "btnBuscar");
        assertEquals(1, ((JTable) Pantalla.campo(cobros, "table")).getRowCount());
        // rbMarDesTodo marks every listed collection; jButton3 then liquidates the marked ones
        // after confirmation.
        Pantalla.clic(cobros, "rbMarDesTodo");
        Pantalla.clic(Pantalla.clic(cobros, "jButton3"), "okButton");
        // The instalment is flagged as liquidated and tied to liquidation number 1.
        assertEquals("1 1", Sql.filas("select vcta_seguroliquidado, vcta_seglqnro from vencuota"));
        principal.dispose();
    }

    /** A paid instalment (400.000, insurance cost 200.000) of client 111's insurance credit 10, collected today. */
    static void cobroDeSeguro() throws Exception {
        // The instalment, payment and receipt all carry today's date so the liquidation search,
        // run with its default dates, finds them. Receipt 7 belongs to payment 40, is marked paid,
        // and covers the whole 400000 instalment.
        String hoy = new utGen().fechaActual();
        Sql.ejecuta("delete from clientes", "delete from ventacre", "delete from vencuota", "delete from pagoventa", "delete from det_recibo",
                "delete from liq_seguro", "delete from liq_seguro_det", "delete from gasto", "delete from otros_ingresos",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_seguro, venc_tiposeguro, venc_moneda) values (10, '111', 12, 1, 0, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_costoseguro, vcta_fechavenci) values (5, 10, 1, 400000, 200000, '" + hoy + "')",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_fechacarga) values (40, 10, 12, '111', '" + hoy + "', '" + hoy + "')",
                "insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_pagado, dr_fecha) values (7, 40, 10, 1, 400000, 1, '" + hoy + "')");
    }

    @Test
    void laLiquidacionDeCobrosDeSegurosPagaElCostoALaAseguradora() throws Exception {
        cobroDeSeguro();
        Principal principal = principal();
        Window cobros = Pantalla.menu(principal, "Seguros", "Liquidación de cobros de seguros");
        Pantalla.clic(cobros, "btnBuscar");
        assertEquals(1, ((JTable) Pantalla.campo(cobros, "table")).getRowCount());
        Pantalla.clic(cobros, "rbMarDesTodo");
        // After marking, txtMontopHvn shows the insurer's share: the instalment's 200.000 cost,
        // not its 400.000 total.
        assertEquals(ut.cambDecimal(200000), ((JTextField) Pantalla.campo(cobros, "txtMontopHvn")).getText());
        Window aviso = Pantalla.clic(cobros, "jButton3");
        Pantalla.clic(aviso, "okButton");
        assertEquals("[Liquidacion Grabada con exito!!]", Pantalla.mensajes.toString());
        // The 400000 total splits into the 200000 cost as expense and 200000 as gain, for one
        // instalment.
        assertEquals("1 1 400000 200000 200000 1", Sql.filas("select lqs_nro, lqs_cantcuota, lqs_montototal::int, lqs_montogasto::int, lqs_montoganacia::int, usuariosct from liq_seguro"));
        assertEquals("1 111 10 40 1 7 400000 0", Sql.filas("select lqsd_idliqseguro, lqsd_cliente, lqsd_numcredito, lqsd_nropago, lqsd_nrocuota, lqsd_nrorecibo, "
                + "lqsd_monto::int, lqsd_tipo from liq_seguro_det"));
        assertEquals("1 1", Sql.filas("select vcta_seguroliquidado, vcta_seglqnro from vencuota"));
        // The cost becomes a gasto of type 80 and the gain an otros_ingresos row, both for user 1.
        // The join below proves the liquidation stores both of their ids.
        assertEquals("200000 80 1", Sql.filas("select g_monto::int, g_tipgasto, g_usuario from gasto"));
        assertEquals("200000 1", Sql.filas("select oi_monto::int, oi_usuario from otros_ingresos"));
        assertEquals("1", Sql.filas("select lqs_nro from liq_seguro join gasto on g_nro = lqs_gastoid join otros_ingresos on oi_codigo = lqs_otrosingresos"));
        // Liquidated collections drop out of the list.
        assertEquals(0, ((JTable) Pantalla.campo(cobros, "table")).getRowCount());
        principal.dispose();
    }

    @Test
    void losCobrosDeSegurosPorClienteSeImprimenYSeLiquidan() throws Exception {
        cobroDeSeguro();
        // With venc_montocuotaunit at 150000, this screen splits the 400000 into 150000 expense
        // and 400000 - 150000 = 250000 gain. The other liquidation screen used the instalment's
        // 200000 cost instead.
        Sql.ejecuta("update ventacre set venc_montocuotaunit = 150000");
        Principal principal = principal();
        Window cobros = Pantalla.menu(principal, "Seguros", "Cobros de seguros por cliente");
        Pantalla.clic(cobros, "btnBuscar");
        assertEquals(1, ((JTable) Pantalla.campo(cobros, "table")).getRowCount());
        String pdf = Visor.textoPdf(() -> Pantalla.clic(cobros, "jButton1"));
        // The report must show the client as name then id, the 400.000 total and liquidation
        // amount, and the PENDIENTE state.
        for (String v : new String[]{"ANA RUIZ - 111", "DEL CREDITO", "TOTAL: " + ut.cambDecimal(400000), "MONTOLIQ: " + ut.cambDecimal(400000), "TREBOL", "PENDIENTE"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        Window aviso = Pantalla.clic(cobros, "jButton3");
        Pantalla.clic(aviso, "okButton");
        assertEquals("[Liquidacion Grabada con exito!!]", Pantalla.mensajes.toString());
        assertEquals("1 400000 150000 250000", Sql.filas("select lqs_nro, lqs_montototal::int, lqs_montogasto::int, lqs_montoganacia::int from liq_seguro"));
        assertEquals("150000 80 1", Sql.filas("select g_monto::int, g_tipgasto, g_usuario from gasto"));
        assertEquals("250000 1", Sql.filas("select oi_monto::int, oi_usuario from otros_ingresos"));
        assertEquals("1", Sql.filas("select lqs_nro from liq_seguro join gasto on g_nro = lqs_gastoid join otros_ingresos on oi_codigo = lqs_otrosingresos"));
        principal.dispose();
    }

    @Test
    void laCantidadDeClientesCuentaLosCobrosListadosDelTipoElegido() throws Exception {
        cobroDeSeguro();
        // The credit gets employee 1. Both type combos are then set to entry 1, and on each screen
        // the row count and the txtCantidad label must both read 1.
        Sql.ejecuta("update ventacre set venc_empleado = 1");
        // Each round builds its own Principal and closes every window at the end, so the second
        // menu opens fresh.
        for (String pantalla : new String[]{"Liquidación de cobros de seguros", "Cobros de seguros por cliente"}) {
            Principal principal = principal();
            Window cobros = Pantalla.menu(principal, "Seguros", pantalla);
            elige(cobros, "comboTipos", 1);
            elige(cobros, "comboTipos1", 1);
            Pantalla.clic(cobros, "btnBuscar");
            assertEquals(pantalla + " 1 1", pantalla + " " + ((JTable) Pantalla.campo(cobros, "table")).getRowCount() + " "
                    + ((javax.swing.JLabel) Pantalla.campo(cobros, "txtCantidad")).getText());
            principal.dispose();
            Pantalla.cierraTodo();
        }
    }

    @Test
    void laLiquidacionDeUnClienteConApostrofoGrabaLaGanancia() throws Exception {
        for (String pantalla : new String[]{"Liquidación de cobros de seguros", "Cobros de seguros por cliente"}) {
            cobroDeSeguro();
            // The quote is doubled only inside the SQL literal; the stored surname is D'ALESSIO.
            Sql.ejecuta("update clientes set cli_apelli = 'D''ALESSIO'");
            Principal principal = principal();
            Window cobros = Pantalla.menu(principal, "Seguros", pantalla);
            Pantalla.clic(cobros, "btnBuscar");
            // Column 11 may already be ticked when the list loads. rbMarDesTodo is clicked only
            // when it is not, so that the row ends up marked on either screen.
            if (!((JTable) Pantalla.campo(cobros, "table")).getValueAt(0, 11).equals(true)) {
                Pantalla.clic(cobros, "rbMarDesTodo");
            }
            Pantalla.clic(Pantalla.clic(cobros, "jButton3"), "okButton");
            // The like pattern doubles the quote again. The income detail must end with the
            // client's name and id and the instalment number.
            assertEquals(pantalla + " 1", pantalla + " " + Sql.filas("select count(*) from otros_ingresos where oi_detalle like '%ANA D''ALESSIO - 111 CUOTA NRO: 1'"));
            principal.dispose();
            Pantalla.cierraTodo();
        }
    }
}
