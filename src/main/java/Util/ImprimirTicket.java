package Util;

import Controler.DAOCotizacion;
import Controler.DAOParametro;

import Model.CotizacionVO;
import Model.DetticketsVO;
import Model.ParametroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Sale tickets and cash receipts. Each one is built as plain text, a line per value, and sent to
 * the default printer; the static helpers are shared by the other printers of this package.
 */
public class ImprimirTicket {

    static final String LINEA = "----------------------------------------";
    /** Names of the currencies by the index of the sale screens' currency combo. */
    static final String[] MONEDAS = {"GUARANIES", "DOLARES", "REALES", "PESOS", "EUROS"};

    utLib ut = new utLib();
    /** Sale whose invoice number the receipts print; set with setVenta. */
    int ventanro = 0;

    /** The company data of the parametro table. */
    public static ParametroVO buscaPar() {
        return DAOParametro.busca();
    }

    public void setVenta(int numventa) {
        ventanro = numventa;
    }

    /** Sends a plain text document to the default printer; false after showing why it could not. */
    static boolean imprimir(String texto) {
        return enviar(texto.getBytes());
    }

    static boolean enviar(byte[] bytes) {
        try {
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            if (service == null) {
                JOptionPane.showMessageDialog(null, "No hay impresora predeterminada");
                return false;
            }
            DocPrintJob job = service.createPrintJob();
            job.print(new SimpleDoc(bytes, DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al imprimir: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A document of labelled values and lines. Each datos entry goes on its own line after its
     * label (an empty label prints the value alone, a null label or value skips it); the entries
     * from index pie on come after the lines, whose columns are joined by spaces.
     */
    static String documento(String[] etiquetas, String[] datos, List<String[]> lineas, int pie) {
        StringBuilder imp = new StringBuilder();
        for (int i = 0; i < pie; i++) {
            etiqueta(imp, etiquetas, datos, i);
        }
        if (lineas != null) {
            imp.append(LINEA).append("\n");
            for (String[] fila : lineas) {
                for (int c = 0; c < fila.length; c++) {
                    imp.append(c > 0 ? " " : "").append(fila[c] == null ? "" : fila[c]);
                }
                imp.append("\n");
            }
            imp.append(LINEA).append("\n");
        }
        for (int i = pie; i < etiquetas.length; i++) {
            etiqueta(imp, etiquetas, datos, i);
        }
        return imp.toString();
    }

    private static void etiqueta(StringBuilder imp, String[] etiquetas, String[] datos, int i) {
        if (datos == null || i >= datos.length || etiquetas[i] == null || datos[i] == null) {
            return;
        }
        imp.append(etiquetas[i].isEmpty() ? "" : etiquetas[i] + ": ").append(datos[i]).append("\n");
    }

    /** Company name, RUC, address and phone, then the title. */
    static String cabecera(ParametroVO par, String titulo) {
        StringBuilder imp = new StringBuilder(LINEA + "\n");
        if (par != null) {
            imp.append(texto(par.getRazon()).toUpperCase()).append("\n");
            imp.append("RUC: ").append(texto(par.getRuc())).append("\n");
            imp.append(texto(par.getDireccion())).append("\n");
            imp.append("TEL: ").append(texto(par.getTelefono())).append("\n");
        }
        imp.append(LINEA).append("\n").append(titulo).append("\n").append(LINEA).append("\n");
        return imp.toString();
    }

    private static String texto(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * A sale ticket: one entry per line (quantity and detail, then unit price and total), the
     * total, discount, cash and change. With a quotation, the total in the currency of the given
     * combo index follows.
     */
    String textoVenta(ParametroVO par, String titulo, List<DetticketsVO> ltics, String numventa, int usuario,
            double vuelto, double efectivo, double descuento, String cedula, CotizacionVO cotizacion, int moneda) {
        StringBuilder imp = new StringBuilder(cabecera(par, titulo));
        imp.append("VENTA NRO: ").append(numventa).append("\n");
        imp.append("FECHA: ").append(ut.fechaActual()).append(" ").append(ut.getHora()).append("\n");
        imp.append("CLIENTE: ").append(texto(cedula)).append("\n");
        imp.append("CAJERO: ").append(usuario).append("\n");
        imp.append(LINEA).append("\n").append("CANT. DESCRIPCION / P.UNIT. TOTAL").append("\n").append(LINEA).append("\n");
        double total = 0;
        for (DetticketsVO tic : ltics) {
            imp.append(ut.cambDecimal(tic.getCant())).append(" ").append(texto(tic.getCodigo())).append(" ")
                    .append(texto(tic.getDetalle())).append("\n");
            imp.append("      ").append(ut.cambDecimal(tic.getPunitario())).append("  ")
                    .append(ut.cambDecimal(tic.getTotal())).append("\n");
            total += tic.getTotal();
        }
        imp.append(LINEA).append("\n");
        imp.append("TOTAL: ").append(ut.cambDecimal(total)).append("\n");
        if (descuento > 0) {
            imp.append("DESCUENTO: ").append(ut.cambDecimal(descuento)).append("\n");
            imp.append("TOTAL A PAGAR: ").append(ut.cambDecimal(total - descuento)).append("\n");
        }
        if (cotizacion != null) {
            imp.append(cotizado(cotizacion, moneda, total - descuento));
        }
        imp.append("EFECTIVO: ").append(ut.cambDecimal(efectivo)).append("\n");
        imp.append("VUELTO: ").append(ut.cambDecimal(vuelto)).append("\n");
        imp.append(LINEA).append("\n");
        if (par != null) {
            imp.append(texto(par.getMessa())).append("\n");
        }
        return imp.toString();
    }

    /** The rates of the day and the total in the currency of the combo index (0 guaranies). */
    private String cotizado(CotizacionVO c, int moneda, double total) {
        double[] cambio = {1, c.getDolarcompra(), c.getRealcompra(), c.getPesocompra(), c.getEurocompra()};
        StringBuilder imp = new StringBuilder("CAMBIO: COMPRA " + c.getDolarcompra() + " - VENTA " + c.getDolarventa() + "\n");
        if (moneda > 0 && moneda < cambio.length && cambio[moneda] > 0) {
            imp.append("TOTAL EN ").append(MONEDAS[moneda]).append(": ")
                    .append(ut.cambDecimal(total / cambio[moneda])).append("\n");
        }
        return imp.toString();
    }

    /** A payment receipt from the values of the collection screens. */
    String textoRecibo(ParametroVO par, String titulo, String codpago, int usuario, double vuelto, double recibido,
            int operacion, int numcuota, int crednum, double exonerado, double total, String cedula) {
        StringBuilder imp = new StringBuilder(cabecera(par, titulo));
        imp.append("RECIBO NRO: ").append(codpago).append("\n");
        imp.append("FECHA: ").append(ut.fechaActual()).append(" ").append(ut.getHora()).append("\n");
        imp.append("CLIENTE: ").append(texto(cedula)).append("\n");
        imp.append("OPERACION: ").append(operacion).append("  CREDITO NRO: ").append(crednum).append("\n");
        imp.append("CUOTA: ").append(numcuota).append("\n");
        imp.append(LINEA).append("\n");
        imp.append("TOTAL: ").append(ut.cambDecimal(total)).append("\n");
        imp.append("EXONERADO: ").append(ut.cambDecimal(exonerado)).append("\n");
        imp.append("RECIBIDO: ").append(ut.cambDecimal(recibido)).append("\n");
        imp.append("VUELTO: ").append(ut.cambDecimal(vuelto)).append("\n");
        imp.append("CAJERO: ").append(usuario).append("\n");
        imp.append(LINEA).append("\n");
        return imp.toString();
    }

    /** The bill of a hotel stay, with the consumptions in lines when given. */
    String textoHospedaje(ParametroVO par, String titulo, String codigo, int usuario, double vuelto, double recibido,
            double hospedaje, double descuento, double totalapagar, double consumicion, List<DetticketsVO> lineas) {
        StringBuilder imp = new StringBuilder(cabecera(par, titulo));
        imp.append("RECEPCION NRO: ").append(codigo).append("\n");
        imp.append("FECHA: ").append(ut.fechaActual()).append(" ").append(ut.getHora()).append("\n");
        if (lineas != null) {
            imp.append(LINEA).append("\n");
            for (DetticketsVO tic : lineas) {
                imp.append(ut.cambDecimal(tic.getCant())).append(" ").append(texto(tic.getDetalle())).append(" ")
                        .append(ut.cambDecimal(tic.getTotal())).append("\n");
            }
        }
        imp.append(LINEA).append("\n");
        imp.append("HOSPEDAJE: ").append(ut.cambDecimal(hospedaje)).append("\n");
        imp.append("CONSUMICION: ").append(ut.cambDecimal(consumicion)).append("\n");
        imp.append("DESCUENTO: ").append(ut.cambDecimal(descuento)).append("\n");
        imp.append("TOTAL A PAGAR: ").append(ut.cambDecimal(totalapagar)).append("\n");
        imp.append("RECIBIDO: ").append(ut.cambDecimal(recibido)).append("\n");
        imp.append("VUELTO: ").append(ut.cambDecimal(vuelto)).append("\n");
        imp.append("CAJERO: ").append(usuario).append("\n");
        imp.append(LINEA).append("\n");
        return imp.toString();
    }

    /** Labels of the 28 receipt values the collection screens pass (the layout of ReportRecibo). */
    private static final String[] RECIBO = {"VENCIMIENTO", "CEDULA", "CUOTA", "MONTO CUOTA", "DIAS DE ATRASO",
        "INTERES", "EXONERADO", "TOTAL A PAGAR", "NRO DE VENTA", "RECIBO NRO", "CREDITO NRO", "TOTAL DE VENTA",
        "FECHA", "NOMBRE", "SON", "POR", "RUC", "SALDO", "FORMA DE PAGO", "DETALLE DEL PAGO", "HORA", null, null,
        null, null, "", "RECIBO INTERES NRO", "DEPOSITO NRO"};

    /** A receipt for the payment in datos, with the concept and the invoice of the sale set by setVenta. */
    String textoCobro(ParametroVO par, String titulo, String concepto, String[] datos) {
        return cabecera(par, titulo) + documento(RECIBO, datos, null, RECIBO.length)
                + "CONCEPTO: " + concepto + "\n" + "SEGUN FACTURA NRO: " + numeroFactura() + "\n" + LINEA + "\n";
    }

    /** Invoice number of the sale set by setVenta, empty when there is none. */
    private String numeroFactura() {
        String nrofactura = "";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select ven_numerofactura from ventacab where ven_nro = ?")) {
            ps.setInt(1, ventanro);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    nrofactura = texto(rs.getString("ven_numerofactura"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nrofactura;
    }

    public void ticVentacont(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto, double efectivo,
            int tipventa, double descuento, String cedula) {
        imprimir(textoVenta(buscaPar(), "VENTA CONTADO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, null, 0));
    }

    public void ticVentacred(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto, double efectivo,
            int tipventa, double descuento, String cedula) {
        imprimir(textoVenta(buscaPar(), "VENTA CREDITO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, null, 0));
    }

    /** As ticVentacont, for the direct document printer. */
    public void ticVentacontDocDir(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula) {
        ticVentacont(ltics, numventa, usuario, vuelto, efectivo, tipventa, descuento, cedula);
    }

    /** As ticVentacred, for the direct document printer. */
    public void ticVentacredDocDir(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula) {
        ticVentacred(ltics, numventa, usuario, vuelto, efectivo, tipventa, descuento, cedula);
    }

    /** Cash sale ticket that also gives the total in the currency of the combo index moneda. */
    public void ticVentacontCotizacion(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula, int moneda) {
        imprimir(textoVenta(buscaPar(), "VENTA CONTADO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula,
                DAOCotizacion.consultar(), moneda));
    }

    /** Return of goods: the returned lines and the amount of the credit note. */
    public void ticDevolucion(List<DetticketsVO> ltics, String factura, int usuario, double vuelto, double descuento,
            int tipventa, double efectivo, String cedula, double montonota) {
        imprimir(textoVenta(buscaPar(), "DEVOLUCION", ltics, factura, usuario, vuelto, efectivo, descuento, cedula, null, 0)
                + "NOTA DE CREDITO: " + ut.cambDecimal(montonota) + "\n");
    }

    public void ticHospedaje(String codigo, int usuario, double vuelto, double recibido, int operacion, int numcuota,
            double hospedaje, double descuento, double totalapagar, double consumicion, int huespedes) {
        imprimir(textoHospedaje(buscaPar(), "HOSPEDAJE", codigo, usuario, vuelto, recibido, hospedaje, descuento,
                totalapagar, consumicion, null) + "HUESPEDES: " + huespedes + "\n");
    }

    public void ticRecibo(String codpago, int usuario, double vuelto, double recibido, int operacion, int numcuota,
            int crednum, double exonerado, double total, String cedula) {
        imprimir(textoRecibo(buscaPar(), "RECIBO DE DINERO", codpago, usuario, vuelto, recibido, operacion, numcuota,
                crednum, exonerado, total, cedula));
    }

    /** As ticRecibo, for the direct document printer. */
    public void ticReciboDocDir(String codpago, int usuario, double vuelto, double recibido, int operacion,
            int numcuota, int crednum, double exonerado, double total, String cedula) {
        ticRecibo(codpago, usuario, vuelto, recibido, operacion, numcuota, crednum, exonerado, total, cedula);
    }

    /** Reprint of a stored payment. */
    public void ticReciboR(String codpago, int usuario, double vuelto, double recibido, int operacion, int numcuota,
            int crednum, double exonerado, double total, String cedula) {
        imprimir(textoRecibo(buscaPar(), "RECIBO DE DINERO - REIMPRESION", codpago, usuario, vuelto, recibido,
                operacion, numcuota, crednum, exonerado, total, cedula));
    }

    public void ticketCuota(String[] datos) {
        imprimir(textoCobro(buscaPar(), "RECIBO DE DINERO", "PAGO DE CUOTA", datos));
    }

    public void reimpticketCuota(String[] datos) {
        imprimir(textoCobro(buscaPar(), "RECIBO DE DINERO - REIMPRESION", "PAGO DE CUOTA", datos));
    }

    public void ticketEntrega(String[] datos) {
        imprimir(textoCobro(buscaPar(), "RECIBO DE DINERO", "PAGO DE ENTREGA", datos));
    }

    /** datos[3] holds the balance of the account sent to court. */
    public void ticketJudiaciales(String[] datos) {
        imprimir(textoCobro(buscaPar(), "RECIBO DE DINERO", "PAGO DE CUENTA EN JUDICIALES", datos));
    }

    /** datos[15] holds the detail of the licence plate work. */
    public void ticketChapa(String[] datos) {
        imprimir(textoCobro(buscaPar(), "RECIBO DE DINERO", "PAGO DE CHAPA", datos));
    }

    /** datos: fecha, cliente, cedula, monto, concepto. */
    public void ticketCajaAhorro(String[] datos) {
        imprimir(cabecera(buscaPar(), "CAJA DE AHORRO")
                + documento(new String[]{"FECHA", "CLIENTE", "CEDULA", "MONTO", "CONCEPTO"}, datos, null, 5) + LINEA + "\n");
    }

    /** datos[1..3]: fecha, monto, detalle. */
    public void ticketOtrosIngresos(String[] datos) {
        imprimir(cabecera(buscaPar(), "OTROS INGRESOS")
                + documento(new String[]{null, "FECHA", "MONTO", "DETALLE"}, datos, null, 4) + LINEA + "\n");
    }

    /** datos[1..4]: monto, observacion, desde, para. */
    public void ticketTransferencia(String[] datos) {
        imprimir(cabecera(buscaPar(), "TRANSFERENCIA ENTRE CAJAS")
                + documento(new String[]{null, "MONTO", "OBSERVACION", "DESDE", "PARA"}, datos, null, 5)
                + "FECHA: " + ut.fechaActual() + " " + ut.getHora() + "\n" + LINEA + "\n");
    }

    /** A test page for the ticket printer. */
    public void ticket1234(String[] datos) {
        imprimir(LINEA + "\n1234\n" + LINEA + "\n");
    }

    /** Opens the cash drawer with the pulse of ESC/POS printers. */
    public void abrirCajon() {
        enviar(new byte[]{27, 112, 0, 25, (byte) 250});
    }
}
