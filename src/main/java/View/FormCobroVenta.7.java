package View;

import Controler.DAOCotizacion;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FormCobroVenta extends JDialog implements InterfaceVenta, InterfaceVentacred, InterfaceCheque {

    private int moneda = 0;

    private JCheckBox cbCheque;
    private JCheckBox cbEfectivo;
    private JCheckBox cbNota;
    private JCheckBox cbSeña;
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

    private double totalefectivo;

    private double totalcheque;

    private double totaltcredito;

    private double totaltdebito;

    private double totalnota;

    private int tipoventa;

    private int vendedorp;

    private int numventap;

    private int usuariop;

    private PagoventaVO pago;

    private String fechaPago = "";

    private String clientep = "";

    PanControlVO conf = DAOPanControl.busca();

    /**
     * Converts a guaraní amount into currency m by dividing by that currency's rate, read fresh
     * from DAOCotizacion on every call. Codes: 0 guaraní (returned unchanged), 1 dollar, 2 real, 3
     * peso, 4 euro. Any other code returns 0. Example: 7000000 Gs with dolarventa 7000 gives 1000
     * dollars. A rate of 0 gives Infinity or NaN, since this is double division.
     */
    public double aCambio(double valorg, int m) {
        // valorg->valor a cambio
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (m == 0) {
            resul = valorg;
        };
        if (m == 1) {
            // Only the dollar depends on the field moneda: 0 uses the selling rate, any other
            // value uses the buying rate. The other currencies always use their selling rate.
            if (moneda == 0) {
                resul = valorg / cotizacion.getDolarventa();
            } else {
                resul = valorg / cotizacion.getDolarcompra();
            };
        };
        if (m == 2) {
            resul = valorg / cotizacion.getRealventa();
        };
        if (m == 3) {
            resul = valorg / cotizacion.getPesoventa();
        };
        if (m == 4) {
            resul = valorg / cotizacion.getEuroventa();
        };
        return resul;
    }

    /**
     * Inverse of aCambio: multiplies an amount in currency monedaoringen by its rate to get
     * guaraníes. It uses the same codes and the same dollar rule, so a value converted both ways
     * returns to itself only when moneda is unchanged in between. Example: 1000 dollars at
     * dolarventa 7000 gives 7000000 Gs. Unknown codes return 0.
     */
    public double aGuarani(double valorg, int monedaoringen) {
        //valorg -> valor aguaranies  monedaoringen -> de donde vienen
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (monedaoringen == 0) {
            resul = valorg;
        }
        if (monedaoringen == 1) {
            if (moneda == 0) {
                resul = valorg * cotizacion.getDolarventa();
            } else {
                resul = valorg * cotizacion.getDolarcompra();
            };
        };
        if (monedaoringen == 2) {
            resul = valorg * cotizacion.getRealventa();
        };
        if (monedaoringen == 3) {
            resul = valorg * cotizacion.getPesoventa();
        };
        if (monedaoringen == 4) {
            resul = valorg * cotizacion.getEuroventa();
        };
        return resul;
    }

    /**
     * Carga los valores del Objeto PagoventaVO
     */
    private void cargaPago() {

        // ---- Carga valores al Objeto de Pagoventa
        pago = new PagoventaVO();
        pago.setNroperacion(numventap);
        // The new code is the last stored code plus one, read when the object is built.
        pago.setCodigo(DAOPagoventa.ultimoCod() + 1);

        //-- Parte de Control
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

        // Combo items must read "number - text". The part before " - " must parse as an int, or
        // parseInt throws NumberFormatException. With nothing selected, getItemAt(-1) returns null
        // and split throws NullPointerException.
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

        //Cargar segun ComboBox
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

        // ----- Establece el total a pagar
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText())); // Total a Pagar en guaranies
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));

        // -- Saldo Recibido
        if (!rbContado.isSelected()) // Si no se tilda contado
        {
            // For credit sales this runs before the saldo labels are read below, so whatever it
            // leaves in those labels is what gets stored as the amount received.
            lPago(0.00, usuariop, numventap, clientep, tipoventa, fechaPago);
        }

        pago.setMontoreci(ut.cambNumero(lbSaldoguarani.getText())); // Saldo recibido en GS
        pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
        pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
        pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
        pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));

        // -- Saldo Faltante
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText())); // Faltante Acumulado GS

        // -- Vuelto Entregado
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText())); // Vuelto GS

        // ----- Cargar CotizacionVO
        pago.setCotizaciondia(new CotizacionVO());
        // The day's rates stored with the payment come from utGen, not from the DAOCotizacion
        // rates used by aCambio/aGuarani. Only selling rates are recorded.
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());

        // ----- Parte de la Caja
        // ------ Efectivo
        if (cbEfectivo.isSelected()) {
            pago.setEfectivo(1);
        } else {
            pago.setEfectivo(0);
        }
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));

        // Moneda is 1 guaraní, 2 dollar, 3 real, 4 peso, checked in that order, with 5 when none
        // of those four is positive. Euro amounts therefore also give 5. Each payment block below
        // reassigns moneda, so the block that runs last, notes, determines the stored value.
        if (pago.getToteguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotedolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotereal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotepeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ Cheque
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

        // ------ Tarjeta de Credito
        if (cbTcredito.isSelected()) {
            pago.setTcredito(1);
        } else {
            pago.setTcredito(0);
        }

        // The card type and number were already set above; they are set again here with the same
        // values, so the same combo format rule applies.
        tip = (String) cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());

        pago.setTotaltcredito(totaltcredito);
        pago.setTottcguarani(ut.cambNumero(txtDtcreguarani.getText()));
        pago.setTottcdolar(ut.cambNumero(txtDtcredolar.getText()));
        pago.setTottcreal(ut.cambNumero(txtDtcrereal.getText()));
        pago.setTottcpeso(ut.cambNumero(txtDtcrepeso.getText()));
        pago.setTottceuro(ut.cambNumero(txtDtcreeuro.getText()));

        if (pago.getTottcguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottcdolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottcreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottcpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ Tarjeta Debito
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

        pago.setTottdguarani(ut.cambNumero(txtDtdebguarani.getText()));
        pago.setTottddolar(ut.cambNumero(txtDtdebdolar.getText()));
        pago.setTottdreal(ut.cambNumero(txtDtdebreal.getText()));
        pago.setTottdpeso(ut.cambNumero(txtDtdebpeso.getText()));
        pago.setTottdeuro(ut.cambNumero(txtDtdebeuro.getText()));

        if (pago.getTottdguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTottddolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTottdreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTottdpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // ------ NCD
        if (cbNota.isSelected()) {
            pago.setNota(1);
        } else {
            pago.setNota(0);
        }

        pago.setTotalnota(totalnota);

        // The note amounts are read from the txtVehiculo* fields.
        pago.setTotnguarani(ut.cambNumero(txtVehiculoguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtVehiculodolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtVehiculoreal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtVehiculopeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtVehiculoeuro.getText()));

        if (pago.getTotnguarani() > 0) {
            pago.setMoneda(1);
        } else if (pago.getTotndolar() > 0) {
            pago.setMoneda(2);
        } else if (pago.getTotnreal() > 0) {
            pago.setMoneda(3);
        } else if (pago.getTotnpeso() > 0) {
            pago.setMoneda(4);
        } else {
            pago.setMoneda(5);
        }

        // A new payment is always stored as not deleted.
        pago.setBorrado(0);

        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));

        // The deposit comes from the control panel configuration loaded when the form was created,
        // not at payment time.
        pago.setPven_deposito(conf.getPc_deposito());

        // Seña
        if (cbSeña.isSelected()) {
            pago.setSena(1);
        } else {
            pago.setSena(0);
        }
        // The deposit-on-account amounts are read from the txtDefectivo*1 fields and stored
        // whether or not cbSeña is ticked.
        pago.setSenaguarani(ut.cambNumero(txtDefectivoguarani1.getText()));
        pago.setSenadolar(ut.cambNumero(txtDefectivodolar1.getText()));
        pago.setSenareal(ut.cambNumero(txtDefectivoreal1.getText()));
        pago.setSenapeso(ut.cambNumero(txtDefectivopeso1.getText()));
        pago.setSenaeuro(ut.cambNumero(txtDefectivoeuro1.getText()));

        // The cash movement is recorded only for cash sales, and only after every field of pago
        // has been filled.
        if (rbContado.isSelected()) {
            InsertarEgreso(pago);
        };

    } // Fin del Metodo
}
