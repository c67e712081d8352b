/*
 * Holds five pa_-prefixed fields behind plain getters and setters. Its constructor passes 0 and 0
 * to the CodigoVO constructor, and the pa_ fields start at null or 0 until a caller sets them.
 */
package Model;

/**
 * Promissory note: credit, invoice, due date, interest and co-debtor.
 */
public class PagareVO extends CodigoVO {
	String pa_cedcodeudor;
	String pa_fechavencimiento;
	/**
	 * pa_interes is stored as a String, so nothing here checks that it holds a number, and any
	 * arithmetic on it needs parsing by the caller.
	 */
	String pa_interes;
	String pa_nrofactura;
	int pa_numcredito;
	public PagareVO(){
		super(0,0);
	}
	public String getPa_cedcodeudor() {
		return pa_cedcodeudor;
	}
	public void setPa_cedcodeudor(String pa_cedcodeudor) {
		this.pa_cedcodeudor = pa_cedcodeudor;
	}
	public String getPa_fechavencimiento() {
		return pa_fechavencimiento;
	}
	public void setPa_fechavencimiento(String pa_fechavencimiento) {
		this.pa_fechavencimiento = pa_fechavencimiento;
	}
	public String getPa_interes() {
		return pa_interes;
	}
	public void setPa_interes(String pa_interes) {
		this.pa_interes = pa_interes;
	}
	public String getPa_nrofactura() {
		return pa_nrofactura;
	}
	public void setPa_nrofactura(String pa_nrofactura) {
		this.pa_nrofactura = pa_nrofactura;
	}
	public int getPa_numcredito() {
		return pa_numcredito;
	}
	public void setPa_numcredito(int pa_numcredito) {
		this.pa_numcredito = pa_numcredito;
	}
}
