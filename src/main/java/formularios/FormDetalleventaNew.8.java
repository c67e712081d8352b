package formularios;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import jdbc.DB;

public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad {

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

        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();

            int itemdolar = 0;
            double compradolar = 0, ventadolar = 0, utilidaddolar = 0, entregadolar = 0, saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0, ventaguarani = 0, utilidadguarani = 0, entregaguarani = 0, saldoguarani = 0;

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '||"
                    + " modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
                    + "ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci, "
                    + " ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra, "
                    + " (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega,"
                    + " (ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "  WHERE   ven_nro = det_nro"
                    + " AND ven_cliente = cli_cedula"
                    + " AND ven_vendedor = emp_nro"
                    + " and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori"
                    + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                    + " ";
            // single quotes are doubled so the chassis number stays inside the SQL literal
            SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");
            DB.executeSQLQuery(SQL);

            VentacabVO ven;
            List<VentacabVO> list = new ArrayList<VentacabVO>();

            while (DB.resultset.next()) {

                ven = new VentacabVO();

                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));

                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                list.add(ven);

                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            DB.desconecta();

            for (VentacabVO ventacabVO : list)
            {

                if (ventacabVO.getMoneda() == 1) {
                    itemguarani++;

                    compraguarani += ut.aGuarani(ventacabVO.getCompra(), 1);
                    ventaguarani += ventacabVO.getTotal();
                    utilidadguarani += ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1);
                    if (ventacabVO.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ventacabVO.getEntrega() + ventacabVO.getTotal();
                        ventacabVO.setEntrega(ventacabVO.getEntrega() + ventacabVO.getTotal());
                    } else {
                        entregaguarani += ventacabVO.getEntrega();
                    }
                    saldoguarani += ventacabVO.getSaldo();

                    String[] dat = {ventacabVO.getNropresupuesto() + " - " + ventacabVO.getVentacliente(),
                        ventacabVO.getVentaclientecedula().trim(), ventacabVO.getFactura(),
                        ventacabVO.getChasis(), ventacabVO.getDetallelargo(),
                        ut.cambDecimal(ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getTotal()),
                        ut.cambDecimal(ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getEntrega()), ut.cambDecimal(ventacabVO.getSaldo()),
                        detalle1(ventacabVO.getVen_vehiculoentrega()), detalle12(ventacabVO.getVen_vehiculoentrega()),
                        ventacabVO.getFecha(), ventacabVO.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ventacabVO.getVentacliente(), ventacabVO.getFactura(), ventacabVO.getFecha(),
                        ventacabVO.getChasis(), ut.cambDecimal(ut.aGuarani(ventacabVO.getCompra(), 1)),
                        ut.cambDecimal(ventacabVO.getTotal()),
                        ut.cambDecimal(ventacabVO.getTotal() - ut.aGuarani(ventacabVO.getCompra(), 1))};
                    lista.add(dat2);

                } else {
                    itemdolar++;

                    compradolar += ventacabVO.getCompra();
                    ventadolar += ventacabVO.getTotal();
                    utilidaddolar += ventacabVO.getTotal() - ventacabVO.getCompra();
                    if (ventacabVO.getTipoventa() == 1) {
                        entregadolar = entregadolar + ventacabVO.getEntrega() + ventacabVO.getTotal();
                        ventacabVO.setEntrega(ventacabVO.getEntrega() + ventacabVO.getTotal());
                    } else {
                        entregadolar += ventacabVO.getEntrega();
                    }

                    saldodolar += ventacabVO.getSaldo();

                    String[] dat = {ventacabVO.getNropresupuesto() + " - " + ventacabVO.getVentacliente(),
                        ventacabVO.getVentaclientecedula().trim(), ventacabVO.getFactura(), ventacabVO.getChasis(),
                        ventacabVO.getDetallelargo(), ut.cambDecimal(ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getTotal()), ut.cambDecimal(ventacabVO.getTotal() - ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getEntrega()), ut.cambDecimal(ventacabVO.getSaldo()),
                        detalle1(ventacabVO.getVen_vehiculoentrega()), detalle12(ventacabVO.getVen_vehiculoentrega()),
                        ventacabVO.getFecha(), ventacabVO.getNombrevendedor()};
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ventacabVO.getVentacliente(), ventacabVO.getFactura(), ventacabVO.getFecha(),
                        ventacabVO.getChasis(), ut.cambDecimal(ventacabVO.getCompra()),
                        ut.cambDecimal(ventacabVO.getTotal()), ut.cambDecimal(ventacabVO.getTotal() - ventacabVO.getCompra())};
                    lista.add(dat2);

                }

            }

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
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

}
