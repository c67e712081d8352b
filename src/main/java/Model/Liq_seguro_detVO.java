/*
 * Mutable record of nine package-private fields with pass-through getters and setters and no
 * validation. Links to other records are plain ints, not object references, so nothing here keeps
 * them consistent with the rows they name.
 */
package Model;

/**
 * Detail line of an insurance settlement: client, credit, instalment, payment, receipt, type,
 * amount and date.
 */
public class Liq_seguro_detVO {
	String lqsd_cliente;
	String lqsd_fecha;
	int lqsd_idliqseguro;
	double lqsd_monto;
	/**
	 * lqsd_nrocuota, lqsd_nropago, lqsd_nrorecibo and lqsd_numcredito are ints that default to 0,
	 * so an unset one cannot be told apart from a stored 0.
	 */
	int lqsd_nrocuota;
	int lqsd_nropago;
	int lqsd_nrorecibo;
	int lqsd_numcredito;
	/**
	 * Int type code with no range check; any value is accepted.
	 */
	int lqsd_tipo;
	public String getLqsd_cliente() {
		return lqsd_cliente;
	}
	public void setLqsd_cliente(String lqsd_cliente) {
		this.lqsd_cliente = lqsd_cliente;
	}
	public String getLqsd_fecha() {
		return lqsd_fecha;
	}
	public void setLqsd_fecha(String lqsd_fecha) {
		this.lqsd_fecha = lqsd_fecha;
	}
	public int getLqsd_idliqseguro() {
		return lqsd_idliqseguro;
	}
	public void setLqsd_idliqseguro(int lqsd_idliqseguro) {
		this.lqsd_idliqseguro = lqsd_idliqseguro;
	}
	public double getLqsd_monto() {
		return lqsd_monto;
	}
	public void setLqsd_monto(double lqsd_monto) {
		this.lqsd_monto = lqsd_monto;
	}
	public int getLqsd_nrocuota() {
		return lqsd_nrocuota;
	}
	public void setLqsd_nrocuota(int lqsd_nrocuota) {
		this.lqsd_nrocuota = lqsd_nrocuota;
	}
	public int getLqsd_nropago() {
		return lqsd_nropago;
	}
	public void setLqsd_nropago(int lqsd_nropago) {
		this.lqsd_nropago = lqsd_nropago;
	}
	public int getLqsd_nrorecibo() {
		return lqsd_nrorecibo;
	}
	public void setLqsd_nrorecibo(int lqsd_nrorecibo) {
		this.lqsd_nrorecibo = lqsd_nrorecibo;
	}
	public int getLqsd_numcredito() {
		return lqsd_numcredito;
	}
	public void setLqsd_numcredito(int lqsd_numcredito) {
		this.lqsd_numcredito = lqsd_numcredito;
	}
	public int getLqsd_tipo() {
		return lqsd_tipo;
	}
	public void setLqsd_tipo(int lqsd_tipo) {
		this.lqsd_tipo = lqsd_tipo;
	}
}
