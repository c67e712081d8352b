package Util;

import Controler.DAOCotizacion;

import Model.CotizacionVO;

import com.toedter.calendar.JDateChooser;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import jdbc.DBHVN;

/**
 * utLib's helpers plus currency conversion with the newest quotation, more number formats, SQL on
 * the HVN ("nube") database and a few table and date-field helpers.
 * Currency codes for aCambio and its siblings: 0 guaraní, 1 dólar, 2 real, 3 peso, 4 euro.
 */
public class utGen extends utLib {

    private final Locale l = new Locale("es");

    /** Default currency of the screen; set by setDefMoneda, back to 0 by restauraMoneda. */
    private int moneda = 0;

    /** After cotSantaRosa the rates in use are the buying rates; cotNormal goes back to selling. */
    private boolean santaRosa = false;

    public void setDefMoneda(int moneda) {
        this.moneda = moneda;
    }

    public void restauraMoneda() {
        moneda = 0;
    }

    public void cotNormal() {
        santaRosa = false;
    }

    public void cotSantaRosa() {
        santaRosa = true;
    }

    /**
     * The quotation is read again on every call, so a rate changed during the day is used at once.
     */
    private CotizacionVO cotizacion() {
        return DAOCotizacion.consultar();
    }

    public double getDolar() {
        return santaRosa ? cotizacion().getDolarcompra() : cotizacion().getDolarventa();
    }

    public double getReal() {
        return santaRosa ? cotizacion().getRealcompra() : cotizacion().getRealventa();
    }

    public double getPeso() {
        return santaRosa ? cotizacion().getPesocompra() : cotizacion().getPesoventa();
    }

    public double getEuro() {
        return santaRosa ? cotizacion().getEurocompra() : cotizacion().getEuroventa();
    }

    /**
     * Rate of currency m in use; the dollar takes the buying rate when the default currency is not
     * guaraní. Unknown codes give 0.
     */
    private double tasa(int m) {
        switch (m) {
            case 0:
                return 1;
            case 1:
                return moneda == 0 ? getDolar() : cotizacion().getDolarcompra();
            case 2:
                return getReal();
            case 3:
                return getPeso();
            case 4:
                return getEuro();
            default:
                return 0;
        }
    }

    /**
     * Guaraníes to currency m, for example 7.000.000 at a dollar rate of 7.000 gives 1.000.
     * Unknown codes give 0.
     */
    public double aCambio(double valorg, int m) {
        double t = tasa(m);
        return t == 0 ? 0 : valorg / t;
    }

    /**
     * The stored code of a currency as the screens' currency lists name it: GUARANI 1, DOLAR 2,
     * REAL 3, PESO 4, EURO 5. Other names give 0.
     */
    public int codigoMoneda(String nombre) {
        return java.util.Arrays.asList("GUARANI", "DOLAR", "REAL", "PESO", "EURO").indexOf(nombre) + 1;
    }

    /**
     * Currency m to guaraníes, the inverse of aCambio. Unknown codes give 0.
     */
    public double aGuarani(double valor, int m) {
        return valor * tasa(m);
    }

    /**
     * aCambio rounded half up to a whole number.
     */
    public double aCambioRedondeo(double valorg, int m) {
        return Double.parseDouble(redondeoCompleto(aCambio(valorg, m)));
    }

    /**
     * Currency m to guaraníes at the selling rate, whatever the default currency.
     */
    public double aCambioX(double valor, int m) {
        return valor * venta(cotizacion(), m);
    }

    /**
     * Guaraníes to currency m at the buying rate.
     */
    public double aCambioCompra(double valorg, int m) {
        double t = compra(cotizacion(), m);
        return t == 0 ? 0 : valorg / t;
    }

    /**
     * Same as aCambioCompra ("Div": divides by the buying rate).
     */
    public double aCambioDivCOMPRA(double valorg, int m) {
        return aCambioCompra(valorg, m);
    }

    /**
     * Guaraníes to currency m at the selling rate.
     */
    public double aCambioDivVENTA(double valorg, int m) {
        double t = venta(cotizacion(), m);
        return t == 0 ? 0 : valorg / t;
    }

    /**
     * Currency m to guaraníes at the buying rate ("X": multiplies).
     */
    public double aCambioXCOMPRA(double valor, int m) {
        return valor * compra(cotizacion(), m);
    }

    /**
     * Currency to guaraníes at the buying rate, with the codes stored on products
     * (pro_moneda): 1 guaraní, 2 dólar, 3 real, 4 peso, 5 euro.
     */
    public double aGuaraniCompra(double valor, int monedaProducto) {
        return valor * compra(cotizacion(), monedaProducto - 1);
    }

    /**
     * Guaraníes to currency m at the selling rate of the HVN database's quotation.
     */
    public double aCambioHVN(double valorg, int m) {
        double t = venta(cotizacionHVN(), m);
        return t == 0 ? 0 : valorg / t;
    }

    /**
     * Currency m to guaraníes at the selling rate of the HVN database's quotation.
     */
    public double aGuaraniHVN(double valor, int m) {
        return valor * venta(cotizacionHVN(), m);
    }

    private double venta(CotizacionVO c, int m) {
        switch (m) {
            case 0:
                return 1;
            case 1:
                return c.getDolarventa();
            case 2:
                return c.getRealventa();
            case 3:
                return c.getPesoventa();
            case 4:
                return c.getEuroventa();
            default:
                return 0;
        }
    }

    private double compra(CotizacionVO c, int m) {
        switch (m) {
            case 0:
                return 1;
            case 1:
                return c.getDolarcompra();
            case 2:
                return c.getRealcompra();
            case 3:
                return c.getPesocompra();
            case 4:
                return c.getEurocompra();
            default:
                return 0;
        }
    }

    /**
     * The newest quotation row of the HVN database; an empty one (all rates 0) when it cannot be
     * read.
     */
    private CotizacionVO cotizacionHVN() {
        CotizacionVO c = new CotizacionVO();
        try {
            DBHVN.conecta();
            DBHVN.executeSQLQuery("SELECT * FROM cotizacion ORDER BY cot_codigo DESC LIMIT 1");
            if (DBHVN.resultset.next()) {
                c.setDolarcompra(DBHVN.resultset.getDouble("cot_dolarcompra"));
                c.setDolarventa(DBHVN.resultset.getDouble("cot_dolarventa"));
                c.setRealcompra(DBHVN.resultset.getDouble("cot_realcompra"));
                c.setRealventa(DBHVN.resultset.getDouble("cot_realventa"));
                c.setPesocompra(DBHVN.resultset.getDouble("cot_pesocompra"));
                c.setPesoventa(DBHVN.resultset.getDouble("cot_pesoventa"));
                c.setEurocompra(DBHVN.resultset.getDouble("cot_eurocompra"));
                c.setEuroventa(DBHVN.resultset.getDouble("cot_euroventa"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        return c;
    }

    /**
     * Up to two decimals with Spanish separators and none when whole, for example 3.0 gives "3"
     * and 1234.5 gives "1.234,5".
     */
    public String cambDecimal2(double num) {
        NumberFormat f = NumberFormat.getInstance(l);
        f.setMinimumFractionDigits(0);
        f.setMaximumFractionDigits(2);
        return f.format(num);
    }

    /**
     * Like cambDecimal but keeps every decimal, so cambNumero reads back the exact value, for
     * example 10.125 gives "10,125".
     */
    public String cambDecimalsincorte(double num) {
        NumberFormat f = NumberFormat.getInstance(l);
        f.setMinimumFractionDigits(2);
        f.setMaximumFractionDigits(15);
        return f.format(num);
    }

    /**
     * The whole part, for example 1500.75 gives 1500.0; callers compare it with the amount to find
     * cents.
     */
    public double redondeo2(double num) {
        return (long) num;
    }

    /**
     * Runs an update on the HVN ("nube") database; errors are shown in a dialog.
     */
    public void executeSQLNUBE(String sql) {
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            DBHVN.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * Writes the exception's stack trace to an error file through errorTxt.
     */
    public void generarArchivo(Exception e) {
        StringWriter texto = new StringWriter();
        e.printStackTrace(new PrintWriter(texto));
        errorTxt(texto.toString(), "");
    }

    /**
     * Hides a column by giving it no width; its values stay in the model.
     */
    public void ocultarColumna(JTable tabla, int columna) {
        TableColumn c = tabla.getColumnModel().getColumn(columna);
        c.setMinWidth(0);
        c.setMaxWidth(0);
        c.setPreferredWidth(0);
        c.setWidth(0);
    }

    /**
     * Makes the date chooser's text select all of itself when it gains focus, so typing replaces
     * the date.
     */
    public void prepararDateFocus(JDateChooser fecha) {
        final JComponent editor = fecha.getDateEditor().getUiComponent();
        editor.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (editor instanceof JTextComponent) {
                    ((JTextComponent) editor).selectAll();
                }
            }
        });
    }

    /**
     * Moves the focus into the date chooser's text and selects it.
     */
    public void requestDateFocus(JDateChooser fecha) {
        JComponent editor = fecha.getDateEditor().getUiComponent();
        editor.requestFocusInWindow();
        if (editor instanceof JTextComponent) {
            ((JTextComponent) editor).selectAll();
        }
    }
}
