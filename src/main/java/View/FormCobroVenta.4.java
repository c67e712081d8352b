package View;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Payment dialog for a sale. It lets the user pick contado, credito or credito con entrega, enter
 * payment amounts in five currencies, and take a vehicle as part payment.
 */
public class FormCobroVenta extends JDialog implements InterfaceVenta,InterfaceVentacred,InterfaceCheque{
    private utGen ut=new utGen();
    private int tipoventa;
    private JButton btnAceptar;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    private JComboBox cmbVendedor;
    private JRadioButton rbContado;
    private JRadioButton rbCredito;
    private JRadioButton rbCreditoEntrega;
    private JTabbedPane tpFormaPago;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivodolar1;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoeuro1;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivoguarani1;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivopeso1;
    private JTextField txtDefectivoreal;
    private JTextField txtDefectivoreal1;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtVehiculodolar;
    private JTextField txtVehiculoeuro;
    private JTextField txtVehiculoguarani;
    private JTextField txtVehiculopeso;
    private JTextField txtVehiculoreal;
    /**
     * Static, so it is shared by every instance of this dialog and is never cleared here. A code
     * stored during one sale stays until vehicle() overwrites it.
     */
    public static String codigodelvehiculo="";

    /**
     * Focus-lost order: blank becomes "0,00", then the recalculation, then the text is
     * reformatted, and only then is the value reread. The confirmation dialog therefore sees the
     * normalized amount.
     */
    private void txtVehiculoeuroFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoeuro.getText().equals(""))
            txtVehiculoeuro.setText("0,00");
        calculaNeuro();
        txtVehiculoeuro.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoeuro.getText())));
        double valor=ut.cambNumero(txtVehiculoeuro.getText());
        // A vehicle is offered only for a positive amount. Zero or a negative amount skips the
        // prompt. The prompt comes back every time focus leaves a field that still holds a
        // positive value.
        if(valor>0)
            ingresarVehiculo(valor,4);
    }

    /**
     * Enter in the euro field, the last of the vehicle row, moves focus back to the payment tabs.
     */
    private void txtVehiculoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtVehiculoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtVehiculoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoguarani.selectAll();
    }//GEN-LAST:event_txtVehiculoguaraniFocusGained

    /**
     * Same sequence as the euro field, with moneda 0.
     */
    private void txtVehiculoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoguarani.getText().equals(""))
            txtVehiculoguarani.setText("0,00");
        calculaNguarani();
        txtVehiculoguarani.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoguarani.getText())));
        double valor=ut.cambNumero(txtVehiculoguarani.getText());
        if(valor>0)
            ingresarVehiculo(valor,0);
    }//GEN-LAST:event_txtVehiculoguaraniFocusLost

    /**
     * Asks for confirmation first and opens FormVehiculo only when the dialog returns status 1.
     * Both dialogs are modal, so this call blocks until they close.
     */
    private static void ingresarVehiculo(double valor, int moneda) {
        DialogoAviso d=new DialogoAviso(null, true,"Desea ingresar vehiculo?");
        d.show();
        if(d.getReturnStatus()==1){
            FormVehiculo v=new FormVehiculo(null, true,12);
            // The moneda codes passed by the callers are 0 guarani, 1 dolar, 2 real, 3 peso and 4
            // euro. FormVehiculo gets the same value the field shows after formatting.
            v.setCosas(valor,moneda,1);
            v.show();
        }
    }
    /**
     * Stores the vehicle code in the shared static field, so it is visible to every instance.
     */
    public  static void  vehiculo(String cod){
        codigodelvehiculo=cod;
    }
    /**
     * Enter moves the vehicle row in order guarani, dolar, real, peso, euro.
     */
    private void txtVehiculoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculodolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculoguaraniKeyPressed

    private void txtVehiculoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculoguaraniKeyTyped

    private void txtVehiculodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculodolar.selectAll();
    }//GEN-LAST:event_txtVehiculodolarFocusGained

    /**
     * Same sequence as the euro field, with moneda 1.
     */
    private void txtVehiculodolarFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculodolar.getText().equals(""))
            txtVehiculodolar.setText("0,00");
        calculaNdolar();
        txtVehiculodolar.setText(ut.cambDecimal(ut.cambNumero(txtVehiculodolar.getText())));
        double valor=ut.cambNumero(txtVehiculodolar.getText());
        if(valor>0)
            ingresarVehiculo(valor,1);
    }//GEN-LAST:event_txtVehiculodolarFocusLost

    private void txtVehiculodolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculoreal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculodolarKeyPressed

    private void txtVehiculodolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculodolarKeyTyped

    private void txtVehiculorealFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoreal.selectAll();
    }//GEN-LAST:event_txtVehiculorealFocusGained

    /**
     * Same sequence as the euro field, with moneda 2.
     */
    private void txtVehiculorealFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculoreal.getText().equals(""))
            txtVehiculoreal.setText("0,00");
        calculaNreal();
        txtVehiculoreal.setText(ut.cambDecimal(ut.cambNumero(txtVehiculoreal.getText())));
        double valor=ut.cambNumero(txtVehiculoreal.getText());
        if(valor>0)
            ingresarVehiculo(valor,2);
    }//GEN-LAST:event_txtVehiculorealFocusLost

    private void txtVehiculorealKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculopeso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculorealKeyPressed

    private void txtVehiculorealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculorealKeyTyped

    private void txtVehiculopesoFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculopeso.selectAll();
    }//GEN-LAST:event_txtVehiculopesoFocusGained

    /**
     * Same sequence as the euro field, with moneda 3.
     */
    private void txtVehiculopesoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtVehiculopeso.getText().equals(""))
            txtVehiculopeso.setText("0,00");
        calculaNpeso();
        txtVehiculopeso.setText(ut.cambDecimal(ut.cambNumero(txtVehiculopeso.getText())));
        double valor=ut.cambNumero(txtVehiculopeso.getText());
        if(valor>0)
            ingresarVehiculo(valor,3);
    }//GEN-LAST:event_txtVehiculopesoFocusLost

    private void txtVehiculopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtVehiculoeuro.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVehiculopesoKeyPressed

    private void txtVehiculopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVehiculopesoKeyTyped

    /**
     * When checked, the first vehicle field takes focus so amounts can be typed in at once.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {
        if(cbNota.isSelected()){
            habilitaNota(true,0);
            txtVehiculoguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }//GEN-LAST:event_cbNotaActionPerformed

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Contado opens the payment tabs on index 1 and disables tab 0. The checkbox is cleared and
     * then clicked, so it always ends up selected and its action handler runs every time, whatever
     * its earlier state.
     */
    private void rbContadoActionPerformed(java.awt.event.ActionEvent evt) {
        tpFormaPago.setEnabled(true);
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        cbEfectivo.setSelected(false);
        cbEfectivo.doClick();
    }//GEN-LAST:event_rbContadoActionPerformed

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContadoKeyPressed
        // The arrow keys step through the three radio buttons in order contado, credito con
        // entrega, credito. doClick runs the same handler a mouse click would.
        if(evt.getKeyCode()==evt.VK_RIGHT){
            rbCreditoEntrega.doClick();
            rbCreditoEntrega.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbContadoKeyPressed

    /**
     * Credito disables the whole tab pane and leaves it on tab 0, so no immediate payment can be
     * entered.
     */
    private void rbCreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if(rbCredito.isSelected()){
            habilitaPago(false,1);
            tpFormaPago.setEnabled(false);
            tpFormaPago.setSelectedIndex(0);
        }
    }//GEN-LAST:event_rbCreditoActionPerformed

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_LEFT){
            rbCreditoEntrega.doClick();
            rbCreditoEntrega.requestFocus();
        }
        // Enter skips to the seller combo only while credito is selected.
        if(evt.getKeyCode()==evt.VK_ENTER&&rbCredito.isSelected()){
            cmbVendedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbCreditoKeyPressed

    /**
     * Same setup as contado, but it runs only when the button is actually selected.
     */
    private void rbCreditoEntregaActionPerformed(java.awt.event.ActionEvent evt) {
        if(rbCreditoEntrega.isSelected()){
            tpFormaPago.setEnabled(true);
            tpFormaPago.setSelectedIndex(1);
            tpFormaPago.setEnabledAt(0, false);
            cbEfectivo.setSelected(false);
            cbEfectivo.doClick();
        }
    }//GEN-LAST:event_rbCreditoEntregaActionPerformed

    private void rbCreditoEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_LEFT){
            rbContado.doClick();
            rbContado.requestFocus();
        }
        if(evt.getKeyCode()==evt.VK_RIGHT){
            rbCredito.doClick();
            rbCredito.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbCreditoEntregaKeyPressed

    /**
     * Closing the window goes through salir() so the same exit handling applies as for an explicit
     * exit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Unchecking a change box makes its field read-only and resets it to "0,00", so no stale
     * amount is left behind.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVueguarani.isSelected()){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }//GEN-LAST:event_chkVueguaraniActionPerformed

    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuedolar.isSelected()){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }//GEN-LAST:event_chkVuedolarActionPerformed

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuereal.isSelected()){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }//GEN-LAST:event_chkVuerealActionPerformed

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVuepeso.isSelected()){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }//GEN-LAST:event_chkVuepesoActionPerformed

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {
        if( chkVueeuro.isSelected()){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }//GEN-LAST:event_chkVueeuroActionPerformed

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }//GEN-LAST:event_txtEntvueguaraniFocusGained

    /**
     * Blank text becomes "0,00". Anything else is parsed and reformatted, so the field always
     * holds the formatted form after focus leaves.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvueguarani.getText().equals(""))
            txtEntvueguarani.setText("0,00");
        else
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }//GEN-LAST:event_txtEntvueguaraniFocusLost

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }//GEN-LAST:event_txtEntvuedolarFocusGained

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuedolar.getText().equals(""))
            txtEntvuedolar.setText("0,00");
        else
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }//GEN-LAST:event_txtEntvuedolarFocusLost

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuereal.selectAll();
    }//GEN-LAST:event_txtEntvuerealFocusGained

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuereal.getText().equals(""))
            txtEntvuereal.setText("0,00");
        else
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }//GEN-LAST:event_txtEntvuerealFocusLost

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }//GEN-LAST:event_txtEntvuepesoFocusGained

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtEntvuepeso.getText().equals(""))
            txtEntvuepeso.setText("0,00");
        else
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
    }//GEN-LAST:event_txtEntvuepesoFocusLost

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyTyped

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyTyped

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuerealKeyTyped

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyTyped

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyTyped

    /**
     * Enter in any change field moves straight to the accept button.
     */
    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueguaraniKeyPressed

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuedolarKeyPressed

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuerealKeyPressed

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvuepesoKeyPressed

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntvueeuroKeyPressed

    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueguaraniKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueguaraniKeyPressed

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuedolarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuedolarKeyPressed

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuerealKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuerealKeyPressed

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVuepesoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVuepesoKeyPressed

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVueeuroKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVueeuroKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // tipoventa picks the starting mode: 1 contado, 2 credito, 3 credito con entrega. Any
        // other positive value selects no mode. Zero or a negative value only clicks cbEfectivo.
        if(tipoventa>0){
            if(tipoventa==1){
                rbContado.doClick();
            }
            if(tipoventa==2){
                rbCredito.doClick();
            }
            if(tipoventa==3){
               rbCreditoEntrega.doClick();
            }
        }else{
            // doClick fires the action listeners, so the mode handlers below run as if the user
            // had clicked.
            cbEfectivo.doClick();
        }

    }//GEN-LAST:event_formWindowOpened

    /**
     * Reapplies the decimal mask after each key release, so the text is reformatted while typing,
     * not only on focus loss.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }

    private void txtDefectivodolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivodolar.setText(ut.mascaraDecimal(txtDefectivodolar.getText()));
    }

    private void txtDefectivorealKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoreal.setText(ut.mascaraDecimal(txtDefectivoreal.getText()));
    }

    private void txtDefectivopesoKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivopeso.setText(ut.mascaraDecimal(txtDefectivopeso.getText()));
    }

    private void txtDefectivoeuroKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoeuro.setText(ut.mascaraDecimal(txtDefectivoeuro.getText()));
    }

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
           btnAceptar.requestFocus();
        }
        botonGen(evt);
    }
    /**
     * Same masking for the vehicle fields. soloDecimales on key-typed filters characters and this
     * rewrites the whole text.
     */
    private void txtVehiculoguaraniKeyReleased(KeyEvent evt) {
        txtVehiculoguarani.setText(ut.mascaraDecimal(txtVehiculoguarani.getText()));
    }

    private void txtVehiculodolarKeyReleased(KeyEvent evt) {
        txtVehiculodolar.setText(ut.mascaraDecimal(txtVehiculodolar.getText()));
    }

    private void txtVehiculorealKeyReleased(KeyEvent evt) {
        txtVehiculoreal.setText(ut.mascaraDecimal(txtVehiculoreal.getText()));
    }

    private void txtVehiculopesoKeyReleased(KeyEvent evt) {
        txtVehiculopeso.setText(ut.mascaraDecimal(txtVehiculopeso.getText()));
    }

    private void txtVehiculoeuroKeyReleased(KeyEvent evt) {
        txtVehiculoeuro.setText(ut.mascaraDecimal(txtVehiculoeuro.getText()));
    }

    private void txtDefectivoeuro1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoeuro1FocusGained

    /**
     * Blank becomes "0,00" before calculaSenaeuro runs, so that method never reads an empty field.
     * The text is reformatted after the calculation.
     */
    private void txtDefectivoeuro1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoeuro1.getText().equals(""))
            txtDefectivoeuro1.setText("0,00");
        calculaSenaeuro();
        txtDefectivoeuro1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro1.getText())));
    }//GEN-LAST:event_txtDefectivoeuro1FocusLost

    private void txtDefectivoeuro1KeyPressed(java.awt.event.KeyEvent evt) {
    }//GEN-LAST:event_txtDefectivoeuro1KeyPressed

    private void txtDefectivoeuro1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoeuro1.setText(ut.mascaraDecimal(txtDefectivoeuro1.getText()));
    }//GEN-LAST:event_txtDefectivoeuro1KeyReleased

    private void txtDefectivoeuro1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoeuro1KeyTyped

    private void txtDefectivoguarani1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoguarani1FocusGained

    /**
     * Same order as the euro deposit field, using calculaSenaGuarani.
     */
    private void txtDefectivoguarani1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoguarani1.getText().equals(""))
            txtDefectivoguarani1.setText("0,00");
        calculaSenaGuarani();
        txtDefectivoguarani1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani1.getText())));
    }//GEN-LAST:event_txtDefectivoguarani1FocusLost

    /**
     * Enter moves through the deposit row in order guarani, dolar, real, peso, euro.
     */
    private void txtDefectivoguarani1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivodolar1.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoguarani1KeyPressed

    private void txtDefectivoguarani1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani1.setText(ut.mascaraDecimal(txtDefectivoguarani1.getText()));
    }//GEN-LAST:event_txtDefectivoguarani1KeyReleased

    private void txtDefectivoguarani1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoguarani1KeyTyped

    private void txtDefectivodolar1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivodolar1FocusGained

    /**
     * Same order as the euro deposit field, using calculaSenadolar.
     */
    private void txtDefectivodolar1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivodolar1.getText().equals(""))
            txtDefectivodolar1.setText("0,00");
        calculaSenadolar();
        txtDefectivodolar1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar1.getText())));
    }//GEN-LAST:event_txtDefectivodolar1FocusLost

    private void txtDefectivodolar1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivoreal1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivodolar1KeyPressed

    private void txtDefectivodolar1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivodolar1.setText(ut.mascaraDecimal(txtDefectivodolar1.getText()));
    }//GEN-LAST:event_txtDefectivodolar1KeyReleased

    private void txtDefectivodolar1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivodolar1KeyTyped

    private void txtDefectivoreal1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivoreal1FocusGained

    /**
     * Same order as the euro deposit field, using calculaSenareal.
     */
    private void txtDefectivoreal1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivoreal1.getText().equals(""))
            txtDefectivoreal1.setText("0,00");
        calculaSenareal();
        txtDefectivoreal1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal1.getText())));
    }//GEN-LAST:event_txtDefectivoreal1FocusLost

    private void txtDefectivoreal1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivopeso1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDefectivoreal1KeyPressed

    private void txtDefectivoreal1KeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoreal1.setText(ut.mascaraDecimal(txtDefectivoreal1.getText()));
    }//GEN-LAST:event_txtDefectivoreal1KeyReleased

    private void txtDefectivoreal1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivoreal1KeyTyped

    private void txtDefectivopeso1FocusGained(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtDefectivopeso1FocusGained

    /**
     * Same order as the euro deposit field, using calculaSenapeso.
     */
    private void txtDefectivopeso1FocusLost(java.awt.event.FocusEvent evt) {
        if(txtDefectivopeso1.getText().equals(""))
            txtDefectivopeso1.setText("0,00");
        calculaSenapeso();
        txtDefectivopeso1.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso1.getText())));
    }//GEN-LAST:event_txtDefectivopeso1FocusLost

    /**
     * Enter moves focus to the euro deposit field, the last in the row.
     */
    private void txtDefectivopeso1KeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==evt.VK_ENTER){
            txtDefectivoeuro1.requestFocus();
        }
        botonGen(evt);
    }
}
