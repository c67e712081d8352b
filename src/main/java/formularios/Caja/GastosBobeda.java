/*
 * Takes an amount, a currency, a text and a combo choice, checks them, and saves one vault
 * movement through guardar. In this class guardar writes an expense row and then its line in the
 * vault's cash book. The button handler checks the amount, maps the currency combo to 1 or 2 and
 * passes the text trimmed and upper-cased. guardar is protected, so subclasses keep the same form,
 * keys and reset and change only what is checked and written. Login must run before a save,
 * because the stored usuario is the user each row is recorded under.
 */
package formularios.Caja;

import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Expense paid out of the vault: a gasto of the chosen type and an exit (credit) in the vault's
 * cash book, user 8, as the vault's other movements are kept. Other income into the vault
 * (OtrosIngresosBobeda, without the type) and an advance to a body-shop worker (FormAdelanto, the
 * worker in the combo) are the same dialog, each saving its own rows in guardar.
 */
public class GastosBobeda extends javax.swing.JDialog implements InterfaceSeguridad {

    /** The vault's cash book is kept under this user number. */
    protected static final int BOBEDA = 8;

    /**
     * The combo is created in initComponents and only then filled with expense types, so
     * carTipogasto must come after it.
     */
    public GastosBobeda(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        carTipogasto();
        inicia();
    }

    /**
     * The dialog with another title; the combo shows with its label, or is hidden when the label
     * is null.
     */
    protected GastosBobeda(java.awt.Window parent, boolean modal, String titulo, String combo) {
        // A true modal gives the default modality type and false gives a modeless dialog. Expense
        // types are not loaded here, so the combo starts empty for the subclass to fill or to
        // leave hidden.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        jLabel10.setText(titulo);
        jLabel2.setText(combo);
        jLabel2.setVisible(combo != null);
        cmbTipoGasto.setVisible(combo != null);
        // In each subclass dialog the text field is labelled DETALLE, because it holds a detail or
        // a description rather than a reason.
        jLabel3.setText("DETALLE:");
        inicia();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        cmbTipoGasto = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("EGRESO DE BOBEDA");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 450, -1));

        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 90, 20));

        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 180, -1));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 170, -1));

        jLabel2.setText("TIPO GASTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 90, 20));
        getContentPane().add(cmbTipoGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 360, -1));

        jLabel3.setText("MOTIVO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 90, 20));

        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 360, -1));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 135, 126, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(334, 135, 126, -1));

        setSize(new java.awt.Dimension(485, 205));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        // An emptied field is set to 0,00 first so cambNumero has a number to read. The value is
        // then written back in cambDecimal's format, which is the text btnGuardar parses later.
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        }
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        // Enter moves the focus from the amount to the text and then to the save button. botonGen
        // makes F5 and F11 work from either text field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        double monto = ut.cambNumero(txtMonto.getText());
        // Amounts of zero or below are refused before guardar runs, so no subclass ever sees them.
        // The currency is sent as the combo index plus one: GUARANIES is 1 and DOLARES is 2.
        if (monto <= 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el monto!");
            txtMonto.requestFocus();
            return;
        }
        if (guardar(monto, cmbMoneda.getSelectedIndex() + 1, txtMotivo.getText().trim().toUpperCase())) {
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            // Only the amount and the text are reset; the currency and combo choices stay for the
            // next entry.
            inicia();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Writes the movement and its line in the vault's cash book; false (after saying why) when it
     * lacks what it needs or the row is not written.
     */
    protected boolean guardar(double monto, int moneda, String motivo) {
        // Both a reason and a combo choice are required. After the message, false is returned, so
        // btnGuardar shows no success and the entered values remain.
        if (motivo.length() == 0 || cmbTipoGasto.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el tipo y el motivo del gasto!");
            txtMotivo.requestFocus();
            return false;
        }
        GastoVO gasto = new GastoVO();
        // The new code is one above what ultimoCod returns. fecha and fechacarga both get today's
        // date, and monto and valor both get the same amount.
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setFecha(ut.fechaActual());
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMonto(monto);
        gasto.setValor(monto);
        gasto.setMotivo(motivo);
        gasto.setMoneda(moneda);
        gasto.setUsuario(usuario);
        gasto.setCaja(ut.nombrePC());
        // The deposit is read from DAOPanControl.busca(), and the till is the machine name from
        // nombrePC.
        gasto.setG_deposito(DAOPanControl.busca().getPc_deposito());
        // The type code is the combo text before the first " - ", so "12 - COMBUSTIBLE" gives 12.
        gasto.setG_tipgasto(Integer.parseInt(cmbTipoGasto.getSelectedItem().toString().split(" - ")[0]));
        // If the expense row is not written, nothing goes to the cash book and false is returned
        // with no message from here.
        if (!DAOGasto.altaSinEgreIng(gasto)) {
            return false;
        }
        // The cash-book line carries the expense's code and date, 0.0 in the entry column and the
        // amount in the exit column. It is booked under BOBEDA, not under the logged-in user.
        DAOIngresoEgreso.insertarConFecha("GASTO", gasto.getCodigo(), "GASTO BOBEDA POR " + gasto.getMotivo(),
                gasto.getMoneda(), 0.0, monto, BOBEDA, gasto.getFecha());
        return true;
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    protected utGen ut = new utGen();
    /**
     * Set only by Login. Until then it is 0, and any row saved is recorded under user 0.
     */
    protected int usuario;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Puts the amount back to 0,00, empties the text and returns focus to the amount. It runs when
     * the dialog opens and after each save.
     */
    private void inicia() {
        txtMonto.setText("0,00");
        txtMotivo.setText("");
        txtMonto.requestFocus();
    }

    /**
     * Fills the expense types as "code - description".
     */
    private void carTipogasto() {
        // The combo is emptied first, so if the query fails it stays empty and guardar refuses to
        // save.
        cmbTipoGasto.removeAllItems();
        try (Connection con = Conexion.conectar()) {
            // Only types with tg_borrado = 0 are listed, in code order. Each is shown as the code,
            // " - " and the trimmed description, which guardar later splits apart.
            ResultSet rs = con.prepareStatement("select * from tip_gasto where tg_borrado = 0 order by tg_codigo").executeQuery();
            while (rs.next()) {
                cmbTipoGasto.addItem(rs.getInt("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion")));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * F5 and F11 go through the buttons' doClick, so a key press runs the same handler as a click.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    /**
     * Protected so subclasses can fill and read it; FormAdelanto keeps its workers here.
     */
    protected javax.swing.JComboBox<String> cmbTipoGasto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtMonto;
    /**
     * Protected so an overriding guardar can return focus to it after refusing a save.
     */
    protected javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
}
