package Model;

/**
 * Transport, identified by its code.
 */
public class TransporteVO extends CodigoVO {
	public TransporteVO(){
		super(0,0);
	}
}
