/*
 * Shows, in a modal dialog, the instalment history of one client across all their credits, or the
 * instalments of a single sale. A client is chosen by typing an ID and pressing Enter, or through
 * the search dialog opened with F3. buscaCliente looks the client up, fills the name field and
 * calls mostrar. mostrar queries the database and fills the shared table model with a divider, a
 * header row, one row per instalment and a subtotal row for each credit. setNumventa takes a
 * separate path, appending one sale's instalments from DAOVentacuota, and Escape closes the dialog
 * from the table, the ID field, the title label or the dialog itself.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.VentacoutVO;

import Util.InterfaceClientes;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Both listing paths write into the same modelo, so anything a listing adds stays visible until
 * mostrar clears the table.
 */
public class FromListCuotaModiRef extends javax.swing.JDialog implements InterfaceClientes {
    /** The user of the screen that opened the history search. */
    public static int usuario;
    private JButton btnVercli;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    /**
     * Static and public, so the client name it shows can be reached without an instance; within
     * this class only buscaCliente writes it, and its text becomes the print header.
     */
    public static JTextField jTextField1;
    private JTextField txtCodCliente;
    private JTable tabla;

    /**
     * Order matters: tablaPopular replaces the placeholder model on tabla, so it must run after
     * initComponents has created the table.
     */
    public FromListCuotaModiRef(JDialog parent, boolean modal) {
        super(parent, modal);
        this.initComponents();
        this.tablaPopular();
    }

    private void initComponents() {
        this.jLabel1 = new JLabel();
        this.jLabel2 = new JLabel();
        this.jScrollPane1 = new JScrollPane();
        this.tabla = new JTable();
        FromListCuotaModiRef.jTextField1 = new JTextField();
        this.jLabel3 = new JLabel();
        this.jButton1 = new JButton();
        this.txtCodCliente = new JTextField();
        this.btnVercli = new JButton();
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
                FromListCuotaModiRef.this.formKeyPressed(evt);
            }
        });
        this.getContentPane().setLayout(new AbsoluteLayout());
        this.jLabel1.setFont(new Font("Tahoma", 1, 18));
        this.jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.jLabel1.setText("LISTA DE CUOTAS - HISTORIAL");
        this.jLabel1.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
                FromListCuotaModiRef.this.jLabel1KeyPressed(evt);
            }
        });
        this.getContentPane().add(this.jLabel1, new AbsoluteConstraints(20, 10, 1210, -1));
        this.jLabel2.setFont(new Font("Tahoma", 1, 11));
        this.jLabel2.setText("PRESIONE ESCAPE PARA SALIR");
        this.getContentPane().add(this.jLabel2, new AbsoluteConstraints(1050, 600, 190, 20));
        // Placeholder four-column model; tablaPopular swaps in modelo right after construction, so
        // these titles never show.
        this.tabla.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.tabla.getTableHeader().setReorderingAllowed(false);
        this.tabla.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
                FromListCuotaModiRef.this.tablaKeyPressed(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.tabla);
        this.getContentPane().add(this.jScrollPane1, new AbsoluteConstraints(20, 80, 1220, 500));
        FromListCuotaModiRef.jTextField1.setDisabledTextColor(new Color(0, 0, 0));
        // Disabled so the name cannot be edited, with a black disabled color so it stays readable.
        FromListCuotaModiRef.jTextField1.setEnabled(false);
        this.getContentPane().add(FromListCuotaModiRef.jTextField1, new AbsoluteConstraints(330, 50, 910, -1));
        this.txtCodCliente.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
                FromListCuotaModiRef.this.txtCodClienteKeyPressed(evt);
            }
        });
        this.getContentPane().add(this.txtCodCliente, new AbsoluteConstraints(110, 50, 120, -1));
        this.btnVercli.setText("F3 VER");
        this.btnVercli.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
                FromListCuotaModiRef.this.btnVercliActionPerformed(evt);
            }
        });
        this.getContentPane().add(this.btnVercli, new AbsoluteConstraints(235, 50, 90, 20));
        this.jLabel3.setFont(new Font("Tahoma", 1, 11));
        this.jLabel3.setText("CLIENTE:");
        this.getContentPane().add(this.jLabel3, new AbsoluteConstraints(20, 50, 90, 20));
        this.jButton1.setText("IMPRIMIR");
        this.jButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
                FromListCuotaModiRef.this.jButton1ActionPerformed(evt);
            }
        });
        this.getContentPane().add(this.jButton1, new AbsoluteConstraints(840, 590, 170, 20));
        this.setSize(new Dimension(1268, 669));
        this.setLocationRelativeTo(null);
    }

    private void tablaKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    private void jLabel1KeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    /**
     * Enter searches for the typed ID, F3 goes through the button so both routes share one
     * handler, and every key still reaches botonGen so Escape closes the dialog from this field.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.buscaCliente(this.txtCodCliente.getText());
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            this.btnVercli.doClick();
        }
        this.botonGen(evt);
    }

    private void btnVercliActionPerformed(ActionEvent evt) {
        // The search dialog is modal, so setVisible blocks here until it closes.
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.setVisible(true);
    }

    /**
     * Shows the history of the client of the cedula typed or chosen in the search.
     */
    public void buscaCliente(String codigo) {
        // A client counts as found only when the lookup returns non-null with a positive codigo.
        // The field is then rewritten with the stored cedula, trimmed, and that cedula rather than
        // the raw input is what mostrar filters on.
        ClienteVO cli = DAOCliente.buscarClienteCI(codigo.trim());
        if (cli != null && cli.getCodigo() > 0) {
            this.txtCodCliente.setText(cli.getCedula().trim());
            FromListCuotaModiRef.jTextField1.setText(this.ut.trim(cli.getNombre()) + " " + this.ut.trim(cli.getApellido()));
            this.mostrar(cli.getCedula().trim());
        } else {
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            // The header is the client name currently shown, the footer gets the page number in
            // {0}, and FIT_WIDTH scales the eight columns down to the page width.
            MessageFormat headerFormat = new MessageFormat("" + FromListCuotaModiRef.jTextField1.getText());
            MessageFormat footerFormat = new MessageFormat("- P\u00e1gina {0} -");
            this.tabla.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, intentalo m\u00e1s tarde.");
        }
    }

    /**
     * Standalone launch with no parent; closing the window ends the JVM.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {

			public void run() {
                FromListCuotaModiRef dialog = new FromListCuotaModiRef(null, true);
                dialog.addWindowListener(new WindowAdapter() {

					public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Shared model behind tabla: tablaPopular sets its columns, and listaDetalle and mostrar add
     * rows to it.
     */
    private TableModel modelo = new TableModel();
    private int numventa;
    private utGen ut = new utGen();

    /**
     * Stores the sale number and immediately appends that sale's instalments; rows already in the
     * table are not removed first.
     */
    public void setNumventa(int numventa) {
        this.numventa = numventa;
        this.listaDetalle(numventa);
    }

 

    /**
     * Passing null data with eight headers leaves the model empty with the eight columns that
     * every row builder below fills as an eight-element array. With AUTO_RESIZE_OFF the widths
     * below are kept as set and the table can scroll horizontally. Column 0 asks for width 0,
     * which JTable raises to the column's minimum width.
     */
    private void tablaPopular() {
        this.tabla.setModel(this.modelo);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        this.modelo.setDataVector((Object[][])null, dat);
        this.tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        this.tabla.getColumnModel().getColumn(1).setPreferredWidth(180);
        this.tabla.getColumnModel().getColumn(2).setPreferredWidth(180);
        this.tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        this.tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
        this.tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
        this.tabla.getColumnModel().getColumn(6).setPreferredWidth(180);
        this.tabla.getColumnModel().getColumn(7).setPreferredWidth(200);
    }

    /**
     * Adds one row per instalment in list order. Any exception from the DAO or from building a row
     * is reported in a dialog, and rows added before it remain.
     */
    private void listaDetalle(int numventa) {
        try {
            List listacuot = DAOVentacuota.listaCuotas(numventa);

            for (int i = 0; i < listacuot.size(); ++i) {
                VentacoutVO cuota = (VentacoutVO)listacuot.get(i);
                String[] dat = new String[8];
                dat[0] = String.valueOf(cuota.getCodigo());
                dat[1] = this.ut.cambDecimal(cuota.getTotalpagar());
                dat[2] = this.ut.cambDecimal(cuota.getEntregado());
                dat[3] = String.valueOf(cuota.getNumcuota());
                dat[4] = cuota.getFechavencimiento();
                // A pagado value of zero marks the instalment as pending; any other value marks it
                // as paid.
                if ((double)cuota.getPagado() == 0.0D) {
                    dat[5] = "PENDIENTE";
                } else {
                    dat[5] = "PAGADO";
                }

                // The balance is computed here, not read: a total of 500000 with 200000 delivered
                // gives 300000.
                dat[6] = this.ut.cambDecimal(cuota.getTotalpagar() - cuota.getEntregado());
                // The last payment date is shown only when something was delivered; otherwise the
                // cell gets a dash placeholder.
                if (cuota.getEntregado() > 0.0D) {
                    dat[7] = this.ut.trim(cuota.getVcta_fechaultpago());
                } else {
                    dat[7] = "----";
                }

                this.modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! " + e);
            e.printStackTrace();
        }

    }

    /**
     * Returns an empty string instead of failing when entra is null, because the
     * NullPointerException from trim is caught.
     */
    public String trim(String entra) {
        try {
            return entra.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats with the default locale and exactly two decimals, so 1234.5 becomes 1,234.50 under
     * an English locale or 1.234,50 under a Spanish one. The fallback text always uses a comma as
     * the decimal separator, whatever the locale.
     */
    public String cambDecimal(double num) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }
    }

    /**
     * Shared key handler: only Escape acts, disposing the dialog, and every other key is ignored.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }

    }

    /**
     * Rebuilds the table for one client. Removal runs from the last row down so each index stays
     * valid while rows shift.
     */
    public void mostrar(String cliente) {
        for(int i = this.modelo.getRowCount() - 1; i >= 0; --i) {
            this.modelo.removeRow(i);
        }
        
       

        try {
        	// The connection opened here is closed in the finally block, whether the query
        	// succeeds or fails.
        	DB.conecta();
        	
        	// Each instalment row of vencuota is paired with its credit in ventacre through the
        	// WHERE clause. The sale, the company and its first product code are outer-joined; the
        	// product code is min per det_nro, so that subquery yields one row per sale and does
        	// not repeat instalments. The CASE columns turn numeric codes into the labels shown in
        	// the header rows. Ordering by credit, then instalment number, keeps each credit's
        	// rows contiguous, which the grouping loop below relies on.
        	String sql = "SELECT venc_fecha as creacion, vcta_nro as nro ,"
        			+ " vcta_totcuota AS total,   "
        			+ " vcta_entrega as entrega,      "
        			+ "vcta_numcuota as nrocuota,   "
        			+ " vcta_fechavenci as fechavencimiento,   "
        			+ " case when vcta_pagado = 0 then 'PENDIENTE' ELSE 'PAGADO' END AS estado "
        			+ ", vcta_totcuota - vcta_entrega AS saldo,   "
        			+ " vcta_fechaultpago as fechapago,   "
        			+ " vcta_referencia, "
        			+ " venc_nro AS credito,  case"
        			+ " when venc_tipoperacion = 0 then 'VENTA'"
        			+ " when venc_tipoperacion = 5 then 'CUENTA CHAPA'"
        			+ " when venc_tipoperacion = 7 then 'JUDICIALES' "
        			+ " when venc_tipoperacion = 8 then 'INICIAR DEUDA'"
        			+ " when venc_tipoperacion = 10 AND venc_tipomodi = 1 then 'CUENTA NUEVA POR MODIFICACION'"
        			+ " when venc_tipoperacion = 10 AND venc_tipomodi = 2 then 'CUENTA NUEVA POR REFINANCIACION'"
        			+ " when venc_tipoperacion = 11 then 'CORRECCION DE CUENTA' END AS generado,  "
        			+ " case when venc_borrado=0 and venc_cancelado = 0 then 'ACTIVO' "
        			+ "        when venc_borrado=0 and venc_cancelado = 1 then 'CANCELADO'"
        			+ "        when venc_borrado=1 and venc_cancelado = 1 then 'ANULADO'"
        			+ "        when venc_borrado=1 and venc_cancelado = 0 then 'ANULADO'"
        			+ "        when venc_borrado=1 and venc_cancelado = 3 then 'ANULADO'"
        			+ "        when venc_borrado=0 and venc_cancelado = 3 then 'DESISTIO LA CUENTA'"
        			+ "       when venc_borrado=1 and venc_cancelado = 4 then 'SE MANDO A PERDIDA' "
        			+ " END as estadocuenta, venc_anulacion as observacion,  "
        			+ "CASE WHEN venc_moneda = 1 THEN 'GUARANIES'"
        			+ "  WHEN venc_moneda = 2 THEN 'DOLARES'"
        			+ "  WHEN venc_moneda = 3 THEN 'REALES' "
        			+ " WHEN venc_moneda = 4 THEN 'PESO' ELSE 'EURO' END AS moneda,"
        			+ " case when ven_empresa = 0 then 'NO DEFINIDA' when ven_empresa > 0 then "
        			+ "ven_empresa || ' - ' || emp_empresa when ven_empresa is null then "
        			+ "'NO DEFINIDA' END AS empresa ,  "
        			+ "trim(det_codprod) as chasis,"
        			+ " trim(venc_chasis) as chasischapa, "
        			+ "venc_deuda, venc_liquidado   "
        			+ "FROM vencuota, ventacre full outer join ventacab on ven_nro = "
        			+ "venc_numventa full outer join (select det_nro, min(det_codprod) as det_codprod "
        			+ "from ventadet group by det_nro) ventadet on ven_nro = det_nro "
        			+ " full outer join empresa on ven_empresa = emp_cod"
        			+ " WHERE vcta_nrocredito = venc_nro AND venc_cliente = '"
        			// Quotes in the client value are doubled so it stays a literal
        			+ (cliente == null ? null : cliente.replace("'", "''")) + "'"
        			+ " ORDER BY venc_nro, vcta_numcuota";
        	
        	// Results are read afterwards through the static DB.resultset.
        	DB.executeSQLQuery(sql);
        	
        	// Prints the full query text to standard output on every call.
        	System.out.println("sql-><"+sql );
        	
        	// cred holds the previous row's credit; starting at -1 makes the first row open a
        	// group without a subtotal. The three sums accumulate per credit.
        	int cred = -1;
        	double stotal = 0.0d;
        	double sentrega = 0.0d;
        	double ssaldo = 0.0d;
        	
        	while (DB.resultset.next()) {
        		int credito = DB.resultset.getInt("credito");
        		// A change of credit closes the previous group and opens a new one with a divider
        		// and a header row.
        		if(cred != credito){
        			// Subtotal row for the previous credit
        			if(cred > 0){
        				String[] dat = new String[8];
                        dat[0] = "+";
                        dat[1] = "TOTAL: " + this.ut.cambDecimal(stotal);
                        dat[2] = "TOTAL: " + this.ut.cambDecimal(sentrega);
                        dat[3] = "";
                        dat[4] = "";
                        dat[5] = "";
                        dat[6] = "TOTAL: " + this.ut.cambDecimal(ssaldo);
                        dat[7] = "";
                        this.modelo.addRow(dat);
          	            // Sums restart so the next credit's totals begin at zero. The subtotal
          	            // itself is emitted only when the previous credit number is positive.
          	            stotal = 0.0d;
        	            sentrega = 0.0d;
        	            ssaldo = 0.0d;        		
        			}
        			cred = credito;
        			
        			this.modelo.addRow(this.divisoria());
        			
        			String generado = DB.resultset.getString("generado");
        			String estadocuenta = DB.resultset.getString("estadocuenta");
        			String observacion = DB.resultset.getString("observacion");
        			String moneda = DB.resultset.getString("moneda");
        			String empresa = DB.resultset.getString("empresa");
        			
        			String chasis = "";
        			String obserchapa = "";
        			// For CUENTA CHAPA credits the chasis comes from the credit's own column, and
        			// a note is built from two flags. deuda 1 with liquidado 2 gives "ESTA COMO
        			// DEUDA - LIQUIDADO", while liquidado alone gives " - LIQUIDADO". Other
        			// credits show the sale's first product code instead.
        			if(generado != null && generado.trim().equals("CUENTA CHAPA")){
        				chasis = DB.resultset.getString("chasischapa");
        				int deuda= DB.resultset.getInt("venc_deuda");
        				int liquidado= DB.resultset.getInt("venc_liquidado");
        				if(deuda == 1){
        					obserchapa = "ESTA COMO DEUDA";
        				}
        				if(liquidado > 0){
        					obserchapa += " - LIQUIDADO";
        				}
        			}else{
        				chasis = DB.resultset.getString("chasis");
        			}
        			
        			String creacion = DB.resultset.getString("creacion");
        			
        			// The header row reuses the instalment columns, each cell pairing a label with
        			// one credit-level value. These values come from the group's first row and are
        			// read only once per credit.
        			String dat [] = new String[8];
        			dat[0] = "CREDITO:" + credito;
        			dat[1] = "GENERADO POR:" + generado;
        			dat[2] = "ESTADO CUENTA: " + estadocuenta;
        			dat[3] = "CHASIS: " + chasis;
        			dat[4] = "MONEDA: " + moneda;
        			dat[5] = "EMPRESA: " + empresa;
        			dat[6] = "FECHA DE CREACION: " + creacion.trim();
        			dat[7] = observacion + " " + obserchapa;
        			
        			this.modelo.addRow(dat);
        		}
        		
        		// Every row, including the first of a new group, also produces an instalment row
        		// and adds to the running sums.
        		String nro = DB.resultset.getString("nro");
        		double total = DB.resultset.getDouble("total");
        		double entrega = DB.resultset.getDouble("entrega");
        		String nrocuota = DB.resultset.getString("nrocuota");
        		String fechavencimiento = DB.resultset.getString("fechavencimiento");
        		String estado = DB.resultset.getString("estado");
        		double saldo = DB.resultset.getDouble("saldo");
        		String fechapago = DB.resultset.getString("fechapago");
        		
        		
        		String[] dat = new String[8];
                dat[0] = nro;
                dat[1] = this.ut.cambDecimal(total);
                dat[2] = this.ut.cambDecimal(entrega);
                dat[3] = nrocuota;
                dat[4] = fechavencimiento;
                dat[5] = estado;
                dat[6] = this.ut.cambDecimal(saldo);
                dat[7] = fechapago;
                this.modelo.addRow(dat);        		
                
                // Example: three instalments of 100000 with deliveries of 100000, 50000 and 0 give
                // totals of 300000, 150000 and 150000 in the subtotal row.
                stotal = stotal + total;
                sentrega = sentrega + entrega;
                ssaldo = ssaldo + saldo;
        	}
        	// The last group has no following credit change, so its subtotal is added here. It is
        	// skipped when the summed total is not above zero, which also covers an empty result.
        	if(stotal > 0){
        		String[] dat = new String[8];
                dat[0] = "+";
                dat[1] = "TOTAL: " + this.ut.cambDecimal(stotal);
                dat[2] = "TOTAL: " + this.ut.cambDecimal(sentrega);
                dat[3] = "";
                dat[4] = "";
                dat[5] = "";
                dat[6] = "TOTAL: " + this.ut.cambDecimal(ssaldo);
                dat[7] = "";
                this.modelo.addRow(dat);
        	}      
				
      
        } catch (Exception e) {
        	// Any SQL or read error is shown to the user, and rows already added stay in the
        	// table.
        	JOptionPane.showMessageDialog(this, "Error al listar historial del cliente!!! " + e);
        	e.printStackTrace();
        } finally {
        	DB.desconecta(); 
       
        }
	}
    
    /**
     * A row of dashes in all eight columns, placed before each credit's header row to separate the
     * groups.
     */
    private String[] divisoria() {
        String[] divisoria = new String[8];
        divisoria[0] = "----------------------------------------------"; 
        divisoria[1] = "----------------------------------------------";
        divisoria[2] = "----------------------------------------------";
        divisoria[3] = "----------------------------------------------";
        divisoria[4] = "----------------------------------------------";
        divisoria[5] = "----------------------------------------------";
        divisoria[6] = "----------------------------------------------";
        divisoria[7] = "----------------------------------------------";
        return divisoria;
    }

}
