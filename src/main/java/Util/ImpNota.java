package Util;

import java.util.List;

/**
 * Internal notes and budgets of a sale page, built as plain text from the header values and the
 * page's lines and sent to the default printer. ImpNotadis prints its notes with the same layout.
 */
public class ImpNota {

    /**
     * Labels of the 22 note values the sale screens pass: company, title, number, client, date,
     * address, condition and page, phone, seller, RUC; after the lines the totals.
     */
    static final String[] NOTA = {"", "", "NRO", "CLIENTE", "FECHA", "DIRECCION", "CONDICION", "TELEFONO",
        "VENDEDOR", "RUC", "SUBTOTAL", "CANT. ITEMS", "TOTAL", "TEL. EMPRESA", "CAJA", "DESCUENTO", "ENTREGA",
        "SALDO TOTAL", "MONEDA", "SALDO ANTERIOR", "", "FORMA DE PAGO"};

    /** The note with the lines (codigo, descripcion, cantidad, precio, total) after the header. */
    static String nota(String[] datos, List<String[]> lis) {
        return ImprimirTicket.documento(NOTA, datos, lis, 10) + ImprimirTicket.LINEA + "\n";
    }

    public void ReciboImpnormal(String[] datos, List<String[]> lis) {
        ImprimirTicket.imprimir(nota(datos, lis));
    }

    public void ReciboNotaDistripar(String[] datos, List<String[]> lis) {
        ImprimirTicket.imprimir(nota(datos, lis));
    }

    public void ReciboPresupuesCelsi(String[] datos, List<String[]> lis) {
        ImprimirTicket.imprimir(nota(datos, lis));
    }
}
