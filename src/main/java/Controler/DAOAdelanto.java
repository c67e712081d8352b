/*
 * Stores and reads salary advances in the adelanto table. Most methods open the shared DB helper,
 * use its static statement or result set, and close it in a finally block. Because that state is
 * shared and static, each method finishes its own query before another one starts. Failures show a
 * dialog and return 0, false or null. Cancelling an advance first flags the adelanto row. It then
 * looks up the linked gasto row and, if one exists, flags that expense and its ingresoegreso
 * entries with audit data.
 */
package Controler;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.PanControlVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOAdelanto {
    /**
     * Evaluated once, when the class is initialised, before any method of this class runs.
     */
    private static PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Returns the highest ad_nro. An empty table gives SQL NULL, which getInt turns into 0, and an
     * error also returns 0, so a caller cannot tell these cases apart. With numbers 1, 2 and 7
     * stored, the result is 7.
     */
    public static int ultCodigo() {
        try {
            DB.conecta();
            int nro = 0;
            String sql = "select max(ad_nro) as numero from adelanto";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                nro = DB.resultset.getInt("numero");
            }
            return nro;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The caller must set ad_nro; nothing here generates it. The getAd_empleado() and
     * getAd_deposito() values must not be null, because a NullPointerException is caught like any
     * SQL error and ends in the dialog and false.
     */
    public static boolean altaAdelanto(AdelantoVO adelanto) {
        try {
            DB.conecta();
            String sql = "insert into adelanto (ad_nro, ad_nrorecibo, ad_empleado, "
                    + "ad_fecha, ad_monto, ad_observacion, ad_usuario, ad_hora,ad_tipo,ad_pc, ad_moneda,ad_deposito,ad_estacomocuenta, ad_tipoadelanto)"
                    + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Parameters 1 to 14 follow the column list of the insert in order. Adding a column
            // means adding both a placeholder and a setter at the matching index.
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, adelanto.getCodigo());
            DB.stmt.setInt(2, adelanto.getAd_nrorecibo());
            DB.stmt.setInt(3, adelanto.getAd_empleado().getCodigo());
            DB.stmt.setString(4, adelanto.getAd_fecha());
            DB.stmt.setDouble(5, adelanto.getAd_monto());
            DB.stmt.setString(6, adelanto.getAd_observacion());
            DB.stmt.setInt(7, adelanto.getAd_usuario());
            DB.stmt.setString(8, adelanto.getAd_hora());
            DB.stmt.setInt(9, adelanto.getAd_tipo());
            DB.stmt.setString(10, adelanto.getAd_pc());
            DB.stmt.setInt(11, adelanto.getAd_moneda());
            DB.stmt.setInt(12, adelanto.getAd_deposito().getCodigo());
            DB.stmt.setInt(13, adelanto.getEstacomocuenta());
            DB.stmt.setInt(14, adelanto.getAd_tipoadelanto());            
            DB.stmt.executeUpdate();            
            return true;               
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error grabar adelanto" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Updates every stored field except ad_moneda, so the currency keeps its inserted value. The
     * row key is concatenated from getCodigo(). executeUpdate's count is ignored, so a code that
     * matches no row still returns true.
     */
    public static boolean modifica(AdelantoVO adelanto) {
        try {
            DB.conecta();
            String sql = "update adelanto set ad_nrorecibo=?, ad_empleado=?, ad_fecha=?, "
                    + "ad_monto=?, ad_observacion=?, ad_usuario=?,"
                    + "ad_hora=?, ad_tipo=?, ad_pc = ?, ad_deposito=? , ad_estacomocuenta=?, ad_tipoadelanto = ? where ad_nro =" + adelanto.getCodigo();
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, adelanto.getAd_nrorecibo());
            DB.stmt.setInt(2, adelanto.getAd_empleado().getCodigo());
            DB.stmt.setString(3, adelanto.getAd_fecha());
            DB.stmt.setDouble(4, adelanto.getAd_monto());
            DB.stmt.setString(5, adelanto.getAd_observacion());
            DB.stmt.setInt(6, adelanto.getAd_usuario());
            DB.stmt.setString(7, adelanto.getAd_hora());
            DB.stmt.setInt(8, adelanto.getAd_tipo());
            DB.stmt.setString(9, adelanto.getAd_pc());
            DB.stmt.setInt(10, adelanto.getAd_deposito().getCodigo());
            DB.stmt.setInt(11, adelanto.getEstacomocuenta());
            DB.stmt.setInt(12, adelanto.getAd_tipoadelanto());
            DB.stmt.executeUpdate();

            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar adelanto !!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Shared helper that anula uses to run its gasto and ingresoegreso updates and to get the
     * current date and machine name for the audit columns.
     */
    public static utGen ut = new utGen();
    //BORRADO LOGICO DE ANULACION
    public static boolean anula(int codigo, int usuario){
        // Cancelling the dialog gives null. A reason of five or fewer characters after trimming,
        // such as " abc " (3), also returns false and changes nothing. Only longer text goes on to
        // the updates.
        String motivoExo = JOptionPane.showInputDialog(null,"INGRESAR MOTIVO DE LA ANULACION");
        if(motivoExo != null && motivoExo.trim().length()> 5){
            try {
                String sql = "update adelanto set ad_borrado=1 where ad_nro=" + codigo;
                // The first update runs on its own Connection from Conexion, which
                // try-with-resources closes before the DB helper is opened for the lookup.
                try (Connection con = Conexion.conectar();
                        PreparedStatement ps = con.prepareStatement(sql)) {
                    ps.executeUpdate();        
                }
                // The DB connection is used only to find the linked expense. The inner finally
                // closes it again before the ut updates run.
                DB.conecta();
                int codgast = 0;
                try {
                    String sql2 = "SELECT g_nro AS cod FROM gasto WHERE g_codigoadelanto =" + codigo;
                    DB.executeSQLQuery(sql2);
                    // Only the first gasto row whose g_codigoadelanto equals the advance number is
                    // read. Its g_nro is the operation code used for ingresoegreso.
                    if (DB.resultset.next()){
                        codgast = DB.resultset.getInt("cod");
                    }
                } finally {
                    DB.desconecta();
                }
                // When no expense is linked, codgast stays 0. In that case only the adelanto row
                // is flagged.
                if (codgast>0){
                    String borragasto = "update gasto set g_borrado = 1 WHERE g_codigoadelanto =" + codigo;
                    ut.executeSQL(borragasto);
                    // Single quotes in the reason are doubled so the text stays inside its SQL
                    // literal. The entries chosen are those whose ie_codoperacion is the expense
                    // number and whose ie_origen is 'ADELANTO SALARIO'.
                    String update =
                    "UPDATE ingresoegreso SET ie_borrado=1, "+
                    " ie_fechaelimina='" + ut.fechaActual() + "'," +
                    " ie_maquinaelimina='" + ut.nombrePC()+ "'," +
                    " ie_usuarioelimina=" +usuario + "," +
                    " ie_motivoelimina='" +motivoExo.replace("'", "''") + "'" +
                    " WHERE ie_codoperacion=" +codgast +
                    " and ie_origen='ADELANTO SALARIO'" ;
                    ut.executeSQL(update);
                }            
                // The outcome of ut.executeSQL is not checked here, so reaching this line returns
                // true.
                return true;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al anular adelanto " + e);
                e.printStackTrace();        
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * The caller supplies the whole SELECT. Each column is read inside its own try, so a query
     * that omits a column leaves that field at its default instead of failing. For example,
     * "select ad_nro, ad_monto ..." fills only the code and the amount. ad_moneda, ad_pc and
     * ad_tipoadelanto are never copied. The result is an empty list when no rows match, and null
     * on error.
     */
    public static List<AdelantoVO> listAd(String sql) {
        try {
            List<AdelantoVO> lis = new ArrayList<>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                AdelantoVO ad = new AdelantoVO();
                try {
                    ad.setCodigo(DB.resultset.getInt("ad_nro"));
                } catch (Exception e) {
                }
                DepositoVO dep = new DepositoVO();
                try {
                    dep.setCodigo(DB.resultset.getInt("ad_deposito"));
                    ad.setAd_deposito(dep);
                } catch (Exception e) {
                }                
                
                try {
                    ad.setAd_nrorecibo(DB.resultset.getInt("ad_nrorecibo"));
                } catch (Exception e) {
                }
                
                // Every listed advance gets an EmpleadoVO even when ad_empleado is missing, so
                // getAd_empleado() is not null on these objects.
                ad.setAd_empleado(new EmpleadoVO());
                try {
                    ad.getAd_empleado().setCodigo(DB.resultset.getInt("ad_empleado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_fecha(DB.resultset.getString("ad_fecha"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_hora(DB.resultset.getString("ad_hora"));
                } catch (Exception e) {
                }
                
                try {
                    ad.setAd_monto(DB.resultset.getDouble("ad_monto"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_observacion(DB.resultset.getString("ad_observacion"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_usuario(DB.resultset.getInt("ad_usuario"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_liquidado(DB.resultset.getInt("ad_liquidado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_tipo(DB.resultset.getInt("ad_tipo"));
                } catch (Exception e) {
                }
                
                try {
                    ad.setEstacomocuenta(DB.resultset.getInt("ad_estacomocuenta"));
                } catch (Exception e) {
                }


                lis.add(ad);


            }
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error listar adelantos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Reads only the first row of the caller's query. When no row matches, it still returns a new
     * AdelantoVO with default fields and no employee or deposit object set, rather than null. Null
     * means an error occurred.
     */
    public static AdelantoVO busAde(String sql) {
        try {
            AdelantoVO ad = new AdelantoVO();
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                try {
                    ad.setCodigo(DB.resultset.getInt("ad_nro"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_nrorecibo(DB.resultset.getInt("ad_nrorecibo"));
                } catch (Exception e) {
                }
                ad.setAd_empleado(new EmpleadoVO());
                try {
                    ad.getAd_empleado().setCodigo(DB.resultset.getInt("ad_empleado"));
                } catch (Exception e) {
                }

                try {
                    ad.setAd_fecha(DB.resultset.getString("ad_fecha"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_monto(DB.resultset.getDouble("ad_monto"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_hora(DB.resultset.getString("ad_hora"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_observacion(DB.resultset.getString("ad_observacion"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_usuario(DB.resultset.getInt("ad_usuario"));
                } catch (Exception e) {
                }
                DepositoVO dep = new DepositoVO();
                try {
                    dep.setCodigo(DB.resultset.getInt("ad_deposito"));
                    ad.setAd_deposito(dep);
                } catch (Exception e) {
                }
                try {
                    ad.setAd_liquidado(DB.resultset.getInt("ad_liquidado"));
                } catch (Exception e) {
                }
                try {
                    ad.setAd_tipo(DB.resultset.getInt("ad_tipo"));
                } catch (Exception e) {
                }
                try {
                    ad.setEstacomocuenta(DB.resultset.getInt("ad_estacomocuenta"));
                } catch (Exception e) {
                }
            }
            return ad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error buscar adelanto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }
}
