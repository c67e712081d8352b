/*
 * Tests the sale header and line DAOs against a live database. A header is stored and read back
 * with client, total, sale type and dollar rate, then confirmed through modVentacab. BusEstVenta
 * must be true only for an existing, unconfirmed header. Line listing skips soft-deleted lines. A
 * header with no client goes through Dialogos, which closes the error dialog and keeps its text.
 * Header and lines of sale 990001 are deleted before each test.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.Sql;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOVentaTest {

    static final int VENTA = 990001;

    @BeforeEach
    void limpia() throws Exception {
        Sql.ejecuta("delete from ventacab where ven_nro = " + VENTA, "delete from ventadet where det_nro = " + VENTA);
    }

    /**
     * Each call returns a new header (type 2, currency 1, total 1500000, dollar rate 7300), so
     * editing the copy used for confirmation leaves the first untouched.
     */
    static VentacabVO cabecera() {
        VentacabVO v = new VentacabVO();
        v.setCodigo(VENTA);
        v.setFecha("10/05/2024");
        v.setHora("10:00:00");
        v.setCliente(new ClienteVO());
        v.getCliente().setCedula("4555123");
        v.setTipoventa(2);
        v.setMoneda(1);
        v.setTotal(1500000);
        v.setCotizaciondia(new CotizacionVO());
        v.getCotizaciondia().setDolarventa(7300);
        return v;
    }

    @Test
    void aHeaderIsStoredReadBackAndReusableOnlyWhileUnconfirmed() throws Exception {
        assertTrue(DAOVenta.altaVentacab(cabecera()));
        // Other sales may carry higher numbers, so only "at least this sale" can be checked.
        assertTrue(DAOVenta.ultimoCod() >= VENTA);
        // A freshly stored header is unconfirmed, so it counts as reusable.
        assertTrue(DAOVenta.BusEstVenta(VENTA));

        VentacabVO leida = DAOVenta.BuscaVenta(VENTA);
        assertEquals("4555123", leida.getCliente().getCedula());
        assertEquals(1500000, leida.getTotal());
        assertEquals(2, leida.getTipoventa());
        assertEquals(7300, leida.getCotizaciondia().getDolarventa());

        // The update sends a full header with confirmation 1 and a lower total. Afterwards the
        // sale is no longer reusable, and the total reads 1400000.
        VentacabVO confirmada = cabecera();
        confirmada.setVen_confirmado(1);
        confirmada.setTotal(1400000);
        assertTrue(DAOVenta.modVentacab(confirmada));
        assertFalse(DAOVenta.BusEstVenta(VENTA));
        assertEquals(1400000, DAOVenta.BuscaVenta(VENTA).getTotal());
    }

    @Test
    void anUnknownSaleReadsAsCodeZeroAndIsNotReusable() {
        // With no stored header the lookup gives code 0 and BusEstVenta gives false.
        assertEquals(0, DAOVenta.BuscaVenta(VENTA).getCodigo());
        assertFalse(DAOVenta.BusEstVenta(VENTA));
    }

    @Test
    void theLinesOfASaleAreListedWithoutTheDeletedOnes() throws Exception {
        VentadetVO det = new VentadetVO();
        det.setCodigo(VENTA);
        det.setProducto(new ProductosVO());
        // Lines are keyed by sale number and product code; the lot travels inside the product's
        // stock VO.
        det.getProducto().setCodorigen("CHASIS-1");
        det.getProducto().setDstock(new DepstockVO());
        det.getProducto().getDstock().setLote("L1");
        det.setUnidadventa(new UnidadVO());
        det.setCantidad(2);
        det.setPrecioventa(100);
        det.setTotalitem(200);
        assertTrue(DAOVenta.altaDetventa(det));
        // The same VO is stored a second time under a new product code, and that line is then
        // soft-deleted through det_borrado, leaving one visible line.
        det.getProducto().setCodorigen("CHASIS-2");
        assertTrue(DAOVenta.altaDetventa(det));
        Sql.ejecuta("update ventadet set det_borrado = 1 where det_nro = " + VENTA + " and det_codprod = 'CHASIS-2'");

        List<VentadetVO> lineas = DAOVenta.listaDetalle(VENTA);
        assertEquals(1, lineas.size());
        assertEquals("CHASIS-1", lineas.get(0).getProducto().getCodorigen());
        assertEquals(200, lineas.get(0).getTotalitem());
    }

    @Test
    void aHeaderWithoutClientIsNotStored() throws Exception {
        VentacabVO sinCliente = cabecera();
        sinCliente.setCliente(null);
        // The DAO reports the missing client in a dialog on its own thread. cerrando closes the
        // dialog, keeps its message and returns the DAO's false, and the lookup afterwards
        // confirms no header was written.
        assertFalse(Dialogos.cerrando(() -> DAOVenta.altaVentacab(sinCliente)));
        assertTrue(Dialogos.mensaje.startsWith("Error al guardar venta"));
        assertEquals(0, DAOVenta.BuscaVenta(VENTA).getCodigo());
    }
}
