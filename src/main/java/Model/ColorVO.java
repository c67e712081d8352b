/*
 * Holds a description and an int co_sumacolor over CodigoVO. Both fields are package-private, so
 * classes in Model can change them without the setters.
 */
package Model;

public class ColorVO extends CodigoVO {
	String co_descripcion;
	int co_sumacolor;
	public int getCo_sumacolor() {
		return co_sumacolor;
	}
	public void setCo_sumacolor(int co_sumacolor) {
		this.co_sumacolor = co_sumacolor;
	}
	public ColorVO(){
		super(0,0);
	}
	public String getCo_descripcion() {
		return co_descripcion;
	}
	public void setCo_descripcion(String coDescripcion) {
		co_descripcion = coDescripcion;
	}
	
}
