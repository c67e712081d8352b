package formularios.Chaperia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChaperiaTest {

    /** Stands for the payment listings, which get the chosen worker through pasarCodVendedor. */
    static class Listado extends JDialog {
        static String elegido;

        public static void pasarCodVendedor(String codigo) {
            elegido = codigo;
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /** Runs the statements on the main database and on the hvn one. */
    static void sql(String... sentencias) throws Exception {
        for (String base : new String[]{Conexion.BASE, Conexion.BASE_HVN}) {
            try (Connection con = Conexion.abrir(base)) {
                for (String s : sentencias) {
                    con.createStatement().executeUpdate(s);
                }
            }
        }
    }

    static String filas(String base, String consulta) throws Exception {
        try (Connection con = Conexion.abrir(base)) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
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

    @Test
    void elFuncionarioNuevoQuedaEnLasDosBases() throws Exception {
        sql("delete from funcionariochaperia", "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO', '444')");
        FormAdministrarFuncionario f = Pantalla.abre(() -> new FormAdministrarFuncionario(null, true));
        Pantalla.escribe(f, "txtNombre", "juan gomez");
        Pantalla.escribe(f, "txtCedula", "555");
        Pantalla.clic(f, "btnGuardar");
        assertEquals("4 PEDRO 444 0|5 JUAN GOMEZ 555 0", filas(Conexion.BASE, "select id, nombre, cedula, borrado from funcionariochaperia order by id"));
        assertEquals("4 PEDRO 444 0|5 JUAN GOMEZ 555 0", filas(Conexion.BASE_HVN, "select id, nombre, cedula, borrado from funcionariochaperia order by id"));
        JTable tabla = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.paso(() -> tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
        Pantalla.clic(f, "btnBorrar");
        assertEquals("1 0", filas(Conexion.BASE_HVN, "select borrado, (select borrado from funcionariochaperia where id = 5) from funcionariochaperia where id = 4"));
        assertEquals(1, tabla.getRowCount());
    }

    @Test
    void elFuncionarioElegidoPasaAlListado() throws Exception {
        sql("delete from funcionariochaperia", "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO ROJAS', '444'), (6, 'ANA PAZ', '666')");
        Listado.elegido = null;
        FormBuscadorTrabajadorChaperia b = Pantalla.abre(() -> new FormBuscadorTrabajadorChaperia(new Listado(), true));
        Pantalla.escribe(b, "txtNombre", "paz");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_Z);
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(b, "btnSeleccionar");
        assertEquals("6", Listado.elegido);
    }

    @Test
    void elAdelantoEsUnGastoDeCajaYUnAdelantoDelFuncionario() throws Exception {
        sql("delete from funcionariochaperia", "delete from adelantoschapista", "delete from gasto", "delete from ingresoegreso",
                "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO', '444')");
        FormAdelanto a = Pantalla.abre(() -> {
            FormAdelanto d = new FormAdelanto(null, true);
            d.Login(3, true, null);
            return d;
        });
        Pantalla.escribe(a, "txtMonto", "150.000");
        Pantalla.escribe(a, "txtDescripcion", "vale");
        Pantalla.clic(a, "btnGuardar");
        String hoy = new Util.utGen().fechaActual();
        for (String base : new String[]{Conexion.BASE, Conexion.BASE_HVN}) {
            assertEquals("1 " + hoy + " 4 1 1 150000 VALE", filas(base, "select id, fecha, funcionario_id, gasto_id, moneda, monto::int, descripcion from adelantoschapista"));
        }
        assertEquals("1 150000 1 3", filas(Conexion.BASE, "select g_nro, g_monto::int, g_codigoadelanto, g_usuario from gasto"));
        assertEquals("ADELANTO SALARIO 1 3 150000", filas(Conexion.BASE, "select ie_origen, ie_codoperacion, ie_usuario, ie_credito::int from ingresoegreso"));
    }

    @Test
    void losAdelantosDelFuncionarioEntreFechasConSusTotales() throws Exception {
        sql("delete from adelantoschapista",
                "insert into adelantoschapista (id, fecha, funcionario_id, moneda, monto, descripcion) values "
                + "(1, '05/03/2024', 4, 1, 100000, 'A'), (2, '06/03/2024', 4, 2, 50, 'B'), (3, '06/03/2024', 5, 1, 9, 'C'), (4, '01/04/2024', 4, 1, 7, 'D')");
        FormListadodeAdelantoTrabajo l = Pantalla.abre(() -> {
            FormListadodeAdelantoTrabajo d = new FormListadodeAdelantoTrabajo(new javax.swing.JFrame(), true);
            FormListadodeAdelantoTrabajo.listadoAdelantoschapista("01/03/2024", "31/03/2024", 4);
            return d;
        });
        JTable tabla = Pantalla.campo(l, "tabla");
        assertEquals(2, tabla.getRowCount());
        Util.utGen ut = new Util.utGen();
        assertEquals("TOTAL GUARANIES: " + ut.cambDecimal(100000) + "    TOTAL DOLARES: " + ut.cambDecimal(50),
                ((JLabel) Pantalla.campo(l, "lbTotal")).getText());
    }
}
