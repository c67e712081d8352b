package View;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Dialog that collects payment of a sale in cash, cheque, credit and debit card, each amount split
 * across guaraní, dólar, real, peso and euro fields.
 */
@SuppressWarnings({"unchecked", "serial"})
public class FormCobroVenta extends JDialog implements InterfaceVenta,InterfaceVentacred,InterfaceCheque {

    private javax.swing.JButton btnAceptar;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JTabbedPane tpFormaPago;
    private javax.swing.JTextField txtDchequedolar;
    private javax.swing.JTextField txtDchequeeuro;
    private javax.swing.JTextField txtDchequeguarani;
    private javax.swing.JTextField txtDchequepeso;
    private javax.swing.JTextField txtDchequereal;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivoeuro;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDefectivopeso;
    private javax.swing.JTextField txtDefectivoreal;
    private javax.swing.JTextField txtDtcredolar;
    private javax.swing.JTextField txtDtcreeuro;
    private javax.swing.JTextField txtDtcreguarani;
    private javax.swing.JTextField txtDtcrepeso;
    private javax.swing.JTextField txtDtcrereal;
    private javax.swing.JTextField txtDtdebdolar;
    private javax.swing.JTextField txtDtdebeuro;
    private javax.swing.JTextField txtDtdebguarani;
    private javax.swing.JTextField txtDtdebpeso;
    private javax.swing.JTextField txtDtdebreal;
    private javax.swing.JTextField txtNumtcredito;
    private javax.swing.JTextField txtNumtdebito;
    private javax.swing.JTextField txtVehiculoeuro;

    /**
     * Instancia para utilidades generales
     */
    private utGen ut = new utGen();
    /**
     * Saldo a pagar
     */
    private double saldo;
    /**
     * Total de la Venta
     */
    private double total;
    /**
     * Lista de cheques
     */
    private java.util.List <ChequeVO> cheques;

    /**
     * Configuración del panel de control
     */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * Comando que se dispara con el boton Aceptar
     * @param evt
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (todo()) {
            try {	
            	confirmaPago();
            	
            } catch (Exception e) {
                // Any exception from confirmaPago is shown with its message in a dialog with no
                // parent, and the payment dialog stays open.
                JOptionPane.showMessageDialog(null,e.getMessage());
            }
        }
    }

    private void btnAceptarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnAceptar.doClick();
        }
        // botonGen gets every key, Enter included, after the click.
        botonGen(evt);
    }

    /**
     * Comando que se dispara con el boton cancelar
     * @param evt
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancel delegates completely to cancelar.
        cancelar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        // Salir delegates completely to salir.
        salir();
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDefectivoeuroFocusGained(java.awt.event.FocusEvent evt) {
        // Selecting on focus lets a new value overwrite the old one without clearing it first.
        txtDefectivoeuro.selectAll();
    }

    private void txtDefectivoeuroFocusLost(java.awt.event.FocusEvent evt) {
        // An empty field becomes "0,00" first, so the calculation always reads a number; the field
        // uses a comma as decimal mark.
        if (txtDefectivoeuro.getText().equals("")) {
            txtDefectivoeuro.setText("0,00");
        }
        // The total is recalculated from the raw text before it is reformatted, so the calculation
        // sees what the user typed.
        calculaEeuro();
        // cambNumero and cambDecimal turn the text into a number and back, leaving it in the
        // form's decimal format.
        txtDefectivoeuro.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoeuro.getText())));
    }

    private void txtDefectivoeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euro is the last cash field, so Enter leaves the fields and moves focus to the
            // payment tabs; the order runs guaraní, dólar, real, peso, euro.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivoeuroKeyTyped(java.awt.event.KeyEvent evt) {
        // soloDecimales filters every typed key in the amount fields.
        ut.soloDecimales(evt);
    }

    private void txtDefectivoguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoguarani.selectAll();
    }

    private void txtDefectivoguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoguarani.getText().equals("")) {
            txtDefectivoguarani.setText("0,00");
        }
        // Changing any amount recalculates through its own calcula method before the text is
        // reformatted.
        calculaEGuarani();
        txtDefectivoguarani.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoguarani.getText())));
    }

    private void txtDefectivoguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter here does not call botonGen, unlike the other cash fields.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // La empresa 53 pasa directo al vendedor
        	if (conf.getPc_empresa()==53) {
        		cmbVendedor.requestFocus();
        	} else {
        		// Every other company goes on through the remaining currencies in the fixed order.
        		txtDefectivodolar.requestFocus();
        	}
        }
    }

    private void txtDefectivoguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivodolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivodolar.selectAll();
    }

    private void txtDefectivodolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivodolar.getText().equals("")) {
            txtDefectivodolar.setText("0,00");
        }
        calculaEdolar();
        txtDefectivodolar.setText(ut.cambDecimal(ut.cambNumero(txtDefectivodolar.getText())));
    }

    private void txtDefectivodolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDefectivoreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivodolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivorealFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivoreal.selectAll();
    }

    private void txtDefectivorealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivoreal.getText().equals("")) {
            txtDefectivoreal.setText("0,00");
        }
        calculaEreal();
        txtDefectivoreal.setText(ut.cambDecimal(ut.cambNumero(txtDefectivoreal.getText())));
    }

    private void txtDefectivorealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDefectivopeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivorealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDefectivopesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDefectivopeso.selectAll();
    }

    private void txtDefectivopesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDefectivopeso.getText().equals("")) {
            txtDefectivopeso.setText("0,00");
        }
        calculaEpeso();
        txtDefectivopeso.setText(ut.cambDecimal(ut.cambNumero(txtDefectivopeso.getText())));
    }

    private void txtDefectivopesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDefectivoeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDefectivopesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cbEfectivoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbEfectivo.isSelected()) {
            // Checking cash enables its fields and puts the cursor on guaraní with the text
            // selected, so the first keystroke replaces it.
            habilitaEfectivo(true,0);
            txtDefectivoguarani.requestFocus();
            txtDefectivoguarani.selectAll();
        } else {
            // Unchecking disables the cash fields again with the second argument set to 1.
            habilitaEfectivo(false,1);
        }
    }

    private void cbEfectivoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDchequeeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeeuro.selectAll();
    }

    private void txtDchequeeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeeuro.getText().equals("")) {
            txtDchequeeuro.setText("0,00");
        }
        calculaCeuro();
        txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())));
    }

    private void txtDchequeeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euro closes the cheque chain guaraní, dólar, real, peso, euro and returns focus to
            // the tabs.
            tpFormaPago.requestFocus();
            // Here botonGen is called only when Enter is pressed.
            botonGen(evt);
        }
    }

    private void txtDchequeeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequeguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequeguarani.selectAll();
    }

    private void txtDchequeguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequeguarani.getText().equals("")) {
            txtDchequeguarani.setText("0,00");
        }
        calculaCguarani();
        txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())));
    }

    private void txtDchequeguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDchequedolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequeguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequedolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequedolar.selectAll();
    }

    private void txtDchequedolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequedolar.getText().equals("")) {
            txtDchequedolar.setText("0,00");
        }
        calculaCdolar();
        txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())));
    }

    private void txtDchequedolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDchequereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequedolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequereal.selectAll();
    }

    private void txtDchequerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequereal.getText().equals("")) {
            txtDchequereal.setText("0,00");
        }
        calculaCreal();
        txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())));
    }

    private void txtDchequerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDchequepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDchequerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDchequepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDchequepeso.selectAll();
    }

    private void txtDchequepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDchequepeso.getText().equals("")) {
            txtDchequepeso.setText("0,00");
        }
        calculaCpeso();
        txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())));
    }

    private void txtDchequepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter from peso goes to euro, and botonGen is called only for Enter.
            txtDchequeeuro.requestFocus();
            // The cheque peso field passes only Enter to botonGen.
            botonGen(evt);
        }
    }

    private void txtDchequepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cbChequeActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbCheque.isSelected()) {
            // The dialog is modal, so show blocks until it closes, and the cheques come back
            // through the InterfaceCheque methods of this form.
            AbmChequereci cheque = new AbmChequereci(this,true);
            // The cheque dialog receives total minus saldo, for example total 150.000,00 and saldo
            // 50.000,00 gives 100.000,00.
            cheque.setTotal(total - saldo);
            cheque.show();
        } else {
            habilitaCheque(false,1);
            // Unchecking drops every cheque entered so far; the list is null until the cheque
            // dialog hands in a new one.
            cheques = null;
        }
    }

    private void cbChequeKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDtcreeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreeuro.selectAll();
    }

    private void txtDtcreeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreeuro.getText().equals("")) {
            txtDtcreeuro.setText("0,00");
        }
        // Same flow as the other amount fields: "0,00" on empty, calculate, then reformat.
        calculaTceuro();
        txtDtcreeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtcreeuro.getText())));
    }

    private void txtDtcreeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euro ends the credit card chain guaraní, dólar, real, peso, euro and returns to the
            // tabs.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcreeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcreguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcreguarani.selectAll();
    }

    private void txtDtcreguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcreguarani.getText().equals("")) {
            txtDtcreguarani.setText("0,00");
        }
        calculaTcguarani();
        txtDtcreguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtcreguarani.getText())));
    }

    private void txtDtcreguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter moves to dólar, and botonGen only sees Enter from this field.
            txtDtcredolar.requestFocus();
            botonGen(evt);
        }
    }

    private void txtDtcreguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcredolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcredolar.selectAll();
    }

    private void txtDtcredolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcredolar.getText().equals("")) {
            txtDtcredolar.setText("0,00");
        }
        calculaTcdolar();
        txtDtcredolar.setText(ut.cambDecimal(ut.cambNumero(txtDtcredolar.getText())));
    }

    private void txtDtcredolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtcrereal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcredolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrerealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrereal.selectAll();
    }

    private void txtDtcrerealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrereal.getText().equals("")) {
            txtDtcrereal.setText("0,00");
        }
        calculaTcreal();
        txtDtcrereal.setText(ut.cambDecimal(ut.cambNumero(txtDtcrereal.getText())));
    }

    private void txtDtcrerealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtcrepeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrerealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtcrepesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtcrepeso.selectAll();
    }

    private void txtDtcrepesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtcrepeso.getText().equals("")) {
            txtDtcrepeso.setText("0,00");
        }
        calculaTcpeso();
        txtDtcrepeso.setText(ut.cambDecimal(ut.cambNumero(txtDtcrepeso.getText())));
    }

    private void txtDtcrepesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtcreeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtcrepesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cbTcreditoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTcredito.isSelected()) {
            // Checking credit card enables its fields and starts at the card combo, then the
            // number, then the amounts.
            habilitaTcredito(true,0);
            cmbTcredito.requestFocus();
        } else {
            // Unchecking disables the credit card fields with the second argument set to 1.
            habilitaTcredito(false,1);
        }
    }

    private void cbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtNumtcreditoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtcredito.selectAll();
    }

    private void txtNumtcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // After the card number, entry goes on to the guaraní amount.
            txtDtcreguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtcreditoKeyTyped(java.awt.event.KeyEvent evt) {
        String temp = txtNumtcredito.getText();
        int len = temp.length();
        // In KEY_TYPED events getKeyCode returns VK_UNDEFINED, so the VK_DELETE test never matches
        // and every typed character is consumed once the card number holds 16 characters.
        if ((len == (16)) && (evt.getKeyCode() != evt.VK_DELETE)) {
            evt.consume();
        }
        else if (len > 16) {
            // Text longer than 16 can only come from pasting or setText; it is logged and left
            // untouched, not cut back.
            System.err.println("Character length is greater then specified in the database.");
        }
        // soloEnteros runs even after consume, so it always sees the event; the length cap above
        // applies first.
        ut.soloEnteros(evt);
    }

    private void cmbTcreditoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Card type is picked before the number.
            txtNumtcredito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebeuro.selectAll();
    }

    private void txtDtdebeuroFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebeuro.getText().equals("")) {
            txtDtdebeuro.setText("0,00");
        }
        calculaTdeuro();
        txtDtdebeuro.setText(ut.cambDecimal(ut.cambNumero(txtDtdebeuro.getText())));
    }

    private void txtDtdebeuroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Euro ends the debit card chain and returns to the tabs.
            tpFormaPago.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebeuroKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebguaraniFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebguarani.selectAll();
    }

    private void txtDtdebguaraniFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebguarani.getText().equals("")) {
            txtDtdebguarani.setText("0,00");
        }
        calculaTdguarani();
        txtDtdebguarani.setText(ut.cambDecimal(ut.cambNumero(txtDtdebguarani.getText())));
    }

    private void txtDtdebguaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebdolar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebguaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebdolarFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebdolar.selectAll();
    }

    private void txtDtdebdolarFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebdolar.getText().equals("")) {
            txtDtdebdolar.setText("0,00");
        }
        calculaTddolar();
        txtDtdebdolar.setText(ut.cambDecimal(ut.cambNumero(txtDtdebdolar.getText())));
    }

    private void txtDtdebdolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebreal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebdolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebrealFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebreal.selectAll();
    }

    private void txtDtdebrealFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebreal.getText().equals("")) {
            txtDtdebreal.setText("0,00");
        }
        calculaTdreal();
        txtDtdebreal.setText(ut.cambDecimal(ut.cambNumero(txtDtdebreal.getText())));
    }

    private void txtDtdebrealKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebpeso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebrealKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDtdebpesoFocusGained(java.awt.event.FocusEvent evt) {
        txtDtdebpeso.selectAll();
    }

    private void txtDtdebpesoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtDtdebpeso.getText().equals("")) {
            txtDtdebpeso.setText("0,00");
        }
        calculaTdpeso();
        txtDtdebpeso.setText(ut.cambDecimal(ut.cambNumero(txtDtdebpeso.getText())));
    }

    private void txtDtdebpesoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDtdebeuro.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDtdebpesoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cbTdebitoActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbTdebito.isSelected()) {
            // Checking debit card enables its fields and starts at the card combo, then number,
            // then amounts.
            habilitaTdebito(true,0);
            cmbTdebito.requestFocus();
        } else {
            // Unchecking disables the debit card fields with the second argument set to 1.
            habilitaTdebito(false,1);
        }
    }

    private void cbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbTdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtNumtdebito.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoFocusGained(java.awt.event.FocusEvent evt) {
        txtNumtdebito.selectAll();
    }

    private void txtNumtdebitoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // After the debit card number, entry goes on to the guaraní amount.
            txtDtdebguarani.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumtdebitoKeyTyped(java.awt.event.KeyEvent evt) {
        String temp = txtNumtdebito.getText();
        int len = temp.length();
        // Same 16-character cap as the credit card number; at 16 every typed key is consumed,
        // since getKeyCode of a KEY_TYPED event is VK_UNDEFINED.
        if ((len == (16)) && (evt.getKeyCode() != evt.VK_DELETE)) {
            evt.consume();
        }
        else if (len > 16) {
            // Longer text only arrives by paste or setText and is only reported.
            System.err.println("Character length is greater then specified in the database.");
        }
        ut.soloEnteros(evt);
    }

    private void txtVehiculoeuroFocusGained(java.awt.event.FocusEvent evt) {
        txtVehiculoeuro.selectAll();
    }

    
}
