/*
 * Reads and writes the oil-sale header rows in the ventaaceite_cab table through the static
 * helpers of jdbc.DB. Every method opens a connection with DB.conecta, prepares or runs SQL, then
 * reads or binds through the shared static DB.stmt and DB.resultset, and releases the connection
 * in a finally block with DB.desconecta. Because DB.stmt and DB.resultset are shared, each call
 * has to finish with them before another method starts its own cycle. listar depends on this by
 * collecting matching codes first and only then loading each full header through
 * buscaVentaaceite_cab.
 */
package Controler;

import Model.Ventaaceite_cabVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentaaceite_cab {

    /**
     * Returns the highest vea_codigo, or 0 when the table is empty or the query fails. It calls
     * DB.desconecta before returning.
     */
    public static int max() {

        // Starts at 0 and keeps that value if the query fails. MAX over an empty table returns SQL
        // NULL, which getInt reads as 0, so an empty table gives 0 and a table holding codes 1 to
        // 7 gives 7.
        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT max(vea_codigo) as cod FROM ventaaceite_cab";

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
     * Inserts one header with all 22 values taken from pVO. It returns true once executeUpdate
     * runs without throwing, and false when DB.stmt is null or any step throws; the exception is
     * only printed. The connection is released in either case.
     */
    public static boolean insert(Ventaaceite_cabVO pVO) {
        try {
            DB.conecta();

            // The column order here must match the placeholder indices 1 to 22 below. Adding a
            // column means adding a column name, a ? and a setter at the same position.
            String insert = "INSERT INTO ventaaceite_cab "
                    + "(vea_codigo,vea_cedula,vea_fecha,vea_moneda,vea_chasis,vea_chasisdetalle,vea_items,vea_kmactualmotor,vea_kmactualcaja,vea_kmactualdiferencial,vea_kmproximomotor,vea_kmproximocaja,vea_kmproximodiferencial,vea_estado,vea_borrado,vea_usuario,vea_pc,vea_empresa, vea_total, vea_compra, vea_comision, vea_observacion "
                    + ")"
                    + "values( ?,?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,? ,?,?,?,?,?,?"
                    + ")";

            DB.executeSqlPs(insert);

            // DB.stmt is read right after executeSqlPs, so the statement is the one just prepared
            // here; a null statement returns false without executing anything.
            if (DB.stmt != null) {

                DB.stmt.setInt(1, pVO.getVea_codigo());
                DB.stmt.setString(2, pVO.getVea_cedula());
                DB.stmt.setString(3, pVO.getVea_fecha());
                DB.stmt.setInt(4, pVO.getVea_moneda());
                DB.stmt.setString(5, pVO.getVea_chasis());
                DB.stmt.setString(6, pVO.getVea_chasisdetalle());
                DB.stmt.setDouble(7, pVO.getVea_items());
                DB.stmt.setString(8, pVO.getVea_kmactualmotor());
                DB.stmt.setString(9, pVO.getVea_kmactualcaja());
                DB.stmt.setString(10, pVO.getVea_kmactualdiferencial());
                DB.stmt.setString(11, pVO.getVea_kmproximomotor());
                DB.stmt.setString(12, pVO.getVea_kmproximocaja());
                DB.stmt.setString(13, pVO.getVea_kmproximodiferencial());
                DB.stmt.setInt(14, pVO.getVea_estado());
                DB.stmt.setInt(15, pVO.getVea_borrado());
                DB.stmt.setInt(16, pVO.getVea_usuario());
                DB.stmt.setString(17, pVO.getVea_pc());
                DB.stmt.setInt(18, pVO.getVea_empresa());
                DB.stmt.setDouble(19, pVO.getVea_total());
                DB.stmt.setDouble(20, pVO.getVea_compra());
                DB.stmt.setDouble(21, pVO.getVea_comision());
                DB.stmt.setString(22, pVO.getVea_observacion());

                // The affected-row count is not checked, so success means only that no exception
                // was thrown.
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
     * Does not remove the row. It writes the five deletion fields from the VO onto the row whose
     * vea_codigo matches, so the caller must fill vea_borrado and the other deletion fields first.
     * listar keeps only rows with vea_borrado = 0, so a nonzero value hides the sale from that
     * list.
     */
    public static boolean delete(Ventaaceite_cabVO ventaaceite_cabVO) {

        try {
            DB.conecta();

            // The code is placed into the WHERE text as an int, while the five SET values are
            // bound as parameters 1 to 5 in the order they are listed.
            String modify = "UPDATE ventaaceite_cab "
                    + "SET vea_borrado=?,vea_usuarioborrado=?,vea_pcborrado=?,vea_fechasctborrado=?, vea_motivoborrado=? "
                    + "WHERE vea_codigo = " + ventaaceite_cabVO.getVea_codigo();

            DB.executeSqlPs(modify);

            if (DB.stmt != null) {

                DB.stmt.setInt(1, ventaaceite_cabVO.getVea_borrado());
                DB.stmt.setInt(2, ventaaceite_cabVO.getVea_usuarioborrado());
                DB.stmt.setString(3, ventaaceite_cabVO.getVea_pcborrado());
                DB.stmt.setString(4, ventaaceite_cabVO.getVea_fechasctborrado());
                DB.stmt.setString(5, ventaaceite_cabVO.getVea_motivoborrado());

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
     * Loads one header by vea_codigo. When no row matches, the loop never runs and the VO comes
     * back with its default field values rather than null. null is returned only after an
     * exception, which also shows an error dialog.
     */
    static public Ventaaceite_cabVO buscaVentaaceite_cab(int pBusca) {

        try {
            DB.conecta();

            Ventaaceite_cabVO ventaaceite_cabVO = new Ventaaceite_cabVO();

            String busca = "select * from ventaaceite_cab where vea_codigo=" + pBusca;

            DB.executeSQLQuery(busca);

            // If more than one row carries the code, each row overwrites the fields and the last
            // row read fills the VO.
            while (DB.resultset.next()) {

                ventaaceite_cabVO.setVea_codigo(DB.resultset.getInt("vea_codigo"));
                ventaaceite_cabVO.setVea_cedula(DB.resultset.getString("vea_cedula"));
                ventaaceite_cabVO.setVea_fecha(DB.resultset.getString("vea_fecha"));
                ventaaceite_cabVO.setVea_moneda(DB.resultset.getInt("vea_moneda"));
                ventaaceite_cabVO.setVea_chasis(DB.resultset.getString("vea_chasis"));
                ventaaceite_cabVO.setVea_chasisdetalle(DB.resultset.getString("vea_chasisdetalle"));
                ventaaceite_cabVO.setVea_items(DB.resultset.getDouble("vea_items"));
                ventaaceite_cabVO.setVea_kmactualmotor(DB.resultset.getString("vea_kmactualmotor"));
                ventaaceite_cabVO.setVea_kmactualcaja(DB.resultset.getString("vea_kmactualcaja"));
                ventaaceite_cabVO.setVea_kmactualdiferencial(DB.resultset.getString("vea_kmactualdiferencial"));
                ventaaceite_cabVO.setVea_kmproximomotor(DB.resultset.getString("vea_kmproximomotor"));
                ventaaceite_cabVO.setVea_kmproximocaja(DB.resultset.getString("vea_kmproximocaja"));
                ventaaceite_cabVO.setVea_kmproximodiferencial(DB.resultset.getString("vea_kmproximodiferencial"));
                ventaaceite_cabVO.setVea_estado(DB.resultset.getInt("vea_estado"));
                ventaaceite_cabVO.setVea_borrado(DB.resultset.getInt("vea_borrado"));
                ventaaceite_cabVO.setVea_total(DB.resultset.getDouble("vea_total"));
                ventaaceite_cabVO.setVea_usuario(DB.resultset.getInt("vea_usuario"));
                ventaaceite_cabVO.setVea_empresa(DB.resultset.getInt("vea_empresa"));
                ventaaceite_cabVO.setVea_pc(DB.resultset.getString("vea_pc"));
                ventaaceite_cabVO.setVea_usuarioborrado(DB.resultset.getInt("vea_usuarioborrado"));
                ventaaceite_cabVO.setVea_pcborrado(DB.resultset.getString("vea_pcborrado"));
                ventaaceite_cabVO.setVea_fechasctborrado(DB.resultset.getString("vea_fechasctborrado"));
                ventaaceite_cabVO.setVea_facturado(DB.resultset.getInt("vea_facturado"));
                ventaaceite_cabVO.setVea_factura(DB.resultset.getString("vea_factura"));
                ventaaceite_cabVO.setVea_observacion(DB.resultset.getString("vea_observacion"));
                ventaaceite_cabVO.setVea_comision(DB.resultset.getDouble("vea_comision"));

            }

            return ventaaceite_cabVO;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventaaceite_cab !!! " + ex);
            return null;
        } finally {
            DB.desconecta();
        }

    }

    /**
     * The sales not deleted made between the two dates (dd/MM/yyyy) whose client's cedula or
     * chassis holds the text, newest first.
     */
    public static java.util.List<Ventaaceite_cabVO> listar(String desde, String hasta, String texto) {
        java.util.List<Ventaaceite_cabVO> lista = new java.util.ArrayList<Ventaaceite_cabVO>();
        try {
            DB.conecta();
            // ilike matches without regard to case, and either cedula or chasis may match. Both
            // the stored text and the two arguments are turned into dates with to_date, so the
            // range compares real dates and not strings. BETWEEN includes both end days.
            DB.executeSqlPs("select vea_codigo from ventaaceite_cab where vea_borrado = 0 and (vea_cedula ilike ? or vea_chasis ilike ?) "
                    + "and to_date(vea_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') order by vea_codigo desc");
            // Wrapping the text in % matches it anywhere in the field: texto "ab1" matches a
            // chassis "XAB12". An empty texto gives "%%", which matches every non-null value, and
            // a null texto becomes the literal text "%null%".
            DB.stmt.setString(1, "%" + texto + "%");
            DB.stmt.setString(2, "%" + texto + "%");
            DB.stmt.setString(3, desde);
            DB.stmt.setString(4, hasta);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            // All codes are read before any lookup, because each buscaVentaaceite_cab call runs
            // its own conecta and desconecta cycle on the shared DB state that rs was read from.
            java.util.List<Integer> codigos = new java.util.ArrayList<Integer>();
            while (rs.next()) {
                codigos.add(rs.getInt(1));
            }
            DB.desconecta();
            // Each code is loaded again as a full row, one query per sale, newest first as ordered
            // above. A lookup that fails shows its own dialog and adds null to the list.
            for (int codigo : codigos) {
                lista.add(buscaVentaaceite_cab(codigo));
            }
        } catch (Exception e) {
            // On an error the list built so far is returned, possibly empty, after a dialog and a
            // printed stack trace.
            JOptionPane.showMessageDialog(null, "Error al listar ventas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
