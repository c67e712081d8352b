/*
 * Tests the workshop screens for chapería staff, work payments, car-wash payments and salary
 * advances, against two databases, Conexion.BASE and Conexion.BASE_HVN. The helper sql seeds both
 * databases with the same statements, filas reads the rows of one database as a compact string,
 * and marca ticks a table's selection box and then sends the mouse click that the screens react
 * to. principal builds the main window logged in as user 1, and most tests open their screen from
 * its Taller menu. Assertions then check both databases, because the screens write to each.
 * @AfterEach closes every window.
 */
package formularios.Chaperia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Visor;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChaperiaTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /** Runs the statements on the main database and on the hvn one. */
    static void sql(String... sentencias) throws Exception {
        // The statements run first on BASE and then on BASE_HVN, each on its own connection. A
        // failing statement throws at once, so the later statements and the second database are
        // not touched.
        for (String base : new String[]{Conexion.BASE, Conexion.BASE_HVN}) {
            try (Connection con = Conexion.abrir(base)) {
                for (String s : sentencias) {
                    con.createStatement().executeUpdate(s);
                }
            }
        }
    }

    /**
     * Joins rows with "|" and columns with a single space, so two rows read as "4 PEDRO 444 0|5
     * JUAN GOMEZ 555 0". An empty result gives "", and a null column is appended as the text null.
     */
    static String filas(String base, String consulta) throws Exception {
        try (Connection con = Conexion.abrir(base)) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                // The row separator goes only before the second and later rows, so there is no
                // leading "|".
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
        // Both databases start with staff member 4, so the new one must come out as id 5 in each.
        sql("delete from funcionariochaperia", "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO', '444')");
        FormAdministrarFuncionario f = Pantalla.abre(() -> new FormAdministrarFuncionario(null, true));
        Pantalla.escribe(f, "txtNombre", "juan gomez");
        Pantalla.escribe(f, "txtCedula", "555");
        Pantalla.clic(f, "btnGuardar");
        assertEquals("4 PEDRO 444 0|5 JUAN GOMEZ 555 0", filas(Conexion.BASE, "select id, nombre, cedula, borrado from funcionariochaperia order by id"));
        assertEquals("4 PEDRO 444 0|5 JUAN GOMEZ 555 0", filas(Conexion.BASE_HVN, "select id, nombre, cedula, borrado from funcionariochaperia order by id"));
        JTable tabla = Pantalla.campo(f, "tabla");
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // Selecting the row is not enough: a MOUSE_CLICKED event at (5,5) is sent so the form
        // loads the selected staff member before deleting.
        Pantalla.paso(() -> tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
        Pantalla.clic(f, "btnBorrar");
        // The delete marks row 4 as borrado 1 on the HVN database, leaves row 5 at 0, and drops
        // the row from the table.
        assertEquals("1 0", filas(Conexion.BASE_HVN, "select borrado, (select borrado from funcionariochaperia where id = 5) from funcionariochaperia where id = 4"));
        assertEquals(1, tabla.getRowCount());
    }

    /**
     * Builds the main window for user code 1 with login admin. That user code is what later rows
     * carry as pgc_usuario, g_usuario and ie_usuario.
     */
    static Principal principal() {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        return new Principal(usua);
    }

    /** Ticks the row's selection box with a click, as a user does. */
    static void marca(JTable tabla, int fila, int columna) throws Exception {
        marca(tabla, fila, columna, true);
    }

    /** Ticks (true) or unticks (false) the row's selection box with a click. */
    static void marca(JTable tabla, int fila, int columna, boolean valor) throws Exception {
        // The value is set on the Swing thread with the row already selected. The click that
        // follows is what makes the screen recompute its totals.
        SwingUtilities.invokeAndWait(() -> {
            tabla.setRowSelectionInterval(fila, fila);
            tabla.setValueAt(valor, fila, columna);
        });
        Pantalla.paso(() -> tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    /**
     * Used as a SQL expression, not as a value, so advances are dated today in the DD/MM/YYYY text
     * form of the date columns.
     */
    static final String HOY = "to_char(current_date, 'DD/MM/YYYY')";

    @Test
    void elPagoDeChaperiaPagaElSaldoDeLosTrabajosElegidos() throws Exception {
        // Work 15 owes 400000 (500000 minus 100000 already paid), work 16 owes 300000, and work 17
        // differs by tipotrabajo 2. Ana also has a 50000 advance dated today.
        sql("delete from funcionariochaperia", "delete from pagar_chaperia", "delete from chaperias", "delete from pagochaperia",
                "delete from gasto", "delete from ingresoegreso", "delete from tip_gasto", "delete from adelantoschapista",
                "delete from gastos_vehiculo", "delete from productos", "delete from cotizacion",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 8000, 8000)",
                "insert into productos (pro_codigo, pro_codori) values (1, 'CH-15'), (2, 'CH-16')",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (41, 'CHAPERIA')",
                "insert into funcionariochaperia (id, nombre, cedula) values (6, 'ANA PAZ', '666')",
                "insert into chaperias (id, entrega) values (15, 100000), (16, 0)",
                "insert into pagar_chaperia (id, fecha, nombre, chasis, total, entrega, saldo, estados, empleado, tipove, stock, tipotrabajo) values "
                        + "(15, '02/01/2025', 'ANA PAZ', 'CH-15', 500000, 100000, 400000, 'PAGAR', 6, 'USADO', 'STOCK', 1), "
                        + "(16, '03/01/2025', 'ANA PAZ', 'CH-16', 300000, 0, 300000, 'PAGAR', 6, 'USADO', 'STOCK', 1), "
                        + "(17, '03/01/2025', 'ANA PAZ', 'CH-17', 300000, 0, 300000, 'PAGAR', 6, 'USADO', 'STOCK', 2)",
                "insert into adelantoschapista (id, fecha, funcionario_id, moneda, monto) values (1, " + HOY + ", 6, 1, 50000)");
        Window w = Pantalla.menu(principal(), "Taller", "Pagos de chapería");
        JComboBox<?> funcionario = Pantalla.campo(w, "cmbFuncionario");
        SwingUtilities.invokeAndWait(() -> funcionario.setSelectedItem("6 - ANA PAZ"));
        JTable tabla = Pantalla.campo(w, "tabla");
        // Only works 15 and 16 are listed; work 17, with tipotrabajo 2, is not.
        assertEquals(2, tabla.getRowCount());
        // Ticking work 15 gives a work total of 400000, and 400000 minus the 50000 advance gives
        // 350000 to pay.
        marca(tabla, 0, 11);
        assertEquals("400.000,00 350.000,00", ((javax.swing.JTextField) Pantalla.campo(w, "txtTotalTrabajo")).getText() + " "
                + ((JLabel) Pantalla.campo(w, "txtTotalPagar")).getText());
        // jButton2 opens a confirmation window, and its okButton produces the receipt PDF.
        Window aviso = Pantalla.clic(w, "jButton2");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(aviso, "okButton"));
        for (String v : new String[]{"6 - ANA PAZ", "CH-15", "400.000,00", "350.000,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        assertEquals("1 15 400000 1", filas(Conexion.BASE, "select pgc_id, pgc_codigo, pgc_monto::int, pgc_usuario from pagochaperia"));
        // On the HVN database, work 15's entrega grows from 100000 to 500000 and its estado
        // becomes 2. Work 16, left unticked, stays at 0.
        assertEquals("15 500000 2|16 0 0", filas(Conexion.BASE_HVN, "select id, entrega::int, estado from chaperias order by id"));
        assertEquals("400000 41 1", filas(Conexion.BASE, "select g_monto::int, g_tipgasto, g_usuario from gasto"));
        // The cash records only the 350000 actually paid out, while the expense keeps the full
        // 400000.
        assertEquals("GASTO 0 350000 1", filas(Conexion.BASE, "select ie_origen, ie_debito::int, ie_credito::int, ie_usuario from ingresoegreso"));
        // "NO RECARGAR AL COSTO" left unticked: the work is charged to the vehicle and to its cost
        assertEquals("CH-15 50 41", filas(Conexion.BASE, "select gv_vehiculo, gv_monto::int, gv_codigotipogasto from gastos_vehiculo"));
        assertEquals("1 50|2 0", filas(Conexion.BASE, "select pro_codigo, pro_totalcompra::int from productos order by pro_codigo"));
    }

    @Test
    void soloLosTrabajosElegidosYLaDeudaEnDolaresEnGuaranies() throws Exception {
        // Staff member 7's cedula 777 also has a dollar credit: installment 15 minus 5 paid leaves
        // 10 dollars, and at 8000 that shows as 80.000,00 of debt.
        sql("delete from funcionariochaperia", "delete from pagar_chaperia", "delete from adelantoschapista", "delete from cotizacion",
                "delete from vencuota where vcta_cliente = '777'", "delete from ventacre where venc_nro = 70",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 8000, 8000)",
                "insert into funcionariochaperia (id, nombre, cedula) values (7, 'EVA ROA', '777')",
                "insert into ventacre (venc_nro, venc_moneda) values (70, 2)",
                "insert into vencuota (vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega) values (70, '777', '02/01/2025', 15, 5)",
                "insert into pagar_chaperia (id, fecha, nombre, chasis, total, entrega, saldo, estados, empleado, tipove, stock, tipotrabajo) values "
                        + "(15, '02/01/2025', 'EVA ROA', 'CH-15', 400000, 0, 400000, 'PAGAR', 7, 'USADO', 'STOCK', 1), "
                        + "(16, '03/01/2025', 'EVA ROA', 'CH-16', 300000, 0, 300000, 'PAGAR', 7, 'USADO', 'STOCK', 1)");
        Window w = Pantalla.menu(principal(), "Taller", "Pagos de chapería");
        JComboBox<?> funcionario = Pantalla.campo(w, "cmbFuncionario");
        SwingUtilities.invokeAndWait(() -> funcionario.setSelectedItem("7 - EVA ROA"));
        assertEquals("80.000,00", ((javax.swing.JTextField) Pantalla.campo(w, "txtTotalDeuda")).getText());
        JTable tabla = Pantalla.campo(w, "tabla");
        // Both works are ticked and then the second is unticked. checkSeleccionado then leaves
        // only work 15, with its 400000.
        marca(tabla, 0, 11);
        marca(tabla, 1, 11);
        marca(tabla, 1, 11, false);
        Pantalla.clic(w, "checkSeleccionado");
        assertEquals(1, tabla.getRowCount());
        assertEquals("15 true 400.000,00", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 11) + " "
                + ((javax.swing.JTextField) Pantalla.campo(w, "txtTotalTrabajo")).getText());
    }

    @Test
    void elPagoDelLavaderoPagaLosLavadosElegidos() throws Exception {
        // The car-wash payments belong to staff member 8 (40000 plus 25000 makes 65000). Raul's
        // 99000 is not shown once LUIS is chosen.
        sql("delete from pagar_lavadero", "delete from lavaderos", "delete from pagolavadero", "delete from gasto", "delete from tip_gasto",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (1, 'LAVADERO')",
                "insert into lavaderos (id) values (30), (31)",
                "insert into pagar_lavadero (id, fecha, nombre, chasis, monto, estados, empleado) values "
                        + "(30, '02/01/2025', 'LUIS', 'CH-30', 40000, 'PAGAR', 8), (31, '02/01/2025', 'LUIS', 'CH-31', 25000, 'PAGAR', 8), "
                        + "(32, '02/01/2025', 'RAUL', 'CH-32', 99000, 'PAGAR', 9)");
        Window w = Pantalla.menu(principal(), "Taller", "Pagos del lavadero");
        JComboBox<?> funcionario = Pantalla.campo(w, "cmbFuncionario");
        SwingUtilities.invokeAndWait(() -> funcionario.setSelectedItem("8 - LUIS"));
        JTable tabla = Pantalla.campo(w, "tabla");
        assertEquals(2, tabla.getRowCount());
        // On this screen the selection box is column 6, not 11 as on the chapería payments.
        marca(tabla, 0, 6);
        marca(tabla, 1, 6);
        Window aviso = Pantalla.clic(w, "jButton2");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(aviso, "okButton"));
        for (String v : new String[]{"8 - LUIS", "CH-30", "CH-31", "65.000,00"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
        // Each ticked wash gets its own pagolavadero row on the main database and estado 1 on the
        // HVN one.
        assertEquals("30 40000 1|31 25000 1", filas(Conexion.BASE, "select pgc_codigo, pgc_monto::int, pgc_usuario from pagolavadero order by pgc_codigo"));
        assertEquals("30 1|31 1", filas(Conexion.BASE_HVN, "select id, estado from lavaderos order by id"));
    }

    @Test
    void elLavadoDesmarcadoNoVuelveEntreLosElegidos() throws Exception {
        // Only the wash rows are seeded, and no staff member is chosen before ticking.
        sql("delete from pagar_lavadero", "insert into pagar_lavadero (id, fecha, nombre, chasis, monto, estados, empleado) values "
                + "(30, '02/01/2025', 'LUIS', 'CH-30', 40000, 'PAGAR', 8), (31, '02/01/2025', 'LUIS', 'CH-31', 25000, 'PAGAR', 8)");
        Window w = Pantalla.menu(principal(), "Taller", "Pagos del lavadero");
        JTable tabla = Pantalla.campo(w, "tabla");
        marca(tabla, 0, 6);
        marca(tabla, 1, 6);
        marca(tabla, 1, 6, false);
        Pantalla.clic(w, "checkSeleccionado");
        assertEquals(1, tabla.getRowCount());
        // After the second wash is unticked, the filter keeps CH-30, and the total to pay is its
        // 40000 alone.
        assertEquals("CH-30 40.000,00", tabla.getValueAt(0, 3) + " " + ((JLabel) Pantalla.campo(w, "txtTotalPagar")).getText());
    }

    @Test
    void elFuncionarioBuscadoQuedaElegidoEnElListado() throws Exception {
        sql("delete from funcionariochaperia", "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO ROJAS', '444'), (6, 'ANA PAZ', '666')");
        Window w = Pantalla.menu(principal(), "Taller", "Pagos de chapería");
        // jButton7 opens the staff search. Typing paz and pressing a key filters it to ANA PAZ.
        Window b = Pantalla.clic(w, "jButton7");
        Pantalla.escribe(b, "txtNombre", "paz");
        Pantalla.tecla(b, "txtNombre", java.awt.event.KeyEvent.VK_Z);
        JTable tabla = Pantalla.campo(b, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(b, "btnSeleccionar");
        // The chosen staff member appears in the combo as "id - name".
        assertEquals("6 - ANA PAZ", ((JComboBox<?>) Pantalla.campo(w, "cmbFuncionario")).getSelectedItem());
    }

    @Test
    void elAdelantoEsUnGastoDeCajaYUnAdelantoDelFuncionario() throws Exception {
        sql("delete from funcionariochaperia", "delete from adelantoschapista", "delete from gasto", "delete from ingresoegreso",
                "insert into funcionariochaperia (id, nombre, cedula) values (4, 'PEDRO', '444')");
        FormAdelanto a = Pantalla.abre(() -> {
            FormAdelanto d = new FormAdelanto(null, true);
            // User 3 is what the expense and the cash movement record as their user.
            d.Login(3, true, null);
            return d;
        });
        Pantalla.escribe(a, "txtMonto", "150.000");
        Pantalla.escribe(a, "txtMotivo", "vale");
        String nube = Conexion.configuracion().getProperty(Conexion.BASE_HVN);
        // Pointing BASE_HVN at an unknown name makes that connection fail. The finally restores
        // it, so the retry and later tests reach the real database.
        Conexion.configuracion().setProperty(Conexion.BASE_HVN, "nube_caida");
        try {
            Pantalla.clic(a, "btnGuardar");
        } finally {
            Conexion.configuracion().setProperty(Conexion.BASE_HVN, nube);
        }
        assertEquals("[Error al grabar el adelanto!!!]", Pantalla.mensajes.toString());
        // After the failed save, neither gasto nor ingresoegreso on the main database holds a row,
        // so the failure left nothing half written there.
        assertEquals("", filas(Conexion.BASE, "select g_nro from gasto") + filas(Conexion.BASE, "select ie_codoperacion from ingresoegreso"));
        Pantalla.clic(a, "btnGuardar");
        // The expected date comes from utGen.fechaActual, in the same format the screen stores.
        String hoy = new Util.utGen().fechaActual();
        for (String base : new String[]{Conexion.BASE, Conexion.BASE_HVN}) {
            assertEquals("1 " + hoy + " 4 1 1 150000 VALE", filas(base, "select id, fecha, funcionario_id, gasto_id, moneda, monto::int, descripcion from adelantoschapista"));
        }
        // The expense links back to advance 1 through g_codigoadelanto.
        assertEquals("1 150000 1 3", filas(Conexion.BASE, "select g_nro, g_monto::int, g_codigoadelanto, g_usuario from gasto"));
        assertEquals("ADELANTO SALARIO 1 3 150000", filas(Conexion.BASE, "select ie_origen, ie_codoperacion, ie_usuario, ie_credito::int from ingresoegreso"));
    }

    @Test
    void losAdelantosDelFuncionarioEntreFechasConSusTotales() throws Exception {
        // In March only advances 1 and 2 belong to staff member 4; advance 3 is staff member 5's
        // and advance 4 is in April. That leaves 100000 guaraníes and 50 dollars.
        sql("delete from adelantoschapista",
                "insert into adelantoschapista (id, fecha, funcionario_id, moneda, monto, descripcion) values "
                + "(1, '05/03/2024', 4, 1, 100000, 'A'), (2, '06/03/2024', 4, 2, 50, 'B'), (3, '06/03/2024', 5, 1, 9, 'C'), (4, '01/04/2024', 4, 1, 7, 'D')");
        FormListadodeAdelantoTrabajo l = Pantalla.abre(() -> {
            FormListadodeAdelantoTrabajo d = new FormListadodeAdelantoTrabajo(new javax.swing.JFrame(), true);
            // The listing is loaded through a static method, with the from and to dates and the
            // staff id.
            FormListadodeAdelantoTrabajo.listadoAdelantoschapista("01/03/2024", "31/03/2024", 4);
            return d;
        });
        JTable tabla = Pantalla.campo(l, "tabla");
        assertEquals(2, tabla.getRowCount());
        Util.utGen ut = new Util.utGen();
        // The expected text is built with cambDecimal, so the number format matches the one the
        // screen uses.
        assertEquals("TOTAL GUARANIES: " + ut.cambDecimal(100000) + "    TOTAL DOLARES: " + ut.cambDecimal(50),
                ((JLabel) Pantalla.campo(l, "lbTotal")).getText());
    }
}
