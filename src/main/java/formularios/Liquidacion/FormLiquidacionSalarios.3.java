package formularios.Liquidacion;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagocomision;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.PagocomisionVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormLiquidacionSalarios extends javax.swing.JDialog implements InterfaceEmpleado, InterfaceSeguridad, InterfaceAnulacion {

    public static double montodolaradelanto = 0;
    public static double montoguaraniadelanto = 0;

    public static double montodolardescuento = 0;
    public static double montoguaranidescuento = 0;


    public static JButton btnBusMarc;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbMonedaDeuda;
    public static JCheckBox jCheckBox2;
    public static JTable tabla;
    public static JTextField txt12autos;
    public static JTextField txt2autos;
    public static JTextField txt5autos;
    public static JTextField txt8autos;
    public static JTextField txtAdelantoDolar;
    public static JTextField txtAdelantoGuarani;
    public static JTextField txtCodemp;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoDolar;
    public static JTextField txtDescuentoGuarani;
    public static JFormattedTextField txtDesde;
    public static JTextField txtDeuda;
    public static JTextField txtDolarCompra;
    public static JTextField txtDolarVenta;
    public static JFormattedTextField txtHasta;
    public static JTextField txtNomempleado;
    public static JTextField txtNumliquidacion;
    public static JTextField txtTotalAdelanto;
    public static JTextField txtTotalCobrar;
    public static JTextField txtTotalComision;
    public static JTextField txtTotalDeuda;
    public static JTextField txtTotalMetas;
    public static JTextField txtTotalOtroingreso;
    public static JTextField txtTotalSueldo;

    public static TableModel modeloComision = new TableModel();

    public static utGen ut = new utGen();
    public static EmpleadoVO emp;

    public static int usuario = 0;
    public static PanControlVO conf = DAOPanControl.busca();

    public static void buscarDescuento(){
        try {
            String desde = escaparTexto(txtDesde.getText());
            String hasta = escaparTexto(txtHasta.getText());

            DB.conecta();
            String sql = " SELECT  sum(monto) as guaranies" +
                    " FROM descuentos where estado = 0 and borrado = 0" +
                    " and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+" and moneda = 1 group by monto ";

            System.out.println(""+sql);
            DB.executeSQLQuery(sql);
            double monto = 0;
            while (DB.resultset.next()) {
                monto += DB.resultset.getDouble("guaranies");
            }
            txtDescuentoGuarani.setText(ut.cambDecimal(monto));
            montoguaranidescuento = monto;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String desde = escaparTexto(txtDesde.getText());
            String hasta = escaparTexto(txtHasta.getText());

            DB.conecta();
            String sql =  " SELECT  sum(monto) as guaranies" +
                    " FROM descuentos where estado = 0 and borrado = 0   " +
                    " and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desde+"', 'dd/MM/yyyy') and to_timestamp('"+hasta+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+" and moneda = 2 group by monto ";

            DB.executeSQLQuery(sql);
            double montodolar = 0;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("guaranies");
            }
            txtDescuentoDolar.setText(ut.cambDecimal(montodolar));
            montodolardescuento = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void buscarPrestamo() {
        double totprestamosdolar = 0;

        try {
            DB.conecta();

            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";

            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtHasta.getText()) + "', 'dd/MM/yyyy') and vcta_cliente = '"+escaparTexto(String.valueOf(emp.getNumced()))+"' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                totprestamosdolar += DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
            }

            txtDeuda.setText(ut.cambDecimal(totprestamosdolar));
            if(monedacuota == 1){
                cmbMonedaDeuda.setSelectedIndex(0);
            }else{
                cmbMonedaDeuda.setSelectedIndex(1);
            }

        } catch (Exception e) {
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

    public static void insertarDatos() {
        try {
            int cod = Integer.parseInt(txtNumliquidacion.getText());
            int codemp = Integer.parseInt(txtCodemp.getText());
            String desde = txtDesde.getText();
            String hasta = txtHasta.getText();
            String desdeSql = escaparTexto(desde);
            String hastaSql = escaparTexto(hasta);
            int moneda = 0;
            if (cmbMoneda.getSelectedIndex() == 0) {
                moneda = 1;
            } else {
                moneda = 2;
            }
            double comision = ut.cambNumero(txtTotalComision.getText());
            double metastotal = ut.cambNumero(txtTotalMetas.getText());
            double autos12 = ut.cambNumero(txt12autos.getText());
            double autos8 = ut.cambNumero(txt8autos.getText());
            double autos5 = ut.cambNumero(txt5autos.getText());
            double autos2 = ut.cambNumero(txt2autos.getText());
            double sueldo = ut.cambNumero(txtTotalSueldo.getText());
            double otroingreso = ut.cambNumero(txtTotalOtroingreso.getText());
            double deuda = ut.cambNumero(txtTotalDeuda.getText());
            double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
            double descuento = ut.cambNumero(txtDescuento.getText());
            double cobrar = ut.cambNumero(txtTotalCobrar.getText());
            String insert = "INSERT INTO liquidacion_empleado("
                    + "             lie_id, lie_empleado, lie_desde, lie_hasta, lie_moneda, lie_totalcomisiones, "
                    + "             lie_totalmetas, lie_12autos, lie_8autos, lie_5autos, lie_2autos, "
                    + "             lie_sueldo, lie_otroingreso, lie_deuda, lie_adelanto, lie_cobrar, lie_usuario, "
                    + "             lie_maquina, lie_descuento)"
                    + "     VALUES ("+cod+", "+codemp+", '"+desdeSql+"', '"+hastaSql+"', "+moneda+", "+comision+", "
                    + "             "+metastotal+", "+autos12+", "+autos8+", "+autos5+", "+autos2+", "
                    + "             "+sueldo+", "+otroingreso+", "+deuda+", "+adelanto+", "+cobrar+", "+usuario+", "
                    + "'"+ut.nombrePC()+"', "+descuento+")";
            ut.executeSQL(insert);
            String chasis="";
            for (int i = 0; i < modeloComision.getRowCount(); i++) {
                System.out.println("tabla.getValueAt(i, 17).toString()"+tabla.getValueAt(i, 17).toString());
                if(tabla.getValueAt(i, 17).toString().equals("true")){
                    String cod4 = tabla.getValueAt(i, 0).toString();
                    String sqls = "UPDATE presupuesto_venta SET prv_nroliquidacion="+cod+", prv_comisioncobrada=1 WHERE prv_id=" + cod4;

                    PagocomisionVO pagocomision = new PagocomisionVO();
                    pagocomision.setPagc_chasis(tabla.getValueAt(i, 4).toString().trim());
                    pagocomision.setPagc_fechapago(ut.fechaActual());
                    pagocomision.setPagc_horapago(ut.getHora());
                    pagocomision.setPagc_vendedor(Integer.parseInt(txtCodemp.getText()));

                    String monedas = tabla.getValueAt(i, 16).toString().trim();
                    if (monedas.equals("GUARANIES")) {
                        pagocomision.setPagc_moneda(1);
                        pagocomision.setPagc_monto(ut.cambNumero(tabla.getValueAt(i, 14).toString().trim()));
                    } else {
                        pagocomision.setPagc_moneda(2);
                        pagocomision.setPagc_monto(ut.cambNumero(tabla.getValueAt(i, 15).toString().trim()));
                    }
                    pagocomision.setPagc_maquina(ut.nombrePC());
                    pagocomision.setPagc_usuariopago(usuario);
                    pagocomision.setPagc_nroliquidacion(cod);
                    if(DAOPagocomision.insert(pagocomision)){
                        chasis = chasis+" - "+pagocomision.getPagc_chasis();
                    }
                    ut.executeSQL(sqls);
                }
            }

            if (comision > 0) {
                DAOIngresoEgreso.insertarConFecha("COMISION", cod, "PAGO COMISION DE " + txtNomempleado.getText()+" CHASIS: "+chasis, moneda, 0, comision, usuario, ut.fechaActual());
            }

            if (metastotal > 0) {
                DAOIngresoEgreso.insertarConFecha("META", cod, "PAGO META DE " +txtNomempleado.getText()+" CHASIS: "+chasis, moneda, 0, metastotal, usuario, ut.fechaActual());
            }

            if (otroingreso > 0) {
                DAOIngresoEgreso.insertarConFecha("PLUS", cod, "PAGO OTROS INGRESOS DE " +txtNomempleado.getText() , moneda, 0, otroingreso, usuario, ut.fechaActual());
            }

            if (sueldo > 0) {
                DAOIngresoEgreso.insertarConFecha("SUELDO", cod, "PAGO SUELDO DE " +txtNomempleado.getText() , moneda, 0, sueldo, usuario, ut.fechaActual());
            }

            if (descuento > 0) {
                DAOIngresoEgreso.insertarConFecha("DESCUENTO", cod, "DESCUENTO DE " +txtNomempleado.getText() + " - POR APP", moneda, descuento, 0, usuario, ut.fechaActual());
            }

            if (adelanto > 0) {
                DAOIngresoEgreso.insertarConFecha("DESCUENTO ADELANTO", cod, "DESCUENTO DE ADELANTO DE " +txtNomempleado.getText(), moneda, adelanto, 0, usuario, ut.fechaActual());
            }

            //VE SI INGRESA COMO GASTO LA SUMA DEL COBRAR + DEUDA
            double total = 0;
            if (jCheckBox2.isSelected()) {
                total = ut.cambNumero(txtTotalCobrar.getText());
            } else {
                total = ut.cambNumero(txtTotalCobrar.getText()) + ut.cambNumero(txtTotalDeuda.getText());
            }

            GastoVO gasto = new GastoVO();

            gasto.setCodigo(DAOGasto.ultimoCod() + 1);
            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            gasto.setMonto(total);
            System.out.println("usuario "+usuario);
            gasto.setMoneda(moneda);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo("LIQUIDACION DE "+txtNomempleado.getText() + " HASTA " + hasta);
            gasto.setG_deposito(conf.getPc_deposito());
            int t_gasto = 1;
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(total);
            gasto.setIngresarencaja(1);
            gasto.setCodigoliquidacion(cod);


            boolean estado = DAOGasto.altaSinEgreIngLiquida(gasto);
            if (!estado) {
                JOptionPane.showMessageDialog(null, "no graba");
            }

            reportCobrador r = new reportCobrador();
            String datoss[] = {ut.cambDecimal(comision), ut.cambDecimal(metastotal), ut.cambDecimal(sueldo),
                ut.cambDecimal(otroingreso), ut.cambDecimal(deuda), ut.cambDecimal(adelanto), ut.cambDecimal(cobrar), txtNomempleado.getText(), ut.cambDecimal(descuento)};
            r.runReportLIQUIDACION(datoss);

            //SE GUARDA EL ESTADO COMO 1 para marcar los descuentos del periodo como liquidados
            String sqldesc = " update descuentos set estado = 1, liquidacion = "+cod+" where estado = 0 and borrado = 0 " +
                    "   and to_timestamp(fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')" +
                    " AND   empleado = "+emp.getCodigo()+"";

            ut.executeSQL(sqldesc);

            if (montodolaradelanto > 0) {
                double monto = ut.cambNumero(txtAdelantoDolar.getText());
                //Cuando ya se va a pagar todo el adelanto
                if(montodolaradelanto == monto){
                    String sql = "UPDATE adelanto set ad_liquidado=1, ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                }else{
                    //Cuando no se pagó todo el adelanto
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                    double resta = montodolaradelanto-monto;
                    if(resta > 0){
                        DialogoAviso d = new DialogoAviso(null, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO DOLARES");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            cargarCred(resta, 2, cod);
                        }
                    }

                }
            }

            if (montoguaraniadelanto > 0) {
                double monto = ut.cambNumero(txtAdelantoGuarani.getText());
                if(montoguaraniadelanto == monto){
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                }else{
                    String sql = "UPDATE adelanto set ad_liquidado=1 , ad_nroliquidacion = "+cod+"  where ad_borrado = 0 "
                            + "and to_timestamp(ad_fecha, 'dd/MM/yyyy')  between to_timestamp('"+desdeSql+"', 'dd/MM/yyyy') and to_timestamp('"+hastaSql+"', 'dd/MM/yyyy')  "
                            + " and ad_tipo = 0  and ad_empleado = "+emp.getCodigo()+" and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 ";
                    ut.executeSQL(sql);
                    double resta = montoguaraniadelanto-monto;
                    if(resta > 0){
                        DialogoAviso d = new DialogoAviso(null, true, "SE IRA COMO DEUDA EL VALOR DE "+ut.cambDecimal(resta)+" POR PAGO PARCIAL DE ADELANTO GUARANIES");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            cargarCred(resta, 1, cod);
                        }
                    }
                }
            }



            inicializar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        reportMarcaciones();
    }

    private void btnBusMarcKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnBusMarc.doClick();
        }
    }

    private static String escaparTexto(String texto) {
        return texto == null ? null : texto.replace("'", "''");
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        CotizacionVO cot = DAOCotizacion.consultar();
        txtDolarVenta.setText(ut.cambDecimal(cot.getDolarventa()));
        txtDolarCompra.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtCodemp.requestFocus();
    }
}
