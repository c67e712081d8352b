/*
 * Writes audit rows to the auditoria table through the static DB helper. Each call connects,
 * prepares a statement into DB.stmt, binds its values, executes and disconnects in a finally
 * block. The machine name, date and time come from the shared utGen instance, not from the caller.
 * The two methods write different column sets of that table: the a_ prefixed ones and the aud_
 * prefixed ones.
 */
package Controler;

import Model.AuditoriaVO;
import Model.UsuarioVO;

import Util.utGen;

import jdbc.DB;

public class DAOAuditoria {
    /**
     * One helper shared by both methods, used only for the current date, current time and machine
     * name bound into each row.
     */
    private static utGen ut = new utGen();
    
    /**
     * No method of the class calls it. Exceptions are swallowed silently, so a failed insert
     * leaves no trace; the connection is still closed in finally.
     */
    private void insertReg(String codelemento, String accion, int codoperacion, double monto, int usuario){
        // The value object only carries the arguments into the binding below; the user is wrapped
        // in a UsuarioVO that has just its codigo set.
        AuditoriaVO a = new AuditoriaVO();
        a.setA_codelemento(codelemento);
        a.setA_accion(accion);
        a.setA_codoperacion(codoperacion);
        a.setA_monto(monto);
        a.setA_usuario(new UsuarioVO());
        a.getA_usuario().setCodigo(usuario);
        
        try {
            DB.conecta();
            String sql = "insert into auditoria "
                    + "(a_codelemento,a_accion, a_fecha, a_hora,a_maquina,a_codoperacion,a_monto,a_usuario)"
                    + "values(?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, a.getA_codelemento());
            DB.stmt.setString(2, a.getA_accion());
            DB.stmt.setString(3, ut.fechaActual());
            DB.stmt.setString(4, ut.getHora());
            DB.stmt.setString(5, ut.nombrePC());
            DB.stmt.setInt(6, a.getA_codoperacion());
            DB.stmt.setDouble(7, a.getA_monto());
            DB.stmt.setInt(8, a.getA_usuario().getCodigo());
            DB.stmt.executeUpdate();
        } catch (Exception ex) {
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Stores one audit entry. The sql argument is saved as text in aud_sql and is not run.
     * Failures only print a stack trace and the method returns nothing, so callers cannot tell
     * whether the row was written.
     */
    public static void add(int usuario, String motivo, int codigoorigen, String origen, String operacion, String sql){
       try{
        DB.conecta();
        String alta = "INSERT INTO auditoria(aud_usuario, aud_maquina, aud_fecha,"
                + " aud_hora, aud_motivo, aud_codorigen,"
                + " aud_origen, aud_operacion, aud_sql)"
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
         DB.executeSqlPs(alta);
        // The parameters are bound in the order of the column list above (user, machine, date,
        // time, reason, origin code, origin, operation, sql text); changing one list means
        // changing the other.
        DB.stmt.setInt(1, usuario);
        DB.stmt.setString(2, ut.nombrePC());
        DB.stmt.setString(3, ut.fechaActual());
        DB.stmt.setString(4, ut.getHora());
        DB.stmt.setString(5, motivo);
        DB.stmt.setInt(6, codigoorigen);
        DB.stmt.setString(7, origen);
        DB.stmt.setString(8, operacion);
        DB.stmt.setString(9, sql);
        DB.stmt.executeUpdate();
      }catch (Exception e) {
            e.printStackTrace();
        }
      finally {
            DB.desconecta();
        } 
    }
    
}
