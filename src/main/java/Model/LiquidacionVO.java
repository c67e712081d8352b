/*
 * Mutable record on CodigoVO. The no-argument constructor passes 0 and 0 up to CodigoVO, and the
 * twenty-nine fields declared here hold Java defaults until set. Each field has a getter that
 * returns it and a setter that overwrites it, with no validation, rounding or derived values.
 * Totals, balances and discounts are all separate fields, so whoever fills this object must
 * compute them and keep them consistent.
 */
package Model;

/**
 * Payroll settlement of an employee: period, salary, overtime, holidays, commissions, discounts,
 * advances and balances.
 */
public class LiquidacionVO extends CodigoVO {
	double liq_adelanto;
	int liq_cantdias;
	/**
	 * A String, unlike the numeric liq_cantdias, so hour counts arrive in whatever text form the
	 * caller uses and must be parsed before any arithmetic.
	 */
	String liq_canthora;
	double liq_descuotcompra;
	/**
	 * Holds an EmpleadoVO reference that is null until set. The setter stores the reference
	 * itself, so later changes to that EmpleadoVO object are seen through the getter.
	 */
	EmpleadoVO liq_empledao;
	String liq_fecha;
	/**
	 * Period bounds are plain strings. Nothing checks that liq_fechadesde comes before
	 * liq_fechahasta or that either is a valid date.
	 */
	String liq_fechadesde;
	String liq_fechahasta;
	String liq_hora;
	double liq_montferiado;
	double liq_monthextra;
	/**
	 * liq_saldo is not computed from the other amounts. For example, liq_sueldo 1000 and
	 * liq_adelanto 200 leave it at 0.0 until setLiq_saldo is called.
	 */
	double liq_saldo;
	double liq_saldocomiuti;
	double liq_sueldo;
	double liq_totcomicobro;
	/**
	 * liq_totcomision is independent of liq_totcomicobro, liq_totcomiuti and liq_totcomiventa.
	 * Setting those to 10, 20 and 30 does not make it 60.
	 */
	double liq_totcomision;
	double liq_totcomiuti;
	double liq_totcomiventa;
	double liq_totdescxatraso;
	/**
	 * liq_totextra and liq_totferiado are strings while liq_monthextra and liq_montferiado are
	 * doubles, so each pair differs in type and must be set separately.
	 */
	String liq_totextra;
	String liq_totferiado;
	double liq_tototrosdescuentos;
	/**
	 * liq_totutilidad is not derived from liq_totpventas and liq_totpcosto. Values of 1500 and
	 * 1000 leave it at 0.0, not 500, until it is set.
	 */
	double liq_totpcosto;
	double liq_totpventas;
	double liq_totutilidad;
	double liq_totventas;
	/**
	 * Stored as given; no comparison with the period dates is made here.
	 */
	String liq_ultliquidacion;
	int liq_usuario;
	/**
	 * Int with no liq_ prefix and no range check; it is 0 until set.
	 */
	int moneda;
	public LiquidacionVO(){
		super(0,0);
	}
	public double getLiq_adelanto() {
		return liq_adelanto;
	}
	public void setLiq_adelanto(double liq_adelanto) {
		this.liq_adelanto = liq_adelanto;
	}
	public int getLiq_cantdias() {
		return liq_cantdias;
	}
	public void setLiq_cantdias(int liq_cantdias) {
		this.liq_cantdias = liq_cantdias;
	}
	public String getLiq_canthora() {
		return liq_canthora;
	}
	public void setLiq_canthora(String liq_canthora) {
		this.liq_canthora = liq_canthora;
	}
	public double getLiq_descuotcompra() {
		return liq_descuotcompra;
	}
	public void setLiq_descuotcompra(double liq_descuotcompra) {
		this.liq_descuotcompra = liq_descuotcompra;
	}
	public EmpleadoVO getLiq_empledao() {
		return liq_empledao;
	}
	public void setLiq_empledao(EmpleadoVO liq_empledao) {
		this.liq_empledao = liq_empledao;
	}
	public String getLiq_fecha() {
		return liq_fecha;
	}
	public void setLiq_fecha(String liq_fecha) {
		this.liq_fecha = liq_fecha;
	}
	public String getLiq_fechadesde() {
		return liq_fechadesde;
	}
	public void setLiq_fechadesde(String liq_fechadesde) {
		this.liq_fechadesde = liq_fechadesde;
	}
	public String getLiq_fechahasta() {
		return liq_fechahasta;
	}
	public void setLiq_fechahasta(String liq_fechahasta) {
		this.liq_fechahasta = liq_fechahasta;
	}
	public String getLiq_hora() {
		return liq_hora;
	}
	public void setLiq_hora(String liq_hora) {
		this.liq_hora = liq_hora;
	}
	public double getLiq_montferiado() {
		return liq_montferiado;
	}
	public void setLiq_montferiado(double liq_montferiado) {
		this.liq_montferiado = liq_montferiado;
	}
	public double getLiq_monthextra() {
		return liq_monthextra;
	}
	public void setLiq_monthextra(double liq_monthextra) {
		this.liq_monthextra = liq_monthextra;
	}
	public double getLiq_saldo() {
		return liq_saldo;
	}
	public void setLiq_saldo(double liq_saldo) {
		this.liq_saldo = liq_saldo;
	}
	public double getLiq_saldocomiuti() {
		return liq_saldocomiuti;
	}
	public void setLiq_saldocomiuti(double liq_saldocomiuti) {
		this.liq_saldocomiuti = liq_saldocomiuti;
	}
	public double getLiq_sueldo() {
		return liq_sueldo;
	}
	public void setLiq_sueldo(double liq_sueldo) {
		this.liq_sueldo = liq_sueldo;
	}
	public double getLiq_totcomicobro() {
		return liq_totcomicobro;
	}
	public void setLiq_totcomicobro(double liq_totcomicobro) {
		this.liq_totcomicobro = liq_totcomicobro;
	}
	public double getLiq_totcomision() {
		return liq_totcomision;
	}
	public void setLiq_totcomision(double liq_totcomision) {
		this.liq_totcomision = liq_totcomision;
	}
	public double getLiq_totcomiuti() {
		return liq_totcomiuti;
	}
	public void setLiq_totcomiuti(double liq_totcomiuti) {
		this.liq_totcomiuti = liq_totcomiuti;
	}
	public double getLiq_totcomiventa() {
		return liq_totcomiventa;
	}
	public void setLiq_totcomiventa(double liq_totcomiventa) {
		this.liq_totcomiventa = liq_totcomiventa;
	}
	public double getLiq_totdescxatraso() {
		return liq_totdescxatraso;
	}
	public void setLiq_totdescxatraso(double liq_totdescxatraso) {
		this.liq_totdescxatraso = liq_totdescxatraso;
	}
	public String getLiq_totextra() {
		return liq_totextra;
	}
	public void setLiq_totextra(String liq_totextra) {
		this.liq_totextra = liq_totextra;
	}
	public String getLiq_totferiado() {
		return liq_totferiado;
	}
	public void setLiq_totferiado(String liq_totferiado) {
		this.liq_totferiado = liq_totferiado;
	}
	public double getLiq_tototrosdescuentos() {
		return liq_tototrosdescuentos;
	}
	public void setLiq_tototrosdescuentos(double liq_tototrosdescuentos) {
		this.liq_tototrosdescuentos = liq_tototrosdescuentos;
	}
	public double getLiq_totpcosto() {
		return liq_totpcosto;
	}
	public void setLiq_totpcosto(double liq_totpcosto) {
		this.liq_totpcosto = liq_totpcosto;
	}
	public double getLiq_totpventas() {
		return liq_totpventas;
	}
	public void setLiq_totpventas(double liq_totpventas) {
		this.liq_totpventas = liq_totpventas;
	}
	public double getLiq_totutilidad() {
		return liq_totutilidad;
	}
	public void setLiq_totutilidad(double liq_totutilidad) {
		this.liq_totutilidad = liq_totutilidad;
	}
	public double getLiq_totventas() {
		return liq_totventas;
	}
	public void setLiq_totventas(double liq_totventas) {
		this.liq_totventas = liq_totventas;
	}
	public String getLiq_ultliquidacion() {
		return liq_ultliquidacion;
	}
	public void setLiq_ultliquidacion(String liq_ultliquidacion) {
		this.liq_ultliquidacion = liq_ultliquidacion;
	}
	public int getLiq_usuario() {
		return liq_usuario;
	}
	public void setLiq_usuario(int liq_usuario) {
		this.liq_usuario = liq_usuario;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
}
