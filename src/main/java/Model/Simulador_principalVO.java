/*
 * Holds one sale simulation as plain fields with getters and setters. It does not extend CodigoVO
 * and has only the implicit no-argument constructor, so every field starts at 0, 0.0 or null. No
 * method computes one amount from another, so the caller must keep saldo, entrega, totalavender,
 * montocuota and montorefuerzo consistent.
 */
package Model;

/**
 * Sale simulation: client, chassis, seller, condition, terms, instalments, reinforcements, down
 * payment, commission and date.
 */
public class Simulador_principalVO {
	String chasis;
	String ci;
	double comision;
	/**
	 * Condition and currency are strings here, while Simulador_ventasVO holds both as int, so
	 * moving values between the two classes needs a conversion.
	 */
	String condicion;
	/**
	 * cuota, meses and refuerzo are ints with no range check, so zero or negative values are
	 * stored as given.
	 */
	int cuota;
	String detalle;
	double entrega;
	String fecha;
	int id;
	int meses;
	String moneda;
	double montocuota;
	double montorefuerzo;
	int refuerzo;
	/**
	 * Amounts are doubles, so values with many digits or fractions may not be exact.
	 */
	double saldo;
	double totalavender;
	String vendedor;
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCi() {
		return ci;
	}
	public void setCi(String ci) {
		this.ci = ci;
	}
	public double getComision() {
		return comision;
	}
	public void setComision(double comision) {
		this.comision = comision;
	}
	public String getCondicion() {
		return condicion;
	}
	public void setCondicion(String condicion) {
		this.condicion = condicion;
	}
	public int getCuota() {
		return cuota;
	}
	public void setCuota(int cuota) {
		this.cuota = cuota;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public double getEntrega() {
		return entrega;
	}
	public void setEntrega(double entrega) {
		this.entrega = entrega;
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
	public int getMeses() {
		return meses;
	}
	public void setMeses(int meses) {
		this.meses = meses;
	}
	public String getMoneda() {
		return moneda;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public double getMontocuota() {
		return montocuota;
	}
	public void setMontocuota(double montocuota) {
		this.montocuota = montocuota;
	}
	public double getMontorefuerzo() {
		return montorefuerzo;
	}
	public void setMontorefuerzo(double montorefuerzo) {
		this.montorefuerzo = montorefuerzo;
	}
	public int getRefuerzo() {
		return refuerzo;
	}
	public void setRefuerzo(int refuerzo) {
		this.refuerzo = refuerzo;
	}
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public double getTotalavender() {
		return totalavender;
	}
	public void setTotalavender(double totalavender) {
		this.totalavender = totalavender;
	}
	public String getVendedor() {
		return vendedor;
	}
	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}
}
