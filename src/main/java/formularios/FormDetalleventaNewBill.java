package formularios;

import Controler.DAOCiudad;
import Controler.DAODeposito;

import Model.CiudadVO;
import Model.EmpresaVO;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;

@SuppressWarnings("serial")
public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {
    
    /**
     * The order matters. initComponents() creates every static component that the following calls
     * fill, so it has to run first. addItemCiudad(0) then loads every city without choosing one.
     */
    public FormDetalleventaNewBill(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        inicializa();
        carCategoria();
        cmbMoneda();
        addItemCiudad(0);
    }

    /**
     * This field is static, so it is shared by every instance of the dialog. Opening a second
     * dialog reuses this field instead of getting its own.
     */
    public static List<String[]> lista;
    /**
     * One shared utGen instance. addItemCiudad uses it to trim city names.
     */
    public static utGen ut=new utGen();
    
   
	/**
	 * Refills cmbCiudad from DAOCiudad.listaCiudad(). Each entry has the form "code - name". When
	 * cod is greater than 0, the entry whose code equals cod is selected. Any earlier items are
	 * cleared first, so calling this again never duplicates entries.
	 */
	public static void addItemCiudad(int cod) {
		// Clearing the list first keeps repeated calls from adding the same cities again.
		cmbCiudad.removeAllItems();
		int i;
		CiudadVO ciudad = new CiudadVO();
	
		// A cod of 0 or below leaves the CiudadVO code at its default, so the else branch loads
		// the list without selecting anything.
		if(cod>0) {
			ciudad.setCodigo(cod);
		}
		if(ciudad.getCodigo()>0) {
			// Stays 0 when no city matches cod, so the first entry is selected in that case.
			int index=0;//numero de registro que debe seleccionarse por defecto
			List<CiudadVO> lista = DAOCiudad.listaCiudad();
			for( i=0; i<lista.size(); i++) {
				CiudadVO v = (CiudadVO) lista.get(i);
				cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
	
				// If the same code appears more than once, the last match wins, because index is
				// overwritten on each hit.
				if (ciudad.getCodigo() == v.getCodigo()) {
					index=i;
				}
			}
			// The index is applied only after every item has been added, so it refers to a slot
			// that exists.
			cmbCiudad.setSelectedIndex(index);
		}else {
			// Same list and the same "code - name" format as above, but nothing is selected.
			List<CiudadVO> lista = DAOCiudad.listaCiudad();
	
			for (i=0; i<lista.size(); i++) {
				CiudadVO v = (CiudadVO) lista.get(i);
				cmbCiudad.addItem(v.getCodigo()+ " - " + ut.trim(v.getNombre()));
			}
		}
	}

    // Variables declaration - do not modify                     
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    /**
     * ESTADO groups rbContanulado and rbCreanulado, so only one of them can be selected at a time.
     */
    public static javax.swing.ButtonGroup ESTADO;
    /**
     * TIPO groups rbOferta, rbContado, rbCredito and rbTodos. rbTodos starts selected.
     */
    public static javax.swing.ButtonGroup TIPO;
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
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    /**
     * cmbCiudad holds "code - name" strings built by addItemCiudad, not CiudadVO objects.
     */
    public static javax.swing.JComboBox cmbCiudad;
    /**
     * Private, unlike the other components. It can be filled from outside only through
     * carDeposito().
     */
    private static javax.swing.JComboBox cmbDeposito;
    /**
     * The entries start with a numeric code followed by " - ", for example "2 -  DOLAR".
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton10;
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
    /**
     * Static like every other component here, so static methods such as mostrarBalance can reach
     * the open dialog's widgets. This works only after an instance has been built.
     */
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
    
    
    /**
     * Reloads the city list and selects the city with this code. A code of 0 or below gives an
     * unselected list.
     */
    public static void pasarID(int codigo) {
		addItemCiudad(codigo);
	}

    /**
     * Fills both date fields and then runs buscar(), so the search uses the dates passed in. desde
     * and hasta should fit the ##/##/#### mask of these fields.
     */
    public static void mostrarBalance(String desde,String hasta) {
        txtFechainicial.setText(desde);
        txtFechafinal.setText(hasta);
        buscar();
    }
    
    /**
     * The code must be a decimal integer string. Integer.parseInt throws NumberFormatException on
     * null, blank or non-numeric input.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarVendedor(Integer.parseInt(codigo));
    }
    
    /**
     * Replaces the cmbDeposito entries with the empresa rows whose emp_borrado is 0, ordered by
     * emp_cod. Each entry joins nine fields with " - ", starting with the code. With no matching
     * rows the combo is left empty.
     */
    public static void carDeposito() {
    	// Clears the design-time placeholders and any earlier load, so calling this again does not
    	// stack entries.
    	cmbDeposito.removeAllItems();
    	List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
    	
    	for (EmpresaVO dep : lisdepossito ) {
    		cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+
    					" - "+dep.getPropietario()+
    					" - "+dep.getCedula()+
    					" - "+dep.getRucpropietario()+
    					" - "+dep.getVendedornombre()+
    					" - "+dep.getVendedorruc()+
    					" - "+dep.getVendedornacionalidad()+
    					" - "+dep.getVendedorestadocivil());
    	}
    	
    }
    
    /**
     * Builds every component and places it at fixed coordinates. All fields are static, so each
     * new dialog reassigns them.
     */
    private void initComponents() {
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
        // Everything created from here up to the catch depends on the MaskFormatter constructor
        // succeeding. If it throws, the components created after that point stay null, and the
        // code after the catch runs against them.
        try {
            // One mask instance is passed to both date fields. Each accepts exactly two digits,
            // two digits and four digits around the slashes, for example 05/03/2024.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFechainicial= new javax.swing.JFormattedTextField(mascara);
            chkCliente = new javax.swing.JCheckBox();
            txtFechafinal= new javax.swing.JFormattedTextField(mascara);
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

        // jPanel3 and the radio buttons placed on it are built here, but only the components added
        // to the content pane appear in the dialog.
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Adding the button to ESTADO before selecting it makes rbContanulado the group's initial
        // choice.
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

        // BUSQUEDAPOR groups rbAnulados and rbActivos. rbActivos starts selected.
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

        // setOpaque(true) further down is what makes this background colour visible. A JLabel is
        // transparent by default.
        lbTotdescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbTotdescuento.setFont(new java.awt.Font("Tahoma", 0, 12));
        lbTotdescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The totals start at "0,00", which uses a comma as the decimal separator.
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

        chkNoVerificado.setText("N VERIFICADOS");

        chkVerificado.setText("VERIFICADOS");

        // Closing disposes this dialog, but the static fields keep referencing its components
        // until another instance replaces them.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The layout uses absolute coordinates, so resizing the window would not move or stretch
        // anything.
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model with four empty rows. Replace it before showing real data.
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
        // The mouse listener carries the double-click action announced by the red label below.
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

        // The dollar totals use a green background and the guaraní totals use a blue one. Row
        // y=330 holds dollars and y=350 holds guaraníes.
        txtUtilidadDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtUtilidadDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtUtilidadDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadDolar.setText("0,00");
        txtUtilidadDolar.setOpaque(true);
        jPanel1.add(txtUtilidadDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 330, 140, 20));

        txtItemDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtItemDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtItemDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemDolar.setText("0,00");
        txtItemDolar.setOpaque(true);
        jPanel1.add(txtItemDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 330, 80, 20));

        txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("0,00");
        txtCompraDolar.setOpaque(true);
        jPanel1.add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 330, 140, 20));

        txtVentaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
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
        txtUtilidadGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtUtilidadGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtUtilidadGuarani.setText("0,00");
        txtUtilidadGuarani.setOpaque(true);
        jPanel1.add(txtUtilidadGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 350, 140, 20));

        txtItemGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtItemGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtItemGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtItemGuarani.setText("0,00");
        txtItemGuarani.setOpaque(true);
        jPanel1.add(txtItemGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 350, 80, 20));

        txtCompraGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtCompraGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCompraGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraGuarani.setText("0,00");
        txtCompraGuarani.setOpaque(true);
        jPanel1.add(txtCompraGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, 140, 20));

        txtVentaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtVentaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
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
        txtSaldoDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtSaldoDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoDolar.setText("0,00");
        txtSaldoDolar.setOpaque(true);
        jPanel1.add(txtSaldoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 330, 140, 20));

        txtEntregaDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtEntregaDolar.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtEntregaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEntregaDolar.setText("0,00");
        txtEntregaDolar.setOpaque(true);
        jPanel1.add(txtEntregaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 330, 140, 20));

        jLabel15.setText("T. ENTREGAS");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 310, 142, -1));

        jLabel18.setText("T. SALDOS");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 310, 140, -1));

        txtSaldoGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtSaldoGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtSaldoGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoGuarani.setText("0,00");
        txtSaldoGuarani.setOpaque(true);
        jPanel1.add(txtSaldoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 350, 140, 20));

        txtEntregaGuarani.setBackground(new java.awt.Color(153, 153, 255));
        txtEntregaGuarani.setFont(new java.awt.Font("Tahoma", 0, 12));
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

        // The field is disabled so it cannot be edited. The black disabled text colour keeps the
        // value readable.
        txtDesistieron.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDesistieron.setEnabled(false);
        jPanel1.add(txtDesistieron, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 330, 130, -1));

        jLabel17.setForeground(new java.awt.Color(255, 0, 0));
        jLabel17.setText("DOBLE CLICK PARA VER CUENTA DEL CLIENTE");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 303, 250, 10));

        // jPanel1 is offset by (10, 140), so coordinates inside it are relative to that point.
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 580, 120, 25));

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
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 530, 150, 20));

        jButton1.setText("IMPRIMIR LISTA ");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 560, 150, 20));

        jButton2.setText("IMPRIMIR LISTA PARA MANTENIMIENTO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 531, 320, 20));

        jButton3.setText("IMPRIMIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 560, 100, 20));

        // Handlers that use the selected index depend on the order of these four entries.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " CANTIDAD DE VENTA RESUMIDO", " CANTIDAD DE VENTA DETALLADO", " VENTAS - TODOS LOS VENDEDORES", " FECHA CHASIS" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 561, 210, -1));

        jButton4.setText("CAPITALIZACION");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 560, 160, 20));

        jButton6.setText("EXPORTAR EXCEL");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 530, 160, -1));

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

        // txtChasis starts disabled.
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

        // The selected position decides the sort order, so the order of these entries matters more
        // than their text.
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

        // The order of these three entries decides the index each one reports.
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
        
        } catch (Exception e) {;}
 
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
        // Codes 1 to 5 lead each entry. Their order also matches the combo index plus one.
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
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 80, 115, 50));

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

        // Placeholder entries that remain until carDeposito() replaces them with database rows.
        cmbDeposito.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "HVN", "PREMIO", "VACIO" }));
        // Item, action and key listeners are all attached. Changing the selection fires both the
        // item listener and the action listener.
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

        // The first entry is a heading rather than a filter value. The handlers can read index 0
        // as "no commission filter".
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

        // The order of the entries sets the index each vendedor group reports.
        jComboBoxVendedores.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "VENDEDORES TODOS", "VENDEDORES CENTRAL", "VENDEDORES PREMIO", "VENDEDORES KM 11" }));
        jComboBoxVendedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxVendedoresActionPerformed(evt);
            }
        });
        getContentPane().add(jComboBoxVendedores, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 240, -1));

        // Placeholder model. It has to be replaced before real deliveries are shown.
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
        // Column reordering is disabled, so view column positions stay the same as the model's.
        tablaEntregas.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tablaEntregas);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 520, 400, 90));

        jButton8.setText("CAMBIAR NRO DE FACTURA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 210, -1));

        checkCiudad.setText("CIUDAD");
        getContentPane().add(checkCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 110, 70, 20));

        // The focus-lost handler fires whenever the user leaves cmbCiudad, including when no city
        // was picked.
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

        // The size has to be set before setLocationRelativeTo(null). Centering uses the current
        // size, and passing null centers the dialog on the screen.
        setSize(new java.awt.Dimension(1280, 653));
        setLocationRelativeTo(null);
    }

}
