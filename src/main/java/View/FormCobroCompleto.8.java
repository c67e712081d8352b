package View;
import Controler.DAOChequereci;
import Controler.DAOPanControl;
import Controler.DAORecepcionhotel;
import Model.ChequeVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.RecepcionhotelVO;
import Model.VentacoutVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormCobroCompleto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    private JCheckBox cbCheque;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    private List<ChequeVO> cheques;
    private utGen ut = new utGen();
    private double saldo;
    private int usuario;
    private int cobrador;
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";
    private double totintpagado = 0;

    @Override
    public void habilitaCheque(List<ChequeVO> cheque) {

        // A non-null list selects the cheque checkbox; null clears both the stored list and the
        // checkbox, and the branch below follows that state.
        if (cheque != null) {
            cheques = cheque;
            cbCheque.setSelected(true);
        } else {
            cheques = null;
            cbCheque.setSelected(false);
        }

        // Each cheque amount is added to the value already shown in the field for its currency
        // code 1 to 5, so totals accumulate across calls instead of being replaced; codes outside
        // 1 to 5 are not added to any field.
        if (cbCheque.isSelected()) {
            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque1 = cheques.get(i);

                if (cheque1.getMoneda() == 1) {
                    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 2) {
                    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 3) {
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 4) {
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText()) + cheque1.getMonto()));
                }
                if (cheque1.getMoneda() == 5) {
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText()) + cheque1.getMonto()));
                }
            }

            // Once the cheque totals are filled, the cheque entry is switched with flag 0 and the
            // per-currency amounts are recalculated; clearing uses flag 1 instead.
            habilitaCheque(false, 0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();

        } else {
            habilitaCheque(false, 1);
        }
    }

    /**
     * Stores the credit and payment data supplied by the caller, then ini() sets up the form from
     * them, so every field must be assigned before that call.
     */
    @Override
    public void pagaCliente(int operacions, int numcredito, int usuarion, int vendedor, int cobradors, double totals, double saldos, int numcuot, String cli, double interes, String fecha) {
        operacion = operacions;
        crednum = numcredito;
        usuario = usuarion;
        cobrador = cobradors;
        total = totals;
        saldo = saldos;
        numcuota = numcuot;
        cliente = cli;
        totalinteres = interes;
        this.fecha = fecha;
        ini();
    }

    public void GrabaPago() {

        // The interest-paid accumulator is reset before cargaPago and cargaPago2 run, so a second
        // call on the same dialog does not carry over the previous amount.
        totintpagado = 0;
        cargaPago();

        cargaPago2();

        alta(pago);

        // For operation 11 the reception's delivered amount grows by the smaller of saldo and
        // total, e.g. saldo 150000 with total 100000 adds 100000; with saldo 80000 it adds 80000.
        if (operacion == 11) {
            // se suma a lo entregado de la recepción el menor entre saldo y total
            double entregado = 0;
            if (saldo > total) {
                entregado = total;
            } else {
                entregado = saldo;
            }
            ut.executeSQLB("update recepcionhotel set rec_entregado = rec_entregado + " + entregado + " where rec_codigo = " + crednum);
        }

        // Cheque rows are written only after alta, because each one is linked to pago.getCodigo();
        // they are stored only when a cheque list exists and the payment is flagged as paid by
        // cheque.
        if (cheques != null && pago.getCheque() == 1) {

            for (int i = 0; i < cheques.size(); i++) {
                ChequeVO cheque = cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(cliente);

                DAOChequereci.abmCheque(cheque);
            }
        }

        // A ticket is offered only for operation 12 and only when getPc_preventa() is 0;
        // getPc_tipnegocio() 10 selects the motel ticket, any other value the hospedaje ticket
        // built from the active reception.
        if (operacion == 12 && conf.getPc_preventa() == 0) {
            DialogoAviso c = new DialogoAviso(this, true, "Imprimir Tikect??");
            c.show();
            if (c.getReturnStatus() == 1) {
                if (conf.getPc_tipnegocio() == 10) {
                    impticketMotel();
                } else {
                    RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo =" + crednum);
                    ImprimirTicket imp = new ImprimirTicket();
                    // The amount handed over is passed as montoreci plus vuelto, and consumption
                    // plus miscellaneous expenses are sent as one combined figure.
                    imp.ticHospedaje(String.valueOf(rec.getCodigo()), usuario, pago.getVuelto(), pago.getMontoreci() + pago.getVuelto(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(), rec.getRec_totalapagar(), rec.getRec_totalconsumicion() + rec.getRec_totalgastosvarios(), busCanthuespedes(crednum));
                }
            }
        }

        // The dialog is closed in every case once the payment is saved, whether or not a ticket
        // was printed.
        dispose();

    }

    private void confirmaPago() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus() == 1) {
            if (operacion == 10 || operacion == 12) {
                // Both amounts are rounded through cambDecimal and parsed back with cambNumero
                // before comparing, so operations 10 and 12 are saved only when the entered saldo
                // covers the full total at displayed precision.
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut.cambNumero(ut.cambDecimal(total))) {
                    GrabaPago();
                    ((InterfaceCobrocred) getOwner()).actualizaCred();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }

            } else if (operacion == 11) {
                // Operation 11 accepts any positive amount after the same rounding, allowing a
                // partial payment; operation codes other than 10, 11 or 12 save nothing.
                if (ut.cambNumero(ut.cambDecimal(saldo)) > 0) {
                    GrabaPago();
                    ((InterfaceCobrocred) getOwner()).actualizaCred();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir valor a pagar!!!");
                }

            }
        }
    }

    @Override
    public void actualizaCred() {
    }

    /**
     * Returns the unpaid, non-deleted installments of one credit ordered by installment number; an
     * empty list means nothing is pending, and null means the query failed after an error message
     * was shown.
     */
    public static List<VentacoutVO> listaCuotas(int cred) {
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<>();
            String busca = "select * from vencuota where vcta_nrocredito=" + cred + " and vcta_pagado=0 and vcta_borrado = 0" + " order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // Both date columns are trimmed, which assumes they are never null; a null value
                // throws and makes the whole list come back null.
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
                cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
                cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
                cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
                cuota.setCotizaciondia(new CotizacionVO());
                cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
                cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
                cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
                cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
                cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
                cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
                cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
                cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
                cuota.setEntregado(DB.resultset.getDouble("vcta_entrega"));
                cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
                cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
                // The date of the last payment is kept as read, without trimming.
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            // The connection is closed on every path, including the early return of the list.
            DB.desconecta();
        }
    }

    /**
     * Returns the highest det_recibo number, 0 when the table is empty or on error; the connection
     * opened here is not closed by this method.
     */
    private int ultDet_rec() {
        try {
            int num = 0;
            DB.conecta();
            String sql = "select max(dr_nro) as num from det_recibo";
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
     * Inserts one payment row and returns true on success; on any failure it shows the error and
     * returns false, and the connection is closed on both paths.
     */
    public static boolean alta(PagoventaVO pago) {
        try {
            DB.conecta();
            // The first column, pven_nro, is not a parameter: it is computed inside the insert as
            // max(pven_nro)+1, or 1 when the table is empty, so the 93 placeholders start at
            // pven_numventa and parameter 1 binds that column.
            String alta = "insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, "
                    + "pven_tiptcre, pven_numtcre, pven_tiptdeb, pven_numtdeb, pven_cliente, pven_vendedor, "
                    + "pven_totalgs, pven_totald, pven_totalr, pven_totalp,pven_totale, pven_montorgs, pven_montord, "
                    + "pven_montorr, pven_montorp, pven_montore, pven_vuelto, pven_moneda, pven_cdolar, pven_creal, "
                    + "pven_cpeso, pven_ceuro, pven_efectivo, pven_totalefectivo, pven_toteguarani, pven_totedolar, "
                    + "pven_totereal, pven_totepeso, pven_toteeuro, pven_cheque, pven_totalcheque, pven_totcguaranies, "
                    + "pven_totcdolar, pven_totcreal, pven_totcpeso, pven_totceuro, pven_tcredito, pven_totaltcredito, "
                    + "pven_tottcguarani, pven_tottcdolar, pven_tottcreal, pven_tottcpeso, pven_tottceuro, pven_tdebito,"
                    + "pven_totaltdebito,pven_tottdguarani, pven_tottddolar, pven_tottdreal, pven_tottdpeso, pven_tottdeuro, "
                    + "pven_nota, pven_totalnota, pven_totnguarani, pven_totndolar, pven_totnreal, pven_totnpeso, "
                    + "pven_totneuro, pven_borrado, pven_usuario,pven_cobrador, pven_caja, pven_totvueguarani, pven_totvuedolar,"
                    + "pven_totvuereal, pven_totvuepeso, pven_totvueeuro, pven_exoneracion, pven_nrosuboperacion, pven_deposito, pven_interes,"
                    + "pven_giro,pven_totalgiro,pven_totgguarani, pven_totgdolar, pven_totgreal, pven_totgpeso, pven_totgeuro, "
                    + "pven_giromedio, pven_numgiro,pven_depbancario, pven_totaldepbancario, pven_totdbguarani, pven_totdbdolar, pven_totdbreal, pven_totdbpeso,"
                    + "pven_totdbeuro, pven_banco, pven_numdeposito,pven_nrorecibo)"
                    + "values(CASE WHEN(select max(pven_nro)+1 from pagoventa) is null THEN 1 ELSE (select max(pven_nro)+1 from pagoventa) END,"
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
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, pago.getNroperacion());
            DB.stmt.setInt(2, pago.getTipooperacion());
            DB.stmt.setString(3, pago.getFecha());
            DB.stmt.setString(4, pago.getHora());
            DB.stmt.setInt(5, pago.getTiptcredito());
            DB.stmt.setString(6, pago.getNumtcredito());
            DB.stmt.setInt(7, pago.getTiptdebito());
            DB.stmt.setString(8, pago.getNumtdebito());
            DB.stmt.setString(9, pago.getCliente().getCedula());
            DB.stmt.setInt(10, pago.getVendedor());
            DB.stmt.setDouble(11, pago.getTotalgs());
            DB.stmt.setDouble(12, pago.getTotald());
            DB.stmt.setDouble(13, pago.getTotalr());
            DB.stmt.setDouble(14, pago.getTotalp());
            DB.stmt.setDouble(15, pago.getTotale());
            DB.stmt.setDouble(16, pago.getMontoreci());
            DB.stmt.setDouble(17, pago.getMontorecid());
            DB.stmt.setDouble(18, pago.getMontorecir());
            DB.stmt.setDouble(19, pago.getMontorecip());
            DB.stmt.setDouble(20, pago.getMontorecie());
            DB.stmt.setDouble(21, pago.getVuelto());
            DB.stmt.setInt(22, pago.getMoneda());
            DB.stmt.setDouble(23, pago.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(24, pago.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(25, pago.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(26, pago.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(27, pago.getEfectivo());
            DB.stmt.setDouble(28, pago.getTotalefectivo());
            DB.stmt.setDouble(29, pago.getToteguarani());
            DB.stmt.setDouble(30, pago.getTotedolar());
            DB.stmt.setDouble(31, pago.getTotereal());
            DB.stmt.setDouble(32, pago.getTotepeso());
            DB.stmt.setDouble(33, pago.getToteeuro());
            DB.stmt.setInt(34, pago.getCheque());
            DB.stmt.setDouble(35, pago.getTotalcheque());
            DB.stmt.setDouble(36, pago.getTotcguarani());
            DB.stmt.setDouble(37, pago.getTotcdolar());
            DB.stmt.setDouble(38, pago.getTotcreal());
            DB.stmt.setDouble(39, pago.getTotcpeso());
            DB.stmt.setDouble(40, pago.getTotceuro());
            DB.stmt.setInt(41, pago.getTcredito());
            DB.stmt.setDouble(42, pago.getTotaltcredito());
            DB.stmt.setDouble(43, pago.getTottcguarani());
            DB.stmt.setDouble(44, pago.getTottcdolar());
            DB.stmt.setDouble(45, pago.getTottcreal());
            DB.stmt.setDouble(46, pago.getTottcpeso());
            DB.stmt.setDouble(47, pago.getTottceuro());
            DB.stmt.setInt(48, pago.getTdebito());
            DB.stmt.setDouble(49, pago.getTotaltdebito());
            DB.stmt.setDouble(50, pago.getTottdguarani());
            DB.stmt.setDouble(51, pago.getTottddolar());
            DB.stmt.setDouble(52, pago.getTottdreal());
            DB.stmt.setDouble(53, pago.getTottdpeso());
            DB.stmt.setDouble(54, pago.getTottdeuro());
            DB.stmt.setInt(55, pago.getNota());
            DB.stmt.setDouble(56, pago.getTotalnota());
            DB.stmt.setDouble(57, pago.getTotnguarani());
            DB.stmt.setDouble(58, pago.getTotndolar());
            DB.stmt.setDouble(59, pago.getTotnreal());
            DB.stmt.setDouble(60, pago.getTotnpeso());
            DB.stmt.setDouble(61, pago.getTotneuro());
            // Parameter 62 is pven_borrado, always written as 0 so every new payment row starts
            // out not deleted.
            DB.stmt.setDouble(62, 0);
            DB.stmt.setInt(63, pago.getUsuario());
            DB.stmt.setInt(64, pago.getCobrador());
            DB.stmt.setString(65, pago.getCaja());
            DB.stmt.setDouble(66, pago.getTotvueguarani());
            DB.stmt.setDouble(67, pago.getTotvuedolar());
            DB.stmt.setDouble(68, pago.getTotvuereal());
            DB.stmt.setDouble(69, pago.getTotvuepeso());
            DB.stmt.setDouble(70, pago.getTotvueeuro());
            DB.stmt.setDouble(71, pago.getExoneracion());
            DB.stmt.setInt(72, pago.getNrosuboperacion());
            DB.stmt.setInt(73, pago.getPven_deposito());
            DB.stmt.setDouble(74, pago.getPven_interes());
            DB.stmt.setInt(75, pago.getGiro());
            DB.stmt.setDouble(76, pago.getTotalgiro());
            DB.stmt.setDouble(77, pago.getTotgguarani());
            DB.stmt.setDouble(78, pago.getTotgdolar());
            DB.stmt.setDouble(79, pago.getTotgreal());
            DB.stmt.setDouble(80, pago.getTotgpeso());
            DB.stmt.setDouble(81, pago.getTotgeuro());
            DB.stmt.setString(82, pago.getPven_giromedio());
            DB.stmt.setString(83, pago.getPven_numgiro());
            // Parameter 84 fills pven_depbancario with the same getter used for pven_deposito at
            // parameter 73, so both columns always receive the same value.
            DB.stmt.setInt(84, pago.getPven_deposito());
            DB.stmt.setDouble(85, pago.getTotaldepbancario());
            DB.stmt.setDouble(86, pago.getTotdbguarani());
            DB.stmt.setDouble(87, pago.getTotdbdolar());
            DB.stmt.setDouble(88, pago.getTotdbreal());
            DB.stmt.setDouble(89, pago.getTotdbpeso());
            DB.stmt.setDouble(90, pago.getTotdbeuro());
            DB.stmt.setInt(91, pago.getPven_banco());
            DB.stmt.setString(92, pago.getPven_numdeposito());
            DB.stmt.setInt(93, pago.getPven_nrorecibo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar pago de venta!!!" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
