/*
 * Loads an existing sale into an editing dialog and lets the user apply a discount to one line.
 * recVenta drives the load: it cancels the sale held in numventa, switches to edit mode and reads
 * the header. Only if the header is accepted does it go on to the detail lines and the original
 * copy. Detail lines are kept twice, as VentadetVO objects in listaproducto and as nine-column
 * string rows in modelotabla, and the two are matched by product code. Every query goes through
 * the static DB connection and DB.resultset, so each method connects, runs one query and reads its
 * rows before the next query replaces them.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOTargeta;

import Model.BancoVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaSuper extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtDescuentoitem;

    /**
     * Rows shown in tableGrid. The columns are code, detail, quantity, unit, price, discount and
     * then one amount column for each IVA rate: 0, 5 and 10.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines behind the grid. They are found again by the trimmed product code, not by row
     * index, because grid rows can be reordered.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private utGen ut=new utGen();
      
    /**
     * Sale type read from ven_tipo when the header loads.
     */
    private int tipoventamodi;
    /**
     * Set to 2 by recVenta before the load starts.
     */
    private int OPERACION;
    /**
     * Customer code read from ven_cliente.
     */
    private int clienteMod;
    /**
     * Sale currently being edited. recVenta passes the old value to CancelaVen before it
     * overwrites this field.
     */
    private int numventa;
    /**
     * Only carCab reads it, when it decides whether an unconfirmed sale that is still open may be
     * loaded.
     */
    private int espera=0;// si es mayor que 0 no se verifica la confirmacion de la venta
    
    /**
     * Sums sto_cantidad for the product's codorigen in the given deposit. JDBC getDouble returns 0
     * for a NULL sum, so no stock and no rows both yield 0. On any exception it shows a message
     * and returns 0, so callers cannot tell an error from empty stock. The finally block
     * disconnects even after the return.
     */
    private double canDeposito(DepstockVO stoc) 
       {
        double deptotal=0.00;
          try 
               {
                DB.conecta(); 
                
                // Single quotes in the product code are doubled so the code stays inside the SQL
                // string literal. The deposit number is concatenated as is.
                String SQL= "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod='"+stoc.getProducto().getCodorigen().replace("'", "''")+"' and sto_deposito="+stoc.getDeposito();
                        DB.executeSQLQuery(SQL);     
                        // The aggregate gives at most one row; the loop keeps whatever the last
                        // row holds.
                        while (DB.resultset.next()) 
                            {
                              deptotal=DB.resultset.getDouble("sto_cantidad");
                            }
                return deptotal;
               }       
         catch(Exception r)
              {
                JOptionPane.showMessageDialog(null,"Error al calcular total en stock  "+r.getMessage());
                r.printStackTrace();  
                return 0.00; 
              }
          
       finally
              {
                DB.desconecta();
              }  
      
       }
     
    
    // recuperaciones
     @Override
     public void recVenta(int numventa)
    {
       // The previous sale must be cancelled before numventa takes the new value. In the reverse
       // order the newly requested sale would be the one cancelled.
       CancelaVen(this.numventa) ;     
        inicializarEdicion(); 
        this.OPERACION=2;
        this.numventa = numventa;
         // Details and the original are loaded only when carCab accepts the header. camOperaion
         // runs in every case.
         if(carCab(numventa))
                        {
                          carDetalle(numventa);
                          carOriginal(numventa);    
                        }
         camOperaion();
       
    }
    
      
    /**
     * Returns true only when the row exists, ven_cierre is 0, and either ven_confirmado is 1 or
     * espera is above 0. Every other path calls inicializar and returns false. The header fields
     * are filled before these checks, so a rejected sale briefly fills the form until inicializar
     * runs.
     */
    private boolean carCab(int numventa)// carga cabecera en edicion
    {
      try 
          {
            DB.conecta();
            // The sale number is an int concatenated into the query. Because the where clause
            // names the sale number, limit 1 returns at most that single header.
            String SQL=("select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro="+numventa+" limit 1");
                     DB.executeSQLQuery(SQL);  
                     if (DB.resultset.next()) 
                        {
                            lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                            txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                            clienteMod=DB.resultset.getInt("ven_cliente");
                            tipoventamodi=DB.resultset.getInt("ven_tipo");
                            // The name is filled only when both surname and first name are
                            // non-null. Otherwise txtCliNombre keeps whatever text it already had.
                            if(DB.resultset.getString("cli_apelli")!=null && DB.resultset.getString("cli_nombre")!=null)
                              { 
                                  txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
                              }
                            lbNumventa.setText(String.valueOf(numventa));
                            // A ven_regturista of 0 checks chkTurista; any other value clears it.
                            if(DB.resultset.getInt("ven_regturista")==0)
                              {
                                chkTurista.setSelected(true);  
                              }
                            else
                              {
                                chkTurista.setSelected(false);  
                              }
                            cargaVentacab();
                            // Examples: cierre 0 with confirmado 1 loads the sale; cierre 0,
                            // confirmado 0 and espera 0 is rejected as closed; any nonzero cierre
                            // is rejected no matter what confirmado holds.
                            if(DB.resultset.getInt("ven_cierre")==0)
                              {
                               if(DB.resultset.getInt("ven_confirmado")!=1 && espera<=0) 
                                {
                                  JOptionPane.showMessageDialog(this,"Venta no recuperada por cierre!!!");
                                  inicializar(); 
                                  return false;
                                }  
                              }
                            else
                              {
                               JOptionPane.showMessageDialog(this,"Cierre de venta ya realizado consultar con administrador!!!");
                               inicializar(); 
                               return false;
                              }
                            
                           
                        }
                      else
                        {
                            JOptionPane.showMessageDialog(null,"Venta no recuperada .registro no encontrado!!!");
                            inicializar();
                            return false;
                        }  
                      
        } catch(Exception c)
            {
                JOptionPane.showMessageDialog(null,"Error al buscar venta cabecera : "+c.getMessage());
                c.printStackTrace();
                inicializar();
                return false;
            }
    return true;
      
    }
    
     /**
      * Appends each non-deleted detail line of the sale to listaproducto and modelotabla. Missing
      * product or unit joins become empty strings, so the later trim calls cannot hit null.
      */
     private void carDetalle(int numventa)// carga productos en edicion
     {
      try {
           DB.conecta();
           String sql="select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, det_lote, und_descripcion from ventadet left join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro"
                   +" where det_nro ="+numventa+" and det_borrado=0"+ // detalles borrados no se cargan
                   " order by det_nro";
                   
            DB.executeSQLQuery(sql);
          while (DB.resultset.next())
            {
              VentadetVO productodet=new VentadetVO(); 
             
              // det_nro is fixed to numventa by the where clause, so every line gets the sale
              // number as its code.
              productodet.setCodigo(DB.resultset.getInt("det_nro"));
              productodet.setProducto(new ProductosVO());
              if(DB.resultset.getString("det_codprod")!=null)
                  {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                  }
                else
                  {
                      productodet.getProducto().setCodorigen(""); 
                  }
              if(DB.resultset.getString("pro_detalle")!=null)
                {
                  productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                }
              else
                {
                  productodet.getProducto().setDetalle("");  
                }
              productodet.setUnidadventa(new UnidadVO());
              productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                  if(DB.resultset.getString("und_descripcion")!=null)
                  {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                  }
                else
                  {
                      productodet.getUnidadventa().setDescripcion("");
                  }
              // The sale unit code is stored in both unit fields.
              productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
              productodet.setIva(DB.resultset.getInt("pro_iva"));
              // det_preciov is kept as the base price. Foreign prices divide it by the ut rates:
              // for example, 70000 with a rate of 7000 gives 10. A zero rate gives Infinity or NaN
              // in double arithmetic, not an exception.
              double precio=DB.resultset.getDouble("det_preciov");
              productodet.setPrecioventa(precio);
              productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));                         
              productodet.setPrecioventad(precio/ut.getDolar());
              productodet.setPrecioventar(precio/ut.getReal()); 
              productodet.setPrecioventap(precio/ut.getPeso());
              productodet.setPrecioventae(precio/ut.getEuro());
              productodet.setTotalitem(DB.resultset.getDouble("det_total"));
              productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
             
             listaproducto.add(productodet);
                 
                    // The row holds display strings. The amount goes into exactly one of columns 6
                    // to 8, chosen by the IVA rate.
                    String temp[] = new String[9];
                    temp[0]= productodet.getProducto().getCodorigen().trim();
                    temp[1]= productodet.getProducto().getDetalle().trim();
                    temp[2]= ut.cambDecimal(productodet.getCantidad()) ;
                    temp[3]= productodet.getUnidadventa().getDescripcion().trim();
                    temp[4]= ut.cambDecimal(productodet.getPrecioventa());
                    temp[5]= ut.cambDecimal(productodet.getDescuentoitem());
                    // The amount is price times quantity, before any discount. For example, IVA
                    // 10, price 5000 and quantity 2 put 10000, as formatted by cambDecimal, in
                    // column 8. A rate other than 0, 5 or 10 leaves columns 6 to 8 null.
                    if(productodet.getIva()==0)
                      {
                        temp[6]= ut.cambDecimal(precio*productodet.getCantidad());
                        temp[7]= "0,00";
                        temp[8]="0,00";
                      }
                    if(productodet.getIva()==5)
                      {
                        temp[6]= "0,00";
                        temp[7]=ut.cambDecimal(precio*productodet.getCantidad());
                        temp[8]="0,00";
                      }
                     if(productodet.getIva()==10)
                      {
                        temp[6]= "0,00";
                        temp[7]="0,00";
                        temp[8]=ut.cambDecimal(precio*productodet.getCantidad());;
                      }  
                    modelotabla.addRow(temp);
                    // Totals are recalculated and the product inputs reset after every row, not
                    // once at the end.
                    calculaTotal();
                    iniprod();
             }
        }
    catch(Exception c)
      {
        JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra : "+c.getMessage());
        c.printStackTrace();
        
      }
    finally
      {
        DB.desconecta(); 
      }    
        
    }
     
     /**
      * True only when DAOTargeta.buscar(1) returns a non-null card whose code is positive.
      */
     private boolean isTargetas()
          {
              TargetaVO tar=DAOTargeta.buscar(1);
              if(tar!=null && tar.getCodigo()>0)
                {
                return true;  
                }
              return false;
          }
     
      /**
       * True only when DAOBanco.buscar(1) returns a non-null bank whose code is positive.
       */
      private boolean isBanco()
          {
              BancoVO ban=DAOBanco.buscar(1);
              if(ban!=null && ban.getCodigo()>0)
                {
                return true;  
                }
              return false;
          }
      
    
      /**
       * Applies the discount in txtDescuentoitem to the selected grid row and does nothing when
       * the grid is empty.
       */
      private void agregaDescuento()
          {
              if(modelotabla.getRowCount()>0)
                    {  
                      try
                          {
                          // i starts at 0 and takes the last list index whose trimmed code equals
                          // column 0 of the selected row.
                          int i=0;
                          // With no selection r is -1, getValueAt throws, and the catch asks the
                          // user to select a product.
                          int r=tableGrid.getSelectedRow();
                            for (int s=0;s<listaproducto.size();s++)
                              {// recupera de la lista seleccionada
                                VentadetVO ven=listaproducto.get(s);
                               if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)) )
                                  {
                                    i=s;
                                  }
                              }
                             // The discount is typed in the currency chosen in cmbMoneda and
                             // passed through ut.aGuarani with that index. The item total is price
                             // times quantity minus the discount: price 10000, quantity 3 and
                             // discount 2000 give 28000.
                             listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()),cmbMoneda.getSelectedIndex()));
                             listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
                             
                                String temp[] = new String[9];
                                  temp[0]= listaproducto.get(i).getProducto().getCodorigen();
                                  temp[1]= listaproducto.get(i).getProducto().getDetalle();
                                  temp[2]= ut.cambDecimal(listaproducto.get(i).getCantidad());
                                  // The unit text is copied from the grid row being replaced.
                                  temp[3]= (String)tableGrid.getValueAt(r, 3); //unidades 
                                  // Displayed amounts are converted back with ut.aCambio to the
                                  // selected currency. The IVA columns still show the gross price
                                  // times quantity, before the discount.
                                  temp[4]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
                                  temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));// descuento
                                  if(listaproducto.get(i).getIva()==0)
                                    {
                                      temp[6]= ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
                                      temp[7]= "0,00";
                                      temp[8]="0,00";
                                    }
                                  if(listaproducto.get(i).getIva()==5)
                                    {
                                      temp[6]= "0,00";
                                      temp[7]=ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
                                      temp[8]="0,00";
                                    }
                                   if(listaproducto.get(i).getIva()==10)
                                    { 
                                      temp[6]= "0,00";
                                      temp[7]="0,00";
                                      temp[8]=ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));;
                                    }  
                               
                               // Removing and re-adding moves the edited row to the end of the
                               // grid. This is why lines are matched by code rather than by
                               // position.
                               modelotabla.removeRow(r);
                               modelotabla.addRow(temp);
                               // The discount field is disabled and reset to zero after a discount
                               // is applied, and also on error.
                               txtDescuentoitem.setEnabled(false);
                               txtDescuentoitem.setText("0,00");
                               calculaTotal();
                               iniprod();
                              }  
                          catch(Exception e)
                            { 
                              JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                              txtDescuentoitem.setEnabled(false);
                              txtDescuentoitem.setText("0,00");
                              tableGrid.requestFocus();
                            }  
                      
                    }
          }
}
