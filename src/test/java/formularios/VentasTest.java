package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.InterfaceProductos;
import Util.Pantalla;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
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
        String recibido;

        public void buscaProductos(String codigo) {
            recibido = codigo;
        }

        public void locProducto(String codigo, int deposito, String lote) {
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static void clicFila(Window w, int fila) throws Exception {
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(fila, fila));
        Pantalla.paso(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    }

    @Test
    void laBusquedaDeProductosDevuelveElCodigoALaVenta() throws Exception {
        Sql.ejecuta("delete from productos", "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values "
                + "(1, 'TAL-01', 'TALADRO PERCUTOR', 350000), (2, 'MAR-02', 'MARTILLO', 45000)");
        Venta venta = new Venta();
        Window w = Pantalla.abre(() -> new DlgBuscadorProducto(venta, true, "Busca Productos"));
        Pantalla.escribe(w, "txtBuscar", "taladro");
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_O);
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(w, "btnAceptar");
        assertEquals("TAL-01", venta.recibido);
        assertEquals("TAL-01", ((DlgBuscadorProducto) w).getCodigo());
    }

    @Test
    void registraModificaYBorraProveedores() throws Exception {
        Sql.ejecuta("delete from proveedores", "insert into proveedores (prov_codigo, prov_nombre) values (7, 'DISTRIBUIDORA SUR')");
        Window w = Pantalla.abre(() -> new AbmProveedores(null));
        Pantalla.escribe(w, "txtNombre", "ferreteria norte");
        Pantalla.escribe(w, "txtRuc", "80011122-3");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("8 | FERRETERIA NORTE | 80011122-3", Sql.fila("select prov_codigo, prov_nombre, prov_ruc from proveedores where prov_codigo = 8"));
        clicFila(w, 0);
        Pantalla.escribe(w, "txtTelefono", "061 500 100");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("DISTRIBUIDORA SUR | 061 500 100", Sql.fila("select prov_nombre, prov_telefono from proveedores where prov_codigo = 7"));
        clicFila(w, 1);
        Pantalla.clic(w, "btnBorrar");
        assertEquals("1", Sql.fila("select prov_borrado from proveedores where prov_codigo = 8"));
    }

    @Test
    void registraLaEmpresaConSuPropietarioYLaAsignaAVentaYCuentaChapa() throws Exception {
        Sql.ejecuta("delete from empresa", "delete from ventacab", "delete from ventacre_chapa",
                "insert into ventacab (ven_nro) values (90)", "insert into ventacre_chapa (venc_nro) values (33)");
        Window w = Pantalla.abre(() -> new FormPropietario(null, true));
        Pantalla.escribe(w, "txtEmpresa", "automotores del este");
        Pantalla.escribe(w, "txtPropietario", "luis gimenez");
        Pantalla.escribe(w, "txtCedulapropietario", "2233445");
        Pantalla.escribe(w, "txtEstadocivil", "casado");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("1 | AUTOMOTORES DEL ESTE | LUIS GIMENEZ | 2233445 | CASADO | 0", Sql.fila(
                "select emp_cod, emp_empresa, emp_propietario, emp_cedulapropietario, emp_vendedorestadocivil, emp_borrado from empresa"));
        w.dispose();
        Window p = Pantalla.abre(() -> new FormSeleccionarEmpresaPreventa(null, true, 90));
        Pantalla.clic(p, "btnAceptar");
        assertEquals("1", Sql.fila("select ven_empresa from ventacab where ven_nro = 90"));
        Window c = Pantalla.abre(() -> new FormSeleccionarEmpresa(new JDialog(), true, 33));
        assertEquals("1 - AUTOMOTORES DEL ESTE", ((JComboBox<?>) Pantalla.campo(c, "cmbEmpresa")).getSelectedItem());
        Pantalla.clic(c, "btnAceptar");
        assertEquals("1", Sql.fila("select venc_empresa from ventacre_chapa where venc_nro = 33"));
    }

    @Test
    void losGastosDelBienElegidoConSuTotal() throws Exception {
        Sql.ejecuta("delete from gastosbien", "insert into gastosbien (gbi_codigo, gbi_detalle, gbi_monto, gbi_fecha) values "
                + "('B-1', 'PINTURA', 300000, '02/01/2024'), ('B-1', 'CUBIERTAS', 900000, '05/01/2024'), ('B-2', 'OTRO', 5, '05/01/2024')");
        Window w = Pantalla.abre(() -> {
            FormConAdelantoDetalle1 d = new FormConAdelantoDetalle1(null, true, 0);
            FormConAdelantoDetalle1.pasar("B-1", "CAMIONETA");
            return d;
        });
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        assertEquals("1.200.000,00", ((JTextField) Pantalla.campo(FormConAdelantoDetalle1.class, "txtTotal")).getText());
    }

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
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("TALADRO PERCUTOR 0 350.000,00 | LIBRO DE TEXTO 250.000,00 0", t.getValueAt(0, 2) + " " + t.getValueAt(0, 4) + " " + t.getValueAt(0, 6)
                + " | " + t.getValueAt(1, 2) + " " + t.getValueAt(1, 4) + " " + t.getValueAt(1, 6));
        assertEquals("600.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
        Pantalla.clic(w, "btnImprimir");
        assertEquals("[No hay impresora predeterminada]", Pantalla.mensajes.toString());
    }

    @Test
    void elDescuentoDeLaVentaSeRestaDelTotalYNoLoSupera() throws Exception {
        venta();
        Window w = Pantalla.abre(() -> {
            MenosVenta m = new MenosVenta(new JDialog(), true);
            MenosVenta.pasar("90");
            return m;
        });
        assertEquals("1234567 - JUAN PEREZ", ((JTextField) Pantalla.campo(MenosVenta.class, "txtCliente")).getText());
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
        Window w = Pantalla.abre(() -> {
            ReimprimirTodasLasVentas r = new ReimprimirTodasLasVentas(new JDialog(), true);
            ReimprimirTodasLasVentas.txtCedula.setText("1234567");
            ReimprimirTodasLasVentas.txtNombre.setText("JUAN PEREZ");
            return r;
        });
        SwingUtilities.invokeAndWait(() -> { });
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(2, t.getRowCount());
        assertEquals("91 CREDITO 90 CONTADO", t.getValueAt(0, 0) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(1, 0) + " " + t.getValueAt(1, 2));
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        Pantalla.clic(w, "btnImprimir");
        assertEquals("[No hay impresora predeterminada]", Pantalla.mensajes.toString());
    }
}
