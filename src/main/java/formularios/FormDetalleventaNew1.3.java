package formularios;
import Controler.DAOUsuario;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.reportDetalleVenta;
import Util.utGen;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.DB;

/**
 * The controls and result lists are static, so every instance of this dialog and every static
 * search method share the same components and data.
 */
public class FormDetalleventaNew1 extends javax.swing.JDialog  implements InterfaceSeguridad {
    
    public static  utGen ut = new utGen();
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    public static int usu = 0;

    /**
     * These three lists are read by the report buttons. Each button prints whatever is currently
     * stored in its list.
     */
    public static List<String[]> lista;  
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    
    /**
     * The chassis value is appended to the path as it is. A value that cannot form a valid URI
     * makes new URI throw URISyntaxException to the caller. Only a browse failure is caught and
     * printed here.
     */
    private void Abrir_URL(String chasis) throws URISyntaxException, IOException {
        // creamos el objeto desktop 
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
              // especificamos la URL 
              URI uri = new URI("https://www.app.concesionaria.example/stocks/mostrar/" + chasis);
              // Abrimos el link en el navegador predeterminado
              desktop.browse(uri);
            } catch (IOException e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }  
    
    /**
     * Returns the ven_nropresupuesto of sale numventa. It returns 0 when no row matches or when
     * any exception occurs, so a returned 0 does not tell those cases apart.
     */
    private int saberPresupuesto(int numventa) {
        int volver = 0;
        try {
             DB.conecta();
             // numventa is an int, so only a number can reach the query text.
             String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = " + numventa;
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
        dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Selects the first currency when the window opens. This needs cmbMoneda to hold at least
        // one item by then.
        cmbMoneda.setSelectedIndex(0);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // This array uses the same 11-field layout as buscarResumido, but here it goes to
        // runReport2 with the detail list lista.
        String[] dat = new String[11];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
        // The chassis field can be edited only while its box is checked. Focus moves to the field
        // so the user can type right away.
        if (chkChasis.isSelected()) {
            txtChasis.setEnabled(true);
            txtChasis.requestFocus();
        } else {
            txtChasis.setEnabled(false);
        }
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        // Ticking or unticking the trade-in box runs the search again at once.
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
       
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
      
        
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The full report takes 15 fields: 0-1 are the dates, 2 is the user, 3-8 are the dollar
        // columns (items, purchase, sale, profit, trade-in, balance), and 9-14 are the same
        // columns in guarani. The report reads them by position.
        String[] dat  = new String[15]; 
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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

    
    public static void buscarResumido() {
          try {
              DB.conecta();
              String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, "
                + " COUNT(emp_nombre) as cantidad "
                + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                + " WHERE  "
                + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                + " AND vehiculo.ve_marca = marca.mar_cod"
                + " AND vehiculo.ve_modelo = modelo.mo_cod"
                + " AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod"
                + " AND vehiculo.ve_color = color.co_cod  ";
            
            if (txtCliente.getText().trim().length() > 0) {
                // Single quotes in the typed text are doubled so that a name such as O'Brien stays
                // inside the SQL string literal.
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }
            
            if (chkVehiculoPartePago.isSelected()) {
               SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if (chkEstado.isSelected()) {
                // The index of the location combo maps to ve_recienimportado values 0, 1 and 2.
                // Index 2 also accepts rows with ve_recuperado = 0. Reordering the combo items
                // changes which rows are selected.
                if (cmbUbicacion1.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex() == 1) {
                   SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex() == 2) {
                   SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            // A chassis search replaces the date range. Every filter in the else branch (seller,
            // sale type, currency, cancelled sales) is applied only when the chassis box is
            // unchecked. The client, vehicle, trade-in and location filters above apply in both
            // cases.
            if (chkChasis.isSelected()) {
                // ilike already ignores case, so the upper-casing does not change which rows
                // match. Quotes are doubled as in the other text filters.
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                // Without the chassis filter, rows are limited by sale date. Both the stored
                // ven_fecha text and the two date fields are read as dd/MM/yyyy, so the fields
                // must hold dates in that shape, for example 01/03/2024. The range is inclusive at
                // both ends.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    // Combo items are expected in the form "code - name", for example "12 - Name",
                    // which gives 12. If the part before " - " is not a number, parseInt throws
                    // and the catch below shows the error dialog, so no report is produced.
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()) {
                   SQL = SQL.concat(" and ven_borrado = 0");
                }
                
                if (chkMoneda.isSelected()) {
                    // Same "code - name" rule as the seller combo. The leading number is compared
                    // with ven_moneda.
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String[] tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                
                // Both radio buttons must be selected for a cancelled-sale filter to be added.
                // With only one of them selected, nothing is appended.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
                
            }
            
             // Grouping by first name and surname gives one row per seller. The count is the
             // number of joined detail rows for that seller.
             SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
             while (DB.resultset.next()) {
                 String vendedor = DB.resultset.getString("vendedor");
                 double cantidad = DB.resultset.getDouble("cantidad");
                 // The running total adds up the per-seller counts for the summary row. For
                 // example, counts 3 and 2 give a TOTAL of 5.
                 total = total + cantidad;
                 
                 String[] dat = new String[2];
                 dat[0] = vendedor;
                 dat[1] = ut.cambDecimal2(cantidad);
                 list.add(dat);
             }
             DB.desconecta();
             // A blank row is added after the seller rows, then the TOTAL row. Both are always
             // added, so with no matching sales the report still shows a TOTAL of 0.
             String[] datS = new String[2];
             datS[0] = "";
             datS[1] = "";
             list.add(datS);
             String[] dat2 = new String[2];
             // The leading spaces push the label toward the count column in the report layout.
             dat2[0] = "                                                   TOTAL";
             dat2[1] = ut.cambDecimal2(total);
             list.add(dat2); 
               
            // The header array has 11 fixed positions: 0-1 are the date range, 2 is the user name,
            // 3-6 are the dollar figures, and 7-10 are the guarani figures. The report reads them
            // by position, so the order must match btnSalir1ActionPerformed.
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            // The user is looked up by the static code usu, which defaults to 0. The returned
            // object is dereferenced directly.
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
    * This builds the same query and report as buscarResumido. The chasis argument is not read. The
    * chassis filter comes from txtChasis.
    */
   public static void buscarResumido2(String chasis) {
        try {
              DB.conecta();
              String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,"
                + " COUNT(emp_nombre) as cantidad "
                + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                + " WHERE  "
                + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                + " AND vehiculo.ve_marca = marca.mar_cod"
                + " AND vehiculo.ve_modelo = modelo.mo_cod"
                + " AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod"
                + " AND vehiculo.ve_color = color.co_cod  ";
            
            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }
            
            if (chkVehiculoPartePago.isSelected()) {
               SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            
            if (chkEstado.isSelected()) {
                if (cmbUbicacion1.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex() == 1) {
                   SQL = SQL.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex() == 2) {
                   SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }

                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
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
                
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }
                
            }
            
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");
            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
             while (DB.resultset.next()) {
                 String vendedor = DB.resultset.getString("vendedor");
                 double cantidad = DB.resultset.getDouble("cantidad");
                 total = total + cantidad;
                 
                 String[] dat = new String[2];
                 dat[0] = vendedor;
                 dat[1] = ut.cambDecimal2(cantidad);
                 list.add(dat);
             }
             DB.desconecta();
             String[] datS = new String[2];
             datS[0] = "";
             datS[1] = "";
             list.add(datS);
             String[] dat2 = new String[2];
             dat2[0] = "                                                   TOTAL";
             dat2[1] = ut.cambDecimal2(total);
             list.add(dat2); 
               
            String[] dat = new String[11];
            dat[0] = txtFechainicial.getText();
            dat[1] = txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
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
