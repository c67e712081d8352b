package formularios.anulacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.InterfaceOperacion;
import Util.Pantalla;

import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AnulacionTest {

    /** Stands for the voiding screens: they get a sale through numOperacion, a receipt through pasar. */
    static class Anulacion extends JDialog implements InterfaceOperacion {
        static int venta;
        static String[] recibo;

        @Override
        public void numOperacion(int numero) {
            venta = numero;
        }

        @Override
        public void numOperaciones(int numero, String cliente) {
        }

        public static void pasar(String codigo, String cliente, String fecha, String monto, String tipo, String cred) {
            recibo = new String[]{codigo, cliente, fecha, monto, tipo, cred};
        }
    }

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

    @Test
    void laVentaViejaElegidaPasaALaAnulacion() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        sql("delete from ventacab", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_confirmado, ven_nropresupuesto, ven_tipo, ven_total) values "
                + "(20, '111', '" + hoy + "', 1, 0, 1, 500), (21, '111', '" + hoy + "', 1, 7, 1, 500), (22, '111', '" + hoy + "', 0, 0, 1, 500), (23, '111', '01/01/2000', 1, 0, 1, 500)");
        Anulacion.venta = 0;
        FormBusMovimientosViejo b = Pantalla.abre(() -> {
            FormBusMovimientosViejo d = new FormBusMovimientosViejo(new Anulacion(), true);
            d.numOperacion(1);
            return d;
        });
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.tecla(b, "tabla", java.awt.event.KeyEvent.VK_ENTER);
        assertEquals(20, Anulacion.venta);
    }

    @Test
    void elReciboDeEntregaElegidoPasaALaAnulacion() throws Exception {
        String hoy = new Util.utGen().fechaActual();
        sql("delete from pagoventa", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')",
                "insert into pagoventa (pven_nro, pven_cliente, pven_fecha, pven_hora, pven_tipventa, pven_numventa, pven_montorgs, pven_vuelto, pven_nrorecibo) values "
                + "(40, '111', '" + hoy + "', '10:00', 1, 9, 1200, 200, 77), (41, '111', '" + hoy + "', '10:00', 4, 9, 500, 0, 78)");
        Anulacion.recibo = null;
        FormBuscadorAnularVentanew b = Pantalla.abre(() -> new FormBuscadorAnularVentanew(new Anulacion(), true));
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.tecla(b, "tabla", java.awt.event.KeyEvent.VK_ENTER);
        assertEquals("[40, ANA RUIZ, " + hoy + " 10:00, " + new Util.utGen().cambDecimal(1000) + ", ENTREGA VENTA, 9]", Arrays.toString(Anulacion.recibo));
    }
}
