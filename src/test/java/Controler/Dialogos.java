package Controler;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs a DAO call that may show a message dialog on its own thread, closes the dialog and keeps its
 * message, so error branches can be tested under Xvfb.
 */
final class Dialogos {

    static String mensaje;

    static <T> T cerrando(Callable<T> llamada) throws Exception {
        mensaje = null;
        FutureTask<T> tarea = new FutureTask<T>(llamada);
        new Thread(tarea).start();
        while (!tarea.isDone()) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    mensaje = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    SwingUtilities.invokeAndWait(w::dispose);
                }
            }
            Thread.sleep(50);
        }
        return tarea.get();
    }

    private Dialogos() {
    }
}
