package Model;

/**
 * Card (credit or debit): code and description.
 */
public class TargetaVO extends CodigoVO {
	String descripcion;
	public TargetaVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
