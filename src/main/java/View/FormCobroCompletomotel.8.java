package View;
import Controler.DAOPanControl;
import Controler.DAORecepcionhotel;
import Model.DetticketsVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.RecepcionhotelVO;
import Util.ImpTicketSelect;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Payment dialog for a motel stay. It acts as the callback target for cheque, client and credit
 * selection. It shows amounts in five currencies, ordered by the configured base currency.
 */
public class FormCobroCompletomotel extends JDialog implements InterfaceCheque, InterfaceCobroCliente,
        InterfaceCobrocred {
    private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Dbanco;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Exonerado;
    private JLabel lbMoneda1Giro;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda2Dbanco;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Exonerado;
    private JLabel lbMoneda2Giro;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda3Cobrado;
    private JLabel lbMoneda3Dbanco;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda3Exonerado;
    private JLabel lbMoneda3Giro;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda4Dbanco;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda4Exonerado;
    private JLabel lbMoneda4Giro;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda5Dbanco;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda5Exonerado;
    private JLabel lbMoneda5Giro;
    private JLabel lbMoneda5Ncredito;
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda5Vuelto;
    private PagoventaVO pago;
    /**
     * Used in impticketMotel as the recepcionhotel code whose ticket is printed.
     */
    private int crednum;

    private utGen ut = new utGen();
    /**
     * Read once, when the dialog is created. Its pc_moneda value decides the currency order in
     * cmbMoneda.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Printed after the current date as the exit time. It stays empty until something sets it.
     */
    private String horasalida = "";

    /**
     * Inserts one pagoventa row from the given payment. It is static and uses no dialog state. It
     * returns true only after executeUpdate finishes. Any exception shows a dialog and returns
     * false.
     */
    public static boolean alta(PagoventaVO pago) {
        try {
            Connection con = Conexion.conectar();
            // pven_nro is not a parameter. The SQL takes the current maximum plus one, or 1 when
            // the table is empty. So placeholder 1 is pven_numventa, and every setXxx index is one
            // less than the column's position in the list.
            String alta = "insert into pagoventa (pven_nro, pven_numventa,"
                    + " pven_tipventa,pven_fecha,pven_hora, pven_tiptcre,"
                    + " pven_numtcre,pven_tiptdeb, pven_numtdeb,pven_cliente,"
                    + " pven_vendedor,pven_totalgs,pven_totald,pven_totalr,"
                    + " pven_totalp,pven_totale, pven_montorgs,"
                    + " pven_montord,pven_montorr,pven_montorp,pven_montore,"
                    + " pven_vuelto,pven_moneda, pven_cdolar,pven_creal,"
                    + " pven_cpeso,pven_ceuro,pven_efectivo,pven_totalefectivo,"
                    + "pven_toteguarani,pven_totedolar,pven_totereal,pven_totepeso,"
                    + "pven_toteeuro,pven_cheque,pven_totalcheque,pven_totcguaranies,"
                    + "pven_totcdolar,pven_totcreal,pven_totcpeso,pven_totceuro,"
                    + "pven_tcredito,pven_totaltcredito,pven_tottcguarani,"
                    + "pven_tottcdolar,pven_tottcreal,pven_tottcpeso,pven_tottceuro,"
                    + "pven_tdebito,pven_totaltdebito,pven_tottdguarani,"
                    + "pven_tottddolar,pven_tottdreal,pven_tottdpeso,pven_tottdeuro,"
                    + "pven_nota, pven_totalnota, pven_totnguarani,pven_totndolar,"
                    + "pven_totnreal,pven_totnpeso,pven_totneuro,pven_borrado, pven_usuario,"
                    + "pven_cobrador, pven_caja, pven_totvueguarani, pven_totvuedolar,"
                    + "pven_totvuereal, pven_totvuepeso, pven_totvueeuro, pven_exoneracion,"
                    + " pven_nrosuboperacion, pven_deposito, pven_interes,"
                    + "pven_giro,pven_totalgiro,pven_totgguarani, pven_totgdolar, "
                    + "pven_totgreal, pven_totgpeso, pven_totgeuro, pven_giromedio,"
                    + " pven_numgiro, pven_depbancario, pven_totaldepbancario, "
                    + "pven_totdbguarani, pven_totdbdolar, pven_totdbreal, pven_totdbpeso,"
                    + "pven_totdbeuro, pven_banco, pven_numdeposito, pven_nrorecibo)"
                    + "values(CASE WHEN(select max(pven_nro)+1 from pagoventa) is null "
                    + "THEN 1 ELSE (select max(pven_nro)+1 from pagoventa) END,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?,?,?,?,?,?,?,?,"
                    + "?,?,?)";
            PreparedStatement ps = con.prepareStatement(alta);
            ps.setInt(1, pago.getNroperacion());
            ps.setInt(2, pago.getTipooperacion());
            ps.setString(3, pago.getFecha());
            ps.setString(4, pago.getHora());
            ps.setInt(5, pago.getTiptcredito());
            ps.setString(6, pago.getNumtcredito());
            ps.setInt(7, pago.getTiptdebito());
            ps.setString(8, pago.getNumtdebito());
            ps.setString(9, pago.getCliente().getCedula());
            ps.setInt(10, pago.getVendedor());
            ps.setDouble(11, pago.getTotalgs());
            ps.setDouble(12, pago.getTotald());
            ps.setDouble(13, pago.getTotalr());
            ps.setDouble(14, pago.getTotalp());
            ps.setDouble(15, pago.getTotale());
            ps.setDouble(16, pago.getMontoreci());
            ps.setDouble(17, pago.getMontorecid());
            ps.setDouble(18, pago.getMontorecir());
            ps.setDouble(19, pago.getMontorecip());
            ps.setDouble(20, pago.getMontorecie());
            ps.setDouble(21, pago.getVuelto());
            ps.setInt(22, pago.getMoneda());
            // Only the selling rates of the day's quote are stored. There is no rate column for
            // guarani. A null cotizaciondia or cliente ends in the catch and returns false.
            ps.setDouble(23, pago.getCotizaciondia().getDolarventa());
            ps.setDouble(24, pago.getCotizaciondia().getRealventa());
            ps.setDouble(25, pago.getCotizaciondia().getPesoventa());
            ps.setDouble(26, pago.getCotizaciondia().getEuroventa());
            ps.setInt(27, pago.getEfectivo());
            ps.setDouble(28, pago.getTotalefectivo());
            ps.setDouble(29, pago.getToteguarani());
            ps.setDouble(30, pago.getTotedolar());
            ps.setDouble(31, pago.getTotereal());
            ps.setDouble(32, pago.getTotepeso());
            ps.setDouble(33, pago.getToteeuro());
            ps.setInt(34, pago.getCheque());
            ps.setDouble(35, pago.getTotalcheque());
            ps.setDouble(36, pago.getTotcguarani());
            ps.setDouble(37, pago.getTotcdolar());
            ps.setDouble(38, pago.getTotcreal());
            ps.setDouble(39, pago.getTotcpeso());
            ps.setDouble(40, pago.getTotceuro());
            ps.setInt(41, pago.getTcredito());
            ps.setDouble(42, pago.getTotaltcredito());
            ps.setDouble(43, pago.getTottcguarani());
            ps.setDouble(44, pago.getTottcdolar());
            ps.setDouble(45, pago.getTottcreal());
            ps.setDouble(46, pago.getTotcpeso());
            ps.setDouble(47, pago.getTottceuro());
            ps.setInt(48, pago.getTdebito());
            ps.setDouble(49, pago.getTotaltdebito());
            ps.setDouble(50, pago.getTottdguarani());
            ps.setDouble(51, pago.getTottddolar());
            ps.setDouble(52, pago.getTottdreal());
            ps.setDouble(53, pago.getTottdpeso());
            ps.setDouble(54, pago.getTottdeuro());
            ps.setInt(55, pago.getNota());
            ps.setDouble(56, pago.getTotalnota());
            ps.setDouble(57, pago.getTotnguarani());
            ps.setDouble(58, pago.getTotndolar());
            ps.setDouble(59, pago.getTotnreal());
            ps.setDouble(60, pago.getTotnpeso());
            ps.setDouble(61, pago.getTotneuro());
            // Placeholder 62 is pven_borrado, so a new payment row is always stored with 0 there.
            ps.setDouble(62, 0);
            ps.setInt(63, pago.getUsuario());
            ps.setInt(64, pago.getCobrador());
            ps.setString(65, pago.getCaja());
            ps.setDouble(66, pago.getTotvueguarani());
            ps.setDouble(67, pago.getTotvuedolar());
            ps.setDouble(68, pago.getTotvuereal());
            ps.setDouble(69, pago.getTotvuepeso());
            ps.setDouble(70, pago.getTotvueeuro());
            ps.setDouble(71, pago.getExoneracion());
            ps.setInt(72, pago.getNrosuboperacion());
            ps.setInt(73, pago.getPven_deposito());
            ps.setDouble(74, pago.getPven_interes());
            ps.setInt(75, pago.getGiro());
            ps.setDouble(76, pago.getTotalgiro());
            ps.setDouble(77, pago.getTotgguarani());
            ps.setDouble(78, pago.getTotgdolar());
            ps.setDouble(79, pago.getTotgreal());
            ps.setDouble(80, pago.getTotgpeso());
            ps.setDouble(81, pago.getTotgeuro());
            ps.setString(82, pago.getPven_giromedio());
            ps.setString(83, pago.getPven_numgiro());
            ps.setInt(84, pago.getPven_deposito());
            ps.setDouble(85, pago.getTotaldepbancario());
            ps.setDouble(86, pago.getTotdbguarani());
            ps.setDouble(87, pago.getTotdbdolar());
            ps.setDouble(88, pago.getTotdbreal());
            ps.setDouble(89, pago.getTotdbpeso());
            ps.setDouble(90, pago.getTotdbeuro());
            ps.setInt(91, pago.getPven_banco());
            ps.setString(92, pago.getPven_numdeposito());
            ps.setInt(93, pago.getPven_nrorecibo());
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de venta!!!" + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the five currency names into every label group, in the same slot order for each
     * group.
     */
    private void cmbMoneda() {

        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // pc_moneda 0 to 4 puts the configured base currency in slot 1. That currency swaps
            // places with GUARANI, which otherwise sits in the slot that number names. For
            // example, 2 gives REAL in slot 1 and GUARANI in slot 3. Any other value leaves all
            // five names empty.
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }

            // Total, collected and exempt labels get the "TOTAL " prefix. The payment-method and
            // change rows below show only the bare currency name.
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);

            lbMoneda1Cobrado.setText("TOTAL " + moneda1);
            lbMoneda2Cobrado.setText("TOTAL " + moneda2);
            lbMoneda3Cobrado.setText("TOTAL " + moneda3);
            lbMoneda4Cobrado.setText("TOTAL " + moneda4);
            lbMoneda5Cobrado.setText("TOTAL " + moneda5);

            lbMoneda1Exonerado.setText("TOTAL " + moneda1);
            lbMoneda2Exonerado.setText("TOTAL " + moneda2);
            lbMoneda3Exonerado.setText("TOTAL " + moneda3);
            lbMoneda4Exonerado.setText("TOTAL " + moneda4);
            lbMoneda5Exonerado.setText("TOTAL " + moneda5);

            lbMoneda1Efectivo.setText(moneda1);
            lbMoneda2Efectivo.setText(moneda2);
            lbMoneda3Efectivo.setText(moneda3);
            lbMoneda4Efectivo.setText(moneda4);
            lbMoneda5Efectivo.setText(moneda5);

            lbMoneda1Cheque.setText(moneda1);
            lbMoneda2Cheque.setText(moneda2);
            lbMoneda3Cheque.setText(moneda3);
            lbMoneda4Cheque.setText(moneda4);
            lbMoneda5Cheque.setText(moneda5);

            lbMoneda1Tcredito.setText(moneda1);
            lbMoneda2Tcredito.setText(moneda2);
            lbMoneda3Tcredito.setText(moneda3);
            lbMoneda4Tcredito.setText(moneda4);
            lbMoneda5Tcredito.setText(moneda5);

            lbMoneda1Tdebito.setText(moneda1);
            lbMoneda2Tdebito.setText(moneda2);
            lbMoneda3Tdebito.setText(moneda3);
            lbMoneda4Tdebito.setText(moneda4);
            lbMoneda5Tdebito.setText(moneda5);

            lbMoneda1Ncredito.setText(moneda1);
            lbMoneda2Ncredito.setText(moneda2);
            lbMoneda3Ncredito.setText(moneda3);
            lbMoneda4Ncredito.setText(moneda4);
            lbMoneda5Ncredito.setText(moneda5);

            lbMoneda1Giro.setText(moneda1);
            lbMoneda2Giro.setText(moneda2);
            lbMoneda3Giro.setText(moneda3);
            lbMoneda4Giro.setText(moneda4);
            lbMoneda5Giro.setText(moneda5);

            lbMoneda1Dbanco.setText(moneda1);
            lbMoneda2Dbanco.setText(moneda2);
            lbMoneda3Dbanco.setText(moneda3);
            lbMoneda4Dbanco.setText(moneda4);
            lbMoneda5Dbanco.setText(moneda5);

            lbMoneda1Vuelto.setText(moneda1);
            lbMoneda2Vuelto.setText(moneda2);
            lbMoneda3Vuelto.setText(moneda3);
            lbMoneda4Vuelto.setText(moneda4);
            lbMoneda5Vuelto.setText(moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Returns the highest dr_nro in det_recibo. An empty table yields 0, since JDBC getInt maps
     * SQL NULL to 0. Errors also return 0, so the two cases look the same to the caller.
     */
    private int ultDet_rec() {
        try {
            int num = 0;
            DB.conecta();
            String sql = "select max(dr_nro) as num from det_recibo";
            // The result is read from the shared DB.resultset, which holds whatever query DB ran
            // last.
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                num = DB.resultset.getInt("num");
            }
            return num;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds the ticket lines for the reception in crednum and prints it. The lines are the room,
     * then the optional extra charge, then each consumption.
     */
    private void impticketMotel() {
        // Only a reception with rec_estado = 1 whose code equals crednum is used for the ticket.
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel"
                + " where rec_estado = 1 and rec_codigo =" + crednum);
        ImpTicketSelect imp = new ImpTicketSelect();
        List<DetticketsVO> d = new ArrayList<>();
        // Looked up before the try. adicional handles its own errors and yields 0 on failure.
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        try {
            Connection con = Conexion.conectar();
            // Only rows not flagged as deleted, in either the detail or the header, are listed.
            // They must belong to an open header (consc_estado = 1) for this room and this
            // reception. Because of the left joins, a product missing from productos gives a null
            // pro_detalle.
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, "
                    + " cons_total from consumiciondet  left join consumicioncab on cons_codigo = "
                    + "consc_codigo  left join productos on cons_codprod = pro_codori  where consc_estado = 1 "
                    + "and consc_habitacion = " + rec.getRec_habitaciones().getCodigo() + " and "
                    + "consc_recepcion = " + rec.getCodigo() + "  and cons_borrado = 0 and consc_borrado = 0";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            // The first ticket line is always the room itself, with quantity 1 at the lodging
            // total.
            DetticketsVO ds = new DetticketsVO();
            ds.setCodigo("" + rec.getRec_habitaciones().getCodigo());
            ds.setDetalle("PIEZA NRO.: " + rec.getRec_habitaciones().getCodigo());
            ds.setCant(1.0);
            ds.setPunitario(rec.getRec_totalhospedaje());
            ds.setTotal(rec.getRec_totalhospedaje());
            d.add(ds);
            // The extra-charge line is added only when the reception has a positive extra amount.
            if (rec.getRec_adicional() > 0) {
                DetticketsVO dr = new DetticketsVO();
                dr.setCodigo("" + rec.getRec_habitaciones().getCodigo());
                dr.setDetalle("ADICIONAL");
                // The quantity is derived from the stored amount rather than read. For example, an
                // extra charge of 60000 with a room cost of 20000 prints a quantity of 3.
                dr.setCant(rec.getRec_adicional() / costoadicional);
                dr.setPunitario(costoadicional);
                dr.setTotal(rec.getRec_adicional());
                d.add(dr);
            }
            while (rs.next()) {
                DetticketsVO dc = new DetticketsVO();
                dc.setCodigo(rs.getString("cons_codprod"));
                // Text is trimmed with utGen before printing. Quantity, unit price and total are
                // copied as stored.
                dc.setDetalle(ut.trim(rs.getString("pro_detalle")));
                dc.setCant(rs.getDouble("cons_cantidad"));
                dc.setPunitario(rs.getDouble("cons_precio"));
                dc.setTotal(rs.getDouble("cons_total"));
                d.add(dc);
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos de ticket .!");
            ex.printStackTrace();
        }
        // This print runs after the catch. If the consumption query fails, the ticket still prints
        // with the room and extra lines already added. Consumption and miscellaneous expenses go
        // in as one summed amount. The last argument is lodging plus the extra charge.
        imp.ImpTickdisMotel(String.valueOf(rec.getCodigo()), Conexion.getUsua().getCodigo(), pago.getVuelto(),
                pago.getMontoreci(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(),
                rec.getRec_totalapagar(), rec.getRec_totalconsumicion() + rec.getRec_totalgastosvarios(),
                0, d, ut.trim(rec.getRec_fechaingreso()) + " " + ut.trim(rec.getRec_horaingreso()),
                ut.fechaActual() + " " + horasalida, rec.getRec_totalhospedaje() + rec.getRec_adicional());
    }

    /**
     * Counts the guests registered for reception rec. Returns 0 when there are none and also when
     * the query fails.
     */
    private int busCanthuespedes(int rec) {
        try {
            int cant = 0;
            Connection conn = Conexion.conectar();
            String sql = "select count(h_codigo) as cant from huespedes where h_recepcion = " + rec;
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                cant = rs.getInt("cant");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return cant;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar huespedes .!");
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the extra-occupant cost of the room. Returns 0 when the room code is not found or
     * the query fails.
     */
    private double adicional(int habitacion) {
        try {
            double costo = 0;
            Connection con = Conexion.conectar();
            String sql = "select h_costoadicional from habitaciones where h_codigo = " + habitacion;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                costo = rs.getDouble("h_costoadicional");
            }
            rs.close();
            con.close();
            return costo;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar valor adicional .!");
            ex.printStackTrace();
            return 0;
        }
    }
}
