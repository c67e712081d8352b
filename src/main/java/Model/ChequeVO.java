/*
 * Holds one cheque record: CodigoVO supplies the code and deleted mark, both 0 after construction,
 * and the class adds plain fields plus a reference to a CuentaVO. Every getter returns the stored
 * field and every setter overwrites it without checks.
 */
package Model;

/**
 * Cheque: number, bank, account, holder, amount, currency, dates, term, state, operation and user.
 */
public class ChequeVO extends CodigoVO {
	/**
	 * The bank is held twice, as the int banco and the String che_desbanco; the two are set
	 * independently and nothing keeps them consistent.
	 */
	int banco;
	int che_deposito;
	String che_desbanco;
	int che_estado;
	/**
	 * The name contains an accented letter, which Java identifiers allow; callers must use that
	 * exact spelling, also in getChe_observación and setChe_observación.
	 */
	String che_observación;
	String codpersona;
	/**
	 * Null until setCuenta is called, so callers must check for null before reading its members.
	 */
	CuentaVO cuenta;
	String entrego;
	String fecha;
	String fechaplazo;
	int moneda;
	double monto;
	String numcheque;
	int numoperacion;
	int tipo;
	int tipoplazo;
	String titular;
	int usuario;
	public ChequeVO(){
		super(0,0);
	}
	public int getBanco() {
		return banco;
	}
	public void setBanco(int banco) {
		this.banco = banco;
	}
	public int getChe_deposito() {
		return che_deposito;
	}
	public void setChe_deposito(int che_deposito) {
		this.che_deposito = che_deposito;
	}
	public String getChe_desbanco() {
		return che_desbanco;
	}
	public void setChe_desbanco(String che_desbanco) {
		this.che_desbanco = che_desbanco;
	}
	public int getChe_estado() {
		return che_estado;
	}
	public void setChe_estado(int che_estado) {
		this.che_estado = che_estado;
	}
	public String getChe_observación() {
		return che_observación;
	}
	public void setChe_observación(String che_observación) {
		this.che_observación = che_observación;
	}
	public String getCodpersona() {
		return codpersona;
	}
	public void setCodpersona(String codpersona) {
		this.codpersona = codpersona;
	}
	public CuentaVO getCuenta() {
		return cuenta;
	}
	/**
	 * Stores the reference passed in, not a copy, so later changes to that CuentaVO are seen
	 * through this cheque and the other way round.
	 */
	public void setCuenta(CuentaVO cuenta) {
		this.cuenta = cuenta;
	}
	public String getEntrego() {
		return entrego;
	}
	public void setEntrego(String entrego) {
		this.entrego = entrego;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechaplazo() {
		return fechaplazo;
	}
	public void setFechaplazo(String fechaplazo) {
		this.fechaplazo = fechaplazo;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		this.monto = monto;
	}
	public String getNumcheque() {
		return numcheque;
	}
	public void setNumcheque(String numcheque) {
		this.numcheque = numcheque;
	}
	public int getNumoperacion() {
		return numoperacion;
	}
	public void setNumoperacion(int numoperacion) {
		this.numoperacion = numoperacion;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public int getTipoplazo() {
		return tipoplazo;
	}
	public void setTipoplazo(int tipoplazo) {
		this.tipoplazo = tipoplazo;
	}
	public String getTitular() {
		return titular;
	}
	public void setTitular(String titular) {
		this.titular = titular;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
