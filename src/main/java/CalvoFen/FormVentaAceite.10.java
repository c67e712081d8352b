package CalvoFen;
import Controler.DAOPanControl;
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
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVentaAceite extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JCheckBox chkTurista;
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;

    private utGen ut = new utGen();
    private int OPERACION;
    private PanControlVO conf = DAOPanControl.busca();
    private List<DepstockVO> lisstock;
    private int indexStock;

    //Se arma la sentencia para actualizar los datos de la venta...
    private void grabDet() {
        String sqlupdate = "";
        String sqlHistorial = "";
        String movimiento = "Venta Contado";

        if (ventacab.getTipoventa() > 1) {
            movimiento = "Venta Credito";
        }
        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori = '" + venta.getProducto().getCodorigen() + "';");
            double cantidad = venta.getCantidad();
            while (cantidad > 0) {
                if (OPERACION == 1) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0 || conf.getPc_cstock() == 1 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());

                        if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0.0);
                        }
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + venta.getProducto().getCodorigen() + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + "< 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + venta.getProducto().getCodorigen() + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + ventacab.getCliente().getCedula() + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + venta.getProducto().getCodorigen() + "');";
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;

                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + venta.getProducto().getCodorigen() + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + " < 0 then  0 else " + sto.getProducto().getStock() + " end where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + venta.getProducto().getCodorigen() + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + ventacab.getCliente().getCedula() + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + venta.getProducto().getCodorigen() + "');";
                    }
                }
                if (OPERACION == 2) {
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());

                        if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0.0);
                        }
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + venta.getProducto().getCodorigen() + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + venta.getProducto().getCodorigen() + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + ventacab.getCliente().getCedula() + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + venta.getProducto().getCodorigen() + "');";
                    } else {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);
                        cantidad = 0;

                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + venta.getProducto().getCodorigen() + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
                        sqlupdate = sqlupdate.concat("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo() + ";");
                        sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('" + movimiento + "'," + venta.getCantidad() + ", "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + venta.getProducto().getCodorigen() + "'), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = '" + venta.getProducto().getCodorigen() + "' limit 1), " + venta.getPrecioventa() + ",'"
                                + ventacab.getCliente().getCedula() + "', " + venta.getCodigo() + "," + Conexion.getUsua().getCodigo() + ", '" + ut.nombrePC() + "', '" + venta.getProducto().getCodorigen() + "');";
                    }
                }
            }
        }
        ut.executeSQL(sqlHistorial);
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlupdate);
        System.out.println(sqlupdate);
        ut.executeSQL(sqlInsertDet.substring(0, sqlInsertDet.length() - 1));
        System.out.println(sqlInsertDet.substring(0, sqlInsertDet.length() - 1));
    }

    //Busca en lisstock el lote del que se descuenta el producto y guarda su posicion en indexStock
    private DepstockVO busProvenlotes(String codorigen) {
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    if (conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0 || conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0) {

                        if (sto.getProducto().getStock() > 0) {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                    indexStock = i;
                                }
                            } else {
                                lote = "0";
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            }
                        }
                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = "0";
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                indexStock = i;
                            }
                        } else {
                            lote = sto.getLote();
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        }
                    }
                }
            }
            return storet;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        }
    }

    public static List<ProductosVO> lisProbuscarSQL(String SQL) {
        try {
            Connection conn = Conexion.conectar();
            List<ProductosVO> lista = new ArrayList<>();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                ProductosVO producto = new ProductosVO();
                try {
                    producto.setCodigo(rs.getInt("pro_codigo"));
                } catch (Exception e) {
                }
                try {
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                } catch (Exception e) {
                }
                lista.add(producto);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static List<DepstockVO> lisdpstockSQL(String SQL) {
        try {
            List<DepstockVO> lista = new ArrayList<>();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                DepstockVO stock = new DepstockVO();
                try {
                    stock.setCodigo(rs.getInt("sto_nro"));
                } catch (Exception e) {
                }
                try {
                    stock.setProducto(new ProductosVO());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setStock(rs.getDouble("sto_cantidad"));
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setCodorigen(rs.getString("sto_codprod").trim().toUpperCase());
                } catch (Exception e) {
                }

                try {
                    stock.getProducto().setCostototal(rs.getDouble("sto_precompra"));
                } catch (Exception e) {
                }
                try {
                    stock.setLote(rs.getString("sto_lote").trim().toUpperCase());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setVencimiento(rs.getString("sto_vencimiento"));
                } catch (Exception e) {
                }
                try {
                    stock.setDeposito(rs.getInt("sto_deposito"));
                } catch (Exception e) {
                }
                try {
                    stock.setFecha(rs.getString("sto_fecha").trim());
                } catch (Exception e) {
                }
                lista.add(stock);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ? and det_nro = (select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ?)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, codprod);
            ps.setString(2, cliente);
            ps.setString(3, codprod);
            ps.setString(4, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                precio = rs.getDouble("det_preciov");
            }
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! " + ex);
            ex.printStackTrace();
        }
        return precio;
    }

    private boolean isNumeric(String cod) {
        try {
            for (int i = 0; i < cod.length(); i++) {
                Integer.parseInt(cod.substring(i, i + 1));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
