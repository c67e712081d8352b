package utilidades;

/**
 * Check digit (DV) of a Paraguayan RUC or cédula, modulo 11.
 */
public class CalculoRuc {

    /**
     * Letters count as their character codes. From the right, the digits are weighted 2, 3, ...
     * up to basemax and then again from 2; the digit is 11 minus the remainder of the sum by 11,
     * or 0 when that remainder is 0 or 1. For example "1234567" gives 9.
     */
    public int Pa_Calcular_Dv_11_A(String numero, int basemax) {
        StringBuilder digitos = new StringBuilder();
        for (char c : numero.toUpperCase().toCharArray()) {
            if (Character.isDigit(c)) {
                digitos.append(c);
            } else {
                digitos.append((int) c);
            }
        }
        int k = 2;
        int total = 0;
        for (int i = digitos.length() - 1; i >= 0; i--) {
            if (k > basemax) {
                k = 2;
            }
            total += (digitos.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        return resto > 1 ? 11 - resto : 0;
    }
}
