/*
 * Static queries and updates for cash-box counts. Each method opens the shared jdbc.DB connection
 * and closes it in finally. calcula adds up, per user, everything not yet closed. cierra writes
 * one arqcaja row with those sums and the counted cash, then stamps the user's open rows with the
 * count number so a later calcula no longer includes them. cierra reads the number, date, time and
 * box from the ArqueoVO it receives.
 */
package Controler;

import Model.ArqueoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cash-box closings (table arqcaja).
 */
public class DAOArqueo {

    /**
     * Runs the given select on arqcaja and returns its last row; an empty ArqueoVO (code 0) when no
     * row matches, null on error.
     */
    public static ArqueoVO con_arqueoSQL(String SQL) {
        // The given SQL must return arq_nro, arq_fecha and arq_hora. A missing column throws,
        // which shows the error and returns null.
        try {
            DB.conecta();
            ArqueoVO arqueo = new ArqueoVO();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                arqueo.setCodigo(DB.resultset.getInt("arq_nro"));
                arqueo.setFecha(DB.resultset.getString("arq_fecha"));
                arqueo.setHora(DB.resultset.getString("arq_hora"));
            }
            return arqueo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar arqueo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records the closing of the user's cash box with the next number, which it returns (0 on
     * error).
     */
    public static int alta(int usuario, String fecha, String hora) {
        try {
            DB.conecta();
            // The number is computed inside the insert as the current maximum plus one and read
            // back through RETURNING. For example, a table whose highest number is 41 gets 42, and
            // an empty table gets 1.
            DB.executeSqlPs("insert into arqcaja (arq_usuario, arq_fecha, arq_hora, arq_nro) values (?, ?, ?, "
                    + "(select coalesce(max(arq_nro), 0) + 1 from arqcaja)) returning arq_nro");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, fecha);
            DB.stmt.setString(3, hora);
            // executeQuery rather than executeUpdate, because the RETURNING clause yields a row.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar arqueo " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * What the user has not closed yet: the petty cash opened (cajchica), the cash and credit
     * sales (ventacab), the credit collections and the cheques and cards taken (pagoventa), the
     * expenses and purchases paid from the box and the cash left in it in guaraníes (the
     * ingresoegreso movements of currency 1); null on error.
     */
    public static ArqueoVO calcula(int usuario) {
        try {
            DB.conecta();
            // Shared filter for the payment subqueries: each copy adds one user placeholder and
            // keeps only rows not closed and not deleted.
            String pv = " from pagoventa where pven_usuario = ? and pven_cierre = 0 and pven_borrado = 0";
            // Shared filter for the box-movement subqueries, each copy adding one user
            // placeholder.
            String ie = " from ingresoegreso where ie_usuario = ? and ie_cierrecaja = 0 and ie_borrado = 0 and ie_moneda = 1";
            // Ten scalar subqueries, each with exactly one placeholder, return one row. coalesce
            // turns a subquery with no rows into 0. For efectivo, debits of 500000 and credits of
            // 120000 give 380000.
            DB.executeSqlPs("select (select coalesce(sum(caj_total), 0) from cajchica where caj_usuario = ? and caj_cerrado = 0) as cajinicial, "
                    + "(select coalesce(sum(ven_total), 0) from ventacab where ven_usuario = ? and ven_cierre = 0 and ven_borrado = 0 and ven_tipo = 1) as contado, "
                    + "(select coalesce(sum(ven_total), 0) from ventacab where ven_usuario = ? and ven_cierre = 0 and ven_borrado = 0 and ven_tipo in (2, 3)) as credito, "
                    + "(select coalesce(sum(pven_montorgs), 0)" + pv + " and pven_tipventa in (4, 5)) as cobrado, "
                    + "(select coalesce(sum(pven_totalcheque), 0)" + pv + ") as cheque, "
                    + "(select coalesce(sum(pven_totaltcredito), 0)" + pv + ") as tcredito, "
                    + "(select coalesce(sum(pven_totaltdebito), 0)" + pv + ") as tdebito, "
                    + "(select coalesce(sum(ie_credito), 0)" + ie + " and ie_origen = 'GASTO') as gasto, "
                    + "(select coalesce(sum(ie_credito), 0)" + ie + " and ie_origen = 'PAGO COMPRA') as compra, "
                    + "(select coalesce(sum(ie_debito - ie_credito), 0)" + ie + ") as efectivo");
            // Binds the user to all ten placeholders. Adding or removing a subquery means changing
            // this bound to match.
            for (int i = 1; i <= 10; i++) {
                DB.stmt.setInt(i, usuario);
            }
            DB.resultset = DB.stmt.executeQuery();
            ArqueoVO arq = new ArqueoVO();
            // The aggregate select gives one row. Without it, the ArqueoVO keeps its default
            // values.
            if (DB.resultset.next()) {
                arq.setCajinicial(DB.resultset.getDouble("cajinicial"));
                arq.setTotvencontado(DB.resultset.getDouble("contado"));
                arq.setTotvencredito(DB.resultset.getDouble("credito"));
                arq.setFaccrecobrado(DB.resultset.getDouble("cobrado"));
                arq.setTotchedia(DB.resultset.getDouble("cheque"));
                arq.setTottarcredito(DB.resultset.getDouble("tcredito"));
                arq.setTottardebito(DB.resultset.getDouble("tdebito"));
                arq.setTotgasto(DB.resultset.getDouble("gasto"));
                arq.setCompcontado(DB.resultset.getDouble("compra"));
                arq.setEfecaja(DB.resultset.getDouble("efectivo"));
            }
            return arq;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular arqueo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records the count with the cash counted and closes what it counted: the user's sales,
     * payments and box movements take its number, his petty cash is marked closed.
     */
    public static boolean cierra(ArqueoVO arq, int usuario, double contado) {
        try {
            DB.conecta();
            // Sixteen columns: the first five are bound one by one, and the eleven amounts are
            // bound from the array below.
            DB.executeSqlPs("insert into arqcaja (arq_nro, arq_fecha, arq_hora, arq_usuario, arq_caja, arq_cajinicial, arq_totvencontado, "
                    + "arq_totvencredito, arq_faccrecobrado, arq_totcheque, arq_tottarcredito, arq_tottardebito, arq_totgasto, arq_compcontado, "
                    + "arq_efecaja, arq_efecontado) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            DB.stmt.setInt(1, arq.getCodigo());
            DB.stmt.setString(2, arq.getFecha());
            DB.stmt.setString(3, arq.getHora());
            DB.stmt.setInt(4, usuario);
            DB.stmt.setString(5, arq.getCaja());
            // The array order must match the column list from arq_cajinicial to arq_efecontado.
            // Its eleven values fill placeholders 6 to 16, and the counted cash goes last into
            // arq_efecontado.
            double[] v = {arq.getCajinicial(), arq.getTotvencontado(), arq.getTotvencredito(), arq.getFaccrecobrado(), arq.getTotchedia(),
                arq.getTottarcredito(), arq.getTottardebito(), arq.getTotgasto(), arq.getCompcontado(), arq.getEfecaja(), contado};
            for (int i = 0; i < v.length; i++) {
                DB.stmt.setDouble(6 + i, v[i]);
            }
            DB.stmt.executeUpdate();
            // Each update stamps only the user's rows still at 0 with the count number. These
            // updates do not filter on the deleted flags that calcula uses.
            String[] cierres = {"update ventacab set ven_cierre = ? where ven_usuario = ? and ven_cierre = 0",
                "update pagoventa set pven_cierre = ? where pven_usuario = ? and pven_cierre = 0",
                "update ingresoegreso set ie_cierrecaja = ? where ie_usuario = ? and ie_cierrecaja = 0"};
            // Each statement has the same two placeholders: the count number, then the user.
            for (String sql : cierres) {
                DB.executeSqlPs(sql);
                DB.stmt.setInt(1, arq.getCodigo());
                DB.stmt.setInt(2, usuario);
                DB.stmt.executeUpdate();
            }
            // Petty cash is marked with 1 rather than the count number.
            DB.executeSqlPs("update cajchica set caj_cerrado = 1 where caj_usuario = ? and caj_cerrado = 0");
            DB.stmt.setInt(1, usuario);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar arqueo " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest count number, 0 when there is none or on error.
     */
    public static int ultCod() {
        try {
            DB.conecta();
            // coalesce gives 0 for an empty table.
            DB.executeSQLQuery("select coalesce(max(arq_nro), 0) as codigo from arqcaja");
            return DB.resultset.next() ? DB.resultset.getInt("codigo") : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
