/*
 * Calculates a salary settlement for one employee over the date range typed into txtDesde and
 * txtHasta, and shows each part in its own text field. calLiquidacion reads the employee's
 * unsettled attendance marks, confirmed sales, collections, unpaid installments and advances. It
 * turns them into amounts using rates from the employee record (emp), the interest settings (inte)
 * and the control panel settings (conf). It then writes every partial result and a final amount to
 * collect into the dialog's fields. emp and both date fields must be set before the method runs,
 * because every query and rate depends on them.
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
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The dialog receives the employee, security and cancellation callbacks through these interfaces.
 * The calculation reads emp, so emp must be assigned before calLiquidacion is called.
 */
public class FormLiquidacionSalariosGrupos extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad,
        InterfaceAnulacion {
    
     
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtCantdias;
    private javax.swing.JTextField txtComiCobros;
    private javax.swing.JTextField txtComiVentas;
    private javax.swing.JTextField txtComixUtilidad;
    private javax.swing.JTextField txtDescuentoxatraso;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtMonextra;
    private javax.swing.JTextField txtMonferiado;
    private javax.swing.JTextField txtOtrosdescuentos;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotcomision;
    private javax.swing.JTextField txtTotferiado;
    private javax.swing.JTextField txtTothextra;
    /**
     * inte and conf are fetched once, when the dialog is built, so changes to those settings made
     * while it is open are not seen by the calculation.
     */
    private utGen ut = new utGen();
    private EmpleadoVO emp;
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Running totals for overtime; calLiquidacion resets them at its start, so repeated runs do
     * not add up.
     */
    private double tothoraextra = 0;
    private double totminutoextra = 0;
    private double montohoraextra = 0;
    
    /**
     * Holiday totals; these are reset just before the holiday loop, not at the top of
     * calLiquidacion.
     */
    private double tothoraferiado = 0;
    private double totminferiado = 0;
    private double montohoraferiado = 0;
    
    
    
    /**
     * Late minutes, and the deduction derived from them; the deduction stays 0 when no late
     * minutes are found.
     */
    private double totminatraso = 0;
    private double totmontoatraso = 0;
    
        /**
         * Totals from the profit pass over sales lines, kept as fields so other members can read
         * them after calLiquidacion finishes.
         */
        private double totpventas ;
 private double totpcosto ;
 private double totutilidad ;
 private double totcomiuti ;
 private double saldocomiuti ;
 private double totcantitems ;
   
    private PanControlVO conf = DAOPanControl.busca();
   
    /**
     * Keeps only digits and '/' from the formatted field, so blanks or mask characters left in the
     * mask are removed. The result is fed to to_timestamp with the 'dd/MM/yyyy' pattern in every
     * query.
     */
    private String fechaSql(javax.swing.JFormattedTextField campo) {
        return campo.getText().replaceAll("[^0-9/]", "");
    }

    /**
     * empleado only filters the attendance query; every later query and rate uses emp instead.
     */
    private void calLiquidacion(int empleado){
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
        // Both bounds are inclusive in every BETWEEN below.
        String fechaDesde = fechaSql(txtDesde);
        String fechaHasta = fechaSql(txtHasta);
        // Only unsettled marks with a non-blank mc_horaextra are read; mc_justificacion counts the
        // justifications for that employee and day, and the late-minute loop uses it.
        String sql = "select mc_fecha, mc_inghora1, mc_salhora1, mc_feriado, mc_horaextra, mc_ingmin, mc_salmin,(select count(jus_codigo) from justificacion where mc_empleado = jus_empleado and mc_fecha = jus_fechajustificada) as mc_justificacion from marcaciones where mc_empleado ="+empleado+" and mc_liquidado = 0 and trim(mc_horaextra)<> '' and to_timestamp(mc_fecha, 'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy')";
        
        List<MarcacionesVO>lism = DAOMarcacion.busLisMarcacion( sql);
        for(MarcacionesVO m : lism){
            // mc_horaextra holds hours and minutes split by " - ". For example "2 - 30" gives 2
            // hours and 30 minutes; a value without the separator would fail on hora[1].
            String[] hora = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            // Minutes are summed on their own and never carried into hours, so 40 + 35 minutes is
            // shown as 75 minutes.
            tothoraextra = tothoraextra+horaex;
            totminutoextra = totminutoextra + minex;
        }
        
        if(tothoraextra >=0){
            // Whole hours are paid at the hourly overtime rate, and minutes at one sixtieth of it.
            // With a rate of 6000, 2 h 30 min gives 2·6000 + 100·30 = 15000.
            montohoraextra = tothoraextra * emp.getHoraextra();
            if(totminutoextra >0){
                double minutohoraex= emp.getHoraextra()/60;
                montohoraextra = montohoraextra + (minutohoraex * totminutoextra);
            }
        }
        
        // A single-character result is padded with a leading zero, so 5 becomes "05" for the
        // hh:mm:00 display.
        String tothorex =  String.valueOf(ut.redondeo(tothoraextra));
        if( tothorex.length() == 1){
        
            tothorex = "0"+tothorex;
        
        }
        
        String totminex =  String.valueOf(ut.redondeo(totminutoextra));
        if( totminex.length() == 1){
        
            totminex = "0"+totminex;
        
        }
        txtTothextra.setText(tothorex+":"+totminex+":00");
        txtMonextra.setText(ut.cambDecimal(montohoraextra));
        
        montohoraferiado = 0;
        tothoraferiado = 0;
        totminferiado = 0;
        
        // Holiday time is taken from the same mc_horaextra values, but only for marks with
        // mc_feriado equal to 1. Those rows were also counted in the overtime totals above.
        for(MarcacionesVO m : lism){
            
            if(m.getMc_feriado() == 1){
                  String[] hora = m.getMc_horaextra().split(" - ");
            int horaex = Integer.parseInt(ut.trim(hora[0]));
            int minex = Integer.parseInt(ut.trim(hora[1]));
            tothoraferiado = tothoraferiado+horaex;
            totminferiado = totminferiado + minex;
            }
        
        }
        
          String tothorfer =  ut.redondeo(tothoraferiado);
        if( tothorfer.length() == 1){
        
            tothorfer = "0"+tothorfer;
        
        }
        
        String totminfer =  ut.redondeo(totminferiado);
        if( totminfer.length() == 1){
        
            totminfer = "0"+totminfer;
        
        }
        // Holiday pay uses the same whole-hours-plus-minutes rule as overtime, but with
        // emp.getFeriadocosto() as the hourly rate; it stays 0 when there are no whole holiday
        // hours.
        if(tothoraferiado >0){
            montohoraferiado = tothoraferiado * emp.getFeriadocosto();
            if(totminferiado >0){
                double minutohoraex= emp.getFeriadocosto()/60;
                montohoraferiado = montohoraferiado + (minutohoraex * totminferiado);
            }
        }
        
        txtTotferiado.setText(tothorfer+":"+totminfer+":00");
        txtMonferiado.setText(ut.cambDecimal(montohoraferiado));
        
        
        for(MarcacionesVO m : lism){
            // Late arrival (mc_ingmin) and early leave (mc_salmin) add up only on days with no
            // justification. Both use the "h - m" format, converted to minutes.
            if( ut.trim(m.getMc_ingmin()).length() > 0 && m.getMc_justificacion() == 0){
                String[] hora = m.getMc_ingmin().split(" - ");
                int horaex = Integer.parseInt(ut.trim(hora[0]));
                int minex = Integer.parseInt(ut.trim(hora[1]));
                
                // For example, an arrival of "0 - 15" and a leave of "1 - 05" add 15 + 65 = 80
                // minutes.
                totminatraso += horaex * 60;
                totminatraso += minex;
                
            }
            
            
             if( ut.trim(m.getMc_salmin()).length() > 0 && m.getMc_justificacion() == 0){
                String[] salhora = m.getMc_salmin().split(" - ");
                 int horaex = Integer.parseInt(ut.trim(salhora[0]));
                int minex = Integer.parseInt(ut.trim(salhora[1]));
                
                totminatraso += horaex * 60;
                totminatraso += minex;
                
            }
            
        
        
        }
        
        if(totminatraso > 0){
            
            // The deduction is minutes times conf.getPc_multxmin(), so 80 minutes at 500 gives
            // 40000.
            totmontoatraso = totminatraso * conf.getPc_multxmin();
        
        }
        
        
        txtDescuentoxatraso.setText(ut.cambDecimal(totmontoatraso));
        
         // First sales pass: confirmed, unsettled, not-deleted sales in the range that belong to
         // this employee, used for sales commission and the gross sales total.
         String sql2 = "select * from ventacab where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') ";
        
        // When the configured company code is 66, the employee column depends on the work type:
        // seller column for type 0, guide column for type 1. Otherwise the seller column is always
        // used.
        if(Conexion.getConf().getPc_empresa() == 66){
        
            if(emp.getEmp_tiptrabajo() == 0){
            
                sql2 = sql2+" and ven_vendedor = "+emp.getCodigo()+ " ";
            
            }else if(emp.getEmp_tiptrabajo() == 1){
                sql2 = sql2+ " and ven_guia = "+emp.getCodigo()+ " ";
            }
        
        }else{
        
            sql2 = sql2+" and ven_vendedor ="+emp.getCodigo()+ " ";
        
        }
         
        sql2 = sql2 + " and ven_liquidacion =0 and ven_confirmado = 1 and ven_borrado = 0";
        
        double totalventas = 0;
        double totalcomision = 0;
        double totalcomiventas = 0;
        double totcomicontado = 0;
        double totcomicredito = 0;
        boolean prVenta = false;
        List<VentacabVO> lis = DAOVenta.listaVentaSql(sql2);
        for (VentacabVO ven : lis) {
            // The praVenta result for the sale's client chooses between the "pra" commission
            // columns and the normal ones for every line of that sale.
            prVenta = praVenta(ven.getCliente().getCedula());
            // Every sale in the list adds to the gross total, even when the employee gets no
            // commission for its sale type.
            totalventas += ven.getTotal();
            // Commission only applies when the sale type is enabled for the employee: type 1 needs
            // cash sales enabled, and types 2 or 3 need credit sales enabled.
            if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {

                // With commission type 1, pay is a fixed amount per unit sold: emp_comivfijocont
                // times the summed det_cantidad. For example, 4 units at 500 add 2000.
                if(emp.getComisiontipo() == 1){
                
                     try {
                DB.conecta();
                String sqlsum = "select SUM(det_cantidad) as total from ventadet where det_nro ="+ven.getCodigo();
                DB.executeSQLQuery(sqlsum); 
                     if(DB.resultset.next()){
                    totalcomision = totalcomision + (emp.getEmp_comivfijocont()* DB.resultset.getDouble("total"));
                    totalcomiventas = totalcomiventas + (emp.getEmp_comivfijocont()* DB.resultset.getDouble("total"));
                }
                
                 
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar itenes");
                ut.errorTxt("error al buscar itenes", "form liquidacion");
                e.printStackTrace();
                
            } finally {
                // The connection is closed even when the sum fails, and the loop then goes on with
                // the next sale.
                DB.desconecta();
            }
                }else{
                
                // The detail query joins product and category so each line carries its category's
                // commission rates.
                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join categorias on cat_cod = pro_categoria   where det_nro ="+ven.getCodigo();
                List<VentadetVO> lis2 = DAOVenta.listaDetalleSQL(sql3);
                for (VentadetVO det : lis2) {
                    double precio = 0;
                    // Price type 1 uses the product's venta2 price instead of the price actually
                    // recorded on the line. The chosen price is then multiplied by the quantity.
                    if (emp.getPreciotipo() == 1) {
                        precio = det.getProducto().getVenta2();
                    } else {
                        precio = det.getPrecioventa();
                    }
                    precio = precio * det.getCantidad();
                    
                    // Sale type 1 uses the cash columns; every other commissionable type (2 or 3)
                    // uses the credit columns below.
                    if(ven.getTipoventa() == 1){
                                        if (prVenta) {
                        // Work type 0 uses the category's base column, and any other type uses the
                        // "ex" column. The employee's own rate is then added on top, so each line
                        // earns two rates.
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomision());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisionex());
                        }
                        totalcomision = totalcomision+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                        totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                        // totcomicontado and totcomicredito split the employee's own rate by sale
                        // type. They are not shown or used later in this method.
                        totcomicontado = totcomicontado+ ut.calculaPor(precio, emp.getEmp_comivpracont());
                    } else {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comision());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisionex());
                        }
                        
                        totalcomision = totalcomision+  ut.calculaPor(precio, emp.getComivcontado());
                        totalcomiventas = totalcomiventas+  ut.calculaPor(precio, emp.getComivcontado());
                        totcomicontado = totcomicontado+  ut.calculaPor(precio, emp.getComivcontado());
                    }
                    
                    }else{
                    
                            if (prVenta) {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncre());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_pracomisioncreex());
                        }
                        totalcomision = totalcomision+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                        totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                        totcomicredito = totcomicredito+ ut.calculaPor(precio, emp.getEmp_comivpracred());
                    } else {
                        if (emp.getEmp_tiptrabajo() == 0) {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                             totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncre());
                        } else {
                            totalcomision = totalcomision + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                            totalcomiventas = totalcomiventas + ut.calculaPor(precio, det.getProducto().getCategoria().getCat_comisioncreex());
                        }
                        
                         totalcomision = totalcomision+ ut.calculaPor(precio, emp.getComivcredito());
                         totalcomiventas = totalcomiventas+ ut.calculaPor(precio, emp.getComivcredito());
                         totcomicredito = totcomicredito+ ut.calculaPor(precio, emp.getComivcredito());
                    }
                    
                    }

                }
                
                }
                
             
            }

        }
        
        
        // The employee's cash rate is applied to descuentoVentasContado() and the credit rate to
        // descuentoVentasCredito(). The cash part minus the credit part is then taken from both
        // commission totals.
        double desc = (ut.calculaPor(descuentoVentasContado(), emp.getComivcontado()))-(ut.calculaPor(descuentoVentasCredito(), emp.getComivcredito()));
        
        totalcomiventas = totalcomiventas-desc;
        totalcomision = totalcomision - desc;

        double cantcobro = 0;
   
        // This if has no braces, so the whole inner if/else is its body: non-collectors skip
        // collection commission and cantcobro stays 0.
        if(emp.getCobrador() == 1)
               
               if(inte.getTipIcobro() == 1){
        
                  try {
                DB.conecta();
                // Collection type 1 pays a rate on the amount collected: calculaPor of the summed
                // pven_montorgs for unsettled type 4 or 5 payments from clients assigned to this
                // collector.
                String sqlcob = "select sum(pven_montorgs) as suma from pagoventa left join clientes on pven_cliente = cli_cedula where cli_cobrador = "+emp.getCodigo()+" and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                DB.executeSQLQuery(sqlcob);
                if(DB.resultset.next()){
                          
                    cantcobro = cantcobro+ ut.calculaPor(DB.resultset.getDouble("suma"), inte.getIntcobrador());
                }
            } catch (Exception e) {
               JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                ut.errorTxt("Error al buscar comision cobros "+e, " fromulario liquidacion");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
              totalcomision = totalcomision+  cantcobro;
               }else{
               
                try {
                DB.conecta();
                // Any other collection type pays a fixed amount per payment, for example 12
                // payments times a montocobrador of 1000 gives 12000.
                String sqlcob = "select count(pven_nro) as cantidad from pagoventa left join clientes on pven_cliente = cli_cedula where cli_cobrador = "+emp.getCodigo()+" and to_timestamp(pven_fecha, 'dd/MM/yyyy')  between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and (pven_tipventa = 4 or pven_tipventa=5) and pven_liquidacion = 0";
                DB.executeSQLQuery(sqlcob);
                if(DB.resultset.next()){
               
                    cantcobro =  DB.resultset.getInt("cantidad") * inte.getMontocobrador();
                }
            } catch (Exception e) {
               JOptionPane.showMessageDialog(null, "Error al buscar comision cobros");
                ut.errorTxt("Error al buscar comision cobros "+e, " fromulario liquidacion");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
              totalcomision = totalcomision+  cantcobro;
               }
               
              
               
           
        
      

        // Loans are the employee's own unpaid, unsettled installments, found through their cedula
        // as the client. Installments from a fixed early date up to fechaHasta are included, so
        // overdue ones from earlier periods still count.
        double totprestamos = 0;
         int monedacuota = 0;
            try {
                DB.conecta();
                String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
                sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') and vcta_cliente = '"+emp.getNumced()+"' and vcta_liquidado = 0 and venc_borrado = 0";
                DB.executeSQLQuery(sql4);
                while (DB.resultset.next()) {
                    // Only the currency of the last row read is kept, and the whole sum is
                    // converted with it, through guaraníes, into the employee's currency.
                    monedacuota = DB.resultset.getInt("venc_moneda");
                    // When the configured company code is 53, the rows are still read but nothing
                    // is added, so the loan total stays 0.
                    if(conf.getPc_empresa() != 53){
                    totprestamos = totprestamos + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
                    }
                }
                
                totprestamos = aCambio(aGuarani(totprestamos, monedacuota), emp.getMoneda());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
              ut.errorTxt("Error al buscar prestamos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }
          
                 // adelanto rows are split by ad_tipo: type 0 is an advance and type 1 goes to
                 // other deductions. Both read unsettled, non-deleted rows in the range.
                 double totadelanto = 0;
                 double tototrosdescuentos = 0;
            try {
                DB.conecta();
                String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('" + fechaDesde + "', 'dd/MM/yyyy') and to_timestamp('" + fechaHasta + "', 'dd/MM/yyyy') and ad_tipo = 0";
                DB.executeSQLQuery(sql5);
                if (DB.resultset.next()) {
                    totadelanto = totadelanto + DB.resultset.getDouble("suma");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
                ut.errorTxt(e.getStackTrace()+" Error al buscar adelantos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }
            
            
              try {
                DB.conecta();
                String sql5 = "select sum(ad_monto) as suma from adelanto where ad_empleado = " + emp.getCodigo() + " and  ad_liquidado = 0 and ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') between to_timestamp('" + fechaDesde + "', 'dd/MM/yyyy') and to_timestamp('" + fechaHasta + "', 'dd/MM/yyyy') and ad_tipo = 1";
                DB.executeSQLQuery(sql5);
                if (DB.resultset.next()) {
                    tototrosdescuentos = tototrosdescuentos + DB.resultset.getDouble("suma");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar adelantos");
                ut.errorTxt(e.getStackTrace()+" Error al buscar adelantos"+e, " fromulario liquidacion");
                e.printStackTrace();
            }

        // Second sales pass, for profit commission. Under company code 66, work types 1 and 3 are
        // both matched on the guide column here.
        String sql4 = "select * from ventacab left join  empleado on ven_guia = emp_nro where to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"+fechaDesde+"', 'dd/MM/yyyy') and to_timestamp('"+fechaHasta+"', 'dd/MM/yyyy') ";
        
        if(Conexion.getConf().getPc_empresa() == 66){
        
            if(emp.getEmp_tiptrabajo() == 0){
            
                sql4 = sql4+" and ven_vendedor ="+emp.getCodigo()+ " ";
            
            }else if(emp.getEmp_tiptrabajo() == 1 || emp.getEmp_tiptrabajo() == 3){
                sql4 = sql4+ " and ven_guia ="+emp.getCodigo()+ " ";
            }
        
        }else{
            sql4 = sql4+" and ven_vendedor ="+emp.getCodigo()+ " ";
        
        }
        
        sql4 = sql4  + " and ven_liquidacion =0 and ven_confirmado = 1 and  ven_borrado = 0";

        double totalporcentajeutilidad = 0;
        double totalutilidad = 0;
     
        // This calls the local listaVentaSql, not the DAOVenta one used in the first pass.
        List<VentacabVO> lis2 = listaVentaSql(sql4);
        for (VentacabVO ven : lis2) {
           // The same sale-type check as the commission pass decides which sales count toward
           // profit.
           if ((ven.getTipoventa() == 1 && emp.getVentacontado() == 1) || ((ven.getTipoventa() == 2 || ven.getTipoventa() == 3) && emp.getVentacredito() == 1)) {


                String sql3 = "select * from ventadet left join productos on pro_codori = det_codprod left join categorias on cat_cod = pro_categoria   where det_nro ="+ven.getCodigo();
                List<VentadetVO> lis3 = DAOVenta.listaDetalleSQL(sql3);
                for (VentadetVO det : lis3) {
                    double precio = 0;
                    // Profit always uses the recorded line price and the product's total cost.
                    // Item count, sales and cost totals are only gathered for sales that pass the
                    // type check.
                    double compra = det.getProducto().getCostototal();
                
                    
                    precio =  det.getPrecioventa();
                    
                    totcantitems = totcantitems + det.getCantidad();
                    totpventas = totpventas +(precio*det.getCantidad());
                    totpcosto = totpcosto +(compra*det.getCantidad());
                    // Under company code 66, a seller (type 0) first gives up the sale's guide
                    // percentage of the unit margin, which lowers the price before profit is
                    // worked out.
                    if(Conexion.getConf().getPc_empresa() == 66){
                        if(emp.getEmp_tiptrabajo() == 0){
                        
                            double utilididadaux = precio- compra;
                            double porcentajeguia  = ut.calculaPor(utilididadaux, ven.getVen_porcentajeguia());
                            precio = precio-porcentajeguia;
                        }
                    }
                    // Line profit is unit margin times quantity, for example (100 − 60) · 3 = 120.
                    precio = (precio-compra)*det.getCantidad();
                  

                    double porcentaje = emp.getEmp_porcxutilidad();
                    // Work type 3 gets five points less than the employee's profit rate, for
                    // example 20 becomes 15.
                    if(emp.getEmp_tiptrabajo() == 3){
                        porcentaje = porcentaje-5;
                    }
                    
                    
                    totalporcentajeutilidad = totalporcentajeutilidad+ ut.calculaPor(precio, porcentaje);
                    totalutilidad = totalutilidad + precio;
                }

            }

        }
        
        totutilidad = totalutilidad;
        totcomiuti = totalporcentajeutilidad;
        // The remaining balance is the total profit minus the commission paid on it.
        saldocomiuti =totutilidad - totcomiuti;

        txtComixUtilidad.setText(ut.cambDecimal(totalporcentajeutilidad));
        txtAdelantoDolar.setText(ut.cambDecimal(totadelanto));
        txtDeuda.setText(ut.cambDecimal(totprestamos));
        txtComiVentas.setText(ut.cambDecimal(totalcomiventas));
        txtComiCobros.setText(ut.cambDecimal(cantcobro));
        // Salary type 0 is the fixed monthly salary. Any other type is days times the daily
        // salary, and parseInt throws if txtCantdias is empty or not a whole number.
        if (emp.getEmp_tipsalario() == 0) {
            txtSueldo.setText(ut.cambDecimal(emp.getSueldo()));
        } else {
            int cantdias = Integer.parseInt(txtCantdias.getText());
            txtSueldo.setText(ut.cambDecimal(cantdias * emp.getEmp_sueldoxdia()));
        }
        
        // The profit commission is added to the total only after the sales commission was shown,
        // so txtComiVentas leaves it out.
        totalcomision = totalcomision + totalporcentajeutilidad;
        txtTotcomision.setText(ut.cambDecimal(totalcomision));
        // This field receives the gross sales total, not a commission amount.
        txtTotalComisionGuarani.setText(ut.cambDecimal(totalventas));
        txtOtrosdescuentos.setText(ut.cambDecimal(tototrosdescuentos));
        // The amount to collect is total commission plus salary, minus loans, advances, other
        // deductions and the late deduction. The salary is read back from txtSueldo, so it must be
        // written just above.
        txtTotalCobrar.setText(ut.cambDecimal((totalcomision + (ut.cambNumero(txtSueldo.getText()))) - (totprestamos + totadelanto + tototrosdescuentos+ totmontoatraso)));
    
    }
    
}
