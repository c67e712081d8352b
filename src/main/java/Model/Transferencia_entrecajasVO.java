/*
 * Holds one transfer as package-private fields with plain accessors and the implicit constructor.
 * Sender and receiver are int user ids, and the amount is a single double tagged with an int
 * currency code. Nothing checks that the two users differ or that the amount is positive.
 */
package Model;

/**
 * Transfer between cash boxes: from and to users, amount, currency, note, station, date and
 * deletion data.
 */
public class Transferencia_entrecajasVO {
	int tec_ausuario;
	/**
	 * The deletion flag, date, station, user and reason are set independently, so setting the flag
	 * does not fill in the rest.
	 */
	int tec_borrado;
	int tec_codigo;
	/**
	 * Date and time are separate unparsed strings.
	 */
	String tec_fecha;
	String tec_fechaborrado;
	String tec_hora;
	String tec_maquina;
	String tec_maquinaborrado;
	int tec_moneda;
	/**
	 * The amount is a double, so zero or negative values are stored as given.
	 */
	double tec_monto;
	String tec_motivoborrado;
	String tec_observacion;
	int tec_usuario;
	int tec_usuarioborrado;
	public int getTec_ausuario() {
		return tec_ausuario;
	}
	public void setTec_ausuario(int tec_ausuario) {
		this.tec_ausuario = tec_ausuario;
	}
	public int getTec_borrado() {
		return tec_borrado;
	}
	public void setTec_borrado(int tec_borrado) {
		this.tec_borrado = tec_borrado;
	}
	public int getTec_codigo() {
		return tec_codigo;
	}
	public void setTec_codigo(int tec_codigo) {
		this.tec_codigo = tec_codigo;
	}
	public String getTec_fecha() {
		return tec_fecha;
	}
	public void setTec_fecha(String tec_fecha) {
		this.tec_fecha = tec_fecha;
	}
	public String getTec_fechaborrado() {
		return tec_fechaborrado;
	}
	public void setTec_fechaborrado(String tec_fechaborrado) {
		this.tec_fechaborrado = tec_fechaborrado;
	}
	public String getTec_hora() {
		return tec_hora;
	}
	public void setTec_hora(String tec_hora) {
		this.tec_hora = tec_hora;
	}
	public String getTec_maquina() {
		return tec_maquina;
	}
	public void setTec_maquina(String tec_maquina) {
		this.tec_maquina = tec_maquina;
	}
	public String getTec_maquinaborrado() {
		return tec_maquinaborrado;
	}
	public void setTec_maquinaborrado(String tec_maquinaborrado) {
		this.tec_maquinaborrado = tec_maquinaborrado;
	}
	public int getTec_moneda() {
		return tec_moneda;
	}
	public void setTec_moneda(int tec_moneda) {
		this.tec_moneda = tec_moneda;
	}
	public double getTec_monto() {
		return tec_monto;
	}
	public void setTec_monto(double tec_monto) {
		this.tec_monto = tec_monto;
	}
	public String getTec_motivoborrado() {
		return tec_motivoborrado;
	}
	public void setTec_motivoborrado(String tec_motivoborrado) {
		this.tec_motivoborrado = tec_motivoborrado;
	}
	public String getTec_observacion() {
		return tec_observacion;
	}
	public void setTec_observacion(String tec_observacion) {
		this.tec_observacion = tec_observacion;
	}
	public int getTec_usuario() {
		return tec_usuario;
	}
	public void setTec_usuario(int tec_usuario) {
		this.tec_usuario = tec_usuario;
	}
	public int getTec_usuarioborrado() {
		return tec_usuarioborrado;
	}
	public void setTec_usuarioborrado(int tec_usuarioborrado) {
		this.tec_usuarioborrado = tec_usuarioborrado;
	}
}
