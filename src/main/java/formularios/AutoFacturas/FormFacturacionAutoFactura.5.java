/*
 * Runs a Swing dialog for entering self-invoice sale lines, totalling them with VAT included in
 * the price, and, once a sale is confirmed, printing legal invoices. Sale lines live in
 * listaproducto. calculaTotal derives every total and VAT amount from that list and writes them
 * into labels. cargaVentacab then reads those label texts back into a VentacabVO, so it must run
 * after calculaTotal. confirmaVenta builds that header first and only then calls
 * impLegalAutofactura. impLegalAutofactura splits the lines into invoices of three items each and
 * reads the client's data from the database.
 */
package formularios.AutoFacturas;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Receives callbacks through the client, product, sale, security and sale-receipt interfaces; only
 * confirmaVenta has real work among the overrides shown here.
 */
public class FormFacturacionAutoFactura extends JDialog
        implements InterfaceClientes, InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta {

    /**
     * The components are public static fields, so every instance of the dialog shares the same
     * widgets.
     */
    public static JButton btnAgregar;
    public static JButton btnBorrar;
    public static JButton btnCancelar;
    public static JButton btnCancelarprod;
    public static JButton btnDescuento;
    public static JButton btnGrabar;
    public static JButton btnSalir;
    public static JButton btnUltmod;
    public static JButton btnVercli;
    public static JButton btnVerprod;
    public static JCheckBox chkTurista;
    public static JComboBox cmbIVA;
    public static JComboBox cmbMoneda;
    public static JComboBox jComboBox1;
    public static JLabel lbItems;
    public static JLabel lbTotaldolar;
    public static JLabel lbTotaleuro;
    public static JLabel lbTotalguarani;
    public static JLabel lbTotaliva;
    public static JLabel lbTotalpeso;
    public static JLabel lbTotalreal;
    public static JLabel txt10total;
    public static JLabel txt5total;
    public static JTextField txtCantidad;
    public static JLabel txtCdolar;
    public static JTextField txtCedula;
    public static JLabel txtCeuro;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    public static JLabel txtCpeso;
    public static JLabel txtCreal;
    public static JTextField txtDescripcion;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoitem;
    public static JLabel txtExentatotal;
    public static JFormattedTextField txtFecha;
    public static JTextField txtPreciounit;
    public static JTextField txtStock;
    public static JTextField txtSubcantidad;
    public static JLabel txtSubtotal;
    public static JTextField txtTotalpar;

    /**
     * Table model for the grid of sale lines; inicializarEdicion empties it row by row.
     */
    private TableModel modelotabla = new TableModel();//tabla   
    /**
     * Current sale lines, which are the single source for calculaTotal and impLegalAutofactura.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    private List<VentadetVO> listaproductoModori = new ArrayList();
    private List<ProAlteracionVO> listproalterado = new ArrayList();
    private ProductosVO producto;
    private VentacabVO ventacab;

    /**
     * Shared helper for formatting numbers with a decimal comma (cambDecimal), parsing them back
     * (cambNumero), getting the date and exchange rates, and trimming text.
     */
    public static utGen ut = new utGen();

    //Totales
    private double total = 0;
    /**
     * Running VAT amounts rebuilt from scratch on every calculaTotal call; totaliva is the sum of
     * the 5% and 10% parts.
     */
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    /**
     * Sale type and seller are set through confirmaVenta just before the header is built;
     * inicializarEdicion resets the sale type to 0.
     */
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * Configuration is read once when the dialog is created. The company code, the date-edit flag
     * and the deposit number all come from here.
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * Applies only when the configured company is 26 or 27. The price typed in txtPreciounit must
     * be at least the product's venta3 value. If not, it warns, puts focus back on the price field
     * and returns false; for any other company it always returns true.
     */
    private boolean isPrecioOK() {
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27) {
            if (!(producto != null && producto.getVenta3() <= ut.cambNumero(txtPreciounit.getText()))) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(producto.getVenta3()));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Same check as isPrecioOK, but compares two given values instead of reading the current
     * product. For example, precio 90 with preciomin 100 for company 26 returns false.
     */
    private boolean isPrecioOK2(double precio, double preciomin) {
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(preciomin));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Compares each line's origin code with txtCodigo, trimmed and upper-cased on both sides.
     * Because the loop does not stop at a match, the index of the last matching line is returned,
     * or -1 when the list has none.
     */
    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    /**
     * Resets the product entry fields to their defaults: quantity 1, price 0 and the third VAT
     * option. It disables Add until a product is chosen and clears the current producto.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtDescripcion.setEditable(false);
        txtCantidad.setText("1,00");
        cmbIVA.setSelectedIndex(2);
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtStock.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Amounts are VAT-inclusive, so the tax is taken out of each line total. At 10% it is
     * total/11, so 110.000 holds 10.000 of VAT; at 5% it is total/21, so 105.000 holds 5.000. When
     * chkTurista is ticked, every line counts as rate 0. The item count is the sum of quantities,
     * not the number of lines.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae += venta.getTotalitem() / 11.0;
            }
            if (iva == 5) {
                iva5 += venta.getTotalitem() / 21.0;
                totaliva += venta.getTotalitem() / 21.0;
            }
            if (iva == 10) {
                iva10 += venta.getTotalitem() / 11.0;
                totaliva += venta.getTotalitem() / 11.0;
            }
            item += venta.getCantidad();
        }
        txtExentatotal.setText(ut.cambDecimal(ivae));
        txt5total.setText(ut.cambDecimal(iva5));
        txt10total.setText(ut.cambDecimal(iva10));
        lbTotaliva.setText(ut.cambDecimal(totaliva));
        lbItems.setText(ut.cambDecimal(item));
        // The subtotal label shows totalsdsc, which this method does not recompute; every currency
        // label receives the same total.
        txtSubtotal.setText(ut.cambDecimal(totalsdsc));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total));
        lbTotalreal.setText(ut.cambDecimal(total));
        lbTotalpeso.setText(ut.cambDecimal(total));
        lbTotaleuro.setText(ut.cambDecimal(total));
    }

    /**
     * Maps function keys F2 to F11 to their buttons by calling doClick, so a key press runs the
     * same handler as the button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDescuento.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnUltmod.doClick();
        }
    }

    //METODO PRINCIPAL LIMPIA EL FORMULARIO PREPARA PARA CARGAR UNA VENTA
    public void inicializarEdicion() {
        // Reloads the current exchange rates from ut into the rate labels each time a new sale
        // starts.
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // Removing a list from itself empties it.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCedula.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        // Because i is decremented and then incremented, it stays at 0, so row 0 is removed
        // repeatedly until the table is empty.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(true);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(true);
        cmbMoneda.requestFocus();
        // Totals are recalculated from the now-empty list so all labels show zero.
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // The sale date can be edited only when the configuration's pc_fecventa is 0.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }

    }
    
    /**
     * Builds a new sale header with code 0. Its item count and VAT breakdown are parsed back from
     * the labels that calculaTotal filled, so those labels must be current first.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(0);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCedula.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The currency is stored as the combo index plus one, so the first entry is currency 1.
        // impLegalAutofactura uses 1 to choose the guaraní wording.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        // A sale that totals zero or less is stored with a total of 0.1 instead.
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(txtExentatotal.getText()));
        ventacab.setTotaliva5(ut.cambNumero(txt5total.getText()));
        ventacab.setTotaliva10(ut.cambNumero(txt10total.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // ven_regturista is 0 for a tourist sale and 1 otherwise.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }
    
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Stores the chosen sale type and seller, then builds the header. Only if the dialog returns
     * status 1 does it print. Any exception, including one from printing or the date parsing, is
     * shown in a message box and the stack trace is printed.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            DialogoAviso dialo = new DialogoAviso(this, true, "Desea Imprimir Factura Legal?");
            dialo.show();
            //si opcion es confirmar lo hace 
            if (dialo.getReturnStatus() == 1) {
                impLegalAutofactura();
            }
            // inicializar is called after printing or declining, so it always runs when no
            // exception occurs.
            inicializar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    /**
     * Prints one invoice for every block of three lines. numfact becomes the number of items
     * divided by three, rounded up and capped at 10. For example, 7 items pass the checks for more
     * than 3 and more than 6, giving 3 invoices. With the cap, at most 30 lines are printed.
     */
    private void impLegalAutofactura(){
        int numfact = 1;
        int art=3;
        if(listaproducto.size()>art){numfact=2;}
        if(listaproducto.size()>art*2){numfact=3;}
        if(listaproducto.size()>art*3){numfact=4;}
        if(listaproducto.size()>art*4){numfact=5;}
        if(listaproducto.size()>art*5){numfact=6;}
        if(listaproducto.size()>art*6){numfact=7;}
        if(listaproducto.size()>art*7){numfact=8;}
        if(listaproducto.size()>art*8){numfact=9;}
        if(listaproducto.size()>art*9){numfact=10;}
        // ind is the list index where the current invoice's block starts.
        int ind=0;
        
        for(int i=1;i<=numfact;i++){
            double totexenta=0;
            double totiva5=0;
            double totiva10=0;
            double totfact=0;
            double total=0;
            List<String[]> lis= new ArrayList();
            String chasis = "";
                // Takes up to three lines starting at ind, stopping early on the last, partial
                // block.
                for(int pro=0;(pro+ind)<listaproducto.size()&&pro<art;pro++){                                     
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                int iva = 0;             
                iva=listaproducto.get(ind+pro).getIva();
                if (iva == 0) {
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5) {
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10) {
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                }
                // totfact and the per-rate sums add the line totals, while total adds each line's
                // unit sale price.
                totfact+=listaproducto.get(ind+pro).getTotalitem();                
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getPrecioventa();
                // Each printed row holds the rounded quantity, origin code, description, and the
                // unit sale price twice.
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    listaproducto.get(ind+pro).getProducto().getDetalle(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa())};
                lis.add(dat);
                }
        
                    String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                String[] dat = new String[20];
                    // Builds a date of the form "<day> de <month name> del <year>" by position.
                    // The day is characters 0 to 2, the month number 3 to 5 and the year 6 to 10.
                    // A date text in another layout throws, and confirmaVenta reports the error.
                    dat[1]=ventacab.getFecha().substring(0,2)+" de "+meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1]+" del "+ ventacab.getFecha().substring(6,10);
                    if(jComboBox1.getSelectedIndex()==0){dat[2]="CONTADO";}else{dat[2]="CREDITO";}
                    // Loads the client whose trimmed cedula matches the header's, with single
                    // quotes doubled inside the literal. The name and address fields below are
                    // taken from this record.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" +ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
                    dat[3]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
                    // Clients with cli_contribuyente equal to 1 are shown as cedula followed by
                    // the check digit.
                    if(cli.getCli_contribuyente()==1){dat[4]=ut.trim(cli.getCedula())+" - "+ut.trim(cli.getDiv());}else{dat[4]=ut.trim(cli.getCedula());}
                    dat[5]=ut.trim(cli.getDireccion());
                    dat[6]="1";
                    dat[7]=chasis;
                        dat[8]=ut.cambDecimal(total);
                        dat[9]="0";
                        dat[10]="0";
                        dat[11]=ut.cambDecimal(total);
                        dat[12]=ut.cambDecimal(total);
                        dat[13]=ut.cambDecimal(total);
                         if(ventacab.getMoneda()==1){dat[14]="X";dat[15]="";}else{dat[14]="";dat[15]="X";}
                        dat[17]="0";//exta
                        dat[18]=ut.cambDecimal(totiva10/11);//10
                        dat[19]=ut.cambDecimal(totiva10/11);//10
                        
                        nroLetra numero = new nroLetra(0);
                        // Cents are the fractional part times 100, rounded, so a total of 12.5
                        // gives 50. For currency 1 the words never include cents.
                        if ((total - Math.floor(total)) > 0) {
                        double ver = Math.round((total - Math.floor(total)) * 100);
                        if(ventacab.getMoneda()==1){dat[16]="GURANIES " + numero.convertirLetras(total);}else{dat[16]="DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";} 
                        } else {
                        if(ventacab.getMoneda()==1){dat[16]="GURANIES " + numero.convertirLetras(total);}else{dat[16]="DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";} 
                        }
                for (int j = 0; j < lis.size(); j++) {
                    String[] ss = lis.get(j);
                }
                ImprimirLegal lega= new ImprimirLegal();
               // Only the formatted date, the client's cedula, the rows of this block, the
               // currency and this block's total are passed to the printer.
               lega.ImprimirAutofacturaFacLibre(dat[1], ut.trim(cli.getCedula()), "", lis, ventacab.getMoneda(), total);
            // Moves the start index forward by three for the next invoice.
            ind+=art;
        }

}
}
