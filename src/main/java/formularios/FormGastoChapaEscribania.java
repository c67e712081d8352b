package formularios;

/**
 * Expenses of a plate account paid to a notary office: the expenses of FormGastoChapa with the
 * office paid, chosen in its ESCRIBANIA list.
 */
public class FormGastoChapaEscribania extends FormGastoChapa {

    /** credito is the plate account to show; 0 while pasarChapa has not given it. */
    public FormGastoChapaEscribania(java.awt.Frame parent, boolean modal, int credito, int usuario) {
        super(parent, modal, credito, usuario, true);
    }
}
