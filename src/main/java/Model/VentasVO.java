/*
 * Carries one row of a sales listing as a mutable bean. Each field has a plain getter and setter
 * with no checks, so any value, including null strings or negative amounts, is stored as given,
 * and int and double fields read as zero until set. Nothing in the class ties the amounts
 * together: saldo, total, entregado and entregaminima are independent and are never recomputed
 * from one another.
 */
package Model;

/**
 * Sale listing row: client, chassis, seller, amounts, commission, currency, payment and date.
 */
public class VentasVO {
	/**
	 * Plain int count with no range check; stays 0 when never set.
	 */
	int cantidadcuota;
	String cedula;
	String chasis;
	String cliente;
	/**
	 * The commission is held as two separate amounts with its currency as separate text in
	 * monedacomision; setting one of them never updates the others.
	 */
	double comisiondolares;
	double comisionguaranies;
	String detalle;
	/**
	 * Stored as an int exactly as given, with no calculation here.
	 */
	int dv;
	double entregado;
	double entregaminima;
	String factura;
	/**
	 * Date kept as text, so its format is whatever the caller stores; nothing here parses or
	 * checks it.
	 */
	String fecha;
	String formadepago;
	/**
	 * Row key as an int, 0 until set.
	 */
	int id;
	String moneda;
	String monedacomision;
	/**
	 * Stored as given; it is not derived from total minus entregado.
	 */
	double saldo;
	double total;
	/**
	 * vendedor holds text and vendedors an int; they are separate fields and are not kept in step.
	 */
	String vendedor;
	int vendedors;
	public int getCantidadcuota() {
		return cantidadcuota;
	}
	public void setCantidadcuota(int cantidadcuota) {
		this.cantidadcuota = cantidadcuota;
	}
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public double getComisiondolares() {
		return comisiondolares;
	}
	public void setComisiondolares(double comisiondolares) {
		this.comisiondolares = comisiondolares;
	}
	public double getComisionguaranies() {
		return comisionguaranies;
	}
	public void setComisionguaranies(double comisionguaranies) {
		this.comisionguaranies = comisionguaranies;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public int getDv() {
		return dv;
	}
	public void setDv(int dv) {
		this.dv = dv;
	}
	public double getEntregado() {
		return entregado;
	}
	public void setEntregado(double entregado) {
		this.entregado = entregado;
	}
	public double getEntregaminima() {
		return entregaminima;
	}
	public void setEntregaminima(double entregaminima) {
		this.entregaminima = entregaminima;
	}
	public String getFactura() {
		return factura;
	}
	public void setFactura(String factura) {
		this.factura = factura;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFormadepago() {
		return formadepago;
	}
	public void setFormadepago(String formadepago) {
		this.formadepago = formadepago;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMoneda() {
		return moneda;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public String getMonedacomision() {
		return monedacomision;
	}
	public void setMonedacomision(String monedacomision) {
		this.monedacomision = monedacomision;
	}
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public String getVendedor() {
		return vendedor;
	}
	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}
	public int getVendedors() {
		return vendedors;
	}
	public void setVendedors(int vendedors) {
		this.vendedors = vendedors;
	}
}
