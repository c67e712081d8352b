/*
 * Builds the program's main window and its menu bar: each menu item holds a supplier that builds
 * one screen only when the item is clicked. Many suppliers first ask the user for values through
 * pide or habitacion, and they return null when the user cancels. Some also pass setup data to the
 * screen, call its inicializar or Login, and only then hand it back. agrega turns each supplier
 * into a menu action. That action gives the logged-in user to any screen that implements
 * InterfaceSeguridad and then shows the screen. The user passed to the constructor is shared with
 * every item.
 */
package View;

import Controler.DAOParametro;
import Controler.DAORecepcionhotel;
import Controler.DAOVentacred;
import Controler.DAOProductos;

import Model.HabitacionVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import Balance.CajaAhorro.FormAgregarAhorro;
import Balance.CajaAhorro.FormListadoCajaDeAhorros;
import Balance.FormBalance;

import CalvoFen.FormDetalleVentaMantenimiento;
import CalvoFen.FormListadoParaAgenda;
import CalvoFen.FormListadoVentaAceite;
import CalvoFen.FormVentaAceite;
import CalvoFen.FormVentaCalvoFen;

import Cobranzas.Cobranza;

import ElnoNix.FormVentaCambioV;
import ElnoNix.ListadoElnoNix;

import Repuesto.FormListadoVentaRepuesto;
import Repuesto.FormVentaRepuesto;

import formularios.AbmParametros;
import formularios.AbmZonas;
import formularios.AgendaPrg.FormVentaCreditoParaCorregirPrg;
import formularios.AutoFacturas.FormFacturacionAutoFactura;
import formularios.AutoFacturas.FormListadoAutosFacturas;
import formularios.AutoFacturas.FormListadoLibroVentaInteres;
import formularios.Caja.FormCorregirVencuotaFecha;
import formularios.Caja.FormSaldoGastosOtrosIngresosNew;
import formularios.Caja.FormSaldoGastosOtrosIngresosNew1;
import formularios.Caja.HistoricoChapa;
import formularios.CajaChapa.FormClimorosoVentaCreNew11;
import formularios.CajaChapa.FormCobroCreditoCuentaChapa;
import formularios.Chaperia.ListadoPagarChaperia;
import formularios.CompraVehiculo.CompraVehiculo;
import formularios.Liquidacion.FormLiquidacionSalariosGrupos;
import formularios.Listados.FormClientesCreditos;
import formularios.Caja.DarDineroEntrecaja;
import formularios.Caja.FormConteoDinero;
import formularios.Caja.FormListadoPedidoPagare;
import formularios.Chaperia.ListadoPagarLavadero;
import formularios.FormAdministraciondecreditos;
import formularios.FormAdministraciondecreditosNew;
import formularios.FormAdministraciondecreditosNuevo;
import formularios.FormAnulaDeudaInicial;
import formularios.FormAnulaGastosChapa1;
import formularios.FormBuscadorDeudasParaCorregir;
import formularios.FormCambioTitular;
import formularios.FormClienteModificadosoRefinanciados;
import formularios.FormDetalleLiz;
import formularios.FormDetalleventaNewBill;
import formularios.FormImpCambioTitular;
import formularios.FormImpDocumentoCredito;
import formularios.FormImpDocumentoPreContado;
import formularios.FormJuntarDeudas;
import formularios.FormListadoResicion;
import formularios.FormSena;
import formularios.FormVentaDistHVN;
import formularios.FormVentaSuperHind;
import formularios.Liquidacion.FormSaldoGastosOtrosIngresos;
import formularios.PreVentas.FormCaja1;
import formularios.PreVentas.FormLiquidacionComision;
import formularios.PreVentas.FormListadoCreditoenProceso;
import formularios.CuentasClientes.FormListadoPerdidaCuentas;
import formularios.Seguros.CobranzaSeguros;
import formularios.Seguros.FormAgregarSeguro;
import formularios.Seguros.FormAgregarSeguroNew;
import formularios.Seguros.FormConCobrosSeguros;
import formularios.Seguros.FormConCobrosSegurosCliente;
import formularios.Vehiculos.FormListadoEliminadosSenasAutomaticas;
import formularios.VentasAPP.FormListadoVentasAPP;
import formularios.anulacion.FormAnulaVentaVieja;
import formularios.anulacion.FromAnulacionCobro;
import formularios.anulacion.FromAnulacionCobroVentanew;

import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Main window: its menus open each top-level screen the way the screens open one another.
 */
public class Principal extends JFrame {

    /**
     * The logged-in user. Its login goes in the title, and its code and the object itself are
     * passed to the screens that ask for them. It is fixed for the life of the window.
     */
    private final UsuarioVO usua;

    /**
     * Menus are added to the bar in the order they are created, and items in the order agrega is
     * called. No screen is built here: each lambda runs at click time. Lookups such as
     * Conexion.getConf() and DAOParametro.busca() therefore run on every click, so each click gets
     * a new screen with current data.
     */
    public Principal(UsuarioVO usua) {
        this.usua = usua;
        setTitle("Sistema Comercial - " + usua.getLogin());
        // Closing the main window ends the whole process, the same as the Salir item.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1024, 700);
        // A null reference centres the window on the screen.
        setLocationRelativeTo(null);
        JMenuBar barra = new JMenuBar();
        JMenu ventas = new JMenu("Ventas");
        agrega(ventas, "Señas automáticas eliminadas", () -> new FormListadoEliminadosSenasAutomaticas(this, true));
        // This screen and several others below get null as owner where most items pass this
        // window.
        agrega(ventas, "Movimientos de entrega", () -> new FormBusMovimientosEntrega(null, true));
        agrega(ventas, "Venta de repuestos", () -> new FormVentaRepuesto(this, true));
        agrega(ventas, "Ventas de repuestos", () -> new FormListadoVentaRepuesto(this, true));
        agrega(ventas, "Liquidación de comisiones", () -> new FormLiquidacionComision(this, true));
        agrega(ventas, "Venta distribuidora", () -> {
            // Every click builds a new form with the current configuration, a fresh parameter
            // record and a new utGen. inicializar runs before the form is returned, so the form is
            // set up before agrega shows it.
            FormVentaDistHVN v = new FormVentaDistHVN(this, true, Conexion.getConf(), DAOParametro.busca(), new utGen());
            v.inicializar();
            return v;
        });
        agrega(ventas, "Venta de supermercado de la distribuidora", () -> {
            FormVentaSuperHind v = new FormVentaSuperHind(this, true);
            v.inicializar();
            return v;
        });
        agrega(ventas, "Señas", () -> {
            // Cancelling the prompt returns null, and agrega then opens nothing.
            String cod = JOptionPane.showInputDialog(this, "Código del vehículo");
            if (cod == null) {
                return null;
            }
            FormSena s = new FormSena(this, true);
            // The form receives the code trimmed and upper-cased. The product lookup receives it
            // trimmed only, with its case as typed.
            s.pasar(cod.trim().toUpperCase(), DAOProductos.AbmBuscar(cod.trim()).getDetalle());
            return s;
        });
        agrega(ventas, "Detalle de ventas", () -> new FormDetalleventaNewBill(this, true));
        agrega(ventas, "Ventas por chasis o cédula", () -> new FormDetalleLiz(this, true));
        agrega(ventas, "Imprimir documento de venta precontado", () -> {
            String nro = JOptionPane.showInputDialog(this, "Número de venta");
            // Only an all-digit entry opens the document. For example, "12a", an empty entry or a
            // cancel all give null. The check also means parseInt only ever sees digits.
            return nro == null || !nro.trim().matches("\\d+") ? null : new FormImpDocumentoPreContado(null, true, Integer.parseInt(nro.trim()));
        });
        agrega(ventas, "Libro de ventas de intereses", () -> new FormListadoLibroVentaInteres(this, true));
        agrega(ventas, "Ventas de la aplicación", () -> new FormListadoVentasAPP(this, true));
        agrega(ventas, "Anular venta vieja", () -> new FormAnulaVentaVieja(this, true));
        agrega(ventas, "Venta", () -> {
            FormVenta v = new FormVenta(this, true, Conexion.getConf(), DAOParametro.busca(), new utGen());
            v.inicializar();
            return v;
        });
        agrega(ventas, "Venta general", () -> {
            FormVentaGeneral v = new FormVentaGeneral(this, true, Conexion.getConf(), DAOParametro.busca(), new utGen());
            v.inicializar();
            return v;
        });
        agrega(ventas, "Venta de supermercado", () -> {
            FormVentaSuper v = new FormVentaSuper(this, true);
            v.inicializar();
            return v;
        });
        agrega(ventas, "Venta de préstamo", () -> {
            FormVentaPrestamo v = new FormVentaPrestamo(this, true, Conexion.getConf(), DAOParametro.busca(), new utGen());
            v.inicializar();
            return v;
        });
        agrega(ventas, "Preventas", () -> {
            FormPreVentas v = new FormPreVentas(this, true, Conexion.getConf(), DAOParametro.busca(), new utGen());
            v.inicializar();
            return v;
        });
        agrega(ventas, "Anular venta", () -> new FormAnulaVenta(this, true));
        agrega(ventas, "Notas de crédito emitidas", () -> new FormConNotaemitidas(this, true));
        barra.add(ventas);
        JMenu creditos = new JMenu("Créditos");
        agrega(creditos, "Cuentas perdidas", () -> new FormListadoPerdidaCuentas(this, true));
        agrega(creditos, "Anular deuda inicial", () -> new FormAnulaDeudaInicial(null, true));
        agrega(creditos, "Imprimir cambio de titular", () -> {
            String cedula = JOptionPane.showInputDialog(this, "Cédula del cliente");
            // The second prompt appears only if the first was answered. A null chasis therefore
            // covers a cancel at either prompt, and past this check both strings are non-null.
            String chasis = cedula == null ? null : JOptionPane.showInputDialog(this, "Código del vehículo");
            if (chasis == null) {
                return null;
            }
            // The cedula and vehicle code are handed over through a static call on the class, made
            // before the form is constructed.
            FormImpCambioTitular.pasarDatos(cedula.trim(), chasis.trim());
            return new FormImpCambioTitular(null, true);
        });
        agrega(creditos, "Administración de créditos", () -> new FormAdministraciondecreditos(this, true));
        agrega(creditos, "Administración de créditos (nueva)", () -> new FormAdministraciondecreditosNew(this, true));
        agrega(creditos, "Administración de créditos por estado", () -> new FormAdministraciondecreditosNuevo(this, true));
        agrega(creditos, "Clientes modificados o refinanciados", () -> new FormClienteModificadosoRefinanciados(this, true));
        agrega(creditos, "Modificar deuda", () -> {
            // The form receives the user's code, and its type is set to 1 before agrega shows it.
            FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(this, true, usua.getCodigo());
            d.setTipo(1);
            return d;
        });
        agrega(creditos, "Juntar deudas", () -> new FormJuntarDeudas(this, true));
        agrega(creditos, "Cambio de titular", () -> new FormCambioTitular(null, true));
        agrega(creditos, "Rescisiones", () -> new FormListadoResicion(this, true));
        agrega(creditos, "Imprimir documento de crédito", () -> {
            String nro = JOptionPane.showInputDialog(this, "Número de venta");
            return nro == null || !nro.trim().matches("\\d+") ? null : new FormImpDocumentoCredito(null, true, Integer.parseInt(nro.trim()));
        });
        agrega(creditos, "Pre-registro de corrección de crédito", () -> {
            String nro = JOptionPane.showInputDialog(this, "Número de crédito");
            // c stays null on a cancel or on a non-digit entry. A credit whose code is 0 is
            // treated below as not found as well.
            VentacredVO c = nro == null || !nro.trim().matches("\\d+") ? null : DAOVentacred.BuscaCon(Integer.parseInt(nro.trim()));
            if (c == null || c.getCodigo() == 0) {
                return null;
            }
            FormVentaCreditoParaCorregirPrg f = new FormVentaCreditoParaCorregirPrg(null, true);
            // The correction form is loaded with the credit's balance, 0, the client's cedula, the
            // credit code and its operation type.
            f.ventaCre(c.getSaldo(), 0, c.getCliente().getCedula(), c.getCodigo(), c.getTipoperacion());
            return f;
        });
        agrega(creditos, "Corregir vencimientos de cuotas", () -> {
            String nro = JOptionPane.showInputDialog(this, "Número de crédito");
            if (nro == null) {
                return null;
            }
            FormCorregirVencuotaFecha f = new FormCorregirVencuotaFecha(null, true);
            // The credit number goes to the static loader as typed, without a digit check, after
            // the form is built.
            FormCorregirVencuotaFecha.cargarTabla(nro);
            return f;
        });
        agrega(creditos, "Clientes con créditos", () -> new FormClientesCreditos(this, true));
        agrega(creditos, "Créditos pre-aprobados", () -> new FormListadoCreditoenProceso(this, true));
        agrega(creditos, "Clientes morosos", () -> new FormClimoroso(this, true));
        barra.add(creditos);
        JMenu cobranzas = new JMenu("Cobranzas");
        agrega(cobranzas, "Clientes morosos", () -> new FormClimorosoVentaCreNew11(this, true));
        agrega(cobranzas, "Cobro de cuentas de chapería", () -> new FormCobroCreditoCuentaChapa(this, true));
        agrega(cobranzas, "Cobro de créditos", () -> new FormCobrocredMenosCosas(this, true));
        agrega(cobranzas, "Cobro a cliente", () -> {
            // Both values must be answered; a cancel at either prompt leaves v null, and no form
            // is built.
            String[] v = pide("Cédula del cliente", "Monto a cobrar");
            FormCobrocliente1 f = v == null ? null : new FormCobrocliente1(this, true);
            if (f != null) {
                // The amount text is converted with utGen.cambNumero, and today's date comes from
                // fechaActual. The cedula is passed exactly as typed, without trim.
                f.pagaCliente(6, 0, usua.getCodigo(), 0, 0, new utGen().cambNumero(v[1]), 0, 0, v[0], 0, new utGen().fechaActual());
            }
            return f;
        });
        agrega(cobranzas, "Cobro de gimnasio", () -> {
            String[] v = pide("Cédula del socio", "Monto de la cuota");
            FormCobroGymMonto f = v == null ? null : new FormCobroGymMonto(null, true);
            if (f != null) {
                // This call has the same shape as the client payment above, with 15 as the first
                // argument and the member's cedula in place of the client's.
                f.pagaCliente(15, 0, usua.getCodigo(), 0, 0, new utGen().cambNumero(v[1]), 0, 0, v[0], 0, new utGen().fechaActual());
            }
            return f;
        });
        agrega(cobranzas, "Anular recibo", () -> new FromAnRecibo(this, true));
        agrega(cobranzas, "Créditos atrasados", () -> new Cobranza(this, true));
        barra.add(cobranzas);
        JMenu caja = new JMenu("Caja");
        agrega(caja, "Dar dinero entre cajas", () -> new DarDineroEntrecaja(null, true));
        agrega(caja, "Saldo de gastos y otros ingresos", () -> new FormSaldoGastosOtrosIngresos(null, true));
        agrega(caja, "Balance", () -> new FormBalance(this, true));
        agrega(caja, "Cajas de ahorro", () -> new FormListadoCajaDeAhorros(this, true));
        agrega(caja, "Agregar ahorro", () -> new FormAgregarAhorro(this, true));
        agrega(caja, "Conteo de dinero", () -> new FormConteoDinero(this, true));
        agrega(caja, "Pedidos de pagaré", () -> new FormListadoPedidoPagare(this, true));
        agrega(caja, "Movimientos de gastos y otros ingresos", () -> new FormSaldoGastosOtrosIngresosNew(null, true, 0, 0));
        agrega(caja, "Movimientos de gastos y otros ingresos por tipo", () -> new FormSaldoGastosOtrosIngresosNew1(null, true, 0, 0));
        agrega(caja, "Histórico de chapa", () -> new HistoricoChapa(null, true));
        agrega(caja, "Cobro de ventas", () -> new FormCaja1(this, true));
        agrega(caja, "Anular cuota cobrada", () -> new FromAnulacionCobro(this, true));
        agrega(caja, "Anular entrega de venta", () -> new FromAnulacionCobroVentanew(this, true));
        barra.add(caja);
        JMenu seguros = new JMenu("Seguros");
        agrega(seguros, "Cobros de seguros por cliente", () -> new FormConCobrosSegurosCliente(this, true));
        agrega(seguros, "Cobranza de seguros", () -> new CobranzaSeguros(this, true));
        agrega(seguros, "Venta de seguro", () -> new FormAgregarSeguro(this, true));
        agrega(seguros, "Venta de seguro con costo", () -> new FormAgregarSeguroNew(this, true));
        agrega(seguros, "Liquidación de cobros de seguros", () -> new FormConCobrosSeguros(this, true));
        barra.add(seguros);
        JMenu taller = new JMenu("Taller");
        agrega(taller, "Anular gastos de chapería", () -> new FormAnulaGastosChapa1(this, true));
        agrega(taller, "Pagos del lavadero", () -> new ListadoPagarLavadero(this, true));
        agrega(taller, "Pagos de chapería", () -> new ListadoPagarChaperia(this, true));
        agrega(taller, "Venta de mantenimiento", () -> new FormVentaCalvoFen(this, true));
        agrega(taller, "Venta de aceite", () -> {
            FormVentaAceite v = new FormVentaAceite(this, true);
            v.inicializar();
            return v;
        });
        agrega(taller, "Ventas por mantenimiento", () -> new FormListadoVentaAceite(this, true));
        agrega(taller, "Informe de ventas de mantenimiento", () -> new FormDetalleVentaMantenimiento(this, true));
        agrega(taller, "Agenda de mantenimiento", () -> new FormListadoParaAgenda(this, true));
        agrega(taller, "Venta de cambio de volantes", () -> new FormVentaCambioV(this, true));
        agrega(taller, "Cambios de volantes", () -> new ListadoElnoNix(this, true));
        barra.add(taller);
        JMenu personal = new JMenu("Personal");
        agrega(personal, "Liquidación de salarios por grupos", () -> new FormLiquidacionSalariosGrupos(this, true));
        agrega(personal, "Empleados", () -> new formLisEmpleados(this, true));
        agrega(personal, "Préstamo a empleado", () -> new FormPrestamoEmpleado(this, true));
        barra.add(personal);
        JMenu compras = new JMenu("Compras");
        agrega(compras, "Compra de vehículo", () -> new CompraVehiculo(this, true));
        agrega(compras, "Autofacturas", () -> new FormFacturacionAutoFactura(null, true));
        agrega(compras, "Listado de autofacturas", () -> new FormListadoAutosFacturas(this, true));
        agrega(compras, "Pago de compra", () -> {
            // Three prompts in order. A cancel at any of them skips the rest and gives no form.
            String[] v = pide("Número de compra", "Código del proveedor", "Total de la compra");
            AbmTipoCompra f = v == null ? null : new AbmTipoCompra(this);
            if (f != null) {
                // The purchase number and supplier code pass through cambNumero and are cast to
                // int, which drops any fraction. The total is kept without the cast.
                f.setCompnum((int) new utGen().cambNumero(v[0]));
                f.setProveedor((int) new utGen().cambNumero(v[1]));
                f.setTotal(new utGen().cambNumero(v[2]));
                // The movement type is fixed at 1, and the purchase is stamped with the logged-in
                // user's code.
                f.setTipmovi(1);
                f.setUsuario(usua.getCodigo());
            }
            return f;
        });
        barra.add(compras);
        JMenu hotel = new JMenu("Hotel");
        agrega(hotel, "Recepción", () -> {
            // A null room, whether from a cancel or from a number not found, means no form.
            // Otherwise Login and inicializar both run on the form before it is returned to
            // agrega.
            HabitacionVO h = habitacion();
            FormRecepcion r = h == null ? null : new FormRecepcion(null, true, h, Conexion.getConf());
            if (r != null) {
                r.Login(usua.getCodigo(), true, usua);
                r.inicializar();
            }
            return r;
        });
        agrega(hotel, "Recepción de alquileres", () -> {
            HabitacionVO h = habitacion();
            FormRecepcionAlquileres r = h == null ? null : new FormRecepcionAlquileres(null, true, h, Conexion.getConf());
            if (r != null) {
                r.Login(usua.getCodigo(), true, usua);
                r.inicializar();
            }
            return r;
        });
        agrega(hotel, "Recepción de green fee", () -> {
            HabitacionVO h = habitacion();
            FormRecepcionGreenfee r = h == null ? null : new FormRecepcionGreenfee(null, true, h, Conexion.getConf());
            if (r != null) {
                r.Login(usua.getCodigo(), true, usua);
                r.inicializar();
            }
            return r;
        });
        agrega(hotel, "Recepción de resort", () -> {
            HabitacionVO h = habitacion();
            FormRecepcionResort r = h == null ? null : new FormRecepcionResort(null, true, h, Conexion.getConf());
            if (r != null) {
                r.Login(usua.getCodigo(), true, usua);
                r.inicializar();
            }
            return r;
        });
        agrega(hotel, "Cobro de hospedaje", () -> {
            String[] v = pide("Número de recepción", "Monto a cobrar");
            FormCobroCompletomotel f = v == null ? null : new FormCobroCompletomotel(this, true);
            if (f != null) {
                // The reception number is converted to int and the amount kept as converted. The
                // other arguments are fixed values: 1, 1, the string "1" and zeros.
                f.pagaCliente(11, (int) new utGen().cambNumero(v[0]), usua.getCodigo(), 1, 1, new utGen().cambNumero(v[1]), 0, 0, "1", 0, new utGen().fechaActual());
            }
            return f;
        });
        barra.add(hotel);
        JMenu configuracion = new JMenu("Configuración");
        agrega(configuracion, "Parámetros", () -> new AbmParametros(this));
        agrega(configuracion, "Zonas", () -> new AbmZonas(this));
        barra.add(configuracion);
        JMenu salir = new JMenu("Salir");
        // A null supplier is the signal agrega uses for the item that closes the program.
        agrega(salir, "Salir del sistema", null);
        barra.add(salir);
        setJMenuBar(barra);
    }

    /**
     * Asks the user each value in turn; null when one is cancelled.
     */
    private String[] pide(String... preguntas) {
        // The result has one slot per question. Called with no questions, it returns an empty
        // array rather than null.
        String[] v = new String[preguntas.length];
        for (int i = 0; i < v.length; i++) {
            // Questions are asked one at a time in argument order. A cancel stops at once, so the
            // later questions are never shown. Answers are kept untrimmed; trimming is left to the
            // callers.
            v[i] = JOptionPane.showInputDialog(this, preguntas[i]);
            if (v[i] == null) {
                return null;
            }
        }
        return v;
    }

    /**
     * Asks the number of a room of the table habitaciones; null when cancelled or not found.
     */
    private HabitacionVO habitacion() {
        // The number is taken through pide, so a cancel returns null here without any message.
        String[] v = pide("Número de habitación");
        if (v == null) {
            return null;
        }
        // Every call reloads the full room list and scans it in order, returning the first match.
        for (HabitacionVO h : DAORecepcionhotel.habitaciones()) {
            // The room code's decimal text is compared with the trimmed input. For example, " 7 "
            // matches room 7, but "07" does not.
            if (String.valueOf(h.getCodigo()).equals(v[0].trim())) {
                return h;
            }
        }
        // This message appears only when the prompt was answered and no room matched.
        JOptionPane.showMessageDialog(this, "Habitación no encontrada");
        return null;
    }

    /**
     * Adds an item that builds the screen, passes it the user where it asks for one and shows it;
     * a null supplier closes the program, a supplier that gives no screen (the user cancelled what it
     * asked) does nothing.
     */
    private void agrega(JMenu menu, String titulo, Supplier<JDialog> pantalla) {
        JMenuItem item = new JMenuItem(titulo);
        // The lambda runs on each click, so the supplier is called again every time and each click
        // gets a new screen.
        item.addActionListener(e -> {
            // exit(0) ends the process, so the supplier is never called for the Salir item.
            if (pantalla == null) {
                System.exit(0);
            }
            JDialog d = pantalla.get();
            if (d == null) {
                return;
            }
            // Screens that implement InterfaceSeguridad receive the user's code, true and the user
            // object just before they are shown.
            if (d instanceof InterfaceSeguridad) {
                ((InterfaceSeguridad) d).Login(usua.getCodigo(), true, usua);
            }
            // The screen is shown only after the supplier and the optional Login have finished.
            d.setVisible(true);
        });
        menu.add(item);
    }
}
