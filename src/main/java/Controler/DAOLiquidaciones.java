/*
 * Reads and updates employee salary settlements through the static jdbc.DB helper, whose
 * connection, prepared statement DB.stmt and result set DB.resultset are shared fields. Each
 * method follows the same sequence: DB.conecta, run one statement, read DB.resultset or bind
 * DB.stmt, and DB.desconecta in finally, so calls must not overlap. Two tables are touched:
 * liquidaciones, keyed by liq_nro, and liquidacion_empleado, keyed by lie_id, and rows from both
 * are mapped into LiquidacionVO. Failures show a Swing dialog and print the stack trace, then
 * return a fallback value: 0, the current date, false or null.
 */
package Controler;

import Model.EmpleadoVO;
import Model.LiquidacionVO;

import Util.utLib;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLiquidaciones {
    /**
     * Shared helper used for the current-date fallback in ultLiq and for writing error text in the
     * three query-mapping methods.
     */
    private static utLib ut = new utLib();

    /**
     * Returns the highest liq_nro in liquidaciones. On an empty table max yields SQL NULL, which
     * getInt reads as 0, so callers cannot tell an empty table from a failed query by the result.
     */
    public static int ultCod() {
        int numero = 0;
        try {
            DB.conecta();
            String sql = "select max(liq_nro) as num from liquidaciones";
            DB.executeSQLQuery(sql);
            // An aggregate max always produces one row, so this branch is taken whenever the query
            // runs.
            if (DB.resultset.next()) {
                numero = DB.resultset.getInt("num");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo numero !!!");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Same as ultCod but on liquidacion_empleado.lie_id; 0 when that table is empty or the query
     * fails.
     */
    public static int ultCod2() {
        int numero = 0;
        try {
            DB.conecta();
            String sql = "select max(lie_id) as num from liquidacion_empleado";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getInt("num");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo numero !!!");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the liq_fecha string of the employee's highest-numbered settlement, which is chosen
     * by number, not by the latest date.
     */
    public static String ultLiq(int empleado) {
        try {
            String fecha = "";
            DB.conecta();
            // The inner select picks max(liq_nro) for that employee; with no settlements it yields
            // NULL, the outer where then matches no row, and next() below is false.
            String sql = "select liq_fecha from liquidaciones "
                    + "where liq_nro = (select max(liq_nro) from liquidaciones where liq_empleado ="
                    + empleado + ")";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("liq_fecha");
            } else {
                // Reached for an employee with no settlement: the current date from utLib is
                // returned, so callers get a date string in every case.
                fecha = ut.fechaActual();
            }
            return fecha;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultima fecha de liquidación !!!");
            e.printStackTrace();
            // On error the current date is also returned after the dialog, so a failure looks the
            // same to callers as having no previous settlement.
            return ut.fechaActual();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the caller-built SQL and maps only the first row into a LiquidacionVO. The query may
     * select any subset of columns, for instance without the employee join: each column is read in
     * its own try, so a missing or unreadable column leaves that field at its default and the rest
     * are still filled. With no row the new, unfilled LiquidacionVO is returned; null only when
     * connecting, running the query or advancing the cursor throws.
     */
    public static LiquidacionVO busLiq(String sql) {
        try {
            DB.conecta();
            LiquidacionVO liq = new LiquidacionVO();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                try {
                    // Errors in these single-column blocks are swallowed with no message, so a
                    // misspelled column name shows up only as a default value in the VO.
                    liq.setCodigo(DB.resultset.getInt("liq_nro"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_adelanto(DB.resultset.getDouble("liq_adelanto"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_cantdias(DB.resultset.getInt("liq_cantdias"));
                } catch (Exception e) {
                }
                try {
                    // liq_canthora is read as text, as are liq_hora, liq_totextra and
                    // liq_totferiado further down, while the money columns are read as doubles;
                    // changing a VO field type means changing the matching getter here and in
                    // LisLiqui.
                    liq.setLiq_canthora(DB.resultset.getString("liq_canthora"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_descuotcompra(DB.resultset.getDouble("liq_descuotcompra"));
                } catch (Exception e) {
                }
                // The EmpleadoVO is attached before the next three reads so liq_empleado,
                // emp_nombre and emp_apelli land in it; only code, name and surname are filled.
                liq.setLiq_empledao(new EmpleadoVO());
                try {
                    liq.getLiq_empledao().setCodigo(DB.resultset.getInt("liq_empleado"));
                } catch (Exception e) {
                }
                try {
                    liq.getLiq_empledao().setNombre(DB.resultset.getString("emp_nombre"));
                } catch (Exception e) {
                }
                try {
                    liq.getLiq_empledao().setApellido(DB.resultset.getString("emp_apelli"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fecha(DB.resultset.getString("liq_fecha"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechadesde(DB.resultset.getString("liq_fechadesde"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechahasta(DB.resultset.getString("liq_fechahasta"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_hora(DB.resultset.getString("liq_hora"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_montferiado(DB.resultset.getDouble("liq_montferiado"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_monthextra(DB.resultset.getDouble("liq_monthextra"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_saldo(DB.resultset.getDouble("liq_saldo"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_sueldo(DB.resultset.getDouble("liq_sueldo"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomicobro(DB.resultset.getDouble("liq_totcomicobro"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomision(DB.resultset.getDouble("liq_totcomision"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomiventa(DB.resultset.getDouble("liq_totcomiventa"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totextra(DB.resultset.getString("liq_totextra"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totferiado(DB.resultset.getString("liq_totferiado"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totventas(DB.resultset.getDouble("liq_totventas"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_usuario(DB.resultset.getInt("liq_usuario"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_ultliquidacion(DB.resultset.getString("liq_ultliquidacion"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totpventas(DB.resultset.getDouble("liq_totpventas"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totpcosto(DB.resultset.getDouble("liq_totpcosto"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totutilidad(DB.resultset.getDouble("liq_totutilidad"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomiuti(DB.resultset.getDouble("liq_totcomiuti"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_saldocomiuti(DB.resultset.getDouble("liq_saldocomiuti"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_tototrosdescuentos(DB.resultset.getDouble("liq_tototrosdescuentos"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totdescxatraso(DB.resultset.getDouble("liq_totdescxatraso"));
                } catch (Exception e) {
                }
            }
            return liq;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar liquidación !!!");
            e.printStackTrace();
            // Besides the dialog, a fixed message goes to ut.errorTxt; the exception text itself
            // is not passed to it.
            ut.errorTxt("error daoliquidacion busca liquidacion", "");
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Applies the same column mapping as busLiq to every row, each becoming its own LiquidacionVO
     * in result order. Returns an empty list when nothing matches and null on failure, so callers
     * must check for null before iterating. A column added to busLiq needs the same try block here
     * to keep the two mappings in step.
     */
    public static List<LiquidacionVO> LisLiqui(String sql) {
        try {
            List<LiquidacionVO> list = new ArrayList<>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                LiquidacionVO liq = new LiquidacionVO();
                try {
                    liq.setCodigo(DB.resultset.getInt("liq_nro"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_adelanto(DB.resultset.getDouble("liq_adelanto"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_cantdias(DB.resultset.getInt("liq_cantdias"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_canthora(DB.resultset.getString("liq_canthora"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_descuotcompra(DB.resultset.getDouble("liq_descuotcompra"));
                } catch (Exception e) {
                }
                // A new EmpleadoVO per row, so list entries never share an employee object.
                liq.setLiq_empledao(new EmpleadoVO());
                try {
                    liq.getLiq_empledao().setCodigo(DB.resultset.getInt("liq_empleado"));
                } catch (Exception e) {
                }
                try {
                    liq.getLiq_empledao().setNombre(DB.resultset.getString("emp_nombre"));
                } catch (Exception e) {
                }
                try {
                    liq.getLiq_empledao().setApellido(DB.resultset.getString("emp_apelli"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fecha(DB.resultset.getString("liq_fecha"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechadesde(DB.resultset.getString("liq_fechadesde"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechahasta(DB.resultset.getString("liq_fechahasta"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_hora(DB.resultset.getString("liq_hora"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_montferiado(DB.resultset.getDouble("liq_montferiado"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_monthextra(DB.resultset.getDouble("liq_monthextra"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_saldo(DB.resultset.getDouble("liq_saldo"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_sueldo(DB.resultset.getDouble("liq_sueldo"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomicobro(DB.resultset.getDouble("liq_totcomicobro"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomision(DB.resultset.getDouble("liq_totcomision"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomiventa(DB.resultset.getDouble("liq_totcomiventa"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totextra(DB.resultset.getString("liq_totextra"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totferiado(DB.resultset.getString("liq_totferiado"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totventas(DB.resultset.getDouble("liq_totventas"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_usuario(DB.resultset.getInt("liq_usuario"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_ultliquidacion(DB.resultset.getString("liq_ultliquidacion"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totpventas(DB.resultset.getDouble("liq_totpventas"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totpcosto(DB.resultset.getDouble("liq_totpcosto"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totutilidad(DB.resultset.getDouble("liq_totutilidad"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totcomiuti(DB.resultset.getDouble("liq_totcomiuti"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_saldocomiuti(DB.resultset.getDouble("liq_saldocomiuti"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_tototrosdescuentos(DB.resultset.getDouble("liq_tototrosdescuentos"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_totdescxatraso(DB.resultset.getDouble("liq_totdescxatraso"));
                } catch (Exception e) {
                }
                // The row is added even if every column read failed, so the list size always
                // equals the number of result rows.
                list.add(liq);
            }
            return list;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar liquidación !!!");
            e.printStackTrace();
            ut.errorTxt("error daoliquidacion busca liquidacion", "");
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps rows with lie_ columns onto LiquidacionVO: lie_id becomes the code, lie_creacion the
     * date, lie_desde and lie_hasta the period, lie_cobrar the balance and lie_moneda the
     * currency. The employee gets only name and surname, never a code, and the other settlement
     * fields stay at their defaults.
     */
    public static List<LiquidacionVO> LisLiqui2(String sql) {
        try {
            List<LiquidacionVO> list = new ArrayList<>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                LiquidacionVO liq = new LiquidacionVO();
                // The employee object is created before the reads and attached after them, so it
                // is present even when both name reads fail.
                EmpleadoVO empleado = new EmpleadoVO();
                try {
                    liq.setCodigo(DB.resultset.getInt("lie_id"));
                } catch (Exception e) {
                }
                try {
                    empleado.setNombre(DB.resultset.getString("emp_nombre"));
                } catch (Exception e) {
                }
                try {
                    empleado.setApellido(DB.resultset.getString("emp_apelli"));
                } catch (Exception e) {
                }
                liq.setLiq_empledao(empleado);
                try {
                    liq.setLiq_fecha(DB.resultset.getString("lie_creacion"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechadesde(DB.resultset.getString("lie_desde"));
                } catch (Exception e) {
                }
                try {
                    liq.setLiq_fechahasta(DB.resultset.getString("lie_hasta"));
                } catch (Exception e) {
                }
                // Balance and currency share one try: if lie_cobrar cannot be read, lie_moneda is
                // skipped too and moneda keeps its default.
                try {
                    liq.setLiq_saldo(DB.resultset.getDouble("lie_cobrar"));
                    liq.setMoneda(DB.resultset.getInt("lie_moneda"));
                } catch (Exception e) {
                }
                list.add(liq);
            }
            return list;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar liquidación !!!");
            e.printStackTrace();
            ut.errorTxt("error daoliquidacion busca liquidacion", "");
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The salary settlements of the employee not deleted and not paid yet, oldest first: number,
     * date, period and the balance to pay; null on error.
     */
    public static List<LiquidacionVO> pendientes(int empleado) {
        try {
            DB.conecta();
            // Prepared into the shared DB.stmt; the employee number is bound as parameter 1 below
            // rather than written into the SQL text.
            DB.executeSqlPs("select * from liquidaciones where liq_empleado = ? and liq_pagado = 0 and liq_borrado = 0 order by liq_nro");
            DB.stmt.setInt(1, empleado);
            // The rows are stored in the shared DB.resultset, the same field the other methods
            // read after executeSQLQuery, and the loop below reads them from there.
            DB.resultset = DB.stmt.executeQuery();
            List<LiquidacionVO> lista = new ArrayList<LiquidacionVO>();
            while (DB.resultset.next()) {
                // Only five columns are copied; every other field, including the employee, stays
                // at its LiquidacionVO default.
                LiquidacionVO liq = new LiquidacionVO();
                liq.setCodigo(DB.resultset.getInt("liq_nro"));
                liq.setLiq_fecha(DB.resultset.getString("liq_fecha"));
                liq.setLiq_fechadesde(DB.resultset.getString("liq_fechadesde"));
                liq.setLiq_fechahasta(DB.resultset.getString("liq_fechahasta"));
                liq.setLiq_saldo(DB.resultset.getDouble("liq_saldo"));
                lista.add(liq);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar liquidaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the settlement paid today by the user.
     */
    public static boolean pagar(int nro, int usuario, String fecha) {
        // Sets liq_pagado to 1 and records fecha and usuario for settlement nro; the date written
        // is whatever string the caller passes, not one computed here. The update count is not
        // checked, so true is returned even when no row has that liq_nro; false only when
        // preparing or executing throws.
        try {
            DB.conecta();
            DB.executeSqlPs("update liquidaciones set liq_pagado = 1, liq_fechapago = ?, liq_usuariopago = ? where liq_nro = ?");
            DB.stmt.setString(1, fecha);
            DB.stmt.setInt(2, usuario);
            DB.stmt.setInt(3, nro);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al pagar liquidacion " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
