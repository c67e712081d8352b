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

import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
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

public class FormDetalleventaNew extends javax.swing.JDialog implements InterfaceSeguridad {

    
    public static TableModel modeloEntrega = new TableModel();
    
    public static utGen ut = new utGen();

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * A duplicate search skips the down-payment totals, so tablaEntregas keeps the rows from the
     * previous search.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        if(chkDuplicado.isSelected()) {
             buscarDuplicado();
         }else {
             buscar();
             cargarEntrega();
        }
       
    }

    /**
     * Clears the down-payment table, then adds one row per pen_tipooperacion with totals split by
     * sale currency: ven_moneda 1 goes to the guaranies column and 2 to dolares. Both dates must
     * be dd/MM/yyyy and the range includes both end dates.
     */
    private void cargarEntrega() {
        try {

            // Rows are removed from the end so the remaining indices stay valid.
            for (int i = modeloEntrega.getRowCount() - 1; i >= 0; i--) {
                modeloEntrega.removeRow(i);
            }

            DB.conecta();
            // Single quotes in the date fields are doubled so the text stays inside the SQL string
            // literal.
            String sql = "SELECT pen_tipooperacion as tipo, sum(case when ven_moneda = 1 then pen_monto else 0 end) as guaranies , sum(case when ven_moneda = 2 then pen_monto else 0 end) as dolares  FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa inner join presupuesto_venta ON prv_id = ven_nropresupuesto inner join presupuesto_entrega on pen_venta = prv_id\n"
                    + " WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod   AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod   and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy') and ven_borrado = 0 and pen_borrado = 0 and ven_desistioya = 0\n" +
                    " group by pen_tipooperacion";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                String[] dat = {DB.resultset.getString("tipo"), ut.cambDecimal(DB.resultset.getDouble("guaranies")), ut.cambDecimal(DB.resultset.getDouble("dolares"))};
                modeloEntrega.addRow(dat);

            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching between active and cancelled sales enables only the type buttons that apply to
     * that state.
     */
    private void rbActivosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbActivos.isSelected()) {
            rbContado.setEnabled(true);
            rbContado.setSelected(true);
            rbCredito.setEnabled(true);
            rbOferta.setEnabled(true);
            rbContanulado.setEnabled(false);
            rbCreanulado.setEnabled(false);
            // rbContanulado is selected even while it is disabled here.
            rbContanulado.setSelected(true);

        }
    }

    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {
        if (rbAnulados.isSelected()) {
            rbContado.setEnabled(false);
            rbContado.setSelected(true);
            rbCredito.setEnabled(false);
            rbOferta.setEnabled(false);
            rbContanulado.setEnabled(true);
            rbCreanulado.setEnabled(true);
            rbContanulado.setSelected(true);
        }
    }

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();

        }
        botonGen(evt);
    }

    private void chkVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Returns the highest active instalment number of a credit as text, "0" when it has none, and
     * "" after an error.
     */
    private String cantidadcuotas(int numerocredito) {

        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            java.sql.PreparedStatement ps = con.prepareStatement(sql);
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }

            ps.close();
            rs.close();
            con.close();
            return cantidad;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }

    }

    /**
     * Returns the credit number of a sale, or 0 when there is none or the query fails. Only the
     * first matching row is used.
     */
    private int saberNroCredito(int numventa) {
        int volver = 0;

        try {

            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");

            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * This gathers the client, credit, sale and article data for one sale into a 30-slot array and
     * prints a cash receipt for the down payment. The operacion argument is the sale number.
     */
    private void imprimir(String cliente, int operacion, String fecha, String totalve, String saldo, String entrega) {
        
        VentacoutVO cuota = new VentacoutVO();
        // The result is 0 when the sale has no credit row, and the instalment lookup then uses
        // credit 0.
        int nrocredito = saberNroCredito(operacion);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(cliente));
        
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(cliente).replace("'", "''") + "'");
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        VentacabVO ventaca = DAOVenta.BuscaVenta(operacion);
        
        // Ticket fields are passed by index. Index 19 is set only for currency 1 or 2; for any
        // other currency it stays null, and ticketEntregaNEW then fails on datos[19].trim().
        String[] datos = new String[30];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = cliente;
        // This is shown as "0/N", where N is the highest instalment number of the credit, or 0
        // when there is none.
        datos[2] = "0/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        ParametroVO par = DAOParametro.busca();
        datos[6] = "0";
        datos[7] = "0";
        datos[8] = String.valueOf(cuotas.getNumventa());
        datos[9] = String.valueOf(0);
        datos[10] = String.valueOf(cuotas.getNumcredito());
        datos[11] = ut.cambDecimal(ventaca.getTotal());
        
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The date must be dd/MM/yyyy. Characters 3-4 are the month and must be 01-12, or the
        // month lookup goes out of range; for "05/03/2024" mes = 3 and the month name is "Marzo".
        int mes = Integer.parseInt(fecha.substring(3, 5));
        
        // This builds the city-and-date line, for example "<city> 05 de Marzo del 2024".
        datos[12] = par.getCiudad().trim() + " " + fecha.substring(0, 2) + " de " + meses[mes - 1] + " del " + fecha.substring(6, 10);
        datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
        
        new NtoLetras();
        nroLetra numero = new nroLetra(0);
        double total = ut.cambNumero(totalve);
        // The fraction is turned into hundredths and rounded; for 1500.75 this gives 75, so the
        // amount reads as words for 1500.75 followed by "con" and words for 75. A whole amount
        // skips the "con" part.
        if ((total - Math.floor(total)) > 0) {
            double ver = ((total - Math.floor(total))) * 100;
            ver = Math.round(ver);
            datos[14] = numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver));
        } else {
            datos[14] = numero.convertirLetras(total);
        }
        
        String articulos = "";
        List<VentadetVO> lis = DAOVenta.listaDetalle(operacion);
        // Each article code is followed by " - ", so the list always ends with that separator.
        for (VentadetVO vendet : lis) {
            ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
            articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
        }
        datos[15] = articulos;
        datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
        datos[17] = saldo;
        datos[18] = "";
        datos[20] =  ut.getHora();
        datos[21] = ut.getDolar() + "";
        datos[22] = nrocredito + "";
        datos[23] = ventaca.getCodigo() + "";
        datos[24] = fecha;
        if (ventaca.getMoneda() == 1) {
            datos[25] = "CUENTA EN : GUARANIES";
            datos[19] = " - EFEC. GUARANIES: " + entrega;
        } else if (ventaca.getMoneda() == 2) {
            datos[25] = "CUENTA EN : DOLARES";
            datos[19] = " - EFEC. DOLARES: " + entrega;
        }
        datos[26] = String.valueOf(0);
        datos[27] = ventaca.getFactura();
        
        datos[28] = operacion + "";
        
        ticketEntregaNEW(datos);
        
    }
    private String empresaamostrar = "";

    private String rucamostrar = "";
    
    /**
     * Returns the company id of the sale and fills empresaamostrar and rucamostrar. Both fields
     * are cleared first so a sale without a company never shows data from an earlier call.
     */
    private int saberIDempresaNEW(int credito) {
        int volver = 0;
        empresaamostrar = "";
        rucamostrar = "";
        try {
            DB.conecta();
            String sql = "SELECT ven_empresa FROM ventacab where ven_nro =" + credito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("ven_empresa");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A company id of 0 means none was found, so the receipt falls back to the business name
        // from the parameters.
        if (volver > 0) {
            try {
                DB.conecta();
                String sql = "SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = " + volver;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    empresaamostrar = DB.resultset.getString("empresa");
                    rucamostrar = DB.resultset.getString("cedula");
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return volver;
    }
    
      private void ticketEntregaNEW(String[] datos) {
        try {
            PanControlVO pan = DAOPanControl.busca();            
            ParametroVO para = ImprimirTicket.buscaPar();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // datos[28] holds the sale number as text; a value that is not an integer throws here,
            // and the outer catch abandons the whole ticket.
            if (saberIDempresaNEW(Integer.parseInt(datos[28])) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
             imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + Integer.parseInt(datos[28]) + darEspacio());
            // Dolarventa is printed under COMPRA and dolarcompra under VENTA, so both labels and
            // getters must be kept in mind when editing this line.
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
             imp = imp.concat("" + datos[25].trim() + darEspacio());
            // datos[7] is always "0" as built by imprimir, so this total prints 0.
            imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
            imp = imp.concat("FORMA DE PAGO : " + darEspacio());
            // Line 346 cuts at index 40 of the untrimmed string while the test uses the trimmed
            // length, so leading spaces can shift the split; for a 55-character payment line the
            // ticket shows 40 characters, then the remaining 15.
            if (datos[19].trim().length()>40) {
                imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                // The second part ends at the trimmed length, so trailing blanks beyond it are
                // dropped from the printed line.
                imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
            } else {
                imp = imp.concat("" + datos[19] + darEspacio());
            }
            imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
            imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
            imp = imp.concat("SEGUN FACTURA NRO : " + datos[27] + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
            VentacredVO credS = DAOVentacred.Buscanumventa(Integer.parseInt(datos[28]));
            // The balance is read again from the credit record, not from the saldo argument stored
            // in datos[17].
            imp = imp.concat("SALDO          : " + ut.redondeo(credS.getSaldo()) + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;
            // The ticket text is encoded with the platform default charset, and AUTOSENSE leaves
            // the printer to interpret the raw bytes.
            bytes = imp.getBytes();

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;

            // Pick the printer configured for receipts
            if (services.length > 0) {
                for (PrintService service : services) {
                    // Only an exact match prints: the printer name is upper-cased but the
                    // configured name is only trimmed, so it must already be stored in upper case.
                    // When several services match, the last one wins.
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }
                }
            }

            // If no printer matched, job is still null and print throws a NullPointerException,
            // which this catch does not handle; the outer catch then logs it and nothing is
            // printed.
            try {
                //Print the doc
                job.print(doc, null);
            } catch (PrintException e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String darEspacio() {
        return "\n";
    }

    private void Abrir_URL(String chasis) throws URISyntaxException, IOException {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                URI uri = new URI("https://www.app.tienda-autos.example/stocks/mostrar/" + chasis);
                desktop.browse(uri);
            } catch (IOException e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());

            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup BUSQUEDAPOR;
    public static javax.swing.ButtonGroup ESTADO;
    public static javax.swing.ButtonGroup TIPO;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnSalir1;
    public static javax.swing.JCheckBox checkCiudad;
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
    public static javax.swing.JComboBox cmbCiudad;
    private static javax.swing.JComboBox cmbDeposito;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JComboBox cmbVendedor;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton10;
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
    // End of variables declaration//GEN-END:variables
}
