/*
 * Builds a per-day, per-shift attendance table for one employee over a date range, for a dialog
 * that reviews clock-in and clock-out records. busMarcacionTurnos reads the employee code and the
 * two dates from the text fields and loads every punch record in that range through DAOMarcacion.
 * It then walks the range one day at a time and tries four shifts per day, asking isNmar whether a
 * record belongs to that shift and day. Each hit becomes a row with entry, exit, worked time,
 * extra time, late minutes and early-leave minutes. A shift with no hit becomes an AUSENTE row
 * only when the employee has that shift configured. Every row is written both to lisMarcacion and
 * to the table model, so the two always hold the same arrays in the same order.
 */
package formularios.Liquidacion;

import Controler.DAOMarcacion;
import Model.EmpleadoVO;
import Model.MarcacionesVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Dialog that fills modeloComision from the punch records of the employee held in emp;
 * busMarcacionTurnos rebuilds the table from scratch on every call.
 */
public class FormLiquidacionSalariosGrupos extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Employee code typed by the user; it is passed to Integer.parseInt, so a blank or non-numeric
     * value throws before any query runs.
     */
    private JTextField txtCodemp;
    /**
     * Start of the range, read as text and converted with ut.stringData; also the first day of the
     * loop.
     */
    private JFormattedTextField txtDesde;
    /**
     * End of the range; together with txtDesde it bounds both the query and the number of days
     * walked.
     */
    private JFormattedTextField txtHasta;
    /**
     * Employee whose shift times decide whether a day with no punch is shown as absent; it must be
     * set before busMarcacionTurnos reaches a shift with no matching record.
     */
    private EmpleadoVO emp;
    /**
     * Table model shown to the user; each row is the same String[8] that is also stored in
     * lisMarcacion.
     */
    private TableModel modeloComision = new TableModel();
    private utGen ut = new utGen();
    /**
     * Rows of the last search, in the order they were added to the table; replaced by a new list
     * on each call.
     */
    private List<String[]> lisMarcacion;

    /**
     * Clears the table, queries the range, then for each day runs the same four-step pattern for
     * shifts 1 to 4: find the first record isNmar accepts, build a row from it, or add an absence
     * row. So a day yields between zero and four rows, always in shift order.
     */
    private void busMarcacionTurnos() {
        // Rows are removed from the last index down so that removing one row does not shift the
        // index of the rows still to be removed.
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        // Parses the "date time" pairs rebuilt from the stored punch stamps; its pattern must
        // match both tokens, or parse throws and the catch blocks below run.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<>();
        MarcacionesVO mar;
        // busca todas las marcaciones que esten dentro del rango de fechas
        SimpleDateFormat fmtFecha = new SimpleDateFormat("dd/MM/yyyy");
        // Re-formats both dates as dd/MM/yyyy so the SQL literals match the pattern given to
        // to_timestamp, whatever form the text fields hold.
        String desde = fmtFecha.format(ut.stringData(txtDesde.getText()));
        String hasta = fmtFecha.format(ut.stringData(txtHasta.getText()));
        // BETWEEN includes both ends, so records on the start and end days are loaded. Only the
        // code parsed as an int is concatenated for the employee.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones where mc_empleado =" + Integer.parseInt(txtCodemp.getText())
                + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy')";
        // All matching records are loaded once, and every day and shift below scans this same list
        // in memory.
        List<MarcacionesVO> traeMarcacion = DAOMarcacion.busLisMarcacion(sql);
        // obtener la diferencia de días
        int cantd = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));
        // Current day of the walk; it is moved forward in place at the end of each iteration and
        // passed to isNmar and to the absence rows as text.
        Date fecini = ut.stringData(txtDesde.getText());
        // recorre cada día del rango y busca la marcación de cada turno
        for (int i = 0; i <= cantd; i++) {
            // Reset for each shift so a hit from an earlier shift of the same day does not carry
            // over.
            boolean localizado = false;
            mar = new MarcacionesVO();
            // turno 1
            for (MarcacionesVO marc : traeMarcacion) {
                // A record with an entry stamp is tested as kind 1 using that stamp; only a record
                // without one falls back to its exit stamp as kind 2. A record with neither stamp
                // is never matched.
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    // The regex " * " matches one or more spaces. The stored stamp must have at
                    // least three tokens: token 0 is the date and token 2 the time, and the middle
                    // token is ignored.
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(1, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        // The first accepted record wins, so when several records fit, the order
                        // returned by the DAO decides which one is shown.
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(1, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                // Columns: 0 date, 1 entry, 2 exit, 3 worked time, 4 extra time, 5 late, 6 early
                // leave. Index 7 is never assigned and stays null.
                String[] dat = new String[8];
                // For a hit, the date column comes from the record itself, not from fecini as in
                // the absence branch.
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    // When there is no entry stamp, date1 is taken from the exit stamp. The exit
                    // branch then gives date2 the same instant, so an exit-only record always
                    // shows 00:00:00 worked.
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        // Shown as time first, then date, for example "08:00:00 - 05/03/2024".
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    // Pads only one-character values to two digits; values of two or more
                    // characters are used as they are.
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    // mc_horaextra is read as "hours - minutes": "2 - 5" becomes "02:05:00". It
                    // needs the " - " separator, or hor[1] does not exist.
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        // Padding is applied to the trimmed value, but a part that is not one
                        // character long is used untrimmed for the hours.
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    // Entry without exit: the row is still listed, with no worked or extra time
                    // counted.
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // No record fits shift 1. An absence row is added only when the employee's shift-1
                // start is non-blank and is not 99:99:99, and both its start (turn1) and end
                // (turn2) pass ut.fechaHoraCorrecta when joined to today's date. Otherwise the
                // shift adds no row for that day.
                if (ut.trim(emp.getEmp_turn1()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn1()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn2())) {
                            String[] dat = new String[8];
                            // An absence row has no record to take the date from, so it uses the
                            // day being walked.
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }
            // turno 2
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(2, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(2, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // Builds the shift-2 row exactly as for shift 1: entry, exit, worked time, extra time,
            // late and early-leave columns.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // For shift 2 the absence check uses the employee's turn3 start and turn4 end,
                // under the same blank, 99:99:99 and validity rules as shift 1.
                if (ut.trim(emp.getEmp_turn3()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn3()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn4())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }

            // turno 3
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(3, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(3, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // The shift-3 row follows the same column rules. An exit-only hit gives an empty entry
            // column and 00:00:00 worked.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // Shift 3 falls back to turn5 and turn6 for the absence decision.
                if (ut.trim(emp.getEmp_turn5()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn5()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn6())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }

            // turno 4
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : traeMarcacion) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    String[] fec = marc.getMc_inghora1().split(" * ");
                    if (isNmar(4, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    String[] fec = marc.getMc_salhora1().split(" * ");
                    if (isNmar(4, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            // Shift-4 row, built the same way. Rows for the day were already added for shifts 1 to
            // 3, so this row follows them in the table.
            if (localizado) {
                Date date1 = new Date(), date2 = new Date(), vr = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                // guardar la hora de ingreso
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String tem[] = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String tem[] = mar.getMc_salhora1().split(" * ");
                        date1 = dateFormat.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                // guardar hora de salida y hallar el tiempo trabajado
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String tem[] = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = dateFormat.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    // hallar el tiempo trabajado
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60));
                    int mTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) / (1000 * 60));
                    int sTrabj = (int) (((date2.getTime() - date1.getTime()) % (1000 * 60 * 60)) % (1000 * 60) / 1000);
                    // incertar el tiempo trabajado en la fecha correcta
                    String horaex = String.valueOf(hTrabj);
                    if (horaex.length() == 1) {
                        horaex = "0" + horaex;
                    }
                    String minex = String.valueOf(mTrabj);
                    if (minex.length() == 1) {
                        minex = "0" + minex;
                    }
                    String segex = String.valueOf(sTrabj);
                    if (segex.length() == 1) {
                        segex = "0" + segex;
                    }
                    dat[3] = horaex + ":" + minex + ":" + segex;
                    // Extra time uses the same "hours - minutes" reading as the other shifts: "10
                    // - 3" becomes "10:03:00".
                    if (ut.trim(mar.getMc_horaextra()).length() > 0) {
                        String[] hor = mar.getMc_horaextra().split(" - ");
                        if (ut.trim(hor[0]).length() == 1) {
                            hor[0] = "0" + ut.trim(hor[0]);
                        }
                        if (ut.trim(hor[1]).length() == 1) {
                            hor[1] = "0" + ut.trim(hor[1]);
                        }
                        dat[4] = hor[0] + ":" + ut.trim(hor[1]) + ":00";
                    } else {
                        dat[4] = "00:00:00";
                    }
                } else {
                    dat[2] = "Sin Marcar";
                    dat[3] = "00:00:00";
                    dat[4] = "00:00:00";
                }
                // Guardar y actualizar los minutos de atraso
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                // Guardar y actualizar los minutos de salida anticipada
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                // guarda la lista de fechas y la tabla
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else {
                // Shift 4 falls back to turn7 and turn8 for the absence decision.
                if (ut.trim(emp.getEmp_turn7()).length() > 0) {
                    if (!ut.trim(emp.getEmp_turn7()).equals("99:99:99")) {
                        if (ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn8())) {
                            String[] dat = new String[8];
                            dat[0] = ut.dataString(fecini);
                            dat[1] = "AUSENTE";
                            dat[2] = "AUSENTE";
                            dat[3] = "00:00:00";
                            dat[4] = "00:00:00";
                            dat[5] = "00:00:00";
                            dat[6] = "00:00:00";
                            lisMarcacion.add(dat);
                            modeloComision.addRow(dat);
                        }
                    }
                }
            }
            // Moves the walked day forward by one. Date's lenient calendar rolls past month end,
            // so the 31st of March plus one becomes the 1st of April. This must stay after all
            // four shifts, because they all test the same day.
            fecini.setDate(fecini.getDate() + 1);
        }
    }

}
