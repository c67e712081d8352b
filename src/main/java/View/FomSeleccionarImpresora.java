/*
 * Modal picker that works entirely through two static fields: the caller fills model, shows the
 * dialog and reads impresora once the modal call returns. The constructor resets impresora to -1
 * and the list is built from model when the window opens. Aceptar, or a double click, stores the
 * selected index, while Cancelar stores -1.
 */
package View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the printer for a document. The caller puts the printer names in the static
 * model after building the dialog and reads the static impresora after it closes: the index of
 * the chosen name in model, or -1 when none was chosen.
 */
public class FomSeleccionarImpresora extends javax.swing.JDialog {

    /**
     * Static and never cleared here, so names the caller left in it from an earlier use are listed
     * again unless the caller replaces them.
     */
    public static List<String> model = new ArrayList<String>();
    public static int impresora = -1;

    public FomSeleccionarImpresora(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset so a choice from a previous dialog is not read as this one's.
        impresora = -1;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        lstImpresoras = new javax.swing.JList<>();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar impresora");
        // windowOpened fires once, on the first showing, which comes after the caller has had the
        // chance to fill model.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setText("IMPRESORAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 200, 25));

        lstImpresoras.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        lstImpresoras.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lstImpresorasMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(lstImpresoras);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 360, 150));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 200, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 200, 110, 30));

        setSize(new java.awt.Dimension(410, 280));
        setLocationRelativeTo(null);
    }

    /**
     * The names are set by the caller after the constructor, so the list is filled on opening.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        javax.swing.DefaultListModel<String> m = new javax.swing.DefaultListModel<>();
        for (String n : model) {
            m.addElement(n);
        }
        // The list is built in model order, so a list index is also an index into model.
        lstImpresoras.setModel(m);
        // Preselecting the first name makes a plain Aceptar return 0; an empty model leaves
        // nothing selected.
        if (m.getSize() > 0) {
            lstImpresoras.setSelectedIndex(0);
        }
    }

    private void lstImpresorasMouseClicked(java.awt.event.MouseEvent evt) {
        // The first click of a double click has already selected the item, so Aceptar stores the
        // one clicked.
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedIndex is -1 when nothing is selected, so Aceptar on an empty list also
        // returns -1.
        impresora = lstImpresoras.getSelectedIndex();
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        impresora = -1;
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList<String> lstImpresoras;
}
