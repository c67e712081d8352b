/*
 * Spells a long as lowercase Spanish words. toLetras cuts the number into six-digit groups from
 * the right and names each group with hastaMillon. hastaMillon splits a group into thousands and a
 * remainder, and writes each with hastaMil from the three word tables. The apocope flag passes
 * down so that "uno" shortens before "mil" or "millones". For example, 21500 gives "veintiún mil"
 * from the 21 thousands plus "quinientos" from the 500.
 */
package Util;

/**
 * Writes a whole amount in Spanish words, in lower case, for receipts, invoices and contracts,
 * for example 21500 gives "veintiún mil quinientos".
 */
public class NtoLetras {

    private static final String[] UNIDADES = {"", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete",
        "ocho", "nueve", "diez", "once", "doce", "trece", "catorce", "quince", "dieciséis", "diecisiete",
        "dieciocho", "diecinueve", "veinte", "veintiuno", "veintidós", "veintitrés", "veinticuatro",
        "veinticinco", "veintiséis", "veintisiete", "veintiocho", "veintinueve"};
    /**
     * The first three slots stay empty because values under 30 are read from UNIDADES.
     */
    private static final String[] DECENAS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta",
        "setenta", "ochenta", "noventa"};
    private static final String[] CENTENAS = {"", "ciento", "doscientos", "trescientos", "cuatrocientos",
        "quinientos", "seiscientos", "setecientos", "ochocientos", "novecientos"};

    public String toLetras(long numero) {
        if (numero == 0) {
            return "cero";
        }
        // A negative number is written as "menos" followed by its absolute value.
        if (numero < 0) {
            return "menos " + toLetras(-numero);
        }
        // These arrays are indexed by group: 10^6, 10^12 and 10^18.
        String[] singular = {"", "millón", "billón", "trillón"};
        String[] plural = {"", "millones", "billones", "trillones"};
        String texto = "";
        int grupo = 0;
        // Groups of six digits from the right: units, millions, billions (10^12), trillions.
        while (numero > 0) {
            int parte = (int) (numero % 1000000);
            if (parte > 0) {
                String palabras;
                if (grupo == 0) {
                    palabras = hastaMillon(parte, false);
                } else if (parte == 1) {
                    palabras = "un " + singular[grupo];
                } else {
                    palabras = hastaMillon(parte, true) + " " + plural[grupo];
                }
                // Groups are produced from the lowest upward, so each new group goes in front. For
                // example, 2000001 gives "uno" first, then "dos millones uno".
                texto = texto.isEmpty() ? palabras : palabras + " " + texto;
            }
            numero = numero / 1000000;
            grupo++;
        }
        return texto;
    }

    /**
     * 1 to 999999. Before a noun ("millones") or "mil", "uno" is shortened to "un".
     */
    private String hastaMillon(int n, boolean apocope) {
        int miles = n / 1000;
        int resto = n % 1000;
        String texto = "";
        // Exactly one thousand is written "mil", not "un mil".
        if (miles == 1) {
            texto = "mil";
        } else if (miles > 1) {
            texto = hastaMil(miles, true) + " mil";
        }
        if (resto > 0) {
            texto = texto.isEmpty() ? hastaMil(resto, apocope) : texto + " " + hastaMil(resto, apocope);
        }
        return texto;
    }

    /**
     * 1 to 999.
     */
    private String hastaMil(int n, boolean apocope) {
        // Only 100 itself is "cien". Values from 101 upward use "ciento", as in "ciento uno".
        if (n == 100) {
            return "cien";
        }
        int centena = n / 100;
        int resto = n % 100;
        String texto = CENTENAS[centena];
        if (resto > 0) {
            String decenas;
            if (resto < 30) {
                decenas = UNIDADES[resto];
            } else {
                decenas = DECENAS[resto / 10];
                if (resto % 10 > 0) {
                    decenas = decenas + " y " + UNIDADES[resto % 10];
                }
            }
            // "veintiuno" becomes "veintiún", and any other word ending in "uno" loses its last
            // letter, for example "treinta y uno" becomes "treinta y un".
            if (apocope && decenas.endsWith("uno")) {
                decenas = decenas.equals("veintiuno") ? "veintiún" : decenas.substring(0, decenas.length() - 1);
            }
            texto = texto.isEmpty() ? decenas : texto + " " + decenas;
        }
        return texto;
    }
}
