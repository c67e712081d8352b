/*
 * Checks that a query run through DB1 inside a loop over DB.resultset leaves the outer rows
 * readable, and that DB.executeSqlPs after DB.desconecta leaves DB.stmt null.
 */
package jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class DBTest {

    @Test
    void aQueryInsideAnotherQuerysLoopKeepsBothResultSets() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // Deleting earlier dbtest rows first keeps the expected string fixed when the test
            // runs again.
            con.createStatement().executeUpdate("delete from usuario where us_login like 'dbtest%'");
            con.createStatement().executeUpdate("insert into usuario (us_nombre, us_login) values ('A', 'dbtest1'), ('B', 'dbtest2')");
        }
        StringBuilder visto = new StringBuilder();
        DB.conecta();
        DB.executeSQLQuery("select us_login from usuario where us_login like 'dbtest%' order by us_login");
        while (DB.resultset.next()) {
            DB1.conecta();
            // Descending order makes the first inner row dbtest2's name, B, on every pass, so both
            // outer rows pair with B.
            DB1.executeSQLQuery("select us_nombre from usuario where us_login like 'dbtest%' order by us_login desc");
            DB1.resultset.next();
            visto.append(DB.resultset.getString("us_login")).append('/').append(DB1.resultset.getString("us_nombre")).append(' ');
            DB1.desconecta();
        }
        DB.desconecta();
        assertEquals("dbtest1/B dbtest2/B ", visto.toString());
    }

    @Test
    void withoutAConnectionTheStatementIsNull() {
        // Disconnecting first makes the statement call run with no connection.
        DB.desconecta();
        DB.executeSqlPs("select 1");
        assertNull(DB.stmt);
    }
}
