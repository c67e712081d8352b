package formularios;
import Controler.DAODeposito;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;

import java.util.List;


/**
 * Dialog with filters, totals and tables for a sales report. Every component field is static, so
 * constructing a second dialog reassigns the fields that the static methods below read.
 */
public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Sets the date range and runs buscar(). The date fields are created in initComponents, so a
     * dialog must have been constructed before this static call.
     */
    public static void mostrarBalance(String desde, String hasta) {
        // The date fields use a ##/##/#### mask, so the value should be two digits, two digits and
        // four digits with slashes, e.g. "05/03/2021".
        txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
    }

    /**
     * The code must be a decimal integer string. Integer.parseInt throws NumberFormatException on
     * null, on an empty string, on letters or surrounding spaces, and on values past the int
     * range.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarVendedor(Integer.parseInt(codigo));
        

        
    }
    
    /**
     * Declared outside the generated variables block but assigned in initComponents. carDeposito
     * reads it statically, so it is null until a dialog has been built.
     */
    private static javax.swing.JComboBox cmbDeposito;
    /**
     * initComponents must run first because the calls after it use the component fields it
     * creates.
     */
    public FormDetalleventaNew1 (java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents ();
        
        tabPopular();
        inicializa ();
        
        carCategoria ();
        
        cmbMoneda ();
        

        
        
    }
/**
 * Rebuilds cmbDeposito from the non-deleted empresa rows, ordered by emp_cod. This replaces the
 * three fixed items set in initComponents.
 */
public static void carDeposito () {
        // removeAllItems can fire this combo's item and action listeners while the list is being
        // cleared. If the query returns no rows, the combo stays empty.
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa ("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            // Each item is one string of nine fields joined by " - ", with the code first. For
            // code 3 and empresa "X", the item starts "3 - X - ", so the code is the text before
            // the first " - ". A null field is rendered as "null".
            cmbDeposito.addItem(dep.getCodigo() + " - " +
                                 dep.getEmpresa() + " - " +
                                 dep.getPropietario() + " - " +
                                 dep.getCedula()+ " - " +
                                 dep.getRucpropietario()+ " - " +
                                 dep.getVendedornombre()+ " - " +
                                 dep.getVendedorruc()+ " - " +
                                 dep.getVendedornacionalidad()+ " - " +
                                 dep.getVendedorestadocivil());
            
                                 
        }
    }
   
    

  /**
   * Builds every widget, wires each listener to its handler method, and places everything with
   * absolute coordinates on a 1280x577 window.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        TIPO = new javax.swing.ButtonGroup();
        ESTADO = new javax.swing.ButtonGroup();
        BUSQUEDAPOR = new javax.swing.ButtonGroup();
        jPanel3 = new javax.swing.JPanel();
        rbContanulado = new javax.swing.JRadioButton();
        rbCreanulado = new javax.swing.JRadioButton();
        rbAnulados = new javax.swing.JRadioButton();
        rbOferta = new javax.swing.JRadioButton();
        rbActivos = new javax.swing.JRadioButton();
        jLabel11 = new javax.swing.JLabel();
        lbTotdescuento = new javax.swing.JLabel();
        lbTotalsindescuento = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbTotutilunitario = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        chkVerificado = new javax.swing.JCheckBox();
        chkNoVerificado = new javax.swing.JCheckBox();
        chkVehiculoPartePago = new javax.swing.JCheckBox();
        txtModificado = new javax.swing.JCheckBox();
        chkDesistieron = new javax.swing.JCheckBox();
        txtVehiculoVendido = new javax.swing.JTextField();
        chkFactura = new javax.swing.JCheckBox();
        txtFactura = new javax.swing.JTextField();
        chkDuplicado = new javax.swing.JCheckBox();
        jComboBoxOrdenar = new javax.swing.JComboBox();
        chkVehiculoVendido = new javax.swing.JCheckBox();
        chkCliente = new javax.swing.JCheckBox();
        txtCliente = new javax.swing.JTextField();
        jComboBoxComision = new javax.swing.JComboBox();
        jComboBoxVendedores = new javax.swing.JComboBox();
        jButton7 = new javax.swing.JButton();
        btnSalir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaEntregas = new javax.swing.JTable();
        jButton8 = new javax.swing.JButton();
        txtSaldoGuarani = new javax.swing.JLabel();
        txtSaldoDolar = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        txtEntregaDolar = new javax.swing.JLabel();
        txtEntregaGuarani = new javax.swing.JLabel();
        txtUtilidadGuarani = new javax.swing.JLabel();
        txtUtilidadDolar = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtVentaGuarani = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCompraGuarani = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jYearChooser1 = new com.toedter.calendar.JYearChooser();
        jButton5 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtItemDolar = new javax.swing.JLabel();
        txtItemGuarani = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        txtDesistieron = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        chkMoneda = new javax.swing.JCheckBox();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox();
        // If the mask constructor or any statement in this try throws, the empty catch skips the
        // rest of the block. The fields assigned after that point stay null, yet the statements
        // after the catch use txtFechainicial, txtFechafinal, cmbMoneda, jPanel2 and others.
        try {
            // The mask accepts only digits in the # places: two, two and four, separated by fixed
            // slashes.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            // Both date fields share one MaskFormatter instance.
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox();
            jPanel2 = new javax.swing.JPanel();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            rbTodos = new javax.swing.JRadioButton();
            btnBuscar = new javax.swing.JButton();
            chkVendedor = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox();
            jLabel5 = new javax.swing.JLabel();
            chkEmpresa = new javax.swing.JCheckBox();
            cmbDeposito = new javax.swing.JComboBox();
            chkCi = new javax.swing.JCheckBox();
            jTextField2 = new javax.swing.JTextField();
            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            // ESTADO groups the annulled radios, so selecting one clears the other. CONT. ANULADO
            // starts selected.
            ESTADO.add(rbContanulado);
            rbContanulado.setSelected(true);
            rbContanulado.setText("CONT. ANULADO");
            rbContanulado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbContanuladoKeyPressed(evt);
                }
            });

            jPanel3.add(rbContanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
            ESTADO.add(rbCreanulado);
            rbCreanulado.setText("CRED. ANULADO");
            rbCreanulado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbCreanuladoKeyPressed(evt);
                }
            });

            jPanel3.add(rbCreanulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));
            // BUSQUEDAPOR holds ANULADOS and ACTIVOS, and ACTIVOS starts selected.
            BUSQUEDAPOR.add(rbAnulados);
            rbAnulados.setText("ANULADOS");
            rbAnulados.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbAnuladosActionPerformed(evt);
                }
            });

            rbAnulados.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbAnuladosKeyPressed(evt);
                }
            });

            TIPO.add(rbOferta);
            rbOferta.setText("OFERTA");
            rbOferta.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbOfertaKeyPressed(evt);
                }
            });

            BUSQUEDAPOR.add(rbActivos);
            rbActivos.setSelected(true);
            rbActivos.setText("ACTIVOS");
            rbActivos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbActivosActionPerformed(evt);
                }
            });

            rbActivos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbActivosKeyPressed(evt);
                }
            });

            jLabel11.setText("TOT. DESCUENTO");
            lbTotdescuento.setBackground(new java.awt.Color(153, 153, 255));
            lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
            lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            // The "0,00" placeholder uses a comma decimal separator, like the other total labels.
            lbTotdescuento.setText("0,00");
            lbTotdescuento.setOpaque(true);
            lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
            lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
            lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotalsindescuento.setText("0,00");
            lbTotalsindescuento.setOpaque(true);
            jLabel1.setText("TOTAL MENOS DESCUENTOS");
            jLabel9.setText("TOT. UT. UNITARIO");
            lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
            lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12));
            lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotutilunitario.setText("0,00");
            lbTotutilunitario.setOpaque(true);
            jTextField1.setText("jTextField1");
            chkVerificado.setText("VERIFICADOS");
            chkNoVerificado.setText("N VERIFICADOS");
            chkVehiculoPartePago.setText("VEHI.  PARTE PAGO");
            chkVehiculoPartePago.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkVehiculoPartePagoActionPerformed(evt);
                }
            });

            chkVehiculoPartePago.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkVehiculoPartePagoKeyPressed(evt);
                }
            });

            txtModificado.setText("MOFIFICADOS");
            chkDesistieron.setText("DESISTIERON");
            txtVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVehiculoVendidoKeyPressed(evt);
                }
            });

            chkFactura.setText("POR FACTURA");
            chkFactura.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkFacturaActionPerformed(evt);
                }
            });

            chkFactura.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkFacturaKeyPressed(evt);
                }
            });

            chkDuplicado.setText("CLIENTES 2 O MAS");
            chkDuplicado.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkDuplicadoActionPerformed(evt);
                }
            });

            chkDuplicado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkDuplicadoKeyPressed(evt);
                }
            });

            // The positions in this list are fixed by this array order, so any code that reads the
            // selected index depends on it.
            jComboBoxOrdenar.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ORDENADO X FECHA", "ORDENADO X VENDEDOR", "ORDENADO X CLIENTE", "ORDENADO X CHASIS", "ORDEBADO X FACTURA" }));
            jComboBoxOrdenar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxOrdenarActionPerformed(evt);
                }
            });

            chkVehiculoVendido.setText("VEHICULO VENDIDO");
            chkVehiculoVendido.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkVehiculoVendidoActionPerformed(evt);
                }
            });

            chkVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkVehiculoVendidoKeyPressed(evt);
                }
            });

            chkCliente.setText("CLIENTE");
            chkCliente.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkClienteActionPerformed(evt);
                }
            });

            chkCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkClienteKeyPressed(evt);
                }
            });

            txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }

                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtClienteKeyReleased(evt);
                }
            });

            // Index 0 is the no-filter heading, and the two filter choices follow it.
            jComboBoxComision.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "FILTRO PAGO DE COMISION ", "COMISION PAGADA", "COMISION PENDIENTE" }));
            jComboBoxComision.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxComisionActionPerformed(evt);
                }
            });

            // Index 0 means all sellers, and the others are specific groups in this order.
            jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
            jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxVendedoresActionPerformed(evt);
                }
            });

            // getResource returns null when the image is not on the classpath. ImageIcon then
            // throws, and inside this try that skips the remaining setup.
            jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png")));
            jButton7.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton7ActionPerformed(evt);
                }
            });

            btnSalir1.setFont(new java.awt.Font("Arial", 1, 12));
            btnSalir1.setText("F4 IMPRIMIR");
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

            jButton1.setText("IMPRIMIR LISTA ");
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });

            jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });

            jButton3.setText("IMPRIMIR");
            jButton3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton3ActionPerformed(evt);
                }
            });

            // Each entry starts with a space. Code that compares the selected text must include
            // that space.
            jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
            jComboBox2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBox2ActionPerformed(evt);
                }
            });

            jButton4.setText("CAPITALIZACION");
            jButton4.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton4ActionPerformed(evt);
                }
            });

            // Placeholder model of four empty rows and generic titles.
            tablaEntregas.setModel(new javax.swing.table.DefaultTableModel(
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
            jScrollPane2.setViewportView(tablaEntregas);

            jButton8.setText("CAMBIAR NRO DE FACTURA");
            jButton8.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton8ActionPerformed(evt);
                }
            });

            // Guarani totals use the blue background (153,153,255), and dollar totals use the
            // green one (204,255,204).
            txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoGuarani.setText("0,00");
            txtSaldoGuarani.setOpaque(true);
            txtSaldoDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoDolar.setText("0,00");
            txtSaldoDolar.setOpaque(true);
            jLabel18.setText("T. SALDOS");
            jLabel15.setText("T. ENTREGAS");
            txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaDolar.setText("0,00");
            txtEntregaDolar.setOpaque(true);
            txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaGuarani.setText("0,00");
            txtEntregaGuarani.setOpaque(true);
            txtUtilidadGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadGuarani.setText("0,00");
            txtUtilidadGuarani.setOpaque(true);
            txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadDolar.setText("0,00");
            txtUtilidadDolar.setOpaque(true);
            jLabel10.setText("T. GANANCIAS");
            txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtVentaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaGuarani.setText("0,00");
            txtVentaGuarani.setOpaque(true);
            txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaDolar.setText("0,00");
            txtVentaDolar.setOpaque(true);
            jLabel8.setText("T. VENTAS");
            txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraGuarani.setText("0,00");
            txtCompraGuarani.setOpaque(true);
            txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraDolar.setText("0,00");
            txtCompraDolar.setOpaque(true);
            jLabel7.setText("T. COMPRAS");
            jButton5.setText("ESTADISTICA");
            jButton5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton5ActionPerformed(evt);
                }
            });

            // Closing the dialog disposes it. The static fields still point at the disposed
            // components afterwards.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Not resizable because the absolute layout does not reflow when the window changes
            // size.
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });

            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            // Placeholder model of four empty rows and generic titles.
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
            // The table scroll area is 1240x300 at x 12 inside jPanel1, and the summary labels sit
            // below it starting at y 300.
            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 1240, 300));
            txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemDolar.setText("0,00");
            txtItemDolar.setOpaque(true);
            jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 320, 80, 20));
            txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
            txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemGuarani.setText("0,00");
            txtItemGuarani.setOpaque(true);
            jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 340, 80, 20));
            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel12.setText("GUARANIES:");
            jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 340, 80, 20));
            jLabel13.setText("CANT. VENTA DESISTIDAS");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 310, 140, -1));
            jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel14.setText("DOLARES:");
            jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 320, 80, 20));
            jLabel16.setText("CANT. VENTA");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 300, 80, -1));
            // Disabled so the count is display-only. The black disabled-text color keeps it
            // readable instead of greyed out.
            txtDesistieron.setDisabledTextColor(new java.awt.Color(0, 0, 0));
            txtDesistieron.setEnabled(false);
            jPanel1.add(txtDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 330, 130, -1));
            jLabel17.setForeground(new java.awt.Color(255, 0, 0));
            // This label tells the user that a double-click on the table shows the client account,
            // which is handled by tablaMouseClicked.
            jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 303, 250, 10));
            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));
            btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
            btnSalir.setText("F11 SALIR");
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

            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 470, 150, 40));
            jLabel2.setFont(new java.awt.Font("Arial", 1, 14));
            jLabel2.setForeground(new java.awt.Color(0, 0, 153));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
            getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1070, 10));
            jButton6.setText("EXPORTAR EXCEL");
            jButton6.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton6ActionPerformed(evt);
                }
            });

            getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 470, 160, 40));
            chkMoneda.setText("MONEDA");
            chkMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkMonedaKeyPressed(evt);
                }
            });

            getContentPane().add(chkMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 22, 92, 20));
            chkChasis.setText("POR NRO CHASIS:");
            chkChasis.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkChasisActionPerformed(evt);
                }
            });

            chkChasis.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkChasisKeyPressed(evt);
                }
            });

            getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 20, 126, -1));
            // Starts disabled, so the chassis number cannot be typed until something enables it.
            txtChasis.setEnabled(false);
            txtChasis.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtChasisActionPerformed(evt);
                }
            });

            txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtChasisKeyPressed(evt);
                }
            });

            getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 20, 149, -1));
            chkEstado.setText("ESTADO");
            chkEstado.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkEstadoActionPerformed(evt);
                }
            });

            chkEstado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkEstadoKeyPressed(evt);
                }
            });

            getContentPane().add(chkEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, 92, 20));
            // The fixed state options for the ESTADO filter, in this order.
            cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
            cmbUbicacion1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbUbicacion1ActionPerformed(evt);
                }
            });

            cmbUbicacion1.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbUbicacion1KeyPressed(evt);
                }
            });

            getContentPane().add(cmbUbicacion1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 50, 150, -1));
        } catch (java.lang.Exception e) {}

        // Runs outside the try, so it assumes the mask and field creation above succeeded.
        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });

        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 21, 76, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });

        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 21, 80, -1));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 22, 43, 18));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Each entry starts with a numeric currency code before " - ": 1 guarani, 2 dollar, 3
        // real, 4 peso, 5 euro. Some entries have two spaces after the dash.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });

        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 22, 150, 20));
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // rbContado and rbCredito join TIPO, the same group as rbOferta, and rbTodos is selected
        // by default.
        TIPO.add(rbContado);
        rbContado.setText("CONTADO");
        rbContado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbContadoKeyPressed(evt);
            }
        });

        jPanel2.add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
        TIPO.add(rbCredito);
        rbCredito.setText("CREDITO");
        rbCredito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbCreditoKeyPressed(evt);
            }
        });

        jPanel2.add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 0, 75, -1));
        TIPO.add(rbTodos);
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });

        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 0, -1, -1));
        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 246, -1));
        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12));
        btnBuscar.setText("F2  BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });

        // The search button is 110x50 at the far right of the filter rows.
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 20, 110, 50));
        chkVendedor.setText("VENDEDOR");
        chkVendedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkVendedorActionPerformed(evt);
            }
        });

        chkVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkVendedorKeyPressed(evt);
            }
        });

        getContentPane().add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 50, 92, 20));
        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });

        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 50, 230, 20));
        jLabel5.setText("DESDE");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 21, 40, 20));
        chkEmpresa.setText("EMPRESA");
        chkEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEmpresaActionPerformed(evt);
            }
        });

        chkEmpresa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkEmpresaKeyPressed(evt);
            }
        });

        getContentPane().add(chkEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 20, 90, 20));
        // Design-time items that carDeposito replaces with rows from the database.
        cmbDeposito.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "HVN", "PREMIO", "VACIO" }));
        // Item and action listeners both fire on a selection change, so both handlers run for one
        // change.
        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });

        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });

        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 20, 230, 20));
        chkCi.setText("POR NRO CI:");
        chkCi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCiActionPerformed(evt);
            }
        });

        chkCi.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCiKeyPressed(evt);
            }
        });

        getContentPane().add(chkCi, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 50, 126, -1));
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 50, 150, -1));
        // A fixed size that matches the absolute coordinates used above.
        // setLocationRelativeTo(null) then centers the window on screen.
        setSize(new java.awt.Dimension(1280, 577));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    
       // VARIABLES DECLARATION//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static com.toedter.calendar.JYearChooser jYearChooser1;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JLabel lbTotutilunitario;
    public static javax.swing.JRadioButton rbActivos;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbOferta;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    // End of variables declaration//GEN-END:variables


}
