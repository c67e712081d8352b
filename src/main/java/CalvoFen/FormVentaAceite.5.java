/*
 * Recovers a stored sale into a Swing dialog and lets the user set a discount on one of its lines.
 * recVenta cancels the sale currently held, resets the form and reads the header with carCab. Only
 * if the header passes the closure checks does it load the lines with carDetalle and carOriginal,
 * and camOperaion runs in every case. Each line is kept twice: as a VentadetVO in listaproducto
 * and as a row of formatted strings in the table model, with the line amount placed in column 6, 7
 * or 8 according to a VAT rate of 0, 5 or 10. Every query goes through the shared static DB
 * connection, which is opened with DB.conecta before each statement.
 */
package CalvoFen;

import Controler.DAOBanco;
import Controler.DAOPanControl;
import Controler.DAOTargeta;

import Model.BancoVO;
import Model.DepstockVO;
import Model.PanControlVO;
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
import java.sql.ResultSet;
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

@SuppressWarnings("serial")
public class FormVentaAceite extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtDescuentoitem;
    
// ==============================Variables Globales ================================
    private TableModel modelotabla = new TableModel();   
    /**
     * Detail lines of the loaded sale, kept in step with the table rows. agregaDescuento finds an
     * entry here by comparing its product code with column 0 of the selected row.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private utGen ut = new utGen();
    private int tipoventamodi;
    /**
     * Set to 2 by recVenta when a stored sale is loaded.
     */
    private int OPERACION;
    private int clienteMod;
    /**
     * Control settings are read once, when the dialog is built. Their deposit number is
     * concatenated into the stock update in actLote.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Number of the sale on screen. recVenta passes it to CancelaVen before overwriting it with
     * the new number.
     */
    private int numventa;
    /**
     * When above zero, carCab accepts a sale that has no closure even if it is unconfirmed.
     */
    private int espera=0;
    
    /**
     * Overwrites, rather than adds to, the quantity of one product lot in the configured deposit,
     * using the product's getStock value. On any exception it shows a message and returns false,
     * and the connection is closed in finally on both paths.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            // Only the deposit is concatenated into the SQL. The product code and lot are bound as
            // strings through String.valueOf.
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
            DB.stmt.setString(2, String.valueOf(sto.getProducto().getCodorigen()));
            DB.stmt.setString(3, String.valueOf(sto.getLote()));
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Sums the quantity over all lots of the product in the deposit of the record passed in, not
     * the configured deposit. It returns 0 both when there is no stock and when the query fails.
     */
    private double canDeposito(DepstockVO stoc) {
        double deptotal=0;
        try {
            DB.conecta();

            String SQL = "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod=? and sto_deposito=" +stoc.getDeposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, String.valueOf(stoc.getProducto().getCodorigen()));
            ResultSet rs = DB.stmt.executeQuery();
            // SUM without GROUP BY yields exactly one row, so the loop runs once. When no lot
            // exists, SUM is SQL NULL and getDouble reads it as 0.
            while (rs.next()) {
                deptotal = rs.getDouble("sto_cantidad");
                }
            return deptotal;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
            
        }

    }
    
     // ============================recuperacion  de  venta =================================
    @Override
    public void recVenta(int numventa) {
        // The previous sale is cancelled using the field's value before the field is replaced by
        // the parameter.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Lines and originals load only when the header passes its checks.
        if (carCab(numventa) == true) {
        carDetalle(numventa);
        carOriginal(numventa);
        }
        camOperaion();
               
    }
    
    /**
     * Reads the header joined with the client. It returns true only when ven_cierre is 0 and
     * either ven_confirmado is 1 or espera is above zero. For example, cierre 0, confirmado 0 and
     * espera 0 shows a message, calls inicializar and returns false. Cierre 1 always returns
     * false.
     */
    private boolean carCab(int numventa) {
        try {                        
            DB.conecta();
            String SQL="select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli" +
            		" from ventacab left join clientes on ven_cliente=cli_cedula" +
            		" where ven_nro="+ numventa +" limit 1";
                    
            DB.executeSQLQuery(SQL);
                        
            if (DB.resultset.next()) {
                // carga los datos del cliente a la ventana
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // The name is written only when both parts are present; otherwise the field keeps
                // its earlier text.
                if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null) {
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());                                  
                }
                // Same value as ven_nro, because the query filters on that number.
                lbNumventa.setText(String.valueOf(numventa));
                // cargar datos de la venta en cuestion
                if (DB.resultset.getInt("ven_regturista")==0) {
                	chkTurista.setSelected(true);
                } else chkTurista.setSelected(false);
                
                // cargaVentacab runs before the closure checks, so header data is loaded even for
                // a sale that is then rejected and reset by inicializar.
                cargaVentacab();
                if (DB.resultset.getInt("ven_cierre") == 0) {
                    if (DB.resultset.getInt("ven_confirmado") != 1 && espera<=0)  {                        
                        JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");
                        inicializar();
                        return false;
                    }                    
                } else {
                    JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
                    inicializar();
                    return false;
                }
                return true;
            }
            JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
            inicializar();
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            inicializar();
            return false;
        } 
         
    }
    
/**
 * Builds one VentadetVO and one table row for each line not marked deleted. Because of the left
 * joins, a missing product or unit comes back as null and is replaced by an empty string.
 */
private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, det_lote, und_descripcion"
                    + " from ventadet left join productos on det_codprod= pro_codori"
                    + " left join unidad on det_unidadv=und_nro"
                    + " where det_nro =" + numventa + " and det_borrado=0 order by det_nro";

            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                if (DB.resultset.getString("det_codprod") != null) {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                } else {
                    productodet.getProducto().setCodorigen("");
                }
                if (DB.resultset.getString("pro_detalle") != null) {
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                } else {
                    productodet.getProducto().setDetalle("");
                }                
                
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                
                if (DB.resultset.getString("und_descripcion") != null) {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));                    
                } else {
                    productodet.getUnidadventa().setDescripcion("");
                }
                // The product unit receives the same sale-unit code.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // Foreign prices are the stored price divided by each ut rate. For example, a
                // price of 70000 with getDolar 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);
                // Table columns are: 0 code, 1 detail, 2 quantity, 3 unit, 4 price, 5 discount,
                // and 6 to 8 the gross amount per VAT bracket.
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                // The bracket amount is price times quantity before the discount. For example, 2 ×
                // 15000 at iva 10 puts 30000 in column 8 and "0,00" in columns 6 and 7. Any other
                // iva value leaves columns 6 to 8 null.
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                // Totals are recomputed and product entry is reset after every row, not only once
                // at the end.
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

/**
 * Returns true only when DAOTargeta.buscar(1) returns a record whose code is above zero. isBanco
 * applies the same test to DAOBanco.
 */
private boolean isTargetas () {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null) {
                if (tar.getCodigo() > 0) {
                    return true;                    
                }
            }                
    return false;
}

private boolean isBanco () {
BancoVO ban = DAOBanco.buscar(1);
if (ban != null) {
        if (ban.getCodigo() > 0) {
            return true;
        }
    }    
    return false;
}

    
/**
 * Applies the typed discount to the line matching the selected row, then rewrites that row in the
 * currency chosen in cmbMoneda.
 */
private void agregaDescuento() {
    if (modelotabla.getRowCount() > 0) {
        try {
            // If no entry matches, i stays 0 and the first list entry is edited. With duplicate
            // codes, the last match wins.
            int i = 0;
            // With no selection this is -1, so getValueAt throws and the catch block reports it.
            int r = tableGrid.getSelectedRow();

            for (int s = 0; s < listaproducto.size(); s++) {
                VentadetVO ven = listaproducto.get(s);
                
                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                    i = s;                    
                }
            }
        // The typed discount is converted with ut.aGuarani using the combo index. The line total
        // is price × quantity − discount: for example, 10000 × 3 − 5000 = 25000.
        listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex())); 
        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());                    
        String[] temp = new String[9];
         temp[0] = listaproducto.get(i).getProducto().getCodorigen();
         temp[1] = listaproducto.get(i).getProducto().getDetalle();
         temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
         // The unit description is copied from the old row, because the list entry only stores the
         // unit code and description loaded earlier.
         temp[3] = (String) tableGrid.getValueAt(r, 3);
         // Price and discount are shown converted through ut.aCambio for the selected currency,
         // while the list keeps the unconverted values.
         temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
         temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
         if (listaproducto.get(i).getIva() == 0) {
             temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
             temp[7] = "0,00";
             temp[8] = "0,00";
         }
         if (listaproducto.get(i).getIva() == 5) {
             temp[6] = "0,00";
             temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
             temp[8] = "0,00";
         }
         if (listaproducto.get(i).getIva() == 10) {
             temp[6] = "0,00";
             temp[7] = "0,00";
             temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
         }        
         // Removing the row and appending the new one moves the edited line to the end of the
         // table, while listaproducto keeps its original order.
         modelotabla.removeRow(r);
         modelotabla.addRow(temp);         
         txtDescuentoitem.setEnabled(false);
         txtDescuentoitem.setText("0,00");
         calculaTotal();
         iniprod();        
        } catch (Exception e) {   
           JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
           txtDescuentoitem.setEnabled(false);
           txtDescuentoitem.setText("0,00");
           tableGrid.requestFocus();
        } 
     }          
 }

    }
