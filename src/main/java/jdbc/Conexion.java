package jdbc;

import Model.PanControlVO;
import Model.UsuarioVO;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens connections to the databases named in the settings file conexion.properties (read from the
 * working directory, or from the path in the system property conexion.config), and keeps the user
 * who logged in and the station's control-panel row for the screens.
 */
public class Conexion {

    public static final String BASE = "base";
    public static final String BASE_PRUEBA = "base_prueba";
    public static final String BASE_HVN = "base_hvn";

    private static Properties conf;
    private static UsuarioVO usua;
    private static PanControlVO panel;

    /**
     * Settings with their defaults, which point at PostgreSQL on this machine.
     */
    public static synchronized Properties configuracion() {
        if (conf == null) {
            Properties p = new Properties();
            p.setProperty("host", "localhost");
            p.setProperty("puerto", "5432");
            p.setProperty(BASE, "comercial");
            p.setProperty(BASE_PRUEBA, "comercial_prueba");
            p.setProperty(BASE_HVN, "comercial_hvn");
            p.setProperty("usuario", "comercial");
            p.setProperty("clave", "comercial");
            p.setProperty("estacion", "1");
            try (InputStream in = new FileInputStream(System.getProperty("conexion.config", "conexion.properties"))) {
                p.load(in);
            } catch (Exception e) {
                System.out.println("Sin conexion.properties, se usan los valores por defecto");
            }
            conf = p;
        }
        return conf;
    }

    /**
     * A new connection, in auto-commit, to the database under the given key; the caller closes it.
     */
    public static Connection abrir(String base) throws Exception {
        Properties p = configuracion();
        String url = "jdbc:postgresql://" + p.getProperty("host") + ":" + p.getProperty("puerto") + "/" + p.getProperty(base);
        return DriverManager.getConnection(url, p.getProperty("usuario"), p.getProperty("clave"));
    }

    /**
     * A new connection to the main database, or null after printing the error.
     */
    public static Connection conectar() {
        try {
            return abrir(BASE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UsuarioVO getUsua() {
        return usua;
    }

    public static void setUsua(UsuarioVO usuario) {
        usua = usuario;
    }

    public static PanControlVO getConf() {
        return panel;
    }

    public static void setConf(PanControlVO pan) {
        panel = pan;
    }
}
