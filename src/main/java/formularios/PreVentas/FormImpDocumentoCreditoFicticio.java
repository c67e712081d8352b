package formularios.PreVentas;

import Controler.DAOPagaregenerado;

import Model.VentacoutVO;

import Util.ReportContrato1;

import java.util.List;

/**
 * The sale contract of a credit sale made from a sales order, printed with the document's total
 * (the sale's total plus the amount typed); the increase goes to the balance financed by the
 * order's promissory notes. The currency is shown in jLabel23.
 */
public class FormImpDocumentoCreditoFicticio extends FormImpDocumentoContadoFicticio {

    public static javax.swing.JLabel jLabel23;

    public FormImpDocumentoCreditoFicticio(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal, numventa);
        jLabel23 = jLabel3;
        lbTitulo.setText("DOCUMENTO DE VENTA CREDITO");
    }

    /** Prints the credit-sale contract with the balance and the order's notes. */
    @Override
    protected void imprimir(String[] datos, double total, double entregado, String moneda) {
        List<VentacoutVO> pagares = DAOPagaregenerado.listar(Integer.parseInt(presupuesto));
        double saldo = total - entregado;
        datos[14] = letras(saldo) + " (" + ut.cambDecimal(saldo) + moneda + ")";
        datos[15] = ut.cambDecimal(saldo);
        datos[16] = pagares.size() + "";
        datos[17] = pagares.isEmpty() ? "0" : ut.cambDecimal(saldo / pagares.size());
        datos[18] = pagares.isEmpty() ? "" : pagares.get(0).getFechavencimiento();
        new ReportContrato1().runReporthvn(datos);
    }
}
