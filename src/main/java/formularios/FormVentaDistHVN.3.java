/*
 * Runs a modal Swing dialog for entering a sale. The user picks a currency, identifies the client
 * by cedula and then types product codes, and each accepted item goes into both listaproducto and
 * the grid's modelotabla. Text in the code field decides the action: a leading +, -, * or /
 * adjusts the quantity or price of an item, and anything else looks up a product. Adding an item
 * can check stock in deposit 1, deleting one is logged in listproalterado, and some actions first
 * need approval through FormAutorizacion, which is read back through the shared autorizacion flag.
 * Saving hands total and numventa to FormCobroVenta.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import View.FormAutorizacion;
import View.FormCobroVenta;
import View.FormPresupuesto;
import View.FormStockListaprecio;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion{

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPresupuesto;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTotalpar;
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Log of products removed from the sale; each entry holds the product code, the removed
     * quantity and a fixed description, and is appended before the row is deleted.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private utGen ut;
    /**
     * The two candidate unit prices chosen by cmbPrecio: index 0 uses precio2 and index 1 uses
     * precio3, both converted by ut.aCambio for the selected currency.
     */
    private double precio2 = 0;
    private double precio3 = 0;
    /**
     * total is what the payment form receives; totalsdsc is the base from which the allowed header
     * discount limit is computed.
     */
    private double total = 0;
    private double totalsdsc = 0;
    private int tipoventamodi;
    private int usuariov;
    /**
     * Selects what Enter in the code field does: 1 adds or adjusts items, 2 modifies the sale,
     * which may need approval.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes and reset to false after each use, so one
     * approval never carries over to a later action.
     */
    private boolean autorizacion = false;
    private PanControlVO conf;
    /**
     * When 0, Enter on the price combo adds the item; any other value updates the price through
     * actPrecio instead.
     */
    private int modPrecio = 0;
    private int numventa;
    private ClienteVO cliente;


    private void btnSalirActionPerformed(ActionEvent evt) {

        salir();
        
    }

    private void btnSalirKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
}

    private void btnCancelarActionPerformed(ActionEvent evt) {
        // Cancels the sale held in numventa before the form is reset for a new one.
        CancelaVen(numventa);                
        inicializar();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {

         if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelar.doClick();
        }
         botonGen(evt);
    }

    private void btnGrabarActionPerformed(ActionEvent evt) {

         // Payment only opens when the grid has at least one row; the client code and date are
         // passed as the raw field text.
         if(modelotabla.getRowCount()>0){
                 FormCobroVenta pago = new FormCobroVenta(this, true);
                 pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
                 pago.show();
                 }else{
                   JOptionPane.showMessageDialog(this, "favor ingresar productos");
       }
        
    }

    private void btnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER){
               btnGrabar.doClick();
        } 
        botonGen(evt);
    }

    private void jPanel2KeyPressed(KeyEvent evt) {

        int key = evt.getKeyCode();

        		// Function-key shortcuts act by clicking the buttons, so the same action handlers
        		// run as with the mouse: F5 saves, F8 cancels, F11 exits.
        		switch(key){
        case KeyEvent.VK_F5 :
                    btnGrabar.doClick();
                    break;
        case KeyEvent.VK_F8 :
                    btnCancelar.doClick();
                    break;
        case KeyEvent.VK_F11 :
                    btnSalir.doClick();
                    break;
        }

    }

    private void btnVercliActionPerformed(ActionEvent evt) {

        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();

    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);

    }

    private void txtCodClienteKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // The empty check runs before parseInt; a code of 0 or less counts as missing, so
            // cliente is cleared and the field reset to "0".
            if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The typed text is looked up as a cedula, and a returned codigo greater than 0
                // means a client was found; only then are product entry and the product button
                // enabled.
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // If the user confirms with status 1, the client form opens prefilled with the
                    // typed code so the client can be created.
                    if (d.getReturnStatus() == 1) {
                        creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                cliente = null;
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);

    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {

        ut.Alfanumerico(evt);
    }

    private void btnVerprodActionPerformed(ActionEvent evt) {

        txtCodigo.requestFocus();
        FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
        f.show();

    }

    private void txtCantidadKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(KeyEvent evt) {

        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Uppercases the code and removes every "SXT" before it is used, the same
            // normalisation as on focus loss; for example "sxt123" becomes "123".
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",""));
            if (OPERACION == 1) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    // Only the first character picks the action: "+2" goes to aumentaDisminuye,
                    // "/150" to cambPrecio, and anything else, including an empty field, goes to
                    // buscaProcodigo.
                    valor = txtCodigo.getText().substring(0, 1);
                }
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
                // With pc_sendevolucion at 0 a modification needs approval: the modal dialog
                // blocks until closed, then autorizacion decides. Otherwise the modification runs
                // directly, and the flag is cleared in both cases.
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
        // Down arrow moves focus into the grid only when it has rows.
        if (evt.getKeyCode() == evt.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);

    }

    private void txtFechaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {

        txtCodCliente.selectAll();
    }

    private void txtCantidadFocusGained(FocusEvent evt) {

        // lostCant runs on both focus gain and focus loss, so the quantity is processed whichever
        // way the field is entered or left.
        lostCant();
        txtCantidad.selectAll();

    }

    private void txtPreciounitFocusGained(FocusEvent evt) {

        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    private void txtCantidadKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbPrecio.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {

        lostCant();
    }

    private void cmbPrecioActionPerformed(ActionEvent evt) {

        // Sets the unit price from the chosen list, converted and formatted, then recomputes the
        // line total as quantity × price; for example 3 × 1.500,00 gives 4.500,00.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }

        }

        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(ActionEvent evt) {

        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    private void btnAgregarActionPerformed(ActionEvent evt) {


        // The quantity check and merge run only when productoOk accepts the current entry.
        if (productoOk() == true) {
            double cant = 0;
            // A non-negative index means the product is already in listaproducto; its quantity is
            // carried in cant so the stock check covers old plus new units. For example, 2 already
            // listed plus 3 typed needs at least 5 in deposit 1.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            // Stock is queried for the current product's codorigen in deposit 1 only.
            sto.setDeposito(1);

            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }

            // pc_cstock 0 enables the stock check; any other value adds the item without checking
            // stock.
            if (conf.getPc_cstock() == 0) {
                if (canDeposito(sto) >= (ut.cambNumero(txtCantidad.getText()) + cant)) {
                    if (ya >= 0) {
                        // The old line is removed from both the list and the grid, matching grid
                        // rows on column 0 against the trimmed code, so carTablaprod can add a
                        // single merged line.
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim().trim())) {
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    txtCantidad.requestFocus();
                }
            } else {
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
            // In tourist mode camOperaion is rerun after each addition, as it is when the currency
            // or tourist checkbox changes.
            if (chkTurista.isSelected())
                camOperaion();

            try{
            // Scrolls to and selects the last row, then refreshes the model; any exception here is
            // ignored, so a display problem never undoes the addition.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();

            tableGrid.setRowSelectionInterval(row, row);
            
            modelotabla = (TableModel) tableGrid.getModel();
            modelotabla.fireTableDataChanged();
            }catch(Exception e){
                
            }
        }

    }

    private void btnCancelarprodActionPerformed(ActionEvent evt) {

        iniprod();
    }

    private void btnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(ActionEvent evt) {
        // With pc_seneliminar at 0 a deletion needs approval; otherwise the same removal runs
        // directly.
        if (conf.getPc_seneliminar()==0){
            FormAutorizacion f = new FormAutorizacion(this, true,2);
        f.show();
        if (autorizacion) {
            try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                // Finds the list entry whose codorigen equals column 0 of the selected row; the
                // last match wins, and i stays 0 when nothing matches.
                for(int s=0;s<listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i=s;
                }
                // Logs code, quantity and description in listproalterado before removing the entry
                // from the list and the row from the grid, then recalculates the totals.
                ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                listaproducto.remove(i);
                modelotabla.removeRow(r);
                calculaTotal();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
            }
            autorizacion = false;
        }
        }else{
            try {
                int i=0;
                int r = tableGrid.getSelectedRow();
                for(int s=0;s<listaproducto.size();s++){
                    VentadetVO ven = listaproducto.get(s);
                    if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                        i=s;
                }
                ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);

                listaproducto.remove(i);
                modelotabla.removeRow(r);
                calculaTotal();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
            }
        }
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(FocusEvent evt) {

        txtDescuento.selectAll();

    }

    private void txtDescuentoFocusLost(FocusEvent evt) {

        // The header discount may not exceed a limit computed by ut.calculaPor from totalsdsc and
        // int_limredondeo. A value within it is reformatted; a larger or empty value becomes
        // "0,00". The field is disabled and totals recalculated either way.
        if (!txtDescuento.getText().equals("")) {
            InteresVO inte = DAOInteres.buscaInt();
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
            txtDescuento.setEnabled(false);
        }
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnVercliKeyPressed(KeyEvent evt) {


        botonGen(evt);
    }

    private void btnVerprodKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnBorrarKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    private void txtDescuentoitemKeyTyped(KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(FocusEvent evt) {

        txtDescuentoitem.selectAll();
    }

    private void txtDescuentoitemFocusLost(FocusEvent evt) {

        // Line total is quantity × price minus the item discount; for example 2 × 100,00 − 20,00
        // gives 180,00. An empty discount is first set to "0,00", so nothing is subtracted.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
             txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter on an empty item discount only sets "0,00"; any other value is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void btnDescuentoKeyPressed(KeyEvent evt) {

        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(KeyEvent evt) {

        // F7 in the grid opens the item discount field; Enter returns focus to the code field and
        // is consumed, so the table does not also move its selection to the next row.
        if (evt.getKeyCode() == evt.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == evt.VK_F12) {
        }
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
        // Once the code starts with +, - or /, later keystrokes are limited to decimal input; a
        // leading * is not filtered.
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }

    }

    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }
 
    private void cmbMonedaActionPerformed(ActionEvent evt) {
       // Changing the currency reruns camOperaion.
       camOperaion();
    }

    private void chkTuristaActionPerformed(ActionEvent evt) {
        
        camOperaion();
    }

    private void txtFechaFocusLost(FocusEvent evt) {
        // Takes the text after the first six characters (the "dd/MM/" part) as the year; a
        // two-digit year gets 2000 added, so "05/03/24" becomes "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue((txtFecha.getText().substring(0, 6)).concat(String.valueOf(an)));
        }

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible dates such as 31/02/2024, and the field then falls
        // back to the current date.
        df.setLenient(false);
        try {
    df.parse(txtFecha.getText());
    }
    catch (Exception e) {
    JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
    txtFecha.setValue(ut.fechaActual());
    }
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
       txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",""));
    }

    private void btnClientefocActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void chkPresupuestoActionPerformed(ActionEvent evt) {
        // Checking the box opens the budget number for entry; unchecking cancels the current sale,
        // resets the form and locks the field again at "0".
        if(chkPresupuesto.isSelected()){
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
            
        }else{
            CancelaVen(numventa);
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
            
        }
    }

    private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
        // Enter loads the budget whose number was typed; key filtering keeps the field to integer
        // input.
        recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
    }
    }

    private void txtNumpresupuestoKeyTyped(KeyEvent evt) {

        ut.soloEnteros(evt);
    }

    private void txtNumpresupuestoFocusGained(FocusEvent evt) {
        txtNumpresupuesto.selectAll();
    }

    private void btnPresupuestoActionPerformed(ActionEvent evt) {
       
            // The current sale is cancelled and reset before the budget form opens with no parent.
            CancelaVen(numventa);
            inicializar();
            FormPresupuesto p = new FormPresupuesto(null, true);
            p.Login(usuariov, true, null);
            p.inicializar();
            p.show();
                    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        // Keeps the code field uppercase after every key release.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Starts the dialog on its own with null arguments on the event thread, and closing it
        // ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormVentaDistHVN d = new FormVentaDistHVN(null, true,null,null,null);
                
                d.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
                
            }
        });
    }
    // productos
    private TableModel modelotabla = new TableModel();
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Product currently being entered; its codorigen is the key for the stock check.
     */
    private ProductosVO producto;
}
