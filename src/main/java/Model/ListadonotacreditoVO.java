/*
 * Row holder built on CodigoVO, whose constructor receives 0 and 0 from the no-argument
 * constructor here; the fifteen fields declared here start at Java defaults. Every field is text
 * except the four amounts, so identifiers such as the stamp and document number keep leading zeros
 * and formatting exactly as supplied. Getters and setters pass values through unchanged.
 */
package Model;

/**
 * Credit-note listing row: document, stamp, client, amounts by tax rate, currency, condition and
 * date.
 */
public class ListadonotacreditoVO extends CodigoVO {
	String chasis;
	String condicion;
	String detalle;
	String empresa;
	/**
	 * totalnotacredito is not computed here. Setting exenta 100, iva5 200 and iva10 300 leaves it
	 * at 0.0 until its setter stores a value such as 600.
	 */
	double exenta;
	String fecha;
	double iva10;
	double iva5;
	/**
	 * Currency and condition are strings here, whereas NotacreditosVO keeps ncr_moneda and
	 * ncr_condicion as ints, so moving data between the two needs a conversion.
	 */
	String moneda;
	String nombre;
	String nrodocumento;
	String ruc;
	String seaplicoa;
	String timbrado;
	double totalnotacredito;
	public ListadonotacreditoVO(){
		super(0,0);
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCondicion() {
		return condicion;
	}
	public void setCondicion(String condicion) {
		this.condicion = condicion;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public String getEmpresa() {
		return empresa;
	}
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	public double getExenta() {
		return exenta;
	}
	public void setExenta(double exenta) {
		this.exenta = exenta;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public double getIva10() {
		return iva10;
	}
	public void setIva10(double iva10) {
		this.iva10 = iva10;
	}
	public double getIva5() {
		return iva5;
	}
	public void setIva5(double iva5) {
		this.iva5 = iva5;
	}
	public String getMoneda() {
		return moneda;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNrodocumento() {
		return nrodocumento;
	}
	public void setNrodocumento(String nrodocumento) {
		this.nrodocumento = nrodocumento;
	}
	public String getRuc() {
		return ruc;
	}
	public void setRuc(String ruc) {
		this.ruc = ruc;
	}
	public String getSeaplicoa() {
		return seaplicoa;
	}
	public void setSeaplicoa(String seaplicoa) {
		this.seaplicoa = seaplicoa;
	}
	public String getTimbrado() {
		return timbrado;
	}
	public void setTimbrado(String timbrado) {
		this.timbrado = timbrado;
	}
	public double getTotalnotacredito() {
		return totalnotacredito;
	}
	public void setTotalnotacredito(double totalnotacredito) {
		this.totalnotacredito = totalnotacredito;
	}
}
