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

/**
 * Sales-detail report dialog. All widgets, the table model and the result lists are static, so
 * buscar() reads whatever state the single open form left in them and overwrites the shared lists
 * on every call.
 */
public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad {

    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();

    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    public static List<String[]> listadoChasisFecha;

    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.JComboBox cmbCiudad;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JComboBox jComboBoxComision;

    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JTextField jTextField2;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    private static javax.swing.JComboBox cmbDeposito;

    /**
     * Rebuilds the whole report. Clears the table and the four result lists, builds one SQL string
     * from the filter widgets, reads every row into VentacabVO objects, then fills the table and
     * the dollar and guarani totals. On any exception it shows a message, logs and returns,
     * leaving the table empty and the total labels with their previous values.
     */
    public static void buscar() {
        listadoChasisFecha = new ArrayList<>();
        lista = new ArrayList<>();
        LISTACOMPLETO = new ArrayList<>();
        listadoMantenimiento = new ArrayList<>();
        // Rows are removed from the end backwards so each removal leaves the indexes still to be
        // visited unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        // The connection is closed right after the rows are read and again in the finally block,
        // so desconecta() is reached twice on success.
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
            // Base query. ventacre, empresa and presupuesto_venta are outer-joined so sales
            // without a credit record, company or budget still appear, with null commission
            // columns. Only confirmed, undeleted headers and undeleted detail lines are kept.
            // "venta" and "entrega" both subtract ven_preciom, so a sale with ven_total 10000,
            // ven_preciom 1000 and venc_inientrega 3000 reports venta 9000 and entrega 2000.
            String SQL = "SELECT ciu_nombre, ven_desistioya, ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  trim(det_codprod) as chasis, trim(pro_detallelargo) as pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  (ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor, case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, "
                    + "case when prv_comisionmoneda = 1 then 'GS' when    prv_comisionmoneda = 2 then 'USS' END AS monedacomision, "
                    + "prv_comision as montocomision "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes full outer join ciudades on ciu_nro = cli_ciudad ,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa "
                    + "full outer join presupuesto_venta ON prv_id = ven_nropresupuesto "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod "
                    + "  AND det_codprod = pro_codori AND det_borrado=0 "
                    + "and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            if (chkCliente.isSelected()) {
                if (txtCliente.getText().trim().length() > 0) {
                    // Single quotes are doubled before splicing so a name such as O'Brien stays
                    // inside the SQL literal.
                    SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
                }
            }

            // The selected index itself is compared with emp_empresa, so the combo's item order
            // must match those codes, with index 0 meaning no filter.
            if (jComboBoxVendedores.getSelectedIndex() > 0) {
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            }

            if (chkFactura.isSelected()) {
                if (txtFactura.getText().trim().length() > 0) {
                    SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");

                }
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

            // Combo items are expected to look like "code - name"; the text before the first " - "
            // must parse as an integer or parseInt throws and the search aborts through the catch
            // block.
            if (checkCiudad.isSelected()) {
                String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
                String[] temp = str.split(" - ");
                SQL = SQL.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
            }

            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }

            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }

            // Index 1 keeps collected commissions and any other nonzero index keeps pending ones;
            // rows without a budget have a null prv_comisioncobrada and drop out under either
            // choice.
            if (jComboBoxComision.getSelectedIndex() > 0) {
                if (jComboBoxComision.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }

            if (chkEmpresa.isSelected()) {
                // Deposit index 2 is treated as "no invoice" and matches the literal number
                // 000-000-0000000 rather than a company name.
                if (cmbDeposito.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");

                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }

            // The modified-credit filter only applies together with the credit radio button;
            // otherwise the checkbox is cleared so the screen does not show a filter that was not
            // used.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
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

            // Chassis and cedula searches are mutually exclusive with each other and skip the date
            // range, seller, sale type, currency and voided filters below, so they find matches
            // across all dates.
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else if (chkCi.isSelected()) {
                SQL = SQL.concat(" and cli_cedula ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
            } else {

                // ven_fecha is stored as text in dd/MM/yyyy and both sides are converted to
                // timestamps, so the range compares real dates and includes both end days when the
                // fields hold plain dates.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");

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
                // The base query already requires ven_borrado=0, so adding ven_borrado = 1 here
                // yields no rows.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }

                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            // Index 0 sorts by detail number first; the date only orders rows sharing the same
            // det_nro. Any index above 3 falls back to invoice order.
            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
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
            List<VentacabVO> list = new ArrayList<VentacabVO>();
            int canfd = 0;
            // canfd counts every fetched row, including desisted ones, and is only printed.
            while (DB.resultset.next()) {
                canfd++;
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));

                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));

                // Vehicle currency 0 is passed through ut.aCambio(..., 1) before storing the
                // purchase price; other currencies are stored as read.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }

                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));

                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Saldo is recomputed from the two derived columns instead of taking the query's
                // "saldo" column, so both share the ven_preciom deduction.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());

                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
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
                // listadoMantenimiento gets one entry per fetched row, desisted sales included,
                // unlike the other three lists.
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }

            DB.desconecta();

            System.out.println("cantidad-> " + canfd);
            int cantidaddesistio = 0;
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);

                String desistio = "";
                // moneda 1: totals in guaranies; otherwise in dollars
                if (ven.getMoneda() == 1) {
                    // Desisted sales are shown with zero amounts and counted in cantidaddesistio
                    // only; they never enter the item counts, totals or the export lists.
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio += 1;
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0",
                            "0", "0", "0", "0",
                            detalle1(ven.getVen_vehiculoentrega()), detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                    } else {
                        itemguarani += 1;
                        // In guaranies the purchase price is converted with ut.aGuarani(..., 1)
                        // before summing and before computing profit, so profit equals sale total
                        // minus the converted purchase.
                        compraguarani += ut.aGuarani(ven.getCompra(), 1);
                        ventaguarani += ven.getTotal();

                        utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
                        // Type 1 is a cash sale: the remaining total is added to the down payment,
                        // so the balance becomes zero. For example, total 9000 and entrega 2000
                        // become entrega 11000 and saldo -2000, which is what the grand totals
                        // then add up.
                        if (ven.getTipoventa() == 1) {
                            entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
                            ven.setEntrega(ven.getEntrega() + ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregaguarani += ven.getEntrega();
                        }
                        saldoguarani += ven.getSaldo();

                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()),
                            detalle1(ven.getVen_vehiculoentrega()), detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(),
                            desistio, ven.getCiudad()};
                        // The same row array goes into the table and LISTACOMPLETO, so both hold
                        // the same formatted strings.
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
                            ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1))};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                    }
                } else {
                    if (ven.getVen_desistioya() == 1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio += 1;
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0",
                            "0", "0", "0", "0",
                            detalle1(ven.getVen_vehiculoentrega()), detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                    } else {
                        itemdolar += 1;
                        compradolar += ven.getCompra();
                        ventadolar += ven.getTotal();
                        utilidaddolar += ven.getTotal() - ven.getCompra();
                        // Same cash-sale adjustment as for guaranies, applied to the dollar
                        // totals.
                        if (ven.getTipoventa() == 1) {
                            entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
                            ven.setEntrega(ven.getEntrega() + ven.getTotal());
                            ven.setSaldo(ven.getTotal() - ven.getEntrega());
                        } else {
                            entregadolar += ven.getEntrega();
                        }
                        saldodolar += ven.getSaldo();

                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(),
                            ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), ut.cambDecimal(ven.getCompra()),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()), ut.cambDecimal(ven.getEntrega()),
                            ut.cambDecimal(ven.getSaldo()), detalle1(ven.getVen_vehiculoentrega()), detalle12(ven.getVen_vehiculoentrega()), ven.getFecha(), ven.getNombrevendedor(),
                            ut.cambDecimal(ven.getVen_montocomision()) + " " + ven.getVen_monedacomision(), ven.getVen_estadocomision(), desistio, ven.getCiudad()};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                        String[] dat2 = {ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(), ut.cambDecimal(ven.getCompra()),
                            ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra())};
                        lista.add(dat2);
                        String[] dat3 = {ven.getFecha(), ven.getChasis(), ven.getDetallelargo()};
                        listadoChasisFecha.add(dat3);
                    }
                }

            }
            // Totals are written only after every row has been processed, so the labels change
            // once per search.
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
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
            return;
        } finally {
            DB.desconecta();
        }
    }

}
