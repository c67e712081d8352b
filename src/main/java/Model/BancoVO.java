/*
 * A plain holder for the bank description; the constructor passes 0, 0 to CodigoVO.
 */
package Model;

/**
 * Bank: code and description.
 */
public class BancoVO extends CodigoVO {
	String descripcion;
	public BancoVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
