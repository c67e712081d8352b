/*
 * Finds a client's live credits from the typed text and opens the chosen one for a change of plan.
 * Each search fills the table row by row from the list it keeps in creditos, so a selected row's
 * index is also that credit's index in the list. The correction button reads the credit back
 * through that index and passes it to the modal correction form, together with the user and the
 * kind set beforehand. Once that form closes, the button runs the same search again. Enter in the
 * text field and a double click on a row go through the same two buttons.
 */
package formularios.PreaprobacionCambioCredito;

import Controler.DAOVentacred;

import Model.VentacredVO;

import Util.TableModel;
import Util.utGen;

import formularios.AgendaPrg.FormVentaCreditoParaCorregirPrg;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Search of the clients' live credits to ask for a change of their plan: the chosen credit opens
 * the correction form (FormVentaCreditoParaCorregirPrg) in the kind set by setTipo, where the new
 * plan is saved for approval. modoref is the caller's mode of reference.
 */
public class FormBuscadorDeudasParaCorregirPreaprobacion extends javax.swing.JDialog {

    public static int modoref = 0;

    /**
     * usuario is stored here and handed to every correction form this dialog opens; the table gets
     * its model and seven headings before any search fills it.
     */
    public FormBuscadorDeudasParaCorregirPreaprobacion(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal);
        initComponents();
        this.usuario = usuario;
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CREDITO", "VENTA", "CEDULA", "CLIENTE", "TOTAL", "SALDO", "FECHA"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(280);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnCorregir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DEUDAS PARA CORREGIR (PRE-APROBACION)");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE O CEDULA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 120, 20));

        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 430, -1));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 10, 110, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 790, 300));

        btnCorregir.setText("CORREGIR");
        btnCorregir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCorregirActionPerformed(evt);
            }
        });
        getContentPane().add(btnCorregir, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 350, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 350, 110, -1));

        setSize(new java.awt.Dimension(825, 420));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter runs the same search as the button, so both paths clear and refill the table the same
     * way.
     */
    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_txtClienteKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Rows are cleared first, so a search that returns null leaves the table empty rather than
        // showing the previous client's credits.
        modelo.setRowCount(0);
        // Kept in creditos because the correction button looks its credit up by the selected row's
        // index; a null result leaves creditos null, with no rows left to select.
        creditos = DAOVentacred.listarDeudas(txtCliente.getText());
        if (creditos == null) {
            return;
        }
        for (VentacredVO c : creditos) {
            // Row order follows the list; the client column joins the trimmed name and surname
            // with one space, and the total and balance go through cambDecimal for display.
            modelo.addRow(new String[]{c.getCodigo() + "", c.getNumventa() + "", ut.trim(c.getCliente().getCedula()),
                ut.trim(c.getCliente().getNombre()) + " " + ut.trim(c.getCliente().getApellido()),
                ut.cambDecimal(c.getTotalcredit()), ut.cambDecimal(c.getSaldo()), c.getFecha()});
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Only a double click opens the correction; a single click just selects the row.
        if (evt.getClickCount() == 2) {
            btnCorregir.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Opens the correction form on the chosen credit's balance.
     */
    private void btnCorregirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCorregirActionPerformed
        // Without a selected row there is no credit to correct, so the user is told and nothing
        // opens.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Seleccione el credito!");
            return;
        }
        // Same index as the table row, since each search adds exactly one row per credit in list
        // order.
        VentacredVO c = creditos.get(tabla.getSelectedRow());
        // Built modal on this dialog, so setVisible below blocks until the correction form closes.
        FormVentaCreditoParaCorregirPrg f = new FormVentaCreditoParaCorregirPrg(this, true);
        // tipo is whatever setTipo last stored, and 0 if it was never called; it reaches the form
        // before the credit is loaded into it.
        f.setTipo(tipo);
        f.setUsuario(usuario);
        // Hands over the credit's current balance rather than its total, a second amount of 0, the
        // trimmed cedula, the credit code and its operation kind.
        f.ventaCre(c.getSaldo(), 0, ut.trim(c.getCliente().getCedula()), c.getCodigo(), c.getTipoperacion());
        f.setVisible(true);
        // Runs only after the modal form has closed, reloading with the same search text so a
        // changed balance shows at once.
        btnBuscar.doClick();
    }//GEN-LAST:event_btnCorregirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> creditos;
    /**
     * Set once by the constructor and passed unchanged to every correction form opened from here.
     */
    private int usuario;
    private int tipo;

    /** The kind of correction, 1 to modify a plan, 2 to refinance it. */
    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCorregir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    // End of variables declaration//GEN-END:variables
}
