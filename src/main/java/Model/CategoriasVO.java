/*
 * Holds one category record: CodigoVO provides the code and deleted mark, both 0 after
 * construction, and the class adds eight double values plus a description, each with an unchecked
 * getter and setter.
 */
package Model;

/**
 * Product category: code and description.
 */
public class CategoriasVO extends CodigoVO {
	/**
	 * The eight commission values form two groups of four with the suffixes none, cre, creex and
	 * ex, one group with the pra prefix and one without; nothing here relates the groups.
	 */
	double cat_comision;
	double cat_comisioncre;
	double cat_comisioncreex;
	double cat_comisionex;
	double cat_pracomision;
	double cat_pracomisioncre;
	double cat_pracomisioncreex;
	double cat_pracomisionex;
	String descripcion;
	public CategoriasVO(){
		super(0,0);
	}
	public double getCat_comision() {
		return cat_comision;
	}
	/**
	 * No range check is made, so a negative value or one above 100 is stored as given.
	 */
	public void setCat_comision(double cat_comision) {
		this.cat_comision = cat_comision;
	}
	public double getCat_comisioncre() {
		return cat_comisioncre;
	}
	public void setCat_comisioncre(double cat_comisioncre) {
		this.cat_comisioncre = cat_comisioncre;
	}
	public double getCat_comisioncreex() {
		return cat_comisioncreex;
	}
	public void setCat_comisioncreex(double cat_comisioncreex) {
		this.cat_comisioncreex = cat_comisioncreex;
	}
	public double getCat_comisionex() {
		return cat_comisionex;
	}
	public void setCat_comisionex(double cat_comisionex) {
		this.cat_comisionex = cat_comisionex;
	}
	public double getCat_pracomision() {
		return cat_pracomision;
	}
	public void setCat_pracomision(double cat_pracomision) {
		this.cat_pracomision = cat_pracomision;
	}
	public double getCat_pracomisioncre() {
		return cat_pracomisioncre;
	}
	public void setCat_pracomisioncre(double cat_pracomisioncre) {
		this.cat_pracomisioncre = cat_pracomisioncre;
	}
	public double getCat_pracomisioncreex() {
		return cat_pracomisioncreex;
	}
	public void setCat_pracomisioncreex(double cat_pracomisioncreex) {
		this.cat_pracomisioncreex = cat_pracomisioncreex;
	}
	public double getCat_pracomisionex() {
		return cat_pracomisionex;
	}
	public void setCat_pracomisionex(double cat_pracomisionex) {
		this.cat_pracomisionex = cat_pracomisionex;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
