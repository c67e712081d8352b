/*
 * Takes or approves a sales order; fields typed by the user flow through totales(), which
 * recomputes total, balance and cash to collect after every change and feeds instalment generation
 * and saving. Pressing Enter in the client or chassis field looks the record up; cliente must hold
 * a found client before saving. Saving writes the order header (new when id is 0, updated
 * otherwise), then its payments and its instalment plan keyed by the order id, and only when
 * estado is 1 goes on to aprobar. Callers set estado and call Login, and mostrarDetalle when
 * approving, before showing the dialog.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOEmpleado;
import Controler.DAOPagaregenerado;
import Controler.DAOPanControl;
import Controler.DAOPresupuesto_entrega;
import Controler.DAOPresupuesto_venta;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.Presupuesto_entregaVO;
import Model.Presupuesto_ventaVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * A sales order (pre-approval of a sale): client, vehicle, price, form of payment, seller and
 * commission, the payments handed in (cash, cheque, vehicle, deposit) and, on credit, the
 * instalments of the balance. estado 0 saves a new order, in process; estado 1 shows an order
 * (mostrarDetalle) to approve it: the order is saved and turned into the sale the cashier collects
 * (ven_confirmado 4), with its credit and instalments when it is not cash, and the vehicle leaves
 * the stock; a vehicle handed in enters it, as the product it is sold under.
 */
public class GenerarPedidoNew extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Fills the seller combo with "code - name surname" entries; saving and mostrarDetalle both
     * rely on the " - " after the code. Starts on cash, so the instalment panel is hidden, and
     * calls totales() so the labels start at zero.
     */
    public GenerarPedidoNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tablaEntrega.setModel(modeloEntrega);
        modeloEntrega.setDataVector(null, new String[]{"TIPO", "DETALLE", "MONTO"});
        tablaEntrega.getColumnModel().getColumn(1).setPreferredWidth(300);
        tablaCuota.setModel(modeloCuota);
        modeloCuota.setDataVector(null, new String[]{"N. CUOTA", "VENCIMIENTO", "MONTO"});
        List<EmpleadoVO> vendedores = DAOEmpleado.listaEmpl();
        if (vendedores != null) {
            for (EmpleadoVO e : vendedores) {
                cmbVendedor.addItem(e.getCodigo() + " - " + e.getNombre().trim() + " " + e.getApellido().trim());
            }
        }
        Calendar ca = Calendar.getInstance();
        // The first due date is proposed one month from today; the user can change it before
        // generating instalments.
        ca.add(Calendar.MONTH, 1);
        txtFechaInicio.setDate(ca.getTime());
        jPanelDividirCuota.setVisible(false);
        txtTotal.setText("0");
        txtComision.setText("0");
        txtEntregaMinima.setText("0");
        txtMontoEntrega.setText("0");
        totales();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        txtDetalleVehiculo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jComboFormadePago = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        txtComision = new javax.swing.JTextField();
        cmbMonedaComision = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        txtEntregaMinima = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        cmbTipoEntrega = new javax.swing.JComboBox<>();
        txtDetalleEntrega = new javax.swing.JTextField();
        txtMontoEntrega = new javax.swing.JTextField();
        btnAgregarEntrega = new javax.swing.JButton();
        btnQuitarEntrega = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaEntrega = new javax.swing.JTable();
        lbEntregaTotal = new javax.swing.JLabel();
        jPanelContado = new javax.swing.JPanel();
        lbEfectivo = new javax.swing.JLabel();
        jPanelDividirCuota = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        txtNumcuota = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jTextFieldDiasCuotas = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        // The chooser shows and accepts dates as dd/MM/yyyy.
        txtFechaInicio = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnGenerar = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCuota = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("PEDIDO DE VENTA");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 1070, -1));

        jLabel1.setText("CLIENTE (C.I.):");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 100, 20));

        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 120, -1));

        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 300, -1));

        jLabel2.setText("CHASIS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 100, 20));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 120, -1));

        txtDetalleVehiculo.setEditable(false);
        getContentPane().add(txtDetalleVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 70, 300, -1));

        jLabel3.setText("TOTAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 100, 20));

        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 100, 120, -1));

        // The selected index plus one is stored as the order's currency: GUARANIES 1, DOLARES 2.
        // mostrarDetalle maps 2 back to index 1 and any other value to index 0.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 100, 120, -1));

        jLabel4.setText("FORMA DE PAGO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 110, 20));

        // The selected index plus one is stored as prv_formadepago, so CONTADO is 1, CREDITO 2 and
        // CREDITO CON ENTREGA 3. aprobar treats 1 as cash and builds a credit for the others.
        jComboFormadePago.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO", "CREDITO CON ENTREGA" }));
        jComboFormadePago.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboFormadePagoItemStateChanged(evt);
            }
        });
        getContentPane().add(jComboFormadePago, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 200, -1));

        jLabel5.setText("VENDEDOR:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 70, 110, 20));
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 70, 300, -1));

        jLabel6.setText("COMISION:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 100, 110, 20));
        getContentPane().add(txtComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 100, 120, -1));

        cmbMonedaComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMonedaComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 100, 120, -1));

        jLabel7.setText("ENTREGA MINIMA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 100, 110, 20));
        getContentPane().add(txtEntregaMinima, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 100, 60, -1));

        jLabel8.setText("ENTREGAS:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 100, 20));

        // The chosen text goes into column 0 of the payments table. totales() matches "EFECTIVO"
        // and aprobar matches "VEHICULO", so renaming these items changes both.
        cmbTipoEntrega.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EFECTIVO", "CHEQUE", "VEHICULO", "SEÑA" }));
        getContentPane().add(cmbTipoEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 140, 120, -1));

        txtDetalleEntrega.setToolTipText("Numero del cheque o chasis del vehiculo entregado");
        getContentPane().add(txtDetalleEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 140, 300, -1));
        getContentPane().add(txtMontoEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 140, 120, -1));

        btnAgregarEntrega.setText("AGREGAR");
        btnAgregarEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarEntregaActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregarEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 140, 100, -1));

        btnQuitarEntrega.setText("QUITAR");
        btnQuitarEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarEntregaActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitarEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 140, 100, -1));

        jScrollPane1.setViewportView(tablaEntrega);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 880, 150));

        lbEntregaTotal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        getContentPane().add(lbEntregaTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 600, 20));

        jPanelContado.setBorder(javax.swing.BorderFactory.createTitledBorder("CONTADO"));
        jPanelContado.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbEfectivo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanelContado.add(lbEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 500, 20));

        // The cash panel and the instalment panel share the same position; the form-of-payment
        // listener keeps exactly one of them visible.
        getContentPane().add(jPanelContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 880, 60));

        jPanelDividirCuota.setBorder(javax.swing.BorderFactory.createTitledBorder("CUOTAS"));
        jPanelDividirCuota.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setText("CANTIDAD:");
        jPanelDividirCuota.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 70, 20));

        txtNumcuota.setText("1");
        jPanelDividirCuota.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 50, -1));

        jLabel12.setText("DIAS ENTRE CUOTAS:");
        jPanelDividirCuota.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 130, 20));

        jTextFieldDiasCuotas.setText("30");
        jPanelDividirCuota.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 50, -1));

        jLabel13.setText("PRIMER VENCIMIENTO:");
        jPanelDividirCuota.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 20, 140, 20));
        jPanelDividirCuota.add(txtFechaInicio, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 20, 120, -1));

        btnGenerar.setText("GENERAR CUOTAS");
        btnGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerarActionPerformed(evt);
            }
        });
        jPanelDividirCuota.add(btnGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 20, 150, -1));

        jScrollPane2.setViewportView(tablaCuota);

        jPanelDividirCuota.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 740, 140));

        getContentPane().add(jPanelDividirCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 880, 200));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 170, 170, 40));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 220, 170, 40));

        setSize(new java.awt.Dimension(1105, 510));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // estado must already be set when the window opens. The caller sets it between
        // construction and display, since the dialog is built before it opens.
        if (estado == 1) {
            btnGuardar.setText("APROBAR");
        }
    }//GEN-LAST:event_formWindowOpened

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The client lookup runs before focus moves on, so txtCliNombre shows the result or
            // the not-found text.
            buscaCliente();
            txtChasis.requestFocus();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscaVehiculo();
            txtTotal.requestFocus();
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalFocusLost
        totales();
    }//GEN-LAST:event_txtTotalFocusLost

    /**
     * A credit shows the instalments instead of the cash to collect.
     */
    private void jComboFormadePagoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboFormadePagoItemStateChanged
        // Both credit options, index 1 and 2, count as credit.
        boolean credito = jComboFormadePago.getSelectedIndex() > 0;
        jPanelDividirCuota.setVisible(credito);
        jPanelContado.setVisible(!credito);
        // The dialog grows to 700 pixels high to fit the taller instalment panel and goes back to
        // 510 for cash.
        setSize(1105, credito ? 700 : 510);
        // Switching between cash and credit changes the cash to collect, because only a cash sale
        // adds the unpaid rest to it.
        totales();
    }//GEN-LAST:event_jComboFormadePagoItemStateChanged

    /**
     * A cheque or a vehicle is recorded with its number or chassis after " : ".
     */
    private void btnAgregarEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarEntregaActionPerformed
        // The typed amount is parsed by cambNumero; zero or a negative amount is rejected below.
        double monto = ut.cambNumero(txtMontoEntrega.getText());
        String tipo = cmbTipoEntrega.getSelectedItem().toString();
        String detalle = txtDetalleEntrega.getText().trim().toUpperCase();
        // Cash and deposit payments may go without a detail; a cheque or vehicle must have one.
        if (monto <= 0 || ((tipo.equals("CHEQUE") || tipo.equals("VEHICULO")) && detalle.length() == 0)) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el monto y, para cheque o vehiculo, su numero o chasis!");
            return;
        }
        // A vehicle with chassis ABC123 becomes the detail "ENTREGA DE VEHICULO : ABC123". aprobar
        // splits on " : " to get the chassis back, so the separator must stay.
        modeloEntrega.addRow(new String[]{tipo, "ENTREGA DE " + tipo + (detalle.length() > 0 ? " : " + detalle : ""), ut.cambDecimal(monto)});
        txtDetalleEntrega.setText("");
        txtMontoEntrega.setText("0");
        totales();
    }//GEN-LAST:event_btnAgregarEntregaActionPerformed

    private void btnQuitarEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuitarEntregaActionPerformed
        // getSelectedRow is -1 when nothing is selected, and then nothing is removed.
        if (tablaEntrega.getSelectedRow() >= 0) {
            modeloEntrega.removeRow(tablaEntrega.getSelectedRow());
            totales();
        }
    }//GEN-LAST:event_btnQuitarEntregaActionPerformed

    /**
     * Splits the balance into equal instalments, the first on the date chosen and each next one the
     * days typed later; the last one takes what rounding leaves.
     */
    private void btnGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGenerarActionPerformed
        // The cast truncates, so typing 3.9 instalments gives 3.
        int cantidad = (int) ut.cambNumero(txtNumcuota.getText());
        int dias = (int) ut.cambNumero(jTextFieldDiasCuotas.getText());
        // The balance comes from totales(), that is, the total minus all payments, so instalments
        // must be generated after the payments are entered.
        double saldo = totales()[1];
        if (cantidad <= 0 || saldo <= 0 || txtFechaInicio.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el total, la cantidad de cuotas y el primer vencimiento!");
            return;
        }
        // Any earlier plan is discarded before the new rows are added.
        modeloCuota.setRowCount(0);
        // Example: a balance of 1,000,000 in 3 instalments gives round(333,333.33) = 333,333 for
        // the first two and 1,000,000 - 666,666 = 333,334 for the last, so the plan adds up to the
        // balance exactly.
        double cuota = Math.round(saldo / cantidad);
        Calendar ca = Calendar.getInstance();
        ca.setTime(txtFechaInicio.getDate());
        for (int i = 1; i <= cantidad; i++) {
            modeloCuota.addRow(new String[]{i + "", ut.dataString(ca.getTime()), ut.cambDecimal(i < cantidad ? cuota : saldo - cuota * (cantidad - 1))});
            // The date moves forward after each row, so row i falls (i-1)·dias days after the
            // first; with dias 0 every instalment falls on the same day.
            ca.add(Calendar.DATE, dias);
        }
    }//GEN-LAST:event_btnGenerarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // t holds the total, the balance and the cash to collect, in that order.
        double[] t = totales();
        boolean credito = jComboFormadePago.getSelectedIndex() > 0;
        double cuotas = 0;
        // The instalment amounts are summed from their formatted cells; this sum is only checked
        // for a credit.
        for (int i = 0; i < modeloCuota.getRowCount(); i++) {
            cuotas += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
        }
        // cliente is null unless the last lookup found a client, so a typed but unknown identity
        // number also stops the save.
        if (cliente == null || txtChasis.getText().trim().length() == 0 || t[0] <= 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el cliente, el chasis y el total!");
            return;
        }
        // A difference of up to 1 is allowed. A plan generated before a payment was added or
        // removed no longer matches the balance and must be generated again.
        if (credito && Math.abs(cuotas - t[1]) > 1) {
            JOptionPane.showMessageDialog(null, "Las cuotas no suman el saldo, favor generarlas!");
            return;
        }
        // With id > 0 the stored order is loaded and updated, keeping its original date, user and
        // depot; only a new order gets them below.
        Presupuesto_ventaVO p = id > 0 ? DAOPresupuesto_venta.busca(id) : new Presupuesto_ventaVO();
        if (id == 0) {
            p.setPrv_fecha(ut.fechaActual());
            p.setPrv_usuario(usuario);
            p.setPrv_deposito(DAOPanControl.busca().getPc_deposito());
        }
        p.setPrv_cedula(ut.trim(cliente.getCedula()));
        p.setPrv_vehiculo(txtChasis.getText().trim().toUpperCase());
        p.setPrv_total(t[0]);
        p.setPrv_formadepago(jComboFormadePago.getSelectedIndex() + 1);
        // The seller code is the part before " - " in the combo text, e.g. "12 - ANA PEREZ" gives
        // 12. With no seller selected, 0 is stored.
        p.setPrv_vendedor(cmbVendedor.getSelectedItem() == null ? 0 : Integer.parseInt(cmbVendedor.getSelectedItem().toString().split(" - ")[0]));
        p.setPrv_moneda(cmbMoneda.getSelectedIndex() + 1);
        p.setPrv_entregaminima(ut.cambNumero(txtEntregaMinima.getText()));
        // Total minus balance equals the sum of all payments entered.
        p.setPrv_entregatotal(t[0] - t[1]);
        p.setPrv_saldo(t[1]);
        // A cash order stores 0 instalments even if rows are left in the instalment table.
        p.setPrv_cantidadcuota(credito ? modeloCuota.getRowCount() : 0);
        p.setPrv_comision(ut.cambNumero(txtComision.getText()));
        p.setPrv_comisionmoneda(cmbMonedaComision.getSelectedIndex() + 1);
        // The order is stored with estado 1 when approving and 0 otherwise; aprobar sets it back
        // to 0 if the sale cannot be written.
        p.setPrv_estado(estado == 1 ? 1 : 0);
        // If writing the header fails, the method returns with the dialog still open and without
        // writing payments or instalments.
        if (!(id > 0 ? DAOPresupuesto_venta.modify(p) : DAOPresupuesto_venta.insert(p))) {
            return;
        }
        List<Presupuesto_entregaVO> entregas = new ArrayList<>();
        for (int i = 0; i < modeloEntrega.getRowCount(); i++) {
            Presupuesto_entregaVO e = new Presupuesto_entregaVO();
            e.setPen_tipooperacion(modeloEntrega.getValueAt(i, 0).toString());
            // The stored detail keeps the " : " form built when the payment was added.
            e.setPen_detalle(modeloEntrega.getValueAt(i, 1).toString());
            e.setPen_montocargado(ut.cambNumero(modeloEntrega.getValueAt(i, 2).toString()));
            // The loaded amount and the amount are both set to the value typed.
            e.setPen_monto(e.getPen_montocargado());
            e.setPen_moneda(p.getPrv_moneda());
            e.setPen_usuario(usuario);
            e.setPen_maquina(ut.nombrePC());
            e.setPen_fechadecreacion(ut.fechaActual());
            entregas.add(e);
        }
        DAOPresupuesto_entrega.grabar(p.getPrv_id(), entregas);
        List<VentacoutVO> plan = new ArrayList<>();
        // credito is part of the loop condition, so a cash order gets an empty plan.
        for (int i = 0; credito && i < modeloCuota.getRowCount(); i++) {
            VentacoutVO c = new VentacoutVO();
            c.setNumcuota(Integer.parseInt(modeloCuota.getValueAt(i, 0).toString()));
            c.setFechavencimiento(modeloCuota.getValueAt(i, 1).toString());
            c.setTotalpagar(ut.cambNumero(modeloCuota.getValueAt(i, 2).toString()));
            plan.add(c);
        }
        DAOPagaregenerado.grabar(p.getPrv_id(), plan);
        if (estado == 1) {
            // t[2] is the cash to collect, which aprobar records against the sale.
            if (aprobar(p, entregas, plan, t[2])) {
                JOptionPane.showMessageDialog(null, "Pedido " + p.getPrv_id() + " aprobado, pasa a caja!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Pedido " + p.getPrv_id() + " guardado!");
        }
        // The dialog closes after saving whether or not the approval succeeded; aprobar reports
        // its own failures.
        dispose();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /** 0 to take a new order, 1 to approve the one shown by mostrarDetalle. */
    public int estado = 0;
    private TableModel modeloEntrega = new TableModel();
    private TableModel modeloCuota = new TableModel();
    private utGen ut = new utGen();
    /**
     * The client found by the last lookup, or null; saving and aprobar use it.
     */
    private ClienteVO cliente;
    /**
     * Code of the order being edited. It stays 0 for a new order and is set by mostrarDetalle,
     * which makes saving update instead of insert.
     */
    private int id;
    /**
     * Code of the logged-in user, set by Login and written on the order, its payments and the
     * sale.
     */
    private int usuario;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Shows the order of that number with its payments and instalments.
     */
    public void mostrarDetalle(String cod) {
        // The code must be numeric, or parseInt throws. An order that is not found comes back with
        // id 0, and then the form is left as it is.
        Presupuesto_ventaVO p = DAOPresupuesto_venta.busca(Integer.parseInt(cod.trim()));
        if (p.getPrv_id() == 0) {
            return;
        }
        id = p.getPrv_id();
        txtCodCliente.setText(ut.trim(p.getPrv_cedula()));
        // The lookups run the same way as pressing Enter, which also sets cliente and the vehicle
        // description.
        buscaCliente();
        txtChasis.setText(ut.trim(p.getPrv_vehiculo()));
        buscaVehiculo();
        txtTotal.setText(ut.cambDecimal(p.getPrv_total()));
        cmbMoneda.setSelectedIndex(p.getPrv_moneda() == 2 ? 1 : 0);
        for (int i = 0; i < cmbVendedor.getItemCount(); i++) {
            // Matching on the code followed by " - " keeps code 1 from matching "12 - ..."; if
            // several entries match, the last one is selected.
            if (cmbVendedor.getItemAt(i).startsWith(p.getPrv_vendedor() + " - ")) {
                cmbVendedor.setSelectedIndex(i);
            }
        }
        txtComision.setText(ut.cambDecimal(p.getPrv_comision()));
        cmbMonedaComision.setSelectedIndex(p.getPrv_comisionmoneda() == 2 ? 1 : 0);
        txtEntregaMinima.setText(ut.cambDecimal(p.getPrv_entregaminima()));
        modeloEntrega.setRowCount(0);
        for (Presupuesto_entregaVO e : DAOPresupuesto_entrega.listar(id)) {
            modeloEntrega.addRow(new String[]{e.getPen_tipooperacion(), e.getPen_detalle(), ut.cambDecimal(e.getPen_monto())});
        }
        modeloCuota.setRowCount(0);
        for (VentacoutVO c : DAOPagaregenerado.listar(id)) {
            modeloCuota.addRow(new String[]{c.getNumcuota() + "", c.getFechavencimiento(), ut.cambDecimal(c.getTotalpagar())});
        }
        // Set last because a change of selection fires the item listener, which shows the right
        // panel and recomputes the totals. A cash order fires no event, since CONTADO is already
        // selected, and its panel is already the visible one.
        if (p.getPrv_formadepago() >= 1 && p.getPrv_formadepago() <= 3) {
            jComboFormadePago.setSelectedIndex(p.getPrv_formadepago() - 1);
        }
        // Called again because the payments and total were loaded after any listener call.
        totales();
    }

    private void buscaCliente() {
        ClienteVO c = DAOCliente.buscarClienteCI(txtCodCliente.getText().trim());
        // A lookup that returns an object with code 0 counts as not found, the same as null.
        cliente = c != null && c.getCodigo() > 0 ? c : null;
        txtCliNombre.setText(cliente == null ? "CLIENTE NO ENCONTRADO" : ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
    }

    private void buscaVehiculo() {
        ProductosVO v = DAOProductos.AbmBuscar(txtChasis.getText().trim());
        // The chassis itself is not checked here; saving only requires it to be non-empty.
        txtDetalleVehiculo.setText(v == null ? "" : ut.trim(v.getDetalle()));
    }

    /**
     * The total, the balance left after the payments and the cash the cashier collects (the cash
     * payments and, in a cash sale, what the other payments leave); shown below the payments.
     */
    private double[] totales() {
        // Example: total 50,000,000 with a cash payment of 10,000,000 and a vehicle of 15,000,000
        // gives payments 25,000,000 and balance 25,000,000. On credit the cash is 10,000,000; in a
        // cash sale it is 10,000,000 + 25,000,000 = 35,000,000.
        double total = ut.cambNumero(txtTotal.getText());
        double entregas = 0, efectivo = 0;
        for (int i = 0; i < modeloEntrega.getRowCount(); i++) {
            double monto = ut.cambNumero(modeloEntrega.getValueAt(i, 2).toString());
            entregas += monto;
            efectivo += modeloEntrega.getValueAt(i, 0).equals("EFECTIVO") ? monto : 0;
        }
        if (jComboFormadePago.getSelectedIndex() == 0) {
            // Math.max keeps the added part from going negative when payments exceed the total;
            // the SALDO label still shows the negative balance.
            efectivo += Math.max(total - entregas, 0);
        }
        lbEntregaTotal.setText("ENTREGADO: " + ut.cambDecimal(entregas) + "    SALDO: " + ut.cambDecimal(total - entregas));
        lbEfectivo.setText("EFECTIVO A COBRAR EN CAJA: " + ut.cambDecimal(efectivo));
        return new double[]{total, total - entregas, efectivo};
    }

    /**
     * Turns the approved order into the sale the cashier collects: header (ven_confirmado 4) and
     * the vehicle's line, the credit with the payments as instalment 0 and the plan's instalments
     * when it is not cash; the vehicle leaves the stock, and each vehicle handed in enters it (annulling
     * the approved order in FormListadoCreditoenProceso takes it out again). Says whether the sale,
     * and the credit where there is one, were written.
     */
    private boolean aprobar(Presupuesto_ventaVO p, List<Presupuesto_entregaVO> entregas, List<VentacoutVO> plan, double efectivo) {
        // One set of exchange rates, read once, is attached to the sale, the credit and every
        // instalment.
        CotizacionVO cot = new CotizacionVO();
        cot.setDolarventa(ut.getDolar());
        cot.setRealventa(ut.getReal());
        cot.setPesoventa(ut.getPeso());
        cot.setEuroventa(ut.getEuro());
        VentacabVO v = new VentacabVO();
        // The new sale code is the last one plus one.
        v.setCodigo(DAOVenta.ultimoCod() + 1);
        v.setFecha(ut.fechaActual());
        v.setFechacarga(ut.fechaActual());
        v.setHora(ut.getHora());
        v.setCliente(cliente);
        v.setTipoventa(p.getPrv_formadepago());
        v.setTotal(p.getPrv_total());
        v.setTotalitem(p.getPrv_total());
        v.setCotizaciondia(cot);
        v.setVendedor(p.getPrv_vendedor());
        v.setMoneda(p.getPrv_moneda());
        v.setUsuario(usuario);
        v.setVen_confirmado(4);
        v.setVen_deposito(p.getPrv_deposito());
        v.setVen_numerofactura("");
        // If the sale header cannot be written, the order goes back to estado 0 so it stays in
        // process, and nothing else is written.
        if (!DAOVenta.altaVentacab(v)) {
            p.setPrv_estado(0);
            DAOPresupuesto_venta.modify(p);
            JOptionPane.showMessageDialog(null, "No se pudo generar la venta del pedido " + p.getPrv_id() + ", queda en proceso!");
            return false;
        }
        // Links the sale to the order and records the cash the cashier collects.
        DAOVenta.presupuesto(v.getCodigo(), p.getPrv_id(), efectivo);
        VentadetVO d = new VentadetVO();
        d.setCodigo(v.getCodigo());
        ProductosVO pro = new ProductosVO();
        // The line's product is identified only by the chassis in codorigen, with an empty lot and
        // unit, quantity 1 and the order total as price.
        pro.setCodorigen(p.getPrv_vehiculo());
        pro.setDstock(new DepstockVO());
        pro.getDstock().setLote("");
        d.setProducto(pro);
        d.setUnidadventa(new UnidadVO());
        d.setUnidadcantidad("");
        d.setCantidad(1);
        d.setPrecioventa(p.getPrv_total());
        d.setTotalitem(p.getPrv_total());
        DAOVenta.altaDetventa(d);
        // Marks the sold vehicle as sold in stock.
        DAODepstock.vendido(p.getPrv_vehiculo());
        for (Presupuesto_entregaVO e : entregas) {
            // A vehicle payment's detail "ENTREGA DE VEHICULO : ABC123" splits into two parts, the
            // second being the chassis. Details without " : " give one part and are skipped.
            String[] chasis = e.getPen_detalle().split(" : ");
            ProductosVO ya = e.getPen_tipooperacion().equals("VEHICULO") && chasis.length > 1 ? DAOProductos.AbmBuscar(chasis[1]) : null;
            // The vehicle is registered only when the lookup returns a product with code 0, so a
            // chassis already registered is not added again. The payment amount becomes its value,
            // with the currency index shifted back to start at 0; it enters the order's depot only
            // if registering succeeded.
            if (ya != null && ya.getCodigo() == 0
                    && DAOProductos.altaVehiculo(chasis[1], "VEHICULO RECIBIDO EN PAGO DEL PEDIDO " + p.getPrv_id(), e.getPen_monto(), p.getPrv_moneda() - 1)) {
                DAODepstock.mueve(chasis[1], p.getPrv_deposito(), 1, "Vehiculo recibido en pago", usuario, ut.nombrePC(), ut.fechaActual());
            }
        }
        // A cash order ends here, with no credit or instalments.
        if (p.getPrv_formadepago() == 1) {
            return true;
        }
        VentacredVO c = new VentacredVO();
        c.setCodigo(DAOVentacred.ultimoCod() + 1);
        c.setNumventa(v.getCodigo());
        c.setCliente(cliente);
        c.setFecha(v.getFecha());
        c.setFechacarga(v.getFecha());
        c.setTipopago(3);
        c.setCantcuota(plan.size());
        // The credit's start date and per-instalment amount come from the first planned
        // instalment; an empty plan falls back to the sale date and 0.
        c.setFechaini(plan.isEmpty() ? v.getFecha() : plan.get(0).getFechavencimiento());
        c.setMontoxcuo(plan.isEmpty() ? 0 : plan.get(0).getTotalpagar());
        c.setTotalcredit(p.getPrv_total());
        // Both entrega fields take the sum of the payments.
        c.setEntrega(p.getPrv_entregatotal());
        c.setInientrega(p.getPrv_entregatotal());
        c.setSaldo(p.getPrv_saldo());
        c.setCotizaciondia(cot);
        c.setFecentrega(v.getFecha());
        c.setMoneda(p.getPrv_moneda());
        if (!DAOVentacred.alta(c)) {
            // Here the sale already exists and the vehicle has left stock, so the message asks for
            // the order to be annulled instead of rolling back.
            JOptionPane.showMessageDialog(null, "No se pudo generar el credito de la venta " + v.getCodigo() + ", favor anular el pedido " + p.getPrv_id() + "!");
            return false;
        }
        List<VentacoutVO> cuotas = new ArrayList<>();
        // The payments become instalment 0, due on the sale date, only when they add up to more
        // than zero.
        if (p.getPrv_entregatotal() > 0) {
            VentacoutVO entrega = new VentacoutVO();
            entrega.setNumcuota(0);
            entrega.setFechavencimiento(v.getFecha());
            entrega.setTotalpagar(p.getPrv_entregatotal());
            cuotas.add(entrega);
        }
        cuotas.addAll(plan);
        // Instalment codes continue from the last one stored; each instalment, instalment 0
        // included, takes the next number.
        int codigo = DAOVentacuota.ultimoCod();
        for (VentacoutVO cuota : cuotas) {
            cuota.setCodigo(++codigo);
            cuota.setNumventa(v.getCodigo());
            cuota.setNumcredito(c.getCodigo());
            cuota.setCliente(cliente);
            cuota.setFechapago("");
            // The last-payment date starts equal to the due date.
            cuota.setVcta_fechaultpago(cuota.getFechavencimiento());
            cuota.setCotizaciondia(cot);
            DAOVentacuota.alta(cuota);
        }
        return true;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregarEntrega;
    private javax.swing.JButton btnGenerar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitarEntrega;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbMonedaComision;
    private javax.swing.JComboBox<String> cmbTipoEntrega;
    private javax.swing.JComboBox<String> cmbVendedor;
    public javax.swing.JComboBox<String> jComboFormadePago;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    public javax.swing.JPanel jPanelContado;
    public javax.swing.JPanel jPanelDividirCuota;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JLabel lbEfectivo;
    private javax.swing.JLabel lbEntregaTotal;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTable tablaEntrega;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtComision;
    private javax.swing.JTextField txtDetalleEntrega;
    private javax.swing.JTextField txtDetalleVehiculo;
    private com.toedter.calendar.JDateChooser txtFechaInicio;
    private javax.swing.JTextField txtEntregaMinima;
    private javax.swing.JTextField txtMontoEntrega;
    private javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtTotal;
    // End of variables declaration//GEN-END:variables
}
