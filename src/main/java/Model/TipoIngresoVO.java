/*
 * Adds a description string, null until set, to CodigoVO, and the constructor passes two zeros to
 * the parent.
 */
package Model;

/**
 * Income type: code and description.
 */
public class TipoIngresoVO extends CodigoVO {
	String descripcion;
	public TipoIngresoVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
