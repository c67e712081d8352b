/*
 * Holds three String values with direct accessors and no checks. Each value stays null until its
 * setter runs, and the constructor passes zeros to CodigoVO.
 */
package Model;

public class ImportadorVO extends CodigoVO  {

    public ImportadorVO() {
        super(0,0);
    }

    public String getImp_direccion() {
        return imp_direccion;
    }

    public String getImp_razon() {
        return imp_razon;
    }

    public String getImp_telefono() {
        return imp_telefono;
    }

    public void setImp_direccion(String imp_direccion) {
        this.imp_direccion = imp_direccion;
    }

    public void setImp_razon(String imp_razon) {
        this.imp_razon = imp_razon;
    }

    public void setImp_telefono(String imp_telefono) {
        this.imp_telefono = imp_telefono;
    }
    
    private String imp_razon;
    private String imp_telefono;
    private String imp_direccion;
}
