/*
 * Lists auto-invoice records in a modal Swing dialog and lets the user filter them, void one, or
 * turn a row into a cash sale. The BUSCAR button calls listadoListadonotacredito. It builds a
 * query on listadoautofacturas from the chasis, client and load-date checkboxes, refills the
 * shared TableModel, and copies each row into listadoImprimir. Double-clicking a row looks up the
 * client by the identity number in column 5. For CONTADO rows it packs grid values plus the
 * matching simulador_ventas amounts into a string array for GenerarPedidoContado. ANULAR flags the
 * selected record as deleted through DAOAutofacturas, stamping it with the user id that Login
 * stored.
 */
package formularios.AutoFacturas;

import Controler.DAOAutofacturas;
import Controler.DAOCliente;
import Controler.DAOInteres;

import Model.ClienteVO;
import Model.InteresVO;
import Model.ListadonotacreditoVO;
import Model.NotacreditosVO;
import Model.Simulador_ventasVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.PreVentas.RenderDepositos;
import formularios.VentasAPP.GenerarPedidoContado;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

/**
 * Besides the dialog itself, the public buscaCliente and Login methods are the entry points
 * through which other code passes in a client code and the logged-in user.
 */
public class FormListadoAutosFacturas extends javax.swing.JDialog implements Util.InterfaceClientes, Util.InterfaceSeguridad {

    /**
     * Creates new form FormListadoAutosFacturas
     */
    public FormListadoAutosFacturas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Field initializers, including the DAOInteres.buscaInt database read, have already run at
        // this point. initComponents must come before tabPopular, because tabPopular swaps the
        // designer's placeholder model for modelo.
        initComponents();
        tabPopular();
        // The client filter starts off, so the code field and the F3 VER button stay disabled
        // until chkCliente is ticked; chkClienteActionPerformed enables and disables them
        // together.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
      
    }

    /**
     * Builds every widget on an AbsoluteLayout with fixed pixel positions and wires each listener
     * to a handler method below; moving a component means editing the x, y, width and height of
     * its AbsoluteConstraints.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        btnSalir = new javax.swing.JButton();
        lbCantclientes = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jButtonBuscar = new javax.swing.JButton();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        chkFechaCarga = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        txtCliNombre = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        chkChasis = new javax.swing.JCheckBox();
        jLabel40 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Closing the window disposes only this dialog; main adds its own listener when the JVM
        // should exit too.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 530, 130, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        getContentPane().add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 500, 130, 20));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD REGISTROS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 500, 210, -1));

        jButton3.setText("ANULAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 490, 160, 40));

        // Placeholder four-column model. tabPopular replaces it right after this method, and
        // because the new model recreates the columns, the non-editable flags and resizable
        // settings set here do not carry over to the twelve real columns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 134, 990, 350));

        // Both date pickers default to the moment the dialog is built, so ticking the load-date
        // filter without touching them limits the list to records dated today.
        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(736, 57, 124, 25));

        txtHastaBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyChar() == '\n'){
                }
                // botonGen runs for every key pressed in this hidden picker, not only Enter, so F3
                // and F11 still work while it has focus.
                botonGen(e);
            }
        });

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(878, 57, 120, 60));

        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(606, 57, 122, 25));

        txtDesdeBloqueado.setVisible(false);
        ((javax.swing.JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter in the start-date editor moves focus to the end-date editor before the
                // shortcut check below runs.
                if (e.getKeyChar() == '\n'){
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(619, 26, 243, 25));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        getContentPane().add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(298, 26, 290, 25));

        // Read-only; only the Enter lookup in txtCodCliente fills or clears it.
        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 57, 296, 25));
        // The chasis box is always editable, but its text reaches the query only when chkChasis is
        // ticked at the moment BUSCAR is pressed.
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 92, 488, 25));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 57, 70, 25));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Zero is this field's no-client value; the Enter handler treats "0" and empty text alike
        // and resets the field to "0".
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 57, 110, 25));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 80, 25));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 80, 25));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("CEDULA");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 90, 25));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("LISTADO DE AUTO FACTURA");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        setSize(new java.awt.Dimension(1033, 599));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        // Selecting the whole content on focus makes the first typed character replace the old
        // code instead of appending to it.
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Each typed character is passed to utGen.Alfanumerico, which decides what the field
        // accepts.
        ut.Alfanumerico(evt);
    }

    /**
     * On Enter, the typed identity number is resolved through DAOCliente.buscarClienteReducido,
     * and a positive code on the returned ClienteVO is taken as a match.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // ut.trim before the comparison makes a padded value such as " 0 " count as no client,
            // the same as empty text, so the field is reset instead of searched.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    // Shown as SURNAME, NAME in upper case; each part is trimmed first, so "Perez
                    // " and "Ana" become "PEREZ, ANA".
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // F3 reaches this handler only while the field has focus, and the field is enabled only
        // with chkCliente ticked.
        if (evt.getKeyCode() == evt.VK_F3) {
            btnVercli.doClick();
        }
    }



    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {

        // Opens a modal client search with origen 1; since show() blocks for a modal dialog, this
        // handler returns only after the search window closes.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        // Ticking or unticking always resets the code to "0"; unticking also clears the name, so a
        // previous client's name does not stay on screen while the filter is off.
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }

    }

  

    /**
     * Maps a currency name to its numeric code by exact, case-sensitive comparison: GUARANIES 0,
     * DOLARES 1, REALES 2, PESOS 3, EUROS 4. Any other text, such as "Dolares", keeps the initial
     * 0, and a null argument throws NullPointerException at the first equals call.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
         if (volver.equals("REALES")) {
            moneda = 2;
        }
         if (volver.equals("PESOS")) {
            moneda = 3;
        }
         if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
            // Acts only on a double-click with rows present. The row comes from getSelectedRow, so
            // it relies on the first click having selected it; a null cell makes toString throw,
            // and the catch below prints the error and drops the action.
            if (evt.getClickCount() == 2) {
                if (tabla.getRowCount() > 0) {
                    try {
                        // Column 5 of the row is taken as the client's identity number and looked
                        // up; only a match with a positive code opens the sale form, otherwise the
                        // client creation form opens with that number.
                        String ci = tabla.getValueAt(tabla.getSelectedRow(), 5).toString().trim();
                        ClienteVO cliente = new ClienteVO();
                        cliente.setCedula(ci);
                        cliente = DAOCliente.buscarClienteReducido(cliente);
                        if (cliente.getCodigo() > 0) {
                            String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                            // Column 9 is CONDICION; only the exact text CONTADO after trimming
                            // opens the cash-sale form, and any other condition makes the
                            // double-click do nothing for a known client.
                            String formadepago = (String) tabla.getValueAt(tabla.getSelectedRow(), 9);
                            String nombres = cliente.getNombre();
                            String chasis= tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim();
                            String detalle= tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                            // Column 11 holds the total as already formatted by ut.cambDecimal
                            // when the grid was filled, so precio is passed on as that display
                            // text, not as a raw number.
                            String precio= tabla.getValueAt(tabla.getSelectedRow(), 11).toString().trim();
                            // The grid has no commission or seller column: the commission stays 0
                            // and the seller empty, so the depot comes back as an empty string.
                            String comision= "0";
                            String vendedorcodigo= "";
                            String codigodeposito= saberDeposito(vendedorcodigo);
                            String monedacomisioncodigo="0";
                            // With comision fixed at "0", the branch depends on how ut.cambNumero
                            // reads that string: any value up to 9999 selects "1", and only a
                            // value above 9999 selects "0".
                            if(ut.cambNumero(comision)>9999){
                                monedacomisioncodigo="0";
                            }else{
                                monedacomisioncodigo="1";
                            }
                            String moneda ="0";
                            // Only the exact text GUARANIES gives "0"; every other value in column
                            // 4, REALES or EUROS included, becomes "1", unlike the five codes of
                            // monedaString.
                            if(tabla.getValueAt(tabla.getSelectedRow(), 4).toString().equals("GUARANIES")){
                                moneda="0";
                            }else{
                                moneda="1";
                            }
                            String labelmoneda= tabla.getValueAt(tabla.getSelectedRow(), 4).toString();
                            // Column 0 is the record code and is reused as the simulador_ventas
                            // id. With no matching id an empty VO comes back and its amounts fill
                            // the last three slots. A lookup error returns null, so the getters in
                            // datos throw and the catch drops the action.
                            Simulador_ventasVO simulador=buscaSimulador_ventas(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                            if(formadepago.trim().equals("CONTADO")){
                                GenerarPedidoContado form=new  GenerarPedidoContado(this, true);
                                // Orden: moneda, ci, cliente, chasis, categoria, precio, comision, codigovendedor, monedacomision, deposito, moneda, entrega, autos, cambalache
                                String[] datos = {moneda,ci,nombres,chasis,detalle,precio,comision,vendedorcodigo,monedacomisioncodigo,codigodeposito,labelmoneda,ut.cambDecimal(simulador.getEfectivo()),ut.cambDecimal(simulador.getVehiculo()),ut.cambDecimal(simulador.getCambalache())};
                                
                                // mostrarDatos reads datos by position, so adding or moving a
                                // value means keeping the order listed in the comment above in
                                // step.
                                form.mostrarDatos(datos);
                              
                                form.show();
                            }
                        } else {
                            // An unknown identity number opens AbmClientes built with ci, prepared
                            // through buscaCliente("1") and est = 0. Nothing here retries the sale
                            // afterwards, so a fresh double-click repeats the lookup.
                            AbmClientes creaCliente = new AbmClientes(null,ci);
                            creaCliente.buscaCliente("1");
                            creaCliente.est = 0;
                            creaCliente.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Each press rebuilds the whole list from the current filter settings; nothing from the
     * previous search is kept.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
     listadoListadonotacredito();

    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
      
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * Voiding here marks the record rather than removing rows locally: it sets borrado to 1 with
     * user, machine name and date-time, then reloads the list with the current filters.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // With no selection getSelectedRow returns -1, so the button does nothing instead of
        // reading a missing row.
        if(tabla.getRowCount()>0 && tabla.getSelectedRow()>=0){
            DialogoAviso d=new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            // Only the OK answer of the confirmation dialog proceeds; any other way of closing it
            // leaves the record untouched.
            if(d.getReturnStatus()==DialogoAviso.RET_OK){
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                NotacreditosVO notacreditos=new NotacreditosVO();
                // Column 0 holds the integer code that the listing wrote with codigo + "", so
                // parseInt reads it back unchanged, e.g. "57" becomes 57.
                notacreditos.setNcr_codigo(Integer.parseInt(cod));
                notacreditos.setNcr_borrado(1);
                // usuarios stays 0 until Login has been called on this dialog instance.
                notacreditos.setNcr_usuarioborrado(usuarios);
                notacreditos.setNcr_maquinaborrado(ut.nombrePC());
                notacreditos.setNcr_fechaborrado(ut.fechaActual()+" "+ut.getHora());
                // When delete returns false nothing is shown and the grid is not refreshed.
                if (DAOAutofacturas.delete(notacreditos)) {
                   
                    JOptionPane.showMessageDialog(null, "Anulado correctamente!");
                    listadoListadonotacredito();
              
                }
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
      
    }//GEN-LAST:event_chkChasisActionPerformed

    /**
     * Starts the dialog alone on the event thread with no owner frame. Closing the window exits
     * the JVM, and since Login is never called on this path, a void made here carries user 0.
     */
    public static void main(String args[]) {
  
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoAutosFacturas dialog = new FormListadoAutosFacturas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JButton jButton3;
    /**
     * Static, so this field points to the BUSCAR button of whichever dialog instance was built
     * most recently.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    /**
     * One utGen instance is shared by every dialog and by the static methods of this class.
     */
    public static utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderDepositos mor = new RenderDepositos();
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Read from the database through DAOInteres.buscaInt each time a dialog is constructed, before
     * the constructor body runs.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    private int usuarios = 0;
    private UsuarioVO usu;
    private String zona = "";
    /**
     * Copy of every row put into the grid, in the same column order, rebuilt from empty on each
     * search.
     */
    private List<String[]> listadoImprimir;

    /**
     * The order of these twelve headers fixes the column indexes the handlers read: 0 code, 2
     * chasis, 3 detail, 4 currency, 5 RUC, 9 condition, 11 total. Reordering them means updating
     * those reads.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String dat[] = {"CODIGO", "FECHA", "CHASIS", "DETALLE", "MONEDA", "RUC", "NOMBRE", "NRO DOCUMENTO", "TIMBRADO","CONDICION", "EMPRESA", "TOTAL NOTA CREDITO"};
        modelo.setDataVector(null, dat);
        // With auto-resize off, the preferred widths below are used as given and the scroll pane
        // scrolls sideways instead of squeezing columns to fit.
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);   // AutoResize Off.
        tabla.getTableHeader().setReorderingAllowed(false); //evita cambio de columnas;

        tabla.setRowHeight(20);
        // Width 0 shrinks the code column to its minimum width; the column must stay in the model
        // because voiding and the simulator lookup read it.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
    }

  

    /**
     * Only places the code in the client field and focuses it; it does not look up the client, so
     * the name appears only after Enter runs txtCodClienteKeyPressed.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Builds the SQL by appending one "and" condition per ticked filter to the always-true
     * codigo>0 base, so no filter has to know whether a WHERE clause already exists. With chasis
     * "ABC" and client "123" ticked, the query gets and chasis ilike '%ABC%' and ruc ilike
     * '%123%'.
     */
    private void listadoListadonotacredito() {
     
        listadoImprimir = new ArrayList<>();
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            String busca = "select * from listadoautofacturas where codigo>0";

            //Filtro CHASIS
            if (chkChasis.isSelected()) {
                // Doubling each single quote keeps a typed quote, as in O'NEIL, inside the SQL
                // string literal; ilike with % on both sides matches the text anywhere in chasis,
                // ignoring case.
                busca = busca.concat(" and  chasis ilike '%" + txtChasis.getText().replace("'", "''") + "%'");
            }
            //Filtro cliente
            if (chkCliente.isSelected()) {
                // The client filter matches the typed text as a fragment of ruc, so leaving the
                // default "0" keeps every record whose ruc contains a zero.
                busca = busca.concat(" and  ruc ilike '%" + txtCodCliente.getText().replace("'", "''") + "%'");
            }
            //filtro por fecha
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy')"
                        + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            // Rows are then read from the static DB.resultset this call leaves behind; another
            // query on DB before the loop ends would replace it.
            DB.executeSQLQuery(busca);
            int cantidad = 0;
            while (DB.resultset.next()) {
                ListadonotacreditoVO listadonotacredito = new ListadonotacreditoVO();
                listadonotacredito.setCodigo(DB.resultset.getInt("codigo"));
                listadonotacredito.setFecha(DB.resultset.getString("fecha"));
                listadonotacredito.setChasis(DB.resultset.getString("chasis"));
                listadonotacredito.setDetalle(DB.resultset.getString("detalle"));
                listadonotacredito.setMoneda(DB.resultset.getString("moneda"));
                listadonotacredito.setRuc(DB.resultset.getString("ruc"));
                listadonotacredito.setNombre(DB.resultset.getString("nombre"));
                listadonotacredito.setNrodocumento(DB.resultset.getString("nrodocumento"));
                listadonotacredito.setTimbrado(DB.resultset.getString("timbrado"));
                listadonotacredito.setCondicion(DB.resultset.getString("condicion"));
                listadonotacredito.setEmpresa(DB.resultset.getString("empresa"));
                // seaplicoa and the three tax amounts are read into the VO, but only the twelve
                // grid fields go into datRow.
                listadonotacredito.setSeaplicoa(DB.resultset.getString("seaplicoa"));
                listadonotacredito.setTotalnotacredito(DB.resultset.getDouble("totalnotacredito"));
                listadonotacredito.setIva5(DB.resultset.getDouble("iva5"));
                listadonotacredito.setIva10(DB.resultset.getDouble("iva10"));
                listadonotacredito.setExenta(DB.resultset.getDouble("exenta"));

                String datRow[] = {listadonotacredito.getCodigo() + "",
                    listadonotacredito.getFecha(),
                    listadonotacredito.getChasis(),
                    listadonotacredito.getDetalle(),
                    listadonotacredito.getMoneda(),
                    listadonotacredito.getRuc(),
                    listadonotacredito.getNombre(),
                    listadonotacredito.getNrodocumento(),
                    listadonotacredito.getTimbrado(),
                    listadonotacredito.getCondicion(),
                    listadonotacredito.getEmpresa(),
                    ut.cambDecimal(listadonotacredito.getTotalnotacredito())};
                modelo.addRow(datRow);
                // The same array object goes into both the model and listadoImprimir, in grid
                // column order.
                listadoImprimir.add(datRow);

                cantidad = cantidad + 1;
            }
            // Shows the number of rows just loaded, 0 when nothing matched; after an error the
            // label keeps its previous value.
            lbCantclientes.setText(cantidad + "");


        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e);
        } finally {
            // Disconnecting in finally closes the connection whether the query succeeded or threw.
            DB.desconecta();

        }
    }

 

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores the user id written as the voiding user by the ANULAR handler; the login flag is
        // not kept.
        usu = usua;
        usuarios = usuario;

    }

    /**
     * F3 opens the client search; F11 closes the dialog, matching
     * the button labels.
     */
    private void botonGen(KeyEvent e) {
        // F3 with the client filter off opens nothing, because btnVercli stays disabled and
        // doClick on a disabled button fires no action.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            this.btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            this.btnSalir.doClick();
        }
    }

     /**
      * Takes the text before the first " - " as an employee number and returns that employee's
      * emp_deposito as a string; "15 - NAME" queries emp_nro = 15. No matching row leaves the
      * empty result, and an empty or non-numeric first part makes parseLong throw, which is
      * printed and also returns "".
      */
     private String  saberDeposito(String vendedorcodigo) {
        String volver="";
       
         try {
              String[]codi=vendedorcodigo.split(" - ");
            DB.conecta();
            String sql = "SELECT emp_deposito as cod FROM" +
                        " empleado" +
                        " where emp_nro = "+Long.parseLong(codi[0].trim());
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod") + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the connection is closed even when parseLong or the query
            // throws.
            DB.desconecta();
        }
            return volver;
     }
    
  /**
   * Reads one simulador_ventas row by id through DBHVN, a connection class separate from the DB
   * used elsewhere here. codigo is trimmed and parsed as a long, so " 42 " queries id=42.
   * Non-numeric text throws, shows an error dialog and returns null. No matching row returns a VO
   * with nothing set.
   */
  public static Simulador_ventasVO buscaSimulador_ventas(String codigo) {
        try {
            DBHVN.conecta();
            String busca = "select * from simulador_ventas where id=" + Long.parseLong(codigo.trim());
            DBHVN.executeSQLQuery(busca);
            Simulador_ventasVO simulador_ventas = new Simulador_ventasVO();
            if (DBHVN.resultset.next()) {
                simulador_ventas.setId(DBHVN.resultset.getInt("id"));
                simulador_ventas.setChasis(DBHVN.resultset.getString("chasis"));
                simulador_ventas.setProducto_id(DBHVN.resultset.getInt("producto_id"));
                simulador_ventas.setMeses(DBHVN.resultset.getInt("meses"));
                simulador_ventas.setMoneda(DBHVN.resultset.getInt("moneda"));
                simulador_ventas.setTotal(DBHVN.resultset.getDouble("total"));
                simulador_ventas.setEntrega(DBHVN.resultset.getDouble("entrega"));
                simulador_ventas.setSaldo(DBHVN.resultset.getDouble("saldo"));
                simulador_ventas.setCuota(DBHVN.resultset.getInt("cuota"));
                simulador_ventas.setMontocuota(DBHVN.resultset.getDouble("montocuota"));
                simulador_ventas.setRefuerzo(DBHVN.resultset.getInt("refuerzo"));
                simulador_ventas.setMontorefuerzo(DBHVN.resultset.getDouble("montorefuerzo"));
                simulador_ventas.setEmpleado_id(DBHVN.resultset.getInt("empleado_id"));
                simulador_ventas.setFecha(DBHVN.resultset.getString("fecha"));
                simulador_ventas.setHora(DBHVN.resultset.getString("hora"));
                simulador_ventas.setTipopersona(DBHVN.resultset.getInt("tipopersona"));
                simulador_ventas.setCi(DBHVN.resultset.getString("ci"));
                simulador_ventas.setTelefono(DBHVN.resultset.getString("telefono"));
                simulador_ventas.setAleatorio(DBHVN.resultset.getInt("aleatorio"));
                simulador_ventas.setVeces(DBHVN.resultset.getInt("veces"));
                simulador_ventas.setVecesgerente(DBHVN.resultset.getInt("vecesgerente"));
                simulador_ventas.setVecessergio(DBHVN.resultset.getInt("vecessergio"));
                simulador_ventas.setEstado(DBHVN.resultset.getInt("estado"));
                simulador_ventas.setBorrado(DBHVN.resultset.getInt("borrado"));
                simulador_ventas.setConfirmado(DBHVN.resultset.getInt("confirmado"));
                simulador_ventas.setTotalbono(DBHVN.resultset.getDouble("totalbono"));
                simulador_ventas.setFueradentro(DBHVN.resultset.getInt("fueradentro"));
                simulador_ventas.setCondicion(DBHVN.resultset.getInt("condicion"));
                simulador_ventas.setEfectivo(DBHVN.resultset.getDouble("efectivo"));
                simulador_ventas.setVehiculo(DBHVN.resultset.getDouble("vehiculo"));
                simulador_ventas.setCambalache(DBHVN.resultset.getDouble("cambalache"));
                simulador_ventas.setAumentabonogerente(DBHVN.resultset.getDouble("aumentabonogerente"));
                simulador_ventas.setOrigen(DBHVN.resultset.getInt("origen"));
                simulador_ventas.setTotalavender(DBHVN.resultset.getDouble("totalavender"));
                simulador_ventas.setComision(DBHVN.resultset.getDouble("comision"));


            }
            // The VO is returned even when the query found no row, so callers cannot tell a
            // missing id from a row with zero amounts.
            return simulador_ventas;


        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar simulador_ventas !!! " + e);
            return null;

        } finally {
            // finally runs after either return statement has been evaluated, so the DBHVN
            // connection is closed on both the success and the error paths.
            DBHVN.desconecta();
        }
    }
     
 
}
