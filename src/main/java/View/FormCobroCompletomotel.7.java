package View;
import Controler.DAOChequereci;
import Controler.DAOPagoventa;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Payment dialog for a reception or credit. pagaCliente supplies the amounts, habilitaCheque
 * supplies any cheques, and the owner window is told through InterfaceCobrocred once a payment is
 * saved.
 */
public class FormCobroCompletomotel extends JDialog implements InterfaceCheque,InterfaceCobroCliente,InterfaceCobrocred{

    private JCheckBox cbCheque;
    private JCheckBox cbDepbancario;
    private JCheckBox cbEfectivo;
    private JCheckBox cbGiro;
    private JCheckBox cbNota;
    private JCheckBox cbTcredito;
    private JCheckBox cbTdebito;
    private JComboBox cmbBanco;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JLabel lbExoneradoguarani;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTextField txtDDepbdolar;
    private JTextField txtDDepbeuro;
    private JTextField txtDDepbguarani;
    private JTextField txtDDepbpeso;
    private JTextField txtDDepbreal;
    private JTextField txtDGidolar;
    private JTextField txtDGieuro;
    private JTextField txtDGiguarani;
    private JTextField txtDGipeso;
    private JTextField txtDGireal;
    private JTextField txtDchequedolar;
    private JTextField txtDchequeeuro;
    private JTextField txtDchequeguarani;
    private JTextField txtDchequepeso;
    private JTextField txtDchequereal;
    private JTextField txtDefectivodolar;
    private JTextField txtDefectivoeuro;
    private JTextField txtDefectivoguarani;
    private JTextField txtDefectivopeso;
    private JTextField txtDefectivoreal;
    private JTextField txtDnotadolar;
    private JTextField txtDnotaeuro;
    private JTextField txtDnotaguarani;
    private JTextField txtDnotapeso;
    private JTextField txtDnotareal;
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
    private JTextField txtMediogiro;
    private JTextField txtNumdeposito;
    private JTextField txtNumgiro;
    private JTextField txtNumtcredito;
    private JTextField txtNumtdebito;
    private JTextField txtVefectivoguarani;
    private double total;
    private double totalinteres;
    private int numcuota;
    private PagoventaVO pago;
    private int operacion;
    private int crednum;
    private String cliente;
    private List<ChequeVO>cheques;

    private utGen ut=new utGen();
    private double saldo;
    private double totalefectivo;
    private double totalcheque;
    private double totaltcredito;
    private double totaltdebito;
    private double totalnota;
    private double totalgiro;
    private double totaldepbancario;
    private int usuario;
    private int cobrador;

   /**
    * Settings are read once, when the dialog is created. The printing branches and the deposit
    * stored on the payment use this snapshot, not later changes.
    */
   private PanControlVO conf=DAOPanControl.busca();
    private String fecha = "";

    /**
     * Interest paid in this payment. GrabaPago resets it to 0 before loading, so the value
     * cargaPago2 writes covers only the current run.
     */
    private double totintpagado=0;


    /**
     * Copies the form state into pago just before it is saved. The card and bank combos must have
     * a selected item shaped like "code - text", because only the part before " - " is parsed as
     * an int.
     */
    private void cargaPago2(){
        pago.setNroperacion(crednum);

    	pago.setFecha(fecha);

        pago.setHora(ut.getHora());
        pago.setTipooperacion(operacion);
        pago.setCobrador(cobrador);
        String tip = (String)cmbTcredito.getItemAt(cmbTcredito.getSelectedIndex());
        String [] temp = new String [2];
        temp = tip.split(" - ");
        pago.setTiptcredito(Integer.parseInt(temp[0]));
        pago.setNumtcredito(txtNumtcredito.getText());
        tip = (String)cmbTdebito.getItemAt(cmbTdebito.getSelectedIndex());
        temp = tip.split(" - ");
        pago.setTiptdebito(Integer.parseInt(temp[0]));
        pago.setNumtdebito(txtNumtdebito.getText());
        pago.setCliente(new ClienteVO());
        pago.getCliente().setCedula(cliente);
        pago.setCaja(ut.nombrePC());
        pago.setUsuario(usuario);

        pago.setExoneracion(ut.cambNumero(lbExoneradoguarani.getText()));
        pago.setTotalgs(ut.cambNumero(lbTotalguarani.getText()));
        pago.setTotald(ut.cambNumero(lbTotaldolar.getText()));
        pago.setTotalr(ut.cambNumero(lbTotalreal.getText()));
        pago.setTotalp(ut.cambNumero(lbTotalpeso.getText()));
        pago.setTotale(ut.cambNumero(lbTotaleuro.getText()));
        // The amount received is capped at the amount due. With total 100000 and saldo 120000,
        // montoreci is 100000. With saldo 80000, it is 80000 and the foreign amounts come from the
        // saldo labels instead of being converted.
        if (saldo>total){
            pago.setMontoreci(total);
            // In ut.aCambio the codes run 1 dollar, 2 real, 3 peso, 4 euro, matching the setters
            // they feed.
            pago.setMontorecid(ut.aCambio(total,1));
            pago.setMontorecir(ut.aCambio(total, 2));
            pago.setMontorecip(ut.aCambio(total, 3));
            pago.setMontorecie(ut.aCambio(total, 4));
        }

        else{
            pago.setMontoreci(saldo);
            pago.setMontorecid(ut.cambNumero(lbSaldodolar.getText()));
            pago.setMontorecir(ut.cambNumero(lbSaldoreal.getText()));
            pago.setMontorecip(ut.cambNumero(lbSaldopeso.getText()));
            pago.setMontorecie(ut.cambNumero(lbSaldoeuro.getText()));
        }
        // Shortfall and change are taken from the guarani cash fields as displayed.
        pago.setMontofalt(ut.cambNumero(txtFefectivoguarani.getText()));
        pago.setVuelto(ut.cambNumero(txtVefectivoguarani.getText()));
        pago.setMoneda(0);
        // Stores the exchange rates current at payment time, so the record keeps the rates it was
        // valued with.
        pago.setCotizaciondia(new CotizacionVO());
        pago.getCotizaciondia().setDolarventa(ut.getDolar());
        pago.getCotizaciondia().setRealventa(ut.getReal());
        pago.getCotizaciondia().setPesoventa(ut.getPeso());
        pago.getCotizaciondia().setEuroventa(ut.getEuro());
        //Efectivo
        if (cbEfectivo.isSelected()){
            pago.setEfectivo(1);
        }
        else{
            pago.setEfectivo(0);
        }
        pago.setTotalefectivo(totalefectivo);
        pago.setToteguarani(ut.cambNumero(txtDefectivoguarani.getText()));
        pago.setTotedolar(ut.cambNumero(txtDefectivodolar.getText()));
        pago.setTotereal(ut.cambNumero(txtDefectivoreal.getText()));
        pago.setTotepeso(ut.cambNumero(txtDefectivopeso.getText()));
        pago.setToteeuro(ut.cambNumero(txtDefectivoeuro.getText()));
    //Cheque
        if (cbCheque.isSelected()){
            pago.setCheque(1);
        }
        else{
            pago.setCheque(0);
        }
        pago.setTotalcheque(totalcheque);
        pago.setTotcguarani(ut.cambNumero(txtDchequeguarani.getText()));
        pago.setTotcdolar(ut.cambNumero(txtDchequedolar.getText()));
        pago.setTotcreal(ut.cambNumero(txtDchequereal.getText()));
        pago.setTotcpeso(ut.cambNumero(txtDchequepeso.getText()));
        pago.setTotceuro(ut.cambNumero(txtDchequeeuro.getText()));
    //Tarj.Credito
        if (cbTcredito.isSelected()){
            pago.setTcredito(1);
        }
        else{
            pago.setTcredito(0);
        }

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
    //Tarj.Debito
        if (cbTdebito.isSelected()){
            pago.setTdebito(1);
        }
        else{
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
    //NOTA
        if (cbNota.isSelected()){
            pago.setNota(1);
        }
        else{
            pago.setNota(0);
        }
        pago.setTotalnota(totalnota);
        pago.setTotnguarani(ut.cambNumero(txtDnotaguarani.getText()));
        pago.setTotndolar(ut.cambNumero(txtDnotadolar.getText()));
        pago.setTotnreal(ut.cambNumero(txtDnotareal.getText()));
        pago.setTotnpeso(ut.cambNumero(txtDnotapeso.getText()));
        pago.setTotneuro(ut.cambNumero(txtDnotaeuro.getText()));
    //Giro
        if (cbGiro.isSelected()){
            pago.setGiro(1);
        }
        else{
            pago.setGiro(0);
        }
        pago.setTotalgiro(totalgiro);
        pago.setTotgguarani(ut.cambNumero(txtDGiguarani.getText()));
        pago.setTotgdolar(ut.cambNumero(txtDGidolar.getText()));
        pago.setTotgreal(ut.cambNumero(txtDGireal.getText()));
        pago.setTotgpeso(ut.cambNumero(txtDGipeso.getText()));
        pago.setTotgeuro(ut.cambNumero(txtDGieuro.getText()));
        pago.setPven_giromedio(txtMediogiro.getText());
        pago.setPven_numgiro(txtNumgiro.getText());
    //Deposito bancario
        if (cbDepbancario.isSelected()){
            pago.setDepbancario(1);
        }
        else{
            pago.setDepbancario(0);
        }
        pago.setTotaldepbancario(totaldepbancario);
        pago.setTotdbguarani(ut.cambNumero(txtDDepbguarani.getText()));
        pago.setTotdbdolar(ut.cambNumero(txtDDepbdolar.getText()));
        pago.setTotdbreal(ut.cambNumero(txtDDepbreal.getText()));
        pago.setTotdbpeso(ut.cambNumero(txtDDepbpeso.getText()));
        pago.setTotdbeuro(ut.cambNumero(txtDDepbeuro.getText()));

        // Bank combo items follow the same "code - text" format. The leading number is the bank
        // code.
        String [] banco = (cmbBanco.getItemAt(cmbBanco.getSelectedIndex()).toString()).split(" - ");
        pago.setPven_banco(Integer.parseInt(banco[0]));
        pago.setPven_numdeposito(txtNumdeposito.getText());

        pago.setBorrado(0);
        pago.setTotvueguarani(ut.cambNumero(txtEntvueguarani.getText()));
        pago.setTotvuedolar(ut.cambNumero(txtEntvuedolar.getText()));
        pago.setTotvuereal(ut.cambNumero(txtEntvuereal.getText()));
        pago.setTotvuepeso(ut.cambNumero(txtEntvuepeso.getText()));
        pago.setTotvueeuro(ut.cambNumero(txtEntvueeuro.getText()));
        // The instalment number is stored as the sub-operation of crednum.
        pago.setNrosuboperacion(numcuota);
        pago.setPven_deposito(conf.getPc_deposito());
        pago.setPven_interes(totintpagado);
        // The receipt number is taken here, while pago is being loaded, and stored with it by
        // alta.
        pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
    }


    @Override
    public void habilitaCheque(List<ChequeVO>cheque) {
        if (cheque!=null){
            cheques=cheque;
            cbCheque.setSelected(true);
        }
        else{
            cheques=null;
            cbCheque.setSelected(false);
        }
        if (cbCheque.isSelected()){
            // Amounts are added to the text already in the fields. A second call with the same
            // list therefore counts those cheques twice.
            for (int i=0;i<cheques.size();i++){
                ChequeVO cheque1=cheques.get(i);
                // Cheque currency codes run 1 guarani, 2 dollar, 3 real, 4 peso, 5 euro. Any other
                // code adds nothing.
                if (cheque1.getMoneda()==1){
                    txtDchequeguarani.setText(ut.cambDecimal(ut.cambNumero(txtDchequeguarani.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==2){
                    txtDchequedolar.setText(ut.cambDecimal(ut.cambNumero(txtDchequedolar.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==3){
                    txtDchequereal.setText(ut.cambDecimal(ut.cambNumero(txtDchequereal.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==4){
                    txtDchequepeso.setText(ut.cambDecimal(ut.cambNumero(txtDchequepeso.getText())+cheque1.getMonto()));
                }
                if (cheque1.getMoneda()==5){
                    txtDchequeeuro.setText(ut.cambDecimal(ut.cambNumero(txtDchequeeuro.getText())+cheque1.getMonto()));
                }
            }
            habilitaCheque(false,0);
            calculaCguarani();
            calculaCdolar();
            calculaCreal();
            calculaCpeso();
        }
        else{
            habilitaCheque(false, 1);
        }
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario,int vendedor, int cobrador,
            double total, double saldo, int numcuota,String cliente,double interes,String fecha) {
        this.operacion=operacion;
        this.crednum=numcredito;
        this.usuario=usuario;
        this.cobrador=cobrador;
        this.total=total;
        this.saldo=saldo;
        this.numcuota=numcuota;
        this.cliente=cliente;
        this.totalinteres=interes;
        this.fecha = fecha;

        ini();
    }


    /**
     * Saves the payment, updates the reception for operation 11, links the cheques, prints for
     * operation 12, and closes the dialog.
     */
    public void GrabaPago() {

        totintpagado=0;
        // cargaPago runs before cargaPago2, so any field both of them set keeps the value from
        // cargaPago2.
        cargaPago();
        cargaPago2();
        alta(pago);

      // Acumula lo entregado en la recepcion
      if(operacion==11)
      {
          double entregado = 0;
          if (saldo>total) {
            entregado = total;
          }else{
            entregado = saldo;
          }

        ut.executeSQLB("update recepcionhotel set rec_entregado = rec_entregado + "+entregado+" where rec_codigo = "+crednum);
      }
       
       // Cheques are written after alta so that pago.getCodigo() exists to link each cheque to
       // this payment.
       if (cheques!=null && pago.getCheque()==1){
            for (int i=0;i<cheques.size();i++){
                ChequeVO cheque=cheques.get(i);
                cheque.setUsuario(usuario);
                cheque.setNumoperacion(pago.getCodigo());
                cheque.setCodpersona(cliente);
                DAOChequereci.abmCheque(cheque);
            }
        }
        // Printing only happens for operation 12. Type-10 businesses get the motel ticket; other
        // types get the lodging ticket built from the active reception.
        if (operacion==12){
            // When pc_preventa is 0, the user is asked first. Any other value prints without
            // asking.
            if(conf.getPc_preventa()==0)
            {
                DialogoAviso c = new DialogoAviso(this,true,"Imprimir Tikect??");
                c.show();
                if (c.getReturnStatus()==1){

                    if(conf.getPc_tipnegocio()==10){

                        impticketMotel();

                                                  }else{

                    // Only a reception with rec_estado = 1 is read for the ticket.
                    RecepcionhotelVO rec = DAORecepcionhotel.busRec(
                            "select * from recepcionhotel "+
                            "where rec_estado = 1 and "+
                            "rec_codigo ="+crednum);

                    ImprimirTicket imp = new ImprimirTicket();
                    // The fourth argument is the cash handed over, montoreci plus change. For
                    // example, 100000 received plus 20000 change is 120000.
                    imp.ticHospedaje(String.valueOf(rec.getCodigo())
                            , usuario
                            , pago.getVuelto()
                            , pago.getMontoreci() + pago.getVuelto()
                            , 12
                            , 0
                            , rec.getRec_totalhospedaje()
                            , rec.getRec_descuento()
                            , rec.getRec_totalapagar()
                            , rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()
                            , busCanthuespedes(crednum));

                                                 }

                }else{

                    // If the ticket is declined, type-10 businesses are offered a legal invoice
                    // instead. Printing it marks the reception with rec_facturalegal = 1.
                    if(conf.getPc_tipnegocio()==10){

                        DialogoAviso cs = new DialogoAviso(this,true,"Imprimir Factura Legal??");
                        cs.show();
                        if (cs.getReturnStatus()==1){

                           impLegalMotel();

                            ut.executeSQLB("update recepcionhotel set rec_facturalegal = 1 where rec_codigo = "+crednum);

                                                                       }

                                                  }

                    }

            }else{

                if(conf.getPc_tipnegocio()==10){

                    impticketMotel();

                                              }else{

                    RecepcionhotelVO rec = DAORecepcionhotel.busRec(
                            "select * from recepcionhotel "+
                            "where rec_estado = 1 and "+
                            "rec_codigo ="+crednum);

                    ImprimirTicket imp = new ImprimirTicket();
                    imp.ticHospedaje(String.valueOf(rec.getCodigo())
                            , usuario
                            , pago.getVuelto()
                            , pago.getMontoreci() + pago.getVuelto()
                            , 12
                            , 0
                            , rec.getRec_totalhospedaje()
                            , rec.getRec_descuento()
                            , rec.getRec_totalapagar()
                            , rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()
                            , busCanthuespedes(crednum));

                                             }

                    }

        }
        // The dialog closes whether or not anything was printed.
        this.dispose();

    }

    /**
     * Asks for confirmation, then checks the amount against the operation's rule before saving.
     * Operations other than 10, 11 and 12 do nothing.
     */
    private void confirmaPago(){
        DialogoAviso d= new DialogoAviso(this,true,"Desea Confirmar Cobro?");
        d.show();
        if (d.getReturnStatus()==1){
            if (operacion==10 || operacion==12){
                // Operations 10 and 12 need the full amount. Both values pass through the display
                // format first, so a difference below the shown precision does not block the
                // payment.
                if (ut.cambNumero(ut.cambDecimal(saldo))>=ut.cambNumero(ut.cambDecimal(total))){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }
                else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor total a pagar!!!");
                }
            }
            else if(operacion==11){
                // Operation 11 accepts partial payments, so any positive rounded saldo is enough.
                if (ut.cambNumero(ut.cambDecimal(saldo))>0){
                    GrabaPago();
                    ((InterfaceCobrocred)getOwner()).actualizaCred();
                }
                else{
                    JOptionPane.showMessageDialog(null, "Favor introducir valor a pagar!!!");
                }
            }
        }
    }

    /**
     * Required by InterfaceCobrocred. This dialog has nothing to refresh.
     */
    @Override
    public void actualizaCred() {
    }
    //BUSCA LAS CUOTAS DE UN CREDITO
    public static List<VentacoutVO> listaCuotas(int cred) {
        try {
            DB.conecta();
            List<VentacoutVO> lista = new ArrayList<VentacoutVO>();

            // Only unpaid, non-deleted instalments are listed, ordered by instalment number.
            String busca="select * from vencuota " +
                    "where vcta_nrocredito="+cred+" and vcta_pagado=0 and vcta_borrado = 0 " +
                    "order by vcta_numcuota";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                VentacoutVO cuota=new VentacoutVO();
                cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
                cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
                cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
                cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
                // Both dates are trimmed. The last-payment date is kept as read.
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
                cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
                lista.add(cuota);
            }
            // An empty list means the credit has no open instalments. null means the query failed
            // after the error message was shown.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
            e.printStackTrace();
            return null;
        }
        finally{
            // The shared connection is closed on every path, including the error return.
            DB.desconecta();
        }
    }
}
