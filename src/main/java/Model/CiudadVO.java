/*
 * Pairs a name with the code and deleted mark from CodigoVO, both 0 after construction.
 */
package Model;

/**
 * City: code and name.
 */
public class CiudadVO extends CodigoVO {
	String nombre;
	public CiudadVO(){
		super(0,0);
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
