package View;
import Controler.DAODepstock;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.ReportPagareMat;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

public class FormVenta extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
    private JCheckBox chkTurista;
    private JLabel lbNumventa ;
    private JTextField txtCliNombre;
    private JFormattedTextField txtFecha;
    
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    private VentacabVO ventacab;
    private utGen ut;
    private int tipoventa;
    private int usuariov;
    
    // int utilizado para controlar la operacion
    private int OPERACION;
     
    private PanControlVO conf;  
    private int numventa;
    private ClienteVO cliente;

    ParametroVO par;

    private List<DepstockVO> lisstock;
    private int indexStock;
    
    
    private void impFaltante() {
        int numfact = 1;
        if (listaproductoModori.size() > 17) {
            numfact = 2;
        }
        if (listaproductoModori.size() > 34) {
            numfact = 3;
        }
        if (listaproductoModori.size() > 51) {
            numfact = 4;
        }
        if (listaproductoModori.size() > 68) {
            numfact = 5;
        }
        if (listaproductoModori.size() > 85) {
            numfact = 6;
        }
        if (listaproductoModori.size() > 102) {
            numfact = 7;
        }
        if (listaproductoModori.size() > 119) {
            numfact = 8;
        }
        if (listaproductoModori.size() > 136) {
            numfact = 9;
        }
        
        if (listaproductoModori.size() > 153) {
            numfact = 10;
        }
        double exenta = 0;
        double iva10s = 0;
        double iva5s = 0;
        int ind =0;
        
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            for (int pro =0;(pro+ind) < listaproductoModori.size() && pro < 17; pro++) {
                exenta = 0;
                 iva5s = 0;
                 iva10s = 0;
                int iva=0;
                if(!chkTurista.isSelected()){
                    iva = ((VentadetVO) listaproductoModori.get(ind+pro)).getIva();
                }

                if (iva == 0) {
                    exenta += ((VentadetVO) listaproductoModori.get(ind+pro)).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += ((VentadetVO) listaproductoModori.get(ind+pro)).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += ((VentadetVO) listaproductoModori.get(ind+pro)).getTotalitem();
                }
                totitem +=((VentadetVO) listaproductoModori.get(ind+pro)).getCantidad();
                totfact += ((VentadetVO) listaproductoModori.get(ind+pro)).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                
                String[] dat = {((VentadetVO) listaproductoModori.get(ind+pro)).getProducto().getCodorigen(), //0
                    ((VentadetVO) listaproductoModori.get(ind+pro)).getProducto().getDetalle().trim(), //1
                    ut.cambDecimal(((VentadetVO) listaproductoModori.get(ind+pro)).getCantidad()), //2
                    ut.cambDecimal(((VentadetVO) listaproductoModori.get(ind+pro)).getPrecioventa()), //3
                    ut.cambDecimal(((VentadetVO) listaproductoModori.get(ind+pro)).getTotalitem())}; //4
                lis.add(dat);
            }
            String[] datos = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            if(cliente != null) {
                datos[5] =cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            if(tipoventa ==1) {datos[6] = "CONTADO";}
            if(tipoventa ==2) {datos[6] = "CREDITO";}
            if(tipoventa ==3) {datos[6] = "CREDITO";}
            if(tipoventa  ==0) {datos[6] = "FALTANTE";}
            if (usuariov != 1989){
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] =u.getNombapelli().trim().toUpperCase();
            } else { datos[8] ="PROGRAMADOR";}
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            ImpNota n = new ImpNota();
            if(conf.getPc_tipnegocio() == 3) {n.ReciboImpnormal(datos, lis);}
                else {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            }

            ind=ind+17;
        }
                                
    }
    
    private double datStockTotal(String cod) {
        double cantidad = 0.00;
        try {
            DB1.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='"+cod.trim().toUpperCase()+"' and sto_deposito = " +conf.getPc_deposito() ;
DB1.executeSQLQuery(SQL);
            while (DB1.resultset.next()) {
                cantidad += DB1.resultset.getDouble("sto_cantidad");
            }

             return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        } 
    }
    
    private void impPagare() {

        int numcredito = buscNumcred(numventa);
        VentacredVO credito = DAOVentacred.BuscaCon(numcredito);
        PagareVO pagare = DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        if(pagare.getCodigo() >0) {DAOPagare.modifca(pagare);}
        else {pagare.setCodigo(DAOPagare.ultCod() +1);
            DAOPagare.alta(pagare);
        }

        String fechav = fechaVpagare(numcredito);
        String[] datos = new String[19];
        datos[0] = String.valueOf(numventa);
        if(conf.getPc_empresa()==18 ) {datos[1] = ut.cambDecimal(credito.getTotalcredit() - credito.getInientrega() );}
        else { datos[1] = ut.cambDecimal(credito.getTotalcredit());}
        datos[2] = fechav;
        datos[3] =String.valueOf(cliente.getCodigo());

        String fecha = "";
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio","Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        fecha = fecha.concat(fechav.substring(0,2) + " de " + meses[Integer.parseInt(fechav.substring(3,5))-1]);
        datos[4] = fecha;
        datos[5] = par.getRuc();
        NtoLetras n = new NtoLetras();
        if(conf.getPc_empresa()==18 ) { datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit() - credito.getInientrega()))); }
        else { datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));}
        datos[7] = "5";
        datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();
        datos[9] = ut.trim(cliente.getCedula()) ;
        datos[10] = cliente.getCodeudor();
        datos[11] = String.valueOf(cliente.getCedcodeudor());
        datos[12] = cliente.getDireccion().trim().toUpperCase();
        datos[13] = "";
        datos[14] = "";
        datos[15] = "";
        datos[16] = "";
        datos[17] = "";
        datos[18] = credito.getFecha();
        ReportPagareMat p = new ReportPagareMat();
        p.runReport(datos);
        if(conf.getPc_empresa() == 53) {
            ImpNotadis is= new  ImpNotadis();
            List<String[]> lis = new ArrayList<String[]>();
            String[] dat = {"","","","",""};
            lis.add(dat);
            is.runReportNotaZapModasPasodeHoja(lis, datos);
        }

    }
    
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return DB.resultset.getInt("venc_nro");
            } else {
                return 0;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
    
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha ="";
        try {
            DB.conecta();
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + cred;
DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return fecha;
        } finally {
            DB.desconecta();
        }
        return fecha;
    }
    
    private int numvendedor(int numventa) {
        int codigo = 0;
        try {
            DB1.conecta();

            String sql = "select ven_vendedor from ventacab where ven_nro="+numventa;
DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                codigo = DB1.resultset.getInt("ven_vendedor");
            }

            return codigo;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return 0;

        } finally {
            DB1.desconecta();
        }
    }
    private void grabDet() {
        String sqlupdate = "";
        String sqlHistorial = "";
        String movimiento="Venta Contado";
        if (ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }
        String sqlInsertDet ="insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,"
                + "det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        for (int i=0; i<listaproducto.size(); i++){
            VentadetVO venta = (VentadetVO)listaproducto.get(i);
            ProductosVO producto1 =null;
            sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad()+") >0) then (pro_stock-"+venta.getCantidad()+")  else 0 END " +
                                 "where UPPER(pro_codori)='" + venta.getProducto().getCodorigen().toUpperCase().trim()+ "' and pro_borrado=0;");

            double cantidad = venta.getCantidad();
            while (cantidad > 0){
                // venta cantidad con lote
                if (OPERACION == 1){
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0){
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());
                        if (lote.getProducto().getStock() > cantidad){
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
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
                        sqlInsertDet = sqlInsertDet.concat("("+venta.getCodigo()+",'"+ venta.getProducto().getCodorigen()+"',"+venta.getCantidad()+
                                ","+venta.getUnidadprod()+","+venta.getPrecioventa()+","+venta.getPrecioventad()+","+venta.getPrecioventar()+","+venta.getPrecioventap()+","+venta.getPrecioventae()+","+venta.getDescuentoitem()+","+venta.getUnidadventa().getCodigo()+","
                                +"'"+ ut.trim(venta.getUnidadcantidad())+"',"+ venta.getTotalitem()+","+venta.getIva() + ",'"+
                                venta.getProducto().getDstock().getLote() + "',"+ venta.getPrecioventa1() +"),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() +
                            "  where UPPER(sto_codprod)='" + sto.getProducto().getCodorigen().trim().toUpperCase() +
                            "'and UPPER(sto_lote)='" + sto.getLote().trim().toUpperCase() +
                            "' and sto_deposito=" + conf.getPc_deposito() + ";");
                        
                        sqlHistorial= sqlHistorial + "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa," +
                                " hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)" +
                                "values('" + movimiento+"',"  + venta.getCantidad() +
                                ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ venta.getProducto().getCodorigen()+"'), 0), " +
                                "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ venta.getProducto().getCodorigen()+"'), 0) - "+venta.getCantidad()+","+
                                " (select pro_coststo from productos where pro_codori = '"+ venta.getProducto().getCodorigen()+"'), "+
                                venta.getPrecioventa() + ",'"+ ventacab.getCliente().getCedula() +"', "+venta.getCodigo()+","+
                                Conexion.getUsua().getCodigo()+", '"+ ut.nombrePC()+"', '"+
                                venta.getProducto().getCodorigen()+"');";
                        

                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad()*venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if(chkTurista.isSelected()){
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("("+venta.getCodigo()+",'"+ venta.getProducto().getCodorigen()+"',"+venta.getCantidad()+
                                ","+venta.getUnidadprod()+","+venta.getPrecioventa()+","+venta.getPrecioventad()+","+venta.getPrecioventar()+","+venta.getPrecioventap()+","+venta.getPrecioventae()+","+venta.getDescuentoitem()+","+venta.getUnidadventa().getCodigo()+","
                                +"'"+ ut.trim(venta.getUnidadcantidad())+"',"+ venta.getTotalitem()+","+venta.getIva() + ",'"+
                                venta.getProducto().getDstock().getLote() + "',"+ venta.getPrecioventa1() +"),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() +
                            "  where UPPER(sto_codprod)='" + sto.getProducto().getCodorigen().trim().toUpperCase() +
                            "'and UPPER(sto_lote)='" + ut.trim(sto.getLote()) +
                            "' and sto_deposito=" + conf.getPc_deposito() + ";");

                        sqlHistorial= sqlHistorial + "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa," +
                                " hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)" +
                                "values('" + movimiento+"',"  + venta.getCantidad() +
                                ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ venta.getProducto().getCodorigen()+"'), 0), " +
                                "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+ venta.getProducto().getCodorigen()+"'), 0) - "+venta.getCantidad()+","+
                                " (select pro_coststo from productos where pro_codori = '"+ venta.getProducto().getCodorigen()+"'), "+
                                venta.getPrecioventa() + ",'"+ ventacab.getCliente().getCedula() +"', "+venta.getCodigo()+","+
                                Conexion.getUsua().getCodigo()+", '"+ ut.nombrePC()+"', '"+
                                venta.getProducto().getCodorigen()+"');";
                        
                    }
                }
                if (OPERACION == 2){
                    if (conf.getPc_cstock() == 0){
                        String lote = busProvenlote(producto1.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='" +
                                producto1.getCodorigen().trim().toUpperCase() + "'  and UPPER(sto_lote)='" + lote.trim().toUpperCase()+
                                "' and sto_deposito=" + conf.getPc_deposito());
                        if (stocdatos != null){
                            if (stocdatos.getCodigo() > 0){
                                DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
                                sto.getProducto().setCodorigen(producto1.getCodorigen());
                                sto.setLote(lote);
                                if (stocdatos.getProducto().getStock() > cantidad){
                                    sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
                                    venta.setCantidad(cantidad);
                                    cantidad = 0;
                                } else {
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
                        }
                    } else {
                        String lote = busProvenlote(producto1.getCodorigen());
                        DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where UPPER(sto_codprod)='" +
                                producto1.getCodorigen().trim().toUpperCase() + "'  and UPPER(sto_lote)='" + lote.toUpperCase()+
                                "' and sto_deposito=" + conf.getPc_deposito());
                        if (stocdatos != null){
                            if (stocdatos.getCodigo() > 0){
                                DepstockVO sto = new DepstockVO();
                                sto.setProducto(new ProductosVO());
                                sto.getProducto().setCodorigen(producto1.getCodorigen());
                                sto.setLote(lote);
                                sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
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

        }

        ut.executeSQL(sqlHistorial);
        ut.executeSQL(sqlupdate);
        ut.executeSQL(sqlInsertDet.substring(0,sqlInsertDet.length()-1));
        
    }
    
}
