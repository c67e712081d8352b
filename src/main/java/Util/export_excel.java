package Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Writes tables to an Excel (.xls) file: one sheet per table, the column names in the first row
 * and each cell as the text the table model holds.
 */
public class export_excel {

    private final List<JTable> tablas;
    private final File archivo;

    public export_excel(List<JTable> tablas, File archivo) {
        this.tablas = tablas;
        this.archivo = archivo;
    }

    /**
     * The first table goes to a sheet named hoja, the next ones to "hoja 2", "hoja 3"...; the
     * model columns whose index is in omitir are left out. False after printing the error.
     */
    public boolean exportarAExcelOmitiendoColumnas(String hoja, List<Integer> omitir) {
        try (Workbook libro = new HSSFWorkbook()) {
            for (int t = 0; t < tablas.size(); t++) {
                TableModel modelo = tablas.get(t).getModel();
                Sheet sheet = libro.createSheet(t == 0 ? hoja : hoja + " " + (t + 1));
                Row cabecera = sheet.createRow(0);
                int c = 0;
                for (int col = 0; col < modelo.getColumnCount(); col++) {
                    if (!omitir.contains(col)) {
                        cabecera.createCell(c++).setCellValue(modelo.getColumnName(col));
                    }
                }
                for (int r = 0; r < modelo.getRowCount(); r++) {
                    Row fila = sheet.createRow(r + 1);
                    c = 0;
                    for (int col = 0; col < modelo.getColumnCount(); col++) {
                        if (!omitir.contains(col)) {
                            Object valor = modelo.getValueAt(r, col);
                            fila.createCell(c++).setCellValue(valor == null ? "" : valor.toString());
                        }
                    }
                }
            }
            return guardar(libro);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The rows as given, one per line with no heading, in a single sheet. False after printing the error. */
    public boolean exportListadoFacturaInteres(List<String[]> listado) {
        try (Workbook libro = new HSSFWorkbook()) {
            Sheet sheet = libro.createSheet("LIBRO VENTA");
            for (int r = 0; r < listado.size(); r++) {
                Row fila = sheet.createRow(r);
                String[] dat = listado.get(r);
                for (int c = 0; c < dat.length; c++) {
                    fila.createCell(c).setCellValue(dat[c] == null ? "" : dat[c]);
                }
            }
            return guardar(libro);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean guardar(Workbook libro) throws Exception {
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            libro.write(out);
        }
        return true;
    }
}
