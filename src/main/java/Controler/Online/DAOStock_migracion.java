/*
 * Writes rows into online.stock_migracion and reads the sena value of a chassis from the stocks
 * table, both through the static DB helper. quitarDeStock builds a row that carries only the
 * chassis, the user, the machine name from ut and the flag nuevo set to 2, leaves every other
 * field blank or zero, and passes it to insert. Each database method connects first and
 * disconnects in finally; insert reports failure as false, buscaStocks as a dialog and a null
 * result.
 */
package Controler.Online;

import Model.Online.Stock_migracionVO;

import Util.utGen;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOStock_migracion {

    public static boolean insert(Stock_migracionVO stock_migracion) {
        try {
            DB.conecta();
            String insert = "INSERT INTO online.stock_migracion (id,"
                    + "modelo,"
                    + "ano,"
                    + "color,"
                    + "chasis,"
                    + "observacion,"
                    + "entregaminima,"
                    + "contado3meses,"
                    + "meses12,"
                    + "meses18,"
                    + "contado,"
                    + "costo,"
                    + "estado,"
                    + "sena,"
                    + "sucursal,"
                    + "ubicacion,"
                    + "fechaactualizacion,"
                    + "borrado,"
                    + "migracion,"
                    + "usuario,"
                    + "maquina,"
                    + "nuevo )"
                    + "values("
                    + " ?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            // The 22 placeholders are bound in the same order as the column list, from id at 1 to
            // nuevo at 22; adding a column means updating the list, the values and these indexes
            // together.
            DB.stmt.setInt(1, stock_migracion.getId());
            DB.stmt.setString(2, stock_migracion.getModelo());
            DB.stmt.setString(3, stock_migracion.getAno());
            DB.stmt.setString(4, stock_migracion.getColor());
            DB.stmt.setString(5, stock_migracion.getChasis());
            DB.stmt.setString(6, stock_migracion.getObservacion());
            DB.stmt.setDouble(7, stock_migracion.getEntregaminima());
            DB.stmt.setDouble(8, stock_migracion.getContado3meses());
            DB.stmt.setDouble(9, stock_migracion.getMeses12());
            DB.stmt.setDouble(10, stock_migracion.getMeses18());
            DB.stmt.setDouble(11, stock_migracion.getContado());
            DB.stmt.setDouble(12, stock_migracion.getCosto());
            DB.stmt.setString(13, stock_migracion.getEstado());
            DB.stmt.setString(14, stock_migracion.getSena());
            DB.stmt.setString(15, stock_migracion.getSucursal());
            DB.stmt.setString(16, stock_migracion.getUbicacion());
            DB.stmt.setString(17, stock_migracion.getFechaactualizacion());
            DB.stmt.setInt(18, stock_migracion.getBorrado());
            DB.stmt.setInt(19, stock_migracion.getMigracion());
            DB.stmt.setInt(20, stock_migracion.getUsuario());
            DB.stmt.setString(21, stock_migracion.getMaquina());
            DB.stmt.setInt(22, stock_migracion.getNuevo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static Stock_migracionVO buscaStocks(String chasis) {
        try {
            DB.conecta();
            Stock_migracionVO stocks = new Stock_migracionVO();
            String busca = "select sena from stocks where chasis=?";
            DB.executeSqlPs(busca);
            // If executeSqlPs left DB.stmt null, the NullPointerException lands in the catch,
            // which shows the dialog and returns null.
            DB.stmt.setString(1, chasis);
            ResultSet resultado = DB.stmt.executeQuery();
            // With several rows for the chassis the last sena wins; with none the VO comes back
            // with sena never set.
            while (resultado.next()) {
                stocks.setSena(resultado.getString("sena"));
            }
            return stocks;
        } catch (Exception e) {
            // A null parent makes the dialog appear without an owner window.
            JOptionPane.showMessageDialog(null, "Error al buscar stocks !!! " + e);
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared by every call of quitarDeStock to obtain the machine name for the inserted row.
     */
    public static utGen ut = new utGen();

    // Metodo para quitar de stock
    public static void quitarDeStock(String chasis, int usuario) {
        // Only chasis, usuario, maquina and nuevo carry real data; id is 0 and the text and
        // numeric fields are empty strings or zero.
        Stock_migracionVO stock_migracion = new Stock_migracionVO();
        stock_migracion.setId(0);
        stock_migracion.setModelo("");
        stock_migracion.setAno("");
        stock_migracion.setColor("");
        stock_migracion.setChasis(chasis);
        stock_migracion.setObservacion("");
        stock_migracion.setEntregaminima(0.0);
        stock_migracion.setContado3meses(0.0);
        stock_migracion.setMeses12(0.0);
        stock_migracion.setMeses18(0.0);
        stock_migracion.setContado(0.0);
        stock_migracion.setCosto(0.0);
        stock_migracion.setEstado("");
        stock_migracion.setSena("");
        stock_migracion.setSucursal("");
        stock_migracion.setUbicacion("");
        stock_migracion.setFechaactualizacion("");
        stock_migracion.setBorrado(0);
        stock_migracion.setMigracion(0);
        stock_migracion.setUsuario(usuario);
        stock_migracion.setMaquina(ut.nombrePC());
        stock_migracion.setNuevo(2);
        // The boolean from insert is dropped, so a failed write shows up only as the stack trace
        // printed inside insert.
        DAOStock_migracion.insert(stock_migracion);
    }

    public static void agregarStock(String text, int usuario) {
    }

}
