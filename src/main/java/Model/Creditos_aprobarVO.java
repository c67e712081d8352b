/*
 * Carries one credit record as twenty mutable fields, each with a getter and setter and no other
 * logic. It does not extend CodigoVO, so cra_codigo and cra_borrado are its own fields, and none
 * of the amounts or counts is computed from the others here.
 */
package Model;

/**
 * Credit awaiting approval: client, amounts, instalments, dates, promissory note, responsible,
 * state and station.
 */
public class Creditos_aprobarVO {
	int cra_borrado;
	/**
	 * Instalment count and days between instalments are ints with no lower bound; 0 or a negative
	 * value is stored as given, so a caller dividing by cra_cantidadcuota must guard against 0.
	 */
	int cra_cantidadcuota;
	String cra_cliente;
	int cra_codigo;
	int cra_credito;
	/**
	 * cra_deuda, cra_entregado, cra_saldo, cra_total and cra_montoporcuota are independent
	 * doubles; setting cra_total to 1000 and cra_entregado to 200 leaves cra_saldo unchanged until
	 * the caller sets it.
	 */
	double cra_deuda;
	int cra_diasentrecuota;
	double cra_entregado;
	int cra_estado;
	/**
	 * The four date fields are separate unparsed strings; nothing orders them, so cra_fechainicio
	 * may be stored earlier than cra_fechacreacion.
	 */
	String cra_fecha;
	String cra_fechacreacion;
	String cra_fechaentrega;
	String cra_fechainicio;
	String cra_maquina;
	int cra_moneda;
	double cra_montoporcuota;
	/**
	 * cra_pagare is an int, so any value it holds must fit the int range, up to 2147483647.
	 */
	int cra_pagare;
	int cra_responsable;
	double cra_saldo;
	double cra_total;
	public int getCra_borrado() {
		return cra_borrado;
	}
	public void setCra_borrado(int cra_borrado) {
		this.cra_borrado = cra_borrado;
	}
	public int getCra_cantidadcuota() {
		return cra_cantidadcuota;
	}
	public void setCra_cantidadcuota(int cra_cantidadcuota) {
		this.cra_cantidadcuota = cra_cantidadcuota;
	}
	public String getCra_cliente() {
		return cra_cliente;
	}
	public void setCra_cliente(String cra_cliente) {
		this.cra_cliente = cra_cliente;
	}
	public int getCra_codigo() {
		return cra_codigo;
	}
	public void setCra_codigo(int cra_codigo) {
		this.cra_codigo = cra_codigo;
	}
	public int getCra_credito() {
		return cra_credito;
	}
	public void setCra_credito(int cra_credito) {
		this.cra_credito = cra_credito;
	}
	public double getCra_deuda() {
		return cra_deuda;
	}
	public void setCra_deuda(double cra_deuda) {
		this.cra_deuda = cra_deuda;
	}
	public int getCra_diasentrecuota() {
		return cra_diasentrecuota;
	}
	public void setCra_diasentrecuota(int cra_diasentrecuota) {
		this.cra_diasentrecuota = cra_diasentrecuota;
	}
	public double getCra_entregado() {
		return cra_entregado;
	}
	public void setCra_entregado(double cra_entregado) {
		this.cra_entregado = cra_entregado;
	}
	public int getCra_estado() {
		return cra_estado;
	}
	public void setCra_estado(int cra_estado) {
		this.cra_estado = cra_estado;
	}
	public String getCra_fecha() {
		return cra_fecha;
	}
	public void setCra_fecha(String cra_fecha) {
		this.cra_fecha = cra_fecha;
	}
	public String getCra_fechacreacion() {
		return cra_fechacreacion;
	}
	public void setCra_fechacreacion(String cra_fechacreacion) {
		this.cra_fechacreacion = cra_fechacreacion;
	}
	public String getCra_fechaentrega() {
		return cra_fechaentrega;
	}
	public void setCra_fechaentrega(String cra_fechaentrega) {
		this.cra_fechaentrega = cra_fechaentrega;
	}
	public String getCra_fechainicio() {
		return cra_fechainicio;
	}
	public void setCra_fechainicio(String cra_fechainicio) {
		this.cra_fechainicio = cra_fechainicio;
	}
	public String getCra_maquina() {
		return cra_maquina;
	}
	public void setCra_maquina(String cra_maquina) {
		this.cra_maquina = cra_maquina;
	}
	public int getCra_moneda() {
		return cra_moneda;
	}
	public void setCra_moneda(int cra_moneda) {
		this.cra_moneda = cra_moneda;
	}
	public double getCra_montoporcuota() {
		return cra_montoporcuota;
	}
	public void setCra_montoporcuota(double cra_montoporcuota) {
		this.cra_montoporcuota = cra_montoporcuota;
	}
	public int getCra_pagare() {
		return cra_pagare;
	}
	public void setCra_pagare(int cra_pagare) {
		this.cra_pagare = cra_pagare;
	}
	public int getCra_responsable() {
		return cra_responsable;
	}
	public void setCra_responsable(int cra_responsable) {
		this.cra_responsable = cra_responsable;
	}
	public double getCra_saldo() {
		return cra_saldo;
	}
	public void setCra_saldo(double cra_saldo) {
		this.cra_saldo = cra_saldo;
	}
	public double getCra_total() {
		return cra_total;
	}
	public void setCra_total(double cra_total) {
		this.cra_total = cra_total;
	}
}
