package formularios;

import Controler.DAOCiudad;
import Controler.DAODeposito;

import Model.CiudadVO;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.Frame;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * Every widget and button group is a static field, so each new dialog replaces the ones the static
 * methods below act on; those methods always work on the dialog built most recently.
 */
public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad {

    
public static List<String[]> lista;
public static  utGen ut = new utGen();


   
public static ButtonGroup BUSQUEDAPOR;
 public static ButtonGroup ESTADO;
 public static ButtonGroup TIPO;
    /**
     * The order matters: initComponents must run first because every later call reads the static
     * widgets it creates. addItemCiudad(0) fills the city list without choosing a specific city.
     */
    public FormDetalleventaNew(Frame parent, boolean modal) {
        super(parent, modal);
        this.initComponents();
        this.tabPopular();
       
        this.inicializa();
        this.carCategoria();
        this.cmbMoneda();
        addItemCiudad(0);
    }

     /**
      * Replaces the fixed HVN / PREMIO / VACIO entries set in initComponents with one entry per
      * row of empresa where emp_borrado is 0, in emp_cod order. If no row qualifies, the combo is
      * left empty.
      */
     public  static void carDeposito(){
         cmbDeposito.removeAllItems();
         List<EmpresaVO> lisdepossito =  DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
     for (EmpresaVO dep : lisdepossito) {
      // Each entry starts with the code followed by " - ", so any code that reads the company back
      // from the text depends on that prefix staying first. For example, code 3 gives "3 -
      // <empresa> - <propietario> - ...".
      cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+" - "+ dep.getPropietario()+" - "+ dep.getCedula()+" - "+ dep.getRucpropietario()+" - "+ dep.getVendedornombre()+" - "
          + dep.getVendedorruc()+" - "+dep.getVendedornacionalidad()+" - "+dep.getVendedorestadocivil()); 
    }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The three groups are created before the radio buttons so the buttons can be added to
        // them below. Within a group, selecting one button clears the others.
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
        chkNoVerificado = new javax.swing.JCheckBox();
                    chkVerificado = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtUtilidadDolar = new javax.swing.JLabel();
        txtItemDolar = new javax.swing.JLabel();
        txtCompraDolar = new javax.swing.JLabel();
        txtVentaDolar = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtUtilidadGuarani = new javax.swing.JLabel();
        txtItemGuarani = new javax.swing.JLabel();
        txtCompraGuarani = new javax.swing.JLabel();
        txtVentaGuarani = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        txtSaldoDolar = new javax.swing.JLabel();
        txtEntregaDolar = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        txtSaldoGuarani = new javax.swing.JLabel();
        txtEntregaGuarani = new javax.swing.JLabel();
        jYearChooser1 = new com.toedter.calendar.JYearChooser();
        jButton5 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        txtDesistieron = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        btnSalir1 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        chkMoneda = new javax.swing.JCheckBox();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkVehiculoPartePago = new javax.swing.JCheckBox();
        jComboBoxOrdenar = new javax.swing.JComboBox<>();
        chkEstado = new javax.swing.JCheckBox();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        txtCliente = new javax.swing.JTextField();
        txtVehiculoVendido = new javax.swing.JTextField();
        chkDuplicado = new javax.swing.JCheckBox();
        ////////// inicialisa el fecha desde
        try {

                // Accepts digits only, in the form dd/mm/yyyy, for example "01/02/2023". The same
                // formatter instance is given to both date fields.
                MaskFormatter mascara = new MaskFormatter("##/##/####");
                txtFechainicial = new JFormattedTextField(mascara);

            
            chkCliente = new javax.swing.JCheckBox();
            //////////// inicialisa el fecha hasta
            
                // creo el jftextfield pero en vez de usar el constructor vacio que conocemos uso el que admite un ftormateador como paametro
                txtFechafinal = new JFormattedTextField(mascara);
            
            chkVehiculoVendido = new javax.swing.JCheckBox();
            jLabel3 = new javax.swing.JLabel();
            chkFactura = new javax.swing.JCheckBox();
            cmbMoneda = new javax.swing.JComboBox<>();
            txtFactura = new javax.swing.JTextField();
            jPanel2 = new javax.swing.JPanel();
            rbContado = new javax.swing.JRadioButton();
            rbCredito = new javax.swing.JRadioButton();
            rbTodos = new javax.swing.JRadioButton();
            btnBuscar = new javax.swing.JButton();
            chkVendedor = new javax.swing.JCheckBox();
            cmbVendedor = new javax.swing.JComboBox<>();
            jLabel5 = new javax.swing.JLabel();
            chkEmpresa = new javax.swing.JCheckBox();
            cmbDeposito = new javax.swing.JComboBox<>();
            chkCi = new javax.swing.JCheckBox();
            jTextField2 = new javax.swing.JTextField();
            chkDesistieron = new javax.swing.JCheckBox();
            txtModificado = new javax.swing.JCheckBox();
            jComboBoxComision = new javax.swing.JComboBox<>();
            jButton7 = new javax.swing.JButton();
            jComboBoxVendedores = new javax.swing.JComboBox<>();
            jScrollPane2 = new javax.swing.JScrollPane();
            tablaEntregas = new javax.swing.JTable();
            jButton8 = new javax.swing.JButton();
            checkCiudad = new javax.swing.JCheckBox();
            cmbCiudad = new javax.swing.JComboBox<>();
            jButton10 = new javax.swing.JButton();

            jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // ESTADO groups only the two cancelled-sale buttons. rbContanulado starts selected.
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

            // BUSQUEDAPOR makes ACTIVOS and ANULADOS mutually exclusive. ACTIVOS is the default.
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
            lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            // Totals start as "0,00", which uses a comma as the decimal separator.
            lbTotdescuento.setText("0,00");
            lbTotdescuento.setOpaque(true);

            lbTotalsindescuento.setBackground(new java.awt.Color(153, 153, 255));
            lbTotalsindescuento.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotalsindescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotalsindescuento.setText("0,00");
            lbTotalsindescuento.setOpaque(true);

            jLabel1.setText("TOTAL MENOS DESCUENTOS");

            jLabel9.setText("TOT. UT. UNITARIO");

            lbTotutilunitario.setBackground(new java.awt.Color(153, 153, 255));
            lbTotutilunitario.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            lbTotutilunitario.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotutilunitario.setText("0,00");
            lbTotutilunitario.setOpaque(true);

            jTextField1.setText("jTextField1");

            chkNoVerificado.setText("N VERIFICADOS");

            chkVerificado.setText("VERIFICADOS");

            // Closing the window disposes of this dialog. The static fields still refer to its
            // widgets after that.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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

            jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 0, 1240, 300));

            txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadDolar.setText("0,00");
            txtUtilidadDolar.setOpaque(true);
            jPanel1.add(txtUtilidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 330, 140, 20));

            txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemDolar.setText("0,00");
            txtItemDolar.setOpaque(true);
            jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 330, 80, 20));

            txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraDolar.setText("0,00");
            txtCompraDolar.setOpaque(true);
            jPanel1.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 330, 140, 20));

            txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaDolar.setText("0,00");
            txtVentaDolar.setOpaque(true);
            jPanel1.add(txtVentaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 330, 140, 20));

            jLabel7.setText("T. COMPRAS");
            jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 310, 160, -1));

            jLabel8.setText("T. VENTAS");
            jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 310, 142, -1));

            jLabel10.setText("T. GANANCIAS");
            jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 310, 140, -1));

            txtUtilidadGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtUtilidadGuarani.setText("0,00");
            txtUtilidadGuarani.setOpaque(true);
            jPanel1.add(txtUtilidadGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 350, 140, 20));

            txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtItemGuarani.setText("0,00");
            txtItemGuarani.setOpaque(true);
            jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 350, 80, 20));

            txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtCompraGuarani.setText("0,00");
            txtCompraGuarani.setOpaque(true);
            jPanel1.add(txtCompraGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, 140, 20));

            txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtVentaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtVentaGuarani.setText("0,00");
            txtVentaGuarani.setOpaque(true);
            jPanel1.add(txtVentaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 350, 140, 20));

            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel12.setText("GUARANIES:");
            jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 350, 80, 20));

            jLabel13.setText("CANT. VENTA DESISTIDAS");
            jPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 310, 140, -1));

            jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel14.setText("DOLARES:");
            jPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 330, 80, 20));

            txtSaldoDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoDolar.setText("0,00");
            txtSaldoDolar.setOpaque(true);
            jPanel1.add(txtSaldoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 330, 140, 20));

            txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
            txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaDolar.setText("0,00");
            txtEntregaDolar.setOpaque(true);
            jPanel1.add(txtEntregaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 330, 140, 20));

            jLabel15.setText("T. ENTREGAS");
            jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 310, 142, -1));

            jLabel18.setText("T. SALDOS");
            jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 310, 140, -1));

            txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtSaldoGuarani.setText("0,00");
            txtSaldoGuarani.setOpaque(true);
            jPanel1.add(txtSaldoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 350, 140, 20));

            txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
            txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
            txtEntregaGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtEntregaGuarani.setText("0,00");
            txtEntregaGuarani.setOpaque(true);
            jPanel1.add(txtEntregaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 350, 140, 20));
            jPanel1.add(jYearChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, 60, -1));

            jButton5.setText("ESTADISTICA");
            jButton5.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton5ActionPerformed(evt);
                }
            });
            jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 110, -1));

            jLabel16.setText("CANT. VENTA");
            jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 310, 80, -1));

            // The field is disabled so it shows a value the user cannot edit. The disabled text
            // colour is set to black to keep that value readable.
            txtDesistieron.setDisabledTextColor(new java.awt.Color(0, 0, 0));
            txtDesistieron.setEnabled(false);
            jPanel1.add(txtDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 330, 130, -1));

            jLabel17.setForeground(new java.awt.Color(255, 0, 0));
            jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 303, 250, 10));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));

            btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 561, 120, 20));

            jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
            jLabel2.setForeground(new java.awt.Color(0, 0, 153));
            jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel2.setText("INFORME DE VENTAS // CONTADO Y CREDITO");
            getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1070, 10));

            btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
            getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 531, 150, 20));

            jButton1.setText("IMPRIMIR LISTA ");
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 561, 150, 20));

            jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 531, 300, 20));

            jButton3.setText("IMPRIMIR");
            jButton3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton3ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 561, 100, 20));

            // The entries keep their leading space. Any code that compares the selected text must
            // include that space.
            jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
            jComboBox2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBox2ActionPerformed(evt);
                }
            });
            getContentPane().add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 561, 200, -1));

            jButton4.setText("CAPITALIZACION");
            jButton4.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton4ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 561, 160, 20));

            jButton6.setText("EXPORTAR EXCEL");
            jButton6.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton6ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 531, 160, -1));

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
            getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 21, 126, -1));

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
            getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 22, 149, -1));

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
            getContentPane().add(chkVehiculoPartePago, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 49, 126, -1));

            // The entry order defines the index each sort option maps to. Inserting or reordering
            // entries changes what each index means.
            jComboBoxOrdenar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDENADO X FECHA", "ORDENADO X VENDEDOR", "ORDENADO X CLIENTE", "ORDENADO X CHASIS", "ORDEBADO X FACTURA" }));
            jComboBoxOrdenar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jComboBoxOrdenarActionPerformed(evt);
                }
            });
            getContentPane().add(jComboBoxOrdenar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 50, 140, 20));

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

            cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "RECIEN IMPORTADO", "USADO", "RECUPERADO" }));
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

            txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    txtClienteKeyReleased(evt);
                }
            });
            getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 77, 149, -1));

            txtVehiculoVendido.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtVehiculoVendidoKeyPressed(evt);
                }
            });
            getContentPane().add(txtVehiculoVendido, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 70, 130, -1));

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
            getContentPane().add(chkDuplicado, new org.netbeans.lib.awtextra.AbsoluteConstraints(1097, 20, -1, -1));
        } catch (Exception e1) {
            
        }

        txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 21, 76, -1));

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
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 77, 126, 20));

        txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 21, 80, -1));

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
        getContentPane().add(chkVehiculoVendido, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 126, 20));

        jLabel3.setText("HASTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 22, 43, 18));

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
        getContentPane().add(chkFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(821, 21, 110, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Each entry begins with a numeric code followed by " - ". The spacing after the dash is
        // not the same in every entry, so the text after the code should not be compared exactly.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        getContentPane().add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 20, 150, -1));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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

        btnBuscar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 80, 115, 50));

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
        getContentPane().add(chkVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 92, 20));

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 340, 20));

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
        getContentPane().add(chkEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 90, 20));

        cmbDeposito.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "HVN", "PREMIO", "VACIO" }));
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
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 150, -1));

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
        getContentPane().add(chkCi, new org.netbeans.lib.awtextra.AbsoluteConstraints(522, 49, 126, -1));

        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 150, -1));

        chkDesistieron.setText("DESISTIERON");
        getContentPane().add(chkDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 133, 20));

        txtModificado.setText("MOFIFICADOS");
        getContentPane().add(txtModificado, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 50, 130, -1));

        jComboBoxComision.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "FILTRO PAGO DE COMISION ", "COMISION PAGADA", "COMISION PENDIENTE" }));
        jComboBoxComision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxComisionActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxComision, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 240, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 110, 50, 20));

        jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
        jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxVendedoresActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxVendedores, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 240, -1));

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

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 520, 300, 90));

        jButton8.setText("CAMBIAR NRO DE FACTURA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 200, -1));

        checkCiudad.setText("CIUDAD");
        getContentPane().add(checkCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 110, 70, 20));

        cmbCiudad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCiudadFocusLost(evt);
            }
        });
        cmbCiudad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCiudadKeyPressed(evt);
            }
        });
        getContentPane().add(cmbCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 110, 160, -1));

        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 110, 30, 20));

        // The size must be set before centring, because setLocationRelativeTo(null) centres the
        // dialog using its current size.
        setSize(new java.awt.Dimension(1280, 653));
        setLocationRelativeTo(null);
    }
    // </editor-fold>

   
    // Variables declaration - do not modify
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JComboBox cmbUbicacion1;

    public static javax.swing.JRadioButton rbActivos;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbOferta;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JLabel lbTotutilunitario;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JCheckBox chkFactura;

    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkNoVerificado;

    public static javax.swing.JCheckBox chkVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JComboBox cmbCiudad;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static com.toedter.calendar.JYearChooser jYearChooser1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration

    public static void pasarID(int cod)
    {
       
        // Reloads the city list and selects the city whose code is cod.
        addItemCiudad(cod);
    }

     /**
      * Clears and refills the city combo with one "code - name" entry per city returned by
      * DAOCiudad.listaCiudad(). A cod of zero or below is not stored, so only the plain fill in
      * the else branch runs for it.
      */
     public static void addItemCiudad(int cod) {
        cmbCiudad.removeAllItems();
        CiudadVO ciudad = new CiudadVO();
        if(cod> 0){
        ciudad.setCodigo(cod);}

        if (ciudad.getCodigo() > 0) {
            // If no city matches, c stays 0 and the first city is selected. If several cities
            // share the code, the last match wins. For example, with codes 5, 7 and 9 and cod 7,
            // index 1 is selected.
            int c = 0;

            // This local list shadows the static field lista, which is left unchanged.
            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO v = lista.get(i);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                if (ciudad.getCodigo() == v.getCodigo()){
                    c = i; //obtengo la posicion del item
                }
            }
            cmbCiudad.setSelectedIndex(c); //ahi le asigno ese index

        } else {

            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO v = lista.get(i);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));

            }
        }
        
        
    }
     
     
     
 /**
  * Both dates must follow the ##/##/#### mask, and they are written into the fields before
  * buscar() runs the search.
  */
 public static void mostrarBalance(String desde, String hasta){
       txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
 }

    
    
/**
 * cod must be a whole number in text form. Integer.parseInt throws NumberFormatException for null,
 * empty or non-numeric input.
 */
public static void pasarCodVendedor(String cod){
        cargarVendedor(Integer.parseInt(cod)); 
 }

}
