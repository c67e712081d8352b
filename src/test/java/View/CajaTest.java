/*
 * Drives the cash-box screens through Swing as a user would and checks the rows they write. Each
 * test first empties and seeds the tables it reads with Sql.ejecuta. It then opens a form, either
 * directly through Pantalla.abre with a logged-in user or through the main window's menu, types
 * into named fields and clicks named buttons. Finally it compares whole rows from Sql.fila, whose
 * columns come back joined by " | ". Amounts are typed with a dot as thousands separator, so
 * "100.000" is stored as 100000.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;
import Util.Sql;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The box: petty cash, the cash count and what is paid out of the box.
 */
class CajaTest {

    /**
     * Runs after every test, failing ones included, so windows a test left open are closed before
     * the next test starts.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laCajaChicaAbreLaCajaConSuMonto() throws Exception {
        // Clears earlier boxes and movements and recreates the cashier, so the box opened below
        // gets number 1; the cashier's user number is read back rather than assumed.
        Sql.ejecuta("delete from cajchica", "delete from ingresoegreso", "delete from usuario where us_login = 'cajera'",
                "insert into usuario (us_nombre, us_login) values ('Cajera', 'cajera')");
        int cajera = Integer.parseInt(Sql.fila("select us_nro from usuario where us_login = 'cajera'"));
        // Login runs inside the supplier, before the form is shown; the user number passed there
        // is what lands in caj_usuario and ie_usuario.
        Window f = Pantalla.abre(() -> {
            FormCajaChica c = new FormCajaChica(null, true);
            c.Login(cajera, true, null);
            return c;
        });
        Pantalla.escribe(f, "txtMonto", "100.000");
        Pantalla.clic(f, "btnGrabar");
        // The box is numbered 1 because the table was emptied, starts open with caj_cerrado 0, and
        // stores the login of the responsible user.
        assertEquals("1 | 100000 | 0 | cajera | " + cajera, Sql.fila("select caj_nro, caj_total, caj_cerrado, caj_responsable, caj_usuario from cajchica"));
        // Opening the box also books its amount as an incoming movement: debit 100000, credit 0,
        // currency 1.
        assertEquals("CAJA CHICA | 1 | 100000 | 0 | " + cajera, Sql.fila("select ie_origen, ie_moneda, ie_debito, ie_credito, ie_usuario from ingresoegreso"));
    }

    @Test
    void elArqueoSumaLoAbiertoDelUsuarioYLoCierra() throws Exception {
        // User 7 has an open box of 100000, a cash sale (type 1) of 50000, a credit sale (type 2)
        // of 80000, a collected instalment of 20000 and a 10000 expense; the rows of user 8 show
        // the count leaves other users alone.
        Sql.ejecuta("delete from cajchica", "delete from ingresoegreso", "delete from ventacab", "delete from pagoventa", "delete from arqcaja",
                "insert into cajchica (caj_nro, caj_total, caj_usuario, caj_cerrado) values (1, 100000, 7, 0), (2, 999, 8, 0)",
                "insert into ventacab (ven_nro, ven_usuario, ven_tipo, ven_total) values (1, 7, 1, 50000), (2, 7, 2, 80000), (3, 8, 1, 777)",
                "insert into pagoventa (pven_nro, pven_usuario, pven_tipventa, pven_montorgs) values (1, 7, 4, 20000)",
                "insert into ingresoegreso (ie_origen, ie_usuario, ie_moneda, ie_debito, ie_credito) values "
                        + "('CAJA CHICA', 7, 1, 100000, 0), ('VENTA', 7, 1, 50000, 0), ('CUOTA', 7, 1, 20000, 0), ('GASTO', 7, 1, 0, 10000), ('VENTA', 8, 1, 777, 0)");
        Window f = Pantalla.abre(() -> {
            FormArqueo a = new FormArqueo(null, true);
            a.Login(7, true, null);
            return a;
        });
        // Expected cash is 100000 + 50000 + 20000 - 10000 = 160000, with the credit sale's 80000
        // reported but not counted; counting 159000 gives 159000 - 160000 = -1000.
        Pantalla.escribe(f, "txtContado", "159.000");
        // The key event fires the form's recalculation; the stored count below is still 159000, so
        // the key only triggers the update.
        Pantalla.tecla(f, "txtContado", java.awt.event.KeyEvent.VK_0);
        assertEquals("-1.000,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbDiferencia")).getText());
        // Closing brings up a confirmation window, which has to be accepted before anything is
        // written.
        Window aviso = Pantalla.clic(f, "btnCerrar");
        Pantalla.clic(aviso, "okButton");
        assertEquals("1 | 7 | 100000 | 50000 | 80000 | 20000 | 10000 | 160000 | 159000",
                Sql.fila("select arq_nro, arq_usuario, arq_cajinicial, arq_totvencontado, arq_totvencredito, arq_faccrecobrado, arq_totgasto, arq_efecaja, arq_efecontado from arqcaja"));
        // Both sales of user 7 are marked closed and one box is closed; the only movement left
        // open is the sale of user 8.
        assertEquals("2 | 1 | 1", Sql.fila("select (select count(*) from ventacab where ven_cierre = 1), (select count(*) from cajchica where caj_cerrado = 1), (select count(*) from ingresoegreso where ie_cierrecaja = 0)"));
        // The sale of user 8 keeps ven_cierre 0, so closing is limited to the logged-in user.
        assertEquals("0", Sql.fila("select ven_cierre from ventacab where ven_nro = 3"));
    }

    @Test
    void elAdelantoSaleDeLaCaja() throws Exception {
        // ANA RUIZ is the only employee, and the advance is recorded for her as employee 4.
        Sql.ejecuta("delete from adelanto", "delete from ingresoegreso", "delete from empleado",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'ANA', 'RUIZ')");
        Window f = Pantalla.abre(() -> {
            FormAdelanto a = new FormAdelanto(null, true);
            a.Login(7, true, null);
            return a;
        });
        Pantalla.escribe(f, "txtMonto", "300.000");
        Pantalla.clic(f, "btnGrabar");
        assertEquals("1 | 4 | 300000 | 1 | 7", Sql.fila("select ad_nro, ad_empleado, ad_monto, ad_moneda, ad_usuario from adelanto"));
        // An advance is money leaving the box, so it is a credit of 300000, described with the
        // employee's surname and then name.
        assertEquals("ADELANTO SALARIO | 0 | 300000 | ADELANTO DE SALARIO A RUIZ, ANA", Sql.fila("select ie_origen, ie_debito, ie_credito, ie_descripcion from ingresoegreso"));
    }

    @Test
    void laLiquidacionPagadaSaleDeLaListaYDeLaCaja() throws Exception {
        // Settlement 10 is unpaid and 9 is already paid, so only 10 should appear in the list.
        Sql.ejecuta("delete from liquidaciones", "delete from ingresoegreso", "delete from empleado",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'ANA', 'RUIZ')",
                "insert into liquidaciones (liq_nro, liq_empleado, liq_saldo, liq_pagado) values (10, 4, 1500000, 0), (9, 4, 1400000, 1)");
        Window f = Pantalla.abre(() -> {
            FormPagosalariocaja p = new FormPagosalariocaja(null, true);
            p.Login(7, true, null);
            return p;
        });
        JTable t = Pantalla.campo(f, "tabla");
        assertEquals(1, t.getRowCount());
        // The selection is changed on the event thread as Swing requires, and the call waits for
        // it before paying.
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Window aviso = Pantalla.clic(f, "btnPagar");
        Pantalla.clic(aviso, "okButton");
        // The paying user is stored with the settlement.
        assertEquals("1 | 7", Sql.fila("select liq_pagado, liq_usuariopago from liquidaciones where liq_nro = 10"));
        // The movement points back to settlement 10 through ie_codoperacion and takes its whole
        // balance out as a credit.
        assertEquals("SUELDO | 10 | 1500000", Sql.fila("select ie_origen, ie_codoperacion, ie_credito from ingresoegreso"));
        // The paid settlement disappears from the open table without reopening the form.
        assertEquals(0, t.getRowCount());
    }

    @Test
    void elPagoDeCompraQuedaEnEfectivoYSaleDeLaCaja() throws Exception {
        Sql.ejecuta("delete from pagocompra", "delete from ingresoegreso");
        Window f = Pantalla.abre(() -> {
            FormProveedorPcre p = new FormProveedorPcre(null, true);
            p.Login(7, true, null);
            return p;
        });
        Pantalla.escribe(f, "txtProveedor", "15");
        Pantalla.escribe(f, "txtFactura", "4410");
        Pantalla.escribe(f, "txtMonto", "250.000");
        Pantalla.clic(f, "btnGrabar");
        // pcom_efectivo 1 marks a cash payment, so the whole 250000 is repeated as the guarani
        // total.
        assertEquals("1 | 4410 | 15 | 250000 | 1 | 250000 | 7", Sql.fila("select pcom_nro, pcom_nrocompra, pcom_proveedor, pcom_totalgs, pcom_efectivo, pcom_toteguarani, pcom_usuario from pagocompra"));
        assertEquals("PAGO COMPRA | 250000", Sql.fila("select ie_origen, ie_credito from ingresoegreso"));
    }
    @Test
    void laCompraPagadaAlContadoDesdeElMenuQuedaPagada() throws Exception {
        // ventaMenu prepares the data the main window and its menu use; the answers 4410, 15 and
        // 250.000 match the invoice, provider and total stored below.
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from pagocompra");
        Pantalla.responde("4410", "15", "250.000");
        Window f = Pantalla.menu(Pantalla.principal(7), "Compras", "Pago de compra");
        Pantalla.clic(f, "rbContado");
        Pantalla.escribe(f, "txtDefectivoguarani", "200.000");
        Pantalla.sale(f, "txtDefectivoguarani");
        // 200000 falls short of the 250000 total, so the form refuses with a message, and no row
        // is written since the next payment is still number 1.
        Pantalla.avisos(Pantalla.clic(f, "btnAceptar"), "Desea Confirmar");
        assertEquals("[Favor introducir valor total de Compra Contado]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtDefectivoguarani", "250.000");
        Pantalla.sale(f, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(f, "btnAceptar"), "Desea Confirmar");
        // The second attempt pays in full; the stored date equals today's date in the format utGen
        // produces.
        assertEquals("1 | 4410 | 15 | 1 | 250000 | 250000 | 7 | " + new Util.utGen().fechaActual(), Sql.fila("select pcom_nro, pcom_nrocompra, "
                + "pcom_proveedor, pcom_tipcompra, pcom_totalgs, pcom_montorgs, pcom_usuario, pcom_fecha from pagocompra"));
        // a second purchase, paid with 120.000
        Pantalla.responde("4411", "15", "120.000");
        Window g = Pantalla.menu(Pantalla.principal(7), "Compras", "Pago de compra");
        Pantalla.clic(g, "rbContado");
        Pantalla.escribe(g, "txtDefectivoguarani", "120.000");
        Pantalla.sale(g, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(g, "btnAceptar"), "Desea Confirmar");
        // Numbering continues from the first payment, and paying exactly the total stores the same
        // figure in both columns.
        assertEquals("2 | 4411 | 120000 | 120000", Sql.fila("select pcom_nro, pcom_nrocompra, pcom_totalgs, pcom_montorgs from pagocompra where pcom_nro = 2"));
    }

    @Test
    void modificarUnGastoDeBienDeUsoNoLoVuelveACargarAlBien() throws Exception {
        // Expense 1 is already booked for 70000 under the fixed-asset type 49, and the asset is
        // valued at 1000000 with no expense lines.
        Sql.ejecuta("delete from gasto", "delete from tip_gasto", "delete from bien", "delete from gastosbien", "delete from ingresoegreso",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (49, 'BIEN DE USO')",
                "insert into bien (bie_codigo, bie_descripcion, bie_valortasado) values ('3', 'CAMIONETA', 1000000)",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_tipgasto, g_motivo, g_numfactura) values (1, '02/01/2024', 70000, 1, 49, 'CUBIERTAS', '001-001-0000001')");
        Window f = Pantalla.abre(() -> {
            FormGasto g = new FormGasto(null, true);
            g.Login(7, true, null);
            // pasarDatos loads expense 1 into the form for editing; it is called on the class,
            // after Login.
            FormGasto.pasarDatos("1");
            return g;
        });
        // Leaving the combo fires its focus handler, as a user moving on would.
        Pantalla.sale(f, "cmbTipoDeGasto");
        Pantalla.escribe(f, "txtCotizacion", "7.000");
        Pantalla.avisos(Pantalla.clic(f, "btnGrabar"));
        // Saving the edit keeps the asset's value at 1000000 and adds no gastosbien row, so the
        // 70000 is not charged to the asset again.
        assertEquals("1000000 | 0", Sql.fila("select bie_valortasado::int, (select count(*) from gastosbien) from bien"));
    }

    @Test
    void laCompraACreditoConEntregaGuardaLoQueFaltaYLaMonedaDeLaEntrega() throws Exception {
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from pagocompra");
        Pantalla.responde("4412", "15", "250.000");
        Window f = Pantalla.menu(Pantalla.principal(7), "Compras", "Pago de compra");
        Pantalla.clic(f, "rbCreditoEntrega");
        Pantalla.escribe(f, "ftxtFechaVencimiento", "31/12/2099");
        Pantalla.escribe(f, "txtDefectivoguarani", "200.000");
        Pantalla.sale(f, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(f, "btnAceptar"), "Desea Confirmar");
        // Type 3 is the credit-with-deposit option: 200000 handed over of 250000 leaves 250000 -
        // 200000 = 50000 owed, and the deposit's currency 1 is kept.
        assertEquals("3 | 200000 | 50000 | 1", Sql.fila("select pcom_tipcompra, pcom_montorgs, pcom_montofalt, pcom_moneda from pagocompra"));
    }
}
