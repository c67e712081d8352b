/*
 * Forwards each ticket request to one ImprimirTicket instance. The plain sale and receipt tickets
 * call its tic methods unchanged. The quotation sales, the gym receipt and the motel bill instead
 * build their text through its builders with their own titles and send it with
 * ImprimirTicket.imprimir. Every document goes to the default printer as plain text.
 */
package Util;

import Controler.DAOCotizacion;

import Model.DetticketsVO;

import java.util.List;

/**
 * The tickets of the companies that do not use ImprimirTicket's layout (pc_tickettipo other than
 * 1, company 16): the same documents, built and sent to the default printer through
 * ImprimirTicket.
 */
public class ImpTicketSelect {

    /**
     * This is the shared helper whose text builders are instance methods, so every call on this
     * object goes through it.
     */
    ImprimirTicket tic = new ImprimirTicket();

    public void ImpContado(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto, double efectivo,
            int tipventa, double descuento, String cedula) {
        tic.ticVentacont(ltics, numventa, usuario, vuelto, efectivo, tipventa, descuento, cedula);
    }

    public void ImpCredito(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto, double efectivo,
            int tipventa, double descuento, String cedula) {
        tic.ticVentacred(ltics, numventa, usuario, vuelto, efectivo, tipventa, descuento, cedula);
    }

    /** Cash sale with the total in the currency of the combo index moneda. */
    public void ImpContadoCotizacion(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula, int moneda) {
        venta("VENTA CONTADO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, moneda);
    }

    public void ImpCreditoCotizacion(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula, int moneda) {
        venta("VENTA CREDITO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, moneda);
    }

    /** As ImpContadoCotizacion for a pre-sale; usuario is the seller. */
    public void ImpContadoCotizacionPreventa(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula, int moneda) {
        // Only the title differs from the plain cash sale; the number in usuario still prints
        // under CAJERO.
        venta("PRE-VENTA CONTADO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, moneda);
    }

    public void ImpCreditoCotizacionPreventa(List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, int tipventa, double descuento, String cedula, int moneda) {
        venta("PRE-VENTA CREDITO", ltics, numventa, usuario, vuelto, efectivo, descuento, cedula, moneda);
    }

    private void venta(String titulo, List<DetticketsVO> ltics, String numventa, int usuario, double vuelto,
            double efectivo, double descuento, String cedula, int moneda) {
        // Company data and the day's quotation are read again on each print. With a quotation,
        // textoVenta adds the rate line and, for moneda 1 to 4 with a positive buying rate, the
        // total less the discount divided by that rate. For example, 70000 with no discount,
        // moneda 1 and a dollar buying rate of 7000 prints TOTAL EN DOLARES as 10. Moneda 0, an
        // index out of range or a null quotation prints no converted total.
        ImprimirTicket.imprimir(tic.textoVenta(ImprimirTicket.buscaPar(), titulo, ltics, numventa, usuario, vuelto,
                efectivo, descuento, cedula, DAOCotizacion.consultar(), moneda));
    }

    public void ImpRecibo(String codpago, int usuario, double vuelto, double recibido, int operacion, int numcuota,
            int crednum, double exonerado, double total, String cedula) {
        tic.ticRecibo(codpago, usuario, vuelto, recibido, operacion, numcuota, crednum, exonerado, total, cedula);
    }

    public void ImpReciboGimnasio(String codpago, int usuario, double vuelto, double recibido, int operacion,
            int numcuota, int crednum, double exonerado, double total, String cedula) {
        // This uses the same layout as ticRecibo; only the title changes.
        ImprimirTicket.imprimir(tic.textoRecibo(ImprimirTicket.buscaPar(), "RECIBO DE DINERO - GIMNASIO", codpago,
                usuario, vuelto, recibido, operacion, numcuota, crednum, exonerado, total, cedula));
    }

    /** Reprint of a stored payment. */
    public void ImpReciboR(String codpago, int usuario, double vuelto, double recibido, int operacion, int numcuota,
            int crednum, double exonerado, double total, String cedula) {
        tic.ticReciboR(codpago, usuario, vuelto, recibido, operacion, numcuota, crednum, exonerado, total, cedula);
    }

    /** The bill of a motel stay with its consumptions, and the times of arrival and departure. */
    public void ImpTickdisMotel(String codigo, int usuario, double vuelto, double recibido, int operacion,
            int numcuota, double hospedaje, double descuento, double totalapagar, double consumicion, int adicional,
            List<DetticketsVO> lineas, String ingreso, String salida, double hospedajeadicional) {
        // The motel bill shows each consumption as quantity, detail and total. The arrival and
        // departure times follow the closing dashed line of textoHospedaje.
        ImprimirTicket.imprimir(tic.textoHospedaje(ImprimirTicket.buscaPar(), "MOTEL", codigo, usuario, vuelto,
                recibido, hospedaje, descuento, totalapagar, consumicion, lineas)
                + "INGRESO: " + ingreso + "\n" + "SALIDA: " + salida + "\n");
    }
}
