package Model;

/**
 * Quantity type, identified by its code.
 */
public class TipocantVO extends CodigoVO {
	public TipocantVO(){
		super(0,0);
	}
}
