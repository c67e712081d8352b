package Controler;

import Model.AnFabricacionVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Years of manufacture (table anfabricacion) on the main database; DAOAnFabricacionPrueba is its twin.
 */
public class DAOAnFabricacion {

    /**
     * Returns an empty AnFabricacionVO (code 0) when the code is not found, and null on error.
     */
    public static AnFabricacionVO buscar1(int codigo) {
        try {
            DB.conecta();
            AnFabricacionVO anho = new AnFabricacionVO();
            DB.executeSqlPs("select * from anfabricacion where anfa_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                anho.setCodigo(rs.getInt("anfa_cod"));
                anho.setAnfa_descripcion(rs.getString("anfa_descripcion").toUpperCase().trim());
            }
            return anho;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar año de fabricacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * All years ordered by description; null on error.
     */
    public static List<AnFabricacionVO> listar() {
        try {
            DB.conecta();
            List<AnFabricacionVO> lista = new ArrayList<AnFabricacionVO>();
            DB.executeSQLQuery("select * from anfabricacion order by anfa_descripcion");
            while (DB.resultset.next()) {
                AnFabricacionVO anho = new AnFabricacionVO();
                anho.setCodigo(DB.resultset.getInt("anfa_cod"));
                anho.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion").toUpperCase().trim());
                lista.add(anho);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar años de fabricacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest code in use, 0 when the table is empty or on error; the ABM adds one.
     */
    public static int ultcodigo() {
        try {
            DB.conecta();
            DB.executeSQLQuery("select coalesce(max(anfa_cod), 0) as codigo from anfabricacion");
            return DB.resultset.next() ? DB.resultset.getInt("codigo") : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The description is stored trimmed and upper-cased, as the lists show it.
     */
    public static boolean alta(AnFabricacionVO obj) {
        return TablaCodigo.graba("insert into anfabricacion (anfa_descripcion, anfa_cod) values (?, ?)", obj.getAnfa_descripcion(), obj.getCodigo());
    }

    public static boolean modificar(AnFabricacionVO obj) {
        return TablaCodigo.graba("update anfabricacion set anfa_descripcion=? where anfa_cod=?", obj.getAnfa_descripcion(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        return TablaCodigo.borra("delete from anfabricacion where anfa_cod=?", codigo);
    }
}
