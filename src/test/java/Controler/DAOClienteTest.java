/*
 * Checks the client lookups, the debt update and the last-code query of DAOCliente against a
 * client with cedula 'T-990021'. That client and 'T-990022' are deleted first, and the first is
 * inserted again with saldo 500 and a co-debtor.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ClienteVO;
import Util.Sql;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOClienteTest {

    static final String CEDULA = "T-990021";

    @BeforeEach
    void cliente() throws Exception {
        Sql.ejecuta("delete from clientes where cli_cedula in ('" + CEDULA + "', 'T-990022')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_sal, cli_codeudor, cli_cedcodeudor) "
                + "values (990021, '" + CEDULA + "', 'ANA', 'GOMEZ', '0981', 500, 'LUIS GOMEZ', 1234567)");
    }

    @Test
    void aClientIsFoundByCedulaEvenWithSpacesAround() {
        ClienteVO buscado = new ClienteVO();
        // The cedula is padded with spaces, so both lookups must match it after trimming.
        buscado.setCedula(" " + CEDULA + " ");
        ClienteVO cli = DAOCliente.buscarClienteReducido(buscado);
        assertEquals(990021, cli.getCodigo());
        assertEquals("ANA", cli.getNombre());
        assertEquals(500, cli.getSaldo());

        ClienteVO pagare = DAOCliente.buscarClientePagare(buscado);
        assertEquals("LUIS GOMEZ", pagare.getCodeudor());
        assertEquals(1234567, pagare.getCedcodeudor());
        assertTrue(DAOCliente.ultCod() >= 990021);
    }

    /**
     * An unknown cedula gives an object with code 0 from both lookups, not null.
     */
    @Test
    void anUnknownCedulaGivesCodeZero() {
        ClienteVO buscado = new ClienteVO();
        buscado.setCedula("T-990022");
        assertEquals(0, DAOCliente.buscarCliente(buscado).getCodigo());
        assertEquals(0, DAOCliente.buscarClienteCI("T-990022").getCodigo());
    }

    /**
     * buscarClienteSQL fills only the columns the caller's select names. The code stays 0 and the
     * cedula null because this select does not ask for them.
     */
    @Test
    void aCallersSelectIsReadForTheColumnsItNamesOnly() {
        ClienteVO cli = DAOCliente.buscarClienteSQL("select trim(cli_apelli)cli_apelli, cli_tel from clientes where cli_cedula = '" + CEDULA + "'");
        assertEquals("GOMEZ", cli.getApellido());
        assertEquals("0981", cli.getTelefono());
        assertEquals(0, cli.getCodigo());
        assertNull(cli.getCedula());
    }

    @Test
    void theDebtIsSetToTheTotalGiven() throws Exception {
        // actDeuda overwrites cli_sal: the earlier 500 becomes 1200, not 1700.
        assertTrue(DAOCliente.actDeuda(1200, CEDULA));
        assertEquals("1200", Sql.uno("select cli_sal from clientes where cli_cedula = '" + CEDULA + "'"));
    }
}
