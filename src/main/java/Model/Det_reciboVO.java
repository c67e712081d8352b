/*
 * Holds one receipt line as eight mutable fields with plain getters and setters; unlike
 * DetReciboVO it does not extend CodigoVO, keeps its own dr_nro and dr_borrado, and adds
 * dr_montointeres.
 */
package Model;

/**
 * Receipt detail line: payment, credit and instalment numbers, amount, interest and date.
 */
public class Det_reciboVO {
	int dr_borrado;
	String dr_fecha;
	double dr_monto;
	/**
	 * Interest is held apart from dr_monto; the class never adds the two.
	 */
	double dr_montointeres;
	int dr_nro;
	int dr_nrocuota;
	int dr_nropago;
	/**
	 * The credit number here is dr_numcredito, while DetReciboVO names it dr_nrocredito; code
	 * copying values between the two classes must map the names by hand.
	 */
	int dr_numcredito;
	public int getDr_borrado() {
		return dr_borrado;
	}
	public void setDr_borrado(int dr_borrado) {
		this.dr_borrado = dr_borrado;
	}
	public String getDr_fecha() {
		return dr_fecha;
	}
	public void setDr_fecha(String dr_fecha) {
		this.dr_fecha = dr_fecha;
	}
	public double getDr_monto() {
		return dr_monto;
	}
	public void setDr_monto(double dr_monto) {
		this.dr_monto = dr_monto;
	}
	public double getDr_montointeres() {
		return dr_montointeres;
	}
	public void setDr_montointeres(double dr_montointeres) {
		this.dr_montointeres = dr_montointeres;
	}
	public int getDr_nro() {
		return dr_nro;
	}
	public void setDr_nro(int dr_nro) {
		this.dr_nro = dr_nro;
	}
	public int getDr_nrocuota() {
		return dr_nrocuota;
	}
	public void setDr_nrocuota(int dr_nrocuota) {
		this.dr_nrocuota = dr_nrocuota;
	}
	public int getDr_nropago() {
		return dr_nropago;
	}
	public void setDr_nropago(int dr_nropago) {
		this.dr_nropago = dr_nropago;
	}
	public int getDr_numcredito() {
		return dr_numcredito;
	}
	public void setDr_numcredito(int dr_numcredito) {
		this.dr_numcredito = dr_numcredito;
	}
}
