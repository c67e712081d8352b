/*
 * Runs the sale dialog's printing and parking logic: the sale lines in listaproducto are split
 * into fixed-size pages and sent to one of several note or legal-invoice report routines, with
 * client and seller data read from the database. Printing needs ventacab set and, for internal
 * notes, cliente set, because both are read on every page. The legal invoice methods also register
 * each printed page through ut.nuevafactura. recSaldoAdelanto works out how much credit a client
 * still has left. carListespera copies the current lines into listespera, and recEspera later
 * copies them back into listaproducto and the table.
 */
package CalvoFen;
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
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Swing dialog that implements the application's client, product, sale, security, sale-recovery
 * and authorization callback interfaces.
 */
public class FormVentaAceite extends javax.swing.JDialog  implements InterfaceClientes, InterfaceProductos,
        InterfaceVenta,InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion{
   
    private javax.swing.JButton                btnF7;
    /**
     * When selected, internal notes are titled "PEDIDO" instead of "NOTA INTERNA".
     */
    private javax.swing.JCheckBox              chkPedido;
    /**
     * When selected, every line's tax rate is treated as 0, so the whole line total goes into the
     * exempt column on every printout.
     */
    private javax.swing.JCheckBox              chkTurista;
    /**
     * Its selected index is passed to ut.aCambio as the currency for the amounts shown in the
     * table.
     */
    private javax.swing.JComboBox              cmbMoneda;
    /**
     * Its text is printed as the document number on internal notes.
     */
    private javax.swing.JLabel                 lbNumventa;
    private javax.swing.JFormattedTextField    txtFecha;
    private javax.swing.JTextField             txtPreciounit;
    
    /**
     * Table rows of nine strings (see recEspera for the column layout).
     */
    private TableModel                modelotabla            = new TableModel();  
    /**
     * Current sale lines, in display order; every print method pages through this list by index.
     */
    private List<VentadetVO>          listaproducto          = new ArrayList<VentadetVO>();
    /**
     * Sale header; its code, tipoventa, descuento and cliente are read while printing, so it must
     * be set before any print method runs.
     */
    private VentacabVO                ventacab;
    private utGen                     ut                     = new utGen();
    private ClienteVO                 cliente;
    /**
     * Loaded once when the dialog is built; pc_tipnota picks the internal-note layout and, for
     * value 8, a larger page size.
     */
    private PanControlVO              conf                   = DAOPanControl.busca();
    /**
     * Settings row whose razon field is printed, upper-cased, as the heading of internal notes.
     */
    ParametroVO                       par                    = DAOParametro.busca();
    /**
     * Parked copy of the sale lines, filled by carListespera and read by recEspera.
     */
    private List<VentadetVO>          listespera             = new ArrayList<VentadetVO>();
  
  
    /* IMPRIME UNA NOTA NORMAL
    *  -----------------------
    */
    private void impNota(){
        // Page count: each test adds one page once the list exceeds another multiple of ci. For
        // example, 40 lines with ci 17 pass the 17 and 34 tests but not 51, giving 3 pages of 17,
        // 17 and 6 lines. The count stops at 10, so at most ci*10 lines are sent.
        int numfact=1;
        // Lines per page, doubled to 34 when layout 8 is configured.
        int ci = 17;
        if (conf.getPc_tipnota()==8){
            ci = 34;
        }
        if (listaproducto.size()>ci) numfact=2;
        if (listaproducto.size()>(ci * 2)) numfact=3;
        if (listaproducto.size()>(ci * 3)) numfact=4;
        if (listaproducto.size()>(ci * 4)) numfact=5;
        if (listaproducto.size()>(ci * 5)) numfact=6;
        if (listaproducto.size()>(ci * 6)) numfact=7;
        if (listaproducto.size()>(ci * 7)) numfact=8;
        if (listaproducto.size()>(ci * 8)) numfact=9;
        if (listaproducto.size()>(ci * 9)) numfact=10;
        // Index in listaproducto of the first line of the current page; it moves forward by ci
        // after each page.
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0;
            double totitem      = 0;
            List <String[]> lis = new ArrayList<String[]>();
            // Takes up to ci lines starting at ind and stops early at the end of the list, so the
            // last page may be short.
            for (int pro=0; (pro+ind) < listaproducto.size() && pro < ci; pro++){
                double exenta   = 0;
                double iva5s     = 0;
                double iva10s    = 0;
                int iva = 0;
                // The rate stays 0 for tourist sales, so the amount falls into the exempt total.
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva == 0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5s += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10s += listaproducto.get(ind+pro).getTotalitem();
                }
                // totitem adds up quantities, not the number of lines; it is printed as the item
                // total.
                totitem     +=  listaproducto.get(ind+pro).getCantidad();
                totfact     +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5     += iva5s;
                totiva10    += iva10s;
                totexenta   += exenta; 
                // Row columns: origin code, trimmed description, quantity, unit price and line
                // total, all formatted through ut.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(listaproducto.get(ind+pro).getTotalitem())
                };
                lis.add(dat);
            }
            String[] datos = new String[17];
            datos[0] = par.getRazon().trim().toUpperCase();
            if (chkPedido.isSelected()){
                datos[1] = "PEDIDO";
            }else{
                datos[1] = "NOTA INTERNA";
            }
            datos[2] = lbNumventa.getText();
            datos[3] = cliente.getNombre().trim()+" "+cliente.getApellido().trim();
            // Date field text plus the current time from ut.getHora.
            datos[4] = txtFecha.getText()+" "+ut.getHora();
            if (cliente!=null){
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim()+" - "+cliente.getDiv().trim();
            }
            // Page marker, for example "2/3" on the second of three pages.
            datos[6] = i+"/"+numfact;
            // The seller is found by reading ven_vendedor for the sale code and then loading that
            // employee; the name is printed only when both first and last names are present.
            EmpleadoVO emp = DAOEmpleado.buscaEmpl(this.numvendedor(ventacab.getCodigo()));
            if (emp.getNombre()!=null && emp.getApellido()!=null){
                datos[8] = emp.getNombre().trim()+" "+emp.getApellido().trim();  
            }else{
                datos[8] = "";
            }
            // Slots 10 and 12 both hold the page total, not the whole sale's total; slot 15
            // repeats the sale-wide discount on every page.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = "";
            datos[14] = ut.nombrePC();
            datos[15] = ut.cambDecimal(ventacab.getDescuento());
            // Picks the report routine by pc_tipnota; any value outside 1 to 9 matches no branch,
            // so the page loop runs but nothing is printed.
            if (conf.getPc_tipnota()==1){
                ImpNotadis is = new ImpNotadis();
                is.runReportGeneric(lis, datos);
            }else if (conf.getPc_tipnota()==2){
                ImpNota n = new ImpNota();
                n.ReciboPresupuesCelsi(datos, lis);
            }else if (conf.getPc_tipnota()==3){
                ImpNota n = new ImpNota(); 
                n.ReciboImpnormal(datos, lis);
            }else if (conf.getPc_tipnota()==4){
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            }else if (conf.getPc_tipnota()==5){
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericFerreteriaedit(lis, datos);
            }else if (conf.getPc_tipnota()==6){
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericElectro(lis, datos);
            }else if (conf.getPc_tipnota()==7){
                ImpNotadis is = new ImpNotadis();
                is.runReportNotateo(lis, datos);
            }else if (conf.getPc_tipnota()==8){
                ImpNota is = new ImpNota();
                is.ReciboNotaDistripar(datos, lis);
            }else if (conf.getPc_tipnota()==9){
                ImpNotadis is = new ImpNotadis();
                // Layout 9 has separate variants: tipoventa 1 uses the cash report, and any other
                // value uses the credit report.
                if (ventacab.getTipoventa()==1){
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                }else{
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            }
            ind += ci;
        }
    }
    /**
     * Reads the seller code stored on the sale through the shared DB connection and result set; it
     * returns 0 when no row matches, and also after showing the error message when the query
     * fails.
     */
    private int numvendedor(int numventa){
        int codigo=0;
        try{
            DB.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                codigo = DB.resultset.getInt("ven_vendedor");
            }
            return codigo;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            return 0;
        }
    }
    /**
     * IMPRIME UNA FACTURA LEGAL
     */
    private void impLegalMat(){
        // Legal invoice with 16 lines per page, counted the same way as in impNota and capped at
        // 10 pages. Each page is sent to runRep30Super and then recorded with ut.nuevafactura
        // using the sale code, the page number and the page total.
        int numfact=1;
        int art = 16;
        if (listaproducto.size()>art) {
            numfact=2;
        }
        if (listaproducto.size()>(art * 2 ) ) {
            numfact=3;
        }
        if (listaproducto.size()>(art * 3 ) ) {
            numfact=4;
        }
        if (listaproducto.size()>(art * 4 ) ) {
           numfact=5;
        }
        if (listaproducto.size()>(art * 5 ) ) {
            numfact=6;
        }
        if (listaproducto.size()>(art * 6 ) ) {
            numfact=7;
        }
        if (listaproducto.size()>(art * 7 ) ) {
            numfact=8;
        }
        if (listaproducto.size()>(art * 8 ) ) {
            numfact=9;
        }
        if (listaproducto.size()>(art * 9 ) ) {
            numfact=10;
        }
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0; 
            List <String[]> lis = new ArrayList<String[]>();
            for (int pro=0; (pro + ind) < (listaproducto.size() ) && pro < art; pro++){
              // Lines whose pro_imppro is not 0 are skipped but still use up one of the page's 16
              // slots, so a page can print fewer rows than its window covers.
              if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  
                double exenta = 0;
                double iva5   = 0;
                double iva10  = 0;
                int iva       = 0;
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva ==  0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5   += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10  += listaproducto.get(ind+pro).getTotalitem();
                }
                totfact +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5 += iva5;
                totiva10+= iva10;
                totexenta += exenta; 
                // Row columns: code, quantity, description, unit price, then the amount under
                // exempt, 5% or 10%; only the column matching the line's rate is non-zero.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(exenta),
                    ut.redondeo(iva5),
                    ut.redondeo(iva10)
                };
                lis.add(dat);
              }
            }
            String[] meses ={"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", 
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[17];
            // Characters 0-1 of the current date become the day, 3-4 select the month name through
            // meses, and 8-9 are printed as the year digits.
            dat[0] = ut.fechaActual().substring( 0 , 2 );
            dat[1] = meses[ Integer.parseInt( ut.fechaActual().substring( 3 , 5 ) )-1 ];
            dat[2] = ut.fechaActual().substring( 8,10 );
            // Puts the mark in slot 3 when tipoventa is 1 and in slot 4 otherwise.
            if (ventacab.getTipoventa()==1){
                dat[3] = "x";
                dat[4] = "";
            }else{
                dat[3] = "";
                dat[4] = "x";
            }
            String cliNombre = null;
            String cliApellido = null;
            String cliRuc = null;
            String cliDv = null;
            String cliDirec = null;
            String cliTel = null;
            // Client data is read again by trimmed cedula with a bound parameter. When no row
            // matches, or the query fails and its error is shown, the six fields stay null and are
            // passed to ut.trim as null.
            try{
                Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(
                    "select trim(cli_apelli)cli_apelli, "+
                    "trim(cli_nombre)cli_nombre, "+
                    "trim(cli_ruc)cli_ruc, "+
                    "cli_dv, "+
                    "trim(cli_direc)cli_direc, "+
                    "trim(cli_tel)cli_tel "+
                    "from clientes where trim(cli_cedula)=?");
                ps.setString(1, ut.trim(ventacab.getCliente().getCedula()));
                ResultSet rs = ps.executeQuery();
                if (rs.next()){
                    cliApellido = rs.getString("cli_apelli");
                    cliNombre   = rs.getString("cli_nombre");
                    cliRuc      = rs.getString("cli_ruc");
                    cliDv       = rs.getString("cli_dv");
                    cliDirec    = rs.getString("cli_direc");
                    cliTel      = rs.getString("cli_tel");
                }
                if (rs!=null)   rs.close();
                if (conn!=null) conn.close();
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error al buscar cliente .! "+e);
                e.printStackTrace();
            }
            dat[5] = ut.trim(cliNombre)+" "+ut.trim(cliApellido);
            dat[6] = ut.trim(cliRuc)+" - " +ut.trim( cliDv );
            dat[7] = ut.trim(cliDirec);
            dat[8] = ut.trim(cliTel);
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // Tax already included in the totals: for a 5% rate the tax is 5/105 = 1/21 of the
            // amount, and for 10% it is 10/110 = 1/11. For example, 110000 at 10% gives 10000.
            // Slot 15 is the sum of both.
            dat[13] = ut.redondeo(totiva5/21);
            dat[14] = ut.redondeo(totiva10/11);
            dat[15] = ut.redondeo((totiva5/21)+(totiva10/11) );
            NtoLetras n = new NtoLetras();
            // The page total in words: the value rounded by redondeoCompleto is turned into text
            // and parsed as a long, so that text must hold only an integer or a
            // NumberFormatException leaves the method.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact)) ));
            ImpNotadis in = new ImpNotadis();
            in.runRep30Super(lis, dat);
            // Called once per printed page, so a sale spread over three pages records three
            // invoices numbered 1 to 3.
            ut.nuevafactura(ventacab.getCodigo(), i, totfact);
            ind +=art;
        }
    }
    private void preCant(){
        // Runs the F7 button's action listeners on the calling thread, just as a user click would.
        btnF7.doClick();
    }
    /**
     * IMPRIME UNA FACTURA LEGAL
     */
    private void impLegalDistripar(){
        // Legal invoice in another layout with 26 lines per page, using the same page counting,
        // pro_imppro skipping and per-page nuevafactura recording as impLegalMat.
        int numfact=1;
        int ni = 26;
        if (listaproducto.size()>ni) {
            numfact=2;
        }
        if (listaproducto.size()>(ni * 2 ) ) {
            numfact=3;
        }
        if (listaproducto.size()>(ni * 3 ) ) {
            numfact=4;
        }
        if (listaproducto.size()>(ni * 4 ) ) {
           numfact=5;
        }
        if (listaproducto.size()>(ni * 5 ) ) {
            numfact=6;
        }
        if (listaproducto.size()>(ni * 6 ) ) {
            numfact=7;
        }
        if (listaproducto.size()>(ni * 7 ) ) {
            numfact=8;
        }
        if (listaproducto.size()>(ni * 8 ) ) {
            numfact=9;
        }
        if (listaproducto.size()>(ni * 9 ) ) {
            numfact=10;
        }
        int ind=0;
        for (int i=1; i<=numfact; i++){
            double totexenta    = 0;
            double totiva5      = 0;
            double totiva10     = 0;
            double totfact      = 0; 
            List <String[]> lis = new ArrayList<String[]>();
            for (int pro=0; (pro + ind) < (listaproducto.size() ) && pro < ni; pro++){
              if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  
                double exenta = 0;
                double iva5   = 0;
                double iva10  = 0;
                int iva       = 0;
                if (!chkTurista.isSelected()){
                    iva = listaproducto.get(ind+pro).getIva();
                }
                if (iva ==  0){
                    exenta += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 5){
                    iva5   += listaproducto.get(ind+pro).getTotalitem();
                }
                if (iva == 10){
                    iva10  += listaproducto.get(ind+pro).getTotalitem();
                }
                totfact +=  listaproducto.get(ind+pro).getTotalitem();
                totiva5 += iva5;
                totiva10+= iva10;
                totexenta += exenta; 
                // Unlike impLegalMat, the quantity is formatted with cambDecimal and the
                // description is trimmed through ut.trim.
                String[] dat = {
                    listaproducto.get(ind+pro).getProducto().getCodorigen(),
                    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                    ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                    ut.redondeo(exenta),
                    ut.redondeo(iva5),
                    ut.redondeo(iva10)
                };
                lis.add(dat);
              }
            }
            ImprimirLegal l = new ImprimirLegal();        
            // The printed and recorded total is the page total minus the whole sale's discount,
            // and the discount is subtracted on every page. For example, pages of 100000 and 50000
            // with a 5000 discount print as 95000 and 45000.
            l.RunLegalDistripar(lis, 
                    ventacab.getCliente().getCedula(), 
                    ventacab.getTipoventa(), 
                    totexenta,
                    totiva5,
                    totiva10,
                    totfact-ventacab.getDescuento(), 
                    ventacab.getCodigo(),
                    ventacab.getDescuento());
            ut.nuevafactura(ventacab.getCodigo(), i, totfact-ventacab.getDescuento());
            ind +=ni;
        }
    }
    /**
     * RECUPERO SALDO PARA EL CLIENTE AL QUE SE LE VENDE
     * @param cedula
     * @return Saldo
     */
    private double recSaldoAdelanto(String cedula){
        // Available credit is cli_credit minus (cli_sal plus the sum of adelanto amounts that are
        // neither deleted nor settled for the employee whose emp_numced matches the same cedula).
        // For example, 1000000 - (300000 + 200000) = 500000. It returns 0 when no client row
        // matches or when an error is shown, so a 0 result alone does not tell those cases apart.
        try{
            double limite=0;
            Connection conn = Conexion.conectar();
            String sql = "select cli_credit, cli_sal + "+
            "(select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo "+
            "from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement ps = conn.prepareStatement(sql);
            // The same trimmed cedula is bound to both placeholders: one matches the employee in
            // the subquery and the other matches the client.
            ps.setString(1, ut.trim(cedula));
            ps.setString(2, ut.trim(cedula));
            ResultSet rs    = ps.executeQuery();            
            if (rs.next()) {
                limite  = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }
            if (conn!=null) conn.close();
            if (rs!=null)   rs.close();
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
            e.printStackTrace();
            return 0;
        }    
    }
    /**
     * CARGO LOS DATOS DE LA VENTA EN LISTA AUXILIAR PARA RECUPERACION
     */
    private void carListespera(){
        // Starts from a new list, so parking a sale replaces whatever was parked before.
        listespera = new ArrayList<VentadetVO>();
        for (VentadetVO det : listaproducto){
            // Each parked line gets its own VentadetVO, ProductosVO and UnidadVO, so later edits
            // to those objects in listaproducto do not reach the parked copy; only the fields
            // copied below are kept.
            VentadetVO productodet      = new VentadetVO();
            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());
            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());
            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            listespera.add(productodet);
        }
    }
    /**
     * RECUPERA LA VENTA A ESPERA
     */
    private void recEspera(){
        // Appends the parked lines to listaproducto without clearing it first, so any lines
        // already in the sale stay ahead of the recovered ones.
        for ( VentadetVO det : listespera ){
            VentadetVO productodet      = new VentadetVO();
            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(det.getProducto().getCodorigen());
            productodet.getProducto().setDetalle(det.getProducto().getDetalle());
            productodet.getProducto().setVenta1(det.getProducto().getVenta1());
            productodet.getProducto().setVenta3(det.getProducto().getVenta3());
            productodet.setUnidadventa(new UnidadVO());
            productodet.getUnidadventa().setCodigo(det.getUnidadventa().getCodigo());
            productodet.setUnidadprod(det.getUnidadprod());
            productodet.getUnidadventa().setDescripcion(det.getUnidadventa().getDescripcion());
            productodet.getProducto().setPro_libre(det.getProducto().getPro_libre());
            productodet.setIva(det.getIva());
            ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
            productodet.setPrecioventa(det.getPrecioventa());
            productodet.setCantidad(det.getCantidad());
            productodet.setPrecioventad(det.getPrecioventad());
            productodet.setPrecioventar(det.getPrecioventar());
            productodet.setPrecioventap(det.getPrecioventap());
            productodet.setPrecioventae(det.getPrecioventae());
            productodet.setPrecioventa1(det.getPrecioventa1());
            productodet.setTotalitem(det.getTotalitem());
            productodet.setDescuentoitem(det.getDescuentoitem());
            productodet.getProducto().setPro_vehiculo(det.getProducto().getPro_vehiculo());
            productodet.getProducto().setPro_contstock(det.getProducto().getPro_contstock());
            listaproducto.add(productodet);
            // Table row: code, description, quantity, an empty slot, unit price, line discount,
            // then the exempt, 5% and 10% amounts converted with aCambio for the selected
            // currency.
            String[] temp               = new String[9];
            temp[0] = productodet.getProducto().getCodorigen();
            temp[1] = det.getProducto().getDetalle();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = "";
            temp[4] = ut.cambDecimal(det.getPrecioventa());
            temp[5] = ut.cambDecimal(det.getDescuentoitem());
            // Only rates 0, 5 and 10 fill columns 6 to 8; for any other rate they stay null.
            if (det.getIva()==0){
                temp[6] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(), cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if (det.getIva()==5){
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(),cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (det.getIva()==10){
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(
                        det.getTotalitem(), cmbMoneda.getSelectedIndex()));
            }
            // The row is added and the totals recalculated after each recovered line, not just
            // once at the end.
            modelotabla.addRow(temp);
            calculaTotal();
            iniprod();
        }
    }
}
