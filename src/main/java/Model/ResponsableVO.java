package Model;

/**
 * Person in charge: code and name.
 */
public class ResponsableVO extends CodigoVO {
	String nombre;
	public ResponsableVO(){
		super(0,0);
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
