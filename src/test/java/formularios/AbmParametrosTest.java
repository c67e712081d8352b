/*
 * Drives the Configuración screens for parameters and zones from start to finish against the
 * database. Each test first resets the parametro or zona table over its own JDBC connection. It
 * then opens the screen from a Principal built for login admin and fills fields and presses
 * buttons through Pantalla. Last, it checks the messages Pantalla recorded and reads the rows back
 * with plain SQL. The tests share only database state, so each one seeds the rows it needs before
 * opening any window; Pantalla.cierraTodo runs after each test whether it passed or failed.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;

import View.Principal;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTextField;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbmParametrosTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void losParametrosDeUnaBaseNuevaSeGuardanDesdeElMenu() throws Exception {
        // Leaves exactly one parametro row made of column defaults, so the save has to change an
        // existing row and the later count(*) must stay 1.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from parametro");
            con.createStatement().executeUpdate("insert into parametro default values");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setLogin("admin");
        Principal principal = new Principal(usua);
        Window abm = Pantalla.menu(principal, "Configuración", "Parámetros");
        // Editing is switched on first, before any field is written.
        Pantalla.clic(abm, "jBtnModicar");
        Pantalla.escribe(abm, "jTxtNombre", "FERRETERIA CENTRAL");
        Pantalla.escribe(abm, "jTxtRuc", "80012345-6");
        Pantalla.escribe(abm, "jTxtDireccion", "AVDA ESPAÑA 123");
        Pantalla.clic(abm, "jBtnGuardar");
        // The whole recorded list is compared, so exactly one message, the success one, may have
        // appeared.
        assertEquals("[Parámetro guardado satisfactoriamente]", Pantalla.mensajes.toString());
        try (Connection con = Conexion.conectar()) {
            // max() over a single row just returns its values, and count(*) shows the save did not
            // add a second row.
            ResultSet rs = con.createStatement().executeQuery("select count(*), max(par_razon), max(par_ruc), max(par_direc) from parametro");
            rs.next();
            assertEquals("1 FERRETERIA CENTRAL 80012345-6 AVDA ESPAÑA 123",
                    rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4));
        }
        // Closing the first window and opening the screen again shows that the stored name is
        // loaded back from the database rather than kept in the old form.
        abm.dispose();
        Window otra = Pantalla.menu(principal, "Configuración", "Parámetros");
        assertEquals("FERRETERIA CENTRAL", ((JTextField) Pantalla.campo(otra, "jTxtNombre")).getText());
        principal.dispose();
    }

    @Test
    void losParametrosDeUnaTablaVaciaSeAgreganConLasFacturasDeUnMismoPunto() throws Exception {
        // Unlike the first test, the table is left empty, so saving has to insert the row.
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from parametro");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setLogin("admin");
        Principal principal = new Principal(usua);
        Window abm = Pantalla.menu(principal, "Configuración", "Parámetros");
        Pantalla.clic(abm, "jBtnModicar");
        Pantalla.escribe(abm, "jTxtNombre", "FERRETERIA CENTRAL");
        Pantalla.escribe(abm, "txtInicioFactura", "001-001-0000001");
        // The end number differs from the start in its second group, 002 against 001, and the
        // screen is expected to reject the pair with a warning.
        Pantalla.escribe(abm, "txtFinFactura", "001-002-0000100");
        Pantalla.clic(abm, "jBtnGuardar");
        assertEquals("[favor introducir numero de factura correcta .!]", Pantalla.mensajes.toString());
        // Only the end number is corrected; the name and start typed before stay in the form for
        // the second save.
        Pantalla.escribe(abm, "txtFinFactura", "001-001-0000100");
        Pantalla.clic(abm, "jBtnGuardar");
        assertEquals("[Parámetro guardado satisfactoriamente]", Pantalla.mensajes.toString());
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("select count(*), max(par_razon), max(par_iniciofactura), max(par_finfactura) from parametro");
            rs.next();
            assertEquals("1 FERRETERIA CENTRAL 001-001-0000001 001-001-0000100",
                    rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4));
        }
        principal.dispose();
    }

    @Test
    void lasZonasSeRegistranYModificanDesdeElMenu() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Only zone 4 exists, so the new-zone form is expected to propose code 5.
            con.createStatement().executeUpdate("delete from zona");
            con.createStatement().executeUpdate("insert into zona (zon_cod, zon_descri) values (4, 'NORTE')");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setLogin("admin");
        Principal principal = new Principal(usua);
        Window abm = Pantalla.menu(principal, "Configuración", "Zonas");
        assertEquals("5", ((JTextField) Pantalla.campo(abm, "jTxtCodigo")).getText());
        // The trailing space and lower case are stored as CENTRO, trimmed and upper-cased, as the
        // final query expects.
        Pantalla.escribe(abm, "jTxtDescripcion", "centro ");
        Pantalla.clic(abm, "jBtnGrabar");
        assertEquals("[Zona registrada satisfactoriamente]", Pantalla.mensajes.toString());
        Pantalla.clic(abm, "jBtnModificar");
        Pantalla.escribe(abm, "jTxtCodigo", "4");
        // Leaving the code field is what loads zone 4 into the form; the description check right
        // after depends on it.
        Pantalla.sale(abm, "jTxtCodigo");
        assertEquals("NORTE", ((JTextField) Pantalla.campo(abm, "jTxtDescripcion")).getText());
        Pantalla.escribe(abm, "jTxtDescripcion", "norte alto");
        Pantalla.clic(abm, "jBtnGrabar");
        assertEquals("[Zona modificada satisfactoriamente]", Pantalla.mensajes.toString());
        try (Connection con = Conexion.conectar()) {
            // string_agg ordered by code turns the table into one line, such as 4 NORTE ALTO, 5
            // CENTRO, for a single comparison.
            ResultSet rs = con.createStatement().executeQuery("select string_agg(zon_cod || ' ' || zon_descri, ', ' order by zon_cod) from zona");
            rs.next();
            assertEquals("4 NORTE ALTO, 5 CENTRO", rs.getString(1));
        }
        principal.dispose();
    }

    @Test
    void laZonaElegidaSeBorra() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from zona");
            con.createStatement().executeUpdate("insert into zona (zon_cod, zon_descri) values (4, 'NORTE'), (5, 'CENTRO')");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setLogin("admin");
        Principal principal = new Principal(usua);
        Window abm = Pantalla.menu(principal, "Configuración", "Zonas");
        Pantalla.clic(abm, "jBtnModificar");
        Pantalla.escribe(abm, "jTxtCodigo", "4");
        Pantalla.sale(abm, "jTxtCodigo");
        // The confirmation question and the success message both appear in the recorded messages,
        // in that order.
        Pantalla.clic(abm, "jBtnBorrar");
        assertEquals("[¿Desea borrar la zona?, Zona borrada satisfactoriamente]", Pantalla.mensajes.toString());
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("select string_agg(zon_cod || ' ' || zon_descri, ', ' order by zon_cod) from zona");
            rs.next();
            // Only zone 5 remains, so the deletion touched just the selected zone 4.
            assertEquals("5 CENTRO", rs.getString(1));
        }
        principal.dispose();
    }
}
