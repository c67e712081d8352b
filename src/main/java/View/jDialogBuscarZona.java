/*
 * Modal search dialog that lists zones from the database in a two-column grid (code, description)
 * and lets the user pick one. The grid is filled from DAOZona when the dialog is built. It is then
 * refilled by buscar when the window opens and after every key release in the description field,
 * querying the zona table by code or by a description fragment. Choosing a row (Accept button, F5,
 * or Enter in the grid) runs seleccionar, whose action depends on the BUSCAR mode: it either
 * stores the code for the caller to read with getCodigo, or hands an account or user code to the
 * owner window through its interfaces. F5, F8 and Escape work from every focusable control through
 * botonGen.
 */
package View;

import Controler.DAOCuenta;
import Controler.DAOZona;

import Model.CuentaVO;
import Model.ZonaVO;

import Util.InterfaceCuenta;
import Util.InterfaceUsuario;
import Util.TableModel;
import Util.utLib;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import jdbc.Conexion;

import utilidades.MessageDialog;

/**
 * The methods of InterfaceCuenta and InterfaceUsuario have empty bodies here; the callbacks that
 * take effect are the owner window's, reached by casting getOwner in seleccionar.
 */
public class jDialogBuscarZona extends JDialog implements InterfaceCuenta,InterfaceUsuario{

    /**
     * Static, so every instance of the dialog shares one grid model; tablaPopular resets its
     * columns and rows with setDataVector each time a dialog is built.
     */
    public static TableModel modeloTabla = new TableModel();    
    /**
     * Mode code chosen by the caller; seleccionar branches on it (1, 2 and 7 store the code, 3
     * loads an account, 5 loads a user).
     */
    int BUSCAR;
    /**
     * Holds the code passed in and, in modes 1, 2, 5 and 7, the code of the row picked; read back
     * through getCodigo.
     */
    int codigo;

    public jDialogBuscarZona(JDialog parent, boolean modal,String Titulo,int buscar,int codigo) {
        // The modal argument is not used: the dialog is always modal, so setVisible(true) blocks
        // the caller until the dialog is disposed, after which getCodigo can be read.
        super(parent,true);
        this.BUSCAR = buscar;
        this.codigo = codigo;
        this.setTitle(Titulo);
        initComponents();
        // Must run after initComponents, because it sets the model on jTableGrid, which
        // initComponents creates.
        tablaPopular();
    }

    private void initComponents() {
        jButtonCancelar = new JButton();
        jButtonAceptar = new JButton();
        jScrollPane1 = new JScrollPane();
        jTableGrid = new JTable();
        jTextDescripcion = new JTextField();
        jLabel1 = new JLabel();

        // Closing is handled by formWindowClosing, which
        // disposes the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
			public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
            @Override
			public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jButtonCancelar.setText("F8: Cancelar");
        jButtonCancelar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jButtonCancelarActionPerformed(evt);
            }
        });
        jButtonCancelar.addKeyListener(new KeyAdapter() {
            @Override
			public void keyPressed(KeyEvent evt) {
                jButtonCancelarKeyPressed(evt);
            }
        });

        jButtonAceptar.setText("F5: Aceptar");
        jButtonAceptar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                jButtonAceptarActionPerformed(evt);
            }
        });
        jButtonAceptar.addKeyListener(new KeyAdapter() {
            @Override
			public void keyPressed(KeyEvent evt) {
                jButtonAceptarKeyPressed(evt);
            }
        });

        jTableGrid.addKeyListener(new KeyAdapter() {
            @Override
			public void keyPressed(KeyEvent evt) {
                jTableGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTableGrid);

        jTextDescripcion.addKeyListener(new KeyAdapter() {
            @Override
			public void keyPressed(KeyEvent evt) {
                jTextDescripcionKeyPressed(evt);
            }
            @Override
			public void keyReleased(KeyEvent evt) {
                jTextDescripcionKeyReleased(evt);
            }
        });

        jLabel1.setText("Descripion");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
        	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        	.addGroup(layout.createSequentialGroup()
        		.addGap(65, 65, 65)
        		.addComponent(jLabel1)
        		.addGap(18, 18, 18)
        		.addComponent(jTextDescripcion, GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
        		.addGap(154, 154, 154))
        	.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        		.addContainerGap(218, Short.MAX_VALUE)
        		.addComponent(jButtonAceptar)
        		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        		.addComponent(jButtonCancelar)
        		.addGap(184, 184, 184))
        	.addGroup(layout.createSequentialGroup()
        		.addContainerGap()
        		.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 560, GroupLayout.PREFERRED_SIZE)
        		.addContainerGap(25, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
        	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        	.addGroup(layout.createSequentialGroup()
        		.addGap(25, 25, 25)
        		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        			.addComponent(jLabel1)
        			.addComponent(jTextDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        		.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
        		.addGap(18, 18, 18)
        		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        			.addComponent(jButtonCancelar)
        			.addComponent(jButtonAceptar))
        		.addContainerGap(30, Short.MAX_VALUE))
        );
		// Centres the fixed-size 611 by 388 window; on a 1920 by 1080 screen it is placed at x =
		// (1920 - 611) / 2 = 654 and y = (1080 - 388) / 2 = 346.
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setBounds((screenSize.width - 611) / 2, (screenSize.height - 388) / 2, 611, 388);
    }

    private void jButtonCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jTextDescripcionKeyPressed(KeyEvent evt) {
            // Enter moves focus to the grid so a second Enter there selects the
            // row.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER){
                jTableGrid.requestFocus();
                jTableGrid.selectAll();
            }
            // Called after the Enter check so that F5, F8 and Escape also work while typing.
            botonGen(evt);
    }

    private void jButtonAceptarActionPerformed(ActionEvent evt) {
        seleccionar();
   }

   private void jTextDescripcionKeyReleased(KeyEvent evt) {
        // Runs on release so the field already holds the new character; each keystroke issues a
        // new query.
        buscar();
    }

    private void jTableGridKeyPressed(KeyEvent evt) {
            if (evt.getKeyCode()==KeyEvent.VK_ENTER){
                    seleccionar();
            }
            botonGen(evt);
    }

    private void formWindowClosing(WindowEvent evt) {
        dispose();
    }

    private void jButtonAceptarKeyPressed(KeyEvent evt) {
            botonGen(evt);
    }

    private void jButtonCancelarKeyPressed(KeyEvent evt) {
            botonGen(evt);
    }

    private void formWindowOpened(WindowEvent evt) {
            // Refills the grid as soon as the window opens, then clears the field so the user
            // starts typing into an empty box.
            jTextDescripcion.setText(" ");
            buscar();
            jTextDescripcion.setText("");
    }

    /**
    * @param args the command line arguments
    */
    public static void main(final String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
			public void run() {
                // Standalone launch in mode 7 (PMARCA) with no owner; closing this window ends the
                // JVM.
                jDialogBuscarZona dialog = new jDialogBuscarZona(null,true,"Busca Categoria",7,0);
                dialog.addWindowListener(new WindowAdapter() {
                        @Override
						public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Resets the shared model to two empty columns, fixes the column widths, then adds one row per
     * zone returned by DAOZona.listar, with the code in column 0 as text.
     */
    private void tablaPopular() {
        //Configurando el modelo de la tabla:               
        jTableGrid.setModel(modeloTabla);
        
        //Etiqueta para las columnas
        String[] encabezado=new String[2];
        encabezado[0]="Codigo";
        encabezado[1]="Descripcion";
    	modeloTabla.setDataVector(null, encabezado);

        // Auto-resize is off so the 100 and 250 pixel widths are kept instead of being stretched
        // to fill the viewport.
        jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);

    List<ZonaVO> lista = DAOZona.listar();
    String[] linea = new String[2];
    for(int i=0;i<lista.size();i++){
        ZonaVO zonas = lista.get(i);
        linea[0]= zonas.getCodigo()+"";
        linea[1]= zonas.getZon_descri();
        modeloTabla.addRow(linea);
    }

    }
   
     /**********************************************************************************************************************
     * Metodo para buscar la zona segun el codigo o la descripcion.
     * *********************************************************************************************************************/
	private void buscar() {
		utLib u = new utLib();
		Connection con = null;
		PreparedStatement ps = null;
		
		// Rows are removed from the last index down, so each removal leaves the indices still to
		// be removed unchanged.
		for (int i = modeloTabla.getRowCount() - 1; i >= 0; i--) modeloTabla.removeRow(i);
			
		try {		    
			con = Conexion.conectar();
			// The 1=1 condition lets the optional filter be appended with a plain "and"; with an
			// empty field no filter is added and every zone is listed.
			String sql = "select * from zona where 1=1";
			String filtro = null;
			if(jTextDescripcion.getText().length() >0){				
				if(u.isNumero(jTextDescripcion.getText())){
					sql = sql + " and zon_cod = " + jTextDescripcion.getText();
				}else{					
					// ilike is PostgreSQL's case-insensitive LIKE; the text is bound as a
					// parameter wrapped in % so it matches anywhere, e.g. typing nor gives %nor%,
					// which matches a description containing NORTE.
					sql = sql + " and zon_descri ilike ?";
					filtro = "%" + jTextDescripcion.getText() + "%";}}
			
			ps = con.prepareStatement(sql);
			// Only the description branch adds a placeholder, so a parameter is bound only when
			// filtro was set.
			if (filtro != null) ps.setString(1, filtro);
			final ResultSet rs = ps.executeQuery();			
			while (rs.next()) {
				final String[] dat = new String[2];				
				dat[0] = rs.getString("zon_cod");
				dat[1] = u.trim(rs.getString("zon_descri"));
				modeloTabla.addRow(dat);
			}        	
			ps.close();
			rs.close();
			con.close();
		} catch (final Exception ex) {
				// Any failure in connecting, preparing or reading shows a generic message. The
				// statement, with its result set, and the connection are closed in finally.
				JOptionPane.showMessageDialog(null,"Error ");
				ex.printStackTrace();
		} finally {
			// Repeats the closes so they also happen when the try block failed before reaching
			// them; closing an already closed JDBC statement or connection has no effect.
			try { if (ps != null) ps.close(); } catch (final Exception e) { }
			try { if (con != null) con.close(); } catch (final Exception e) { }
		}
	}
    
   public static boolean numero(String text){
         boolean status = false;
                 
            for(int i=0;i<text.length();i++){
                Character c = (Character)text.charAt(i);
             
                if(Character.isDigit(c)){
                    status = true;
                }else{
                	status = false;
                }
            }        
         return status;
        }   
   	 
       /**
        * Mode codes compared with BUSCAR in seleccionar; modes 1, 2 and 3 are written there as
        * literals.
        */
       private int USUARIO=5,VENTA=6,PMARCA=7;

    /**
     * Acts only when the grid has rows; with none it does nothing and the dialog stays open. The
     * row used is getSelectedRow, which is -1 when nothing is selected. Since dispose is inside
     * the try, any exception shows the error and leaves the dialog open.
     */
    private void seleccionar() {        

       if(jTableGrid.getRowCount()>0)        
        try{
			// The selected code is kept in codigo for the caller to read once the modal dialog has
			// closed.
			if (BUSCAR==1||BUSCAR==2||BUSCAR==PMARCA){
				int i = jTableGrid.getSelectedRow();
                codigo = Integer.parseInt((String)jTableGrid.getValueAt(i,0));
                jTextDescripcion.setText(null);
                jTextDescripcion.requestFocus();    			
    		}

    		// Looks up accounts by the selected number and passes the last entry of the returned
    		// list to the owner; with an empty list it passes null. The owner must implement
    		// InterfaceCuenta.
    		if (BUSCAR==3){
    			CuentaVO cuent = new CuentaVO();    			
    			int i = jTableGrid.getSelectedRow();
				cuent.setNumcuenta ((String)jTableGrid.getValueAt(i,0));
				final List<CuentaVO> lista = DAOCuenta.buscar(cuent);
				CuentaVO cuentas = null;
				
				for(int j=0;j<lista.size();j++){
				    cuentas = lista.get(j);}
				
				((InterfaceCuenta) this.getOwner()).cargaCuenta(cuentas);}
    		
    		// The owner must implement InterfaceUsuario; it receives the selected code directly.
    		if (BUSCAR==USUARIO){
				int i = jTableGrid.getSelectedRow();
				codigo = Integer.parseInt((String)jTableGrid.getValueAt(i,0));
    			((InterfaceUsuario)this.getOwner()).busUsuario(codigo);
    			jTextDescripcion.setText(null);
    			jTextDescripcion.requestFocus();
    		}
               
                // Every mode ends by closing the dialog, including codes not matched by any branch
                // above.
                this.dispose();
        }catch(Exception e){
        	e.printStackTrace();
           MessageDialog.showError(this, e);
        }
    }//SELECCIONAR//
    

    /**
     * Empty body required by InterfaceCuenta; selections are delivered to the owner window, not to
     * this dialog.
     */
    public void cargaCuenta(CuentaVO cuent) {
		
	}

	public void busUsuario(int codigo) {
		
	}


	public void setCodigo(int codigo){
           this.codigo = codigo;
       }
    
    public int getCodigo(){
            return codigo;
       }	
	
	/**
	 * Shared key handler: F5 and F8 press the buttons through doClick so the same action listeners
	 * run, while Escape closes the dialog directly.
	 */
	private void botonGen(KeyEvent e){
        if (e.getKeyCode()==KeyEvent.VK_F5)
        	jButtonAceptar.doClick();
        
        if (e.getKeyCode()==KeyEvent.VK_F8)
        	jButtonCancelar.doClick();
        
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
                this.dispose();
	}    
    private JButton jButtonAceptar;
    private JButton jButtonCancelar;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable jTableGrid;
    private JTextField jTextDescripcion;
}
