package Model;

/**
 * Product area: its record value.
 */
public class AreasVO {
	String ar_registro;
	public String getAr_registro() {
		return ar_registro;
	}
	public void setAr_registro(String ar_registro) {
		this.ar_registro = ar_registro;
	}
}
