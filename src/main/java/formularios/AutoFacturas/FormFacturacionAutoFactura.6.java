/*
 * Prints legal sale documents by splitting the sale's detail lines in listaproducto into pages
 * with a fixed item count. For each page it sums the exempt, 5% and 10% amounts, looks up the
 * customer by cedula and fills a positional String header array. It then passes that header and
 * the page's rows to ImprimirLegal or ImpNotadis. The print methods read ventacab, listaproducto
 * and the static Swing controls, so those must already be non-null. detalle1 and detalle2 build
 * vehicle description text for a sale number through the static DB connection, which they open and
 * close on each call.
 */
package formularios.AutoFacturas;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.nroLetra;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;

import jdbc.DB;

public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    /**
     * Static controls are shared by every instance; impLegalMat reads chkTurista to print all
     * items as exempt.
     */
    public static JCheckBox chkTurista;
    /**
     * In every print method, jComboBox1 index 0 prints CONTADO and any other index prints CREDITO;
     * cmbMoneda index 0 selects guaranies, but only impLegalMat reads it.
     */
    public static JComboBox cmbMoneda, jComboBox1;
    /**
     * impLegalMat slices the trimmed text by position: characters 0-2 are the day, 3-5 the month
     * number and 6-10 the year, so shorter text throws.
     */
    public static JFormattedTextField txtFecha;

    /**
     * Detail lines of the sale; each print method walks them in page-sized chunks using a running
     * start index.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private VentacabVO ventacab;
    private int usuariov;
    private UsuarioVO usua;
    public static utGen ut = new utGen();
    /**
     * Each print loop declares its own local total, which shadows this field, so printing never
     * changes it.
     */
    private double total=0;

    /**
     * Prints pages of two items each through ImprimirLegal.ImprimirLegalTriplicado, with a 21-slot
     * header built from ventacab and the customer record.
     */
    private void impLegalMatTriplicado()
    {
        // The if ladder yields ceil(size/art) pages capped at 10. For example, 5 items with art 2:
        // 5>2 gives 2, 5>4 gives 3 and 5>6 fails, so 3 pages. Items past art*10 are never printed,
        // and an empty list still prints one page with no rows.
        int numfact=1;
        int art=2;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         // ind is the list index of the current page's first item; it advances by art at the end
         // of each page.
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            // Totals restart at zero on every page, so each printed page carries only its own
            // items' amounts.
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            String chasis="";
            // Stops at art rows or at the end of the list, so the last page may hold fewer rows.
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                double exenta=0, iva5s=0, iva10s=0;

                // A rate other than 0, 5 or 10 leaves all three column amounts at zero, but the
                // item still counts in totfact and total.
                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                // total adds getPrecioventa rather than getTotalitem, and header slots 8 and 11-13
                // show this sum.
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                // Row columns: formatted quantity, product detail, price, then the exempt, 5% and
                // 10% amounts; only the column matching the item's rate is nonzero.
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getDetalle(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()),
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                System.out.println("detalle-> "+listaproducto.get(ind+pro).getProducto().getDetalle());
                lis.add(dat);                
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat=new String[21];
            // Reads the sale date by position: day characters, month name looked up at month
            // number minus one, then the year characters. Month 03 picks "Marzo", and a month
            // outside 01-12 throws.
            dat[1]=ventacab.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] + " del "+ventacab.getFecha().substring(6,10);
            if(jComboBox1.getSelectedIndex()==0)
                dat[2]="CONTADO";
            else
                dat[2]="CREDITO";
            // Finds the customer by trimmed cedula, doubling single quotes so the value stays
            // inside the SQL literal; the code then uses cli without a null check.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[3]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Taxpayers (flag 1) get " - " and the getDiv value appended to the id; everyone else
            // gets the bare cedula.
            if(cli.getCli_contribuyente()==1)
                dat[4]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[4]=ut.trim(cli.getCedula()) ;

            dat[5]=ut.trim(cli.getDireccion());
            // Slots 6, 9, 10 and 17 hold fixed text, and slot 7 is always empty because chasis is
            // never assigned; slot 0 stays null.
            dat[6]="1";
            dat[7]=chasis;
            dat[8]=ut.cambDecimal(total);
            dat[9]="0";
            dat[10]="0";
            dat[11]=ut.cambDecimal(total);
            dat[12]=ut.cambDecimal(total);
            dat[13]=ut.cambDecimal(total);
            // Currency comes from the sale header here: moneda 1 marks slot 14, anything else
            // marks slot 15.
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[14]="X";
                dat[15]="";
            }
            else{//si es dolares
                dat[14]="";
                dat[15]="X";
            }
            dat[17]="0";
            // totiva10/11 extracts the VAT included in a 10%-inclusive amount; 110000 gives 10000.
            // Slots 18 and 19 receive the same value.
            dat[18]=ut.cambDecimal((double) (totiva10/11));
            dat[19]=ut.cambDecimal((double) (totiva10/11));
            dat[20]="10";
            nroLetra numero= new nroLetra(0);
            // With a fractional part, the cents are rounded separately: total 12.35 gives ver =
            // round(0.35*100) = 35, and the dollar text ends "con" plus 35 in words plus
            // "centavos". Guarani text is the same in both branches.
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               if(ventacab.getMoneda()==1){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            for (int j = 0; j <lis.size(); j++) {
                String[] ss=lis.get(j);
            }

            // A new printer object is created for every page, so each page is a separate print
            // call.
            ImprimirLegal lega= new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat, lis);
            ind+=art;
        }
    }
    /**
     * Prints credit-note pages with the same two-item pagination, rows and totals as
     * impLegalMatTriplicado. The header has 20 slots, though, so there is no slot 20, and the
     * address is blanked.
     */
    private void impLegalNotaCredito()
    {
        int numfact=1;
        int art=2;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            String chasis="";
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                double exenta=0, iva5s=0, iva10s=0;

                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getDetalle(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()), 
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                lis.add(dat);   
                System.out.println("detalle-> "+listaproducto.get(ind+pro).getProducto().getDetalle());
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // Only slots 1-19 are filled; slot 0 stays null.
            String[] dat=new String[20];
            dat[1]=ventacab.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(ventacab.getFecha().substring(3,5))-1] + " del "+ventacab.getFecha().substring(6,10);
            if(jComboBox1.getSelectedIndex()==0)
                dat[2]="CONTADO";
            else
                dat[2]="CREDITO";
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[3]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            if(cli.getCli_contribuyente()==1)
                dat[4]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[4]=ut.trim(cli.getCedula()) ;

            // Six spaces replace the customer address on credit notes.
            dat[5]="      ";
            dat[6]="1";
            dat[7]=chasis;
            dat[8]=ut.cambDecimal(total);
            dat[9]="0";
            dat[10]="0";
            dat[11]=ut.cambDecimal(total);
            dat[12]=ut.cambDecimal(total);
            dat[13]=ut.cambDecimal(total);
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[14]="X";
                dat[15]="";
            }
            else{//si es dolares
                dat[14]="";
                dat[15]="X";
            }
            dat[17]="0";
            dat[18]=ut.cambDecimal((double) (totiva10/11));
            dat[19]=ut.cambDecimal((double) (totiva10/11));

            nroLetra numero= new nroLetra(0);
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               if(ventacab.getMoneda()==1){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(ventacab.getMoneda()==1){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            for (int j = 0; j <lis.size(); j++) {
                String[] ss=lis.get(j);
            }

            ImprimirLegal lega= new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat, lis);
            ind+=art;
        }
    }
    /**
     * Prints pages of up to 19 items through ImpNotadis.runLegalHVNLibre. Rows use the product's
     * getCodorigen, and the header layout differs from the triplicate one.
     */
    private void impLegalMat()
    {
        int numfact=1;
        // With art 19, up to 190 items print; 40 items give 40>19 for 2 pages and 40>38 for 3
        // pages, while 40>57 fails, so 3 pages.
        int art=19;

        if(listaproducto.size()>art)
            numfact=2;
        if(listaproducto.size()>art*2)
            numfact=3;
        if(listaproducto.size()>art*3)
            numfact=4;
        if(listaproducto.size()>art*4)
            numfact=5;
        if(listaproducto.size()>art*5)
            numfact=6;
        if(listaproducto.size()>art*6)
            numfact=7;
        if(listaproducto.size()>art*7)
            numfact=8;
        if(listaproducto.size()>art*8)
            numfact=9;
        if(listaproducto.size()>art*9)
            numfact=10;
         int ind=0;
        for(int i=1;i<=numfact;i++)
        {
            double totexenta=0, totiva5=0, totiva10=0, totfact=0, total=0;
            List<String[]> lis= new ArrayList();
            for(int pro=0;(pro+ind)<listaproducto.size() &&pro<art;pro++)
            {
                // Items whose getPro_imppro is not 0 still use a page slot but add no row or
                // amount, so a page can print fewer than 19 rows.
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro() == 0)
                {
                double exenta=0, iva5s=0, iva10s=0;

                int iva=0;
                // When the tourist box is ticked, iva stays 0, so every item's full totalitem goes
                // to the exempt column.
                if(!chkTurista.isSelected())
                  iva=listaproducto.get(ind+pro).getIva();

                if(iva==0)
                    exenta+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==5)
                    iva5s+=listaproducto.get(ind+pro).getTotalitem();
                if(iva==10)
                    iva10s+=listaproducto.get(ind+pro).getTotalitem();

                totfact+=listaproducto.get(ind+pro).getTotalitem();
                totiva5+=iva5s;
                totiva10+=iva10s;
                totexenta+=exenta;
                total+=listaproducto.get(ind+pro).getPrecioventa();
                
                String[] dat={ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                              listaproducto.get(ind+pro).getProducto().getCodorigen(),
                              ut.cambDecimal(listaproducto.get(ind+pro).getPrecioventa()), 
                              ut.cambDecimal(exenta), 
                              ut.cambDecimal(iva5s),
                              ut.cambDecimal(iva10s)
                        };
                lis.add(dat);   
                }
            }

            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // Layout: 0 condition, 1 date, 2 empty, 3 sale code, 4 null, 5 name, 6 id, 7 address,
            // 8 phone, 9-12 column totals and grand total, 13-15 VAT amounts, 16 amount in words,
            // 17-18 currency marks.
            String[] dat=new String[19];
            if(jComboBox1.getSelectedIndex()==0)
                dat[0]="CONTADO";
            else
                dat[0]="CREDITO";
            // The date here comes from the txtFecha text field, not from ventacab.
            dat[1]=txtFecha.getText().trim().substring(0, 2) + " de " + meses[Integer.parseInt(txtFecha.getText().trim().substring(3,5))-1] + " del "+txtFecha.getText().trim().substring(6,10) ;
            dat[2]="";
            dat[3]=ventacab.getCodigo()+"";
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");
            dat[5]=ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            if(cli.getCli_contribuyente()==1)
                dat[6]=ut.trim(cli.getCedula()) + " - " +ut.trim(cli.getDiv());
            else
                dat[6]=ut.trim(cli.getCedula()) ;
            dat[7]=ut.trim(cli.getDireccion());
            dat[8]=ut.trim(cli.getTelefono());
            dat[9]=ut.cambDecimal(totexenta);
            dat[10]=ut.cambDecimal(totiva5);
            dat[11]=ut.cambDecimal(totiva10);
            dat[12]=ut.cambDecimal(totfact);
            // totiva5/21 extracts the VAT included in a 5%-inclusive amount; 21000 gives 1000.
            // Slot 15 is the sum of both VAT amounts.
            dat[13]=ut.cambDecimal((double) (totiva5/21));
            dat[14]=ut.cambDecimal((double) (totiva10/11));
            dat[15]=ut.cambDecimal((double) (totiva5/21 +totiva10/11));

            nroLetra numero= new nroLetra(0);
            if((total-Math.floor(total))>0)
            {
               double ver= Math.round((total-Math.floor(total))*100);
               // The currency choice here follows the cmbMoneda index, not the sale header's
               // moneda.
               if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                    dat[16]= "GURANIES " + numero.convertirLetras(total);
               }
                else
                    dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con "+numero.convertirLetras(ver)+" centavos";
            }
            else
            if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                dat[16]= "GURANIES " + numero.convertirLetras(total);
            }
            else
                dat[16]= "DOLARES AMERICANOS " + numero.convertirLetras(total)+" con cero centavos";
            // Index 0 marks slot 17 and any other index marks slot 18.
            if(cmbMoneda.getSelectedIndex()==0){//si es guaranies
                dat[17]="X";
                dat[18]="";
            }
            else{//si es dolares
                dat[17]="";
                dat[18]="X";
            }
            // Unlike the other printers, this call takes the rows first and the header second.
            ImpNotadis in= new ImpNotadis();
            in.runLegalHVNLibre(lis, dat);
            ind+=art;
        }
    }
    /**
     * Joins the sale detail with vehicle, brand, model, year and color tables for det_nro equal to
     * numventa. It returns brand, model and year text from the first row only, or "" when no row
     * matches or a failure occurs.
     */
    private String detalle1(int numventa){

        String volver="";
        try
        {
            DB.conecta();

            // numventa is an int, so it is concatenated directly into the query as a number.
            String sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            
            DB.executeSQLQuery(sql);

            if(DB.resultset.next()){
                    String a="";
                    String b="";
                    String c="";
                // Each part is added only when its column is not null; b and c keep their leading
                // comma even when a is empty, so a row with only a model gives ",  MODELO: ...".
                if(DB.resultset.getString("marca")!=null)
                    a="  MARCA:  "+DB.resultset.getString("marca").trim();
                if(DB.resultset.getString("modelo")!=null)
                    b=",  MODELO:  "+DB.resultset.getString("modelo").trim();
                if(DB.resultset.getString("ano")!=null)
                    c=",  AÑO:  "+DB.resultset.getString("ano").trim();

                volver=a+b+c;
            }
        }
        catch(Exception e){
            // Errors are reported in a dialog over this window and the method still returns
            // whatever volver holds.
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
        finally{
            // Runs after both success and failure, so the shared connection is closed on every
            // call.
            DB.desconecta();
        }
        return volver;
    }

     /**
      * Runs the same join as detalle1 but builds color, chassis and plate text; the plate comes
      * from the chapa alias (ve_chapanro), not from chapasn.
      */
     private String detalle2(int numventa){

        String volver="";
        try
        {
            DB.conecta();

            String sql="SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            

            DB.executeSQLQuery(sql);

            // Only the first matching row is read; null columns are skipped, as in detalle1.
            if(DB.resultset.next()){
                    String a="";
                    String b="";
                    String c="";
                if(DB.resultset.getString("color")!=null)
                    a=" COLOR:  "+DB.resultset.getString("color").trim();
                if(DB.resultset.getString("chasis")!=null)
                    b=",  CHASIS:  "+DB.resultset.getString("chasis").trim();
                if(DB.resultset.getString("chapa")!=null)
                    c=",  CHAPA:  "+DB.resultset.getString("chapa").trim();

                volver=a+b+c;
            }
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
        finally{
            // The connection is closed whether or not the query succeeded.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Security callback: the user id and user object are stored only when login is true; a failed
     * login keeps any previous values.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if(login){
            this.usuariov=usuario;
            this.usua=usua;
        }

    }

}
