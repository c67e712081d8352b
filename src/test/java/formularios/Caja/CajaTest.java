package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import Util.Pantalla;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CajaTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static void sql(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sentencias) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    static String fila(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    b.append(c > 1 ? " " : b.length() > 0 ? "|" : "").append(rs.getString(c));
                }
            }
            return b.toString();
        }
    }

    @Test
    void losConteosDelUsuarioSeVenConLosBilletesDelElegido() throws Exception {
        sql("delete from conteo", "delete from conteo_detalle",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani, con_montodolar) values (3, '01/03/2024', 5, 'PC1', 150000, 20)",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani, con_borrado) values (4, '02/03/2024', 5, 'PC1', 1, 1)",
                "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_montoguarani) values (5, '02/03/2024', 6, 'PC2', 9)",
                "insert into conteo_detalle (cnd_codigo, cnd_cantidad, cnd_moneda, cnd_billete) values (3, 3, 1, 50000), (3, 1, 2, 20)");
        FormVerConteo f = Pantalla.abre(() -> {
            FormVerConteo d = new FormVerConteo(null, true);
            d.Login(5, true, null);
            d.mostrarConteo(5);
            return d;
        });
        JTable conteos = Pantalla.campo(f, "tabla");
        JTable billetes = Pantalla.campo(f, "tablaDetalle");
        assertEquals(1, conteos.getRowCount());
        assertEquals("01/03/2024", conteos.getValueAt(0, 1));
        assertEquals(2, billetes.getRowCount());
        assertEquals("GUARANIES DOLARES", billetes.getValueAt(0, 2) + " " + billetes.getValueAt(1, 2));
    }

    @Test
    void elResultadoDelConteoSeCierraConAceptar() throws Exception {
        FormResultado r = Pantalla.abre(() -> {
            FormResultado d = new FormResultado(null, true);
            d.txtResultadoGs.setText("FALTA : 10.000");
            return d;
        });
        Pantalla.clic(r, "btnAceptar");
        assertFalse(r.isDisplayable());
    }

    @Test
    void elGastoDeBobedaSaleDeLaCajaDeLaBobeda() throws Exception {
        sql("delete from gasto", "delete from ingresoegreso", "delete from tip_gasto",
                "insert into tip_gasto (tg_codigo, tg_descripcion) values (3, 'LIMPIEZA'), (7, 'COMBUSTIBLE')");
        GastosBobeda g = Pantalla.abre(() -> {
            GastosBobeda d = new GastosBobeda(null, true);
            d.Login(4, true, null);
            return d;
        });
        Pantalla.escribe(g, "txtMonto", "250.000");
        Pantalla.escribe(g, "txtMotivo", "nafta camioneta");
        JComboBox<?> tipo = Pantalla.campo(g, "cmbTipoGasto");
        SwingUtilities.invokeAndWait(() -> tipo.setSelectedIndex(1));
        Pantalla.clic(g, "btnGuardar");
        assertEquals("[Guardado correctamente!]", Pantalla.mensajes.toString());
        assertEquals("1 250000 7 4 NAFTA CAMIONETA", fila("select g_nro, g_monto::int, g_tipgasto, g_usuario, g_motivo from gasto"));
        assertEquals("GASTO 1 8 0 250000", fila("select ie_origen, ie_codoperacion, ie_usuario, ie_debito::int, ie_credito::int from ingresoegreso"));
    }

    @Test
    void elOtroIngresoDeBobedaEntraEnLaCajaDeLaBobeda() throws Exception {
        sql("delete from otros_ingresos", "delete from ingresoegreso");
        OtrosIngresosBobeda o = Pantalla.abre(() -> {
            OtrosIngresosBobeda d = new OtrosIngresosBobeda(null, true);
            d.Login(4, true, null);
            return d;
        });
        Pantalla.escribe(o, "txtMonto", "300");
        Pantalla.escribe(o, "txtMotivo", "devolucion prestamo");
        JComboBox<?> moneda = Pantalla.campo(o, "cmbMoneda");
        SwingUtilities.invokeAndWait(() -> moneda.setSelectedIndex(1));
        Pantalla.clic(o, "btnGuardar");
        assertEquals("1 300 2 4 DEVOLUCION PRESTAMO", fila("select oi_codigo, oi_monto::int, oi_moneda, oi_usuario, oi_detalle from otros_ingresos"));
        assertEquals("OTRO INGRESO 1 8 2 300 0", fila("select ie_origen, ie_codoperacion, ie_usuario, ie_moneda, ie_debito::int, ie_credito::int from ingresoegreso"));
    }

    @Test
    void elPagareDeUnaCuentaCanceladaSeEntrega() throws Exception {
        sql("delete from ventacre", "delete from clientes",
                "insert into clientes (cli_cedula, cli_nombre, cli_apelli) values ('111', 'ANA', 'RUIZ'), ('222', 'LUIS', 'MORA')",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (10, '111', 1, 1)",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (11, '222', 1, 0)",
                "insert into ventacre (venc_nro, venc_cliente, venc_cancelado, venc_pagare) values (12, '222', 0, 1)");
        FormListadoPagareCuentaCancelada l = Pantalla.abre(() -> new FormListadoPagareCuentaCancelada(null, true));
        JTable tabla = Pantalla.campo(l, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("10 ANA RUIZ PENDIENTE", tabla.getValueAt(0, 0) + " " + tabla.getValueAt(0, 4) + " " + tabla.getValueAt(0, 6));
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        Pantalla.clic(l, "btnEntregar");
        assertEquals("1", fila("select venc_estadopagare from ventacre where venc_nro = 10"));
        assertEquals("ENTREGADO", tabla.getValueAt(0, 6));
    }
}
