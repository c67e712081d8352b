/*
 * Stores one plate-and-papers budget line: chassis, client and detail as text, an amount with its
 * currency code, and a user code. The String fields start as "" rather than null, so a new object
 * yields empty text. The amount and the codes start at 0 until set.
 */
package Model;

/**
 * Budget of the plate and papers of a vehicle (table presupuestochapa).
 */
public class PresupuestochapaVO extends CodigoVO {
	String chasis = "";
	String cliente = "";
	String detalle = "";
	String fecha = "";
	int moneda;
	double monto;
	int usuario;
	/**
	 * Passes two zeros to the CodigoVO constructor for the inherited fields.
	 */
	public PresupuestochapaVO(){
		super(0,0);
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		this.monto = monto;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
