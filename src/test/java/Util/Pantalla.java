package Util;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import View.Principal;

/**
 * For the screen tests (needs a display: xvfb-run). Opens a screen as its caller does, reaches its
 * components by their names in the code, works them on the event thread the way a user does, and
 * answers the message, confirm and input dialogs that they show, keeping what those say.
 */
public final class Pantalla {

    /** What the message and confirm dialogs said during the last step. */
    public static final List<String> mensajes = new ArrayList<>();

    /** Answers for the next dialogs: the text typed into an input dialog, or the button to press. */
    private static final Deque<String> respuestas = new ArrayDeque<>();

    /** The modal windows handed back while the step that opened them had not ended, with its end. */
    private static final Map<Window, AtomicBoolean> esperan = new HashMap<>();

    /** The windows whose windowOpened event has been dispatched. */
    private static final Set<Window> abiertas = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED) {
                abiertas.add(((WindowEvent) e).getWindow());
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private Pantalla() {
    }

    /** Waits until the window's windowOpened handlers have run, as they do before a user can work it. */
    private static void abierta(Window w) throws Exception {
        for (int i = 0; i < 100 && !abiertas.contains(w); i++) {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The next dialogs get these answers, in order; a dialog without one gets its first button. */
    public static void responde(String... r) {
        respuestas.addAll(Arrays.asList(r));
    }

    /** Builds the screen and shows it on the event thread, as its caller does; returns it once showing. */
    public static <T extends Window> T abre(Supplier<T> crea) throws Exception {
        AtomicReference<T> hecha = new AtomicReference<>();
        Window w = paso(() -> {
            T t = crea.get();
            hecha.set(t);
            t.setVisible(true);
        });
        if (w == null && hecha.get() != null && hecha.get().isShowing()) {
            return hecha.get();
        }
        if (w != hecha.get()) {
            fail("no se abrio la pantalla, " + mensajes);
        }
        return hecha.get();
    }

    /**
     * The main window of a user just logged in as that user number (login "caja"), with the station's
     * control panel, as FormLogin leaves them.
     */
    public static Principal principal(int usuario) {
        Model.UsuarioVO usua = new Model.UsuarioVO();
        usua.setCodigo(usuario);
        usua.setLogin("caja");
        jdbc.Conexion.setUsua(usua);
        jdbc.Conexion.setConf(Controler.DAOPanControl.busca());
        return new Principal(usua);
    }

    /**
     * Answers the DialogoAviso questions that come one after another from w on: Aceptar where the
     * question starts with one of si, Cancelar elsewhere. Returns the first other window, or null.
     */
    public static Window avisos(Window w, String... si) throws Exception {
        while (w instanceof DialogoAviso) {
            String q = ((javax.swing.JLabel) campo(w, "lbMensaje")).getText();
            boolean acepta = false;
            for (String x : si) {
                acepta |= q.startsWith(x);
            }
            w = clic(w, acepta ? "okButton" : "cancelButton");
        }
        return w;
    }

    /** Clicks a menu item of the main window, by menu and item text; returns the screen it opened. */
    public static Window menu(Principal principal, String menu, String item) throws Exception {
        for (int m = 0; m < principal.getJMenuBar().getMenuCount(); m++) {
            if (principal.getJMenuBar().getMenu(m).getText().equals(menu)) {
                for (Component c : principal.getJMenuBar().getMenu(m).getMenuComponents()) {
                    if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(item)) {
                        Window w = paso(((AbstractButton) c)::doClick);
                        // lets the screen's windowOpened handlers run before the test reads it
                        Thread.sleep(200);
                        SwingUtilities.invokeAndWait(() -> { });
                        return w;
                    }
                }
            }
        }
        fail("no hay " + menu + " > " + item);
        return null;
    }

    /** Clicks the button (or menu item, check box) of the screen held in the field of that name. */
    public static Window clic(Object pantalla, String boton) throws Exception {
        AbstractButton b = campo(pantalla, boton);
        return paso(b::doClick);
    }

    /** Types the text into the field of that name, replacing what it held. */
    public static void escribe(Object pantalla, String campo, String texto) throws Exception {
        JTextComponent t = campo(pantalla, campo);
        SwingUtilities.invokeAndWait(() -> t.setText(texto));
    }

    /** Leaves the component of that name (Tab to the next field): runs its focus-lost handlers. */
    public static Window sale(Object pantalla, String componente) throws Exception {
        Component c = campo(pantalla, componente);
        return paso(() -> {
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** Presses and releases a key (KeyEvent.VK_ENTER ...) on the component of that name. */
    public static Window tecla(Object pantalla, String componente, int codigo) throws Exception {
        Component c = campo(pantalla, componente);
        return paso(() -> {
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /**
     * Clicks (left button, clicks times) on that row of the table of that name, as the user does: the
     * row is selected and its mouse handlers run.
     */
    public static Window pulsa(Object pantalla, String tabla, int fila, int clicks) throws Exception {
        javax.swing.JTable t = campo(pantalla, tabla);
        return paso(() -> {
            t.setRowSelectionInterval(fila, fila);
            java.awt.Rectangle r = t.getCellRect(fila, 0, true);
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                t.dispatchEvent(new MouseEvent(t, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, clicks, false, MouseEvent.BUTTON1));
            }
        });
    }

    /**
     * Runs one step of a user on the event thread and waits for it, answering the message, confirm and
     * input dialogs it shows. Returns null once the step has ended, or the first other window it opens
     * (a modal dialog, a report viewer), left open for the test to work; that step ends when it closes.
     */
    public static Window paso(Runnable accion) throws Exception {
        mensajes.clear();
        Set<Window> antes = new HashSet<>(Arrays.asList(Window.getWindows()));
        AtomicBoolean fin = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        SwingUtilities.invokeLater(() -> {
            try {
                accion.run();
            } catch (Throwable t) {
                error.set(t);
            } finally {
                fin.set(true);
            }
        });
        long limite = System.currentTimeMillis() + 120000;
        while (!fin.get()) {
            if (System.currentTimeMillis() > limite) {
                fail("el paso no termino, " + mensajes);
            }
            for (Window w : Window.getWindows()) {
                // a FormCargando is the step's own, closed by its worker when the work is done
                if (!w.isShowing() || antes.contains(w) || w instanceof FormCargando) {
                    continue;
                }
                JOptionPane panel = w instanceof JDialog ? panel(((JDialog) w).getContentPane()) : null;
                if (panel == null) {
                    esperan.put(w, fin);
                    abierta(w);
                    return w;
                }
                contesta(panel);
                antes.add(w);
            }
            Thread.sleep(50);
        }
        // A handler left waiting on a modal dialog that this step closed goes on now: answer the
        // messages it shows, or hand back the next window it opens; wait for it while it runs.
        for (boolean otra = true; otra; ) {
            SwingUtilities.invokeAndWait(() -> { });
            otra = false;
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && !antes.contains(w) && !(w instanceof FormCargando)) {
                    JOptionPane panel = w instanceof JDialog ? panel(((JDialog) w).getContentPane()) : null;
                    if (panel == null) {
                        for (Map.Entry<Window, AtomicBoolean> e : new ArrayList<>(esperan.entrySet())) {
                            if (!e.getKey().isShowing() && !e.getValue().get()) {
                                esperan.remove(e.getKey());
                                esperan.put(w, e.getValue());
                            }
                        }
                        abierta(w);
                        return w;
                    }
                    contesta(panel);
                    antes.add(w);
                    otra = true;
                }
            }
            esperan.values().removeIf(AtomicBoolean::get);
            for (Window w : esperan.keySet()) {
                if (!otra && !w.isShowing()) {
                    if (System.currentTimeMillis() > limite) {
                        fail("el paso no termino, " + mensajes);
                    }
                    Thread.sleep(50);
                    otra = true;
                }
            }
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return null;
    }

    private static void contesta(JOptionPane panel) throws Exception {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> {
            mensajes.add(String.valueOf(panel.getMessage()));
            String r = respuestas.poll();
            List<AbstractButton> botones = new ArrayList<>();
            componentes(panel, AbstractButton.class, botones);
            List<JTextComponent> textos = new ArrayList<>();
            componentes(panel, JTextComponent.class, textos);
            if (panel.getWantsInput() && !textos.isEmpty() && r != null) {
                textos.get(0).setText(r);
            }
            for (AbstractButton b : botones) {
                if (r != null && r.equals(b.getText())) {
                    b.doClick();
                    return;
                }
            }
            if (!botones.isEmpty()) {
                botones.get(0).doClick();
            } else {
                SwingUtilities.getWindowAncestor(panel).dispose();
            }
        });
    }

    private static JOptionPane panel(Container c) {
        List<JOptionPane> p = new ArrayList<>();
        componentes(c, JOptionPane.class, p);
        return p.isEmpty() ? null : p.get(0);
    }

    /** Every component of that type inside the container, in order. */
    public static <T> void componentes(Container c, Class<T> tipo, List<T> hallados) {
        for (Component h : c.getComponents()) {
            if (tipo.isInstance(h)) {
                hallados.add(tipo.cast(h));
            }
            if (h instanceof Container) {
                componentes((Container) h, tipo, hallados);
            }
        }
    }

    /** The field of that name of the screen (or, given a class, its static field). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object pantalla, String nombre) throws Exception {
        Class<?> c = pantalla instanceof Class ? (Class<?>) pantalla : pantalla.getClass();
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(pantalla instanceof Class ? null : pantalla);
            } catch (NoSuchFieldException e) {
                // sigue en la superclase
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    /** Closes every window that is still open. */
    public static void cierraTodo() throws Exception {
        respuestas.clear();
        esperan.clear();
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
