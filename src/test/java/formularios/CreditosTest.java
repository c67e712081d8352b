package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The screens that act on a client's credits and show their instalments.
 */
class CreditosTest {

    @BeforeEach
    void creditos() throws Exception {
        Sql.ejecuta("delete from clientes", "delete from ventacre", "delete from vencuota", "delete from ventacab", "delete from usuario",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '1234567', 'JUAN', 'PEREZ')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_entretot, venc_moneda) "
                        + "values (40, 400, '1234567', '01/02/2024', 3000000, 1000000, 1)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_entretot, venc_moneda) "
                        + "values (41, 401, '1234567', '05/03/2024', 500000, 0, 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_pagado, vcta_cliente) "
                        + "values (1, 40, 1, 1000000, 1000000, '01/03/2024', 1, '1234567'), (2, 40, 2, 1000000, 0, '01/04/2024', 0, '1234567')");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static void cliente(Window w, String cedula) throws Exception {
        Pantalla.escribe(w, "txtCodCliente", cedula);
        Pantalla.tecla(w, "txtCodCliente", KeyEvent.VK_ENTER);
    }

    static void fila(Window w, int fila) throws Exception {
        JTable t = Pantalla.campo(w, "tabla");
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(fila, fila));
    }

    @Test
    void bloqueaConSuMotivoYDesbloqueaElCreditoElegido() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormBloquear b = new FormBloquear(null, true);
            b.Login(7, true, null);
            return b;
        });
        cliente(w, "1234567");
        assertEquals(2, ((JTable) Pantalla.campo(w, "tabla")).getRowCount());
        fila(w, 1);
        Pantalla.clic(w, "btnBloquear");
        assertEquals("[Favor ingresar el motivo del bloqueo]", Pantalla.mensajes.toString());
        assertEquals("0", Sql.fila("select venc_cobrar from ventacre where venc_nro = 41"));
        Pantalla.escribe(w, "txtMotivo", "no atiende el telefono");
        JTable t = Pantalla.campo(w, "tabla");
        JComboBox<?> motivo = Pantalla.campo(w, "cmbMotivo");
        SwingUtilities.invokeAndWait(() -> motivo.setSelectedIndex(1));
        fila(w, 1);
        Pantalla.clic(w, "btnBloquear");
        assertEquals("1 | 1 | NO ATIENDE EL TELEFONO | 7 | 0",
                Sql.fila("select venc_cobrar, venc_moti, venc_anulacion, venc_usuariobloqueo, (select venc_cobrar from ventacre where venc_nro = 40) from ventacre where venc_nro = 41"));
        assertEquals("BLOQUEADO", t.getValueAt(1, 5));
        fila(w, 1);
        Pantalla.clic(w, "btnDesbloquear");
        assertEquals("0", Sql.fila("select venc_cobrar from ventacre where venc_nro = 41"));
    }

    @Test
    void listaLasDeudasDelClienteYSoloQuienPuedeRefinanciarLasElige() throws Exception {
        Sql.ejecuta("insert into usuario (us_nro, us_login, us_refinanciar_deuda) values (5, 'caja', 0), (6, 'gerente', 1)");
        Window w = Pantalla.abre(() -> {
            FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(null, true, 5);
            d.seleccionarEstadoBotonSeleccionar();
            d.setTipo(2);
            FormBuscadorDeudasParaCorregir.modoref = 10;
            return d;
        });
        assertFalse(((JButton) Pantalla.campo(w, "btnSeleccionar")).isEnabled());
        cliente(w, "1234567");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("40 2.000.000,00 41 500.000,00", t.getValueAt(0, 0) + " " + t.getValueAt(0, 6) + " " + t.getValueAt(1, 0) + " " + t.getValueAt(1, 6));
        assertEquals(2, FormBuscadorDeudasParaCorregir.modipasar);
        assertEquals(5, FormBuscadorDeudasParaCorregir.usua);
        // the correction screen, once it has written the new credit, lists the debts again
        Sql.ejecuta("update ventacre set venc_borrado = 1 where venc_nro = 40");
        SwingUtilities.invokeAndWait(FormBuscadorDeudasParaCorregir::buscar);
        assertEquals(1, t.getRowCount());
        w.dispose();
        Window g = Pantalla.abre(() -> {
            FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(null, true, 6);
            d.seleccionarEstadoBotonSeleccionar();
            return d;
        });
        assertTrue(((JButton) Pantalla.campo(g, "btnSeleccionar")).isEnabled());
    }

    @Test
    void elHistorialBuscaAlClienteYMuestraSusCuotas() throws Exception {
        Window w = Pantalla.abre(() -> {
            FromListCuotaModiRef m = new FromListCuotaModiRef(null, true);
            FromListCuotaModiRef.usuario = 3;
            return m;
        });
        cliente(w, "1234567");
        assertEquals("JUAN PEREZ", ((JTextField) Pantalla.campo(FromListCuotaModiRef.class, "jTextField1")).getText());
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals("CREDITO:40", t.getValueAt(1, 0));
        assertEquals("PAGADO PENDIENTE", t.getValueAt(2, 5) + " " + t.getValueAt(3, 5));
        assertEquals("TOTAL: 1.000.000,00", t.getValueAt(4, 6));
    }

    @Test
    void lasLlamadasDelClienteMasRecientesPrimero() throws Exception {
        Sql.ejecuta("delete from llamadas", "insert into llamadas (l_nro, l_cliente, l_fecha, l_observacion, l_credito) values "
                + "(1, '1234567', '01/03/2024', 'PROMETE PAGAR EL LUNES', 40), (2, '1234567', '08/03/2024', 'NO ATIENDE', 40), (3, '999', '08/03/2024', 'OTRO', 1)");
        Window w = Pantalla.abre(() -> {
            FormVerLlamadas d = new FormVerLlamadas(null, true);
            d.mostrarLlamadas("1234567", "JUAN PEREZ : 1234567");
            d.Login(1, true, null);
            return d;
        });
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(2, t.getRowCount());
        assertEquals("NO ATIENDE PROMETE PAGAR EL LUNES", t.getValueAt(0, 3) + " " + t.getValueAt(1, 3));
    }

    @Test
    void historialDeLasCuentasRefinanciadasConSuMotivo() throws Exception {
        Sql.ejecuta("update ventacre set venc_borrado = 1, venc_referencia = '2', venc_anulacion = 'NO PUEDE PAGAR', "
                + "venc_detallereferencia = ' - CUENTA REFINANCIADA A NRO VENTA : 500 ' where venc_nro = 40",
                "update ventacre set venc_borrado = 1, venc_referencia = '1' where venc_nro = 41");
        Window w = Pantalla.abre(() -> {
            FormListadoCuentasModificadasRefinanciadas d = new FormListadoCuentasModificadasRefinanciadas(null, true);
            d.Login(1, true, null);
            return d;
        });
        JComboBox<?> tipo = Pantalla.campo(w, "cmbTipo");
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(2));
        Pantalla.escribe(w, "txtCodCliente", "1234567");
        Pantalla.clic(w, "btnBuscar");
        JTable t = Pantalla.campo(w, "tabla");
        assertEquals(1, t.getRowCount());
        assertEquals("40 REFINANCIADA NO PUEDE PAGAR - CUENTA REFINANCIADA A NRO VENTA : 500",
                t.getValueAt(0, 0) + " " + t.getValueAt(0, 3) + " " + t.getValueAt(0, 5) + " " + t.getValueAt(0, 6));
    }
}
