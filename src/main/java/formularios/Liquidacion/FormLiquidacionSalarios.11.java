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

public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    public static TableModel modeloComision = new TableModel();
    public static utGen ut = new utGen();
    public static List<String[]> lisMarcacion;
    public static EmpleadoVO emp;
    public static List<String[]> list = new ArrayList<String[]>();

    public static void busMarcacionTurnos() {
        for (int i = modeloComision.getRowCount() - 1; i >= 0; i--) {
            modeloComision.removeRow(i);
        }
        DateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat formato2 = new SimpleDateFormat("HH:mm:ss");
        lisMarcacion = new ArrayList<String[]>();
        // Las comillas simples se duplican para que el texto no altere la consulta
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_horaextra, mc_ingmin, mc_salmin from marcaciones"
                + " where mc_empleado =" + Integer.parseInt(txtCodemp.getText())
                + " and  to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('" + txtDesde.getText().replace("'", "''")
                + "', 'dd/MM/yyyy') and to_timestamp('" + txtHasta.getText().replace("'", "''") + "', 'dd/MM/yyyy')";
        List<MarcacionesVO> list = DAOMarcacion.busLisMarcacion(sql);
        int cantd = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));

        Date fecini = ut.stringData(txtDesde.getText());
        for (int i = 0; i <= cantd; i++) {
            boolean localizado = false;
            MarcacionesVO mar = new MarcacionesVO();
            String[] fec;
            //Primer turno
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(1, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(1, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String dat[] = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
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
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn1()).length() > 0 && !ut.trim(emp.getEmp_turn1()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn1()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn2())) {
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
            //Segundo Turno
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(2, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(2, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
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
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn3()).length() > 0 && !ut.trim(emp.getEmp_turn3()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn3()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn4())) {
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

            //Tercer turno.
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(3, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(3, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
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
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn5()).length() > 0 && !ut.trim(emp.getEmp_turn5()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn5()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn6())) {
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
            //Cuarto turno
            localizado = false;
            mar = new MarcacionesVO();
            for (MarcacionesVO marc : list) {
                if (ut.trim(marc.getMc_inghora1()).length() > 0) {
                    fec = marc.getMc_inghora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(4, 1, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                } else if (ut.trim(marc.getMc_salhora1()).length() > 0) {
                    fec = marc.getMc_salhora1().split(" * ");//Obtiene la hora del tumo.
                    if (isNmar(4, 2, ut.dataString(fecini), fec[0] + " " + fec[2])) {
                        localizado = true;
                        mar = marc;
                        break;
                    }
                }
            }
            if (localizado) {
                Date date1 = new Date();
                Date date2 = new Date();
                Date fecha = new Date();
                String[] dat = new String[8];
                dat[0] = ut.trim(mar.getMc_fecha());
                try {
                    if (ut.trim(mar.getMc_inghora1()).length() > 0) {
                        String[] tem = ut.trim(mar.getMc_inghora1()).split(" * ");
                        dat[1] = tem[2] + " - " + tem[0];
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    } else {
                        dat[1] = "";
                        String[] tem = mar.getMc_salhora1().split(" * ");
                        date1 = formato.parse(tem[0] + " " + tem[2]);
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al convertir");
                    e.printStackTrace();
                }
                if (ut.trim(mar.getMc_salhora1()).length() > 0) {
                    String[] tem = mar.getMc_salhora1().split(" * ");
                    dat[2] = tem[2] + " - " + tem[0];
                    try {
                        date2 = formato.parse(tem[0] + " " + tem[2]);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al convertir");
                        e.printStackTrace();
                    }
                    int hTrabj = (int) ((date2.getTime() - date1.getTime()) / 3600000);
                    int mTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 / 60000);
                    int sTrabj = (int) ((date2.getTime() - date1.getTime()) % 3600000 % 60000 / 1000);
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
                if (ut.trim(mar.getMc_ingmin()).length() > 0) {
                    String[] at = mar.getMc_ingmin().split(" - ");
                    dat[5] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[5] = "00:00:00";
                }
                if (ut.trim(mar.getMc_salmin()).length() > 0) {
                    String[] at = mar.getMc_salmin().split(" - ");
                    dat[6] = "00:" + at[0] + ":" + at[1];
                } else {
                    dat[6] = "00:00:00";
                }
                lisMarcacion.add(dat);
                modeloComision.addRow(dat);
            } else if (ut.trim(emp.getEmp_turn7()).length() > 0 && !ut.trim(emp.getEmp_turn7()).equals("99:99:99") && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn7()) && ut.fechaHoraCorrecta(ut.fechaActual() + " " + emp.getEmp_turn8())) {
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

            fecini.setDate(fecini.getDate() + 1);

        }

    }
    public static JTextField txtCodemp;
    public static JFormattedTextField txtDesde;
    public static JFormattedTextField txtHasta;
}
