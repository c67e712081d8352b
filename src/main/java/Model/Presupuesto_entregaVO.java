/*
 * Maps one payment row as a plain bean. Every field is private and reached only through a getter
 * and setter, and no setter checks its input. pen_montocargado and pen_monto are two independent
 * fields, and the class does no conversion between them. A caller that sets only one of them
 * leaves the other at 0.0. pen_venta links the row to its sales order by id.
 */
package Model;

/**
 * A payment handed in for a sales order (table presupuesto_entrega): its kind (EFECTIVO, CHEQUE,
 * VEHICULO, SEÑA ...), the amount in its own currency and, in pen_monto, in the order's.
 */
public class Presupuesto_entregaVO {

    private int pen_id;
    private int pen_venta;
    /**
     * The operation kind is free text with no value list enforced here, so a misspelled kind is
     * stored as given.
     */
    private String pen_tipooperacion;
    private String pen_detalle;
    private double pen_montocargado;
    private int pen_moneda;
    private double pen_monto;
    private int pen_usuario;
    private String pen_maquina;
    /**
     * The creation date is kept as a String, so its format is whatever the caller supplies.
     */
    private String pen_fechadecreacion;
    /**
     * The deletion marker is an int rather than a boolean, and the class does not restrict it to 0
     * or 1.
     */
    private int pen_borrado;

    public int getPen_id() {
        return pen_id;
    }

    public void setPen_id(int pen_id) {
        this.pen_id = pen_id;
    }

    public int getPen_venta() {
        return pen_venta;
    }

    public void setPen_venta(int pen_venta) {
        this.pen_venta = pen_venta;
    }

    public String getPen_tipooperacion() {
        return pen_tipooperacion;
    }

    public void setPen_tipooperacion(String pen_tipooperacion) {
        this.pen_tipooperacion = pen_tipooperacion;
    }

    public String getPen_detalle() {
        return pen_detalle;
    }

    public void setPen_detalle(String pen_detalle) {
        this.pen_detalle = pen_detalle;
    }

    public double getPen_montocargado() {
        return pen_montocargado;
    }

    public void setPen_montocargado(double pen_montocargado) {
        this.pen_montocargado = pen_montocargado;
    }

    public int getPen_moneda() {
        return pen_moneda;
    }

    public void setPen_moneda(int pen_moneda) {
        this.pen_moneda = pen_moneda;
    }

    public double getPen_monto() {
        return pen_monto;
    }

    public void setPen_monto(double pen_monto) {
        this.pen_monto = pen_monto;
    }

    public int getPen_usuario() {
        return pen_usuario;
    }

    public void setPen_usuario(int pen_usuario) {
        this.pen_usuario = pen_usuario;
    }

    public String getPen_maquina() {
        return pen_maquina;
    }

    public void setPen_maquina(String pen_maquina) {
        this.pen_maquina = pen_maquina;
    }

    public String getPen_fechadecreacion() {
        return pen_fechadecreacion;
    }

    public void setPen_fechadecreacion(String pen_fechadecreacion) {
        this.pen_fechadecreacion = pen_fechadecreacion;
    }

    public int getPen_borrado() {
        return pen_borrado;
    }

    public void setPen_borrado(int pen_borrado) {
        this.pen_borrado = pen_borrado;
    }
}
