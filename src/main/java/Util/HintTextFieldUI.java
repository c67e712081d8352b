/*
 * Paints a grey placeholder over an empty text field after the normal painting. It also listens to
 * the field's focus, so the hint is redrawn each time the focus moves in or out.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * Text field look that paints a grey hint while the field is empty; with hideOnFocus the hint is
 * hidden while the field has the focus.
 */
public class HintTextFieldUI extends BasicTextFieldUI implements FocusListener {

    private final String hint;
    private final boolean hideOnFocus;

    public HintTextFieldUI(String hint, boolean hideOnFocus) {
        this.hint = hint;
        this.hideOnFocus = hideOnFocus;
    }

    @Override
    protected void paintSafely(Graphics g) {
        super.paintSafely(g);
        JTextComponent comp = getComponent();
        if (hint != null && comp.getText().isEmpty() && !(hideOnFocus && comp.hasFocus())) {
            Insets in = comp.getInsets();
            g.setColor(Color.GRAY);
            g.setFont(comp.getFont());
            // This baseline centres the text vertically. A height of 24, ascent of 12 and descent
            // of 3 gives (24 + 12 - 3) / 2 = 16.
            int y = (comp.getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
            g.drawString(hint, in.left, y);
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // A focus change alters no text, so without this repaint the hint would not appear or
        // vanish until the next paint.
        getComponent().repaint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        getComponent().repaint();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // The listener is added here and removed in uninstallListeners, so the field stops calling
        // this UI once another one is installed.
        getComponent().addFocusListener(this);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeFocusListener(this);
    }
}
