/*
 * Holds one record as plain mutable fields: the constructor starts the inherited code and deleted
 * mark at 0, and every other field is set and read through an unchecked getter and setter.
 */
package Model;

/**
 * Deletion of a payroll settlement: settlement code, user, station, date and time.
 */
public class BorrarliquidacionVO extends CodigoVO {
	int codigoliquidacion;
	/**
	 * Date and time stay unparsed strings, in whatever format the caller stores.
	 */
	String fecha;
	String hora;
	String maquina;
	int usuario;
	public BorrarliquidacionVO(){
		super(0,0);
	}
	public int getCodigoliquidacion() {
		return codigoliquidacion;
	}
	public void setCodigoliquidacion(int codigoliquidacion) {
		this.codigoliquidacion = codigoliquidacion;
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
	public String getMaquina() {
		return maquina;
	}
	public void setMaquina(String maquina) {
		this.maquina = maquina;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
