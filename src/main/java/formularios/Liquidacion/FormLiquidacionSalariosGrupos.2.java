/*
 * Gathers, for one salesperson and a date period, the figures needed to liquidate pay: confirmed
 * sales with their commissions, unpaid credit installments, salary advances and discounts. The
 * employee comes from txtCodemp (Enter looks it up) or from FormConempleado, and the period comes
 * from txtDesde and txtHasta as dd/MM/yyyy text. btnBusMarc runs the four searches in a fixed
 * order. Each search builds SQL from the period and emp, runs it, and writes its sums into text
 * fields and public amount fields; totalTotal follows and btnLiquidar is enabled. Rows are always
 * read from the static DB.resultset, so each search reads all its rows before the next query is
 * issued.
 */
package formularios.Liquidacion;

import Model.EmpleadoVO;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import View.FormConempleado;
import java.awt.event.KeyEvent;
import javax.swing.JOptionPane;
import jdbc.DB;

/**
 * Salary liquidation dialog for employee groups.
 */
public class FormLiquidacionSalariosGrupos extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    /**
     * Backs the sales table filled by buscarComision; each row holds 18 values in the order built
     * there, ending with a Boolean false.
     */
    private TableModel modeloComision = new TableModel();

    private utGen ut = new utGen();
    /**
     * The selected employee. The search button acts only while this is non-null with a positive
     * code, and every search query reads its code or numced, so it must be set before any search
     * runs.
     */
    private EmpleadoVO emp;

    /**
     * Parses the trimmed text as dd/MM/yyyy and formats it back, so the string placed in the SQL
     * is always rebuilt from a Date and contains only digits and slashes. A day typed without a
     * leading zero comes back zero-padded. Text that does not parse throws ParseException, which
     * the calling search catches, skipping that query. SimpleDateFormat is lenient by default, so
     * an out-of-range day rolls over into the next month instead of failing.
     */
    private String fechaSql(String texto) throws java.text.ParseException {
        java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("dd/MM/yyyy");
        return formato.format(formato.parse(texto.trim()));
    }
    private void txtCodempFocusGained(java.awt.event.FocusEvent evt) {
        txtCodemp.selectAll();
    }

    /**
     * An empty field becomes "0", so later parseInt calls on this field see a number rather than
     * empty text; the key handler then skips the lookup because 0 is not positive.
     */
    private void txtCodempFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCodemp.getText().length() == 0) {
            txtCodemp.setText("0");
        }
    }

    /**
     * On Enter with a positive code, inicializar2 runs before busEmpleado, and isEmpleado is
     * checked afterwards to report a miss. botonGen runs for every key, Enter or not. Text beyond
     * the int range makes parseInt throw NumberFormatException, which is not caught here.
     */
    private void txtCodempKeyPressed(java.awt.event.KeyEvent evt) {
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
             if (txtCodemp.getText().length() > 0) {
                 if (Integer.parseInt(txtCodemp.getText()) > 0) {
                     inicializar2();
                     busEmpleado(Integer.parseInt(txtCodemp.getText()));
                     if (!isEmpleado()) {
                         JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                         txtCodemp.selectAll();
                     }
                 }
             }
         }
        botonGen(evt);
    }

    private void buscarComision() {
         // Rows are removed from the last index down so that removing one never shifts the indices
         // still to be visited.
         for (int i = (modeloComision.getRowCount()) - 1; i >= 0; i--) {
             modeloComision.removeRow(i);
         }
         try {
             String desde = this.txtDesde.getText();
             String hasta = this.txtHasta.getText();
             DB.conecta();
             // Joins sale header, quote, client, employee and product, keeping only confirmed,
             // non-deleted sales whose quote is not deleted and whose stored text date falls in
             // the period. Commission is split into two columns by prv_comisionmoneda: with code 2
             // and prv_comision 150 the row gets 0 guaraníes, 150 dólares and 'DOLARES'; with code
             // 0 both columns are 0 and the label is 'INGRESAR MONEDA'.
             String sql = " SELECT   ventacab.ven_nro as nroventa,   presupuesto_venta.prv_fecha as fecha,   presupuesto_venta.prv_cedula as cedula,   clientes.cli_nombre || ' ' || " +
                          "  clientes.cli_apelli as cliente,   presupuesto_venta.prv_vehiculo as chasis,  productos.pro_detalle as detalle,  case when ven_moneda = 1 then 'GUARANIES' when ven_moneda = 2 then 'DOLARES' else 'VERFICAR' END moneda, "+
                          "presupuesto_venta.prv_total as total, presupuesto_venta.prv_entregaminima as entregaminima,     presupuesto_venta.prv_entregatotal as entregado,   presupuesto_venta.prv_vendedor || ' - ' ||  empleado.emp_nombre || ' ' || " +
                          "   empleado.emp_apelli as vendedor,   case when prv_formadepago = 1 then 'CONTADO' when prv_formadepago = 2 then 'CREDITO' when prv_formadepago = 3 then 'CREDITO CON ENTREGA' end AS formadepago, "+
                          "  presupuesto_venta.prv_cantidadcuota as cantidadcuota,   presupuesto_venta.prv_saldo as saldo,  case when prv_comisionmoneda = 1 then prv_comision else 0 end as comisionguaranies, "+
                          "  case when prv_comisionmoneda = 2 then prv_comision else 0 end as comisiondolares,   "+
                          "  case when prv_comisionmoneda = 0 then 'INGRESAR MONEDA' when prv_comisionmoneda = 1 then 'GUARANIES' when   "+
                          " prv_comisionmoneda = 2 then 'DOLARES' END AS monedacomision  FROM ventacab,presupuesto_venta, clientes, empleado, productos WHERE   "+
                          "ventacab.ven_nropresupuesto = presupuesto_venta.prv_id AND  presupuesto_venta.prv_cedula = clientes.cli_cedula AND  "+
                          "presupuesto_venta.prv_vendedor = empleado.emp_nro AND  presupuesto_venta.prv_vehiculo = productos.pro_codori AND  "+
                          "ventacab.ven_confirmado = 1 AND   ventacab.ven_borrado = 0 AND   presupuesto_venta.prv_borrado = 0   "+
                          "and to_timestamp(prv_fecha, 'dd/MM/yyyy') between to_timestamp('" +
                          fechaSql(desde) + "', 'dd/MM/yyyy')  and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')  ";
             // parsed as a number so the field text never reaches the query verbatim
             sql += "and prv_vendedor=" + Integer.parseInt(this.txtCodemp.getText());
             sql += " order by prv_vendedor ";

             // The full query text, including the rebuilt dates and employee code, is echoed to
             // standard output.
             System.out.println(sql);

             DB.executeSQLQuery(sql);
             double montototalguaranies = 0;

             double montototaldolares = 0;

             int cant = 0;

             while (DB.resultset.next()) {
                 String nroventa = DB.resultset.getString("nroventa");
                 String fecha = DB.resultset.getString("fecha");
                 String cedula = DB.resultset.getString("cedula");
                 String cliente = DB.resultset.getString("cliente");
                 String chasis = DB.resultset.getString("chasis");
                 String detalle = DB.resultset.getString("detalle");
                 String moneda = DB.resultset.getString("moneda");
                 double total = DB.resultset.getDouble("total");
                 double entregaminima = DB.resultset.getDouble("entregaminima");
                 double entregado = DB.resultset.getDouble("entregado");
                 String vendedor = DB.resultset.getString("vendedor");
                 String formadepago = DB.resultset.getString("formadepago");
                 String cantidadcuota = DB.resultset.getString("cantidadcuota");
                 double saldo = DB.resultset.getDouble("saldo");
                 double comisionguaranies = DB.resultset.getDouble("comisionguaranies");
                 double comisiondolares = DB.resultset.getDouble("comisiondolares");
                 String monedacomision = DB.resultset.getString("monedacomision");
                 // Per-row commissions are added up in both currencies; a row counts in at most
                 // one of them because the query zeroes the other column.
                 montototalguaranies = (montototalguaranies + comisionguaranies);
                 montototaldolares = (montototaldolares + comisiondolares);
                 // Money values are passed through ut.cambDecimal before display. The position of
                 // each value must match the table model's column order, and the trailing Boolean
                 // false fills the last column.
                 Object[] dat = { nroventa, fecha, cedula, cliente, chasis, detalle, moneda, ut.cambDecimal(total), ut.cambDecimal(entregaminima), ut.cambDecimal(entregado), vendedor,
                                  formadepago, cantidadcuota, ut.cambDecimal(saldo), ut.cambDecimal(comisionguaranies), ut.cambDecimal(comisiondolares), monedacomision, Boolean.valueOf(false) };
                 modeloComision.addRow(dat);
                 cant++;
             }
             DB.desconecta();
             // Only the number of matching sales is written back to the form.
             this.txtTotalVenta.setText(cant + "");
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

    private void txtCodempKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Enter moves focus along the period fields, from txtDesde to txtHasta and then to btnBusMarc,
     * so the search can be reached from the keyboard.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           btnBusMarc.requestFocus();
       }
       botonGen(evt);
    }

    private void txtUltLiquidacionKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Does nothing unless an employee with a positive code is loaded.
     */
    private void btnBusMarcActionPerformed(java.awt.event.ActionEvent evt) {
        if (emp != null) {
            if (emp.getCodigo() > 0) {
                // The period fields are locked here, so the dates used by the searches cannot be
                // edited before liquidation.
                txtDesde.setEditable(false);
                txtHasta.setEditable(false);
                // Order matters only in that totalTotal runs last, after all four searches have
                // filled their fields and amount fields.
                buscarComision();
                buscarPrestamo();
                buscarAdelanto();
                buscarDescuento();
                totalTotal();
                // btnLiquidar is enabled only through a completed search.
                btnLiquidar.setEnabled(true);
                // Drops the reference to the worker thread held in th.
                th = null;
            }
        }
    }


    /**
     * Public so that code outside the dialog can read them. They are assigned only after a query
     * succeeds, so if a query throws they keep the previous search's value.
     */
    public double montodolaradelanto = 0.0D;
    public double montoguaraniadelanto = 0.0D;
    private void buscarAdelanto() {
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();


            // Sums advances of type 0 in currency 2 that are not deleted, not marked as an account
            // and not yet liquidated, for this employee and period. Because ad_empleado is fixed,
            // the GROUP BY yields at most one row.
            String sql = "select sum(ad_monto) as monto  from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) + "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')   "
                    + "and ad_tipo = 0  and ad_empleado = " + emp.getCodigo() + " and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0  group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";



            DB.executeSQLQuery(sql);
            double montodolar = 0.0D;
            // When nothing matches, the grouped query returns no rows, so the amount stays 0
            // instead of a SQL null.
            while (DB.resultset.next()) {

                double monto = DB.resultset.getDouble("monto");
                montodolar = montodolar + monto;

            }

            this.txtAdelantoDolar.setText(ut.cambDecimal(montodolar));
            montodolaradelanto = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same query repeated for currency 1, feeding txtAdelantoGuarani and
        // montoguaraniadelanto.
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();


            String sql = "select sum(ad_monto) as monto  from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario  where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) + "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy')   "
                    + "and ad_tipo = 0  and ad_empleado = " + emp.getCodigo() + " and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0  group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";

            DB.executeSQLQuery(sql);
            double monto = 0.0D;
            while (DB.resultset.next()) {
                 monto += DB.resultset.getDouble("monto");
            }
            this.txtAdelantoGuarani.setText(ut.cambDecimal(monto));
            montoguaraniadelanto = monto;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Filled by buscarDescuento and, like the advance amounts, kept from the previous search when
     * a query throws.
     */
    public double montodolardescuento = 0.0D;
    public double montoguaranidescuento = 0.0D;

    private void buscarDescuento() {
         try {
             String desde = this.txtDesde.getText();
             String hasta = this.txtHasta.getText();
             DB.conecta();
             // Grouping by monto returns one row per distinct amount, and the loop adds those rows
             // back together. For discounts of 100, 100 and 50, the rows are 200 and 50, giving a
             // total of 250.
             String sql = " SELECT  sum(monto) as guaranies FROM descuentos where "+
                          "estado = 0 and borrado = 0 and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) +
                          "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy') "+
                          "AND   empleado = " + emp.getCodigo() + " and moneda = 1 group by monto ";


             System.out.println("" + sql);
             DB.executeSQLQuery(sql);
             double monto = 0.0D;
             while (DB.resultset.next()) {
                 monto += DB.resultset.getDouble("guaranies");
             }
             this.txtDescuentoGuarani.setText(ut.cambDecimal(monto));
             montoguaranidescuento = monto;
         } catch (Exception e) {
             e.printStackTrace();
         }
        try {
            String desde = this.txtDesde.getText();
            String hasta = this.txtHasta.getText();
            DB.conecta();
            // The currency 2 query reuses the alias guaranies, so the loop reads the same column
            // name as the currency 1 query.
            String sql = " SELECT  sum(monto) as guaranies FROM descuentos where "+
                         "estado = 0 and borrado = 0    and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('" + fechaSql(desde) +
                         "', 'dd/MM/yyyy') and to_timestamp('" + fechaSql(hasta) + "', 'dd/MM/yyyy') "+
                         "AND   empleado = " + emp.getCodigo() + " and moneda = 2 group by monto ";



            DB.executeSQLQuery(sql);
            double montodolar = 0.0D;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("guaranies");
            }
            this.txtDescuentoDolar.setText(ut.cambDecimal(montodolar));
            montodolardescuento = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Totals the open balance of unpaid, unliquidated installments on non-deleted credits whose
     * client field equals the employee's numced, due up to txtHasta. The lower date bound is fixed
     * in the SQL, not taken from txtDesde.
     */
    private void buscarPrestamo() {
        double totprestamosdolar = 0;
        try {
            int monedacuota = 0;

            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro "+
                          "where vcta_pagado = 0 ";
            sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and " +
                          "to_timestamp('" + fechaSql(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '" + this.emp.getNumced() + "' and vcta_liquidado = 0 and venc_borrado = 0";


            DB.executeSQLQuery(sql4);

            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // Each installment adds its total minus what was already paid: installments of 500
                // with 200 paid and 300 with 0 paid give 600.
                totprestamosdolar = totprestamosdolar + (DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
            }

            this.txtDeuda.setText(ut.cambDecimal(totprestamosdolar));
            
            // The currency shown is taken from the last row read. Only currency 1 selects index 0;
            // any other code, or no rows at all, selects index 1.
            if(monedacuota == 1)
            {
                cmbMonedaDeuda.setSelectedIndex(0);
            }
            else
            {
                 cmbMonedaDeuda.setSelectedIndex(1);
            }

        } catch (Exception e) {
            // Unlike the other searches, a failure here is also shown to the user.
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        }
    }

    private void txtCodempKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar();
    }

    private void btnLiquidarActionPerformed(java.awt.event.ActionEvent evt) {        
        insertarDatos();
    }
    /**
     * Created once with the dialog. When run, it calls busMarcacion, then calLiquidacion with the
     * current emp's code, then hides proc. emp must therefore be non-null by the time it runs.
     */
    Thread th = new Thread() {
        @Override
        public void run() {
            busMarcacion();
            calLiquidacion(emp.getCodigo());
            proc.setVisible(false);
        }
    };


    private javax.swing.JButton btnBusMarc;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobros;
    private javax.swing.JButton btnComicutilidad;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnLiquidar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnTotalVentas;
    /**
     * Static, so every open instance of this dialog shares these two combo boxes; buscarPrestamo's
     * selection change is seen by all of them.
     */
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbMonedaDeuda;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
   
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable tabla;

    private javax.swing.JTextField txt12autos;
    private javax.swing.JTextField txt2autos;
    private javax.swing.JTextField txt5autos;
    private javax.swing.JTextField txt8autos;
    private javax.swing.JTextField txtAdelantoDolar;
    private javax.swing.JTextField txtAdelantoGuarani;
    private javax.swing.JTextField txtCantdias;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JTextField txtComiCobros;
    private javax.swing.JTextField txtComiVentas;
    private javax.swing.JTextField txtComixUtilidad;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoDolar;
    private javax.swing.JTextField txtDescuentoGuarani;
    private javax.swing.JTextField txtDescuentoxatraso;
    /**
     * The period fields hold dd/MM/yyyy text that fechaSql must parse before any search query can
     * be built.
     */
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtDeuda;
    private javax.swing.JTextField txtDolarCompra;
    private javax.swing.JTextField txtDolarVenta;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JTextField txtMonextra;
    private javax.swing.JTextField txtMonferiado;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumliquidacion;
    private javax.swing.JTextField txtOtrosdescuentos;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtTotalAdelanto;
    private javax.swing.JTextField txtTotalCobrar;
    private javax.swing.JTextField txtTotalComision;
    private javax.swing.JTextField txtTotalComisionDolar;
    private javax.swing.JTextField txtTotalComisionGuarani;
    private javax.swing.JTextField txtTotalDeuda;
    private javax.swing.JTextField txtTotalMetas;
    private javax.swing.JTextField txtTotalOtroingreso;
    private javax.swing.JTextField txtTotalSueldo;
    private javax.swing.JTextField txtTotalVenta;
    private javax.swing.JTextField txtTotcomision;
    private javax.swing.JTextField txtTotferiado;
    private javax.swing.JTextField txtTothextra;
    private javax.swing.JFormattedTextField txtUltLiquidacion;

}
