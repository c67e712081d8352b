/*
 * Holds a record of text fields plus two ints as a mutable bean with direct getters and setters
 * and no checks. Many values come in pairs, one with an emp_ prefix and one without, such as
 * cedula and emp_cedula or vendedorruc and emp_vendedorruc. Each name is its own field, so filling
 * one leaves its partner null until it is set separately. The no-argument constructor passes zeros
 * to CodigoVO's two-int constructor.
 */
package Model;

public class EmpresaVO extends CodigoVO {
    
    public String getVendedornombre() {
        return vendedornombre;
    }

    public void setVendedornombre(String vendedornombre) {
        this.vendedornombre = vendedornombre;
    }

    public String getVendedorruc() {
        return vendedorruc;
    }

    public void setVendedorruc(String vendedorruc) {
        this.vendedorruc = vendedorruc;
    }

    public String getVendedornacionalidad() {
        return vendedornacionalidad;
    }

    public void setVendedornacionalidad(String vendedornacionalidad) {
        this.vendedornacionalidad = vendedornacionalidad;
    }

    public String getVendedorestadocivil() {
        return vendedorestadocivil;
    }

    public void setVendedorestadocivil(String vendedorestadocivil) {
        this.vendedorestadocivil = vendedorestadocivil;
    }

    /**
     * Sets none of this class's fields, so every String starts null and emp_cod and emp_borrado
     * start at 0.
     */
    public EmpresaVO() {
        super(0,0);
    }
    
    
    /**
     * name and emp_nombre are distinct fields, and nothing here copies one into the other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRucpropietario() {
        return rucpropietario;
    }

    public void setRucpropietario(String rucpropietario) {
        this.rucpropietario = rucpropietario;
    }
    
    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    /**
     * emp_cod is an int that is independent of any value held by CodigoVO. Its default is 0 until
     * setEmp_cod runs.
     */
    public int getEmp_cod() {
        return emp_cod;
    }

    public void setEmp_cod(int emp_cod) {
        this.emp_cod = emp_cod;
    }

    /**
     * emp_empresa is a String here, while EmpleadoVO declares an int of the same name, so the two
     * cannot be assigned to each other directly.
     */
    public String getEmp_empresa() {
        return emp_empresa;
    }

    public void setEmp_empresa(String emp_empresa) {
        this.emp_empresa = emp_empresa;
    }

    public String getEmp_propietario() {
        return emp_propietario;
    }

    public void setEmp_propietario(String emp_propietario) {
        this.emp_propietario = emp_propietario;
    }

    public String getEmp_cedula() {
        return emp_cedula;
    }

    public void setEmp_cedula(String emp_cedula) {
        this.emp_cedula = emp_cedula;
    }

    /**
     * emp_borrado is an int flag with no allowed range enforced. Callers decide which values count
     * as set, and the default is 0.
     */
    public int getEmp_borrado() {
        return emp_borrado;
    }

    public void setEmp_borrado(int emp_borrado) {
        this.emp_borrado = emp_borrado;
    }

   public String getEmp_nombre() {
        return emp_nombre;
    }

    public void setEmp_nombre(String emp_nombre) {
        this.emp_nombre = emp_nombre;
    }

    /**
     * emp_cedulapropietario is separate from both rucpropietario and emp_cedula. Each one needs
     * its own setter call.
     */
    public String getEmp_cedulapropietario() {
        return emp_cedulapropietario;
    }

    public void setEmp_cedulapropietario(String emp_cedulapropietario) {
        this.emp_cedulapropietario = emp_cedulapropietario;
    }

    public String getEmp_vendedornombre() {
        return emp_vendedornombre;
    }

    public void setEmp_vendedornombre(String emp_vendedornombre) {
        this.emp_vendedornombre = emp_vendedornombre;
    }

    public String getEmp_vendedorruc() {
        return emp_vendedorruc;
    }

    public void setEmp_vendedorruc(String emp_vendedorruc) {
        this.emp_vendedorruc = emp_vendedorruc;
    }

    public String getEmp_vendedornacionalidad() {
        return emp_vendedornacionalidad;
    }

    public void setEmp_vendedornacionalidad(String emp_vendedornacionalidad) {
        this.emp_vendedornacionalidad = emp_vendedornacionalidad;
    }

    public String getEmp_vendedorestadocivil() {
        return emp_vendedorestadocivil;
    }

    public void setEmp_vendedorestadocivil(String emp_vendedorestadocivil) {
        this.emp_vendedorestadocivil = emp_vendedorestadocivil;
    }
    
    private  String empresa;
    private  String cedula;
    private  String propietario;
    private  String  rucpropietario;
    private  String  name;
    
    private  String  vendedornombre;
    private  String  vendedorruc;
    private  String  vendedornacionalidad;
    private  String  vendedorestadocivil;

    private int emp_cod;
    private String emp_empresa;
    private String emp_propietario;
    private String emp_cedula;
    private int emp_borrado;
    private String emp_nombre; 
    private String emp_cedulapropietario;
    
    private String emp_vendedornombre;
    private String emp_vendedorruc;
    private String emp_vendedornacionalidad;
    private String emp_vendedorestadocivil;
}
