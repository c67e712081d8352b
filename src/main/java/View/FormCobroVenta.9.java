package View;

import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Cobro dialog for a sale: shows totals, collected amounts and change in five currencies, records
 * the payment and any cheques, then reports back to the owner window, which must implement
 * InterfaceVenta.
 */
public class FormCobroVenta extends JDialog implements InterfaceVenta, InterfaceVentacred, InterfaceCheque {

    private int moneda = 0;
    private JCheckBox cbCheque;
    private JComboBox cmbVendedor;
    private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda3Cobrado;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda5Ncredito;
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda5Vuelto;
    private JLabel lbSaldoguarani;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtVefectivoguarani;
    private JTextField txtVehiculodolar;
    private JTextField txtVehiculoeuro;
    private JTextField txtVehiculoguarani;
    private JTextField txtVehiculopeso;
    private JTextField txtVehiculoreal;

    private utGen ut = new utGen();
    private int tipoventa;
    private int vendedorp;
    private int usuariop;
    private List<ChequeVO> cheques;
    private PagoventaVO pago;
    private String fechaPago = "";
    private String clientep = "";
    public static String vehiculoguarani = "";
    public static String vehiculodolar = "";
    public static String vehiculoreal = "";
    public static String vehiculopeso = "";
    public static String vehiculoeuro = "";

    //GRABA LOS PAGOS RECIBIDOS
    @Override
    public void GrabaPago(int numcred) {
        try {
            // lbSaldoguarani is parsed as the delivered amount and txtVefectivoguarani as the
            // change; both are passed to the owner in guarani terms.
            double entrega = ut.cambNumero(lbSaldoguarani.getText());
            double vuelto = ut.cambNumero(txtVefectivoguarani.getText());
            cargaPago();
            if (DAOPagoventa.alta(pago)) {

                if (cheques != null && pago.getCheque() == 1) {
                    for (int i = 0; i < cheques.size(); i++) {
                        ChequeVO cheque = cheques.get(i);
                        cheque.setUsuario(pago.getUsuario());
                        cheque.setNumoperacion(pago.getCodigo());
                        cheque.setCodpersona(clientep);
                        DAOChequereci.abmCheque(cheque);
                    }
                }
            }
            // confirmaVenta runs even when DAOPagoventa.alta returns false, so the owner is told
            // the sale went through without a stored payment. The dialog is disposed afterwards
            // either way.
            int legal = 1;
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoventa, usuariop, vendedorp, vuelto, entrega, legal);

            this.dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());

        }
    }

    /**
     * This dialog implements InterfaceVenta only so it can share the interface with its owner; its
     * own confirmaVenta does nothing.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
    }

    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {
        if (cheque != null) {
            this.cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            this.cheques = null;
            cbCheque.setSelected(false);
        }
        if (cbCheque.isSelected()) {
            // The amounts are added on top of what the fields already show. Calling this twice
            // with the same list counts those cheques twice. For example, 100,00 already shown
            // plus a 50 cheque gives 150,00.
            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque1 = cheques.get(i);

                if (cheque1.getMoneda() == 1) {
                    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 2) {
                    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 3) {
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 4) {
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 5) {
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText()) + cheque1.getMonto()));
                }
            }
            // Once cheques are loaded the cheque entry is locked with flag 0 and every currency
            // total is recalculated. Without cheques the entry is unlocked with flag 1.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
            calculaCeuro();
        } else {
            habilitaCheque(false, 1);
        }

    }

    private void addVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            cmbVendedor.addItem("SELECCIONE VENDEDOR");
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    // el primer elemento del combo es el encabezado
                    index = i + 1;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
        }
        cmbVendedor.setEnabled(true);
    }

    /**
     * Slot 1 always shows the base currency and GUARANI takes that currency's usual slot. For
     * example, with moneda 2, REAL goes to slot 1 and GUARANI to slot 3. This mapping runs 0 to 4,
     * while the cheque codes run 1 to 5.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";
            // With a moneda outside 0 to 4, every label is left as "TOTAL " or blank.
            if (moneda == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (moneda == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (moneda == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            this.lbMoneda1Total.setText("TOTAL " + moneda1);
            this.lbMoneda2Total.setText("TOTAL " + moneda2);
            this.lbMoneda3Total.setText("TOTAL " + moneda3);
            this.lbMoneda4Total.setText("TOTAL " + moneda4);
            this.lbMoneda5Total.setText("TOTAL " + moneda5);
            this.lbMoneda1Cobrado.setText("TOTAL " + moneda1);
            this.lbMoneda2Cobrado.setText("TOTAL " + moneda2);
            this.lbMoneda3Cobrado.setText("TOTAL " + moneda3);
            this.lbMoneda4Cobrado.setText("TOTAL " + moneda4);
            this.lbMoneda5Cobrado.setText("TOTAL " + moneda5);
            this.lbMoneda1Efectivo.setText(moneda1);
            this.lbMoneda2Efectivo.setText(moneda2);
            this.lbMoneda3Efectivo.setText(moneda3);
            this.lbMoneda4Efectivo.setText(moneda4);
            this.lbMoneda5Efectivo.setText(moneda5);
            this.lbMoneda1Cheque.setText(moneda1);
            this.lbMoneda2Cheque.setText(moneda2);
            this.lbMoneda3Cheque.setText(moneda3);
            this.lbMoneda4Cheque.setText(moneda4);
            this.lbMoneda5Cheque.setText(moneda5);
            this.lbMoneda1Tcredito.setText(moneda1);
            this.lbMoneda2Tcredito.setText(moneda2);
            this.lbMoneda3Tcredito.setText(moneda3);
            this.lbMoneda4Tcredito.setText(moneda4);
            this.lbMoneda5Tcredito.setText(moneda5);
            this.lbMoneda1Tdebito.setText(moneda1);
            this.lbMoneda2Tdebito.setText(moneda2);
            this.lbMoneda3Tdebito.setText(moneda3);
            this.lbMoneda4Tdebito.setText(moneda4);
            this.lbMoneda5Tdebito.setText(moneda5);
            this.lbMoneda1Ncredito.setText(moneda1);
            this.lbMoneda2Ncredito.setText(moneda2);
            this.lbMoneda3Ncredito.setText(moneda3);
            this.lbMoneda4Ncredito.setText(moneda4);
            this.lbMoneda5Ncredito.setText(moneda5);
            this.lbMoneda1Vuelto.setText(moneda1);
            this.lbMoneda2Vuelto.setText(moneda2);
            this.lbMoneda3Vuelto.setText(moneda3);
            this.lbMoneda4Vuelto.setText(moneda4);
            this.lbMoneda5Vuelto.setText(moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * The utGen default currency is set along with the field, so formatting and labels use the
     * same currency. Call this before cmbMoneda() so the labels match.
     */
    public void setMoneda(int moneda) {
        ut.setDefMoneda(moneda);
        this.moneda = moneda;
    }

    /**
     * Available credit is cli_credit minus the sum of cli_sal and the open adelantos (not deleted,
     * not settled) of the employee whose cedula matches the client's. For example, 1000 credit
     * with 300 balance and 200 in advances gives 500. An unknown cedula, or a failure, returns 0.
     */
    private double recSaldoAdelanto(String cedula) {
        try {
            double limite = 0;
            Connection conn = Conexion.conectar();
            // The subquery returns one value with "="; if several employees share a cedula, the
            // query fails and the catch returns 0.
            String sql = "select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }

            // The PreparedStatement is never closed here, and the connection is closed before the
            // ResultSet. Any exception before these lines leaves the connection open.
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular saldo .! " + e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * This returns "nombre apellido", or "" when the cedula is not found or the query fails, so
     * descriptions built from it may lack a name.
     */
    private String nombreCliente(String cedula) {
        try {
            String nombre = "";
            Connection conn = Conexion.conectar();
            String sql = "select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre from clientes where trim(cli_cedula) = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cedula));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                nombre = rs.getString("cli_nombre").trim() + " " + rs.getString("cli_apelli");
            }
            rs.close();
            ps.close();
            conn.close();
            return nombre;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each later check overwrites volver, so only the last non-zero vehicle check decides the
     * result. An earlier failure, including the vendedor check, can be turned back to true.
     * Amounts are compared as the exact text "0,00".
     */
    private boolean todo() {
        boolean volver = true;
        if (cmbVendedor.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(null, "Seleccione el vendedor");
            volver = false;

        } else {
            volver = true;
        }
        if (!txtVehiculoguarani.getText().equals("0,00")) {
            if (vehiculoguarani.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en guarani");
                txtVehiculoguarani.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }

        if (!txtVehiculodolar.getText().equals("0,00")) {
            if (vehiculodolar.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en dolar");
                txtVehiculodolar.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculoreal.getText().equals("0,00")) {
            if (vehiculoreal.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en real");
                txtVehiculoreal.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculopeso.getText().equals("0,00")) {
            if (vehiculopeso.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en peso");
                txtVehiculopeso.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        if (!txtVehiculoeuro.getText().equals("0,00")) {
            if (vehiculoeuro.equals("")) {
                JOptionPane.showMessageDialog(null, "No ha ingresado el vehiculo para el monto en euro");
                txtVehiculoeuro.requestFocus();
                volver = false;
            } else {
                volver = true;
            }
        }
        return volver;
    }

    /**
     * The net amount per currency is delivered minus change. A positive net is recorded as income
     * ("COBRO") and a negative net is recorded as an outflow of its absolute value ("VUELTO"). For
     * example, 80 delivered with 100 change gives -20, recorded as an outflow of 20. A net of zero
     * records nothing. Currency codes 1 to 5 follow the cheque mapping.
     */
    private void InsertarEgreso(PagoventaVO pago) {
        String nombre = nombreCliente(pago.getCliente().getCedula());

        double guarani = pago.getToteguarani() - pago.getTotvueguarani();
        double dolar = pago.getTotedolar() - pago.getTotvuedolar();
        double real = pago.getTotereal() - pago.getTotvuereal();
        double peso = pago.getTotepeso() - pago.getTotvuepeso();
        double euro = pago.getToteeuro() - pago.getTotvueeuro();

        // Movements are written only for cash payments. The fechaPago field must already be set,
        // since it starts as "".
        if (pago.getEfectivo() == 1) {

            if (guarani > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 1, (double) guarani, 0, usuariop, fechaPago);
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 1, 0, ((double) guarani) * -1, usuariop, fechaPago);
            }


            if (dolar > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 2, (double) dolar, 0, usuariop, fechaPago);
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 2, 0, ((double) dolar) * -1, usuariop, fechaPago);
            }


            if (real > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 3, (double) real, 0, usuariop, fechaPago);
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 3, 0, ((double) real) * -1, usuariop, fechaPago);
            }


            if (peso > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 4, (double) peso, 0, usuariop, fechaPago);
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 4, 0, ((double) peso) * -1, usuariop, fechaPago);
            }

            if (euro > 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "COBRO POR VENTA DE " + nombre.trim(), 5, (double) euro, 0, usuariop, fechaPago);
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("VENTA", pago.getCodigo(), "VUELTO DE POR PAGO DE ENTREGA " + nombre.trim(), 5, 0, ((double) euro) * -1, usuariop, fechaPago);
            }
        }
    }
}
