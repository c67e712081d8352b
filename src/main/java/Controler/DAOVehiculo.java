package Controler;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.VehiculoVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;
import java.util.ArrayList;
import java.util.List;

/**
 * Vehicles sold as products (table vehiculo, ve_detprod = the product's pro_codori).
 */
public class DAOVehiculo {

    /**
     * The vehicle of the product with that code, with the product's description; an empty
     * VehiculoVO (code 0) when none, null on error.
     */
    public static VehiculoVO busca1(String codigo) {
        try {
            DB.conecta();
            VehiculoVO ve = new VehiculoVO();
            DB.executeSqlPs("select * from vehiculo left join productos on pro_codori = ve_detprod where trim(ve_detprod) = trim(?)");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                ve.setCodigo(rs.getInt("ve_codigo"));
                ve.setVe_nrochasis(rs.getString("ve_nrochasis"));
                ve.setVe_nromotor(rs.getString("ve_nromotor"));
                ve.setVe_marca(new MarcasVO());
                ve.getVe_marca().setCodigo(rs.getInt("ve_marca"));
                ve.setVe_modelo(new ModeloVO());
                ve.getVe_modelo().setCodigo(rs.getInt("ve_modelo"));
                ve.setVe_color(new ColorVO());
                ve.getVe_color().setCodigo(rs.getInt("ve_color"));
                ve.setVe_anfabricacion(new AnFabricacionVO());
                ve.getVe_anfabricacion().setCodigo(rs.getInt("ve_anfabricacion"));
                ve.setVe_detprod(new ProductosVO());
                ve.getVe_detprod().setCodorigen(rs.getString("ve_detprod"));
                ve.getVe_detprod().setDetalle(rs.getString("pro_detalle"));
            }
            return ve;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar vehiculo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The vehicles whose chassis, plate or product description holds the text, with that
     * description; null on error.
     */
    public static List<VehiculoVO> buscar(String texto) {
        try {
            DB.conecta();
            DB.executeSqlPs("select * from vehiculo left join productos on pro_codori = ve_detprod "
                    + "where ve_nrochasis ilike ? or ve_chapanro ilike ? or pro_detalle ilike ? order by ve_nrochasis");
            for (int i = 1; i <= 3; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            ResultSet rs = DB.stmt.executeQuery();
            List<VehiculoVO> lista = new ArrayList<VehiculoVO>();
            while (rs.next()) {
                VehiculoVO ve = new VehiculoVO();
                ve.setCodigo(rs.getInt("ve_codigo"));
                ve.setVe_nrochasis(rs.getString("ve_nrochasis"));
                ve.setVe_chapanro(rs.getString("ve_chapanro"));
                ve.setVe_detprod(new ProductosVO());
                ve.getVe_detprod().setCodorigen(rs.getString("ve_detprod"));
                ve.getVe_detprod().setDetalle(rs.getString("pro_detalle"));
                lista.add(ve);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar vehiculos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
