package formularios;

import Controler.DAOVehiculo;

import Model.VehiculoVO;

import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Vehicle search for the plate and judicial screens: lists the vehicles whose chassis or
 * description hold the text typed; the one chosen is left in codigo and, when presupuesto is 10
 * (FormJudicialesew), put and selected in that screen's chassis combo.
 */
public class FBuscaVehiculosChapa extends javax.swing.JDialog {

    /** Who opened it: 10 is the judicial-accounts screen. */
    public static int presupuesto = 0;
    /** The product code (chassis) of the vehicle chosen, empty when none was. */
    public static String codigo = "";
    private TableModel modelo = new TableModel();

    public FBuscaVehiculosChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        codigo = "";
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "NRO. CHASIS", "NRO. MOTOR", "DETALLE"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar Vehiculo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("BUSCAR VEHICULO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 20));

        jLabel2.setText("CHASIS O DETALLE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 130, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
        });
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 550, 25));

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
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 680, 300));

        btnAceptar.setText("F5 ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 390, 130, 30));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 390, 130, 30));

        setSize(new java.awt.Dimension(716, 470));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && tabla.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
        botonGen(evt);
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            modelo.setRowCount(0);
            List<VehiculoVO> lista = txtBuscar.getText().trim().isEmpty() ? null : DAOVehiculo.buscar(txtBuscar.getText());
            for (int i = 0; lista != null && i < lista.size(); i++) {
                VehiculoVO v = lista.get(i);
                modelo.addRow(new String[]{v.getVe_detprod().getCodorigen(), v.getVe_nrochasis(), v.getVe_nromotor(), v.getVe_detprod().getDetalle()});
            }
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
        botonGen(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getSelectedRow() < 0) {
            return;
        }
        codigo = modelo.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
        if (presupuesto == 10) {
            FormJudicialesew.comboChasis.addItem(codigo);
            FormJudicialesew.comboChasis.setSelectedItem(codigo);
        }
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration
}
