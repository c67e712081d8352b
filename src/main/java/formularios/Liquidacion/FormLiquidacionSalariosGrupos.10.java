/*
 * Builds payroll-liquidation data for one employee held in emp: it checks whether a clock mark
 * falls in a shift's entry or exit window, sums the employee's open credit balances, and totals
 * sales discounts for a date range taken from txtDesde and txtHasta. reportMarcaciones fills a
 * Jasper report from the rows in lisMarcacion. cargarCred records an amount for the employee as a
 * one-installment credit, writes its installment row, and then adds a linked debt entry. emp must
 * be set before any method that reads it. Each database method opens its own connection from
 * Conexion.conectar.
 */
package formularios.Liquidacion;

import Controler.DAOCliente;
import Controler.DAOInideucliente;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InideuclienteVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.awt.Dialog;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Payroll-liquidation dialog: attendance matching, debt and sales discount
 * queries, the attendance report, and the creation of credit and installment
 * records for an employee.
 */
public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Source text for descuentaprestamo, which copies it into txtTotalDeuda.
     */
    private JTextField txtDeuda;
    /**
     * Start of the period in dd/MM/yyyy; it is bound into the discount queries and shown in the
     * report header.
     */
    private JFormattedTextField txtDesde;
    /**
     * End of the period in dd/MM/yyyy; the discount queries include this day because they use
     * BETWEEN.
     */
    private JFormattedTextField txtHasta;
    private JTextField txtNomempleado;
    private JTextField txtTotalDeuda;
    /**
     * Shared helper for trimming, date parsing and validation, minute differences and exchange
     * rates.
     */
    private utGen ut = new utGen();
    /**
     * Attendance rows for reportMarcaciones; each array needs at least seven entries because the
     * report reads indexes 0 to 6.
     */
    private List<String[]> lisMarcacion; 
    /**
     * Stored as the user on the debt entry that cargarCred creates; it stays 0 unless another part
     * of the class sets it.
     */
    private int usuario = 0;

    /**
     * Returns true only for turno 1 when mhora falls in the entry window (horario 1) or the exit
     * window (any other horario) of the employee's first shift. Each window runs from 30 minutes
     * outside the shift edge to the shift's midpoint. Example for a shift of 08:00 to 16:00: the
     * length is 480 minutes and totMt is 240, so the entry window is 07:30 to 12:00 and the exit
     * window is 12:00 to 16:30. mhora must be a full date-time string that ut.fechaHoraCorrecta
     * accepts.
     */
    private boolean isNmar(int turno, int horario, String fechac, String mhora){
        boolean localizado = false;        
        // A blank or "99:99:99" turn1, a turno other than 1, or any date string that fails
        // validation makes the method return false without parsing.
        if(turno == 1 && ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99")&& ut.fechaHoraCorrecta(fechac+" "+emp.getEmp_turn1()) && ut.fechaHoraCorrecta(fechac+" "+emp.getEmp_turn2()) && ut.fechaHoraCorrecta(mhora)){
            Date t1 = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
            Date t2 = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
            if(t1!=null && t2 != null){
                Date ha = ut.stringDataHora(mhora);            
                // A negative difference means turn2 is earlier on the clock than turn1. After one
                // of the two dates is shifted by a day, t1 comes before t2, so a shift from 22:00
                // to 06:00 gives 480 minutes.
                if(ut.comparaMinutos(t1, t2) < 0){
                // shift crosses midnight: move the start back or the end forward one day
                    if(ut.comparaMinutos(ha, ut.stringDataHora(fechac+" 00:00:00")) < 0)
                        t1.setDate(t1.getDate()-1);
                    else 
                        t2.setDate(t2.getDate()+1);
                }
                // Half the shift length in minutes; it is the inner bound of both windows, so the
                // entry and exit windows meet at the midpoint.
                int totMt = ut.comparaMinutos(t1,t2) / 2;
                if(horario == 1){
                    Date isEa = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
                    Date isEd = ut.stringDataHora(fechac+" "+emp.getEmp_turn1());
                    isEa.setMinutes(isEa.getMinutes()-30);
                    isEd.setMinutes(isEd.getMinutes()+totMt);
                    // The mark is inclusive at both ends: a mark at exactly 07:30 or 12:00 in the
                    // example still counts as an entry.
                    if(ut.comparaMinutos(isEa, ha)>=0 && ut.comparaMinutos(ha, isEd)>=0)
                        localizado = true;
                }else{
                    // The window dates are parsed again from fechac rather than copied from t1 and
                    // t2, so the setMinutes changes here do not alter t1 or t2.
                    Date isSa = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
                    Date isSd = ut.stringDataHora(fechac+" "+emp.getEmp_turn2());
                    isSa.setMinutes(isSa.getMinutes()-totMt);
                    isSd.setMinutes(isSd.getMinutes()+30);
                    if(ut.comparaMinutos(isSa, ha)>=0 && ut.comparaMinutos(ha, isSd)>=0)
                        localizado = true;
                }
            }
        }
        // Stays false when turno is not 1, when validation fails, or when a parsed shift date is
        // null.
        return localizado; 
    }

    /**
     * Employee being liquidated; the shift times, cedula and code used by every query and record
     * come from here.
     */
    private EmpleadoVO emp;

    /**
     * Adds up venc_saldo over every non-deleted credit whose trimmed client matches the trimmed
     * cedula, then stores that total as the client's debt. With no matching rows the total is 0.
     */
    private void saldoCli(String ced){
        double totsaldo = 0;
        Connection conn = null;
        try{
            conn = Conexion.conectar();
            // trim on both sides lets a cedula stored with padding still match the value the
            // caller passes.
            String  sql = "select venc_saldo from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(ced));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                totsaldo += rs.getDouble("venc_saldo");
            }
            rs.close();
            ps.close();
        }catch (Exception e) {
           JOptionPane.showMessageDialog(null, e.getMessage());
           e.printStackTrace();
        }finally{
            if (conn != null) {
                try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
        // This runs after the finally block, so it also runs when the query fails; in that case it
        // stores whatever was summed before the error, which may be 0.
        DAOCliente.actDeuda(totsaldo, ced);
    }
    
    /**
     * Sums ven_descuento over the employee's confirmed, not yet liquidated sales in the period, of
     * every sale type and without a ven_borrado filter. SQL SUM over no rows gives NULL, and
     * getDouble reads NULL as 0, so an empty period returns 0.
     */
    private double descuentoVentasTotal(){
        double descuento = 0;
        // ven_fecha is a text column, so both sides are converted with to_timestamp using
        // dd/MM/yyyy; the date fields must use that format or the query fails and 0 is returned.
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')"
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0";
        try{ 
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            // An aggregate query always returns one row, so this branch runs even when no sale
            // matches.
            if (rs.next()){
                descuento = rs.getDouble("total");
            }            
            if (conn != null)
                conn.close();
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return descuento;
    }
    /**
     * Same as descuentoVentasTotal, but only non-deleted sales with ven_tipo 1 are counted.
     */
    private double descuentoVentasContado(){
        double descuento = 0;
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and ven_tipo = 1";
        try{ 
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
                descuento = rs.getDouble("total");
            }
            if (conn != null)
                conn.close();
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return descuento;
    }
    /**
     * Same as descuentoVentasTotal, but only non-deleted sales with ven_tipo 2 or 3 are counted.
     */
    private double descuentoVentasCredito(){
        double descuento = 0;
        String sql = "select sum(ven_descuento) as total from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy')"
            + " between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
            + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3)";
        try{ 
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();
            if (rs.next()){
                descuento = rs.getDouble("total");
            }
            if (conn != null)
                conn.close();
            if (rs != null)
                rs.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return descuento;
    }
    
    /**
     * Implements the InterfaceEmpleado callback with an empty body, so calls to it change nothing
     * in this dialog.
     */
    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {
    }

    /**
     * Runs the given SQL with no bound parameters and maps each row to a VentacabVO with a nested
     * ClienteVO and CotizacionVO. On any error it shows a message and returns null, so callers
     * must handle a null list.
     */
    private List<VentacabVO> listaVentaSql (String SQL) {
        Connection conn = Conexion.conectar();
        try {
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            PreparedStatement ps = conn.prepareStatement(SQL);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {                
                VentacabVO venta = new VentacabVO();
                venta.setCodigo(rs.getInt("ven_nro"));
                venta.setFecha(rs.getString("ven_fecha"));
                venta.setFechacarga(rs.getString("ven_fechacarga"));
                venta.setHora(rs.getString("ven_hora"));
                venta.setCliente(new ClienteVO());
                // A null ven_cliente throws here, and that makes the whole call return null.
                venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
                // Client name, surname and emp_porcxutilidad are optional columns; when the query
                // does not select them, the exception is swallowed and the field is left unset.
                try {venta.getCliente().setNombre(rs.getString("cli_nombre"));} catch (Exception e) {}
                try {venta.getCliente().setApellido(rs.getString("cli_apelli"));} catch (Exception e) {}
                venta.setTipoventa(rs.getInt("ven_tipo"));
                venta.setTotal(rs.getDouble("ven_total"));
                venta.setCotizaciondia(new CotizacionVO());
                venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
                venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
                venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
                venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
                venta.setVendedor(rs.getInt("ven_vendedor"));
                venta.setMoneda(rs.getInt("ven_moneda"));
                venta.setDescuento(rs.getDouble("ven_descuento"));
                venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
                venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
                venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
                venta.setTotalitem(rs.getDouble("ven_totalitem"));
                venta.setTotaliva(rs.getDouble("ven_totaliva"));
                venta.setBorrado(rs.getInt("ven_borrado"));
                venta.setUsuario(rs.getInt("ven_usuario"));
                venta.setVen_regturista(rs.getInt("ven_regturista"));
                venta.setVen_confirmado(rs.getInt("ven_confirmado"));
                try {venta.setVen_porcentajeguia(rs.getDouble("emp_porcxutilidad"));} catch (Exception e) {}
                lista.add(venta);
            }
            ps.close();
            rs.close();
            conn.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Loads the compiled attendance report from the classpath, passes the period and employee name
     * as parameters, and feeds it lisMarcacion as the data source. It then opens the result in a
     * viewer.
     */
    public void reportMarcaciones(){
        try {
            URL master = getClass().getResource("/reportes/reportListaasistencia.jasper");
            System.out.println("master " + master);
            // If the report resource is missing, the whole JVM ends with status 2; if it cannot be
            // loaded, it ends with status 3.
            if (master == null) {
              System.out.println("No encuentro el archivo del reporte maestro.");
              System.exit(2);
            }
            JasperReport masterReport = null;
            try {
              masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
              System.out.println("Error cargando el reporte maestro: " + e.getMessage());
              e.printStackTrace();
              System.exit(3);
            }
            Map parametro = new HashMap<>();
            parametro.put("periodo", txtDesde.getText()+" - "+txtHasta.getText());
            parametro.put("funcionario", txtNomempleado.getText());
            // Each report field is named by a digit, and that digit selects the array index of the
            // current row.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;    
                @Override
                public boolean next() throws JRException {
                    // inddet starts at -1, so the first next() moves to row 0, and an empty list
                    // produces a report with no detail rows. lisMarcacion must not be null.
                    return ++inddet < lisMarcacion.size();
                }
                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                 // String.valueOf turns a null entry into the text "null" instead of leaving the
                 // field empty. A field name other than 0 to 6 yields null.
                 Object value = null;
                 if ("0".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[0]);
                 }
                 if ("1".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[1]);
                 }
                 if ("2".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[2]);
                 }
                 if ("3".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[3]);
                 }
                 if ("4".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[4]);
                 }          
                 if ("5".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[5]);
                 }                         
                 if ("6".equals(jrf.getName())) {
                     value = String.valueOf(lisMarcacion.get(inddet)[6]);
                 }

                 return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,parametro,data);
            // The false argument keeps the JVM running when the viewer window closes.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EXTRACTO ARQUEO DE CAJA - EXAMPLESOFT COPYRIGHT");
            // Lets the viewer be used while this modal dialog is still open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(6);
            jviewer.setVisible(true);
         } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    /**
     * Copies the debt text without parsing it, then calls totalTotal.
     */
    private void descuentaprestamo(){
        txtTotalDeuda.setText(txtDeuda.getText());        
        totalTotal();
    }
    /**
     * Records monto in the given currency as a credit with one installment, no interest and no
     * down payment, dated today. It then inserts the installment row and a linked debt entry.
     * Example: monto 500000 gives totalcredit, montoxcuo, saldo and the installment total all
     * equal to 500000.
     */
    private void cargarCred(double monto, int moneda){
        VentacredVO ventacre = new VentacredVO();
        // The new code is the current highest code plus 1, and the installment and debt entry
        // below use the same scheme.
        ventacre.setCodigo(DAOVentacred.ultimoCod()+1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(emp.getNumced());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(8);
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(1);
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        ventacre.setInteres(0.0);
        ventacre.setMontoxcuo(monto);
        ventacre.setTotalcredit(monto);
        ventacre.setEntrega(0.0);
        ventacre.setMoneda(moneda);
        ventacre.setSaldo(monto);
        ventacre.setInientrega(0.0);
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        ventacre.setEmpleado(1);
        // The installment and the debt entry are written only when the credit insert reports
        // success.
        if(DAOVentacred.alta(ventacre)){
            VentacoutVO cuotas = new VentacoutVO();
            cuotas.setCodigo(DAOVentacuota.ultimoCod()+1);
            cuotas.setNumcuota(1);
            cuotas.setNumventa(0);
            // Links the installment to the credit just created through vcta_nrocredito.
            cuotas.setNumcredito(ventacre.getCodigo());
            cuotas.setTipcobro(0);
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(ut.trim(emp.getNumced()));
            cuotas.setFechapago("");
            cuotas.setFechavencimiento(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            cuotas.setVcta_fechaultpago(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            cuotas.setTotalpagar(monto);
            cuotas.setInterespaga(0.0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            // The insert is written here directly instead of through a DAO. Numeric values are
            // placed into the SQL text, while the cedula and the three date strings are bound as
            // parameters.
            String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar,"
            +" vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
            sql = sql.concat("("+cuotas.getCodigo()+","+cuotas.getNumcuota()+","+cuotas.getNumventa()+","+cuotas.getTipcobro()+",?,?,?,"+cuotas.getTotalpagar()+","+cuotas.getInterespaga()+","+cuotas.getCotizaciondia().getDolarventa()
                +","+cuotas.getCotizaciondia().getRealventa()+","+cuotas.getCotizaciondia().getPesoventa()
                +","+cuotas.getCotizaciondia().getEuroventa()+","+0+","+cuotas.getCobrador()+","+cuotas.getNumcredito()+","+0+",?, 'C')");
            Connection conn = null;
            try {
                conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql);
                // The four placeholders in order are client, payment date (empty because nothing
                // has been paid yet), due date and last-payment date; the last two are both today.
                ps.setString(1, ut.trim(cuotas.getCliente().getCedula()));
                ps.setString(2, cuotas.getFechapago());
                ps.setString(3, cuotas.getFechavencimiento());
                ps.setString(4, cuotas.getVcta_fechaultpago());
                ps.executeUpdate();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
                }
            }
            // debt entry for the employee's account
                InideuclienteVO deuda = new InideuclienteVO();
                // The debt entry is created even if the installment insert above failed, because
                // that failure is caught and only reported.
                deuda.setCodigo(DAOInideucliente.ultCod()+1);
                deuda.setCliente(emp.getNumced());
                deuda.setFecha(ut.fechaActual());
                deuda.setFecoperacion(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                deuda.setFecpago("");
                deuda.setUsuario(usuario);
                // Ties the debt entry to the same credit code as the installment.
                deuda.setNumcredito(ventacre.getCodigo());
                deuda.setNumcuofaltantes(0);
                // The description records today's date so the entry can be traced back to this
                // liquidation.
                deuda.setProducto("SALDO DE LA LIQUIDACION DEL DIA "+new SimpleDateFormat("dd/MM/yyyy").format(new Date())+" - ADELANTO");
                deuda.setTotoperacion(monto);
                deuda.setTotpagado(0.0);
                DAOInideucliente.alta(deuda);
        }
    }
}
