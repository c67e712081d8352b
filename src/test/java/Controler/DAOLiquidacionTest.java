/*
 * Checks three DAO areas against a live database. The first is undoing a payroll liquidation in
 * every table it touched. The second is reading clock-in rows using only the columns a caller's
 * select names. The third is an employee's life from insert through update, lookup and listing.
 * Before each test, rows keyed by liquidation and employee number 990061 are deleted and reseeded
 * in their liquidated state, so the annulment test finds one row to reverse in each affected
 * table.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.BorrarliquidacionVO;
import Model.EmpleadoVO;
import Model.MarcacionesVO;
import Util.Sql;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOLiquidacionTest {

    /**
     * Liquidation and employee share one number; every cleanup and seed statement below keys its
     * table on one of these two constants.
     */
    static final int LIQ = 990061;
    static final int EMP = 990061;

    @BeforeEach
    void liquidacion() throws Exception {
        // All deletes run before the inserts in the same call, so a rerun after a failed test
        // starts from the same seeded state. The seeds put each row in its liquidated state
        // (advance liquidado 1, discount estado 1, commission cobrada 1, links to the
        // liquidation). A second 'VENTA' movement with the same operation number is also seeded;
        // it must survive the annulment.
        Sql.ejecuta("delete from adelanto where ad_empleado = " + EMP, "delete from descuentos where empleado = " + EMP,
                "delete from gasto where g_codigoliquidacion = " + LIQ, "delete from ingresoegreso where ie_codoperacion = " + LIQ,
                "delete from liquidacion_empleado where lie_id = " + LIQ, "delete from pagocomision where pagc_nroliquidacion = " + LIQ,
                "delete from presupuesto_venta where prv_id = " + LIQ, "delete from ventacre where venc_cliente = 'T-990061'",
                "delete from borrarliquidacion where codigoliquidacion = " + LIQ, "delete from marcaciones where mc_empleado = " + EMP,
                "delete from empleado where emp_nro = " + EMP,
                "insert into adelanto (ad_nro, ad_empleado, ad_liquidado, ad_nroliquidacion) values (" + LIQ + ", " + EMP + ", 1, " + LIQ + ")",
                "insert into descuentos (empleado, estado, liquidacion) values (" + EMP + ", 1, " + LIQ + ")",
                "insert into gasto (g_nro, g_codigoliquidacion) values (" + LIQ + ", " + LIQ + ")",
                "insert into ingresoegreso (ie_origen, ie_codoperacion) values ('SUELDO', " + LIQ + "), ('VENTA', " + LIQ + ")",
                "insert into liquidacion_empleado (lie_id, lie_empleado) values (" + LIQ + ", " + EMP + ")",
                "insert into pagocomision (pagc_chasis, pagc_nroliquidacion) values ('CH', " + LIQ + ")",
                "insert into presupuesto_venta (prv_id, prv_comisioncobrada, prv_nroliquidacion) values (" + LIQ + ", 1, " + LIQ + ")",
                "insert into ventacre (venc_nro, venc_cliente, venc_generadoporliquidacion) values (" + LIQ + ", 'T-990061', " + LIQ + ")");
    }

    @Test
    void annullingALiquidationUndoesWhatItChanged() throws Exception {
        BorrarliquidacionVO b = new BorrarliquidacionVO();
        b.setCodigoliquidacion(LIQ);
        b.setFecha("20/05/2024");
        b.setUsuario(3);
        b.setMaquina("CAJA1");
        // The annulment record is stored first, then each table-specific call receives the same
        // VO, whose user and date are the values checked below; every call must report true.
        assertTrue(DAOBorrarliquidacion.insert(b));
        assertTrue(DAOBorrarliquidacion.adelanto(b));
        assertTrue(DAOBorrarliquidacion.descuentos(b));
        // No row is seeded for deuinicial and nothing below reads it, so only its true result is
        // checked.
        assertTrue(DAOBorrarliquidacion.deuinicial(b));
        assertTrue(DAOBorrarliquidacion.gasto(b));
        assertTrue(DAOBorrarliquidacion.ingresoegreso(b));
        assertTrue(DAOBorrarliquidacion.liquidacion_empleado(b));
        assertTrue(DAOBorrarliquidacion.pagocomision(b));
        assertTrue(DAOBorrarliquidacion.presupuesto_venta(b));
        assertTrue(DAOBorrarliquidacion.ventacre(b));

        // Advances and discounts are released by resetting both the flag and the liquidation
        // number to 0, not by deleting them.
        assertEquals("0 0", Sql.uno("select ad_liquidado || ' ' || ad_nroliquidacion from adelanto where ad_empleado = " + EMP));
        assertEquals("0 0", Sql.uno("select estado || ' ' || liquidacion from descuentos where empleado = " + EMP));
        assertEquals("1", Sql.uno("select g_borrado from gasto where g_codigoliquidacion = " + LIQ));
        // Only the 'SUELDO' movement is soft-deleted and records user 3 from the VO as remover.
        // The 'VENTA' row with the same operation number must keep borrado 0, so the annulment has
        // to filter on origin as well as operation.
        assertEquals("1 3", Sql.uno("select ie_borrado || ' ' || ie_usuarioelimina from ingresoegreso where ie_codoperacion = " + LIQ + " and ie_origen = 'SUELDO'"));
        assertEquals("0", Sql.uno("select ie_borrado from ingresoegreso where ie_codoperacion = " + LIQ + " and ie_origen = 'VENTA'"));
        assertEquals("1", Sql.uno("select lie_borrado from liquidacion_empleado where lie_id = " + LIQ));
        // The commission payment is removed outright, so the select finds no row and Sql.uno
        // yields null.
        assertEquals(null, Sql.uno("select pagc_chasis from pagocomision where pagc_nroliquidacion = " + LIQ));
        // The sale budget is reopened by setting its commission flag back to 0.
        assertEquals("0", Sql.uno("select prv_comisioncobrada from presupuesto_venta where prv_id = " + LIQ));
        assertEquals("1", Sql.uno("select venc_borrado from ventacre where venc_nro = " + LIQ));
        assertEquals("20/05/2024", Sql.uno("select fecha from borrarliquidacion where codigoliquidacion = " + LIQ));
    }

    @Test
    void clockInsAreReadForTheColumnsTheSelectNames() throws Exception {
        // The seeded row carries feriado 1, so the two reads below can tell a mapped column from
        // an unmapped one.
        Sql.ejecuta("insert into marcaciones (mc_empleado, mc_fecha, mc_horaextra, mc_feriado) values (" + EMP + ", '02/05/2024', '1 - 30', 1)");
        // The select names only date and overtime, so mc_feriado is not read and the VO keeps its
        // default 0 even though the row holds 1. The second select names mc_feriado and gets 1,
        // which shows the mapper follows the select's columns.
        List<MarcacionesVO> l = DAOMarcacion.busLisMarcacion("select mc_fecha, mc_horaextra from marcaciones where mc_empleado = " + EMP);
        assertEquals("1 - 30", l.get(0).getMc_horaextra());
        assertEquals(0, l.get(0).getMc_feriado());
        l = DAOMarcacion.busLisMarcacion("select mc_feriado from marcaciones where mc_empleado = " + EMP);
        assertEquals(1, l.get(0).getMc_feriado());
    }

    @Test
    void anEmployeeIsStoredFoundByNumberAndCedulaAndListedAsCollector() {
        EmpleadoVO e = new EmpleadoVO();
        e.setCodigo(EMP);
        e.setNombre("JUAN");
        e.setApellido("PEREZ");
        e.setNumced("990061");
        e.setCobrador(1);
        e.setSueldo(2500000);
        // cobrador 1 is what puts this employee into ListCobrador further down.
        assertTrue(DAOEmpleado.alta(e));
        assertEquals("PEREZ", DAOEmpleado.buscaEmpl(EMP).getApellido());
        // The cedula is passed with a leading space and must still match the stored value.
        assertEquals(EMP, DAOEmpleado.buscaEmplcedula(" 990061").getCodigo());
        assertTrue(DAOEmpleado.ListCobrador().stream().anyMatch(x -> x.getCodigo() == EMP));
        e.setSueldo(2700000);
        e.setBorrado(1);
        // modifica must write both the new salary and borrado 1. Afterwards listaEmpl leaves the
        // employee out, while buscaEmpl by number still returns it with the new salary.
        assertTrue(DAOEmpleado.modifica(e));
        assertEquals(2700000, DAOEmpleado.buscaEmpl(EMP).getSueldo());
        assertTrue(DAOEmpleado.listaEmpl().stream().noneMatch(x -> x.getCodigo() == EMP));
        // An unknown number yields an empty VO with code 0, not null.
        assertEquals(0, DAOEmpleado.buscaEmpl(EMP + 1).getCodigo());
    }
}
