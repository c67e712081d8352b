/*
 * Drives the credit screens end to end against the database. Each test first resets the credit,
 * sale, payment and client tables through limpia, then seeds its own rows with Sql.ejecuta. It
 * opens a form through Pantalla.abre, types into named fields and clicks named buttons. It then
 * reads the result back with Sql.fila or from the form's labels and tables, and checks any
 * warnings collected in Pantalla.mensajes. Due dates come from dias, relative to today, so overdue
 * and future instalments keep their meaning on any day the suite runs.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.InterfaceVentacred;
import Util.Pantalla;
import Util.Sql;
import Util.utGen;

import formularios.PreVentas.FormCaja1;

import java.awt.Window;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Credits: making one from a sale, collecting its instalments, the collection desk and the down
 * payment the cashier collects.
 */
class CreditosTest {

    /** A sale screen that takes the credit back; the cashier's screen that is told of the payment. */
    static class Dueno extends JDialog implements InterfaceVentacred {
        /**
         * Null until GrabaPago runs, so the first test's check of 1 also proves that the credit
         * form called its owner back.
         */
        Integer credito;

        @Override
        public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        }

        @Override
        public void GrabaPago(int numcred) {
            // Keeps the credit number the form reports after saving.
            credito = numcred;
        }
    }

    /**
     * Returns today's date moved n days (negative for the past), formatted by utGen.dataString in
     * the form that the SQL literals and the date fields take.
     */
    static String dias(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new utGen().dataString(c.getTime());
    }

    /**
     * Empties the credit, sale, payment, receipt, cash movement, client, interest and call tables.
     * It then inserts the single client MARIA LOPEZ with cedula 111 and a balance of 300000, which
     * every test's rows refer to.
     */
    static void limpia() throws Exception {
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from ventacab", "delete from pagoventa", "delete from det_recibo",
                "delete from ingresoegreso", "delete from clientes", "delete from interes", "delete from llamadas",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_sal) values (1, '111', 'MARIA', 'LOPEZ', '0981', 300000)");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elCreditoDeUnaPreventaGuardaLaEntregaSinCobrarYElSaldoConInteresEnCuotas() throws Exception {
        limpia();
        // Sale 70, with ven_confirmado 4 and a total of 1.000.000, is the preventa the credit is
        // made from.
        Sql.ejecuta("insert into ventacab (ven_nro, ven_confirmado, ven_total) values (70, 4, 1000000)");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> {
            FormVentaCredito c = new FormVentaCredito(dueno, true);
            c.setUsuario(3);
            // Passes the total 1.000.000, a down payment of 200.000, client 111 and sale 70
            // straight to the form, as the sale screen would.
            c.ventaCre(1000000, 200000.0, "111", 70, 0);
            return c;
        });
        Pantalla.escribe(f, "txtCuotas", "3");
        Pantalla.escribe(f, "txtInteres", "10");
        Pantalla.escribe(f, "txtFechaini", "15/01/2030");
        Pantalla.clic(f, "btnGrabar");
        assertEquals(1, dueno.credito);
        // 1.000.000 minus the 200.000 down payment leaves 800.000. With 10 percent interest the
        // saldo is 880.000, and the credit total including the down payment is 1.080.000.
        assertEquals("1 | 70 | 111 | 3 | 880000 | 200000 | 1080000", Sql.fila("select venc_nro, venc_numventa, venc_cliente, venc_cantcuota, venc_saldo, venc_entretot, venc_totalc from ventacre"));
        // Instalment 0 is the down payment, stored unpaid, and only instalments above 0 carry a
        // due date, hence the case in the query. 880.000 / 3 = 293.333,33, so instalments 1 and 2
        // hold 293.333 and the third takes the remainder of 293.334, due monthly from 15/01/2030.
        assertEquals("0 200000 0 | 1 293333 0 15/01/2030 | 2 293333 0 15/02/2030 | 3 293334 0 15/03/2030",
                Sql.fila("select string_agg(vcta_numcuota || ' ' || vcta_totcuota || ' ' || vcta_pagado || case when vcta_numcuota > 0 then ' ' || vcta_fechavenci else '' end, ' | ' order by vcta_numcuota) from vencuota where vcta_nrocredito = 1"));
    }

    @Test
    void elCobroPagaLaMoraYLasCuotasEnOrdenYBajaElSaldo() throws Exception {
        limpia();
        // Of three instalments of 100.000, the first is ten days overdue and the other two fall in
        // the future. Interes row 1 holds the mora rate the form reads.
        Sql.ejecuta("insert into interes (int_codigo, int_intmora) values (1, 0.1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_saldo, venc_cantcuota, venc_numventa) values (5, '111', 300000, 3, 70)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_fechavenci) values "
                        + "(1, 5, 1, '111', 100000, '" + dias(-10) + "'), (2, 5, 2, '111', 100000, '" + dias(20) + "'), (3, 5, 3, '111', 100000, '" + dias(50) + "')");
        Window f = Pantalla.abre(() -> {
            FormCobroCred c = new FormCobroCred(null, true);
            // Runs the same setup the screen goes through before a payment: user 3 logged in,
            // client 111's credits loaded and the buttons set.
            c.Login(3, true, null);
            c.buscaCliente2("111");
            c.habilitarDesabilitarBotones();
            return c;
        });
        // The debt shown is the 300.000 of open instalments plus 1.000 of mora on the overdue one.
        assertEquals("301.000,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbDeuda")).getText());
        Pantalla.escribe(f, "txtMonto", "400.000");
        // 400.000 exceeds the 301.000 debt, so the payment is refused with a message.
        Pantalla.clic(f, "btnCobrar");
        assertEquals("[El monto pasa la deuda del credito (301.000,00)]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtMonto", "150.000");
        Pantalla.clic(f, "btnCobrar");
        // Of the 150.000, the 1.000 of mora is settled first, then instalment 1 in full with
        // 100.000, and the remaining 49.000 goes to instalment 2. Instalment 3 is left untouched.
        assertEquals("1 | 5 | 1 | 4 | 150000 | 1000 | 111", Sql.fila("select pven_nro, pven_numventa, pven_nrosuboperacion, pven_tipventa, pven_totalgs, pven_interes, pven_cliente from pagoventa"));
        assertEquals("1 101000 1000 | 2 49000 0", Sql.fila("select string_agg(dr_nrocuota || ' ' || dr_monto || ' ' || dr_montointeres, ' | ' order by dr_nrocuota) from det_recibo where dr_nropago = 1"));
        assertEquals("1 100000 1 | 2 49000 0 | 3 0 0", Sql.fila("select string_agg(vcta_numcuota || ' ' || vcta_entrega || ' ' || vcta_pagado, ' | ' order by vcta_numcuota) from vencuota"));
        // Only capital lowers the saldo: 300.000 - 100.000 - 49.000 = 151.000. The client balance
        // is set to the same figure, and venc_cancelado stays 0 while instalments remain open.
        assertEquals("151000 | 149000 | 0 | 151000", Sql.fila("select venc_saldo, venc_entretot, venc_cancelado, (select cli_sal from clientes) from ventacre"));
        // The cash movement records the whole 150.000, mora included, with origin CUOTA.
        assertEquals("CUOTA | 150000", Sql.fila("select ie_origen, ie_debito from ingresoegreso"));
        // The instalment table keeps only the two instalments still open.
        assertEquals(2, ((JTable) Pantalla.campo(f, "tablaCuo")).getRowCount());
    }

    @Test
    void laMoraCobradaEnParteNoSeVuelveACobrar() throws Exception {
        limpia();
        // A single instalment of 100.000, ten days overdue, gives a debt of 101.000 including the
        // 1.000 of mora.
        Sql.ejecuta("insert into interes (int_codigo, int_intmora) values (1, 0.1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_saldo, venc_cantcuota, venc_numventa) values (5, '111', 100000, 1, 70)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_fechavenci) values (1, 5, 1, '111', 100000, '" + dias(-10) + "')");
        Window f = Pantalla.abre(() -> {
            FormCobroCred c = new FormCobroCred(null, true);
            c.Login(3, true, null);
            c.buscaCliente2("111");
            c.habilitarDesabilitarBotones();
            return c;
        });
        assertEquals("101.000,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbDeuda")).getText());
        Pantalla.escribe(f, "txtMonto", "400");
        Pantalla.clic(f, "btnCobrar");
        // 400 pays only part of the 1.000 mora, so the debt becomes 100.600. The 600 of mora still
        // owed is not recomputed as a fresh 1.000.
        assertEquals("100.600,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbDeuda")).getText());
    }

    @Test
    void laMesaDeCobranzaListaLosVencidosYRegistraLaGestion() throws Exception {
        limpia();
        // Credit 5 has two overdue instalments, the first partly paid (100.000 - 30.000 = 70.000
        // owed). Credit 6 has only one instalment, due in five days. Both credits are assigned to
        // cobrador 2.
        Sql.ejecuta("insert into ventacre (venc_nro, venc_cliente, venc_cobrador) values (5, '111', 2), (6, '111', 2)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_fechavenci) values "
                        + "(1, 5, 1, '111', 100000, 30000, '" + dias(-10) + "'), (2, 5, 2, '111', 100000, 0, '" + dias(-3) + "'), (3, 6, 1, '111', 100000, 0, '" + dias(5) + "')");
        Model.UsuarioVO u = new Model.UsuarioVO();
        u.setCodigo(3);
        Window f = Pantalla.abre(() -> {
            FormModuloCobranza m = new FormModuloCobranza(null, true);
            // The user stored with each call comes from the UsuarioVO (code 3), not from the first
            // argument, as the l_usuario checked below shows.
            m.Login(0, true, u);
            return m;
        });
        JTable t = Pantalla.campo(f, "tabla");
        assertEquals(1, t.getRowCount());
        // Only credit 5 is listed, with 2 overdue instalments and 70.000 + 100.000 = 170.000 owed;
        // credit 6 has nothing overdue.
        assertEquals("5 2 170.000,00", t.getValueAt(0, 0) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 5));
        // The call is recorded against the selected row, so a row is selected on the Swing thread
        // first.
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.escribe(f, "txtObservacion", "dice que paga el viernes");
        Pantalla.escribe(f, "txtFecfijada", dias(3));
        Pantalla.clic(f, "btnRegistrar");
        // The observation is stored in upper case, together with the client, the credit of the
        // selected row, the user and the promised date.
        assertEquals("111 | 5 | 3 | DICE QUE PAGA EL VIERNES | " + dias(3), Sql.fila("select l_cliente, l_credito, l_usuario, l_observacion, l_fecfijada from llamadas"));
    }

    @Test
    void laEntregaCobradaEnCajaConfirmaLaPreventaYAvisaALaCaja() throws Exception {
        limpia();
        // Sale 70 (ven_confirmado 4, ven_tipo 3) is a pending preventa whose credit 5 carries an
        // unpaid down payment of 200.000 as instalment 0.
        Sql.ejecuta("delete from pancontrol", "insert into ventacab (ven_nro, ven_confirmado, ven_tipo) values (70, 4, 3)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa) values (5, '111', 70)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota) values (1, 5, 0, '111', 200000)");
        // The cashier's window opens first and lists the preventa. It is then passed as the owner
        // of FormCajaCobro, so the payment can reach it.
        Window caja = Pantalla.abre(() -> new FormCaja1((JDialog) null, true));
        JTable pendientes = Pantalla.campo(caja, "tabla");
        assertEquals(1, pendientes.getRowCount());
        Window f = Pantalla.abre(() -> {
            FormCajaCobro c = new FormCajaCobro((JDialog) caja, true);
            c.lPago(200000, 3, 70, "111", 3, "10/05/2024");
            return c;
        });
        Pantalla.escribe(f, "txtRecibido", "150.000");
        Pantalla.clic(f, "btnCobrar");
        // 150.000 received is less than the 200.000 down payment, so the cashier is warned and can
        // enter another amount.
        assertEquals("[El efectivo recibido no cubre la entrega!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtRecibido", "250.000");
        Pantalla.clic(f, "btnCobrar");
        // Once 250.000 is received, the sale drops out of the cashier's pending list, which shows
        // that the owner window was told of the payment.
        assertEquals(0, pendientes.getRowCount());
        // The change is 250.000 - 200.000 = 50.000, and pven_entregaventa 1 marks the row as a
        // down payment.
        assertEquals("1 | 70 | 200000 | 50000 | 1", Sql.fila("select pven_nro, pven_numventa, pven_totalgs, pven_vuelto, pven_entregaventa from pagoventa"));
        // The down payment instalment becomes paid for its full 200.000, and the preventa's
        // ven_confirmado moves from 4 to 1.
        assertEquals("1 | 200000 | 1", Sql.fila("select vcta_pagado, vcta_entrega, (select ven_confirmado from ventacab) from vencuota"));
        assertEquals("ENTREGA | 200000", Sql.fila("select ie_origen, ie_debito from ingresoegreso"));
    }
    @Test
    void laEntregaCobradaEnCajaGuardaElEfectivoRecibido() throws Exception {
        limpia();
        Sql.ejecuta("delete from pancontrol", "insert into ventacab (ven_nro, ven_confirmado, ven_tipo) values (70, 4, 3)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa) values (5, '111', 70)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota) values (1, 5, 0, '111', 200000)");
        Window caja = Pantalla.abre(() -> new FormCaja1((JDialog) null, true));
        Window f = Pantalla.abre(() -> {
            FormCajaCobro c = new FormCajaCobro((JDialog) caja, true);
            c.lPago(200000, 3, 70, "111", 3, "10/05/2024");
            return c;
        });
        Pantalla.escribe(f, "txtRecibido", "250.000");
        Pantalla.clic(f, "btnCobrar");
        // The cash received, 250.000, is kept in pven_montorgs beside the 200.000 charged and the
        // 50.000 change.
        assertEquals("200000 | 250000 | 50000", Sql.fila("select pven_totalgs, pven_montorgs, pven_vuelto from pagoventa"));
    }

    @Test
    void losMorososDelMenuSonLosClientesConCuotasVencidas() throws Exception {
        limpia();
        // JUAN (222) has only an instalment due in twenty days, while MARIA (111) has one ten days
        // overdue with 30.000 already paid.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '222', 'JUAN', 'PEREZ')",
                "insert into ventacab (ven_nro, ven_moneda) values (70, 1), (71, 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa) values (5, '111', 70), (6, '222', 71)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_fechaultpago) values "
                        + "(1, 5, 1, '111', 100000, 30000, '" + dias(-10) + "', '" + dias(-10) + "'), (2, 6, 1, '222', 100000, 0, '" + dias(20) + "', '" + dias(20) + "')");
        // The screen is opened through the main window's menu as user 3.
        Window f = Pantalla.menu(Pantalla.principal(3), "Créditos", "Clientes morosos");
        // Choosing the overdue-instalments option fills the table.
        Pantalla.clic(f, "rbCuotasvencidas");
        JTable t = Pantalla.campo(f, "tabla");
        StringBuilder lista = new StringBuilder();
        for (int i = 0; i < t.getRowCount(); i++) {
            lista.append(t.getValueAt(i, 0)).append(" ").append(t.getValueAt(i, 1)).append(" ").append(t.getValueAt(i, 4)).append(" ").append(t.getValueAt(i, 6)).append(";");
        }
        // MARIA's row shows 1 instalment, 10 days late and 70.000 owed, and JUAN must not appear.
        assertTrue(lista.toString().contains("MARIA LOPEZ   C.I. N°: 111") && lista.toString().contains("1 10 70.000,00") && !lista.toString().contains("JUAN"), lista.toString());
        // One client is counted, shown with two decimals.
        assertEquals("1,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbCantclientes")).getText());
    }
}
