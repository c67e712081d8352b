/*
 * Mutable record over CodigoVO holding a description, numcuenta, an int banco, titular, an int
 * cuen_cuentatargetas and five parallel pairs of fondo and sobregiro doubles. Getters and setters
 * pass values straight through, with no validation, totals or limits. Any relation between a fondo
 * value and its matching sobregiro must therefore be kept by callers.
 */
package Model;

public class CuentaVO extends CodigoVO {
	private String descripcion;
	/**
	 * numcuenta is a String, so leading zeros or separators in it are kept exactly as given.
	 */
	private String numcuenta;
	private int banco;
	/**
	 * The five fondo doubles differ only by suffix and are independent; setting one never changes
	 * another or any sobregiro value.
	 */
	private double fondo;
	private double fondod;
	private double fondor;
	private double fondop;
	private double fondoe;	
	/**
	 * Sobregiro values accept any double, including negatives or amounts above the matching fondo,
	 * because nothing here compares them.
	 */
	private double sobregiro;
	private double sobregirod;
	private double sobregiror;
	private double sobregirop;
	private double sobregiroe;
	private String titular;
	private int cuen_cuentatargetas;
	
	/**
	 * Passes two zeros to the CodigoVO constructor; the Strings start null and the numbers start
	 * at zero.
	 */
	public CuentaVO(){
		super(0,0);
	}
	public int getCuen_cuentatargetas() {
		return cuen_cuentatargetas;
	}
	public String getTitular() {
		return titular;
	}
	public void setFondod(double fondod) {
		this.fondod = fondod;
	}
	public void setFondoe(double fondoe) {
		this.fondoe = fondoe;
	}
	public void setFondop(double fondop) {
		this.fondop = fondop;
	}
	public void setFondor(double fondor) {
		this.fondor = fondor;
	}
	public void setSobregiro(double sobregiro) {
		this.sobregiro = sobregiro;
	}
	public void setSobregirod(double sobregirod) {
		this.sobregirod = sobregirod;
	}
	public void setSobregiroe(double sobregiroe) {
		this.sobregiroe = sobregiroe;
	}
	public void setSobregirop(double sobregirop) {
		this.sobregirop = sobregirop;
	}
	public void setSobregiror(double sobregiror) {
		this.sobregiror = sobregiror;
	}
	public void setBanco(int banco) {
		this.banco = banco;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public void setFondo(double fondo) {
		this.fondo = fondo;
	}
	public void setNumcuenta(String numcuenta) {
		this.numcuenta = numcuenta;
	}
	public double getFondod() {
		return fondod;
	}
	public double getFondoe() {
		return fondoe;
	}
	public double getFondop() {
		return fondop;
	}
	public double getFondor() {
		return fondor;
	}
	public double getSobregirod() {
		return sobregirod;
	}
	public double getSobregiroe() {
		return sobregiroe;
	}
	public double getSobregirop() {
		return sobregirop;
	}
	public double getSobregiror() {
		return sobregiror;
	}
	public int getBanco() {
		return banco;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public double getFondo() {
		return fondo;
	}
	public String getNumcuenta() {
		return numcuenta;
	}
	public double getSobregiro() {
		return sobregiro;
	}
	public void setTitular(String titular) {
		this.titular = titular;
	}
	public void setCuen_cuentatargetas(int cuen_cuentatargetas) {
		this.cuen_cuentatargetas = cuen_cuentatargetas;
	}	
}
