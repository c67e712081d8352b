/*
 * Adds a description string to CodigoVO, null until set, and the constructor passes two zeros to
 * the parent constructor.
 */
package Model;

/**
 * Vehicle type: code and description.
 */
public class TipoVehiculoVO extends CodigoVO {
	String tip_descripcion;
	public TipoVehiculoVO(){
		super(0,0);
	}
	public String getTip_descripcion() {
		return tip_descripcion;
	}
	public void setTip_descripcion(String tip_descripcion) {
		this.tip_descripcion = tip_descripcion;
	}
}
