/*
 * Moves a client's vehicle credit to another client. The operator loads the current holder by
 * cedula, either with Enter in txtCodCliente or through the search dialog. That fills the field
 * cliente and lists the holder's credits in tabla1 through buscaCredito. The new holder is put
 * into the two static new-client fields, either with Enter in txtCodClienteNuevo or through the
 * static buscaCliente(String, String). Actualizar copies the selected credit in ventacre under a
 * new number, re-creates its unpaid installments in vencuota for the new client, flags the
 * original as cancelled, recomputes the copy's totals, saves a CambiodetitularidadVO and opens
 * FormImpDocumentoCambioTitular; reimpresion fills that same document from the selected row
 * without writing anything.
 */
package formularios;

import Controler.DAOCambiodetitularidad;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.CambiodetitularidadVO;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.PreVentas.FormImpDocumentoCambioTitular;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Modal dialog holding the whole transfer workflow. The field cliente is set by the Enter handler
 * or by buscaCliente(String) and read by buscaCredito. The field usuario is set only by Login and
 * goes into every installment inserted and into the history record.
 */
public class FormCambioTitular extends JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {

    /**
     * Static, so it is one button shared by every instance. The client lookups call doClick on it
     * to refill the credit table right after a client loads.
     */
    public static JButton btnBfactura;
    private JButton btnCancelar1;
    private JButton btnCancelar2;
    private JButton btnSalir1;
    private JButton btnVercli;
    private JButton btnVercli1;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel36;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable tabla1;
    private JTextField txtCliNombre;
    /**
     * Static together with txtCodClienteNuevo so the static buscaCliente(String, String) can write
     * them without an instance. Each new dialog replaces both in initComponents, so they always
     * belong to the most recently built one.
     */
    public static JTextField txtCliNombreNuevo;
    private JTextField txtCodCliente;
    public static JTextField txtCodClienteNuevo;
    private JTextField txtMotivo;
    /**
     * Search dialog kept after use so buscaCliente(String) can read the chosen cedula from it;
     * null until one of the two search buttons has been pressed.
     */
    private DlgBuscadorCiente buscacli;
    private double totalpagar;
    /**
     * Rebuilt by buscaCredito as the sum of total credit minus down payment over the credits it
     * lists.
     */
    private double totaldeuda;
    private double totalinteres;

    /**
     * Writes the code and name exactly as given, with no query against the client table.
     * Actualizar only checks that the code is not empty or all zeros and that the name is not
     * blank.
     */
    static void buscaCliente(String codigos, String nombre) {
        txtCodClienteNuevo.setText(codigos);
        txtCliNombreNuevo.setText(nombre);
    }

    /**
     * initComponents must run before Tablas, because Tablas swaps the placeholder model that
     * initComponents puts on tabla1 for modelo.
     */
    public FormCambioTitular(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton1 = new JButton();
        jPanel1 = new JPanel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel28 = new JLabel();
        btnBfactura = new JButton();
        jLabel30 = new JLabel();
        jLabel29 = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        btnCancelar1 = new JButton();
        btnSalir1 = new JButton();
        btnCancelar2 = new JButton();
        jLabel31 = new JLabel();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        txtMotivo = new JTextField();
        jLabel36 = new JLabel();
        txtCodClienteNuevo = new JTextField();
        btnVercli1 = new JButton();
        txtCliNombreNuevo = new JTextField();
        jButton2 = new JButton();

        jButton1.setText("jButton1");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Closing the window only disposes this dialog; the standalone main adds its own listener
        // that ends the program.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts at "0", so an Enter before anything is typed takes the all-zeros branch of the
        // key handler and shows the request for a code.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        // keyPressed handles Enter (lookup) and F3 (search dialog); keyTyped filters each
        // character through utGen.
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(20, 70, 150, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new AbsoluteConstraints(170, 70, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(250, 70, 380, -1));

        jLabel28.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("CAMBIO DE TITULAR");
        jPanel1.add(jLabel28, new AbsoluteConstraints(0, 10, 800, 20));

        btnBfactura.setText(" BUSCAR CUENTAS");
        btnBfactura.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBfacturaActionPerformed(evt);
            }
        });
        btnBfactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBfacturaKeyPressed(evt);
            }
        });
        jPanel1.add(btnBfactura, new AbsoluteConstraints(640, 70, 150, -1));

        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new AbsoluteConstraints(320, 50, 120, -1));

        jLabel29.setFont(new Font("Tahoma", 1, 11));
        jLabel29.setText("CEDULA  DEL CLIENTE");
        jPanel1.add(jLabel29, new AbsoluteConstraints(20, 54, 140, 10));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 0, 810, 100));

        jPanel2.setLayout(new AbsoluteLayout());

        // Placeholder model only; the constructor replaces it through Tablas with the seven-column
        // modelo.
        tabla1.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla1.setShowHorizontalLines(false);
        // mousePressed runs for every button, and the handler itself reacts only to non-left
        // clicks.
        tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabla1MouseClicked(evt);
            }

            public void mousePressed(MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.add(jScrollPane1, new AbsoluteConstraints(10, 0, 800, 140));

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 100, 820, 150));

        btnCancelar1.setFont(new Font("Arial", 1, 12));
        btnCancelar1.setText("F8 Cancelar");
        btnCancelar1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar1, new AbsoluteConstraints(340, 430, 180, -1));

        btnSalir1.setFont(new Font("Arial", 1, 12));
        btnSalir1.setText("F11 Salir");
        btnSalir1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new AbsoluteConstraints(530, 430, 160, -1));

        btnCancelar2.setFont(new Font("Arial", 1, 12));
        btnCancelar2.setText("Actualizar");
        btnCancelar2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelar2ActionPerformed(evt);
            }
        });
        btnCancelar2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelar2KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar2, new AbsoluteConstraints(170, 430, 160, -1));

        jLabel31.setFont(new Font("Tahoma", 1, 11));
        jLabel31.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel31, new AbsoluteConstraints(20, 50, -1, -1));

        jLabel32.setFont(new Font("Tahoma", 1, 11));
        jLabel32.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel32, new AbsoluteConstraints(20, 50, -1, -1));

        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel33, new AbsoluteConstraints(20, 40, 90, -1));

        jLabel34.setFont(new Font("Tahoma", 1, 11));
        jLabel34.setText("MOTIVO");
        getContentPane().add(jLabel34, new AbsoluteConstraints(20, 260, 150, 20));

        getContentPane().add(txtMotivo, new AbsoluteConstraints(170, 260, 640, -1));

        jLabel36.setFont(new Font("Tahoma", 1, 12));
        jLabel36.setText("NUEVO CLIENTE:");
        getContentPane().add(jLabel36, new AbsoluteConstraints(20, 290, 150, 20));

        txtCodClienteNuevo.setHorizontalAlignment(SwingConstants.CENTER);
        // Same "0" start as the original-client field, so both pass through the same all-zeros
        // check.
        txtCodClienteNuevo.setText("0");
        txtCodClienteNuevo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteNuevoFocusGained(evt);
            }
        });
        txtCodClienteNuevo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteNuevoKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodClienteNuevoKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodClienteNuevo, new AbsoluteConstraints(170, 290, 150, -1));

        btnVercli1.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli1.setText("VER");
        btnVercli1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercli1ActionPerformed(evt);
            }
        });
        btnVercli1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercli1KeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli1, new AbsoluteConstraints(320, 290, 70, 20));

        // Not editable, so the name can only come from the Enter lookup or from the static
        // buscaCliente(String, String).
        txtCliNombreNuevo.setEditable(false);
        getContentPane().add(txtCliNombreNuevo, new AbsoluteConstraints(390, 290, 420, -1));

        jButton2.setText("reimpresion");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new AbsoluteConstraints(40, 420, 90, -1));

        // The fixed size matches the absolute coordinates above; the layout does not grow with the
        // window.
        setSize(new Dimension(845, 514));
        setLocationRelativeTo(null);
    }

    /**
     * Selecting everything on focus lets a new cedula replace the old one, or the initial "0", as
     * the user types.
     */
    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The cedula may hold letters, so it is not parsed as a number. An empty cedula or one
            // made only of zeros is refused.
            if (!txtCodCliente.getText().matches("0*")) {
                // Replaces the field cliente, which buscaCredito later reads, so a failed lookup
                // also leaves a client with no positive code and buscaCredito then lists nothing.
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);

                // A positive code is the only sign used for "found"; anything else shows the
                // not-found message and blanks the name.
                if (cliente.getCodigo() > 0) {
                    // inicio2 blanks both client fields and the table, so the cedula and name have
                    // to be written back after it, not before.
                    inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // Locks the cedula while its credits are shown; inicio unlocks it again.
                    txtCodCliente.setEnabled(false);
                    // Loads the credit table at once, without a separate click on the search
                    // button.
                    btnBfactura.doClick();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }

        // Runs for every key, Enter included, so F3 opens the search dialog from this field as
        // well.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
        // The character filter itself lives in utGen; this field only delegates to it.
        ut.Alfanumerico(evt);
    }

    /**
     * The two search buttons differ only in the origin value passed to the dialog: 1 here and 8
     * for the new client. show() blocks until the modal search closes.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBfacturaActionPerformed(ActionEvent evt) {
        buscaCredito();
    }

    private void tabla1MousePressed(MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt)) {
            String estado = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString().trim();
            int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
            String pasar = "";
            if (estado.equals("BLOQUEADO")) {
                try {

                    DB.conecta();

                    String busca = "select venc_anulacion from ventacre where venc_numventa="
                            + numeroVenta;
                    DB.executeSQLQuery(busca);
                    while (DB.resultset.next()) {
                        pasar = DB.resultset.getString("venc_anulacion");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FormMotivoCancelarPago dialog = new FormMotivoCancelarPago(null, true);
                dialog.Mostrar(pasar);
                dialog.setVisible(true);
            }
        }
    }

    /**
     * Enter is mapped to doClick here so it triggers the search like a mouse click does.
     */
    private void btnBfacturaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Puts the cursor in the cedula field as soon as the dialog appears.
     */
    private void formWindowOpened(WindowEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void tabla1MouseClicked(MouseEvent evt) {
    }

    /**
     * Full reset of the form through inicio, ready for another holder.
     */
    private void btnCancelar1ActionPerformed(ActionEvent evt) {
        inicio();
    }

    private void btnCancelar1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalir1ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void btnSalir1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Main operation, run as one pass inside a single try. It copies the credit, re-creates the
     * pending installments, updates both credits, recomputes totals, fills the print dialog and
     * records the history. The order matters: the totals update reads installments that the loop
     * has just inserted, and the print amount reads the saldo that the totals update has just
     * written.
     */
    private void btnCancelar2ActionPerformed(ActionEvent evt) {
        // With an empty table the button does nothing at all, with no message.
        if (modelo.getRowCount() > 0) {
            // Examples of refused input: code "0", "000" or "" (all match 0*), or a name made only
            // of spaces.
            if (txtCodClienteNuevo.getText().matches("0*") || txtCliNombreNuevo.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(this, "Favor seleccionar el nuevo cliente!!!");
                return;
            }

            // Any answer other than RET_OK leaves the database untouched.
            DialogoAviso dia = new DialogoAviso(this, true,
                    "Desea confirmar operación?");
            dia.show();
            if (dia.getReturnStatus() == DialogoAviso.RET_OK) {

                try {
                    // Columns 0 and 1 are the sale and credit numbers, as laid out in Tablas;
                    // reordering is disabled, so these view indexes match the model.
                    int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
                    int numeroCredito = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString());

                    // INSERT ... SELECT duplicates the original ventacre row, column for column.
                    // The CASE gives the copy max(venc_nro)+1 whenever the original number is
                    // positive, and venc_creditoanterior stores the original number so the next
                    // query can find the copy. Example: highest number 120, original 57, so the
                    // copy becomes 121 with venc_creditoanterior 57. The copy still names the old
                    // client until the UPDATE further down.
                    String sqlcredito = "INSERT INTO ventacre(venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, fechasct, usuariosct, maquinasct, venc_moneda, venc_tipomodi, venc_anulacion, venc_cobrar, venc_bloqueoautomatico, venc_moti, venc_usuariobloqueo, venc_horafecha, venc_otromonto, venc_montototal, venc_detallereferencia, venc_referencia, venc_fechadesistir, venc_escribania, venc_ubicacion, venc_chasis, venc_chapa, venc_gasto, venc_montoventa, venc_tipo, venc_judiciales, venc_numerochapa, venc_entregadochapa, venc_entregadocedulaverde, venc_nrodeorden, venc_liquidacionverificacion, venc_resultadoverificacion, venc_nroescritura, venc_fechaescritura, venc_nroentradachapa, venc_empresavendedora, venc_liquidado, venc_codgastorecision, venc_pagare, venc_empresa, venc_ultimopago, venc_creditoanterior) SELECT case when venc_nro>0 then (select max(venc_nro)+1 from ventacre ) end venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, fechasct, usuariosct, maquinasct,venc_moneda, venc_tipomodi, venc_anulacion, venc_cobrar, venc_bloqueoautomatico, venc_moti, venc_usuariobloqueo, venc_horafecha, venc_otromonto, venc_montototal, venc_detallereferencia, venc_referencia, venc_fechadesistir, venc_escribania, venc_ubicacion, venc_chasis, venc_chapa, venc_gasto, venc_montoventa, venc_tipo, venc_judiciales, venc_numerochapa, venc_entregadochapa, venc_entregadocedulaverde, venc_nrodeorden, venc_liquidacionverificacion, venc_resultadoverificacion, venc_nroescritura, venc_fechaescritura, venc_nroentradachapa, venc_empresavendedora, venc_liquidado, venc_codgastorecision, venc_pagare, venc_empresa, venc_ultimopago, venc_nro as venc_creditoanterior FROM ventacre where venc_nro =" + numeroCredito;

                    ut.executeSQL(sqlcredito);

                    // The new credit is found through venc_creditoanterior, not by number. If this
                    // credit was already transferred once, more than one row matches and the
                    // newest one, with the highest number, is used.
                    DB.conecta();
                    String sqlver2 = "SELECT venc_nro as nro "
                            + " FROM ventacre where venc_creditoanterior =" + numeroCredito + " ORDER BY venc_nro DESC";
                    DB.executeSQLQuery(sqlver2);
                    // Stays 0 if the copy did not insert anything. The change then stops here, so
                    // nothing below points at credit 0.
                    int creditonuevo = 0;
                    if (DB.resultset.next()) {
                        creditonuevo = DB.resultset.getInt("nro");
                    }
                    DB.desconecta();
                    if (creditonuevo == 0) {
                        throw new Exception("No se genero el nuevo credito");
                    }

                    // text fields go into SQL literals, so single quotes are doubled
                    String codClienteNuevo = txtCodClienteNuevo.getText().replace("'", "''");

                    DB.conecta();
                    // Takes only installments that are neither paid nor deleted, in installment
                    // order. For each one, saldo is what remains: total 500000 with 200000 already
                    // paid gives 300000.
                    String sqlcuenta = "SELECT vcta_fechavenci as vencimiento, vcta_numventa as venta, "
                            + "vcta_totcuota - vcta_entrega as saldo, vcta_tipocuota as tipo FROM vencuota where "
                            + "vcta_nrocredito = " + numeroCredito + " and vcta_pagado = 0 and vcta_borrado = 0 order by vcta_numcuota";
                    DB.executeSQLQuery(sqlcuenta);
                    // Renumbers from 1 whatever the original numbers were, so pending installments
                    // 4, 5 and 6 become 1, 2 and 3 on the new credit.
                    int cuota = 0;
                    // Ends up holding the sale number of the last installment read; it stays 0
                    // when the credit has no pending installments.
                    int ventanueva = 0;
                    while (DB.resultset.next()) {
                        cuota++;

                        String vencimiento = comillas(DB.resultset.getString("vencimiento"));
                        double saldo = DB.resultset.getDouble("saldo");
                        String tipo = comillas(DB.resultset.getString("tipo"));
                        int venta = DB.resultset.getInt("venta");
                        ventanueva = venta;

                        // Each new installment carries the new client and the new credit. Its
                        // total is the pending remainder, with 0 paid and 0 interest, and it keeps
                        // the original due date, which also goes into vcta_fechaultpago. The audit
                        // fields get today's date, usuario and the machine name. vcta_nro is
                        // max+1, computed again for every row.
                        String sqlinsert = "INSERT INTO vencuota( "
                                + "  vcta_nro, vcta_numcuota, vcta_cobrador, vcta_numventa, vcta_tipcobro, "
                                + "  vcta_cliente, vcta_fechavenci, vcta_totcuota, "
                                + "  vcta_interescre,  vcta_entrega, vcta_nrocredito, vcta_pagado, vcta_borrado, vcta_interes, "
                                + "  vcta_entinteres, vcta_fechaultpago, vcta_nroliquidacion, vcta_liquidado, "
                                + "    fechasct, usuariosct, maquinasct, vcta_tipocuota,  "
                                + "  vcta_referencia, vcts_judiciales, vcta_ultimacuota)"
                                + " VALUES ((select max(vcta_nro)+1 from vencuota), " + cuota + ", 0, " + venta + ",0, '"
                                + codClienteNuevo + "', '" + vencimiento + "', " + saldo + ", 0, 0, " + creditonuevo + ", 0, 0, 0, 0, '"
                                + vencimiento + "', 0, 0, '" + ut.fechaActual() + "', " + usuario + ", '" + comillas(ut.nombrePC()) + "', '" + tipo + "', 0, 0, 0)";

                        ut.executeSQL(sqlinsert);
                    }
                    DB.desconecta();

                    // The new credit now points at the new client, and its note names the former
                    // holder, with quotes doubled.
                    String sqlcred = "UPDATE ventacre SET venc_cliente='" + codClienteNuevo + "', venc_anulacion = 'GENERADO POR CAMBIO DE TITULARIDAD DE  " + txtCliNombre.getText().replace("'", "''") + " ' WHERE venc_nro = " + creditonuevo;
                    ut.executeSQL(sqlcred);

                    // The original credit keeps its number but gets the typed reason plus the new
                    // holder's name, venc_cancelado 4 and venc_borrado 1.
                    String updori = "UPDATE ventacre SET venc_anulacion = '" + txtMotivo.getText().trim().replace("'", "''") + " - cambio de titular al cliente " + txtCliNombreNuevo.getText().replace("'", "''") + " ', venc_cancelado = 4, venc_borrado = 1 where venc_nro = " + numeroCredito;
                    ut.executeSQL(updori);

                    // Recomputes the copy from its own installments: total and saldo are the sum
                    // of vcta_totcuota, and paid is the sum of vcta_entrega, which is 0 for rows
                    // just inserted. Example: 300000 + 500000 gives total = saldo = 800000. With
                    // no installments, SQL SUM gives NULL for all three.
                    String updo = "UPDATE ventacre SET venc_totalc= (SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = " + creditonuevo + "), venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = " + creditonuevo + "), venc_saldo=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = " + creditonuevo + ") WHERE venc_nro=" + creditonuevo;
                    ut.executeSQL(updo);

                    // The original sale decides the currency combo of the document; the new sale
                    // further down decides the label.
                    VentacabVO vc = DAOVenta.BuscaVenta(numeroVenta);

                    // The print dialog is built first, its static fields are filled next, and it
                    // is shown only after the history record is saved.
                    FormImpDocumentoCambioTitular dialog = new FormImpDocumentoCambioTitular(this, true, numeroVenta);
                    FormImpDocumentoCambioTitular.reimpresion = 1;
                    FormImpDocumentoCambioTitular.txtCodCliente.setText(txtCodCliente.getText());
                    FormImpDocumentoCambioTitular.txtCliNombre.setText(txtCliNombre.getText());

                    // Currency 1 selects the first entry; every other currency selects the second.
                    if (vc.getMoneda() == 1) {
                        FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(0);
                    } else {
                        FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(1);
                    }

                    FormImpDocumentoCambioTitular.txtCredito.setText(creditonuevo + "");
                    FormImpDocumentoCambioTitular.txtVenta.setText(ventanueva + "");
                    // Only currencies 1 and 2 set the label; any other value leaves whatever text
                    // the label already had.
                    VentacabVO ventaNuevos = DAOVenta.BuscaVenta(ventanueva);

                    if (ventaNuevos.getMoneda() == 1) {
                        FormImpDocumentoCambioTitular.labelTotalNuevaVENTA.setText("GUARANIES");
                    }
                    if (ventaNuevos.getMoneda() == 2) {
                        FormImpDocumentoCambioTitular.labelTotalNuevaVENTA.setText("DOLARES");
                    }

                    // Reads back the saldo that the totals update has just written; it stays 0
                    // when the row is not found. The same amount fills the three amount fields of
                    // the document.
                    DB.conecta();
                    String sqlver2s = "SELECT venc_saldo as nro "
                            + " FROM ventacre where venc_nro =" + creditonuevo;
                    DB.executeSQLQuery(sqlver2s);
                    double monto = 0;
                    if (DB.resultset.next()) {
                        monto = DB.resultset.getDouble("nro");
                    }
                    DB.desconecta();

                    FormImpDocumentoCambioTitular.txtCodCliente1.setText(txtCodClienteNuevo.getText());
                    FormImpDocumentoCambioTitular.txtCliNombre1.setText(txtCliNombreNuevo.getText());

                    // Column 6 holds the chasis that buscaCredito took from the sale's products.
                    String chasis = tabla1.getValueAt(tabla1.getSelectedRow(), 6).toString();
                    FormImpDocumentoCambioTitular.txtChasis.setText(chasis);

                    FormImpDocumentoCambioTitular.txtMontoPagare.setText(ut.cambDecimal(monto));
                    FormImpDocumentoCambioTitular.txtMontoAumentar.setText(ut.cambDecimal(monto));
                    FormImpDocumentoCambioTitular.txtTotalNuevo.setText(ut.cambDecimal(monto));
                    
                    
                    // History row linking old and new cedula, sale and credit, with the amount,
                    // the currency of the new sale, the user and the machine.
                    CambiodetitularidadVO cambiodetitularidad = new CambiodetitularidadVO();
                    cambiodetitularidad.setCmt_fecha(ut.fechaActual());
                    cambiodetitularidad.setCmt_civiejo(txtCodCliente.getText());
                    cambiodetitularidad.setCmt_ventavieja(numeroVenta);
                    cambiodetitularidad.setCmt_creditoviejo(numeroCredito);
                    cambiodetitularidad.setCmt_chasis(chasis);
                    cambiodetitularidad.setCmt_montodeuda(monto);
                    cambiodetitularidad.setCmt_moneda(ventaNuevos.getMoneda());
                    cambiodetitularidad.setCmt_cinuevo(txtCodClienteNuevo.getText());
                    cambiodetitularidad.setCmt_ventanuevo(ventanueva);
                    cambiodetitularidad.setCmt_creditonuevo(creditonuevo);
                    cambiodetitularidad.setCmt_usuario(usuario);
                    cambiodetitularidad.setCmt_maquina(ut.nombrePC());
                    // The document is shown and the form reset only when the insert returns true;
                    // with false nothing further happens here, and the credit and installment
                    // changes above are already written either way.
                    if(DAOCambiodetitularidad.insert(cambiodetitularidad)){
                    dialog.show();
                    inicio();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in the steps above, including the "No se genero" case, ends here
                    // with its message shown to the user.
                    JOptionPane.showMessageDialog(this, "No se pudo completar el cambio de titular: " + e.getMessage());
                }
            }
        }
    }

    private double totalGasto(String chasis) {
        double total = 0;
        try {
            Connection conn = Conexion.conectar();
            String sql = "select gv_codigo,gv_moneda,gv_estado, to_char(gv_fecha, 'dd/MM/yyyy') as fecha,  gv_detalle, gv_monto from gastos_vehiculo where trim(upper(gv_vehiculo)) = trim(upper(?))  and gv_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, chasis);
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
                int moneda = rs.getInt("gv_moneda");

                if (moneda == 0) {
                    total = total + ut.aCambio(rs.getDouble("gv_monto"), 1);
                } else {
                    total = total + rs.getDouble("gv_monto");
                }
            }
            conn.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Doubles single quotes so a value fits inside a SQL string literal, for example O'Neil
     * becomes O''Neil; null comes back as null.
     */
    private String comillas(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    private void btnCancelar2KeyPressed(KeyEvent evt) {
    }

    private void txtCodClienteNuevoFocusGained(FocusEvent evt) {
    }

    /**
     * Same lookup as for the original holder, but it only fills the name. It uses a local
     * ClienteVO, so the field cliente, which buscaCredito reads, keeps the original holder. Unlike
     * that handler, it does not pass keys to botonGen.
     */
    private void txtCodClienteNuevoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodClienteNuevo.getText().matches("0*")) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodClienteNuevo.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombreNuevo.setText(cliente.getNombre() + " " + cliente.getApellido());
                } else {
                    txtCliNombreNuevo.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodClienteNuevo.setText("0");
                txtCliNombreNuevo.setText("");
            }
        }
    }

    private void txtCodClienteNuevoKeyTyped(KeyEvent evt) {
    }

    /**
     * Origin 8 marks the search as being for the new holder; otherwise this is the same as the F3
     * search.
     */
    private void btnVercli1ActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(8);
        buscacli.show();
    }

    private void btnVercli1KeyPressed(KeyEvent evt) {
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        int numeroVenta = Integer.parseInt(txtCodClienteNuevo.getText());
        VentacabVO vc = DAOVenta.BuscaVenta(numeroVenta);

        FormImpDocumentoCambioTitular dialog = new FormImpDocumentoCambioTitular(this, true, numeroVenta);
        FormImpDocumentoCambioTitular.reimpresion = 1;
        FormImpDocumentoCambioTitular.txtCodCliente.setText(txtCodCliente.getText());
        FormImpDocumentoCambioTitular.txtCliNombre.setText(txtCliNombre.getText());

        if (vc.getMoneda() == 1) {
            FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(0);
        } else {
            FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(1);
        }

    }

    /**
     * Reprints the document for the selected row without writing to the database and without
     * saving a history record. Because ventanueva equals numeroVenta here, both sale lookups read
     * the same sale. The amount is the current saldo of the selected credit.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        try {
            // The sale and credit are those of the selected row of tabla1 (columns 0 and 1, as laid
            // out in Tablas()); the client fields come from this form.
            int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
            int creditonuevo = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString());
            int ventanueva = numeroVenta;

            VentacabVO vc = DAOVenta.BuscaVenta(numeroVenta);

            FormImpDocumentoCambioTitular dialog = new FormImpDocumentoCambioTitular(this, true, numeroVenta);
            FormImpDocumentoCambioTitular.reimpresion = 1;
            FormImpDocumentoCambioTitular.txtCodCliente.setText(txtCodCliente.getText());
            FormImpDocumentoCambioTitular.txtCliNombre.setText(txtCliNombre.getText());

            if (vc.getMoneda() == 1) {
                FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(0);
            } else {
                FormImpDocumentoCambioTitular.cmbMoneda.setSelectedIndex(1);
            }

            FormImpDocumentoCambioTitular.txtCredito.setText(creditonuevo + "");
            FormImpDocumentoCambioTitular.txtVenta.setText(ventanueva + "");
            VentacabVO ventaNuevos = DAOVenta.BuscaVenta(ventanueva);

            if (ventaNuevos.getMoneda() == 1) {
                FormImpDocumentoCambioTitular.labelTotalNuevaVENTA.setText("GUARANIES");
            }
            if (ventaNuevos.getMoneda() == 2) {
                FormImpDocumentoCambioTitular.labelTotalNuevaVENTA.setText("DOLARES");
            }

            // The saldo is read fresh from ventacre rather than from the table, and it is 0 when
            // the credit is not found.
            DB.conecta();
            String sqlver2s = "SELECT venc_saldo as nro "
                    + " FROM ventacre where venc_nro =" + creditonuevo;
            DB.executeSQLQuery(sqlver2s);
            double monto = 0;
            if (DB.resultset.next()) {
                monto = DB.resultset.getDouble("nro");
            }
            DB.desconecta();

            FormImpDocumentoCambioTitular.txtCodCliente1.setText(txtCodClienteNuevo.getText());
            FormImpDocumentoCambioTitular.txtCliNombre1.setText(txtCliNombreNuevo.getText());

            // Needs a selected row in tabla1; otherwise getSelectedRow() is -1 and the catch
            // below reports the failure.
            String chasis = tabla1.getValueAt(tabla1.getSelectedRow(), 6).toString();
            FormImpDocumentoCambioTitular.txtChasis.setText(chasis);

            FormImpDocumentoCambioTitular.txtMontoPagare.setText(ut.cambDecimal(monto));
            FormImpDocumentoCambioTitular.txtMontoAumentar.setText(ut.cambDecimal(monto));

            FormImpDocumentoCambioTitular.txtTotalNuevo.setText(ut.cambDecimal(monto));

            // Shown only after every static field is filled, as in the transfer.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo reimprimir el documento: " + e.getMessage());
        }



    }

    /**
     * Standalone launch with no parent. Login is never called here, so usuario stays 0, and
     * closing the window ends the program.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCambioTitular dialog = new FormCambioTitular(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    ///////////////////////////////////////////////////VARIABLES
    private utGen ut = new utGen();
    /**
     * Null after inicio, so buscaCredito lists nothing until a holder is loaded again.
     */
    private ClienteVO cliente;
    /**
     * Backs tabla1; Tablas gives it seven columns, and the handlers read columns 0, 1 and 6 by
     * position.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Field initializers run before the constructor body, so these two lookups go to the database
     * each time the dialog is created, ahead of initComponents.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * 0 until Login is called with login true; it is written into usuariosct of each new
     * installment and into the history record.
     */
    private int usuario = 0;
    private PanControlVO conf = DAOPanControl.busca();
    private int moneda = 0;
    public static String motivo = "";

    /**
     * Same steps as the Enter handler of txtCodCliente, but the cedula comes from buscacli, so a
     * search dialog must have been opened first. After a successful lookup, inicio2 clears the
     * fields, the cedula and name are written back, and the credits are loaded.
     */
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    private void Tablas() {
        // JTable.getValueAt takes view columns; without reordering, view index and model index
        // stay equal, so the positional reads of columns 0, 1, 5 and 6 stay correct.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo);
        String[] temp = new String[7];
        temp[0] = "NRO. VENTA";
        temp[1] = "NRO. CREDITO";
        temp[2] = "FECHA";
        temp[3] = "DETALLE VEHICULO";
        temp[4] = "SALDO CUENTA";
        temp[5] = "MONEDA";
        temp[6] = "CHASIS";
        // Sets the headers and starts with zero rows.
        modelo.setDataVector((Object[][]) null, temp);
        // With auto-resize off, the preferred widths below hold (800 pixels in all), and the
        // scroll pane scrolls sideways when needed.
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);

    }

    /**
     * Lists the credits of the loaded holder by cedula and fills one row per credit. The guard
     * needs a loaded client with a positive code and a non-empty cedula field; otherwise the table
     * is left as it was and only the total is reset.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        if (cliente != null && (!txtCodCliente.getText().equals("")) && cliente.getCodigo() > 0) {
            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));

            // Rows are removed from the last one down, so each removal leaves the indexes still to
            // be removed unchanged.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            listacuot = null;
            String articulos = "";
            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = listacred.get(i);
                String[] temp = new String[7];
                List<VentadetVO> lis;
                articulos = "";
                String chasis = "";

                // Credits whose operation type is 1, 7 or 8 are left out of the table and of the
                // total.
                if (cred.getTipoperacion() != 7 && cred.getTipoperacion() != 8 && cred.getTipoperacion() != 1) {

                    lis = DAOVenta.listaDetalle(cred.getNumventa());
                    // Product details are joined with " - ", and the chasis ends as the origin
                    // code of the last detail line. Example: lines "auto x" and "casco" give "AUTO
                    // X - CASCO - ".
                    for (VentadetVO vendet : lis) {
                        ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                        articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                        chasis = vendet.getProducto().getCodorigen();
                    }
                    temp[0] = String.valueOf(cred.getNumventa());
                    temp[1] = String.valueOf(cred.getCodigo());
                    temp[2] = cred.getFecha();
                    temp[3] = articulos;
                    // The balance comes from the installments through saldoDeuda, while the total
                    // on the next lines uses the credit's own totals.
                    temp[4] = saldoDeuda(cred.getCodigo());
                    temp[5] = monedaVentaDetalle(cred.getNumventa());
                    temp[6] = chasis;

                    modelo.addRow(temp);
                    totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
                }
            }
        }
    }

    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
            double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Full reset: drops the holder and the table, clears the reason and returns focus to the
     * unlocked cedula field. The new-client fields are not cleared, so the next transfer starts
     * with the previous new holder still filled in.
     */
    private void inicio() {

        cliente = null;
        listacred = null;
        listacuot = null;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }


        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtMotivo.setText("");
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();

    }

    /**
     * Clears the table and both original-client fields, and locks the cedula. It keeps cliente,
     * because the callers write the found client back and then call buscaCredito, which needs it.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }


        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
    }

    /**
     * Only a successful login changes usuario; a call with false keeps the previous value.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login == true) {
            usuario = usuarios;
        }
    }

    /**
     * Reloads the table for the holder already in cliente.
     */
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * Only F3 is handled, and it opens the original-holder search from any field that forwards its
     * keys here.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    /**
     * Maps ven_moneda to a label. 4 shows as PESO; any other value, including a missing sale, shows
     * as EURO.
     */
    private String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            // Only the first row is read; when the sale is not found, monedaFinal stays 0.
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = "1 - GUARANI";
        } else if (monedaFinal == 2) {
            volver = "2 - DOLAR";
        } else if (monedaFinal == 3) {
            volver = "3 - REAL";
        } else if (monedaFinal == 4) {
            volver = "4 - PESO";
        } else {
            volver = "4 - EURO";
        }
        return volver;
    }

    /**
     * Balance of one credit over its non-deleted installments, paid ones included. Example: three
     * installments of 500000 with 500000, 200000 and 0 paid give 1500000 - 700000 = 800000. With
     * no rows, SUM yields NULL, getDouble returns 0, and 0 is what gets formatted.
     */
    private String saldoDeuda(int codigo) {
        double volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT sum(vcta_totcuota) - sum(vcta_entrega) as saldo FROM vencuota where vcta_borrado = 0 and vcta_nrocredito ="+codigo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The balance is returned already formatted as text for the table cell; errors are only
        // printed and leave it at 0.
        return ut.cambDecimal(volver);
    }
}
