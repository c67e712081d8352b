/*
 * Runs a cash-count transfer dialog that splits the money of two boxes, labelled CAJA EMPRESA and
 * CAJA CHAPA, into an amount to transfer to a chosen user and a remainder kept for petty cash,
 * then records both splits. Its inputs arrive through Login (the acting user), the static mostrar2
 * (the per-box totals) and mostrar (the header totals plus the user list). While amounts are
 * typed, calculaDiferencia sets each petty-cash field to total minus transfer, for both boxes and
 * both currencies. Saving takes one new code and inserts an EMPRESA record, then a CHAPA record
 * with the same code. For each nonzero amount it writes a sending and a receiving entry through
 * DAOIngresoEgreso. When the window opens, the petty-cash date defaults to the next day, moved to
 * Monday if that day is a Sunday.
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.MatteBorder;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceSeguridad only to receive the acting user through Login. The four box-total
 * fields are public static, so every instance shares them and mostrar2 can fill them without a
 * reference to the dialog.
 */
public class CierreDesCajanew extends JDialog implements InterfaceSeguridad {

    /**
     * One helper instance handles the number formatting, the key filters, the machine name and the
     * current date used across the dialog.
     */
    private utGen ut = new utGen();
    /**
     * Code of the acting user (us_nro). It stays 0 until Login runs. It filters the user list in
     * carUsuario, is written as sender and deleting user on both saved records, and owns the
     * sending ledger entries.
     */
    public int usuario;

    /**
     * Shortcut keys shared by every input field: F11 (exit) and F5 (save). Both go
     * through doClick, so the same button handlers run as for a mouse click.
     */
    private void botonGen(KeyEvent evt) {
        // The two checks are independent, so a single key event triggers at most one of them,
        // because a key code cannot be both F11 and F5.
        if (evt.getKeyCode()== KeyEvent.VK_F11){ btnSalir.doClick(); }
        if (evt.getKeyCode() == KeyEvent.VK_F5){btnGuardar.doClick();}

    }

    /**
     * Writes the two read-only header totals, guaraníes first and dollars second, then reloads the
     * user combo with no preselection. Calling Login first matters, because carUsuario reads
     * usuario to build its filter. calculaDiferencia and the save methods never read these two
     * header fields.
     */
    public void mostrar(double guara,double dolar) {
        txtTotalguaraniesEmpresa1.setText(ut.cambDecimal(guara));
        txtTotalguaraniesEmpresa2.setText(ut.cambDecimal(dolar));
        carUsuario(0);

    }

    /**
     * Only the user code is kept; the login flag and the UsuarioVO argument are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;

    }

    /**
     * Builds every component and listener. The field values stay at their "0,00" defaults until
     * mostrar2 and mostrar fill them.
     */
    public CierreDesCajanew(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Refills cmbUsuario with "us_nro - name" entries for undeleted users, ordered by number. A
     * nonzero codigo preselects the matching user. The save methods later split each entry on " -
     * " to recover the number, so this text shape must be kept.
     */
    private void carUsuario(int codigo) {
        // The combo is cleared first so that repeated calls to mostrar do not add the same users
        // twice.
        cmbUsuario.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            // us_borrado = 0 keeps only users that are not marked deleted. The WHERE clause is
            // already open here, so the optional filter below can add its own "and".
            String sql = "select * from usuario where us_borrado = 0 ";
            System.out.println("-- " + usuario);

            // With any acting user other than us_nro 2, the user numbered 8 is left out of the
            // list. For example, usuario 5 gives "... us_borrado = 0  and us_nro<>8 order by
            // us_nro".
            if (usuario != 2) {
                sql += " and us_nro<>8";
            }
            // Ordering by us_nro keeps the combo order stable, and the preselection counter
            // depends on that order.
            sql += " order by us_nro";

            System.out.println("sql- " + sql);

            ResultSet rs = con.prepareStatement(sql).executeQuery();

            // index starts at 0, so with codigo 0, or when no row matches, the first entry ends up
            // selected.
            int index = 0;
            // The counter i starts at 1 and goes up once for each row read, in step with the items
            // added.
            for (int i = 1; rs.next(); i++) {

                // Both the whole entry and the name are trimmed, so padded database values still
                // give a clean "number - name" string for the later split.
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));

                // codigo 0 turns matching off; otherwise the counter of the matching row is kept
                // as the index to select.
                if (codigo != 0 && codigo == rs.getInt("us_nro")) {
                    index = i;
                }

            }
            // With an empty result, setSelectedIndex(0) on an empty combo throws, and the catch
            // below shows the error message.
            cmbUsuario.setSelectedIndex(index);

            // The connection is closed only on the success path. An exception goes straight to the
            // catch.
            rs.close();
            con.close();

        } catch (Exception ex) {
            // A failure here leaves the combo empty or partly filled. Saving reads the selected
            // item, so it depends on this load having worked.
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }

    /**
     * Recomputes the four petty-cash fields as total minus transfer amount, for each box and each
     * currency. For example, a guaraníes total of 500000 with 350000 to transfer shows 150000 for
     * petty cash. A transfer larger than the total shows a negative figure. Every value is read
     * back from field text through ut.cambNumero, so the fields are the only state.
     */
    private void calculaDiferencia() {
        double totalguara = ut.cambNumero(txtTotalguaranies.getText());
        double totaldolar = ut.cambNumero(txtTotaldolares.getText());
        double cajagua = ut.cambNumero(txtMontoATransferirguaranies.getText());
        double cajado = ut.cambNumero(txtMontoATransferirdolares.getText());

        // CHAPA box (jPanel1): the guaraníes and dollar remainders are written back as formatted
        // text, and guardarChapa later reads them from there.
        txtCajaChicaguaranies.setText(ut.cambDecimal(totalguara - cajagua));
        txtCajaChicadolares.setText(ut.cambDecimal(totaldolar - cajado));
        
        
        //EMPRESA
        double totalguaraEmpresa = ut.cambNumero(txtTotalguaraniesEmpresa.getText());
        double totaldolarEmpresa = ut.cambNumero(txtTotaldolaresEmpresa.getText());
        double cajaguaEmpresa = ut.cambNumero(txtMontoAtransferirguaraniesEmpresa.getText());
        double cajadoEmpresa = ut.cambNumero(txtMontoAtransferirdolaresEmpresa.getText());

        // EMPRESA box (jPanel2): the same subtraction, using the Empresa-suffixed fields that
        // guardarEmpresa reads.
        txtCajaChicaguaraniesEmpresa.setText(ut.cambDecimal(totalguaraEmpresa - cajaguaEmpresa));
        txtCajaChicadolaresEmpresa.setText(ut.cambDecimal(totaldolarEmpresa - cajadoEmpresa));
    }
    /**
     * Copies the box totals from two lists of string rows into the static total fields, first for
     * CHAPA and then for EMPRESA. Element 3 of each row is the currency label and element 2 is the
     * amount text, copied unchanged. A row whose label is not one of the two exact values is
     * ignored, and a field with no matching row keeps its previous text. Because the fields are
     * static, a dialog must already have been constructed, or setText runs on null.
     */
    public static void mostrar2(List<String[]> lissCHAPA,List<String[]> lissCAJA) {
        for (int i=0;i<lissCHAPA.size();i++) {
            String[] lista = lissCHAPA.get(i);
            // The label is trimmed before an exact, case-sensitive comparison. If several rows
            // carry the same currency, the last one wins, because each match overwrites the field.
            if (lista[3].trim().equals("2 - DOLARES")) {
                txtTotaldolares.setText(lista[2]);
            }
            if (lista[3].trim().equals("1 - GUARANIES")) {
                txtTotalguaranies.setText(lista[2]);
            }
        }
        //EMPRESA
        for (int i=0;i<lissCAJA.size();i++) {
            // Same row layout as the CHAPA list: element 2 is the amount and element 3 is the
            // currency label.
            String[] lista = lissCAJA.get(i);
            if (lista[3].trim().equals("2 - DOLARES")) {
                txtTotaldolaresEmpresa.setText(lista[2]);
            }
            if (lista[3].trim().equals("1 - GUARANIES")) {
                txtTotalguaraniesEmpresa.setText(lista[2]);
            }
        }
    }
    /**
     * Builds the dialog on a NetBeans AbsoluteLayout with fixed pixel positions. jPanel3 holds the
     * EMPRESA grid (jPanel2) above the CHAPA grid (jPanel1), and each grid is three columns
     * (total, transfer, petty cash) by two rows (guaraníes, dollars). Only the transfer columns
     * are editable. The totals and petty-cash fields are read-only and change only through
     * mostrar2 and calculaDiferencia.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new JLabel();
        lbMoneda2Efectivo = new JLabel();
        btnSalir = new JButton();
        btnGuardar = new JButton();
        try{
            // The mask allows only digits in a ##/##/#### shape, which matches the dd/MM/yyyy text
            // that formWindowOpened writes. Any exception from building it is swallowed.
            MaskFormatter mascara=new MaskFormatter("##/##/####");
            txtFechaCajaChica = new JFormattedTextField(mascara);
        } catch (Exception e){}
        cmbUsuario = new JComboBox<String>();
        lbMoneda2Efectivo4 = new JLabel();
        lbMoneda2Efectivo6 = new JLabel();
        txtTotalguaraniesEmpresa1 = new JTextField();
        lbMoneda2Efectivo7 = new JLabel();
        txtTotalguaraniesEmpresa2 = new JTextField();
        jPanel3 = new JPanel();
        lbMoneda2Efectivo5 = new JLabel();
        jPanel2 = new JPanel();
        lbMoneda1Efectivo1 = new JLabel();
        txtTotalguaraniesEmpresa = new JTextField();
        txtTotaldolaresEmpresa = new JTextField();
        txtMontoAtransferirdolaresEmpresa = new JTextField();
        txtMontoAtransferirguaraniesEmpresa = new JTextField();
        txtCajaChicaguaraniesEmpresa = new JTextField();
        txtCajaChicadolaresEmpresa = new JTextField();
        jLabel24 = new JLabel();
        jLabel58 = new JLabel();
        jLabel21 = new JLabel();
        lbMoneda2Efectivo2 = new JLabel();
        lbMoneda2Efectivo3 = new JLabel();
        jPanel1 = new JPanel();
        lbMoneda1Efectivo = new JLabel();
        txtTotalguaranies = new JTextField();
        txtTotaldolares = new JTextField();
        txtMontoATransferirdolares = new JTextField();
        txtMontoATransferirguaranies = new JTextField();
        txtCajaChicaguaranies = new JTextField();
        txtCajaChicadolares = new JTextField();
        jLabel23 = new JLabel();
        jLabel57 = new JLabel();
        jLabel20 = new JLabel();
        lbMoneda2Efectivo1 = new JLabel();

        // DISPOSE_ON_CLOSE frees the dialog when it is closed, just as the exit button does with
        // dispose().
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Resizing is turned off and absolute positions are used, so this minimum size and the
        // final setSize below fully set the window size.
        setMinimumSize(new Dimension(713, 305));
        setResizable(false);
        // windowOpened fires once, on first display, and that is when the default petty-cash date
        // is set.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height; -1 means the component's preferred
        // size, as with the title label's height below.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel10.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setText("TRANSFERIR DINERO - ARQUEO CAJA");
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        getContentPane().add(jLabel10, new AbsoluteConstraints(10, 10, 790, -1));

        lbMoneda2Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo.setText("CAJA A :");
        lbMoneda2Efectivo.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        getContentPane().add(lbMoneda2Efectivo, new AbsoluteConstraints(360, 390, 109, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(450, 450, 140, 34));

        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(280, 450, 140, 34));

        txtFechaCajaChica.setEditable(true);
        txtFechaCajaChica.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechaCajaChica.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtFechaCajaChicaFocusLost(evt);
            }
        });
        txtFechaCajaChica.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaCajaChicaKeyPressed(evt);
            }
        });
        // The date field sits in the bottom row next to the user combo labelled "CAJA A :".
        // Together they set the petty-cash date and the recipient for both saves.
        getContentPane().add(txtFechaCajaChica, new AbsoluteConstraints(170, 390, 170, 30));

        cmbUsuario.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        // Selecting a user here sets the transfer recipient for both boxes. The keyPressed hook
        // adds the F5 and F11 shortcuts.
        getContentPane().add(cmbUsuario, new AbsoluteConstraints(480, 390, 169, 30));

        lbMoneda2Efectivo4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo4.setText("TOTAL DINERO EN GUARANIES:");
        lbMoneda2Efectivo4.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        getContentPane().add(lbMoneda2Efectivo4, new AbsoluteConstraints(510, 40, 180, 31));

        lbMoneda2Efectivo6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo6.setText("FECHA CAJA CHICA:");
        lbMoneda2Efectivo6.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        getContentPane().add(lbMoneda2Efectivo6, new AbsoluteConstraints(50, 390, -1, 31));

        // The header total fields are display-only; mostrar writes them and nothing else reads
        // them.
        txtTotalguaraniesEmpresa1.setEditable(false);
        txtTotalguaraniesEmpresa1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotalguaraniesEmpresa1.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalguaraniesEmpresa1.setText("0,00");
        txtTotalguaraniesEmpresa1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalguaraniesEmpresa1ActionPerformed(evt);
            }
        });
        getContentPane().add(txtTotalguaraniesEmpresa1, new AbsoluteConstraints(690, 40, 170, 30));

        lbMoneda2Efectivo7.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo7.setText("TOTAL DINERO EN DOLARES:");
        lbMoneda2Efectivo7.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        getContentPane().add(lbMoneda2Efectivo7, new AbsoluteConstraints(510, 80, 180, 31));

        txtTotalguaraniesEmpresa2.setEditable(false);
        txtTotalguaraniesEmpresa2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotalguaraniesEmpresa2.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalguaraniesEmpresa2.setText("0,00");
        txtTotalguaraniesEmpresa2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalguaraniesEmpresa2ActionPerformed(evt);
            }
        });
        getContentPane().add(txtTotalguaraniesEmpresa2, new AbsoluteConstraints(690, 80, 170, 30));

        // jPanel3 is the framed area that holds both box grids and their side labels at fixed
        // offsets.
        jPanel3.setBorder(new MatteBorder(null));
        jPanel3.setLayout(new AbsoluteLayout());

        lbMoneda2Efectivo5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo5.setText("CAJA EMPRESA");
        lbMoneda2Efectivo5.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        // Placed at about the vertical middle of jPanel2, which starts at y 12, so the label names
        // the EMPRESA grid.
        jPanel3.add(lbMoneda2Efectivo5, new AbsoluteConstraints(25, 59, -1, -1));

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        lbMoneda1Efectivo1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo1.setText("GUARANIES:");

        txtTotalguaraniesEmpresa.setEditable(false);
        txtTotalguaraniesEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotalguaraniesEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalguaraniesEmpresa.setText("0,00");
        txtTotalguaraniesEmpresa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalguaraniesEmpresaActionPerformed(evt);
            }
        });

        txtTotaldolaresEmpresa.setEditable(false);
        txtTotaldolaresEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotaldolaresEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtTotaldolaresEmpresa.setText("0,00");

        // Each transfer field has three key hooks. keyTyped filters characters through
        // ut.soloDecimales, keyReleased rewrites the text through ut.mascaraDecimal after each
        // key, and keyPressed handles Enter and the shortcut keys.
        txtMontoAtransferirdolaresEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtMontoAtransferirdolaresEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtMontoAtransferirdolaresEmpresa.setText("0,00");
        txtMontoAtransferirdolaresEmpresa.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoAtransferirdolaresEmpresaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoAtransferirdolaresEmpresaFocusLost(evt);
            }
        });
        txtMontoAtransferirdolaresEmpresa.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAtransferirdolaresEmpresaKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoAtransferirdolaresEmpresaKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoAtransferirdolaresEmpresaKeyTyped(evt);
            }
        });

        txtMontoAtransferirguaraniesEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtMontoAtransferirguaraniesEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtMontoAtransferirguaraniesEmpresa.setText("0,00");
        txtMontoAtransferirguaraniesEmpresa.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoAtransferirguaraniesEmpresaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoAtransferirguaraniesEmpresaFocusLost(evt);
            }
        });
        txtMontoAtransferirguaraniesEmpresa.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAtransferirguaraniesEmpresaKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoAtransferirguaraniesEmpresaKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoAtransferirguaraniesEmpresaKeyTyped(evt);
            }
        });

        txtCajaChicaguaraniesEmpresa.setEditable(false);
        txtCajaChicaguaraniesEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtCajaChicaguaraniesEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtCajaChicaguaraniesEmpresa.setText("0,00");

        txtCajaChicadolaresEmpresa.setEditable(false);
        txtCajaChicadolaresEmpresa.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtCajaChicadolaresEmpresa.setHorizontalAlignment(JTextField.RIGHT);
        txtCajaChicadolaresEmpresa.setText("0,00");

        jLabel24.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel24.setText("TOTAL CAJA");

        jLabel58.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel58.setText("MONTO A TRANSFERIR");

        jLabel21.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("MONTO PARA CAJA CHICA");

        lbMoneda2Efectivo2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo2.setText("DOLARES:");

        // In this GroupLayout each addComponent(c, -2, n, -2) uses GroupLayout.PREFERRED_SIZE (-2)
        // as both minimum and maximum, which fixes the component at n pixels. The 114-pixel gap
        // before the headers lines them up over the field columns, past the currency labels.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(114, 114, 114)
                        .addComponent(jLabel24, -2, 140, -2)
                        .addGap(40, 40, 40)
                        .addComponent(jLabel58, -2, 170, -2)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel21, -2, 158, -2))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(lbMoneda1Efectivo1, -2, 89, -2)
                        .addGap(25, 25, 25)
                        .addComponent(txtTotalguaraniesEmpresa, -2, 170, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtMontoAtransferirguaraniesEmpresa, -2, 174, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtCajaChicaguaraniesEmpresa, -2, 162, -2))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(lbMoneda2Efectivo2, -2, 81, -2)
                        .addGap(33, 33, 33)
                        .addComponent(txtTotaldolaresEmpresa, -2, 170, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtMontoAtransferirdolaresEmpresa, -2, 174, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtCajaChicadolaresEmpresa, -2, 162, -2)))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        // The header row is 20 pixels high and each currency row is 30. The small gaps of 5 and 1
        // before the currency labels shift them down to line up with the text fields.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel24, -2, 20, -2)
                    .addComponent(jLabel58, -2, 20, -2)
                    .addComponent(jLabel21, -2, 20, -2))
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(lbMoneda1Efectivo1, -2, 30, -2))
                    .addComponent(txtTotalguaraniesEmpresa, -2, 30, -2)
                    .addComponent(txtMontoAtransferirguaraniesEmpresa, -2, 30, -2)
                    .addComponent(txtCajaChicaguaraniesEmpresa, -2, 30, -2))
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(lbMoneda2Efectivo2, -2, 30, -2))
                    .addComponent(txtTotaldolaresEmpresa, -2, 30, -2)
                    .addComponent(txtMontoAtransferirdolaresEmpresa, -2, 30, -2)
                    .addComponent(txtCajaChicadolaresEmpresa, -2, 30, -2))
                .addGap(0, 12, Short.MAX_VALUE))
        );

        // The EMPRESA grid goes at the top of jPanel3 and the CHAPA grid (jPanel1) 116 pixels
        // lower. Each grid keeps its preferred size, as given by its GroupLayout.
        jPanel3.add(jPanel2, new AbsoluteConstraints(114, 12, -1, -1));

        lbMoneda2Efectivo3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo3.setText("CAJA CHAPA");
        lbMoneda2Efectivo3.setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 1));
        // Placed beside jPanel1, which starts at y 128, so this label names the CHAPA grid.
        jPanel3.add(lbMoneda2Efectivo3, new AbsoluteConstraints(32, 174, -1, -1));

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        lbMoneda1Efectivo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda1Efectivo.setText("GUARANIES:");

        txtTotalguaranies.setEditable(false);
        txtTotalguaranies.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotalguaranies.setHorizontalAlignment(JTextField.RIGHT);
        txtTotalguaranies.setText("0,00");
        txtTotalguaranies.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalguaraniesActionPerformed(evt);
            }
        });

        txtTotaldolares.setEditable(false);
        txtTotaldolares.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtTotaldolares.setHorizontalAlignment(JTextField.RIGHT);
        txtTotaldolares.setText("0,00");

        txtMontoATransferirdolares.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtMontoATransferirdolares.setHorizontalAlignment(JTextField.RIGHT);
        txtMontoATransferirdolares.setText("0,00");
        txtMontoATransferirdolares.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoATransferirdolaresFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoATransferirdolaresFocusLost(evt);
            }
        });
        txtMontoATransferirdolares.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoATransferirdolaresKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoATransferirdolaresKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoATransferirdolaresKeyTyped(evt);
            }
        });

        txtMontoATransferirguaranies.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtMontoATransferirguaranies.setHorizontalAlignment(JTextField.RIGHT);
        txtMontoATransferirguaranies.setText("0,00");
        txtMontoATransferirguaranies.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoATransferirguaraniesFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoATransferirguaraniesFocusLost(evt);
            }
        });
        txtMontoATransferirguaranies.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoATransferirguaraniesKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoATransferirguaraniesKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoATransferirguaraniesKeyTyped(evt);
            }
        });

        txtCajaChicaguaranies.setEditable(false);
        txtCajaChicaguaranies.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtCajaChicaguaranies.setHorizontalAlignment(JTextField.RIGHT);
        txtCajaChicaguaranies.setText("0,00");

        txtCajaChicadolares.setEditable(false);
        txtCajaChicadolares.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        txtCajaChicadolares.setHorizontalAlignment(JTextField.RIGHT);
        txtCajaChicadolares.setText("0,00");

        jLabel23.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel23.setText("TOTAL CAJA");

        jLabel57.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel57.setText("MONTO A TRANSFERIR");

        jLabel20.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("MONTO PARA CAJA CHICA");

        lbMoneda2Efectivo1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        lbMoneda2Efectivo1.setText("DOLARES:");

        // A copy of the EMPRESA grid layout, applied to the CHAPA fields, so the two boxes line up
        // column by column.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(114, 114, 114)
                        .addComponent(jLabel23, -2, 140, -2)
                        .addGap(40, 40, 40)
                        .addComponent(jLabel57, -2, 170, -2)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel20, -2, 158, -2))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lbMoneda1Efectivo, -2, 89, -2)
                        .addGap(25, 25, 25)
                        .addComponent(txtTotalguaranies, -2, 170, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtMontoATransferirguaranies, -2, 174, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtCajaChicaguaranies, -2, 162, -2))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lbMoneda2Efectivo1, -2, 81, -2)
                        .addGap(33, 33, 33)
                        .addComponent(txtTotaldolares, -2, 170, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtMontoATransferirdolares, -2, 174, -2)
                        .addGap(10, 10, 10)
                        .addComponent(txtCajaChicadolares, -2, 162, -2)))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel23, -2, 20, -2)
                    .addComponent(jLabel57, -2, 20, -2)
                    .addComponent(jLabel20, -2, 20, -2))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(lbMoneda1Efectivo, -2, 30, -2))
                    .addComponent(txtTotalguaranies, -2, 30, -2)
                    .addComponent(txtMontoATransferirguaranies, -2, 30, -2)
                    .addComponent(txtCajaChicaguaranies, -2, 30, -2))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(lbMoneda2Efectivo1, -2, 30, -2))
                    .addComponent(txtTotaldolares, -2, 30, -2)
                    .addComponent(txtMontoATransferirdolares, -2, 30, -2)
                    .addComponent(txtCajaChicadolares, -2, 30, -2))
                .addGap(0, 12, Short.MAX_VALUE))
        );

        jPanel3.add(jPanel1, new AbsoluteConstraints(113, 128, -1, -1));

        // The 810 by 250 frame sits between the header totals, which end near y 110, and the date
        // and user row at y 390.
        getContentPane().add(jPanel3, new AbsoluteConstraints(50, 120, 810, 250));

        // The final size is larger than the minimum set earlier. It is applied after all
        // components are placed, and the dialog is then centered on screen because the argument is
        // null.
        setSize(new Dimension(896, 538));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoATransferirdolaresFocusGained(FocusEvent evt) {
        // Selecting all on focus lets a new amount replace the "0,00" default when typing starts.
        txtMontoATransferirdolares.selectAll();
    }

    private void txtMontoATransferirdolaresFocusLost(FocusEvent evt) {
        // An empty field is first reset to "0,00", so the round trip below always has text to
        // convert.
        if (txtMontoATransferirdolares.getText().equals("")) { txtMontoATransferirdolares.setText("0,00");  }
        // The text is converted to a number and back, which puts the value in the standard display
        // format before it is used in the subtraction.
        txtMontoATransferirdolares.setText(ut.cambDecimal(ut.cambNumero(txtMontoATransferirdolares.getText())));
        // Focus leaving the field is the usual trigger for refreshing the petty-cash column. Enter
        // does the same through keyPressed.
        calculaDiferencia();
    }

    private void txtMontoATransferirdolaresKeyPressed(KeyEvent evt) {
        // Enter recomputes right away without moving focus. botonGen runs afterwards, so F5 and
        // F11 also work from this field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { calculaDiferencia(); }
        botonGen(evt);
    }

    private void txtMontoATransferirdolaresKeyReleased(KeyEvent evt) {
        // Runs after every released key, so the field is reformatted while the user types, not
        // only when focus leaves.
        txtMontoATransferirdolares.setText(ut.mascaraDecimal(txtMontoATransferirdolares.getText()));
    }

    private void txtMontoATransferirdolaresKeyTyped(KeyEvent evt) {
        // Filters each typed character before it reaches the field. keyReleased then reformats the
        // text.
        ut.soloDecimales(evt);
    }

    private void txtMontoATransferirguaraniesFocusGained(FocusEvent evt) {
        txtMontoATransferirguaranies.selectAll();
    }

    private void txtMontoATransferirguaraniesFocusLost(FocusEvent evt) {
        // Same empty-to-"0,00" reset and reformat as the dollar field, so the subtraction never
        // reads an empty guaraníes transfer.
        if (txtMontoATransferirguaranies.getText().equals("")) { txtMontoATransferirguaranies.setText("0,00");  }
        txtMontoATransferirguaranies.setText(ut.cambDecimal(ut.cambNumero(txtMontoATransferirguaranies.getText())));
        calculaDiferencia();
    }

    private void txtMontoATransferirguaraniesKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { calculaDiferencia(); }
        botonGen(evt);
    }

    private void txtMontoATransferirguaraniesKeyReleased(KeyEvent evt) {
        txtMontoATransferirguaranies.setText(ut.mascaraDecimal(txtMontoATransferirguaranies.getText()));
    }

    private void txtMontoATransferirguaraniesKeyTyped(KeyEvent evt) {
    }

    private void txtFechaCajaChicaFocusLost(FocusEvent evt) {
    }

    private void txtFechaCajaChicaKeyPressed(KeyEvent evt) {
        // Enter here does nothing extra; only the shortcut keys from botonGen apply.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }

        botonGen(evt);
    }

    /**
     * Sets the default petty-cash date to tomorrow. Calendar.DAY_OF_WEEK is 1 for Sunday, so a
     * Sunday result moves on one more day. For example, a dialog opened on a Saturday shows the
     * following Monday, and one opened on a Friday shows Saturday. The date is written as
     * dd/MM/yyyy, in the shape the field mask expects.
     */
    private void formWindowOpened(WindowEvent evt) { Calendar ca = Calendar.getInstance();
        ca.setTime(new Date());
        // Adding one to Calendar.DATE rolls over month and year ends, so opening on the last day
        // of a month gives the first of the next.
        ca.add(Calendar.DATE, 1);                 
        // skip Sunday
        if (ca.get(Calendar.DAY_OF_WEEK) == 1){ ca.add(Calendar.DATE, 1); }
        System.out.println(""+ca.get(Calendar.DAY_OF_WEEK));
        // This text is later copied as the petty-cash day into the ledger descriptions, and it is
        // the date given to the receiving petty-cash entry.
        txtFechaCajaChica.setText( new SimpleDateFormat("dd/MM/yyyy").format(ca.getTime()) );    
    }

    private void txtTotalguaraniesActionPerformed(ActionEvent evt) {
        
    }
    
    private void cmbUsuarioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }

        // Enter on the combo does nothing extra; only the F5 and F11 shortcuts apply.
        botonGen(evt);
    }

    /**
     * Closing through this button saves nothing. Any amounts typed are lost.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
   /**
    * Looks up the trimmed us_login of a user code through the shared DB helper and its static
    * resultset. It returns "" when no row matches or when any exception occurs; the exception is
    * passed to ut.generarArchivo. The result only goes into the ledger description text, so an
    * empty name still lets the save go on.
    */
   private String saberUsu(int usuariosct) {
        String volver = "";
        try {
            DB.conecta();
            // The user code is an int, so only a number is concatenated into this query.
            String sql = "select us_login from usuario where us_nro = "+usuariosct;
            DB.executeSQLQuery(sql);
            // Only the first row is read, since us_nro is looked up as a single user.
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("us_login").trim();
            }
        } catch (Exception e) {
            ut.generarArchivo(e);
        }
        return volver;
    }

    /**
     * The code is read once as max plus 1 and passed to both saves, so the EMPRESA and CHAPA
     * records share it. The EMPRESA box is saved first, and the CHAPA box only if that insert
     * succeeded. The success message and dispose run only when both inserts succeeded.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        // Recomputing first makes the petty-cash fields match the current transfer amounts even
        // when F5 is pressed while the cursor is still in an amount field, before any focus-lost
        // handler has run.
        calculaDiferencia();
        // The current maximum plus one, read once and before either insert. With a maximum of 41,
        // both records and all their ledger entries get code 42.
        int codigo = DAOTransferencia_arqueocaja.max() + 1;
        // If guardarEmpresa fails, the || short-circuit skips guardarChapa. If CHAPA fails after
        // EMPRESA succeeded, the EMPRESA record and its entries are already written when the error
        // is shown.
        if (!guardarEmpresa(codigo) || !guardarChapa(codigo)) { JOptionPane.showMessageDialog(null, "Error al transferir .!"); return; }
        JOptionPane.showMessageDialog(null, "Transferido correctamente!");
        dispose();
    }

    private void txtTotalguaraniesEmpresaActionPerformed(ActionEvent evt) {
    }

    private void txtMontoAtransferirdolaresEmpresaFocusGained(FocusEvent evt) {
    }

    /**
     * Unlike the CHAPA fields, this handler does not reset empty text or reformat it before
     * recomputing; calculaDiferencia reads whatever text is there.
     */
    private void txtMontoAtransferirdolaresEmpresaFocusLost(FocusEvent evt) {
        calculaDiferencia();
    }

    private void txtMontoAtransferirdolaresEmpresaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { calculaDiferencia(); }
        botonGen(evt);
    }

    private void txtMontoAtransferirdolaresEmpresaKeyReleased(KeyEvent evt) {
        // The same per-keystroke reformatting as the CHAPA transfer fields.
        txtMontoAtransferirdolaresEmpresa.setText(ut.mascaraDecimal(txtMontoAtransferirdolaresEmpresa.getText()));
    }

    private void txtMontoAtransferirdolaresEmpresaKeyTyped(KeyEvent evt) {
        // The same character filter as the CHAPA dollar field.
        ut.soloDecimales(evt);
    }

    private void txtMontoAtransferirguaraniesEmpresaFocusGained(FocusEvent evt) {
    }

    private void txtMontoAtransferirguaraniesEmpresaFocusLost(FocusEvent evt) {
        calculaDiferencia();
    }

    private void txtMontoAtransferirguaraniesEmpresaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) { calculaDiferencia(); }
        botonGen(evt);
    }

    private void txtMontoAtransferirguaraniesEmpresaKeyReleased(KeyEvent evt) {
        txtMontoAtransferirguaraniesEmpresa.setText(ut.mascaraDecimal(txtMontoAtransferirguaraniesEmpresa.getText()));
    }

    private void txtMontoAtransferirguaraniesEmpresaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtTotalguaraniesEmpresa1ActionPerformed(ActionEvent evt) {
    }

    private void txtTotalguaraniesEmpresa2ActionPerformed(ActionEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is applied only when it is installed; otherwise the loop ends and the default
            // look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CierreDesCajanew.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(CierreDesCajanew.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(CierreDesCajanew.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(CierreDesCajanew.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // A standalone launch never calls Login, mostrar or mostrar2, so the user code
                // stays 0, the combo stays empty and all amounts show their "0,00" defaults.
                CierreDesCajanew dialog = new CierreDesCajanew(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Closing the window in this standalone launch ends the whole JVM, not
                        // only the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnGuardar;
    private JButton btnSalir;
    /**
     * A raw JComboBox holding "number - name" strings. The save methods split the selected string
     * to get the recipient code.
     */
    private JComboBox cmbUsuario;
    private JLabel jLabel10;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Efectivo1;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Efectivo1;
    private JLabel lbMoneda2Efectivo2;
    private JLabel lbMoneda2Efectivo3;
    private JLabel lbMoneda2Efectivo4;
    private JLabel lbMoneda2Efectivo5;
    private JLabel lbMoneda2Efectivo6;
    private JLabel lbMoneda2Efectivo7;
    private JTextField txtCajaChicadolares;
    private JTextField txtCajaChicadolaresEmpresa;
    private JTextField txtCajaChicaguaranies;
    private JTextField txtCajaChicaguaraniesEmpresa;
    private JFormattedTextField txtFechaCajaChica;
    private JTextField txtMontoATransferirdolares;
    private JTextField txtMontoATransferirguaranies;
    private JTextField txtMontoAtransferirdolaresEmpresa;
    private JTextField txtMontoAtransferirguaraniesEmpresa;
    /**
     * Public static, so mostrar2 and any other class can write the box totals without an instance.
     * The most recently built dialog owns these four fields, because each initComponents call
     * replaces them.
     */
    public static JTextField txtTotaldolares;
    public static JTextField txtTotaldolaresEmpresa;
    public static JTextField txtTotalguaranies;
    public static JTextField txtTotalguaraniesEmpresa;
    private JTextField txtTotalguaraniesEmpresa1;
    private JTextField txtTotalguaraniesEmpresa2;
    // End of variables declaration//GEN-END:variables

   
   //guarda caja normal
    private boolean guardarEmpresa(int codigo) {
        // Builds and inserts the EMPRESA (tipo 1) record from the Empresa-suffixed fields, then
        // writes its ledger entries through insertarConFechaCierre. It returns only the result of
        // the record insert; the ledger calls do not change it. A nonzero transfer writes an ENVIO
        // entry for the acting user and a RECIBIDO entry for the recipient. A nonzero petty-cash
        // amount writes a sending entry dated today and a receiving entry dated on the petty-cash
        // date.
        Transferencia_arqueocajaVO transferencia  = new Transferencia_arqueocajaVO();
        
        // The shared code from btnGuardarActionPerformed ties this record, the CHAPA record and
        // every ledger entry together.
        transferencia.setTac_codigo(codigo);
        transferencia.setTac_totalguaranies(ut.cambNumero(txtTotalguaraniesEmpresa.getText()));
        transferencia.setTac_totaldolares(ut.cambNumero(txtTotaldolaresEmpresa.getText()));
        transferencia.setTac_transferirguaranies(ut.cambNumero(txtMontoAtransferirguaraniesEmpresa.getText()));
        transferencia.setTac_transferirdolares(ut.cambNumero(txtMontoAtransferirdolaresEmpresa.getText()));
        transferencia.setTac_cajachicaguaranies(ut.cambNumero(txtCajaChicaguaraniesEmpresa.getText()));
        transferencia.setTac_cajachicadolares(ut.cambNumero(txtCajaChicadolaresEmpresa.getText()));
        // The date, user and machine for the deletion fields are filled with the creation values,
        // while tac_borrado is set to 0.
        transferencia.setTac_fecha(ut.fechaActual());
        transferencia.setTac_usuario(usuario);
        transferencia.setTac_maquina(ut.nombrePC());
        // The recipient comes from the combo text. An entry "5 - NAME" splits into ["5", "NAME"]
        // and gives 5. With nothing selected, getSelectedItem returns null and this line throws.
        String[] usua = cmbUsuario.getSelectedItem().toString().split(" - ");
        transferencia.setTac_transferidoa(Integer.parseInt(usua[0]));
        transferencia.setTac_borrado(0);
        transferencia.setTac_maquinaborrado(ut.nombrePC());
        transferencia.setTac_usuarioborrado(usuario);
        transferencia.setTac_fechaborrado(ut.fechaActual());
        // The deposit is taken from the control-panel record read at save time. The CHAPA save
        // reads it again on its own.
        PanControlVO conf = DAOPanControl.busca();
        transferencia.setTac_deposito(conf.getPc_deposito());
        // These login names are used only to build the "DE : ... A: ..." ledger descriptions.
        String nombredesde  = saberUsu(usuario);
        String nombrehasta = saberUsu(Integer.parseInt(usua[0]));
        transferencia.setTac_tipo(1);//CAJA NORMAL
        // Ledger entries are written only after this insert reports success. A failed insert
        // leaves no ledger trace for this box.
        boolean guardado = DAOTransferencia_arqueocaja.insert(transferencia);
        if (guardado) {
            // A zero transfer writes no entries. In the argument order used here, the currency is
            // 1 with guaraníes and 2 with dollars, and the amount sits in the second amount slot
            // for the sending side and the first slot for the receiving side.
            if (transferencia.getTac_transferirguaranies() != 0) {
                // The ENVIO entry is booked under the acting user with (0, amount), dated today.
                DAOIngresoEgreso.insertarConFechaCierre("TRANSFERENCIA", transferencia.getTac_codigo(), "TRANSFERENCIA(ENVIO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 1, 0, transferencia.getTac_transferirguaranies(), usuario,ut.fechaActual());
                // The matching RECIBIDO entry carries (amount, 0) and is booked under the
                // recipient taken from the combo, so the pair moves the amount from one user to
                // the other.
                DAOIngresoEgreso.insertarConFechaCierre("TRANSFERENCIA", transferencia.getTac_codigo(), "TRANSFERENCIA(RECIBIDO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 1, transferencia.getTac_transferirguaranies(), 0, Integer.parseInt(usua[0]),ut.fechaActual());

            }
            // The same pair for the dollar transfer, with currency 2.
            if (transferencia.getTac_transferirdolares() != 0) {
                DAOIngresoEgreso.insertarConFechaCierre("TRANSFERENCIA", transferencia.getTac_codigo(), "TRANSFERENCIA(ENVIO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 2, 0, transferencia.getTac_transferirdolares(), usuario,ut.fechaActual());
                DAOIngresoEgreso.insertarConFechaCierre("TRANSFERENCIA", transferencia.getTac_codigo(), "TRANSFERENCIA(RECIBIDO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 2, transferencia.getTac_transferirdolares(), 0, Integer.parseInt(usua[0]),ut.fechaActual());

            }
            //envio a caja chica
            if (transferencia.getTac_cajachicaguaranies() != 0) {// enviamos a caja chica
                // Petty cash stays with the acting user on both sides. This sending entry is dated
                // today and names the chosen petty-cash day in its text.
                DAOIngresoEgreso.insertarConFechaCierre("CAJA CHICA AUTOMATICO", transferencia.getTac_codigo(), "ENVIO DE DINERO PARA CAJA CHICA DIA " + txtFechaCajaChica.getText() + " POR ARQUEO DE CAJA ", 1, 0, transferencia.getTac_cajachicaguaranies(), usuario,ut.fechaActual());
                // The receiving entry is dated with the petty-cash date text, for example the next
                // Monday, so the money shows up on that day; its description carries today's date
                // instead.
                DAOIngresoEgreso.insertarConFechaCierre("CAJA CHICA AUTOMATICO", transferencia.getTac_codigo(), "CAJA CHICA POR ARQUEO DE CAJA DEL DIA " + ut.fechaActual(), 1, transferencia.getTac_cajachicaguaranies(), 0, usuario,txtFechaCajaChica.getText());

            }
            // The same dated pair for the dollar petty cash, using currency 2.
            if (transferencia.getTac_cajachicadolares() != 0) {// enviamos a caja chica
                DAOIngresoEgreso.insertarConFechaCierre("CAJA CHICA AUTOMATICO", transferencia.getTac_codigo(), "ENVIO DE DINERO PARA CAJA CHICA DIA " + txtFechaCajaChica.getText() + " POR ARQUEO DE CAJA ", 2, 0, transferencia.getTac_cajachicadolares(), usuario,ut.fechaActual());
                DAOIngresoEgreso.insertarConFechaCierre("CAJA CHICA AUTOMATICO", transferencia.getTac_codigo(), "CAJA CHICA POR ARQUEO DE CAJA DEL DIA " + ut.fechaActual(), 2, transferencia.getTac_cajachicadolares(), 0, usuario,txtFechaCajaChica.getText());

            }
            
        }
        // true means only that the EMPRESA record was inserted. btnGuardarActionPerformed uses it
        // to decide whether the CHAPA save runs.
        return guardado;
    }
    
    
    //guarda caja CHAPA
    private boolean guardarChapa(int codigo) {
        // Builds the CHAPA (tipo 2) record from the plain-named fields, with the same code, user,
        // recipient and deposit rules as guardarEmpresa. It writes its ledger entries through
        // insertarConFechaCierreChapa, with the concept "CAJA CHAPA" on every entry and a final
        // argument of 5. It returns only the result of the record insert.
        Transferencia_arqueocajaVO transferencia  = new Transferencia_arqueocajaVO();
        transferencia.setTac_codigo(codigo);
        transferencia.setTac_totalguaranies(ut.cambNumero(txtTotalguaranies.getText()));
        transferencia.setTac_totaldolares(ut.cambNumero(txtTotaldolares.getText()));
        transferencia.setTac_transferirguaranies(ut.cambNumero(txtMontoATransferirguaranies.getText()));
        transferencia.setTac_transferirdolares(ut.cambNumero(txtMontoATransferirdolares.getText()));
        transferencia.setTac_cajachicaguaranies(ut.cambNumero(txtCajaChicaguaranies.getText()));
        transferencia.setTac_cajachicadolares(ut.cambNumero(txtCajaChicadolares.getText()));
        transferencia.setTac_fecha(ut.fechaActual());
        transferencia.setTac_usuario(usuario);
        transferencia.setTac_maquina(ut.nombrePC());
        // The recipient is read and parsed again here, in the same way as in guardarEmpresa, so
        // both records point to the same user unless the combo changes between the two calls.
        String[] usua = cmbUsuario.getSelectedItem().toString().split(" - ");
        transferencia.setTac_transferidoa(Integer.parseInt(usua[0]));
        transferencia.setTac_borrado(0);
        transferencia.setTac_maquinaborrado(ut.nombrePC());
        transferencia.setTac_usuarioborrado(usuario);
        transferencia.setTac_fechaborrado(ut.fechaActual());
        PanControlVO conf = DAOPanControl.busca();
        transferencia.setTac_deposito(conf.getPc_deposito());
        // The tipo value is what tells this record apart from the EMPRESA one, since both share
        // the same code.
        transferencia.setTac_tipo(2);
        String nombredesde  = saberUsu(usuario);
        String nombrehasta = saberUsu(Integer.parseInt(usua[0]));
        
        // As in guardarEmpresa, the ledger entries below are written only after this insert
        // succeeds.
        boolean guardado = DAOTransferencia_arqueocaja.insert(transferencia);
        if (guardado) {
            if (transferencia.getTac_transferirguaranies() != 0) {
                // The same ENVIO and RECIBIDO pairing as guardarEmpresa: (0, amount) under the
                // acting user and (amount, 0) under the recipient, with currency 1 for guaraníes.
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "TRANSFERENCIA(ENVIO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 1, 0, transferencia.getTac_transferirguaranies(), usuario,ut.fechaActual(),5);
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "TRANSFERENCIA(RECIBIDO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 1, transferencia.getTac_transferirguaranies(), 0, Integer.parseInt(usua[0]),ut.fechaActual(),5);

            }
            if (transferencia.getTac_transferirdolares() != 0) {
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "TRANSFERENCIA(ENVIO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 2, 0, transferencia.getTac_transferirdolares(), usuario,ut.fechaActual(),5);
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "TRANSFERENCIA(RECIBIDO) POR ARQUEO DE CAJA DE : " + nombredesde +" A: " + nombrehasta, 2, transferencia.getTac_transferirdolares(), 0, Integer.parseInt(usua[0]),ut.fechaActual(),5);

            }
            //envio a caja chica
            if (transferencia.getTac_cajachicaguaranies() != 0) {// enviamos a caja chica
                // The petty-cash pair mirrors the EMPRESA one: the sending entry is dated today,
                // and the receiving entry below is dated on the petty-cash date, both under the
                // acting user.
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "ENVIO DE DINERO PARA CAJA CHICA DIA " + txtFechaCajaChica.getText() + " POR ARQUEO DE CAJA ", 1, 0, transferencia.getTac_cajachicaguaranies(), usuario,ut.fechaActual(),5);
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "CAJA CHICA POR ARQUEO DE CAJA DEL DIA " + ut.fechaActual(), 1, transferencia.getTac_cajachicaguaranies(), 0, usuario,txtFechaCajaChica.getText(),5);

            }
            if (transferencia.getTac_cajachicadolares() != 0) {// enviamos a caja chica
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "ENVIO DE DINERO PARA CAJA CHICA DIA " + txtFechaCajaChica.getText() + " POR ARQUEO DE CAJA ", 2, 0, transferencia.getTac_cajachicadolares(), usuario,ut.fechaActual(),5);
                DAOIngresoEgreso.insertarConFechaCierreChapa("CAJA CHAPA", transferencia.getTac_codigo(), "CAJA CHICA POR ARQUEO DE CAJA DEL DIA " + ut.fechaActual(), 2, transferencia.getTac_cajachicadolares(), 0, usuario,txtFechaCajaChica.getText(),5);

            }
            
        }
        // Returned to btnGuardarActionPerformed, where false shows the transfer error even though
        // the EMPRESA part has already been saved.
        return guardado;
    }
}
