/*
 * Tests the hotel screens through the Pantalla and Sql helpers. Each test rebuilds the rows it
 * needs with SQL, opens a screen either from the "Hotel" menu of the main window returned by
 * Pantalla.principal(3) or directly inside Pantalla.abre, types into fields and clicks buttons by
 * component name, and then reads the stored rows back with Sql.fila, whose result joins the
 * columns with " | ". The room setup calls VentasTest.ventaMenu first, so client 111, seller 4,
 * card, bank and rates from the sale tests also hold here. After each test every window is closed,
 * so no test sees another's dialogs.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ChequeVO;
import Model.HabitacionVO;

import Util.InterfaceCobrocred;
import Util.InterfaceVenta;
import Util.Pantalla;
import Util.Sql;
import Util.utGen;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The hotel screens from the main window's menu (a stay taken in a room, a rental, a green fee, a
 * resort stay, a payment on a stay) and what a guest consumes in his room during a stay.
 */
class RecepcionTest {

    /**
     * Owner dialog for screens that call back through InterfaceVenta and InterfaceCobrocred. Only
     * confirmaVenta does anything: it counts its calls in avisos, and the consumption test expects
     * one call after one confirmed consumption.
     */
    static class Recepcion extends JDialog implements InterfaceVenta, InterfaceCobrocred {
        int avisos;

        @Override
        public void actualizaCred() {
        }

        @Override
        public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
            avisos++;
        }

        @Override
        public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
        }
    }

    /**
     * Builds a room value with only its code set, which is all the consumption screens are given
     * here.
     */
    static HabitacionVO habitacion(int codigo) {
        HabitacionVO h = new HabitacionVO();
        h.setCodigo(codigo);
        return h;
    }

    /**
     * Computed once, when the class loads, with the same utGen formatting the screens use, so
     * expected rows can hold today's date as text.
     */
    static final String HOY = new utGen().fechaActual();

    /**
     * Adds one day through Calendar, which rolls month and year over, e.g. the 31st of December
     * becomes the 1st of January of the next year.
     */
    static String manana() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new utGen().dataString(c.getTime());
    }

    /** Room 1 (a day 200.000, an hour 20.000) free; the client 111 of the sales. */
    static void habitacionLibre() throws Exception {
        // ventaMenu runs first because it clears clients, payments and credits; only after that
        // are the room, stay, guest and booking tables reset.
        VentasTest.ventaMenu();
        Sql.ejecuta("delete from habitaciones", "insert into habitaciones (h_codigo, h_costoxdia, h_costoxhora) values (1, 200000, 20000)",
                "delete from recepcionhotel", "delete from huespedes", "delete from reservas");
    }

    /** Opens the reception screen of that menu item for room 1 and gives the stay from today 10:00 to tomorrow 10:00. */
    static Window recepcion(String item) throws Exception {
        // Supplies "1", the room, for the prompt the menu item asks before it builds its screen.
        Pantalla.responde("1");
        Window f = Pantalla.menu(Pantalla.principal(3), "Hotel", item);
        Pantalla.escribe(f, "txtDesde", HOY);
        Pantalla.escribe(f, "txtHoraingreso", "10:00:00");
        Pantalla.escribe(f, "txtHasta", manana());
        Pantalla.escribe(f, "txtHorasalida", "10:00:00");
        // The test leaves the last hour field before reading the total, which the screens show
        // only once both dates and hours are in.
        Pantalla.sale(f, "txtHorasalida");
        return f;
    }

    @Test
    void laRecepcionDelMenuOcupaLaHabitacionConSuHuespedYSuCosto() throws Exception {
        habitacionLibre();
        Window f = recepcion("Recepción");
        // Today 10:00 to tomorrow 10:00 is one full day, so the total is the day rate of 200.000,
        // not 24 hours at 20.000 (which would be 480.000).
        assertEquals("200.000,00", ((JTextField) Pantalla.campo(f, "txtTotal")).getText());
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.clic(f, "btnConfirmar");
        // rec_usuario is 3, the same user passed to Pantalla.principal, and the stay takes code 1
        // because the table was emptied.
        assertEquals("1 | 1 | 200000 | " + HOY + " | 3", Sql.fila("select rec_estado, rec_habitaciones, rec_totalhospedaje::int, rec_fechaingreso, rec_usuario from recepcionhotel"));
        assertEquals("111 | 1 | 1", Sql.fila("select h_cedulahuespedes, h_habitacion, h_recepcion from huespedes"));
    }

    @Test
    void elAlquilerQuedaConSuNumeroYSuHuesped() throws Exception {
        habitacionLibre();
        Window f = recepcion("Recepción de alquileres");
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtAlquilado", "7");
        Pantalla.clic(f, "btnAgregar");
        // The rental is saved with btnAgregar rather than btnConfirmar, and the number typed in
        // txtAlquilado ends up in h_alquiler.
        assertEquals("1 | 1 | 200000", Sql.fila("select rec_estado, rec_habitaciones, rec_totalhospedaje::int from recepcionhotel where rec_estado = 1"));
        assertEquals("111 | 1 | 7", Sql.fila("select h_cedulahuespedes, h_habitacion, h_alquiler from huespedes"));
    }

    @Test
    void elGreenFeeQuedaConSuNumeroYSuJugador() throws Exception {
        habitacionLibre();
        Window f = recepcion("Recepción de green fee");
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.escribe(f, "txtAlquilado", "3");
        Pantalla.clic(f, "btnAgregar");
        assertEquals("1 | 1", Sql.fila("select rec_estado, rec_habitaciones from recepcionhotel where rec_estado = 1"));
        assertEquals("111 | 1 | 3", Sql.fila("select h_cedulahuespedes, h_habitacion, h_alquiler from huespedes"));
    }

    @Test
    void elDescuentoDelGreenFeeMantieneElCarrito() throws Exception {
        habitacionLibre();
        // Stay 4 carries cart 2 at 50000 on top of the 200000 stay, so it starts at 250000 to pay.
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_fechaingreso, rec_horaingreso, rec_totalhospedaje, rec_numcarrito, rec_costcarrito, rec_totalapagar) "
                        + "values (4, 1, 1, '" + HOY + "', '00:00:00', 200000, 2, 50000, 250000)",
                "insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_alquiler) values ('111', 1, 4, '3')");
        Pantalla.responde("1");
        Window f = Pantalla.menu(Pantalla.principal(3), "Hotel", "Recepción de green fee");
        Pantalla.pulsa(f, "tabla1", 0, 1);
        Pantalla.escribe(f, "txtTotdescuento", "10.000");
        Pantalla.tecla(f, "txtTotdescuento", KeyEvent.VK_ENTER);
        // The discount of 10.000 comes off the 250000 that includes the cart, giving 240000, so
        // the cart cost is not lost when the discount is applied.
        assertEquals("240000", Sql.fila("select rec_totalapagar::int from recepcionhotel where rec_codigo = 4"));
    }

    @Test
    void laSalidaNoConfirmadaDejaCargarConsumiciones() throws Exception {
        habitacionLibre();
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_fechaingreso, rec_horaingreso, rec_totalhospedaje, rec_totalapagar) "
                + "values (4, 1, 1, '" + HOY + "', '00:00:00', 200000, 200000)");
        Pantalla.responde("1");
        Window f = Pantalla.menu(Pantalla.principal(3), "Hotel", "Recepción");
        // Exit is clicked but not confirmed, so the stay remains and the consumption button must
        // still open its screen.
        assertNull(Pantalla.avisos(Pantalla.clic(f, "btnDarsalida")));
        assertTrue(Pantalla.clic(f, "btnConsumicion") instanceof FormConsumicion);
    }

    @Test
    void laEstadiaDelResortSeCobraPorDias() throws Exception {
        habitacionLibre();
        Pantalla.responde("1");
        Window f = Pantalla.menu(Pantalla.principal(3), "Hotel", "Recepción de resort");
        // Two days at the day rate give the 400000 asserted below; leaving the field lets the
        // screen recompute before the client is entered.
        Pantalla.escribe(f, "txtCantdias", "2");
        Pantalla.sale(f, "txtCantdias");
        Pantalla.escribe(f, "txtCodCliente", "111");
        Pantalla.tecla(f, "txtCodCliente", KeyEvent.VK_ENTER);
        Pantalla.clic(f, "btnConfirmar");
        assertEquals("1 | 1 | 400000 | 2", Sql.fila("select rec_estado, rec_habitaciones, rec_totalhospedaje::int, rec_cantdias from recepcionhotel"));
        assertEquals("111 | 1 | 1", Sql.fila("select h_cedulahuespedes, h_habitacion, h_recepcion from huespedes"));
    }

    @Test
    void loEntregadoPorElHospedajeSeSumaALaRecepcion() throws Exception {
        habitacionLibre();
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_totalhospedaje, rec_totalapagar) values (4, 1, 1, 200000, 200000)");
        // Two answers, one per prompt of the item: "4" for stay 4 and "200.000" as the amount.
        Pantalla.responde("4", "200.000");
        Window cobro = Pantalla.menu(Pantalla.principal(3), "Hotel", "Cobro de hospedaje");
        Pantalla.escribe(cobro, "txtDefectivoguarani", "50.000");
        Pantalla.sale(cobro, "txtDefectivoguarani");
        assertNull(Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar"));
        assertEquals("50000", Sql.fila("select rec_entregado::int from recepcionhotel"));
        // The payment is stored with tipventa 11 and stay 4 as its sale number.
        assertEquals("11 | 4 | 50000", Sql.fila("select pven_tipventa, pven_numventa, pven_montorgs from pagoventa"));
    }

    /** A cheque of 10 euros, as the cheque dialog hands it back. */
    static List<ChequeVO> chequeEuro() {
        ChequeVO c = new ChequeVO();
        c.setMoneda(5);
        c.setMonto(10);
        return List.of(c);
    }

    @Test
    void elChequeEnEurosDelHospedajeSeCobraConSuVendedorYSinDeposito() throws Exception {
        habitacionLibre();
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_totalhospedaje, rec_totalapagar) values (4, 1, 1, 200000, 200000)");
        Pantalla.responde("4", "200.000");
        Window cobro = Pantalla.menu(Pantalla.principal(3), "Hotel", "Cobro de hospedaje");
        // The cheque list goes straight into the payment screen without opening the cheque dialog.
        Pantalla.paso(() -> ((FormCobroCompletomotel) cobro).habilitaCheque(chequeEuro()));
        assertNull(Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar"));
        assertEquals("82000 | 1 | 0", Sql.fila("select pven_totalcheque::int, pven_vendedor, pven_depbancario from pagoventa"));
    }

    @Test
    void laTarjetaEnPesosDelHospedajeSeGuardaComoTarjeta() throws Exception {
        habitacionLibre();
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_totalhospedaje, rec_totalapagar) values (4, 1, 1, 200000, 200000)");
        Pantalla.responde("4", "200.000");
        Window cobro = Pantalla.menu(Pantalla.principal(3), "Hotel", "Cobro de hospedaje");
        Pantalla.clic(cobro, "cbTcredito");
        Pantalla.escribe(cobro, "txtNumtcredito", "4500");
        Pantalla.escribe(cobro, "txtDtcrepeso", "1.000");
        Pantalla.sale(cobro, "txtDtcrepeso");
        assertNull(Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar"));
        // The 1.000 typed in the peso card field lands in pven_tottcpeso, while pven_totcpeso
        // stays 0.
        assertEquals("1000 | 0", Sql.fila("select pven_tottcpeso::int, pven_totcpeso::int from pagoventa"));
    }

    @Test
    void elChequeEnEurosDeLaEstadiaSeCobraConSuVendedorYSinDeposito() throws Exception {
        habitacionLibre();
        Sql.ejecuta("insert into recepcionhotel (rec_codigo, rec_estado, rec_habitaciones, rec_totalhospedaje, rec_totalapagar) values (4, 1, 1, 200000, 200000)");
        Window cobro = Pantalla.abre(() -> {
            // Opened directly with a Recepcion owner; pagaCliente gets the same tipventa 11 and
            // stay 4 as the menu path, and the stored cheque row must match that path.
            FormCobroCompleto c = new FormCobroCompleto(new Recepcion(), true);
            c.pagaCliente(11, 4, 3, 1, 1, 200000, 0, 0, "1", 0, HOY);
            return c;
        });
        Pantalla.paso(() -> ((FormCobroCompleto) cobro).habilitaCheque(chequeEuro()));
        assertNull(Pantalla.avisos(Pantalla.clic(cobro, "btnAceptar"), "Desea Confirmar"));
        assertEquals("82000 | 1 | 0", Sql.fila("select pven_totalcheque::int, pven_vendedor, pven_depbancario from pagoventa"));
    }

    @AfterEach
    void cierra() throws Exception {
        // Runs after every test, including failed ones, so windows left open do not carry over.
        Pantalla.cierraTodo();
    }

    @Test
    void laConsumicionSeCargaALaHabitacionYSaleDelDeposito() throws Exception {
        // pancontrol's deposit 1 is where the screen takes stock from: GASEOSA starts at 10 there
        // and must end at 8.
        Sql.ejecuta("delete from consumicioncab", "delete from consumiciondet", "delete from productos", "delete from depstock", "delete from pancontrol",
                "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values (1, 'GASEOSA', 'GASEOSA 500ML', 150)",
                "insert into depstock (sto_nro, sto_codprod, sto_deposito, sto_cantidad) values (1, 'GASEOSA', 1, 10)");
        Recepcion r = new Recepcion();
        Window f = Pantalla.abre(() -> {
            // Room 3 and stay 9 are the values stored in consc_habitacion and consc_recepcion;
            // Login is called before the screen is returned.
            FormConsumicion c = new FormConsumicion(r, true, habitacion(3), 9);
            c.Login(4, true, null);
            return c;
        });
        Pantalla.clic(f, "btnConfirmar");
        // Confirming with no lines only shows the message, which is why the first consumption
        // stored below still gets code 1.
        assertEquals("[Favor ingresar productos!!!]", Pantalla.mensajes.toString());
        Pantalla.escribe(f, "txtCantidad", "2");
        // The lower-case code finds the product stored as GASEOSA.
        Pantalla.escribe(f, "txtCodigo", "gaseosa");
        Pantalla.tecla(f, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.clic(f, "btnConfirmar");
        // Two units at pro_venta1 150 give the total of 300.
        assertEquals("1 | 3 | 9 | 300 | 1", Sql.fila("select consc_codigo, consc_habitacion, consc_recepcion, consc_total, consc_estado from consumicioncab"));
        assertEquals("1 | GASEOSA | 2 | 150 | 300", Sql.fila("select cons_codigo, cons_codprod, cons_cantidad, cons_precio, cons_total from consumiciondet"));
        assertEquals("8", Sql.fila("select sto_cantidad from depstock"));
        assertEquals(1, r.avisos);
    }

    @Test
    void elDetalleMuestraLoConsumidoEnLaHabitacionDuranteLaRecepcion() throws Exception {
        // Row 3 belongs to room 4 and row 4 has consc_borrado 1, so only rows 1 and 2 count: 300 +
        // 100 = 400,00.
        Sql.ejecuta("delete from consumicioncab", "delete from consumiciondet",
                "insert into consumicioncab (consc_codigo, consc_habitacion, consc_recepcion, consc_total, consc_estado, consc_borrado) values "
                        + "(1, 3, 9, 300, 1, 0), (2, 3, 9, 100, 1, 0), (3, 4, 9, 50, 1, 0), (4, 3, 9, 70, 1, 1)",
                "insert into consumiciondet (cons_codigo, cons_codprod, cons_cantidad, cons_precio, cons_total) values "
                        + "(1, 'GASEOSA', 2, 150, 300), (2, 'AGUA', 1, 100, 100), (3, 'AGUA', 1, 50, 50), (4, 'AGUA', 1, 70, 70)");
        Window f = Pantalla.abre(() -> new FormDetConsumicionRecepcion(null, true, 9, habitacion(3)));
        assertEquals(2, ((JTable) Pantalla.campo(f, "tabla")).getRowCount());
        assertEquals("400,00", ((javax.swing.JLabel) Pantalla.campo(f, "lbTotal")).getText());
    }

    @Test
    void laConsumicionDesdeElEstadoDeHabitacionesSumaALaRecepcionAbierta() throws Exception {
        Sql.ejecuta("delete from habitaciones", "delete from recepcionhotel", "delete from consumicioncab", "delete from consumiciondet",
                "delete from productos", "delete from depstock", "delete from pancontrol", "insert into pancontrol (pc_nro, pc_deposito) values (1, 1)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta1) values (1, 'AGUA', 'AGUA', 100)",
                "insert into habitaciones (h_codigo) values (1), (2)",
                "insert into recepcionhotel (rec_codigo, rec_habitaciones, rec_estado, rec_totalhospedaje, rec_entregado) values (7, 2, 1, 500, 200), (6, 1, 4, 0, 0)");
        Window f = Pantalla.abre(() -> {
            FormEstadoHabitaciones e = new FormEstadoHabitaciones(null, true, null, null, 1);
            e.Login(4, true, null);
            return e;
        });
        JTable t = Pantalla.campo(f, "tabla");
        // Column 4 holds the stay code: blank for room 1 and 7 for room 2.
        assertEquals(" | 7", t.getValueAt(0, 4) + " | " + t.getValueAt(1, 4));
        javax.swing.SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        Pantalla.clic(f, "btnConsumicion");
        // Room 1's row is refused because only an open stay can take consumptions.
        assertEquals("[Favor seleccionar una habitacion ocupada!!!]", Pantalla.mensajes.toString());
        javax.swing.SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(1, 1));
        Window c = Pantalla.clic(f, "btnConsumicion");
        Pantalla.escribe(c, "txtCodigo", "AGUA");
        Pantalla.tecla(c, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.clic(c, "btnConfirmar");
        // The water adds 100 to consumptions; to pay is 500 stay + 100 − 200 delivered = 400.
        assertEquals("100 | 400", Sql.fila("select rec_totalconsumicion, rec_totalapagar from recepcionhotel where rec_codigo = 7"));
    }
}
