/*
 * Builds a vertical bar chart with one bar per month of the given year. For each month it runs a
 * query over ventacab joined with ventacre, limited to non-deleted sales of type 2 or 3 dated in
 * that month, groups by venc_cantcuota and keeps the value that occurs most often. That value
 * becomes the month's bar, labelled from mesesD, and the finished dataset is wrapped in a
 * ChartPanel.
 */
package Estadistica;

import java.sql.ResultSet;
import java.util.Calendar;

import jdbc.DB;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class Ventas {

    public ChartPanel Ventas(String anos) {
        DefaultCategoryDataset data = new DefaultCategoryDataset();
        // i runs from 1 to 12 so it can index mesesD directly, whose slot 0 is left empty.
        for (int i = 1; i < 13; i++) {
            String mes = "";
            // Pads the month to two digits, so 4 becomes "04" and the range starts at "01/04/"
            // followed by the year.
            if (i < 10) {
                mes = "0" + i;
            } else {
                mes = i + "";
            }
            try {
                DB.conecta();
                // Ordering by the group count descending with limit 1 returns the most frequent
                // installment count; ties are left to the database's order.
                String sql = "SELECT venc_cantcuota as monto, count(venc_cantcuota) as cantidad "
                        + "FROM ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                        + "  WHERE to_timestamp(ven_fecha,'dd/MM/yyyy')  between to_timestamp(?,'dd/MM/yyyy') and to_timestamp(?,'dd/MM/yyyy')  and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0 "
                        + " group by venc_cantcuota  order by count(venc_cantcuota) desc limit 1";
                DB.executeSqlPs(sql);
                DB.stmt.setString(1, "01/" + mes + "/" + anos);
                // The range ends on the last day of the month, e.g. 30/04 or 28/02 (29/02 in leap years).
                Calendar cal = Calendar.getInstance();
                cal.clear();
                // Calendar months are zero-based, hence i - 1; clear() drops the current time
                // fields first, and a year that does not parse throws, which the catch turns into
                // a missing bar for that month.
                cal.set(Integer.parseInt(anos.trim()), i - 1, 1);
                DB.stmt.setString(2, cal.getActualMaximum(Calendar.DAY_OF_MONTH) + "/" + mes + "/" + anos);
                ResultSet resultado = DB.stmt.executeQuery();
                // A month with no matching sales returns no row and adds no bar.
                if (resultado.next()) {
                    int meses = resultado.getInt("monto");
                    int cantidad = resultado.getInt("cantidad");
                    // The bar height is the installment count aliased as monto, the category is
                    // the month name and the series key is an empty string.
                    data.addValue(meses, mesesD[i], "");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The chart is built even when every month failed or had no data, giving an empty plot.
        JFreeChart grafica = ChartFactory.createBarChart(
                "ESTADISTICA - PLAZOS VENTA CREDITOS",
                "MES DE Año",
                "PLAZOS",
                data,
                PlotOrientation.VERTICAL,
                true, true, true);
        return new ChartPanel(grafica);
    }

    public String[] mesesD = {"", "ENERO", "FEBRERO", "MARXO", "ABRIR", "MAYO", "JUNIO",
        "JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};

    public static void main(String[] args) {
        new Ventas();
    }

}
