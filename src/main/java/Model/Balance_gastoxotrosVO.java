package Model;

/**
 * Expense-by-others balance row: its code, and the balance line and currency it belongs to.
 */
public class Balance_gastoxotrosVO {
	int bgo_codigo;
	public int getBgo_codigo() {
		return bgo_codigo;
	}
	public void setBgo_codigo(int bgo_codigo) {
		this.bgo_codigo = bgo_codigo;
	}
	int bgo_balance;
	int bgo_moneda;
	public int getBgo_balance() {
		return bgo_balance;
	}
	public void setBgo_balance(int bgo_balance) {
		this.bgo_balance = bgo_balance;
	}
	public int getBgo_moneda() {
		return bgo_moneda;
	}
	public void setBgo_moneda(int bgo_moneda) {
		this.bgo_moneda = bgo_moneda;
	}
}
