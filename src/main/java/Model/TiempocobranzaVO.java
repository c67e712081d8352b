/*
 * Holds a period as two unparsed date strings and an int id, using the implicit constructor;
 * nothing checks that the start comes before the end.
 */
package Model;

/**
 * Collection period: id, start and end dates.
 */
public class TiempocobranzaVO {
	String fechafin;
	String fechainicio;
	int id;
	public String getFechafin() {
		return fechafin;
	}
	public void setFechafin(String fechafin) {
		this.fechafin = fechafin;
	}
	public String getFechainicio() {
		return fechainicio;
	}
	public void setFechainicio(String fechainicio) {
		this.fechainicio = fechainicio;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
