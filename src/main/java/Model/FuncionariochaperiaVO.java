package Model;

/**
 * Panel-beating shop worker, identified by identity card.
 */
public class FuncionariochaperiaVO {
	String cedula;
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
}
