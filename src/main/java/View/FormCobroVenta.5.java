package View;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.PagoventaVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.util.List;

public class FormCobroVenta extends javax.swing.JDialog implements InterfaceVenta,InterfaceVentacred,InterfaceCheque{

    private void txtDefectivopeso1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopeso1KeyReleased
        // The mask is reapplied after every key release, so the field always shows the decimal
        // format while the user types.
        txtDefectivopeso1.setText(ut.mascaraDecimal(txtDefectivopeso1.getText()));
    }//GEN-LAST:event_txtDefectivopeso1KeyReleased

    private void txtDefectivopeso1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDefectivopeso1KeyTyped
        // Characters that are not decimal are filtered while typing, and the mask above then
        // reformats what remains.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDefectivopeso1KeyTyped

    /**
     * The handler checks cbEfectivo instead of the down-payment checkbox. A true flag with i == 0
     * enables the fields without clearing them, while the other branch disables and zeroes them.
     */
    private void cbSeñaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbSeñaActionPerformed
        if (cbEfectivo.isSelected()) {
            habilitaSena(true, 0);
            txtDefectivoguarani1.requestFocus();
            txtDefectivoguarani1.selectAll();
        } else {
            habilitaSena(false, 1);
        }
        
    }//GEN-LAST:event_cbSeñaActionPerformed

    private void cbSeñaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbSeñaKeyPressed
    }//GEN-LAST:event_cbSeñaKeyPressed

    private void rbContado1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbContado1ActionPerformed
    }//GEN-LAST:event_rbContado1ActionPerformed
    
    private void rbContado1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbContado1KeyPressed
    }//GEN-LAST:event_rbContado1KeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Test entry point. The dialog is built on the event thread with no owner, and closing it
        // ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormCobroVenta dialog = new FormCobroVenta(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);

            }
        });
    }
   
    private utGen ut = new utGen();
    private double senaguarani; 
    private double senadolar;
    private double senareal;
    private double senapeso;
    private double senaeuro;
    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro; 
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;
    /**
     * saldo is the running sum, in guarani, of every payment amount entered across all forms. It
     * is maintained only through the calcula* methods.
     */
    private double saldo;
    private double totalsena;
    private double totalefectivo; 
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double total;
    private int operacion;
    private int tipoventa;
    private int vendedorp;
    private int numventap;
    private int usuariop;
    private List<ChequeVO> cheques;
    private PagoventaVO pago;
    private String fechaPago = "";
    private String clientep = "";
    /**
     * This is loaded once when the dialog is created, so any change made after that point is not
     * seen until a new dialog is opened.
     */
    PanControlVO conf = DAOPanControl.busca();
    /**
     * These static fields are shared by every instance of the dialog, and by any other class that
     * uses them, so their values remain after this dialog is disposed.
     */
    public static String codigodelvehiculo = "";
    public static String vehiculoguarani = "";
    public static String vehiculodolar = "";
    public static String vehiculoreal = "";
    public static String vehiculopeso = "";
    public static String vehiculoeuro = "";

     /**
      * Shared key handler. F2 to F7 open a payment tab and toggle its checkbox, and they only work
      * when the sale is not on credit. F9 opens tab 6 only while total is below saldo. F5, F8, F11
      * and Escape always act.
      */
     private void botonGen(java.awt.event.KeyEvent e1) {
        if (!rbCredito.isSelected()) {
            if (e1.getKeyCode() == KeyEvent.VK_F2) {
                tpFormaPago.setSelectedIndex(1);
                // doClick fires the checkbox's action listeners, so the same enable and reset
                // logic runs as it would for a mouse click.
                cbEfectivo.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F3) {
                tpFormaPago.setSelectedIndex(2);
                cbCheque.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F4) {
                tpFormaPago.setSelectedIndex(3);
                cbTcredito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F6) {
                tpFormaPago.setSelectedIndex(4);
                cbTdebito.doClick();
            }
            if (e1.getKeyCode() == KeyEvent.VK_F7) {
                tpFormaPago.setSelectedIndex(5);
                cbNota.doClick();
            }
            if (total < saldo && e1.getKeyCode() == KeyEvent.VK_F9) {
                tpFormaPago.setSelectedIndex(6);
            }
        }
        if (e1.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }

        if (e1.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }

        if (e1.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

        if (e1.getKeyCode() == KeyEvent.VK_ESCAPE) {

            this.salir();
        }
       
    }
     /**
      * Runs only after the user confirms. All payment forms are cleared through
      * habilitaPago(false, 1), which also zeroes their totals, and then the cash tab is shown
      * again. Tab 0 is disabled, and the cheque list is dropped.
      */
     private void cancelar() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Cancelar pago?");
        d.show();
        if (d.getReturnStatus() == 1) {
            try {
                habilitaPago(false, 1);
                rbContado.setSelected(true);
                tpFormaPago.setEnabled(true);
                tpFormaPago.setSelectedIndex(1);
                tpFormaPago.setEnabledAt(0, false);
                cheques = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Closes the dialog only after the user confirms. tipoventa is reset to 0 before dispose, so a
     * caller that reads it afterwards sees no sale type chosen.
     */
    private void salir() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea volver a la Venta?");
        d.show();
        if (d.getReturnStatus() == 1) {
            try {
                tipoventa = 0;
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Applies the same enable flag and reset mode to every payment form, in a fixed order. With i
     * == 1, each form's contribution to saldo is returned to zero.
     */
    private void habilitaPago(boolean t, int i) {
        this.habilitaEfectivo(t, i);
        this.habilitaCheque(t, i);
        this.habilitaTcredito(t, i);
        this.habilitaTdebito(t, i);
        this.habilitaNota(t, i);
    }
    private void habilitaTcredito(boolean t, int i) {
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        // With i == 1, the checkbox state is set and the fields are reset to "0,00". The
        // calculaTc* calls then re-read those zeros, which removes this method's earlier share
        // from saldo. Calling with any other i only toggles whether the fields are enabled and
        // leaves the totals unchanged.
        if (i == 1) {
            cbTcredito.setSelected(t);
            txtNumtcredito.setText(String.valueOf(0));
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            this.calculaTcguarani();
            this.calculaTcdolar();
            this.calculaTcreal();
            this.calculaTcpeso();
            this.calculaTceuro();
        }
    }
    private void habilitaNota(boolean t, int i) {
        txtVehiculoguarani.setEnabled(t);
        txtVehiculodolar.setEnabled(t);
        txtVehiculoreal.setEnabled(t);
        txtVehiculopeso.setEnabled(t);
        txtVehiculoeuro.setEnabled(t);
        pNotaCredito.setEnabled(t);
        // The reset mirrors the other methods, zeroing the five vehicle-note fields and re-running
        // calculaN* so that their share leaves saldo.
        if (i == 1) {
            cbNota.setSelected(t);
            txtVehiculoguarani.setText("0,00");
            txtVehiculodolar.setText("0,00");
            txtVehiculopeso.setText("0,00");
            txtVehiculoreal.setText("0,00");
            txtVehiculoeuro.setText("0,00");
            this.calculaNguarani();
            this.calculaNdolar();
            this.calculaNreal();
            this.calculaNpeso();
            this.calculaNeuro();
        }
    }

    private void habilitaTdebito(boolean t, int i) {
        txtDtdebguarani.setEnabled(t);
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if (i == 1) {
            cbTdebito.setSelected(t);
            txtNumtdebito.setText(String.valueOf(0));
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            this.calculaTdguarani();
            this.calculaTddolar();
            this.calculaTdreal();
            this.calculaTdpeso();
            this.calculaTdeuro();
        }
    }

    private void habilitaCheque(boolean t, int i) {
        txtDchequeguarani.setEnabled(t);
        txtDchequedolar.setEnabled(t);
        txtDchequereal.setEnabled(t);
        txtDchequepeso.setEnabled(t);
        txtDchequeeuro.setEnabled(t);
        // Resetting to zero here is how cheque amounts are taken out of saldo and totalcheque.
        // Clearing the text without running the calculaC* methods would leave stale totals.
        if (i == 1) {
            cbCheque.setSelected(t);
            txtDchequeguarani.setText("0,00");
            txtDchequedolar.setText("0,00");
            txtDchequepeso.setText("0,00");
            txtDchequereal.setText("0,00");
            txtDchequeeuro.setText("0,00");
            this.calculaCguarani();
            this.calculaCdolar();
            this.calculaCreal();
            this.calculaCpeso();
            this.calculaCeuro();
        }

    }

    private void habilitaEfectivo(boolean t, int i) {
        txtDefectivoguarani.setEnabled(t);
        txtDefectivodolar.setEnabled(t);
        txtDefectivoreal.setEnabled(t);
        txtDefectivopeso.setEnabled(t);
        txtDefectivoeuro.setEnabled(t);
        // Zeroing the fields and running calculaE* afterwards keeps saldo consistent with the
        // now-empty cash fields.
        if (i == 1) {
            cbEfectivo.setSelected(t);
            txtDefectivoguarani.setText("0,00");
            txtDefectivodolar.setText("0,00");
            txtDefectivopeso.setText("0,00");
            txtDefectivoreal.setText("0,00");
            txtDefectivoeuro.setText("0,00");
            this.calculaEGuarani();
            this.calculaEdolar();
            this.calculaEreal();
            this.calculaEpeso();
            this.calculaEeuro();
        }
    }

    /**
     * Only the down-payment fields are toggled and cleared. No running totals are recalculated
     * here, so the values typed into them do not feed saldo through this method.
     */
    private void habilitaSena(boolean t, int i) {
        txtDefectivoguarani1.setEnabled(t);
        txtDefectivodolar1.setEnabled(t);
        txtDefectivoreal1.setEnabled(t);
        txtDefectivopeso1.setEnabled(t);
        txtDefectivoeuro1.setEnabled(t);
        // This sets cbEfectivo, the same checkbox used for cash, rather than a separate one.
        if (i == 1) {
            cbEfectivo.setSelected(t);
            txtDefectivoguarani1.setText("0,00");
            txtDefectivodolar1.setText("0,00");
            txtDefectivopeso1.setText("0,00");
            txtDefectivoreal1.setText("0,00");
            txtDefectivoeuro1.setText("0,00");
        }
    }

     /**
      * Recomputes the cash guarani share of saldo and totalefectivo from the text field, refreshes
      * the cash total label, and then recalculates the change. The dollar, real, peso and euro
      * variants follow the same pattern with currency codes 1 to 4.
      */
     private void calculaEGuarani() {
        double valor = ut.cambNumero(txtDefectivoguarani.getText());
        // Undo this field's previous contribution before adding the new one, so saldo and
        // totalefectivo stay equal to the sum of all current field values however many times this
        // runs. Example: with 50.000 entered and then changed to 80.000, saldo first drops by
        // 50.000 and then rises by 80.000, a net gain of 30.000 rather than 80.000.
        saldo -= totaleguarani;
        totalefectivo -= totaleguarani;
        totaleguarani = valor;
        saldo += totaleguarani;
        totalefectivo += totaleguarani;

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

    private void calculaEdolar() {
        double valor = ut.cambNumero(txtDefectivodolar.getText());
        // The amount kept in totaledolar is in dollars, but saldo and totalefectivo hold guarani.
        // The removal converts with aGuarani using code 1, the same code as the addition below it,
        // so the two cancel exactly if the rate has not changed between calls.
        saldo -= this.aGuarani(totaledolar, 1);
        totalefectivo -= this.aGuarani(totaledolar, 1);
        totaledolar = valor;
        saldo += this.aGuarani(totaledolar, 1);
        totalefectivo += this.aGuarani(totaledolar, 1);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

   
    private void calculaEreal() {
        double valor = ut.cambNumero(txtDefectivoreal.getText());
        saldo -= this.aGuarani(totalereal, 2);
        totalefectivo -= this.aGuarani(totalereal, 2);
        totalereal = valor;
        saldo += this.aGuarani(totalereal, 2);
        totalefectivo += this.aGuarani(totalereal, 2);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

  
    private void calculaEpeso() {
        double valor = ut.cambNumero(txtDefectivopeso.getText());
        saldo -= this.aGuarani(totalepeso, 3);
        totalefectivo -= this.aGuarani(totalepeso, 3);
        totalepeso = valor;
        saldo += this.aGuarani(totalepeso, 3);
        totalefectivo += this.aGuarani(totalepeso, 3);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

   
    private void calculaEeuro() {
        double valor = ut.cambNumero(txtDefectivoeuro.getText());
        saldo -= this.aGuarani(totaleeuro, 4);
        totalefectivo -= this.aGuarani(totaleeuro, 4);
        totaleeuro = valor;
        saldo += this.aGuarani(totaleeuro, 4);
        totalefectivo += this.aGuarani(totaleeuro, 4);

        lbTotalefectivo.setText(ut.cambDecimal(totalefectivo));
        this.calculaVuelto();
    }

    private void calculaCguarani() {
        double valor = ut.cambNumero(txtDchequeguarani.getText());
        // This is the same subtract-old, add-new step as for cash, applied to the cheque running
        // total. Each totalc* field has to keep the value last added, or the next edit removes the
        // wrong amount.
        saldo -= totalcguarani;
        totalcheque -= totalcguarani;
        totalcguarani = valor;
        saldo += totalcguarani;
        totalcheque += totalcguarani;

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

    private void calculaCdolar() {
        double valor = ut.cambNumero(txtDchequedolar.getText());
        saldo -= this.aGuarani(totalcdolar, 1);
        totalcheque -= this.aGuarani(totalcdolar, 1);
        totalcdolar = valor;
        saldo += this.aGuarani(totalcdolar, 1);
        totalcheque += this.aGuarani(totalcdolar, 1);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

  
    private void calculaCreal() {
        double valor = ut.cambNumero(txtDchequereal.getText());
        saldo -= this.aGuarani(totalcreal, 2);
        totalcheque -= this.aGuarani(totalcreal, 2);
        totalcreal = valor;
        saldo += this.aGuarani(totalcreal, 2);
        totalcheque += this.aGuarani(totalcreal, 2);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

   
    private void calculaCpeso() {
        double valor = ut.cambNumero(txtDchequepeso.getText());
        saldo -= this.aGuarani(totalcpeso, 3);
        totalcheque -= this.aGuarani(totalcpeso, 3);
        totalcpeso = valor;
        saldo += this.aGuarani(totalcpeso, 3);
        totalcheque += this.aGuarani(totalcpeso, 3);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();
    }

    
    private void calculaCeuro() {
        double valor = ut.cambNumero(txtDchequeeuro.getText());
        saldo -= this.aGuarani(totalceuro, 4);
        totalcheque -= this.aGuarani(totalceuro, 4);
        totalceuro = valor;
        saldo += this.aGuarani(totalceuro, 4);
        totalcheque += this.aGuarani(totalceuro, 4);

        lbTotalcheque.setText(ut.cambDecimal(totalcheque));
        this.calculaVuelto();

    }

    /**
     * Same delta update for credit cards. totaltcredito is only ever changed through these five
     * methods, so it always equals the sum of their converted field values.
     */
    private void calculaTcguarani() {
        double valor = ut.cambNumero(txtDtcreguarani.getText());
        saldo -= totaltcguarani;
        totaltcredito -= totaltcguarani;
        totaltcguarani = valor;
        saldo += totaltcguarani;
        totaltcredito += totaltcguarani;

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

  
    private void calculaTcdolar() {
        double valor = ut.cambNumero(txtDtcredolar.getText());
        saldo -= this.aGuarani(totaltcdolar, 1);
        totaltcredito -= this.aGuarani(totaltcdolar, 1);
        totaltcdolar = valor;
        saldo += this.aGuarani(totaltcdolar, 1);
        totaltcredito += this.aGuarani(totaltcdolar, 1);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    private void calculaTcreal() {
        double valor = ut.cambNumero(txtDtcrereal.getText());
        saldo -= this.aGuarani(totaltcreal, 2);
        totaltcredito -= this.aGuarani(totaltcreal, 2);
        totaltcreal = valor;
        saldo += this.aGuarani(totaltcreal, 2);
        totaltcredito += this.aGuarani(totaltcreal, 2);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    private void calculaTcpeso() {
        double valor = ut.cambNumero(txtDtcrepeso.getText());
        saldo -= this.aGuarani(totaltcpeso, 3);
        totaltcredito -= this.aGuarani(totaltcpeso, 3);
        totaltcpeso = valor;
        saldo += this.aGuarani(totaltcpeso, 3);
        totaltcredito += this.aGuarani(totaltcpeso, 3);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    
    private void calculaTceuro() {
        double valor = ut.cambNumero(txtDtcreeuro.getText());
        saldo -= this.aGuarani(totaltceuro, 4);
        totaltcredito -= this.aGuarani(totaltceuro, 4);
        totaltceuro = valor;
        saldo += this.aGuarani(totaltceuro, 4);
        totaltcredito += this.aGuarani(totaltceuro, 4);

        lbTotalTargetaCre.setText(ut.cambDecimal(totaltcredito));
        this.calculaVuelto();
    }
    

    /**
     * Same delta update for debit cards, kept in totaltdebito.
     */
    private void calculaTdguarani() {
        double valor = ut.cambNumero(txtDtdebguarani.getText());
        saldo -= totaltdguarani;
        totaltdebito -= totaltdguarani;
        totaltdguarani = valor;
        saldo += totaltdguarani;
        totaltdebito += totaltdguarani;

        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTddolar() {
        double valor = ut.cambNumero(txtDtdebdolar.getText());
        saldo -= this.aGuarani(totaltddolar, 1);
        totaltdebito -= this.aGuarani(totaltddolar, 1);
        totaltddolar = valor;
        saldo += this.aGuarani(totaltddolar, 1);
        totaltdebito += this.aGuarani(totaltddolar, 1);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdreal() {
        double valor = ut.cambNumero(txtDtdebreal.getText());
        saldo -= this.aGuarani(totaltdreal, 2);
        totaltdebito -= this.aGuarani(totaltdreal, 2);
        totaltdreal = valor;
        saldo += this.aGuarani(totaltdreal, 2);
        totaltdebito += this.aGuarani(totaltdreal, 2);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdpeso() {
        double valor = ut.cambNumero(txtDtdebpeso.getText());
        saldo -= this.aGuarani(totaltdpeso, 3);
        totaltdebito -= this.aGuarani(totaltdpeso, 3);
        totaltdpeso = valor;
        saldo += this.aGuarani(totaltdpeso, 3);
        totaltdebito += this.aGuarani(totaltdpeso, 3);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdeuro() {
        double valor = ut.cambNumero(txtDtdebeuro.getText());
        saldo -= this.aGuarani(totaltdeuro, 4);
        totaltdebito -= this.aGuarani(totaltdeuro, 4);
        totaltdeuro = valor;
        saldo += this.aGuarani(totaltdeuro, 4);
        totaltdebito += this.aGuarani(totaltdeuro, 4);
        lbTotalTargetaDeb.setText(ut.cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JLabel lbTotalcheque;
    private javax.swing.JLabel lbTotalefectivo;
    
    
    
    private javax.swing.JPanel pNotaCredito;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JTabbedPane tpFormaPago;
    private javax.swing.JTextField txtDchequedolar;
    private javax.swing.JTextField txtDchequeeuro;
    private javax.swing.JTextField txtDchequeguarani;
    private javax.swing.JTextField txtDchequepeso;
    private javax.swing.JTextField txtDchequereal;
    private javax.swing.JTextField txtDefectivodolar;
    private javax.swing.JTextField txtDefectivodolar1;
    private javax.swing.JTextField txtDefectivoeuro;
    private javax.swing.JTextField txtDefectivoeuro1;
    private javax.swing.JTextField txtDefectivoguarani;
    private javax.swing.JTextField txtDefectivoguarani1;
    private javax.swing.JTextField txtDefectivopeso;
    private javax.swing.JTextField txtDefectivopeso1;
    private javax.swing.JTextField txtDefectivoreal;
    private javax.swing.JTextField txtDefectivoreal1;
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
    private javax.swing.JTextField txtVehiculodolar;
    private javax.swing.JTextField txtVehiculoeuro;
    private javax.swing.JTextField txtVehiculoguarani;
    private javax.swing.JTextField txtVehiculopeso;
    private javax.swing.JTextField txtVehiculoreal;
    // End of variables declaration//GEN-END:variables

}
