package formularios;

import Controler.DAOPanControl;
import Model.PanControlVO;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import formularios.PreVentas.RenderVentasP;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Sales-detail dialog: table setup and the search routine that builds the
 * filtered sales query, loads the results and fills the summary totals.
 */
public class FormDetalleventaNew1 extends javax.swing.JDialog implements InterfaceSeguridad {
    
    
    private static javax.swing.JComboBox cmbDeposito;
    
    public static javax.swing.JCheckBox chkChasis;
    public static JCheckBox chkCi;
    public static JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkDesistieron;
    public static JCheckBox chkEmpresa;
    public static JCheckBox chkEstado;
    public static JCheckBox chkFactura;
    public static JCheckBox chkMoneda;
    public static JCheckBox chkNoVerificado;
    public static JCheckBox chkVehiculoPartePago;
    public static JCheckBox chkVendedor;
    public static JCheckBox chkVerificado;
    public static JComboBox cmbUbicacion1;
    public static JComboBox cmbVendedor;
    public static JRadioButton rbAnulados;
    public static JRadioButton rbContado;
    public static JRadioButton rbContanulado;
    public static JRadioButton rbCreanulado;
    public static JRadioButton rbCredito;
    public static JRadioButton rbTodos;
    public static JTable tabla;
    public static JTable tablaEntregas;
    public static JTextField txtChasis;
    public static JTextField txtCliente;
    public static javax.swing.JLabel txtCompraDolar;
    public static javax.swing.JLabel txtCompraGuarani;
    public static javax.swing.JTextField txtDesistieron;
    public static javax.swing.JLabel txtEntregaDolar;
    public static javax.swing.JLabel txtEntregaGuarani;
    public static JTextField txtFactura;
    public static JFormattedTextField txtFechafinal;
    public static JFormattedTextField txtFechainicial;
    public static javax.swing.JLabel txtItemDolar;
    public static javax.swing.JLabel txtItemGuarani;
    public static JCheckBox txtModificado;
    public static javax.swing.JLabel txtSaldoDolar;
    public static javax.swing.JLabel txtSaldoGuarani;
    public static javax.swing.JLabel txtUtilidadDolar;
    public static javax.swing.JLabel txtUtilidadGuarani;
    public static JTextField txtVehiculoVendido;
    public static javax.swing.JLabel txtVentaDolar;
    public static javax.swing.JLabel txtVentaGuarani;
    
    
    /**
     * Configura la tabla
     */

    
    
    
    public static void tabPopular() {
        // Both tables get a fresh empty model with their column headers before widths are set,
        // since the column model follows the data vector.
        tablaEntregas.setModel(modeloEntrega);
        modeloEntrega.setDataVector((Object[][]) null,
                colum2);
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null,
                colum);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Widths are set by index, so they depend on the order of the colum headers.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(240); //CLIENTE 
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70); //CI 
        tabla.getColumnModel().getColumn(2).setPreferredWidth(130); //FACTURA
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130); //CHASIS
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200); // DETALLE
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100); // TIPO VENTA
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100); //FECHA
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100); //VENDEDOR 
        tabla.getColumnModel().getColumn(8).setPreferredWidth(120); //OBSERVACION
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Busca los registros que coincidan
     */

    public static void buscar() {
        
        // The result lists are replaced on every search, so earlier results never mix with new
        // ones.
        listadoChasisFecha = new ArrayList();
        lista = new ArrayList();
        LISTACOMPLETO = new ArrayList();
        listadoMantenimiento = new ArrayList();
        
        // Rows are removed from the last to the first so the remaining indexes stay valid during
        // removal.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            int itemdolar = 0;
            double compradolar = 0;
            double ventadolar = 0;
            double utilidaddolar = 0;
            double entregadolar = 0;
            double saldodolar = 0;
            
            int itemguarani = 0;
            double compraguarani = 0;
            double ventaguarani = 0;
            double utilidadguarani = 0;
            double entregaguarani = 0;
            double saldoguarani = 0;
            
            // Outer joins keep sales that lack a credit record, a company or a budget; their
            // columns come back null.
            String SQL = "SELECT ven_desistioya, ven_preciom,  trim(empresa.emp_empresa) as empresa , ven_tipo, cli_tel, "
                    + "'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', "
                    + "COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  "
                    + "ven_numerofactura as factura,  trim(det_codprod) as chasis, trim(pro_detallelargo) as pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  "
                    + "(ven_total - ven_preciom) as venta,  (venc_inientrega - ven_preciom) as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  "
                    + "ven_fecha || ' ' ||  ven_hora as fecha,  empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor, "
                    + "case when prv_comisioncobrada = 1 THEN 'COBRADO' ELSE 'PENDIENTE' END as estadocomision, case when prv_comisionmoneda = 1 then 'GS' when   "
                    + " prv_comisionmoneda = 2 then 'USS' END AS monedacomision, prv_comision as montocomision "
                    + " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0 "
                    + " full outer join empresa on emp_cod = ven_empresa full outer join presupuesto_venta ON prv_id = ven_nropresupuesto "
                    + " WHERE   ven_nro = det_nro "
                    + "AND ven_cliente = cli_cedula "
                    + "AND ven_vendedor = emp_nro "
                    + "and pro_codori = ve_detprod  "
                    + " AND det_codprod = pro_codori "
                    + "AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
                    + " AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + " ";
            
            
            //*2.1cliente
            //*2.2 vendedor
            //*2.3 moneda
            //*2.4 fecha
            //*2.5 factura
            //*2.6 chasis
            //*2.7 detalle del vehiculo
            //*2.8 vehiculo en parte de pago
            //*2.9 desistieron
            //*2.10 verificado
            //*2.11 no verificado
            //*2.12 tipo ventas contado, credito, todos
            //*2.13 anulados: contado, credito, todos
            //*2.14 modificados
            //*2.15 ordenar 
            //*2.16 empresa
            
            if (chkCliente.isSelected() && txtCliente.getText().trim().length()>0) {
                // User text is placed inside quoted SQL literals, so single quotes are doubled
                // before concatenation.
                SQL = SQL.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''") + "%') ");
            }
            // The selected combo index itself is compared with emp_empresa, so combo order must
            // match the stored codes.
            if (jComboBoxVendedores.getSelectedIndex()>0)
                SQL = SQL + " and empleado.emp_empresa=" + jComboBoxVendedores.getSelectedIndex();
            
            if (chkFactura.isSelected() && txtFactura.getText().trim().length()>0) {
                SQL = SQL.concat(" and ven_numerofactura ilike '%" + txtFactura.getText().trim().replace("'", "''") + "%' ");
            }
            if (txtVehiculoVendido.getText().trim().length()>0) {
                SQL = SQL.concat(" and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''") + "%') ");
            }
            if (chkVehiculoPartePago.isSelected()) {
                SQL = SQL.concat(" and LENGTH(ven_vehiculoentrega) > 0");
            }
            if (chkDesistieron.isSelected()) {
                SQL = SQL.concat(" and ven_desistioya = 1");
            }
            if (chkVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 1");
            }
            if (chkNoVerificado.isSelected()) {
                SQL = SQL.concat(" and ven_estadofact = 0");
            }
            // Index 1 keeps collected commissions, any higher index keeps pending ones; index 0
            // adds no filter.
            if (jComboBoxComision.getSelectedIndex()>0) {
                if (jComboBoxComision.getSelectedIndex()==1) {
                    SQL = SQL.concat(" and prv_comisioncobrada=1");
                } else {
                    SQL = SQL.concat(" and prv_comisioncobrada=0");
                }
            }
            if (chkEmpresa.isSelected()) {
                // Index 2 in the company combo selects sales with the placeholder invoice number
                // instead of a company name match.
                if (cmbDeposito.getSelectedIndex()==2) {
                    SQL = SQL.concat(" and ven_numerofactura = '000-000-0000000' ");
                } else {
                    SQL = SQL.concat(" and trim(empresa.emp_empresa) ilike '%" + cmbDeposito.getSelectedItem().toString().replace("'", "''") + "%'");
                }
            }
            // The modified filter works only with credit sales selected; otherwise the checkbox is
            // cleared and no condition is added.
            if (txtModificado.isSelected()) {
                if (rbCredito.isSelected()) {
                    SQL = SQL.concat(" AND venc_tipoperacion = 10");
                } else {
                    txtModificado.setSelected(false);
                }
            }

            // Each combo index adds its own vehicle-state condition; indexes outside 0 to 2 add
            // nothing.
            if (chkEstado.isSelected()) {
                if (cmbUbicacion1.getSelectedIndex() == 0) {
                    SQL = SQL.concat(" and ve_recienimportado=0");
                }

                if (cmbUbicacion1.getSelectedIndex() == 1) {
                    SQL = SQL.concat(" and ve_recienimportado=1");
                }
               
                if (cmbUbicacion1.getSelectedIndex() == 2) {
                    SQL = SQL.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            
            if (chkChasis.isSelected()) {
                SQL = SQL.concat(" and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'");
            } else {
                if (chkCi.isSelected()) {
                    SQL = SQL.concat(" and cli_cedula ilike '%" + jTextField2.getText().replace("'", "''") + "%'");
                } else {
                    
                    // Dates are compared as dd/MM/yyyy text parsed by to_timestamp, so the fields
                    // must hold that exact format or the query fails and the catch shows the error
                    // dialog.
                    SQL = SQL.concat(" and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText().replace("'", "''") + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText().replace("'", "''") + "','dd/MM/yyyy')");
                    if (chkVendedor.isSelected()) {
                        // The seller item must start with a numeric code before " - ", otherwise
                        // parseInt throws and the search ends in the error dialog.
                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] temp = str.split(" - ");
                        SQL = SQL.concat(" and ven_vendedor =" + Integer.parseInt(temp[0]));
                    }
                   
                    if (rbContado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1");
                    }
                    
                    if (rbCredito.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0");
                    }

                    if (rbTodos.isSelected()) {
                        SQL = SQL.concat(" and ven_borrado = 0");
                    }

                    if (chkMoneda.isSelected()) {
                        // The currency item must also start with a numeric code before " - ".
                        String strW = (String) cmbMoneda.getSelectedItem();
                        String[] tempW = strW.split(" - ");
                        SQL = SQL.concat(" and ven_moneda =" + Integer.parseInt(tempW[0]));
                    }
                    
                    // The annulled condition needs the annulled option together with the cash or
                    // credit annulled option; alone it adds no filter.
                    if (rbAnulados.isSelected() && rbContanulado.isSelected()) {
                        SQL = SQL.concat(" and ven_tipo =1 and ven_borrado = 1");
                    }
                    
                    if (rbAnulados.isSelected() && rbCreanulado.isSelected()) {
                        SQL = SQL.concat(" and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1");
                    }

                    
                }
            }

            if (jComboBoxOrdenar.getSelectedIndex() == 0) {
                // Index 0 orders by detail number then date; any index above 3 falls through to
                // invoice order.
                SQL = SQL.concat(" order by det_nro, to_date(ven_fecha, 'dd:mm:yyyy')");
            } else {
                if (jComboBoxOrdenar.getSelectedIndex() == 1) {
                                  
                    SQL = SQL.concat(" order by ven_vendedor");
                }  else {
                    if (jComboBoxOrdenar.getSelectedIndex() == 2) {
                        SQL = SQL.concat(" order by cli_nombre");
                    } else {
                        if (jComboBoxOrdenar.getSelectedIndex() == 3) {
                            SQL = SQL.concat(" order by det_codprod ");
                        } else {
                            
                            SQL = SQL.concat(" order by ven_numerofactura ");
                        }
                    }
                }
            }
            
            DB.executeSQLQuery(SQL);
            // Ordering must be the last clause; every filter above has to be concatenated before
            // this point.
            System.out.println("buscar ---------------> " + SQL);
            List<Model.VentacabVO> list = new ArrayList();
            // Only the first chained branch applies: chasis search overrides C.I. search, which
            // overrides every date, seller, sale-type, currency and annulled filter. Filters added
            // above this chain (client, invoice, company, state, etc.) always apply.
            int canfd=0;
            while (DB.resultset.next()) {
                canfd++;
                VentacabVO ven = new VentacabVO();
                ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
                ven.setVentacliente(DB.resultset.getString("cliente"));
                ven.setVentaclientecedula(DB.resultset.getString("ci"));
                // Factura and company are joined with " - " for display; a null column shows as
                // the text "null".
                ven.setFactura(DB.resultset.getString("factura")+" - "+ DB.resultset.getString("empresa"));
                ven.setChasis(DB.resultset.getString("chasis"));
                // A vehicle currency of 0 converts the purchase price with aCambio before storing
                // it; other values are stored as read.
                if (DB.resultset.getInt("ve_moneda") == 0) {
                    double mon = DB.resultset.getDouble("compra");
                    ven.setCompra(ut.aCambio(mon, 1));
                } else {
                    ven.setCompra(DB.resultset.getDouble("compra"));
                }
                DB.resultset.getDouble("ven_preciom");
                ven.setTotal(DB.resultset.getDouble("venta"));
                ven.setEntrega(DB.resultset.getDouble("entrega"));
                // Saldo is recomputed from the VO values rather than taken from the query's saldo
                // column, so it equals venta minus entrega as aliased.
                ven.setSaldo(ven.getTotal() - ven.getEntrega());
                ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
                ven.setFecha(DB.resultset.getString("fecha"));
                ven.setNombrevendedor(DB.resultset.getString("vendedor"));
                ven.setMoneda(DB.resultset.getInt("ven_moneda"));
                ven.setDetallelargo(DB.resultset.getString("detalle"));
                ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
                ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ven.setVen_estadocomision(DB.resultset.getString("estadocomision"));
                ven.setVen_monedacomision(DB.resultset.getString("monedacomision"));
                ven.setVen_montocomision(DB.resultset.getDouble("montocomision"));
                ven.setVen_desistioya(DB.resultset.getInt("ven_desistioya"));
                list.add(ven);
                String[] dat = {ven.getVentacliente() + " - " + ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
                listadoMantenimiento.add(dat);
            }
            // The connection is closed after reading, before totals are built; an exception before
            // this line skips the close.
            DB.desconecta();
            System.out.println("cantidad-> "+canfd);
            int cantidaddesistio=0;
            for (int i = 0; i < list.size(); i++) {
                VentacabVO ven = list.get(i);
                String desistio = "";
                // Rows whose currency is 1 go to the guarani totals, every other currency value
                // goes to the dollar totals.
                if (ven.getMoneda() == 1) {
                    
                    // Sales marked as desisted are shown in the table but add nothing to any total
                    // and are not put in LISTACOMPLETO.
                    if (ven.getVen_desistioya()==1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        // The TIPO VENTA column for a desisted guarani sale is always "0"; the
                        // dollar branch below computes CONTADO/CREDITO instead.
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), "0", ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                    } else {
                        itemguarani++;
                        // Purchase cost is converted to guaranies here with rate mode 1 so that
                        // cost and utility use the same currency as the sale total.
                        compraguarani +=ut.aGuarani(ven.getCompra(),1);
                        ventaguarani+=ven.getTotal();
                        utilidadguarani +=(ven.getTotal()-ut.aGuarani(ven.getCompra(),1));
                        // For type 1 sales the "entrega" column is ven_total - ven_preciom by the
                        // query alias, not the down payment, so the sale total is added to it and
                        // saldo is recomputed. Example: total 5000, entrega 0 gives entrega 5000
                        // and saldo 0.
                        if (ven.getTipoventa()==1) {
                            entregaguarani=entregaguarani+ven.getEntrega()+ven.getTotal();
                            ven.setEntrega(ven.getEntrega()+ven.getTotal());
                            ven.setSaldo(ven.getTotal()-ven.getEntrega());
                        } else {
                            entregaguarani+=ven.getEntrega();
                        }
                        saldoguarani+=ven.getSaldo();
                        String con="CONTADO";
                        // The TIPO VENTA label comes from the remaining balance, not from
                        // ven_tipo: any positive saldo shows CREDITO.
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                    }
                    
                } else {
                    if (ven.getVen_desistioya()==1) {
                        desistio = "YA DESISTIO";
                        cantidaddesistio++;
                        String con="CONTADO";
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                    } else {
                        itemdolar++;
                        compradolar +=ven.getCompra();
                        ventadolar+=ven.getTotal();
                        utilidaddolar +=(ven.getTotal()-ven.getCompra());
                        if (ven.getTipoventa()==1) {
                            entregadolar=entregadolar+ven.getEntrega()+ven.getTotal();
                            ven.setEntrega(ven.getEntrega()+ven.getTotal());
                            ven.setSaldo(ven.getTotal()-ven.getEntrega());
                        } else {
                            entregadolar+=ven.getEntrega();
                        }
                        saldodolar+=ven.getSaldo();
                        String con="CONTADO";
                        if (ven.getSaldo()>0) {
                            con = "CREDITO";
                        }
                        String[] dat = {ven.getNropresupuesto() + " - " + ven.getVentacliente(), ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(), con, ven.getFecha(), ven.getNombrevendedor(), desistio};
                        modelo.addRow(dat);
                        LISTACOMPLETO.add(dat);
                    }
                }
            }
            // All totals are written only after every row is processed, so a failure leaves the
            // previous labels unchanged.
            txtDesistieron.setText(cantidaddesistio+"");
            txtItemDolar.setText(itemdolar+"");
            txtCompraDolar.setText(ut.cambDecimal(compradolar));
            txtVentaDolar.setText(ut.cambDecimal(ventadolar));
            txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
            txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
            txtSaldoDolar.setText(ut.cambDecimal(saldodolar));
            
            txtItemGuarani.setText(itemguarani+"");
            txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
            txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
            txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
            txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
            txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));
            
            
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
            ut.generarArchivo(e);
        }
    }
    public static javax.swing.JComboBox jComboBoxComision;
    public static javax.swing.JComboBox jComboBoxVendedores;
    public static javax.swing.JComboBox jComboBoxOrdenar;
    public static javax.swing.JTextField jTextField2;
    public static javax.swing.JComboBox cmbMoneda;
    
    //  variables de acceso global
    public static String[] colum = {"CLIENTE", "NRO. C.I.", "NRO. FAC.", "CHASIS", "DETALLE", "TIPO VENTA","FECHA", "VENDEDOR",""};
    public static String[] colum2 = {"TIPO", "GUARANIES", "DOLARES"};
    public static TableModel modelo = new TableModel();
    public static TableModel modeloEntrega = new TableModel();
    public static utGen ut = new utGen();
    /**
     * Loaded once when the class initializes and shared by every use of the dialog.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    public static List<String[]> lista;
    public static List<String[]> LISTACOMPLETO;
    public static List<String[]> listadoMantenimiento;
    public static double totalcompra=0;
    public static double totalganancia=0;
    public static double totalguia=0;
    public static double totalvendedor=0;
    public static double totalnegocio=0;
    public static RenderVentasP mor = new RenderVentasP();
    public static List<String[]> listadoChasisFecha;
    
}
