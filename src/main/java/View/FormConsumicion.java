/*
 * Collects the room-consumption lines of one reception and commits them. Each Enter in the code
 * field looks up the product and appends a line priced at its list-1 sale price to both lineas and
 * the table model. The two stay in step by index, so Quitar can drop the same row from each, and
 * the total label is recomputed from lineas after every change. Confirmar saves the lines through
 * DAOConsumicion.alta, takes each quantity out of the control panel's depot, then calls back the
 * owner if it implements InterfaceVenta. The user code must be set through Login before Confirmar,
 * since it goes into every stock move.
 */
package View;

import Controler.DAOConsumicion;
import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOProductos;

import Model.HabitacionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * What a guest consumes in his room, charged to the stay: products by code, with their quantity
 * and sale price (list 1). Confirmar records the consumption of the room and the reception with
 * its lines, takes the products out of the station's depot and tells the reception screen (its
 * InterfaceVenta.confirmaVenta), which adds it to what the stay owes.
 */
public class FormConsumicion extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * hab may be null here; the heading then leaves the room part empty but still shows the
     * reception number.
     */
    public FormConsumicion(java.awt.Dialog parent, boolean modal, HabitacionVO hab, int numrec) {
        super(parent, modal);
        this.hab = hab;
        this.numrec = numrec;
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL"});
        lbHabitacion.setText("HABITACION " + (hab == null ? "" : ut.trim(hab.getH_descripcion()) + " " + hab.getH_numerohabitacion()) + " - RECEPCION " + numrec);
    }

    /**
     * Only the user code is kept, for the stock moves made on Confirmar; the login flag and the
     * user object are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        lbHabitacion = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lbTotal = new javax.swing.JLabel();
        btnQuitar = new javax.swing.JButton();
        btnConfirmar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Consumicion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbHabitacion.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbHabitacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 500, 25));

        jLabel1.setText("CANTIDAD:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 80, 25));
        txtCantidad.setText("1");
        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 70, 25));

        jLabel2.setText("CODIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 45, 70, 25));
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 45, 180, 25));

        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 560, 200));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel3.setText("TOTAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 290, 60, 25));
        lbTotal.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbTotal.setText("0,00");
        getContentPane().add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 290, 140, 25));

        btnQuitar.setText("Quitar");
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 325, 120, 30));

        btnConfirmar.setText("Confirmar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        getContentPane().add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 325, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 325, 120, 30));

        setSize(new java.awt.Dimension(610, 405));
        setLocationRelativeTo(null);
    }

    /**
     * Enter adds the product of the code typed, in the quantity typed.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        // Ignores every key except Enter and does nothing while the code field is blank, so the
        // product is looked up only once the code is complete.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER || txtCodigo.getText().trim().length() == 0) {
            return;
        }
        ProductosVO p = DAOProductos.BuscaDetalleprod(txtCodigo.getText().trim());
        // An empty quantity field counts as 0, which the next check rejects together with an
        // unknown product (null, or a code not above zero).
        double cant = txtCantidad.getText().trim().length() > 0 ? ut.cambNumero(txtCantidad.getText().trim()) : 0;
        if (p == null || p.getCodigo() <= 0 || cant <= 0) {
            JOptionPane.showMessageDialog(this, "Producto inexistente o cantidad no valida");
            return;
        }
        // The line total is quantity times the list-1 price, for example 3 at 12.50 gives 37.50;
        // these VentadetVO objects are what alta later receives.
        VentadetVO d = new VentadetVO();
        d.setProducto(p);
        d.setCantidad(cant);
        d.setPrecioventa(p.getVenta1());
        d.setTotalitem(cant * p.getVenta1());
        // The line goes into lineas and its row into the table in the same order, which keeps a
        // table row index equal to its lineas index.
        lineas.add(d);
        modelo.addRow(new Object[]{ut.trim(p.getCodorigen()), ut.trim(p.getDetalle()), ut.cambDecimal(cant), ut.cambDecimal(p.getVenta1()),
            ut.cambDecimal(d.getTotalitem())});
        total();
        // Clearing the code and resetting the quantity to 1 readies the fields for the next
        // product.
        txtCodigo.setText("");
        txtCantidad.setText("1");
    }

    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        // With no row selected getSelectedRow returns -1 and nothing is removed; otherwise the
        // same index leaves both lineas and the model.
        if (r >= 0) {
            lineas.remove(r);
            modelo.removeRow(r);
            total();
        }
    }

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        if (lineas.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar productos!!!");
            return;
        }
        // A result of 0 from alta stops here, before any stock is moved or the owner is told, and
        // the dialog stays open with its lines.
        if (DAOConsumicion.alta(hab.getCodigo(), numrec, lineas) == 0) {
            return;
        }
        // The depot is read from the control panel at confirm time. Each line's quantity is passed
        // negated so the stock goes down, for example 3 units as -3.
        int deposito = DAOPanControl.busca().getPc_deposito();
        for (VentadetVO d : lineas) {
            DAODepstock.mueve(d.getProducto().getCodorigen(), deposito, -d.getCantidad(), "Consumicion", usuario, ut.nombrePC(), ut.fechaActual());
        }
        // Only the notification matters here: the numeric arguments are zero and the user code is
        // passed on. FormEstadoHabitaciones answers by calling
        // DAORecepcionhotel.actualizaConsumicion for the room it opened this dialog for.
        if (getOwner() instanceof InterfaceVenta) {
            ((InterfaceVenta) getOwner()).confirmaVenta(0, usuario, 0, 0, 0, 0);
        }
        dispose();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Sums the line totals held in lineas, not the table text; an empty list shows the formatted
     * zero.
     */
    private void total() {
        double t = 0;
        for (VentadetVO d : lineas) {
            t += d.getTotalitem();
        }
        lbTotal.setText(ut.cambDecimal(t));
    }

    private HabitacionVO hab;
    private int numrec;
    private int usuario;
    /**
     * Lines to be recorded, parallel by index to the table rows.
     */
    private List<VentadetVO> lineas = new ArrayList<VentadetVO>();
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lbHabitacion;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodigo;
}
