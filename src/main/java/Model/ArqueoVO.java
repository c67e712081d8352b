/*
 * A plain holder for one cash count, with a getter and a setter for each of its 25 fields and no
 * validation or derived values. The constructor passes 0, 0 to CodigoVO.
 */
package Model;

/**
 * Cash-box count (arqueo): box, date and time, and the totals of each kind of movement.
 */
public class ArqueoVO extends CodigoVO {
	/**
	 * The eight arq_ prefixed totals are grouped together by name; the other fourteen amounts sit
	 * between caja and the end of the list.
	 */
	double arq_totcarrito;
	double arq_totconsumicion;
	double arq_totdepbancario;
	double arq_totgiro;
	double arq_totgreenfee;
	double arq_totocupacion;
	double arq_totpiscina;
	double arq_totsalon;
	/**
	 * The box is held as a String, not as a numeric id, and starts as null.
	 */
	String caja;
	/**
	 * All 22 amount fields are doubles that default to 0.0, so a total that is never set reads as
	 * zero, not as missing.
	 */
	double cajinicial;
	double comcrepagados;
	double compcontado;
	double efecaja;
	double faccrecobrado;
	/**
	 * Date and time are free strings, unformatted and null until set.
	 */
	String fecha;
	String hora;
	double totchedia;
	double totcheplazo;
	double totgasto;
	double totnota;
	double tototrosingresos;
	double tottarcredito;
	double tottardebito;
	double totvencontado;
	double totvencredito;
	/**
	 * Nothing is computed here: any balance or difference between these totals has to be worked
	 * out by the code that fills or reads the object.
	 */
	public ArqueoVO(){
		super(0,0);
	}
	public double getArq_totcarrito() {
		return arq_totcarrito;
	}
	/**
	 * Each setter stores its value as given, so negative amounts are kept unchanged.
	 */
	public void setArq_totcarrito(double arq_totcarrito) {
		this.arq_totcarrito = arq_totcarrito;
	}
	public double getArq_totconsumicion() {
		return arq_totconsumicion;
	}
	public void setArq_totconsumicion(double arq_totconsumicion) {
		this.arq_totconsumicion = arq_totconsumicion;
	}
	public double getArq_totdepbancario() {
		return arq_totdepbancario;
	}
	public void setArq_totdepbancario(double arq_totdepbancario) {
		this.arq_totdepbancario = arq_totdepbancario;
	}
	public double getArq_totgiro() {
		return arq_totgiro;
	}
	public void setArq_totgiro(double arq_totgiro) {
		this.arq_totgiro = arq_totgiro;
	}
	public double getArq_totgreenfee() {
		return arq_totgreenfee;
	}
	public void setArq_totgreenfee(double arq_totgreenfee) {
		this.arq_totgreenfee = arq_totgreenfee;
	}
	public double getArq_totocupacion() {
		return arq_totocupacion;
	}
	public void setArq_totocupacion(double arq_totocupacion) {
		this.arq_totocupacion = arq_totocupacion;
	}
	public double getArq_totpiscina() {
		return arq_totpiscina;
	}
	public void setArq_totpiscina(double arq_totpiscina) {
		this.arq_totpiscina = arq_totpiscina;
	}
	public double getArq_totsalon() {
		return arq_totsalon;
	}
	public void setArq_totsalon(double arq_totsalon) {
		this.arq_totsalon = arq_totsalon;
	}
	public String getCaja() {
		return caja;
	}
	public void setCaja(String caja) {
		this.caja = caja;
	}
	public double getCajinicial() {
		return cajinicial;
	}
	public void setCajinicial(double cajinicial) {
		this.cajinicial = cajinicial;
	}
	public double getComcrepagados() {
		return comcrepagados;
	}
	public void setComcrepagados(double comcrepagados) {
		this.comcrepagados = comcrepagados;
	}
	public double getCompcontado() {
		return compcontado;
	}
	public void setCompcontado(double compcontado) {
		this.compcontado = compcontado;
	}
	public double getEfecaja() {
		return efecaja;
	}
	/**
	 * efecaja is stored directly and not derived from cajinicial or the other totals.
	 */
	public void setEfecaja(double efecaja) {
		this.efecaja = efecaja;
	}
	public double getFaccrecobrado() {
		return faccrecobrado;
	}
	public void setFaccrecobrado(double faccrecobrado) {
		this.faccrecobrado = faccrecobrado;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getHora() {
		return hora;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	public double getTotchedia() {
		return totchedia;
	}
	public void setTotchedia(double totchedia) {
		this.totchedia = totchedia;
	}
	public double getTotcheplazo() {
		return totcheplazo;
	}
	public void setTotcheplazo(double totcheplazo) {
		this.totcheplazo = totcheplazo;
	}
	public double getTotgasto() {
		return totgasto;
	}
	public void setTotgasto(double totgasto) {
		this.totgasto = totgasto;
	}
	public double getTotnota() {
		return totnota;
	}
	public void setTotnota(double totnota) {
		this.totnota = totnota;
	}
	public double getTototrosingresos() {
		return tototrosingresos;
	}
	public void setTototrosingresos(double tototrosingresos) {
		this.tototrosingresos = tototrosingresos;
	}
	public double getTottarcredito() {
		return tottarcredito;
	}
	public void setTottarcredito(double tottarcredito) {
		this.tottarcredito = tottarcredito;
	}
	public double getTottardebito() {
		return tottardebito;
	}
	public void setTottardebito(double tottardebito) {
		this.tottardebito = tottardebito;
	}
	public double getTotvencontado() {
		return totvencontado;
	}
	public void setTotvencontado(double totvencontado) {
		this.totvencontado = totvencontado;
	}
	public double getTotvencredito() {
		return totvencredito;
	}
	public void setTotvencredito(double totvencredito) {
		// Being doubles, the amounts can carry binary rounding, such as 0.1 + 0.2 giving
		// 0.30000000000000004.
		this.totvencredito = totvencredito;
	}
}
