/*
 * Mutable record of thirteen package-private fields, each with a getter that returns it and a
 * setter that replaces it, with no validation. The total and the three per-rate amounts are
 * separate doubles, and nothing here keeps the total equal to their sum; callers that change one
 * must update the others. Date and time are separate strings in whatever format the caller
 * chooses.
 */
package Model;

/**
 * Sales-book entry of interest invoices: document, invoice, receipt, stamp, amounts by tax rate,
 * client, user, date and time.
 */
public class Libro_venta_interesVO {
	String lvi_cedula;
	String lvi_fecha;
	String lvi_hora;
	int lvi_id;
	/**
	 * Stored independently of lvi_monto10, lvi_monto5 and lvi_montoexenta. Setting those to 300,
	 * 200 and 100 leaves this field at its previous value, not 600.
	 */
	double lvi_monto;
	double lvi_monto10;
	double lvi_monto5;
	double lvi_montoexenta;
	int lvi_nrorecibo;
	String lvi_numerofact;
	/**
	 * The stamp is an int here but a String in ListadonotacreditoVO and NotacreditosVO, so moving
	 * it between them needs a conversion.
	 */
	int lvi_timbrado;
	int lvi_tipdocumento;
	int usuario;
	public String getLvi_cedula() {
		return lvi_cedula;
	}
	public void setLvi_cedula(String lvi_cedula) {
		this.lvi_cedula = lvi_cedula;
	}
	public String getLvi_fecha() {
		return lvi_fecha;
	}
	public void setLvi_fecha(String lvi_fecha) {
		this.lvi_fecha = lvi_fecha;
	}
	public String getLvi_hora() {
		return lvi_hora;
	}
	public void setLvi_hora(String lvi_hora) {
		this.lvi_hora = lvi_hora;
	}
	public int getLvi_id() {
		return lvi_id;
	}
	public void setLvi_id(int lvi_id) {
		this.lvi_id = lvi_id;
	}
	public double getLvi_monto() {
		return lvi_monto;
	}
	public void setLvi_monto(double lvi_monto) {
		this.lvi_monto = lvi_monto;
	}
	public double getLvi_monto10() {
		return lvi_monto10;
	}
	public void setLvi_monto10(double lvi_monto10) {
		this.lvi_monto10 = lvi_monto10;
	}
	public double getLvi_monto5() {
		return lvi_monto5;
	}
	public void setLvi_monto5(double lvi_monto5) {
		this.lvi_monto5 = lvi_monto5;
	}
	public double getLvi_montoexenta() {
		return lvi_montoexenta;
	}
	public void setLvi_montoexenta(double lvi_montoexenta) {
		this.lvi_montoexenta = lvi_montoexenta;
	}
	public int getLvi_nrorecibo() {
		return lvi_nrorecibo;
	}
	public void setLvi_nrorecibo(int lvi_nrorecibo) {
		this.lvi_nrorecibo = lvi_nrorecibo;
	}
	public String getLvi_numerofact() {
		return lvi_numerofact;
	}
	public void setLvi_numerofact(String lvi_numerofact) {
		this.lvi_numerofact = lvi_numerofact;
	}
	public int getLvi_timbrado() {
		return lvi_timbrado;
	}
	public void setLvi_timbrado(int lvi_timbrado) {
		this.lvi_timbrado = lvi_timbrado;
	}
	public int getLvi_tipdocumento() {
		return lvi_tipdocumento;
	}
	public void setLvi_tipdocumento(int lvi_tipdocumento) {
		this.lvi_tipdocumento = lvi_tipdocumento;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
