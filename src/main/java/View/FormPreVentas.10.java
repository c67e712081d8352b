/*
 * Edits and confirms a pre-sale stored in ventacab. confirmaPreventa turns the sale-type combo
 * into a type code and then takes one of two routes: it confirms a cash sale directly, or it opens
 * FormVentaCredito for the two credit variants. confirmaPreventa2 rewrites the header, saves the
 * details and adjusts stock. It then records price alterations and prints notes, a pagare or
 * tickets, as the PanControlVO flags decide. isPrecioOK checks the typed unit price against a
 * per-company floor, and clientelost resolves the typed client with a fallback to client "1". The
 * reserva_venta helpers keep product reservations keyed by this machine's name and the operation
 * number.
 */
package View;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.DialogoTemporizado;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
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
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

// Sales pre-order dialog: confirming the order, printing notes, tickets and payment notes,
// checking prices, and managing stock reservations for products.
public class FormPreVentas extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {

    private FormClientesSimplificados creaCliente;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipoventa;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtPreciounit;
    /**
     * Detail lines of the sale being edited; they are printed in the note and copied into the
     * ticket lines on confirmation.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Price alterations collected while editing; each one is stored on confirmation with the
     * sale's code as its operation number.
     */
    private java.util.List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    private double total = 0;
    private double descuento = 0;
    /**
     * Type code derived from the combo: index 0 gives 1, index 1 gives 3 and index 2 gives 2, so
     * index and code differ for the last two.
     */
    private int tipoventa;
    private int vendedor = 0;
    private int usuariov;
    /**
     * The header row is only rewritten when this is 1 or 2; the details are saved either way.
     */
    private int OPERACION;
    private PanControlVO conf;
    /**
     * Sale number passed to the credit form and to actualizaStock.
     */
    private int numventa;
    private ClienteVO cliente;
    private java.util.List<DepstockVO> lisstock;
    /**
     * Down payment read from txtEntrega at confirmation and passed on to impNota.
     */
    private double entrega = 0;

    /**
     * Overwrites every header column of the existing ventacab row whose ven_nro equals
     * venta.getCodigo(). Returns true on success; on any exception it shows the error and returns
     * false, so no exception reaches the caller.
     */
    private boolean modVentacab(VentacabVO venta) {
        try {
            Connection conn = Conexion.conectar();
            // The key is appended to the text while the other 27 values use placeholders, so the
            // setter indices below must follow this column order exactly.
            String alta = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?, "
                    + "ven_tipo=?, ven_total=?, ven_cdolar=?, ven_creal=?, "
                    + "ven_cpeso=?,ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, "
                    + "ven_totalexe=?, ven_totaliva5=?, ven_totaliva10=?, ven_totalitem=?,"
                    + "ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?, ven_confirmado=?, "
                    + "ven_saldoanterior=?, ven_guia = ?, ven_montoguia = ?, ven_mayorista = ?,"
                    + "ven_local = ? where ven_nro=" + venta.getCodigo();
            PreparedStatement ps = conn.prepareStatement(alta);
            ps.setString(1, venta.getFecha());
            ps.setString(2, venta.getFechacarga());
            ps.setString(3, venta.getHora());
            // A null client or cedula throws here, which ends in the catch and returns false.
            ps.setString(4, venta.getCliente().getCedula().trim());
            ps.setInt(5, venta.getTipoventa());
            ps.setDouble(6, venta.getTotal());
            // The four currency columns take the sale rates from the day's cotizacion object, not
            // buying rates.
            ps.setDouble(7, venta.getCotizaciondia().getDolarventa());
            ps.setDouble(8, venta.getCotizaciondia().getRealventa());
            ps.setDouble(9, venta.getCotizaciondia().getPesoventa());
            ps.setDouble(10, venta.getCotizaciondia().getEuroventa());
            ps.setInt(11, venta.getVendedor());
            ps.setInt(12, venta.getMoneda());
            ps.setDouble(13, venta.getDescuento());
            ps.setDouble(14, venta.getTotalivaexe());
            ps.setDouble(15, venta.getTotaliva5());
            ps.setDouble(16, venta.getTotaliva10());
            ps.setDouble(17, venta.getTotalitem());
            ps.setDouble(18, venta.getTotaliva());
            // ven_borrado is always written as 0, so saving a header also clears its deleted flag.
            ps.setInt(19, 0);
            ps.setInt(20, venta.getUsuario());
            ps.setInt(21, venta.getVen_regturista());
            ps.setInt(22, venta.getVen_confirmado());
            ps.setDouble(23, venta.getVen_saldoanterior());
            ps.setInt(24, venta.getVen_guia());
            ps.setDouble(25, venta.getVen_montoguia());
            ps.setInt(26, venta.getVen_mayorista());
            // ven_local comes from the global configuration, not from the venta object.
            ps.setInt(27, Conexion.getConf().getPc_local());
            ps.executeUpdate();
            ps.close();
            conn.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar venta!!! " + e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts the typed price with ut.aGuarani using the selected currency index and compares it
     * with a floor that depends on pc_empresa. On failure it shows a message, refocuses the price
     * field and returns false. Equality passes: with a floor of 5000, a typed price converting to
     * 5000 is accepted and 4999 is rejected.
     */
    private boolean isPrecioOK() {
        boolean resp = true;
        // For company 66 the floor is venta1, and a user whose level is 1 bypasses it. Without a
        // loaded product only level 1 passes. Example: venta1 10000, typed 9000, level 2 gives
        // false.
        if (conf.getPc_empresa() == 66) {
            if (producto == null) {
                if (Conexion.getUsua().getNivel() != 1) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mínimo !!!");
                    txtPreciounit.requestFocus();
                }
            } else if (producto.getVenta1() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else if (Conexion.getUsua().getNivel() == 1) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mínimo !!! Precio mínimo: " + ut.cambDecimal(ut.aCambio(producto.getVenta1(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if (conf.getPc_empresa() == 13) {
            if (producto == null) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!!");
                txtPreciounit.requestFocus();
            } else if (producto.getVenta1() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else {
            if (producto == null) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio compra !!!");
                txtPreciounit.requestFocus();
            } else if (producto.getCostototal() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio compra !!!");
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    /**
     * Does nothing beyond setting the type code when vendedor is 0 or negative. For index 0 it
     * confirms at once with vuelto, efectivo and legal all 0. For indexes 1 and 2 it opens
     * FormVentaCredito with this dialog as owner and passes the total, the client cedula and
     * numventa.
     */
    public void confirmaPreventa(int vendedor, int guia, double montoguia) {
        this.vendedor = vendedor;
        if (cmbTipoventa.getSelectedIndex() == 0) {
            tipoventa = 1;
        } else if (cmbTipoventa.getSelectedIndex() == 1) {
            tipoventa = 3;
        } else if (cmbTipoventa.getSelectedIndex() == 2) {
            tipoventa = 2;
        }
        if (vendedor > 0) {
            if (cmbTipoventa.getSelectedIndex() == 0) {
                confirmaPreventa2(tipoventa, usuariov, vendedor, 0, 0, 0, guia, montoguia);
            } else {
                if (cmbTipoventa.getSelectedIndex() == 1) {
                    // Index 1 requires a positive down payment; zero shows a message and opens
                    // nothing.
                    if (ut.cambNumero(txtEntrega.getText()) > 0) {
                        double entregado = ut.cambNumero(txtEntrega.getText());
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.setUsuario(usuariov);
                        credito.ventaCre(total, entregado, cliente.getCedula(), numventa, 0);
                        credito.show();
                    } else {
                        JOptionPane.showMessageDialog(null, "Favor introducir monto de entrega para venta credito !!!");
                    }
                } else {
                    if (cmbTipoventa.getSelectedIndex() == 2) {
                        // Index 2 opens the credit form with a down payment of 0 and without
                        // setting its user, unlike index 1.
                        FormVentaCredito credito = new FormVentaCredito(this, true);
                        credito.ventaCre(total, 0, cliente.getCedula(), numventa, 0);
                        credito.show();
                    }
                }
            }
        }
    }

    /**
     * Runs the confirmation in a fixed order: build the header, save it, save the details, adjust
     * stock, store alterations, print, then reset the form. Any exception is shown and skips the
     * remaining steps, including inicializar, so the form keeps its data.
     */
    private void confirmaPreventa2(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal, int guia, double montoguia) {
        try {
            // The down payment, type and vendor are stored on the fields before cargaVentacab is
            // called.
            this.entrega = ut.cambNumero(txtEntrega.getText());
            this.tipoventa = tipventa;
            this.vendedor = vendedorv;
            cargaVentacab();
            // Set after cargaVentacab, so 4 is the confirmed value written by modVentacab.
            ventacab.setVen_confirmado(4);
            // Only company 66 writes the guide and its amount; for others the header keeps
            // whatever cargaVentacab left.
            if (Conexion.getConf().getPc_empresa() == 66) {
                ventacab.setVen_guia(guia);
                ventacab.setVen_montoguia(montoguia);
            }
            // Reloads the configured depot's non-deleted stock rows with positive quantity before
            // the details are saved.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                modVentacab(ventacab);
            } else {
                if (OPERACION == 2) {
                    modVentacab(ventacab);
                }
            }
            grabDet();
            // Stock is adjusted here only for type code 2, which comes from combo index 2.
            if (this.tipoventa == 2) {
                actualizaStock(numventa);
            }
            for (ProAlteracionVO proa : this.listproalterado) {
                // The code is recomputed as ultCod()+1 on each pass, so the alterations get
                // consecutive codes when each alta stores its row.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // pc_tipcieimp 0 selects the printed note and pagare route; any other value selects
            // tickets.
            if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                if (conf.getPc_tipnota() > 0) {
                    // With pc_preventa 0 the user is asked first; otherwise the note prints
                    // without asking.
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            impNota(listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                        }
                    } else {
                        impNota(listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                    }
                }
                // The pagare is offered only when pc_imppagaremat is 0 and the sale is a credit
                // type, 2 or 3.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == 1) {
                        impPagare();
                    }
                }
            } else {
                // Tickets print only for business types 1, 2 and 4; other types print nothing on
                // this route.
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4) {
                    new ImprimirTicket();
                    ImpTicketSelect i = new ImpTicketSelect();
                    List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                    for (VentadetVO ven : listaproducto) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            // A DB connection is opened and closed around each item. A failing
                            // item is reported and left out while the rest are still printed.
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
                    // Type 1 uses the cash layout; types 2 and 3 use the credit layout.
                    if (this.tipoventa == 1) {
                        i.ImpContadoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    } else {
                        i.ImpCreditoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    }
                }
            }
            // Mode 0 shows a blocking message and mode 1 a timed dialog; any other value confirms
            // silently.
            if (conf.getPc_mensjconfventa() == 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else {
                if (conf.getPc_mensjconfventa() == 1) {
                    DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                    d.show();
                }
            }
            inicializar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    /**
     * Fills the client from txtCodCliente and enables product entry when the lookup returns a code
     * above 0. A blank code or "0" is replaced by client "1".
     */
    private void clientelost() {
        if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
            } else {
                txtCliNombre.setText("");
                DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                d.show();
                if (d.getReturnStatus() == 1) {
                    // After the creation dialog closes, the method calls itself to look the code
                    // up again. If the client still does not exist, the user is asked again, which
                    // repeats until they decline.
                    creaCliente = new FormClientesSimplificados(this, txtCodCliente.getText());
                    creaCliente.buscaCliente("1");
                    creaCliente.show();
                    clientelost();
                } else {
                    // fall back to the default client "1"
                    txtCodCliente.setText("1");
                    cliente = new ClienteVO();
                    cliente.setCedula("1");
                    cliente = DAOCliente.buscarClienteReducido(cliente);
                    // Product entry stays disabled when even the default client is not found.
                    if (cliente.getCodigo() > 0) {
                        txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                        txtCodigo.setEnabled(true);
                        btnVerprod.setEnabled(true);
                    }
                }
            }
        } else {
            // The client is cleared before the message, so a failing lookup of client "1" leaves
            // whatever buscarClienteReducido returned.
            cliente = null;
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("1");
            cliente = new ClienteVO();
            cliente.setCedula("1");
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
            }
        }
    }

    /**
     * Replaces the reservation for one product on this PC and operation. Deleting first and then
     * inserting means cant becomes the reserved quantity rather than being added to it. Example:
     * reserving 3 and later 5 leaves one row with 5. Errors are shown and not rethrown.
     */
    private void resProducto(double cant, String codprod, int operacion) {
        try {
            Connection conn = Conexion.conectar();
            // The trim calls let stored values padded with spaces still match the given code and
            // machine name.
            PreparedStatement del = conn.prepareStatement("delete from reserva_venta where trim(rv_codprod) = ? and trim(rv_pc) = ? and rv_operacion = ?");
            del.setString(1, codprod);
            del.setString(2, ut.nombrePC());
            del.setInt(3, operacion);
            del.executeUpdate();
            del.close();
            PreparedStatement ins = conn.prepareStatement("insert into reserva_venta (rv_cantidad, rv_pc, rv_codprod, rv_operacion) values(?, ?, ?, ?)");
            ins.setDouble(1, cant);
            ins.setString(2, ut.nombrePC());
            ins.setString(3, codprod);
            ins.setInt(4, operacion);
            ins.executeUpdate();
            ins.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al reservar producto!!! " + e);
            e.printStackTrace();
        }
    }

    /**
     * Removes this PC's reservation of one product for the current sale's code. ventacab must
     * already be loaded, or the catch reports the error.
     */
    private void eliProducto(String codprod) {
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement("delete from reserva_venta where trim(rv_codprod) = ? and trim(rv_pc) = ? and  rv_operacion = " + ventacab.getCodigo());
            ps.setString(1, codprod);
            ps.setString(2, ut.nombrePC());
            ps.executeUpdate();
            ps.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al eliminar reserva!!! " + e);
            e.printStackTrace();
        }
    }

    /**
     * Releases every product this PC reserved for the current sale in one statement. The machine
     * name and sale code are placed straight into the text passed to ut.executeSQL.
     */
    private void LiberarProducto() {
        String sql = "delete from reserva_venta where trim(rv_pc) = '" + ut.nombrePC() + "' and rv_operacion = " + ventacab.getCodigo() + ";";
        ut.executeSQL(sql);
    }
}
