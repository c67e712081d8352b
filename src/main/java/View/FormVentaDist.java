/*
 * Takes a distributor sale in a dialog and records it as cash or credit. Enter in the cedula field
 * loads the client, and Enter in the code field appends a line priced at the product's second list
 * price. The list lineas and the table rows are added and removed together, so a row index is also
 * a line index. Cash sales go straight to graba once the cash covers the total. Credit sales open
 * FormVentaCredito and are recorded only when GrabaPago is called, under the number kept in
 * numventaCredito. graba writes the header, then the lines and stock moves, then a payment and box
 * entry when cash was received, and finally clears the static faltante.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAODepstock;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagoventa;
import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Sale of the distributor: the client by cedula, the products by code at the distributor's price
 * (list 2) with their quantity. Grabar sells cash (the cash received must cover the total; the
 * sale, its lines, the payment and the cash into the box are recorded) or on credit (the client
 * must be a real one; FormVentaCredito makes the credit, with the cash received as down payment,
 * and the sale is recorded when the credit is). The products leave the station's depot. The
 * static pasarFaltante keeps the cash given in each currency by the payment screen, added in
 * guaraníes to the next sale recorded as its cash.
 */
public class FormVentaDist extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceVentacred {

    /**
     * Builds the form and fixes the table's five columns. A null utGen is replaced by a fresh one,
     * so ut is never null afterwards. conf may be null, and deposito then falls back to depot 0.
     */
    public FormVentaDist(java.awt.Frame parent, boolean modal, PanControlVO conf, ParametroVO par, utGen ut) {
        super(parent, modal);
        initComponents();
        this.conf = conf;
        this.par = par;
        this.ut = ut == null ? new utGen() : ut;
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
    }

    /**
     * The cash given in each currency (guaraní, dólar, real, peso, euro).
     */
    public static void pasarFaltante(double guarani, double dolar, double real, double peso, double euro) {
        // Replaces any earlier amounts. Index 0 is taken as guaraníes as they are, and indexes 1
        // to 4 are converted by efectivoPasado. The array stays until the next sale that graba
        // records.
        faltante = new double[]{guarani, dolar, real, peso, euro};
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept. It is stamped on the sale header, the payment, the stock
        // moves and the box entry, and it is passed on to the credit screen.
        this.usuario = usuario;
    }

    /**
     * An empty sale: no client, no lines, cash.
     */
    public void inicializar() {
        // A new list is created rather than cleared, so the table model and lineas start out empty
        // together and keep the same indexes.
        lineas = new ArrayList<VentadetVO>();
        modelo.setRowCount(0);
        cliente = null;
        txtCedula.setText("");
        lbCliente.setText("");
        txtCodigo.setText("");
        txtCantidad.setText("1");
        txtRecibido.setText("");
        // Cash is the default type after every recorded sale.
        rbContado.setSelected(true);
        lbTotal.setText("0,00");
        txtCedula.requestFocus();
    }

    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
    }

    /**
     * The credit of the sale is made: the sale is recorded under the number it was given.
     */
    @Override
    public void GrabaPago(int numcred) {
        // The down payment is read again from txtRecibido at this moment, so it is whatever the
        // field holds when the credit is confirmed. Type 2 marks the sale as credit in graba. When
        // graba returns false, the form keeps its data.
        if (graba(numventaCredito, 2, recibido())) {
            JOptionPane.showMessageDialog(this, "Venta credito nro. " + numventaCredito + " grabada, credito nro. " + numcred);
            inicializar();
        }
    }

    private void initComponents() {
        // Both radio buttons join grupoTipo, so exactly one of cash and credit is selected at any
        // time.
        grupoTipo = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        lbCliente = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        rbContado = new javax.swing.JRadioButton();
        rbCredito = new javax.swing.JRadioButton();
        txtRecibido = new javax.swing.JTextField();
        btnQuitar = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Venta distribuidora");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 80, 25));
        // Only key presses are handled, and the handler itself ignores every key except Enter.
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 15, 130, 25));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 15, 380, 25));

        jLabel2.setText("CANTIDAD:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 25));
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 70, 25));

        jLabel3.setText("CODIGO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 50, 70, 25));
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 180, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 640, 220));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel4.setText("TOTAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 315, 60, 25));
        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 315, 140, 25));

        grupoTipo.add(rbContado);
        rbContado.setText("CONTADO");
        rbContado.setSelected(true);
        getContentPane().add(rbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 315, 100, 25));
        grupoTipo.add(rbCredito);
        rbCredito.setText("CREDITO");
        getContentPane().add(rbCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 315, 100, 25));

        jLabel5.setText("RECIBIDO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 315, 80, 25));
        txtRecibido.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtRecibido, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 315, 130, 25));

        btnQuitar.setText("Quitar");
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 355, 120, 30));

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 355, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 355, 120, 30));

        setSize(new java.awt.Dimension(690, 435));
        setLocationRelativeTo(null);
    }

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            return;
        }
        // A blank or unknown cedula gives either null or a client with code 0 or below. Both cases
        // count as not found and clear the client, so Grabar refuses until a valid client is
        // loaded.
        cliente = DAOCliente.buscarClienteCI(txtCedula.getText().trim());
        if (cliente == null || cliente.getCodigo() <= 0) {
            cliente = null;
            lbCliente.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            return;
        }
        lbCliente.setText(ut.trim(cliente.getApellido()) + ", " + ut.trim(cliente.getNombre()));
        txtCodigo.requestFocus();
    }

    /**
     * Enter adds the product at the distributor's price (list 2).
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on an empty code field does nothing, which avoids a lookup with a blank code.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER || txtCodigo.getText().trim().length() == 0) {
            return;
        }
        ProductosVO p = DAOProductos.BuscaDetalleprod(txtCodigo.getText().trim());
        // A blank quantity becomes 0 and is rejected below with the same message as an unknown
        // product.
        double cant = txtCantidad.getText().trim().length() > 0 ? ut.cambNumero(txtCantidad.getText().trim()) : 0;
        if (p == null || p.getCodigo() <= 0 || cant <= 0) {
            JOptionPane.showMessageDialog(this, "Producto inexistente o cantidad no valida");
            return;
        }
        VentadetVO d = new VentadetVO();
        d.setProducto(p);
        // The line gets an empty stock entry with a blank lot and an empty sale unit. Only the
        // product, quantity, the two prices and IVA come from the product.
        d.getProducto().setDstock(new DepstockVO());
        d.getProducto().getDstock().setLote("");
        d.setUnidadventa(new UnidadVO());
        d.setUnidadcantidad("");
        d.setCantidad(cant);
        // The sale uses the distributor price venta2, and venta1 is stored alongside it. For
        // example, a quantity of 3 at a venta2 of 12000 gives a line total of 36000.
        d.setPrecioventa(p.getVenta2());
        d.setPrecioventa1(p.getVenta1());
        d.setIva(p.getIva());
        d.setTotalitem(cant * p.getVenta2());
        // The line and its table row are appended together so their indexes keep matching, which
        // btnQuitar relies on.
        lineas.add(d);
        modelo.addRow(new Object[]{ut.trim(p.getCodorigen()), ut.trim(p.getDetalle()), ut.cambDecimal(cant), ut.cambDecimal(p.getVenta2()),
            ut.cambDecimal(d.getTotalitem())});
        lbTotal.setText(ut.cambDecimal(total()));
        txtCodigo.setText("");
        // The quantity goes back to 1 for the next code.
        txtCantidad.setText("1");
    }

    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        // With no selection, r is -1 and nothing is removed. Otherwise the same index is removed
        // from the list and from the model, and the total is recomputed from the remaining lines.
        int r = tabla.getSelectedRow();
        if (r >= 0) {
            lineas.remove(r);
            modelo.removeRow(r);
            lbTotal.setText(ut.cambDecimal(total()));
        }
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // A sale needs a loaded client and at least one line, whether it is cash or credit.
        if (cliente == null || lineas.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar cliente y productos!!!");
            return;
        }
        // The sale number is the last recorded one plus 1, worked out on each press.
        int numventa = DAOVenta.ultimoCod() + 1;
        if (rbContado.isSelected()) {
            // For example, lines totalling 30000 with 50000 received pass this check, and the
            // message shows change of 20000. With 25000 received, the sale is refused.
            if (recibido() < total()) {
                JOptionPane.showMessageDialog(this, "El efectivo recibido no cubre el total!!!");
                return;
            }
            // Cash sales record the whole total as paid, not the amount received, so the change is
            // never booked.
            if (graba(numventa, 1, total())) {
                JOptionPane.showMessageDialog(this, "Venta contado nro. " + numventa + " grabada, vuelto " + ut.cambDecimal(recibido() - total()));
                inicializar();
            }
        } else {
            // The cedula "1" is the occasional client, as the message says, and it cannot take
            // credit.
            if (ut.trim(cliente.getCedula()).equals("1")) {
                JOptionPane.showMessageDialog(this, "No se puede dar venta credito a cliente ocasional !!!");
                return;
            }
            // The cash received is the down payment, so it must be below the total. For example,
            // 10000 against 30000 is accepted, while 30000 against 30000 is refused.
            if (recibido() >= total()) {
                JOptionPane.showMessageDialog(this, "La entrega pasa el total de la venta!!!");
                return;
            }
            // The number is kept in the field because the sale is only written later, in
            // GrabaPago, after the modal credit dialog has been used.
            numventaCredito = numventa;
            FormVentaCredito credito = new FormVentaCredito(this, true);
            credito.setUsuario(usuario);
            credito.ventaCre(total(), recibido(), ut.trim(cliente.getCedula()), numventa, 0);
            credito.setVisible(true);
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The sale, its lines, the products out of the depot and, for what was paid in cash, the
     * payment and the cash into the box.
     */
    private boolean graba(int numventa, int tipo, double pagado) {
        // A missing exchange rate becomes an empty CotizacionVO, so the header and payment always
        // have one.
        CotizacionVO cot = DAOCotizacion.consultar();
        if (cot == null) {
            cot = new CotizacionVO();
        }
        VentacabVO v = new VentacabVO();
        v.setCodigo(numventa);
        v.setFecha(ut.fechaActual());
        v.setFechacarga(ut.fechaActual());
        v.setHora(ut.getHora());
        v.setCliente(cliente);
        v.setTipoventa(tipo);
        v.setTotal(total());
        v.setTotalitem(total());
        v.setCotizaciondia(cot);
        // The sale is stored as confirmed and without an invoice number. It is tied to the
        // station's depot.
        v.setUsuario(usuario);
        v.setVen_confirmado(1);
        v.setVen_deposito(deposito());
        v.setVen_numerofactura("");
        // The header goes first. If it fails, nothing else is written and the form keeps its data.
        if (!DAOVenta.altaVentacab(v)) {
            return false;
        }
        for (VentadetVO d : lineas) {
            // Every line takes the sale number before it is stored.
            d.setCodigo(numventa);
            DAOVenta.altaDetventa(d);
            // The sold quantity leaves the station's depot as a negative move, labelled by the
            // sale type.
            DAODepstock.mueve(d.getProducto().getCodorigen(), deposito(), -d.getCantidad(), tipo == 1 ? "Venta Contado" : "Venta Credito",
                    usuario, ut.nombrePC(), ut.fechaActual());
        }
        // A credit sale with no down payment writes no payment and no box entry. A cash sale
        // always has pagado equal to the total, so its payment is written whenever the total is
        // above 0.
        if (pagado > 0) {
            PagoventaVO pago = new PagoventaVO();
            // The payment code is the last one plus 1, and the receipt number comes from
            // DAOPagoventa.
            pago.setCodigo(DAOPagoventa.ultimoCod() + 1);
            pago.setNroperacion(numventa);
            pago.setTipooperacion(tipo);
            pago.setFecha(ut.fechaActual());
            pago.setHora(ut.getHora());
            pago.setCaja(ut.nombrePC());
            pago.setUsuario(usuario);
            pago.setCliente(cliente);
            pago.setCotizaciondia(cot);
            pago.setMoneda(1);
            pago.setTotalgs(pagado);
            pago.setMontoreci(pagado);
            pago.setEfectivo(1);
            pago.setTotalefectivo(pagado);
            // The guaraní total adds the cash passed through pasarFaltante to the amount paid.
            pago.setToteguarani(pagado + efectivoPasado());
            pago.setPven_deposito(deposito());
            pago.setPven_nrorecibo(DAOPagoventa.nextNrorecibo());
            DAOPagoventa.alta(pago);
            // The money enters the box as a VENTA movement with the amount in the first amount
            // argument and 0 in the second. The text reads VENTA CONTADO for cash and ENTREGA DE
            // VENTA CREDITO for a credit.
            DAOIngresoEgreso.insertarA("VENTA", numventa, (tipo == 1 ? "VENTA CONTADO NRO. " : "ENTREGA DE VENTA CREDITO NRO. ") + numventa,
                    1, pagado, 0, usuario);
        }
        // The cash passed in counts for this one sale only.
        faltante = null;
        return true;
    }

    private double efectivoPasado() {
        // With no amounts passed in, nothing is added to the payment.
        if (faltante == null) {
            return 0;
        }
        double t = faltante[0];
        // Each foreign amount is converted with its currency index 1 to 4, in the order given to
        // pasarFaltante. For example, {5000, 2, 0, 0, 0} gives 5000 plus ut.aGuarani(2, 1).
        for (int i = 1; i < faltante.length; i++) {
            t += ut.aGuarani(faltante[i], i);
        }
        return t;
    }

    private int deposito() {
        // Without a station configuration, depot 0 is used.
        return conf == null ? 0 : conf.getPc_deposito();
    }

    private double total() {
        // The total is always rebuilt from the lines, so it follows every add and remove. An empty
        // sale totals 0.
        double t = 0;
        for (VentadetVO d : lineas) {
            t += d.getTotalitem();
        }
        return t;
    }

    private double recibido() {
        // A blank field reads as 0, so a cash sale with anything in it needs a received amount.
        return txtRecibido.getText().trim().length() > 0 ? ut.cambNumero(txtRecibido.getText().trim()) : 0;
    }

    /**
     * The array is static, so it is shared by every instance. Null means that no cash was passed.
     */
    private static double[] faltante;
    private PanControlVO conf;
    private ParametroVO par;
    private utGen ut;
    private int usuario;
    /**
     * Holds the sale number between Grabar and GrabaPago during a credit sale.
     */
    private int numventaCredito;
    private ClienteVO cliente;
    /**
     * The lines are parallel to the rows of modelo, with the same order and count.
     */
    private List<VentadetVO> lineas = new ArrayList<VentadetVO>();
    private TableModel modelo = new TableModel();
    private javax.swing.ButtonGroup grupoTipo;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JRadioButton rbContado;
    private javax.swing.JRadioButton rbCredito;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtRecibido;
}
