package Model;

/**
 * Deposit (warehouse or branch): code and description.
 */
public class DepositoVO extends CodigoVO {
	String descripcion;
	public DepositoVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
