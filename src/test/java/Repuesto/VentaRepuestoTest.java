/*
 * Drives the spare-parts sale form and the list of parts sales. One sale is run end to end: client
 * by cedula, chassis, an item line, save, stock decrease, and a ticket reprinted from the list.
 * The list is filtered by sale type with per-currency totals and a detail window, and a paid
 * credit sale must pass into the client's credit once. Two guards in the form are also tested: a
 * cedula changed without a new search, and the stock limit. Before each test, sales, parts and
 * clients are cleared, and one client and one part (stock 5, cost 60000, price 90000) are seeded.
 */
package Repuesto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;

import View.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The spare parts sale and its detail.
 */
class VentaRepuestoTest {

    @BeforeEach
    void datos() throws Exception {
        Sql.ejecuta("delete from ventarepuesto_cab", "delete from ventarepuesto_det", "delete from productos_repuesto", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ')",
                "insert into productos_repuesto (prr_codigo, prr_descripcion, prr_compra, prr_venta, prr_stock) values ('PF-1', 'PASTILLA DE FRENO', 60000, 90000, 5)");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Types the code, presses Enter to look it up, types the quantity and clicks Add, the same
     * steps whether the form came from the menu or was opened directly.
     */
    private void agrega(FormVentaRepuesto d, String codigo, String cantidad) throws Exception {
        Pantalla.escribe(d, "txtCodigo", codigo);
        Pantalla.tecla(d, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(d, "txtCantidad", cantidad);
        Pantalla.clic(d, "btnAgregar");
    }

    /**
     * Conexion is configured from DAOPanControl.busca before the main window is built; the first
     * test reseeds pancontrol before calling this.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        jdbc.Conexion.setConf(Controler.DAOPanControl.busca());
        return new Principal(usua);
    }

    @Test
    void laVentaGuardaCabeceraDetalleYDescuentaStock() throws Exception {
        // The station row points to company 1 and the 'PDF' receipt format, and company 1 is
        // seeded so its name can be found on the ticket.
        Sql.ejecuta("delete from pancontrol", "insert into pancontrol (pc_nro, pc_empresa, pc_implegalrecibo) values (1, 1, 'PDF')",
                "delete from empresa", "insert into empresa (emp_cod, emp_empresa) values (1, 'REPUESTOS DEL SUR')");
        Window d = Pantalla.menu(principal(), "Ventas", "Venta de repuestos");
        Pantalla.escribe(d, "txtCedula", "4444");
        // Enter loads the client; without this lookup the save is refused, as the cedula test
        // below shows.
        Pantalla.tecla(d, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(d, "txtChasis", "CH-2");
        Pantalla.escribe(d, "txtFecha", "08/08/2024");
        agrega((FormVentaRepuesto) d, "PF-1", "2");
        // totalcompra is a static on the form holding the purchase cost: 2 × 60000 = 120000.
        assertEquals(120000.0, FormVentaRepuesto.totalcompra);
        Pantalla.clic(d, "btnGuardar");
        // The sales table is empty, so this sale is numbered 1.
        assertEquals("[Guardado correctamente! Venta nro. 1]", Pantalla.mensajes.toString());
        // The header total is 2 × 90000 = 180000 and the cost 120000, with user 3 and type 0; the
        // stock below drops from 5 to 3.
        assertEquals("1 4444 08/08/2024 1 CH-2 180000 120000 3 0",
                Sql.uno("select ver_codigo || ' ' || ver_cedula || ' ' || ver_fecha || ' ' || ver_moneda || ' ' || ver_chasis || ' ' || ver_total::int || ' ' || ver_compra::int || ' ' || ver_usuario || ' ' || ver_tipo from ventarepuesto_cab"));
        assertEquals("1 PF-1 2 90000 180000 GUARANIES", Sql.uno("select vrd_venta || ' ' || vrd_codigopro || ' ' || vrd_cantidad::int || ' ' || vrd_precio::int || ' ' || vrd_monto::int || ' ' || vrd_moneda from ventarepuesto_det"));
        assertEquals("3", Sql.uno("select prr_stock::int from productos_repuesto"));
        // the sale keeps the station's company, whose name heads the ticket reprinted from the list
        Window l = Pantalla.menu(principal(), "Ventas", "Ventas de repuestos");
        com.toedter.calendar.JDateChooser desde = Pantalla.campo(l, "txtDesdeFecha");
        // GregorianCalendar months start at 0, so 7 is the sale's month and the search starts on
        // its first day.
        SwingUtilities.invokeAndWait(() -> desde.setDate(new java.util.GregorianCalendar(2024, 7, 1).getTime()));
        Pantalla.clic(l, "jButtonBuscar");
        JTable t = Pantalla.campo(l, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // jButton1 asks whether to reprint; Pantalla.avisos answers the prompt, and Visor returns
        // the printed text.
        String impreso = Util.Visor.textoImpreso(() -> Pantalla.avisos(Pantalla.clic(l, "jButton1"), "Desea reimprimir"));
        assertTrue(impreso.contains("REPUESTOS DEL SUR") && impreso.contains("PF-1 - PASTILLA DE FRENO") && impreso.contains("TOTAL: 180.000,00"), impreso);
    }

    @Test
    void elListadoMuestraLasVentasDelMesDelTipoElegidoYElDetalleDeLaQueSeAbre() throws Exception {
        // Today's date puts the seeded sales inside the list's default month.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Sale 1 is type 0, 2 is a pending guarani credit, 3 a paid dollar credit, 4 a deleted
        // credit, and 5 a credit dated in another year. Sale 2 gets one detail line for the detail
        // window.
        Sql.ejecuta("insert into ventarepuesto_cab (ver_codigo, ver_cedula, ver_fecha, ver_moneda, ver_total, ver_compra, ver_tipo, ver_pagadocredito, ver_chasis, ver_borrado) values "
                + "(1, '4444', '" + hoy + "', 1, 180000, 120000, 0, 0, 'CH-1', 0), (2, '4444', '" + hoy + "', 1, 90000, 60000, 1, 0, 'CH-2', 0), "
                + "(3, '4444', '" + hoy + "', 2, 50, 30, 1, 1, 'CH-3', 0), (4, '4444', '" + hoy + "', 1, 70000, 1, 1, 0, 'CH-4', 1), "
                + "(5, '4444', '01/01/2020', 1, 40000, 1, 1, 0, 'CH-5', 0)",
                "insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_cantidad, vrd_precio, vrd_monto) values (1, 2, 'PF-1', 1, 90000, 90000)");
        Window l = Pantalla.menu(principal(), "Ventas", "Ventas de repuestos");
        JComboBox<?> tipo = Pantalla.campo(l, "cmbTIPO");
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedItem("CREDITO"));
        Pantalla.clic(l, "jButtonBuscar");
        JTable t = Pantalla.campo(l, "tabla");
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            filas.add(t.getValueAt(i, 0) + " " + t.getValueAt(i, 5) + " " + t.getValueAt(i, 6) + " " + t.getValueAt(i, 11));
        }
        // Columns 5 and 6 are the guarani and dollar amounts and column 11 the payment status, so
        // only credits 2 and 3 pass the filter.
        assertEquals("[2 90.000,00 0,00 PENDIENTE PAGO, 3 0,00 50,00 PAGADO]", filas.toString());
        // The totals labels add the listed rows separately per currency.
        assertEquals("90.000,00 50,00", ((JLabel) Pantalla.campo(l, "txtVentaGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(l, "txtVentaDolar")).getText());
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // A MOUSE_CLICKED event with click count 2 on the selected row opens its detail, which
        // shows the part's description.
        Window det = Pantalla.paso(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        assertEquals("PASTILLA DE FRENO", ((JTable) Pantalla.campo(det, "tabla")).getValueAt(0, 1));
    }

    @Test
    void laVentaACreditoPagadaPasaUnaSolaVezAlCreditoDelCliente() throws Exception {
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Credits are cleared, and one credit sale is seeded, not yet paid.
        Sql.ejecuta("delete from ventacre", "delete from vencuota",
                "insert into ventarepuesto_cab (ver_codigo, ver_cedula, ver_fecha, ver_moneda, ver_total, ver_compra, ver_tipo, ver_pagadocredito, ver_chasis, ver_borrado) values "
                + "(2, '4444', '" + hoy + "', 1, 90000, 60000, 1, 0, 'CH-2', 0)");
        Window l = Pantalla.menu(principal(), "Ventas", "Ventas de repuestos");
        Pantalla.clic(l, "jButtonBuscar");
        JTable t = Pantalla.campo(l, "tabla");
        // Column 12 is the checkbox that chooses the sale to pay.
        SwingUtilities.invokeAndWait(() -> t.setValueAt(true, 0, 12));
        // jButton3 is clicked twice; after a new search there must be a single credit of 90000,
        // and the row must read PAGADO.
        Pantalla.clic(l, "jButton3");
        Pantalla.clic(l, "jButton3");
        Pantalla.clic(l, "jButtonBuscar");
        assertEquals("1 90000 | PAGADO", Sql.uno("select count(*) || ' ' || max(venc_totalc)::int from ventacre") + " | " + t.getValueAt(0, 11));
    }

    @Test
    void noSeGuardaLaVentaConUnaCedulaCambiadaSinBuscarla() throws Exception {
        jdbc.Conexion.setConf(Controler.DAOPanControl.busca());
        FormVentaRepuesto d = Pantalla.abre(() -> new FormVentaRepuesto(null, true));
        Pantalla.escribe(d, "txtCedula", "4444");
        Pantalla.tecla(d, "txtCedula", KeyEvent.VK_ENTER);
        // The cedula is changed after the lookup without pressing Enter, so the form still holds
        // the earlier client while the field shows another.
        Pantalla.escribe(d, "txtCedula", "9999");
        agrega(d, "PF-1", "1");
        Pantalla.clic(d, "btnGuardar");
        // The save is refused with the client message and no header is written.
        assertEquals("[Favor ingresar el cliente!!!] 0", Pantalla.mensajes + " " + Sql.uno("select count(*) from ventarepuesto_cab"));
    }

    @Test
    void noSeVendeMasQueElStock() throws Exception {
        FormVentaRepuesto d = Pantalla.abre(() -> new FormVentaRepuesto(null, true));
        // 4 of the 5 units go into the table; adding 2 more exceeds the stock. The message names
        // the 1 unit left, so the check counts units already in the table, and the second line is
        // not added.
        agrega(d, "PF-1", "4");
        agrega(d, "PF-1", "2");
        assertEquals("[Stock insuficiente, solo cuenta con 1.0 unidades!]", Pantalla.mensajes.toString());
        assertEquals(1, ((JTable) Pantalla.campo(d, "tabla")).getRowCount());
    }
}
