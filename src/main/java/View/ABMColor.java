/*
 * A Swing dialog for adding, modifying and deleting vehicle colors, each with a numeric code, a
 * description and a yes/no flag held as combo index 0 or 1. The Agregar, Modificar and Borrar
 * buttons set the mode in OPCION and unlock the form. Leaving the code field looks the record up
 * through DAOColor. Grabar, or a confirmed delete, builds a ColorVO from the fields and writes it
 * through DAOColor first and DAOColorPrueba second. inicializar switches between an idle state,
 * where the mode buttons and Salir work, and an editing state, where Grabar and Cancelar work.
 * Every key listener hands its event to botonGen, so the function-key shortcuts work from
 * whichever component has focus.
 */
package View;

import Controler.DAOColor;
import Controler.DAOColorPrueba;

import Model.ColorVO;

import Util.DialogoAviso;

import java.awt.Dialog;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class ABMColor extends javax.swing.JDialog {
    private javax.swing.JComboBox comboColor;
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JPanel jPanelDatos;
    private javax.swing.JTextField jTxtDescripcion;
    private javax.swing.JTextField txtCodigo;
      /**
       * Mode values stored in OPCION; until a mode button is pressed OPCION stays 0, which matches
       * none of them.
       */
      private final static int AGREGAR = 1;
    private final static int MODIFICAR = 2;
    private final static int BORRAR = 3;
    
   
    /**
     * Both constructors build the widgets first and then call inicializar(false), so the dialog
     * opens idle, with the code field disabled and every field empty.
     */
    public ABMColor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar(false);

    }
    
    /**
     * Variant for a Dialog owner, with the same startup sequence as the Frame constructor.
     */
    public ABMColor(Dialog parent, boolean modal) {
        super(parent,modal);
        initComponents();
        inicializar(false);
    }
    /**
     * Creates each widget, places it at fixed AbsoluteLayout coordinates and routes its events to
     * the private handlers below; moving a component means editing its AbsoluteConstraints.
     */
    private void initComponents() {

        jPanelDatos = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jTxtDescripcion = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();
        jBtnAgregar = new javax.swing.JButton();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel37 = new javax.swing.JLabel();
        comboColor = new javax.swing.JComboBox<>();

        // Closing the window only disposes this dialog; the JVM exits only through the extra
        // listener that main adds.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanelDatos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(686, 206, 610, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE COLORES DE LOS VEHICULOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 689, -1));

        jTxtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(jTxtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 93, 500, 30));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This initial "0" never shows, because the constructor's inicializar(false) clears the
        // field right after initComponents returns.
        txtCodigo.setText("0");
        // The lookup runs on focus loss, so both Enter (which moves focus to the description) and
        // clicking elsewhere trigger it.
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 48, 110, 30));

        jBtnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify2 - copia.png"))); // NOI18N
        jBtnModificar.setText("F4: Modificar");
        jBtnModificar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnModificar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnModificar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 204, 100, 65));

        jBtnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash.png"))); // NOI18N
        jBtnBorrar.setText("F10: Borrar");
        jBtnBorrar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnBorrar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnBorrar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 204, 100, 65));

        jBtnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        jBtnGrabar.setText("F5: Grabar");
        jBtnGrabar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnGrabar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnGrabar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 204, 100, 65));

        jBtnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        jBtnCancelar.setText("F8: Cancelar");
        jBtnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnCancelar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 204, 100, 65));

        jBtnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jBtnSalir.setText("F11: Salir");
        jBtnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnSalir.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 204, 100, 65));

        jBtnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtnAgregar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jBtnAgregar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(jBtnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 204, 100, 65));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel35.setText("DESCRIPCIÓN:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(41, 93, 135, 30));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel36.setText("CÓDIGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(41, 48, 135, 30));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 48, 110, 30));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel37.setText("SUMA EL COLOR:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(41, 138, 135, 30));

        // The selected index is stored directly as co_sumacolor, so this item order fixes the
        // mapping: NO is 0 and SI is 1.
        comboColor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        comboColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboColorActionPerformed(evt);
            }
        });
        getContentPane().add(comboColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 140, 228, 30));

        setSize(new java.awt.Dimension(728, 338));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus to Grabar, where a second Enter saves through jBtnGrabarKeyPressed.
     */
    private void jTxtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs whenever the code field loses focus with text in it: looks the code up and fills the
     * form, or resets the form if nothing is found. In BORRAR mode a hit goes straight to the
     * delete confirmation. A code too large for an int (keyTyped only filters for digits) is
     * refused with a message.
     */
    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        // Replaces whatever the previous lookup or save left in color before the new search.
        color = new ColorVO();
        boolean b=false;
        // An empty field, which is what init leaves behind, skips the lookup, so focus leaving a
        // cleared field does nothing.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            try {
                color = DAOColor.buscar1(Integer.parseInt(txtCodigo.getText()));
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "Codigo invalido");
                inicializar(false);
                return;
            }
            // A returned code of 0 or less counts as not found.
            if (color.getCodigo() > 0) {
                    b = true;
                    txtCodigo.setText(String.valueOf(color.getCodigo()).trim());
                    jTxtDescripcion.setText(color.getCo_descripcion().trim().toUpperCase());
                    // The stored flag becomes the combo index, so it must be 0 or 1; any other
                    // value makes setSelectedIndex throw IllegalArgumentException (-1 would clear
                    // the selection).
                    comboColor.setSelectedIndex(color.getCo_sumacolor());
                    if (OPCION == BORRAR) {
                        borrar();
                    }else{
                            // Outside BORRAR the code is locked once loaded, so the later save
                            // uses exactly the code that was found.
                            txtCodigo.setEnabled(false);
                            jTxtDescripcion.requestFocus();
                    }
            } else {
                // When no color is found, every mode shows the same message and returns to the
                // idle state.
                if (OPCION == BORRAR) {
                    JOptionPane.showMessageDialog(this, "No existe el color");
                    inicializar(false);
                } else {
                    JOptionPane.showMessageDialog(this, "No existe el color");
                    inicializar(false);
                }
            }
        }

      
    }

    /**
     * With a code present, Enter moves focus to the description, which fires focusLost and
     * therefore the lookup; with an empty field it asks for a code and keeps focus there.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                jTxtDescripcion.requestFocus();
            } else {
                JOptionPane.showMessageDialog(this, "Favor ingresar Codigo");
                txtCodigo.requestFocus();
            }
        }

        botonGen(evt);
    }

    /**
     * Only typed characters are filtered, so the lookup still has to guard parseInt against text
     * that arrives another way or is too long.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {

        char c = evt.getKeyChar();

        // Digits, backspace and delete pass through; anything else beeps and is consumed, so it is
        // never inserted.
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            evt.consume();
        }

    }
    
    /**
     * inicializar(true) clears and disables the code field, and then the proposed code is one past
     * DAOColor.ultcodigo(). For example, if the last code is 7, the field shows 8 and cargar later
     * parses 8 into the new ColorVO.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        OPCION = AGREGAR;
        inicializar(true);
        txtCodigo.setText(String.valueOf(DAOColor.ultcodigo() + 1));
        jTxtDescripcion.requestFocus();
    }

    /**
     * Enter on a focused button clicks it; the other button key handlers repeat this pattern
     * before passing the event to botonGen.
     */
    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnAgregar.doClick();
        }
        botonGen(evt);
    }
    
     /**
      * Unlocks the code field for an existing code; the focus-loss lookup then loads that record
      * and locks the code again.
      */
     private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }

    private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnModificar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Same entry steps as Modificar, but in BORRAR mode a successful lookup goes straight to the
     * confirmation in borrar().
     */
    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        OPCION = BORRAR;
        inicializar(true);
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }

    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnBorrar.doClick();
        }
        botonGen(evt);
    }
    
    /**
     * What grabar writes depends on the mode held in OPCION.
     */
    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        grabar();
    }

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }
    
    
    /**
     * Clears the form and returns to idle; OPCION is not reset and keeps the last mode until a
     * mode button is pressed again.
     */
    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar(false);
    }

    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }
    
    private void comboColorActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    
    static void pasar(String codigo, String descri, String estado) {

    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    }
      /**
       * Stand-alone launcher: the dialog gets a hidden JFrame owner, and closing it ends the JVM
       * instead of only disposing the dialog.
       */
      public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ABMColor dialog = new ABMColor(new javax.swing.JFrame(), true);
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
     * Current mode, written only by the three mode buttons and read by the lookup and by grabar.
     */
    private int OPCION = 0;
    /**
     * Holds the looked-up record, and is replaced with a fresh ColorVO by grabar before cargar
     * fills it.
     */
    private ColorVO color;

    /**
     * Always clears the fields through init first. With b true the form is in the editing state:
     * description editable, Grabar and Cancelar on, Modificar, Borrar and Salir off. With b false
     * it is idle, with the opposite buttons on. Agregar is enabled in both states, so grabar's
     * closing doClick always reaches it, since doClick on a disabled button does nothing.
     */
    private void inicializar(boolean b) {
        init();
        jTxtDescripcion.setEnabled(b);
        if (b) {
            jBtnAgregar.setEnabled(b);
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
        }

    }

    /**
     * Disables the code field and empties both text fields; setText(null) leaves an empty string,
     * which is what the equals("") checks test for. Also resets the combo to NO.
     */
    private void init() {
        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        jTxtDescripcion.setText(null);
        comboColor.setSelectedIndex(0);
    }
    
    private void salir() {
        this.dispose();
           
    }
     /**
      * The modal DialogoAviso blocks until it is answered. RET_OK runs grabar in BORRAR mode,
      * which deletes by the code just loaded; any other answer returns to idle without writing.
      */
     private void borrar() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea borrar el color?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            grabar();
        } else {
            inicializar(false);
        }
    }
    /**
     * Copies the form into color; an empty code or description leaves that field as the fresh
     * ColorVO had it, while the flag is always copied. Example: code "12", description "rojo",
     * combo SI gives codigo 12, co_descripcion "rojo", co_sumacolor 1. The description is stored
     * as typed; only the lookup display trims and upper-cases it.
     */
    private void cargar() {
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            color.setCodigo(Integer.parseInt(txtCodigo.getText()));
        }
        if (jTxtDescripcion != null && !jTxtDescripcion.getText().equals("")) {
            color.setCo_descripcion(jTxtDescripcion.getText());
        }
       color.setCo_sumacolor(comboColor.getSelectedIndex());
    }
    /**
     * Builds a fresh ColorVO from the form and sends it to both DAOColor and DAOColorPrueba in the
     * order of the current mode, then clicks Agregar so the form lands in add mode with the next
     * code; that click also runs after a delete. If OPCION is still 0 nothing is written, but the
     * Agregar click still happens. A write the main database refuses skips the test twin; it and any
     * exception are printed and shown to the user in a message, and the form keeps its input.
     */
    private void grabar() {
        // A fresh object keeps values from the last lookup out of the record being written;
        // everything in it now comes from the form.
        color = new ColorVO();
        cargar();
        try {
            if (color != null) {
                if (OPCION == AGREGAR) {
                    // DAOColor's boolean result decides success; false becomes an exception, so
                    // the catch below handles it the same way as a thrown error.
                    if (!DAOColor.alta(color)) {
                        throw new Exception("la base de datos no acepto el cambio");
                    }
                    DAOColorPrueba.alta(color);
                    JOptionPane.showMessageDialog(this, "Color grabado satisfactoriamente");
                    inicializar(false);

                } else if (OPCION == MODIFICAR) {
                    if (!DAOColor.modificar(color)) {
                        throw new Exception("la base de datos no acepto el cambio");
                    }
                    DAOColorPrueba.modificar(color);
                    JOptionPane.showMessageDialog(this, "Color modificado satisfactoriamente");
                    inicializar(false);

                } else if (OPCION == BORRAR) {
                    // Deletion uses only the code; the description and the flag loaded into the
                    // form are ignored.
                    if (!DAOColor.borrar(color.getCodigo())) {
                        throw new Exception("la base de datos no acepto el cambio");
                    }
                    DAOColorPrueba.borrar(color.getCodigo());
                    JOptionPane.showMessageDialog(this, "Color borrado satisfactoriamente");
                    inicializar(false);
                }

            }
            jBtnAgregar.doClick();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al grabar el color: " + e.getMessage());
        }
    }
    /**
     * Maps each function key to a click on its button; doClick does nothing on a disabled button,
     * so the shortcuts follow the same state rules as the mouse. Each check is independent, but a
     * single key code can match only one of them.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == e.VK_F2) {
            jBtnAgregar.doClick();
        }
        if (e.getKeyCode() == e.VK_F4) {
            jBtnModificar.doClick();
        }
        if (e.getKeyCode() == e.VK_F10) {
            jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == e.VK_F5) {
            jBtnGrabar.doClick();
        }
        if (e.getKeyCode() == e.VK_F8) {
            jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == e.VK_F11) {
            jBtnSalir.doClick();
        }

        // Escape calls salir directly rather than clicking Salir, so it closes the dialog even in
        // the editing state, where Salir is disabled.
        if (e.getKeyCode() == e.VK_ESCAPE) {
            salir();

        }
    }
 }
