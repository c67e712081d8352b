/*
 * Shows every open credit of one customer in a shared table, lets the user tick credits, and
 * totals the ticked amounts so they can be merged into one new credit sale. A customer is found by
 * code, either by pressing Enter in the code field or through the F3 search dialog (buscaCliente);
 * both paths clear the form with inicio2 and click btnBfactura, which runs buscaCredito to fill
 * the rows. Ticking a checkbox changes the table's properties, which runs total(), then
 * cotizacion() writes the combined amount into txtTotal, and "Unificar deudas" passes that amount
 * to the credit-sale dialog. The table model, the table and btnBfactura are static, so the static
 * grabar() can mark the ticked credits as deleted and reload them from outside this instance. F6
 * also prices one selected credit, with optional late interest and a collector fee, and hands it
 * to the payment dialog.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.utGen;

import View.FormAdelanto;
import View.FormCajaChica;
import View.FormCobrocliente1;
import View.FormGasto;
import View.FormHistorialpago;
import View.FormPagoFacturas;
import View.FormProveedorPcre;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements four callback interfaces. Of these, only buscaCliente, actualizaCred and Login act on
 * the form here; pagaCliente does nothing.
 */
public class FormJuntarDeudas extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {

    /**
     * Static formatting and SQL helper. It is static so the static grabar() can use it. The
     * amounts on screen go through cambDecimal for display and are read back with cambNumero.
     */
    public static utGen ut = new utGen();
    /**
     * Null until a lookup is done. After a lookup it holds whatever DAOCliente returned, and
     * buscaCredito only loads rows when its codigo is above 0.
     */
    private ClienteVO cliente;
    private RenderCuota render = new RenderCuota();
    /**
     * Filled by buscaCredito in the same order as the table rows. entXCredito finds a credit in it
     * by credit number, not by row position.
     */
    List<VentacredVO> listacred = null;
    /**
     * Holds the instalments of the credit priced most recently. buscaCredito clears it, and
     * entXCredito replaces it on each F6.
     */
    List<VentacoutVO> listacuot = null;
    /**
     * Loaded once, when the dialog is built. entXCredito reads the late-interest rate and the
     * collector-fee settings from it.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Stays 0 until Login passes a successful login. It is then handed to every dialog this form
     * opens.
     */
    private int usuario = 0;
    /**
     * Loaded once, when the dialog is built. It decides whether the date can be edited, which
     * currency is listed first, and whether btnAnular is shown.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int moneda = 0;
    /**
     * Only set when F3 opens the search dialog. buscaCliente reads the chosen code from it, so
     * that callback depends on btnVercli having run first.
     */
    private DlgBuscadorCiente buscacli;
    public static String motivo = "";

    /**
     * Static, so every instance of the dialog shares the same rows. Other code reads columns by
     * fixed position: 0 is the sale number, 3 the credit number, 4 the currency name, 5 ACTIVO or
     * BLOQUEADO, 6 the formatted balance and 7 the tick.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[0][],
            new String[]{
                "NRO.", "FECHA", "ARTICULO", "NRO. CRED.", "MONEDA", "ESTADO", "MONTO", "SELECCIONAR"
            }) {
        // Column 7 is typed Boolean, so JTable draws a checkbox there. total() and grabar() also
        // cast that column's value to Boolean.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only the tick column can be edited. Every other cell is read-only, so users cannot
        // change the amounts that total() adds up.
        public boolean isCellEditable(int row, int column) {
            if (column == 7) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Ignores its codigo argument and takes the cedula from buscacli instead. From there it
     * follows the same path as pressing Enter in the code field.
     */
    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        // A codigo above 0 means the customer exists. Any other value keeps the previous rows and
        // only blanks the name.
        if (cliente.getCodigo() > 0) {
            // inicio2 also clears txtCodCliente, which is why the cedula is written back into the
            // field straight after.
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            // doClick runs buscaCredito right away on this thread, so the table is already filled
            // when this method returns.
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Creates new form FormJuntarDeudas
     */
    public FormJuntarDeudas(java.awt.Frame parent, boolean modal) {
        // initComponents has to run first, because every call after it uses the widgets it
        // creates. Tablas then replaces the table's placeholder model with the shared one.
        super(parent, modal);
        initComponents();
        Tablas();
        // Passing 0 lists every collector and selects the first, if there is one.
        addItemCobrador(0);
        txtFecha.setValue(ut.fechaActual());
        // Rebuilds the currency list from conf, replacing the fixed list set up in initComponents.
        cmbMoneda();
        // Runs here with usuario 0 and again from Login() once the user is known.
        ocultaAnular();
    }

    /**
     * Binds the shared model to the table and sets widths for columns 0 to 5. Columns 6 and 7 keep
     * the default width.
     */
    private void Tablas() {
        // Turning off column dragging keeps view positions equal to model positions. Every
        // getValueAt(row, 3), (row, 4) and (row, 7) in this class relies on that.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        // With auto-resize off, the preferred widths are kept as set and the table scrolls
        // sideways when the columns are wider than the view.
        tabla.setAutoResizeMode(tabla.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);

    }

    /**
     * Reloads the credits of the current customer from the database, one table row per credit, and
     * adds up the total debt. If no customer has been found, or the code field is empty, nothing
     * is reloaded and lbTotaldeuda keeps its old text.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
            // Rows are removed from the last one down, so removing a row never shifts the indexes
            // of the rows still to be removed.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            listacuot = null;
            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = listacred.get(i);

                String articulos = "";
                // Type 7 is labelled JUDICICALES without a product lookup. Types 1 and 8 keep an
                // empty article text. Every other type joins its products' names, for example
                // "MESA - SILLA - ", with a trailing separator.
                if (cred.getTipoperacion() != 7) {

                    if (cred.getTipoperacion() != 8 && cred.getTipoperacion() != 1) {
                        List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                        for (VentadetVO vendet : lis) {
                            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                            articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                        }
                    }
                } else {
                    articulos = "JUDICICALES";
                }

                String temps = "";
                // A credit with no sale number takes its currency from its own code. Otherwise the
                // currency comes from the sale header.
                if (cred.getNumventa() == 0) {
                    temps = monedaDetalle(cred.getMoneda());
                } else {
                    temps = monedaVentaDetalle(cred.getNumventa());
                }

                String sd = "";
                // cobrar 0 shows ACTIVO and any other value shows BLOQUEADO. tablaMousePressed
                // looks for the BLOQUEADO text to decide whether to show the stored reason.
                if (cred.getCobrar() == 0) {
                    sd = "ACTIVO";
                } else {
                    sd = "BLOQUEADO";
                }

                // The balance comes from the instalment table, not from the credit record. For
                // instalments of 400.000 and 600.000 with 250.000 delivered, it shows 750.000.
                double monto = montototal2(cred.getCodigo() + "");
                // Each row starts unticked, so a reload always clears any ticks made before it.
                Object[] temp = {String.valueOf(cred.getNumventa()), cred.getFecha(), articulos, String.valueOf(cred.getCodigo()), temps, sd, ut.cambDecimal(monto), false};
                // Runs over the rows added so far. All of them are unticked at this point, so both
                // currency totals come out as 0.
                total();
                modelo.addRow(temp);
                // Unlike column 6, the debt total counts every credit, ticked or not, and uses the
                // credit's own total minus its delivered amount.
                totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
            }
            lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
        }
    }

    /**
     * Returns the sum of instalment totals minus the sum of deliveries for one credit. It returns
     * 0 if no row comes back or if any error occurs, including a credit string that is not a
     * number.
     */
    public static double montototal2(String cre) {
        double volver = 0;
        try {
            // trim lets " 15 " parse as 15. Text that is not a number throws here and is caught
            // below, which gives 0.
            int nrocredito = Integer.parseInt(cre.trim());
            Connection con = Conexion.conectar();
            // Deleted instalments are left out. When no rows match, SUM gives SQL NULL, and
            // getDouble reads that as 0.
            String sql = "SELECT  sum(vcta_totcuota) - sum(vcta_entrega) as cod FROM vencuota where vcta_borrado = 0 and vcta_nrocredito = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, nrocredito);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getDouble("cod");
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
    
    @Override
    public void actualizaCred() {
        buscaCredito();
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Full reset: forgets the customer, empties the table and zeroes every label, then leaves the
     * code field enabled and focused for a new search.
     */
    private void inicio() {
        cliente = null;
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        // Selecting SIN INTERES while both radio buttons are disabled means the interest toggle
        // starts from the no-interest side every time.
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        jLabelNumerofactura.setText("SIN FACTURA");
        // Index 0 goes back to the first currency. If the selection actually changes, the item
        // listener also sets moneda to 0.
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        // setSelectedIndex(0) throws on an empty combo box, so the first collector is only
        // selected when at least one was loaded.
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
        txtCodCliente.setEnabled(true);
        // The focus requested last wins, so focus ends on the code field rather than on cmbMoneda.
        txtCodCliente.requestFocus();
    }

    
    /**
     * Same reset as inicio, but cliente is kept and the code field is left disabled. The two
     * callers set cliente first and then refill the code field after this runs.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
    }
    
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuario = usuario;
        }
        ocultaAnular();
    }

    /**
     * Shared shortcut handler that every key listener forwards to. F2 opens the history, F3 the
     * search, F4 the exoneration field, F5 the instalment button, F6 the collection, F7 other
     * income and F8 the reset. F11 and Escape both close the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnExoneracion.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCobracuota.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnEntrega.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F7){
            btnOtros.doClick();
        }
         if(e.getKeyCode() == KeyEvent.VK_F2){
            btnHsitorial.doClick();
        }

    }

    /**
     * Fills the collector list with items like "12 - PEREZ, JUAN". entXCredito reads the collector
     * code back by splitting on " - " and parsing the first part, so the item format must keep
     * that prefix.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        // The matching branch below only runs for a positive code. With 0, the else branch lists
        // everyone and selects the first.
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                // If no collector matches the code, index stays 0 and the first collector is
                // selected.
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
            if (cmbCobrador.getItemCount() > 0) {
                cmbCobrador.setSelectedIndex(0);
            }
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds and places every widget with absolute pixel positions. The event methods it wires
        // up below carry all of the behaviour.
        bgCredito = new javax.swing.ButtonGroup();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        rbSininteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbIntpagado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotalfactura = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        jLabel83 = new javax.swing.JLabel();
        try {
            // The mask fixes the date text to ten characters with the year at positions 6 to 9.
            // txtFechaFocusLost relies on that layout.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        } catch (Exception e) {}
        jPanel3 = new javax.swing.JPanel();
        txtExoneracion = new javax.swing.JTextField();
        btnExoneracion = new javax.swing.JButton();
        btnCobracuota = new javax.swing.JButton();
        btnEntrega = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnOtros = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        btnHsitorial = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        lbTotalpagado = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        lbSaldofactura = new javax.swing.JLabel();
        lbSaldofacturainteres = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabelNumerofactura = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        btnBfactura = new javax.swing.JButton();
        jLabel30 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnCancelar1 = new javax.swing.JButton();
        btnSalir1 = new javax.swing.JButton();
        btnCancelar2 = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        txtTotalDolar = new javax.swing.JTextField();
        txtTotalGuarani = new javax.swing.JTextField();
        combo = new javax.swing.JComboBox();
        txtCotizacion = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        label = new javax.swing.JLabel();

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The button group makes the two radio buttons exclusive. The action handlers then enable
        // only the one that is not selected, so each click switches between them.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        bgCredito.add(rbSininteres);
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 200, 20));

        jLabel3.setText("TOTAL A PAGAR");

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);

        jLabel2.setText("TOTAL X FACTURA");

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);

        jLabel4.setText("ENTREGA");

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);

        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL DEUDA");

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });

        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });

        jLabel6.setText("SELECCIONE EL COBRADOR");

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel83.setText("FECHA DE COBRO:");

        // Starts read-only. formWindowOpened makes it editable when pc_feccobro is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtExoneracion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtExoneracion.setText("0,00");
        // Stays disabled until F4 enables it. Leaving the field disables it again through its
        // focus-lost handler.
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });
        txtExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });
        jPanel3.add(txtExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 150, -1));

        btnExoneracion.setFont(new java.awt.Font("Arial", 1, 12));
        btnExoneracion.setText("F4 Exoneracion");
        btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });
        btnExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });
        jPanel3.add(btnExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 190, 20));

        btnCobracuota.setFont(new java.awt.Font("Arial", 1, 12));
        btnCobracuota.setText("F5 Cobrar Cuotas/Entrega");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobracuotaActionPerformed(evt);
            }
        });
        btnCobracuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCobracuotaKeyPressed(evt);
            }
        });
        jPanel3.add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 190, -1));

        btnEntrega.setFont(new java.awt.Font("Arial", 1, 12));
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });
        btnEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });
        jPanel3.add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, 150, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 130, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 120, -1));

        btnOtros.setFont(new java.awt.Font("Arial", 1, 12));
        btnOtros.setText("F7 OTROS INGRESOS");
        btnOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOtrosActionPerformed(evt);
            }
        });
        jPanel3.add(btnOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 160, -1));

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnAnular.setText("Anular Deudainicial");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel3.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, -1));

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });
        jPanel3.add(btnHsitorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 190, -1));

        jButton5.setText("ADELANTO SALARIO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setText("PAG. PROVEEDORES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton6.setText("GASTOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton8.setText("CIERRE DE CAJA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setText("GASTO VEHICULO");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setText("REFINANCIAR  DEUDA");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setText("CAJA CHICA");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setText("MODIFICAR DEUDA");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setText("ANULACIONES");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        tabla2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla2.setShowHorizontalLines(false);
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setText("TOTAL PAGADO CUOTA");

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);

        jLabel13.setText("SALDO /  FACTURA");

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);

        jLabel14.setText("SALDO /  FACTURA + INTERES");

        jLabel10.setText("N\u00ba FACTURA");

        jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Only a starting list. The constructor rebuilds it through cmbMoneda() so the configured
        // currency comes first.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jButton1.setText("jButton1");

        // Disposing only closes this dialog. main() adds a System.exit listener for when it runs
        // alone.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 80, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 70, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, 330, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("BLOQUEAR CLIENTE PARA COBRANZA");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 900, 20));

        btnBfactura.setText("F9 Factura");
        btnBfactura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBfacturaActionPerformed(evt);
            }
        });
        btnBfactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBfacturaKeyPressed(evt);
            }
        });
        jPanel1.add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 70, 100, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 120, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 700, 90));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.setShowHorizontalLines(false);
        // Pressing the mouse drives the invoice-number and blocked-reason display. The click
        // handler does nothing.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tablaMousePressed(evt);
            }
        });
        // This listener is what keeps the currency totals up to date when a box is ticked or
        // unticked.
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 820, 140));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 850, 160));

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar1.setText("F8 Cancelar");
        btnCancelar1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 370, 180, 60));

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText("F11 Salir");
        btnSalir1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 370, 160, 60));

        btnCancelar2.setFont(new java.awt.Font("Arial", 1, 12));
        btnCancelar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        btnCancelar2.setText("Unificar deudas");
        btnCancelar2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar2.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar2ActionPerformed(evt);
            }
        });
        btnCancelar2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar2KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 370, 160, 60));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 90, -1));

        jLabel16.setText("TOTAL GUARANIES");
        getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 250, 130, 30));

        jLabel17.setText("TOTAL DOLARES");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 290, 130, 30));

        txtTotalDolar.setText("0,00");
        txtTotalDolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDolarKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 290, 160, 30));

        txtTotalGuarani.setText("0,00");
        txtTotalGuarani.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalGuaraniKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalGuaraniKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 250, 160, 30));

        // Index 0 shows the combined total in dollars and index 1 in guaranies, as worked out in
        // cotizacion().
        combo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CAMBIAR A DOLARES", "CAMBIAR A GUARANIES" }));
        combo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboItemStateChanged(evt);
            }
        });
        combo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboActionPerformed(evt);
            }
        });
        getContentPane().add(combo, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 270, 140, 30));

        // The exchange rate: guaranies per dollar. A value of 0 turns conversion off in
        // cotizacion().
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        getContentPane().add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 270, 70, 30));

        jLabel15.setText("COTIZACION");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 250, 70, -1));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Written by cotizacion() and read by the "Unificar deudas" button as the amount of the
        // new credit.
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 270, 140, 30));

        label.setText("DOLARES");
        getContentPane().add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 270, 70, 30));

        // Fixed size to fit the absolute positions above. The dialog is centred on the screen.
        setSize(new java.awt.Dimension(930, 491));
        setLocationRelativeTo(null);
    }

    /**
     * Selecting all the text lets a new code replace the old one as the user types.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {


        // Enter searches by cedula. An empty field or "0" counts as no code and resets the field
        // to "0".
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // Same path as buscaCliente: reset the form, show the cedula and the full name,
                // lock the field, then load the credits.
                if (cliente.getCodigo() > 0) {

                    inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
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
        // Runs for every key, Enter included, so the shortcuts also work while this field has
        // focus.
        botonGen(evt);
}

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        // Filters typed characters through the shared helper before they reach the field.
        ut.Alfanumerico(evt);
    }

    /**
     * Starts the dialog on its own on the event thread, with no owner frame, and ends the program
     * when the window closes.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormJuntarDeudas dialog = new FormJuntarDeudas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the search dialog modally, so show() blocks until it closes. buscacli must be kept
        // in the field, because buscaCliente reads the chosen code from it later.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Stores the list position, starting at 0, not the number shown in front of each item.
        moneda = cmbMoneda.getSelectedIndex();

    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves from the currency list to the code field and enables it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }

        botonGen(evt);
    }

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {
        // Other methods click this button instead of calling buscaCredito directly. That includes
        // the static grabar(), which reaches the button through its static field.
        buscaCredito(); 
    }

    /**
     * A left click shows the invoice number for the sale in column 0. Other buttons on a BLOQUEADO
     * row show the stored annulment reason of the credit in the clicked row.
     */
    private void tablaMousePressed(java.awt.event.MouseEvent evt) {

        if (SwingUtilities.isLeftMouseButton(evt)) {
            try {
                if (modelo.getRowCount() > 0) {
                    // Uses the selected row, unlike the right-click path below, which uses the row
                    // under the pointer.
                    int i = tabla.getSelectedRow();
                    String cod = (String) tabla.getValueAt(i, 0);
                    // Column 0 holds the sale number. A sale that is not found, such as number 0,
                    // shows "SIN FACTURA".
                    jLabelNumerofactura.setText(buscanumerofactura(Integer.parseInt(cod)));
                    cod.split(" - ");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // rowAtPoint gives -1 below the last row. That case returns before any column is read.
            int fila = tabla.rowAtPoint(evt.getPoint());
            if (fila < 0) {
                return;
            }
            String estado = tabla.getValueAt(fila, 5).toString().trim();
            int numeroCredito = Integer.parseInt(tabla.getValueAt(fila, 3).toString().trim());
            String pasar = "";
            if (estado.equals("BLOQUEADO")) {
                try {
                    DB.conecta();
                    // The while loop keeps the last value read. If there is no row or the query
                    // fails, pasar stays empty and the dialog still opens with empty text.
                    String busca = "select venc_anulacion from ventacre where venc_nro=" + numeroCredito;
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

    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {
        try {
            if (modelo.getRowCount() > 0 && tabla2.getRowCount() > 0
                    && ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnExoneracionActionPerformed(java.awt.event.ActionEvent evt) {
        // Only opens the field for input. The amount is read later, when entXCredito runs.
        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();

    }

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        // Only changes whether the list can be edited. entXCredito reads the selected collector
        // whether or not the box is ticked.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }

    private void txtExoneracionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtExoneracionFocusGained(java.awt.event.FocusEvent evt) {
        txtExoneracion.selectAll();

    }

    private void txtExoneracionFocusLost(java.awt.event.FocusEvent evt) {
        // An empty field becomes "0,00". Any other text is parsed and reformatted, and the field
        // is locked again in both cases.
        if (txtExoneracion.getText().equals("")) {
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        } else {
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
            txtExoneracion.setEnabled(false);
        }
    }

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {
        // Subtracts the interest shown from the total shown. With 105.000 and 5.000 of interest,
        // the total goes back to 100.000 and only CON INTERES stays enabled.
        if (rbSininteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) - ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }

    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {
        // Adds the interest shown to the total shown. With 100.000 and 5.000 of interest, the
        // total becomes 105.000 and only SIN INTERES stays enabled.
        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }

    private void btnCobracuotaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnEntregaActionPerformed(java.awt.event.ActionEvent evt) {
        // F6 prices and collects the selected credit.
        entXCredito();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // F8 clears everything, the customer included.
        inicio();
    }

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the button clicks it, then the shortcut handler still runs.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCobracuotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnExoneracionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtExoneracionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Characters 6 onward of the masked text are the year. A two-digit year such as "24"
        // becomes 2024, so "05/03/24" turns into "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing turns down dates like 31/02/2024 that lenient parsing would roll over. A
        // bad date shows a message and resets to today.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the date field reloads the credits.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // A pc_feccobro of 0 lets the user change the collection date. Any other value keeps
        // today's date fixed.
        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        if (conf.getPc_boton1cobro() == 0) {
            jButton5.setVisible(false);
        }
        if (conf.getPc_boton2cobro() == 0) {
            jButton7.setVisible(false);
        }
        // Focus starts on the customer code field once the window is shown.
        txtCodCliente.requestFocus();
    }

    private void btnOtrosActionPerformed(java.awt.event.ActionEvent evt) {
       // Opens the other-income dialog modally and logs it in as the current user.
       FormPagoFacturas f = new FormPagoFacturas(this, true);
       f.Login(usuario, true, null);
       f.show();
        
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        // Reads the credit number from column 3 of the selected row. With no row selected,
        // getValueAt throws and the catch shows the error message.
        try {
            int numcred = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());

            DialogoAviso d = new DialogoAviso(this, true, "Desea anular cuenta Nro. " + numcred);
            d.show();
            // Only a confirmed dialog marks the credit deleted. Reloading afterwards drops it from
            // the table.
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                ut.executeSQLB("update ventacre set venc_borrado = 1 where venc_nro = " + numcred);
                btnBfactura.doClick();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular credito de cliente;");
            e.printStackTrace();
        }
    }

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the payment history modally, logged in as the current user.
        FormHistorialpago fh = new FormHistorialpago(this, true);
        fh.Login(usuario, true, null);
        fh.show();
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the salary advance dialog with the current user.
        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // Unlike the other buttons, this one logs in with the user stored in Conexion rather than
        // the usuario field.
        FormProveedorPcre pagoprov = new FormProveedorPcre(null, true);
        pagoprov.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        pagoprov.show();
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the expenses dialog with the current user.
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the cash count dialog with the current user.
        FormArqueoDG a = new FormArqueoDG(null, true);
        a.Login(usuario, true, null);
        a.show();
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes 0 and the current user straight to the constructor instead of calling Login.
        FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0, usuario);
        v.show();
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the debt search with tipo 2.
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(2);
        dialog.setVisible(true);
 
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
         
    }

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the petty cash dialog with the current user.
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario, true, null);
        c.show();
    }

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {

        // Same debt search as the refinance button, but with tipo 1.
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(1);
        dialog.setVisible(true);

    }

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the annulments dialog and sets the user through setUsuario.
        FormAnulacion c = new FormAnulacion(null, true);
        c.setUsuario(usuario);
        c.show();
    }

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Same full reset as F8.
        inicio();
    }

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Closes only this dialog.
        this.dispose();
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Static, so other classes can call it without an instance. It works on the static table and
     * button, so it acts on the most recently built dialog. Each ticked row's credit gets the
     * unification reason and venc_borrado 1, then the list is reloaded, which drops those credits.
     */
    public static void grabar() {
            for (int s = 0; s < tabla.getRowCount(); s++) {
                // Every row is added with a Boolean value, so unboxing here always has a value to
                // read.
                boolean estado = (Boolean) tabla.getValueAt(s, 7);
                if (estado) {
                    int codigo = Integer.parseInt(tabla.getValueAt(s, 3).toString().trim());
                    ut.executeSQL("UPDATE ventacre SET venc_anulacion='SE UNIFICO LA DEUDA' , venc_borrado = 1 WHERE venc_nro=" + codigo);
        }
        }
        btnBfactura.doClick();
    }

    private void btnCancelar2ActionPerformed(java.awt.event.ActionEvent evt) {
         // Does nothing when the table is empty. Otherwise it passes the customer code and the
         // combined amount from txtTotal to the credit-sale dialog.
         if (modelo.getRowCount() > 0) {
        String  clientep = "";
        try {
            clientep = txtCodCliente.getText();
               double total = ut.cambNumero(txtTotal.getText());
              FormVentaCreditoParaUnificar credito = new FormVentaCreditoParaUnificar(this, true);
              // User, tipo and mode come from static fields of FormBuscadorDeudasParaCorregir, not
              // from this form's own usuario.
              credito.setUsuario(FormBuscadorDeudasParaCorregir.usua);
              credito.setTipo(FormBuscadorDeudasParaCorregir.modipasar);
              // The amount is read from txtTotal, so it is in whatever currency the combo
              // currently shows, dollars or guaranies.
              credito.ventaCre(total, 0, clientep, 0, FormBuscadorDeudasParaCorregir.modoref);  
              credito.show();  
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar cliente !");
            ex.printStackTrace();
        }
    }
        
    }
    private void btnCancelar2KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Combines the two currency totals using the exchange rate. With 730.000 guaranies, 100
     * dollars and a rate of 7.300, index 0 gives 100 + 730.000/7.300 = 200 dollars, and index 1
     * gives 100*7.300 + 730.000 = 1.460.000 guaranies.
     */
    private void cotizacion() {
        double cotizacion = ut.cambNumero(txtCotizacion.getText());
        double guarani = ut.cambNumero(txtTotalGuarani.getText());
        double dolar = ut.cambNumero(txtTotalDolar.getText());
        double monto = 0;
        // A rate of 0 or less skips conversion. The two fields are just added together and the
        // currency label is left as it was.
        if (cotizacion > 0) {
            if (combo.getSelectedIndex() == 0) {
                label.setText("DOLARES");
                monto = dolar + (guarani / cotizacion) + monto;
            } else {
                label.setText("GUARANIES");
                monto = (dolar * cotizacion) + guarani + monto;
            }
            txtTotal.setText(ut.cambDecimal(monto));
        } else {
            txtTotal.setText((ut.cambDecimal(guarani + dolar)) + "");
        }
    }
    private void txtTotalDolarKeyReleased(java.awt.event.KeyEvent evt) {
        // Reformats the text on each key release, then recomputes the combined total.
        txtTotalDolar.setText(ut.mascaraDecimal(txtTotalDolar.getText()));
        cotizacion();
    }

    private void txtTotalDolarKeyTyped(java.awt.event.KeyEvent evt) {
        // Filters typed characters so only decimal input gets in.
        ut.soloDecimales(evt);
    }

    private void txtTotalGuaraniKeyReleased(java.awt.event.KeyEvent evt) {
        // Same as the dollar field: reformat, then recompute.
        txtTotalGuarani.setText(ut.mascaraDecimal(txtTotalGuarani.getText()));
        cotizacion();
    }

    private void txtTotalGuaraniKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void comboItemStateChanged(java.awt.event.ItemEvent evt) {
        // Switching the target currency recomputes right away with the current values.
        cotizacion();
    }

    private void comboActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
        // An empty rate becomes "0,00" before it is normalised, and 0 turns conversion off.
        if (txtCotizacion.getText().equals("")) {
            txtCotizacion.setText("0,00");
        }
        txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
        cotizacion();
    }

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        // On key press the new character is not yet in the field, so this uses the old text. The
        // release handler recomputes with the new text.
        cotizacion();
    }

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        // Reformats the rate as the user types, then recomputes the combined total.
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
        cotizacion();
    }

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Runs whenever one of the table's properties changes, such as the cell editor being installed
     * or removed when a checkbox is toggled. That keeps the currency totals in line with the
     * ticks.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            total();
        }
    }

    private ButtonGroup bgCredito;
    private JButton btnAnular;
    /**
     * Static so grabar() can click it to reload. Each new dialog replaces it with its own button.
     */
    public static JButton btnBfactura;
    private JButton btnCancelar;
    private JButton btnCancelar1;
    private JButton btnCancelar2;
    private JButton btnCobracuota;
    private JButton btnEntrega;
    private JButton btnExoneracion;
    private JButton btnHsitorial;
    private JButton btnOtros;
    private JButton btnSalir;
    private JButton btnSalir1;
    private JButton btnVercli;
    private JCheckBox chkCobrador;
    private JComboBox cmbCobrador;
    private JComboBox cmbMoneda;
    private JComboBox combo;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel83;
    private JLabel jLabel9;
    private JLabel jLabelNumerofactura;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel label;
    private JLabel lbDiasatrasados;
    private JLabel lbIntpagado;
    private JLabel lbMontoatrasado;
    private JLabel lbSaldofactura;
    private JLabel lbSaldofacturainteres;
    private JLabel lbTotalEntregado;
    private JLabel lbTotalcuota;
    private JLabel lbTotaldeuda;
    private JLabel lbTotalfactura;
    private JLabel lbTotalpagado;
    private JPanel paneInteres;
    private JRadioButton rbConinteres;
    private JRadioButton rbSininteres;
    /**
     * Static so grabar() can read the ticks. Like btnBfactura, it points to the table of the most
     * recently built dialog.
     */
    public static javax.swing.JTable tabla;
    private JTable tabla2;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCotizacion;
    private JTextField txtExoneracion;
    private JFormattedTextField txtFecha;
    private JTextField txtTotal;
    private JTextField txtTotalDolar;
    private JTextField txtTotalGuarani;
    /**
     * totaldeuda is set back to 0 at the start of every buscaCredito and then added to for each
     * credit.
     */
    private double totalpagar,   totaldeuda, totalinteres;

    /**
     * Puts the configured base currency first by swapping it with GUARANI's place. For example,
     * pc_moneda 2 gives "1 - REAL", "2 - DOLAR", "3 - GUARANI", "4 - PESO", "5 - EURO". The
     * leading numbers are list positions, not currency codes.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Removing the items fires the item listener, so moneda is updated while the list is
            // rebuilt.
            cmbMoneda.removeAllItems();

            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }

    private void ocultaAnular() {
        // The user is looked up again on each call. The constructor calls this with usuario 0, and
        // Login calls it again with the real user.
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);
        // For companies 43 and 21, the button is hidden for users whose code is above 1. For every
        // other company it is always hidden. Nothing here makes it visible again once hidden.
        if (conf.getPc_empresa() == 43 || conf.getPc_empresa() == 21) {
            if (us.getCodigo() > 1) {
                btnAnular.setVisible(false);
            }
        } else {
            btnAnular.setVisible(false);
        }
    }

    private void entTotal() {
        if (modelo.getRowCount() > 0) {
            double total = 0;
            double totinte = 0;

            for (int i = 0; i < listacred.size(); i++) {
                listacuot = DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                totinte = 0;

                for (int c = 0; c < listacuot.size(); c++) {
                    double totinte2 = 0;
                    VentacoutVO cuota = listacuot.get(c);
                    if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {
                        int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                        totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                        totinte2 = totinte2 + cuota.getVcta_interes();
                        totinte = totinte + totinte2;

                    }
                    if (rbConinteres.isSelected()) {
                        total = total + totinte2;
                    } else {
                        totinte = 0;
                    }

                    total = total + (cuota.getTotalpagar() - cuota.getEntregado());
                }

            }

            int cobrador = 0;
            String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String[] temp = new String[2];
            temp = cobra.split(" - ");
            cobrador = Integer.parseInt(temp[0]);
            if (ut.cambNumero(txtExoneracion.getText()) < total) {
                FormCobrocliente1 cobro = new FormCobrocliente1(this, true);
                cobro.pagaCliente(5, 0, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, ut.trim(txtCodCliente.getText()), totinte, txtFecha.getText());
                txtExoneracion.setText("0,00");
                cobro.show();

            } else {
                JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }
    }

    /**
     * Prices the selected credit and opens the payment dialog for it. The total is the sum of
     * instalment balances, plus late interest when CON INTERES is selected, plus a collector fee
     * for each unpaid instalment when the collector code is above 1. It needs a loaded table and a
     * selected row.
     */
    private void entXCredito() {
        if (modelo.getRowCount() > 0) {
            double total = 0;
            double totinte = 0;
            int index = 0;
            int row = tabla.getSelectedRow();
            if (row != -1) {
                // Column 0 is the sale number. It decides where the payment dialog's currency
                // comes from.
                int numeroVenta = Integer.parseInt(tabla.getValueAt(row, 0).toString());
                String monedaa = tabla.getValueAt(row, 4).toString();

                int crenum = Integer.parseInt((String) tabla.getValueAt(row, 3));
                // buscar indice
                for (int s = 0; s < listacred.size(); s++) {
                    VentacredVO ven = listacred.get(s);
                    if (ven.getCodigo() == crenum) {
                        index = s;
                    }
                }
                int cobrador = 0;
                String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] temp = new String[2];
                // Parses the code prefix of the collector item, for example 12 from "12 - PEREZ,
                // JUAN".
                temp = cobra.split(" - ");
                cobrador = Integer.parseInt(temp[0]);

                // Only credits with cancelado 0 are priced. Any other value leaves the total at 0,
                // and the exoneration check below then shows its message.
                if (listacred.get(index).getCancelado() == 0) {
                    listacuot = DAOVentacuota.listaCuotas(listacred.get(index).getCodigo());

                    totinte = 0;
                    for (int c = 0; c < listacuot.size(); c++) {
                        double totinte2 = 0;
                        VentacoutVO cuota = listacuot.get(c);
                        // Type 7 credits get no late interest and no collector fee, only their
                        // balances.
                        if (listacred.get(index).getTipoperacion() != 7) {
                            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {
                                int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                                // Interest only counts after more than 5 days. For a balance of
                                // 200.000, a rate of 0,1 and 10 days: 200.000 * 0,1 / 100 * 10 =
                                // 2.000, plus any stored interest.
                                if (dias > 5) {
                                    totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                                    totinte2 = totinte2 + cuota.getVcta_interes();
                                    totinte = totinte + totinte2;
                                }
                            }
                            if (cobrador > 1) {
                                if (cuota.getPagado() == 0) {
                                    // tipIcobro 1 charges a percentage of the balance, for example
                                    // 5 on 200.000 gives 10.000. Any other type adds the fixed
                                    // amount for each unpaid instalment.
                                    if (inte.getTipIcobro() == 1) {
                                        total = total + ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador()) / 100;
                                    } else {
                                        total = total + inte.getMontocobrador();
                                    }
                                }
                            }
                        }

                        // SIN INTERES keeps the interest out of the total and resets totinte to 0,
                        // so the payment dialog is given 0 interest.
                        if (rbConinteres.isSelected()) {
                            total = total + totinte2;
                        } else {
                            totinte = 0;
                        }

                        // Every instalment's balance counts, whatever its paid flag.
                        total = total + (cuota.getTotalpagar() - cuota.getEntregado());
                    }
                }
                // The exoneration must be strictly below the total. An exoneration equal to the
                // total, or a total of 0, is turned down.
                if (ut.cambNumero(txtExoneracion.getText()) < total) {
                    FormCobrocliente1 cobro = new FormCobrocliente1(this, true);
                    // A credit with no sale maps the currency name in column 4 back to a code. A
                    // credit with a sale reads the code from the sale header.
                    if (numeroVenta == 0) {
                        cobro.setMoneda(Detallemoneda(monedaa));
                    } else {
                        cobro.setMoneda(monedaVenta(numeroVenta));
                    }
                    cobro.pagaCliente(5, crenum, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, (txtCodCliente.getText()), totinte, txtFecha.getText());

                    // The exoneration is cleared before the modal payment dialog opens, so it is
                    // not applied twice.
                    txtExoneracion.setText("0,00");
                    cobro.show();

                } else {
                    JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }
    }

    /**
     * Returns the invoice number of a sale that is not deleted. It returns "SIN FACTURA" when
     * there is no such sale or when the lookup fails.
     */
    private String buscanumerofactura(int numeroventa) {
        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = ? and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setInt(1, numeroventa);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }

   /**
    * Returns the sale's currency code, deleted sales included. It returns 0 when the sale is not
    * found or the query fails.
    */
   private int monedaVenta(int codigo) {
        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();

            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }

            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return monedaFinal;
    }

    /**
     * Reads the same currency code as monedaVenta, then turns it into the name shown in column 4.
     */
    private String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();

            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, codigo);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }

            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Codes 1 to 4 have their own names. Every other code, including 0 for a sale that was not
        // found, shows as EURO. total() counts anything that is not GUARANI in the dollar column.
        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else if (monedaFinal == 4) {
            volver = "PESO";
        } else {
            volver = "EURO";

        }

        return volver;
    }

    /**
     * Turns a credit's own currency code into a name. Code 5, and any code other than 1 to 4,
     * gives EURO.
     */
    private String monedaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";

        monedaFinal = codigo;

        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else if (monedaFinal == 4) {
            volver = "PESO";
        } else {
            volver = "EURO";

        }

        return volver;
    }

    /**
     * The reverse of the two name methods. EURO and any unknown name give 5, so a credit whose
     * code was 0 shows as EURO and comes back as 5.
     */
    private int Detallemoneda(String codigo) {
        int monedaFinal = 0;

        String volver = codigo;
        if (volver == "GUARANI") {
            monedaFinal = 1;
        } else if (volver == "DOLAR") {
            monedaFinal = 2;
        } else if (volver == "REAL") {
            monedaFinal = 3;
        } else if (volver == "PESO") {
            monedaFinal = 4;
        } else {
            monedaFinal = 5;
        }

        return monedaFinal;
    }

    private int diasDeAtraso(int codigo) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "select current_date - to_date(vcta_fechavenci,'dd/mm/yyyy') as dias  from vencuota where vcta_pagado = 0 and vcta_borrado = 0 AND vcta_nrocredito = " + codigo + " order by vcta_numcuota limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("dias");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("dias-> " + volver);
        return volver;
    }

    /**
     * Adds column 6 of the ticked rows by currency. GUARANI rows go to the guarani field and every
     * other currency to the dollar field. For example, ticked rows of 500.000 GUARANI and 120
     * DOLAR give 500.000 and 120, and cotizacion() is then called.
     */
    private void total(){
    double totalg = 0;
    double totald = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (Boolean) tabla.getValueAt(s, 7);
            if (estado) {
                if(tabla.getValueAt(s, 4).toString().trim().equals("GUARANI")){
                    // The amount is parsed back from its displayed text, so it has to stay in the
                    // format cambDecimal produced.
                    totalg = totalg+ut.cambNumero(tabla.getValueAt(s, 6).toString());
                }else{
                    totald = totald+ut.cambNumero(tabla.getValueAt(s, 6).toString());
                }
             }
        }
        txtTotalGuarani.setText(ut.cambDecimal(totalg));
        txtTotalDolar.setText(ut.cambDecimal(totald));
        cotizacion();
    }
}
