/*
 * Holds one stock row as plain mutable fields, each stored and returned by its own getter and
 * setter with no checks, conversions or derived values. The constructor passes two zeros to the
 * CodigoVO constructor. Every field of this class then keeps its Java default until a setter runs:
 * 0 for int, 0.0 for double and null for String. The fields have no access modifier, so any class
 * in Model.Online can read and write them directly without going through the setters.
 */
package Model.Online;

import Model.CodigoVO;

/**
 * Vehicle stock row being migrated: chassis, model, colour, year, prices by term, state, location,
 * branch and update data.
 */
public class Stock_migracionVO extends CodigoVO {
	/**
	 * ano, fechaactualizacion and the other String fields take any text, including null, and
	 * return it unchanged; no date or number format is checked on set.
	 */
	String ano;
	String chasis;
	String color;
	/**
	 * contado, contado3meses, costo and entregaminima, like meses12 and meses18 below, are double,
	 * so they follow binary floating-point rounding: storing 0.1 + 0.2 reads back as
	 * 0.30000000000000004.
	 */
	double contado;
	double contado3meses;
	double costo;
	double entregaminima;
	String estado;
	String fechaactualizacion;
	/**
	 * id, migracion, nuevo and usuario are int and start at 0, so an unset value reads the same as
	 * a stored 0.
	 */
	int id;
	String maquina;
	double meses12;
	double meses18;
	int migracion;
	String modelo;
	int nuevo;
	String observacion;
	String sena;
	String sucursal;
	String ubicacion;
	int usuario;
	/**
	 * Passes 0 and 0 to the CodigoVO constructor and sets none of this class's own fields.
	 */
	public Stock_migracionVO(){
		super(0,0);
	}
	public String getAno() {
		return ano;
	}
	public void setAno(String ano) {
		this.ano = ano;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public double getContado() {
		return contado;
	}
	public void setContado(double contado) {
		this.contado = contado;
	}
	public double getContado3meses() {
		return contado3meses;
	}
	public void setContado3meses(double contado3meses) {
		this.contado3meses = contado3meses;
	}
	public double getCosto() {
		return costo;
	}
	public void setCosto(double costo) {
		this.costo = costo;
	}
	public double getEntregaminima() {
		return entregaminima;
	}
	public void setEntregaminima(double entregaminima) {
		this.entregaminima = entregaminima;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getFechaactualizacion() {
		return fechaactualizacion;
	}
	public void setFechaactualizacion(String fechaactualizacion) {
		this.fechaactualizacion = fechaactualizacion;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMaquina() {
		return maquina;
	}
	public void setMaquina(String maquina) {
		this.maquina = maquina;
	}
	public double getMeses12() {
		return meses12;
	}
	public void setMeses12(double meses12) {
		this.meses12 = meses12;
	}
	public double getMeses18() {
		return meses18;
	}
	public void setMeses18(double meses18) {
		this.meses18 = meses18;
	}
	public int getMigracion() {
		return migracion;
	}
	public void setMigracion(int migracion) {
		this.migracion = migracion;
	}
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public int getNuevo() {
		return nuevo;
	}
	public void setNuevo(int nuevo) {
		this.nuevo = nuevo;
	}
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public String getSena() {
		return sena;
	}
	public void setSena(String sena) {
		this.sena = sena;
	}
	public String getSucursal() {
		return sucursal;
	}
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
	public String getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
