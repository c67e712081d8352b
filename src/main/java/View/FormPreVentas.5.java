/*
 * Swing dialog for entering, reloading and confirming pre-sales (headers marked with
 * ven_confirmado 4). inicializarEdicion clears the form and lists, and locProducto looks a product
 * up by code and fills the price fields. recVenta reloads a stored sale through carCab and then
 * carDetalle, which fill the table and listaproducto. confirmaVenta builds the header with
 * cargaVentacab, stores it and its lines, may update stock and record product alterations, then
 * prints a note or a ticket depending on configuration flags. State shared across these calls
 * includes ventacab, listaproducto, numventa, OPERACION, lisstock and indexStock; canDeposito
 * reads ventacab, so it needs cargaVentacab to have run first.
 */
package View;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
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
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class FormPreVentas extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos,
        InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion,
        InterfaceOperacion, InterfaceVentacred {

    /**
     * Backs the detail grid; carDetalle adds nine-column rows: code, description, quantity, unit,
     * price, discount, and then the exempt, 5% and 10% amounts.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines of the sale being edited. carDetalle fills it, and confirmaVenta walks it to
     * build ticket lines and passes it to impNota.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    /**
     * Each entry is stored by confirmaVenta with a fresh code and linked to the header code;
     * inicializarEdicion empties the list.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * precio1 to precio4 are copied from the product's venta1 to venta4 in locProducto; only
     * precio2 is shown in the price field.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0;
    private double totaliva = 0;
    private double descuento = 0;
    /**
     * Set from confirmaVenta's tipventa. A value of 2 triggers actualizaStock, 2 or 3 offers the
     * pagaré, and 1 chooses the cash ticket over the credit one.
     */
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor = 0;
    private int usuariov;
    /**
     * recVenta sets this to 2. cargaVentacab copies numventa into the header code only when it is
     * 1 or 2; otherwise the header keeps its default code.
     */
    private int OPERACION;
    private int clienteMod;
    private PanControlVO conf;
    private int numventa;
    private ClienteVO cliente;
    /**
     * Reloaded on every confirmaVenta; busProvenlotes scans it, and indexStock keeps the position
     * of the entry it chose last.
     */
    private List<DepstockVO> lisstock;
    private int indexStock;
    private UsuarioVO usua;
    /**
     * Amount parsed from txtEntrega at confirmation and passed on to impNota.
     */
    private double entrega = 0;

    /**
     * Resets the dialog for a new entry: shows the four exchange rates, empties the three lists
     * and the table, selects the first currency, and zeroes tipoventa and tipoventamodi before
     * recomputing totals.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // removeAll with the list itself as argument leaves it empty; the next two lines do the
        // same.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);

        //elimina la tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            // The update clause i--, i++ keeps i at 0, so row 0 is removed on every pass until
            // getRowCount reaches zero.
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        
        tipoventa = 0;
        tipoventamodi = 0;
        // Runs after the table is emptied so the total labels show zero again.
        calculaTotal();
        // With no cards loaded the dialog is disposed; with cards but no banks it only warns and
        // stays open.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        // The sale date can be edited only when pc_fecventa is 0.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a fresh header from form fields and state. confirmaVenta sets tipoventa and vendedor
     * just before calling it, so their values must already be current. Item count and tax totals
     * are parsed back from the labels with cambNumero, so those labels must hold the latest
     * calculaTotal output.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        if (OPERACION == 1) {
            ventacab.setCodigo(numventa);
        } else if (OPERACION == 2) {
            ventacab.setCodigo(numventa);
        }
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The combo index is zero-based and the stored currency is one-based: index 0 is saved as
        // 1.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // The flags are inverted: checked stores 0 and unchecked stores 1, matching carCab, which
        // reads ven_regturista 0 as checked. The mayorista flag below follows the same rule.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        if (jCheckBoxMayorista.isSelected()) {
            ventacab.setVen_mayorista(0);
        } else {
            ventacab.setVen_mayorista(1);
        }
        //agregando el codio de deposito
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Confirms the pre-sale. Steps run in this order: parse the delivered amount, build the
     * header, optionally pick a guide, reload stock, store the header, store the details, update
     * stock for type 2, store alterations, print, notify, then reset through LiberarProducto and
     * inicializar.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            entrega = ut.cambNumero(txtEntrega.getText());
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            //se establece como pre-venta
            ventacab.setVen_confirmado(4);
            // The guide question is asked only for this company code. The guide code is read from
            // FormSeleccionarGuia's static codigo field after that dialog closes, and only if the
            // answer status was 1.
            if (Conexion.getConf().getPc_empresa() == 66) {
                DialogoAviso d = new DialogoAviso(this, true, "Seleccinar guía?");
                d.show();
                if (d.getReturnStatus() == 1) {
                    FormSeleccionarGuia fg = new FormSeleccionarGuia(this, true);
                    fg.show();
                    ventacab.setVen_guia(FormSeleccionarGuia.codigo);
                }
            }
            //carga el stock
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad > 0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                // Both operation values take the same path; the header is written before grabDet
                // stores the lines.
                modVentacab(ventacab);
            } else if (OPERACION == 2) {
                modVentacab(ventacab);
            }
            grabDet();
            //actualiza stock depósito
            if (tipoventa == 2) {
                // Stock is updated only for sale type 2, keyed by the sale number field numventa.
                actualizaStock(numventa);
            }
            //grabando alteracion del producto si exite
            for (ProAlteracionVO proa : listproalterado) {
                // Each alteration takes ultCod()+1 right before alta, so codes go up by one per
                // pass; for example, a last code of 40 gives 41 and then 42.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // A pc_tipcieimp of 0 selects the note and pagaré path; any other value selects the
            // ticket path.
            if (conf.getPc_tipcieimp()== 0) {
                // tur is 1 when the tourist box is checked, the opposite encoding of the header's
                // ven_regturista.
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                if (conf.getPc_tipnota()> 0) {
                    // With pc_preventa 0 the user is asked before the note prints; any other value
                    // prints it without asking.
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            impNota(this.listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                        }
                    } else {
                        impNota(this.listaproducto, tur, cliente, ventacab, txtFecha.getText(), entrega);
                    }
                }
                // Printing the pagaré is offered only for credit-type sales 2 and 3, and only when
                // pc_imppagaremat is 0.
                if (conf.getPc_imppagaremat() == 0) { //impersion de pagare
                    if (tipventa == 2 || tipventa == 3) {
                        DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                        di.show();
                        if (di.getReturnStatus() == 1) {
                            impPagare();
                        }
                    }
                }
            } else {
                //validadindo los tipos de negocios 
                if (conf.getPc_tipnegocio()== 1 || conf.getPc_tipnegocio()== 2 || conf.getPc_tipnegocio()== 4) {
                    //impresora
                    new ImprimirTicket();
                    // Ticket lines are copied from listaproducto: detail, origin code, quantity,
                    // unit price and line total.
                    ImpTicketSelect i = new ImpTicketSelect();
                    //rellenando lista de tkkert con el detalles de venta
                    List<DetticketsVO> ltics = new ArrayList<>();
                    for (VentadetVO ven : listaproducto) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            // Each line opens and closes its own DB connection. If a line fails, a
                            // message is shown, that line is left out of ltics, and the loop goes
                            // on.
                            DB.conecta();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            //agregando ticket a la lista
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    }
                    // Type 1 prints the cash ticket and any other type prints the credit one. Both
                    // get the zero-based combo index, not the one-based value stored in the
                    // header.
                    if (tipoventa == 1) {
                        i.ImpContadoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    } else {
                        i.ImpCreditoCotizacionPreventa(ltics, lbNumventa.getText(), vendedor, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                    }
                }
            }
            // A pc_mensjconfventa of 0 shows a modal message, 1 shows a timed dialog, and any
            // other value shows nothing.
            if (conf.getPc_mensjconfventa()== 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else if (conf.getPc_mensjconfventa()== 1) {
                DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                d.show();
            }
            LiberarProducto();
            inicializar();

        } catch (Exception e) {
            // Any exception from the steps above ends here with a dialog and stack trace;
            // LiberarProducto and inicializar are then skipped, so the form keeps its contents.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuariov = usuario;
            this.usua = usua;
        }
    }

    @Override
    public void locProducto(String codigo, int deposito,String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo()>0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                //carga al textField
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                //activa los txt para ventas
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // Quantity defaults to 1 in the comma-decimal format used by cambDecimal
                // throughout the form.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                //activa el boton grabar
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Picks a stock lot for codorigen from lisstock, recording its lot and stock in a new
     * DepstockVO and its position in indexStock. The argument is compared as given to the trimmed,
     * upper-cased stored code, so callers must pass it trimmed and upper-case. It returns an empty
     * DepstockVO when nothing matches, and null only after an exception.
     */
    private DepstockVO busProvenlotes( String codorigen) {
        
        try {
            String lote = "";
            
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new  ProductosVO());
            int dias = 0;
            //buscando stock para el producto
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);
                if (ut.trim(sto.getProducto().getCodorigen().trim().toUpperCase()).equals(codorigen)) {
                    // With pc_cstock 0 only entries whose product stock is above zero are
                    // considered; with any other value every matching entry is considered.
                    if (Conexion.getConf().getPc_cstock() == 0) {
                        //solo se consideran lotes con stock
                        if (sto.getProducto().getStock() > 0) {
                            //controlando si tiene control de vencimiento
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                                lote = ut.trim(sto.getLote());
                                storet.setLote(ut.trim(sto.getLote()));
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else {
                                if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                    // Among dated lots the one with the smallest comparaFecha
                                    // result wins, and dias 0 means none has been chosen yet.
                                    // Example: lots giving 30 and then 10 set dias to 30 and then
                                    // replace it with 10 because 10 < 30.
                                    if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                        lote = ut.trim(sto.getLote());
                                        storet.setLote(ut.trim(sto.getLote()));
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                        indexStock = i;
                                    }
                                } else {
                                    lote = "0";
                                    storet.setLote(ut.trim(sto.getLote()));
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    indexStock = i;
                                }
                            }
                        }
                    } else //controlando si tiene control de vencimiento
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = "0";
                        storet.setLote(ut.trim(sto.getLote()));
                        storet.getProducto().setStock(sto.getProducto().getStock());
                        indexStock = i;

                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                            // Same nearest-expiry rule as above, applied without the
                            // positive-stock filter.
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = ut.trim(sto.getLote());
                                storet.setLote(ut.trim(sto.getLote()));
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                indexStock = i;
                            }
                        } else {
                            lote = ut.trim(sto.getLote());
                            storet.setLote(ut.trim(sto.getLote()));
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        }
                    }
                }
            }

            return storet;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the product's total quantity in stoc's deposit minus what reserva_venta holds for
     * other operations, meaning those whose rv_operacion differs from the current header code.
     * Example: 50 in stock with 12 reserved elsewhere gives 38. coalesce turns "no reservations"
     * into 0. It reads ventacab.getCodigo(), so cargaVentacab must have run first. Errors show a
     * message and return 0.
     */
    private double canDeposito(DepstockVO stoc) {
        double deptotal = 0;
        try {
            Connection con = Conexion.conectar();
            //stock del deposito menos lo reservado por otras operaciones
            String sql = "select sum(sto_cantidad) as stock,  coalesce((select sum(rv_cantidad) as cantidad from reserva_venta where trim(rv_codprod) = trim(?) and rv_operacion <> "+this.ventacab.getCodigo()+"),0) as reservado  from depstock where UPPER(sto_codprod)=? and sto_deposito=" + stoc.getDeposito() ;
            PreparedStatement ps = con.prepareStatement(sql);
            // Both placeholders get the same trimmed, upper-cased product code: the first is for
            // the reservation subquery and the second for the depstock filter.
            ps.setString(1, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
            ps.setString(2, ut.trim(stoc.getProducto().getCodorigen()).toUpperCase());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                deptotal = rs.getDouble("stock") - rs.getDouble("reservado");
            }
            ps.close();
            rs.close();
            con.close();
            return deptotal;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + ex.getMessage());
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Replaces the sale being edited with a stored one. CancelaVen gets the old this.numventa
     * because it runs before the field is overwritten. OPERACION is set to 2 only after
     * inicializarEdicion, because the reset would otherwise follow it.
     */
    @Override
    public void recVenta(int numventa) {
        //Cancela el ingrego antes de recuperar
        CancelaVen(this.numventa);
        LiberarProducto();
        inicializarEdicion();
        this.OPERACION = 2;
        this.numventa = numventa;
        // Details and the original lines load only if the header was found; camOperaion runs
        // either way.
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }
        camOperaion();
    }

    /**
     * Loads one header joined to its client into the form. clienteMod and tipoventamodi keep the
     * stored client and sale type apart from the editable fields. It returns false both when no
     * row is found and on error, with a message in each case.
     */
    private boolean carCab(int numventa) {
        try {
            //conecta
            DB.conecta();
            String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod= DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));
                // A stored value of 0 means tourist, the same encoding cargaVentacab writes.
                if (DB.resultset.getInt("ven_regturista")== 0) {
                    chkTurista.setSelected(true);
                } else {
                    chkTurista.setSelected(false);
                }
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds listaproducto and the grid from the non-deleted detail rows of the sale. The inner
     * join with productos drops lines whose code has no product, and the left join keeps lines
     * with no unit, whose description then shows as an empty string. Totals are recomputed after
     * each row.
     */
    private void carDetalle(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori"
                    + " left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // Converts the stored price into the four currencies with aCambio indexes 1 to 4.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                //agregando la lista
                listaproducto.add(productodet);
                //agregando la tabla
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                // The line amount goes into one column chosen by pro_iva, and the other two hold
                // "0,00". Example: price 10000, quantity 3, iva 10 puts 30000 in column 8. Any
                // other iva leaves columns 6 to 8 null. The amount is price times quantity, so
                // det_descuento is not taken off here.
                if (productodet.getIva()== 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva()== 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva()== 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                //agregando filas
                modelotabla.addRow(temp);
                //calculando sub-total
                calculaTotal();
                //inicializa las variable producto
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JCheckBox jCheckBoxMayorista;
    /**
     * lbExenta, lbItems, lbIva10 and lbIva5 are parsed back with cambNumero in cargaVentacab, so
     * their text must stay in the form's number format.
     */
    private javax.swing.JLabel lbExenta;
    private javax.swing.JLabel lbItems;
    private javax.swing.JLabel lbIva10;
    private javax.swing.JLabel lbIva5;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JTextField txtCantidad;
    /**
     * The four rate labels are filled from utGen in inicializarEdicion and only display the rates;
     * the header takes its rates from utGen directly.
     */
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuento;
    /**
     * Parsed with cambNumero at the start of confirmaVenta.
     */
    private javax.swing.JTextField txtEntrega;
    /**
     * Its text is copied as-is into the header date, and pc_fecventa decides whether it can be
     * edited.
     */
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTcantidad;
    // End of variables declaration//GEN-END:variables

}
