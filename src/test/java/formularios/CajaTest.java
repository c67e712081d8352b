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
}
