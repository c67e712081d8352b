/*
 * Reads and writes rows of the cuenta table through the static DB helper, mapping each row to and
 * from a CuentaVO. Every method follows the same sequence: DB.conecta, build the SQL, prepare it
 * with DB.executeSqlPs or run it with DB.executeSQLQuery, bind parameters, execute, and call
 * DB.desconecta in a finally block. Statements and results pass through the shared static fields
 * DB.stmt and DB.resultset, so two calls running at once would share the same statement and result
 * set. Failures are shown to the user in a JOptionPane dialog and turned into a false, null or 0
 * return instead of being thrown.
 */
package Controler;

import Model.CuentaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCuenta {
    /**
     * Inserts a new row with all 17 columns, including cuen_nro taken from the VO, so the caller
     * must supply the key. Returns true once executeUpdate succeeds, or false after showing a
     * dialog if any step fails.
     */
    public static boolean abmCuenta(CuentaVO cuenta) {
        try {
            DB.conecta();
            String insert = "insert into cuenta(cuen_nro, cuen_descripcion, cuen_numcuenta, cuen_banco, cuen_fondo,cuen_borrado," +
                    "cuen_sobregiro,cuen_fondod,cuen_fondor,cuen_fondop,cuen_fondoe," +
                    "cuen_sobregirod,cuen_sobregiror,cuen_sobregirop,cuen_sobregiroe,cuen_titular,cuen_cuentatargetas)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt is treated as a failed preparation; this check stops the set calls
            // below from throwing NullPointerException and gives a clearer message.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setInt(1, cuenta.getCodigo());
            // The description and account number are trimmed and upper-cased before storing, while
            // titular is stored as given. A null description or number throws NullPointerException
            // here, which the catch reports as a save error.
            DB.stmt.setString(2, cuenta.getDescripcion().trim().toUpperCase());
            DB.stmt.setString(3, cuenta.getNumcuenta().trim().toUpperCase());
            DB.stmt.setInt(4, cuenta.getBanco());
            DB.stmt.setDouble(5, cuenta.getFondo());
            DB.stmt.setInt(6, cuenta.getBorrado());
            DB.stmt.setDouble(7, cuenta.getSobregiro());
            DB.stmt.setDouble(8, cuenta.getFondod());
            DB.stmt.setDouble(9, cuenta.getFondor());
            DB.stmt.setDouble(10, cuenta.getFondop());
            DB.stmt.setDouble(11, cuenta.getFondoe());
            DB.stmt.setDouble(12, cuenta.getSobregirod());
            DB.stmt.setDouble(13, cuenta.getSobregiror());
            DB.stmt.setDouble(14, cuenta.getSobregirop());
            DB.stmt.setDouble(15, cuenta.getSobregiroe());
            DB.stmt.setString(16, cuenta.getTitular());
            DB.stmt.setInt(17, cuenta.getCuen_cuentatargetas());


            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cuenta " + e);
            return false;
        }
        finally {
            // The finally block runs after the return value has been computed, so the connection
            // is released on success, on the early null-statement return and on an exception.
            DB.desconecta();
        }
    }

    /**
     * Updates every column except cuen_nro. The key is concatenated into the WHERE clause as an
     * int, so the placeholders run 1 to 16, one lower than the same columns in abmCuenta. If no
     * row has that code, nothing changes and the method still returns true.
     */
    public static boolean modificaCuenta(CuentaVO cuenta) {
        try {
            DB.conecta();
            String update = "update cuenta set cuen_descripcion=?, cuen_numcuenta=?, cuen_banco=?, " +
                    "cuen_fondo=?,cuen_borrado=?,cuen_sobregiro=?,cuen_fondod=?," +
                    "cuen_fondor=?,cuen_fondop=?,cuen_fondoe=?,cuen_sobregirod=?,cuen_sobregiror=?," +
                    "cuen_sobregirop=?,cuen_sobregiroe=?, cuen_titular=?, cuen_cuentatargetas = ? " +
                    "where cuen_nro="+cuenta.getCodigo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setString(1, cuenta.getDescripcion().trim().toUpperCase());
            DB.stmt.setString(2, cuenta.getNumcuenta().trim().toUpperCase());
            DB.stmt.setInt(3, cuenta.getBanco());
            DB.stmt.setDouble(4, cuenta.getFondo());
            DB.stmt.setInt(5, cuenta.getBorrado());
            DB.stmt.setDouble(6, cuenta.getSobregiro());
            DB.stmt.setDouble(7, cuenta.getFondod());
            DB.stmt.setDouble(8, cuenta.getFondor());
            DB.stmt.setDouble(9, cuenta.getFondop());
            DB.stmt.setDouble(10, cuenta.getFondoe());
            DB.stmt.setDouble(11, cuenta.getSobregirod());
            DB.stmt.setDouble(12, cuenta.getSobregiror());
            DB.stmt.setDouble(13, cuenta.getSobregirop());
            DB.stmt.setDouble(14, cuenta.getSobregiroe());
            DB.stmt.setString(15, cuenta.getTitular());
            DB.stmt.setInt(16, cuenta.getCuen_cuentatargetas());


            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar cuenta " + e);
            return false;
        }
        finally {
            DB.desconecta();
        }
    }


    /**
     * Updates only the balance and overdraft columns and finds the row by cuen_numcuenta rather
     * than cuen_nro, so every row with that number is changed. The number is bound as given,
     * without the trim and upper-casing applied when it was stored, so a value differing in case
     * or spaces matches no row.
     */
    public static boolean modificaGiro(CuentaVO cuenta) {
        try {
            DB.conecta();
            String update = "update cuenta set cuen_fondo=?,cuen_sobregiro=?,cuen_fondod=?," +
                    "cuen_fondor=?,cuen_fondop=?,cuen_fondoe=?,cuen_sobregirod=?,cuen_sobregiror=?," +
                    "cuen_sobregirop=?,cuen_sobregiroe=? where cuen_numcuenta=?";
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.setDouble(1, cuenta.getFondo());
            DB.stmt.setDouble(2, cuenta.getSobregiro());
            DB.stmt.setDouble(3, cuenta.getFondod());
            DB.stmt.setDouble(4, cuenta.getFondor());
            DB.stmt.setDouble(5, cuenta.getFondop());
            DB.stmt.setDouble(6, cuenta.getFondoe());
            DB.stmt.setDouble(7, cuenta.getSobregirod());
            DB.stmt.setDouble(8, cuenta.getSobregiror());
            DB.stmt.setDouble(9, cuenta.getSobregirop());
            DB.stmt.setDouble(10, cuenta.getSobregiroe());
            DB.stmt.setString(11, cuenta.getNumcuenta());

            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar cuenta " + e);
            return false;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Returns every row ordered by cuen_nro, including rows whose cuen_borrado is set, because the
     * query has no filter. An empty table gives an empty list while any failure gives null, so
     * callers must tell the two apart. cuen_cuentatargetas is not read, so that field keeps
     * whatever the CuentaVO constructor sets.
     */
    public static List<CuentaVO> listaCuenta() {
        try {
            DB.conecta();
            String consulta = "select * from cuenta order by cuen_nro";
            DB.executeSQLQuery(consulta);
            List<CuentaVO> lista = new ArrayList<CuentaVO>();
            while(DB.resultset.next()){
                CuentaVO cuenta = new CuentaVO();
                cuenta.setCodigo(DB.resultset.getInt("cuen_nro"));
                // A NULL description or account number makes trim throw, which aborts the whole
                // listing and returns null instead of a partial list.
                cuenta.setDescripcion(DB.resultset.getString("cuen_descripcion").trim().toUpperCase());
                cuenta.setBanco(DB.resultset.getInt("cuen_banco"));
                cuenta.setFondo(DB.resultset.getDouble("cuen_fondo"));
                cuenta.setNumcuenta(DB.resultset.getString("cuen_numcuenta").trim().toUpperCase());
                cuenta.setSobregiro(DB.resultset.getDouble("cuen_sobregiro"));
                cuenta.setFondod(DB.resultset.getDouble("cuen_fondod"));
                cuenta.setFondor(DB.resultset.getDouble("cuen_fondor"));
                cuenta.setFondop(DB.resultset.getDouble("cuen_fondop"));
                cuenta.setFondoe(DB.resultset.getDouble("cuen_fondoe"));
                cuenta.setSobregirod(DB.resultset.getDouble("cuen_sobregirod"));
                cuenta.setSobregiror(DB.resultset.getDouble("cuen_sobregiror"));
                cuenta.setSobregirop(DB.resultset.getDouble("cuen_sobregirop"));
                cuenta.setSobregiroe(DB.resultset.getDouble("cuen_sobregiroe"));
                cuenta.setTitular(DB.resultset.getString("cuen_titular"));
                cuenta.setBorrado(DB.resultset.getInt("cuen_borrado"));

                lista.add(cuenta);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuentas!! "+e);
            return null;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the highest cuen_nro, for example 7 when the codes are 1, 2 and 7. The aggregate
     * yields exactly one row, so the loop runs once.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(cuen_nro) as codigo from cuenta";
            DB.executeSQLQuery(query);
            while(DB.resultset.next()){
                // On an empty table max returns SQL NULL, which getInt reads as 0, the same value
                // returned on error.
                ultimo = DB.resultset.getInt("codigo");

            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
            return 0;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Removes the row outright by cuen_nro rather than setting cuen_borrado. It returns true even
     * when no row matched the code.
     */
    public static boolean borrarCuenta(int codigo) {

        try {
            DB.conecta();
            String query = "delete from cuenta where cuen_nro="+codigo;
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar cuenta!!! "+e);
            return false;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Builds the query from optional filters; "where 1=1" lets each filter be appended with " and"
     * whether or not another came first. For numcuenta " ab12 " and banco 3 the SQL becomes "...
     * where 1=1 and cuen_numcuenta=? and cuen_banco=3" with "AB12" bound to the placeholder. With
     * neither filter every row is returned, in no set order. A null argument throws on the first
     * getter and is reported as a search error.
     */
    public static List<CuentaVO> buscar(CuentaVO cuentas) {
        try {
            DB.conecta();
            List<CuentaVO> lista = new ArrayList<CuentaVO>();
            String buscar = "select * from cuenta where 1=1";
            String numcuenta = null;

            if(cuentas.getNumcuenta()!=null && !cuentas.getNumcuenta().equals("")){
                numcuenta = cuentas.getNumcuenta().trim().toUpperCase();
                buscar = buscar.concat(" and cuen_numcuenta=?");
            }
            // The bank is concatenated as an int and applied only when positive, so 0 or a
            // negative value means no bank filter.
            if(cuentas.getBanco()>0){
                buscar = buscar.concat(" and cuen_banco="+cuentas.getBanco());
            }

            DB.executeSqlPs(buscar);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return null;
            }
            // The placeholder exists only when the account-number filter was added, so binding
            // must be conditional; binding index 1 with no placeholder would throw.
            if (numcuenta != null) {
                DB.stmt.setString(1, numcuenta);
            }
            DB.resultset = DB.stmt.executeQuery();

            while(DB.resultset.next()){
                CuentaVO cuenta = new CuentaVO();
                cuenta.setCodigo(DB.resultset.getInt("cuen_nro"));
                cuenta.setDescripcion(DB.resultset.getString("cuen_descripcion").trim().toUpperCase());
                cuenta.setBanco(DB.resultset.getInt("cuen_banco"));
                cuenta.setFondo(DB.resultset.getDouble("cuen_fondo"));
                cuenta.setNumcuenta(DB.resultset.getString("cuen_numcuenta").trim().toUpperCase());
                cuenta.setSobregiro(DB.resultset.getDouble("cuen_sobregiro"));
                cuenta.setFondod(DB.resultset.getDouble("cuen_fondod"));
                cuenta.setFondor(DB.resultset.getDouble("cuen_fondor"));
                cuenta.setFondop(DB.resultset.getDouble("cuen_fondop"));
                cuenta.setFondoe(DB.resultset.getDouble("cuen_fondoe"));
                cuenta.setSobregirod(DB.resultset.getDouble("cuen_sobregirod"));
                cuenta.setSobregiror(DB.resultset.getDouble("cuen_sobregiror"));
                cuenta.setSobregirop(DB.resultset.getDouble("cuen_sobregirop"));
                cuenta.setSobregiroe(DB.resultset.getDouble("cuen_sobregiroe"));
                cuenta.setBorrado(DB.resultset.getInt("cuen_borrado"));
                cuenta.setTitular(DB.resultset.getString("cuen_titular"));
                // Unlike listaCuenta and buscarParcial, this reader also fills
                // cuen_cuentatargetas.
                cuenta.setCuen_cuentatargetas(DB.resultset.getInt("cuen_cuentatargetas"));

                lista.add(cuenta);
            }

            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuenta!!! "+e);
            e.printStackTrace();
            return null;
        }
        finally {
            DB.desconecta();
        }
    }

    /**
     * Matches account numbers by substring: the input is trimmed, upper-cased and wrapped in % for
     * LIKE, so "12" becomes "%12%" and matches "AB123". Any % or _ typed by the user keeps its
     * LIKE meaning. A null VO or an empty number simply lists every row.
     */
    public static List<CuentaVO> buscarParcial(CuentaVO cuentas) {
        try {
            DB.conecta();
            List<CuentaVO> lista = new ArrayList<CuentaVO>();
            String buscar = "select * from cuenta where 1=1";

            String patron = null;

            if(cuentas!=null && cuentas.getNumcuenta()!=null && !cuentas.getNumcuenta().equals("")){
                patron = "%" + cuentas.getNumcuenta().trim().toUpperCase() + "%";
                buscar = buscar.concat(" and cuen_numcuenta like ?");
            }

            // The ORDER BY is appended after the optional filter so that it always ends the
            // statement.
            buscar = buscar.concat(" order by cuen_nro");

            DB.executeSqlPs(buscar);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return null;
            }
            // Bound only when the LIKE clause was added, for the same reason as in buscar.
            if (patron != null) {
                DB.stmt.setString(1, patron);
            }
            DB.resultset = DB.stmt.executeQuery();

            while(DB.resultset.next()){
                CuentaVO cuenta = new CuentaVO();
                cuenta.setCodigo(DB.resultset.getInt("cuen_nro"));
                cuenta.setDescripcion(DB.resultset.getString("cuen_descripcion").trim().toUpperCase());
                cuenta.setBanco(DB.resultset.getInt("cuen_banco"));
                cuenta.setFondo(DB.resultset.getDouble("cuen_fondo"));
                cuenta.setNumcuenta(DB.resultset.getString("cuen_numcuenta").trim().toUpperCase());
                cuenta.setSobregiro(DB.resultset.getDouble("cuen_sobregiro"));
                cuenta.setFondod(DB.resultset.getDouble("cuen_fondod"));
                cuenta.setFondor(DB.resultset.getDouble("cuen_fondor"));
                cuenta.setFondop(DB.resultset.getDouble("cuen_fondop"));
                cuenta.setFondoe(DB.resultset.getDouble("cuen_fondoe"));
                cuenta.setSobregirod(DB.resultset.getDouble("cuen_sobregirod"));
                cuenta.setSobregiror(DB.resultset.getDouble("cuen_sobregiror"));
                cuenta.setSobregirop(DB.resultset.getDouble("cuen_sobregirop"));
                cuenta.setSobregiroe(DB.resultset.getDouble("cuen_sobregiroe"));
                cuenta.setBorrado(DB.resultset.getInt("cuen_borrado"));
                cuenta.setTitular(DB.resultset.getString("cuen_titular"));
                lista.add(cuenta);
            }

            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar parciales de cuenta!!! "+e);
            e.printStackTrace();
            return null;
        }
        finally {
            DB.desconecta();
        }
    }

}
