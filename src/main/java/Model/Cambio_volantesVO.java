/*
 * Holds one job record as mutable fields; CodigoVO supplies the code and deleted mark, both 0
 * after construction, and the plain getters and setters here add no checks.
 */
package Model;

/**
 * Steering-wheel change job: vehicle (chassis, model, colour), person, advance, payment, state and
 * dates.
 */
public class Cambio_volantesVO extends CodigoVO {
	/**
	 * adelanto and pago are stored separately and no remaining amount is derived from them here;
	 * any such figure is computed by the caller.
	 */
	double adelanto;
	int cancelado;
	String chasis;
	String color;
	String fecha;
	String fechacarga;
	/**
	 * This id is separate from the inherited codigo; setting one never changes the other.
	 */
	int id;
	String modelo;
	String nombre;
	double pago;
	public Cambio_volantesVO(){
		super(0,0);
	}
	public double getAdelanto() {
		return adelanto;
	}
	public void setAdelanto(double adelanto) {
		this.adelanto = adelanto;
	}
	public int getCancelado() {
		return cancelado;
	}
	public void setCancelado(int cancelado) {
		this.cancelado = cancelado;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechacarga() {
		return fechacarga;
	}
	public void setFechacarga(String fechacarga) {
		this.fechacarga = fechacarga;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public double getPago() {
		return pago;
	}
	public void setPago(double pago) {
		this.pago = pago;
	}
}
