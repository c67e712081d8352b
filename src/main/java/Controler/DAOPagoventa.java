/*
 * Reads and writes the pagoventa table through static methods that each open a connection with
 * DB.conecta, run one statement and close it with DB.desconecta in a finally block, so no
 * connection outlives a call. Statements and results pass through the static DB.stmt and
 * DB.resultset fields, or through a local ResultSet taken from DB.stmt. A new payment is numbered
 * from ultimoCod() plus one and from nextNrorecibo(), filled into a PagoventaVO and stored by alta
 * or altaEntrega. The list methods map selected rows back into PagoventaVO objects or string
 * arrays. Most failures show a Swing dialog and then return false, null or the rows read so far.
 */
package Controler;

import Model.ClienteVO;
import Model.PagoventaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Payments received on sales, instalments and other operations (table pagoventa).
 */
public class DAOPagoventa {

    /**
     * Highest payment number, 0 when there is none or on error.
     */
    public static int ultimoCod() {
        // Stays 0 when the query throws, so an error and an empty table give the caller the same
        // result.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(pven_nro) as cod from pagoventa");
            if (DB.resultset.next()) {
                // max over an empty table yields one row holding SQL NULL, and getInt returns 0
                // for NULL; the caller's plus one then gives 1 for the first payment.
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            // Only the stack trace is printed here, with no dialog, unlike the insert and list
            // methods below.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * The next receipt number: the highest pven_nrorecibo plus one (1 for none), 0 on error.
     */
    public static int nextNrorecibo() {
        int volver = 0;
        try {
            DB.conecta();
            // The plus one is done in SQL, unlike ultimoCod. With receipts up to 57 this returns
            // 58, and coalesce turns the NULL max of an empty table into 0, so the first receipt
            // is 1.
            DB.executeSQLQuery("select coalesce(max(pven_nrorecibo), 0) + 1 as cod from pagoventa");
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
     * Stores a payment (pven_nro = its code, taken from ultimoCod()+1 by the caller).
     */
    public static boolean alta(PagoventaVO pago) {
        try {
            DB.conecta();
            // The parameter indexes set below follow this column list one by one, from pven_nro at
            // 1 to pven_entregaventa at 103. Adding or moving a column means adding a placeholder
            // and renumbering every later index.
            String sql = "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_tiptcre, pven_numtcre, pven_tiptdeb, pven_numtdeb, pven_cliente, pven_vendedor, pven_totalgs, pven_totald, pven_totalr, pven_totalp, pven_totale, pven_montorgs, pven_montord, pven_montorr, pven_montorp, pven_montore, pven_vuelto, pven_moneda, pven_cdolar, pven_creal, pven_cpeso, pven_ceuro, pven_efectivo, pven_totalefectivo, pven_toteguarani, pven_totedolar, pven_totereal, pven_totepeso, pven_toteeuro, pven_cheque, pven_totalcheque, pven_totcguaranies, pven_totcdolar, pven_totcreal, pven_totcpeso, pven_totceuro, pven_tcredito, pven_totaltcredito, pven_tottcguarani, pven_tottcdolar, pven_tottcreal, pven_tottcpeso, pven_tottceuro, pven_tdebito, pven_totaltdebito, pven_tottdguarani, pven_tottddolar, pven_tottdreal, pven_tottdpeso, pven_tottdeuro, pven_nota, pven_totalnota, pven_totnguarani, pven_totndolar, pven_totnreal, pven_totnpeso, pven_totneuro, pven_borrado, pven_usuario, pven_cobrador, pven_caja, pven_totvueguarani, pven_totvuedolar, pven_totvuereal, pven_totvuepeso, pven_totvueeuro, pven_exoneracion, pven_nrosuboperacion, pven_deposito, pven_interes, pven_giro, pven_totalgiro, pven_totgguarani, pven_totgdolar, pven_totgreal, pven_totgpeso, pven_totgeuro, pven_giromedio, pven_numgiro, pven_depbancario, pven_totaldepbancario, pven_totdbguarani, pven_totdbdolar, pven_totdbreal, pven_totdbpeso, pven_totdbeuro, pven_banco, pven_numdeposito, pven_nrorecibo, pven_senaguarani, pven_senadolar, pven_senareal, pven_senapeso, pven_senaeuro, pven_formadepago, pven_nrorecibointeres, pven_nrodeposito, pven_entregaventa) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // executeSqlPs leaves the prepared statement in DB.stmt. When it is null the method
            // returns false with no dialog, and the finally block still disconnects.
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // pven_nro is taken from the VO as given; nothing here generates or checks it.
            DB.stmt.setInt(1, pago.getCodigo());
            DB.stmt.setInt(2, pago.getNroperacion());
            DB.stmt.setInt(3, pago.getTipooperacion());
            // Date and time go in as strings. listarDepositos, listarEntregas and buscaRecibos
            // parse pven_fecha with the pattern dd/MM/yyyy, so the date must be in that form for
            // their date filters to find the row.
            DB.stmt.setString(4, pago.getFecha());
            DB.stmt.setString(5, pago.getHora());
            DB.stmt.setInt(6, pago.getTiptcredito());
            DB.stmt.setString(7, pago.getNumtcredito());
            DB.stmt.setInt(8, pago.getTiptdebito());
            DB.stmt.setString(9, pago.getNumtdebito());
            // Only the client's cedula is stored. If getCliente() returns null, this throws
            // NullPointerException, which the catch turns into the error dialog and false.
            DB.stmt.setString(10, pago.getCliente().getCedula());
            DB.stmt.setInt(11, pago.getVendedor());
            DB.stmt.setDouble(12, pago.getTotalgs());
            DB.stmt.setDouble(13, pago.getTotald());
            DB.stmt.setDouble(14, pago.getTotalr());
            DB.stmt.setDouble(15, pago.getTotalp());
            DB.stmt.setDouble(16, pago.getTotale());
            DB.stmt.setDouble(17, pago.getMontoreci());
            DB.stmt.setDouble(18, pago.getMontorecid());
            DB.stmt.setDouble(19, pago.getMontorecir());
            DB.stmt.setDouble(20, pago.getMontorecip());
            DB.stmt.setDouble(21, pago.getMontorecie());
            DB.stmt.setDouble(22, pago.getVuelto());
            DB.stmt.setInt(23, pago.getMoneda());
            // The day's sale quotes are copied into the row, one per currency. getCotizaciondia()
            // must return an object, for the same reason as the client above.
            DB.stmt.setDouble(24, pago.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(25, pago.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(26, pago.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(27, pago.getCotizaciondia().getEuroventa());
            // From here each method of payment is written as an int flag, then its total, then
            // five amounts in the same currency order as the quotes: guarani, dolar, real, peso,
            // euro.
            DB.stmt.setInt(28, pago.getEfectivo());
            DB.stmt.setDouble(29, pago.getTotalefectivo());
            DB.stmt.setDouble(30, pago.getToteguarani());
            DB.stmt.setDouble(31, pago.getTotedolar());
            DB.stmt.setDouble(32, pago.getTotereal());
            DB.stmt.setDouble(33, pago.getTotepeso());
            DB.stmt.setDouble(34, pago.getToteeuro());
            DB.stmt.setInt(35, pago.getCheque());
            DB.stmt.setDouble(36, pago.getTotalcheque());
            DB.stmt.setDouble(37, pago.getTotcguarani());
            DB.stmt.setDouble(38, pago.getTotcdolar());
            DB.stmt.setDouble(39, pago.getTotcreal());
            DB.stmt.setDouble(40, pago.getTotcpeso());
            DB.stmt.setDouble(41, pago.getTotceuro());
            DB.stmt.setInt(42, pago.getTcredito());
            DB.stmt.setDouble(43, pago.getTotaltcredito());
            DB.stmt.setDouble(44, pago.getTottcguarani());
            DB.stmt.setDouble(45, pago.getTottcdolar());
            DB.stmt.setDouble(46, pago.getTottcreal());
            DB.stmt.setDouble(47, pago.getTottcpeso());
            DB.stmt.setDouble(48, pago.getTottceuro());
            DB.stmt.setInt(49, pago.getTdebito());
            DB.stmt.setDouble(50, pago.getTotaltdebito());
            DB.stmt.setDouble(51, pago.getTottdguarani());
            DB.stmt.setDouble(52, pago.getTottddolar());
            DB.stmt.setDouble(53, pago.getTottdreal());
            DB.stmt.setDouble(54, pago.getTottdpeso());
            DB.stmt.setDouble(55, pago.getTottdeuro());
            DB.stmt.setInt(56, pago.getNota());
            DB.stmt.setDouble(57, pago.getTotalnota());
            DB.stmt.setDouble(58, pago.getTotnguarani());
            DB.stmt.setDouble(59, pago.getTotndolar());
            DB.stmt.setDouble(60, pago.getTotnreal());
            DB.stmt.setDouble(61, pago.getTotnpeso());
            DB.stmt.setDouble(62, pago.getTotneuro());
            // Stored as given. Every list method except PagventaSQL and lisPagventaSQL keeps only
            // rows with pven_borrado 0, so a nonzero value hides the payment from them.
            DB.stmt.setInt(63, pago.getBorrado());
            DB.stmt.setInt(64, pago.getUsuario());
            DB.stmt.setInt(65, pago.getCobrador());
            DB.stmt.setString(66, pago.getCaja());
            DB.stmt.setDouble(67, pago.getTotvueguarani());
            DB.stmt.setDouble(68, pago.getTotvuedolar());
            DB.stmt.setDouble(69, pago.getTotvuereal());
            DB.stmt.setDouble(70, pago.getTotvuepeso());
            DB.stmt.setDouble(71, pago.getTotvueeuro());
            DB.stmt.setDouble(72, pago.getExoneracion());
            DB.stmt.setInt(73, pago.getNrosuboperacion());
            DB.stmt.setInt(74, pago.getPven_deposito());
            DB.stmt.setDouble(75, pago.getPven_interes());
            DB.stmt.setInt(76, pago.getGiro());
            DB.stmt.setDouble(77, pago.getTotalgiro());
            DB.stmt.setDouble(78, pago.getTotgguarani());
            DB.stmt.setDouble(79, pago.getTotgdolar());
            DB.stmt.setDouble(80, pago.getTotgreal());
            DB.stmt.setDouble(81, pago.getTotgpeso());
            DB.stmt.setDouble(82, pago.getTotgeuro());
            DB.stmt.setString(83, pago.getPven_giromedio());
            DB.stmt.setString(84, pago.getPven_numgiro());
            DB.stmt.setInt(85, pago.getDepbancario());
            DB.stmt.setDouble(86, pago.getTotaldepbancario());
            DB.stmt.setDouble(87, pago.getTotdbguarani());
            DB.stmt.setDouble(88, pago.getTotdbdolar());
            DB.stmt.setDouble(89, pago.getTotdbreal());
            DB.stmt.setDouble(90, pago.getTotdbpeso());
            DB.stmt.setDouble(91, pago.getTotdbeuro());
            DB.stmt.setInt(92, pago.getPven_banco());
            DB.stmt.setString(93, pago.getPven_numdeposito());
            // The receipt number is whatever the caller set; nextNrorecibo() supplies the next
            // value.
            DB.stmt.setInt(94, pago.getPven_nrorecibo());
            DB.stmt.setDouble(95, pago.getSenaguarani());
            DB.stmt.setDouble(96, pago.getSenadolar());
            DB.stmt.setDouble(97, pago.getSenareal());
            DB.stmt.setDouble(98, pago.getSenapeso());
            DB.stmt.setDouble(99, pago.getSenaeuro());
            DB.stmt.setString(100, pago.getPven_formadepago());
            DB.stmt.setInt(101, pago.getPven_nrorecibointeres());
            DB.stmt.setString(102, pago.getNrodeposito());
            DB.stmt.setInt(103, pago.getPven_entregaventa());
            // The affected-row count is not checked: reaching this line without an exception is
            // what makes the method return true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // The dialog is modal with no parent, so the calling thread waits until it is closed
            // before false is returned.
            JOptionPane.showMessageDialog(null, "Error al grabar pago de venta!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the down payment of a sale (pven_entregaventa 1): the amounts due and the amounts received (montoreci, montorecid), in guaranies and dollars.
     */
    public static boolean altaEntrega(PagoventaVO pago) {
        try {
            DB.conecta();
            // Only these 25 columns are written. Every other column of the row takes the table's
            // default, or NULL where the table defines none.
            String sql = "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_tiptcre, pven_numtcre, pven_tiptdeb, pven_numtdeb, pven_cliente, pven_totalgs, pven_totald, pven_montorgs, pven_montord, pven_vuelto, pven_moneda, pven_efectivo, pven_exoneracion, pven_borrado, pven_usuario, pven_caja, pven_deposito, pven_entregaventa, pven_nrorecibo, pven_formadepago) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, pago.getCodigo());
            DB.stmt.setInt(2, pago.getNroperacion());
            DB.stmt.setInt(3, pago.getTipooperacion());
            DB.stmt.setString(4, pago.getFecha());
            DB.stmt.setString(5, pago.getHora());
            DB.stmt.setInt(6, pago.getTiptcredito());
            DB.stmt.setString(7, pago.getNumtcredito());
            DB.stmt.setInt(8, pago.getTiptdebito());
            DB.stmt.setString(9, pago.getNumtdebito());
            DB.stmt.setString(10, pago.getCliente().getCedula());
            DB.stmt.setDouble(11, pago.getTotalgs());
            DB.stmt.setDouble(12, pago.getTotald());
            DB.stmt.setDouble(13, pago.getMontoreci());
            DB.stmt.setDouble(14, pago.getMontorecid());
            DB.stmt.setDouble(15, pago.getVuelto());
            DB.stmt.setInt(16, pago.getMoneda());
            DB.stmt.setInt(17, pago.getEfectivo());
            DB.stmt.setDouble(18, pago.getExoneracion());
            DB.stmt.setInt(19, pago.getBorrado());
            DB.stmt.setInt(20, pago.getUsuario());
            DB.stmt.setString(21, pago.getCaja());
            DB.stmt.setInt(22, pago.getPven_deposito());
            // Written as the caller set it; this method does not force pven_entregaventa to any
            // value.
            DB.stmt.setInt(23, pago.getPven_entregaventa());
            DB.stmt.setInt(24, pago.getPven_nrorecibo());
            DB.stmt.setString(25, pago.getPven_formadepago());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de entrega!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select, which names pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito and
     * pven_nota, and returns the payment-method flags of its last row; all 0 when no row matches,
     * null on error.
     */
    public static PagoventaVO PagventaSQL(String SQL) {
        try {
            DB.conecta();
            // Built before the query, so when no row matches, the VO comes back untouched rather
            // than null.
            PagoventaVO pago = new PagoventaVO();
            // The caller's text runs as is. It must return the five columns read below, or getInt
            // throws and the method shows the dialog and returns null.
            DB.executeSQLQuery(SQL);
            // Each row overwrites the flags of the one before: rows with pven_efectivo 1 and then
            // 0 leave efectivo at 0.
            while (DB.resultset.next()) {
                pago.setEfectivo(DB.resultset.getInt("pven_efectivo"));
                pago.setCheque(DB.resultset.getInt("pven_cheque"));
                pago.setTcredito(DB.resultset.getInt("pven_tcredito"));
                pago.setTdebito(DB.resultset.getInt("pven_tdebito"));
                pago.setNota(DB.resultset.getInt("pven_nota"));
            }
            return pago;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pago " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select on pagoventa (all columns) and returns its rows; null on error.
     */
    public static List<PagoventaVO> lisPagventaSQL(String SQL) {
        try {
            DB.conecta();
            // Declared inside the try, so an error returns null and drops any rows already read.
            List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                PagoventaVO pago = new PagoventaVO();
                // Only five columns are read. The caller's select must include pven_nro,
                // pven_numventa, pven_nrosuboperacion, pven_cliente and pven_montorgs, or the
                // method ends in the error dialog.
                pago.setCodigo(DB.resultset.getInt("pven_nro"));
                pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
                pago.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                // Each row gets its own ClienteVO holding just the cedula; no other client data is
                // loaded.
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                // pven_montorgs goes back into montoreci, the same field that alta writes into
                // that column.
                pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                lista.add(pago);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar pagos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The payments of that sale not deleted: number, date, time, receipt, form of payment and
     * amount received.
     */
    public static List<String[]> listarFormaPago(int venta) {
        // Created outside the try, so on error the caller gets an empty or partial list, never
        // null.
        List<String[]> lista = new ArrayList<String[]>();
        try {
            DB.conecta();
            // Rows come oldest first by payment number.
            DB.executeSqlPs("select pven_nro, pven_fecha, pven_hora, pven_nrorecibo, pven_formadepago, pven_montorgs from pagoventa "
                    + "where pven_numventa = ? and pven_borrado = 0 order by pven_nro");
            // There is no null check on DB.stmt here as there is in alta; a null statement throws
            // NullPointerException and ends in the dialog.
            DB.stmt.setInt(1, venta);
            // Rows are read through a local ResultSet, so DB.resultset is not reassigned by this
            // method.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // Every column is read as text, the number and the amount included. The array
                // order is number, date, time, receipt, form of payment and amount, so index 5
                // holds the amount.
                lista.add(new String[]{rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6)});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar pagos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * The payments (not deleted) made by deposit into the bank account of that code between the two
     * dates (dd/MM/yyyy): number, date, client, deposit number and amount deposited; null on error.
     */
    public static List<PagoventaVO> listarDepositos(int cuenta, String desde, String hasta) {
        try {
            DB.conecta();
            // Declared inside the try: an error returns null, unlike listarFormaPago and
            // listarEntregas.
            List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
            // pven_totaldepbancario > 0 keeps only payments with a bank-deposit part. to_date
            // turns the stored dd/MM/yyyy text into dates, because comparing that text directly
            // would not follow calendar order, and between includes both end days.
            DB.executeSqlPs("select pven_nro, pven_fecha, pven_cliente, pven_numdeposito, pven_totaldepbancario from pagoventa where pven_borrado = 0 "
                    + "and pven_totaldepbancario > 0 and pven_banco = ? and to_date(pven_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') "
                    + "and to_date(?, 'dd/MM/yyyy') order by pven_nro");
            // The account code is matched against pven_banco.
            DB.stmt.setInt(1, cuenta);
            DB.stmt.setString(2, desde);
            DB.stmt.setString(3, hasta);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                PagoventaVO pago = new PagoventaVO();
                pago.setCodigo(rs.getInt("pven_nro"));
                pago.setFecha(rs.getString("pven_fecha"));
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(rs.getString("pven_cliente"));
                pago.setPven_numdeposito(rs.getString("pven_numdeposito"));
                pago.setTotaldepbancario(rs.getDouble("pven_totaldepbancario"));
                lista.add(pago);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar depositos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Live sale-delivery receipts (pven_tipventa 1) dated desde to hasta (dd/MM/yyyy) of clients
     * whose name holds the text: number, sale, client, date and hour, and in totalgs the amount
     * received less change and exemption.
     */
    public static List<PagoventaVO> listarEntregas(String desde, String hasta, String cliente) {
        // Declared before the try, so an error returns the rows read so far instead of null.
        List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
        try {
            DB.conecta();
            // The amount is worked out in SQL: received 100000, change 20000 and exemption 5000
            // give monto 75000. The left join keeps receipts whose cedula has no client row; their
            // names come back null.
            DB.executeSqlPs("select pven_nro, pven_numventa, pven_fecha, pven_hora, pven_nrorecibo, pven_montorgs - pven_vuelto - pven_exoneracion as monto, "
                    + "cli_nombre, cli_apelli from pagoventa left join clientes on cli_cedula = pven_cliente "
                    + "where pven_borrado = 0 and pven_tipventa = 1 and to_date(pven_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and coalesce(cli_nombre || ' ' || cli_apelli, '') ilike ? order by pven_nro");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // Blank text becomes %%, which matches every row, including rows with no client,
            // because coalesce turns the NULL name into an empty string. A client whose nombre or
            // apellido is NULL also concatenates to NULL and then matches only blank text. A % or
            // _ in the text acts as a wildcard, and a null cliente throws at trim.
            DB.stmt.setString(3, "%" + cliente.trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                PagoventaVO pago = new PagoventaVO();
                pago.setCodigo(rs.getInt("pven_nro"));
                pago.setNroperacion(rs.getInt("pven_numventa"));
                pago.setFecha(rs.getString("pven_fecha"));
                pago.setHora(rs.getString("pven_hora"));
                pago.setPven_nrorecibo(rs.getInt("pven_nrorecibo"));
                // totalgs carries the computed net amount here, not the stored pven_totalgs.
                pago.setTotalgs(rs.getDouble("monto"));
                pago.setCliente(new ClienteVO());
                pago.getCliente().setNombre(rs.getString("cli_nombre"));
                pago.getCliente().setApellido(rs.getString("cli_apelli"));
                lista.add(pago);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
    /**
     * Receipts not deleted between two dates (dd/MM/yyyy) whose client's cedula or name holds the
     * text, newest first, with the client's name; null on error.
     */
    public static List<PagoventaVO> buscaRecibos(String desde, String hasta, String texto) {
        try {
            DB.conecta();
            // Unlike listarEntregas, the text is matched against cedula, nombre and apellido one
            // at a time, so a full name-plus-surname string matches none of them. Results are
            // ordered newest first by descending number.
            DB.executeSqlPs("select pven_nro, pven_fecha, pven_hora, pven_totalgs, pven_cliente, cli_nombre, cli_apelli from pagoventa "
                    + "left join clientes on cli_cedula = pven_cliente where pven_borrado = 0 and to_date(pven_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and (pven_cliente ilike ? or cli_nombre ilike ? or cli_apelli ilike ?) order by pven_nro desc");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // Parameters 3, 4 and 5 all get the same %text% pattern, one per ilike.
            for (int i = 3; i <= 5; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            // The result is kept in the shared DB.resultset, which the loop below reads.
            DB.resultset = DB.stmt.executeQuery();
            List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
            while (DB.resultset.next()) {
                PagoventaVO p = new PagoventaVO();
                p.setCodigo(DB.resultset.getInt("pven_nro"));
                p.setFecha(DB.resultset.getString("pven_fecha"));
                p.setHora(DB.resultset.getString("pven_hora"));
                // Here totalgs is the stored pven_totalgs, not the net amount that listarEntregas
                // computes.
                p.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                p.setCliente(new ClienteVO());
                p.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                p.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                p.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The receipts not deleted of the client with that cedula, newest first: number, date,
     * operation type, operation and sub-operation numbers, amount received and total; null on
     * error.
     */
    public static List<PagoventaVO> pagosCliente(String cedula) {
        try {
            DB.conecta();
            // trim on both sides lets a cedula stored or passed with padding spaces still match.
            // select * is used, though only nine columns are read below.
            DB.executeSqlPs("select * from pagoventa where trim(pven_cliente) = trim(?) and pven_borrado = 0 order by pven_nro desc");
            DB.stmt.setString(1, cedula);
            DB.resultset = DB.stmt.executeQuery();
            List<PagoventaVO> lista = new ArrayList<PagoventaVO>();
            while (DB.resultset.next()) {
                PagoventaVO p = new PagoventaVO();
                p.setCodigo(DB.resultset.getInt("pven_nro"));
                p.setFecha(DB.resultset.getString("pven_fecha"));
                p.setHora(DB.resultset.getString("pven_hora"));
                p.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
                p.setNroperacion(DB.resultset.getInt("pven_numventa"));
                p.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                p.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                p.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                // pven_usuario is also filled in.
                p.setUsuario(DB.resultset.getInt("pven_usuario"));
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar pagos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
