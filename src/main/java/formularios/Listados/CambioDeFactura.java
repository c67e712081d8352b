/*
 * A modal Swing dialog that assigns a sale to a company and records its invoice number, amount and
 * currency, then prints the payment plan if the sale has a credit. Other code must set the public
 * static fields txtVenta, txtCedula, txtNombre and cicliente before ACTUALIZAR is pressed, because
 * the user cannot edit them here. On save, the dialog looks up the credit row in ventacre for that
 * sale and client and moves it to the chosen company. It then updates the ventacab row. When that
 * update succeeds and a credit was found, buscaCuotas and totalSaldo read the installments and
 * pass them to reportDetalleVenta. Each query opens and closes its own connection through the
 * static DB class and reads DB.resultset.
 */
package formularios.Listados;

import Controler.DAODeposito;

import Model.EmpresaVO;

import Util.reportDetalleVenta;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Text fields are read in one fixed order: factura, then empresa, then the ACTUALIZAR button.
 * Enter moves focus along that order through the key handlers below.
 */
public class CambioDeFactura extends javax.swing.JDialog {

         /**
          * carDeposito must run after initComponents, because it fills cmbDeposito, which
          * initComponents creates. cmbDeposito is static, so each new dialog replaces the combo
          * that the static method works on.
          */
         public CambioDeFactura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        carDeposito();

    }

    private void initComponents() {

        jTextFieldNumeroFactura = new javax.swing.JFormattedTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        try {
            // The mask allows 3, 3 and 7 digits. getText returns the value with its dashes, for
            // example 001-002-0001234, and that string is stored unchanged as ven_numerofactura.
            jTextFieldNumeroFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###-###-#######")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldNumeroFactura.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jTextFieldNumeroFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldNumeroFacturaKeyPressed(evt);
            }
        });
        getContentPane().add(jTextFieldNumeroFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 150, 150, 30));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 190, 320, 30));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel16.setText("EMPRESA: ");
        getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 90, 30));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton1.setText("SALIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 310, 142, 60));

        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnGrabar.setText("ACTUALIZAR");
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
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 310, 144, 59));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel17.setText("NRO : ");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 90, 30));

        txtVenta.setEnabled(false);
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 150, 30));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel18.setText("CEDULA: ");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 90, 30));

        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 240, 150, 35));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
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
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 240, 160, 35));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel19.setText("MONTO: ");
        getContentPane().add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 90, 35));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel20.setText("FACTURA: ");
        getContentPane().add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 90, 30));

        // Cedula and Nombre are disabled, so the user cannot edit them, and they show their text
        // in green. Their values come from the public static fields.
        txtCedula.setDisabledTextColor(new java.awt.Color(102, 255, 102));
        txtCedula.setEnabled(false);
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 150, 30));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel21.setText("NOMBRE: ");
        getContentPane().add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 90, 30));

        txtNombre.setDisabledTextColor(new java.awt.Color(102, 255, 102));
        txtNombre.setEnabled(false);
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 320, 30));

        setSize(new java.awt.Dimension(493, 427));
        setLocationRelativeTo(null);
    }

    private void jTextFieldNumeroFacturaKeyPressed(java.awt.event.KeyEvent evt) {                                                   
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbDeposito.requestFocus();
        }
    }                                                  

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {                                             
    }                                            

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {                                            
    }                                           

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }                                      

    /**
     * Enter on the button calls doClick, which runs btnGrabarActionPerformed, so the form can be
     * saved from the keyboard alone.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
    }                                    

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        dispose();
    }                                        

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // txtVenta is disabled, so its number must already have been set from outside. If the text
        // is empty or not numeric, parseInt throws, and nothing here catches it.
        int nroventa = Integer.parseInt(txtVenta.getText());
        // credito stays 0 when no active ventacre row matches the sale and client. That 0 is then
        // written as ven_numerocredito, and the payment plan is skipped.
        int credito = 0;
        try {
            DB.conecta();
            // Only active credits (venc_borrado = 0) are matched, and only the first row's
            // venc_nro is used. The sale number goes in unquoted and cicliente goes in quoted.
            String sqls = "SELECT venc_nro as cod FROM ventacre WHERE venc_borrado = 0 and venc_numventa = " + nroventa + " AND venc_cliente = '" + cicliente + "'";
            DB.executeSQLQuery(sqls);
            if (DB.resultset.next()) {
                credito = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "CONSULTE ERROR!");
            // Returning here stops both updates. The finally block still runs and disconnects.
            return;
        } finally {
            try {
                DB.desconecta();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        utGen ut = new utGen();
        // carDeposito builds each item with the company code first, so piece 0 of the split is the
        // emp_cod. For example, "3 - NAME - ..." gives "3", even if later fields contain " - ". If
        // nothing is selected, getSelectedItem returns null and toString throws.
        String[] empresa = cmbDeposito.getSelectedItem().toString().trim().split(" - ");
        String sqlempresa = "UPDATE ventacre SET venc_empresa= " + empresa[0] + " WHERE venc_nro = " + credito;
        // The result of this update is not checked. The ventacab update below runs whatever
        // happens here.
        ut.executeSQL(sqlempresa);

        // txtMonto holds the text that mascaraDecimal reformatted on every key release. cambNumero
        // turns it back into the double stored as ven_montofact.
        double montofac = ut.cambNumero(txtMonto.getText());
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        // One statement marks the invoice state as 1 and stores the amount, currency code, credit
        // number, masked invoice text and company code on the sale row.
        String sqlemp = "UPDATE ventacab SET ven_estadofact = 1,  ven_montofact = " + montofac + ", ven_monedafact=" + moneda + ",  ven_numerocredito=" + credito + ",  ven_numerofactura='" + jTextFieldNumeroFactura.getText() + "', ven_empresa= " + empresa[0] + " WHERE ven_nro= " + nroventa;
        // The boolean from executeSQLB alone decides which message is shown.
        boolean ver = ut.executeSQLB(sqlemp);
        if (ver) {
            //IMPRIME PLAN DE PAGOS

            if (credito > 0) {
                buscaCuotas(credito + "", txtNombre.getText(), txtCedula.getText());

            }
            // buscaCuotas catches and only prints its own exceptions, so this success message
            // appears even if the report fails.
            JOptionPane.showMessageDialog(null, "MODIFICADO CORRECTAMENTE!");
        } else {
            JOptionPane.showMessageDialog(null, "CONSULTE ERROR!");
        }

        // The dialog closes after both success and failure.
        dispose();
    }                                         

    /**
     * Reads the active installments of one credit in installment-number order and turns each row
     * into six display strings: total, paid, number, due date, state and balance. The balance is
     * worked out in SQL as total minus paid; for example, 500000 and 200000 give 300000. The state
     * is PENDIENTE when vcta_pagado is 0 and CANCELADO otherwise.
     */
    private void buscaCuotas(String numerocredito, String nombre, String ci) {
        try {
            DB.conecta();
            String sql = "SELECT vcta_totcuota as total , vcta_entrega as entrega,  vcta_numcuota as nrocuota,  vcta_fechavenci as vencimiento ,  case when vcta_pagado = 0 then 'PENDIENTE' else 'CANCELADO' END AS estado , vcta_totcuota - vcta_entrega as saldo FROM vencuota WHERE vcta_borrado = 0 and vcta_nrocredito = " + numerocredito + " order by vcta_numcuota";
            DB.executeSQLQuery(sql);
            List<String[]> listado = new ArrayList<>();
            while (DB.resultset.next()) {
                double total = DB.resultset.getDouble("total");
                double entrega = DB.resultset.getDouble("entrega");
                String nrocuota = DB.resultset.getString("nrocuota");
                String vencimiento = DB.resultset.getString("vencimiento");
                String estado = DB.resultset.getString("estado");
                double saldo = DB.resultset.getDouble("saldo");
                String[] datos = {ut.cambDecimal(total), ut.cambDecimal(entrega), nrocuota, vencimiento, estado, ut.cambDecimal(saldo)};
                listado.add(datos);
            }

            // The report header array has eleven slots. Only name, cedula and the totals string
            // are filled, and the other eight stay null.
            String[] dat = new String[11];
            dat[0] = nombre;
            dat[1] = ci;
            // totalSaldo runs its own query and connection through the same DB class, so it is
            // called only after the loop has finished reading the installment rows.
            dat[2] = totalSaldo(numerocredito);

            reportDetalleVenta r = new reportDetalleVenta();
            r.runreporteExtracto(listado, dat);
        } catch (Exception e) {
            // Errors are only printed. Because finally still disconnects, a disconnect may run
            // here after totalSaldo has already disconnected.
            e.printStackTrace();
        } finally {
            try {
                DB.desconecta();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          

    }                                         

    /**
     * Enter on the currency combo has no effect, so focus stays there.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
    }                                    

    /**
     * This shared helper is used by the key handlers, buscaCuotas and totalSaldo.
     * btnGrabarActionPerformed declares its own local utGen, which hides this one.
     */
    utGen ut = new utGen();
    // Variables declaration - do not modify                     
    private javax.swing.JButton btnGrabar;
    /**
     * Static so that the static carDeposito can reach it. Every dialog instance shares this one
     * reference.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    /**
     * These fields are public static so callers can fill the sale, client and invoice data before
     * showing the dialog. They are replaced whenever another instance is built.
     */
    public static javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    public static javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNombre;
    public static javax.swing.JTextField txtVenta;
    // End of variables declaration                   

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {                                  
        // soloDecimales receives every typed key so it can act on characters before they reach the
        // field.
        ut.soloDecimales(evt);
    }                                 

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {                                     
        // Runs after each key release and writes the formatted text back into the field. This is
        // the text cambNumero later parses.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }                                    

    /**
     * Standalone launcher with no parent window. Closing the dialog ends the JVM through
     * System.exit.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CambioDeFactura dialog = new CambioDeFactura(null, true);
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
     * Clears the combo before reloading, so repeated calls do not duplicate entries. Only
     * companies with emp_borrado = 0 are loaded, in emp_cod order. Each item joins nine fields
     * with " - ", with the code first, which the split in btnGrabarActionPerformed depends on.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {

            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
    }

    /**
     * Compared with venc_cliente when the credit is looked up. It must be set by the caller for
     * the sale's client before saving.
     */
    public static String cicliente = "";


    /**
     * Returns the summed paid amount and summed balance of the credit's active installments as two
     * formatted numbers joined by " - ". For example, sums of 200000 and 300000 give
     * cambDecimal(200000) + " - " + cambDecimal(300000).
     */
    private String totalSaldo(String numerocredito) {
        String volver = "";
        try {

            DB.conecta();
            String sql = "SELECT sum(vcta_entrega) as entrega,  sum(vcta_totcuota - vcta_entrega) as saldo FROM vencuota WHERE vcta_borrado = 0 and vcta_nrocredito =" + numerocredito;
            DB.executeSQLQuery(sql);
            // An aggregate query always returns one row, even when no installments match. Its SQL
            // NULL sums read as 0 through getDouble, so the result is then formatted zeros.
            if (DB.resultset.next()) {
                double entrega = DB.resultset.getDouble("entrega");
                double saldo = DB.resultset.getDouble("saldo");
                volver = ut.cambDecimal(entrega) + " - " + ut.cambDecimal(saldo);
            }

            // The disconnect happens only on the success path. After an exception, volver stays
            // empty and the connection is left to the caller's finally block.
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

}
