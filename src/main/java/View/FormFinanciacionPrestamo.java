/*
 * Splits the unpaid balance of a sale into installments in a modal dialog and saves the result as
 * a credit. The sale screen passes its figures through ventaCre, which stores them, loads the
 * client's credit limit, debt and collector, and shows everything; cambMon redraws every amount in
 * the currency picked in cmbMoneda. calculaMonto turns the installment count into a
 * per-installment amount, and the frequency radio buttons set the first due date. On confirm,
 * confirmaVencre inserts the credit header, then the down-payment and installment rows, recomputes
 * the client's debt, and calls GrabaPago on the owner dialog with the new credit code before
 * closing.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPagoventa;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceVentacred;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The dialog is the receiving side of InterfaceVentacred: the caller hands it the sale through
 * ventaCre. When a credit is saved, the callback goes to the owner dialog's GrabaPago, not to this
 * class's own.
 */
public class FormFinanciacionPrestamo extends javax.swing.JDialog implements InterfaceVentacred{

    /**
     * Shared helper for number formatting, date conversion, currency conversion and the day's
     * exchange rates used across the dialog.
     */
    private utGen ut = new utGen();
    /**
     * totalc, entregadoc and saldo come from ventaCre, with saldo = totalc - entregadoc. limitecre
     * and deuda come from the client record. montocuota is saldo divided by the installment count
     * and is what gets stored; montcuotai adds the collector charge and is only displayed. interes
     * holds the flat collector amount, or 0 when the charge is a percentage.
     */
    private double totalc, entregadoc, limitecre, deuda, montcuotai, montocuota, saldo, interes;
    /**
     * numventac and tipoperacionc are the sale number and operation type from ventaCre. Operation
     * types 8 and 9 change how the down payment is recorded in cargaVentacre, CreaEntrega and
     * cargaPago.
     */
    private int numventac, tipoperacionc, usuario;
    /**
     * Trimmed cedula of the client; it keys the client lookup, every inserted row, the collector
     * update and the debt recomputation.
     */
    private String clientec = "";
    /**
     * Rebuilt as a new object on each confirmation. CreaEntrega, grabaCuotas and cargaPago read
     * its code, so they must run after cargaVentacre has filled it.
     */
    private VentacredVO ventacre;
    /**
     * Result flag of the last grabaCuotas run; confirmaVencre stops before updating the debt or
     * notifying the owner when it is false.
     */
    private boolean cuotasGrabadas;
    /**
     * Configuration is read once, when the dialog is created. pc_cobentrega decides whether the
     * down payment counts as already paid, pc_moneda orders the currency list, and pc_deposito is
     * copied into the cash receipt.
     */
    private PanControlVO conf=DAOPanControl.busca();

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * The currency at that index of cmbMoneda (0 is the main one); its handler shows the amounts in it.
     */
    public void setMoneda(int moneda) {
        cmbMoneda.setSelectedIndex(moneda);
    }
    
    
    /**
     * Entry point for the sale data. Because windowOpened recomputes the installment amount from
     * saldo, this must run before the modal dialog is shown.
     */
    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
       totalc=total;
       clientec=ut.trim(cliente);
       entregadoc=entregado;
       numventac=numventa;
       tipoperacionc=tipoperacion;
       // Unpaid balance to be financed; for example, a total of 1000 with 200 delivered leaves
       // 800.
       saldo=total-entregado;
       ClienteVO cli= new ClienteVO();
       cli.setCedula(ut.trim(cliente));
       // Loads the reduced client record, which supplies the assigned collector, the credit limit
       // and the current balance shown as debt.
       cli=DAOCliente.buscarClienteReducido(cli);
       // Fills the collector list and preselects the client's current collector, if one is
       // assigned.
       addItemCobrador(cli.getCobrador());
       limitecre=cli.getCredito();
       deuda=cli.getSaldo();
       cambMon();
       // With no down payment, the delivery-date field is hidden. It still holds today's date from
       // inicializa, so the date check in confirmaVencre still passes.
       if (entregado==0) {
            txtFechaEntrega.setVisible(false);
            lbEntrega.setVisible(false);
       }
    }

    /**
     * Index 0 shows the stored amounts as they are. Indexes 1 to 4 pass each amount through
     * ut.aCambio with that same index, so the combo position is the conversion key. With an index
     * of -1, as while the list is being rebuilt, no branch runs and the fields keep their text.
     */
    private void cambMon() {
        if (cmbMoneda.getSelectedIndex()==0) { //SI EL COMBO MONEDA ESTA EN 0 MUESTRA LOS VALORES SIN CONVERSION
            txtTotalventa.setText(ut.cambDecimal(totalc));
            txtEntregadoventa.setText(ut.cambDecimal(entregadoc));
            txtSaldoventa.setText(ut.cambDecimal(saldo));
            txtLimitecredito.setText(ut.cambDecimal(limitecre));
            txtDeudatotal.setText(ut.cambDecimal(deuda));
            txtMontoxcuota.setText(ut.cambDecimal(montcuotai));
            // The interest label is overwritten only for a flat charge; when the charge is a
            // percentage, interes is 0 and the "n %" text set in inicializa stays.
            if (interes>0) {
                lbinteres.setText(ut.cambDecimal(interes));
            }
        }
        // The same fields as the branch above, converted for currency position 1; positions 2, 3
        // and 4 below repeat the pattern with their own index.
        if (cmbMoneda.getSelectedIndex()==1) { //SI EL COMBO MONEDA ESTA EN 1 CONVIERTE LOS VALORES A LA MONEDA 1
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc,1)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc,1)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo,1)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre,1)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda,1)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai,1)));
            if (interes>0) {
                lbinteres.setText(ut.cambDecimal(ut.aCambio(interes,1)));
            }
        }
        if (cmbMoneda.getSelectedIndex()==2) { //SI EL COMBO MONEDA ESTA EN 2 CONVIERTE LOS VALORES A LA MONEDA 2
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc,2)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc,2)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo,2)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre,2)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda,2)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai,2)));
            if (interes>0) {
                lbinteres.setText(ut.cambDecimal(ut.aCambio(interes,2)));
            }
        }
        if (cmbMoneda.getSelectedIndex()==3) { //SI EL COMBO MONEDA ESTA EN 3 CONVIERTE LOS VALORES A LA MONEDA 3
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc,3)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc,3)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo,3)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre,3)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda,3)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai,3)));
            if (interes>0) {
                lbinteres.setText(ut.cambDecimal(ut.aCambio(interes,3)));
            }
        }
        if (cmbMoneda.getSelectedIndex()==4) { //SI EL COMBO MONEDA ESTA EN 4 CONVIERTE LOS VALORES A LA MONEDA 4
            txtTotalventa.setText(ut.cambDecimal(ut.aCambio(totalc,4)));
            txtEntregadoventa.setText(ut.cambDecimal(ut.aCambio(entregadoc,4)));
            txtSaldoventa.setText(ut.cambDecimal(ut.aCambio(saldo,4)));
            txtLimitecredito.setText(ut.cambDecimal(ut.aCambio(limitecre,4)));
            txtDeudatotal.setText(ut.cambDecimal(ut.aCambio(deuda,4)));
            txtMontoxcuota.setText(ut.cambDecimal(ut.aCambio(montcuotai,4)));
            if (interes>0) {
                lbinteres.setText(ut.cambDecimal(ut.aCambio(interes,4)));
            }
        }
    }

    /**
     * Sets the defaults that the constructor relies on: dates, interest display, currency, a count
     * of one and the daily frequency.
     */
    private void inicializa() {
        Date date = new Date();           
        // java.util.Date normalises out-of-range values, so December rolls into January of the
        // next year, and a day 31 in a shorter month spills into the month after.
        date.setMonth(date.getMonth()+1);
        txtFecha.setValue(ut.dataString(date));
        
        txtFechaEntrega.setValue(ut.fechaActual());
        
        InteresVO inte = DAOInteres.buscaInt();
        // Interest type 1 is a percentage: the label shows the rate and interes stays 0. Any other
        // type stores the flat collector amount in interes, and cambMon shows it.
        if (inte.getTipIcobro() == 1) {
            lbinteres.setText((ut.cambDecimal(inte.getIntcobrador())) + " %");
            interes = 0;
        }else {
            interes = inte.getMontocobrador();
        }
        cmbMoneda.setSelectedIndex(0);
        txtNumcuota.setText("1");
        // doClick selects Diario through the button group and fires action listeners, not the
        // mouseClicked handler. txtFecha therefore keeps the one-month default here until a
        // frequency control sets it again.
        this.rbDiario.doClick();
        txtNumcuota.requestFocus();
        cambMon();
    }

    /**
     * Fills the credit header from the dialog state. How much of the down payment counts depends
     * on the operation type and on pc_cobentrega; that rule is mirrored in CreaEntrega, so the
     * header saldo leaves out the down payment exactly when the down-payment row is marked paid.
     */
    private void cargaVentacre() {
        // The new code is one past the current highest; grabaCuotas, CreaEntrega and cargaPago
        // link their rows to it through ventacre.getCodigo().
        ventacre.setCodigo(DAOVentacred.ultimoCod()+1); //CODIGO DE VENTACRE
        ventacre.setCliente(new ClienteVO()); //INICIALIZA EL OBJETO DE CLIENTE
        ventacre.getCliente().setCedula(ut.trim(clientec)); //CARGUE CEDULA DEL CLIENTE
        ventacre.setFecha(ut.fechaActual()); //FECHA ACTUAL
        ventacre.setFechacarga(ut.dataString(ut.getDate())); //FECHA DE CARGA DE VENTA CREDITO
        ventacre.setNumventa(numventac); //NRO DE VENTA
        ventacre.setTipoperacion(tipoperacionc); //CARGA EL TIPO DE LA OPERACION
        // Frequency codes 1, 2 and 3 are set only for weekly, fortnightly and monthly; no branch
        // here sets a code for daily.
        if (rbSemanal.isSelected()) {ventacre.setTipopago(1);} //SELECCION DEL TIPO DE PAGO SEMANAL
        if (rbQuincenal.isSelected()) {ventacre.setTipopago(2);} //SELECCION DEL TIPO DE PAGO QUINCENAL
        if (rbMensual.isSelected()) {ventacre.setTipopago(3);} //SELECCION DEL TIPO DE PAGO MENSUAL
        if (chkCobrador.isSelected()) { //SI EL CHECK COBRADOR ESTA SIIIII ENTONCES:
            ventacre.setTipcobro(1); //TIPO DE COBRO ES 1
            ventacre.setCobrador(cobrador()); //TRAE EL CODIGO DEL COBRADOR
            // Stores the chosen collector on the client record while the header is being built,
            // before the credit insert runs.
            salCobrador();
        } else {
           ventacre.setTipcobro(0); //TIPO DE COBRO ES 0
           ventacre.setCobrador(0); //TRAE EL CODIGO 0 EL COBRADOR 
        }
        // confirmaVencre has already parsed this text and checked that it is above zero, so it is
        // a positive integer here.
        ventacre.setCantcuota(Integer.parseInt(txtNumcuota.getText())); //TRAE LA CANTIDAD DE CUOTAS
        ventacre.setFechaini(txtFecha.getText()); //TRAE LA FECHA DE PAGO ELEGIDA
        ventacre.setInteres(0); //SIN INTERES
        // Stores the base installment, without the collector charge that txtMontoxcuota displays.
        ventacre.setMontoxcuo(montocuota); //TRAE EL MONTO DE CUOTA!
        ventacre.setTotalcredit(totalc); //TRAE EL TOTAL DE LA VENTA!!
        // Operation types 8 and 9, or pc_cobentrega equal to 0, mean the down payment is treated
        // as already received. For example, a total of 1000 with 200 delivered gives entrega 200
        // and saldo 800; otherwise entrega is 0 and saldo is the full 1000.
        if (tipoperacionc==8 || tipoperacionc==9 || (conf.getPc_cobentrega()==0)) { //SI ES OPERACION 8 O 9 O CONFIGURACION DE COBRAR ENTREGA ES 0
            ventacre.setEntrega(entregadoc); //SE TRANSFIERE EL MONTO TOTAL ENTREGADO
        } else { // SI CONFIGURACION DE COBRAR ENTREGA ES DIFERENTE A CERO
            ventacre.setEntrega(0); //SE TRANSFIERE 0 DE MONTO
        }
        // The combo items read "n - NAME". The number before " - " becomes the stored currency
        // code, so positions 0 to 4 map to codes 1 to 5.
        String mone = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()); //TRAE DEL COMBO MONEDA LA OPRCION SELECCIONADA
        String [] temp=new String[2]; //TRAE EL DETALLE DE LA MONEDA ELEGIDA :)
        temp = mone.split(" - "); //SEPARA EL CODIGO DEL DETALLE SEPARADO POR UN GUION
        ventacre.setMoneda(Integer.parseInt(temp[0])); //TRAE AL VENTACRE EL CODIGO ELEGIDO :)
        if (tipoperacionc==8 || tipoperacionc==9 || ((conf.getPc_cobentrega()==0))) { //SI ES OPERACION 8 O 9 O CONFIGURACION DE COBRAR ENTREGA ES 0
            ventacre.setSaldo(totalc-entregadoc); //SE TRANSFIERE EL SALDO CON LA RESTA DEL ENTREGADO
        } else { //SI CONFIGURACION DE COBRAR ENTREGA ES DIFERENTE A CERO
            ventacre.setSaldo(totalc); //SE TRANSFIERE EL SALDO COMO EL TOTAL
        }
        // The original delivered amount is recorded whatever entrega was set to above.
        ventacre.setInientrega(entregadoc); //SE HACE RESGISTRO DE ENTRGADO EXISTENTE
        // Snapshots the day's four exchange rates on the header so later changes in the rates do
        // not alter this credit.
        ventacre.setCotizaciondia(new CotizacionVO()); //INICIALIZA COTIZACION
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(txtFechaEntrega.getText());
    }

    /**
     * Runs only after the user answers OK. It checks both dates with ut.fechaCorrecta and requires
     * a count above zero, then saves. Any failed check shows a message and moves focus back
     * without writing anything.
     */
    private void confirmaVencre() {
        DialogoAviso dia = new DialogoAviso(null, true, "Desea Confirmar credito?!!");
        dia.show();
        if (dia.getReturnStatus()==DialogoAviso.RET_OK) {
            if (ut.fechaCorrecta(txtFecha.getText()) && ut.fechaCorrecta(txtFechaEntrega.getText())) {
                if (Integer.parseInt(txtNumcuota.getText())>0) {
                    // A fresh header object is built on every attempt, so a retry never reuses
                    // values from an earlier one.
                    ventacre = new VentacredVO();
                    cargaVentacre();
                    // When the header insert returns false, nothing else is written and the dialog
                    // stays open.
                    if(DAOVentacred.alta(ventacre)) { //SE REALIZA EL ALTA EN LA BD!!
                        grabaCuotas(); //GRABA LAS CUOTAS
                        if (!cuotasGrabadas) {return;}
                        // Runs after the installments so that the recomputed debt includes the new
                        // credit's saldo.
                        saldoCli(ut.trim(clientec));
                        ((InterfaceVentacred)getOwner()).GrabaPago(ventacre.getCodigo());
                        dispose(); //CIERRA EL FORMULARIO
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir cantidad de cuotas mayor a 0!!!");
                    this.txtNumcuota.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta !!!");
                this.txtFechaEntrega.requestFocus();
            }
        }
    }

    /**
     * Writes the optional down-payment row and then all installments in a single insert. A failure
     * is reported in a message and stops the confirmation; the credit saved before it is not rolled back.
     */
    private void grabaCuotas() {
        // The down-payment row is written first, so the installment codes read below start after
        // its code. For example, with a last code of 50, the down payment gets 51 and the
        // installments 52, 53 and so on.
        CreaEntrega();
        int tippago=0, dfebrero=0;
        // This single Date is advanced in place on every pass, so each due date builds on the one
        // before.
        Date date = ut.stringData(txtFecha.getText());
        // The starting day of the month, kept so monthly steps can return to it after a shorter
        // month.
        int diaini = date.getDate();
        int ultcod=DAOVentacuota.ultimoCod();
        // Each row adds 16 placeholders; vcta_borrado and vcta_pagado are written as literal 0 in
        // the values clause.
        String sql="insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago)values";
        List<Object> valores = new ArrayList<>();
        // tippago is 0 on the first pass, so installment 1 falls due on the txtFecha date itself.
        // The step chosen at the end of each pass applies to the next one. For example, weekly
        // from the 10th gives the 10th, the 18th and the 26th.
        for(int i=1;i<=Integer.parseInt(txtNumcuota.getText());i++) {
            VentacoutVO cuotas = new VentacoutVO();
            cuotas.setCodigo(ultcod+i);
            cuotas.setNumcuota(i);
            cuotas.setNumventa(numventac);
            cuotas.setNumcredito(ventacre.getCodigo());
            if (chkCobrador.isSelected()) {
                cuotas.setTipcobro(1);
                cuotas.setCobrador(cobrador());
            } else {
                cuotas.setTipcobro(0);
            }
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(ut.trim(clientec));
            cuotas.setFechapago("");
            // Adding days past the month's end rolls over through Date normalisation. For monthly
            // payments tippago stays 0, and the month is moved in the branch below instead.
            date.setDate(date.getDate()+tippago);
            cuotas.setFechavencimiento(ut.dataString(date));
            cuotas.setVcta_fechaultpago(ut.dataString(date));
            // Every installment gets the same montocuota; the collector charge shown on screen is
            // not added to the stored amount.
            cuotas.setTotalpagar(montocuota);
            cuotas.setInterespaga(0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            // Every group but the last ends with a comma, so the values list stays valid for any
            // count from 1 upward.
            if (i!=Integer.parseInt(txtNumcuota.getText())) {
                sql = sql.concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,0,?),");
            } else {
                sql = sql.concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,0,?)");
            }
            // These 16 values follow the column order with the two literals skipped: 13 values,
            // then the collector and the credit number, then the last-payment date.
            valores.add(cuotas.getCodigo());
            valores.add(cuotas.getNumcuota());
            valores.add(cuotas.getNumventa());
            valores.add(cuotas.getTipcobro());
            valores.add(ut.trim(cuotas.getCliente().getCedula()));
            valores.add(cuotas.getFechapago());
            valores.add(cuotas.getFechavencimiento());
            valores.add(cuotas.getTotalpagar());
            valores.add(cuotas.getInterespaga());
            valores.add(cuotas.getCotizaciondia().getDolarventa());
            valores.add(cuotas.getCotizaciondia().getRealventa());
            valores.add(cuotas.getCotizaciondia().getPesoventa());
            valores.add(cuotas.getCotizaciondia().getEuroventa());
            valores.add(cuotas.getCobrador());
            valores.add(cuotas.getNumcredito());
            valores.add(cuotas.getVcta_fechaultpago());
            // Steps are 1 day for daily, 8 for weekly and 15 for fortnightly; monthly sets no
            // step.
            if (rbDiario.isSelected()) { tippago=1;}
            if (rbSemanal.isSelected()) { tippago=8;}
            if (rbSemanal.isSelected()) { tippago=8;}
            if (rbQuincenal.isSelected()) { tippago=15;}
            if (rbMensual.isSelected()) { //SI LA OPCION ES MENSUAL ENTONCES:
                //SI EL DIA NO EXISTE EN FEBRERO SE USA EL 28 Y SE RECUPERA EL DIA EN EL MES SIGUIENTE
                if (dfebrero != 0) {
                    JOptionPane.showMessageDialog(null, ""+dfebrero+" mes"+date.getMonth());
                    date.setMonth(date.getMonth()+1);            
                    date.setDate(dfebrero);
                    dfebrero=0;
                } else if (date.getMonth()==0) {
                    if (date.getDate()>28) {
                        dfebrero = date.getDate();
                        JOptionPane.showMessageDialog(null, dfebrero);
                        date.setDate(28);
                        date.setMonth(1);
                    } else {
                        date.setMonth(date.getMonth()+1);
                    }
                } else {
                    // Every other month steps through sumaMes toward diaini. For example, 31 March
                    // becomes 30 April and then 31 May; December rolls into January, which the
                    // branch above then handles.
                    sumaMes(date, diaini);
                }
            }           
        }
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Binds the collected values in order to the 1-based placeholders of the single
            // multi-row insert.
            for (int p = 0; p < valores.size(); p++) {
                DB.stmt.setObject(p + 1, valores.get(p));
            }
            DB.stmt.executeUpdate();
            // Only a completed executeUpdate sets the flag; any exception clears it and shows the
            // message, and the connection is closed in every case.
            cuotasGrabadas = true;
        } catch (Exception e) {
            cuotasGrabadas = false;
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {DB.desconecta();}
    }

    /**
     * Moves date to the next month on day dia, or on that month's last day when it is shorter.
     */
    private void sumaMes(Date date, int dia) {
        // Moving to day 1 first keeps setMonth from spilling over. For example, 31 August becomes
        // 1 September, the month's maximum is 30, and with dia 31 the date ends on 30 September.
        date.setDate(1);
        date.setMonth(date.getMonth()+1);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(date);
        date.setDate(Math.min(dia, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
    }

    /**
     * Implements the interface with an empty body. confirmaVencre calls the owner's GrabaPago, not
     * this one.
     */
    public void GrabaPago(int numcredito) {
    }

    
    
    /**
     * Shared exit path for the Cancel button, the Escape key and the window close button; the
     * dialog closes only when the warning is accepted.
     */
    private void salir() {
        DialogoAviso con = new DialogoAviso(null, true, "Cancelar Credito?");
        con.show();
        if (con.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }
    
    /**
     * Shared shortcut handler called at the end of every key-pressed handler except
     * txtFechaEntregaKeyPressed. F5 and F8 go through the buttons' doClick, so they run exactly
     * what a mouse click would.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_F5) { //tecla f5
            this.btnConfirmar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F8) { //tecla f8
            this.btnCancelar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) { //tecla ESCAPE
            salir();
        }
    }
    
    /**
     * Lists every collector as "code - surname, name". When the client has a collector code above
     * zero, the matching entry is selected; if that code is not in the list, index stays 0 and the
     * first entry is selected.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod>0) {
            empleado.setCodigo(cod);
        }
        List<EmpleadoVO> lista;
        if (empleado.getCodigo()>0 ) {
            lista = DAOEmpleado.ListCobrador();
            int index=0;
            for(int i=0;i<lista.size();i++){
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if (empleado.getCodigo()==v.getCodigo()) {
                    index=i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            lista = DAOEmpleado.ListCobrador();
            for(int c=0;c<lista.size();c++){
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            }
        }
    }
    
    /**
     * Returns the code parsed from the selected "code - name" item, but only if the full employee
     * list has an employee with that code marked as collector (getCobrador() == 1); otherwise it
     * returns 0. For example, an item "7 - ..." yields 7.
     */
    private int cobrador() { //ESTE METODO SE ENCARGA DE SACARNOS EL NUMERO DE COBRADOR CORRESPONDIENTE AD LA SELECCION
        int cobrador=0; //VARIABLE INT DE TIPO COBRADOR A EXTRAE EL ITEMEMPLEADO[0] SI ASI FUERA EL CODIGO
        List<EmpleadoVO> emp=DAOEmpleado.listaEmpl(); //CARGA EN LISTA DEL ARREGLO DAO EMPLEADO :)
        String ced=(String)cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex()); //SELECCION DE LA LISTA COMBO COBRADOR SEGUN INDEX
        String [] temp=new String[2]; //MATRIX DE STRING ([0]), ([1])
        temp = ced.split(" - "); //STRING SEPARATORIO MATRIX: ([0]=CODIGO) ([1]=NOMBRES)
        for(int i=0; i<emp.size();i++){ //BUCLE PARA RECORRER DEL INICIO AL FIN DE LAS LISTAS
            EmpleadoVO emple=emp.get(i); //OBJETO TIPO EMPLEADO QUE SE DECLARA DEL VALOR SEGUN INDICE DE LISTA EMPLEADO
            if (emple.getCobrador()==1 && emple.getCodigo()==Integer.parseInt(temp[0])) { //SI EMPL LES COBRADOR Y EMPLEADO COD LES IGUAL A TEMP[0] ENTONCES:
                cobrador=emple.getCodigo(); //COBRADOR TOMA EL VALOR DE CODIGO EMPLEADO!
            }
        }
        return cobrador;//retornar el valor de cobrador seleccionado o equivalente!
    }
    /**
     * Recomputes the installment amounts from saldo and the typed count. An empty or non-positive
     * count is reset to "0" with zero amounts. It runs when the count field loses focus and when
     * the window opens; toggling the collector checkbox does not call it.
     */
    private void calculaMonto() { //ESTA FUNCIONA ES REALIZADA PARA LA OBTENCION DL MONTO NORMAL O TAMBIEN LO SELECCIONA EN MONTO INTERES
        if (txtNumcuota.getText().equals("") || (Integer.parseInt(txtNumcuota.getText())<=0)) { //SI ESTA VACIO O EL NUMERO A INTRODUCIR ES MENOR O IGUAL A 0 ENTONCES:
            txtNumcuota.setText("0"); //COLOCA POR DEFAULT EN 0!
            montcuotai=0;
            montocuota=0;
            cambMon();
        } else {
            if (chkCobrador.isSelected()) { //SI EL CHECK COBRADOR ES TRUE ENTONCES:
                // Division in double. For example, a saldo of 800 over 3 installments gives 266.67
                // (rounded), and over 4 it gives 200.
                montocuota=saldo/Integer.parseInt(txtNumcuota.getText());
                InteresVO inte=DAOInteres.buscaInt();
                // Interest type 1 adds a percentage of the installment computed by
                // ut.calIntcobrador. Any other type adds the flat montocobrador once per
                // installment, so 200 plus a flat 10 shows 210.
                if (inte.getTipIcobro()==1) {
                    montcuotai=montocuota+ut.calIntcobrador(montocuota);
                } else {
                    montcuotai=montocuota+inte.getMontocobrador();
                }
                cambMon();
            } else { //SINO EL CHECKS COBRADOR I NO ESTA TRUE ENTONCES:
               montocuota=saldo/Integer.parseInt(txtNumcuota.getText());
               montcuotai=montocuota+0;
               cambMon();
            }    
        }
    }
    
    /**
     * Writes the down payment as installment number 0, only when something was delivered, with the
     * delivery date as both payment and due date. With no delivery, nothing is written here.
     */
    private void CreaEntrega() {
        if (entregadoc>0) {
            VentacoutVO cuotas = new VentacoutVO();
            // Takes the next code before grabaCuotas reads the highest code again, which keeps the
            // down payment's code below those of the installments.
            cuotas.setCodigo(DAOVentacuota.ultimoCod()+1);
            cuotas.setNumcuota(0);
            cuotas.setNumventa(numventac);
            cuotas.setNumcredito(ventacre.getCodigo());
            if (chkCobrador.isSelected()) {
                cuotas.setTipcobro(1);
                cuotas.setCobrador(cobrador());
            } else {
                cuotas.setTipcobro(0);
            }
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(ut.trim(clientec));
            cuotas.setFechapago(txtFechaEntrega.getText());
            cuotas.setFechavencimiento(txtFechaEntrega.getText());
            cuotas.setVcta_fechaultpago(txtFechaEntrega.getText());
            cuotas.setTotalpagar(entregadoc);
            cuotas.setInterespaga(0);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
            // Same condition as in cargaVentacre. When it holds, the row is stored paid with the
            // delivered amount, and a cash receipt is recorded for every operation except 8. When
            // it does not hold, the row is stored unpaid with nothing delivered and is left to be
            // collected.
            if (tipoperacionc==8 || tipoperacionc==9 || (conf.getPc_cobentrega()==0)) {
                cuotas.setPagado(1);
                cuotas.setEntregado(entregadoc);
                if (tipoperacionc!=8) {
                    cargaPago();
                }
            }else {
                cuotas.setPagado(0);
                cuotas.setEntregado(0);
            }
            DAOVentacuota.alta(cuotas);
        }
    }
    
    /**
     * Assigns the collector selected in the combo to the client row matched on trimmed cedula. A
     * failure is shown as a message and does not stop the credit from being saved.
     */
    private void salCobrador() {
        try {
            DB.conecta();
            String cod=(String)cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex()); //SELECCION DE LA LISTA COMBO COBRADOR SEGUN INDEX
            // The combo text is "code - surname, name", so the first part of the split is the
            // collector's code.
            String[] tem=cod.split(" - ");
            String sql = "update clientes set cli_cobrador=? where trim(cli_cedula)=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(tem[0]));
            DB.stmt.setString(2, ut.trim(clientec));
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar cobrador");
            e.printStackTrace();
        } finally {DB.desconecta();}
    }
    
    /**
     * Recomputes the client's debt as the sum of balances of their undeleted credits. When there
     * are none, SUM gives null and getDouble returns 0, so the debt is set to 0. actDeuda is
     * skipped if the query failed.
     */
    private void saldoCli(String ced) {
        double totsaldo=0;
        try {
            DB.conecta();
            String sql="select SUM(venc_saldo) as total from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(ced));
            ResultSet rs = DB.stmt.executeQuery();
            // The aggregate yields a single row; a null SUM reads back through getDouble as 0.
            while (rs.next()) {
                totsaldo=rs.getDouble("total");
            } 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            // The return inside catch still runs the finally block, so the connection is closed
            // before actDeuda is skipped.
            return;
        }finally{DB.desconecta();}
        DAOCliente.actDeuda(totsaldo, ced);
    }
    
    /**
     * Records the down payment as a cash receipt of operation type 4. The amount is given in the
     * base currency and converted with ut.aCambio to positions 1 to 4; every cheque, card and
     * credit-note total is zero. It is called only from CreaEntrega, after the header code is
     * known.
     */
    private void cargaPago() {
        PagoventaVO pago = new PagoventaVO();
        pago.setNroperacion(ventacre.getCodigo());
        pago.setCodigo(DAOPagoventa.ultimoCod()+1);
        pago.setFecha(ut.fechaActual());
        pago.setHora(ut.getHora());
        pago.setTipooperacion(4);
        pago.setCobrador(1);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(ut.trim(clientec));
        pago.setCaja(ut.nombrePC());
        // The user code comes from the connection's logged-in user, not from the usuario field set
        // through setUsuario.
        pago.setUsuario(Conexion.getUsua().getCodigo());
        pago.setExoneracion(0);
        pago.setTotalgs(entregadoc);
        pago.setTotald(ut.aCambio(entregadoc, 1));
        pago.setTotalr(ut.aCambio(entregadoc, 2));
        pago.setTotalp(ut.aCambio(entregadoc, 3));
        pago.setTotale(ut.aCambio(entregadoc, 4));
        pago.setMontoreci(entregadoc);
        pago.setMontorecid(ut.aCambio(entregadoc, 1));
        pago.setMontorecir(ut.aCambio(entregadoc, 2));
        pago.setMontorecip(ut.aCambio(entregadoc, 3));
        pago.setMontorecie(ut.aCambio(entregadoc, 4));
        pago.setMontofalt(0);
        pago.setVuelto(0);
        pago.setMoneda(0);
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        pago.setEfectivo(1);
        pago.setTotalefectivo(entregadoc);
        pago.setToteguarani(entregadoc);
        pago.setTotedolar(ut.aCambio(entregadoc, 1));
        pago.setTotereal(ut.aCambio(entregadoc, 2));
        pago.setTotepeso(ut.aCambio(entregadoc, 3));
        pago.setToteeuro(ut.aCambio(entregadoc, 4));
        pago.setCheque(0);
        pago.setTotalcheque(0);
        pago.setTotcguarani(0);
        pago.setTotcdolar(0);
        pago.setTotcreal(0);
        pago.setTotcpeso(0);
        pago.setTotceuro(0);
        pago.setTcredito(0);
        pago.setTiptcredito(1);
        pago.setNumtcredito("0");
        pago.setTotaltcredito(0);
        pago.setTottcguarani(0);
        pago.setTottcdolar(0);
        pago.setTottcreal(0);
        pago.setTottcpeso(0);
        pago.setTottceuro(0);
        pago.setTdebito(0);
        pago.setTiptdebito(1);
        pago.setNumtdebito("0");
        pago.setTotaltdebito(0);
        pago.setTottdguarani(0);
        pago.setTottddolar(0);
        pago.setTottdreal(0);
        pago.setTottdpeso(0);
        pago.setTottdeuro(0);
        pago.setNota(0);
        pago.setTotalnota(0);
        pago.setTotnguarani(0);
        pago.setTotndolar(0);
        pago.setTotnreal(0);
        pago.setTotnpeso(0);
        pago.setTotneuro(0);
        pago.setBorrado(0);
        pago.setTotvueguarani(0);
        pago.setTotvuedolar(0);
        pago.setTotvuereal(0);
        pago.setTotvuepeso(0);
        pago.setTotvueeuro(0);
        pago.setNrosuboperacion(0);
        pago.setPven_deposito(conf.getPc_deposito());
        // The receipt number is taken from DAOPagoventa before the receipt is saved.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
        // The detail row's number is worked out inside the statement as the highest dr_nro plus 1,
        // or 1 when det_recibo is empty (max is null). The row links the receipt code, installment
        // 0 and the credit code.
        String sql="insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)values(CASE WHEN(select max(dr_nro)+1 from det_recibo) is null THEN 1 ELSE(select max(dr_nro)+1 from det_recibo) END, "+pago.getCodigo()+", 0, "+pago.getTotalgs()+", '"+ut.fechaActual()+"', "+ventacre.getCodigo()+",0);";
        ut.executeSQL(sql);
        // For operation 9 the receipt detail above is still written, but the receipt itself is not
        // saved.
        if (tipoperacionc!=9) {
            DAOPagoventa.alta(pago);
        }        
    }
    
    /**
     * Rebuilds the currency list so that the configured main currency (pc_moneda 0 to 4) is always
     * first and takes code 1, swapping places with GUARANI. For example, pc_moneda 2 gives "1 -
     * REAL", "2 - DOLAR", "3 - GUARANI", "4 - PESO", "5 - EURO".
     */
    private void cmbMoneda() {
        try {
            String moneda1="",moneda2="",moneda3="",moneda4="",moneda5="";
            
            if (conf.getPc_moneda()==0) {moneda1="GUARANI"; moneda2="DOLAR"; moneda3="REAL"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==1) {moneda1="DOLAR"; moneda2="GUARANI"; moneda3="REAL"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==2) {moneda1="REAL"; moneda2="DOLAR"; moneda3="GUARANI"; moneda4="PESO"; moneda5="EURO";}
            if (conf.getPc_moneda()==3) {moneda1="PESO"; moneda2="DOLAR"; moneda3="REAL"; moneda4="GUARANI"; moneda5="EURO";}
            if (conf.getPc_moneda()==4) {moneda1="EURO"; moneda2="DOLAR"; moneda3="REAL"; moneda4="PESO"; moneda5="GUARANI";}       
            // Replaces the fixed designer list from initComponents, which is why it must run
            // before inicializa selects index 0.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+moneda1);
            cmbMoneda.addItem("2 - "+moneda2);
            cmbMoneda.addItem("3 - "+moneda3);
            cmbMoneda.addItem("4 - "+moneda4);
            cmbMoneda.addItem("5 - "+moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    /**
     * The order matters: widgets are created, the currency list is rebuilt, then defaults are set.
     * The caller still has to supply the sale through ventaCre before showing the dialog.
     */
    public FormFinanciacionPrestamo(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cmbMoneda();
        inicializa();
    }
       
    /**
     * Builds the widgets on absolute positions. The whole body sits inside one try because the
     * MaskFormatter constructor declares ParseException; the catch ignores it.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        tipopago = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumcuota = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        rbQuincenal = new javax.swing.JRadioButton();
        rbMensual = new javax.swing.JRadioButton();
        rbSemanal = new javax.swing.JRadioButton();
        rbDiario = new javax.swing.JRadioButton();
        jLabel2 = new javax.swing.JLabel();
        try {
            // The mask accepts only digits in a two-two-four layout; whether the date itself is
            // valid is checked later with ut.fechaCorrecta.
            MaskFormatter mascara = new MaskFormatter("##/##/####");

            txtFecha = new JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            txtMontoxcuota = new javax.swing.JTextField();
            jPanel4 = new javax.swing.JPanel();
            jLabel5 = new javax.swing.JLabel();
            txtTotalventa = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();
            txtEntregadoventa = new javax.swing.JTextField();
            jLabel7 = new javax.swing.JLabel();
            txtSaldoventa = new javax.swing.JTextField();
            jLabel8 = new javax.swing.JLabel();
            txtLimitecredito = new javax.swing.JTextField();
            jLabel9 = new javax.swing.JLabel();
            txtDeudatotal = new javax.swing.JTextField();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel17 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            chkCobrador = new javax.swing.JCheckBox();
            lbinteres = new javax.swing.JLabel();
            cmbCobrador = new javax.swing.JComboBox<>();
            jSeparator3 = new javax.swing.JSeparator();
            txtFechaEntrega = new JFormattedTextField(new MaskFormatter("##/##/####"));
            lbEntrega = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            btnConfirmar = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            jLabel10 = new javax.swing.JLabel();
            jSeparator1 = new javax.swing.JSeparator();
            jSeparator2 = new javax.swing.JSeparator();
            jSeparator4 = new javax.swing.JSeparator();

            // Closing is handled by formWindowClosing, which goes through salir's confirmation
            // instead of closing directly.
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel1.setText("CANTIDAD DE CUOTAS");
            jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 190, -1, -1));

            txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Placeholder text; inicializa replaces it with "1".
            txtNumcuota.setText("0");
            txtNumcuota.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtNumcuotaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtNumcuotaFocusLost(evt);
                }
            });
            txtNumcuota.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNumcuotaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtNumcuotaKeyTyped(evt);
                }
            });
            jPanel1.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, 120, -1));

            jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FORMA DE PAGO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N
            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            tipopago.add(rbQuincenal);
            rbQuincenal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbQuincenal.setText("Quincenal");
            rbQuincenal.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    rbQuincenalMouseClicked(evt);
                }
            });
            rbQuincenal.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    rbQuincenalFocusGained(evt);
                }
            });
            rbQuincenal.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbQuincenalKeyPressed(evt);
                }
            });
            jPanel2.add(rbQuincenal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, -1, -1));

            tipopago.add(rbMensual);
            rbMensual.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbMensual.setText("Mensual");
            rbMensual.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    rbMensualMouseClicked(evt);
                }
            });
            rbMensual.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    rbMensualFocusGained(evt);
                }
            });
            rbMensual.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbMensualKeyPressed(evt);
                }
            });
            jPanel2.add(rbMensual, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, 20));

            tipopago.add(rbSemanal);
            rbSemanal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbSemanal.setText("Semanal");
            rbSemanal.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    rbSemanalMouseClicked(evt);
                }
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    rbSemanalMouseReleased(evt);
                }
            });
            rbSemanal.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    rbSemanalFocusGained(evt);
                }
            });
            rbSemanal.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbSemanalKeyPressed(evt);
                }
            });
            jPanel2.add(rbSemanal, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, -1, -1));

            tipopago.add(rbDiario);
            rbDiario.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            // Daily is the starting frequency; the four radio buttons share the tipopago group, so
            // only one can be selected at a time.
            rbDiario.setSelected(true);
            rbDiario.setText("Diario");
            rbDiario.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    rbDiarioMouseClicked(evt);
                }
            });
            rbDiario.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbDiarioKeyPressed(evt);
                }
            });
            jPanel2.add(rbDiario, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

            jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 190, 330, 50));

            jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel2.setText("FECHA DE INCIO DE PAG.");
            jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 190, 140, -1));

            txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFechaKeyPressed(evt);
                }
            });
            jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 210, 140, -1));

            jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel3.setText("MONTO X CUOTA");
            jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 240, -1, -1));

            txtMontoxcuota.setEditable(false);
            txtMontoxcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel1.add(txtMontoxcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 260, 180, -1));

            jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INFROMACION DE VENTA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11))); // NOI18N
            jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel5.setText("TOTAL");
            jPanel4.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, -1, -1));

            txtTotalventa.setEditable(false);
            txtTotalventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel4.add(txtTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 100, -1));

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel6.setText("ENTREGADO");
            jPanel4.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, -1, -1));

            txtEntregadoventa.setEditable(false);
            txtEntregadoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel4.add(txtEntregadoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 110, -1));

            jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel7.setText("SALDO");
            jPanel4.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 40, -1, -1));

            txtSaldoventa.setEditable(false);
            txtSaldoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel4.add(txtSaldoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, 130, -1));

            jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel8.setText("LIMITE DE CREDITO");
            jPanel4.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, -1, -1));

            txtLimitecredito.setEditable(false);
            txtLimitecredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel4.add(txtLimitecredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 60, 170, -1));

            jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel9.setText("DEUDA ACTUAL");
            jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 40, -1, -1));

            txtDeudatotal.setEditable(false);
            txtDeudatotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            jPanel4.add(txtDeudatotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 60, 190, -1));

            jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 810, 90));

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // This fixed list is replaced by cmbMoneda() in the constructor.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbMonedaActionPerformed(evt);
                }
            });
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
            jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 30, 105, 20));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel17.setText("MONEDA");
            jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 50, -1));

            jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel4.setText("SELECCIONE EL COBRADOR ");
            jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 240, -1));

            chkCobrador.setText("COBRADOR");
            chkCobrador.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkCobradorActionPerformed(evt);
                }
            });
            chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkCobradorKeyPressed(evt);
                }
            });
            jPanel1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 90, -1));
            jPanel1.add(lbinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 30, 110, 20));

            // Stays disabled until the collector checkbox is ticked, through
            // chkCobradorActionPerformed.
            cmbCobrador.setEnabled(false);
            jPanel1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, 240, -1));
            jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 820, 10));

            txtFechaEntrega.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtFechaEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFechaEntregaKeyPressed(evt);
                }
            });
            jPanel1.add(txtFechaEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 210, 120, -1));

            lbEntrega.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            lbEntrega.setText("FECHA DE ENTREGA");
            jPanel1.add(lbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 190, -1, -1));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 830, 300));

            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnConfirmar.setText("F5: Confirmar");
            btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnConfirmarActionPerformed(evt);
                }
            });
            btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnConfirmarKeyPressed(evt);
                }
            });
            jPanel3.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnCancelar.setText("F8: Cancelar");
            btnCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
            btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
            jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, -1, -1));

            getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 410, 240, 40));

            jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
            jLabel10.setForeground(new java.awt.Color(0, 0, 153));
            jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("FRACCIONAMIENTO DE CUOTAS");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(29, 50, 820, -1));
        getContentPane().add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 840, 10));
        getContentPane().add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 76, 820, 10));
        getContentPane().add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 480, 850, 10));

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 899 by 546 window on the screen.
        setBounds((screenSize.width-899)/2, (screenSize.height-546)/2, 899, 546);
        } catch (Exception e) {
        }
    }

    /**
     * Filters typed characters through ut.soloEnteros to keep the count field numeric.
     */
    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * Enter locks the currency combo for the rest of the dialog. Focus then goes to the collector
     * checkbox when collectors exist, or straight to the count field when the list is empty.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) { //SI LA TECLA PRECIONADA ES ENTER.
            cmbMoneda.setEnabled(false); //BLOQUEAR COMBO MONEDA
            if (cmbCobrador.getItemCount()>0){
                chkCobrador.requestFocus();
            } else {
            txtNumcuota.requestFocus(); //PASAR FOCO A NUMERO DE CUOTAS
            }       
        }
        botonGen(evt);
    }

    /**
     * Redraws every amount whenever the selected currency changes.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        cambMon();
    }

    private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    /**
     * Enter selects Diario and sets the first due date to tomorrow, matching the 1-day step.
     * Moving focus away also fires focusLost, which recomputes the amounts.
     */
    private void txtNumcuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) { //AL PRECIONAR EL ENTER!
            this.rbDiario.requestFocus();
            rbDiario.setSelected(true);
            Date data=new Date();
            data.setDate(data.getDate()+1);
            txtFecha.setValue(ut.dataString(data));
        }
        botonGen(evt);
    }

    /**
     * The arrow keys move both the selection and the focus. Because requestFocus completes after
     * setSelected, the target button's focusGained handler sees it selected and updates txtFecha.
     */
    private void rbQuincenalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_LEFT) {
            this.rbSemanal.requestFocus();
            rbSemanal.setSelected(true);
        }
        if (evt.getKeyCode()==evt.VK_RIGHT) {
            this.rbMensual.requestFocus();
            rbMensual.setSelected(true);      
        }
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Unlike the other frequency buttons, Enter here goes to the delivery-date field, and Enter
     * there leads on to txtFecha. There is no right-arrow move because Mensual is the last option.
     */
    private void rbMensualKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_LEFT) {
            this.rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.txtFechaEntrega.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter moves to Confirmar; Enter there clicks it.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) { //AL PRECIONAR EL ENTER
            this.btnConfirmar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Each time the count field loses focus, the amounts are recomputed from the new count.
     */
    private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {
        calculaMonto();
    }

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCobrador.isSelected()) { //SI ESTA SELECCIONADO
            cmbCobrador.setEnabled(true); //HABILITA LA LISTA COMBO :)
        } else { //SINO ESTA SELECCIONADO
            cmbCobrador.setEnabled(false); //DESABILITA LA LISTA COMBO :)
        }
    }

    /**
     * Enter moves on to the count field.
     */
    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) { //AL PRECIONAR EL ENTER
            this.txtNumcuota.requestFocus();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        confirmaVencre();
    }

    /**
     * Enter on the focused Confirmar button runs the same confirmation as a mouse click or F5.
     */
    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.btnConfirmar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Routed through salir because the default close operation does nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Semanal accepts only a right-arrow move because Diario, to its left, has no focus handler to
     * update the date.
     */
    private void rbSemanalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_RIGHT) {
            this.rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);           
        }
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.txtFecha.requestFocus();           
        }
        botonGen(evt);
    }

    /**
     * On focus, the first due date becomes one month from today, but only while Mensual is
     * selected.
     */
    private void rbMensualFocusGained(java.awt.event.FocusEvent evt) {
        if (rbMensual.isSelected()) {
            Date data=new Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setValue(ut.dataString(data));
        } 
    }

    /**
     * On focus, the first due date becomes 15 days from today, matching the fortnightly step in
     * grabaCuotas.
     */
    private void rbQuincenalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbQuincenal.isSelected()) {
            Date data=new Date();
            data.setDate(data.getDate()+15);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * On focus, the first due date becomes 8 days from today, matching the weekly step of 8 in
     * grabaCuotas.
     */
    private void rbSemanalFocusGained(java.awt.event.FocusEvent evt) {
        if (rbSemanal.isSelected()) {
            Date data=new Date();
            data.setDate(data.getDate()+8);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * Computes the starting amounts with the default count of 1, so the installment equals saldo;
     * for example, 800 becomes one payment of 800.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        calculaMonto();
        txtNumcuota.requestFocus();
    }

    /**
     * Enter moves on to the first due date field.
     */
    private void txtFechaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.txtFecha.requestFocus();
        }
    }

    private void rbSemanalMouseReleased(java.awt.event.MouseEvent evt) {
        
    }

    /**
     * The mouse click handlers set the same first due dates as the focus handlers: 8 days here, 15
     * for Quincenal, a month for Mensual, and tomorrow for Diario.
     */
    private void rbSemanalMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbSemanal.isSelected()) {
            Date data=new Date();
            data.setDate(data.getDate()+8);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void rbQuincenalMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbQuincenal.isSelected()) {
            Date data=new Date();
            data.setDate(data.getDate()+15);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void rbMensualMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbMensual.isSelected()) {
            Date data=new Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    private void rbDiarioMouseClicked(java.awt.event.MouseEvent evt) {
        if (rbDiario.isSelected()) {
            Date data=new Date();
            data.setDate(data.getDate()+1);
            txtFecha.setValue(ut.dataString(data));
        }
    }

    /**
     * Enter moves on to the first due date field.
     */
    private void rbDiarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==evt.VK_ENTER) {
            this.txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Opens the dialog with no owner and no sale data. On close, both window listeners run: the
     * salir confirmation first, then System.exit.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormFinanciacionPrestamo dialog = new FormFinanciacionPrestamo(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JCheckBox chkCobrador;
    /**
     * Items read "code - surname, name"; cobrador() and salCobrador parse the code from the text
     * before " - ".
     */
    private javax.swing.JComboBox cmbCobrador;
    /**
     * Items read "n - NAME", where n is parsed as the stored currency code and the position is the
     * conversion index for ut.aCambio.
     */
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbinteres;
    private javax.swing.JRadioButton rbDiario;
    private javax.swing.JRadioButton rbMensual;
    private javax.swing.JRadioButton rbQuincenal;
    private javax.swing.JRadioButton rbSemanal;
    /**
     * Groups the four frequency radio buttons so that exactly one frequency is chosen.
     */
    private javax.swing.ButtonGroup tipopago;
    private javax.swing.JTextField txtDeudatotal;
    private javax.swing.JTextField txtEntregadoventa;
    /**
     * First due date; grabaCuotas parses it with ut.stringData and counts every later installment
     * from it.
     */
    private javax.swing.JFormattedTextField txtFecha;
    /**
     * Date of the down payment, used for installment 0 and hidden when nothing was delivered.
     */
    private javax.swing.JFormattedTextField txtFechaEntrega;
    private javax.swing.JTextField txtLimitecredito;
    private javax.swing.JTextField txtMontoxcuota;
    /**
     * Number of installments; confirmaVencre, grabaCuotas and calculaMonto each parse it again
     * from this text.
     */
    private javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtSaldoventa;
    private javax.swing.JTextField txtTotalventa;
    // End of variables declaration
}
