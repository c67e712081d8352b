/*
 * Exercises the dialogs that ask for one value or a supervisor's password. Each test opens one
 * with a Dueno owner, types and clicks by field name, then checks either the warning in
 * Pantalla.mensajes or the result. The result is the value left in the dialog's static fields or
 * the answer handed to the owner through InterfaceAutorizacion. Because those fields are static, a
 * value survives from one opening to the next, so each check follows its own dialog. The tests
 * that use the usuario, anulacion and empleado tables reset them first.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.InterfaceAutorizacion;
import Util.Pantalla;
import Util.Sql;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The small dialogs that ask one value (a date, an amount, a number, a reason, a printer, a guide,
 * a seller) or a supervisor's password and hand it back to the screen that opened them.
 */
class IngresosTest {

    /** The screens that open these dialogs are JDialogs; some take the authorisation back. */
    static class Dueno extends JDialog implements InterfaceAutorizacion {
        /**
         * Null until autorizacion is called, so a refusal that never reaches the owner can be told
         * apart from a false answer.
         */
        Boolean respuesta;

        @Override
        public void autorizacion(boolean b) {
            respuesta = b;
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void unaFechaImposibleSeRechazaYLaCorrectaQuedaEnFecha() throws Exception {
        Window f = Pantalla.abre(() -> {
            FIngresoFecha d = new FIngresoFecha(new Dueno(), true);
            // mostrar is static and receives the date shown first.
            FIngresoFecha.mostrar("01/02/2024");
            return d;
        });
        // 30/02/2024 does not exist, so the dialog warns and stays open.
        Pantalla.escribe(f, "txtFecha", "30/02/2024");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("[Favor introducir fecha correcta!!!]", Pantalla.mensajes.toString());
        assertTrue(f.isShowing());
        // 2024 is a leap year, so 29/02 is accepted and left in the static fecha.
        Pantalla.escribe(f, "txtFecha", "29/02/2024");
        Pantalla.clic(f, "btnAceptar");
        assertEquals("29/02/2024", FIngresoFecha.fecha);
    }

    @Test
    void elMontoDeCuotaVuelveComoNumeroYCancelarDejaMenosUno() throws Exception {
        Window f = Pantalla.abre(() -> new FIngresoMontoCuota(new Dueno(), true));
        // Dots separate thousands and the comma marks decimals, so the double that comes back is
        // 1500.5.
        Pantalla.escribe(f, "txtMonto", "1.500,50");
        Pantalla.clic(f, "btnAceptar");
        assertEquals(1500.5, FIngresoMontoCuota.monto);
        f = Pantalla.abre(() -> new FIngresoMontoCuota(new Dueno(), true));
        // Cancelling leaves -1 in monto.
        Pantalla.clic(f, "btnCancelar");
        assertEquals(-1, FIngresoMontoCuota.monto);
    }

    @Test
    void elNumeroDeReciboDelSeguroVuelveEnNro() throws Exception {
        Window f = Pantalla.abre(() -> new FIngresoNroReciboSeguro(new Dueno(), true));
        // An empty number is refused with a warning.
        Pantalla.clic(f, "btnAceptar");
        assertEquals("[Favor ingresar numero de recibo!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtNro", "4512");
        Pantalla.clic(f, "btnAceptar");
        assertEquals(4512, FIngresoNroReciboSeguro.nro);
    }

    @Test
    void soloUnUsuarioDelNivelPedidoAutoriza() throws Exception {
        // Recreates vende1 at level 3 and super1 at level 1; the dialog below asks for level 2.
        Sql.ejecuta("delete from usuario where us_login in ('vende1', 'super1')",
                "insert into usuario (us_nombre, us_login, us_sena, us_nivel) values ('Vendedor', 'vende1', 'v1', 3), ('Supervisor', 'super1', 's1', 1)");
        Dueno dueno = new Dueno();
        Window f = Pantalla.abre(() -> new FormAutorizacion(dueno, true, 2));
        Pantalla.escribe(f, "txtLogin", "vende1");
        Pantalla.escribe(f, "txtSena", "v1");
        // A correct password at level 3 is still refused and the owner hears nothing, so for level
        // 2 only a lower level number passes.
        Pantalla.clic(f, "btnAceptar");
        assertEquals("[El usuario no tiene autorizacion para esta operacion]", Pantalla.mensajes.toString());
        assertNull(dueno.respuesta);
        Pantalla.escribe(f, "txtLogin", "super1");
        Pantalla.escribe(f, "txtSena", "s1");
        // super1 at level 1 passes, so the owner receives true and the dialog closes.
        Pantalla.clic(f, "btnAceptar");
        assertTrue(dueno.respuesta);
        assertFalse(f.isShowing());
    }

    @Test
    void laVerificacionDeSuperUsuarioSoloPasaConSuContrasena() throws Exception {
        Sql.ejecuta("delete from usuario where us_login in ('vende1', 'super1')",
                "insert into usuario (us_nombre, us_login, us_sena, us_nivel) values ('Vendedor', 'vende1', 'v1', 3), ('Supervisor', 'super1', 's1', 1)");
        Window f = Pantalla.abre(() -> new FormVerificasenasuperususario(new Dueno(), true));
        Pantalla.escribe(f, "txtLogin", "vende1");
        Pantalla.escribe(f, "txtSena", "v1");
        Pantalla.clic(f, "btnAceptar");
        // The static ok stays false for the level 3 user and turns true only with super1.
        assertFalse(FormVerificasenasuperususario.ok);
        Pantalla.escribe(f, "txtLogin", "super1");
        Pantalla.escribe(f, "txtSena", "s1");
        Pantalla.clic(f, "btnAceptar");
        assertTrue(FormVerificasenasuperususario.ok);
    }

    @Test
    void elMotivoDeAnulacionSeGrabaConLaOperacion() throws Exception {
        Sql.ejecuta("delete from anulacion");
        Window f = Pantalla.abre(() -> {
            FormMotAnulacion m = new FormMotAnulacion(null, true);
            // Operation 3, its number 1520 and user 7 are stored alongside the reason.
            m.pasDatos(3, 1520, 7);
            return m;
        });
        Pantalla.clic(f, "btnAceptar");
        assertEquals("[Favor ingresar el motivo de la anulacion!!!]", Pantalla.mensajes.toString());
        // With no reason, nothing is saved and the table still has no row.
        assertNull(Sql.fila("select * from anulacion"));
        Pantalla.escribe(f, "txtMotivo", "recibo duplicado");
        // The reason is saved in upper case as anulacion 1.
        Pantalla.clic(f, "btnAceptar");
        assertEquals("1 | RECIBO DUPLICADO | 3 | 1520 | 7",
                Sql.fila("select an_nro, an_motivo, an_operacion, an_numoperacio, an_usuario from anulacion"));
    }

    @Test
    void laImpresoraElegidaVuelveComoSuIndice() throws Exception {
        Window f = Pantalla.abre(() -> {
            FomSeleccionarImpresora s = new FomSeleccionarImpresora(null, true);
            // The printer names go into the static model inside the lambda, after the dialog is
            // built.
            FomSeleccionarImpresora.model = Arrays.asList("TICKET", "LEGAL");
            return s;
        });
        javax.swing.JList<?> l = Pantalla.campo(f, "lstImpresoras");
        javax.swing.SwingUtilities.invokeAndWait(() -> l.setSelectedIndex(1));
        Pantalla.clic(f, "btnAceptar");
        // The dialog returns the index of the chosen entry, not its name.
        assertEquals(1, FomSeleccionarImpresora.impresora);
    }

    @Test
    void soloLosGuiasSeListanYElElegidoVuelveEnCodigo() throws Exception {
        Sql.ejecuta("delete from empleado",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_tiptrabajo) values (1, 'ANA', 'VENDE', 0), (2, 'LUIS', 'GUIA', 1), (3, 'PEDRO', 'GUIA', 1)");
        Window f = Pantalla.abre(() -> new FormSeleccionarGuia(new Dueno(), true));
        JTable t = Pantalla.campo(f, "tabla");
        // Only employees with emp_tiptrabajo 1 are listed, so ANA is left out.
        assertEquals(2, t.getRowCount());
        Pantalla.escribe(f, "txtBuscar", "ped");
        // A key event is sent on the field after the text is written, and the list then narrows to
        // PEDRO, the only match for "ped".
        Pantalla.tecla(f, "txtBuscar", java.awt.event.KeyEvent.VK_D);
        assertEquals(1, t.getRowCount());
        Pantalla.clic(f, "btnAceptar");
        assertEquals(3, FormSeleccionarGuia.codigo);
    }

    @Test
    void elVendedorElGuiaYSuMontoVuelvenALaPreventa() throws Exception {
        Sql.ejecuta("delete from empleado",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_tiptrabajo) values (1, 'ANA', 'VENDE', 0), (2, 'LUIS', 'GUIA', 1)");
        Window f = Pantalla.abre(() -> new FormSeleccionaVendedor(new Dueno(), true));
        javax.swing.JComboBox<?> guia = Pantalla.campo(f, "cmbGuia");
        Pantalla.escribe(f, "txtMontoguia", "50.000");
        Pantalla.clic(f, "btnAceptar");
        // An amount for a guide with no guide selected is refused.
        assertEquals("[Favor seleccionar el guia del monto!!!]", Pantalla.mensajes.toString());
        javax.swing.SwingUtilities.invokeAndWait(() -> guia.setSelectedIndex(1));
        Pantalla.clic(f, "btnAceptar");
        // Expects vendor 1, guide 2 (the entry at index 1 of the combo) and the amount 50.000 read
        // back as 50000.0.
        assertEquals("1 2 50000.0", FormSeleccionaVendedor.codigovendedor + " " + FormSeleccionaVendedor.codigoguia + " " + FormSeleccionaVendedor.montoguia);
    }
}
