/*
 * A plain holder for one asset, with getters and setters and no validation. The constructor passes
 * 0, 0 to CodigoVO.
 */
package Model;

/**
 * Fixed asset (table bien): its code, description, entry date, currency (0 guaraní to 4 euro),
 * initial and appraised value, depot and remarks.
 */
public class BienVO extends CodigoVO {
	/**
	 * The asset code is a String and is kept apart from the two values passed to CodigoVO.
	 */
	String bie_codigo;
	String descripcion;
	String fechaingreso;
	/**
	 * The currency is stored as given, so a value outside the documented range is kept unchanged.
	 */
	int moneda;
	/**
	 * The two values are independent doubles, and nothing relates the appraised value to the
	 * initial one.
	 */
	double valorinicial;
	double valortasado;
	/**
	 * The depot and the user are int ids that read 0 until set.
	 */
	int deposito;
	String observacion;
	int usuario;

	/**
	 * Every field starts at its default: null strings and zero numbers.
	 */
	public BienVO(){
		super(0,0);
	}
	public String getBie_codigo() {
		return bie_codigo;
	}
	public void setBie_codigo(String bie_codigo) {
		this.bie_codigo = bie_codigo;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getFechaingreso() {
		return fechaingreso;
	}
	public void setFechaingreso(String fechaingreso) {
		this.fechaingreso = fechaingreso;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getValorinicial() {
		return valorinicial;
	}
	public void setValorinicial(double valorinicial) {
		this.valorinicial = valorinicial;
	}
	public double getValortasado() {
		return valortasado;
	}
	public void setValortasado(double valortasado) {
		this.valortasado = valortasado;
	}
	public int getDeposito() {
		return deposito;
	}
	public void setDeposito(int deposito) {
		this.deposito = deposito;
	}
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public int getUsuario() {
		return usuario;
	}
	/**
	 * The user id is stored as passed, without any lookup.
	 */
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
