/*
 * Holds one stock row as package-private fields with plain accessors and the implicit no-argument
 * constructor; it does not extend CodigoVO. The term prices (contado, contado3meses, contadogs,
 * meses12, meses18), the cost and the minimum entry are separate doubles with no formula linking
 * them, so each must be set on its own.
 */
package Model;

/**
 * Vehicle stock row of all branches: chassis, brand, model, colour, year, prices by term, cost,
 * state and location.
 */
public class StocktodosVO {
	/**
	 * The year is a string, so sorting or comparing it compares text, not numbers; for example,
	 * "999" sorts after "2010".
	 */
	String ano;
	String chasis;
	String color;
	double contado;
	double contado3meses;
	double contadogs;
	double costo;
	/**
	 * deportivo, estado and sena are strings rather than flags or numbers, so any text is
	 * accepted.
	 */
	String deportivo;
	double entregaminima;
	String estado;
	/**
	 * The entry date is kept as an unparsed string.
	 */
	String fechaingreso;
	int id;
	String marca;
	double meses12;
	double meses18;
	String modelo;
	String observacion;
	String sena;
	/**
	 * stock is a double, so fractional quantities are stored as given.
	 */
	double stock;
	/**
	 * Branch and location are free strings, not ids, so nothing checks them against a list.
	 */
	String sucursal;
	String tipo;
	String ubicacion;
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
	public double getContadogs() {
		return contadogs;
	}
	public void setContadogs(double contadogs) {
		this.contadogs = contadogs;
	}
	public double getCosto() {
		return costo;
	}
	public void setCosto(double costo) {
		this.costo = costo;
	}
	public String getDeportivo() {
		return deportivo;
	}
	public void setDeportivo(String deportivo) {
		this.deportivo = deportivo;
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
	public String getFechaingreso() {
		return fechaingreso;
	}
	public void setFechaingreso(String fechaingreso) {
		this.fechaingreso = fechaingreso;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMarca() {
		return marca;
	}
	public void setMarca(String marca) {
		this.marca = marca;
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
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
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
	public double getStock() {
		return stock;
	}
	public void setStock(double stock) {
		this.stock = stock;
	}
	public String getSucursal() {
		return sucursal;
	}
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
}
