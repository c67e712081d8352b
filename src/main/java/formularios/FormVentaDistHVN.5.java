/*
 * A Swing dialog for recovering an existing sale, editing it and confirming it again. recVenta
 * sets the form up for editing and fills listaproducto and the grid model with the sale's lines.
 * The user then picks products through locProducto and adjusts line discounts with
 * agregaDescuento. confirmaVenta writes the header, saves the lines and the product alterations,
 * then chooses a printout from the PanControlVO settings. The helpers open and close the shared
 * static DB connection around each query, and the line list and the grid rows describe the same
 * lines.
 */
package formularios;

import Controler.DAOBanco;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;
import Controler.DAOVenta;

import Model.BancoVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Implements the client, product, sale, security, sale-recovery and authorization callbacks, so
 * other dialogs pass their results back into this form through these methods.
 */
@SuppressWarnings("serial")
public class FormVentaDistHVN extends JDialog implements  InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
   
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;

    private JLabel lbNumventa;

    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;

    private JTextField txtDescripcion;
 
    private JTextField txtDescuentoitem;
   
    private JTextField txtPreciounit;

    private JTextField txtTcantidad;
    /**
     * Grid rows hold 9 text columns: code, detail, quantity, unit, price, discount, and the
     * exempt, 5% and 10% amounts.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines behind the grid, with prices kept in the base currency; agregaDescuento converts
     * them for display with ut.aCambio and the cmbMoneda index.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Product alterations that confirmaVenta inserts, each with a fresh code and linked to the
     * confirmed sale.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Price tiers of the product last found by locProducto; only precio2 is shown in the price
     * field.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double descuento = 0;
    /**
     * Sale type given to confirmaVenta; the ticket branch there reads this field to choose a cash
     * or a credit ticket.
     */
    private int tipoventa;
    /**
     * Sale type of the recovered header, read from ven_tipo in carCab.
     */
    private int tipoventamodi;
    private int vendedor;
    /**
     * Authorizing user id, set only by a successful Login.
     */
    private int usuariov;
    /**
     * Pending action for confirmaVenta: 1 updates the header, 2 calls anular and then updates it;
     * recVenta sets 2.
     */
    private int OPERACION;
    /**
     * Client number of the recovered sale, read in carCab.
     */
    private int clienteMod;
    private PanControlVO conf;
    /**
     * Number of the sale now being edited; recVenta passes it to CancelaVen before replacing it.
     */
    private int numventa;
    private List<DepstockVO> lisstock;
    private UsuarioVO usua;

    

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
		
	}

	@Override
	public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
            // Both values are stored in fields before cargaVentacab runs; the ticket choice
            // further down uses the stored tipoventa.
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            // The header is marked as confirmed after cargaVentacab builds it and before it is
            // written.
            ventacab.setVen_confirmado(1);
            // Loads the stock rows of the configured deposit that are not deleted and have a
            // positive quantity, before any line is saved.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());

            // For any OPERACION other than 1 or 2, no header write happens here, but the lines and
            // alterations below are still saved.
            if (OPERACION == 1) {
                DAOVenta.modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                DAOVenta.modVentacab(ventacab);
            }
            // graDet runs only after the header write, so the lines follow the header's final
            // state.
            graDet();
            //alteracion por operacion
            for (ProAlteracionVO proa : listproalterado) {
                // ultCod() is called again on each pass, so each insert takes the code after the
                // one just written.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // impresion de reporte
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == 1) {
                    legal = 0;
                }
            }
            // Print choice: legal 0 gives the legal invoice; otherwise pc_tipcieimp 0 gives a
            // note, and any other value gives a ticket only for business types 1, 2 and 4. Other
            // business types print nothing.
            if (legal == 0) {
                impLegalMat();
            } else if (conf.getPc_tipcieimp() == 0) {

                impNota();

                // The pagaré is offered only for sale types 2 and 3 and only when pc_imppagaremat
                // is 0. For example, type 2 with the setting at 0 and a confirming user prints it.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == 1) {
                        impPagare();
                    }
                }
            } else if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2
                    || conf.getPc_tipnegocio() == 4) {
                ImprimirTicket imp = new ImprimirTicket();
                List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                // One ticket line per sale line, in list order. If one line fails, a message is
                // shown and that line is left out, but the loop goes on; the connection is closed
                // after every line.
                for (VentadetVO ven : listaproducto) {
                    try {
                        DetticketsVO tic = new DetticketsVO();
                        DB.conecta();

                        tic.setDetalle(ven.getProducto().getDetalle());
                        tic.setCodigo(ven.getProducto().getCodorigen());
                        tic.setCant(ven.getCantidad());
                        tic.setPunitario(ven.getPrecioventa());
                        tic.setTotal(ven.getTotalitem());
                        ltics.add(tic);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }

                }
                // Type 1 prints a cash ticket and any other type a credit ticket; both get the
                // sale number label, the change, the cash given and the client's cedula.
                if (tipoventa == 1) {
                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                } else {
                    imp.ticVentacred(ltics, lbNumventa.getText(), usuariov,
                            vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                }
            }
            // This message and inicializar are reached on every print path, including the one that
            // prints nothing.
            JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            inicializar();
    
	}

	@Override
	public void Login(int autorizaModificacion, boolean exito, UsuarioVO u) {
            // A failed login leaves usuariov and usua as they were, so an earlier authorization
            // still holds.
            if (exito) {
                usuariov = autorizaModificacion;
                usua = u;
            }
	}

	@Override
	public void locProducto(String codigo, int deposito, String lote) {
            // The code is put into the field first, and the lookup below reads it back from the
            // field.
            txtCodigo.setText(codigo);

            if (txtCodigo != null && !(txtCodigo.getText().equals(""))) {
                producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                // A product only counts as found when it is non-null and has a positive code.
                if (producto != null && producto.getCodigo() > 0) {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // Shows price tier 2 converted into the currency selected in cmbMoneda.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(producto.getDetalle().trim());
                    // The unit label comes from the product's tipcantidad code.
                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                    txtTcantidad.setText(unidad.getDescripcion());

                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);

                    // The quantity defaults to one, written with a decimal comma, which is the
                    // format ut.cambDecimal produces elsewhere in this form.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);

                } else {
                    // On a miss the code field is cleared and given focus, so the next scan starts
                    // from empty.
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
                }
            }
	}

    /**
     * Chooses the lot to sell from for one product in deposit 1, favouring the lot with the
     * smallest ut.comparaFecha value between today and its expiry date. dias at 0 means no dated
     * lot has been chosen yet. For example, with values of 30 and 10 the lot with 10 wins. Returns
     * "" when no row matches or when an error occurs.
     */
    private String busProvenlote(String codorigen) {

        try {
            String lote = "";
            DB.conecta();
            // Both the stored code and the parameter are trimmed, so codes with padding still
            // match.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where trim(sto_codprod)=? and sto_deposito=" + 1 + " and sto_cantidad>0";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, ut.trim(codorigen));
            ResultSet rs = DB.stmt.executeQuery();
            // A local list that hides the lisstock field, which stays untouched here.
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            // escoge el lote por prioridad por el vencimiento
            int dias = 0;
            for (DepstockVO sto : lisstock) {

                // With pc_cstock 0, undated lots numbered "0" are skipped. An undated lot with any
                // other number overwrites the choice even if a dated lot was picked earlier.
                if (conf.getPc_cstock() == 0) {
                    if (sto.getProducto().getStock() > 0) {

                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            continue;
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            int fech = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            if (dias == 0) {
                                lote = sto.getLote();
                                dias = fech;
                            } else if (fech < dias) {
                                lote = sto.getLote();
                                dias = fech;
                            }
                        } else {
                            lote = sto.getLote();
                        }
                    } else {
                        lote = "0";
                    }
                }
                else if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                    lote = "0";
                } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                    int fech = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                    if (dias == 0) {
                        lote = sto.getLote();
                        dias = fech;
                    } else if (fech < dias) {
                        lote = sto.getLote();
                        dias = fech;
                    }
                } else {
                    lote = sto.getLote();
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes a new quantity for one product lot in deposit 1: the product's stock from sto when
     * pc_cstock is 0, and zero otherwise. Returns false after showing the error if the update
     * fails.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + 1;
            DB.executeSqlPs(SQL);
            if (conf.getPc_cstock() == 0) {
                DB.stmt.setDouble(1, sto.getProducto().getStock());
            }
            else {
                DB.stmt.setDouble(1, 0);
            }
            DB.stmt.setString(2, sto.getProducto().getCodorigen());
            DB.stmt.setString(3, sto.getLote());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds up sto_cantidad over all lots of the product in stoc's deposit. For example, lots of 5
     * and 2.5 give 7.5. It also returns 0 on error, so an empty result and a failure look the
     * same.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            double deptotal = 0;
            DB.conecta();

            String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_deposito=" + stoc.getDeposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, stoc.getProducto().getCodorigen());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                deptotal += rs.getDouble("sto_cantidad");
            }
            return deptotal;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

	@Override
	public void recVenta(int numventa) {
            // CancelaVen gets the number held before the new one is stored; if the two steps were
            // swapped, it would receive the sale about to be loaded.
            CancelaVen(this.numventa);
            inicializarEdicion();
            OPERACION = 2;
            this.numventa = numventa;
            // Lines and the original data are loaded only when the header is found, but
            // camOperaion runs in both cases.
            if (carCab(numventa)) {
                carDetalle(numventa);
                carOriginal(numventa);
            }
            camOperaion();
	}

    /**
     * Reads the header joined to its client by cedula and fills the client and number fields.
     * Returns false, after a message, when no row comes back or the query fails.
     */
    private boolean carCab(int numventa) {
        try {
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab " +
                    "inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                // The client is shown as "apellido, nombre", each part trimmed.
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));

                // A ven_regturista value of 0 checks the tourist box; any other value clears it.
                if (DB.resultset.getInt("ven_regturista") == 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                return false;
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each line that is not deleted becomes a VentadetVO added to listaproducto and a grid row
     * added to modelotabla, in the same order. Totals are recomputed and the product entry is
     * reset after every row.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, "
                    + "pro_iva, pro_detalle, und_descripcion "
                    + "from ventadet inner join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro ="
                    + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(
                        DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(
                        DB.resultset.getInt("det_unidadv"));
                productodet
                        .getUnidadventa()
                        .setDescripcion(
                                DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(
                        DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                // det_preciov is the stored price; the dollar, real, peso and euro prices are
                // derived by dividing it by ut's rates. For example, 70000 at a rate of 7000 gives
                // 10.
                double precio=DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(
                        DB.resultset.getDouble("det_cantidad"));
                productodet.setPrecioventad(precio
                        / ut.getDolar());
                productodet.setPrecioventar(precio
                        / ut.getReal());
                productodet.setPrecioventap(precio
                        / ut.getPeso());
                productodet.setPrecioventae(precio
                        / ut.getEuro());
                productodet.setTotalitem(DB.resultset
                        .getDouble("det_total"));
                productodet.setDescuentoitem(
                        DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);

                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle()
                        .trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa()
                            .getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                //I V A
                // Exenta
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                // Iva 5%
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                // Iva 10%
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut
                            .cambDecimal(precio
                            * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * True only when card number 1 exists with a positive code.
     */
    private boolean isTargetas() {
        TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when bank number 1 exists with a positive code.
     */
    private boolean isBanco() {
        BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Does nothing when the grid is empty. With no row selected, r is -1, the read fails and the
     * catch asks the user to select a product.
     */
    private void agregaDescuento(){
        if (modelotabla.getRowCount() > 0) {

            try {
                int i = 0;
                int r = tableGrid.getSelectedRow();
                // The list entry is matched to the selected row by product code in column 0. The
                // last match wins, and if nothing matches, i stays 0 and the first line is edited.
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }

               
                // The typed discount is in the selected currency and is stored in the base
                // currency through ut.aGuarani. The line total is price × quantity − discount; for
                // example, 5000 × 3 − 1000 = 14000.
                listaproducto.get(i).setDescuentoitem(
                        ut.aGuarani(ut.cambNumero(txtDescuentoitem
                        .getText()), cmbMoneda.getSelectedIndex())
                );
                listaproducto.get(i).setTotalitem(
                        listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()
                        - listaproducto.get(i).getDescuentoitem()
                );
                // The row is rebuilt from the list entry and converted to the display currency.
                // The unit text is copied from the old row, and the IVA columns show the gross
                // amount before the discount.
                String temp[] = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(
                        listaproducto.get(i).getPrecioventa(),
                        cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(
                        listaproducto.get(i).getDescuentoitem(),
                        cmbMoneda.getSelectedIndex()));
                // Exenta
                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()
                            * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                // Iva 5%
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()
                            * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                // Iva 10%
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut
                            .aCambio(listaproducto.get(i)
                                    .getPrecioventa()
                            * listaproducto.get(i).getCantidad(),
                                    cmbMoneda.getSelectedIndex()));
                }


                // The edited line moves to the bottom of the grid; lines are found by code, so the
                // list keeps its own order.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                // The discount field is locked again and reset to zero before the totals are
                // recomputed.
                calculaTotal();
                iniprod();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }


        }
        
    }

}
