/*
 * Runs a modal Swing dialog that records, edits and voids "other expense" rows in the
 * gasto_otrochapa table, and can also write a matching cash movement in ingresoegreso. The
 * constructor builds the widgets, resets the form to new-record mode, fills the currency list from
 * the control panel settings and loads the expense types. Saving goes through isCompleto for
 * validation, then cargaGasto copies the fields into a GastoVO, and one of four static writers is
 * chosen by the OPERACION mode and the "DESC. DE CAJA" combo. A successful save prints a receipt
 * and resets the form. The mode, the last built or loaded record and the static user id are shared
 * by the handlers, and function keys reach every button through botonGen.
 */
package formularios;

import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad only to receive the logged-in user through Login, which stores it
 * in the static usuario field used when writing and voiding rows.
 */
public class FormOtroGastoChapa extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Field initializers such as conf and ut run after super() and before the rest of this body,
     * so they are ready here. initComponents must come first because inicializa, cmbMoneda and
     * carTipogasto all write into the widgets it creates. Passing 0 to carTipogasto leaves the
     * first loaded type selected unless some type has code 0.
     */
    public FormOtroGastoChapa(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
        cmbMoneda();
        carTipogasto(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        btnVer = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        try {
            // Each # in the mask accepts one digit, so the field only takes text shaped as two
            // digits, two digits and four digits separated by slashes, the same form that
            // ut.fechaActual is written into by inicializa.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        } catch (Exception ex) {

        }
        jLabel4 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<String>();
        jLabel6 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox<String>();
        jButton1 = new javax.swing.JButton();
        jComboCaja = new javax.swing.JComboBox<String>();
        jLabel7 = new javax.swing.JLabel();
        jPanelBotones2 = new javax.swing.JPanel();
        btnModificar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window only disposes this dialog; the main method adds its own listener that
        // also ends the process.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("OTROS GASTOS - CHAPA");
        // When the window first opens, focus goes to the currency combo, the start of the
        // Enter-key chain.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("NUMERO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, 100, 20));

        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        // The number field stays disabled in new-record mode; only btnModificarActionPerformed
        // enables it so a code can be typed and loaded.
        txtNumero.setEnabled(false);
        txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumeroFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumeroFocusLost(evt);
            }
        });
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 170, -1));

        // The label shows the F3 shortcut, which botonGen maps to this button from any field that
        // forwards key presses.
        btnVer.setText("F3: Ver");
        btnVer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerActionPerformed(evt);
            }
        });
        btnVer.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerKeyPressed(evt);
            }
        });
        jPanel1.add(btnVer, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20,-1, 20));
		

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 100, 100, 20));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Amounts are shown with a comma as the decimal mark, so "0,00" is the empty value that
        // the focus-lost handler also restores.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        // Three key hooks share this field: keyTyped filters characters through ut.soloDecimales,
        // keyReleased rewrites the text through ut.mascaraDecimal, and keyPressed handles Enter
        // and function keys.
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, 160, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("MONTO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, 100, 20));

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 120, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("DETALLE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, 100, 20));

        txtDescripcion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDescripcionFocusGained(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 220, 470, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // This designer list is replaced by cmbMoneda() during construction. Every item must keep
        // the "number - name" shape, because cargaGasto and imprimir split it on " - " to get the
        // code and the name.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 105, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("MONEDA");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, 100, 20));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("DESC. DE CAJA:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 260, 100, 20));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Of the four listeners on the type combo, only the key listener does work; the chosen
        // type is read only when cargaGasto runs.
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 180, 210, 20));

        // The "..." button opens the expense type maintenance dialog and reloads this combo
        // afterwards.
        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 180, 30, -1));

        // Index 0 ("NO") saves only the expense row; index 1 ("SI") also writes an ingresoegreso
        // row. cargaTexto sets this index straight from the stored flag, so the stored values 0
        // and 1 must line up with these two positions.
        jComboCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"NO", "SI"}));
        jComboCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboCajaItemStateChanged(evt);
            }
        });
        jComboCaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboCajaFocusLost(evt);
            }
        });
        jComboCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboCajaPropertyChange(evt);
            }
        });
        jComboCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboCajaKeyPressed(evt);
            }
        });
        jPanel1.add(jComboCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 210, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("DESCRIPCION");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 220, 100, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 600, 280));

        // The F-key labels on the buttons match the codes handled in botonGen.
        btnModificar.setText("F4 Modificar");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });

        btnBorrar.setText("F10 Anular");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });

        btnGrabar.setText("F5 Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });

        btnCancelar.setText("F8 Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });

        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        // Button row: Grabar stretches to fill space, the others keep fixed preferred widths with
        // standard gaps between them.
        javax.swing.GroupLayout jPanelBotones2Layout = new javax.swing.GroupLayout(jPanelBotones2);
        jPanelBotones2.setLayout(jPanelBotones2Layout);
        jPanelBotones2Layout.setHorizontalGroup(
                jPanelBotones2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelBotones2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(btnGrabar, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(btnModificar)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnBorrar, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnCancelar, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanelBotones2Layout.setVerticalGroup(
                jPanelBotones2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelBotones2Layout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanelBotones2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(btnModificar)
                                        .addComponent(btnBorrar)
                                        .addComponent(btnGrabar)
                                        .addComponent(btnCancelar)
                                        .addComponent(btnSalir))
                                .addContainerGap())
        );

        getContentPane().add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 330, 560, -1));

        setSize(new java.awt.Dimension(672, 430));
        // A null reference component centres the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Enter walks the fields in order: currency, date, amount, type, description, then the save
     * button. botonGen runs on every key so function keys work from here too.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbTipoDeGasto.requestFocus();
        }
        botonGen(evt);

    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    /**
     * Selecting all on focus lets a new typed value replace the old one instead of being appended
     * to it.
     */
    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    /**
     * An emptied field falls back to "0,00"; any other text is run through ut.cambNumero and then
     * ut.cambDecimal so the field is rewritten in the display format before validation reads it.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescripcionFocusGained
        txtDescripcion.selectAll();
    }//GEN-LAST:event_txtDescripcionFocusGained

    /**
     * The save path depends on two choices: OPERACION 1 with caja NO calls altaSinEY, 1 with SI
     * calls alta, 2 with NO calls modificacionSinEy, and 2 with SI calls modificacion. If
     * isCompleto fails, nothing is written and focus has already been moved to the bad field.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        if (isCompleto()) {
            cargaGasto();
            boolean grabado = true;
            if (OPERACION == 1) {
                if (jComboCaja.getSelectedIndex() == 0)//sin e/y
                {
                    grabado = altaSinEY(gasto);
                } else {//con e/y
                    grabado = alta(gasto);
                }
            } else if (OPERACION == 2) {
                if (jComboCaja.getSelectedIndex() == 0)//sin e/y
                {
                    grabado = modificacionSinEy(gasto);
                } else {//con e/y
                    grabado = modificacion(gasto);
                }
            }
            // Printing must happen before inicializa, since imprimir reads the number, date,
            // amount, currency and description still on screen. On failure the fields are kept so
            // the user can retry.
            if (grabado) {
                imprimir();
                inicializa();
            }
        }
    }//GEN-LAST:event_btnGrabarActionPerformed

    /**
     * Always builds a fresh GastoVO, replacing any record loaded by cargaTexto. In new mode the
     * code is taken from DAOGasto.ultimoCodChapa() + 1 at the moment of saving; for example, if
     * that returns 41, the new row gets code 41 + 1 = 42. In modify mode the typed number is used,
     * which must be numeric text.
     */
    private void cargaGasto() {
        gasto = new GastoVO();
        if (OPERACION == 1) {
            gasto.setCodigo(DAOGasto.ultimoCodChapa() + 1);
        } else if (OPERACION == 2) {
            gasto.setCodigo(Integer.parseInt(txtNumero.getText()));
        }

        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        // Takes the text before " - " as the currency code, so "3 - REAL" stores 3. Because
        // cmbMoneda() reorders the names, the stored code is the list position, not a fixed
        // currency.
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        // The load date is set to the same form date, not to the current time.
        gasto.setFechacarga(txtFecha.getText());
        gasto.setMotivo(txtDescripcion.getText());
        // The deposit comes from the control panel settings loaded once in the conf field.
        gasto.setG_deposito(conf.getPc_deposito());
        // The expense type code is the prefix of the selected item, so "7 - X" stores 7. A type
        // must be selected, because getItemAt(-1) on an empty combo returns null.
        String[] t_gasto = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
        gasto.setG_tipgasto(Integer.parseInt(t_gasto[0]));
        // Valor holds the same parsed amount as monto.
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
        gasto.setCaja(ut.nombrePC());
    }

    /**
     * Editing with a cash movement updates the expense row with got_ingcaja set to 1, then marks
     * every existing ingresoegreso row for this code as deleted (stamped with the date, time,
     * machine and the static usuario), and finally inserts a new movement. An edit therefore voids
     * the old movement and replaces it instead of changing it in place.
     */
    public static boolean modificacion(GastoVO gasto) {
        try {
            DB.conecta(); //conexion a la base de dato 
            // The prepared parameters are the date, amount, reason, currency and type, in that
            // order. The row is picked by appending the code to the WHERE clause.
            String modifica = "UPDATE gasto_otrochapa SET got_fecha=?, got_monto=?, got_motivo=?, got_moneda=?, got_tipo=?, got_ingcaja = 1 WHERE got_nro=" + gasto.getCodigo();
            DB.executeSqlPs(modifica); //aqui se prepara la consulta 
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setString(1, gasto.getFecha());
            DB.stmt.setDouble(2, gasto.getMonto());
            DB.stmt.setString(3, gasto.getMotivo());
            DB.stmt.setInt(4, gasto.getMoneda());
            DB.stmt.setInt(5, gasto.getG_tipgasto());
            DB.stmt.executeUpdate();
            utGen ut = new utGen();
            // The filter on origin 'CAJA CHAPA', ie_chapa = 2 and the operation code matches the
            // values that alta and this method pass when they insert a movement.
            String sqld = "UPDATE ingresoegreso  SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1  where ie_origen = 'CAJA CHAPA' AND ie_chapa = 2 and ie_codoperacion=" + gasto.getCodigo();
            ut.executeSQL(sqld);
            // The arguments are the origin, the code, a text of "OTROS GASTO POR " plus the
            // reason, the currency, 0.0, the amount, the static user, the form date and 2. That
            // last 2 is the same value the voiding updates filter ie_chapa on.
            DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", gasto.getCodigo(), "OTROS GASTO POR " + gasto.getMotivo(), gasto.getMoneda(), 0.0, gasto.getMonto(), usuario, gasto.getFecha(), 2);
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Creates the expense row with the flag set to 1, then adds the matching cash movement. Unlike
     * modificacion, it passes the user stored in the GastoVO, which cargaGasto set from usuario.
     */
    public static boolean alta(GastoVO gasto) {

        try {
            DB.conecta(); //conexion a la base de dato 
            String alta = "INSERT INTO gasto_otrochapa(got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_borrado, got_usuario, got_caja, got_deposito, got_tipo, got_ingcaja) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(alta); //aqui se prepara la consulta 
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setDouble(3, gasto.getMonto());
            DB.stmt.setString(4, gasto.getMotivo());
            DB.stmt.setInt(5, gasto.getMoneda());
            // got_borrado starts at 0; btnBorrarActionPerformed later sets it to 1 to void the
            // row.
            DB.stmt.setInt(6, 0);
            DB.stmt.setInt(7, gasto.getUsuario());
            DB.stmt.setString(8, gasto.getCaja());
            DB.stmt.setInt(9, gasto.getG_deposito());
            DB.stmt.setInt(10, gasto.getG_tipgasto());
            // got_ingcaja 1 records that a cash movement exists. cargaTexto reads it back into the
            // caja combo index.
            DB.stmt.setInt(11, 1);
            DB.stmt.executeUpdate();
            DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", gasto.getCodigo(), "OTROS GASTO POR " + gasto.getMotivo(), gasto.getMoneda(), 0.0, gasto.getMonto(), gasto.getUsuario(), gasto.getFecha(), 2);
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Editing without a cash movement stores got_ingcaja 0 and voids any existing ingresoegreso
     * rows for the code without inserting a new one. Switching a record from SI to NO therefore
     * removes its movement.
     */
    public static boolean modificacionSinEy(GastoVO gasto) {
        try {
            DB.conecta(); //conexion a la base de dato 
            String modifica = "UPDATE gasto_otrochapa SET got_fecha=?, got_monto=?, got_motivo=?, got_moneda=?, got_tipo=?, got_ingcaja = 0 WHERE got_nro=" + gasto.getCodigo();
            DB.executeSqlPs(modifica); //aqui se prepara la consulta 
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setString(1, gasto.getFecha());
            DB.stmt.setDouble(2, gasto.getMonto());
            DB.stmt.setString(3, gasto.getMotivo());
            DB.stmt.setInt(4, gasto.getMoneda());
            DB.stmt.setInt(5, gasto.getG_tipgasto());
            DB.stmt.executeUpdate();
            utGen ut = new utGen();
            String sqld = "UPDATE ingresoegreso  SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1  where ie_origen = 'CAJA CHAPA' AND ie_chapa = 2 and ie_codoperacion=" + gasto.getCodigo();
            ut.executeSQL(sqld);
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Same insert as alta but with got_ingcaja 0 and no ingresoegreso row.
     */
    public static boolean altaSinEY(GastoVO gasto) {
        try {
            DB.conecta(); //conexion a la base de dato 
            String alta = "INSERT INTO gasto_otrochapa(got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_borrado, got_usuario, got_caja, got_deposito, got_tipo, got_ingcaja) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(alta); //aqui se prepara la consulta 
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setDouble(3, gasto.getMonto());
            DB.stmt.setString(4, gasto.getMotivo());
            DB.stmt.setInt(5, gasto.getMoneda());
            DB.stmt.setInt(6, 0);
            DB.stmt.setInt(7, gasto.getUsuario());
            DB.stmt.setString(8, gasto.getCaja());
            DB.stmt.setInt(9, gasto.getG_deposito());
            DB.stmt.setInt(10, gasto.getG_tipgasto());
            DB.stmt.setInt(11, 0);
            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar gasto!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds the six strings the receipt report expects: code, date, formatted amount, amount in
     * words with the currency name, a fixed title and the description.
     */
    private void imprimir() {
        String[] datos = new String[6];
        //CODIGO
        datos[0] = ut.trim(String.valueOf(txtNumero.getText()));
        //FECHA
        datos[1] = txtFecha.getText();
        // The amount is taken from the field again and reformatted, not from the saved GastoVO.
        datos[2] = ut.cambDecimal(ut.cambNumero(txtMonto.getText()));
        NtoLetras n = new NtoLetras();
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // ut.redondeoCompleto must give text that Long.parseLong accepts, so the words cover only
        // the rounded whole amount. The currency name is the part after " - "; for example "2 -
        // DOLAR" adds " DOLAR".
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) + " " + moneda[1];
        datos[4] = "OTROS GASTOS - CHAPA";
        datos[5] = txtDescripcion.getText();

        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastosChapa(datos);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        cmbMoneda.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Cancel does nothing more than reset to new-record mode with the next code shown.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * inicializa sets OPERACION back to 1, so the mode must be set to 2 after that call. Focus
     * then goes to the now-enabled number field, and leaving it loads the record.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
    }//GEN-LAST:event_btnModificarActionPerformed

    /**
     * Leaving the number field loads that record. Non-numeric text is reported as not found.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumeroFocusLost
        // Empty text is handled like a non-numeric code. Both failure paths call inicializa, which
        // returns to new mode and disables the field again.
        if (!txtNumero.getText().equals("")) {
            try {
                cargaTexto(Integer.parseInt(txtNumero.getText()));
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!");
                inicializa();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!");
            inicializa();
        }

    }//GEN-LAST:event_txtNumeroFocusLost

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumeroFocusGained
        txtNumero.selectAll();
    }//GEN-LAST:event_txtNumeroFocusGained

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed

        // Enter moves to the currency combo; focus leaving this field is what triggers the record
        // load.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed
        // Enter on a focused button presses it, the same as a mouse click.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnModificarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnModificarKeyPressed

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBorrarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBorrar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBorrarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * This button only reacts to function keys; Enter is not mapped to a click here.
     */
    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerKeyPressed

    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerActionPerformed
        // Opens the voiding/list dialog modally with a new frame as owner; this form reloads
        // nothing after it closes.
        FormAnulaGastosChapa dialog = new FormAnulaGastosChapa(new JFrame(), true);
        dialog.show();
    }//GEN-LAST:event_btnVerActionPerformed

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // Rewrites the text after every released key, so the display format is kept up to date
        // while typing.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        // Filters characters as they are typed, before they reach the field.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * Voids without validation or a confirmation prompt. cargaGasto supplies the code: the typed
     * number in modify mode, or ultimoCodChapa() + 1 in new mode. It also parses the currency and
     * type, so both combos need a selection. The expense row gets got_borrado = 1, and its cash
     * movements are marked deleted with the same stamp used when editing.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        cargaGasto();
        ut.executeSQL("UPDATE gasto_otrochapa SET got_borrado=1 WHERE got_nro=" + gasto.getCodigo());
        ut.executeSQL("update ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1  where ie_origen = 'CAJA CHAPA' AND ie_chapa = 2 and ie_codoperacion=" + gasto.getCodigo());
        inicializa();
    }//GEN-LAST:event_btnBorrarActionPerformed

    /**
     * The type combo's item, focus and action handlers do nothing; the selection matters only when
     * cargaGasto reads it.
     */
    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        // Enter moves to the description, which skips the caja combo in the key chain.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The type maintenance dialog is opened with no owner; once show() returns, the list is
        // reloaded so new or removed types appear, and the selection goes back to the first item.
        FormTipoingreso1 tg = new FormTipoingreso1(null, true);
        tg.show();
        carTipogasto(0);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jComboCajaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboCajaItemStateChanged
        if (jComboCaja.getSelectedIndex() == 1);
    }//GEN-LAST:event_jComboCajaItemStateChanged

    private void jComboCajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jComboCajaFocusLost
        if (jComboCaja.getSelectedIndex() == 1);
    }//GEN-LAST:event_jComboCajaFocusLost

    private void jComboCajaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboCajaPropertyChange
        if (jComboCaja.getSelectedIndex() == 1);
    }//GEN-LAST:event_jComboCajaPropertyChange

    private void jComboCajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboCajaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER);
        // The caja combo only forwards function keys; Enter does not move focus here.
        botonGen(evt);
    }//GEN-LAST:event_jComboCajaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start with no owner, built on the event thread; closing the window ends the
        // whole process.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormOtroGastoChapa dialog = new FormOtroGastoChapa(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVer;
    /**
     * The combos are declared raw but built as JComboBox<String>, so getItemAt returns Object and
     * the code calls toString before splitting.
     */
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipoDeGasto;
    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox jComboCaja;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelBotones2;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumero;
    // End of variables declaration//GEN-END:variables
    private utGen ut = new utGen();
    /**
     * Holds the record built by cargaGasto for saving or voiding, or the one loaded by cargaTexto;
     * each save or void rebuilds it.
     */
    private GastoVO gasto = null;
    /**
     * Static, so it is shared by every instance and readable from the static writers. It stays 0
     * until Login is called.
     */
    public static int usuario = 0;
    /**
     * The mode: 1 creates a new record, 2 edits the loaded one. Only inicializa (and the initial
     * value) set 1, and only btnModificarActionPerformed sets 2.
     */
    private int OPERACION = 1;
    /**
     * Loaded once when the form is built; supplies the deposit for saved rows and the base
     * currency that orders the currency list.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Resets to new-record mode: it shows the next code, disables the number field, sets today's
     * date, clears the amount and description, and selects the first currency. The type and caja
     * combos keep their current selection.
     */
    private void inicializa() {
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCodChapa() + 1));
        txtNumero.setEnabled(false);
        // setValue is used on the masked field so the date string goes through its formatter.
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        OPERACION = 1;

    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * A record is accepted only if the lookup returns non-null and its code is above 0; otherwise
     * the user is told and the form resets. The currency index is the stored code minus one, the
     * reverse of cargaGasto's prefix parse; for example code 3 selects index 2, which is the "3 -
     * ..." item.
     */
    private void cargaTexto(int codigo) {
        gasto = DAOGasto.buscaGastoEgresos(codigo);
        if (gasto != null && gasto.getCodigo() > 0) {
            txtFecha.setValue(gasto.getFecha().trim());
            // The stored amount goes through ut.aCambio with the zero-based currency index before
            // it is formatted for display.
            txtMonto.setText(ut.cambDecimal(ut.aCambio(gasto.getMonto(), gasto.getMoneda() - 1)));
            cmbMoneda.setSelectedIndex(gasto.getMoneda() - 1);
            txtDescripcion.setText(gasto.getMotivo().trim());
            txtNumero.setEnabled(false);
            // carTipogasto reloads the list and selects the record's type.
            carTipogasto(gasto.getG_tipgasto());
            // The stored flag picks "NO" (0) or "SI" (1), so a later save follows the record's
            // earlier choice unless the user changes it.
            jComboCaja.setSelectedIndex(gasto.getIngresarencaja());
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
            inicializa();
        }
    }

    /**
     * Checks run in order: amount above 0, a non-empty description, then a valid date. Only the
     * first failure is reported, and focus moves to that field. For example, "0,00" with an empty
     * description gives only the amount message. A bad date moves focus without showing a message
     * here.
     */
    private boolean isCompleto() {
        boolean ok = true;
        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtDescripcion.getText().length() > 0) {
                if (!ut.fechaCorrecta(txtFecha.getText())) {
                    ok = false;
                    txtFecha.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(this, "favor ingresar descripcion del gasto!!!");
                ok = false;
                txtDescripcion.requestFocus();
            }

        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar monto mayor a 0!!!");
            ok = false;
            txtMonto.requestFocus();
        }
        return ok;
    }

    /**
     * Maps F3 to Ver, F4 to Modificar, F5 to Grabar, F8 to Cancelar, F10 to Anular, and both F11
     * and Escape to Salir. doClick runs the button's action right away, the same as a mouse click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVer.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Orders the five names so the configured base currency comes first, and GUARANI takes the
     * position that currency had. For example, pc_moneda 2 gives "1 - REAL", "2 - DOLAR", "3 -
     * GUARANI", "4 - PESO", "5 - EURO". Any value outside 0 to 4 leaves every name empty.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Removing the designer items first keeps the list at exactly five entries.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Fills the expense types from non-deleted detalle_cajachapa rows ordered by code, each shown
     * as "code - description". The item whose code equals codigo is selected, otherwise the first
     * item stays selected. If a query error occurs, the list
     * stays empty.
     */
    private void carTipogasto(int codigo) {
        // Clearing first keeps repeated calls, such as the one after the type dialog, from
        // duplicating entries.
        cmbTipoDeGasto.removeAllItems();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            // Opens its own connection through Conexion instead of the DB helper, and closes it in
            // the finally block.
            con = Conexion.conectar();
            String sql = "SELECT dec_codigo, dec_descripcion FROM detalle_cajachapa WHERE dec_borrado = 0 order by dec_codigo";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {

                cmbTipoDeGasto.addItem(ut.trim(rs.getString("dec_codigo") + " - " + ut.trim(rs.getString("dec_descripcion"))));

            }
            // Compares the trimmed prefix text with the code as text; for example codigo 7 matches
            // "7 - X". The loop does not stop at a match, so with duplicate codes the last one
            // stays selected.
            String cod = String.valueOf(codigo);
            for (int j = 0; j < cmbTipoDeGasto.getItemCount(); j++) {
                if (cmbTipoDeGasto.getItemAt(j).toString().split(" - ")[0].trim().equals(cod)) {
                    cmbTipoDeGasto.setSelectedIndex(j);
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar .!");
            ex.printStackTrace();
        } finally {
            // Closes the result set, statement and connection in reverse order of opening. Errors
            // while closing are only printed.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
