/*
 * Reads and writes vehicles in table vehiculo, which links to products by matching ve_detprod
 * against productos.pro_codori. busca1 and buscar join productos to carry the product description.
 * detalle builds one line of text from the brand, model, year and colour tables. alta picks the
 * next code and inserts the row. Every method opens the shared DB connection, uses DB.stmt or
 * DB.resultset, and closes the connection in finally.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.VehiculoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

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
            // The left join keeps the vehicle when no product has that code; pro_detalle then
            // reads as null. Both sides are trimmed, so padding in ve_detprod or in the argument
            // does not block a match.
            DB.executeSqlPs("select * from vehiculo left join productos on pro_codori = ve_detprod where trim(ve_detprod) = trim(?)");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Brand, model, colour and year get only their codes, and their descriptions stay
            // unset. The plate is not read here. If several rows match, the last one overwrites
            // the VO.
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
     * "brand model year colour" of the vehicle with that chassis, with its plate when it has one;
     * "" when there is none.
     */
    public static String detalle(String chasis) {
        try {
            DB.conecta();
            // These are inner joins, so a vehicle missing its model, colour, year or brand row
            // yields no row and the method returns "". The case adds " CHAPA: " plus the plate
            // only when ve_chapanro is not the empty string. For example, brand X, model Y, year
            // 2015, colour RED and plate AB12 give "X Y 2015 RED CHAPA: AB12".
            DB.executeSqlPs("select trim(mar_descripcion) || ' ' || trim(mo_descripcion) || ' ' || trim(anfa_descripcion) || ' ' || trim(co_descripcion) "
                    + "|| case when ve_chapanro = '' then '' else ' CHAPA: ' || ve_chapanro end as detalle from vehiculo "
                    + "join modelo on ve_modelo = mo_cod join color on ve_color = co_cod join anfabricacion on ve_anfabricacion = anfa_cod "
                    + "join marca on ve_marca = mar_cod where trim(ve_nrochasis) = trim(?)");
            DB.stmt.setString(1, chasis);
            ResultSet rs = DB.stmt.executeQuery();
            // Only the first row is read when several vehicles share the trimmed chassis.
            return rs.next() ? rs.getString("detalle") : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The vehicles whose chassis, plate, product code or description holds the text, with that
     * description; null on error.
     */
    public static List<VehiculoVO> buscar(String texto) {
        try {
            DB.conecta();
            // PostgreSQL ilike makes every test case-insensitive. Through the left join, a vehicle
            // with no product can still match on its chassis, plate or ve_detprod.
            DB.executeSqlPs("select * from vehiculo left join productos on pro_codori = ve_detprod "
                    + "where ve_nrochasis ilike ? or ve_chapanro ilike ? or pro_detalle ilike ? or ve_detprod ilike ? order by ve_nrochasis");
            // All four placeholders get the same pattern; for example, " abc " becomes "%abc%".
            for (int i = 1; i <= 4; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            ResultSet rs = DB.stmt.executeQuery();
            List<VehiculoVO> lista = new ArrayList<VehiculoVO>();
            // Unlike busca1, these VOs carry the plate but not the brand, model, colour or year.
            while (rs.next()) {
                VehiculoVO ve = new VehiculoVO();
                ve.setCodigo(rs.getInt("ve_codigo"));
                ve.setVe_nrochasis(rs.getString("ve_nrochasis"));
                ve.setVe_chapanro(rs.getString("ve_chapanro"));
                ve.setVe_nromotor(rs.getString("ve_nromotor"));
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

    /**
     * Records a vehicle taken in: its chassis, engine, brand, model, colour, year, plate, the
     * product code it is sold under, its currency and whether it is used (conuso 1); its code is
     * the highest stored plus one, 0 on error.
     */
    public static int alta(VehiculoVO ve, int moneda, int conuso) {
        try {
            DB.conecta();
            // coalesce turns an empty table's NULL max into 0, so the first vehicle gets code 1.
            // Otherwise the code is the max plus one; for example, a highest code of 41 gives 42.
            DB.executeSQLQuery("select coalesce(max(ve_codigo), 0) + 1 from vehiculo");
            int codigo = DB.resultset.next() ? DB.resultset.getInt(1) : 1;
            DB.executeSqlPs("insert into vehiculo (ve_codigo, ve_nrochasis, ve_nromotor, ve_marca, ve_modelo, ve_color, ve_anfabricacion, "
                    + "ve_chapanro, ve_detprod, ve_moneda, ve_conuso) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            DB.stmt.setInt(1, codigo);
            // The text fields are trimmed and upper-cased before storage. A null chassis, engine,
            // plate or product code therefore throws, and alta returns 0. The brand, model, colour
            // and year VOs must also be set, since their codes are read.
            DB.stmt.setString(2, ve.getVe_nrochasis().trim().toUpperCase());
            DB.stmt.setString(3, ve.getVe_nromotor().trim().toUpperCase());
            DB.stmt.setInt(4, ve.getVe_marca().getCodigo());
            DB.stmt.setInt(5, ve.getVe_modelo().getCodigo());
            DB.stmt.setInt(6, ve.getVe_color().getCodigo());
            DB.stmt.setInt(7, ve.getVe_anfabricacion().getCodigo());
            DB.stmt.setString(8, ve.getVe_chapanro().trim().toUpperCase());
            DB.stmt.setString(9, ve.getVe_detprod().getCodorigen().trim().toUpperCase());
            DB.stmt.setInt(10, moneda);
            DB.stmt.setInt(11, conuso);
            DB.stmt.executeUpdate();
            // The code just inserted is returned to the caller; the catch returns 0 instead.
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar vehiculo " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
