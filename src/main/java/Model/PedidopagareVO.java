/*
 * Records the delivery of a promissory-note request: a numeric state plus the user code, machine,
 * date and time of delivery. It also keeps an id of its own next to the inherited CodigoVO fields.
 * Date and time are free text, and nothing ties the state to whether the delivery fields are
 * filled.
 */
package Model;

/**
 * Request for a promissory note: state and who delivered it, where and when.
 */
public class PedidopagareVO extends CodigoVO {
	int estado;
	String fechaentregado;
	String horaentregado;
	/**
	 * This id is separate from anything CodigoVO holds and stays 0 unless it is set explicitly.
	 */
	int id;
	String maquinaentregado;
	int usuarioentregado;
	/**
	 * Passes two zeros to the CodigoVO constructor; the int fields here start at 0 and the String
	 * fields at null.
	 */
	public PedidopagareVO(){
		super(0,0);
	}
	public int getEstado() {
		return estado;
	}
	public void setEstado(int estado) {
		this.estado = estado;
	}
	public String getFechaentregado() {
		return fechaentregado;
	}
	public void setFechaentregado(String fechaentregado) {
		this.fechaentregado = fechaentregado;
	}
	public String getHoraentregado() {
		return horaentregado;
	}
	public void setHoraentregado(String horaentregado) {
		this.horaentregado = horaentregado;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMaquinaentregado() {
		return maquinaentregado;
	}
	public void setMaquinaentregado(String maquinaentregado) {
		this.maquinaentregado = maquinaentregado;
	}
	public int getUsuarioentregado() {
		return usuarioentregado;
	}
	public void setUsuarioentregado(int usuarioentregado) {
		this.usuarioentregado = usuarioentregado;
	}
}
