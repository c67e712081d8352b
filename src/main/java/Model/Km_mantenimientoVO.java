/*
 * Holder of four string readings and an int sale key, each passed through its getter and setter
 * untouched.
 */
package Model;

/**
 * Kilometres for maintenance of a sale: engine, gearbox, differential and date.
 */
public class Km_mantenimientoVO {
	/**
	 * Readings are strings, not numbers, so comparing values such as "900" and "1000" as text
	 * orders them wrongly; parse them first.
	 */
	String caja;
	String diferencial;
	String fecha;
	String motor;
	int venta_id;
	public String getCaja() {
		return caja;
	}
	public void setCaja(String caja) {
		this.caja = caja;
	}
	public String getDiferencial() {
		return diferencial;
	}
	public void setDiferencial(String diferencial) {
		this.diferencial = diferencial;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getMotor() {
		return motor;
	}
	public void setMotor(String motor) {
		this.motor = motor;
	}
	public int getVenta_id() {
		return venta_id;
	}
	public void setVenta_id(int venta_id) {
		this.venta_id = venta_id;
	}
}
