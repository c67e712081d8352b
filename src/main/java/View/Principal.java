package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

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
import formularios.Caja.DarDineroEntrecaja;
import formularios.Caja.FormConteoDinero;
import formularios.Caja.FormListadoPedidoPagare;
import formularios.Chaperia.ListadoPagarLavadero;
import formularios.FormAnulaDeudaInicial;
import formularios.FormAnulaGastosChapa1;
import formularios.FormImpCambioTitular;
import formularios.Liquidacion.FormSaldoGastosOtrosIngresos;
import formularios.PreVentas.FormLiquidacionComision;
import formularios.CuentasClientes.FormListadoPerdidaCuentas;
import formularios.Seguros.FormConCobrosSegurosCliente;
import formularios.Vehiculos.FormListadoEliminadosSenasAutomaticas;

import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Main window: its menus open each top-level screen the way the screens open one another.
 */
public class Principal extends JFrame {

    private final UsuarioVO usua;

    public Principal(UsuarioVO usua) {
        this.usua = usua;
        setTitle("Sistema Comercial - " + usua.getLogin());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1024, 700);
        setLocationRelativeTo(null);
        JMenuBar barra = new JMenuBar();
        JMenu ventas = new JMenu("Ventas");
        agrega(ventas, "Señas automáticas eliminadas", () -> new FormListadoEliminadosSenasAutomaticas(this, true));
        agrega(ventas, "Movimientos de entrega", () -> new FormBusMovimientosEntrega(null, true));
        agrega(ventas, "Venta de repuestos", () -> new FormVentaRepuesto(this, true));
        agrega(ventas, "Ventas de repuestos", () -> new FormListadoVentaRepuesto(this, true));
        agrega(ventas, "Liquidación de comisiones", () -> new FormLiquidacionComision(this, true));
        barra.add(ventas);
        JMenu creditos = new JMenu("Créditos");
        agrega(creditos, "Cuentas perdidas", () -> new FormListadoPerdidaCuentas(this, true));
        agrega(creditos, "Anular deuda inicial", () -> new FormAnulaDeudaInicial(null, true));
        agrega(creditos, "Imprimir cambio de titular", () -> new FormImpCambioTitular(null, true));
        barra.add(creditos);
        JMenu cobranzas = new JMenu("Cobranzas");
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
        barra.add(caja);
        JMenu seguros = new JMenu("Seguros");
        agrega(seguros, "Cobros de seguros por cliente", () -> new FormConCobrosSegurosCliente(this, true));
        barra.add(seguros);
        JMenu taller = new JMenu("Taller");
        agrega(taller, "Anular gastos de chapería", () -> new FormAnulaGastosChapa1(this, true));
        agrega(taller, "Pagos del lavadero", () -> new ListadoPagarLavadero(this, true));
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
        JMenu configuracion = new JMenu("Configuración");
        agrega(configuracion, "Parámetros", () -> new AbmParametros(this));
        agrega(configuracion, "Zonas", () -> new AbmZonas(this));
        barra.add(configuracion);
        JMenu salir = new JMenu("Salir");
        agrega(salir, "Salir del sistema", null);
        barra.add(salir);
        setJMenuBar(barra);
    }

    /**
     * Adds an item that builds the screen, passes it the user where it asks for one and shows it;
     * a null supplier closes the program, a supplier that gives no screen (the user cancelled what it
     * asked) does nothing.
     */
    private void agrega(JMenu menu, String titulo, Supplier<JDialog> pantalla) {
        JMenuItem item = new JMenuItem(titulo);
        item.addActionListener(e -> {
            if (pantalla == null) {
                System.exit(0);
            }
            JDialog d = pantalla.get();
            if (d == null) {
                return;
            }
            if (d instanceof InterfaceSeguridad) {
                ((InterfaceSeguridad) d).Login(usua.getCodigo(), true, usua);
            }
            d.setVisible(true);
        });
        menu.add(item);
    }
}
