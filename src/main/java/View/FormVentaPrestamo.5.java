package View;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.DialogoTemporizado;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaPrestamo extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta,InterfaceAutorizacion,InterfaceVentacred {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnUltmod;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTextField txtCantidad;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JTextField txtEntrega;
    private JFormattedTextField txtFecha;
    private JTextField txtMeses;
    private JTextField txtPreciounit;
    private JTextField txtStock;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTotalpar;

    private TableModel modelotabla = new TableModel();
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private UsuarioVO usua;
    private utGen ut;
    private double total;
    private double ivae;
    private double iva5;
    private double iva10;
    private double totaliva;
    private double descuento;
    private double totalsdsc;
    private double intmensual;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    private int OPERACION;
    private PanControlVO conf;
    private int numventa;
    private ClienteVO cliente;
    private InteresVO inte;
    private java.util.List<DepstockVO> lisstock;
    private double saldoanterior;

    public void inicializarEdicion() {
        // inicializando datos nueva venta
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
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
        calculaTotal();
        if (this.isTargetas()) {
            if (!this.isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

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
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        // cotizacion del dia
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // verificando si es turista
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
        ventacab.setVen_saldoanterior(saldoanterior);
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;

            cargaVentacab();
            ventacab.setVen_confirmado(1);
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                DAOVenta.modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                DAOVenta.modVentacab(ventacab);
            }
            grabDet();
            // inserta cambio de precio si existe
            for (ProAlteracionVO proa : listproalterado) {
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }

            if (conf.getPc_tipnegocio() == 3 && (tipventa == 2 || tipventa == 3)) {
                //imprimiendo documentos
                DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
                d.show();
                if (d.getReturnStatus() == 1) {
                    FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
                    impred.show();
                }
            }
            // impresion de certificado si hay vehiculos
            if (conf.getPc_certificado() == 0) {
                boolean vei = false;
                for (VentadetVO ven : listaproducto) {
                    if (ven.getProducto().getPro_vehiculo() == 1) {
                        vei = true;
                    }
                }
                if (vei && ventacab.getTipoventa() == 1) {
                    DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir certificado?");
                    d.show();
                    if (d.getReturnStatus() == 1) {
                        FromCertificado c = new FromCertificado(this, true, ventacab.getCodigo());
                        c.show();
                    }
                }
            }
            // consulta si imprimir factura legal
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == 1) {
                    legal = 0;
                }
            }
            // impresion de factura legal
            if (legal == 0) {
                // verificando si es vehiculo
                boolean vei = false;
                for (VentadetVO ven : listaproducto) {
                    if (ven.getProducto().getPro_vehiculo() == 1) {
                        vei = true;
                    }
                }
                if (!vei) {
                    if (conf.getPc_empresa() == 45) {
                        impLegalDistripar();
                    } else if (conf.getPc_empresa() == 17 || conf.getPc_empresa() == 19) {
                        impLegalMat();
                    } else if (conf.getPc_empresa() == 13) {
                        impLegalSantarosaCuruguaty();
                    } else if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                        impLegalSantarosaKm7();
                    } else {
                        impLegal();
                    }
                } else {
                    if (conf.getPc_empresa() == 17 || conf.getPc_empresa() == 19) {
                        impLegalVehiculoMat();
                    } else {
                        impLegalVehiculo();
                    }
                }
            } else if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                List<VentadetVO> l = this.carImpresion();
                if (conf.getPc_empresa() != 13) {
                     if (conf.getPc_preventa() == 0) {
           				 DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                               impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                        }
                     } else {
                            impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                     }
                }
                // impresion de pagare
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == 1) {
                        impPagare();
                    }
                }
            } else {
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4) {
                    boolean ok = false;
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir ticket?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            ok = true;
                        }
                    } else {
                        ok = true;
                    }
                    if (ok) {
                        List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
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
                        if (conf.getPc_tickettipo() == 1) {
                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                // cotizacion
                                if (conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                                    imp.ticVentacontCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                                } else {
                                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula());
                                }
                            } else {
                                imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula());
                            }
                        } else {
                            ImpTicketSelect imp = new ImpTicketSelect();
                            if (tipoventa == 1) {
                                imp.ImpContadoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            } else {
                                imp.ImpCreditoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, this.ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            }
                        }
                    }
                }
            }
            // mensaje de venta confirmada
            if (conf.getPc_mensjconfventa() == 0) {
                JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            } else if (conf.getPc_mensjconfventa() == 1) {
                // mensaje temporizado
                DialogoTemporizado d = new DialogoTemporizado(this, true, "Venta Confirmada !!!", 1);
                d.show();
            }
            // se inicializa form
            inicializar();
        } catch (java.lang.Exception e) {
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

    private boolean isPrecioOK2(double precio, double preciomin) {
        // verificando precio minimo del producto
        boolean resp = true;
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if (conf.getPc_empresa() == 13) {
            if (!(preciomin <= precio)) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio minimo !!! Precio minimo: " + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        }
        return resp;
    }

    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = (VentadetVO) listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(0);
        } else {
            cmbPrecio.setSelectedIndex(1);
        }
        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtStock.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;

        txtCodigo.requestFocus();
    }

    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        intmensual = 0;
        double item = 0;
        int iva = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            // total de gravadas e iva
            VentadetVO venta = (VentadetVO) listaproducto.get(i);
            if (venta.getProducto().getPro_libre() == 1) {
                total += venta.getTotalitem();
                if (chkTurista.isSelected()) {
                    iva = 0;
                } else {
                    iva = venta.getIva();
                }
                if (iva == 0) {
                    ivae += venta.getTotalitem() / 11;
                    ivae=0;
                    }
                if (iva == 5) {
                    iva5 += venta.getTotalitem() / 21;
                    totaliva += venta.getTotalitem() / 21;
                }
                if (iva == 10) {
                    iva10 += venta.getTotalitem() / 11;
                    totaliva += venta.getTotalitem() / 11;
                }
                item += venta.getCantidad();
            }
        }
        // total exentas
        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, cmbMoneda.getSelectedIndex())));
        // total iva 5
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, cmbMoneda.getSelectedIndex())));
        // total iva10
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, cmbMoneda.getSelectedIndex())));

        //total iva
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, cmbMoneda.getSelectedIndex())));

        //buscando descuento global y total sin descuento
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        //calculando total final de la venta con descuento
        total = total - descuento;
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        // interes mensual solo si son mas de 2 meses y la entrega es menor al total
        if (ut.cambNumero(txtMeses.getText()) > 2 && ut.cambNumero(txtEntrega.getText()) < total) {
            double restotal = total - ut.cambNumero(txtEntrega.getText());
            intmensual = ut.calculaPor(restotal, ut.cambNumero(txtMeses.getText()) * inte.getInt_intmensual());
            total = total + intmensual;
        } else {
            txtEntrega.setText("0,00");
            txtMeses.setText("0");
        }
        // cambiando item
        lbItems.setText(ut.cambDecimal(item));
        //total en guaranies
        lbTotalguarani.setText(ut.cambDecimal(total));

        //total en dolares
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));

        //total en reales
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));

        //total en pesos
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));

        //total en euros
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == 113) {
            btnVercli.doClick();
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
        if (e.getKeyCode() == 119) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == 115) {
            btnDescuento.doClick();
        }
        if (e.getKeyCode() == 118) {
            btnUltmod.doClick();
        }
        // tecla F12 para ver limites de credito
        if (e.getKeyCode() == 123) {
            String cedula = ut.trim(cliente.getCedula());
            // comillas escapadas para la consulta
            String cedulaSql = cedula == null ? null : cedula.replace("'", "''");
            ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '" + cedulaSql + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
    }
   
}
