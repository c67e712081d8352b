/*
 * Tests the credit and promissory-note DAOs against a live database. A credit is found by number
 * and by sale and then updated by a payment. The client's list leaves out cancelled and deleted
 * credits. The receipt amount depends on a fixed-total flag. A promissory note is stored and
 * rewritten. Credits of the test cedula and notes of credit 990011 are removed before each test.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagareVO;
import Model.VentacredVO;
import Util.Sql;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOVentacredTest {

    static final int CREDITO = 990011;
    static final String CEDULA = "T-990011";

    @BeforeEach
    void limpia() throws Exception {
        // Credits are cleared by client cedula, which also catches the extra numbers the listing
        // test creates above 990011.
        Sql.ejecuta("delete from ventacre where venc_cliente = '" + CEDULA + "'", "delete from pagare where pa_numcredito = " + CREDITO);
    }

    /**
     * Builds a credit of 10 installments of 100000, totalling 1000000, with the balance still
     * equal to the total.
     */
    static VentacredVO credito(int numero, int venta) {
        VentacredVO c = new VentacredVO();
        c.setCodigo(numero);
        c.setNumventa(venta);
        c.setCliente(new ClienteVO());
        c.getCliente().setCedula(CEDULA);
        c.setFecha("01/03/2024");
        c.setCantcuota(10);
        c.setMontoxcuo(100000);
        c.setTotalcredit(1000000);
        c.setSaldo(1000000);
        c.setMoneda(1);
        c.setCotizaciondia(new CotizacionVO());
        return c;
    }

    @Test
    void aCreditIsFoundByNumberAndBySaleAndAPaymentUpdatesIt() {
        assertTrue(DAOVentacred.alta(credito(CREDITO, 77001)));
        assertTrue(DAOVentacred.ultimoCod() >= CREDITO);
        assertEquals(1000000, DAOVentacred.BuscaCon(CREDITO).getSaldo());
        // Buscanumventa finds the credit by its sale number, 77001 here.
        assertEquals(CREDITO, DAOVentacred.Buscanumventa(77001).getCodigo());

        VentacredVO pago = new VentacredVO();
        pago.setCodigo(CREDITO);
        pago.setEntrega(1000000);
        pago.setSaldo(0);
        pago.setCancelado(1);
        // The update VO carries only code, amount delivered, balance and cancelled flag; reading
        // back through Busca with a VO must show the delivery recorded and the balance at 0.
        assertTrue(DAOVentacred.updateCredito(pago));
        VentacredVO leido = DAOVentacred.Busca(pago);
        assertEquals(1000000, leido.getEntrega());
        assertEquals(0, leido.getSaldo());
    }

    @Test
    void theClientsListLeavesOutCancelledAndDeletedCredits() throws Exception {
        DAOVentacred.alta(credito(CREDITO, 77001));
        DAOVentacred.alta(credito(CREDITO + 1, 77002));
        DAOVentacred.alta(credito(CREDITO + 2, 77003));
        // Of the three credits one is cancelled and one is deleted, which leaves only the credit
        // for sale 77001 open.
        Sql.ejecuta("update ventacre set venc_cancelado = 1 where venc_nro = " + (CREDITO + 1),
                "update ventacre set venc_borrado = 1 where venc_nro = " + (CREDITO + 2));
        // The cedula is passed with surrounding spaces and must still match.
        List<VentacredVO> lista = DAOVentacred.listar(" " + CEDULA + " ");
        assertEquals(1, lista.size());
        assertEquals(77001, lista.get(0).getNumventa());
    }

    @Test
    void theReceiptTakesTheContractTotalOnlyWhenOneWasFixed() throws Exception {
        DAOVentacred.alta(credito(CREDITO, 77001));
        // otromonto takes the credit number as text and gives 0 until the flag is set.
        assertEquals(0, DAOVentacred.otromonto(String.valueOf(CREDITO)));
        Sql.ejecuta("update ventacre set venc_otromonto = 1, venc_montototal = 2500000 where venc_nro = " + CREDITO);
        // A leading space in the number is accepted; below, non-numeric text gives 0 instead of an
        // exception.
        assertEquals(1, DAOVentacred.otromonto(" " + CREDITO));
        // monto returns the fixed contract total as formatted text, so the expected value is built
        // with the same utLib formatter.
        assertEquals(new Util.utLib().cambDecimal(2500000), DAOVentacred.monto(String.valueOf(CREDITO)));
        assertEquals(0, DAOVentacred.otromonto("no es numero"));
    }

    @Test
    void anUnknownCreditReadsAsCodeZero() {
        // Unknown credits and notes both come back with code 0.
        assertEquals(0, DAOVentacred.BuscaCon(CREDITO).getCodigo());
        assertEquals(0, DAOPagare.busca(CREDITO).getCodigo());
    }

    @Test
    void aPromissoryNoteIsStoredThenRewritten() {
        PagareVO pagare = new PagareVO();
        // The note's code is the current maximum plus one; it is found again by its credit number,
        // not by that code.
        pagare.setCodigo(DAOPagare.ultCod() + 1);
        pagare.setPa_numcredito(CREDITO);
        pagare.setPa_nrofactura("001-001-0000001");
        assertTrue(DAOPagare.alta(pagare));
        PagareVO leido = DAOPagare.busca(CREDITO);
        assertEquals(pagare.getCodigo(), leido.getCodigo());
        leido.setPa_interes("3%");
        // modifca rewrites the note with the new interest, and the invoice number read earlier
        // must survive the rewrite.
        assertTrue(DAOPagare.modifca(leido));
        assertEquals("3%", DAOPagare.busca(CREDITO).getPa_interes());
        assertEquals("001-001-0000001", DAOPagare.busca(CREDITO).getPa_nrofactura());
    }
}
