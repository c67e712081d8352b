/*
 * Holds three String fields, each set and read back unchanged through its own getter and setter;
 * with no constructor they all start null, and no date, time or format check is ever made.
 */
package Model;

/**
 * Payment of a sale: means of payment, date and time.
 */
public class PagoventasVO {
	String pven_fecha;
	String pven_formadepago;
	String pven_hora;
	public String getPven_fecha() {
		return pven_fecha;
	}
	public void setPven_fecha(String pven_fecha) {
		this.pven_fecha = pven_fecha;
	}
	public String getPven_formadepago() {
		return pven_formadepago;
	}
	public void setPven_formadepago(String pven_formadepago) {
		this.pven_formadepago = pven_formadepago;
	}
	public String getPven_hora() {
		return pven_hora;
	}
	public void setPven_hora(String pven_hora) {
		this.pven_hora = pven_hora;
	}
}
