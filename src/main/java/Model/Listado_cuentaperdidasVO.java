/*
 * Row holder of seven package-private fields with pass-through getters and setters and no checks.
 */
package Model;

/**
 * Written-off account row: client, identity card, credit, amounts in guaranies and dollars, and
 * date.
 */
public class Listado_cuentaperdidasVO {
	/**
	 * cedula and cliente are independent strings, and nothing keeps them matched.
	 */
	String cedula;
	String cliente;
	int credito;
	String fecha;
	int id;
	/**
	 * Two separate amounts are kept instead of one amount plus a currency. Neither is converted
	 * into the other, so a row can carry both, either or neither (0.0).
	 */
	double montogs;
	double montous;
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public int getCredito() {
		return credito;
	}
	public void setCredito(int credito) {
		this.credito = credito;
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
	public double getMontogs() {
		return montogs;
	}
	public void setMontogs(double montogs) {
		this.montogs = montogs;
	}
	public double getMontous() {
		return montous;
	}
	public void setMontous(double montous) {
		this.montous = montous;
	}
}
