/*
 * Holds one stamp record as package-private fields with plain accessors and the implicit
 * no-argument constructor. The current number, the range start and end, and the formatted number
 * string are separate fields. The class neither advances the counter nor rebuilds the string, so
 * callers must update them together.
 */
package Model;

/**
 * Tax stamp (timbrado) for interest invoices: number, validity, number range, branch, station and
 * user.
 */
public class TimbradoInteresVO {
	/**
	 * timi_activo is an int, not a boolean, so any int is stored.
	 */
	int timi_activo;
	/**
	 * The validity bounds are unparsed strings.
	 */
	String timi_desde;
	String timi_hasta;
	int timi_id;
	/**
	 * Nothing checks that timi_numero lies between timi_numeroini and timi_numerofin; for example,
	 * numeroini 1, numerofin 500 and numero 600 are all accepted.
	 */
	int timi_numero;
	int timi_numerofin;
	int timi_numeroini;
	/**
	 * The station appears both as a string here and as an int in timi_pc_local.
	 */
	String timi_pc;
	int timi_pc_local;
	String timi_sucursal;
	String timi_sucursalfin;
	String timi_timbrado;
	int timi_usuario;
	/**
	 * Holds the number as text apart from timi_numero, so the two drift apart if only one is set.
	 */
	String timicadenanumero;
	public int getTimi_activo() {
		return timi_activo;
	}
	public void setTimi_activo(int timi_activo) {
		this.timi_activo = timi_activo;
	}
	public String getTimi_desde() {
		return timi_desde;
	}
	public void setTimi_desde(String timi_desde) {
		this.timi_desde = timi_desde;
	}
	public String getTimi_hasta() {
		return timi_hasta;
	}
	public void setTimi_hasta(String timi_hasta) {
		this.timi_hasta = timi_hasta;
	}
	public int getTimi_id() {
		return timi_id;
	}
	public void setTimi_id(int timi_id) {
		this.timi_id = timi_id;
	}
	public int getTimi_numero() {
		return timi_numero;
	}
	public void setTimi_numero(int timi_numero) {
		this.timi_numero = timi_numero;
	}
	public int getTimi_numerofin() {
		return timi_numerofin;
	}
	public void setTimi_numerofin(int timi_numerofin) {
		this.timi_numerofin = timi_numerofin;
	}
	public int getTimi_numeroini() {
		return timi_numeroini;
	}
	public void setTimi_numeroini(int timi_numeroini) {
		this.timi_numeroini = timi_numeroini;
	}
	public String getTimi_pc() {
		return timi_pc;
	}
	public void setTimi_pc(String timi_pc) {
		this.timi_pc = timi_pc;
	}
	public int getTimi_pc_local() {
		return timi_pc_local;
	}
	public void setTimi_pc_local(int timi_pc_local) {
		this.timi_pc_local = timi_pc_local;
	}
	public String getTimi_sucursal() {
		return timi_sucursal;
	}
	public void setTimi_sucursal(String timi_sucursal) {
		this.timi_sucursal = timi_sucursal;
	}
	public String getTimi_sucursalfin() {
		return timi_sucursalfin;
	}
	public void setTimi_sucursalfin(String timi_sucursalfin) {
		this.timi_sucursalfin = timi_sucursalfin;
	}
	public String getTimi_timbrado() {
		return timi_timbrado;
	}
	public void setTimi_timbrado(String timi_timbrado) {
		this.timi_timbrado = timi_timbrado;
	}
	public int getTimi_usuario() {
		return timi_usuario;
	}
	public void setTimi_usuario(int timi_usuario) {
		this.timi_usuario = timi_usuario;
	}
	public String getTimicadenanumero() {
		return timicadenanumero;
	}
	public void setTimicadenanumero(String timicadenanumero) {
		this.timicadenanumero = timicadenanumero;
	}
}
