/*
 * Drives the body-shop account screens end to end against the database, and checks both the Swing
 * tables and the rows they write. Each test first clears and seeds its tables through Sql.ejecuta
 * or a raw JDBC connection. It then opens a form, either from the Principal menu or through
 * Pantalla.abre, types into named fields and clicks named buttons. Finally it asserts on what is
 * shown and on Sql.filas output, where columns are joined by spaces and rows by '|'. Deuda is the
 * owner of FormFinanciacionPrestamo, and its static credito carries back the credit number that
 * GrabaPago receives.
 */
package formularios.CajaChapa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.InterfaceVentacred;
import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.FormFinanciacionPrestamo;
import View.Principal;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The body-shop accounts: the debt (FormIniciarDeudaChapa) generates its instalments in
 * FormFinanciacionPrestamo, in the currency it passes, and gets the credit back through GrabaPago;
 * the clients in arrears; the collection of an account's instalment.
 */
class CajaChapaTest {

    /** Stands for the debt form, which records the debt with the credit it gets. */
    static class Deuda extends JDialog implements InterfaceVentacred {
        /**
         * Static, so it outlives each dialog and each test; tests that read it reset it to 0
         * first.
         */
        static int credito;

        /**
         * Left empty: only the credit number reported through GrabaPago is needed here.
         */
        @Override
        public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        }

        @Override
        public void GrabaPago(int numcred) {
            credito = numcred;
        }
    }

    /**
     * Runs after every test, including failed ones, so windows from one test are never found by
     * the next one's Pantalla lookups.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * The user code 1 set here is what the cash collection test later finds as pven_usuario.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        return new Principal(usua);
    }

    @Test
    void losMorososSonLosCreditosConCuotasVencidasSinPagar() throws Exception {
        // Only credit 40 has an instalment due in the past: 500.000 owed minus 100.000 paid leaves
        // 400.000. Its second instalment and credit 41's only instalment fall due in 2099, so
        // neither counts as arrears.
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from clientes", "delete from ventadet",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'LUIS', 'MORA'), (2, '222', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_moneda) values (40, '111', 1), (41, '222', 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci) values "
                        + "(1, 40, '111', 1, 500000, 100000, '05/01/2024'), (2, 40, '111', 2, 500000, 0, '05/02/2099'), "
                        + "(3, 41, '222', 1, 700000, 0, '05/02/2099')");
        Window w = Pantalla.menu(principal(), "Cobranzas", "Clientes morosos");
        // The rbCuotasvencidas filter is selected before the table is read, so the single row
        // reflects overdue instalments only.
        Pantalla.clic(w, "rbCuotasvencidas");
        JTable tabla = Pantalla.campo(w, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Columns 0, 1, 2, 4 and 5 hold the credit, the ID number, the name, the outstanding
        // balance and the currency; currency 1 is shown as GUARANIES.
        assertEquals("40 111 LUIS MORA 400.000,00 GUARANIES", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1) + " " + tabla.getValueAt(0, 2)
                + " " + tabla.getValueAt(0, 4) + " " + tabla.getValueAt(0, 5));
        // The guaraní total equals the one row's 400.000, because the not-yet-due credit 41 adds
        // nothing.
        assertEquals("400.000,00", ((JLabel) Pantalla.campo(w, "lbTotalGuarani")).getText());
    }

    @Test
    void laCuotaDeLaCuentaDeChapaSeCobraEnEfectivo() throws Exception {
        // Account 60 is 1.000.000 split into two instalments of 500.000, both due in 2099. The
        // single employee, card, bank and pancontrol rows are seeded alongside it for the
        // collection dialog.
        Sql.ejecuta("delete from ventacre_chapa", "delete from vencuota_chapa", "delete from deuinicial_chapa", "delete from clientes", "delete from empleado",
                "delete from targeta", "delete from banco", "delete from pagoventa", "delete from det_recibo", "delete from pancontrol",
                "insert into pancontrol (pc_nro) values (1)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'LUIS', 'MORA')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_cobrador) values (1, 'OFICINA', 'CAJA', 1)",
                "insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')",
                "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO UNO')",
                "insert into ventacre_chapa (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_moneda, venc_totalc, venc_saldo) values (60, 0, '111', '02/01/2025', 1, 1000000, 1000000)",
                "insert into deuinicial_chapa (dini_nro, dini_numcredito, dini_producto, dini_cliente) values (1, 60, 'chapa abc-123', '111')",
                "insert into vencuota_chapa (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_fechavenci) values "
                        + "(1, 60, '111', 1, 500000, '05/01/2099'), (2, 60, '111', 2, 500000, '05/02/2099')");
        Window w = Pantalla.menu(principal(), "Cobranzas", "Cobro de cuentas de chapería");
        Pantalla.escribe(w, "txtCodCliente", "111");
        // Enter on the client code loads that client's accounts into tabla1.
        Pantalla.tecla(w, "txtCodCliente", java.awt.event.KeyEvent.VK_ENTER);
        JTable creditos = Pantalla.campo(w, "tabla1");
        // The row shows numventa 0, the deuinicial_chapa product upper-cased, credit 60 and status
        // ACTIVO.
        assertEquals("0 CHAPA ABC-123 60 ACTIVO", creditos.getValueAt(0, 0) + " " + creditos.getValueAt(0, 2) + " " + creditos.getValueAt(0, 3)
                + " " + creditos.getValueAt(0, 4));
        // The row is selected on the event thread before the press, so the listener reads row 0
        // when it loads the instalments.
        SwingUtilities.invokeAndWait(() -> creditos.setRowSelectionInterval(0, 0));
        // A synthetic left-button press is dispatched directly, because the instalments in tabla2
        // are loaded from the mouse handler and not from the selection.
        Pantalla.paso(() -> creditos.dispatchEvent(new MouseEvent(creditos, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));
        // Both instalments of credit 60 are listed, since neither is paid yet.
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla2")).getRowCount());
        Window cobro = Pantalla.clic(w, "btnCobracuota");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "500.000,00");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        Window confirma = Pantalla.clic(cobro, "btnAceptar");
        // The receipt is produced after the confirmation and print prompts are answered;
        // Visor.textoImpreso returns the printed text.
        String recibo = Visor.textoImpreso(() -> Pantalla.avisos(confirma, "Desea Confirmar", "Imprimir recibo"));
        // A cash instalment payment is expected to print only the instalment heading, never the
        // down-payment one.
        assertTrue(recibo.contains("PAGO DE CUOTA") && !recibo.contains("PAGO DE ENTREGA"), recibo);
        // The payment row records credit 60, sale type 4, client 111, user 1 from principal() and
        // 500.000 in guaraníes.
        assertEquals("60 4 111 1 500000", Sql.filas("select pven_numventa, pven_tipventa, pven_cliente, pven_usuario, pven_totalgs::int from pagoventa"));
        assertEquals("500000 60", Sql.filas("select dr_monto::int, dr_numcredito from det_recibo"));
        // Exactly 500.000 settles instalment 1 in full and leaves instalment 2 untouched at 0
        // paid.
        assertEquals("1 500000 1|2 0 0", Sql.filas("select vcta_numcuota, vcta_entrega::int, vcta_pagado from vencuota_chapa order by vcta_numcuota"));
        // The account total received rises to 500.000 and the balance drops from 1.000.000 to
        // 500.000. It stays uncancelled while instalment 2 is open.
        assertEquals("500000 500000 0", Sql.filas("select venc_entretot::int, venc_saldo::int, venc_cancelado from ventacre_chapa"));
    }

    @Test
    void laEntregaDeUnaCuentaDeChapaEnJudicialesPagaSusCuotasYLaDeudaJudicial() throws Exception {
        // Account 70 has venc_tipoperacion 7, and each of its two instalments has a matching
        // judiciales row of 500.000 keyed by ju_cuota.
        Sql.ejecuta("delete from ventacre_chapa", "delete from vencuota_chapa", "delete from deuinicial_chapa", "delete from clientes", "delete from empleado",
                "delete from targeta", "delete from banco", "delete from pagoventa", "delete from det_recibo", "delete from judiciales",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'LUIS', 'MORA')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_cobrador) values (1, 'OFICINA', 'CAJA', 1)",
                "insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')",
                "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO UNO')",
                "insert into ventacre_chapa (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_moneda, venc_tipoperacion, venc_totalc, venc_saldo) "
                        + "values (70, 0, '111', '02/01/2025', 1, 7, 1000000, 1000000)",
                "insert into vencuota_chapa (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_fechavenci) values "
                        + "(1, 70, '111', 1, 500000, '05/01/2099'), (2, 70, '111', 2, 500000, '05/02/2099')",
                "insert into judiciales (ju_nro, ju_cliente, ju_cuota, ju_monto) values (1, '111', 1, 500000), (2, '111', 2, 500000)");
        Window w = Pantalla.menu(principal(), "Cobranzas", "Cobro de cuentas de chapería");
        Pantalla.escribe(w, "txtCodCliente", "111");
        Pantalla.tecla(w, "txtCodCliente", java.awt.event.KeyEvent.VK_ENTER);
        // 700.000 pays instalment 1 and part of 2, then 300.000 the rest of 2
        for (String monto : new String[]{"700.000,00", "300.000,00"}) {
            // The table is fetched again and row 0 reselected on every pass before btnEntrega
            // opens the payment dialog.
            JTable creditos = Pantalla.campo(w, "tabla1");
            SwingUtilities.invokeAndWait(() -> creditos.setRowSelectionInterval(0, 0));
            Window cobro = Pantalla.clic(w, "btnEntrega");
            Pantalla.escribe(cobro, "txtDefectivoguarani", monto);
            Pantalla.sale(cobro, "txtDefectivoguarani");
            // btnAceptar yields a confirmation whose OK opens the receipt prompt. That prompt is
            // then cancelled, so nothing is printed.
            Window recibo = Pantalla.clic(Pantalla.clic(cobro, "btnAceptar"), "okButton");
            // No error message may have been recorded for either payment.
            assertEquals("[]", Pantalla.mensajes.toString());
            Pantalla.clic(recibo, "cancelButton");
            // After 700.000, instalment 1 takes 500.000 and instalment 2 gets 200.000 but stays
            // unpaid. The next 300.000 brings instalment 2 to 500.000 and marks it paid.
            assertEquals(monto.equals("700.000,00") ? "200000 0" : "500000 1", Sql.filas("select ju_entrega::int, ju_pagado from judiciales where ju_cuota = 2"));
        }
        // The two down payments together, 700.000 + 300.000, settle both instalments of the
        // account itself, not only the judicial rows.
        assertEquals("1 500000 1|2 500000 1", Sql.filas("select vcta_numcuota, vcta_entrega::int, vcta_pagado from vencuota_chapa order by vcta_numcuota"));
        // With 1.000.000 received the balance reaches 0 and the account is flagged cancelled.
        assertEquals("1000000 0 1", Sql.filas("select venc_entretot::int, venc_saldo::int, venc_cancelado from ventacre_chapa"));
    }

    @Test
    void lasCuotasDeLaDeudaSeGeneranEnLaMonedaElegida() throws Exception {
        // Seeds with plain JDBC; the insert leaves cli_cod to the table's default.
        try (Connection con = Conexion.conectar()) {
            for (String s : new String[]{"delete from ventacre", "delete from vencuota", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        // Reset so that the later assertion proves GrabaPago ran during this test.
        Deuda.credito = 0;
        // The form is built with a Deuda owner, user 3 and currency 1, then fed a 2.000 total for
        // client 111 with operation type 8.
        FormFinanciacionPrestamo f = Pantalla.abre(() -> {
            FormFinanciacionPrestamo d = new FormFinanciacionPrestamo(new Deuda(), true);
            d.setUsuario(3);
            d.setMoneda(1);
            d.ventaCre(2000, 0, "111", 0, 8);
            return d;
        });
        Pantalla.escribe(f, "txtNumcuota", "2");
        Window aviso = Pantalla.clic(f, "btnConfirmar");
        Pantalla.clic(aviso, "okButton");
        // The credit written is number 1, because ventacre was emptied at the start.
        assertEquals(1, Deuda.credito);
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("select venc_moneda, venc_tipoperacion, venc_cantcuota, (select count(*) from vencuota) from ventacre");
            rs.next();
            // The credit is expected to store currency 2 although setMoneda received 1. It keeps
            // operation type 8 from ventaCre and 2 instalments from txtNumcuota, and vencuota
            // holds those 2 rows.
            assertEquals("2 8 2 2", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4));
        }
    }

    @Test
    void laDeudaDeUnClienteConLetrasEnLaCedulaSeGraba() throws Exception {
        // The client's ID number E123 contains a letter, so this flow must carry the ID number as
        // text from the debt form to the stored row.
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from deuinicial_chapa", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('E123', 'ANA', 'RUIZ')");
        Window w = Pantalla.abre(() -> new FormIniciarDeudaChapa(null, true));
        Pantalla.escribe(w, "txtDesproductos", "chapa abc-123");
        Pantalla.escribe(w, "txtCodCliente", "E123");
        Pantalla.escribe(w, "txtMonoperacion", "2.000,00");
        // btnGrabar on the debt form opens the financing form, which is driven just as in the
        // previous test.
        Window f = Pantalla.clic(w, "btnGrabar");
        Pantalla.escribe(f, "txtNumcuota", "2");
        Pantalla.clic(Pantalla.clic(f, "btnConfirmar"), "okButton");
        // The row keeps the ID number as typed and stores the amount 2.000,00 as 2000. The product
        // stays lower-case, unlike the upper-cased product shown in tabla1 during collection.
        assertEquals("E123 2000 chapa abc-123", Sql.filas("select dini_cliente, dini_totoperacion::int, dini_producto from deuinicial_chapa"));
    }

    @Test
    void lasCuotasMensualesDesdeUnDia31CaenElUltimoDiaDeUnMesDe30() throws Exception {
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')");
        FormFinanciacionPrestamo f = Pantalla.abre(() -> {
            FormFinanciacionPrestamo d = new FormFinanciacionPrestamo(new Deuda(), true);
            d.setUsuario(3);
            d.setMoneda(1);
            d.ventaCre(3000, 0, "111", 0, 8);
            return d;
        });
        // Monthly instalments are selected before the start date and count are entered.
        Pantalla.clic(f, "rbMensual");
        Pantalla.escribe(f, "txtFecha", "31/03/2025");
        Pantalla.escribe(f, "txtNumcuota", "3");
        Pantalla.clic(Pantalla.clic(f, "btnConfirmar"), "okButton");
        // From 31/03 April has no 31st and falls on 30/04, but May returns to 31/05. So each due
        // date is derived from the starting day, not from the previous, clamped date.
        assertEquals("31/03/2025|30/04/2025|31/05/2025", Sql.filas("select vcta_fechavenci from vencuota order by vcta_numcuota"));
    }
}
