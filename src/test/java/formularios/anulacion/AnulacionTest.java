/*
 * Drives the annulment screens for sales, instalment receipts and down-payment receipts through
 * the Swing UI against a live database, then checks the stored rows with SQL. Each test empties
 * and seeds the tables it reads with Sql.ejecuta and builds a main window with principal(). It
 * then opens a screen from the menu, picks a record by typing its number or through a search
 * window, and confirms with a reason through confirmaConMotivo. Assertions compare screen fields
 * and Sql.filas output, where rows are joined by "|" and columns by spaces. Two tests add a
 * vencuota trigger that raises an error, to check that a refused instalment reversal leaves every
 * related row unchanged.
 */
package formularios.anulacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;

import View.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnulacionTest {

    /**
     * Runs after each test, even a failing one, so that windows a test leaves open do not carry
     * into the next test.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Makes user code 3, login admin, the current user in Conexion before the window is built; the
     * first test expects an_usuario 3 in the annulment row, taken from this code.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        return new Principal(usua);
    }

    /** Chooses the first row of the search's table with Enter. */
    static void eligePrimera(Window busqueda) throws Exception {
        JTable tabla = Pantalla.campo(busqueda, "tabla");
        // Selecting through invokeAndWait runs on the event dispatch thread and finishes before
        // Enter is sent, so Enter acts on row 0.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.tecla(busqueda, "tabla", KeyEvent.VK_ENTER);
    }

    /** Confirms the annulment and gives its reason; returns the messages that followed. */
    static String confirmaConMotivo(Window anulacion, String boton) throws Exception {
        // The annul button opens a notice, and its okButton opens the reason dialog; the reason
        // "error de carga" is stored upper-cased, as the first test checks.
        Window aviso = Pantalla.clic(anulacion, boton);
        Window motivo = Pantalla.clic(aviso, "okButton");
        Pantalla.escribe(motivo, "txtMotivo", "error de carga");
        Pantalla.clic(motivo, "btnAceptar");
        // Returns the text of every message Pantalla collected, for example "[Factura Anulada con
        // exito !!!]"; tests compare it whole or search it for substrings.
        return Pantalla.mensajes.toString();
    }

    @Test
    void laVentaViejaBuscadaSeAnulaYDevuelveElStock() throws Exception {
        // Sales 20 and 21 carry today's date and 23 a date in 2000; the search is expected to list
        // only 20, while 21 differs from it by budget number 7 and 23 by its old date.
        String hoy = new Util.utGen().fechaActual();
        // Sale 20 sold 2 of P1, whose stock is 3 both in depstock and in productos, and it was
        // paid by payment 40 of 500 with a matching cash entry for operation 40.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from clientes", "delete from pagoventa", "delete from ingresoegreso",
                "delete from productos", "delete from depstock", "delete from anulacion",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_confirmado, ven_nropresupuesto, ven_tipo, ven_total, ven_deposito) values "
                + "(20, '111', '" + hoy + "', 1, 0, 1, 500, 1), (21, '111', '" + hoy + "', 1, 7, 1, 500, 1), (23, '111', '01/01/2000', 1, 0, 1, 500, 1)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_lote, det_preciov, det_total) values (20, 'P1', 2, '', 250, 500)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_stock) values (1, 'P1', 'CUBIERTA', 3)",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito) values (1, 'P1', 3, '', 1)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_montorgs) values (40, 20, 1, '111', '" + hoy + "', 500)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_debito) values ('VENTA', 40, 500)");
        Principal principal = principal();
        Window anulacion = Pantalla.menu(principal, "Ventas", "Anular venta vieja");
        Window busqueda = Pantalla.clic(anulacion, "btnBusMovimiento");
        assertEquals(1, ((JTable) Pantalla.campo(busqueda, "tabla")).getRowCount());
        eligePrimera(busqueda);
        assertEquals("20", ((JTextField) Pantalla.campo(anulacion, "txtFacnumero")).getText());
        assertEquals("[Factura Anulada con exito !!!]", confirmaConMotivo(anulacion, "btnAnular"));
        // Only sale 20 is marked deleted; 21 and 23 keep ven_borrado 0.
        assertEquals("20 1|21 0|23 0", Sql.filas("select ven_nro, ven_borrado from ventacab order by ven_nro"));
        assertEquals("1", Sql.filas("select pven_borrado from pagoventa"));
        assertEquals("1", Sql.filas("select ie_borrado from ingresoegreso"));
        // The 2 sold units go back: 3 + 2 = 5 in the warehouse row and in the product total alike.
        assertEquals("5 5", Sql.filas("select sto_cantidad::int, (select pro_stock::int from productos) from depstock"));
        // Operation kind 1 for a sale, number 20, the upper-cased reason and user 3 from
        // principal().
        assertEquals("1 20 ERROR DE CARGA 3", Sql.filas("select an_operacion, an_numoperacio, an_motivo, an_usuario from anulacion"));
        principal.dispose();
    }

    /** A credit sale (type 3) with a down payment of 200.000 is chosen in the search, then a cash sale, in both screens. */
    @Test
    void laVentaContadoElegidaTrasUnaConEntregaNoMuestraEntrega() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        // Sale 30 is type 3 for 600000 with payment 50 of 200000 on it; sale 31 is type 1 for 500
        // with no payment.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from clientes", "delete from pagoventa",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_confirmado, ven_nropresupuesto, ven_tipo, ven_total) values "
                + "(30, '111', '" + hoy + "', 1, 0, 3, 600000), (31, '111', '" + hoy + "', 1, 0, 1, 500)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_montorgs) values (50, 30, 3, '111', '" + hoy + "', 200000)");
        // The same check runs on both menu items, each with a fresh main window; the item name is
        // the assertion message, so a failure names the screen.
        for (String item : new String[] {"Anular venta vieja", "Anular venta"}) {
            Principal principal = principal();
            Window anulacion = Pantalla.menu(principal, "Ventas", item);
            // The label is read after each pick, so if the 200000 from sale 30 remained after
            // picking 31, the string would not end in "31 0,00;".
            JLabel entrega = Pantalla.campo(anulacion, "lbEntrega");
            String elegidas = "";
            for (String venta : new String[] {"30", "31"}) {
                Window busqueda = Pantalla.clic(anulacion, "btnBusMovimiento");
                JTable tabla = Pantalla.campo(busqueda, "tabla");
                // Rows are found by the trimmed text of column 0 rather than by position, since
                // the test does not fix the search's row order.
                SwingUtilities.invokeAndWait(() -> {
                    for (int r = 0; r < tabla.getRowCount(); r++) {
                        if (venta.equals(tabla.getValueAt(r, 0).toString().trim())) tabla.setRowSelectionInterval(r, r);
                    }
                });
                Pantalla.tecla(busqueda, "tabla", KeyEvent.VK_ENTER);
                elegidas += ((JTextField) Pantalla.campo(anulacion, "txtFacnumero")).getText() + " " + entrega.getText() + ";";
            }
            // cambDecimal formats 200000 the way the screen shows it; the cash sale must show
            // "0,00".
            assertEquals("30 " + new Util.utGen().cambDecimal(200000) + ";31 0,00;", elegidas, item);
            principal.dispose();
        }
    }

    /** An instalment receipt of 500 on instalment 1 of credit 10, and an older one on the same credit. */
    static void reciboDeCuota(String fecha) throws Exception {
        // The fecha parameter dates payment 40 (receipt 77), so a test can place it inside or
        // outside today's search; payment 39 (receipt 76) is always dated 2000, and one det_recibo
        // row ties payment 40 to instalment 1.
        Sql.ejecuta("delete from pagoventa", "delete from det_recibo", "delete from vencuota", "delete from ventacre", "delete from clientes",
                "delete from ingresoegreso", "delete from anulacion", "delete from libro_venta_interes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_entretot, venc_saldo, venc_cancelado, venc_tipoperacion) values (10, '111', 500, 500, 0, 0)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_fechavenci) values "
                + "(5, 10, 1, '111', 500, 500, 1, '01/03/2024'), (6, 10, 2, '111', 500, 0, 0, '01/04/2024')",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_hora, pven_montorgs, pven_nrorecibo) values "
                + "(39, 10, 4, '111', '01/01/2000', '09:00', 100, 76), (40, 10, 4, '111', '" + fecha + "', '10:00', 500, 77)",
                "insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres) values (1, 40, 10, 1, 500, 0)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_debito) values ('CUOTA', 40, 500)");
    }

    @Test
    void elReciboDeCuotaEscritoSeAnulaYLaCuotaVuelveADeberse() throws Exception {
        // Receipt 40 is reached here by typing its number and pressing Enter, not through the
        // search.
        reciboDeCuota("01/03/2024");
        Principal principal = principal();
        Window anulacion = Pantalla.menu(principal, "Caja", "Anular cuota cobrada");
        Pantalla.escribe(anulacion, "txtNumero", "40");
        Pantalla.tecla(anulacion, "txtNumero", KeyEvent.VK_ENTER);
        assertEquals(1, ((JTable) Pantalla.campo(anulacion, "tabla")).getRowCount());
        assertEquals("[Recibo anulado con exito !!!!]", confirmaConMotivo(anulacion, "btnAnular"));
        assertEquals("39 0|40 1", Sql.filas("select pven_nro, pven_borrado from pagoventa order by pven_nro"));
        // Instalment 1 goes back to 0 delivered and unpaid; instalment 2 stays as seeded.
        assertEquals("1 0 0|2 0 0", Sql.filas("select vcta_numcuota, vcta_entrega::int, vcta_pagado from vencuota order by vcta_numcuota"));
        // Credit totals move by the 500 receipt: delivered 500 - 500 = 0, balance 500 + 500 =
        // 1000.
        assertEquals("0 1000", Sql.filas("select venc_entretot::int, venc_saldo::int from ventacre"));
        // The subquery puts the single det_recibo flag beside the single ingresoegreso flag; both
        // become deleted.
        assertEquals("1 1", Sql.filas("select (select dr_borrado from det_recibo), ie_borrado from ingresoegreso"));
        // Operation kind 3 marks a receipt annulment, against 1 for a sale.
        assertEquals("3 40", Sql.filas("select an_operacion, an_numoperacio from anulacion"));
        principal.dispose();
    }

    @Test
    void elReciboDeCuotaBuscadoPasaALaAnulacion() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        // With today's date, payment 40 is the one row expected in the search; payment 39 keeps
        // its 2000 date.
        reciboDeCuota(hoy);
        Principal principal = principal();
        Window anulacion = Pantalla.menu(principal, "Caja", "Anular cuota cobrada");
        Window busqueda = Pantalla.clic(anulacion, "btnBusMovimiento");
        JTable encontrados = Pantalla.campo(busqueda, "tabla");
        assertEquals(1, encontrados.getRowCount());
        SwingUtilities.invokeAndWait(() -> encontrados.setRowSelectionInterval(0, 0));
        // btnRecupera carries the selected row to the annulment screen, filling payment 40, credit
        // 10 and receipt 77.
        Pantalla.clic(busqueda, "btnRecupera");
        assertEquals("40 10 77", ((JTextField) Pantalla.campo(anulacion, "txtNumero")).getText() + " "
                + ((JTextField) Pantalla.campo(anulacion, "txtCredito")).getText() + " " + ((JTextField) Pantalla.campo(anulacion, "txtRecibo")).getText());
        assertEquals(1, ((JTable) Pantalla.campo(anulacion, "tabla")).getRowCount());
        principal.dispose();
    }

    /**
     * Receipt 40 of 700 covering instalments 1 (500) and 2 (200) of credit 10; the database refuses
     * the reversal of instalment 2 (a trigger stands in for the failure).
     */
    @Test
    void elReciboDeCuotasCuyaCuotaNoSePuedeRevertirNoSeDaPorAnulado() throws Exception {
        reciboDeCuota("01/03/2024");
        // Turns payment 40 into a 700 receipt: instalment 2 now has 200 delivered and paid, the
        // credit has 700 delivered and 300 owed, and a second detail row and an interest-book row
        // for receipt 77 are added; the trigger refuses only an update that changes instalment 2's
        // delivered amount.
        Sql.ejecuta("update vencuota set vcta_entrega = 200, vcta_pagado = 1 where vcta_nro = 6",
                "update ventacre set venc_entretot = 700, venc_saldo = 300",
                "update pagoventa set pven_tipventa = 5, pven_montorgs = 700 where pven_nro = 40",
                "insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres) values (2, 40, 10, 2, 200, 0)",
                "insert into libro_venta_interes (lvi_cedula, lvi_estado, lvi_nrorecibo) values ('111', 0, 77)",
                "create or replace function cuota_bloqueada() returns trigger language plpgsql as $$ begin raise exception 'cuota bloqueada'; end $$",
                "create trigger cuota_bloqueada before update on vencuota for each row "
                + "when (old.vcta_nro = 6 and new.vcta_entrega <> old.vcta_entrega) execute function cuota_bloqueada()");
        // The finally block drops the trigger and function even when an assertion fails, so later
        // tests see a normal vencuota.
        try {
            Principal principal = principal();
            Window anulacion = Pantalla.menu(principal, "Caja", "Anular cuota cobrada");
            Pantalla.escribe(anulacion, "txtNumero", "40");
            Pantalla.tecla(anulacion, "txtNumero", KeyEvent.VK_ENTER);
            assertEquals(2, ((JTable) Pantalla.campo(anulacion, "tabla")).getRowCount());
            String mensajes = confirmaConMotivo(anulacion, "btnAnular");
            // Both checks share one string so a failure shows both, with the full messages as the
            // assertion message.
            assertEquals("true false", mensajes.contains("Error al anular cuotas") + " " + mensajes.contains("con exito"), mensajes);
            // Instalment 1 also keeps 500 and paid, so its reversal must not be kept even though
            // only instalment 2 was refused.
            assertEquals("1 500 1|2 200 1", Sql.filas("select vcta_numcuota, vcta_entrega::int, vcta_pagado from vencuota order by vcta_numcuota"));
            assertEquals("700 300", Sql.filas("select venc_entretot::int, venc_saldo::int from ventacre"));
            // One line per detail row, each repeating the cash-entry flag and the interest-book
            // state; all stay 0.
            assertEquals("0 0 0|0 0 0", Sql.filas("select dr_borrado, (select ie_borrado from ingresoegreso), (select lvi_estado from libro_venta_interes) from det_recibo order by dr_nro"));
            principal.dispose();
        } finally {
            Sql.ejecuta("drop trigger if exists cuota_bloqueada on vencuota", "drop function if exists cuota_bloqueada()");
        }
    }

    /** The down payment (instalment 0, 200.000, received as 250.000) of credit sale 10 is taken in Caja > Cobro de ventas, then annulled. */
    @Test
    void laEntregaDeVentaBuscadaSeAnulaYLaCuotaCeroVuelveADeberse() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        // The sale is seeded with the warehouse read from the panel configuration, so it carries
        // the same value the program holds there.
        int deposito = Controler.DAOPanControl.busca().getPc_deposito();
        // Sale 10 is a type 3 sale of 600000 with 200000 cash from budget 5, its credit has 200000
        // delivered and 400000 owed, and instalment 0 of 200000 is unpaid; payment 41 belongs to
        // sale 9 and is expected to stay untouched.
        Sql.ejecuta("delete from pagoventa", "delete from det_recibo", "delete from vencuota", "delete from ventacre", "delete from clientes",
                "delete from ingresoegreso", "delete from anulacion", "delete from ventacab", "delete from presupuesto_entrega", "delete from empresa",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES')",
                "insert into ventacab (ven_nro, ven_cliente, ven_confirmado, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_nropresupuesto, ven_deposito, ven_empresa) "
                + "values (10, '111', 4, 3, 600000, 200000, 1, 5, " + deposito + ", 1)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_monto) values (1, 5, 'EFECTIVO', 200000)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_entretot, venc_saldo) values (10, 10, '111', 200000, 400000)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota) values (5, 10, 10, 0, '111', 200000)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_hora, pven_montorgs, pven_vuelto, pven_nrorecibo) values "
                + "(41, 9, 4, '111', '" + hoy + "', '10:00', 500, 0, 78)");
        Principal principal = principal();
        Window caja = Pantalla.menu(principal, "Caja", "Cobro de ventas");
        // Returns the charge window opened from row 0, column 2 of the cash screen's table.
        Window cobro = Pantalla.pulsa(caja, "tabla", 0, 2);
        // 250.000 is received against the 200.000 down payment due.
        Pantalla.escribe(cobro, "txtRecibido", "250.000");
        // btnCobrar returns a window whose btnSalir closes it before the annulment screen is
        // opened.
        Pantalla.clic(Pantalla.clic(cobro, "btnCobrar"), "btnSalir");
        Window anulacion = Pantalla.menu(principal, "Caja", "Anular entrega de venta");
        Window busqueda = Pantalla.clic(anulacion, "btnBusMovimiento");
        JTable entregas = Pantalla.campo(busqueda, "tabla");
        // The search shows one down payment, and column 4 holds the 200000 due, not the 250000
        // received.
        assertEquals("1 " + new Util.utGen().cambDecimal(200000), entregas.getRowCount() + " " + entregas.getValueAt(0, 4));
        eligePrimera(busqueda);
        // The charge stored payment 42, the number after the seeded 41.
        assertEquals("42 ENTREGA VENTA " + new Util.utGen().cambDecimal(200000), ((JTextField) Pantalla.campo(anulacion, "txtNumero")).getText() + " "
                + ((JTextField) Pantalla.campo(anulacion, "txtTipo")).getText() + " " + ((JTextField) Pantalla.campo(anulacion, "txtMonto")).getText());
        assertEquals("[Recibo anulado con exito !!!!]", confirmaConMotivo(anulacion, "btnAnular"));
        assertEquals("41 0|42 1", Sql.filas("select pven_nro, pven_borrado from pagoventa order by pven_nro"));
        // Instalment 0 goes back to nothing delivered and unpaid.
        assertEquals("0 0", Sql.filas("select vcta_entrega::int, vcta_pagado from vencuota"));
        // Delivered 200000 - 200000 = 0 and owed 400000 + 200000 = 600000, the sale total.
        assertEquals("0 600000", Sql.filas("select venc_entretot::int, venc_saldo::int from ventacre"));
        assertEquals("1 1", Sql.filas("select (select dr_borrado from det_recibo), ie_borrado from ingresoegreso"));
        principal.dispose();
    }

    /**
     * A down-payment receipt of 300 covering instalments 1 and 2 of credit 10; the database refuses
     * the update of instalment 2 (a trigger stands in for the failure).
     */
    @Test
    void laEntregaCuyaCuotaNoSePuedeRevertirNoSeDaPorAnulada() throws Exception {
        // Payment 42 of 300 covers instalment 1 (100) and 2 (200) of credit 10; this trigger
        // refuses any update of instalment 2, not only a change of its delivered amount.
        Sql.ejecuta("delete from pagoventa", "delete from det_recibo", "delete from vencuota", "delete from ventacre", "delete from clientes",
                "delete from ingresoegreso", "delete from anulacion",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_entretot, venc_saldo) values (10, '111', 300, 0)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_pagado) values "
                + "(5, 10, 1, '111', 100, 100, 1), (6, 10, 2, '111', 200, 200, 1)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_cliente, pven_fecha, pven_hora, pven_montorgs, pven_vuelto) values "
                + "(42, 10, 1, '111', '01/03/2024', '10:00', 300, 0)",
                "insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres) values (1, 42, 10, 1, 100, 0), (2, 42, 10, 2, 200, 0)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_debito) values ('VENTA', 42, 300)",
                "create or replace function cuota_bloqueada() returns trigger language plpgsql as $$ begin raise exception 'cuota bloqueada'; end $$",
                "create trigger cuota_bloqueada before update on vencuota for each row when (old.vcta_nro = 6) execute function cuota_bloqueada()");
        // The finally block drops the trigger even when an assertion fails.
        try {
            Principal principal = principal();
            Window anulacion = Pantalla.menu(principal, "Caja", "Anular entrega de venta");
            Pantalla.escribe(anulacion, "txtNumero", "42");
            Pantalla.tecla(anulacion, "txtNumero", KeyEvent.VK_ENTER);
            assertEquals(2, ((JTable) Pantalla.campo(anulacion, "tabla")).getRowCount());
            String mensajes = confirmaConMotivo(anulacion, "btnAnular");
            assertEquals("true false", mensajes.contains("Error al anular cuotas") + " " + mensajes.contains("con exito"), mensajes);
            // Both instalments keep their delivered amounts and paid flags, including instalment
            // 1, which the trigger does not block.
            assertEquals("1 100 1|2 200 1", Sql.filas("select vcta_numcuota, vcta_entrega::int, vcta_pagado from vencuota order by vcta_numcuota"));
            assertEquals("300 0", Sql.filas("select venc_entretot::int, venc_saldo::int from ventacre"));
            // One line per detail row, each followed by the cash-entry flag; none is marked
            // deleted.
            assertEquals("0 0|0 0", Sql.filas("select dr_borrado, (select ie_borrado from ingresoegreso) from det_recibo order by dr_nro"));
            principal.dispose();
        } finally {
            Sql.ejecuta("drop trigger if exists cuota_bloqueada on vencuota", "drop function if exists cuota_bloqueada()");
        }
    }
}
