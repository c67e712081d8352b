package formularios;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import jdbc.DB;

public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad {

    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;

    public static void buscarNumero(String chasis) {
        // All three lists are replaced, not cleared, on every search, so callers holding an older
        // list reference keep the previous results.
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        // Rows are removed from the last index down so that each removal does not shift the
        // indexes still to be visited.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;
            String SQL = "SELECT ven_preciom, "
                    + " trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel,"
                    + " 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| "
                    + "anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
                    + "ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci,  ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra, "
                    + " (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega, "
                    + "(ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado,"
                    + " ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "  WHERE  "
                    + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 "
                    + "and ven_borrado=0 and ven_confirmado = 1   "
                    + "AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // Quotes are doubled so the chassis number stays inside the SQL literal
            SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");

            DB.executeSQLQuery(SQL);
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));

                // Vehicles with ve_moneda 0 have their purchase cost passed through ut.aCambio
                // before storing, so compra on the value object is not always the raw column
                // value.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                double iva = DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Saldo is recomputed from the venta and entrega columns, both already reduced by
                // ven_preciom, so the ven_preciom terms cancel. For venta 1000, entrega 300 it is
                // 700, the same as the SQL saldo column, which is never read.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);

                // One maintenance row is added per result row, before the currency split, so
                // listadoMantenimiento stays in query order and ignores the ven_tipo adjustment.
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(),
                    ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);

            }
            // Disconnecting happens only on the success path; when the query or a read throws,
            // control jumps to the catch block and DB.desconecta is not reached.
            DB.desconecta();
            // Totals are built from the in-memory list after the connection is closed, so detalle1
            // and detalle12 run while no query result is open.
            for (VentacabVO ven : list) {

                // Only ven_moneda 1 is totalled as guarani; every other currency value, including
                // unexpected ones, falls into the dollar totals.
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    // Purchase cost is converted with ut.aGuarani before summing, so guarani cost,
                    // sale and profit columns share one unit; the same conversion is repeated for
                    // each displayed cell.
                    compraguarani += ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani += ven.getTotal();
                    utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                    if (ven.getTipoventa() == 1) {
                        // Sales with ven_tipo 1 count the whole total as delivered on top of the
                        // recorded entrega, and the value object is updated too, so the row shown
                        // below carries the adjusted entrega while saldo keeps the figure computed
                        // when the row was read.
                        entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregaguarani += ven.getEntrega();
                    }
                    saldoguarani += ven.getSaldo();

                    String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(),
                        ven.getDetallelargo(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal()
                                - ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                        detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor()};
                    // The same array is added to the table model and to LISTACOMPLETO, so both
                    // hold one shared reference per sale.
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                    lista.add(dat2);

                } else {
                    itemdolar++;
                    compradolar += ven.getCompra();
                    ventadolar += ven.getTotal();
                    utilidaddolar += ven.getTotal() - ven.getCompra();
                    if (ven.getTipoventa() == 1) {
                        entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregadolar += ven.getEntrega();
                    }
                    saldodolar += ven.getSaldo();

                    String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()),
                        ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()), detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                    lista.add(dat2);

                }
            }

            // With no matching rows, item counts show 0 and every amount shows the formatted value
            // of zero.
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));

        } catch (Exception e) {
            // Any failure, including a null label or cedula, is reported in a dialog and written
            // by ut.generarArchivo; labels keep the values from the previous search and the table
            // is left emptied or partly filled.
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

}
