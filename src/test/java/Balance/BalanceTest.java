/*
 * Drives the balance, savings deposit, savings listing and account detail screens against a
 * database that each test first clears and seeds with Sql.ejecuta. A test opens a window from the
 * main menu or through Pantalla.abre, types into named fields, clicks named buttons, and then
 * compares one joined string of table cells and label texts, collected messages, captured printout
 * text or SQL results with an expected string. Joining the values into one string lets one
 * assertion show every mismatch at once.
 */
package Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Balance.CajaAhorro.FormDetalleCuenta;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The balance and the savings account detail.
 */
class BalanceTest {

    /**
     * JUnit runs this after every test, including failed ones, so Pantalla.cierraTodo always runs
     * before the next test opens its windows.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * User code 3 is the value the savings test later expects in ingresoegreso.ie_usuario.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        return new Principal(usua);
    }

    @Test
    void elSaldoDeGastosEIngresosDeLaLineaSeCargaEnElBalance() throws Exception {
        Sql.ejecuta("delete from balance_gastoxotros", "delete from balanceneutro_gastoxotros", "delete from tip_gasto", "delete from tip_ingreso",
                "delete from gasto", "delete from otros_ingresos",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (3, 'COMBUSTIBLE'), (4, 'LIMPIEZA')",
                "insert into tip_ingreso (ti_codigo, ti_descripcion) values (5, 'ALQUILER')",
                "insert into balance_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (1, 3, 1, 1), (1, 5, 1, 2)",
                "insert into gasto (g_nro, g_tipgasto, g_moneda, g_monto, g_fecha) values (1, 3, 1, 100000, '10/05/2024'), (2, 4, 1, 70000, '11/05/2024'), (3, 3, 1, 9000, '10/06/2024')",
                "insert into otros_ingresos (oi_tipo, oi_moneda, oi_monto, oi_fecha) values (5, 1, 350000, '2024-05-12')");
        Window b = Pantalla.menu(principal(), "Caja", "Balance");
        JTable t = Pantalla.campo(b, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // Pantalla.paso returns the window the double-click opens, which is kept as the balance
        // line's window.
        Window saldo = Pantalla.paso(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        // The same range goes into both the expense pair and the other-income pair of date fields.
        for (String f : new String[]{"txtDesdeGastos", "txtDesdeOtros"}) {
            Pantalla.escribe(saldo, f, "01/05/2024");
        }
        for (String f : new String[]{"txtHastaGastos", "txtHastaOtros"}) {
            Pantalla.escribe(saldo, f, "31/05/2024");
        }
        // The exchange rate is typed in Spanish number format, with dots for thousands and a comma
        // for decimals.
        Pantalla.escribe(saldo, "txtCotizacion", "7.000,00");
        Pantalla.clic(saldo, "btnBuscar");
        JComboBox<?> a = Pantalla.campo(saldo, "combo");
        // Choosing the guaraní conversion before loading makes the loaded total appear as
        // GUARANIES in the balance row.
        Pantalla.paso(() -> a.setSelectedItem("CAMBIAR A GUARANIES"));
        Pantalla.clic(saldo, "btnCargar");
        // The expected row is code 1, currency GUARANIES and total 250.000,00. The guaraní label
        // shows the same sum, and the dollar label stays at 0,00.
        assertEquals("1 GUARANIES 250.000,00 | 250.000,00 0,00", t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 2)
                + " | " + ((JLabel) Pantalla.campo(b, "lbGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(b, "lbDolares")).getText());
    }

    @Test
    void elAhorroEnEfectivoAbreLaCuentaDelClienteEntraEnCajaYSeImprime() throws Exception {
        // The clears make the new account and the new deposit the first rows, so the assertions
        // below can expect id 1 and code 1. Employee 6 is the only employee seeded, and the code
        // expects it as cah_vendedor.
        Sql.ejecuta("delete from clientes", "delete from empleado", "delete from caja_ahorro", "delete from cuenta_cajadeahorro", "delete from ingresoegreso",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (6, 'ANA', 'PAEZ')");
        Window a = Pantalla.menu(principal(), "Caja", "Agregar ahorro");
        Pantalla.escribe(a, "txtCedula", "4444");
        // Enter on the cédula field loads the client before the rest of the form is filled.
        Pantalla.tecla(a, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(a, "txtObservacion", "AHORRO PARA CUBIERTAS");
        Pantalla.escribe(a, "txtMonto", "500.000,00");
        // Visor.textoImpreso returns the text printed while the save button runs, so the ticket
        // can be checked below.
        String ticket = Visor.textoImpreso(() -> Pantalla.clic(a, "btnGuardar"));
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        // The account row expects id 1, the client's cédula, 0 dollars, 500000 guaraníes, and the
        // observation as its detail.
        assertEquals("1 4444 0 500000 AHORRO PARA CUBIERTAS", Sql.uno("select ccj_id || ' ' || ccj_cliente || ' ' || ccj_saldodolares::int || ' ' || ccj_saldoguaranies::int || ' ' || ccj_detallecuenta from cuenta_cajadeahorro"));
        // The deposit row expects account 1, currency 1, ingresocaja 1, amount 500000 and seller
        // 6.
        assertEquals("1 1 4444 1 1 500000 6", Sql.uno("select cah_codigo || ' ' || cah_codigocuenta || ' ' || cah_cedula || ' ' || cah_moneda || ' ' || cah_ingresocaja || ' ' || cah_monto::int || ' ' || cah_vendedor from caja_ahorro"));
        // The cash entry is expected to record the savings origin, operation code 1, a debit of
        // 500000 and user 3 from principal().
        assertEquals("CAJA DE AHORRO 1 500000 3", Sql.uno("select ie_origen || ' ' || ie_codoperacion || ' ' || ie_debito::int || ' ' || ie_usuario from ingresoegreso"));
        // The ticket must show the client as surname, comma, name, and the amount without
        // decimals.
        for (String v : new String[]{"CAJA DE AHORRO", "GOMEZ, CARLOS", "4444", "500.000", "INGRESO A CAJA DE AHORRO"}) {
            assertTrue(ticket.contains(v), "falta " + v + " en:\n" + ticket);
        }
    }

    @Test
    void elListadoDeCajasDeAhorroMuestraLasCuentasDelClienteBuscadoYSusSaldos() throws Exception {
        // Account 4 is marked ccj_borrado 1, and account 3 belongs to another client. Of the four
        // rows, only accounts 1 and 2 should be listed.
        Sql.ejecuta("delete from clientes", "delete from cuenta_cajadeahorro",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ'), (2, '5555', 'ROSA', 'VERA')",
                "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_fechacreacion, ccj_saldoguaranies, ccj_saldodolares, ccj_detallecuenta) values "
                + "(1, '4444', '02/05/2024', 500000, 0, 'CUBIERTAS'), (2, '4444', '03/05/2024', 0, 120, 'VIAJE'), (3, '5555', '04/05/2024', 80000, 0, 'OTRO')",
                "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_saldoguaranies, ccj_borrado) values (4, '4444', 999, 1)");
        Window l = Pantalla.menu(principal(), "Caja", "Cajas de ahorro");
        Pantalla.clic(l, "chkChasis");
        // The client text is typed in lower case while the stored surname is upper case, so the
        // search must ignore case to find the client.
        Pantalla.escribe(l, "txtCliente", "gomez");
        Pantalla.clic(l, "btnBuscar");
        JTable t = Pantalla.campo(l, "tabla");
        // Two rows are expected. The guaraní total is 500.000,00 because the 999 of deleted
        // account 4 is left out. The dollar total is 120,00, and column 3 of the first row holds
        // 0,00 dollars.
        assertEquals("2 4444 - CARLOS GOMEZ 500.000,00 0,00 120,00", t.getRowCount() + " " + t.getValueAt(0, 1) + " "
                + ((JLabel) Pantalla.campo(l, "txtGuaranies")).getText() + " " + t.getValueAt(0, 3) + " " + ((JLabel) Pantalla.campo(l, "txtDolares")).getText());
    }

    @Test
    void elTotalCargadoVaASuFilaYSeSumaPorMoneda() throws Exception {
        Sql.ejecuta("delete from balance_gastoxotros", "delete from balanceneutro_gastoxotros",
                "insert into balance_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (1, 3, 1, 1), (1, 4, 1, 2), (2, 3, 2, 1)",
                "insert into balanceneutro_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (5, 3, 2, 1)");
        FormBalance d = Pantalla.abre(() -> new FormBalance(null, true));
        JTable t = Pantalla.campo(d, "tabla");
        assertEquals(3, t.getRowCount());
        FormBalance.pasarParaCargarEnTabla(1, 0, "1.500.000,00", 1);
        FormBalance.pasarParaCargarEnTabla(2, 1, "200,50", 2);
        FormBalance.pasarParaCargarEnTabla(5, 2, "", 3);
        FormBalance.pasarParaCargarEnTabla(5, 0, "9,00", 3);
        assertEquals("1.500.000,00 200,50", ((JLabel) Pantalla.campo(d, "lbGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(d, "lbDolares")).getText());
    }

    @Test
    void elTotalDeUnaLineaNeutraNoSeSumaALosDolares() throws Exception {
        Sql.ejecuta("delete from balance_gastoxotros", "delete from balanceneutro_gastoxotros",
                "insert into balance_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (2, 3, 2, 1)",
                "insert into balanceneutro_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (5, 3, 2, 1)");
        FormBalance d = Pantalla.abre(() -> new FormBalance(null, true));
        FormBalance.pasarParaCargarEnTabla(2, 0, "200,50", 2);
        FormBalance.pasarParaCargarEnTabla(5, 1, "70,00", 3);
        assertEquals("200,50", ((JLabel) Pantalla.campo(d, "lbDolares")).getText());
    }

    @Test
    void elDetalleDeCuentaSumaSusMovimientos() throws Exception {
        // Account 6 has three live movements: 100000 + 20000 = 120000 guaraníes and 50 dollars.
        // Movement 4 is marked deleted, and movement 5 belongs to account 7, so neither counts.
        Sql.ejecuta("delete from caja_ahorro",
                "insert into caja_ahorro (cah_codigo, cah_codigocuenta, cah_moneda, cah_monto, cah_fecha) values (1, 6, 1, 100000, '01/01/2024'), (2, 6, 2, 50, '02/01/2024'), (3, 6, 1, 20000, '03/01/2024')",
                "insert into caja_ahorro (cah_codigo, cah_codigocuenta, cah_moneda, cah_monto, cah_borrado) values (4, 6, 1, 999, 1), (5, 7, 1, 777, 0)");
        FormDetalleCuenta d = Pantalla.abre(() -> {
            FormDetalleCuenta f = new FormDetalleCuenta(null, true);
            // buscar is static and is called after the dialog is built, so it fills the dialog
            // that was just constructed.
            FormDetalleCuenta.buscar("6");
            return f;
        });
        assertEquals("3 120.000,00 50,00", ((JTable) Pantalla.campo(d, "tabla")).getRowCount() + " "
                + ((JLabel) Pantalla.campo(d, "lbGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(d, "lbDolares")).getText());
    }
}
