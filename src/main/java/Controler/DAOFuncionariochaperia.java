/*
 * Keeps body-shop worker rows in step across two databases. Lookups by id read DB, name searches
 * read DBHVN, and insert, modify and delete all run the same statement on DBHVN and then on DB
 * through escribe. New ids come from the highest id in DBHVN, so that database drives the
 * numbering. Errors are only printed, with no dialog, and come back as null, an empty list or
 * false.
 */
package Controler;

import Model.FuncionariochaperiaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;
import jdbc.DBHVN;

/**
 * Body-shop workers (table funcionariochaperia).
 */
public class DAOFuncionariochaperia {

    /**
     * Returns an empty FuncionariochaperiaVO (null cedula) when the id is not found, and null on
     * error.
     */
    public static FuncionariochaperiaVO busca(int codigo) {
        try {
            DB.conecta();
            FuncionariochaperiaVO funcionario = new FuncionariochaperiaVO();
            DB.executeSqlPs("select * from funcionariochaperia where id=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                funcionario.setCedula(rs.getString("cedula"));
            }
            return funcionario;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The live workers whose name holds the text, by number, as the body-shop listings read them
     * (the shared hvn database).
     */
    public static List<FuncionariochaperiaVO> listar(String nombre) {
        List<FuncionariochaperiaVO> lista = new ArrayList<>();
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs("select * from funcionariochaperia where borrado=0 and nombre ilike ? order by id");
            // nombre must not be null, because trim would throw; the exception is caught and an
            // empty list is returned. With wildcards on both sides, an empty name matches every
            // live worker, and ilike ignores case.
            DBHVN.stmt.setString(1, "%" + nombre.trim() + "%");
            ResultSet rs = DBHVN.stmt.executeQuery();
            while (rs.next()) {
                FuncionariochaperiaVO f = new FuncionariochaperiaVO();
                f.setId(rs.getInt("id"));
                f.setNombre(rs.getString("nombre"));
                f.setCedula(rs.getString("cedula"));
                lista.add(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        return lista;
    }

    /**
     * Adds the worker with the next number in both databases; false on error.
     */
    public static boolean insert(FuncionariochaperiaVO f) {
        try {
            DBHVN.conecta();
            // The next id is read on its own connection, which is closed before escribe opens
            // another. The number is written into f, where both the caller and escribe read it.
            DBHVN.executeSQLQuery("select coalesce(max(id), 0) + 1 from funcionariochaperia");
            DBHVN.resultset.next();
            f.setId(DBHVN.resultset.getInt(1));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }
        // The insert, update and delete statements all bind nombre, cedula and id as parameters 1,
        // 2 and 3, so escribe can run any of them.
        return escribe("insert into funcionariochaperia (nombre, cedula, id) values (?, ?, ?)", f);
    }

    /** Changes the worker's name and card in both databases. */
    public static boolean modify(FuncionariochaperiaVO f) {
        return escribe("update funcionariochaperia set nombre=?, cedula=? where id=?", f);
    }

    /** Marks the worker deleted in both databases. */
    public static boolean delete(FuncionariochaperiaVO f) {
        return escribe("update funcionariochaperia set borrado=1, nombre=?, cedula=? where id=?", f);
    }

    /**
     * Runs the DBHVN write inside a transaction and commits it only after the DB write has
     * succeeded. If the DB write throws, the DBHVN change is rolled back. The DB write comes
     * before the commit so that its failure can still undo the DBHVN change.
     */
    private static boolean escribe(String sql, FuncionariochaperiaVO f) {
        Connection hvn = null;
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            hvn = DBHVN.stmt.getConnection();
            // Auto-commit is switched off on the connection behind DBHVN.stmt, so the update below
            // stays pending until hvn.commit.
            hvn.setAutoCommit(false);
            DBHVN.stmt.setString(1, f.getNombre());
            DBHVN.stmt.setString(2, f.getCedula());
            DBHVN.stmt.setInt(3, f.getId());
            DBHVN.stmt.executeUpdate();
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, f.getNombre());
            DB.stmt.setString(2, f.getCedula());
            DB.stmt.setInt(3, f.getId());
            DB.stmt.executeUpdate();
            hvn.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (hvn != null) {
                try {
                    hvn.rollback();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        } finally {
            // Once hvn has been obtained, auto-commit is restored on every path, success or
            // failure, before both databases are disconnected.
            if (hvn != null) {
                try {
                    hvn.setAutoCommit(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            DBHVN.desconecta();
            DB.desconecta();
        }
    }
}
