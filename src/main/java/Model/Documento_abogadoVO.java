/*
 * Holds one record as six mutable fields with plain getters and setters; it does not extend
 * CodigoVO and has no deleted mark.
 */
package Model;

/**
 * Credit document handed to a lawyer: client, credit, receiver, user and date.
 */
public class Documento_abogadoVO {
	String cliente;
	String entregadoa;
	String fecha;
	int id;
	int nrocredito;
	/**
	 * usuario is a String here, while the other records in this package that hold a user keep it
	 * as an int.
	 */
	String usuario;
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getEntregadoa() {
		return entregadoa;
	}
	public void setEntregadoa(String entregadoa) {
		this.entregadoa = entregadoa;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getNrocredito() {
		return nrocredito;
	}
	public void setNrocredito(int nrocredito) {
		this.nrocredito = nrocredito;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
}
