package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;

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

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void soloUnGerenteConSuContrasenaAutoriza() throws Exception {
        Sql.ejecuta("delete from usuario", "insert into usuario (us_nro, us_login, us_sena, us_estadogerente) values (1, 'jefe', 'clave', 1), (2, 'caja', 'caja1', 0)");
        Window w = Pantalla.abre(() -> new AutorizarEmpleadoGerente(null, true));
        Pantalla.escribe(w, "txtUsuario", "caja");
        Pantalla.escribe(w, "txtSena", "caja1");
        Pantalla.clic(w, "btnAceptar");
        assertEquals("[Usuario o contraseña no autorizados]", Pantalla.mensajes.toString());
        assertFalse(AutorizarEmpleadoGerente.estado);
        Pantalla.escribe(w, "txtUsuario", "jefe");
        Pantalla.escribe(w, "txtSena", "clave");
        Pantalla.clic(w, "btnAceptar");
        assertTrue(AutorizarEmpleadoGerente.estado);
        assertFalse(w.isShowing());
    }

    @Test
    void registraLasSalidasYEntradasDeCadaHistorialEnSuTabla() throws Exception {
        Sql.ejecuta("delete from entrasale", "delete from entrasalereclamo",
                "insert into entrasale (es_descripcion, es_moneda, es_debito, es_fecha, es_hora) values ('APORTE', 1, 500000, '01/03/2024', '08:00:00')");
        Window w = Pantalla.abre(() -> {
            FormEntraSale f = new FormEntraSale(null, true);
            f.Login(4, true, null);
            return f;
        });
        Pantalla.escribe(w, "txtDescripcion", "combustible");
        Pantalla.escribe(w, "txtMonto", "120.000");
        JComboBox<?> tipo = Pantalla.campo(w, "cmbTipo");
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(1));
        Pantalla.clic(w, "btnGrabar");
        assertEquals("COMBUSTIBLE | 1 | 0 | 120000 | USUARIO 4",
                Sql.fila("select es_descripcion, es_moneda, es_debito, es_credito, es_origen from entrasale where es_credito > 0"));
        assertEquals("380.000,00", ((JTextField) Pantalla.campo(w, "txtSaldo")).getText());
        w.dispose();
        Window r = Pantalla.abre(() -> new FormEntraSale1(null, true));
        Pantalla.escribe(r, "txtDescripcion", "cambio de fusible");
        Pantalla.escribe(r, "txtMonto", "35.000");
        Pantalla.clic(r, "btnGrabar");
        assertEquals("CAMBIO DE FUSIBLE | 35000 | 0", Sql.fila("select es_descripcion, es_debito, es_credito from entrasalereclamo"));
        assertEquals("2", Sql.fila("select count(*) from entrasale"));
    }

    @Test
    void laCotizacionGrabadaEsLaNuevaVigente() throws Exception {
        Sql.ejecuta("delete from cotizacion", "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa) values (1, 7200, 7300)");
        Window w = Pantalla.abre(() -> new AbmCotizacion(null, true));
        assertEquals("7.300,00", ((JTextField) Pantalla.campo(w, "txtDolarventa")).getText());
        Pantalla.escribe(w, "txtDolarventa", "7.450,00");
        Pantalla.escribe(w, "txtRealventa", "1.480,00");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("7200 | 7450 | 1480", Sql.fila("select cot_dolarcompra, cot_dolarventa, cot_realventa from cotizacion order by cot_codigo desc limit 1"));
        assertEquals(7450.0, Controler.DAOCotizacion.consultar().getDolarventa());
    }

    @Test
    void losTiposDeIngresoSeAgreganRenombranYBorran() throws Exception {
        Sql.ejecuta("delete from tip_ingreso", "insert into tip_ingreso (ti_codigo, ti_descripcion) values (3, 'ALQUILER')");
        Window w = Pantalla.abre(() -> new FormTipoingreso(null, true));
        Pantalla.escribe(w, "txtDescripcion", "venta de chatarra");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("4 | VENTA DE CHATARRA", Sql.fila("select ti_codigo, ti_descripcion from tip_ingreso where ti_codigo = 4"));
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.paso(() -> t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Pantalla.escribe(w, "txtDescripcion", "alquiler de local");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("ALQUILER DE LOCAL", Sql.fila("select ti_descripcion from tip_ingreso where ti_codigo = 3"));
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        Pantalla.paso(() -> t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        Pantalla.clic(w, "btnBorrar");
        assertEquals("1", Sql.fila("select ti_borrado from tip_ingreso where ti_codigo = 4"));
        assertEquals(1, t.getRowCount());
    }

    @Test
    void losDetallesDeCajaChapaTomanElCodigoSiguiente() throws Exception {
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
        Window w = Pantalla.abre(() -> new FormVehiculoGasto(new javax.swing.JDialog(), true, 0, 9));
        Pantalla.escribe(w, "txtChasis", "ch-77");
        Pantalla.tecla(w, "txtChasis", java.awt.event.KeyEvent.VK_ENTER);
        Pantalla.escribe(w, "txtDetalle", "cambio de embrague");
        Pantalla.escribe(w, "txtMonto", "850.000");
        Pantalla.clic(w, "btnGrabar");
        assertEquals("1 | 850000 | 1 | 9 | 5 | 1", Sql.fila("select g_nro, g_monto, g_moneda, g_usuario, g_tipgasto, g_ingresoencaja from gasto"));
        assertEquals("CH-77 | CAMBIO DE EMBRAGUE | 850000 | 0 | 1 | 5",
                Sql.fila("select gv_vehiculo, gv_detalle, gv_monto, gv_moneda, gv_codigogasto, gv_codigotipogasto from gastos_vehiculo where gv_codigogasto = 1"));
        assertEquals("0 | 850000 | 9", Sql.fila("select ie_debito, ie_credito, ie_usuario from ingresoegreso"));
        assertEquals("1.050.000,00", ((JTextField) Pantalla.campo(w, "txtTotal")).getText());
    }
}
