/*
 * Adds a description string, null until set, to CodigoVO, and the constructor passes two zeros to
 * the parent.
 */
package Model;

/**
 * Location: code and description.
 */
public class UbicacionVO extends CodigoVO {
	String descripcion;
	public UbicacionVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
