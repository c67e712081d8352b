/*
 * Keeps a self-invoice sale as a list of detail items in step with a nine-column table model, and
 * recalculates totals after each change. Items come from the typed product fields, from a saved
 * budget header plus its detail rows, or from a reversal of an existing row. A void action marks
 * payment and credit rows as deleted and lowers the client's balance. Every database step opens
 * and closes the shared static DB connection on its own, so earlier steps stay applied if a later
 * one fails. The UI controls are static fields, so all instances share them.
 */
package formularios.AutoFacturas;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentadetVO;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta{

    // Control de los productos agregados en tabla
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Read by cambPrecio after buscaProcodigo; a null value or a code of 0 or less counts as no
     * product found.
     */
    private ProductosVO producto;
  
    // Utilitarios
    public static utGen ut = new utGen();

    /**
     * Checked by anular: only values 2 or 3 let a voided payment go on to void the credit as well.
     */
    private int tipoventamodi;
    /**
     * Client id used in every ventacre and clientes statement of aVentacre.
     */
    private int clienteMod;

    // Configuracion
    private PanControlVO conf = DAOPanControl.busca();

    // Indica que se esta modificando el precio de un producto
    private int modPrecio=0;

    /**
     * Reverses the selected row by appending a copy with negated quantity rather than removing the
     * item. The search keeps the last list index whose code matches column 0 of the selected row,
     * and falls back to index 0 when nothing matches. Example: an item with quantity 3, price 1000
     * and discount 0 yields a line with quantity -3 and total -3000.
     */
    private void eliModificacion(){
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++){
            VentadetVO ven = (VentadetVO) listaproducto.get(s);
            if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                i = s;
            }
        }
        VentadetVO detventa = (VentadetVO) listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad((-1)*detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The sale number label must hold an integer, or parseInt throws and the reversal is not
        // added.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        // The r, p and e prices all copy the d price of the original item, not its own r, p or e
        // values.
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        listaproducto.add(vennuevo);
        // Set after the add, which is still valid because the list holds this same object.
        vennuevo.setTotalitem((vennuevo.getPrecioventa()* vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(i, 3);
        temp[4] = ut.cambDecimal(vennuevo.getPrecioventa());
        temp[5] = ut.cambDecimal(vennuevo.getDescuentoitem());
        // The tax column is chosen from the original item's IVA (0, 5 or 10); any other value
        // leaves columns 6 to 8 null.
        if (listaproducto.get(i).getIva() == 0){
            temp[6] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5){
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10){
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(vennuevo.getPrecioventa()* vennuevo.getCantidad());
        }
        modelotabla.addRow(temp);
        // Totals are recalculated before iniprod resets the product entry fields.
        calculaTotal();
        iniprod();
    }

    /**
     * Requires a sale number above 0. aPagoventa always runs first; because of short-circuit
     * evaluation, the credit is voided only when that update succeeded and tipoventamodi is 2 or
     * 3.
     */
    private void anular(){
        if(Integer.parseInt(lbNumventa.getText())>0 && listaproducto!=null){
            if(aPagoventa() && (tipoventamodi == 2 || tipoventamodi==3)){
                aVentacre();
            }
        }else{JOptionPane.showMessageDialog(null, "Favor seleccionar!!!");}
    }

    /**
     * Soft-deletes one payment row, the one numbered one below the highest undeleted number for
     * this sale. Example: a highest pven_nro of 7 marks row 6. If no undeleted rows exist, max is
     * SQL NULL, getInt gives 0 and the target becomes -1, so no row matches. Returns true whenever
     * the update runs without an exception, even if it changed no rows.
     */
    private boolean aPagoventa(){
        boolean anula=false;int codigo = 0;
        try{
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if(DB.resultset.next()){
                codigo = DB.resultset.getInt("codigo");
                // When the lookup fails, codigo stays 0 and the update below still runs with it.
                codigo=codigo-1;
            }
        }catch(Exception e ){
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        try{
            DB.conecta();
            String sql="update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            anula=true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : "+e.getMessage());
            e.printStackTrace();
            anula=false;
        }finally{
            DB.desconecta();
        }
        return anula;
    }

    /**
     * Voids the sale's credit in four separate steps: find a credit number, mark every credit row
     * of this sale and client as deleted, read the saldo of the numbered credit, and subtract it
     * from the client's cli_sal.
     */
    private void aVentacre(){
        int codigo=0;
        try{
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if(DB.resultset.next()){
                codigo = DB.resultset.getInt("codigo");
                // The decrement depends on tipoventa, not on tipoventamodi, which anular checked.
                if(tipoventa==2||tipoventa==3){codigo=codigo-1;}
            }
        }catch(Exception e ){
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        try{
            DB.conecta();
            // This update is not limited to codigo; it flags all credit rows for the sale and
            // client.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+
                         " and venc_cliente="+clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
        
        double valorcre=0, deucli = 0;

        // Consulta de Saldo del credito.
        try{
            DB.conecta();
            // Runs after the rows were flagged and has no venc_borrado filter, so the flagged
            // credit can still be found here.
            String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" " +
                         "and venc_cliente="+clienteMod+" limit 1";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                valorcre = DB.resultset.getDouble("venc_saldo");
            }else{ JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");}
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        // Consulta de saldo del cliente
        try{
            DB.conecta();
            String sql= "select cli_sal from clientes where cli_cedula="+clienteMod;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                deucli = DB.resultset.getDouble("cli_sal");
            }else{JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");}
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }

        // update saldo del cliente
        try{
            DB.conecta();
            String sql= "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
            DB.executeSqlPs(sql);
            // Example: cli_sal 500000 and a credit saldo of 200000 store 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : "+e.getMessage());
            e.printStackTrace();
            return;
        }finally{
            DB.desconecta();
        }

    }


    //******************************************************************************************************
    //******************************************************************************************************
    //*************************************Carga de la Tabla************************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private void camOperaion(){
        // Configured companies 26, 27 and 28 with the first currency selected use cotSantaRosa
        // rates; every other case uses cotNormal. Either way the four rate labels are refreshed
        // from ut.
        if((conf.getPc_empresa()==26||conf.getPc_empresa()==27||conf.getPc_empresa()==28)&&cmbMoneda.getSelectedIndex()==0){
            ut.cotSantaRosa();
            txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
            txtCreal.setText(ut.cambDecimal(ut.getReal()));
            txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
            txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        }else{
            ut.cotNormal();
            txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
            txtCreal.setText(ut.cambDecimal(ut.getReal()));
            txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
            txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        }
        // The update step decrements and then increments, so i stays 0 and row 0 is removed until
        // the model is empty.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++){
            modelotabla.removeRow(i);
        }
        // Rows are rebuilt from listaproducto, so anything shown only in the table is lost here.
        for(VentadetVO det: listaproducto){
            String[] temp = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            if(det.getUnidadventa().getDescripcion() != null){
                temp[3] = det.getUnidadventa().getDescripcion().trim();
            }else{
                temp[3] = "";
            }
            temp[4] = ut.cambDecimal(det.getPrecioventa());
            temp[5] = ut.cambDecimal(det.getDescuentoitem());
            // The tax column follows the current cmbIVA selection for every item, not each item's
            // stored IVA.
            if(cmbIVA.getSelectedIndex() == 0){
                temp[6] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if(cmbIVA.getSelectedIndex() == 1){
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
                temp[8] = "0,00";
            }
            if(cmbIVA.getSelectedIndex() == 2){
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(det.getPrecioventa()* det.getCantidad());
            }
            modelotabla.addRow(temp);
        }
        // The general discount is reset to "0,00" before totals are recalculated.
        txtDescuento.setText("0,00");
        calculaTotal();
    }


    //******************************************************************************************************
    //******************************************************************************************************
    //*****************************Carga de productos en la tabla*******************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(txtDescripcion.getText());
        productodet.getProducto().setVenta1(ut.cambNumero(txtPreciounit.getText()));
        // Combo index 0, 1 or 2 maps to IVA 0, 5 or 10; any other index keeps 0.
        int iva = 0;
        if(cmbIVA.getSelectedIndex() == 0){
            // Exenta
            iva = 0;
        }else if(cmbIVA.getSelectedIndex() == 1){
            // 5%
            iva = 5;
        }else if(cmbIVA.getSelectedIndex() == 2){
            // 10%
            iva = 10;
        }
        productodet.setIva(iva);
        double precio = ut.cambNumero(txtPreciounit.getText());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
        productodet.setPrecioventad(precio);
        productodet.setPrecioventar(precio);
        productodet.setPrecioventap(precio);
        productodet.setPrecioventae(precio);
        productodet.setPrecioventa1(precio);
        // The item total is price times quantity with no item discount.
        productodet.setTotalitem(precio*productodet.getCantidad());
        listaproducto.add(productodet);
        // This row has seven cells (code, detail, quantity, typed price text and three tax
        // columns), unlike the nine-cell rows built elsewhere.
        String[] temp = new String[7];
        temp[0] =  productodet.getProducto().getCodorigen();
        temp[1] = productodet.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
        temp[3] = txtPreciounit.getText();
        if(iva == 0){
            temp[4] = ut.cambDecimal(precio*productodet.getCantidad());
            temp[5] = "0,00";
            temp[6] = "0,00";
        }
        if(iva == 5){
            temp[4] = "0,00";
            temp[5] = ut.cambDecimal(precio*productodet.getCantidad());
            temp[6] = "0,00";
        }
        if(iva == 10){
            temp[4] = "0,00";
            temp[5] = "0,00";
            temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Prepares a price change: finds the list item whose code matches the selected row and sets
     * modPrecio to 1. It then looks the code up with buscaProcodigo, and if producto is found,
     * fills the unit price with the product's venta2 and selects IVA index 2. Only the code field
     * stays enabled, because quantity entry is disabled. Runs only when the table has rows and the
     * code field is not empty.
     */
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>0){
               try{
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++){
                        VentadetVO ven = (VentadetVO) listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
                            i = s;
                        }
                    }
                    modPrecio=1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();

                    if(producto != null && producto.getCodigo()>0){
                        txtCodigo.setEnabled(true);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbIVA.setSelectedIndex(2);
                        cmbIVA.requestFocus();
                    }
                }catch(Exception e){JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");}
            }
        }else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    //******************************************************************************************************
    //******************************************************************************************************
    //*****************************Recuperar Presupuesto******************************************************
    //******************************************************************************************************
    //******************************************************************************************************
    private boolean carCabPresu(int numpresupuesto){
        try{
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab" +
                         " inner join clientes on pr_cliente=cli_cedula"+
                         " where pr_nro="+numpresupuesto+
                         " limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
               txtCedula.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
               txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim()+", "+DB.resultset.getString("cli_nombre").trim());
               return true;
            }else{ JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!"); return false;}
        }catch(Exception e){JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : "+e.getMessage()); e.printStackTrace(); return false;}
    }

    /**
     * Appends every detail row of the budget to listaproducto and the table. The unit comes
     * through a left join, so a missing unit gives a null description, which is shown as an empty
     * cell.
     */
    private void carDetallePresupuesto(int numpresuesto){
        try{
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, "+
                         "pro_vehiculo, und_descripcion from presupuestodet "+
                         "inner join productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro "+
                         "where prd_nro ="+numpresuesto;
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("prd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                productodet.setPrecioventad(precio);
                productodet.setPrecioventar(precio);
                productodet.setPrecioventap(precio);
                productodet.setPrecioventae(precio);
                // The stored prd_total is kept as the item total, while the tax column below shows
                // price times quantity without discount.
                productodet.setTotalitem(DB.resultset.getDouble("prd_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                listaproducto.add(productodet);
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if(productodet.getUnidadventa().getDescripcion() != null){
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                }else{
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if(productodet.getIva() == 0){
                    temp[6] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if(productodet.getIva() == 5){
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if(productodet.getIva() == 10){
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio*productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                // Totals are recalculated and the entry fields reset once per loaded row, not once
                // at the end.
                calculaTotal();
                iniprod();
            }
        }catch(Exception e){JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : "+e.getMessage());e.printStackTrace();return;}finally{DB.desconecta();}
    }

    /**
     * inicializar runs first, and the details load only when the header was found and shown.
     */
    public void recPresupuesto(int numpresupuesto){
        inicializar();
        if(carCabPresu(numpresupuesto)){
            carDetallePresupuesto(numpresupuesto);
        }
    }

    // Controles de los producto que estan dentro de la venta.
    private TableModel modelotabla = new TableModel();
    /**
     * Read by aVentacre to decide whether the credit number is decremented.
     */
    private int tipoventa;
    /**
     * Index 0, 1 or 2 stands for exempt, 5% or 10%, both when new items are added and when the
     * table is rebuilt.
     */
    public static JComboBox cmbIVA;
    public static JComboBox cmbMoneda;
    /**
     * Column 0 holds the product code that eliModificacion and cambPrecio match against
     * listaproducto.
     */
    public static JTable tableGrid;
    public static JTextField txtCantidad;

    public static JTextField txtCliNombre;
    /**
     * Holds the sale number, which is parsed as an integer by every void and reversal step.
     */
    public static JLabel lbNumventa;
    public static JTextField txtCedula;
    public static JTextField txtDescuento;
    public static JTextField txtCodigo;
    public static JTextField txtDescripcion;
    public static JTextField txtPreciounit;
    /**
     * These four labels show the dollar, euro, peso and real rates that camOperaion takes from ut.
     */
    public static JLabel txtCdolar;
    public static JLabel txtCeuro;
    public static JLabel txtCpeso;
    public static JLabel txtCreal;
}
