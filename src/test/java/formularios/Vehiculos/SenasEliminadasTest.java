/*
 * Drives the listing of removed automatic deposits (señas) through its real windows against a
 * seeded database: a removed record is searched, selected and recovered, and the database and
 * table are then read back. The first test seeds the rows over a direct connection and opens the
 * listing from the Ventas menu of a main window built for user 3. It then checks that only the
 * chosen record, its product, its deposit detail and its profit-or-loss row change. The second
 * builds another listing before recovering in the first and checks that the table clicked in still
 * empties.
 */
package formularios.Vehiculos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SenasEliminadasTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laSenaQuitadaBuscadaSeRecuperaDesdeElMenu() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Every table is emptied before the inserts so ids 5, 6 and 7 and both clients start
            // fresh. Record 7 is already borrado = 1 and record 6 belongs to another chassis, so
            // both must come out of the recovery unchanged.
            for (String s : new String[]{"delete from senaseliminados", "delete from senadetalle", "delete from ganancia_perdida", "delete from productos", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ'), (2, '222', 'LUIS', 'MORA')",
                "insert into senaseliminados (id, chasis, cedula, fecha, borrado) values (5, 'CH7', '111', '01/03/2024', 0), (6, 'CH8', '222', '02/03/2024', 0), "
                + "(7, 'CH9', '111', '03/03/2024', 1)",
                "insert into senadetalle (sen_id, sen_chasis, sen_fecha, sen_monto, sen_borrado, sen_senaseliminados_id) values (1, 'CH7', '01/02/2024', 500000, 1, 5)",
                "insert into ganancia_perdida (gse_id, gse_senaseliminados_id, gse_monto) values (1, 5, 500000)",
                "insert into productos (pro_codigo, pro_codori) values (1, 'CH7'), (2, 'CH8')"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        Principal principal = new Principal(usua);
        Window listado = Pantalla.menu(principal, "Ventas", "Señas automáticas eliminadas");
        // The chassis is typed in lower case and the box is ticked to filter by it, and the search
        // still matches CH7. The fourth column shows the date of the senadetalle row rather than
        // the record's own fecha.
        Pantalla.escribe(listado, "txtChasis", "ch7");
        Pantalla.clic(listado, "chkChasis");
        Pantalla.clic(listado, "btnBuscar");
        JTable tabla = Pantalla.campo(listado, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("CH7 111 - ANA RUIZ 01/02/2024", tabla.getValueAt(0, 1) + " " + tabla.getValueAt(0, 2) + " " + tabla.getValueAt(0, 4));
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Window aviso = Pantalla.clic(listado, "jButton1");
        Pantalla.clic(aviso, "okButton");
        // Sql.filas joins rows with | and columns with spaces. After the recovery only record 5
        // changes to 1, CH7 carries the deposit again for cédula 111 while CH8 stays empty, the
        // detail row goes from sen_borrado 1 to 0 and its gain row becomes gse_borrado 1.
        assertEquals("5 1|6 0|7 1", Sql.filas("select id, borrado from senaseliminados order by id"));
        assertEquals("CH7 1 1 111 1|CH8 0 0  0", Sql.filas("select pro_codori, pro_sena, pro_cantidadsena, pro_clientesena, pro_monedasena from productos order by pro_codori"));
        assertEquals("0 1", Sql.filas("select sen_borrado, (select gse_borrado from ganancia_perdida) from senadetalle"));
        assertEquals(0, tabla.getRowCount());
        principal.dispose();
    }

    @Test
    void laRecuperacionRefrescaSuTablaAunqueSeHayaCreadoOtroListado() throws Exception {
        Sql.ejecuta("delete from senaseliminados", "delete from senadetalle", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into senaseliminados (id, chasis, cedula, fecha, borrado) values (5, 'CH7', '111', '01/03/2024', 0)");
        Window listado = Pantalla.abre(() -> new FormListadoEliminadosSenasAutomaticas(null, true));
        Pantalla.clic(listado, "btnBuscar");
        JTable tabla = Pantalla.campo(listado, "tabla");
        assertEquals(1, tabla.getRowCount());
        // A second listing is built on the event thread and never shown. The recovery clicked in
        // the first listing must still empty the first listing's table.
        SwingUtilities.invokeAndWait(() -> new FormListadoEliminadosSenasAutomaticas(null, true));
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(Pantalla.clic(listado, "jButton1"), "okButton");
        assertEquals(0, tabla.getRowCount());
    }
}
