/*
 * Keeps the employee table in step with EmpleadoVO through the static DB helper. alta and modifica
 * bind all 54 fields by position, the lookups and lists rebuild VOs through carga, and three
 * narrower updates change only company, position or pay. Every public method opens with DB.conecta
 * and closes with DB.desconecta in finally, so the shared DB.stmt and DB.resultset live only
 * within the call and every VO is complete before the close. Methods that show a dialog report
 * failures on screen and then return false or null; ultimoCod only prints the trace and returns 0.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Employees (table empleado), sellers and collectors included. Lookups return an empty EmpleadoVO (code 0) when none matches and null on error.
 */
public class DAOEmpleado {

    /**
     * Highest employee number, 0 when there is none or on error.
     */
    public static int ultimoCod() {
        // Starts at 0 so that both an empty result and an exception fall through to a return of 0.
        int volver = 0;
        try {
            DB.conecta();
            // max over no rows still returns one row holding SQL NULL, which getInt turns into 0,
            // so an empty table also yields 0.
            DB.executeSQLQuery("select max(emp_nro) as cod from empleado");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Inserts a new employee with the number the VO carries, so the caller sets emp_nro itself.
     * Returns false with a dialog when a step throws, and false without one when DB.stmt is null.
     */
    public static boolean alta(EmpleadoVO empleado) {
        try {
            DB.conecta();
            // The 54 columns and 54 placeholders are matched by position with the setter indexes 1
            // to 54 below. Adding a column means adding it to both lists and one setter at the
            // right index; otherwise every later value lands in the wrong column.
            String sql = "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_modalidad, emp_fechaingre, emp_fechanaci, emp_usistema, emp_tele1, emp_tele2, emp_tele3, emp_domicilio, emp_nrodomi, emp_dominum, emp_edad, emp_sexo, emp_estcivil, emp_profesion, emp_sena, emp_estempleado, emp_sueldo, emp_horaxdia, emp_horaextra, emp_fercosto, emp_comitipo, emp_prectipo, emp_ventacont, emp_ventacred, emp_cobrador, emp_observacion, emp_moneda, emp_borrado, emp_comivcont, emp_comivcred, emp_numced, emp_ruc, emp_cargo, emp_comivpracont, emp_comivpracred, emp_comivfijocont, emp_comivfijocred, emp_tiptrabajo, emp_tipsalario, emp_sueldoxdia, emp_comisionista, emp_porcxutilidad, emp_turn1, emp_turn2, emp_turn3, emp_turn4, emp_turn5, emp_turn6, emp_turn7, emp_turn8, emp_empresa) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // After executeSqlPs, the statement is read from the static DB.stmt. The null check
            // below returns false before any binding when no statement was prepared.
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // Index 1 is the employee number here, while in modifica the number moves to the last
            // index.
            DB.stmt.setInt(1, empleado.getCodigo());
            DB.stmt.setString(2, empleado.getNombre());
            DB.stmt.setString(3, empleado.getApellido());
            DB.stmt.setInt(4, empleado.getModalidad());
            DB.stmt.setString(5, empleado.getFechaingreso());
            DB.stmt.setString(6, empleado.getFehcanaci());
            DB.stmt.setInt(7, empleado.getUsuasistema());
            DB.stmt.setString(8, empleado.getTelef1());
            DB.stmt.setString(9, empleado.getTelef2());
            DB.stmt.setString(10, empleado.getTelef3());
            DB.stmt.setString(11, empleado.getDoimicilio());
            DB.stmt.setString(12, empleado.getNroDom());
            DB.stmt.setString(13, empleado.getDomicinum());
            DB.stmt.setInt(14, empleado.getEdad());
            DB.stmt.setInt(15, empleado.getSexo());
            DB.stmt.setInt(16, empleado.getEstcivil());
            DB.stmt.setString(17, empleado.getProfesion());
            // emp_sena is filled from getContrasena, as the text the VO holds.
            DB.stmt.setString(18, empleado.getContrasena());
            DB.stmt.setInt(19, empleado.getEstempleado());
            DB.stmt.setDouble(20, empleado.getSueldo());
            DB.stmt.setDouble(21, empleado.getHoraxdia());
            DB.stmt.setDouble(22, empleado.getHoraextra());
            DB.stmt.setDouble(23, empleado.getFeriadocosto());
            DB.stmt.setInt(24, empleado.getComisiontipo());
            DB.stmt.setInt(25, empleado.getPreciotipo());
            DB.stmt.setInt(26, empleado.getVentacontado());
            DB.stmt.setInt(27, empleado.getVentacredito());
            DB.stmt.setInt(28, empleado.getCobrador());
            DB.stmt.setString(29, empleado.getObservacion());
            DB.stmt.setInt(30, empleado.getMoneda());
            // borrado is written from the VO, so a new employee appears in listaEmpl and
            // ListCobrador only when this value is 0.
            DB.stmt.setInt(31, empleado.getBorrado());
            DB.stmt.setDouble(32, empleado.getComivcontado());
            DB.stmt.setDouble(33, empleado.getComivcredito());
            DB.stmt.setString(34, empleado.getNumced());
            DB.stmt.setString(35, empleado.getRuc());
            DB.stmt.setString(36, empleado.getCargo());
            DB.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DB.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DB.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DB.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DB.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DB.stmt.setInt(42, empleado.getEmp_tipsalario());
            DB.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DB.stmt.setInt(44, empleado.getEmp_comisionista());
            DB.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DB.stmt.setString(46, empleado.getEmp_turn1());
            DB.stmt.setString(47, empleado.getEmp_turn2());
            DB.stmt.setString(48, empleado.getEmp_turn3());
            DB.stmt.setString(49, empleado.getEmp_turn4());
            DB.stmt.setString(50, empleado.getEmp_turn5());
            DB.stmt.setString(51, empleado.getEmp_turn6());
            DB.stmt.setString(52, empleado.getEmp_turn7());
            DB.stmt.setString(53, empleado.getEmp_turn8());
            // emp_empresa is the seller group that modificaEmpresa and modificaCargo also set.
            DB.stmt.setInt(54, empleado.getEmp_empresa());
            // Any SQLException from binding or executing lands in the catch, which shows the
            // dialog and returns false.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // The dialog has a null parent, so it is centred on screen and blocks until it is
            // closed.
            JOptionPane.showMessageDialog(null, "Error al grabar empleado!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites every column of the employee found by its number.
     */
    public static boolean modifica(EmpleadoVO empleado) {
        try {
            DB.conecta();
            // Same fields in the same order as alta, minus emp_nro, which sits in the where
            // clause. So every set index is one lower than in alta: nombre is 2 there and 1 here,
            // and the number is bound last at 54.
            String sql = "update empleado set emp_nombre=?, emp_apelli=?, emp_modalidad=?, emp_fechaingre=?, emp_fechanaci=?, emp_usistema=?, emp_tele1=?, emp_tele2=?, emp_tele3=?, emp_domicilio=?, emp_nrodomi=?, emp_dominum=?, emp_edad=?, emp_sexo=?, emp_estcivil=?, emp_profesion=?, emp_sena=?, emp_estempleado=?, emp_sueldo=?, emp_horaxdia=?, emp_horaextra=?, emp_fercosto=?, emp_comitipo=?, emp_prectipo=?, emp_ventacont=?, emp_ventacred=?, emp_cobrador=?, emp_observacion=?, emp_moneda=?, emp_borrado=?, emp_comivcont=?, emp_comivcred=?, emp_numced=?, emp_ruc=?, emp_cargo=?, emp_comivpracont=?, emp_comivpracred=?, emp_comivfijocont=?, emp_comivfijocred=?, emp_tiptrabajo=?, emp_tipsalario=?, emp_sueldoxdia=?, emp_comisionista=?, emp_porcxutilidad=?, emp_turn1=?, emp_turn2=?, emp_turn3=?, emp_turn4=?, emp_turn5=?, emp_turn6=?, emp_turn7=?, emp_turn8=?, emp_empresa=? "
                    + "where emp_nro=?";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, empleado.getNombre());
            DB.stmt.setString(2, empleado.getApellido());
            DB.stmt.setInt(3, empleado.getModalidad());
            // Dates are stored as the text the VO holds, with no conversion here.
            DB.stmt.setString(4, empleado.getFechaingreso());
            DB.stmt.setString(5, empleado.getFehcanaci());
            DB.stmt.setInt(6, empleado.getUsuasistema());
            DB.stmt.setString(7, empleado.getTelef1());
            DB.stmt.setString(8, empleado.getTelef2());
            DB.stmt.setString(9, empleado.getTelef3());
            DB.stmt.setString(10, empleado.getDoimicilio());
            DB.stmt.setString(11, empleado.getNroDom());
            DB.stmt.setString(12, empleado.getDomicinum());
            DB.stmt.setInt(13, empleado.getEdad());
            DB.stmt.setInt(14, empleado.getSexo());
            DB.stmt.setInt(15, empleado.getEstcivil());
            DB.stmt.setString(16, empleado.getProfesion());
            DB.stmt.setString(17, empleado.getContrasena());
            DB.stmt.setInt(18, empleado.getEstempleado());
            DB.stmt.setDouble(19, empleado.getSueldo());
            DB.stmt.setDouble(20, empleado.getHoraxdia());
            DB.stmt.setDouble(21, empleado.getHoraextra());
            DB.stmt.setDouble(22, empleado.getFeriadocosto());
            DB.stmt.setInt(23, empleado.getComisiontipo());
            DB.stmt.setInt(24, empleado.getPreciotipo());
            DB.stmt.setInt(25, empleado.getVentacontado());
            DB.stmt.setInt(26, empleado.getVentacredito());
            DB.stmt.setInt(27, empleado.getCobrador());
            DB.stmt.setString(28, empleado.getObservacion());
            DB.stmt.setInt(29, empleado.getMoneda());
            // borrado is rewritten with the rest, so this call can either delete or restore an
            // employee, depending on the VO.
            DB.stmt.setInt(30, empleado.getBorrado());
            DB.stmt.setDouble(31, empleado.getComivcontado());
            DB.stmt.setDouble(32, empleado.getComivcredito());
            DB.stmt.setString(33, empleado.getNumced());
            DB.stmt.setString(34, empleado.getRuc());
            DB.stmt.setString(35, empleado.getCargo());
            DB.stmt.setDouble(36, empleado.getEmp_comivpracont());
            DB.stmt.setDouble(37, empleado.getEmp_comivpracred());
            DB.stmt.setDouble(38, empleado.getEmp_comivfijocont());
            DB.stmt.setDouble(39, empleado.getEmp_comivfijocred());
            DB.stmt.setInt(40, empleado.getEmp_tiptrabajo());
            DB.stmt.setInt(41, empleado.getEmp_tipsalario());
            DB.stmt.setDouble(42, empleado.getEmp_sueldoxdia());
            DB.stmt.setInt(43, empleado.getEmp_comisionista());
            DB.stmt.setDouble(44, empleado.getEmp_porcxutilidad());
            DB.stmt.setString(45, empleado.getEmp_turn1());
            DB.stmt.setString(46, empleado.getEmp_turn2());
            DB.stmt.setString(47, empleado.getEmp_turn3());
            DB.stmt.setString(48, empleado.getEmp_turn4());
            DB.stmt.setString(49, empleado.getEmp_turn5());
            DB.stmt.setString(50, empleado.getEmp_turn6());
            DB.stmt.setString(51, empleado.getEmp_turn7());
            DB.stmt.setString(52, empleado.getEmp_turn8());
            DB.stmt.setInt(53, empleado.getEmp_empresa());
            // The number picks the row. If no row has it, nothing changes and the method still
            // returns true, because the update count is ignored.
            DB.stmt.setInt(54, empleado.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar empleado!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The employee with that number.
     */
    public static EmpleadoVO buscaEmpl(int valor) {
        try {
            DB.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            // emp_nro is matched exactly. carga does the mapping, so lookups and lists build VOs
            // the same way.
            DB.executeSqlPs("select * from empleado where emp_nro=?");
            DB.stmt.setInt(1, valor);
            ResultSet rs = DB.stmt.executeQuery();
            // Each row read replaces emple, so with several matches the last one wins. With no
            // match, the empty VO created above comes back with code 0.
            while (rs.next()) {
                emple = carga(rs);
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleado!!!! " + e);
            e.printStackTrace();
            // On error null is returned, unlike the empty VO for no match, so callers must check
            // for both.
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The employee with that identity document (emp_numced).
     */
    public static EmpleadoVO buscaEmplcedula(String valor) {
        try {
            DB.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            // Both the stored document and the argument are trimmed, so ' 123 ' matches '123'. A
            // null argument makes the comparison null, and nothing matches.
            DB.executeSqlPs("select * from empleado where trim(emp_numced)=trim(?)");
            DB.stmt.setString(1, valor);
            ResultSet rs = DB.stmt.executeQuery();
            // As in buscaEmpl, if several employees share the document, the last row read is
            // returned.
            while (rs.next()) {
                emple = carga(rs);
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleado!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The employees not deleted.
     */
    public static List<EmpleadoVO> listaEmpl() {
        try {
            DB.conecta();
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            // Only rows with emp_borrado 0 are listed, in ascending number order. No rows gives an
            // empty list rather than null.
            DB.executeSQLQuery("select * from empleado where emp_borrado=0 order by emp_nro");
            while (DB.resultset.next()) {
                // carga reads DB.resultset's current row, so the list must be built before
                // desconecta runs in finally.
                lista.add(carga(DB.resultset));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The employees not deleted that are collectors (emp_cobrador 1).
     */
    public static List<EmpleadoVO> ListCobrador() {
        try {
            DB.conecta();
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            // emp_cobrador must equal 1 exactly; any other value leaves the employee out.
            DB.executeSQLQuery("select * from empleado where emp_borrado=0 and emp_cobrador=1 order by emp_nro");
            while (DB.resultset.next()) {
                lista.add(carga(DB.resultset));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * An EmpleadoVO from the current row (text columns trimmed).
     */
    private static EmpleadoVO carga(ResultSet rs) throws Exception {
        // Reads the row the caller's ResultSet currently points at and does not move it. It must
        // therefore be called after a next() that returned true.
        EmpleadoVO emple = new EmpleadoVO();
        // Numeric columns holding SQL NULL come back as 0 or 0.0 from getInt and getDouble, so
        // null and zero cannot be told apart in the VO.
        emple.setCodigo(rs.getInt("emp_nro"));
        // Text columns go through trim, so padding is dropped while a NULL stays null.
        emple.setNombre(trim(rs.getString("emp_nombre")));
        emple.setApellido(trim(rs.getString("emp_apelli")));
        emple.setModalidad(rs.getInt("emp_modalidad"));
        emple.setFechaingreso(trim(rs.getString("emp_fechaingre")));
        emple.setFehcanaci(trim(rs.getString("emp_fechanaci")));
        emple.setUsuasistema(rs.getInt("emp_usistema"));
        emple.setTelef1(trim(rs.getString("emp_tele1")));
        emple.setTelef2(trim(rs.getString("emp_tele2")));
        emple.setTelef3(trim(rs.getString("emp_tele3")));
        emple.setDoimicilio(trim(rs.getString("emp_domicilio")));
        emple.setNroDom(trim(rs.getString("emp_nrodomi")));
        emple.setDomicinum(trim(rs.getString("emp_dominum")));
        emple.setEdad(rs.getInt("emp_edad"));
        emple.setSexo(rs.getInt("emp_sexo"));
        emple.setEstcivil(rs.getInt("emp_estcivil"));
        emple.setProfesion(trim(rs.getString("emp_profesion")));
        // The emp_sena text is trimmed like the other strings before it reaches setContrasena.
        emple.setContrasena(trim(rs.getString("emp_sena")));
        emple.setEstempleado(rs.getInt("emp_estempleado"));
        emple.setSueldo(rs.getDouble("emp_sueldo"));
        emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
        emple.setHoraextra(rs.getDouble("emp_horaextra"));
        emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
        emple.setComisiontipo(rs.getInt("emp_comitipo"));
        emple.setPreciotipo(rs.getInt("emp_prectipo"));
        emple.setVentacontado(rs.getInt("emp_ventacont"));
        emple.setVentacredito(rs.getInt("emp_ventacred"));
        emple.setCobrador(rs.getInt("emp_cobrador"));
        emple.setObservacion(trim(rs.getString("emp_observacion")));
        emple.setMoneda(rs.getInt("emp_moneda"));
        emple.setBorrado(rs.getInt("emp_borrado"));
        emple.setComivcontado(rs.getDouble("emp_comivcont"));
        emple.setComivcredito(rs.getDouble("emp_comivcred"));
        emple.setNumced(trim(rs.getString("emp_numced")));
        emple.setRuc(trim(rs.getString("emp_ruc")));
        emple.setCargo(trim(rs.getString("emp_cargo")));
        emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
        emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
        emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
        emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
        emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
        emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
        emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
        emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
        emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
        emple.setEmp_turn1(trim(rs.getString("emp_turn1")));
        emple.setEmp_turn2(trim(rs.getString("emp_turn2")));
        emple.setEmp_turn3(trim(rs.getString("emp_turn3")));
        emple.setEmp_turn4(trim(rs.getString("emp_turn4")));
        emple.setEmp_turn5(trim(rs.getString("emp_turn5")));
        emple.setEmp_turn6(trim(rs.getString("emp_turn6")));
        emple.setEmp_turn7(trim(rs.getString("emp_turn7")));
        emple.setEmp_turn8(trim(rs.getString("emp_turn8")));
        emple.setEmp_empresa(rs.getInt("emp_empresa"));
        return emple;
    }

    /**
     * Null-safe trim: null passes through instead of throwing, which carga needs for text columns
     * that may be empty in the database.
     */
    private static String trim(String texto) {
        return texto == null ? null : texto.trim();
    }

    /**
     * Moves the employee to another group of sellers (emp_empresa: 1 central, 2 premio, 3 km 11,
     * 0 none), the groups the sales reports filter on.
     */
    public static boolean modificaEmpresa(int codigo, int empresa) {
        try {
            DB.conecta();
            // Only emp_empresa changes; the rest of the row is left as it is.
            DB.executeSqlPs("update empleado set emp_empresa=? where emp_nro=?");
            DB.stmt.setInt(1, empresa);
            DB.stmt.setInt(2, codigo);
            // Returns true even when no employee has that number, since the update count is not
            // checked.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The employee's position, salary, commission (emp_sueldoxdia, which the employee list shows
     * as the commission) and company.
     */
    public static boolean modificaCargo(int codigo, String cargo, double sueldo, double comision, int empresa) {
        try {
            DB.conecta();
            // All four columns change in one statement, so position, salary, commission and
            // company are updated together. On an error, the call returns false.
            DB.executeSqlPs("update empleado set emp_cargo=?, emp_sueldo=?, emp_sueldoxdia=?, emp_empresa=? where emp_nro=?");
            // The position is stored trimmed and upper-cased, so ' vendedor ' becomes 'VENDEDOR'.
            // A null cargo throws NullPointerException here, which the catch turns into the dialog
            // and false.
            DB.stmt.setString(1, cargo.trim().toUpperCase());
            DB.stmt.setDouble(2, sueldo);
            // The commission is written into emp_sueldoxdia, not into any of the emp_comiv
            // columns.
            DB.stmt.setDouble(3, comision);
            DB.stmt.setInt(4, empresa);
            DB.stmt.setInt(5, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
