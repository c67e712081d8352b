/*
 * Reads and writes credit rows of ventacre, and the plate-fee copy ventacre_chapa, through the
 * static DB helper, turning rows into VentacredVO objects. Each database call opens a connection
 * with DB.conecta and closes it with DB.desconecta in a finally block. Most methods then prepare
 * SQL with DB.executeSqlPs and bind parameters on the shared DB.stmt, so they rely on that field
 * holding the statement just prepared. Lookups by number go through uno, client lists through
 * lista, and both map rows with carga; simple updates go through actualiza. Failures return null,
 * false, 0, "" or an empty list, and most of them also show a Swing message dialog.
 */
package Controler;

import Model.ClienteVO;
import Model.VentacredVO;

import Util.utLib;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Credits (table ventacre): sales on instalments, loans and debts; their instalments are in vencuota.
 */
public class DAOVentacred {

    /**
     * Formatter used only by monto to turn the stored total into text.
     */
    private static utLib ut = new utLib();

    /**
     * Highest credit number, 0 when there is none or on error.
     */
    public static int ultimoCod() {
        // Stays 0 when the table is empty, because max over no rows gives SQL NULL and getInt
        // reads NULL as 0.
        int codigo = 0;
        try {
            DB.conecta();
            // Unlike the other methods, this runs a plain query through DB.executeSQLQuery and
            // reads the shared DB.resultset instead of a prepared statement.
            DB.executeSQLQuery("select max(venc_nro) as codigo from ventacre");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }

    /**
     * The credit with credito's number.
     */
    public static VentacredVO Busca(VentacredVO credito) {
        // Only the number is taken from the argument; the result is a new object built by uno, not
        // the argument filled in.
        return uno("select * from ventacre where venc_nro=?", credito.getCodigo());
    }

    /**
     * The same for a credit of the plate-fee account (table ventacre_chapa).
     */
    public static VentacredVO BuscaCuentaChapa(VentacredVO credito) {
        return uno("select * from ventacre_chapa where venc_nro=?", credito.getCodigo());
    }

    /**
     * The credit with that number.
     */
    public static VentacredVO BuscaCon(int numcredito) {
        return uno("select * from ventacre where venc_nro=?", numcredito);
    }

    /**
     * The credit (not deleted) of sale numventa.
     */
    public static VentacredVO Buscanumventa(int numventa) {
        // Deleted credits are skipped; when several live rows share the sale number, uno keeps the
        // last one read.
        return uno("select * from ventacre where venc_numventa=? and venc_borrado=0", numventa);
    }

    /**
     * The client's credits that are neither deleted nor cancelled, oldest first; null on error.
     */
    public static List<VentacredVO> listar(String cedula) {
        // Both sides are trimmed, so a stored "1234567 " still matches the argument "1234567".
        return lista("select * from ventacre where trim(venc_cliente)=trim(?) and venc_borrado=0 and venc_cancelado=0 order by venc_nro", cedula);
    }

    /**
     * The same for the client's credits of the plate-fee account (table ventacre_chapa).
     */
    public static List<VentacredVO> listarCuentaChapa(String cedula) {
        return lista("select * from ventacre_chapa where trim(venc_cliente)=trim(?) and venc_borrado=0 and venc_cancelado=0 order by venc_nro", cedula);
    }

    /**
     * venc_otromonto of the credit whose number is in the text: 1 when the contract fixed another
     * sale total; 0 when not, when there is no such credit or on error.
     */
    public static int otromonto(String numcredito) {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_otromonto from ventacre where venc_nro=?");
            // The text is trimmed before parsing; text that is not a whole number throws, the
            // catch swallows it and the method returns 0.
            DB.stmt.setInt(1, Integer.parseInt(numcredito.trim()));
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("venc_otromonto");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * The sale total the contract fixed (venc_montototal) for the credit whose number is in the
     * text, formatted as ut.cambDecimal does; "0" when there is no such credit or on error.
     */
    public static String monto(String numcredito) {
        String volver = "0";
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_montototal from ventacre where venc_nro=?");
            // Same parsing as otromonto: a non-numeric number leaves the default "0".
            DB.stmt.setInt(1, Integer.parseInt(numcredito.trim()));
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                // A NULL total is read by getDouble as 0.0 and is formatted like any other value.
                volver = ut.cambDecimal(rs.getDouble("venc_montototal"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Blocks the credit for collection (cobrar 1; moti 0 overdue instalments, 1 telephone; the
     * reason typed in venc_anulacion) or unblocks it (cobrar 0), recording the user who did it.
     */
    public static boolean bloquear(int numcredito, int cobrar, int moti, String motivo, int usuario) {
        try {
            DB.conecta();
            // Two statement shapes: blocking also clears venc_bloqueoautomatico and writes the
            // motive fields, while unblocking changes only the flag and user and leaves venc_moti
            // and venc_anulacion as they were. Any cobrar other than 1 takes the unblocking
            // branch, so cobrar 2 writes venc_cobrar 0.
            DB.executeSqlPs(cobrar == 1
                    ? "update ventacre set venc_cobrar = 1, venc_bloqueoautomatico = 0, venc_usuariobloqueo = ?, venc_moti = ?, venc_anulacion = ? where venc_nro = ?"
                    : "update ventacre set venc_cobrar = 0, venc_usuariobloqueo = ? where venc_nro = ?");
            DB.stmt.setInt(1, usuario);
            if (cobrar == 1) {
                DB.stmt.setInt(2, moti);
                DB.stmt.setString(3, motivo);
            }
            // The credit number's position follows the shape chosen above: with cobrar 1 the order
            // is usuario, moti, motivo, number (position 4); with cobrar 0 it is usuario, number
            // (position 2).
            DB.stmt.setInt(cobrar == 1 ? 4 : 2, numcredito);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al bloquear credito " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The credits that were modified (tipo 1) or refinanced (2), or both (0), with the reason and
     * the new sale they went to, of the client of that cedula or of all when it is empty; null on
     * error.
     */
    public static List<VentacredVO> listarModificadas(int tipo, String cedula) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            // Only deleted credits whose reference is '1' or '2' qualify. The "? = 0 or" and "? =
            // '' or" pairs switch a filter off: tipo 2 with an empty cedula lists every refinanced
            // credit, and tipo 0 with a cedula lists both kinds for that client.
            DB.executeSqlPs("select * from ventacre where venc_borrado = 1 and trim(venc_referencia) in ('1', '2') "
                    + "and (? = 0 or trim(venc_referencia) = ?) and (? = '' or trim(venc_cliente) = ?) order by venc_nro");
            // tipo is bound twice, once as an integer for the comparison with 0 and once as text
            // for the comparison with the trimmed reference column.
            DB.stmt.setInt(1, tipo);
            DB.stmt.setString(2, String.valueOf(tipo));
            // The cedula is trimmed before binding so that an argument of spaces counts as empty
            // and switches the client filter off.
            DB.stmt.setString(3, cedula.trim());
            DB.stmt.setString(4, cedula.trim());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacredVO c = carga(rs);
                // The query admits only '1' or '2', so after trimming the parse always succeeds;
                // these three fields are read here because carga does not fill them.
                c.setReferencia(Integer.parseInt(rs.getString("venc_referencia").trim()));
                c.setAnulacion(rs.getString("venc_anulacion"));
                c.setDetallereferencia(rs.getString("venc_detallereferencia"));
                lista.add(c);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records how the credit came to be (venc_tipomodi: 1 modification, 2 refinancing) and the user
     * who generated it.
     */
    public static boolean marcarOrigen(int numcredito, int tipomodi, int usuario) {
        try {
            DB.conecta();
            // venc_tipomodi set here is what listarRefinanciados filters on (value 2); the user
            // goes to column usuariosct.
            DB.executeSqlPs("update ventacre set venc_tipomodi = ?, usuariosct = ? where venc_nro = ?");
            DB.stmt.setInt(1, tipomodi);
            DB.stmt.setInt(2, usuario);
            DB.stmt.setInt(3, numcredito);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar credito " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * An empty VentacredVO (code 0) when no credit matches, null on error.
     */
    private static VentacredVO uno(String SQL, int valor) {
        try {
            DB.conecta();
            // Starting from an empty object is what yields the empty result with code 0 when no
            // row matches.
            VentacredVO credito = new VentacredVO();
            DB.executeSqlPs(SQL);
            DB.stmt.setInt(1, valor);
            ResultSet rs = DB.stmt.executeQuery();
            // Every row replaces the previous one, so with several matches the last row read is
            // returned.
            while (rs.next()) {
                credito = carga(rs);
            }
            return credito;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Binds the cedula as the only parameter of the given SQL; no rows gives an empty list, an
     * error gives null.
     */
    private static List<VentacredVO> lista(String SQL, String cedula) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                lista.add(carga(rs));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps only the columns set below; other fields, such as cobrador, cantcuota, interes and
     * fechaini, stay at the object's defaults, which is why some callers read extra columns
     * themselves. The client gets only its cedula. Errors are thrown to the caller's catch.
     */
    private static VentacredVO carga(ResultSet rs) throws Exception {
        VentacredVO credito = new VentacredVO();
        credito.setCodigo(rs.getInt("venc_nro"));
        credito.setNumventa(rs.getInt("venc_numventa"));
        credito.setCliente(new ClienteVO());
        credito.getCliente().setCedula(rs.getString("venc_cliente"));
        credito.setFecha(rs.getString("venc_fecha"));
        credito.setTipoperacion(rs.getInt("venc_tipoperacion"));
        credito.setMontoxcuo(rs.getDouble("venc_montxcuot"));
        credito.setTotalcredit(rs.getDouble("venc_totalc"));
        credito.setEntrega(rs.getDouble("venc_entretot"));
        credito.setSaldo(rs.getDouble("venc_saldo"));
        credito.setInientrega(rs.getDouble("venc_inientrega"));
        credito.setMoneda(rs.getInt("venc_moneda"));
        credito.setCobrar(rs.getInt("venc_cobrar"));
        credito.setChasis(rs.getString("venc_chasis"));
        credito.setCancelado(rs.getInt("venc_cancelado"));
        return credito;
    }

    /**
     * Stores a new credit, not cancelled and not deleted.
     */
    public static boolean alta(VentacredVO credito) {
        try {
            DB.conecta();
            // 26 columns and 26 placeholders; the setInt/setDouble calls below must keep this
            // order. The credit number comes from the caller and is not generated here.
            String sql = "insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // If no statement was prepared the method returns false without a dialog; the finally
            // block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, credito.getCodigo());
            DB.stmt.setInt(2, credito.getTipoperacion());
            DB.stmt.setInt(3, credito.getNumventa());
            DB.stmt.setString(4, credito.getCliente().getCedula());
            DB.stmt.setInt(5, credito.getCobrador());
            DB.stmt.setString(6, credito.getFecha());
            DB.stmt.setString(7, credito.getFechacarga());
            DB.stmt.setInt(8, credito.getTipopago());
            DB.stmt.setInt(9, credito.getTipcobro());
            DB.stmt.setInt(10, credito.getCantcuota());
            DB.stmt.setString(11, credito.getFechaini());
            DB.stmt.setDouble(12, credito.getInteres());
            DB.stmt.setDouble(13, credito.getMontoxcuo());
            DB.stmt.setDouble(14, credito.getTotalcredit());
            DB.stmt.setDouble(15, credito.getEntrega());
            DB.stmt.setDouble(16, credito.getSaldo());
            // getCotizaciondia must return an object here; a null one throws, ending in the dialog
            // and false.
            DB.stmt.setDouble(17, credito.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(18, credito.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(19, credito.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(20, credito.getCotizaciondia().getEuroventa());
            // A new credit is always stored as not cancelled (21) and not deleted (22), whatever
            // the object holds.
            DB.stmt.setInt(21, 0);
            DB.stmt.setInt(22, 0);
            DB.stmt.setString(23, credito.getFecentrega());
            DB.stmt.setDouble(24, credito.getInientrega());
            DB.stmt.setInt(25, credito.getMoneda());
            DB.stmt.setInt(26, credito.getEmpleado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores a credit generated by a salary liquidation, recording the liquidation number.
     */
    public static boolean altaLiquidacion(VentacredVO credito) {
        try {
            DB.conecta();
            // Same columns and order as alta plus venc_generadoporliquidacion as the 27th
            // placeholder.
            String sql = "insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_generadoporliquidacion) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, credito.getCodigo());
            DB.stmt.setInt(2, credito.getTipoperacion());
            DB.stmt.setInt(3, credito.getNumventa());
            DB.stmt.setString(4, credito.getCliente().getCedula());
            DB.stmt.setInt(5, credito.getCobrador());
            DB.stmt.setString(6, credito.getFecha());
            DB.stmt.setString(7, credito.getFechacarga());
            DB.stmt.setInt(8, credito.getTipopago());
            DB.stmt.setInt(9, credito.getTipcobro());
            DB.stmt.setInt(10, credito.getCantcuota());
            DB.stmt.setString(11, credito.getFechaini());
            DB.stmt.setDouble(12, credito.getInteres());
            DB.stmt.setDouble(13, credito.getMontoxcuo());
            DB.stmt.setDouble(14, credito.getTotalcredit());
            DB.stmt.setDouble(15, credito.getEntrega());
            DB.stmt.setDouble(16, credito.getSaldo());
            DB.stmt.setDouble(17, credito.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(18, credito.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(19, credito.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(20, credito.getCotizaciondia().getEuroventa());
            // As in alta, cancelled and deleted are forced to 0.
            DB.stmt.setInt(21, 0);
            DB.stmt.setInt(22, 0);
            DB.stmt.setString(23, credito.getFecentrega());
            DB.stmt.setDouble(24, credito.getInientrega());
            DB.stmt.setInt(25, credito.getMoneda());
            DB.stmt.setInt(26, credito.getEmpleado());
            DB.stmt.setInt(27, credito.getGeneradoporliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores a payment on the credit: its delivered total, balance and cancelled flag.
     */
    public static boolean updateCredito(VentacredVO credito) {
        try {
            DB.conecta();
            // Unlike most writers here, a failure only prints the stack trace and shows no dialog.
            DB.executeSqlPs("update ventacre set venc_entretot=?, venc_saldo=?, venc_cancelado=? where venc_nro=?");
            if (DB.stmt == null) {
                return false;
            }
            // The values are stored as the caller computed them; nothing here recalculates the
            // balance or checks that a zero balance goes with cancelled 1.
            DB.stmt.setDouble(1, credito.getEntrega());
            DB.stmt.setDouble(2, credito.getSaldo());
            DB.stmt.setInt(3, credito.getCancelado());
            DB.stmt.setInt(4, credito.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The same for a credit of the plate-fee account (table ventacre_chapa).
     */
    public static boolean updateCreditoCuentaChapa(VentacredVO credito) {
        // Goes through actualiza, so the four values must follow the placeholder order, and a
        // failure shows a dialog, unlike updateCredito.
        return actualiza("update ventacre_chapa set venc_entretot=?, venc_saldo=?, venc_cancelado=? where venc_nro=?",
                credito.getEntrega(), credito.getSaldo(), credito.getCancelado(), credito.getCodigo());
    }

    /**
     * Runs one update of ventacre with its values, the credit number last; false on error.
     */
    private static boolean actualiza(String sql, Object... valores) {
        // Shares the connect, prepare, disconnect pattern of the other methods; used by
        // updateCreditoCuentaChapa, agendar, cambiarEstado and cambiarResponsable.
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Values are bound by position with setObject, so the driver picks the SQL type from
            // the boxed Java type; for agendar, fecha goes to position 1 and the credit number to
            // position 2.
            for (int i = 0; i < valores.length; i++) {
                DB.stmt.setObject(i + 1, valores[i]);
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar credito " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Stores the date of the next call agreed with the debtor (dd/MM/yyyy). */
    public static boolean agendar(int credito, String fecha) {
        // The date text is stored as passed, with no check of its format.
        return actualiza("update ventacre set venc_ultimaagenda = ? where venc_nro = ?", fecha, credito);
    }

    /** Sets the collection state (an estadocobranza id) of the credit. */
    public static boolean cambiarEstado(int credito, int estado) {
        // This writes venc_cobrar, the same column bloquear sets to 1 or 0, so a state id replaces
        // the block flag and bloquear overwrites the state.
        return actualiza("update ventacre set venc_cobrar = ? where venc_nro = ?", estado, credito);
    }

    /** Sets the user responsible for collecting the credit. */
    public static boolean cambiarResponsable(int credito, int responsable) {
        return actualiza("update ventacre set venc_responsable = ? where venc_nro = ?", responsable, credito);
    }

    /**
     * The name of the seller of the credit's sale; "" when it has none.
     */
    public static String vendedor(int credito) {
        try {
            DB.conecta();
            // Inner joins to the sale and to the employee mean a credit with no sale or no seller
            // returns no row, hence "".
            DB.executeSqlPs("select trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor from ventacre "
                    + "join ventacab on ven_nro = venc_numventa join empleado on emp_nro = ven_vendedor where venc_nro = ?");
            DB.stmt.setInt(1, credito);
            ResultSet rs = DB.stmt.executeQuery();
            // When the joins give several rows, only the first is read.
            return rs.next() ? rs.getString("vendedor") : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The refinanced credits still open whose client's cedula or name holds the text: number,
     * date, "cedula - name", currency (1 guaranies), balance, days late and instalments late.
     */
    public static List<String[]> listarRefinanciados(String texto) {
        // The list is created before the try, so on error the caller gets the rows read so far
        // (possibly none), never null.
        List<String[]> lista = new ArrayList<String[]>();
        try {
            DB.conecta();
            // Refinanced means operation type 10 with venc_tipomodi 2, the value marcarOrigen
            // records; the inner join to clientes leaves out credits whose cedula has no client.
            // ilike makes both text matches case-insensitive.
            DB.executeSqlPs("select venc_nro, venc_fecha, venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, "
                    + "venc_moneda, venc_saldo, venc_diasatraso, venc_cantidadcuotasatrasada from ventacre "
                    + "join clientes on trim(cli_cedula) = trim(venc_cliente) where venc_tipoperacion = 10 and venc_tipomodi = 2 "
                    + "and venc_borrado = 0 and venc_cancelado = 0 and (venc_cliente ilike ? or cli_nombre || ' ' || cli_apelli ilike ?) order by venc_nro");
            // The text is wrapped in % on both sides, so an empty text matches every refinanced
            // open credit.
            DB.stmt.setString(1, "%" + texto + "%");
            DB.stmt.setString(2, "%" + texto + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // Each array holds the seven selected columns as text, in the order of the select
                // list.
                lista.add(new String[]{rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7)});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos refinanciados " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Cancelled credits, not deleted, that carry a promissory note, of clients whose name holds
     * the text; each with its client's name and the note's state. Null on error.
     */
    public static List<VentacredVO> listarCanceladosConPagare(String nombre) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            // The left join keeps credits without a matching client; coalesce turns their missing
            // name into '' so that an empty search text ("%%") still lists them.
            DB.executeSqlPs("select ventacre.*, cli_nombre, cli_apelli from ventacre left join clientes on trim(cli_cedula)=trim(venc_cliente) "
                    + "where venc_cancelado=1 and venc_borrado=0 and venc_pagare=1 and coalesce(cli_nombre||' '||cli_apelli, '') ilike ? order by venc_nro");
            // The name is trimmed before matching, so leading or trailing spaces in the search do
            // not block a match.
            DB.stmt.setString(1, "%" + nombre.trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacredVO credito = carga(rs);
                credito.getCliente().setNombre(rs.getString("cli_nombre"));
                credito.getCliente().setApellido(rs.getString("cli_apelli"));
                // The note's state is read here because carga does not map it; entregarPagare sets
                // it to 1.
                credito.setEstadopagare(rs.getInt("venc_estadopagare"));
                lista.add(credito);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the credit's promissory note handed back to the client.
     */
    public static boolean entregarPagare(int numcredito) {
        try {
            DB.conecta();
            // Sets the state for any credit number, with no check that the credit is cancelled or
            // carries a note; a failure only prints the stack trace.
            DB.executeSqlPs("update ventacre set venc_estadopagare=1 where venc_nro=?");
            DB.stmt.setInt(1, numcredito);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Live credits not cancelled, with a balance, of clients whose name or cedula holds the text;
     * each with its client's name. Null on error.
     */
    public static List<VentacredVO> listarDeudas(String texto) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            // Only credits with a positive balance are listed; the text is matched against the
            // client's full name or the stored cedula.
            DB.executeSqlPs("select ventacre.*, cli_nombre, cli_apelli from ventacre left join clientes on trim(cli_cedula)=trim(venc_cliente) "
                    + "where venc_borrado=0 and venc_cancelado=0 and venc_saldo > 0 "
                    + "and (coalesce(cli_nombre||' '||cli_apelli, '') ilike ? or venc_cliente ilike ?) order by venc_nro");
            // The same trimmed pattern is bound to both placeholders.
            DB.stmt.setString(1, "%" + texto.trim() + "%");
            DB.stmt.setString(2, "%" + texto.trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacredVO credito = carga(rs);
                credito.getCliente().setNombre(rs.getString("cli_nombre"));
                credito.getCliente().setApellido(rs.getString("cli_apelli"));
                lista.add(credito);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * The open credits with instalments overdue, of the collector given (every collector for 0),
     * the oldest debt first: each with its client (cedula, name, phone), how many instalments are
     * overdue (cantcuota), what they owe (saldo) and the oldest due date (fechaini); null on error.
     */
    public static List<VentacredVO> vencidos(int cobrador) {
        try {
            DB.conecta();
            // Groups the unpaid, not deleted instalments of vencuota whose due date, stored as
            // dd/MM/yyyy text, is before today: count gives the overdue instalments, the sum of
            // total minus paid gives the amount owed and min gives the oldest due date. For two
            // overdue instalments of 100 with 30 and 0 paid, cuotas is 2 and debe is 170. The "? =
            // 0 or" pair makes collector 0 select every collector.
            DB.executeSqlPs("select venc_nro, vcta_cliente, cli_nombre, cli_apelli, cli_tel, count(*) as cuotas, "
                    + "sum(vcta_totcuota - vcta_entrega) as debe, min(to_date(vcta_fechavenci, 'dd/MM/yyyy')) as desde "
                    + "from vencuota join ventacre on venc_nro = vcta_nrocredito left join clientes on trim(cli_cedula) = trim(vcta_cliente) "
                    + "where vcta_pagado = 0 and vcta_borrado = 0 and venc_borrado = 0 and venc_cancelado = 0 "
                    + "and to_date(vcta_fechavenci, 'dd/MM/yyyy') < current_date and (? = 0 or venc_cobrador = ?) "
                    + "group by venc_nro, vcta_cliente, cli_nombre, cli_apelli, cli_tel order by desde, venc_nro");
            DB.stmt.setInt(1, cobrador);
            DB.stmt.setInt(2, cobrador);
            ResultSet rs = DB.stmt.executeQuery();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            while (rs.next()) {
                // Built by hand instead of with carga, and three fields are reused: cantcuota
                // holds the overdue count, saldo the amount owed and fechaini the oldest due date,
                // not the credit's own values.
                VentacredVO c = new VentacredVO();
                c.setCodigo(rs.getInt("venc_nro"));
                c.setCliente(new ClienteVO());
                c.getCliente().setCedula(rs.getString("vcta_cliente"));
                c.getCliente().setNombre(rs.getString("cli_nombre"));
                c.getCliente().setApellido(rs.getString("cli_apelli"));
                c.getCliente().setTelefono(rs.getString("cli_tel"));
                c.setCantcuota(rs.getInt("cuotas"));
                c.setSaldo(rs.getDouble("debe"));
                // desde is never null, since every group has at least one instalment that passed
                // the date filter; it is formatted back to the dd/MM/yyyy text the rest of the
                // code uses.
                c.setFechaini(new java.text.SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("desde")));
                lista.add(c);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos vencidos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
