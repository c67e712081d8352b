package formularios;
import Controler.DAOUsuario;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.reportDetalleVenta;
import Util.utGen;

import formularios.Listados.CambioDeFactura;
import formularios.PreVentas.FormMostrarEntrega;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Sales-detail search dialog: key handlers, summary searches and report actions.
 */
public class FormDetalleventaNew extends JDialog implements InterfaceSeguridad  {
    public static JCheckBox chkChasis, chkEstado, chkMoneda,chkVehiculoPartePago, chkVendedor;
    public static JComboBox cmbMoneda, cmbUbicacion1, cmbVendedor;
    public static JLabel  lbTotalsindescuento, lbTotdescuento,txtCompraDolar, txtCompraGuarani, txtEntregaDolar, txtEntregaGuarani, txtItemDolar, txtItemGuarani,txtSaldoDolar, txtSaldoGuarani, txtUtilidadDolar, txtUtilidadGuarani, txtVentaDolar, txtVentaGuarani;
    public static JRadioButton rbAnulados, rbContado, rbContanulado, rbCreanulado, rbCredito, rbTodos;
    public static JTable tabla;
    public static JTextField txtChasis,txtCliente, txtVehiculoVendido;
    public static JFormattedTextField txtFechafinal, txtFechainicial;
    
    public static int usu = 0;
    public static utGen ut = new utGen();   
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]>listadoMantenimiento;
    
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        // Reprint (R) and opening the chassis URL (F2) are allowed only for these two user codes.
        // The other keys work for every user.
        if(usu == 2|| usu == 1989){
            if(evt.getKeyCode() == KeyEvent.VK_R){
                // Column 0 holds "number - name". The name after " - " is passed as the client
                // name, so a cell without that separator fails here with an index error.
                String nroventa[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");    
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this, true);
                dialog.txtCedula.setText(cedula);
                dialog.txtNombre.setText(nroventa[1]);
                dialog.show( );
            }
            
            if(evt.getKeyCode() == KeyEvent.VK_F2){
                String chasis =tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                try { 
                    // A failure to open the URL is silently ignored.
                    Abrir_URL(chasis);
                } catch (Exception e) {                    
                }
            }
        }
        
        // For F5, F3 and F1, a row must be selected. With no selection, getSelectedRow returns -1
        // and getValueAt throws.
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            CambioDeFactura dialog=new CambioDeFactura(this, true);
            // Columns 0 and 2 are both "code - text" cells. Only the part before " - " goes into
            // the sale and invoice fields. The text after it in column 0 becomes the client name.
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            String cod2[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
            String ci=tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim(); 
            dialog.txtVenta.setText(cod[0]);
            dialog.jTextFieldNumeroFactura.setText(cod2[0]);
            dialog.txtCedula.setText(ci);
            dialog.txtNombre.setText(cod[1]);
            dialog.cicliente=tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();  
            dialog.show( );                
        }
        
        //verEntrega
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            int i = tabla.getSelectedRow();
            // This parses the part before " - " as the sale number. A non-numeric prefix throws
            // NumberFormatException, and nothing here catches it.
            String numventa[] = tabla.getValueAt(i, 0).toString().split(" - ");
            FormMostrarEntrega dialog=new FormMostrarEntrega(this, true);        
            // A result of 0 means no ventacab row matched or the lookup failed, because
            // saberPresupuesto falls back to 0 in both cases.
            int presupuesto = saberPresupuesto(Integer.parseInt(numventa[0]));
            dialog.mostrarEntregas(presupuesto);
            dialog.show( );
        }
        
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            MenosVenta dialog = new MenosVenta(this, true);
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            dialog.pasar(cod[0]);   
            dialog.show();
        }
        // Every key press on the table also goes through the shared key handler after the row
        // actions.
        botonGen(evt);
    }   
    
    /**
     * Returns the ven_nropresupuesto of the given sale, or 0 when no row exists or the query
     * throws. Only the first row is read.
     */
    private int saberPresupuesto(int numventa){
        int volver = 0;
        try {
            DB.conecta();
            // numventa is an int, so the concatenated value is always a plain number.
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = "+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {                
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }
    
    private void rbAnuladosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Selecting index 0 on open assumes the currency combo already has at least one item.
        cmbMoneda.setSelectedIndex(0);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The 11 header values go to runReport2 together with lista, in the fixed order the report
        // expects.
        String[] dat = new String[11];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
        dat[2] = ut.trim(us.getNombapelli());        
        dat[3] = lbTotalsindescuento.getText();
        dat[4] = txtCompraDolar.getText();
        dat[5] = txtVentaDolar.getText();
        dat[6] = txtUtilidadDolar.getText();
        dat[7] = lbTotdescuento.getText();
        dat[8] = txtCompraGuarani.getText();
        dat[9] = txtVentaGuarani.getText();
        dat[10] = txtUtilidadGuarani.getText();
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReport2(lista, dat);
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkMonedaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {        
        // The chassis field is editable only while its checkbox is ticked, so the text typed there
        // matches the filter that is actually applied.
        if(this.chkChasis.isSelected()){
            this.txtChasis.setEnabled(true);
            this.txtChasis.requestFocus();
        }else{
            this.txtChasis.setEnabled(false);
        }
        
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        // Toggling the trade-in checkbox reruns the search immediately.
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        // There are 15 header slots: dates, user, then six dollar totals and six guaraní totals
        // for items, purchase, sale, profit, trade-in and balance. They pair with LISTACOMPLETO in
        // runReportnUEVO.
        String[] dat = new String[15];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
        dat[2] = ut.trim(us.getNombapelli()); 
                
        dat[3] = txtItemDolar.getText();
        dat[4] = txtCompraDolar.getText();
        dat[5] = txtVentaDolar.getText();
        dat[6] = txtUtilidadDolar.getText();        
        dat[7] = txtEntregaDolar.getText();
        dat[8] = txtSaldoDolar.getText();
        dat[9] = txtItemGuarani.getText();
        dat[10] = txtCompraGuarani.getText();
        dat[11] = txtVentaGuarani.getText();
        dat[12] = txtUtilidadGuarani.getText();
        dat[13] = txtEntregaGuarani.getText();
        dat[14] = txtSaldoGuarani.getText();

        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportnUEVO(LISTACOMPLETO, dat);
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtChasisActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
        
    }
    
    public static void buscarResumido(){
        try {            
            DB.conecta();
            
            
            // Produces one row per seller with the number of matching detail lines. Deleted sales
            // and deleted details are excluded, and only confirmed sales count. The ventacre full
            // outer join lets cash sales without a credit record still appear.
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,  COUNT(emp_nombre) as cantidad  "
                     + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                     + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                     + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   "
                     + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";            
            
            // quotes in user text are doubled so they stay inside the SQL literal
            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if(chkEstado.isSelected()){
                // cmbUbicacion1 indexes 0, 1 and 2 each add their own condition. Any other index
                // adds nothing, so the location filter is then ignored even though chkEstado is
                // ticked.
                if(cmbUbicacion1.getSelectedIndex() == 0){
                    SQL = SQL.concat(" and ve_recienimportado=0");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 1){
                    SQL = SQL.concat(" and ve_recienimportado=1");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 2){
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");                  
                }
            }
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                // The date range is applied only when no chassis filter is active. A chassis
                // search ignores dates, seller, sale type, currency and voided filters, and keeps
                // only the client, vehicle, trade-in and location filters added above.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between"
                        + " to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                if (chkVendedor.isSelected()) {
                    // Seller combo items are expected as "number - name". The number before " - "
                    // must parse as an int, or the whole search falls into the catch block.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected() ) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected() ) {
                    // Credit covers ven_tipo 2 and 3 together.
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    // Currency items follow the same "number - name" format as sellers. Only the
                    // leading number is used as ven_moneda.
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                // The voided filters apply only when rbAnulados and one of the voided sub-options
                // are both selected.
                if((rbAnulados.isSelected()) && (rbContanulado.isSelected())){
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");                    
                }
                if((rbAnulados.isSelected()) && (rbCreanulado.isSelected())){
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            // Grouping by both name parts keeps two sellers with the same first name apart.
            // Ordering by emp_nombre alone leaves the order of equal first names to the database.
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> "+SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0.0;
            while (DB.resultset.next()){
                String  vendedor = DB.resultset.getString("vendedor"),
                        cantidad = String.valueOf(DB.resultset.getDouble("cantidad"));                
                total += DB.resultset.getDouble("cantidad");
                String[] dat = {vendedor, ut.cambDecimal2(Double.parseDouble(cantidad))};
                list.add(dat);
            }
            // The connection is closed before the report rows are finished. The blank and TOTAL
            // rows below are built only from values already read.
            DB.desconecta();           
            // A blank spacer row and then a TOTAL row are always appended, even when no seller
            // matched. In that case the report shows a zero total.
            String[] datS = {"", ""};
            list.add(datS);
            // The leading spaces push the TOTAL label toward the right in the seller column.
            String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            
            // The header array keeps the same 11-slot layout as the detailed report button. The
            // slots are date range, user name, totals without discount, dollar purchase, sale and
            // profit, discount, then the guaraní purchase, sale and profit. The report relies on
            // these positions.
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            // The current user must exist. A null result from the user lookup makes the next line
            // throw, which is reported through the catch block.
            UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
            dat[2] = ut.trim(us.getNombapelli()); 
            dat[3] = lbTotalsindescuento.getText();
            dat[4] = txtCompraDolar.getText();
            dat[5] = txtVentaDolar.getText();
            dat[6] = txtUtilidadDolar.getText();
            dat[7] = lbTotdescuento.getText();
            dat[8] = txtCompraGuarani.getText();
            dat[9] = txtVentaGuarani.getText();
            dat[10] = txtUtilidadGuarani.getText();
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);                  
        }
    }
    
    /**
     * This builds the same query, totals and header as buscarResumido. The chasis argument is not
     * read, and the chassis filter still comes from txtChasis.
     */
    public static void buscarResumido2(String chasis){
        try {            
            DB.conecta();
            
            
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, COUNT(emp_nombre) as cantidad  "
                     + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa  "
                     + "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                     + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   "
                     + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";            
            
            // quotes in user text are doubled so they stay inside the SQL literal
            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if(chkEstado.isSelected()){
                if(cmbUbicacion1.getSelectedIndex() == 0){
                    SQL = SQL.concat(" and ve_recienimportado=0");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 1){
                    SQL = SQL.concat(" and ve_recienimportado=1");                  
                }
                if(cmbUbicacion1.getSelectedIndex() == 2){
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");                  
                }
            }
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between"
                        + " to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected() ) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected() ) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if((rbAnulados.isSelected()) && (rbContanulado.isSelected())){
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");                    
                }
                if((rbAnulados.isSelected()) && (rbCreanulado.isSelected())){
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
            }
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> "+SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0.0;
            while (DB.resultset.next()){
                String  vendedor = DB.resultset.getString("vendedor"),
                        cantidad = String.valueOf(DB.resultset.getDouble("cantidad"));                
                total += DB.resultset.getDouble("cantidad");
                String[] dat = {vendedor, ut.cambDecimal2(Double.parseDouble(cantidad))};
                list.add(dat);
            }
            DB.desconecta();           
            String[] datS = {"", ""};
            list.add(datS);
            String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us=DAOUsuario.buscaUsuaxcod(usu);
            dat[2] = ut.trim(us.getNombapelli()); 
            dat[3] = lbTotalsindescuento.getText();
            dat[4] = txtCompraDolar.getText();
            dat[5] = txtVentaDolar.getText();
            dat[6] = txtUtilidadDolar.getText();
            dat[7] = lbTotdescuento.getText();
            dat[8] = txtCompraGuarani.getText();
            dat[9] = txtVentaGuarani.getText();
            dat[10] = txtUtilidadGuarani.getText();
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);                  
        }
    }
}
