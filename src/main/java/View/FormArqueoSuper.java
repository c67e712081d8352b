package View;

import Model.ArqueoVO;

import Util.ImpMatarqueo;

import java.util.ArrayList;

/**
 * The cash count of the supermarket boxes: the same count as FormArqueo, closed with the small
 * ticket that has no credit-sales line.
 */
public class FormArqueoSuper extends FormArqueo {

    public FormArqueoSuper(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Arqueo de caja - super");
    }

    @Override
    protected void imprimir(ArqueoVO arqueo) {
        new ImpMatarqueo().ImprimirAnt(usuario, arqueo, new ArrayList<String[]>());
    }
}
