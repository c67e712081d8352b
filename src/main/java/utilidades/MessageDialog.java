/*
 * Shows an exception's message in a modal error dialog titled "Error" over the given parent
 * component.
 */
package utilidades;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Error messages for the search dialogs.
 */
public class MessageDialog {

    public static void showError(Component parent, Exception e) {
        JOptionPane.showMessageDialog(parent, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
