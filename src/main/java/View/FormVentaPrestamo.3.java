/*
 * Runs a modal dialog that builds a loan sale: the operator picks a client by cedula, adds product
 * lines and discounts, and then passes the total to FormFinanciacionPrestamo. Each product line
 * lives in two places at once: listaproducto holds the detail objects and modelotabla/tableGrid
 * shows them, and the two are matched by product code (table column 0), not by position. Pressing
 * Enter moves focus along a fixed path: currency, client code, product code, quantity, price, add.
 * Most key handlers then pass the event on to botonGen. The flag autorizacion is read right after
 * a modal FormAutorizacion closes and is cleared after each use.
 */
package View;
import Controler.DAOCliente;
import Model.ClienteVO;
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
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVentaPrestamo extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {
    
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines of the sale; a table row is paired with an entry by matching codorigen against
     * column 0, so both must be updated together when lines are added or removed.
     */
    private List<VentadetVO> listaproducto=new ArrayList<VentadetVO>();
    /**
     * Grows by one ProAlteracionVO (code, quantity, description) each time a line is deleted;
     * nothing shown here removes entries from it.
     */
    private List<ProAlteracionVO> listproalterado=new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private UsuarioVO usua;    
    private utGen ut;        
    /**
     * Price candidates for cmbPrecio indexes 0 to 3 in that order; each is passed through
     * ut.aCambio with the selected currency index before it is shown.
     */
    private double precio1=0,precio2=0,precio3=0,precio4=0;
    /**
     * Amount handed to the financing dialog; totalsdsc is the base used to compute the allowed
     * global discount.
     */
    private double total=0;
    private double totalsdsc=0;    
    /**
     * Chooses what Enter in the product code field does (1 or 2) and what delete does (1, 2 or
     * 777); any other value makes both do nothing.
     */
    private int OPERACION;
    /**
     * Only meaningful right after a modal FormAutorizacion returns; it is reset to false once the
     * guarded action has been handled.
     */
    private boolean autorizacion=false;
    private PanControlVO conf;
    /**
     * When 0, Enter on the price combo adds the line; any other value validates the price and
     * calls actPrecio instead.
     */
    private int modPrecio=0;            
    /**
     * Sale number shared by cancel (CancelaVen) and by the financing dialog (ventaCre).
     */
    private int numventa;
    private ClienteVO cliente;        
    private InteresVO inte;
    /**
     * Recomputed from saldoTotal for the current client on every save attempt, before the
     * financing dialog opens.
     */
    private double saldoanterior;
    
    /**
     * Same exit path as closing the window.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }
    
    /**
     * Enter acts as a click; the key is then passed to botonGen, as in the other handlers.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnSalir.doClick();
        botonGen(evt);
    }
    
    /**
     * CancelaVen receives numventa before inicializar runs, so the reset happens after the
     * cancellation.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        inicializar();
    }
    
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnCancelar.doClick();
        botonGen(evt);
    }
    
    /**
     * Three guards in order: at least one table row, a real client, and every line with a
     * quantity. Only then does it open the financing dialog with total and numventa. Example: an
     * empty table shows "favor ingresar productos" and never looks at the client.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        
        if(modelotabla.getRowCount()>0){
            // A null client (left by Enter on a blank or "0" code) and the cedula "1" both take
            // the occasional-client branch.
            if(cliente!=null && !cliente.getCedula().equals("1")){
                saldoanterior=saldoTotal(cliente.getCedula());
               if(todoConCantidad()){
                    FormFinanciacionPrestamo credito=new FormFinanciacionPrestamo(this,true);                    
                    // The user code comes from Conexion.getUsua(), not from the usua field.
                    credito.setUsuario(Conexion.getUsua().getCodigo());
                    credito.ventaCre(total,0,cliente.getCedula(),numventa,0);    
                    credito.show();
               }else
                   JOptionPane.showMessageDialog(this,"favor ingresar cantidad a todos los productos .!");
            }else{
                JOptionPane.showMessageDialog(null,"No se puede otorgar prestamo a cliente ocasional .!");
                txtCodCliente.requestFocus();
            }    
        }else
            JOptionPane.showMessageDialog(this,"favor ingresar productos");                               
    }
    
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnGrabar.doClick();
        botonGen(evt);
    }
    
    /**
     * F5 saves, F8 cancels and F11 exits by clicking the matching button; every other key is
     * ignored here.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {       
        int key=evt.getKeyCode();
        switch(key){
            case KeyEvent.VK_F5:
                btnGrabar.doClick();                                    
            break;
            case KeyEvent.VK_F8:
                btnCancelar.doClick();                
            break;
            case KeyEvent.VK_F11:
                btnSalir.doClick();
            break;    
            default:
            break;
        }
    }
    
        private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // A new search dialog is created on every click and kept in buscacli; origen 1 is passed
        // as given.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);        
        buscacli.show();        
    }
    
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // The client code field is enabled only when Enter is pressed on the currency combo.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtCodCliente.setEnabled(true);
           txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }
    
    /**
     * Enter with a blank code, or one that ut.trim turns into "0", clears cliente and resets the
     * field to "0". Any other code is looked up by cedula. When the result has codigo > 0, the
     * name is shown as "apellido, nombre" and product entry is enabled. Otherwise the operator is
     * asked whether to create the client, and a return status of 1 opens AbmClientes with the
     * typed code.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
               cliente=new ClienteVO();
               cliente.setCedula(txtCodCliente.getText());
               // The object returned by buscarCliente replaces cliente, so the codigo > 0 test
               // below is the only check that the client was found.
               cliente=DAOCliente.buscarCliente(cliente);               
               if(cliente.getCodigo()>0){
                   txtCliNombre.setText(cliente.getApellido()+", "+ cliente.getNombre());                   
                   txtCodigo.setEnabled(true);
                   btnVerprod.setEnabled(true);
                   txtCodigo.requestFocus();
               }else{
                   txtCliNombre.setText("");                       
                   DialogoAviso d=new DialogoAviso(this,true,"Cliente no encontrado, Desea Crearlo?");
                   d.show();
                   if(d.getReturnStatus()==1){
                       creaCliente=new  AbmClientes(this,txtCodCliente.getText());
                       creaCliente.buscaCliente("1");
                       creaCliente.show();
                   }                       
               }
            }else{
                cliente=null;
                JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");                
            }                    
        }
        botonGen(evt);
    }
    
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Typed characters go through ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }
    
    /**
     * Picks the product search dialog from configuration: empresa 3 opens FormStockListaprecio,
     * empresa 2 opens FormBusprodVentaElectro, otherwise tipnegocio 6 opens the ferreteria search
     * and every other case opens the normal search. Focus is moved to the product code field
     * before the modal dialog opens.
     */
    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {        
        txtCodigo.requestFocus();
        if(conf.getPc_empresa()==3){
            FormStockListaprecio f=new FormStockListaprecio(this,true,0);
            f.show();
        }else            
            if(conf.getPc_empresa()==2){
                FormBusprodVentaElectro f=new FormBusprodVentaElectro(this,true);
                f.show();
            }else{
                if(conf.getPc_tipnegocio()==6){                    
                    FormBusVentaFerreteria bf=new FormBusVentaFerreteria(this,true,usua);
                    bf.show();                    
                }else{
                    FormBusVentaNormal bv=new FormBusVentaNormal(this,true,usua); 
                    bv.show();
                }
            }
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // Quantity, unit price and global discount all share the soloDecimales key filter.
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }
    
    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }
    
    /**
     * On Enter the code is uppercased and every "SXT" is removed, so "sxt123" becomes "123". In
     * OPERACION 1 the first character picks the action: "+", "-" or "*" goes to aumentaDisminuye,
     * "/" to cambPrecio, and anything else (including empty text) to buscaProcodigo. In OPERACION
     * 2, pc_sendevolucion 0 requires authorization of type 1 before modificaVenta.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if(OPERACION==1){
                String valor="";
                // Empty text leaves valor as "", which fails every operator test and reaches
                // buscaProcodigo.
                if(!txtCodigo.getText().equals(""))
                    valor=txtCodigo.getText().substring(0,1);
                if(!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/"))
                    buscaProcodigo();
                else
                    if(!valor.equals("/"))
                        aumentaDisminuye();
                    else
                        cambPrecio();             
            }    
            if(OPERACION==2){
                if(conf.getPc_sendevolucion()==0){
                    FormAutorizacion f=new FormAutorizacion(this,true, 1);
                    f.show();
                    if(autorizacion)
                        modificaVenta();
                }else
                    modificaVenta();
                // Cleared even when no authorization dialog was shown.
                autorizacion=false;    
            }    
        }            
        // Down arrow moves into the grid only when it has rows.
        if(evt.getKeyCode()==KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0 ) {
            tableGrid.requestFocus();
        }    
        botonGen(evt);
    }
    
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the date enables product entry, the same as a found client does.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){        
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
        // lostCant runs on both focus gain and focus loss of the quantity field.
        lostCant();
        txtCantidad.selectAll();
    }
    
    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
       txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * Enter on quantity: empresa 14 adds the line at once and skips the stock check. Empresas 26,
     * 27, 39, 49 and 61 jump to an editable unit price, and all others go to the price combo. In
     * both of these cases verifStock runs after focus has moved.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if(conf.getPc_empresa()==14)
                btnAgregar.doClick();
            else{
                if(conf.getPc_empresa()==26 ||conf.getPc_empresa()==27  ||conf.getPc_empresa()==39|| conf.getPc_empresa()==61 || conf.getPc_empresa()==49){
                    txtPreciounit.requestFocus();
                    txtPreciounit.setEditable(true);
                    txtPreciounit.selectAll();
                }else
                    cmbPrecio.requestFocus();

                verifStock();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
         lostCant();
    }

    /**
     * Maps combo index 0 to 3 onto precio1 to precio4 and then recomputes the line total as
     * quantity times unit price. Example: quantity 2 with a unit price of 1500 gives 3000 before
     * ut.cambDecimal. An index outside 0 to 3 keeps the current price but still recomputes the
     * total.
     */
    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
            if( cmbPrecio.getSelectedIndex() == 0)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 1)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 2)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3,cmbMoneda.getSelectedIndex())));
            if( cmbPrecio.getSelectedIndex() == 3)
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4,cmbMoneda.getSelectedIndex())));                
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){         
            // modPrecio decides between adding the line and updating the price, which is done only
            // when isPrecioOK passes.
            if(modPrecio==0)
                btnAgregar.doClick();
            else
                if(isPrecioOK())
                    actPrecio();    
        }
        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {
        // The global discount field stays disabled until this button is used and is disabled again
        // when it loses focus or on Enter.
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    /**
     * Adds the current product or merges it with an existing line. yaAgregado gives the index of a
     * line that is already there, and its quantity cant is handed to carTablaprod. The stock check
     * runs only when both pc_cstock and pro_contstock are 0: deposit stock must cover the typed
     * quantity plus cant. Example: 3 already added, 2 typed and stock 4 gives 5 > 4, so the line
     * is rejected and focus returns to quantity. On success the old line is removed from the list
     * and the table before it is reloaded.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if(productoOk() && isPrecioOK()){
            double cant=0;
            int ya = yaAgregado();
            // The stock query object carries only the product code and the configured deposit.
            DepstockVO sto=new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if(ya >= 0){
                cant=listaproducto.get(ya).getCantidad();
            }    
            if(conf.getPc_cstock()==0 && producto.getPro_contstock()==0){
                double stockactual=canDeposito(sto);
                if((stockactual>= ut.cambNumero(txtCantidad.getText())+ cant)){
                    if(ya >= 0){
                       listaproducto.remove(ya);
                       for(int i=0 ; i< modelotabla.getRowCount();i++){
                            // Table rows are matched on column 0 against the trimmed product code.
                            String cod=(String)tableGrid.getValueAt(i, 0);
                            if(cod.equals(txtCodigo.getText().trim().trim()))
                                modelotabla.removeRow(i);
                        }
                    }                
                    carTablaprod(cant);
                }else{                  
                    JOptionPane.showMessageDialog(null,"Stock insuficiente para producto en deposito, Stock Actual : "+ ut.cambDecimal(stockactual)); 
                    txtCantidad.requestFocus();
                }
            }else{
                if(ya >= 0){
                        listaproducto.remove(ya);
                        for(int i=0 ; i< modelotabla.getRowCount();i++){
                            String cod=(String)tableGrid.getValueAt(i, 0);
                            if(cod.equals(txtCodigo.getText().trim().trim()))
                                modelotabla.removeRow(i);
                        }
                }                        
                carTablaprod(cant);            
            }
            // With the tourist box ticked, camOperaion runs again after every add.
            if(chkTurista.isSelected())
                camOperaion();
            
            // Scrolls to the last row, selects it and refreshes the model. Any exception is
            // swallowed, so a failure only skips the scroll and the selection.
            try{
                int row = tableGrid.getRowCount()-1;
                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                    tableGrid.setRowSelectionInterval(row,row);
                    modelotabla=(TableModel)tableGrid.getModel();
                    modelotabla.fireTableDataChanged();
            }catch(Exception e){
            }    
        }    
    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
            // Product entry is reset through iniprod without touching existing lines.
            iniprod();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
           btnAgregar.doClick();
        botonGen(evt);    
    }

    /**
     * Deletes the selected line in OPERACION 1 or 2. pc_seneliminar 0 first requires authorization
     * of type 2; otherwise the line is removed directly. Both paths record the removal in
     * listproalterado before deleting. OPERACION 777 goes to eliModificacion instead.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if(OPERACION==1 || OPERACION==2){
            if(conf.getPc_seneliminar()==0){
                FormAutorizacion f=new FormAutorizacion(this,true, 2);
                f.show();
                if(autorizacion){
                try{                
                    int i=0;
                    // With no selected row, r is -1 and getValueAt throws, which ends in the
                    // "select an article" message; the loop keeps the last list index whose code
                    // matches.
                    int r=tableGrid.getSelectedRow();
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r,0)))
                            i=s; 
                    }    
                    ProAlteracionVO proalt=new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                }catch(Exception e){               
                    JOptionPane.showMessageDialog(null,"Favor seleccionar articulo a remover!!");               
                }   
                autorizacion=false;
                }
            }else{
                try{                
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        // This path compares codes case-insensitively, unlike the authorized path
                        // above.
                        if(ven.getProducto().getCodorigen().toUpperCase().equals(String.valueOf(tableGrid.getValueAt(r,0)).toUpperCase()))
                            i=s; 
                    }    
                    ProAlteracionVO proalt=new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    
                    // The list entry removed here is the first one matching the trimmed,
                    // uppercased code, looked up again instead of reusing i.
                    for(int s=0; s< listaproducto.size();s++){
                        VentadetVO ven=listaproducto.get(s);
                        if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r,0))).toUpperCase())){
                            listaproducto.remove(s);
                            break;
                        }
                    }    
                    // The table row is removed by its view index r, and calculaTotal then
                    // recomputes from the remaining lines.
                    modelotabla.removeRow(r);
                    calculaTotal();
                 }catch(Exception e){               
                    JOptionPane.showMessageDialog(null,"Favor seleccionar articulo a remover!!");               
                 }   
            }    
        }else    
            if(OPERACION==777)  
                eliModificacion();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }
    /**
     * A non-blank discount is accepted only if it is at most ut.calculaPor(totalsdsc,
     * inte.getInt_limredondeo()); a larger value shows a message and resets to "0,00", and a blank
     * value also becomes "0,00". Every branch disables the field and then recalculates the total.
     */
    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtDescuento.getText().equals("")){
            double porc= ut.calculaPor(totalsdsc,inte.getInt_limredondeo());
            if(ut.cambNumero(txtDescuento.getText()) <= porc){
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            }else{
                JOptionPane.showMessageDialog(this,"Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);
            }    
        }else{
            txtDescuento.setText("0,00");            
            txtDescuento.setEnabled(false);
        }
        calculaTotal();        
    }
    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){       
           // Enter closes the discount and sends focus to the save button; the value itself is
           // checked when focus leaves.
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
        // The item discount field uses ut.soloDecimales rather than the class method used by the
        // other numeric fields.
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
       txtDescuentoitem.selectAll();
    }

    /**
     * Line total is quantity times unit price minus the item discount; a blank discount is first
     * set to "0,00". Example: 2 × 1500 − 100 gives 2900.
     */
    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtDescuentoitem.getText().equals("")){
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));                        
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }else{
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText()))-ut.cambNumero(txtDescuentoitem.getText())));
        }    
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // A blank item discount is only set to "0,00"; agregaDescuento runs only for non-blank
            // text.
            if(txtDescuentoitem.getText().equals(""))
                txtDescuentoitem.setText("0,00");
            else
                agregaDescuento();
        }
    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        // Here botonGen runs before the Enter click, the reverse of the other button handlers.
        botonGen(evt);
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            btnDescuento.doClick();
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // Once the code starts with "+", "-" or "/", further typing goes through ut.soloDecimales;
        // a leading "*" is not filtered.
        if(!txtCodigo.getText().equals(""))            
            if(txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/") )
                ut.soloDecimales(evt);
    } 
    
    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        // Receiving focus always re-enables the add button.
        btnAgregar.setEnabled(true);
    }
    
    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    
    }
    
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency and toggling the tourist box both go through camOperaion.
        camOperaion();
    }
    
    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
       camOperaion();
    }
    
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // A two-digit year after the first six characters is widened by adding 2000, so a year
        // part of 24 becomes 2024. The result must then parse strictly as dd/MM/yyyy;
        // setLenient(false) rejects out-of-range days or months instead of rolling them over. Any
        // failure shows a message and resets the field to ut.fechaActual().
        String anho=txtFecha.getText().substring(6).trim();
        if(anho.length()==2){
            int anhos=Integer.parseInt(anho);
            int an=anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
		df.setLenient(false);
		try {
		    df.parse(txtFecha.getText());
		}catch(Exception e) {
	           JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        // The same "SXT" stripping as on Enter, so the code is cleaned whether the operator
        // presses Enter or just leaves the field.
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {
    txtCodCliente.requestFocus();
}
      
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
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
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTotalpar;
  
    /**
     * Both dialogs are reassigned whenever they are opened, so these fields hold only the latest
     * instance.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    
    // End of variables declaration//GEN-END:variables
    
}
