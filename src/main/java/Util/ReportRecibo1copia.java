package Util;

/**
 * Single copy credit receipt, with the datos layout of ReportRecibo, shown in a viewer through
 * the helpers of reportCobrador.
 */
public class ReportRecibo1copia {

    private static final String[] RECIBO = {"vencimiento", "numcliente", "numcuota", "montocuota", "atrazo",
        "interes", "descuento", "totalpagar", "numventa", "numrecibo", "numcredito", "totalventa", "fecha", "cliente",
        "totalventaletra", "articulos", "ruc", "saldo", "formadepago"};

    public void runReport(String[] datos) {
        reportCobrador.ver("reportRecibo1copia", "Recibo", RECIBO, datos, null);
    }

    /** Same values, in the layout for the matrix printer. */
    public void runReportMatricial(String[] datos) {
        reportCobrador.ver("reportRecibo1copiaMatricial", "Recibo", RECIBO, datos, null);
    }
}
