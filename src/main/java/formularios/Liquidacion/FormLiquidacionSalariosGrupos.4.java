/*
 * Settles an employee's pay. The dialog totals the commissions checked in a table, the four autos
 * goal amounts, the salary and other income, then subtracts debt, advances and discounts to show
 * the net in txtTotalCobrar. It converts between guaranies and dollars using the sale and purchase
 * rates typed in the form. Key handlers restrict and mask numeric input and move focus along fixed
 * Enter chains, while focus-lost and item-change handlers start recalculation. totalTotal is the
 * one place that rebuilds every total, and totalComision feeds it. Two buttons query the adelanto
 * table for the employee and date range through the static DB connection and result set, then hand
 * the rows to replistadelanto for printing.
 */
package formularios.Liquidacion;

import Model.EmpleadoVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.replistadelanto;
import Util.utGen;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Its row count bounds the loop in totalComision, while the cells are read through tabla, so
     * tabla must show every model row in model order.
     */
    private TableModel modeloComision = new TableModel();
    /**
     * Shared helper for parsing, formatting and masking numbers. cmbMonedaDeudaItemStateChanged
     * also stores a default currency in it with setDefMoneda, and that setting stays on this
     * instance for later calls.
     */
    private utGen ut = new utGen();
    /**
     * Both advance reports do nothing unless this is set with a code above zero, yet the query
     * itself filters by the code typed in txtCodemp.
     */
    private EmpleadoVO emp;
    
    /**
     * Prints the employee's advances of ad_tipo 0 that are not marked deleted and whose date lies
     * between txtDesde and txtHasta, both ends included because BETWEEN is inclusive.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        if (emp != null && emp.getCodigo() > 0) {           
            List<String[]> lis = new ArrayList<String[]>();

            double total = 0;

            try {
                // The connection opened here is closed in the finally block, even when the query
                // or the code parsing fails.
                DB.conecta();

                // Both sides go through to_timestamp with dd/MM/yyyy, so ad_fecha is stored as
                // text in that pattern and the date fields must use it too. Single quotes are
                // doubled so a quote typed in a date stays inside the SQL literal.
                String sql = "select * from adelanto " + " left join empleado on emp_nro= ad_empleado "
                        + " left join usuario on us_nro = ad_usuario " + " where ad_borrado = 0 "
                        + " and to_timestamp(ad_fecha, 'dd/MM/yyyy') between "+ " to_timestamp('"
                        + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and " + " to_timestamp('"
                        + txtHasta.getText().replace("'", "''")
                        + "', 'dd/MM/yyyy') " + " and ad_tipo = 0 "; // adelanto por empleado

                // parseInt runs inside the try, so a blank or non-numeric code throws
                // NumberFormatException, which reaches the catch and shows the error dialog.
                sql = sql + " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());

                DB.executeSQLQuery(sql);

                // Each row becomes seven strings: number, receipt, user name, formatted amount,
                // uppercased observation, date and time joined by a space, and the observation as
                // stored.
                while (DB.resultset.next()) {
                    String[] str = new String[7];
                    str[0] = DB.resultset.getString("ad_nro");
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha")) + " "
                            + ut.trim(DB.resultset.getString("ad_hora"));
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));

                    lis.add(str);
                    // The total sums the raw double, not the formatted text in str[3]. For
                    // example, 150000 and 50000.5 add to 200000.5 before cambDecimal formats it
                    // once.
                    total += DB.resultset.getDouble("ad_monto");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }

            // When no advance matches, no report opens and the user gets no message.
            if (lis.size() > 0) {
                // monto total
                String emps=txtNomempleado.getText();
                // Only slot 0 (the employee name from txtNomempleado) and slot 1 (the formatted
                // total) are filled here.
                String[] dat = new String[4];
                dat[0] = emps;
                dat[1] = ut.cambDecimal(total);

                replistadelanto a = new replistadelanto();
                a.runReportxEmpleado(lis, dat);
            }
        }
    }

    /**
     * Enter goes to txtDesde when it is editable, otherwise to txtHasta, and then locks
     * txtCantdias so the day count cannot be typed again on this form.
     */
    private void txtCantdiasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtDesde.isEditable()) {
                txtDesde.requestFocus();
            } else {
                txtHasta.requestFocus();
            }
            txtCantdias.setEditable(false);
        }
    }

    private void txtCantdiasFocusGained(FocusEvent evt) {
        txtCantdias.selectAll();
    }

    private void txtCantdiasFocusLost(FocusEvent evt) {
        // A blank field becomes "0", so later readers always get a number.
        if (txtCantdias.getText().length() <= 0) {
            txtCantdias.setText("0");
        }
    }

    private void txtCantdiasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnComicutilidadActionPerformed(ActionEvent evt) {
    }

    /**
     * Same flow as jButton5ActionPerformed but for ad_tipo 1, printed with
     * runReportxEmpleadoOtrosdescuentos. A change to the query or the row layout usually has to be
     * made in both methods.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {       

        if (emp != null && emp.getCodigo() > 0) {           
            List<String[]> lis = new ArrayList<String[]>();

            double total = 0;

            try {
                DB.conecta();

                String sql = "select * from adelanto " + " left join empleado on emp_nro= ad_empleado "
                        + " left join usuario on us_nro = ad_usuario " + " where ad_borrado = 0 "
                        + " and to_timestamp(ad_fecha, 'dd/MM/yyyy') between "+ " to_timestamp('"
                        + txtDesde.getText().replace("'", "''") + "', 'dd/MM/yyyy') and " + " to_timestamp('"
                        + txtHasta.getText().replace("'", "''")
                        + "', 'dd/MM/yyyy') " + " and ad_tipo = 1 "; // otro descuento

                sql = sql + " and ad_empleado ="+Integer.parseInt(txtCodemp.getText());

                DB.executeSQLQuery(sql);

                while (DB.resultset.next()) {
                    String[] str = new String[7];
                    str[0] = DB.resultset.getString("ad_nro");
                    str[1] = DB.resultset.getString("ad_nrorecibo");
                    str[2] = ut.trim(DB.resultset.getString("us_nombre"));
                    str[3] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
                    str[4] = ut.trim(DB.resultset.getString("ad_observacion")).toUpperCase();
                    str[5] = ut.trim(DB.resultset.getString("ad_fecha")) + " "
                            + ut.trim(DB.resultset.getString("ad_hora"));
                    str[6] = ut.trim(DB.resultset.getString("ad_observacion"));

                    lis.add(str);
                    total += DB.resultset.getDouble("ad_monto");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos !!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }

            if (lis.size() > 0) {
                // monto total
                String emps=txtNomempleado.getText();
                String[] dat = new String[4];                
                dat[0] = emps;
                dat[1] = ut.cambDecimal(total);

                replistadelanto a = new replistadelanto();
                a.runReportxEmpleadoOtrosdescuentos(lis, dat);
            }
        }
    }

    private void txtDeudaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Every key release rewrites the text through mascaraDecimal, so the field always shows the
     * masked form.
     */
    private void txtDeudaKeyReleased(KeyEvent evt) {
        txtDeuda.setText(ut.mascaraDecimal(txtDeuda.getText()));
    }

    /**
     * Enter applies descuentaprestamo, and botonGen then runs for every key, Enter included.
     */
    private void txtDeudaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            descuentaprestamo();
        }
        
        botonGen(evt);
    }

    private void txtDeudaFocusGained(FocusEvent evt) {
        txtDeuda.selectAll();
    }

    /**
     * A blank field becomes "0,00", and the text is then normalized by a cambNumero and
     * cambDecimal round trip before descuentaprestamo runs. Enter also calls descuentaprestamo, so
     * pressing Enter and then leaving the field runs it twice, and it must give the same result
     * when repeated.
     */
    private void txtDeudaFocusLost(FocusEvent evt) {
        if (txtDeuda.getText().equals("")) {
            txtDeuda.setText("0,00");
        }

        txtDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText())));
        descuentaprestamo();
    }

    private void txtTotalAdelantoActionPerformed(ActionEvent evt) {
    }

    /**
     * JComboBox fires ItemStateChanged for both the deselected and the newly selected item, so
     * this runs twice per change. Both calls read the current index, so the stored default ends as
     * 0 for the first entry and 1 for any other.
     */
    private void cmbMonedaDeudaItemStateChanged(ItemEvent evt) {
        if (cmbMonedaDeuda.getSelectedIndex() == 0) {
            ut.setDefMoneda(0);
        } else {
            ut.setDefMoneda(1);
        }
    }

    private void cmbMonedaDeudaFocusGained(FocusEvent evt) {
    }

    private void cmbMonedaDeudaFocusLost(FocusEvent evt) {
        ((String) cmbMonedaDeuda.getSelectedItem()).split(" - ");
    }

    private void cmbMonedaDeudaMouseClicked(MouseEvent evt) {
    }

    private void cmbMonedaDeudaMouseEntered(MouseEvent evt) {
    }

    private void cmbMonedaDeudaMousePressed(MouseEvent evt) {
    }

    private void cmbMonedaDeudaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaDeudaKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        
        botonGen(evt);
    }

    private void txtDolarVentaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyReleased(KeyEvent evt) {
        txtDolarVenta.setText(ut.mascaraDecimal(txtDolarVenta.getText()));
    }

    private void txtDolarCompraKeyReleased(KeyEvent evt) {
        txtDolarCompra.setText(ut.mascaraDecimal(txtDolarCompra.getText()));
    }

    private void txtDolarCompraKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Enter only moves from the sale rate to the purchase rate. Nothing is recalculated here.
     */
    private void txtDolarVentaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDolarCompra.requestFocus();
        }
    }

    private void txt12autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt8autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt5autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt2autosKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt12autosKeyReleased(KeyEvent evt) {
        txt12autos.setText(ut.mascaraDecimal(txt12autos.getText()));
    }

    private void txt8autosKeyReleased(KeyEvent evt) {
        txt8autos.setText(ut.mascaraDecimal(txt8autos.getText()));
    }

    private void txt5autosKeyReleased(KeyEvent evt) {
        txt5autos.setText(ut.mascaraDecimal(txt5autos.getText()));
    }

    private void txt2autosKeyReleased(KeyEvent evt) {
        txt2autos.setText(ut.mascaraDecimal(txt2autos.getText()));
    }

    /**
     * Enter walks 12, 8, 5, 2 and then txtDeuda. Every key, Enter included, also reaches botonGen.
     */
    private void txt12autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt8autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt8autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt5autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt5autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt2autos.requestFocus();
        }
        
        botonGen(evt);
    }

    private void txt2autosKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDeuda.requestFocus();
        }
        
        botonGen(evt);
    }

    /**
     * This also fires twice per change, which changes nothing because totalTotal recomputes
     * everything from the field text.
     */
    private void cmbMonedaItemStateChanged(ItemEvent evt) {
        totalTotal();
    }

    /**
     * Rebuilds each total field in the currency chosen in cmbMoneda, where index 0 is guaranies
     * and any other index is dollars, then reads those fields back to compute the net. Guarani
     * amounts become dollars by dividing by dolarventa, and dollar amounts become guaranies by
     * multiplying by dolarcompra.
     */
    private void totalTotal() {
        double dolarventa = ut.cambNumero(txtDolarVenta.getText());
        double dolarcompra = ut.cambNumero(txtDolarCompra.getText());

        // Example: a commission of 100000 guaranies plus 10 dollars at a purchase rate of 7000
        // gives 100000 + 70000 = 170000.
        if (cmbMoneda.getSelectedIndex() == 0) {// guaranies
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText()) * dolarcompra;
            double comision = guaranies + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            // The four goal fields are summed as they are in this branch and divided by dolarventa
            // in the dollars branch, so they are read as guarani amounts.
            double metastotal = autos12 + autos8 + autos5 + autos2;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));

            // jLabel38's text decides the salary currency. "GUARANIES" copies txtSueldo unchanged
            // here, and any other text divides it by dolarventa.
            if (jLabel38.getText().equals("GUARANIES")) {
                txtTotalSueldo.setText(txtSueldo.getText());
            } else {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            }

            // The debt currency comes from cmbMonedaDeuda, independently of cmbMoneda.
            if (cmbMonedaDeuda.getSelectedIndex() == 0) { // guaranies
                txtTotalDeuda.setText(txtDeuda.getText());
            } else { // dolares
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            }

            double adelanto = ut.cambNumero(txtAdelantoGuarani.getText())
                    + (ut.cambNumero(txtAdelantoDolar.getText()) * dolarcompra);
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            double descuento = ut.cambNumero(txtDescuentoGuarani.getText())
                    + (ut.cambNumero(txtDescuentoDolar.getText()) * dolarcompra);
            txtDescuento.setText(ut.cambDecimal(descuento));

        } else {// dolares
            // Example: 140000 guaranies at a sale rate of 7000 is 20, and adding 10 dollars gives
            // 30.
            double comision = (ut.cambNumero(txtTotalComisionGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtTotalComisionDolar.getText());
            txtTotalComision.setText(ut.cambDecimal(comision));

            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            double metastotal = (autos12 + autos8 + autos5 + autos2) / dolarventa;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));

            if (jLabel38.getText().equals("GUARANIES")) {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            } else {
                txtTotalSueldo.setText(txtSueldo.getText());
            }

            if (cmbMonedaDeuda.getSelectedIndex() == 0) { // guaranies
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            } else {// dolares
                txtTotalDeuda.setText(txtDeuda.getText());
            }

            double adelanto = (ut.cambNumero(txtAdelantoGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtAdelantoDolar.getText());
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            double descuento = (ut.cambNumero(txtDescuentoGuarani.getText()) / dolarventa)
                    + ut.cambNumero(txtDescuentoDolar.getText());
            txtDescuento.setText(ut.cambDecimal(descuento));
        }

        // The net reads the formatted text fields back rather than the local doubles, so it uses
        // the values as displayed. txtTotalOtroingreso is never rewritten here and counts as
        // typed.
        double comisionS = ut.cambNumero(txtTotalComision.getText());
        double metastotalS = ut.cambNumero(txtTotalMetas.getText());
        double sueldoS = ut.cambNumero(txtTotalSueldo.getText());
        double otroingresoS = ut.cambNumero(txtTotalOtroingreso.getText());
        double deudaS = ut.cambNumero(txtTotalDeuda.getText());
        double adelantoS = ut.cambNumero(txtTotalAdelanto.getText());
        double descuentos = ut.cambNumero(txtDescuento.getText());

        // Example: (30 + 5 + 500 + 0) - (50 + 20 + 10) = 455.
        double cobrar = (comisionS + metastotalS + sueldoS + otroingresoS) - (deudaS + adelantoS + descuentos);
        txtTotalCobrar.setText(ut.cambDecimal(cobrar));

    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }

    private void cmbMonedaFocusLost(FocusEvent evt) {
    }

    private void cmbMonedaMouseClicked(MouseEvent evt) {
    }

    private void cmbMonedaMouseEntered(MouseEvent evt) {
    }

    private void cmbMonedaMousePressed(MouseEvent evt) {
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
    }

    private void tablaMouseClicked(MouseEvent evt) {
        // Column 17 holds the selection flag, compared as text. "false" flips to true, and any
        // other value flips to false, after which the commission totals are recomputed.
        if (tabla.getValueAt(tabla.getSelectedRow(), 17).toString().equals("false")) {
            tabla.setValueAt(true, tabla.getSelectedRow(), 17);
        } else {
            tabla.setValueAt(false, tabla.getSelectedRow(), 17);
        }

        totalComision();
    }

    /**
     * Sums column 14 (guaranies) and column 15 (dollars) of the flagged rows into the two subtotal
     * fields, and then totalTotal converts them into txtTotalComision.
     */
    private void totalComision() {
        double totaldolar = 0;
        double totalguarani = 0;

        for (int i = 0; i < modeloComision.getRowCount(); i++) {
            if (tabla.getValueAt(i, 17).toString().equals("true")) {
                totalguarani += ut.cambNumero(tabla.getValueAt(i, 14).toString());
                totaldolar += ut.cambNumero(tabla.getValueAt(i, 15).toString());

            }
        }

        txtTotalComisionGuarani.setText(ut.cambDecimal(totalguarani));
        txtTotalComisionDolar.setText(ut.cambDecimal(totaldolar));
        totalTotal();

    }

    /**
     * Leaving any of the four goal fields runs totalmetas.
     */
    private void txt12autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt8autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt5autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    private void txt2autosFocusLost(FocusEvent evt) {
        totalmetas();
    }

    /**
     * Enter calls totalTotal, which overwrites txtTotalComision from the guarani and dollar
     * subtotals, so a value typed here is replaced.
     */
    private void txtTotalComisionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalMetas.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }

    private void txtTotalComisionKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalMetasKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalSueldoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalOtroingresoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalDeudaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalAdelantoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalComisionKeyReleased(KeyEvent evt) {
        txtTotalComision.setText(ut.mascaraDecimal(txtTotalComision.getText()));
    }

    private void txtTotalMetasKeyReleased(KeyEvent evt) {
        txtTotalMetas.setText(ut.mascaraDecimal(txtTotalMetas.getText()));
    }

    private void txtTotalSueldoKeyReleased(KeyEvent evt) {
        txtTotalSueldo.setText(ut.mascaraDecimal(txtTotalSueldo.getText()));
    }

    private void txtTotalOtroingresoKeyReleased(KeyEvent evt) {
        txtTotalOtroingreso.setText(ut.mascaraDecimal(txtTotalOtroingreso.getText()));
    }

    private void txtTotalDeudaKeyReleased(KeyEvent evt) {
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }

    private void txtTotalAdelantoKeyReleased(KeyEvent evt) {
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }

    /**
     * On Enter, totalTotal replaces the typed goal total with the sum of the four goal fields.
     */
    private void txtTotalMetasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalSueldo.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }

    /**
     * On Enter, totalTotal replaces the typed salary with txtSueldo, converted as jLabel38 and
     * cmbMoneda decide.
     */
    private void txtTotalSueldoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTotalOtroingreso.requestFocus();
            totalTotal();
        }
        
        botonGen(evt);
    }

    /**
     * Static, so there is one combo per class, shared by every instance of this dialog and
     * reachable from other classes by class name.
     */
    public static JComboBox cmbMoneda;
    public static JComboBox cmbMonedaDeuda;
    /**
     * Its text, "GUARANIES" or anything else, sets the salary currency used in totalTotal.
     */
    private JLabel jLabel38;
    private JTable tabla;
    private JTextField txt12autos;
    private JTextField txt2autos;
    private JTextField txt5autos;
    private JTextField txt8autos;
    private JTextField txtAdelantoDolar;
    private JTextField txtAdelantoGuarani;
    private JTextField txtCantdias;
    private JTextField txtCodemp;
    private JTextField txtDescuento;
    private JTextField txtDescuentoDolar;
    private JTextField txtDescuentoGuarani;
    /**
     * Must hold a dd/MM/yyyy date to match the to_timestamp pattern in both advance queries.
     * txtHasta follows the same rule.
     */
    private JFormattedTextField txtDesde;
    private JTextField txtDeuda;
    private JTextField txtDolarCompra;
    /**
     * Guarani amounts are divided by this rate to get dollars, while txtDolarCompra multiplies
     * dollar amounts into guaranies.
     */
    private JTextField txtDolarVenta;
    private JFormattedTextField txtHasta;
    private JTextField txtNomempleado;
    private JTextField txtSueldo;
    private JTextField txtTotalAdelanto;
    /**
     * The net amount, written only by totalTotal.
     */
    private JTextField txtTotalCobrar;
    private JTextField txtTotalComision;
    private JTextField txtTotalComisionDolar;
    private JTextField txtTotalComisionGuarani;
    private JTextField txtTotalDeuda;
    private JTextField txtTotalMetas;
    private JTextField txtTotalOtroingreso;
    private JTextField txtTotalSueldo;
    
}
