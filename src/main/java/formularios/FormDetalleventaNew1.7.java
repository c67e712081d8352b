package formularios;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Sales-detail dialog. All state is static, so every instance and every static caller shares the
 * same table model, lists and totals labels.
 */
public class FormDetalleventaNew1 extends JDialog implements InterfaceSeguridad {

    public static JComboBox cmbMoneda;
    public static JLabel txtCompraDolar;
    public static JLabel txtCompraGuarani;
    public static JLabel txtEntregaDolar;
    public static JLabel txtEntregaGuarani;
    public static JLabel txtItemDolar;
    public static JLabel txtItemGuarani;
    public static JLabel txtSaldoDolar;
    public static JLabel txtSaldoGuarani;
    public static JLabel txtUtilidadDolar;
    public static JLabel txtUtilidadGuarani;
    public static JLabel txtVentaDolar;
    public static JLabel txtVentaGuarani;
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    public static PanControlVO conf = DAOPanControl.busca();
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;

    // Carga las monedas en el combo, la moneda configurada va primero
    public static void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Cleared first so repeated calls replace the five entries instead of appending
            // another five.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();

            ut.generarArchivo(e);
        }
    }

    /**
     * dat must hold at least ten entries (indexes 0 to 9), passed in order as report parameters;
     * each row of list needs at least eight columns.
     */
    private void reporteConsultaoxigen(List<String[]> list, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing compiled report ends the whole application with exit code 2, not just
                // this report.
                System.exit(2);
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                ut.generarArchivo(e);
                // A report that fails to load ends the application with exit code 3.
                System.exit(3);
            }

            Map parametro = new HashMap<>();
            parametro.put("fechaini", dat[0]);
            parametro.put("fechafin", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("total", dat[3]);
            parametro.put("totalcosto", dat[4]);
            parametro.put("totallucro", dat[5]);
            parametro.put("totalguia", dat[6]);
            parametro.put("totalvendedor", dat[7]);
            parametro.put("totalnegocio", dat[8]);
            parametro.put("totalrs", dat[9]);

            JRDataSource data = new JRDataSource() {
                // Starts at -1 because the report engine calls next() before reading the first
                // row, moving it to index 0.
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Field names map to fixed column positions 0 to 7 of each row. A name not listed
                // here gets null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("factura".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("pventa".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    if ("pcompra".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                    return value;
                }
            };

            // Preview mode 0 opens the viewer and mode 1 writes a PDF and opens it. Any other
            // value fills nothing and shows nothing.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA DEMO  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                // 6 is the AWT maximized-both state, so the viewer opens maximized.
                jviewer.setExtendedState(6);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // File name carries the current date and time with separators stripped, so exports
                // from different seconds do not overwrite each other.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/detventa" + hora + ".pdf");
                    // Failure to open the exported PDF is ignored; the file stays written.
                    Desktop.getDesktop().open(path);
                } catch (IOException e1) {
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            ut.generarArchivo(j);
        }
    }

    /**
     * Rebuilds the table, the three shared lists and all totals for sales whose delivered-vehicle
     * text contains the given value. The lists are replaced at the start, so after an error they
     * hold only the rows reached so far.
     */
    public static void buscarEntregado(String entregado) {
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();
        int i;

        //Borra todo lo de jtable
        for (i = modelo.getRowCount() - 1; i >= 0; i--) {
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

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,"
                    + "ven_moneda, cli_nombre || ' ' || cli_apelli as cliente, "
                    + " cli_cedula as ci,  ven_numerofactura as factura, "
                    + " det_codprod as chasis, pro_detallelargo, ve_moneda, "
                    + " pro_totalcompra as compra,  (ven_total - ven_preciom) as venta, "
                    + " (venc_inientrega - ven_preciom) as entrega,"
                    + " (ven_total-venc_inientrega) as saldo, "
                    + " ven_vehiculoentrega as chasisvehiculo, "
                    + " ven_fecha || ' ' ||  ven_hora as fecha, "
                    + " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab"
                    + " full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa  "
                    + " WHERE  "
                    + " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori AND det_borrado=0"
                    + " and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            // Literal con escapes (E'...'): se duplican barras invertidas y comillas simples
            // para que el texto llegue igual sin depender de la configuracion del servidor
            SQL = SQL.concat(
                    " AND ven_vehiculoentrega ilike E'%" + literalConEscapes(entregado.trim()) + "%'");

            DB.executeSQLQuery(SQL);
            List<VentacabVO> list = new ArrayList<VentacabVO>();

            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura")+" - "+DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));

                // Purchase prices with vehicle currency 0 go through aCambio with 1; all other
                // currencies are taken as stored.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }

                DB.resultset.getDouble("ven_preciom");

                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Balance is fixed here from the queried delivery, before the per-sale-type
                // adjustment further down. For type 1 sales the stored balance therefore does not
                // reflect the added total.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());

                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));

                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));

                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));

                list.add(ven);

                // Built while the cursor is still on the row, because cli_tel is read straight
                // from the result set and is not kept on the value object.
                String dat[] = {
                    ven.getVentacliente() + " - " + ven.getVentaclientecedula(),
                    ven.getChasis(),
                    ven.getDetallelargo(),
                    DB.resultset.getString("cli_tel")
                };

                listadoMantenimiento.add(dat);
            }

            // The connection is closed before totals are computed. Everything the loop below needs
            // must already be copied into the value objects.
            DB.desconecta();

            for (VentacabVO ven : list) {

                // Only sale currency 1 counts toward the guarani totals. Every other currency
                // code, including 0 and 2 to 4, is summed into the dollar totals.
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    compraguarani = compraguarani + ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani = ventaguarani + ven.getTotal();
                    utilidadguarani = utilidadguarani + (ven.getTotal() - ut.aGuarani(ven.getCompra(), 1));
                    // For sale type 1 the sale total is added to the delivery, both in the running
                    // sum and on the row. Example: delivery 100 and total 900 show a delivery of
                    // 1000.
                    if (ven.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregaguarani = entregaguarani + ven.getEntrega();
                    }
                    saldoguarani = saldoguarani + ven.getSaldo();

                    // The table row and LISTACOMPLETO share this same array. Columns are: number
                    // and client, ID, invoice, chassis, detail, purchase, sale, profit, delivery,
                    // balance, then the two delivered-vehicle details, date and seller.
                    String dat[] = {
                        ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        (ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getEntrega())),
                        (ut.cambDecimal(ven.getSaldo())),
                        detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);


                    // Shorter row for the report data source: client, invoice, date, chassis,
                    // purchase, sale, profit.
                    String dat2[] = {
                        ven.getVentacliente(),
                        ven.getFactura(),
                        ven.getFecha(),
                        ven.getChasis(),
                        (ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1))),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)))
                    };

                    lista.add(dat2);


                } else {
                    // Dollar branch uses the purchase as stored, with no guarani conversion, so
                    // profit is simply sale minus purchase.
                    itemdolar++;
                    compradolar = compradolar + ven.getCompra();
                    ventadolar = ventadolar + ven.getTotal();
                    utilidaddolar = utilidaddolar + (ven.getTotal() - ven.getCompra());

                    if (ven.getTipoventa() == 1) {
                        entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregadolar = entregadolar + ven.getEntrega();
                    }
                    saldodolar = saldodolar + ven.getSaldo();

                    String dat[] = {
                        ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        (ut.cambDecimal(ven.getCompra())),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ven.getCompra())),
                        (ut.cambDecimal(ven.getEntrega())),
                        (ut.cambDecimal(ven.getSaldo())),
                        detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);


                    String dat2[] = {
                        ven.getVentacliente(),
                        ven.getFactura(),
                        ven.getFecha(),
                        ven.getChasis(),
                        (ut.cambDecimal(ven.getCompra())),
                        (ut.cambDecimal(ven.getTotal())),
                        (ut.cambDecimal(ven.getTotal() - ven.getCompra()))
                    };

                    lista.add(dat2);
                }
            }

            // Labels are only updated on success; after an error they keep the previous search's
            // totals even though the table was already cleared.
            txtItemDolar.setText(itemdolar + "");
            txtCompraDolar.setText((ut.cambDecimal(compradolar)));
            txtVentaDolar.setText((ut.cambDecimal(ventadolar)));
            txtUtilidadDolar.setText((ut.cambDecimal(utilidaddolar)));
            txtEntregaDolar.setText((ut.cambDecimal(entregadolar)));
            txtSaldoDolar.setText((ut.cambDecimal(saldodolar)));

            txtItemGuarani.setText(itemguarani + "");
            txtCompraGuarani.setText((ut.cambDecimal(compraguarani)));
            txtVentaGuarani.setText((ut.cambDecimal(ventaguarani)));
            txtUtilidadGuarani.setText((ut.cambDecimal(utilidadguarani)));
            txtEntregaGuarani.setText((ut.cambDecimal(entregaguarani)));
            txtSaldoGuarani.setText((ut.cambDecimal(saldoguarani)));


        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();

            ut.generarArchivo(e);

        }

    }

    /**
     * Backslashes are doubled for the E'' literal and single quotes are doubled so they cannot
     * close it. The result is only meant to go inside E'...'.
     */
    private static String literalConEscapes(String texto) {
        return texto.replace("\\", "\\\\").replace("'", "''");
    }

}
