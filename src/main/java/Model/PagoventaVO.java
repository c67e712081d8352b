/*
 * Holds one payment record as plain mutable fields, each with a getter that returns the stored
 * value and a setter that stores its argument as given, with no checks and no arithmetic. Because
 * nothing is derived, totals and their per-currency parts never update one another, so whoever
 * fills an instance must keep them consistent. Numeric fields start at 0 and most String fields at
 * an empty string. The ClienteVO, the CotizacionVO, pven_fechacarga and pven_cantcuotatext stay
 * null until their setters run. The class extends CodigoVO and touches that parent only through
 * its constructor call.
 */
package Model;

/**
 * Every instance is also a CodigoVO, so code that accepts a CodigoVO can take one of these records
 * as well.
 */
public class PagoventaVO extends CodigoVO {

	/**
	 * These three ints start at 0, so a reader cannot tell a record whose operation numbers were
	 * never set from one set to 0. The setters accept any int, negatives included.
	 */
	private int nroperacion = 0;
	private int nrosuboperacion = 0;
	private int tipooperacion = 0;
	/**
	 * Caja, date and time are kept as Strings, so no format is checked or parsed here. Whatever
	 * text the setter gets is returned verbatim, and an unset record returns an empty string
	 * rather than null.
	 */
	private String caja = "";
	private String fecha = "";
	private String hora = "";
	/**
	 * Each pair holds an int and a String for the same side. They are set separately, so one may
	 * be filled while the other keeps its default of 0 or an empty string.
	 */
	private int tiptcredito = 0;
	private String numtcredito = "";
	private int tiptdebito = 0;
	private String numtdebito = "";
	/**
	 * Null until setCliente runs. The getter returns this same reference, so changes made through
	 * the returned ClienteVO are seen by every holder of this record.
	 */
	private ClienteVO cliente;
	/**
	 * Stored as plain int codes with no lookup; 0 is both the default and a value a caller could
	 * set.
	 */
	private int vendedor = 0;
	private int usuario = 0;
	/**
	 * Five independent totals with the suffixes gs, d, r, p and e. No method here sums them or
	 * converts between them, so setting one leaves the other four unchanged.
	 */
	private double totalgs = 0;
	private double totald = 0;
	private double totalr = 0;
	private double totalp = 0;
	private double totale = 0;
	private double montoreci = 0;// monto en guaranies.
	private double montorecid = 0;// monto en dolar.
	private double montorecir = 0;// monto en real.
	private double montorecip = 0;// monto en peso.
	private double montorecie = 0;// monto en euro
	/**
	 * Stored as given. Nothing here computes montofalt or vuelto from the received amounts and the
	 * totals, so each holds only what a caller last set.
	 */
	private double montofalt = 0;
	private double vuelto = 0;
	/**
	 * Per-currency amounts ending in guarani, dolar, real, peso and euro. They need not add up to
	 * vuelto, since no code links them.
	 */
	private double totvueguarani = 0;
	private double totvuedolar = 0;
	private double totvuereal = 0;
	private double totvuepeso = 0;
	private double totvueeuro = 0;
	/**
	 * An int code set by the caller. No field here is converted using it or using cotizaciondia.
	 */
	private int moneda = 0;
	/**
	 * Null until setCotizaciondia runs, so getCotizaciondia on a fresh instance returns null and
	 * dereferencing that result throws NullPointerException.
	 */
	private CotizacionVO cotizaciondia;
	/**
	 * First of seven groups with the same layout: an int, a double total, then five doubles ending
	 * in guarani, dolar, peso, real and euro. The same shape repeats for cheque, tcredito,
	 * tdebito, nota, giro and depbancario. The total is never recomputed: after
	 * setToteguarani(50000) and setTotedolar(10), getTotalefectivo() still returns whatever was
	 * last passed to setTotalefectivo, which is 0 on a fresh instance.
	 */
	private int efectivo = 0;
	private double totalefectivo = 0;
	private double toteguarani = 0;
	private double totedolar = 0;
	private double totepeso = 0;
	private double totereal = 0;
	private double toteeuro = 0;
	private int cheque = 0;
	private double totalcheque = 0;
	private double totcguarani = 0;
	private double totcdolar = 0;
	private double totcpeso = 0;
	private double totcreal = 0;
	private double totceuro = 0;
	private int tcredito = 0;
	private double totaltcredito = 0;
	private double tottcguarani = 0;
	private double tottcdolar = 0;
	private double tottcpeso = 0;
	private double tottcreal = 0;
	private double tottceuro = 0;
	private int tdebito = 0;
	private double totaltdebito = 0;
	private double tottdguarani = 0;
	private double tottddolar = 0;
	private double tottdpeso = 0;
	private double tottdreal = 0;
	private double tottdeuro = 0;
	private int nota = 0;
	private double totalnota = 0;
	private double totnguarani = 0;
	private double totndolar = 0;
	private double totnpeso = 0;
	private double totnreal = 0;
	private double totneuro = 0;
	private int giro = 0;
	private double totalgiro = 0;
	private double totgguarani = 0;
	private double totgdolar = 0;
	private double totgpeso = 0;
	private double totgreal = 0;
	private double totgeuro = 0;
	/**
	 * Two free-text fields kept beside the giro group. They are not checked against totalgiro or
	 * the int giro, so any of them can be filled while the others stay at their defaults.
	 */
	private String pven_giromedio = "";
	private String pven_numgiro = "";
	private int depbancario = 0;
	private double totaldepbancario = 0;
	private double totdbguarani = 0;
	private double totdbdolar = 0;
	private double totdbpeso = 0;
	private double totdbreal = 0;
	private double totdbeuro = 0;
	/**
	 * pven_banco and pven_numdeposito are distinct from codbanco and nrodeposito further down.
	 * Setting one pair leaves the other pair at its old value, so callers must choose which pair
	 * they read and write.
	 */
	private int pven_banco = 0;
	private String pven_numdeposito = "";
	/**
	 * This amount is separate from pven_exointeres and from the exomotivo text. Nothing here
	 * requires a reason to be present when the amount is non-zero.
	 */
	private double exoneracion = 0;
	private int cobrador = 0;
	private int pven_deposito = 0;
	/**
	 * The interest amount sits apart from every total above and is never added into any of them.
	 */
	private double pven_interes = 0;
	/**
	 * The int pven_nrorecibo, the String pven_numerorecibointerno and the int
	 * pven_nrorecibointeres are three separate fields with separate setters. Setting one neither
	 * fills nor checks the others.
	 */
	private int pven_nrorecibo = 0;
	private String pven_numerorecibointerno = "";
	private String pven_formadepago = "";
	
	// campos de banco
	private double bancoguarani = 0;
	private double bancodolar = 0;
	private double bancoreal = 0;
	private double bancopeso = 0;
	private double bancoeuro = 0;
	private int codbanco = 0;
	private String nrodeposito = "";
	private String detallebanco = "";
	
	/**
	 * Separate from pven_entregaventa declared further down; each setter changes only its own
	 * field.
	 */
	private int pven_entrega = 0;
	public String getDetallebanco() {
		return detallebanco;
	}

	public int getPven_entrega() {
		return pven_entrega;
	}

	public void setPven_entrega(int pven_entrega) {
		this.pven_entrega = pven_entrega;
	}

	public void setDetallebanco(String detallebanco) {
		this.detallebanco = detallebanco;
	}

	// sena
	private int sena = 0;
	private double senaguarani = 0;
	private double senadolar = 0;
	private double senapeso = 0;
	private double senareal = 0;
	private double senaeuro = 0;
	private String exomotivo = "";
	/**
	 * Has no initializer, so it starts at 0 by the Java default for int, the same value the other
	 * ints get explicitly.
	 */
	private int pven_entregaventa;
	/**
	 * Unlike fecha, this String has no initializer and starts null. Callers that compare or trim
	 * it must handle null.
	 */
	private String pven_fechacarga;
	
	
	/**
	 * Reads pven_nrorecibointeres, which is declared a few lines below. Field order does not
	 * matter to methods, and the field already holds 0 once the object is constructed.
	 */
	public int getPven_nrorecibointeres() {
		return pven_nrorecibointeres;
	}

	public void setPven_nrorecibointeres(int pven_nrorecibointeres) {
		this.pven_nrorecibointeres = pven_nrorecibointeres;
	}

	private int pven_nrorecibointeres = 0;
	
	public String getPven_fechacarga() {
		return pven_fechacarga;
	}

	public void setPven_fechacarga(String pven_fechacarga) {
		this.pven_fechacarga = pven_fechacarga;
	}

	public int getPven_entregaventa() {
		return pven_entregaventa;
	}

	public void setPven_entregaventa(int pven_entregaventa) {
		this.pven_entregaventa = pven_entregaventa;
	}

	public String getExomotivo() {
		return exomotivo;
	}

	public void setExomotivo(String exomotivo) {
		this.exomotivo = exomotivo;
	}

	public int getSena() {
		return sena;
	}

	public void setSena(int sena) {
		this.sena = sena;
	}

	public double getSenaguarani() {
		return senaguarani;
	}

	public void setSenaguarani(double senaguarani) {
		this.senaguarani = senaguarani;
	}

	public double getSenadolar() {
		return senadolar;
	}

	public void setSenadolar(double senadolar) {
		this.senadolar = senadolar;
	}

	public double getSenapeso() {
		return senapeso;
	}

	public void setSenapeso(double senapeso) {
		this.senapeso = senapeso;
	}

	public double getSenareal() {
		return senareal;
	}

	public void setSenareal(double senareal) {
		this.senareal = senareal;
	}

	public double getSenaeuro() {
		return senaeuro;
	}

	public void setSenaeuro(double senaeuro) {
		this.senaeuro = senaeuro;
	}
	
	

	public int getCodbanco() {
		return codbanco;
	}

	public void setCodbanco(int codbanco) {
		this.codbanco = codbanco;
	}

	public String getNrodeposito() {
		return nrodeposito;
	}

	public void setNrodeposito(String nrodeposito) {
		this.nrodeposito = nrodeposito;
	}

	public double getBancoguarani() {
		return bancoguarani;
	}

	public void setBancoguarani(double bancoguarani) {
		this.bancoguarani = bancoguarani;
	}

	public double getBancodolar() {
		return bancodolar;
	}

	public void setBancodolar(double bancodolar) {
		this.bancodolar = bancodolar;
	}

	public double getBancoreal() {
		return bancoreal;
	}

	public void setBancoreal(double bancoreal) {
		this.bancoreal = bancoreal;
	}

	public double getBancopeso() {
		return bancopeso;
	}

	public void setBancopeso(double bancopeso) {
		this.bancopeso = bancopeso;
	}

	public double getBancoeuro() {
		return bancoeuro;
	}

	public void setBancoeuro(double bancoeuro) {
		this.bancoeuro = bancoeuro;
	}

	public String getPven_formadepago() {
		return pven_formadepago;
	}

	public void setPven_formadepago(String pven_formadepago) {
		this.pven_formadepago = pven_formadepago;
	}

	/**
	 * The only constructor. It passes 0 and 0 to CodigoVO and sets nothing else, so every field
	 * here starts from its declared initializer or the Java default.
	 */
	public PagoventaVO() {
		super(0,0);
		
	}

	public String getPven_numerorecibointerno() {
		return pven_numerorecibointerno;
	}

	public int getPven_nrorecibo() {
		return pven_nrorecibo;
	}

	public int getPven_banco() {
		return pven_banco;
	}

	public String getPven_giromedio() {
		return pven_giromedio;
	}

	public String getPven_numdeposito() {
		return pven_numdeposito;
	}

	public String getPven_numgiro() {
		return pven_numgiro;
	}

	public int getDepbancario() {
		return depbancario;
	}

	public int getGiro() {
		return giro;
	}

	public double getTotaldepbancario() {
		return totaldepbancario;
	}

	public double getTotalgiro() {
		return totalgiro;
	}

	public double getTotdbdolar() {
		return totdbdolar;
	}

	public double getTotdbeuro() {
		return totdbeuro;
	}

	public double getTotdbguarani() {
		return totdbguarani;
	}

	public double getTotdbpeso() {
		return totdbpeso;
	}

	public double getTotdbreal() {
		return totdbreal;
	}

	public double getTotgdolar() {
		return totgdolar;
	}

	public double getTotgeuro() {
		return totgeuro;
	}

	public double getTotgguarani() {
		return totgguarani;
	}

	public double getTotgpeso() {
		return totgpeso;
	}

	public double getTotgreal() {
		return totgreal;
	}

	public double getPven_interes() {
		return pven_interes;
	}

	public int getPven_deposito() {
		return pven_deposito;
	}

	public int getNrosuboperacion() {
		return nrosuboperacion;
	}

	public String getCaja() {
		return caja;
	}

	public double getTotvuedolar() {
		return totvuedolar;
	}

	public double getTotvueeuro() {
		return totvueeuro;
	}

	public double getTotvueguarani() {
		return totvueguarani;
	}

	public double getTotvuepeso() {
		return totvuepeso;
	}

	public double getTotvuereal() {
		return totvuereal;
	}

	public double getTotalcheque() {
		return totalcheque;
	}

	public double getTotalefectivo() {
		return totalefectivo;
	}

	public int getUsuario() {
		return usuario;
	}

	public double getTotalnota() {
		return totalnota;
	}

	public double getTotaltcredito() {
		return totaltcredito;
	}

	public int getCobrador() {
		return cobrador;
	}

	public double getTotaltdebito() {
		return totaltdebito;
	}

	public CotizacionVO getCotizaciondia() {
		return cotizaciondia;
	}

	public int getCheque() {
		return cheque;
	}

	public ClienteVO getCliente() {
		return cliente;
	}

	public int getEfectivo() {
		return efectivo;
	}

	public double getExoneracion() {
		return exoneracion;
	}

	public String getFecha() {
		return fecha;
	}

	public String getHora() {
		return hora;
	}

	public int getMoneda() {
		return moneda;
	}

	public double getMontofalt() {
		return montofalt;
	}

	public double getMontoreci() {
		return montoreci;
	}

	public double getMontorecid() {
		return montorecid;
	}

	public double getMontorecie() {
		return montorecie;
	}

	public double getMontorecip() {
		return montorecip;
	}

	public double getMontorecir() {
		return montorecir;
	}

	public int getNota() {
		return nota;
	}

	public int getNroperacion() {
		return nroperacion;
	}

	public String getNumtcredito() {
		return numtcredito;
	}

	public String getNumtdebito() {
		return numtdebito;
	}

	public int getTcredito() {
		return tcredito;
	}

	public int getTdebito() {
		return tdebito;
	}

	public int getTipooperacion() {
		return tipooperacion;
	}

	public int getTiptcredito() {
		return tiptcredito;
	}

	public int getTiptdebito() {
		return tiptdebito;
	}

	public double getTotald() {
		return totald;
	}

	public double getTotale() {
		return totale;
	}

	public double getTotalgs() {
		return totalgs;
	}

	public double getTotalp() {
		return totalp;
	}

	public double getTotalr() {
		return totalr;
	}

	public double getTotcdolar() {
		return totcdolar;
	}

	public double getTotceuro() {
		return totceuro;
	}

	public double getTotcguarani() {
		return totcguarani;
	}

	public double getTotcpeso() {
		return totcpeso;
	}

	public double getTotcreal() {
		return totcreal;
	}

	public double getTotedolar() {
		return totedolar;
	}

	public double getToteeuro() {
		return toteeuro;
	}

	public double getToteguarani() {
		return toteguarani;
	}

	public double getTotepeso() {
		return totepeso;
	}

	public double getTotereal() {
		return totereal;
	}

	public double getTotndolar() {
		return totndolar;
	}

	public double getTotneuro() {
		return totneuro;
	}

	public double getTotnguarani() {
		return totnguarani;
	}

	public double getTotnpeso() {
		return totnpeso;
	}

	public double getTotnreal() {
		return totnreal;
	}

	public double getTottcdolar() {
		return tottcdolar;
	}

	public double getTottceuro() {
		return tottceuro;
	}

	public double getTottcguarani() {
		return tottcguarani;
	}

	public double getTottcpeso() {
		return tottcpeso;
	}

	public double getTottcreal() {
		return tottcreal;
	}

	public double getTottddolar() {
		return tottddolar;
	}

	public double getTottdeuro() {
		return tottdeuro;
	}

	public double getTottdguarani() {
		return tottdguarani;
	}

	public double getTottdpeso() {
		return tottdpeso;
	}

	public double getTottdreal() {
		return tottdreal;
	}

	public int getVendedor() {
		return vendedor;
	}

	public double getVuelto() {
		return vuelto;
	}

	public void setCheque(int cheque) {
		this.cheque = cheque;
	}

	/**
	 * Stores the reference itself, so later changes to the passed ClienteVO show through
	 * getCliente. Passing null puts the record back to having no client.
	 */
	public void setCliente(ClienteVO cliente) {
		this.cliente = cliente;
	}

	public void setTotalcheque(double totalcheque) {
		this.totalcheque = totalcheque;
	}

	public void setTotalefectivo(double totalefectivo) {
		this.totalefectivo = totalefectivo;
	}

	public void setCobrador(int cobrador) {
		this.cobrador = cobrador;
	}

	public void setTotalnota(double totalnota) {
		this.totalnota = totalnota;
	}

	public void setTotaltcredito(double totaltcredito) {
		this.totaltcredito = totaltcredito;
	}

	public void setTotaltdebito(double totaltdebito) {
		this.totaltdebito = totaltdebito;
	}

	public void setEfectivo(int efectivo) {
		this.efectivo = efectivo;
	}

	public void setExoneracion(double exoneracion) {
		this.exoneracion = exoneracion;
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * Keeps the given CotizacionVO reference as is. No amount in this record is recalculated when
	 * it changes.
	 */
	public void setCotizaciondia(CotizacionVO cotizaciondia) {
		this.cotizaciondia = cotizaciondia;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}

	public void setMontofalt(double montofalt) {
		this.montofalt = montofalt;
	}

	public void setMontoreci(double montoreci) {
		this.montoreci = montoreci;
	}

	public void setMontorecid(double montorecid) {
		this.montorecid = montorecid;
	}

	public void setMontorecie(double montorecie) {
		this.montorecie = montorecie;
	}

	public void setMontorecip(double montorecip) {
		this.montorecip = montorecip;
	}

	public void setMontorecir(double montorecir) {
		this.montorecir = montorecir;
	}

	public void setNota(int nota) {
		this.nota = nota;
	}

	/**
	 * The operation number; this setter is used for any operation type held here.
	 */
	public void setNroperacion(int nroperacion) {
		this.nroperacion = nroperacion;
	}

	public void setNumtcredito(String numtcredito) {
		this.numtcredito = numtcredito;
	}

	public void setNumtdebito(String numtdebito) {
		this.numtdebito = numtdebito;
	}

	public void setTcredito(int tcredito) {
		this.tcredito = tcredito;
	}

	public void setTdebito(int tdebito) {
		this.tdebito = tdebito;
	}

	public void setTipooperacion(int tipooperacion) {
		this.tipooperacion = tipooperacion;
	}

	public void setTiptcredito(int tiptcredito) {
		this.tiptcredito = tiptcredito;
	}

	public void setTiptdebito(int tiptdebito) {
		this.tiptdebito = tiptdebito;
	}

	public void setTotald(double totald) {
		this.totald = totald;
	}

	public void setTotale(double totale) {
		this.totale = totale;
	}

	public void setTotalgs(double totalgs) {
		this.totalgs = totalgs;
	}

	public void setTotalp(double totalp) {
		this.totalp = totalp;
	}

	public void setTotalr(double totalr) {
		this.totalr = totalr;
	}

	public void setTotcdolar(double totcdolar) {
		this.totcdolar = totcdolar;
	}

	public void setTotceuro(double totceuro) {
		this.totceuro = totceuro;
	}

	public void setTotcguarani(double totcguarani) {
		this.totcguarani = totcguarani;
	}

	public void setTotcpeso(double totcpeso) {
		this.totcpeso = totcpeso;
	}

	public void setTotcreal(double totcreal) {
		this.totcreal = totcreal;
	}

	public void setTotedolar(double totedolar) {
		this.totedolar = totedolar;
	}

	public void setToteeuro(double toteeuro) {
		this.toteeuro = toteeuro;
	}

	public void setToteguarani(double toteguarani) {
		this.toteguarani = toteguarani;
	}

	public void setTotepeso(double totepeso) {
		this.totepeso = totepeso;
	}

	public void setTotereal(double totereal) {
		this.totereal = totereal;
	}

	public void setTotndolar(double totndolar) {
		this.totndolar = totndolar;
	}

	public void setTotneuro(double totneuro) {
		this.totneuro = totneuro;
	}

	public void setTotnguarani(double totnguarani) {
		this.totnguarani = totnguarani;
	}

	public void setTotnpeso(double totnpeso) {
		this.totnpeso = totnpeso;
	}

	public void setTotnreal(double totnreal) {
		this.totnreal = totnreal;
	}

	public void setTottcdolar(double tottcdolar) {
		this.tottcdolar = tottcdolar;
	}

	public void setTottceuro(double tottceuro) {
		this.tottceuro = tottceuro;
	}

	public void setTottcguarani(double tottcguarani) {
		this.tottcguarani = tottcguarani;
	}

	public void setTottcpeso(double tottcpeso) {
		this.tottcpeso = tottcpeso;
	}

	public void setTottcreal(double tottcreal) {
		this.tottcreal = tottcreal;
	}

	public void setTottddolar(double tottddolar) {
		this.tottddolar = tottddolar;
	}

	public void setTottdeuro(double tottdeuro) {
		this.tottdeuro = tottdeuro;
	}

	public void setTottdguarani(double tottdguarani) {
		this.tottdguarani = tottdguarani;
	}

	public void setTottdpeso(double tottdpeso) {
		this.tottdpeso = tottdpeso;
	}

	public void setTottdreal(double tottdreal) {
		this.tottdreal = tottdreal;
	}

	public void setVendedor(int vendedor) {
		this.vendedor = vendedor;
	}

	public void setVuelto(double vuelto) {
		this.vuelto = vuelto;
	}

	public void setCaja(String caja) {
		this.caja = caja;
	}

	public void setTotvuedolar(double totvuedolar) {
		this.totvuedolar = totvuedolar;
	}

	public void setTotvueeuro(double totvueeuro) {
		this.totvueeuro = totvueeuro;
	}

	public void setTotvueguarani(double totvueguarani) {
		this.totvueguarani = totvueguarani;
	}

	public void setTotvuepeso(double totvuepeso) {
		this.totvuepeso = totvuepeso;
	}

	public void setTotvuereal(double totvuereal) {
		this.totvuereal = totvuereal;
	}

	public void setNrosuboperacion(int nrosuboperacion) {
		this.nrosuboperacion = nrosuboperacion;
	}

	public void setPven_deposito(int pven_deposito) {
		this.pven_deposito = pven_deposito;
	}

	public void setPven_interes(double pven_interes) {
		this.pven_interes = pven_interes;
	}

	public void setDepbancario(int depbancario) {
		this.depbancario = depbancario;
	}

	public void setGiro(int giro) {
		this.giro = giro;
	}

	/**
	 * Overwrites only the total; the five totdb fields keep their current values.
	 */
	public void setTotaldepbancario(double totaldepbancario) {
		this.totaldepbancario = totaldepbancario;
	}

	public void setTotalgiro(double totalgiro) {
		this.totalgiro = totalgiro;
	}

	public void setTotdbdolar(double totdbdolar) {
		this.totdbdolar = totdbdolar;
	}

	public void setTotdbeuro(double totdbeuro) {
		this.totdbeuro = totdbeuro;
	}

	public void setTotdbguarani(double totdbguarani) {
		this.totdbguarani = totdbguarani;
	}

	public void setTotdbpeso(double totdbpeso) {
		this.totdbpeso = totdbpeso;
	}

	public void setTotdbreal(double totdbreal) {
		this.totdbreal = totdbreal;
	}

	public void setTotgdolar(double totgdolar) {
		this.totgdolar = totgdolar;
	}

	public void setTotgeuro(double totgeuro) {
		this.totgeuro = totgeuro;
	}

	public void setTotgguarani(double totgguarani) {
		this.totgguarani = totgguarani;
	}

	public void setTotgpeso(double totgpeso) {
		this.totgpeso = totgpeso;
	}

	public void setTotgreal(double totgreal) {
		this.totgreal = totgreal;
	}

	public void setPven_banco(int pven_banco) {
		this.pven_banco = pven_banco;
		
	}

	public void setPven_giromedio(String pven_giromedio) {
		this.pven_giromedio = pven_giromedio;
		
	}

	public void setPven_numdeposito(String pven_numdeposito) {
		this.pven_numdeposito = pven_numdeposito;
		
	}

	public void setPven_numgiro(String pven_numgiro) {
		this.pven_numgiro = pven_numgiro;
		
	}

	public void setPven_nrorecibo(int pven_nrorecibo) {
		this.pven_nrorecibo = pven_nrorecibo;
		
	}

	public void setPven_numerorecibointerno(String pven_numerorecibointerno) {
		// Stores the String unchanged. No format or uniqueness check is made, and it is not
		// compared with pven_nrorecibo.
		this.pven_numerorecibointerno = pven_numerorecibointerno ;
		
	}

	/**
	 * Two more fields declared after the methods; both start at 0. pven_exointeres is never
	 * subtracted from pven_interes here.
	 */
	private int pven_responsable=0;
	private double pven_exointeres=0;
	public int getPven_responsable() {
		return pven_responsable;
	}

	public void setPven_responsable(int pven_responsable) {
		this.pven_responsable = pven_responsable;
	}

	public double getPven_exointeres() {
		return pven_exointeres;
	}

	public void setPven_exointeres(double pven_exointeres) {
		this.pven_exointeres = pven_exointeres;
	}

	/**
	 * Kept as text rather than a number, with no initializer, so it is null until set and no count
	 * is parsed or checked.
	 */
	private String pven_cantcuotatext;

	public String getPven_cantcuotatext() {
		return pven_cantcuotatext;
	}

	/**
	 * Accepts any String, including null or text that is not a number, and stores it unchanged.
	 */
	public void setPven_cantcuotatext(String pven_cantcuotatext) {
		this.pven_cantcuotatext = pven_cantcuotatext;
	}
	
	

	
	
}
