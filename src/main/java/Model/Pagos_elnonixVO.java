/*
 * Stores eight pcv_-prefixed values for one payment record through plain getters and setters.
 * There is no constructor, validation or computed field, so an unset instance reads 0, 0.0 or
 * null.
 */
package Model;

/**
 * Payment of the ElnoNix business: code, type, amount, user, station, date and time.
 */
public class Pagos_elnonixVO {
	/**
	 * pcv_borrado, pcv_codigo and pcv_tipo are ints that accept any value; no setter limits the
	 * range.
	 */
	int pcv_borrado;
	int pcv_codigo;
	/**
	 * The payment date and time are two separate Strings, so no ordering or format is enforced,
	 * and a record can hold one without the other.
	 */
	String pcv_fechapago;
	String pcv_horapago;
	String pcv_maquina;
	/**
	 * pcv_monto is the only double here; all the other fields are int or String.
	 */
	double pcv_monto;
	int pcv_tipo;
	int pcv_usuariopago;
	public int getPcv_borrado() {
		return pcv_borrado;
	}
	public void setPcv_borrado(int pcv_borrado) {
		this.pcv_borrado = pcv_borrado;
	}
	public int getPcv_codigo() {
		return pcv_codigo;
	}
	public void setPcv_codigo(int pcv_codigo) {
		this.pcv_codigo = pcv_codigo;
	}
	public String getPcv_fechapago() {
		return pcv_fechapago;
	}
	public void setPcv_fechapago(String pcv_fechapago) {
		this.pcv_fechapago = pcv_fechapago;
	}
	public String getPcv_horapago() {
		return pcv_horapago;
	}
	public void setPcv_horapago(String pcv_horapago) {
		this.pcv_horapago = pcv_horapago;
	}
	public String getPcv_maquina() {
		return pcv_maquina;
	}
	public void setPcv_maquina(String pcv_maquina) {
		this.pcv_maquina = pcv_maquina;
	}
	public double getPcv_monto() {
		return pcv_monto;
	}
	public void setPcv_monto(double pcv_monto) {
		this.pcv_monto = pcv_monto;
	}
	public int getPcv_tipo() {
		return pcv_tipo;
	}
	public void setPcv_tipo(int pcv_tipo) {
		this.pcv_tipo = pcv_tipo;
	}
	public int getPcv_usuariopago() {
		return pcv_usuariopago;
	}
	public void setPcv_usuariopago(int pcv_usuariopago) {
		this.pcv_usuariopago = pcv_usuariopago;
	}
}
