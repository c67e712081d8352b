/*
 * Holds one receipt line: the code and deleted mark come from CodigoVO, both 0 after construction,
 * and the five fields here have plain unchecked getters and setters.
 */
package Model;

/**
 * Receipt detail line: payment, credit and instalment numbers, amount and date.
 */
public class DetReciboVO extends CodigoVO {
	String dr_fecha;
	double dr_monto;
	/**
	 * Credit, instalment and payment numbers are plain ints; nothing here checks that they refer
	 * to an existing record.
	 */
	int dr_nrocredito;
	int dr_nrocuota;
	int dr_nropago;
	public DetReciboVO(){
		super(0,0);
	}
	public String getDr_fecha() {
		return dr_fecha;
	}
	public void setDr_fecha(String dr_fecha) {
		this.dr_fecha = dr_fecha;
	}
	public double getDr_monto() {
		return dr_monto;
	}
	public void setDr_monto(double dr_monto) {
		this.dr_monto = dr_monto;
	}
	public int getDr_nrocredito() {
		return dr_nrocredito;
	}
	public void setDr_nrocredito(int dr_nrocredito) {
		this.dr_nrocredito = dr_nrocredito;
	}
	public int getDr_nrocuota() {
		return dr_nrocuota;
	}
	public void setDr_nrocuota(int dr_nrocuota) {
		this.dr_nrocuota = dr_nrocuota;
	}
	public int getDr_nropago() {
		return dr_nropago;
	}
	public void setDr_nropago(int dr_nropago) {
		this.dr_nropago = dr_nropago;
	}
}
