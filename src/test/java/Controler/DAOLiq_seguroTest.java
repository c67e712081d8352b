/*
 * Exercises the settlement DAOs against a live database. A header is inserted, a detail line is
 * attached by the header number, external expense and income ids are written back onto the header,
 * and then header and lines are annulled. Every row numbered from 990071 up is cleared before each
 * test, which keeps test rows apart from real ones.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.Liq_seguroVO;
import Model.Liq_seguro_detVO;
import Util.Sql;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOLiq_seguroTest {

    static int nro;

    @BeforeEach
    void limpia() throws Exception {
        // Detail rows are matched on their header number with the same floor, so no line from an
        // earlier run is left pointing at the reused number.
        Sql.ejecuta("delete from liq_seguro where lqs_nro >= 990071", "delete from liq_seguro_det where lqsd_idliqseguro >= 990071");
        // All rows from 990071 up were just deleted, so the table maximum is below that floor and
        // Math.max always yields 990071 here.
        nro = Math.max(DAOLiq_seguro.maxLiqSeguro() + 1, 990071);
    }

    @Test
    void aSettlementIsStoredLinkedToItsExpenseAndIncomeThenAnnulledWithItsLines() throws Exception {
        Liq_seguroVO liq = new Liq_seguroVO();
        liq.setLqs_nro(nro);
        liq.setLqs_fecha("03/06/2024");
        liq.setLqs_montototal(900000);
        assertTrue(DAOLiq_seguro.insert(liq));
        // maxLiqSeguro must now return the new header, since the setup derives the next number
        // from it.
        assertEquals(nro, DAOLiq_seguro.maxLiqSeguro());

        Liq_seguro_detVO det = new Liq_seguro_detVO();
        det.setLqsd_idliqseguro(nro);
        det.setLqsd_numcredito(55);
        det.setLqsd_monto(300000);
        assertTrue(DAOLiq_seguro_det.insert(det));

        liq.setLqs_gastoid(41);
        liq.setLqs_otrosingresosid(42);
        // Only the two external ids are set before the update; the concatenated select checks that
        // both reached the row, and that the income id lands in the lqs_otrosingresos column.
        assertTrue(DAOLiq_seguro.actualizarcodexterno(liq));
        assertEquals("41 42", Sql.uno("select lqs_gastoid || ' ' || lqs_otrosingresos from liq_seguro where lqs_nro = " + nro));

        // Annulment takes two calls, one for the header and one for its lines, both keyed by the
        // settlement number. The selects below require each to set the borrado flag to 1 rather
        // than delete the rows.
        assertTrue(DAOLiq_seguro.anularLiquidacion(nro));
        assertTrue(DAOLiq_seguro_det.anularLiquidaciondet(nro));
        assertEquals("1", Sql.uno("select lqs_borrado from liq_seguro where lqs_nro = " + nro));
        assertEquals("1", Sql.uno("select lqsd_borrado from liq_seguro_det where lqsd_idliqseguro = " + nro));
    }
}
