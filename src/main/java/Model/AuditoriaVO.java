/*
 * A plain holder for one audit entry, with getters and setters and no checks.
 */
package Model;

/**
 * Audit entry: user, action, operation and element codes, and amount.
 */
public class AuditoriaVO {
	String a_accion;
	String a_codelemento;
	/**
	 * The operation code is an int, while the element code is a String.
	 */
	int a_codoperacion;
	double a_monto;
	/**
	 * A whole UsuarioVO reference is kept, not just an id, and it is null until set.
	 */
	UsuarioVO a_usuario;
	public String getA_accion() {
		return a_accion;
	}
	public void setA_accion(String a_accion) {
		this.a_accion = a_accion;
	}
	public String getA_codelemento() {
		return a_codelemento;
	}
	public void setA_codelemento(String a_codelemento) {
		this.a_codelemento = a_codelemento;
	}
	public int getA_codoperacion() {
		return a_codoperacion;
	}
	public void setA_codoperacion(int a_codoperacion) {
		this.a_codoperacion = a_codoperacion;
	}
	public double getA_monto() {
		return a_monto;
	}
	public void setA_monto(double a_monto) {
		this.a_monto = a_monto;
	}
	public UsuarioVO getA_usuario() {
		return a_usuario;
	}
	/**
	 * The reference is stored as passed, so later changes to that UsuarioVO show up here.
	 */
	public void setA_usuario(UsuarioVO a_usuario) {
		this.a_usuario = a_usuario;
	}
}
