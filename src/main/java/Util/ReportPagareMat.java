package Util;

/**
 * Promissory note for the matrix printer, with the first 19 datos of ReportPagare, shown in a
 * viewer through the helpers of reportCobrador.
 */
public class ReportPagareMat {

    public void runReport(String[] datos) {
        reportCobrador.ver("reportPagareMat", "Pagare", new String[]{"numventa", "monto", "vencimiento",
            "numcliente", "fecha", "cich", "sumaletras", "interes", "nomdeudor", "cideudor", "conyuge", "ciconyuge",
            "direccion", "codeudor", "cicodeudor", "coconyuge", "cicoconyuge", "direccion1", "fechaventa"},
            datos, null);
    }
}
