/*
 * Builds and edits a sale in a dialog, keeping a working list of VentadetVO lines and a
 * nine-column grid model in step with each other. Product codes typed or chosen elsewhere are
 * resolved through DAOProductos, and the product's prices and description fill the entry fields.
 * recVenta reopens a stored sale by loading its header and then its non-deleted detail lines from
 * the database. After any change to a line (item discount, quantity change or price change), the
 * code rebuilds that line's grid row, replaces the old row, and calls calculaTotal and iniprod.
 * Every query follows the same cycle on the static DB helper: conecta, executeSQLQuery, read
 * DB.resultset, then desconecta.
 */
package formularios.AutoFacturas;
import Controler.DAOBanco;
import Controler.DAOPanControl;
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
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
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

import jdbc.DB;

public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta{

    /**
     * The widgets are static, so every instance of the dialog and any other class share the same
     * controls, and methods here read them directly instead of receiving values as parameters.
     */
    public static JButton btnAgregar;
    public static JButton btnBorrar;
    public static JButton btnCancelar;
    public static JButton btnGrabar;
    public static JCheckBox chkTurista;
    public static JComboBox cmbIVA;
    public static JLabel lbNumventa;
    public static JTable tableGrid;
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    public static JTextField txtDescripcion;
    public static JTextField txtDescuentoitem;
    public static JTextField txtPreciounit;
    public static JTextField txtTcantidad;

    /**
     * Grid rows hold code, description, quantity, unit, unit price, item discount, and then the
     * gross line amount in one of three columns chosen by the IVA rate (0, 5 or 10).
     */
    private TableModel modelotabla=new TableModel();
    /**
     * Working sale lines. A grid row is matched to its entry here by the product origin code in
     * grid column 0, never by row position, because edited rows are moved to the bottom of the
     * grid.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    /**
     * Read only by the '+' branch of aumentaDisminuye in edit mode, with entries matched by the
     * same origin code as grid column 0.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList();
    /**
     * Last product resolved by locProducto or buscaProcodigo.
     */
    private ProductosVO producto;
    public static utGen ut = new utGen();
    /**
     * The product's four sale prices. locProducto shows precio2 and buscaProcodigo shows precio1.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0;
    /**
     * Sale type taken from ven_tipo when a stored sale is loaded by carCab.
     */
    private int tipoventamodi;
    /**
     * recVenta sets this to 2, and aumentaDisminuye tests for that value.
     */
    private int OPERACION; //2 modificar
    /**
     * Customer number from the loaded header (ven_cliente).
     */
    private int clienteMod;
    /**
     * Loaded once when the dialog is constructed. Its pc_deposito supplies the deposit number for
     * stock lookups in aumentaDisminuye.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Number of the sale being edited, stored by recVenta.
     */
    private int numventa;
    
    
    /**
     * Returns a one-line vehicle description for a product detail code, built from the first row
     * of a join of vehicle with brand, model, year and colour. Each part is added only when its
     * column is not null. Every part except the first starts with a comma, so with only marca and
     * color present the text is "  MARCA:  <marca>, COLOR:  <color>". If marca is null, the text
     * begins with a comma. When no row matches, or a database error occurs, the method returns the
     * empty string; on an error it also shows the message.
     */
    private String detalleEE(String num){
        
        String volver="";
        
        try{
            
            DB.conecta();
            
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='"+String.valueOf(num).replace("'", "''")+"'";
            
            DB.executeSQLQuery(sql);
            
            if(DB.resultset.next()){
                String marcaTxt = "";
                String modeloTxt = "";
                String anoTxt = "";
                String colorTxt = "";
                String chasisTxt = "";
                String chapaTxt = "";

                if (DB.resultset.getString("marca") != null) {
                    marcaTxt = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    modeloTxt = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    anoTxt = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                if (DB.resultset.getString("color") != null) {
                    colorTxt = ", COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    chasisTxt = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    chapaTxt = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                }
                
                volver=marcaTxt+modeloTxt+anoTxt+colorTxt+chasisTxt+chapaTxt;
            }
            
            return volver;
            
        }catch(Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        }finally{
            // Runs on both return paths, so the connection is always released.
            DB.desconecta();
        }

    }

    /**
     * Callback that receives a product code. The method puts the code in txtCodigo, looks it up,
     * and on success shows the second price list, the description and the unit, sets quantity to
     * "1,00", enables adding, deleting, saving and cancelling, and moves focus to quantity. If the
     * product is not found, it reports that and clears the code field.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {

        txtCodigo.setText(codigo);

        if (txtCodigo != null && txtCodigo.getText().equals("") == false) {

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A product counts as found only when the DAO returns an object whose code is
            // positive. A null result and code 0 are both treated as not found.
            if (producto != null && producto.getCodigo() > 0) {

                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                txtPreciounit.setText(ut.cambDecimal(precio2));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The unit text comes from a second lookup keyed by the product's tipcantidad
                // code.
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

            } else {

                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                // Focus returns to the code field and the field is emptied so a new code can be
                // typed.
                txtCodigo.requestFocus();
                txtCodigo.setText("");

            }

        }

    }

    /**
     * Returns the total stock of one product in one deposit by adding sto_cantidad over every
     * matching depstock row. For example, two rows of 3 and 2.5 give 5.5. The code comparison is
     * case-insensitive because both sides are upper-cased. When there are no rows, or on an error,
     * the result is 0; on an error a message is also shown.
     */
    private double canDeposito(DepstockVO stoc) {

        try {

            double deptotal = 0;

            DB.conecta();

            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='" + stoc.getProducto().getCodorigen().trim().toUpperCase().replace("'", "''") + "' and sto_deposito=" + stoc.getDeposito();

            DB.executeSQLQuery(SQL);

            // sumar existencias del deposito
            while (DB.resultset.next()) {
                deptotal = deptotal + DB.resultset.getDouble("sto_cantidad");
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

    /**
     * Reopens a stored sale for editing. Edit fields are reset first and the mode is set to 2
     * before anything loads. Detail lines load only if carCab found the header. camOperaion runs
     * in every case, even when the header was missing.
     */
    @Override
    public void recVenta(int numventa) {

        inicializarEdicion();
        OPERACION = 2;
        this.numventa = numventa;

        if (carCab(numventa)) {
            carDetalle(numventa);
        }

        camOperaion();

    }

    /**
     * Loads the header of sale numventa together with its customer name and fills the header
     * fields. Because of the inner join, a sale whose customer is missing from clientes returns no
     * row and is reported as not recovered. A null name column makes trim throw; the catch reports
     * that and returns false, so carDetalle is then skipped.
     */
    private boolean carCab(int numventa) {

        try {

            DB.conecta();

            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";

            DB.executeSQLQuery(SQL);

            if (DB.resultset.next()) {

                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCedula.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // Shown as cli_apelli, a comma, then cli_nombre.
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));

                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }

                return true;

            } else {

                JOptionPane.showMessageDialog(null, "no recuperadao !!!");
                return false;

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Loads the sale's lines where det_borrado is 0, appending each one to listaproducto and
     * adding a matching grid row. The inner join on productos drops lines whose code has no
     * product row. The left join on unidad keeps lines that have no unit, and their unit cell
     * shows "". If an exception occurs partway through, a message is shown and the lines already
     * added stay in both the list and the grid.
     */
    private void carDetalle(int numventa) {

        try {

            DB.conecta();

            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                VentadetVO productodet = new VentadetVO();
                // This holds det_nro, the sale number, so every line of one sale carries the same
                // code.
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                // The unit number is kept twice, as a UnidadVO and as the plain unidadprod value.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // All four alternative price fields receive the stored sale price, so the loaded
                // line keeps the price it was sold at whichever field is read later.
                productodet.setPrecioventad(precio);
                productodet.setPrecioventar(precio);
                productodet.setPrecioventap(precio);
                productodet.setPrecioventae(precio);
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);

                // armar fila para la grilla
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());

                // total en la columna según tasa de IVA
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
                // Totals are recomputed and the product entry reset after every row, not once at
                // the end.
                calculaTotal();
                iniprod();

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * True only when card record 1 exists with a positive code.
     */
    private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when bank record 1 exists with a positive code.
     */
    private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * Applies the discount typed in txtDescuentoitem to the line shown in the selected grid row,
     * and recomputes the line total as price times quantity minus the discount. For example, price
     * 5000, quantity 3 and discount 1000 give 14000. The grid's IVA column still shows the gross
     * 15000. Any exception in the block, such as reading a row when nothing is selected, is
     * reported as a missing selection and the discount field is disabled and reset.
     */
    private void agregaDescuento() {

        if (modelotabla.getRowCount() > 0) {

            try {

                int i = 0;
                int r = tableGrid.getSelectedRow();
                // buscar producto en la lista
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // agregar descuento item a la lista
                listaproducto.get(i).setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                // armar nueva fila para la grilla
                String[] temp = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                // The unit text is copied from the existing grid row, so it must be read before
                // that row is removed.
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(listaproducto.get(i).getPrecioventa());
                temp[5] = ut.cambDecimal(listaproducto.get(i).getDescuentoitem());

                // total en la columna según tasa de IVA
                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                }
                // reemplazar fila en la tabla
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                // The discount field is disabled and cleared after each use, so every discount
                // needs a fresh entry.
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

    /**
     * Resolves the code typed in txtCodigo. For a known product it shows the first price list,
     * sets quantity to "1" and moves focus to the IVA combo. For an unknown code it switches to
     * free entry: price "0,00", an editable empty description, unit "otros", quantity "1,00", and
     * IVA combo index 2. In both cases adding, deleting, saving and cancelling are enabled.
     */
    private void buscaProcodigo() {

        boolean b = true;
        
        if (txtCodigo != null && txtCodigo.getText().equals("") == false) {

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {

                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();

                txtPreciounit.setText(ut.cambDecimal(precio1));
                txtDescripcion.setText(producto.getDetalle().trim());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1");
                cmbIVA.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

            } else {
                
                    txtPreciounit.setText("0,00");
                    txtDescripcion.setText("");
                    txtTcantidad.setText("otros");
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("1,00");
                    txtDescripcion.requestFocus();
                    // Only in the unknown-code case is the description made editable, so the user
                    // can type the item name.
                    txtDescripcion.setEditable(true);
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    cmbIVA.setSelectedIndex(2);

            }

        }

    }
    
    /**
     * Reads txtCodigo as an operator followed by a number and applies it to the selected line. '+'
     * adds to the quantity, '-' subtracts from it, and '*' replaces the unit price. Each
     * recomputes the line total as price times quantity minus the discount, then rebuilds the row
     * the same way agregaDescuento does. For example, "+2" on quantity 3 at price 1000 with no
     * discount gives quantity 5 and total 5000. A first character that is none of the three
     * operators changes nothing, but the row is still rebuilt and moved to the bottom.
     */
    private void aumentaDisminuye(){
        
        if (modelotabla.getRowCount() > 0) {
            
            // The text needs at least an operator and one more character. Otherwise a request for
            // a value is shown.
            if(txtCodigo.getText().length() > 1){
                
            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();

                // buscar producto en la lista
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                sto.setDeposito(conf.getPc_deposito());
                
                boolean ok = true;
                    
                canDeposito(sto);
                // Everything after the first character is parsed as the operand, through
                // ut.cambNumero.
                double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                
                // SUMAR CANTIDAD
                if(txtCodigo.getText().substring(0,1).equals("+")){
                                
                    double cant = listaproducto.get(i).getCantidad();
                    
                    if(OPERACION == 2){
                        
                        int v = 0;
                        int d = tableGrid.getSelectedRow();
                
                        for (int s = 0; s < listaproductoModori.size(); s++) {

                            VentadetVO ven = listaproductoModori.get(s);
                
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0))) {
                                v = s;
                            }
                
                        }
                        
                        cant = cant - listaproductoModori.get(v).getCantidad();
                
                    }
                        
                    // The operand is added to the line's current quantity in the list.
                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                                
                }
                // RESTAR CANTIDAD
                if(txtCodigo.getText().substring(0,1).equals("-")){
                                
                    // The test is strict, so a quantity can never reach zero. For example, "-3" on
                    // quantity 3 is refused, just like "-5".
                    if(listaproducto.get(i).getCantidad() > valor){
                
                        listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())- listaproducto.get(i).getDescuentoitem());
                
                    }else{
                
                        JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                        // Clearing ok leaves both the list entry and its grid row untouched.
                        ok = false;
                
                    }

                }
                // CAMBIAR PRECIO
                if(txtCodigo.getText().substring(0,1).equals("*")){
                                
                    // The operand becomes the new unit price, and the quantity is not changed.
                    listaproducto.get(i).setPrecioventa(valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())- listaproducto.get(i).getDescuentoitem());

                }
                
                // ok is false only when a subtraction was refused, and then the grid row is left
                // as it was.
                if(ok){
                
                String[] temp = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(listaproducto.get(i).getPrecioventa());
                temp[5] = ut.cambDecimal(listaproducto.get(i).getDescuentoitem());
                    // total en la columna según tasa de IVA
                    if(listaproducto.get(i).getIva() == 0){
                        temp[6] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                        temp[7] = "0,00";
                        temp[8] = "0,00";
                    }
                    if(listaproducto.get(i).getIva() == 5){
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                        temp[8] = "0,00";
                    }
                    if(listaproducto.get(i).getIva() == 10){
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad());
                    }
                
                // r was read before this removal, and the unit text in temp[3] was read from the
                // same row before it is removed.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
                } 
                
            } catch (Exception e) {
                // Any exception here, such as one from no row being selected or from an operand
                // that cannot be parsed, is reported as a missing selection.
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
            }
            
        }else{
            
            JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            
        }
            
        }else{
            
            // Operators are accepted only when the grid already has at least one row.
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
            
        }
        
    }
    
    private void modSteup(){
            
        if (OPERACION == 2) {
        }

    }

}
