/*
 * Tests search and listing screens that send the chosen row back to the screen that opened them,
 * plus small screens that edit one record. Each test seeds its tables through Sql on the main
 * database and opens the screen through Pantalla. Often it types into txtBuscar and presses a key
 * to filter. It then checks the table and either what Dueno received or what the screen wrote.
 * Dueno keeps the last callback as text in recibido. HOY is today's date as dd/MM/yyyy text, so
 * rows dated today pass the date filters that rows from 2001 fail. cierra closes every window
 * after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceEmpleado;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.Pantalla;
import Util.Sql;
import Util.utGen;

import formularios.Liquidacion.FormLiquidacionSalarios;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The searches and listings that hand a row back to the screen that opens them, and the small
 * cards that change what they show.
 */
class BusquedasTest {

    /** A screen that takes back what the searches hand it. */
    static class Dueno extends JDialog implements InterfaceEmpleado, InterfaceOperacion, InterfaceProductos {
        /**
         * The last value handed back, overwritten by each call; it is null until one arrives.
         */
        String recibido;

        @Override
        public void recCodigo(int codigo) {
            recibido = "empleado " + codigo;
        }

        @Override
        public void numOperacion(int numero) {
            recibido = "operacion " + numero;
        }

        /**
         * numOperaciones and buscaProductos are required by the interfaces but record nothing, so
         * a call to either cannot be seen.
         */
        @Override
        public void numOperaciones(int numero, String cliente) {
        }

        @Override
        public void buscaProductos(String codigo) {
        }

        @Override
        public void locProducto(String codigo, int deposito, String lote) {
            recibido = "producto " + codigo + " " + deposito;
        }
    }

    static JTable tabla(Window w, String nombre) throws Exception {
        return Pantalla.campo(w, nombre);
    }

    /**
     * Writes the text and then sends a key to the same field, because the key press is what makes
     * the screen filter.
     */
    static void busca(Window w, String texto) throws Exception {
        Pantalla.escribe(w, "txtBuscar", texto);
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_A);
    }

    static final String HOY = new utGen().fechaActual();

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elVehiculoBuscadoPorChapaDevuelveSuCodigoDeProducto() throws Exception {
        // Two vehicles, each linked to a product through ve_detprod = pro_codori.
        Sql.ejecuta("delete from vehiculo", "delete from productos",
                "insert into vehiculo (ve_codigo, ve_nrochasis, ve_chapanro, ve_detprod) values (1, 'CH-100', 'ABC 123', 'V1'), (2, 'CH-200', 'XYZ 999', 'V2')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'V1', 'TOYOTA HILUX'), (2, 'V2', 'NISSAN MARCH')");
        FBuscaVehiculos f = Pantalla.abre(() -> new FBuscaVehiculos(new JDialog(), true));
        // "xyz" matches the plate XYZ 999 regardless of case, leaving one row.
        busca(f, "xyz");
        assertEquals(1, tabla(f, "tabla").getRowCount());
        Pantalla.clic(f, "btnAceptar");
        // The chosen vehicle's product code is left in the field codigo for the opener to read.
        assertEquals("V2", f.codigo);
    }

    @Test
    void elEmpleadoVaAlDuenoOComoVendedorALaLiquidacion() throws Exception {
        Sql.ejecuta("delete from empleado", "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (4, 'ANA', 'RUIZ', '1234'), (5, 'JOSE', 'PAZ', '5678')");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormConempleado(dueno, true));
        // "paz" leaves employee 5, whose number reaches Dueno through recCodigo.
        busca(f, "paz");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("empleado 5", dueno.recibido);
        Window liquidacion = Pantalla.abre(() -> new FormLiquidacionSalarios(null, true));
        // From the salary settlement, btnBuscar1 opens the same search; the employee chosen by
        // cedula 1234 fills the settlement's static seller fields with code 4 and the full name.
        f = Pantalla.clic(liquidacion, "btnBuscar1");
        busca(f, "1234");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("4 ANA RUIZ", FormLiquidacionSalarios.txtCodVendedor.getText() + " " + FormLiquidacionSalarios.txtVendedor.getText());
    }

    @Test
    void laCedulaDelEmpleadoVuelveComoNumero() throws Exception {
        Sql.ejecuta("delete from empleado", "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (4, 'ANA', 'RUIZ', '1234567')");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormConempleadoCedula(dueno, true));
        Pantalla.clic(f, "btnAceptar");
        // With one employee listed, accept takes that employee, and recCodigo receives the cedula
        // 1234567 instead of the employee number 4.
        assertEquals("empleado 1234567", dueno.recibido);
    }

    @Test
    void losMovimientosSeFiltranPorTipoFechaYCliente() throws Exception {
        // Sale 10 is today for client 111, sale 11 is from 2001, and sale 12 is today for a cedula
        // with no client row; payment 30 is today for 111.
        Sql.ejecuta("delete from ventacab", "delete from pagoventa", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'MARIA', 'LOPEZ')",
                "insert into ventacab (ven_nro, ven_fecha, ven_cliente, ven_total) values (10, '" + HOY + "', '111', 5000), (11, '01/01/2001', '111', 7000), (12, '" + HOY + "', '222', 9000)",
                "insert into pagoventa (pven_nro, pven_fecha, pven_cliente, pven_totalgs) values (30, '" + HOY + "', '111', 1000)");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> {
            FormBusMovimientos b = new FormBusMovimientos(dueno, true);
            // numOperacion is called before the window shows: 1 lists sales, and 2, below, lists
            // payments.
            b.numOperacion(1);
            return b;
        });
        // Two rows, sales 10 and 12; sale 11 falls outside the date filter.
        assertEquals(2, tabla(f, "tabla").getRowCount());
        busca(f, "lopez");
        // "lopez" leaves only sale 10, because sale 12 has no client name to match.
        assertEquals(1, tabla(f, "tabla").getRowCount());
        Pantalla.clic(f, "btnAceptar");
        assertEquals("operacion 10", dueno.recibido);
        f = Pantalla.abre(() -> {
            FormBusMovimientos b = new FormBusMovimientos(dueno, true);
            b.numOperacion(2);
            return b;
        });
        Pantalla.clic(f, "btnAceptar");
        // In payment mode the only row is payment 30, and its number is handed back the same way.
        assertEquals("operacion 30", dueno.recibido);
    }

    /**
     * T1 has stock 5 in depot 1 and 7 in depot 2, with cost 80. M1 has 1 in depot 1, pro_sena 1
     * and client 444.
     */
    static void productos() throws Exception {
        Sql.ejecuta("delete from productos", "delete from depstock",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1, pro_venta2, pro_venta3, pro_coststo, pro_meses12, pro_sena, pro_clientesena) "
                        + "values (1, 'T1', 'TALADRO', 100, 120, 150, 80, 20, 0, ''), (2, 'M1', 'MOTO 125', 9000, 9500, 10000, 7000, 1000, 1, '444')",
                "insert into depstock (sto_codprod, sto_deposito, sto_cantidad) values ('T1', 1, 5), ('T1', 2, 7), ('M1', 1, 1)");
    }

    @Test
    void laBusquedaDeVentaMuestraElStockDelDepositoYElCostoSoloAlSupervisor() throws Exception {
        productos();
        // The station row sets depot 2, so the stock shown for T1 is 7.
        Sql.ejecuta("delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito) values (1, 2)");
        UsuarioVO vendedor = new UsuarioVO();
        vendedor.setNivel(3);
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormBusVentaNormal(dueno, true, vendedor));
        busca(f, "tala");
        JTable t = tabla(f, "tabla");
        // Column 2 is the depot's stock, 7,00, and column 7 stays blank for a level 3 user.
        assertEquals("7,00 ", t.getValueAt(0, 2) + " " + t.getValueAt(0, 7));
        Pantalla.clic(f, "btnAceptar");
        // locProducto receives the code and depot 2.
        assertEquals("producto T1 2", dueno.recibido);
        UsuarioVO supervisor = new UsuarioVO();
        supervisor.setNivel(1);
        f = Pantalla.abre(() -> new FormBusVentaNormal(dueno, true, supervisor));
        busca(f, "tala");
        // A level 1 user sees 80,00, the cost of T1, in column 7.
        assertEquals("80,00", tabla(f, "tabla").getValueAt(0, 7));
    }

    @Test
    void laBusquedaRapidaUsaElDepositoDeLaEstacion() throws Exception {
        productos();
        PanControlVO conf = new PanControlVO();
        // The depot comes from the PanControlVO passed in, 1, and not from the pancontrol table,
        // giving stock 5.
        conf.setPc_deposito(1);
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormBusprodVenta(dueno, true, conf, new utGen(), null));
        busca(f, "T1");
        assertEquals("5,00", tabla(f, "tabla").getValueAt(0, 2));
        Pantalla.clic(f, "btnAceptar");
        assertEquals("producto T1 1", dueno.recibido);
    }

    @Test
    void laListaDePreciosMuestraLaSenaYSeActualizaDesdeSuBotonEstatico() throws Exception {
        productos();
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormStockListaprecio(dueno, true, 0));
        JTable t = tabla(f, "tabla");
        // Row 0 is the motorcycle: stock 1,00, column 6 shows 1.000,00, which equals pro_meses12,
        // and column 10 shows client 444.
        assertEquals("MOTO 125 1,00 1.000,00 444", t.getValueAt(0, 1) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(0, 6) + " " + t.getValueAt(0, 10));
        Sql.ejecuta("update productos set pro_sena = 0 where pro_codori = 'M1'");
        // jButton1 is static, so it is reached through the class; after pro_sena is set to 0, its
        // click reloads the rows and column 10 comes back empty.
        Pantalla.paso(FormStockListaprecio.jButton1::doClick);
        assertEquals("", t.getValueAt(0, 10));
        Pantalla.clic(f, "btnAceptar");
        // The depot handed back is 0, the same 0 given to the constructor.
        assertEquals("producto M1 0", dueno.recibido);
    }

    @Test
    void elVendedorPasaAlGrupoElegido() throws Exception {
        Sql.ejecuta("delete from empleado", "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_empresa) values (4, 'ANA', 'RUIZ', 0)");
        Window f = Pantalla.abre(() -> new FormBuscadorVendedorComboVentas(null, true));
        javax.swing.JComboBox<?> grupo = Pantalla.campo(f, "cmbGrupo");
        // Index 2 of the group combo moves employee 4 to emp_empresa 2, and the table then shows
        // the group's name.
        SwingUtilities.invokeAndWait(() -> grupo.setSelectedIndex(2));
        Pantalla.clic(f, "btnAceptar");
        assertEquals("2", Sql.uno("select emp_empresa from empleado where emp_nro = 4"));
        assertEquals("VENDEDORES PREMIO", tabla(f, "tabla").getValueAt(0, 2));
    }

    @Test
    void elHistorialMuestraLosRecibosDelClienteYLasCuotasDelElegido() throws Exception {
        // Payments 30 and 31 belong to client 111 and payment 32 to another cedula; details 2 and
        // 3 belong to payment 31.
        Sql.ejecuta("delete from pagoventa", "delete from det_recibo", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'MARIA', 'LOPEZ')",
                "insert into pagoventa (pven_nro, pven_fecha, pven_cliente, pven_montorgs) values (30, '01/02/2024', '111', 1000), (31, '01/03/2024', '111', 2000), (32, '01/03/2024', '999', 5)",
                "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_numcredito) values (1, 30, 1, 1000, 8), (2, 31, 2, 1500, 8), (3, 31, 3, 500, 8)");
        Window f = Pantalla.abre(() -> new FormHistorialpago(new JDialog(), true));
        Pantalla.escribe(f, "txtCedula", "111");
        Pantalla.tecla(f, "txtCedula", KeyEvent.VK_ENTER);
        // Enter on the cedula lists the client's two payments, and the detail table holds the two
        // instalments of payment 31, the first of 1.500,00.
        assertEquals(2, tabla(f, "tabla").getRowCount());
        assertEquals(2, tabla(f, "tablaDet").getRowCount());
        assertEquals("1.500,00", tabla(f, "tablaDet").getValueAt(0, 2));
    }

    @Test
    void lasNotasEmitidasMuestranLoDevuelto() throws Exception {
        Sql.ejecuta("delete from nota_cab", "delete from notadet",
                "insert into nota_cab (n_nro, n_fecha, n_numventa, n_montodnota) values (5, '" + HOY + "', 70, 300), (6, '01/01/2001', 71, 9)",
                "insert into notadet (nd_nronota, nd_codprod, nd_cantanterior, nd_cantdevuelto, nd_precio) values (5, 'T1', 3, 2, 150)");
        // This list is opened through the Ventas menu of the main window instead of by its
        // constructor.
        Window f = Pantalla.menu(Pantalla.principal(3), "Ventas", "Notas de crédito emitidas");
        // Only note 5 is dated today; column 3 shows its sale, 70, and column 5 its amount.
        assertEquals(1, tabla(f, "tabla").getRowCount());
        assertEquals("70 300,00", tabla(f, "tabla").getValueAt(0, 3) + " " + tabla(f, "tabla").getValueAt(0, 5));
        // Column 4 of the detail is the quantity returned, 2, not the earlier quantity 3.
        assertEquals("2,00", tabla(f, "tablaDet").getValueAt(0, 4));
    }

    @Test
    void losArticulosDeLaVentaConSuTotal() throws Exception {
        Sql.ejecuta("delete from ventadet", "delete from productos",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'T1', 'TALADRO')",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total) values (70, 'T1', 2, 150, 300), (71, 'T1', 1, 150, 150)");
        Window f = Pantalla.abre(() -> {
            FromListArticulos l = new FromListArticulos(new JDialog(), true);
            l.setNumventa(70);
            // txtCredito is static and is filled before the window shows; sale 70 has a single
            // article, totalling 300,00.
            FromListArticulos.txtCredito.setText("12");
            return l;
        });
        assertEquals(1, tabla(f, "tabla").getRowCount());
        assertEquals("300,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbTotal")).getText());
    }

    @Test
    void losCuatroPreciosDelProductoSeGraban() throws Exception {
        productos();
        Window f = Pantalla.abre(() -> {
            FormInvSimple4precios i = new FormInvSimple4precios(null, true);
            // pasar loads T1 before the window shows; the stock adds both depots, 5 + 7 = 12.
            i.pasar("T1");
            return i;
        });
        assertEquals("12,00", ((javax.swing.JTextField) Pantalla.campo(f, "txtStock")).getText());
        Pantalla.escribe(f, "txtPrecio2", "130");
        Pantalla.clic(f, "btnGrabar");
        // Only price 2 changes, to 130; price 1 stays at 100.
        assertEquals("130", Sql.uno("select pro_venta2 from productos where pro_codori = 'T1'"));
        assertEquals("100", Sql.uno("select pro_venta1 from productos where pro_codori = 'T1'"));
    }

    @Test
    void elClienteNuevoTomaLaCedulaDeLaVentaYElVendedorDelOcasional() throws Exception {
        Sql.ejecuta("delete from clientes", "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_vendedor) values (1, '1', 'OCASIONAL', 6)");
        Window f = Pantalla.abre(() -> {
            // The cedula 4445556 is passed in from the sale, and buscaCliente("1") loads the
            // occasional client, whose seller 6 the new client takes.
            FormClientesSimplificados c = new FormClientesSimplificados(new JDialog(), "4445556");
            c.buscaCliente("1");
            return c;
        });
        Pantalla.clic(f, "btnGrabar");
        // Saving without name and surname only shows the message.
        assertEquals("[Favor ingresar cedula, nombre y apellido del cliente!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtNombre", "rosa");
        Pantalla.escribe(f, "txtApellido", "gomez");
        Pantalla.clic(f, "btnGrabar");
        // The new client gets code 2, the next after the occasional client's 1, with the names in
        // upper case.
        assertEquals("2 ROSA GOMEZ 6", Sql.uno("select cli_cod || ' ' || cli_nombre || ' ' || cli_apelli || ' ' || cli_vendedor from clientes where cli_cedula = '4445556'"));
        // After a successful save the window is no longer showing.
        assertFalse(f.isShowing());
    }

    @Test
    void laBusquedaNormalOcultaLoSinStockYLaDeStockCeroLoMuestra() throws Exception {
        productos();
        // Depot 2 holds only T1 and M1 has no stock there, so the normal search lists one row
        // while the zero-stock search lists both.
        Sql.ejecuta("delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito) values (1, 2)");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormBusVentaNormal(dueno, true, null));
        assertEquals(1, tabla(f, "tabla").getRowCount());
        f = Pantalla.abre(() -> new FormBusVentaNormalConStockcero(dueno, true, null));
        assertEquals(2, tabla(f, "tabla").getRowCount());
    }
}
