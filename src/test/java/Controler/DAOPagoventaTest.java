/*
 * Tests the sale-payment DAOs against a live database. A payment is stored with its methods and
 * read back through selects written by the caller; a cheque is tied to a payment. A down payment
 * is stored in the currency it was received in, and the down-payment receipt lines of a sale with
 * two credits are numbered. Payments of sale 990041 are deleted before each test, and pago builds
 * the common payment that each test adjusts.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Util.Sql;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOPagoventaTest {

    static final int VENTA = 990041;

    @BeforeEach
    void limpia() throws Exception {
        Sql.ejecuta("delete from pagoventa where pven_numventa = " + VENTA);
    }

    /**
     * Builds a payment for sale 990041 with operation type 11 and sub-operation 3. The client is
     * known only by cedula, the exchange-rate VO is empty, 250000 is received, and the cash and
     * cheque flags are set.
     */
    static PagoventaVO pago(int codigo) {
        PagoventaVO p = new PagoventaVO();
        p.setCodigo(codigo);
        p.setNroperacion(VENTA);
        p.setTipooperacion(11);
        p.setNrosuboperacion(3);
        p.setCliente(new ClienteVO());
        p.getCliente().setCedula("T-990041");
        p.setCotizaciondia(new CotizacionVO());
        p.setMontoreci(250000);
        p.setEfectivo(1);
        p.setCheque(1);
        return p;
    }

    @Test
    void aPaymentIsStoredWithItsMethodsAndReadBackByTheCallersSelect() throws Exception {
        // The code is last code plus one, and ultimoCod must report it after the insert. The
        // receipt number from nextNrorecibo must advance by exactly one once a payment uses it.
        int codigo = DAOPagoventa.ultimoCod() + 1;
        int recibo = DAOPagoventa.nextNrorecibo();
        PagoventaVO p = pago(codigo);
        p.setPven_nrorecibo(recibo);
        assertTrue(DAOPagoventa.alta(p));
        assertEquals(codigo, DAOPagoventa.ultimoCod());
        assertEquals(recibo + 1, DAOPagoventa.nextNrorecibo());

        // PagventaSQL fills only the method flags the select names; credit card was never set, so
        // it reads 0.
        PagoventaVO formas = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where pven_numventa = " + VENTA);
        assertEquals(1, formas.getEfectivo());
        assertEquals(1, formas.getCheque());
        assertEquals(0, formas.getTcredito());

        // With select * the list mapper must carry amount, client cedula and sub-operation through
        // to the VO.
        List<PagoventaVO> lista = DAOPagoventa.lisPagventaSQL("select * from pagoventa where pven_numventa = " + VENTA);
        assertEquals(1, lista.size());
        assertEquals(250000, lista.get(0).getMontoreci());
        assertEquals("T-990041", lista.get(0).getCliente().getCedula());
        assertEquals(3, lista.get(0).getNrosuboperacion());
    }

    @Test
    void aChequeOfAPaymentIsListedWithThePaymentNumberTheDocumentsLookFor() throws Exception {
        // Cheques are not covered by the setup delete, so they are cleared here by client cedula.
        Sql.ejecuta("delete from chequereci where che_cliente = 'T-990041'");
        int codigo = DAOPagoventa.ultimoCod() + 1;
        assertTrue(DAOPagoventa.alta(pago(codigo)));
        ChequeVO cheque = new ChequeVO();
        cheque.setNumcheque("778899");
        cheque.setMonto(100000);
        cheque.setCodpersona("T-990041");
        // The cheque's operation number is the payment code. The subquery below finds the cheque
        // through che_numventa = pven_nro, so the stored code must also be the payment's pven_nro.
        cheque.setNumoperacion(codigo);
        assertTrue(DAOChequereci.abmCheque(cheque));
        List<ChequeVO> lista = DAOChequereci.listaChequeSql("select * from chequereci where che_cliente = 'T-990041'");
        assertEquals(codigo + " 778899", lista.get(0).getNumoperacion() + " " + lista.get(0).getNumcheque());
        assertEquals("778899", Sql.uno("select che_numcheque from chequereci where che_numventa = "
                + "(select pven_nro from pagoventa where pven_cliente = 'T-990041' and pven_numventa = " + VENTA + ")"));
    }

    @Test
    void aDownPaymentIsStoredAsReceivedInItsCurrency() throws Exception {
        PagoventaVO p = pago(DAOPagoventa.ultimoCod() + 1);
        // A dollar down payment: guarani total 0, dollar total 1500, 2000 received. pven_montord
        // must hold the 2000 received, not the 1500 total.
        p.setTotalgs(0);
        p.setTotald(1500);
        p.setMontorecid(2000);
        p.setPven_entregaventa(1);
        p.setPven_formadepago(" - CHEQUE DOLARES: 1500");
        assertTrue(DAOPagoventa.altaEntrega(p));
        assertEquals("2000", Sql.uno("select pven_montord from pagoventa where pven_numventa = " + VENTA));
        // The payment-form text is read back through DAOPagoventas, a different DAO, by the same
        // code.
        assertEquals(" - CHEQUE DOLARES: 1500", DAOPagoventas.buscaPagoventa(p.getCodigo()).getPven_formadepago());
    }

    @Test
    void theDownPaymentLinesOfASaleWithTwoCreditsGetNumbersOfTheirOwn() throws Exception {
        // Two credits of the same sale are seeded, both with installment 0, and earlier receipt
        // lines are removed.
        Sql.ejecuta("delete from vencuota where vcta_numventa = " + VENTA, "delete from det_recibo where dr_nropago = " + VENTA,
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota) values (1, 1, " + VENTA + ", 0), (2, 2, " + VENTA + ", 0)");
        assertTrue(DAODet_recibo.altaEntrega(VENTA, VENTA, 1000, "01/03/2024"));
        // altaEntrega must write one receipt line per credit, each with its own dr_nro: count 2
        // and 2 distinct numbers.
        assertEquals("2 | 2", Sql.fila("select count(*), count(distinct dr_nro) from det_recibo where dr_nropago = " + VENTA));
    }
}
