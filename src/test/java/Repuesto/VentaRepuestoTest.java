package Repuesto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Util.Pantalla;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTable;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The spare parts sale and its detail.
 */
class VentaRepuestoTest {

    static void sql(String... sentencias) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sentencias) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    static String uno(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @BeforeEach
    void datos() throws Exception {
        sql("delete from ventarepuesto_cab", "delete from ventarepuesto_det", "delete from productos_repuesto", "delete from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '4444', 'CARLOS', 'GOMEZ')",
                "insert into productos_repuesto (prr_codigo, prr_descripcion, prr_compra, prr_venta, prr_stock) values ('PF-1', 'PASTILLA DE FRENO', 60000, 90000, 5)");
    }

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    private void agrega(FormVentaRepuesto d, String codigo, String cantidad) throws Exception {
        Pantalla.escribe(d, "txtCodigo", codigo);
        Pantalla.tecla(d, "txtCodigo", KeyEvent.VK_ENTER);
        Pantalla.escribe(d, "txtCantidad", cantidad);
        Pantalla.clic(d, "btnAgregar");
    }

    @Test
    void laVentaGuardaCabeceraDetalleYDescuentaStock() throws Exception {
        FormVentaRepuesto d = Pantalla.abre(() -> {
            FormVentaRepuesto f = new FormVentaRepuesto(null, true);
            f.Login(3, true, null);
            return f;
        });
        Pantalla.escribe(d, "txtCedula", "4444");
        Pantalla.tecla(d, "txtCedula", KeyEvent.VK_ENTER);
        Pantalla.escribe(d, "txtChasis", "CH-2");
        Pantalla.escribe(d, "txtFecha", "08/08/2024");
        agrega(d, "PF-1", "2");
        assertEquals(120000.0, FormVentaRepuesto.totalcompra);
        Pantalla.clic(d, "btnGuardar");
        assertEquals("[Guardado correctamente! Venta nro. 1]", Pantalla.mensajes.toString());
        assertEquals("1 4444 08/08/2024 1 CH-2 180000 120000 3 0",
                uno("select ver_codigo || ' ' || ver_cedula || ' ' || ver_fecha || ' ' || ver_moneda || ' ' || ver_chasis || ' ' || ver_total::int || ' ' || ver_compra::int || ' ' || ver_usuario || ' ' || ver_tipo from ventarepuesto_cab"));
        assertEquals("1 PF-1 2 90000 180000 GUARANIES", uno("select vrd_venta || ' ' || vrd_codigopro || ' ' || vrd_cantidad::int || ' ' || vrd_precio::int || ' ' || vrd_monto::int || ' ' || vrd_moneda from ventarepuesto_det"));
        assertEquals("3", uno("select prr_stock::int from productos_repuesto"));
        FormDetalleVentaRepuesto det = Pantalla.abre(() -> {
            FormDetalleVentaRepuesto f = new FormDetalleVentaRepuesto(null, true);
            f.pasarPro("1");
            return f;
        });
        assertEquals("PASTILLA DE FRENO", ((JTable) Pantalla.campo(det, "tabla")).getValueAt(0, 1));
    }

    @Test
    void noSeVendeMasQueElStock() throws Exception {
        FormVentaRepuesto d = Pantalla.abre(() -> new FormVentaRepuesto(null, true));
        agrega(d, "PF-1", "4");
        agrega(d, "PF-1", "2");
        assertEquals("[Stock insuficiente, solo cuenta con 1.0 unidades!]", Pantalla.mensajes.toString());
        assertEquals(1, ((JTable) Pantalla.campo(d, "tabla")).getRowCount());
    }
}
