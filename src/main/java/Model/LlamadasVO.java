/*
 * Holds a record of mostly String values with direct getters and setters and no validation.
 * l_fecha, l_hora, l_fecfijada and l_duracion are raw text, so no date, time or length arithmetic
 * is possible without parsing them first. l_usuario and l_credito are ints that default to 0, and
 * the constructor passes zeros to CodigoVO.
 */
package Model;

public class LlamadasVO extends CodigoVO {

    public LlamadasVO() {
        super(0,0);
    }
    
    public int getL_credito() {
        return l_credito;
    }

    public void setL_credito(int l_credito) {
        this.l_credito = l_credito;
    }

    /**
     * l_fecfijada is independent of l_fecha. Setting one leaves the other unchanged.
     */
    public String getL_fecfijada() {
        return l_fecfijada;
    }

    

    /**
     * l_duracion is a String, so a duration is stored exactly as the caller wrote it, and no unit
     * or format is checked.
     */
    public String getL_duracion() {
        return l_duracion;
    }

    

    public String getL_cliente() {
        return l_cliente;
    }

    public String getL_fecha() {
        return l_fecha;
    }

    public String getL_hora() {
        return l_hora;
    }

    public int getL_usuario() {
        return l_usuario;
    }

    public String getL_observacion() {
        return l_observacion;
    }

    public void setL_cliente(String l_cliente) {
        this.l_cliente = l_cliente;
    }

    public void setL_fecha(String l_fecha) {
        this.l_fecha = l_fecha;
    }

    public void setL_hora(String l_hora) {
        this.l_hora = l_hora;
    }

    public void setL_usuario(int l_usuario) {
        this.l_usuario = l_usuario;
    }

    public void setL_observacion(String l_observacion) {
        this.l_observacion = l_observacion;
    }

    public void setL_duracion(String l_duracion) {
        this.l_duracion = l_duracion;
    }

    public void setL_fecfijada(String l_fecfijada) {
        this.l_fecfijada = l_fecfijada;
    }
    
    
    
  
    private String l_fecha;
    private String l_hora;
    private String l_cliente;
    private int l_usuario;
    private String l_observacion;
    private String l_duracion;
    private String l_fecfijada;
    private int l_credito;
}
