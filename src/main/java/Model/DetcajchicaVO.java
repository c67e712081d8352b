package Model;

/**
 * Petty cash detail line, identified by its code.
 */
public class DetcajchicaVO extends CodigoVO {
	public DetcajchicaVO(){
		super(0,0);
	}
}
