/*
 * Follows a sale simulated in a second database, BASE_HVN, into the main database. The Ventas menu
 * lists the simulated sales, and a double click on one opens the order screen, where generating
 * writes a cash order and its payments. Generating first fails with a message until the chassis of
 * the delivered vehicle is typed, and the second attempt saves.
 */
package formularios.VentasAPP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.UsuarioVO;

import Util.Pantalla;
import Util.Sql;

import View.Principal;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VentasAppTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void laVentaSimuladaEnLaAplicacionQuedaComoPedidoContadoConSusPagos() throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : new String[]{"delete from presupuesto_venta", "delete from presupuesto_entrega", "delete from clientes", "delete from empleado",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (1, '111', 'ANA', 'RUIZ')",
                "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_deposito) values (2, 'MARIA', 'LOPEZ', 4)"}) {
                con.createStatement().executeUpdate(s);
            }
        }
        // The simulator tables live in the database opened by Conexion.abrir(BASE_HVN), apart from
        // the clients and employee seeded above. The vendedor text starting with 2 ties the sale
        // to employee 2, whose emp_deposito 4 ends up in prv_deposito.
        try (Connection hvn = Conexion.abrir(Conexion.BASE_HVN)) {
            for (String s : new String[]{"delete from simulador_principal", "delete from simulador_ventas",
                "insert into simulador_principal (id, condicion, fecha, ci, chasis, detalle, moneda, totalavender, vendedor, comision) values "
                + "(1, 'CONTADO', '01/03/2024', '111', 'CH7', 'TOYOTA', 'DOLARES', 9000, '2 - MARIA LOPEZ', 300)",
                "insert into simulador_ventas (id, efectivo, vehiculo, cambalache) values (1, 6000, 3000, 0)"}) {
                hvn.createStatement().executeUpdate(s);
            }
        }
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(3);
        usua.setLogin("admin");
        Conexion.setUsua(usua);
        Principal principal = new Principal(usua);
        Window listado = Pantalla.menu(principal, "Ventas", "Ventas de la aplicación");
        Pantalla.clic(listado, "jButtonBuscar");
        JTable tabla = Pantalla.campo(listado, "tabla");
        assertEquals(1, tabla.getRowCount());
        SwingUtilities.invokeAndWait(() -> tabla.setRowSelectionInterval(0, 0));
        // The click count of 2 makes this a double click on the row selected just before, and
        // Pantalla.paso returns the window it opens.
        Window pedido = Pantalla.paso(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        Pantalla.clic(pedido, "btnGenerar");
        assertEquals("[Favor ingresar el chasis del vehiculo entregado!]", Pantalla.mensajes.toString());
        Pantalla.escribe(pedido, "txtChasisVehiculo", "ab12");
        Pantalla.clic(pedido, "btnGenerar");
        // Worked through: prv_entregatotal 9000 is the 6000 cash plus the 3000 vehicle, so
        // prv_saldo is 0. DOLARES is stored as moneda 2, prv_usuario 3 is the code of the user set
        // on Conexion, and the chassis typed as ab12 appears in upper case in the vehicle payment
        // detail.
        assertEquals("1 111 CH7 9000 1 2 2 9000 0 4 300 2 0 3", Sql.filas("select prv_id, prv_cedula, prv_vehiculo, prv_total::int, prv_formadepago, prv_vendedor, prv_moneda, "
                + "prv_entregatotal::int, prv_saldo::int, prv_deposito, prv_comision::int, prv_comisionmoneda, prv_estado, prv_usuario from presupuesto_venta"));
        assertEquals("EFECTIVO 6000 2 ENTREGA DE EFECTIVO|VEHICULO 3000 2 ENTREGA DE VEHICULO : AB12", Sql.filas("select pen_tipooperacion, pen_monto::int, pen_moneda, pen_detalle "
                + "from presupuesto_entrega where pen_venta = 1 order by pen_id"));
        principal.dispose();
    }
}
