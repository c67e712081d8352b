/*
 * A modal Swing point-of-sale dialog: a sale starts from inicializar, which clears the grid, the
 * item lists and the totals and disables product entry until buscaCliente finds a client.
 * buscaProductos then fills the price and description, and productoOk and yaAgregado check the
 * line before it is added. The dialog shares its state across handlers: conf, OPERACION, espera,
 * numventa and the VentadetVO lists. Other buttons open modal cash, expense, return and payment
 * dialogs and pass them the logged-in user; some need an authorization dialog first, depending on
 * conf flags.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

public class FormVentaSuper extends JDialog implements InterfaceClientes,
                                                                                              InterfaceProductos,
                                                                                              InterfaceVenta, InterfaceSeguridad,
                                                                                              InterfaceRecVenta,
                                                                                              InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnVerprod;
    private JCheckBox chkPedido;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JTable tableGrid;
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
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTotalpar;
    private DlgBuscadorCiente buscacli;
    private DlgBuscadorProducto buscaprod;

    /**
     * The key handlers for the print, cash-close and petty-cash buttons all forward to botonGen,
     * so those buttons share one keyboard behaviour.
     */
    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Each of these handlers builds its dialog as modal, so show() blocks and the sale form waits
     * until the child dialog is closed.
     */
    private void btnGastoActionPerformed(ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, null);
        g.show();
    }

    private void btnRimpresionActionPerformed(ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, null);
        r.show();
    }

    /**
     * The company code picks the arqueo form: codes 8 and 0 use FormArqueoSuper and any other uses
     * FormArqueo. For example, with getPc_empresa() == 3 and getPc_bloqueacierrecaja() == 1, the
     * verification dialog runs first and FormArqueo opens only if its static ok flag is true
     * afterwards.
     */
    private void btnCcajaActionPerformed(ActionEvent evt) {
        if (Conexion.getConf().getPc_empresa() == 8 ||
            Conexion.getConf().getPc_empresa() == 0) {
            if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
                FormArqueoSuper a = new FormArqueoSuper(null, true);
                a.Login(usuariov, true, null);
                a.show();
            } else {
                // muestra formulario de autorizacion
                FormVerificasenasuperususario fvs =
                    new FormVerificasenasuperususario(this, true);
                fvs.show();
                // The static ok flag is read only after the modal show() returns, so it reflects
                // what was entered in that dialog.
                if (FormVerificasenasuperususario.ok) {
                    FormArqueoSuper a = new FormArqueoSuper(null, true);
                    a.Login(usuariov, true, null);
                    a.show();
                }
            }

        } else {
            if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            } else {
                // muestra formulario de autorizacion
                FormVerificasenasuperususario fvs =
                    new FormVerificasenasuperususario(this, true);
                fvs.show();
                if (FormVerificasenasuperususario.ok) {
                    FormArqueo a = new FormArqueo(null, true);
                    a.Login(usuariov, true, null);
                    a.show();
                }
            }
        }
    }

    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, null);
        c.show();
    }

    /**
     * When getPc_sendevolucion() is 0, a return needs authorization first. The autorizacion field
     * is checked after the modal FormAutorizacion closes and is reset at once, so every later
     * return has to be authorized again.
     */
    private void btnDevolucionActionPerformed(ActionEvent evt) {
        if (conf.getPc_sendevolucion() == 0) {
            FormAutorizacion f = new FormAutorizacion(this, true, 1);
            f.show();
            if (autorizacion == true) {
                autorizacion = false;
                FomInsertNumdev i = new FomInsertNumdev(this, true);
                i.show();
            }
        } else {
            FomInsertNumdev i = new FomInsertNumdev(this, true);
            i.show();
        }
    }

    /**
     * Holding a sale works only when OPERACION is 1. While espera is 0, a grid with rows is held
     * under the current numventa and the form is reset. While espera is not 0, a held sale can
     * only be recovered into an empty grid, after which espera returns to 0.
     */
    private void btnEsperaActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            if (espera == 0) {
                if (modelotabla.getRowCount() > 0) {
                    // espera doubles as the hold marker: 0 means nothing is held, and any other
                    // value is the sale number that was held.
                    espera = numventa;
                    carListespera();
                    inicializar();
                    JOptionPane.showMessageDialog(this,
                                                  "Venta a Espera!!!");
                } else {
                    JOptionPane.showMessageDialog(this,
                                                  "Favor introducir productos para dejar espera!!!");
                }
            } else {
                if (modelotabla.getRowCount() > 0) {
                    JOptionPane.showMessageDialog(this,
                                                  "Favor Cancelar Venta para Recuperar!!!");
                } else {
                    recEspera();
                    espera = 0;
                    OPERACION = 1;
                    JOptionPane.showMessageDialog(this,
                                                  "Venta en Espera Recuperada!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(this,
                                          "No se puede pasar a espera venta a modificar!!!");
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    /**
     * On leaving the code field the text is upper-cased before the literal token is removed, so
     * the token is also stripped when it was typed in lower case.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT",
                                                                    ""));
    }

    /**
     * With the grid focused, the current selection is kept; otherwise the last row is selected so
     * the following item action has a row to target. The "+" code and the item-discount field are
     * then prepared for that row.
     */
    private void btnF7ActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            try {
                if (!tableGrid.isFocusOwner()) {
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1,
                                              false, false);
                }
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void btnCobrarActionPerformed(ActionEvent evt) {
        FormCobroCred cobro = new FormCobroCred(null, true);
        cobro.Login(usuariov, true, null);
        cobro.show();
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {
    }

    /**
     * Enter turns the price text into a number and back so it is stored in the display format,
     * then triggers Agregar. botonGen runs for every key, Enter included.
     */
    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * The price field uses the same number-to-text round trip on focus loss, so a value typed in
     * another format shows up in the display format.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
    }

    private void jButtonAdelantoActionPerformed(ActionEvent evt) {
        FormAdelantoSuper fa = new FormAdelantoSuper(null, true);
        fa.Login(usuariov, true, usua);
        fa.show();
    }

    private void jButtonAjusteActionPerformed(ActionEvent evt) {
        FormAjusteStockDirecto fa =
            new FormAjusteStockDirecto(null, true, Conexion.getUsua());
        fa.show();
    }

    /**
     * Focus goes back to the product code after the modal dialog closes, so scanning can continue
     * right away.
     */
    private void jButtonDesgloseActionPerformed(ActionEvent evt) {
            FormDesgloseSuper fd = new FormDesgloseSuper(null, true);
            fd.show();
            txtCodigo.requestFocus();
    }

    private void jButtonPagosalarioActionPerformed(ActionEvent evt) {
        FormPagosalariocaja pf = new FormPagosalariocaja(null, true);
        pf.Login(usuariov, true, usua);
        pf.show();
    }

    private void jButtonPagocompraActionPerformed(ActionEvent evt) {
        FormPagocompracaja fp = new FormPagocompracaja(null, true);
        fp.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The form is built on the Swing event thread. Closing the window ends the JVM, which is
        // only suitable when the form runs standalone.
        EventQueue.invokeLater(new Runnable() {
                public void run() {
                    FormVentaSuper dialog =
                        new FormVentaSuper(null, true);
                    dialog.addWindowListener(new WindowAdapter() {
                            public void windowClosing(WindowEvent e) {
                                System.exit(0);
                            }
                        });
                    dialog.show();
                }
            });

    }

    //inclusion de tabla
    private TableModel modelotabla = new TableModel();

    //lista de productos
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private List<VentadetVO> listaproductoModori =
        new ArrayList<VentadetVO>();
    private List<ProAlteracionVO> listproalterado =
        new ArrayList<ProAlteracionVO>();
    private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>();

    //Variables objetos
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;

    /**
     * The product's four sale prices as loaded by buscaProductos. Only precio1 goes into the unit
     * price field, and cmbPrecio is left as it is.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double totaldesxitem = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    private int OPERACION;
    private int clienteMod;
    private boolean autorizacion = false;
    //variables auxiliares
    private PanControlVO conf = DAOPanControl.busca();
    private int DEPOSITO = conf.getPc_deposito();
    private UsuarioVO usua;
    private int modPrecio = 0;
    private int numventa;

    /**
     * The number of the held sale, or 0 when no sale is held. See btnEsperaActionPerformed.
     */
    private int espera = 0;
    ParametroVO par = DAOParametro.busca();
    private String sqlCancelar = "";
    private List<VentadetVO> listespera = new ArrayList<VentadetVO>();

    /**
     * Resets the form for a new sale. Exchange-rate labels are refreshed, the lists are replaced,
     * the grid is emptied and OPERACION is set back to 1. If no cards are loaded, the dialog is
     * disposed after a warning; if cards exist but no banks do, only a warning is shown.
     */
    public void inicializar() {
        chkTurista.setSelected(false);
        chkPedido.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto = new ArrayList<VentadetVO>();
        listaproductoModori = new ArrayList<VentadetVO>();
        listproalterado = new ArrayList<ProAlteracionVO>();
        listaprodcargar = new ArrayList<VentadetVO>();
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        // i-- followed by i++ leaves i at 0, so every pass removes row 0 until the model is empty.
        // For 3 rows, row 0 is removed three times and then the condition 0 < 0 ends the loop.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++)
            modelotabla.removeRow(i);
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // iniprod has just enabled the code field; it is disabled again here so products can't be
        // entered before buscaCliente accepts a client.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null,
                                              "Favor cargar bancos antes de comenzar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null,
                                          "Favor Cargar targetas de credito antes de comenzar!!!");
            this.dispose();
        }
        cliInicial();
        // A pc_fecventa of 0 allows the sale date to be edited. Any other value fixes it to
        // today's date.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        resVentanum();
        txtCodigo.requestFocus();
    }

    /**
     * Same reset as inicializar, used for editing a sale, with these differences: the lists are
     * emptied in place instead of replaced, chkPedido and OPERACION are left alone, resVentanum is
     * not called, and focus goes to the currency combo.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // removeAll with the list itself empties the existing list object, so any other holder of
        // the same reference also sees it empty.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        listaprodcargar.removeAll(listaprodcargar);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++)
            modelotabla.removeRow(i);
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null,
                                              "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null,
                                          "Favor Cargar targetas de credito antes de continuar!!!");
            this.dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }


    /**
     * Looks the client up when a search dialog is open, or when the code is not blank and not "0".
     * For example, typing "0" with buscacli null does nothing.
     */
    public void buscaCliente(String codigo) {
        if (buscacli != null ||
            (codigo != null && ut.trim(codigo).length() > 0 &&
             !ut.trim(codigo).equals("0"))) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);
            // A positive client code means the client was found. Only then are product entry and
            // the product viewer enabled, and buscacli cleared so the next lookup needs a real
            // code.
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " +
                                     cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    private void tablaPopular() {
        tableGrid.setModel(modelotabla);
        // The header order sets the column indexes used below: 0 code through 8 IVA10%. The widths
        // and renderers depend on this count of nine.
        String[] temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        // Null data with these headers leaves the model with the nine columns and no rows.
        modelotabla.setDataVector((Object[][])null, (Object[])temp);
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(50);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);
        // One left-aligned renderer is shared by every column, so numbers are left-aligned too.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        // Ajustando Alineacion de Columnas
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);
    }

    /**
     * Asks before leaving and cancels the current sale number first. A user of level 2 ends the
     * whole application; any other user, or no user, only closes this dialog.
     */
    private void salir() {
        DialogoAviso dia =
            new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        if (dia.getReturnStatus() == 1) {
            try {
                CancelaVen(numventa);
                if (usua != null) {
                    if (usua.getNivel() != 2)
                        this.dispose();
                    else
                        System.exit(0);
                } else
                    dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Allows only digits, backspace, delete and the 'r' character. Any other key beeps and is
     * consumed, so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && (c != KeyEvent.VK_BACK_SPACE &&
                                      c != 'r' &&
                                      c != KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Runs only when the product search dialog has a selected code. That code is cleared after it
     * is read, so the same selection is not loaded twice.
     */
    public void buscaProductos(String codigo) {
        if (!(buscaprod == null || buscaprod.getCodigo().equals(""))) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (!(txtCodigo == null || txtCodigo.getText().equals(""))) {
                ProductosVO productos =
                    DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    // The prices come from the first lookup result, producto, while the found
                    // check and the description use the second lookup, productos.
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // The first sale price is converted with the selected currency index before it
                    // is shown, so the field shows the price in the chosen currency.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1,
                                                                    cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // The quantity is reset to zero here, so productoOk rejects the line until a
                    // positive quantity is entered.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
            }
        }
    }

    /**
     * Comma is the only decimal separator allowed, which matches the "0,00" display format used
     * across the form.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == KeyEvent.VK_COMMA) && !Character.isDigit(c) && !(c ==
                                                                   KeyEvent.VK_BACK_SPACE) &&
            !(c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    // Verifica datos de Venta antes de Agregar
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {
            if (txtCantidad.getText().equals("") ||
                ut.cambNumero(txtCantidad.getText()) <= 0) {
                resp = false;
                JOptionPane.showMessageDialog(null,
                                              "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
            if (resp) {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <=
                      ut.cambNumero(txtTotalpar.getText()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null,
                                                  "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null,
                                          "Favor introducir codigo de producto!!!");
            // An empty code resets the product entry area, so leftover price or quantity values
            // can't be added.
            iniprod();
        }
        return resp;
    }

    /**
     * Compares each line's origin code with the typed code, ignoring case and surrounding spaces.
     * The loop does not stop at a match, so the index of the last match is returned; -1 means the
     * product is not in the sale.
     */
    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    // Inicializa datos de producto
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        // A pc_ventamayorista of 0 selects the first price list. Any other value selects the
        // second.
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(0);
        } else {
            cmbPrecio.setSelectedIndex(1);
        }

        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    private List<DepstockVO> lisstock;
    private int indexStock;
    private List<ProductosVO> lp;
}
