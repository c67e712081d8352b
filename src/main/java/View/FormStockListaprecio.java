package View;

import Controler.DAOProductos;

import Model.ProductosVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;

import Util.TableModel;

import java.awt.event.KeyEvent;

import formularios.FormSena;

/**
 * Stock and price list: the products (vehicles) whose code or description holds the text, with
 * their stock in the depot given (0, every depot), the cash price, the 3-month price, the down
 * payment and the instalment prices of 12 to 30 months, and the client holding a deposit (seña) on
 * them. From a sale screen the chosen one goes to the owner's InterfaceProductos.locProducto; opened
 * for a lookup it only closes. After verificarF6, F6 opens the deposit screen (formularios.FormSena)
 * for the chosen vehicle, which reloads this list through the static jButton1 once it saves.
 */
public class FormStockListaprecio extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormStockListaprecio(java.awt.Dialog parent, boolean modal, int deposito) {
        super(parent, modal);
        initComponents();
        this.deposito = deposito;
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION", "STOCK", "CONTADO", "3 MESES", "ENTREGA", "12 MESES", "18 MESES", "24 MESES", "30 MESES", "SEÑA"});
        buscar();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /**
     * Lets F6 open the deposit (seña) screen for the chosen vehicle.
     */
    public void verificarF6() {
        f6 = true;
        lbF6.setVisible(true);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        lbF6 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Stock y lista de precios");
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

        jButton1.setText("Actualizar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 15, 110, 25));

        lbF6.setFont(new java.awt.Font("Tahoma", 1, 12));
        lbF6.setText("F6: SEÑA");
        lbF6.setVisible(false);
        getContentPane().add(lbF6, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 15, 100, 25));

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
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 960, 330));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 390, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 390, 120, 30));

        setSize(new java.awt.Dimension(1010, 470));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
            tabla.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6 && f6) {
            sena();
        }
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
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
            evt.consume();
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6 && f6) {
            sena();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).locProducto(tabla.getValueAt(r, 0).toString(), deposito, "");
        }
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Products whose code or description holds the typed text, with their stock and prices.
     */
    private void buscar() {
        modelo.setRowCount(0);
        String texto = txtBuscar.getText().trim();
        List<ProductosVO> lis = DAOProductos.buscaStock(texto, deposito);
        if (lis != null) {
            for (ProductosVO p : lis) {
                modelo.addRow(new Object[]{p.getCodorigen(), p.getDetalle(), ut.cambDecimal(p.getStock()), ut.cambDecimal(p.getVenta3()),
                    ut.cambDecimal(p.getContado3meses()), ut.cambDecimal(p.getEntrega()), ut.cambDecimal(p.getMeses12()),
                    ut.cambDecimal(p.getMeses18()), ut.cambDecimal(p.getMeses24()), ut.cambDecimal(p.getMeses30()),
                    p.getSena() == 1 ? p.getSenacliente() : ""});
            }
        }
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    /**
     * A vehicle without a deposit opens the screen to take one (pasar); one with a deposit opens
     * it to add to it (pasarAgregar, with the holder as "cedula - name").
     */
    private void sena() {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            return;
        }
        String cod = tabla.getValueAt(r, 0).toString();
        String det = tabla.getValueAt(r, 1).toString();
        String cli = tabla.getValueAt(r, 10).toString();
        FormSena s = new FormSena(null, true);
        s.Login(usuario, true, usua);
        if (cli.length() == 0) {
            s.pasar(cod, det);
        } else {
            Model.ClienteVO cliente = Controler.DAOCliente.buscarClienteCI(cli);
            String nombre = cliente == null ? "" : cliente.getNombre() + " " + cliente.getApellido();
            s.pasarAgregar(cod, det, cli + " - " + nombre);
        }
        s.setVisible(true);
    }

    private int deposito;
    private int usuario;
    private UsuarioVO usua;
    private boolean f6 = false;
    private utGen ut = new utGen();

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    public static javax.swing.JButton jButton1;
    private javax.swing.JLabel lbF6;
}
