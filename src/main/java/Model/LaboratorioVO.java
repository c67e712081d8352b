package Model;

/**
 * Laboratory (product maker), identified by its code.
 */
public class LaboratorioVO extends CodigoVO {
	public LaboratorioVO(){
		super(0,0);
	}
}
