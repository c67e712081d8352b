/*
 * Describes one product change: which product code, how much, under which operation number, plus
 * box and date text. All fields are package-private with unguarded setters. The String fields
 * start as null, unlike the "" defaults used in several other classes of this package.
 */
package Model;

/**
 * Product change record: description, box and date.
 */
public class ProAlteracionVO extends CodigoVO {
	String caja;
	String fecha;
	/**
	 * The quantity is a double, so fractional amounts are allowed and its sign is not checked
	 * here.
	 */
	double palt_cantidad;
	String palt_codprod;
	String palt_descripcion;
	/**
	 * Operation number as an int, 0 until set.
	 */
	int palt_numeroperacion;
	public ProAlteracionVO(){
		super(0,0);
	}
	public String getCaja() {
		return caja;
	}
	public void setCaja(String caja) {
		this.caja = caja;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public double getPalt_cantidad() {
		return palt_cantidad;
	}
	public void setPalt_cantidad(double palt_cantidad) {
		this.palt_cantidad = palt_cantidad;
	}
	public String getPalt_codprod() {
		return palt_codprod;
	}
	public void setPalt_codprod(String palt_codprod) {
		this.palt_codprod = palt_codprod;
	}
	public String getPalt_descripcion() {
		return palt_descripcion;
	}
	public void setPalt_descripcion(String palt_descripcion) {
		this.palt_descripcion = palt_descripcion;
	}
	public int getPalt_numeroperacion() {
		return palt_numeroperacion;
	}
	public void setPalt_numeroperacion(int palt_numeroperacion) {
		this.palt_numeroperacion = palt_numeroperacion;
	}
}
