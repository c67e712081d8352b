/*
 * Six independent settings, five doubles and one int. Each is stored and returned unchanged, and
 * this class applies none of them.
 */
package Model;

/**
 * Interest settings: late-payment and monthly interest, collector share, collection type and
 * rounding limit.
 */
public class InteresVO {
	double int_intmensual;
	/**
	 * Stored as a double only. No rounding happens here, so any rounding that uses this limit is
	 * done by callers.
	 */
	double int_limredondeo;
	double intcobrador;
	double intmora;
	double montocobrador;
	/**
	 * Int code with no range check; callers decide which values it accepts.
	 */
	int tipIcobro;
	public double getInt_intmensual() {
		return int_intmensual;
	}
	public void setInt_intmensual(double int_intmensual) {
		this.int_intmensual = int_intmensual;
	}
	public double getInt_limredondeo() {
		return int_limredondeo;
	}
	public void setInt_limredondeo(double int_limredondeo) {
		this.int_limredondeo = int_limredondeo;
	}
	public double getIntcobrador() {
		return intcobrador;
	}
	public void setIntcobrador(double intcobrador) {
		this.intcobrador = intcobrador;
	}
	public double getIntmora() {
		return intmora;
	}
	public void setIntmora(double intmora) {
		this.intmora = intmora;
	}
	public double getMontocobrador() {
		return montocobrador;
	}
	public void setMontocobrador(double montocobrador) {
		this.montocobrador = montocobrador;
	}
	public int getTipIcobro() {
		return tipIcobro;
	}
	public void setTipIcobro(int tipIcobro) {
		this.tipIcobro = tipIcobro;
	}
}
