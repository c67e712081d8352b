/*
 * Lists the rooms returned by DAORecepcionhotel.habitaciones and marks as occupied those with a
 * reception number above zero. In mode 1 an occupied room that is selected can be opened in
 * FormConsumicion, with this dialog as owner. That dialog calls back confirmaVenta, which updates
 * the stay through the room remembered in elegida. The user code received through Login is
 * forwarded to FormConsumicion.
 */
package View;

import Controler.DAORecepcionhotel;

import Model.HabitacionVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * The rooms with their state, costs and the stay open in each. Opened for consumption (modo 1),
 * Consumicion charges products to the stay of the room chosen (FormConsumicion), and what the stay
 * owes is brought up to date when it is confirmed.
 */
public class FormEstadoHabitaciones extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceVenta {

    public FormEstadoHabitaciones(java.awt.Frame parent, boolean modal, PanControlVO conf, ParametroVO par, int modo) {
        super(parent, modal);
        this.modo = modo;
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"HABITACION", "ESTADO", "COSTO DIA", "COSTO HORA", "RECEPCION"});
        // The consumption button is built in every mode but shown only when modo is 1.
        btnConsumicion.setVisible(modo == 1);
        lista();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Kept only to pass on to FormConsumicion.
        this.usuario = usuario;
    }

    /**
     * FormConsumicion confirmed: what the stay owes now includes it.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        // elegida is set just before FormConsumicion opens, so the callback uses the chosen room;
        // before any choice it does nothing. The call's arguments are not used.
        if (elegida != null) {
            DAORecepcionhotel.actualizaConsumicion(elegida.getH_recepcion(), elegida.getCodigo());
        }
    }

    /**
     * Part of InterfaceVenta; this screen does nothing on payment.
     */
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnConsumicion = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Estado de habitaciones");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setModel(modelo);
        // Single selection, since Consumicion works on one room at a time.
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 560, 250));

        btnConsumicion.setText("Consumicion");
        btnConsumicion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConsumicionActionPerformed(evt);
            }
        });
        getContentPane().add(btnConsumicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 280, 130, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 280, 130, 30));

        setSize(new java.awt.Dimension(610, 360));
        setLocationRelativeTo(null);
    }

    private void btnConsumicionActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        // The row index is used directly in habitaciones. This holds because rows are added in
        // list order and no sorter is set. No selection, or a free room (reception 0), stops here.
        if (r < 0 || habitaciones.get(r).getH_recepcion() == 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar una habitacion ocupada!!!");
            return;
        }
        elegida = habitaciones.get(r);
        FormConsumicion fc = new FormConsumicion(this, true, elegida, elegida.getH_recepcion());
        // A true login flag and a null user are passed; FormConsumicion keeps only the user code.
        fc.Login(usuario, true, null);
        // The dialog is modal, so this call returns only after FormConsumicion closes.
        fc.setVisible(true);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void lista() {
        // Rows are cleared before reloading, so calling lista again does not duplicate them.
        modelo.setRowCount(0);
        habitaciones = DAORecepcionhotel.habitaciones();
        for (int i = 0; habitaciones != null && i < habitaciones.size(); i++) {
            HabitacionVO h = habitaciones.get(i);
            // Free rooms show their stored state in brackets and a blank reception column; the
            // first column shows the room's code.
            modelo.addRow(new Object[]{h.getCodigo(), h.getH_recepcion() > 0 ? "OCUPADA" : "LIBRE (" + h.getH_estado() + ")",
                ut.cambDecimal(h.getH_costoxdia()), ut.cambDecimal(h.getH_costoxhora()), h.getH_recepcion() > 0 ? String.valueOf(h.getH_recepcion()) : ""});
        }
    }

    private int modo;
    private int usuario;
    private HabitacionVO elegida;
    private List<HabitacionVO> habitaciones;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnConsumicion;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
}
