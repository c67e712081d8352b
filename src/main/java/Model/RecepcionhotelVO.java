/*
 * Models a single hotel check-in as a flat bean. It holds stay data (dates and times of entry and
 * exit, a day count), money fields (lodging, consumption, miscellaneous, additional, cart cost,
 * discount, amount to pay, amount handed over, balance) and state codes. No method derives one
 * amount from another, so a caller that changes a total must recompute rec_totalapagar and
 * rec_saldo itself. The guest in charge and the room are held as object references, and every
 * field starts at its language default.
 */
package Model;

/**
 * Hotel check-in: rooms, guest in charge, dates and times, days, consumption, totals, paid,
 * balance and state.
 */
public class RecepcionhotelVO extends CodigoVO {
	double rec_adicional;
	/**
	 * The day count is an int that is not computed from the entry and exit dates, which are plain
	 * strings.
	 */
	int rec_cantdias;
	/**
	 * Cart cost and cart number are each set on their own; nothing keeps them in step.
	 */
	double rec_costcarrito;
	double rec_descuento;
	/**
	 * Held by reference and null until set, so callers reading its fields must check first.
	 */
	UsuarioVO rec_encargado;
	/**
	 * With a total to pay of 500 and 200 handed over, nothing here subtracts. The caller must
	 * store the balance of 300 through setRec_saldo.
	 */
	double rec_entregado;
	/**
	 * State code as an int, 0 until set; the class does not restrict its values.
	 */
	int rec_estado;
	/**
	 * rec_fecha and rec_hora are separate from the entry and exit pairs below, and all of them are
	 * free-form strings.
	 */
	String rec_fecha;
	String rec_fechaingreso;
	String rec_fechasalida;
	/**
	 * A single HabitacionVO reference; the setter replaces it rather than adding to a collection.
	 */
	HabitacionVO rec_habitaciones;
	String rec_hora;
	String rec_horaingreso;
	String rec_horasalida;
	int rec_numcarrito;
	/**
	 * Int number, 0 until set.
	 */
	int rec_resnum;
	double rec_saldo;
	/**
	 * Nothing here sums the parts into rec_totalapagar. A caller that wants 300 lodging plus 50
	 * consumption minus a 20 discount must store 330 itself.
	 */
	double rec_totalapagar;
	double rec_totalconsumicion;
	double rec_totalgastosvarios;
	double rec_totalhospedaje;
	/**
	 * User code as an int, kept apart from rec_encargado, which holds a whole UsuarioVO.
	 */
	int rec_usuario;
	/**
	 * Passes two zeros to the CodigoVO constructor for the inherited fields.
	 */
	public RecepcionhotelVO(){
		super(0,0);
	}
	public double getRec_adicional() {
		return rec_adicional;
	}
	public void setRec_adicional(double rec_adicional) {
		this.rec_adicional = rec_adicional;
	}
	public int getRec_cantdias() {
		return rec_cantdias;
	}
	public void setRec_cantdias(int rec_cantdias) {
		this.rec_cantdias = rec_cantdias;
	}
	public double getRec_costcarrito() {
		return rec_costcarrito;
	}
	public void setRec_costcarrito(double rec_costcarrito) {
		this.rec_costcarrito = rec_costcarrito;
	}
	public double getRec_descuento() {
		return rec_descuento;
	}
	public void setRec_descuento(double rec_descuento) {
		this.rec_descuento = rec_descuento;
	}
	public UsuarioVO getRec_encargado() {
		return rec_encargado;
	}
	public void setRec_encargado(UsuarioVO rec_encargado) {
		this.rec_encargado = rec_encargado;
	}
	public double getRec_entregado() {
		return rec_entregado;
	}
	public void setRec_entregado(double rec_entregado) {
		this.rec_entregado = rec_entregado;
	}
	public int getRec_estado() {
		return rec_estado;
	}
	public void setRec_estado(int rec_estado) {
		this.rec_estado = rec_estado;
	}
	public String getRec_fecha() {
		return rec_fecha;
	}
	public void setRec_fecha(String rec_fecha) {
		this.rec_fecha = rec_fecha;
	}
	public String getRec_fechaingreso() {
		return rec_fechaingreso;
	}
	public void setRec_fechaingreso(String rec_fechaingreso) {
		this.rec_fechaingreso = rec_fechaingreso;
	}
	public String getRec_fechasalida() {
		return rec_fechasalida;
	}
	public void setRec_fechasalida(String rec_fechasalida) {
		this.rec_fechasalida = rec_fechasalida;
	}
	public HabitacionVO getRec_habitaciones() {
		return rec_habitaciones;
	}
	public void setRec_habitaciones(HabitacionVO rec_habitaciones) {
		this.rec_habitaciones = rec_habitaciones;
	}
	public String getRec_hora() {
		return rec_hora;
	}
	public void setRec_hora(String rec_hora) {
		this.rec_hora = rec_hora;
	}
	public String getRec_horaingreso() {
		return rec_horaingreso;
	}
	public void setRec_horaingreso(String rec_horaingreso) {
		this.rec_horaingreso = rec_horaingreso;
	}
	public String getRec_horasalida() {
		return rec_horasalida;
	}
	public void setRec_horasalida(String rec_horasalida) {
		this.rec_horasalida = rec_horasalida;
	}
	public int getRec_numcarrito() {
		return rec_numcarrito;
	}
	public void setRec_numcarrito(int rec_numcarrito) {
		this.rec_numcarrito = rec_numcarrito;
	}
	public int getRec_resnum() {
		return rec_resnum;
	}
	public void setRec_resnum(int rec_resnum) {
		this.rec_resnum = rec_resnum;
	}
	public double getRec_saldo() {
		return rec_saldo;
	}
	public void setRec_saldo(double rec_saldo) {
		this.rec_saldo = rec_saldo;
	}
	public double getRec_totalapagar() {
		return rec_totalapagar;
	}
	public void setRec_totalapagar(double rec_totalapagar) {
		this.rec_totalapagar = rec_totalapagar;
	}
	public double getRec_totalconsumicion() {
		return rec_totalconsumicion;
	}
	public void setRec_totalconsumicion(double rec_totalconsumicion) {
		this.rec_totalconsumicion = rec_totalconsumicion;
	}
	public double getRec_totalgastosvarios() {
		return rec_totalgastosvarios;
	}
	public void setRec_totalgastosvarios(double rec_totalgastosvarios) {
		this.rec_totalgastosvarios = rec_totalgastosvarios;
	}
	public double getRec_totalhospedaje() {
		return rec_totalhospedaje;
	}
	public void setRec_totalhospedaje(double rec_totalhospedaje) {
		this.rec_totalhospedaje = rec_totalhospedaje;
	}
	public int getRec_usuario() {
		return rec_usuario;
	}
	public void setRec_usuario(int rec_usuario) {
		this.rec_usuario = rec_usuario;
	}
}
