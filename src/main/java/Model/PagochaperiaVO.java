/*
 * Holds a record of int, double and String values as a mutable bean. Unlike the other models here,
 * it does not extend CodigoVO and declares no constructor, so Java supplies a no-argument one and
 * every field starts null, 0 or 0.0. Its own pgc_id and pgc_codigo are stored separately, and
 * neither is derived from the other.
 */
package Model;

public class PagochaperiaVO {

    public String getPgc_chasis() {
        return pgc_chasis;
    }

    public void setPgc_chasis(String pgc_chasis) {
        this.pgc_chasis = pgc_chasis;
    }

    public int getPgc_id() {
        return pgc_id;
    }

    public void setPgc_id(int pgc_id) {
        this.pgc_id = pgc_id;
    }

    public int getPgc_codigo() {
        return pgc_codigo;
    }

    public void setPgc_codigo(int pgc_codigo) {
        this.pgc_codigo = pgc_codigo;
    }

    /**
     * pgc_monto is a double, so amounts such as 0.1 are not exact. Totals built from several
     * payments can drift slightly.
     */
    public double getPgc_monto() {
        return pgc_monto;
    }

    public void setPgc_monto(double pgc_monto) {
        this.pgc_monto = pgc_monto;
    }

    public String getPgc_fecha() {
        return pgc_fecha;
    }

    public void setPgc_fecha(String pgc_fecha) {
        this.pgc_fecha = pgc_fecha;
    }

    public int getPgc_usuario() {
        return pgc_usuario;
    }

    public void setPgc_usuario(int pgc_usuario) {
        this.pgc_usuario = pgc_usuario;
    }

    public String getPgc_maquina() {
        return pgc_maquina;
    }

    public void setPgc_maquina(String pgc_maquina) {
        this.pgc_maquina = pgc_maquina;
    }

    /**
     * pgc_borrado is an int flag with no range check. Its default is 0.
     */
    public int getPgc_borrado() {
        return pgc_borrado;
    }

    public void setPgc_borrado(int pgc_borrado) {
        this.pgc_borrado = pgc_borrado;
    }
    
    private int pgc_id;
    private int pgc_codigo;
    private double pgc_monto;
    private String pgc_fecha;
    private int pgc_usuario;
    private String pgc_maquina;
    private int pgc_borrado;
    private String pgc_chasis;
    
}
