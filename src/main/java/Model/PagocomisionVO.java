/*
 * Carries nine pagc_-prefixed values as plain fields, each with one getter and one setter and no
 * validation or derived state. The class declares no constructor, so every field starts at its
 * Java default.
 */
package Model;

/**
 * Commission payment to a seller: settlement, chassis, amount, currency, user, station, date and
 * time.
 */
public class PagocomisionVO {
	String pagc_chasis;
	/**
	 * pagc_fechapago and pagc_horapago are separate Strings, so a date and a time are set
	 * independently, and ordering payments by moment means combining and parsing both.
	 */
	String pagc_fechapago;
	String pagc_horapago;
	String pagc_maquina;
	/**
	 * pagc_moneda is an int code held apart from pagc_monto; the amount itself carries no
	 * currency.
	 */
	int pagc_moneda;
	double pagc_monto;
	int pagc_nroliquidacion;
	int pagc_usuariopago;
	int pagc_vendedor;
	public String getPagc_chasis() {
		return pagc_chasis;
	}
	public void setPagc_chasis(String pagc_chasis) {
		this.pagc_chasis = pagc_chasis;
	}
	public String getPagc_fechapago() {
		return pagc_fechapago;
	}
	public void setPagc_fechapago(String pagc_fechapago) {
		this.pagc_fechapago = pagc_fechapago;
	}
	public String getPagc_horapago() {
		return pagc_horapago;
	}
	public void setPagc_horapago(String pagc_horapago) {
		this.pagc_horapago = pagc_horapago;
	}
	public String getPagc_maquina() {
		return pagc_maquina;
	}
	public void setPagc_maquina(String pagc_maquina) {
		this.pagc_maquina = pagc_maquina;
	}
	public int getPagc_moneda() {
		return pagc_moneda;
	}
	public void setPagc_moneda(int pagc_moneda) {
		this.pagc_moneda = pagc_moneda;
	}
	public double getPagc_monto() {
		return pagc_monto;
	}
	public void setPagc_monto(double pagc_monto) {
		this.pagc_monto = pagc_monto;
	}
	public int getPagc_nroliquidacion() {
		return pagc_nroliquidacion;
	}
	public void setPagc_nroliquidacion(int pagc_nroliquidacion) {
		this.pagc_nroliquidacion = pagc_nroliquidacion;
	}
	public int getPagc_usuariopago() {
		return pagc_usuariopago;
	}
	public void setPagc_usuariopago(int pagc_usuariopago) {
		this.pagc_usuariopago = pagc_usuariopago;
	}
	public int getPagc_vendedor() {
		return pagc_vendedor;
	}
	public void setPagc_vendedor(int pagc_vendedor) {
		this.pagc_vendedor = pagc_vendedor;
	}
}
