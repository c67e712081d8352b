package Model;

/**
 * Supplier, identified by its code.
 */
public class ProveedoresVO extends CodigoVO {
	public ProveedoresVO(){
		super(0,0);
	}
}
