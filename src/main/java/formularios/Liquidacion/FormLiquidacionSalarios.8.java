/*
 * Computes an employee's salary settlement for the date range typed in txtDesde and txtHasta, and
 * writes each part into static text fields. calLiquidacion works from the static emp. Through the
 * DAO classes and the shared DB connection it reads unsettled clock records, confirmed unsettled
 * sales with their detail lines, collections, unpaid instalments and advances. From these it
 * builds overtime, holiday, lateness, commission, profit-share and deduction totals. All SQL is
 * built by string concatenation, and typed text goes through literal first. emp and every text
 * field must be set before the call, because the net total is written last from the others.
 */
package formularios.Liquidacion;
import Controler.DAOInteres;
import Controler.DAOMarcacion;
import Controler.DAOPanControl;
import Controler.DAOVenta;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.MarcacionesVO;
import Model.PanControlVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Salary settlement dialog. calLiquidacion computes the overtime, holiday,
 * late-arrival, sales commission, collection, loan and advance amounts for
 * an employee and fills the related text fields.
 */
public class FormLiquidacionSalarios extends JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Static Swing fields shared by the whole class; calLiquidacion reads txtDesde, txtHasta and
     * txtCantdias and writes the rest, so all must be created before it runs.
     */
    public static JTextField txtAdelantoDolar;
    public static JTextField txtCantdias;
    public static JTextField txtComiCobros;
    public static JTextField txtComiVentas;
    public static JTextField txtComixUtilidad;
    public static JTextField txtDescuentoxatraso;
    public static JFormattedTextField txtDesde;
    public static JTextField txtDeuda;
    public static JFormattedTextField txtHasta;
    public static JTextField txtMonextra;
    public static JTextField txtMonferiado;
    public static JTextField txtOtrosdescuentos;
    public static JTextField txtSueldo;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComisionGuarani;
    public static JTextField txtTotcomision;
    public static JTextField txtTotferiado;
    public static JTextField txtTothextra;
    /**
     * Shared helper used for trimming, rounding to text, number formatting, parsing and the
     * calculaPor share computations throughout calLiquidacion.
     */
    public static utGen ut = new utGen();
    
    /**
     * Employee being settled; calLiquidacion reads it without a null check, so it must be assigned
     * before every call.
     */
    public static EmpleadoVO emp;
    /**
     * Collection commission settings, loaded once when the class is initialised; later changes in
     * the database are not seen until the class is loaded again.
     */
    public static InteresVO inte = DAOInteres.buscaInt();
    /**
     * Running totals kept as static fields so they stay readable after calLiquidacion returns; the
     * method zeroes them at its start, holiday totals just before the holiday loop.
     */
    public static double tothoraextra = 0;
    public static double totminutoextra = 0;
    public static double montohoraextra = 0;
    public static double tothoraferiado = 0;
    public static double totminferiado = 0;
    public static double montohoraferiado = 0;
    public static double totminatraso = 0;
    public static double totmontoatraso = 0;
    /**
     * Sales, cost, profit and profit-share totals from the last run; calLiquidacion resets them to
     * 0 and fills them in its profit-share section.
     */
    public static double totpventas;
    public static double totpcosto;
    public static double totutilidad;
    public static double totcomiuti;
    public static double saldocomiuti;
    public static double totcantitems;
    /**
     * Control-panel configuration loaded once at class initialisation; supplies the per-minute
     * lateness rate and the company code compared against 53.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    /**
     * Recomputes the whole settlement for the static emp; the empleado argument only filters the
     * clock-record query, while sales, advances and instalments use emp's own codes, so both must
     * refer to the same person.
     */
    public static void calLiquidacion(int empleado) {
        // Zeroing first matters because the totals are static and would otherwise add onto the
        // figures from the previous employee or range.
        tothoraextra = 0;
        totminatraso = 0;
        totmontoatraso = 0;
        totminutoextra = 0;
        montohoraextra = 0;
        totpventas = 0;
        totpcosto = 0;
        totutilidad = 0;
        totcomiuti = 0;
        saldocomiuti = 0;
        totcantitems = 0;
        //LISTA LAS MARCACIONES SIN LIQUIDAR
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_feriado, "
                + "mc_horaextra, mc_ingmin, mc_salmin,"
                + "(select count(jus_codigo) from justificacion where mc_empleado = jus_empleado and mc_fecha = jus_fechajustificada) "
                + "as mc_justificacion from marcaciones "
                + "where mc_empleado =" + empleado + " and mc_liquidado = 0 and trim(mc_horaextra)<> '' "
                + "and to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy')";
        // Loads clock records that are not yet settled, have a non-blank overtime value and fall
        // in the date range; each row also carries the number of justifications for that employee
        // and day.
        List<MarcacionesVO> lism = DAOMarcacion.busLisMarcacion(sql);
        // Overtime is kept as text of the form "H - M", split on " - "; a value without that
        // separator makes hora[1] fail with an index error.
        for (MarcacionesVO m : lism) {
            String hora[] = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            tothoraextra = tothoraextra + horaex;
            totminutoextra = totminutoextra + minex;
        }
        // Hours and minutes are priced separately: with hours 3, minutes 30 and an hourly rate of
        // 6000, the amount is 3*6000 + (6000/60)*30 = 21000.
        if (tothoraextra >= 0) {
            montohoraextra = tothoraextra * emp.getHoraextra();
            if (totminutoextra > 0) {
                double valorminutohoraextra = emp.getHoraextra() / 60;
                montohoraextra = montohoraextra + (valorminutohoraextra * totminutoextra);
            }
        }
        // A result of a single character gets a leading zero so the field reads like a clock
        // value; two or more characters are kept as they are.
        String tothorex = String.valueOf(ut.redondeo(tothoraextra));
        if (tothorex.length() == 1) {
            tothorex = "0" + tothorex;
        }
        String totminex = String.valueOf(ut.redondeo(totminutoextra));
        if (totminex.length() == 1) {
            totminex = "0" + totminex;
        }
        txtTothextra.setText(tothorex + ":" + totminex + ":00");
        txtMonextra.setText(ut.cambDecimal(montohoraextra));
        // Holiday totals are reset here rather than at the top, just before they are summed.
        montohoraferiado = 0;
        tothoraferiado = 0;
        totminferiado = 0;
        // Second pass over the same list: only records flagged as holiday count, so their hours
        // appear both in overtime and here, priced at the holiday rate.
        for (MarcacionesVO m : lism) { //RECORRE LISTA DE MARCACIONES SIN  LIQUIDAR
            if (m.getMc_feriado() == 1) { // solo las marcaciones en feriado

                String hora[] = m.getMc_horaextra().split(" - ");

                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                tothoraferiado = tothoraferiado + horaex;
                totminferiado = totminferiado + minex;
            }
        }
        // redondeo already returns text here, so no String.valueOf is needed, unlike the overtime
        // formatting above.
        String tothorfer = ut.redondeo(tothoraferiado);
        if (tothorfer.length() == 1) {
            tothorfer = "0" + tothorfer;
        }
        String totminfer = ut.redondeo(totminferiado);
        if (totminfer.length() == 1) {
            totminfer = "0" + totminfer;
        }
        // Unlike the overtime block, nothing is charged unless there is at least one whole holiday
        // hour; minutes alone leave montohoraferiado at 0.
        if (tothoraferiado > 0) {
            montohoraferiado = tothoraferiado * emp.getFeriadocosto();
            if (totminferiado > 0) {
                double valorminhorferiado = emp.getFeriadocosto() / 60;
                montohoraferiado = montohoraferiado + (valorminhorferiado * totminferiado);
            }
        }
        // Shown as hours:minutes:00 in the same padded form as the overtime field.
        txtTotferiado.setText(tothorfer + ":" + totminfer + ":00");
        txtMonferiado.setText(ut.cambDecimal(montohoraferiado));
        // Lateness counts only days with no justification; early-arrival and early-leave minutes
        // are both stored as "H - M" and converted to minutes.
        for (MarcacionesVO m : lism) {
            // Example: ingmin "0 - 15" and salmin "1 - 05" on an unjustified day add 15 + 65 = 80
            // minutes.
            if (ut.trim(m.getMc_ingmin()).length() > 0 && m.getMc_justificacion() == 0) {
                String hora[] = m.getMc_ingmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                totminatraso = totminatraso + (horaex * 60);
                totminatraso = totminatraso + minex;
            }
            if (ut.trim(m.getMc_salmin()).length() > 0 && m.getMc_justificacion() == 0) {
                String salhora[] = m.getMc_salmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(salhora[0]));
                int minex = Integer.parseInt(ut.trim(salhora[1]));
                totminatraso = totminatraso + (horaex * 60);
                totminatraso = totminatraso + minex;
            }
        }
        // The discount is plain minutes times the configured per-minute rate; with 80 minutes and
        // a rate of 500 it is 40000.
        if (totminatraso > 0) {
            totmontoatraso = totminatraso * conf.getPc_multxmin();
        }
        txtDescuentoxatraso.setText(ut.cambDecimal(totmontoatraso));
        // Base query for the employee's sales in the date range; the seller filter is appended
        // below, depending on company and work type.
        String sql2 = "select * from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') ";

        // For company code 66, work type 0 filters by ven_vendedor and type 1 by ven_guia; any
        // other type adds no person filter here.
        if (Conexion.getConf().getPc_empresa() == 66) {
            if (emp.getEmp_tiptrabajo() == 0) {
                sql2 = sql2 + " and ven_vendedor = " + emp.getCodigo() + " ";
            } else if (emp.getEmp_tiptrabajo() == 1) {
                sql2 = sql2 + " and ven_guia = " + emp.getCodigo() + " ";
            }
        } else {
            sql2 = sql2 + " and ven_vendedor =" + emp.getCodigo() + " ";
        }
        // Only confirmed, not deleted and not yet settled sales are counted.
        sql2 = sql2 + " and ven_liquidacion =0 and ven_confirmado = 1 and ven_borrado = 0";
        // totalcomision gathers every commission for the net total, totalcomiventas only the sales
        // part shown in txtComiVentas, and totcomicontado and totcomicredito split employee-rate
        // commission by payment type.
        double totalventas = 0;
        double totalcomision = 0;
        double totalcomiventas = 0;
        double totcomicontado = 0, totcomicredito = 0;
        List<VentacabVO> lis = DAOVenta.listaVentaSql(sql2);
        for (VentacabVO ven : lis) {
            // praVenta is called with the client's cedula; its result picks between the
            // pracomision rates and the ordinary rates for every line of this sale.
            boolean prVenta = praVenta(ven.getCliente().getCedula());
            // Every listed sale adds to totalventas, even one whose type the employee does not
            // earn commission on.
            totalventas = totalventas + ven.getTotal();
            // Commission applies to type 1 only if the employee has ventacontado set, and to types
            // 2 or 3 only with ventacredito set.
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {
                // Comision type 1 pays a fixed amount per unit sold: the sum of det_cantidad for
                // the sale times emp_comivfijocont; 4 units at 2000 add 8000.
                if (emp.getComisiontipo() == 1) {
                    try {
                        // On a query error a message is shown and logged, and the loop goes on
                        // with the next sale; finally always releases the shared connection.
                        DB.conecta();
                        String sqlsum = "select SUM(det_cantidad) as total from ventadet where det_nro =" + ven.getCodigo();
                        DB.executeSQLQuery(sqlsum);
                        if (DB.resultset.next()) {
                            totalcomision = totalcomision + (emp.getEmp_comivfijocont() * DB.resultset.getDouble("total"));
                            totalcomiventas = totalcomiventas + (emp.getEmp_comivfijocont() * DB.resultset.getDouble("total"));
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error al buscar itenes");
                        ut.errorTxt("error al buscar itenes", "form liquidacion");
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                } else {
                    String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join "
                            + "categorias on cat_cod = pro_categoria   where det_nro =" + ven.getCodigo();
                    // Detail lines come joined with their product and category so that category
                    // rates are available for each line.
                    List<VentadetVO> lis2 = DAOVenta.listaDetalleSQL(sql3);
                    for (VentadetVO det : lis2) {
                        double precio = 0;

                        // Price type 1 uses the product's current venta2 price instead of the
                        // price recorded on the sale line.
                        if (emp.getPreciotipo() == 1) {
                            precio = det.getProducto().getVenta2();
                        } else {
                            precio = det.getPrecioventa();
                        }
                        // The line amount is unit price times quantity: 10000 * 3 gives 30000.
                        precio = precio * det.getCantidad();

                        // Each line adds two shares: one at a category rate picked by payment
                        // type, praVenta result and work type (the "ex" rates when work type is
                        // not 0), and one at the employee's own rate for that case.
                        if (ven.getTipoventa() == 1) {
                            if (prVenta) {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                                }
                                // The employee-rate share also feeds totcomicontado, which is not
                                // used again in this method.
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getEmp_comivpracont());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getEmp_comivpracont());
                                totcomicontado = totcomicontado + ut.calculaPor(precio, emp.getEmp_comivpracont());
                            }
                            else {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getComivcontado());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getComivcontado());
                                totcomicontado = totcomicontado + ut.calculaPor(precio, emp.getComivcontado());
                            }
                        } else {
                            // Sale types 2 and 3 take the credit variants of the same rate choice.
                            if (prVenta) {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getEmp_comivpracred());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getEmp_comivpracred());
                                totcomicredito = totcomicredito + ut.calculaPor(precio, emp.getEmp_comivpracred());
                            }
                            else {
                                if (emp.getEmp_tiptrabajo() == 0) {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                                } else {
                                    totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                                    totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                                }
                                totalcomision = totalcomision + ut.calculaPor(precio, emp.getComivcredito());
                                totalcomiventas = totalcomiventas + ut.calculaPor(precio, emp.getComivcredito());
                                totcomicredito = totcomicredito + ut.calculaPor(precio, emp.getComivcredito());
                            }
                        }
                    }
                }
            }
        }
        // desc combines calculaPor shares of descuentoVentasContado and descuentoVentasCredito at
        // the employee's cash and credit rates, and is taken off both commission totals.
        double desc = ut.calculaPor(descuentoVentasContado(), emp.getComivcontado()) - ut.calculaPor(descuentoVentasCredito(), emp.getComivcredito());
        totalcomiventas = totalcomiventas - desc;
        totalcomision = totalcomision - desc;
        // cantcobro stays 0 unless the employee is a collector, so txtComiCobros then shows zero.
        double cantcobro = 0;

        if (emp.getCobrador() == 1) {
            // Interest type 1 pays the intcobrador share of the summed amounts collected; any
            // other type pays a fixed montocobrador for each collection.
            if (inte.getTipIcobro() == 1) {
                try {
                    DB.conecta();
                    // Collections count when they are unsettled, of payment type 4 or 5, in the
                    // date range, and from clients assigned to this collector.
                    String sqlcob = "select sum(pven_montorgs) as suma from pagoventa left join clientes on "
                            + "pven_cliente = cli_cedula where cli_cobrador = " + emp.getCodigo()
                            + " and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"
                            + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                            + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                    DB.executeSQLQuery(sqlcob);
                    if (DB.resultset.next()) {
                        cantcobro = cantcobro + ut.calculaPor(DB.resultset.getDouble("suma"), inte.getIntcobrador());
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                    ut.errorTxt("Error al buscar comision cobros " + e, " fromulario liquidacion");
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                // Collection commission goes only into the grand total, not into totalcomiventas.
                totalcomision = totalcomision + cantcobro;
            } else {
                try {
                    DB.conecta();
                    String sqlcob = "select count(pven_nro) as cantidad from pagoventa left join clientes on pven_cliente "
                            + "= cli_cedula where cli_cobrador = " + emp.getCodigo()
                            + " and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('" + literal(txtDesde.getText())
                            + "', 'dd/MM/yyyy') and to_timestamp('" + literal(txtHasta.getText())
                            + "', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                    DB.executeSQLQuery(sqlcob);
                    if (DB.resultset.next()) {
                        // Count times fixed amount: 12 collections at 1500 give 18000.
                        cantcobro = DB.resultset.getInt("cantidad") * (inte.getMontocobrador());
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                    ut.errorTxt("Error al buscar comision cobros " + e, " fromulario liquidacion");
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }
                totalcomision = totalcomision + cantcobro;
            }
        }
        // Loan deduction: unpaid, unsettled instalments of non-deleted credits where the
        // employee's cedula is the client.
        double totprestamos = 0;
        try {
            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota "
                    + "left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            // The lower date bound is fixed and the upper is txtHasta, so overdue instalments from
            // earlier periods are included too.
            sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and "
                    + "to_timestamp('" + literal(txtHasta.getText())
                    + "', 'dd/MM/yyyy') and vcta_cliente = '" + literal(emp.getNumced())
                    + "' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            // monedacuota ends up holding the currency of the last row read, and that value is
            // used to convert the whole sum.
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // For company code 53 no instalment is added, so the loan deduction stays 0.
                if (conf.getPc_empresa() != 53) {
                    // Each instalment adds what is still owed: total quota minus what has already
                    // been delivered.
                    totprestamos = totprestamos + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
                }
            }
            // The sum goes through aGuarani with the instalment currency and then through aCambio
            // with the employee's currency.
            totprestamos = aCambio(aGuarani(totprestamos, monedacuota), emp.getMoneda());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            ut.errorTxt("Error al buscar prestamos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        // Advances with ad_tipo 0 in the range, unsettled and not deleted, summed; a null SUM is
        // read as 0 by getDouble.
        double totadelanto = 0;
        try {
            DB.conecta();
            String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo()
                    + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                    + "between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                    + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and ad_tipo = 0";
            DB.executeSQLQuery(sql5);
            if (DB.resultset.next()) {
                totadelanto = totadelanto + DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ut.errorTxt(e.getStackTrace() + " Error al buscar adelantos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        // The same query with ad_tipo 1 gives the other-discounts total.
        double tototrosdescuentos = 0;
        try {
            DB.conecta();
            String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo()
                    + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') "
                    + "between to_timestamp('" + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                    + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') and ad_tipo = 1";
            DB.executeSQLQuery(sql5);
            if (DB.resultset.next()) {
                tototrosdescuentos = tototrosdescuentos + DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
            ut.errorTxt(e.getStackTrace() + " Error al buscar adelantos" + e, " fromulario liquidacion");
            e.printStackTrace();
        }
        //ACA LO UTILIDAD POR PORCENTAJE
        String sql4 = "select * from ventacab left join  empleado on ven_guia = emp_nro where "
                + "to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
                + literal(txtDesde.getText()) + "', 'dd/MM/yyyy') and to_timestamp('"
                + literal(txtHasta.getText()) + "', 'dd/MM/yyyy') ";
        // Same filter as the commission query, except that work type 3 also selects by ven_guia
        // here.
        if (Conexion.getConf().getPc_empresa() == 66) {
            if (emp.getEmp_tiptrabajo() == 0) {
                sql4 = sql4 + " and ven_vendedor =" + emp.getCodigo() + " ";
            } else if (emp.getEmp_tiptrabajo() == 1 || emp.getEmp_tiptrabajo() == 3) {
                sql4 = sql4 + " and ven_guia =" + emp.getCodigo() + " ";
            }
        } else {
            sql4 = sql4 + " and ven_vendedor =" + emp.getCodigo() + " ";
        }
        // Same status filter as the sales commission query, but the list is loaded through
        // listaVentaSql rather than DAOVenta.listaVentaSql.
        sql4 = sql4 + " and ven_liquidacion =0 and ven_confirmado = 1 and  ven_borrado = 0";
        double totalporcentajeutilidad = 0;
        double totalutilidad = 0;
        // Profit share: for each eligible sale, margin per line times quantity, paid at the
        // employee's emp_porcxutilidad rate.
        List<VentacabVO> lis2 = listaVentaSql(sql4);
        for (VentacabVO ven : lis2) {
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {
                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join "
                        + "categorias on cat_cod = pro_categoria   where det_nro =" + ven.getCodigo();
                List<VentadetVO> lis3 = DAOVenta.listaDetalleSQL(sql3);

                for (VentadetVO det : lis3) {
                    double precio = 0;
                    double compra = det.getProducto().getCostototal();
                    precio = det.getPrecioventa();
                    // Items, sales and cost totals are kept in static fields for use after the
                    // method returns.
                    totcantitems = totcantitems + det.getCantidad();
                    totpventas = totpventas + precio * det.getCantidad();
                    totpcosto = totpcosto + compra * det.getCantidad();
                    // For company 66 and work type 0, the guide's ven_porcentajeguia share of the
                    // unit margin is taken off the price first: price 12000, cost 8000, guide rate
                    // 10 leaves a margin of 3600 if calculaPor(4000, 10) gives 400.
                    if (Conexion.getConf().getPc_empresa() == 66 && emp.getEmp_tiptrabajo() == 0) {
                        double utilididadaux = precio - compra;
                        double porcentajeguia = ut.calculaPor(utilididadaux, ven.getVen_porcentajeguia());
                        precio = precio - porcentajeguia;
                    }
                    // Line profit is unit margin times quantity; a price below cost gives a
                    // negative profit and a negative share.
                    precio = (precio - compra) * det.getCantidad();
                    double porcentaje = emp.getEmp_porcxutilidad();
                    // Work type 3 earns 5 points less: a rate of 20 becomes 15.
                    if (emp.getEmp_tiptrabajo() == 3) {
                        porcentaje = porcentaje - 5;
                    }
                    totalporcentajeutilidad = totalporcentajeutilidad + (ut.calculaPor(precio, porcentaje));
                    totalutilidad = totalutilidad + precio;
                }
            }
        }
        // saldocomiuti is the profit left after the share paid out.
        totutilidad = totalutilidad;
        totcomiuti = totalporcentajeutilidad;
        saldocomiuti = totutilidad - totcomiuti;
        txtComixUtilidad.setText(ut.cambDecimal(totalporcentajeutilidad));
        txtAdelantoDolar.setText(ut.cambDecimal(totadelanto));
        txtDeuda.setText(ut.cambDecimal(totprestamos));
        txtComiVentas.setText(ut.cambDecimal(totalcomiventas));
        txtComiCobros.setText(ut.cambDecimal(cantcobro));
        // Salary type 0 uses the fixed sueldo; any other type multiplies txtCantdias by the daily
        // wage, and a non-integer txtCantdias throws NumberFormatException.
        if (emp.getEmp_tipsalario() == 0) {
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
        } else {
            int cantdias = Integer.parseInt(txtCantdias.getText());
            txtSueldo.setText(ut.cambDecimal(cantdias * emp.getEmp_sueldoxdia()));
        }
        // The profit share is added to totalcomision only after txtComiVentas has been filled, so
        // it shows in txtTotcomision but not in the sales commission field.
        totalcomision = totalcomision + totalporcentajeutilidad;
        txtTotcomision.setText(ut.cambDecimal(totalcomision));
        // The field named for total commission is filled with totalventas, the sum of all listed
        // sales.
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalventas));
        txtOtrosdescuentos.setText(ut.cambDecimal(tototrosdescuentos));
        // Net pay = commissions + salary read back from txtSueldo − (loans + advances + other
        // discounts + lateness), e.g. 500000 + 2000000 − (300000 + 100000 + 0 + 40000) = 2060000.
        txtTotalCobrar.setText(ut.cambDecimal(totalcomision + ut.cambNumero(txtSueldo.getText())
                - (totprestamos + totadelanto + tototrosdescuentos + totmontoatraso)));
    }

    /**
     * Doubles every single quote so typed text stays inside a quoted SQL literal: O'Hara becomes
     * O''Hara; null is returned as null.
     */
    private static String literal(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }
}
