package formularios;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import jdbc.DB;

public class FormDetalleventaNewBill extends JDialog implements InterfaceSeguridad {

    private static JComboBox cmbDeposito;
    public static JRadioButton rbAnulados;
    public static JRadioButton rbContanulado;
    public static JRadioButton rbCreanulado;
    public static JRadioButton rbCredito;
    public static JRadioButton rbContado;
    public static JRadioButton rbTodos;
    public static JCheckBox chkMoneda;
    public static JComboBox cmbMoneda;
    public static JCheckBox chkCliente;
    public static JTextField txtCliente;
    public static JCheckBox chkFactura;
    public static JTextField txtFactura;
    public static JCheckBox chkEmpresa;
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    public static JFormattedTextField txtFechainicial;
    public static JFormattedTextField txtFechafinal;
    public static JLabel txtItemGuarani;
    public static JLabel txtItemDolar;
    public static JLabel txtCompraGuarani;
    public static JLabel txtCompraDolar;
    public static JLabel txtVentaGuarani;
    public static JLabel txtVentaDolar;
    public static JLabel txtUtilidadGuarani;
    public static JLabel txtUtilidadDolar;
    public static JCheckBox chkVendedor;
    public static JComboBox cmbVendedor;
    public static JComboBox cmbUbicacion1;
    public static JComboBox cmbCiudad;
    public static JTextField txtVehiculoVendido;
    public static JCheckBox txtModificado;
    public static JCheckBox chkEstado;
    public static JCheckBox chkChasis;
    public static JTextField txtChasis;
    public static JCheckBox checkCiudad;
    public static JLabel txtEntregaGuarani;
    public static JLabel txtEntregaDolar;
    public static JLabel txtSaldoGuarani;
    public static JLabel txtSaldoDolar;
    public static JComboBox jComboBoxOrdenar;
    public static JComboBox jComboBoxComision;
    public static JCheckBox chkVehiculoPartePago;
    public static JTextField txtDesistieron;
    public static JCheckBox chkDesistieron;
    public static JCheckBox chkVerificado;
    public static JCheckBox chkNoVerificado;
    public static JCheckBox chkCi;
    public static JTextField jTextField2;
    public static JComboBox jComboBoxVendedores;
    
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    public static List<String[]> listadoChasisFecha;

    // busca las ventas según los filtros, carga la tabla y los totales en dólares y guaraníes
    public static void buscar() {
        // The four exported lists are replaced rather than cleared on each search. Callers must
        // read them again after buscar, not keep older references.
        listadoChasisFecha = new ArrayList<>();
        lista = new ArrayList<>();
        LISTACOMPLETO=new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        // Rows are removed from last to first, so the remaining indexes stay valid while the table
        // empties.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        DB.conecta();
        try {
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

            String SQL
                    = "select  "
                    + " ven_nro,"
                    + "trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                    + "trim(cli_cedula) as ci, "
                    + "trim(ven_numerofactura) as factura,"
                    + "trim(empresa.emp_empresa) as empresa, "
                    + "trim(det_codprod) as chasis , "
                    + "'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '||  anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle, "
                    + "ve_moneda,"
                    + "p1.pro_totalcompra as compra,"
                    + "ven_preciom, "
                    + "(ven_total - ven_preciom) as venta,"
                    + "(venc_inientrega - ven_preciom) as entrega,"
                    + " trim(p2.pro_detallelargo)  as chasisvehiculoentdetalle, trim(p2.pro_codori) as chasisvehiculo,"
                    + "p2.pro_coststo, p2.pro_moneda,"
                    + " trim(ven_fecha) || ' ' ||  trim(ven_hora) as fecha,"
                    + " trim(empleado.emp_nombre) || ' ' || trim(empleado.emp_apelli) || ' - ' || ven_precio as vendedor,"
                    + "ven_moneda, "
                    + "trim(p1.pro_detallelargo) as pro_detallelargo, "
                    + "ven_tipo, "
                    + "case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, "
                    + "case when prv_comisionmoneda = 1 then 'GS' "
                    + "when    prv_comisionmoneda = 2 then 'USS' END AS monedacomision, "
                    + "prv_comision as montocomision,"
                    + "trim(ciu_nombre)ciu_nombre,"
                    + "ven_desistioya,"
                    + "trim(cli_tel)cli_tel"
                    + "  \n from ventadet left join ventacab on ven_nro = det_nro\n"
                    + " left join productos p1 on trim(p1.pro_codori)=trim(det_codprod)\n"
                    + " left join productos p2 on trim(p2.pro_codori)=trim(ven_vehiculoentrega)\n"
                    + " left join clientes on trim(cli_cedula)=trim(ven_cliente)\n"
                    + " left join empresa on emp_cod = ven_empresa \n"
                    + " left join vehiculo on trim(det_codprod)=trim(ve_detprod)\n"
                    + " left join ventacre on ventacab.ven_nro = venc_numventa and ven_confirmado=1 and ven_borrado=0 and venc_borrado=0\n"
                    + " left join empleado on ven_vendedor = emp_nro\n"
                    + " left join presupuesto_venta ON prv_id = ven_nropresupuesto\n"
                    + " left join ciudades on ciu_nro = cli_ciudad\n"
                    + " left join marca on vehiculo.ve_marca = marca.mar_cod \n"
                    + " left join modelo on vehiculo.ve_modelo = modelo.mo_cod \n"
                    + " left join anfabricacion on vehiculo.ve_anfabricacion = anfabricacion.anfa_cod \n"
                    + " left join color on ve_color = color.co_cod  \n"
                    + " WHERE  det_borrado=0 and ven_borrado=0 and ven_confirmado = 1";

            if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                // Typed text is inserted into the SQL as a literal, with each single quote doubled
                // so it stays inside the string. Any filter added this way needs the same
                // doubling.
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if(jComboBoxVendedores.getSelectedIndex()>0){
                // The selected index itself is compared to empleado.emp_empresa, so this filter
                // depends on the combo items staying in the same order as those codes, with index
                // 0 meaning no filter.
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            }

            if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
            }

            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }

            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }

            if (chkDesistieron.isSelected()) {
                SQL = SQL.concat(" and ven_desistioya = 1");
            }

            if (checkCiudad.isSelected()) {
                // City, seller and currency combo items must start with a numeric code followed by
                // " - ". If they do not, parseInt throws a NumberFormatException, which is caught
                // below and reported, and no rows are loaded.
                String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
                String[] temp;
                temp = str.split(" - ");
                SQL = SQL.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
            }

            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }

            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }

            if (jComboBoxComision.getSelectedIndex() > 0) {
                if (jComboBoxComision.getSelectedIndex() == 1) {
                    // Comisión combo: index 1 selects commissions already collected, and any index
                    // above 1 selects pending ones.
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }

            if (chkEmpresa.isSelected()) {
                // Index 2 of cmbDeposito filters by the fixed invoice number '000-000-0000000'
                // rather than by company name. Any other selection matches the company name with a
                // case-insensitive substring search.
                if (cmbDeposito.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");
                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }

            // The "modificado" filter only applies together with rbCredito. With any other
            // selection the checkbox is cleared, so the next search also runs without it.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
            }

            if (chkEstado.isSelected()) {
                // cmbUbicacion1 indexes 0 to 2 map to ve_recienimportado values. Index 2 also
                // admits unrecovered vehicles, and any other index adds no condition.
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
                SQL = SQL.concat(" and trim(det_codprod) ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else if (chkCi.isSelected()) {
                SQL = SQL.concat(" and trim(cli_cedula) ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
            } else {

                // Chassis search and cédula search each replace the date range, and also drop the
                // seller, sale type, currency and voided filters, so a chassis or ID lookup spans
                // all dates and types.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] temp;
                    temp = str.split(" - ");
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
                    String[] tempW;
                    tempW = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }

                // The voided filters add ven_borrado = 1, but the base WHERE clause already
                // requires ven_borrado = 0, so the two conditions conflict.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }

            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                // Order index 0 sorts by detail number first; the date term only breaks ties
                // within a single sale.
                SQL = SQL.concat(" order by det_nro, to_date(ven_fecha, 'dd:mm:yyyy')");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                SQL = SQL.concat(" order by ven_vendedor");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                SQL = SQL.concat(" order by cli_nombre");
            } else if (jComboBoxOrdenar.getSelectedIndex() == 3) {
                SQL = SQL.concat(" order by det_codprod ");
            } else {
                SQL = SQL.concat(" order by ven_numerofactura ");
            }

            DB.executeSQLQuery(SQL);
            System.out.println("buscar ---------------> " + SQL);
            List<VentacabVO> list = new ArrayList<>();
            int canfd = 0;
            // The row order of list and listadoMantenimiento follows the ORDER BY chosen above.
            // listadoMantenimiento receives every row, including sales the customer has withdrawn
            // from, and it is filled before the currency split.
            while (DB.resultset.next()) {

                String s = "";
                canfd++;
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura")+" - "+DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                // When ve_moneda is 0, the purchase cost is converted with aCambio before being
                // stored. Otherwise the stored value is used as is. Guaraní rows later pass this
                // value through aGuarani, and dollar rows use it directly.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                // The value read here is discarded; ven_preciom only affects the result through
                // the SQL arithmetic on venta and entrega.
                DB.resultset.getDouble("ven_preciom");
                // "venta" is ven_total minus ven_preciom and "entrega" is venc_inientrega minus
                // ven_preciom, so both exclude ven_preciom; the saldo here is venta minus entrega.
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setVen_vehiculoentregadetalle(DB.resultset.getString("chasisvehiculoentdetalle"));

                int moneda = DB.resultset.getInt("pro_moneda");
                ven.setVen_vehiculoentregacosto(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));

                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));

                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));

                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ven.setVen_estadocomision(DB.resultset.getString("estadocomision"));
                ven.setVen_monedacomision(DB.resultset.getString("monedacomision"));
                ven.setVen_montocomision(DB.resultset.getDouble("montocomision"));
                String ciu_nombre = DB.resultset.getString("ciu_nombre");
                ven.setCiudad(ciu_nombre);
                ven.setVen_desistioya(DB.resultset.getInt("ven_desistioya"));
                list.add(ven);

                String[] dat = new String[]{
                    ven.getVentacliente() + " - " + ven.getVentaclientecedula(), 
                    ven.getChasis(), 
                    ven.getDetallelargo(),
                    DB.resultset.getString("cli_tel")
                };
                listadoMantenimiento.add(dat);

            }

            // Disconnecting here frees the connection before the in-memory totals are computed;
            // the finally block disconnects again on both the normal and the error path.
            DB.desconecta();
            System.out.println("cantidad-> " + canfd);

            int cantidaddesistio = 0;
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);
                String desistio = "";
                // The currency of the sale (ven_moneda 1 versus anything else) decides which set
                // of totals a row feeds, so any ven_moneda other than 1 counts toward the dollar
                // totals.
                if (ven.getMoneda() == 1) {
                    // Rows with ven_desistioya equal to 1 still go into the table, with zeros in
                    // the five money columns. They are counted in txtDesistieron but excluded from
                    // the item and money totals and from LISTACOMPLETO, lista and
                    // listadoChasisFecha.
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(),
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            ven.getVen_vehiculoentregadetalle(),
                            ut.cambDecimal(ven.getVen_vehiculoentregacosto()), 
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), 
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                    } else {
                        itemguarani++;
                        // The guaraní purchase cost is ut.aGuarani(compra, 1), and the margin
                        // subtracts that converted cost from the sale total, keeping both in the
                        // same currency.
                        compraguarani += ut.aGuarani(ven.getCompra(), 1);
                        ventaguarani += ven.getTotal();
                        utilidadguarani += (ven.getTotal() - ut.aGuarani(ven.getCompra(), 1));
                        if (ven.getTipoventa() == 1) {
                            // A cash sale (ven_tipo 1) is treated as fully paid: the sale amount
                            // is added to the initial entrega, so its balance becomes minus the
                            // initial entrega, which is zero when nothing was recorded. For
                            // example, total 50,000,000 and initial entrega 0 give entrega
                            // 50,000,000 and saldo 0.
                            entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                            ven.setEntrega(ven.getEntrega() + ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregaguarani += ven.getEntrega();
                        }
                        saldoguarani += ven.getSaldo();

                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(),1)),
                            ut.cambDecimal(ven.getTotal()),
                            ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(),1)),
                            ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()),
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                        // The row object added to LISTACOMPLETO is the same one added to the
                        // table, so both hold identical displayed values.
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = new String[]{ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
                            ut.cambDecimal(ven.getTotal()-ut.aGuarani(ven.getCompra(), 1))};
                        lista.add(dat2);

                        String[] dat3 = new String[]{ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);

                    }
                } else {
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(), 
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            0 + "",
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                    } else {
                        itemdolar++;
                        compradolar += ven.getCompra();
                        ventadolar += ven.getTotal();
                        utilidaddolar += (ven.getTotal() - ven.getCompra());
                        if (ven.getTipoventa() == 1) {
                            // Same cash rule as the guaraní branch: the total counts as delivered,
                            // so the saldo is minus the initial entrega, zero when none was
                            // recorded, and credit sales keep their initial entrega.
                            entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
                            ven.setEntrega(ven.getEntrega() + ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregadolar += ven.getEntrega();
                        }
                        saldodolar += ven.getSaldo();
                        String[] dat = new String[]{
                            ven.getNropresupuesto() + " - " + ven.getVentacliente(),
                            ven.getVentaclientecedula().trim(), ven.getFactura(),
                            ven.getChasis(),
                            ven.getDetallelargo(), ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()), ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
                            ven.getVen_vehiculoentregadetalle(), ut.cambDecimal(ven.getVen_vehiculoentregacosto()),
                            ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio,
                            ven.getCiudad()
                        };
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = new String[]{ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                        lista.add(dat2);

                        String[] dat3 = new String[]{ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);

                    }

                }
            }

            txtDesistieron.setText(cantidaddesistio + "");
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
            // Any failure, whether from SQL, parsing or a null combo item, shows a dialog and is
            // logged. The table stays empty and the total labels keep their previous values.
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        } finally {
            DB.desconecta();
        }
    }
    
}
