package View;
import Controler.DAOCotizacion;
import Controler.DAOPagocompra;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.PagocompraVO;
import Model.PanControlVO;
import Model.ProveedoresVO;
import Util.InterfaceCheque;
import Util.InterfaceCompra;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.util.Calendar;
import javax.swing.JOptionPane;

public class AbmTipoCompra extends javax.swing.JDialog implements InterfaceCompra,InterfaceCheque, InterfaceSeguridad{

    private int tipocompra;

    private double total;
    private int tipmovi;

 //elementos necesarios   
    CotizacionVO cotizacion=DAOCotizacion.consultar();
    private PagocompraVO pago;
    private int compnum;
    private int proveedor;
    private javax.swing.JCheckBox cbCheque;
    private javax.swing.JCheckBox cbEfectivo;
    private javax.swing.JCheckBox cbNota;
    private javax.swing.JCheckBox cbTcredito;
    private javax.swing.JCheckBox cbTdebito;
    private javax.swing.JComboBox cmbTcredito;
    private javax.swing.JComboBox cmbTdebito;
    private javax.swing.JFormattedTextField ftxtFechaactual;
    private javax.swing.JLabel lbSaldodolar;
    private javax.swing.JLabel lbSaldoeuro;
    private javax.swing.JLabel lbSaldopeso;
    private javax.swing.JLabel lbSaldoreal;
    private javax.swing.JLabel lbTotalBoleta;
    private javax.swing.JLabel lbTotalTargetaCre;
    private javax.swing.JLabel lbTotalTargetaDeb;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JRadioButton rbCreditoEntrega;
    private javax.swing.JTextField txtDnotadolar;
    private javax.swing.JTextField txtDnotaeuro;
    private javax.swing.JTextField txtDnotaguarani;
    private javax.swing.JTextField txtDnotapeso;
    private javax.swing.JTextField txtDnotareal;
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
    private javax.swing.JTextField txtEntvuedolar;
    private javax.swing.JTextField txtEntvueeuro;
    private javax.swing.JTextField txtEntvueguarani;
    private javax.swing.JTextField txtEntvuepeso;
    private javax.swing.JTextField txtEntvuereal;
    private javax.swing.JTextField txtNumtcredito;
    private javax.swing.JTextField txtNumtdebito;
 //efectivo
    private double totaleguarani;
    private double totaledolar;
    private double totalereal;
    private double totalepeso;
    private double totaleeuro;
 //pagos cheques
    private double totalcguarani;
    private double totalcdolar;
    private double totalcreal;
    private double totalcpeso;
    private double totalceuro;
 //credito
    private double totaltcguarani;
    private double totaltcdolar;
    private double totaltcreal;
    private double totaltcpeso;
    private double totaltceuro;
 //debito
    private double totaltdguarani;
    private double totaltddolar;
    private double totaltdreal;
    private double totaltdpeso;
    private double totaltdeuro;
//notas
    private double totalnguarani;
    private double totalndolar;
    private double totalnreal;
    private double totalnpeso;
    private double totalneuro;

    private double saldo;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private int usuario;

    private utGen ut=new utGen();
    private int REGISTRO=1;
    private int MODIFICA=2;
    PanControlVO conf=DAOPanControl.busca();

     /**
      * Replaces the previous peso credit-card amount with the field's current value. The old
      * amount, converted to guaraníes, is taken off saldo and totaltcredito before the new one is
      * added, so calling this again with the same text leaves the totals unchanged instead of
      * counting it twice.
      */
     private void calculaTcpeso(){
        // The field text goes through cambNumero before parsing. Text that still fails to parse
        // throws NumberFormatException before any total is touched.
        double valor=Double.parseDouble(cambNumero(txtDtcrepeso.getText()));
        // Currency code 3 matches the peso slot that cargaPago fills with ut.aCambioCompra(total,
        // 3).
        saldo=saldo-ut.aGuaraniCompra(totaltcpeso,3);
        totaltcredito=totaltcredito-ut.aGuaraniCompra(totaltcpeso,3);
        totaltcpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltcpeso,3);
        totaltcredito=totaltcredito+ut.aGuaraniCompra(totaltcpeso,3);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        this.calculaVuelto();
    }

    /**
     * Same replace-then-add step for the euro credit-card amount, using currency code 4.
     */
    private void calculaTceuro(){
        double valor=Double.parseDouble(cambNumero(txtDtcreeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltceuro,4);
        totaltcredito=totaltcredito-ut.aGuaraniCompra(totaltceuro,4);
        totaltceuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltceuro,4);
        totaltcredito=totaltcredito+ut.aGuaraniCompra(totaltceuro,4);
        lbTotalTargetaCre.setText(cambDecimal(totaltcredito));
        this.calculaVuelto();

    }

    /**
     * Enables or disables all credit-card inputs. When i is 1, it also sets the checkbox and puts
     * the fields back to "0" and "0,00". Every calcula call then runs, so the old amounts are
     * removed from saldo and totaltcredito. Any other i only toggles the enabled state and leaves
     * the amounts counted.
     */
    private void habilitaTcredito(boolean t,int i){
        txtDtcreguarani.setEnabled(t);
        txtDtcredolar.setEnabled(t);
        txtDtcrereal.setEnabled(t);
        txtDtcrepeso.setEnabled(t);
        txtDtcreeuro.setEnabled(t);
        txtNumtcredito.setEnabled(t);
        cmbTcredito.setEnabled(t);
        if(i==1){
            cbTcredito.setSelected(t);
            txtNumtcredito.setText("0");
            // Index 0 must exist, so the combo needs at least one item whenever this reset runs.
            cmbTcredito.setSelectedIndex(0);
            txtDtcreguarani.setText("0,00");
            txtDtcredolar.setText("0,00");
            txtDtcrepeso.setText("0,00");
            txtDtcrereal.setText("0,00");
            txtDtcreeuro.setText("0,00");
            calculaTcguarani();
            calculaTcdolar();
            calculaTcreal();
            calculaTcpeso();
            calculaTceuro();
        }
    }

    /**
     * Guaraní is the base unit of saldo, so this amount is added without conversion. The other
     * debit methods convert first.
     */
    private void calculaTdguarani(){
        double valor=Double.parseDouble(cambNumero(txtDtdebguarani.getText()));
        saldo=saldo-totaltdguarani;
        totaltdebito=totaltdebito-totaltdguarani;
        totaltdguarani=valor;
        saldo=saldo+totaltdguarani;
        totaltdebito=totaltdebito+totaltdguarani;
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Code 1 is the dollar slot, 2 real, 3 peso and 4 euro. The same mapping is used in every
     * calcula method and in cargaPago.
     */
    private void calculaTddolar(){
        double valor=Double.parseDouble(cambNumero(txtDtdebdolar.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltddolar,1);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltddolar,1);
        totaltddolar=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltddolar,1);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltddolar,1);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdreal(){
        double valor=Double.parseDouble(cambNumero(txtDtdebreal.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdreal,2);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdreal,2);
        totaltdreal=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdreal,2);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdreal,2);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

     private void calculaTdpeso(){
        double valor=Double.parseDouble(cambNumero(txtDtdebpeso.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdpeso,3);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdpeso,3);
        totaltdpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdpeso,3);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdpeso,3);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    private void calculaTdeuro(){
        double valor=Double.parseDouble(cambNumero(txtDtdebeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totaltdeuro,4);
        totaltdebito=totaltdebito-ut.aGuaraniCompra(totaltdeuro,4);
        totaltdeuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totaltdeuro,4);
        totaltdebito=totaltdebito+ut.aGuaraniCompra(totaltdeuro,4);
        lbTotalTargetaDeb.setText(cambDecimal(totaltdebito));
        this.calculaVuelto();
    }

    /**
     * Same enable-and-reset rule as habilitaTcredito, applied to the debit-card inputs and
     * totaltdebito.
     */
    private void habilitaTdebito(boolean t,int i){
        txtDtdebguarani.setEnabled(t);
        txtDtdebdolar.setEnabled(t);
        txtDtdebreal.setEnabled(t);
        txtDtdebpeso.setEnabled(t);
        txtDtdebeuro.setEnabled(t);
        txtNumtdebito.setEnabled(t);
        cmbTdebito.setEnabled(t);
        if(i==1){
            cbTdebito.setSelected(t);
            txtNumtdebito.setText("0");
            cmbTdebito.setSelectedIndex(0);
            txtDtdebguarani.setText("0,00");
            txtDtdebdolar.setText("0,00");
            txtDtdebpeso.setText("0,00");
            txtDtdebreal.setText("0,00");
            txtDtdebeuro.setText("0,00");
            calculaTdguarani();
            calculaTddolar();
            calculaTdreal();
            calculaTdpeso();
            calculaTdeuro();
        }
    }

    /**
     * Note amounts follow the same replace-then-add rule. Here the running total is totalnota,
     * which lbTotalBoleta displays.
     */
    private void calculaNguarani(){
        double valor=Double.parseDouble(cambNumero(txtDnotaguarani.getText()));
        saldo=saldo-totalnguarani;
        totalnota=totalnota-totalnguarani;
        totalnguarani=valor;
        saldo=saldo+totalnguarani;
        totalnota=totalnota+totalnguarani;
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNdolar(){
        double valor=Double.parseDouble(cambNumero(txtDnotadolar.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalndolar,1);
        totalnota=totalnota-ut.aGuaraniCompra(totalndolar,1);
        totalndolar=valor;
        saldo=saldo+ut.aGuaraniCompra(totalndolar,1);
        totalnota=totalnota+ut.aGuaraniCompra(totalndolar,1);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNreal(){
        double valor=Double.parseDouble(cambNumero(txtDnotareal.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalnreal,2);
        totalnota=totalnota-ut.aGuaraniCompra(totalnreal,2);
        totalnreal=valor;
        saldo=saldo+ut.aGuaraniCompra(totalnreal,2);
        totalnota=totalnota+ut.aGuaraniCompra(totalnreal,2);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

     private void calculaNpeso(){
        double valor=Double.parseDouble(cambNumero(txtDnotapeso.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalnpeso,3);
        totalnota=totalnota-ut.aGuaraniCompra(totalnpeso,3);
        totalnpeso=valor;
        saldo=saldo+ut.aGuaraniCompra(totalnpeso,3);
        totalnota=totalnota+ut.aGuaraniCompra(totalnpeso,3);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    private void calculaNeuro(){
        double valor=Double.parseDouble(cambNumero(txtDnotaeuro.getText()));
        saldo=saldo-ut.aGuaraniCompra(totalneuro,4);
        totalnota=totalnota-ut.aGuaraniCompra(totalneuro,4);
        totalneuro=valor;
        saldo=saldo+ut.aGuaraniCompra(totalneuro,4);
        totalnota=totalnota+ut.aGuaraniCompra(totalneuro,4);
        lbTotalBoleta.setText(cambDecimal(totalnota));
        this.calculaVuelto();
    }

    /**
     * Notes have no number or type inputs, so only the amounts and the checkbox are reset when i
     * is 1.
     */
    private void habilitaNota(boolean t,int i){
        txtDnotaguarani.setEnabled(t);
        txtDnotadolar.setEnabled(t);
        txtDnotareal.setEnabled(t);
        txtDnotapeso.setEnabled(t);
        txtDnotaeuro.setEnabled(t);
        if(i==1){
            cbNota.setSelected(t);
            txtDnotaguarani.setText("0,00");
            txtDnotadolar.setText("0,00");
            txtDnotapeso.setText("0,00");
            txtDnotareal.setText("0,00");
            txtDnotaeuro.setText("0,00");
            calculaNguarani();
            calculaNdolar();
            calculaNreal();
            calculaNpeso();
            calculaNeuro();
        }

    }

    /**
     * Applies one enable/reset choice to all five payment forms. With i equal to 1, saldo drops
     * back to whatever the other inputs still hold.
     */
    private void habilitaPago(boolean t,int i){
        habilitaEfectivo(t,i);
        habilitaCheque(t,i);
        habilitaTcredito(t,i);
        habilitaTdebito(t,i);
        habilitaNota(t,i);
    }

    public void setTipmovi(int tipmovi) {
        this.tipmovi = tipmovi;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setCompnum(int compnum) {
        this.compnum = compnum;
    }

    public void setProveedor(int proveedor) {
        this.proveedor = proveedor;
    }

    /**
     * Fills the existing pago object from the dialog state. pago must be set beforehand, because
     * this method only calls setters on it.
     */
    private void cargaPago(){
        //relleno datos para realizar el pago
        //pagocompra
        if(rbContado.isSelected()){
            // If no radio button is selected, tipocompra keeps its previous value (0 on first
            // use).
            tipocompra=1;
        }else if(rbCredito.isSelected()){
            tipocompra=2;
        }else if(rbCreditoEntrega.isSelected()){
            tipocompra=3;
        }
        //total forma de pago
        pago.setCaja(ut.nombrePC());
        pago.setNrocompra(compnum);
        // The new code is the highest stored code plus one. For example, a last code of 41 gives
        // 42.
        pago.setCodigo(DAOPagocompra.ulttimoCodigo()+1);
        pago.setTipcompra(tipocompra);
        pago.setFecha(ftxtFechaactual.getText());
        Calendar cal=Calendar.getInstance();
        // The parts are not zero-padded. For example, 9h 5m 3s is stored as "9:5:3".
        pago.setHora(cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND));
        pago.setUsuario(usuario);
        if(tipmovi==this.REGISTRO){
            pago.setTipmovi("REGISTRO DE COMPRA");
        }else if(tipmovi==this.MODIFICA){
            pago.setTipmovi("MODIFICACION DE COMPRA");
        }
        // Total is in guaraníes. Each foreign total is the same amount converted with currency
        // codes 1 to 4.
        pago.setTotalgs(total);
        pago.setTotald(ut.aCambioCompra(total, 1));
        pago.setTotalr(ut.aCambioCompra(total, 2));
        pago.setTotalp(ut.aCambioCompra(total, 3));
        pago.setTotale(ut.aCambioCompra(total, 4));
        pago.setProveedor(new ProveedoresVO());
        pago.getProveedor().setCodigo(proveedor);
        //total recibido
        if(saldo>total){
            pago.setMontoreci(total);
            pago.setMontorecid(ut.aCambioCompra(total, 1));
            pago.setMontorecir(ut.aCambioCompra(total, 2));
            pago.setMontorecip(ut.aCambioCompra(total, 3));
            pago.setMontorecie(ut.aCambioCompra(total, 4));
        }else{
            pago.setMontoreci(saldo);
            pago.setMontorecid(Double.parseDouble(cambNumero(lbSaldodolar.getText())));
            pago.setMontorecir(Double.parseDouble(cambNumero(lbSaldoreal.getText())));
            pago.setMontorecip(Double.parseDouble(cambNumero(lbSaldopeso.getText())));
            pago.setMontorecie(Double.parseDouble(cambNumero(lbSaldoeuro.getText())));
        }
        if(tipmovi==3){
            if(total>saldo){
                pago.setMontofalt(total-saldo);
            }else{
                JOptionPane.showMessageDialog(null,"error de concordancia en procedimientos, saldo excede al total");
            }
        }else{
            pago.setMontofalt(0);
        }
        // Change is the overpayment in guaraníes. For example, total 100000 and saldo 120000 give
        // vuelto 20000; an underpayment gives 0.
        if(saldo>total)pago.setVuelto(saldo-total);else{pago.setVuelto(0);}
        pago.setMoneda(0);
        // Stores the purchase exchange rates in use, so the record can be re-converted with the
        // same rates.
        pago.setDolar(cotizacion.getDolarcompra());
        pago.setReal(cotizacion.getRealcompra());
        pago.setPeso(cotizacion.getPesocompra());
        pago.setEuro(cotizacion.getEurocompra());
        if(cbEfectivo.isSelected()){
            pago.setEfectivo(1);
        }else{
            pago.setEfectivo(0);
        }
        pago.setToteguarani(totaleguarani);
        pago.setTotedolar(totaledolar);
        pago.setTotereal(totalereal);
        pago.setTotepeso(totalepeso);
        pago.setToteeuro(totaleeuro);
        // moneda goes to 1 to 4 for the first currency with a positive amount in this payment
        // form, or 5 if there is none. Each later payment form runs the same check and sets moneda
        // again.
        if(pago.getToteguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotedolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotereal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotepeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        if(cbCheque.isSelected()){
            pago.setCheque(1);
        }else{
            pago.setCheque(0);
        }
        pago.setTotcguarani(totalcguarani);
        pago.setTotcdolar(totalcdolar);
        pago.setTotcreal(totalcreal);
        pago.setTotcpeso(totalcpeso);
        pago.setTotceuro(totalceuro);
        if(pago.getTotcguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotcdolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotcreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotcpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        if(cbTcredito.isSelected()){
            pago.setTcredito(1);
            // Combo items are expected to look like "code - description". The part before the
            // first " - " must parse as an int, otherwise NumberFormatException is thrown. For
            // example, "3 - Visa" gives 3.
            String tcre=(String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
            String temp[]=new String[2];
            temp=tcre.split(" - ");
            pago.setTiptcredito(Integer.parseInt(temp[0]));
            pago.setNumtcredito(txtNumtcredito.getText());
        }else{
            // When the card is not used, the type is stored as 0 and the number as "0".
            pago.setTcredito(0);
            pago.setTiptcredito(0);
            pago.setNumtcredito("0");
        }
        pago.setTottcguarani(totaltcguarani);
        pago.setTottcdolar(totaltcdolar);
        pago.setTottcreal(totaltcreal);
        pago.setTottcpeso(totaltcpeso);
        pago.setTottceuro(totaltceuro);
        if(pago.getTottcguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTottcdolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTottcreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTottcpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        if(cbTdebito.isSelected()){
            pago.setTdebito(1);
            // Same "code - description" rule as the credit-card combo.
            String tde=(String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
            String temp[]=new String[2];
            temp=tde.split(" - ");
            pago.setTiptdebito(Integer.parseInt(temp[0]));
            pago.setNumtdebito(txtNumtdebito.getText());
        }else{
            pago.setTdebito(0);
            pago.setTiptdebito(0);
            pago.setNumtdebito("0");
        }
        pago.setTottdguarani(this.totaltdguarani);
        pago.setTottddolar(this.totaltddolar);
        pago.setTottdreal(this.totaltdreal);
        pago.setTottdpeso(this.totaltdpeso);
        pago.setTottdeuro(this.totaltdeuro);
        if(pago.getTottdguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTottddolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTottdreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTottdpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        if(cbNota.isSelected()){
            pago.setNota(1);
        }else{
            pago.setNota(0);
        }
        pago.setTotnguarani(totalnguarani);
        pago.setTotndolar(totalndolar);
        pago.setTotnreal(totalnreal);
        pago.setTotnpeso(totalnpeso);
        pago.setTotneuro(totalneuro);
        if(pago.getTotnguarani()>0){
            pago.setMoneda(1);
        }else if(pago.getTotndolar()>0){
            pago.setMoneda(2);
        }else if(pago.getTotnreal()>0){
            pago.setMoneda(3);
        }else if(pago.getTotnpeso()>0){
            pago.setMoneda(4);
        }else{
            pago.setMoneda(5);
        }
        pago.setBorrado(0);
        // The change handed back in each currency is read from the entry fields through
        // ut.cambNumero.
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The deposit comes from the PanControl configuration loaded when the dialog is built, not
        // from the dialog inputs.
        pago.setPag_deposito(conf.getPc_deposito());
    }

    /**
     * saldo is the sum, in guaraníes, of every amount entered in all payment forms.
     */
    public double getSaldo(){
        return saldo;
    }






}
