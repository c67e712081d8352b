/*
 * Creates, updates, deletes and searches brand (marca) rows in the database reached through
 * jdbc.DBPrueba, using its shared static statement and result set. Each method connects, runs one
 * statement and disconnects in finally. Descriptions are uppercased and trimmed both when written
 * and when read, so stored text and search input compare in one case. Failures only print the
 * stack trace, with no dialog, and return false, 0 or null.
 */
package Controler;

import Model.MarcasVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DBPrueba;

public class DAOMarcaPrueba {

    /**
     * The caller supplies mar_cod; nothing here checks that the code is free before inserting.
     */
    public static boolean alta(MarcasVO marca) {
        try {
            DBPrueba.conecta();
            String alta = "insert into marca(mar_cod, mar_descripcion)values(?,?)";
            DBPrueba.executeSqlPs(alta);
            // When DBPrueba leaves stmt null, false is returned before any parameter is bound; a
            // null description throws at toUpperCase and also ends in false.
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.setInt(1, marca.getCodigo());
            DBPrueba.stmt.setString(2, marca.getDescripcion().toUpperCase().trim());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * Changes only the description of the row with marca's code; true is returned even when no row
     * has that code.
     */
    public static boolean modificar(MarcasVO marca) {
        try {
            DBPrueba.conecta();
            String modifica = "update marca set mar_descripcion =? where mar_cod=" + marca.getCodigo();
            DBPrueba.executeSqlPs(modifica);
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.setString(1, marca.getDescripcion().toUpperCase().trim());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * Deletes by code and returns true whether or not such a row existed.
     */
    public static boolean borrar(int codigo) {
        try {
            DBPrueba.conecta();
            String remover = "delete from marca where mar_cod=" + codigo;
            DBPrueba.executeSqlPs(remover);
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * Highest mar_cod, or 0 for an empty table (NULL max read as 0) or on error; max yields a
     * single row, so the loop body runs once.
     */
    public static int ultcodigo() {
        try {
            int codigo = 0;
            DBPrueba.conecta();
            String query = "select max(mar_cod) as codigo from marca";
            DBPrueba.executeSQLQuery(query);
            while (DBPrueba.resultset.next()) {
                codigo = DBPrueba.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * When no row has that code the new MarcasVO is returned unfilled; a NULL mar_descripcion
     * makes toUpperCase throw, and null is returned.
     */
    public static MarcasVO buscar1(int codigo) {
        try {
            DBPrueba.conecta();
            MarcasVO marca = new MarcasVO();
            String query = "select * from marca where mar_cod=" + codigo;
            DBPrueba.executeSQLQuery(query);
            while (DBPrueba.resultset.next()) {
                marca.setCodigo(DBPrueba.resultset.getInt("mar_cod"));
                marca.setDescripcion(DBPrueba.resultset.getString("mar_descripcion").toUpperCase().trim());
            }
            return marca;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DBPrueba.desconecta();
        }
    }

    public static List<MarcasVO> buscar(MarcasVO marca) {
        try {
            DBPrueba.conecta();
            List<MarcasVO> lista = new ArrayList<>();
            // The where 1=1 lets each filter be appended with and whether or not an earlier one
            // was added; a null marca, or one with code 0 or less and an empty description,
            // returns every brand.
            String query = "select * from marca where 1=1";
            if (marca != null) {
                if (marca.getCodigo() > 0) {
                    // Only a positive code filters, and it is compared as a quoted literal: code 3
                    // adds and mar_cod='3'.
                    query = query.concat(" and mar_cod='" + marca.getCodigo() + "'");
                }
                // A description such as ' ford ' is uppercased and trimmed into like'%FORD%',
                // matching it anywhere in the stored text; this relies on stored descriptions
                // being uppercase, which alta and modificar ensure.
                if (marca.getDescripcion() != null && !marca.getDescripcion().equals("")) {
                    // single quotes are doubled so the text stays inside the SQL literal
                    query = query.concat(" and mar_descripcion like'%" + marca.getDescripcion().toUpperCase().trim().replace("'", "''") + "%'");
                }
            }
            DBPrueba.executeSQLQuery(query);
            while (DBPrueba.resultset.next()) {
                MarcasVO marca1 = new MarcasVO();
                marca1.setCodigo(DBPrueba.resultset.getInt("mar_cod"));
                marca1.setDescripcion(DBPrueba.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca1);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * All brands sorted by description; an empty list for an empty table and null on error.
     */
    public static List<MarcasVO> listar() {
        try {
            DBPrueba.conecta();
            List<MarcasVO> lista = new ArrayList<>();
            String query = "select * from marca order by mar_descripcion";
            DBPrueba.executeSQLQuery(query);
            while (DBPrueba.resultset.next()) {
                MarcasVO marca = new MarcasVO();
                marca.setCodigo(DBPrueba.resultset.getInt("mar_cod"));
                marca.setDescripcion(DBPrueba.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(marca);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DBPrueba.desconecta();
        }
    }

}
