/*
 * Shows a modal window that lists unpaid installments from the database, grouped by client and by
 * sale, and prints collector and statement reports from that list. busCuota reads the filter
 * controls, builds one SQL string, runs it through DB, and fills the table with a divider, a
 * header and installment rows for each client. The same pass refills the String[] lists that the
 * print buttons pass to reportCobrador. The print handlers then reread each sale's open
 * installments through Conexion to add interest and collector charges. busCuota runs when the
 * window opens, so the lists exist before any print button is pressed. A separate button recounts
 * overdue installments per client on a background thread and writes the counts back to the clients
 * table.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

public class FormClimoroso extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad {

    /** Creates new form FormClimoroso */
     public FormClimoroso(java.awt.Frame parent, boolean modal) {
        // initComponents must run before any other line here, because every following call touches
        // the components it creates. The client code field and its search button stay disabled
        // until the Cliente box is checked. The collector combo likewise stays disabled until
        // Cobrador is checked. Both dates start at today's text, in the form that busCuota puts
        // into the to_date(...,'dd/mm/yyyy') clauses.
        super(parent, modal);
        initComponents();
        tabPopular();
        // Passing 0 fills the collector combo without picking a particular entry.
        addItemCobrador(0);
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        chkCobrador.setSelected(false);
        cmbCobrador.setEnabled(false);
        // The masked fields accept only ##/##/####, so their text matches the dd/mm/yyyy pattern
        // that the SQL expects.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        addItemZona(0);
        
    }
     /**
      * This single model backs the table; busCuota empties it and appends rows on every search.
      */
     private TableModel modelo=new TableModel();
     private utGen ut=new utGen();
     private List<VentacredVO> cliente=new ArrayList<VentacredVO>();   
     /**
      * This renderer is set as the table's default renderer for Object cells in tabPopular, so it
      * draws every column.
      */
     private RenderMoroso mor=new RenderMoroso();    
     /**
      * Gets one row per fetched installment. Column 0 joins the name, sale number, address, phone
      * and collection address with "   -   ". The other columns hold the installment amount, due
      * date, rounded days overdue and remaining balance.
      */
     private List<String[]> liss;
     /**
      * Gets one row per client, for the client's first sale in the result. Index 0 holds the sale
      * number that btnImprimir queries by. Index 4 starts as days overdue and is replaced by the
      * installment text before printing.
      */
     private List<String[]> lisCobrador;
     /**
      * Gets one row per client: id, name, phones, address and days overdue. It goes to the list
      * report unchanged.
      */
     private List<String[]> liscobrar;
     /**
      * Gets one row per client and sale. btnExtracto overwrites indexes 2, 3 and 4 with the credit
      * total, the amount delivered and the balance.
      */
     private List<String[]> lisExtracto;
     /**
      * Gets one row per client, holding "id - name" and the address.
      */
     private List<String[]> listadoDireccion;
     
     /**
      * Sum of the remaining balance (installment minus delivered) of every fetched installment.
      * busCuota resets it to 0 on each search.
      */
     private double total;
     private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Loaded once when the window is built. It supplies the late-interest rate, the collector
     * charge type, the percentage and the fixed amount used by both print handlers.
     */
    InteresVO in=DAOInteres.buscaInt();
    private int cantclient=0;
    /**
     * Set only through Login. While it is null, the report header shows "Programador" as the user.
     */
    private UsuarioVO usu;
    /**
     * busCuota keeps the last non-empty zone description it reads and never resets this field, so
     * a search with no zone data keeps the previous value. It becomes the first header value of
     * every report.
     */
    private String zona="";
   
     /**
      * Sets seven columns and replaces the generated placeholder model. Passing null rows to
      * setDataVector leaves the table empty. Column 0 gets the widest width because it holds
      * client names and the "N°. VENTA - n" labels.
      */
     private void tabPopular(){    
        tabla.setModel(modelo);
        String[] dat={"N° OP.","N° CUOTA","MON. CUOTA","ENTREGADO","ATRASO","VENCIMIENTO","TOT. A PAGAR + INT."};
        modelo.setDataVector((Object[][]) null, dat);                     
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(350);             
    }
    /**
     * Each entry has the form "code - surname, name". The cobrador filter in busCuota splits on "
     * - " and parses the first part, so the two must keep the same format. When cod is positive,
     * the entry with that code is selected; if none matches, index stays 0.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();        
        if(cod > 0){empleado.setCodigo(cod);}
        // Both branches load the same list; they differ only in whether an entry is preselected.
        if ( empleado.getCodigo()>0 ){
            List<EmpleadoVO> lista=DAOEmpleado.ListCobrador();            
            int index=0;
            for(int i=0;i<lista.size();i++){
                EmpleadoVO v=lista.get(i);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if(empleado.getCodigo()==v.getCodigo()){index=i;}
            }
            cmbCobrador.setSelectedIndex(index);
        }
        else{
            List<EmpleadoVO> lista=DAOEmpleado.ListCobrador();
            for(int c = 0; c < lista.size(); c++){
                EmpleadoVO v=lista.get(c);                
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            }
        }
    }
    /**
     * Called through InterfaceClientes. It only fills and focuses the code field; the name lookup
     * and the search happen when Enter is pressed there.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }
    
    /**
     * Clears the table, totals and all five lists, then appends rows in query order. A new block
     * starts each time the client id differs from the previous row. Inside a block, a new "N°.
     * VENTA" label starts each time the sale number changes.
     */
    private void busCuota(){        
        // Counters for the labels under the table; they are doubles only because they are
        // formatted through ut.cambDecimal.
        double cantventa=0,cantclientes=0;
        total = 0;
        cantclient=0;
        liss = new ArrayList<String[]>();
        lisCobrador= new ArrayList<String[]>();
        liscobrar= new ArrayList<String[]>();
        lisExtracto= new ArrayList<String[]>();
        listadoDireccion= new ArrayList<String[]>();
        // Rows are removed from the last index down, so the indexes still to be removed do not
        // shift.
        for(int i =modelo.getRowCount()-1;i>=0;i--){
            modelo.removeRow(i);
        }
        try{
            DB.conecta();
        // The base query keeps only unpaid installments of sales that are neither deleted nor
        // cancelled. The left joins keep an installment even when no client, zone or sale header
        // matches; the fields of a missing match come back as null.
        String sql="select vcta_fechaultpago,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega,"
                + " venc_tipoperacion,venc_numventa,ven_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,"
                + "cli_cedula,  cli_zona, zon_descri  from vencuota as a"
                + " left join clientes on cli_cedula=vcta_cliente"
                + " left join ventacre on vcta_nrocredito=venc_nro"
                + " left join zona on cli_zona=zon_cod left join ventacab on ven_nro = venc_numventa"
                + " where vcta_pagado = 0 and venc_borrado = 0 and  venc_cancelado=0";
        
        if(jComboBoxMoneda.getSelectedIndex()>0){sql+=" and ven_moneda = "+jComboBoxMoneda.getSelectedIndex();}
        
        
        // All six date and count radio buttons share bgCuotas, so at most one of these clauses is
        // added. rbTodos adds none.
        if(rbCuotasavencer.isSelected()){
            Date data= new Date();                    
            // Shifts today forward by the typed number of days, and Date rolls over into the next
            // month. For example, 28/02 plus 5 days becomes 05/03. Text that is empty or not a
            // number throws, which the catch at the end reports.
            data.setDate(data.getDate()+Integer.parseInt(txtDias.getText()));
            sql=sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between "
                    + "to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.dataString(data)+"','dd/mm/yyyy')");                  
        }
// "Vencido en" keeps installments due from N days before today up to today. For example, with N =
// 10 on 20/05 the range is 10/05 to 20/05.
if(rbCuotasavencer1.isSelected()){
            Date data= new Date();                    
            data.setDate(data.getDate()-Integer.parseInt(txtDias1.getText()));
            sql=sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between "
                    + "to_date('"+ut.dataString(data)+"','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");                  
        }
        
        // Overdue means due from the fixed 01/01/2011 lower bound up to and including today.
        if(rbCuotasvencidas.isSelected()){ sql=sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between "
                + "to_date('01/01/2011','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy')");}
        // Uses the raw text of the masked fields; an incomplete date reaches to_date unchanged and
        // the database error ends up in the catch.
        if(rbDesde.isSelected()){sql=sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between "
                + "to_date('"+txtFechainicial.getText()+"','dd/mm/yyyy') and to_date('"+txtFechafinal.getText()+"','dd/mm/yyyy')");}
        // A code of "" or "0" means no client filter, even when the box is checked. Single quotes
        // are doubled so the value stays inside its SQL literal.
        if(chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")){
            sql=sql.concat(" and cli_cedula ='"+txtCodCliente.getText().replace("'", "''")+"'");
        }
        if(chkCobrador.isSelected()){
            // Reads the code back from the "code - surname, name" item built by addItemCobrador.
            String cod=(String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String tem[]=cod.split(" - ");
            sql=sql.concat(" and cli_cobrador="+Integer.parseInt(tem[0]));
        }
        if(chkZona.isSelected()){
            // Reads the zone code back from the "code - description" item built by addItemZona.
            String[] cod=cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
            sql+=" and cli_zona = "+cod[0];
        }
        
        // Filters on the per-client count stored in cli_cantcuotasatrasadas: index 0 means 1–2,
        // index 1 means 3–4, index 2 means 5 or more. It also keeps only installments already past
        // due. The count is written by actualizaAtrazosClientes, so this filter shows the state at
        // the last run of ACTUALIZAR ATRASOS.
        if(jRadioButtonNcuotas.isSelected()){
            if(jComboBoxCantidadcuotas.getSelectedIndex()==0){
                sql+=" and cli_cantcuotasatrasadas <= 2 and cli_cantcuotasatrasadas > 0 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";}
            if(jComboBoxCantidadcuotas.getSelectedIndex()==1){
                sql+=" and cli_cantcuotasatrasadas >= 3 and cli_cantcuotasatrasadas <= 4  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";}
            if(jComboBoxCantidadcuotas.getSelectedIndex()==2){
                sql+=" and cli_cantcuotasatrasadas >= 5 and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') <  to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy')";}
        }
        // The grouping below starts a new client block whenever the id changes, so it relies on
        // all rows of one client arriving together in this order.
        sql=sql.concat(" order by cli_nombre,vcta_numcuota");
        System.out.println(sql);
        DB.executeSQLQuery(sql);
         int numop=0;
         String cedula="";
         
        while(DB.resultset.next()){            
            // For operation type 7, both day counts below stay 0.
            int tipo=DB.resultset.getInt("venc_tipoperacion");
            ClienteVO cli=new ClienteVO();            
            cli.setCedula(DB.resultset.getString("cli_cedula"));
            cli.setNombre(DB.resultset.getString("cli_nombre"));
            // A missing name, surname, phone or address is replaced by "" so the trim calls when
            // building rows cannot hit null.
            if(cli.getNombre()==null || cli.getNombre().length() == 0){cli.setNombre("");}
            cli.setApellido(DB.resultset.getString("cli_apelli"));
            if(cli.getApellido()==null || cli.getApellido().length() == 0){cli.setApellido("");}
            cli.setTelefono(DB.resultset.getString("cli_tel"));
            if(cli.getTelefono()==null || cli.getTelefono().length() == 0){cli.setTelefono("");}
            cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
            if(cli.getCli_dircobro()==null || cli.getCli_dircobro().length() == 0){cli.setCli_dircobro("");}
            cli.setDireccion(DB.resultset.getString("cli_direc"));
            if(cli.getDireccion()==null || cli.getDireccion().length() == 0){cli.setDireccion("");}
            if(DB.resultset.getString("zon_descri")!=null && !DB.resultset.getString("zon_descri").equals("")){zona=DB.resultset.getString("zon_descri").trim();}
            
            // The real due date drives the days overdue shown in the table; the last payment date
            // drives only dias.
            String fechvencireal=DB.resultset.getString("vcta_fechavenci");
            String fechvenci=DB.resultset.getString("vcta_fechaultpago");
            
            
            // Remaining balance of the installment. For example, an installment of 100000 with
            // 30000 delivered gives 70000.
            double totalpagar=DB.resultset.getDouble("vcta_totcuota")-
                DB.resultset.getDouble("vcta_entrega");
            int dias=0;
            // comparaFecha's positive result is taken as the number of days the date lies before
            // today; zero or negative leaves 0.
            if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvenci),ut.getDate())>0){
                dias =ut.comparaFecha(ut.stringData(fechvenci),ut.getDate());                            
             }

            int diasatrazoreal=0;
            if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate())>0){
                diasatrazoreal=ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate());                            
            }
            
            // From here, totalcuot keeps the balance, and totalpagar is overwritten with the full
            // installment amount. With the numbers above, the row shows 100000 as amount, 30000 as
            // delivered and 70000 as the total to pay.
            double totalcuot=totalpagar;
            double entregado=DB.resultset.getDouble("vcta_entrega");
            totalpagar=DB.resultset.getDouble("vcta_totcuota");
            
            
            // First row of a new client. Adds a divider row, a header row with the name and C.I.,
            // a blank row, and the first installment row. It also adds one entry to each
            // per-client list.
            if(!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))){
                //AQUI PREASO PARA EL COBRADOR
                cantclientes+=1;
                String[] divisor = {"----------------------------------------------------------------------------------------","---------------------------","---------------------------","---------------------------","---------------------------","---------------------------","---------------------------"};
                modelo.addRow(divisor);
                
                /*-------------------------------------------------------------------------------*/
                String nombres="";
                String cedulas=ut.trim(DB.resultset.getString("cli_cedula"));
                // When the name or surname is null, the header row stays empty.
                if(DB.resultset.getString("cli_nombre")!=null && DB.resultset.getString("cli_apelli")!=null){
                    nombres  = DB.resultset.getString("cli_nombre").trim() + " " +
                        DB.resultset.getString("cli_apelli").trim()+"   C.I. N°: "+cedulas;                
                }
                
                /*-------------------------------------------------------------------------------*/
                String[] datclientes = {nombres.toUpperCase(),"","","","","",""};
                modelo.addRow(datclientes);
                /*-------------------------------------------------------------------------------*/
                String[] divisor2 = {"","","","","","",""};
                modelo.addRow(divisor2);
                /*-------------------------------------------------------------------------------*/
                String[] pricuota={"N°. VENTA - "+String.valueOf(DB.resultset.getInt("venc_numventa"))
                    +saberMoneda(DB.resultset.getInt("ven_moneda")),String.valueOf(DB.resultset.getString("vcta_numcuota")),
                    ut.cambDecimal(totalpagar),ut.cambDecimal(entregado),String.valueOf(diasatrazoreal),fechvencireal,ut.cambDecimal(totalcuot)};
                
                cantventa+=1;
                modelo.addRow(pricuota);
                /*-------------------------------------------------------------------------------*/
                cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                // Remembers the sale so the next rows can tell whether they continue it.
                numop=DB.resultset.getInt("venc_numventa");
                
                /*-------------------------------------------------------------------------------*/
                String[] datCob={numop+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " "
                + ut.trim(DB.resultset.getString("cli_apelli")),ut.trim( cli.getTelefono())+"/"+ut.trim(cli.getTelefono2()),
                ut.trim(cli.getDireccion()),String.valueOf(diasatrazoreal)};
                lisCobrador.add(datCob);
                /*-------------------------------------------------------------------------------*/
                String[] datCobrar={cedula,ut.trim(DB.resultset.getString("cli_nombre")) + " "
                + ut.trim(DB.resultset.getString("cli_apelli")),ut.trim( cli.getTelefono())+"/"+ut.trim(cli.getTelefono2()),
                ut.trim(cli.getDireccion()),String.valueOf(diasatrazoreal)};
                liscobrar.add(datCobrar);
                /*-------------------------------------------------------------------------------*/
                String[] datDireccion={cedula.trim()+" - "+ut.trim(DB.resultset.getString("cli_nombre")) + " "
                + ut.trim(DB.resultset.getString("cli_apelli")),ut.trim( cli.getDireccion())};
                listadoDireccion.add(datDireccion);
                /*-------------------------------------------------------------------------------*/
                String[] datExt={numop+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " "
                + ut.trim(DB.resultset.getString("cli_apelli")),ut.trim( cli.getTelefono())+"/"+ut.trim(cli.getTelefono2()),ut.trim(cli.getDireccion()),String.valueOf(diasatrazoreal)};
                lisExtracto.add(datExt);                                        
                /*---------------------------------------------------------------------*/
                
            }
            else{
                // Another installment of the same sale gets an empty first cell, so only the first
                // row of each sale carries the label.
                if(numop==DB.resultset.getInt("venc_numventa")){
                    String[] pricuota={"",String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar),ut.cambDecimal(entregado),String.valueOf(diasatrazoreal),fechvencireal,ut.cambDecimal(totalcuot)};
                    modelo.addRow(pricuota);                    
                    numop=DB.resultset.getInt("venc_numventa");
                }
                else{
                    // A later sale of the same client is labelled without the currency suffix; the
                    // click handler still parses the number. Only lisExtracto gets an extra entry
                    // here, so lisCobrador and liscobrar keep just the first sale per client.
                    String[] pricuota={"N°. VENTA - "+String.valueOf(DB.resultset.getInt("venc_numventa")),
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar),ut.cambDecimal(entregado),String.valueOf(diasatrazoreal),fechvencireal,ut.cambDecimal(totalcuot)};
                    modelo.addRow(pricuota);
                    numop=DB.resultset.getInt("venc_numventa");
                    cantventa+=1;
                    
                    String[] datExt={numop+"",cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " "
                    + ut.trim(DB.resultset.getString("cli_apelli")),ut.trim( cli.getTelefono())+"/"+ut.trim(cli.getTelefono2()),ut.trim(cli.getDireccion()),String.valueOf(diasatrazoreal)};
                    lisExtracto.add(datExt);
                }
            }
            
            // Added for every fetched row, whichever branch above ran.
            String[] cuotaslis={cli.getApellido().trim()+", "+cli.getNombre().trim()+"   -   "+
            DB.resultset.getInt("venc_numventa")+ "   -   "+
                    cli.getDireccion().trim()+"   -   "+
                    cli.getTelefono().trim()+"   -   "+
                    cli.getCli_dircobro().trim(),
                    ut.cambDecimal(totalpagar),
                    fechvencireal.trim(),ut.redondeo(diasatrazoreal),
                    ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis); 
            
            // Adds the balance of every row, whatever its currency.
            total+=totalcuot;
            
        }
        if(jComboBoxMoneda.getSelectedIndex()==0){
            lbTotal.setText("********************");
        }
        else{
            lbTotal.setText(ut.cambDecimal(total));
        }
        
        lbCantclientes.setText(ut.cambDecimal(cantclientes));
        lbCantventas.setText(ut.cambDecimal(cantventa));
         }catch(Exception e){
        JOptionPane.showMessageDialog(this,"Error al buscar cuotas :" +e.getMessage());
        e.printStackTrace();
        }
        finally{
        // Runs on success and on failure, so each search closes its own DB connection.
        DB.desconecta();
        }
    }
    
    /**
     * Only the user object is kept; the other two arguments are ignored.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu=usua;
    }
    
  
    /*===============================================================================================*/

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // This group makes the six filter radio buttons exclusive.
        bgCuotas = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        rbTodos = new javax.swing.JRadioButton();
        rbCuotasavencer = new javax.swing.JRadioButton();
        txtDias = new javax.swing.JTextField();
        rbCuotasvencidas = new javax.swing.JRadioButton();
        jLabel29 = new javax.swing.JLabel();
        rbDesde = new javax.swing.JRadioButton();
        // The MaskFormatter constructor declares ParseException, so the component creation sits in
        // this try. The matching catch is empty.
        try{
        MaskFormatter mascara =new javax.swing.text.MaskFormatter("##/##/####");
        txtFechainicial = new javax.swing.JFormattedTextField(mascara);
        txtFechafinal = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
        jLabel3 = new javax.swing.JLabel();
        jRadioButtonNcuotas = new javax.swing.JRadioButton();
        jComboBoxCantidadcuotas = new javax.swing.JComboBox<>();
        btnSalir = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        lbTotal = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        btnExtracto = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantventas = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        rbCuotasavencer1 = new javax.swing.JRadioButton();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window runs the first search with the default filters.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute layout places every control at fixed pixel coordinates.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // A placeholder model that tabPopular replaces during construction.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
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
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 1030, 350));

        jPanel2.setBackground(new java.awt.Color(204, 204, 204));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        rbTodos.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbTodos);
        // Selected at start, so the first search has no date or count condition.
        rbTodos.setSelected(true);
        rbTodos.setText("TODOS");
        rbTodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosActionPerformed(evt);
            }
        });
        jPanel2.add(rbTodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, -1, -1));

        rbCuotasavencer.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasavencer);
        rbCuotasavencer.setText("A VENCER EN:");
        rbCuotasavencer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencerActionPerformed(evt);
            }
        });
        jPanel2.add(rbCuotasavencer, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        txtDias.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasFocusGained(evt);
            }
        });
        txtDias.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasKeyPressed(evt);
            }
        });
        jPanel2.add(txtDias, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 70, -1));

        rbCuotasvencidas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCuotasvencidas);
        rbCuotasvencidas.setText("CUOTAS VENC.");
        rbCuotasvencidas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasvencidasActionPerformed(evt);
            }
        });
        jPanel2.add(rbCuotasvencidas, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, -1, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("DIAS");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 60, 20));

        rbDesde.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbDesde);
        rbDesde.setText("DESDE");
        rbDesde.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbDesdeActionPerformed(evt);
            }
        });
        jPanel2.add(rbDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 10, -1, -1));
        }catch(Exception e){}

        txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel2.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 10, 123, -1));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel2.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, 119, -1));

        jLabel3.setText("HASTA");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 10, -1, -1));

        jRadioButtonNcuotas.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(jRadioButtonNcuotas);
        jRadioButtonNcuotas.setText("Nº CUOTAS");
        jRadioButtonNcuotas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNcuotasActionPerformed(evt);
            }
        });
        jPanel2.add(jRadioButtonNcuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 10, 90, -1));

        // The order of these entries must match the index checks in busCuota's Nº CUOTAS branch.
        jComboBoxCantidadcuotas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - 2", "3 - 4", "5 ..." }));
        jComboBoxCantidadcuotas.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jPanel2.add(jComboBoxCantidadcuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 10, 120, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 1030, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 550, 120, -1));

        btnImprimir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 550, 120, -1));

        lbTotal.setBackground(new java.awt.Color(204, 204, 204));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 510, 180, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the value busCuota and the Enter handler treat as "no client".
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 80, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, 250, 20));

        chkCobrador.setBackground(new java.awt.Color(204, 204, 204));
        chkCobrador.setText("Cobrador");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        jPanel1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 40, 80, 20));

        cmbCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCobradorActionPerformed(evt);
            }
        });
        jPanel1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 60, 270, 20));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 60, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, 160, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CODIGO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, -1, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 550, 180, -1));

        jLabel2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel2.setText("TOTAL:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 510, -1, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, -1, -1));

        lbCantventas.setBackground(new java.awt.Color(204, 204, 204));
        lbCantventas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantventas.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantventas.setOpaque(true);
        jPanel1.add(lbCantventas, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 510, 140, 30));

        jLabel5.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel5.setText("CANTIDAD DE VENTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 510, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 510, 140, 30));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        jPanel1.add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 40, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        jPanel1.add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 60, 230, 20));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setText("ACTUALIZAR ATRASOS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 550, 170, -1));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 120, 120, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CORRIENTE CLIENTE");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 940, -1));

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 550, 120, -1));

        // The position of each entry is the currency code used in busCuota, so it must keep this
        // order.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 120, 120, -1));

        rbCuotasavencer1.setBackground(new java.awt.Color(204, 204, 204));
        // Joins bgCuotas even though it sits on a different panel, so selecting it clears the
        // other filter buttons.
        bgCuotas.add(rbCuotasavencer1);
        rbCuotasavencer1.setText("VENCIDO  EN:");
        rbCuotasavencer1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuotasavencer1ActionPerformed(evt);
            }
        });
        jPanel1.add(rbCuotasavencer1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 120, -1, -1));

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });
        jPanel1.add(txtDias1, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 120, 70, -1));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");
        jPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 120, 60, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 580));

        setSize(new java.awt.Dimension(1093, 638));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /*===============================================================================================*/

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        
        // Fills the table and the report lists as soon as the window appears.
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    private void txtDiasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDiasKeyPressed
        // Enter runs the search with the day count just typed.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){busCuota();}
    }//GEN-LAST:event_txtDiasKeyPressed

    private void rbCuotasvencidasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasvencidasActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCuotasvencidasActionPerformed

    private void rbTodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTodosActionPerformed

    /**
     * Only moves focus; the search runs when Enter is pressed in the days field.
     */
    private void rbCuotasavencerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencerActionPerformed
        txtDias.requestFocus();
    }//GEN-LAST:event_rbCuotasavencerActionPerformed

    private void txtDiasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDiasFocusGained
        txtDias.selectAll();
    }//GEN-LAST:event_txtDiasFocusGained

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Collector report. For each client row, it reads up to three open installments of that sale
     * and computes each total with interest and collector charge. The resulting text replaces the
     * row's index 4 before the report runs.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Header values: [0] zone, [1] the collector combo entry shown (even when the Cobrador
        // filter is off), [2] user name. If getNombapelli fails, [2] is "No encontrado".
        String dat[]=new String[3];
        dat[0]=zona;
        dat[1]=(String)cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if(usu!=null){
            try{
                dat[2]=usu.getNombapelli().trim();                
            }catch(Exception e){dat[2]="No encontrado";}
        }
        else{dat[2]="Programador";}
        reportCobrador r=new reportCobrador();
        // Each sale uses its own connection. A failure is shown in a dialog and the loop moves on
        // to the next sale.
        for(int i=0;i<lisCobrador.size();i++){
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
        conn = Conexion.conectar();
        // The sale number comes from lisCobrador index 0 and is concatenated into the statement.
        // limit 3 keeps only the first three open installments by vcta_nro.
        String sql = "select * from vencuota left join ventacre on venc_numventa = "+lisCobrador.get(i)[0]+" left join clientes on trim(upper(cli_cedula)) = trim(upper(venc_cliente))" +
                " where vcta_numventa = "+lisCobrador.get(i)[0]+" and vcta_borrado = 0  and vcta_pagado = 0  order by vcta_nro limit 3" ;          
        ps= conn.prepareStatement(sql);        
        rs = ps.executeQuery();
        String datos="";
        int count=0;
        while (rs.next()){           
          count++;
          int tipo = rs.getInt("venc_tipoperacion");
          String fechvenci = rs.getString("vcta_fechaultpago");
          String fechvencireal = rs.getString("vcta_fechavenci");
          int diasatrazoreal=0;
          if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate())>0){
                diasatrazoreal=ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate());                            
          }
          
                // Late interest is based on the remaining balance and on the days since the last
                // payment, not on the real due date.
                double totalpagar=rs.getDouble("vcta_totcuota")-
                rs.getDouble("vcta_entrega");                            
                int dias=0;
                if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvenci),ut.getDate())>0){
                    dias =ut.comparaFecha(ut.stringData(fechvenci),ut.getDate());                            
                }
                // The per-day charge from calculaPor on the mora rate is multiplied by the day
                // count, so 0 days adds nothing.
                double interes =ut.calculaPor(totalpagar,in.getIntmora());                                
                interes*=dias;
                // Adds the interest already stored on the installment.
                double totalcuot=totalpagar+interes+rs.getDouble("vcta_interes");
                // Clients whose cli_cobrador is above 1 get a collector charge. Type 1 is a
                // percentage: 200000 with intcobrador 10 becomes 220000. Any other type adds the
                // fixed montocobrador.
                if(rs.getInt("cli_cobrador")>1){
                    if(in.getTipIcobro()==1){
                        totalcuot+=(totalcuot*in.getIntcobrador())/100;
                    }
                    else{
                        totalcuot+=in.getMontocobrador();
                    }
                }
                
                // The condition reduces to this: the first installment is always listed, the
                // second and third only when overdue.
                if((count==1 && diasatrazoreal==0) || (count==1 && diasatrazoreal>0) || (count==2 && diasatrazoreal>0) || (count==3 && diasatrazoreal>0)){
                    datos+=rs.getInt("vcta_numcuota")+" - "+ut.trim(rs.getString("vcta_fechavenci"))+" TOT.:"+ut.cambDecimal(totalcuot)+"\n";
                }
            }        
            // Overwrites the days-overdue value in place. A second print reads the sale number
            // again and rebuilds the text.
            lisCobrador.get(i)[4]=datos;
            ps.close();
            rs.close();
            conn.close();                        
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
        finally{
            // JDBC treats closing an already closed object as a no-op, so this repeat after the
            // explicit closes has no effect.
            cerrar(rs, ps, conn);
        }
        }
        // Runs once after all sales, even if some of them failed.
        r.runReport(lisCobrador, dat);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Filters the typed character through ut.Alfanumerico.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){ 
            // For a non-empty code other than "0", looks up the client. The search runs only when
            // the lookup returns a positive code. Empty input is reset to "0", which turns the
            // client filter off.
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
                clientes=new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes=DAOCliente.buscarClienteReducido(clientes);                
                // A code of 0 or less from buscarClienteReducido means the client was not found.
                if(clientes.getCodigo()>0){ 
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                    busCuota();                             
                }
                else{txtCliNombre.setText("");JOptionPane.showMessageDialog(this,"Cliente no encontrado");}                
            }
            else{txtCodCliente.setText("0");txtCliNombre.setText("");} 
        }
        // F3 opens the client search dialog, like the VER button.
        if(evt.getKeyCode()==KeyEvent.VK_F3){btnVercli.doClick();}
        
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Modal search dialog owned by this window, opened with origin 1. A selection comes back
        // through buscaCliente.
        buscacli=new DlgBuscadorCiente(this,true,"Busca Clientes");   
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
    }//GEN-LAST:event_btnVercliKeyPressed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
            // Checking or unchecking runs a new search. Unchecking also resets the combo to its
            // first entry, which keeps the report header consistent with it.
            if(chkCobrador.isSelected()){
            cmbCobrador.setEnabled(true);
                busCuota();
            }
            else{
                cmbCobrador.setEnabled(false);
                cmbCobrador.setSelectedIndex(0);
                busCuota();
            }
    }//GEN-LAST:event_chkCobradorActionPerformed

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        // Either way the code resets to "0"; unchecking also clears the name. No search runs here;
        // it waits for Enter on the code.
        if(chkCliente.isSelected()){
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        else{                
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    private void cmbCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCobradorActionPerformed

    }//GEN-LAST:event_cmbCobradorActionPerformed

    /**
     * Statement report. For each client and sale in lisExtracto, it reads every open installment.
     * The credit total, delivered total and sum of installment totals replace indexes 2, 3 and 4.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExtractoActionPerformed
        String dat[]=new String[3];
        dat[0]=zona;
        dat[1]=(String)cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if(usu!=null){
            try{
                dat[2]=usu.getNombapelli().trim();                
            }catch(Exception e){dat[2]="No encontrado";}
        }
        else{dat[2]="Programador";}
        reportCobrador r=new reportCobrador();
        for(int i=0;i<lisExtracto.size();i++){
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
        conn = Conexion.conectar();
        String sql = "select * from vencuota left join ventacre on venc_numventa = "+lisExtracto.get(i)[0]+" left join clientes on trim(upper(cli_cedula)) = trim(upper(venc_cliente))" +
                " where vcta_numventa = "+lisExtracto.get(i)[0]+" and vcta_borrado = 0  and vcta_pagado = 0 and vcta_borrado = 0 and venc_borrado = 0" ;
                sql+=" order by vcta_nro";
        ps= conn.prepareStatement(sql);        
        rs = ps.executeQuery();
        String datos="";
        double totalcredito=0,totalentregado=0,saldo=0;
        int count=0;
        while (rs.next()){           
          count++;
          int tipo=rs.getInt("venc_tipoperacion");
          String fechvenci=rs.getString("vcta_fechaultpago");
          String fechvencireal = rs.getString("vcta_fechavenci");
          // Read on every row; the value kept is the last row's, which belongs to the same sale.
          totalcredito=rs.getDouble("venc_totalc");
          totalentregado=rs.getDouble("venc_entretot");
          int diasatrazoreal=0;
          if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate())>0){
                diasatrazoreal=ut.comparaFecha(ut.stringData(fechvencireal),ut.getDate());                            
          }
          
                double totalpagar=rs.getDouble("vcta_totcuota")-
                rs.getDouble("vcta_entrega");                            
                int dias=0;
                if(tipo!=7 && ut.comparaFecha(ut.stringData(fechvenci),ut.getDate())>0){
                    dias =ut.comparaFecha(ut.stringData(fechvenci),ut.getDate());                            
                }
                double interes =ut.calculaPor(totalpagar,in.getIntmora());                                
                interes*=dias;
                // Same formula as the collector report: remaining balance plus mora interest times
                // days, plus stored interest, then the collector charge.
                double totalcuot=totalpagar+interes+rs.getDouble("vcta_interes");
                if(rs.getInt("cli_cobrador")>1){
                    if(in.getTipIcobro()==1){
                        totalcuot+=(totalcuot*in.getIntcobrador())/100;
                    }
                    else{
                        totalcuot+=in.getMontocobrador();
                    }
                }
                if((count==1 && diasatrazoreal==0) || (count==1 && diasatrazoreal>0) || (count==2 && diasatrazoreal>0) || (count==3 && diasatrazoreal>0)){
                datos+=rs.getInt("vcta_numcuota")+" - "+ut.trim(rs.getString("vcta_fechavenci"))+" TOT.:"+ut.cambDecimal(totalcuot)+"\n";
                }
                // The balance adds each open installment's full total. A sale with no open rows
                // keeps 0 for all three figures.
                saldo+=totalcuot;
            }
            // Indexes 2 and 3 held phones and address; in this list they now hold the credit total
            // and the amount delivered.
            lisExtracto.get(i)[2]=ut.cambDecimal(totalcredito);
            lisExtracto.get(i)[3]=ut.cambDecimal(totalentregado);
            lisExtracto.get(i)[4]=ut.cambDecimal(saldo);
            ps.close();
            rs.close();
            conn.close();                        
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
        finally{
            cerrar(rs, ps, conn);
        }
        }
        r.runReportExtractolista(lisExtracto, dat);
    }//GEN-LAST:event_btnExtractoActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A double-click reads the clicked cell. Only a "N°. VENTA - n" label gives a sale number.
        // Any other cell fails to parse and the exception is dropped, so nothing opens.
        if(evt.getClickCount()==2 && tabla.getRowCount()>0){
            try{
                int numventa;
                String cod=(String) tabla.getValueAt(tabla.getSelectedRow(), tabla.getSelectedColumn());
                String temp[]=cod.split(" - ");
                // For "N°. VENTA - 1234 (CUENTA EN EURO)", part [1] is "1234 (CUENTA EN EURO)",
                // and its first word gives 1234.
                numventa=Integer.parseInt(temp[1].trim().split(" ")[0]);
                FromListArticulos l=new FromListArticulos(this, true);
                l.setNumventa(numventa);                               
                l.show();
            }catch(Exception e){}
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
        
    }//GEN-LAST:event_tablaMouseEntered

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        // Enter moves on to the end date; Enter there runs the search.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFechafinal.requestFocus();
        }
        // Function-key shortcuts work from both date fields.
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            busCuota();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void rbDesdeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbDesdeActionPerformed
      // Selecting DESDE only focuses the start date; the range applies when Enter is pressed in
      // the end date or BUSCAR is pressed.
      txtFechainicial.requestFocus();
    }//GEN-LAST:event_rbDesdeActionPerformed

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
       // The zone filter takes effect at once when checked or unchecked. Changing the zone combo
       // alone does not search.
       busCuota();
    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed

    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
       
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jRadioButtonNcuotasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNcuotasActionPerformed
        // Runs at once with the range selected in the count combo; changing that combo later needs
        // BUSCAR.
        busCuota();
    }//GEN-LAST:event_jRadioButtonNcuotasActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Recounts overdue installments in the background while a waiting dialog is shown.
        ejecActDatos();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        // List report. It uses liscobrar as built by the last search, with no extra database
        // reads. The header values are built as in the other two print handlers.
        String dat[]=new String[3];
        dat[0]=zona;
        dat[1]=(String)cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        if(usu!=null){
            try{
                dat[2]=usu.getNombapelli().trim();                
            }catch(Exception e){dat[2]="No encontrado";}
        }
        else{dat[2]="Programador";}
        reportCobrador r=new reportCobrador();
        
        r.runReportListacobrar(liscobrar, dat);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void rbCuotasavencer1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuotasavencer1ActionPerformed
        // Only focuses the days field. That field has no Enter handling, so this filter is applied
        // from BUSCAR.
        txtDias1.requestFocus();
    }//GEN-LAST:event_rbCuotasavencer1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
        
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
        
    }//GEN-LAST:event_txtDias1KeyPressed
    /**
     * @param args the command line arguments
     */
    
    public static void main(String args[]) {
        // Standalone launch: the dialog has no owner, and closing it ends the process.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClimoroso dialog = new FormClimoroso(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnExtracto;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox<String> jComboBoxCantidadcuotas;
    private javax.swing.JComboBox<String> jComboBoxMoneda;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton jRadioButtonNcuotas;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantventas;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JRadioButton rbCuotasavencer;
    private javax.swing.JRadioButton rbCuotasavencer1;
    private javax.swing.JRadioButton rbCuotasvencidas;
    private javax.swing.JRadioButton rbDesde;
    private javax.swing.JRadioButton rbTodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtDias;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    // End of variables declaration//GEN-END:variables


    private void botonGen(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_F3){btnVercli.doClick();}
        if(e.getKeyCode()==KeyEvent.VK_F5){btnExtracto.doClick();}
        if(e.getKeyCode()==KeyEvent.VK_F4){btnImprimir.doClick();}
        if(e.getKeyCode()==KeyEvent.VK_F11){btnSalir.doClick();}
    }

     
    /**
     * Items have the form "code - description", which busCuota splits to read the zone code. When
     * cod is positive, the matching zone is selected; otherwise the first entry stays selected.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if(cod > 0){ciudad.setCodigo(cod);}
        if ( ciudad.getCodigo()>0 ){
            List<ZonaVO> lista=DAOZona.listar();            
            int index=0;
            for(int i=0;i<lista.size();i++){
                ZonaVO v=lista.get(i);
                cmbZona.addItem(v.getCodigo()+" - "+ut.trim(v.getZon_descri()));
                if(ciudad.getCodigo()==v.getCodigo()){index=i;}
            }
            cmbZona.setSelectedIndex(index);
        }
        else{
            List<ZonaVO> lista=DAOZona.listar();
            for(int c = 0; c < lista.size(); c++){
                ZonaVO v=lista.get(c);
                cmbZona.addItem(v.getCodigo()+" - "+ut.trim(v.getZon_descri()));
            }
        }
    }

    /**
     * Counts each client's unpaid installments whose due date is before today, and writes that
     * number into cli_cantcuotasatrasadas. Clients with no such installments do not appear in the
     * grouped result, so their stored count stays unchanged.
     */
    private void actualizaAtrazosClientes() {
        String sql = "";
        String fecha = ut.fechaActual();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            // Groups by the client id stored on the installment; that id is matched to clients by
            // trimmed, upper-cased text.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota "
                    + "where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')  "
                    + " < to_timestamp('" + fecha + "', 'dd/MM/yyyy')"
                    + " and vcta_pagado = 0 group by vcta_cliente ";
            ps = con.prepareStatement(sql1);
            rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                // All updates are joined into one string, each ending with ";", and run together
                // after the reading connection is closed. A null id becomes the text null inside
                // the quotes.
                String cedulaCliente = rs.getString("vcta_cliente");
                // las comillas simples se duplican para no romper el literal SQL
                sql += "update clientes set cli_cantcuotasatrasadas ="
                        + " " + rs.getInt("num")
                        + " " + " where trim(upper(cli_cedula)) = trim(upper('"
                        + (cedulaCliente == null ? null : cedulaCliente.replace("'", "''")) + "'));";
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));

            }

            ps.close();
            rs.close();
            con.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
            // On a read error, nothing is updated.
            return;
        } finally {
            cerrar(rs, ps, con);
        }
        System.out.println(sql);
        // The whole batch goes to ut.executeSQLB in one call.
        ut.executeSQLB(sql);
    }

    /**
     * The thread starts before the modal dialog is shown. show() blocks the caller until the
     * thread disposes the dialog after the update.
     */
    private void ejecActDatos() {
        FormCargando p=new FormCargando(this,true);
        Thread n=new Thread(){
          public void run(){
              actualizaAtrazosClientes();
          
              p.dispose();
        }};
        n.start();
        p.show();
    }

    /**
     * Each close runs in its own try, so a failure closing one object does not stop the others
     * from closing. Null arguments are skipped.
     */
    private void cerrar(ResultSet rs, PreparedStatement ps, Connection conn) {
        try{ if(rs!=null){rs.close();} }catch(Exception e){}
        try{ if(ps!=null){ps.close();} }catch(Exception e){}
        try{ if(conn!=null){conn.close();} }catch(Exception e){}
    }

    /**
     * Maps the sale currency code to the suffix on a client's first sale label: 1, 2 and 3 have
     * their own text, and any other value, 0 included, gives the EURO text.
     */
    private String saberMoneda(int moneda) {
        String volver="";
        if(moneda==1){volver=" (CUENTA EN GURANIES)";}
        else if(moneda==2){volver=" (CUENTA EN DOLARES)";}
        else if(moneda==3){volver=" (CUENTA EN REAL)";}
        else{volver=" (CUENTA EN EURO)";}
        return volver;
    }
}
