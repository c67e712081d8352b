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

import jdbc.DB;
import jdbc.DBHVN;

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
        if (!DAOGasto.altaAdelanto(gasto)) {
            return false;
        }
        boolean nube = DAOAdelantoschapista.insertNUBE(adelanto);
        if (nube && DAOAdelantoschapista.insertLocal(adelanto)) {
            return true;
        }
        // altaAdelanto already committed the expense and its till movement, and insertNUBE the
        // remote advance when it got through, so they are taken back: no till expense stays
        // without its advance, and a retry writes each row once.
        JOptionPane.showMessageDialog(null, "Error al grabar el adelanto!!!");
        try {
            DB.conecta();
            DB.executeSqlPs("delete from gasto where g_nro = ?");
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.executeUpdate();
            DB.executeSqlPs("delete from ingresoegreso where ie_origen = 'ADELANTO SALARIO' and ie_codoperacion = ?");
            DB.stmt.setInt(1, gasto.getCodigo());
            DB.stmt.executeUpdate();
            if (nube) {
                DBHVN.conecta();
                DBHVN.executeSqlPs("delete from adelantoschapista where id = ?");
                DBHVN.stmt.setInt(1, adelanto.getId());
                DBHVN.stmt.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
            DBHVN.desconecta();
        }
        return false;
    }
}
