/*
 * Holds a record of text, int and double values as a mutable bean. Each field is read and written
 * directly through its getter and setter, with no validation or computed values. The constructor
 * passes zeros to CodigoVO. Fields left unset stay null or 0, including link values such as
 * g_codigoadelanto and codigoliquidacion, so a 0 read back cannot be told apart from one that was
 * never set.
 */
package Model;

public class GastoVO extends CodigoVO {

   

    public int getCodigoliquidacion() {
        return codigoliquidacion;
    }

    public void setCodigoliquidacion(int codigoliquidacion) {
        this.codigoliquidacion = codigoliquidacion;
    }

    /**
     * ingresarencaja is an int, not a boolean, so the numbers it may take are decided by callers.
     * Its default is 0.
     */
    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public String getDetallegasto() {
        return detallegasto;
    }

    public void setDetallegasto(String detallegasto) {
        this.detallegasto = detallegasto;
    }

    public int getG_codigoadelanto() {
        return g_codigoadelanto;
    }

    public void setG_codigoadelanto(int g_codigoadelanto) {
        this.g_codigoadelanto = g_codigoadelanto;
    }

    public GastoVO() {
        super(0,0);
    }

    /**
     * valor and monto are two independent doubles. Neither setter updates the other, and no method
     * here checks that they match.
     */
    public double getValor() {
        return valor;
    }

    public String getG_numfactura() {
        return g_numfactura;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public String getCaja() {
        return caja;
    }

    /**
     * fecha and fechacarga are raw Strings. Any date text, valid or not, is stored and returned
     * unchanged.
     */
    public String getFecha() {
        return fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public int getMoneda() {
        return moneda;
    }

    public double getMonto() {
        return monto;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public void setG_numfactura(String g_numfactura) {
        this.g_numfactura = g_numfactura;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }


    public void setValor(double valor) {
        this.valor = valor;
    }
    
     /**
      * caja and g_numfactura are Strings while usuario, g_deposito and g_tipgasto are ints, so
      * lookups by these values must use the matching type.
      */
     private String fecha;
    private String caja;
    private double monto;
    private String motivo;
    private int moneda;
    private String fechacarga;
    private int usuario;
    private int g_deposito;
    private int g_tipgasto;
    private String g_numfactura;
    private double valor;
    private int g_codigoadelanto;
    
    private int ingresarencaja;
    private int codigoliquidacion;
    private String detallegasto;

}
