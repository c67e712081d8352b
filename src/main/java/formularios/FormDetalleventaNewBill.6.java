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

/**
 * Sales-detail dialog: search that builds the sales list and its totals, helper
 * queries that describe a vehicle, combo-box loading for sellers, and the key and
 * login handlers.
 */
public class FormDetalleventaNewBill extends JDialog implements InterfaceSeguridad {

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

    /**
     * Modelo de la tabla de presupuestos
     */
    public static TableModel modelo = new TableModel();

    public static utGen ut = new utGen();

    public static java.util.List<String[]> lista;

    public static java.util.List<String[]> LISTACOMPLETO;

    public static java.util.List<String[]> listadoMantenimiento;

    /**
     * Rebuilds the sales table for clients with more than one non-deleted sale in the date range.
     * The three lists and the table model are replaced or emptied first, so every call starts from
     * nothing and an error part way leaves only the rows added before it.
     */
    public static void buscarDuplicado() {
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        int rowCount = modelo.getRowCount();
        //Quitamos todas las filas
        for (int i = rowCount - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            // Dates are compared with to_timestamp in dd/MM/yyyy form, so both date fields must
            // hold that pattern or the query fails and the error dialog is shown. The HAVING
            // count(*)>1 is what limits the search to repeated clients.
            String sq = "SELECT ven_cliente, count(*) FROM ventacab "
                    + "where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + textoSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + textoSql(txtFechafinal.getText()) + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";

            DB.executeSQLQuery(sq);
            System.out.println("sq-> " + sq);
            List<String[]> listaCli = new ArrayList<>();
            String[] datExt;
            while (DB.resultset.next()) {
                datExt = new String[]{
                    DB.resultset.getString("ven_cliente")
                };
                listaCli.add(datExt);
            }
            // The client list is read completely before disconnecting, because each client below
            // opens its own connection and query on the shared DB.resultset.
            DB.desconecta();

// INICIALIZAR TOTALES

            int itemdolar = 0;
            // Totals are kept apart by currency: moneda 1 goes to the guarani totals and any other
            // value to the dollar totals. They add up over all clients, not per client.
            double compradolar = 0, ventadolar = 0, utilidaddolar = 0, entregadolar = 0, saldodolar = 0;
            int itemguarani = 0;
            double compraguarani = 0, ventaguarani = 0, utilidadguarani = 0, entregaguarani = 0, saldoguarani = 0;

            String SQL;
            java.util.List<VentacabVO> list = new ArrayList<>();
            VentacabVO ven;

            // One detail query runs per repeated client, so a range with N repeated clients makes
            // N+1 round trips to the database.
            for (int i = 0; i < listaCli.size(); i++) {
                // cada cliente se totaliza solo con sus propias ventas
                list.clear();
                String[] getCliente = listaCli.get(i);
                System.out.println("getcliente " + getCliente[0]);
                DB.conecta();
                // ventacre is joined with a full outer join, so a sale with no credit record still
                // appears with a null entrega. getDouble reads that null as 0, so its saldo column
                // is also read as 0.
                SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  ven_total as venta,  venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  emp_nombre || ' ' || emp_apelli as vendedor "
                        + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                        + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
                        + " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1 "
                        + "  AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

                //Si txtCliente esta activo
                if (txtCliente.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                }

                //Si Vehiculo Vendido esta activo
                if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                }

                //Si esta en parte de pago
                if (chkVehiculoPartePago.isSelected()) {
                    SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                }

                //si esta seleccionada el checkbox con algung filtro en el parametro de estado del vehiculo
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

                //si esta seleccionado el filtro por chasis
                if (chkChasis.isSelected()) {
                    // When the chasis filter is on, the client, date, seller, type, currency and
                    // voided filters are all skipped. Each repeated client's pass then returns the
                    // same chasis matches, so those rows appear once per repeated client.
                    SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
                } else {
                    //Si no tiene seleccionado el check de busqueda por chasis..... si ninguna se selecciono consulta todo por la fecha
                    SQL = SQL.concat(" and ven_cliente= '" + textoSql(getCliente[0].trim()) + "'");
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + textoSql(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + textoSql(txtFechafinal.getText()) + "','dd/MM/yyyy')");
                    //verificamos si se selecciono el check de vendedor
                    if (chkVendedor.isSelected()) {
                        // The seller combo items are built as "code - surname, name" by
                        // carCategoria and cargarVendedor. parseInt on the part before " - "
                        // depends on that format, and a non-numeric code ends the search in the
                        // catch.
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }

                    //verificamos el tipo de factura
                    if (rbContado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1");
                    }
                    if (rbCredito.isSelected()) {
                        // Tipo 2 and 3 are both treated as credit. Tipo 1 is cash.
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
                    //Si esta seleccionado alguno de los radios button de los items borrados
                    if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                    }
                    if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                    }
                }

                if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                    // Index 0 sorts by detail number and date, 1 by seller, 2 by client name. Any
                    // other index sorts by chasis.
                    SQL = SQL.concat(" order by det_nro, to_date(ven_fecha, 'dd:mm:yyyy')");
                } else if (jComboBoxOrdenar.getSelectedIndex()
                        == 1) {
                    SQL = SQL.concat(" order by ven_vendedor");

                } else if (jComboBoxOrdenar.getSelectedIndex()
                        == 2) {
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
                    // ve_moneda 0 means the purchase cost is passed through ut.aCambio before
                    // storing. Any other value stores the cost as read.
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

                    // listadoMantenimiento gets one row per fetched sale, holding client, chasis,
                    // description and phone, before any currency split.
                    list.add(ven);
                    String[] dat = new String[]{
                        ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")
                    };

                    listadoMantenimiento.add(dat);
                }

                DB.desconecta();

                // Totalizar los valores
                for (VentacabVO ven1 : list) {
                    if (ven1.getMoneda() == 1) {
                        itemguarani++;
                        // The purchase cost goes through aGuarani so guarani totals and utilidad
                        // stay in one currency. Sale total, entrega and saldo are added as read.
                        compraguarani = compraguarani + ut.aGuarani(ven1.getCompra(), 1);
                        ventaguarani = ventaguarani + ven1.getTotal();
                        utilidadguarani = utilidadguarani + (ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1));
                        // For cash sales (tipo 1) the whole sale total is counted as delivered on
                        // top of any recorded entrega. The object's entrega is also overwritten,
                        // so the table column shows the summed value. For example, entrega 0 and
                        // total 5,000,000 show and add 5,000,000.
                        if (ven1.getTipoventa() == 1) {
                            // The cash rule matches the dollar branch, so both currencies report
                            // entrega the same way.
                            entregaguarani = entregaguarani + ven1.getEntrega() + ven1.getTotal();
                            ven1.setEntrega(ven1.getEntrega() + ven1.getTotal());
                        } else {
                            entregaguarani = entregaguarani + ven1.getEntrega();
                        }
                        saldoguarani = saldoguarani + ven1.getSaldo();

                        // Column order must match the table model's columns. The last-but-two
                        // values call detalle1 and detalle12, which run two more queries per row.
                        String[] dat = new String[]{
                            ven1.getNropresupuesto() + " - " + ven1.getVentacliente(),
                            ven1.getVentaclientecedula().trim(),
                            ven1.getFactura(), ven1.getChasis(), ven1.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(ven1.getCompra(), 1)),
                            ut.cambDecimal(ven1.getTotal()),
                            ut.cambDecimal(ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1)),
                            ut.cambDecimal(ven1.getEntrega()),
                            ut.cambDecimal(ven1.getSaldo()),
                            detalle1(ven1.getVen_vehiculoentrega()),
                            detalle12(ven1.getVen_vehiculoentrega()),
                            ven1.getFecha(),
                            ven1.getNombrevendedor()
                        };
                        //Inserta inmediatamente en la tabla
                        modelo.addRow(dat);
                        // LISTACOMPLETO keeps exactly the rows shown in the table, and lista keeps
                        // a shorter seven-column version of each row.
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = new String[]{
                            ven1.getVentacliente(), ven1.getFactura(), ven1.getFecha(), ven1.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven1.getCompra(), 1)), ut.cambDecimal(ven1.getTotal()), ut.cambDecimal(ven1.getTotal() - ut.aGuarani(ven1.getCompra(), 1))
                        };
                        lista.add(dat2);
                    } else {
                        itemdolar++;
                        // Dollar rows add the purchase cost with no conversion. A vehicle whose
                        // ve_moneda was 0 was already converted with aCambio when it was read.
                        compradolar = compradolar + ven1.getCompra();
                        ventadolar = ventadolar + ven1.getTotal();
                        utilidaddolar = utilidaddolar + (ven1.getTotal() - ven1.getCompra());
                        if (ven1.getTipoventa() == 1) {
                            entregadolar = entregadolar + ven1.getEntrega() + ven1.getTotal();
                            ven1.setEntrega(ven1.getEntrega() + ven1.getTotal());
                        } else {
                            entregadolar = entregadolar + ven1.getEntrega();
                        }
                        saldodolar = saldodolar + ven1.getSaldo();

                        String[] dat = new String[]{
                            ven1.getNropresupuesto() + " - " + ven1.getVentacliente(),
                            ven1.getVentaclientecedula().trim(),
                            ven1.getFactura(), ven1.getChasis(), ven1.getDetallelargo(),
                            ut.cambDecimal(ven1.getCompra()),
                            ut.cambDecimal(ven1.getTotal()),
                            ut.cambDecimal(ven1.getTotal() - ven1.getCompra()),
                            ut.cambDecimal(ven1.getEntrega()), ut.cambDecimal(ven1.getSaldo()),
                            detalle1(ven1.getVen_vehiculoentrega()),
                            detalle12(ven1.getVen_vehiculoentrega()),
                            ven1.getFecha(), ven1.getNombrevendedor()
                        };
                        //Inserta inmediatamente en la tabla
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);

                        String[] dat2 = new String[]{
                            ven1.getVentacliente(), ven1.getFactura(), ven1.getFecha(), ven1.getChasis(),
                            ut.cambDecimal(ven1.getCompra()), ut.cambDecimal(ven1.getTotal()), ut.cambDecimal(ven1.getTotal() - ven1.getCompra())
                        };

                        lista.add(dat2);
                    }
                }
            }

            // The labels are written only after every client was processed. If an exception
            // happens first, they keep the values from the previous search.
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

    /**
     * Genera el texto con el detalle del vehículo
     *
     * @param numventa chasis del vehículo
     * @return marca, modelo y año del vehículo, o texto vacío si no existe
     */
    public static String detalle1(String numventa) {
        String volver = "";
        try {
            DB.conecta();

            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano FROM  vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + textoSql(numventa) + "'";

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "", b = "", c = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                // The model and year parts start with a comma, so if the brand is missing the text
                // reads "CHASIS x,  MODELO: ...".
                volver = "CHASIS " + numventa + a + b + c;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        } finally {
            // Disconnecting in finally closes the connection even when reading fails.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Returns the product stock cost for a chasis, converted with aGuaraniCompra using the
     * product's own currency. Returns an empty string when no product matches.
     */
    public static String detalle12(String numventa) {
        String s = "";
        try {
            DB.conecta();
            int moneda = 0;
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + textoSql(numventa) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                moneda = DB.resultset.getInt("pro_moneda");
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

    /**
     * Same lookup as detalle12, but it subtracts 1 from pro_moneda and converts with aGuarani
     * instead of aGuaraniCompra.
     */
    public static String detalle123(String numventa) {
        String s = "";
        try {
            DB.conecta();
            int moneda = 0;
            String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + textoSql(numventa) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                moneda = DB.resultset.getInt("pro_moneda") - 1;
                s = ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"), moneda));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
            ut.generarArchivo(e);
        }
        return s;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. String.valueOf turns
     * a null into "null" instead of throwing.
     */
    private static String textoSql(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Both dates start at today, so the first search covers only the current day. The voided-type
     * radios stay disabled until something enables them.
     */
    public static void inicializa() {
        txtFechafinal.setValue(ut.fechaActual());

        txtFechainicial.setValue(ut.fechaActual());
        txtFechainicial.requestFocus();
        rbContanulado.setEnabled((false));
        rbCreanulado.setEnabled((false));
    }

    public static void carCategoria() {
        cmbVendedor.removeAllItems();
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
        }
    }

    /**
     * Loads all employees and selects the one whose code matches. If none matches, index 0 is
     * selected, which throws when the list is empty.
     */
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

    /**
     * F2 runs the search, and F11 or Escape closes through the exit button.
     */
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
        if (!login) {
            dispose();
        }
    }

}
