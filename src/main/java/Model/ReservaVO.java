/*
 * Holds one reservation as plain fields with getter and setter pairs and no logic between them.
 * Total, paid amount and day count are never computed or checked against each other here. The
 * constructor passes two zeros to the CodigoVO constructor, and each field of its own keeps the
 * Java default (0, 0.0 or null) until a setter runs.
 */
package Model;

/**
 * Hotel reservation: guest in charge, entry and exit days and times, days, total and paid.
 */
public class ReservaVO extends CodigoVO {
	int res_cantdias;
	/**
	 * A reference to the ClienteVO object, not a copy; the setter stores the same instance, so
	 * later changes to that client show through this reservation.
	 */
	ClienteVO res_clienteencargado;
	/**
	 * Days and hours are four separate unparsed strings, so any format is accepted and nothing
	 * enforces entry before exit.
	 */
	String res_diaingreso;
	String res_diasalida;
	double res_entregado;
	String res_horaingreso;
	String res_horasalida;
	double res_total;
	public ReservaVO(){
		super(0,0);
	}
	public int getRes_cantdias() {
		return res_cantdias;
	}
	public void setRes_cantdias(int res_cantdias) {
		this.res_cantdias = res_cantdias;
	}
	public ClienteVO getRes_clienteencargado() {
		return res_clienteencargado;
	}
	public void setRes_clienteencargado(ClienteVO res_clienteencargado) {
		this.res_clienteencargado = res_clienteencargado;
	}
	public String getRes_diaingreso() {
		return res_diaingreso;
	}
	public void setRes_diaingreso(String res_diaingreso) {
		this.res_diaingreso = res_diaingreso;
	}
	public String getRes_diasalida() {
		return res_diasalida;
	}
	public void setRes_diasalida(String res_diasalida) {
		this.res_diasalida = res_diasalida;
	}
	public double getRes_entregado() {
		return res_entregado;
	}
	public void setRes_entregado(double res_entregado) {
		this.res_entregado = res_entregado;
	}
	public String getRes_horaingreso() {
		return res_horaingreso;
	}
	public void setRes_horaingreso(String res_horaingreso) {
		this.res_horaingreso = res_horaingreso;
	}
	public String getRes_horasalida() {
		return res_horasalida;
	}
	public void setRes_horasalida(String res_horasalida) {
		this.res_horasalida = res_horasalida;
	}
	public double getRes_total() {
		return res_total;
	}
	public void setRes_total(double res_total) {
		this.res_total = res_total;
	}
}
