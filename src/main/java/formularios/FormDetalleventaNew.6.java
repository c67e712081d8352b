package formularios;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import jdbc.DB;

public class FormDetalleventaNew extends JDialog implements InterfaceSeguridad {
    public static JButton btnBuscar;
    public static JButton btnSalir;
    public static JCheckBox chkChasis;
    public static JCheckBox chkEstado;
    public static JCheckBox chkMoneda;
    public static JCheckBox chkVehiculoPartePago;
    public static JCheckBox chkVehiculoVendido;
    public static JCheckBox chkVendedor;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbUbicacion1;
    public static JComboBox cmbVendedor;
    public static JComboBox jComboBoxOrdenar;
    public static JRadioButton rbAnulados;
    public static JRadioButton rbContado;
    public static JRadioButton rbContanulado;
    public static JRadioButton rbCreanulado;
    public static JRadioButton rbCredito;
    public static JRadioButton rbTodos;
    public static JTextField txtChasis;
    public static JTextField txtCliente;
    public static JLabel txtCompraDolar;
    public static JLabel txtCompraGuarani;
    public static JLabel txtEntregaDolar;
    public static JLabel txtEntregaGuarani;
    public static JFormattedTextField txtFechafinal;
    public static JFormattedTextField txtFechainicial;
    public static JLabel txtItemDolar;
    public static JLabel txtItemGuarani;
    public static JLabel txtSaldoDolar;
    public static JLabel txtSaldoGuarani;
    public static JLabel txtUtilidadDolar;
    public static JLabel txtUtilidadGuarani;
    public static JTextField txtVehiculoVendido;
    public static JLabel txtVentaDolar;
    public static JLabel txtVentaGuarani;

    public static int usu = 0;
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    public static List<String[]> lista, LISTACOMPLETO, listadoMantenimiento;

    // Lists the sales of clients that have more than one sale in the date range
    public static void buscarDuplicado() {
        lista = new ArrayList<String[]>();
        LISTACOMPLETO = new ArrayList<String[]>();
        listadoMantenimiento = new ArrayList<String[]>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        String[] dat;

        try {
            DB.conecta();

            String sq = "SELECT ven_cliente, count(*) FROM ventacab where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";
            DB.executeSQLQuery(sq);

            System.out.println("sq-> " + sq);

            List<String[]> listaCli = new ArrayList<String[]>();

            while (DB.resultset.next()) {
                String[] datExt = {DB.resultset.getString("ven_cliente")};
                listaCli.add(datExt);
            }

            DB.desconecta();

            String SQL;
            String getCliente[];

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

            VentacabVO ven;
            List<VentacabVO> list;

            for (int i = 0; i < listaCli.size(); i++) {

                list = new ArrayList<VentacabVO>();

                getCliente = (String[]) listaCli.get(i);

                System.out.println("getcliente " + getCliente[0]);

                DB.conecta();

                SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  "
                        + "cli_cedula as ci,  "
                        + "ven_numerofactura as factura,  "
                        + "det_codprod as chasis, pro_detallelargo, ve_moneda,  "
                        + "pro_totalcompra as compra,  "
                        + "ven_total as venta,  "
                        + "venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  "
                        + "ven_vehiculoentrega as chasisvehiculo,  "
                        + "ven_fecha || ' ' ||  ven_hora as fecha,  "
                        + "emp_nombre || ' ' || emp_apelli as vendedor  "
                        + "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab "
                        + "full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                        + " WHERE   ven_nro = det_nro "
                        + "AND ven_cliente = cli_cedula "
                        + "AND ven_vendedor = emp_nro "
                        + "and pro_codori = ve_detprod "
                        + "  AND det_codprod = pro_codori"
                        + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                        + "  AND vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod  ";

                if (txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim() + "%') ");
                }
                if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim() + "%') ");
                }
                if (chkVehiculoPartePago.isSelected()) {
                    SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                }
                if (chkEstado.isSelected()) {
                    if (cmbUbicacion1.getSelectedIndex() == 0) {
                        SQL = SQL.concat(" and ve_recienimportado=0");
                    }
                    if (cmbUbicacion1.getSelectedIndex() == 1) {
                        SQL = SQL.concat(" and ve_recienimportado=1");
                    }
                    if (cmbUbicacion1.getSelectedIndex() == 2) {
                        SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                    }
                }

                if (chkChasis.isSelected()) {
                    SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase() + "%'");
                } else {
                    SQL = SQL.concat(" and ven_cliente= '" + getCliente[0].trim() + "'");
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')");
                    if (chkVendedor.isSelected()) {
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }
                    if (rbContado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1");
                    }

                    if (rbCredito.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                    }

                    if (rbTodos.isSelected()) {
                        SQL = SQL.concat(" and ven_borrado = 0");
                    }
                    if (chkMoneda.isSelected()) {

                        String strW = (String) cmbMoneda.getSelectedItem();
                        String[] tempW = strW.split(" - ");
                        SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                    }
                    if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                    }
                    if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                    }
                }

                if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" order by det_nro, to_date(ven_fecha, 'dd:mm:yyyy')");

                } else if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" order by ven_vendedor");
                } else if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" order by cli_nombre");
                } else {
                    SQL = SQL.concat(" order by det_codprod ");
                }
                DB.executeSQLQuery(SQL);

                System.out.println("SQL DUPLICADO-+>> " + SQL);

                while (DB.resultset.next()) {

                    ven = new VentacabVO();
                    ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                    ven.setVentacliente(DB.resultset.getString("cliente"));
                    ven.setVentaclientecedula(DB.resultset.getString("ci"));
                    ven.setFactura(DB.resultset.getString("factura"));
                    ven.setChasis(DB.resultset.getString("chasis"));
                    if (DB.resultset.getInt("ve_moneda") == 0) {
                        double mon = DB.resultset.getDouble("compra");

                        ven.setCompra(ut.aCambio(mon, 1));
                    } else {
                        ven.setCompra(DB.resultset.getDouble("compra"));
                    }
                    ven.setTotal(DB.resultset.getDouble("venta"));
                    ven.setEntrega(DB.resultset.getDouble("entrega"));
                    ven.setSaldo(DB.resultset.getDouble("saldo"));
                    ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                    ven.setFecha(DB.resultset.getString("fecha"));
                    ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                    ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                    ven.setDetallelargo(DB.resultset.getString("detalle"));
                    ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));

                    ven.setTipoventa(DB.resultset.getInt("ven_tipo"));

                    list.add(ven);

                    String[] dat2 = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};

                    listadoMantenimiento.add(dat2);

                }

                DB.desconecta();

                for (VentacabVO vent : list) {
                    if (vent.getMoneda() == 1) {
                        itemguarani++;
                        compraguarani = compraguarani + ut.aGuarani(vent.getCompra(), 1);
                        ventaguarani = ventaguarani + vent.getTotal();
                        utilidadguarani = utilidadguarani + (vent.getTotal() - ut.aGuarani(vent.getCompra(), 1));

                        // cash sales count the whole total as delivered
                        if (vent.getTipoventa() == 1) {
                            entregaguarani = entregaguarani + vent.getEntrega() + vent.getTotal();
                            vent.setEntrega(vent.getEntrega() + vent.getTotal());
                        } else {
                            entregaguarani = entregaguarani + vent.getEntrega();
                        }

                        saldoguarani = saldoguarani + vent.getSaldo();

                        dat = new String[]{vent.getNropresupuesto() + " - " + vent.getVentacliente(), vent.getVentaclientecedula().trim(), vent.getFactura(), vent.getChasis(), vent.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(vent.getCompra(), 1)), ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - ut.aGuarani(vent.getCompra(), 1)), ut.cambDecimal(vent.getEntrega()),
                            ut.cambDecimal(vent.getSaldo()), detalle1(vent.getVen_vehiculoentrega()), detalle12(vent.getVen_vehiculoentrega()), vent.getFecha(), vent.getNombrevendedor()};

                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = {vent.getVentacliente(), vent.getFactura(), vent.getFecha(), vent.getChasis(), ut.cambDecimal(ut.aGuarani(vent.getCompra(), 1)),
                            ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - ut.aGuarani(vent.getCompra(), 1))
                        };

                        lista.add(dat2);

                    } else {
                        itemdolar++;
                        compradolar = compradolar + vent.getCompra();
                        ventadolar = ventadolar + vent.getTotal();
                        utilidaddolar = utilidaddolar + (vent.getTotal() - vent.getCompra());
                        if (vent.getTipoventa() == 1) {
                            entregadolar = entregadolar + vent.getEntrega() + vent.getTotal();
                            vent.setEntrega(vent.getEntrega() + vent.getTotal());
                        } else {
                            entregadolar = entregadolar + vent.getEntrega();
                        }
                        saldodolar = saldodolar + vent.getSaldo();

                        dat = new String[]{vent.getNropresupuesto() + " - " + vent.getVentacliente(), vent.getVentaclientecedula().trim(), vent.getFactura(), vent.getChasis(), vent.getDetallelargo(),
                            ut.cambDecimal(vent.getCompra()), ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - vent.getCompra()), ut.cambDecimal(vent.getEntrega()),
                            ut.cambDecimal(vent.getSaldo()), detalle1(vent.getVen_vehiculoentrega()), detalle12(vent.getVen_vehiculoentrega()), vent.getFecha(), vent.getNombrevendedor()};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = {vent.getVentacliente(), vent.getFactura(), vent.getFecha(), vent.getChasis(), ut.cambDecimal(vent.getCompra()),
                            ut.cambDecimal(vent.getTotal()), ut.cambDecimal(vent.getTotal() - vent.getCompra())
                        };

                        lista.add(dat2);
                    }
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

    public static String detalle1(String numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano "
                    + "FROM  vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND ve_detprod='" + numventa + "'";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";

                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }

                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                volver = "CHASIS" + " " + numventa + a + b + c;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static String detalle12(String numventa) {
        String s = "";

        try {
            DB.conecta();
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + numventa + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda");
                System.out.println("" + numventa + " -> " + moneda);
                s = ut.cambDecimal(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    public static String detalle123(String numventa) {
        String s = "";

        try {
            DB.conecta();
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + numventa + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("pro_moneda") - 1;
                s = ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"), moneda));
            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    public static void inicializa() {
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());

        txtFechainicial.requestFocus();

        rbContanulado.setEnabled(false);
        rbCreanulado.setEnabled(false);
    }

    public static void carCategoria() {
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
        }
    }

    public static void cargarVendedor(int codigovendedor) {
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        int sw = 0;
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            if (v.getCodigo() == codigovendedor) {
                sw = c;
            }
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
        }
        cmbVendedor.setSelectedIndex(sw);
    }

    public static void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usuario;
        if (login == false) {
            dispose();
        }
    }
}
