/*
 * Holds an int id and two strings with the implicit no-argument constructor, so a new instance has
 * id 0 and a null name and note until set.
 */
package Model;

/**
 * Workshop worker: name and note.
 */
public class TrabajadorsVO {
	int tra_id;
	String tra_nombre;
	String tra_observacion;
	public int getTra_id() {
		return tra_id;
	}
	public void setTra_id(int tra_id) {
		this.tra_id = tra_id;
	}
	public String getTra_nombre() {
		return tra_nombre;
	}
	public void setTra_nombre(String tra_nombre) {
		this.tra_nombre = tra_nombre;
	}
	public String getTra_observacion() {
		return tra_observacion;
	}
	public void setTra_observacion(String tra_observacion) {
		this.tra_observacion = tra_observacion;
	}
}
