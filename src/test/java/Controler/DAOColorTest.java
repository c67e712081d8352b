/*
 * Checks DAOColor against the main base and DAOColorPrueba against the test base, which is opened
 * by Conexion.abrir(Conexion.BASE_PRUEBA). Colour 990091 is deleted from both bases before each
 * test. The test then adds the colour, checks that the description is trimmed and upper-cased in
 * each base, modifies it and deletes it.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ColorVO;
import Util.Sql;

import java.sql.Connection;
import java.sql.ResultSet;

import jdbc.Conexion;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOColorTest {

    @BeforeEach
    void limpia() throws Exception {
        Sql.ejecuta("delete from color where co_cod = 990091");
        // Its own connection clears the test base, which Sql.ejecuta does not reach.
        try (Connection con = Conexion.abrir(Conexion.BASE_PRUEBA)) {
            con.createStatement().executeUpdate("delete from color where co_cod = 990091");
        }
    }

    @Test
    void aColourIsStoredUpperCasedInTheMainBaseAndItsTwinRepeatsItInTheTestBase() throws Exception {
        ColorVO color = new ColorVO();
        color.setCodigo(990091);
        color.setCo_descripcion(" rojo ");
        color.setCo_sumacolor(1);
        // The description " rojo " is stored as "ROJO" in both bases.
        assertTrue(DAOColor.alta(color));
        assertTrue(DAOColorPrueba.alta(color));
        assertEquals("ROJO", DAOColor.buscar1(990091).getCo_descripcion());
        assertTrue(DAOColor.ultcodigo() >= 990091);
        try (Connection con = Conexion.abrir(Conexion.BASE_PRUEBA)) {
            ResultSet rs = con.createStatement().executeQuery("select co_descripcion from color where co_cod = 990091");
            assertTrue(rs.next());
            assertEquals("ROJO", rs.getString(1));
        }

        color.setCo_descripcion("bordo");
        assertTrue(DAOColor.modificar(color));
        assertEquals("BORDO", DAOColor.buscar1(990091).getCo_descripcion());
        assertTrue(DAOColor.borrar(990091));
        // After borrar, buscar1 returns an object with code 0 instead of null.
        assertEquals(0, DAOColor.buscar1(990091).getCodigo());
    }
}
