package formularios;

import Cobranzas.FormBuscadorCiudades1;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Estadistica.Ventas;
import Model.PanControlVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.export_excel;
import Util.reportDetalleVenta;
import Util.utGen;

import View.FormBuscadorVendedorComboVentas;
import View.FormCobroCred;

import com.toedter.calendar.JYearChooser;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.RenderVentasP;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Builds a per-seller count of confirmed sales and sends it to the summary report. Runs one
     * grouped query per seller from the employee list, so N sellers cost N+1 queries and N
     * connect/disconnect cycles.
     */
    public static void buscarResumidoTodosLosVendedores(){
          
    try{
        try{
              // The seller list is read fully and the connection closed before the per-seller
              // loop, because each loop pass reconnects and reuses the shared DB.resultset, which
              // would overwrite this one.
              DB.conecta();
            // Sellers are employees whose position contains VEND in any case and who are not
            // deleted; report rows follow this name order.
            String sql  = "SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
            DB.executeSQLQuery(sql);      
            List<String[]>vendedores = new ArrayList<>();   
            while(DB.resultset.next()){
                Integer cod = DB.resultset.getInt("cod");
                String vendedor = DB.resultset.getString("vendedor");
                String []dat = {cod+"", vendedor};
                vendedores.add(dat);
            }
            DB.desconecta();
              
            List<String[]>list=new ArrayList<>();
            // Running sum of counts across sellers; sellers with no matching sales add nothing.
            double total = 0;
            for(int i=0; i<vendedores.size(); i++){
                String[] clientes = vendedores.get(i); 
                Integer codigoempleado = Integer.parseInt(clientes[0]);
                DB.conecta();
                String SQL  = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, " +
          
                " COUNT(*) as cantidad FROM marca, modelo, anfabricacion, color, ventadet," +
                "clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on " +
                "ventacab.ven_nro = venc_numventa AND venc_borrado = 0  " +
 
                "full outer join empresa on emp_cod = ven_empresa   " +
                "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   " +
                "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   " +
                "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod " +
                "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " +
                "AND vehiculo.ve_color = color.co_cod  ";

                    // Every text filter applies only when its box has non-blank text after
                    // trimming, so an empty field adds no condition.
                    if(chkCliente.isSelected() && txtCliente.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+literalSql(txtCliente.getText().trim())+"%') ");
                    }       
                    if(chkFactura.isSelected() && txtFactura.getText().trim().length()>0){
                        SQL = SQL.concat(" and ven_numerofactura ilike '%"+literalSql(txtFactura.getText().trim())+"%' ");
                    }    
                    // Unlike the client and invoice filters, the vehicle text filter has no
                    // checkbox and applies whenever the field is non-blank.
                    if(txtVehiculoVendido.getText().trim().length()>0){
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"+literalSql(txtVehiculoVendido.getText().trim())+"%') ");
                    }
                    if(chkVehiculoPartePago.isSelected()){
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    if(chkEmpresa.isSelected()){
                    // The company filter is a substring match on the selected combo text, so one
                    // company name contained in another matches both.
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + literalSql(cmbDeposito.getSelectedItem().toString()) + "%'");
                    }
                    if(chkEstado.isSelected()){
                        // Index 0, 1 and 2 of cmbUbicacion1 map to ve_recienimportado 0, 1, and 2
                        // or ve_recuperado 0; any other index adds no condition.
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
                    // A chassis search replaces all remaining filters, including the date range
                    // and the seller condition, so with it checked every seller's query is the
                    // same and each row shows the same count.
                    if(chkChasis.isSelected()){
                    SQL = SQL.concat(" and det_codprod ilike '%" + literalSql(txtChasis.getText().toUpperCase()) + "%'");        
                    }else{
                        // ven_fecha is compared after parsing with dd/MM/yyyy; the text fields
                        // must use that layout or the query fails and the whole report stops.
                        SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between " +
                        "to_timestamp('"+literalSql(txtFechainicial.getText())+"','dd/MM/yyyy') and " +
                        "to_timestamp('"+literalSql(txtFechafinal.getText())+"','dd/MM/yyyy')");
                       
                            // Restricts the grouped count to the seller of this loop pass, which
                            // is what makes each query return at most one row.
                            SQL = SQL.concat(" and ven_vendedor ="+codigoempleado);

                        if(rbContado.isSelected()){
                            SQL = SQL.concat(" and ven_tipo =1");
                        }    
                        // Credit covers both ven_tipo 2 and 3.
                        if(rbCredito.isSelected()){
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                        }
                        if(rbTodos.isSelected()){
                            SQL = SQL.concat(" and ven_borrado = 0");
                        } 
                        // The currency combo item must start with a numeric code followed by " -
                        // ", for example "2 - DOLAR" gives 2; any other layout throws and ends the
                        // report.
                        if(chkMoneda.isSelected()){
                            String strW = (String) cmbMoneda.getSelectedItem();
                            String[] tempW = strW.split(" - ");
                            SQL = SQL.concat(" and ven_moneda ="+Integer.parseInt(tempW[0]));
                        }
                        // Cancelled sales need both the cancelled radio and the contado-cancelled
                        // or credit-cancelled radio selected; either pair adds ven_borrado = 1.
                        if(rbAnulados.isSelected() && rbContanulado.isSelected()){
                            SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                        }    
                        if(rbAnulados.isSelected() && rbCreanulado.isSelected()){
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                        }    
                    }   
                    // Grouping by seller name yields one row per seller, so only the first row is
                    // read below.
                    SQL =SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");

                System.out.println("buscarResumidoTodosLosVendedores ---------------> " + SQL);
                DB.executeSQLQuery(SQL);
                // A seller with no rows still appears with a count of 0, so every listed seller
                // shows in the report.
                if(DB.resultset.next()){
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");
                // Counts are formatted through cambDecimal2, while the no-sales branch writes a
                // plain "0".
                String[]dat={vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
                total = total + cantidad;
                     
                }else{
                // vendedor sin ventas en el periodo
                String[]dat={clientes[1], "0"};
                list.add(dat);
                }
                DB.desconecta();
             }
            // A blank row then a TOTAL row are appended after the sellers; the report expects this
            // layout at the end of the list.
            String[]datS={"",""};
            list.add(datS);
            String[]dat2={"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);
            // Header fields for the report, positions 0 to 10: dates, user name, then totals read
            // from the screen labels, which reflect the last search and not this query.
            String dat[]=new String[11];
            dat[0]=txtFechainicial.getText();
            dat[1]=txtFechafinal.getText();
            // The current user's name is looked up by the code held in usu.
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
            dat[2]=ut.trim(us.getNombapelli());
            dat[3]=lbTotalsindescuento.getText();
            dat[4]=txtCompraDolar.getText();
            dat[5]=txtVentaDolar.getText();
            dat[6]=txtUtilidadDolar.getText();
            dat[7]=lbTotdescuento.getText();
            dat[8]=txtCompraGuarani.getText();
            dat[9]=txtVentaGuarani.getText();
            dat[10]=txtUtilidadGuarani.getText();

            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportCantidadDeVentaResumido(list, dat);
 
            }catch(Exception e){
                e.printStackTrace();
                ut.generarArchivo(e);
            }
            
    }catch(Exception e){
    JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! "+e.getMessage());
    e.printStackTrace();
    ut.generarArchivo(e);
    }
 }
    
    
    /**
     * Doubles every single quote so user text stays inside the SQL string literal; null becomes an
     * empty string, which the callers' LIKE '%%' patterns treat as matching everything.
     */
    private static String literalSql(String valor){
        return valor == null ? "" : valor.replace("'", "''");
    }
    
    /**
     * Prints the chassis-by-date report from listadoChasisFecha as loaded by an earlier search;
     * only the title in dat[0] is filled, the other slots stay null.
     */
    public static void buscarChasisFecha(){
        try {
            String dat[]=new String[11];
            dat[0]= "VENTA DE : " + cmbUbicacion1.getSelectedItem().toString().trim() 
                    +" -- DESDE: "+txtFechainicial.getText()+" HASTA: "+txtFechafinal.getText();
            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportChasisVenta(listadoChasisFecha, dat);
            
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    
   
 /**
  * Reports need "ordered by seller" (index 1) except the chassis-by-date report (index 3), which
  * runs in any order.
  */
 private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     if(jComboBoxOrdenar.getSelectedIndex()==1){
         if(jComboBox2.getSelectedIndex()==0){
             buscarResumido();
         }
         
         if(jComboBox2.getSelectedIndex()==2){
            buscarResumidoTodosLosVendedores();
         }
         // Grouping relies on LISTACOMPLETO already being sorted by seller in column 13; a seller
         // appearing in two separate runs gets two groups and two totals.
         if(jComboBox2.getSelectedIndex()==1){
              List<String[]>listaagrupado=new ArrayList<String[]>();
            int cantivendedor=0;
            String vendedor="";
            
            // agrupa las ventas por vendedor con una fila de total por grupo
            for(int i=0;i<LISTACOMPLETO.size();i++){
                String dat[]=LISTACOMPLETO.get(i);
                // The first row starts the first group with its seller and a count of 1.
                if(i==0){
                    listaagrupado.add(dat);
                    cantivendedor++;
                    vendedor=dat[13].toString().trim();
                    
                }else{
                    if(vendedor.equals(dat[13].toString().trim())){
                        listaagrupado.add(dat);
                        cantivendedor++;
                    }else{
                        // A seller change closes the previous group with a TOTAL row holding its
                        // count in column 8, then starts the new group at 1.
                        String []datS={"","","","","","","TOTAL:","",""+cantivendedor,"","","","",""};
                        listaagrupado.add(datS);
                        listaagrupado.add(dat);
                        cantivendedor=1;
                        vendedor=dat[13].toString().trim();
                    }
                }
                
            }
            // The last group has no following seller change, so its total is added here; an empty
            // list gets no total row.
            if(LISTACOMPLETO.size()>0){
                String []datS={"","","","","","","TOTAL:","",""+cantivendedor,"","","","",""};
                listaagrupado.add(datS);
            }
            String dat[]=new String[11];
            dat[0]=txtFechainicial.getText();
            dat[1]=txtFechafinal.getText();
            UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
            dat[2]=ut.trim(us.getNombapelli());
            dat[3]=lbTotalsindescuento.getText();
            dat[4]=txtCompraDolar.getText();
            dat[5]=txtVentaDolar.getText();
            dat[6]=txtUtilidadDolar.getText();
            dat[7]=lbTotdescuento.getText();
            dat[8]=txtCompraGuarani.getText();
            dat[9]=txtVentaGuarani.getText();
            dat[10]=txtUtilidadGuarani.getText();
        
            reportDetalleVenta r=new reportDetalleVenta();
            r.runReportCantidadDeVenta(listaagrupado, dat);
            
            
         }
     }else{
         if(jComboBox2.getSelectedIndex() == 3){
             buscarChasisFecha();
         }else{
            JOptionPane.showMessageDialog(null,"Debe estar ordenado por vendedor para el listado");
         }         
     }
   
  } 
 
 private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
     
  } 
 
private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
    // A double click opens credit collection for the client whose ID number is in column 1 of the
    // selected row.
    if(evt.getClickCount()==2){
        if(tabla.getRowCount()>0){
            FormCobroCred cobro=new FormCobroCred(null, true);
            cobro.Login(usu, true,null);
            cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }
}                                  

private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    ListadoCapitalizacion dialog = new ListadoCapitalizacion(this,true);
    dialog.show();
} 
 
private void chkDuplicadoActionPerformed(java.awt.event.ActionEvent evt) {                                             
       
}                                            

private void chkDuplicadoKeyPressed(java.awt.event.KeyEvent evt) {                                        
       
}     
  
private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
   int seleccionExpo = javax.swing.JOptionPane.showOptionDialog(null
		,"Desea exportar?","Seleccione una opcion"
                ,javax.swing.JOptionPane.YES_NO_OPTION,javax.swing.JOptionPane.QUESTION_MESSAGE,null,new Object[]{"Si","No"},0);
   
    if(seleccionExpo == JOptionPane.YES_OPTION){
       
       JFileChooser dialog = new JFileChooser();
        int opcion = dialog.showSaveDialog(this);
        File dir;
        // The chosen name always gets ".xls" appended, so a name already ending in .xls becomes
        // name.xls.xls.
        if (opcion == dialog.APPROVE_OPTION) {
            dir = dialog.getSelectedFile();
            try {
                List<JTable>tb = new ArrayList<>();
                tb.add(tabla);
                // Exports the whole table with no columns omitted.
                export_excel excelExporter = new export_excel(tb,new File(dir.getAbsolutePath()+".xls"));
                    //Le damos el nombre de la hoja donde se va a crear el archivo
                if(excelExporter.exportarAExcelOmitiendoColumnas("DETALLE VENTA",new ArrayList<>()))
                    //Si todo sale bien and show a OK message
                    javax.swing.JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                
            } catch (Exception ex) {
                ex.printStackTrace();
                ut.generarArchivo(ex);
            }
        }
                
    }
}                                        

private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {                                           
      
}                                          

private void chkClienteKeyPressed(java.awt.event.KeyEvent evt) {                                      
      
}                                     

private void chkVehiculoVendidoActionPerformed(java.awt.event.ActionEvent evt) {                                                  
     
}                                                 

private void chkVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {                                          
     
}                                         

private void chkFacturaActionPerformed(java.awt.event.ActionEvent evt) {                                           
    
}                                          

private void chkFacturaKeyPressed(java.awt.event.KeyEvent evt) {                                      
    
}   

private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
     Ventas v = new Ventas();
     javax.swing.JDialog ventana = new javax.swing.JDialog(this,true);
     // The chart covers the year picked in jYearChooser1, passed as text.
     ventana.add(v.Ventas(jYearChooser1.getValue()+""));
     ventana.setSize(1000, 700);
     ventana.setLocationRelativeTo(null);
     ventana.setVisible(true);
}                                        

private void chkEmpresaActionPerformed(java.awt.event.ActionEvent evt) {                                           
    
}                                          

private void chkEmpresaKeyPressed(java.awt.event.KeyEvent evt) {                                      
    
}                                     

private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {                                             
   
}                                            

private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {                                            
      
}                                           

private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {      
   botonGen(evt);
    
}                                       

private void chkCiActionPerformed(java.awt.event.ActionEvent evt) {                                      
    
}                                     

private void chkCiKeyPressed(java.awt.event.KeyEvent evt) {                                 
    
}                                    

/**
 * Enter in the search fields runs the duplicate search when chkDuplicado is checked and the normal
 * search otherwise.
 */
private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }    
        
    }
}

private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }    
        
    }
}   

private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
         if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }        
        
    }
}                                   

private void txtVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {
    if(evt.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){        
        if(chkDuplicado.isSelected()){
              buscarDuplicado();   
          }else{
              buscar();
          }        
    }
}                                          

private void jComboBoxComisionActionPerformed(java.awt.event.ActionEvent evt) {                                                  
  
}                                                 

private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null,true);
    dialog.show();
}   

private void jComboBoxVendedoresActionPerformed(java.awt.event.ActionEvent evt) {                                                    
   
}   

private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                         
    FormCambioVenta dialog = new FormCambioVenta(null,true);
    dialog.show();
}                                        

private void cmbCiudadFocusLost(java.awt.event.FocusEvent evt) {
   
}

private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {
    
}

private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
    FormBuscadorCiudades1 dialog = new FormBuscadorCiudades1(null, true);
    dialog.show();
}

public static void main(String args[]) {
    java.awt.EventQueue.invokeLater(new Runnable() {
        public void run() {
            FormDetalleventaNew dialog = new FormDetalleventaNew(null, true);
            dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            dialog.setVisible(true);
        }
    });
}

public static JTable tablaEntregas;
public static JCheckBox chkCliente;
public static JTextField txtCliente;
public static JCheckBox chkFactura;
public static JTextField txtFactura;
public static JCheckBox chkVehiculoPartePago;
public static JCheckBox chkEmpresa;
public static JCheckBox chkDuplicado;
public static JCheckBox chkMoneda;
public static JCheckBox chkEstado;
public static JCheckBox chkChasis;
public static JComboBox jComboBox2;
public static JComboBox jComboBoxOrdenar;
private static JComboBox cmbDeposito;
public static JRadioButton rbAnulados;
public static JRadioButton rbContado;
public static JRadioButton rbCredito;
public static JRadioButton rbTodos;
public static JComboBox cmbMoneda;
public static JComboBox cmbUbicacion1;
public static JTextField txtChasis;
public static JRadioButton rbCreanulado;
public static JRadioButton rbContanulado;
public static JTextField txtVehiculoVendido;
public static JFormattedTextField txtFechainicial;
public static JFormattedTextField txtFechafinal;

public static int usu=0;
/**
 * Column order matters: the seller grouping reads the seller from index 13, and the table click
 * reads the ID number from index 1.
 */
public static String[] colum={"CLIENTE","NRO. C.I.","NRO. FAC.","CHASIS","DETALLE","PRE. COMPRA","PRE. VENTA","GANANCIA","ENTREGA",
    "SALDO","VEHICULO PARTE DE PAGO","MONTO VEHICULO","FECHA","VENDEDOR","MONTO COMISION","ESTADO COMISION","",""};
public static String[] colum2={"TIPO","GUARANIES","DOLARES"};
public static TableModel modelo=new TableModel();
public static TableModel modeloEntrega=new TableModel();
public static javax.swing.JTable tabla;
public static utGen ut=new utGen();
public static PanControlVO conf=DAOPanControl.busca();
public static List <String[]> lista;
public static List <String[]> LISTACOMPLETO;
public static List <String[]> listadoMantenimiento;

public static double totalcompra=0, totalganancia=0,totalguia=0, totalvendedor=0,totalnegocio=0;
public static RenderVentasP mor=new RenderVentasP();

public static List<String[]>listadoChasisFecha;
public static JYearChooser jYearChooser1;

public static javax.swing.JLabel lbTotalsindescuento;
public static javax.swing.JLabel lbTotdescuento;
public static javax.swing.JLabel txtCompraGuarani;
public static javax.swing.JLabel txtVentaGuarani;
public static javax.swing.JLabel txtUtilidadGuarani;
public static javax.swing.JLabel txtCompraDolar;
public static javax.swing.JLabel txtVentaDolar;
public static javax.swing.JLabel txtUtilidadDolar;

/**
 * Resets both tables to empty with their headers and fixes widths for the first 13 columns;
 * columns past 12 keep default widths.
 */
public static void tabPopular(){
    tablaEntregas.setModel(modeloEntrega);
    modeloEntrega.setDataVector((Object[][]) null, colum2);
    
    
    tabla.setModel(modelo);
    modelo.setDataVector((Object[][]) null, colum);
    // Auto-resize is off so the set widths hold and the table scrolls sideways.
    tabla.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    tabla.getColumnModel().getColumn(0).setPreferredWidth(240);
    tabla.getColumnModel().getColumn(1).setPreferredWidth(70);    
    tabla.getColumnModel().getColumn(2).setPreferredWidth(130);
    tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
    tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(7).setPreferredWidth(100);     
    tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(9).setPreferredWidth(180);    
    tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
    tabla.getColumnModel().getColumn(11).setPreferredWidth(120);
    tabla.getColumnModel().getColumn(12).setPreferredWidth(150);
    // Reordering columns is blocked because code reads cells by fixed index.
    tabla.getTableHeader().setReorderingAllowed(false);
}



}
