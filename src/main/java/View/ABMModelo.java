/*
 * A modal Swing dialog for adding, changing and deleting vehicle-model records (code, description,
 * type) through static calls on DAOModelo and DAOModeloPrueba. The form switches between two
 * states. In the browse state the fields are locked and Agregar, Modificar, Borrar and Salir are
 * active. In the edit state, set by inicializar(true), Grabar and Cancelar are active. The chosen
 * action is kept in OPCION. For Modificar and Borrar the record is fetched when the code field
 * loses focus, and grabar then writes it to both DAO classes according to OPCION. Every key
 * listener ends in botonGen, so the F-key shortcuts work from whichever control has focus.
 */
package View;

import Controler.DAOModelo;
import Controler.DAOModeloPrueba;

import Model.ModeloVO;

import Util.DialogoAviso;

import java.awt.Dialog;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

public class ABMModelo extends javax.swing.JDialog {


    /**
     * Both constructors build the widgets and then enter the browse state, which also clears the
     * "0" that initComponents puts into the code field.
     */
    public ABMModelo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar(false);
    }

    /**
     * Same as the Frame constructor, for opening the form from another dialog.
     */
    public ABMModelo(Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar(false);
    }

    /**
     * Builds the widgets and wires each listener to a private handler. The data panel is placed at
     * the top left of an absolute layout, and the window is centered on screen.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanelDatos = new javax.swing.JPanel();

        txtDescripcion = new javax.swing.JTextField();

        txtCodigo = new javax.swing.JTextField();

        jPanelBotones = new javax.swing.JPanel();

        jBtnAgregar = new javax.swing.JButton();

        jBtnModificar = new javax.swing.JButton();

        jBtnBorrar = new javax.swing.JButton();

        jBtnGrabar = new javax.swing.JButton();

        jBtnCancelar = new javax.swing.JButton();

        jBtnSalir = new javax.swing.JButton();

        jLabel1 = new javax.swing.JLabel();

        jLabel5 = new javax.swing.JLabel();

        jLabel4 = new javax.swing.JLabel();

        jLabel6 = new javax.swing.JLabel();

        txtTipo = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());


        // Enter in the description moves on to the type field, and F-keys are passed on to
        // botonGen.
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });


        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);

        txtCodigo.setText("0");

        // Leaving the code field is what triggers the record lookup for Modificar and Borrar.
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyTyped filters the characters allowed in, while keyPressed handles Enter and the
        // shortcuts.
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });

        // The button panel takes focus in the browse state, so this listener is what makes the
        // shortcuts work while every field is disabled.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        // The label advertises the shortcut that botonGen maps to this button.
        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        jBtnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnAgregarKeyPressed(evt);
            }
        });

        jBtnModificar.setText("F4: Modificar");
        jBtnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        jBtnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });

        jBtnBorrar.setText("F10: Borrar");
        jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });

        jBtnGrabar.setText("F5: Grabar");
        jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });

        jBtnCancelar.setText("F8: Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });

        jBtnSalir.setText("F11: Salir");
        jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });

        // The buttons sit in one row in shortcut order, share a baseline, and are pushed to the
        // bottom of their panel.
        GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jBtnAgregar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnModificar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnBorrar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnGrabar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnCancelar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnSalir)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnAgregar)
                    .addComponent(jBtnModificar)
                    .addComponent(jBtnBorrar)
                    .addComponent(jBtnGrabar)
                    .addComponent(jBtnCancelar)
                    .addComponent(jBtnSalir))
                .addContainerGap())
        );

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));

        jLabel1.setText("DESCRIPCIÓN:");


        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 18));

        jLabel5.setForeground(new java.awt.Color(0, 0, 153));

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel5.setText("MODELOS DE VEHICULOS");

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));

        jLabel4.setText("CÓDIGO:");

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));

        jLabel6.setText("TIPO DE MODELO:");


        txtTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTipoKeyPressed(evt);
            }
        });

        GroupLayout jPanelDatosLayout = new GroupLayout(jPanelDatos);
        jPanelDatos.setLayout(jPanelDatosLayout);
        jPanelDatosLayout.setHorizontalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addGap(37, 37, 37)
                        .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelDatosLayout.createSequentialGroup()
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(txtTipo, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanelDatosLayout.createSequentialGroup()
                                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(txtDescripcion, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap(60, Short.MAX_VALUE))
            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanelDatosLayout.setVerticalGroup(
            jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addGap(20, 20, 20)
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(15, 15, 15)
                .addGroup(jPanelDatosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        getContentPane().add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 650, -1));

        setSize(new java.awt.Dimension(678, 265));
        setLocationRelativeTo(null);
    }

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.txtTipo.requestFocus();
        }

        // Runs after the Enter check, so an F-key still fires its button while the user is typing
        // in this field.
        botonGen(evt);

    }

    /**
     * Looks up the typed code. A positive code in the returned ModeloVO means the record was
     * found. The fields are then filled, with the description trimmed and uppercased. After that,
     * BORRAR runs the delete confirmation, and any other mode locks the code and moves editing
     * to the description. A result with code 0 or less shows a message and returns to the browse
     * state.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {

        color = new ModeloVO();
        boolean encontrado = false;

        // An empty field does nothing, which is the case right after init cleared it. keyTyped
        // lets only digits in, so the text normally parses; for example "12" calls buscar1(12).
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            try {
                color = DAOModelo.buscar1(Integer.parseInt(txtCodigo.getText()));
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "Codigo invalido");
                inicializar(false);
                return;
            }
            if (color.getCodigo() > 0) {
                encontrado = true;
                txtCodigo.setText(String.valueOf(color.getCodigo()).trim());
                txtDescripcion.setText(color.getMo_descripcion().trim().toUpperCase());
                txtTipo.setText(color.getMo_tipo());
                // A delete must pass the confirmation in borrar before grabar is reached.
                if (OPCION == BORRAR) {
                    borrar();
                } else {
                    txtCodigo.setEnabled(false);
                    txtDescripcion.requestFocus();
                }
            } else {
                // Both branches show the same message and reset the form, whatever the mode.
                if (OPCION == BORRAR) {
                    JOptionPane.showMessageDialog(this, "No existe el modelo");
                    inicializar(false);
                } else {
                    JOptionPane.showMessageDialog(this, "No existe el modelo");
                    inicializar(false);
                }
            }
        }
    }

    /**
     * Enter on an empty code shows a reminder and keeps focus here. Otherwise Enter moves to the
     * description, and that focus change itself runs the lookup.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                this.txtDescripcion.requestFocus();
            } else {
                JOptionPane.showMessageDialog(this, "Favor ingresar Codigo");
                txtCodigo.requestFocus();
            }
        }
        botonGen(evt);

    }

    /**
     * Consumes any typed character other than a digit, backspace or delete, so the code stays
     * numeric. The beep signals that the key was dropped.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {

        char caracter = evt.getKeyChar();
        if (!Character.isDigit(caracter) && caracter != KeyEvent.VK_BACK_SPACE && caracter != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            evt.consume();
        }
    }

    /**
     * Starts an add. inicializar(true) clears and locks the code field, and then the next code is
     * shown; for example, if ultcodigo returns 7 the field reads 8. Because the field stays
     * disabled, the user cannot change the code and no lookup runs.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {

        OPCION = AGREGAR;
        inicializar(true);
        txtCodigo.setText(String.valueOf(DAOModelo.ultcodigo() + 1));
        this.txtDescripcion.requestFocus();
    }

    /**
     * Enter on a focused button clicks it, the same pattern used by every button below.
     */
    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Starts a change. The code field is reopened because inicializar(true) had locked it, and
     * focus goes there so that leaving it fetches the record.
     */
    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {

        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();

    }

    private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnModificar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Starts a delete the same way as Modificar. The lookup on focus loss sees BORRAR and asks
     * for confirmation instead of opening the fields for editing.
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

        OPCION = BORRAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }

    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnBorrar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Grabar inserts, updates or deletes depending on the value left in OPCION by the last action
     * button.
     */
    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {

        grabar();
    }

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Drops the current edit and returns to the browse state without writing anything.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {

        inicializar(false);
    }

    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        salir();
    }

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * Receives keys while the panel holds focus in the browse state, and only dispatches
     * shortcuts.
     */
    private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {

        botonGen(evt);
    }
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanelBotones;
    private javax.swing.JPanel jPanelDatos;
    /**
     * Holds the numeric record code; it is editable only between a Modificar or Borrar click and
     * the lookup.
     */
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtTipo;

    //OPCIONES STATICAS
    private static final int AGREGAR = 1;
    private static final int MODIFICAR = 2;
    private static final int BORRAR = 3;

    //VARIABLES RELACIONALES A LA CLASE
    private int OPCION = 0;
    /**
     * The record being edited. It is replaced by each lookup, and again by grabar, which builds a
     * new one from the fields.
     */
    private ModeloVO color;

    /**
     * Switches between the two states. With true the description and type open, the code stays
     * locked by init, and only Agregar, Grabar and Cancelar are enabled. With false the fields
     * lock, and Agregar, Modificar, Borrar and Salir are enabled. Agregar remains clickable while
     * editing, so pressing it restarts an add and discards the current input.
     */
    private void inicializar(boolean habilitar) {

        init();
        this.txtDescripcion.setEnabled(habilitar);
        this.txtTipo.setEnabled(habilitar);

        if (habilitar) {

            jBtnAgregar.setEnabled(habilitar);
            jBtnModificar.setEnabled(false);
            jBtnBorrar.setEnabled(false);
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
            jBtnSalir.setEnabled(false);
        } else {

            jBtnAgregar.setEnabled(true);
            jBtnModificar.setEnabled(true);
            jBtnBorrar.setEnabled(true);
            jBtnGrabar.setEnabled(false);
            jBtnCancelar.setEnabled(false);
            jBtnSalir.setEnabled(true);
            // Focus goes to the button panel so its key listener keeps receiving the F-key
            // shortcuts once the fields are disabled.
            jPanelBotones.requestFocus();
        }
    }

    /**
     * Clears all three fields and locks the code. setText(null) leaves an empty string, which the
     * empty checks in the lookup and in cargar rely on.
     */
    private void init() {

        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        txtDescripcion.setText(null);
        txtTipo.setText(null);
        jPanelBotones.setFocusable(true);
    }

    private void salir() {

        this.dispose();
    }

    /**
     * The dialog is shown modally, so the status is read only after the user closes it. Confirming
     * calls grabar, which deletes because OPCION is still 3; any other status goes back to the
     * browse state.
     */
    private void borrar() {

        DialogoAviso d = new DialogoAviso(this, true, "Desea borrar el color?");
        d.show();
        // 1: el usuario confirmó el aviso
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            grabar();
        } else {
            inicializar(false);
        }
    }

    /**
     * Copies the form into color. The code is set only when its field is non-empty. Description
     * and type are set together, and only when the description is non-empty. An empty description
     * leaves both unset, while an empty type is stored as an empty string.
     */
    private void cargar() {

        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            color.setCodigo(Integer.parseInt(txtCodigo.getText()));
        }
        if (txtDescripcion != null && !txtDescripcion.getText().equals("")) {
            color.setMo_descripcion(txtDescripcion.getText());
            color.setMo_tipo(txtTipo.getText());
        }
    }

    /**
     * Always starts from a new ModeloVO, so nothing from the lookup survives except what the
     * fields currently hold.
     */
    private void grabar() {
        color = new ModeloVO();
        cargar();
        try {
            // color was just created, so this test always passes. With OPCION 0 none of the
            // branches match and nothing is written.
            if (color != null) {
                if (OPCION == AGREGAR) {
                    // The record goes to DAOModelo first and then to DAOModeloPrueba. If the
                    // second call throws, the first write has already happened and the form is not
                    // reset.
                    if (!DAOModelo.alta(color)) {
                        throw new Exception("la base de datos no acepto el cambio");
                    }
                    DAOModeloPrueba.alta(color);
                    JOptionPane.showMessageDialog(this, "Modelo grabado satisfactoriamente");
                    inicializar(false);
                } else {
                    if (OPCION == MODIFICAR) {
                        if (!DAOModelo.modificar(color)) {
                            throw new Exception("la base de datos no acepto el cambio");
                        }
                        DAOModeloPrueba.modificar(color);
                        JOptionPane.showMessageDialog(this, "Modelo modificado satisfactoriamente");
                        inicializar(false);
                    } else {
                        if (OPCION == BORRAR) {
                            if (!DAOModelo.borrar(color.getCodigo())) {
                                throw new Exception("la base de datos no acepto el cambio");
                            }
                            DAOModeloPrueba.borrar(color.getCodigo());
                            JOptionPane.showMessageDialog(this, "Modelo borrado satisfactoriamente");
                            inicializar(false);
                        }
                    }
                }
            }
            // After a successful write the form goes straight into a new add with the next code,
            // because inicializar(false) has just re-enabled Agregar.
            jBtnAgregar.doClick();
        } catch (Exception e) {
            // Failures, and a write that DAOModelo refuses, are printed and shown, and the form
            // stays in the edit state with its input intact.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al grabar el modelo: " + e.getMessage());
        }
    }

    /**
     * Enter on the type moves focus to Grabar, so a second Enter saves through
     * jBtnGrabarKeyPressed.
     */
    private void txtTipoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.jBtnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs the form on its own on the event thread, with an unshown frame as parent. Closing the
     * window ends the JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                ABMModelo dialog = new ABMModelo(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Maps each function key to its button through doClick. A shortcut for a disabled button does
     * nothing, just like a mouse click on it, so the shortcuts follow the current state.
     */
    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F2) {
            this.jBtnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            this.jBtnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            this.jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            this.jBtnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            this.jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            this.jBtnSalir.doClick();
        }

        // Escape closes the dialog directly, even in the edit state where Salir is disabled, and
        // unsaved input is lost.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }

    }
}
