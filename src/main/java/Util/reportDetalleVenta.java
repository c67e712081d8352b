package Util;

import java.util.List;

/**
 * Sales detail and settlement reports. Header values go in by index under the names below, rows
 * as fields field1..fieldN; each report is shown in a viewer through the helpers of
 * reportCobrador.
 */
public class reportDetalleVenta {

    private static final String[] TOTALES = {"desde", "hasta", "usuario", "totalsindescuento", "comprads",
        "ventads", "utilidadds", "descuento", "comprags", "ventags", "utilidadgs"};
    private static final String[] LIQUIDACION = {"desde", "hasta", "empleado", "total", "titulo", "descuento"};

    /** Rows: codigo, venta, fecha, detalle, cantidad, precio, total, descuento. */
    public void runReport(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportVentaLiquidacion", "Ventas", LIQUIDACION, dat, lis);
    }

    /** Rows as runReport; dat[4] names the sales listed. */
    public void runReportVenliquidacion(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportVentaLiquidacion", "Ventas", LIQUIDACION, dat, lis);
    }

    /** Rows: cliente, factura, fecha, chasis, compra, venta, utilidad. */
    public void runReport2(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportDetalleVenta2", "Detalle de ventas", TOTALES, dat, lis);
    }

    /** Rows: the eighteen columns of the sales table, grouped by seller with a total row each. */
    public void runReportCantidadDeVenta(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportCantidadVenta", "Cantidad de ventas", TOTALES, dat, lis);
    }

    /** Rows: vendedor, cantidad. */
    public void runReportCantidadDeVentaResumido(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportCantidadVentaResumido", "Cantidad de ventas", TOTALES, dat, lis);
    }

    /** Rows: fecha, chasis, detalle; dat[0] is the heading. */
    public void runReportChasisVenta(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportChasisVenta", "Chasis vendidos", new String[]{"titulo"}, dat, lis);
    }

    /** Rows: cliente, chasis, detalle, telefono. */
    public void runReportMantenimiento(List<String[]> lis) {
        reportCobrador.ver("reportMantenimiento", "Mantenimientos", new String[0], null, lis);
    }

    /** Rows: the eighteen columns of the sales table. */
    public void runReportnUEVO(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportDetalleVentaNuevo", "Detalle de ventas", new String[]{"desde", "hasta", "usuario",
            "itemds", "comprads", "ventads", "utilidadds", "entregads", "saldods", "itemgs", "comprags", "ventags",
            "utilidadgs", "entregags", "saldogs"}, dat, lis);
    }

    /** Rows: codigo, chasis, cliente, estado, total, pagado, saldo, vencimiento, escribania. */
    public void runReportCHAPAESCRIBANIA(List<String[]> lis) {
        reportCobrador.ver("reportChapaEscribania", "Chapas en escribania", new String[0], null, lis);
    }

    /** Rows: total, entrega, cuota, vencimiento, estado, saldo of each instalment. */
    public void runreporteExtracto(List<String[]> lis, String[] dat) {
        reportCobrador.ver("reportExtractoCredito", "Extracto de credito", new String[]{"cliente", "cedula", "saldo"},
            dat, lis);
    }
}
