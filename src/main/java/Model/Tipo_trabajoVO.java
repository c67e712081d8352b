/*
 * Holds an id, a name and a double price, using the implicit constructor. tip_borrado is an int
 * stored as given, and nothing here filters or checks on it.
 */
package Model;

/**
 * Workshop job type: name and price.
 */
public class Tipo_trabajoVO {
	int tip_borrado;
	int tip_id;
	String tip_nombre;
	double tip_precio;
	public int getTip_borrado() {
		return tip_borrado;
	}
	public void setTip_borrado(int tip_borrado) {
		this.tip_borrado = tip_borrado;
	}
	public int getTip_id() {
		return tip_id;
	}
	public void setTip_id(int tip_id) {
		this.tip_id = tip_id;
	}
	public String getTip_nombre() {
		return tip_nombre;
	}
	public void setTip_nombre(String tip_nombre) {
		this.tip_nombre = tip_nombre;
	}
	public double getTip_precio() {
		return tip_precio;
	}
	public void setTip_precio(double tip_precio) {
		this.tip_precio = tip_precio;
	}
}
