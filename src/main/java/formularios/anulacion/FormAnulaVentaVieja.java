/*
 * A modal Swing dialog that finds one confirmed, non-deleted sale, shows its lines and totals, and
 * cancels it. A sale is loaded either from the typed number and selected type (buscaVenta) or by
 * number from outside (numOperacion). Both fill the shared fields venta and list, and then
 * buscaDet fills the table. anular then runs its steps in a fixed order. It soft-deletes the sale
 * header, its payment and the matching ingresoegreso rows. For credit sales it also soft-deletes
 * the credit, the instalment payments and recomputes the client's debt, and it finally returns
 * each line's quantity to depot and product stock. Every database step opens and closes the shared
 * static DB connection, and usuario, set by Login, feeds both the access check and the audit
 * columns.
 */
package formularios.anulacion;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.ClienteVO;
import Model.DepstockVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FormMotAnulacion;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Other dialogs call back through the public interface methods: Login sets the user, buscaCliente
 * accepts a picked client, and numOperacion loads a sale by number.
 */
public class FormAnulaVentaVieja extends JDialog implements InterfaceRecVenta, InterfaceAnulacion, InterfaceSeguridad,
        InterfaceClientes,InterfaceOperacion
{

    /**
     * initComponents must run before inicializa, because inicializa touches the widgets.
     * tabPopular then swaps the placeholder model for the six-column one. At this point usuario
     * still holds its default 0, so the level check in inicializa uses that code until Login calls
     * inicializa again.
     */
    public FormAnulaVentaVieja(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        inicializa();
        tabPopular();
        // Keeps the columns in the order of col, so what the user sees matches the order of the
        // row arrays built in buscaDet.
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        jPanel1 = new JPanel();
        cmbTipo = new JComboBox<>();
        txtFacnumero = new JTextField();
        txtCodigo = new JTextField();
        txtNombre = new JTextField();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        cmbMoneda = new JComboBox<>();
        jLabel2 = new JLabel();
        lbTotalitem = new JLabel();
        lbTotal = new JLabel();
        lbEntrega = new JLabel();
        jLabel3 = new JLabel();
        btnVercli = new JButton();
        btnBusMovimiento = new JButton();
        jPanel2 = new JPanel();
        btnAnular = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        btnActualizar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANULAR VENTAS - NO CREADOS POR PREAPROBACION");
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // The index order matters. buscaVenta turns index 0 into ven_tipo 1, index 2 into ven_tipo
        // 9 and index 1 into ven_tipo 2 or 3, and numOperacion maps back the same way.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[]
        {
            "CONTADO", "CREDITO", "PRE CONTADO"
        }));
        cmbTipo.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new AbsoluteConstraints(10, 11, 156, -1));

        txtFacnumero.setHorizontalAlignment(SwingConstants.CENTER);
        // "0" marks "no number entered", and inicializa puts it back on every reset.
        txtFacnumero.setText("0");
        txtFacnumero.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                txtFacnumeroFocusGained(evt);
            }
        });
        txtFacnumero.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                txtFacnumeroKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt)
            {
                txtFacnumeroKeyTyped(evt);
            }
        });
        jPanel1.add(txtFacnumero, new AbsoluteConstraints(10, 50, 156, -1));

        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        // Like the sale number, "0" here means no client. The Enter handler, btnActualizar and
        // buscaCliente all treat a trimmed "0" as empty.
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                txtCodigoFocusGained(evt);
            }
        });
        txtCodigo.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                txtCodigoKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt)
            {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo, new AbsoluteConstraints(260, 50, 70, -1));

        txtNombre.setEditable(false);
        jPanel1.add(txtNombre, new AbsoluteConstraints(420, 50, 250, -1));

        // A placeholder only; tabPopular replaces this model with modelo right after construction.
        tabla1.setModel(new DefaultTableModel(new Object[][]
        {
            {
                null, null, null, null
            },
            {
                null, null, null, null
            },
            {
                null, null, null, null
            },
            {
                null, null, null, null
            }
        }, new String[]
        {
            "Title 1", "Title 2", "Title 3", "Title 4"
        }));
        tabla1.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 90, 770, 190));

        cmbMoneda.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // The selected index, not the label, is what ut.aCambio receives. Labels start at 1 but
        // indexes start at 0, and inicializa selects conf.getPc_moneda() as an index.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]
        {
            "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"
        }));
        cmbMoneda.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(240, 10, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new AbsoluteConstraints(190, 10, -1, -1));

        lbTotalitem.setBackground(new Color(153, 153, 255));
        lbTotalitem.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new AbsoluteConstraints(290, 280, 100, 20));

        lbTotal.setBackground(new Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new AbsoluteConstraints(510, 280, 100, 20));

        lbEntrega.setBackground(new Color(153, 153, 255));
        lbEntrega.setHorizontalAlignment(SwingConstants.CENTER);
        // Only sales of ven_tipo 3 overwrite this value with the amount received.
        lbEntrega.setText("0,00");
        lbEntrega.setOpaque(true);
        jPanel1.add(lbEntrega, new AbsoluteConstraints(80, 280, 100, 20));

        jLabel3.setText("ENTREGA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(10, 280, -1, -1));

        btnVercli.setFont(new Font("Tahoma", Font.PLAIN, 10)); // NOI18N
        // F2 reaches this button from any control through botonGen.
        btnVercli.setText("F2 VER");
        btnVercli.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new AbsoluteConstraints(340, 50, 70, 20));

        btnBusMovimiento.setText("BUSCAR");
        btnBusMovimiento.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnBusMovimientoActionPerformed(evt);
            }
        });
        jPanel1.add(btnBusMovimiento, new AbsoluteConstraints(170, 50, -1, -1));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 790, 320));

        jPanel2.setLayout(new AbsoluteLayout());

        btnAnular.setText("F6 ANULAR");
        btnAnular.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                btnAnularKeyPressed(evt);
            }
        });
        jPanel2.add(btnAnular, new AbsoluteConstraints(10, 11, 120, -1));

        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(136, 11, -1, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(247, 11, 100, -1));

        btnActualizar.setText("ACTUALIZAR");
        btnActualizar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnActualizarActionPerformed(evt);
            }
        });
        jPanel2.add(btnActualizar, new AbsoluteConstraints(398, 11, -1, -1));

        getContentPane().add(jPanel2, new AbsoluteConstraints(230, 350, 360, 40));

        setSize(new Dimension(821, 437));
        setLocationRelativeTo(null);
    }

    /**
     * The cap of 9 passed to ut.maxLeng matters because buscaVenta and buscaDet read this text
     * with Integer.parseInt: nine digits, at most 999999999, stay below 2147483647.
     */
    private void txtFacnumeroKeyTyped(KeyEvent evt)
    {
        ut.soloEnteros(evt);
        ut.maxLeng(evt, txtFacnumero.getText(), 9);
    }

    /**
     * Enter moves on to the number field. Every key handler also forwards the event to botonGen,
     * so the function-key shortcuts work whichever control has focus.
     */
    private void cmbTipoKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            txtFacnumero.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter runs the lookup with the current type combo and number. The lookup reports its own
     * errors in dialogs.
     */
    private void txtFacnumeroKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            buscaVenta();
        }
        botonGen(evt);
    }

    private void cmbMonedaActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Enter has no action here; only the function keys handled by botonGen do anything from this
     * combo.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
        }
        botonGen(evt);
    }

    private void txtFacnumeroFocusGained(FocusEvent evt)
    {
        txtFacnumero.selectAll();
    }

    /**
     * The cancellation itself only starts once isOk returns true; anular then asks for its own
     * confirmation.
     */
    private void btnAnularActionPerformed(ActionEvent evt)
    {
        if (isOk())
        {
            anular();
        }

    }

    /**
     * Enter on a focused button clicks it, so the whole form can be driven from the keyboard.
     */
    private void btnAnularKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnAnular.doClick();
        }
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt)
    {
        botonGen(evt);
    }

    /**
     * The search dialog is kept in buscacli. buscaCliente checks that field when the search hands
     * back a client, and clears it after a match.
     */
    private void btnVercliActionPerformed(ActionEvent evt)
    {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt)
    {
        botonGen(evt);
    }

    private void txtCodigoFocusGained(FocusEvent evt)
    {
        txtCodigo.selectAll();
    }

    /**
     * Enter looks the typed cedula up with DAOCliente.buscarClienteReducido, and a codigo above 0
     * counts as found. On a miss the name is cleared, and the user may open AbmClientes with the
     * typed code already filled in.
     */
    private void txtCodigoKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // Empty text or a trimmed "0" counts as no client; the field is reset to "0" and the
            // name cleared.
            if (!txtCodigo.getText().equals("") && !ut.trim(txtCodigo.getText()).equals("0"))
            {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodigo.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0)
                {
                    txtNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    // Focus moves to ACTUALIZAR, the next step after choosing a client.
                    btnActualizar.requestFocus();
                }
                else
                {
                    txtNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK)
                    {
                        creaCliente = new AbmClientes(this, txtCodigo.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }

            }
            else
            {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodigo.setText("0");
                txtNombre.setText("");
            }
        }
        botonGen(evt);
    }
    
    /**
     * Writes the client code into both the sale header and its payment row, but only for cash
     * sales (type index 0). The two updates use separate connections and separate try blocks, so a
     * failure in the first is reported and the second still runs.
     */
    private void btnActualizarActionPerformed(ActionEvent evt)
    {
        //solo se actualiza el cliente en ventas al contado
        if (cmbTipo.getSelectedIndex() == 0)
        {
            // A code counts only when it is non-blank after trimming and is not "0".
            boolean ok = ut.trim(txtCodigo.getText()).length() > 0 && !ut.trim(txtCodigo.getText()).equals("0");
            if (ok)
            {

                try
                {
                    DB.conecta();
                    // DB.executeSqlPs prepares the statement into DB.stmt, which is why the
                    // trimmed client code is bound next as parameter 1.
                    String sql = "update ventacab set ven_cliente=? where ven_nro =" + venta.getCodigo();
                    DB.executeSqlPs(sql);
                    DB.stmt.setString(1, ut.trim(txtCodigo.getText()));
                    DB.stmt.executeUpdate();
                }
                catch (Exception e)
                {
                    JOptionPane.showMessageDialog(this, e.getMessage());
                    e.printStackTrace();
                }
                finally
                {
                    DB.desconecta();
                }

                // The payment row is matched by pven_numventa alone, so every pagoventa row with
                // this sale number gets the new client.
                try
                {
                    DB.conecta();
                    String sql = " update pagoventa set pven_cliente=? where pven_numventa =" + venta.getCodigo();
                    DB.executeSqlPs(sql);
                    DB.stmt.setString(1, ut.trim(txtCodigo.getText()));
                    DB.stmt.executeUpdate();
                }
                catch (Exception e)
                {
                    JOptionPane.showMessageDialog(this, e.getMessage());
                    e.printStackTrace();
                }
                finally
                {
                    DB.desconecta();
                }

            }
            else
            {
                JOptionPane.showMessageDialog(this, "Favor ingresar codigo del cliente a actualizar!!!");
                txtCodigo.requestFocus();
            }
        }
        else
        {
            // For credit or pre-contado sales the message is shown and the whole form is reset,
            // which drops the loaded sale.
            JOptionPane.showConfirmDialog(this, "Solo se puede actualizar clientes en ventas al contado!!!");
            inicializa();
        }
    }

    private void txtCodigoKeyTyped(KeyEvent evt)
    {
        // The client code is a cedula, so letters are let through here, unlike the digits-only
        // sale number.
        ut.Alfanumerico(evt);
    }

    private void btnBusMovimientoActionPerformed(ActionEvent evt)
    {
        // Opens the movement search with this dialog as owner and passes 1 to its numOperacion.
        FormBusMovimientosViejo f = new FormBusMovimientosViejo(this, true);
        f.numOperacion(1);
        f.show();
    }

    private void btnCancelarActionPerformed(ActionEvent evt)
    {
        inicializa();
    }

    private void btnCancelarKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt)
    {
        this.dispose();
    }

    private void btnSalirKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * Standalone launch for the dialog; closing the window ends the JVM.
     */
    public static void main(String args[])
    {

        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                FormAnulaVentaVieja dialog = new FormAnulaVentaVieja(null, true);
                dialog.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private JButton btnActualizar;

    private JButton btnAnular;

    private JButton btnBusMovimiento;

    private JButton btnCancelar;

    private JButton btnSalir;

    private JButton btnVercli;

    private JComboBox cmbMoneda;

    private JComboBox cmbTipo;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JPanel jPanel1;

    private JPanel jPanel2;

    private JScrollPane jScrollPane1;

    private JLabel lbEntrega;

    private JLabel lbTotal;

    private JLabel lbTotalitem;

    private JTable tabla1;

    private JTextField txtCodigo;

    private JTextField txtFacnumero;

    private JTextField txtNombre;

// End of variables declaration                   
    private utGen ut = new utGen();

    /**
     * Read once when the dialog is built; inicializa only takes the default currency index from
     * it.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Null until a lookup succeeds and reset to null by inicializa. anular refuses to run while it
     * or list is null.
     */
    private VentacabVO venta;

    /**
     * Only cleared in inicializa; payment data is read through venta.getPago().
     */
    PagoventaVO pago;

    /**
     * The single table model behind tabla1. emptyMod clears it and buscaDet adds one row per sale
     * line.
     */
    private TableModel modelo = new TableModel();

    /**
     * Six headers; tabPopular sets six widths and buscaDet builds six values per row in this same
     * order.
     */
    private String col[] =
    {
        "CODIGO", "DESCRIPCION", "CANT.", "PRECIO", "TOTAL", "DESCUENTO"
    };

    /**
     * The sale lines in the same order as the table rows. acStoct walks it to give the quantities
     * back to stock.
     */
    private List<VentadetVO> list;

    /**
     * Code of the logged user, set only by a successful Login. inicializa reads its level, aVenta
     * and aPagoventa write it into ingresoegreso, and anular passes it to FormMotAnulacion.
     */
    private int usuario;

    private DlgBuscadorCiente buscacli;

    private AbmClientes creaCliente;

    /**
     * Brings the form back to the "no sale loaded" state: it clears venta, list and pago, resets
     * the fields and totals, and empties the table. It runs at construction, after Login, after
     * each cancel attempt and on F8.
     */
    private void inicializa()
    {
        //re inicializamos el usuario
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuario);
        // A user level above 1 hides the cancel button. botonGen checks isVisible, so F6 cannot
        // click it while hidden.
        if (u.getNivel() > 1)
        {
            btnAnular.setVisible(false);
        }
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        lbEntrega.setText("0,00");
        venta = null;
        list = null;
        pago = null;
        cmbTipo.requestFocus();
        txtFacnumero.setText("0");
        txtCodigo.setText("0");
        // The client code stays read-only until a sale is loaded, and the number field is enabled
        // again for a new search.
        txtCodigo.setEditable(false);
        txtFacnumero.setEnabled(true);
        txtNombre.setText(null);
        emptyMod();
        lbTotal.setText("0,00");
        lbTotalitem.setText("0,00");
    }

    /**
     * Passing a null data array with col leaves an empty model that has only these headers. The
     * widths are then set by column index 0 to 5.
     */
    private void tabPopular()
    {
        modelo.setDataVector((Object[][]) null, col);
        tabla1.setModel(modelo);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
    }

    /**
     * Loads the sale header for the typed number. It accepts only rows with ven_borrado 0,
     * ven_nropresupuesto 0 and ven_confirmado 1, plus the ven_tipo filter chosen by the combo. It
     * returns false only when an exception is caught; a sale that is not found still returns true
     * after the message.
     */
    private boolean buscaVenta()
    {
        boolean ret = true;
        try
        {
            DB.conecta();
            // The number is parsed here. Empty text makes parseInt throw NumberFormatException,
            // which the catch turns into the "Error al buscar venta" message and a false return.
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, cli_nombre, cli_apelli, pven_totalgs,"
                    + "pven_montorgs,pven_hora,pven_fecha, ven_deposito "
                    + "from ventacab  "
                    + "left join clientes on cli_cedula=ven_cliente "
                    + "left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro "
                    + "where ven_nro=" + Integer.parseInt(txtFacnumero.getText())
                    + " and ven_borrado = 0 AND ven_nropresupuesto=0 ";
            if (cmbTipo.getSelectedIndex() == 0)
            {
                SQL = SQL.concat(" and ven_tipo=1");

            }
            else if (cmbTipo.getSelectedIndex() == 2)
            {
                SQL = SQL.concat(" and ven_tipo=9");
            }
            else
            {
                SQL = SQL.concat(" and (ven_tipo=2 or ven_tipo=3) ");
            }
            // The left join with pagoventa can give several rows per sale; limit 1 keeps only the
            // first.
            SQL = SQL.concat(" and ven_confirmado = 1 limit 1");

            DB.executeSQLQuery(SQL);
            if (DB.resultset.next())
            {
                // The payment columns come from a left join, so a sale without a payment row gets
                // 0 from getDouble for SQL NULL totals.
                venta = new VentacabVO();
                venta.setCodigo(Integer.parseInt(txtFacnumero.getText()));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                // The names come from a left join, so a sale whose client row is missing gets
                // empty names.
                venta.getCliente().setNombre(ut.trim(DB.resultset.getString("cli_nombre")));
                venta.getCliente().setApellido(ut.trim(DB.resultset.getString("cli_apelli")));
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.setTipoventa(DB.resultset.getInt("ven_tipo"));
                venta.setUsuario(DB.resultset.getInt("ven_usuario"));
                venta.setPago(new PagoventaVO());
                venta.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                venta.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                venta.setDescuento(DB.resultset.getDouble("ven_descuento"));
                venta.setFecha(DB.resultset.getString("pven_fecha"));
                venta.setHora(DB.resultset.getString("pven_hora"));
                venta.setVen_deposito(DB.resultset.getInt("ven_deposito"));
                txtCodigo.setText(ut.trim(venta.getCliente().getCedula()));

                txtNombre.setText(venta.getCliente().getApellido() + ", " + venta.getCliente().getNombre());
                // Only type 3 shows the amount received, converted to the selected currency. Other
                // types keep the label's current text, which inicializa set to "0,00".
                if (venta.getTipoventa() == 3)
                {
                    lbEntrega.setText(ut.cambDecimal(ut.aCambio(venta.getPago().getMontoreci(), cmbMoneda.getSelectedIndex())));
                }
                // Every column is read from DB.resultset before this call, because buscaDet runs
                // its own query through the same static DB.resultset and connection.
                buscaDet();
                // Locks the number field so the shown lines always belong to venta; cancel enables
                // it again.
                txtFacnumero.setEnabled(false);
                txtCodigo.setEditable(true);
                txtCodigo.requestFocus();
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
                txtFacnumero.requestFocus();
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
            ret = false;
        }
        finally
        {
            DB.desconecta();
        }
        return ret;
    }

    /**
     * Rebuilds list and the table from the non-deleted lines of the number in txtFacnumero. The
     * inner join with productos drops any line whose product row is missing. Amounts are converted
     * with ut.aCambio for the selected currency, but quantities are not.
     */
    private void buscaDet()
    {
        // m and cmbMoneda.getSelectedIndex() hold the same value during the loop; the totals use
        // m.
        int m = cmbMoneda.getSelectedIndex();
        try
        {
            list = new ArrayList<>();
            emptyMod();
            double totit = 0;
            double tot = 0;
            DB.conecta();

            String SQL = "select det_codprod, det_cantidad, det_preciov, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_iva "
                    + "from ventadet inner join productos on det_codprod=pro_codori "
                    + "where det_nro=" + Integer.parseInt(txtFacnumero.getText())
                    + " and det_borrado=0";

            DB.executeSQLQuery(SQL);
            while (DB.resultset.next())
            {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setTotalitem(DB.resultset.getDouble("det_total"));
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(DB.resultset.getInt("pro_iva"));
                list.add(ven);

                // A null code or product detail makes trim throw here. The catch reports it, and
                // list and the table keep the rows read before it.
                String[] dat =
                {
                    String.valueOf(DB.resultset.getString("det_codprod").trim()),
                    DB.resultset.getString("pro_detalle").trim(),
                    ut.cambDecimal(DB.resultset.getDouble("det_cantidad")),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_preciov"), cmbMoneda.getSelectedIndex())),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_total"), cmbMoneda.getSelectedIndex())),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_descuento"), cmbMoneda.getSelectedIndex()))
                };
                modelo.addRow(dat);
                totit = totit + DB.resultset.getDouble("det_cantidad");
                tot = tot + DB.resultset.getDouble("det_total");
                // The labels are rewritten on each row, so the last row leaves the final sums. For
                // example, lines with quantities 2 and 3 and totals 10000 and 5000 end with 5
                // items and 15000 (converted). With no rows both labels keep their earlier text.
                lbTotal.setText(ut.cambDecimal(ut.aCambio(tot, m)));
                lbTotalitem.setText(ut.cambDecimal(totit));
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
    }

    /**
     * Removes rows from last to first, so each index is still valid when it is removed.
     */
    private void emptyMod()
    {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--)
        {
            modelo.removeRow(i);
        }
    }

    /**
     * Runs the cancellation after confirmation, in a fixed order. Because of &&, aPagoventa runs
     * only if aVenta succeeded. Credit sales (types 2 and 3) go on to the credit, instalment and
     * debt steps. acStoct runs whenever the first two steps succeed, and the form is always reset
     * once the user has confirmed.
     */
    private void anular()
    {
        if (venta != null && list != null)
        {
            DialogoAviso d = new DialogoAviso(null,true,"Desea Anular Venta ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK)
            {

                // The reason dialog gets 1, the sale number and the user. No value is read back
                // from it, so the updates below run once it closes.
                FormMotAnulacion f = new FormMotAnulacion(null, true);
                f.pasDatos(1, venta.getCodigo(), usuario);
                f.show();
                //actualizamos ventacab
                if (aVenta() && aPagoventa())
                {
                    if (venta.getTipoventa() == 2 || venta.getTipoventa() == 3)
                    {
                        if (aVentacre())
                        {
                            // This must come after aVentacre. numVencre finds the credit number
                            // without filtering venc_borrado, so it still finds the credit row
                            // just marked as deleted. Its boolean result does not decide the next
                            // step.
                            aPagoventacuotas();
                            if (acDeudacli())
                            {
                                JOptionPane.showMessageDialog(null, "Factura Anulada con exito !!!");
                            }
                        }
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "Factura Anulada con exito !!!");
                    }
                    acStoct();
                }
                inicializa();
            }
        }
        else
        {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
            txtFacnumero.requestFocus();
        }
    }

    /**
     * Returns true only when the non-deleted sale has ven_cierre 0. It returns false when the sale
     * is missing or the query fails, each time after showing a message.
     */
    private boolean isCerrado()
    {
        boolean cerrado = false;
        try
        {
            DB.conecta();
            String sql = "select ven_cierre from ventacab where ven_nro=" + Integer.parseInt(txtFacnumero.getText()) + " and ven_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next())
            {
                int cierre = DB.resultset.getInt("ven_cierre");
                if (cierre == 0)
                {
                    cerrado = true;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Venta no encontrada !!!");
                cerrado = false;
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al consultar cierre!!! " + e.getMessage());
            cerrado = false;
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return cerrado;
    }

    /**
     * Soft-deletes the sale header. The "ven_borrado = 0" condition means a second run leaves an
     * already cancelled row alone. Then, through ut.executeSQL, it marks the ingresoegreso rows
     * with origin VENTA and this sale number, recording date, hour, PC name and usuario.
     */
    private boolean aVenta()
    {
        boolean ret = true;
        try
        {
            DB.conecta();
            String sql = "update ventacab set ven_borrado = 1 where ven_nro=" + venta.getCodigo() + " and ven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            anulaV();
            String anular = "update ingresoegreso set ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', " 
                          + "ie_usuarioelimina=" + usuario + ", ie_borrado = 1 where ie_codoperacion=" + venta.getCodigo() + " and ie_origen = 'VENTA'";
            ut.executeSQL(anular);
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al anular venta : " + e.getMessage());
            ret = false;
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return ret;
    }

    private void anulaV()
    {
    }

    /**
     * Soft-deletes the payment row, then reads its pven_nro on a fresh connection. No borrado
     * filter is used there, so the row just marked is still found. It then marks the ingresoegreso
     * rows keyed by that payment number. For example, sale 120 with payment 57 marks codoperacion
     * 57 here, while aVenta marked codoperacion 120.
     */
    private boolean aPagoventa()
    {
        //eliminamos le pago de venta
        boolean ret = true;
        try
        {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where pven_tipventa=" + venta.getTipoventa()
                    + " and pven_numventa=" + venta.getCodigo() + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            DB.desconecta();
            DB.conecta();
            String sql2 = "select pven_nro FROM pagoventa WHERE pven_tipventa=" + venta.getTipoventa()
                    + " and pven_numventa=" + venta.getCodigo();
            DB.executeSQLQuery(sql2);
            // When no payment row exists, cod stays 0 and the update below targets ie_codoperacion
            // 0.
            int cod = 0;
            if (DB.resultset.next())
            {
                cod = DB.resultset.getInt("pven_nro");
            }
            String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', " 
                    + "ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cod + " and ie_origen='VENTA'";
            ut.executeSQL(an);
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            ret = false;
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return ret;
    }

    /**
     * Soft-deletes the instalment payments, those with pven_tipventa 4 or 5, recorded against the
     * credit number, not the sale number. It returns false only when the update throws.
     */
    private boolean aPagoventacuotas()
    {
        boolean ret = true;
        // Runs before this method opens its own connection, because numVencre opens and closes the
        // shared connection itself.
        int numcre = numVencre();
        try
        {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where (pven_tipventa=4 or pven_tipventa=5) and pven_numventa=" + numcre + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            ret = false;
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return ret;
    }

    /**
     * Marks every ventacre row of this sale for the sale's client, whose cedula is bound as a
     * parameter. It returns false on any exception, which stops anular from going on to the
     * instalment and debt steps.
     */
    private boolean aVentacre()
    {
        //actualizamos ventacre

        boolean ret = true;
        try
        {
            DB.conecta();
            String sql = "update ventacre set venc_borrado = 1 "
                    + "where venc_numventa=" + venta.getCodigo()
                    + " and venc_cliente=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, venta.getCliente().getCedula());
            DB.stmt.executeUpdate();
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            ret = false;
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return ret;
    }

    /**
     * Returns the first matching credit number, or 0 when there is none or the query fails; the
     * failure message is shown in that case.
     */
    private int numVencre()
    {
        int cre = 0;
        try
        {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + venta.getCodigo()
                    + " and venc_cliente=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, venta.getCliente().getCedula());
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next())
            {
                cre = rs.getInt("venc_nro");
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
        return cre;
    }

    /**
     * Recomputes the client's debt as the sum of venc_saldo over all their non-deleted credits,
     * matched on trimmed, uppercased cedula. aVentacre has already marked this sale's credit, so
     * its balance drops out. For example, balances of 300000 and 200000, cancelling the 200000
     * one, store 300000.
     */
    private boolean acDeudacli()
    {
        //actualizamos el registro de deuda de cliente
        double totsaldo = 0;

        try
        {
            DB.conecta();
            String sql = "select venc_saldo "
                    + "from ventacre "
                    + "where trim(upper(venc_cliente))=?"
                    + " and venc_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(venta.getCliente().getCedula()).toUpperCase());
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next())
            {
                totsaldo = totsaldo + rs.getDouble("venc_saldo");
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }
        finally
        {
            DB.desconecta();
        }
        // The total is written only when the query succeeded.
        DAOCliente.actDeuda(totsaldo, venta.getCliente().getCedula());

        return true;
    }

    public void recVenta(int numventa)
    {

    }

    /**
     * Gives each sold quantity back twice, once in depstock and once in productos. Errors are
     * reported per line and the loop goes on with the next line, so a failure affects only that
     * line.
     */
    private void acStoct()
    {
        //actualizamos el stock con lo anulado

        //actualizamos deposito stock
        for (VentadetVO det : list)
        {
            try
            {
                DB.conecta();
                // Adds the quantity to the stock row with the same trimmed, uppercased product
                // code and lot in the depot the sale was taken from.
                String SQL = "update depstock "
                        + "set sto_cantidad = sto_cantidad + ? "
                        + "where upper(trim(sto_codprod))=? "
                        + "and upper(trim(sto_lote))=? "
                        + "and sto_deposito =" + venta.getVen_deposito();
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, det.getCantidad());
                DB.stmt.setString(2, ut.trim(det.getProducto().getCodorigen()).toUpperCase());
                DB.stmt.setString(3, ut.trim(det.getProducto().getDstock().getLote()).toUpperCase());
                DB.stmt.executeUpdate();
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }
            //buscamos cantidad en productos
            double cant = datProducto(det.getProducto().getCodorigen());
            // datProducto returns -1 when the product is missing or the lookup throws, and the
            // line is skipped. The depstock update for the current line has already run by this
            // point, so that line's depot stock is restored but its pro_stock is not.
            if (cant == -1)
            {
                continue;
            }
            //actualizamos prductos
            try
            {
                // The new product stock is the read value plus the line quantity; for example,
                // pro_stock 10 and a line of 3 is written as 13.
                DB.conecta();
                String SQL = "update productos "
                        + "set pro_stock = ? "
                        + "where pro_codori =? ";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cant + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current pro_stock for a trimmed, uppercased code. It returns -1 after a message
     * when there is no product or the query throws, and acStoct uses that value to skip the line.
     */
    private double datProducto(String cod)
    {
        double cantidad = 0;
        try
        {
            DB.conecta();
            String SQL = "Select pro_stock from productos where upper(trim(pro_codori))=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, ut.trim(cod).toUpperCase());
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next())
            {
                cantidad = rs.getDouble("pro_stock");
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }
        return cantidad;
    }

    public void pasDatos(int operacion, int numoperacion, int usuario)
    {

    }
    /*
     * @param usuarios es el usuario logeado
     * @param login define si el login fue hecho con exito o no
     * @param usua trae el registro recien logeado
     */

    public void Login(int usuarios, boolean login, UsuarioVO usua)
    {
        if (login)
        {
            usuario = usuarios;
        }
        inicializa();
    }

    /**
     * Maps F6, F8, F11 and F2 to the matching buttons. Each check is independent, and F6 is
     * ignored while the cancel button is hidden.
     */
    private void botonGen(KeyEvent e)
    {
        if (e.getKeyCode() == e.VK_F6 && btnAnular.isVisible())
        {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == e.VK_F8)
        {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == e.VK_F11)
        {
            btnSalir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F2)
        {
            btnVercli.doClick();
        }
    }

    public void buscaCliente(String codigo)
    {
        // && binds tighter than ||, so the lookup runs whenever buscacli is set, or when the code
        // is non-blank and not "0". For example, with buscacli null and code "0" it is skipped;
        // with buscacli set and code "" it still runs.
        if (buscacli != null || ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0"))
        {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            // Only a match fills the fields; a miss leaves them unchanged without a message.
            // Clearing buscacli ends the pending search.
            if (cliente.getCodigo() > 0)
            {
                txtCodigo.setText(ut.trim(cliente.getCedula()));

                txtNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEditable(true);
                btnActualizar.requestFocus();
                buscacli = null;
            }
        }
    }

    /**
     * Loads a sale by a number given from outside. Unlike buscaVenta, it accepts ven_confirmado 1
     * or 4, does not filter by type or ven_nropresupuesto, and sets the type combo from the row
     * instead. The first row returned is used.
     */
    public void numOperacion(int numero)
    {

         try
        {
            DB.conecta();
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, cli_nombre, cli_apelli, pven_totalgs,"
                    + "pven_montorgs,pven_hora,pven_fecha, ven_deposito "
                    + "from ventacab  "
                    + "left join clientes on cli_cedula=ven_cliente "
                    + "left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro "
                    + "where ven_nro=" + numero
                    + " and ven_borrado = 0 and (ven_confirmado = 1 or ven_confirmado =4)  ";
            System.out.println(SQL);
            SQL.concat(" limit 1");

            DB.executeSQLQuery(SQL);
            if (DB.resultset.next())
            {
                // The number goes into the field before anything else, because both venta's code
                // and the detail query in buscaDet read it from txtFacnumero.
                txtFacnumero.setText(String.valueOf(numero));
                venta = new VentacabVO();
                venta.setCodigo(Integer.parseInt(txtFacnumero.getText()));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.getCliente().setNombre(ut.trim(DB.resultset.getString("cli_nombre")));
                venta.getCliente().setApellido(ut.trim(DB.resultset.getString("cli_apelli")));
                venta.setTipoventa(DB.resultset.getInt("ven_tipo"));
                venta.setUsuario(DB.resultset.getInt("ven_usuario"));
                venta.setPago(new PagoventaVO());
                venta.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                venta.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                venta.setDescuento(DB.resultset.getDouble("ven_descuento"));
                venta.setFecha(DB.resultset.getString("pven_fecha"));
                venta.setHora(DB.resultset.getString("pven_hora"));
                venta.setVen_deposito(DB.resultset.getInt("ven_deposito"));
                // ven_tipo 1 selects CONTADO, 9 selects PRE CONTADO, and any other value selects
                // CREDITO.
                if (venta.getTipoventa() == 1)
                {
                    cmbTipo.setSelectedIndex(0);
                }
                else if (venta.getTipoventa() == 9)
                {
                    cmbTipo.setSelectedIndex(2);
                }
                else
                {
                    cmbTipo.setSelectedIndex(1);
                }
                txtCodigo.setText(ut.trim(venta.getCliente().getCedula()));
                txtNombre.setText(venta.getCliente().getApellido() + ", " + venta.getCliente().getNombre());
                // Here non-type-3 sales explicitly reset the amount received to "0,00", so a value
                // from an earlier sale does not stay on screen.
                if (venta.getTipoventa() == 3)
                {
                    lbEntrega.setText(ut.cambDecimal(ut.aCambio(venta.getPago().getMontoreci(), cmbMoneda.getSelectedIndex())));
                }
                else
                {
                    lbEntrega.setText("0,00");
                }
                buscaDet();
                txtFacnumero.setEnabled(false);
                txtCodigo.setEditable(true);
                txtCodigo.requestFocus();
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
                txtFacnumero.requestFocus();
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            DB.desconecta();
        }
    }

    @Override
    public void numOperaciones(int numero, String cliente)
    {
        
    }
    private boolean isOk()
    {

        boolean volver = true;
        try
        {
            String s = "";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return volver;
    }
}
