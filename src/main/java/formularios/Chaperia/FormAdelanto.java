package formularios.Chaperia;

import Controler.DAOAdelantoschapista;
import Controler.DAOFuncionariochaperia;
import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.AdelantoschapistaVO;
import Model.FuncionariochaperiaVO;
import Model.GastoVO;

import formularios.Caja.GastosBobeda;

import javax.swing.JOptionPane;

/**
 * Advance paid to a body-shop worker: a salary-advance expense out of the user's till and the
 * advance against the worker (adelantoschapista, in both databases), which the payment listing
 * discounts. The vault's expense dialog with the worker in its combo.
 */
public class FormAdelanto extends GastosBobeda {

    public FormAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "ADELANTO A FUNCIONARIO", "FUNCIONARIO:");
        for (FuncionariochaperiaVO f : DAOFuncionariochaperia.listar("")) {
            cmbTipoGasto.addItem(f.getId() + " - " + f.getNombre());
        }
    }

    @Override
    protected boolean guardar(double monto, int moneda, String descripcion) {
        if (cmbTipoGasto.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(null, "Favor elegir el funcionario!");
            return false;
        }
        String[] funcionario = cmbTipoGasto.getSelectedItem().toString().split(" - ", 2);
        AdelantoschapistaVO adelanto = new AdelantoschapistaVO();
        adelanto.setId(DAOAdelantoschapista.max() + 1);
        adelanto.setFecha(ut.fechaActual());
        adelanto.setFuncionario_id(Integer.parseInt(funcionario[0]));
        adelanto.setMoneda(moneda);
        adelanto.setMonto(monto);
        adelanto.setDescripcion(descripcion);
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setFecha(adelanto.getFecha());
        gasto.setFechacarga(adelanto.getFecha());
        gasto.setMonto(monto);
        gasto.setValor(monto);
        gasto.setMotivo("ADELANTO A " + funcionario[1] + " " + adelanto.getDescripcion());
        gasto.setMoneda(adelanto.getMoneda());
        gasto.setUsuario(usuario);
        gasto.setCaja(ut.nombrePC());
        gasto.setG_deposito(DAOPanControl.busca().getPc_deposito());
        gasto.setG_codigoadelanto(adelanto.getId());
        adelanto.setGasto_id(gasto.getCodigo());
        return DAOGasto.altaAdelanto(gasto) && DAOAdelantoschapista.insertNUBE(adelanto) && DAOAdelantoschapista.insertLocal(adelanto);
    }
}
