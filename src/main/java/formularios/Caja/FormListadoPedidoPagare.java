/*
 * Lists the rows of listado_pedidopagare in a filterable, sortable table and lets the user mark a
 * row as delivered, annul it, print the listing or open the note linked to its sale. The
 * constructor builds the widgets, puts a nine-column model in place of the designer's placeholder
 * and runs the first query. Each search builds its SQL from the client, status and date filters,
 * refills the shared model and attaches a sorter that keeps the count label current. The delivered
 * and annul actions send the ID from column 0 of the selected row to DAOPedidopagare, along with
 * the current date, time, machine and the user id set by Login (0 until Login is called), and then
 * reload the list.
 */
package formularios.Caja;

import Controler.DAOPedidopagare;

import Model.PedidopagareVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import com.toedter.calendar.JDateChooser;

import formularios.PreVentas.FormMostrarPagare;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Dialog over the pedido pagare listing; it implements InterfaceSeguridad so the opener can pass
 * in the logged user through Login.
 */
public class FormListadoPedidoPagare extends JDialog implements InterfaceSeguridad{

	/**
	 * Rows copied from the table when printing; each print builds a new list.
	 */
	private List<String[]> listadoImprimir;
	private JButton btnAnular;
	/**
	 * Because the field is static, it holds the search button of the dialog built most recently.
	 */
	public static JButton btnBuscar;
	private JButton btnEntregado;
	private JButton btnImprimir;
	private JButton btnSalir;
	private JCheckBox chkChasis;
	private JCheckBox chkFechaCarga;
	private JButton jButton19;
	/**
	 * The item order matters: the query reads the selected index, not the text.
	 */
	private JComboBox<String> jComboEstado;
	private JLabel jLabel1;
	private JLabel jLabelCANTIDAD;
	private JLabel jLabelLISTADOS;
	private JScrollPane jScrollPane;
	private JTable tabla;
	/**
	 * Shows how many rows the table currently displays, and the print action passes this text to
	 * the report.
	 */
	private JLabel txtCantidad;
	private JTextField txtChasis;
	private JDateChooser txtDesdeFecha;
	private JDateChooser txtHastaFecha;
    
	/**
	 * Creates new form FormListadoPedidoPagare
	 * @param parent
	 * @param modal
	 */
	public FormListadoPedidoPagare(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		// Order matters: the widgets must exist before tabPopular installs modelo on tabla, and
		// the first query must come after that so it fills the nine-column model.
		initComponents();
		tabPopular();
		listadoListado_pedidopagare();
	}

	private void initComponents() {//GEN-BEGIN:initComponents
		jLabelLISTADOS = new JLabel();
		chkChasis = new JCheckBox();
		txtChasis = new JTextField();
		chkFechaCarga = new JCheckBox();
		// Both choosers edit dates as dd/MM/yyyy through a fixed-width input mask.
		txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		btnBuscar = new JButton();
		txtCantidad = new JLabel();
		jLabelCANTIDAD = new JLabel();
		btnAnular = new JButton();
		btnImprimir = new JButton();
		btnSalir = new JButton();
		jScrollPane = new JScrollPane();
		tabla = new JTable();
		btnEntregado = new JButton();
		jComboEstado = new JComboBox<String>();
		jLabel1 = new JLabel();
		jButton19 = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				formKeyPressed(evt);
			}
		});
		getContentPane().setLayout(new AbsoluteLayout());

		jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14));
		jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
		jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelLISTADOS.setText("LISTADOS DE PEDIDOS DE PAGARES");
		getContentPane().add(
				jLabelLISTADOS,
				new AbsoluteConstraints(10, 0, 990, 20));

		chkChasis.setBackground(new java.awt.Color(204, 204, 204));
		chkChasis.setText("CLIENTE");
		chkChasis.setOpaque(false);
		chkChasis.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chkChasisActionPerformed(evt);
			}
		});
		getContentPane().add(chkChasis,
				new AbsoluteConstraints(20, 57, 80, 25));

		txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtChasisKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtChasisKeyTyped(evt);
			}
		});
		getContentPane().add(txtChasis,
				new AbsoluteConstraints(110, 57, 310, 25));

		chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
		chkFechaCarga.setText("FILTRO FECHA ");
		chkFechaCarga.setOpaque(false);
		chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chkFechaCargaActionPerformed(evt);
			}
		});
		getContentPane().add(chkFechaCarga,
				new AbsoluteConstraints(610, 30, 252, 20));

		// Both ends start at today, so ticking the date filter without changing them limits the
		// list to today's rows.
		txtDesdeFecha.setDate(new Date());
		getContentPane().add(txtDesdeFecha,
				new AbsoluteConstraints(610, 57, 122, 25));

		// Enter in the start date moves focus to the end date; function keys are still passed to
		// botonGen so the shortcuts work from this field.
		txtDesdeFecha.getDateEditor().getUiComponent()
				.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyChar() == KeyEvent.VK_ENTER) {
							txtHastaFecha.getDateEditor().getUiComponent()
									.requestFocus();
						}
						botonGen(e);
					}
				});

		txtHastaFecha.setDate(new Date());
		getContentPane().add(txtHastaFecha,
				new AbsoluteConstraints(740, 57, 124, 25));

		txtHastaFecha.getDateEditor().getUiComponent()
				.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						if (e.getKeyChar() == KeyEvent.VK_ENTER) {
						}
						botonGen(e);
					}
				});

		btnBuscar.setIcon(new ImageIcon(getClass().getResource(
				"/graficos/Magnifying-glass.png"))); // NOI18N
		btnBuscar.setText("BUSCAR");
		btnBuscar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBuscarActionPerformed(evt);
			}
		});
		getContentPane().add(btnBuscar,
				new AbsoluteConstraints(874, 41, 120, -1));

		txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
		txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14));
		txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
		txtCantidad.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0,
				0, 0)));
		txtCantidad.setOpaque(true);
		getContentPane().add(txtCantidad,
				new AbsoluteConstraints(870, 462, 130, 20));

		jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15));
		jLabelCANTIDAD.setText("CANTIDAD:");
		getContentPane().add(jLabelCANTIDAD,
				new AbsoluteConstraints(740, 470, 120, -1));

		btnAnular.setIcon(new ImageIcon(getClass().getResource(
				"/graficos/delete1.png"))); // NOI18N
		btnAnular.setText("F8 ANULAR");
		btnAnular.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAnularActionPerformed(evt);
			}
		});
		getContentPane().add(btnAnular,
				new AbsoluteConstraints(450, 490, 150, 40));

		btnImprimir.setIcon(new ImageIcon(getClass().getResource(
				"/graficos/reprint_label_1155822.png"))); // NOI18N
		btnImprimir.setText("F10 IMPRIMIR");
		btnImprimir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnImprimirActionPerformed(evt);
			}
		});
		getContentPane().add(btnImprimir,
				new AbsoluteConstraints(620, 490, 170, 40));

		btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		btnSalir.setIcon(new ImageIcon(getClass().getResource(
				"/graficos/Go-back red.png"))); // NOI18N
		btnSalir.setText("F11 SALIR");
		btnSalir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalirActionPerformed(evt);
			}
		});
		getContentPane().add(btnSalir,
				new AbsoluteConstraints(800, 490, 150, 40));

		// Designer placeholder with four empty rows; tabPopular replaces it with modelo before any
		// data is shown.
		tabla.setModel(new DefaultTableModel(new Object[][] { { null, null,
				null, null }, { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }},
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4"}) {
			boolean[] canEdit = new boolean[] { false, false, false, false};

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		tabla.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tablaMouseClicked(evt);
			}

			public void mouseEntered(java.awt.event.MouseEvent evt) {
				tablaMouseEntered(evt);
			}
		});
		tabla.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tablaKeyPressed(evt);
			}
		});
		jScrollPane.setViewportView(tabla);
		if (tabla.getColumnModel().getColumnCount() > 0) {
			tabla.getColumnModel().getColumn(0).setResizable(false);
			tabla.getColumnModel().getColumn(1).setResizable(false);
			tabla.getColumnModel().getColumn(2).setResizable(false);
			tabla.getColumnModel().getColumn(3).setResizable(false);
		}

		getContentPane().add(jScrollPane,
				new AbsoluteConstraints(0, 90, 990, 360));

		btnEntregado.setIcon(new ImageIcon(getClass().getResource(
				"/graficos/Unit-completed.png"))); // NOI18N
		btnEntregado.setText("F7 ENTREGADO");
		btnEntregado.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnEntregadoActionPerformed(evt);
			}
		});
		getContentPane().add(btnEntregado,
				new AbsoluteConstraints(260, 490, 180, 40));

		// Index 0 adds no condition, index 1 filters on PENDIENTE and index 2 on ENTREGADO.
		jComboEstado.setModel(new DefaultComboBoxModel<String>(new String[] {
				"TODOS", "PENDIENTES", "ENTREGADOS"}));
		getContentPane().add(jComboEstado,
				new AbsoluteConstraints(430, 60, 170, 20));

		jLabel1.setText("ESTADO:");
		getContentPane().add(jLabel1, new AbsoluteConstraints(430, 34, 160, 20));

		jButton19.setText("AGREGAR P/ CLIENTE SIN DEUDA");
		jButton19.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton19ActionPerformed(evt);
			}
		});
		getContentPane().add(jButton19,
				new AbsoluteConstraints(10, 490, 240, 40));

		// Absolute layout, so every component position above assumes this fixed window size.
		setSize(new java.awt.Dimension(1033, 588));
		setLocationRelativeTo(null);
	}//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    	dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseEntered

    	// Only a double-click on a populated table opens a note; single clicks just select.
    	if(evt.getClickCount()==2&&tabla.getRowCount()>0){  
    		int i=tabla.getSelectedRow();
    		// Column 8 is NRO VENTA, which the listing stores as text.
    		String VENTA = (String) tabla.getValueAt(i, 8);
    		try {
    			// A sale number of 0 means the row has no sale, so nothing opens; text that is not
    			// a number throws and the outer catch ignores it.
    			if (Integer.parseInt(VENTA) > 0) {
    				int venta=0;
    				try {
    					DB.conecta();
    					// Turns the sale number into the ven_nropresupuesto of that sale, which is
    					// the value FormMostrarPagare receives.
    					String sql = "SELECT ven_nropresupuesto  as cod FROM ventacab where ven_nro = "+VENTA;
    					DB.executeSQLQuery(sql);
    					if (DB.resultset.next()) {
    						venta = DB.resultset.getInt("cod");
    					}

    				} catch (Exception e) {
    					e.printStackTrace();
    				}
    	    		// venta stays 0 when the sale is not found or the query fails, and in that
    	    		// case no dialog opens.
    	    		if(venta>0){
	    	    		FormMostrarPagare dialog = new FormMostrarPagare(null, true, venta);
						dialog.setVisible(true);  
	    	    		
    	    		}
    			}
    		} catch (Exception e) {
    		}
    	}
    	
    }//GEN-LAST:event_tabla1MouseEntered
    
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseEntered
    }//GEN-LAST:event_tabla1MouseEntered

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        listadoListado_pedidopagare();
    }//GEN-LAST:event_btnBuscarActionPerformed

    
    private void listadoListado_pedidopagare(){
    	
    	// Rows are removed from the last one back so the indices still to be removed do not shift.
    	for (int i = modelo.getRowCount() - 1; i >= 0; i--) {   
			modelo.removeRow(i);                
		} 
    	
		try {
			DB.conecta();

			// The always-true id>0 condition lets each optional filter below be appended with a
			// leading " and".
			String busca = "select * from listado_pedidopagare where id>0";

			if (chkChasis.isSelected()) {

				// comillas simples duplicadas para no romper el literal SQL
				busca = busca.concat(" and nombre like '%" + txtChasis.getText().replace("'", "''")
						+ "%'");
			}
			
			if (jComboEstado.getSelectedIndex() > 0) {
				if (jComboEstado.getSelectedIndex() == 1) {
					busca = busca.concat(" and estado = 'PENDIENTE'");
				}
				if (jComboEstado.getSelectedIndex() == 2) {
					busca = busca.concat(" and estado = 'ENTREGADO'");
				}
			}

			// The date filter applies only when the box is ticked and both ends hold a date; if
			// either chooser is empty, the list shows all dates.
			if (chkFechaCarga.isSelected()
					&& txtDesdeFecha.getDate() != null
					&& txtHastaFecha.getDate() != null) {
				// fecha is parsed with to_date using the same day/month/year layout the choosers
				// format, and BETWEEN includes both the start and end day.
				busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('"
						+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
						+ "','dd/mm/yyyy') and to_date('"
						+ new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())
						+ "','dd/mm/yyyy'))");
			}
			System.out.println("sql list pagare : "+ busca);
			DB.executeSQLQuery(busca);
			// Each result becomes nine strings in header order; numeric columns go through getInt,
			// so a SQL NULL shows as "0".
			while (DB.resultset.next()) {
					String[] datRow = new String[9];
					datRow[0] = String.valueOf(DB.resultset.getInt("id"));
					datRow[1] = String.valueOf(DB.resultset.getInt("credito"));
					datRow[2] = ut.trim(DB.resultset.getString("fecha"));
					datRow[3] = ut.trim(DB.resultset.getString("ci"));
					datRow[4] = ut.trim(DB.resultset.getString("nombre"));
					datRow[5] = ut.trim(DB.resultset.getString("detalle"));
					datRow[6] = ut.trim(DB.resultset.getString("estado"));
					datRow[7] = ut.trim(DB.resultset.getString("usuario_pedido"));
					datRow[8] = String.valueOf(DB.resultset.getInt("numeroventa"));
					modelo.addRow(datRow);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

		// Filter support and a new sorter are applied again after each load so that header
		// filtering and sorting work on the refreshed rows.
		JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true)
				.apply();

		// Every column uses Comparador for sorting, in place of the default string order.
		TableRowSorter sorter = new TableRowSorter(tb.getModel());

		for (int i = 0; i < tb.getColumnCount(); i++) {
			sorter.setComparator(i, new Comparador());
		}

		// Sorting or filtering changes how many rows are visible, so the count label is recomputed
		// on each sorter change.
		sorter.addRowSorterListener(new RowSorterListener() {
			@Override
			public void sorterChanged(RowSorterEvent e) {
				calculoTabla();
			}
		});
		tb.setRowSorter(sorter);
		// Filling the model does not trigger a sorter event, so the count is set here once after
		// loading.
		calculoTabla();
			
    }
    
    
    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboTipoVistaActionPerformed
    }//GEN-LAST:event_comboTipoVistaActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAprobadoActionPerformed
 
    	// The row count and the selection are both checked. With no row selected,
    	// getSelectedRow() returns -1 and nothing is done.
    	if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
		// Nothing changes unless the user confirms with OK.
		DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
		d.show();
		if (d.getReturnStatus() == DialogoAviso.RET_OK) {
		// getSelectedRow and getValueAt both use view indices, so the ID comes from the row the
		// user sees even after sorting.
		String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);					
		PedidopagareVO pedidopagare = new PedidopagareVO();
		pedidopagare.setId(Integer.parseInt(cod));
		// Annulling sets the deleted flag and records who annulled, when and from which machine,
		// using the same entregado fields that delivery uses.
		pedidopagare.setBorrado(1);
		pedidopagare.setFechaentregado(ut.fechaActual());
		pedidopagare.setHoraentregado(ut.getHora());
		pedidopagare.setUsuarioentregado(usuarios);
		pedidopagare.setMaquinaentregado(ut.nombrePC());
		// The list is reloaded only when the DAO reports success, and the annulled row then
		// disappears or changes according to the view's query.
		if (DAOPedidopagare.delete(pedidopagare) == true) {
		JOptionPane.showMessageDialog(null, "Anulado correctamente!");
		listadoListado_pedidopagare();
							}
						}
					}
        
    }//GEN-LAST:event_btnAprobadoActionPerformed
    
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
    }//GEN-LAST:event_chkChasisActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
		listadoImprimir = new ArrayList<String[]>();
		// Rows are read in view order, so the printout follows the current sort and filter.
		for (int i = 0; i < tabla.getRowCount(); i++) {
			
			String[] dat = new String[8];
			dat[0] = tabla.getValueAt(i, 0).toString().trim();
			dat[1] = tabla.getValueAt(i, 1).toString().trim();
			dat[2] = tabla.getValueAt(i, 2).toString().trim();
			dat[3] = tabla.getValueAt(i, 3).toString().trim();
			dat[4] = tabla.getValueAt(i, 4).toString().trim();
			// DETALLE is printed only for rows that have a sale number; when NRO VENTA is 0 the
			// detail is left empty.
			if(Integer.parseInt(tabla.getValueAt(i, 8).toString().trim()) == 0 ){
				dat[5] = "";
			}else{
				dat[5] = tabla.getValueAt(i, 5).toString().trim();
			}
			
			dat[6] = tabla.getValueAt(i, 6).toString().trim();
			dat[7] = tabla.getValueAt(i, 7).toString().trim();	
			listadoImprimir.add(dat);
		}
		
		// Only dato[0], the row count, is filled; runReportListado passes it as parameter1.
		String[] dato = new String[3];
		dato[0] = txtCantidad.getText();
	
        runReportListado(listadoImprimir,dato);
    }

    private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyTyped
    }//GEN-LAST:event_txtChasisKeyTyped

    
    private void btnEntregadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEntregadoActionPerformed
    	// The same guard as annulling: a non-empty table and a selected row.
    	if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {

		DialogoAviso d = new DialogoAviso(this, true, "¿Desea marcar como entregado?");
		d.show();
		if (d.getReturnStatus() == DialogoAviso.RET_OK) {
		String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);					
		PedidopagareVO pedidopagare = new PedidopagareVO();
		pedidopagare.setId(Integer.parseInt(cod));
		// Delivery sets estado to 1 and records date, time, user and machine before
		// DAOPedidopagare.entregado writes the change.
		pedidopagare.setEstado(1);
		pedidopagare.setFechaentregado(ut.fechaActual());
		pedidopagare.setHoraentregado(ut.getHora());
		pedidopagare.setUsuarioentregado(usuarios);
		pedidopagare.setMaquinaentregado(ut.nombrePC());
		if (DAOPedidopagare.entregado(pedidopagare) == true) {
							JOptionPane.showMessageDialog(null, "Marcado como entregado!");
							listadoListado_pedidopagare();
							}
						}
					}

    }//GEN-LAST:event_btnEntregadoActionPerformed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
    	// Function-key shortcuts typed in the client field go to the same buttons as the mouse.
    	botonGen(evt);
    }//GEN-LAST:event_txtChasisKeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
    	botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
        // Opens the listing of accounts with no debt, passing this dialog's user id; the second
        // Login argument marks it as logged in.
        FormListadoPagareCuentaCancelada form = new FormListadoPagareCuentaCancelada(null,true);
        form.Login(usuarios, true, null);
        form.show();
       
    }//GEN-LAST:event_jButton19ActionPerformed

    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch: the dialog has no Login call, so its user id stays 0, and closing it
        // exits the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoPedidoPagare dialog = new FormListadoPedidoPagare(null, true);               
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    
    /**ATRIBUTOS********************************************/
	private final TableModel modelo = new TableModel();
	/**
	 * Supplies trimming, current date, time and machine name for the listing and the audit fields.
	 */
	private final utGen ut = new utGen();


	private List<String[]> listado;

	/**
	 * User id written to the delivered and annulled records; Login sets it.
	 */
	private int usuarios = 0;

	/**
	 * Installs modelo with the nine listing headers, locks column order and sets row height and
	 * preferred widths for columns 0 to 7.
	 */
	private void tabPopular() {
		tabla.setModel(modelo);
		String[] dat = { "ID", "CREDITO", "FECHA", "CI",
				"NOMBRE", "DETALLE", "ESTADO", "USUARIO PEDIDO", "NRO VENTA"
				 };
		modelo.setDataVector(null, dat);
		// impedir reordenar las columnas
		tabla.getTableHeader().setReorderingAllowed(false);
		// fijar altura de la fila
		tabla.setRowHeight(20);
		// fijar tamaño de las columnas
		tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(300);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(300);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(80);

		// Every Object cell goes through Render1, so all columns share its colors.
		tabla.setDefaultRenderer(java.lang.Object.class, new Render1());

	}

	/**
	 * Only the user id is kept; the login flag and the UsuarioVO are not stored.
	 */
	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		usuarios = usuario;
		
	}
	
	/**
	 * Maps F7, F8, F10 and F11 to doClick on their buttons, so each shortcut runs the same
	 * handler, including its confirmation dialog, as a mouse click; other keys are ignored.
	 */
	private void botonGen(KeyEvent e) {
		//controla F7
				if(e.getKeyCode() == KeyEvent.VK_F7){
					btnEntregado.doClick();
				}
				//controla f8
				if(e.getKeyCode() == KeyEvent.VK_F8){
					btnAnular.doClick();
				}
				//controla f10
				if(e.getKeyCode() == KeyEvent.VK_F10){
					btnImprimir.doClick();
				}
				
				//controla f11
				if(e.getKeyCode() == KeyEvent.VK_F11){
					btnSalir.doClick();
				}
				

	}
	
	/**
	 * Renderer that draws every cell black on white and highlights selected rows in light green.
	 */
	public class Render1 extends DefaultTableCellRenderer {

		private utLib ut = new utLib();
		private String valor;
		private int colum;

		public Render1() {
		}

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// The superclass call sets the cell text and selection state first; the colors set
			// after it override the default look.
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			this.setBackground(Color.white);
			setForeground(Color.black);

			try {
				
				if (isSelected) {
					setBackground(new Color(204, 255, 159)); 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return this;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

		public void setColum(int colum) {
			this.colum = colum;
		}
	}
	
	//Reporte Listado de Pedidos de pagares
		public void runReportListado(List<String[]> list,String[] dat) {
			// Final copy of the rows so the anonymous data source can read them.
			final List<String[]> prod = list;
			try {
				/** We check for the master report */
				URL master = getClass().getResource("/reportes/reportListadoPedidopagare.jasper");
				System.out.println("master "+master);
				// A missing report file, or one that cannot be loaded, ends only this report, not
				// the application.
				if (master == null) {
					System.out
							.println("No encuentro el archivo del reporte maestro.");
					return;
				}

				JasperReport masterReport = null;
				try {
					// A report that fails to load also ends only this method, after printing the
					// reason.
					masterReport = (JasperReport) JRLoader.loadObject(master);
				} catch (JRException e) {
					System.out.println("Error cargando el reporte maestro: "
							+ e.getMessage());
					return;
				}
				Map parametro = new HashMap();			
				// The report receives the visible row count as parameter1.
				parametro.put("parameter1",dat[0]);
				JRDataSource data = new JRDataSource() {
					// Cursor over prod; it starts before the first row because JasperReports calls
					// next before reading any field.
					int inddet = -1;
					@Override
					public boolean next() throws JRException {

						// With 3 rows, next returns true for indices 0, 1 and 2 and false once the
						// index reaches 3.
						return ++inddet < prod.size();
					}

					// field1 to field6 read entries 2 to 7: FECHA, CI, NOMBRE, DETALLE, ESTADO and
					// USUARIO PEDIDO; any other field name gives null.
					public Object getFieldValue(JRField jrf) throws JRException {
						Object value = null;
						if ("field1".equals(jrf.getName()))
							value = prod.get(inddet)[2];
						if ("field2".equals(jrf.getName()))
							value = prod.get(inddet)[3];
						if ("field3".equals(jrf.getName()))
							value = prod.get(inddet)[4];
						if ("field4".equals(jrf.getName()))
							value = prod.get(inddet)[5];
						if ("field5".equals(jrf.getName()))
							value = prod.get(inddet)[6];
						if ("field6".equals(jrf.getName()))
							value = prod.get(inddet)[7];
							
						return value;
					}
				};
				// Filling the report consumes the data source once, in row order.
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,
						parametro, data);

				// false keeps the JVM running when the viewer window is closed.
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("COMERCIAL EJEMPLO");
				// Excludes the viewer from application modality so it can be used while this modal
				// dialog stays open.
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		        jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);  
			} catch (JRException j) {
				System.out.println("Mensaje de Error:" + j.getMessage());
				JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
			} 

		}

	private void calculoTabla() { 
		// Counts the rows tabla shows at this moment, so a filtered view gives a smaller number
		// than the model holds.
		txtCantidad.setText(tabla.getRowCount()+"");
	}

}
