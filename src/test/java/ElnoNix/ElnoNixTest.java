package ElnoNix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import java.awt.Color;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs and renderer of the steering wheel changes list.
 */
class ElnoNixTest {

    static void sql(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sentencias) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    static String uno(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elCambioPasaAOtroFuncionario() throws Exception {
        sql("delete from cambio_volantes", "delete from trabajadors",
                "insert into trabajadors (tra_id, tra_nombre) values (3, 'JOSE'), (4, 'RAMON')",
                "insert into cambio_volantes (id, nombre, idnombre, chasis, pago) values (10, 'JOSE', 3, 'CH-5', 80000)");
        FormCambioFuncionario d = Pantalla.abre(() -> {
            FormCambioFuncionario f = new FormCambioFuncionario(null, true);
            FormCambioFuncionario.txtCodigo.setText("10");
            return f;
        });
        JComboBox<?> c = Pantalla.campo(d, "cmbFuncionario");
        SwingUtilities.invokeAndWait(() -> c.setSelectedItem("RAMON - 4"));
        Pantalla.clic(d, "btnGuardar");
        assertEquals("4 RAMON", uno("select idnombre || ' ' || nombre from cambio_volantes where id = 10"));
    }

    @Test
    void losPagosSeListanEntreFechas() throws Exception {
        sql("delete from cambio_volantes", "delete from pagos_elnonix",
                "insert into cambio_volantes (id, nombre, chasis) values (10, 'JOSE', 'CH-5')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 80000, '05/05/2024', '10:00:00')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 20000, '06/05/2024', '10:00:00')",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago, pcv_borrado) values (10, 5000, '05/05/2024', '11:00:00', 1)",
                "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_fechapago, pcv_horapago) values (10, 7000, '01/06/2024', '10:00:00')");
        FormBusPagos d = Pantalla.abre(() -> new FormBusPagos(null, true));
        Pantalla.escribe(d, "txtDesde", "01/05/2024");
        Pantalla.escribe(d, "txtHasta", "31/05/2024");
        Pantalla.clic(d, "btnBuscar");
        JTable t = Pantalla.campo(d, "tabla");
        assertEquals("2 CH-5 100.000,00", t.getRowCount() + " " + t.getValueAt(0, 4) + " " + ((JLabel) Pantalla.campo(d, "lbTotal")).getText());
    }

    @Test
    void laCuotaVencidaSeVeRojaYLaElegidaVerde() {
        DefaultTableModel m = new DefaultTableModel(new Object[][]{
            {"1", "2", "1", "01/01/2000", "100", "100", false},
            {"2", "2", "2", "01/01/2999", "100", "100", false},
            {"3", "2", "3", "01/01/2000", "100", "100", true}},
                new String[]{"ID", "CREDITO", "CUOTA", "FECHA", "MONTO", "ENTREGA", "SEL"});
        JTable t = new JTable(m);
        RenderColorDeuda r = new RenderColorDeuda();
        assertEquals(new Color(245, 183, 177), r.getTableCellRendererComponent(t, "1", false, false, 0, 0).getBackground());
        assertEquals(Color.white, r.getTableCellRendererComponent(t, "2", false, false, 1, 0).getBackground());
        assertEquals(new Color(204, 255, 159), r.getTableCellRendererComponent(t, "3", false, false, 2, 0).getBackground());
    }
}
