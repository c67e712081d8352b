/*
 * Builds a loading window: a bold centred message above an indeterminate progress bar, packed to
 * fit and centred on the parent. Nothing in it ever closes the window, so the code that shows it
 * must also take it down.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * "Cargando" dialog shown while a worker thread runs; the worker hides or disposes it when done.
 */
public class FormCargando extends JDialog {

    public FormCargando(Window parent, boolean modal) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        setTitle("Cargando");
        // The title-bar close button is ignored, so the user cannot dismiss the window in the
        // middle of a load.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JLabel lbMensaje = new JLabel("Cargando, favor espere...", SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", 1, 14));
        JProgressBar barra = new JProgressBar();
        barra.setIndeterminate(true);
        getContentPane().setLayout(new BorderLayout(10, 10));
        ((javax.swing.JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        getContentPane().add(barra, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }
}
