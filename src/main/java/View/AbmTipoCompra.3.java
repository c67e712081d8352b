package View;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class AbmTipoCompra extends JDialog implements InterfaceCompra,InterfaceCheque,InterfaceSeguridad {

	private Date date = new Date();
	private SimpleDateFormat formato =new SimpleDateFormat("dd/MM/yyyy");
	private int tipocompra;
	private String fechavencimiento;
	private double total;
	private List<ChequeVO> cheques;
	private JButton btnAceptar;
	private JCheckBox cbNota;
	private JCheckBox chkVuedolar;
	private JCheckBox chkVueeuro;
	private JCheckBox chkVueguarani;
	private JCheckBox chkVuepeso;
	private JCheckBox chkVuereal;
	private JFormattedTextField ftxtFechaVencimiento;
	private JRadioButton rbContado;
	private JRadioButton rbCredito;
	private JRadioButton rbCreditoEntrega;
	private JTabbedPane tpFormaPago;
	private JTextField txtDefectivoeuro;
	private JTextField txtDefectivopeso;
	private JTextField txtDnotadolar;
	private JTextField txtDnotaeuro;
	private JTextField txtDnotaguarani;
	private JTextField txtDnotapeso;
	private JTextField txtDnotareal;
	private JTextField txtDtcreguarani;
	private JTextField txtDtdebguarani;
	private JTextField txtEntvuedolar;
	private JTextField txtEntvueeuro;
	private JTextField txtEntvueguarani;
	private JTextField txtEntvuepeso;
	private JTextField txtEntvuereal;
	private JTextField txtNumtcredito;
	private JTextField txtNumtdebito;
	
	private void txtDtdebeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			tpFormaPago.requestFocus();
		}
		// botonGen is called after every specific key check, so the shared shortcuts work from
		// every component.
		botonGen(e1);
	}
	
	private void cbNotaActionPerformed(ActionEvent e) {
		if ( cbNota.isSelected() ) {
		    // The second argument is 0 when enabling and 1 when disabling, the same pairing used
		    // with habilitaPago in cancelar.
		    habilitaNota(true,0);
		    txtDnotaguarani.requestFocus();
		}
		else {
		    habilitaNota(false,1);
		}
	}
	
	private void txtDnotaguaraniFocusGained(FocusEvent e) {
		txtDnotaguarani.selectAll();
	}
	
	private void txtDnotaguaraniFocusLost(FocusEvent e) {
		// An emptied field is reset to zero before parsing, because parsing an empty string would
		// throw.
		if (txtDnotaguarani.getText().equals("")) {
			txtDnotaguarani.setText("0,00");
		}
		calculaNguarani();
		// Reformats after calculaNguarani has run, so that calculation sees the text as typed; a
		// non-numeric entry throws NumberFormatException here and the field is left unformatted.
		txtDnotaguarani.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotaguarani.getText()))));
	}
	
	private void txtDnotaguaraniKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotadolar.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDnotadolarFocusGained(FocusEvent e) {
		txtDnotadolar.selectAll();
	}

	
	private void txtDnotadolarFocusLost(FocusEvent e) {
		if (txtDnotadolar.getText().equals("")) {
			txtDnotadolar.setText("0,00");
		}
		calculaNdolar();
	    txtDnotadolar.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotadolar.getText()))));
	}

	
	private void txtDnotadolarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotareal.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtDnotarealFocusGained(FocusEvent e) {
		txtDnotareal.selectAll();

	}

	
	private void txtDnotarealFocusLost(FocusEvent e) {
		if (txtDnotareal.getText().equals("")) {
			txtDnotareal.setText("0,00");
		}
		calculaNreal();
		txtDnotareal.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotareal.getText()))));
	}

	
	private void txtDnotarealKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotapeso.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtDnotapesoFocusGained(FocusEvent e) {
		txtDnotapeso.selectAll();
	}

	
	private void txtDnotapesoFocusLost(FocusEvent e) {
		if (txtDnotapeso.getText().equals("")) {
			txtDnotapeso.setText("0,00");
		}
		calculaNpeso();
		txtDnotapeso.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotapeso.getText()))));
	}

	
	private void txtDnotapesoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDnotaeuro.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDnotaeuroFocusGained(FocusEvent e) {
		txtDnotaeuro.selectAll();

	}

	
	private void txtDnotaeuroFocusLost(FocusEvent e) {
		if (txtDnotaeuro.getText().equals("")) {
			txtDnotaeuro.setText("0,00");
		}
		calculaNeuro();
		txtDnotaeuro.setText(cambDecimal(Double.parseDouble(cambNumero(txtDnotaeuro.getText()))));
	}

	
	private void txtDnotaeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			tpFormaPago.requestFocus();
		}
		botonGen(e1);
	}

	
	private void txtDefectivopesoFocusGained(FocusEvent e) {
		txtDefectivopeso.selectAll();
	}

	
	private void txtDefectivoeuroFocusGained(FocusEvent e) {
		txtDefectivoeuro.selectAll();
	}
	
	private void btnSalirActionPerformed(ActionEvent e) {
		salir();
	}
	
	private void rbContadoKeyPressed(KeyEvent e1) {
		// The arrow keys move the selection across the three payment types in the order contado,
		// credito con entrega, credito; doClick selects the button and fires its action listeners
		// as a real click would.
		if (e1.getKeyCode() == KeyEvent.VK_RIGHT) {
			rbCreditoEntrega.doClick();
			rbCreditoEntrega.requestFocus();  
		}
		botonGen(e1);
	}
	
	private void rbCreditoKeyPressed(KeyEvent e1) {
		// From credito, the left arrow goes back to the middle option.
		if (e1.getKeyCode() == KeyEvent.VK_LEFT) {
			rbCreditoEntrega.doClick();
			rbCreditoEntrega.requestFocus();
		}
		botonGen(e1);
	}
	
	private void rbCreditoEntregaKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_LEFT) {
			rbContado.doClick();
			rbContado.requestFocus();
		}
		if (e1.getKeyCode() == KeyEvent.VK_RIGHT) {
			rbCredito.doClick();
			rbCredito.requestFocus();
		}
		botonGen(e1);
	}
	
	private void btnAceptarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			// Lets Enter press the focused accept button as well as the space bar does.
			btnAceptar.doClick(); 
		}
		botonGen(e1);
	}
	
	private void btnCancelarKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void btnSalirKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbEfectivoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbChequeKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbTcreditoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbTdebitoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void cbNotaKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void ftxtFechaVencimientoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void tpFormaPagoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}

	private void cmbTdebitoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtNumtdebito.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtNumtdebitoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDtdebguarani.requestFocus();
		}
		botonGen(e1);
	}
	
	private void cmbTcreditoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtNumtcredito.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtNumtcreditoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			txtDtcreguarani.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtNumtcreditoFocusGained(FocusEvent e) {
		txtNumtcredito.selectAll();
	}
	
	private void txtNumtdebitoFocusGained(FocusEvent e) {
		txtNumtdebito.selectAll();
	}

	
	private void txtNumtdebitoKeyTyped(KeyEvent e1) {
		// limita el numero de tarjeta a 16 digitos
		String s = txtNumtdebito.getText();
	    int ln = s.length();
	    // When the field already holds 16 characters, any further key is consumed so the card
	    // number cannot grow; the DELETE check reads getKeyCode, which in a key-typed event is
	    // always VK_UNDEFINED, so it never matches.
	    if(ln == 16 && e1.getKeyCode()!=KeyEvent.VK_DELETE) {
		    e1.consume();
	    } 
	    else if(ln > 16) {
	        System.err.println("Character length is greater then specified in the database.");
	    }
	    // Runs after the length check, so a key already consumed for length is passed on as
	    // consumed.
	    soloNumerosn(e1);
	}

	
	private void txtNumtcreditoKeyTyped(KeyEvent e1) {
		// limita el numero de tarjeta a 16 digitos
		String s = txtNumtcredito.getText();
	    int ln = s.length();
	    // Same 16-character limit as the debit card field.
	    if(ln == 16 && e1.getKeyCode()!=KeyEvent.VK_DELETE) {
		    e1.consume();
	    } 
	    else if(ln > 16) {
	        System.err.println("Character length is greater then specified in the database.");
	    }
	    soloNumerosn(e1);
	}
	
	private void chkVueguaraniActionPerformed(ActionEvent e) {
		if(chkVueguarani.isSelected()){
			txtEntvueguarani.setEditable(true);
			txtEntvueguarani.requestFocus();
		}
		else {
			// Unticking a change currency locks its amount field and resets it to zero, so an
			// amount hidden from editing is not kept.
			txtEntvueguarani.setEditable(false);
		    txtEntvueguarani.setText("0,00");
		}
	}
	private void chkVuedolarActionPerformed(ActionEvent e) {
		if(chkVuedolar.isSelected()){
			txtEntvuedolar.setEditable(true);
			txtEntvuedolar.requestFocus();
		}
		else {
			txtEntvuedolar.setEditable(false);
		    txtEntvuedolar.setText("0,00");
		}
	}
	private void chkVuerealActionPerformed(ActionEvent e) {
		if(chkVuereal.isSelected()){
			txtEntvuereal.setEditable(true);
			txtEntvuereal.requestFocus();
		}
		else {
			txtEntvuereal.setEditable(false);
		    txtEntvuereal.setText("0,00");
		}
	}
	private void chkVuepesoActionPerformed(ActionEvent e) {
		if(chkVuepeso.isSelected()){
			txtEntvuepeso.setEditable(true);
			txtEntvuepeso.requestFocus();
		}
		else {
			txtEntvuepeso.setEditable(false);
		    txtEntvuepeso.setText("0,00");
		}
	}
	private void chkVueeuroActionPerformed(ActionEvent e) {
		if(chkVueeuro.isSelected()){
			txtEntvueeuro.setEditable(true);
			txtEntvueeuro.requestFocus();
		}
		else {
			txtEntvueeuro.setEditable(false);
		    txtEntvueeuro.setText("0,00");
		}
	}
	
	private void txtEntvueguaraniFocusGained(FocusEvent e) {
		txtEntvueguarani.selectAll();
	}
	
	private void txtEntvueguaraniFocusLost(FocusEvent e) {
		if(txtEntvueguarani.getText().equals("")) {
			txtEntvueguarani.setText("0,00");
		}
		else {
		    // Parses the typed amount and reformats it with two decimals, so the field always
		    // shows the "0,00" style after leaving it.
		    txtEntvueguarani.setText(ut.cambDecimal(ut.cambNumero(txtEntvueguarani.getText())));
		}
	}
	
	private void txtEntvuedolarFocusGained(FocusEvent e) {
		txtEntvuedolar.selectAll();
	}
	
	private void txtEntvuedolarFocusLost(FocusEvent e) {
		if(txtEntvuedolar.getText().equals("")) {
			txtEntvuedolar.setText("0,00");
		}
		else {
		    txtEntvuedolar.setText(ut.cambDecimal(ut.cambNumero(txtEntvuedolar.getText())));
		}
	}
	
	private void txtEntvuerealFocusGained(FocusEvent e) {
		txtEntvuereal.selectAll();
	}
	
	private void txtEntvuerealFocusLost(FocusEvent e) {
		if(txtEntvuereal.getText().equals("")) {
			txtEntvuereal.setText("0,00");
		}
		else {
		    txtEntvuereal.setText(ut.cambDecimal(ut.cambNumero(txtEntvuereal.getText())));
		}
	}
	
	private void txtEntvuepesoFocusGained(FocusEvent e) {
		txtEntvuepeso.selectAll();
	}
	
	private void txtEntvuepesoFocusLost(FocusEvent e) {
		if(txtEntvuepeso.getText().equals("")) {
			txtEntvuepeso.setText("0,00");
		}
		else {
		    txtEntvuepeso.setText(ut.cambDecimal(ut.cambNumero(txtEntvuepeso.getText())));
		}
	}

	
	private void txtEntvueguaraniKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuedolarKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuerealKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	
	private void txtEntvuepesoKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	private void txtEntvueeuroKeyTyped(KeyEvent e) {
		ut.soloDecimales(e);
	}

	private void txtEntvueguaraniKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuedolarKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuerealKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvuepesoKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void txtEntvueeuroKeyPressed(KeyEvent e1) {
		if (e1.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAceptar.requestFocus();
		}
		botonGen(e1);
	}
	
	private void chkVueguaraniKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuedolarKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuerealKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	
	private void chkVuepesoKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}

	private void chkVueeuroKeyPressed(KeyEvent e1) {
		botonGen(e1);
	}
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The dialog is built and shown on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The null owner lets the dialog run on its own for testing; closing the window
				// ends the JVM.
				AbmTipoCompra dialog = new AbmTipoCompra(null);
				dialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private utGen ut = new utGen();
	private int REGISTRO = 1;
	private int MODIFICA = 2;
	/**
	 * Loaded once per dialog when the field initialisers run, before the constructor body.
	 */
	PanControlVO conf=DAOPanControl.busca();

	private void cancelar() {
	    DialogoAviso d=new DialogoAviso(this, true,"Desea Cancelar pago?");
	    d.show();
	    // Only a return status of 1 counts as confirmation; any other result leaves the payment as
	    // it is.
	    if(d.getReturnStatus()==1){
		    try{
		    	// Resets the due date to the dialog's creation date and the payment type to
		    	// contado, the state before payment was chosen.
		    	ftxtFechaVencimiento.setValue(formato.format(date));
		    	habilitaPago(false,1);
		    	rbContado.setSelected(true);
		    	ftxtFechaVencimiento.setEnabled(false);
		    	tpFormaPago.setEnabled(true);
		    	// Selects tab 1 and disables tab 0 so payment starts again from the second tab.
		    	tpFormaPago.setSelectedIndex(1);
		    	tpFormaPago.setEnabledAt(0, false);
		    	// Drops any cheques entered so far before ini rebuilds the form.
		    	cheques=null;
		    	ini(); 
		    }
		    catch (Exception e){
		    	e.printStackTrace();
            }
	    }
	}
	
	private void salir() {
		DialogoAviso d=new DialogoAviso(this, true,"Desea volver a la compra?");
	    d.show();
	    if(d.getReturnStatus()==1){
		    try{
		    	// Zero marks that no purchase type was chosen, so callers reading getTipoCompra
		    	// after the dialog closes can tell the user backed out.
		    	tipocompra=0;
		    	dispose(); 
		    }
		    catch (Exception e){
		    	e.printStackTrace();
            }
	    }
	}
	
	public int getTipoCompra(){
		return tipocompra;
	}
	
	public String getFechaVencimiento(){
		return fechavencimiento;
	}
	
	public void setTipocompra(int tipocompra){
		this.tipocompra=tipocompra;
	}
	
	private String cambDecimal(double num){
		try
        {
			// Uses the default locale's NumberFormat, so the separators shown depend on the JVM
			// locale; cambNumero only reverses the "." thousands and "," decimal style, so another
			// locale would not parse back the same way.
			NumberFormat f = NumberFormat.getInstance();
			// Fixing both the minimum and maximum to 2 always gives exactly two decimals, e.g.
			// 1234.5 shows as "1.234,50" in a comma-decimal locale.
			f.setMaximumFractionDigits(2);
			f.setMinimumFractionDigits(2);
			String myString = f.format(num);
			return myString;
	    }
	    catch (Exception e)
	    {
			JOptionPane.showMessageDialog(this, "Favor ingresar numero Correcto");
			return "0,00";
	    }
	}
	
	private String cambNumero(String numero){
		// Turns display text back into parseable form by removing "." thousands separators and
		// making "," the decimal point, e.g. "1.234,50" becomes "1234.50". A text with more than
		// one comma still fails in Double.parseDouble.
		String fnumero=numero.replace(".","").replace(",",".");
		return fnumero;
	}
	
	public void setTotal(double total){
		this.total=total;
	}
	
	private boolean fechaOk() {
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		// rechaza fechas inválidas, p. ej. 29 de febrero de 2009
		df.setLenient(false);
		try{
		    // A parse failure, including text the non-lenient format rejects, falls to the catch
		    // below and the method returns false.
		    Date date1=df.parse(ftxtFechaVencimiento.getText());
		    // The due date must be strictly later than the moment the dialog was created, not
		    // merely today's date, since "date" keeps the time of construction.
		    if(date1.compareTo(date)>0){
		        return true;
		    }
		    else {
		    	JOptionPane.showMessageDialog(this, "Introducir fecha posterior!!");
		    	ftxtFechaVencimiento.selectAll();
			    return false;
		    }
	    }
	    catch(Exception e){
		    JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
		    ftxtFechaVencimiento.selectAll();
		    return false;
	    }
	}
}
