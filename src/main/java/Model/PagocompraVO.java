/*
 * Gathers the figures of one purchase payment, across means of payment and currencies, into a flat
 * set of mutable fields. Each field has a getter and setter that only store and return its value.
 * The constructor passes 0 and 0 to the CodigoVO constructor, and every other field keeps its Java
 * default until set. No method computes or cross-checks any value, so the totals, the per-means
 * amounts and vuelto agree only if the caller fills them consistently. The proveedor field holds a
 * ProveedoresVO object rather than a code.
 */
package Model;

/**
 * Payment of a purchase: amounts by currency and means (cash, cheque, cards, note), change, box,
 * deposit, user, date and time.
 */
public class PagocompraVO extends CodigoVO {
	/**
	 * caja is a String while usuario, moneda and nrocompra are int, so a caller holding a numeric
	 * caja value must turn it into text before setting it.
	 */
	String caja;
	/**
	 * cheque, efectivo, nota, tcredito and tdebito are int fields kept beside the double amounts;
	 * no method here links any of them to an amount field.
	 */
	int cheque;
	/**
	 * dolar, euro, peso and real each hold a single double per currency, separate from the total
	 * and tot families further down.
	 */
	double dolar;
	int efectivo;
	double euro;
	String fecha;
	String hora;
	int moneda;
	/**
	 * montofalt and the montoreci fields have no derived relation in this class: setting montoreci
	 * to 100000 and vuelto to 20000 leaves montofalt at whatever it held, 0.0 by default.
	 */
	double montofalt;
	double montoreci;
	double montorecid;
	double montorecie;
	double montorecip;
	double montorecir;
	int nota;
	int nrocompra;
	/**
	 * numtcredito and numtdebito are Strings, so leading zeros in these values are kept, which an
	 * int or long field would drop.
	 */
	String numtcredito;
	String numtdebito;
	int pag_deposito;
	double peso;
	/**
	 * Stored by reference: getProveedor returns the very object passed to setProveedor, so changes
	 * made through either side show on the other.
	 */
	ProveedoresVO proveedor;
	double real;
	int tcredito;
	int tdebito;
	/**
	 * tipcompra is an int while tipmovi is a String, so these two fields take different kinds of
	 * values and cannot be compared directly.
	 */
	int tipcompra;
	String tipmovi;
	/**
	 * tiptcredito and tiptdebito are int fields set independently of tcredito and tdebito above;
	 * changing one pair leaves the other as it was.
	 */
	int tiptcredito;
	int tiptdebito;
	/**
	 * totald, totale, totalgs, totalp and totalr are five separate totals; none is summed from the
	 * per-means fields below.
	 */
	double totald;
	double totale;
	double totalgs;
	double totalp;
	double totalr;
	/**
	 * From here the fields form a grid: each of the prefixes totc, tote, totn, tottc, tottd and
	 * totvue appears once with each of the suffixes dolar, euro, guarani, peso and real, giving 6
	 * × 5 = 30 doubles, so adding a currency means adding one field, getter and setter to each of
	 * the six groups.
	 */
	double totcdolar;
	double totceuro;
	double totcguarani;
	double totcpeso;
	double totcreal;
	double totedolar;
	double toteeuro;
	double toteguarani;
	double totepeso;
	double totereal;
	double totndolar;
	double totneuro;
	double totnguarani;
	double totnpeso;
	double totnreal;
	double tottcdolar;
	double tottceuro;
	double tottcguarani;
	double tottcpeso;
	double tottcreal;
	double tottddolar;
	double tottdeuro;
	double tottdguarani;
	double tottdpeso;
	double tottdreal;
	/**
	 * The five totvue values sit beside the single vuelto field further down; setting any one of
	 * them does not change the others.
	 */
	double totvuedolar;
	double totvueeuro;
	double totvueguarani;
	double totvuepeso;
	double totvuereal;
	int usuario;
	/**
	 * vuelto is a single double with no currency of its own here; the currency code is held
	 * separately in moneda.
	 */
	double vuelto;
	/**
	 * Only calls the CodigoVO constructor with 0 and 0, so proveedor stays null and getProveedor
	 * returns null until setProveedor runs.
	 */
	public PagocompraVO(){
		super(0,0);
	}
	public String getCaja() {
		return caja;
	}
	public void setCaja(String caja) {
		this.caja = caja;
	}
	public int getCheque() {
		return cheque;
	}
	public void setCheque(int cheque) {
		this.cheque = cheque;
	}
	public double getDolar() {
		return dolar;
	}
	public void setDolar(double dolar) {
		this.dolar = dolar;
	}
	public int getEfectivo() {
		return efectivo;
	}
	public void setEfectivo(int efectivo) {
		this.efectivo = efectivo;
	}
	public double getEuro() {
		return euro;
	}
	public void setEuro(double euro) {
		this.euro = euro;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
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
	public double getMontofalt() {
		return montofalt;
	}
	public void setMontofalt(double montofalt) {
		this.montofalt = montofalt;
	}
	public double getMontoreci() {
		return montoreci;
	}
	public void setMontoreci(double montoreci) {
		this.montoreci = montoreci;
	}
	public double getMontorecid() {
		return montorecid;
	}
	public void setMontorecid(double montorecid) {
		this.montorecid = montorecid;
	}
	public double getMontorecie() {
		return montorecie;
	}
	public void setMontorecie(double montorecie) {
		this.montorecie = montorecie;
	}
	public double getMontorecip() {
		return montorecip;
	}
	public void setMontorecip(double montorecip) {
		this.montorecip = montorecip;
	}
	public double getMontorecir() {
		return montorecir;
	}
	public void setMontorecir(double montorecir) {
		this.montorecir = montorecir;
	}
	public int getNota() {
		return nota;
	}
	public void setNota(int nota) {
		this.nota = nota;
	}
	public int getNrocompra() {
		return nrocompra;
	}
	public void setNrocompra(int nrocompra) {
		this.nrocompra = nrocompra;
	}
	public String getNumtcredito() {
		return numtcredito;
	}
	public void setNumtcredito(String numtcredito) {
		this.numtcredito = numtcredito;
	}
	public String getNumtdebito() {
		return numtdebito;
	}
	public void setNumtdebito(String numtdebito) {
		this.numtdebito = numtdebito;
	}
	public int getPag_deposito() {
		return pag_deposito;
	}
	public void setPag_deposito(int pag_deposito) {
		this.pag_deposito = pag_deposito;
	}
	public double getPeso() {
		return peso;
	}
	public void setPeso(double peso) {
		this.peso = peso;
	}
	public ProveedoresVO getProveedor() {
		return proveedor;
	}
	public void setProveedor(ProveedoresVO proveedor) {
		this.proveedor = proveedor;
	}
	public double getReal() {
		return real;
	}
	public void setReal(double real) {
		this.real = real;
	}
	public int getTcredito() {
		return tcredito;
	}
	public void setTcredito(int tcredito) {
		this.tcredito = tcredito;
	}
	public int getTdebito() {
		return tdebito;
	}
	public void setTdebito(int tdebito) {
		this.tdebito = tdebito;
	}
	public int getTipcompra() {
		return tipcompra;
	}
	public void setTipcompra(int tipcompra) {
		this.tipcompra = tipcompra;
	}
	public String getTipmovi() {
		return tipmovi;
	}
	public void setTipmovi(String tipmovi) {
		this.tipmovi = tipmovi;
	}
	public int getTiptcredito() {
		return tiptcredito;
	}
	public void setTiptcredito(int tiptcredito) {
		this.tiptcredito = tiptcredito;
	}
	public int getTiptdebito() {
		return tiptdebito;
	}
	public void setTiptdebito(int tiptdebito) {
		this.tiptdebito = tiptdebito;
	}
	public double getTotald() {
		return totald;
	}
	public void setTotald(double totald) {
		this.totald = totald;
	}
	public double getTotale() {
		return totale;
	}
	public void setTotale(double totale) {
		this.totale = totale;
	}
	public double getTotalgs() {
		return totalgs;
	}
	public void setTotalgs(double totalgs) {
		this.totalgs = totalgs;
	}
	public double getTotalp() {
		return totalp;
	}
	public void setTotalp(double totalp) {
		this.totalp = totalp;
	}
	public double getTotalr() {
		return totalr;
	}
	public void setTotalr(double totalr) {
		this.totalr = totalr;
	}
	public double getTotcdolar() {
		return totcdolar;
	}
	public void setTotcdolar(double totcdolar) {
		this.totcdolar = totcdolar;
	}
	public double getTotceuro() {
		return totceuro;
	}
	public void setTotceuro(double totceuro) {
		this.totceuro = totceuro;
	}
	public double getTotcguarani() {
		return totcguarani;
	}
	public void setTotcguarani(double totcguarani) {
		this.totcguarani = totcguarani;
	}
	public double getTotcpeso() {
		return totcpeso;
	}
	public void setTotcpeso(double totcpeso) {
		this.totcpeso = totcpeso;
	}
	public double getTotcreal() {
		return totcreal;
	}
	public void setTotcreal(double totcreal) {
		this.totcreal = totcreal;
	}
	public double getTotedolar() {
		return totedolar;
	}
	public void setTotedolar(double totedolar) {
		this.totedolar = totedolar;
	}
	public double getToteeuro() {
		return toteeuro;
	}
	public void setToteeuro(double toteeuro) {
		this.toteeuro = toteeuro;
	}
	public double getToteguarani() {
		return toteguarani;
	}
	public void setToteguarani(double toteguarani) {
		this.toteguarani = toteguarani;
	}
	public double getTotepeso() {
		return totepeso;
	}
	public void setTotepeso(double totepeso) {
		this.totepeso = totepeso;
	}
	public double getTotereal() {
		return totereal;
	}
	public void setTotereal(double totereal) {
		this.totereal = totereal;
	}
	public double getTotndolar() {
		return totndolar;
	}
	public void setTotndolar(double totndolar) {
		this.totndolar = totndolar;
	}
	public double getTotneuro() {
		return totneuro;
	}
	public void setTotneuro(double totneuro) {
		this.totneuro = totneuro;
	}
	public double getTotnguarani() {
		return totnguarani;
	}
	public void setTotnguarani(double totnguarani) {
		this.totnguarani = totnguarani;
	}
	public double getTotnpeso() {
		return totnpeso;
	}
	public void setTotnpeso(double totnpeso) {
		this.totnpeso = totnpeso;
	}
	public double getTotnreal() {
		return totnreal;
	}
	public void setTotnreal(double totnreal) {
		this.totnreal = totnreal;
	}
	public double getTottcdolar() {
		return tottcdolar;
	}
	public void setTottcdolar(double tottcdolar) {
		this.tottcdolar = tottcdolar;
	}
	public double getTottceuro() {
		return tottceuro;
	}
	public void setTottceuro(double tottceuro) {
		this.tottceuro = tottceuro;
	}
	public double getTottcguarani() {
		return tottcguarani;
	}
	public void setTottcguarani(double tottcguarani) {
		this.tottcguarani = tottcguarani;
	}
	public double getTottcpeso() {
		return tottcpeso;
	}
	public void setTottcpeso(double tottcpeso) {
		this.tottcpeso = tottcpeso;
	}
	public double getTottcreal() {
		return tottcreal;
	}
	public void setTottcreal(double tottcreal) {
		this.tottcreal = tottcreal;
	}
	public double getTottddolar() {
		return tottddolar;
	}
	public void setTottddolar(double tottddolar) {
		this.tottddolar = tottddolar;
	}
	public double getTottdeuro() {
		return tottdeuro;
	}
	public void setTottdeuro(double tottdeuro) {
		this.tottdeuro = tottdeuro;
	}
	public double getTottdguarani() {
		return tottdguarani;
	}
	public void setTottdguarani(double tottdguarani) {
		this.tottdguarani = tottdguarani;
	}
	public double getTottdpeso() {
		return tottdpeso;
	}
	public void setTottdpeso(double tottdpeso) {
		this.tottdpeso = tottdpeso;
	}
	public double getTottdreal() {
		return tottdreal;
	}
	public void setTottdreal(double tottdreal) {
		this.tottdreal = tottdreal;
	}
	public double getTotvuedolar() {
		return totvuedolar;
	}
	public void setTotvuedolar(double totvuedolar) {
		this.totvuedolar = totvuedolar;
	}
	public double getTotvueeuro() {
		return totvueeuro;
	}
	public void setTotvueeuro(double totvueeuro) {
		this.totvueeuro = totvueeuro;
	}
	public double getTotvueguarani() {
		return totvueguarani;
	}
	public void setTotvueguarani(double totvueguarani) {
		this.totvueguarani = totvueguarani;
	}
	public double getTotvuepeso() {
		return totvuepeso;
	}
	public void setTotvuepeso(double totvuepeso) {
		this.totvuepeso = totvuepeso;
	}
	public double getTotvuereal() {
		return totvuereal;
	}
	public void setTotvuereal(double totvuereal) {
		this.totvuereal = totvuereal;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
	public double getVuelto() {
		return vuelto;
	}
	public void setVuelto(double vuelto) {
		this.vuelto = vuelto;
	}
}
