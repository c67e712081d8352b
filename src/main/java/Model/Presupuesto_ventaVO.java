/*
 * Models one sales order as a bean with private fields. Its String fields start as empty strings,
 * not null, so a fresh object can be shown or concatenated without null checks. Amounts (total,
 * minimum and total delivery, balance, commission) are doubles, and codes (form of payment,
 * seller, currency, deposit, state) are ints. No method checks or derives any of them. A caller
 * that changes prv_total or prv_entregatotal must therefore update prv_saldo as well.
 */
package Model;

/**
 * A sales order (table presupuesto_venta): client, vehicle, total, form of payment (1 CONTADO, 2
 * CREDITO, 3 CREDITO CON ENTREGA), seller and commission; cliente, vendedor and empresavendedor
 * hold the names and the seller's company when a listing reads them.
 */
public class Presupuesto_ventaVO {

    private int prv_id;
    /**
     * Starts as "", so the getter returns an empty string rather than null until a setter runs; a
     * setter can still store null.
     */
    private String prv_fecha = "";
    private String prv_cedula = "";
    private String prv_vehiculo = "";
    private double prv_total;
    /**
     * Code for the form of payment; the setter accepts any int, so values outside 1 to 3 pass
     * through unchecked.
     */
    private int prv_formadepago;
    private int prv_vendedor;
    private int prv_moneda;
    private double prv_entregaminima;
    private double prv_entregatotal;
    /**
     * The balance is stored, not computed. With a total of 1000 and deliveries of 300, nothing
     * here sets it to 700, so the caller must.
     */
    private double prv_saldo;
    /**
     * The instalment count is held as a double, so a fractional count is possible unless callers
     * round it.
     */
    private double prv_cantidadcuota;
    private int prv_deposito;
    private int prv_usuario;
    private int prv_estado;
    /**
     * The commission amount is kept with its own currency code in prv_comisionmoneda, which may
     * differ from the order's prv_moneda.
     */
    private double prv_comision;
    private int prv_comisionmoneda;
    /**
     * Int flag for whether the commission was collected and the settlement number it went into;
     * both stay 0 until set.
     */
    private int prv_comisioncobrada;
    private int prv_nroliquidacion;
    /**
     * Deletion marker as an int, with no range check in its setter.
     */
    private int prv_borrado;
    /**
     * These name fields start as "", so a listing can display them even when no name was loaded.
     */
    private String cliente = "";
    private String vendedor = "";
    /**
     * Int company code that stays 0 when it is not filled.
     */
    private int empresavendedor;

    public int getPrv_id() {
        return prv_id;
    }

    public void setPrv_id(int prv_id) {
        this.prv_id = prv_id;
    }

    public String getPrv_fecha() {
        return prv_fecha;
    }

    public void setPrv_fecha(String prv_fecha) {
        this.prv_fecha = prv_fecha;
    }

    public String getPrv_cedula() {
        return prv_cedula;
    }

    public void setPrv_cedula(String prv_cedula) {
        this.prv_cedula = prv_cedula;
    }

    public String getPrv_vehiculo() {
        return prv_vehiculo;
    }

    public void setPrv_vehiculo(String prv_vehiculo) {
        this.prv_vehiculo = prv_vehiculo;
    }

    public double getPrv_total() {
        return prv_total;
    }

    public void setPrv_total(double prv_total) {
        this.prv_total = prv_total;
    }

    public int getPrv_formadepago() {
        return prv_formadepago;
    }

    public void setPrv_formadepago(int prv_formadepago) {
        this.prv_formadepago = prv_formadepago;
    }

    public int getPrv_vendedor() {
        return prv_vendedor;
    }

    public void setPrv_vendedor(int prv_vendedor) {
        this.prv_vendedor = prv_vendedor;
    }

    public int getPrv_moneda() {
        return prv_moneda;
    }

    public void setPrv_moneda(int prv_moneda) {
        this.prv_moneda = prv_moneda;
    }

    public double getPrv_entregaminima() {
        return prv_entregaminima;
    }

    public void setPrv_entregaminima(double prv_entregaminima) {
        this.prv_entregaminima = prv_entregaminima;
    }

    public double getPrv_entregatotal() {
        return prv_entregatotal;
    }

    public void setPrv_entregatotal(double prv_entregatotal) {
        this.prv_entregatotal = prv_entregatotal;
    }

    public double getPrv_saldo() {
        return prv_saldo;
    }

    public void setPrv_saldo(double prv_saldo) {
        this.prv_saldo = prv_saldo;
    }

    public double getPrv_cantidadcuota() {
        return prv_cantidadcuota;
    }

    public void setPrv_cantidadcuota(double prv_cantidadcuota) {
        this.prv_cantidadcuota = prv_cantidadcuota;
    }

    public int getPrv_deposito() {
        return prv_deposito;
    }

    public void setPrv_deposito(int prv_deposito) {
        this.prv_deposito = prv_deposito;
    }

    public int getPrv_usuario() {
        return prv_usuario;
    }

    public void setPrv_usuario(int prv_usuario) {
        this.prv_usuario = prv_usuario;
    }

    public int getPrv_estado() {
        return prv_estado;
    }

    public void setPrv_estado(int prv_estado) {
        this.prv_estado = prv_estado;
    }

    public double getPrv_comision() {
        return prv_comision;
    }

    public void setPrv_comision(double prv_comision) {
        this.prv_comision = prv_comision;
    }

    public int getPrv_comisionmoneda() {
        return prv_comisionmoneda;
    }

    public void setPrv_comisionmoneda(int prv_comisionmoneda) {
        this.prv_comisionmoneda = prv_comisionmoneda;
    }

    public int getPrv_comisioncobrada() {
        return prv_comisioncobrada;
    }

    public void setPrv_comisioncobrada(int prv_comisioncobrada) {
        this.prv_comisioncobrada = prv_comisioncobrada;
    }

    public int getPrv_nroliquidacion() {
        return prv_nroliquidacion;
    }

    public void setPrv_nroliquidacion(int prv_nroliquidacion) {
        this.prv_nroliquidacion = prv_nroliquidacion;
    }

    public int getPrv_borrado() {
        return prv_borrado;
    }

    public void setPrv_borrado(int prv_borrado) {
        this.prv_borrado = prv_borrado;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }

    public int getEmpresavendedor() {
        return empresavendedor;
    }

    public void setEmpresavendedor(int empresavendedor) {
        this.empresavendedor = empresavendedor;
    }
}
