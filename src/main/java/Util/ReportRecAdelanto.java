package Util;

/**
 * Receipts for expenses, other income and deposits (señas), filled from the header values only
 * and shown in a viewer through the helpers of reportCobrador.
 */
public class ReportRecAdelanto {

    private static final String[] GASTO = {"numero", "fecha", "monto", "montoletras", "tipo", "descripcion"};

    public void runReportGastos(String[] datos) {
        reportCobrador.ver("reportRecGasto", "Comprobante de gasto", GASTO, datos, null);
    }

    public void runReportGastosChapa(String[] datos) {
        reportCobrador.ver("reportRecGastoChapa", "Comprobante de gasto - chapa", GASTO, datos, null);
    }

    public void runReportIngresosChapa(String[] datos) {
        reportCobrador.ver("reportRecIngresoChapa", "Comprobante de ingreso - chapa", GASTO, datos, null);
    }

    public void runReportSena(String[] datos) {
        reportCobrador.ver("reportRecSena", "Recibo de seña", new String[]{"numero", "fecha", "monto", "montoletras",
            "cliente", "concepto", "validez", "referencia"}, datos, null);
    }
}
