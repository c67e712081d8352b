/*
 * Holds one transfer record as package-private fields with plain accessors and the implicit
 * no-argument constructor. Totals, petty-cash amounts and amounts to transfer are separate doubles
 * per currency. Nothing here computes one from the others or checks that a transfer stays within
 * its total. The deletion data (flag, date, station, user) sits beside the creation data, and
 * every field starts at 0, 0.0 or null.
 */
package Model;

/**
 * Transfer from a cash-box count: totals and amounts to transfer in guaranies and dollars, target,
 * user, station and deletion data.
 */
public class Transferencia_arqueocajaVO {
	/**
	 * tac_borrado is an int with no range check, and setting it does not fill the other deletion
	 * fields.
	 */
	int tac_borrado;
	/**
	 * Guaraní and dollar amounts are kept apart, and this class does no exchange conversion.
	 */
	double tac_cajachicadolares;
	double tac_cajachicaguaranies;
	int tac_codigo;
	/**
	 * deposito, tipo and transferidoa are int codes whose meanings are defined elsewhere.
	 */
	int tac_deposito;
	/**
	 * Dates are unparsed strings.
	 */
	String tac_fecha;
	String tac_fechaborrado;
	String tac_maquina;
	String tac_maquinaborrado;
	int tac_tipo;
	double tac_totaldolares;
	double tac_totalguaranies;
	int tac_transferidoa;
	/**
	 * Nothing compares transfer amounts with totals; for example, transferirguaranies 500000 with
	 * totalguaranies 300000 is stored unchanged.
	 */
	double tac_transferirdolares;
	double tac_transferirguaranies;
	int tac_usuario;
	int tac_usuarioborrado;
	public int getTac_borrado() {
		return tac_borrado;
	}
	public void setTac_borrado(int tac_borrado) {
		this.tac_borrado = tac_borrado;
	}
	public double getTac_cajachicadolares() {
		return tac_cajachicadolares;
	}
	public void setTac_cajachicadolares(double tac_cajachicadolares) {
		this.tac_cajachicadolares = tac_cajachicadolares;
	}
	public double getTac_cajachicaguaranies() {
		return tac_cajachicaguaranies;
	}
	public void setTac_cajachicaguaranies(double tac_cajachicaguaranies) {
		this.tac_cajachicaguaranies = tac_cajachicaguaranies;
	}
	public int getTac_codigo() {
		return tac_codigo;
	}
	public void setTac_codigo(int tac_codigo) {
		this.tac_codigo = tac_codigo;
	}
	public int getTac_deposito() {
		return tac_deposito;
	}
	public void setTac_deposito(int tac_deposito) {
		this.tac_deposito = tac_deposito;
	}
	public String getTac_fecha() {
		return tac_fecha;
	}
	public void setTac_fecha(String tac_fecha) {
		this.tac_fecha = tac_fecha;
	}
	public String getTac_fechaborrado() {
		return tac_fechaborrado;
	}
	public void setTac_fechaborrado(String tac_fechaborrado) {
		this.tac_fechaborrado = tac_fechaborrado;
	}
	public String getTac_maquina() {
		return tac_maquina;
	}
	public void setTac_maquina(String tac_maquina) {
		this.tac_maquina = tac_maquina;
	}
	public String getTac_maquinaborrado() {
		return tac_maquinaborrado;
	}
	public void setTac_maquinaborrado(String tac_maquinaborrado) {
		this.tac_maquinaborrado = tac_maquinaborrado;
	}
	public int getTac_tipo() {
		return tac_tipo;
	}
	public void setTac_tipo(int tac_tipo) {
		this.tac_tipo = tac_tipo;
	}
	public double getTac_totaldolares() {
		return tac_totaldolares;
	}
	public void setTac_totaldolares(double tac_totaldolares) {
		this.tac_totaldolares = tac_totaldolares;
	}
	public double getTac_totalguaranies() {
		return tac_totalguaranies;
	}
	public void setTac_totalguaranies(double tac_totalguaranies) {
		this.tac_totalguaranies = tac_totalguaranies;
	}
	public int getTac_transferidoa() {
		return tac_transferidoa;
	}
	public void setTac_transferidoa(int tac_transferidoa) {
		this.tac_transferidoa = tac_transferidoa;
	}
	public double getTac_transferirdolares() {
		return tac_transferirdolares;
	}
	public void setTac_transferirdolares(double tac_transferirdolares) {
		this.tac_transferirdolares = tac_transferirdolares;
	}
	public double getTac_transferirguaranies() {
		return tac_transferirguaranies;
	}
	public void setTac_transferirguaranies(double tac_transferirguaranies) {
		this.tac_transferirguaranies = tac_transferirguaranies;
	}
	public int getTac_usuario() {
		return tac_usuario;
	}
	public void setTac_usuario(int tac_usuario) {
		this.tac_usuario = tac_usuario;
	}
	public int getTac_usuarioborrado() {
		return tac_usuarioborrado;
	}
	public void setTac_usuarioborrado(int tac_usuarioborrado) {
		this.tac_usuarioborrado = tac_usuarioborrado;
	}
}
