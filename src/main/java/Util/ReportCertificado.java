package Util;

/**
 * Vehicle sale certificate, filled from the header values only and shown in a viewer through the
 * helpers of reportCobrador.
 */
public class ReportCertificado {

    public void runReport(String[] datos) {
        reportCobrador.ver("reportCertificado", "Certificado", new String[]{"cliente", "cedula", "marca", "modelo",
            "chasis", "motor", "color", "numventa", "fechaventa", "fechaletras", "memo", "anio", "imagen",
            "directorio", "empresa"}, datos, null);
    }
}
