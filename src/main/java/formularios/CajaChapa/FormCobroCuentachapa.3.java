/*
 * Event handlers for a Swing payment dialog where an amount is split across three groups of text
 * fields (Defectivo, Dtdeb, Dnota), each with one field per suffix guarani, dolar, real, peso and
 * euro, plus a set of chkVue check boxes that choose which suffix the change is entered in. Every
 * amount field runs the same cycle: select all on focus, filter each typed character through ut,
 * and on focus loss default an empty field to "0,00", run the matching calcula* method, then
 * rewrite the text through ut.cambNumero and ut.cambDecimal. Enter moves focus along a fixed chain
 * inside each group that ends at tpFormaPago. Every key handler also passes its event to botonGen,
 * so shortcuts handled there work from any focused control.
 */
package formularios.CajaChapa;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Amounts live only as text in the fields, so the calcula* methods, habilita* methods and ut
 * conversions all read and write the same JTextFields rather than separate numeric state.
 */
public class FormCobroCuentachapa extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred
{

    //Variables usadas para los formularios.
    private utGen ut=new utGen();
 
    /**
     * Selecting all on focus lets a typed value replace the current "0,00" instead of being
     * appended to it.
     */
    private void txtDefectivoeuroFocusGained(FocusEvent evt) {
        txtDefectivoeuro.selectAll();
    }

    /**
     * The order matters: the empty check comes first so calculaEeuro never reads an empty string,
     * and the reformat comes last, so the calculation sees the text as typed and only the display
     * is normalised afterwards.
     */
    private void txtDefectivoeuroFocusLost(FocusEvent evt) {
        if(txtDefectivoeuro.getText().equals(""))    txtDefectivoeuro.setText("0,00");
        calculaEeuro();
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    /**
     * Euro is the last field of the Defectivo chain (dolar, real, peso, euro), so Enter here
     * leaves the group for the tab pane.
     */
    private void txtDefectivoeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        // Runs for every key, Enter included, so botonGen also sees the key that just moved focus.
        botonGen(evt);
    }

    /**
     * ut.soloDecimales decides whether the typed character is kept; the same filter guards every
     * amount field in the three groups.
     */
    private void txtDefectivoeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(FocusEvent evt) {
        if(txtDefectivodolar.getText().equals(""))    txtDefectivodolar.setText("0,00");
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivorealFocusGained(FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    private void txtDefectivorealFocusLost(FocusEvent evt) {
        if(txtDefectivoreal.getText().equals(""))    txtDefectivoreal.setText("0,00");
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    private void txtDefectivopesoFocusLost(FocusEvent evt) {
        if(txtDefectivopeso.getText().equals(""))    txtDefectivopeso.setText("0,00");
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    /**
     * Enter from peso goes forward to euro, keeping the same suffix order used by the Dtdeb and
     * Dnota chains.
     */
    private void txtDefectivopesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Toggling the group check box enables or disables the whole Defectivo group through
     * habilitaEfectivo; on enabling, focus lands on the guarani field, the first of the group.
     */
    private void cbEfectivoActionPerformed(ActionEvent evt) {
        if (cbEfectivo.isSelected())
        {
            // The second argument is 0 on enabling and 1 on disabling; its use lies inside
            // habilitaEfectivo, so keep both arguments paired exactly as they are when changing
            // either branch.
            habilitaEfectivo(true,0);
            txtDefectivoguarani.requestFocus();
            // Selecting explicitly here means the guarani field's current text is replaced by the
            // first keystroke.
            txtDefectivoguarani.selectAll();
        }
        else
        {
            habilitaEfectivo(false,1);
        }
    }
    /**
     * The check box itself has no Enter behaviour; only the botonGen shortcuts apply while it has
     * focus.
     */
    private void cbEfectivoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }
    private void txtDtdebeuroFocusGained(FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    /**
     * Same cycle as the Defectivo fields, but the value feeds calculaTdeuro, the Dtdeb group's own
     * calculation for this suffix.
     */
    private void txtDtdebeuroFocusLost(FocusEvent evt) {
        if(txtDtdebeuro.getText().equals(""))    txtDtdebeuro.setText("0,00");
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    /**
     * In the Dtdeb chain guarani is the first amount field, reached from txtNumtdebito, and Enter
     * carries on to dolar.
     */
    private void txtDtdebguaraniFocusLost(FocusEvent evt) {
        if(txtDtdebguarani.getText().equals(""))    txtDtdebguarani.setText("0,00");
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(FocusEvent evt) {
        if(txtDtdebdolar.getText().equals(""))    txtDtdebdolar.setText("0,00");
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebreal.requestFocus();
            
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(FocusEvent evt) {
        if(txtDtdebreal.getText().equals(""))    txtDtdebreal.setText("0,00");
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(FocusEvent evt) {
        if(txtDtdebpeso.getText().equals(""))    txtDtdebpeso.setText("0,00");
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enabling the Dtdeb group puts focus on cmbTdebito first, so the path runs combo, then
     * txtNumtdebito, then the amounts from guarani to euro.
     */
    private void cbTdebitoActionPerformed(ActionEvent evt) {
        if (cbTdebito.isSelected())
        {
            habilitaTdebito(true,0);
            cmbTdebito.requestFocus();
        }
        else
        {
            habilitaTdebito(false,1);
        }
    }

    private void cbTdebitoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on the combo moves to the number field; any other key just goes to botonGen.
     */
    private void cmbTdebitoKeyPressed(KeyEvent evt) {

        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtNumtdebito.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    /**
     * Enter from the number field jumps into the first Dtdeb amount, which links the entry fields
     * into one Enter chain.
     */
    private void txtNumtdebitoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Caps the field at 16 characters and lets only whole-number characters through.
     */
    private void txtNumtdebitoKeyTyped(KeyEvent evt) {
        String quantity = txtNumtdebito.getText();
        int teclas=evt.getKeyCode();
       // Once the text already holds 16 characters, the typed character is consumed unless the
       // event's key code is VK_DELETE; for example, with 16 digits present, typing 7 leaves the
       // text unchanged.
       if (quantity.length()==16 && teclas!=KeyEvent.VK_DELETE)
        {
            evt.consume();
        }
        else if(quantity.length()>16){
          System.err.println("Character length is greater then specified in the database.");
        }

        // soloEnteros runs even after the length check has consumed the event.
        ut.soloEnteros(evt);
    }

    private void txtDnotaeuroFocusGained(FocusEvent evt) {
        txtDnotaeuro.selectAll();
    }

    /**
     * Third group with the same cycle; calculaNeuro is this group's calculation for the euro
     * suffix.
     */
    private void txtDnotaeuroFocusLost(FocusEvent evt) {
        if(txtDnotaeuro.getText().equals(""))    txtDnotaeuro.setText("0,00");
        calculaNeuro();
        txtDnotaeuro.setText(ut.cambDecimal(ut.cambNumero(txtDnotaeuro.getText())));
    }

    private void txtDnotaeuroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaeuroKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotaguaraniFocusGained(FocusEvent evt) {
        txtDnotaguarani.selectAll();
    }

    private void txtDnotaguaraniFocusLost(FocusEvent evt) {
        if(txtDnotaguarani.getText().equals(""))    txtDnotaguarani.setText("0,00");
        calculaNguarani();
        txtDnotaguarani.setText(ut.cambDecimal(ut.cambNumero(txtDnotaguarani.getText())));
    }

    private void txtDnotaguaraniKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotadolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotaguaraniKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotadolarFocusGained(FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(FocusEvent evt) {
        if(txtDnotadolar.getText().equals(""))    txtDnotadolar.setText("0,00");
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    private void txtDnotadolarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    private void txtDnotarealFocusLost(FocusEvent evt) {
        if(txtDnotareal.getText().equals(""))    txtDnotareal.setText("0,00");
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotapesoFocusGained(FocusEvent evt) {
        txtDnotapeso.selectAll();
    }

    private void txtDnotapesoFocusLost(FocusEvent evt) {
        if(txtDnotapeso.getText().equals(""))    txtDnotapeso.setText("0,00");
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }

    /**
     * Peso passes Enter on to euro, and euro in turn leaves for tpFormaPago, matching the other
     * two groups.
     */
    private void txtDnotapesoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtDnotaeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotapesoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Same pattern as the other group check boxes: habilitaNota with true,0 or false,1, and on
     * enabling, focus goes to the guarani field of the Dnota group.
     */
    private void cbNotaActionPerformed(ActionEvent evt) {
        if (cbNota.isSelected())
        {
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }
        else
        {
            habilitaNota(false,1);
        }
    }

    private void cbNotaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * tpFormaPago is where every group's Enter chain ends; from here keys reach only botonGen.
     */
    private void tpFormaPagoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        cancelar();
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Both the mouse and the Enter key in btnAceptarKeyPressed lead here, so confirmaPago is the
     * single path that accepts the payment.
     */
    private void btnAceptarActionPerformed(ActionEvent evt) {
        confirmaPago();
    }

    private void btnAceptarKeyPressed(KeyEvent evt) {
        // doClick fires the button's action event, so Enter on the focused button calls
        // confirmaPago just as a mouse click would.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        // botonGen is still called after the click, so it receives the same Enter too.
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * The chkVue boxes behave like a radio group that can also be fully unchecked: checking one
     * makes its txtEntvue field editable, focuses it and pre-fills it from the matching txtTotvue
     * field, while the other four are unchecked, locked and reset to "0,00".
     */
    private void chkVueguaraniActionPerformed(ActionEvent evt) {
        if(chkVueguarani.isSelected()){
          txtEntvueguarani.setEditable(true);
          txtEntvueguarani.requestFocus();
          txtEntvueguarani.setText(txtTotvueguarani.getText());
          
          // setSelected(false) does not fire an ActionEvent, so the other boxes' else branches
          // never run; that is why this handler resets each of their fields itself, and a new
          // suffix needs its reset added to all five handlers.
          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);
          
          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvueguarani.setEditable(false);
          txtEntvueguarani.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with dolar as the active suffix; prefill comes from
     * txtTotvuedolar.
     */
    private void chkVuedolarActionPerformed(ActionEvent evt) {
        if(chkVuedolar.isSelected()){
          txtEntvuedolar.setEditable(true);
          txtEntvuedolar.requestFocus();
          txtEntvuedolar.setText(txtTotvuedolar.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);
          
          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);
          
        }else{
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with real as the active suffix; prefill comes from
     * txtTotvuereal.
     */
    private void chkVuerealActionPerformed(ActionEvent evt) {
        if(chkVuereal.isSelected()){
          txtEntvuereal.setEditable(true);
          txtEntvuereal.requestFocus();
          txtEntvuereal.setText(txtTotvuereal.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");
        }

    }

    /**
     * Mirror of the guarani handler with peso as the active suffix; prefill comes from
     * txtTotvuepeso.
     */
    private void chkVuepesoActionPerformed(ActionEvent evt) {
        if(chkVuepeso.isSelected()){
          txtEntvuepeso.setEditable(true);
          txtEntvuepeso.requestFocus();
          txtEntvuepeso.setText(txtTotvuepeso.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVueeuro.setSelected(false);
          txtEntvueeuro.setText("0,00");
          txtEntvueeuro.setEditable(false);

        }else{
          txtEntvuepeso.setEditable(false);
          txtEntvuepeso.setText("0,00");
        }
    }

    /**
     * Mirror of the guarani handler with euro as the active suffix; prefill comes from
     * txtTotvueeuro.
     */
    private void chkVueeuroActionPerformed(ActionEvent evt) {
        if(chkVueeuro.isSelected()){
          txtEntvueeuro.setEditable(true);
          txtEntvueeuro.requestFocus();
          txtEntvueeuro.setText(txtTotvueeuro.getText());

          chkVueguarani.setSelected(false);
          txtEntvueguarani.setText("0,00");
          txtEntvueguarani.setEditable(false);

          chkVuedolar.setSelected(false);
          txtEntvuedolar.setEditable(false);
          txtEntvuedolar.setText("0,00");

          chkVuereal.setSelected(false);
          txtEntvuereal.setEditable(false);
          txtEntvuereal.setText("0,00");

          chkVuepeso.setSelected(false);
          txtEntvuepeso.setText("0,00");
          txtEntvuepeso.setEditable(false);
          
        }else{
          txtEntvueeuro.setEditable(false);
          txtEntvueeuro.setText("0,00");
        }
    }

    private void txtEntvueguaraniFocusGained(FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }

    /**
     * Unlike the payment fields, losing focus here runs no calculation; the text is only defaulted
     * or reformatted.
     */
    private void txtEntvueguaraniFocusLost(FocusEvent evt) {
        // The empty case returns before the ut round trip, so cambNumero never parses an empty
        // string from this field.
        if(txtEntvueguarani.getText().equals("")) txtEntvueguarani.setText("0,00");
        else    txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
    }

    private void txtEntvuedolarFocusGained(FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }

    /**
     * Same default-or-reformat rule as the guarani change field, with no calculation.
     */
    private void txtEntvuedolarFocusLost(FocusEvent evt) {
        if(txtEntvuedolar.getText().equals("")) txtEntvuedolar.setText("0,00");
        else    txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
    }

    private void txtEntvuerealFocusGained(FocusEvent evt) {
        txtEntvuereal.selectAll();
    }

    /**
     * Same default-or-reformat rule as the other change fields.
     */
    private void txtEntvuerealFocusLost(FocusEvent evt) {
        if(txtEntvuereal.getText().equals("")) txtEntvuereal.setText("0,00");
        else    txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
    }

    /**
     * Selecting all lets a typed value replace the amount pre-filled from txtTotvuepeso.
     */
    private void txtEntvuepesoFocusGained(FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }
    // Variables declaration - do not modify
    private JButton btnAceptar;
    /**
     * The three group check boxes; each one's action handler enables or disables its whole group
     * of amount fields.
     */
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTdebito;
    /**
     * At most one of these five is left selected, because every chkVue handler clears the other
     * four when it checks its own.
     */
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    private JComboBox cmbTdebito;
    /**
     * Target of Enter from the last field of each amount group.
     */
    private JTabbedPane tpFormaPago;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivoreal;
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
    /**
     * Editable only while the matching chkVue box is checked; otherwise the handlers hold these at
     * "0,00".
     */
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    /**
     * Held to at most 16 typed characters and to whole-number input by its keyTyped handler.
     */
    private JTextField txtNumtdebito;
    /**
     * Read-only sources for the change prefill; the handlers here copy from them but never write
     * to them.
     */
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    // End of variables declaration
}
