package utilidades;

import java.util.Comparator;

import Util.utLib;

/**
 * Table column order: dates (dd/MM/yyyy) by date, Spanish-format numbers ("1.234,50") by value,
 * anything else as text.
 */
public class Comparador implements Comparator<Object> {

    private final utLib ut = new utLib();

    @Override
    public int compare(Object o1, Object o2) {
        String a = o1 == null ? "" : o1.toString().trim();
        String b = o2 == null ? "" : o2.toString().trim();
        if (ut.fechaCorrectaSinmensaje(a) && ut.fechaCorrectaSinmensaje(b)) {
            return ut.stringData(a).compareTo(ut.stringData(b));
        }
        if (ut.isDecimal(a) && ut.isDecimal(b)) {
            return Double.compare(ut.cambNumero(a), ut.cambNumero(b));
        }
        return a.compareTo(b);
    }
}
