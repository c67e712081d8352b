/*
 * A plain holder for one cancellation record, with getters and setters and no checks. The
 * constructor passes 0, 0 to CodigoVO.
 */
package Model;

/**
 * Cancellation of an operation: operation type and number, user, reason, station, date and time.
 */
public class AnulacionVO extends CodigoVO {
	/**
	 * Date and time are separate strings, and neither has a format enforced.
	 */
	String fecha;
	String hora;
	String motivo;
	/**
	 * numoperacion identifies the record within the kind given by operacion. Both stay 0 until
	 * set.
	 */
	int numoperacion;
	int operacion;
	/**
	 * The station is kept as a name string, while usuario is an int id.
	 */
	String pc;
	int usuario;
	public AnulacionVO(){
		super(0,0);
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
	public String getMotivo() {
		return motivo;
	}
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	public int getNumoperacion() {
		return numoperacion;
	}
	public void setNumoperacion(int numoperacion) {
		this.numoperacion = numoperacion;
	}
	public int getOperacion() {
		return operacion;
	}
	public void setOperacion(int operacion) {
		this.operacion = operacion;
	}
	public String getPc() {
		return pc;
	}
	public void setPc(String pc) {
		this.pc = pc;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
