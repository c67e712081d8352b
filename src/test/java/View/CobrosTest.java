/*
 * Exercises the collection screens against the database and checks the rows, the printed or PDF
 * text, or the message shown. Static helpers do the shared work: credito seeds one client's
 * credit, and creditos and cobraCuota drive the credits screen. credito has to run before the
 * other two, since they expect client 111 and credit 5 to exist. credito also calls
 * VentasTest.ventaMenu first, and its inserts build on that data. Printed output is captured
 * through Visor, and messages from the forms are read from Pantalla.mensajes.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The collection screens from the main window's menu: a client's credits and the payment of their
 * instalments, a client's payment, a gym fee, a vehicle deposit, and the annulment of a receipt.
 */
class CobrosTest {

    /**
     * Runs after every test, failing ones included, so dialogs left open are closed before the
     * next test.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Client 111 owes credit 5 (sale 60 in guaranies) in three instalments of 100; tipo is the
     * credit's kind (5 is the chassis plate account).
     */
    static void credito(int tipo) throws Exception {
        // Clears receipt lines and parameters, makes every employee a collector and gives every
        // client collector 4. The credit of 300 equals its three instalments of 100 each, and all
        // fall due in 2030, so none is overdue unless a test moves one.
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from det_recibo", "delete from parametro", "insert into parametro (par_razon, par_ciudad) values ('AUTOS SA', 'ASUNCION')",
                "update empleado set emp_cobrador = 1", "update clientes set cli_cobrador = 4",
                "insert into ventacab (ven_nro, ven_fecha, ven_tipo, ven_total, ven_cliente, ven_confirmado, ven_moneda) values (60, '01/03/2024', 2, 300, '111', 1, 1)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (60, 'T1', 2, 150, 300)",
                "insert into ventacre (venc_nro, venc_cliente, venc_numventa, venc_totalc, venc_saldo, venc_cantcuota, venc_tipoperacion, venc_chasis) "
                        + "values (5, '111', 60, 300, 300, 3, " + tipo + ", 'CH-9')",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_numventa, vcta_cliente, vcta_totcuota, vcta_fechavenci) values "
                        + "(1, 5, 1, 60, '111', 100, '01/04/2030'), (2, 5, 2, 60, '111', 100, '01/05/2030'), (3, 5, 3, 60, '111', 100, '01/06/2030')");
    }

    /** Opens the client's credits from the menu, chooses the credit and collects its first instalment. */
    static Window cobraCuota() throws Exception {
        // User 3 is logged in; clicking column 1 of the first credit row loads its instalments,
        // all three of them, into tabla2 before collecting.
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro de créditos");
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.pulsa(f, "tabla1", 0, 1);
        assertEquals(3, ((JTable) Pantalla.campo(f, "tabla2")).getRowCount());
        Window cobro = Pantalla.clic(f, "btnCobracuota");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "100");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        // Returns the window the accept button brings up, so each caller decides how to answer it.
        return Pantalla.clic(cobro, "btnAceptar");
    }

    /** Opens the client's credits from the menu with client 111 loaded. */
    static Window creditos() throws Exception {
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro de créditos");
        Pantalla.escribe(f, "txtCodCliente", "111");
        // Pressing Enter in the client code loads that client's credits into tabla1.
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        return f;
    }

    @Test
    void laCuotaCobradaPagaLaCuotaElCreditoYDaSuRecibo() throws Exception {
        credito(2);
        // Seeds a single pancontrol row with deposit 1 and business type 3 before collecting.
        Sql.ejecuta("delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito, pc_tipnegocio) values (1, 1, 3)");
        Window confirma = cobraCuota();
        // The receipt is made as a PDF while the confirmation and print questions are answered;
        // its text carries the client, the product sold and the amount 100 in words.
        String recibo = Visor.textoPdf(() -> Pantalla.avisos(confirma, "Desea Confirmar", "Imprimir recibo"));
        assertTrue(recibo.contains("MARIA") && recibo.contains("TALADRO 500W") && recibo.contains("CIEN"), recibo);
        // Only instalment 1 changes, to 100 delivered and paid; the other two stay at 0 delivered
        // and unpaid.
        assertEquals("1:100:1,2:0:0,3:0:0", Sql.fila("select string_agg(vcta_numcuota || ':' || vcta_entrega || ':' || vcta_pagado, ',' order by vcta_numcuota) from vencuota"));
        // The delivered total rises by 100 and the balance falls from 300 to 300 - 100 = 200.
        assertEquals("100 | 200", Sql.fila("select venc_entretot, venc_saldo from ventacre"));
        assertEquals("1 | 1 | 100 | 5", Sql.fila("select dr_nropago, dr_nrocuota, dr_monto::int, dr_numcredito from det_recibo"));
        // Collecting an instalment is payment type 4 on credit 5, with instalment 1 as its
        // sub-operation.
        assertEquals("4 | 5 | 100 | 1", Sql.fila("select pven_tipventa, pven_numventa, pven_montorgs, pven_nrosuboperacion from pagoventa"));
    }

    @Test
    void laCuentaDeChapaSeCobraComoEntregaDelCreditoElegido() throws Exception {
        // Kind 5 makes the credit a chassis plate account, which the list describes by its chassis
        // CH-9.
        credito(5);
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro de créditos");
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        assertEquals("CHAPA DE CHASIS: CH-9 - **", ((JTable) Pantalla.campo(f, "tabla1")).getValueAt(0, 2));
        Pantalla.pulsa(f, "tabla1", 0, 1);
        // A deposit on this account is spread over the instalments in order: 150 pays instalment 1
        // with 100 and leaves 50 on instalment 2, which stays unpaid.
        Window cobro = Pantalla.clic(f, "btnEntrega");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "150");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        // Null means no window is left to answer once the confirmation is given.
        assertNull(Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar"));
        assertEquals("1:100:1,2:50:0,3:0:0", Sql.fila("select string_agg(vcta_numcuota || ':' || vcta_entrega || ':' || vcta_pagado, ',' order by vcta_numcuota) from vencuota"));
        // The balance becomes 300 - 150 = 150, and the receipt gets one line per instalment
        // touched, 100 and 50.
        assertEquals("150 | 150", Sql.fila("select venc_entretot, venc_saldo from ventacre"));
        assertEquals("1:100,2:50", Sql.fila("select string_agg(dr_nrocuota || ':' || dr_monto::int, ',' order by dr_nrocuota) from det_recibo"));
        // A deposit on the chassis plate account is stored as payment type 10.
        assertEquals("10 | 5 | 150", Sql.fila("select pven_tipventa, pven_numventa, pven_montorgs from pagoventa"));
    }

    @Test
    void laSenaCobradaEnCajaQuedaConSuPago() throws Exception {
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from senadetalle", "delete from empresa", "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOS SA')");
        Pantalla.principal(3);
        Window cobranza = Pantalla.abre(() -> {
            FormVistaCobroCobranza c = new FormVistaCobroCobranza(null, true);
            c.Login(3, true, null);
            // buscaCliente2 loads client 111 and habilitarDesabilitarBotones sets the buttons,
            // both before the form is shown.
            c.buscaCliente2("111");
            c.habilitarDesabilitarBotones();
            return c;
        });
        Window lista = Pantalla.clic(cobranza, "btnVehiculos");
        Pantalla.escribe(lista, "txtBuscar", "T1");
        // Any key typed in the search field runs the filter on T1; F6 on the result table then
        // opens the deposit form for that vehicle.
        Pantalla.tecla(lista, "txtBuscar", KeyEvent.VK_A);
        Window sena = Pantalla.tecla(lista, "tabla", KeyEvent.VK_F6);
        Pantalla.escribe(sena, "txtCodCliente", "111");
        Pantalla.tecla(sena, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(sena, "txtMonto", "500.000");
        JComboBox<?> caja = Pantalla.campo(sena, "jComboIngresoCaja");
        // The choice is made on the event thread, and index 1 leads to sen_caja 1 below.
        SwingUtilities.invokeAndWait(() -> caja.setSelectedIndex(1));
        Window cobro = Pantalla.clic(sena, "btnConfirmar");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "500.000");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar").dispose();
        // The deposit is payment type 7 for client 111, and its detail keeps the chassis T1 and is
        // linked to movement 1.
        assertEquals("1 | 7 | 500000 | 111", Sql.fila("select pven_nro, pven_tipventa, pven_montorgs, pven_cliente from pagoventa"));
        assertEquals("T1 | 111 | 500000 | 1 | 1", Sql.fila("select sen_chasis, sen_cliente, sen_monto::int, sen_caja, sen_ingresoegreso from senadetalle"));
    }

    @Test
    void elCobroAUnClienteGuardaElPagoYDaElTicket() throws Exception {
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from parametro", "insert into parametro (par_razon) values ('AUTOS SA')");
        // Supplies client 111 and the amount owed, 150.000, as the answers to what the menu item
        // asks.
        Pantalla.responde("111", "150.000");
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro a cliente");
        // Handing over 200.000 for 150.000 owed leaves 200000 - 150000 = 50000 change, which is
        // printed on the ticket and stored as pven_vuelto.
        Pantalla.escribe(f, "txtDefectivoguarani", "200.000");
        Pantalla.sale(f, "txtDefectivoguarani");
        Window confirma = Pantalla.clic(f, "btnAceptar");
        // Visor captures what is printed while the confirmation is answered; null means no window
        // remains afterwards.
        String ticket = Visor.textoImpreso(() -> assertNull(Pantalla.avisos(confirma, "Desea Confirmar")));
        assertTrue(ticket.contains("RECIBO NRO: 1") && ticket.contains("TOTAL: 150.000,00") && ticket.contains("VUELTO: 50.000,00"), ticket);
        // A client payment is stored as type 6.
        assertEquals("6 | 150000 | 50000 | 111", Sql.fila("select pven_tipventa, pven_montorgs, pven_vuelto, pven_cliente from pagoventa"));
    }

    @Test
    void laCuotaDelGimnasioQuedaPagadaYSuReciboSeImprime() throws Exception {
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from det_recibo", "delete from parametro", "insert into parametro (par_razon, par_ciudad) values ('GIMNASIO', 'ASUNCION')");
        Pantalla.responde("111", "150.000");
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro de gimnasio");
        Pantalla.escribe(f, "txtDefectivoguarani", "150.000");
        Pantalla.sale(f, "txtDefectivoguarani");
        Window confirma = Pantalla.clic(f, "btnAceptar");
        // The gym receipt is printed rather than made a PDF, and spells the 150.000 out in words.
        String recibo = Visor.textoImpreso(() -> assertNull(Pantalla.avisos(confirma, "Desea Confirmar", "Imprimir recibo")));
        assertTrue(recibo.contains("RECIBO NRO:1") && recibo.contains("MONTO: 150.000,00") && recibo.contains("MARIA LOPEZ")
                && recibo.contains("ciento cincuenta mil") && recibo.contains("PAGO DE CUOTA"), recibo);
        // The gym fee is payment type 15; it also creates one instalment of 150000, already marked
        // paid, and one receipt line for the same amount.
        assertEquals("15 | 150000 | 111", Sql.fila("select pven_tipventa, pven_montorgs, pven_cliente from pagoventa"));
        assertEquals("150000 | 1 | 111", Sql.fila("select vcta_totcuota::int, vcta_pagado, vcta_cliente from vencuota"));
        assertEquals("1 | 150000", Sql.fila("select dr_nropago, dr_monto::int from det_recibo"));
    }

    @Test
    void elChequeEnEurosSumaALaCuotaDelGimnasio() throws Exception {
        VentasTest.ventaMenu();
        Pantalla.responde("111", "150.000");
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Cobro de gimnasio");
        // habilitaCheque is run through Pantalla.paso with the euro cheque from RecepcionTest, and
        // the cheque total then counts toward the fee.
        Pantalla.paso(() -> ((FormCobroGymMonto) f).habilitaCheque(RecepcionTest.chequeEuro()));
        assertEquals("82.000,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbTotalcheque")).getText());
    }

    @Test
    void elReciboAnuladoDevuelveLaCuotaAlCreditoYALaDeuda() throws Exception {
        credito(2);
        // Reproduces the state after instalment 1 was collected: paid, 100 delivered and 200 owed
        // on the credit, client balance 200, and receipt 7 on payment 9 with one line of 100.
        Sql.ejecuta("delete from anulacion", "delete from anulacioncuota", "update clientes set cli_sal = 200",
                "update vencuota set vcta_entrega = 100, vcta_pagado = 1 where vcta_numcuota = 1", "update ventacre set venc_entretot = 100, venc_saldo = 200",
                "insert into pagoventa (pven_nro, pven_nrorecibo, pven_tipventa, pven_numventa, pven_nrosuboperacion, pven_cliente, pven_montorgs, pven_fecha) "
                        + "values (9, 7, 4, 5, 1, '111', 100, '01/04/2024')",
                "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_numcredito) values (1, 9, 1, 100, 5)");
        Window f = Pantalla.menu(Pantalla.principal(3), "Cobranzas", "Anular recibo");
        Pantalla.escribe(f, "txtNumero", "7");
        // Enter on receipt number 7 finds payment 9 and shows its client as surname, then name.
        Pantalla.tecla(f, "txtNumero", KeyEvent.VK_ENTER);
        assertEquals("LOPEZ, MARIA", ((javax.swing.JTextField) Pantalla.campo(f, "txtCliente")).getText());
        // Annulling first asks for confirmation, then opens the window for the reason.
        Window motivo = Pantalla.avisos(Pantalla.clic(f, "btnAnular"), "Desea Anular");
        Pantalla.escribe(motivo, "txtMotivo", "cobro duplicado");
        Pantalla.clic(motivo, "btnAceptar");
        assertEquals("[Recibo anulado con exito !!!!]", Pantalla.mensajes.toString());
        // The payment and the receipt line are flagged as deleted rather than removed. Instalment
        // 1 goes back to 0 delivered and unpaid, and the 100 returns to the client's balance: 200
        // + 100 = 300.
        assertEquals("1 | 0 | 0 | 1 | 300", Sql.fila("select pven_borrado, (select vcta_entrega::int from vencuota where vcta_numcuota = 1), "
                + "(select vcta_pagado from vencuota where vcta_numcuota = 1), (select dr_borrado from det_recibo), (select cli_sal::int from clientes) from pagoventa"));
        // The reason is stored upper-cased and linked to payment 9, not to receipt number 7.
        assertEquals("COBRO DUPLICADO | 9", Sql.fila("select an_motivo, an_numoperacio from anulacion"));
    }

    @Test
    void laAnulacionJudicialSinCuentaElegidaLaPideYNoSeCierra() throws Exception {
        credito(2);
        // Client 111 has a judicial charge of 500 on credit 5.
        Sql.ejecuta("delete from judiciales", "insert into judiciales (ju_nro, ju_cliente, ju_monto, ju_idcre) values (1, '111', 500, 5)");
        FormAnulaJudiciales a = Pantalla.abre(() -> {
            FormAnulaJudiciales d = new FormAnulaJudiciales(null, true, "111");
            d.Login(3, true, null);
            return d;
        });
        Pantalla.escribe(a, "txtMotivo", "cargado por error");
        // With the reason typed but no row chosen, confirming only shows the message; the dialog
        // stays open and ju_borrado stays 0.
        Pantalla.clic(a, "btnConfirmar");
        assertEquals("[Favor seleccionar la cuenta a anular]", Pantalla.mensajes.toString());
        assertTrue(a.isShowing());
        assertEquals("0", Sql.uno("select ju_borrado from judiciales"));
        Pantalla.pulsa(a, "jTable1", 0, 1);
        // Once the row is chosen, confirming marks the charge deleted with user 3 from Login and
        // closes the dialog.
        Pantalla.clic(a, "btnConfirmar");
        assertFalse(a.isShowing());
        assertEquals("1 | 3", Sql.fila("select ju_borrado, usuariosct from judiciales"));
    }

    @Test
    void sinCreditoElegidoElCobroPideElegirlo() throws Exception {
        credito(2);
        // With no credit row clicked, collecting stops at the message.
        Pantalla.clic(creditos(), "btnCobracuota");
        assertEquals("[Favor seleccionar credito a pagar!!!]", Pantalla.mensajes.toString());
    }

    @Test
    void conInteresLaCuotaQueNoVencioSeCobraEntera() throws Exception {
        credito(2);
        // A late rate of 0.1 exists, but instalment 1 falls due in 2030, so the 100 paid covers it
        // in full with no interest added.
        Sql.ejecuta("delete from interes", "insert into interes (int_codigo, int_intmora) values (1, 0.1)");
        Window f = creditos();
        Pantalla.pulsa(f, "tabla1", 0, 1);
        Pantalla.clic(f, "rbConinteres");
        Window cobro = Pantalla.clic(f, "btnCobracuota");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "100");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar");
        assertEquals("100 | 1", Sql.fila("select vcta_entrega, vcta_pagado from vencuota where vcta_numcuota = 1"));
    }

    @Test
    void elCobroGuardaLasCuotasVencidasDelClienteYElCobradorElegido() throws Exception {
        credito(2);
        // Instalment 3 is moved to a date already past, making it the client's one overdue
        // instalment.
        Sql.ejecuta("update vencuota set vcta_fechavenci = '01/06/2024' where vcta_numcuota = 3");
        Window f = creditos();
        Pantalla.pulsa(f, "tabla1", 0, 1);
        // With chkCobrador ticked, the client's collector, 4 from credito, is stored on the
        // payment; this deposit is stored as type 5.
        Pantalla.clic(f, "chkCobrador");
        Window cobro = Pantalla.clic(f, "btnEntrega");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "100");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar");
        assertEquals("5 | 4 | 1", Sql.fila("select pven_tipventa, pven_cobrador, cli_cantcuotasatrasadas from pagoventa, clientes"));
    }

    @Test
    void elCreditoSinVentaEnPesosFiguraEnPesos() throws Exception {
        credito(2);
        // With no linked sale, the credit's own currency 4 is shown, as PESO in column 5.
        Sql.ejecuta("update ventacre set venc_numventa = 0, venc_moneda = 4");
        assertEquals("PESO", ((JTable) Pantalla.campo(creditos(), "tabla1")).getValueAt(0, 5));
    }
}
