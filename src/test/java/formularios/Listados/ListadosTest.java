/*
 * Exercises the cash-closing, day-closing, capitalization, client-credit and color-rendering
 * screens against a live database. Each test clears and seeds tables with Sql.ejecuta, opens a
 * dialog through Pantalla or the main menu, and drives its controls. It then checks the grid
 * contents and the stored rows returned by Sql.filas, whose expected strings join columns with
 * spaces and rows with '|'.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;
import Util.utGen;

import View.Principal;

import java.awt.Window;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ListadosTest {

    /**
     * Runs after every test so that windows left open by one test do not remain on screen for the
     * next.
     */
    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void anularUnCierreBorraSusMovimientosDeCajaDeTodosLosUsuarios() throws Exception {
        // Cierre 50 of user 5 has two arqueo rows and cierre 51 of user 6 has one. Operation 50
        // has TRANSFERENCIA entries of users 5 and 7 flagged as cierre de caja, plus a CUOTA entry
        // that is not flagged.
        Sql.ejecuta("delete from transferencia_arqueocaja", "delete from ingresoegreso",
                "insert into transferencia_arqueocaja (tac_codigo, tac_usuario, tac_tipo, tac_fecha) values (50, 5, 1, '01/03/2024'), (50, 5, 2, '01/03/2024'), (51, 6, 1, '01/03/2024')",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_usuario, ie_cierrecaja) values ('TRANSFERENCIA', 50, 5, 1), ('TRANSFERENCIA', 50, 7, 1), ('CUOTA', 50, 5, 0)");
        FormBuscadorCierredeCaja f = Pantalla.abre(() -> {
            FormBuscadorCierredeCaja d = new FormBuscadorCierredeCaja(null, true);
            // The static user is set after the dialog is built; the grid then holds two rows,
            // matching the two rows of user 5's cierre 50.
            FormBuscadorCierredeCaja.usuario = 5;
            return d;
        });
        JTable tabla = Pantalla.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        // The selection is made on the event thread, and the call waits for it before the Anular
        // button is clicked.
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(f, "btnAnular");
        // Both rows of cierre 50 are flagged deleted by user 5, and cierre 51 stays at "0 0".
        assertEquals("1 5|1 5|0 0", Sql.filas("select tac_borrado, tac_usuarioborrado from transferencia_arqueocaja order by tac_codigo, tac_tipo"));
        // Both TRANSFERENCIA entries are deleted, including user 7's, while the CUOTA entry of the
        // same operation number is kept.
        assertEquals("1|1|0", Sql.filas("select ie_borrado from ingresoegreso order by ie_id"));
        assertEquals(0, tabla.getRowCount());
    }

    @Test
    void cerrarElDiaPasaLosSaldosAlDiaACargar() throws Exception {
        Sql.ejecuta("delete from ingresoegreso", "delete from ingresoegreso_cierre");
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(5);
        // Sets session user 5, which is expected back in iec_usuario and ie_usuario.
        Conexion.setUsua(usua);
        utGen ut = new utGen();
        FromListadoIngresoEgresoCargar f = Pantalla.abre(() -> {
            FromListadoIngresoEgresoCargar d = new FromListadoIngresoEgresoCargar(null, true);
            // The first list holds one chapa balance of -40 in dollars. The second holds the caja
            // balances: 700000 in guaraníes and 0 in dollars.
            FromListadoIngresoEgresoCargar.mostrar(
                    Collections.singletonList(new String[]{"0", "0", ut.cambDecimal(-40), "2 - DOLARES", "CAJA CHAPA"}),
                    Arrays.asList(new String[]{"0", "0", ut.cambDecimal(700000), "1 - GUARANIES", "CAJA"},
                            new String[]{"0", "0", ut.cambDecimal(0), "2 - DOLARES", "CAJA"}));
            return d;
        });
        Pantalla.escribe(f, "txtFechaCarga", "04/03/2024");
        Pantalla.clic(f, "btnCargar");
        String hoy = ut.fechaActual();
        // A single cierre row is expected, with operation 1, today as its date and the typed load
        // date.
        assertEquals("1 5 " + hoy + " 04/03/2024", Sql.filas("select iec_operacion, iec_usuario, iec_fecha, iec_fechacarga from ingresoegreso_cierre"));
        // The 700000 guaraní balance becomes a credit today and a debit on 04/03/2024, while the
        // zero dollar balance adds no rows. The -40 chapa balance flips sides: a debit of 40 today
        // and a credit of 40 on the load date, both with ie_chapa 5.
        assertEquals("CIERRE DE CAJA 1 1 0 700000 " + hoy + " 0|CIERRE DE CAJA 1 1 700000 0 04/03/2024 0|"
                + "CAJA CHAPA 1 2 40 0 " + hoy + " 5|CAJA CHAPA 1 2 0 40 04/03/2024 5",
                Sql.filas("select ie_origen, ie_codoperacion, ie_moneda, ie_debito::int, ie_credito::int, ie_fecha, ie_chapa from ingresoegreso where ie_usuario = 5 order by ie_id"));
    }

    @Test
    void laCapitalizacionSumaElStockAlCostoYLasCuotasPorCobrar() throws Exception {
        // Only CH1 (8000) and CH3 (7000) are vehicles with stock, giving 2 vehicles and 15000. CH2
        // has zero stock, and REP9 is absent from vehiculo. On the cuota side, only the unpaid
        // cuota of live credit 1 counts: 500 - 100 = 400. The paid cuota and deleted credit 2 are
        // left out.
        Sql.ejecuta("delete from productos", "delete from vehiculo", "delete from ventacre", "delete from vencuota",
                "insert into vehiculo (ve_detprod) values ('CH1'), ('CH2'), ('CH3')",
                "insert into productos (pro_codori, pro_stock, pro_moneda, pro_totalcompra) values ('CH1', 1, 2, 8000), ('CH2', 0, 2, 9000), ('CH3', 1, 2, 7000), ('REP9', 5, 2, 100)",
                "insert into ventacre (venc_nro, venc_moneda) values (1, 2)",
                "insert into ventacre (venc_nro, venc_moneda, venc_borrado) values (2, 2, 1)",
                "insert into vencuota (vcta_nrocredito, vcta_totcuota, vcta_entrega, vcta_pagado) values (1, 500, 100, 0), (1, 500, 500, 1), (2, 900, 0, 0)");
        ListadoCapitalizacion l = Pantalla.abre(() -> new ListadoCapitalizacion(null, true));
        JTable tabla = Pantalla.campo(l, "tabla");
        utGen ut = new utGen();
        assertEquals(3, tabla.getRowCount());
        assertEquals("VEHICULOS EN STOCK (COSTO) DOLARES " + ut.cambDecimal(2) + " " + ut.cambDecimal(15000), fila(tabla, 0));
        assertEquals("CUOTAS A COBRAR DOLARES " + ut.cambDecimal(1) + " " + ut.cambDecimal(400), fila(tabla, 1));
        // The total row is 15000 + 400 = 15400, and its count column is empty, hence the double
        // space.
        assertEquals("CAPITAL TOTAL DOLARES  " + ut.cambDecimal(15400), fila(tabla, 2));
    }

    /**
     * Joins the first four columns of row f with single spaces.
     */
    private static String fila(JTable t, int f) {
        return t.getValueAt(f, 0) + " " + t.getValueAt(f, 1) + " " + t.getValueAt(f, 2) + " " + t.getValueAt(f, 3);
    }

    @Test
    void losCreditosConCuotasPendientesDelClienteConSuSaldo() throws Exception {
        // Client 111 has credit 40 with two unpaid cuotas and a fully paid credit 41. Client 222
        // has credit 42. Credit 40 reaches chassis CH-40 through venc_numventa 400 and ventadet.
        Sql.ejecuta("delete from ventacre", "delete from vencuota", "delete from clientes", "delete from ventadet",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'LUIS', 'MORA'), (2, '222', 'ANA', 'RUIZ')",
                "insert into ventacre (venc_nro, venc_cliente, venc_moneda, venc_numventa) values (40, '111', 1, 400), (41, '111', 1, 0), (42, '222', 1, 0)",
                "insert into ventadet (det_nro, det_codprod) values (400, 'CH-40')",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_pagado) values "
                        + "(1, 40, '111', 1, 500000, 200000, 0), (2, 40, '111', 2, 500000, 0, 0), (3, 41, '111', 1, 90000, 90000, 1), "
                        + "(4, 42, '222', 1, 700000, 0, 0)");
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1);
        usua.setLogin("admin");
        Window w = Pantalla.menu(new Principal(usua), "Créditos", "Clientes con créditos");
        JCheckBox cliente = Pantalla.campo(w, "chkCliente");
        // The client checkbox is ticked before the cédula is typed and Enter is sent in the code
        // field.
        SwingUtilities.invokeAndWait(cliente::doClick);
        Pantalla.escribe(w, "txtCodCliente", "111");
        Pantalla.tecla(w, "txtCodCliente", java.awt.event.KeyEvent.VK_ENTER);
        JTable tabla = Pantalla.campo(w, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Only credit 40 is listed; its balance is (500000 - 200000) + 500000 = 800000, shown in
        // local number format.
        assertEquals("40 111 LUIS MORA CH-40 800.000,00 GUARANIES", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 1) + " " + tabla.getValueAt(0, 2)
                + " " + tabla.getValueAt(0, 3) + " " + tabla.getValueAt(0, 4) + " " + tabla.getValueAt(0, 5));
        assertEquals("800.000,00", ((JLabel) Pantalla.campo(w, "lbTotalGuarani")).getText());
    }

    @Test
    void laFilaSinFechaDeGestionSePintaSinAvisar() throws Exception {
        // Only column 9 of the first two rows matters; the renderers are asked about column 1 of
        // rows 0 and 1.
        javax.swing.table.DefaultTableModel modelo = new javax.swing.table.DefaultTableModel(17, 17);
        // the first day of the collection period that schema.sql ships
        modelo.setValueAt(Sql.filas("select fechainicio from tiempocobranza"), 0, 9);
        // Row 1 has an empty management date.
        modelo.setValueAt("", 1, 9);
        JTable tabla = new JTable(modelo);
        java.util.List<java.awt.Color> fondos = new java.util.ArrayList<>();
        // Each renderer paints both rows inside a Pantalla step, so fondos ends with four colors
        // in renderer-then-row order.
        Pantalla.paso(() -> {
            for (javax.swing.table.DefaultTableCellRenderer r : new javax.swing.table.DefaultTableCellRenderer[]{new RenderColor(), new RenderColorGerente()}) {
                for (int f = 0; f < 2; f++) {
                    fondos.add(r.getTableCellRendererComponent(tabla, "", false, false, f, 1).getBackground());
                }
            }
        });
        // No message was shown, even for the row with the empty date.
        assertEquals("[]", Pantalla.mensajes.toString());
        java.awt.Color verde = new java.awt.Color(163, 228, 215);
        java.awt.Color rojo = new java.awt.Color(245, 183, 177);
        // Both renderers give row 0 the verde background and the empty-date row the rojo one.
        assertEquals(Arrays.asList(verde, rojo, verde, rojo), fondos);
    }
}
