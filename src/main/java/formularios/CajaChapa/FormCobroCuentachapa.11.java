/*
 * Distributes an amount received from a customer over the installments of their credits, stopping
 * when the amount runs out. Within each installment, late interest is paid first and then the
 * principal still owed. entTotcredito walks every credit listed for the customer, while
 * entXcredito works only on the credit crednum. Both update each installment and its credit
 * through the DAOs, build one multi-row insert into det_recibo, and finish by stamping
 * vcta_ultimo. The fields fecha, pago, cliente, crednum, saldo and totalintereses must be set
 * before either runs; totintpagado, numeroventa, ncpp and mayordiaAtrazo carry results back out.
 */
package formularios.CajaChapa;

import Controler.DAOInteres;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/*
 * Dialog that applies a payment to a customer's credit account. The amount received
 * is distributed over the installments of each credit, the late interest owed is
 * recorded, the installment and credit records are updated, and the receipt detail
 * lines are written.
 */
public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    /**
     * Static, so every instance shares it; its selected item becomes the bank part of the
     * deposit-slip text stored on each installment that is touched.
     */
    public static JComboBox cmbBanco;
    /**
     * When not empty, it is joined with the bank as "bank - number" into vcta_boletadeposito; when
     * empty, an empty string is stored instead.
     */
    private JTextField txtNumtcredito1;
    /**
     * Cash amount parsed with ut.cambNumero; entXcredito subtracts it from saldo before
     * distributing the rest.
     */
    private JTextField txtVefectivoguarani;
    /**
     * Used only as a switch: above zero, interest is computed and charged; otherwise each
     * installment keeps its stored interest fields unchanged.
     */
    private double totalintereses;

    private utGen ut = new utGen();
    private double saldo;
    /**
     * Loaded once when the dialog is built; getIntmora is the percentage per day of delay used in
     * the interest formula.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Payment date, compared against due dates and last-payment dates and written as last-payment
     * date, payment date and vcta_ultimo.
     */
    private String fecha = "";
    /**
     * Interest actually taken from the amount in the last run; each method resets it on entry.
     */
    private double totintpagado = 0;
    private String numeroventa = "";
    /**
     * Each processed installment number followed by "-"; never cleared here, so repeated calls
     * keep appending.
     */
    private String ncpp = "";
    /**
     * Largest number of days of delay seen; it only ever grows.
     */
    private int mayordiaAtrazo = 0;

    /**
     * Spreads saldo over all of the customer's credits in the order returned by
     * DAOVentacred.listar, installment by installment, until the amount is used up.
     */
    private void entTotcredito() {

        List<VentacredVO> liscre = DAOVentacred.listar(ut.trim(cliente));

        totintpagado = 0;
        double entregado = saldo;

        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)";
        sql += "values";
        // Each row gets the next number after the value returned by ultDet_rec, because dr_nro is
        // incremented before each row is added.
        int dr_nro = ultDet_rec();

        for (int i = 0; i < liscre.size() && entregado > 0; i++) {

            VentacredVO credit = liscre.get(i);

            // Collects each visited credit's sale number, with a separator, onto what is already
            // in numeroventa.
            numeroventa = numeroventa + ut.trim(credit.getNumventa() + "; ");

            List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

            for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {

                dr_nro++;

                VentacoutVO cuotdat = listacuot.get(c);

                // cuota carries only the keys and the fields to be written; cuotdat is the stored
                // row that all calculations read from.
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));

                double interes = 0;

                ncpp = ncpp + "" + cuota.getNumcuota() + "-";

                double totinte = 0;

                // Interest applies only to an unpaid installment when comparaFecha of fecha
                // against its due date is negative.
                if (totalintereses > 0 && cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getFechavencimiento())) < 0) {

                    int dias = 0;

                    // For a partly paid installment, the smaller of the day counts measured from
                    // the last payment and from the due date is used, clamped at zero.
                    if (cuotdat.getEntregado() > 0) {

                        int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                        int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                        // Se compara en funcion del menor de los dias
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }
                        if (dias < 0) {
                            dias = 0;
                        }

                    } else {

                        dias = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));
                        if (dias < 0) {
                            dias = 0;
                        }
                    }

                    // Interest is charged on the unpaid balance per day: for totalpagar 100000,
                    // entregado 40000, intmora 0.1 and 10 days, it is 60000 × 0.1 / 100 × 10 =
                    // 600.
                    totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;

                    if (mayordiaAtrazo < dias) {
                        mayordiaAtrazo = dias;
                    }
                }

                // Interest is covered before principal. When the amount covers it, entinteres is
                // set to the full interest and the pending interest is set to 0. Otherwise
                // everything left goes to interest: with 600 owed and 250 left, entinteres grows
                // by 250, 350 stays pending and nothing remains for principal.
                if (entregado >= totinte) {

                    cuota.setVcta_fechaultpago(fecha);
                    if (totalintereses > 0) {
                        cuota.setVcta_entinteres(totinte);
                        interes = totinte;
                        totintpagado += totinte;
                        cuota.setVcta_interes(0);
                        entregado -= totinte;

                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                } else {
                    cuota.setVcta_fechaultpago(fecha);
                    if (totalintereses > 0) {
                        totintpagado += entregado;
                        interes = entregado;
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                        cuota.setVcta_interes(totinte - entregado);
                        entregado = 0;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                }

                // Principal still owed, taken from the stored row, so it excludes interest.
                double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();

                // The installment is fully settled: it is marked paid, and its detail row records
                // principal plus the interest taken for it.
                if (entregado >= falta) {
                    cuota.setFechapago(fecha);
                    cuota.setPagado(1);
                    cuota.setEntregado(cuotdat.getEntregado() + falta);
                    entregado -= falta;

                    //Agrega el detalle de la cuota.
                    sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (falta + interes) + ", '"
                            + ut.fechaActual() + "'," + credit.getCodigo() + ", " + interes + "),");

                    if (txtNumtcredito1.getText().length() > 0) {
                        cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                    } else {
                        cuota.setVcta_boletadeposito("");
                    }

                    DAOVentacuota.updateCuota(cuota);

                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(ut.trim(cliente));
                    credito1.setCodigo(cuotdat.getNumcredito());
                    // Re-reads the credit so that entrega and saldo include any changes already
                    // written for earlier installments of the same credit in this loop.
                    credito1 = DAOVentacred.Busca(credito1);

                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(ut.trim(cliente));
                    credact.setEntrega(credito1.getEntrega() + falta);
                    credact.setSaldo(credito1.getSaldo() - falta);

                    // When creditoCancelado reports the credit as settled, its saldo is forced to
                    // 0 and its cancelled flag is set to 1.
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0d);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                    DAOVentacred.updateCredito(credact);

                } else {

                    // Partial payment: the whole remainder goes to this installment, which stays
                    // unpaid with no payment date; entregado is then set to zero, which ends both
                    // loops.
                    cuota.setEntregado(cuotdat.getEntregado() + entregado);
                    cuota.setFechapago("");

                    sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (entregado + interes) + ", '"
                            + ut.fechaActual() + "'," + credit.getCodigo() + ", " + interes + "),");

                    if (txtNumtcredito1.getText().length() > 0) {
                        cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                    } else {
                        cuota.setVcta_boletadeposito("");
                    }

                    DAOVentacuota.updateCuota(cuota);

                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(ut.trim(cliente));
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);

                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(ut.trim(cliente));
                    credact.setEntrega(credito1.getEntrega() + entregado);
                    credact.setSaldo(credito1.getSaldo() - entregado);

                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0d);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                    DAOVentacred.updateCredito(credact);
                    entregado = 0;
                }

            }

        }

        // Drops the trailing comma left by the last appended row.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        // Stamps fecha on every installment of crednum, whichever credits the loop visited.
        String sql3 = "UPDATE vencuota SET vcta_ultimo='" + fecha.replace("'", "''") + "' WHERE vcta_nrocredito=" + crednum;
        ut.executeSQL(sql3);

    }

    /**
     * Same distribution as entTotcredito, but only over the installments of credit crednum, with
     * the cash field deducted first; for tipoperacion 7 it also prepares a matching update for
     * judiciales.
     */
    private void entXcredito() {
        totintpagado = 0;
        // For example, a saldo of 500000 with 200000 parsed from the cash field leaves 300000 to
        // distribute.
        double entregado = saldo - ut.cambNumero(txtVefectivoguarani.getText());
        double interes = 0;

        VentacredVO credit = new VentacredVO();
        credit.setCodigo(crednum);
        credit.setCliente(new ClienteVO());
        credit.getCliente().setCedula(ut.trim(cliente));
        // Loads the stored credit to obtain its sale number and tipoperacion.
        credit = DAOVentacred.Busca(credit);

        numeroventa = ut.trim(credit.getNumventa() + ";");

        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)";
        sql += "values";

        String sqlUp = "";

        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

        int dr_nro = ultDet_rec();
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            VentacoutVO cuotdat = listacuot.get(c);
            ncpp = ncpp + "" + cuotdat.getNumcuota() + "-";
            dr_nro++;

            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));

            interes = 0;
            double totinte = 0;

            // Credits with tipoperacion 7 never accrue late interest here.
            if (totalintereses > 0 && credit.getTipoperacion() != 7 && cuotdat.getPagado() == 0
                    && cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getFechavencimiento())) < 0) {

                int dias = 0;

                if (cuotdat.getEntregado() > 0) {

                    int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                    // Se compara en funcion del menor de los dias
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }

                } else {

                    dias = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));
                    if (dias < 0) {
                        dias = 0;
                    }
                }

                totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;

                if (mayordiaAtrazo < dias) {
                    mayordiaAtrazo = dias;
                }
            }

            if (entregado >= totinte) {

                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {

                    cuota.setVcta_entinteres(totinte);
                    interes = totinte;
                    totintpagado += totinte;
                    cuota.setVcta_interes(0);
                    entregado -= totinte;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }

            } else {

                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {

                    totintpagado += entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
            }

            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();

            if (entregado >= falta) {

                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado -= falta;

                // For tipoperacion 7, prepares a statement marking the customer's matching
                // judiciales installment as fully delivered.
                if (credit.getTipoperacion() == 7) {

                    sqlUp = "update judiciales set ju_entrega=ju_monto, ju_pagado=1"
                            + "where trim(ju_cliente)='" + ut.trim(cliente).replace("'", "''") + "' and ju_cuota=" + cuotdat.getNumcuota() + " and ju_borrado = 0;";

                }
                // Unlike entTotcredito, the credit column here is written from crednum.
                sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (falta + interes) + ", '"
                        + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuota(cuota);

                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);

                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega() + falta);
                credact.setSaldo(credito1.getSaldo() - falta);

                if (creditoCancelado(crednum)) {
                    credact.setSaldo(0d);
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }

                DAOVentacred.updateCredito(credact);

            } else {

                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                cuota.setFechapago("");

                if (credit.getTipoperacion() == 7) {
                    // Partial payment on a tipoperacion 7 credit: the amount is added to
                    // ju_entrega of the matching installment.
                    sqlUp = "update judiciales set ju_entrega=ju_entrega+" + entregado + "where trim(ju_cliente)='" + ut.trim(cliente).replace("'", "''")
                            + "' and ju_cuota=" + cuotdat.getNumcuota() + " and ju_borrado = 0;";
                }

                sql = sql.concat("(" + dr_nro + ", " + pago.getCodigo() + ", " + cuota.getNumcuota() + ", " + (entregado + interes) + ", '"
                        + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(cmbBanco.getSelectedItem().toString().trim() + " - " + txtNumtcredito1.getText());
                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuota(cuota);

                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);

                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega() + entregado);
                credact.setSaldo(credito1.getSaldo() - entregado);

                if (creditoCancelado(crednum)) {
                    credact.setSaldo(0d);
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }

                DAOVentacred.updateCredito(credact);
                entregado = 0;
            }

        }

        // Runs the detail rows first, then the judiciales statement (which is still empty when the
        // credit is not tipoperacion 7), then the vcta_ultimo stamp.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        ut.executeSQL(sqlUp);
        String sql3 = "UPDATE vencuota SET vcta_ultimo='" + fecha.replace("'", "''") + "' WHERE vcta_nrocredito=" + crednum;
        ut.executeSQL(sql3);

    }

    /**
     * Its codigo becomes dr_nropago on every detail row written.
     */
    private PagoventaVO pago;
    /**
     * The credit number used by entXcredito and by the final vcta_ultimo update in both methods.
     */
    private int crednum;
    /**
     * Customer cédula; it is trimmed before every use as a key.
     */
    private String cliente;

}
