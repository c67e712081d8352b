/*
 * Applies a customer payment to credit installments and records it. The amount in saldo is spread
 * over installments in number order, first over accumulated late interest and then over the
 * principal still owed. entTotcredito walks every credit listed for the client. entXcredito works
 * only on credit crednum and also updates judiciales rows for type 7 credits. Both read unpaid
 * installments through listaCuotas, write each installment and credit back through the DAOs, and
 * gather one det_recibo row per touched installment into a single insert numbered on from
 * ultDet_rec; cliente, saldo, fecha and pago must be set first.
 */
package View;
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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog implementing the cheque and collection interfaces; the code here holds the payment
 * distribution and balance queries, which share the instance fields below instead of taking
 * parameters.
 */
public class FormCobrocliente1 extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
    /**
     * Text field whose value, parsed by ut.cambNumero, is subtracted from saldo in entXcredito to
     * get the amount applied.
     */
    private JTextField txtVefectivoguarani;
    /**
     * Acts as a switch: only when it is above zero do the distributing methods compute late
     * interest and take it from the payment before principal.
     */
    private double totalinteres;
        /**
         * Payment whose code is written into every det_recibo row as dr_nropago, so it must be
         * non-null before either distributing method runs.
         */
        private PagoventaVO pago;
    /**
     * Credit that entXcredito pays; it is also written as dr_numcredito in the rows that method
     * builds.
     */
    private int crednum;
    /**
     * Client identifier, trimmed before it is used as the cedula on every VO and, with single
     * quotes doubled, inside SQL literals.
     */
    private String cliente;

    private utGen ut=new utGen();
    /**
     * Amount to distribute; neither distributing method changes it, both work on a local copy.
     */
    private double saldo;
    /**
     * Interest settings read once when the dialog is created; getIntmora is the daily late rate in
     * percent used by every interest formula here.
     */
    InteresVO inte=DAOInteres.buscaInt();
    /**
     * Payment date, parsed by ut.stringData; it becomes the last-payment date of every touched
     * installment and the payment date of those paid in full.
     */
    private String fecha="";
    //Es total de interes entregado
    private double totintpagado=0;
    /**
     * Sale numbers of the credits touched; entTotcredito appends to it while entXcredito replaces
     * it.
     */
    private String numeroventa="";
    /**
     * Installment numbers touched, each followed by a dash and never reset in this code, e.g.
     * installments 3 and 4 give 3-4-.
     */
    private String ncpp = "";

    /**
     * Pays the client's credits in the order DAOVentacred.listar returns them, installment by
     * installment, until the payment is used up.
     */
    private void entTotcredito (){
        
        // The outer loop also checks entregado, so credits after the one that exhausts the payment
        // are not visited and add nothing to numeroventa.
        List<VentacredVO> liscre=DAOVentacred.listar(ut.trim(cliente));
        totintpagado=0;
        // Local remainder of the payment; every branch below subtracts from it, and reaching zero
        // ends both loops.
        double entregado=saldo;
        // Tuples of the form (...), are appended to this prefix and sent as one statement after
        // the loops.
        String sql="insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
             + "values";
        // Starts at the current maximum dr_nro and is raised before each row, so the first row
        // gets the maximum plus one.
        int dr_nro=ultDet_rec();
        for (int i = 0; i < liscre.size() && entregado>0; i++) {
            VentacredVO credit=liscre.get(i);

            numeroventa+=(ut.trim(credit.getNumventa()+"; "));
            // Only unpaid, non-deleted installments, lowest installment number first.
            List<VentacoutVO>listacuot=listaCuotas(credit.getCodigo());
            for (int c = 0; entregado>0 && c < listacuot.size(); c++) {
                dr_nro++;
                VentacoutVO cuotdat=listacuot.get(c);
                // New VO carrying only the keys and the values set below; updateCuota writes it,
                // not the one read from the database.
                VentacoutVO cuota=new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));
                
                double interes=0;
                ncpp += "" + cuota.getNumcuota() + "-";
                double totinte=0;

                    //interes por mora de la cuota desde su ultimo pago
                    if (totalinteres>0 && (cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha),ut.stringData(cuotdat.getVcta_fechaultpago()))<0 ||
                        cuotdat.getVcta_interes()>0)){
                    // Interest applies when enabled and either the installment is unpaid with
                    // comparaFecha(fecha, last payment) negative, or interest is already pending.
                    // The day count is remaining principal times the daily rate times days, plus
                    // pending interest: 100000 owed at 0.1 for 10 days gives 1000, plus 500
                    // pending makes 1500.
                    int dias=ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte=((cuotdat.getTotalpagar()-cuotdat.getEntregado())* inte.getIntmora())/100*dias;
                    totinte+=cuotdat.getVcta_interes();
                    }
                // When the payment covers all the interest, the interest is settled in full and
                // the remainder goes on to principal.
                if(entregado>=totinte){
                    
                    // The last-payment date moves to fecha in both branches, so the next interest
                    // calculation counts from this payment.
                    cuota.setVcta_fechaultpago(fecha);
                    if (totalinteres>0){
                    cuota.setVcta_entinteres(totinte);
                    interes=totinte;
                    totintpagado+=totinte;
                    cuota.setVcta_interes(0);
                    entregado-=totinte;
                    }else{
                    // With interest disabled, the stored interest amounts are copied through
                    // unchanged.
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }
                }else{
                // The payment does not cover the interest, so all of it is taken as interest and
                // nothing is left for principal.
                cuota.setVcta_fechaultpago(fecha);

                if (totalinteres > 0) {
                    totintpagado += entregado;
                    interes = entregado;
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres() + entregado);
                    // Unpaid interest stays pending: with 1500 due and 600 paid, vcta_interes
                    // becomes 900 and entregado drops to 0.
                    cuota.setVcta_interes(totinte - entregado);
                    entregado = 0;
                }else{
                    cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                    cuota.setVcta_interes(cuotdat.getVcta_interes());
                }
                                
                }

                // Principal still owed on this installment, compared with what is left of the
                // payment after interest.
                double falta=(cuotdat.getTotalpagar() )- cuotdat.getEntregado();
                // Full payment: the installment is marked paid on fecha and the rest of the
                // payment carries to the next installment.
                if(entregado>=falta){
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado()+falta);
                entregado-=falta;
                
                // The row amount is principal plus the interest taken here, e.g. falta 2000 with
                // interes 1500 records 3500.
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (falta+interes)+", '"
                        + ut.fechaActual()+"',"+credit.getCodigo()+", "+interes+"),");
                DAOVentacuota.updateCuota(cuota);
                
                //actualizando la tabla del credito
                VentacredVO credito1=new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                // The credit is read again so entrega and saldo are adjusted from stored values
                // rather than from the list read at the start, which matters when several
                // installments of one credit are paid in one run.
                credito1=DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega()+falta);
                credact.setSaldo(credito1.getSaldo()- falta);
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }
                DAOVentacred.updateCredito(credact);
                 }else{
                // Partial payment: everything left goes to principal, fechapago is cleared and
                // entregado becomes zero, which ends the loops.
                cuota.setEntregado(cuotdat.getEntregado()+entregado);
                cuota.setFechapago("");
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (entregado+interes)+", '"
                        + ut.fechaActual()+"',"+credit.getCodigo()+", "+interes+"),");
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
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(credit.getCodigo())) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                DAOVentacred.updateCredito(credact);
                entregado=0;
             }
            }
        }
                // A single insert for all rows; the last character, the comma after the final
                // tuple, is dropped.
                ut.executeSQL(sql.substring(0, sql.length() - 1));
    }
    /**
     * Same distribution as entTotcredito, limited to credit crednum, with the cash field taken off
     * the amount and with type 7 credits skipping late interest and updating judiciales.
     */
    private void entXcredito(){
        totintpagado=0;
        double interes=0;
        // E.g. saldo 50000 with 20000 typed in the cash field applies 30000 to the installments.
        double entregado=(saldo)-ut.cambNumero(txtVefectivoguarani.getText());
        VentacredVO dtoscred=new VentacredVO();
        dtoscred.setCodigo(crednum);
        dtoscred.setCliente(new ClienteVO());
        dtoscred.getCliente().setCedula(ut.trim(cliente));
        VentacredVO credit=DAOVentacred.Busca(dtoscred);
        // Replaces numeroventa instead of appending.
        numeroventa=ut.trim(credit.getNumventa()+";");

        String sql="insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres)"
             + "values";
        // Holds at most one judiciales update: each paid installment of a type 7 credit overwrites
        // it, so only the statement built for the last installment processed is run after the
        // loop.
        String sqlUp="";
        List<VentacoutVO> listacuot=listaCuotas(credit.getCodigo());
        int dr_nro=ultDet_rec();
        for (int c = 0; entregado>0 && c < listacuot.size(); c++) {
                VentacoutVO cuotdat=listacuot.get(c);
                ncpp += "" + cuotdat.getNumcuota() + "-";

                dr_nro++;
                VentacoutVO cuota=new VentacoutVO();
                cuota.setNumcredito(cuotdat.getNumcredito());
                cuota.setNumcuota(cuotdat.getNumcuota());
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(ut.trim(cliente));
                interes=0;
                
                
                double totinte=0;
                    //interes por mora de la cuota; los creditos judiciales (tipo 7) no lo generan
                    if (totalinteres>0){ 
                    if ((credit.getTipoperacion()!=7) && (cuotdat.getPagado() == 0 && ut.comparaFecha(ut.stringData(fecha),ut.stringData(cuotdat.getVcta_fechaultpago()))<0 ||
                        cuotdat.getVcta_interes()>0)){
                        
                    int dias=ut.comparaFecha(ut.stringData(cuotdat.getVcta_fechaultpago()), ut.stringData(fecha));
                    totinte=((cuotdat.getTotalpagar()-cuotdat.getEntregado())* inte.getIntmora())/100*dias;
                    totinte+=cuotdat.getVcta_interes();
                    }
                }
                if(entregado>=totinte){
                    cuota.setVcta_fechaultpago(fecha);

                    if (totalinteres > 0) {
                        cuota.setVcta_entinteres(totinte);
                        interes = totinte;
                        totintpagado+=totinte;
                        cuota.setVcta_interes(0);
                        entregado-=totinte;
                    } else {
                        cuota.setVcta_entinteres(cuotdat.getVcta_entinteres());
                        cuota.setVcta_interes(cuotdat.getVcta_interes());
                    }

                }else{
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

                double falta=(cuotdat.getTotalpagar() ) - cuotdat.getEntregado();
                if(entregado>=falta){
                cuota.setFechapago(fecha);
                cuota.setPagado(1);
                cuota.setEntregado(cuotdat.getEntregado()+falta);
                entregado-=falta;
                // Fully paid installment of a type 7 credit: its judiciales row gets ju_entrega
                // equal to ju_monto and ju_pagado set to 1.
                if(credit.getTipoperacion()==7){
                //actualizando el judicial
                sqlUp="update judiciales set ju_entrega=ju_monto, ju_pagado=1"
                        + "where trim(ju_cliente)='"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+cuotdat.getNumcuota()+""
                        + " and ju_borrado = 0;";
                }
                // dr_numcredito comes from the crednum field here, not from the credit just read.
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (falta+interes)+", '"
                        + ut.fechaActual()+"',"+crednum+","+interes+"),");

                DAOVentacuota.updateCuota(cuota);
                //actualizando la tabla del credito
                VentacredVO credito1=new VentacredVO();
                credito1.setCliente(new ClienteVO());
                credito1.getCliente().setCedula(ut.trim(cliente));
                credito1.setCodigo(cuotdat.getNumcredito());
                credito1=DAOVentacred.Busca(credito1);
                VentacredVO credact = new VentacredVO();
                credact.setCodigo(credito1.getCodigo());
                credact.setCliente(new ClienteVO());
                credact.getCliente().setCedula(ut.trim(cliente));
                credact.setEntrega(credito1.getEntrega()+falta);
                credact.setSaldo(credito1.getSaldo()- falta);
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(crednum)) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }

                DAOVentacred.updateCredito(credact);
                 }else{
                cuota.setEntregado(cuotdat.getEntregado()+entregado);
                cuota.setFechapago("");
                // Partial payment on a type 7 credit adds the amount delivered to ju_entrega
                // instead of marking the row paid.
                if(credit.getTipoperacion()==7){
                //actualizando el judicial
                sqlUp="update judiciales set ju_entrega=ju_entrega+"+entregado+""
                        + "where trim(ju_cliente)='"+ut.trim(cliente).replace("'", "''")+"' and ju_cuota="+cuotdat.getNumcuota()+""
                        + " and ju_borrado = 0;";
                }
                sql=sql.concat("("+dr_nro+", "+pago.getCodigo()+", "+cuota.getNumcuota()+", "
                        + (entregado+interes)+", '"
                        + ut.fechaActual()+"',"+crednum+","+interes+"),");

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
                //comprobando si ya cancelo el credito
                    if (creditoCancelado(crednum)) {
                        credact.setSaldo(0);
                        credact.setCancelado(1);
                    } else {
                        credact.setCancelado(0);
                    }


                DAOVentacred.updateCredito(credact);
                entregado=0;
             }
        }
        // The receipt rows are inserted before the judiciales update runs.
        ut.executeSQL(sql.substring(0, sql.length() - 1));
        ut.executeSQL(sqlUp);

    }
    /**
     * Returns the operation type of the credit whose venc_nro matches, or 0 when no row matches or
     * the query fails after showing the error.
     */
    private int tipcred(int credito){
        int numero=0;
        try {
            DB.conecta();
            String sql="select venc_tipoperacion from ventacre "
                    + "where venc_nro="+credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                numero=DB.resultset.getInt("venc_tipoperacion");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;

        }finally{
            // Closes the shared connection on every path, including the early returns.
            DB.desconecta();
        }


    }
    /**
     * Adds, over the client's non-cancelled, non-deleted credits, the credit total minus all
     * installment deliveries. A credit with no installments has a NULL sum, which getDouble reads
     * as 0, so its full total counts.
     */
    private double saldocredxCliente(String cliente){
        double numero=0;
        try {
            DB.conecta();
            String sql="select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = venc_nro) as venc_entretot, venc_totalc from ventacre " +
                        "where trim(venc_cliente)= '"+ut.trim(cliente).replace("'", "''")+"' and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // E.g. totals 10000 and 8000 with 4000 and 8000 delivered sum to 6000.
                numero+=DB.resultset.getDouble("venc_totalc")-DB.resultset.getDouble("venc_entretot");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;

        }finally{
            DB.desconecta();
        }


    }

    /**
     * Balance of one credit: total minus installment deliveries, plus the late interest accrued up
     * to today on its non-deleted installments.
     */
    private double saldocred(int credito){
        double numero=0;
        // This local total shadows the field of the same name, so the field's role as the interest
        // switch is untouched.
        double totalinteres = 0;
        try {
            DB.conecta();
            String sql="select (select sum(vcta_entrega) from vencuota where vcta_nrocredito = "+credito+") as "
                    + "venc_entretot,  venc_totalc from ventacre where venc_nro="+credito+""
                    + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // If this query fails, numero stays 0 and only the interest part is returned.
                numero=DB.resultset.getDouble("venc_totalc")-DB.resultset.getDouble("venc_entretot");

            }
                    
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            

        }finally{
            DB.desconecta();
        }
        // agregando al saldo los intereses del credito
        try {
            // The interest query uses its own Conexion connection rather than the shared DB one,
            // which was closed above.
            Connection conn = Conexion.conectar();
            String sql = "select vcta_pagado, vcta_interes, vcta_fechaultpago, vcta_totcuota, vcta_entrega  from vencuota where vcta_nrocredito = " + credito + " and vcta_borrado = 0";
            PreparedStatement ps;
            ResultSet rs;
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while(rs.next()){
                double totinte2 = 0;
                //interes por mora de la cuota desde su ultimo pago hasta hoy
                if ((rs.getInt("vcta_pagado") == 0
                        && ut.comparaFecha(
                                ut.stringData(
                                        ut.fechaActual()),
                                ut.stringData(
                                        rs.getString("vcta_fechaultpago"))
                        ) < 0) || rs.getDouble("vcta_interes") > 0
                        ) {
                    // Same interest rule as the distributing methods but measured to
                    // ut.fechaActual(), and paid installments that still carry vcta_interes are
                    // included too.
                    int dias = ut.comparaFecha(
                            ut.stringData(rs.getString("vcta_fechaultpago")),
                            ut.stringData(ut.fechaActual()));
                    totinte2 = ((rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega")) * inte.getIntmora()) / 100 * dias;
                    totinte2 += rs.getDouble("vcta_interes");
                    //se debe acumular porque pueden haber varios resultados para sumar los totales de interese
                    totalinteres += totinte2;
                }
            }
            ps.close();
            rs.close();
            conn.close();
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex);
            ex.printStackTrace();
        }

        // Returned even when the interest query failed, with whatever interest was summed before
        // the error.
        return numero + totalinteres;
    }
        /**
         * Loads the unpaid, non-deleted installments of credit cred, lowest number first; after
         * any error it shows a dialog and returns null.
         */
        public static List<VentacoutVO> listaCuotas(int cred){
         try {
            DB.conecta();
            List<VentacoutVO> lista=new ArrayList<VentacoutVO>();
            String busca="select * from vencuota where vcta_nrocredito="+cred+"and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while(DB.resultset.next()){
            VentacoutVO cuota=new VentacoutVO();
            cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
            cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
            cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
            cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
            cuota.setCliente(new ClienteVO());
            // A null in vcta_cliente, vcta_fechapago or vcta_fechavenci makes trim throw, which
            // ends in the error dialog and a null list.
            cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente").trim());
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
                        // Unlike the other date columns, this one is not trimmed before
                        // ut.stringData parses it.
                        cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));

            lista.add(cuota);
            
            }
             return lista;
            } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
            }finally{
            DB.desconecta();
            }

    }

  /**
   * Highest existing dr_nro. For an empty table max yields NULL, which getInt reads as 0, so the
   * first receipt row gets 1; an error also returns 0.
   */
  private int ultDet_rec(){
        try {
            int num=0;
            DB.conecta();
            String sql="select max(dr_nro) as num from det_recibo";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()){
                num=DB.resultset.getInt("num");
            }
            return num;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }
  
}
