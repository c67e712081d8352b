/*
 * Holds one record as mutable fields: the constructor sets the inherited code and deleted mark to
 * 0 through CodigoVO, and each field here has an unchecked getter and setter with no other logic.
 */
package Model;

/**
 * Petty cash box: box, deposit, responsible, user, totals, state, note, date and time.
 */
public class CajchicaVO extends CodigoVO {
	int caj_deposito;
	String caja;
	/**
	 * An int flag with no accepted range enforced; any integer can be stored.
	 */
	int cerrado;
	String fecha;
	String hora;
	String observacion;
	String responsable;
	/**
	 * Both totals are independent doubles; nothing here keeps totacomulado in step with total, so
	 * any running sum must be updated by the caller.
	 */
	double totacomulado;
	double total;
	int usuario;
	public CajchicaVO(){
		super(0,0);
	}
	public int getCaj_deposito() {
		return caj_deposito;
	}
	public void setCaj_deposito(int caj_deposito) {
		this.caj_deposito = caj_deposito;
	}
	public String getCaja() {
		return caja;
	}
	public void setCaja(String caja) {
		this.caja = caja;
	}
	public int getCerrado() {
		return cerrado;
	}
	public void setCerrado(int cerrado) {
		this.cerrado = cerrado;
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
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	public double getTotacomulado() {
		return totacomulado;
	}
	public void setTotacomulado(double totacomulado) {
		this.totacomulado = totacomulado;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
