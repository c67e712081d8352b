package View;
import Controler.DAODepstock;
import Controler.DAOVenta;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jdbc.Conexion;
import jdbc.DB;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion, InterfaceVentacred {
    
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private VentacabVO ventacab;
    private utGen ut;
    private int OPERACION;
    private PanControlVO conf;
    private List<DepstockVO> lisstock;
    private int indexStock;
    
    private void grabDet(){
        List<Object[]> updProductos = new ArrayList<>();
        List<Object[]> updDepstock = new ArrayList<>();
        List<Object[]> insHistorial = new ArrayList<>();
        List<Object[]> insDetalle = new ArrayList<>();
        String movimiento = "Venta Contado";
        if(ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }
        String sqlUpdProducto = "update productos set pro_Stock=CASE WHEN ((pro_stock-?) >0) then (pro_stock-?)  else 0 END where UPPER(pro_codori)=? and pro_borrado=0";
        String sqlUpdDepstock = "update depstock set sto_cantidad= 0  where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito=?";
        String sqlHistorial = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values(?,?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - ?, (select pro_coststo from productos where pro_codori = ?), ?,?, ?,?, ?, ?)";
        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        for(int i =0; i<listaproducto.size(); i++){
            VentadetVO venta = listaproducto.get(i);
            ProductosVO producto = null;
            updProductos.add(new Object[]{venta.getCantidad(), venta.getCantidad(), venta.getProducto().getCodorigen().toUpperCase().trim()});
            double cantidad = venta.getCantidad();                
            while(cantidad > 0){
                if(OPERACION==1){
                    if(conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0){
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim()); 
                        DepstockVO sto = new DepstockVO();                                
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());               
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());                                
                        if(lote.getProducto().getStock() > cantidad){                     
                            sto.getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                            venta.setCantidad(cantidad);                    
                            cantidad = 0;
                        }else{                    
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock()); 
                            cantidad = cantidad - lote.getProducto().getStock();  
                            lisstock.remove(indexStock);
                        }
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO()); 
                        venta.getProducto().getDstock().setLote(lote.getLote());                                        
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }

                        insDetalle.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1()});
                        updDepstock.add(new Object[]{sto.getProducto().getCodorigen().trim().toUpperCase(), sto.getLote().trim().toUpperCase(), conf.getPc_deposito()});
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getPrecioventa(), String.valueOf(ventacab.getCliente().getCedula()), venta.getCodigo(), Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), venta.getProducto().getCodorigen()});

                    }else{                                           
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim()); 
                        DepstockVO sto = new DepstockVO();  
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());               
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock()-  cantidad);
                        venta.setCantidad(cantidad);    
                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO()); 
                        venta.getProducto().getDstock().setLote("0");                    
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }

                        insDetalle.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1()});
                        updDepstock.add(new Object[]{sto.getProducto().getCodorigen().trim().toUpperCase(), ut.trim(sto.getLote()), conf.getPc_deposito()});
                        insHistorial.add(new Object[]{movimiento, venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getProducto().getCodorigen(), venta.getPrecioventa(), String.valueOf(ventacab.getCliente().getCedula()), venta.getCodigo(), Conexion.getUsua().getCodigo(), String.valueOf(ut.nombrePC()), venta.getProducto().getCodorigen()});
                    } 
                }            
                if(OPERACION==2){
                    if(conf.getPc_cstock() == 0){                
                        String lote = busProvenlote(producto.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='"+producto.getCodorigen().trim().toUpperCase()+"'  and UPPER(sto_lote)='"+lote.trim().toUpperCase()+"' and sto_deposito="+conf.getPc_deposito());

                        if(stocdatos!=null && stocdatos.getCodigo()>0){                
                            DepstockVO sto = new DepstockVO();                                
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(producto.getCodorigen());               
                            sto.setLote(lote);

                            if(stocdatos.getProducto().getStock() > cantidad){                        
                                sto.getProducto().setStock(stocdatos.getProducto().getStock()-  cantidad);
                                venta.setCantidad(cantidad);                    
                                cantidad = 0;
                            }else{
                                sto.getProducto().setStock(0);
                                venta.setCantidad(stocdatos.getProducto().getStock()); 
                                cantidad = cantidad - stocdatos.getProducto().getStock();  
                            }
                            venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                            venta.getProducto().setDstock(new DepstockVO()); 
                            venta.getProducto().getDstock().setLote(lote);                
                            venta.setCodigo(ventacab.getCodigo());                    
                            DAOVenta.altaDetventa(venta);
                            actLote(sto);
                        }
                    }else{                    
                        String lote = busProvenlote(producto.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='"+producto.getCodorigen().trim().toUpperCase()+"'  and UPPER(sto_lote)='"+lote.toUpperCase()+"' and sto_deposito="+conf.getPc_deposito());
                        if(stocdatos!=null && stocdatos.getCodigo()>0){
                            DepstockVO sto = new DepstockVO();  
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(producto.getCodorigen());               
                            sto.setLote(lote);
                            sto.getProducto().setStock(stocdatos.getProducto().getStock()-  cantidad);
                            venta.setCantidad(cantidad);    
                            cantidad = 0;
                            venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                            venta.getProducto().setDstock(new DepstockVO()); 
                            venta.getProducto().getDstock().setLote(lote);                    
                            venta.setCodigo(ventacab.getCodigo());                    
                            DAOVenta.altaDetventa(venta);
                            actLote(sto);
                        }
                    }  
                }            
            }        
        }
        Connection con = null;
        try {
            con = Conexion.conectar();
            ejecutarLote(con, sqlHistorial, insHistorial);
            ejecutarLote(con, sqlUpdProducto, updProductos);
            ejecutarLote(con, sqlUpdDepstock, updDepstock);
            ejecutarLote(con, sqlInsertDet, insDetalle);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
    }

    private void ejecutarLote(Connection con, String sql, List<Object[]> filas) throws SQLException {
        if (filas.isEmpty()) {
            return;
        }
        PreparedStatement ps = con.prepareStatement(sql);
        try {
            for (Object[] fila : filas) {
                for (int j = 0; j < fila.length; j++) {
                    ps.setObject(j + 1, fila[j]);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        } finally {
            ps.close();
        }
    }

    private void cerrar(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    
    // Picks the lot with the nearest expiry date among those with stock in the configured deposit
    private String busProvenlote(String codorigen) {
        Connection con = null;
        try {
            String lote = "";
            con = Conexion.conectar();
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where UPPER(sto_codprod)=? and sto_deposito=? and sto_cantidad>0";
            PreparedStatement ps = con.prepareStatement(SQL);
            ps.setString(1, codorigen.toUpperCase().trim());
            ps.setObject(2, conf.getPc_deposito());
            ResultSet rs = ps.executeQuery();
            List<DepstockVO> lisstock = new ArrayList<>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                if(rs.getString("sto_vencimiento")!=null){
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                }else{
                    sto.getProducto().setVencimiento("");
                }                    
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            rs.close();
            ps.close();

            int dias = 0;
            for (DepstockVO sto : lisstock) {                
                if(conf.getPc_cstock() == 0){
                    if(sto.getProducto().getStock() > 0){
                        if(ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                            lote = "0";
                        }else{
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())); 
                            }
                        }
                    }
                }else{
                    if(ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")){
                        lote = "0";
                    }else{
                        if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {                
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())); 
                        }
                    }
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return "";
        } finally {
            cerrar(con);
        }
    }
    
    private double preCompra(String cod){
        double compra = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select pro_coststo from productos where  UPPER(pro_codori)=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cod.toUpperCase().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                compra = rs.getDouble("pro_coststo");
            }
            rs.close();
            con.close(); 
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }
    
    private void look(){
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        }
        JOptionPane.showMessageDialog(null, "aca");
    }
    
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if(conf.getPc_moneda() == 0){
                moneda1 = "GUARANIES"; 
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==1){
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==2){
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==3){
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5  = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }if(conf.getPc_moneda() ==4){
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
            lbMoneda1Total.setText("TOTAL "+moneda1);
            lbMoneda2Total.setText("TOTAL "+moneda2);
            lbMoneda3Total.setText("TOTAL "+moneda3);
            lbMoneda4Total.setText("TOTAL "+moneda4);
            lbMoneda5Total.setText("TOTAL "+moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
}
