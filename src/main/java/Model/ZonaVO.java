/*
 * Zone bean that builds its CodigoVO part with super(0,0) and adds only a text description.
 */
package Model;

/**
 * Zone: code and description.
 */
public class ZonaVO extends CodigoVO {
	String zon_descri;
	public ZonaVO(){
		super(0,0);
	}
	public String getZon_descri() {
		return zon_descri;
	}
	public void setZon_descri(String zon_descri) {
		this.zon_descri = zon_descri;
	}
}
