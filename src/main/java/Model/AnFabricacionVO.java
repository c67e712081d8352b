/*
 * Holds one description String over CodigoVO, whose constructor always receives two zeros.
 */
package Model;

public class AnFabricacionVO extends CodigoVO{
private String anfa_descripcion;
public AnFabricacionVO(){
	super(0,0);
}
public String getAnfa_descripcion() {
	return anfa_descripcion;
}
public void setAnfa_descripcion(String anfa_descripcion) {
	this.anfa_descripcion = anfa_descripcion;
}
}
