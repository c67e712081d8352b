/*
 * Holds thirteen text settings as a plain bean with one getter and setter per field, and it has no
 * logic or validation. Every field starts as null, so callers that print these values must handle
 * a missing setting themselves.
 */
package Model;

/**
 * Business parameters printed on documents: name, tax number, address, phone, city, messages and
 * invoice range.
 */
public class ParametroVO {
	/**
	 * The fields have package access, so classes in package Model can read or write them directly
	 * without going through the setters.
	 */
	String ciudad;
	String direccion;
	String memo1;
	String memo2;
	String memo3;
	String memocodbarra;
	String memopagare;
	String messa;
	/**
	 * Both invoice-range limits are Strings, so comparing them as numbers needs parsing that
	 * nothing here does. An empty or non-numeric value is stored as given.
	 */
	String par_finfactura;
	String par_iniciofactura;
	String razon;
	String ruc;
	String telefono;
	public String getCiudad() {
		return ciudad;
	}
	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	public String getDireccion() {
		return direccion;
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public String getMemo1() {
		return memo1;
	}
	public void setMemo1(String memo1) {
		this.memo1 = memo1;
	}
	public String getMemo2() {
		return memo2;
	}
	public void setMemo2(String memo2) {
		this.memo2 = memo2;
	}
	public String getMemo3() {
		return memo3;
	}
	public void setMemo3(String memo3) {
		this.memo3 = memo3;
	}
	public String getMemocodbarra() {
		return memocodbarra;
	}
	public void setMemocodbarra(String memocodbarra) {
		this.memocodbarra = memocodbarra;
	}
	public String getMemopagare() {
		return memopagare;
	}
	public void setMemopagare(String memopagare) {
		this.memopagare = memopagare;
	}
	public String getMessa() {
		return messa;
	}
	public void setMessa(String messa) {
		this.messa = messa;
	}
	public String getPar_finfactura() {
		return par_finfactura;
	}
	public void setPar_finfactura(String par_finfactura) {
		this.par_finfactura = par_finfactura;
	}
	public String getPar_iniciofactura() {
		return par_iniciofactura;
	}
	public void setPar_iniciofactura(String par_iniciofactura) {
		this.par_iniciofactura = par_iniciofactura;
	}
	public String getRazon() {
		return razon;
	}
	public void setRazon(String razon) {
		this.razon = razon;
	}
	public String getRuc() {
		return ruc;
	}
	public void setRuc(String ruc) {
		this.ruc = ruc;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
