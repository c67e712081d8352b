/*
 * Keeps four pf_-prefixed values behind getters and setters that do no checks, after passing 0 and
 * 0 to the CodigoVO constructor. pf_monto is the only numeric field and starts at 0.0; the Strings
 * start at null.
 */
package Model;

/**
 * Invoice payment: invoice number, description, amount and date.
 */
public class PagoFacturasVO extends CodigoVO {
	String pf_descripcion;
	String pf_fecha;
	double pf_monto;
	String pf_numfactura;
	public PagoFacturasVO(){
		super(0,0);
	}
	public String getPf_descripcion() {
		return pf_descripcion;
	}
	public void setPf_descripcion(String pf_descripcion) {
		this.pf_descripcion = pf_descripcion;
	}
	public String getPf_fecha() {
		return pf_fecha;
	}
	public void setPf_fecha(String pf_fecha) {
		this.pf_fecha = pf_fecha;
	}
	public double getPf_monto() {
		return pf_monto;
	}
	public void setPf_monto(double pf_monto) {
		this.pf_monto = pf_monto;
	}
	public String getPf_numfactura() {
		return pf_numfactura;
	}
	public void setPf_numfactura(String pf_numfactura) {
		this.pf_numfactura = pf_numfactura;
	}
}
