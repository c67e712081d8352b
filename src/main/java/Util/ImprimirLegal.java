/*
 * Builds invoices as plain text and prints them on the default printer. Most public entry points
 * funnel through legal, which looks up the company parameters and the client by cedula and hands
 * them to textoLegal; those without a discount argument pass zero. legalSiscoCentro appends a
 * currency line, and the triplicate methods repeat one labelled layout three times. The
 * maintenance and self-invoice methods assemble their own short forms from the shared header,
 * client block and line table.
 */
package Util;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.ParametroVO;

import java.util.List;

/**
 * Legal invoices of a sale page, built as plain text and sent to the default printer. The
 * printed lines are the rows the sale screens pass: codigo, cantidad, descripcion, precio,
 * exenta, iva 5% and iva 10%.
 */
public class ImprimirLegal {

    /**
     * Formats the date, rounds amounts and trims text for every builder in this class.
     */
    utLib ut = new utLib();

    /**
     * The invoice: company, date, condition, sale number, client (name and RUC, or the cedula
     * alone when cli is not found), the lines, the totals by rate, the VAT and the total in words.
     */
    String textoLegal(ParametroVO par, ClienteVO cli, String cedula, List<String[]> lis, int tipoventa,
            double totexenta, double totiva5, double totiva10, double totfact, int codigo, double descuento) {
        StringBuilder imp = new StringBuilder(ImprimirTicket.cabecera(par, "FACTURA"));
        imp.append("FECHA: ").append(ut.fechaActual()).append("\n");
        // Any tipoventa other than 1 prints CREDITO, including 0 or unknown codes.
        imp.append("CONDICION: ").append(tipoventa == 1 ? "CONTADO" : "CREDITO").append("\n");
        imp.append("VENTA NRO: ").append(codigo).append("\n");
        imp.append(cliente(cli, cedula));
        // With no labels and pie 0, only the line table is produced. Each row's columns are joined
        // by single spaces, null cells print blank, and the table is framed by dashed lines. A
        // null lis prints nothing here.
        imp.append(ImprimirTicket.documento(new String[0], null, lis, 0));
        imp.append("EXENTAS: ").append(ut.redondeo(totexenta)).append("\n");
        imp.append("IVA 5%: ").append(ut.redondeo(totiva5)).append("\n");
        imp.append("IVA 10%: ").append(ut.redondeo(totiva10)).append("\n");
        // The discount line appears only when the discount is positive. totfact is printed as
        // passed; nothing is subtracted from it here.
        if (descuento > 0) {
            imp.append("DESCUENTO: ").append(ut.redondeo(descuento)).append("\n");
        }
        imp.append("TOTAL: ").append(ut.redondeo(totfact)).append("\n");
        // Rate totals include their tax, so the tax share is the amount divided by 21 at 5% and by
        // 11 at 10%. For example, totiva5 of 21000 gives 1000 and totiva10 of 110000 gives 10000,
        // so the total tax line shows 11000.
        imp.append("LIQUIDACION IVA 5%: ").append(ut.redondeo(totiva5 / 21)).append("  10%: ")
                .append(ut.redondeo(totiva10 / 11)).append("  TOTAL: ").append(ut.redondeo(totiva5 / 21 + totiva10 / 11)).append("\n");
        // The words come from totfact rounded to the nearest whole unit, so 1500.5 is spelled as
        // 1501.
        imp.append("SON: ").append(new NtoLetras().toLetras(Math.round(totfact)).toUpperCase()).append("\n");
        imp.append(ImprimirTicket.LINEA).append("\n");
        return imp.toString();
    }

    private String cliente(ClienteVO cli, String cedula) {
        // Without a client record or its name, only the trimmed cedula is printed, with no RUC or
        // address lines.
        if (cli == null || cli.getNombre() == null) {
            return "CLIENTE: " + ut.trim(cedula) + "\n";
        }
        // The RUC and the value of getDiv are joined by a dash; only getDiv is appended without
        // trimming.
        return "CLIENTE: " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()) + "\n"
                + "RUC: " + ut.trim(cli.getRuc()) + " - " + cli.getDiv() + "\n"
                + "DIRECCION: " + ut.trim(cli.getDireccion()) + "\n";
    }

    private void legal(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, double descuento) {
        // The client is looked up by cedula on every print; when the lookup gives null, cliente
        // falls back to the cedula alone.
        ImprimirTicket.imprimir(textoLegal(ImprimirTicket.buscaPar(), DAOCliente.buscarClienteCI(cedula), cedula, lis,
                tipoventa, totexenta, totiva5, totiva10, totfact, codigo, descuento));
    }

    public void legalCredihogar(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        // This and the other entry points without a discount argument pass 0, so their invoices
        // never show a DESCUENTO line.
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void SanAndres(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void legalMarisol(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void legalReal(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void legalTopmodas(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void legalSiscoKm7(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    /** As legalSiscoKm7, with the amounts in the currency of the combo index moneda. */
    public void legalSiscoCentro(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, int moneda) {
        // This is the same invoice with the currency name after its closing dashed line. moneda
        // must be 0 to 4, since MONEDAS holds five names; any other index makes the array access
        // throw before anything prints.
        ImprimirTicket.imprimir(textoLegal(ImprimirTicket.buscaPar(), DAOCliente.buscarClienteCI(cedula), cedula, lis,
                tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0)
                + "MONEDA: " + ImprimirTicket.MONEDAS[moneda] + "\n");
    }

    public void Rep2Hermanas(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, 0);
    }

    public void RunGuai(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, double descuento) {
        // These entry points forward their discount, so a positive value adds the DESCUENTO line,
        // while TOTAL still shows totfact unchanged.
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, descuento);
    }

    public void RunGuai2(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, double descuento) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, descuento);
    }

    public void RunLegalAracely(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, double descuento) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, descuento);
    }

    public void RunLegalDistripar(List<String[]> lis, String cedula, int tipoventa, double totexenta, double totiva5,
            double totiva10, double totfact, int codigo, double descuento) {
        legal(lis, cedula, tipoventa, totexenta, totiva5, totiva10, totfact, codigo, descuento);
    }

    /**
     * Labels of the 21 values of a one-item invoice: date, condition, client, RUC, address,
     * quantity, detail, price, the amounts by rate, totals, currency marks, words and VAT.
     */
    private static final String[] TRIPLICADO = {null, "FECHA", "CONDICION", "CLIENTE", "RUC", "DIRECCION",
        "CANTIDAD", "DETALLE", "PRECIO", "EXENTA", "IVA 5%", "IVA 10%", "SUBTOTAL", "TOTAL", "GUARANIES", "DOLARES",
        "SON", "LIQUIDACION IVA 5%", "LIQUIDACION IVA 10%", "TOTAL IVA", "TASA IVA"};

    /** The invoice in dat (and the lines in lis when given) printed as original, duplicate and triplicate. */
    String textoTriplicado(String[] dat, List<String[]> lis) {
        StringBuilder imp = new StringBuilder();
        // Each copy gets its own header, title and value block, and all three are concatenated
        // into a single print job.
        for (String copia : new String[]{"ORIGINAL", "DUPLICADO", "TRIPLICADO"}) {
            // The company parameters are fetched once for each copy, so each print makes three
            // lookups.
            imp.append(ImprimirTicket.cabecera(ImprimirTicket.buscaPar(), "FACTURA - " + copia));
            // With pie 6, values 0 to 5 go before the lines and the rest after them. Index 0 has a
            // null label, so dat[0] is never printed, and labels beyond the length of dat are
            // skipped. With lis null, all values print in order with no line table.
            imp.append(ImprimirTicket.documento(TRIPLICADO, dat, lis, 6));
        }
        return imp.toString();
    }

    public void ImprimirLegalTriplicado(String[] dat) {
        ImprimirTicket.imprimir(textoTriplicado(dat, null));
    }

    public void ImprimirLegalTriplicado(String[] dat, List<String[]> lis) {
        ImprimirTicket.imprimir(textoTriplicado(dat, lis));
    }

    /** Invoice of a maintenance service: one line with the detail and its price; moneda 1 is guaranies. */
    public void ImprimirLegalMantenimiento(String fecha, String cedula, String detalle, String precio, int moneda) {
        // precio is printed exactly as the caller formatted it, both on the single line and as
        // TOTAL. moneda 1 prints GUARANIES and any other value prints DOLARES.
        ImprimirTicket.imprimir(ImprimirTicket.cabecera(ImprimirTicket.buscaPar(), "FACTURA")
                + "FECHA: " + fecha + "\n" + "CONDICION: CONTADO\n" + cliente(DAOCliente.buscarClienteCI(cedula), cedula)
                + ImprimirTicket.LINEA + "\n" + "1 " + detalle + " " + precio + "\n" + ImprimirTicket.LINEA + "\n"
                + "TOTAL: " + precio + " " + (moneda == 1 ? "GUARANIES" : "DOLARES") + "\n");
    }

    /** Invoice of a block of the self-invoicing screen; moneda 1 is guaranies. */
    public void ImprimirAutofacturaFacLibre(String fecha, String cedula, String observacion, List<String[]> lis,
            int moneda, double total) {
        // observacion is printed on its own line under the client block. The total goes through
        // cambDecimal, and the currency rule matches the maintenance invoice.
        ImprimirTicket.imprimir(ImprimirTicket.cabecera(ImprimirTicket.buscaPar(), "AUTOFACTURA")
                + "FECHA: " + fecha + "\n" + cliente(DAOCliente.buscarClienteCI(cedula), cedula) + observacion + "\n"
                + ImprimirTicket.documento(new String[0], null, lis, 0)
                + "TOTAL: " + ut.cambDecimal(total) + " " + (moneda == 1 ? "GUARANIES" : "DOLARES") + "\n");
    }
}
