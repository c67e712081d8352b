package formularios.CajaChapa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.InterfaceVentacred;
import Util.Pantalla;

import View.FormFinanciacionPrestamo;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JDialog;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The body-shop debt (FormIniciarDeudaChapa) generates its instalments in FormFinanciacionPrestamo,
 * in the currency it passes, and gets the credit back through GrabaPago.
 */
class DeudaChapaTest {

    /** Stands for the debt form, which records the debt with the credit it gets. */
    static class Deuda extends JDialog implements InterfaceVentacred {
        static int credito;

        @Override
        public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        }

        @Override
        public void GrabaPago(int numcred) {
            credito = numcred;
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void lasCuotasDeLaDeudaSeGeneranEnLaMonedaElegida() throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : new String[]{"delete from ventacre", "delete from vencuota", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ')"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        Deuda.credito = 0;
        FormFinanciacionPrestamo f = Pantalla.abre(() -> {
            FormFinanciacionPrestamo d = new FormFinanciacionPrestamo(new Deuda(), true);
            d.setUsuario(3);
            d.setMoneda(1);
            d.ventaCre(2000, 0, "111", 0, 8);
            return d;
        });
        Pantalla.escribe(f, "txtNumcuota", "2");
        Window aviso = Pantalla.clic(f, "btnConfirmar");
        Pantalla.clic(aviso, "okButton");
        assertEquals(1, Deuda.credito);
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("select venc_moneda, venc_tipoperacion, venc_cantcuota, (select count(*) from vencuota) from ventacre");
            rs.next();
            assertEquals("2 8 2 2", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4));
        }
    }
}
