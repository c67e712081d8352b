/*
 * Reads and writes rows of the creditos_aprobar table through the static connection, statement and
 * result set held by DB. Every method opens the connection with DB.conecta, runs one statement and
 * closes it with DB.desconecta in a finally block, even on error or early return. Because DB.stmt
 * and DB.resultset are shared static fields, each method reads them right after its own execute
 * call and before disconnecting. insert and modify copy a Creditos_aprobarVO into a prepared
 * statement by position. The three lookups copy result rows back into new VO objects, and max
 * reports the highest cra_codigo.
 */
package Controler;

import Model.Creditos_aprobarVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOCreditos_aprobar {
	
	/**
	 * Returns the highest cra_codigo in the table. It returns 0 when the table is empty and also
	 * when any exception occurs, which is only printed, so a caller cannot tell these cases from a
	 * real maximum of 0.
	 */
	public static int max() {
        int volver = 0;
        try {
        	//	ultimo registro de creditos_aprobar usado  
            DB.conecta();            
            String sql =
                 "SELECT max(cra_codigo) as cod FROM creditos_aprobar";
                            
            DB.executeSQLQuery(sql);
            // An aggregate query without GROUP BY yields exactly one row, so a single if is enough
            // to read it.
            if (DB.resultset.next()) {
                // On an empty table MAX is SQL NULL, and getInt turns NULL into 0, so volver
                // becomes 0 rather than failing.
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after the try or catch has finished, so the connection is released before the
            // value is returned.
            DB.desconecta();
        }        
        return volver;
    }
	
	
	/**
	 * Inserts one row from the VO and returns true once executeUpdate completes without an
	 * exception. It returns false if no statement was prepared or if any call throws, in which
	 * case the stack trace is printed.
	 */
	public static boolean insert(Creditos_aprobarVO creditos_aprobar) {
    	
        try {
            DB.conecta();
            //CAMPOS A INGRESAR
            String insert = 
            		"INSERT INTO creditos_aprobar ("
            		+ "cra_codigo,"
            		+ "cra_cliente,"
            		+ "cra_fecha,"
            		+ "cra_total,"
            		+ "cra_deuda,"
            		+ "cra_entregado,"
            		+ "cra_saldo,"
            		+ "cra_moneda,"
            		+ "cra_cantidadcuota,"
            		+ "cra_fechaentrega,"
            		+ "cra_fechainicio,"
            		+ "cra_diasentrecuota,"
            		+ "cra_montoporcuota,"
            		+ "cra_pagare,"
            		+ "cra_borrado,"
            		+ "cra_maquina,"
            		+ "cra_fechacreacion,"
            		+ "cra_estado,"
            		+ "cra_credito,"
            		+ " cra_responsable "
            		+ ")values("
						+ " ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
            		+ "?)";
           //PHARAMETROS A PASAR 
            DB.executeSqlPs(insert);
            // Guards against executeSqlPs leaving no prepared statement; returning here still
            // passes through finally, so the connection is closed.
            if (DB.stmt == null) {
                return false;
            }
            //			              ESTRUCTURA DE CREDITOS_APROBAR PARA EJECUTAR LA CONSULTA
            DB.stmt.setInt(1, creditos_aprobar.getCra_codigo());
            // Parameter indexes follow the column list of the INSERT exactly: index 2 is
            // cra_cliente, 4 is cra_total and 20 is cra_responsable. Adding or reordering a column
            // means shifting every index after it.
            DB.stmt.setString(2, creditos_aprobar.getCra_cliente());
            DB.stmt.setString(3, creditos_aprobar.getCra_fecha());
            DB.stmt.setDouble(4, creditos_aprobar.getCra_total());
            DB.stmt.setDouble(5, creditos_aprobar.getCra_deuda());
            DB.stmt.setDouble(6, creditos_aprobar.getCra_entregado());
            DB.stmt.setDouble(7, creditos_aprobar.getCra_saldo());
            DB.stmt.setInt(8, creditos_aprobar.getCra_moneda());
            DB.stmt.setInt(9, creditos_aprobar.getCra_cantidadcuota());
            DB.stmt.setString(10, creditos_aprobar.getCra_fechaentrega());
            DB.stmt.setString(11, creditos_aprobar.getCra_fechainicio());
            DB.stmt.setInt(12, creditos_aprobar.getCra_diasentrecuota());
            DB.stmt.setDouble(13, creditos_aprobar.getCra_montoporcuota());
            DB.stmt.setInt(14, creditos_aprobar.getCra_pagare());
            DB.stmt.setInt(15, creditos_aprobar.getCra_borrado());
            DB.stmt.setString(16, creditos_aprobar.getCra_maquina());
            DB.stmt.setString(17, creditos_aprobar.getCra_fechacreacion());
            DB.stmt.setInt(18, creditos_aprobar.getCra_estado());
            DB.stmt.setInt(19, creditos_aprobar.getCra_credito());
            // cra_responsable is written only here; modify leaves it out of its SET list, so an
            // update keeps the stored value.
            DB.stmt.setInt(20, creditos_aprobar.getCra_responsable());
            // The affected-row count is ignored, so true means only that no exception was raised.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
	
	 /**
	  * Overwrites every column except cra_responsable on the row whose cra_codigo equals the VO's
	  * code. The same code fills both the first SET value and the WHERE value, so this method
	  * cannot change a row's key. If no row matches, zero rows change and the method still returns
	  * true.
	  */
	 public static boolean modify(Creditos_aprobarVO creditos_aprobar) {
	        try {
	           DB.conecta();
	           //CAMPOS QUE CAMBIAN EN LA BD
	            String modify = 
	            		"UPDATE "
	            		+ "creditos_aprobar SET "
	            		+ "cra_codigo=?,"
	            		+ "cra_cliente=?,"
	            		+ "cra_fecha=?,"
	            		+ "cra_total=?,"
	            		+ "cra_deuda=?,"
	            		+ "cra_entregado=?,"
	            		+ "cra_saldo=?,"
	            		+ "cra_moneda=?,"
	            		+ "cra_cantidadcuota=?,"
	            		+ "cra_fechaentrega=?,"
	            		+ "cra_fechainicio=?,"
	            		+ "cra_diasentrecuota=?,"
	            		+ "cra_montoporcuota=?,"
	            		+ "cra_pagare=?,"
	            		+ "cra_borrado=?,"
	            		+ "cra_maquina=?,"
	            		+ "cra_fechacreacion=?,"
	            		+ "cra_estado=?,"
	            		+ "cra_credito=? "
	            		+ "WHERE cra_codigo = ?";
	            DB.executeSqlPs(modify);
	            // Same guard as in insert; the finally block still closes the connection.
	            if (DB.stmt == null) {
	                return false;
	            }
	          //			              ESTRUCTURA DE CREDITOS_APROBAR PARA EJECUTAR LA MODIFICACION EN TABLA

	            DB.stmt.setInt(1, creditos_aprobar.getCra_codigo());
	            // Indexes 1 to 19 match the SET list in order, and index 20 is the WHERE
	            // placeholder.
	            DB.stmt.setString(2, creditos_aprobar.getCra_cliente());
	            DB.stmt.setString(3, creditos_aprobar.getCra_fecha());
	            DB.stmt.setDouble(4, creditos_aprobar.getCra_total());
	            DB.stmt.setDouble(5, creditos_aprobar.getCra_deuda());
	            DB.stmt.setDouble(6, creditos_aprobar.getCra_entregado());
	            DB.stmt.setDouble(7, creditos_aprobar.getCra_saldo());
	            DB.stmt.setInt(8, creditos_aprobar.getCra_moneda());
	            DB.stmt.setInt(9, creditos_aprobar.getCra_cantidadcuota());
	            DB.stmt.setString(10, creditos_aprobar.getCra_fechaentrega());
	            DB.stmt.setString(11, creditos_aprobar.getCra_fechainicio());
	            DB.stmt.setInt(12, creditos_aprobar.getCra_diasentrecuota());
	            DB.stmt.setDouble(13, creditos_aprobar.getCra_montoporcuota());
	            DB.stmt.setInt(14, creditos_aprobar.getCra_pagare());
	            DB.stmt.setInt(15, creditos_aprobar.getCra_borrado());
	            DB.stmt.setString(16, creditos_aprobar.getCra_maquina());
	            DB.stmt.setString(17, creditos_aprobar.getCra_fechacreacion());
	            DB.stmt.setInt(18, creditos_aprobar.getCra_estado());
	            DB.stmt.setInt(19, creditos_aprobar.getCra_credito());
	            // Binds the WHERE cra_codigo to the same value bound at index 1. For a VO with
	            // code 7, the statement becomes SET cra_codigo=7 … WHERE cra_codigo = 7.
	            DB.stmt.setInt(20, creditos_aprobar.getCra_codigo());
	            // Rows matched are not counted, so a missing record is not reported.
	            DB.stmt.executeUpdate();
	            return true;
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            return false;
	        } finally {
	            DB.desconecta();
	        }
	    }
	 
	 
	//busca por cra_credito especificamente 
	    public static Creditos_aprobarVO buscaCreditos_aprobar(int credito) {
	        // Finds the record whose cra_credito equals the argument. The int is concatenated
	        // straight into the SQL text. On success the result is never null: with no match the
	        // caller gets the blank VO created below. On an exception a dialog is shown and null
	        // is returned.
	        try {
	            DB.conecta();
	            // Created before the loop, so a lookup with no matching row returns this object
	            // with its default field values.
	            Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
	            String busca =
	                  "select * from creditos_aprobar where cra_credito="+credito; 

	            DB.executeSQLQuery(busca);
	            // Echoes the built query to standard output on every call.
	            System.out.println("--busca-- "+busca);
	            // Every row writes into the same object, so if several rows share the credit
	            // number, the last one read wins. Without an ORDER BY, which row that is, is up to
	            // the database.
	            while (DB.resultset.next()) {
	                creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
	                creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
	                creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
	                creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
	                creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
	                creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
	                creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
	                creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
	                creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
	                creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
	                creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
	                creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
	                creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
	                creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
	                creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
	                creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
	                creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
	                creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
	                // cra_responsable is not read here, so the returned VO keeps whatever the VO
	                // gives that field by default.
	                creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
	            }
	            // The finally block disconnects before this value reaches the caller.
	            return creditos_aprobar;
	        } catch (Exception ex) {
	            // The dialog has a null parent, so it is not tied to any window; execution then
	            // falls through to return null.
	            JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+ex);
	        } finally {
	            DB.desconecta();
	        }
	        return null;
	    }
	    
	    //LISTA LOS CREDITOS CON cra_estado 0
	    public static List<Creditos_aprobarVO> listarCreditos_aprobar() {
	        // Collects every row whose cra_estado is 0. The list is empty when none match and null
	        // when an exception occurs, so callers must check for null separately from an empty
	        // list.
	        List<Creditos_aprobarVO> lista = new ArrayList<>();
	        try {
	            DB.conecta();
	            Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
	            // The filter value is fixed at 0, so this method always lists rows with that state
	            // only.
	            int estado = 0;
	            String busca =
	                  "select * from creditos_aprobar where cra_estado="+estado; 

	            DB.executeSQLQuery(busca);
	            while (DB.resultset.next()) {
	            	// A new object per row is required; reusing one instance would fill the list
	            	// with the same reference, so every entry would show the last row.
	            	creditos_aprobar = new Creditos_aprobarVO();
	            	creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
	                creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
	                creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
	                creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
	                creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
	                creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
	                creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
	                creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
	                creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
	                creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
	                creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
	                creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
	                creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
	                creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
	                creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
	                creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
	                creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
	                creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
	                // As in the other lookups, cra_responsable is not copied into the listed
	                // objects.
	                creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
	                // Rows are added in the order the result set returns them; the query has no
	                // ORDER BY.
	                lista.add(creditos_aprobar);
	            }
	            return lista;
	        } catch (Exception ex) {
	            JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+ex);
	        } finally {
	            DB.desconecta();
	        }
	        // Reached only after the catch block; the successful path has already returned the
	        // list.
	        return null;
	    }

    //busca por codigo especificamente 
	    public static Creditos_aprobarVO buscaCreditos_aprobarCODIGO(int codigo) {
	        // Same as buscaCreditos_aprobar but filters on cra_codigo. It returns a blank VO when
	        // no row has that code, and null, with a dialog, on an exception.
	        try {
	            DB.conecta();
	            Creditos_aprobarVO creditos_aprobar = new Creditos_aprobarVO();
	            String busca =
	                  "select * from creditos_aprobar where cra_codigo="+codigo; 

	            DB.executeSQLQuery(busca);
	            System.out.println("--busca-- "+busca);
	            // If several rows shared a code, each would overwrite the same object and the last
	            // one read would be returned.
	            while (DB.resultset.next()) {
	                creditos_aprobar.setCra_codigo(DB.resultset.getInt("cra_codigo"));
	                creditos_aprobar.setCra_cliente(DB.resultset.getString("cra_cliente"));
	                creditos_aprobar.setCra_fecha(DB.resultset.getString("cra_fecha"));
	                creditos_aprobar.setCra_total(DB.resultset.getDouble("cra_total"));
	                creditos_aprobar.setCra_deuda(DB.resultset.getDouble("cra_deuda"));
	                creditos_aprobar.setCra_entregado(DB.resultset.getDouble("cra_entregado"));
	                creditos_aprobar.setCra_saldo(DB.resultset.getDouble("cra_saldo"));
	                creditos_aprobar.setCra_moneda(DB.resultset.getInt("cra_moneda"));
	                creditos_aprobar.setCra_cantidadcuota(DB.resultset.getInt("cra_cantidadcuota"));
	                creditos_aprobar.setCra_fechaentrega(DB.resultset.getString("cra_fechaentrega"));
	                creditos_aprobar.setCra_fechainicio(DB.resultset.getString("cra_fechainicio"));
	                creditos_aprobar.setCra_diasentrecuota(DB.resultset.getInt("cra_diasentrecuota"));
	                creditos_aprobar.setCra_montoporcuota(DB.resultset.getDouble("cra_montoporcuota"));
	                creditos_aprobar.setCra_pagare(DB.resultset.getInt("cra_pagare"));
	                creditos_aprobar.setCra_borrado(DB.resultset.getInt("cra_borrado"));
	                creditos_aprobar.setCra_maquina(DB.resultset.getString("cra_maquina"));
	                creditos_aprobar.setCra_fechacreacion(DB.resultset.getString("cra_fechacreacion"));
	                creditos_aprobar.setCra_estado(DB.resultset.getInt("cra_estado"));
	                creditos_aprobar.setCra_credito(DB.resultset.getInt("cra_credito"));
	            }
	            // cra_responsable is again left unread, so this object is not a full copy of the
	            // stored row.
	            return creditos_aprobar;
	        } catch (Exception ex) {
	            JOptionPane.showMessageDialog(null, "Error al buscar creditos_aprobar !!! "+ex);
	        } finally {
	            DB.desconecta();
	        }
	        // Only the error path reaches this point, after the dialog and the disconnect in
	        // finally.
	        return null;
	    }
}
