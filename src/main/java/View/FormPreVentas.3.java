/*
 * A Swing dialog for keying in a pre-sale. The user picks currency, client and date, then enters
 * product codes. Each accepted line is kept twice: as a VentadetVO in listaproducto and as a row
 * in modelotabla, which tableGrid shows. Fields hand focus on with Enter, and most key handlers
 * also pass the event to botonGen. The handlers share state: producto and precio1 to precio4
 * describe the product being entered; OPERACION picks between entry mode (1) and modify mode (2);
 * the autorizacion flag is read right after a modal FormAutorizacion closes. Several paths branch
 * on the configured pc_empresa code (3, 14 or 66).
 */
package View;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.DialogoAviso;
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
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {

    /**
     * Grid rows; column 0 holds the product code that add and delete match against txtCodigo and
     * listaproducto. btnAgregar reassigns this field from tableGrid.getModel() after each add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines. btnAgregar removes any existing line for the same code before carTablaprod runs,
     * passing the old quantity, so a code is re-added rather than listed twice.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Removal log: the delete handler appends the code and quantity of every line it drops.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Product currently being entered; btnAgregar reads its codorigen and pro_contstock.
     */
    private ProductosVO producto;
    private utGen ut;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JComboBox cmbTipoventa;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMeses;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTotalpar;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JCheckBox chkPresupuesto;
    private DlgBuscadorCiente buscacli;
    /**
     * Four price tiers picked by cmbPrecio indexes 0 to 3; each is converted by the selected
     * currency before display.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Base amount for the global discount limit checked in txtDescuentoFocusLost.
     */
    private double totalsdsc = 0;
    private int usuariov;
    /**
     * 1 sends code entry to lookup and quantity or price edits, 2 sends it to modificaVenta; the
     * delete handler acts only when it is 1.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes, and set back to false once used so one
     * approval covers one action.
     */
    private boolean autorizacion = false;
    private PanControlVO conf;
    /**
     * With 0, Enter on cmbPrecio adds the line; any other value makes Enter call actPrecio
     * instead.
     */
    private int modPrecio = 0;
    private int numventa;
    private InteresVO inte;
    private UsuarioVO usua;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Enter clicks the button; botonGen then sees every key so global shortcuts still work while
     * the button has focus.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);

    }

    /**
     * Runs CancelaVen, then LiberarProducto, then inicializar. Unchecking chkPresupuesto and
     * btnPresupuesto reuse the same order.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        LiberarProducto();
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Saving needs at least one grid row. Client code "1" cannot take tipo venta index 1 or 2.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            if (ut.trim(txtCodCliente.getText()).equals("1") && (cmbTipoventa.getSelectedIndex() == 1 || cmbTipoventa.getSelectedIndex() == 2)) {
                JOptionPane.showMessageDialog(null, "No se puede dar venta credito a cliente ocasional !!!");
            } else {
                // For company 66, the sale is confirmed and then a vendor is chosen. The chosen
                // values come back through static fields of FormSeleccionaVendedor, read after its
                // modal show() returns.
                if (Conexion.getConf().getPc_empresa() == 66) {
                    DialogoAviso d = new DialogoAviso(this, true, "Confirmar venta?");
                    d.show();
                    if (d.getReturnStatus() == 1) {
                        FormSeleccionaVendedor r = new FormSeleccionaVendedor(this, true);
                        r.show();
                        
                        // A vendor code of zero or less leaves confirmaPreventa uncalled.
                        if(FormSeleccionaVendedor.codigovendedor>0){
                        	confirmaPreventa(FormSeleccionaVendedor.codigovendedor, FormSeleccionaVendedor.codigoguia, FormSeleccionaVendedor.montoguia);
                        }
                    }
                } else {
                    // Other companies open FormRecVendedor; nothing further runs here after it
                    // closes.
                    FormRecVendedor r = new FormRecVendedor(this, true);
                    r.show();
                }

            }
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }

    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Panel shortcuts: F5 saves, F8 cancels the sale, F11 exits.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();
        switch (key) {
            case KeyEvent.VK_F5:
                btnGrabar.doClick();
                break;
            case KeyEvent.VK_F8:
                btnCancelar.doClick();
                break;
            case KeyEvent.VK_F11:
                btnSalir.doClick();
                break;
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Origin 1 is passed to the client search dialog.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The client code field stays disabled until Enter is pressed on the currency combo.
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Picks the product browser: a stock price list for company 3; for company 66, a level-1
     * variant when the logged-in user's nivel is 1; otherwise the normal browser. The company 3
     * check reads the conf field, the others read Conexion.getConf().
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.requestFocus();

        if (conf.getPc_empresa() == 3) {
            FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
            f.show();
        } else {
            if (Conexion.getConf().getPc_empresa() == 66) {
                if (Conexion.getUsua().getNivel() == 1) {
                    FormBusVentaSiscentronivel1 bv = new FormBusVentaSiscentronivel1(this, true, usua);
                    bv.show();
                } else {
                    FormBusVentaSiscentro bv = new FormBusVentaSiscentro(this, true, usua);
                    bv.show();
                }

            } else {
                FormBusVentaNormalConStockcero bv = new FormBusVentaNormalConStockcero(this, true, usua);
                bv.show();
            }
        }

    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Uppercases the code and strips "SXT", so "sxt123" becomes "123" before lookup.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {
                String valor = "";
                // An empty code leaves valor as "", which falls through to buscaProcodigo.
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                // A leading "+", "-" or "*" goes to aumentaDisminuye and a leading "/" to
                // cambPrecio; any other first character is treated as a product code.
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();
                    } else {
                        cambPrecio();
                    }

                } else {
                    buscaProcodigo();
                }
            }
            if (OPERACION == 2) {
                // With pc_sendevolucion 0, modifying needs approval through FormAutorizacion mode
                // 1. Otherwise modificaVenta runs directly.
                if (conf.getPc_sendevolucion() == 0) {
                    FormAutorizacion f = new FormAutorizacion(this, true, 1);
                    f.show();
                    if (autorizacion) {
                        modificaVenta();
                    }
                } else {
                    modificaVenta();
                }
                autorizacion = false;
            }
        }

        // Down arrow moves into the grid only when it has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {
            tableGrid.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Code entry and the product browser button are enabled only once Enter is pressed on
            // the date.
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);

    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        // lostCant runs on focus gain as well as focus loss.
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on quantity: company 14 adds the line at once, company 66 moves to an editable
            // unit price, and every other company goes to the price tier combo.
            if (conf.getPc_empresa() == 14) {
                btnAgregar.doClick();
            } else if (conf.getPc_empresa() == 66) {
                txtPreciounit.requestFocus();
                txtPreciounit.setEditable(true);
                txtPreciounit.selectAll();


            } else {

                cmbPrecio.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {

        // Combo index 0 to 3 picks precio1 to precio4. ut.aCambio converts the price with the
        // currency index, and ut.cambDecimal formats it.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
        }

        // Line total is quantity times unit price; e.g. 3 and 2.5 give 7.5 before formatting.
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));

    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }
        }
        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {

        // Nothing is added unless both productoOk and isPrecioOK pass. ya is the index of an
        // existing line for this product, or negative if there is none.
        if (productoOk() && isPrecioOK()) {
            double cant = 0;
            int ya = yaAgregado();
            // Stock query key: the product's code plus the configured deposit.
            DepstockVO sto=new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            

            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }
            
           
            // Stock is checked only when both pc_cstock and the product's pro_contstock are 0. The
            // check covers the new quantity plus what is already on the sale: with stock 10 and 4
            // already listed, typing 7 needs 11 and is refused.
            if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            	 double stockactual=canDeposito(sto);
            	 
            	 if(stockactual>=ut.cambNumero(txtCantidad.getText())+ cant){
            		 // The old line and its grid rows are removed before carTablaprod receives the
            		 // old quantity in cant.
            		 if (ya >= 0) {
            			 listaproducto.remove(ya);
            			 for (int i = 0; i < modelotabla.getRowCount(); i++) {
            				 String cod = (String) tableGrid.getValueAt(i, 0);
            				 if (cod.equals(txtCodigo.getText().trim().trim())) {
            					 modelotabla.removeRow(i);
            				 }
            			 }
            		 }
            		 carTablaprod(cant);
            	 }else{
            		 JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
            		 txtCantidad.requestFocus();
            	 }                        
            }else{
            	  if (ya >= 0) {
	                    listaproducto.remove(ya);
	                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
	                        String cod = (String) tableGrid.getValueAt(i, 0);
	                        if (cod.equals(txtCodigo.getText().trim().trim())) {
	                            modelotabla.removeRow(i);
	                        }
	                    }
	                }
	                carTablaprod(cant);
            }

            // Tourist sales rerun camOperaion after each add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // Scrolls to and selects the last row. With no rows, row is -1,
            // setRowSelectionInterval throws, and the catch swallows it.
            try {
                int row = tableGrid.getRowCount() - 1;
                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception ee) {
            }
        }

    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {

        iniprod();

    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Deleting is handled only when OPERACION is 1. With pc_seneliminar 0 it needs approval
        // through FormAutorizacion mode 2; otherwise the same steps run directly.
        if (OPERACION == 1) {
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        // Finds the listaproducto index whose code matches column 0 of the
                        // selected row. The last match wins, and i stays 0 when none matches.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // The removal is logged in listproalterado with code and quantity before
                        // eliProducto runs and the line leaves the list.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                        eliProducto(listaproducto.get(i).getProducto().getCodorigen());
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();

                    } catch (Exception e) {
                        // No selected row (index -1) or an empty list makes the lookups throw,
                        // which lands here.
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }

                    // The flag is reset only on the approved path; a refused approval leaves it
                    // false already.
                    autorizacion = false;
                }
            } else {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    ProAlteracionVO proalt = new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    eliProducto(listaproducto.get(i).getProducto().getCodorigen());
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else if (OPERACION == 2) {

        }
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuento.getText().equals("")) {
            // The discount may not exceed ut.calculaPor of totalsdsc and the interest record's
            // int_limredondeo. An amount over that limit is replaced by "0,00".
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.cambNumero(txtDescuento.getText()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            } else {
                JOptionPane.showMessageDialog(this, "Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);

            }
        } else {
            txtDescuento.setText("0,00");
            // The field is disabled on every path, and calculaTotal always runs afterwards.
            txtDescuento.setEnabled(false);
        }
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {

        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            // Line total minus the item discount; e.g. 2 × 10 − 3 gives 17.
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));

        }

    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            // An empty item discount becomes "0,00"; only a non-empty one is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }


        }

    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // The text checked here is the text before the typed character is inserted. Once it starts
        // with "+", "-" or "/", input is limited by both soloDecimales and Alfanumerico; a leading
        // "*" gets only the Alfanumerico filter.
        if (!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+")
                || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/"))) {
            ut.soloDecimales(evt);
        }
        ut.Alfanumerico(evt);
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Everything after position 6 is taken as the year. A two-digit year gets 2000 added, so
        // "05/03/24" becomes "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }

        // Parsing is strict dd/MM/yyyy, so a value such as 31/02/2024 is rejected and replaced
        // with the current date.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());


        }

    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {

        // Applies the same "SXT" stripping as Enter, so the code is normalised even when focus
        // just leaves the field.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));

    }

    private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void chkPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {
        // Checking the box opens the number field at "0". Unchecking cancels and resets the sale
        // the same way btnCancelar does.
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            CancelaVen(numventa);
            LiberarProducto();
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }

    private void txtNumpresupuestoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The number is parsed as an int. soloEnteros on key typed limits the field to digits.
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }

    }

    private void txtNumpresupuestoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumpresupuestoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumpresupuesto.selectAll();
    }

    private void btnPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {
        // The current sale is cancelled and reset before the budget form opens with this dialog's
        // user.
        CancelaVen(numventa);
        LiberarProducto();
        inicializar();
        FormPresupuesto p = new FormPresupuesto(null, true);
        p.Login(usuariov, true, usua);
        p.inicializar();
        p.show();
    }

    private void txtMesesKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves from months to the down payment field.
            txtEntrega.requestFocus();
        }
    }

    private void txtMesesKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtEntregaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtMesesFocusLost(java.awt.event.FocusEvent evt) {
        // An empty month count becomes "0" before totals are recalculated.
        if (txtMeses.getText().length() == 0) {
            txtMeses.setText("0");

        }
        calculaTotal();
    }

    private void txtMesesFocusGained(java.awt.event.FocusEvent evt) {
        txtMeses.selectAll();
    }

}
