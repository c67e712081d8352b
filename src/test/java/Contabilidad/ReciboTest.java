/*
 * Checks the receipt viewer opened from the credit collection dialog. The test writes one client,
 * credit 90, two payments, two installments and their receipt details over a direct connection,
 * then opens the viewer with jButton16 and searches receipt 10. It compares the header fields and
 * the installment grid with the rows written for receipt 10.
 */
package Contabilidad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import View.FormCobrocredMenosCosas;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The receipt viewer, from the credit collection screen that opens it.
 */
class ReciboTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void elReciboBuscadoMuestraSuPagoYLasCuotasQuePago() throws Exception {
        // The setup rows are written and the connection closed by try-with-resources before any
        // dialog opens.
        try (Connection con = Conexion.conectar()) {
            // Receipts 10 and 11 both point at credit 90, so the search must pick out receipt 10's
            // payment and its det_recibo row alone.
            for (String s : new String[]{"delete from pagoventa", "delete from ventacre", "delete from clientes", "delete from det_recibo", "delete from vencuota",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '3333', 'LUIS', 'BENITEZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion) values (90, '3333', 0)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_nrorecibo, pven_montorgs, pven_cliente, pven_fecha, pven_formadepago) values "
                + "(1, 90, 4, 10, 300000, '3333', '05/03/2024', 'EFECTIVO'), (2, 90, 4, 11, 999, '3333', '06/03/2024', 'EFECTIVO')",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota) values (5, 90, 2), (6, 90, 3)",
                "insert into det_recibo (dr_nro, dr_numcredito, dr_nrocuota, dr_monto, dr_montointeres, dr_nropago) values "
                + "(1, 90, 2, 300000, 20000, 10), (2, 90, 3, 999, 0, 11)"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        FormCobrocredMenosCosas cobro = Pantalla.abre(() -> new FormCobrocredMenosCosas(null, true));
        Window recibo = Pantalla.clic(cobro, "jButton16");
        Pantalla.escribe(recibo, "txtNumero", "10");
        Pantalla.tecla(recibo, "txtNumero", KeyEvent.VK_ENTER);
        // The client shows as "apellido, nombre", the amount 300000 as 300.000,00, and the payment
        // with pven_tipventa 4 as PAGO CUOTA.
        assertEquals("BENITEZ, LUIS 05/03/2024 300.000,00 PAGO CUOTA 90", ((JTextField) Pantalla.campo(recibo, "txtCliente")).getText() + " "
                + ((JTextField) Pantalla.campo(recibo, "txtFecha")).getText() + " " + ((JTextField) Pantalla.campo(recibo, "txtMonto")).getText() + " "
                + ((JTextField) Pantalla.campo(recibo, "txtTipo")).getText() + " " + ((JTextField) Pantalla.campo(recibo, "txtCredito")).getText());
        JTable t = Pantalla.campo(recibo, "tabla");
        // One row is expected, for installment 5 (number 2). 280.000,00 is dr_monto 300000 less
        // dr_montointeres 20000, and the interest shows as 20.000,00.
        assertEquals("1 5 2 280.000,00 20.000,00", t.getRowCount() + " " + t.getValueAt(0, 0) + " " + t.getValueAt(0, 1) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(0, 3));
    }
}
