/*
 * Holds one credit record as mutable fields with getters and setters. The fields cover client and
 * exchange-rate objects, instalment count and amounts, interest, balance, dates as text, and int
 * codes and flags. The constructor passes two zeros to CodigoVO, and the rest start at Java
 * defaults, so cliente and cotizaciondia are null until set. Nothing derives one field from
 * another or checks ranges, so the figures agree only as far as callers set them.
 */
package Model;

/**
 * Credit of a sale: client, instalments, amounts, interest, currency, dates, collector and state.
 */
public class VentacredVO extends CodigoVO {
	/**
	 * cancelado, cobrar, estadopagare and generadoporliquidacion are ints with no range check, so
	 * any value, negative included, is kept.
	 */
	int cancelado;
	/**
	 * cantcuota, montoxcuo, venc_montocuotaunit and totalcredit are not linked. With cantcuota 12
	 * and montoxcuo 100, totalcredit stays at whatever was set, not 1200.
	 */
	int cantcuota;
	/**
	 * chasis and chasisjudiciales are separate Strings with no tie to a VehiculoVO.
	 */
	String chasis;
	String chasisjudiciales;
	/**
	 * cliente and cotizaciondia store the reference passed to their setters, not a copy of the
	 * object.
	 */
	ClienteVO cliente;
	int cobrador;
	int cobrar;
	CotizacionVO cotizaciondia;
	int empleado;
	/**
	 * entrega and inientrega are independent doubles, and neither one updates saldo.
	 */
	double entrega;
	int estadopagare;
	/**
	 * fecentrega, fecha, fechacarga and fechaini are Strings, and no format or order between them
	 * is checked.
	 */
	String fecentrega;
	String fecha;
	String fechacarga;
	String fechaini;
	int generadoporliquidacion;
	double inientrega;
	/**
	 * interes is stored as given, and nothing here applies it to totalcredit or montoxcuo.
	 */
	double interes;
	int moneda;
	double montoxcuo;
	/**
	 * numventa is an int number, not a VentacabVO reference.
	 */
	int numventa;
	String resultadoverificacion;
	/**
	 * saldo is not reduced here as instalments are paid. It changes only through setSaldo or by
	 * direct access from package Model, since the field has no access modifier.
	 */
	double saldo;
	/**
	 * tipcobro, tipopago and tipoperacion are separate int codes with no check.
	 */
	int tipcobro;
	int tipopago;
	int tipoperacion;
	double totalcredit;
	double venc_costo;
	/**
	 * venc_inideudaseguro, venc_tiposeguro and venc_costo are each stored without any check.
	 */
	int venc_inideudaseguro;
	double venc_montocuotaunit;
	int venc_tiposeguro;
	/**
	 * anulacion, referencia and detallereferencia are declared after the other fields, and
	 * declaration order has no effect on the class.
	 */
	String anulacion;
	int referencia;
	String detallereferencia;
	public VentacredVO(){
		super(0,0);
	}
	public int getCancelado() {
		return cancelado;
	}
	public void setCancelado(int cancelado) {
		this.cancelado = cancelado;
	}
	public int getCantcuota() {
		return cantcuota;
	}
	public void setCantcuota(int cantcuota) {
		this.cantcuota = cantcuota;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getChasisjudiciales() {
		return chasisjudiciales;
	}
	public void setChasisjudiciales(String chasisjudiciales) {
		this.chasisjudiciales = chasisjudiciales;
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
	public int getCobrar() {
		return cobrar;
	}
	public void setCobrar(int cobrar) {
		this.cobrar = cobrar;
	}
	public CotizacionVO getCotizaciondia() {
		return cotizaciondia;
	}
	public void setCotizaciondia(CotizacionVO cotizaciondia) {
		this.cotizaciondia = cotizaciondia;
	}
	public int getEmpleado() {
		return empleado;
	}
	public void setEmpleado(int empleado) {
		this.empleado = empleado;
	}
	public double getEntrega() {
		return entrega;
	}
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	public int getEstadopagare() {
		return estadopagare;
	}
	public void setEstadopagare(int estadopagare) {
		this.estadopagare = estadopagare;
	}
	public String getFecentrega() {
		return fecentrega;
	}
	public void setFecentrega(String fecentrega) {
		this.fecentrega = fecentrega;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechacarga() {
		return fechacarga;
	}
	public void setFechacarga(String fechacarga) {
		this.fechacarga = fechacarga;
	}
	public String getFechaini() {
		return fechaini;
	}
	public void setFechaini(String fechaini) {
		this.fechaini = fechaini;
	}
	public int getGeneradoporliquidacion() {
		return generadoporliquidacion;
	}
	public void setGeneradoporliquidacion(int generadoporliquidacion) {
		this.generadoporliquidacion = generadoporliquidacion;
	}
	public double getInientrega() {
		return inientrega;
	}
	public void setInientrega(double inientrega) {
		this.inientrega = inientrega;
	}
	public double getInteres() {
		return interes;
	}
	public void setInteres(double interes) {
		this.interes = interes;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getMontoxcuo() {
		return montoxcuo;
	}
	public void setMontoxcuo(double montoxcuo) {
		this.montoxcuo = montoxcuo;
	}
	public int getNumventa() {
		return numventa;
	}
	public void setNumventa(int numventa) {
		this.numventa = numventa;
	}
	public String getResultadoverificacion() {
		return resultadoverificacion;
	}
	public void setResultadoverificacion(String resultadoverificacion) {
		this.resultadoverificacion = resultadoverificacion;
	}
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public int getTipcobro() {
		return tipcobro;
	}
	public void setTipcobro(int tipcobro) {
		this.tipcobro = tipcobro;
	}
	public int getTipopago() {
		return tipopago;
	}
	public void setTipopago(int tipopago) {
		this.tipopago = tipopago;
	}
	public int getTipoperacion() {
		return tipoperacion;
	}
	public void setTipoperacion(int tipoperacion) {
		this.tipoperacion = tipoperacion;
	}
	public double getTotalcredit() {
		return totalcredit;
	}
	public void setTotalcredit(double totalcredit) {
		this.totalcredit = totalcredit;
	}
	public double getVenc_costo() {
		return venc_costo;
	}
	public void setVenc_costo(double venc_costo) {
		this.venc_costo = venc_costo;
	}
	public int getVenc_inideudaseguro() {
		return venc_inideudaseguro;
	}
	public void setVenc_inideudaseguro(int venc_inideudaseguro) {
		this.venc_inideudaseguro = venc_inideudaseguro;
	}
	public double getVenc_montocuotaunit() {
		return venc_montocuotaunit;
	}
	public void setVenc_montocuotaunit(double venc_montocuotaunit) {
		this.venc_montocuotaunit = venc_montocuotaunit;
	}
	public int getVenc_tiposeguro() {
		return venc_tiposeguro;
	}
	public void setVenc_tiposeguro(int venc_tiposeguro) {
		this.venc_tiposeguro = venc_tiposeguro;
	}
	public String getAnulacion() {
		return anulacion;
	}
	public void setAnulacion(String anulacion) {
		this.anulacion = anulacion;
	}
	public String getDetallereferencia() {
		return detallereferencia;
	}
	public void setDetallereferencia(String detallereferencia) {
		this.detallereferencia = detallereferencia;
	}
	public int getReferencia() {
		return referencia;
	}
	public void setReferencia(int referencia) {
		this.referencia = referencia;
	}
}
