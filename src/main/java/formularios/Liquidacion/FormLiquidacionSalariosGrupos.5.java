/*
 * Swing dialog that settles an employee's pay for a date range. An employee code arrives through
 * recCodigo, and busEmpleado fills the name, salary and currency label. A background thread then
 * reads the attendance marks for the range into the table before running the liquidation
 * calculation. Amount fields accept only decimals and are re-masked after each keystroke; Enter or
 * leaving a total field recomputes the grand total through totalTotal, and function keys are
 * routed to the buttons by botonGen. inicializar resets the whole form including period and
 * exchange rates, while inicializar2 clears only amounts, number and table.
 */
package formularios.Liquidacion;
import Controler.DAOCotizacion;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOLiquidaciones;
import Controler.DAOMarcacion;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcacionesVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Util.FormCargando;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.RenderLiqmarcacion;
import Util.TableModel;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Implements InterfaceEmpleado through recCodigo, which receives the chosen employee code; the
 * shown code keeps the form's working values in its text fields and in modeloComision.
 */
public class FormLiquidacionSalariosGrupos extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnLiquidar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txt12autos;
    private javax.swing.JTextField txt2autos;
    private javax.swing.JTextField txt5autos;
    private javax.swing.JTextField txt8autos;
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtAdelantoGuarani;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoDolar;
    private javax.swing.JTextField txtDescuentoGuarani;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JTextField txtDolarCompra;
    private javax.swing.JTextField txtDolarVenta;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumliquidacion;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalAdelanto;
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComision;
    private javax.swing.JTextField txtTotalComisionDolar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotalDeuda;
    private javax.swing.JTextField txtTotalMetas;
    private javax.swing.JTextField txtTotalOtroingreso;
    private javax.swing.JTextField txtTotalSueldo;
    private javax.swing.JTextField txtTotalVenta;
    private javax.swing.JFormattedTextField txtUltLiquidacion;

    /**
     * Enter (key code 10, VK_ENTER) moves focus along the totals chain to txtTotalDeuda and
     * recomputes the grand total; every key is then offered to botonGen so function-key shortcuts
     * still work while typing here.
     */
    private void txtTotalOtroingresoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            txtTotalDeuda.requestFocus();
            totalTotal();
        }
        botonGen(evt);
}

    /**
     * Next step of the Enter chain, moving on to txtTotalAdelanto; like the previous field, it
     * also forwards every key to botonGen.
     */
    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            txtTotalAdelanto.requestFocus();
            totalTotal();
        }
        botonGen(evt);
    }

    /**
     * Every total field recomputes the grand total on focus loss, so a value typed without
     * pressing Enter is still counted once the user tabs or clicks away.
     */
    private void txtTotalComisionFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalMetasFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalSueldoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalOtroingresoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    /**
     * Last field of the chain: Enter only recomputes, focus stays here and keys are not forwarded
     * to botonGen.
     */
    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
        totalTotal();
        }
    }

    /**
     * The total is recomputed before focus moves to the dollar advance, so the guarani amount is
     * counted even if the dollar field is left untouched.
     */
    private void txtAdelantoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            totalTotal();
            txtAdelantoDolar.requestFocus();
        }
    }

    private void txtAdelantoDolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            totalTotal();
        }
    }

    /**
     * Re-masks the text after each key release; the paired KeyTyped handler has already passed the
     * typed character to soloDecimales.
     */
    private void txtAdelantoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoGuarani.setText(ut.mascaraDecimal(txtAdelantoGuarani.getText()));
    }

    private void txtAdelantoDolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoDolar.setText(ut.mascaraDecimal(txtAdelantoDolar.getText()));
    }

    private void txtAdelantoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtAdelantoDolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * F1 (key code 112) ticks the MARCAR check box, column 17, on every row and F2 (113) clears it
     * on every row; other keys leave the marks alone, but totalComision runs after every key press
     * so the commission totals follow the marks.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

        if(evt.getKeyCode() == 112){
            for(int i = 0; i < modeloComision.getRowCount(); i++){
                            tabla.setValueAt(true, i, 17);
            }
        }

        if(evt.getKeyCode() == 113){
            for(int i = 0; i < modeloComision.getRowCount(); i++){
                            tabla.setValueAt(false, i, 17);
            }
        }

        totalComision();
    }

    private void txtSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSueldo.setText(ut.mascaraDecimal(txtSueldo.getText()));
    }

    /**
     * Enter recomputes the grand total from the edited salary; unlike the total fields, there is
     * no focus move and no shortcut forwarding here.
     */
    private void txtSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
           totalTotal();
        }
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyTyped(java.awt.event.KeyEvent evt) {
    }

    /**
     * Parses the four goal amounts with cambNumero, writes their sum into txtTotalMetas and only
     * then refreshes the grand total, so the goal total is in place before totalTotal runs.
     * Example: 1000 + 500 + 0 + 0 gives 1500.
     */
    private void totalmetas(){
        double autos12 = ut.cambNumero(txt12autos.getText());
        double autos8 =ut.cambNumero(txt8autos.getText());
        double autos5 = ut.cambNumero(txt5autos.getText());
        double autos2 = ut.cambNumero(txt2autos.getText());
        double total = autos12 + autos8 +autos5 + autos2;

        txtTotalMetas.setText(ut.cambDecimal(total));

        totalTotal();

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: builds the dialog on the event thread with no owner and modal, and
        // exits the JVM when its window is closed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormLiquidacionSalariosGrupos dialog = new FormLiquidacionSalariosGrupos(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Header of modeloComision; tabPopular and tablaKeyPressed address the last entry, MARCAR, by
     * index 17, so adding or reordering headers means updating those indices.
     */
    private String[] col = {"NRO VENTA", "FECHA","CEDULA","CLIENTE", "CHASIS", "DETALLE", "MONEDA", "TOTAL", "ENTREGA MINIMA", "ENTREGADO", "VENDEDOR", "FORMA DE PAGO", "CANTIDAD CUOTA", "SALDO", "COMISION GUARANIES", "COMISION DOLARES", "MONEDA COMISION", "MARCAR"};
    /**
     * Headers prepared for modelo2, listing liquidations by number, employee, dates and amount.
     */
    private String[] col2 = {"NRO. LIQUIDACION", "EMPLEADO", "FECHA LIQ.", "DESDE", "HASTA", "MONTO LIQUIDADO"};
    private TableModel modeloComision = new TableModel();
    private TableModel modelo2 = new TableModel();
    private utGen ut = new utGen();
    private List<String[]> lisMarcacion;
    private EmpleadoVO emp;
    /**
     * Interest settings are loaded once when the dialog is constructed; later database changes are
     * not seen by an open dialog.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Hour, minute and amount fields for overtime, holiday time and lateness; among them
     * inicializar resets only tothoraextra.
     */
    private double tothoraextra = 0;
    private double totminutoextra = 0;

    private double montohoraextra = 0;

    private double tothoraferiado = 0;
    private double totminferiado = 0;

    private double montohoraferiado = 0;

    private double totminatraso = 0;
    private double totmontoatraso = 0;

    /**
     * Modal progress dialog owned by this form; the worker thread hides it when the liquidation
     * finishes.
     */
    private FormCargando proc = new FormCargando(this, true);
    private int usuario = 0;
    private PagoventaVO pago;
    private double totpventas;
    private double totpcosto;
    private double totutilidad;
    private double totcomiuti;
    private double saldocomiuti;

    private double totcantitems;

    /**
     * Loads the marks and then runs the liquidation for emp, so busEmpleado must have set emp
     * before start; proc is hidden at the end. As a single Thread object it can be started only
     * once per dialog.
     */
    Thread th = new Thread(){
        @Override
        public void run(){
            busMarcacion();

            calLiquidacion(emp.getCodigo());

            proc.setVisible(false);
        }
    };

    /**
     * Control-panel settings, read once when the dialog is built.
     */
    private PanControlVO conf = DAOPanControl.busca();

    private RenderLiqmarcacion rm = new RenderLiqmarcacion();

    /**
     * Installs modeloComision with the col headers and no rows, then gives column 17 a check-box
     * editor and renderer. Auto-resize is off so columns keep their own widths instead of being
     * squeezed to the view width.
     */
    private void tabPopular(){
        tabla.setModel(modeloComision);
        modeloComision.setDataVector(null, col);
        tabla.getColumnModel().getColumn(17).setCellEditor(new Celda_CheckBox());
        tabla.getColumnModel().getColumn(17).setCellRenderer(new Render_CheckBox());
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }
    /**
     * Maps F6 to search, F5 to liquidate, F8 to cancel, F11 to exit and F4 to print through
     * doClick, so each shortcut runs exactly the same listeners as a mouse click.
     */
    private void botonGen(KeyEvent e){


            if(e.getKeyCode() == KeyEvent.VK_F6){
                btnBuscar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F5){
                btnLiquidar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F8){
                btnCancelar.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F11){
                btnSalir.doClick();
            }

            if(e.getKeyCode() == KeyEvent.VK_F4){
                btnImprimir.doClick();
            }


        }
    /**
     * Fills code, full name, the value from DAOLiquidaciones.ultLiq, salary and the currency label
     * (1 means guaranies, anything else dollars). emp is overwritten even when the lookup fails,
     * but fields change only for a non-null employee with a positive code.
     */
    private void busEmpleado(int codigo) {
        emp = DAOEmpleado.buscaEmpl(codigo);

        if (emp != null && emp.getCodigo() > 0) {
            txtCodemp.setText(String.valueOf(emp.getCodigo()));

            txtNomempleado.setText(ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()));
            txtUltLiquidacion.setValue(DAOLiquidaciones.ultLiq(emp.getCodigo()));
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));

            if(emp.getMoneda() == 1){
                jLabel38.setText("GUARANIES");
            }else{
                jLabel38.setText("DOLARES");
            }
        }
    }
    /**
     * Validates by parsing txtCodemp and querying again; a code of zero or less gives false, and
     * so does any exception, such as a non-numeric code.
     */
    private boolean isEmpleado(){
        try{
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));

            if(em.getCodigo() <= 0){
                return false;
            }

            return true;
        }catch(Exception e){
            return false;
        }
    }
    /**
     * Fills the form, then re-checks the code now in txtCodemp. Not found shows a message and
     * selects the code for retyping; found sends focus to the start date, or, when fec holds a
     * date, locks txtDesde at the day after it and moves to txtHasta.
     */
    public void recCodigo(int codigo){
        busEmpleado(codigo);
        if (!isEmpleado()){
                        JOptionPane.showMessageDialog(null,"Empleado no encontrado !!");
                        txtCodemp.selectAll();
                    }else{
                        String fec = "";

                        if(fec.length() > 0){
                            txtDesde.setEnabled(false);

                            Date d = ut.stringData(fec);
                            // Date.setDate is lenient, so adding one to the last day of a month
                            // rolls into the next month.
                            d.setDate(d.getDate() + 1);
                            txtDesde.setValue(ut.dataString(d));
                            txtHasta.requestFocus();
                        }else{
                             txtDesde.requestFocus();

                        }

                    }
    }
    /**
     * Full reset: period from the first of the current month to today, employee code 0, Liquidar
     * disabled, next liquidation number, fresh exchange rates and every amount at 0,00.
     */
    private void inicializar(){
        tothoraextra = 0;



        // Expects fechaActual to give day, month and year separated by slashes; parts 1 and 2
        // become the month and year of the first-of-month start date.
        String[] fec = ut.fechaActual().split("/");

        txtDesde.setValue( "01/" + fec[1] + "/" + fec[2]);
        txtHasta.setValue(ut.fechaActual());
        txtDesde.setEditable(true);
        txtHasta.setEditable(true);
        btnLiquidar.setEnabled(false);
        jLabel38.setText("GUARANIES");
        txtCodemp.setText("0");
        // The proposed number is the last stored code plus one.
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

        // Rows are removed from the last index down so each removal leaves the indices still to be
        // visited unchanged.
        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

    }

    /**
     * Lighter reset: clears amounts, table and number but keeps the period, employee code,
     * exchange rates, discount fields and the Liquidar button state.
     */
    private void inicializar2(){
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

        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

    }
    /**
     * Refills the table with one row per attendance record of the current employee between the two
     * dates, both included by between; rows also go to lisMarcacion, which is rebuilt on every
     * call.
     */
    private void busMarcacion(){

        for(int i = modeloComision.getRowCount() - 1; i >= 0; i--){
            modeloComision.removeRow(i);
        }

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<>();

        String desde;
        String hasta;
        // A date that cannot be parsed stops the load with a message, leaving the table already
        // emptied.
        try{
            desde = fechaSql(txtDesde.getText());
            hasta = fechaSql(txtHasta.getText());
        }catch(ParseException e){
            JOptionPane.showMessageDialog(null, "Error al convertir");
            return;
        }

        // mc_fecha is compared as text converted with to_timestamp, using the same dd/MM/yyyy
        // pattern as the normalized bounds.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado ="+Integer.parseInt(txtCodemp.getText())+" and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')";

        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);

        for(MarcacionesVO mar : list){
            Date date1 = new Date();
            Date date2 = new Date();

            Date datep = new Date();

            // Row layout: 0 date, 1 entry, 2 exit, 3 worked time, 4 overtime, 5 and 6 the minute
            // fields from mc_ingmin and mc_salmin; index 7 is never filled.
            String dat[] = new String[8];

            dat[0] = ut.trim(mar.getMc_fecha());

            try{
                if(ut.trim(mar.getMc_inghora1()).length() > 0){
                    // The pattern " * " splits on any run of one or more spaces; token 0 is a date
                    // and token 2 a time, shown as time - date and parsed together as dd/MM/yyyy
                    // HH:mm:ss.
                    String tem[] = ut.trim(mar.getMc_inghora1()).split("" + " * "+ "");

                    dat[1] = tem[2] + " - " + tem [0];

                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);

                }else{
                    // Without an entry mark the exit mark serves as start, so the worked time
                    // computed below comes out zero.
                    dat[1] = "";
                    String tem[] = mar.getMc_salhora1().split("" + " * "+ "");
                    date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                }
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al convertir");
            }

            if(ut.trim(mar.getMc_salhora1()).length() > 0){
                String tem[] = mar.getMc_salhora1().split("" + " * "+ "");
                dat[2] = tem[2] + " - "  + tem [0];

                try{
                    date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                }catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                }

                // Splits the millisecond difference into hours, minutes and seconds. Example:
                // entry 08:00:00 and exit 17:30:15 give 34215000 ms, so 9 hours, a 1815000 ms
                // remainder gives 30 minutes, and 15000 ms gives 15 seconds, shown as 09:30:15.
                int hTrabj = (int) ((date2.getTime() -  date1.getTime() ) / (60 * 60 * 1000));
   		int mTrabj = (int) ((date2.getTime() -  date1.getTime() ) % (60 * 60 * 1000) / (60 * 1000));
   		int sTrabj = (int)( (date2.getTime() -  date1.getTime() )%(60*60*1000) %(60*1000) /1000) ;

                // A zero is added only to single-character values, so counts of 10 or more appear
                // as they are.
                String horaex = String.valueOf(hTrabj);
                if(horaex.length() == 1) horaex = "0" + horaex;

                String minex = String.valueOf(mTrabj);
                if(minex.length() == 1) minex = "0" + minex;

                String segex = String.valueOf(sTrabj);
                if(segex.length() == 1) segex = "0" + segex;

                dat[3] = horaex + ":" + minex + ":" + segex;

                if(ut.trim(mar.getMc_horaextra()).length() > 0){
                    // mc_horaextra holds hours and minutes separated by " - "; each part is
                    // zero-padded to two digits and seconds are fixed at 00.
                    String hor[] = mar.getMc_horaextra().split(" - ");
                    if(ut.trim(hor[0]).length() == 1) hor[0] = "0" + ut.trim(hor[0]);
                    if(ut.trim(hor[1]).length() == 1 ) hor[1] = "0" + ut.trim(hor[1]);

                    dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                }else{
                    dat[4] = "00:00:00";
                }

            }else{
                // No exit mark means the day is shown unmarked with zero worked time and overtime.
                dat[2] = "Sin Marcar";
                dat[3] = "00:00:00";
                dat[4] = "00:00:00";
            }

            if(ut.trim(mar.getMc_ingmin()).length() > 0){
                // mc_ingmin and mc_salmin hold minutes and seconds separated by " - ", placed
                // after a zero hour without padding.
                String at[] = mar.getMc_ingmin().split(" - ");
                dat[5] = "00:" + at[0] + ":" + at[1];
            }else{
                dat[5] = "00:00:00";
            }

            if(ut.trim(mar.getMc_salmin()).length() > 0){
                String at[] = mar.getMc_salmin().split(" - ");
                dat[6] = "00:" + at[0] + ":" + at[1];
            }else{
                dat[6] = "00:00:00";
            }

            lisMarcacion.add(dat);

            modeloComision.addRow(dat);

        }

    }

    /**
     * Round-trips the text through dd/MM/yyyy to check and normalize it for the query; null
     * becomes an empty string, which fails to parse and throws. The default lenient parser rolls
     * an out-of-range day forward instead of failing.
     */
    private String fechaSql(String texto) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        return f.format(f.parse(texto == null ? "" : texto.trim()));
    }

    /**
     * Converts an amount in currency m to guaranies by multiplying by a buying rate: 1 unchanged,
     * 2 dollar, 3 real, 4 peso, 5 euro; any other code returns 0. Example: 100 with m = 2 and a
     * dollar buying rate of 7000 gives 700000. The quotation is queried on every call.
     */
    private double aGuarani(double valorg, int m){
        double resul = 0;

       CotizacionVO cotizacion = DAOCotizacion.consultar();


       if(m == 1){
            resul = valorg;
        }

        if(m == 2){
           resul = valorg * cotizacion.getDolarcompra();
        }

        if(m == 3){
           resul = valorg * cotizacion.getRealcompra();
        }

        if(m == 4){
           resul = valorg * cotizacion.getPesocompra();
        }

        if(m == 5){
           resul = valorg * cotizacion.getEurocompra();
        }

        return resul;

    }

    /**
     * Inverse of aGuarani, dividing by the same buying rates, so with an unchanged quotation
     * aCambio(aGuarani(x, m), m) returns x for codes 1 to 5. Example: 700000 with m = 2 and rate
     * 7000 gives 100. A zero rate gives Infinity or NaN instead of an exception, since this is
     * double division.
     */
    private double aCambio(double moneda, int m){
        double resul = 0;

        CotizacionVO cotizacion = DAOCotizacion.consultar();

        if(m == 1){
            resul = moneda;
        }

        if(m == 2){
            resul = moneda / cotizacion.getDolarcompra();
        }

        if(m == 3){
            resul = moneda / cotizacion.getRealcompra();
        }

        if(m == 4){
            resul = moneda / cotizacion.getPesocompra();
        }

        if(m == 5){
            resul = moneda / cotizacion.getEurocompra();
        }

        return resul;

    }

}
