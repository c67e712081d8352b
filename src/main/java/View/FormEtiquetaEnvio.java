/*
 * Builds the label text and sends it to a printer. The constructor puts the caller's text into the
 * text area. Each click on Imprimir reads the sender parameters once through DAOParametro.busca
 * and repeats one block per label in a single StringBuilder. The whole string then goes as one job
 * to the default print service. The dialog closes only when that job is handed over without an
 * exception, so any failure leaves the typed text in place for a retry.
 */
package View;

import Controler.DAOParametro;

import Model.ParametroVO;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

/**
 * The shipping label of a sale: the text the sale gives (the client's name and address) can be
 * corrected before printing; Imprimir sends as many labels as asked, each with the sender (the
 * firm) under the addressee, to the default printer.
 */
public class FormEtiquetaEnvio extends javax.swing.JDialog {

    public FormEtiquetaEnvio(java.awt.Frame parent, boolean modal, String texto) {
        super(parent, modal);
        initComponents();
        // Must come after initComponents, because txtTexto only exists once initComponents has
        // run.
        txtTexto.setText(texto);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtTexto = new javax.swing.JTextArea();
        spCantidad = new javax.swing.JSpinner();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Etiqueta de envio");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("DESTINATARIO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 200, 25));

        txtTexto.setColumns(20);
        txtTexto.setRows(4);
        jScrollPane1.setViewportView(txtTexto);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 35, 360, 90));

        jLabel2.setText("CANTIDAD DE ETIQUETAS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 170, 25));
        // Starts at 1 and allows whole steps from 1 to 50, so the print loop always runs at least
        // once and at most 50 times.
        spCantidad.setModel(new javax.swing.SpinnerNumberModel(1, 1, 50, 1));
        getContentPane().add(spCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 135, 60, 25));

        btnImprimir.setText("Imprimir");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 175, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 175, 120, 30));

        setSize(new java.awt.Dimension(410, 255));
        setLocationRelativeTo(null);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Blank or whitespace-only text stops here, before the database is read or anything is
        // printed.
        if (txtTexto.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el destinatario!!!");
            return;
        }
        StringBuilder imp = new StringBuilder();
        // Read once, outside the loop, and shared by every copy. A null result or a null razon
        // leaves the sender block out of all the labels.
        ParametroVO par = DAOParametro.busca();
        // The spinner value is an Integer because the model was built with int arguments. For a
        // value of 3 the loop appends three blocks, each opened and closed by a dashed line.
        for (int i = 0; i < (Integer) spCantidad.getValue(); i++) {
            imp.append("----------------------------------------\n");
            // Only the ends are trimmed, so line breaks typed inside the address stay on the
            // label, in upper case.
            imp.append("DESTINATARIO:\n").append(txtTexto.getText().trim().toUpperCase()).append("\n\n");
            if (par != null && par.getRazon() != null) {
                imp.append("REMITENTE: ").append(par.getRazon().trim().toUpperCase()).append("\n");
                // A null address still writes an empty line, so the sender block always takes two
                // lines.
                imp.append(par.getDireccion() == null ? "" : par.getDireccion().trim()).append("\n");
            }
            imp.append("----------------------------------------\n\n");
        }
        try {
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            // With no default printer the dialog stays open and nothing is sent.
            if (service == null) {
                JOptionPane.showMessageDialog(this, "No hay impresora predeterminada");
                return;
            }
            DocPrintJob job = service.createPrintJob();
            // getBytes uses the platform default charset. AUTOSENSE lets the print service work
            // out the data format itself. All the copies go in one job with no print attributes.
            job.print(new SimpleDoc(imp.toString().getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
            // Reached only when print returned normally.
            dispose();
        } catch (Exception e) {
            // Any exception, a PrintException from the job included, is shown to the user and
            // leaves the dialog open.
            JOptionPane.showMessageDialog(this, "Error al imprimir: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSpinner spCantidad;
    private javax.swing.JTextArea txtTexto;
}
