/*
 * Undoes a salary liquidation table by table: one method records the annulment, and one method per
 * table frees, flags or deletes what carries the liquidation number. Each method opens and closes
 * its own connection through DB and returns its own true or false. A caller running several in
 * sequence must therefore check each result, because nothing here rolls back earlier steps when a
 * later one fails. Every method takes the number from getCodigoliquidacion of the same
 * BorrarliquidacionVO.
 */
package Controler;

import Model.BorrarliquidacionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Annulment of a salary liquidation (table borrarliquidacion) and the undoing of what it changed in each table, keyed by the liquidation number.
 */
public class DAOBorrarliquidacion {

    /**
     * Records who annulled the salary liquidation, where and when.
     */
    public static boolean insert(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // Date and time go into separate string columns, as the VO carries them.
            String sql = "insert into borrarliquidacion (codigoliquidacion, borrado, fecha, hora, maquina, usuario) "
                    + "values (?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // If no statement was prepared, the method reports failure before touching the table.
            // The finally block still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.setInt(2, bl.getBorrado());
            DB.stmt.setString(3, bl.getFecha());
            DB.stmt.setString(4, bl.getHora());
            DB.stmt.setString(5, bl.getMaquina());
            DB.stmt.setInt(6, bl.getUsuario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular liquidacion " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Frees the salary advances the liquidation had settled.
     */
    public static boolean adelanto(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // Only advances marked settled by this liquidation match. Both columns go back to 0,
            // so a later liquidation can settle the advance again.
            DB.executeSqlPs("update adelanto set ad_liquidado=0, ad_nroliquidacion=0 where ad_liquidado=1 and ad_nroliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            // Zero matching rows is not treated as an error, so the method still returns true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Frees the discounts the liquidation had applied.
     */
    public static boolean descuentos(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // This is the same reset as for advances: rows with estado 1 and this liquidation go
            // back to estado 0 and liquidation 0.
            DB.executeSqlPs("update descuentos set estado=0, liquidacion=0 where estado=1 and liquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the initial debts the liquidation generated.
     */
    public static boolean deuinicial(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // The rows stay in the table with dini_borrado set to 1, and they keep the number of
            // the liquidation that generated them.
            DB.executeSqlPs("update deuinicial set dini_borrado=1 where dini_generadoporliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the expense the liquidation was paid with.
     */
    public static boolean gasto(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // Every expense carrying this liquidation code is flagged with g_borrado 1 and kept in
            // the table.
            DB.executeSqlPs("update gasto set g_borrado=1 where g_codigoliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the cash movements of the liquidation (commission, goal, plus, salary and discounts), recording who deleted them.
     */
    public static boolean ingresoegreso(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // A movement is flagged only when its ie_codoperacion is the liquidation number and
            // its ie_origen is one of the six listed kinds. Other movements with the same
            // operation number are left alone, and the fixed reason text records why these were
            // removed.
            DB.executeSqlPs("update ingresoegreso set ie_borrado=1, ie_fechaelimina=?, ie_usuarioelimina=?, ie_maquinaelimina=?, ie_motivoelimina='ANULACION DE LIQUIDACION' "
                    + "where ie_codoperacion=? and ie_origen in ('COMISION', 'META', 'PLUS', 'SUELDO', 'DESCUENTO', 'DESCUENTO ADELANTO')");
            if (DB.stmt == null) {
                return false;
            }
            // The annulment's date, user and machine from the VO are reused as the deletion audit
            // values.
            DB.stmt.setString(1, bl.getFecha());
            DB.stmt.setInt(2, bl.getUsuario());
            DB.stmt.setString(3, bl.getMaquina());
            DB.stmt.setInt(4, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the liquidation deleted.
     */
    public static boolean liquidacion_empleado(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // The liquidation's own row is matched on lie_id, the same number the other tables
            // store as their liquidation reference.
            DB.executeSqlPs("update liquidacion_empleado set lie_borrado=1 where lie_id=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Removes the commission payments of the liquidation.
     */
    public static boolean pagocomision(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // Unlike the other steps, this one removes the rows outright, so clearing a flag
            // cannot undo it.
            DB.executeSqlPs("delete from pagocomision where pagc_nroliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the commissions the liquidation had paid as unpaid again.
     */
    public static boolean presupuesto_venta(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // Unlike adelanto and descuentos, this step does not filter on the paid flag first:
            // every budget row with this liquidation number is reset to 0.
            DB.executeSqlPs("update presupuesto_venta set prv_comisioncobrada=0, prv_nroliquidacion=0 where prv_nroliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Deletes the credits the liquidation generated for unpaid advances.
     */
    public static boolean ventacre(BorrarliquidacionVO bl) {
        try {
            DB.conecta();
            // The generated credits stay in the table with venc_borrado set to 1.
            DB.executeSqlPs("update ventacre set venc_borrado=1 where venc_generadoporliquidacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, bl.getCodigoliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
