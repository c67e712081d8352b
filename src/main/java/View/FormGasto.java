/*
 * Swing dialog that creates and edits gasto records: the user fills the fields, isCompleto checks
 * them, cargaGasto turns them into a GastoVO, and DAOGasto inserts or updates it before the dialog
 * offers to print a receipt through ReportRecAdelanto. All widgets and state are static fields, so
 * static entry points such as inicializa, cargaTexto, pasarDatos and imprimir can be called from
 * outside the instance. OPERACION (1 insert, 2 update) and salir decide what a save does and
 * whether the dialog closes. For expense type code 49, an asset combo filled from table bien
 * appears, and an insert also raises that asset's bie_valortasado and adds a gastosbien row in one
 * transaction. Enter moves focus through a fixed field order, and most key handlers pass every key
 * to botonGen for the function-key shortcuts.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.utGen;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;

import javax.swing.JOptionPane;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Because the components are static, each constructor call reassigns them, and the static methods
 * below act on the most recently built dialog. The InterfaceSeguridad contract supplies Login,
 * which either records the user code or closes the dialog.
 */
public class FormGasto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormGasto
     */
    public FormGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        // inicializa runs while cmbTipoDeGasto is still empty, so it skips the type selection.
        // cmbMoneda then swaps the designer's two currency items for the five configured ones.
        // carTipogasto(0) loads the types and selects the first, so the order of these three calls
        // matters.
        inicializa();
        cmbMoneda();
        carTipogasto(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel8 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        btnVer = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        // The MaskFormatter constructor declares ParseException, so every component up to jLabel3
        // is created inside this try.
        try{
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jLabel4 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<String>();
            lblBienDeUso = new javax.swing.JLabel();
            jLabel6 = new javax.swing.JLabel();
            cmbTipoDeGasto = new javax.swing.JComboBox<String>();
            cmbBienEste = new javax.swing.JComboBox<String>();
            jLabel7 = new javax.swing.JLabel();
            lblCotizacion = new javax.swing.JLabel();
            txtCotizacion = new javax.swing.JTextField();
            jLabel30 = new javax.swing.JLabel();
            jComboIngresoCaja = new javax.swing.JComboBox<String>();
            jButton1 = new javax.swing.JButton();
            jScrollPane1 = new javax.swing.JScrollPane();
            txtDescripcion = new javax.swing.JTextArea();
            jLabel31 = new javax.swing.JLabel();
            txtFactura = new javax.swing.JFormattedTextField();
            jLabel9 = new javax.swing.JLabel();
            jPanelBotones2 = new javax.swing.JPanel();
            btnModificar = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jLabel5 = new javax.swing.JLabel();
            jLabel8.setText("jLabel8");

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout places each component at fixed x, y, width and height; a -1 in
            // AbsoluteConstraints means the component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel1.setText("NUMERO:");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 23, 100, -1));

            txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Starts at 0 and disabled. inicializa overwrites it with the next free code, and only
            // btnModificar or pasarDatos enable it so an existing number can be typed.
            txtNumero.setText("0");
            txtNumero.setEnabled(false);
            txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtNumeroFocusGained(evt);
                }
                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtNumeroFocusLost(evt);
                }
            });
            txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNumeroKeyPressed(evt);
                }
            });
            jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 162, -1));

            btnVer.setText("F3: Ver");
            btnVer.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVerActionPerformed(evt);
                }
            });
            btnVer.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVerKeyPressed(evt);
                }
            });
            jPanel1.add(btnVer, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, -1, 20));

            jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel2.setText("FECHA:");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 96, 100, -1));

            txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // The default amount uses a comma as the decimal separator; the focus and key handlers
            // keep the text in that display format through ut.
            txtMonto.setText("0,00");
            txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtMontoFocusGained(evt);
                }
                @Override
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtMontoFocusLost(evt);
                }
            });
            txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtMontoKeyPressed(evt);
                }
                @Override
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtMontoKeyReleased(evt);
                }
                @Override
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtMontoKeyTyped(evt);
                }
            });
            jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 160, -1));

            jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel3.setText("MONTO:");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 131, 100, -1));
        } catch(Exception e){}
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 160, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("DESCRIPCION:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 166, 100, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Temporary model: the constructor calls cmbMoneda(), which clears these two items and
        // adds five built from conf.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 162, 20));

        lblBienDeUso.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblBienDeUso.setText("B. DE USO:");
        jPanel1.add(lblBienDeUso, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 90, -1, 20));
        // The asset and exchange-rate widgets start hidden. cmbTipoDeGastoFocusLost shows them for
        // type 49, and inicializa hides them again.
        lblBienDeUso.setVisible(false);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("MONEDA:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 59, 100, -1));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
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
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 210, 20));

        cmbBienEste.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbBienEste.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbBienEsteItemStateChanged(evt);
            }
        });
        cmbBienEste.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbBienEsteFocusLost(evt);
            }
        });
        cmbBienEste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbBienEsteActionPerformed(evt);
            }
        });
        cmbBienEste.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBienEsteKeyPressed(evt);
            }
        });
        jPanel1.add(cmbBienEste, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 90, 210, 20));
        cmbBienEste.setVisible(false);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("TIPO GASTO:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, 76, 20));

        lblCotizacion.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblCotizacion.setText("COTIZACIÓN:");
        jPanel1.add(lblCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 130, -1, -1));
        lblCotizacion.setVisible(false);

        txtCotizacion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel1.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 130, 210, -1));
        txtCotizacion.setVisible(false);

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel30.setText("FACTURA:");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 300, -1, -1));

        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "NO", "SI" }));
        // Defaults to SI at index 1, which btnGrabar saves as ingresarencaja 1 and NO as 0.
        // inicializa does not reset this choice between records.
        jComboIngresoCaja.setSelectedIndex(1);
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });
        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });
        jPanel1.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 158, -1));

        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 60, 30, -1));

        txtDescripcion.setColumns(20);
        txtDescripcion.setLineWrap(true);
        txtDescripcion.setRows(1);
        txtDescripcion.setTabSize(1);
        txtDescripcion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDescripcion);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 470, 90));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel31.setText("INGRE. EN CAJA:");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, -1, -1));
        try {
            // The mask takes three, three and seven digits. An untouched field reads as the mask
            // with spaces in place of every digit, and isCompleto rejects exactly that string.
            txtFactura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        txtFactura.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtFacturaFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtFacturaFocusLost(evt);
            }
        });

        txtFactura.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 300, 140, -1));

        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        jLabel9.setText("ES OBLIGATORIO LA CARGA DE NRO DE FACTURA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 300, 320, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 650, 340));

        jPanelBotones2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png"))); // NOI18N
        btnModificar.setText("F4 Modificar");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 11, 130, 40));

        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/boton.jpg"))); // NOI18N
        btnBorrar.setText("F10 Borrar");
        // Created disabled. doClick fires no action on a disabled button, so F10 through botonGen
        // does nothing while it stays disabled.
        btnBorrar.setEnabled(false);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 120, 40));

        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnGrabar.setText("F5 Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 110, 40));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(385, 10, 130, 40));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 110, 40));

        getContentPane().add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, 650, 60));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("GASTOS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 630, -1));

        setSize(new java.awt.Dimension(694, 520));
        setLocationRelativeTo(null);
    }// </editor-fold>

    /**
     * Enter moves from the date to the amount. Every key also goes to botonGen, so the
     * function-key shortcuts work from this field.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    /**
     * An emptied field falls back to 0,00. Any other text is parsed by ut.cambNumero and rewritten
     * by ut.cambDecimal, which normalises what the user typed.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if(txtMonto.getText().equals("")){
        txtMonto.setText("0,00");
        }else{
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    /**
     * Saving runs in this order: validate, check the type-49 extras, build the GastoVO, insert or
     * update it, post the asset side for new type-49 records, optionally close, offer a receipt,
     * then reset. Nothing is written when isCompleto returns false.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if(isCompleto()){
        // For a new type-49 gasto, the asset and exchange rate must be present before anything is
        // saved. Each early return leaves the form exactly as typed.
        if(OPERACION==1 && cmbTipoDeGasto.getItemCount()>0 && Integer.parseInt(cmbTipoDeGasto.getSelectedItem().toString().split(" - ")[0]) == 49){
            if(cmbBienEste.getSelectedItem()==null){
                // Calling the focus handler directly makes the asset combo visible and fills it,
                // because focus may never have left the type combo.
                cmbTipoDeGastoFocusLost(null);
                JOptionPane.showMessageDialog(null, "favor seleccionar bien de uso!!!");
                cmbBienEste.requestFocus();
                return;
            }
            if(cmbMoneda.getSelectedIndex() != 2 && ut.cambNumero(txtCotizacion.getText())==0){
                JOptionPane.showMessageDialog(null, "favor ingresar cotizacion mayor a 0!!!");
                txtCotizacion.requestFocus();
                return;
            }
        }
        // cargaGasto builds a fresh GastoVO, with a new code in insert mode. The cash flag is set
        // afterwards because cargaGasto does not read jComboIngresoCaja.
        cargaGasto();

        if(jComboIngresoCaja.getSelectedIndex()==1){
            gasto.setIngresarencaja(1);
        }else{
            gasto.setIngresarencaja(0);
        }
        // OPERACION is only ever set to 1 or 2 in this class; any other value would skip both DAO
        // calls.
        if(OPERACION==1){
            DAOGasto.alta(gasto);
        }else if(OPERACION ==2){
            DAOGasto.modificacion(gasto);
        }
/************************************************************************************************
    * CARGA LOS GASTOS EN FUNCION A BIENES DE USO                                                                                            *
*************************************************************************************************/
        String cod [] = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            // Only inserts touch the asset tables, so editing a type-49 gasto leaves bien and
            // gastosbien as they were.
            if(OPERACION == 1 && Integer.parseInt(cod[0]) == 49){
                String bien[] = cmbBienEste.getSelectedItem().toString().split(" - ");

                double monto = ut.cambNumero(txtMonto.getText());
                // The same typed rate both divides the amount below and is stored in
                // gbi_cotizacion.
                double cotizacion = ut.cambNumero(txtCotizacion.getText());

                // The currency combo holds five items at indexes 0 to 4, so this test is false
                // only for the third item. In every other case the amount goes through ut.aGuarani
                // and is then divided by the typed rate, which the check before saving keeps above
                // zero.
                if(cmbMoneda.getSelectedIndex() != 2){
                    monto = ut.aGuarani(monto, cmbMoneda.getSelectedIndex());
                    monto = monto/cotizacion;
                }

                try {
                    Connection con = Conexion.conectar();
                    // The asset value update and the gastosbien insert run on one connection in
                    // a single transaction. If either fails, both are rolled back.
                    try {
                        con.setAutoCommit(false);
                        // The amount is added to bie_valortasado, so this runs only when a new
                        // expense is inserted.
                        String update ="update bien set bie_valortasado = bie_valortasado + ? where bie_codigo = ?";
                        PreparedStatement psUpdate = con.prepareStatement(update);
                        psUpdate.setDouble(1, monto);
                        psUpdate.setString(2, bien[0]);
                        psUpdate.executeUpdate();
                        psUpdate.close();

                        String insert = "INSERT INTO gastosbien( gbi_codigo, gbi_detalle, gbi_monto, gbi_fecha, gbi_borrado, gbi_cotizacion) VALUES "
                               + "(?, ?, ?, ?, 0, ?)";
                        PreparedStatement psInsert = con.prepareStatement(insert);
                        psInsert.setString(1, bien[0]);
                        psInsert.setString(2, txtDescripcion.getText());
                        psInsert.setDouble(3, monto);
                        // gbi_fecha gets the current date from ut.fechaActual, not the date typed
                        // in txtFecha.
                        psInsert.setString(4, String.valueOf(ut.fechaActual()));
                        psInsert.setDouble(5, cotizacion);
                        psInsert.executeUpdate();
                        psInsert.close();
                        con.commit();
                    } catch(Exception exTx) {
                        con.rollback();
                        // Rethrowing after the rollback sends the error to the outer catch, which
                        // shows the message; the finally still closes the connection on both
                        // paths.
                        throw exTx;
                    } finally {
                        con.close();
                    }
                } catch(Exception ex) {
                    JOptionPane.showMessageDialog(null, "Error al registrar el gasto en el bien de uso!!!!");
                    ex.printStackTrace();
                }
            }
        // salir is 1 only after pasarDatos. dispose does not leave this method, so the receipt
        // prompt and the reset below still run.
        if(salir==1){
          this.dispose();
        }
        // The receipt is printed only when this dialog reports RET_OK; any other answer goes
        // straight to the reset.
        DialogoAviso d = new DialogoAviso(this,true,"Imprimir recibo?");
        d.show();

        if(d.getReturnStatus()==DialogoAviso.RET_OK){
           imprimir();
        }

        // Returns the form to new-record mode, which sets OPERACION back to 1 and salir to 0.
        inicializa();
        }
    }

    /**
     * Builds the receipt from the current field contents, not from gasto, so it must run before
     * inicializa clears them. datos holds number, date, formatted amount, amount in words with
     * currency name, type item and description, in that order.
     */
    public static void imprimir(){
        String datos[]= new String[6];
        datos[0]=ut.trim(String.valueOf(txtNumero.getText()));
        datos[1]=txtFecha.getText();
        datos[2]=ut.cambDecimal(ut.cambNumero( txtMonto.getText() ));
        NtoLetras n = new NtoLetras();
        String moneda[] = cmbMoneda.getSelectedItem().toString().split(" - ");
        // Example: the item "2 - DOLAR" splits into "2" and "DOLAR", so the amount in words is
        // followed by DOLAR. ut.redondeoCompleto must return text that Long.parseLong accepts, or
        // this line throws.
        datos[3]= n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) +" "+ moneda[1];
        datos[4]= cmbTipoDeGasto.getSelectedItem().toString();
        datos[5]= txtDescripcion.getText();
        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastos(datos);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
       // Focus starts on the currency combo, the first stop of the Enter chain that runs from
       // currency to date, amount and description.
       cmbMoneda.requestFocus();

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * inicializa would reset OPERACION to 1, so edit mode is set after it. The enabled number
     * field then waits for a code, which txtNumeroFocusLost loads.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
        OPERACION =2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
    }

    /**
     * Any non-empty text is parsed as an int and passed to cargaTexto, so a non-numeric value
     * throws NumberFormatException here. An empty field resets the form instead, which leaves edit
     * mode.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {
        if(!txtNumero.getText().equals("")){
            cargaTexto(Integer.parseInt(txtNumero.getText()));
        }else{
        inicializa();
        }
     }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumero.selectAll();
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on a focused button clicks it, the same as a mouse click. For btnGrabar that starts
     * the full save.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnBorrar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * This button has no Enter handling; only the function keys act from it.
     */
    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {
        // FormCongasto opens with a null owner; this form does not read anything back from it.
        FormCongasto f = new FormCongasto(null,true);
        f.show();
    }

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * After FormTipogasto closes, the type list is reloaded so any types added there appear.
     * Passing 0 selects the first item rather than the previous choice.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
      FormTipogasto tg  = new FormTipogasto(null,true);
      tg.show();
      carTipogasto(0);
    }

    /**
     * Enter from the type combo jumps to the date field; the type combo itself is not part of the
     * chain that starts at currency.
     */
    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyReleased(KeyEvent evt) {
        // Runs after every key release and replaces the whole text with ut.mascaraDecimal of it,
        // so the caret position follows whatever that method returns.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));

    }

    private void txtMontoKeyTyped(KeyEvent evt) {
       // keyTyped runs before the character is inserted, which lets ut.soloDecimales filter
       // keystrokes before keyReleased reformats the text.
       ut.soloDecimales(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {
    }

    private void cmbBienEsteItemStateChanged(ItemEvent evt) {
    }

    private void cmbBienEsteActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter on the asset combo also returns to the date field.
     */
    private void cmbBienEsteKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionFocusGained(FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    private void txtCotizacionFocusLost(FocusEvent evt) {
    }

    /**
     * Enter on the exchange rate moves to the description, skipping the amount.
     */
    private void txtCotizacionKeyPressed(KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionKeyReleased(KeyEvent evt) {
        // Same reformat-on-release as txtMonto, so the rate keeps the display format that
        // ut.cambNumero parses at save time.
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
    }

    private void txtCotizacionKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCotizacionActionPerformed(ActionEvent evt) {
    }

    private void cmbBienEsteFocusLost(FocusEvent evt) {
    }

    /**
     * Only type code 49 reveals the asset and rate widgets and reloads the assets; other codes
     * leave visibility as it was, and inicializa is what hides them. A null selection or a
     * non-numeric code lands in the catch and only prints the trace.
     */
    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {
        try{
            String cod [] = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            if(Integer.parseInt(cod[0]) == 49){
                cmbBienEste.setVisible(true);
                txtCotizacion.setVisible(true);
                lblBienDeUso.setVisible(true);
                lblCotizacion.setVisible(true);
                // The list is cleared first so repeated focus changes do not add duplicate assets.
                cmbBienEste.removeAllItems();
                DB.conecta();
                // Only assets with bie_borrado and bie_baja both 0 are offered. Each item reads
                // "code - description", and btnGrabar splits it to get bie_codigo.
                String sql = "SELECT bie_codigo, bie_descripcion   FROM bien  WHERE bie_borrado = 0 AND bie_baja =0";
                DB.executeSQLQuery(sql);
                while(DB.resultset.next()){
                    cmbBienEste.addItem(DB.resultset.getString("bie_codigo").trim() + " - " + DB.resultset.getString("bie_descripcion").trim());
                }
                DB.desconecta();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void jComboIngresoCajaItemStateChanged(ItemEvent evt) {
    }

    private void jComboIngresoCajaPropertyChange(PropertyChangeEvent evt) {
    }

    private void jComboIngresoCajaKeyPressed(KeyEvent evt) {
        // Enter here moves to btnGrabar, where a second Enter saves.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(ActionEvent evt) {
    }

    private void txtFacturaFocusGained(FocusEvent evt) {
    }

    private void txtFacturaFocusLost(FocusEvent evt) {
     }

    /**
     * Unlike the other fields, this handler does not call botonGen, so the function-key shortcuts
     * do not work while the invoice field has focus.
     */
    private void txtFacturaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }

    }

    /**
     * Standalone launch: the dialog gets a new JFrame as owner, and closing its window ends the
     * JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormGasto dialog = new FormGasto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    // Variables declaration - do not modify
    public static javax.swing.JLabel lblBienDeUso;
    /**
     * All components are public static, so other classes and the static helpers here reach them
     * directly. Only one dialog's widgets are reachable at a time.
     */
    public static javax.swing.JLabel lblCotizacion;
    public static javax.swing.JButton btnBorrar;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVer;
    public static javax.swing.JComboBox cmbBienEste;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JComboBox jComboIngresoCaja;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanelBotones2;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JTextArea txtDescripcion;
    public static javax.swing.JFormattedTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNumero;
    // End of variables declaration

    public static utGen ut = new utGen();
    /**
     * Holds the last record built by cargaGasto or loaded by cargaTexto; btnGrabar passes it to
     * DAOGasto.
     */
    public static GastoVO gasto = null;
    /**
     * User code stored by Login and written into each GastoVO; it stays 0 until a successful
     * login.
     */
    public static int usuario =0;

    /**
     * 1 means a save inserts, 2 means it updates. inicializa sets 1, and btnModificar and
     * pasarDatos set 2.
     */
    public static int OPERACION =1;

    /**
     * Read once when the class initializes, before any dialog exists. It supplies the currency
     * order for cmbMoneda and the deposit for cargaGasto.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * Turns the current field values into a new GastoVO and assigns it to gasto. The previous
     * object is discarded, so nothing loaded by cargaTexto carries over.
     */
    public static void cargaGasto() {
       gasto = new GastoVO();
       if(OPERACION==1){
          // The code is fetched again from DAOGasto here instead of being read from txtNumero,
          // which inicializa filled earlier.
          gasto.setCodigo(DAOGasto.ultimoCod()+1);
       }else if(OPERACION==2){
           gasto.setCodigo(Integer.parseInt(txtNumero.getText()));
       }
       gasto.setCaja( ut.nombrePC() );
       gasto.setFecha( txtFecha.getText() );
       gasto.setMonto( ut.cambNumero(txtMonto.getText()));
       // The stored currency is the item's position prefix, not its name. For example, "3 - REAL"
       // gives 3, and cmbMoneda reorders the names by configuration.
       String [] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
       gasto.setMoneda(Integer.parseInt(moneda[0]));
       gasto.setUsuario(usuario);
       gasto.setFechacarga(ut.fechaActual());
       gasto.setMotivo(txtDescripcion.getText());
       gasto.setG_deposito(conf.getPc_deposito());
       // When the type combo is empty, the gasto is saved with type 1.
       int t_gasto = 1;
       if(cmbTipoDeGasto.getItemCount()>0){
            String t [] = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t [0]);
       }
       gasto.setG_tipgasto(t_gasto);
       // Monto and valor both receive the same number parsed from txtMonto.
       gasto.setValor(ut.cambNumero(txtMonto.getText()));
       gasto.setG_numfactura(txtFactura.getText());

    }

    /**
     * Resets every field to new-record mode. It runs at startup, after a save, on cancel, and when
     * an edit number is empty or not found.
     */
    public static void inicializa() {
        // Shows the next code. cargaGasto fetches it again at save time, so the displayed number
        // is only a preview.
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCod()+1));
        txtNumero.setEnabled(false);
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        cmbMoneda.setSelectedIndex(0);
        // The guard is needed because the constructor calls this before carTipogasto has filled
        // the combo.
        if(cmbTipoDeGasto.getItemCount()>0){
            cmbTipoDeGasto.setSelectedIndex(0);
        }
        cmbMoneda.requestFocus();
        OPERACION =1;
        lblBienDeUso.setVisible(false);
        lblCotizacion.setVisible(false);
        cmbBienEste.setVisible(false);
        txtCotizacion.setText("0,00");
        txtFactura.setText("");
        txtCotizacion.setVisible(false);
        salir = 0;
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if(login){
            usuario = usuarios;
        }else{
          this.dispose();
        }
    }

    /**
     * Loads a gasto by number into the form. A null result, or a record whose code is not above 0,
     * shows the not-found message and resets to new-record mode.
     */
    public static void cargaTexto(int codigo) {
       gasto = DAOGasto.buscaGasto(codigo);
       if(gasto !=null && gasto.getCodigo()>0){
          txtFecha.setValue(gasto.getFecha().trim());
          // The stored amount and the zero-based currency index go through ut.aCambio before
          // display. With moneda 2, for example, index 1 is used.
          txtMonto.setText(ut.cambDecimal(ut.aCambio(gasto.getMonto(), gasto.getMoneda()-1)));
          // moneda is 1-based like the item prefixes, so subtracting 1 gives the combo index; a
          // value above 5 is out of range for setSelectedIndex.
          cmbMoneda.setSelectedIndex(gasto.getMoneda()-1);
          txtDescripcion.setText(gasto.getMotivo().trim());
          txtNumero.setEnabled(false);
          txtFactura.setText(gasto.getG_numfactura());
          // Reloads the types and selects the one with the stored code, or the first item when
          // that code is not listed.
          carTipogasto(gasto.getG_tipgasto());
        }else{
        JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
        inicializa();
        }
    }

    /**
     * Checks, in order, amount, description, date and invoice; the first failure sets ok to false
     * and moves focus. No later field is checked after a failure, so the user sees one message at
     * a time.
     */
    public static boolean isCompleto(){
        boolean ok = true;

        if(ut.cambNumero(txtMonto.getText())>0){
            if(txtDescripcion.getText().length()>0){
                // An invalid date gives no message; only focus moves to the date field.
                if(ut.fechaCorrecta(txtFecha.getText())){
                    // This compares against the empty mask text, which has three spaces, a dash,
                    // three spaces, a dash and seven spaces.
                    if(!txtFactura.getText().equals("   -   -       ")){
                        try{
                            System.out.println("txtFactura.getText()->"+txtFactura.getText());
                            // Example: "001-002-0000123" splits into three parts and passes. Any
                            // text that yields fewer than three parts throws on the index access
                            // and is reported as a bad invoice number.
                            String fact [] = txtFactura.getText().split("-");
                            String su = fact[0];
                            String su1 = fact[1];
                            String s = fact[2];
                        }catch(Exception e){
                            JOptionPane.showMessageDialog(null, "Verifique el numero de factura");
                            ok = false;
                        }
                    }else{
                        JOptionPane.showMessageDialog(null, "favor ingresar factura del gasto!!!");
                        ok = false;
                        txtFactura.requestFocus();
                    }
                }else{
                    ok = false;
                    txtFecha.requestFocus();
                }
            }else{
                JOptionPane.showMessageDialog(null, "favor ingresar descripcion del gasto!!!");
                ok = false;
                txtDescripcion.requestFocus();
            }
        }else{
            JOptionPane.showMessageDialog(null, "favor ingresar monto mayor a 0!!!");
            ok = false;
            txtMonto.requestFocus();
        }
        return ok;
    }

    /**
     * Maps function keys to button clicks: F3 ver, F4 modificar, F5 grabar, F8 cancelar, F10
     * borrar, and both F11 and Escape salir. Because it calls doClick, every shortcut runs the
     * same handler as a mouse click, including isCompleto for F5.
     */
    public static void botonGen(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_F3){
            btnVer.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F4){
            btnModificar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F10){
            btnBorrar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
    }

       /**
        * Rebuilds the currency combo in five fixed positions. conf.getPc_moneda() from 0 to 4
        * swaps that position's name with GUARANI. For example, 2 gives REAL, DOLAR, GUARANI, PESO,
        * EURO, and any other value leaves the names empty.
        */
       public static void cmbMoneda() {
       try{
           String moneda1 ="";
           String moneda2 ="";
           String moneda3 ="";
           String moneda4 ="";
           String moneda5 ="";
           if(conf.getPc_moneda()==0){
                moneda1 ="GUARANI";
                moneda2 ="DOLAR";
                moneda3 ="REAL";
                moneda4 ="PESO";
                moneda5 ="EURO";
           }
           if(conf.getPc_moneda()==1){
                moneda1 ="DOLAR";
                moneda2 ="GUARANI";
                moneda3 ="REAL";
                moneda4 ="PESO";
                moneda5 ="EURO";
           }
           if(conf.getPc_moneda()==2){
                moneda1 ="REAL";
                moneda2 ="DOLAR";
                moneda3 ="GUARANI";
                moneda4 ="PESO";
                moneda5 ="EURO";
           }
           if(conf.getPc_moneda()==3){
                moneda1 ="PESO";
                moneda2 ="DOLAR";
                moneda3 ="REAL";
                moneda4 ="GUARANI";
                moneda5 ="EURO";
           }
           if(conf.getPc_moneda()==4){
                moneda1 ="EURO";
                moneda2 ="DOLAR";
                moneda3 ="REAL";
                moneda4 ="PESO";
                moneda5 ="GUARANI";
           }
            // Clearing first keeps the list at exactly five items however often this runs. The
            // numeric prefixes stay 1 to 5 in every ordering, and they are what cargaGasto saves.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
       }catch(Exception e){
           JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
           e.printStackTrace();
       }

    }

       /**
        * Fills the type combo from tip_gasto rows with tg_borrado 0, in code order, and selects
        * the row whose tg_codigo equals codigo. With codigo 0, or a code not found, index stays 0
        * and the first type is selected. For example, rows 1, 5 and 49 with codigo 49 select index
        * 2.
        */
       public static void carTipogasto(int codigo){


        cmbTipoDeGasto.removeAllItems();

        try {
            Connection con = Conexion.conectar();
            String sql="select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while(rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - "+ut.trim(rs.getString("tg_descripcion"))));
                if(codigo != 0){
                    if(codigo == rs.getInt("tg_codigo")){
                        index = i;
                    }
                }
                i++;
            }
            // With no rows the combo stays empty and no selection is made.
            if(i > 0){
                cmbTipoDeGasto.setSelectedIndex(index);
            }

            // The connection and result set are closed only on the success path; an exception goes
            // to the catch with both still open.
            con.close();
            rs.close();
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
/**
 * 1 makes the next successful save dispose the dialog. pasarDatos sets it, and inicializa clears
 * it.
 */
public static int salir=0;

/**
 * Entry point for opening an existing gasto from another class: it resets the form, switches to
 * edit mode, loads the record and marks the dialog to close after saving.
 */
public static void pasarDatos(String codigo) {
        inicializa();
        OPERACION =2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
        // The number is written after requestFocus. If the field does get focus, leaving it later
        // runs txtNumeroFocusLost, which loads the same record again.
        txtNumero.setText(codigo);
        // Loads the record immediately instead of waiting for focus to leave the number field.
        cargaTexto(Integer.parseInt(txtNumero.getText()));
        salir = 1;
}

public void pasarMonto(String text){
    // Sets the raw text only; it is normalised to the display format when txtMonto next loses
    // focus.
    txtMonto.setText(text);
}
}
