/*
 * Tests product, packaging-tier and vehicle lookups against seeded rows. Before each test, product
 * T99031 is seeded active with a price, stock and two tiers; T99032 is seeded deleted; a vehicle
 * is linked to a product row through code T99033. The tests check that deleted or unknown codes
 * read as empty or zero, and that stock comes from the active row when a deleted one shares the
 * code.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.VehiculoVO;
import Util.Sql;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOProductos_calvofenTest {

    @BeforeEach
    void productos() throws Exception {
        // Products are cleared by the T99 prefix. The tiers go in largest first (12 units, then
        // 1), so the ordering test cannot pass merely because rows come back in insertion order.
        Sql.ejecuta("delete from productos_calvofen where prc_codigo like 'T99%'",
                "insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_venta1, prc_stock) values (99031, 'T99031', 'ACEITE 20W50', 45000, 12)",
                "insert into productos_calvofen (prc_cod, prc_codigo, prc_stock, prc_borrado) values (99032, 'T99032', 5, 1)",
                "delete from tipocantidad where tc_codproducto = 'T99031'",
                "insert into tipocantidad (tc_codproducto, tc_cantidad, tc_codunidad) values ('T99031', 12, 2), ('T99031', 1, 1)",
                "delete from vehiculo where ve_detprod = 'T99033'", "delete from productos where pro_codori = 'T99033'",
                "insert into productos (pro_codori, pro_detalle) values ('T99033', 'TOYOTA HILUX')",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_nrochasis, ve_marca) values (99033, 'T99033', 'CH-99033', 7)");
    }

    @Test
    void aProductIsFoundWithItsPricesAndStock() {
        assertEquals(99031, DAOProductos_calvofen.buscaProductos_calvofen("T99031").getPrc_cod());
        assertEquals(45000, DAOProductos_calvofen.buscaProductos_calvofen("T99031").getPrc_venta1());
        assertEquals(12, DAOProductos_calvofen.stock("T99031"));
    }

    @Test
    void aDeletedOrUnknownProductIsNotFoundAndHasNoStock() {
        // A deleted product comes back as an empty VO with code 0, and an unknown code has stock
        // 0.
        assertEquals(0, DAOProductos_calvofen.buscaProductos_calvofen("T99032").getPrc_cod());
        assertEquals(0, DAOProductos_calvofen.stock("T99039"));
    }

    @Test
    void theStockIsReadFromTheProductNotFromADeletedOneWithTheSameCode() throws Exception {
        // A second, active row reuses the deleted product's code with stock 8; stock must return
        // 8, not the deleted row's 5.
        Sql.ejecuta("insert into productos_calvofen (prc_cod, prc_codigo, prc_stock) values (99034, 'T99032', 8)");
        assertEquals(8, DAOProductos_calvofen.stock("T99032"));
    }

    @Test
    void thePackagingTiersOfAProductComeSmallestFirst() {
        TipoCantidadVO buscado = new TipoCantidadVO();
        buscado.setCodproducto("T99031");
        // buscar must return tiers sorted by quantity ascending: quantity 1 first, then the
        // 12-unit tier with unit 2.
        List<TipoCantidadVO> tiers = DAOTipoCantidad.buscar(buscado);
        assertEquals(2, tiers.size());
        assertEquals(1, tiers.get(0).getCantidad());
        assertEquals(2, tiers.get(1).getCodunidad());
    }

    @Test
    void aVehicleIsFoundByItsProductCodeWithTheProductsDescription() {
        // busca1 looks the vehicle up by product code and fills its product VO with the product
        // row's description; the brand comes back as a VO carrying only its code.
        VehiculoVO ve = DAOVehiculo.busca1("T99033");
        assertEquals("CH-99033", ve.getVe_nrochasis());
        assertEquals(7, ve.getVe_marca().getCodigo());
        ProductosVO pro = ve.getVe_detprod();
        assertEquals("TOYOTA HILUX", pro.getDetalle());
        // An unknown product code returns a vehicle with code 0.
        assertEquals(0, DAOVehiculo.busca1("T99039").getCodigo());
    }
}
