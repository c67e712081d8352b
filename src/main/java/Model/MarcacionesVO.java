/*
 * Mutable record of eight package-private fields, each passed through its getter and setter
 * unchanged. Entry and exit times are split into separate hour and minute strings, so computing a
 * duration requires parsing and combining both parts. Two int marks sit beside them with no range
 * check.
 */
package Model;

/**
 * Clock-in record of a day: entry and exit times, overtime, holiday and justification marks.
 */
public class MarcacionesVO {
	String mc_fecha;
	int mc_feriado;
	/**
	 * A string that is not derived from the entry and exit parts; it holds whatever the caller
	 * sets.
	 */
	String mc_horaextra;
	String mc_inghora1;
	String mc_ingmin;
	int mc_justificacion;
	String mc_salhora1;
	String mc_salmin;
	public String getMc_fecha() {
		return mc_fecha;
	}
	public void setMc_fecha(String mc_fecha) {
		this.mc_fecha = mc_fecha;
	}
	public int getMc_feriado() {
		return mc_feriado;
	}
	public void setMc_feriado(int mc_feriado) {
		this.mc_feriado = mc_feriado;
	}
	public String getMc_horaextra() {
		return mc_horaextra;
	}
	public void setMc_horaextra(String mc_horaextra) {
		this.mc_horaextra = mc_horaextra;
	}
	public String getMc_inghora1() {
		return mc_inghora1;
	}
	public void setMc_inghora1(String mc_inghora1) {
		this.mc_inghora1 = mc_inghora1;
	}
	public String getMc_ingmin() {
		return mc_ingmin;
	}
	public void setMc_ingmin(String mc_ingmin) {
		this.mc_ingmin = mc_ingmin;
	}
	public int getMc_justificacion() {
		return mc_justificacion;
	}
	public void setMc_justificacion(int mc_justificacion) {
		this.mc_justificacion = mc_justificacion;
	}
	public String getMc_salhora1() {
		return mc_salhora1;
	}
	public void setMc_salhora1(String mc_salhora1) {
		this.mc_salhora1 = mc_salhora1;
	}
	public String getMc_salmin() {
		return mc_salmin;
	}
	public void setMc_salmin(String mc_salmin) {
		this.mc_salmin = mc_salmin;
	}
}
