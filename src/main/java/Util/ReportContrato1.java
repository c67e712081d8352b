package Util;

import java.util.List;

/**
 * Sale and purchase contracts. All take the same positional datos, one parameter per index,
 * filled from the header values only and shown in a viewer through the helpers of
 * reportCobrador.
 */
public class ReportContrato1 {

    private static final String[] CONTRATO = {"numventa", "fecha", "cliente", "cedula", "telefono", "direccion",
        "codeudor", "cicodeudor", "telcodeudor", "dircodeudor", "vehiculo", "vehiculo2", "montoletras",
        "entregaletras", "saldoletras", "saldo", "pagares", "montocuota", "vencimiento", "firmacodeudor",
        "codempresa", "empresa", "propietario", "rucempresa", "imagen", "directorio", "fechadetalle", "clausula",
        "clausula1", "clausula2", "clausula3", "clausula4", "clausula5", "credito", "dato34"};

    /** Credit sale contract. */
    public void runReporthvn(String[] datos) {
        reportCobrador.ver("reportContrato", "Contrato de compra venta", CONTRATO, datos, null);
    }

    /** Credit sale contract with the larger heading. */
    public void runReporthvnCabeceraMayor(String[] datos) {
        reportCobrador.ver("reportContratoCabMayor", "Contrato de compra venta", CONTRATO, datos, null);
    }

    /** Cash sale contract. */
    public void runReporthvnContado(String[] datos) {
        reportCobrador.ver("reportContratoContado", "Contrato de compra venta al contado", CONTRATO, datos, null);
    }

    /** Contract for a vehicle the company buys. */
    public void runReporthvnCompra(String[] datos) {
        reportCobrador.ver("reportContratoCompra", "Contrato de compra de vehiculo", CONTRATO, datos, null);
    }

    /** Purchase contract with the larger heading. */
    public void runReporthvnCompraMayorCab(String[] datos) {
        reportCobrador.ver("reportContratoCompraCabMayor", "Contrato de compra de vehiculo", CONTRATO, datos, null);
    }

    /** Rescission of a contract: each row holds a whole text in its first column. */
    public void runReportPrueba(List<String[]> lis) {
        reportCobrador.ver("reportContratoPrueba", "Rescision de contrato", new String[0], null, lis);
    }
}
