/*
 * Groups a quotation's header data. The client and the rate of the day are held as object
 * references, while seller and user are stored only as int codes. Totals and discount are doubles
 * that callers fill in. Nothing here computes pr_total from pr_totalitem and pr_descuento, so
 * keeping them consistent is the caller's job.
 */
package Model;

/**
 * Quotation: client, seller, user, totals, discount, rate of the day, date and time.
 */
public class PresupuestoVO extends CodigoVO {
	/**
	 * The setter stores the given reference, so later changes to that ClienteVO show through this
	 * quotation too. Null is accepted.
	 */
	ClienteVO pr_cliente;
	CotizacionVO pr_cotizaciondia;
	double pr_descuento;
	/**
	 * Date and time are separate free-form strings and start as null.
	 */
	String pr_fecha;
	String pr_hora;
	double pr_total;
	double pr_totalitem;
	int pr_usuario;
	int pr_vendedor;
	public PresupuestoVO(){
		super(0,0);
	}
	public ClienteVO getPr_cliente() {
		return pr_cliente;
	}
	public void setPr_cliente(ClienteVO pr_cliente) {
		this.pr_cliente = pr_cliente;
	}
	public CotizacionVO getPr_cotizaciondia() {
		return pr_cotizaciondia;
	}
	public void setPr_cotizaciondia(CotizacionVO pr_cotizaciondia) {
		this.pr_cotizaciondia = pr_cotizaciondia;
	}
	public double getPr_descuento() {
		return pr_descuento;
	}
	public void setPr_descuento(double pr_descuento) {
		this.pr_descuento = pr_descuento;
	}
	public String getPr_fecha() {
		return pr_fecha;
	}
	public void setPr_fecha(String pr_fecha) {
		this.pr_fecha = pr_fecha;
	}
	public String getPr_hora() {
		return pr_hora;
	}
	public void setPr_hora(String pr_hora) {
		this.pr_hora = pr_hora;
	}
	public double getPr_total() {
		return pr_total;
	}
	public void setPr_total(double pr_total) {
		this.pr_total = pr_total;
	}
	public double getPr_totalitem() {
		return pr_totalitem;
	}
	public void setPr_totalitem(double pr_totalitem) {
		this.pr_totalitem = pr_totalitem;
	}
	public int getPr_usuario() {
		return pr_usuario;
	}
	public void setPr_usuario(int pr_usuario) {
		this.pr_usuario = pr_usuario;
	}
	public int getPr_vendedor() {
		return pr_vendedor;
	}
	public void setPr_vendedor(int pr_vendedor) {
		this.pr_vendedor = pr_vendedor;
	}
}
