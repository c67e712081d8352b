package Model;

/**
 * Unit of measure: code and description.
 */
public class UnidadVO extends CodigoVO {
	String descripcion;
	public UnidadVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
