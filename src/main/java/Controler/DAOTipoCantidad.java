package Controler;

import Model.TipoCantidadVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Packaging tiers of a product (table tipocantidad): how many base units one unit of und_nro holds.
 */
public class DAOTipoCantidad {

    /**
     * The tiers of cantidad's product, smallest quantity first; null on error.
     */
    public static List<TipoCantidadVO> buscar(TipoCantidadVO cantidad) {
        try {
            DB.conecta();
            List<TipoCantidadVO> lista = new ArrayList<TipoCantidadVO>();
            DB.executeSqlPs("select * from tipocantidad where tc_codproducto=? order by tc_cantidad");
            DB.stmt.setString(1, cantidad.getCodproducto());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                TipoCantidadVO tipo = new TipoCantidadVO();
                tipo.setCantidad(rs.getDouble("tc_cantidad"));
                tipo.setCodunidad(rs.getInt("tc_codunidad"));
                lista.add(tipo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipo de cantidad " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
