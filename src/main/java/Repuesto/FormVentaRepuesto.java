/*
 * Drives a spare-part sale from a dialog. Enter on the id field looks up the client and records
 * its cedula in cedulaCliente, and Enter on the chassis fills its detail. Enter on the code loads
 * the product into producto and proposes its sale price, and Enter on the quantity clicks AGREGAR.
 * Rows collect in a TableModel whose hidden sixth column keeps the unit purchase price, and
 * actualizarTotal recomputes the shown total and the static totalcompra after each add or removal.
 * GUARDAR checks the client, rows and date, writes the header with the next code, then writes one
 * line and one stock update per row, and resets through iniciar.
 */
package Repuesto;

import Controler.DAOCliente;
import Controler.DAOProductos_repuesto;
import Controler.DAOVehiculo;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.ClienteVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Sale of spare parts, cash or on credit, to a client and for a chassis: each part typed is
 * looked up in productos_repuesto and added with its quantity after a stock check, and GUARDAR
 * writes the sale (ventarepuesto_cab and its lines) and takes the parts out of stock.
 */
public class FormVentaRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /** Purchase cost of the parts in the grid (price of purchase times quantity). */
    public static double totalcompra = 0.0;

    public FormVentaRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // tablePopular needs the components built and iniciar needs the columns set, so these
        // three calls must stay in this order.
        initComponents();
        tablePopular();
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        txtChasisdetalle = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtEmpleado = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        txtPrecio = new javax.swing.JTextField();
        btnAgregar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnEliminar = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VENTA DE REPUESTOS");
        // AbsoluteLayout places each component at a fixed x, y, width and height; a height of -1
        // keeps the preferred height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 100, -1));

        // Filled only by a successful client lookup; GUARDAR treats an empty name as no client.
        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, 300, -1));

        jLabel2.setText("FECHA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 20, 60, 20));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 100, -1));

        jLabel3.setText("TIPO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));

        // Index 0 is CONTADO and 1 is CREDITO; GUARDAR stores the index, not the text, as
        // Ver_tipo.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO" }));
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 120, -1));

        jLabel4.setText("MONEDA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, 70, 20));

        // Items must keep the "number - NAME" form: GUARDAR splits on " - ", parses the number for
        // the header and stores the name on each line.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 150, -1));

        jLabel6.setText("EMPLEADO");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 50, 80, 20));
        getContentPane().add(txtEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 50, 130, -1));

        jLabel5.setText("CHASIS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, 20));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 160, -1));
        getContentPane().add(txtChasisdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 420, -1));

        jLabel7.setText("CODIGO / DESCRIPCION / CANTIDAD / PRECIO");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, 400, 20));

        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 120, -1));

        // Only the product lookup writes the description.
        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 260, -1));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 140, 80, -1));

        txtPrecio.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Stays editable, so the proposed sale price can be changed before AGREGAR; the row takes
        // whatever is typed here.
        getContentPane().add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 140, 100, -1));

        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 138, 100, 25));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 175, 700, 220));

        btnEliminar.setText("QUITAR");
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 100, 25));

        jLabel8.setText("TOTAL");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 400, 60, 20));

        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 400, 180, 20));

        jLabel9.setText("OBSERVACION");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 435, 100, 20));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 435, 600, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 470, 120, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 470, 120, 30));

        setSize(new java.awt.Dimension(750, 550));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The lookup is by cedula alone, and the DAO result replaces the probe object.
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCedula.getText().trim());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // A code of 0 or less counts as not found, the same as null.
            if (cliente != null && cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido().trim() + ", " + cliente.getNombre().trim());
                // Remembering the cedula that passed lets GUARDAR refuse a sale whose id field was
                // edited afterwards without a new lookup.
                cedulaCliente = txtCedula.getText().trim();
                txtChasis.requestFocus();
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this, "Favor verificar cliente!!!");
            }
        }
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        // Enter on an empty chassis does nothing, and GUARDAR does not require a chassis, so a
        // sale can be saved with a blank one.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtChasis.getText().trim().length() > 0) {
            // The detail field stays editable, and GUARDAR saves whatever it holds, uppercased.
            txtChasisdetalle.setText(DAOVehiculo.detalle(txtChasis.getText().trim()));
            txtCodigo.requestFocus();
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodigo.getText().trim().length() > 0) {
            // producto is replaced only on Enter; AGREGAR adds this object even if txtCodigo is
            // edited afterwards without pressing Enter.
            producto = DAOProductos_repuesto.busca(txtCodigo.getText().trim());
            if (producto != null) {
                txtDescripcion.setText(ut.trim(producto.getPrr_descripcion()));
                // Proposes the product's sale price and a quantity of 1.
                txtPrecio.setText(ut.cambDecimal(producto.getPrr_venta()));
                txtCantidad.setText("1");
                txtCantidad.requestFocus();
            } else {
                // Clears producto so that a product from an earlier lookup cannot be added after a
                // failed one.
                iniciarProducto();
                JOptionPane.showMessageDialog(this, "Repuesto no encontrado!!!");
            }
        }
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick runs the same handler as the button, so Enter and a click share one
            // validation.
            btnAgregar.doClick();
        }
    }//GEN-LAST:event_txtCantidadKeyPressed

    /**
     * Adds the part typed with its quantity, if the stock left after what the grid already holds
     * of it covers the quantity.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        // Both values are read back from the text fields, so an edited price is the one used.
        double cantidad = ut.cambNumero(txtCantidad.getText());
        double precio = ut.cambNumero(txtPrecio.getText());
        if (producto == null || cantidad <= 0 || precio <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el repuesto, la cantidad y el precio!");
            txtCodigo.requestFocus();
            return;
        }
        // Sums the quantities already in the grid for this code, so adding the same part twice is
        // checked against the combined amount. Column 0 holds the code object added below, so
        // equals matches those rows.
        double cargado = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            if (modelo.getValueAt(i, 0).equals(producto.getPrr_codigo())) {
                cargado += ut.cambNumero(modelo.getValueAt(i, 2).toString());
            }
        }
        // Example: stock 5 with a row of 3 already loaded leaves 2, so a quantity of 3 is refused
        // and the message reports 2.0 units.
        if (producto.getPrr_stock() - cargado < cantidad) {
            JOptionPane.showMessageDialog(this, "Stock insuficiente, solo cuenta con " + (producto.getPrr_stock() - cargado) + " unidades!");
            txtCantidad.requestFocus();
            return;
        }
        // Columns are code, description, quantity, price, amount and unit purchase price, with the
        // numbers stored as cambDecimal text. Later code parses them back by these indexes, so the
        // order must match tablePopular. Example: 2 at 150000 gives an amount of 300000.
        Object[] fila = {producto.getPrr_codigo(), ut.trim(producto.getPrr_descripcion()), ut.cambDecimal(cantidad), ut.cambDecimal(precio),
            ut.cambDecimal(cantidad * precio), ut.cambDecimal(producto.getPrr_compra())};
        modelo.addRow(fila);
        // The totals refresh before the entry fields are cleared.
        actualizarTotal();
        // Clearing producto makes a second AGREGAR without a new lookup fail the check above.
        iniciarProducto();
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEliminarActionPerformed
        // Removes only the selected row; with no selection getSelectedRow is -1 and nothing
        // happens.
        if (tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            actualizarTotal();
        }
    }//GEN-LAST:event_btnEliminarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // Needs a client found by lookup, with the id field unchanged since then, as recorded in
        // cedulaCliente.
        if (txtCliNombre.getText().trim().isEmpty() || !txtCedula.getText().trim().equals(cedulaCliente)) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el cliente!!!");
            txtCedula.requestFocus();
            return;
        }
        if (modelo.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Agregue algun repuesto!!!");
            txtCodigo.requestFocus();
            return;
        }
        // fechaCorrecta decides; when it fails, focus returns to the date and this method shows no
        // message of its own.
        if (!ut.fechaCorrecta(txtFecha.getText().trim())) {
            txtFecha.requestFocus();
            return;
        }
        // moneda[0] is the number and moneda[1] the name: "2 - DOLARES" gives 2 and DOLARES.
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        Ventarepuesto_cabVO venta = new Ventarepuesto_cabVO();
        // The code is the current maximum plus one, read just before the insert; the lines below
        // reuse it as their sale key.
        venta.setVer_codigo(DAOVentarepuesto_cab.max() + 1);
        venta.setVer_cedula(txtCedula.getText().trim());
        venta.setVer_fecha(txtFecha.getText().trim());
        venta.setVer_moneda(Integer.parseInt(moneda[0]));
        venta.setVer_chasis(txtChasis.getText().trim().toUpperCase());
        venta.setVer_chasisdetalle(txtChasisdetalle.getText().trim().toUpperCase());
        // The item count is the number of grid rows, so the same part added twice counts as two
        // items.
        venta.setVer_items(modelo.getRowCount());
        // All six kilometre fields are saved as the text "0" for this kind of sale.
        venta.setVer_kmactualmotor("0");
        venta.setVer_kmactualcaja("0");
        venta.setVer_kmactualdiferencial("0");
        venta.setVer_kmproximomotor("0");
        venta.setVer_kmproximocaja("0");
        venta.setVer_kmproximodiferencial("0");
        // usuario comes from Login and stays 0 if Login was never called.
        venta.setVer_usuario(usuario);
        venta.setVer_pc(ut.nombrePC());
        venta.setVer_empresa(Conexion.getConf().getPc_empresa());
        // The total is parsed back from the label text that actualizarTotal formatted.
        venta.setVer_total(ut.cambNumero(lbTotal.getText()));
        // totalcompra is the static sum from the last actualizarTotal call.
        venta.setVer_compra(totalcompra);
        venta.setVer_observacion(txtObservacion.getText().trim());
        venta.setVer_empleado(txtEmpleado.getText().trim().toUpperCase());
        venta.setVer_tipo(cmbTipo.getSelectedIndex());
        // If the header insert fails, no lines are written and the grid stays as it is for another
        // try.
        if (!DAOVentarepuesto_cab.insert(venta)) {
            JOptionPane.showMessageDialog(this, "No se pudo guardar la venta!!!");
            return;
        }
        for (int i = 0; i < modelo.getRowCount(); i++) {
            Ventarepuesto_detVO det = new Ventarepuesto_detVO();
            // max() is read again for each row, after the previous row's insert.
            det.setVrd_codigo(DAOVentarepuesto_det.max() + 1);
            det.setVrd_venta(venta.getVer_codigo());
            det.setVrd_codigopro(modelo.getValueAt(i, 0).toString());
            det.setVrd_cantidad(ut.cambNumero(modelo.getValueAt(i, 2).toString()));
            det.setVrd_precio(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
            det.setVrd_moneda(moneda[1]);
            det.setVrd_monto(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
            // Column 5 holds the unit purchase price, so the line keeps the per-unit cost.
            det.setVrd_compra(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
            det.setVrd_chasis(venta.getVer_chasis());
            DAOVentarepuesto_det.insert(det);
            // The stock object carries the sold quantity in prr_stock, not a new stock level, and
            // actualizaStock receives it once per row.
            Productos_repuestoVO stock = new Productos_repuestoVO();
            stock.setPrr_codigo(det.getVrd_codigopro());
            stock.setPrr_stock(det.getVrd_cantidad());
            DAOVentarepuesto_det.actualizaStock(stock);
        }
        JOptionPane.showMessageDialog(this, "Guardado correctamente! Venta nro. " + venta.getVer_codigo());
        // Clears the client, grid and totals for the next sale.
        iniciar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablePopular() {
        tabla.setModel(modelo);
        String columnas[] = {"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO", "PRECOM"};
        // Null data with the six column names leaves an empty grid with those columns.
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        // PRECOM, column 5, is hidden from view but is still read by actualizarTotal and GUARDAR.
        ut.ocultarColumna(tabla, 5);
    }

    /**
     * Resets the whole sale: on opening, after cancelling and after saving.
     */
    private void iniciar() {
        txtCedula.setText("");
        txtCliNombre.setText("");
        // The date starts at ut.fechaActual and stays editable.
        txtFecha.setText(ut.fechaActual());
        txtChasis.setText("");
        txtChasisdetalle.setText("");
        txtEmpleado.setText("");
        txtObservacion.setText("");
        // Emptying the grid and then calling actualizarTotal sets the label and totalcompra to
        // zero. cedulaCliente is left as it is, because clearing txtCliNombre is enough to make
        // GUARDAR ask for a new lookup.
        modelo.setRowCount(0);
        actualizarTotal();
        iniciarProducto();
        txtCedula.requestFocus();
    }

    /**
     * Clears the current product and its four entry fields and returns focus to the code field; it
     * runs after each add, after a failed lookup and from iniciar.
     */
    private void iniciarProducto() {
        producto = null;
        txtCodigo.setText("");
        txtDescripcion.setText("");
        txtCantidad.setText("");
        txtPrecio.setText("");
        txtCodigo.requestFocus();
    }

    /**
     * Sums column 4 into the shown total, and column 5 times column 2 into totalcompra. Example:
     * rows of 2 × 150000 at cost 100000 and 1 × 50000 at cost 30000 give a total of 350000 and a
     * totalcompra of 230000.
     */
    private void actualizarTotal() {
        double total = 0;
        // totalcompra is static, so every open instance of this dialog shares it, and each recount
        // resets it here.
        totalcompra = 0.0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 4).toString());
            totalcompra += ut.cambNumero(modelo.getValueAt(i, 5).toString()) * ut.cambNumero(modelo.getValueAt(i, 2).toString());
        }
        lbTotal.setText(ut.cambDecimal(total));
    }

    /**
     * Keeps only the user number; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * User number written into the sale header.
     */
    private int usuario = 0;
    /**
     * Cedula from the last successful client lookup.
     */
    private String cedulaCliente = "";
    /**
     * Product from the last successful code lookup, or null when none is loaded.
     */
    private Productos_repuestoVO producto;
    /**
     * Grid data shared by tabla and by every handler that reads rows by column index.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtChasisdetalle;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtEmpleado;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtPrecio;
    // End of variables declaration//GEN-END:variables
}
