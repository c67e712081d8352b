/*
 * Covers correcting a credit's instalment plan in two steps. The first test pre-registers a new
 * plan for credit 55 from the Créditos menu into creditos_aprobar and its detail table. The second
 * approves a stored plan from the approval list and checks the instalments and the credit row
 * written to vencuota and ventacre. Each test wipes and reseeds the tables it reads, so neither
 * depends on rows left by the other.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;

import View.Principal;

import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;

import java.awt.Window;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AgendaPrgTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elNuevoPlanDeCuotasDelCreditoQuedaPreRegistradoParaAprobar() throws Exception {
        try (Connection con = Conexion.conectar()) {
            // The statements run in array order, deletes first. The setval call moves usuario's
            // sequence to the highest seeded us_nro, so rows inserted later through the sequence
            // get numbers above 1.
            for (String s : new String[]{"delete from ventacre", "delete from clientes", "delete from usuario",
                "delete from creditos_aprobar", "delete from creditos_aprobar_detalle",
                "insert into usuario (us_nro, us_nombre, us_login) values (1, 'ANA', 'admin')",
                "do $$ begin perform setval('usuario_us_nro_seq', (select max(us_nro) from usuario)); end $$",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'LUIS', 'MORA')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_saldo, venc_tipoperacion, venc_responsable) values (55, 900, '111', 1200000, 1, 1)"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        // The answer 55 is set before the menu opens, and the next check expects the form to show
        // credit 55's balance of 1.200.000,00.
        Pantalla.responde("55");
        Window w = Pantalla.menu(new Principal(usua), "Créditos", "Pre-registro de corrección de crédito");
        assertEquals("1.200.000,00", ((JTextField) Pantalla.campo(w, "txtDeudatotal")).getText());
        Pantalla.escribe(w, "txtNumcuota", "3");
        Pantalla.sale(w, "txtNumcuota");
        Pantalla.escribe(w, "txtFecha", "10/02/2025");
        Pantalla.escribe(w, "jTextFieldDiasCuotas", "30");
        Pantalla.clic(w, "jButtonGenerar");
        Pantalla.clic(w, "btnCancelar2");
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        // 1.200.000 split over 3 instalments gives 400000 each. cra_codigo 1 comes from the
        // emptied table, cra_responsable 1 from the user code set above, and estado is expected to
        // be 0 for a plan that is only pre-registered.
        assertEquals("1 55 111 3 400000 10/02/2025 30 1 0", Sql.filas("select cra_codigo, cra_credito, cra_cliente, cra_cantidadcuota, "
                + "cra_montoporcuota::int, cra_fechainicio, cra_diasentrecuota, cra_responsable, cra_estado from creditos_aprobar"));
        // The three instalments fall on the 10th of February, March and April, each of type C.
        assertEquals("1 10/02/2025 400000 C|2 10/03/2025 400000 C|3 10/04/2025 400000 C",
                Sql.filas("select crd_nrocuota, crd_fecha, crd_monto::int, crd_tipo from creditos_aprobar_detalle where crd_aprobacion = 1 order by crd_id"));
    }

    @Test
    void alAprobarUnPlanConRefuerzoSeGrabanTodasSusCuotas() throws Exception {
        // The stored plan has two regular instalments of 400000 and a third row of type R with
        // 500000, so its total of 1300000 equals the credit's balance.
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from clientes", "delete from creditos_aprobar",
                "delete from creditos_aprobar_detalle",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'LUIS', 'MORA')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_saldo, venc_tipoperacion, venc_moneda) values (55, 900, '111', 1300000, 1, 1)",
                "insert into creditos_aprobar (cra_codigo, cra_credito, cra_cliente, cra_cantidadcuota, cra_saldo, cra_fechainicio, cra_montoporcuota) values "
                + "(1, 55, '111', 2, 1300000, '10/02/2025', 400000)",
                "insert into creditos_aprobar_detalle (crd_aprobacion, crd_nrocuota, crd_fecha, crd_monto, crd_tipo) values "
                + "(1, '1', '10/02/2025', 400000, 'C'), (1, '2', '10/03/2025', 400000, 'C'), (1, '3', '10/03/2025', 500000, 'R')");
        // The approval list is built inside Pantalla.abre and logged in as user 1 before it is
        // returned.
        FormListadoParaAprobar l = Pantalla.abre(() -> {
            FormListadoParaAprobar d = new FormListadoParaAprobar(null, true);
            d.Login(1, true, null);
            return d;
        });
        JTable tabla = Pantalla.campo(l, "tabla");
        // Row selection runs on the Swing event thread through invokeAndWait, so the selection is
        // in place before the approve button is pressed.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Window w = Pantalla.clic(l, "btnAprobar");
        // The reason text is supplied before the confirm button is pressed, and avisos then
        // expects a question containing Desea Confirmar.
        Pantalla.responde("CAMBIO DE PLAN DE PAGO");
        Pantalla.avisos(Pantalla.clic(w, "btnConfirmar"), "Desea Confirmar");
        // All three rows, the R row included, become live instalments of a credit numbered 56.
        assertEquals("1 10/02/2025 400000 56|2 10/03/2025 400000 56|3 10/03/2025 500000 56", Sql.filas("select vcta_numcuota, vcta_fechavenci, "
                + "vcta_totcuota::int, vcta_nrocredito from vencuota where vcta_borrado = 0 order by vcta_numcuota"));
        // Only one non-deleted ventacre row is expected, 56, and it keeps sale 900 and client 111.
        // venc_cantcuota counts the 2 regular instalments, while the total is 400000 × 2 + 500000
        // = 1300000.
        assertEquals("56 900 111 1 1 2 10/02/2025 400000 1300000 1300000", Sql.filas("select venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, "
                + "venc_moneda, venc_cantcuota, venc_fechaini, venc_montxcuot::int, venc_totalc::int, venc_saldo::int from ventacre where venc_borrado = 0"));
    }
}
