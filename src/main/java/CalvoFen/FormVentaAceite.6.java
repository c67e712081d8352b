/*
 * Looks up the product for a sale line from the code typed in txtCodigo and fills the dialog's
 * price, description, unit and quantity fields, then enables its entry and save buttons. The
 * lookup first tries the full text as a product code, then reads it as a scale label whose layout
 * depends on the getPc_empresa() value of the configuration loaded once into conf, and last tries
 * a 13-digit numeric code without its final digit. Each hit stores the product in producto and its
 * four sale prices in precio1 to precio4, which stay in the fields until the next lookup. Only
 * when every step fails is a not-found message shown and the code field cleared.
 */
package CalvoFen;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Sale-line dialog whose buscaProcodigo fills the visible fields from a scanned or typed product
 * code and reads the shared configuration held in conf.
 */
public class FormVentaAceite extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JTextField txtCantidad;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtPreciounit;
    private JTextField txtTcantidad;
    /**
     * Product found by the latest lookup; each lookup overwrites it, and a failed one may leave it
     * null or holding a product whose code is not above zero.
     */
    private ProductosVO          producto;
    /**
     * Formatting and conversion helper used for prices and quantities.
     */
    private utGen                ut               =   new utGen();
    /**
     * The four price levels of the last product found; precio2 is the one put in the price field,
     * and precio1, precio3 and precio4 are just stored here.
     */
    private double precio1=0,precio2=0,precio3=0,precio4=0;
    /**
     * Configuration read when the dialog is built, so later changes to it in storage are not seen
     * by this instance.
     */
    private PanControlVO       conf        = DAOPanControl.busca();

  
    /**
     * Runs the lookup chain described above, using the sw flag to decide whether a later step is
     * tried and whether the not-found message is shown.
     */
    private void buscaProcodigo() {
        // Starts true and only failed branches set it false, so a direct hit, or an empty code,
        // never reaches the fallback or the message.
        boolean sw = true;
        // A null or empty code field does nothing at all: no lookup, no message, and the other
        // fields keep their values.
        if (txtCodigo == null || txtCodigo.getText().equals("")) {
            
        } else {
            // First attempt: the whole text as a product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

            // A product counts as found only when it is non-null and its code is above zero.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if(conf.getPc_empresa() == 45){
                    // When getPc_empresa() returns 45, a positive value from utltPreVenta for this
                    // client and the product's codorigen overrides venta2 as the displayed price;
                    // zero or less falls back to venta2.
                    double preciov = utltPreVenta(txtCodCliente.getText(),producto.getCodorigen());
                    if(preciov > 0){
                        precio2 = preciov;
                    }else{
                        precio2 = producto.getVenta2();
                    }
                }else{
                    precio2 = producto.getVenta2();
                }
                
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The price shown is precio2 passed through ut.aCambio with the selected currency
                // index and then formatted by ut.cambDecimal.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());


                // The unit description comes from a second lookup keyed by the product's
                // tipcantidad code.
                UnidadVO uni = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                this.txtTcantidad.setText(uni.getDescripcion());

                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // A direct hit always starts at a quantity of one, written with a comma as decimal
                // separator like the other quantity texts here.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

                // A pc_ventamayorista of zero selects the first entry of cmbPrecio; any other
                // value selects the second.
                if(conf.getPc_ventamayorista()== 0){
                    cmbPrecio.setSelectedIndex(0);
                }else{
                    cmbPrecio.setSelectedIndex(1);
                }
                
            } else // BUSQUEDA DE CODIGO INTERNO
            {

               //comprobamos el largo del codigo, 
               //20 -codigo-pesp
               //24- codigo-cantprec
               // Verificamos si es una balanza

                    String pcodigo =  "";
                    String segundos =  "";
                    String cantidad =  "";
                    String codorigen = "";

                    // Scale-label parsing for getPc_empresa() values other than 8, 62, 70 and 73:
                    // a code longer than 8 characters whose first two characters are 20 or 24
                    // carries the product code in characters 2 to 6.
                    if(conf.getPc_empresa() != 8 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 70 && conf.getPc_empresa() != 73 && conf.getPc_empresa() != 73 ){
                        if(txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2).equals("24"))){
                            // For the label 2012345012507 this looks up product 12345.
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                            if(producto !=null && producto.getCodigo() > 0 ){
                                // Kept so the code field can be replaced by the bare product code
                                // once the quantity is set.
                                codorigen =  txtCodigo.getText().substring(2, 7);
                                precio1=  producto.getVenta1();
                                precio2=  producto.getVenta2();
                                precio3=  producto.getVenta3();
                                precio4=  producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(uni.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);

                                // With prefix 20 the quantity is two whole digits, a comma and
                                // three decimals: for 2012345012507, characters 7-8 give 01 and
                                // 9-11 give 250, so the text is 01,250.
                                if(txtCodigo.getText().substring(0, 2).equals("20")){
                                    pcodigo = txtCodigo.getText().substring(7, 9);
                                    segundos = txtCodigo.getText().substring(9, 12);
                                    cantidad =   pcodigo + "," + segundos ;
                                }else
                                if(txtCodigo.getText().substring(0, 2).equals("24")){
                                    //VALE LA CANTIDAD ES POR 24
                                    pcodigo =   txtCodigo.getText().substring(7, 12);
                                    // With prefix 24 the five characters 7 to 11 are taken as they
                                    // are, with no comma inserted; 2412345012507 gives 01250.
                                    cantidad =   pcodigo  ;
                                }

                                // The built text goes through ut.cambNumero and then
                                // cambDecimalbALANZA before it becomes the quantity.
                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)));
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                // Replaces the scanned label with the bare product code, so the
                                // field no longer shows the weight digits.
                                txtCodigo.setText(codorigen);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);

                                if(conf.getPc_ventamayorista()== 0){
                                    cmbPrecio.setSelectedIndex(0);
                                }else{
                                    cmbPrecio.setSelectedIndex(1);
                                }

                            }else{
                                // Product code embedded in the label was not found, so the
                                // 13-digit fallback is tried.
                                sw=false;
                            }
                        }else{
                            // Code too short or without a 20 or 24 prefix; falls through to the
                            // 13-digit fallback.
                            sw=false;
                        }
                    }else{
                         // For getPc_empresa() 62 the label starts with a six-character product
                         // code and needs more than 11 characters, since it is read up to index
                         // 11.
                         if(conf.getPc_empresa() == 62 ){
                                
                         if(txtCodigo.getText().length() > 11 ){
                             // For 1234560125009 this looks up product 123456.
                             producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(0, 6));
                                if(producto !=null && producto.getCodigo() > 0 ){
                                    codorigen =  txtCodigo.getText().substring(0, 6);
                                    precio1=  producto.getVenta1();
                                    precio2=  producto.getVenta2();
                                    precio3=  producto.getVenta3();
                                    precio4=  producto.getVenta4();
                                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                    txtDescripcion.setText(producto.getDetalle().trim());
                                    UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                    txtTcantidad.setText(uni.getDescripcion());
                                    txtCantidad.setEnabled(true);
                                    btnAgregar.setEnabled(true);
                                    btnBorrar.setEnabled(true);

                                    // Characters 6-7 and 8-10 form the quantity with a comma, so
                                    // 1234560125009 gives 01,250.
                                    pcodigo = txtCodigo.getText().substring(6, 8);
                                    segundos = txtCodigo.getText().substring(8, 11);
                                    cantidad =  pcodigo+ "," + segundos  ;

                                    // Unlike the other label layouts, this text is put in the
                                    // quantity field as built, without numeric conversion.
                                    txtCantidad.setText(cantidad);
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(codorigen);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);

                                    if(conf.getPc_ventamayorista()== 0){
                                        cmbPrecio.setSelectedIndex(0);
                                    }else{
                                        cmbPrecio.setSelectedIndex(1);
                                    }

                                }else{
                                    sw=false;
                                }

                        }else{
                            sw=false;
                        }
                        }else{ 
                            // Layout used when getPc_empresa() is 20: the code must be longer than
                            // 11 characters and start with 2, and characters 2 to 6 are the
                            // product code.
                            if(conf.getPc_empresa() == 20){
                                if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                                if(producto !=null && producto.getCodigo() > 0 ){
                                    codorigen =  txtCodigo.getText().substring(2, 7);
                                    precio1=  producto.getVenta1();
                                    precio2=  producto.getVenta2();
                                    precio3=  producto.getVenta3();
                                    precio4=  producto.getVenta4();
                                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText(producto.getDetalle().trim());

                                    UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                    txtTcantidad.setText(uni.getDescripcion());

                                    txtCantidad.setEnabled(true);
                                    btnAgregar.setEnabled(true);
                                    btnBorrar.setEnabled(true);

                                    if(txtCodigo.getText().substring(0, 2).equals("20")){
                                        pcodigo = txtCodigo.getText().substring(7, 9);
                                        segundos = txtCodigo.getText().substring(9, 12);
                                        // The two parts are joined without a comma, so
                                        // 2012345012507 gives 01250, read as a value rather than a
                                        // weight.
                                        cantidad =   pcodigo   +segundos ;

                                    }else
                                    if(txtCodigo.getText().substring(0, 2).equals("24")){
                                        //VALE LA CANTIDAD ES POR 24
                                        pcodigo =   txtCodigo.getText().substring(7, 12);
                                        cantidad =   pcodigo  ;
                                    }


                                    // The quantity is the embedded value divided by venta2; if
                                    // ut.cambNumero reads 01250 as 1250 and venta2 is 500, the
                                    // quantity becomes 2.5.
                                    txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)/producto.getVenta2()));
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(codorigen);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);

                                    if(conf.getPc_ventamayorista()== 0){
                                        cmbPrecio.setSelectedIndex(0);
                                    }else{
                                        cmbPrecio.setSelectedIndex(1);
                                    }

                                }else{
                                    sw=false;
                                }
                            }else{
                                sw=false;
                            }

                            }else{
                               // For getPc_empresa() 73 the label must be longer than 11
                               // characters and start with 2, and only characters 1 to 4 form the
                               // product code.
                               if(conf.getPc_empresa() == 73){
                                   if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                    // For 2123400125009 this looks up product 1234.
                                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 5));
                                    if(producto !=null && producto.getCodigo() > 0 ){
                                        codorigen =  txtCodigo.getText().substring(1, 5);
                                        precio1=  producto.getVenta1();
                                        precio2=  producto.getVenta2();
                                        precio3=  producto.getVenta3();
                                        precio4=  producto.getVenta4();

                                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                        txtDescripcion.setText(producto.getDetalle().trim());

                                        UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                        txtTcantidad.setText(uni.getDescripcion());

                                        txtCantidad.setEnabled(true);
                                        btnAgregar.setEnabled(true);
                                        btnBorrar.setEnabled(true);

                                        if(txtCodigo.getText().substring(0, 1).equals("usrdemo")){
                                            pcodigo = txtCodigo.getText().substring(5, 9);
                                            segundos = txtCodigo.getText().substring(9, 12);
                                            cantidad =   pcodigo   +segundos ;

                                        }else
                                        if(txtCodigo.getText().substring(0, 1).equals("2")){
                                            // The seven characters 5 to 11 are the embedded value;
                                            // 2123400125009 gives 0012500.
                                            pcodigo =   txtCodigo.getText().substring(5, 12);
                                            cantidad =   pcodigo  ;
                                        }


                                        // Quantity is the embedded value divided by venta2,
                                        // formatted with ut.cambDecimal instead of
                                        // cambDecimalbALANZA.
                                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(cantidad)/producto.getVenta2()));
                                        txtCantidad.requestFocus();
                                        txtPreciounit.selectAll();
                                        txtCodigo.setText(codorigen);
                                        btnGrabar.setEnabled(true);
                                        btnCancelar.setEnabled(true);

                                        if(conf.getPc_ventamayorista()== 0){
                                            cmbPrecio.setSelectedIndex(0);
                                        }else{
                                            cmbPrecio.setSelectedIndex(1);
                                        }

                                    }else{
                                        sw=false;
                                    }
                                   }else{
                                       sw=false;
                                   }

                               }else{
                                  // For getPc_empresa() 8 or 70 the label must be longer than 11
                                  // characters and start with 2, and characters 1 to 5 are the
                                  // product code.
                                  if(conf.getPc_empresa() == 8 || conf.getPc_empresa() == 70){
                                      
                                    if(txtCodigo.getText().length()>11 & txtCodigo.getText().substring(0, 1).equals("2")){
                                        // BUSQUEDA TIPO BALANZA
                                        producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 6));
                                        if(producto !=null && producto.getCodigo() > 0 ){
                                            codorigen =  txtCodigo.getText().substring(1, 6);
                                            precio1=  producto.getVenta1();
                                            precio2=  producto.getVenta2();
                                            precio3=  producto.getVenta3();
                                            precio4=  producto.getVenta4();
                                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                            txtDescripcion.setText(producto.getDetalle().trim());
                                            UnidadVO uni  =   DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                            txtTcantidad.setText(uni.getDescripcion());
                                            txtCantidad.setEnabled(true);
                                            btnAgregar.setEnabled(true);
                                            btnBorrar.setEnabled(true);                                                   
                                        
                                            if(txtCodigo.getText().substring(0, 1).equals("2")){
                                                // Characters 6-8 and 9-11 are joined without a
                                                // comma, so 2123450125005 gives 012500.
                                                pcodigo = txtCodigo.getText().substring(6, 9);
                                                segundos = txtCodigo.getText().substring(9, 12);
                                                cantidad =   pcodigo   + segundos ;
                                            }else
                                            if(txtCodigo.getText().substring(0, 2).equals("24")){
                                                //VALE LA CANTIDAD ES POR 24
                                                pcodigo =   txtCodigo.getText().substring(7, 12);
                                                cantidad =   pcodigo  ;
                                            }     
                                            
                                            // As in the other value-label layouts, the embedded
                                            // value divided by venta2 becomes the quantity.
                                            txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(cantidad)/producto.getVenta2()));
                                            txtCantidad.requestFocus();
                                            txtPreciounit.selectAll();
                                            txtCodigo.setText(codorigen);
                                            btnGrabar.setEnabled(true);
                                            btnCancelar.setEnabled(true);

                                            if(conf.getPc_ventamayorista()== 0){
                                                cmbPrecio.setSelectedIndex(0);
                                            }else{
                                                cmbPrecio.setSelectedIndex(1);
                                            }

                                        }else{
                                            // Embedded product not found; the 13-digit fallback
                                            // decides next.
                                            sw=false;  
                                        }                                             
                                    }else{
                                        sw=false;
                                    }
                                  }

                                }
                           }
                        }
                }
            }

            // Fallback tried only when every earlier step failed: a code of exactly 13 digits is
            // looked up without its last digit.
            if(sw==false){
                //si el codigo es de 13 digitos y les quitamos el digito
                if(txtCodigo.getText().trim().length() == 13 && isNumeric(txtCodigo.getText().trim())){
                    // Buscamos por el codigo sin el ultimo digito 
                    producto = DAOProductos.BuscaDetalleprodCodigoSindigito(txtCodigo.getText().substring(0, txtCodigo.getText().length()-1));
                    if(producto != null && producto.getCodigo() > 0){
                        precio1 = producto.getVenta1();
                        if(conf.getPc_empresa() == 45){
                            // The same getPc_empresa() 45 price override as in the direct lookup
                            // applies here.
                            double preciov = utltPreVenta(txtCodCliente.getText(),producto.getCodorigen());
                            if(preciov > 0){
                                precio2 = preciov;
                            }else{
                                precio2 = producto.getVenta2();
                            }
                        }else{
                            precio2 = producto.getVenta2();
                        }

                        // The field is rewritten with the product's own trimmed codorigen,
                        // replacing the scanned 13 digits.
                        txtCodigo.setText(ut.trim(producto.getCodorigen()));

                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());

                        UnidadVO uni = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        this.txtTcantidad.setText(uni.getDescripcion());

                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        txtCantidad.setText("1,00");
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);

                        if(conf.getPc_ventamayorista()== 0){
                            cmbPrecio.setSelectedIndex(0);
                        }else{
                            cmbPrecio.setSelectedIndex(1);
                        }
                        // Marks the fallback as a hit so the not-found message below is skipped.
                        sw= true;
                    }else{
                        sw=false;
                    }
                }else{
                    // Codes that are not exactly 13 characters or not numeric end the search here.
                    sw=false;
                }
            }



            // Reached only when all steps failed; after the message the code field is cleared and
            // focused for a new entry, while the other fields and buttons keep their earlier
            // state.
            if(sw==false){
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }

        }
    }

   
}
