package Util;

import java.awt.Desktop;
import java.io.File;
import java.util.List;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Notes, credit notes and the legal invoices of the matrix printers, built as plain text from the
 * header values and the page's lines and sent to the default printer; budgets can go to a PDF
 * instead.
 */
public class ImpNotadis {

    /** Labels of the 11 credit note values: company, title, number, client, date, page, sale, user; totals. */
    private static final String[] DEVOLUCION = {"", "", "NRO", "CLIENTE", "FECHA", "HOJA", "VENTA NRO", "USUARIO",
        "TOTAL", "CANT. ITEMS", "MONTO NOTA"};
    /**
     * Labels of the 17-18 values of the matrix invoices: date in three parts, cash and credit
     * marks, client, RUC, address, phone; after the lines the amounts by rate, total, VAT, the
     * total in words and a closing text.
     */
    private static final String[] LEGAL = {"FECHA", "", "", "CONTADO", "CREDITO", "CLIENTE", "RUC", "DIRECCION",
        "TELEFONO", "EXENTAS", "IVA 5%", "IVA 10%", "TOTAL", "LIQUIDACION IVA 5%", "LIQUIDACION IVA 10%",
        "TOTAL IVA", "SON", ""};
    /** As LEGAL for the 19 values of the HVN invoices: condition, date and sale number first, currency marks last. */
    private static final String[] LEGAL_HVN = {"CONDICION", "FECHA", "", "VENTA NRO", null, "CLIENTE", "RUC",
        "DIRECCION", "TELEFONO", "EXENTAS", "IVA 5%", "IVA 10%", "TOTAL", "LIQUIDACION IVA 5%",
        "LIQUIDACION IVA 10%", "TOTAL IVA", "SON", "GUARANIES", "DOLARES"};

    /** The invoice of a matrix layout, titled FACTURA. */
    static String legal(String[] etiquetas, List<String[]> lis, String[] dat) {
        return ImprimirTicket.LINEA + "\nFACTURA\n" + ImprimirTicket.LINEA + "\n"
                + ImprimirTicket.documento(etiquetas, dat, lis, 9) + ImprimirTicket.LINEA + "\n";
    }

    private void nota(List<String[]> lis, String[] datos) {
        ImprimirTicket.imprimir(ImpNota.nota(datos, lis));
    }

    public void runReport(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReport2(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportGeneric(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportGenericElectro(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportGenericFerreteriaedit(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportGenericFerreteriaeditRetocadoContado(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportGenericFerreteriaeditRetocadoCredito(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportNotateo(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runReportNotaZapModas(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    /** A further page of the same note (company 53), also used after its receipts. */
    public void runReportNotaZapModasPasodeHoja(List<String[]> lis, String[] datos) {
        nota(lis, datos);
    }

    public void runNotDevolucion(List<String[]> lis, String[] datos) {
        ImprimirTicket.imprimir(ImprimirTicket.documento(DEVOLUCION, datos, lis, 8) + ImprimirTicket.LINEA + "\n");
    }

    public void runNotDevolucionGenerico(List<String[]> lis, String[] datos) {
        runNotDevolucion(lis, datos);
    }

    public void runRepLegalMyG(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runRepLegalMyGKM11(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runRepSantarosaKm7(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runRepSantarosacurugua(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runRep30Super(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runRepFarmSadi(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runLegalFarmaSandri(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runLegalMelos(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL, lis, dat));
    }

    public void runLegalHVN(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL_HVN, lis, dat));
    }

    public void runLegalHVNLibre(List<String[]> lis, String[] dat) {
        ImprimirTicket.imprimir(legal(LEGAL_HVN, lis, dat));
    }

    /**
     * The budget as a PDF under c:/REPORTES (named by date and time, as the other reports do),
     * opened with the desktop's viewer.
     */
    public void runPresupuestoapdf(List<String[]> lis, String[] datos) {
        JasperPrint jasperPrint = reportCobrador.llenar("reportPresupuesto",
                reportCobrador.parametros(PRESUPUESTO, datos), reportCobrador.filas(lis));
        if (jasperPrint == null) {
            return;
        }
        utLib ut = new utLib();
        String hora = ut.fechaActual().replace("/", "") + ut.getHora().replace(":", "");
        try {
            new File("c:/REPORTES").mkdirs();
            File path = new File("c:/REPORTES/rep" + hora + ".pdf");
            JasperExportManager.exportReportToPdfFile(jasperPrint, path.getPath());
            Desktop.getDesktop().open(path);
        } catch (Exception e) {
            System.out.println("Mensaje de Error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /** Parameter names of the budget report, by the index of the note values. */
    private static final String[] PRESUPUESTO = {"empresa", "titulo", "numero", "cliente", "fecha", "direccion",
        "condicion", "telefono", "vendedor", "ruc", "subtotal", "items", "total", "telempresa", "caja"};
}
