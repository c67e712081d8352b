package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Visor;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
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
        Sql.ejecuta("insert into usuario (us_nro, us_login, us_refinanciar_deuda) values (5, 'caja', 0), (6, 'gerente', 1)",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$");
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

    static void contiene(String texto, String... valores) {
        for (String v : valores) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    /** The screen that unifies debts: its static grabar marks them once the new credit is written. */
    static class Juntar extends JDialog {
        static int grabados;

        public static void grabar() {
            grabados++;
        }
    }

    @Test
    void elCreditoUnificadoSeGeneraEnCuotasYMarcaLasDeudasUnificadas() throws Exception {
        Juntar.grabados = 0;
        Window w = Pantalla.abre(() -> {
            FormVentaCreditoParaUnificar c = new FormVentaCreditoParaUnificar(new Juntar(), true);
            c.setUsuario(8);
            c.setTipo(1);
            c.ventaCre(1000000, 0, "1234567", 0, 10);
            return c;
        });
        Pantalla.escribe(w, "txtNumcuota", "3");
        Pantalla.escribe(w, "txtFecha", "10/05/2024");
        Pantalla.clic(w, "btnConfirmar");
        assertEquals("[Desea confirmar el credito?, Credito nro. 42 generado]", Pantalla.mensajes.toString());
        assertEquals("10 | 1234567 | 3 | 1000000 | 1 | 8", Sql.fila(
                "select venc_tipoperacion, venc_cliente, venc_cantcuota, venc_totalc, venc_tipomodi, usuariosct from ventacre where venc_nro = 42"));
        assertEquals("3 | 1000000.00 | 10/07/2024", Sql.fila(
                "select count(*), sum(vcta_totcuota), max(vcta_fechavenci) from vencuota where vcta_nrocredito = 42 and vcta_tipocuota = 'C'"));
        assertEquals("333333.33", Sql.fila("select vcta_totcuota from vencuota where vcta_nrocredito = 42 and vcta_numcuota = 1"));
        assertEquals(1, Juntar.grabados);
    }

    @Test
    void elDesistimientoImprimeClienteVehiculoYCredito() throws Exception {
        Sql.ejecuta("delete from vehiculo", "delete from productos", "insert into vehiculo (ve_codigo, ve_detprod) values (1, 'CH-9')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle) values (1, 'CH-9', 'TOYOTA HILUX')");
        Window w = Pantalla.abre(() -> {
            FormImpDesistirCuenta d = new FormImpDesistirCuenta(new JDialog(), true);
            FormImpDesistirCuenta.pasarDatos("1234567", "CH-9", 40);
            return d;
        });
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "DESISTIMIENTO", "JUAN PEREZ", "1234567", "TOYOTA HILUX", "40");
    }

    @Test
    void elDocumentoDeLaCuentaRefinanciadaImprimeSusCuotas() throws Exception {
        List<String[]> cuotas = new ArrayList<>();
        cuotas.add(new String[]{"1", "10/05/2024", "500.000,00", "CUOTA"});
        cuotas.add(new String[]{"2", "10/06/2024", "700.000,00", "REFUERZO"});
        Window w = Pantalla.abre(() -> {
            ImprimirDocumento d = new ImprimirDocumento(new JDialog(), true);
            d.pasar(cuotas, new String[]{"CUENTA REFINANCIADA", "JUAN PEREZ", "ATRASO POR ENFERMEDAD", "refinanciar"});
            return d;
        });
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "CUENTA REFINANCIADA", "JUAN PEREZ", "ATRASO POR ENFERMEDAD",
                "REFINANCIAR", "10/06/2024", "700.000,00", "REFUERZO");
    }

    @Test
    void elPagareDeLaDiferenciaLlevaElDeudorDeLaVentaYElMonto() throws Exception {
        Sql.ejecuta("insert into ventacab (ven_nro, ven_cliente) values (400, '1234567')",
                "update clientes set cli_codeudor = 'PEDRO PEREZ', cli_cedcodeudor = 555 where cli_cedula = '1234567'");
        Window w = Pantalla.abre(() -> {
            FormPagareResta d = new FormPagareResta(null, true, 400);
            d.txtMonto.setText("150.000,00");
            d.moneda = 0;
            return d;
        });
        contiene(Visor.textoPdf(() -> Pantalla.clic(w, "btnImprimir")), "PAGARE", "JUAN PEREZ", "PEDRO PEREZ", "150.000,00", "CIENTO CINCUENTA MIL");
    }

    @Test
    void elMotivoDeLaCuentaBloqueada() throws Exception {
        Window w = Pantalla.abre(() -> {
            FormMotivoCancelarPago d = new FormMotivoCancelarPago(null, true);
            d.Mostrar("  NO ATIENDE EL TELEFONO ");
            return d;
        });
        assertEquals("NO ATIENDE EL TELEFONO", ((javax.swing.JTextArea) Pantalla.campo(w, "txtMotivo")).getText());
    }
}
