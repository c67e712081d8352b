/*
 * Checks two DAOs: one finds a body-shop worker by id, and one stores a payment. Before each test,
 * id/code 990081 is cleared and the worker is inserted again.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.Pagos_elnonixVO;
import Util.Sql;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOChaperiaTest {

    @BeforeEach
    void limpia() throws Exception {
        Sql.ejecuta("delete from funcionariochaperia where id = 990081", "delete from pagos_elnonix where pcv_codigo = 990081",
                "insert into funcionariochaperia (id, nombre, cedula) values (990081, 'CHAPISTA', '4123456')");
    }

    @Test
    void aBodyShopWorkerIsFoundByIdForTheCedulaOfHisLoans() {
        assertEquals("4123456", DAOFuncionariochaperia.busca(990081).getCedula());
        // An unknown id still returns an object, with a null cedula.
        assertNull(DAOFuncionariochaperia.busca(990082).getCedula());
    }

    @Test
    void aPaymentOnASteeringWheelJobIsStored() throws Exception {
        // The stored row must keep the amount and the type as given, read back as "350000 2".
        Pagos_elnonixVO pago = new Pagos_elnonixVO();
        pago.setPcv_codigo(990081);
        pago.setPcv_monto(350000);
        pago.setPcv_tipo(2);
        assertTrue(DAOPagos_elnonix.insert(pago));
        assertEquals("350000 2", Sql.uno("select pcv_monto || ' ' || pcv_tipo from pagos_elnonix where pcv_codigo = 990081"));
    }
}
