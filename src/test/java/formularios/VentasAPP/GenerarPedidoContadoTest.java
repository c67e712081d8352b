package formularios.VentasAPP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.utGen;

import java.sql.Connection;
import java.sql.ResultSet;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GenerarPedidoContadoTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    static String filas(String consulta) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(consulta);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                b.append(b.length() > 0 ? "|" : "");
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    b.append(c > 1 ? " " : "").append(rs.getString(c));
                }
            }
            return b.toString();
        }
    }

    @Test
    void laVentaSimuladaQuedaComoPedidoContadoConSusPagos() throws Exception {
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from presupuesto_venta");
            con.createStatement().executeUpdate("delete from presupuesto_entrega");
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        Conexion.setUsua(usua);
        utGen ut = new utGen();
        GenerarPedidoContado g = Pantalla.abre(() -> {
            GenerarPedidoContado d = new GenerarPedidoContado(null, true);
            GenerarPedidoContado.mostrarDatos(new String[]{"1", "111", "ANA", "CH7", "TOYOTA", ut.cambDecimal(9000), ut.cambDecimal(300),
                "2 - MARIA LOPEZ", "1", "4", "DOLARES", ut.cambDecimal(6000), ut.cambDecimal(3000), ut.cambDecimal(0)});
            return d;
        });
        Pantalla.clic(g, "btnGenerar");
        assertEquals("[Favor ingresar el chasis del vehiculo entregado!]", Pantalla.mensajes.toString());
        Pantalla.escribe(g, "txtChasisVehiculo", "ab12");
        Pantalla.clic(g, "btnGenerar");
        assertEquals("1 111 CH7 9000 1 2 2 9000 0 4 300 2 0", filas("select prv_id, prv_cedula, prv_vehiculo, prv_total::int, prv_formadepago, prv_vendedor, prv_moneda, "
                + "prv_entregatotal::int, prv_saldo::int, prv_deposito, prv_comision::int, prv_comisionmoneda, prv_estado from presupuesto_venta"));
        assertEquals("EFECTIVO 6000 2|VEHICULO 3000 2", filas("select pen_tipooperacion, pen_monto::int, pen_moneda from presupuesto_entrega where pen_venta = 1 order by pen_id"));
        assertEquals("ENTREGA DE VEHICULO : AB12", filas("select pen_detalle from presupuesto_entrega where pen_tipooperacion = 'VEHICULO'"));
    }
}
