/*
 * Shows, for one user, the amounts DAOArqueo.calcula returns for his open box and lets him type
 * the cash he counted, updating the counted amount minus the expected cash after each key. Login
 * must run first: it stores the user and the ArqueoVO that Cerrar caja later stamps with a new
 * number, date, time and station name, hands to imprimir, and passes with the counted cash to
 * DAOArqueo.cierra. imprimir is protected, and FormArqueoSuper overrides it to print a different
 * ticket while the rest of the closing is shared.
 */
package View;

import Controler.DAOArqueo;

import Model.ArqueoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.ImpMatarqueo;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Cash count (arqueo) of the user that Login gives: what he has not closed yet (petty cash, cash
 * and credit sales, credit collections, cheques and cards, expenses and purchases paid from the
 * box, and the cash that should be in it), against the cash he counts. Cerrar caja prints the
 * closing ticket, records the count and closes what it counted, so the next count starts from
 * zero.
 */
public class FormArqueo extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormArqueo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        arq = DAOArqueo.calcula(usuario);
        // The user is kept even when calcula returns null; the labels then stay at 0,00 and Cerrar
        // caja does nothing because arq is null.
        if (arq == null) {
            return;
        }
        // The order here must match etiquetas in initComponents, since both index into montos:
        // index 0 is the petty cash and index 9 the cash expected in the box, and the ten values
        // fill the ten labels exactly.
        double[] v = {arq.getCajinicial(), arq.getTotvencontado(), arq.getTotvencredito(), arq.getFaccrecobrado(), arq.getTotchedia(),
            arq.getTottarcredito(), arq.getTottardebito(), arq.getTotgasto(), arq.getCompcontado(), arq.getEfecaja()};
        for (int i = 0; i < v.length; i++) {
            montos[i].setText(ut.cambDecimal(v[i]));
        }
        // Starting the counted field at the expected cash makes the first difference zero until
        // the user edits it.
        txtContado.setText(ut.cambDecimal(arq.getEfecaja()));
        diferencia();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtContado = new javax.swing.JTextField();
        lbDiferencia = new javax.swing.JLabel();
        btnCerrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Arqueo de caja");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("ARQUEO DE CAJA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, 25));

        // Each row sits 25 pixels below the last, starting at 45, so the tenth row is at 270 and
        // the counted-cash field at 305 clears it.
        String[] etiquetas = {"CAJA CHICA:", "VENTAS CONTADO:", "VENTAS CREDITO:", "COBROS CREDITO:", "CHEQUES:", "TARJ. CREDITO:",
            "TARJ. DEBITO:", "GASTOS:", "COMPRAS:", "EFECTIVO EN CAJA:"};
        for (int i = 0; i < etiquetas.length; i++) {
            javax.swing.JLabel l = new javax.swing.JLabel(etiquetas[i]);
            getContentPane().add(l, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45 + 25 * i, 150, 22));
            // The montos array is created with ten slots by its field initialiser, which runs
            // before the constructor calls initComponents, so it is ready to fill here.
            montos[i] = new javax.swing.JLabel("0,00");
            montos[i].setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            getContentPane().add(montos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 45 + 25 * i, 150, 22));
        }

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("EFECTIVO CONTADO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 305, 150, 25));
        txtContado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContado.addKeyListener(new java.awt.event.KeyAdapter() {
            // The difference is recomputed on key release, when the field already holds the new
            // text; keyTyped fires before the character is inserted.
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtContadoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtContadoKeyTyped(evt);
            }
        });
        getContentPane().add(txtContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 305, 150, 25));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("DIFERENCIA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 335, 150, 25));
        lbDiferencia.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbDiferencia.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        getContentPane().add(lbDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 335, 150, 25));

        btnCerrar.setText("Cerrar caja");
        btnCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCerrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCerrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 375, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 375, 120, 30));

        setSize(new java.awt.Dimension(360, 460));
        setLocationRelativeTo(null);
    }

    private void txtContadoKeyReleased(java.awt.event.KeyEvent evt) {
        diferencia();
    }

    private void txtContadoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (arq == null) {
            return;
        }
        DialogoAviso d = new DialogoAviso(this, true, "Desea cerrar la caja?");
        d.setVisible(true);
        if (d.getReturnStatus() != DialogoAviso.RET_OK) {
            return;
        }
        // The number is the last stored count plus one, read at the moment of closing: if the last
        // count is 41 this one becomes 42.
        arq.setCodigo(DAOArqueo.ultCod() + 1);
        arq.setFecha(ut.fechaActual());
        arq.setHora(ut.getHora());
        arq.setCaja(ut.nombrePC());
        imprimir(arq);
        // The counted cash is read again from the field at this point; when cierra returns false
        // the dialog stays open with no message, although the ticket has already been printed.
        if (DAOArqueo.cierra(arq, usuario, contado())) {
            JOptionPane.showMessageDialog(this, "Arqueo de caja nro. " + arq.getCodigo() + " grabado");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The closing ticket; it is printed before the count is recorded, while the sales it sums
     * are still open.
     */
    protected void imprimir(ArqueoVO arqueo) {
        new ImpMatarqueo().Imprimir(usuario, arqueo, new ArrayList<String[]>());
    }

    private double contado() {
        // An empty field counts as 0, so closing with no count records zero cash.
        return txtContado.getText().trim().length() > 0 ? ut.cambNumero(txtContado.getText().trim()) : 0;
    }

    private void diferencia() {
        // Positive means more counted than expected: 148000 counted against 150000 expected gives
        // -2000; with arq null the expected amount is taken as 0.
        lbDiferencia.setText(ut.cambDecimal(contado() - (arq == null ? 0 : arq.getEfecaja())));
    }

    /**
     * Protected so FormArqueoSuper's imprimir can pass the same user to its ticket.
     */
    protected int usuario;
    private ArqueoVO arq;
    private utGen ut = new utGen();
    private javax.swing.JLabel[] montos = new javax.swing.JLabel[10];
    private javax.swing.JButton btnCerrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbDiferencia;
    private javax.swing.JTextField txtContado;
}
