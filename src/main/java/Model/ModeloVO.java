/*
 * Holds two String values with direct accessors. Both stay null until set, and the constructor
 * passes zeros to CodigoVO.
 */
package Model;

public class ModeloVO extends CodigoVO {

    public String getMo_tipo() {
        return mo_tipo;
    }

    public void setMo_tipo(String mo_tipo) {
        this.mo_tipo = mo_tipo;
    }

    public ModeloVO() {
        super(0,0);
    }
    
    public String getMo_descripcion() {
        return mo_descripcion;
    }

    public void setMo_descripcion(String mo_descripcion) {
        this.mo_descripcion = mo_descripcion;
    }
    
    private String mo_descripcion;
    private String mo_tipo;
}
