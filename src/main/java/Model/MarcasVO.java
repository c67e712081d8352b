/*
 * Description holder on CodigoVO. The constructor passes 0 and 0 to CodigoVO, and the description
 * stays null until set.
 */
package Model;

/**
 * Brand: code and description.
 */
public class MarcasVO extends CodigoVO {
	String descripcion;
	public MarcasVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
