/*
 * Holds one vehicle's data as plain fields, each with a getter and a setter. No method computes,
 * validates or links values, so each field keeps exactly what its setter last received. The
 * constructor passes two zeros to CodigoVO. Reference fields start null until set, so callers must
 * check them before use.
 */
package Model;

/**
 * Vehicle: chassis and engine numbers, brand, model, colour, year of make and product.
 */
public class VehiculoVO extends CodigoVO {
	/**
	 * The five object fields store the reference handed to each setter, so later changes made
	 * through that object are seen here too.
	 */
	AnFabricacionVO ve_anfabricacion;
	ColorVO ve_color;
	ProductosVO ve_detprod;
	MarcasVO ve_marca;
	ModeloVO ve_modelo;
	String ve_nrochasis;
	String ve_nromotor;
	public VehiculoVO(){
		super(0,0);
	}
	public AnFabricacionVO getVe_anfabricacion() {
		return ve_anfabricacion;
	}
	public void setVe_anfabricacion(AnFabricacionVO ve_anfabricacion) {
		this.ve_anfabricacion = ve_anfabricacion;
	}
	public ColorVO getVe_color() {
		return ve_color;
	}
	public void setVe_color(ColorVO ve_color) {
		this.ve_color = ve_color;
	}
	public ProductosVO getVe_detprod() {
		return ve_detprod;
	}
	public void setVe_detprod(ProductosVO ve_detprod) {
		this.ve_detprod = ve_detprod;
	}
	public MarcasVO getVe_marca() {
		return ve_marca;
	}
	public void setVe_marca(MarcasVO ve_marca) {
		this.ve_marca = ve_marca;
	}
	public ModeloVO getVe_modelo() {
		return ve_modelo;
	}
	public void setVe_modelo(ModeloVO ve_modelo) {
		this.ve_modelo = ve_modelo;
	}
	public String getVe_nrochasis() {
		return ve_nrochasis;
	}
	public void setVe_nrochasis(String ve_nrochasis) {
		this.ve_nrochasis = ve_nrochasis;
	}
	public String getVe_nromotor() {
		return ve_nromotor;
	}
	public void setVe_nromotor(String ve_nromotor) {
		this.ve_nromotor = ve_nromotor;
	}

	String ve_chapanro;

	public String getVe_chapanro() {
		return ve_chapanro;
	}

	public void setVe_chapanro(String ve_chapanro) {
		this.ve_chapanro = ve_chapanro;
	}
}
