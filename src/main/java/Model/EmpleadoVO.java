/*
 * Holds one flat record of text, int and double values as a mutable bean. Each private field is
 * reached only through a public getter that returns it and a setter that assigns it directly, with
 * no checks, conversion or derived values. Callers build an instance with the no-argument
 * constructor, fill it field by field and read the values back. Nothing here enforces an order of
 * calls. Text values, including those named as dates, stay raw strings, so any format or range
 * rule belongs to the code that fills or reads them.
 */
package Model;

/**
 * Extends CodigoVO, so any state or accessors declared there come with each instance alongside the
 * fields below.
 */
public class EmpleadoVO extends CodigoVO {

    /**
     * emp_empresa is an int here, while EmpresaVO declares a field of the same name as a String.
     * Moving a value between the two classes needs an explicit conversion.
     */
    public int getEmp_empresa() {
        return emp_empresa;
    }

    public void setEmp_empresa(int emp_empresa) {
        this.emp_empresa = emp_empresa;
    }

   
    /**
     * tipodeoperacion accepts any int, since no allowed set of values is enforced here. Reading it
     * before any set returns 0.
     */
    public int getTipodeoperacion() {
        return tipodeoperacion;
    }

    public void setTipodeoperacion(int tipodeoperacion) {
        this.tipodeoperacion = tipodeoperacion;
    }

    /**
     * Sets none of this class's own fields, so after construction every String is null, every int
     * 0 and every double 0.0 until a setter runs. super(0,0) passes zeros to the parent's two-int
     * constructor.
     */
    public EmpleadoVO() {
        super(0,0);
    }

    /**
     * emp_turn1 through emp_turn8 are eight independent String slots, each with its own getter and
     * setter. Nothing links them or requires them to be filled in order, so emp_turn7 may hold
     * text while emp_turn1 is still null.
     */
    public String getEmp_turn7() {
        return emp_turn7;
    }

    
    public String getEmp_turn8() {
        return emp_turn8;
    }
    
    
    public String getEmp_turn1() {
        return emp_turn1;
    }

    public String getEmp_turn2() {
        return emp_turn2;
    }

    public String getEmp_turn3() {
        return emp_turn3;
    }

    public String getEmp_turn4() {
        return emp_turn4;
    }

    public String getEmp_turn5() {
        return emp_turn5;
    }

    public String getEmp_turn6() {
        return emp_turn6;
    }

    /**
     * emp_comisionista is an int, not a boolean, so callers decide which numbers count as on or
     * off. The default is 0.
     */
    public int getEmp_comisionista() {
        return emp_comisionista;
    }

    /**
     * This and the other rate and amount values are binary doubles. A value such as 0.1 is not
     * stored exactly, so sums built from several of them can drift by tiny fractions, and exact
     * equality tests on them are fragile.
     */
    public double getEmp_porcxutilidad() {
        return emp_porcxutilidad;
    }

    public int getEmp_tipsalario() {
        return emp_tipsalario;
    }

    public double getEmp_sueldoxdia() {
        return emp_sueldoxdia;
    }

    public int getEmp_tiptrabajo() {
        return emp_tiptrabajo;
    }

    /**
     * totdiasxmes and emp_sueldoxdia are stored apart. No method here multiplies them or checks
     * one against the other.
     */
    public int getTotdiasxmes() {
        return totdiasxmes;
    }

    public double getEmp_comivfijocont() {
        return emp_comivfijocont;
    }

    public double getEmp_comivfijocred() {
        return emp_comivfijocred;
    }

    public double getEmp_comivpracont() {
        return emp_comivpracont;
    }

    public double getEmp_comivpracred() {
        return emp_comivpracred;
    }

    public String getCargo() {
        return cargo;
    }

    public String getNumced() {
        return numced;
    }

    public String getRuc() {
        return ruc;
    }

    /**
     * NroDom starts with capitals, unlike the other fields, so its accessors are getNroDom and
     * setNroDom. It is a separate field from domicinum and doimicilio, and setting one never
     * changes the others.
     */
    public String getNroDom() {
        return NroDom;
    }

    public int getMoneda() {
        return moneda;
    }

    public String getApellido() {
        return apellido;
    }

    public double getComivcontado() {
        return comivcontado;
    }

    public double getComivcredito() {
        return comivcredito;
    }

    public int getComisiontipo() {
        return comisiontipo;
    }

    public String getContrasena() {
        return contrasena;
    }

    /**
     * The getter name keeps the doimicilio spelling of its field. Renaming either one changes the
     * public method name that callers use.
     */
    public String getDoimicilio() {
        return doimicilio;
    }

    public String getDomicinum() {
        return domicinum;
    }

    public int getCobrador() {
        return cobrador;
    }

    /**
     * edad is stored independently of fehcanaci. Setting one never updates the other, so the two
     * can disagree.
     */
    public int getEdad() {
        return edad;
    }

    public int getEstcivil() {
        return estcivil;
    }

    public int getEstempleado() {
        return estempleado;
    }

    /**
     * fechaingreso and fehcanaci are plain Strings. No parsing takes place, so an impossible or
     * oddly formatted date text is stored and returned unchanged.
     */
    public String getFechaingreso() {
        return fechaingreso;
    }

    public String getFehcanaci() {
        return fehcanaci;
    }

    public double getFeriadocosto() {
        return feriadocosto;
    }

    public double getHoraextra() {
        return horaextra;
    }

    public double getHoraxdia() {
        return horaxdia;
    }

    public int getModalidad() {
        return modalidad;
    }

    public String getNombre() {
        return nombre;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getPreciotipo() {
        return preciotipo;
    }

    public String getProfesion() {
        return profesion;
    }

    public int getSexo() {
        return sexo;
    }

    /**
     * sueldo, horaxdia, horaextra and feriadocosto are kept as separate doubles. No method in this
     * class combines them into a total.
     */
    public double getSueldo() {
        return sueldo;
    }

    public String getTelef1() {
        return telef1;
    }

    public String getTelef2() {
        return telef2;
    }

    public String getTelef3() {
        return telef3;
    }

    public int getUsuasistema() {
        return usuasistema;
    }

    public int getVentacontado() {
        return ventacontado;
    }

    public int getVentacredito() {
        return ventacredito;
    }

    /**
     * Every setter assigns its argument as given. Null, empty or negative values are accepted and
     * silently replace the previous value.
     */
    public void setNroDom(String NroDom) {
        this.NroDom = NroDom;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setComisiontipo(int comisiontipo) {
        this.comisiontipo = comisiontipo;
    }

    /**
     * contrasena is kept as an ordinary String field, readable through getContrasena like any
     * other value.
     */
    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public void setNumced(String numced) {
        this.numced = numced;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public void setComivcontado(double comivcontado) {
        this.comivcontado = comivcontado;
    }

    public void setComivcredito(double comivcredito) {
        this.comivcredito = comivcredito;
    }

    public void setDoimicilio(String doimicilio) {
        this.doimicilio = doimicilio;
    }

    public void setDomicinum(String domicinum) {
        this.domicinum = domicinum;
    }

    public void setEdad(int edad) {
        this.edad = edad;
    }

    public void setEstcivil(int estcivil) {
        this.estcivil = estcivil;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public void setEstempleado(int estempleado) {
        this.estempleado = estempleado;
    }

    public void setFechaingreso(String fechaingreso) {
        this.fechaingreso = fechaingreso;
    }

    public void setFehcanaci(String fehcanaci) {
        this.fehcanaci = fehcanaci;
    }

    public void setFeriadocosto(double feriadocosto) {
        this.feriadocosto = feriadocosto;
    }

    public void setHoraextra(double horaextra) {
        this.horaextra = horaextra;
    }

    public void setHoraxdia(double horaxdia) {
        this.horaxdia = horaxdia;
    }

    public void setModalidad(int modalidad) {
        this.modalidad = modalidad;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setPreciotipo(int preciotipo) {
        this.preciotipo = preciotipo;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public void setSueldo(double sueldo) {
        this.sueldo = sueldo;
    }

    public void setTelef1(String telef1) {
        this.telef1 = telef1;
    }

    public void setTelef2(String telef2) {
        this.telef2 = telef2;
    }

    public void setTelef3(String telef3) {
        this.telef3 = telef3;
    }

    public void setUsuasistema(int usuasistema) {
        this.usuasistema = usuasistema;
    }

    public void setVentacontado(int ventacontado) {
        this.ventacontado = ventacontado;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public void setVentacredito(int ventacredito) {
        this.ventacredito = ventacredito;
    }

    public void setEmp_comivfijocont(double emp_comivfijocont) {
        this.emp_comivfijocont = emp_comivfijocont;
    }

    public void setEmp_comivfijocred(double emp_comivfijocred) {
        this.emp_comivfijocred = emp_comivfijocred;
    }

    public void setEmp_comivpracont(double emp_comivpracont) {
        this.emp_comivpracont = emp_comivpracont;
    }

    public void setEmp_comivpracred(double emp_comivpracred) {
        this.emp_comivpracred = emp_comivpracred;
    }

    public void setTotdiasxmes(int totdiasxmes) {
        this.totdiasxmes = totdiasxmes;
    }

    public void setEmp_tiptrabajo(int emp_tiptrabajo) {
        this.emp_tiptrabajo = emp_tiptrabajo;
    }

    public void setEmp_sueldoxdia(double emp_sueldoxdia) {
        this.emp_sueldoxdia = emp_sueldoxdia;
    }

    public void setEmp_tipsalario(int emp_tipsalario) {
        this.emp_tipsalario = emp_tipsalario;
    }

    public void setEmp_comisionista(int emp_comisionista) {
        this.emp_comisionista = emp_comisionista;
    }

    public void setEmp_porcxutilidad(double emp_porcxutilidad) {
        this.emp_porcxutilidad = emp_porcxutilidad;
    }

    public void setEmp_turn1(String emp_turn1) {
        this.emp_turn1 = emp_turn1;
    }

    public void setEmp_turn2(String emp_turn2) {
        this.emp_turn2 = emp_turn2;
    }

    public void setEmp_turn3(String emp_turn3) {
        this.emp_turn3 = emp_turn3;
    }

    public void setEmp_turn4(String emp_turn4) {
        this.emp_turn4 = emp_turn4;
    }

    public void setEmp_turn5(String emp_turn5) {
        this.emp_turn5 = emp_turn5;
    }

    public void setEmp_turn6(String emp_turn6) {
        this.emp_turn6 = emp_turn6;
    }

    public void setEmp_turn7(String emp_turn7) {
        this.emp_turn7 = emp_turn7;
    }

    public void setEmp_turn8(String emp_turn8) {
        this.emp_turn8 = emp_turn8;
    }
    /**
     * Fields are declared after the methods. Java resolves them regardless of position in the
     * class body.
     */
    private String nombre;
    private String apellido;
    private int modalidad;
    private String fechaingreso ;
    private int usuasistema;
    private String telef1;
    private String telef2;
    private String telef3;
    private String doimicilio;
    private String NroDom;
    private String domicinum;
    private String fehcanaci;
    private int  edad;
    private int  sexo;
    private int  estcivil;
    private String profesion;
    private String numced;
    private String ruc;
    private String cargo;
    private String  contrasena;
    private int  estempleado;
    private double  sueldo;
    private double  horaxdia;
    private double  horaextra;
    private double  feriadocosto; 
    /**
     * Two fields share this declaration line. comisiontipo and preciotipo are independent ints,
     * each with its own accessor pair.
     */
    private int  comisiontipo;private int   preciotipo;
    private int ventacontado;  
    private int ventacredito;                                 
    private double comivcontado;   
    private double comivcredito;      
    
    /**
     * These four doubles are separate from comivcontado and comivcredito above. Setting one group
     * leaves the other untouched.
     */
    private double emp_comivpracont;
    private double emp_comivpracred;
    private double emp_comivfijocont;
    private double emp_comivfijocred;
    
    private int cobrador;
    private String observacion;
    private int moneda;
    
    private int totdiasxmes;
    private int emp_tiptrabajo;
    private double emp_sueldoxdia;
    private int emp_tipsalario;
    private int emp_comisionista;
    private double emp_porcxutilidad;
    
    private String emp_turn1;
    private String emp_turn2;
    private String emp_turn3;
    private String emp_turn4;
    private String emp_turn5;
    private String emp_turn6;
    private String emp_turn7;
    private  String emp_turn8;
    
    
    private int tipodeoperacion;
    
    private int emp_empresa;
}
