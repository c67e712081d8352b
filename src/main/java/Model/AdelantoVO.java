/*
 * Mutable record made of private fields with plain getters and setters. There is no validation, no
 * defaults beyond Java's own and no derived values, so each getter returns exactly what the last
 * setter call stored. Construction always hands two zeros to the CodigoVO constructor. Every other
 * field starts at 0, 0.0 or null until it is set.
 */
package Model;

public class AdelantoVO extends CodigoVO {
private int ad_nrorecibo;
/**
 * Keeps the reference passed to setAd_empleado, not a copy, so later changes to that EmpleadoVO
 * object show through this one; the same holds for ad_deposito.
 */
private EmpleadoVO ad_empleado;
/**
 * Date and time are plain Strings, so their format is whatever the caller stores.
 */
private String ad_fecha;
private String ad_hora;
/**
 * Stored as a double, so decimal amounts are binary approximations and sums of many of them can
 * drift by tiny fractions.
 */
private double ad_monto;
private String ad_observacion;
private int ad_usuario;
private int ad_liquidado;
private int ad_liqgenerado;
private int ad_tipo;
private DepositoVO ad_deposito;
private int ad_moneda;
public DepositoVO getAd_deposito() {
	return ad_deposito;
}
public void setAd_deposito(DepositoVO ad_deposito) {
	this.ad_deposito = ad_deposito;
}
public String getAd_motivo() {
	return ad_motivo;
}
public int getAd_moneda() {
	return ad_moneda;
}
public void setAd_moneda(int ad_moneda) {
	this.ad_moneda = ad_moneda;
}
public void setAd_motivo(String ad_motivo) {
	this.ad_motivo = ad_motivo;
}
private String ad_pc;
/**
 * ad_motivo is read and written by methods placed above its declaration, which Java permits; field
 * order here has no effect on behavior.
 */
private String ad_motivo;
private int estacomocuenta;

public int getEstacomocuenta() {
	return estacomocuenta;
}
public void setEstacomocuenta(int estacomocuenta) {
	this.estacomocuenta = estacomocuenta;
}
private int ad_tipoadelanto;
/**
 * Passes two zeros to the CodigoVO constructor and sets no field of its own.
 */
public AdelantoVO(){
	super(0,0);
}

public int getAd_tipoadelanto() {
	return ad_tipoadelanto;
}
public void setAd_tipoadelanto(int ad_tipoadelanto) {
	this.ad_tipoadelanto = ad_tipoadelanto;
}
public String getAd_pc() {
	return ad_pc;
}

public int getAd_tipo() {
	return ad_tipo;
}

public int getAd_liqgenerado() {
	return ad_liqgenerado;
}
public int getAd_liquidado() {
	return ad_liquidado;
}
public EmpleadoVO getAd_empleado() {
	return ad_empleado;
}
public String getAd_hora() {
	return ad_hora;
}
public int getAd_usuario() {
	return ad_usuario;
}

public String getAd_fecha() {
	return ad_fecha;
}
public double getAd_monto() {
	return ad_monto;
}
public int getAd_nrorecibo() {
	return ad_nrorecibo;
}
public String getAd_observacion() {
	return ad_observacion;
}

public void setAd_fecha(String ad_fecha) {
	this.ad_fecha = ad_fecha;
}
public void setAd_monto(double ad_monto) {
	this.ad_monto = ad_monto;
}
public void setAd_nrorecibo(int ad_nrorecibo) {
	this.ad_nrorecibo = ad_nrorecibo;
}
public void setAd_observacion(String ad_observacion) {
	this.ad_observacion = ad_observacion;
}
public void setAd_empleado(EmpleadoVO ad_empleado) {
	this.ad_empleado = ad_empleado;
}
public void setAd_hora(String ad_hora) {
	this.ad_hora = ad_hora;
}
public void setAd_usuario(int ad_usuario) {
	this.ad_usuario = ad_usuario;
}

public void setAd_liquidado(int ad_liquidado) {
	this.ad_liquidado = ad_liquidado;
}
public void setAd_liqgenerado(int ad_liqgenerado) {
	this.ad_liqgenerado = ad_liqgenerado;
}
public void setAd_tipo(int ad_tipo) {
	this.ad_tipo = ad_tipo;
}
public void setAd_pc(String ad_pc) {
	this.ad_pc = ad_pc;
}

}
