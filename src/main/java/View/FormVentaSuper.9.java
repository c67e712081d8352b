/*
 * Prints the current sale held in listaproducto, paged and formatted by the configuration loaded
 * into conf. It prints internal notes, legal invoices and held-sale copies. The print methods all
 * cut the item list into fixed-size pages and add up totals per page. Each page goes to a report
 * class from Util: the note layout is chosen by conf.getPc_tipnota(), and the legal invoice
 * methods call ut.nuevafactura once per printed page. The customer comes from ventacab, cliente or
 * a clientes query, and the seller from the ventacab table. carListespera and recEspera copy items
 * between listaproducto and listespera so a sale can be set aside and later restored into the
 * grid.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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

import jdbc.Conexion;
import jdbc.DB;

public class FormVentaSuper extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private JButton btnF7;
    private JCheckBox chkPedido;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;

    /**
     * Grid rows shown to the user; recEspera adds one row here for each item it adds to
     * listaproducto, so both grow together.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines of the sale being built; every print method reads items from here in order, by
     * index.
     */
    private List <VentadetVO> listaproducto = new ArrayList();
    private VentacabVO ventacab;
    private utGen ut=new utGen();
    private ClienteVO cliente;
    /**
     * Loaded once when the dialog is built, so a change to the print settings only takes effect in
     * a new instance of this form.
     */
    private PanControlVO conf = DAOPanControl.busca();
    ParametroVO par=DAOParametro.busca();
    /**
     * Copy of a sale set aside, filled by carListespera and read back by recEspera.
     */
    private List <VentadetVO> listespera = new ArrayList();

    /**
     * Prints one note per page of ci items, using a layout from getPc_tipnota(); every page
     * carries its own page totals and an "i/numfact" marker.
     */
    private void impNota(){
        int numfact=1;
        // Items per page; layout 8 fits 34 lines, every other layout 17.
        int ci=17;
        if(conf.getPc_tipnota()==8){
            ci=34;
        }
        // Page count grows by one for each full ci block passed, capped at 10. For example, 40
        // items with ci=17 pass 17 and 34 but not 51, giving 3 pages; lists longer than ci*10
        // still stop at 10 pages.
        if(this.listaproducto.size()>ci){
            numfact=2;
        }
        if(this.listaproducto.size()>(ci*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(ci*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(ci*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(ci*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(ci*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(ci*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(ci*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(ci*9)){
            numfact=10;
        }
        
        // Index of the first item of the current page in listaproducto; it moves ahead by ci after
        // each page.
        int ind=0;
       
        for(int i=1; i<=numfact;i++){
            
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;
            double totitem=0;
            List<String[]> lis = new ArrayList();
            // Stops at the page size or at the end of the list, so the last page may hold fewer
            // rows.
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < ci; pro ++  ){
                double exenta=0;
                double iva5s=0;
                double iva10s=0;
                int iva=0;
                // With the tourist box checked, iva stays 0 and every amount is counted as exempt,
                // whatever the product's rate.
                if(!this.chkTurista.isSelected()){
                    iva=this.listaproducto.get(ind+pro).getIva();
                }
                if(iva==0){
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                }
                if(iva == 5){
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                }
                if(iva ==10){
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();
                }                         
                // Adds quantities, not line counts, so 2.5 kg and 3 units give a total of 5.5.
                totitem+=listaproducto.get(ind+pro).getCantidad();
                
                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                String dat[] = {
                    this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    this.listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(this.listaproducto.get(ind+pro).getCantidad()),
                    ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(this.listaproducto.get(ind+pro).getTotalitem()),
                };
                lis.add(dat);
            }
            
            // Only slots 0 to 15 are filled; slot 13 is set to an empty string and slot 16 stays
            // null.
            String datos[]= new String[17];
            
            datos[0]=par.getRazon().trim().toUpperCase();
            if(chkPedido.isSelected()){
                datos[1]="PEDIDO";
            }else{
                datos[1]="NOTA INTERNA";
            }
            datos[2]=lbNumventa.getText();
            
            // cliente is read here before the null check below, so this line needs a selected
            // customer.
            datos[3]=this.cliente.getNombre().trim()+" "+this.cliente.getApellido().trim();
            datos[4]=txtFecha.getText()+" "+ut.getHora();
    
            if(cliente!= null){
                datos[5]=this.cliente.getDireccion().trim().toUpperCase();
                datos[7]=cliente.getTelefono().trim();
                datos[9]=cliente.getRuc().trim()+" - "+this.cliente.getDiv().trim();
            }
            // Page marker such as "2/3" for the second of three pages.
            datos[6]=i+"/"+numfact;
            // The seller is looked up again on every page, through the sale code kept in ventacab.
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(numvendedor(ventacab.getCodigo()));
            // A name is printed only if both parts are non-null; otherwise the slot is empty
            // rather than null.
            if(emp.getNombre()!= null && emp.getApellido()!=null){
                datos[8]=emp.getNombre().trim()+" "+emp.getApellido().trim();
            }else{
                datos[8]="";
            }
            // Slots 10 and 12 both get the undiscounted page total; the discount travels apart in
            // slot 15.
            datos[10]=ut.redondeo(totfact);
            datos[11]= ut.cambDecimal(totitem);
            datos[12]=ut.redondeo(totfact);
            datos[13]="";
            datos[14]=ut.nombrePC();
            datos[15]=ut.cambDecimal(ventacab.getDescuento());
            // Any layout code outside 1 to 9 builds the page data but prints nothing.
            if(conf.getPc_tipnota()==1){
               ImpNotadis is = new ImpNotadis();
               is.runReportGeneric(lis, datos);  
            }
            else if(conf.getPc_tipnota()==2){
               ImpNota n= new ImpNota();
               n.ReciboPresupuesCelsi(datos, lis);
            }
            else if(conf.getPc_tipnota()==3){
               ImpNota n= new ImpNota();
               n.ReciboImpnormal(datos, lis);
            }
            else if(conf.getPc_tipnota()==4){
               ImpNotadis is = new ImpNotadis();
               is.runReport(lis, datos);  
            }
            else if(conf.getPc_tipnota()==5){
               ImpNotadis is = new ImpNotadis();
               is.runReportGenericFerreteriaedit(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==6){
               ImpNotadis is = new ImpNotadis();
               is.runReportGenericElectro(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==7){
               ImpNotadis is = new ImpNotadis();
               is.runReportNotateo(lis, datos);                 
            }
            else if(conf.getPc_tipnota()==8){
               ImpNota is = new ImpNota();
               is.ReciboNotaDistripar(datos, lis);                 
            }
            else if(conf.getPc_tipnota()==9){
               ImpNotadis is = new ImpNotadis();
               // Layout 9 picks its report by payment type: tipoventa 1 uses the cash report, any
               // other value the credit one.
               if(ventacab.getTipoventa()==1){
                   is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
               }else{
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
               }
            }
            ind+=ci;
        }
    }

    /**
     * Returns the seller code stored on sale row ven_nro = numventa. It returns 0 when no row
     * matches or when the query throws, after showing the error message.
     */
    private int numvendedor(int numventa){
        int codigo=0;
            try{
            DB.conecta();
            String SQL = "select ven_vendedor from ventacab where ven_nro="+numventa;    
            DB.executeSQLQuery(SQL);
                if (DB.resultset.next()){
                  codigo = DB.resultset.getInt("ven_vendedor");
                }
                return codigo;
            } catch (Exception e) {
                           JOptionPane.showMessageDialog(
                               null,e.getMessage());
            return 0;
        }         
    }

    /**
     * Prints the legal invoice through runRep30Super at 16 items per page and records each page
     * with ut.nuevafactura.
     */
    private void impLegalMat(){
        int numfact=1;
        int art =16;
        // Same capped page count as in impNota: 33 items give 3 pages, and lists longer than 160
        // still stop at 10.
        if(this.listaproducto.size()>art){
            numfact=2;
        }
        if(this.listaproducto.size()>(art*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(art*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(art*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(art*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(art*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(art*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(art*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(art*9)){
            numfact=10;
        }
        int ind=0;
        for(int i=1; i<=numfact;i++){
            
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;            
            List<String[]> lis = new ArrayList();
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < art; pro ++  ){
                
                // Only products with pro_imppro equal to 0 are printed, but skipped items still
                // take up a place in the 16-item window, so a page can show fewer lines.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0){
                    double exenta=0;
                    double iva5s=0;
                    double iva10s=0;
                    int iva=0;
                    if(!this.chkTurista.isSelected()){
                        iva=this.listaproducto.get(ind+pro).getIva();
                    }
                    if(iva==0){
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva == 5){
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva ==10){
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                    }                         

                    totfact+=listaproducto.get(ind+pro).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    // Unlike the note row, each line here carries its amount in one of three tax
                    // columns, and the other two hold the rounded zero.
                    String dat[] = {
                        this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                        ut.redondeoCompleto(this.listaproducto.get(ind+pro).getCantidad()),
                        this.listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                        ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                        ut.redondeo(exenta),
                        ut.redondeo(iva5s),
                        ut.redondeo(iva10s),
                    };
                    lis.add(dat);
                }
            }
            String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            String dat[]=new String[17];
            // Day, month name and year part are cut from fixed character positions of
            // ut.fechaActual(); characters 3 to 4 are read as the month number, so "07" selects
            // meses[6].
            dat[0]=ut.fechaActual().substring(0, 2);
            dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];
            dat[2]=ut.fechaActual().substring(8, 10);
            
            // Marks one of two boxes: slot 3 when tipoventa is 1, otherwise slot 4.
            if(ventacab.getTipoventa()==1){
                dat[3]="x";
                dat[4]="";
            }else{
                dat[3]="";
                dat[4]="x";                
            }
            
            // Customer data is read fresh from the clientes table by cedula, not from the cliente
            // field.
            String cli[]=datosCliente(String.valueOf(ventacab.getCliente().getCedula()));
            dat[5]=ut.trim(cli[0])+ " "+ut.trim(cli[1]);
            dat[6]=ut.trim(cli[2]) + " - "+ ut.trim(cli[3]);
            dat[7]=ut.trim(cli[4]);
            dat[8]=ut.trim(cli[5]);    
            dat[9]=ut.redondeoCompleto(totexenta);
            dat[10]=ut.redondeo(totiva5);
            dat[11]=ut.redondeo(totiva10);
            dat[12]=ut.redondeo(totfact);
            // The page totals of the 5 and 10 columns are divided by 21 and 11. For example,
            // totiva10 = 11000 gives 1000 in slot 14, and slot 15 adds both parts.
            dat[13]=ut.redondeo(totiva5/21);
            dat[14]=ut.redondeo(totiva10/11);
            dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
            NtoLetras n= new NtoLetras();
            // The rounded total must be plain integer text; otherwise Long.parseLong throws
            // NumberFormatException, which nothing in this method catches.
            dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact)))); 
            ImpNotadis in= new ImpNotadis();
            in.runRep30Super(lis, dat);
            // The page number i and that page's own total are passed, so a sale split into three
            // pages makes three calls.
            ut.nuevafactura(ventacab.getCodigo(), i, totfact);
            ind+=art;
        }
    }

    /**
     * Returns six strings in the order name, surname, RUC, check digit, address and phone. This is
     * not the column order of the SELECT. Every slot stays null when no row matches or the query
     * fails.
     */
    private String[] datosCliente(String cedula){
        String cli[]=new String[6];
        String sql="select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula=?";
        // Try-with-resources closes the result set, statement and connection even when an
        // exception is caught.
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                if(rs.next()){
                    cli[0]=rs.getString("cli_nombre");
                    cli[1]=rs.getString("cli_apelli");
                    cli[2]=rs.getString("cli_ruc");
                    cli[3]=rs.getString("cli_dv");
                    cli[4]=rs.getString("cli_direc");
                    cli[5]=rs.getString("cli_tel");
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
        }
        return cli;
    }

    /**
     * doClick runs the F7 button's action listeners at once on the calling thread, as if the user
     * had pressed it.
     */
    private void preCant(){
      this.btnF7.doClick();  
    }

    /**
     * Legal invoice for the Distripar layout at 26 items per page, sent through ImprimirLegal with
     * raw totals instead of a string array.
     */
    private void impLegalDistripar(){
        int numfact=1;
        int ni = 26;
        if(this.listaproducto.size()>ni){
            numfact=2;
        }
        if(this.listaproducto.size()>(ni*2)){
            numfact=3;
        }
        if(this.listaproducto.size()>(ni*3)){
            numfact=4;
        }
        if(this.listaproducto.size()>(ni*4)){
            numfact=5;
        }
        if(this.listaproducto.size()>(ni*5)){
            numfact=6;
        }
        if(this.listaproducto.size()>(ni*6)){
            numfact=7;
        }
        if(this.listaproducto.size()>(ni*7)){
            numfact=8;
        }
        if(this.listaproducto.size()>(ni*8)){
            numfact=9;
        }
        if(this.listaproducto.size()>(ni*9)){
            numfact=10;
        }
        int ind=0;
        for(int i=1; i<=numfact;i++){
            double totexenta =0;
            double totiva5 =0;
            double totiva10=0;
            double totfact=0;            
            List<String[]> lis = new ArrayList();
            for(int pro=0; pro+ind < this.listaproducto.size() && pro < ni; pro ++  ){
                // As in impLegalMat, items whose pro_imppro is not 0 are skipped but still count
                // toward the 26-item window.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0){
                    double exenta=0;
                    double iva5s=0;
                    double iva10s=0;
                    int iva=0;
                    if(!this.chkTurista.isSelected()){
                        iva=this.listaproducto.get(ind+pro).getIva();
                    }
                    if(iva==0){
                        exenta+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva == 5){
                        iva5s+=listaproducto.get(ind+pro).getTotalitem();
                    }
                    if(iva ==10){
                        iva10s+=listaproducto.get(ind+pro).getTotalitem();
                    }                         

                    totfact+=listaproducto.get(ind+pro).getTotalitem();
                    totiva5+=iva5s;
                    totiva10+=iva10s;
                    totexenta+=exenta;
                    String dat[] = {
                        this.listaproducto.get(ind+pro).getProducto().getCodorigen(),
                        ut.cambDecimal(this.listaproducto.get(ind+pro).getCantidad()),
                        ut.trim(this.listaproducto.get(ind+pro).getProducto().getDetalle()),
                        ut.redondeo(this.listaproducto.get(ind+pro).getPrecioventa()),
                        ut.redondeo(exenta),
                        ut.redondeo(iva5s),
                        ut.redondeo(iva10s),
                    };
                    lis.add(dat);
                }
            }
           ImprimirLegal l = new ImprimirLegal();
           // The whole sale discount is taken off the total of each page, and also passed on its
           // own as the last argument.
           l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, (totfact - ventacab.getDescuento()),ventacab.getCodigo(), ventacab.getDescuento());
           // The recorded page total is the same discounted value given to the printer.
           ut.nuevafactura(ventacab.getCodigo(), i, totfact - ventacab.getDescuento());
           ind+=ni;
        }
    }

    /**
     * Credit still open for a customer: cli_credit minus the customer balance cli_sal plus all
     * open advances (not deleted, not settled) of the employee with the same id number. For
     * example, credit 1,000,000, balance 300,000 and advances 200,000 leave 500,000. It returns 0
     * when no customer matches or when any error occurs.
     */
    private double recSaldoAdelanto(String cedula){
        try {
            double limite=0;
            Connection conn =Conexion.conectar();
            // coalesce makes a person with no open advances add 0 rather than turning the whole
            // saldo to NULL.
            String sql="select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)" +
                                                    "as monto " +
                                                    "from adelanto " +
                                                    "where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) "+
                                                    "and ad_borrado = 0 " +
                                                    "and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // The same trimmed cedula is bound twice, once for the employee lookup and once for
            // the customer, and both sides of each comparison are trimmed.
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs= ps.executeQuery();
            if(rs.next()){
                limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }
            if(conn !=null){
                conn.close();
            }
            if(rs !=null){
                rs.close();
            }
            return limite;
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null,"Error al calcular saldo .! "+e);
           e.printStackTrace();
           return 0;
        }
    }

    /**
     * Replaces listespera with new copies of every line in listaproducto. Each copy gets its own
     * ProductosVO and UnidadVO filled field by field, so only the fields set below come back when
     * the sale is restored.
     */
    private void carListespera(){
        this.listespera=new ArrayList();
        for(VentadetVO det: this.listaproducto){
            VentadetVO productodet = new VentadetVO();

            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());//codigo del producto
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());//descripcion 
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());

            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            // The product unit object is passed on as is rather than rebuilt like the sale unit.
            productodet.setUnidadprod(det.getUnidadprod());

            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());

            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());//iva
            // The value returned by this conversion is not stored anywhere in the loop.
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());//cantidad
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());//importe
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            this.listespera.add(productodet);
        }
    }

    /**
     * Appends a new copy of every held line to listaproducto and a matching 9-column row to
     * modelotabla. listespera is not cleared here, so each call adds all held lines again.
     */
    private void recEspera(){
        for(VentadetVO det: this.listespera){
            VentadetVO productodet = new VentadetVO();

            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());//codigo del producto
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());//descripcion 
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());

            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());

            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());

            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());//iva
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());//cantidad
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());//importe
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            
            this.listaproducto.add(productodet);
            
            
            // Row layout: code, description, quantity, an empty slot, unit price, discount, then
            // the line amount in one of three columns (exempt, 5, 10), chosen by the item's iva.
            String []temp= new String[9];
            temp[0]=productodet.getProducto().getCodorigen();
            temp[1]=det.getProducto().getDetalle();
            temp[2]=ut.cambDecimal(det.getCantidad());
            temp[3]="";
            temp[4]=ut.cambDecimal(det.getPrecioventa());
            temp[5]=ut.cambDecimal(det.getDescuentoitem());
            if(det.getIva()==0){
                // The stored total is converted with the currency selected in cmbMoneda when the
                // row is rebuilt.
                temp[6]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
                temp[7]="0,00";
                temp[8]="0,00";
            }
            if(det.getIva()==5){
                temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
            }
            // An iva other than 0, 5 or 10 leaves slots 6 to 8 null.
            if(det.getIva()==10){
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getTotalitem(),this.cmbMoneda.getSelectedIndex()));
            }
            this.modelotabla.addRow(temp);
            // Totals and the product entry fields are recomputed after every restored line, not
            // once at the end.
            this.calculaTotal();
            this.iniprod();
            
        }
    }

}
