/*
 * Large mutable record over CodigoVO holding several kinds of data: personal and contact Strings,
 * numeric balance and credit values, codes held as ints, linked NacionalidadVO and CiudadVO
 * objects, four numbered ref groups and a block of cli_segundo* fields. Getters return values and
 * setters store them as given, with no validation and no derived values. The fields carry no
 * access modifier, so any class in package Model can read or write them directly without going
 * through these methods. Construction always passes two zeros to the CodigoVO constructor.
 */
package Model;

public class ClienteVO extends CodigoVO {
	/**
	 * Every String here except the cli_segundo* group starts null until it is set, so callers that
	 * format these values must expect null.
	 */
	String nombre;
	String apellido;
	String cedula;
	String direccion;	
	String telefono;
	String telefono2;	
	String ruc;
	String div;
	String fechacre;
	/**
	 * nacionalidad is an int that is independent of the nacio object below; setting either one
	 * never updates the other, so the two can disagree.
	 */
	int nacionalidad;
	String lugtrabajo;
	/**
	 * credito, saldo and their anterior counterparts are four separate doubles. No method moves a
	 * current value into its anterior field, so a caller that wants a before-and-after pair must
	 * set both.
	 */
	double credito;
	double saldo;
	double saldoanterior;
	double creanterior;
	String codeudor;
	String coddireccion;
	String telcodeudor;
	/**
	 * cedcodeudor is an int while cedula is a String, so the two are not interchangeable without
	 * conversion. An int also cannot keep leading zeros or exceed 2147483647.
	 */
	int cedcodeudor;
	String correo;
	String fnacimiento;
	int codzona;
	String lugar;
	int cobrador;
	int vendedor;
	String cli_dircobro;
	int cli_escivil;
	/**
	 * Holds the object reference itself, not a copy, so changes made later to this NacionalidadVO
	 * are seen through getNacio.
	 */
	NacionalidadVO nacio;
	/**
	 * Four ref groups, numbered 1 to 4, each with nombre, emp, tel and dir Strings. They are
	 * separate fields rather than a list, so a fifth group would need new fields plus a getter and
	 * setter for each.
	 */
	String cli_nombref1;
	String cli_empref1;
	String cli_telref1;
	String cli_dirref1;
	String cli_nombref2;
	String cli_empref2;
	String cli_telref2;
	String cli_dirref2;
	String cli_nombref3;
	String cli_empref3;
	String cli_telref3;
	String cli_dirref3;
	String cli_nombref4;
	String cli_empref4;
	String cli_telref4;
	String cli_dirref4;
	String cli_profesion;
	String cli_apodo;
	/**
	 * Same reference behavior as nacio: the CiudadVO passed to setCli_ciudad is kept as is.
	 */
	CiudadVO cli_ciudad;	
	/**
	 * cli_costcuota, cli_pesoini, cli_tipomodalidad and cli_dias are independent; no method here
	 * computes one from another.
	 */
	double cli_costcuota;
	int cli_tipomodalidad;
	double cli_pesoini;
	int cli_dias;
	/**
	 * Unlike the other Strings, these fields are initialised with a literal, so their getters do
	 * not return null before a setter runs; a setter can still store null.
	 */
	String cli_segundonombre="";
	String cli_segundoci="";
	String cli_segundotelefono="";
	String cli_segundodireccion="";
	String cli_segundonacionalidad="";
	/**
	 * cli_segundoestadocivil is a String while cli_escivil is an int, and nothing converts between
	 * the two.
	 */
	String cli_segundoestadocivil="";
	/**
	 * Plain ints with no range check; whatever value a setter stores is returned unchanged.
	 */
	int cli_contribuyente;
	int cli_estadocroquis;
	String cli_esposa;
	String direccioncodeudor;
	public String getCli_esposa() {
		return cli_esposa;
	}
	public void setCli_esposa(String cli_esposa) {
		this.cli_esposa = cli_esposa;
	}
	public int getCli_estadocroquis() {
		return cli_estadocroquis;
	}
	public void setCli_estadocroquis(int cli_estadocroquis) {
		this.cli_estadocroquis = cli_estadocroquis;
	}
	public int getCli_contribuyente() {
		return cli_contribuyente;
	}
	/**
	 * Assigns through the bare field name because the parameter has a different name; the other
	 * camelCase setters follow the same pattern.
	 */
	public void setCli_contribuyente(int cliContribuyente) {
		cli_contribuyente = cliContribuyente;
	}
	public String getCli_segundonombre() {
		return cli_segundonombre;
	}
	public void setCli_segundonombre(String cliSegundonombre) {
		cli_segundonombre = cliSegundonombre;
	}
	public String getCli_segundoci() {
		return cli_segundoci;
	}
	public void setCli_segundoci(String cliSegundoci) {
		cli_segundoci = cliSegundoci;
	}
	public String getCli_segundotelefono() {
		return cli_segundotelefono;
	}
	public void setCli_segundotelefono(String cliSegundotelefono) {
		cli_segundotelefono = cliSegundotelefono;
	}
	public String getCli_segundodireccion() {
		return cli_segundodireccion;
	}
	public void setCli_segundodireccion(String cliSegundodireccion) {
		cli_segundodireccion = cliSegundodireccion;
	}
	public String getCli_segundonacionalidad() {
		return cli_segundonacionalidad;
	}
	public void setCli_segundonacionalidad(String cliSegundonacionalidad) {
		cli_segundonacionalidad = cliSegundonacionalidad;
	}
	public String getCli_segundoestadocivil() {
		return cli_segundoestadocivil;
	}
	public void setCli_segundoestadocivil(String cliSegundoestadocivil) {
		cli_segundoestadocivil = cliSegundoestadocivil;
	}
	public String getDireccioncodeudor() {
		return direccioncodeudor;
	}
	public void setDireccioncodeudor(String direccioncodeudor) {
		this.direccioncodeudor = direccioncodeudor;
	}
	/**
	 * Passes two zeros to the CodigoVO constructor. The field initialisers above run after that
	 * call, which gives the cli_segundo* fields their starting values.
	 */
	public ClienteVO(){
		super(0,0);
	}
	public int getCli_dias() {
		return cli_dias;
	}
	public double getCli_costcuota() {
		return cli_costcuota;
	}	
	public double getCli_pesoini() {
		return cli_pesoini;
	}
	public int getCli_tipomodalidad() {
		return cli_tipomodalidad;
	}
	public CiudadVO getCli_ciudad() {
		return cli_ciudad;
	}
	public String getCli_apodo() {
		return cli_apodo;
	}
	public String getCli_profesion() {
		return cli_profesion;
	}
	/**
	 * These getters return the stored String or reference directly, including null for any field
	 * that was never set.
	 */
	public String getCli_dirref1() {
		return cli_dirref1;
	}
	public String getCli_dirref2() {
		return cli_dirref2;
	}
	public String getCli_dirref3() {
		return cli_dirref3;
	}
	public String getCli_dirref4() {
		return cli_dirref4;
	}
	
	public String getCli_empref3() {
		return cli_empref3;
	}
	public String getCli_empref4() {
		return cli_empref4;
	}
	public String getCli_nombref3() {
		return cli_nombref3;
	}
	public String getCli_nombref4() {
		return cli_nombref4;
	}
	public String getCli_telref3() {
		return cli_telref3;
	}
	public String getCli_telref4() {
		return cli_telref4;
	}
	public String getCli_empref1() {
		return cli_empref1;
	}
	public String getCli_empref2() {
		return cli_empref2;
	}
	public String getCli_nombref1() {
		return cli_nombref1;
	}
	public String getCli_nombref2() {
		return cli_nombref2;
	}
	public String getCli_telref1() {
		return cli_telref1;
	}
	public String getCli_telref2() {
		return cli_telref2;
	}
	public NacionalidadVO getNacio() {
		return nacio;
	}
	public int getCli_escivil() {
		return cli_escivil;
	}
	public double getCreanterior() {
		return creanterior;
	}	
	public String getCli_dircobro() {
		return cli_dircobro;
	}
	public int getVendedor() {
		return vendedor;
	}
	public String getCoddireccion() {
		return coddireccion;
	}
	/**
	 * saldo is returned as stored; nothing in this class adjusts it when other fields change.
	 */
	public double getSaldo() {
		return saldo;
	}
	public int getCobrador() {
		return cobrador;
	}
	public double getSaldoanterior() {
		return saldoanterior;
	}
	public String getFechacre() {
		return fechacre;
	}
	public String getLugar() {
		return lugar;
	}
	public String getApellido() {
		return apellido;
	}
	public int getCedcodeudor() {
		return cedcodeudor;
	}
	public String getCedula() {
		return cedula;
	}
	public String getCodeudor() {
		return codeudor;
	}
	public int getCodzona() {
		return codzona;
	}
	public String getCorreo() {
		return correo;
	}
	public double getCredito() {
		return credito;
	}
	public String getDireccion() {
		return direccion;
	}
	public String getDiv() {
		return div;
	}
	public String getFnacimiento() {
		return fnacimiento;
	}
	public String getLugtrabajo() {
		return lugtrabajo;
	}
	public int getNacionalidad() {
		return nacionalidad;
	}
	public String getNombre() {
		return nombre;
	}
	public String getRuc() {
		return ruc;
	}
	public String getTelcodeudor() {
		return telcodeudor;
	}
	public String getTelefono() {
		return telefono;
	}
	public String getTelefono2() {
		return telefono2;
	}
	public void setApellido(String apellido) {
		this.apellido = apellido;
	}
	public void setCoddireccion(String coddireccion) {
		this.coddireccion = coddireccion;
	}
	/**
	 * Overwrites creanterior only and leaves credito untouched, so keeping the pair consistent is
	 * up to the caller.
	 */
	public void setCreanterior(double creanterior) {
		this.creanterior = creanterior;
	}
	/**
	 * Dates here and in fnacimiento are plain Strings, so the format is whatever the caller
	 * supplies.
	 */
	public void setFechacre(String fechacre) {
		this.fechacre = fechacre;
	}
	/**
	 * Stores any double, including negatives or NaN, without comparing it to credito.
	 */
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	public void setSaldoanterior(double saldoanterior) {
		this.saldoanterior = saldoanterior;
	}
	public void setCedcodeudor(int cedcodeudor) {
		this.cedcodeudor = cedcodeudor;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public void setLugar(String lugar) {
		this.lugar = lugar;
	}
	public void setCodeudor(String codeudor) {
		this.codeudor = codeudor;
	}
	public void setCodzona(int codzona) {
		this.codzona = codzona;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	public void setCredito(double credito) {
		this.credito = credito;
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public void setDiv(String div) {
		this.div = div;
	}
	public void setFnacimiento(String fnacimiento) {
		this.fnacimiento = fnacimiento;
	}
	public void setLugtrabajo(String lugtrabajo) {
		this.lugtrabajo = lugtrabajo;
	}
	/**
	 * Changes only the int code; nacio keeps whatever object was set before.
	 */
	public void setNacionalidad(int nacionalidad) {
		this.nacionalidad = nacionalidad;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public void setRuc(String ruc) {
		this.ruc = ruc;
	}
	public void setTelcodeudor(String telcodeudor) {
		this.telcodeudor = telcodeudor;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public void setTelefono2(String telefono2) {
		this.telefono2 = telefono2;
	}
	public void setCobrador(int cobrador) {
		this.cobrador = cobrador;
	}
	public void setVendedor(int vendedor) {
		this.vendedor = vendedor;
	}
	public void setCli_dircobro(String cli_dircobro) {
		this.cli_dircobro = cli_dircobro;
	}
	public void setCli_escivil(int cli_escivil) {
		this.cli_escivil = cli_escivil;
	}
	public void setNacio(NacionalidadVO nacio) {
		this.nacio = nacio;
	}
	public void setCli_empref1(String cli_empref1) {
		this.cli_empref1 = cli_empref1;
	}
	public void setCli_empref2(String cli_empref2) {
		this.cli_empref2 = cli_empref2;
	}
	public void setCli_nombref1(String cli_nombref1) {
		this.cli_nombref1 = cli_nombref1;
	}
	public void setCli_nombref2(String cli_nombref2) {
		this.cli_nombref2 = cli_nombref2;
	}
	public void setCli_telref1(String cli_telref1) {
		this.cli_telref1 = cli_telref1;
	}
	public void setCli_telref2(String cli_telref2) {
		this.cli_telref2 = cli_telref2;
	}
	public void setCli_empref3(String cli_empref3) {
		this.cli_empref3 = cli_empref3;
	}
	public void setCli_empref4(String cli_empref4) {
		this.cli_empref4 = cli_empref4;
	}
	public void setCli_nombref3(String cli_nombref3) {
		this.cli_nombref3 = cli_nombref3;
	}
	public void setCli_nombref4(String cli_nombref4) {
		this.cli_nombref4 = cli_nombref4;
	}
	public void setCli_telref3(String cli_telref3) {
		this.cli_telref3 = cli_telref3;
	}
	public void setCli_telref4(String cli_telref4) {
		this.cli_telref4 = cli_telref4;
	}
	public void setCli_dirref1(String cli_dirref1) {
		this.cli_dirref1 = cli_dirref1;
	}
	public void setCli_dirref2(String cli_dirref2) {
		this.cli_dirref2 = cli_dirref2;
	}
	public void setCli_dirref3(String cli_dirref3) {
		this.cli_dirref3 = cli_dirref3;
	}
	public void setCli_dirref4(String cli_dirref4) {
		this.cli_dirref4 = cli_dirref4;
	}
	public void setCli_profesion(String cli_profesion) {
		this.cli_profesion = cli_profesion;
	}
	public void setCli_apodo(String cli_apodo) {
		this.cli_apodo = cli_apodo;
	}
	/**
	 * Replaces the stored CiudadVO reference; passing null clears it, and later getCli_ciudad
	 * calls then return null.
	 */
	public void setCli_ciudad(CiudadVO cli_ciudad) {
		this.cli_ciudad = cli_ciudad;
	}
	public void setCli_costcuota(double cli_costcuota) {
		this.cli_costcuota = cli_costcuota;
	}
	public void setCli_pesoini(double cli_pesoini) {
		this.cli_pesoini = cli_pesoini;
	}
	public void setCli_tipomodalidad(int cli_tipomodalidad) {
		this.cli_tipomodalidad = cli_tipomodalidad;
	}
	/**
	 * Any int is accepted, including zero and negatives; nothing here uses cli_dias in a
	 * calculation.
	 */
	public void setCli_dias(int cli_dias) {
		this.cli_dias = cli_dias;
	}	
}
