/*
 * Records and confirms a sale from a dialog. grabDet turns each line item into detail insert rows.
 * When stock control applies it splits an item's quantity across stock lots, and it hands all rows
 * to ejecutarSentencias to run in one transaction. numOperacion maps the sale-type combo to a type
 * code and then either confirms a cash sale or opens the credit form. actualizaStock later reloads
 * the saved sale, writes history rows, lowers product and depot stock, and marks the header
 * confirmed. The methods share listaproducto, ventacab, lisstock with indexStock, tipoventa,
 * vendedor, usuariov, conf, cliente and total; cmbMoneda fills the currency combo and total labels
 * from the configured base currency.
 */
package View;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB2;

public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {

    /**
     * Flag buttons for currency slots 2 to 5; cmbMoneda sets their icons so they match the order
     * of the combo items.
     */
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipoventa;
    private JCheckBox jCheckBoxMayorista;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JTextField txtEntrega;


    /**
     * Line items of the sale being recorded; grabDet changes each item's quantity, total, lot and
     * code in place while it builds insert rows.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Sale header whose code is copied onto every detail row as det_nro.
     */
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Sale total handed to the credit form as the amount to finance.
     */
    private double total = 0.0;
    /**
     * Sale type code set by numOperacion from the combo: index 0 gives 1, index 1 gives 3, index 2
     * gives 2; actualizaStock treats any stored type above 1 as credit.
     */
    private int tipoventa;
    private int vendedor = 0;
    private int usuariov;
    /**
     * grabDet only builds detail rows while this equals 1.
     */
    private int OPERACION;
    private PanControlVO conf;
    private int numventa;
    private ClienteVO cliente;
    /**
     * Stock lots held in memory; grabDet updates or removes the entry at indexStock as lots are
     * used.
     */
    private List<DepstockVO> lisstock;
    private int indexStock;

    /**
     * Builds one insert per lot used for each line item, then runs them all together. Two cases
     * apply: when both the configuration and the product have stock control at 0, quantity is
     * taken lot by lot; otherwise the full quantity goes into one row with lot "0". An exception
     * on one item shows a message and moves on to the next item, and the rows already collected
     * are still executed at the end.
     */
    private void grabDet() {


        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1,det_preciocompra)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        List<String> sentencias = new ArrayList<String>();
        List<Object[]> valores = new ArrayList<Object[]>();
        for (int i = 0; i < listaproducto.size(); i++) {
            try {
                VentadetVO venta = listaproducto.get(i);


                double cantidad = venta.getCantidad();
                // Each pass writes one row; in the lot branch the loop ends only when the
                // remaining quantity reaches 0, so one item can produce several rows.
                while (cantidad > 0) {
                    if ((OPERACION) == 1) {
                        if (Conexion.getConf().getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {

                            // Lot to draw from for this product; its stock caps how much this row
                            // can take.
                            DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                            DepstockVO sto = new DepstockVO();
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim()); //producto
                            sto.setLote(lote.getLote()); // lote

                            // Strict comparison: a lot whose stock equals the remaining quantity
                            // goes to the else branch, takes everything and is removed. Example:
                            // 10 units wanted, first lot holds 4, so the row gets 4, 6 remain and
                            // the lot is dropped; a next lot holding 8 then takes 6 and keeps 2.
                            if (lote.getProducto().getStock() > cantidad) {
                                sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                                // Keeps the in-memory lot list in step with the stock left after
                                // this row.
                                lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                                venta.setCantidad(cantidad);
                                cantidad = 0;
                            } else {
                                sto.getProducto().setStock(0);
                                // The row gets only what the lot holds and the rest stays in
                                // cantidad for the next pass.
                                venta.setCantidad(lote.getProducto().getStock());
                                cantidad -= lote.getProducto().getStock();
                                lisstock.remove(indexStock);
                            }

                            // Line total is recomputed per row because the quantity may now be
                            // just this lot's share.
                            venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());

                            venta.getProducto().setDstock(new DepstockVO());
                            venta.getProducto().getDstock().setLote(lote.getLote());

                            venta.setCodigo(ventacab.getCodigo());

                            // Tourist sales are stored with zero VAT on every row.
                            if (chkTurista.isSelected()) {
                                venta.setIva(0);
                            }
                            // Purchase cost written with the row: total cost by default, wholesale
                            // cost when the wholesale box is ticked.
                            double pcompra = venta.getProducto().getCostototal();
                            if (this.jCheckBoxMayorista.isSelected()) {
                                pcompra = venta.getProducto().getCostomayorista();
                            }

                            sentencias.add(sqlInsertDet);
                            // Values are boxed into the array at this point, so later setCantidad
                            // calls on the same item do not change rows already added; order must
                            // match the 17 placeholders of sqlInsertDet.
                            valores.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1(), pcompra});



                        } else {
                            // Without lot control the lot is still looked up, but the row is
                            // stored under lot "0" with the whole remaining quantity, so each item
                            // yields exactly one row.
                            DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                            DepstockVO sto = new DepstockVO();
                            sto.setProducto(new ProductosVO());
                            sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim()); //producto
                            sto.setLote("0"); // lote
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;

                            venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());

                            venta.getProducto().setDstock(new DepstockVO());
                            venta.getProducto().getDstock().setLote("0");

                            venta.setCodigo(ventacab.getCodigo());

                            if (chkTurista.isSelected()) {
                                venta.setIva(0);
                            }
                            double pcompra = venta.getProducto().getCostototal();
                            if (this.jCheckBoxMayorista.isSelected()) {
                                pcompra = venta.getProducto().getCostomayorista();
                            }

                            sentencias.add(sqlInsertDet);
                            valores.add(new Object[]{venta.getCodigo(), venta.getProducto().getCodorigen(), venta.getCantidad(), venta.getUnidadprod(), venta.getPrecioventa(), venta.getPrecioventad(), venta.getPrecioventar(), venta.getPrecioventap(), venta.getPrecioventae(), venta.getDescuentoitem(), venta.getUnidadventa().getCodigo(), ut.trim(venta.getUnidadcantidad()), venta.getTotalitem(), venta.getIva(), venta.getProducto().getDstock().getLote(), venta.getPrecioventa1(), pcompra});

                        }
                    }
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "ERROR A GRABAR DATOS ! " + ex);
                ex.printStackTrace();
            }
        }
        // All rows collected so far go into a single transaction.
        ejecutarSentencias(sentencias, valores);
    }

    /**
     * Runs the statements in order, each bound to the value array at the same index, so both lists
     * must have equal length and matching order. Auto-commit is off, so a failure on any statement
     * rolls back all earlier ones in the batch and shows the error; empty lists just commit
     * nothing. The connection is closed in every case.
     */
    private void ejecutarSentencias(List<String> sentencias, List<Object[]> valores) {
        Connection conn = null;
        try {
            conn = Conexion.conectar();
            conn.setAutoCommit(false);
            for (int i = 0; i < sentencias.size(); i++) {
                PreparedStatement ps = conn.prepareStatement(sentencias.get(i));
                Object[] fila = valores.get(i);
                for (int j = 0; j < fila.length; j++) {
                    // JDBC parameters are 1-based, hence j + 1.
                    ps.setObject(j + 1, fila[j]);
                }
                ps.executeUpdate();
                ps.close();
            }
            conn.commit();
        } catch (Exception e) {
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (Exception ignored) {
            }
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

//OBTENER EL COSTO DE COMPRA DEL PRODUCTO
    private double preCompra(String cod) {
        double compra = 0;
        String precio = "pro_coststo";
        if (this.jCheckBoxMayorista.isSelected()) {
            precio = "pro_costomayorista";
        }
        try {
            Connection conn = Conexion.conectar();
            String sql = "select " + precio + " from productos where  UPPER(trim(pro_codori))=upper(trim(?))";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, cod.toUpperCase().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                compra = rs.getDouble(precio);
            }

            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }


//CARGAR LAS MONEDAS
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(this.getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(this.getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(this.getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(this.getClass().getResource("/graficos/Parguay.gif")));
            }



            // Old items are removed first so calling this again does not duplicate entries.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

            // Label order matches the combo items, so slot n's total label names slot n's
            // currency.
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * **************************************************************************
     * ***************METODO BUSCAR EMPLEADO****************
     * **************************************************************************
     */
    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);

            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
                emple.setNombre(DB2.resultset.getString("emp_nombre").trim());
                emple.setApellido((DB2.resultset.getString("emp_apelli").trim()));

                emple.setModalidad(DB2.resultset.getInt("emp_modalidad"));
                emple.setFechaingreso(DB2.resultset.getString("emp_fechaingre").trim());
                emple.setFehcanaci(DB2.resultset.getString("emp_fechanaci").trim());
                emple.setUsuasistema(DB2.resultset.getInt("emp_usistema"));
                emple.setTelef1(DB2.resultset.getString("emp_tele1").trim());
                emple.setTelef2(DB2.resultset.getString("emp_tele2").trim());
                emple.setTelef3(DB2.resultset.getString("emp_tele3").trim());
                emple.setDoimicilio(DB2.resultset.getString("emp_domicilio").trim());
                emple.setNroDom(DB2.resultset.getString("emp_nrodomi").trim());
                emple.setDomicinum(DB2.resultset.getString("emp_dominum").trim());
                emple.setEdad(DB2.resultset.getInt("emp_edad"));
                emple.setSexo(DB2.resultset.getInt("emp_sexo"));
                emple.setEstcivil(DB2.resultset.getInt("emp_estcivil"));
                emple.setProfesion(DB2.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB2.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB2.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB2.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB2.resultset.getDouble("emp_horaxdia"));
                emple.setHoraextra(DB2.resultset.getDouble("emp_horaextra"));
                emple.setFeriadocosto(DB2.resultset.getDouble("emp_fercosto"));
                emple.setComisiontipo(DB2.resultset.getInt("emp_comitipo"));
                emple.setPreciotipo(DB2.resultset.getInt("emp_prectipo"));
                emple.setVentacontado(DB2.resultset.getInt("emp_ventacont"));
                emple.setVentacredito(DB2.resultset.getInt("emp_ventacred"));
                emple.setCobrador(DB2.resultset.getInt("emp_cobrador"));
                emple.setObservacion(DB2.resultset.getString("emp_observacion").trim());
                emple.setMoneda(DB2.resultset.getInt("emp_moneda"));
                emple.setBorrado(DB2.resultset.getInt("emp_borrado"));
                emple.setComivcontado(DB2.resultset.getDouble("emp_comivcont"));
                emple.setComivcredito(DB2.resultset.getDouble("emp_comivcred"));
                emple.setNumced(DB2.resultset.getString("emp_numced").trim());
                emple.setRuc(DB2.resultset.getString("emp_ruc").trim());
                emple.setCargo(DB2.resultset.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(DB2.resultset.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(DB2.resultset.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(DB2.resultset.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(DB2.resultset.getDouble("emp_comivfijocred"));
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB2.desconecta();
        }
    }

    @Override
    public void numOperacion(int vendedor) {
        this.vendedor = vendedor;
        // Combo index 1 maps to type 3 and index 2 to type 2, so the index and the stored code
        // differ for credit sales.
        if (cmbTipoventa.getSelectedIndex() == 0) {
            tipoventa = 1;
        } else if (cmbTipoventa.getSelectedIndex() == 1) {
            tipoventa = 3;
        } else if (cmbTipoventa.getSelectedIndex() == 2) {
            tipoventa = 2;
        }
        if (vendedor > 0) // if para verificar que se ligo un vendedor
        {
            if (cmbTipoventa.getSelectedIndex() == 0) // if si es venta al contado
            {
                // Cash sale: confirmed right away with the stored user and seller.
                confirmaVenta(tipoventa, usuariov, vendedor, 0, 0, 0);
            } else if (cmbTipoventa.getSelectedIndex() == 1) {
                // Credit with down payment: blocked with a message unless the entered amount
                // parses to more than 0.
                if (ut.cambNumero(txtEntrega.getText()) > 0) {
                    // VENTA CON ENTREGA /// TOMAR EL DATO DE LA ENTREGA -- TRAER EL FORMULARIO DE CREDITOS --- PASAR EL TOTAL + LA ENTREGA
                    double entregado = ut.cambNumero(txtEntrega.getText());
                    FormVentaCredito credito = new FormVentaCredito(this, true);
                    credito.setUsuario(usuariov);
                    // The credit form receives the full total and the down payment separately.
                    credito.ventaCre(total, entregado, cliente.getCedula(), numventa, 0);
                    credito.show();
                } else {
                    JOptionPane.showMessageDialog(null, "Favor introducir monto de entrega para venta credito !!!");
                }
            } else if (cmbTipoventa.getSelectedIndex() == 2) {

                // VENTA CREDITO SIN ENTREGA  PASAR EL TOTAL + ENTREGA SERA CEROS
                FormVentaCredito credito = new FormVentaCredito(this, true);
                // Credit without down payment passes 0 as the amount paid.
                credito.ventaCre(total, 0, cliente.getCedula(), numventa, 0);
                credito.show();
            }
        }
    }

    @Override
    public void numOperaciones(int numero, String cliente) {
    }

    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
    }

    @Override
    public void GrabaPago(int numcred) {  
        confirmaVenta(tipoventa, usuariov, vendedor,  0, 0, 0);
    }



    /**
     * Applies a saved sale to stock by reloading its details and header from the database, not
     * from listaproducto. Each detail produces a history insert plus two updates: product stock
     * clamped at 0, and the depot lot in the configured depot. The header is flagged confirmed in
     * the same batch as the updates, so the flag is written only if all updates succeed.
     */
    private void actualizaStock(int venta) {
        List<VentadetVO> lis = DAOVenta.listaDetalle(venta);        
        VentacabVO ventacab = DAOVenta.BuscaVenta(venta);
        List<String> sqlupdate = new ArrayList<String>();
        List<Object[]> valUpdate = new ArrayList<Object[]>();
        List<String> sqlHistorial = new ArrayList<String>();
        List<Object[]> valHistorial = new ArrayList<Object[]>();
        String movimiento = "Venta Contado";
        // Any type above 1 is logged as a credit sale; type 1 as cash.
        if(ventacab.getTipoventa() > 1){
            movimiento = "Venta Credito";
        }        
        
        for (int i = 0; i < lis.size(); i++) {
            VentadetVO vent = lis.get(i);
            // The CASE keeps product stock from going negative: stock 2 minus 5 stores 0, while
            // stock 10 minus 3 stores 7.
            sqlupdate.add("update productos set pro_Stock=CASE WHEN ((pro_stock-?) >0) then (pro_stock-?)  else 0 END where UPPER(pro_codori)=? and pro_borrado=0");
            valUpdate.add(new Object[]{vent.getCantidad(), vent.getCantidad(), vent.getProducto().getCodorigen().toUpperCase().trim()});
            sqlupdate.add("update depstock set sto_cantidad= sto_cantidad -(?)  "
                    + " where UPPER(sto_codprod)=?  and UPPER(sto_lote)=? and sto_deposito=?");
            valUpdate.add(new Object[]{vent.getCantidad(), ut.trim(vent.getProducto().getCodorigen()).toUpperCase(), ut.trim(vent.getStock().getLote()), conf.getPc_deposito()});
            // Stock before and after are both computed from the depot total of the product across
            // all depots and lots, and cost is read from productos at insert time. Example: depot
            // total 10, quantity 3 gives before 10 and after 7.
            sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values(?,?, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - ?, (select pro_coststo from productos where pro_codori = ?), ?,?, ?,?, ?, ?)");
            // The sale number goes into hp_nrooperacion and the client's id number into
            // hp_codigocp; user and machine name identify who confirmed it.
            valHistorial.add(new Object[]{movimiento, vent.getCantidad(), vent.getProducto().getCodorigen(), vent.getProducto().getCodorigen(), vent.getCantidad(), vent.getProducto().getCodorigen(), vent.getPrecioventa(), ventacab.getCliente().getCedula(), venta, Conexion.getUsua().getCodigo(), ut.nombrePC(), vent.getProducto().getCodorigen()});
            
        }
        sqlupdate.add("update ventacab set ven_confirmado = 1 where ven_nro =?");
        valUpdate.add(new Object[]{venta});
         // History runs before the stock updates so its depot totals still show pre-sale stock.
         // The two batches are separate transactions, so history can be saved even when the
         // updates roll back.
         ejecutarSentencias(sqlHistorial, valHistorial);
        ejecutarSentencias(sqlupdate, valUpdate);
    }

}
