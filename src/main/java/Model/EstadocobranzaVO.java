/*
 * Pairs an int id with a description through plain getters and setters; it does not extend
 * CodigoVO.
 */
package Model;

/**
 * Collection state: id and description.
 */
public class EstadocobranzaVO {
	String descripcion;
	int id;
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
