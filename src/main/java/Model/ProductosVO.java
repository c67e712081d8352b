/*
 * Gathers what the program keeps on one product into a flat bean. Related catalog objects
 * (category, laboratory, area, brand, unit type, location, stock deposit) are held by reference,
 * next to many numeric fields for costs, stock and prices. No method computes anything: every
 * price, cost and percentage is stored exactly as a caller sets it. Derived values, such as a sale
 * price from cost plus a percentage, must therefore be kept consistent elsewhere. The object
 * fields start as null, so callers must check them before reading nested data.
 */
package Model;

/**
 * Product: codes, detail, category, brand, unit, stock, costs and the prices for cash and each
 * credit term.
 */
public class ProductosVO extends CodigoVO {
	String aplicacion;
	/**
	 * Held by reference: the setter stores the given object, so later changes to it show through
	 * this product. Null is accepted.
	 */
	CategoriasVO categoria;
	String codorigen;
	String composicion;
	int conpro;
	/**
	 * contado and contado3meses are independent doubles, and no link between them is enforced.
	 */
	double contado;
	double contado3meses;
	/**
	 * Cost fields: a wholesale cost, a total cost, four more total costs whose suffixes d, e, p
	 * and r match the venta fields below, and a last cost. Setting one never updates the others.
	 */
	double costomayorista;
	double costototal;
	double costototald;
	double costototale;
	double costototalp;
	double costototalr;
	double costoultimo;
	/**
	 * A single credit price, separate from the per-term fields meses12 to meses30 below.
	 */
	double credito;
	String detalle;
	/**
	 * Stock deposit object; null until set, like the other object fields.
	 */
	DepstockVO dstock;
	/**
	 * Amount held as a double; nothing here relates it to credito or to the term prices.
	 */
	double entrega;
	/**
	 * Stored as an int and not used in any calculation in this class.
	 */
	int iva;
	LaboratorioVO laboratorio;
	/**
	 * Each term price has its own field, so adding a new term means adding a field with its own
	 * getter and setter.
	 */
	double meses12;
	double meses18;
	double meses24;
	double meses30;
	/**
	 * No method here compares stock against this minimum.
	 */
	double minimo;
	/**
	 * A single currency code as an int, 0 until set. None of the prices or costs carries a
	 * currency of its own.
	 */
	int moneda;
	String observacion;
	/**
	 * Int flag; no rule here ties it to vencimiento being set.
	 */
	int perecedero;
	/**
	 * porprecio and valporce are doubles stored as given; neither is applied to any price in this
	 * class.
	 */
	double porprecio;
	AreasVO pro_area;
	/**
	 * Int codes and switches; the setters accept any int, so 0 is both the default and a value
	 * that looks valid.
	 */
	int pro_codprov;
	int pro_contstock;
	int pro_imppro;
	int pro_libre;
	Prod_marcaVO pro_marca;
	int pro_tipo;
	int pro_vehiculo;
	/**
	 * The sena group is an int flag, a client text, a currency code and an amount. They are
	 * independent fields, so clearing sena does not reset the other three.
	 */
	int sena;
	String senacliente;
	int senamoneda;
	double senamonta;
	/**
	 * Current and last stock are doubles that allow fractional quantities. Updating stock does not
	 * copy the old value into stockultimo; callers must do that.
	 */
	double stock;
	double stockultimo;
	TipocantVO tipcantidad;
	UbicacionVO ubicacion;
	int valcopro;
	double valporce;
	/**
	 * Kept as text, null until set, in whatever format the caller supplies.
	 */
	String vencimiento;
	/**
	 * The sale prices form a grid of three levels, each with a base value and d, e, p and r
	 * variants, plus a single venta4. Each cell is its own field, and no cell is computed from
	 * another.
	 */
	double venta1;
	double venta1d;
	double venta1e;
	double venta1p;
	double venta1r;
	double venta2;
	double venta2d;
	double venta2e;
	double venta2p;
	double venta2r;
	double venta3;
	double venta3d;
	double venta3e;
	double venta3p;
	double venta3r;
	double venta4;
	/**
	 * A plain double like the other prices, with no rule tying it to the rest.
	 */
	double zafra;
	/**
	 * Passes two zeros to the CodigoVO constructor; every field declared here keeps its language
	 * default.
	 */
	public ProductosVO(){
		super(0,0);
	}
	public String getAplicacion() {
		return aplicacion;
	}
	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}
	public CategoriasVO getCategoria() {
		return categoria;
	}
	public void setCategoria(CategoriasVO categoria) {
		this.categoria = categoria;
	}
	public String getCodorigen() {
		return codorigen;
	}
	public void setCodorigen(String codorigen) {
		this.codorigen = codorigen;
	}
	public String getComposicion() {
		return composicion;
	}
	public void setComposicion(String composicion) {
		this.composicion = composicion;
	}
	public int getConpro() {
		return conpro;
	}
	public void setConpro(int conpro) {
		this.conpro = conpro;
	}
	public double getContado() {
		return contado;
	}
	public void setContado(double contado) {
		this.contado = contado;
	}
	public double getContado3meses() {
		return contado3meses;
	}
	public void setContado3meses(double contado3meses) {
		this.contado3meses = contado3meses;
	}
	public double getCostomayorista() {
		return costomayorista;
	}
	public void setCostomayorista(double costomayorista) {
		this.costomayorista = costomayorista;
	}
	public double getCostototal() {
		return costototal;
	}
	public void setCostototal(double costototal) {
		this.costototal = costototal;
	}
	public double getCostototald() {
		return costototald;
	}
	public void setCostototald(double costototald) {
		this.costototald = costototald;
	}
	public double getCostototale() {
		return costototale;
	}
	public void setCostototale(double costototale) {
		this.costototale = costototale;
	}
	public double getCostototalp() {
		return costototalp;
	}
	public void setCostototalp(double costototalp) {
		this.costototalp = costototalp;
	}
	public double getCostototalr() {
		return costototalr;
	}
	public void setCostototalr(double costototalr) {
		this.costototalr = costototalr;
	}
	public double getCostoultimo() {
		return costoultimo;
	}
	public void setCostoultimo(double costoultimo) {
		this.costoultimo = costoultimo;
	}
	public double getCredito() {
		return credito;
	}
	public void setCredito(double credito) {
		this.credito = credito;
	}
	public String getDetalle() {
		return detalle;
	}
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
	public DepstockVO getDstock() {
		return dstock;
	}
	public void setDstock(DepstockVO dstock) {
		this.dstock = dstock;
	}
	public double getEntrega() {
		return entrega;
	}
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	public int getIva() {
		return iva;
	}
	public void setIva(int iva) {
		this.iva = iva;
	}
	public LaboratorioVO getLaboratorio() {
		return laboratorio;
	}
	public void setLaboratorio(LaboratorioVO laboratorio) {
		this.laboratorio = laboratorio;
	}
	public double getMeses12() {
		return meses12;
	}
	public void setMeses12(double meses12) {
		this.meses12 = meses12;
	}
	public double getMeses18() {
		return meses18;
	}
	public void setMeses18(double meses18) {
		this.meses18 = meses18;
	}
	public double getMeses24() {
		return meses24;
	}
	public void setMeses24(double meses24) {
		this.meses24 = meses24;
	}
	public double getMeses30() {
		return meses30;
	}
	public void setMeses30(double meses30) {
		this.meses30 = meses30;
	}
	public double getMinimo() {
		return minimo;
	}
	public void setMinimo(double minimo) {
		this.minimo = minimo;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public int getPerecedero() {
		return perecedero;
	}
	public void setPerecedero(int perecedero) {
		this.perecedero = perecedero;
	}
	public double getPorprecio() {
		return porprecio;
	}
	public void setPorprecio(double porprecio) {
		this.porprecio = porprecio;
	}
	public AreasVO getPro_area() {
		return pro_area;
	}
	public void setPro_area(AreasVO pro_area) {
		this.pro_area = pro_area;
	}
	public int getPro_codprov() {
		return pro_codprov;
	}
	public void setPro_codprov(int pro_codprov) {
		this.pro_codprov = pro_codprov;
	}
	public int getPro_contstock() {
		return pro_contstock;
	}
	public void setPro_contstock(int pro_contstock) {
		this.pro_contstock = pro_contstock;
	}
	public int getPro_imppro() {
		return pro_imppro;
	}
	public void setPro_imppro(int pro_imppro) {
		this.pro_imppro = pro_imppro;
	}
	public int getPro_libre() {
		return pro_libre;
	}
	public void setPro_libre(int pro_libre) {
		this.pro_libre = pro_libre;
	}
	public Prod_marcaVO getPro_marca() {
		return pro_marca;
	}
	public void setPro_marca(Prod_marcaVO pro_marca) {
		this.pro_marca = pro_marca;
	}
	public int getPro_tipo() {
		return pro_tipo;
	}
	public void setPro_tipo(int pro_tipo) {
		this.pro_tipo = pro_tipo;
	}
	public int getPro_vehiculo() {
		return pro_vehiculo;
	}
	public void setPro_vehiculo(int pro_vehiculo) {
		this.pro_vehiculo = pro_vehiculo;
	}
	public int getSena() {
		return sena;
	}
	public void setSena(int sena) {
		this.sena = sena;
	}
	public String getSenacliente() {
		return senacliente;
	}
	public void setSenacliente(String senacliente) {
		this.senacliente = senacliente;
	}
	public int getSenamoneda() {
		return senamoneda;
	}
	public void setSenamoneda(int senamoneda) {
		this.senamoneda = senamoneda;
	}
	public double getSenamonta() {
		return senamonta;
	}
	public void setSenamonta(double senamonta) {
		this.senamonta = senamonta;
	}
	public double getStock() {
		return stock;
	}
	public void setStock(double stock) {
		this.stock = stock;
	}
	public double getStockultimo() {
		return stockultimo;
	}
	public void setStockultimo(double stockultimo) {
		this.stockultimo = stockultimo;
	}
	public TipocantVO getTipcantidad() {
		return tipcantidad;
	}
	public void setTipcantidad(TipocantVO tipcantidad) {
		this.tipcantidad = tipcantidad;
	}
	public UbicacionVO getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(UbicacionVO ubicacion) {
		this.ubicacion = ubicacion;
	}
	public int getValcopro() {
		return valcopro;
	}
	public void setValcopro(int valcopro) {
		this.valcopro = valcopro;
	}
	public double getValporce() {
		return valporce;
	}
	public void setValporce(double valporce) {
		this.valporce = valporce;
	}
	public String getVencimiento() {
		return vencimiento;
	}
	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}
	public double getVenta1() {
		return venta1;
	}
	public void setVenta1(double venta1) {
		this.venta1 = venta1;
	}
	public double getVenta1d() {
		return venta1d;
	}
	public void setVenta1d(double venta1d) {
		this.venta1d = venta1d;
	}
	public double getVenta1e() {
		return venta1e;
	}
	public void setVenta1e(double venta1e) {
		this.venta1e = venta1e;
	}
	public double getVenta1p() {
		return venta1p;
	}
	public void setVenta1p(double venta1p) {
		this.venta1p = venta1p;
	}
	public double getVenta1r() {
		return venta1r;
	}
	public void setVenta1r(double venta1r) {
		this.venta1r = venta1r;
	}
	public double getVenta2() {
		return venta2;
	}
	public void setVenta2(double venta2) {
		this.venta2 = venta2;
	}
	public double getVenta2d() {
		return venta2d;
	}
	public void setVenta2d(double venta2d) {
		this.venta2d = venta2d;
	}
	public double getVenta2e() {
		return venta2e;
	}
	public void setVenta2e(double venta2e) {
		this.venta2e = venta2e;
	}
	public double getVenta2p() {
		return venta2p;
	}
	public void setVenta2p(double venta2p) {
		this.venta2p = venta2p;
	}
	public double getVenta2r() {
		return venta2r;
	}
	public void setVenta2r(double venta2r) {
		this.venta2r = venta2r;
	}
	public double getVenta3() {
		return venta3;
	}
	public void setVenta3(double venta3) {
		this.venta3 = venta3;
	}
	public double getVenta3d() {
		return venta3d;
	}
	public void setVenta3d(double venta3d) {
		this.venta3d = venta3d;
	}
	public double getVenta3e() {
		return venta3e;
	}
	public void setVenta3e(double venta3e) {
		this.venta3e = venta3e;
	}
	public double getVenta3p() {
		return venta3p;
	}
	public void setVenta3p(double venta3p) {
		this.venta3p = venta3p;
	}
	public double getVenta3r() {
		return venta3r;
	}
	public void setVenta3r(double venta3r) {
		this.venta3r = venta3r;
	}
	public double getVenta4() {
		return venta4;
	}
	public void setVenta4(double venta4) {
		this.venta4 = venta4;
	}
	public double getZafra() {
		return zafra;
	}
	public void setZafra(double zafra) {
		this.zafra = zafra;
	}
}
