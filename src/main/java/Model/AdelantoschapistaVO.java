/*
 * A plain holder for one advance, with getters and setters and no checks. The constructor passes
 * 0, 0 to CodigoVO.
 */
package Model;

/**
 * Advance paid to a panel-beater (chapista): worker, expense, currency, amount and date.
 */
public class AdelantoschapistaVO extends CodigoVO {
	String descripcion;
	String fecha;
	/**
	 * Ids are kept as ints, so an unset worker, expense or currency reads as 0.
	 */
	int funcionario_id;
	int gasto_id;
	int id;
	/**
	 * The currency is an int code stored as given, without any range check.
	 */
	int moneda;
	double monto;
	public AdelantoschapistaVO(){
		super(0,0);
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getFecha() {
		return fecha;
	}
	/**
	 * The date is kept as free text and no format is enforced here.
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getFuncionario_id() {
		return funcionario_id;
	}
	public void setFuncionario_id(int funcionario_id) {
		this.funcionario_id = funcionario_id;
	}
	public int getGasto_id() {
		return gasto_id;
	}
	public void setGasto_id(int gasto_id) {
		this.gasto_id = gasto_id;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMoneda() {
		return moneda;
	}
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	public double getMonto() {
		return monto;
	}
	/**
	 * Any amount is accepted, including zero or a negative one.
	 */
	public void setMonto(double monto) {
		this.monto = monto;
	}
}
