/*
 * Checks the conteo, transferencia_arqueocaja and cuenta_cajadeahorro DAOs against the database,
 * using one high user number and client 'T-990051'. Each test first deletes only the rows under
 * those keys, so other data stays and runs do not pile up. This is also why the checks on max()
 * use ">=" or compare with a code the test computed itself.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ConteoVO;
import Model.Cuenta_cajadeahorroVO;
import Model.Transferencia_arqueocajaVO;
import Util.Sql;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOCajaTest {

    /**
     * A user number far above normal data, so that the cleanup and the per-user queries only touch
     * rows these tests made.
     */
    static final int USUARIO = 990051;

    @BeforeEach
    void limpia() throws Exception {
        Sql.ejecuta("delete from conteo where con_usuario = " + USUARIO,
                "delete from transferencia_arqueocaja where tac_usuario = " + USUARIO,
                "delete from cuenta_cajadeahorro where ccj_cliente = 'T-990051'");
    }

    /**
     * maxUsuario returns the user's highest con_id among rows that are not deleted, and 0 for a
     * user with no counts.
     */
    @Test
    void aCountIsStoredAndTheUsersLatestIgnoresDeletedCounts() throws Exception {
        ConteoVO conteo = new ConteoVO();
        conteo.setCon_id(990051);
        conteo.setCon_usuario(USUARIO);
        conteo.setCon_montoguarani(150000);
        assertTrue(DAOConteo.insert(conteo));
        conteo.setCon_id(990052);
        assertTrue(DAOConteo.insert(conteo));
        assertTrue(DAOConteo.max() >= 990052);
        assertEquals(990052, DAOConteo.maxUsuario(USUARIO));
        // con_borrado 1 hides 990052, so the latest count falls back to 990051.
        Sql.ejecuta("update conteo set con_borrado = 1 where con_id = 990052");
        assertEquals(990051, DAOConteo.maxUsuario(USUARIO));
        assertEquals(0, DAOConteo.maxUsuario(USUARIO + 1));
    }

    @Test
    void aTransferToTheVaultIsStoredUnderTheNextCode() throws Exception {
        Transferencia_arqueocajaVO t = new Transferencia_arqueocajaVO();
        // The next code is max() + 1, and max() must then return exactly that code.
        t.setTac_codigo(DAOTransferencia_arqueocaja.max() + 1);
        t.setTac_usuario(USUARIO);
        t.setTac_transferirguaranies(800000);
        t.setTac_transferidoa(8);
        assertTrue(DAOTransferencia_arqueocaja.insert(t));
        assertEquals(t.getTac_codigo(), DAOTransferencia_arqueocaja.max());
        assertEquals("800000", Sql.uno("select tac_transferirguaranies from transferencia_arqueocaja where tac_usuario = " + USUARIO));
    }

    /**
     * modify adds the given amounts to the stored balance: 100000 + 50000 gives 150000, and the
     * dollar amount of 0 leaves the dollar balance as it was.
     */
    @Test
    void aSavingsDepositAddsToTheAccountsBalance() {
        Cuenta_cajadeahorroVO cuenta = new Cuenta_cajadeahorroVO();
        cuenta.setCcj_id(DAOCuenta_cajadeahorro.max() + 1);
        cuenta.setCcj_cliente("T-990051");
        cuenta.setCcj_saldoguaranies(100000);
        assertTrue(DAOCuenta_cajadeahorro.insert(cuenta));
        assertEquals(cuenta.getCcj_id(), DAOCuenta_cajadeahorro.buscaCuenta_cajadeahorro("T-990051").getCcj_id());

        Cuenta_cajadeahorroVO deposito = new Cuenta_cajadeahorroVO();
        deposito.setCcj_id(cuenta.getCcj_id());
        deposito.setCcj_saldoguaranies(50000);
        deposito.setCcj_saldodolares(0);
        assertTrue(DAOCuenta_cajadeahorro.modify(deposito));
        assertEquals(150000, DAOCuenta_cajadeahorro.buscaCuenta_cajadeahorro("T-990051").getCcj_saldoguaranies());
        // A client without an account yields an object with id 0, not null.
        assertEquals(0, DAOCuenta_cajadeahorro.buscaCuenta_cajadeahorro("T-990052").getCcj_id());
    }
}
