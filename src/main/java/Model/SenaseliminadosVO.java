/*
 * Carries one record as four fields with plain accessors, and the constructor hands two zeros to
 * CodigoVO. The date stays a string, and id starts at 0 until set.
 */
package Model;

/**
 * Deleted down payment: client, chassis and date.
 */
public class SenaseliminadosVO extends CodigoVO {
	String cedula;
	String chasis;
	String fecha;
	int id;
	public SenaseliminadosVO(){
		super(0,0);
	}
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
