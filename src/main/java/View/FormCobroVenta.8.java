package View;

import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;

import Model.ChequeVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Payment dialog for a sale. Its owner window must implement InterfaceVenta, because GrabaPago2
 * casts getOwner() to it to report the finished sale.
 */
public class FormCobroVenta extends JDialog implements
        InterfaceVenta, InterfaceVentacred, InterfaceCheque {

    private int moneda = 0;

    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JComboBox cmbVendedor;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JRadioButton rbContado;
    private JRadioButton rbContado1;
    private JRadioButton rbCredito;
    private JRadioButton rbCreditoEntrega;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivodolar1;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoeuro1;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivoguarani1;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivopeso1;
    private JTextField txtDefectivoreal;
    private JTextField txtDefectivoreal1;
    private JTextField txtDtcredolar;
    private JTextField txtDtcreeuro;
    private JTextField txtDtcreguarani;
    private JTextField txtDtcrepeso;
    private JTextField txtDtcrereal;
    private JTextField txtDtdebdolar;
    private JTextField txtDtdebeuro;
    private JTextField txtDtdebguarani;
    private JTextField txtDtdebpeso;
    private JTextField txtDtdebreal;
    private JTextField txtEntvuedolar;
    private JTextField txtEntvueeuro;
    private JTextField txtEntvueguarani;
    private JTextField txtEntvuepeso;
    private JTextField txtEntvuereal;
    private JTextField txtFefectivoguarani;
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JTextField txtVefectivoguarani;
    private JTextField txtVehiculodolar;
    private JTextField txtVehiculoeuro;
    private JTextField txtVehiculoguarani;
    private JTextField txtVehiculopeso;
    private JTextField txtVehiculoreal;

    private utGen ut = new utGen();

    private double saldo, totalefectivo, totalcheque, totaltcredito, totaltdebito, totalnota;

    private double total;

    private int tipoventa, vendedorp, numventap, usuariop;

    private List<ChequeVO> cheques;

    private PagoventaVO pago;

    private String fechaPago = "";

    private String clientep = "";

    /**
     * This is read once, when the dialog is built. Later changes to the control panel are not seen
     * until a new dialog is opened.
     */
    PanControlVO conf = DAOPanControl.busca();

    // Carga los datos del pago en dolares
    private void cargaPagoDolar() {
        // A new PagoventaVO is built on every call, so nothing from an earlier attempt carries
        // over.
        pago = new PagoventaVO();
        pago.setNroperacion(numventap);
        // The next code is the last stored code plus one, read at this moment. It only stays
        // unique if no other payment is stored between this read and the save.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
        pago.setFecha(fechaPago);
        pago.setHora(ut.getHora());
        if (rbContado.isSelected()) {
            pago.setTipooperacion(1);
        }
        if (rbCredito.isSelected()) {
            pago.setTipooperacion(2);
        }
        if (rbCreditoEntrega.isSelected()) {
            pago.setTipooperacion(3);
        }
        // Combo items are expected as "<number> - <text>". Only the part before " - " is parsed.
        // With no item selected, getItemAt(-1) returns null and split fails. Text before " - "
        // that is not a number makes parseInt throw.
        String tip = (String) cmbTcredito
                .getItemAt(cmbTcredito.getSelectedIndex());
        String[] temp = new String[2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(clientep);
        // Vendedor
        if (cmbVendedor.getItemCount() > 0) {
            String ven = (String) cmbVendedor.getItemAt(cmbVendedor
                    .getSelectedIndex());
            String[] tempv = ven.split(" - ");
            vendedorp = Integer.parseInt(tempv[0]);
        } else {
            vendedorp = 0;
        }
        pago.setVendedor(vendedorp);
        pago.setUsuario(usuariop);
        pago.setCaja(ut.nombrePC());
        pago.setTotalgs(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotald(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // For any sale that is not cash, lPago runs before the received amounts below are read, so
        // those amounts reflect whatever lPago leaves in the labels.
        if (!rbContado.isSelected()) {
            lPago(0.0, usuariop, numventap, clientep, tipoventa, fechaPago);
        }
        pago.setMontoreci(ut.cambNumero(lbSaldodolar.getText()));
        pago.setMontorecid(ut.cambNumero(lbSaldoguarani.getText()));
        pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
        pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
        pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        // Efectivo
        if (cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
            pago.setEfectivo(0);
        }
        // Cash breakdown and currency are only filled for cash sales. Other sale types keep the
        // PagoventaVO defaults for these fields.
        if (rbContado.isSelected()) {
            pago.setTotalefectivo(totalefectivo);
            pago.setToteguarani(ut.cambNumero(txtDefectivodolar.getText()));
            pago.setTotedolar(ut.cambNumero(txtDefectivoguarani.getText()));
            pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
            pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
            pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
            // Actualiza moneda
            if (pago.getToteguarani() > 0) {
                pago.setMoneda(2);
            } else if (pago.getTotedolar() > 0) {
                pago.setMoneda(1);
            } else if (pago.getTotereal() > 0) {
                pago.setMoneda(3);
            } else if (pago.getTotepeso() > 0) {
                pago.setMoneda(4);
            } else {
                pago.setMoneda(5);
            }
        }
        // Cheque
        if (cbCheque.isSelected()) {
            pago.setCheque(1);
        } else {
            pago.setCheque(0);
        }
        // Cheque totals are copied whether or not the cheque box is ticked; the flag set just
        // above is what marks the cheque as used.
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
        // Actualiza moneda
        if (pago.getTotcguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotcdolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Tarjeta de Credito
        if (cbTcredito.isSelected()) {
            pago.setTcredito(1);
        } else {
            pago.setTcredito(0);
        }
        // The card type and number are read again here with the same "<number> - <text>" format
        // rule as above, replacing the values set earlier.
        tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        pago.setTotaltcredito(totaltcredito);
        pago.setTottcguarani(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcdolar(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));
        // Actualiza moneda
        if (pago.getTottcguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottcdolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Tarjeta Debito
        if (cbTdebito.isSelected()) {
            pago.setTdebito(1);
        } else {
            pago.setTdebito(0);
        }
        tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setTotaltdebito(totaltdebito);
        pago.setTottdguarani(ut.cambNumero(txtDtdebdolar.getText()));
        pago.setTottddolar(ut.cambNumero(txtDtdebguarani.getText()));
        pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
        pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
        pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));
        // Actualiza moneda
        if (pago.getTottdguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottddolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottdreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottdpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // Nota
        if (cbNota.isSelected()) {
            pago.setNota(1);
        } else {
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtVehiculodolar.getText()));
        pago.setTotndolar(ut.cambNumero(txtVehiculoguarani.getText()));
        pago.setTotnreal(ut.cambNumero(txtVehiculoreal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtVehiculopeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtVehiculoeuro.getText()));
        // Actualiza moneda
        if (pago.getTotnguarani() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotndolar() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotnreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotnpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }
        // 0 marks the payment as not deleted.
        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The deposit comes from the control panel loaded when the dialog was built.
        pago.setPven_deposito(conf.getPc_deposito());

    }

    @Override
    public void ventaCre(double total, double entregado, String cliente,
            int numventa, int tipoperacion) {
    }

    /**
     * Asks for confirmation, then runs one branch per selected sale type. Nothing happens unless
     * the dialog returns 1. Each failed check only shows a message and leaves this dialog open.
     */
    private void confirmaPago() {
        DialogoAviso d = new DialogoAviso(this, true,
                "Desea Confirmar venta?");
        d.show();

        if (d.getReturnStatus() == 1) {
            // Single quotes in the id are doubled so the value stays inside the SQL string
            // literal. The client is looked up only to build the limit-exceeded message.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_credit, " + "cli_vendedor," + "cli_contribuyente, "
                    + "trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, " + "trim(cli_ruc)cli_ruc, "
                    + "cli_dv, trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
                    + ut.trim(clientep).replace("'", "''") + "'");

            // Available credit for the client; both credit branches compare against it.
            double saldocredito = recSaldoAdelanto(clientep);
            if (rbContado.isSelected()) {
                // Both sides go through cambDecimal and back through cambNumero, so they are
                // compared at the same displayed precision. A received amount that only falls
                // short in hidden decimals still counts as full payment.
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut
                        .cambNumero(ut.cambDecimal(total))) {
                    tipoventa = 1;
                    GrabaPago(0);
                } else {
                    JOptionPane
                            .showMessageDialog(null,
                                    "Favor introducir valor total de venta contado!!!");
                }
            }
            if (rbContado1.isSelected()) {
                if (ut.cambNumero(ut.cambDecimal(saldo)) >= ut
                        .cambNumero(ut.cambDecimal(total))) {
                    // Cash sale of type 9 is saved through GrabaPago2 instead of GrabaPago.
                    tipoventa = 9;
                    GrabaPago2(0);
                } else {
                    JOptionPane
                            .showMessageDialog(null,
                                    "Favor introducir valor total de venta contado!!!");
                }
            }
            if (rbCredito.isSelected()) {
                // Client id "1" is refused credit.
                if (!ut.trim(clientep).equals("1")) {
                    // The limit check is skipped entirely when pc_controlalimite is 1.
                    if (saldocredito >= total
                            || conf.getPc_controlalimite() == 1) {
                        tipoventa = 2;
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.setUsuario(usuariop);
                        FormVentaCredito.setMoneda(moneda);
                        // Total and received amount are converted to the selected currency before
                        // they are handed to the credit form.
                        credito.ventaCre(aCambio(total, moneda), aCambio(saldo, moneda), clientep, numventap, 0);
                        credito.setVisible(true);

                    } else {
                        JOptionPane.showMessageDialog(null, "El cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n a sobrepasado limite de credito. \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(saldocredito));
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Nose puede dar venta credito a cliente ocasional!!!");
                }
            }

            if (rbCreditoEntrega.isSelected()) {
                if (!ut.trim(clientep).equals("1")) {
                    // A credit sale with a down payment needs a down payment above zero and below
                    // the total. The credit that must be available is only the remainder. Example:
                    // total 100000 with 30000 paid down requires 70000 of available credit.
                    if (ut.cambNumero(ut.cambDecimal(saldo)) > 0) {
                        if (ut.cambNumero(ut.cambDecimal(saldo)) < total) {
                            if (saldocredito >= ut.cambNumero(ut
                                    .cambDecimal(total - saldo))
                                    || conf.getPc_controlalimite() == 1) {
                                tipoventa = 3;
                                FormVentaCredito credito = new FormVentaCredito(this, true);
                                double gua = ut.cambNumero(txtDefectivoguarani1.getText());
                                double dol = ut.cambNumero(txtDefectivodolar1.getText());
                                double rea = ut.cambNumero(txtDefectivoreal1.getText());
                                double pes = ut.cambNumero(txtDefectivopeso1.getText());
                                double eur = ut.cambNumero(txtDefectivoeuro1.getText());
                                ut.cambNumero(txtVehiculoguarani.getText());
                                ut.cambNumero(txtVehiculodolar.getText());
                                ut.cambNumero(txtVehiculoreal.getText());
                                ut.cambNumero(txtVehiculopeso.getText());
                                ut.cambNumero(txtVehiculoeuro.getText());
                                FormVentaCredito.setMoneda(moneda);
                                // The down payment is passed per currency, taken from the second
                                // set of cash fields.
                                credito.setSena(gua, dol, rea, pes, eur);
                                credito.ventaCre(aCambio(total, moneda), aCambio(saldo, moneda), clientep, numventap, 0);
                                credito.setVisible(true);
                            } else {
                                JOptionPane.showMessageDialog(null, "El cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n a sobrepasado limite de credito. \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(saldocredito));
                            }
                        } else {
                            // A down payment equal to or above the total is refused here.
                            JOptionPane.showMessageDialog(this, "Entrega pasa a total de la venta!!!");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor introducir entrega de venta credito con entrega!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Nose puede dar venta credito a cliente ocasional!!!");
                }
            }
        }
    }

    /**
     * Metodo para grabar el Pago!!!!!
     */
    public void GrabaPago2(int numcred) {
        try {
            // These are read before cargaPago so the values reported to the owner are the ones on
            // screen at confirmation.
            double entrega = ut.cambNumero(lbSaldoguarani.getText());
            double vuelto = ut.cambNumero(txtVefectivoguarani.getText());
            cargaPago();
            // Any failure while passing the shortfall is ignored so that saving continues.
            try {
                FormVentaDist.pasarFaltante(pago.getToteguarani(), pago.getTotedolar(), pago.getTotereal(), pago.getTotepeso(), pago.getToteeuro());
            } catch (Exception e) {
                
            }
            // A second payment record is stored only when cheques were entered and the cheque flag
            // is set. It replaces the payment built by cargaPago and has tipooperacion 1.
            if (cheques != null && pago.getCheque() == 1) {
                pago = new PagoventaVO();
                pago.setNroperacion(numventap);
                pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
                pago.setFecha(fechaPago);
                pago.setHora(ut.getHora());
                pago.setTipooperacion(1);
                String tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
                String[] temp = new String[2];
                temp = tip.split(" - ");
                pago.setTiptcredito(Integer.parseInt(temp[0]));
                pago.setNumtcredito(txtNumtcredito.getText());
                tip = (String) cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
                temp = tip.split(" - ");
                pago.setTiptdebito(Integer.parseInt(temp[0]));
                pago.setNumtdebito(txtNumtdebito.getText());
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(clientep);
                // Vendedor
                if (cmbVendedor.getItemCount() > 0) {
                    String ven = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                    String[] tempv = ven.split(" - ");
                    vendedorp = Integer.parseInt(tempv[0]);
                } else {
                    vendedorp = 0;
                }
                pago.setVendedor(vendedorp);
                pago.setUsuario(usuariop);
                pago.setCaja(ut.nombrePC());
                if (cbCheque.isSelected()) {
                    pago.setCheque(1);
                } else {
                    pago.setCheque(0);
                }
                pago.setTotalcheque(totalcheque);
                pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
                pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
                pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
                pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
                pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
                pago.setCotizaciondia(new CotizacionVO());
                pago.getCotizaciondia().setDolarventa(ut.getDolar());
                pago.getCotizaciondia().setRealventa(ut.getReal());
                pago.getCotizaciondia().setPesoventa(ut.getPeso());
                pago.getCotizaciondia().setEuroventa(ut.getEuro());
                // Actualiza moneda
                if (pago.getTotcguarani() > 0) {
                    pago.setMoneda(1);
                } else if (pago.getTotcdolar() > 0) {
                    pago.setMoneda(2);
                } else if (pago.getTotcreal() > 0) {
                    pago.setMoneda(3);
                } else if (pago.getTotcpeso() > 0) {
                    pago.setMoneda(4);
                } else {
                    pago.setMoneda(5);
                }
                // The payment is stored before the cheques so that each cheque can carry its code
                // as the operation number.
                DAOPagoventa.alta(pago);

                // Every cheque is stamped with this payment's user, its code and the client id,
                // then stored one by one. A failure partway leaves the earlier cheques stored.
                for (int i = 0; i < cheques.size(); i++) {
                    ChequeVO cheque = cheques.get(i);
                    cheque.setUsuario(pago.getUsuario());
                    cheque.setNumoperacion(pago.getCodigo());
                    cheque.setCodpersona(clientep);
                    DAOChequereci.abmCheque(cheque);
                }
            }
            int legal = 1;

            // LLAMA AL METODO PARA PRESENTAR DATOS EN CADA FORMULARIO!!!!
            ((InterfaceVenta) getOwner()).confirmaVenta(tipoventa, usuariop, vendedorp, vuelto, entrega, legal);
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    
}
