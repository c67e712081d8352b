/*
 * Drives the cash balance screen and two salary liquidation screens against rows seeded with
 * Sql.ejecuta. The liquidation screens are the per-group one reached from the Personal menu and
 * FormLiquidacionSalarios opened directly. Tests check on-screen fields, printed PDF text and the
 * rows written back. Each test first deletes the tables it touches and dates its rows with HOY, so
 * they fall in today's period. Many cases run one scenario in both liquidation screens, with
 * Pantalla.cierraTodo between them, and expect identical results. The helpers empleado5,
 * liquidacionDe5 and pagaDosCuotas load employee 5 the same way each time.
 */
package formularios.Liquidacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LiquidacionTest {

    /**
     * This is SQL text, not a value. It is spliced unquoted into inserts, so the database writes
     * today's date as DD/MM/YYYY text, the same form as the fixed dates seeded elsewhere.
     */
    static final String HOY = "to_char(current_date, 'DD/MM/YYYY')";

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elSaldoDelTipoDeGastoYDelTipoDeIngresoElegidos() throws Exception {
        // Two types of each kind show that the search keeps only the chosen ones. The COMBUSTIBLE
        // expense of 80000 and the INTERESES income of 300000 appear; the LIMPIEZA and ALQUILER
        // rows must not.
        Sql.ejecuta("delete from gasto", "delete from tip_gasto", "delete from otros_ingresos", "delete from tip_ingreso",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (3, 'LIMPIEZA'), (7, 'COMBUSTIBLE')",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (2, 'ALQUILER'), (4, 'INTERESES')",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_tipgasto, g_motivo) values (1, " + HOY + ", 80000, 1, 7, 'NAFTA'), "
                        + "(2, " + HOY + ", 50000, 1, 3, 'DETERGENTE')",
                "insert into otros_ingresos (oi_codigo, oi_fecha, oi_monto, oi_moneda, oi_tipo, oi_detalle) values (1, current_date, 300000, 1, 4, 'PLAZO FIJO'), "
                        + "(2, current_date, 90000, 1, 2, 'LOCAL')");
        Window w = Pantalla.menu(Pantalla.principal(1), "Caja", "Saldo de gastos y otros ingresos");
        JComboBox<?> gasto = Pantalla.campo(w, "cmbTipogasto");
        JComboBox<?> ingreso = Pantalla.campo(w, "cmbOtrosIngresos");
        // The selection is changed on the Swing event thread, using the "code - description" items
        // the combos hold.
        SwingUtilities.invokeAndWait(() -> {
            gasto.setSelectedItem("7 - COMBUSTIBLE");
            ingreso.setSelectedItem("4 - INTERESES");
        });
        Pantalla.clic(w, "btnBuscar");
        JTable tabla = Pantalla.campo(w, "tabla1");
        StringBuilder b = new StringBuilder();
        // Takes columns 1, 3 and 4 of each row, ending each row with '|'.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            b.append(tabla.getValueAt(i, 1)).append(' ').append(tabla.getValueAt(i, 3)).append(' ').append(tabla.getValueAt(i, 4)).append('|');
        }
        // The balance is income minus expenses: 300000 - 80000 = 220000, shown as 220.000,00.
        assertEquals("GASTOS NAFTA 80.000,00|OTROS INGRESOS PLAZO FIJO 300.000,00|220.000,00",
                b + ((JLabel) Pantalla.campo(w, "txtSaldoGuaranies")).getText());
    }

    @Test
    void losGastosBuscadosSeImprimenConSuTotal() throws Exception {
        Sql.ejecuta("delete from gasto", "delete from tip_gasto", "delete from otros_ingresos", "delete from tip_ingreso",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (7, 'COMBUSTIBLE')",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (4, 'INTERESES')",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_tipgasto, g_motivo) values (12, " + HOY + ", 80000, 1, 7, 'NAFTA')",
                "insert into otros_ingresos (oi_codigo, oi_fecha, oi_monto, oi_moneda, oi_tipo, oi_detalle) values (1, current_date, 300000, 1, 4, 'PLAZO FIJO')");
        Window w = Pantalla.menu(Pantalla.principal(1), "Caja", "Saldo de gastos y otros ingresos");
        // No type is chosen here. The printed list must carry the 80000 expense and its TOTAL, but
        // not the PLAZO FIJO income.
        Pantalla.clic(w, "btnBuscar");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        assertTrue(pdf.matches("(?s).*NAFTA.*80\\.000,00.*") && pdf.matches("(?s).*TOTAL:\\s*80\\.000,00.*") && !pdf.contains("PLAZO FIJO"), pdf);
    }

    @Test
    void elDobleClicEnUnGastoBuscadoReimprimeSuComprobante() throws Exception {
        Sql.ejecuta("delete from gasto", "delete from tip_gasto", "delete from otros_ingresos", "delete from tip_ingreso",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (7, 'COMBUSTIBLE')",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (4, 'INTERESES')",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_tipgasto, g_motivo) values (12, " + HOY + ", 80000, 1, 7, 'NAFTA')");
        Window w = Pantalla.menu(Pantalla.principal(1), "Caja", "Saldo de gastos y otros ingresos");
        Pantalla.clic(w, "btnBuscar");
        // Pulsa acts on row 0, column 2 of the result table, and Pantalla.avisos handles the
        // question starting "Desea reimprimir". The reprinted voucher must carry the expense.
        String pdf = Visor.textoPdf(() -> Pantalla.avisos(Pantalla.pulsa(w, "tabla1", 0, 2), "Desea reimprimir"));
        assertTrue(pdf.contains("NAFTA") && pdf.contains("80.000,00"), pdf);
    }

    @Test
    void laLiquidacionDelEmpleadoDescuentaAdelantosYDescuentosDelPeriodo() throws Exception {
        // Employee 5 has salary 2000000, advance 300000 and deduction 100000. Employee 6 has a 7
        // advance, so its liquidation yields a distinct amount.
        Sql.ejecuta("delete from empleado", "delete from adelanto", "delete from descuentos", "delete from liquidacion_empleado", "delete from gasto",
                "delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', '555', 2000000, 1), "
                        + "(6, 'ANA', 'RUIZ', '666', 1500000, 1)",
                "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_moneda, ad_monto) values (1, 5, " + HOY + ", 1, 300000), (2, 6, " + HOY + ", 1, 7)",
                "insert into descuentos (empleado, fecha, moneda, monto) values (5, " + HOY + ", 1, 100000)",
                "delete from marcaciones", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)");
        Window w = Pantalla.menu(Pantalla.principal(1), "Personal", "Liquidación de salarios por grupos");
        Pantalla.escribe(w, "txtCodemp", "5");
        // Enter on the code field loads the employee. btnBusMarc then searches the period before
        // liquidating.
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnLiquidar"));
        // The net pay is 2000000 - 300000 - 100000 = 1600000.
        for (String v : new String[]{"JUAN PEREZ", "2.000.000,00", "300.000,00", "100.000,00", "1.600.000,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // lie_usuario 1 is the user passed to Pantalla.principal(1).
        assertEquals("5 1 2000000 300000 100000 1600000 1", Sql.filas("select lie_empleado, lie_moneda, lie_sueldo::int, lie_adelanto::int, "
                + "lie_descuento, lie_cobrar::int, lie_usuario from liquidacion_empleado"));
        // The net pay of 1600000 is also written as an expense.
        assertEquals("1600000 1", Sql.filas("select g_monto::int, g_usuario from gasto"));
        // Only advance 1, of employee 5, is marked liquidated. Advance 2 belongs to employee 6 and
        // stays 0.
        assertEquals("1 0", Sql.filas("select (select ad_liquidado from adelanto where ad_nro = 1), (select ad_liquidado from adelanto where ad_nro = 2)"));
        assertEquals("1", Sql.filas("select estado from descuentos"));
        // the next employee of the group, in the same window
        Pantalla.escribe(w, "txtCodemp", "6");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnLiquidar"));
        // The net pay is 1500000 - 7 = 1499993. Employee 5's advance and deduction, already
        // liquidated, are not subtracted again.
        assertTrue(pdf.contains("ANA RUIZ") && pdf.contains("1.499.993,00"), pdf);
        assertEquals("6 1500000 7 1499993", Sql.filas("select lie_empleado, lie_sueldo::int, lie_adelanto::int, lie_cobrar::int "
                + "from liquidacion_empleado where lie_empleado = 6"));
    }

    @Test
    void lasMarcacionesDelPeriodoPaganSusHorasExtraYSeImprimen() throws Exception {
        // The marking runs from 08:00:00 to 18:30:00, giving 10:30:00 worked. mc_horaextra '2 -
        // 30' stands for 2 hours 30 minutes.
        Sql.ejecuta("delete from empleado", "delete from marcaciones", "delete from ventacab", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda, emp_horaextra) values (5, 'JUAN', 'PEREZ', 2000000, 1, 12000)",
                "insert into marcaciones (mc_empleado, mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra) values (5, " + HOY + ", "
                        + HOY + " || ' - 08:00:00', " + HOY + " || ' - 18:30:00', '2 - 30')");
        Window w = Pantalla.menu(Pantalla.principal(1), "Personal", "Liquidación de salarios por grupos");
        Pantalla.escribe(w, "txtCodemp", "5");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        // 2.5 hours at emp_horaextra 12000 gives 30000, shown as 30.000,00, with the time as
        // 02:30:00.
        assertEquals("02:30:00 30.000,00", Pantalla.<JTextField>campo(w, "txtTothextra").getText() + " "
                + Pantalla.<JTextField>campo(w, "txtMonextra").getText());
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        for (String v : new String[]{"JUAN PEREZ", "08:00:00", "18:30:00", "10:30:00", "02:30:00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
    }

    /** The liquidation screen with employee 5 loaded, its period searched through btnBusMarc. */
    static Window empleado5() throws Exception {
        // Opened through the menu, the same way the liquidation tests above reach it.
        Window w = Pantalla.menu(Pantalla.principal(1), "Personal", "Liquidación de salarios por grupos");
        Pantalla.escribe(w, "txtCodemp", "5");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        return w;
    }

    @Test
    void laComisionLiquidadaMarcaElPresupuestoDeLaVentaElegida() throws Exception {
        // Sale 10 comes from presupuesto 3. Presupuesto 10 only shares its number with the sale
        // and has seller 6. So only the link through ven_nropresupuesto may mark a presupuesto.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from presupuesto_venta", "delete from clientes", "delete from productos",
                "delete from marcaciones", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', 2000000, 1)",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'GOMEZ')",
                "insert into productos (pro_codori, pro_detalle) values ('CH1', 'AUTO')",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vendedor, prv_vehiculo) values (3, " + HOY + ", '111', 5, 'CH1'), (10, " + HOY + ", '111', 6, 'CH1')",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_fecha, ven_vendedor, ven_confirmado, ven_cliente) values (10, 3, " + HOY + ", 5, 1, '111')");
        Window w = empleado5();
        JTable tabla = Pantalla.campo(w, "tabla");
        // Sets row 0, the only sale, to TRUE in column 17 on the event thread, choosing it for
        // commission.
        SwingUtilities.invokeAndWait(() -> tabla.setValueAt(Boolean.TRUE, 0, 17));
        Visor.textoPdf(() -> Pantalla.clic(w, "btnLiquidar"));
        // Presupuesto 3 must get prv_comisioncobrada 1 and a liquidation number. Presupuesto 10
        // stays 0 with none, and the database prints the comparisons as t and f.
        assertEquals("3 1 t|10 0 f", Sql.filas("select prv_id, prv_comisioncobrada::int, prv_nroliquidacion > 0 from presupuesto_venta order by prv_id"));
    }

    @Test
    void losDescuentosDeLasVentasACreditoRestanDeLaComision() throws Exception {
        // A credit sale (ven_tipo 2) of 10 units with a 100000 discount. The employee has
        // emp_comivfijocont 1000 and emp_comivcred 5.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from ventadet", "delete from marcaciones",
                "delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda, emp_ventacred, emp_comitipo, emp_comivfijocont, emp_comivcred) "
                        + "values (5, 'JUAN', 'PEREZ', 2000000, 1, 1, 1, 1000, 5)",
                "insert into ventacab (ven_nro, ven_fecha, ven_vendedor, ven_confirmado, ven_tipo, ven_total, ven_descuento, ven_cliente) "
                        + "values (10, " + HOY + ", 5, 1, 2, 900000, 100000, '111')",
                "insert into ventadet (det_nro, det_cantidad) values (10, 10)");
        Window w = empleado5();
        // 10 units at 1000 less 5% of the 100000 discount
        assertEquals("5.000,00", Pantalla.<JTextField>campo(w, "txtComiVentas").getText());
    }

    @Test
    void laComisionYNoElTotalVendidoVaAlMontoACobrarEnAmbasLiquidaciones() throws Exception {
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from ventadet", "delete from marcaciones", "delete from adelanto", "delete from descuentos",
                "delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda, emp_ventacred, emp_comitipo, emp_comivfijocont, emp_comivcred) "
                        + "values (5, 'JUAN', 'PEREZ', 2000000, 1, 1, 1, 1000, 5)",
                "insert into ventacab (ven_nro, ven_fecha, ven_vendedor, ven_confirmado, ven_tipo, ven_total, ven_descuento, ven_cliente) "
                        + "values (10, " + HOY + ", 5, 1, 2, 900000, 100000, '111')",
                "insert into ventadet (det_nro, det_cantidad) values (10, 10)");
        Window grupos = empleado5();
        // Both fields are read before cierraTodo disposes this window.
        String vistos = Pantalla.<JTextField>campo(grupos, "txtComiVentas").getText() + " " + Pantalla.<JTextField>campo(grupos, "txtTotalCobrar").getText();
        Pantalla.cierraTodo();
        // The same data is loaded in the directly opened screen for comparison.
        Window w = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        Pantalla.escribe(w, "txtCodemp", "5");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        vistos += "|" + Pantalla.<JTextField>campo(w, "txtComiVentas").getText() + " " + Pantalla.<JTextField>campo(w, "txtTotalCobrar").getText();
        // 10 units at 1000 less 5% of the 100000 credit discount, on a salary of 2.000.000
        assertEquals("5.000,00 2.005.000,00|5.000,00 2.005.000,00", vistos);
    }

    /** FormLiquidacionSalarios with employee 5 loaded, its period searched through btnBusMarc. */
    static Window liquidacionDe5() throws Exception {
        // The main screen for user 1 is created before the form opens; its return value is not
        // used.
        Pantalla.principal(1);
        Window w = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        Pantalla.escribe(w, "txtCodemp", "5");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnBusMarc");
        return w;
    }

    @Test
    void elSueldoEnDolaresPasaAGuaraniesAlCambioDeCompraEnAmbasLiquidaciones() throws Exception {
        // A salary of 500 in currency 2, with a buy rate of 7200 and a sell rate of 7300. 500 ×
        // 7200 = 3600000, so the buy rate must be the one applied.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from marcaciones", "delete from adelanto", "delete from descuentos",
                "delete from vencuota", "delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', '555', 500, 2)");
        // Each screen is read and then closed before the other opens, so both values come from the
        // same seeded rows.
        String vistos = Pantalla.<JTextField>campo(empleado5(), "txtTotalSueldo").getText();
        Pantalla.cierraTodo();
        vistos += "|" + Pantalla.<JTextField>campo(liquidacionDe5(), "txtTotalSueldo").getText();
        assertEquals("3.600.000,00|3.600.000,00", vistos);
    }

    @Test
    void laDeudaEnDolaresPasaAGuaraniesAlCambioDeCompraEnAmbasLiquidaciones() throws Exception {
        // One instalment of 100 on credit 8, in currency 2, for cedula 555, which is the
        // employee's. 100 × 7200 = 720000.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from marcaciones", "delete from adelanto", "delete from descuentos",
                "delete from vencuota", "delete from ventacre", "delete from cotizacion",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', '555', 2000000, 1)",
                "insert into ventacre (venc_nro, venc_moneda) values (8, 2)",
                "insert into vencuota (vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota) values (8, 1, '555', " + HOY + ", 100)");
        String vistos = Pantalla.<JTextField>campo(empleado5(), "txtTotalDeuda").getText();
        Pantalla.cierraTodo();
        vistos += "|" + Pantalla.<JTextField>campo(liquidacionDe5(), "txtTotalDeuda").getText();
        assertEquals("720.000,00|720.000,00", vistos);
    }

    /** Employee 5 owes two instalments of credit 8 (60000 and 50000 pending), which pagCuotas of one screen pays. */
    static void pagaDosCuotas(boolean grupos) throws Exception {
        // Closes whatever an earlier call left open, since tests call this twice and reseed the
        // same rows each time.
        Pantalla.cierraTodo();
        // Instalment 1 of 100000 has 40000 delivered, leaving 60000; instalment 2 owes 50000. The
        // earlier payment 30 belongs to client 111, not to the employee.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from marcaciones", "delete from adelanto", "delete from descuentos",
                "delete from vencuota", "delete from ventacre", "delete from det_recibo", "delete from pagoventa",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', '555', 2000000, 1)",
                "insert into pagoventa (pven_nro, pven_tipventa, pven_cliente, pven_montorgs) values (30, 4, '111', 500000)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_saldo) values (8, 20, '555', 1, 150000)",
                "insert into vencuota (vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega) values "
                        + "(8, 20, 1, '555', " + HOY + ", 100000, 40000), (8, 20, 2, '555', " + HOY + ", 50000, 0)");
        if (grupos) {
            Window w = empleado5();
            // The group screen's pagCuotas is private and non-static. It is invoked by reflection
            // on the open window, inside Pantalla.paso.
            java.lang.reflect.Method pagCuotas = FormLiquidacionSalariosGrupos.class.getDeclaredMethod("pagCuotas");
            pagCuotas.setAccessible(true);
            Pantalla.paso(() -> {
                try {
                    pagCuotas.invoke(w);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown unchecked, so the lambda need not declare
                    // them.
                    throw new RuntimeException(e);
                }
            });
        } else {
            liquidacionDe5();
            // The method reference serves as a Runnable, so this pagCuotas is static with no
            // arguments. It runs after liquidacionDe5 has loaded employee 5.
            SwingUtilities.invokeAndWait(FormLiquidacionSalarios::pagCuotas);
        }
    }

    @Test
    void lasCuotasPagadasEnLaLiquidacionDejanCadaUnaSuMontoEnElReciboEnAmbasLiquidaciones() throws Exception {
        String sql = "select dr_nrocuota, dr_monto::int from det_recibo order by dr_nrocuota";
        pagaDosCuotas(true);
        String vistos = Sql.filas(sql);
        pagaDosCuotas(false);
        // Each instalment gets its own receipt line holding its pending amount, 60000 and 50000,
        // in both runs.
        assertEquals("1 60000|2 50000 / 1 60000|2 50000", vistos + " / " + Sql.filas(sql));
    }

    @Test
    void elPagoDeLasCuotasEnLaLiquidacionQuedaMarcadoYNoElPagoAnteriorEnAmbasLiquidaciones() throws Exception {
        String sql = "select pven_nro, pven_liquidacion, pven_montorgs::int, pven_nroliquidacion > 0 from pagoventa order by pven_nro";
        pagaDosCuotas(true);
        String vistos = Sql.filas(sql);
        pagaDosCuotas(false);
        // A new payment 31 of 60000 + 50000 = 110000 must be written with pven_liquidacion 2 and a
        // liquidation number. The old payment 30 keeps 0 and none.
        assertEquals("30 0 500000 f|31 2 110000 t / 30 0 500000 f|31 2 110000 t", vistos + " / " + Sql.filas(sql));
    }

    @Test
    void laLiquidacionAnuladaSueltaSusAdelantosYCobros() throws Exception {
        // Liquidation 7 holds advance 1 and payment 30 as liquidated: flag 1 and number 7 on each.
        Sql.ejecuta("delete from empleado", "delete from liquidacion_empleado", "delete from adelanto", "delete from pagoventa",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', 2000000, 1)",
                "insert into liquidacion_empleado (lie_id, lie_empleado, lie_moneda, lie_cobrar) values (7, 5, 1, 1700000)",
                "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_moneda, ad_monto, ad_liquidado, ad_nroliquidacion) values (1, 5, " + HOY + ", 1, 300000, 1, 7)",
                "insert into pagoventa (pven_nro, pven_tipventa, pven_cliente, pven_montorgs, pven_liquidacion, pven_nroliquidacion) values (30, 4, '111', 500000, 1, 7)");
        Pantalla.principal(1);
        Window w = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        // btnBusLiquidacion lists past liquidations in tabla2. Row 0, the only one, is selected
        // before jButton3 and its "Desea Anular" question.
        Pantalla.clic(w, "btnBusLiquidacion");
        JTable liquidaciones = Pantalla.campo(w, "tabla2");
        SwingUtilities.invokeAndWait(() -> liquidaciones.setRowSelectionInterval(0, 0));
        Pantalla.avisos(Pantalla.clic(w, "jButton3"), "Desea Anular");
        // The cross join of one advance and one payment gives one row. All four flags and numbers
        // must return to 0.
        assertEquals("0 0 0 0", Sql.filas("select ad_liquidado, ad_nroliquidacion, pven_liquidacion, pven_nroliquidacion from adelanto, pagoventa"));
    }

    @Test
    void laLiquidacionPorGruposAnuladaDevuelveSusAdelantosYDescuentos() throws Exception {
        Sql.ejecuta("delete from empleado", "delete from adelanto", "delete from descuentos", "delete from liquidacion_empleado", "delete from gasto",
                "delete from borrarliquidacion", "delete from ventacab", "delete from marcaciones", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', '555', 2000000, 1)",
                "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_moneda, ad_monto) values (1, 5, " + HOY + ", 1, 300000)",
                "insert into descuentos (empleado, fecha, moneda, monto) values (5, " + HOY + ", 1, 100000)");
        Window grupos = empleado5();
        // The group liquidation sets both the advance and the deduction to 1 before the other
        // screen annuls it.
        Visor.textoPdf(() -> Pantalla.clic(grupos, "btnLiquidar"));
        assertEquals("1 1", Sql.filas("select ad_liquidado, (select estado from descuentos) from adelanto"));
        Pantalla.cierraTodo();
        Window w = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        Pantalla.clic(w, "btnBusLiquidacion");
        JTable liquidaciones = Pantalla.campo(w, "tabla2");
        SwingUtilities.invokeAndWait(() -> liquidaciones.setRowSelectionInterval(0, 0));
        // This annulment uses jButton9 and a question starting "Desea anular", unlike the jButton3
        // of the previous case.
        Pantalla.avisos(Pantalla.clic(w, "jButton9"), "Desea anular");
        // The advance and deduction return to 0, and the liquidation row gets lie_borrado 1.
        assertEquals("0 0 1", Sql.filas("select ad_liquidado, (select estado from descuentos), (select lie_borrado from liquidacion_empleado) from adelanto"));
    }

    @Test
    void unaHoraExtraSinMinutosNoDejaColgadaLaBusquedaEnAmbasLiquidaciones() throws Exception {
        // mc_horaextra '2' has no " - minutes" part, unlike the '2 - 30' case above.
        Sql.ejecuta("delete from empleado", "delete from marcaciones", "delete from ventacab", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda, emp_horaextra) values (5, 'JUAN', 'PEREZ', 2000000, 1, 12000)",
                "insert into marcaciones (mc_empleado, mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra) values (5, " + HOY + ", "
                        + HOY + " || ' - 08:00:00', " + HOY + " || ' - 18:30:00', '2')");
        Window w = empleado5();
        // An enabled btnLiquidar shows the period search ran to its end on this input, in both
        // screens.
        assertTrue(Pantalla.<javax.swing.JButton>campo(w, "btnLiquidar").isEnabled());
        Pantalla.cierraTodo();
        assertTrue(Pantalla.<javax.swing.JButton>campo(liquidacionDe5(), "btnLiquidar").isEnabled());
    }

    @Test
    void elTotalDeVentasNoRestaDescuentosDeVentasBorradasEnAmbasLiquidaciones() throws Exception {
        // Sale 11 has ven_borrado 1, so only sale 10 counts: 1000000 - 100000 = 900000. Sale 11's
        // 50000 discount must not be subtracted.
        Sql.ejecuta("delete from empleado", "delete from ventacab", "delete from ventadet", "delete from productos",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_sueldo, emp_moneda) values (5, 'JUAN', 'PEREZ', 2000000, 1)",
                "insert into productos (pro_codori, pro_detalle) values ('P1', 'AUTO')",
                "insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_vendedor, ven_confirmado, ven_total, ven_descuento, ven_borrado) values "
                        + "(10, " + HOY + ", '10:00', 5, 1, 900000, 100000, 0), (11, " + HOY + ", '11:00', 5, 1, 950000, 50000, 1)",
                "insert into ventadet (det_nro, det_codprod, det_preciov, det_cantidad) values (10, 'P1', 1000000, 1), (11, 'P1', 1000000, 1)");
        Window w = Pantalla.menu(Pantalla.principal(1), "Personal", "Liquidación de salarios por grupos");
        Pantalla.escribe(w, "txtCodemp", "5");
        Pantalla.tecla(w, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        // btnTotalVentas prints right after the employee loads, without btnBusMarc.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnTotalVentas"));
        assertTrue(pdf.contains("900.000,00"), pdf);
        Pantalla.cierraTodo();
        Window l = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        Pantalla.escribe(l, "txtCodemp", "5");
        Pantalla.tecla(l, "txtCodemp", java.awt.event.KeyEvent.VK_ENTER);
        pdf = Visor.textoPdf(() -> Pantalla.clic(l, "btnTotalVentas"));
        assertTrue(pdf.contains("900.000,00"), pdf);
    }
}
