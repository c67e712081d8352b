/*
 * Applies an amount paid toward one credit to its unpaid installments in installment-number order,
 * first charging late interest on each, then covering what is still owed. entXcreditoChapa drives
 * the work: it loads the credit, takes pending installments from listaCuotas, takes the next
 * receipt-detail number from ultDet_rec, and updates each installment and the credit total through
 * DAOVentacuota and DAOVentacred. It builds one multi-row insert into det_recibo and runs it once
 * after the loop, then stamps the payment date on the credit through ejecutaActualizacion. The
 * balance helpers saldocred and saldocredxCliente use the same daily late-interest formula with
 * the rate in inte. The instance fields must be set before entXcreditoChapa is called, since it
 * reads them as its inputs.
 */
package formularios.CajaChapa;
import Controler.DAOInteres;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    /**
     * Public and static, so every instance shares one selected bank; its text is written into each
     * installment's deposit note when a card number was typed.
     */
    public static JComboBox cmbBanco;
    private JTextField txtNumtcredito1;
    /**
     * entXcreditoChapa parses this field with ut.cambNumero and subtracts it from saldo to get the
     * amount it distributes.
     */
    private JTextField txtVefectivoguarani;
    /**
     * Late interest is charged only when this is greater than zero; when it is zero or less, the
     * installment keeps its stored interest values untouched.
     */
    private double totalintereses;

    /**
     * Only its code is read: it becomes dr_nropago on every det_recibo row written by one run.
     */
    private PagoventaVO pago;

    /**
     * Credit code used for the credit lookup, the dr_numcredito column, the cancellation check and
     * the two final date updates.
     */
    private int crednum;
    private String cliente;

    private utGen ut = new utGen();
    private double saldo;
    /**
     * Loaded once when the object is built; getIntmora() is read as a percentage charged per day
     * late on the unpaid part of an installment.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Payment date that is written as the last-payment and paid dates, and used as the end point
     * when counting days late.
     */
    private String fecha = "";
    /**
     * Reset at the start of each entXcreditoChapa run, then increased by the interest taken from
     * each installment.
     */
    private double totintpagado = 0;
    private String numeroventa = "";
    /**
     * Grows by installment number plus "-" for each installment touched, for example "3-4-";
     * entXcreditoChapa never clears it, so it keeps growing across runs.
     */
    private String ncpp = "";

    /**
     * Holds the largest days-late count seen; it is only raised, never reset by the code here.
     */
    private int mayordiaAtrazo = 0;

    /**
     * Walks pending installments until the amount runs out. A shortfall on one installment ends
     * the loop, so later installments are untouched in that run.
     */
    private void entXcreditoChapa() {

        double interes;
        double totinte = 0.00;

        interes = 0.00;
        totintpagado = 0;

        // Amount to distribute: for example, saldo 500000 with 200000 in the field gives 300000;
        // zero or a negative result means the loop does no work.
        double entregado = this.saldo - ut.cambNumero(this.txtVefectivoguarani.getText());

        // ------------ DATOS DEL CREDITO -------------------------------
        VentacredVO datosCred = new VentacredVO();
        datosCred.setCodigo(crednum);
        datosCred.setCliente(new ClienteVO());
        datosCred.getCliente().setCedula(ut.trim(cliente));
        VentacredVO credit = DAOVentacred.Busca(datosCred);
        // The sale number is kept with a trailing ";" appended before trimming.
        numeroventa = ut.trim(credit.getNumventa() + ";");
        // ------------------------------------------------------------------
        // ---- INICIO DEL REGISTRO DEL DETALLE DEL RECIBO ----------------------------
        // ---------------------------------------------------
        String sql = "insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
                + "values";
        // Holds only one pending judiciales update; each installment of an operation-7 credit
        // overwrites it, so only the last one runs after the loop.
        String sqlUp = "";
        Object[] paramsUp = new Object[0];
        // ---------------------------------------------------------------------------------
        // ------------------ LISTA LAS CUOTAS PENDIENTES DEL CREDITO --------------
        List<VentacoutVO> listacuot = listaCuotas(credit.getCodigo());
        // Starts from the current highest dr_nro and is incremented before each row, so new rows
        // continue at max+1, max+2 and so on.
        int dr_nro = ultDet_rec();
        // ---------------- RECORRE LA LISTA DE CUOTAS PARA HACER LA ENTREGA ----------
        for (int c = 0; entregado > 0 && c < listacuot.size(); c++) {
            // ------------ DATOS DE LA CUOTA ACTUAL --------------------------
            VentacoutVO cuotdat = listacuot.get(c);
            // The installment is recorded here even when the amount that reaches it later turns
            // out to be zero.
            ncpp = ncpp + "" + cuotdat.getNumcuota() + "-";
            dr_nro++;
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(cuotdat.getNumcredito());
            cuota.setNumcuota(cuotdat.getNumcuota());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(ut.trim(cliente));
            interes = 0;
            totinte = 0;
            // Operation type 7 never accrues late interest here; the installments come from
            // listaCuotas, which filters on vcta_pagado=0, so the getPagado check always passes.
            if (totalintereses > 0 && credit.getTipoperacion() != 7) {
                totinte = 0;
                if (cuotdat.getPagado() == 0) {
                    int diasultimo = ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuotdat.getFechavencimiento()), ut.stringData(fecha));

                    int dias = 0;
                    // Uses the smaller of the two day counts, so interest runs from the later of
                    // the last partial payment and the due date; a negative count is clamped to 0.
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }
                    if (dias < 0) {
                        dias = 0;
                    }
                    // Example: 100000 still owed, intmora 0.1 and 10 days gives 100000 × 0.1 / 100
                    // × 10 = 1000.
                    totinte = (cuotdat.getTotalpagar() - cuotdat.getEntregado()) * inte.getIntmora() / 100 * dias;
                    if (mayordiaAtrazo < dias) {
                        mayordiaAtrazo = dias;
                    }
                }
            }

            // Interest is paid before principal: when the amount covers it, the whole interest is
            // taken and pending interest drops to 0.
            if (entregado >= totinte) {
                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {
                    // This replaces the stored interest paid instead of adding to it, unlike the
                    // shortfall branch below.
                    cuota.setVcta_entinteres(totinte);
                    interes = totinte;
                    totintpagado = totintpagado + totinte;
                    cuota.setVcta_interes(0);
                    entregado = entregado - totinte;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
            } else {
                // The amount cannot cover the interest, so all of it goes to interest, the rest
                // stays pending, and entregado becomes 0, leaving nothing for principal.
                cuota.setVcta_fechaultpago(fecha);
                if (totalintereses > 0) {
                    totintpagado = totintpagado + entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;

                } else {
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());

                }
            }
            // Principal still owed on this installment, independent of the interest just taken.
            double falta = cuotdat.getTotalpagar() - cuotdat.getEntregado();
            // With 5000 left and falta 4000, the installment is fully paid and 1000 carries on to
            // the next; with 3000 left, the else branch records a partial payment instead.
            if (entregado >= falta) {
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado() + falta);
                entregado = entregado - falta;
                // The matching judiciales row is marked fully paid for this client and
                // installment.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales set ju_entrega=ju_monto, ju_pagado=1"
                            + " where trim(ju_cliente)=? and ju_cuota=? and ju_borrado = 0";
                    paramsUp = new Object[]{ut.trim(cliente), cuotdat.getNumcuota()};

                }

                // Row amount is principal plus the interest taken here; the trailing comma is
                // removed before execution.
                sql = sql.concat("(" + dr_nro + ", " + this.pago.getCodigo() + ", " + cuota.getNumcuota() + ", "
                        + (falta + interes) + ", '" + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                // When a card number is present, the deposit note becomes the trimmed bank name, "
                // - ", then the number; otherwise it is blanked.
                if (this.txtNumtcredito1.getText().length() > 0) {
                    // ---------- EN ESTE CASO SI SE USO LA TARJETA DE CREDITO ----
                    cuota.setVcta_boletadeposito(this.cmbBanco.getSelectedItem().toString().trim() + " - " + this.txtNumtcredito1.getText());

                } else {
                    cuota.setVcta_boletadeposito("");
                }
                // ---------------------------------------------------------------------------------
                //--------------- ACTUALIZA LOS DATOS DE PAGOS DE LA CUOTA ----------------
                DAOVentacuota.updateCuota(cuota);

                // ---------------------------------------------------------------------------------
                //---------------- ACTUALIZA LOS DATOS DEL CREDITO -----------------------------
                // --------- BUSCA EL CREDITO PARA RECIBIR LA ENTREGA -----------
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(ut.trim(cliente));
                credito.setCodigo(cuotdat.getNumcredito());
                // The credit is read again on every installment, so each update builds on the
                // totals written by the previous iteration.
                credito = DAOVentacred.Busca(credito);
                // ---------- CREO UN OBJETO PARA CARGAR LOS DATOS NUEVOS DEL CREDITO ---
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                //------------- AGREGA EL PAGO QUE VIENE DE LA CUOTA RECORRIDA ---------------
                credact.setEntrega(credito.getEntrega() + falta);

                // Starts from the stored balance minus the principal just paid; the cancellation
                // check below can still replace it with 0.
                credact.setSaldo(credito.getSaldo() - falta);
                // ---------- PREGUNTA SI ES UNA CANCELACION DE CREDITO --------------------
                if (creditoCancelado(crednum)) {
                    // -- SI CANCELA TODO EL CREDITO PONGO 0 (ZERO) EL SALDO Y 1 EN CANCELADO
                    credact.setSaldo(0);
                    // Whether the credit is settled is decided by creditoCancelado, not by the
                    // computed balance reaching zero.
                    credact.setCancelado(1);
                } else {
                    // ----- SI NO CANCELA EL CREDITO PONGO 0 EN CANCELADO --------
                    credact.setCancelado(0);
                } // -------- FIN DEL SI CANCELA O NO EL CREDITO --------------------
                // Each installment writes its own credit update right away, before the det_recibo
                // insert runs at the end.
                DAOVentacred.updateCredito(credact);
            } else {
                // -------------- SI NO ALCANZO PARA COMPLETAR LA CUOTA --------------------------------
                cuota.setEntregado(cuotdat.getEntregado() + entregado);
                // A partially paid installment keeps an empty paid date and vcta_pagado unchanged,
                // so listaCuotas returns it again next time.
                cuota.setFechapago("");
                // In the partial case the judiciales row is increased by the amount received
                // instead of being marked paid.
                if (credit.getTipoperacion() == 7) {
                    sqlUp = "update judiciales set ju_entrega=ju_entrega+?"
                            + " where trim(ju_cliente)=? and ju_cuota=? and ju_borrado = 0";
                    paramsUp = new Object[]{entregado, ut.trim(cliente), cuotdat.getNumcuota()};

                }
                // Amount here is whatever reached principal plus interest taken; it can be 0 plus
                // interest when the interest used up the whole payment.
                sql = sql.concat("(" + dr_nro + ", " + this.pago.getCodigo() + ", " + cuota.getNumcuota() + ", "
                        + (entregado + interes) + ", '" + ut.fechaActual() + "'," + crednum + "," + interes + "),");

                if (this.txtNumtcredito1.getText().length() > 0) {
                    cuota.setVcta_boletadeposito(this.cmbBanco.getSelectedItem().toString().trim() + " - " + this.txtNumtcredito1.getText());

                } else {
                    cuota.setVcta_boletadeposito("");
                }

                DAOVentacuota.updateCuota(cuota);

                // ---------------------------------------------------------------------------------
                //---------------- ACTUALIZA LOS DATOS DEL CREDITO -----------------------------
                // --------- BUSCA EL CREDITO PARA RECIBIR LA ENTREGA -----------
                VentacredVO credito = new VentacredVO();
                credito.setCliente(new ClienteVO());
                credito.getCliente().setCedula(ut.trim(cliente));
                credito.setCodigo(cuotdat.getNumcredito());
                credito = DAOVentacred.Busca(credito);
                // ---------- CREO UN OBJETO PARA CARGAR LOS DATOS NUEVOS DEL CREDITO ---
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                // Principal moves by the remainder only, mirroring the full-payment branch.
                credact.setEntrega(credito.getEntrega() + entregado);

                credact.setSaldo(credito.getSaldo() - entregado);
                // ---------- PREGUNTA SI ES UNA CANCELACION DE CREDITO --------------------
                if (creditoCancelado(crednum)) {
                    // -- SI CANCELA TODO EL CREDITO PONGO 0 (ZERO) EL SALDO Y 1 EN CANCELADO
                    credact.setSaldo(0);
                    credact.setCancelado(1);
                } else {
                    // ----- SI NO CANCELA EL CREDITO PONGO 0 EN CANCELADO --------
                    credact.setCancelado(0);
                } // -------- FIN DEL SI CANCELA O NO EL CREDITO --------------------

                DAOVentacred.updateCredito(credact);
                // Zeroing the amount stops the loop after a partial installment.
                entregado = 0;
            } // ----------- FIN DEL PAGO INFERIOR O IGUAL LA FALTA DEL SALDO
        } // ----------- FIN DEL RECORRIDO DE LAS CUOTAS
        // Removes the final comma so the single multi-row insert is valid; all detail rows land in
        // one statement after the installment and credit updates.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        // Runs only if an operation-7 installment set a judiciales statement.
        if (!sqlUp.isEmpty()) {
            ejecutaActualizacion(sqlUp, paramsUp);
        }
        // Sets the last-payment date on every installment of the credit, paid or not, and on the
        // credit itself.
        String sql3 = "UPDATE vencuota SET vcta_ultimo=? WHERE vcta_nrocredito=?";
        ejecutaActualizacion(sql3, fecha, crednum);
        String sql4 = "UPDATE ventacre SET venc_ultimopago=? WHERE venc_nro=?";
        ejecutaActualizacion(sql4, fecha, crednum);

    }

    /**
     * Binds the arguments in order to placeholders 1..n; any error is shown in a dialog and
     * printed but not thrown, so callers carry on as if it succeeded.
     */
    private void ejecutaActualizacion(String sql, Object... parametros) {
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            ps.executeUpdate();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the credit's venc_tipoperacion, or 0 when no row matches or the query fails; the
     * shared DB connection is always closed in finally.
     */
    private int tipcred(int credito) {
        int numero = 0;

        try {
            DB.conecta();
            String sql = "select venc_tipoperacion from ventacre where venc_nro=" + credito;

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                numero = DB.resultset.getInt("venc_tipoperacion");

            }

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
        } finally {
            // Luego de ejecutar la consulta, se ejecuta este bloque (haya error o no) para desconectarse de la base de datos.
            DB.desconecta();
        }//Cierre del finally
        return numero;
    }//Cierre del metodo

    /**
     * Sums what is still owed across all of the client's credits that are neither cancelled nor
     * deleted.
     */
    private double saldocredxCliente(String cliente) {
        double numero = 0;
        // The subquery total is SQL NULL for a credit with no installments; getDouble reads NULL
        // as 0, so that credit counts at its full venc_totalc.
        String sql = "select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = venc_nro) as venc_entretot, venc_totalc from ventacre "
                + "where trim(venc_cliente)= ? and venc_cancelado = 0 and venc_borrado = 0";
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, ut.trim(cliente));

            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {

                    // Example: two credits 1000000 with 400000 paid and 500000 with 500000 paid
                    // give 600000 + 0 = 600000.
                    numero = numero + rs.getDouble("venc_totalc")
                            - rs.getDouble("venc_entretot");

                }
            }
            return numero;

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
            // A failure also returns 0, which looks the same as a client who owes nothing.
            return 0;
        }
    }//Cierre del metodo

    /**
     * Returns one credit's outstanding principal plus the late interest accrued on its unpaid
     * overdue installments, using two separate queries.
     */
    private double saldocred(int credito) {
        double numero = 0;
        double totalinteres = 0;
        try {

            DB.conecta();

            String sql = "select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = " + credito + ") as venc_entretot,  venc_totalc "
                    + "from ventacre where venc_nro=" + credito + " and venc_borrado = 0";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {

                // Outstanding principal is total minus the sum of installment payments; it stays 0
                // when the credit is missing or deleted.
                numero = DB.resultset.getDouble("venc_totalc")
                        - DB.resultset.getDouble("venc_entretot");

            }

        } catch (Exception e) {
            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
        } finally {
            // Luego de ejecutar la consulta, se ejecuta este bloque (haya error o no) para desconectarse de la base de datos.
            DB.desconecta();
        }
        // The second pass adds late interest; it runs even when the first query failed, so the
        // result can be interest alone.
        try {
            Connection conn = Conexion.conectar();

            String sql = "select vcta_fechavenci, vcta_pagado, vcta_interes,  vcta_fechaultpago, vcta_totcuota, vcta_entrega "
                    + "from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";

            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                double totinte2 = 0;
                // SI FUE PAGADO LA CUOTA NO NECESITA HACER LOS CALCULOS PARA EL INTERES

                if (rs.getInt("vcta_pagado") == 0
                        && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(rs.getString("vcta_fechavenci"))) < 0) {
                    // Only unpaid installments where comparaFecha of today against the due date is
                    // negative are counted.
                    int diasultimo = 0;
                    int diasvenci = 0;
                    int dias = 0;
                    // SI TIENE ENTREGAS YA A LA CUOTA PARA SACAR LOS INTERESES
                    if (rs.getDouble("vcta_entrega") > 0) {
                        // With earlier payments, days are counted up to the field fecha from the
                        // later of last payment and due date, and clamped at 0.
                        diasultimo = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechaultpago")), ut.stringData(fecha));
                        diasvenci = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(fecha));
                        dias = 0;
                        if (diasultimo > diasvenci) {
                            dias = diasvenci;
                        } else {
                            dias = diasultimo;
                        }
                        if (dias < 0) {
                            dias = 0;
                        }

                    } else {

                        //SI NO TIENE ENTREGA DE LINEA SOLO LE SACAMOS LA DIFERENCIA DEL VENCIMIENTO
                        dias = ut.comparaFecha(ut.stringData(rs.getString("vcta_fechavenci")), ut.stringData(ut.fechaActual()));
                        // Without payments, days run from the due date to today's date rather than
                        // to fecha; negatives become 0.
                        if (dias < 0) {
                            dias = 0;
                        }

                    }               // ---------- SI ESSTA VENCIDA CALCULA EL VENCIDO -----------------

                    // ----- AHORA SACA EL CALCULO DE LOS DIAS DE RETRASO EN EL PAGO --------
                    totinte2 = (rs.getDouble("vcta_totcuota")
                            - rs.getDouble("vcta_entrega")) * inte.getIntmora() / 100 * dias;

                    // Same formula as entXcreditoChapa: for example, 200000 unpaid × 0.1 / 100 × 5
                    // days = 1000 added.
                    totalinteres = totalinteres + totinte2;

                }
            }

            ps.close();
            rs.close();
            conn.close();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }

        // Example: 600000 principal and 1500 interest returns 601500.
        return numero + totalinteres;

    }//Cierre del metodo  

    /**
     * Returns unpaid, undeleted installments of one credit sorted by installment number, which
     * sets the order in which payments are applied; the list is empty when none match and null on
     * error.
     */
    public static List<VentacoutVO> listaCuotas(int cred) {
        try {
            // Se conecta a la base de datos.
            DB.conecta();
            // Se declara una lista para contener objetos del tipo VentacoutVO
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();
            // Ejecuta una consulta a la base de datos.
            String busca = "select * from vencuota where vcta_nrocredito=" + cred
                    + " and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";

            // Runs on the shared static DB connection, which the finally block closes after the
            // list is built.
            DB.executeSQLQuery(busca);
            // Este bucle recorre cada una de las filas devueltas.
            while (DB.resultset.next()) {
                // Se crea un nuevo objeto cuota y se le asigna los datos devueltos por la base de datos, luego se almacena en la lista.
                VentacoutVO cuota = new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                // Client and due-date strings are trimmed with no null check, so a null in either
                // column sends the method to its error path.
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente").trim());
                cuota.setFechapago(DB.resultset.getString("vcta_fechapago"));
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
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            // Returned inside try; the finally block still disconnects before the caller receives
            // it.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }//Cierre del finally

    }// Cierre del metodo

    /**
     * Returns the highest det_recibo number; an empty table gives SQL NULL, which getInt reads as
     * 0, so numbering starts at 1.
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

            // En caso de error, tira una ventana de dialogo con un mensaje de error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            // Imprime el mensaje de error en la consola.
            e.printStackTrace();
            // An error also gives 0, after which the caller numbers rows from 1.
            return 0;
        }

    }
}
