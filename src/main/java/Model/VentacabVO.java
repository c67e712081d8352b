/*
 * Gathers one sale header into mutable fields, each with a getter and a setter. These include
 * client and vehicle text, linked objects for client, exchange rate, one line, payment and
 * transport, and many double amounts and int flags or codes. The constructor passes two zeros to
 * CodigoVO, and every other field starts at its Java default, so object fields are null until set.
 * No method validates or derives anything, so totals, balances and flags agree only as far as
 * callers set them.
 */
package Model;

/**
 * Sale header: client, seller, user, totals by tax rate, payments, currency, invoice, deposit,
 * state, date and time.
 */
public class VentacabVO extends CodigoVO {
	/**
	 * chasis and ven_vehiculoentrega are plain text with no tie to any VehiculoVO object.
	 */
	String chasis;
	String ciudad;
	/**
	 * Object-valued fields hold the reference passed to the setter, so the caller's object and
	 * this sale share state.
	 */
	ClienteVO cliente;
	/**
	 * compra is a double kept apart from total, and no margin is computed here.
	 */
	double compra;
	/**
	 * cotizaciondia is a separate object, and no amount in this class is converted by it.
	 */
	CotizacionVO cotizaciondia;
	/**
	 * descuento is applied nowhere in this class, so total keeps its set value whatever descuento
	 * holds.
	 */
	double descuento;
	/**
	 * detalle holds a single VentadetVO, not a list, so setting it replaces any earlier line
	 * reference.
	 */
	VentadetVO detalle;
	String detallelargo;
	double efectivo;
	double entrega;
	/**
	 * factura and ven_numerofactura are separate Strings, so setting one leaves the other
	 * unchanged.
	 */
	String factura;
	/**
	 * fecha, fechacarga and hora are Strings with no parsing, so any text or null is kept.
	 */
	String fecha;
	String fechacarga;
	String hora;
	/**
	 * moneda and monedaveh are separate int codes, and ven_monedacomision is a String; none of
	 * them updates another.
	 */
	int moneda;
	int monedaveh;
	String nombrevendedor;
	int nropresupuesto;
	PagoventaVO pago;
	/**
	 * saldo, ven_saldoanterior, entrega and efectivo are stored as set; saldo is not computed here
	 * from total minus entrega.
	 */
	double saldo;
	int tipoventa;
	/**
	 * total is not derived from totaliva10, totaliva5, totalivaexe or totalitem. Setting those to
	 * 100, 50, 20 and 170 still leaves total at 0.0 until setTotal is called.
	 */
	double total;
	double totalfalta;
	double totalitem;
	double totaliva;
	double totaliva10;
	double totaliva5;
	double totalivaexe;
	/**
	 * usuario and vendedor are int codes, while nombrevendedor is a separate String, so the name
	 * does not follow a change of code.
	 */
	int usuario;
	/**
	 * ven_confirmado, ven_desistioya, ven_mayorista, ven_regturista and ven_guia are ints with no
	 * range check, so any value is kept.
	 */
	int ven_confirmado;
	int ven_deposito;
	int ven_desistioya;
	String ven_estadocomision;
	int ven_guia;
	int ven_mayorista;
	String ven_monedacomision;
	/**
	 * ven_montoguia is not computed here from ven_porcentajeguia and total; each is set on its
	 * own.
	 */
	double ven_montocomision;
	double ven_montoguia;
	String ven_numerofactura;
	double ven_porcentajeguia;
	int ven_regturista;
	double ven_saldoanterior;
	/**
	 * ven_transporte starts null, so getVen_transporte returns null on a sale where it was never
	 * set.
	 */
	TransporteVO ven_transporte;
	String ven_vehiculoentrega;
	/**
	 * ven_vehiculoentregacosto is a double kept apart from compra and total.
	 */
	double ven_vehiculoentregacosto;
	String ven_vehiculoentregadetalle;
	int vendedor;
	/**
	 * ventacliente and ventaclientecedula are Strings stored alongside cliente, so changing the
	 * ClienteVO object does not change them.
	 */
	String ventacliente;
	String ventaclientecedula;
	/**
	 * Two zero arguments go to CodigoVO and nothing else is set, so all amounts start at 0.0.
	 */
	public VentacabVO(){
		super(0,0);
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCiudad() {
		return ciudad;
	}
	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	public ClienteVO getCliente() {
		return cliente;
	}
	public void setCliente(ClienteVO cliente) {
		this.cliente = cliente;
	}
	public double getCompra() {
		return compra;
	}
	public void setCompra(double compra) {
		this.compra = compra;
	}
	public CotizacionVO getCotizaciondia() {
		return cotizaciondia;
	}
	public void setCotizaciondia(CotizacionVO cotizaciondia) {
		this.cotizaciondia = cotizaciondia;
	}
	public double getDescuento() {
		return descuento;
	}
	public void setDescuento(double descuento) {
		this.descuento = descuento;
	}
	public VentadetVO getDetalle() {
		return detalle;
	}
	public void setDetalle(VentadetVO detalle) {
		this.detalle = detalle;
	}
	public String getDetallelargo() {
		return detallelargo;
	}
	public void setDetallelargo(String detallelargo) {
		this.detallelargo = detallelargo;
	}
	public double getEfectivo() {
		return efectivo;
	}
	public void setEfectivo(double efectivo) {
		this.efectivo = efectivo;
	}
	public double getEntrega() {
		return entrega;
	}
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	public String getFactura() {
		return factura;
	}
	public void setFactura(String factura) {
		this.factura = factura;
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
	public String getHora() {
		return hora;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public int getMonedaveh() {
		return monedaveh;
	}
	public void setMonedaveh(int monedaveh) {
		this.monedaveh = monedaveh;
	}
	public String getNombrevendedor() {
		return nombrevendedor;
	}
	public void setNombrevendedor(String nombrevendedor) {
		this.nombrevendedor = nombrevendedor;
	}
	public int getNropresupuesto() {
		return nropresupuesto;
	}
	public void setNropresupuesto(int nropresupuesto) {
		this.nropresupuesto = nropresupuesto;
	}
	public PagoventaVO getPago() {
		return pago;
	}
	public void setPago(PagoventaVO pago) {
		this.pago = pago;
	}
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public int getTipoventa() {
		return tipoventa;
	}
	public void setTipoventa(int tipoventa) {
		this.tipoventa = tipoventa;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public double getTotalfalta() {
		return totalfalta;
	}
	public void setTotalfalta(double totalfalta) {
		this.totalfalta = totalfalta;
	}
	public double getTotalitem() {
		return totalitem;
	}
	public void setTotalitem(double totalitem) {
		this.totalitem = totalitem;
	}
	public double getTotaliva() {
		return totaliva;
	}
	public void setTotaliva(double totaliva) {
		this.totaliva = totaliva;
	}
	public double getTotaliva10() {
		return totaliva10;
	}
	public void setTotaliva10(double totaliva10) {
		this.totaliva10 = totaliva10;
	}
	public double getTotaliva5() {
		return totaliva5;
	}
	public void setTotaliva5(double totaliva5) {
		this.totaliva5 = totaliva5;
	}
	public double getTotalivaexe() {
		return totalivaexe;
	}
	public void setTotalivaexe(double totalivaexe) {
		this.totalivaexe = totalivaexe;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
	public int getVen_confirmado() {
		return ven_confirmado;
	}
	public void setVen_confirmado(int ven_confirmado) {
		this.ven_confirmado = ven_confirmado;
	}
	public int getVen_deposito() {
		return ven_deposito;
	}
	public void setVen_deposito(int ven_deposito) {
		this.ven_deposito = ven_deposito;
	}
	public int getVen_desistioya() {
		return ven_desistioya;
	}
	public void setVen_desistioya(int ven_desistioya) {
		this.ven_desistioya = ven_desistioya;
	}
	public String getVen_estadocomision() {
		return ven_estadocomision;
	}
	public void setVen_estadocomision(String ven_estadocomision) {
		this.ven_estadocomision = ven_estadocomision;
	}
	public int getVen_guia() {
		return ven_guia;
	}
	public void setVen_guia(int ven_guia) {
		this.ven_guia = ven_guia;
	}
	public int getVen_mayorista() {
		return ven_mayorista;
	}
	public void setVen_mayorista(int ven_mayorista) {
		this.ven_mayorista = ven_mayorista;
	}
	public String getVen_monedacomision() {
		return ven_monedacomision;
	}
	public void setVen_monedacomision(String ven_monedacomision) {
		this.ven_monedacomision = ven_monedacomision;
	}
	public double getVen_montocomision() {
		return ven_montocomision;
	}
	public void setVen_montocomision(double ven_montocomision) {
		this.ven_montocomision = ven_montocomision;
	}
	public double getVen_montoguia() {
		return ven_montoguia;
	}
	public void setVen_montoguia(double ven_montoguia) {
		this.ven_montoguia = ven_montoguia;
	}
	public String getVen_numerofactura() {
		return ven_numerofactura;
	}
	public void setVen_numerofactura(String ven_numerofactura) {
		this.ven_numerofactura = ven_numerofactura;
	}
	public double getVen_porcentajeguia() {
		return ven_porcentajeguia;
	}
	public void setVen_porcentajeguia(double ven_porcentajeguia) {
		this.ven_porcentajeguia = ven_porcentajeguia;
	}
	public int getVen_regturista() {
		return ven_regturista;
	}
	public void setVen_regturista(int ven_regturista) {
		this.ven_regturista = ven_regturista;
	}
	public double getVen_saldoanterior() {
		return ven_saldoanterior;
	}
	public void setVen_saldoanterior(double ven_saldoanterior) {
		this.ven_saldoanterior = ven_saldoanterior;
	}
	public TransporteVO getVen_transporte() {
		return ven_transporte;
	}
	public void setVen_transporte(TransporteVO ven_transporte) {
		this.ven_transporte = ven_transporte;
	}
	public String getVen_vehiculoentrega() {
		return ven_vehiculoentrega;
	}
	public void setVen_vehiculoentrega(String ven_vehiculoentrega) {
		this.ven_vehiculoentrega = ven_vehiculoentrega;
	}
	public double getVen_vehiculoentregacosto() {
		return ven_vehiculoentregacosto;
	}
	public void setVen_vehiculoentregacosto(double ven_vehiculoentregacosto) {
		this.ven_vehiculoentregacosto = ven_vehiculoentregacosto;
	}
	public String getVen_vehiculoentregadetalle() {
		return ven_vehiculoentregadetalle;
	}
	public void setVen_vehiculoentregadetalle(String ven_vehiculoentregadetalle) {
		this.ven_vehiculoentregadetalle = ven_vehiculoentregadetalle;
	}
	public int getVendedor() {
		return vendedor;
	}
	public void setVendedor(int vendedor) {
		this.vendedor = vendedor;
	}
	public String getVentacliente() {
		return ventacliente;
	}
	public void setVentacliente(String ventacliente) {
		this.ventacliente = ventacliente;
	}
	public String getVentaclientecedula() {
		return ventaclientecedula;
	}
	public void setVentaclientecedula(String ventaclientecedula) {
		this.ventaclientecedula = ventaclientecedula;
	}
}
