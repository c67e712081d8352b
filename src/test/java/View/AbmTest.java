/*
 * Drives the code-and-description maintenance screens, the dialogs for received and issued
 * cheques, and the product screen through Pantalla. Pantalla opens a window, writes into fields,
 * clicks buttons by their names and collects the messages shown; the tests then check the rows the
 * screens wrote. sql and fila run statements and read a single row on a named database, so tests
 * can seed and read the twin database as well as the main one. Dueno stands in for the screen that
 * receives the cheque list. Each test seeds its tables by deleting and inserting rows, and cierra
 * closes every window after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import Model.ChequeVO;

import Util.InterfaceCheque;
import Util.Pantalla;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The code-and-description ABMs, the cheque entry dialogs and the product ABM.
 */
class AbmTest {

    /**
     * Receives the list the cheque dialogs hand back on accept; llamado records that the call
     * came.
     */
    static class Dueno extends JDialog implements InterfaceCheque {
        List<ChequeVO> cheques;
        boolean llamado;

        @Override
        public void habilitaCheque(List<ChequeVO> cheque) {
            cheques = cheque;
            llamado = true;
        }
    }

    /**
     * Runs the statements in order on one connection; a failing statement stops the rest, and its
     * exception reaches the test.
     */
    static void sql(String base, String... s) throws Exception {
        try (Connection con = Conexion.abrir(base)) {
            for (String x : s) {
                con.createStatement().executeUpdate(x);
            }
        }
    }

    /**
     * Joins the columns with " | " like Sql.fila, but on the database named by base; it returns
     * null when there is no row, which the delete tests rely on.
     */
    static String fila(String base, String s) throws Exception {
        try (Connection con = Conexion.abrir(base)) {
            ResultSet rs = con.createStatement().executeQuery(s);
            if (!rs.next()) {
                return null;
            }
            StringBuilder b = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                b.append(i > 1 ? " | " : "").append(rs.getString(i));
            }
            return b.toString();
        }
    }

    /**
     * The selection is made through invokeAndWait, so it happens on the event thread and is
     * finished before the next click.
     */
    static void selecciona(Window w, int fila) throws Exception {
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(fila, fila));
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void unAnioNuevoSeGrabaEnLaBaseYEnSuGemela() throws Exception {
        for (String b : new String[]{Conexion.BASE, Conexion.BASE_PRUEBA}) {
            // Both databases start from the same single row with code 4, so the new year should
            // get code 5 in each.
            sql(b, "delete from anfabricacion", "insert into anfabricacion values (4, '2019')");
        }
        Window w = Pantalla.abre(() -> new ABMAnfabricacion(new JDialog(), true));
        Pantalla.clic(w, "jBtnAgregar");
        Pantalla.escribe(w, "jTxtDescripcion", "2020");
        Pantalla.clic(w, "jBtnGrabar");
        assertEquals("5 | 2020", fila(Conexion.BASE, "select * from anfabricacion where anfa_cod = 5"));
        assertEquals("5 | 2020", fila(Conexion.BASE_PRUEBA, "select * from anfabricacion where anfa_cod = 5"));
        // Two rows, the seeded 2019 and the new 2020, show that the table reloads after saving.
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
    }

    @Test
    void elImportadorElegidoSeModifica() throws Exception {
        sql(Conexion.BASE, "delete from importador", "insert into importador values (1, 'ALFA SA'), (2, 'BETA SRL')");
        Window w = Pantalla.abre(() -> new ABMImportador(new JDialog(), true));
        Pantalla.clic(w, "jBtnModificar");
        // Modify with no row selected only shows the message; the row then selected at index 1 is
        // the second seeded importer.
        assertEquals("[Favor seleccionar el importador a modificar]", Pantalla.mensajes.toString());
        selecciona(w, 1);
        Pantalla.clic(w, "jBtnModificar");
        Pantalla.escribe(w, "jTxtDescripcion", "beta importaciones srl");
        Pantalla.clic(w, "jBtnGrabar");
        // The description typed in lower case is stored in upper case, and the row with code 1 is
        // left untouched.
        assertEquals("2 | BETA IMPORTACIONES SRL", fila(Conexion.BASE, "select imp_cod, imp_razon from importador where imp_cod = 2"));
        assertEquals("1 | ALFA SA", fila(Conexion.BASE, "select imp_cod, imp_razon from importador where imp_cod = 1"));
    }

    @Test
    void laProcedenciaBorradaSaleDeAmbasBases() throws Exception {
        for (String b : new String[]{Conexion.BASE, Conexion.BASE_PRUEBA}) {
            sql(b, "delete from procedencia", "insert into procedencia values (1, 'JAPON'), (2, 'COREA')");
        }
        Window w = Pantalla.abre(() -> new AbmProcedencia(new JDialog(), true));
        // Row 0 turns out to be code 2, COREA, which is the row the assertions expect to be gone,
        // so the table's order is not the order of the inserts.
        selecciona(w, 0);
        // Delete opens a confirmation dialog; clic returns it so that its OK button can be
        // pressed.
        Window aviso = Pantalla.clic(w, "jBtnBorrar");
        Pantalla.clic(aviso, "okButton");
        assertNull(fila(Conexion.BASE, "select * from procedencia where prc_cod = 2"));
        assertNull(fila(Conexion.BASE_PRUEBA, "select * from procedencia where prc_cod = 2"));
        assertEquals("1 | JAPON", fila(Conexion.BASE, "select * from procedencia"));
    }

    @Test
    void unBancoAgregadoDesdeUnPagoCierraElDialogo() throws Exception {
        sql(Conexion.BASE, "delete from banco");
        Window w = Pantalla.abre(() -> {
            AbmBanco b = new AbmBanco(null, true);
            // movi is static and is set after construction but before the window shows; with 1 the
            // screen closes after saving, as the last assertion checks, and the value stays set
            // for later code in the same JVM.
            AbmBanco.movi = 1;
            return b;
        });
        Pantalla.clic(w, "jBtnAgregar");
        Pantalla.clic(w, "jBtnGrabar");
        // Saving with an empty description only shows the message, and nothing is written.
        assertEquals("[Favor ingresar la descripcion]", Pantalla.mensajes.toString());
        Pantalla.escribe(w, "jTxtDescripcion", "Banco Continental");
        Pantalla.clic(w, "jBtnGrabar");
        assertEquals("1 | BANCO CONTINENTAL", fila(Conexion.BASE, "select * from banco"));
        assertFalse(w.isShowing());
    }

    @Test
    void unTipoDeGastoBorradoQuedaMarcadoYSaleDeLaLista() throws Exception {
        sql(Conexion.BASE, "delete from tip_gasto", "insert into tip_gasto values (1, 0, 'LUZ'), (2, 0, 'AGUA')");
        Window w = Pantalla.abre(() -> new FormTipogasto(null, true));
        selecciona(w, 0);
        Window aviso = Pantalla.clic(w, "jBtnBorrar");
        Pantalla.clic(aviso, "okButton");
        // The row is not deleted: its second column changes from 0 to 1, and the table drops to
        // one row.
        assertEquals("1 | 1 | LUZ", fila(Conexion.BASE, "select * from tip_gasto where tg_codigo = 1"));
        assertEquals(1, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
    }

    @Test
    void losChequesRecibidosVuelvenAlPagoSinLosQuitados() throws Exception {
        sql(Conexion.BASE, "delete from banco", "insert into banco values (3, 'BANCO REGIONAL')");
        Dueno dueno = new Dueno();
        Window w = Pantalla.abre(() -> {
            // setTotal sets 300000 as the amount the dialog is given before it shows.
            AbmChequereci c = new AbmChequereci(dueno, true);
            c.setTotal(300000);
            return c;
        });
        Pantalla.clic(w, "btnAceptar");
        assertEquals("[Favor agregar al menos un cheque!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(w, "txtNumcheque", "111");
        Pantalla.escribe(w, "txtMonto", "100.000");
        Pantalla.clic(w, "btnAgregar");
        // The first cheque has no holder, and the second has a holder typed in lower case.
        Pantalla.escribe(w, "txtNumcheque", "222");
        Pantalla.escribe(w, "txtTitular", "juan perez");
        Pantalla.escribe(w, "txtMonto", "200.000");
        Pantalla.clic(w, "btnAgregar");
        // 100.000 plus 200.000 shows as 300.000,00.
        assertEquals("300.000,00", ((javax.swing.JLabel) Pantalla.campo(w, "lbTotcheques")).getText());
        // Removing row 0, the first cheque, leaves only cheque 222 to hand back.
        selecciona(w, 0);
        Pantalla.clic(w, "btnQuitar");
        Pantalla.clic(w, "btnAceptar");
        assertEquals(1, dueno.cheques.size());
        ChequeVO c = dueno.cheques.get(0);
        // Bank 3, the only bank seeded, is taken; the amount arrives as 200000.0, the holder in
        // upper case, and currency and type both as 1.
        assertEquals("3 222 JUAN PEREZ 200000.0 1 1", c.getBanco() + " " + c.getNumcheque() + " " + c.getTitular() + " " + c.getMonto() + " " + c.getMoneda() + " " + c.getTipo());
    }

    @Test
    void unChequeEmitidoSobreElFondoLlevaElSobregiro() throws Exception {
        // One account in bank 3, with a fund of 500000.
        sql(Conexion.BASE, "delete from cuenta",
                "insert into cuenta (cuen_nro, cuen_banco, cuen_descripcion, cuen_numcuenta, cuen_fondo) values (1, 3, 'CTA CTE', '100-200', 500000)");
        Dueno dueno = new Dueno();
        Window w = Pantalla.abre(() -> {
            AbmChequeemi c = new AbmChequeemi(dueno, true);
            // Login sets user 9, which the cheque then carries.
            c.Login(9, true, null);
            return c;
        });
        Pantalla.escribe(w, "txtNumcheque", "9001");
        Pantalla.escribe(w, "txtMonto", "650.000");
        Pantalla.clic(w, "btnAgregar");
        Pantalla.clic(w, "btnAceptar");
        ChequeVO c = dueno.cheques.get(0);
        // 650,000 against a fund of 500,000 gives an overdraft of 150,000; the bank and account
        // number come from the seeded account.
        assertEquals("3 100-200 150000.0 9", c.getBanco() + " " + c.getCuenta().getNumcuenta() + " " + c.getCuenta().getSobregiro() + " " + c.getUsuario());
    }

    @Test
    void dosChequesAlDiaQueJuntosPasanElFondoLlevanElSobregiro() throws Exception {
        sql(Conexion.BASE, "delete from cuenta",
                "insert into cuenta (cuen_nro, cuen_banco, cuen_descripcion, cuen_numcuenta, cuen_fondo) values (1, 3, 'CTA CTE', '100-200', 500000)");
        Dueno dueno = new Dueno();
        Window w = Pantalla.abre(() -> new AbmChequeemi(dueno, true));
        for (String numero : new String[]{"9001", "9002"}) {
            Pantalla.escribe(w, "txtNumcheque", numero);
            Pantalla.escribe(w, "txtMonto", "300.000");
            Pantalla.clic(w, "btnAgregar");
        }
        Pantalla.clic(w, "btnAceptar");
        // The first 300,000 fits within the fund, so its overdraft is 0; the second brings the
        // total to 600,000, which is 100,000 over.
        assertEquals("0.0 100000.0", dueno.cheques.get(0).getCuenta().getSobregiro() + " " + dueno.cheques.get(1).getCuenta().getSobregiro());
    }

    @Test
    void unCodigoNuevoSeAgregaConSuCategoriaYUnoExistenteSeModifica() throws Exception {
        sql(Conexion.BASE, "delete from productos", "delete from categorias",
                "insert into categorias (cat_cod, cat_descripcion) values (7, 'HERRAMIENTAS')");
        Window w = Pantalla.abre(() -> new AbmProducto(null, true));
        // Enter on an unknown code leaves the screen ready to add a product with that code.
        Pantalla.escribe(w, "txtCodigo", "7791234");
        Pantalla.tecla(w, "txtCodigo", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtDescripcion", "martillo");
        // The category button opens a search dialog, and its first row, the only category 7, is
        // chosen.
        Window buscar = Pantalla.clic(w, "btnCategoria");
        JTable grid = Pantalla.campo(buscar, "jTableGrid");
        SwingUtilities.invokeAndWait(() -> grid.setRowSelectionInterval(0, 0));
        Pantalla.clic(buscar, "jButtonAceptar");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("[Producto grabado satisfactoriamente]", Pantalla.mensajes.toString());
        // The new product gets code 1, keeps the typed code in pro_codori and has the description
        // in upper case in both detail columns, category 7 and pro_iva 10.
        assertEquals("1 | 7791234 | MARTILLO | MARTILLO | 7 | 10",
                fila(Conexion.BASE, "select pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_categoria, pro_iva from productos"));
        // Entering the same code again loads the saved product, so the second save works on it.
        Pantalla.escribe(w, "txtCodigo", "7791234");
        Pantalla.tecla(w, "txtCodigo", java.awt.event.KeyEvent.VK_ENTER);
        assertEquals("MARTILLO", ((javax.swing.JTextField) Pantalla.campo(w, "txtDescripcion")).getText());
        Pantalla.escribe(w, "txtDescripcion", "martillo de goma");
        Pantalla.clic(w, "btnGrabar");
        // A count of 1 shows that the second save changed the row instead of adding another.
        assertEquals("1 | MARTILLO DE GOMA | 7",
                fila(Conexion.BASE, "select count(*), max(pro_detalle), max(pro_categoria) from productos"));
    }
}
