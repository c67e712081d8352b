/*
 * Tests the sale screens and what they open around a sale: payment, credit, down payment, budget,
 * pre-sale, cancellation, returns, reprints, documents, labels, stock adjustments, vehicles and
 * the distributor sale. venta(), ventaMenu() and ventaACredito() each rebuild the rows a test
 * needs, each adding to the one before it; sale 50 exists beforehand, so a sale saved by a screen
 * gets 51 and the next 52. Screens open either from the main window's menu through Pantalla.menu
 * or directly inside Pantalla.abre. Printed output is caught as text by Visor.textoImpreso or
 * Visor.textoPdf, and every window is closed after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.InterfaceDevoluciones;
import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The sale screens from the main window's menu, and what they open around a sale: payment, credit,
 * returns, reprints, shipping labels and stock moves.
 */
class VentasTest {

    /**
     * Owner for FormDevuelve: retornaDevuelto keeps its arguments as text, and a double joined to
     * a string prints with its decimal, so 3 units of T1 read "3.0 T1".
     */
    static class Dueno extends JDialog implements InterfaceDevoluciones {
        String devuelto;

        @Override
        public void retornaDevuelto(double cantidad, String prod) {
            devuelto = cantidad + " " + prod;
        }
    }

    /**
     * Clears the tables a sale touches, then adds product T1 with 4 units in deposit 1, the
     * deposit in pancontrol, and sale 50 with one line of 3 at 150 = 450.
     */
    static void venta() throws Exception {
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from depstock", "delete from productos", "delete from nota_cab",
                "delete from notadet", "delete from ingresoegreso", "delete from historial_producto", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_stock) values (1, 'T1', 'TALADRO', 'TALADRO 500W', 4)",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'T1', 1, 4)",
                "insert into ventacab (ven_nro, ven_fecha, ven_tipo, ven_total, ven_cliente) values (50, '01/03/2024', 1, 450, '111')",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (50, 'T1', 3, 150, 450)");
    }

    /**
     * The product T1 of venta() at a cash price of 150 (counted in the totals), the client 111 with
     * his seller 4, a card, a bank and the day's rates; sale 50 is closed.
     */
    static void ventaMenu() throws Exception {
        venta();
        // Both prices at 150 keep the line totals the same whichever price a screen takes. Sale 50
        // is marked confirmed. The targeta, banco and cotizacion inserts give no column list, so
        // they depend on the column order of those tables.
        Sql.ejecuta("update productos set pro_venta1 = 150, pro_venta2 = 150, pro_libre = 1", "update ventacab set ven_confirmado = 1",
                "delete from clientes", "delete from pagoventa", "delete from ventacre", "delete from vencuota", "delete from empleado",
                "delete from targeta", "delete from banco", "delete from cotizacion",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_vendedor) values (1, '111', 'MARIA', 'LOPEZ', 4)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'ANA', 'RUIZ')",
                "insert into targeta values (1, 'VISA')", "insert into banco values (1, 'BANCO UNO')",
                "insert into cotizacion values (1, 7000, 7300, 8000, 8200, 8, 9, 1400, 1500)");
    }

    /** Opens the sale screen of that menu item and enters the client 111 and the product T1. */
    static Window cargaVenta(String item) throws Exception {
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", item);
        // Enter on the currency combo accepts the currency first shown and moves on to the client.
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodigo", "T1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        return f;
    }

    /** Pays the sale in cash, with that amount, in the payment screen, and confirms it. */
    static void cobra(Window pago, String efectivo) throws Exception {
        // Leaving the cash field lets the screen take the amount in before the confirming click.
        Pantalla.escribe(pago, "txtDefectivoguarani", efectivo);
        Pantalla.sale(pago, "txtDefectivoguarani");
        assertNull(Pantalla.avisos(Pantalla.clic(pago, "btnAceptar"), "Desea Confirmar"));
    }

    @Test
    void laVentaDelMenuGrabaLaVentaSusLineasElStockYElPago() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        // Saving the sale returns the window it opens, here the payment screen.
        Window pago = Pantalla.clic(f, "btnGrabar");
        assertTrue(pago instanceof FormCobroVenta, String.valueOf(pago));
        cobra(pago, "300");
        // Sale 51 follows sale 50: total 2 × 150 = 300, seller 4 taken from the client's
        // cli_vendedor, and stock 4 − 2 = 2.
        assertEquals("300 | 111 | 1 | 1 | 4 | 2 | 2", Sql.fila("select ven_total, ven_cliente, ven_tipo, ven_confirmado, ven_vendedor, "
                + "(select det_cantidad::int from ventadet where det_nro = 51), (select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
        assertEquals("51 | 300", Sql.fila("select pven_numventa, pven_totalgs from pagoventa"));
        // the line's dollar and real prices are its price at the day's dollar (7300) and real (1500) rates
        assertEquals("150 | 150", Sql.fila("select round(det_preciovd * 7300)::int, round(det_preciovr * 1500)::int from ventadet where det_nro = 51"));
        // a client with no seller: the payment screen takes its only employee
        Sql.ejecuta("update clientes set cli_vendedor = 0");
        Window otra = cargaVenta("Venta");
        Pantalla.escribe(otra, "txtCantidad", "1");
        Pantalla.clic(otra, "btnAgregar");
        Window pago2 = Pantalla.clic(otra, "btnGrabar");
        javax.swing.JComboBox<?> vendedor = Pantalla.campo(pago2, "cmbVendedor");
        // The seller is picked by its combo text, built from the employee's number, surname and
        // name.
        SwingUtilities.invokeAndWait(() -> vendedor.setSelectedItem("4 - RUIZ, ANA"));
        cobra(pago2, "150");
        assertEquals("150 | 4", Sql.fila("select ven_total, ven_vendedor from ventacab where ven_nro = 52"));
    }

    @Test
    void laVentaDelMenuSeGrabaAunqueOtraCajaHayaVendidoElStock() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        // The stock is emptied after the line is added but before saving, as another till would
        // do. The sale must still be saved, and the stock is asserted to end at 0 rather than −2.
        Sql.ejecuta("update depstock set sto_cantidad = 0");
        cobra(Pantalla.clic(f, "btnGrabar"), "300");
        assertEquals("300 | 2 | 0", Sql.fila("select ven_total, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void lasTeclasDelCobroAbrenLaPestanaDeSuFormaDePago() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        Window pago = Pantalla.clic(f, "btnGrabar");
        javax.swing.JTabbedPane pestanas = Pantalla.campo(pago, "tpFormaPago");
        // Each function key must select the tab whose title starts with that key's name.
        Pantalla.tecla(pago, "tpFormaPago", KeyEvent.VK_F4);
        assertEquals("F4: TARJETA DE CRÉDITO", pestanas.getTitleAt(pestanas.getSelectedIndex()));
        Pantalla.tecla(pago, "tpFormaPago", KeyEvent.VK_F6);
        assertEquals("F6: TARJETA DE DÉBITO", pestanas.getTitleAt(pestanas.getSelectedIndex()));
        Pantalla.tecla(pago, "tpFormaPago", KeyEvent.VK_F7);
        assertEquals("F7: VEHICULO", pestanas.getTitleAt(pestanas.getSelectedIndex()));
        // cash over the total of 300 shows the change
        Pantalla.escribe(pago, "txtDefectivoguarani", "400");
        Pantalla.sale(pago, "txtDefectivoguarani");
        assertEquals("F9: VUELTO", pestanas.getTitleAt(pestanas.getSelectedIndex()));
    }

    @Test
    void laSenaSeMarcaSinEfectivoYAlDesmarcarlaDejaElEfectivo() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        Window pago = Pantalla.clic(f, "btnGrabar");
        javax.swing.JCheckBox efectivo = Pantalla.campo(pago, "cbEfectivo");
        // the down payment ticked with cash not ticked
        if (efectivo.isSelected()) {
            Pantalla.clic(pago, "cbEfectivo");
        }
        Pantalla.clic(pago, "cbSeña");
        // Ticking the down payment with cash unticked enables the down payment amount field.
        assertTrue(Pantalla.<javax.swing.JTextField>campo(pago, "txtDefectivoguarani1").isEnabled());
        // unticked again with cash ticked
        Pantalla.clic(pago, "cbEfectivo");
        Pantalla.clic(pago, "cbSeña");
        // Unticking the down payment must leave cash ticked and disable its amount field again.
        assertTrue(efectivo.isSelected());
        assertFalse(Pantalla.<javax.swing.JTextField>campo(pago, "txtDefectivoguarani1").isEnabled());
    }

    @Test
    void laSenaDesmarcadaSaleDelSaldo() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        Window pago = Pantalla.clic(f, "btnGrabar");
        Pantalla.clic(pago, "cbSeña");
        Pantalla.escribe(pago, "txtDefectivoguarani1", "100");
        Pantalla.sale(pago, "txtDefectivoguarani1");
        javax.swing.JLabel saldo = Pantalla.campo(pago, "lbSaldoguarani");
        // With 100 entered as the down payment, the balance label reads 100,00.
        assertEquals("100,00", saldo.getText());
        Pantalla.clic(pago, "cbSeña");
        // After unticking, both the balance and the down payment total are back to 0,00.
        assertEquals("0,00 0,00", saldo.getText() + " " + Pantalla.<javax.swing.JLabel>campo(pago, "lbTotalefectivo1").getText());
    }

    @Test
    void laVentaDelMenuGrabaLaLineaDeUnCodigoConApostrofo() throws Exception {
        ventaMenu();
        // The apostrophe is doubled only inside the SQL literal; the stored code and the typed
        // code are both D'1.
        Sql.ejecuta("update productos set pro_codori = 'D''1'", "update depstock set sto_codprod = 'D''1'");
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Venta");
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodigo", "D'1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        cobra(Pantalla.clic(f, "btnGrabar"), "300");
        assertEquals("300 | D'1 2 | 2", Sql.fila("select ven_total, (select det_codprod || ' ' || det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaGeneralCobraCadaCodigoLeido() throws Exception {
        ventaMenu();
        // Each code read sells one unit: 150 total, line quantity 1 and stock 4 − 1 = 3, with no
        // quantity typed.
        Window f = cargaVenta("Venta general");
        cobra(Pantalla.clic(f, "btnGrabar"), "150");
        assertEquals("150 | 1 | 1 | 1 | 3", Sql.fila("select ven_total, ven_tipo, ven_confirmado, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
        assertEquals("51 | 150", Sql.fila("select pven_numventa, pven_totalgs from pagoventa"));
    }

    @Test
    void laVentaGeneralTomaElLoteConStockAunqueOtroLoteEsteVacio() throws Exception {
        ventaMenu();
        // Lot L2 is added with no stock; the sale must take its unit from the lot that has stock,
        // giving one line and stocks "3 0" in sto_nro order.
        Sql.ejecuta("insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad, sto_lote) values (2, 'T1', 1, 0, 'L2')");
        Window f = cargaVenta("Venta general");
        cobra(Pantalla.clic(f, "btnGrabar"), "150");
        assertEquals("150 | 1 1 | 3 0", Sql.fila("select ven_total, (select count(*) || ' ' || sum(det_cantidad)::int from ventadet where det_nro = 51), "
                + "(select string_agg(sto_cantidad::int::text, ' ' order by sto_nro) from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaGeneralCobraEnteraLaLineaQueTomaDeDosLotes() throws Exception {
        ventaMenu();
        // L1 has 3 units expiring in 2035 and L2 1 unit expiring in 2031. Two reads of T1 sell 2
        // units, which must come one from each lot (stocks 2 and 0) as two lines still charged 300
        // in all.
        Sql.ejecuta("update depstock set sto_cantidad = 3, sto_lote = 'L1', sto_vencimiento = '01/01/2035'",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad, sto_lote, sto_vencimiento) values (2, 'T1', 1, 1, 'L2', '01/01/2031')");
        Window f = cargaVenta("Venta general");
        Pantalla.escribe(f, "txtCodigo", "T1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        cobra(Pantalla.clic(f, "btnGrabar"), "300");
        assertEquals("300 | 2 2 | 2 0", Sql.fila("select ven_total, (select count(*) || ' ' || sum(det_cantidad)::int from ventadet where det_nro = 51), "
                + "(select string_agg(sto_cantidad::int::text, ' ' order by sto_nro) from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaDeSupermercadoCobraCadaCodigoLeido() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta de supermercado");
        cobra(Pantalla.clic(f, "btnGrabar"), "150");
        assertEquals("150 | 1 | 1 | 1 | 3", Sql.fila("select ven_total, ven_tipo, ven_confirmado, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
        assertEquals("51 | 150", Sql.fila("select pven_numventa, pven_totalgs from pagoventa"));
    }

    @Test
    void laVentaDeSupermercadoGrabaLaLineaConSuDescuento() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta de supermercado");
        Pantalla.tecla(f, "tableGrid", KeyEvent.VK_F7);
        Pantalla.escribe(f, "txtDescuentoitem", "20");
        Pantalla.tecla(f, "txtDescuentoitem", KeyEvent.VK_ENTER);
        cobra(Pantalla.clic(f, "btnGrabar"), "130");
        // A discount of 20 on the single line makes both the line and the sale 150 − 20 = 130.
        assertEquals("130 | 130", Sql.fila("select ven_total, (select det_total::int from ventadet where det_nro = 51) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaDeSupermercadoGrabaLaLineaDeUnCodigoConApostrofo() throws Exception {
        ventaMenu();
        Sql.ejecuta("update productos set pro_codori = 'D''1'", "update depstock set sto_codprod = 'D''1'");
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Venta de supermercado");
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodigo", "D'1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        cobra(Pantalla.clic(f, "btnGrabar"), "150");
        assertEquals("150 | D'1 1 | 3", Sql.fila("select ven_total, (select det_codprod || ' ' || det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaDeSupermercadoDeLaEmpresa20LeeElImporteDelCodigoDeBalanza() throws Exception {
        ventaMenu();
        // With pc_empresa 20 the screen reads the code typed below as a scale code; the product
        // code is changed to match.
        Sql.ejecuta("update pancontrol set pc_empresa = 20", "update productos set pro_codori = '12345'", "update depstock set sto_codprod = '12345'");
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Venta de supermercado");
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        // product 12345 for an amount of 300, at 150 a unit
        Pantalla.escribe(f, "txtCodigo", "2012345003001");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        cobra(Pantalla.clic(f, "btnGrabar"), "300");
        // The stored quantity is the amount over the unit price, 300 / 150 = 2.
        assertEquals("300 | 12345 2", Sql.fila("select ven_total, (select det_codprod || ' ' || det_cantidad::int from ventadet where det_nro = 51) "
                + "from ventacab where ven_nro = 51"));
    }

    @Test
    void elPrestamoSeVendeACreditoEnCuotasDiarias() throws Exception {
        ventaMenu();
        // A loan sale is saved on credit: btnGrabar opens the financing window rather than the
        // payment screen.
        Window f = cargaVenta("Venta de préstamo");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        Window financia = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(financia, "txtNumcuota", "3");
        Pantalla.sale(financia, "txtNumcuota");
        assertNull(Pantalla.avisos(Pantalla.clic(financia, "btnConfirmar"), "Desea Confirmar"));
        assertEquals("[Venta confirmada!!!]", Pantalla.mensajes.toString());
        assertEquals("300 | 2 | 1 | 2 | 2", Sql.fila("select ven_total, ven_tipo, ven_confirmado, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
        // The credit carries the whole 300 as balance, in 3 instalments.
        assertEquals("51 | 300 | 300 | 3", Sql.fila("select venc_numventa, venc_totalc, venc_saldo, venc_cantcuota from ventacre"));
        // The three instalment rows add up to the full 300.
        assertEquals("3 | 300", Sql.fila("select count(*), sum(vcta_totcuota) from vencuota"));
    }

    @Test
    void elPrestamoSeGrabaAunqueOtraCajaHayaVendidoElStock() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Venta de préstamo");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        // As with the cash sale, stock sold elsewhere must not stop the credit sale; the stock
        // stays at 0.
        Sql.ejecuta("update depstock set sto_cantidad = 0");
        Window financia = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(financia, "txtNumcuota", "3");
        Pantalla.sale(financia, "txtNumcuota");
        assertNull(Pantalla.avisos(Pantalla.clic(financia, "btnConfirmar"), "Desea Confirmar"));
        assertEquals("300 | 2 | 0", Sql.fila("select ven_total, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void elPresupuestoDeUnaVentaRecuperadaGrabaSuCabeceraConSusLineas() throws Exception {
        ventaMenu();
        // A second client with cédula '1' is added beside client 111; the budget must still keep
        // 111, the client of the recovered sale.
        Sql.ejecuta("delete from presupuestocab", "delete from presupuestodet",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '1', 'CLIENTE', 'OCASIONAL')");
        FormPresupuesto p = Pantalla.abre(() -> {
            FormPresupuesto d = new FormPresupuesto(null, true);
            d.Login(3, true, null);
            // Login comes before inicializar, as in the other screens opened directly.
            d.inicializar();
            return d;
        });
        // a sale search hands the chosen sale back through InterfaceRecVenta
        Pantalla.paso(() -> p.recVenta(50));
        Pantalla.clic(p, "btnGrabar");
        // The budget takes the recovered sale's number and client, and its line copies sale 50's
        // line: T1, 3, 450.
        assertEquals("50 111", Sql.filas("select pr_nro, pr_cliente from presupuestocab"));
        assertEquals("50 T1 3 450", Sql.filas("select prd_nro, prd_codprod, prd_cantidad::int, prd_total::int from presupuestodet"));
    }

    @Test
    void laPreventaQuedaParaLaCajaConElVendedorElegido() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Preventas");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        Window vendedor = Pantalla.clic(f, "btnGrabar");
        // The window opened by saving the pre-sale is the seller choice, accepted as shown.
        Pantalla.clic(vendedor, "btnAceptar");
        assertEquals("[Venta confirmada!!!]", Pantalla.mensajes.toString());
        // A pre-sale is saved with ven_confirmado 4 and seller 4, and the stock stays at 4,
        // untouched until the till.
        assertEquals("300 | 4 | 4 | 2 | 4", Sql.fila("select ven_total, ven_confirmado, ven_vendedor, (select det_cantidad::int from ventadet where det_nro = 51), "
                + "(select sto_cantidad::int from depstock) from ventacab where ven_nro = 51"));
    }

    @Test
    void laPreventaGrabaLaLineaConSuDescuento() throws Exception {
        ventaMenu();
        Window f = cargaVenta("Preventas");
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnAgregar");
        // The line is selected first so F7 applies the discount to it: 2 × 150 − 20 = 280.
        Pantalla.pulsa(f, "tableGrid", 0, 1);
        Pantalla.tecla(f, "tableGrid", KeyEvent.VK_F7);
        Pantalla.escribe(f, "txtDescuentoitem", "20");
        Pantalla.tecla(f, "txtDescuentoitem", KeyEvent.VK_ENTER);
        Pantalla.clic(Pantalla.clic(f, "btnGrabar"), "btnAceptar");
        assertEquals("280 | 280", Sql.fila("select ven_total, (select det_total::int from ventadet where det_nro = 51) from ventacab where ven_nro = 51"));
    }

    @Test
    void laVentaAnuladaDesdeElMenuDevuelveElStockYGuardaElMotivo() throws Exception {
        ventaMenu();
        // ven_deposito 1 names the deposit the stock goes back to; payment 9 is the one that must
        // be flagged as deleted.
        Sql.ejecuta("update ventacab set ven_deposito = 1", "delete from anulacion",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_totalgs) values (9, 50, 1, 450)");
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Anular venta");
        Pantalla.escribe(f, "txtFacnumero", "50");
        Pantalla.tecla(f, "txtFacnumero", KeyEvent.VK_ENTER);
        assertEquals("T1 3,00", ((JTable) Pantalla.campo(f, "tabla1")).getValueAt(0, 0) + " " + ((JTable) Pantalla.campo(f, "tabla1")).getValueAt(0, 2));
        Window motivo = Pantalla.avisos(Pantalla.clic(f, "btnAnular"), "Desea Anular");
        Pantalla.escribe(motivo, "txtMotivo", "el cliente desistio");
        Pantalla.clic(motivo, "btnAceptar");
        assertEquals("[Factura Anulada con exito !!!]", Pantalla.mensajes.toString());
        // Sale and payment are flagged deleted, and the 3 units return to stock: 4 + 3 = 7.
        assertEquals("1 | 1 | 7", Sql.fila("select ven_borrado, (select pven_borrado from pagoventa), (select sto_cantidad::int from depstock) from ventacab where ven_nro = 50"));
        // The reason is stored in capitals, with the sale number as the cancelled operation.
        assertEquals("EL CLIENTE DESISTIO | 50", Sql.fila("select an_motivo, an_numoperacio from anulacion"));
    }

    @Test
    void laReimpresionDeUnaEntregaMuestraElClienteElVehiculoLoEntregadoYElSaldo() throws Exception {
        ventaMenu();
        // Today's date in the same dd/MM/yyyy form the other rows use.
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        // Sale 60 of 50.000.000 for vehicle CH-1, with two deliveries today of 10.000.000 and
        // 5.000.000, and receipts set to go to PDF.
        Sql.ejecuta("update pancontrol set pc_implegalrecibo = 'PDF'", "delete from vehiculo",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (2, 'CH-1', 'TOYOTA HILUX 2015')",
                "insert into vehiculo (ve_codigo, ve_nrochasis, ve_detprod) values (1, 'CH-1', 'CH-1')",
                "insert into ventacab (ven_nro, ven_fecha, ven_tipo, ven_total, ven_cliente, ven_moneda, ven_numerofactura) values (60, '" + hoy + "', 3, 50000000, '111', 1, '001-001-0000123')",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (60, 'T1', 1, 0, 0), (60, 'CH-1', 1, 50000000, 50000000)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_cliente, pven_totalgs, pven_entregaventa, pven_fecha, pven_hora, pven_formadepago) values "
                + "(1, 60, '111', 10000000, 1, '" + hoy + "', '10:00', 'EFECTIVO'), (2, 60, '111', 5000000, 1, '" + hoy + "', '11:00', 'EFECTIVO')");
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Movimientos de entrega");
        Pantalla.clic(f, "btnBuscar");
        JTable t = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        String impreso = Visor.textoImpreso(() -> Pantalla.clic(f, "jButton1"));
        // Delivered 10.000.000 + 5.000.000 = 15.000.000, and the balance 50.000.000 − 15.000.000 =
        // 35.000.000 must be printed.
        for (String linea : new String[]{"NOMBRE : MARIA LOPEZ", "GUARANIES", "TOTAL A PAGAR : 15.000.000,00", "POR LA ENTREGA DE: CH-1",
            "SEGUN FACTURA NRO : 001-001-0000123", "TOTAL DE VENTA : 50.000.000,00", "35.000.000"}) {
            assertTrue(impreso.contains(linea), linea + " en " + impreso);
        }
    }

    /** Sale 50 of ventaMenu() on credit 70 in one instalment, with no promissory note stored yet. */
    static void ventaACredito() throws Exception {
        // Credit 70 ties sale 50 to client 111 in a single instalment of 450; the client gets a
        // phone so the note can show it.
        ventaMenu();
        Sql.ejecuta("delete from pagare", "update clientes set cli_tel = '0981222333'",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc) values (70, 50, '111', '01/03/2024', 450)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_totcuota, vcta_fechavenci) values "
                        + "(1, 70, 50, 1, 450, '01/04/2024')");
    }

    @Test
    void elPagareDeLaVentaACreditoSinPagareGrabadoLlevaElNombreDelCliente() throws Exception {
        ventaACredito();
        Window w = Pantalla.abre(() -> new FormImpDocumento(null, true, 50));
        // With no note row stored, the note must still show the client's name and phone.
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "jButton3"));
        assertTrue(texto.contains("MARIA LOPEZ") && texto.contains("0981222333"), texto);
    }

    @Test
    void elPagareAbreConUnCodeudorSinConyuge() throws Exception {
        ventaACredito();
        // The co-debtor has a null cli_codeudor of his own; the note screen must still open and
        // show him as surname, name.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_codeudor) values (2, '222', 'JUAN', 'GOMEZ', null)",
                "insert into pagare (pa_codigo, pa_numcredito, pa_cedcodeudor) values (1, 70, '222')");
        Window w = Pantalla.abre(() -> new FormImpDocumento(null, true, 50));
        assertEquals("GOMEZ, JUAN", Pantalla.<javax.swing.JTextField>campo(w, "txtCodeudor").getText());
    }

    @Test
    void elContratoDeUnaVentaEnPesosNombraLosPesos() throws Exception {
        ventaACredito();
        // With ven_moneda 4 the contract must name pesos and not euros.
        Sql.ejecuta("update ventacab set ven_moneda = 4", "delete from empresa", "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')");
        Window w = Pantalla.abre(() -> new FormImpDocumento(null, true, 50));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        assertTrue(texto.contains("450,00 PESO") && !texto.contains("EURO"), texto);
    }

    @Test
    void elContratoDeUnClienteSinCodeudorSeImprime() throws Exception {
        ventaACredito();
        Sql.ejecuta("update clientes set cli_codeudor = null", "delete from empresa", "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')");
        Window w = Pantalla.abre(() -> new FormImpDocumento(null, true, 50));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        // With no co-debtor, the contract still prints the client's name, and the printed text
        // must also contain a run of asterisks.
        assertTrue(texto.contains("MARIA LOPEZ") && texto.contains("********************"), texto);
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laCantidadDevueltaNoPasaDeLoQueQuedaYVuelveALaPantallaDeDevoluciones() throws Exception {
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormDevuelve(dueno, true, 5, 2, 2, "T1"));
        Pantalla.escribe(f, "txtCantidad", "4");
        Pantalla.clic(f, "btnAceptar");
        // 4 is refused with the limit of 3,00 and nothing is handed back to the owner; 3 is then
        // accepted.
        assertEquals("[La cantidad a devolver debe ser mayor a cero y no pasar de 3,00]", Pantalla.mensajes.toString());
        assertNull(dueno.devuelto);
        Pantalla.escribe(f, "txtCantidad", "3");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("3.0 T1", dueno.devuelto);
    }

    @Test
    void laDevolucionBajaLaVentaDevuelveElStockGrabaLaNotaYSacaDeCaja() throws Exception {
        venta();
        // The return screen takes sale 50, row 0, and 2 of its 3 units, confirmed with okButton.
        Window f = Pantalla.abre(() -> new FomInsertNumdev(new JDialog(), true));
        Pantalla.escribe(f, "txtNumventa", "50");
        Pantalla.tecla(f, "txtNumventa", KeyEvent.VK_ENTER);
        JTable t = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.escribe(f, "txtCantidad", "2");
        Window aviso = Pantalla.clic(f, "btnDevolver");
        Pantalla.clic(aviso, "okButton");
        // 2 of 3 returned leaves 1 unit, so the line and the sale both become 1 × 150 = 150.
        assertEquals("1 | 2 | 150 | 150", Sql.fila("select det_cantidad, det_cantdevuelto, det_total, (select ven_total from ventacab where ven_nro = 50) from ventadet"));
        // Stock comes back in the deposit and in the product alike: 4 + 2 = 6.
        assertEquals("6 | 6", Sql.fila("select sto_cantidad, (select pro_stock from productos) from depstock"));
        // The note is worth 2 × 150 = 300 and keeps the quantities before (3), after (1) and
        // returned (2).
        assertEquals("1 | 300 | 50 | T1 | 3 | 1 | 2", Sql.fila("select n_nro, n_montodnota, n_numventa, nd_codprod, nd_cantanterior, nd_cantactual, nd_cantdevuelto from nota_cab join notadet on nd_nronota = n_nro"));
        // The till gets a DEVOLUCION movement of 300, and the screen's table shows 2,00 as
        // returned.
        assertEquals("DEVOLUCION | 300", Sql.fila("select ie_origen, ie_credito from ingresoegreso"));
        assertEquals("2,00", t.getValueAt(0, 2));
    }

    @Test
    void laNotaDeDevolucionGuardaElLoteDeLaLinea() throws Exception {
        venta();
        // The note line must copy the sale line's lot L7.
        Sql.ejecuta("update ventadet set det_lote = 'L7'");
        Window f = Pantalla.abre(() -> new FomInsertNumdev(new JDialog(), true));
        Pantalla.escribe(f, "txtNumventa", "50");
        Pantalla.tecla(f, "txtNumventa", KeyEvent.VK_ENTER);
        JTable t = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.escribe(f, "txtCantidad", "1");
        Pantalla.clic(Pantalla.clic(f, "btnDevolver"), "okButton");
        assertEquals("L7", Sql.fila("select nd_lote from notadet"));
    }

    @Test
    void laDevolucionAlContadoDejaEnLaVentaLasUnidadesQueQuedanYElTotalBrutoDeLaLinea() throws Exception {
        venta();
        // A line discount of 30; no payment rows exist for sale 50.
        Sql.ejecuta("update ventadet set det_descuento = 30", "delete from pagoventa");
        Pantalla.principal(3);
        Window f = Pantalla.abre(() -> {
            FormDevoluciones d = new FormDevoluciones(null, true);
            d.Login(3, true, jdbc.Conexion.getUsua());
            return d;
        });
        Pantalla.escribe(f, "txtFactura", "50");
        Pantalla.tecla(f, "txtFactura", KeyEvent.VK_ENTER);
        Window devuelve = Pantalla.pulsa(f, "tabla", 0, 2);
        Pantalla.escribe(devuelve, "txtCantidad", "1");
        Pantalla.clic(devuelve, "btnAceptar");
        assertNull(Pantalla.avisos(Pantalla.clic(f, "btnGuardar"), "Desea confirmar"));
        // One of 3 returned leaves 2 units. The line keeps its gross 2 × 150 = 300, while the sale
        // total is 300 − 30 = 270.
        assertEquals("270 | 2 | 2 | 300", Sql.fila("select ven_total::int, ven_totalitem::int, (select det_cantidad::int from ventadet), "
                + "(select det_total::int from ventadet) from ventacab where ven_nro = 50"));
    }

    @Test
    void laDevolucionSeAplicaALaLineaElegidaCuandoElProductoVieneDeDosLotes() throws Exception {
        venta();
        // Sale 50 now has lot L1 (3 units) and lot L2 (2 units), with stocks 4 and 5.
        Sql.ejecuta("delete from pagoventa", "update ventadet set det_lote = 'L1'", "update depstock set sto_lote = 'L1'",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_lote) values (50, 'T1', 2, 150, 300, 'L2')",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad, sto_lote) values (2, 'T1', 1, 5, 'L2')");
        Pantalla.principal(3);
        Window f = Pantalla.abre(() -> {
            FormDevoluciones d = new FormDevoluciones(null, true);
            d.Login(3, true, jdbc.Conexion.getUsua());
            return d;
        });
        Pantalla.escribe(f, "txtFactura", "50");
        Pantalla.tecla(f, "txtFactura", KeyEvent.VK_ENTER);
        JTable t = Pantalla.campo(f, "tabla");
        // The row order is not fixed, so the L1 line is found by its quantity 3,00.
        int filaL1 = "3,00".equals(t.getValueAt(0, 2)) ? 0 : 1;
        Window devuelve = Pantalla.pulsa(f, "tabla", filaL1, 2);
        Pantalla.escribe(devuelve, "txtCantidad", "1");
        Pantalla.clic(devuelve, "btnAceptar");
        assertNull(Pantalla.avisos(Pantalla.clic(f, "btnGuardar"), "Desea confirmar"));
        // Only L1 changes: 2 left, 1 returned, stock 4 + 1 = 5; L2 keeps 2, 0 and 5.
        assertEquals("L1 2 1 5|L2 2 0 5", Sql.filas("select det_lote, det_cantidad::int, det_cantdevuelto::int, sto_cantidad::int "
                + "from ventadet join depstock on sto_lote = det_lote order by det_lote"));
    }

    @Test
    void laReimpresionCargaLasLineasDeLaVenta() throws Exception {
        venta();
        Window f = Pantalla.abre(() -> new FormReVenta(null, true));
        Pantalla.clic(f, "btnImprimir");
        // Printing with no sale number only shows the message.
        assertEquals("[Favor ingresar la venta a reimprimir]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtNumero", "50");
        Pantalla.tecla(f, "txtNumero", KeyEvent.VK_ENTER);
        JTable t = Pantalla.campo(f, "tabla");
        // The table shows the long description and the quantity and total in the screen's number
        // format.
        assertEquals("T1 TALADRO 500W 3,00 450,00", t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(0, 4));
        String impreso = Visor.textoImpreso(() -> Pantalla.clic(f, "btnImprimir"));
        assertTrue(impreso.contains("TALADRO 500W") && impreso.contains("450"), impreso);
    }

    @Test
    void laEtiquetaPideDestinatarioYVaALaImpresora() throws Exception {
        // Opened with an empty text, so the first print is refused.
        Window f = Pantalla.abre(() -> new FormEtiquetaEnvio(null, true, ""));
        Pantalla.clic(f, "btnImprimir");
        assertEquals("[Favor ingresar el destinatario!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtTexto", "JUAN PEREZ\nAVDA ESPAÑA 123");
        String impreso = Visor.textoImpreso(() -> Pantalla.clic(f, "btnImprimir"));
        assertTrue(impreso.contains("JUAN PEREZ") && impreso.contains("AVDA ESPAÑA 123"), impreso);
        // After printing, the label screen must have closed itself.
        assertFalse(f.isShowing());
    }

    @Test
    void elAjusteLlevaElStockDelDepositoALoContado() throws Exception {
        venta();
        Window f = Pantalla.abre(() -> new FormAjusteStockDirecto(null, true, null));
        // The lower-case code finds T1, whose deposit stock of 4 is shown.
        Pantalla.escribe(f, "txtCodigo", "t1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        assertEquals("4,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbStock")).getText());
        Pantalla.escribe(f, "txtCantidad", "1");
        Pantalla.clic(f, "btnAjustar");
        assertEquals("1 | 1", Sql.fila("select sto_cantidad, (select pro_stock from productos) from depstock"));
        // Counting 1 sets both stocks to 1, and the history keeps the change 1 − 4 = −3.
        assertEquals("Ajuste directo | -3 | 4 | 1", Sql.fila("select hp_movimiento, hp_cantidad, hp_stockant, hp_stockact from historial_producto"));
    }

    @Test
    void elAjusteNoSeHaceSobreUnCodigoCambiadoSinBuscar() throws Exception {
        venta();
        Sql.ejecuta("insert into productos (pro_codigo, pro_codori, pro_detalle) values (2, 'U1', 'BROCA')",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (2, 'U1', 1, 9)");
        Window f = Pantalla.abre(() -> new FormAjusteStockDirecto(null, true, null));
        Pantalla.escribe(f, "txtCodigo", "T1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        // U1 is typed but never searched with Enter, so the adjustment must be refused and both
        // stocks left at 4 and 9.
        Pantalla.escribe(f, "txtCodigo", "U1");
        Pantalla.escribe(f, "txtCantidad", "1");
        Pantalla.clic(f, "btnAjustar");
        assertEquals("[Favor buscar el producto e ingresar la cantidad real!!!]", Pantalla.mensajes.toString());
        assertEquals("4 | 9", Sql.fila("select (select sto_cantidad from depstock where sto_codprod = 'T1'), (select sto_cantidad from depstock where sto_codprod = 'U1')"));
    }

    @Test
    void elDesglosePasaCajasAUnidades() throws Exception {
        venta();
        Sql.ejecuta("insert into productos (pro_codigo, pro_codori, pro_detalle) values (2, 'U1', 'BROCA')");
        Window f = Pantalla.abre(() -> new FormDesgloseSuper(null, true));
        Pantalla.escribe(f, "txtCaja", "T1");
        Pantalla.escribe(f, "txtCantidad", "5");
        Pantalla.escribe(f, "txtUnidad", "U1");
        Pantalla.escribe(f, "txtPorCaja", "12");
        Pantalla.clic(f, "btnDesglosar");
        // Five boxes are more than T1's 4 units in stock.
        assertEquals("[No hay stock suficiente de T1]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.clic(f, "btnDesglosar");
        // Two boxes of 12 give 24 units of U1 and leave T1 at 4 − 2 = 2.
        assertEquals("2 | 24", Sql.fila("select (select sum(sto_cantidad) from depstock where sto_codprod = 'T1'), (select sum(sto_cantidad) from depstock where sto_codprod = 'U1')"));
    }

    @Test
    void elVehiculoRecibidoEnPagoEntraAlStockConSuCosto() throws Exception {
        venta();
        // One row each for brand, model, colour and year, codes 1 to 4; the year insert gives no
        // column list.
        Sql.ejecuta("delete from vehiculo", "delete from marca", "delete from modelo", "delete from color", "delete from anfabricacion",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')", "insert into modelo (mo_cod, mo_descripcion) values (2, 'HILUX')",
                "insert into color (co_cod, co_descripcion) values (3, 'BLANCO')", "insert into anfabricacion values (4, '2015')");
        Window f = Pantalla.abre(() -> {
            FormVehiculo v = new FormVehiculo(null, true, 12);
            // The first value of setCosas is the cost the product is stored with.
            v.setCosas(5000000, 0, 1);
            return v;
        });
        Pantalla.escribe(f, "txtChasis", "t1");
        Pantalla.escribe(f, "txtDescripcion", "toyota hilux 2015");
        Pantalla.clic(f, "btnGrabar");
        // The chassis is upper-cased, so t1 clashes with the existing product T1.
        assertEquals("[Ya existe un producto con el chasis T1]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtChasis", "ch900");
        Pantalla.escribe(f, "txtChapa", "abc 123");
        Pantalla.clic(f, "btnGrabar");
        // Chassis and plate are stored in capitals, with the only brand, model, colour and year of
        // the catalog and ve_conuso 1.
        assertEquals("CH900 | 1 | 2 | 3 | 4 | ABC 123 | 1", Sql.fila("select ve_nrochasis, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_chapanro, ve_conuso from vehiculo"));
        // The vehicle also becomes a product costed at 5000000, flagged as a vehicle, with 1 unit
        // in stock.
        assertEquals("TOYOTA HILUX 2015 | 5000000 | 1 | 1", Sql.fila("select pro_detalle, pro_coststo, pro_vehiculo, (select sto_cantidad from depstock where sto_codprod = 'CH900') from productos where pro_codori = 'CH900'"));
    }

    @Test
    void elCostoDelVehiculoIngresadoQuedaEnElTotalDeCompraQueLeeElCapital() throws Exception {
        venta();
        Sql.ejecuta("delete from vehiculo");
        Window f = Pantalla.abre(() -> {
            FormVehiculo v = new FormVehiculo(null, true, 12);
            v.setCosas(5000000, 0, 1);
            return v;
        });
        Pantalla.escribe(f, "txtChasis", "ch900");
        Pantalla.escribe(f, "txtDescripcion", "toyota hilux 2015");
        Pantalla.clic(f, "btnGrabar");
        // The cost must also be in pro_totalcompra, read here as a single value.
        assertEquals("5000000", Sql.uno("select pro_totalcompra::int from productos where pro_codori = 'CH900'"));
    }

    @Test
    void laVentaDistribuidoraContadoYCreditoGrabanVentaStockYPago() throws Exception {
        venta();
        // pro_venta2 of 120 is the price the distributor sale charges.
        Sql.ejecuta("update productos set pro_venta2 = 120", "delete from clientes", "delete from pagoventa", "delete from ventacre", "delete from vencuota",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'MARIA', 'LOPEZ')");
        Model.PanControlVO conf = new Model.PanControlVO();
        // The configuration gives only the deposit, 1, which the sale takes stock from.
        conf.setPc_deposito(1);
        Window f = Pantalla.abre(() -> {
            FormVentaDist v = new FormVentaDist(null, true, conf, null, new Util.utGen());
            v.Login(3, true, null);
            v.inicializar();
            return v;
        });
        Pantalla.escribe(f, "txtCedula", "111");
        Pantalla.tecla(f, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.escribe(f, "txtCodigo", "T1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtRecibido", "200");
        Pantalla.clic(f, "btnGrabar");
        // 2 × 120 = 240, so 200 received does not cover it and nothing is saved.
        assertEquals("[El efectivo recibido no cubre el total!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtRecibido", "300");
        Pantalla.clic(f, "btnGrabar");
        // Sale 51 in cash: 240 charged, line of 2 and stock 4 − 2 = 2, with a VENTA movement in
        // the till.
        assertEquals("51 | 1 | 240 | 2 | 2", Sql.fila("select ven_nro, ven_tipo, ven_total, (select det_cantidad from ventadet where det_nro = 51), (select sto_cantidad from depstock) from ventacab where ven_nro = 51"));
        assertEquals("51 | 240 | VENTA", Sql.fila("select pven_numventa, pven_totalgs, (select ie_origen from ingresoegreso) from pagoventa"));
        Pantalla.escribe(f, "txtCedula", "111");
        Pantalla.tecla(f, "txtCedula", KeyEvent.VK_ENTER);
        // No quantity is typed for the second sale, so it sells one unit at 120.
        Pantalla.escribe(f, "txtCodigo", "T1");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtRecibido", "20");
        javax.swing.JRadioButton credito = Pantalla.campo(f, "rbCredito");
        SwingUtilities.invokeAndWait(() -> credito.setSelected(true));
        Window cre = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(cre, "txtCuotas", "2");
        Pantalla.clic(cre, "btnGrabar");
        // Sale 52 on credit: 120 − 20 received leaves a balance of 100, with 20 as the amount
        // delivered.
        assertEquals("52 | 2 | 120 | 100 | 20", Sql.fila("select ven_nro, ven_tipo, ven_total, (select venc_saldo from ventacre where venc_numventa = 52), (select venc_entretot from ventacre where venc_numventa = 52) from ventacab where ven_nro = 52"));
    }

    @Test
    void elCertificadoMuestraElVehiculoDeLaVentaEnSuReporte() throws Exception {
        venta();
        Sql.ejecuta("delete from vehiculo", "delete from marca", "delete from clientes",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'MARIA', 'LOPEZ')",
                "insert into vehiculo (ve_codigo, ve_nrochasis, ve_nromotor, ve_marca, ve_detprod) values (1, 'CH-1', 'MOT-1', 1, 'T1')");
        // The vehicle's ve_detprod is T1, the product of sale 50's line, which is how the
        // certificate finds it for that sale.
        Window f = Pantalla.abre(() -> new FromCertificado(new JDialog(), true, 50));
        String datos = ((javax.swing.JTextArea) Pantalla.campo(f, "txtDatos")).getText();
        assertTrue(datos.contains("CLIENTE: MARIA LOPEZ") && datos.contains("MARCA: TOYOTA") && datos.contains("CHASIS: CH-1"), datos);
        Window visor = Pantalla.clic(f, "btnImprimir");
        // Printing must open a JasperViewer, which is disposed here.
        assertTrue(visor instanceof net.sf.jasperreports.view.JasperViewer, String.valueOf(visor));
        visor.dispose();
    }
}
