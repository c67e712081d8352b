/*
 * Holds eight double values in four buying and selling pairs, each with a plain getter and setter;
 * there is no code, deleted mark or date field, so nothing here records when the values apply.
 */
package Model;

/**
 * Exchange rates of the day: buying and selling dollar, real, peso and euro.
 */
public class CotizacionVO {
	/**
	 * Each value is 0.0 until set, and nothing checks that a selling value is at least the
	 * matching buying value.
	 */
	double dolarcompra;
	double dolarventa;
	double eurocompra;
	double euroventa;
	double pesocompra;
	double pesoventa;
	double realcompra;
	double realventa;
	public double getDolarcompra() {
		return dolarcompra;
	}
	public void setDolarcompra(double dolarcompra) {
		this.dolarcompra = dolarcompra;
	}
	public double getDolarventa() {
		return dolarventa;
	}
	public void setDolarventa(double dolarventa) {
		this.dolarventa = dolarventa;
	}
	public double getEurocompra() {
		return eurocompra;
	}
	public void setEurocompra(double eurocompra) {
		this.eurocompra = eurocompra;
	}
	public double getEuroventa() {
		return euroventa;
	}
	public void setEuroventa(double euroventa) {
		this.euroventa = euroventa;
	}
	public double getPesocompra() {
		return pesocompra;
	}
	public void setPesocompra(double pesocompra) {
		this.pesocompra = pesocompra;
	}
	public double getPesoventa() {
		return pesoventa;
	}
	public void setPesoventa(double pesoventa) {
		this.pesoventa = pesoventa;
	}
	public double getRealcompra() {
		return realcompra;
	}
	public void setRealcompra(double realcompra) {
		this.realcompra = realcompra;
	}
	public double getRealventa() {
		return realventa;
	}
	public void setRealventa(double realventa) {
		this.realventa = realventa;
	}
}
