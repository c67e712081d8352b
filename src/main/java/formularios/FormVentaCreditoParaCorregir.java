/*
 * Rebuilds an existing credit as a new installment plan in a modal Swing dialog: it inserts a new
 * ventacre row, flags the old credit and its vencuota rows as deleted, and writes fresh vencuota
 * rows from the on-screen table. The caller calls setTipo and setUsuario, then ventaCre, which in
 * mode 2 adds daily late interest and fills the amount fields. GENERAR fills the table through
 * cargaCuotas, edited rows become refuerzo rows and recalcular re-splits the rest, and confirming
 * runs confirmaVencre. Fields such as totalc, saldo, montcuotai, numventac and tipomodi carry
 * state between these steps, so all setup calls precede showing the modal dialog.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceVentacre;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Opened modally over a parent dialog; because setVisible blocks until the dialog closes, setTipo,
 * setUsuario and ventaCre have to be called on the instance before it is shown, otherwise the
 * amount fields stay at zero.
 */
public class FormVentaCreditoParaCorregir extends javax.swing.JDialog implements InterfaceVentacre {
    private utGen ut = new utGen();
    /**
     * Set by ventaCre, including any late interest added in mode 2, and replaced by the typed
     * value when Enter is pressed in the TOTAL field; cambMon shows it in txtTotalventa.
     */
    private double totalc; // se recibe el saldo de la venta
    /**
     * Reset to 0 by ventaCre and shown in the ENTREGADO field by cambMon; cargaCuotas adds an "E"
     * row to the table only when that field holds a positive amount.
     */
    private double entregadoc;
    /**
     * Credit limit read from the client record in ventaCre; it is displayed and not used in any
     * calculation in this class.
     */
    private double limitecre;
    /**
     * Copied from the total in ventaCre and displayed in the DEUDA ACTUAL field; later edits of
     * the total leave it unchanged.
     */
    private double deuda;
    /**
     * Result of calculaMonto: the base installment plus the collector charge when the COBRADOR box
     * is ticked; it goes into txtMontoxcuota, which cargaCuotas copies into each "C" row and
     * confirmaVencre stores as venc_montxcuot.
     */
    private double montcuotai; // monto cuota con interes
    /**
     * Base installment from calculaMonto, saldo divided by the count, before any collector charge
     * is added.
     */
    private double montocuota; // monto cuota
    /**
     * Amount that calculaMonto divides among the installments; ventaCre and the Enter handler on
     * the TOTAL field keep it equal to totalc.
     */
    private double saldo; // la misma variable totalc
    /**
     * Fixed collector amount when the interest configuration is not of percentage type, 0
     * otherwise; cambMon writes it to lbinteres only when positive, so the percentage text set by
     * inicializa is left in place.
     */
    private double interes;
    /**
     * Number (venc_nro) of the credit being replaced; cred uses it to find the sale number,
     * anulaCredito and the vencuota update use it to flag the old records as deleted.
     */
    private int numventac;
    /**
     * Operation type received in ventaCre and written unchanged into the new ventacre row;
     * cargaVentacre also compares it with 8 and 9 to choose how the delivery amount is treated.
     */
    private int tipoperacionc;
    /**
     * Set through setUsuario and stored in the usuariosct column of the new credit.
     */
    private int usuario;
    private int cantcuotas;
    /**
     * Client identity number, trimmed in ventaCre; used for the client lookup, the new credit row
     * and every generated installment row.
     */
    private String clientec = "";
    private VentacredVO ventacre;
    /**
     * Control settings loaded once when the dialog is built; they decide whether weekly and
     * biweekly options are shown, the order of the currency list and, in cargaVentacre, how
     * delivery and balance are computed.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Model behind jTable1 with columns number, date, amount and type; the type column holds "E"
     * for the delivery row, "C" for an ordinary installment and "R" for a row the user edited, and
     * later methods read these codes by column index 3.
     */
    private TableModel tabla = new TableModel();
    /**
     * Mode set by setTipo, 0 by default; 2 adds late interest in ventaCre and produces the
     * "refinanciada" texts, and the value is stored in venc_tipomodi and in the referencia columns
     * of the old credit and installments.
     */
    private int tipomodi = 0;

    /**
     * Builds the widgets first, then replaces the table model, fills the currency list from the
     * settings and only then calls inicializa, which selects the first currency and so needs the
     * list already built.
     */
    public FormVentaCreditoParaCorregir(javax.swing.JDialog FormPagoVenta, boolean modal) {
        super(FormPagoVenta, modal);
        initComponents();
        table();
        cmbMoneda();
        inicializa();
        // A zero setting allows monthly payment alone: the weekly and biweekly buttons are hidden
        // and monthly is forced as the selection.
        if (conf.getPc_creSolomensual() == 0) {
            rbSemanal.setVisible(false);
            rbQuincenal.setVisible(false);
            rbMensual.setSelected(true);
        }
        jTable1.getTableHeader().setReorderingAllowed(false);
    }
    
    /**
     * Must be set before confirming, since confirmaVencre writes this value into the new credit
     * row.
     */
    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }
    
    /**
     * Replaces the placeholder model built in initComponents with tabla, so all row reads and
     * writes in this class go through tabla.
     */
    private void table(){
        String[] col = {"N. CUOTA","FECHA","MONTO","TIPO"};
        tabla.setColumnIdentifiers(col);
        jTable1.setModel(tabla);
    }
    /**
     * Loads the debt to rebuild. In mode 2 it walks the installments of sale numventa and, for
     * those whose comparison of the start date with the due date is negative while unpaid, or that
     * already carry stored interest, adds daily late interest on the unpaid part. The start date
     * at this point is the one inicializa set, one month after today, so interest is counted up to
     * that date. The grown total then fills totalc, saldo and deuda, and the client lookup sets
     * the collector list and credit limit.
     */
    public void ventaCre(double total, int entregado, String cliente, int numventa,int tipoperacion){
        double inter = 0;
        if (tipomodi == 2){
            List<VentacoutVO> listacuot = DAOVentacuota.listaCuotas(numventa);
            InteresVO inte = DAOInteres.buscaInt();
            for(int i = 0; i < listacuot.size(); i++){
                VentacoutVO cuota = listacuot.get(i);
                double totinte2 = 0;
                // A row with stored interest enters this branch even when it is paid, so its
                // earlier interest is carried into the new total.
                if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) || cuota.getVcta_interes() > 0){
                    // se calcula el monto de interes por mora encada cuota pendiente de pago en forma diaria
                    int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                    // Worked example: totalpagar 100000, entregado 20000, intmora 0.1 and 10 days
                    // give ((80000 × 0.1) / 100) × 10 = 800, to which the stored vcta_interes is
                    // then added.
                    totinte2 = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
                    totinte2 = totinte2 + cuota.getVcta_interes();
                }
                inter = inter + totinte2;
            }
            // The accumulated interest of every row is added once to the total before it is copied
            // into the state fields below.
            total = total + inter;
        }
        // Picks the currency entry by a fixed threshold: below 40000 selects the second entry,
        // above selects the first, and exactly 40000 leaves whatever inicializa selected.
        if (total < 40000){
            cmbMoneda.setSelectedIndex(1);
        } else if (total > 40000){
            cmbMoneda.setSelectedIndex(0);
        }
        totalc = total;
        clientec = ut.trim(cliente);
        entregadoc = 0;
        numventac = numventa;
        tipoperacionc = tipoperacion;
        saldo = total;
        ClienteVO cli = new ClienteVO();
        cli.setCedula(ut.trim(cliente));
        // The client is looked up by trimmed identity number; its collector code preselects the
        // collector combo and its credit value becomes the displayed limit.
        cli = DAOCliente.buscarClienteReducido(cli);
        addItemCobrador(cli.getCobrador());
        limitecre = cli.getCredito();
        deuda = total;
        cambMon();
        // Written once here and not touched by later edits of the TOTAL field, so confirmaVencre
        // can compare the edited total with this original debt to find the difference for a
        // pagare.
        txtTotalDeuda.setText(ut.cambDecimal(totalc) );
        // A zero flag hides the delivery date field and label; the field keeps its value from
        // inicializa and cargaCuotas still reads it when it builds an "E" row.
        if (entregado == 0){
            txtFechaEntrega.setVisible(false);
            lbEntrega.setVisible(false);
        }
    }

    /**
     * Copies the numeric state fields into their text fields; every method that changes totals or
     * installment amounts calls it afterwards so the screen and the fields agree.
     */
    private void cambMon(){
        txtTotalventa.setText(ut.cambDecimal(totalc));
        txtEntregadoventa.setText(ut.cambDecimal(entregadoc));
        txtSaldoventa.setText(ut.cambDecimal(saldo));
        txtLimitecredito.setText(ut.cambDecimal(limitecre));
        txtDeudatotal.setText(ut.cambDecimal(deuda));
        txtMontoxcuota.setText(ut.cambDecimal(montcuotai));
        if (interes > 0){
            lbinteres.setText(ut.cambDecimal(interes));
        }
    }

    /**
     * The default start date is today plus one month through the lenient Date API: 31 January plus
     * one month becomes 31 February, which rolls over to 3 March, or 2 March in a leap year. The
     * interest configuration then decides whether the collector charge is a percentage shown in
     * lbinteres or a fixed amount held in interes.
     */
    private void inicializa(){
        java.util.Date date = new java.util.Date();
        date.setMonth(date.getMonth()+1);
        txtFecha.setValue(ut.dataString( date ));
        txtFechaEntrega.setValue(ut.fechaActual());
        InteresVO inte = DAOInteres.buscaInt();
        if (inte.getTipIcobro() == 1){
            lbinteres.setText(ut.cambDecimal(inte.getIntcobrador())+" %");
            interes = 0;
        }else {
            interes = inte.getMontocobrador();
        }
        cmbMoneda.setSelectedIndex(0);
        txtNumcuota.setText("1");
        // Selects the monthly option programmatically so the payment group has a selection before
        // the user interacts.
        rbMensual.doClick();
        btnConfirmar.requestFocus();
        cambMon();
    }

    /**
     * Fills the ventacre object from the form: a new code after the last stored one, payment type
     * 1, 2 or 3 for weekly, biweekly or monthly, and the collector when the box is ticked. With an
     * operation type other than 8 and 9, the delivery is stored as 0 if either settings flag is
     * set, and the balance stays equal to the full total when pc_cobentrega is set; otherwise the
     * delivered amount is subtracted.
     */
    private void cargaVentacre(){
        ventacre.setCodigo(DAOVentacred.ultimoCod()+1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(ut.trim(clientec));
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(numventac);
        ventacre.setTipoperacion(tipoperacionc);
        if (rbSemanal.isSelected()){
            ventacre.setTipopago(1);
        }
        if (rbQuincenal.isSelected()){
            ventacre.setTipopago(2);
        }
        if (rbMensual.isSelected()){
            ventacre.setTipopago(3);
        }
        if (chkCobrador.isSelected()){
            ventacre.setTipcobro(1);
            // Choosing a collector here also updates the client record through salCobrador, so the
            // client keeps that collector for later lookups.
            ventacre.setCobrador(cobrador());
            salCobrador();
        }else {
            ventacre.setTipcobro(0);
            ventacre.setCobrador(0);
        }
        ventacre.setCantcuota(Integer.parseInt(txtNumcuota.getText()));
        ventacre.setFechaini(txtFecha.getText());
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(montocuota);
        ventacre.setTotalcredit(totalc);
        if (tipoperacionc!=8 && tipoperacionc!=9 && (conf.getPc_cobentrega()!=0 || conf.getPc_venta2()!=0)){
            ventacre.setEntrega(0);
        } else {
            ventacre.setEntrega(entregadoc);
        }
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp;
        temp = new String[2];
        // Combo items look like "2 - DOLAR"; splitting on " - " leaves the numeric code in the
        // first element, which parseInt turns into the stored currency number.
        temp = mone.split(" - ");
        ventacre.setMoneda(Integer.parseInt(temp[0]));
        if (tipoperacionc!=8 && tipoperacionc!=9 && conf.getPc_cobentrega()!=0){
            ventacre.setSaldo(totalc);
        }else {
            ventacre.setSaldo(totalc - entregadoc);
        }
        ventacre.setInientrega(entregadoc);
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(txtFechaEntrega.getText());
    }

    /**
     * Returns the sale number (venc_numventa) stored for the credit with the given venc_nro, or 0
     * when no row exists or the query fails; the connection is closed in the finally block in both
     * cases.
     */
    private int cred(int numventap){
        int retornar = 0;
        try {
            DB.conecta();
            String sql = "select venc_numventa from ventacre where venc_nro="+numventap;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()){
                retornar = DB.resultset.getInt("venc_numventa");
                System.out.println(retornar);
            }
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            DB.desconecta();
        }
        return retornar;
    }

    /**
     * Runs the replacement after a confirmation dialog, a positive installment count and a reason
     * longer than five characters after trimming. In order it inserts the new credit, flags the
     * old credit, flags its installments, writes the new installments from the table, then offers
     * a pagare for any increase and a document for the client to sign, and finally refreshes the
     * debt search list and closes.
     */
    private void confirmaVencre(){
        // Matamos credito anterior.
        DialogoAviso dia = new DialogoAviso(null,true,"Desea Confirmar credito?!!");
        dia.show();

        if (dia.getReturnStatus() == DialogoAviso.RET_OK){
            if (Integer.parseInt( txtNumcuota.getText()) > 0){
                String motivo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE ACTUALIZACION");
                // showInputDialog returns null when the user cancels, so the null check comes
                // before trim; a cancelled or too short reason only shows a message and writes
                // nothing.
                if (motivo != null && motivo.trim().length() > 5){
                    // The new credit keeps the sale number of the old one (registrove) and takes
                    // the next free credit code (registro), so the sale stays linked while the
                    // credit number changes.
                    int ventaa = cred(numventac);
                    int registrove = ventaa;
                    int registro = DAOVentacred.ultimoCod()+1;
                    // The edited total is stored as both venc_totalc and venc_saldo with
                    // venc_entretot 0; payment type, collection type and collector go in as the
                    // literals 3, 0 and 0, while the installment rows carry the checkbox's
                    // collector choice.
                    double totalv = ut.cambNumero(txtTotalventa.getText());
                    int pagare = 0;
                    if (jRadioLLEVA.isSelected()){
                        pagare = 1;
                    }
                    ClienteVO cliente = new ClienteVO();
                    cliente.setCedula(clientec);
                    cliente = DAOCliente.buscarClienteReducido(cliente);
                    // The combo items are added as "1 - " to "5 - " in order, so the zero-based
                    // index plus one equals the currency code in the item's prefix.
                    int moneda = cmbMoneda.getSelectedIndex() +1;
                    String ventacreE = "insert into ventacre(venc_nro,venc_tipoperacion,venc_numventa,venc_cliente,venc_cobrador,venc_fecha,venc_fechac," +
                            "venc_tippago,venc_tipcobro,venc_cantcuota,venc_fechaini,venc_interescre,venc_montxcuot,venc_totalc," +
                            "venc_entretot,venc_saldo,venc_cdolar,venc_creal,venc_cpeso,venc_ceuro,venc_cancelado,venc_tipomodi, " +
                            "venc_moneda, usuariosct , maquinasct, venc_pagare) values (" + registro + "," +tipoperacionc+","+registrove+",'"+clientec+"'," +
                            "0,'"+ut.fechaActual()+"','"+ut.fechaActual()+"',3,0," + txtNumcuota.getText() + ",'" + txtFecha.getText() + "'," +
                            "0," + ut.cambNumero(txtMontoxcuota.getText()) + "," + totalv + ",0," + totalv + "," + ut.getDolar() + "," +
                            ut.getReal() + "," + ut.getPeso() + "," + ut.getEuro() + ",0," + tipomodi + ", " + moneda + ", " + usuario + ", '" +
                            ut.nombrePC() + "', " + pagare + ")";
                    System.out.println(ventacreE);
                    // The new credit is inserted before anulaCredito flags the old one; an error
                    // reported by anulaCredito does not stop the steps that follow.
                    ut.executeSQL(ventacreE);
                    // The detail text appended to the old credit records whether it was refinanced
                    // or modified and names the sale number it moved to.
                    if (tipomodi == 2){
                        anulaCredito(motivo, " - CUENTA REFINANCIADA A NRO VENTA : "+registrove+" ");
                    } else {
                        anulaCredito(motivo, " - CUENTA MODIFICADA A NRO VENTA : "+registrove+" ");
                    }
                    // Flags every installment of the old credit as deleted and stamps the mode in
                    // vcta_referencia; the new rows written next carry the new credit code, so
                    // this update does not reach them.
                    ut.executeSQL("UPDATE vencuota SET vcta_borrado = 1, vcta_referencia = "+tipomodi+" where vcta_nrocredito="+numventac);
                    // The second argument fills grabaCuotas' parameter named numventac, which
                    // there shadows the field and holds the new credit code.
                    grabaCuotas(registrove, registro);
                    double total = ut.cambNumero(txtTotalventa.getText());
                    double totalt = ut.cambNumero(txtTotalDeuda.getText());
                    // Example: a total edited to 1200000 against an original debt of 1000000
                    // leaves 200000, which is offered as a pagare; a lower or equal total skips
                    // this step.
                    double resta = total - totalt;
                    if (resta > 0){
                        DialogoAviso dis = new DialogoAviso(this, true, "Desea Imprimir pagare por la diferencia de "+ut.cambDecimal(resta)+" ?");
                        dis.show();
                        if (dis.getReturnStatus() == DialogoAviso.RET_OK) {
                            FormPagareResta dialog = new FormPagareResta(null, true, registrove);
                            dialog.txtMonto.setText(ut.cambDecimal(resta));
                            // The pagare dialog receives the zero-based combo index, not the
                            // numeric code stored in the credit row.
                            dialog.moneda = cmbMoneda.getSelectedIndex();
                            dialog.show();
                        }
                    }
                    // documento para que firme el cliente
                    DialogoAviso dis = new DialogoAviso(this, true, "Desea imprimir documento, para que firme el cliente?");
                    dis.show();
                    if (dis.getReturnStatus() == DialogoAviso.RET_OK) {
                        // The field is rebuilt from scratch so rows from an earlier print are not
                        // repeated.
                        lista = new ArrayList<>();
                        String tipo = "", tipo2 = "";
                        if (tipomodi == 2){
                            tipo = "CUENTA REFINANCIADA";
                            tipo2 = "refinanciar";
                        }else{
                            tipo = "CUENTA MODIFICADA";
                            tipo2 = "modificar";
                        }
                        String clientes = cliente.getNombre().trim() + " " + cliente.getApellido();
                        String[] dat = {tipo, clientes, motivo, tipo2};
                        // Each table row becomes a print row; type "C" prints as CUOTA and any
                        // other code, including the "E" delivery row, prints as REFUERZO.
                        for (int s = 0; s < tabla.getRowCount(); s++){
                            String dos = "";
                            if (tabla.getValueAt(s, 3).toString().equals("C")){
                                dos = "CUOTA";
                            } else {
                                dos = "REFUERZO";
                            }
                            String datS[]={tabla.getValueAt(s, 0).toString(),tabla.getValueAt(s, 1).toString(),tabla.getValueAt(s, 2).toString(),dos};
                            lista.add(datS);
                        }
                        ImprimirDocumento dialog = new ImprimirDocumento(this, true);
                        dialog.pasar(lista, dat);
                        dialog.setLocationRelativeTo(null);
                        dialog.show();
                    }
                    // Refreshes the parent debt search before closing, so the old credit
                    // disappears from its list and the new one appears.
                    FormBuscadorDeudasParaCorregir.buscar();
                    dispose();
                }else {
                    JOptionPane.showMessageDialog(null, "Favor introducir motivo de la actualizacion!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad de cuotas mayor a 0!!!");
                txtNumcuota.requestFocus();
            }
        }
    }

    /**
     * Flags the credit numventac as deleted, stamping the mode, the user's reason and the detail
     * text through prepared-statement parameters; on failure it shows a message and returns
     * normally, leaving the caller to continue.
     */
    private void anulaCredito(String motivo, String detalle){
        try {
            DB.conecta();
            String sql = "UPDATE ventacre SET venc_anulacion=? , venc_borrado = 1, venc_referencia = " + tipomodi + " , venc_detallereferencia = ? WHERE venc_nro="+numventac;
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, motivo);
            DB.stmt.setString(2, detalle);
            DB.stmt.executeUpdate();
        } catch (Exception ex){
            JOptionPane.showMessageDialog(null,"Error al actualizar credito");
            ex.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds one multi-row INSERT for vencuota from the table, skipping the "E" row. Installment
     * numbers count the remaining rows from 1 and codes follow the last stored code: for rows E,
     * C, R, C the written rows get numbers 1, 2, 3 and codes ultcod+1 to ultcod+3. Due date and
     * last-payment date both come from the row's date column, and the amount from the row's amount
     * column.
     */
    private void grabaCuotas(int venta, int numventac){
        int tippago = 0;
        java.util.Date date = ut.stringData(txtFecha.getText());
        int ultcod = DAOVentacuota.ultimoCod();
        String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, " +
                "vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, " +
                "vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago)values";
        int dfebrero = 0;
        int i = 1;
        for (int s = 0; s < tabla.getRowCount(); s++){
            // The delivery row is not an installment, so it takes no number and no code; i
            // advances only for rows that are written.
            if (!tabla.getValueAt(s, 3).equals("E")){
                String fechaCuota = tabla.getValueAt(s, 1).toString();
                double montoCuotaRefuerzo = ut.cambNumero(tabla.getValueAt(s, 2).toString());
                VentacoutVO cuotas = new VentacoutVO();
                cuotas.setCodigo(ultcod+i);
                cuotas.setNumcuota(i);
                cuotas.setNumventa(venta);
                cuotas.setNumcredito(numventac);
                // A collector code is looked up only when the box is ticked; otherwise collection
                // type 0 is written and the collector keeps the object's default value.
                if (chkCobrador.isSelected()){
                    cuotas.setTipcobro(1);
                    cuotas.setCobrador(cobrador());
                }else {
                    cuotas.setTipcobro(0);
                }
                cuotas.setCliente(new ClienteVO());
                cuotas.getCliente().setCedula(ut.trim(clientec));
                cuotas.setFechapago("");
                date.setDate(date.getDate()+tippago);
                cuotas.setFechavencimiento(fechaCuota);
                cuotas.setVcta_fechaultpago(fechaCuota);
                cuotas.setTotalpagar(montoCuotaRefuerzo);
                cuotas.setInterespaga(0);
                cuotas.setCotizaciondia(new CotizacionVO());
                cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                cuotas.getCotizaciondia().setRealventa(ut.getReal());
                cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                cuotas.getCotizaciondia().setEuroventa(ut.getEuro());
                // The first tuple is appended without a leading comma and later ones with one, so
                // the VALUES list stays well formed.
                if (i != 1){
                    sql = sql.concat(",("+cuotas.getCodigo()+","+cuotas.getNumcuota()+","+cuotas.getNumventa()+","+cuotas.getTipcobro()+",'"+ut.trim(cuotas.getCliente().getCedula())+"'," +
                            "'"+cuotas.getFechapago()+"','"+cuotas.getFechavencimiento()+"',"+cuotas.getTotalpagar()+","+cuotas.getInterespaga()+"," +
                            cuotas.getCotizaciondia().getDolarventa()+","+cuotas.getCotizaciondia().getRealventa()+","+cuotas.getCotizaciondia().getPesoventa()+","+cuotas.getCotizaciondia().getEuroventa()+"," +
                            "0,"+cuotas.getCobrador()+","+cuotas.getNumcredito()+",0,'" + cuotas.getVcta_fechaultpago() +"')");
                } else {
                    sql = sql.concat("("+cuotas.getCodigo()+","+cuotas.getNumcuota()+","+cuotas.getNumventa()+","+cuotas.getTipcobro()+",'"+ut.trim(cuotas.getCliente().getCedula())+"'," +
                            "'"+cuotas.getFechapago()+"','"+cuotas.getFechavencimiento()+"',"+cuotas.getTotalpagar()+","+cuotas.getInterespaga()+"," +
                            cuotas.getCotizaciondia().getDolarventa()+","+cuotas.getCotizaciondia().getRealventa()+","+cuotas.getCotizaciondia().getPesoventa()+","+cuotas.getCotizaciondia().getEuroventa()+"," +
                            "0,"+cuotas.getCobrador()+","+cuotas.getNumcredito()+",0,'" + cuotas.getVcta_fechaultpago() +"')");
                }
                if (rbSemanal.isSelected()){
                    tippago = 8;
                }
                if (rbQuincenal.isSelected()){
                    tippago = 15;
                }
                if (rbMensual.isSelected()){
                    if (dfebrero == 0){
                        if (date.getMonth() == 0){
                            if (date.getDate() > 28){
                                dfebrero = date.getDate();
                                date.setDate(28);
                                date.setMonth(1);
                            } else {
                                date.setMonth(date.getMonth()+1);
                            }
                        } else {
                            date.setMonth(date.getMonth()+1);
                        }
                    }else {
                        date.setMonth(date.getMonth()+1);
                        date.setDate(dfebrero);
                        dfebrero = 0;
                    }
                }
                i++;
            }
        }
        // All installments go to the database in a single statement, so they are inserted together
        // or the statement fails as a whole.
        ut.executeSQL(sql);
    }
    public void GrabaPago(int numcredito){
        
    }

    /**
     * Closes only when the user confirms; the cancel button, F8, Escape and the window close
     * button all lead here.
     */
    private void salir(){
        DialogoAviso con = new DialogoAviso(null,true,"Cancelar Credito?");
        con.show();
        if (con.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }
    /**
     * Shared key handler called from most fields: F5 clicks Confirmar, F8 clicks Cancelar, Escape
     * goes straight to salir, so each path still asks for confirmation.
     */
    private void botonGen(java.awt.event.KeyEvent e){
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F5){
            btnConfirmar.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F8){
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE){
            salir();
        }
    }


    /**
     * Fills the collector combo with entries "code - surname, name". When a positive collector
     * code is given, the matching entry is selected, falling back to the first entry when none
     * matches; otherwise the list is filled without an explicit selection.
     */
    private void addItemCobrador(int cod){
        // se cargan los cobradores al objeto en parte grafica
        // se fija un cobrador
        cmbCobrador.removeAllItems();
        // consultamos al cliente cobrador, si tiene ya asigando
        EmpleadoVO empleado = new EmpleadoVO();
        if(cod > 0){
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0){
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i=0;i<lista.size();i++){
                EmpleadoVO v = lista.get(i);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()){
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        }else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c=0; c<lista.size(); c++){
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo()+" - "+v.getApellido().trim()+", "+v.getNombre().trim());
            }
        }
    }

    /**
     * Reads the numeric prefix of the selected collector entry and looks it up among all employees
     * whose cobrador flag is 1; returns that code, or 0 when no such employee matches.
     */
    private int cobrador(){
        int cobrador = 0;
        List<EmpleadoVO> emp = DAOEmpleado.listaEmpl();
        String ced = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String [] temp;
        temp = new String[2];
        temp = ced.split(" - ");
        for(int i = 0; i < emp.size(); i++){
            EmpleadoVO emple = emp.get(i);
            if (emple.getCobrador() == 1){
                if (emple.getCodigo() == Integer.parseInt(temp[0])){
                    cobrador = emple.getCodigo();
                }
            }
        }
        return cobrador;
    }

    /**
     * Recomputes the installment amount from saldo and the count. An empty or non-positive count
     * is reset to "0" with zero amounts. Example: saldo 1000000 and 4 installments give 250000;
     * with the COBRADOR box ticked and a fixed collector amount of 5000 the displayed amount is
     * 255000. It runs when the count field loses focus and when the dialog opens, not when the
     * checkbox changes.
     */
    private void calculaMonto(){
        if (txtNumcuota.getText().equals("") || (Integer.parseInt(txtNumcuota.getText()) <= 0)){
            txtNumcuota.setText("0");
            montcuotai = 0;
            montocuota = 0;
            cambMon();
        } else {
            if (chkCobrador.isSelected()){
                montocuota = (saldo / Integer.parseInt(txtNumcuota.getText()));
                // se calcula el interes si existe
                InteresVO inte = DAOInteres.buscaInt();
                if (inte.getTipIcobro() == 1){
                    // For percentage-type configuration the charge added is whatever
                    // ut.calIntcobrador returns for the base installment.
                    montcuotai = montocuota + ut.calIntcobrador(montocuota);
                }else {
                    montcuotai = montocuota + inte.getMontocobrador();
                }
                cambMon();
            }else {
                montocuota = (saldo / Integer.parseInt(txtNumcuota.getText()));
                montcuotai = montocuota;
                cambMon();
            }
        }
    }
    /**
     * Stores the selected collector's numeric code on the client row matched by trimmed identity
     * number; errors show a message and the connection is closed in finally.
     */
    private void salCobrador(){
        try {
            DB.conecta();
            String cod = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String [] tem;
            tem = new String[2];
            tem = cod.split(" - ");
            String sql = "update clientes set cli_cobrador=? where trim(cli_cedula)=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(tem[0]));
            DB.stmt.setString(2, ut.trim(clientec));
            DB.stmt.executeUpdate();
        } catch (Exception ex){
            JOptionPane.showMessageDialog(null,"Error al guardar cobrador");
            ex.printStackTrace();
        }finally {
            DB.desconecta();
        }
    }

    /**
     * Sums the balance of the client's non-deleted credits and passes it to DAOCliente.actDeuda.
     * With no matching credits SUM yields SQL NULL, which getDouble reads as 0, so the stored debt
     * becomes 0; on a query error it returns before updating anything.
     */
    private void saldoCli(String ced){
        double totsaldo = 0;
        try{
            DB.conecta();
            String sql = "select SUM(venc_saldo) as total from ventacre where trim(venc_cliente)=? and venc_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(ced));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                totsaldo = DB.resultset.getDouble("total");
            }
        }catch (Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
            return;
        }finally {
            DB.desconecta();
        }
        DAOCliente.actDeuda(totsaldo, ced);
    }

    /**
     * Orders the five currencies by the pc_moneda setting: the configured currency goes first and
     * trades places with GUARANI. Example: setting 2 gives REAL, DOLAR, GUARANI, PESO, EURO. A
     * value outside 0 to 4 leaves the names empty, producing items "1 - " to "5 - ".
     */
    private void cmbMoneda(){
        try{
            String moneda1 = "",moneda2 = "",moneda3 = "", moneda4 = "", moneda5 = "";
            if (conf.getPc_moneda() == 0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - "+ moneda1);
            cmbMoneda.addItem("2 - "+ moneda2);
            cmbMoneda.addItem("3 - "+ moneda3);
            cmbMoneda.addItem("4 - "+ moneda4);
            cmbMoneda.addItem("5 - "+ moneda5);
        }catch (Exception e){
            JOptionPane.showMessageDialog(this,"Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    /**
     * Print rows for the signature document, rebuilt in confirmaVencre each time that document is
     * requested.
     */
    java.util.List<String[]> lista = new ArrayList<>();
    /**
     * Clears the table and regenerates it: an optional "E" row for a positive delivered amount,
     * then one "C" row per installment starting at the start date. Each "C" row takes the current
     * text of txtMontoxcuota, so the amount from calculaMonto, collector charge included, is what
     * appears. A parse failure shows a message and calls CadConexion.rollback.
     */
    private void cargaCuotas(){
        for (int i = tabla.getRowCount()-1; i>=0; i--){
            tabla.removeRow(i);
        }
        try{
            cantcuotas = Integer.parseInt(txtNumcuota.getText());
            int inicio = 1;
            java.util.Date fechainicia = ut.stringData(txtFecha.getText());
            // The day of the first date is kept so monthly steps return to it after a short month
            // instead of drifting.
            int dia = fechainicia.getDate();
            String[] dat = new String[4];
            // The delivery row uses number "0" and the delivery date field and is added before the
            // installments, so it sits at the top of the table.
            if (txtEntregadoventa.getText().length()> 0){
                if (ut.cambNumero(txtEntregadoventa.getText()) > 0){
                    dat[0] = "0";
                    dat[1] = txtFechaEntrega.getText();
                    dat[2] = txtEntregadoventa.getText();
                    dat[3] = "E";
                    tabla.addRow(dat);
                }
            }
            for(;inicio <= cantcuotas; inicio++){
                String[] datos = new String[4];
                datos[0] = inicio + "";
                datos[1] = ut.dataString(fechainicia);
                datos[2] = txtMontoxcuota.getText();
                datos[3] = "C";
                tabla.addRow(datos);
                // A value of exactly "30" switches to calendar-month steps; any other number of
                // days is added directly to the date.
                if (jTextFieldDiasCuotas.getText().equals("30")){
                    // Day dia of the next month, or its last day when it is shorter.
                    fechainicia.setDate(1);
                    fechainicia.setMonth(fechainicia.getMonth()+1);
                    java.util.Calendar cal = java.util.Calendar.getInstance();
                    cal.setTime(fechainicia);
                    // Example with day 31: from 31/01 the date becomes 01/02, February's maximum
                    // caps the day at 28 (29 in a leap year), then from that date 01/03 and
                    // min(31, 31) restores 31/03.
                    fechainicia.setDate(Math.min(dia, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
                }else {
                    // Example with 15 days: 01/03 steps to 16/03 and then to 31/03, the lenient
                    // Date rolling into the next month when needed.
                    fechainicia.setDate( fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()) );
                }
            }
        }catch (Exception ex){
            JOptionPane.showMessageDialog(null,"Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    /**
     * Adds up the amounts of "R" rows and counts the "C" rows, then sets each "C" row to (total −
     * delivered − refuerzos) divided by that count. Example: total 1000000, nothing delivered,
     * four rows with one set to R 400000 leaves 600000 over three rows, 200000 each. The totals
     * come from the TOTAL and ENTREGADO fields, not from montcuotai.
     */
    private void recalcular(){
        if (tabla.getRowCount() > 0){
            double refuerzo = 0;
            double cuotas = 0;
            int numeroref = 0;
            int numerocuota = 0;
            for (int i = tabla.getRowCount()-1; i>=0; i--){
                if (tabla.getValueAt(i, 3).toString().equals("C") ){
                    cuotas = cuotas + ut.cambNumero(tabla.getValueAt(i, 2).toString());
                    numerocuota++;
                }
                if (tabla.getValueAt(i, 3).toString().equals("R") ){
                    numeroref++;
                    refuerzo = refuerzo + ut.cambNumero(tabla.getValueAt(i, 2).toString());
                }
            }
            double total = ut.cambNumero(txtTotalventa.getText()) - ut.cambNumero(txtEntregadoventa.getText()) - refuerzo;
            double montocuotafin = total / numerocuota;
            for (int i = tabla.getRowCount()-1; i>=0; i--){
                if (tabla.getValueAt(i, 3).toString().equals("C") ){
                    tabla.setValueAt(ut.cambDecimal(montocuotafin), i, 2);
                }
            }
            btnConfirmar.requestFocus();
        }
    }

    /**
     * Returns the first product code of the sale detail with det_nro equal to the argument, or an
     * empty string when there is no row or the query fails.
     */
    private String saberProd(int numventac){
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT det_codprod from ventadet where det_nro = "+numventac;
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                volver = DB.resultset.getString("det_codprod");
                System.out.println("saberProd"+volver);
            }
        }catch (Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Launches the dialog on the event thread without an owner; the added listener ends the
        // JVM when the window closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormVentaCreditoParaCorregir dialog = new FormVentaCreditoParaCorregir(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Mode 2 also relabels the total as "TOTAL + INTERES"; the value has to be set before
     * ventaCre, which reads tipomodi to decide whether to add late interest.
     */
    void setTipo(int i) {
        tipomodi = i;
        if (i == 2)
            jLabel5.setText("TOTAL + INTERES");
    }
    // Variables declaration - do not modify
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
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
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioLLEVA;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JTable jTable1;
    /**
     * Days between installments; "30" means calendar-month steps in cargaCuotas and GENERAR
     * requires a positive number.
     */
    private javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbinteres;
    private javax.swing.JRadioButton rbMensual;
    private javax.swing.JRadioButton rbQuincenal;
    private javax.swing.JRadioButton rbSemanal;
    private javax.swing.ButtonGroup tipopago;
    private javax.swing.JTextField txtDeudatotal;
    private javax.swing.JTextField txtEntregadoventa;
    /**
     * Start date typed through a mask of two, two and four digits; it seeds cargaCuotas and is
     * reset by the payment-type handlers.
     */
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JFormattedTextField txtFechaEntrega;
    private javax.swing.JTextField txtLimitecredito;
    private javax.swing.JTextField txtMontoxcuota;
    /**
     * Installment count; calculaMonto reads it on focus loss and confirmaVencre requires it to be
     * positive.
     */
    private javax.swing.JTextField txtNumcuota;
    private javax.swing.JTextField txtSaldoventa;
    private javax.swing.JTextField txtTotalDeuda;
    /**
     * Editable total; pressing Enter here copies its value into totalc and saldo, and
     * confirmaVencre stores its text as the new credit total.
     */
    private javax.swing.JTextField txtTotalventa;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        tipopago = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        rbQuincenal = new javax.swing.JRadioButton();
        rbMensual = new javax.swing.JRadioButton();
        rbSemanal = new javax.swing.JRadioButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumcuota = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        // MaskFormatter throws a checked ParseException, so the widgets that need masks and the
        // ones created after them in this block are built inside the try; an exception here is
        // swallowed and those widgets would stay null.
        try{
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            txtMontoxcuota = new javax.swing.JTextField();
            jPanel4 = new javax.swing.JPanel();
            jLabel5 = new javax.swing.JLabel();
            txtTotalventa = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();
            jLabel7 = new javax.swing.JLabel();
            txtSaldoventa = new javax.swing.JTextField();
            jLabel8 = new javax.swing.JLabel();
            txtLimitecredito = new javax.swing.JTextField();
            jLabel9 = new javax.swing.JLabel();
            txtDeudatotal = new javax.swing.JTextField();
            txtEntregadoventa = new javax.swing.JTextField();
            txtTotalDeuda = new javax.swing.JTextField();
            jLabel12 = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<>();
            jLabel17 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            chkCobrador = new javax.swing.JCheckBox();
            lbinteres = new javax.swing.JLabel();
            cmbCobrador = new javax.swing.JComboBox<>();
            jSeparator3 = new javax.swing.JSeparator();
            txtFechaEntrega = new javax.swing.JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            lbEntrega = new javax.swing.JLabel();
            jScrollPane1 = new javax.swing.JScrollPane();
            jTable1 = new javax.swing.JTable();
            jLabel11 = new javax.swing.JLabel();
            jTextFieldDiasCuotas = new javax.swing.JTextField();
            jButtonGenerar = new javax.swing.JButton();
            jRadioLLEVA = new javax.swing.JRadioButton();
            jRadioButton2 = new javax.swing.JRadioButton();
        }catch (Exception e1){
        }
        jPanel3 = new javax.swing.JPanel();
        btnConfirmar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator1 = new javax.swing.JSeparator();

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "FORMA DE PAGO", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tipopago.add(rbQuincenal);
        rbQuincenal.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jPanel2.add(rbQuincenal, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, -1, -1));

        tipopago.add(rbMensual);
        rbMensual.setFont(new java.awt.Font("Tahoma", 1, 11));
        rbMensual.setSelected(true);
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

        jPanel2.add(rbMensual, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 21, -1, 20));

        tipopago.add(rbSemanal);
        rbSemanal.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jPanel2.add(rbSemanal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        // The close button does nothing by itself; closing goes through formWindowClosing and
        // salir so the user confirms first.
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

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("CANTIDAD DE CUOTAS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 190, -1, -1));

        txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0" here; inicializa then sets it to "1".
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

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 190, 140, -1));

        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 210, 140, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setText("MONTO X CUOTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 240, -1, -1));

        txtMontoxcuota.setEditable(false);
        txtMontoxcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel1.add(txtMontoxcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 260, 180, -1));

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "INFROMACION DE VENTA", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL");
        jPanel4.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(16, 40, 110, -1));

        // The total can be edited so a modified credit can carry a different amount than the
        // original debt.
        txtTotalventa.setEditable(true);
        txtTotalventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotalventa.setEnabled(true);
        txtTotalventa.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalventaFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalventaFocusLost(evt);
            }
        });
        txtTotalventa.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalventaKeyTyped(evt);
            }
        });

        jPanel4.add(txtTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 120, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel6.setText("ENTREGADO");
        jPanel4.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 80, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("SALDO");
        jPanel4.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 40, 70, -1));

        txtSaldoventa.setEditable(false);
        txtSaldoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtSaldoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, 120, -1));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel8.setText("LIMITE DE CREDITO");
        jPanel4.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 40, 120, -1));

        txtLimitecredito.setEditable(false);
        txtLimitecredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtLimitecredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 120, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel9.setText("DEUDA ACTUAL");
        jPanel4.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 110, -1));

        txtDeudatotal.setEditable(false);
        txtDeudatotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtDeudatotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 60, 120, -1));

        txtEntregadoventa.setEditable(false);
        txtEntregadoventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jPanel4.add(txtEntregadoventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 60, 120, -1));

        txtTotalDeuda.setEditable(false);
        txtTotalDeuda.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotalDeuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalDeudaActionPerformed(evt);
            }
        });

        jPanel4.add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 120, -1));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel12.setText("DEUDA");
        jPanel4.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 80, -1));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 810, 90));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Placeholder items; the constructor replaces them with the list built from the currency
        // setting.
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

        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 140, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("MONEDA");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 90, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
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

        jPanel1.add(chkCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 100, 20));

        jPanel1.add(lbinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 30, 110, 20));

        // Disabled until the COBRADOR box is ticked, so the preselected collector is not changed
        // by accident.
        cmbCobrador.setEnabled(false);
        jPanel1.add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, 240, -1));

        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 820, 10));

        txtFechaEntrega.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechaEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaEntregaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechaEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 210, 120, -1));

        lbEntrega.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbEntrega.setText("FECHA DE ENTREGA");
        jPanel1.add(lbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 190, -1, -1));

        // Placeholder model that table() replaces with tabla right after initComponents returns.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 240, -1, 170));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel11.setText("DIAS ENTRE CUOTAS");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 190, -1, -1));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0", which GENERAR rejects, so the user has to enter a positive spacing before
        // the table can be generated.
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jPanel1.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 210, 120, -1));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        jPanel1.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 210, 140, -1));

        buttonGroup1.add(jRadioLLEVA);
        // Default answer for the pagare question; confirmaVencre stores 1 in venc_pagare when this
        // button is selected, 0 otherwise.
        jRadioLLEVA.setSelected(true);
        jRadioLLEVA.setText("LLEVA PAGARE");
        jPanel1.add(jRadioLLEVA, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 310, 140, -1));

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText("NO LLEVA PAGARE");
        jPanel1.add(jRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 310, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 830, 440));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12));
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

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12));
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

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 560, 240, 40));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("FRACCIONAMIENTO DE CUOTAS");
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 820, -1));
        getContentPane().add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 40, 820, 10));
        getContentPane().add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 600, 840, 10));
        getContentPane().add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 550, 840, 10));

        setSize(new java.awt.Dimension(899, 678));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyTyped
        // soloEnteros
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumcuotaKeyTyped

    /**
     * Enter locks the currency choice and moves on, to the collector box when collectors are
     * listed or to the count field when the list is empty.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            cmbMoneda.setEnabled(false);
            if (cmbCobrador.getItemCount()>0){
                chkCobrador.requestFocus();
            } else {
                txtNumcuota.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    /**
     * Changing currency only refreshes the displayed fields; amounts are not converted between
     * currencies.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
        cambMon();
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusGained
        txtNumcuota.selectAll();
    }//GEN-LAST:event_txtNumcuotaFocusGained

    /**
     * Enter moves the cursor along the entry chain: count, start date, days between installments,
     * GENERAR.
     */
    private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumcuotaKeyPressed

    /**
     * Left and right arrows move both focus and selection to the neighbouring option; the focus
     * change fires that option's focus handler, which resets the start date.
     */
    private void rbQuincenalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbQuincenalKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT){
            rbSemanal.requestFocus();
            rbSemanal.setSelected(true);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT){
            rbMensual.requestFocus();
            rbMensual.setSelected(true);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbQuincenalKeyPressed

    /**
     * Enter on the monthly option goes to the delivery date field, whose own Enter handler then
     * moves to the start date.
     */
    private void rbMensualKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbMensualKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT){
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtFechaEntrega.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbMensualKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            jTextFieldDiasCuotas.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    /**
     * Leaving the count field is what recomputes the installment amount, so a new count takes
     * effect before GENERAR copies the amount into the rows.
     */
    private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusLost
        calculaMonto();
    }//GEN-LAST:event_txtNumcuotaFocusLost

    /**
     * The checkbox only enables or disables the collector combo; the installment amount is not
     * recalculated here.
     */
    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
        if (chkCobrador.isSelected()){
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtNumcuota.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // boton Cancelar
        salir();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Confirmation needs a generated table, since grabaCuotas and the printout both read
     * installments from it.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        // boton Confirmar
        if (tabla.getRowCount() > 0){
            confirmaVencre();
        } else {
            JOptionPane.showMessageDialog(FormVentaCreditoParaCorregir.this, "GENERAR CUOTAS!!");
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmarKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnConfirmarKeyPressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // cerreando dialogo
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void rbSemanalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbSemanalKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT){
            rbQuincenal.requestFocus();
            rbQuincenal.setSelected(true);
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_rbSemanalKeyPressed

    /**
     * Gaining focus while selected resets the start date to today plus one month, overwriting a
     * date the user had typed.
     */
    private void rbMensualFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbMensualFocusGained
        if (rbMensual.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbMensualFocusGained

    /**
     * Gaining focus while selected resets the start date to today plus 15 days.
     */
    private void rbQuincenalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbQuincenalFocusGained
        if (rbQuincenal.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setDate(data.getDate()+15);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbQuincenalFocusGained

    /**
     * Gaining focus while selected resets the start date to today plus 8 days.
     */
    private void rbSemanalFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_rbSemanalFocusGained
        if (rbSemanal.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setDate(data.getDate()+8);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbSemanalFocusGained

    /**
     * Computes the amounts from the state set by ventaCre as soon as the dialog appears, then puts
     * focus on Confirmar.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        calculaMonto();
        btnConfirmar.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void txtFechaEntregaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaEntregaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            txtFecha.requestFocus();
        }
    }//GEN-LAST:event_txtFechaEntregaKeyPressed

    private void rbSemanalMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbSemanalMouseReleased
    }//GEN-LAST:event_rbSemanalMouseReleased

    /**
     * A mouse click on the weekly option sets the start date to today plus 8 days, the same as
     * gaining focus.
     */
    private void rbSemanalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbSemanalMouseClicked
        if (rbSemanal.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setDate(data.getDate()+8);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbSemanalMouseClicked

    /**
     * A mouse click on the biweekly option sets the start date to today plus 15 days.
     */
    private void rbQuincenalMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbQuincenalMouseClicked
        if (rbQuincenal.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setDate(data.getDate()+15);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbQuincenalMouseClicked

    /**
     * A mouse click on the monthly option sets the start date to today plus one month, rolling
     * over short months as in inicializa.
     */
    private void rbMensualMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_rbMensualMouseClicked
        if (rbMensual.isSelected()){
            java.util.Date data = new java.util.Date();
            data.setMonth(data.getMonth()+1);
            txtFecha.setValue(ut.dataString(data));
        }
    }//GEN-LAST:event_rbMensualMouseClicked

    /**
     * Double-clicking a row asks for an amount; a positive amount marks that row as "R" with the
     * new value and recalcular spreads what remains over the "C" rows.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        if (evt.getClickCount() == 2){
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            if (f.monto > 0){
                int codigo = jTable1.getSelectedRow();
                tabla.setValueAt("R", codigo, 3);
                tabla.setValueAt(ut.cambDecimal(f.monto), codigo, 2);
                recalcular();
            }
        }
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Pressing F asks for a date; a non-empty date replaces the row's date and also marks the row
     * "R", so it keeps its current amount and is left out when recalcular re-splits the "C" rows.
     */
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            btnConfirmar.requestFocus();
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F){
            FIngresoFecha f = new FIngresoFecha(this, true);
            f.show();
            if (f.fecha.length() > 0){
                int codigo = jTable1.getSelectedRow();
                tabla.setValueAt("R", codigo, 3);
                tabla.setValueAt(f.fecha, codigo, 1);
                recalcular();
            }
        }
    }//GEN-LAST:event_jTable1KeyPressed

    private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            jButtonGenerar.requestFocus();
        }
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyPressed

    /**
     * Generates the table only when the count and the days are positive and ut.fechaCorrecta
     * accepts the start date; otherwise the click does nothing and shows no message.
     */
    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerarActionPerformed
        if ((txtNumcuota.getText().length()) > 0 && (Integer.parseInt(txtNumcuota.getText()) > 0)){
            if (jTextFieldDiasCuotas.getText().length() > 0 && (Integer.parseInt(jTextFieldDiasCuotas.getText()) > 0)){
                if(ut.fechaCorrecta(txtFecha.getText())){
                    cargaCuotas();
                }
            }
        }
    }//GEN-LAST:event_jButtonGenerarActionPerformed

    private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyTyped

    private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasFocusGained
        jTextFieldDiasCuotas.selectAll();
    }//GEN-LAST:event_jTextFieldDiasCuotasFocusGained

    /**
     * Enter takes the typed total as totalc and saldo and shows it as the installment amount until
     * the count field loses focus and calculaMonto splits it; the DEUDA field keeps the original
     * debt.
     */
    private void txtTotalventaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
            totalc=ut.cambNumero(txtTotalventa.getText());
            saldo=totalc-0;
            cambMon();
            txtMontoxcuota.setText(txtTotalventa.getText());
            txtNumcuota.requestFocus();
        }
    }//GEN-LAST:event_txtTotalventaKeyPressed

    /**
     * An empty field becomes "0,00" and the text is then reformatted through cambNumero and
     * cambDecimal, so the field holds a normalised amount on leaving.
     */
    private void txtTotalventaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalventaFocusLost
        if(txtTotalventa.getText().equals("") ){
            txtTotalventa.setText("0,00");
        }
        txtTotalventa .setText(ut.cambDecimal(ut.cambNumero(txtTotalventa.getText())));
    }//GEN-LAST:event_txtTotalventaFocusLost

    private void txtTotalventaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyReleased
        txtTotalventa.setText(ut.mascaraDecimal(txtTotalventa .getText()));
    }//GEN-LAST:event_txtTotalventaKeyReleased

    private void txtTotalventaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalventaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalventaKeyTyped

    private void txtTotalventaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalventaFocusGained
        txtTotalventa.selectAll();
    }//GEN-LAST:event_txtTotalventaFocusGained

    private void txtTotalDeudaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalDeudaActionPerformed
    }//GEN-LAST:event_txtTotalDeudaActionPerformed

    /**
     * Enter on GENERAR clicks it, so the whole entry chain can be completed from the keyboard.
     */
    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGenerarKeyPressed
        if (evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER){
            jButtonGenerar.doClick();
        }
    }//GEN-LAST:event_jButtonGenerarKeyPressed


}
