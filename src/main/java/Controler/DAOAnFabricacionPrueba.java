/*
 * Creates, changes, deletes and reads rows of the anfabricacion table through the DBPrueba helper.
 * Each method connects, runs a single statement and disconnects in finally. Descriptions are
 * uppercased and trimmed both when written and when read back. Codes are chosen by the caller,
 * with ultcodigo giving the current highest. Errors print a stack trace and return false, 0 or
 * null.
 */
package Controler;

import Model.AnFabricacionVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DBPrueba;

public class DAOAnFabricacionPrueba {


    /**
     * A null description throws inside the try and ends as false, as does a null statement after
     * executeSqlPs.
     */
    public static boolean alta(AnFabricacionVO anho) {
        try {
            DBPrueba.conecta();
            String alta="insert into anfabricacion(anfa_cod, anfa_descripcion)values(?,?)";           
            DBPrueba.executeSqlPs(alta);
            if (DBPrueba.stmt==null)
                return false;
            DBPrueba.stmt.setInt(1, anho.getCodigo());
            DBPrueba.stmt.setString(2, anho.getAnfa_descripcion().toUpperCase().trim());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {            
            DBPrueba.desconecta();            
        }
    }
    
    public static boolean modificar(AnFabricacionVO anho){
        try {
            DBPrueba.conecta();
            // The code is concatenated into the WHERE clause. A code that matches no row still
            // returns true, because the update count is not read.
            String modifica="update anfabricacion set anfa_descripcion =? where anfa_cod="+anho.getCodigo();           
            DBPrueba.executeSqlPs(modifica);
            if (DBPrueba.stmt==null)
                return false;
            DBPrueba.stmt.setString(1, anho.getAnfa_descripcion().toUpperCase().trim());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {            
            DBPrueba.desconecta();            
        }
    }

    /**
     * Removes the row physically rather than setting a flag.
     */
    public static boolean borrar(int codigo) {
        try {
            DBPrueba.conecta();
            String remover="delete from anfabricacion where anfa_cod="+codigo;           
            DBPrueba.executeSqlPs(remover);
            if (DBPrueba.stmt==null)
                return false;            
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {            
            DBPrueba.desconecta();            
        }
    }
    
    /**
     * The aggregate yields one row. An empty table gives NULL, which reads as 0, the same value
     * returned on error.
     */
    public static int ultcodigo(){
        try{       
            int codigo=0;
            DBPrueba.conecta();
            String query="select max(anfa_cod) as codigo from anfabricacion";
            DBPrueba.executeSQLQuery(query);
            while(DBPrueba.resultset.next()){
                codigo=DBPrueba.resultset.getInt("codigo");  
            }   
            return codigo;
        }catch(Exception e){
            e.printStackTrace();
            return 0;
        }finally{
            DBPrueba.desconecta();
        }
                
    }
    
    /**
     * When no row matches, the result is a VO with default fields. A NULL anfa_descripcion would
     * throw on toUpperCase and make the method return null.
     */
    public static AnFabricacionVO buscar1(int codigo){
        try{            
            DBPrueba.conecta();
            AnFabricacionVO anFabricacion= new AnFabricacionVO();
            String query="select * from anfabricacion where anfa_cod="+codigo;           
            DBPrueba.executeSQLQuery(query);
            while(DBPrueba.resultset.next()){
                anFabricacion.setCodigo(DBPrueba.resultset.getInt("anfa_cod"));
                anFabricacion.setAnfa_descripcion(DBPrueba.resultset.getString("anfa_descripcion").toUpperCase().trim());
             
            }   
            return anFabricacion;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally{
            DBPrueba.desconecta();
        }
                
    }

    /**
     * Starting from "where 1=1" lets each filter be appended with " and". A null argument, or one
     * with code 0 and an empty description, returns all rows unordered. For a code of 0 and a
     * description of "ab", the query becomes "... where 1=1 and anfa_descripcion like'%AB%'", with
     * any single quotes doubled. The input is uppercased, so matching relies on stored values
     * having been uppercased on write.
     */
    public static List<AnFabricacionVO> buscar(AnFabricacionVO anho) {
        try{            
            DBPrueba.conecta();
            List<AnFabricacionVO> lista=new ArrayList<>();
            String query="select * from anfabricacion where 1=1";
            if (anho!=null){
                if (anho.getCodigo()>0){
                    query=query.concat(" and anfa_cod='"+anho.getCodigo()+"'");
                }
                if (anho.getAnfa_descripcion()!=null && !anho.getAnfa_descripcion().equals("")){
                    query=query.concat(" and anfa_descripcion like'%"+anho.getAnfa_descripcion().toUpperCase().trim().replace("'", "''")+"%'");
                }
            }
            
            DBPrueba.executeSQLQuery(query);
            while(DBPrueba.resultset.next()){
                AnFabricacionVO anFabricacion= new AnFabricacionVO();
                anFabricacion.setCodigo(DBPrueba.resultset.getInt("anfa_cod"));
                anFabricacion.setAnfa_descripcion(DBPrueba.resultset.getString("anfa_descripcion").toUpperCase().trim());
                lista.add(anFabricacion);
            }   
            return lista;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally{
            DBPrueba.desconecta();
        }
    }

    /**
     * Same mapping as buscar, but with no filter and sorted by description.
     */
    public static List<AnFabricacionVO> listar() {
        try{            
            DBPrueba.conecta();
            List<AnFabricacionVO> lista=new ArrayList<>();
            String query="select * from anfabricacion order by anfa_descripcion";
            DBPrueba.executeSQLQuery(query);
            while(DBPrueba.resultset.next()){
                AnFabricacionVO anFabricacion= new AnFabricacionVO();
                anFabricacion.setCodigo(DBPrueba.resultset.getInt("anfa_cod"));
                anFabricacion.setAnfa_descripcion(DBPrueba.resultset.getString("anfa_descripcion").toUpperCase().trim());
                lista.add(anFabricacion);
            }   
            return lista;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }finally{
            DBPrueba.desconecta();
        }
    }
    
    
    
}
