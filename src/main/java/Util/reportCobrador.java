package Util;

import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Collector, credit administration and listing reports. Each method fills its .jasper with the
 * header values in datos (one parameter per index, named below) and one detail row per entry of
 * the list (fields field1..fieldN for the row's columns), and shows it in a viewer. The static
 * helpers are shared by the other report classes of this package.
 */
public class reportCobrador {

    private static final String[] COBRADOR = {"zona", "cobrador", "usuario"};
    private static final String[] EXTRACTO_ADM = {"moneda", "cobrador", "usuario", "total", "pagado", "saldo"};

    /**
     * Loads /reportes/nombre.jasper and fills it. Returns null after printing the error, as the
     * other report helpers do.
     */
    static JasperPrint llenar(String nombre, Map parametro, JRDataSource data) {
        try {
            URL master = reportCobrador.class.getResource("/reportes/" + nombre + ".jasper");
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte " + nombre);
                return null;
            }
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
            return JasperFillManager.fillReport(masterReport, parametro, data);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            return null;
        }
    }

    /** Shows a filled report maximized; closing the viewer does not end the program. */
    static void mostrar(JasperPrint jasperPrint, String titulo) {
        if (jasperPrint == null) {
            return;
        }
        JasperViewer jviewer = new JasperViewer(jasperPrint, false);
        jviewer.setTitle(titulo);
        jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
        jviewer.setVisible(true);
    }

    /** Each name gets the datos entry of the same index; names past the end of datos get null. */
    static Map parametros(String[] nombres, String[] datos) {
        Map parametro = new HashMap();
        for (int i = 0; i < nombres.length; i++) {
            parametro.put(nombres[i], datos != null && i < datos.length ? datos[i] : null);
        }
        return parametro;
    }

    /** One record per row; fieldN is column N-1 of the row, null past its end. */
    static JRDataSource filas(final List<String[]> lis) {
        return new JRDataSource() {
            int inddet = -1;

            @Override
            public boolean next() throws JRException {
                return ++inddet < lis.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                int col = Integer.parseInt(jrf.getName().substring("field".length())) - 1;
                String[] fila = lis.get(inddet);
                return col < fila.length ? fila[col] : null;
            }
        };
    }

    /** Fills nombre with the named header values and the rows (none when lis is null) and shows it. */
    static void ver(String nombre, String titulo, String[] nombres, String[] datos, List<String[]> lis) {
        JRDataSource data = lis == null ? new JREmptyDataSource() : filas(lis);
        mostrar(llenar(nombre, parametros(nombres, datos), data), titulo);
    }

    /** Rows: operacion, cliente, telefono, direccion, cuotas. */
    public void runReport(List<String[]> lis, String[] dat) {
        ver("reportCobrador", "Cobrador", COBRADOR, dat, lis);
    }

    /** Rows: operacion, cliente, total, entregado, saldo. */
    public void runReportExtractolista(List<String[]> lis, String[] dat) {
        ver("reportExtractoLista", "Extracto", COBRADOR, dat, lis);
    }

    /** Rows: cedula, cliente, telefono, direccion, atraso. */
    public void runReportListacobrar(List<String[]> lis, String[] dat) {
        ver("reportListaCobrar", "Lista a cobrar", COBRADOR, dat, lis);
    }

    /** Rows: credito, cliente, total, pagado, saldo, direccion, telefono. */
    public void runReportExtractolistaAdm(List<String[]> lis, String[] dat) {
        ver("reportExtractoAdm", "Extracto", EXTRACTO_ADM, dat, lis);
    }

    /** As runReportExtractolistaAdm, with the articles in an eighth column. */
    public void runReportExtractolistaAdm2(List<String[]> lis, String[] dat) {
        ver("reportExtractoAdm2", "Extracto", EXTRACTO_ADM, dat, lis);
    }

    /** Rows: the seven columns of the administration table. */
    public void runReportListadoAdm(List<String[]> lis, String[] dat) {
        ver("reportListadoAdm", "Administracion de creditos", EXTRACTO_ADM, dat, lis);
    }

    /** Rows: operacion, cuota, monto and vencimiento of the payments of the month. */
    public void runReportListadoAdmCobrados(List<String[]> lis, String[] dat) {
        ver("reportListadoAdmCobrados", "Cobrados", EXTRACTO_ADM, dat, lis);
    }

    /** Rows: credito, cedula, nombre, chasis, saldo, moneda, factura, estado. */
    public void runReportCreNew(List<String[]> lis, String[] dato) {
        ver("reportCreditosNew", "Creditos", new String[]{"totalguarani", "totaldolar", "cantidad"}, dato, lis);
    }

    /** Account statement of a client; rows: the nine columns of the instalment table. */
    public void runReportExtracto(List<String[]> lis, String[] dato) {
        ver("reportExtractoCuenta", "Extracto", new String[]{"pagado", "saldo", "interes", "cliente", "deuda",
            "totalcuotas", "descuento", "descripcion", "alfecha"}, dato, lis);
    }

    /** Rows: cliente, fecha ingreso, estado, deuda, moneda, dias, cuotas, ultimo pago, estado tipo. */
    public void runReportListadoCOBRANZA(List<String[]> lis, String[] dato) {
        ver("reportListadoCobranza", "Cobranza", new String[]{"filtro"}, dato, lis);
    }

    /** Rows: the eleven columns of the steering wheel changes list. */
    public void reporteListadoElnoNix(List<String[]> lis, String[] dato) {
        ver("reportListadoElnoNix", "Cambio de volantes", new String[]{"filtro"}, dato, lis);
    }

    /** Rows: codigo, chasis, cliente, estado, total, pagado, saldo, vencimiento, escribania. */
    public void runReportListadoChapa2(List<String[]> lis, String[] dato) {
        ver("reportListadoChapa2", "Chapas", new String[]{"operaciongs", "gastogs", "gananciags", "operacionus",
            "gastous", "gananciaus", "deudags", "deudaus"}, dato, lis);
    }

    /** Rows: nro, cliente, fecha, cuotas, total. */
    public void runReportListadoChapaDIVISION(List<String[]> lis, String[] dato) {
        ver("reportListadoChapaDivision", "Deudas iniciales", new String[]{"total", "tipo"}, dato, lis);
    }

    /** Rows: nro, fecha, motivo, ingreso, egreso. */
    public void runReportListadoChapaDIVISIONs(List<String[]> lis, String[] dato) {
        ver("reportListadoChapaDivisions", "Gastos de chapa", new String[]{"ingreso", "egreso", "saldo", "persona"},
            dato, lis);
    }

    /** Rows: id, credito, cliente, entregado a, fecha, usuario. */
    public void runReportListadoDocconAbogado(List<String[]> lis, String[] dato) {
        ver("reportListadoDocAbogado", "Documentos con abogado", new String[]{"cantidad"}, dato, lis);
    }

    /** Rows: the fifteen columns of the credits in process. */
    public void runReportListadoEnProceso(List<String[]> lis, String[] dato) {
        ver("reportListadoEnProceso", "Creditos en proceso", new String[0], dato, lis);
    }

    /** Rows: nro, tipo, fecha, motivo, monto, moneda, tipo de gasto. */
    public void runReportListadoGastoOtrosingresos(List<String[]> lis, String[] dato) {
        ver("reportListadoGastoOtrosIngresos", "Gastos y otros ingresos", new String[]{"ingresosgs", "egresosgs",
            "saldogs", "ingresosus", "egresosus", "saldous", "resumen"}, dato, lis);
    }

    /** Rows: chasis, monto. */
    public void runReportListadoLiquidaChaperia(List<String[]> lis, String[] dato) {
        ver("reportLiquidaChaperia", "Pago de chaperia", new String[]{"funcionario", "totalpagar", "totaltrabajo",
            "totaldeuda", "totaladelanto"}, dato, lis);
    }

    /** Rows: chasis, monto. */
    public void runReportListadoLiquidaLavadero(List<String[]> lis, String[] dato) {
        ver("reportLiquidaLavadero", "Pago de lavadero", new String[]{"funcionario", "totalpagar"}, dato, lis);
    }

    /** Rows: chasis, monto, codigo. */
    public void runReportListadoLiquidacambiovolante(List<String[]> lis, String[] dato) {
        ver("reportLiquidaCambioVolante", "Pago de cambio de volantes", new String[]{"funcionario", "totalpagar",
            "total", "pagofinal"}, dato, lis);
    }

    /** Rows: operacion, fecha, cliente, chasis, detalle, guaranies, dolares, factura, compra. */
    public void runReportListadoMantenimiento(List<String[]> lis, String[] dato) {
        ver("reportListadoMantenimiento", "Mantenimientos", new String[]{"rango", "cantidadus", "ventaus",
            "compraus", "gananciaus", "cantidadgs", "ventags", "comprags", "gananciags"}, dato, lis);
    }

    /** Rows: operacion, fecha, cliente, chasis, detalle, guaranies, dolares, factura, compra, empleado. */
    public void runReportListadoPagagoconCheque(List<String[]> lis, String[] dato) {
        ver("reportListadoRepuesto", "Venta de repuestos", new String[]{"total"}, dato, lis);
    }

    /** Rows: the fourteen columns of the rescinded contracts. */
    public void runReportListadoResicion(List<String[]> lis) {
        ver("reportListadoResicion", "Rescisiones", new String[0], null, lis);
    }

    /** Rows: numero, cedula, cliente, tipo, fecha, usuario, maquina, pagare. */
    public void runReporteModificado(List<String[]> lis, String[] dat) {
        ver("reportClientesModificados", "Creditos modificados o refinanciados", COBRADOR, dat, lis);
    }

    /** Settlement of an employee, from the header values only. */
    public void runReportLIQUIDACION(String[] datos) {
        ver("reportLiquidacionEmpleado", "Liquidacion", new String[]{"comision", "metas", "sueldo", "otroingreso",
            "deuda", "adelanto", "cobrar", "empleado", "descuento"}, datos, null);
    }

    /** Rows: numero, empleado, fecha, desde, hasta, saldo, moneda. */
    public void runReportLIQUIDACIONTotal(List<String[]> lis, String[] datos) {
        ver("reportLiquidacionTotal", "Liquidaciones", new String[]{"totalgs", "empresa", "totalus"}, datos, lis);
    }
}
