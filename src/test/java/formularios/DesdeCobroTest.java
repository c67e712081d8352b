/*
 * Opens the screens reachable from the collection screen by clicking their buttons. For each click
 * it records the class of the opened window plus the messages shown, and compares the whole list
 * with a fixed string. Further cases seed gastos and ingresos de chapa and check how modifying one
 * rewrites its cash movement in ingresoegreso. Window cleanup after each test is left to
 * Pantalla.cierraTodo.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;
import Util.Sql;
import Util.Visor;

import View.FormCobrocredMenosCosas;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The screens of this package that the collection screen (FormCobrocredMenosCosas) opens, and
 * those that they open in turn.
 */
class DesdeCobroTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    /** Clicks the button of the screen and says which screen it opened and what it showed. */
    static String abre(Window desde, String boton) throws Exception {
        Window w = Pantalla.clic(desde, boton);
        // Pantalla.mensajes prints as a bracketed list, so a result such as FormConOtros[] means
        // the screen opened with no message. The word nada marks a click that opened nothing.
        String abierta = (w == null ? "nada" : w.getClass().getSimpleName()) + Pantalla.mensajes;
        // The opened window is closed here, so the next click starts with only the origin screen
        // open.
        if (w != null) {
            w.dispose();
        }
        return abierta;
    }

    @Test
    void cadaPantallaDelCobroAbreSinError() throws Exception {
        Window cobro = Pantalla.abre(() -> new FormCobrocredMenosCosas(null, true));
        List<String> abiertas = new ArrayList<>();
        // The expected string below pairs these seven buttons, in this order, with the screens
        // they open.
        for (String b : new String[]{"jButton8", "jButton15", "jButton20", "jButton21", "jButton23", "jButton24", "jButton26"}) {
            abiertas.add(abre(cobro, b));
        }
        assertEquals("[FormJudicialesew[], FormDetalleventaNew[], FormIngresoEgreso1[], FormConOtros[], FormDesistir[], "
                + "FormBienesdeUSo[], FormClimorosoCedulaVerde1[]]", abiertas.toString());
    }

    @Test
    void lasPantallasQueAbrenLasDelCobroAbrenSinError() throws Exception {
        // Seeds a user with us_estadogerente 1 and known credentials for the authorisation window.
        // The setval moves the id sequence to the explicit us_nro 1, so later inserts that draw
        // from the sequence do not collide with it.
        Sql.ejecuta("delete from usuario", "insert into usuario (us_nro, us_login, us_sena, us_estadogerente) values (1, 'jefe', 'clave', 1)",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$");
        List<String> abiertas = new ArrayList<>();
        Window ingresos = Pantalla.abre(() -> new FormIngresoEgreso1(null, true));
        // jButton3 opens a window asking for user and password. Accepting it with the seeded
        // credentials is what opens FormIngresoEgreso11.
        Window autoriza = Pantalla.clic(ingresos, "jButton3");
        Pantalla.escribe(autoriza, "txtUsuario", "jefe");
        Pantalla.escribe(autoriza, "txtSena", "clave");
        abiertas.add(abre(autoriza, "btnAceptar"));
        Window verde = Pantalla.abre(() -> new FormClimorosoCedulaVerde1(null, true));
        abiertas.add(abre(verde, "jToggleButton1"));
        abiertas.add(abre(verde, "jButton2"));
        // as Cobranza's LISTADO DE VENTA opens it
        Window venta = Pantalla.abre(() -> {
            FormDetalleventaNew1 f = new FormDetalleventaNew1(null, true);
            f.Login(1, true, null);
            return f;
        });
        // Recorded without abre, so this window stays open until cierraTodo.
        abiertas.add(venta.getClass().getSimpleName() + Pantalla.mensajes);
        Window creditos = Pantalla.abre(() -> new FormAdministraciondecreditos(null, true));
        abiertas.add(abre(creditos, "jButton3"));
        assertEquals("[FormIngresoEgreso11[], FormOtroGastoChapa[], FormOtroGastoChapa1[], FormDetalleventaNew1[], FromListCuotaModiRef[]]",
                abiertas.toString());
    }

    @Test
    void unNumeroNoNumericoAlModificarUnGastoDeChapaSeAvisa() throws Exception {
        List<String> avisos = new ArrayList<>();
        for (Window w : new Window[]{Pantalla.abre(() -> new FormOtroGastoChapa(null, true)), Pantalla.abre(() -> new FormOtroGastoChapa1(null, true))}) {
            Pantalla.clic(w, "btnModificar");
            // Leaving the number field with A1 must raise the not-found message rather than fail.
            // This is checked on both the expense form and the income form.
            Pantalla.escribe(w, "txtNumero", "A1");
            Pantalla.sale(w, "txtNumero");
            avisos.add(Pantalla.mensajes.get(0));
        }
        assertEquals("[Registro de Gasto no encontrado!!!, Registro de Gasto no encontrado!!!]", avisos.toString());
    }

    @Test
    void elGastoDeChapaCargadoParaModificarMuestraSuTipo() throws Exception {
        // The combo lists each type as code and description, so got_tipo 2 must select "2 -
        // PINTURA" rather than the first entry.
        Sql.ejecuta("delete from detalle_cajachapa", "delete from gasto_otrochapa",
                "insert into detalle_cajachapa (dec_codigo, dec_descripcion) values ('1', 'REPUESTOS'), ('2', 'PINTURA')",
                "insert into gasto_otrochapa (got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_caja, got_tipo) values (7, '01/02/2026', 1000, 'LIJA', 1, '1', 2)");
        Window w = Pantalla.abre(() -> new FormOtroGastoChapa(null, true));
        Pantalla.clic(w, "btnModificar");
        Pantalla.escribe(w, "txtNumero", "7");
        Pantalla.sale(w, "txtNumero");
        assertEquals("2 - PINTURA", ((javax.swing.JComboBox<?>) Pantalla.campo(w, "cmbTipoDeGasto")).getSelectedItem());
    }

    @Test
    void elGastoDeChapaConMovimientoDeCajaLoConservaAlModificarlo() throws Exception {
        // got_ingcaja 1 marks expense 7 as having a cash movement, seeded in ingresoegreso with
        // ie_codoperacion 7 and ie_credito 1000.
        Sql.ejecuta("delete from detalle_cajachapa", "delete from gasto_otrochapa", "delete from ingresoegreso",
                "insert into detalle_cajachapa (dec_codigo, dec_descripcion) values ('1', 'REPUESTOS')",
                "insert into gasto_otrochapa (got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_caja, got_tipo, got_ingcaja) values (7, '01/02/2026', 1000, 'LIJA', 1, '1', 1, 1)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_credito, ie_chapa, ie_borrado) values ('CAJA CHAPA', 7, 1000, 2, 0)");
        Window w = Pantalla.abre(() -> new FormOtroGastoChapa(null, true));
        Pantalla.clic(w, "btnModificar");
        Pantalla.escribe(w, "txtNumero", "7");
        Pantalla.sale(w, "txtNumero");
        // The value 1.500 uses the dot thousands separator and is expected to be stored as 1500.
        Pantalla.escribe(w, "txtMonto", "1.500");
        // The save runs through Visor.textoPdf because saving prints. Only the database is checked
        // afterwards.
        Visor.textoPdf(() -> Pantalla.clic(w, "btnGrabar"));
        // got_ingcaja must stay 1, the old 1000 movement must get ie_borrado 1, and a new live
        // movement of 1500 must be written. Sql.filas joins columns with spaces and rows with '|'.
        assertEquals("1 | 1000 1|1500 0", Sql.uno("select got_ingcaja from gasto_otrochapa") + " | "
                + Sql.filas("select ie_credito::bigint, ie_borrado from ingresoegreso order by ie_credito"));
    }

    @Test
    void elOtroIngresoDeChapaConMovimientoDeCajaLoConservaAlModificarlo() throws Exception {
        // Same scenario on ingresos_chapa, whose movement is a debit, so ie_debito is checked
        // instead of ie_credito.
        Sql.ejecuta("delete from ingresos_chapa", "delete from ingresoegreso",
                "insert into ingresos_chapa (ich_nro, ich_fecha, ich_monto, ich_motivo, ich_moneda, ich_caja, ich_ingresocaja) values (7, '01/02/2026', 1000, 'LIJA', 1, '1', 1)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_debito, ie_chapa, ie_borrado) values ('CAJA CHAPA', 7, 1000, 1, 0)");
        Window w = Pantalla.abre(() -> new FormOtroGastoChapa1(null, true));
        Pantalla.clic(w, "btnModificar");
        Pantalla.escribe(w, "txtNumero", "7");
        Pantalla.sale(w, "txtNumero");
        Pantalla.escribe(w, "txtMonto", "1.500");
        Visor.textoPdf(() -> Pantalla.clic(w, "btnGrabar"));
        assertEquals("1 | 1000 1|1500 0", Sql.uno("select ich_ingresocaja from ingresos_chapa") + " | "
                + Sql.filas("select ie_debito::bigint, ie_borrado from ingresoegreso order by ie_debito"));
    }
}
