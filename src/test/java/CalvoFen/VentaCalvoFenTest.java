/*
 * Tests the workshop sale screens and the dialogs they open, each against tables the test clears
 * and seeds first. Windows are reached through the main menu with Pantalla.menu or built with
 * Pantalla.abre. The tests drive named fields, keys and buttons, then compare joined strings from
 * table cells, labels, collected messages, printed or PDF text, or SQL reads. The helpers come in
 * pairs: vende fills and saves a maintenance sale and ventaGuardada reads it back, and aceite
 * prepares an oil sale that cobra pays, confirms and reads back. The oil sale setups load the
 * station configuration with Conexion.setConf only after pancontrol is seeded.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Controler.DAOPanControl;

import Model.UsuarioVO;

import Util.DialogoAviso;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs that the maintenance sale screens and their listings open.
 */
public class VentaCalvoFenTest {

    /**
     * Reads a cell of the JTable named "tabla" in the given window. JTable takes view row and
     * column indices.
     */
    static Object celda(Object pantalla, int fila, int columna) throws Exception {
        JTable t = Pantalla.campo(pantalla, "tabla");
        return t.getValueAt(fila, columna);
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laFacturaSoloSeTomaCompleta() throws Exception {
        // The dialog is built inside the supplier, and the opened instance is returned for the
        // steps below.
        FIngresoFactura f = Pantalla.abre(() -> new FIngresoFactura(null, true));
        // The last group has three of its seven places, so the number is incomplete.
        Pantalla.escribe(f, "txtFactura", "001-002-123");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("[Complete el numero de factura!]", Pantalla.mensajes.toString());
        // The rejected number leaves the static factura as the blank mask: three spaces, a dash,
        // three spaces, a dash and seven spaces.
        assertEquals("   -   -       ", FIngresoFactura.factura);
        Pantalla.escribe(f, "txtFactura", "001-002-0001234");
        // Enter in the field accepts a complete number just as the button would, storing all
        // fifteen characters.
        Pantalla.tecla(f, "txtFactura", KeyEvent.VK_ENTER);
        assertEquals("001-002-0001234", FIngresoFactura.factura);
    }

    @Test
    void elPrecioNuevoQuedaEnMonto() throws Exception {
        FIngresoMontoVenta f = Pantalla.abre(() -> new FIngresoMontoVenta(null, true));
        Pantalla.escribe(f, "txtMonto", "150.000,50");
        Pantalla.clic(f, "btnAceptar");
        // "150.000,50" uses dots for thousands and a comma for decimals, and is read as 150000.5
        // into the static monto.
        assertEquals(150000.5, FIngresoMontoVenta.monto);
    }

    /**
     * Sells from the menu item: the client typed, a chassis added with F1, a product chosen in the
     * F3 stock list; answers the sale's questions and gives its message.
     */
    public static String vende(String item) throws Exception {
        // One client, one company, product AC-1 priced 50000 with stock 8, and chassis CH-77 with
        // its brand, model, colour and year lookup rows. Clearing first gives the sale code 1, and
        // each single-row read in ventaGuardada then finds exactly one row.
        Sql.ejecuta("delete from clientes", "delete from empresa", "delete from productos_calvofen", "delete from ventaaceite_cab", "delete from ventaaceite_det",
                "delete from otros_ingresos", "delete from vehiculo", "delete from marca", "delete from modelo", "delete from color", "delete from anfabricacion",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ')",
                "insert into empresa (emp_cod, emp_empresa) values (1, 'TALLER CENTRAL')",
                "insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_venta1, prc_stock) values (1, 'AC-1', 'ACEITE 15W40', 50000, 8)",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')",
                "insert into modelo (mo_cod, mo_descripcion) values (2, 'HILUX')",
                "insert into color (co_cod, co_descripcion) values (3, 'BLANCO')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (4, '2015')",
                "insert into vehiculo (ve_codigo, ve_nrochasis, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_chapanro) values (1, 'CH-77', 1, 2, 3, 4, 'ABC 123')");
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        // The item chooses which Taller menu entry opens the sale screen, so callers pick the sale
        // form.
        Window v = Pantalla.menu(new Principal(usua), "Taller", item);
        Pantalla.escribe(v, "txtCedula", "4444");
        // Enter on the cédula loads the client before the chassis is chosen.
        Pantalla.tecla(v, "txtCedula", KeyEvent.VK_ENTER);
        // F1 on the chassis combo opens the chassis dialog; Pantalla.tecla returns that window.
        Window chasis = Pantalla.tecla(v, "comboChasis", KeyEvent.VK_F1);
        Pantalla.escribe(chasis, "txtChasis", "CH-77");
        // Enter searches the typed chassis, and btnAceptar then adds it to the sale.
        Pantalla.tecla(chasis, "txtChasis", KeyEvent.VK_ENTER);
        Pantalla.clic(chasis, "btnAceptar");
        // F3 opens the stock list. With AC-1 as its only product, selecting row 0 and pressing
        // Enter picks it.
        Window stock = Pantalla.tecla(v, "txtCodigoBarra", KeyEvent.VK_F3);
        JTable t = Pantalla.campo(stock, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.tecla(stock, "tabla", KeyEvent.VK_ENTER);
        // Two units at 50000 give the 100000 total expected by the callers.
        Pantalla.escribe(v, "txtCantidad", "2");
        Pantalla.clic(v, "btnAgregar");
        // Saving opens a confirmation answered with OK. Each later window is answered with cancel:
        // first the one kept as nota, then the one kept as factura.
        Window confirma = Pantalla.clic(v, "btnGuardar");
        Window nota = Pantalla.clic(confirma, "okButton");
        Window factura = Pantalla.clic(nota, "cancelButton");
        Pantalla.clic(factura, "cancelButton");
        // Returns every message collected during the run, in list text form.
        return Pantalla.mensajes.toString();
    }

    /**
     * Joins four reads with " | ": the header, its line, the product's remaining stock and the
     * other-income row.
     */
    public static String ventaGuardada() throws Exception {
        return Sql.uno("select vea_codigo || ' ' || vea_cedula || ' ' || vea_chasis || ' ' || vea_chasisdetalle || ' ' || vea_total::int || ' ' || vea_usuario from ventaaceite_cab")
                + " | " + Sql.uno("select ved_venta || ' ' || ved_codigopro || ' ' || ved_cantidad::int || ' ' || ved_monto::int from ventaaceite_det")
                + " | " + Sql.uno("select prc_stock::int from productos_calvofen")
                + " | " + Sql.uno("select oi_monto::int || ' ' || oi_detalle from otros_ingresos");
    }

    @Test
    void laVentaDeMantenimientoSeGuardaConElChasisAgregadoYElProductoDelStock() throws Exception {
        assertEquals("[Guardado correctamente!]", vende("Venta de mantenimiento"));
        // The chassis detail is built from brand, model, year, colour and "CHAPA:" with the plate.
        // Stock drops from 8 to 6, and a 100000 other-income row names the client as surname,
        // comma, name.
        assertEquals("1 4444 CH-77 TOYOTA HILUX 2015 BLANCO CHAPA: ABC 123 100000 3 | 1 AC-1 2 100000 | 6 | 100000 PAGO DE MANTENIMIENTO DE GOMEZ, CARLOS",
                ventaGuardada());
    }

    @Test
    void elKilometrajeSeGuardaYSeListaPorVenta() throws Exception {
        Sql.ejecuta("delete from km_mantenimiento");
        FormkmMantenimiento d = Pantalla.abre(() -> {
            FormkmMantenimiento f = new FormkmMantenimiento(null, true);
            // txtId is set directly on the field before the dialog opens, giving the sale id 41.
            f.txtId.setText("41");
            return f;
        });
        Pantalla.escribe(d, "txtFecha", "05/03/2024");
        Pantalla.escribe(d, "txtMotor", "120000");
        Pantalla.escribe(d, "txtCaja", "60000");
        Pantalla.clic(d, "btnGuardar");
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        // diferencial is left blank. PostgreSQL's || would make the whole string null if that
        // column were null, so the trailing space shows it is stored as empty text.
        assertEquals("41 05/03/2024 120000 60000 ", Sql.uno("select venta_id || ' ' || fecha || ' ' || motor || ' ' || caja || ' ' || diferencial from km_mantenimiento"));
        FormListadoVenta l = Pantalla.abre(() -> {
            FormListadoVenta f = new FormListadoVenta(null, true);
            // Loads the mileage rows of sale 41; column 1 of the first row holds the motor
            // reading.
            f.listadoKm_mantenimiento("41");
            return f;
        });
        assertEquals("120000", celda(l, 0, 1));
    }

    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        // Unlike the setup in vende, the user is also registered with Conexion, not only passed to
        // the main window.
        Conexion.setUsua(usua);
        return new Principal(usua);
    }

    @Test
    void laVentaDeAceiteGrabaLaVentaSuLineaElStockYElPago() throws Exception {
        // Station 1 uses deposit 1, and product AC-20 is priced 150 with 4 units in that deposit.
        // Client 111 has seller 4. A card, a bank and exchange rates are also seeded, along with
        // the sale tables.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from depstock", "delete from productos", "delete from pancontrol", "delete from clientes",
                "delete from empleado", "delete from pagoventa", "delete from ventacre", "delete from targeta", "delete from banco", "delete from cotizacion",
                "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_stock, pro_venta1, pro_venta2, pro_libre) values (1, 'AC-20', 'ACEITE 20W50', 'ACEITE 20W50 4L', 4, 150, 150, 1)",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'AC-20', 1, 4)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_vendedor) values (1, '111', 'MARIA', 'LOPEZ', 4)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'ANA', 'RUIZ')",
                "insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')", "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO UNO')",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realcompra, cot_realventa, cot_pesocompra, cot_pesoventa, cot_eurocompra, cot_euroventa) "
                + "values (1, 7000, 7300, 1400, 1500, 8, 9, 8000, 8200)");
        // The configuration is loaded after pancontrol is seeded, so the screen sees station 1
        // with deposit 1.
        Conexion.setConf(DAOPanControl.busca());
        Window f = Pantalla.menu(principal(), "Taller", "Venta de aceite");
        // Enter on the currency combo accepts its current currency and moves on to the client.
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodigo", "AC-20");
        // Entering the code adds one unit of AC-20 at 150.
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Window pago = Pantalla.clic(f, "btnGrabar");
        // Typing alone does not move focus. The focusLost listeners of the cash field are
        // therefore called directly inside paso, so the code that runs on leaving the field sees
        // 150.
        Pantalla.escribe(pago, "txtDefectivoguarani", "150");
        Component efectivo = Pantalla.campo(pago, "txtDefectivoguarani");
        Pantalla.paso(() -> {
            for (FocusListener l : efectivo.getFocusListeners()) {
                l.focusLost(new FocusEvent(efectivo, FocusEvent.FOCUS_LOST));
            }
        });
        Window w = Pantalla.clic(pago, "btnAceptar");
        // Each warning dialog gets OK when its message starts with "Desea Confirmar" and cancel
        // otherwise. The loop stops once a click returns something that is not a DialogoAviso.
        while (w instanceof DialogoAviso) {
            w = Pantalla.clic(w, ((JLabel) Pantalla.campo(w, "lbMensaje")).getText().startsWith("Desea Confirmar") ? "okButton" : "cancelButton");
        }
        // The highest confirmed sale number is the one this test just saved.
        String venta = Sql.uno("select max(ven_nro) from ventacab where ven_confirmado = 1");
        // The sale is expected with total 150, client 111, type 1 and seller 4 taken from the
        // client. Its line is one AC-20, and deposit stock falls from 4 to 3.
        assertEquals("150 111 1 4 | AC-20 1 | 3", Sql.uno("select ven_total::int || ' ' || ven_cliente || ' ' || ven_tipo || ' ' || ven_vendedor from ventacab where ven_nro = " + venta)
                + " | " + Sql.uno("select det_codprod || ' ' || det_cantidad::int from ventadet where det_nro = " + venta)
                + " | " + Sql.uno("select sto_cantidad::int from depstock"));
        // The payment row must point to the same sale with 150 guaraníes.
        assertEquals(venta + " 150", Sql.uno("select pven_numventa || ' ' || pven_totalgs::int from pagoventa"));
    }

    /**
     * The oil sale screen with one AC-20 (price 150) added for client 111; control is the station's
     * pc_cstock and the product's pro_contstock, stock the deposit rows.
     */
    static Window aceite(int control, String stock) throws Exception {
        // The control value is written to both pc_cstock and pro_contstock. The stock statement
        // runs last, so a caller can insert, delete or update deposit rows, or change pancontrol.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from depstock", "delete from productos", "delete from pancontrol", "delete from clientes",
                "delete from empleado", "delete from pagoventa", "delete from ventacre", "delete from cotizacion", "delete from targeta", "delete from banco",
                "insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')", "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO UNO')",
                "insert into pancontrol (pc_nro, pc_deposito, pc_cstock) values (1, 1, " + control + ")",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_stock, pro_venta1, pro_venta2, pro_libre, pro_contstock) values (1, 'AC-20', 'ACEITE 20W50', 4, 150, 150, 1, " + control + ")",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_vendedor) values (1, '111', 'MARIA', 'LOPEZ', 4)",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'ANA', 'RUIZ')",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realcompra, cot_realventa, cot_pesocompra, cot_pesoventa, cot_eurocompra, cot_euroventa) "
                + "values (1, 7000, 7300, 1400, 1500, 8, 9, 8000, 8200)", stock);
        Conexion.setConf(DAOPanControl.busca());
        Window f = Pantalla.menu(principal(), "Taller", "Venta de aceite");
        Pantalla.tecla(f, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtCodigo", "AC-20");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        // The screen is returned with the line added but not yet paid, so callers can change the
        // sale or the stock first.
        return f;
    }

    /** Pays the sale in cash and confirms it; gives its total, its lines and the deposit stock. */
    static String cobra(Window f, String efectivo) throws Exception {
        // btnGrabar opens the payment window, where the cash amount is typed and the field is
        // left.
        Window pago = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(pago, "txtDefectivoguarani", efectivo);
        Pantalla.sale(pago, "txtDefectivoguarani");
        Pantalla.avisos(Pantalla.clic(pago, "btnAceptar"), "Desea Confirmar");
        // Sql.filas lists every line and every deposit row, so with no deposit row the last part
        // is empty.
        String venta = Sql.uno("select max(ven_nro) from ventacab where ven_confirmado = 1");
        return Sql.uno("select ven_total::int from ventacab where ven_nro = " + venta)
                + " | " + Sql.filas("select det_codprod || ' ' || det_cantidad::int || ' ' || det_total::int from ventadet where det_nro = " + venta)
                + " | " + Sql.filas("select sto_cantidad::int from depstock");
    }

    @Test
    void laVentaDeAceiteGrabaLaLineaConSuDescuento() throws Exception {
        Window f = aceite(0, "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'AC-20', 1, 4)");
        // F7 on the grid opens the per-line discount. A discount of 20 on 150 makes both the line
        // and the sale 130, which is paid exactly, and stock drops from 4 to 3.
        Pantalla.tecla(f, "tableGrid", KeyEvent.VK_F7);
        Pantalla.escribe(f, "txtDescuentoitem", "20");
        Pantalla.tecla(f, "txtDescuentoitem", KeyEvent.VK_ENTER);
        assertEquals("130 | AC-20 1 130 | 3", cobra(f, "130"));
    }

    @Test
    void laVentaDeAceiteSeGrabaAunqueOtraCajaHayaVendidoElStock() throws Exception {
        Window f = aceite(0, "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'AC-20', 1, 4)");
        // The deposit is emptied after the line is added but before payment. The sale must still
        // save, and stock stays at 0.
        Sql.ejecuta("update depstock set sto_cantidad = 0");
        assertEquals("150 | AC-20 1 150 | 0", cobra(f, "150"));
    }

    @Test
    void laVentaDeAceiteSinControlDeStockNiFilaEnElDepositoSeGraba() throws Exception {
        // With control set to 1 and no deposit row, the sale saves and the stock part of the
        // result is empty.
        Window f = aceite(1, "delete from depstock");
        assertEquals("150 | AC-20 1 150 | ", cobra(f, "150"));
    }

    /**
     * Sale 60 of client 111 is recovered for editing (as a sale search hands it back) on a screen
     * started with the walk-in client 1, paid in cash and confirmed, and its note printed.
     */
    @Test
    void laNotaDeLaVentaRecuperadaLlevaElClienteDeLaVenta() throws Exception {
        // A parametro row with par_razon is seeded for the printed note.
        Sql.ejecuta("delete from parametro", "insert into parametro (par_razon) values ('TALLER')");
        // The extra statement sets pc_tipnota on the station, which the later dialog shows as a
        // prompt to print the note.
        Window f = aceite(1, "update pancontrol set pc_tipnota = 1");
        // Client 2 has cédula 1 and is the client the screen starts with. Sale 60 belongs to
        // client 111 and has one AC-20 line at 150.
        Sql.ejecuta("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (2, '1', 'CLIENTE', 'OCASIONAL')",
                "insert into ventacab (ven_nro, ven_cliente, ven_confirmado, ven_total) values (60, '111', 1, 150)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (60, 'AC-20', 1, 150, 150)");
        // recVenta runs inside paso, loading sale 60 into the open screen as a sale search would.
        Pantalla.paso(() -> ((FormVentaAceite) f).recVenta(60));
        Window pago = Pantalla.clic(f, "btnGrabar");
        Pantalla.escribe(pago, "txtDefectivoguarani", "150");
        Pantalla.sale(pago, "txtDefectivoguarani");
        // OK answers the confirmation, and the window that opens next is expected to ask about
        // printing the note.
        Window imprimeNota = Pantalla.clic(Pantalla.clic(pago, "btnAceptar"), "okButton");
        assertEquals("Imprimir nota??", ((JLabel) Pantalla.campo(imprimeNota, "lbMensaje")).getText());
        String nota = Visor.textoImpreso(() -> Pantalla.clic(imprimeNota, "okButton"));
        // The note must name the recovered sale's client and not the walk-in client the screen
        // started with.
        assertEquals("true false", nota.contains("MARIA LOPEZ") + " " + nota.contains("OCASIONAL"), nota);
    }

    @Test
    void laAgendaDelClienteBuscadoGuardaLaFechaDeLaVentaElegida() throws Exception {
        // Both agenda rows start with an empty date; only row 12 belongs to the cédula searched
        // below.
        Sql.ejecuta("delete from agenda_mantenimiento", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'ANA', 'ROJAS')",
                "insert into agenda_mantenimiento (ven_nro, fecha, cliente, ci, celular, detalle, chasis) values "
                + "(12, '', 'ANA ROJAS', '1234567', '0981 111222', 'CAMBIO DE ACEITE', 'CH-1'), (13, '', 'LUIS VERA', '7654321', '0982 333444', 'FILTROS', 'CH-2')");
        Window l = Pantalla.menu(principal(), "Taller", "Agenda de mantenimiento");
        // The client filter is ticked, and Enter on the cédula runs the search, which should leave
        // only sale 12.
        Pantalla.clic(l, "chkCliente");
        Pantalla.escribe(l, "txtCodCliente", "1234567");
        Pantalla.tecla(l, "txtCodCliente", KeyEvent.VK_ENTER);
        JTable t = Pantalla.campo(l, "tabla");
        assertEquals("1 12", t.getRowCount() + " " + t.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // Double-clicking the selected row opens the date dialog, which paso returns.
        Window d = Pantalla.paso(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        // The empty task waits until events already queued, such as windowOpened, have run, so the
        // client label is filled before it is read.
        SwingUtilities.invokeAndWait(() -> { }); // windowOpened
        assertEquals("CLIENTE: 1234567 - ANA ROJAS   CEL.: 0981 111222", ((JLabel) Pantalla.campo(d, "lbCliente")).getText());
        Pantalla.escribe(d, "txtFecha", "20/06/2024");
        Pantalla.clic(d, "btnGuardar");
        // Only row 12 gets the new date, and its detail is kept.
        assertEquals("20/06/2024 CAMBIO DE ACEITE", Sql.uno("select fecha || ' ' || detalle from agenda_mantenimiento where ven_nro = 12"));
        // The listing cell shows the new date without another search.
        assertEquals("20/06/2024", t.getValueAt(0, 1));
    }

    @Test
    void elInformeListaLosMantenimientosPendientesDelDiaYMarcaLosNoRealizados() throws Exception {
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Sales 20 and 21 are both confirmed and dated today. Sale 20 has ven_mantenimientoinicial
        // 0 and sale 21 has 1. Each sale's line code matches a vehicle's ve_detprod, which links
        // it to its vehicle description.
        Sql.ejecuta("delete from clientes", "delete from empleado", "delete from marca", "delete from modelo", "delete from color", "delete from anfabricacion",
                "delete from vehiculo", "delete from productos", "delete from ventacab", "delete from ventadet", "delete from ventacre", "delete from empresa",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (1, '4444', 'CARLOS', 'GOMEZ', '0981 555666')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (6, 'ANA', 'PAEZ')",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')",
                "insert into modelo (mo_cod, mo_descripcion) values (2, 'HILUX')",
                "insert into color (co_cod, co_descripcion) values (3, 'BLANCO')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (4, '2015')",
                "insert into productos (pro_codori) values ('CH-77'), ('CH-78')",
                "insert into vehiculo (ve_codigo, ve_nrochasis, ve_detprod, ve_marca, ve_modelo, ve_color, ve_anfabricacion, ve_moneda) values "
                + "(1, 'CH-77', 'CH-77', 1, 2, 3, 4, 1), (2, 'CH-78', 'CH-78', 1, 2, 3, 4, 1)",
                "insert into ventacab (ven_nro, ven_cliente, ven_vendedor, ven_fecha, ven_hora, ven_confirmado, ven_mantenimientoinicial) values "
                + "(20, '4444', 6, '" + hoy + "', '10:00', 1, 0), (21, '4444', 6, '" + hoy + "', '11:00', 1, 1)",
                "insert into ventadet (det_nro, det_codprod) values (20, 'CH-77'), (21, 'CH-78')");
        Window m = Pantalla.menu(principal(), "Taller", "Informe de ventas de mantenimiento");
        Pantalla.clic(m, "chkEstado1");
        JComboBox<?> estado = Pantalla.campo(m, "cmbEstadoMantenimiento");
        // Selecting PENDIENTE with the state filter ticked should list only sale 20, the one with
        // value 0.
        SwingUtilities.invokeAndWait(() -> estado.setSelectedItem("PENDIENTE"));
        Pantalla.clic(m, "btnBuscar");
        JTable t = Pantalla.campo(m, "tabla");
        // Column 4 holds the chassis and column 5 the vehicle description built from brand, model,
        // year and colour. Column 7 holds the maintenance state.
        assertEquals("1 20 CARLOS GOMEZ CH-77 MARCA: TOYOTA, MODELO: HILUX, AÑO: 2015, COLOR: BLANCO MANT. PENDIENTE",
                t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 5) + " " + t.getValueAt(0, 7));
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(m, "jButton3");
        // Two messages are recorded: the question about marking the sale as not done, then the
        // confirmation.
        assertEquals("[MARCAR COMO NO REALIZADO ?, MANTENIMIENTO MARCADO COMO NO REALIZADO!!]", Pantalla.mensajes.toString());
        // Sale 20 changes from 0 to 2, while sale 21 keeps 1.
        assertEquals("20 2 | 21 1", Sql.uno("select string_agg(ven_nro || ' ' || ven_mantenimientoinicial, ' | ' order by ven_nro) from ventacab"));
        // The marked row leaves the pending listing at once, so the table is empty.
        assertEquals(0, t.getRowCount());
    }

    @Test
    void elDetalleYLaBusquedaDeVentasMuestranLasFilasGuardadas() throws Exception {
        // Sale 7 has one AC-1 line. Sale 8 is for the same client and chassis but outside the
        // search range used below.
        Sql.ejecuta("delete from ventaaceite_cab", "delete from ventaaceite_det", "delete from productos_calvofen",
                "insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion) values (1, 'AC-1', 'ACEITE 15W40')",
                "insert into ventaaceite_cab (vea_codigo, vea_cedula, vea_fecha, vea_chasis, vea_total) values (7, '555', '10/01/2024', 'CH-9', 100000)",
                "insert into ventaaceite_cab (vea_codigo, vea_cedula, vea_fecha, vea_chasis, vea_total) values (8, '555', '20/02/2024', 'CH-9', 30000)",
                "insert into ventaaceite_det (ved_codigo, ved_venta, ved_codigopro, ved_cantidad, ved_precio, ved_monto) values (1, 7, 'AC-1', 2, 50000, 100000)");
        FormDetalleVenta d = Pantalla.abre(() -> {
            FormDetalleVenta f = new FormDetalleVenta(null, true);
            // pasarPro loads the lines of sale 7. Column 1 shows the product description, which is
            // looked up from productos_calvofen by ved_codigopro.
            f.pasarPro("7");
            return f;
        });
        assertEquals("ACEITE 15W40", celda(d, 0, 1));
        // The detail dialog is disposed before the search dialog opens.
        d.dispose();
        ElnoNix.FormBusMovimientosVentas b = Pantalla.abre(() -> new ElnoNix.FormBusMovimientosVentas(null, true));
        Pantalla.escribe(b, "txtDesde", "01/01/2024");
        Pantalla.escribe(b, "txtHasta", "31/01/2024");
        Pantalla.clic(b, "btnBuscar");
        JTable t = Pantalla.campo(b, "tabla");
        // Only sale 7 falls in the typed range, so one row is expected.
        assertEquals("1 7", t.getRowCount() + " " + t.getValueAt(0, 0));
    }
}
