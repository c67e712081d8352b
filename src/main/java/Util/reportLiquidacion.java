package Util;

/**
 * Salary settlement slips, filled from the header values only and shown in a viewer through the
 * helpers of reportCobrador.
 */
public class reportLiquidacion {

    private static final String[] LIQUIDACION = {"fecha", "empleado", "numero", "desde", "hasta", "ultliquidacion",
        "totferiado", "totextra", "montoferiado", "montoextra", "totventas", "comiventas", "comicobros", "sueldo",
        "deuda", "adelanto", "cantdias", "saldo", "otrosdescuentos", "descxatraso"};

    public void runReport(String[] liq) {
        reportCobrador.ver("reportLiquidacion", "Liquidacion de salario", LIQUIDACION, liq, null);
    }

    /** Same values as runReport, in the layout of company 53. */
    public void runReportZap(String[] liq) {
        reportCobrador.ver("reportLiquidacionZap", "Liquidacion de salario", LIQUIDACION, liq, null);
    }

    /** Profit commission of a period. */
    public void runReport2(String[] liq) {
        reportCobrador.ver("reportLiquidacionUtilidad", "Comision sobre utilidad", new String[]{"desde", "hasta",
            "cantitems", "totventas", "totcosto", "totutilidad", "comision", "saldo"}, liq, null);
    }
}
