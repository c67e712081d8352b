/*
 * Shows a system tray balloon when the database records a higher version than the installed one.
 * mostrar reads the installed number from the first line of version.txt and compares it with the
 * maximum version in actualizar_sistema. It builds the tray icon from getImagen and crearMenu only
 * once and keeps it in a static field for later calls. Usuario sets the shared static usuario.
 */
package Util;

import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import jdbc.DB;

public class alertaActualizacion {

    /**
     * Kept for the whole run once created, so repeated alerts reuse the same tray entry instead of
     * adding another icon.
     */
    private static TrayIcon icono;
    public static int usuario = 0;
    public static int actualizar = 0;

    public static void mostrar() {
        BufferedReader bf = null;
        try {
            String leeido = "";
            // The relative name is resolved against the JVM working directory; a missing file
            // throws, the outer handler prints it, and no alert appears.
            bf = new BufferedReader(new FileReader(new File("version.txt").getAbsolutePath()));
            boolean most = false;
            if ((leeido = bf.readLine()) != null) {
                int version = Integer.parseInt(leeido);
                leeido = bf.readLine();

                // Stays 0 when the query fails; max over an empty table is SQL NULL, which getInt
                // reads as 0, so a non-negative installed version then shows no alert.
                int ultimaVersion = 0;

                try {
                    DB.conecta();
                    String sql = "SELECT max(version) as codigo FROM actualizar_sistema";
                    DB.executeSQLQuery(sql);
                    if (DB.resultset.next()) {                        
                       ultimaVersion = DB.resultset.getInt("codigo");  
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }         
                // Example: a file holding 5 and a table maximum of 7 shows the alert; 7 against 7
                // shows nothing.
                if(version < ultimaVersion){
                    most = true;
                }
            }
            if (most) {

                if (icono == null) {
                    icono = new TrayIcon(getImagen(), "NORTE COMERCIAL", crearMenu());
                    SystemTray.getSystemTray().add(icono);
                }
                Thread.sleep(10);
                String mensaje = "EXISTEN ACTUALIZACIONES DISPONIBLES!";

                if (mensaje.length() > 0) {
                    icono.displayMessage("ATENCION", mensaje, TrayIcon.MessageType.NONE);
                } 

            }           

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //metodo para cargar el icono
    public static Image getImagen() {
        return Toolkit.getDefaultToolkit().getImage("C:/icono.png");
    }

    //Creamos el PopupMenu
    public static PopupMenu crearMenu() {
        PopupMenu menu = new PopupMenu();
       
        MenuItem salir = new MenuItem("Salir");

        
        salir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Ends the whole JVM, not just the tray icon.
                System.exit(0);
            }
        });

          menu.add(salir);
        return menu;
    }

    public static void Usuario(int usuario1) {
         usuario = usuario1;
    }
}
