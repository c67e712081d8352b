package Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Balance.CajaAhorro.FormDetalleCuenta;

import Util.Pantalla;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The balance and the savings account detail.
 */
class BalanceTest {

    static void sql(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sentencias) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elTotalCargadoVaASuFilaYSeSumaPorMoneda() throws Exception {
        sql("delete from balance_gastoxotros", "delete from balanceneutro_gastoxotros",
                "insert into balance_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (1, 3, 1, 1), (1, 4, 1, 2), (2, 3, 2, 1)",
                "insert into balanceneutro_gastoxotros (bgo_balance, bgo_codigo, bgo_moneda, bgo_tipo) values (5, 3, 2, 1)");
        FormBalance d = Pantalla.abre(() -> new FormBalance(null, true));
        JTable t = Pantalla.campo(d, "tabla");
        assertEquals(3, t.getRowCount());
        FormBalance.pasarParaCargarEnTabla(1, 0, "1.500.000,00", 1);
        FormBalance.pasarParaCargarEnTabla(2, 1, "200,50", 2);
        FormBalance.pasarParaCargarEnTabla(5, 2, "", 3);
        FormBalance.pasarParaCargarEnTabla(5, 0, "9,00", 3);
        assertEquals("1.500.000,00 200,50", ((JLabel) Pantalla.campo(d, "lbGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(d, "lbDolares")).getText());
    }

    @Test
    void elDetalleDeCuentaSumaSusMovimientos() throws Exception {
        sql("delete from caja_ahorro",
                "insert into caja_ahorro (cah_codigo, cah_codigocuenta, cah_moneda, cah_monto, cah_fecha) values (1, 6, 1, 100000, '01/01/2024'), (2, 6, 2, 50, '02/01/2024'), (3, 6, 1, 20000, '03/01/2024')",
                "insert into caja_ahorro (cah_codigo, cah_codigocuenta, cah_moneda, cah_monto, cah_borrado) values (4, 6, 1, 999, 1), (5, 7, 1, 777, 0)");
        FormDetalleCuenta d = Pantalla.abre(() -> {
            FormDetalleCuenta f = new FormDetalleCuenta(null, true);
            FormDetalleCuenta.buscar("6");
            return f;
        });
        assertEquals("3 120.000,00 50,00", ((JTable) Pantalla.campo(d, "tabla")).getRowCount() + " "
                + ((JLabel) Pantalla.campo(d, "lbGuaranies")).getText() + " " + ((JLabel) Pantalla.campo(d, "lbDolares")).getText());
    }
}
