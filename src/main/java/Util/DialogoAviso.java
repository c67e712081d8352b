/*
 * Builds a small dialog, modal or modeless, that shows one centred message with Aceptar and
 * Cancelar buttons. The two buttons, Enter through the default button, Escape through a root-pane
 * key binding, and the window close box all lead into doClose. doClose records the status, then
 * hides and disposes the window. Because returnStatus starts as RET_CANCEL, the result is cancel
 * unless Aceptar is chosen.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Yes/no question dialog: after show(), getReturnStatus() is RET_OK (1) when the user accepted
 * and RET_CANCEL (0) otherwise (Cancelar, Escape or closing the window).
 */
public class DialogoAviso extends JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    private int returnStatus = RET_CANCEL;

    public DialogoAviso(Window parent, boolean modal, String mensaje) {
        // With modal true, the default modality type makes setVisible(true) block the caller until
        // doClose hides the dialog.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents(mensaje);
        // Runs after pack has sized the dialog; with a null parent, the dialog is centred on the
        // screen.
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    private void initComponents(String mensaje) {
        setTitle("Aviso");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The close box sets RET_CANCEL explicitly, the same way the Cancelar button does.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                doClose(RET_CANCEL);
            }
        });

        lbMensaje = new JLabel(mensaje, SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", 1, 14));
        lbMensaje.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

        okButton = new JButton("Aceptar");
        okButton.addActionListener(evt -> doClose(RET_OK));
        cancelButton = new JButton("Cancelar");
        cancelButton.addActionListener(evt -> doClose(RET_CANCEL));

        JPanel botones = new JPanel(new FlowLayout(FlowLayout.CENTER));
        botones.add(okButton);
        botones.add(cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(lbMensaje, BorderLayout.CENTER);
        getContentPane().add(botones, BorderLayout.SOUTH);

        // Enter accepts and Escape cancels.
        getRootPane().setDefaultButton(okButton);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelar");
        getRootPane().getActionMap().put("cancelar", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClose(RET_CANCEL);
            }
        });
        // Sizes the dialog to fit the padded label and the button row.
        pack();
    }

    private void doClose(int retStatus) {
        // The status is stored before hiding, so a caller blocked in setVisible(true) reads the
        // final value once the call returns.
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    private JLabel lbMensaje;
    private JButton okButton;
    private JButton cancelButton;
}
