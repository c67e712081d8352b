package View;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOTargeta;
import Model.ClienteVO;
import Model.PanControlVO;
import Model.TargetaVO;
import Util.InterfaceCheque;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Formulário de cobro de venta. Controla toda exibição e operações de pagamento de venda.
 */
public class FormCobroVenta extends javax.swing.JDialog implements InterfaceVenta, InterfaceVentacred, InterfaceCheque{

    private JButton btnAceptar;
    private JCheckBox chkVueguarani;
    private JComboBox cmbTcredito;
    private JComboBox cmbTdebito;
    private JComboBox cmbVendedor;
    private JLabel lbSaldodolar;
    private JLabel lbSaldoeuro;
    private JLabel lbSaldoguarani;
    private JLabel lbSaldopeso;
    private JLabel lbSaldoreal;
    private JLabel lbTotalBoleta;
    private JLabel lbTotaldolar;
    private JLabel lbTotalefectivo1;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JRadioButton rbContado;
    private JRadioButton rbCredito;
    private JRadioButton rbCreditoEntrega;
    private JTabbedPane tpFormaPago;
    private JTextField txtDefectivodolar1;
    private JTextField txtDefectivoeuro1;
    private JTextField txtDefectivoguarani1;
    private JTextField txtDefectivopeso1;
    private JTextField txtDefectivoreal1;
    private JTextField txtEntvueguarani;
    private JTextField txtFchequedolar;
    private JTextField txtFchequeeuro;
    private JTextField txtFchequeguarani;
    private JTextField txtFchequepeso;
    private JTextField txtFchequereal;
    private JTextField txtFefectivodolar;
    private JTextField txtFefectivodolar1;
    private JTextField txtFefectivoeuro;
    private JTextField txtFefectivoeuro1;
    private JTextField txtFefectivoguarani;
    private JTextField txtFefectivoguarani1;
    private JTextField txtFefectivopeso;
    private JTextField txtFefectivopeso1;
    private JTextField txtFefectivoreal;
    private JTextField txtFefectivoreal1;
    private JTextField txtFnotadolar;
    private JTextField txtFnotaeuro;
    private JTextField txtFnotaguarani;
    private JTextField txtFnotapeso;
    private JTextField txtFnotareal;
    private JTextField txtFtcredolar;
    private JTextField txtFtcreeuro;
    private JTextField txtFtcreguarani;
    private JTextField txtFtcrepeso;
    private JTextField txtFtcrereal;
    private JTextField txtFtdebdolar;
    private JTextField txtFtdebeuro;
    private JTextField txtFtdebguarani;
    private JTextField txtFtdebpeso;
    private JTextField txtFtdebreal;
    private JTextField txtTotvuedolar;
    private JTextField txtTotvueeuro;
    private JTextField txtTotvueguarani;
    private JTextField txtTotvuepeso;
    private JTextField txtTotvuereal;
    private JTextField txtVchequedolar;
    private JTextField txtVchequeeuro;
    private JTextField txtVchequeguarani;
    private JTextField txtVchequepeso;
    private JTextField txtVchequereal;
    private JTextField txtVefectivodolar;
    private JTextField txtVefectivodolar1;
    private JTextField txtVefectivoeuro;
    private JTextField txtVefectivoeuro1;
    private JTextField txtVefectivoguarani;
    private JTextField txtVefectivoguarani1;
    private JTextField txtVefectivopeso;
    private JTextField txtVefectivopeso1;
    private JTextField txtVefectivoreal;
    private JTextField txtVefectivoreal1;
    private JTextField txtVehiculodolar;
    private JTextField txtVehiculoeuro;
    private JTextField txtVehiculoguarani;
    private JTextField txtVehiculopeso;
    private JTextField txtVehiculoreal;
    private JTextField txtVnotadolar;
    private JTextField txtVnotaeuro;
    private JTextField txtVnotaguarani;
    private JTextField txtVnotapeso;
    private JTextField txtVnotareal;
    private JTextField txtVtcredolar;
    private JTextField txtVtcreeuro;
    private JTextField txtVtcreguarani;
    private JTextField txtVtcrepeso;
    private JTextField txtVtcrereal;
    private JTextField txtVtdebdolar;
    private JTextField txtVtdebeuro;
    private JTextField txtVtdebguarani;
    private JTextField txtVtdebpeso;
    private JTextField txtVtdebreal;

    /** Instancia da classe de métodos genéricos */
    private utGen ut = new utGen();

    /** Valor em guarani da seña */
    private double senaguarani;

    /** Valor em dolares da seña */
    private double senadolar;

    /** Valor em reais da seña */
    private double senareal;

    /** Valor em pesos da seña */
    private double senapeso;

    /** Valor em euros da seña */
    private double senaeuro;

    /** Valor em guarani do total de efectivo */
    private double totaleguarani;

    /** Valor em guarani da nota */
    private double totalnguarani;
    
    /** Valor em dolares da nota */
    private double totalndolar;

    /** Valor em reais da nota */
    private double totalnreal;

    /** Valor em pesos da nota */
    private double totalnpeso;

    /** Valor em euros da nota */
    private double totalneuro;

    /** Variável para guardar o total já pago */
    private double saldo;
    
    /** Valor total da seña */
    private double totalsena;

    /** Valor total da nota */
    private double totalnota;
    
    /** Variável para guardar o total da venda */
    private double total;
    
    /** Tipo de operação do form 1 - Contado, 2- Crédito */
    private int operacion;
    
    /** Variável para guardar o tipo de venda */
    private int tipoventa;
    
    /** Variável para guardar o número da venda */
    private int numventap;
    
    /** Variável para guardar o usuario da venda */
    private int usuariop;
    
    /** Variável para guardar a fecha de pagamento */
    private String fechaPago = "";
    
    /** Variável para guardar o cliente */
    private String clientep = "";
       
    /** Objeto auxiliar para acesso aos dados do parâmetro do sistema */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNguarani(){
        double valor = ut.cambNumero(txtVehiculoguarani.getText());
        saldo -= this.totalnguarani;
        totalnota -= this.totalnguarani;
        this.totalnguarani = valor;
        saldo += this.totalnguarani;
        totalnota += this.totalnguarani;
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNdolar(){
        double valor = ut.cambNumero(txtVehiculodolar.getText());
        saldo -= aGuarani(this.totalndolar,1);
        totalnota -= aGuarani(this.totalndolar,1);
        this.totalndolar = valor;
        saldo += aGuarani(this.totalndolar,1);
        totalnota += aGuarani(this.totalndolar,1);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNreal(){
        double valor = ut.cambNumero(txtVehiculoreal.getText());
        saldo -= aGuarani(this.totalnreal, 2);
        totalnota -= aGuarani(this.totalnreal, 2);
        this.totalnreal = valor;
        saldo += aGuarani(this.totalnreal, 2);
        totalnota += aGuarani(this.totalnreal, 2);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNpeso(){
        double valor = ut.cambNumero(txtVehiculopeso.getText());
        saldo -= aGuarani(this.totalnpeso, 3);
        totalnota -= aGuarani(this.totalnpeso, 3);
        this.totalnpeso = valor;
        saldo += aGuarani(this.totalnpeso, 3);
        totalnota += aGuarani(this.totalnpeso, 3);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }
    
    /**
     * Recalcula a nota ao ser alterado o campo correspondente
     */
    private void calculaNeuro(){
        double valor = ut.cambNumero(txtVehiculoeuro.getText());
        saldo -= aGuarani(this.totalneuro, 4);
        totalnota -= aGuarani(this.totalneuro, 4);
        this.totalneuro = valor;
        saldo += aGuarani(this.totalneuro, 4);
        totalnota += aGuarani(this.totalneuro, 4);
        
        lbTotalBoleta.setText(ut.cambDecimal(totalnota));
        calculaVuelto();
    }

    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenaGuarani(){
        double valor = ut.cambNumero(txtDefectivoguarani1.getText());
        saldo -= senaguarani;
        totalsena -= senaguarani;
        senaguarani = valor;
        saldo += senaguarani;
        totalsena += senaguarani;
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenadolar(){
        double valor = ut.cambNumero(txtDefectivodolar1.getText());
        saldo -= aGuarani(senadolar, 1);
        totalsena -= aGuarani(senadolar, 1);
        senadolar = valor;
        saldo += aGuarani(senadolar, 1);
        totalsena += aGuarani(senadolar, 1);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenareal(){
        double valor = ut.cambNumero(txtDefectivoreal1.getText());
        saldo -= aGuarani(senareal, 2);
        totalsena -= aGuarani(senareal, 2);
        senareal = valor;
        saldo += aGuarani(senareal, 2);
        totalsena += aGuarani(senareal, 2);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenapeso(){
        double valor = ut.cambNumero(txtDefectivopeso1.getText());
        saldo -= aGuarani(senapeso, 3);
        totalsena -= aGuarani(senapeso, 3);
        senapeso = valor;
        saldo += aGuarani(senapeso, 3);
        totalsena += aGuarani(senapeso, 3);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }
    
    /**
     * Calcula a seña ao ser alterado o campo correspondente
     */
    private void calculaSenaeuro(){
        double valor = ut.cambNumero(txtDefectivoeuro1.getText());
        saldo -= aGuarani(senaeuro, 4);
        totalsena -= aGuarani(senaeuro, 4);
        senaeuro = valor;
        saldo += aGuarani(senaeuro, 4);
        totalsena += aGuarani(senaeuro, 4);
        
        lbTotalefectivo1.setText(ut.cambDecimal(totalsena));
        
        calculaVuelto();
    }

    /**
     * Calcula o saldo a ser pago conforme é alterado os campos necessários
     * para este calculo.
     */
    private void calculaFaltante(){
        
        txtFefectivoguarani.setText(ut.cambDecimal(total - saldo));
        txtFefectivodolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFefectivoreal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFefectivopeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFefectivoeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFchequeguarani.setText(ut.cambDecimal(total - saldo));
        txtFchequedolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFchequereal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFchequepeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFchequeeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFtcreguarani.setText(ut.cambDecimal(total - saldo));
        txtFtcredolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFtcrereal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFtcrepeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFtcreeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFtdebguarani.setText(ut.cambDecimal(total - saldo));
        txtFtdebdolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFtdebreal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFtdebpeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFtdebeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));

        txtFnotaguarani.setText(ut.cambDecimal(total - saldo));
        txtFnotadolar.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFnotareal.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFnotapeso.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFnotaeuro.setText(ut.cambDecimal(aCambio(total - saldo, 4)));
        
        txtFefectivoguarani1.setText(ut.cambDecimal(total - saldo));
        txtFefectivodolar1.setText(ut.cambDecimal(aCambio(total - saldo, 1)));
        txtFefectivoreal1.setText(ut.cambDecimal(aCambio(total - saldo, 2)));
        txtFefectivopeso1.setText(ut.cambDecimal(aCambio(total - saldo, 3)));
        txtFefectivoeuro1.setText(ut.cambDecimal(aCambio(total - saldo, 4)));
    }
    
    /**
     * Carrega o combo com as informações das targetas para pagamento
     */
    private void cargaCombos(){
        List<TargetaVO> lista = DAOTargeta.listaTargeta();
        for (int i = 0; i < lista.size(); i++) {
            TargetaVO targeta = lista.get(i);
            cmbTcredito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
            cmbTdebito.addItem(targeta.getCodigo()+" - "+targeta.getDescripcion());
        }
    }

    /**
     * Calcula o vuelto ao ser alterado o saldo pago.
     */
    private void calculaVuelto(){
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        lbSaldodolar.setText(ut.cambDecimal(aCambio(saldo, 1)));
        lbSaldoreal.setText(ut.cambDecimal(aCambio(saldo, 2)));
        lbSaldopeso.setText(ut.cambDecimal(aCambio(saldo, 3)));
        lbSaldoeuro.setText(ut.cambDecimal(aCambio(saldo, 4)));

        if(total<=saldo){
            habilitaPago(false, 0);
            if(conf.getPc_empresa() == 53){
                cmbVendedor.requestFocus();
            }else{
                btnAceptar.requestFocus();
            }
            txtVefectivoguarani.setText(ut.cambDecimal(saldo - total));
            txtVefectivodolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVefectivoreal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVefectivopeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVefectivoeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));
            
            txtVefectivoguarani1.setText(ut.cambDecimal(saldo - total));
            txtVefectivodolar1.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVefectivoreal1.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVefectivopeso1.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVefectivoeuro1.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVchequeguarani.setText(ut.cambDecimal(saldo - total));
            txtVchequedolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVchequereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVchequepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVchequeeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVtcreguarani.setText(ut.cambDecimal(saldo - total));
            txtVtcredolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVtcrereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVtcrepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVtcreeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVtdebguarani.setText(ut.cambDecimal(saldo - total));
            txtVtdebdolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVtdebreal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVtdebpeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVtdebeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtVnotaguarani.setText(ut.cambDecimal(saldo - total));
            txtVnotadolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtVnotareal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtVnotapeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtVnotaeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));

            txtTotvueguarani.setText(ut.cambDecimal(saldo - total));
            txtTotvuedolar.setText(ut.cambDecimal(aCambio(saldo - total, 1)));
            txtTotvuereal.setText(ut.cambDecimal(aCambio(saldo - total, 2)));
            txtTotvuepeso.setText(ut.cambDecimal(aCambio(saldo - total, 3)));
            txtTotvueeuro.setText(ut.cambDecimal(aCambio(saldo - total, 4)));
            
            if(total<saldo){
                tpFormaPago.setEnabledAt(6, true);
                tpFormaPago.setSelectedIndex(6);
                chkVueguarani.doClick();
                txtEntvueguarani.setText(ut.cambDecimal(saldo - total));
                txtEntvueguarani.requestFocus();
            }
        }else{
            txtVefectivoguarani.setText("0,00");
            txtVefectivodolar.setText("0,00");
            txtVefectivoreal.setText("0,00");
            txtVefectivopeso.setText("0,00");
            txtVefectivoeuro.setText("0,00");
            
            txtVchequeguarani.setText("0,00");
            txtVchequedolar.setText("0,00");
            txtVchequereal.setText("0,00");
            txtVchequepeso.setText("0,00");
            txtVchequeeuro.setText("0,00");

            txtVtcreguarani.setText("0,00");
            txtVtcredolar.setText("0,00");
            txtVtcrereal.setText("0,00");
            txtVtcrepeso.setText("0,00");
            txtVtcreeuro.setText("0,00");

            txtVtdebguarani.setText("0,00");
            txtVtdebdolar.setText("0,00");
            txtVtdebreal.setText("0,00");
            txtVtdebpeso.setText("0,00");
            txtVtdebeuro.setText("0,00");

            txtVnotaguarani.setText("0,00");
            txtVnotadolar.setText("0,00");
            txtVnotareal.setText("0,00");
            txtVnotapeso.setText("0,00");
            txtVnotaeuro.setText("0,00");
            
            tpFormaPago.setEnabledAt(7, false);
        }
        if(total >= saldo){
            calculaFaltante();
        }else{

            txtFefectivoguarani.setText("0,00");
            txtFefectivodolar.setText("0,00");
            txtFefectivoreal.setText("0,00");
            txtFefectivopeso.setText("0,00");
            txtFefectivoeuro.setText("0,00");

            txtFchequeguarani.setText("0,00");
            txtFchequedolar.setText("0,00");
            txtFchequereal.setText("0,00");
            txtFchequepeso.setText("0,00");
            txtFchequeeuro.setText("0,00");

            txtFtcreguarani.setText("0,00");
            txtFtcredolar.setText("0,00");
            txtFtcrereal.setText("0,00");
            txtFtcrepeso.setText("0,00");
            txtFtcreeuro.setText("0,00");

            txtFtdebguarani.setText("0,00");
            txtFtdebdolar.setText("0,00");
            txtFtdebreal.setText("0,00");
            txtFtdebpeso.setText("0,00");
            txtFtdebeuro.setText("0,00");

            txtFnotaguarani.setText("0,00");
            txtFnotadolar.setText("0,00");
            txtFnotareal.setText("0,00");
            txtFnotapeso.setText("0,00");
            txtFnotaeuro.setText("0,00");
        }
    }
    
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoven, String fecha) {
        total = totalventa;
        usuariop = usuario;
        numventap = numventa;
        clientep = cliente;
        tipoventa = tipoven;
        
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(aCambio(total, 4)));
        saldo=0;
        lbSaldoguarani.setText(ut.cambDecimal(saldo));
        tpFormaPago.setSelectedIndex(1);
        tpFormaPago.setEnabledAt(0, false);
        tpFormaPago.setEnabledAt(7, false);
        fechaPago = fecha;
        calculaFaltante();
        if(operacion==1){
            rbCredito.setEnabled(false);
            rbCreditoEntrega.setEnabled(false);
        }else if(operacion==2){
            rbContado.setEnabled(false);
            rbCredito.requestFocus();
        }
        
        // Aspas simples duplicadas para não quebrar o literal SQL
        String cedula = ut.trim(cliente);
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_vendedor,cli_contribuyente, "
                + "trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, "
                + "cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
                + (cedula == null ? null : cedula.replace("'", "''"))+"'");
        addVendedor(cli.getVendedor());
    }
}
