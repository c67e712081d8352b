/*
 * Tests the cash-box dialogs one by one against the database: manager authorisation, cash
 * movements, exchange rate, income types, vehicle expenses, collection and annulment queries, the
 * daily closing and counter sales. Each test seeds its tables with Sql.ejecuta, opens the dialog
 * through Pantalla.abre, fills named fields and clicks named buttons. It then checks the widgets
 * and the rows read back with Sql.fila, whose columns are separated by ' | '. rango is the shared
 * helper that sets a dialog's from/to date choosers.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Sql;

import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The cash-box dialogs: authorisation, movements, quotation, income types, closings, annulments.
 */
class CajaTest {

    /**
     * Runs after every test so dialogs left open are not found by the next test.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void soloUnGerenteConSuContrasenaAutoriza() throws Exception {
        // Only 'jefe' has us_estadogerente 1. The PostgreSQL setval moves the id sequence past the
        // highest us_nro, so a later insert through the sequence cannot reuse 1 or 2.
        Sql.ejecuta("delete from usuario", "insert into usuario (us_nro, us_login, us_sena, us_estadogerente) values (1, 'jefe', 'clave', 1), (2, 'caja', 'caja1', 0)",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$");
        Window w = Pantalla.abre(() -> new AutorizarEmpleadoGerente(null, true));
        Pantalla.escribe(w, "txtUsuario", "caja");
        Pantalla.escribe(w, "txtSena", "caja1");
        Pantalla.clic(w, "btnAceptar");
        // A correct password for a non-manager is rejected with the same message as a wrong one,
        // and the static estado stays false.
        assertEquals("[Usuario o contraseña no autorizados]", Pantalla.mensajes.toString());
        assertFalse(AutorizarEmpleadoGerente.estado);
        Pantalla.escribe(w, "txtUsuario", "jefe");
        Pantalla.escribe(w, "txtSena", "clave");
        Pantalla.clic(w, "btnAceptar");
        assertTrue(AutorizarEmpleadoGerente.estado);
        // After a successful authorisation the dialog closes itself.
        assertFalse(w.isShowing());
    }

    @Test
    void registraLasSalidasYEntradasDeCadaHistorialEnSuTabla() throws Exception {
        // The existing APORTE movement puts 500.000 into the box as a debit.
        Sql.ejecuta("delete from entrasale", "delete from entrasalereclamo",
                "insert into entrasale (es_descripcion, es_moneda, es_debito, es_fecha, es_hora) values ('APORTE', 1, 500000, '01/03/2024', '08:00:00')");
        Window w = Pantalla.abre(() -> {
            FormEntraSale f = new FormEntraSale(null, true);
            // Login with user 4 is why the new movement's origin reads USUARIO 4.
            f.Login(4, true, null);
            return f;
        });
        Pantalla.escribe(w, "txtDescripcion", "combustible");
        Pantalla.escribe(w, "txtMonto", "120.000");
        JComboBox<?> tipo = Pantalla.campo(w, "cmbTipo");
        // Index 1 of cmbTipo makes the amount a credit; the check below finds the row by
        // es_credito > 0.
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(1));
        Pantalla.clic(w, "btnGrabar");
        // The description is stored upper-cased, and 120.000 typed with a thousands dot is stored
        // as 120000.
        assertEquals("COMBUSTIBLE | 1 | 0 | 120000 | USUARIO 4",
                Sql.fila("select es_descripcion, es_moneda, es_debito, es_credito, es_origen from entrasale where es_credito > 0"));
        // The balance is 500.000 debit minus 120.000 credit, which gives 380.000.
        assertEquals("380.000,00", ((JTextField) Pantalla.campo(w, "txtSaldo")).getText());
        w.dispose();
        // FormEntraSale1 writes to entrasalereclamo, and records its amount as a debit.
        Window r = Pantalla.abre(() -> new FormEntraSale1(null, true));
        Pantalla.escribe(r, "txtDescripcion", "cambio de fusible");
        Pantalla.escribe(r, "txtMonto", "35.000");
        Pantalla.clic(r, "btnGrabar");
        assertEquals("CAMBIO DE FUSIBLE | 35000 | 0", Sql.fila("select es_descripcion, es_debito, es_credito from entrasalereclamo"));
        // The complaint entry did not touch entrasale, which still holds only the seeded row and
        // the fuel expense.
        assertEquals("2", Sql.fila("select count(*) from entrasale"));
    }

    @Test
    void laCotizacionGrabadaEsLaNuevaVigente() throws Exception {
        Sql.ejecuta("delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)");
        Window w = Pantalla.abre(() -> new AbmCotizacion(null, true));
        // On opening, the form shows the sale rate of the latest quotation.
        assertEquals("7.300,00", ((JTextField) Pantalla.campo(w, "txtDolarventa")).getText());
        Pantalla.escribe(w, "txtDolarventa", "7.450,00");
        Pantalla.escribe(w, "txtRealventa", "1.480,00");
        Pantalla.clic(w, "btnGrabar");
        // Saving adds a newer quotation row: the purchase rate 7200 is kept from the loaded one,
        // and the sale rates are the typed ones.
        assertEquals("7200 | 7450 | 1480", Sql.fila("select cot_dolarcompra, cot_dolarventa, cot_realventa from cotizacion order by cot_codigo desc limit 1"));
        // The DAO's current quotation is the row just saved.
        assertEquals(7450.0, Controler.DAOCotizacion.consultar().getDolarventa());
    }

    @Test
    void losTiposDeIngresoSeAgreganRenombranYBorran() throws Exception {
        Sql.ejecuta("delete from tip_ingreso", "insert into tip_ingreso (ti_codigo, ti_descripcion) values (3, 'ALQUILER')");
        Window w = Pantalla.abre(() -> new FormTipoingreso(null, true));
        Pantalla.escribe(w, "txtDescripcion", "venta de chatarra");
        Pantalla.clic(w, "btnGrabar");
        // The new type gets code 4, one past the existing 3.
        assertEquals("4 | VENTA DE CHATARRA", Sql.fila("select ti_codigo, ti_descripcion from tip_ingreso where ti_codigo = 4"));
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        // A synthetic click on row 0, which holds code 3 here, loads it into the form so the next
        // save renames it instead of inserting.
        Pantalla.paso(() -> t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Pantalla.escribe(w, "txtDescripcion", "alquiler de local");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("ALQUILER DE LOCAL", Sql.fila("select ti_descripcion from tip_ingreso where ti_codigo = 3"));
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        // Row 1 is now the code-4 type, which is the one loaded for deletion.
        Pantalla.paso(() -> t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Pantalla.clic(w, "btnBorrar");
        // Deleting only flags ti_borrado, and the flagged type drops out of the table, leaving one
        // row.
        assertEquals("1", Sql.fila("select ti_borrado from tip_ingreso where ti_codigo = 4"));
        assertEquals(1, t.getRowCount());
    }

    @Test
    void losDetallesDeCajaChapaTomanElCodigoSiguiente() throws Exception {
        // The codes are text. Taking '10' as the highest, the number after it is 11; a text
        // maximum would have picked '9' and given 10.
        Sql.ejecuta("delete from detalle_cajachapa", "insert into detalle_cajachapa (dec_codigo, dec_descripcion) values ('9', 'GESTORIA'), ('10', 'TASAS')");
        Window w = Pantalla.abre(() -> new FormTipoingreso1(null, true));
        Pantalla.escribe(w, "txtDescripcion", "sellado");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("11 | SELLADO", Sql.fila("select dec_codigo, dec_descripcion from detalle_cajachapa where dec_descripcion = 'SELLADO'"));
    }

    @Test
    void elGastoDelVehiculoSaleDeCajaYSeCargaAlChasis() throws Exception {
        Sql.ejecuta("delete from gasto", "delete from gastos_vehiculo", "delete from ingresoegreso", "delete from tip_gasto",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (5, 'REPARACIONES')",
                "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_monto, gv_moneda) values ('CH-77', 'FLETE', 200000, 0)");
        // The 9 passed here is the user recorded in both gasto and ingresoegreso below.
        Window w = Pantalla.abre(() -> new FormVehiculoGasto(new javax.swing.JDialog(), true, 0, 9));
        Pantalla.escribe(w, "txtChasis", "ch-77");
        // The chassis is typed lower-case and Enter must still find CH-77 and load its existing
        // 200.000 freight cost.
        Pantalla.tecla(w, "txtChasis", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtDetalle", "cambio de embrague");
        Pantalla.escribe(w, "txtMonto", "850.000");
        Pantalla.clic(w, "btnGrabar");
        // The expense is number 1, in currency 1, under the only expense type 5, and is flagged as
        // booked in the cash box.
        assertEquals("1 | 850000 | 1 | 9 | 5 | 1", Sql.fila("select g_nro, g_monto, g_moneda, g_usuario, g_tipgasto, g_ingresoencaja from gasto"));
        assertEquals("CH-77 | CAMBIO DE EMBRAGUE | 850000 | 0 | 1 | 5",
                Sql.fila("select gv_vehiculo, gv_detalle, gv_monto, gv_moneda, gv_codigogasto, gv_codigotipogasto from gastos_vehiculo where gv_codigogasto = 1"));
        // The cash box records the 850.000 as money going out.
        assertEquals("0 | 850000 | 9", Sql.fila("select ie_debito, ie_credito, ie_usuario from ingresoegreso"));
        // The chassis total adds the earlier 200.000 freight to the new 850.000, giving 1.050.000.
        assertEquals("1.050.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
    }

    /**
     * Parses both dates as dd/MM/yyyy, so a malformed date throws before any widget changes. Both
     * choosers are then set together on the event thread.
     */
    static void rango(Window w, String desde, String hasta) throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
        com.toedter.calendar.JDateChooser d = Pantalla.campo(w, "txtDesde");
        com.toedter.calendar.JDateChooser h = Pantalla.campo(w, "txtHasta");
        java.util.Date dd = f.parse(desde), hh = f.parse(hasta);
        SwingUtilities.invokeAndWait(() -> {
            d.setDate(dd);
            h.setDate(hh);
        });
    }

    @Test
    void lasCuotasCobradasEntreLasFechasConSuTotal() throws Exception {
        // Two receipt lines fall in March: 110.000 (10.000 of it interest) and 100.000. The third,
        // dated April, lies outside the range.
        Sql.ejecuta("delete from det_recibo", "insert into det_recibo (dr_nro, dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres, dr_fecha) values "
                + "(1, 10, 40, 1, 110000, 10000, '05/03/2024'), (2, 11, 40, 2, 100000, 0, '20/03/2024'), (3, 12, 41, 1, 5, 0, '02/04/2024')");
        Window w = Pantalla.abre(() -> new FormConCobrosMod(null, true));
        rango(w, "01/03/2024", "31/03/2024");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(2, t.getRowCount());
        // The first row shows 100.000 in column 4 and 10.000 in column 5, which is the 110.000
        // line split into capital and interest.
        assertEquals("100.000,00 10.000,00", t.getValueAt(0, 4) + " " + t.getValueAt(0, 5));
        // The total is the full receipt amounts, 110.000 + 100.000 = 210.000.
        assertEquals("210.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
    }

    @Test
    void losCobrosDepositadosEnLaCuentaElegida() throws Exception {
        // Bank account 2 has two payments in March, but only one carries a non-zero deposit.
        Sql.ejecuta("delete from cuenta", "delete from pagoventa",
                "insert into cuenta (cuen_nro, cuen_descripcion, cuen_numcuenta) values (1, 'BANCO UNO', '111'), (2, 'BANCO DOS', '222')",
                "insert into pagoventa (pven_nro, pven_fecha, pven_cliente, pven_banco, pven_totaldepbancario, pven_numdeposito) values "
                        + "(1, '05/03/2024', '1234567', 2, 300000, 'D-77'), (2, '06/03/2024', '1234567', 1, 999, 'D-1'), (3, '07/03/2024', '7654321', 2, 0, '')");
        Window w = Pantalla.abre(() -> new ConsultaCuentasBancoCobrados(null, true));
        rango(w, "01/03/2024", "31/03/2024");
        JComboBox<?> cuenta = Pantalla.campo(w, "cmbCuenta");
        SwingUtilities.invokeAndWait(() -> cuenta.setSelectedIndex(1));
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        // Combo index 1 yields only the D-77 payment of account 2. The 0 deposit under the same
        // account is not listed, and account 1's payment is excluded.
        assertEquals(1, t.getRowCount());
        assertEquals("D-77 300.000,00", t.getValueAt(0, 3) + " " + t.getValueAt(0, 4));
    }

    @Test
    void lasAnulacionesDelUsuario() throws Exception {
        Sql.ejecuta("delete from anulacion", "insert into anulacion (an_nro, an_usuario, an_fecha, an_motivo, an_numoperacio) values "
                + "(1, 3, '05/03/2024', 'COBRO DUPLICADO', 55), (2, 4, '05/03/2024', 'OTRO', 56)");
        Window w = Pantalla.abre(() -> {
            FormAnulacion a = new FormAnulacion(null, true);
            // setUsuario is called on the class, and user 3 limits the list to that user's
            // annulments.
            FormAnulacion.setUsuario(3);
            return a;
        });
        rango(w, "01/03/2024", "31/03/2024");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        assertEquals("55 COBRO DUPLICADO", t.getValueAt(0, 4) + " " + t.getValueAt(0, 5));
    }

    @Test
    void elCierreDeCajaMuestraElSaldoDelDiaYRegistraElArqueo() throws Exception {
        // The next closing is expected to be number 5, one past the existing arq_nro 4. The one
        // movement is dated today so it falls in the day's total.
        Sql.ejecuta("delete from ingresoegreso", "delete from arqcaja", "insert into arqcaja (arq_nro, arq_usuario) values (4, 9)",
                "insert into ingresoegreso (ie_moneda, ie_debito, ie_credito, ie_usuario, ie_fecha) values (1, 500000, 120000, 6, to_char(now(), 'dd/MM/yyyy'))");
        Window w = Pantalla.abre(() -> {
            FormArqueoDG a = new FormArqueoDG(null, true);
            a.Login(6, true, null);
            return a;
        });
        // The day's guaraní balance is 500.000 debit minus 120.000 credit, giving 380.000.
        assertEquals("380.000,00", ((JTextField) Pantalla.campo(w, "txtGuaranies")).getText());
        // The answers Yes, OK and No are given in that order before btnCerrar is clicked.
        Pantalla.responde("Yes", "OK", "No");
        Pantalla.clic(w, "btnCerrar");
        // The second recorded message reports the new closing number.
        assertEquals("Cierre de caja nro. 5 registrado", Pantalla.mensajes.get(1));
        // The closing is recorded for user 6, the one passed to Login.
        assertEquals("6", Sql.fila("select arq_usuario from arqcaja where arq_nro = 5"));
    }

    @Test
    void cobraLaVentaPreContadoYLaSacaDeLaLista() throws Exception {
        // Only sale 90 is type 1 with ven_confirmado 4. Sale 91 has type 2 and sale 92 is already
        // at 1, so neither is listed.
        Sql.ejecuta("delete from ventacab", "delete from pagoventa", "delete from ingresoegreso",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_confirmado, ven_total, ven_moneda) values "
                        + "(90, '1234567', 1, 4, 800000, 1), (91, '1234567', 2, 4, 5, 1), (92, '1234567', 1, 1, 5, 1)");
        Window w = Pantalla.abre(() -> {
            FormConbraPreContado c = new FormConbraPreContado(null, true);
            c.Login(6, true, null);
            return c;
        });
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(w, "btnCobrar");
        // The collection writes payment 1 for sale 90 with the full 800.000 in cash. It records
        // user 6 from Login and flags the payment as a sale down payment.
        assertEquals("1 | 90 | 1 | 800000 | 1 | 6 | 1", Sql.fila(
                "select pven_nro, pven_numventa, pven_tipventa, pven_totalgs, pven_efectivo, pven_usuario, pven_entregaventa from pagoventa"));
        // The sale's ven_confirmado moves from 4 to 1, which is why it drops out of the list.
        assertEquals("1", Sql.fila("select ven_confirmado from ventacab where ven_nro = 90"));
        // The cash box receives the 800.000 as money coming in, under user 6.
        assertEquals("800000 | 0 | 6", Sql.fila("select ie_debito, ie_credito, ie_usuario from ingresoegreso"));
        assertEquals(0, t.getRowCount());
    }
}
