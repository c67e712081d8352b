/*
 * Checks that export_excel writes a JTable's rows to an .xls sheet with the name it is given,
 * leaving out the columns listed by index, and reads the file back with Apache POI to see the
 * remaining columns shift left under their headers.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportExcelTest {

    /**
     * JUnit makes a new temporary directory for each test and deletes it afterwards, so the
     * written file does not outlive the test.
     */
    @TempDir
    File dir;

    @Test
    void escribeLaTablaSinLasColumnasOmitidas() throws Exception {
        // The second row has null in SALDO, so the test also covers how an empty cell is written.
        DefaultTableModel modelo = new DefaultTableModel(
                new Object[][]{{"15", "JUAN PEREZ", 90000.5}, {"16", "ANA LOPEZ", null}},
                new Object[]{"NRO", "CLIENTE", "SALDO"});
        File archivo = new File(dir, "cobranza.xls");
        List<JTable> tablas = Collections.singletonList(new JTable(modelo));
        // List.of(0) leaves out NRO, so CLIENTE becomes column 0 and SALDO column 1; the export
        // must also return true.
        assertTrue(new export_excel(tablas, archivo).exportarAExcelOmitiendoColumnas("Cobranza", List.of(0)));
        try (HSSFWorkbook libro = new HSSFWorkbook(new FileInputStream(archivo))) {
            Sheet hoja = libro.getSheet("Cobranza");
            assertEquals("CLIENTE", hoja.getRow(0).getCell(0).getStringCellValue());
            assertEquals("SALDO", hoja.getRow(0).getCell(1).getStringCellValue());
            assertEquals("JUAN PEREZ", hoja.getRow(1).getCell(0).getStringCellValue());
            // The Double 90000.5 is read back as the string "90000.5", so values are expected as
            // text cells, not numeric ones.
            assertEquals("90000.5", hoja.getRow(1).getCell(1).getStringCellValue());
            assertEquals("", hoja.getRow(2).getCell(1).getStringCellValue());
            // getLastCellNum is one past the last cell index, so 2 means the row holds only the
            // two kept columns.
            assertEquals(2, hoja.getRow(1).getLastCellNum());
        }
    }
}
