/*
 * Holds one settings row as forty-three pc_-prefixed fields: thirty-six ints, four doubles and
 * three Strings. Each field is read and written through a getter and setter that only store and
 * return, so the class enforces no ranges and no dependencies between settings. The explicit
 * no-argument constructor is empty, and the class extends nothing here. A fresh instance therefore
 * reads 0 for every int, 0.0 for every double and null for every String until a caller fills it.
 */
package Model;

/**
 * Control-panel row of a station: company, deposit, currency, business and note types, printers
 * and the switches of the sale and collection screens.
 */
public class PanControlVO {
	/**
	 * pc_10vehiculo, pc_5vehiculo and pc_exevehiculo are independent doubles; nothing here ties
	 * any of them to a fixed value or computes one from another, so each holds whatever the caller
	 * last set.
	 */
	double pc_10vehiculo;
	double pc_5vehiculo;
	/**
	 * The int switches such as pc_bloqueacierrecaja, pc_boton1cobro and pc_boton2cobro accept any
	 * int, not only 0 and 1, because the setters check nothing.
	 */
	int pc_bloqueacierrecaja;
	int pc_boton1cobro;
	int pc_boton2cobro;
	int pc_certificado;
	/**
	 * pc_cjxfecha and pc_cjxusuario are independent ints; setting one leaves the other as it was,
	 * so both can be non-zero at the same time.
	 */
	int pc_cjxfecha;
	int pc_cjxusuario;
	int pc_cobentrega;
	int pc_controlalimite;
	int pc_creSolomensual;
	int pc_crecobrototal;
	int pc_cstock;
	/**
	 * pc_deposito, pc_empresa and pc_local are int codes that default to 0, so an unset code and a
	 * stored 0 read the same.
	 */
	int pc_deposito;
	int pc_empresa;
	double pc_exevehiculo;
	int pc_facturaventa;
	int pc_feccobro;
	int pc_fecventa;
	/**
	 * pc_implegal and pc_implegalRecibo are Strings while pc_legimp and pc_legimpRecibo are ints;
	 * each is set on its own, and nothing keeps a String and its int counterpart in agreement.
	 */
	String pc_implegal;
	String pc_implegalRecibo;
	int pc_imppagaremat;
	int pc_legimp;
	int pc_legimpRecibo;
	int pc_local;
	/**
	 * pc_logo is kept as text; the class does nothing with it beyond storing and returning it.
	 */
	String pc_logo;
	int pc_mensjconfventa;
	int pc_moneda;
	/**
	 * pc_multxmin is a double, so a value such as 0.5 is kept exactly, while 0.1 is stored as the
	 * nearest binary fraction.
	 */
	double pc_multxmin;
	/**
	 * pc_preventa, pc_sendevolucion and pc_seneliminar are plain ints with no default other than 0
	 * and no check on what is set.
	 */
	int pc_preventa;
	int pc_sendevolucion;
	int pc_seneliminar;
	/**
	 * pc_tickettipo, pc_tipcieimp, pc_tipimpdevolucion, pc_tipnegocio, pc_tipnota and the three
	 * pc_tipo fields are int selectors with no enum or range in this class, so any int, including
	 * a negative one, is stored as given.
	 */
	int pc_tickettipo;
	int pc_tipcieimp;
	int pc_tipimpdevolucion;
	int pc_tipnegocio;
	int pc_tipnota;
	int pc_tipoimpresionpresupuesto;
	int pc_tipoimpresionventa;
	int pc_tipoprevisualizacion;
	/**
	 * pc_venta2, pc_ventadirecta and pc_ventamayorista are three separate ints; nothing here makes
	 * them exclusive, so all three can be non-zero at once.
	 */
	int pc_venta2;
	int pc_ventadirecta;
	int pc_ventamayorista;
	public PanControlVO(){
	}
	public double getPc_10vehiculo() {
		return pc_10vehiculo;
	}
	public void setPc_10vehiculo(double pc_10vehiculo) {
		this.pc_10vehiculo = pc_10vehiculo;
	}
	public double getPc_5vehiculo() {
		return pc_5vehiculo;
	}
	public void setPc_5vehiculo(double pc_5vehiculo) {
		this.pc_5vehiculo = pc_5vehiculo;
	}
	public int getPc_bloqueacierrecaja() {
		return pc_bloqueacierrecaja;
	}
	public void setPc_bloqueacierrecaja(int pc_bloqueacierrecaja) {
		this.pc_bloqueacierrecaja = pc_bloqueacierrecaja;
	}
	public int getPc_boton1cobro() {
		return pc_boton1cobro;
	}
	public void setPc_boton1cobro(int pc_boton1cobro) {
		this.pc_boton1cobro = pc_boton1cobro;
	}
	public int getPc_boton2cobro() {
		return pc_boton2cobro;
	}
	public void setPc_boton2cobro(int pc_boton2cobro) {
		this.pc_boton2cobro = pc_boton2cobro;
	}
	public int getPc_certificado() {
		return pc_certificado;
	}
	public void setPc_certificado(int pc_certificado) {
		this.pc_certificado = pc_certificado;
	}
	public int getPc_cjxfecha() {
		return pc_cjxfecha;
	}
	public void setPc_cjxfecha(int pc_cjxfecha) {
		this.pc_cjxfecha = pc_cjxfecha;
	}
	public int getPc_cjxusuario() {
		return pc_cjxusuario;
	}
	public void setPc_cjxusuario(int pc_cjxusuario) {
		this.pc_cjxusuario = pc_cjxusuario;
	}
	public int getPc_cobentrega() {
		return pc_cobentrega;
	}
	public void setPc_cobentrega(int pc_cobentrega) {
		this.pc_cobentrega = pc_cobentrega;
	}
	public int getPc_controlalimite() {
		return pc_controlalimite;
	}
	public void setPc_controlalimite(int pc_controlalimite) {
		this.pc_controlalimite = pc_controlalimite;
	}
	public int getPc_creSolomensual() {
		return pc_creSolomensual;
	}
	public void setPc_creSolomensual(int pc_creSolomensual) {
		this.pc_creSolomensual = pc_creSolomensual;
	}
	public int getPc_crecobrototal() {
		return pc_crecobrototal;
	}
	public void setPc_crecobrototal(int pc_crecobrototal) {
		this.pc_crecobrototal = pc_crecobrototal;
	}
	public int getPc_cstock() {
		return pc_cstock;
	}
	public void setPc_cstock(int pc_cstock) {
		this.pc_cstock = pc_cstock;
	}
	public int getPc_deposito() {
		return pc_deposito;
	}
	public void setPc_deposito(int pc_deposito) {
		this.pc_deposito = pc_deposito;
	}
	public int getPc_empresa() {
		return pc_empresa;
	}
	public void setPc_empresa(int pc_empresa) {
		this.pc_empresa = pc_empresa;
	}
	public double getPc_exevehiculo() {
		return pc_exevehiculo;
	}
	public void setPc_exevehiculo(double pc_exevehiculo) {
		this.pc_exevehiculo = pc_exevehiculo;
	}
	public int getPc_facturaventa() {
		return pc_facturaventa;
	}
	public void setPc_facturaventa(int pc_facturaventa) {
		this.pc_facturaventa = pc_facturaventa;
	}
	public int getPc_feccobro() {
		return pc_feccobro;
	}
	public void setPc_feccobro(int pc_feccobro) {
		this.pc_feccobro = pc_feccobro;
	}
	public int getPc_fecventa() {
		return pc_fecventa;
	}
	public void setPc_fecventa(int pc_fecventa) {
		this.pc_fecventa = pc_fecventa;
	}
	public String getPc_implegal() {
		return pc_implegal;
	}
	public void setPc_implegal(String pc_implegal) {
		this.pc_implegal = pc_implegal;
	}
	public String getPc_implegalRecibo() {
		return pc_implegalRecibo;
	}
	public void setPc_implegalRecibo(String pc_implegalRecibo) {
		this.pc_implegalRecibo = pc_implegalRecibo;
	}
	public int getPc_imppagaremat() {
		return pc_imppagaremat;
	}
	public void setPc_imppagaremat(int pc_imppagaremat) {
		this.pc_imppagaremat = pc_imppagaremat;
	}
	public int getPc_legimp() {
		return pc_legimp;
	}
	public void setPc_legimp(int pc_legimp) {
		this.pc_legimp = pc_legimp;
	}
	public int getPc_legimpRecibo() {
		return pc_legimpRecibo;
	}
	public void setPc_legimpRecibo(int pc_legimpRecibo) {
		this.pc_legimpRecibo = pc_legimpRecibo;
	}
	public int getPc_local() {
		return pc_local;
	}
	public void setPc_local(int pc_local) {
		this.pc_local = pc_local;
	}
	public String getPc_logo() {
		return pc_logo;
	}
	public void setPc_logo(String pc_logo) {
		this.pc_logo = pc_logo;
	}
	public int getPc_mensjconfventa() {
		return pc_mensjconfventa;
	}
	public void setPc_mensjconfventa(int pc_mensjconfventa) {
		this.pc_mensjconfventa = pc_mensjconfventa;
	}
	public int getPc_moneda() {
		return pc_moneda;
	}
	public void setPc_moneda(int pc_moneda) {
		this.pc_moneda = pc_moneda;
	}
	public double getPc_multxmin() {
		return pc_multxmin;
	}
	public void setPc_multxmin(double pc_multxmin) {
		this.pc_multxmin = pc_multxmin;
	}
	public int getPc_preventa() {
		return pc_preventa;
	}
	public void setPc_preventa(int pc_preventa) {
		this.pc_preventa = pc_preventa;
	}
	public int getPc_sendevolucion() {
		return pc_sendevolucion;
	}
	public void setPc_sendevolucion(int pc_sendevolucion) {
		this.pc_sendevolucion = pc_sendevolucion;
	}
	public int getPc_seneliminar() {
		return pc_seneliminar;
	}
	public void setPc_seneliminar(int pc_seneliminar) {
		this.pc_seneliminar = pc_seneliminar;
	}
	public int getPc_tickettipo() {
		return pc_tickettipo;
	}
	public void setPc_tickettipo(int pc_tickettipo) {
		this.pc_tickettipo = pc_tickettipo;
	}
	public int getPc_tipcieimp() {
		return pc_tipcieimp;
	}
	public void setPc_tipcieimp(int pc_tipcieimp) {
		this.pc_tipcieimp = pc_tipcieimp;
	}
	public int getPc_tipimpdevolucion() {
		return pc_tipimpdevolucion;
	}
	public void setPc_tipimpdevolucion(int pc_tipimpdevolucion) {
		this.pc_tipimpdevolucion = pc_tipimpdevolucion;
	}
	public int getPc_tipnegocio() {
		return pc_tipnegocio;
	}
	public void setPc_tipnegocio(int pc_tipnegocio) {
		this.pc_tipnegocio = pc_tipnegocio;
	}
	public int getPc_tipnota() {
		return pc_tipnota;
	}
	public void setPc_tipnota(int pc_tipnota) {
		this.pc_tipnota = pc_tipnota;
	}
	public int getPc_tipoimpresionpresupuesto() {
		return pc_tipoimpresionpresupuesto;
	}
	public void setPc_tipoimpresionpresupuesto(int pc_tipoimpresionpresupuesto) {
		this.pc_tipoimpresionpresupuesto = pc_tipoimpresionpresupuesto;
	}
	public int getPc_tipoimpresionventa() {
		return pc_tipoimpresionventa;
	}
	public void setPc_tipoimpresionventa(int pc_tipoimpresionventa) {
		this.pc_tipoimpresionventa = pc_tipoimpresionventa;
	}
	public int getPc_tipoprevisualizacion() {
		return pc_tipoprevisualizacion;
	}
	public void setPc_tipoprevisualizacion(int pc_tipoprevisualizacion) {
		this.pc_tipoprevisualizacion = pc_tipoprevisualizacion;
	}
	public int getPc_venta2() {
		return pc_venta2;
	}
	public void setPc_venta2(int pc_venta2) {
		this.pc_venta2 = pc_venta2;
	}
	public int getPc_ventadirecta() {
		return pc_ventadirecta;
	}
	public void setPc_ventadirecta(int pc_ventadirecta) {
		this.pc_ventadirecta = pc_ventadirecta;
	}
	public int getPc_ventamayorista() {
		return pc_ventamayorista;
	}
	public void setPc_ventamayorista(int pc_ventamayorista) {
		this.pc_ventamayorista = pc_ventamayorista;
	}
}
