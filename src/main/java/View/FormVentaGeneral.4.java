/*
 * Swing dialog for entering a point-of-sale sale. The user picks a customer, looks up products by
 * code, and the lines collect in a nine-column grid backed by modelotabla and the parallel
 * VentadetVO lists. It implements the customer, product, sale, security, sale-recovery and
 * authorization callback interfaces, so search dialogs report back through buscaCliente and
 * buscaProductos. inicializar resets the screen to a new sale with OPERACION 1, and
 * inicializarEdicion prepares it for editing. salir undoes the pending work according to OPERACION
 * and any sale parked in espera. Toolbar buttons open other modal forms and pass usuariov as the
 * logged-in user.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Model.ClienteVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private void tableGridKeyPressed(KeyEvent evt)
    {
    	
        // Key code 118 is F7. It enables the per-item discount field and moves the cursor there,
        // so a discount can be typed for the selected row.
        if (evt.getKeyCode() == 118)
        {
        	
        	//F7
        	txtDescuentoitem.setEnabled(true);
        	txtDescuentoitem.requestFocus();
        	
        }
        // Enter (code 10) sends focus back to the product code field so scanning can continue.
        if (evt.getKeyCode() == 10)
        {
        	
        	//enter
        	
        	txtCodigo.requestFocus();
        	
        }
        
        // Consuming Enter stops the JTable's own Enter handling, which would otherwise move the
        // row selection down after focus has already left the grid.
        if (evt.getKeyCode() == 10 ) {
			evt.consume();
		}
        
        if  (evt.getKeyCode()== KeyEvent.VK_F12) {
        	
			
		}
        
        
        // Every key also goes through botonGen, so the shared function-key shortcuts keep working
        // while the grid has focus.
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(KeyEvent evt) {
    	
    	// Input is limited to decimal characters only when the code field starts with +, - or /.
    	// btnF7 puts a + there, so the next keystrokes are read as a number, not a product code.
    	// The empty check guards substring(0,1) against an empty field.
    	if (!txtCodigo.getText().equals("") && (txtCodigo.getText().substring(0, 1).equals("+")
    			|| txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")))
    	{
    		
    		ut.soloDecimales(evt);
    		
    		
    	}
    	
    	
    }

    private void btnAgregarFocusGained(FocusEvent evt) {
    	
    	btnAgregar.setEnabled(true);
    	
    
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    
    }

    private void formWindowActivated(WindowEvent evt) {
    	
    }

	private void cmbMonedaActionPerformed(ActionEvent evt) {
		
		// Both the currency combo and the tourist checkbox lead to camOperaion, so the reaction to
		// either change is handled in one place.
		camOperaion();
		
		
	}

	private void chkTuristaActionPerformed(ActionEvent evt) {
		
		camOperaion();
		
	}

	private void txtFechaFocusLost(FocusEvent evt) {
		
		// Everything after dd/MM/ is taken as the year. For 05/03/24 the year is 24, so 2000 is
		// added and the text becomes 05/03/2024. Four-digit years are left as they are.
		String anho=txtFecha.getText().substring(6).trim();
		
		if (anho.length()==2) {
			
			int anhos=Integer.parseInt(anho); 
			
			int an= anhos+2000;
			
			txtFecha.setValue(txtFecha.getText().substring(0,6).concat(String.valueOf(an)));
			
		}
		
		// A non-lenient parse rejects impossible dates such as 31/02/2024 instead of rolling them
		// into March. Any failure shows a warning and resets the field to today.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        
        try {
			df.parse(txtFecha.getText());
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this,"Favor introducir fecha correcta!!");
			txtFecha.setValue(ut.fechaActual());
		}
		
	}

	private void btnGastoKeyTyped(KeyEvent evt) {
	}

	private void btnRimpresionKeyTyped(KeyEvent evt) {
	}

	/**
	 * These key handlers only forward to botonGen, so the shortcuts keep working while a toolbar
	 * button has focus.
	 */
	private void btnGastoKeyPressed(KeyEvent evt) {
		
		botonGen(evt);
	}

	private void btnRimpresionKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnCcajaKeyPressed(KeyEvent evt) {
		
		botonGen(evt);
	}

	private void btnCacajaKeyPressed(KeyEvent evt) {
		
		botonGen(evt);
	}

	private void btnGastoActionPerformed(ActionEvent evt) {
		
		FormGasto g=new FormGasto(null,true);
		g.Login(usuariov, true,null);
		g.show();
	}

	private void btnRimpresionActionPerformed(ActionEvent evt) {
		
		FormReVenta r=new FormReVenta(null,true);
		
		r.Login(usuariov, true,null);
		
		r.show();
	}

	private void btnCcajaActionPerformed(ActionEvent evt) {
		
		// When pc_bloqueacierrecaja is 0 the cash close form opens directly. Any other value
		// requires supervisor verification first.
		if (Conexion.getConf().getPc_bloqueacierrecaja()==0) {
				
				FormArqueo a= new FormArqueo(null,true);
				a.Login(usuariov, true, null);
				a.show();
				
		
		} else {
			
			
			FormVerificasenasuperususario fvs= new FormVerificasenasuperususario(this, true);
			fvs.show();
			
			
			// The static ok flag is read only after the verification dialog's show() call returns.
			// If it is false, nothing opens.
			if (FormVerificasenasuperususario.ok) {
				
				FormArqueo a= new FormArqueo(null,true);
				a.Login(usuariov, true, null);
				a.show();
				
			}
			
		}
	}

	private void btnCacajaActionPerformed(ActionEvent evt) {
		
		FormCajaChica c= new FormCajaChica(null,true);
		
		c.Login(usuariov, true, null);
		
		c.show();
	}

	private void btnDevolucionActionPerformed(ActionEvent evt) {
		
		// A pc_sendevolucion of 0 means returns need authorization. Any other value opens the
		// return-number form straight away.
		if (conf.getPc_sendevolucion()==0) 
		{
			
			
			FormAutorizacion f= new FormAutorizacion(this,true,1);
			
			f.show();
			
			// The autorizacion field is checked once the authorization dialog returns and is
			// cleared at once, so each return needs a fresh approval.
			if (autorizacion)
			{
				autorizacion=false;
				FomInsertNumdev i=new FomInsertNumdev(this,true);
		    	 i.show();
				
			}
		} 
		else 
		{
			
			 FomInsertNumdev i=new FomInsertNumdev(this,true);
	    	 i.show();
			
		}
	     
		
		
	}

	private void btnEsperaActionPerformed(ActionEvent evt) {
		
		//poner a espera
		
		if (OPERACION==1)//solo en venta en cargar puedo entrar a espera
		{
			// espera is 0 when no sale is parked and otherwise holds the parked sale's number. One
			// press parks the current sale and the next press recovers it.
			if (espera==0)
	    	{
	    		
		    	if (modelotabla.getRowCount()>0)//Pregunto si tiene productos cargados
		    	{
		    		// The current sale number is kept before inicializar clears the grid and lists
		    		// for a new sale.
		    		espera=numventa;//Poner en espera la venta con un numero
		    		
		    		
		    		inicializar();
		    		
		    		JOptionPane.showMessageDialog(this, "Venta a Espera!!!");
		    		
		    	} 
		    	else
		    	{
		    	
		    		JOptionPane.showMessageDialog(this, "Favor introducir productos para dejar espera!!!");
		    	
		    	}
		    	
	    	} 
	    	else //Cuando volvemos a ese pedido y queremos continuar ahi mismo
	    	{
	    		
	    		// Recovery is allowed only on an empty grid, because recVenta loads the parked
	    		// sale into it. espera is zeroed afterwards, so a later press parks again.
	    		if (modelotabla.getRowCount()<=0) {
	    			
	    			recVenta(espera);
	    			
	    			espera=0; //Cancelar el pedido en espera
	    			
	    			OPERACION=1;
	    			
	    			JOptionPane.showMessageDialog(this, "Venta en Espera Recuperada!!!");
	    		} 
	    		else 
	    		{
	    			JOptionPane.showMessageDialog(this, "Favor Cancelar Venta para Recuperar!!!");
	    		}
	    		
	    		
	    	}
			
			
			
		} 
		else 
		{
			
			JOptionPane.showMessageDialog(this, "No se puede pasar a espera venta a modificar!!!");
			
		}
			
	}
    
    
    private void jButton5ActionPerformed(ActionEvent evt) {
		
    	txtCodCliente.requestFocus();
		
	}

	private void txtCodigoFocusLost(FocusEvent evt) {
		
		// Turns the typed code to upper case and strips any SXT text when the field loses focus.
		txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
		
	}

	private void btnF7ActionPerformed(ActionEvent evt) {
		
    	if (modelotabla.getRowCount()>0)
    	{
    	
	    	try
	    	{
	    		// If the grid is not focused, the last row is selected so the F7 action applies to
	    		// the newest line. The + placed in the code field switches that field to
	    		// decimal-only input (see txtCodigoKeyTyped).
	    		if (!tableGrid.isFocusOwner())
	    			tableGrid.changeSelection(tableGrid.getRowCount()-1,1,false,false);
	    		
	    		txtCodigo.setText("+");
	    		txtCodigo.requestFocus();
	    		txtDescuentoitem.setEnabled(true);
	    			
	    	} catch (Exception e)
	    	{
	    		e.printStackTrace();
	    		
	    	}
    		
    	}
		
	}

	private void txtCodigoKeyReleased(KeyEvent evt) {
		
		// Upper-cases the code after every key release, so the field never keeps lowercase text.
		txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
		
		
	}

	private void btnCobrarActionPerformed(ActionEvent evt) {
		
		FormCobroCred cobro=new FormCobroCred(null, true);
		
		cobro.Login(usuariov,true, null);
		
		cobro.show();
	
	
	}

	private void txtCantidadActionPerformed(ActionEvent evt) {
	}

	private void txtPreciounitKeyPressed(KeyEvent evt) {
		
		if (evt.getKeyCode() == 10)
	    {
	
			// Passing the text through cambNumero and back through cambDecimal rewrites the price
			// in the screen's decimal format before btnAgregar adds the line.
			txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
			btnAgregar.doClick();
			
	    }
		
		
		
		 botonGen(evt);
		
	}

	private void txtPreciounitFocusLost(FocusEvent evt) {
		
		txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
		
		
	}

	private void btnConsumicionActionPerformed(ActionEvent evt) {
		
		// Opens the room status form in mode 1 with this dialog's configuration and parameters. It
		// logs in with usua's code, so usua must be set.
		FormEstadoHabitaciones eh=new FormEstadoHabitaciones(null, true, conf, par, 1);
		
		eh.Login(usua.getCodigo(), true,usua);
		
		eh.show();
		
	}

	private void btnConsumicionKeyPressed(KeyEvent evt) {
	}

	private void btnConsumicionKeyTyped(KeyEvent evt) {
	}
	
	/**
	 * Stand-alone launcher: the dialog is built with a null owner, configuration and user, and
	 * closing it ends the JVM.
	 */
	public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {

				FormVentaGeneral dialog = new FormVentaGeneral(null,
						true,null,null, null);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});

	}
	
	/**
	 * Model shown by tableGrid. tablaPopular sets its nine columns and both initializers empty it.
	 */
	private TableModel modelotabla = new TableModel();
	/**
	 * Lines of the sale being entered. inicializar replaces it with a new list.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	/**
	 * salir writes each of these lines back through agrArtSQL when leaving an edit (OPERACION 2).
	 * It also walks them when cancelling a parked sale.
	 */
	private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();//Guardaremos el original de la venta en edicion
	private List<ProAlteracionVO> listproalterado=new ArrayList<ProAlteracionVO>();
	private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>();
	
    private ProductosVO producto;
    private VentacabVO ventacab; 

    private utGen ut;
    private ClienteVO cliente;

    /**
     * The four sale prices of the looked-up product. precio1 is the default, converted to the
     * selected currency by aCambio using the combo index.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;

    /**
     * Sale totals. The initializers call calculaTotal right after the grid is emptied, so the
     * totals match an empty sale.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double totaldesxitem = 0;

    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * inicializar sets this to 1 for a new sale. salir treats 2 as an edit and restores the
     * original lines, and btnEspera only parks sales while it is 1.
     */
    private int OPERACION;
    private int clienteMod;

    /**
     * Read and reset by btnDevolucionActionPerformed after the authorization dialog closes.
     */
    private boolean autorizacion = false;

    private PanControlVO conf;

    private int DEPOSITO;

    private UsuarioVO usua;

    private int modPrecio = 0;
    
    private int numventa;
    
    /**
     * Number of the sale put on hold, or 0 when none is parked.
     */
    private int espera=0;
    
    ParametroVO par;
    
    /**
     * SQL run by salir after elimiCargaCancelar. It is reset to empty after each run so nothing is
     * executed twice.
     */
    private String sqlCancelar="";
	
  
    public void inicializar() {

        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        

        iniprod();
        listaproducto = new ArrayList<VentadetVO>();//Se limpian los datos de la lista de ventadet
        listaproductoModori=new ArrayList<VentadetVO>();
        listproalterado=new ArrayList<ProAlteracionVO>();
        listaprodcargar=new ArrayList<VentadetVO>();
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        // The i-- followed by i++ leaves i at 0, so row 0 is removed again and again until the
        // model is empty. This avoids skipping rows as the indices shift.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");

        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);

        cmbMoneda.requestFocus();

        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi=0;
        calculaTotal();
        // A sale cannot start without credit cards and banks configured. If either is missing, a
        // warning is shown and the dialog is disposed.
        if (isTargetas()) 
        {
            if (!isBanco()) 
            {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                dispose();
            }
        } else 
        {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        cliInicial();
   
        // A pc_fecventa of 0 lets the user edit the sale date. Any other value keeps the date at
        // today.
        if (conf.getPc_fecventa()==0)
        {
        	txtFecha.setEditable(true);
        }
        else 
        {
           	txtFecha.setEditable(false); 	
			
		}
        resVentanum();
        
    }

    /**
     * Same reset as inicializar, adapted for edit mode. OPERACION and chkPedido are kept, the
     * lists are emptied in place rather than replaced, and resVentanum is not called. Missing
     * banks only produce a warning and do not close the dialog.
     */
    public void inicializarEdicion() {
    	
        chkTurista.setSelected(false);

        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
    
        iniprod();
        
        // Calling removeAll with the list itself empties it while keeping the same list object.
        listaproducto.removeAll(listaproducto);//Se limpian los datos de la lista de ventadet
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        listaprodcargar.removeAll(listaprodcargar);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");

        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi=0;
        calculaTotal();
        if (isTargetas()) 
        {
            if (!isBanco()) 
            {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else 
        {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
         
        if (conf.getPc_fecventa()==0)
        {
        	txtFecha.setEditable(true);
        }
        else 
        {
           	txtFecha.setEditable(false); 	
			
		}
    }

    @Override
    public void buscaCliente(String cedula) 
    {

        // A search runs when the search dialog is set, or when a non-blank cedula other than 0 is
        // given. A blank or 0 cedula with no dialog does nothing.
        if (buscacli != null || (cedula != null && ut.trim(cedula).length() > 0 && !ut.trim(cedula).equals("0"))) 
        {
            cliente = new ClienteVO();
            cliente.setCedula(cedula);

            cliente = DAOCliente.buscarCliente(cliente);

            // A codigo above 0 marks a found customer. Only then is product entry enabled and the
            // search dialog reference cleared, so a failed lookup leaves the screen unchanged.
            if (cliente.getCodigo() > 0) 
            {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    private void tablaPopular() {

        tableGrid.setModel(modelotabla);
        // The column order here fixes the indices used by the widths and renderers below: 0 is the
        // code, 4 the unit price, and 6 to 8 the exempt and VAT amounts.
        String[] temp = new String[9];;
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        modelotabla.setDataVector((Object[][]) null, temp);

        // Auto-resize is off so the fixed preferred widths hold and the grid scrolls horizontally
        // instead of squeezing columns.
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(50);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);

        // One left-aligned renderer is shared by all nine columns, the numeric ones included.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();

        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);
    }

    private void salir() {

        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Status 1 is the confirmation. Any other answer leaves the sale as it was.
        if (dia.getReturnStatus() == 1) 
        {
        	try 
        	{
            
        		// For a new sale, the sale number is cancelled and the queued cancel SQL is run.
        		// For an edit, the same SQL runs and then every original line is written back,
        		// restoring the sale to its state before editing.
        		if (OPERACION==1)
        		{
        			CancelaVen(numventa);
        		
                	elimiCargaCancelar();
                	ut.executeSQLB(sqlCancelar);
                	sqlCancelar="";
        		}
                if (OPERACION==2) 
                {
                    
                	elimiCargaCancelar();
                	ut.executeSQLB(sqlCancelar);
                	sqlCancelar="";
                	
                	for (VentadetVO ven : listaproductoModori) {
                    	agrArtSQL(ven);
                    }
                	
                	
                }
                
                // A parked sale is cancelled too. Its original lines are reloaded by carOriginal,
                // elimiCargaEspera is called for each of them with the parked number, and espera
                // is then cleared.
                if (espera>0)//Si esta en espera la cancelo
    			{
                	
                	CancelaVen(espera);
                	carOriginal(espera);
                	
                    for (VentadetVO ven : listaproductoModori) 
                    {
                    	elimiCargaEspera(ven.getProducto().getCodorigen(), espera);
                    }
                    
                	espera=0;
    	            
    			}
        		//El usuario principal cierra la aplicacion
          
                if (usua != null)
                {
                    // Level 2 users exit the whole application. Everyone else just closes this
                    // dialog.
                    if (usua.getNivel() != 2) //que no sea usuario principal
                    {
                        dispose();
                    } 
                    else 
                    {
                        System.exit(0);
                    }
                } 
                else 
                {
                   	dispose();
                }
        	}
        	catch (Exception e) {
        		
        		e.printStackTrace();
        	}
        
        }
        
    }

    private void soloEntero(KeyEvent e) {

        char car = e.getKeyChar();

        // Digits, backspace, delete and the letter r pass through. Any other key beeps and is
        // consumed.
        if ((Character.isDigit(car) == false) && //si no está entre 0-9
                (car != KeyEvent.VK_BACK_SPACE) && //si no es un "BackSpace"
                (car != 'r') &&
                (car != KeyEvent.VK_DELETE)) 
        {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String cod) 
    {

        // Runs only after the product search has picked a code. The dialog's code is blanked
        // afterwards so the same result is not reused on the next call.
        if (buscaprod != null && !buscaprod.getCodigo().equals(""))//si se hizo la busqueda y se encontro un producto
        {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");

            if (txtCodigo != null && !txtCodigo.getText().equals("")) //si el objeto es distinto de nulo
            {
	            ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
	            
	            // A codigo above 0 marks a found product. The line editor opens with quantity
	            // 0,00, so the user must type an amount, and saving and cancelling become
	            // available.
	            if (productos != null && productos.getCodigo() > 0) 
	            {
	                precio1 = producto.getVenta1();
	                precio2 = producto.getVenta2();
	                precio3 = producto.getVenta3();
	                precio4 = producto.getVenta4();
	                
	                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
	                txtDescripcion.setText(productos.getDetalle().trim());
	                txtCantidad.setEnabled(true);
	                btnAgregar.setEnabled(true);
	                btnBorrar.setEnabled(true);
	                txtCantidad.setText("0,00");
	                txtCantidad.requestFocus();
	                txtPreciounit.selectAll();
                
	                btnGrabar.setEnabled(true);//habilitamos guardar y cancelar
            		btnCancelar.setEnabled(true);
	            }
            }
        }
    }

    private void soloDecimales(KeyEvent e) {

        char car = e.getKeyChar();

        // The comma is the decimal separator, matching the 0,00 format used throughout the screen.
        if ((car != KeyEvent.VK_COMMA) && (Character.isDigit(car) == false)
                && //si no es un dígito
                (car != KeyEvent.VK_BACK_SPACE) && //si no es un "BackSpace"
                (car != KeyEvent.VK_DELETE)) 
        {
            getToolkit().beep();
            e.consume();
        }
    }

    private boolean productoOk() {
        boolean resp = true;

    	// Checks run in order and stop at the first failure, each focusing the field to fix: code
    	// present, then quantity above 0, then item discount not above the line total. For
    	// example, a line total of 100,00 with a discount of 120,00 is rejected.
    	if (!txtCodigo.getText().equals("")) 
        {
            if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) 
            {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText()))) 
                {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            } 
            else 
            {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } 
        else 
        {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }
        return resp;
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPedido;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTotalpar;
    /**
     * Search dialogs. buscaCliente searches whenever buscacli is non-null and clears it after a
     * successful pick.
     */
    private DlgBuscadorCiente buscacli;
    private DlgBuscadorProducto buscaprod;

}
