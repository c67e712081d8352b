/*
 * Adds a brand description to the inherited CodigoVO fields; it stays null until the setter runs.
 */
package Model;

/**
 * Product brand: code and description.
 */
public class Prod_marcaVO extends CodigoVO {
	String descripcion;
	public Prod_marcaVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
