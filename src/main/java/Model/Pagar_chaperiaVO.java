/*
 * Stores one row of thirteen fields, reached only through getters and setters that perform no
 * validation. With no declared constructor, the ints start at 0, monto at 0.0 and the Strings at
 * null.
 */
package Model;

/**
 * Panel-beating job to pay: worker, vehicle, pieces, total, paid, balance, states and dates.
 */
public class Pagar_chaperiaVO {
	int cantidadpieza;
	String chasis;
	int empleado;
	int entrega;
	/**
	 * estado is an int and estados is a separate String; setting one does not update the other, so
	 * a caller that uses both must keep them in step.
	 */
	int estado;
	String estados;
	String fecha;
	String fechaultimaentrega;
	int id;
	/**
	 * monto is double but saldo and total are int, so moving a value such as 1500.75 from monto
	 * into saldo needs an explicit cast, which truncates it to 1500.
	 */
	double monto;
	String nombre;
	int saldo;
	int total;
	public int getCantidadpieza() {
		return cantidadpieza;
	}
	public void setCantidadpieza(int cantidadpieza) {
		this.cantidadpieza = cantidadpieza;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public int getEmpleado() {
		return empleado;
	}
	public void setEmpleado(int empleado) {
		this.empleado = empleado;
	}
	public int getEntrega() {
		return entrega;
	}
	public void setEntrega(int entrega) {
		this.entrega = entrega;
	}
	public int getEstado() {
		return estado;
	}
	public void setEstado(int estado) {
		this.estado = estado;
	}
	public String getEstados() {
		return estados;
	}
	public void setEstados(String estados) {
		this.estados = estados;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechaultimaentrega() {
		return fechaultimaentrega;
	}
	public void setFechaultimaentrega(String fechaultimaentrega) {
		this.fechaultimaentrega = fechaultimaentrega;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		this.monto = monto;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public int getSaldo() {
		return saldo;
	}
	public void setSaldo(int saldo) {
		this.saldo = saldo;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
