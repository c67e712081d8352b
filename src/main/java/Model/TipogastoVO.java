package Model;

/**
 * Expense type (table tip_gasto): code and description.
 */
public class TipogastoVO extends CodigoVO {
	String descripcion;

	public TipogastoVO(){
		super(0,0);
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
