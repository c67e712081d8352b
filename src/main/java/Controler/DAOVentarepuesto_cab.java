/*
 * Reads and writes the spare-parts sale header rows in ventarepuesto_cab through the static
 * jdbc.DB helpers. It follows the same connect, prepare, bind, execute and disconnect cycle as the
 * oil-sale header code, and it shares DB.stmt and DB.resultset with it. The header adds
 * ver_empleado and ver_tipo to the oil-sale fields. Deletion only marks the row with the deletion
 * fields and never removes it.
 */
package Controler;

import Model.Ventarepuesto_cabVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentarepuesto_cab {

    /**
     * Returns the highest ver_codigo, or 0 on an empty table or an error. It disconnects before
     * returning.
     */
    public static int max() {

        // Stays 0 when the query fails. MAX over an empty table is SQL NULL, which getInt reads as
        // 0.
        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT max(ver_codigo) as cod FROM ventarepuesto_cab";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            DB.desconecta();
        }

        return volver;

    }

    /**
     * Inserts one header with 24 positional values from pVO. It returns true once executeUpdate
     * runs without throwing, and false when DB.stmt is null or an exception is printed.
     */
    public static boolean insert(Ventarepuesto_cabVO pVO) {
        try {
            DB.conecta();

            // The column names, the 24 placeholders and the setter indices below must stay in the
            // same order. A new column needs all three added at the same position.
            String insert = "INSERT INTO ventarepuesto_cab "
                    + "(ver_codigo,ver_cedula,ver_fecha,ver_moneda,ver_chasis,ver_chasisdetalle,ver_items,ver_kmactualmotor,ver_kmactualcaja,ver_kmactualdiferencial,ver_kmproximomotor,ver_kmproximocaja,ver_kmproximodiferencial,ver_estado,ver_borrado,ver_usuario,ver_pc,ver_empresa, ver_total, ver_compra, ver_comision, ver_observacion, ver_empleado, ver_tipo "
                    + ")"
                    + "values( ?,?,?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,? ,?,?,?,?,?,?,?"
                    + ")";

            DB.executeSqlPs(insert);

            if (DB.stmt != null) {

                DB.stmt.setInt(1, pVO.getVer_codigo());
                DB.stmt.setString(2, pVO.getVer_cedula());
                DB.stmt.setString(3, pVO.getVer_fecha());
                DB.stmt.setInt(4, pVO.getVer_moneda());
                DB.stmt.setString(5, pVO.getVer_chasis());
                DB.stmt.setString(6, pVO.getVer_chasisdetalle());
                DB.stmt.setDouble(7, pVO.getVer_items());
                DB.stmt.setString(8, pVO.getVer_kmactualmotor());
                DB.stmt.setString(9, pVO.getVer_kmactualcaja());
                DB.stmt.setString(10, pVO.getVer_kmactualdiferencial());
                DB.stmt.setString(11, pVO.getVer_kmproximomotor());
                DB.stmt.setString(12, pVO.getVer_kmproximocaja());
                DB.stmt.setString(13, pVO.getVer_kmproximodiferencial());
                DB.stmt.setInt(14, pVO.getVer_estado());
                DB.stmt.setInt(15, pVO.getVer_borrado());
                DB.stmt.setInt(16, pVO.getVer_usuario());
                DB.stmt.setString(17, pVO.getVer_pc());
                DB.stmt.setInt(18, pVO.getVer_empresa());
                DB.stmt.setDouble(19, pVO.getVer_total());
                DB.stmt.setDouble(20, pVO.getVer_compra());
                DB.stmt.setDouble(21, pVO.getVer_comision());
                DB.stmt.setString(22, pVO.getVer_observacion());
                // The two fields that differ from the oil-sale header are bound last: ver_empleado
                // as text at index 23 and ver_tipo as an int at index 24.
                DB.stmt.setString(23, pVO.getVer_empleado());
                DB.stmt.setInt(24, pVO.getVer_tipo());

                DB.stmt.executeUpdate();

                return true;

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes ver_borrado and the other deletion fields from the VO onto the row with the given
     * ver_codigo, keeping the row. It returns true when no exception occurs, even if no row
     * matched.
     */
    public static boolean delete(Ventarepuesto_cabVO ventarepuesto_cabVO) {

        try {
            DB.conecta();

            // Only the code is placed into the WHERE text; the five SET values are bound as
            // parameters 1 to 5 in the order they are listed.
            String modify = "UPDATE ventarepuesto_cab "
                    + "SET ver_borrado=?,ver_usuarioborrado=?,ver_pcborrado=?,ver_fechasctborrado=?, ver_motivoborrado=? "
                    + "WHERE ver_codigo = " + ventarepuesto_cabVO.getVer_codigo();

            DB.executeSqlPs(modify);

            if (DB.stmt != null) {

                DB.stmt.setInt(1, ventarepuesto_cabVO.getVer_borrado());
                DB.stmt.setInt(2, ventarepuesto_cabVO.getVer_usuarioborrado());
                DB.stmt.setString(3, ventarepuesto_cabVO.getVer_pcborrado());
                DB.stmt.setString(4, ventarepuesto_cabVO.getVer_fechasctborrado());
                DB.stmt.setString(5, ventarepuesto_cabVO.getVer_motivoborrado());

                DB.stmt.executeUpdate();

                return true;

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads one header by ver_codigo. When no row matches, it returns a VO with default field
     * values rather than null; null comes only after an exception, which also shows a dialog.
     */
    static public Ventarepuesto_cabVO buscaVentarepuesto_cab(int pBusca) {

        try {
            DB.conecta();

            Ventarepuesto_cabVO ventarepuesto_cabVO = new Ventarepuesto_cabVO();

            String busca = "select * from ventarepuesto_cab where ver_codigo=" + pBusca;

            DB.executeSQLQuery(busca);

            // Each row read overwrites the VO, so if several rows share the code, the last one
            // wins.
            while (DB.resultset.next()) {

                ventarepuesto_cabVO.setVer_codigo(DB.resultset.getInt("ver_codigo"));
                ventarepuesto_cabVO.setVer_cedula(DB.resultset.getString("ver_cedula"));
                ventarepuesto_cabVO.setVer_fecha(DB.resultset.getString("ver_fecha"));
                ventarepuesto_cabVO.setVer_moneda(DB.resultset.getInt("ver_moneda"));
                ventarepuesto_cabVO.setVer_chasis(DB.resultset.getString("ver_chasis"));
                ventarepuesto_cabVO.setVer_chasisdetalle(DB.resultset.getString("ver_chasisdetalle"));
                ventarepuesto_cabVO.setVer_items(DB.resultset.getDouble("ver_items"));
                ventarepuesto_cabVO.setVer_kmactualmotor(DB.resultset.getString("ver_kmactualmotor"));
                ventarepuesto_cabVO.setVer_kmactualcaja(DB.resultset.getString("ver_kmactualcaja"));
                ventarepuesto_cabVO.setVer_kmactualdiferencial(DB.resultset.getString("ver_kmactualdiferencial"));
                ventarepuesto_cabVO.setVer_kmproximomotor(DB.resultset.getString("ver_kmproximomotor"));
                ventarepuesto_cabVO.setVer_kmproximocaja(DB.resultset.getString("ver_kmproximocaja"));
                ventarepuesto_cabVO.setVer_kmproximodiferencial(DB.resultset.getString("ver_kmproximodiferencial"));
                ventarepuesto_cabVO.setVer_estado(DB.resultset.getInt("ver_estado"));
                ventarepuesto_cabVO.setVer_borrado(DB.resultset.getInt("ver_borrado"));
                ventarepuesto_cabVO.setVer_total(DB.resultset.getDouble("ver_total"));
                ventarepuesto_cabVO.setVer_usuario(DB.resultset.getInt("ver_usuario"));
                ventarepuesto_cabVO.setVer_empresa(DB.resultset.getInt("ver_empresa"));
                ventarepuesto_cabVO.setVer_pc(DB.resultset.getString("ver_pc"));
                ventarepuesto_cabVO.setVer_usuarioborrado(DB.resultset.getInt("ver_usuarioborrado"));
                ventarepuesto_cabVO.setVer_pcborrado(DB.resultset.getString("ver_pcborrado"));
                ventarepuesto_cabVO.setVer_fechasctborrado(DB.resultset.getString("ver_fechasctborrado"));
                ventarepuesto_cabVO.setVer_facturado(DB.resultset.getInt("ver_facturado"));
                ventarepuesto_cabVO.setVer_factura(DB.resultset.getString("ver_factura"));
                ventarepuesto_cabVO.setVer_observacion(DB.resultset.getString("ver_observacion"));
                ventarepuesto_cabVO.setVer_comision(DB.resultset.getDouble("ver_comision"));

            }

            return ventarepuesto_cabVO;

        } catch (Exception ex) {
            // The dialog blocks until the user closes it, and the connection is released
            // afterwards in finally.
            JOptionPane.showMessageDialog(null, "Error al buscar ventarepuesto_cab !!! " + ex);
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
