package formularios;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOProalteracion;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Controler.DAOVenta;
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
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import View.FormEtiquetaEnvio;
import View.FormImpDocumento;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private double total = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private int tipoventa;
    private int vendedor;
    private int OPERACION;
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    private int numventa;

    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            this.usuariov = usuario;
            this.usua = usua;
        }

    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        this.txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if (conf.getPc_empresa() == 45) {
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio;
                    }else{
                        precio2 = producto.getVenta2();
                    }
                }else{
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock left join productos  on pro_codori = sto_codprod where sto_codprod=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            ResultSet rs = DB.stmt.executeQuery();
            List<DepstockVO> lisstock = new ArrayList<>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                sto.getProducto().setPro_contstock(rs.getInt("pro_contstock"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0) || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                    if (sto.getProducto().getStock() > 0) {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                }
                            } else {
                                lote = sto.getLote();
                            }
                        }
                    }
                } else {
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else {
                        if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            lote = sto.getLote();
                        }
                    }
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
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

    private JTextField txtCantidad;
    private JTextField txtCodCliente;
    private JLabel txtSubtotal;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtTcantidad;
    private JFormattedTextField txtFecha;
    private JButton btnSalir;
    private JButton btnAgregar;
    private JButton btnCancelar;
    private JButton btnCobrar;
    private JButton btnGrabar;
    private JCheckBox chkPedido;
    private JCheckBox chkTurista;

    private ClienteVO cliente;
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private JLabel lbTotalguarani;
    private JTextField txtDescuento;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbExenta;
    private JLabel lbTotaliva;
    private JTextField txtPreciounit;
    private double ivae = 0;
    private int usuariov;
    private JButton btnDescuento;
    private JLabel lbVueltoguarani;

    /// **Recalcular Totales**/
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;

        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = (venta.getIva());
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 += venta.getTotalitem() / 21;
            }
            if (iva == 10) {
                iva10 += venta.getTotalitem() / 11;
            }          
            item += venta.getCantidad();
        }
        totaliva = iva5 + iva10;
        if (cmbMoneda.getSelectedIndex() == 0) {
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }

        if (cmbMoneda.getSelectedIndex() == 1) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getDolar()));
        }
        if (cmbMoneda.getSelectedIndex() == 2) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getReal()));
        }
        if (cmbMoneda.getSelectedIndex() == 3) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getPeso()));
        }
        if (cmbMoneda.getSelectedIndex() == 4) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getEuro()));
        }

        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total -= descuento;

        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == 113) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == 118) {
            preCant();
        }
        if (e.getKeyCode() == 123) {
            ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '" + ut.trim(cliente.getCedula()) + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == 119) {
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == 114) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == 120) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == 121) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == 117) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == 116) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == 122) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == 112) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == 115) {
            btnDescuento.doClick();
        }
    }

    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(numventa);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(this.tipoventa);
        ventacab.setVendedor(this.vendedor);
        ventacab.setUsuario(this.usuariov);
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
        ventacab.setVen_confirmado(0);
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        this.tipoventa = tipventa;
        this.vendedor = vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        if (OPERACION == 1) {
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod += " sto_codprod = '" + s.getProducto().getCodorigen() + "' or ";

        }
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock inner join productos on pro_codori = sto_codprod where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and (" + prod.substring(0, prod.length() - 4) + ")";
        System.out.println(sqlStock);

        lisstock = DAODepstock.lisdpstockSQL(sqlStock);
        ImprimirTicket imp = new ImprimirTicket();
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod() + 1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);

        }
        if (tipventa != 2) {
            imp.abrirCajon();
        }

        List<VentadetVO> lis = new ArrayList<>();
        for (VentadetVO det : listaproducto) {
            lis.add(det);
        }

        if (conf.getPc_empresa() == 45) {
            DialogoAviso s = new DialogoAviso(this, true, "Imprimir Etiqueta de Envio??");
            s.show();
            if (s.getReturnStatus() == 1) {
                FormEtiquetaEnvio fe = new FormEtiquetaEnvio(null, true, ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()) + " \n" + ut.trim(cliente.getDireccion()));
                fe.show();
            }
        }

        if (conf.getPc_tipcieimp() == 0) {
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir nota??");
                d.show();
                if (d.getReturnStatus() == 1) {
                    impNota();
                }
            } else {
                impNota();
            }
        } else {
            final int tipo = tipoventa;
            Thread th = new Thread() {
                @Override
                public void run() {
                    List<DetticketsVO> ltics = new ArrayList<>();
                    for (VentadetVO ven : lis) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento,ventacab.getCliente().getCedula());
                        } else {
                            imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento,ventacab.getCliente().getCedula());
                        }
                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento,ventacab.getCliente().getCedula());
                        } else {
                            impsele.ImpCredito(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento,ventacab.getCliente().getCedula());
                        }
                    }
                    this.stop();
                    pausa(1000);
                }
            };

            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir Tikect??");
                d.show();
                if (d.getReturnStatus() == 1) {
                    th.start();
                }
            } else {
                th.start();
            }
        }

        DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
        d.show();
        if (d.getReturnStatus() == 1) {
            FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
            impred.show();
        }

        grabDet();
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        if (chkPedido.isSelected()) {
            impNota();
        }
        inicializar();

    }
    private List<DepstockVO> lisstock;
    private JButton btnCancelarprod;
    private JComboBox cmbMoneda;
    private JButton btnVercli;
    private JButton btnBorrar;
    private JLabel lbNumventa;
    private JButton btnVerprod;
    private JLabel lbTotaldolar;
    private JLabel lbTotalreal;
    private JLabel lbTotalpeso;
    private JLabel lbVueltodolar;
    private JLabel lbTotaleuro;
    private JLabel lbVueltoreal;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoeuro;
}
