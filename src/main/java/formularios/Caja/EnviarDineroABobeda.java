/*
 * A modal dialog takes the cash totals in guaraníes and dollars, lets the user enter an amount per
 * currency, and records that amount and what is left of each total. The caller fills the read-only
 * totals through mostrar and sets the user through Login. The two editable amount fields are
 * filtered and masked while typing and normalized when they lose focus. Each change runs
 * calculaDiferencia, which rewrites the read-only balance fields as total minus amount. Saving
 * reruns that check, inserts a transfer row and writes one income/expense entry per currency with
 * a positive amount before closing.
 */
package formularios.Caja;

import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOTransferencia_arqueocaja;

import Model.PanControlVO;
import Model.Transferencia_arqueocajaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implementing InterfaceSeguridad lets the hosting code pass the logged-in user id through Login;
 * the id is then stored in the transfer row on save.
 */
public class EnviarDineroABobeda extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Builds the widgets only. Totals and balances show "0,00" until mostrar is called and an
     * amount is entered.
     */
    public EnviarDineroABobeda(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        lbMoneda1Efectivo = new javax.swing.JLabel();
        txtTotalguaranies = new javax.swing.JTextField();
        txtTotaldolares = new javax.swing.JTextField();
        txtCajachicadolares = new javax.swing.JTextField();
        txtCajachicaguaranies = new javax.swing.JTextField();
        txtTransferirguaranies = new javax.swing.JTextField();
        txtTransferirdolares = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        lbMoneda2Efectivo1 = new javax.swing.JLabel();

        // Closing the window disposes the dialog without saving anything.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(713, 305));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every component at fixed pixel coordinates, and
        // setResizable(false) keeps the window at the size those coordinates assume.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("TRANSFERIR DINERO PARA BOBEDA");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 670, -1));

        lbMoneda1Efectivo.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda1Efectivo.setText("GUARANIES:");
        getContentPane().add(lbMoneda1Efectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 75, 89, 30));

        // The total fields are not editable, so their text comes only from mostrar.
        txtTotalguaranies.setEditable(false);
        txtTotalguaranies.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalguaranies.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotalguaranies.setText("0,00");
        txtTotalguaranies.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalguaraniesActionPerformed(evt);
            }
        });
        getContentPane().add(txtTotalguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 170, 30));

        txtTotaldolares.setEditable(false);
        txtTotaldolares.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotaldolares.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotaldolares.setText("0,00");
        getContentPane().add(txtTotaldolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 115, 170, 30));

        txtCajachicadolares.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCajachicadolares.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCajachicadolares.setText("0,00");
        // Focus handling for the dollar amount: gaining focus selects the text, and losing it
        // normalizes the value and recalculates the balances.
        txtCajachicadolares.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCajachicadolaresFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCajachicadolaresFocusLost(evt);
            }
        });
        // keyTyped filters characters, keyReleased reapplies the decimal mask, and keyPressed
        // handles Enter and the F5/F11 shortcuts.
        txtCajachicadolares.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCajachicadolaresKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCajachicadolaresKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCajachicadolaresKeyTyped(evt);
            }
        });
        getContentPane().add(txtCajachicadolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 115, 174, 30));

        txtCajachicaguaranies.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtCajachicaguaranies.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCajachicaguaranies.setText("0,00");
        // The guaraní amount field gets the same focus and key handlers as the dollar field,
        // routed to its own methods.
        txtCajachicaguaranies.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCajachicaguaraniesFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCajachicaguaraniesFocusLost(evt);
            }
        });
        txtCajachicaguaranies.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCajachicaguaraniesKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCajachicaguaraniesKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCajachicaguaraniesKeyTyped(evt);
            }
        });
        getContentPane().add(txtCajachicaguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 70, 174, 30));

        // The balance fields are read-only and are written only by calculaDiferencia.
        txtTransferirguaranies.setEditable(false);
        txtTransferirguaranies.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTransferirguaranies.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTransferirguaranies.setText("0,00");
        getContentPane().add(txtTransferirguaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(494, 70, 162, 30));

        txtTransferirdolares.setEditable(false);
        txtTransferirdolares.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTransferirdolares.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTransferirdolares.setText("0,00");
        getContentPane().add(txtTransferirdolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(494, 115, 162, 30));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel23.setText("TOTAL CAJA");
        getContentPane().add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 140, 20));

        jLabel57.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel57.setText("MONTO PARA TRANSFERIR");
        getContentPane().add(jLabel57, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 50, 170, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel20.setText("SALDO");
        getContentPane().add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(516, 50, 140, 20));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 170, 140, 34));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 170, 140, 34));

        lbMoneda2Efectivo1.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbMoneda2Efectivo1.setText("DOLARES:");
        getContentPane().add(lbMoneda2Efectivo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 116, 81, 30));

        setSize(new java.awt.Dimension(706, 262));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void txtCajachicadolaresFocusGained(java.awt.event.FocusEvent evt) {                                                

        // Selecting everything lets the first keystroke replace the "0,00" default instead of
        // adding to it.
        txtCajachicadolares.selectAll();
    }                                               

    private void txtCajachicadolaresFocusLost(java.awt.event.FocusEvent evt) {                                              

        // A cleared field is reset to "0,00" before parsing, so it never stays blank and its
        // amount counts as zero.
        if(txtCajachicadolares.getText().equals("")){
            
             txtCajachicadolares.setText("0,00");
        }
        
        // Parsing with cambNumero and formatting back with cambDecimal rewrites whatever was typed
        // in the dialog's standard decimal format.
        txtCajachicadolares.setText(ut.cambDecimal(ut.cambNumero(txtCajachicadolares.getText())));
        
        // The balances are recalculated once the value has been normalized.
        calculaDiferencia();
    }                                             

    private void txtCajachicadolaresKeyPressed(java.awt.event.KeyEvent evt) {                                               

        // Enter recalculates the balances without leaving the field. Leaving the field also
        // recalculates.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
            calculaDiferencia();
        }
        
        // Shortcuts run after the Enter check, so F5 saves using the field text as it is at that
        // moment.
        botonGen(evt);
    }                                              

    private void txtCajachicadolaresKeyReleased(java.awt.event.KeyEvent evt) {                                                

        // The mask is reapplied after every key release, so the text is reformatted while the user
        // types.
        txtCajachicadolares.setText(ut.mascaraDecimal(txtCajachicadolares.getText()));
    }                                               

    private void txtCajachicadolaresKeyTyped(java.awt.event.KeyEvent evt) {                                             

        // soloDecimales gets the event in keyTyped, before the character is inserted, so it can
        // act on keys that are not part of a decimal number.
        ut.soloDecimales(evt);
    }                                            

    private void txtCajachicaguaraniesFocusGained(java.awt.event.FocusEvent evt) {                                                  

        // Mirrors the dollar field: select all so typing replaces the default.
        txtCajachicaguaranies.selectAll();
    }                                                 

    private void txtCajachicaguaraniesFocusLost(java.awt.event.FocusEvent evt) {                                                

        // A blank guaraní amount becomes "0,00" before it is normalized and the balances are
        // recalculated.
        if(txtCajachicaguaranies.getText().equals("")){
            
             txtCajachicaguaranies.setText("0,00");
        }
        
        txtCajachicaguaranies.setText(ut.cambDecimal(ut.cambNumero(txtCajachicaguaranies.getText())));
        
        calculaDiferencia();
    }                                               

    private void txtCajachicaguaraniesKeyPressed(java.awt.event.KeyEvent evt) {                                                 

        // Enter recalculates, then any F5/F11 shortcut is dispatched.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
            calculaDiferencia();
        }
        
        botonGen(evt);
    }                                                

    private void txtCajachicaguaraniesKeyReleased(java.awt.event.KeyEvent evt) {                                                  

        // Reformats the guaraní amount after every key release.
        txtCajachicaguaranies.setText(ut.mascaraDecimal(txtCajachicaguaranies.getText()));
    }                                                 

    private void txtCajachicaguaraniesKeyTyped(java.awt.event.KeyEvent evt) {                                               

        // Applies the same character filter as the dollar field.
        ut.soloDecimales(evt);
    }                                              

    /**
     * Computes the next calendar day, moving a Sunday forward to Monday, and writes only the
     * day-of-week number to standard output. No field is changed.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        
        Calendar ca = Calendar.getInstance();
        
        ca.setTime(new Date());
        
//        dia siguiente; si cae domingo se pasa al lunes
        ca.add(Calendar.DATE, 1);
               
        // Example: opened on a Saturday, adding one day gives Sunday, so a second day is added and
        // Monday prints as 2.
        if(ca.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY){
            
              ca.add(Calendar.DATE, 1);
        }
        
        System.out.println(""+ca.get(Calendar.DAY_OF_WEEK));
    }                                 

    private void txtTotalguaraniesActionPerformed(java.awt.event.ActionEvent evt) {                                                
    }                                                 

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
        // Closes the dialog without saving.
        dispose();
    }                                        
    
    /**
     * Looks up the login for a user number. It returns the trimmed login of the first matching
     * row, or an empty string when no row matches or any exception is thrown, in which case the
     * exception is passed to generarArchivo.
     */
    private String saberUsu(int usuariosct){
        
        String volver="";
        
        try {
            
            DB.conecta();
            
            String sql = "select us_login from usuario where us_nro = "+usuariosct;
            
            // The query result is read from the static DB.resultset that executeSQLQuery fills.
            DB.executeSQLQuery(sql);
            
            if(DB.resultset.next()){
                
                volver = DB.resultset.getString("us_login").trim();
            }
                    
        } catch (Exception e) {
            
            ut.generarArchivo(e);
        }        
        
        return volver;
    }
    
    /**
     * Saves the transfer. The income/expense entries and the closing happen only after the
     * transfer row is inserted.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {                                           
                
    Transferencia_arqueocajaVO transferencia = new Transferencia_arqueocajaVO();
    
    // Balances are recalculated from the current entries; an amount above its total stops the save.
    calculaDiferencia();
    // The comparison parses the field text again. calculaDiferencia has already shown the message,
    // so this just returns. Example: total 100.000 and amount 150.000 show the warning and save
    // nothing.
    if(ut.cambNumero(txtCajachicaguaranies.getText())>ut.cambNumero(txtTotalguaranies.getText()) || ut.cambNumero(txtCajachicadolares.getText())>ut.cambNumero(txtTotaldolares.getText())){
        return;
    }
    
    // The new code is the current maximum plus one, so a maximum of 41 gives 42. The same code is
    // the reference passed with each income/expense entry below.
    transferencia.setTac_codigo(DAOTransferencia_arqueocaja.max()+1);
    transferencia.setTac_totalguaranies(ut.cambNumero(txtTotalguaranies.getText()));
    transferencia.setTac_totaldolares(ut.cambNumero(txtTotaldolares.getText()));
    // The stored amounts are parsed again from the field text at save time, so they hold whatever
    // the fields show.
    transferencia.setTac_cajachicaguaranies(ut.cambNumero(txtCajachicaguaranies.getText()));
    transferencia.setTac_cajachicadolares(ut.cambNumero(txtCajachicadolares.getText()));
    // The balances are read from the fields that calculaDiferencia just rewrote, so after the
    // check above each one equals total minus amount.
    transferencia.setTac_transferirguaranies(ut.cambNumero(txtTransferirguaranies.getText()));
    transferencia.setTac_transferirdolares(ut.cambNumero(txtTransferirdolares.getText()));
    transferencia.setTac_fecha(ut.fechaActual());    
    transferencia.setTac_usuario(usuario);
    transferencia.setTac_maquina(ut.nombrePC());
    transferencia.setTac_transferidoa(8);
    // The deletion flag starts at 0, while the deletion machine, user and date are filled at
    // insert time with the same values as the creation fields.
    transferencia.setTac_borrado(0);
    transferencia.setTac_maquinaborrado(ut.nombrePC());
    transferencia.setTac_usuarioborrado(usuario);
    transferencia.setTac_fechaborrado(ut.fechaActual());
    
    // The deposit comes from the control-panel record returned by DAOPanControl.busca.
    PanControlVO conf = DAOPanControl.busca();
    transferencia.setTac_deposito(conf.getPc_deposito());
    
    saberUsu(usuario);
    String nombrehasta = "BOBEDA";
    
    // If the insert returns false, no entries are written, no message appears and the dialog stays
    // open.
    if(DAOTransferencia_arqueocaja.insert(transferencia)){
        
        // An entry is written only for a positive amount. The guaraní entry is passed 1 and the
        // dollar entry 2, each with its own amount and the transfer code.
        if(transferencia.getTac_cajachicaguaranies()>0){
            
            DAOIngresoEgreso.insertarConFecha("TRANSFERENCIA BOBEDA", transferencia.getTac_codigo(), "TRANSFERENCIA A BOBEDA DE LA CAJA DE RAMIRO "+ut.fechaActual(), 1, transferencia.getTac_cajachicaguaranies(), 0.0, 8, ut.fechaActual());
        }
        
        if(transferencia.getTac_cajachicadolares()>0){
            
            DAOIngresoEgreso.insertarConFecha("TRANSFERENCIA BOBEDA", transferencia.getTac_codigo(), "TRANSFERENCIA A BOBEDA DE LA CAJA DE RAMIRO "+ut.fechaActual(), 2, transferencia.getTac_cajachicadolares(), 0.0, 8, ut.fechaActual());
        }
        
        // The success message and dispose run only after the transfer insert succeeded.
        JOptionPane.showMessageDialog(null, "Transferido correctamente!");
        
        dispose(); 
    }            
    }                                          

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses the Nimbus look and feel if it is installed. Otherwise the default stays and
            // any failure is logged at SEVERE.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(EnviarDineroABobeda.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(EnviarDineroABobeda.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(EnviarDineroABobeda.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(EnviarDineroABobeda.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone run has no parent dialog, so null is passed as the owner.
                EnviarDineroABobeda dialog = new EnviarDineroABobeda(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Standalone only: closing the dialog ends the JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel lbMoneda1Efectivo;
    private javax.swing.JLabel lbMoneda2Efectivo1;
    private javax.swing.JTextField txtCajachicadolares;
    private javax.swing.JTextField txtCajachicaguaranies;
    private javax.swing.JTextField txtTotaldolares;
    private javax.swing.JTextField txtTotalguaranies;
    private javax.swing.JTextField txtTransferirdolares;
    private javax.swing.JTextField txtTransferirguaranies;
    // End of variables declaration                   

private utGen ut = new utGen();
/**
 * The user id set by Login and stored as both creator and deletion user. It is 0 if Login was
 * never called.
 */
public int usuario;

    /**
     * Shared by both amount fields. F11 clicks exit and F5 clicks save, so each shortcut runs the
     * same handler as pressing the button.
     */
    private void botonGen(KeyEvent evt) {
        
        if (evt.getKeyCode() == KeyEvent.VK_F11) {

            btnSalir.doClick();
        }

        if (evt.getKeyCode() == KeyEvent.VK_F5) {

            btnGuardar.doClick();
        }

    }

    /**
     * Shows the totals in the read-only fields. The balances are not recalculated here, so they
     * stay at their previous text until an amount field or the save button runs calculaDiferencia.
     */
    public void mostrar(double guara, double dolar){
        
        txtTotalguaranies.setText(ut.cambDecimal(guara));
        txtTotaldolares.setText(ut.cambDecimal(dolar));
    }
    
    @Override
    public void Login(int idUsuario, boolean login, UsuarioVO usuarioVO) {
       
        // Only the id is kept. The login flag and UsuarioVO are ignored.
        usuario = idUsuario;
    }    
 
    /**
     * Parses all four input and total fields and checks each currency on its own. If an amount
     * exceeds its total, it shows a message, returns focus to that field and leaves that balance
     * at its previous text. Otherwise it writes total minus amount, so a total of 1.500.000 with
     * 500.000 entered shows 1.000.000.
     */
    private void calculaDiferencia(){
    
        double totalguara = ut.cambNumero(txtTotalguaranies.getText());
        double totaldolar = ut.cambNumero(txtTotaldolares.getText());
        
        double cajagua = ut.cambNumero(txtCajachicaguaranies.getText());
        double cajado = ut.cambNumero(txtCajachicadolares.getText());
        
        // An amount equal to the total passes and gives a balance of 0.
        if(totalguara-cajagua<0){
            
            JOptionPane.showMessageDialog(null, "El monto de caja chica guaranies no puede mayor al total");
            txtCajachicaguaranies.requestFocus();
            
        }else{
           
            txtTransferirguaranies.setText(ut.cambDecimal(totalguara-cajagua)); 
        }
        
        // The dollar check runs even when the guaraní check failed, so both messages can appear in
        // one call.
        if(totaldolar-cajado<0){
            
            JOptionPane.showMessageDialog(null, "El monto de caja chica dolares no puede mayor al total");
            txtCajachicadolares.requestFocus();
            
        }else{
           
            txtTransferirdolares.setText(ut.cambDecimal(totaldolar-cajado)); 
        }
    }
}
