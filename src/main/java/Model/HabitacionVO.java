/*
 * Mutable room record built on CodigoVO. The no-argument constructor passes 0 and 0 to the
 * CodigoVO constructor, and every field declared here keeps its Java default until its setter is
 * called. Getters and setters move values in and out unchanged.
 */
package Model;

/**
 * Hotel room: number, description, type and costs per hour and per day.
 */
public class HabitacionVO extends CodigoVO {
	/**
	 * The per-day and per-hour costs are independent doubles, and nothing here derives one from
	 * the other.
	 */
	double h_costoxdia;
	double h_costoxhora;
	String h_descripcion;
	int h_numerohabitacion;
	int h_tipo;
	public HabitacionVO(){
		super(0,0);
	}
	public double getH_costoxdia() {
		return h_costoxdia;
	}
	public void setH_costoxdia(double h_costoxdia) {
		this.h_costoxdia = h_costoxdia;
	}
	public double getH_costoxhora() {
		return h_costoxhora;
	}
	public void setH_costoxhora(double h_costoxhora) {
		this.h_costoxhora = h_costoxhora;
	}
	public String getH_descripcion() {
		return h_descripcion;
	}
	public void setH_descripcion(String h_descripcion) {
		this.h_descripcion = h_descripcion;
	}
	public int getH_numerohabitacion() {
		return h_numerohabitacion;
	}
	public void setH_numerohabitacion(int h_numerohabitacion) {
		this.h_numerohabitacion = h_numerohabitacion;
	}
	public int getH_tipo() {
		return h_tipo;
	}
	public void setH_tipo(int h_tipo) {
		this.h_tipo = h_tipo;
	}

	/**
	 * Declared after the other members but behaves the same way: package-private and 0 until set.
	 */
	int h_estado;
	int h_recepcion;

	public int getH_estado() {
		return h_estado;
	}

	public void setH_estado(int h_estado) {
		this.h_estado = h_estado;
	}

	/**
	 * The reception (stay) open in the room, 0 when there is none.
	 */
	public int getH_recepcion() {
		return h_recepcion;
	}

	public void setH_recepcion(int h_recepcion) {
		this.h_recepcion = h_recepcion;
	}
}
