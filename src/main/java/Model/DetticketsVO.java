/*
 * Holds one ticket line as five mutable fields with plain getters and setters and no superclass.
 */
package Model;

/**
 * Ticket line: product or room code, detail, quantity, unit price and total.
 */
public class DetticketsVO {
	double cant;
	String codigo;
	String detalle;
	double punitario;
	/**
	 * total is stored, not computed: setting cant to 2 and punitario to 15 leaves total at 0.0
	 * until the caller sets it to 30.
	 */
	double total;
	public double getCant() {
		return cant;
	}
	public void setCant(double cant) {
		this.cant = cant;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public double getPunitario() {
		return punitario;
	}
	public void setPunitario(double punitario) {
		this.punitario = punitario;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
}
