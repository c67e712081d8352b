/*
 * Reads and writes rows of the table clientes through the static DB holder, and through DB2 in one
 * lookup. Each public method opens the connection, prepares or runs its SQL on the holder's shared
 * statement or result set, and closes the connection in finally. The lookups by cedula go through
 * porCedula, which binds the cedula and passes each row to carga. Because carga reads only the
 * columns a select names, the reduced lookups leave the other fields of ClienteVO at their
 * defaults. On an error, every method shows a dialog and prints the trace, then returns false, 0
 * or null depending on its return type.
 */
package Controler;

import Model.ClienteVO;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DB2;

/**
 * Clients (table clientes). The lookups return an empty ClienteVO (code 0) when no client matches
 * and null on error.
 */
public class DAOCliente {

    /**
     * Sets the client's debt (cli_sal) to the total given.
     */
    public static boolean actDeuda(double total, String cedula) {
        // The cedula is compared exactly here, without the trim the lookups use. The update count
        // is ignored, so the method returns true even when no client has that cedula.
        try {
            DB.conecta();
            DB.executeSqlPs("update clientes set cli_sal = ? where cli_cedula = ?");
            DB.stmt.setDouble(1, total);
            DB.stmt.setString(2, cedula);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda del cliente " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest client code, 0 when there is none or on error.
     */
    public static int ultCod() {
        // max over an empty table yields SQL NULL, which getInt reads as 0. So "none" and "error"
        // both give 0.
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(cli_cod) as codigo from clientes");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }

    /**
     * The whole row of the client with cliente's cedula.
     */
    public static ClienteVO buscarCliente(ClienteVO cliente) {
        // Both sides are trimmed, so a stored cedula padded with spaces still matches a typed
        // value without them.
        return porCedula("select * from clientes where trim(cli_cedula) = trim(?)", cliente.getCedula());
    }

    /**
     * The client with cliente's cedula, with only its name, document, address, phone, credit, debt,
     * seller and collector.
     */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        return porCedula("select cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, "
                + "cli_credit, cli_sal, cli_vendedor, cli_cobrador, cli_contribuyente from clientes where trim(cli_cedula) = trim(?)",
                cliente.getCedula());
    }

    /**
     * The client with cliente's cedula together with its co-debtor, as printed on a promissory
     * note.
     */
    public static ClienteVO buscarClientePagare(ClienteVO cliente) {
        return porCedula("select cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_correo, "
                + "cli_escivil, cli_codeudor, cli_cedcodeudor, cli_telcodeudor, cli_coddireccion, cli_direccioncodeudor "
                + "from clientes where trim(cli_cedula) = trim(?)", cliente.getCedula());
    }

    /**
     * The whole row of the client with that cedula.
     */
    public static ClienteVO buscarClienteCI(String cedula) {
        return porCedula("select * from clientes where trim(cli_cedula) = trim(?)", cedula);
    }

    /**
     * Runs the given select on clientes and returns its last row; only the columns it names are
     * read.
     */
    public static ClienteVO buscarClienteSQL(String SQL) {
        try {
            DB.conecta();
            ClienteVO cliente = new ClienteVO();
            DB.executeSQLQuery(SQL);
            // When several rows come back, each one overwrites the last, so the final row wins.
            // When no row comes back, the empty ClienteVO with code 0 is returned.
            while (DB.resultset.next()) {
                cliente = carga(DB.resultset);
            }
            return cliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as buscarClienteSQL through the DB2 holder, so it can run inside a loop over DB's
     * result set.
     */
    public static ClienteVO buscarClienteSQL2(String SQL) {
        // DB2 is a separate holder with its own connection and result set. This call therefore
        // does not close or replace DB.resultset.
        try {
            DB2.conecta();
            ClienteVO cliente = new ClienteVO();
            DB2.executeSQLQuery(SQL);
            while (DB2.resultset.next()) {
                cliente = carga(DB2.resultset);
            }
            return cliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB2.desconecta();
        }
    }

    /**
     * The clients whose cedula, names or surname hold the text typed, by surname; null on error.
     */
    public static List<ClienteVO> buscarClientes(String texto) {
        try {
            DB.conecta();
            List<ClienteVO> lista = new ArrayList<ClienteVO>();
            // The names are joined in both orders, so "JUAN PEREZ" and "PEREZ JUAN" both match.
            // Results are capped at 500 rows.
            DB.executeSqlPs("select cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_direc, cli_tel from clientes "
                    + "where cli_cedula ilike ? or (cli_nombre || ' ' || cli_apelli) ilike ? or (cli_apelli || ' ' || cli_nombre) ilike ? "
                    + "order by cli_apelli, cli_nombre limit 500");
            // The same trimmed pattern is bound to all three placeholders; for example, "  perez "
            // becomes "%perez%". A null texto throws, and the catch returns null.
            for (int i = 1; i <= 3; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                lista.add(carga(rs));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar clientes " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Inserts the client (with its code already set), or with alta false updates the row of its code.
     */
    public static boolean grabar(ClienteVO cli, boolean alta) {
        try {
            DB.conecta();
            // Both statements list their placeholders in the same order, with cli_cod last. This
            // lets the single binding sequence below serve both the insert and the update.
            DB.executeSqlPs(alta
                    ? "insert into clientes (cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_correo, cli_credit, cli_cod) values (?,?,?,?,?,?,?,?,?,?)"
                    : "update clientes set cli_cedula = ?, cli_nombre = ?, cli_apelli = ?, cli_ruc = ?, cli_dv = ?, cli_direc = ?, cli_tel = ?, cli_correo = ?, cli_credit = ? where cli_cod = ?");
            DB.stmt.setString(1, cli.getCedula());
            DB.stmt.setString(2, cli.getNombre());
            DB.stmt.setString(3, cli.getApellido());
            DB.stmt.setString(4, cli.getRuc());
            // A null or blank check digit is stored as 0, and "7 " is stored as 7. A non-numeric
            // value throws NumberFormatException, and the method returns false.
            DB.stmt.setInt(5, cli.getDiv() == null || cli.getDiv().trim().isEmpty() ? 0 : Integer.parseInt(cli.getDiv().trim()));
            DB.stmt.setString(6, cli.getDireccion());
            DB.stmt.setString(7, cli.getTelefono());
            DB.stmt.setString(8, cli.getCorreo());
            DB.stmt.setDouble(9, cli.getCredito());
            // With alta, this is the new row's code. Otherwise it is the key of the row to update.
            DB.stmt.setInt(10, cli.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cliente " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the client of that code.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs("delete from clientes where cli_cod = ?");
            DB.stmt.setInt(1, codigo);
            // The delete count is ignored, so the method returns true even when no row has that
            // code.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar cliente " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs a select with a single placeholder bound to the cedula, and returns the last matching
     * row through carga. It returns an empty ClienteVO with code 0 when nothing matches, and null
     * on error.
     */
    private static ClienteVO porCedula(String SQL, String cedula) {
        try {
            DB.conecta();
            ClienteVO cliente = new ClienteVO();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                cliente = carga(rs);
            }
            return cliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * A ClienteVO from the current row, reading only the cli_ columns the select names (the callers'
     * selects name different columns).
     */
    private static ClienteVO carga(ResultSet rs) throws Exception {
        // Column labels are gathered in lower case so the contains checks below match however the
        // driver cases them. A column absent from the select would make rs.getX throw, so each
        // read is guarded.
        Set<String> c = new HashSet<String>();
        ResultSetMetaData md = rs.getMetaData();
        // JDBC column indexes start at 1, so the loop runs from 1 through getColumnCount
        // inclusive.
        for (int i = 1; i <= md.getColumnCount(); i++) {
            c.add(md.getColumnLabel(i).toLowerCase());
        }
        ClienteVO cli = new ClienteVO();
        if (c.contains("cli_cod")) cli.setCodigo(rs.getInt("cli_cod"));
        if (c.contains("cli_cedula")) cli.setCedula(rs.getString("cli_cedula"));
        if (c.contains("cli_nombre")) cli.setNombre(rs.getString("cli_nombre"));
        if (c.contains("cli_apelli")) cli.setApellido(rs.getString("cli_apelli"));
        if (c.contains("cli_ruc")) cli.setRuc(rs.getString("cli_ruc"));
        if (c.contains("cli_dv")) cli.setDiv(rs.getString("cli_dv"));
        if (c.contains("cli_direc")) cli.setDireccion(rs.getString("cli_direc"));
        if (c.contains("cli_tel")) cli.setTelefono(rs.getString("cli_tel"));
        if (c.contains("cli_correo")) cli.setCorreo(rs.getString("cli_correo"));
        // When a select names nac_descri, its value goes into correo. Since this line runs after
        // the cli_correo line, it wins whenever both are present.
        if (c.contains("nac_descri")) cli.setCorreo(rs.getString("nac_descri"));
        if (c.contains("cli_credit")) cli.setCredito(rs.getDouble("cli_credit"));
        if (c.contains("cli_sal")) cli.setSaldo(rs.getDouble("cli_sal"));
        if (c.contains("cli_vendedor")) cli.setVendedor(rs.getInt("cli_vendedor"));
        if (c.contains("cli_cobrador")) cli.setCobrador(rs.getInt("cli_cobrador"));
        if (c.contains("cli_contribuyente")) cli.setCli_contribuyente(rs.getInt("cli_contribuyente"));
        if (c.contains("cli_escivil")) cli.setCli_escivil(rs.getInt("cli_escivil"));
        if (c.contains("cli_segundonombre")) cli.setCli_segundonombre(rs.getString("cli_segundonombre"));
        if (c.contains("cli_codeudor")) cli.setCodeudor(rs.getString("cli_codeudor"));
        if (c.contains("cli_cedcodeudor")) cli.setCedcodeudor(rs.getInt("cli_cedcodeudor"));
        if (c.contains("cli_telcodeudor")) cli.setTelcodeudor(rs.getString("cli_telcodeudor"));
        if (c.contains("cli_coddireccion")) cli.setCoddireccion(rs.getString("cli_coddireccion"));
        if (c.contains("cli_direccioncodeudor")) cli.setDireccioncodeudor(rs.getString("cli_direccioncodeudor"));
        return cli;
    }

    /**
     * A client with only the data a sale asks for (cedula, names, RUC, phone, address, seller and
     * collector); its code is the highest stored plus one.
     */
    public static boolean altaSimplificado(ClienteVO cli) {
        try {
            DB.conecta();
            // The code is computed inside the insert itself. coalesce turns the NULL max of an
            // empty table into 0, so the first client gets code 1.
            DB.executeSqlPs("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_tel, cli_direc, cli_vendedor, cli_cobrador) "
                    + "values (coalesce((select max(cli_cod) from clientes), 0) + 1, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Each text field is trimmed, and the names and address are stored in upper case. A
            // null field throws NullPointerException, and the method returns false.
            DB.stmt.setString(1, cli.getCedula().trim());
            DB.stmt.setString(2, cli.getNombre().trim().toUpperCase());
            DB.stmt.setString(3, cli.getApellido().trim().toUpperCase());
            DB.stmt.setString(4, cli.getRuc().trim());
            DB.stmt.setString(5, cli.getTelefono().trim());
            DB.stmt.setString(6, cli.getDireccion().trim().toUpperCase());
            DB.stmt.setInt(7, cli.getVendedor());
            DB.stmt.setInt(8, cli.getCobrador());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cliente " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
