/*
 * Draws a text field that shows a grey hint while it holds no text and can show an icon at its
 * left. The constructor copies the border of another field and loads the icon, if any. getInsets
 * then moves the text past the icon, and paintComponent paints the icon and the hint in that same
 * reserved gap.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Text field that shows a grey hint while empty and, optionally, an icon from /graficos/NAME.png
 * at its left (no icon when there is no such image).
 */
public class JTextFieldHint extends JTextField {

    private final String hint;
    private ImageIcon icono;

    public JTextFieldHint(JTextField campo, String hint) {
        this(campo, null, hint);
    }

    /**
     * Only the border is taken from campo. An icon name with no matching image leaves icono null,
     * so the field behaves as if no icon were given.
     */
    public JTextFieldHint(JTextField campo, String icono, String hint) {
        this.hint = hint;
        setBorder(campo.getBorder());
        if (icono != null) {
            URL url = getClass().getResource("/graficos/" + icono + ".png");
            if (url != null) {
                this.icono = new ImageIcon(url);
            }
        }
    }

    @Override
    public Insets getInsets() {
        Insets in = super.getInsets();
        if (icono != null) {
            // The text starts after the icon.
            return new Insets(in.top, in.left + icono.getIconWidth() + 4, in.bottom, in.right);
        }
        return in;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The parent's insets are used here, not the overridden ones, because the overridden
        // insets already include the icon width and would push the icon and hint too far right.
        Insets in = super.getInsets();
        int x = in.left;
        if (icono != null) {
            icono.paintIcon(this, g, x, (getHeight() - icono.getIconHeight()) / 2);
            x += icono.getIconWidth() + 4;
        }
        if (getText().isEmpty() && hint != null) {
            g.setColor(Color.GRAY);
            g.setFont(getFont());
            // Centres the text vertically, for example height 24, ascent 12 and descent 3 give a
            // baseline at 16.
            int y = (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
            g.drawString(hint, x, y);
        }
    }
}
