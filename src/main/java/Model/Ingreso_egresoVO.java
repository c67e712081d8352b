/*
 * Holder of two independent double totals, each 0.0 until its setter runs; no conversion between
 * them happens here.
 */
package Model;

/**
 * Income totals in guaranies and dollars.
 */
public class Ingreso_egresoVO {
	double ingreso_dolares;
	double ingreso_guaranies;
	public double getIngreso_dolares() {
		return ingreso_dolares;
	}
	public void setIngreso_dolares(double ingreso_dolares) {
		this.ingreso_dolares = ingreso_dolares;
	}
	public double getIngreso_guaranies() {
		return ingreso_guaranies;
	}
	public void setIngreso_guaranies(double ingreso_guaranies) {
		this.ingreso_guaranies = ingreso_guaranies;
	}
}
