/*
 * Records goods handed to an employee as an opening customer debt and saves it through
 * DAOInideucliente. The user types the employee's cedula, and Enter (or recCodigo) looks it up
 * among clients; if there is no client record, creaCli can insert one built from the employee
 * record. The user then fills in description, date, amount and amount paid. btnGrabar validates
 * these, stores the logged-in user in usuario and opens FormVentaCredito. The debt is written only
 * when GrabaPago arrives with a credit number: numcred is set first, then carDeuinicial builds
 * deuda, DAOInideucliente.alta saves it and inicializa resets the form. Function keys reach the
 * buttons through botonGen from every focused control.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInideucliente;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InideuclienteVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceEmpleado;
import Util.InterfaceVentacred;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * A modal Swing dialog. buscaCliente, recCodigo, ventaCre and GrabaPago are the public entry
 * points through which other dialogs can pass a cedula, a code or a credit number back into this
 * form.
 */
public class FormPrestamoEmpleado extends javax.swing.JDialog implements InterfaceClientes, InterfaceVentacred, InterfaceEmpleado {

    /**
     * Shared helper for today's date, numeric parsing and formatting, input key filters and error
     * logging.
     */
    private utGen ut = new utGen();
    /**
     * Debt record rebuilt by carDeuinicial on every GrabaPago; it is only read between that build
     * and the alta call.
     */
    private InideuclienteVO deuda;
    /**
     * Id of the logged-in user, captured in btnGrabarActionPerformed; if GrabaPago runs before any
     * Grabar click, carDeuinicial stores the field's default 0.
     */
    private int usuario;
    /**
     * Credit number received in GrabaPago; it must be assigned before carDeuinicial copies it into
     * deuda.
     */
    private int numcred;

    /**
     * initComponents must run first, because inicializa writes text into components that do not
     * exist until then.
     */
    public FormPrestamoEmpleado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
    }

    /**
     * Looks up a client by cedula and, when one is found, shows the name, locks the cedula field
     * and moves on to the description. With no else branch, an unknown cedula leaves the form
     * unchanged, without the create-client prompt used by recCodigo and the Enter handler.
     */
    @Override
    public void buscaCliente(String codigo) {

        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);

        // A client code above zero is what marks a successful lookup throughout this class.
        if (cliente.getCodigo() > 0) {

            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtDesproductos.setEnabled(true);
            txtCodCliente.setEnabled(false);
            txtDesproductos.requestFocus();
        }

    }

    // metodo que limpia o incializa valores de los componentes
    private void inicializa() {

        // Re-enables the cedula field that a successful lookup disabled, so a new employee can be
        // entered after a save or cancel.
        txtCodCliente.setEnabled(true);
        txtCliNombre.setText("");
        // A "0" instead of an empty string keeps Integer.parseInt in btnGrabarActionPerformed from
        // receiving blank text.
        txtCodCliente.setText("0");
        txtDesproductos.setText("");
        txtFecoperacion.setValue(ut.fechaActual());
        txtDesproductos.setText("");
        // Both amounts restart at 0,00, the comma-decimal form the focus-lost handlers write back.
        txtTotpagado.setText("0,00");
        txtMonoperacion.setText("0,00");
        // Shows the next debt number as a preview only; for example, if ultCod returns 41 the
        // field shows 42. carDeuinicial asks ultCod again at save time, so the stored code can
        // differ if another record was saved in between.
        txtNumero.setText(String.valueOf(DAOInideucliente.ultCod() + 1));
        txtCodCliente.requestFocus();

    }

    /**
     * Left empty: nothing in this dialog reacts to this callback.
     */
    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tip) {
    }

    /**
     * Saving happens here rather than in the Grabar button. The order is required: numcred before
     * carDeuinicial, carDeuinicial before alta, and inicializa last so the next-number preview
     * reflects the record just saved.
     */
    @Override
    public void GrabaPago(int numcredito) {
        numcred = numcredito;
        carDeuinicial();
        DAOInideucliente.alta(deuda);
        inicializa();

    }

    // metodo de carga del VO
    private void carDeuinicial() {

        deuda = new InideuclienteVO();

        // The code is computed again here from the highest stored code; txtNumero is not read.
        deuda.setCodigo(DAOInideucliente.ultCod() + 1);
        deuda.setCliente(txtCodCliente.getText());
        deuda.setFecha(ut.fechaActual());
        deuda.setFecoperacion(txtFecoperacion.getText());
        deuda.setFecpago("");
        deuda.setUsuario(usuario);
        deuda.setNumcredito(numcred);
        deuda.setNumcuofaltantes(0);
        deuda.setProducto(txtDesproductos.getText());
        // Both amounts go through ut.cambNumero, the same conversion btnGrabarActionPerformed used
        // when it validated them.
        deuda.setTotoperacion(ut.cambNumero(txtMonoperacion.getText()));
        deuda.setTotpagado(ut.cambNumero(txtTotpagado.getText()));

    }

    /**
     * Central shortcut map, called from every key handler so the shortcuts work whichever control
     * has focus: F5 saves, F4 modifies, F8 cancels, and both F11 and Escape exit. Each event
     * carries one key code, so at most one branch fires.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnModificar.doClick();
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
     * Loads a full client row either by client code (when clientes has a code above zero) or by
     * cedula. The cedula path also requires that exactly one employee row carries that cedula, so
     * a cedula shared by two employees or by none returns no client. It returns null after showing
     * the error, and always disconnects in finally.
     */
    public static ClienteVO buscarCliente(ClienteVO clientes) {

        try {
            DB.conecta();
            ClienteVO cliente = new ClienteVO();
            // The "where 1=1" base lets each branch simply append " and ..." to the query.
            String buscar = "select " + "* from clientes where 1=1";

            //busqueda por codigo o por cedula
            if (clientes != null && clientes.getCodigo() > 0) {
                // The code path concatenates the integer into the SQL and runs it as a plain
                // query; only the cedula path uses bind parameters.
                buscar = buscar.concat(" and cli_cod=" + clientes.getCodigo());
                DB.executeSQLQuery(buscar);
            } else {
                buscar = buscar.concat(" and cli_cedula=?");
                // Both placeholders receive the same cedula: one matches the client, the other
                // counts employees with that number.
                buscar = buscar + " and (select count(emp_nro) from empleado where emp_numced = ?) = 1";

                DB.executeSqlPs(buscar);
                DB.stmt.setString(1, clientes.getCedula());
                DB.stmt.setString(2, clientes.getCedula());
                DB.resultset = DB.stmt.executeQuery();
            }

            // Every matching row overwrites the same object, so with several matches the last row
            // read is the one returned.
            while (DB.resultset.next()) {
                cliente.setCodigo(DB.resultset.getInt("cli_cod"));
                cliente.setNombre(DB.resultset.getString("cli_nombre").trim());
                cliente.setApellido(DB.resultset.getString("cli_apelli").trim());
                cliente.setCedula(DB.resultset.getString("cli_cedula"));
                cliente.setDireccion(DB.resultset.getString("cli_direc").trim());
                cliente.setTelefono(DB.resultset.getString("cli_tel").trim());
                cliente.setTelefono2(DB.resultset.getString("cli_telab").trim());
                cliente.setNacionalidad(DB.resultset.getInt("cli_nacion"));
                cliente.setRuc(DB.resultset.getString("cli_ruc").trim());
                // Only cli_dv, cli_esposa and cli_estel are null-checked before trimming.
                if (DB.resultset.getString("cli_dv") != null) {
                    cliente.setDiv(DB.resultset.getString("cli_dv").trim());
                }
                cliente.setLugar(DB.resultset.getString("cli_lug").trim());
                cliente.setCredito(DB.resultset.getDouble("cli_credit"));
                cliente.setCreanterior(DB.resultset.getDouble("cli_creant"));
                cliente.setSaldoanterior(DB.resultset.getDouble("cli_deusal"));
                cliente.setSaldo(DB.resultset.getDouble("cli_sal"));
                if (DB.resultset.getString("cli_esposa") != null) {
                    cliente.setCodeudor(DB.resultset.getString("cli_esposa").trim());
                }
                cliente.setCobrador(DB.resultset.getInt("cli_cobrador"));
                cliente.setVendedor(DB.resultset.getInt("cli_vendedor"));
                if (DB.resultset.getString("cli_estel") != null) {
                    cliente.setTelcodeudor(DB.resultset.getString("cli_estel").trim());
                }
                cliente.setCedcodeudor(DB.resultset.getInt("cli_esci"));
                cliente.setCodzona(DB.resultset.getInt("cli_zona"));
                cliente.setCli_escivil(DB.resultset.getInt("cli_escivil"));
                cliente.setCli_nombref3(DB.resultset.getString("cli_nombref3"));
                cliente.setCli_telref3(DB.resultset.getString("cli_telref3"));
                cliente.setCli_nombref4(DB.resultset.getString("cli_nombref4"));
                cliente.setCli_telref4(DB.resultset.getString("cli_telref4"));
                cliente.setCli_profesion(DB.resultset.getString("cli_profesion"));

            }
            // If no row matched, the ClienteVO created above is returned holding only what its
            // constructor set.
            return cliente;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Receives a numeric code, writes it into the cedula field and repeats the Enter-key lookup.
     * The empty-text test cannot fail here because the text comes from an int; the "> 0" test is
     * what sends 0 or a negative value to the "enter a code" message.
     */
    @Override
    public void recCodigo(int codigo) {

        txtCodCliente.setText(String.valueOf(codigo));

        if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
            ClienteVO cliente = new ClienteVO();

            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);

            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtDesproductos.setEnabled(true);
                txtCodCliente.setEnabled(false);
                txtDesproductos.requestFocus();

            } else {
                txtCliNombre.setText("");
                // Asks whether to create the client record from the employee's data. Focus returns
                // to the cedula field either way, so the name is not filled in after creation
                // until the lookup runs again.
                DialogoAviso d = new DialogoAviso(this, true, "Empleado no encontrado en ficha de clientes, Crearlo?");

                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                    creaCli(txtCodCliente.getText());

                }
                txtCodCliente.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("0");
            txtCliNombre.setText("");

        }

    }

    /**
     * Creates a minimal client record for an employee who has none. It looks the employee up by
     * cedula, takes the next client code, and inserts name, surname, cedula as RUC, a computed
     * check digit, the cedula and zone 1. An employee lookup that returns code 0 only shows a
     * message and inserts nothing.
     */
    private void creaCli(String cedula) {

        EmpleadoVO em = DAOEmpleado.buscaEmplcedula(cedula);

        if (em.getCodigo() > 0) {

            ClienteVO cli = new ClienteVO();

            cli.setCedula(em.getNumced());
            cli.setNombre(em.getNombre());
            cli.setApellido(em.getApellido());
            // The new code is the highest stored client code plus one, read just before the
            // insert.
            cli.setCodigo(DAOCliente.ultCod() + 1);

            try {
                DB.conecta();
                // The code and check digit are concatenated as numbers, and the four placeholders
                // are name, surname, RUC and cedula in that order. For code 120 the text becomes
                // "values(120, ?,?,?,<digit>,?,1)", so placeholders 3 and 4 sit on either side of
                // the digit and both receive the cedula.
                String sql = " insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_cedula, cli_zona)values("
                        + cli.getCodigo() + ", "
                        + "?,"
                        + "?,"
                        + "?,"
                        + calculoDV(String.valueOf(cli.getCedula()))
                        + ",?,1)";

                DB.executeSqlPs(sql);
                DB.stmt.setString(1, cli.getNombre());
                DB.stmt.setString(2, cli.getApellido());
                DB.stmt.setString(3, String.valueOf(cli.getCedula()));
                DB.stmt.setString(4, String.valueOf(cli.getCedula()));
                DB.stmt.executeUpdate();

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al crear cliente !!! " + e);
                // Besides the dialog, the error text is handed to ut.errorTxt with a label naming
                // this screen.
                ut.errorTxt("error al crear cliente " + e, " prestamo empleado !!!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();

            }

        } else {
            JOptionPane.showMessageDialog(null, "Ficha de cliente no encontrada !!!");

        }
    }

    /**
     * Returns the check digit for the cedula from CalculoRuc, passing the constant 11 as its
     * second argument; the int is written directly into the insert text.
     */
    private int calculoDV(String cedula) {
        CalculoRuc cr = new CalculoRuc();

        return cr.Pa_Calcular_Dv_11_A(cedula, 11);

    }

    /**
     * Builds the dialog on AbsoluteLayout with fixed pixel positions, and wires each control's
     * focus and key events to the private handlers below. Every component is created before its
     * listeners are attached and before it is added to a panel.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        try {
            // The mask accepts only digits in the day, month and year positions, and getText later
            // returns the value with its slashes.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecoperacion = new javax.swing.JFormattedTextField(mascara);

        }catch(Exception ex){
        }
        jLabel4 = new javax.swing.JLabel();
        txtMonoperacion = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        txtProdutos = new javax.swing.JScrollPane();
        txtDesproductos = new javax.swing.JTextArea();
        jLabel30 = new javax.swing.JLabel();
        p1 = new javax.swing.JPanel();
        txtTotpagado = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        btnGrabar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();



        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // On opening, focus goes to the cedula field so typing can start at once.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Keys pressed while the dialog itself has focus also reach the shortcut map.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed handles Enter and F3 for the lookup, while keyTyped filters out characters
        // other than digits.
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 80, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3: VER");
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 70, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 30, 250, 20));

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("NOMBRE DEL EMPLEADO");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 150, -1));

        jLabel1.setText("ARTICULO/S RETIRADO/S");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 180, -1));

        jLabel2.setText("FECHA DE OPERACION");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

        txtFecoperacion.setHorizontalAlignment(javax.swing.JFormattedTextField.CENTER);
        txtFecoperacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFecoperacionKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecoperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 120, -1));

        jLabel4.setText("MONTO DE OPERACION");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, -1, -1));

        txtMonoperacion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMonoperacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonoperacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMonoperacionFocusLost(evt);
            }
        });
        // keyTyped restricts the amount to decimal input; focus-lost reformats it.
        txtMonoperacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMonoperacionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMonoperacionKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonoperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 140, -1));

        jLabel7.setText("NUMERO DE PRESTAMO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        txtNumero.setEditable(false);
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setText("0");
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 110, -1));

        txtDesproductos.setColumns(20);
        txtDesproductos.setRows(5);
        txtDesproductos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesproductosKeyPressed(evt);
            }
        });
        txtProdutos.setViewportView(txtDesproductos);

        jPanel1.add(txtProdutos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 580, 50));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("CEDULA DEL EMPLEADO");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 130, -1));

        txtTotpagado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotpagado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotpagadoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotpagadoFocusLost(evt);
            }
        });
        txtTotpagado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotpagadoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotpagadoKeyTyped(evt);
            }
        });
        // p1 keeps JPanel's default FlowLayout, so the paid field and its label flow inside the
        // 120x40 box it gets below.
        p1.add(txtTotpagado);

        jLabel5.setText("TOT. PAGADO");
        p1.add(jLabel5);

        jPanel1.add(p1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 120, 40));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 610, 190));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setText("F5: GRABAR");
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
        jPanel2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, -1));

        btnModificar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnModificar.setText("F4: MODIFICAR");
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        jPanel2.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8: CANCELAR");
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
        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 10, -1, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11: SALIR");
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
        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 100, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 590, 40));

        jLabel29.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(0, 0, 153));
        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel29.setText("PRESTAMO A EMPLEADOS");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 570, -1));

        // Centres the fixed 626x338 dialog. On a 1366x768 screen the origin is ((1366-626)/2,
        // (768-338)/2) = (370, 215).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-626)/2, (screenSize.height-338)/2, 626, 338);
    }

    /**
     * Selecting all lets a new cedula replace the "0" or the previous value in one go.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter runs the same lookup as recCodigo on whatever was typed. F3 opens the employee search,
     * and any other shortcut then goes through botonGen.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The empty test short-circuits before parseInt, so a cleared field shows the message
            // instead of throwing.
            if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();

                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);

                if (cliente.getCodigo() > 0) {
                    JOptionPane.showMessageDialog(null, "aca");
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtDesproductos.setEnabled(true);
                    txtCodCliente.setEnabled(false);
                    txtDesproductos.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Empleado no encontrado en ficha de clientes, Crearlo?");

                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                        creaCli(txtCodCliente.getText());

                    }
                    txtCodCliente.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");

            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }

        botonGen(evt);
    }

    /**
     * ut.soloEnteros filters typed characters to whole numbers.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * The search dialog is modal with this form as parent, so setVisible returns only after it
     * closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {

        FormConempleadoCedula form = new FormConempleadoCedula(this, true);

        form.setVisible(true);

    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Cancel discards all typed data and shows the next debt number again, without touching the
     * database.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void txtMonoperacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotpagadoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);

    }

    /**
     * Enter moves focus along description, date, amount and then Grabar; the paid field is reached
     * only by mouse or Tab.
     */
    private void txtDesproductosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecoperacion.requestFocus();

        }
        botonGen(evt);

    }

    private void txtFecoperacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonoperacion.requestFocus();

        }
        botonGen(evt);
    }

    private void txtMonoperacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();

        }
        botonGen(evt);
    }

    private void txtTotpagadoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();

        }
        botonGen(evt);
    }

    /**
     * Checks run in this order: description not empty, amount strictly greater than paid, cedula
     * above zero, amount above zero. Amount 500 with paid 500 fails the second check. With amount
     * 0 and paid 0 the second check also fails first, so the amount message appears only when paid
     * is below zero. On success the credit dialog takes over, and saving waits for GrabaPago.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {

        if (!txtDesproductos.getText().equals("")) {
            if (ut.cambNumero(txtMonoperacion.getText()) > ut.cambNumero(txtTotpagado.getText())) {
                if (Integer.parseInt(txtCodCliente.getText()) > 0) {
                    if (ut.cambNumero(txtMonoperacion.getText()) > 0) {


                        // The user is stored in the field and not only passed to the credit form,
                        // because carDeuinicial reads it later when GrabaPago arrives.
                        usuario = Conexion.getUsua().getCodigo();
                        FormVentaCredito ven = new FormVentaCredito(this, true);
                        ven.setUsuario(usuario);

                        // Passes the amount, the amount paid and the cedula text, plus the fixed
                        // values 0 and 17; show() blocks until the modal credit dialog closes.
                        ven.ventaCre(ut.cambNumero(txtMonoperacion.getText()),
                                ut.cambNumero(txtTotpagado.getText()),
                                txtCodCliente.getText(), 0, 17);
                        ven.show();


                    } else {
                        JOptionPane.showMessageDialog(null, "Favor ingresar monto de la operacio!!!");
                        txtMonoperacion.requestFocus();


                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Favor ingresar codigo del cliente!!!");
                    txtCodCliente.requestFocus();

                }
            } else {
                JOptionPane.showMessageDialog(null, "Entregado no puede  ser mayor a deuda total!!");
                txtTotpagado.requestFocus();

            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Ingresar detalles de la deuda!!!");
            txtDesproductos.requestFocus();

        }

    }

    private void txtMonoperacionFocusGained(java.awt.event.FocusEvent evt) {
        txtMonoperacion.selectAll();

    }

    private void txtTotpagadoFocusGained(java.awt.event.FocusEvent evt) {
        txtTotpagado.selectAll();

    }

    /**
     * A blank field becomes 0,00; any other text is parsed and reformatted, so Grabar and
     * carDeuinicial always parse the same normalised form.
     */
    private void txtMonoperacionFocusLost(java.awt.event.FocusEvent evt) {
        if (txtMonoperacion.getText().equals("")) {
            txtMonoperacion.setText("0,00");

        } else {
            txtMonoperacion.setText(ut.cambDecimal(ut.cambNumero(txtMonoperacion.getText())));

        }
    }

    /**
     * Same normalisation as the amount field, so the paid amount is comparable in the Grabar
     * check.
     */
    private void txtTotpagadoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtTotpagado.getText().equals("")) {
            txtTotpagado.setText("0,00");

        } else {
            txtTotpagado.setText(ut.cambDecimal(ut.cambNumero(txtTotpagado.getText())));

        }
    }

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter on a focused button clicks it, in addition to the function-key shortcuts.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();

        }
        botonGen(evt);



    }

    /**
     * Enter here clicks btnModificar, the same target as F4 in botonGen.
     */
    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();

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

    /**
     * Shortcut handling for key events aimed at the dialog window itself.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Launches the dialog on the event thread with no parent frame; closing its window ends the
     * JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormPrestamoEmpleado dialog = new FormPrestamoEmpleado(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel p1;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Holds the employee's cedula as text; every lookup, the save and the credit call read it from
     * here.
     */
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextArea txtDesproductos;
    private javax.swing.JFormattedTextField txtFecoperacion;
    private javax.swing.JTextField txtMonoperacion;
    private javax.swing.JTextField txtNumero;
    /**
     * Scroll pane wrapping the description text area txtDesproductos.
     */
    private javax.swing.JScrollPane txtProdutos;
    private javax.swing.JTextField txtTotpagado;
}
