package Model;

/**
 * Base of the value objects: the row's code and its deleted mark.
 */
public class CodigoVO {
	int codigo;
	int borrado;
	public CodigoVO(int codigo, int borrado){
		this.codigo = codigo;
		this.borrado = borrado;
	}
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	public int getBorrado() {
		return borrado;
	}
	public void setBorrado(int borrado) {
		this.borrado = borrado;
	}
}
