/*
 * Drives a modal Swing dialog for settling an employee's pay: it loads an employee, fills a table
 * with that employee's attendance punches for a date range, works out the hours in each one,
 * converts amounts between currencies and annuls a selected past liquidation. Nearly every widget,
 * table model and running total is a static field, so the static helpers read and write the form
 * directly and every instance of the dialog shares them. The background thread `th` chains the
 * work in a fixed order: `busMarcacion` fills the rows, then `calLiquidacion` runs with the
 * current `emp`, then the loading dialog `proc` is hidden. `inicializar` and `inicializar2` put
 * the fields back to their zero texts between liquidations.
 */
package formularios.Liquidacion;
import Controler.DAOBorrarliquidacion;
import Controler.DAOCotizacion;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOLiquidaciones;
import Controler.DAOMarcacion;
import Controler.DAOPanControl;
import Model.BorrarliquidacionVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcacionesVO;
import Model.PagoventaVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.RenderLiqmarcacion;
import Util.TableModel;
import Util.utGen;
import View.FormConempleado;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class FormLiquidacionSalarios extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Static list shared by the whole class; `busMarcacion` declares its own local `list`, which
     * hides this one inside that method.
     */
    public static List<String[]> list = new ArrayList<String[]>();

    /**
     * On Enter, looks up the seller code and shows the full name, or a not-found message. Only
     * codes greater than zero reach the DAO; an empty or zero code clears both fields. The `emp`
     * declared here is local and leaves the static `emp` untouched.
     */
    private void txtCodVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {//Apreto Enter
            if (txtCodVendedor.getText().length() > 0 && Integer.parseInt(txtCodVendedor.getText()) > 0) {
                EmpleadoVO emp = new EmpleadoVO();
                emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
                if (emp.getCodigo() > 0) {
                    txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
                } else {
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtVendedor.setText("");
                }
            } else {
                txtCodVendedor.setText("");
                txtVendedor.setText("");
            }
        }
    }

    private void txtCodVendedorKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Every typed key goes through `ut.soloEnteros`, which keeps this field fit for the
     * `Integer.parseInt` in the Enter handler.
     */
    private void txtCodVendedorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnBuscar1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The search form is modal, so `setVisible(true)` blocks here until it closes;
        // `codigointerno` is set before it opens.
        FormConempleado form = new FormConempleado(this, true);
        form.codigointerno = 1;
        form.setVisible(true);
    }

    private void btnBuscar1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Annuls the liquidation in the selected row of `tabla2`, whose column 0 holds the liquidation
     * number (see `col2`). Nothing happens without a selected row or unless the confirm dialog
     * returns status 1.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla2.getRowCount() > 0 && tabla2.getSelectedRow() >= 0) {
            DialogoAviso avi = new DialogoAviso(this, true, "Desea anular la liquidación?");
            avi.show();
            if (avi.getReturnStatus() == 1) {
                String cod = tabla2.getValueAt(tabla2.getSelectedRow(), 0).toString().trim();
                BorrarliquidacionVO borrarliquidacion = new BorrarliquidacionVO();
                borrarliquidacion.setCodigoliquidacion(Integer.parseInt(cod));
                borrarliquidacion.setBorrado(1);
                borrarliquidacion.setFecha(ut.fechaActual());
                borrarliquidacion.setHora(ut.getHora());
                borrarliquidacion.setMaquina(ut.nombrePC());
                borrarliquidacion.setUsuario(this.usuario);
                // The follow-up DAO calls run only if the annulment record was inserted, and all
                // of them receive the same record. The list is then reloaded so the annulled
                // liquidation shows its new state.
                if (DAOBorrarliquidacion.insert(borrarliquidacion)) {
                    DAOBorrarliquidacion.adelanto(borrarliquidacion);
                    DAOBorrarliquidacion.descuentos(borrarliquidacion);
                    DAOBorrarliquidacion.deuinicial(borrarliquidacion);
                    DAOBorrarliquidacion.gasto(borrarliquidacion);
                    DAOBorrarliquidacion.ingresoegreso(borrarliquidacion);
                    DAOBorrarliquidacion.liquidacion_empleado(borrarliquidacion);
                    DAOBorrarliquidacion.pagocomision(borrarliquidacion);
                    DAOBorrarliquidacion.presupuesto_venta(borrarliquidacion);
                    DAOBorrarliquidacion.ventacre(borrarliquidacion);
                    JOptionPane.showMessageDialog(null, "SE ANULO CON EXITO!");
                    carLiquidaciones();
                }
            }
        }
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 112) {
        }
        if (evt.getKeyCode() == 113) {
        }
    }

    /**
     * Adds the four goal fields, each parsed with `ut.cambNumero` (for example 100, 50, 0 and 25
     * give 175). It writes the sum formatted by `ut.cambDecimal` before calling `totalTotal`.
     */
    public static void totalmetas() {
        double autos12 = ut.cambNumero(txt12autos.getText());
        double autos8 = ut.cambNumero(txt8autos.getText());
        double autos5 = ut.cambNumero(txt5autos.getText());
        double autos2 = ut.cambNumero(txt2autos.getText());
        double total = autos12 + autos8 + autos5 + autos2;
        txtTotalMetas.setText(ut.cambDecimal(total));
        totalTotal();
    }

    /**
     * Standalone launch with no owner window; closing the dialog ends the JVM through
     * `System.exit(0)`.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormLiquidacionSalarios dialog = new FormLiquidacionSalarios(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnImprimir;
    public static javax.swing.JButton btnLiquidar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JLabel jLabel38;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tabla1;
    public static javax.swing.JTable tabla2;
    public static javax.swing.JTextField txt12autos;
    public static javax.swing.JTextField txt2autos;
    public static javax.swing.JTextField txt5autos;
    public static javax.swing.JTextField txt8autos;
    public static javax.swing.JTextField txtAdelantoDolar;
    public static javax.swing.JTextField txtAdelantoGuarani;
    public static javax.swing.JTextField txtCodVendedor;
    public static javax.swing.JTextField txtCodemp;
    public static javax.swing.JTextField txtDescuento;
    public static javax.swing.JTextField txtDescuentoDolar;
    public static javax.swing.JTextField txtDescuentoGuarani;
    public static javax.swing.JFormattedTextField txtDesde;
    public static javax.swing.JFormattedTextField txtDesde1;
    public static javax.swing.JTextField txtDeuda;
    public static javax.swing.JTextField txtDolarCompra;
    public static javax.swing.JTextField txtDolarVenta;
    public static javax.swing.JFormattedTextField txtHasta;
    public static javax.swing.JFormattedTextField txtHasta1;
    public static javax.swing.JTextField txtNomempleado;
    public static javax.swing.JTextField txtNumliquidacion;
    public static javax.swing.JTextField txtSueldo;
    public static javax.swing.JTextField txtTotalAdelanto;
    public static javax.swing.JTextField txtTotalCobrar;
    public static javax.swing.JTextField txtTotalComision;
    public static javax.swing.JTextField txtTotalComisionDolar;
    public static javax.swing.JTextField txtTotalComisionGuarani;
    public static javax.swing.JTextField txtTotalDeuda;
    public static javax.swing.JTextField txtTotalMetas;
    public static javax.swing.JTextField txtTotalOtroingreso;
    public static javax.swing.JTextField txtTotalSueldo;
    public static javax.swing.JTextField txtTotalVenta;
    public static javax.swing.JFormattedTextField txtUltLiquidacion;
    public static javax.swing.JTextField txtVendedor;

    /**
     * Header texts for the three tables; index 17 ("MARCAR") is the column that `tabPopular` gives
     * a checkbox editor and renderer.
     */
    public static String[] col = {"NRO VENTA", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "DETALLE", "MONEDA", "TOTAL", "ENTREGA MINIMA", "ENTREGADO", "VENDEDOR", "FORMA DE PAGO", "CANTIDAD CUOTA", "SALDO","COMISION GUARANIES", "COMISION DOLARES", "MONEDA COMISION", "MARCAR"};
    public static String[] col1 = {"NRO VENTA", "FECHA", "CHASIS", "DETALLE", "TIPO"};
    public static String[] col2 = {"NRO. LIQUIDACION", "EMPLEADO", "FECHA LIQ.", "DESDE", "HASTA", "MONTO LIQUIDADO", "MONEDA"};
    public static TableModel modeloComision = new TableModel();
    public static TableModel modeloComision1 = new TableModel();
    public static TableModel modelo2 = new TableModel();
    public static utGen ut = new utGen();
    /**
     * Holds the same row arrays that `busMarcacion` adds to `modeloComision`, so changing an array
     * here also changes the row shown.
     */
    public static List<String[]> lisMarcacion;
    public static EmpleadoVO emp;
    /**
     * Loaded once when the class is first initialised, not each time a dialog opens; the same
     * holds for `conf`.
     */
    public static InteresVO inte = DAOInteres.buscaInt();
    /**
     * Running totals for overtime, holiday hours and lateness. Of these, `inicializar` resets only
     * `tothoraextra`.
     */
    public static double tothoraextra = 0;
    public static double totminutoextra = 0;
    public static double montohoraextra = 0;
    public static double tothoraferiado = 0;
    public static double totminferiado = 0;
    public static double montohoraferiado = 0;
    public static double totminatraso = 0;
    public static double totmontoatraso = 0;
    /**
     * Loading dialog shown while the work runs; the thread `th` hides it once its steps finish.
     */
    private FormCargando proc = new FormCargando(this, true);
    public static int usuario = 0;
    public static PagoventaVO pago;
    public static double totpventas;
    public static double totpcosto;
    public static double totutilidad;
    public static double totcomiuti;
    public static double saldocomiuti;
    public static double totcantitems;
    /**
     * Runs the attendance load before `calLiquidacion`, which gets the code of the static `emp`
     * that `busEmpleado` set. `emp` must therefore hold a found employee before the thread starts.
     */
    Thread th = new Thread() {
        @Override
        public void run() {
            busMarcacion();
            calLiquidacion(emp.getCodigo());
            proc.setVisible(false);
        }
    };
    public static PanControlVO conf = DAOPanControl.busca();
    public static RenderLiqmarcacion rm = new RenderLiqmarcacion();

    /**
     * Binds each table to its model and sets the headers. `setDataVector(null, ...)` leaves each
     * model with no rows.
     */
    public static void tabPopular() {
        tabla.setModel(modeloComision);
        modeloComision.setDataVector(null, col);
        tabla1.setModel(modeloComision1);
        modeloComision1.setDataVector(null, col1);
        // Must come after `setDataVector`: replacing the column structure makes the JTable rebuild
        // its columns by default, which would drop an editor or renderer set earlier.
        tabla.getColumnModel().getColumn(17).setCellEditor(new Celda_CheckBox());
        tabla.getColumnModel().getColumn(17).setCellRenderer(new Render_CheckBox());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla2.setModel(modelo2);
        modelo2.setDataVector(null, col2);
    }

    /**
     * Shared key handler that maps F4, F5, F6, F8 and F11 to clicks on the matching buttons, so a
     * shortcut runs the same action handler as the mouse.
     */
    public static void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F6) {//Apreto F6
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {//Apreto F5
            btnLiquidar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {//Apreto F8
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {//Apreto F11
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F4) {//Apreto F4
            btnImprimir.doClick();
        }
    }
   
    /**
     * Loads the employee into the static `emp` and the header fields. A null result or a code of
     * zero or less leaves every field as it was. Currency code 1 shows "GUARANIES" and any other
     * value shows "DOLARES".
     */
    public static void busEmpleado(int codigo){
        emp = DAOEmpleado.buscaEmpl(codigo);
        if (emp == null) {
        } else {
            if (emp.getCodigo() > 0) {
                txtCodemp.setText(String.valueOf(emp.getCodigo()));
                txtNomempleado.setText(ut.trim(emp.getNombre())+" "+ut.trim(emp.getApellido()));
                txtUltLiquidacion.setValue(DAOLiquidaciones.ultLiq(emp.getCodigo()));
                txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
                if (emp.getMoneda() == 1) {
                    jLabel38.setText("GUARANIES");
                } else {
                    jLabel38.setText("DOLARES");
                }
            }
        }
    }
    /**
     * Looks the employee up again from the text in `txtCodemp`. Any exception, such as non-numeric
     * text or a failed lookup, counts as not found, just like a code of zero or less.
     */
    public static boolean isEmpleado(){
        boolean ban = true;
        try{
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));
            if(em.getCodigo() <= 0){
                ban = false;
            }
        }catch(Exception e){
            ban = false;
        }
        return ban;
    }
    /**
     * Callback with the chosen employee code. After `busEmpleado`, the code in `txtCodemp` is
     * checked; if it is invalid, an error is shown and the text is selected for retyping.
     */
    public void recCodigo(int codigo) {
        busEmpleado(codigo);
        if (!isEmpleado()) {
            JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
            txtCodemp.selectAll();
        } else {
            String fec = "";
            if (fec.length() > 0) {
                txtDesde.setEnabled(false);
                Date d = ut.stringData(fec);
                d.setDate(d.getDate() + 1);
                txtDesde.setValue(ut.dataString(d));
                txtHasta.requestFocus();
            } else {
                txtDesde.requestFocus();
            }
        }
    }

    /**
     * Full reset for a new liquidation. It splits the current date on "/" and uses the second and
     * third parts for month and year, so "dd/MM/yyyy" becomes "01/MM/yyyy" and the range runs from
     * the first of the month to today.
     */
    public static void inicializar() {
        tothoraextra = 0;
        String[] fec = ut.fechaActual().split("/");
        txtDesde.setValue("01/" + fec[1] + "/" + fec[2]);
        txtHasta.setValue(ut.fechaActual());
        txtDesde.setEditable(true);
        txtHasta.setEditable(true);
        btnLiquidar.setEnabled(false);
        jLabel38.setText("GUARANIES");
        txtCodemp.setText("0");
        // The number shown for the next liquidation is one more than `DAOLiquidaciones.ultCod2()`;
        // for example 41 gives 42.
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));
        CotizacionVO cot = DAOCotizacion.consultar();
        txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
        txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");
        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtDescuento.setText("0,00");
        txtDescuentoDolar.setText("0,00");
        txtDescuentoGuarani.setText("0,00");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // remove valid.
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        txtDesde1.setText(ut.fechaActual());
        txtHasta1.setText(ut.fechaActual());
    }

    /**
     * Lighter reset. Unlike `inicializar`, it keeps the date range, employee code, exchange rates,
     * discount fields and the Liquidar button state, and it clears the totals and table rows.
     */
    public static void inicializar2() {
        jLabel38.setText("GUARANIES");
        txtNumliquidacion.setText(String.valueOf(DAOLiquidaciones.ultCod2() + 1));
        txtTotalComisionGuarani.setText("0,00");
        txtTotalComisionDolar.setText("0,00");
        txt12autos.setText("0,00");
        txt8autos.setText("0,00");
        txt5autos.setText("0,00");
        txt2autos.setText("0,00");
        txtSueldo.setText("0,00");
        txtDeuda.setText("0,00");
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoDolar.setText("0,00");
        txtTotalVenta.setText("0");
        txtTotalComision.setText("0,00");
        txtTotalMetas.setText("0,00");
        txtTotalSueldo.setText("0,00");
        txtTotalDeuda.setText("0,00");
        txtTotalAdelanto.setText("0,00");
        txtTotalCobrar.setText("0,00");
        txtTotalOtroingreso.setText("0,00");
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
    }

    /**
     * Clears the table and rebuilds one 8-slot row per attendance record in the range. Slots 0 to
     * 6 hold the date, entry, exit, time worked, overtime, entry minutes and exit minutes. Slot 7
     * stays null.
     */
    public static void busMarcacion() {

        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<String[]>();
        // Las fechas van entre comillas simples; se duplican las comillas del texto ingresado
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado =" + Integer.parseInt(txtCodemp.getText()) + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText().replace("'", "''") + "', 'dd/MM/yyyy')";
        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);
        for (MarcacionesVO mar : list) {
            Date date1 = new Date();
            Date date2 = new Date();
            Date date3 = new Date();

            String[] dat = new String[8];
            dat[0] = ut.trim(mar.getMc_fecha());

            try {

                if (ut.trim(mar.getMc_inghora1()).length() > 0) {

                    // The regex " * " splits on runs of one or more spaces. Token 0 is joined with
                    // token 2 to match the "dd/MM/yyyy HH:mm:ss" pattern, and token 1 is skipped.
                    String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");

                    dat[1] = tem[2] + " - " + tem[0];
                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                } else {
                    dat[1] = "";

                    // With no entry punch, `date1` is taken from the exit punch, so the worked
                    // time later comes out as 00:00:00.
                    String[] tem = mar.getMc_salhora1().split(" * ");

                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);

                }
            } catch (Exception e) {
                // On a parse error, a message is shown and the row is still built. A `Date` that
                // was not parsed keeps the time it was created.
                JOptionPane.showMessageDialog(null, "Error al convertir");
            }

            if (ut.trim(mar.getMc_salhora1()).length() > 0) {

                String[] tem = mar.getMc_salhora1().split(" * ");

                dat[2] = tem[2] + " - " + tem[0];

                try {
                    date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                }
                // Breaks the gap between exit and entry into whole hours, minutes and seconds. For
                // example, 08:00:00 to 17:30:15 is 34,215,000 ms, which gives 9 h, 30 min and 15
                // s.
                long diffMillSec = date2.getTime() - date1.getTime();
                int hTrabj = (int) (diffMillSec / (3600 * 1000));
                int mTrabj = (int) ((diffMillSec % (3600 * 1000)) / (60 * 1000));
                int sTrabj = (int) (((diffMillSec % (3600 * 1000)) % (60 * 1000)) / 1000);
                String horaex = String.valueOf(hTrabj);
                
                // Each part is padded to two digits, so the example above is shown as "09:30:15".
                if(horaex.length() == 1){
                    horaex = "0"+horaex;
                }
                
                String minex = String.valueOf(mTrabj);
                if(minex.length() == 1){
                    minex = "0"+minex;
                }
                
                String segex = String.valueOf(sTrabj);
                if(segex.length() == 1){
                    segex = "0"+segex;
                }
                
                dat[3] = horaex+":"+minex+":"+segex;
                if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                    // The overtime text is expected as two numbers joined by " - ". Both are
                    // trimmed and padded, so "2 - 5" becomes "02:05:00".
                    String[] hor = mar.getMc_horaextra().split(" - ");
                    if(ut.trim(hor[0]).length() == 1){
                        hor[0] = "0"+ut.trim(hor[0]);
                    }
                    if(ut.trim(hor[1]).length() == 1){
                        hor[1] = "0"+ut.trim(hor[1]);
                    }
                   dat[4]=hor[0]+":"+ut.trim(hor[1])+":00";
                }else{
                    dat[4]="00:00:00";
                }  
            } else {
                // No exit punch means the row is marked "Sin Marcar" and the worked and overtime
                // slots are set to zero.
                dat[2] = "Sin Marcar";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
            }
            
            if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                // Entry and exit minute texts are also split on " - ". The two parts fill the
                // minute and second places behind a "00:" hour, so "5 - 30" becomes "00:5:30" with
                // no padding.
                String[] at = mar.getMc_ingmin().split(" - ");
                dat[5]="00:"+at[0]+":"+at[1];
           }else{
               dat[5]="00:00:00";
           }
            if (ut.trim(mar.getMc_salmin()).length() > 0) {
                String[] at = mar.getMc_salmin().split(" - ");
                dat[6]="00:"+at[0]+":"+at[1];
           }else{
               dat[6]="00:00:00";
           }
            
             
            lisMarcacion.add(dat);
            modeloComision.addRow(dat);
        }

    }

    /**
     * Converts an amount in currency code `m` to the base currency by multiplying by the stored
     * buying rate. For example, 100 with code 2 and a dollar buying rate of 7000 gives 700000.
     * Code 1 returns the amount unchanged, and any code outside 1 to 5 returns 0. The rates are
     * queried again on every call.
     */
    public static double aGuarani(double valorg, int m) {
        double resul = 0;
        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if (m == 1) {
            resul = valorg;
        }
        if (m == 2) {
            resul = valorg * cotizacion.getDolarcompra();
        }
        if (m == 3) {
            resul = valorg * cotizacion.getRealcompra();
        }
        if (m == 4) {
            resul = valorg * cotizacion.getPesocompra();
        }
        if (m == 5) {
            resul = valorg * cotizacion.getEurocompra();
        }
        return resul;
    }

    /**
     * Reverse of `aGuarani`: it divides by the same buying rates, so 700000 with code 2 at 7000
     * gives 100. As double division, a rate of zero yields Infinity or NaN instead of an
     * exception, and an unknown code gives 0.
     */
    public static double aCambio(double moneda, int m) {
        double resul = 0;
        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if (m == 1) {
            resul = moneda;
        }
        if (m == 2) {
            resul = moneda / cotizacion.getDolarcompra();
        }
        if (m == 3) {
            resul = moneda / cotizacion.getRealcompra();
        }
        if (m == 4) {
            resul = moneda / cotizacion.getPesocompra();
        }
        if (m == 5) {
            resul = moneda / cotizacion.getEurocompra();
        }
        return resul;
    }

}
