/*
 * Runs the staff screens against employees seeded by empleados. Most tests open a screen from the
 * main window's menu as user 3 and drive its buttons and fields by name. They then check table
 * rows, text fields, database rows, or the text of the printed PDF captured by Visor.textoPdf.
 * Dates are built from FECHA, so entry dates and the months of advances, loans and discounts fall
 * in the current year and month on any day the suite runs. The salary window is opened from the
 * employee list's jButton3 and filled by its jButton1.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;
import Util.utGen;

import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JYearChooser;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The staff screens from the main window's menu: the employees with their list, aguinaldo and
 * salary reports, and a loan to an employee.
 */
class PersonalTest {

    /**
     * Index 1 is the month and index 2 the year, as the day/month/year strings below use them.
     */
    static final String[] FECHA = new utGen().fechaActual().split("/");

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Ana (cedula 123) entered on 15/04 of this year with a sueldo of 1.200.000 and a commission of
     * 50.000; Jose (456) entered last year with 800.000.
     */
    static void empleados() throws Exception {
        // Besides seeding the two employees, empties the deposit, liquidation, advance, discount
        // and credit tables, so salary deductions come only from rows a test adds.
        Sql.ejecuta("delete from empleado", "delete from deposito", "delete from liquidacion_empleado", "delete from adelanto", "delete from descuentos",
                "delete from ventacre", "delete from vencuota",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_cargo, emp_tele1, emp_sueldo, emp_sueldoxdia, emp_fechaingre) values "
                        + "(4, '123', 'Ana', 'Ruiz', 'VENDEDOR', '0981111', 1200000, 50000, '15/04/" + FECHA[2] + "'), "
                        + "(5, '456', 'Jose', 'Paz', 'CAJERO', '0982222', 800000, 0, '01/02/" + (Integer.parseInt(FECHA[2]) - 1) + "')");
    }

    @Test
    void laListaDeEmpleadosSeImprimeConSusTotales() throws Exception {
        empleados();
        Window f = Pantalla.menu(Pantalla.principal(3), "Personal", "Empleados");
        assertEquals(2, ((JTable) Pantalla.campo(f, "tabla")).getRowCount());
        String lista = Visor.textoPdf(() -> Pantalla.clic(f, "btnImprimir"));
        // 1.200.000 + 800.000 = 2.000.000 is the salary total the list must print.
        assertTrue(lista.contains("123") && lista.contains("ANA, RUIZ") && lista.contains("VENDEDOR") && lista.contains("0981111")
                && lista.contains("1.200.000,00") && lista.contains("50.000,00") && lista.contains("456") && lista.contains("JOSE, PAZ")
                && lista.contains("2.000.000,00"), lista);
        String aguinaldos = Visor.textoPdf(() -> Pantalla.clic(f, "jButton2"));
        // Ana's entry on 15/04 counts 8 months 15 days whatever today is, and 1.200.000 × 8,5 / 12
        // = 850.000. Jose, who entered last year, gets the full 12 months, 800.000.
        assertTrue(aguinaldos.contains("8 meses 15 dias") && aguinaldos.contains("850.000,00") && aguinaldos.contains("12 meses")
                && aguinaldos.contains("800.000,00") && aguinaldos.contains("2.000.000,00"), aguinaldos);
    }

    @Test
    void losSueldosDelMesDescuentanPrestamosAdelantosYDescuentosSinLosYaLiquidados() throws Exception {
        empleados();
        String mes = FECHA[1] + "/" + FECHA[2];
        // Luis already has a liquidation for this month, so he must be left out. Ana's loan is
        // found through credit 8, whose client is her cedula 123: 150.000 minus the 50.000 paid
        // leaves 100.000 due on day 2.
        Sql.ejecuta("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_sueldo) values (6, '789', 'Luis', 'Gomez', 900000)",
                "insert into liquidacion_empleado (lie_empleado, lie_desde, lie_hasta) values (6, '01/" + mes + "', '28/" + mes + "')",
                "insert into ventacre (venc_nro, venc_cliente, venc_moneda) values (8, '123', 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_fechavenci) values (1, 8, '123', 150000, 50000, '02/" + mes + "')",
                "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_monto, ad_moneda) values (1, 4, '03/" + mes + "', 50000, 1)",
                "insert into descuentos (empleado, fecha, monto, moneda) values (4, '04/" + mes + "', 20000, 1)");
        Window lista = Pantalla.menu(Pantalla.principal(3), "Personal", "Empleados");
        Window sueldos = Pantalla.clic(lista, "jButton3");
        Pantalla.clic(sueldos, "jButton1");
        assertEquals(2, ((JTable) Pantalla.campo(sueldos, "tabla")).getRowCount());
        String reporte = Visor.textoPdf(() -> Pantalla.clic(sueldos, "btnImprimir"));
        // Ana gets 1.200.000 - 100.000 instalment - 50.000 advance - 20.000 discount = 1.030.000.
        // Adding Jose's 800.000 gives the total 1.830.000.
        assertTrue(reporte.contains("ANA RUIZ") && reporte.contains("1.200.000,00") && reporte.contains("100.000,00") && reporte.contains("50.000,00")
                && reporte.contains("20.000,00") && reporte.contains("1.030.000,00") && reporte.contains("JOSE PAZ") && reporte.contains("1.830.000,00")
                && !reporte.contains("LUIS"), reporte);
    }

    @Test
    void elAdelantoDel29DeFebreroDeUnAnioBisiestoEntraEnElMes() throws Exception {
        empleados();
        // 29/02/2024 exists only because 2024 is a leap year, and the February filter must still
        // include it.
        Sql.ejecuta("insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_monto, ad_moneda) values (1, 4, '29/02/2024', 50000, 1)");
        Window lista = Pantalla.menu(Pantalla.principal(3), "Personal", "Empleados");
        Window sueldos = Pantalla.clic(lista, "jButton3");
        JMonthChooser mes = Pantalla.campo(sueldos, "txtMes");
        JYearChooser anio = Pantalla.campo(sueldos, "txtAno");
        SwingUtilities.invokeAndWait(() -> {
            // JMonthChooser months start at 0, so 1 is February.
            mes.setMonth(1);
            anio.setYear(2024);
        });
        Pantalla.clic(sueldos, "jButton1");
        JTable tabla = Pantalla.campo(sueldos, "tabla");
        // Column 6 of Ana's row holds the 50.000 advance.
        assertEquals("ANA RUIZ 50.000,00", tabla.getValueAt(0, 2) + " " + tabla.getValueAt(0, 6));
    }

    @Test
    void elPrestamoAlEmpleadoQuedaComoDeudaEnCuotas() throws Exception {
        empleados();
        // Ana is also registered as client 123, the cedula the loan screen looks up. The credit is
        // expected in moneda 1, matching emp_moneda.
        Sql.ejecuta("delete from clientes", "delete from deuinicial", "delete from cotizacion", "update empleado set emp_moneda = 1",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '123', 'ANA', 'RUIZ')");
        Window f = Pantalla.menu(Pantalla.principal(3), "Personal", "Préstamo a empleado");
        Pantalla.escribe(f, "txtCodCliente", "123");
        // Enter on the client field loads the client before the loan data are typed.
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtDesproductos", "prestamo personal");
        Pantalla.escribe(f, "txtMonoperacion", "600.000");
        Pantalla.escribe(f, "txtTotpagado", "0");
        // Saving the loan opens the credit window, where 3 instalments starting today are set.
        Window credito = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(credito, "txtCuotas", "3");
        Pantalla.escribe(credito, "txtFechaini", String.join("/", FECHA));
        Pantalla.clic(credito, "btnGrabar");
        // No interest is entered, so the saldo equals the 600.000 lent, and the initial debt links
        // to credit 1 with nothing paid.
        assertEquals("123 | 3 | 600000 | 1", Sql.fila("select venc_cliente, venc_cantcuota, venc_saldo::int, venc_moneda from ventacre"));
        assertEquals("123 | 1 | 600000 | 0", Sql.fila("select dini_cliente, dini_numcredito, dini_totoperacion::int, dini_totpagado::int from deuinicial"));
        // the loan and its credit are the logged-in user's (3)
        assertEquals("3 | 3", Sql.fila("select dini_usuario, (select venc_empleado from ventacre) from deuinicial"));
        // the instalment due today comes off Ana's liquidation, in guaraníes
        Window liquidacion = Pantalla.menu(Pantalla.principal(3), "Personal", "Liquidación de salarios por grupos");
        // Employee 4 is Ana.
        Pantalla.escribe(liquidacion, "txtCodemp", "4");
        Pantalla.tecla(liquidacion, "txtCodemp", KeyEvent.VK_ENTER);
        Pantalla.clic(liquidacion, "btnBusMarc");
        // The first instalment, 600.000 / 3 = 200.000, is due today and is deducted: 1.200.000 -
        // 200.000 = 1.000.000 to collect.
        assertEquals("200.000,00 1.000.000,00", Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtTotalDeuda").getText() + " "
                + Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtTotalCobrar").getText());
    }

    @Test
    void laLiquidacionDelEmpleadoPagaLasHorasExtraDeSusMarcacionesYLasImprime() throws Exception {
        empleados();
        String hoy = String.join("/", FECHA);
        // Jose's overtime rate is 12.000 per hour and Ana's is 10.000. mc_horaextra holds hours
        // and minutes as '1 - 30' and '2 - 00', and pancontrol gets a row for company 1.
        Sql.ejecuta("update empleado set emp_horaextra = 12000 where emp_nro = 5", "update empleado set emp_horaextra = 10000 where emp_nro = 4",
                "delete from marcaciones", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa) values (1, 1)",
                "insert into marcaciones (mc_empleado, mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra) values "
                        + "(5, '" + hoy + "', '" + hoy + " - 07:30:00', '" + hoy + " - 17:00:00', '1 - 30'), "
                        + "(4, '" + hoy + "', '" + hoy + " - 08:00:00', '" + hoy + " - 18:00:00', '2 - 00')");
        Window lista = Pantalla.menu(Pantalla.principal(3), "Personal", "Empleados");
        Window sueldos = Pantalla.clic(lista, "jButton3");
        Pantalla.clic(sueldos, "jButton1");
        JTable tabla = Pantalla.campo(sueldos, "tabla");
        // The row order is not fixed, so Jose's row is found by his code 5 in column 0.
        int jose = tabla.getValueAt(0, 0).toString().equals("5") ? 0 : 1;
        Window liquidacion = Pantalla.pulsa(sueldos, "tabla", jose, 2);
        // 1 h 30 min at 12.000 per hour gives 18.000.
        assertEquals("01:30:00 18.000,00", Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtTothextra").getText() + " "
                + Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtMonextra").getText());
        String asistencia = Visor.textoPdf(() -> Pantalla.clic(liquidacion, "btnImprimir"));
        // The attendance print must show Jose's 07:30 entry, 17:00 exit, 09:30 worked and 01:30
        // overtime.
        assertTrue(asistencia.contains("Jose Paz") && asistencia.contains("07:30:00") && asistencia.contains("17:00:00")
                && asistencia.contains("09:30:00") && asistencia.contains("01:30:00"), asistencia);
        // then Ana, in the same window
        Pantalla.escribe(liquidacion, "txtCodemp", "4");
        Pantalla.tecla(liquidacion, "txtCodemp", KeyEvent.VK_ENTER);
        Pantalla.clic(liquidacion, "btnBusMarc");
        // 2 h at 10.000 per hour gives 20.000 for Ana, loaded in the same window.
        assertEquals("02:00:00 20.000,00", Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtTothextra").getText() + " "
                + Pantalla.<javax.swing.JTextField>campo(liquidacion, "txtMonextra").getText());
    }

    @Test
    void elEmpleadoNuevoQuedaTambienComoCliente() throws Exception {
        empleados();
        // The clients table is emptied, so the only client afterwards is the new employee; deposit
        // 1 is inserted before saving.
        Sql.ejecuta("delete from clientes", "insert into deposito (dep_nro, dep_descripcion) values (1, 'CENTRAL')");
        Window f = Pantalla.abre(() -> new FormEmpleado(null, true));
        Pantalla.escribe(f, "txtCip", "789");
        Pantalla.escribe(f, "txtNombre", "Luis");
        Pantalla.escribe(f, "txtApellido", "Gomez");
        Pantalla.escribe(f, "txtCargo", "CHOFER");
        Pantalla.clic(f, "btnGrabar");
        // The client keeps the cedula and names exactly as typed, without upper case.
        assertEquals("789 | Luis | Gomez", Sql.fila("select cli_cedula, cli_nombre, cli_apelli from clientes"));
    }

    @Test
    void elEmpleadoEnDolaresSeModificaSinCambiarSuMonedaNiSusMontos() throws Exception {
        empleados();
        // Ana becomes a dollar employee (moneda 2) with horaxdia 73000, and the buy and sell rates
        // are both 7300.
        Sql.ejecuta("delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7300, 7300)",
                "insert into deposito (dep_nro, dep_descripcion) values (1, 'CENTRAL')",
                "update empleado set emp_moneda = 2, emp_horaxdia = 73000, emp_empresa = 1 where emp_nro = 4");
        // opened as the list of employees opens it (F1 on the row)
        Window f = Pantalla.abre(() -> {
            FormEmpleado e = new FormEmpleado(null, true);
            e.txtNumero.setText("4");
            e.txtNumero.setEnabled(true);
            return e;
        });
        // Enter on the number field loads employee 4 into the form before saving.
        Pantalla.tecla(f, "txtNumero", KeyEvent.VK_ENTER);
        Pantalla.clic(f, "btnGrabar");
        // Saving without changes must keep moneda 2 and 73000, with no conversion at the 7300
        // rate.
        assertEquals("2 | 73000", Sql.fila("select emp_moneda, emp_horaxdia::int from empleado where emp_nro = 4"));
    }
}
