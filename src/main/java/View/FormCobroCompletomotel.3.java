package View;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Payment dialog that splits one charge across cash, giro, bank deposit and nota, each with amount
 * fields per currency (guarani, dolar, real, peso, euro), plus change fields per currency. Every
 * amount field uses "0,00" as its blank value, so an empty box is never left behind after focus
 * moves on.
 */
public class FormCobroCompletomotel extends javax.swing.JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    private JButton btnAceptar;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox chkVuedolar;
    private JCheckBox chkVueeuro;
    private JCheckBox chkVueguarani;
    private JCheckBox chkVuepeso;
    private JCheckBox chkVuereal;
    private JComboBox cmbBanco;
    private JTextField txtDDepbdolar;
    private JTextField txtDDepbeuro;
    private JTextField txtDDepbguarani;
    private JTextField txtDDepbpeso;
    private JTextField txtDDepbreal;
    private JTextField txtDGidolar;
    private JTextField txtDGieuro;
    private JTextField txtDGiguarani;
    private JTextField txtDGipeso;
    private JTextField txtDGireal;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoguarani;
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;

    private utGen ut = new utGen();

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        cancelar();
    }

    /**
     * Keys pressed on the tab strip go straight to botonGen, like those on every other control in
     * the dialog.
     */
    private void tpFormaPagoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Rewrites the whole text on every key release. Only the cash guarani field does this while
     * typing; the other amount fields reformat only when focus is lost.
     */
    private void txtDefectivoguaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtDefectivoguarani.setText(ut.mascaraDecimal(txtDefectivoguarani.getText()));
    }

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter moves to the next field. The same event is still passed on to botonGen afterwards, so
     * any key handling there also applies to Enter.
     */
    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDefectivodolar.requestFocus();
        }
        botonGen(evt);

    }

    /**
     * The order matters here. The empty text is replaced first, so calculaEGuarani always runs
     * with a non-empty field. The field is reformatted only afterwards, so the calculation sees
     * the text as typed rather than the rewritten form.
     */
    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoguarani.getText().equals("")){
            txtDefectivoguarani.setText("0,00");
        }
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoguarani.selectAll();
    }


    /**
     * Enter clicks the accept button, so it runs confirmaPago exactly as a mouse click does.
     * botonGen still receives the key afterwards.
     */
    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnAceptar.doClick();
        }
        botonGen(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        confirmaPago();
    }


    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Checking the box makes the change field editable and focuses it. Unchecking it locks the
     * field and resets it to "0,00", so no stale change amount survives the toggle. The four
     * handlers below follow the same rule for their currencies.
     */
    private void chkVueguaraniActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVueguarani.isSelected() == true){
            txtEntvueguarani.setEditable(true);
            txtEntvueguarani.requestFocus();
        }else{
            txtEntvueguarani.setEditable(false);
            txtEntvueguarani.setText("0,00");
        }
    }

    private void chkVuedolarActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuedolar.isSelected() == true){
            txtEntvuedolar.setEditable(true);
            txtEntvuedolar.requestFocus();
        }else{
            txtEntvuedolar.setEditable(false);
            txtEntvuedolar.setText("0,00");
        }
    }

    private void chkVuerealActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuereal.isSelected() == true){
            txtEntvuereal.setEditable(true);
            txtEntvuereal.requestFocus();
        }else{
            txtEntvuereal.setEditable(false);
            txtEntvuereal.setText("0,00");
        }
    }

    private void chkVuepesoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVuepeso.isSelected() == true){
            txtEntvuepeso.setEditable(true);
            txtEntvuepeso.requestFocus();
        }else{
            txtEntvuepeso.setEditable(false);
            txtEntvuepeso.setText("0,00");
        }
    }

    private void chkVueeuroActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkVueeuro.isSelected() == true){
            txtEntvueeuro.setEditable(true);
            txtEntvueeuro.requestFocus();
        }else{
            txtEntvueeuro.setEditable(false);
            txtEntvueeuro.setText("0,00");
        }
    }

    private void txtEntvueguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvueguarani.selectAll();
    }

    /**
     * Change fields only normalise their text. No calcula method runs here, so editing change does
     * not feed back into the payment totals.
     */
    private void txtEntvueguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvueguarani.getText().equals("")){
            txtEntvueguarani.setText("0,00");
        }else{
            txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
        }

    }

    private void txtEntvuedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuedolar.selectAll();
    }

    private void txtEntvuedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuedolar.getText().equals("")){
            txtEntvuedolar.setText("0,00");
        }else{
            txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
        }
    }

    private void txtEntvuerealFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuereal.selectAll();
    }

    private void txtEntvuerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuereal.getText().equals("")){
            txtEntvuereal.setText("0,00");
        }else{
            txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
        }
    }

    private void txtEntvuepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtEntvuepeso.selectAll();
    }

    private void txtEntvuepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtEntvuepeso.getText().equals("")){
            txtEntvuepeso.setText("0,00");
        }else{
            txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
        }
    }

    private void txtEntvueguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtEntvuedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtEntvuerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtEntvuepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtEntvueeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void chkVueguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtEntvueguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkVuedolarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtEntvuedolarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkVuerealKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkVuepesoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtEntvuepesoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtEntvuerealKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkVueeuroKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtEntvueeuroKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * doClick toggles the cash box and fires its action listeners as a user click would. The
     * dialog therefore opens with the cash section switched on, as long as the box starts out
     * unchecked.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cbEfectivo.doClick();
    }

    private void txtDGieuroFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * Same order as the other amount fields: blank becomes "0,00", then calculaGeuro, then the
     * reformat through cambNumero and cambDecimal. Swapping the steps would make the calculation
     * read different text.
     */
    private void txtDGieuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGieuro.getText().equals("")){
            txtDGieuro.setText("0,00");
        }
        calculaGeuro();
        txtDGieuro.setText(ut.cambDecimal(ut.cambNumero(txtDGieuro.getText())));
    }

    /**
     * Euro is the last amount in the giro chain, so Enter here jumps to the accept button.
     */
    private void txtDGieuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGieuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGiguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDGiguarani.selectAll();
    }

    private void txtDGiguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGiguarani.getText().equals("")){
            txtDGiguarani.setText("0,00");
        }
        calculaGguarani();
        txtDGiguarani.setText(ut.cambDecimal(ut.cambNumero(txtDGiguarani.getText())));
    }

    private void txtDGiguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGidolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGiguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGidolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDGidolar.selectAll();
    }

    private void txtDGidolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGidolar.getText().equals("")){
            txtDGidolar.setText("0,00");
        }
        calculaGdolar();
        txtDGidolar.setText(ut.cambDecimal(ut.cambNumero(txtDGidolar.getText())));
    }

    private void txtDGidolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGireal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGidolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGirealFocusGained(java.awt.event.FocusEvent evt) {
        txtDGireal.selectAll();
    }

    private void txtDGirealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGireal.getText().equals("")){
            txtDGireal.setText("0,00");
        }
        calculaGreal();
        txtDGireal.setText(ut.cambDecimal(ut.cambNumero(txtDGireal.getText())));
    }

    private void txtDGirealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGipeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGirealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDGipesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDGipeso.selectAll();
    }

    private void txtDGipesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDGipeso.getText().equals("")){
            txtDGipeso.setText("0,00");
        }
        calculaGpeso();
        txtDGipeso.setText(ut.cambDecimal(ut.cambNumero(txtDGipeso.getText())));
    }

    private void txtDGipesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGieuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDGipesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Turning giro on enables its fields and puts focus on the first one, txtMediogiro. Turning it
     * off calls habilitaGiro with the opposite pair of arguments.
     */
    private void cbGiroActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbGiro.isSelected() == true){
            habilitaGiro(true,0);
            txtMediogiro.requestFocus();
        }else{
            habilitaGiro(false,1);
        }
    }

    private void cbGiroKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumgiroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumgiro.selectAll();
    }

    /**
     * Giro Enter chain: medio, number, then guarani, dolar, real, peso, euro, and finally the
     * accept button.
     */
    private void txtNumgiroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDGiguarani.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Giro, medio and deposit numbers go through soloEnteros, while amount fields go through
     * soloDecimales.
     */
    private void txtNumgiroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtDDepbeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbeuro.selectAll();
    }

    private void txtDDepbeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbeuro.getText().equals("")){
            txtDDepbeuro.setText("0,00");
        }
        calculaDbeuro();
        txtDDepbeuro.setText(ut.cambDecimal(ut.cambNumero(txtDDepbeuro.getText())));
    }

    /**
     * Euro is the last amount in the deposit chain, so Enter here jumps to the accept button.
     */
    private void txtDDepbeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnAceptar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbguarani.selectAll();
    }

    private void txtDDepbguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbguarani.getText().equals("")){
            txtDDepbguarani.setText("0,00");
        }
        calculaDbguarani();
        txtDDepbguarani.setText(ut.cambDecimal(ut.cambNumero(txtDDepbguarani.getText())));
    }

    private void txtDDepbguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbdolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbdolar.selectAll();
    }

    private void txtDDepbdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbdolar.getText().equals("")){
            txtDDepbdolar.setText("0,00");
        }
        calculaDbdolar();
        txtDDepbdolar.setText(ut.cambDecimal(ut.cambNumero(txtDDepbdolar.getText())));
    }

    private void txtDDepbdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbdolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbrealFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbreal.selectAll();
    }

    private void txtDDepbrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbreal.getText().equals("")){
            txtDDepbreal.setText("0,00");
        }
        calculaDbreal();
        txtDDepbreal.setText(ut.cambDecimal(ut.cambNumero(txtDDepbreal.getText())));
    }

    private void txtDDepbrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbrealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDDepbpesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDDepbpeso.selectAll();
    }

    private void txtDDepbpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDDepbpeso.getText().equals("")){
            txtDDepbpeso.setText("0,00");
        }
        calculaDbpeso();
        txtDDepbpeso.setText(ut.cambDecimal(ut.cambNumero(txtDDepbpeso.getText())));
    }

    private void txtDDepbpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDDepbpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Turning the bank deposit on starts at the bank combo. From there Enter walks through the
     * deposit number and the five currency amounts to the accept button.
     */
    private void cbDepbancarioActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbDepbancario.isSelected() == true){
            habilitaDepb(true,0);
            cmbBanco.requestFocus();
        }else{
            habilitaDepb(false,1);
        }
    }

    private void cbDepbancarioKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on the bank combo moves to the deposit number. Other keys reach the combo as normal
     * and are also forwarded to botonGen.
     */
    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNumdeposito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumdepositoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumdeposito.selectAll();
    }

    private void txtNumdepositoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDDepbguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumdepositoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtMediogiroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNumgiro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMediogiroFocusGained(java.awt.event.FocusEvent evt) {
        txtMediogiro.selectAll();
    }

    private void txtMediogiroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtDnotadolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotadolar.selectAll();
    }

    private void txtDnotadolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotadolar.getText().equals("")){
            txtDnotadolar.setText("0,00");
        }
        calculaNdolar();
        txtDnotadolar.setText(ut.cambDecimal(ut.cambNumero(txtDnotadolar.getText())));
    }

    /**
     * Nota Enter chain: dolar, real, peso, euro.
     */
    private void txtDnotadolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDnotareal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotadolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotarealFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotareal.selectAll();
    }

    private void txtDnotarealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotareal.getText().equals("")){
            txtDnotareal.setText("0,00");
        }
        calculaNreal();
        txtDnotareal.setText(ut.cambDecimal(ut.cambNumero(txtDnotareal.getText())));
    }

    private void txtDnotarealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDnotapeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotarealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDnotapesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDnotapeso.selectAll();
    }

    private void txtDnotapesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDnotapeso.getText().equals("")){
            txtDnotapeso.setText("0,00");
        }
        calculaNpeso();
        txtDnotapeso.setText(ut.cambDecimal(ut.cambNumero(txtDnotapeso.getText())));
    }

    private void txtDnotapesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDnotaeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDnotapesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Turning nota on focuses its guarani amount first. Turning it off calls habilitaNota with the
     * opposite pair of arguments.
     */
    private void cbNotaActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbNota.isSelected() == true){
            habilitaNota(true,0);
            txtDnotaguarani.requestFocus();
        }else{
            habilitaNota(false,1);
        }
    }

    private void cbNotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Opens the dialog with no parent and as modal. Closing the window ends the whole JVM through
     * System.exit, so this entry point only suits running the dialog on its own.
     */
    public static void main(String args[]) {
        // Swing components must be built and shown on the event dispatch thread, hence
        // invokeLater.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCobroCompletomotel dialog = new FormCobroCompletomotel(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    private double totaleguarani;


}
