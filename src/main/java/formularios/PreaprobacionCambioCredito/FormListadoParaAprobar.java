/*
 * Lists the pending changes of credit plans and opens one for approval. Each refresh reloads the
 * pending plans and keeps only those not marked deleted. It adds them to the table and to
 * pendientes in the same order, so a selected row's index finds its plan. A click on a row loads
 * that plan's instalments into the lower table. A double click or the button opens the plan in the
 * modal correction form. The user comes from Login, not from the constructor, so it is 0 until
 * Login is called.
 */
package formularios.PreaprobacionCambioCredito;

import Controler.DAOCreditos_aprobar;
import Controler.DAOCreditos_aprobar_detalle;
import Controler.DAOVentacred;

import Model.Creditos_aprobarVO;
import Model.Creditos_aprobar_detalleVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.AgendaPrg.FormVentaCreditoParaCorregirPrg;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The changes of credit plans waiting for approval, with the instalments each one proposes: the
 * chosen one opens in the correction form (FormVentaCreditoParaCorregirPrg), whose confirmation
 * applies the plan, marks it approved and searches again through the static btnBuscar.
 */
public class FormListadoParaAprobar extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Both tables get their headings, then the first refresh runs at once, so the dialog opens
     * with the pending list already shown.
     */
    public FormListadoParaAprobar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO", "CREDITO", "CLIENTE", "FECHA", "SALDO", "CUOTAS", "MONTO CUOTA", "ENTREGA", "PAGARE"});
        tablaDetalle.setModel(modeloDetalle);
        modeloDetalle.setDataVector(null, new String[]{"N. CUOTA", "FECHA", "MONTO", "TIPO"});
        tabla.getTableHeader().setReorderingAllowed(false);
        btnBuscar.doClick();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDetalle = new javax.swing.JTable();
        btnAprobar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CREDITOS PARA APROBAR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, -1));

        btnBuscar.setText("ACTUALIZAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 8, 130, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 840, 220));

        jScrollPane2.setViewportView(tablaDetalle);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 560, 170));

        btnAprobar.setText("VER PARA APROBAR");
        btnAprobar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAprobarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAprobar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 410, 150, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 410, 100, -1));

        setSize(new java.awt.Dimension(875, 485));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Both tables are cleared together, because instalments left in the lower table would
        // belong to a plan that may no longer be listed.
        modelo.setRowCount(0);
        modeloDetalle.setRowCount(0);
        // A fresh list on each refresh, so a null load leaves pendientes empty, matching the empty
        // table.
        pendientes = new ArrayList<>();
        List<Creditos_aprobarVO> lista = DAOCreditos_aprobar.listarCreditos_aprobar();
        if (lista == null) {
            return;
        }
        for (Creditos_aprobarVO c : lista) {
            // Only plans whose cra_borrado is 0 are shown; any other value keeps the plan out of
            // both the table and pendientes, so their indexes stay aligned.
            if (c.getCra_borrado() == 0) {
                pendientes.add(c);
                // PAGARE shows SI only for the value 1 and NO for any other; saldo, instalment
                // amount and amount handed in go through cambDecimal.
                modelo.addRow(new String[]{c.getCra_codigo() + "", c.getCra_credito() + "", ut.trim(c.getCra_cliente()), c.getCra_fecha(),
                    ut.cambDecimal(c.getCra_saldo()), c.getCra_cantidadcuota() + "", ut.cambDecimal(c.getCra_montoporcuota()),
                    ut.cambDecimal(c.getCra_entregado()), c.getCra_pagare() == 1 ? "SI" : "NO"});
            }
        }
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // The selection is read after the click has set it; a click that selects no row changes
        // nothing.
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        // Any click on a row replaces the lower table with that plan's instalments, looked up by
        // its cra_codigo.
        modeloDetalle.setRowCount(0);
        for (Creditos_aprobar_detalleVO d : DAOCreditos_aprobar_detalle.listarCreditos_aprobar_detalle(pendientes.get(fila).getCra_codigo())) {
            modeloDetalle.addRow(new String[]{d.getCrd_nrocuota(), d.getCrd_fecha(), ut.cambDecimal(d.getCrd_monto()), d.getCrd_tipo()});
        }
        // A double click also opens the approval, after the row's instalments have been shown.
        if (evt.getClickCount() == 2) {
            btnAprobar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Opens the chosen plan in the correction form, on its credit, to confirm it.
     */
    private void btnAprobarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAprobarActionPerformed
        // No selected row means no plan to approve; the user is told and no form opens.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Seleccione el credito a aprobar!");
            return;
        }
        // The row's index is also the plan's index in pendientes, since both were filled in the
        // same loop.
        Creditos_aprobarVO c = pendientes.get(tabla.getSelectedRow());
        FormVentaCreditoParaCorregirPrg f = new FormVentaCreditoParaCorregirPrg(this, true);
        f.setUsuario(usuario);
        // The operation kind is read from the credit itself, looked up by the plan's credit code;
        // the saldo and client text come from the plan.
        f.ventaCre(c.getCra_saldo(), 0, ut.trim(c.getCra_cliente()), c.getCra_credito(),
                DAOVentacred.BuscaCon(c.getCra_credito()).getTipoperacion());
        // Credit code and plan code are passed as text, after the credit has been loaded into the
        // form.
        f.pasar(c.getCra_credito() + "", c.getCra_codigo() + "");
        // Modal, so this call blocks until the correction form closes.
        f.setVisible(true);
    }//GEN-LAST:event_btnAprobarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();
    private TableModel modeloDetalle = new TableModel();
    private utGen ut = new utGen();
    /**
     * Holds only the plans shown in the table, in table order.
     */
    private List<Creditos_aprobarVO> pendientes = new ArrayList<>();
    private int usuario;

    /**
     * Keeps only the user's code; the login flag and the user object are not used here.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAprobar;
    /**
     * Static so other forms can trigger a refresh; initComponents assigns it on each construction,
     * so it refers to the button of the most recently built dialog.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDetalle;
    // End of variables declaration//GEN-END:variables
}
