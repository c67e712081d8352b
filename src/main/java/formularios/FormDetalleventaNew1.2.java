package formularios;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.ImprimirTicket;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad {
    public static TableModel modeloEntrega=new TableModel();
    public static utGen ut = new utGen();

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        // Key code 10 is Enter, which moves focus to the next field. Every key still goes through
        // botonGen.
        if (evt.getKeyCode() == 10) {
            txtFechafinal.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == 10) {
            btnBuscar.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == 10) {
            this.btnBuscar.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cargarEntrega() {
        try {
            // Rows are removed from the end backwards so that removing a row never shifts the
            // indices still to be visited.
            for (int i= this.modeloEntrega.getRowCount()-1; i>=0; i--) {
                this.modeloEntrega.removeRow(i);
            }
            DB.conecta();
            // The date range is written into the query as fixed literals, so the summary does not
            // follow the date fields on the form. It totals delivered amounts per operation type,
            // split into a guaranies column (currency 1) and a dolares column (currency 2).
            String sql = "SELECT pen_tipooperacion as tipo, sum(case when ven_moneda = 1 then pen_monto else 0 end) as guaranies "
                    + ", sum(case when ven_moneda = 2 then pen_monto else 0 end) as dolares "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa "
                    + "inner join presupuesto_venta ON prv_id = ven_nropresupuesto inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   "
                    + "AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod   and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('03/12/2020','dd/MM/yyyy') and to_timestamp('03/12/2020','dd/MM/yyyy') and ven_borrado = 0 and pen_borrado = 0 and ven_desistioya = 0\n"
                    + " group by pen_tipooperacion";
            
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // The dat array holds the type, then the guaranies total, then the dolares total,
                // in the same order as the columns of modeloEntrega.
                String[] dat = {DB.resultset.getString("tipo"), this.ut.cambDecimal(DB.resultset.getDouble("guaranies")), this.ut.cambDecimal(DB.resultset.getDouble("dolares"))};
                this.modeloEntrega.addRow(dat);
            }
            DB.desconecta();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivosActionPerformed
            if (rbActivos.isSelected()) {
                rbContado.setEnabled(true);
                rbContado.setSelected(true);
                rbCredito.setEnabled(true);
                rbOferta.setEnabled(true);
                rbContanulado.setEnabled(false);
                rbCreanulado.setEnabled(false);
                
                // Selecting rbContanulado, which was just disabled, moves the selection within its
                // button group away from the enabled options.
                rbContanulado.setSelected(true);
            }
    }//GEN-LAST:event_rbActivosActionPerformed

    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAnuladosActionPerformed
            if (rbAnulados.isSelected()) {
                rbContado.setEnabled(false);
                rbContado.setSelected(true);
                rbCredito.setEnabled(false);
                rbOferta.setEnabled(false);
                rbContanulado.setEnabled(true);
                rbCreanulado.setEnabled(true);
                
                rbContanulado.setSelected(true);
            }
    }//GEN-LAST:event_rbAnuladosActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnBuscar.doClick();
        }
        this.botonGen(evt);
    }

    private void chkVendedorKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    private void cmbVendedorKeyPressed(KeyEvent evt) {
        this.botonGen(evt);
    }

    /**
     * Returns the highest active instalment number for the credit as text. coalesce turns a credit
     * with no instalments into "0". On error the user is shown a message and an empty string is
     * returned.
     */
    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = "+numerocredito+" and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } 
        catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the credit number linked to the sale, or 0 when there is none or the query fails.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = "+ numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
            DB.desconecta();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Gathers the receipt fields into a 30-slot array and prints a delivery-payment ticket for the
     * sale. ticketEntregaNEW reads datos by fixed positions, so the indices must stay aligned
     * between the two methods. Position 28 carries the sale number, which that method parses.
     */
    private void imprimir(String cliente, int operacion, String fecha, String totalve, String saldo, String entrega) {
        VentacoutVO cuota = new VentacoutVO();
        int nrocredito = this.saberNroCredito(operacion);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(this.ut.trim(cliente));
        // single quotes are doubled so the ID cannot break out of the SQL literal
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+this.ut.trim(cliente).replace("'", "''")+"'");
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(operacion);
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = cliente;
        // The instalment shows as "0/N", because an entrega (delivery payment) is treated as
        // instalment zero.
        datos[2] = "0" + "/" + this.cantidadcuotas(nrocredito);
        datos[3] = this.ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = 0 + "";
        datos[5] = 0 + "";
        ParametroVO par = DAOParametro.busca();
        datos[6] = 0 + "";
        datos[7] = 0 + "";
        datos[8] = cuotas.getNumventa() + "";
        datos[9] = 0 + "";
        datos[10] = cuotas.getNumcredito() + "";
        datos[11] = this.ut.cambDecimal(ventaca.getTotal());
        String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The date text must be in dd/MM/yyyy form: characters 3-4 are the month (1-12, used as a
        // 0-based index into meses after subtracting 1), 0-1 the day and 6-9 the year. For example
        // "05/03/2021" yields day "05", mes 3 -> "Marzo", year "2021". A shorter or differently
        // laid out string throws here.
        int mes = Integer.parseInt(fecha.substring(3, 5));
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        double total = this.ut.cambNumero(totalve);
        // A fractional total is printed as two spoken parts, the cents rounded to a whole number.
        // For example 1500.75 gives floor 1500 and ver 75, so the words read as the amount "con"
        // seventy-five.
        if (total - Math.floor(total) > 0.0) {
            double ver = Math.round((total - Math.floor(total)) * 100.0);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(operacion);
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        datos[17] = saldo;
        datos[18] = "";
        datos[20] = this.ut.getHora();
        datos[21] = this.ut.getDolar() + "";
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        // Only currencies 1 and 2 are handled. Any other value leaves datos[19] and datos[25]
        // null, and ticketEntregaNEW then fails when it calls trim on them.
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
            datos[19] = " - EFEC. GUARANIES: " + entrega;
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
            datos[19] = " - EFEC. DOLARES: " + entrega;
        }
        datos[26] = 0 + "";
        datos[27] = ventaca.getFactura();
        datos[28] = operacion + "";
        this.ticketEntregaNEW(datos);
    }

    private String empresaamostrar="";
    private String rucamostrar="";
    /**
     * The credit parameter is matched against ven_nro, so it is a sale number. The fields
     * empresaamostrar and rucamostrar are reset on every call, so stale values from a previous
     * sale never reach the ticket. The cedula field comes back already prefixed with "RUC: ".
     */
    private int saberIDempresaNEW(int credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro ="+ credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = "+ volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
        
    /**
     * Builds the receipt as plain text separated by newlines and sends its bytes to the printer
     * named in the control panel. Any failure is printed to the stack trace rather than shown to
     * the user.
     */
    private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + this.darEspacio());
            

            // Looking up the company also fills empresaamostrar and rucamostrar as a side effect,
            // so this call must run before those two fields are read on the next lines. When no
            // company is found (id 0), the header falls back to the business name from the
            // parameters.
            if (this.saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(this.ut.trim(empresaamostrar).toUpperCase() + this.darEspacio());
                imp = imp.concat(this.ut.trim(rucamostrar).toUpperCase() + this.darEspacio());
            } else {
                imp = imp.concat(this.ut.trim(para.getRazon()).toUpperCase() + this.darEspacio());
            }
            
            imp = imp.concat(this.ut.trim(para.getDireccion()) + this.darEspacio());
            imp = imp.concat("TEL:" + this.ut.trim(para.getTelefono()).toUpperCase() + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + this.darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + this.darEspacio());
            imp = imp.concat("RUC : " + datos[16] + this.darEspacio());
            imp = imp.concat("NRO DE VENTA : " + Integer.parseInt(datos[28]) + this.darEspacio());
            // The dolarventa value is printed under the COMPRA label and dolarcompra under VENTA.
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("" + datos[25].trim() + this.darEspacio());

            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + this.darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + this.darEspacio());
            // Payment text longer than 40 characters is split across two ticket lines, matching
            // the 40-character width of the dashed separators. The length test uses the trimmed
            // text, while the first cut is taken from the untrimmed string.
            if (datos[19].trim().length() > 40) {
                String pp1 = datos[19].substring(0, 40);
                imp = imp.concat("" + pp1 + this.darEspacio());
                String pp2 = datos[19].substring(40, datos[19].trim().length());
                imp = imp.concat("" + pp2 + this.darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + this.darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + this.darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + this.darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + this.darEspacio());
            imp = imp.concat("----------------------------------------" + this.darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + this.darEspacio());
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            // The balance printed comes from the credit record at print time, not from the saldo
            // value that was passed in through datos[17].
            imp = imp.concat("SALDO          : " + this.ut.redondeo(credS.getSaldo()) + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + this.darEspacio());
            imp = imp.concat(para.getMessa() + this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(this.darEspacio());
            imp = imp.concat(" " + this.darEspacio());
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            byte[] bytes;
            bytes = imp.getBytes();
            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            // the receipt goes to the printer configured in the control panel
            if (services.length > 0) {
                for (PrintService service : services) {
                    // Only a service whose upper-cased name equals the configured receipt printer
                    // name is used. If several match, the last one wins. If none match, job stays
                    // null and the print call below throws, which the outer catch reports.
                    if (!service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) continue;
                    job = service.createPrintJob();
                }
            }
            // PrintException is swallowed silently, so a rejected print job leaves no trace.
            try {
                job.print(doc, null);
            }
            catch (PrintException pe) {
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String darEspacio(){
        return "\n";
    }
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox chkChasis;
    public static javax.swing.JCheckBox chkCi;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static javax.swing.JCheckBox chkDuplicado;
    public static javax.swing.JCheckBox chkEmpresa;
    public static javax.swing.JCheckBox chkEstado;
    public static javax.swing.JCheckBox chkFactura;
    public static javax.swing.JCheckBox chkMoneda;
    public static javax.swing.JCheckBox chkNoVerificado;
    public static javax.swing.JCheckBox chkVehiculoPartePago;
    public static javax.swing.JCheckBox chkVehiculoVendido;
    public static javax.swing.JCheckBox chkVendedor;
    public static javax.swing.JCheckBox chkVerificado;
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JComboBox jComboBox2;
    public static javax.swing.JComboBox jComboBoxComision;
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel12;
    public static javax.swing.JLabel jLabel13;
    public static javax.swing.JLabel jLabel14;
    public static javax.swing.JLabel jLabel15;
    public static javax.swing.JLabel jLabel16;
    public static javax.swing.JLabel jLabel17;
    public static javax.swing.JLabel jLabel18;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JPanel jPanel3;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTextField jTextField2;
    public static com.toedter.calendar.JYearChooser jYearChooser1;
    public static javax.swing.JLabel lbTotalsindescuento;
    public static javax.swing.JLabel lbTotdescuento;
    public static javax.swing.JLabel lbTotutilunitario;
    public static javax.swing.JRadioButton rbActivos;
    public static javax.swing.JRadioButton rbAnulados;
    public static javax.swing.JRadioButton rbContado;
    public static javax.swing.JRadioButton rbContanulado;
    public static javax.swing.JRadioButton rbCreanulado;
    public static javax.swing.JRadioButton rbCredito;
    public static javax.swing.JRadioButton rbOferta;
    public static javax.swing.JRadioButton rbTodos;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaEntregas;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static javax.swing.JTextField txtFactura;
    public static javax.swing.JFormattedTextField txtFechafinal;
    public static javax.swing.JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static javax.swing.JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static javax.swing.JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
}
