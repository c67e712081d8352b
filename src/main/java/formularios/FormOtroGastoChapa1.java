/*
 * Runs a modal Swing dialog that records "other income" entries in the ingresos_chapa table. Each
 * entry can also be posted to the ingresoegreso cash ledger, depending on the NO/SI choice in the
 * "DESC. DE CAJA" combo. The constructor builds the widgets, inicializa switches to new-entry mode
 * with the next free number, and cmbMoneda reorders the currency names from the panel
 * configuration. Saving runs isCompleto, then cargaGasto fills the shared gasto field, then one of
 * four static insert/update methods chosen by OPERACION and the combo, and finally prints a
 * receipt and resets. F4 switches to edit mode, where leaving the number field loads a stored
 * record through cargaTexto. The user id arrives through Login into a static field that the static
 * database methods read.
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

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the login mechanism can hand the dialog the current user id
 * through Login; the widget fields and the state fields are declared near the end of the class.
 */
public class FormOtroGastoChapa1 extends javax.swing.JDialog
        implements  InterfaceSeguridad{
    
    /**
     * The order of these calls matters: initComponents must create every widget before inicializa
     * writes to them, and cmbMoneda must run after the conf field initializer has loaded the
     * configuration. Field initializers run before the constructor body, so conf is already set
     * here.
     */
    public FormOtroGastoChapa1
            (JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
        cmbMoneda();
        carTipogasto(0);
    }

    /**
     * Places every widget at fixed pixel coordinates with AbsoluteLayout inside jPanel1, plus a
     * GroupLayout row of buttons. Each listener only forwards its event to a private handler
     * method of this class.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        btnVer = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        try {
            // MaskFormatter declares a checked ParseException, which is why the widget creation is
            // wrapped in try; the mask limits the date field to two digits, two digits and four
            // digits separated by slashes.
            MaskFormatter mascara = new
                    MaskFormatter("##/##/####");
            txtFecha = new
                    javax.swing.JFormattedTextField(mascara);
            jLabel4 = new javax.swing.JLabel();
            txtDescripcion = new javax.swing.JTextField();
            cmbMoneda = new javax.swing.JComboBox<String>();
            jLabel6 = new javax.swing.JLabel();
            jComboCaja = new javax.swing.JComboBox<String>();
            jLabel30 = new javax.swing.JLabel();
            jPanelBotones2 = new javax.swing.JPanel();
            btnModificar = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setTitle("OTROS INGRESOS - CHAPA");
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout
                        (new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel1.setText("NUMERO");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, -1, -1));

            txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The number field starts disabled; it is only enabled in edit mode by
            // btnModificarActionPerformed, and inicializa disables it again.
            txtNumero.setText("0");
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
            jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 170, -1));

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
            jPanel1.add(btnVer, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 20, -1, 20));

            jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel2.setText("FECHA");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 100, -1, -1));

            txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Comma-decimal text, the same default that txtMontoFocusLost restores when the field
            // is left empty.
            txtMonto.setText("0,00");
            txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtMontoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtMontoFocusLost(evt);
                }
            });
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
            jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 160, -1));

            jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel3.setText("MONTO");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, -1, -1));
        } catch (Exception e) {}

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 120, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("DESCRIPCION");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 180, -1, -1));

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
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 180, 470, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These fixed labels are replaced in the constructor by cmbMoneda(); cargaGasto and
        // imprimir rely on every label having the form "digit - name" so that splitting on " - "
        // yields the code and the name.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 105, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("MONEDA");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, -1, -1));

        // Index 0 ("NO") makes btnGrabarActionPerformed pick the save methods that leave the
        // ingresoegreso ledger without a new row; index 1 ("SI") picks the ones that write a
        // ledger row. cargaTexto selects the index straight from the stored 0/1 flag.
        jComboCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "NO", "SI" }));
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
        jPanel1.add(jComboCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 140, 180, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel30.setText("DESC. DE CAJA:");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 140, 120, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 600, 210));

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

        javax.swing.GroupLayout jPanelBotones2Layout = new javax.swing.GroupLayout(jPanelBotones2);
        jPanelBotones2.setLayout(jPanelBotones2Layout);
        jPanelBotones2Layout.setHorizontalGroup(
            jPanelBotones2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotones2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(btnGrabar)
                .addGap(12, 12, 12)
                .addComponent(btnModificar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnBorrar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSalir)
                .addContainerGap(101, Short.MAX_VALUE))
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

        getContentPane().add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 280, 560, -1));

        setSize(new java.awt.Dimension(672, 386));
        setLocationRelativeTo(null);
    }
            
    /**
     * Enter moves the focus along the entry chain moneda → fecha → monto → descripcion → Grabar;
     * every key is also passed to botonGen, so the function keys work from any field.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    /**
     * Normalises the amount when the field is left: an empty field becomes "0,00", and anything
     * else is parsed by ut.cambNumero and written back formatted by ut.cambDecimal.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {
        txtDescripcion.selectAll();
    }

    /**
     * Picks one of four save paths: OPERACION 1 with NO → altaSinEyI, 1 with SI → alta, 2 with NO
     * → modificacionSinyE, 2 with SI → modificacion. When a save fails the method returns early,
     * so the form keeps its data for another try. imprimir must run before inicializa, because it
     * reads the number, date, amount and text still on screen.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (isCompleto()) {
            cargaGasto();
            boolean grabado = false;
            if (OPERACION == 1) {
                if(jComboCaja.getSelectedIndex()==0){                    
                    grabado = altaSinEyI(gasto);
                }else{                   
                    grabado = alta(gasto);
                }                                
            } else if (OPERACION == 2) {
                if(jComboCaja.getSelectedIndex()==0){                    
                    grabado = modificacionSinyE(gasto);
                }else{                   
                    grabado = modificacion(gasto);
                }                
            }
            if (!grabado) {
                return;
            }
            imprimir();
            inicializa();
        }
    }

    /**
     * Shared record: filled by cargaGasto before saving or cancelling an entry, and by cargaTexto
     * when a stored entry is loaded for editing.
     */
    private GastoVO gasto = null;
    /**
     * Builds the record from the form. In new mode the code is recomputed here as
     * ultimoCodChapaIngreso() + 1 instead of being read from txtNumero, so the stored and
     * displayed numbers match only if no entry was added after inicializa ran. In edit mode the
     * code is parsed from txtNumero.
     */
    private void cargaGasto() {
        gasto = new GastoVO();
        if (OPERACION == 1) {
            gasto.setCodigo(DAOGasto.ultimoCodChapaIngreso() + 1);
        } else if (OPERACION == 2) {
            //OPERACION MODIFICAR
            gasto.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        //Cargar Moneda
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).
                toString().split(" - ");
        // The stored currency is the position in the combo, not a fixed currency: with "3 - REAL"
        // selected the split gives ["3", "REAL"] and the code is 3, and cmbMoneda() decides which
        // name sits at each position.
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        //Cargar Usuario
        gasto.setUsuario(usuario);
        // The load date is the same text as the entry date, not the current date.
        gasto.setFechacarga(txtFecha.getText());
        gasto.setMotivo(txtDescripcion.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        // The expense type is always 1 for entries saved from this dialog.
        int t_gasto = 1;
        gasto.setCaja(ut.nombrePC());
        gasto.setG_tipgasto(t_gasto);
        // valor receives the same parsed amount as monto.
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
    }

    /**
     * Updates the entry and sets its cash flag to 1. It then marks every ingresoegreso row with
     * origin 'CAJA CHAPA', ie_chapa = 1 and this operation code as deleted, stamping the current
     * date and time, the machine name and the static usuario. Finally it inserts a fresh ledger
     * row from the edited values, so the ledger entry is replaced rather than edited in place. It
     * returns false after showing a message if any step throws, and the finally block always
     * closes the connection.
     */
    public static boolean modificacion(GastoVO gasto) {

        try {
            DB.conecta();
            String modifica = "UPDATE ingresos_chapa SET "
                    + "ich_fecha=?, ich_monto=?, ich_motivo=?, ich_moneda=?, ich_ingresocaja = 1 WHERE "
                    + "ich_nro=" + gasto.getCodigo();
            // executeSqlPs prepares the statement into the static DB.stmt; the four setters below
            // fill the placeholders in the order they appear in the SET clause, and the row key is
            // already part of the text.
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setString(1, gasto.getFecha());
            DB.stmt.setDouble(2, gasto.getMonto());
            DB.stmt.setString(3, gasto.getMotivo());
            DB.stmt.setInt(4, gasto.getMoneda());
            DB.stmt.executeUpdate();
            
            
            //Actualización de DAOIngresoEgreso
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " "
                    + ut.getHora() + "', ie_maquinaelimina='"
                    + ut.nombrePC() + "', ie_usuarioelimina=" + usuario
                    + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 1 and ie_codoperacion=" + gasto.getCodigo());            
            // The new ledger row's description is the motive prefixed with "OTROS INGRESOS POR ",
            // for example "OTROS INGRESOS POR venta" for the motive "venta".
            DAOIngresoEgreso.insertarChapa("CAJA CHAPA", gasto.getCodigo(), "OTROS INGRESOS POR " + gasto.getMotivo(), gasto.getMoneda(), gasto.getMonto(), 0.0, gasto.getUsuario(), 1);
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
     * Same update as modificacion but sets the cash flag to 0 and only marks the existing ledger
     * rows deleted, without inserting a replacement. Switching an entry from SI to NO therefore
     * removes it from the cash ledger.
     */
    public static boolean modificacionSinyE(GastoVO gasto) {

        try {
            DB.conecta();
            String modifica = "UPDATE ingresos_chapa SET "
                    + "ich_fecha=?, ich_monto=?, ich_motivo=?, ich_moneda=?, ich_ingresocaja = 0 WHERE "
                    + "ich_nro=" + gasto.getCodigo();
            DB.executeSqlPs(modifica);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            DB.stmt.setString(1, gasto.getFecha());
            DB.stmt.setDouble(2, gasto.getMonto());
            DB.stmt.setString(3, gasto.getMotivo());
            DB.stmt.setInt(4, gasto.getMoneda());
            DB.stmt.executeUpdate();
            
            
            //Actualización de DAOIngresoEgreso
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " "
                    + ut.getHora() + "', ie_maquinaelimina='"
                    + ut.nombrePC() + "', ie_usuarioelimina=" + usuario
                    + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 1 and ie_codoperacion=" + gasto.getCodigo());            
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
     * Inserts a new entry with ich_borrado 0 and cash flag 1, then adds the matching ledger row
     * through insertarConFechaChapa, which also receives the entry's own date.
     */
    public static boolean alta(GastoVO gasto) {

        try {
            DB.conecta();
            String alta = "INSERT INTO ingresos_chapa("
                    + "ich_nro, ich_fecha, ich_monto, ich_motivo,"
                    + " ich_moneda, ich_borrado, ich_usuario, ich_caja,"
                    + " ich_deposito, ich_ingresocaja) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
            }
            // The ten placeholders are filled in column order: number, date, amount, motive,
            // currency, deleted flag, user, machine name, deposit, cash flag.
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.setString(2, gasto.getFecha());
            DB.stmt.setDouble(3, gasto.getMonto());
            DB.stmt.setString(4, gasto.getMotivo());
            DB.stmt.setInt(5, gasto.getMoneda());
            DB.stmt.setInt(6, 0);
            DB.stmt.setInt(7, gasto.getUsuario());
            DB.stmt.setString(8, gasto.getCaja());
            DB.stmt.setInt(9, gasto.getG_deposito());
            DB.stmt.setInt(10, 1);
            DB.stmt.executeUpdate();
            
            //Actualización de DAOIngresoEgreso
            DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA",gasto.getCodigo(), "OTROS INGRESOS POR " + gasto.getMotivo(), gasto.getMoneda(), gasto.getMonto(), 0.0, gasto.getUsuario(), gasto.getFecha(),1);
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
     * Same insert as alta but with cash flag 0 and no ledger row.
     */
    public static boolean altaSinEyI(GastoVO gasto) {

        try {
            DB.conecta();
            String alta = "INSERT INTO ingresos_chapa("
                    + "ich_nro, ich_fecha, ich_monto, ich_motivo,"
                    + " ich_moneda, ich_borrado, ich_usuario, ich_caja,"
                    + " ich_deposito, ich_ingresocaja) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(alta);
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
            DB.stmt.setInt(10, 0);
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
     * Fills the six strings the receipt report expects: number, date, formatted amount, amount in
     * words with the currency name, a fixed title, and the description.
     */
    private void imprimir() {
        String[] datos = new String[6];
        datos[0] = ut.trim(String.valueOf(txtNumero.getText()));
        datos[1] = txtFecha.getText();
        datos[2] = ut.cambDecimal(ut.cambNumero(txtMonto.getText()));
        NtoLetras n = new NtoLetras();
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // The amount is parsed, rounded by ut.redondeoCompleto to a whole-number string, parsed as
        // a long and turned into words; the currency name comes from the second half of the combo
        // label, for example "DOLAR" from "2 - DOLAR".
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) + " " + moneda[1];
        datos[4] = "OTROS INGRESOS - CHAPA";
        datos[5] = txtDescripcion.getText();
        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportIngresosChapa(datos);
    }

    /**
     * Puts the focus on the first field of the Enter chain when the dialog opens.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.requestFocus();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Cancel discards the form and returns to new-entry mode with the next number.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * inicializa runs first, because it sets OPERACION back to 1 and disables the number field.
     * Edit mode is then set and the field enabled and focused, so leaving it triggers the lookup
     * in txtNumeroFocusLost.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();        
    }

    /**
     * Any empty or non-numeric text shows "not found" and resets the form; numeric text is passed
     * to cargaTexto, which does its own not-found check.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {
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
    }
    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumero.selectAll();
    }
    /**
     * Enter moves the focus away, which fires txtNumeroFocusLost and loads the record.
     */
    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The button key handlers make Enter act as a click on the focused button, in addition to the
     * function keys handled by botonGen.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBorrar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * After each key release the whole amount text is rewritten through ut.mascaraDecimal.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    /**
     * keyTyped arrives before the character is inserted, so ut.soloDecimales gets to see each
     * typed character first.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);

    }

    /**
     * Rebuilds gasto from the form to get the code: in edit mode that is the loaded number, in new
     * mode the next unused one. It sets ich_borrado = 1 on the entry and marks its 'CAJA CHAPA'
     * ledger rows deleted with date, machine and user, then resets the form.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        cargaGasto();
        ut.executeSQL("UPDATE ingresos_chapa SET "
                + "ich_borrado=1 WHERE ich_nro=" + gasto.getCodigo());
        ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " "
                + ut.getHora() + "', ie_maquinaelimina='"
                + ut.nombrePC() + "', ie_usuarioelimina=" + usuario
                + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 1 and ie_codoperacion=" + gasto.getCodigo());
        inicializa();
    }

    private void jComboCajaItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jComboCaja.getSelectedIndex() == 1) {
        }
        
    }

    private void jComboCajaFocusLost(java.awt.event.FocusEvent evt) {
        if (jComboCaja.getSelectedIndex() == 1) {
        
        }        
    }

    private void jComboCajaPropertyChange(java.beans.PropertyChangeEvent evt) {
        if (jComboCaja.getSelectedIndex() == 1) {
        
        }        
    }

    private void jComboCajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * Standalone entry point with no parent window; closing the dialog ends the JVM, and usuario
     * stays 0 because Login is never called here.
     */
    public static void main(String args[]) {
      
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormOtroGastoChapa1 dialog = new FormOtroGastoChapa1(null, true);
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
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> jComboCaja;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelBotones2;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNumero;

    /**
     * Instance helper for parsing, formatting, dates, machine name and direct SQL.
     */
    private utGen ut = new utGen();
    /**
     * Static, so a value set by Login on one instance is shared by every instance and read by the
     * static save methods.
     */
    public static int usuario = 0;
    /**
     * 1 means new-entry mode and 2 means edit mode; it is set only by inicializa and
     * btnModificarActionPerformed.
     */
    private int OPERACION = 1;

    /**
     * Loaded once per dialog; supplies the currency order used by cmbMoneda() and the deposit
     * number stored by cargaGasto.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Returns to new-entry mode: shows the next number (last code + 1), today's date, a zero
     * amount, an empty description and the first currency. jComboCaja is not reset, so the NO/SI
     * choice carries over to the next entry.
     */
    private void inicializa() {
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCodChapaIngreso() + 1));
        txtNumero.setEnabled(false);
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
     * Loads the entry with the given code. A null result or a code of 0 or less counts as not
     * found and resets the form. The currency combo is selected by code minus one (code 3 selects
     * index 2), and the same index is passed to ut.aCambio to produce the amount shown.
     */
    private void cargaTexto(int codigo) {
        gasto = DAOGasto.buscaGastoIngresos(codigo);
        if (gasto != null && gasto.getCodigo() >0) {
            txtFecha.setValue(gasto.getFecha().trim());
            txtMonto.setText(ut.cambDecimal(
                    ut.aCambio(gasto.getMonto(), gasto.getMoneda() - 1)));
            cmbMoneda.setSelectedIndex(gasto.getMoneda() - 1);
            txtDescripcion.setText(gasto.getMotivo().trim());
            txtNumero.setEnabled(false);
            carTipogasto(gasto.getG_tipgasto());
            jComboCaja.setSelectedIndex(gasto.getIngresarencaja());
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
            inicializa();
        }
    }

    /**
     * Checks in order that the amount is above zero, the description is not empty and the date
     * passes ut.fechaCorrecta. The first failure focuses that field and ends the checks; an
     * invalid date gives no dialog from this method.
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
     * Maps keys to buttons: F3 Ver, F4 Modificar, F5 Grabar, F8 Cancelar, F10 Anular, and both F11
     * and Escape to Salir. Each key code matches at most one branch.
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
     * Rebuilds the currency list so that the currency chosen by conf.getPc_moneda() (0 to 4) takes
     * position 1 and GUARANI moves into its slot. For example, a value of 2 gives "1 - REAL", "2 -
     * DOLAR", "3 - GUARANI", "4 - PESO", "5 - EURO". The first item added to the emptied model
     * becomes the selected one.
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

    private void carTipogasto(int codigo) {
    }
}
