/*
 * Mutable record of eleven package-private fields, each passed through a getter and setter without
 * checks. The three amounts are independent doubles, so no total or gain is derived here and
 * callers fill each one. The two id fields are plain ints, 0 until set, with no lookup behind
 * them.
 */
package Model;

/**
 * Insurance settlement: number, instalments, totals, gain, linked expense and income, user,
 * station, date and time.
 */
public class Liq_seguroVO {
	int lqs_cantcuota;
	String lqs_fecha;
	int lqs_gastoid;
	String lqs_hora;
	/**
	 * Not computed: setting lqs_montototal to 1000 and lqs_montogasto to 700 leaves this at 0.0,
	 * not 300, until it is set directly.
	 */
	double lqs_montoganacia;
	double lqs_montogasto;
	double lqs_montototal;
	int lqs_nro;
	int lqs_otrosingresosid;
	/**
	 * Named without the lqs_ prefix used by the other fields, but handled the same way: stored and
	 * returned as given.
	 */
	String maquinasct;
	int usuariosct;
	public int getLqs_cantcuota() {
		return lqs_cantcuota;
	}
	public void setLqs_cantcuota(int lqs_cantcuota) {
		this.lqs_cantcuota = lqs_cantcuota;
	}
	public String getLqs_fecha() {
		return lqs_fecha;
	}
	public void setLqs_fecha(String lqs_fecha) {
		this.lqs_fecha = lqs_fecha;
	}
	public int getLqs_gastoid() {
		return lqs_gastoid;
	}
	public void setLqs_gastoid(int lqs_gastoid) {
		this.lqs_gastoid = lqs_gastoid;
	}
	public String getLqs_hora() {
		return lqs_hora;
	}
	public void setLqs_hora(String lqs_hora) {
		this.lqs_hora = lqs_hora;
	}
	public double getLqs_montoganacia() {
		return lqs_montoganacia;
	}
	public void setLqs_montoganacia(double lqs_montoganacia) {
		this.lqs_montoganacia = lqs_montoganacia;
	}
	public double getLqs_montogasto() {
		return lqs_montogasto;
	}
	public void setLqs_montogasto(double lqs_montogasto) {
		this.lqs_montogasto = lqs_montogasto;
	}
	public double getLqs_montototal() {
		return lqs_montototal;
	}
	public void setLqs_montototal(double lqs_montototal) {
		this.lqs_montototal = lqs_montototal;
	}
	public int getLqs_nro() {
		return lqs_nro;
	}
	public void setLqs_nro(int lqs_nro) {
		this.lqs_nro = lqs_nro;
	}
	public int getLqs_otrosingresosid() {
		return lqs_otrosingresosid;
	}
	public void setLqs_otrosingresosid(int lqs_otrosingresosid) {
		this.lqs_otrosingresosid = lqs_otrosingresosid;
	}
	public String getMaquinasct() {
		return maquinasct;
	}
	public void setMaquinasct(String maquinasct) {
		this.maquinasct = maquinasct;
	}
	public int getUsuariosct() {
		return usuariosct;
	}
	public void setUsuariosct(int usuariosct) {
		this.usuariosct = usuariosct;
	}
}
