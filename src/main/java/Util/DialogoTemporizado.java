package Util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Message dialog that closes by itself after the given number of seconds.
 */
public class DialogoTemporizado extends JDialog {

    public DialogoTemporizado(Window parent, boolean modal, String mensaje, int segundos) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        setTitle("Aviso");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JLabel lbMensaje = new JLabel(mensaje, SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", 1, 16));
        lbMensaje.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(parent);

        // The timer starts now, so a modal show() returns once it fires.
        Timer cierre = new Timer(segundos * 1000, evt -> dispose());
        cierre.setRepeats(false);
        cierre.start();
    }
}
