/*
 * Searches as the user types and hands the chosen row back to the screen that opened it. Every key
 * release other than Enter clears the table and, when the text is not blank, calls filas.
 * Subclasses override filas to list other data under their own headers. A choice made by double
 * click, Enter in the table, F5 or the accept button goes through seleccionar, which stores column
 * 0 in codigo, closes the dialog and then calls devuelve, which subclasses override to pick the
 * receiver. setOrigen must be called before a choice for any receiver other than origin 1's to be
 * reached.
 */
package formularios;

import CalvoFen.FormVentaCalvoFen;

import Cobranzas.FormClienteCreditos;
import Cobranzas.FormCobranzaCancelados;

import Controler.DAOCliente;

import ElnoNix.FormVentaCambioV;

import Model.ClienteVO;

import Util.InterfaceClientes;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Client search: lists the clients whose cedula, names or surname hold the text typed and hands
 * the chosen one back to the screen that opened it. With origin 1 that screen is an
 * InterfaceClientes and gets the cedula through buscaCliente(codigo); the screens that open it with
 * another origin (5, 6, 8, 9) get the cedula and the name through their static buscaCliente(codigo, nombre).
 */
public class DlgBuscadorCiente extends javax.swing.JDialog {

    /** The user of the administration screens that open the search. */
    public static int usuario;
    /**
     * Protected so that a subclass's filas can add rows to it; its columns come from the
     * constructor.
     */
    protected TableModel modelo = new TableModel();
    /**
     * Selects the receiver in devuelve; it stays 1 unless setOrigen changes it.
     */
    private int origen = 1;
    /**
     * Column 0 of the chosen row, set by seleccionar.
     */
    private String codigo = "";

    public DlgBuscadorCiente(javax.swing.JDialog parent, boolean modal, String titulo) {
        // The client columns; filas fills each row in this same order.
        this(parent, modal, titulo, "CEDULA O NOMBRE:", new String[]{"CEDULA", "NOMBRE", "APELLIDO", "RUC", "DIRECCION", "TELEFONO"});
    }

    /** The search of a subclass, which lists other rows (filas) and hands back their code (devuelve). */
    protected DlgBuscadorCiente(java.awt.Window parent, boolean modal, String titulo, String etiqueta, String[] columnas) {
        // The boolean chooses between the default modality type and modeless, because the Window
        // constructor takes a modality type.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        setTitle(titulo);
        // The title doubles as the heading in upper case, so "Buscar Vehiculo" shows as BUSCAR
        // VEHICULO.
        jLabel1.setText(titulo.toUpperCase());
        jLabel2.setText(etiqueta);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        // Sets only the headers; the rows come later from filas.
        modelo.setColumnIdentifiers(columnas);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 680, 20));

        jLabel2.setText("CEDULA O NOMBRE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 130, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 550, 25));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 680, 300));

        btnAceptar.setText("F5 ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 390, 130, 30));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 390, 130, 30));

        setSize(new java.awt.Dimension(716, 468));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves to the table with the first row selected, so a second Enter picks that row;
        // with no rows it does nothing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && tabla.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
        // The shortcut keys also work while typing.
        botonGen(evt);
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        // Skipping Enter keeps the search from running again, which would clear the table and drop
        // the first-row selection made on key press.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER) {
            buscar();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            seleccionar();
        }
        // F5, F8 and Escape also work while the table has focus.
        botonGen(evt);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        seleccionar();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void botonGen(KeyEvent e) {
        // F5 accepts, and F8 or Escape cancels, by clicking the buttons, so keys and mouse share
        // one path.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void buscar() {
        // The rows are always cleared, so blank text leaves an empty table and makes no query.
        modelo.setRowCount(0);
        if (!txtBuscar.getText().trim().isEmpty()) {
            // filas receives the untrimmed text; only the blank check trims it.
            filas(txtBuscar.getText());
        }
    }

    /** Adds the rows that hold the text typed. */
    protected void filas(String texto) {
        List<ClienteVO> lista = DAOCliente.buscarClientes(texto);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            ClienteVO c = lista.get(i);
            // Cedula, names and surname are trimmed; ruc, address and phone are shown as stored.
            modelo.addRow(new String[]{c.getCedula().trim(), c.getNombre().trim(), c.getApellido().trim(), c.getRuc(),
                c.getDireccion(), c.getTelefono()});
        }
    }

    /**
     * Hands the selected row back and closes; nothing happens while no row is selected.
     */
    private void seleccionar() {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        // Stored before dispose and devuelve, so an opener that reads getCodigo after the dialog
        // closes finds it.
        codigo = modelo.getValueAt(fila, 0).toString();
        // The receiver is called with the dialog already disposed, and devuelve still reads the
        // chosen row from the model.
        dispose();
        devuelve(fila);
    }

    /** Hands the client of the row chosen (its cedula is getCodigo()) to the screen that opened the search. */
    protected void devuelve(int fila) {
        // Name and surname are joined with a space, so JUAN and PEREZ give JUAN PEREZ.
        String nombre = modelo.getValueAt(fila, 1) + " " + modelo.getValueAt(fila, 2);
        // The first match wins. Origins 5 and 6 also need the owner to be one of their two
        // screens, while 8 and 9 call their screen without checking the owner. Any other origin or
        // owner hands nothing back.
        if (origen == 1 && getOwner() instanceof InterfaceClientes) {
            ((InterfaceClientes) getOwner()).buscaCliente(codigo);
        } else if (origen == 5 && getOwner() instanceof FormVentaCalvoFen) {
            FormVentaCalvoFen.buscaCliente(codigo, nombre);
        } else if (origen == 5 && getOwner() instanceof FormVentaCambioV) {
            FormVentaCambioV.buscaCliente(codigo, nombre);
        } else if (origen == 6 && getOwner() instanceof FormClienteCreditos) {
            FormClienteCreditos.buscaCliente(codigo, nombre);
        } else if (origen == 6 && getOwner() instanceof FormCobranzaCancelados) {
            FormCobranzaCancelados.buscaCliente(codigo, nombre);
        } else if (origen == 8) {
            FormCambioTitular.buscaCliente(codigo, nombre);
        } else if (origen == 9) {
            FormSena.buscaCliente(codigo, nombre);
        }
    }

    /** The cedula of the client (the code of the row) chosen, empty until one is chosen. */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Lets the opener clear the code after reading it.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Must be set before a row is chosen, since devuelve reads it at that point.
     */
    public void setOrigen(int origen) {
        this.origen = origen;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration
}
