package Util;

import java.util.List;

/**
 * The papers that the credit and plate screens print for the client to sign, filled from the header
 * values they pass (and the rows, fields field1..fieldN) and shown in a viewer through the helpers of
 * reportCobrador.
 */
public class ReportDocumentos {

    /** nombre, nacionalidad, domicilio, cedula, tipo, marca, modelo, color, ano, chasis, dia, mes. */
    public void runReportConstancia(String[] datos) {
        reportCobrador.ver("reportConstanciaEscribania", "Constancia", new String[]{"nombre", "nacionalidad", "domicilio", "cedula",
            "tipo", "marca", "modelo", "color", "ano", "chasis", "dia", "mes"}, datos, null);
    }

    /** fecha, cliente, cedula, direccion, telefono, credito, chasis, vehiculo, empresa, observacion. */
    public void runReportDesistir(String[] datos) {
        reportCobrador.ver("reportDesistirCuenta", "Desistimiento de cuenta", new String[]{"fecha", "cliente", "cedula", "direccion",
            "telefono", "credito", "chasis", "vehiculo", "empresa", "observacion"}, datos, null);
    }

    /** Header: tipo, cliente, motivo, accion. Rows: nro. cuota, vencimiento, monto, tipo. */
    public void runReportDocumento(List<String[]> lis, String[] datos) {
        reportCobrador.ver("reportDocumentoCuenta", "Documento", new String[]{"tipo", "cliente", "motivo", "accion"}, datos, lis);
    }
}
