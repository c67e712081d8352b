/*
 * Dialog that reassigns an employee to one of three companies. A caller builds the dialog and then
 * calls pasar with the employee code. The code is matched against DAOEmpleado.listaEmpl() and
 * shown as "code - name surname" in a read-only field. GUARDAR runs confirmar. It takes the code
 * back out of that text, turns the chosen combo index into a company number, and updates the
 * empleado table. It then clicks a button on FormLiquidacionComision, reports success and closes
 * the dialog. All the widgets the static methods touch are static fields, so pasar only works
 * after a dialog has been built.
 */
package formularios.PreVentas;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.utGen;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class RepararEmpresa extends javax.swing.JDialog {


    /**
     * Static widgets are shared by all instances. Each construction reassigns them, so the static
     * methods always act on the most recently built dialog and hit null before any is built.
     */
    public static javax.swing.JComboBox cmbMonedaComision;
    private javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    public static javax.swing.JTextField jTextField1;

    public RepararEmpresa(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        cmbMonedaComision = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("CORREGIR COMISION VENTA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 340, 10));

        cmbMonedaComision.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The entry order is significant because confirmar stores the selected index plus one.
        // Choosing the third entry saves emp_empresa=3.
        cmbMonedaComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"EMPRESA ALFA", "EMPRESA BETA", "EMPRESA GAMMA"}));
        cmbMonedaComision.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaComisionItemStateChanged(evt);
            }
        });
        cmbMonedaComision.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaComisionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMonedaComisionFocusLost(evt);
            }
        });
        cmbMonedaComision.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbMonedaComisionMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbMonedaComisionMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbMonedaComisionMousePressed(evt);
            }
        });
        cmbMonedaComision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaComisionActionPerformed(evt);
            }
        });
        cmbMonedaComision.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaComisionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMonedaComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(29, 100, 360, 20));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(204, 0, 0));
        jLabel13.setText("*");
        jLabel13.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel13KeyPressed(evt);
            }
        });
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 64, 20, 20));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("VENDEDOR:");
        jLabel18.setToolTipText("");
        jLabel18.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel18KeyPressed(evt);
            }
        });
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 161, 20));

        jButton1.setText("GUARDAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // A -1 width or height in AbsoluteConstraints uses the component's preferred size.
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 160, 110, -1));

        jButton2.setText("SALIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 110, -1));

        // The field is disabled so the employee can only be set through pasar. A black disabled
        // text color keeps the text readable instead of greyed out.
        jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextField1.setEnabled(false);
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, 360, 20));

        pack();
    }

    private void cmbMonedaComisionItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbMonedaComisionFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaComisionFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbMonedaComisionMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaComisionMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaComisionMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbMonedaComisionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter keeps focus on the combo.
     */
    private void cmbMonedaComisionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            cmbMonedaComision.requestFocus();
        }
    }

    private void jLabel13KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jLabel18KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * SALIR only disposes the dialog. confirmar clicks this same button to close itself after
     * saving.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        confirmar();
    }

    /**
     * Standalone launcher. It tries the Nimbus look and feel, logs any failure to set it and keeps
     * the default, then shows an empty modal dialog.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(RepararEmpresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(RepararEmpresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(RepararEmpresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(RepararEmpresa.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Built on the event dispatch thread. Closing the window exits the JVM because nothing
        // else is running in this launch.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                RepararEmpresa dialog = new RepararEmpresa(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    public static utGen ut = new utGen();
    public static String nroventa = "";

    /**
     * Reloads the full employee list on each call and scans it linearly by code. If several
     * entries match, the last one written wins. If none matches, the field keeps whatever text it
     * already had.
     */
    public static void carVendedor(int cod) {
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        int sw = 0;
        for (int c = 0; c < lista.size(); c++) {
            EmpleadoVO v = lista.get(c);
            if (cod == v.getCodigo()) {
                sw = c;
                jTextField1.setText(v.getCodigo() + " - " + v.getNombre().trim() + " " + v.getApellido().trim());
            }
        }
    }

    /**
     * The argument must be a decimal integer, or Integer.parseInt throws NumberFormatException
     * before the field is touched.
     */
    public static void pasar(String vendedor) {
        carVendedor(Integer.parseInt(vendedor));


    }

    /**
     * Depends on the field holding the text that carVendedor wrote. For "42 - Ana Diaz", splitting
     * on " - " yields "42", which becomes the emp_nro in the WHERE clause.
     */
    public static void confirmar() {

        String[] vendedor = jTextField1.getText().split(" - ");
        // Combo index 0, 1 or 2 becomes company number 1, 2 or 3.
        int empresa = cmbMonedaComision.getSelectedIndex() + 1;
        String act = "UPDATE empleado SET emp_empresa=" + empresa + "  WHERE emp_nro=" + vendedor[0];
        ut.executeSQL(act);
        // Runs FormLiquidacionComision's jButton6 action right after the update. That static
        // button must already exist, or this line throws and the message and close never happen.
        FormLiquidacionComision.jButton6.doClick();
        JOptionPane.showMessageDialog(null, "Actualizado correctamente!");
        // Closing happens only after the user dismisses the modal message box, because
        // showMessageDialog blocks until then.
        jButton2.doClick();

    }

}
