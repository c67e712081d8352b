package View;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.ReportRecibo1copia;
import Util.utGen;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

public class FormCobroGymMonto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    private JLabel lbExoneradoguarani;
    private JLabel lbSaldoguarani;
    private JLabel lbTotalguarani;
    private JTextField txtVefectivoguarani;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;

    private utGen ut = new utGen();
    private double saldo;
    InteresVO inte = DAOInteres.buscaInt();
    private PanControlVO conf = DAOPanControl.busca();
    private String fecha = "";
    private double totintpagado = 0;

    /**
     * Builds the 18 receipt fields and prints them. Operations 4 and 15 print the receipt for a
     * cancelled installment, and operation 5 prints the receipt for a delivery against installment
     * 1.
     */
    private void imprimirReciDis() {
        //imprime al cancelar la cuota
        if (operacion == 4 || operacion == 15) {
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(numcuota);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String[] datos = new String[18];
            datos[0] = cuotas.getFechavencimiento();
            datos[1] = cuotas.getCliente().getCedula();
            datos[2] = String.valueOf(cuotas.getNumcuota());
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            //calculo de interes
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(fecha));
            // Days late and interest are printed only when the installment is past due and
            // interest was charged; otherwise both fields show 0.
            if (dias >= 0 && totalinteres > 0) {
                double totinte = ((cuotas.getTotalpagar() - cuotas.getEntregado()) * inte.getIntmora() / 100) * dias;
                datos[5] = ut.cambDecimal(totintpagado);
                datos[4] = String.valueOf(dias);
            } else {
                datos[4] = "0";
                datos[5] = "0";
            }
            ParametroVO par = DAOParametro.busca();
            datos[6] = lbExoneradoguarani.getText();
            // The printed total is the total label minus the exonerated amount, and the same
            // figure is written in words in datos[14].
            datos[7] = ut.cambDecimal(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // fecha is expected as dd/MM/yyyy: the day is taken from positions 0-2, the month from
            // 3-5 and the year from 6-10, and the month indexes meses starting at 1.
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            NtoLetras n = new NtoLetras();
            datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbTotalguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));
            String articulos = "";
            //Concepto
            if (tipcred(crednum) != 7) {
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for (VentadetVO vendet : lis) {
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            } else {
                articulos = "GASTOS JUDICIALES";
            }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            datos[17] = ut.cambDecimal(saldocred(crednum));
            // Companies 10 and 18 use the single-copy receipt report.
            if (conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18) {
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            } else {
                ReportRecibo r = new ReportRecibo();
                r.runReport(datos);
            }
        }
        //imprime al hacer una entrega
        if (operacion == 5) {
            VentacoutVO cuota = new VentacoutVO();
            ParametroVO par = DAOParametro.busca();
            cuota.setNumcredito(crednum);
            cuota.setNumcuota(1);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String[] datos = new String[18];
            datos[0] = "------------";
            datos[1] = String.valueOf(cli.getCedula());
            datos[2] = "0";
            datos[3] = ut.cambDecimal(pago.getTotalgs());
            datos[4] = "0"; //dias de atraso
            datos[5] = ut.cambDecimal(totintpagado);
            // exonerado
            datos[6] = lbExoneradoguarani.getText();
            //total
            datos[7] = ut.cambDecimal(ut.cambNumero(lbSaldoguarani.getText()) - ut.cambNumero(txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()));
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            int mes = Integer.parseInt(fecha.substring(3, 5));
            datos[12] = ut.trim(par.getCiudad()) + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();

            NtoLetras n = new NtoLetras();
            datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(lbSaldoguarani.getText()) - ut.cambNumero(txtVefectivoguarani.getText()) - ut.cambNumero(lbExoneradoguarani.getText()))));
            String articulos = "";
            if (tipcred(crednum) != 7) {
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for (VentadetVO vendet : lis) {
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getDetalle().trim().toUpperCase() + " - ");
                }
            } else {
                articulos = "GASTOS JUDICIALES";
            }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            datos[17] = ut.cambDecimal(saldocred(crednum));
            if (conf.getPc_empresa() == 10 || conf.getPc_empresa() == 18) {
                ReportRecibo1copia r = new ReportRecibo1copia();
                r.runReport(datos);
            } else {
                ReportRecibo r = new ReportRecibo();
                r.runReportEntrega(datos);
            }
        }
    }

    /**
     * Sums the balance of every credit of the customer that is not deleted and stores the sum as
     * the customer's debt; if the query fails, the debt is still updated with whatever was summed
     * before the failure.
     */
    private void saldoCli(String ced) {
        double totsaldo = 0;
        try {
            DB.conecta();
            String sql = "select venc_saldo "
                    + "from ventacre "
                    + "where venc_cliente='" + String.valueOf(ced).replace("'", "''") + "' and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                totsaldo += DB.resultset.getDouble("venc_saldo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            // The connection is closed before actDeuda, so that call runs after this query's
            // connection has been released.
            DB.desconecta();
        }
        DAOCliente.actDeuda(totsaldo, ced);
    }

    /**
     * Spreads the whole delivered amount across all of the customer's credits, paying interest and
     * then principal for each installment, and inserts one receipt detail row per installment it
     * touches.
     */
    private void entTotcredito() {
        List<VentacredVO> liscre = DAOVentacred.listar(cliente);
        totintpagado = 0;
        // The whole saldo field is distributed here, unlike entXcredito, which subtracts the cash
        // field first.
        double entregado = saldo;
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)values";
        int dr_nro = ultDet_rec();
        // Credits are filled in list order, and each credit's installments are filled in order,
        // until the delivered amount runs out; each row gets the next receipt detail number after
        // the current maximum.
        for (int i = 0; i < liscre.size() && entregado > 0; i++) {
            VentacredVO credit = liscre.get(i);
            List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());
            for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
                // dr_nro is increased once per installment visited, so every inserted row gets a
                // distinct number.
                dr_nro++;
                VentacoutVO cuotdat = listacuot.get(c);
                // datos de la cuota a actualizar
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(cliente);
                //interes de mora de cuotas impagas vencidas o con interes pendiente
                double interes = 0, totinte = 0;
                // Mora is charged only on an unpaid installment whose last interest date is before
                // today, or on one that still carries pending interest; the pending interest is
                // added on top of the newly accrued days.
                if ((cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getVcta_fechaultpago())) < 0) || cuotdat.getVcta_interes() > 0) {
                    //calcular totinte
                    int dias = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    // Interest is simple daily mora on the unpaid part of the installment.
                    // Example: 100000 owed, 20000 delivered, intmora 0.1, 10 days gives 80000 *
                    // 0.1 / 100 * 10 = 800.
                    totinte = ((cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100) * dias;
                    totinte += cuotdat.getVcta_interes();
                }
                //condicion segun cant. entregada para registrar interes
                if (entregado >= totinte) {
                    cuota.setVcta_fechaultpago(fecha);
                    //Registra un interes ya calculado
                    if (totalinteres > 0) {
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
                    //actualizar fecha de calculo del interes hasta que se terminen los entregados
                    cuota.setVcta_fechaultpago(fecha);
                    if (totalinteres > 0) {
                        totintpagado += entregado;
                        interes = entregado;
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                        // Whatever interest the delivery could not cover stays pending on the
                        // installment and is added back on the next payment.
                        cuota.setVcta_interes(totinte - entregado);
                        entregado = 0;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                }
                //falta = cuota - entregado
                double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
                // effectivo >= que lo que falta
                if (entregado >= falta) {
                    cuota.setFechapago(fecha);
                    cuota.setPagado(1);
                    cuota.setEntregado(cuotdat.getEntregado() + falta);
                    entregado -= falta;
                    // generar los detallles 
                    sql = sql.concat("(" + dr_nro
                            + ", " + pago.getCodigo()
                            + ", " + cuota.getNumcuota()
                            + ", " + (falta + totinte)
                            + ", '" + ut.fechaActual()
                            + "'," + credit.getCodigo()
                            + ", " + interes
                            + "),");
                    //actualiza el credito
                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(cliente);
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);
                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(cliente);
                    credact.setEntrega(credito1.getEntrega() + falta);
                    credact.setSaldo(credito1.getSaldo() - falta);
                    // A credit is marked cancelled only when its balance reaches exactly zero;
                    // this is an exact comparison on a double.
                    if (credact.getSaldo() == 0) {
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                    DAOVentacred.updateCredito(credact);
                } else {
                    cuota.setEntregado(cuotdat.getEntregado() + entregado);
                    cuota.setFechapago("");
                    // generar los detallles 
                    sql = sql.concat("(" + dr_nro
                            + ", " + pago.getCodigo()
                            + ", " + cuota.getNumcuota()
                            + ", " + (entregado + totinte)
                            + ", '" + ut.fechaActual()
                            + "'," + credit.getCodigo()
                            + ", " + interes
                            + "),");
                    //actualiza el credito
                    VentacredVO credito1 = new VentacredVO();
                    credito1.setCliente(new ClienteVO());
                    credito1.getCliente().setCedula(cliente);
                    credito1.setCodigo(cuotdat.getNumcredito());
                    credito1 = DAOVentacred.Busca(credito1);
                    VentacredVO credact = new VentacredVO();
                    credact.setCodigo(credito1.getCodigo());
                    credact.setCliente(new ClienteVO());
                    credact.getCliente().setCedula(cliente);
                    credact.setEntrega(credito1.getEntrega() + entregado);
                    credact.setSaldo(credito1.getSaldo() - entregado);
                    if (credact.getSaldo() == 0) {
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                    DAOVentacred.updateCredito(credact);
                    entregado = 0;
                }
                // actualiza la cuota
                DAOVentacuota.updateCuota(cuota);
            }
        }
        // The VALUES list is built with a trailing comma after every row, so the last character is
        // dropped before running it; if no row was added (nothing to distribute or no open
        // installments), only the trailing "values" text would be cut and the statement would not
        // be a valid insert.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
    }

    /**
     * Spreads the delivered amount across the installments of the single credit crednum, paying
     * interest first and then principal, and updates the judicial table when the credit is
     * judicial.
     */
    private void entXcredito() {
        totintpagado = 0;
        double interes = 0;
        // The amount to distribute is the balance minus the cash field value, and it is applied
        // only to the credit held in crednum.
        double entregado = saldo - ut.cambNumero(txtVefectivoguarani.getText());
        VentacredVO datosCred = new VentacredVO();
        datosCred.setCodigo(crednum);
        datosCred.setCliente(new ClienteVO());
        datosCred.getCliente().setCedula(cliente);

        VentacredVO credit = DAOVentacred.Busca(datosCred);
        // generar los detallles 
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)values";
        String sqlUp = "";
        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());

        int dr_nro = ultDet_rec();
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            VentacoutVO cuotdat = listacuot.get(c);
            dr_nro++;
            // datos de la cuota a actualizar
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(cliente);
            interes = 0;
            double totinte = 0;
            // los creditos judiciales (tipo 7) no generan interes de mora
            if (credit.getTipoperacion() != 7) {
                if ((cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha), ut.stringData(cuotdat.getVcta_fechaultpago())) < 0) || cuotdat.getVcta_interes() > 0) {
                    //calcular totinte
                    int dias = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte = ((cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100) * dias;
                    totinte += cuotdat.getVcta_interes();
                }
            }
            //condicion segun cant. entregada para registrar interes
            if (entregado >= totinte) {
                cuota.setVcta_fechaultpago(fecha);
                //Registra un interes ya calculado
                if (totalinteres > 0) {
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
                //actualizar fecha de calculo del interes hasta que se terminen los entregados
                cuota.setVcta_fechaultpago(fecha);
                if (totalinteres > 0) {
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
            //falta = cuota - entregado
            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
            // effectivo >= que lo que falta
            if (entregado >= falta) {
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado -= falta;
                if (credit.getTipoperacion() == 7) {
                    // Only the last judicial update is kept, because sqlUp is reassigned on each
                    // installment; it is run once after the receipt rows are inserted.
                    sqlUp = "update judiciales "
                            + "set ju_entrega=ju_monto, ju_pagado=1 "
                            + "where ju_cliente='" + String.valueOf(cliente).replace("'", "''") + "' "
                            + "and ju_cuota=" + cuotdat.getNumcuota() + " "
                            + "and ju_borrado = 0;";
                }
                sql = sql.concat("(" + dr_nro
                        + ", " + pago.getCodigo()
                        + ", " + cuota.getNumcuota()
                        + ", " + (falta + totinte)
                        + ", '" + ut.fechaActual()
                        + "'," + crednum
                        + "," + interes
                        + "),");
                //actualiza el credito
                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(cliente);
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(cliente);
                credact.setEntrega(credito1.getEntrega() + falta);
                credact.setSaldo(credito1.getSaldo() - falta);
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                DAOVentacred.updateCredito(credact);
            } else {
                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                cuota.setFechapago("");
                if (credit.getTipoperacion() == 7) {
                    // Only the delivered part is added to the judicial entry, and the installment
                    // is left unpaid.
                    sqlUp = "update judiciales "
                            + "set ju_entrega=ju_entrega+" + entregado + " where ju_cliente='" + String.valueOf(cliente).replace("'", "''") + "' "
                            + "and ju_cuota=" + cuotdat.getNumcuota() + " "
                            + "and ju_borrado = 0;";
                }
                // generar los detallles 
                sql = sql.concat("(" + dr_nro
                        + ", " + pago.getCodigo()
                        + ", " + cuota.getNumcuota()
                        + ", " + (entregado + totinte)
                        + ", '" + ut.fechaActual()
                        + "'," + crednum
                        + "," + interes
                        + "),");
                //actualiza el credito
                VentacredVO credito1 = new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(cliente);
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1 = DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(cliente);
                credact.setEntrega(credito1.getEntrega() + entregado);
                credact.setSaldo(credito1.getSaldo() - entregado);
                if (credact.getSaldo() == 0) {
                    credact.setCancelado(1);
                } else {
                    credact.setCancelado(0);
                }
                DAOVentacred.updateCredito(credact);
                entregado = 0;
            }
            // actualiza la cuota 
            DAOVentacuota.updateCuota(cuota);
        } 
        // The same trailing-comma removal applies here; with no installments processed, the
        // statement would be only the header text.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        // sqlUp stays an empty string when the credit is not judicial or when no installment was
        // touched.
        ut.executeSQL(sqlUp);
    }
}
