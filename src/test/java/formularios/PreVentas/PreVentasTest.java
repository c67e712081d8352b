/*
 * Tests the sales-order screens. Renderers color rows from a cell's text, and dialogs list
 * deliveries and pagarés or print documents into a JasperViewer. Full flows run from the Principal
 * menu: creating, filtering, approving and annulling orders, cashier collection, and commission
 * liquidation. Static helpers build in-memory tables, log in user 3, double-click a grid's first
 * row and seed shared data. Each test seeds with Sql.ejecuta, drives controls through Pantalla and
 * checks Sql.filas strings, which join columns with spaces and rows with '|'.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.TableModel;

import View.Principal;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PreVentasTest {

    @AfterEach
    void cierra() throws Exception {
        // Closes every window a test opened so the next test, including the visor lookup, starts
        // without leftovers.
        Pantalla.cierraTodo();
    }

    /**
     * Builds a JTable over Util.TableModel. The cast selects the array overload of setDataVector
     * to install the headers, and the given rows are then appended in order.
     */
    private static JTable tabla(String[] columnas, String[]... filas) {
        TableModel modelo = new TableModel();
        modelo.setDataVector((Object[][]) null, columnas);
        for (String[] f : filas) {
            modelo.addRow(f);
        }
        return new JTable(modelo);
    }

    /**
     * Renders column 0 of the given row as unselected and unfocused, and returns the background
     * the renderer chose.
     */
    private static Color fondo(javax.swing.table.TableCellRenderer r, JTable t, int fila) {
        return r.getTableCellRendererComponent(t, t.getValueAt(fila, 0), false, false, fila, 0).getBackground();
    }

    /** The report viewer a step left open, or null. */
    static JasperViewer visor() {
        // Scans all frames for a JasperViewer; the isDisplayable check skips viewers that were
        // already disposed.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer && f.isDisplayable()) {
                return (JasperViewer) f;
            }
        }
        return null;
    }

    @Test
    void laVentaConVehiculoComoParteDePagoSePintaDeVerde() {
        // Row 0 names a vehicle taken as part of payment, while row 1 leaves that column empty.
        JTable t = tabla(new String[]{"CLIENTE", "NRO. C.I.", "VEHICULO PARTE DE PAGO", "FECHA"},
                new String[]{"1 - ANA", "111", "CHASIS AB12  MARCA: TOYOTA", "01/03/2024"},
                new String[]{"2 - LUIS", "222", "", "01/03/2024"});
        RenderVentasP r = new RenderVentasP();
        assertEquals(new Color(163, 228, 215), fondo(r, t, 0));
        assertEquals(Color.white, fondo(r, t, 1));
    }

    @Test
    void elPedidoSePintaDelColorDeSuSucursal() {
        // Sucursal 1, sucursal 2 and an empty sucursal each yield a different background, and the
        // empty one is white.
        JTable t = tabla(new String[]{"NRO", "CLIENTE", "SUCURSAL", "USUARIO"},
                new String[]{"1", "ANA", "1 - CENTRAL", "ADMIN"},
                new String[]{"2", "LUIS", "2 - SUCURSAL KM 7", "ADMIN"},
                new String[]{"3", "EVA", "", "ADMIN"});
        RenderDepositos r = new RenderDepositos();
        assertEquals(new Color(163, 228, 215), fondo(r, t, 0));
        assertEquals(new Color(248, 243, 43), fondo(r, t, 1));
        assertEquals(Color.white, fondo(r, t, 2));
    }

    @Test
    void lasEntregasDelPedidoConSuTotalEnLaMonedaDeLaVenta() throws Exception {
        // Order 7 has two live deliveries of 1000 and 3000 in currency 2, plus a deleted 500
        // cheque. Order 8's delivery belongs to another order.
        Sql.ejecuta("delete from presupuesto_entrega",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto) values "
                + "(1, 7, 'EFECTIVO', 'ENTREGA DE EFECTIVO', 1000, 2, 1000), (2, 7, 'VEHICULO', 'ENTREGA DE VEHICULO : CH1', 3000, 2, 3000), (3, 8, 'EFECTIVO', '', 9, 1, 9)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_monto, pen_borrado) values (4, 7, 'CHEQUE', 500, 1)");
        FormMostrarEntrega f = Pantalla.abre(() -> {
            FormMostrarEntrega d = new FormMostrarEntrega(null, true);
            // mostrarEntregas is static and fills the dialog's grid after construction, inside the
            // abre step.
            FormMostrarEntrega.mostrarEntregas(7);
            return d;
        });
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        // The deleted cheque is excluded, leaving two rows; the second is the vehicle, with
        // currency 2 shown as DOLARES.
        assertEquals("VEHICULO DOLARES", tabla.getValueAt(1, 0) + " " + tabla.getValueAt(1, 3));
        // The total is 1000 + 3000 = 4000.
        assertEquals(new Util.utGen().cambDecimal(4000), ((JLabel) Pantalla.campo(f, "lbTotal")).getText());
    }

    @Test
    void losPagaresDelPedidoSeImprimen() throws Exception {
        // Credit 7 has two pagarés and credit 8 has one. Sale 30 ties presupuesto 7 to client 111
        // for the printed report.
        Sql.ejecuta("delete from pagaregenerado", "delete from ventacab", "delete from clientes",
                "insert into pagaregenerado (pag_nro, pag_credito, pag_fechavencimiento, pag_monto) values (1, 7, '01/04/2024', 500), (2, 7, '01/05/2024', 500), (1, 8, '01/04/2024', 9)",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_cliente, ven_fecha, ven_moneda) values (30, 7, '111', '01/03/2024', 1)");
        FormMostrarPagare f = Pantalla.abre(() -> new FormMostrarPagare(null, true, 7));
        JTable tabla = Pantalla.campo(f, "tabla");
        // Only credit 7's two pagarés are listed.
        assertEquals(2, tabla.getRowCount());
        Pantalla.clic(f, "btnImprimir");
        // Printing counts as done when a displayable JasperViewer is left open.
        assertTrue(visor() != null, "no se mostraron los pagares");
    }

    @Test
    void elAvisoDePagareSeCierraConAceptar() throws Exception {
        FormMensajePagare m = Pantalla.abre(() -> new FormMensajePagare(null, true));
        Pantalla.clic(m, "btnAceptar");
        assertFalse(m.isDisplayable());
    }

    /**
     * Sets user 3 both as the session user and as the window's user; tests expect 3 in every user
     * column they write.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        return new Principal(usua);
    }

    /** Double-clicks the first row of the screen's table; returns the window it opened. */
    static Window dobleClic(Window pantalla) throws Exception {
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // The first row is selected on the event thread before the synthetic click.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // Dispatches a click event with click count 2 at point 5,5 of the table, and returns the
        // window Pantalla.paso reports as opened by that step.
        return Pantalla.paso(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
    }

    static void comisiones() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        // Seller 2 of empresa 1 has four orders dated today: 7 and 8 are uncollected with
        // confirmed sales, 9 is already collected, and 10's sale has ven_confirmado 4. The
        // liquidation list shows two rows, one for 7 and one for 8.
        Sql.ejecuta("delete from presupuesto_venta", "delete from ventacab", "delete from empleado", "delete from pagocomision", "delete from gasto", "delete from ingresoegreso",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_empresa) values (2, 'MARIA', 'LOPEZ', 1)",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_vendedor, prv_vehiculo, prv_comision, prv_comisionmoneda, prv_comisioncobrada) values "
                + "(7, '" + hoy + "', 2, 'CH7', 300000, 1, 0), (8, '" + hoy + "', 2, 'CH8', 200000, 1, 0), (9, '" + hoy + "', 2, 'CH9', 100000, 1, 1), (10, '" + hoy + "', 2, 'CH10', 50, 1, 0)",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_confirmado) values (70, 7, 1), (80, 8, 1), (90, 9, 1), (100, 10, 4)");
    }

    @Test
    void laComisionElegidaSeLiquidaYSalePorCajaDesdeElMenu() throws Exception {
        comisiones();
        Principal principal = principal();
        Window f = Pantalla.menu(principal, "Ventas", "Liquidación de comisiones");
        // jButton6 fills the grid; before it is clicked, the tests never read the grid.
        Pantalla.clic(f, "jButton6");
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        // Ticking column 8 of row 0 picks order 7 for liquidation.
        SwingUtilities.invokeAndWait(() -> tabla.setValueAt(true, 0, 8));
        Pantalla.clic(f, "btnLiquidar");
        // One payment row is stored: liquidation 1, chassis CH7, seller 2, currency 1, 300000,
        // paid by user 3.
        assertEquals("1 CH7 2 1 300000 3", Sql.filas("select pagc_nroliquidacion, pagc_chasis, pagc_vendedor, pagc_moneda, pagc_monto::int, pagc_usuariopago from pagocomision"));
        // Order 7 becomes collected under liquidation 1, while order 8 keeps 0 in both columns.
        assertEquals("7 1 1|8 0 0", Sql.filas("select prv_id, prv_comisioncobrada, prv_nroliquidacion from presupuesto_venta where prv_id in (7, 8) order by prv_id"));
        // The payout leaves the till as a GASTO credit of 300000 by user 3.
        assertEquals("GASTO 3 300000", Sql.filas("select ie_origen, ie_usuario, ie_credito::int from ingresoegreso"));
        // The liquidated order drops out of the list.
        assertEquals(1, tabla.getRowCount());
        principal.dispose();
    }

    @Test
    void laEmpresaDelVendedorSeCorrigeYLaListaLaMuestra() throws Exception {
        comisiones();
        Principal principal = principal();
        Window f = Pantalla.menu(principal, "Ventas", "Liquidación de comisiones");
        Pantalla.clic(f, "jButton6");
        JTable tabla = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // With row 0 selected, btnEmpresa opens the repair window prefilled with that seller.
        Window reparar = Pantalla.clic(f, "btnEmpresa");
        assertEquals("2 - MARIA LOPEZ", ((JTextField) Pantalla.campo(reparar, "jTextField1")).getText());
        javax.swing.JComboBox<?> empresa = Pantalla.campo(reparar, "cmbMonedaComision");
        // Index 1 of the combo leads to empresa 2 being stored.
        SwingUtilities.invokeAndWait(() -> empresa.setSelectedIndex(1));
        Pantalla.clic(reparar, "jButton1");
        assertEquals("[Actualizado correctamente!]", Pantalla.mensajes.toString());
        assertEquals("2", Sql.filas("select emp_empresa from empleado"));
        // The list is refreshed and shows the seller's new empresa in column 5.
        assertEquals("EMPRESA 2", tabla.getValueAt(0, 5));
        principal.dispose();
    }

    /** The rows the sales orders' list joins: client, seller, user 3 and the station's depot; returns the depot. */
    static int datosDePedidos() throws Exception {
        // The station's depot comes from the panel control record; it is seeded as a deposito row
        // and expected in prv_deposito and sto_deposito.
        int deposito = Controler.DAOPanControl.busca().getPc_deposito();
        // User 3 is recreated, and setval moves usuario_us_nro_seq to the highest us_nro so later
        // generated user numbers do not collide with it.
        Sql.ejecuta("delete from presupuesto_venta", "delete from presupuesto_entrega", "delete from pagaregenerado", "delete from clientes", "delete from empleado",
                "delete from deposito", "delete from usuario where us_nro = 3",
                "insert into usuario (us_nro, us_login) values (3, 'admin')",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$",
                "insert into deposito (dep_nro, dep_descripcion) values (" + deposito + ", 'CENTRAL')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (2, 'MARIA', 'LOPEZ')");
        return deposito;
    }

    @Test
    void unPedidoNuevoAlContadoConSusEntregas() throws Exception {
        int deposito = datosDePedidos();
        Principal principal = principal();
        Window listado = Pantalla.menu(principal, "Créditos", "Créditos pre-aprobados");
        // jButton1 opens the new-order form from the listing.
        Window g = Pantalla.clic(listado, "jButton1");
        Pantalla.escribe(g, "txtCodCliente", "111");
        Pantalla.tecla(g, "txtCodCliente", java.awt.event.KeyEvent.VK_ENTER);
        // The chassis is typed in lower case and is expected back as CH7; likewise ab12 becomes
        // AB12.
        Pantalla.escribe(g, "txtChasis", "ch7");
        Pantalla.escribe(g, "txtTotal", "10.000");
        // An empty detail on the cash delivery is stored as ENTREGA DE EFECTIVO.
        Pantalla.escribe(g, "txtDetalleEntrega", "");
        Pantalla.escribe(g, "txtMontoEntrega", "4.000");
        Pantalla.clic(g, "btnAgregarEntrega");
        javax.swing.JComboBox<?> tipo = Pantalla.campo(g, "cmbTipoEntrega");
        // The delivery type is switched before the second delivery is entered.
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedItem("VEHICULO"));
        Pantalla.escribe(g, "txtDetalleEntrega", "ab12");
        Pantalla.escribe(g, "txtMontoEntrega", "5.000");
        Pantalla.clic(g, "btnAgregarEntrega");
        Pantalla.clic(g, "btnGuardar");
        // Order 1 is expected with total 10000, paid 4000 + 5000 = 9000 and balance 10000 - 9000 =
        // 1000. Its other values are state 0, user 3 and the station's depot.
        assertEquals("1 111 CH7 10000 1 2 9000 1000 0 3 " + deposito, Sql.filas("select prv_id, prv_cedula, prv_vehiculo, prv_total::int, prv_formadepago, prv_vendedor, "
                + "prv_entregatotal::int, prv_saldo::int, prv_estado, prv_usuario, prv_deposito from presupuesto_venta"));
        assertEquals("EFECTIVO ENTREGA DE EFECTIVO 4000|VEHICULO ENTREGA DE VEHICULO : AB12 5000",
                Sql.filas("select pen_tipooperacion, pen_detalle, pen_monto::int from presupuesto_entrega where pen_venta = 1 and pen_borrado = 0 order by pen_id"));
        // Searching again lists the new order.
        Pantalla.clic(listado, "jButtonBuscar");
        assertEquals(1, ((JTable) Pantalla.campo(listado, "tabla")).getRowCount());
        principal.dispose();
    }

    @Test
    void elFiltroDeGuaraniesListaSoloLosPedidosEnGuaranies() throws Exception {
        int deposito = datosDePedidos();
        // Order 5 is in currency 1 and order 6 in currency 2.
        Sql.ejecuta("insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_moneda, prv_vendedor, prv_usuario, prv_deposito) values "
                + "(5, '01/03/2024', '111', 'CH5', 9000, 1, 1, 2, 3, " + deposito + "), (6, '01/03/2024', '111', 'CH6', 900, 1, 2, 2, 3, " + deposito + ")");
        Principal principal = principal();
        Window listado = Pantalla.menu(principal, "Créditos", "Créditos pre-aprobados");
        javax.swing.JComboBox<?> moneda = Pantalla.campo(listado, "jComboBoxMoneda");
        SwingUtilities.invokeAndWait(() -> moneda.setSelectedIndex(1));
        Pantalla.clic(listado, "jButtonBuscar");
        JTable tabla = Pantalla.campo(listado, "tabla");
        // After choosing index 1 of the currency combo and searching, only order 5 remains.
        assertEquals("1 5", tabla.getRowCount() + " " + tabla.getValueAt(0, 0));
        principal.dispose();
    }

    @Test
    void aprobarUnPedidoACreditoGeneraLaVentaSuCreditoSusCuotasYElVehiculoRecibido() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        int deposito = datosDePedidos();
        // Order 5 is on forma de pago 3 in currency 2, with total 9000. It has 3000 in cash plus
        // vehicle AB12 worth 2000, so 5000 is paid and 4000 remains, spread over two 2000 pagarés.
        // CH7 has one unit in the depot.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from ventacre", "delete from vencuota", "delete from depstock", "delete from productos",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito) values (1, 'CH7', 1, " + deposito + ")",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_moneda, prv_entregatotal, prv_saldo, "
                + "prv_vendedor, prv_usuario, prv_deposito) values (5, '" + hoy + "', '111', 'CH7', 9000, 3, 2, 5000, 4000, 2, 3, " + deposito + ")",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_monto, pen_montocargado, pen_moneda) values "
                + "(1, 5, 'EFECTIVO', 'ENTREGA DE EFECTIVO', 3000, 3000, 2), (2, 5, 'VEHICULO', 'ENTREGA DE VEHICULO : AB12', 2000, 2000, 2)",
                "insert into pagaregenerado (pag_nro, pag_credito, pag_fechavencimiento, pag_monto) values (1, 5, '01/05/2030', 2000), (2, 5, '01/06/2030', 2000)");
        Principal principal = principal();
        Window listado = Pantalla.menu(principal, "Créditos", "Créditos pre-aprobados");
        Window g = dobleClic(listado);
        Pantalla.clic(g, "btnGuardar");
        assertEquals("[Pedido 5 aprobado, pasa a caja!]", Pantalla.mensajes.toString());
        assertEquals("1", Sql.filas("select prv_estado from presupuesto_venta"));
        // Sale 1 gets confirmado 4 and efectivo 3000, so only the cash part of the 5000 paid is
        // counted there.
        assertEquals("1 3 9000 2 4 5 3000 " + deposito, Sql.filas("select ven_nro, ven_tipo, ven_total::int, ven_moneda, ven_confirmado, ven_nropresupuesto, ven_efectivo::int, ven_deposito from ventacab"));
        assertEquals("1 CH7", Sql.filas("select det_nro, det_codprod from ventadet"));
        // The credit holds 2 cuotas, an initial payment of 5000, a balance of 4000 and 4000 / 2 =
        // 2000 per cuota.
        assertEquals("1 1 2 5000 4000 2000", Sql.filas("select venc_nro, venc_numventa, venc_cantcuota, venc_inientrega::int, venc_saldo::int, venc_montxcuot::int from ventacre"));
        // Cuota 0 is the initial payment due today; cuotas 1 and 2 take the pagarés' due dates.
        assertEquals("0 5000 " + hoy + "|1 2000 01/05/2030|2 2000 01/06/2030", Sql.filas("select vcta_numcuota, vcta_totcuota::int, vcta_fechavenci from vencuota where vcta_nrocredito = 1 order by vcta_numcuota"));
        // The received AB12 enters the depot with cost 2000 and quantity 1, while the sold CH7
        // drops to 0.
        assertEquals("AB12 2000 " + deposito + " 1|CH7 0 " + deposito + " 0", Sql.filas("select sto_codprod, coalesce(pro_coststo::int, 0), sto_deposito, sto_cantidad::int from depstock "
                + "left join productos on pro_codori = sto_codprod order by sto_codprod"));
        assertEquals("1 1", Sql.filas("select pro_moneda, pro_vehiculo from productos"));
        principal.dispose();
    }

    @Test
    void anularUnPedidoAprobadoBorraSuVentaSusPagosYElVehiculoRecibido() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        int deposito = datosDePedidos();
        // Order 5 is approved (state 1), with sale 30, credit 1 and payment 40 with its VENTA cash
        // entry. It also has AB12 received into stock while CH7 sits at 0.
        Sql.ejecuta("delete from ventacab", "delete from ventacre", "delete from depstock", "delete from productos", "delete from pagoventa", "delete from ingresoegreso",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_moneda, prv_vendedor, prv_usuario, prv_deposito, prv_estado) "
                + "values (5, '" + hoy + "', '111', 'CH7', 9000, 3, 2, 2, 3, " + deposito + ", 1)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_monto) values (2, 5, 'VEHICULO', 'ENTREGA DE VEHICULO : AB12', 2000)",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_confirmado) values (30, 5, 1)",
                "insert into ventacre (venc_nro, venc_numventa) values (1, 30)",
                "insert into productos (pro_codigo, pro_codori) values (1, 'AB12')",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito) values (1, 'CH7', 0, " + deposito + "), (2, 'AB12', 1, " + deposito + ")",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa) values (40, 30, 1)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_debito) values ('VENTA', 40, 3000)");
        Principal principal = principal();
        Window listado = Pantalla.menu(principal, "Créditos", "Créditos pre-aprobados");
        // With rbCancelado chosen, the approved order is the one row listed.
        Pantalla.clic(listado, "rbCancelado");
        JTable tabla = Pantalla.campo(listado, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // jButton3 opens a confirmation window that okButton accepts.
        Window aviso = Pantalla.clic(listado, "jButton3");
        Pantalla.clic(aviso, "okButton");
        // The order goes back to state 0 and records user 3 as the one who annulled it.
        assertEquals("0 3", Sql.filas("select prv_estado, prv_usuarioeliminado from presupuesto_venta"));
        // The sale, its credit, its payment and the cash entry are each flagged deleted.
        assertEquals("1 1 1 1", Sql.filas("select ven_borrado, (select venc_borrado from ventacre), (select pven_borrado from pagoventa), (select ie_borrado from ingresoegreso) from ventacab"));
        // CH7 returns to quantity 1, and the AB12 stock row is flagged deleted while keeping its
        // quantity.
        assertEquals("AB12 1 1|CH7 1 0", Sql.filas("select sto_codprod, sto_cantidad::int, sto_borrado from depstock order by sto_codprod"));
        assertEquals("1", Sql.filas("select pro_borrado from productos"));
        assertEquals(0, tabla.getRowCount());
        principal.dispose();
    }

    @Test
    void elCajeroCobraDesdeElMenuLaVentaDeUnPedidoYSeMuestraSuDocumento() throws Exception {
        int deposito = Controler.DAOPanControl.busca().getPc_deposito();
        // Sale 30 is pending at the till (confirmado 4), while sale 31 is already confirmed, so
        // the cashier list starts with one row. Presupuesto 5 has one cash delivery of 9000.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from vencuota", "delete from pagoventa", "delete from ingresoegreso", "delete from presupuesto_entrega",
                "delete from clientes", "delete from empresa",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES')",
                "insert into ventacab (ven_nro, ven_cliente, ven_confirmado, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_nropresupuesto, ven_deposito, ven_empresa) values "
                + "(30, '111', 4, 1, 9000, 9000, 1, 5, " + deposito + ", 1), (31, '111', 1, 1, 500, 500, 1, 6, " + deposito + ", 1)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_monto) values (1, 5, 'EFECTIVO', 9000)");
        Principal principal = principal();
        Window caja = Pantalla.menu(principal, "Caja", "Cobro de ventas");
        assertEquals(1, ((JTable) Pantalla.campo(caja, "tabla")).getRowCount());
        Window cobro = dobleClic(caja);
        assertEquals(1, ((JTable) Pantalla.campo(cobro, "tabla")).getRowCount());
        Pantalla.escribe(cobro, "txtRecibido", "10.000");
        // Receiving 10000 against 9000 leaves change of 1000; the step opens the contado document
        // window.
        Window documento = Pantalla.clic(cobro, "btnCobrar");
        assertEquals("[Cobrado! Vuelto: " + new Util.utGen().cambDecimal(1000) + "]", Pantalla.mensajes.toString());
        assertEquals(new Util.utGen().cambDecimal(9000), FormImpDocumentoContadoFicticio.txtTotal.getText());
        // The payment records a total of 9000, change of 1000, delivery 1 and user 3 for sale 30.
        assertEquals("1 30 1 9000 1000 0 1 3", Sql.filas("select pven_nro, pven_numventa, pven_tipventa, pven_totalgs::int, pven_vuelto::int, pven_moneda, pven_entregaventa, pven_usuario from pagoventa"));
        assertEquals("VENTA 1 1 9000 3", Sql.filas("select ie_origen, ie_codoperacion, ie_moneda, ie_debito::int, ie_usuario from ingresoegreso"));
        // Sale 30 moves to confirmado 1, like sale 31.
        assertEquals("1|1", Sql.filas("select ven_confirmado from ventacab order by ven_nro"));
        Pantalla.clic(documento, "btnSalir");
        // After the document is closed, the cashier list is empty.
        assertEquals(0, ((JTable) Pantalla.campo(caja, "tabla")).getRowCount());
        principal.dispose();
    }

    @Test
    void elCobroNoSeHaceSiElRecibidoNoAlcanza() throws Exception {
        // Sale 31 is pending (confirmado 4) and no payment exists yet.
        Sql.ejecuta("delete from pagoventa", "delete from ventacab", "insert into ventacab (ven_nro, ven_confirmado) values (31, 4)");
        FormCajaCobro1 c = Pantalla.abre(() -> {
            FormCajaCobro1 d = new FormCajaCobro1(null, true);
            d.lPago(3000, 3, 31, "111", 1, "01/03/2024");
            // No delivery is seeded for the number passed.
            FormCajaCobro1.mostrarEntregas("0");
            return d;
        });
        // 2000 received is below the 3000 due, so the warning appears and nothing is stored.
        Pantalla.escribe(c, "txtRecibido", "2.000");
        Pantalla.clic(c, "btnCobrar");
        assertEquals("[El monto recibido no cubre lo que se debe cobrar!]", Pantalla.mensajes.toString());
        assertEquals("", Sql.filas("select pven_nro from pagoventa"));
        assertEquals("4", Sql.filas("select ven_confirmado from ventacab"));
    }

    @Test
    void elDocumentoFicticioSeImprimeConElTotalAumentado() throws Exception {
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from clientes", "delete from presupuesto_entrega", "delete from pagaregenerado",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_total, ven_nropresupuesto) values (30, '111', 9000, 5)",
                "insert into ventadet (det_nro, det_codprod) values (30, 'CH7')",
                "insert into pagaregenerado (pag_nro, pag_credito, pag_fechavencimiento, pag_monto) values (1, 5, '01/05/2030', 3000)");
        Util.utGen ut = new Util.utGen();
        FormImpDocumentoCreditoFicticio d = Pantalla.abre(() -> {
            FormImpDocumentoCreditoFicticio f = new FormImpDocumentoCreditoFicticio(null, true, 30);
            // The form's fields are static, so they are set on the class after construction,
            // within the same abre step.
            FormImpDocumentoCreditoFicticio.txtTotal.setText(ut.cambDecimal(9000));
            FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("0");
            FormImpDocumentoCreditoFicticio.txtTotalTotal.setText(ut.cambDecimal(9000));
            FormImpDocumentoCreditoFicticio.jLabel23.setText("DOLARES");
            FormImpDocumentoCreditoFicticio.mostrar("5");
            return f;
        });
        Pantalla.escribe(d, "txtMontoAumentar", "1.000");
        // The key event on the field makes the form recompute its grand total: 9000 + 1000 =
        // 10000.
        Pantalla.tecla(d, "txtMontoAumentar", java.awt.event.KeyEvent.VK_0);
        assertEquals(ut.cambDecimal(10000), FormImpDocumentoCreditoFicticio.txtTotalTotal.getText());
        Pantalla.clic(d, "btnImprimir");
        assertTrue(visor() != null, "no se mostro el contrato");
    }

    @Test
    void elContratoContadoSeImprimeConElTotalDelDocumento() throws Exception {
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from clientes", "delete from presupuesto_entrega",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_total, ven_nropresupuesto) values (30, '111', 9000, 5)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_monto) values (1, 5, 'EFECTIVO', 9000)");
        Util.utGen ut = new Util.utGen();
        FormImpDocumentoContadoFicticio d = Pantalla.abre(() -> {
            FormImpDocumentoContadoFicticio f = new FormImpDocumentoContadoFicticio(null, true, 30);
            FormImpDocumentoContadoFicticio.txtTotal.setText(ut.cambDecimal(9000));
            FormImpDocumentoContadoFicticio.txtTotalTotal.setText(ut.cambDecimal(9000));
            FormImpDocumentoContadoFicticio.jLabel3.setText("GUARANIES");
            FormImpDocumentoContadoFicticio.mostrar("5");
            return f;
        });
        // The only row is presupuesto 5's cash delivery.
        assertEquals(1, ((JTable) Pantalla.campo(d, "tabla")).getRowCount());
        Pantalla.clic(d, "btnImprimir");
        assertTrue(visor() != null, "no se mostro el contrato");
    }
}
