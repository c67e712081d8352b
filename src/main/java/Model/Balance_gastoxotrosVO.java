package Model;

/**
 * Expense-by-others balance row: its code.
 */
public class Balance_gastoxotrosVO {
	int bgo_codigo;
	public int getBgo_codigo() {
		return bgo_codigo;
	}
	public void setBgo_codigo(int bgo_codigo) {
		this.bgo_codigo = bgo_codigo;
	}
}
