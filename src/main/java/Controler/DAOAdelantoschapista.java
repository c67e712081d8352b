/*
 * Writes and reads adelantoschapista records in two databases. max and insertNUBE go through
 * DBHVN, while insertLocal, the lookup and the listing go through DB. Both inserts use the same
 * column list and the same parameter order, so one AdelantoschapistaVO can be written with the
 * same id to each database. The id comes from the caller, and max can supply the current highest
 * one. Write failures only print a stack trace and return 0 or false, while read failures show a
 * dialog and return null.
 */
package Controler;

import Model.AdelantoschapistaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOAdelantoschapista {

    /**
     * Returns the highest id from the DBHVN table. The result is 0 if the table is empty (SQL NULL
     * read through getInt) or if the query fails.
     */
    public static int max() {
        int volver = 0;
        try {
            DBHVN.conecta();
            String sql = "SELECT max(id) as cod FROM adelantoschapista";
            DBHVN.executeSQLQuery(sql);
            if (DBHVN.resultset.next()) {
                volver = DBHVN.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnect is reached on success and on failure.
            DBHVN.desconecta();
        }
        return volver;
    }

    /**
     * A null DBHVN.stmt after executeSqlPs returns false without any exception, and the finally
     * block still disconnects.
     */
    public static boolean insertNUBE(AdelantoschapistaVO adelantoschapista) {
        try {
            DBHVN.conecta();
            String insert = "INSERT INTO adelantoschapista (id,fecha,funcionario_id,"
                    + "gasto_id,moneda,monto,descripcion,borrado )"
                    + "values( ?,?,?,?,?,?,?,?)";
            DBHVN.executeSqlPs(insert);
            if (DBHVN.stmt == null) {
                return false;
            }
            DBHVN.stmt.setInt(1, adelantoschapista.getId());
            DBHVN.stmt.setString(2, adelantoschapista.getFecha());
            DBHVN.stmt.setInt(3, adelantoschapista.getFuncionario_id());
            DBHVN.stmt.setInt(4, adelantoschapista.getGasto_id());
            DBHVN.stmt.setInt(5, adelantoschapista.getMoneda());
            DBHVN.stmt.setDouble(6, adelantoschapista.getMonto());
            DBHVN.stmt.setString(7, adelantoschapista.getDescripcion());
            DBHVN.stmt.setInt(8, adelantoschapista.getBorrado());
            DBHVN.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }

    }
    
    /**
     * Mirrors insertNUBE column for column against DB. Both parameter lists must change together
     * to keep the two tables aligned.
     */
    public static boolean insertLocal(AdelantoschapistaVO adelantoschapista) {
        try {
            DB.conecta();
            String insert = "INSERT INTO adelantoschapista (id,fecha,funcionario_id,"
                    + "gasto_id,moneda,monto,descripcion,borrado )"
                    + "values( ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, adelantoschapista.getId());
            DB.stmt.setString(2, adelantoschapista.getFecha());
            DB.stmt.setInt(3, adelantoschapista.getFuncionario_id());
            DB.stmt.setInt(4, adelantoschapista.getGasto_id());
            DB.stmt.setInt(5, adelantoschapista.getMoneda());
            DB.stmt.setDouble(6, adelantoschapista.getMonto());
            DB.stmt.setString(7, adelantoschapista.getDescripcion());
            DB.stmt.setInt(8, adelantoschapista.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }
    
    /**
     * The id is concatenated into the query. If several rows matched, each would overwrite the
     * same object and the last one would remain. With no match, the result is an empty VO whose id
     * is 0.
     */
    public static AdelantoschapistaVO buscaAdelantoschapista(int codigo){
        
        try {
            DB.conecta();
            String busca = "select * from adelantoschapista where id="+codigo;
            DB.executeSQLQuery(busca);
            AdelantoschapistaVO adelantoschapista = new AdelantoschapistaVO();
            while(DB.resultset.next()){

                adelantoschapista.setId(DB.resultset.getInt("id"));
                adelantoschapista.setFecha(DB.resultset.getString("fecha"));
                adelantoschapista.setFuncionario_id(DB.resultset.getInt("funcionario_id"));
                adelantoschapista.setGasto_id(DB.resultset.getInt("gasto_id"));
                adelantoschapista.setMoneda(DB.resultset.getInt("moneda"));
                adelantoschapista.setMonto(DB.resultset.getDouble("monto"));
                adelantoschapista.setDescripcion(DB.resultset.getString("descripcion"));
                adelantoschapista.setBorrado(DB.resultset.getInt("borrado"));

            }

            return adelantoschapista;

        } catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar adelantoschapista !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
        
    }
    /**
     * funcionario is concatenated, while the two dates are bound as parameters. The stored fecha
     * is text that to_date parses as day/month/year. BETWEEN includes both ends, so a row dated
     * exactly on hasta is returned. Rows with borrado set are not filtered out.
     */
    public static List<AdelantoschapistaVO> listarAdelantoschapista(String desde, String hasta, int funcionario){
        
        try {
            List<AdelantoschapistaVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from adelantoschapista where funcionario_id="+funcionario;
            busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))");
            // Prints the SQL text to standard output on every call.
            System.out.println("sql: "+busca);
            DB.executeSqlPs(busca);
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // Reads from the ResultSet returned by the prepared statement, not from DB.resultset.
            ResultSet rs = DB.stmt.executeQuery();
            while(rs.next()){
                
                AdelantoschapistaVO adelantoschapista = new AdelantoschapistaVO();
                adelantoschapista.setId(rs.getInt("id"));
                adelantoschapista.setFecha(rs.getString("fecha"));
                adelantoschapista.setFuncionario_id(rs.getInt("funcionario_id"));
                adelantoschapista.setGasto_id(rs.getInt("gasto_id"));
                adelantoschapista.setMoneda(rs.getInt("moneda"));
                adelantoschapista.setMonto(rs.getDouble("monto"));
                adelantoschapista.setDescripcion(rs.getString("descripcion"));
                adelantoschapista.setBorrado(rs.getInt("borrado"));
                
                lista.add(adelantoschapista);
                
            }
            
            return lista;
            
        } catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar adelantoschapista !!! "+e);
            return null;
        }finally{
            DB.desconecta();
        }
        
    }
}
