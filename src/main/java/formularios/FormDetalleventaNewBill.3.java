package formularios;
import Controler.DAOUsuario;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.reportDetalleVenta;
import Util.utGen;

import formularios.Listados.CambioDeFactura;
import formularios.PreVentas.FormMostrarEntrega;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {

    // <editor-fold defaultstate="collapsed" desc="Variables Globales">
    public static int usu = 0;
    public static utGen ut = new utGen();
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    // </editor-fold>
    public static javax.swing.JTable tabla;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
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
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        // Only user codes 2 and 1989 get the R (reprint) and F2 (open chassis URL) keys. F5, F3
        // and F1 are available to every user.
        if (usu == 2 || usu == 1989) {
            // Key code 82 is 'R', 113 is F2, 116 is F5, 114 is F3 and 112 is F1.
            if (evt.getKeyCode() == 82) {
                // Column 0 is expected to hold "number - name". Index [1] is the client name, and
                // a value without " - " throws ArrayIndexOutOfBoundsException. With no row
                // selected, getSelectedRow() returns -1 and getValueAt fails.
                String nroventa[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
                String cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                ReimprimirTodasLasVentas dialog = new ReimprimirTodasLasVentas(this, true);
                ReimprimirTodasLasVentas.txtCedula.setText(cedula);
                ReimprimirTodasLasVentas.txtNombre.setText(nroventa[1]);
                dialog.show();
            }
            if (evt.getKeyCode() == 113) {
                String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                try {
                    Abrir_URL(chasis);
                } catch (Exception e) {
                }
            }
        }
        if (evt.getKeyCode() == 116) {
            CambioDeFactura dialog = new CambioDeFactura(this, true);
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            String cod2[] = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim().split(" - ");
            String ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            CambioDeFactura.txtVenta.setText(cod[0]);
            CambioDeFactura.jTextFieldNumeroFactura.setText(cod2[0]);
            CambioDeFactura.txtCedula.setText(ci);
            CambioDeFactura.txtNombre.setText(cod[1]);
            CambioDeFactura.cicliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
            dialog.show();
        }
        if (evt.getKeyCode() == 114) {
            int i = tabla.getSelectedRow();
            String[] numventa = tabla.getValueAt(i, 0).toString().split(" - ");
            FormMostrarEntrega dialog = new FormMostrarEntrega(this, true);
            // The F3 key looks up the budget number linked to the sale. saberPresupuesto returns 0
            // when the sale is not found or the query fails.
            int presupuesto = saberPresupuesto(Integer.parseInt(numventa[0]));
            FormMostrarEntrega.mostrarEntregas(presupuesto);
            dialog.show();
        }
        if (evt.getKeyCode() == 112) {
            MenosVenta dialog = new MenosVenta(this, true);
            String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim().split(" - ");
            MenosVenta.pasar(cod[0]);
            dialog.show();
        }
        // Every key is finally passed on to botonGen, including keys already handled above.
        botonGen(evt);
    }

    /**
     * Returns ven_nropresupuesto for the sale, or 0 if there is no row or an exception occurs. The
     * connection is never closed here.
     */
    private int saberPresupuesto(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbAnuladosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreanuladoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbActivosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbContadoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbCreditoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void rbOfertaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The order of the 11 header fields is fixed by runReport2. Index 3 holds the total
        // without discount and index 7 the discount label; the rest are the dollar and guaraní
        // figures.
        String dat[] = new String[11];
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
        r.runReport2(lista, dat);
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkMonedaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkChasisKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkChasis.isSelected()) {
            txtChasis.setEnabled(true);
            txtChasis.requestFocus();
        } else {
            txtChasis.setEnabled(false);
        }
    }

    private void chkVendedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkVehiculoPartePagoActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    private void chkVehiculoPartePagoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jComboBoxOrdenarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The 15 fields go to runReportnUEVO: dates and user name first, then six dollar totals,
        // then six guaraní totals in the same order.
        String dat[] = new String[15];
        dat[0] = txtFechainicial.getText();
        dat[1] = txtFechafinal.getText();
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usu);
        dat[2] = ut.trim(us.getNombapelli());
        dat[3] = txtItemDolar.getText();
        dat[4] = txtCompraDolar.getText();
        dat[5] = txtVentaDolar.getText();
        dat[6] = txtUtilidadDolar.getText();
        dat[7] = txtEntregaDolar.getText();
        dat[8] = txtSaldoDolar.getText();
        dat[9] = txtItemGuarani.getText();
        dat[10] = txtCompraGuarani.getText();
        dat[11] = txtVentaGuarani.getText();
        dat[12] = txtUtilidadGuarani.getText();
        dat[13] = txtEntregaGuarani.getText();
        dat[14] = txtSaldoGuarani.getText();
        reportDetalleVenta r = new reportDetalleVenta();
        // Prints LISTACOMPLETO as it currently stands. Nothing in this handler refreshes it.
        r.runReportnUEVO(LISTACOMPLETO, dat);

    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkEstadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void cmbUbicacion1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtChasisActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportDetalleVenta r = new reportDetalleVenta();
        r.runReportMantenimiento(listadoMantenimiento);
    }

    private void txtClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    public static void buscarResumido() {
        try {
            DB.conecta();

            // ventacab is full outer joined to ventacre, but the WHERE clause then requires
            // ven_nro = det_nro. Rows with no ventacab side therefore never reach the result.
            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor,  COUNT(emp_nombre) as cantidad "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND  vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            if (txtCliente.getText().trim().length() > 0) {
                // Single quotes are doubled so a name like O'Brien stays inside the SQL literal.
                // upper() is applied to both sides, which makes the match case-insensitive.
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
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
                    // The parentheses keep this OR from escaping the AND chain. Without them,
                    // every row with ve_recuperado = 0 would match regardless of the other
                    // filters.
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            if (chkChasis.isSelected()) {
                // The chassis text is upper-cased and also matched with ilike. Matching is
                // case-insensitive either way.
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {

                // Only runs when the chassis filter is off. A chassis search therefore ignores the
                // date range and the seller, sale-type, currency and voided filters; only the
                // client, vehicle, trade-in and state filters still combine with it.
                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                        + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('"
                        + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                if (chkVendedor.isSelected()) {
                    // The combo items are expected in the form "number - name". Integer.parseInt
                    // throws NumberFormatException if the part before " - " is not numeric; the
                    // catch below then shows the error and no report is printed.
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String temp[] = str.split(" - ");
                    SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                }
                if (rbContado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1");
                }
                if (rbCredito.isSelected()) {
                    // Credit covers both ven_tipo 2 and 3. The OR is wrapped in parentheses so it
                    // does not split the surrounding AND chain.
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                }
                if (rbTodos.isSelected()) {
                    SQL = SQL.concat(" and ven_borrado = 0");
                }

                if (chkMoneda.isSelected()) {
                    String strW = (String) cmbMoneda.getSelectedItem();
                    String tempW[] = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                // The voided filters add ven_borrado = 1 on top of the base clause ven_borrado=0.
                // The two conditions contradict each other, so rows come back only if the base
                // WHERE is changed.
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            // The grouping is by first and last name, not by employee number. Two employees with
            // the same full name are counted together as one seller.
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
            while (DB.resultset.next()) { // Lleno la lista
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");

                // COUNT is read as a double so the sum can be formatted by cambDecimal2. For
                // example, sellers with 3 and 5 sales give a TOTAL of 8.
                total += cantidad;

                String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
            }
            // The connection is closed only on the success path. If the query throws, the catch
            // runs without calling DB.desconecta().
            DB.desconecta();
            // A blank row followed by the TOTAL row is appended after the sellers. The report
            // receives them as ordinary data rows, so the TOTAL row always comes last, even when
            // no seller matched (total 0).
            String datS[] = {"", ""};
            list.add(datS);
            // The leading spaces push the TOTAL label to the right inside the report's first
            // column.
            String dat2[] = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);

            /*Imprimimos el reporte*/
            String dat[] = new String[11];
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
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

    /**
     * The chasis parameter is never read. The chassis filter comes from txtChasis, so this
     * produces exactly the same report as buscarResumido.
     */
    public static void buscarResumido2(String chasis) {
        try {
            DB.conecta();

            String SQL = "SELECT emp_nombre || ' ' || emp_apelli as vendedor, COUNT(emp_nombre) as cantidad "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa "
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod  ";

            if (txtCliente.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            if (txtVehiculoVendido.getText().trim().length() > 0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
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
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {

                SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                        + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('"
                        + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                if (chkVendedor.isSelected()) {
                    String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String temp[] = str.split(" - ");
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
                    String tempW[] = strW.split(" - ");
                    SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                }
                if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                    SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                }
                if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                    SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                }

            }
            SQL = SQL.concat(" GROUP BY emp_nombre, emp_apelli order by emp_nombre");

            DB.executeSQLQuery(SQL);
            System.out.println("buscarResumido2 ---------------> " + SQL);
            List<String[]> list = new ArrayList<>();
            double total = 0;
            while (DB.resultset.next()) { // Lleno la lista
                String vendedor = DB.resultset.getString("vendedor");
                double cantidad = DB.resultset.getDouble("cantidad");

                total += cantidad;

                String[] dat = {vendedor, ut.cambDecimal2(cantidad)};
                list.add(dat);
            }
            DB.desconecta();
            String datS[] = {"", ""};
            list.add(datS);
            String dat2[] = {"                                                   TOTAL", ut.cambDecimal2(total)};
            list.add(dat2);

            /*Imprimimos el reporte*/
            String dat[] = new String[11];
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
            r.runReportCantidadDeVentaResumido(list, dat);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }

}
