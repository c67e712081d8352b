/*
 * Adds a description to the inherited CodigoVO fields; it is null until set, and its setter takes
 * any value.
 */
package Model;

/**
 * Origin (procedencia): code and description.
 */
public class ProcedenciaVO extends CodigoVO {
	String descripcion;
	public ProcedenciaVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
