package formularios;

import Controler.DAOAnulacion;

import Model.AnulacionVO;

import java.util.List;

/**
 * The cancellations (table anulacion) the user given to setUsuario made between two dates, with
 * the operation cancelled and the reason: the listing of FormConCobrosMod over that table.
 */
public class FormAnulacion extends FormConCobrosMod {

    private static int usuario;

    public FormAnulacion(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "Anulaciones", "ANULACIONES REALIZADAS",
                new String[]{"NRO.", "FECHA", "HORA", "OPERACION", "NRO. OPERACION", "MOTIVO", "MAQUINA"}, "CANTIDAD:");
    }

    @Override
    protected String listar(String desde, String hasta) {
        List<AnulacionVO> lista = DAOAnulacion.listar(usuario, desde, hasta);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            AnulacionVO a = lista.get(i);
            modelo.addRow(new String[]{String.valueOf(a.getCodigo()), a.getFecha(), a.getHora(), String.valueOf(a.getOperacion()),
                String.valueOf(a.getNumoperacion()), ut.trim(a.getMotivo()), ut.trim(a.getPc())});
        }
        return String.valueOf(modelo.getRowCount());
    }

    /** The user whose cancellations are listed. */
    public static void setUsuario(int usuario) {
        FormAnulacion.usuario = usuario;
    }
}
