/*
 * Builds a salary settlement for a seller from a commission table and a set of amount fields.
 * Ticking rows in column 17 of tabla makes totalComision add the ticked rows' columns 14 and 15
 * into the guaraní and dollar commission fields, and then call totalTotal. totalTotal converts
 * every component into the currency chosen in cmbMoneda and writes the net amount to collect. Key
 * and focus handlers pass keystrokes and text through ut, move focus on Enter and trigger
 * recalculation. Widgets, modeloComision, ut and list are static, so the static totals methods
 * work on the same instances the handlers use.
 */
package formularios.Liquidacion;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {
    public static JComboBox cmbDeposito;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbMonedaDeuda;
    /**
     * Its text decides the currency txtSueldo is read in: "GUARANIES" takes one path in
     * totalTotal, any other text takes the other.
     */
    public static JLabel jLabel38;
    public static JTable tabla;
    public static JTextField txt12autos;
    public static JTextField txt2autos;
    public static JTextField txt5autos;
    public static JTextField txt8autos;
    public static JTextField txtAdelantoDolar;
    public static JTextField txtAdelantoGuarani;
    public static JTextField txtCodVendedor;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoDolar;
    public static JTextField txtDescuentoGuarani;
    public static JTextField txtDeuda;
    public static JTextField txtDolarCompra;
    public static JTextField txtDolarVenta;
    public static JTextField txtSueldo;
    public static JTextField txtTotalAdelanto;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComision;
    public static JTextField txtTotalComisionDolar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotalDeuda;
    public static JTextField txtTotalGs;
    public static JTextField txtTotalMetas;
    public static JTextField txtTotalOtroingreso;
    public static JTextField txtTotalSueldo;
    public static JTextField txtTotalUS;
    public static JTextField txtVendedor;
    /**
     * Its row count bounds the loops over tabla in totalComision and tablaKeyPressed.
     */
    public static TableModel modeloComision = new TableModel();
    public static utGen ut = new utGen();

    /**
     * Passed as is, together with the totals, to the report built in jButton6ActionPerformed.
     */
    public static List<String[]> list = new ArrayList<String[]>();

    private void txtDeudaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDeudaKeyReleased(java.awt.event.KeyEvent evt) {
        txtDeuda.setText(ut.mascaraDecimal(txtDeuda.getText()));
    }

    private void txtDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        // Key code 10 is Enter, which runs descuentaprestamo; botonGen receives every key, Enter
        // included, after that.
        if (evt.getKeyCode() == 10) {
            descuentaprestamo();
        }
        botonGen(evt);
    }

    private void txtDeudaFocusGained(java.awt.event.FocusEvent evt) {
        txtDeuda.selectAll();
    }

    private void txtDeudaFocusLost(java.awt.event.FocusEvent evt) {
        // An empty field is set to 0,00 first, so the reformat on the next line and
        // descuentaprestamo get a number instead of blank text.
        if (txtDeuda.getText().equals(""))
            txtDeuda.setText("0,00");
        // Round-trips the text through cambNumero and cambDecimal so the field ends in the same
        // format as the computed totals.
        txtDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText())));
        descuentaprestamo();
    }

    private void txtTotalAdelantoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaDeudaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Index 0 sets default currency 0 on the shared ut and any other index sets 1; totalTotal
        // uses the same index 0 against other split to decide whether txtDeuda is copied or
        // divided by the selling rate.
        if (cmbMonedaDeuda.getSelectedIndex() == 0)
            ut.setDefMoneda(0);
        else
            ut.setDefMoneda(1);
    }

    private void cmbMonedaDeudaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaDeudaFocusLost(java.awt.event.FocusEvent evt) {
        String[] itemCombo = ((String) cmbMonedaDeuda.getSelectedItem()).split(" - ");
    }

    private void cmbMonedaDeudaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaDeudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
        }
        botonGen(evt);
    }

    private void txtDolarVentaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyReleased(java.awt.event.KeyEvent evt) {
        txtDolarVenta.setText(ut.mascaraDecimal(txtDolarVenta.getText()));
    }

    private void txtDolarCompraKeyReleased(java.awt.event.KeyEvent evt) {
        txtDolarCompra.setText(ut.mascaraDecimal(txtDolarCompra.getText()));
    }

    private void txtDolarCompraKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDolarVentaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves from the dollar selling rate to the buying rate, the two rates totalTotal
        // reads.
        if (evt.getKeyCode() == 10) {
            txtDolarCompra.requestFocus();
        }
    }

    private void txt12autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt8autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt5autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt2autosKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txt12autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt12autos.setText(ut.mascaraDecimal(txt12autos.getText()));
    }

    private void txt8autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt8autos.setText(ut.mascaraDecimal(txt8autos.getText()));
    }

    private void txt5autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt5autos.setText(ut.mascaraDecimal(txt5autos.getText()));
    }

    private void txt2autosKeyReleased(java.awt.event.KeyEvent evt) {
        txt2autos.setText(ut.mascaraDecimal(txt2autos.getText()));
    }

    private void txt12autosKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter walks the meta fields in the order 12, 8, 5, 2, and the last one hands focus to
        // txtDeuda.
        if (evt.getKeyCode() == 10) {
            txt8autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt8autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txt5autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt5autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txt2autos.requestFocus();
        }

        botonGen(evt);
    }

    private void txt2autosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtDeuda.requestFocus();
        }

        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Changing the output currency recomputes every total in the newly chosen currency.
        totalTotal();
    }
    
    /**
     * Reads both exchange rates, fills each total field in the currency chosen by cmbMoneda, then
     * sums those fields into txtTotalCobrar. Dollar amounts are multiplied by the buying rate for
     * guaraní output, and guaraní amounts are divided by the selling rate for dollar output.
     * Because the final sum reads the fields back, txtTotalOtroingreso, which no branch writes,
     * goes in exactly as typed.
     */
    public static void totalTotal() {
        double dolarventa = ut.cambNumero(txtDolarVenta.getText());
        double dolarcompra = ut.cambNumero(txtDolarCompra.getText());
        // Index 0 produces every total in guaraníes; any other index produces them in dollars.
        if (cmbMoneda.getSelectedIndex() == 0) {
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            // Dollar commission is converted at the buying rate. For example, Gs 500000 plus
            // US$100 at 7000 gives a commission of 1200000.
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText()) * dolarcompra;
            double autos12 = 0;
            double autos8 = 0;
            double autos5 = 0;
            double autos2 = 0;
            double adelanto = 0;
            double descuento = 0;

            double comision = guaranies + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            autos12 = ut.cambNumero(txt12autos.getText());
            autos8 = ut.cambNumero(txt8autos.getText());
            autos5 = ut.cambNumero(txt5autos.getText());
            autos2 = ut.cambNumero(txt2autos.getText());

            // In this branch the four meta fields are summed without conversion, so 100000 + 50000
            // + 0 + 0 shows 150000.
            double metastotal = autos12 + autos8 + autos5 + autos2;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));
            if (jLabel38.getText().equals("GUARANIES")) {
                // The salary is copied when the label reads GUARANIES, otherwise it is divided by
                // the selling rate.
                txtTotalSueldo.setText(txtSueldo.getText());
            } else {
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            }

            if (cmbMonedaDeuda.getSelectedIndex() == 0) {
                // Index 0 copies the debt unchanged; any other index divides it by the selling
                // rate.
                txtTotalDeuda.setText(txtDeuda.getText());
            } else {
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            }

            // Advance is the guaraní part plus the dollar part at the buying rate, so Gs 100000
            // and US$10 at 7000 give 170000; the discount on the next lines is built the same way.
            adelanto = ut.cambNumero(txtAdelantoGuarani.getText()) + ut.cambNumero(txtAdelantoDolar.getText()) * dolarcompra;
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            descuento = ut.cambNumero(txtDescuentoGuarani.getText()) + ut.cambNumero(txtDescuentoDolar.getText()) * dolarcompra;
            txtDescuento.setText(ut.cambDecimal(descuento));
        } else {
            double guaranies = ut.cambNumero(txtTotalComisionGuarani.getText());
            double dolares = ut.cambNumero(txtTotalComisionDolar.getText());

            double autos12 = 0;
            double autos8 = 0;
            double autos5 = 0;
            double autos2 = 0;
            double adelanto = 0;
            double descuento = 0;

            // Dollar output: the guaraní commission is divided by the selling rate and the dollar
            // commission is added as is, so Gs 700000 at 7000 plus US$50 gives 150.
            double comision = guaranies / dolarventa + dolares;
            txtTotalComision.setText(ut.cambDecimal(comision));

            autos12 = ut.cambNumero(txt12autos.getText());
            autos8 = ut.cambNumero(txt8autos.getText());
            autos5 = ut.cambNumero(txt5autos.getText());
            autos2 = ut.cambNumero(txt2autos.getText());

            // The meta sum is treated as guaraníes and divided by the selling rate, so a sum of
            // 350000 at 7000 shows 50.
            double metastotal = (autos12 + autos8 + autos5 + autos2) / dolarventa;
            txtTotalMetas.setText(ut.cambDecimal(metastotal));
            if (jLabel38.getText().equals("GUARANIES")) {
                // The branch is mirrored from the guaraní case: a GUARANIES salary is divided by
                // the selling rate, and a salary in any other currency is copied.
                txtTotalSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText()) / dolarventa));
            } else {
                txtTotalSueldo.setText(txtSueldo.getText());
            }
            if (cmbMonedaDeuda.getSelectedIndex() == 0) {
                txtTotalDeuda.setText(ut.cambDecimal(ut.cambNumero(txtDeuda.getText()) / dolarventa));
            } else {
                txtTotalDeuda.setText(txtDeuda.getText());
            }

            // Advance and discount take the guaraní part at the selling rate and add the dollar
            // part unchanged.
            adelanto = ut.cambNumero(txtAdelantoGuarani.getText()) / dolarventa + ut.cambNumero(txtAdelantoDolar.getText());
            txtTotalAdelanto.setText(ut.cambDecimal(adelanto));

            descuento = ut.cambNumero(txtDescuentoGuarani.getText()) / dolarventa + ut.cambNumero(txtDescuentoDolar.getText());
            txtDescuento.setText(ut.cambDecimal(descuento));

        }
        // Values are read back from the displayed fields rather than from the locals above, so the
        // formatted text, not the raw double, feeds the final sum.
        double comisionS = ut.cambNumero(txtTotalComision.getText());
        double metastotalS = ut.cambNumero(txtTotalMetas.getText());
        double sueldoS = ut.cambNumero(txtTotalSueldo.getText());

        double otroingresoS = ut.cambNumero(txtTotalOtroingreso.getText());
        double deudaS = ut.cambNumero(txtTotalDeuda.getText());
        double adelantoS = ut.cambNumero(txtTotalAdelanto.getText());
        double descuentos = ut.cambNumero(txtDescuento.getText());

        // Income minus deductions. With commission 1200000, metas 150000, salary 2000000, other 0,
        // debt 400000, advance 170000 and discount 0, the amount to collect is 2780000.
        double cobrar = comisionS + metastotalS + sueldoS + otroingresoS - (deudaS + adelantoS + descuentos);

        txtTotalCobrar.setText(ut.cambDecimal(cobrar));
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
    }
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Flips the tick of the clicked row by comparing its text with "false"; any value other
        // than "false" ends up unticked.
        if (tabla.getValueAt(tabla.getSelectedRow(), 17).toString().equals("false")){
            tabla.setValueAt(true, tabla.getSelectedRow(), 17);
        } else {
            tabla.setValueAt(false, tabla.getSelectedRow(), 17);
        }

        // Recomputes commission and net totals right away, so the figures always follow the ticks.
        totalComision();
    }
    
    /**
     * Sums columns 14 (guaraníes) and 15 (dollars) over the rows whose column 17 reads "true",
     * writes both sums, then calls totalTotal. Ticking rows worth 100000/0 and 0/50 gives Gs
     * 100000 and US$50; with no rows ticked, both fields show zero.
     */
    public static void totalComision(){
        double totaldolar = 0;
        double totalguarani = 0;
        for (int i = 0; i < modeloComision.getRowCount(); i++) {
            // The loop bound comes from modeloComision, but the cells are read through tabla at
            // the same indexes.
            if(tabla.getValueAt(i, 17).toString().equals("true")){
                totalguarani += ut.cambNumero(tabla.getValueAt(i, 14).toString());
                totaldolar += ut.cambNumero(tabla.getValueAt(i, 15).toString());
            }
        }
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalguarani));
        txtTotalComisionDolar.setText(ut.cambDecimal(totaldolar));
        
        totalTotal();
    }
    
    private void txt12autosFocusLost(java.awt.event.FocusEvent evt) {
        // Leaving any of the four meta fields calls totalmetas.
        totalmetas();
    }

    private void txt8autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txt5autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txt2autosFocusLost(java.awt.event.FocusEvent evt) {
        totalmetas();
    }

    private void txtTotalComisionKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves on to the next total field and recalculates; the chain runs commission,
        // metas, salary, other income, debt, advance.
        if (evt.getKeyCode() == 10) {
            txtTotalMetas.requestFocus();
            totalTotal();
        }

        // botonGen also gets the key in each of these handlers, after any Enter handling.
        botonGen(evt);
    }

    private void txtTotalComisionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalMetasKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalOtroingresoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalDeudaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalAdelantoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalComisionKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalComision.setText(ut.mascaraDecimal(txtTotalComision.getText()));
    }

    private void txtTotalMetasKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalMetas.setText(ut.mascaraDecimal(txtTotalMetas.getText()));
    }

    private void txtTotalSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalSueldo.setText(ut.mascaraDecimal(txtTotalSueldo.getText()));
    }

    private void txtTotalOtroingresoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalOtroingreso.setText(ut.mascaraDecimal(txtTotalOtroingreso.getText()));
    }

    private void txtTotalDeudaKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }

    private void txtTotalAdelantoKeyReleased(java.awt.event.KeyEvent evt) {
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }

    private void txtTotalMetasKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtTotalSueldo.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtTotalOtroingreso.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalOtroingresoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtTotalDeuda.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            txtTotalAdelanto.requestFocus();
            totalTotal();
        }

        botonGen(evt);
    }

    private void txtTotalComisionFocusLost(java.awt.event.FocusEvent evt) {
        // Every total field recalculates on focus loss; totalTotal rewrites all of them from their
        // inputs except txtTotalOtroingreso, so only that field keeps a typed value.
        totalTotal();
    }

    private void txtTotalMetasFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalSueldoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalOtroingresoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {
        totalTotal();
    }

    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // txtTotalAdelanto ends the Enter chain, so it recalculates without moving focus.
            totalTotal();
        }

    }

    private void txtAdelantoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // Totals are recalculated before focus moves on to the dollar advance field.
            totalTotal();
            txtAdelantoDolar.requestFocus();
        }
    }

    private void txtAdelantoDolarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // The dollar advance is the last advance field: Enter only recalculates.
            totalTotal();
        }
    }

    private void txtAdelantoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoGuarani.setText(ut.mascaraDecimal(txtAdelantoGuarani.getText()));
    }

    private void txtAdelantoDolarKeyReleased(java.awt.event.KeyEvent evt) {
        txtAdelantoDolar.setText(ut.mascaraDecimal(txtAdelantoDolar.getText()));
    }

    private void txtAdelantoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtAdelantoDolarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    // F1 marks every row of the table, F2 unmarks them
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_F1){
            for(int i=0; i < modeloComision.getRowCount(); i++){
                tabla.setValueAt(true, i, 17);
            }
        }
        if(evt.getKeyCode() == KeyEvent.VK_F2){
            for(int i=0; i < modeloComision.getRowCount(); i++){
                tabla.setValueAt(false, i, 17);
            }
        }
        
        // Runs after every key pressed in the table, not only F1 and F2, so the totals match the
        // ticks after bulk changes.
        totalComision();
    }

    private void txtSueldoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Typing only filters and reformats the salary; Enter or the total fields trigger the
     * recalculation that uses it.
     */
    private void txtSueldoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSueldo.setText(ut.mascaraDecimal(txtSueldo.getText()));
    }

    private void txtSueldoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            totalTotal();
        }

    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtDescuentoDolarKeyTyped(java.awt.event.KeyEvent evt) {
    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only closes the dialog; the static fields and list keep their values.
        this.dispose();
    }
    
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Report header data in a fixed order: index 0 the guaraní total, index 1 the company
        // label built from cmbDeposito, index 2 the dollar total.
        String[] datos = new String[3];
        datos[0] = txtTotalGs.getText();
        datos[1] = "EMPRESA: "+cmbDeposito.getSelectedItem().toString();
        datos[2] = txtTotalUS.getText();

        reportCobrador r = new reportCobrador();
        // Passes list and the three header strings to runReportLIQUIDACIONTotal.
        r.runReportLIQUIDACIONTotal(list, datos);
    }
    
    private void txtCodVendedorFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtCodVendedorFocusLost(java.awt.event.FocusEvent evt) {
        EmpleadoVO emp = new EmpleadoVO();
        // Parses the typed code as an int and looks the employee up through DAOEmpleado.buscaEmpl.
        emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
        // A code above zero counts as found and shows first name and surname joined by a space;
        // otherwise the name field is cleared.
        if (emp.getCodigo() > 0) {
            txtVendedor.setText(emp.getNombre() + " " + emp.getApellido());
        } else {
            txtVendedor.setText("");
        }
    }
    
}
