package formularios;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Model.DepstockVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta, InterfaceAutorizacion {
    
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    
    private TableModel modelotabla = new TableModel();
    private List <VentadetVO> listaproducto = new ArrayList();
    private List<VentadetVO> listaproductoModori= new ArrayList();//almacena el detalle original en caso de que sea una modificacion
    private List <ProAlteracionVO> listproalterado = new ArrayList();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    private int DEPOSITO = 1;
    private boolean autorizacion = false;
    private int modPrecio = 0;    
    private int numventa;
    
    private void acStoct() {
        /*
         * Si una venta es una modificacion se elimina el detalle original
         * y sus cantidades se devuelven al stock del deposito y del producto,
         * registrando la devolucion en el historial del producto.
         * */
        
        String sql="";
        sql =sql+ "delete from ventadet where det_nro="+ventacab.getCodigo()+";";
        String sqlprod = "";
        String sqlHistorial = "";
        for(VentadetVO det : listaproductoModori){
            
            sql = sql + "update depstock set "
                    + " sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + det.getProducto().getCodorigen() 
                    + "' and sto_lote = '" + det.getProducto().getDstock().getLote() 
                    + "' limit 1) + " + det.getCantidad() +" " +
                    " where sto_lote = '"+ det.getProducto().getDstock().getLote() +"' and sto_codprod = '"+ det.getProducto().getCodorigen()+"';";
            sqlprod = sqlprod + "update productos set "
                    + " pro_stock = (Select pro_stock from productos "
                    + " where pro_codori = '"+ det.getProducto().getCodorigen() +"' limit 1)"
                    + "+ " + det.getCantidad() +" " +
                    " where pro_codori = '"+ det.getProducto().getCodorigen()+"';";
            // PARTE HISTORIAL PRODUCTO
            
            sqlHistorial = sqlHistorial + "insert into historial_producto("
                    + "hp_movimiento, "
                    + "hp_cantidad, "
                    + "hp_stockant, "
                    + "hp_stockact, "
                    + "hp_pcosto, "
                    + "hp_pventa, "
                    + "hp_codigocp,"
                    + "hp_nrooperacion, "
                    + "hp_usuario, "
                    + "hp_maquina, "
                    + "hp_codprod)"
                    + "values("
                    + "'Devoluci\u00f3n',"
                    + det.getCantidad() +", "
                    + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ det.getProducto().getCodorigen() +"'), 0), "
                    + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ det.getProducto().getCodorigen() +"'), 0) + "+ det.getCantidad() +", "
                    + "(select pro_coststo from productos where pro_codori = '"+ det.getProducto().getCodorigen() +"'), "
                    + det.getPrecioventa() + ","
                    + "'"+ txtCodCliente.getText() +"', "
                    + numventa +","
                    + Conexion.getUsua().getCodigo() +", "
                    + "'"+ ut.nombrePC() +"', "
                    + "'"+ det.getProducto().getCodorigen() +"');";
        }
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlHistorial);
        
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }
    
    private double datStock(String cod, String lote){
        double cantidad= 0.0;
        try{
            DB.conecta();
            String SQL ="select sto_cantidad from depstock where sto_codprod='"+cod+"' and sto_lote='"+lote+"' and sto_deposito = "+DEPOSITO+" limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
                cantidad = DB.resultset.getDouble("sto_cantidad");
            }else{
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
        return cantidad;
        }
        catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());
            e.printStackTrace();
           return -1.0;
        }
    }
    
    private double datProducto(String cod){
        double cantidad= 0.0;
        try{
            DB.conecta();
            String SQL ="Select pro_stock from productos where pro_codori='"+ cod +"' limit 1";
            DB.executeSQLQuery(SQL);
            if(DB.resultset.next()){
                cantidad = DB.resultset.getDouble("pro_stock");
            }else{
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        }
        catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar producto : "+e.getMessage());
            cantidad = -1.0;
        }
        return cantidad;
    }
    
    private void carOriginal(int numventa){
        try{
        DB.conecta();
        
        String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from " +
            "ventadet inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+
            " and det_borrado =0";
        DB.executeSQLQuery(sql);
        while (DB.resultset.next()){
            VentadetVO productodet = new VentadetVO();
            productodet.setCodigo(DB.resultset.getInt("det_nro"));
            productodet.setProducto(new ProductosVO());
            productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
            productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
            productodet.setUnidadventa(new UnidadVO());
            productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
            productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
            productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));            
            productodet.setIva(DB.resultset.getInt("det_iva"));
            double precio = DB.resultset.getDouble("det_preciov");
            productodet.setPrecioventa(precio);
            productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
            productodet.setPrecioventad(precio/ut.getDolar());
            productodet.setPrecioventar(precio/ut.getReal());
            productodet.setPrecioventap(precio/ut.getPeso());
            productodet.setPrecioventae(precio/ut.getEuro());                        
            productodet.setTotalitem(DB.resultset.getDouble("det_total"));
            productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
            productodet.getProducto().setDstock(new DepstockVO());
            productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
            listaproductoModori.add(productodet);                                             
            
        }
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
    private void modificaVenta(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>1){
                try {
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproducto.size();s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                            i =s;
                    }
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(1);
                    boolean ok = true;
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO();                    
                    if(txtCodigo.getText().substring(0,1).equals("-")){
                        double cantreal = 0;
                        for(VentadetVO ven : listaproducto) {
                            if(ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen()))
                               cantreal = cantreal +ven.getCantidad();
                        }
                        if(cantreal> valor){
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());            
                            productodet.setIva(listaproducto.get(i).getIva());
                            double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(precio/ut.getDolar());
                            productodet.setPrecioventar(precio/ut.getReal());
                            productodet.setPrecioventap(precio/ut.getPeso());
                            productodet.setPrecioventae(precio/ut.getEuro());                        
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        }else{
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok=false;
                        }
                    }
                    if(ok){
                        String[] temp = new String[9];
                        temp[0]=productodet.getProducto().getCodorigen().trim();
                        temp[1]=productodet.getProducto().getDetalle().trim();
                        temp[2]=ut.cambDecimal(productodet.getCantidad());                    
                        temp[3]=(String)tableGrid.getValueAt(i, 3);
                        temp[4]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
                        temp[5]=ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
                        if(listaproducto.get(i).getIva()==0)
                        {
                            temp[6]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                            temp[7]="0,00";
                            temp[8]="0,00";
                        }
                        if(listaproducto.get(i).getIva()==5)
                        {
                            temp[6]="0,00";
                            temp[7]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                            temp[8]="0,00";
                        }
                        if(listaproducto.get(i).getIva()==10)
                        {
                            temp[6]="0,00";
                            temp[7]="0,00";
                            temp[8]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
                        calculaTotal();                   
                        iniprod();
                    }
                }
                catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");                        
                }
            }
            else{
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        }
        else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }
    
    private void lostCant(){       
        if(!txtCantidad.getText().equals("")){
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant=ut.cambNumero(txtCantidad.getText());
            for(int i=lista.size()-1;i>0;i--) {
                cantidad = lista.get(i);
                if(cantidad.getCantidad()<=cant) {
                    double subunidades = ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    cantidad = lista.get(i-1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades)+ " " +unidad.getDescripcion()+"(S)";
                    respuesta = respuesta.concat(" y "+ut.redondeo(cant-(subunidades*cantsobra)));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    txtSubcantidad.setText(respuesta);
                    cant = subunidades;
                }
            }
        }else{
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");            
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
        }
       
    }  
    
    private void camOperaion(){       
        for(int i=0;i<modelotabla.getRowCount();i--,i++){
            modelotabla.removeRow(i);
        }
        for(VentadetVO det : listaproducto){
            String[] temp = new String[9];
            temp[0]=det.getProducto().getCodorigen().trim();
            temp[1]=det.getProducto().getDetalle().trim();
            temp[2]=ut.cambDecimal(det.getCantidad());
            if(det.getUnidadventa().getDescripcion()!= null)
                temp[3]=det.getUnidadventa().getDescripcion().trim();
            else
                temp[3]="";
            temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
            temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
            int iva=0;
            if(chkTurista.isSelected())
                iva=0;
            else
                iva = det.getIva();
            if(iva==0) {
                temp[6]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[7]="0,00";
                temp[8]="0,00";
            }
            if(iva==5) {
                temp[6]="0,00";
                temp[7]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
                temp[8]="0,00";
            }
            if(iva==10)
            {
                temp[6]="0,00";
                temp[7]="0,00";
                temp[8]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
            }            
            modelotabla.addRow(temp);
        }
        txtDescuento.setText("0,00");
        calculaTotal();                   
        iniprod();
    }
    
    private void carTablaprod(double cant){
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());            
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        double precio = ut.aGuarani(producto.getVenta2(), cmbMoneda.getSelectedIndex());
        double preciomay = ut.aGuarani(producto.getVenta3(), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(preciomay);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
        productodet.setPrecioventad(preciomay/ut.getDolar());
        productodet.setPrecioventar(preciomay/ut.getReal());
        productodet.setPrecioventap(preciomay/ut.getPeso());
        productodet.setPrecioventae(preciomay/ut.getEuro());                        
        productodet.setPrecioventa1(precio);
        productodet.setTotalitem(preciomay*productodet.getCantidad());
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        listaproducto.add(productodet);  
                     
        String[] temp = new String[9];
        temp[0]=productodet.getProducto().getCodorigen();
        temp[1]=producto.getDetalle();
        temp[2]=ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
        temp[3]=ut.cambDecimal(precio);
        temp[4]=ut.cambDecimal(preciomay);
        temp[5]=txtDescuentoitem.getText();
        if(producto.getIva()==0) {
            temp[6]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[7]="0,00";
            temp[8]="0,00";
        }
        if(producto.getIva()==5) {
            temp[6]="0,00";
            temp[7]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
            temp[8]="0,00";                
        }
        if(producto.getIva()==10)
        {
            temp[6]="0,00";
            temp[7]="0,00";                
            temp[8]=ut.cambDecimal(ut.aCambio(preciomay*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();       
    }
    
    private void cambPrecio(){
        if(modelotabla.getRowCount()>0){
            if(txtCodigo.getText().length()>0){
                try {
                    int i=0;
                    int r=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproducto.size();s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
                            i =s;
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    if(producto!=null && producto.getCodigo()>0)
                    {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbPrecio.setSelectedIndex(1);
                        cmbPrecio.requestFocus();
                    }
                }
                catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");                        
                }
            }
        }
        else{
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }
}
