package View;
import Controler.DAOCliente;
import Controler.DAOProalteracion;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirTicket;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,
        InterfaceSeguridad, InterfaceRecVenta,InterfaceAutorizacion{    
    
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCobrar;
    private JButton btnConsumicion;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JLabel lbVueltodolar;
    private JLabel lbVueltoeuro;
    private JLabel lbVueltoguarani;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoreal;
    private JTextField txtCantidad;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    private List<VentadetVO> listaproducto= new ArrayList<VentadetVO>();
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    private ClienteVO cliente;
    private double precio1=0,precio2=0,precio3=0,precio4=0,total=0,ivae=0,iva5=0,iva10=0,totaliva=0,descuento=0,totalsdsc=0;
    private int tipoventa,vendedor,usuariov,OPERACION;
    private PanControlVO conf;
    private UsuarioVO usua;
    private int numventa;
    
    private int yaAgregado(){
        int resp=-1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if(venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())){
                resp=i;
            }
        }
       return resp;
    }
    
    private void iniprod(){
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto=null;
        txtCodigo.requestFocus();
    }
    
    private void calculaTotal(){
        total=0;
        ivae=0;
        iva5=0;
        iva10=0;
        totaliva=0;
        descuento=0;
        totalsdsc=0;
        double item=0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);            
            total+=ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));            
            int iva=0;
            if(chkTurista.isSelected()){
                iva=0;
            }else{
                iva=venta.getIva();
            }
            if(iva==0){
                ivae+=venta.getTotalitem();
            }
            if(iva==5){                
                iva5+=venta.getTotalitem()/21;
            }
            if(iva==10){                
                iva10+=venta.getTotalitem()/11;
            }
            item+=venta.getCantidad();
        }
        totaliva=iva5+iva10;
        if(cmbMoneda.getSelectedIndex()==0){
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if(cmbMoneda.getSelectedIndex()==1){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getDolar()));
        }
        if(cmbMoneda.getSelectedIndex()==2){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getReal()));
        }
        if(cmbMoneda.getSelectedIndex()==3){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getPeso()));
        }
        if(cmbMoneda.getSelectedIndex()==4){
            lbExenta.setText(ut.cambDecimal(ivae/ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5/ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10/ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getEuro()));
        }
        
        descuento=ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc=total;
        total-=descuento;
        
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc,cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total/ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total/ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total/ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total/ut.getEuro())  );
        
        
    }
    
    private void botonGen(java.awt.event.KeyEvent evt){
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F2){
            btnVercli.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F7){
            preCant();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F12){
            ClienteVO cli=DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '" + ut.trim(cliente.getCedula()) +"'");
            JOptionPane.showMessageDialog(null,"Cliente " + ut.trim(cli.getNombre()).toUpperCase() +" "+ ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " +  ut.cambDecimal(cli.getCredito()-cli.getSaldo()));
        }

        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F8){
            btnCobrar.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F3){
            btnVerprod.doClick();
        }
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F9){
            btnAgregar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F10){
            btnBorrar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F6){
            btnCancelarprod.doClick();
        }else if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F11){
            btnSalir.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F1){            
            btnCancelar.doClick();
        }else if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_F4){
          btnDescuento.doClick();  
        }
    }
    
    private void cargaVentacab(){
        ventacab = new VentacabVO();
        ventacab.setCodigo(numventa);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);        
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        ventacab.setMoneda(cmbMoneda.getSelectedIndex()+1);        
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        ventacab.setVen_confirmado(0);
        if(chkTurista.isSelected()){
            ventacab.setVen_regturista(0);
        }else{
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());        
    }

    @Override
    public void lPago(double totalventa,int usuario,int numventa,String cliente,int operacion,String fecha){}
    
    @Override
    public void confirmaVenta(int tipventa,int usuario,int vendedorv,double vuelto,double efectivo,int legal){
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        this.tipoventa=tipventa;
        this.vendedor=vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        if(OPERACION==1){
            DAOVenta.modVentacab(ventacab);
        }
        else if(OPERACION ==2){
            anular();
            DAOVenta.modVentacab(ventacab);           
        }
        new ImprimirTicket();
        
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod()+1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
            }
        inicializar();        
        
        
    }
    
    public void pausa(int mlSeg){
	try {
		Thread.sleep(mlSeg);
	} catch (Exception e) { }
    }

    @Override
    public void Login(int usuario,boolean login,UsuarioVO usua){
        if(login){
            this.usuariov=usuario;
            this.usua=usua;
            if(usua.getNivel()==6){
                btnConsumicion.setVisible(false);
            }else if(conf.getPc_tipnegocio()!=4){
                btnConsumicion.setVisible(false);
            }
        }
    }

    @Override
    public void locProducto(String codigo,int deposito,String lote){
        txtCodigo.setText(codigo);
        if(txtCodigo !=null && !txtCodigo.getText().equals("")){
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText()) ;
            if(producto !=null && producto.getCodigo()>0){
                precio1= producto.getVenta1();
                precio2= producto.getVenta2();
                precio3= producto.getVenta3();
                precio4= producto.getVenta4();
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                if(conf.getPc_empresa()!=45 && conf.getPc_empresa()!=28){
                    btnAgregar.doClick();
                }
            }else{
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }
    
    private String busProvenlote(String codorigen,int deposito){
        try {
            String lote="";
            DB.conecta();
            String SQL ="select sto_vencimiento, sto_cantidad, sto_lote from depstock where sto_codprod=? and sto_deposito=?";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            DB.stmt.setInt(2, deposito);
            DB.resultset = DB.stmt.executeQuery();
            List<DepstockVO> lisstock= new ArrayList<DepstockVO>();
            while(DB.resultset.next()){
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                if(DB.resultset.getString("sto_vencimiento") !=null){
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());    
                }else{
                    sto.getProducto().setVencimiento("");    
                }                                
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Keeps the lot whose expiry date is nearest; lots without expiry give "0"
            int dias=0;
            for(DepstockVO sto:lisstock){                
                if(conf.getPc_cstock()==0){
                    if(sto.getProducto().getStock()>=0){
                        if(sto.getProducto().getVencimiento().length()!=0){
                            if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                                lote=sto.getLote();
                                dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }                                                                                
                        }else{
                            lote="0";
                        }
                    }
                }else{
                    if(sto.getProducto().getVencimiento().length()!=0){
                        if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                            lote=sto.getLote();
                            dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));        
                        }                                                                
                    }else{
                        lote="0";
                    }
                } 
            }
            return lote;
        } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar lote");
                e.printStackTrace();
                return null;
            } finally {
                DB.desconecta();
        }
    }
    
    private DepstockVO busProvenDeposito(String codorigen){
		try {
                        DepstockVO dep = null;
			DB.conecta();
			String SQL ="select sto_vencimiento, sto_cantidad, sto_lote, sto_deposito, pro_contstock from depstock left join productos on sto_codprod = pro_codori where sto_codprod=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, codorigen);
			DB.resultset = DB.stmt.executeQuery();
			List<DepstockVO> lisstock= new ArrayList<DepstockVO>();
			while(DB.resultset.next()){
				DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
				sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				if(DB.resultset.getString("sto_vencimiento") !=null){
					sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
				}else{
					sto.getProducto().setVencimiento("");
				}
                                sto.getProducto().setPro_contstock(DB.resultset.getInt("pro_contstock"));
				sto.setLote(DB.resultset.getString("sto_lote"));
				sto.setDeposito(DB.resultset.getInt("sto_deposito"));
				lisstock.add(sto);
			}
			// Keeps the stock entry whose expiry date is nearest
			int dias=0;
			for(DepstockVO sto:lisstock){
				if((conf.getPc_cstock()==0 && sto.getProducto().getPro_contstock()==0) || (conf.getPc_cstock()==1 && sto.getProducto().getPro_contstock()==0)){
                                    
                                    if(sto.getProducto().getStock()>=0){
                                        if(sto.getProducto().getVencimiento().length()!=0){
                                            if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
                                                dep = sto;
                                                dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                            }
                                        }else{
                                            dep = sto;
                                        }
                                            }
				}else{
					if(sto.getProducto().getVencimiento().length()!=0){
						if(dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()))<dias){
							dep = sto;
							dias=ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
						}                                                                
					}else{
						dep = sto;
					}
				}
			}
			return dep;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote");
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}
	
	private boolean actLote(DepstockVO sto){
		try {
			DB.conecta();
			String SQL ="update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setDouble(1, sto.getProducto().getStock());
			DB.stmt.setString(2, sto.getProducto().getCodorigen());
			DB.stmt.setString(3, sto.getLote());
			DB.stmt.setInt(4, sto.getDeposito());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto "+e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	private double canDeposito(DepstockVO stoc){
		try {
			double deptotal=0;
			DB.conecta();
			String SQL="select sum(sto_cantidad) as cantidad from depstock where sto_codprod=?";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, stoc.getProducto().getCodorigen());
			DB.resultset = DB.stmt.executeQuery();
			while(DB.resultset.next()){
				deptotal+=DB.resultset.getDouble("cantidad");
			}
			return deptotal;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al calcular total en stock  "+e.getMessage());
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}
	}
        

                
}
