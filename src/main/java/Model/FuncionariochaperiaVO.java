/*
 * Mutable holder for an int id and two strings; each getter returns its field and each setter
 * overwrites it, with no checks.
 */
package Model;

/**
 * Panel-beating shop worker, identified by identity card.
 */
public class FuncionariochaperiaVO {
	String cedula;
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	int id;
	String nombre;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
