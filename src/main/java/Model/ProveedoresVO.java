/*
 * Adds name, tax number, address and phone to the inherited CodigoVO fields. Each starts as ""
 * instead of null, so a new supplier prints empty text, though a setter can still store null.
 */
package Model;

/**
 * Supplier, identified by its code.
 */
public class ProveedoresVO extends CodigoVO {
	String nombre = "";
	String ruc = "";
	String direccion = "";
	String telefono = "";
	public ProveedoresVO(){
		super(0,0);
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getRuc() {
		return ruc;
	}
	public void setRuc(String ruc) {
		this.ruc = ruc;
	}
	public String getDireccion() {
		return direccion;
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
