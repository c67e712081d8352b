/*
 * Runs a modal Swing dialog for adding, modifying and deleting vehicle type records, each a
 * numeric code plus a description, through the static calls of DAOTipoVehiculo and
 * DAOTipoVehiculoPrueba. The Agregar, Modificar and Borrar buttons store the chosen operation in
 * OPCION, and inicializar switches the dialog between an idle state and an edit state by enabling
 * or disabling fields and buttons. In modify and delete mode, leaving the code field looks the
 * record up and fills the description; in delete mode it then asks for confirmation. Grabar builds
 * a TipoVehiculoVO from the fields and, depending on OPCION, sends it to alta, modificar or borrar
 * on both DAOs. Every focusable component forwards its key presses to botonGen, which maps F2, F4,
 * F10, F5, F8 and F11 to the buttons and Escape to closing the dialog.
 */
package View;

import Controler.DAOTipoVehiculo;
import Controler.DAOTipoVehiculoPrueba;

import Model.TipoVehiculoVO;

import Util.DialogoAviso;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * The dialog keeps the current operation in OPCION and the record being edited in tipo, and both
 * are shared by the key, focus and button handlers.
 */
public class ABMTipovehiculo extends javax.swing.JDialog {

    /** Creates new form ABMTipovehiculo */
    public ABMTipovehiculo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This call must come after initComponents because it uses the components built there; it
        // leaves the dialog idle with empty fields and only the mode buttons and Salir enabled.
        inicializar(false);
    }

    public ABMTipovehiculo(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Same start-up sequence as the Frame constructor, for a dialog owned by another dialog.
        inicializar(false);
    }

   /**
    * Builds the form with absolute positions and wires each component's listeners to the handler
    * methods below.
    */
   private void initComponents() {//GEN-BEGIN:initComponents
        jPanelDatos = new javax.swing.JPanel();
        jTxtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jPanelBotones = new javax.swing.JPanel();
        jBtnAgregar = new javax.swing.JButton();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        // Closing the window only disposes this dialog; a listener added by the caller can still
        // react to windowClosing, as main does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanelDatos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });

        jPanelDatos.add(jTxtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(138, 58, 330, -1));

        jLabel2.setText("Código");
        jPanelDatos.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(77, 17, -1, -1));

        jLabel3.setText("Descripción");
        jPanelDatos.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(44, 63, -1, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This initial "0" is never seen, because the constructors call inicializar, whose init
        // clears the field.
        txtCodigo.setText("0");
        // Leaving the code field is what triggers the record lookup in modify and delete mode.
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        // keyPressed handles Enter and the function keys; keyTyped filters the characters that
        // reach the text.
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });

        jPanelDatos.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(138, 12, 105, -1));

        // The panel gets key handling because the idle state moves focus to it, so the function
        // keys work before any field is active.
        jPanelBotones.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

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

        javax.swing.GroupLayout jPanelBotonesLayout = new javax.swing.GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jBtnAgregar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnModificar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnBorrar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnGrabar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnSalir)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelBotonesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtnAgregar)
                    .addComponent(jBtnModificar)
                    .addComponent(jBtnBorrar)
                    .addComponent(jBtnGrabar)
                    .addComponent(jBtnCancelar)
                    .addComponent(jBtnSalir))
                .addContainerGap())
        );
        jPanelDatos.add(jPanelBotones, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 140, -1, -1));

        getContentPane().add(jPanelDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 760, -1));

        jLabel1.setFont(new java.awt.Font("Arial Black", 0, 12));
        jLabel1.setText("Registro de Tipo de Vehiculo");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 20, -1, -1));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the 791x299 window on screen; on a 1366x768 screen it is placed at
        // x=(1366-791)/2=287, y=(768-299)/2=234.
        setBounds((screenSize.width-791)/2, (screenSize.height-299)/2, 791, 299);
    }//GEN-END:initComponents

    private void jTxtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTxtDescripcionKeyPressed
        // Enter does not save here: it moves focus to Grabar, and a second Enter there clicks it.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER ) jBtnGrabar.requestFocus();
        botonGen(evt);
    }//GEN-LAST:event_jTxtDescripcionKeyPressed

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        // A fresh VO is made on every lookup, so a value left over from an earlier lookup is never
        // reused when the new code is empty.
        tipo = new TipoVehiculoVO();
        boolean b =false;
        // After init the field holds an empty string, so leaving a cleared field does no lookup.
        if(txtCodigo != null && !txtCodigo.getText().equals("")){
            try {
                tipo = DAOTipoVehiculo.buscar1(Integer.parseInt(txtCodigo.getText()));
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this,"Codigo invalido");
                inicializar(false);
                return;
            }
            // A code greater than zero in the returned object means the record exists; anything
            // else is treated as not found.
            if(tipo.getCodigo() >0){
                b= true;
                txtCodigo.setText(String.valueOf(tipo.getCodigo()).trim());
                jTxtDescripcion.setText(tipo.getTip_descripcion().trim().toUpperCase());

                // In delete mode the confirmation opens at once; otherwise the code field is
                // locked so the key of the record being modified cannot change while its
                // description is edited.
                if(OPCION == BORRAR) 
                    borrar();
                else {
                    txtCodigo.setEnabled(false);
                    jTxtDescripcion.requestFocus();
                }
            }else {
                // Both branches show the same message and return the dialog to the idle state.
                if(OPCION == BORRAR) 
                {
                    JOptionPane.showMessageDialog(this,"No existe el tipo de vehiculo");
                    inicializar(false);
                }
                else{
                    JOptionPane.showMessageDialog(this,"No existe el tipo de vehiculo");
                    inicializar(false);
                }
            }
        }
    }//GEN-LAST:event_txtCodigoFocusLost

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        // With a non-empty code, Enter moves focus away from the code field, which fires
        // focus-lost and so the lookup.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if(txtCodigo != null && !txtCodigo.getText().equals("")){
                jTxtDescripcion.requestFocus();
            }else {
                JOptionPane.showMessageDialog(this,"Favor ingresar Codigo");
                txtCodigo.requestFocus();             
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        char c =  evt.getKeyChar();
        // Any typed character that is not a digit, backspace or delete is dropped with a beep;
        // typing "a" leaves the text unchanged, while "7" is accepted.
        if(!Character.isDigit(c) && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE){
            getToolkit().beep();
            evt.consume();
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnAgregarActionPerformed
        OPCION = AGREGAR;
        // inicializar clears and disables the code field, so the next code must be set after it;
        // if ultcodigo returns 7, the field shows 8 and stays read-only.
        inicializar(true);
        txtCodigo.setText(String.valueOf(DAOTipoVehiculo.ultcodigo() + 1));
        jTxtDescripcion.requestFocus();
    }//GEN-LAST:event_jBtnAgregarActionPerformed

    private void jBtnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnAgregarKeyPressed
        // Enter on a focused button acts as a click, and the key is then also checked for
        // function-key shortcuts; the other buttons follow the same pattern.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnAgregarKeyPressed

    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnModificarActionPerformed
        OPCION= MODIFICAR;
        inicializar(true);
        // The code field is enabled again after inicializar disabled it, so the user can type the
        // code of the record to modify.
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnModificarActionPerformed

    private void jBtnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnModificarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnModificarKeyPressed

    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnBorrarActionPerformed
        OPCION = BORRAR;
        inicializar(true);
        // Delete also starts by asking for a code; the confirmation happens later in
        // txtCodigoFocusLost through borrar.
        txtCodigo.setEnabled(true);
        txtCodigo.requestFocus();
    }//GEN-LAST:event_jBtnBorrarActionPerformed

    private void jBtnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnBorrarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnBorrar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnBorrarKeyPressed

    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnGrabarActionPerformed
        // Saves according to the operation currently held in OPCION.
        grabar();
    }//GEN-LAST:event_jBtnGrabarActionPerformed

    private void jBtnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnGrabarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnGrabarKeyPressed

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnCancelarActionPerformed
        // Discards the fields and returns to the idle state, but OPCION keeps its last value.
        this.inicializar(false);
    }//GEN-LAST:event_jBtnCancelarActionPerformed

    private void jBtnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnCancelarKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnCancelarKeyPressed

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtnSalirActionPerformed
        salir();
    }//GEN-LAST:event_jBtnSalirActionPerformed

    private void jBtnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jBtnSalirKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jBtnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_jBtnSalirKeyPressed

    private void jPanelBotonesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanelBotonesKeyPressed
        // Lets the shortcuts work while the button panel itself has focus, as it does in the idle
        // state.
        botonGen(evt);
    }//GEN-LAST:event_jPanelBotonesKeyPressed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
        public void run() {
            // Runs the dialog on its own with a throwaway JFrame as owner; closing the window ends
            // the JVM through the listener below.
            ABMTipovehiculo dialog = new ABMTipovehiculo(new javax.swing.JFrame(), true);
            dialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            }
            public void windowClosed(java.awt.event.WindowEvent e) {
                System.exit(0);
            }
            });
            dialog.setVisible(true);
        }
        });
    }
    
    // Variables declaration - do not modify
   private javax.swing.JButton jBtnAgregar;
   private javax.swing.JButton jBtnBorrar;
   private javax.swing.JButton jBtnCancelar;
   private javax.swing.JButton jBtnGrabar;
   private javax.swing.JButton jBtnModificar;
   private javax.swing.JButton jBtnSalir;
   private javax.swing.JLabel jLabel1;
   private javax.swing.JLabel jLabel2;
   private javax.swing.JLabel jLabel3;
   private javax.swing.JPanel jPanelBotones;
   private javax.swing.JPanel jPanelDatos;
   private javax.swing.JTextField jTxtDescripcion;
   private javax.swing.JTextField txtCodigo;
   // End of variables declaration//GEN-END:variables

   private int OPCION = 0;
   /**
    * OPCION holds one of these three values once a mode button is pressed; its initial 0 matches
    * none of them, so grabar then makes no DAO call.
    */
   private static final int AGREGAR = 1;
   private static final int MODIFICAR = 2;
   private static final int BORRAR = 3;
   /**
    * Filled by the code lookup and replaced by a new instance in grabar, which rebuilds it from
    * the fields instead of reusing the looked-up object.
    */
   private TipoVehiculoVO tipo ;

   /*
    * Metodo para inicializar el Formulario
    */
    private void inicializar(boolean b){
        // init runs first, so both states start from cleared fields and a disabled code field.
        init();
        jTxtDescripcion.setEnabled(b);
        // Edit state: Agregar, Grabar and Cancelar are on and Modificar, Borrar and Salir are off.
        // Because a disabled button ignores doClick, these flags also decide which function-key
        // shortcuts have any effect.
        if (b){
            jBtnAgregar.setEnabled(b);
            jBtnModificar.setEnabled(!b);
            jBtnBorrar.setEnabled(!b);
            jBtnGrabar.setEnabled(true);
            jBtnCancelar.setEnabled(true);
            jBtnSalir.setEnabled(!b);
        }else {
            jBtnAgregar.setEnabled(true);
            jBtnModificar.setEnabled(true);
            jBtnBorrar.setEnabled(true);
            jBtnGrabar.setEnabled(!b);
            jBtnCancelar.setEnabled(!b);
            jBtnSalir.setEnabled(true);
            // Idle state: Grabar and Cancelar are off, and focus goes to the panel so its key
            // listener receives the shortcuts.
            jPanelBotones.requestFocus();
        }
    }

    /**
     * Clears both fields and disables the code field; callers that need the code field enable it
     * again afterwards.
     */
    private void init(){
        txtCodigo.setEnabled(false);
        txtCodigo.setText(null);
        jTxtDescripcion.setText(null);
        // The panel must be focusable for the requestFocus in the idle state to give it the
        // keyboard.
        jPanelBotones.setFocusable(true);
    }

    private void salir(){
        // Releases the dialog; Escape in botonGen also calls this directly, so it closes the
        // dialog even when Salir is disabled.
        this.dispose();
    }

    private void borrar(){
        // The return status is read as soon as show returns; a status of 1 goes on to grabar,
        // which deletes because OPCION is BORRAR, and any other status returns to idle.
        DialogoAviso d = new DialogoAviso(this,true,"Desea borrar el color?");
        d.show();
        if(d.getReturnStatus() == DialogoAviso.RET_OK){
            grabar();
        } else{
            inicializar(false);
        }
    }

    private void cargar(){
        // Only non-empty fields are copied into tipo, so an empty field leaves whatever the new
        // TipoVehiculoVO already holds.
        if(txtCodigo != null && !txtCodigo.getText().equals("")) 
            tipo.setCodigo(Integer.parseInt(txtCodigo.getText()));         
        if(jTxtDescripcion != null && !jTxtDescripcion.getText().equals(""))
            tipo.setTip_descripcion(jTxtDescripcion.getText());
    }

    private void grabar(){
        // The VO is rebuilt from the visible fields; in delete mode the code field still shows the
        // code that was looked up, so that code is the one passed to borrar.
        tipo = new TipoVehiculoVO();
        cargar();
        try{
            if(tipo != null){
                // Each branch writes to DAOTipoVehiculo first and then to DAOTipoVehiculoPrueba;
                // if the first write fails, the second is skipped and no success message is shown.
                if(OPCION == AGREGAR){
                    if(!DAOTipoVehiculo.alta(tipo))
                        throw new Exception("la base de datos no acepto el cambio");
                    DAOTipoVehiculoPrueba.alta(tipo);
                    JOptionPane.showMessageDialog(this,"Tipo grabado satisfactoriamente");
                    inicializar(false);
                }else if(OPCION == MODIFICAR){
                    if(!DAOTipoVehiculo.modificar(tipo))
                        throw new Exception("la base de datos no acepto el cambio");
                    DAOTipoVehiculoPrueba.modificar(tipo);
                    JOptionPane.showMessageDialog(this,"Tipo modificado satisfactoriamente");
                    inicializar(false);
                } else if(OPCION == BORRAR){
                    if(!DAOTipoVehiculo.borrar(tipo.getCodigo()))
                        throw new Exception("la base de datos no acepto el cambio");
                    DAOTipoVehiculoPrueba.borrar(tipo.getCodigo());
                    JOptionPane.showMessageDialog(this,"tipo borrado satisfactoriamente");
                    inicializar(false);
                }
            }
            // After any run without an exception, the dialog goes straight into add mode with the
            // next proposed code, even after a modify or delete, because Agregar is enabled in
            // both states.
            jBtnAgregar.doClick();
        }catch(Exception e){
                    // A failure is printed and shown to the user, and the dialog stays in its
                    // edit state with the user's input still in place.
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this,"Error al grabar: " + e.getMessage());
        }
    }

   /**
    * Each key is checked on its own, so a single press triggers at most one action, and a shortcut
    * for a disabled button does nothing because doClick ignores disabled buttons.
    */
   private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            jBtnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            jBtnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            jBtnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            jBtnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            jBtnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            salir();
        }
    }
}
