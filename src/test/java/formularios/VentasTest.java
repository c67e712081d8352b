/*
 * Drives the sale dialogs through their real windows against a seeded database, then checks the
 * rows they write, the table contents they show and the text of the documents they print. Each
 * test first rewrites the tables it reads, either with Sql.ejecuta or with one of the seeding
 * helpers. It then opens its screen directly through Pantalla.abre or from a menu of the main
 * window that CreditosTest.principal builds, and acts on components found by name through
 * Pantalla. Results come back through Sql.fila, the table model, Pantalla.mensajes, or the PDF and
 * print text that Visor captures. Windows opened along the way are returned by Pantalla.clic and
 * Pantalla.paso, so each flow is chained click by click.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.InterfaceProductos;
import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs of the sale screens: product search, suppliers, companies, assets, reprints.
 */
class VentasTest {

    /** A sale screen that the product search hands the code to. */
    static class Venta extends JDialog implements InterfaceProductos {
        /**
         * Holds the code the search dialog handed over. It stays null until buscaProductos is
         * called, so the assertion on it fails if nothing came back.
         */
        String recibido;

        public void buscaProductos(String codigo) {
            recibido = codigo;
        }

        /**
         * Does nothing; only the code passed to buscaProductos is asserted.
         */
        public void locProducto(String codigo, int deposito, String lote) {
        }
    }

    /**
     * Runs after every test, failed or not, and leaves the closing of the windows still open to
     * Pantalla.cierraTodo so that one test's dialogs do not carry into the next.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /**
     * Selects a row of the component named tabla, then sends it a single click. The selection is
     * set first on the event thread because the synthetic click's point (5,5) lies in the top row
     * whatever fila is, so the selection, not the point, marks the row meant.
     */
    static void clicFila(Window w, int fila) throws Exception {
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(fila, fila));
        Pantalla.paso(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    }

    @Test
    void laBusquedaDeProductosDevuelveElCodigoALaVenta() throws Exception {
        // Only the first product's detail contains taladro, so the filter must leave exactly one
        // row.
        Sql.ejecuta("delete from productos", "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values "
                + "(1, 'TAL-01', 'TALADRO PERCUTOR', 350000), (2, 'MAR-02', 'MARTILLO', 45000)");
        Venta venta = new Venta();
        Window w = Pantalla.abre(() -> new DlgBuscadorProducto(venta, true, "Busca Productos"));
        Pantalla.escribe(w, "txtBuscar", "taladro");
        // Sends the key event for the last letter typed, as a user's typing would, before the rows
        // are counted.
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_O);
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // Accepting hands the selected product's pro_codori, not its numeric pro_codigo, to the
        // owner through buscaProductos, and getCodigo returns the same code.
        Pantalla.clic(w, "btnAceptar");
        assertEquals("TAL-01", venta.recibido);
        assertEquals("TAL-01", ((DlgBuscadorProducto) w).getCodigo());
    }

    @Test
    void registraModificaYBorraProveedores() throws Exception {
        Sql.ejecuta("delete from proveedores", "insert into proveedores (prov_codigo, prov_nombre) values (7, 'DISTRIBUIDORA SUR')");
        // The name is typed in lower case and saved in upper case, under the code that follows the
        // seeded 7.
        Window w = Pantalla.abre(() -> new AbmProveedores(null));
        Pantalla.escribe(w, "txtNombre", "ferreteria norte");
        Pantalla.escribe(w, "txtRuc", "80011122-3");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("8 | FERRETERIA NORTE | 80011122-3", Sql.fila("select prov_codigo, prov_nombre, prov_ruc from proveedores where prov_codigo = 8"));
        // Row 0 is the seeded supplier 7. Selecting it loads it, so the second save changes its
        // phone and keeps its name.
        clicFila(w, 0);
        Pantalla.escribe(w, "txtTelefono", "061 500 100");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("DISTRIBUIDORA SUR | 061 500 100", Sql.fila("select prov_nombre, prov_telefono from proveedores where prov_codigo = 7"));
        // Row 1 is supplier 8 created above. Deleting it sets prov_borrado to 1, and the row can
        // still be read back afterwards.
        clicFila(w, 1);
        Pantalla.clic(w, "btnBorrar");
        assertEquals("1", Sql.fila("select prov_borrado from proveedores where prov_codigo = 8"));
    }

    @Test
    void registraLaEmpresaConSuPropietarioYLaAsignaAVentaYCuentaChapa() throws Exception {
        // Sale 90 and credit account 33 exist so that the two company pickers below have a row to
        // update.
        Sql.ejecuta("delete from empresa", "delete from ventacab", "delete from ventacre_chapa",
                "insert into ventacab (ven_nro) values (90)", "insert into ventacre_chapa (venc_nro) values (33)");
        Window w = Pantalla.abre(() -> new FormPropietario(null, true));
        Pantalla.escribe(w, "txtEmpresa", "automotores del este");
        Pantalla.escribe(w, "txtPropietario", "luis gimenez");
        Pantalla.escribe(w, "txtCedulapropietario", "2233445");
        Pantalla.escribe(w, "txtEstadocivil", "casado");
        Pantalla.clic(w, "btnGrabar");
        // Every typed text is saved in upper case; the first company gets emp_cod 1 and
        // emp_borrado 0.
        assertEquals("1 | AUTOMOTORES DEL ESTE | LUIS GIMENEZ | 2233445 | CASADO | 0", Sql.fila(
                "select emp_cod, emp_empresa, emp_propietario, emp_cedulapropietario, emp_vendedorestadocivil, emp_borrado from empresa"));
        w.dispose();
        // Accepting with the only company writes its code into ven_empresa of sale 90.
        Window p = Pantalla.abre(() -> new FormSeleccionarEmpresaPreventa(null, true, 90));
        Pantalla.clic(p, "btnAceptar");
        assertEquals("1", Sql.fila("select ven_empresa from ventacab where ven_nro = 90"));
        // This picker takes a JDialog owner. It already shows the only company as code - name
        // before it is accepted for credit account 33.
        Window c = Pantalla.abre(() -> new FormSeleccionarEmpresa(new JDialog(), true, 33));
        assertEquals("1 - AUTOMOTORES DEL ESTE", ((JComboBox<?>) Pantalla.campo(c, "cmbEmpresa")).getSelectedItem());
        Pantalla.clic(c, "btnAceptar");
        assertEquals("1", Sql.fila("select venc_empresa from ventacre_chapa where venc_nro = 33"));
    }

    @Test
    void losGastosDelBienElegidoConSuTotal() throws Exception {
        Sql.ejecuta("delete from gastosbien", "insert into gastosbien (gbi_codigo, gbi_detalle, gbi_monto, gbi_fecha) values "
                + "('B-1', 'PINTURA', 300000, '02/01/2024'), ('B-1', 'CUBIERTAS', 900000, '05/01/2024'), ('B-2', 'OTRO', 5, '05/01/2024')");
        // pasar is static and runs after the constructor, and the total is looked up by class
        // rather than by window. Asset B-1 gives its two expenses, 300.000 + 900.000 =
        // 1.200.000,00, while B-2's row is left out.
        Window w = Pantalla.abre(() -> {
            FormConAdelantoDetalle1 d = new FormConAdelantoDetalle1(null, true, 0);
            FormConAdelantoDetalle1.pasar("B-1", "CAMIONETA");
            return d;
        });
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        assertEquals("1.200.000,00", ((JTextField) Pantalla.campo(FormConAdelantoDetalle1.class, "txtTotal")).getText());
    }

    /**
     * Seeds sale 90, a tipo 1 sale of 600000: one 350000 drill at 10% IVA plus five 50000 books at
     * 0%. It also seeds sale 91 of the same client as tipo 2, and sale 92 for a cédula with no
     * client row.
     */
    static void venta() throws Exception {
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from productos", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_tipo, ven_total, ven_descuento) values (90, '1234567', '02/03/2024', 1, 600000, 0), "
                        + "(91, '1234567', '05/03/2024', 2, 90000, 0), (92, '7654321', '05/03/2024', 1, 5, 0)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (90, 'TAL-01', 1, 350000, 350000), (90, 'LIB-1', 5, 50000, 250000)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_iva) values "
                        + "(1, 'TAL-01', 'TALADRO', 'TALADRO PERCUTOR', 10), (2, 'LIB-1', 'LIBRO', 'LIBRO DE TEXTO', 0)");
    }

    @Test
    void laFacturaLegalSeArmaConLasLineasDeLaVentaPorTasa() throws Exception {
        venta();
        Window w = Pantalla.abre(() -> {
            FormReVentaDoc r = new FormReVentaDoc(null, true);
            r.pasarDatos("90", 1);
            return r;
        });
        // Each line's amount lands in the column of its tax rate: the exempt books fill column 4
        // and the 10% drill fills column 6, with 0 in the other column. The total is 350.000 +
        // 250.000.
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("TALADRO PERCUTOR 0 350.000,00 | LIBRO DE TEXTO 250.000,00 0", t.getValueAt(0, 2) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 6)
                + " | " + t.getValueAt(1, 2) + " " + t.getValueAt(1, 4) + " " + t.getValueAt(1, 6));
        assertEquals("600.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
        // the printer turns the plain text into glyphs without their letters: the job came out, without an error
        assertFalse(Visor.textoImpreso(() -> Pantalla.clic(w, "btnImprimir")).isBlank());
        // An empty list means the print raised no message.
        assertEquals("[]", Pantalla.mensajes.toString());
    }

    @Test
    void elDescuentoDeLaVentaSeRestaDelTotalYNoLoSupera() throws Exception {
        venta();
        // MenosVenta.pasar is static and picks sale 90 after construction. The client field,
        // looked up by class, shows cédula - name.
        Window w = Pantalla.abre(() -> {
            MenosVenta m = new MenosVenta(new JDialog(), true);
            MenosVenta.pasar("90");
            return m;
        });
        assertEquals("1234567 - JUAN PEREZ", ((JTextField) Pantalla.campo(MenosVenta.class, "txtCliente")).getText());
        // 700.000 exceeds the 600000 total, so saving is refused with a message. 50.000 is then
        // accepted, leaving ven_total at 600000 - 50000 = 550000 and ven_descuento at 50000.
        Pantalla.escribe(w, "txtMonto", "700.000");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("[El descuento no puede superar el total de la venta]", Pantalla.mensajes.toString());
        Pantalla.escribe(w, "txtMonto", "50.000");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("550000 | 50000", Sql.fila("select ven_total, ven_descuento from ventacab where ven_nro = 90"));
    }

    @Test
    void listaTodasLasVentasDelClienteParaReimprimir() throws Exception {
        venta();
        // The cédula and name are static fields set inside the factory. The empty invokeAndWait
        // returns only after the events already queued on the event thread have run, so whatever
        // they do to the table is done before it is read.
        Window w = Pantalla.abre(() -> {
            ReimprimirTodasLasVentas r = new ReimprimirTodasLasVentas(new JDialog(), true);
            ReimprimirTodasLasVentas.txtCedula.setText("1234567");
            ReimprimirTodasLasVentas.txtNombre.setText("JUAN PEREZ");
            return r;
        });
        SwingUtilities.invokeAndWait(() -> { });
        JTable t = Pantalla.campo(w, "tabla");
        // Only the two sales of 1234567 are listed, since 92 has another cédula. 91 comes first,
        // with tipo 2 shown as CREDITO and tipo 1 as CONTADO.
        assertEquals(2, t.getRowCount());
        assertEquals("91 CREDITO 90 CONTADO", t.getValueAt(0, 0) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(1, 0) + " " + t.getValueAt(1, 2));
        // Row 1 is sale 90, the one reprinted.
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        // the printer turns the plain text into glyphs without their letters: the job came out, without an error
        assertFalse(Visor.textoImpreso(() -> Pantalla.clic(w, "btnImprimir")).isBlank());
        assertEquals("[]", Pantalla.mensajes.toString());
    }

    @Test
    void laSenaDelVehiculoPedidoSeGuardaConSuReciboYCambiaDeClienteDesdeElMenu() throws Exception {
        Sql.ejecuta("delete from productos", "delete from clientes", "delete from banco", "delete from empleado", "delete from empresa", "delete from senadetalle",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo) values (1, 'CH-9', 'HILUX', 'TOYOTA HILUX 2015')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ'), (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into banco (ban_nro, ban_descripcion) values (3, 'BANCO CONTINENTAL')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'LUIS', 'RAMIREZ')",
                "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES DEL ESTE')");
        Principal principal = CreditosTest.principal();
        // The reply is queued before the menu item is chosen and is taken as the Señas screen
        // opens. The lower-case ch-9 still reaches product CH-9.
        Pantalla.responde("ch-9");
        Window w = Pantalla.menu(principal, "Ventas", "Señas");
        ClientesTest.elige(Pantalla.clic(w, "btnVercli"), "1234567");
        Pantalla.escribe(w, "txtMonto", "1.500.000");
        JComboBox<?> modo = Pantalla.campo(w, "jComboIngresoCaja");
        JComboBox<?> banco = Pantalla.campo(w, "cmbBanco");
        // Both combos are set on the event thread. Index 1 of the bank list is the only seeded
        // bank, which is saved as sen_bancoid 3 with sen_caja 0.
        SwingUtilities.invokeAndWait(() -> {
            modo.setSelectedIndex(0);
            banco.setSelectedIndex(1);
        });
        Pantalla.escribe(w, "txtNumtcredito1", "0098765");
        // Visor.textoPdf returns the text of the PDF produced by the confirming click, so the
        // receipt can be searched for amount, vehicle, client, bank and deposit number.
        String recibo = Visor.textoPdf(() -> Pantalla.clic(w, "btnConfirmar"));
        CreditosTest.contiene(recibo, "1.500.000", "VEHICULO: TOYOTA HILUX 2015", "JUAN PEREZ", "BANCO CONTINENTAL", "0098765");
        // Confirming also marks the product as carrying a deposit, with its amount and client.
        assertEquals("1 | 1500000 | 1234567", Sql.fila("select pro_sena, pro_cantidadsena::bigint, pro_clientesena from productos where pro_codori = 'CH-9'"));
        assertEquals("CH-9 | 1234567 | 1500000 | 0 | 4 | 1 | 3 | 0098765", Sql.fila("select sen_chasis, sen_cliente, sen_monto::bigint, sen_caja, sen_vendedor, "
                + "sen_empresa, sen_bancoid, sen_nrodeposito from senadetalle"));
        // A second, smaller deposit on the same chassis, so the cancellation below has to hit the
        // right row.
        Sql.ejecuta("insert into senadetalle (sen_chasis, sen_cliente, sen_monto) values ('CH-9', '1234567', 500000)");
        Pantalla.responde("CH-9");
        Window otra = Pantalla.menu(principal, "Ventas", "Señas");
        // jButton15 changes the deposit's client. Choosing 7654321 rewrites pro_clientesena of
        // CH-9, as read right after.
        ClientesTest.elige(Pantalla.clic(otra, "jButton15"), "7654321");
        assertEquals("7654321", Sql.fila("select pro_clientesena from productos where pro_codori = 'CH-9'"));
        // Picks the 1.500.000,00 deposit, queues the reason, and hands the dialog returned by
        // jButton2 to Pantalla.avisos with Desea Anular. Afterwards only that row has sen_borrado
        // 1, while the 500000 one stays at 0.
        CreditosTest.seleccionaFila(Pantalla.campo(otra, "tabla1"), 3, "1.500.000,00");
        Pantalla.responde("desistio de la compra");
        Pantalla.avisos(Pantalla.clic(otra, "jButton2"), "Desea Anular");
        assertEquals("500000 0|1500000 1", Sql.filas("select sen_monto::bigint, sen_borrado from senadetalle order by sen_monto"));
    }

    @Test
    void laSenaAumentadaPorBancoImprimeSuReciboConElDeposito() throws Exception {
        Sql.ejecuta("delete from banco", "delete from empleado", "delete from empresa", "delete from senadetalle",
                "insert into banco (ban_nro, ban_descripcion) values (3, 'BANCO CONTINENTAL')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'LUIS', 'RAMIREZ')",
                "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES DEL ESTE')",
                "insert into senadetalle (sen_chasis, sen_cliente, sen_monto, sen_vendedor) values ('CH-9', '1234567', 500000, 4)");
        Window w = Pantalla.abre(() -> {
            FormSena s = new FormSena(null, true);
            // pasarAgregar receives chassis, vehicle text and client text after construction. The
            // fields of this path carry the suffixes 1 and 2: txtMonto1, cmbBanco1,
            // txtNumtcredito2 and btnConfirmar1.
            s.pasarAgregar("CH-9", "TOYOTA HILUX 2015", "1234567 - JUAN PEREZ");
            return s;
        });
        Pantalla.escribe(w, "txtMonto1", "700.000");
        JComboBox<?> modo = Pantalla.campo(w, "jComboIngresoCaja1");
        JComboBox<?> banco = Pantalla.campo(w, "cmbBanco1");
        SwingUtilities.invokeAndWait(() -> {
            modo.setSelectedIndex(0);
            banco.setSelectedIndex(1);
        });
        Pantalla.escribe(w, "txtNumtcredito2", "0098765");
        String recibo = Visor.textoPdf(() -> Pantalla.clic(w, "btnConfirmar1"));
        CreditosTest.contiene(recibo, "700.000", "JUAN PEREZ", "BANCO CONTINENTAL", "0098765");
    }

    @Test
    void laSenaReimpresaDesdeElIngresoLlevaVehiculoYTitular() throws Exception {
        Sql.ejecuta("delete from productos", "delete from clientes", "delete from senadetalle",
                "insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_sena, pro_clientesena) values (1, 'CH-9', 'TOYOTA HILUX 2015', 1, '1234567')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ')",
                "insert into senadetalle (sen_chasis, sen_cliente, sen_fecha, sen_moneda, sen_monto) values ('CH-9', '1234567', '02/03/2024', 1, 500000)");
        Window w = Pantalla.abre(() -> {
            FormSena s = new FormSena(null, true);
            // pasar fills tabla1 with CH-9's deposits. jButton3 reprints the selected one, and its
            // PDF must carry the vehicle from pro_detallelargo and the client from clientes.
            s.pasar("CH-9", "TOYOTA HILUX 2015");
            return s;
        });
        CreditosTest.seleccionaFila(Pantalla.campo(w, "tabla1"), 3, "500.000,00");
        CreditosTest.contiene(Visor.textoPdf(() -> Pantalla.clic(w, "jButton3")), "VEHICULO: TOYOTA HILUX 2015", "JUAN PEREZ");
    }

    /** Two confirmed sales of vehicles, in March and in April. */
    static void ventasDeVehiculos() throws Exception {
        // Sale 90 is in guaraníes (ven_moneda 1) for 50000000 against a purchase of 40000000, and
        // sale 91 falls a month later. The catalogue rows describe vehicle 1, and the final update
        // gives both sales seller 4.
        Sql.ejecuta("delete from ventacab", "delete from ventadet", "delete from productos", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ'), (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_tipo, ven_total, ven_moneda, ven_confirmado, ven_numerofactura) values "
                        + "(90, '1234567', '02/03/2024', 1, 50000000, 1, 1, '001-001-0000123'), (91, '7654321', '05/04/2024', 1, 30000000, 1, 1, '001-001-0000124')",
                "insert into ventadet (det_nro, det_codprod) values (90, 'CH-9'), (91, 'CH-10')",
                "insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_totalcompra) values (1, 'CH-9', 'TOYOTA HILUX', 40000000), "
                        + "(2, 'CH-10', 'KIA RIO', 20000000)",
                "delete from vehiculo", "delete from marca", "delete from modelo", "delete from anfabricacion", "delete from color", "delete from empleado",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_moneda) values "
                        + "(1, 'CH-9', 1, 1, 1, 1, 0), (2, 'CH-10', 1, 1, 1, 1, 1)",
                "insert into marca (mar_cod, mar_descripcion) values (1, 'TOYOTA')", "insert into modelo (mo_cod, mo_descripcion) values (1, 'HILUX')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (1, '2015')", "insert into color (co_cod, co_descripcion) values (1, 'BLANCO')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'LUIS', 'RAMIREZ')", "update ventacab set ven_vendedor = 4");
    }

    @Test
    void elCertificadoDelVehiculoVendidoAlContadoSeImprime() throws Exception {
        ventasDeVehiculos();
        // Every product is linked to vehicle 1, which now has chassis and engine numbers, so the
        // certificate of sale 90 can print them.
        Sql.ejecuta("update productos set pro_vehiculo = 1", "update vehiculo set ve_nrochasis = 'CHS123', ve_nromotor = 'MTR9'",
                "delete from empresa", "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES DEL ESTE')",
                "delete from parametro", "insert into parametro (par_mem1) values ('Ciudad del Este')");
        Window w = Pantalla.abre(() -> new FormImpDocumentoPreContado(null, true, 90));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpertificado"));
        for (String v : new String[]{"JUAN PEREZ", "TOYOTA", "HILUX", "CHS123", "MTR9", "BLANCO"}) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    @Test
    void elContratoSinVehiculoAlContadoRestaTodosLosVehiculosEntregados() throws Exception {
        ventasDeVehiculos();
        // ven_vehiculoentrega lists the delivered vehicles separated by semicolons, each matched
        // by its pro_codori. Their pro_coststo values come off the total: 50.000.000 - 10.000.000
        // - 5.000.000 = 35.000.000.
        Sql.ejecuta("update ventacab set ven_vehiculoentrega = 'V1;V2' where ven_nro = 90", "delete from pagoventa", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_moneda) values "
                        + "(3, 'V1', 1, 1, 1, 1, 0), (4, 'V2', 1, 1, 1, 1, 0)",
                "insert into productos (pro_codigo, pro_codori, pro_coststo) values (3, 'V1', 10000000), (4, 'V2', 5000000)");
        Window w = Pantalla.abre(() -> new FormImpDocumentoPreContado(null, true, 90));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "jButton2"));
        assertTrue(texto.contains("35.000.000"), texto);
    }

    @Test
    void elContratoAlContadoPagadoConUnVehiculoEnGuaraniesNoPideEfectivo() throws Exception {
        ventasDeVehiculos();
        // One delivered vehicle worth the whole 50.000.000, with ven_totalfalta 0, leaves nothing
        // to pay. The contract must therefore omit the cash clause and keep the free disposal one.
        Sql.ejecuta("update ventacab set ven_vehiculoentrega = 'V1', ven_totalfalta = 0 where ven_nro = 90", "delete from pagoventa", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_moneda) values (3, 'V1', 1, 1, 1, 1, 0)",
                "insert into productos (pro_codigo, pro_codori, pro_coststo) values (3, 'V1', 50000000)");
        Window w = Pantalla.abre(() -> new FormImpDocumentoPreContado(null, true, 90));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        assertTrue(!texto.contains("recibirá la suma") && texto.contains("libre disponibilidad"), texto);
    }

    @Test
    void elContratoAlContadoEnDolaresConUnChequeEnGuaraniesPideElRestoEnEfectivo() throws Exception {
        ventasDeVehiculos();
        // Sale 90 becomes 10000 in dollars (ven_moneda 2), paid in part by a 7.000.000 guaraní
        // cheque through payment 1. At the rate of 7000 the cheque covers 1.000 USD, leaving
        // 9.000,00 USD to be paid in cash. The cotizacion insert names no columns, so its values
        // follow the table's column order.
        Sql.ejecuta("update ventacab set ven_moneda = 2, ven_total = 10000 where ven_nro = 90", "delete from pagoventa", "delete from chequereci",
                "delete from banco", "delete from cotizacion", "delete from empresa",
                "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, "
                        + "emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                        + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')",
                "insert into pagoventa (pven_nro, pven_numventa, pven_cliente) values (1, 90, '1234567')", "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO UNO')",
                "insert into chequereci (che_nro, che_banco, che_numcheque, che_monto, che_moneda, che_numventa) values (1, 1, '778899', 7000000, 1, 1)",
                "insert into cotizacion values (1, 6900, 7000, 0, 0, 0, 0, 1300, 1400)");
        Window w = Pantalla.abre(() -> new FormImpDocumentoPreContado(null, true, 90));
        String texto = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        assertTrue(texto.contains("(9.000,00 USD.)"), texto);
    }

    @Test
    void elInformeDeVentasListaLasDelPeriodoDesdeElMenu() throws Exception {
        ventasDeVehiculos();
        // Only sale 90 falls in the range; 91 is a month later. Column 0 joins number and client,
        // 1 holds the cédula, 3 the chassis, 6 the total in guaraní format and 13 the seller text.
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Detalle de ventas");
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "31/03/2024");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        assertEquals("90 - JUAN PEREZ 1234567 CH-9 50.000.000,00 LUIS RAMIREZ - 0", t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " "
                + t.getValueAt(0, 3) + " " + t.getValueAt(0, 6) + " " + t.getValueAt(0, 13));
    }

    @Test
    void lasVentasDelChasisBuscadoDesdeElMenu() throws Exception {
        ventasDeVehiculos();
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Ventas por chasis o cédula");
        // Ticking chkChasis makes the lower-case ch-10 filter by chassis. Only sale 91 matches,
        // with its cédula in column 1.
        Pantalla.clic(w, "chkChasis");
        Pantalla.escribe(w, "txtChasis", "ch-10");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        assertEquals("91 - ANA GOMEZ 7654321 CH-10", t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 3));
    }

    @Test
    void lasVentasAnuladasDelPeriodoSeListanDesdeElMenu() throws Exception {
        ventasDeVehiculos();
        // Sale 90 is marked anulled, and with rbAnulados it is the only row listed for the range.
        Sql.ejecuta("update ventacab set ven_borrado = 1 where ven_nro = 90");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Detalle de ventas");
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "31/03/2024");
        Pantalla.clic(w, "rbAnulados");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("1 90 - JUAN PEREZ", t.getRowCount() + " " + t.getValueAt(0, 0));
    }

    @Test
    void elInformeDeVentasOrdenadoPorFechaPoneLaMasAntiguaPrimero() throws Exception {
        ventasDeVehiculos();
        // Sale 91 is now dated a day before sale 90, and it must come first, so the order follows
        // the date and not the number.
        Sql.ejecuta("update ventacab set ven_fecha = '01/03/2024' where ven_nro = 91");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Detalle de ventas");
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "31/03/2024");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("91 - ANA GOMEZ | 90 - JUAN PEREZ", t.getValueAt(0, 0) + " | " + t.getValueAt(1, 0));
    }

    @Test
    void laEntregaDeLaVentaContadoEsSuTotalYNoDejaSaldo() throws Exception {
        ventasDeVehiculos();
        // Sale 90 has a ventacre row with a 5000000 initial payment. As a cash sale it still shows
        // the full 50.000.000,00 as entrega and 0,00 as saldo.
        Sql.ejecuta("delete from ventacre", "insert into ventacre (venc_nro, venc_numventa, venc_inientrega) values (1, 90, 5000000)");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Detalle de ventas");
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "31/03/2024");
        Pantalla.clic(w, "btnBuscar");
        assertEquals("50.000.000,00 0,00", ((JLabel) Pantalla.campo(w, "txtEntregaGuarani")).getText() + " "
                + ((JLabel) Pantalla.campo(w, "txtSaldoGuarani")).getText());
    }

    @Test
    void lasVentasDelClienteRepetidoMuestranFechaYVendedorEnSusColumnas() throws Exception {
        ventasDeVehiculos();
        // Both sales now belong to 1234567 within the range, so with chkDuplicado both rows are
        // listed.
        Sql.ejecuta("update ventacab set ven_cliente = '1234567', ven_fecha = '09/03/2024' where ven_nro = 91");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Ventas por chasis o cédula");
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "31/03/2024");
        Pantalla.clic(w, "chkDuplicado");
        JTextField cliente = Pantalla.campo(w, "txtCliente");
        // The field's first key listener is called directly with Enter, so the order in which
        // listeners were added decides which handler runs.
        Pantalla.paso(() -> cliente.getKeyListeners()[0].keyPressed(new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED)));
        JTable t = Pantalla.campo(w, "tabla");
        // The first row shows its date in column 6, trimmed of padding, and its seller in column
        // 7.
        assertEquals("2 02/03/2024 LUIS RAMIREZ", t.getRowCount() + " " + t.getValueAt(0, 6).toString().trim() + " " + t.getValueAt(0, 7));
    }

    @Test
    void laFacturaDeLaVentaEscritaSeCambiaDesdeElDetalleDeVentas() throws Exception {
        ventasDeVehiculos();
        Sql.ejecuta("delete from empresa", "insert into empresa (emp_cod, emp_empresa) values (1, 'AUTOMOTORES DEL ESTE'), (2, 'MOTOS DEL SUR')");
        Window detalle = Pantalla.abre(() -> {
            FormDetalleventaNew f = new FormDetalleventaNew(null, true);
            f.Login(1, true, null);
            return f;
        });
        Window w = Pantalla.clic(detalle, "jButton8");
        Pantalla.escribe(w, "txtVenta", "91");
        // postActionEvent fires the field's action listeners as Enter would, loading sale 91's
        // cédula, name and invoice number.
        Pantalla.paso(((JTextField) Pantalla.campo(w, "txtVenta"))::postActionEvent);
        assertEquals("7654321 ANA GOMEZ 001-001-0000124", ((JTextField) Pantalla.campo(w, "txtCedula")).getText() + " "
                + ((JTextField) Pantalla.campo(w, "txtNombre")).getText() + " " + ((JTextField) Pantalla.campo(w, "jTextFieldNumeroFactura")).getText());
        JComboBox<?> empresa = Pantalla.campo(w, "cmbDeposito");
        // Index 1 of cmbDeposito is the second company, saved as ven_empresa 2. The save also sets
        // ven_estadofact 1 and ven_montofact to the typed amount, and sale 90's invoice must stay
        // as seeded.
        SwingUtilities.invokeAndWait(() -> empresa.setSelectedIndex(1));
        Pantalla.escribe(w, "jTextFieldNumeroFactura", "002-001-0000777");
        Pantalla.escribe(w, "txtMonto", "30.000.000");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("[MODIFICADO CORRECTAMENTE!]", Pantalla.mensajes.toString());
        assertEquals("002-001-0000777 | 2 | 1 | 30000000", Sql.fila("select ven_numerofactura, ven_empresa, ven_estadofact, ven_montofact::bigint from ventacab where ven_nro = 91"));
        assertEquals("001-001-0000123", Sql.fila("select ven_numerofactura from ventacab where ven_nro = 90"));
    }

    @Test
    void elContratoDeLaVentaPedidaSeImprimeDesdeElMenu() throws Exception {
        ventasDeVehiculos();
        Sql.ejecuta("delete from empresa", "insert into empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, "
                + "emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil) values (1, 'AUTOMOTORES DEL ESTE', 'LUIS GIMENEZ', '80001-1', '2233445', "
                + "'CARLOS ROJAS', '3344556', 'PARAGUAYA', 'CASADO')");
        // 90 is the sale number answered as the print screen opens. The contract must spell the
        // 50.000.000 total as CINCUENTA MILLONES.
        Pantalla.responde("90");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Imprimir documento de venta precontado");
        String contrato = Visor.textoPdf(() -> Pantalla.clic(w, "btnImpContranto"));
        CreditosTest.contiene(contrato, "CARLOS ROJAS", "AUTOMOTORES DEL ESTE", "JUAN PEREZ", "1234567", "CINCUENTA MILLONES", "TOYOTA");
    }

    @Test
    void lasVentasAnuladasSeListanYCuentanEnElListadoDeVentas() throws Exception {
        ventasDeVehiculos();
        // With no where clause, both sales become anulled credit sales of one client. The table is
        // fetched before the search and read after it as the same component.
        Sql.ejecuta("update ventacab set ven_cliente = '1234567', ven_tipo = 2, ven_borrado = 1");
        Window w = Pantalla.abre(() -> {
            FormDetalleventaNew1 f = new FormDetalleventaNew1(null, true);
            f.Login(1, true, null);
            return f;
        });
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "30/04/2024");
        Pantalla.clic(w, "rbAnulados");
        Pantalla.clic(w, "rbCreanulado");
        JTable t = Pantalla.campo(w, "tabla");
        Pantalla.clic(w, "btnBuscar");
        assertEquals(2, t.getRowCount());
        // the clients with two or more sales
        Pantalla.clic(w, "chkDuplicado");
        JTextField cliente = Pantalla.campo(w, "txtCliente");
        Pantalla.paso(() -> cliente.getKeyListeners()[0].keyPressed(new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED)));
        // Pantalla.mensajes prints as a list, so [] 2 means no message and both rows kept.
        assertEquals("[] 2", Pantalla.mensajes + " " + t.getRowCount());
        // the count of sales by seller
        JComboBox<?> orden = Pantalla.campo(w, "jComboBoxOrdenar");
        // Index 1 orders by seller. The extracted PDF text runs the seller's name straight into
        // the count 2.
        SwingUtilities.invokeAndWait(() -> orden.setSelectedIndex(1));
        String resumen = Visor.textoPdf(() -> Pantalla.clic(w, "jButton3"));
        assertTrue(resumen.contains("LUIS RAMIREZ2"), resumen);
    }

    @Test
    void elListadoDeChasisPorFechaImprimeLasVentasBuscadas() throws Exception {
        ventasDeVehiculos();
        Window w = Pantalla.abre(() -> {
            FormDetalleventaNew1 f = new FormDetalleventaNew1(null, true);
            f.Login(1, true, null);
            return f;
        });
        Pantalla.escribe(w, "txtFechainicial", "01/03/2024");
        Pantalla.escribe(w, "txtFechafinal", "30/04/2024");
        Pantalla.clic(w, "btnBuscar");
        JComboBox<?> orden = Pantalla.campo(w, "jComboBoxOrdenar");
        // Index 3 of jComboBox2 picks the chassis listing, which must print both chassis of the
        // range.
        JComboBox<?> listado = Pantalla.campo(w, "jComboBox2");
        SwingUtilities.invokeAndWait(() -> {
            orden.setSelectedIndex(1);
            listado.setSelectedIndex(3);
        });
        CreditosTest.contiene(Visor.textoPdf(() -> Pantalla.clic(w, "jButton3")), "CH-9", "CH-10");
    }

    /** A drill in stock, a client, the card and bank that the sale screens ask for, a station of deposit 1. */
    static void ventaDeMostrador() throws Exception {
        // Station 1 works on deposit 1, which stocks 10 drills. The drill's three prices are
        // 350000, 350000 and 300000, and the distributor's sale below charges 300000 a unit.
        Sql.ejecuta("delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)", "delete from productos", "delete from clientes", "delete from ventacab", "delete from ventadet", "delete from depstock",
                "delete from targeta", "delete from banco", "delete from pagoventa", "delete from unidad", "delete from empleado",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli) values (4, 'LUIS', 'RAMIREZ')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_venta1, pro_venta2, pro_venta3, pro_iva) values "
                        + "(1, 'TAL-01', 'TALADRO', 'TALADRO PERCUTOR', 350000, 350000, 300000, 10)",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'TAL-01', 1, 10)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_vendedor) values (1, '1234567', 'JUAN', 'PEREZ', 4)",
                "delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realcompra, cot_realventa, cot_pesocompra, "
                        + "cot_pesoventa, cot_eurocompra, cot_euroventa) values (1, 7000, 7100, 1300, 1350, 5, 6, 7800, 7900)",
                "insert into targeta (tar_nro, tar_descripcion) values (1, 'VISA')", "insert into banco (ban_nro, ban_descripcion) values (1, 'BANCO CONTINENTAL')");
    }

    @Test
    void laVentaDistribuidoraSeConfirmaConSuPagoDesdeElMenu() throws Exception {
        ventaDeMostrador();
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Venta distribuidora");
        // Enter on the currency combo accepts it. The steps then follow the screen's order: client
        // by cédula, product by code, quantity, and Agregar.
        Pantalla.tecla(w, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "TAL-01");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCantidad", "2");
        Pantalla.clic(w, "btnAgregar");
        assertEquals(1, ((JTable) Pantalla.campo(w, "tableGrid")).getRowCount());
        // Grabar returns the payment window, where the cash is typed and the field left. Aceptar
        // returns a dialog whose OK returns the legal document window, and that window's cancel
        // button still prints a note, captured by Visor.textoImpreso.
        Window pago = Pantalla.clic(w, "btnGrabar");
        Pantalla.escribe(pago, "txtDefectivoguarani", "600.000");
        Pantalla.sale(pago, "txtDefectivoguarani");
        Window legal = Pantalla.clic(Pantalla.clic(pago, "btnAceptar"), "okButton");
        assertFalse(Visor.textoImpreso(() -> Pantalla.clic(legal, "cancelButton")).isBlank());
        assertEquals("[Venta confirmada!!!]", Pantalla.mensajes.toString());
        // 2 × 300000 = 600000 is saved as a confirmed sale of tipo 1 with exactly one pagoventa
        // row.
        assertEquals("1234567 | 600000 | 1 | 1", Sql.fila("select ven_cliente, ven_total::bigint, ven_tipo, ven_usuario from ventacab where ven_confirmado = 1"));
        assertEquals("TAL-01 | 2 | 600000", Sql.fila("select det_codprod, det_cantidad::int, det_total::bigint from ventadet"));
        assertEquals("1", Sql.fila("select count(*) from pagoventa where pven_numventa = (select ven_nro from ventacab where ven_confirmado = 1)"));
    }

    /** Opens the distributor's sale from the menu with two TAL-01 for client 1234567. */
    static Window ventaDistribuidora() throws Exception {
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Venta distribuidora");
        Pantalla.tecla(w, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "TAL-01");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCantidad", "2");
        Pantalla.clic(w, "btnAgregar");
        return w;
    }

    /** Pays the sale in cash with that amount and prints its note. */
    static void cobraDistribuidora(Window w, String efectivo) throws Exception {
        Window pago = Pantalla.clic(w, "btnGrabar");
        Pantalla.escribe(pago, "txtDefectivoguarani", efectivo);
        Pantalla.sale(pago, "txtDefectivoguarani");
        // Same chain as in the first distributor test. The printed text is captured but not
        // checked, so this helper asserts nothing.
        Window legal = Pantalla.clic(Pantalla.clic(pago, "btnAceptar"), "okButton");
        Visor.textoImpreso(() -> Pantalla.clic(legal, "cancelButton"));
    }

    @Test
    void laVentaDistribuidoraGrabaLaLineaConSuDescuento() throws Exception {
        ventaDeMostrador();
        Window w = ventaDistribuidora();
        // Clicks row 0, column 1 of the grid and presses F7 there to give that line a discount. 2
        // × 300000 - 100000 = 500000 on both the line and the header, so 500.000 in cash pays it
        // exactly.
        Pantalla.pulsa(w, "tableGrid", 0, 1);
        Pantalla.tecla(w, "tableGrid", KeyEvent.VK_F7);
        Pantalla.escribe(w, "txtDescuentoitem", "100.000");
        Pantalla.tecla(w, "txtDescuentoitem", KeyEvent.VK_ENTER);
        cobraDistribuidora(w, "500.000");
        assertEquals("500000 | 500000", Sql.fila("select ven_total::bigint, (select det_total::bigint from ventadet) from ventacab where ven_confirmado = 1"));
    }

    @Test
    void laVentaDistribuidoraSeGrabaAunqueOtraCajaHayaVendidoElStock() throws Exception {
        ventaDeMostrador();
        Window w = ventaDistribuidora();
        // Stock drops to 0 after the line was added and before payment. The sale is still saved,
        // and the stock reads 0 rather than -2.
        Sql.ejecuta("update depstock set sto_cantidad = 0");
        cobraDistribuidora(w, "600.000");
        assertEquals("TAL-01 | 2 | 600000 | 0", Sql.fila("select det_codprod, det_cantidad::int, det_total::bigint, (select sto_cantidad::int from depstock) from ventadet"));
    }

    @Test
    void laVentaDistribuidoraSinControlDeStockNiFilaEnElDepositoSeGraba() throws Exception {
        ventaDeMostrador();
        // pc_cstock 1 and no depstock row at all: the sale must still save with no stock row to
        // update.
        Sql.ejecuta("update pancontrol set pc_cstock = 1", "delete from depstock");
        Window w = ventaDistribuidora();
        cobraDistribuidora(w, "600.000");
        assertEquals("TAL-01 | 2 | 600000", Sql.fila("select det_codprod, det_cantidad::int, det_total::bigint from ventadet"));
    }

    @Test
    void laVentaDistribuidoraSinControlDeStockGrabaDescuentoEIvaDeCadaLinea() throws Exception {
        ventaDeMostrador();
        // The drill now pays 5% IVA and an exempt broom is added, and this time the discount is
        // typed before Agregar after leaving the quantity field. Worked through: 2 × 300000 -
        // 100000 = 500000 at 5%, plus 100000 exempt, gives ven_total 600000, ven_totalexe 100000
        // and ven_totaliva5 of 500000 / 21 = 23809.52.
        Sql.ejecuta("update pancontrol set pc_cstock = 1", "update productos set pro_iva = 5",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta2, pro_venta3, pro_iva) values (2, 'ESC-02', 'ESCOBA', 100000, 100000, 0)");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Venta distribuidora");
        Pantalla.tecla(w, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "TAL-01");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCantidad", "2");
        Pantalla.sale(w, "txtCantidad");
        Pantalla.escribe(w, "txtDescuentoitem", "100.000");
        Pantalla.clic(w, "btnAgregar");
        Pantalla.escribe(w, "txtCodigo", "ESC-02");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.clic(w, "btnAgregar");
        Window pago = Pantalla.clic(w, "btnGrabar");
        Pantalla.escribe(pago, "txtDefectivoguarani", "600.000");
        Pantalla.sale(pago, "txtDefectivoguarani");
        Window legal = Pantalla.clic(Pantalla.clic(pago, "btnAceptar"), "okButton");
        assertEquals("[]", Pantalla.mensajes.toString());
        Visor.textoImpreso(() -> Pantalla.clic(legal, "cancelButton"));
        // The line totals are listed by code descending, TAL-01's 500000 before ESC-02's 100000.
        assertEquals("600000 | 100000 | 23809.52 | 500000 100000", Sql.fila("select ven_total::bigint, ven_totalexe::bigint, round(ven_totaliva5::numeric, 2), "
                + "(select string_agg(det_total::bigint::text, ' ' order by det_codprod desc) from ventadet) from ventacab where ven_confirmado = 1"));
    }

    @Test
    void laVentaDeSupermercadoLeeCodigoYCantidadDeLaEtiquetaDeBalanza() throws Exception {
        ventaDeMostrador();
        // QUESO's code 12345 is the one the scale label below carries.
        Sql.ejecuta("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta2) values (2, '12345', 'QUESO', 40000)");
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Venta de supermercado de la distribuidora");
        Pantalla.tecla(w, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
        // On Enter, the 13-digit label is split into the code 12345 and a quantity of 1,500, and
        // both are written back into their fields.
        Pantalla.escribe(w, "txtCodigo", "2012345015009");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        assertEquals("12345 | 1,500", ((JTextField) Pantalla.campo(w, "txtCodigo")).getText() + " | " + ((JTextField) Pantalla.campo(w, "txtCantidad")).getText());
    }

    @Test
    void laVentaDeSupermercadoSeConfirmaConSuPagoDesdeElMenu() throws Exception {
        ventaDeMostrador();
        Window w = Pantalla.menu(CreditosTest.principal(), "Ventas", "Venta de supermercado de la distribuidora");
        Pantalla.tecla(w, "cmbMoneda", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCodigo", "TAL-01");
        Pantalla.tecla(w, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtCantidad", "2");
        Pantalla.clic(w, "btnAgregar");
        Window pago = Pantalla.clic(w, "btnGrabar");
        // This screen charges 350000 a drill, so two come to 700.000,00, not the 600000 of the
        // distributor's sale. Paying exactly, then cancelling the note and the documents windows,
        // leaves no message.
        assertEquals("700.000,00", ((javax.swing.JLabel) Pantalla.campo(pago, "lbTotalguarani")).getText());
        Pantalla.escribe(pago, "txtDefectivoguarani", "700.000");
        Pantalla.sale(pago, "txtDefectivoguarani");
        Window nota = Pantalla.clic(Pantalla.clic(pago, "btnAceptar"), "okButton");
        Window documentos = Pantalla.clic(nota, "cancelButton");
        Pantalla.clic(documentos, "cancelButton");
        assertEquals("[]", Pantalla.mensajes.toString());
        assertEquals("1234567 | 700000 | 1 | 1", Sql.fila("select ven_cliente, ven_total::bigint, ven_tipo, ven_usuario from ventacab where ven_confirmado = 1"));
        assertEquals("TAL-01 | 2 | 700000", Sql.fila("select det_codprod, det_cantidad::int, det_total::bigint from ventadet"));
        // Here the sale takes the stock from 10 down to 8.
        assertEquals("8", Sql.fila("select sto_cantidad::int from depstock where sto_codprod = 'TAL-01'"));
    }
}
