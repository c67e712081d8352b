package formularios;
import Controler.DAOUsuario;

import Estadistica.Ventas;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.export_excel;
import Util.reportDetalleVenta;
import Util.utGen;

import View.FormBuscadorVendedorComboVentas;
import View.FormVistaCobroCobranza;

import com.toedter.calendar.JYearChooser;

import formularios.Listados.CambioDeFactura;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.FormMostrarEntrega;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Sales detail dialog: summary reports, listings and table event handlers.
 */
public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad{
    
   
    public static utGen ut = new utGen();
    
    public static List<String[]> LISTACOMPLETO;
    
    public static List<String[]> listadoChasisFecha;

    
    public static void buscarResumidoTodosLosVendedores(){
       
        try {
            List<String[]> vendedores = new ArrayList<String[]>();
            
            try {
                //CONSULTAR LA LISTA DE TODOS LOS VENDEDORES
                DB.conecta();
                String sql="SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
                DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {                    
                    int cod = DB.resultset.getInt("cod");
                    String vendedor = DB.resultset.getString("vendedor");
                    String[] dat = {cod+"",vendedor};
                    vendedores.add(dat);
                }
                DB.desconecta();
                
                List<String[]> list = new ArrayList<String[]>();
                
                //INGRESAR LOS DATOS DE RESUMEN EN LA PAGINA
                double total = 0;
                for (int i = 0; i < vendedores.size(); i++) {
                    
                    
                    String[] clientes = vendedores.get(i);
                    Integer codigoempleado = Integer.parseInt(clientes[0]);
                    
                   
                    DB.conecta();
                    String SQL = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, COUNT(*) as cantidad FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa   WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
                    
                    //LOS DEMÁS FILTROS
                    if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
                    }
                    if (txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                    }
                    
                    //SOLO LOS QUE TIENEN PARTE DE PAGO COLOCADO
                    if (chkVehiculoPartePago.isSelected()) {
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    
                    if (chkEmpresa.isSelected()) {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                   }
                    if (chkEstado.isSelected()) {
                            if(cmbUbicacion1.getSelectedIndex()==0){
                            SQL=SQL.concat(" and ve_recienimportado=0");
                            }
                            if(cmbUbicacion1.getSelectedIndex()==1){
                            SQL=SQL.concat(" and ve_recienimportado=1");
                            }
                            if(cmbUbicacion1.getSelectedIndex()==2){
                            SQL=SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                            }
                        }
                    
                    //CRITERIO DE PRIORIDAD
                    if(chkChasis.isSelected()){
                        SQL=SQL.concat(" and det_codprod ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%'");
                    }
                    else{
                            //FECHAS DE BUSQUEDA
                            SQL=SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+txtFechainicial.getText().replace("'", "''")+"','dd/MM/yyyy') and to_timestamp('"+txtFechafinal.getText().replace("'", "''")+"','dd/MM/yyyy')");
                            
                            //VENDEDOR
                            SQL=SQL.concat(" and ven_vendedor ="+codigoempleado);
                            
                            //TIPO DE VENTA
                            if(rbContado.isSelected())
                              SQL=SQL.concat(" and ven_tipo =1");
                            if(rbCredito.isSelected())
                              SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                            if(rbTodos.isSelected())
                              SQL=SQL.concat(" and ven_borrado = 0");
                            
                            
                             //moneda
                                if(chkMoneda.isSelected()){
                                    String strW=(String) cmbMoneda.getSelectedItem();
                                    String tempW[]=strW.split(" - ");
                                    SQL=SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                                }

                                //anulados
                                if(rbAnulados.isSelected() && rbContanulado.isSelected())
                                  SQL=SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                                if(rbAnulados.isSelected() && rbCreanulado.isSelected())
                                  SQL=SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");              
                                
                    }
                  
                    SQL=SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");
                    System.out.println("buscarResumidoTodosLosVendedores ---------------> "+SQL);
                    DB.executeSQLQuery(SQL);
                    
                    
                    
                    if (DB.resultset.next()) {                    
                        
                        String vendedor = DB.resultset.getString("vendedor");
                        double cantidad = DB.resultset.getDouble("cantidad");
                        
                        String[] dat = {vendedor,ut.cambDecimal2(cantidad)};
                        list.add(dat);
                        
                        total += cantidad;
                    }
                    else{
                        String[] dat = {clientes[1],"0"};
                        list.add(dat);
                    }
                
                    DB.desconecta();
                }
                
                String[] datS = {"",""};
                list.add(datS);
                String[] dat2 = {"                                                   TOTAL",ut.cambDecimal2(total)};
                list.add(dat2);
                
                String[] dat = new String[11];
                dat[0] =txtFechainicial.getText();
                dat[1] =  txtFechafinal.getText();

                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                dat[2] =   ut.trim(us.getNombapelli());
                dat[3] =  lbTotalsindescuento.getText();
                dat[4] =  txtCompraDolar.getText();
                dat[5] =  txtVentaDolar.getText();
                dat[6] =  txtUtilidadDolar.getText();
                dat[7] =  lbTotdescuento.getText();
                dat[8] =  txtCompraGuarani.getText();
                dat[9] =  txtVentaGuarani.getText();
                dat[10] =  txtUtilidadGuarani.getText();
                
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVentaResumido(list, dat);
                
            } catch (Exception e) {
                e.printStackTrace();
                ut.generarArchivo(e);
            }
            
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
             ut.generarArchivo(e);
        }
    }
    
    public static void buscarChasisFecha(){
        
        
        try {
                String[] dat = new String[11];
                dat[0] = "VENTA DE : "+cmbUbicacion1.getSelectedItem().toString().trim()+" -- DESDE: "+txtFechainicial.getText()+" HASTA: "+txtFechafinal.getText();
                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportChasisVenta(FormDetalleventaNew1.listadoChasisFecha, dat);
                
            
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        
    }
    
    private void jButton3ActionPerformed(ActionEvent evt) {
        
       if(jComboBoxOrdenar.getSelectedIndex()==1){
        
        //PARA EXPORTAR SEGUN LA OPCION SELECCIONADA
        
        //RESUMIDO TODOS O DE UN SOLO VENDEDOR
        if(jComboBox2.getSelectedIndex()==0){    
            buscarResumido();
        } 
        if(jComboBox2.getSelectedIndex()==2){    
            buscarResumidoTodosLosVendedores();
        } 
        
        if(jComboBox2.getSelectedIndex()==1){
             List<String[]> listaagrupado = new ArrayList<String[]>();
            int totalventavendedor = 0;
            String vendedor = "";
            
            // Rows are grouped by seller (column 13), with a TOTAL row closing each group
            for (int i = 0; i < LISTACOMPLETO.size(); i++) {
                String[] get = LISTACOMPLETO.get(i);
                if(i==0){
                    listaagrupado.add(get);
                    totalventavendedor++;
                    vendedor = get[13].toString().trim();
                }
                else if(vendedor.equals(get[13].toString().trim())){
                    listaagrupado.add(get);
                    totalventavendedor++;
                }
                else{
                    String[] dat = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                    listaagrupado.add(dat);
                    listaagrupado.add(get);
                    totalventavendedor=1;
                    vendedor = get[13].toString().trim();
                }
            }
            if (!LISTACOMPLETO.isEmpty()) {
                String[] datUltimo = {"","","","","","","TOTAL:","",totalventavendedor+"","","","","",""};
                listaagrupado.add(datUltimo);
            }
            
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                  String[] dat = new String[11];
                dat[0] =txtFechainicial.getText();
                dat[1] =  txtFechafinal.getText();
                dat[2] =   ut.trim(us.getNombapelli());
                dat[3] =  lbTotalsindescuento.getText();
                dat[4] =  txtCompraDolar.getText();
                dat[5] =  txtVentaDolar.getText();
                dat[6] =  txtUtilidadDolar.getText();
                dat[7] =  lbTotdescuento.getText();
                dat[8] =  txtCompraGuarani.getText();
                dat[9] =  txtVentaGuarani.getText();
                dat[10] =  txtUtilidadGuarani.getText();
                
                
                reportDetalleVenta r = new reportDetalleVenta();
              r.runReportCantidadDeVenta(listaagrupado, dat);
                } 
        
       }
       
       else{
           if(jComboBox2.getSelectedIndex()==3){
               buscarChasisFecha();
           }
           else
               javax.swing.JOptionPane.showMessageDialog(null,"Debe estar ordenado por vendedor para el listado");
        }
        
    }
    
    private void jComboBox2ActionPerformed(ActionEvent evt) {
        
    }
    
    private void jButton4ActionPerformed(ActionEvent evt) {
        
        ListadoCapitalizacion dialog = new ListadoCapitalizacion(this,true);
        dialog.show();
        
    }
    
    private void chkDuplicadoActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkDuplicadoKeyPressed(KeyEvent evt) {
               
    }
    
    private void jButton6ActionPerformed(ActionEvent evt) {
        
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == 0) {
            
            JFileChooser dialog = new JFileChooser();
            int opcion=dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) { //When the user press the Save button.
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla);
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("DETALLE DE VENTA", new ArrayList<>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                        
                    }
                    
               } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
           }
            
        }
        
    }
    
    private void chkClienteActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkClienteKeyPressed(KeyEvent evt) {
               
    }
    
    private void chkVehiculoVendidoActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkVehiculoVendidoKeyPressed(KeyEvent evt) {
               
    }
    
    private void chkFacturaActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkFacturaKeyPressed(KeyEvent evt) {
               
    }
    
    private void jButton5ActionPerformed(ActionEvent evt) {
        
        Ventas v = new Ventas();
            
            JDialog ventana = new JDialog(this,true);
            
            ventana.add(v.Ventas(jYearChooser1.getValue() + ""));
            ventana.setSize(1000, 700);
            ventana.setLocationRelativeTo(null);
            ventana.setVisible(true);
            
    }
    
    private void chkEmpresaActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkEmpresaKeyPressed(KeyEvent evt) {
               
    }
    
    private void cmbDepositoItemStateChanged(ItemEvent evt) {
           
    }
    
    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        
        botonGen(evt);
        
    }
    
    private void chkCiActionPerformed(ActionEvent evt) {
           
    }
    
    private void chkCiKeyPressed(KeyEvent evt) {
               
    }
    
    private void txtChasisKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }
    
    private void jTextField2KeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }
    
    private void txtClienteKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }

    private void txtVehiculoVendidoKeyPressed(KeyEvent evt) {
        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(chkDuplicado.isSelected())
                buscarDuplicado();
            else
                buscar();
        }
        
    }

    private void jComboBoxComisionActionPerformed(ActionEvent evt) {
        
         
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
         FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null,true);
         dialog.show();
    }

    private void jComboBoxVendedoresActionPerformed(ActionEvent evt) {
        

    }

    private void jButton8ActionPerformed(ActionEvent evt) {
         FormCambioVenta dialog = new FormCambioVenta(null,true);
         dialog.show();
    }

    private void tablaKeyPressed(KeyEvent evt) {
        
        // Reprint and chassis lookup are only available to these user codes
        if((usu == 2 || usu == 1989)){
            if(evt.getKeyCode() == KeyEvent.VK_R){
                String[] nroventa = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                
                
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this,true);
                dialog.txtCedula.setText(cedula);
                dialog.txtNombre.setText(nroventa[1]);
                dialog.show();
                
                
            }
            
            if(evt.getKeyCode() == KeyEvent.VK_F2){
               String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();              
               try {
                   Abrir_URL(chasis);
               } catch (Exception e) {
               }
            }
        }
        
        
        //CAMBIO FACTURA
        if(evt.getKeyCode() == KeyEvent.VK_F5){
            CambioDeFactura dialog = new CambioDeFactura(this, true);
           String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
           String[] cod2 = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
           String ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
           
           
           dialog.txtVenta.setText(cod[0]);
           dialog.jTextFieldNumeroFactura.setText(cod2[0]);
           dialog.txtCedula.setText(ci);
           dialog.txtNombre.setText(cod[1]);
           
           dialog.cicliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
           dialog.show();
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            int i = tabla.getSelectedRow();
            String[] numventa = tabla.getValueAt(i, 0).toString().split(" - ");            
               FormMostrarEntrega dialog = new FormMostrarEntrega(this,true);
                int presupuesto=saberPresupuesto(Integer.parseInt(numventa[0]));
               dialog.mostrarEntregas(presupuesto);
               dialog.show();
        }
        
        if(evt.getKeyCode() == KeyEvent.VK_F1){
            MenosVenta dialog = new MenosVenta(this, true);
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            dialog.pasar(cod[0]);
            dialog.show();
        }
        
        
        
        botonGen(evt);
         
    }

    private void tablaMouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usu, true, null);
                cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            
            public void run() {
                FormDetalleventaNew1 dialog = new FormDetalleventaNew1(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    public static JCheckBox chkChasis;
    public static JCheckBox chkCliente;
    public static JCheckBox chkDuplicado;
    public static JCheckBox chkEmpresa;
    public static JCheckBox chkEstado;
    public static JCheckBox chkFactura;
    public static JCheckBox chkMoneda;
    public static JCheckBox chkVehiculoPartePago;
    private static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbUbicacion1;
    public static JComboBox jComboBox2;
    public static JComboBox jComboBoxOrdenar;
    public static JYearChooser jYearChooser1;
    public static JLabel lbTotalsindescuento;
    public static JLabel lbTotdescuento;
    public static JRadioButton rbAnulados;
    public static JRadioButton rbContado;
    public static JRadioButton rbContanulado;
    public static JRadioButton rbCreanulado;
    public static JRadioButton rbCredito;
    public static JRadioButton rbTodos;
    public static JTable tabla;
    public static JTextField txtChasis;
    public static JTextField txtCliente;
    public static JLabel txtCompraDolar;
    public static JLabel txtCompraGuarani;
    public static JTextField txtFactura;
    public static JFormattedTextField txtFechafinal;
    public static JFormattedTextField txtFechainicial;
    public static JLabel txtUtilidadDolar;
    public static JLabel txtUtilidadGuarani;
    public static JTextField txtVehiculoVendido;
    public static JLabel txtVentaDolar;
    public static JLabel txtVentaGuarani;

    
    public static int usu=0;
}
