package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.HabitacionVO;

import Util.InterfaceVenta;
import Util.Pantalla;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * What a guest consumes in his room during a stay.
 */
class RecepcionTest {

    static class Recepcion extends JDialog implements InterfaceVenta {
        int avisos;

        @Override
        public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
            avisos++;
        }

        @Override
        public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
        }
    }

    static void sql(String... s) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String x : s) {
                con.createStatement().executeUpdate(x);
            }
        }
    }

    static String fila(String s) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(s);
            if (!rs.next()) {
                return null;
            }
            StringBuilder b = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                b.append(i > 1 ? " | " : "").append(rs.getString(i));
            }
            return b.toString();
        }
    }

    static HabitacionVO habitacion(int codigo) {
        HabitacionVO h = new HabitacionVO();
        h.setCodigo(codigo);
        return h;
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laConsumicionSeCargaALaHabitacionYSaleDelDeposito() throws Exception {
        sql("delete from consumicioncab", "delete from consumiciondet", "delete from productos", "delete from depstock", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values (1, 'GASEOSA', 'GASEOSA 500ML', 150)",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'GASEOSA', 1, 10)");
        Recepcion r = new Recepcion();
        Window f = Pantalla.abre(() -> {
            FormConsumicion c = new FormConsumicion(r, true, habitacion(3), 9);
            c.Login(4, true, null);
            return c;
        });
        Pantalla.clic(f, "btnConfirmar");
        assertEquals("[Favor ingresar productos!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtCantidad", "2");
        Pantalla.escribe(f, "txtCodigo", "gaseosa");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.clic(f, "btnConfirmar");
        assertEquals("1 | 3 | 9 | 300 | 1", fila("select consc_codigo, consc_habitacion, consc_recepcion, consc_total, consc_estado from consumicioncab"));
        assertEquals("1 | GASEOSA | 2 | 150 | 300", fila("select cons_codigo, cons_codprod, cons_cantidad, cons_precio, cons_total from consumiciondet"));
        assertEquals("8", fila("select sto_cantidad from depstock"));
        assertEquals(1, r.avisos);
    }

    @Test
    void elDetalleMuestraLoConsumidoEnLaHabitacionDuranteLaRecepcion() throws Exception {
        sql("delete from consumicioncab", "delete from consumiciondet",
                "insert into consumicioncab (consc_codigo, consc_habitacion, consc_recepcion, consc_total, consc_estado, consc_borrado) values "
                        + "(1, 3, 9, 300, 1, 0), (2, 3, 9, 100, 1, 0), (3, 4, 9, 50, 1, 0), (4, 3, 9, 70, 1, 1)",
                "insert into consumiciondet (cons_codigo, cons_codprod, cons_cantidad, cons_precio, cons_total) values "
                        + "(1, 'GASEOSA', 2, 150, 300), (2, 'AGUA', 1, 100, 100), (3, 'AGUA', 1, 50, 50), (4, 'AGUA', 1, 70, 70)");
        Window f = Pantalla.abre(() -> new FormDetConsumicionRecepcion(null, true, 9, habitacion(3)));
        assertEquals(2, ((JTable) Pantalla.campo(f, "tabla")).getRowCount());
        assertEquals("400,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbTotal")).getText());
    }

    @Test
    void laConsumicionDesdeElEstadoDeHabitacionesSumaALaRecepcionAbierta() throws Exception {
        sql("delete from habitaciones", "delete from recepcionhotel", "delete from consumicioncab", "delete from consumiciondet",
                "delete from productos", "delete from depstock", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values (1, 'AGUA', 'AGUA', 100)",
                "insert into habitaciones (h_codigo) values (1), (2)",
                "insert into recepcionhotel (rec_codigo, rec_habitaciones, rec_estado, rec_totalhospedaje, rec_entregado) values (7, 2, 1, 500, 200), (6, 1, 4, 0, 0)");
        Window f = Pantalla.abre(() -> {
            FormEstadoHabitaciones e = new FormEstadoHabitaciones(null, true, null, null, 1);
            e.Login(4, true, null);
            return e;
        });
        JTable t = Pantalla.campo(f, "tabla");
        assertEquals(" | 7", t.getValueAt(0, 4) + " | " + t.getValueAt(1, 4));
        javax.swing.SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(f, "btnConsumicion");
        assertEquals("[Favor seleccionar una habitacion ocupada!!!]", Pantalla.mensajes.toString());
        javax.swing.SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        Window c = Pantalla.clic(f, "btnConsumicion");
        Pantalla.escribe(c, "txtCodigo", "AGUA");
        Pantalla.tecla(c, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.clic(c, "btnConfirmar");
        assertEquals("100 | 400", fila("select rec_totalconsumicion, rec_totalapagar from recepcionhotel where rec_codigo = 7"));
    }
}
