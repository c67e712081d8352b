/*
 * Swing dialog for entering or reloading a sale, where products are looked up by typed, scanned or
 * picked code and kept in two parallel structures: listaproducto holds the VentadetVO detail
 * objects and modelotabla holds their nine-column display rows. Lookups fill precio1 to precio4
 * and the entry fields, and enable the add, delete, save and cancel buttons. recVenta cancels the
 * current sale, then rebuilds the form from an existing sale through carCab and carDetalle. Stock
 * helpers work on the depstock table: busProvenlotes picks a lot from the in-memory lisstock, and
 * actLote and canDeposito write and read quantities per deposit. Database access goes either
 * through the shared static DB connection and statement or through a separate Conexion connection.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;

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
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements several callback interfaces, so other search and authorization dialogs can push
 * results back into this form, for example locProducto and recVenta.
 */
public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JCheckBox chkTurista;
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
    /**
     * Row i of this table model is meant to show listaproducto entry i; agregaDescuento re-adds
     * rows at the end, so the two are matched by product code rather than by position.
     */
    private TableModel modelotabla = new TableModel();
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private ProductosVO producto;
    private utGen ut;
    /**
     * precio1 to precio4 hold the four sale price levels of the last product found; precio2 is the
     * one put into the unit price field.
     */
    private double precio1 = 0.0;
    private double precio2 = 0.0;
    private double precio3 = 0.0;
    private double precio4 = 0.0;
    /**
     * Filled from ven_tipo when a sale is reloaded through carCab.
     */
    private int tipoventamodi;
    /**
     * Set to 2 by recVenta before camOperaion is called.
     */
    private int OPERACION;
    private int clienteMod;
    private PanControlVO conf;
    private int numventa;
    
    private List<DepstockVO> lisstock;
    /**
     * Position in lisstock of the lot chosen by busProvenlotes; it keeps its previous value when
     * no entry matches.
     */
    private int indexStock;
    
    /**
     * Callback that receives a chosen product code; the deposito and lote arguments are not read
     * here.
     */
    @Override
    public void locProducto(String codigo ,int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // Products are looked up by the text code; a null result or a code of zero or less
            // counts as not found.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());            
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                // For company 45 only, the second price is replaced by utltPreVenta for this
                // client and product when that returns a positive value, otherwise the catalogue
                // price 2 is used.
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio; // ultimo precio
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The stored price is passed through ut.aCambio with the selected currency index
                // before it is formatted for display.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The default quantity is one, written in the comma-decimal format the form's
                // fields use.
                txtCantidad.setText("1,00");
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            }else{
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
        
    }
     /**
      * Chooses a stock lot for the given product code from lisstock and returns a new DepstockVO
      * carrying only that lot and its stock. Every qualifying entry overwrites the current choice,
      * so the result is the last entry in list order that qualified. A dated entry qualifies only
      * when its day count from today is below the smallest count seen so far: with entries due in
      * 30 and then 10 days, the second replaces the first. Returns an empty DepstockVO when
      * nothing matches and null on any exception.
      */
     private DepstockVO busProvenlotes(String codorigen) {    
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                // Both sides of the comparison are trimmed codes, so padded codes from the
                // database still match.
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {                
                    /*
                    busca en producto 
                        si hay vencimientos
                            busca el mas antiguo
                        * no hay vencimiento 
                            toma cualquier stock
                    */
                    if(conf.getPc_cstock() == 0){    
                        if(sto.getProducto().getStock()>0){                       
                            if( ut.trim(sto.getProducto().getVencimiento()).length() == 0  && ut.trim(sto.getLote()).equals("0")){
                                //sin vencimiento
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                               
                                
                               
                            }else if( ut.trim(sto.getProducto().getVencimiento()).length() != 0){
                                 // dias == 0 means no dated lot has been chosen yet, so the first
                                 // dated entry is always taken.
                                 if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                                   
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock= i;                           
                                 }
                               
                            }else{
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                            }
                        }  
                        
                    }else{
                       
                         if( ut.trim(sto.getProducto().getVencimiento()).length() == 0  && ut.trim(sto.getLote()).equals("0")){
                                //sin vencimiento
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                               
                                
                               
                            }else if( ut.trim(sto.getProducto().getVencimiento()).length() != 0){
                                 if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                                   
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock= i;                           
                                 }
                               
                            }else{
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock= i;
                            }
                       
                                
                        
                    }
                }        
            }  
            
            
            return storet;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Writes the quantity of one lot in the configured deposit. The row is found by upper-cased
     * trimmed product code and lot. When pc_cstock is 0 the lot's stock value is written,
     * otherwise 0.0. Returns false after showing the error, and the shared DB connection is closed
     * in either case.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito="+conf.getPc_deposito();
            
            // Prepares the statement into DB.stmt, so the parameters must be bound after this call
            // and before executeUpdate.
            DB.executeSqlPs(SQL);
            if(conf.getPc_cstock() == 0){
                //con stock
                DB.stmt.setDouble(1, sto.getProducto().getStock());
            }else{
                //no controla stock
                DB.stmt.setDouble(1, 0.0);
            }            
            DB.stmt.setString(2, sto.getProducto().getCodorigen().trim().toUpperCase());
            DB.stmt.setString(3, sto.getLote().toUpperCase().trim());
            
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + ex.getMessage());
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
      
    }
    /**
     * Adds up sto_cantidad over every lot of the product in the deposit stored in the argument.
     * Example: lots holding 4 and 6 give 10. An error returns 0.0, the same value as a product
     * with no stock.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            double deptotal = 0.0;
            Connection con = Conexion.conectar();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and sto_deposito="+stoc.getDeposito();
            PreparedStatement pr = con.prepareStatement(SQL);
            pr.setString(1, stoc.getProducto().getCodorigen().trim().toUpperCase());
            ResultSet rs = pr.executeQuery();
            while (rs.next()) {
                deptotal += rs.getDouble("sto_cantidad");
            }
            rs.close();
            con.close();
            return deptotal;
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + ex.getMessage());
            ex.printStackTrace();
            return 0.0;
        }
       
    }

    /**
     * metodo para anular un comprobante de venta y recuperar hacia un nuevo
     * comprobante
     *
     * @param numventa
     */
    @Override
    public void recVenta(int numventa) {
        // The cancel runs with the sale number already in the field, before it is replaced by the
        // number being recovered.
        CancelaVen(this.numventa);
        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;
        // Detail and original data are loaded only when the header was found; camOperaion runs
        // either way.
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }        
        camOperaion();
    }

    /**
     * Loads the header of the given sale and its client into the form and into clienteMod and
     * tipoventamodi. Returns false when no row exists or the query fails.
     */
    private boolean carCab(int numventa) {
        boolean b = true;
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli"
                    + " from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is checked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                b = false;
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + ex.getMessage());
            b = false;
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Rebuilds listaproducto and the table from the non-deleted detail lines of the sale. Each
     * line keeps its stored price and four converted copies from ut.aCambio with indexes 1 to 4.
     * The shown amount is price times quantity before the item discount, placed in the column for
     * tax rate 0, 5 or 10. Example: price 1000, quantity 3, rate 10 puts 3000 in the last column.
     * Any other rate leaves those three cells null.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            double precio;
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva,"
                    + " pro_detalle, pro_libre, und_descripcion from ventadet inner join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                //venta detalle
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                listaproducto.add(productodet);
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                // The unit comes from a left join, so its description can be null and is shown as
                // an empty cell.
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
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
                // Totals and the entry fields are refreshed after every loaded line, not once at
                // the end.
                calculaTotal();
                iniprod();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    

    /**
     * True only when card record 1 exists with a positive code; isBanco applies the same test to
     * bank record 1.
     */
    private boolean isTargetas() {
        boolean is = true;
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar == null || tar.getCodigo() <= 0) {
            is = false;
        }
        return is;
    }

    private boolean isBanco() {
        boolean is = true;
        BancoVO ban = DAOBanco.buscar(1);
        if (ban == null || ban.getCodigo() <= 0) {
            is = false;
        }
        return is;
    }
    /**
     * agregar un descuento a un producto
     */
    private void agregaDescuento() {
        // Applies the discount field to the selected table row. The list entry is found by
        // comparing product codes, the last match wins, and index 0 is used if none matches.
        if (modelotabla.getRowCount() > 0) {
            try {
                int i = 0;
                // With no row selected this is -1, getValueAt throws, and the catch asks the user
                // to select a product.
                int r = tableGrid.getSelectedRow();
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // The typed discount is in the selected currency and goes through ut.aGuarani
                // before being stored, so the list keeps amounts in the same unit as precioventa.
                listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
                // Item total = price × quantity − discount. Example: 1000 × 3 − 500 = 2500.
                listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                String[] temp = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                }
                // The row is removed and added again, so the edited item moves to the end of the
                // table while its list position stays the same.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                calculaTotal();
                iniprod();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }
        }
    }
    /**
     * metodo para verificar el codigo de producto con lector barrade
     */
    private void buscaProcodigo() {        
        //verifica Venta mayor o minorista
        boolean b = true;
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
             producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText()); 
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();            
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio; // ultimo precio
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // Non-wholesale configuration selects the first price option, any other value the
                // second.
                if (conf.getPc_ventamayorista() == 0) {
                    cmbPrecio.setSelectedIndex(0);
                } else {
                    cmbPrecio.setSelectedIndex(1);
                }
                muestraStock();
            }else{
                String a1 = "", a2 = "", a3 = "", a4 = "";
                // Only labels longer than seven characters are split; shorter unknown codes go
                // straight to the error message.
                if (txtCodigo.getText().length() > 7) {
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7)); 
                    if (producto != null && producto.getCodigo() > 0) {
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
                        // Prefix 20 gives a quantity with three decimals: characters 7 to 9 plus a
                        // comma plus characters 9 to 12. For example, 01 and 250 become 01,250,
                        // which is 1.25. Prefix 21 takes characters 7 to 12 as the quantity as
                        // written.
                        if (txtCodigo.getText().substring(0, 2).equals("20")) {
                            a1 = txtCodigo.getText().substring(7, 9);
                            a2 = txtCodigo.getText().substring(9, 12);
                            a3 = a1 + "," + a2;
                        } else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                            a1 = txtCodigo.getText().substring(7, 12);
                            a3 = a1;
                        }
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(a3)));
                        txtPreciounit.requestFocus();
                        txtPreciounit.setEditable(true);
                        // The code field is overwritten with only the product code taken from the
                        // label.
                        txtCodigo.setText(a4);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        if (conf.getPc_ventamayorista() == 0) {
                            cmbPrecio.setSelectedIndex(0);
                        } else {
                            cmbPrecio.setSelectedIndex(1);
                        }
                        muestraStock();
                    }else{
                        b= false;
                        
                    }
                }else{
                     b= false;
                }
            }
            // b is false only when neither lookup found a product, and the stock message is shown
            // in that case.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente favor verificar .!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }


    
}
