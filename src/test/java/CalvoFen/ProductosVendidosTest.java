package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Util.Pantalla;
import Util.Visor;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProductosVendidosTest {

    @AfterEach
    void cierra() throws Exception {
        Pantalla.cierraTodo();
    }

    @Test
    void imprimirMuestraLosProductosVendidosYSusTotales() throws Exception {
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        try (Connection con = Conexion.conectar()) {
            con.createStatement().executeUpdate("delete from ventaaceite_det");
            con.createStatement().executeUpdate("delete from ventaaceite_cab");
            con.createStatement().executeUpdate("delete from productos_calvofen where prc_codigo in ('FIL-88', 'ACE-15')");
            con.createStatement().executeUpdate("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion) values "
                    + "(8801, 'FIL-88', 'FILTRO DE AIRE'), (8802, 'ACE-15', 'ACEITE 15W40')");
            con.createStatement().executeUpdate("insert into ventaaceite_cab (vea_codigo, vea_fecha, vea_borrado) values "
                    + "(501, '" + hoy + "', 0), (502, '" + hoy + "', 0)");
            con.createStatement().executeUpdate("insert into ventaaceite_det (ved_codigo, ved_venta, ved_codigopro, ved_cantidad, ved_monto) values "
                    + "(1, 501, 'ACE-15', 4, 240000), (2, 502, 'ACE-15', 3, 180000), (3, 502, 'FIL-88', 1, 95000)");
        }
        FormListadoProdVendidos listado = Pantalla.abre(() -> new FormListadoProdVendidos(null, true));
        Pantalla.clic(listado, "btnBuscar");
        String pdf = Visor.textoPdf(() -> Pantalla.clic(listado, "btnImprimir"));
        for (String v : new String[]{"ACE-15", "ACEITE 15W40", "420.000", "FIL-88", "FILTRO DE AIRE", "95.000",
                "515.000", "DESDE: " + hoy}) {
            assertTrue(pdf.contains(v), "falta " + v + " en:\n" + pdf);
        }
    }
}
