/*
 * Holds one instalment as mutable fields with getters and setters. It links to its client and
 * exchange rate by object, and to its credit and sale only by int numbers. The constructor passes
 * two zeros to CodigoVO, and other fields keep Java defaults until set. No method computes or
 * checks amounts, dates or the pagado flag.
 */
package Model;

/**
 * Instalment of a credit sale: numbers, due and payment dates, amounts, interest, insurance and
 * collector.
 */
public class VentacoutVO extends CodigoVO {
	/**
	 * cliente and cotizaciondia hold the caller's references, so later changes made through those
	 * objects show here.
	 */
	ClienteVO cliente;
	int cobrador;
	CotizacionVO cotizaciondia;
	/**
	 * entregado, interespaga and totalpagar are independent. A totalpagar of 100 with entregado 40
	 * leaves no field at 60, since no balance is derived.
	 */
	double entregado;
	/**
	 * fechapago, fechavencimiento and vcta_fechaultpago are Strings, and no order between them is
	 * enforced.
	 */
	String fechapago;
	String fechavencimiento;
	double interespaga;
	/**
	 * numcredito, numcuota and numventa are plain ints, not references, so nothing here confirms
	 * that a matching credit or sale exists.
	 */
	int numcredito;
	int numcuota;
	int numventa;
	/**
	 * pagado and tipcobro are ints with no range check, so any value is stored.
	 */
	int pagado;
	int tipcobro;
	double totalpagar;
	String vcta_boletadeposito;
	/**
	 * vcta_costoseguro and vcta_interes are not added into totalpagar by this class.
	 */
	double vcta_costoseguro;
	double vcta_entinteres;
	String vcta_fechaultpago;
	double vcta_interes;
	int vcta_segliqnro;
	public VentacoutVO(){
		super(0,0);
	}
	public ClienteVO getCliente() {
		return cliente;
	}
	public void setCliente(ClienteVO cliente) {
		this.cliente = cliente;
	}
	public int getCobrador() {
		return cobrador;
	}
	public void setCobrador(int cobrador) {
		this.cobrador = cobrador;
	}
	public CotizacionVO getCotizaciondia() {
		return cotizaciondia;
	}
	public void setCotizaciondia(CotizacionVO cotizaciondia) {
		this.cotizaciondia = cotizaciondia;
	}
	public double getEntregado() {
		return entregado;
	}
	public void setEntregado(double entregado) {
		this.entregado = entregado;
	}
	public String getFechapago() {
		return fechapago;
	}
	public void setFechapago(String fechapago) {
		this.fechapago = fechapago;
	}
	public String getFechavencimiento() {
		return fechavencimiento;
	}
	public void setFechavencimiento(String fechavencimiento) {
		this.fechavencimiento = fechavencimiento;
	}
	public double getInterespaga() {
		return interespaga;
	}
	public void setInterespaga(double interespaga) {
		this.interespaga = interespaga;
	}
	public int getNumcredito() {
		return numcredito;
	}
	public void setNumcredito(int numcredito) {
		this.numcredito = numcredito;
	}
	public int getNumcuota() {
		return numcuota;
	}
	public void setNumcuota(int numcuota) {
		this.numcuota = numcuota;
	}
	public int getNumventa() {
		return numventa;
	}
	public void setNumventa(int numventa) {
		this.numventa = numventa;
	}
	public int getPagado() {
		return pagado;
	}
	public void setPagado(int pagado) {
		this.pagado = pagado;
	}
	public int getTipcobro() {
		return tipcobro;
	}
	public void setTipcobro(int tipcobro) {
		this.tipcobro = tipcobro;
	}
	public double getTotalpagar() {
		return totalpagar;
	}
	public void setTotalpagar(double totalpagar) {
		this.totalpagar = totalpagar;
	}
	public String getVcta_boletadeposito() {
		return vcta_boletadeposito;
	}
	public void setVcta_boletadeposito(String vcta_boletadeposito) {
		this.vcta_boletadeposito = vcta_boletadeposito;
	}
	public double getVcta_costoseguro() {
		return vcta_costoseguro;
	}
	public void setVcta_costoseguro(double vcta_costoseguro) {
		this.vcta_costoseguro = vcta_costoseguro;
	}
	public double getVcta_entinteres() {
		return vcta_entinteres;
	}
	public void setVcta_entinteres(double vcta_entinteres) {
		this.vcta_entinteres = vcta_entinteres;
	}
	public String getVcta_fechaultpago() {
		return vcta_fechaultpago;
	}
	public void setVcta_fechaultpago(String vcta_fechaultpago) {
		this.vcta_fechaultpago = vcta_fechaultpago;
	}
	public double getVcta_interes() {
		return vcta_interes;
	}
	public void setVcta_interes(double vcta_interes) {
		this.vcta_interes = vcta_interes;
	}
	public int getVcta_segliqnro() {
		return vcta_segliqnro;
	}
	public void setVcta_segliqnro(int vcta_segliqnro) {
		this.vcta_segliqnro = vcta_segliqnro;
	}
}
