/*
 * Holds one sale simulation row as package-private fields, each with a getter and a setter that
 * store values unchanged. The constructor passes two zeros to CodigoVO, and every other field
 * starts at 0, 0.0 or null. No method derives one value from another, so total, totalavender,
 * totalbono, saldo and the instalment amounts agree only if the caller sets them so. The fields
 * have no access modifier, so other classes in the Model package can read or write them directly
 * without going through the setters.
 */
package Model;

/**
 * Sale simulation record of a seller: client, chassis, product, terms, amounts, bonuses, state and
 * confirmation marks.
 */
public class Simulador_ventasVO extends CodigoVO {
	int aleatorio;
	double aumentabonogerente;
	double cambalache;
	String chasis;
	String ci;
	double comision;
	/**
	 * condicion, confirmado and estado are int codes whose meaning is defined outside this class,
	 * and their setters accept any int, including negatives.
	 */
	int condicion;
	int confirmado;
	int cuota;
	double efectivo;
	/**
	 * The employee here and the product further down are plain int ids, not object references, so
	 * nothing checks that they exist.
	 */
	int empleado_id;
	double entrega;
	int estado;
	/**
	 * Date and time are separate strings that nothing here joins or parses.
	 */
	String fecha;
	int fueradentro;
	String hora;
	int id;
	int meses;
	/**
	 * Currency is an int code here but a string in Simulador_principalVO.
	 */
	int moneda;
	double montocuota;
	double montorefuerzo;
	int origen;
	int producto_id;
	int refuerzo;
	double saldo;
	String telefono;
	/**
	 * tipopersona and fueradentro are int codes stored as given, with no range check.
	 */
	int tipopersona;
	/**
	 * total, totalavender, totalbono and aumentabonogerente are independent doubles; for example,
	 * setting total to 1000 leaves totalavender unchanged.
	 */
	double total;
	double totalavender;
	double totalbono;
	/**
	 * The three counters have no increment method, so a caller that counts must read the value,
	 * add one and set it back.
	 */
	int veces;
	int vecesgerente;
	int vecessergio;
	double vehiculo;
	public Simulador_ventasVO(){
		super(0,0);
	}
	public int getAleatorio() {
		return aleatorio;
	}
	public void setAleatorio(int aleatorio) {
		this.aleatorio = aleatorio;
	}
	public double getAumentabonogerente() {
		return aumentabonogerente;
	}
	public void setAumentabonogerente(double aumentabonogerente) {
		this.aumentabonogerente = aumentabonogerente;
	}
	public double getCambalache() {
		return cambalache;
	}
	public void setCambalache(double cambalache) {
		this.cambalache = cambalache;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getCi() {
		return ci;
	}
	public void setCi(String ci) {
		this.ci = ci;
	}
	public double getComision() {
		return comision;
	}
	public void setComision(double comision) {
		this.comision = comision;
	}
	public int getCondicion() {
		return condicion;
	}
	public void setCondicion(int condicion) {
		this.condicion = condicion;
	}
	public int getConfirmado() {
		return confirmado;
	}
	public void setConfirmado(int confirmado) {
		this.confirmado = confirmado;
	}
	public int getCuota() {
		return cuota;
	}
	public void setCuota(int cuota) {
		this.cuota = cuota;
	}
	public double getEfectivo() {
		return efectivo;
	}
	public void setEfectivo(double efectivo) {
		this.efectivo = efectivo;
	}
	public int getEmpleado_id() {
		return empleado_id;
	}
	public void setEmpleado_id(int empleado_id) {
		this.empleado_id = empleado_id;
	}
	public double getEntrega() {
		return entrega;
	}
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	public int getEstado() {
		return estado;
	}
	public void setEstado(int estado) {
		this.estado = estado;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getFueradentro() {
		return fueradentro;
	}
	public void setFueradentro(int fueradentro) {
		this.fueradentro = fueradentro;
	}
	public String getHora() {
		return hora;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMeses() {
		return meses;
	}
	public void setMeses(int meses) {
		this.meses = meses;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getMontocuota() {
		return montocuota;
	}
	public void setMontocuota(double montocuota) {
		this.montocuota = montocuota;
	}
	public double getMontorefuerzo() {
		return montorefuerzo;
	}
	public void setMontorefuerzo(double montorefuerzo) {
		this.montorefuerzo = montorefuerzo;
	}
	public int getOrigen() {
		return origen;
	}
	public void setOrigen(int origen) {
		this.origen = origen;
	}
	public int getProducto_id() {
		return producto_id;
	}
	public void setProducto_id(int producto_id) {
		this.producto_id = producto_id;
	}
	public int getRefuerzo() {
		return refuerzo;
	}
	public void setRefuerzo(int refuerzo) {
		this.refuerzo = refuerzo;
	}
	public double getSaldo() {
		return saldo;
	}
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public int getTipopersona() {
		return tipopersona;
	}
	public void setTipopersona(int tipopersona) {
		this.tipopersona = tipopersona;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public double getTotalavender() {
		return totalavender;
	}
	public void setTotalavender(double totalavender) {
		this.totalavender = totalavender;
	}
	public double getTotalbono() {
		return totalbono;
	}
	public void setTotalbono(double totalbono) {
		this.totalbono = totalbono;
	}
	public int getVeces() {
		return veces;
	}
	public void setVeces(int veces) {
		this.veces = veces;
	}
	public int getVecesgerente() {
		return vecesgerente;
	}
	public void setVecesgerente(int vecesgerente) {
		this.vecesgerente = vecesgerente;
	}
	public int getVecessergio() {
		return vecessergio;
	}
	public void setVecessergio(int vecessergio) {
		this.vecessergio = vecessergio;
	}
	public double getVehiculo() {
		return vehiculo;
	}
	public void setVehiculo(double vehiculo) {
		this.vehiculo = vehiculo;
	}
}
