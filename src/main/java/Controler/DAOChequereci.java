/*
 * Stores and reads received cheques in the chequereci table. abmCheque and listaChequeSql take
 * their own connection from Conexion.conectar and close it themselves, while ultimoCod, ultimoCod2
 * and banco go through the static DB helper. Errors in abmCheque, the two ultimoCod methods and
 * listaChequeSql are also shown in a JOptionPane dialog, so these calls expect a Swing interface.
 * banco finds a cheque by che_nropresupuesto, the column that abmCheque fills with the operation
 * number.
 */
package Controler;

import Model.ChequeVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOChequereci {
    
    /**
     * Inserts one cheque and returns true, or shows a dialog and returns false on any error. The
     * cheque's own codigo is not used: che_nro is computed inside the insert.
     */
    public static boolean abmCheque(ChequeVO cheque){

  Connection con = null;
  PreparedStatement ps = null;
  try{
    con = Conexion.conectar();
        
    // The subquery sets che_nro to the current maximum plus 1, for example 41 becomes 42. On an
    // empty table the maximum is NULL and coalesce gives 1.
    String insert="insert into chequereci(che_nro, che_tipo,che_tipoplazo,che_banco," +
            "che_numcheque,che_numventa,che_titular,che_fecha, che_borrado,che_monto," +
            "che_moneda,che_cliente,che_fechaplazo, che_usuario, che_entrego, che_deposito, che_nropresupuesto)values(" +
            "coalesce((select max(che_nro)+1 as codigo from chequereci), 1),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    ps=con.prepareStatement(insert);
            
            ps.setInt(1,cheque.getTipo());
            ps.setInt(2, cheque.getTipoplazo());
            ps.setInt(3,cheque.getBanco());
            ps.setString(4,cheque.getNumcheque());
            // The operation number goes to che_numventa, where listaChequeSql and the printed
            // documents look for it, and to che_nropresupuesto at position 16, where banco does.
            ps.setInt(5,cheque.getNumoperacion());
            ps.setString(6,cheque.getTitular());
            ps.setString(7,cheque.getFecha());
            ps.setInt(8,cheque.getBorrado());
            ps.setDouble(9,cheque.getMonto());
            ps.setInt(10,cheque.getMoneda());
            // The value object's codpersona is stored as che_cliente, the column listaChequeSql
            // reads back into codpersona.
            ps.setString(11, cheque.getCodpersona());
            ps.setString(12, cheque.getFechaplazo());
            ps.setInt(13, cheque.getUsuario());
            ps.setString(14, cheque.getEntrego());
            ps.setInt(15, cheque.getChe_deposito());
            ps.setInt(16, cheque.getNumoperacion());
                
            ps.executeUpdate();
            ps.close();
            // On an exception, ps and con are closed in the finally.
            con.close();
    return true;
  }catch(Exception e){
      JOptionPane.showMessageDialog(null, "Error al guardar cheque recibido "+e);
      e.printStackTrace();
      return false;
  }finally{
      try{ if(ps!=null) ps.close(); }catch(Exception ex){}
      try{ if(con!=null) con.close(); }catch(Exception ex){}
  }
 }
 
 /**
  * Returns the highest che_nro, or 0 for an empty table (the NULL maximum reads as 0) and on
  * error. The aggregate gives one row, so the loop reads it once.
  */
 public static int ultimoCod(){
     try{
         DB.conecta();
         int ultimo=0;
         String query="select max(che_nro) as codigo from chequereci";
         DB.executeSQLQuery(query);
          while (DB.resultset.next()) {
              ultimo=DB.resultset.getInt("codigo");
          }
     return ultimo;
     }catch(Exception e){
         JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
         return 0;
     }finally {
            DB.desconecta();
        }
 }
 
 /**
  * Returns the next cheque number, the maximum plus 1: 41 gives 42, and an empty table gives 1,
  * the same value as the coalesce default in abmCheque. On error it returns 0, which no valid
  * result can be, since valid results start at 1.
  */
 public static int ultimoCod2(){
     try{
         DB.conecta();
         int ultimo=0;
         String query="select max(che_nro) as codigo from chequereci";
         DB.executeSQLQuery(query);
          if (DB.resultset.next()) {
              ultimo=DB.resultset.getInt("codigo");
          }
         ultimo=ultimo+1;
         return ultimo;
     }catch(Exception e){
         JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
         return 0;
     }finally {
            DB.desconecta();
        }
 }
 
    /**
     * Runs the caller's SQL text unchanged, so the query must return every che_ column read below
     * or the whole call fails. Returns null after showing a dialog on error, and an empty list
     * when no rows match.
     */
    public static List<ChequeVO> listaChequeSql(String SQL) {

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            List<ChequeVO> lista = new ArrayList<ChequeVO>();
            ps = con.prepareStatement(SQL);
            rs = ps.executeQuery();
            while (rs.next()) {
                ChequeVO cheque = new ChequeVO();
                cheque.setCodigo(rs.getInt("che_nro"));
                cheque.setTipo(rs.getInt("che_tipo"));
                cheque.setTipoplazo(rs.getInt("che_tipoplazo"));
                cheque.setBanco(rs.getInt("che_banco"));
                cheque.setNumcheque(rs.getString("che_numcheque"));
                cheque.setNumoperacion(rs.getInt("che_numventa"));
                cheque.setTitular(rs.getString("che_titular"));
                cheque.setFecha(rs.getString("che_fecha"));
                cheque.setBorrado(rs.getInt("che_borrado"));
                cheque.setMonto(rs.getDouble("che_monto"));
                cheque.setMoneda(rs.getInt("che_moneda"));
                cheque.setCodpersona(rs.getString("che_cliente"));
                cheque.setFechaplazo(rs.getString("che_fechaplazo"));
                cheque.setEntrego(rs.getString("che_entrego"));
                // che_estado and che_observacion are optional: when the query lacks them the
                // exception is swallowed and the fields keep their defaults.
                try{
                    cheque.setChe_estado(rs.getInt("che_estado"));
                }catch(Exception e){}
                try{
                cheque.setChe_observación(rs.getString("che_observacion"));}catch(Exception e){}
                lista.add(cheque);
            }
            // These resources are closed again in the finally; JDBC treats closing an already
            // closed object as a no-op.
            rs.close();
            con.close();

            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cheques!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            try{ if(rs!=null) rs.close(); }catch(Exception ex){}
            try{ if(ps!=null) ps.close(); }catch(Exception ex){}
            try{ if(con!=null) con.close(); }catch(Exception ex){}
        }
    }
    
    /**
     * Returns the bank description of the cheque matching the number and che_nropresupuesto,
     * trimmed. It returns an empty string when no row matches or when an exception is caught.
     */
    public static String banco(String nrocheque, String nro){
     String volver="";
     ResultSet rs = null;
     try{
         DB.conecta();
         String sql="select ban_descripcion FROM chequereci, banco where ban_nro=che_banco and "
                 + "che_nropresupuesto=?  and che_numcheque = ?";
         DB.executeSqlPs(sql);
         // nro is trimmed before parsing, so " 15 " becomes 15. Non-numeric text throws
         // NumberFormatException, which the catch handles, leaving the empty result.
         DB.stmt.setInt(1, Integer.parseInt(nro.trim()));
         DB.stmt.setString(2, nrocheque);
         rs = DB.stmt.executeQuery();
         if(rs.next()){
         volver=rs.getString("ban_descripcion");
         }
     }catch(Exception ex){
         ex.printStackTrace();
     }finally{
         // The local result set is closed before DB.desconecta.
         try{ if(rs!=null) rs.close(); }catch(Exception ex){}
         DB.desconecta();
     }
     return volver.trim();
 }
    
}
