/*
 * Holds one instalment line as five mutable fields with plain getters and setters; it has no code
 * or deleted mark, and no field here names the credit it belongs to.
 */
package Model;

/**
 * Instalment of a credit awaiting approval: number, type, amount, date and approval.
 */
public class Creditos_aprobar_detalleVO {
	int crd_aprobacion;
	String crd_fecha;
	double crd_monto;
	/**
	 * The instalment number is a String, so sorting these lines by it as text puts 10 before 2.
	 */
	String crd_nrocuota;
	String crd_tipo;
	public int getCrd_aprobacion() {
		return crd_aprobacion;
	}
	public void setCrd_aprobacion(int crd_aprobacion) {
		this.crd_aprobacion = crd_aprobacion;
	}
	public String getCrd_fecha() {
		return crd_fecha;
	}
	public void setCrd_fecha(String crd_fecha) {
		this.crd_fecha = crd_fecha;
	}
	public double getCrd_monto() {
		return crd_monto;
	}
	public void setCrd_monto(double crd_monto) {
		this.crd_monto = crd_monto;
	}
	public String getCrd_nrocuota() {
		return crd_nrocuota;
	}
	public void setCrd_nrocuota(String crd_nrocuota) {
		this.crd_nrocuota = crd_nrocuota;
	}
	public String getCrd_tipo() {
		return crd_tipo;
	}
	public void setCrd_tipo(String crd_tipo) {
		this.crd_tipo = crd_tipo;
	}
}
