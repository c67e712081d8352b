/*
 * Builds a lookup that lists every employee when it opens and refilters on each key release in the
 * search field. Enter or Down moves focus to the table; Enter or a double click there accepts, and
 * Escape cancels from either place. Accept reads column 0 of the chosen row, so the constructor's
 * column order decides whether a code or a cedula is handed back. Unless codigointerno is 1, the
 * owner dialog must implement InterfaceEmpleado, because it is cast to that on accept.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.InterfaceEmpleado;

import java.util.List;

import Util.TableModel;

import javax.swing.JOptionPane;

import formularios.Liquidacion.FormLiquidacionSalarios;

import java.awt.event.KeyEvent;

/**
 * Searches the employees by name or cedula and hands the chosen one's number to the owner's
 * InterfaceEmpleado.recCodigo. With codigointerno 1 the salary settlement wants it as the seller
 * of its second tab instead: it goes to FormLiquidacionSalarios.pasarCodigo(codigo, nombre).
 * FormConempleadoCedula is this search handing back the cedula instead.
 */
public class FormConempleado extends javax.swing.JDialog {

    /**
     * Set by the caller after construction and before accepting. Only the value 1 changes where
     * the code goes, and it is ignored in cedula mode.
     */
    public int codigointerno = 0;

    /**
     * The public constructor always searches by code.
     */
    public FormConempleado(java.awt.Dialog parent, boolean modal) {
        this(parent, modal, false);
    }

    /**
     * porCedula: the cedula goes first in the list and is what the owner gets (as a number).
     */
    protected FormConempleado(java.awt.Dialog parent, boolean modal, boolean porCedula) {
        super(parent, modal);
        this.porCedula = porCedula;
        initComponents();
        // Only column 0 differs between the two modes, which is why Aceptar always reads column 0.
        if (porCedula) {
            setTitle("Buscar empleados por cedula");
            modelo.setColumnIdentifiers(new String[]{"CEDULA", "NOMBRE Y APELLIDO", "CODIGO", "CARGO"});
        } else {
            modelo.setColumnIdentifiers(new String[]{"CODIGO", "NOMBRE Y APELLIDO", "CEDULA", "CARGO"});
        }
        // The search text is empty here, and every string contains "", so the list starts with all
        // employees.
        buscar();
    }

    private final boolean porCedula;

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Buscar empleados");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 70, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 15, 300, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 560, 250));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 310, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 310, 120, 30));

        setSize(new java.awt.Dimension(610, 390));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        // Focus moves to the table, whose first row buscar has already selected.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        // Enter and Down are left out because they only move focus to the table.
        if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_DOWN) {
            buscar();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming the event stops the table's own Enter handling, which would move the
            // selection to the next row before Aceptar reads it.
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        // The cedula must parse as an int. For example, "1234567" gives 1234567, while "1.234.567"
        // fails and shows the message, leaving the dialog open.
        if (porCedula) {
            try {
                ((InterfaceEmpleado) getOwner()).recCodigo(Integer.parseInt(tabla.getValueAt(r, 0).toString().trim()));
                dispose();
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, "El empleado no tiene cedula numerica cargada");
            }
            return;
        }
        int cod = Integer.parseInt(tabla.getValueAt(r, 0).toString());
        if (codigointerno == 1) {
            // The name in column 1 goes along with the code. The owner dialog is not called on
            // this path.
            FormLiquidacionSalarios.pasarCodigo(cod, tabla.getValueAt(r, 1).toString());
        } else {
            ((InterfaceEmpleado) getOwner()).recCodigo(cod);
        }
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Employees not deleted whose name or cedula holds the typed text.
     */
    private void buscar() {
        modelo.setRowCount(0);
        // The typed text is trimmed, so leading or trailing spaces do not change the match.
        String texto = txtBuscar.getText().trim();
        // The whole employee list is fetched again on every refilter and filtered in memory.
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        if (lis != null) {
            for (EmpleadoVO e : lis) {
                String nombre = e.getNombre() + " " + e.getApellido();
                // The name test ignores case ("juan" matches "JUAN LOPEZ"), while the cedula test
                // is a plain substring match.
                if (nombre.toUpperCase().contains(texto.toUpperCase()) || e.getNumced().contains(texto)) {
                    modelo.addRow(porCedula ? new Object[]{e.getNumced(), nombre, e.getCodigo(), e.getCargo()} : new Object[]{e.getCodigo(), nombre, e.getNumced(), e.getCargo()});
                }
            }
        }
        // The first row is preselected so that Enter or Aceptar works without a click.
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
