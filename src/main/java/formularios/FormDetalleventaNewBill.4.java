package formularios;

import Cobranzas.FormBuscadorCiudades1;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Estadistica.Ventas;
import Model.PanControlVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.export_excel;
import Util.reportDetalleVenta;
import Util.utGen;

import View.FormBuscadorVendedorComboVentas;
import View.FormCobroCred;

import com.toedter.calendar.JYearChooser;
import formularios.Listados.ListadoCapitalizacion;
import formularios.PreVentas.RenderVentasP;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {

    public static int usu = 0;
    public static String[] colum = {"CLIENTE", "NRO. C.I.", "NRO. FAC.", "CHASIS", "DETALLE", "PRE. COMPRA", "PRE. VENTA", "GANANCIA", "ENTREGA", "SALDO", "VEHICULO PARTE DE PAGO", "MONTO VEHICULO",
        "FECHA", "VENDEDOR", "MONTO COMISION", "ESTADO COMISION", "", ""};
    public static String[] colum2 = {"TIPO", "GUARANIES", "DOLARES",};
    public static TableModel modelo = new TableModel();
    public static TableModel modeloEntrega = new TableModel();
    public static utGen ut = new utGen();
    public static PanControlVO conf = DAOPanControl.busca();
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    public static double totalcompra = 0, totalganancia = 0, totalguia = 0, totalvendedor = 0, totalnegocio = 0;
    public static RenderVentasP mor = new RenderVentasP();

    public static void tabPopular() {
        tablaEntregas.setModel(modeloEntrega);
        modeloEntrega.setDataVector((Object[][]) null, colum2);
        tablaEntregas.setDefaultRenderer(Object.class, new RenderGenerico());

        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, colum);
        tabla.setAutoResizeMode(0);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(240);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(180);
        tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(11).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(12).setPreferredWidth(150);

        tabla.getTableHeader().setReorderingAllowed(false);


        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    public static List<String[]> listadoChasisFecha;

    /**
     * Builds a per-seller sales count report: one query for the active sellers, then one count
     * query per seller with the same form filters, then a blank row and a TOTAL row.
     */
    public static void buscarResumidoTodosLosVendedores() {
        try {

            List<String[]> vendedores = new ArrayList<>();

            try {
                DB.conecta();
                // Only employees whose cargo contains VEND and that are not deleted are listed,
                // ordered by first name; this order is the row order of the report.
                String s = "SELECT emp_nro as cod, emp_nombre || ' ' || emp_apelli as vendedor FROM empleado where emp_cargo ilike '%VEND%' and emp_borrado = 0 order by emp_nombre";
                DB.executeSQLQuery(s);
                while (DB.resultset.next()) {
                    int cod = DB.resultset.getInt("cod");
                    String vendedor = DB.resultset.getString("vendedor");
                    String dat[] = {cod + "", vendedor};
                    vendedores.add(dat);
                }
                // The connection is closed before the loop because every seller below opens and
                // closes its own connection.
                DB.desconecta();

                List<String[]> list = new ArrayList<>();

                double total = 0;


                // Each iteration runs a separate query, so the report costs one round trip per
                // seller.
                for (int i = 0; i < vendedores.size(); i++) {
                    String[] clientes = vendedores.get(i);
                    Integer codigoempleado = Integer.parseInt(clientes[0]);
                    double cantidad = 0;

                    DB.conecta();
                    // The full outer joins keep sales without a credit record or without a
                    // company; only confirmed, non-deleted sales and detail lines are counted.
                    String SQL = "SELECT empleado.emp_nombre || ' ' || empleado.emp_apelli as vendedor, COUNT(*) as cantidad"
                            + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer"
                            + " join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                            + " full outer join empresa on emp_cod = ven_empresa "
                            + "  WHERE  "
                            + " ven_nro = det_nro "
                            + " AND ven_cliente = cli_cedula "
                            + " AND ven_vendedor = emp_nro"
                            + " and pro_codori = ve_detprod"
                            + "  AND det_codprod = pro_codori"
                            + " AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                            + " AND vehiculo.ve_marca = marca.mar_cod"
                            + " AND vehiculo.ve_modelo = modelo.mo_cod"
                            + " AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                            + "AND vehiculo.ve_color = color.co_cod  ";

                    // Each free-text filter doubles single quotes before being inlined, so a name
                    // like O'Neil still yields valid SQL.
                    if (chkCliente.isSelected() && txtCliente.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"
                                + txtCliente.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkFactura.isSelected() && txtFactura.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''")
                                + "%' ");
                    }

                    if (txtVehiculoVendido.getText().trim().length() > 0) {
                        SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%"
                                + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
                    }
                    if (chkVehiculoPartePago.isSelected()) {
                        SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
                    }
                    // The deposit combo text is matched as a substring against the company name,
                    // so a short item can match several companies.
                    if (chkEmpresa.isSelected()) {
                        SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%"
                                + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                    }
                    // Selected index 0, 1 and 2 of the state combo map to ve_recienimportado 0, 1
                    // and 2; any other index adds no condition.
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
                    // A chassis search replaces all other conditions in the else branch, including
                    // the date range and the seller filter, so every seller row then counts the
                    // same chassis matches.
                    if (chkChasis.isSelected()) {
                        SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
                    } else {
                        // Dates are compared as text converted with dd/MM/yyyy on both sides; a
                        // field not in that format makes the query fail and the whole report drops
                        // into the inner catch.
                        SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''")
                                + "','dd/MM/yyyy') "
                                + "and to_timestamp('" + txtFechafinal.getText().replace("'", "''")
                                + "','dd/MM/yyyy')");

                        SQL = SQL.concat(" and ven_vendedor =" + codigoempleado);

                        if (rbContado.isSelected()) {
                            SQL = SQL.concat(" and ven_tipo =1");
                        }
                        if (rbCredito.isSelected()) {
                            // Credit covers ven_tipo 2 and 3.
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                        }
                        if (rbTodos.isSelected()) {
                            SQL = SQL.concat(" and ven_borrado = 0");
                        }
                        if (chkMoneda.isSelected()) {
                            // The currency item is expected as "code - name"; only the part before
                            // " - " is parsed, so an item without a numeric prefix throws
                            // NumberFormatException.
                            String strW = (String) cmbMoneda.getSelectedItem();
                            String tempW[] = strW.split(" - ");
                            SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                        }
                        // The void filters are added on top of the type filters above, so they
                        // only narrow further when combined with another radio choice.
                        if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                            SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                        }

                        if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                            SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                        }
                    }

                    // Grouping by name gives at most one row per seller, so a single next() reads
                    // the whole result.
                    SQL = SQL.concat(" GROUP BY empleado.emp_nombre, empleado.emp_apelli ");

                    System.out.println("buscarResumidoTodosLosVendedores ---------------> " + SQL);


                    DB.executeSQLQuery(SQL);
                    // A seller with no matching sales returns no row and is listed with the name
                    // from the first query and a count of 0.
                    if (DB.resultset.next()) {
                        String vendedor = DB.resultset.getString("vendedor");
                        cantidad = DB.resultset.getDouble("cantidad");

                        String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                        list.add(dat);

                        // Only counts from found rows go into the total; zero rows add nothing.
                        total += cantidad;


                    } else {
                        String[] dat = {clientes[1], "0"};
                        list.add(dat);
                    }


                    DB.desconecta();
                }

                String[] datS = {"", ""};
                list.add(datS);

                // Leading spaces push the TOTAL label toward the right edge of the first report
                // column.
                String[] dat2 = {"                                                   TOTAL", ut.cambDecimal2(total)};

                list.add(dat2);


                // Header values for the report: dates, current user name and the totals already
                // shown on screen, in this fixed index order.
                String[] dat = new String[11];

                dat[0] = txtFechainicial.getText();
                dat[1] = txtFechafinal.getText();
                // usu must match an existing user; a null lookup throws here and the report is not
                // shown.
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                dat[2] = ut.trim(us.getNombapelli());
                dat[3] = lbTotalsindescuento.getText();
                dat[4] = txtCompraDolar.getText();
                dat[5] = txtVentaDolar.getText();
                dat[6] = txtUtilidadDolar.getText();
                dat[7] = lbTotdescuento.getText();
                dat[8] = txtCompraGuarani.getText();
                dat[9] = txtVentaGuarani.getText();
                dat[10] = txtUtilidadGuarani.getText();

                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVentaResumido(list, dat);


            } catch (Exception e) {
                e.printStackTrace();

                ut.generarArchivo(e);
            }




        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();

            ut.generarArchivo(e);
        }

    }

    /**
     * Prints the chassis-by-date report from listadoChasisFecha, which must be filled by an
     * earlier search; this method does not query.
     */
    public static void buscarChasisFecha() {
        try {


            String[] dat = new String[11];

            // Only dat[0] is used as the title; the other slots stay null.
            dat[0] = "VENTA DE : " + cmbUbicacion1.getSelectedItem().toString().trim() + " -- DESDE: " + txtFechainicial.getText() + " HASTA: " + txtFechafinal.getText();


            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportChasisVenta(listadoChasisFecha, dat);
        } catch (Exception e) {
            e.printStackTrace();

            ut.generarArchivo(e);
        }

    }

    /**
     * The listing needs the order combo at index 1; option 3 of jComboBox2 works regardless of
     * that order, every other case shows the warning.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jComboBoxOrdenar.getSelectedIndex() == 1) {
            if (jComboBox2.getSelectedIndex() == 0) {
                buscarResumido();
            }

            if (jComboBox2.getSelectedIndex() == 2) {
                buscarResumidoTodosLosVendedores();
            }
            /**
             * Agrupamos por vendedor
             */
            if (jComboBox2.getSelectedIndex() == 1) {
                // Groups LISTACOMPLETO by seller name in column 13, inserting a TOTAL row whenever
                // the name changes; this only groups correctly because the list is already ordered
                // by seller.
                List<String[]> listaagrupado = new ArrayList<String[]>();
                int totalventavendedor = 0;
                String vendedor = "";
                // LISTACOMPLETO must be filled by a previous search; if it is null this throws,
                // and if empty only the header data is reported.
                for (int i = 0; i < LISTACOMPLETO.size(); i++) {
                    String[] get = LISTACOMPLETO.get(i);
                    if (i == 0) {
                        listaagrupado.add(get);
                        totalventavendedor++;
                        vendedor = get[13].toString().trim();
                    } else {
                        if (vendedor.equals(get[13].toString().trim())) {
                            listaagrupado.add(get);
                            totalventavendedor++;
                        } else {
                            // The count goes in column 8 of a 14-column row; the last seller gets
                            // no closing TOTAL row because totals are only written on a change.
                            String[] dat = {"", "", "", "", "", "", "TOTAL:", "", totalventavendedor + "", "", "", "", "", ""};
                            listaagrupado.add(dat);
                            listaagrupado.add(get);
                            // Reset to 1, not 0, because the current row already belongs to the
                            // new seller.
                            totalventavendedor = 1;
                            vendedor = get[13].toString().trim();
                        }
                    }
                }

                String[] dat = new String[11];

                dat[0] = txtFechainicial.getText();
                dat[1] = txtFechafinal.getText();
                UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
                dat[2] = ut.trim(us.getNombapelli());
                dat[3] = lbTotalsindescuento.getText();
                dat[4] = txtCompraDolar.getText();
                dat[5] = txtVentaDolar.getText();
                dat[6] = txtUtilidadDolar.getText();
                dat[7] = lbTotdescuento.getText();
                dat[8] = txtCompraGuarani.getText();
                dat[9] = txtVentaGuarani.getText();
                dat[10] = txtUtilidadGuarani.getText();


                reportDetalleVenta r = new reportDetalleVenta();
                r.runReportCantidadDeVenta(listaagrupado, dat);
            }
        } else if (jComboBox2.getSelectedIndex() == 3) {
            buscarChasisFecha();
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Debe estar ordenado por vendedor para el listado");
        }
    }

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // A double click opens the credit collection form for the client whose C.I. is in column 1
        // of the selected row.
        if (evt.getClickCount() == 2) {
            // Checking the row count avoids opening the form on an empty table; with rows but no
            // selection getSelectedRow returns -1 and getValueAt throws.
            if (tabla.getRowCount() > 0) {
                FormCobroCred cobro = new FormCobroCred(null, true);
                cobro.Login(usu, true, null);
                cobro.buscaCliente2(tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        ListadoCapitalizacion dialog = new ListadoCapitalizacion(this, true);
        dialog.show();
    }

    private void chkDuplicadoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkDuplicadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only two buttons are given although YES_NO_CANCEL is requested; closing the dialog
        // returns -1 and exports nothing.
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                new Object[]{"Si", "No"},
                0);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            JFileChooser dialog = new JFileChooser();

            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                java.io.File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla);
                    // The .xls extension is always appended, so a name already ending in .xls
                    // becomes name.xls.xls.
                    export_excel excelExporter = new export_excel(tb, new java.io.File(dir.getAbsolutePath() + ".xls"));
                    // An empty list of indexes means no column is left out of the export.
                    if (excelExporter.exportarAExcelOmitiendoColumnas("DETALLE VENTA", new ArrayList<Integer>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkClienteKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkVehiculoVendidoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkFacturaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkFacturaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        Ventas v = new Ventas();
        JDialog ventana = new JDialog(this, true);
        // The chart is built for the year chosen in jYearChooser1.
        ventana.add(v.Ventas(jYearChooser1.getValue() + ""));
        ventana.setSize(1000, 700);
        ventana.setLocationRelativeTo(null);
        ventana.setVisible(true);
    }

    private void chkEmpresaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkEmpresaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCiActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkCiKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Enter in any search field runs the duplicate search when chkDuplicado is ticked, otherwise
     * the normal search.
     */
    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    private void txtVehiculoVendidoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (chkDuplicado.isSelected()) {
                buscarDuplicado();
            } else {
                buscar();
            }
        }
    }

    private void jComboBoxComisionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorVendedorComboVentas dialog = new FormBuscadorVendedorComboVentas(null, true);
        dialog.show();


    }

    private void jComboBoxVendedoresActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        FormCambioVenta dialog = new FormCambioVenta(null, true);
        dialog.show();
    }

    private void cmbCiudadFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorCiudades1 dialog = new FormBuscadorCiudades1(null, true);
        dialog.show();
    }

    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDetalleventaNewBill dialog = new FormDetalleventaNewBill(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window of this standalone launcher ends the whole JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    public static JCheckBox chkChasis;
    public static JCheckBox chkCliente;
    public static JCheckBox chkDuplicado;
    public static JCheckBox chkEmpresa;
    public static JCheckBox chkEstado;
    public static JCheckBox chkFactura;
    public static JCheckBox chkMoneda;
    public static JCheckBox chkVehiculoPartePago;
    private static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbUbicacion1;
    public static JComboBox jComboBox2;
    public static JComboBox jComboBoxOrdenar;
    public static JYearChooser jYearChooser1;
    public static JLabel lbTotalsindescuento;
    public static JLabel lbTotdescuento;
    public static JRadioButton rbAnulados;
    public static JRadioButton rbContado;
    public static JRadioButton rbContanulado;
    public static JRadioButton rbCreanulado;
    public static JRadioButton rbCredito;
    public static JRadioButton rbTodos;
    public static JTable tabla;
    public static JTable tablaEntregas;
    public static JTextField txtChasis;
    public static JTextField txtCliente;
    public static JLabel txtCompraDolar;
    public static JLabel txtCompraGuarani;
    public static JTextField txtFactura;
    public static JFormattedTextField txtFechafinal;
    public static JFormattedTextField txtFechainicial;
    public static JLabel txtUtilidadDolar;
    public static JLabel txtUtilidadGuarani;
    public static JTextField txtVehiculoVendido;
    public static JLabel txtVentaDolar;
    public static JLabel txtVentaGuarani;
}
