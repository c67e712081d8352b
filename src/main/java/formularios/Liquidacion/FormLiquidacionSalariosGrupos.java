/*
 * Lays out a Swing dialog for an employee pay settlement and sends every user event on it to a
 * named handler method. The left side holds an employee code lookup, the last settlement date, a
 * from/to date range and a table with a sales total under it. The right side holds dollar buy and
 * sell rates, a currency selector and sections for commission, targets, salary, other income,
 * discount, company debt and advance, ending in a highlighted total to collect. The constructor
 * must build the components before tabPopular and inicializar run, since both come after them. The
 * two currency combo boxes are static, so all instances share them.
 */
package formularios.Liquidacion;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Modal or modeless dialog that implements the three Util interfaces, so it can be passed wherever
 * those interface types are expected. All state lives in the Swing component fields declared at
 * the end. Each listener only forwards its event to a same-named handler method, so any change to
 * behaviour belongs in those handlers, not in the wiring.
 */
public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad,InterfaceAnulacion {

    /**
     * Builds the dialog in a fixed order: initComponents assigns every component field, and only
     * then do tabPopular and inicializar run, so those two calls can rely on the fields being
     * non-null. With modal set to true, showing the dialog blocks the calling code until the
     * dialog is closed, because that is how JDialog treats a modal dialog.
     */
    public FormLiquidacionSalariosGrupos(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializar();
    }

    /**
     * Creates every component first and configures each one afterwards, then places it at fixed
     * pixel coordinates inside jPanel2. That panel is the only tab of jTabbedPane1, which sits in
     * jPanel1, which fills the content pane. Configuration of one component never depends on
     * another being configured first. Creation must still come before configuration, because each
     * listener registration and each panel add uses a field assigned earlier in this method.
     */
    private void initComponents() {

        jLabel17 = new javax.swing.JLabel();
        txtCantdias = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtTotferiado = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtTothextra = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtMonferiado = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtMonextra = new javax.swing.JTextField();
        btnTotalVentas = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtComixUtilidad = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtComiCobros = new javax.swing.JTextField();
        btnComicutilidad = new javax.swing.JButton();
        btnCobros = new javax.swing.JButton();
        txtComiVentas = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtTotcomision = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        txtOtrosdescuentos = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        txtDescuentoxatraso = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        txtCodemp = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        txtNomempleado = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        // The MaskFormatter constructor declares ParseException, so the mask and every statement
        // after it down to the matching catch sit inside this try. In the mask, each # accepts one
        // digit, so the date fields take two digits, two digits and four digits separated by fixed
        // slashes.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // txtDesde and txtHasta, and txtUltLiquidacion further down, all receive this single
            // MaskFormatter instance rather than one each. A change to this mask therefore changes
            // the input rules of all three date fields at once.
            txtDesde = new javax.swing.JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new javax.swing.JFormattedTextField(mascara);
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla = new javax.swing.JTable();
            jLabel1 = new javax.swing.JLabel();
            // This nested try holds the creation of the remaining components and the configuration
            // of the first group. Its catch is empty, so control continues with the txtDesde setup
            // below whether this block finishes or stops part way.
            try {
                txtUltLiquidacion = new javax.swing.JFormattedTextField(mascara);
                jLabel2 = new javax.swing.JLabel();
                txtNumliquidacion = new javax.swing.JTextField();
                txtTotalComisionGuarani = new javax.swing.JTextField();
                txtSueldo = new javax.swing.JTextField();
                txtDeuda = new javax.swing.JTextField();
                txtAdelantoDolar = new javax.swing.JTextField();
                txtTotalCobrar = new javax.swing.JTextField();
                btnLiquidar = new javax.swing.JButton();
                btnImprimir = new javax.swing.JButton();
                btnCancelar = new javax.swing.JButton();
                btnSalir = new javax.swing.JButton();
                btnBusMarc = new javax.swing.JButton();
                jButton5 = new javax.swing.JButton();
                jButton8 = new javax.swing.JButton();
                jLabel23 = new javax.swing.JLabel();
                jLabel14 = new javax.swing.JLabel();
                jLabel24 = new javax.swing.JLabel();
                txt12autos = new javax.swing.JTextField();
                txtTotalComisionDolar = new javax.swing.JTextField();
                jLabel26 = new javax.swing.JLabel();
                jLabel27 = new javax.swing.JLabel();
                txt8autos = new javax.swing.JTextField();
                jLabel28 = new javax.swing.JLabel();
                jLabel29 = new javax.swing.JLabel();
                txt5autos = new javax.swing.JTextField();
                jLabel30 = new javax.swing.JLabel();
                jLabel31 = new javax.swing.JLabel();
                txt2autos = new javax.swing.JTextField();
                jLabel32 = new javax.swing.JLabel();
                jLabel33 = new javax.swing.JLabel();
                jLabel34 = new javax.swing.JLabel();
                jLabel35 = new javax.swing.JLabel();
                jLabel36 = new javax.swing.JLabel();
                txtTotalSueldo = new javax.swing.JTextField();
                txtTotalComision = new javax.swing.JTextField();
                txtTotalMetas = new javax.swing.JTextField();
                jLabel37 = new javax.swing.JLabel();
                txtTotalDeuda = new javax.swing.JTextField();
                jLabel38 = new javax.swing.JLabel();
                jLabel39 = new javax.swing.JLabel();
                txtTotalAdelanto = new javax.swing.JTextField();
                txtAdelantoGuarani = new javax.swing.JTextField();
                jLabel15 = new javax.swing.JLabel();
                jLabel40 = new javax.swing.JLabel();
                cmbMonedaDeuda = new javax.swing.JComboBox<>();
                jLabel11 = new javax.swing.JLabel();
                txtTotalVenta = new javax.swing.JTextField();
                jLabel13 = new javax.swing.JLabel();
                txtDolarVenta = new javax.swing.JTextField();
                jLabel20 = new javax.swing.JLabel();
                txtDolarCompra = new javax.swing.JTextField();
                cmbMoneda = new javax.swing.JComboBox<>();
                jLabel41 = new javax.swing.JLabel();
                txtTotalOtroingreso = new javax.swing.JTextField();
                jLabel12 = new javax.swing.JLabel();
                jLabel42 = new javax.swing.JLabel();
                txtDescuento = new javax.swing.JTextField();
                txtDescuentoGuarani = new javax.swing.JTextField();
                jLabel25 = new javax.swing.JLabel();
                jLabel43 = new javax.swing.JLabel();
                txtDescuentoDolar = new javax.swing.JTextField();

                jLabel17.setText("CANT. DE DIAS");

                // setEditable(false) blocks typing but leaves the field focusable. The focus and
                // key listeners attached next can therefore still fire, and the field starts with
                // the text 0.
                txtCantdias.setEditable(false);
                txtCantdias.setHorizontalAlignment(0);
                txtCantdias.setText("0");
                txtCantdias.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        txtCantdiasFocusGained(evt);
                    }

                    public void focusLost(java.awt.event.FocusEvent evt) {
                        txtCantdiasFocusLost(evt);
                    }
                });
                txtCantdias.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtCantdiasKeyPressed(evt);
                    }

                    public void keyTyped(java.awt.event.KeyEvent evt) {
                        txtCantdiasKeyTyped(evt);
                    }
                });

                jLabel3.setText("TOTAL FERIADOS");

                txtTotferiado.setEditable(false);
                txtTotferiado.setHorizontalAlignment(0);

                jLabel4.setText("TOT. HORAS EXTRAS");

                txtTothextra.setEditable(false);
                txtTothextra.setHorizontalAlignment(0);

                jLabel5.setText("MONTO POR FERIADO");

                txtMonferiado.setEditable(false);
                txtMonferiado.setHorizontalAlignment(0);

                jLabel8.setText("MONTO HRS. EXTRAS");

                txtMonextra.setEditable(false);
                txtMonextra.setHorizontalAlignment(0);

                btnTotalVentas.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnTotalVentas.setText("jButton5");
                btnTotalVentas.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnTotalVentasActionPerformed(evt);
                    }
                });

                jLabel9.setText("TOT. COMI. X UTIL. VENTAS");

                txtComixUtilidad.setEditable(false);
                txtComixUtilidad.setHorizontalAlignment(0);

                jLabel16.setText("TOTAL COMISION COBROS");

                txtComiCobros.setEditable(false);
                txtComiCobros.setHorizontalAlignment(0);

                btnComicutilidad.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnComicutilidad.setText("jButton4");
                btnComicutilidad.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnComicutilidadActionPerformed(evt);
                    }
                });

                btnCobros.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                btnCobros.setText("jButton5");
                btnCobros.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnCobrosActionPerformed(evt);
                    }
                });

                txtComiVentas.setEditable(false);
                txtComiVentas.setHorizontalAlignment(0);

                jLabel10.setText("TOTAL COMISION");

                txtTotcomision.setEditable(false);
                txtTotcomision.setHorizontalAlignment(0);

                jLabel21.setText("OTROS DESCUENTOS");

                jButton4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                jButton4.setText("jButton4");
                jButton4.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jButton4ActionPerformed(evt);
                    }
                });

                txtOtrosdescuentos.setEditable(false);
                txtOtrosdescuentos.setHorizontalAlignment(0);

                jLabel22.setText("DESCUENTO POR ATRASOS");

                txtDescuentoxatraso.setEditable(false);
                txtDescuentoxatraso.setHorizontalAlignment(0);

                // DISPOSE_ON_CLOSE releases the dialog when the user closes its window, instead of
                // only hiding it. The windowOpened callback fires the first time the dialog
                // becomes visible, which is after the constructor has returned, so
                // formWindowOpened runs later than tabPopular and inicializar.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });

                // AbsoluteLayout places each child at the x, y, width and height given in its
                // AbsoluteConstraints. A width or height of -1 means the component's preferred
                // size. Moving a field means editing its numbers in the add call; nothing reflows
                // automatically.
                jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                // Horizontal alignment 0 is SwingConstants.CENTER, the value used by the centred
                // fields throughout this method. The code field gets focus and key hooks, so its
                // handlers can react to both leaving the field and individual keystrokes.
                txtCodemp.setHorizontalAlignment(0);
                txtCodemp.addFocusListener(new java.awt.event.FocusAdapter() {
                    public void focusGained(java.awt.event.FocusEvent evt) {
                        txtCodempFocusGained(evt);
                    }

                    public void focusLost(java.awt.event.FocusEvent evt) {
                        txtCodempFocusLost(evt);
                    }
                });
                txtCodemp.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtCodempKeyPressed(evt);
                    }

                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        txtCodempKeyReleased(evt);
                    }

                    public void keyTyped(java.awt.event.KeyEvent evt) {
                        txtCodempKeyTyped(evt);
                    }
                });
                jPanel2.add(txtCodemp, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 90, -1));

                // The search button responds to a click through its ActionListener and separately
                // to keys pressed while it has focus. A click and a key press therefore reach two
                // different handlers.
                btnBuscar.setText("F6 BUSCAR");
                btnBuscar.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnBuscarActionPerformed(evt);
                    }
                });
                btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnBuscarKeyPressed(evt);
                    }
                });
                jPanel2.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, -1));

                // Read-only display beside the code field. At x 210 and width 390 it reaches the
                // right edge of the left column at x 600, the same edge the table uses.
                txtNomempleado.setEditable(false);
                jPanel2.add(txtNomempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 11, 390, -1));

                jLabel6.setText("TOTAL DE VENTA:");
                jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 470, 110, 20));
            } catch (Exception e) {
            }
            // txtDesde is assigned inside the try above and only gets a keyPressed hook, with no
            // focus or typed-key handler. At x 320 it sits right of the Desde label.
            txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDesdeKeyPressed(evt);
                }
            });
            jPanel2.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 44, 110, -1));

            jLabel7.setText("Hasta");
            jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 44, 40, 20));
            // txtHasta shares the row at y 44 with the last settlement date and txtDesde. Together
            // they form the date line above the table, and like txtDesde it forwards only key
            // presses.
            txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHastaKeyPressed(evt);
                }
            });
            jPanel2.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 44, 120, -1));

            // The table starts with four rows of nulls under the generic headers Title 1 to Title
            // 4. Code that reads rows or column names before another model is set sees these four
            // empty rows.
            tabla.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                    },
                    new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                    }
            ));
            // Mouse clicks and key presses on the table go to separate handlers. The hint label
            // further down tells the user that F1 and F2 mark and unmark all commissions while
            // working in this area.
            tabla.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    tablaMouseClicked(evt);
                }
            });
            tabla.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaKeyPressed(evt);
                }
            });
            // The table is shown through the scroll pane's viewport, which also displays its
            // column header. The scroll pane, not the table, is what gets added to the panel, at
            // 590 by 360 pixels.
            jScrollPane1.setViewportView(tabla);

            jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 76, 590, 360));

            jLabel1.setText("ULTIMA LIQUIDACI\u00d3N");
            jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 44, 110, 20));
        } catch (Exception e) {
        }
        // From here to the end of the method the code runs outside both try blocks and works on
        // fields assigned inside them. The creation statements above must therefore stay ahead of
        // this point. This field is read-only but still masked, so it shows the same date layout
        // as the range fields.
        txtUltLiquidacion.setEditable(false);
        txtUltLiquidacion.setHorizontalAlignment(0);
        txtUltLiquidacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtUltLiquidacionKeyPressed(evt);
            }
        });
        jPanel2.add(txtUltLiquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 44, 140, -1));

        jLabel2.setText("NRO. LIQ.");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 80, -1, -1));

        // Read-only settlement number that starts as 0. It sits at the top of the right column at
        // x 620, where all the section headers and amount inputs line up.
        txtNumliquidacion.setEditable(false);
        txtNumliquidacion.setHorizontalAlignment(0);
        txtNumliquidacion.setText("0");
        jPanel2.add(txtNumliquidacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 80, 130, -1));

        // Read-only commission amount in guaraníes, next to its Guaranies label at x 750. The
        // matching dollar figure, txtTotalComisionDolar, is at x 810 on the same row, so both
        // currencies appear side by side under the TOTAL COMISION VENTAS header.
        txtTotalComisionGuarani.setEditable(false);
        txtTotalComisionGuarani.setHorizontalAlignment(0);
        // Amount fields start as 0,00, using a comma as the decimal separator. Any handler that
        // parses these texts has to accept that format, for example 1.500,50 rather than 1,500.50.
        txtTotalComisionGuarani.setText("0,00");
        jPanel2.add(txtTotalComisionGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 131, 120, -1));

        // Salary input under the SUELDO header, editable and listening to all three key events. A
        // handler can therefore react before the character is inserted (pressed and typed) and
        // after the text has changed (released).
        txtSueldo.setEditable(true);
        txtSueldo.setHorizontalAlignment(0);
        txtSueldo.setText("0,00");
        txtSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSueldoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSueldoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 290, 140, -1));

        // Debt amount on the row at y 430, with cmbMonedaDeuda at x 770 on the same row. Its focus
        // hooks allow work when the user enters or leaves the field, in addition to the three key
        // events.
        txtDeuda.setEditable(true);
        txtDeuda.setHorizontalAlignment(0);
        txtDeuda.setText("0,00");
        txtDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDeudaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDeudaFocusLost(evt);
            }
        });
        txtDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDeudaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDeudaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 430, 140, -1));

        // Dollar advance on row y 510, under the guaraní advance on row y 480. Both sit below the
        // ADELANTO header, so an advance can be entered in either currency.
        txtAdelantoDolar.setEditable(true);
        txtAdelantoDolar.setHorizontalAlignment(0);
        txtAdelantoDolar.setText("0,00");
        txtAdelantoDolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 510, 140, -1));

        // Final figure to collect: read-only, bold Tahoma 12, green and right-aligned in a 180 by
        // 30 box. Its right-aligned label, jLabel23, spans x 620 to 980, so the label text ends
        // just left of this field at x 1000.
        txtTotalCobrar.setEditable(false);
        txtTotalCobrar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtTotalCobrar.setForeground(new java.awt.Color(0, 102, 0));
        txtTotalCobrar.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalCobrar.setText("0,00");
        jPanel2.add(txtTotalCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 540, 180, 30));

        // Font style 1 is Font.BOLD. The four action buttons share the bottom row at y 540: print
        // at x 20, liquidate at 170, cancel at 310 and exit at 450. Each forwards its click to a
        // handler named after the button.
        btnLiquidar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnLiquidar.setText("F5 LIQUIDAR");
        btnLiquidar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLiquidarActionPerformed(evt);
            }
        });
        jPanel2.add(btnLiquidar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 540, 130, -1));

        btnImprimir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel2.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 540, 130, -1));

        btnCancelar.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 540, 130, -1));

        btnSalir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 540, 120, -1));

        // The calculate button sits at the top of the right column on the date row, at x 620 and y
        // 43. Like the search button, it handles clicks and key presses separately.
        btnBusMarc.setText("F4 CALCULAR LIQUIDACION");
        btnBusMarc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMarcActionPerformed(evt);
            }
        });
        btnBusMarc.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBusMarcKeyPressed(evt);
            }
        });
        jPanel2.add(btnBusMarc, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 43, 190, -1));

        // Small 30 by 20 button at x 950 on row y 460. The ADELANTO header ends at x 950 (620 +
        // 330), so this button sits right after it. jButton8 does the same on the DEUDA row at y
        // 400.
        jButton5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton5.setText("jButton5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 460, 30, 20));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 400, 30, 20));

        // JLabel.RIGHT aligns the text to the label's right edge, so over the 360 pixel width the
        // caption stays close to the total field beside it.
        jLabel23.setHorizontalAlignment(JLabel.RIGHT);
        jLabel23.setText("TOTAL A COBRAR:");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 540, 360, 30));

        // Currency captions for the x 620 to 930 block. Each Guaranies or Dolares label sits
        // directly right of the input it describes, on the same y coordinate.
        jLabel14.setText("Guaranies");
        jPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 130, 60, 20));

        jLabel24.setText("Guaranies");
        jPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 180, 80, 20));

        // First of four target inputs under the METAS header, for 12, 8, 5 and 2 cars. They sit on
        // rows y 180, 200, 220 and 240, 20 pixels apart, each between its caption at x 620 and a
        // Guaranies label at x 810. Each also forwards focus loss, so a value can be processed
        // when the user tabs away without pressing a key.
        txt12autos.setEditable(true);
        txt12autos.setHorizontalAlignment(0);
        txt12autos.setText("0,00");
        txt12autos.setEnabled(true);
        txt12autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt12autosFocusLost(evt);
            }
        });

        txt12autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt12autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt12autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt12autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt12autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 180, 120, -1));

        // Read-only dollar commission at x 810, 120 pixels wide. It is the companion of
        // txtTotalComisionGuarani, and its Dolares label is at x 940.
        txtTotalComisionDolar.setEditable(false);
        txtTotalComisionDolar.setHorizontalAlignment(0);
        txtTotalComisionDolar.setText("0,00");
        jPanel2.add(txtTotalComisionDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 130, 120, -1));

        jLabel26.setText("12 autos:");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 180, 60, 20));

        jLabel27.setText("8 autos:");
        jPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 200, 60, 20));

        txt8autos.setEditable(true);
        txt8autos.setHorizontalAlignment(0);
        txt8autos.setText("0,00");
        txt8autos.setEnabled(true);
        txt8autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt8autosFocusLost(evt);
            }
        });

        txt8autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt8autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt8autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt8autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt8autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 200, 120, -1));

        jLabel28.setText("Guaranies");
        jPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 200, 80, 20));

        jLabel29.setText("5 autos:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 220, 60, 20));

        txt5autos.setEditable(true);
        txt5autos.setHorizontalAlignment(0);
        txt5autos.setText("0,00");
        txt5autos.setEnabled(true);
        txt5autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt5autosFocusLost(evt);
            }
        });

        txt5autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt5autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt5autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt5autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt5autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 220, 120, -1));

        jLabel30.setText("Guaranies");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 220, 80, 20));

        jLabel31.setText("2 autos:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 240, 60, 20));

        txt2autos.setEditable(true);
        txt2autos.setHorizontalAlignment(0);
        txt2autos.setText("0,00");
        txt2autos.setEnabled(true);
        txt2autos.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txt2autosFocusLost(evt);
            }
        });

        txt2autos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt2autosKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt2autosKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt2autosKeyTyped(evt);
            }
        });
        jPanel2.add(txt2autos, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 240, 120, -1));

        jLabel32.setText("Guaranies");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 240, 80, 20));

        // Section headers share one pattern: an etched border, x 620, width 350 (330 for debt and
        // advance), and a total field at x 1000 on the same y. The pairs are commission at
        // 107/106, targets 160, salary 270, other income 320, discount 350, debt 400 and advance
        // 460.
        jLabel33.setText("SUELDO");
        jLabel33.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 270, 350, -1));

        jLabel34.setText("Dolares");
        jPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 130, 40, 20));

        jLabel35.setText("TOTAL COMISION VENTAS");
        jLabel35.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 107, 350, -1));

        jLabel36.setText("METAS");
        jLabel36.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 160, 350, -1));

        // The totals for commission, targets, salary and other income use green text (RGB
        // 0,153,0). Discount, debt and advance use red text, so increases and deductions can be
        // told apart on screen. All totals are right-aligned and start at 0,00.
        txtTotalSueldo.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalSueldo.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalSueldo.setText("0,00");
        // The total fields never call setEditable(false), so they stay editable. Each forwards
        // focus loss and all three key events, which lets a handler react to a manual correction
        // once the user leaves the field.
        txtTotalSueldo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalSueldoFocusLost(evt);
            }
        });
        txtTotalSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalSueldoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 270, 180, -1));

        txtTotalComision.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalComision.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalComision.setText("0,00");
        txtTotalComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalComisionFocusLost(evt);
            }
        });
        txtTotalComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalComisionKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 106, 180, -1));

        txtTotalMetas.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalMetas.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalMetas.setText("0,00");
        txtTotalMetas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalMetasFocusLost(evt);
            }
        });
        txtTotalMetas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalMetasKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalMetas, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 160, 180, -1));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 400, 330, -1));

        // Debt total in pure red (255,0,0), on the same row as the DEUDA header and jButton8. Like
        // the other totals it can be edited, and it reports focus loss.
        txtTotalDeuda.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalDeuda.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalDeuda.setText("0,00");
        txtTotalDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalDeudaFocusLost(evt);
            }
        });
        txtTotalDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 400, 180, -1));

        // The Moneda caption is at x 770 on the salary input row at y 290, directly right of
        // txtSueldo, which ends at x 760.
        jLabel38.setText("Moneda");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 290, 80, 20));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 460, 330, -1));

        txtTotalAdelanto.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalAdelanto.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalAdelanto.setText("0,00");
        txtTotalAdelanto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalAdelantoFocusLost(evt);
            }
        });
        // Besides focus and key events, this total also has an ActionListener. A JTextField fires
        // actionPerformed when Enter is pressed in it, so Enter in this field reaches
        // txtTotalAdelantoActionPerformed as well as the keyPressed handler.
        txtTotalAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAdelantoActionPerformed(evt);
            }
        });
        txtTotalAdelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 460, 180, -1));

        // Guaraní advance input on row y 480, with its caption at x 770. Unlike txtAdelantoDolar
        // it has no focus listener, only the three key events.
        txtAdelantoGuarani.setEditable(true);
        txtAdelantoGuarani.setHorizontalAlignment(0);
        txtAdelantoGuarani.setText("0,00");
        txtAdelantoGuarani.setEnabled(true);

        txtAdelantoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtAdelantoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtAdelantoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 480, 140, -1));

        jLabel15.setText("Guaranies");
        jPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 480, 80, 20));

        jLabel40.setText("Dolares");
        jPanel2.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 510, 80, 20));

        // Index 0 of the debt currency list is guaraníes and index 1 is dollars. Code that
        // compares the item text must match it exactly, including the two spaces after the dash in
        // the dollar entry. Font style 0 is Font.PLAIN.
        cmbMonedaDeuda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMonedaDeuda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        // Both an ItemListener and an ActionListener are attached. When the selection changes,
        // JComboBox sends itemStateChanged once for the deselected item and once for the selected
        // one, but actionPerformed only once. Logic placed in the item handler can therefore run
        // twice per change.
        cmbMonedaDeuda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaDeudaItemStateChanged(evt);
            }
        });
        cmbMonedaDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaDeudaFocusLost(evt);
            }
        });
        cmbMonedaDeuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMouseEntered(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaDeudaMousePressed(evt);
            }
        });
        cmbMonedaDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaDeudaActionPerformed(evt);
            }
        });
        cmbMonedaDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaDeudaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMonedaDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 430, 140, 20));

        jLabel11.setText("Desde");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 44, 40, 20));

        // Sales total under the table, disabled so the user cannot change it. setDisabledTextColor
        // keeps the text black, where a disabled field would normally show it greyed out. It
        // starts at plain 0 rather than 0,00.
        txtTotalVenta.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalVenta.setText("0");
        txtTotalVenta.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTotalVenta.setEnabled(false);
        jPanel2.add(txtTotalVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(429, 470, 110, -1));

        // The exchange rate row at the top uses y 10: the sell rate field at x 810, the COMPRA
        // caption at x 940 and the buy rate field at x 1000.
        jLabel13.setText("COTIZACI\u00d3N:  DOLAR -> VENTA:");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 190, 20));

        // The sell rate is editable and forwards all three key events. Its initial 0,00 uses the
        // comma format, so any conversion that divides by this rate has to deal with the starting
        // value of zero.
        txtDolarVenta.setText("0,00");
        txtDolarVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarVentaKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 10, 120, -1));

        jLabel20.setText("COMPRA:");
        jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 10, 60, 20));

        // The buy rate forwards only key release and key typed events, with no keyPressed hook.
        // Code that has to act as soon as a key goes down in this field has nothing to attach to
        // yet.
        txtDolarCompra.setText("0,00");
        txtDolarCompra.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDolarCompraKeyTyped(evt);
            }
        });
        jPanel2.add(txtDolarCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 10, 120, -1));

        // Main currency selector, placed in the right column between the rate row and the
        // commission header, 146 by 30 pixels. It has the same two entries and the same set of
        // listeners as cmbMonedaDeuda, so the double itemStateChanged call on each change applies
        // here too.
        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusLost(evt);
            }
        });
        cmbMoneda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaMouseEntered(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaMousePressed(evt);
            }
        });
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 58, 146, 30));

        jLabel41.setText("OTRO INGRESO");
        jLabel41.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 320, 350, -1));

        txtTotalOtroingreso.setForeground(new java.awt.Color(0, 153, 0));
        txtTotalOtroingreso.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalOtroingreso.setText("0,00");
        txtTotalOtroingreso.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalOtroingresoFocusLost(evt);
            }
        });
        txtTotalOtroingreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalOtroingresoKeyTyped(evt);
            }
        });
        jPanel2.add(txtTotalOtroingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 320, 180, -1));

        // Red hint line under the table that names the F1 and F2 keys to the user; the key
        // handling itself is not in this method. At width 590 it matches the table above it.
        jLabel12.setForeground(new java.awt.Color(255, 51, 51));
        jLabel12.setText("F1 MARCA TODAS LAS COMISIONES   -- F2 DESMARCAR TODAS LAS COMISIONES");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 590, -1));

        jLabel42.setText("DESCUENTO");
        jLabel42.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 350, 350, 20));

        // Discount total in a darker red (204,0,0) than the debt and advance totals. It sits on
        // row y 350 next to the DESCUENTO header, with the guaraní and dollar inputs on row y 370
        // below.
        txtDescuento.setForeground(new java.awt.Color(204, 0, 0));
        txtDescuento.setHorizontalAlignment(JTextField.RIGHT);
        txtDescuento.setText("0,00");
        txtDescuento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDescuentoFocusLost(evt);
            }
        });
        txtDescuento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 350, 180, -1));

        // Guaraní discount input at x 620, 100 pixels wide, with its caption at x 720. The dollar
        // discount input sits at x 780 on the same row, 90 pixels wide, so the two currency
        // entries share one line.
        txtDescuentoGuarani.setEditable(true);
        txtDescuentoGuarani.setHorizontalAlignment(0);
        txtDescuentoGuarani.setText("0,00");
        txtDescuentoGuarani.setEnabled(true);

        txtDescuentoGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoGuaraniKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 370, 100, -1));

        jLabel25.setText("Guaranies");
        jPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 370, 50, 20));

        jLabel43.setText("Dolares");
        jPanel2.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 370, 80, 20));

        txtDescuentoDolar.setEditable(true);
        txtDescuentoDolar.setHorizontalAlignment(0);
        txtDescuentoDolar.setText("0,00");
        txtDescuentoDolar.setEnabled(true);
        txtDescuentoDolar.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDescuentoDolarKeyTyped(evt);
            }
        });
        jPanel2.add(txtDescuentoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 370, 90, -1));

        // jPanel2 is the only tab. Its title is what the user sees on the tab strip, and every
        // component above lives on this one page.
        jTabbedPane1.addTab("LIQUIDACION DE EMPLEADOS", jPanel2);

        // The tabbed pane fills jPanel1 at 1200 by 600 pixels. The x 1000 column of totals, 180
        // wide, ends at 1180 and so fits inside this width.
        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1200, 600));

        // The content pane uses GroupLayout to hold jPanel1 alone. Horizontally the panel keeps
        // its preferred size and is followed by a gap of 0 to unlimited width, preferring 18.
        // Vertically it may stretch, with a preferred height of 610.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 18, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
        );

        // The fixed 1234 by 649 window leaves room around the 1200 by 600 tab area for borders and
        // title bar. Passing null to setLocationRelativeTo centres the dialog on the screen
        // instead of on the parent frame.
        setSize(new java.awt.Dimension(1234, 649));
        setLocationRelativeTo(null);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBusMarc;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobros;
    private javax.swing.JButton btnComicutilidad;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnLiquidar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnTotalVentas;
    /**
     * Static fields belong to the class, not to one dialog. Each new instance replaces these two
     * combo boxes, and other classes can reach the current ones through the class name, since they
     * are public.
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbMonedaDeuda;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Table shown in jScrollPane1. It holds the four-row placeholder model until some other code
     * sets a different model.
     */
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txt12autos;
    private javax.swing.JTextField txt2autos;
    private javax.swing.JTextField txt5autos;
    private javax.swing.JTextField txt8autos;
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtAdelantoGuarani;
    private javax.swing.JTextField txtCantdias;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JTextField txtComiCobros;
    private javax.swing.JTextField txtComiVentas;
    private javax.swing.JTextField txtComixUtilidad;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoDolar;
    private javax.swing.JTextField txtDescuentoGuarani;
    private javax.swing.JTextField txtDescuentoxatraso;
    /**
     * Start of the date range, built with the shared ##/##/#### mask, so its text always has the
     * slashes in fixed places.
     */
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JTextField txtDolarCompra;
    private javax.swing.JTextField txtDolarVenta;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtMonextra;
    private javax.swing.JTextField txtMonferiado;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumliquidacion;
    private javax.swing.JTextField txtOtrosdescuentos;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalAdelanto;
    /**
     * Read-only, highlighted total to collect, the last field in the right column.
     */
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComision;
    private javax.swing.JTextField txtTotalComisionDolar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotalDeuda;
    private javax.swing.JTextField txtTotalMetas;
    private javax.swing.JTextField txtTotalOtroingreso;
    private javax.swing.JTextField txtTotalSueldo;
    /**
     * Disabled field that shows the sales total under the table in black text.
     */
    private javax.swing.JTextField txtTotalVenta;
    private javax.swing.JTextField txtTotcomision;
    private javax.swing.JTextField txtTotferiado;
    private javax.swing.JTextField txtTothextra;
    /**
     * Read-only masked date field for the last settlement, to the left of the Desde label.
     */
    private javax.swing.JFormattedTextField txtUltLiquidacion;
    // End of variables declaration//GEN-END:variables
}
