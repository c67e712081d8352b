/*
 * Reads and writes instalment rows of credit sales in the tables vencuota and vencuota_chapa. Each
 * row maps to a VentacoutVO carrying a ClienteVO and a CotizacionVO. Most methods open the jdbc DB
 * helper with DB.conecta, work through the static DB.stmt or DB.resultset, and call DB.desconecta
 * in finally, so these DB-based methods share that state and must run one at a time. updateCuota,
 * updateCuotaCuentaChapa, liquidarCuotaSeg and Busca2 open their own Connection from
 * Conexion.conectar instead. Failures are caught, not thrown: callers get false, null, 0 or an
 * empty list, usually after a Swing error dialog, and must check for them.
 */
package Controler;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.VentacoutVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOVentacuota {
    
    /**
     * Shared helper whose trim is applied to the client cedula before it is bound in updateCuota
     * and updateCuotaCuentaChapa.
     */
    private static utLib ut = new utLib();
    
    /**
     * Inserts one fully specified instalment row into vencuota, with vcta_tipocuota fixed to "E".
     * The caller supplies vcta_nro through getCodigo. getCliente() and getCotizaciondia() must be
     * non-null. If either is null, the NullPointerException lands in the catch block like any SQL
     * error, showing the dialog and returning false.
     */
    public static boolean alta(VentacoutVO cuota) {
        try {
            DB.conecta();
            String alta = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, " +
                    "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, " +
                    "vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, " +
                    "vcta_nrocredito, vcta_pagado, vcta_entrega, vcta_fechaultpago, vcta_tipocuota)" +
                    "values(?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?)";
            // The twenty binds below go to DB.stmt after this call. Their positions must match the
            // column order written in the insert text above.
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, cuota.getCodigo());
            DB.stmt.setInt(2, cuota.getNumcuota());
            DB.stmt.setInt(3, cuota.getNumventa());
            DB.stmt.setInt(4, cuota.getTipcobro());
            // The client is stored by its cedula string here. listaCuotaSQL instead reads this
            // same column as an int client code.
            DB.stmt.setString(5, cuota.getCliente().getCedula());
            DB.stmt.setString(6, cuota.getFechapago());
            DB.stmt.setString(7, cuota.getFechavencimiento());
            DB.stmt.setDouble(8, cuota.getTotalpagar());
            DB.stmt.setDouble(9, cuota.getInterespaga());
            // The four sell rates of the quotation are stored on the row itself, so later readers
            // rebuild the rate from the row and not from a current quotation.
            DB.stmt.setDouble(10, cuota.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(11, cuota.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(12, cuota.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(13, cuota.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(14, cuota.getBorrado());
            DB.stmt.setInt(15, cuota.getCobrador());
            DB.stmt.setInt(16, cuota.getNumcredito());
            DB.stmt.setInt(17, cuota.getPagado());
            DB.stmt.setDouble(18, cuota.getEntregado());
            DB.stmt.setString(19, cuota.getVcta_fechaultpago());
            // Fixed type marker for rows written by this method. altaCuota writes 'C' instead.
            DB.stmt.setString(20, "E");
            DB.stmt.executeUpdate();
            // True as soon as executeUpdate returns without throwing.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cuota!!!" + e);
            e.printStackTrace();
            return false;
        }finally{
            // Runs on both the success and the failure path, after the return value is already
            // decided.
            DB.desconecta();
        }
    }
    
    /**
     * Returns every instalment of credit cred from vencuota that is not deleted (vcta_borrado =
     * 0), in instalment-number order, each as a new VentacoutVO. For example, if a credit has
     * instalments 1, 2 and 3 and number 2 is deleted, the list holds [1, 3]. When no row matches,
     * the result is an empty list; null means the query or mapping failed.
     */
    public static List<VentacoutVO> listaCuotas(int cred) {
        try{
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            String busca ="select * from vencuota where vcta_nrocredito="+cred+" and vcta_borrado = 0 order by vcta_numcuota";
            System.out.println(busca);
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                // Only the cedula of the client is filled; every other ClienteVO field keeps its
                // default.
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                // Unlike alta, this reads vcta_interes and vcta_entinteres, which only updateCuota
                // writes.
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                    // A NULL deposit slip becomes "", so the object can go straight back through
                    // updateCuota without binding a null into vcta_boletadeposito.
                    if (DB.resultset.getString("vcta_boletadeposito")== null){
                        cuota.setVcta_boletadeposito("");
                        }else{
                            cuota.setVcta_boletadeposito(DB.resultset.getString("vcta_boletadeposito"));
                        }
                lista.add(cuota);
            }
            return lista;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
        
    }
    
    /**
     * Same mapping, filters and order as listaCuotas, read from vencuota_chapa. It also returns
     * null on failure and an empty list when nothing matches.
     */
    public static List<VentacoutVO> listaCuotasCuentaChapa(int cred) {
        try{
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            String busca ="select * from vencuota_chapa where vcta_nrocredito="+cred+" and vcta_borrado = 0 order by vcta_numcuota";
            System.out.println(busca);
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                    if (DB.resultset.getString("vcta_boletadeposito")== null){
                        cuota.setVcta_boletadeposito("");
                        }else{
                            cuota.setVcta_boletadeposito(DB.resultset.getString("vcta_boletadeposito"));
                        }
                lista.add(cuota);
            }
            return lista;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
        
    }
    
    /**
     * Highest vcta_nro in vencuota; for example, rows numbered 1, 5 and 9 give 9. The aggregate
     * always yields one row. On an empty table max is SQL NULL, which getInt reads as 0. So 0
     * means either "no rows" or "error", and callers cannot tell the two apart.
     */
    public static int ultimoCod() {
        try{
            DB.conecta();
            int ultimo =0;
            String query = "select max(vcta_nro) as codigo from vencuota";
            DB.executeSQLQuery(query);
            while(DB.resultset.next()){
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar ultimo codigo "+e);
            return 0;
        }finally{
            DB.desconecta();
        }
    }
    
    /**
     * Same as ultimoCod for vencuota_chapa, with the same 0 result for an empty table or a
     * failure.
     */
    public static int ultimoCodCuentachapa() {
        try{
            DB.conecta();
            int ultimo = 0;
            String query = "select max(vcta_nro) as codigo from vencuota_chapa";
            DB.executeSQLQuery(query);
            while(DB.resultset.next()){
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar ultimo codigo "+e);
            return 0;
        }finally{
            DB.desconecta();
        }
     }
    
    /**
     * Records a payment on a vencuota instalment, chosen by credit number, instalment number and
     * client cedula. It overwrites seven payment fields with the values in cuota. The where clause
     * does not test vcta_borrado, so deleted rows with the same keys are updated too. The row
     * count from executeUpdate is ignored, so true is returned even when no row matched.
     */
    public static boolean updateCuota(VentacoutVO cuota) {
        try{
            Connection con = Conexion.conectar();
            // Credit and instalment numbers are ints placed into the text. The cedula comparison
            // applies SQL trim to the stored value, so padding in the column does not stop a
            // match.
            String update = "update vencuota set " +
                    "vcta_fechapago=?, vcta_pagado=?, vcta_entrega=?, vcta_entinteres=?, " +
                    "vcta_interes=?, vcta_fechaultpago = ?, vcta_boletadeposito = ? where vcta_nrocredito="+cuota.getNumcredito()+" and vcta_numcuota="+
                    cuota.getNumcuota()+" and trim(vcta_cliente)=?";
            System.out.println(update);
            // The eight placeholders are bound in the order they appear: seven set-values, then
            // the cedula.
            PreparedStatement ps = con.prepareStatement(update);
            ps.setString(1, cuota.getFechapago());
            ps.setInt(2, cuota.getPagado());
            ps.setDouble(3, cuota.getEntregado());
            ps.setDouble(4, cuota.getVcta_entinteres());
            ps.setDouble(5, cuota.getVcta_interes());
            ps.setString(6, cuota.getVcta_fechaultpago());
            ps.setString(7, cuota.getVcta_boletadeposito());
            // getCliente() must be non-null. A null here is caught like any other error and
            // returns false.
            ps.setString(8, ut.trim(cuota.getCliente().getCedula()));
                
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al actualizar pago!!! "+ e);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Same as updateCuota, but against vencuota_chapa.
     */
    public static boolean updateCuotaCuentaChapa(VentacoutVO cuota) {
        // Unlike updateCuota, the credit and instalment numbers are bound as parameters 8 and 9,
        // and the cedula moves to position 10.
        try{
            Connection con = Conexion.conectar();
            String update = "update vencuota_chapa set " +
                    "vcta_fechapago=?, vcta_pagado=?, vcta_entrega=?, vcta_entinteres=?, " +
                    "vcta_interes=?, vcta_fechaultpago = ?, vcta_boletadeposito = ? where vcta_nrocredito=? and vcta_numcuota=? and trim(vcta_cliente)=?";
            PreparedStatement ps = con.prepareStatement(update);
            ps.setString(1, cuota.getFechapago());
            ps.setInt(2, cuota.getPagado());
            ps.setDouble(3, cuota.getEntregado());
            ps.setDouble(4, cuota.getVcta_entinteres());
            ps.setDouble(5, cuota.getVcta_interes());
            ps.setString(6, cuota.getVcta_fechaultpago());
            ps.setString(7, cuota.getVcta_boletadeposito());
            ps.setInt(8, cuota.getNumcredito());
            ps.setInt(9, cuota.getNumcuota());
            ps.setString(10, ut.trim(cuota.getCliente().getCedula()));
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al actualizar pago!!! "+ e);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Loads one non-deleted instalment of vencuota by credit number and instalment number. It
     * always returns a VentacoutVO, never null for "not found". When no row matches, the object
     * comes back unfilled, so callers must look at its fields to tell. When several rows match,
     * each overwrites the same object and the last one read wins. vcta_boletadeposito is not read
     * here.
     */
    public static VentacoutVO Busca(VentacoutVO cuotas) {
        try{
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca ="select * from vencuota where vcta_nrocredito="+cuotas.getNumcredito()+
                    " and vcta_borrado=0 and vcta_numcuota="+cuotas.getNumcuota();
            System.out.println("Busca-> "+busca);
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
            
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
            
        }
        
            return cuota;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar cuota de cliente");
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Same as Busca, but against vencuota_chapa.
     */
    public static VentacoutVO BuscaCuentaChapa(VentacoutVO cuotas) {
        try{
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            // Binds the credit and instalment numbers as parameters and hands the result set to
            // ultimaCuota. That helper fills the same fields Busca fills, with the same
            // last-row-wins and unfilled-when-empty behaviour.
            DB.executeSqlPs("select * from vencuota_chapa where vcta_nrocredito=? and vcta_borrado=0 and vcta_numcuota=?");
            DB.stmt.setInt(1, cuotas.getNumcredito());
            DB.stmt.setInt(2, cuotas.getNumcuota());
            return ultimaCuota(DB.stmt.executeQuery(), cuota);
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar cuota de cliente");
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Same lookup and mapping as Busca, but without the vcta_borrado filter, so deleted
     * instalments are returned as well.
     */
    public static VentacoutVO BuscaR(VentacoutVO cuotas) {
        try{
            DB.conecta();
            VentacoutVO cuota = new VentacoutVO();
            String busca ="select * from vencuota where vcta_nrocredito="+cuotas.getNumcredito()+" and vcta_numcuota="+cuotas.getNumcuota();
            System.out.println("Busca-> "+busca);
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
            
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
            
        }
        
            return cuota;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar cuota de cliente");
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Runs a complete query text supplied by the caller. Its result must expose every vcta_ column
     * that ultimaCuota reads, or getInt/getString throws and the method returns null after the
     * dialog. The Connection comes from Conexion, not from DB.
     */
    public static VentacoutVO Busca2(String busca) {
        try{
            Connection con = Conexion.conectar();
            VentacoutVO cuota = new VentacoutVO();
            // Busca2 passes the statement it prepares here on to ultimaCuota, which fills the
            // cuota created just above.
            ResultSet rs = con.prepareStatement(busca).executeQuery();
            cuota = ultimaCuota(rs, cuota);
            rs.close();
            con.close();
            return cuota;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al buscar cuota de cliente");
            return null;
        }
        
    }

    /**
     * Reads the instalment of each row of rs into cuota; the last row read wins.
     */
    private static VentacoutVO ultimaCuota(ResultSet rs, VentacoutVO cuota) throws java.sql.SQLException {
        // Each row overwrites the same object, so with rows A then B the result carries B's
        // values. With no rows, the passed-in object is returned untouched.
        while(rs.next()){
        
            cuota.setCodigo(rs.getInt("vcta_nro"));
            cuota.setNumcuota(rs.getInt("vcta_numcuota"));
            cuota.setNumventa(rs.getInt("vcta_numventa"));
            cuota.setTipcobro(rs.getInt("vcta_tipcobro"));
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(rs.getString("vcta_cliente"));
            cuota.setFechapago(rs.getString("vcta_fechapago"));
            cuota.setFechavencimiento(rs.getString("vcta_fechavenci"));
            cuota.setTotalpagar(rs.getDouble("vcta_totcuota"));
            cuota.setInterespaga(rs.getDouble("vcta_interescre"));
            cuota.setCotizaciondia(new CotizacionVO());
            cuota.getCotizaciondia().setDolarventa(rs.getDouble("vcta_cdolar"));
            cuota.getCotizaciondia().setRealventa(rs.getDouble("vcta_creal"));
            cuota.getCotizaciondia().setPesoventa(rs.getDouble("vcta_cpeso"));
            cuota.getCotizaciondia().setEuroventa(rs.getDouble("vcta_ceuro"));
            cuota.setBorrado(rs.getInt("vcta_borrado"));
            cuota.setPagado(rs.getInt("vcta_pagado"));
            cuota.setCobrador(rs.getInt("vcta_cobrador"));
            cuota.setNumcredito(rs.getInt("vcta_nrocredito"));
            cuota.setEntregado(rs.getDouble("vcta_entrega"));
            cuota.setVcta_interes(rs.getDouble("vcta_interes"));
            cuota.setVcta_entinteres(rs.getDouble("vcta_entinteres"));
            cuota.setVcta_fechaultpago(rs.getString("vcta_fechaultpago"));
        
        }
        // This is the same instance the caller passed in, not a copy.
        return cuota;
    }
    
    /**
     * Maps each row of a caller-supplied query into a list, like listaCuotas but without the
     * deposit-slip column. One difference: vcta_cliente is read with getInt into the client
     * codigo, not as the cedula string. Callers that later need getCedula get nothing from these
     * objects. The result is null on failure.
     */
    public static List<VentacoutVO> listaCuotaSQL(String SQL) {
        try{
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            DB.executeSQLQuery(SQL);
            while(DB.resultset.next()){
                
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCodigo(DB.resultset.getInt("vcta_cliente"));
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci"));
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                
                lista.add(cuota);
                
            }
        
            return lista;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Lists the non-deleted instalments of a sale, ordered by instalment number. The sale number
     * arrives as text: " 57 " is trimmed and parsed to 57. A null or non-numeric value throws
     * before the query runs, which ends in the dialog and a null result. Instalment 0, which
     * pagarEntrega treats as the down payment, is excluded by vcta_numcuota != 0.
     */
    public static List<VentacoutVO> listaCuotasVenta(String cred) {
        try{
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            String busca ="select * from vencuota where vcta_numventa=? and vcta_borrado = 0 and vcta_numcuota != 0 "
                    + "order by vcta_numcuota";
            DB.executeSqlPs(busca);
            DB.stmt.setInt(1, Integer.parseInt(cred.trim()));
            // The result set is kept locally, not read from DB.resultset, and is closed before the
            // list is returned.
            ResultSet rs = DB.stmt.executeQuery();
            System.out.println("busca-:" +busca);
            while(rs.next()){
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(rs.getInt("vcta_nro"));
                cuota.setNumcuota(rs.getInt("vcta_numcuota"));
                cuota.setNumventa(rs.getInt("vcta_numventa"));
                cuota.setTipcobro(rs.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(rs.getString("vcta_cliente"));
                cuota.setFechapago(rs.getString("vcta_fechapago"));
                cuota.setFechavencimiento(rs.getString("vcta_fechavenci"));
                cuota.setTotalpagar(rs.getDouble("vcta_totcuota"));
                cuota.setInterespaga(rs.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(rs.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(rs.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(rs.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(rs.getDouble("vcta_ceuro"));
                cuota.setBorrado(rs.getInt("vcta_borrado"));
                cuota.setPagado(rs.getInt("vcta_pagado"));
                cuota.setCobrador(rs.getInt("vcta_cobrador"));
                cuota.setNumcredito(rs.getInt("vcta_nrocredito"));
                cuota.setEntregado(rs.getDouble("vcta_entrega"));
                cuota.setVcta_interes(rs.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(rs.getDouble("vcta_entinteres"));
                cuota.setVcta_fechaultpago(rs.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            rs.close();
            return lista;
        } catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

   /**
    * Sets vcta_checkseguro false, vcta_seguroliquidado 1 and vcta_seglqnro on the single vencuota
    * row whose vcta_nro equals cuota.getCodigo(). The settlement number comes from
    * getVcta_segliqnro.
    */
   public static boolean liquidarCuotaSeg(VentacoutVO cuota) {
        try{
            Connection con = Conexion.conectar();
            String update = "update vencuota set vcta_checkseguro = false, vcta_seguroliquidado=1, vcta_seglqnro=? where vcta_nro="+cuota.getCodigo();
            System.out.println(update);
            PreparedStatement ps = con.prepareStatement(update);
            ps.setInt(1, cuota.getVcta_segliqnro());

            // The affected-row count is ignored, so an unknown vcta_nro still returns true.
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al actualizar pago!!! "+ e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Undoes a settlement. Every installment carrying settlement number liquidacion gets its settled flag
     * and settlement number reset to 0, so one call can touch many rows.
     */
    public static boolean anularLiquidacioncuota(int liquidacion) {
        try{
            DB.conecta();
            // Rows are chosen by settlement number, not by vcta_nro. vcta_checkseguro, which
            // liquidarCuotaSeg cleared, is left as it is. Passing 0 matches only rows whose
            // settlement fields are already 0, so nothing changes. Failure is only printed, with
            // no dialog, and returns false.
            String modify = "UPDATE vencuota set vcta_seguroliquidado=0, vcta_seglqnro=0 where vcta_seglqnro = "+liquidacion;        
            DB.executeSqlPs(modify);
            DB.stmt.executeUpdate();
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Inserts an instalment of the credit (vcta_tipocuota 'C'), not paid, due on its
     * fechavencimiento.
     */
    public static boolean altaCuota(VentacoutVO cuota) {
        try {
            DB.conecta();
            // Twelve bound values are followed by literals: an empty vcta_fechapago, vcta_pagado
            // 0, vcta_borrado 0 and type 'C'. Columns absent from this list, such as
            // vcta_tipcobro, vcta_cobrador and vcta_entrega, are not set by this insert.
            // getCliente() and getCotizaciondia() must be non-null.
            DB.executeSqlPs("insert into vencuota (vcta_nro, vcta_numcuota, vcta_numventa, vcta_cliente, vcta_fechavenci, vcta_totcuota, "
                    + "vcta_nrocredito, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_fechaultpago, vcta_fechapago, vcta_pagado, vcta_borrado, vcta_tipocuota) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '', 0, 0, 'C')");
            DB.stmt.setInt(1, cuota.getCodigo());
            DB.stmt.setInt(2, cuota.getNumcuota());
            DB.stmt.setInt(3, cuota.getNumventa());
            DB.stmt.setString(4, cuota.getCliente().getCedula());
            DB.stmt.setString(5, cuota.getFechavencimiento());
            DB.stmt.setDouble(6, cuota.getTotalpagar());
            DB.stmt.setInt(7, cuota.getNumcredito());
            DB.stmt.setDouble(8, cuota.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(9, cuota.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(10, cuota.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(11, cuota.getCotizaciondia().getEuroventa());
            // Parameter 12 fills vcta_fechaultpago from the object, while vcta_fechapago is always
            // the empty literal.
            DB.stmt.setString(12, cuota.getVcta_fechaultpago());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar cuota!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * What the clients still owe on their live credits, per currency of the credit: rows of
     * currency code, count of unpaid instalments and the amount not yet delivered.
     */
    public static List<double[]> capitalCobrar() {
        // Created before the try, so a failure still returns a list. It is empty if the query
        // never ran, or partial if reading stopped midway. No dialog is shown.
        List<double[]> filas = new ArrayList<>();
        try {
            DB.conecta();
            // Joins instalments to their credit in ventacre and keeps only unpaid, non-deleted
            // instalments of non-deleted credits. It owes the difference of vcta_totcuota and
            // vcta_entrega per row. For example, two unpaid instalments of 100 in currency 1, one
            // with 30 delivered, give the row {1, 2, 170}.
            DB.executeSqlPs("select venc_moneda, count(*), sum(vcta_totcuota - vcta_entrega) from vencuota join ventacre on venc_nro = vcta_nrocredito "
                + "where vcta_borrado = 0 and vcta_pagado = 0 and venc_borrado = 0 group by venc_moneda order by venc_moneda");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // Each row is a double[3] of currency code, instalment count and owed amount.
                // Callers must cast the first two back to whole numbers.
                filas.add(new double[]{rs.getDouble(1), rs.getDouble(2), rs.getDouble(3)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return filas;
    }

    /**
     * Marks the down payment (instalment 0) of the sale paid for its whole amount, when still unpaid.
     */
    public static boolean pagarEntrega(int numventa) {
        try {
            DB.conecta();
            // Only instalment 0 of the sale qualifies, and only when it is unpaid, not deleted and
            // has nothing delivered yet. For example, a total of 500 with delivery 0 becomes
            // delivery 500 and vcta_pagado 1. A partly delivered down payment is left untouched. A
            // second call changes nothing because vcta_pagado is then 1.
            DB.executeSqlPs("update vencuota set vcta_entrega = vcta_totcuota, vcta_pagado = 1 where vcta_pagado = 0 and vcta_borrado = 0 "
                    + "and vcta_numcuota = 0 and vcta_entrega = 0 and vcta_numventa = ?");
            DB.stmt.setInt(1, numventa);
            DB.stmt.executeUpdate();
            // True whenever the update runs, even if no row qualified. Failures are only printed,
            // with no dialog.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
