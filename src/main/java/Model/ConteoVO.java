/*
 * Mutable record of eight private fields with plain getters and setters. Unlike the other files
 * here it does not extend CodigoVO, so con_id is its only identifier field.
 */
package Model;

public class ConteoVO {
private int con_id;
private String con_fecha;
private int con_usuario;
private String con_maquina;
/**
 * Plain int with no range check; con_motivoborrado is set separately, and this field neither
 * clears nor requires it.
 */
private int con_borrado;
private String con_motivoborrado;
/**
 * The two amounts are stored independently; nothing here converts one into the other or keeps them
 * in step.
 */
private double con_montoguarani;
private double con_montodolar;
public int getCon_id() {
	return con_id;
}
public void setCon_id(int con_id) {
	this.con_id = con_id;
}
public String getCon_fecha() {
	return con_fecha;
}
public void setCon_fecha(String con_fecha) {
	this.con_fecha = con_fecha;
}
public int getCon_usuario() {
	return con_usuario;
}
public void setCon_usuario(int con_usuario) {
	this.con_usuario = con_usuario;
}
public String getCon_maquina() {
	return con_maquina;
}
public void setCon_maquina(String con_maquina) {
	this.con_maquina = con_maquina;
}
public int getCon_borrado() {
	return con_borrado;
}
public void setCon_borrado(int con_borrado) {
	this.con_borrado = con_borrado;
}
public String getCon_motivoborrado() {
	return con_motivoborrado;
}
public void setCon_motivoborrado(String con_motivoborrado) {
	this.con_motivoborrado = con_motivoborrado;
}
public double getCon_montoguarani() {
	return con_montoguarani;
}
public void setCon_montoguarani(double con_montoguarani) {
	this.con_montoguarani = con_montoguarani;
}
public double getCon_montodolar() {
	return con_montodolar;
}
public void setCon_montodolar(double con_montodolar) {
	this.con_montodolar = con_montodolar;
}
}
