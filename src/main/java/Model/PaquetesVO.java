/*
 * Adds a description to the fields inherited from CodigoVO; it returns null until the setter runs.
 */
package Model;

/**
 * Package: code and description.
 */
public class PaquetesVO extends CodigoVO {
	String paq_descripcion;
	public PaquetesVO(){
		super(0,0);
	}
	public String getPaq_descripcion() {
		return paq_descripcion;
	}
	public void setPaq_descripcion(String paq_descripcion) {
		this.paq_descripcion = paq_descripcion;
	}
}
