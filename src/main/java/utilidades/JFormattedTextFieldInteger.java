/*
 * Keeps a formatted text field to digits only by installing a document filter on its document in
 * the constructor. Typed and pasted text both pass through one helper that strips every non-digit
 * character before the document receives it.
 */
package utilidades;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Field that takes digits only, typed or pasted, so its text parses as an integer.
 */
public class JFormattedTextFieldInteger extends JFormattedTextField {

    /**
     * The filter belongs to the current document, so a document set on the field later would not
     * carry it.
     */
    public JFormattedTextFieldInteger() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                // Pasting "12a3" inserts "123"; text made only of letters inserts an empty string,
                // so nothing changes.
                super.insertString(fb, offset, soloDigitos(text), attr);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                // replace covers typing over a selection; the length of selected text is still
                // removed even when the filtered text is empty.
                super.replace(fb, offset, length, soloDigitos(text), attrs);
            }
        });
    }

    private static String soloDigitos(String text) {
        // Null is passed through unchanged, so the superclass decides how a null text is handled.
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }
}
