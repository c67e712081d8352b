package Util;

import java.util.List;

/**
 * Instalment booklet of a credit, one row per instalment, shown in a viewer through the helpers
 * of reportCobrador.
 */
public class ReportTalonario {

    /** Rows: venta, vencimiento, cliente, cuota, total credito, cobrador, monto, interes, cedula. */
    public void runReport(List<String[]> lis) {
        reportCobrador.ver("reportTalonario", "Talonario", new String[0], null, lis);
    }
}
