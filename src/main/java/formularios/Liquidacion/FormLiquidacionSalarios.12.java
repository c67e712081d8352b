/*
 * A payroll settlement dialog keeps the employee, date range, deposit combo and debt fields in
 * static members, and its static helpers read and update them. isNmar checks a clock mark against
 * the employee's shift times. The three discount queries add up sales discounts for that employee
 * as seller over the txtDesde–txtHasta range. cargarCred writes a one-instalment credit, its
 * instalment row and a client debt entry, all tagged with a settlement code. emp and both date
 * fields must be filled before these helpers run, because every helper reads them without null
 * checks.
 */
package formularios.Liquidacion;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInideucliente;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepositoVO;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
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

public class FormLiquidacionSalarios extends JDialog implements  InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion  {

    /**
     * These static widgets are shared by every instance and by the static helpers, so the dialog's
     * constructor or layout code must assign them before any helper is called.
     */
    public static JButton btnBusMarc;
    public static JComboBox cmbDeposito;
    public static JTextField txtCodemp;
    public static JFormattedTextField txtDesde;
    public static JTextField txtDeuda;
    public static JFormattedTextField txtHasta;
    public static JTextField txtNomempleado;
    public static JTextField txtTotalDeuda;

    /**
     * A single shared utility instance handles trimming, date parsing, minute comparisons,
     * exchange rates and raw SQL execution for all the static methods.
     */
    public static utGen ut = new utGen();

    /**
     * Each row feeds reportMarcaciones, where report fields "0" to "6" read positions 0 to 6, so
     * every array needs at least seven entries.
     */
    public static   List<String[]> lisMarcacion;

    /**
     * Current employee: its shift times drive isNmar, its code filters the discount queries, and
     * its cédula owns the credit built by cargarCred.
     */
    public static EmpleadoVO emp;

    /**
     * Only turno 1 is checked; any other turno returns false. fechac is the day as a date string
     * and mhora a full date-time. Entry window: turn1 minus 30 to turn1 plus half the shift. Exit
     * window: turn2 minus half the shift to turn2 plus 30. Example: 08:00–16:00 is 480 minutes, so
     * totMt is 240; entry is accepted from 07:30 to 12:00 and exit from 12:00 to 16:30.
     */
    public static boolean isNmar(int turno, int horario, String fechac, String mhora){
        //devuelve true si el registro cumple condiciones del sistema
        boolean localizado=false;

        // turn1 must be non-blank and not 99:99:99, and all three date-times must parse, before
        // any Date is built; otherwise the result stays false.
        if (turno==1 && ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99") &&
                ut.fechaHoraCorrecta(fechac + " " + emp.getEmp_turn1()) &&
                ut.fechaHoraCorrecta(fechac + " " + emp.getEmp_turn2()) &&
                ut.fechaHoraCorrecta(mhora)){


            Date t1 = ut.stringDataHora( fechac + " " + emp.getEmp_turn1());
            Date t2 = ut.stringDataHora( fechac + " " + emp.getEmp_turn2());

            if (t1 != null && t2 != null){

                 Date ha=ut.stringDataHora(mhora);
                //si la salida es anterior a la entrada el turno pasa al dia siguiente
                if (ut.comparaMinutos(t1, t2) < 0){

                    // A mark later than midnight of fechac moves the start back to the previous
                    // evening. Otherwise the end moves to the next morning. Either way t1 now
                    // comes before t2.
                    if (ut.comparaMinutos(ha, ut.stringDataHora(fechac + " " + "00:00:00")) < 0){
                        t1.setDate( t1.getDate() - 1);
                    }else{
                        t2.setDate(t2.getDate() + 1);
                    }

                }

                 // Only this half-span uses the adjusted t1 and t2. The window bounds below are
                 // rebuilt from fechac, and Date.setMinutes rolls overflowing minutes into the
                 // next or previous day.
                 int totMt=ut.comparaMinutos(t1, t2) / 2;

                if (horario == 1){//entrada

                    // isEa and isEd start as separate Date objects from the same time, so moving
                    // one bound does not move the other.
                    Date isEa = ut.stringDataHora(fechac + " " + emp.getEmp_turn1());

                    Date isEd = ut.stringDataHora(fechac + " " + emp.getEmp_turn1());

                    isEa.setMinutes(isEa.getMinutes() - 30); //se toma en cuenta 30 minutos antes para atras
                    isEd.setMinutes(isEd.getMinutes() + totMt); //se toma en cuenta la mitad del turno para adelante

                    //hora limite entrada y salida
                    /*
                        limite inferior = horario de entrada - 30
                        limite superior = horario de entrada + (total minutos del turno / 2)
                    */

                    if (ut.comparaMinutos(isEa, ha) >= 0 && ut.comparaMinutos(ha, isEd) >= 0){
                        localizado=true; //esta dentro del rango valido
                    }

                }else{//salida

                    // As on the entry side, two separate Date objects are built so the lower and
                    // upper exit bounds can move independently.
                    Date isSa = ut.stringDataHora(fechac + " " + emp.getEmp_turn2());

                    Date isSd = ut.stringDataHora(fechac + " " + emp.getEmp_turn2());

                    isSa.setMinutes(isSa.getMinutes() - totMt); //se toma en cuenta la mitad del turno para atras
                    isSd.setMinutes(isSd.getMinutes() + 30); //se toma en cuenta 30 minutos despues de del horario de salida

                    //hora limite entrada y salida
                    /*
                        limite inferior = horario de salida - (total minutos del turno / 2)
                        limite superior = horario de salida + 30
                    */


                    if (ut.comparaMinutos(isSa, ha) >= 0 && ut.comparaMinutos(ha, isSd) >= 0){
                        localizado=true; //esta dentro del rango valido
                    }

                }

            }

        }

        return localizado;

    }

    /**
     * Adds up the open balance of every credit for the client and stores the total as the client's
     * debt.
     */
    public static void saldoCli(String ced) {

        double totsaldo = 0;

        try {

            DB.conecta();

            // The cédula is trimmed and single quotes are doubled before it is placed in the
            // query; only credits with venc_borrado = 0 count.
            String sql = "select venc_saldo from ventacre where trim(venc_cliente)='" + ut.trim(ced).replace("'", "''") + "' and venc_borrado = 0";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                totsaldo = totsaldo + DB.resultset.getDouble("venc_saldo");

            }

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // This runs after finally even when the query failed, so the debt is set to whatever was
        // summed before the error, possibly 0.
        DAOCliente.actDeuda(totsaldo, ced);

    }

    /**
     * Sums discounts of confirmed, not-yet-settled sales by emp in the date range. Unlike the cash
     * and credit variants, it has no ven_borrado filter, so deleted sales count too.
     */
    public static double descuentoVentasTotal(){
          String sql;
           double descuento=0;
           // Both bounds are compared as dd/MM/yyyy timestamps and are inclusive, so the text
           // fields must hold that format.
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + "and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0";
            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            // SUM over no rows yields SQL NULL, and getDouble reads NULL as 0, so an empty range
            // returns 0.
            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    /**
     * Same query as the total, restricted to non-deleted sales with ven_tipo 1.
     */
    public static double descuentoVentasContado(){
          String sql;
           double descuento=0;
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and ven_tipo = 1";


            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    /**
     * Same query as the total, restricted to non-deleted sales with ven_tipo 2 or 3; cash plus
     * credit covers only types 1 to 3.
     */
    public static double descuentoVentasCredito(){
          String sql;
           double descuento=0;
           sql = "select sum(ven_descuento) as total from ventacab "
                   + "where to_timestamp(ven_fecha,'dd/MM/yyyy') "
                   + "between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy') "
                   + " and ven_confirmado = 1 and ven_vendedor ="+emp.getCodigo()+" and ven_liquidacion =0 and ven_borrado = 0 and (ven_tipo = 2 or ven_tipo = 3)";

            try
        {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, txtDesde.getText());
            ps.setString(2, txtHasta.getText());
            ResultSet rs = ps.executeQuery();

            if(rs.next()){
                descuento=rs.getDouble("total");
            }
            if(conn!= null) conn.close();
            if(rs!=null) rs.close();

        } catch (Exception ex) {
           ex.printStackTrace();
        }
           return descuento;
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {

    }

    /**
     * The debt text is copied into the total-debt field before totalTotal runs, so any read of
     * txtTotalDeuda inside that call sees the new value.
     */
    public static void descuentaprestamo(){

        txtTotalDeuda.setText(txtDeuda.getText());

        totalTotal();

    }

    /**
     * Builds a single-instalment credit for the employee's cédula with monto as total, instalment
     * and balance, dated today. Only if the credit header is saved are the instalment row and debt
     * entry written. codigoliqui ties all three to one settlement.
     */
    public static void cargarCred(double monto, int moneda, int codigoliqui){
        
        VentacredVO ventacre = new VentacredVO();

        // The next code is the current highest plus one, read just before insertion; the
        // instalment and debt codes below are chosen the same way.
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(emp.getNumced());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(8); /* adelanto sueldo */
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(1);

        // The start date is today's date formatted as dd/MM/yyyy, matching the date format the
        // queries in this class parse.
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(new Date())); 

        ventacre.setInteres(0);
        ventacre.setMontoxcuo(monto);
        ventacre.setTotalcredit(monto);
        ventacre.setEntrega(0);
        ventacre.setMoneda(moneda);
        ventacre.setSaldo(monto);
        ventacre.setInientrega(0);

        ventacre.setCotizaciondia(new CotizacionVO());

        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());

        ventacre.setFecentrega(new SimpleDateFormat("dd/MM/yyyy").format(new Date())); 

        ventacre.setEmpleado(1);

        ventacre.setGeneradoporliquidacion(codigoliqui);
        
        
        /**
         *  guarda el detalle del credito
         */
        if (DAOVentacred.altaLiquidacion(ventacre)) {

                //Guarda cuotas del cliente

                VentacoutVO cuotas = new VentacoutVO();

                // The instalment is number 1 of 1, due today, and unpaid, with vcta_pagado 0 and
                // an empty payment date. It points back to the credit through numcredito.
                cuotas.setCodigo(DAOVentacuota.ultimoCod() + 1);

                cuotas.setNumcuota(1);
                cuotas.setNumventa(0);
                cuotas.setNumcredito(ventacre.getCodigo());
                cuotas.setTipcobro(0); //NO ASOCIA A COBRADOR
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(emp.getNumced()));
                cuotas.setFechapago("");
                cuotas.setFechavencimiento(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                cuotas.setVcta_fechaultpago(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                cuotas.setTotalpagar(monto);
                cuotas.setInterespaga(0);
                
                cuotas.setCotizaciondia(new CotizacionVO());
                
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

                // The instalment is written directly as SQL rather than through a DAO, with
                // vcta_borrado 0 and vcta_tipocuota 'C'.
                String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "
                        + "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, "
                        + "vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, "
                        + "vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
                sql = sql.concat("(" + cuotas.getCodigo() + "," + cuotas.getNumcuota() + "," + cuotas.getNumventa() + "," + cuotas.getTipcobro() + ",'"
                        + ut.trim(cuotas.getCliente().getCedula()) + "','" + cuotas.getFechapago() + "','" + cuotas.getFechavencimiento() + "'," + cuotas.getTotalpagar() + "," + cuotas.getInterespaga() + ","
                        + cuotas.getCotizaciondia().getDolarventa() + "," + cuotas.getCotizaciondia().getRealventa() + "," + cuotas.getCotizaciondia().getPesoventa() + "," + cuotas.getCotizaciondia().getEuroventa()
                        + "," + 0 + "," + cuotas.getCobrador() + "," + cuotas.getNumcredito() + "," + 0 + ",'"+ cuotas.getVcta_fechaultpago()+"', 'C')");
                ut.executeSQL(sql);

                // guarda cuenta cliente por liquidacion
                InideuclienteVO deuda = new InideuclienteVO();

                // The debt entry records the full monto as owed with nothing paid, and its
                // description names today's date.
                deuda.setCodigo(DAOInideucliente.ultCod() + 1);
                deuda.setCliente(emp.getNumced());
                deuda.setFecha(ut.fechaActual());
                deuda.setFecoperacion(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                deuda.setFecpago("");
                // Static usuario defaults to 0 and must be set elsewhere for the entry to carry a
                // real user.
                deuda.setUsuario(usuario);
                deuda.setNumcredito(ventacre.getCodigo());
                deuda.setNumcuofaltantes(0);
                deuda.setProducto("SALDO DE LA LIQUIDACION DEL DIA " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + " - ADELANTO");
                deuda.setTotoperacion(monto);
                deuda.setTotpagado(0);

                deuda.setGeneradoporliquidacion(codigoliqui);

                DAOInideucliente.altaLiquidacion(deuda);

        }


    }

    /**
     * Fills the code and range fields, loads the employee, then clicks the search button. doClick
     * runs that button's listeners at once, so they see the fields already set.
     */
    public static void pasarDatos(String cod, String desde, String hasta) {

        txtCodemp.setText(cod);
        txtDesde.setText(desde);
        txtHasta.setText(hasta);
        
        // cod must be a whole number, because Integer.parseInt throws NumberFormatException
        // otherwise.
        busEmpleado(Integer.parseInt(cod));
        
        btnBusMarc.doClick();

    }

    public static int usuario = 0;
    private void addItemDeposito(int cod){
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        if(cod > 0){
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro asc");
            int index = 0;
            for(int i=0; i< lista.size(); i++){
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - "+ c.getDescripcion());
                if(cod == c.getCodigo()){
                    // el indice 0 del combo es "TODOS"
                    index = i + 1;
                }
            }
                cmbDeposito.setSelectedIndex(index);
        }else{
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for(int i=0; i< lista.size(); i++){
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - "+ c.getDescripcion());
            }
        }
    }
    /**
     * The caller's SQL must return the ven_ columns read below. cli_nombre, cli_apelli and
     * emp_porcxutilidad are optional, because a missing column throws and that error is ignored.
     * The method returns an empty list when no rows match and null on any other error.
     */
    public static List<VentacabVO> listaVentaSql(String SQL ){
            Connection conn = Conexion.conectar();
            try
            {

                List <VentacabVO> lista = new ArrayList<VentacabVO>();

                PreparedStatement ps = conn.prepareStatement(SQL);

                ResultSet rs = ps.executeQuery();
                while(rs.next())
                {
                  VentacabVO venta = new VentacabVO();
                  venta.setCodigo(rs.getInt("ven_nro"));
                  venta.setFecha(rs.getString("ven_fecha"));

                  venta.setFechacarga(rs.getString("ven_fechacarga"));

                  venta.setHora(rs.getString("ven_hora"));
                  venta.setCliente(new ClienteVO());
                  // A null ven_cliente throws here, which sends control to the outer catch and
                  // makes the method return null.
                  venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
                  try {
                      venta.getCliente().setNombre(rs.getString("cli_nombre"));
                  } catch (Exception e) {

                  }
                  try {
                     venta.getCliente().setApellido(rs.getString("cli_apelli"));
                  } catch (Exception e) {

                  }

                  venta.setTipoventa(rs.getInt("ven_tipo"));
                  venta.setTotal(rs.getDouble("ven_total"));

                  venta.setCotizaciondia( new CotizacionVO());
                  venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
                  venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
                  venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
                  venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));

                  venta.setVendedor(rs.getInt("ven_vendedor"));
                  venta.setMoneda(rs.getInt("ven_moneda"));
                  venta.setDescuento(rs.getDouble("ven_descuento"));
                  venta.setTotalivaexe( rs.getDouble("ven_totalexe"));
                  venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
                  venta.setTotaliva10( rs.getDouble("ven_totaliva10"));
                  venta.setTotalitem( rs.getDouble("ven_totalitem"));
                  venta.setTotaliva( rs.getDouble("ven_totaliva"));
                  venta.setBorrado( rs.getInt("ven_borrado"));
                  venta.setUsuario( rs.getInt("ven_usuario"));
                  venta.setVen_regturista( rs.getInt("ven_regturista"));
                  venta.setVen_confirmado(rs.getInt("ven_confirmado"));
                  
                  try {
                      venta.setVen_porcentajeguia(rs.getDouble("emp_porcxutilidad"));
                  } catch (Exception e) {
                  }


                  lista.add(venta);
                }
                ps.close();
                rs.close();
                conn.close();
                return lista;
            }catch(Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
                e.printStackTrace();
                return null;
            }
    }

    /**
     * Loads the compiled attendance report from the classpath and fills it from lisMarcacion. The
     * period and employee name are passed as report parameters. The result opens in a maximised
     * viewer.
     */
    public void reportMarcaciones() {

        try {

          URL master = this.getClass().getResource("/reportes/reportListaasistencia.jasper");

            System.out.println("master " + master);

            // The application exits with status 2 if the report file is missing, and with status 3
            // if it cannot be loaded.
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



            Map parametro = new HashMap();
            parametro.put("periodo", txtDesde.getText() +" - "+txtHasta.getText());
            parametro.put("funcionario", txtNomempleado.getText());


        // inddet starts at -1 so the first next() moves to row 0. The report reads rows one after
        // another, and each field name is the array index as text.
        JRDataSource data = new JRDataSource() {

            int inddet = -1;
            double totingreso = 0;


            @Override
            public boolean next() throws JRException {
                return ++inddet < lisMarcacion.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                Object value = null;

                // String.valueOf turns a null array entry into the text "null" instead of failing.
                if ("0".equals(jrf.getName())) {
                    value = String.valueOf(lisMarcacion.get(inddet)[0]);
                }


                if ("1".equals(jrf.getName())) {
                    value= String.valueOf(lisMarcacion.get(inddet)[1]);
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

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The second argument false means closing the viewer only closes that window and
            // leaves the application running.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EXTRACTO ARQUEO DE CAJA - ACMESOFT COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE); //los dialogos modales no bloquean el visor
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);



        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
     

    
}
}
