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

public class FormDetalleventaNew extends JDialog implements InterfaceSeguridad {

    public static TableModel modelo = new TableModel(); //variable para el tableModel
    public static utGen ut = new utGen();//Variable para la clase utGen    
    public static PanControlVO conf = DAOPanControl.busca();//Variable para la clase PanControlVO

    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    public static JComboBox cmbMoneda;
    public static JLabel txtItemGuarani;
    public static JLabel txtCompraGuarani;
    public static JLabel txtVentaGuarani;
    public static JLabel txtUtilidadGuarani;
    public static JLabel txtEntregaGuarani;
    public static JLabel txtSaldoGuarani;
    public static JLabel txtItemDolar;
    public static JLabel txtCompraDolar;
    public static JLabel txtVentaDolar;
    public static JLabel txtUtilidadDolar;
    public static JLabel txtEntregaDolar;
    public static JLabel txtSaldoDolar;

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

    private void reporteConsultaoxigen(List<String[]> list, String[] dat) {
        try {
            //Reporte maestro
            URL master = getClass().getResource("/reportes/reportDetalleVentaoxigen.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                System.exit(2);
            }
            //Carga el reporte a memoria para poder ejecutarlo
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());

                e.printStackTrace();
                ut.generarArchivo(e);
                System.exit(3);
            }
            //Preparar los parametros del reporte
            Map parametro = new HashMap();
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
            //Preparar el DataSource para pasar los datos al maestro
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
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

            //Rellenar el informe con el master y parametros
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA EJEMPLO  " );
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(6);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                //Para el PDF
                String hora = (ut.fechaActual()).replace("/", "") + "" + (ut.getHora()).replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/detventa" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/detventa" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException e) {
                }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            ut.generarArchivo(j);
        }
    }

   //buscar
    public static void buscarEntregado(String entregado) {
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();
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

            String SQL = "SELECT ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle "
                    + ",ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  "
                    + "full outer join empresa on emp_cod = ven_empresa  "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";
            // Se duplican las barras invertidas y las comillas simples para no romper el literal SQL
            SQL = SQL.concat(" AND ven_vehiculoentrega ilike E'%" + entregado.trim().replace("\\", "\\\\").replace("'", "''") + "%'");
            DB.executeSQLQuery(SQL);

            List<VentacabVO> list = new ArrayList<VentacabVO>();
            while (DB.resultset.next()) {
                VentacabVO ven = new VentacabVO();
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
            for (VentacabVO ven : list) {
                if (ven.getMoneda() == 1) {
                    itemguarani++;
                    compraguarani += ut.aGuarani(ven.getCompra(), 1);
                    ventaguarani += ven.getTotal();
                    utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                    if (ven.getTipoventa() == 1) {
                        entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                        ven.setEntrega(ven.getEntrega() + ven.getTotal());
                    } else {
                        entregaguarani += ven.getEntrega();
                    }
                    saldoguarani += ven.getSaldo();
                    String[] dat = {
                        ven.getNropresupuesto()+" - "+ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)),
                        ut.cambDecimal(ven.getEntrega()),
                        ut.cambDecimal(ven.getSaldo()),
                        detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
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
                    String[] dat = {
                        ven.getNropresupuesto()+" - "+ven.getVentacliente(),
                        ven.getVentaclientecedula().trim(),
                        ven.getFactura(),
                        ven.getChasis(),
                        ven.getDetallelargo(),
                        ut.cambDecimal(ven.getCompra()),
                        ut.cambDecimal(ven.getTotal()),
                        ut.cambDecimal(ven.getTotal() - ven.getCompra()),
                        ut.cambDecimal(ven.getEntrega()),
                        ut.cambDecimal(ven.getSaldo()),
                        detalle1(ven.getVen_vehiculoentrega()),
                        detalle12(ven.getVen_vehiculoentrega()),
                        ven.getFecha(),
                        ven.getNombrevendedor()
                    };
                    modelo.addRow(dat);
                    LISTACOMPLETO.add(dat);
                    String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                        ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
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
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }

    }

}
