package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.TableModel;

import java.awt.Color;
import java.awt.Frame;
import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JTable;

import jdbc.Conexion;

import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PreVentasTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static void sql(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sentencias) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    private static JTable tabla(String[] columnas, String[]... filas) {
        TableModel modelo = new TableModel();
        modelo.setDataVector((Object[][]) null, columnas);
        for (String[] f : filas) {
            modelo.addRow(f);
        }
        return new JTable(modelo);
    }

    private static Color fondo(javax.swing.table.TableCellRenderer r, JTable t, int fila) {
        return r.getTableCellRendererComponent(t, t.getValueAt(fila, 0), false, false, fila, 0).getBackground();
    }

    /** The report viewer a step left open, or null. */
    static JasperViewer visor() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer && f.isDisplayable()) {
                return (JasperViewer) f;
            }
        }
        return null;
    }

    @Test
    void laVentaConVehiculoComoParteDePagoSePintaDeVerde() {
        JTable t = tabla(new String[]{"CLIENTE", "NRO. C.I.", "VEHICULO PARTE DE PAGO", "FECHA"},
                new String[]{"1 - ANA", "111", "CHASIS AB12  MARCA: TOYOTA", "01/03/2024"},
                new String[]{"2 - LUIS", "222", "", "01/03/2024"});
        RenderVentasP r = new RenderVentasP();
        assertEquals(new Color(163, 228, 215), fondo(r, t, 0));
        assertEquals(Color.white, fondo(r, t, 1));
    }

    @Test
    void elPedidoSePintaDelColorDeSuSucursal() {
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
        sql("delete from presupuesto_entrega",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto) values "
                + "(1, 7, 'EFECTIVO', 'ENTREGA DE EFECTIVO', 1000, 2, 1000), (2, 7, 'VEHICULO', 'ENTREGA DE VEHICULO : CH1', 3000, 2, 3000), (3, 8, 'EFECTIVO', '', 9, 1, 9)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_monto, pen_borrado) values (4, 7, 'CHEQUE', 500, 1)");
        FormMostrarEntrega f = Pantalla.abre(() -> {
            FormMostrarEntrega d = new FormMostrarEntrega(null, true);
            FormMostrarEntrega.mostrarEntregas(7);
            return d;
        });
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("VEHICULO DOLARES", tabla.getValueAt(1, 0) + " " + tabla.getValueAt(1, 3));
        assertEquals(new Util.utGen().cambDecimal(4000), ((JLabel) Pantalla.campo(f, "lbTotal")).getText());
    }

    @Test
    void losPagaresDelPedidoSeImprimen() throws Exception {
        sql("delete from pagaregenerado", "delete from ventacab", "delete from clientes",
                "insert into pagaregenerado (pag_nro, pag_credito, pag_fechavencimiento, pag_monto) values (1, 7, '01/04/2024', 500), (2, 7, '01/05/2024', 500), (1, 8, '01/04/2024', 9)",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_cliente, ven_fecha, ven_moneda) values (30, 7, '111', '01/03/2024', 1)");
        FormMostrarPagare f = Pantalla.abre(() -> new FormMostrarPagare(null, true, 7));
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        Pantalla.clic(f, "btnImprimir");
        assertTrue(visor() != null, "no se mostraron los pagares");
    }

    @Test
    void elAvisoDePagareSeCierraConAceptar() throws Exception {
        FormMensajePagare m = Pantalla.abre(() -> new FormMensajePagare(null, true));
        Pantalla.clic(m, "btnAceptar");
        assertFalse(m.isDisplayable());
    }

    @Test
    void laComisionElegidaSeLiquidaYSalePorCaja() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        sql("delete from presupuesto_venta", "delete from ventacab", "delete from empleado", "delete from pagocomision", "delete from gasto", "delete from ingresoegreso",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_empresa) values (2, 'MARIA', 'LOPEZ', 1)",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_vendedor, prv_vehiculo, prv_comision, prv_comisionmoneda, prv_comisioncobrada) values "
                + "(7, '" + hoy + "', 2, 'CH7', 300000, 1, 0), (8, '" + hoy + "', 2, 'CH8', 200000, 1, 0), (9, '" + hoy + "', 2, 'CH9', 100000, 1, 1), (10, '" + hoy + "', 2, 'CH10', 50, 1, 0)",
                "insert into ventacab (ven_nro, ven_nropresupuesto, ven_confirmado) values (70, 7, 1), (80, 8, 1), (90, 9, 1), (100, 10, 4)");
        FormLiquidacionComision f = Pantalla.abre(() -> {
            FormLiquidacionComision d = new FormLiquidacionComision(null, true);
            d.Login(3, true, null);
            return d;
        });
        Pantalla.clic(f, "jButton6");
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        javax.swing.SwingUtilities.invokeAndWait(() -> tabla.setValueAt(true, 0, 8));
        Pantalla.clic(f, "btnLiquidar");
        assertEquals("1 CH7 2 1 300000 3", filas("select pagc_nroliquidacion, pagc_chasis, pagc_vendedor, pagc_moneda, pagc_monto::int, pagc_usuariopago from pagocomision"));
        assertEquals("7 1 1|8 0 0", filas("select prv_id, prv_comisioncobrada, prv_nroliquidacion from presupuesto_venta where prv_id in (7, 8) order by prv_id"));
        assertEquals("GASTO 3 300000", filas("select ie_origen, ie_usuario, ie_credito::int from ingresoegreso"));
        assertEquals(1, tabla.getRowCount());
    }

    static String filas(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            java.sql.ResultSet rs = con.createStatement().executeQuery(consulta);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                b.append(b.length() > 0 ? "|" : "");
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    b.append(c > 1 ? " " : "").append(rs.getString(c));
                }
            }
            return b.toString();
        }
    }
}
