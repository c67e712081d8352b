/*
 * Drives the plate-account dialogs end to end and checks what they write to the database. Each
 * test opens a dialog through Pantalla.abre, types into named fields, clicks named buttons, and
 * then reads rows back with Sql.fila or reads widget text. The @BeforeEach empties ventacre,
 * gastos_chapa, ingresoegreso and escribania, then seeds credit 70 (client 1234567, chassis CH-9,
 * expense 100000, currency 1) and notary 2. Tests that need other tables clear and seed them
 * themselves. @AfterEach closes every window, so each test starts with no dialog open.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The dialogs of the plate (chapa) accounts: their expenses, budgets, vehicle search and the
 * notary's constancy.
 */
class ChapaTest {

    @BeforeEach
    void cuenta() throws Exception {
        // The seeded venc_gasto of 100000 is the base the expense tests add to: 250000 gives
        // 350000, and 80 gives 100080.
        Sql.ejecuta("delete from ventacre", "delete from gastos_chapa", "delete from ingresoegreso", "delete from escribania",
                "insert into ventacre (venc_nro, venc_cliente, venc_chapa, venc_chasis, venc_gasto, venc_moneda) values (70, '1234567', 1, 'CH-9', 100000, 1)",
                "insert into escribania (esc_codigo, esc_descripcion) values (2, 'ESCRIBANIA CENTRAL')");
    }

    @AfterEach
    void cierra() throws Exception {
        // Closing every window here keeps dialogs from one test from still being open in the next.
        Pantalla.cierraTodo();
    }

    @Test
    void elGastoDeLaCuentaSeSumaAlCreditoYSaleDeLaCajaChapa() throws Exception {
        Window w = Pantalla.abre(() -> {
            // The last constructor argument, 5, is what the assertion below reads back as
            // gch_usuario.
            FormGastoChapa d = new FormGastoChapa(null, true, 0, 5);
            d.txtCliente.setText("CLIENTE: JUAN --  CHASIS: CH-9");
            // Credit 70 and chassis CH-9 are the seeded row, and they become gch_credito and
            // gch_chasis.
            d.pasarChapa(70, 0, "CH-9");
            return d;
        });
        Pantalla.escribe(w, "txtDetalle", "tasa de registro");
        // The amount is typed with dot thousands separators. It is stored as 250000 and shown in
        // txtTotal as 250.000,00.
        Pantalla.escribe(w, "txtMonto", "250.000");
        Pantalla.clic(w, "btnGrabar");
        // Sql.fila joins a row's columns with " | ". The typed detail is stored in upper case.
        assertEquals("70 | CH-9 | TASA DE REGISTRO | 250000 | 0 | 5", Sql.fila(
                "select gch_credito, gch_chasis, gch_detalle, gch_monto, gch_escribania, gch_usuario from gastos_chapa"));
        assertEquals("350000", Sql.fila("select venc_gasto from ventacre where venc_nro = 70"));
        // The payment leaves the cash on the credit side of ingresoegreso, with origin CAJA CHAPA
        // and ie_chapa 1.
        assertEquals("CAJA CHAPA | 1 | 0 | 250000 | 1", Sql.fila("select ie_origen, ie_moneda, ie_debito, ie_credito, ie_chapa from ingresoegreso"));
        assertEquals("250.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
    }

    @Test
    void elGastoDeEscribaniaLlevaLaEscribaniaPagada() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormGastoChapaEscribania d = new FormGastoChapaEscribania(null, true, 0, 5);
            // On this dialog, txtCliente and pasarChapa are reached through the class, not through
            // the instance d.
            FormGastoChapaEscribania.txtCliente.setText("CLIENTE: JUAN --  CHASIS: CH-9");
            FormGastoChapaEscribania.pasarChapa(70, 1, "CH-9");
            return d;
        });
        Pantalla.escribe(w, "txtDetalle", "escritura");
        Pantalla.escribe(w, "txtMonto", "80");
        javax.swing.JCheckBox caja = Pantalla.campo(w, "chkCaja");
        // Unticking chkCaja on the Swing thread keeps the payment out of the cash, which is why
        // ingresoegreso stays at a count of 0.
        SwingUtilities.invokeAndWait(() -> caja.setSelected(false));
        Pantalla.clic(w, "btnGrabar");
        // The stored detail is prefixed with the description of notary 2, the only one seeded, and
        // gch_escribania records that code.
        assertEquals("ESCRIBANIA CENTRAL: ESCRITURA | 80 | 1 | 2", Sql.fila("select gch_detalle, gch_monto, gch_moneda, gch_escribania from gastos_chapa"));
        assertEquals("100080", Sql.fila("select venc_gasto from ventacre where venc_nro = 70"));
        assertEquals("0", Sql.fila("select count(*) from ingresoegreso"));
    }

    @Test
    void elPresupuestoRegistraYBorraElDelChasis() throws Exception {
        Sql.ejecuta("delete from presupuestochapa");
        Window w = Pantalla.abre(() -> {
            FormPresupuestoChapa d = new FormPresupuestoChapa(new JDialog(), true);
            // Login's first argument, 5, comes back as prc_usuario.
            d.Login(5, true, null);
            return d;
        });
        Pantalla.escribe(w, "txtChasis", "ch-9");
        Pantalla.escribe(w, "txtCliente", "juan perez");
        Pantalla.escribe(w, "txtDetalle", "chapa y cedula verde");
        Pantalla.escribe(w, "txtMonto", "1.200.000");
        Pantalla.clic(w, "btnGrabar");
        // Chassis and client are stored in upper case, and 1.200.000 becomes 1200000. The id is 1
        // because the table was emptied at the start of this test.
        assertEquals("1 | CH-9 | JUAN PEREZ | 1200000 | 5 | 0", Sql.fila(
                "select prc_id, prc_chasis, prc_cliente, prc_monto, prc_usuario, prc_borrado from presupuestochapa"));
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // Deleting is a soft delete: prc_borrado changes from 0 to 1, and the row leaves the table
        // on screen.
        Pantalla.clic(w, "btnBorrar");
        assertEquals("1", Sql.fila("select prc_borrado from presupuestochapa"));
        assertEquals(0, t.getRowCount());
    }

    @Test
    void laBusquedaDeVehiculosDejaElChasisElegido() throws Exception {
        // Vehicles and products are linked by the codes CH-9 and CH-10. Only product 1's
        // description contains HILUX.
        Sql.ejecuta("delete from vehiculo", "delete from productos",
                "insert into vehiculo (ve_codigo, ve_detprod, ve_nrochasis) values (1, 'CH-9', '9BWZZZ377'), (2, 'CH-10', 'KMHXX11')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX'), (2, 'CH-10', 'KIA RIO')");
        // as the judicial accounts screen opens it (F3 on its chassis)
        Window judiciales = Pantalla.abre(() -> {
            FormJudicialesew f = new FormJudicialesew(null, true, "");
            f.Login(1, true, null);
            return f;
        });
        // Pantalla.tecla returns the window that the key opens, here the vehicle search dialog.
        Window w = Pantalla.tecla(judiciales, "comboChasis", KeyEvent.VK_F3);
        Pantalla.escribe(w, "txtBuscar", "hilux");
        // A key press on txtBuscar follows the typed text so that the list filters; one row, CH-9,
        // remains.
        Pantalla.tecla(w, "txtBuscar", KeyEvent.VK_X);
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(w, "btnAceptar");
        // The chosen code is left in the static FBuscaVehiculosChapa.codigo and copied into the
        // static comboChasis of the judicial screen.
        assertEquals("CH-9", FBuscaVehiculosChapa.codigo);
        assertEquals("CH-9", FormJudicialesew.comboChasis.getSelectedItem());
    }

    @Test
    void elGastoJudicialDeUnClienteSinVehiculosSeGuardaEnGuaraniesTrasUnaDeudaEnDolares() throws Exception {
        // Client 7654321 gets a dollar credit (currency 2) with a 50 installment, at an exchange
        // rate of 8000. Client 2345678 has no credit and no vehicle.
        Sql.ejecuta("delete from clientes", "delete from vencuota", "delete from judiciales", "delete from ventacab", "delete from cotizacion",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 8000, 8000)",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '2345678', 'JUAN', 'PEREZ'), (2, '7654321', 'ANA', 'GOMEZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_moneda, venc_totalc) values (71, '7654321', 7, 2, 50)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_numventa, vcta_totcuota, vcta_cliente) values (1, 71, 1, 0, 50, '7654321')");
        Window w = Pantalla.abre(() -> new FormJudicialesew(null, true, ""));
        // The same window saves one expense for each client, first the one with the dollar debt
        // and then the one without vehicles.
        for (String cedula : new String[]{"7654321", "2345678"}) {
            Pantalla.escribe(w, "txtCodCliente", cedula);
            Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
            Pantalla.escribe(w, "txtMonto", "80.000");
            Pantalla.clic(w, "btnGuardar");
            assertEquals("[Gasto guardado!!!]", Pantalla.mensajes.toString());
        }
        // The second client's credit is in currency 1 for 80000, with an empty chassis column. The
        // previous client's dollar currency does not carry over.
        assertEquals("80000 | 1 | ", Sql.fila("select venc_totalc::bigint, venc_moneda, venc_chasisjudiciales from ventacre where venc_cliente = '2345678'"));
    }

    @Test
    void laConstanciaImprimeLosDatosQueLaListaLleno() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormEscribaniaZarza d = new FormEscribaniaZarza(new JDialog(), true);
            // The constancy fields are static, so they are filled directly before the dialog is
            // returned.
            FormEscribaniaZarza.txtNombre.setText("JUAN PEREZ");
            FormEscribaniaZarza.txtCedula.setText("1234567");
            FormEscribaniaZarza.txtMarca.setText("TOYOTA");
            FormEscribaniaZarza.txtChasis.setText("9BWZZZ377");
            FormEscribaniaZarza.txtMes.setText("MARZO");
            return d;
        });
        // Visor.textoPdf runs the click and returns the text of the PDF it produces.
        String pdf = Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir"));
        for (String v : new String[]{"CONSTANCIA", "JUAN PEREZ", "1234567", "TOYOTA", "9BWZZZ377", "MARZO"}) {
            assertTrue(pdf.contains(v), "falta " + v + " en " + pdf);
        }
    }

    @Test
    void elSaldoNegativoDeLaPersonaSePasaComoGastoDesdeElMenu() throws Exception {
        // The expected total of -50.000,00 is 100000 settled minus the 150000 expense of type 3.
        // The 70000 row of type 4 does not enter it.
        Sql.ejecuta("delete from liquidacionchapa", "delete from gasto_otrochapa",
                "insert into liquidacionchapa (lic_id, lic_fecha, lic_motivo, lic_monto, lic_idotrosgastos) values (1, to_char(now(), 'dd/MM/yyyy'), 'CHAPERIA', 100000, 3)",
                "insert into gasto_otrochapa (got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_tipo) values "
                        + "(8, to_char(now(), 'dd/MM/yyyy'), 150000, 'REPUESTOS', 1, 3), (9, to_char(now(), 'dd/MM/yyyy'), 70000, 'OTRA PERSONA', 1, 4)");
        // The screen is opened from the main window's Taller menu, as a user reaches it.
        Window w = Pantalla.menu(CreditosTest.principal(), "Taller", "Anular gastos de chapería");
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla1")).getRowCount());
        assertEquals("-50.000,00", ((javax.swing.JLabel) Pantalla.campo(w, "lbTotgasto")).getText());
        Pantalla.clic(w, "jButton2");
        assertEquals("[Generado con exito!]", Pantalla.mensajes.toString());
        // The generated expense takes number 10, after 8 and 9. It holds the 50000 shortfall as a
        // positive amount, with type 3 and user 1.
        assertEquals("50000 | 1 | 3 | 1 | GENERADO POR SALDO NEGATIVO DE LA FECHA DESDE:", Sql.fila("select got_monto::bigint, got_moneda, got_tipo, got_usuario, "
                + "substr(got_motivo, 1, 46) from gasto_otrochapa where got_nro = 10"));
    }
}
