/*
 * Backs a sales-entry dialog that looks up products typed or scanned into the code field and keeps
 * the sale's detail lines in listaproducto. Each line is mirrored as a nine-column string row in
 * modelotabla, and the cashier can change the quantity, unit price or discount of the selected
 * row. Every row edit finds the VentadetVO whose product code equals column 0 of the selected row,
 * recomputes its totalitem, then removes and re-adds the table row before calling calculaTotal and
 * iniprod. When an existing sale is reworked, listaproductoModori holds its original lines, and
 * aPagoventa, aVentacre and acStoct mark the old payment, credit and detail rows deleted and add
 * the sold quantities back to stock. Database work goes through the static DB connection, opened
 * with DB.conecta before each statement.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;

import Model.BancoVO;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred
  {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtDescuentoitem;
    private JTextField txtPreciounit;
  
    private JTextField txtTcantidad;

    //clases de modelo
    private TableModel modelotabla = new TableModel();
    /**
     * Current detail lines of the sale, matched to table rows by product code (getCodorigen);
     * every edit changes the entry here first and only then redraws its row.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    /**
     * Detail lines as they stood before the sale was modified; read when OPERACION is 2 to leave
     * the originally sold quantity out of the stock check, and by acStoct to return those
     * quantities to stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * The four sale prices of the last product found, loaded from getVenta1 to getVenta4; the
     * price field is filled from precio2, matching cmbPrecio index 1.
     */
    private double precio1 = 0.00;
    private double precio2 = 0.00;
    private double precio3 = 0.00;
    private double precio4 = 0.00;
    private int tipoventa; //esta variable es para saber si la venta es al contado(1), al credito(2) o a plazo(3)
    private int OPERACION; //Esta variable habilita la opcion de editar la venta,borrar la venta o borrar items de la venta
    private int clienteMod; //esta variable la utilizare para guardar la modificacion de cliente para cobrar ventas.
    /**
     * Supplies the depot code (getPc_deposito) used in stock lookups and updates, and the switch
     * getPc_cstock, where 0 turns on the stock check in aumentaDisminuye.
     */
    private PanControlVO conf;
    private ClienteVO cliente;

    /**
     * True only when DAOTargeta returns a record for code 1 whose own code is positive; a null
     * result or a code of 0 gives false.
     */
    private boolean isTargetas()
      {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0)
            return true;
        else
            return false;
    }

    /**
     * Same test as isTargetas, against the bank record with code 1.
     */
    private boolean isBanco()
      {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0)
            return true;
        else
            return false;
    }


    /**
     * Applies the discount typed in txtDescuentoitem to the selected row; it does nothing when the
     * table is empty, and any exception, such as no row being selected, shows a message and resets
     * the discount field.
     */
    private void agregaDescuento()
      {
            if (modelotabla.getRowCount() > 0){
             try{
                
                int i = 0;
                // getSelectedRow returns -1 when nothing is selected, so getValueAt throws and
                // control goes to the catch block.
                int r = tableGrid.getSelectedRow();

                // The last entry whose code equals column 0 wins; if none matches, i stays 0.
                for (int s=0; s<listaproducto.size(); s++)
                  {
                   

                    VentadetVO ven = (VentadetVO) listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i = s;
                }

               // The discount text is parsed with ut.cambNumero and passed through ut.aGuarani
               // with the currency index before it is stored. The total is price times quantity
               // minus discount: price 1000, quantity 2 and discount 100 give a totalitem of 1900.
               listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));//Calcula el Descuento
               listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//Calcula el Total

                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen(); //codigo del producto
                temp[1] = listaproducto.get(i).getProducto().getDetalle(); //detalle del producto
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad()); //Cantidad
                temp[3] = (String)tableGrid.getValueAt(r, 3); //unidad de medida
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex())); //Precio de venta
                temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex())); //Dezene de descuento
                // Only the column that matches the IVA rate (0, 5 or 10) gets the gross amount,
                // price times quantity before the discount; the others show "0,00". Any other rate
                // leaves columns 6 to 8 null.
                if (listaproducto.get(i).getIva() == 0)
                  {
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 5)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                 if (listaproducto.get(i).getIva() == 10)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 10%
                }
                
                // Removing and re-adding moves the edited row to the end of the table.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);

                // The discount field is reset and disabled, so another discount needs it to be
                // enabled again.
                txtDescuentoitem.setText("0,00");
                calculaTotal();

                iniprod();
               }catch(Exception e){
                 JOptionPane.showMessageDialog(null,"Favor seleccionar producto para Descuento!!!");
                 txtDescuentoitem.setEnabled(false);
                 txtDescuentoitem.setText("0,00");
                 tableGrid.requestFocus();
               }

            } 
    }

    /**
     * Looks up the entered code first as a full product code and then as a scale barcode; when
     * both fail, b is false and the field is cleared with a message.
     */
    private void buscaProcodigo()
      {
        boolean b = true;
        if (txtCodigo!= null && !txtCodigo.getText().equals("")){
            // The first lookup uses the whole text as the product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

            if (producto != null && producto.getCodigo() > 0)
              {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                // The unit price shown is precio2 passed through ut.aCambio with the selected
                // currency index, and the quantity defaults to "1,00".
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

                // Index 1 keeps the price combo on the second price, which is the one placed in
                // txtPreciounit.
                cmbPrecio.setSelectedIndex(1);
             }else
              {
                
                String a1 = "";
                String a2 = "";
                 String a3 = "";
                String a4 = "";
                //Buscaremos por codigo de barras
                if (txtCodigo.getText().length()>5)
                  {
                    //primero obtendremos el codigo (NO COGEMOS EL DIGITO VERIFICADOR)
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));

                    if (producto != null && producto.getCodigo() > 0)
                      {
                            a4 = txtCodigo.getText().substring(2, 7);
                            precio1 = producto.getVenta1();
                            precio2 = producto.getVenta2();
                            precio3 = producto.getVenta3();
                            precio4 = producto.getVenta4();

                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                            txtDescripcion.setText(producto.getDetalle().trim());
                            UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                            txtTcantidad.setText(unidad.getDescripcion());
                            txtCantidad.setEnabled(true);
                            btnAgregar.setEnabled(true);
                            btnBorrar.setEnabled(true);

                            //Ahora Obtendremos la cantidad o el peso segun  codigo.
                            if (txtCodigo.getText().substring(0, 2).equals("20"))
                              {
                                a1 = txtCodigo.getText().substring(7, 9);
                                a2 = txtCodigo.getText().substring(9, 12);
                                a3 = a1+","+a2;
                            }else if (txtCodigo.getText().substring(0, 2).equals("21"))
                              {
                               // Prefix "21" takes characters 7 to 11 as they are, e.g. "01250",
                               // with no comma inserted.
                               a1 = txtCodigo.getText().substring(7, 12);
                                a3 = a1;
                            }
                             txtCantidad.setText(ut.cambDecimal(ut.cambNumero(a3)));
                             txtCantidad.requestFocus();
                             txtPreciounit.selectAll();

                             // The barcode in the field is replaced by the bare product code a4,
                             // so the field holds a product code again.
                             txtCodigo.setText(a4);
                             btnGrabar.setEnabled(true);
                             btnCancelar.setEnabled(true);

                             cmbPrecio.setSelectedIndex(1);
                     }else
                      {
                         b = false;
                    }
                    
                }else
                  {
                    b = false;
                }

               
            }
        if (!b){
            JOptionPane.showMessageDialog(null,"Producto no encontrado!!!");
            txtCodigo.requestFocus();
            txtCodigo.setText("");
        }
      }
    }


    //ESTE METODO SE USA PARA AUMENTAR O DISMINUIR CANTIDADES DE ARTICULOS O MODIFICAR LOS PRECIOS
    private void aumentaDisminuye()
      {
        // Reads an operator and a number from txtCodigo: "+n" adds n units, "-n" removes n and
        // "*n" sets a new unit price for the selected row. The length check requires at least one
        // character after the operator, and each outer branch has its own message.
        if (modelotabla.getRowCount() > 0)
          {
          if (txtCodigo.getText().length() > 1)
            {
            try
              {
                int i = 0;
                int r = tableGrid.getSelectedRow();

                for (int s=0; s<listaproducto.size(); s++)
                  {


                    VentadetVO ven = (VentadetVO) listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i = s;
                }

                //buscamos la cantidad seleccionada en el deposito
                DepstockVO sto = new DepstockVO();
                // A probe DepstockVO holding only the product code and the configured depot is
                // passed to canDeposito, and its result cnt is the limit used for "+" when stock
                // checking is on.
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                boolean ok = true;
                double cnt = canDeposito(sto);
                // Everything after the first character is parsed as the value, so "+2" gives 2.
                double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                if ((txtCodigo.getText().substring(0, 1)).equals("+"))
                  {
                  double cant = listaproducto.get(i).getCantidad();

                  // When editing an existing sale (OPERACION 2), the original quantity of this
                  // product is subtracted before the check. With 5 now, 3 originally, 2 to add and
                  // 4 in stock, 2 + 2 ≤ 4 passes.
                  if (OPERACION == 2)
                    {
                      int v = 0;
                      int d = tableGrid.getSelectedRow();

                      for (int s=0; s<listaproductoModori.size(); s++)
                        {


                          VentadetVO ven = (VentadetVO) listaproductoModori.get(s);

                          if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0)))
                              v = s;
                      }
                      //le restamos la cantidad de venta original ya que le sumaremos la cantidad total
                      cant = cant - listaproductoModori.get(v).getCantidad();

                  }
                  //Ya Realizado estos procesos procedemos a aumentar la cantidad total
    
                  if (conf.getPc_cstock() == 0)
                    {
                    //aqui se valida la cantidad contra el stock del deposito antes de aumentarla
                    if (valor + cant <= cnt)
                      {
                        // Reached only when getPc_cstock() is 0 and the new amount fits;
                        // resProducto is given the new total quantity, the product code and the
                        // sale code.
                        listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                        -listaproducto.get(i).getDescuentoitem());


                        resProducto(listaproducto.get(i).getCantidad(), listaproducto.get(i).getProducto().getCodorigen(), ventacab.getCodigo());
                    }else
                      {
                        // Setting ok to false skips the row redraw, so the table keeps its old
                        // values even though no list entry changed.
                        JOptionPane.showMessageDialog(null,"Stock Insuficuente!!!");
                        ok = false;
                    }
                }else
                  {
                    //en este caso no se valida el stock
                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    // With stock checking off, the quantity grows without consulting cnt and
                    // resProducto is not called.
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                }
            }

            if ((txtCodigo.getText().substring(0, 1)).equals("-"))
              {
                // The current quantity must be strictly greater than the amount removed: a
                // quantity of 3 with "-3" is refused, so a line never drops to zero here.
                if (listaproducto.get(i).getCantidad() > valor)
                  {
                    listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                    resProducto(listaproducto.get(i).getCantidad(), listaproducto.get(i).getProducto().getCodorigen(), ventacab.getCodigo());
                }else
                  {
                    JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                }
            }

            if ((txtCodigo.getText().substring(0, 1)).equals("*"))
              {
                //tomaremos en cuenta solo la moneda de cambio de la venta
                valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                // The new price, after ut.aGuarani with the currency index, must be at least the
                // value preCompra returns for the product; otherwise nothing changes.
                if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen()))
                  {
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())
                    -listaproducto.get(i).getDescuentoitem());
                }else
                  {
                    JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
                    ok = false;
                }
              }
            // The row is rebuilt only if the chosen operation succeeded, with the same column
            // layout as agregaDescuento.
            if (ok)
              {
                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim(); //codigo del producto
                temp[1] = listaproducto.get(i).getProducto().getDetalle().trim(); //detalle del producto
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad()); //Cantidad
                temp[3] = (String)tableGrid.getValueAt(r, 3); //unidad de medida
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));//Precio de venta
                temp[5]= ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex())); //Dezene de descuento
                if (listaproducto.get(i).getIva() == 0)
                  {
                    temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 5)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 5%
                    temp[8] = "0,00"; //Total 10%
                }
                if (listaproducto.get(i).getIva() == 10)
                  {
                    temp[6] = "0,00"; //Total Exenta
                    temp[7] = "0,00"; //Total 5%
                    temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex())); //Total 10%
                }
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }


        }catch(Exception e)
              {
                // Catches failures such as no selected row (index -1) or a value that cannot be
                // parsed.
                JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");

        }

    }else
              {
                JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
        }
   }else
              {
                JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Loads the client with cedula "1" through DAOCliente.buscarClienteReducido. Only a positive
     * code fills the client fields and enables product entry, with focus moved to the code field.
     */
    private void cliInicial()
      {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0){
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    /**
     * Marks one earlier payment of the current sale as deleted and returns true only if that
     * update runs without an exception.
     */
    private boolean aPagoventa()
      {
        int codigo = 0;

        //buscamos el codigo
        try
          {
            DB.conecta();
            // The sale number comes from lbNumventa, so a non-numeric label throws inside parseInt
            // and shows the query error.
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSQLQuery(query1); if (DB.resultset.next()){

                codigo = DB.resultset.getInt("codigo");//traemos el ultimo codigo de tabla
                // The target is one below the highest live payment number: with a maximum of 4,
                // payment 3 is marked deleted. If no payment exists, MAX gives NULL, getInt reads
                // 0 and codigo becomes -1, matching no row.
                codigo = codigo - 1;

            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al consultar pago venta anterior "+e); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si actualizamos con el valor encontrado
        try
          {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;

      }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al anular Pago de venta : "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}

        return false;
    }

    /**
     * Marks the sale's credit rows deleted and takes the credit's saldo off the client's balance.
     * It runs in four separate connections: find the number, mark the rows, read the saldo, then
     * update the balance.
     */
    private void aVentacre()
      {
        int codigo = 0;
        //buscamos el codigo
        try
          {
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1); if (DB.resultset.next()){

                codigo = DB.resultset.getInt("codigo");//traemos el ultimo codigo de tabla
                // For tipoventa 2 or 3 (credit or term) the number is one below the maximum; for
                // cash sales the maximum itself is used.
                if (tipoventa == 2 || tipoventa == 3)
                  {
                    codigo = codigo - 1; //solo si la venta es al credito o a plazo le restamos 1
                }

            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al consultar pago venta anterior "+e); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si actualizamos
        try
          {
            DB.conecta();
            // The update filters only by sale number and clienteMod, so every credit row of this
            // sale for that client is marked, whatever codigo is.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_cliente="+clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();

         }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al Anular Credito de venta : "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}


        //MODIFICAMOS TAMBIEN TU DEUDA DE CLIENTE
        //Para esto primero tenemos que conservar el valor de venta para restarlo a la deuda del cliente
        double valorcre = 0, deucli = 0;
        //primero obtenemos el valor de venta de la venta
        try
          {
            DB.conecta();
            // This select has no venc_borrado filter, so it still finds the row marked deleted
            // just before.
            String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" and venc_cliente="+clienteMod+" limit 1";
            DB.executeSQLQuery(sql); if (DB.resultset.next()){// si solo se necesita un row insertamos un limit 1
                valorcre = DB.resultset.getDouble("venc_saldo");
            }else
              {
                // When no credit row is found, valorcre stays 0 and the balance is written back
                // unchanged.
                JOptionPane.showMessageDialog(null,"Credito no encontrado!!! ");
            }
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al buscar credito!!! "+e.getMessage()); e.printStackTrace();}
        finally{ DB.desconecta();}

        //Ahora si buscamos el saldo de cliente
       try
          {
            DB.conecta();
            String sql = "select cli_sal from clientes where cli_cedula="+clienteMod;
            DB.executeSQLQuery(sql); if (DB.resultset.next()){
                deucli = DB.resultset.getDouble("cli_sal");
            }else
              {
                JOptionPane.showMessageDialog(null,"Saldo de cliente no encontrado!!!");
            }
          }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al buscar saldo del cliente : "+e.getMessage()); e.printStackTrace();}
          finally{ DB.desconecta();}


        //ahora si actualizamos el saldo de acliente
        try
          {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
            DB.executeSqlPs(sql);
            // The new balance is the current balance minus the credit saldo: 500000 owed and
            // 200000 of credit leave 300000.
            DB.stmt.setDouble(1, deucli-valorcre);
            DB.stmt.executeUpdate();
        }catch(Exception e){ JOptionPane.showMessageDialog(null,"Error al actualizar deuda de cliente : "+e.getMessage()); e.printStackTrace(); return;}
        finally{ DB.desconecta();}


    }

    /**
     * Marks the sale's detail rows deleted, then for each original line adds the sold quantity
     * back to both the depot stock and the product's total stock.
     */
    private void acStoct()
      {
        //Aqui actualizaremos el stock de los productos insertados y luego los insertaran de nuevo.
        //Primero marcamos como borrado el detalle de la venta.

        try
          {
            DB.conecta();
            // Every ventadet row carrying this sale code is flagged in one statement, before any
            // stock is touched.
            String SQL = "update ventadet set det_borrado=1 where det_nro="+ventacab.getCodigo()+" and 1=1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();

         }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar Stock : "+e.getMessage()); e.printStackTrace();}
        
        //ahora si podemos recuperar el stock en caso de que se haya vendido el producto
            for (VentadetVO det : listaproductoModori)
              {
                 //buscaremos el stock actual del producto segun deposito
                double canstock;
                // Current depot stock for the product and lot is read through datStock; a result
                // of -1 ends the loop, leaving later lines unrestored.
                canstock = datStock(det.getProducto().getCodorigen(), det.getProducto().getDstock().getLote());
                if (canstock == -1)
                    break;

                //actualizamos con el stock anterior. sumando la cantidad vendida
                try
                  {
                    DB.conecta();
                    // Code and lot are compared in upper case with trimmed parameters, within the
                    // configured depot only.
                    String SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito ="+conf.getPc_deposito();
                    DB.executeSqlPs(SQL);
                    // The stock read is raised by the sold quantity: 10 in stock and 3 sold gives
                    // 13.
                    DB.stmt.setDouble(1, canstock+det.getCantidad());
                    DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
                    DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
                    DB.stmt.executeUpdate();

                 }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar Stock : "+e.getMessage()); e.printStackTrace();}

                //Ahora actualizaremos tambien el stock de la tabla producto
                double cant;
                // The product's total stock is read through datProducto, and -1 again ends the
                // whole loop.
                cant = datProducto(det.getProducto().getCodorigen());

                if (cant == -1)
                    break;

                //Ahora guardamos el pro stock acutualizado
                try
                  {
                    DB.conecta();
                    // Unlike the depot update, pro_codori is compared with the code exactly as
                    // stored in the line, without upper-casing or trimming.
                    String SQL = "update productos set pro_stock = ? where pro_codori = ?";
                    DB.executeSqlPs(SQL);
                    DB.stmt.setDouble(1, cant+det.getCantidad());
                    DB.stmt.setString(2, det.getProducto().getCodorigen());
                    DB.stmt.executeUpdate();

                }catch(Exception e){JOptionPane.showMessageDialog(null,"Error al actualizar productos : "+e.getMessage()); e.printStackTrace();}

         }


    }

}
