/*
 * Swing modal dialog for adding, editing and deleting rows of the zona table, keyed by the integer
 * zon_cod with a text zon_descri. The shared OPCION field holds the current mode: inicializar
 * resets it to AGREGAR with the next free code, while Modificar or the search dialog switch it to
 * MODIFICAR and Borrar switches it to BORRAR. Leaving the code field runs buscarZona to load a
 * zone into the form. grabar then runs the insert, update or delete that OPCION selects, each
 * through its own JDBC connection from Conexion. After each successful write the form resets
 * itself and fetches a fresh next code.
 */
package formularios;

import Util.utLib;

import View.jDialogBuscarZona;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import jdbc.Conexion;

import utilidades.JFormattedTextFieldInteger;

public class AbmZonas extends JDialog implements KeyListener, MouseListener {

    /** Creates new form AbmZonas */
    public AbmZonas(Frame parent) {
        // The true flag makes the dialog modal, so setVisible blocks its caller until the dialog
        // is disposed.
        super(parent, true);
        initComponents();
        // Centering on the screen happens after initComponents, because pack at the end of it has
        // already fixed the dialog size.
        this.setLocationRelativeTo(null);
        // The dialog opens in add mode: the code field is disabled and holds the next free code,
        // and focus is on the description.
        inicializar(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanelDatos = new JPanel();
        jLabel2 = new JLabel();
        jTxtCodigo = new JFormattedTextFieldInteger();
        jLabel3 = new JLabel();
        jTxtDescripcion = new JTextField();
        jButtonBuscarzonas = new JButton();
        jPanelBotones = new JPanel();
        jBtnModificar = new JButton();
        jBtnBorrar = new JButton();
        jBtnGrabar = new JButton();
        jBtnCancelar = new JButton();
        jBtnSalir = new JButton();

        // Clicking the title bar close button does nothing by itself; the dialog is only disposed
        // through Salir or F7.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Registro de Zonas");
        jLabel1.setFont(new Font("Arial", 1, 12));
        jLabel1.setText("Registro de Zonas");

        jLabel2.setText("C\u00f3digo");

        // Losing focus on the code field is what triggers the lookup of a zone, so the code has to
        // be typed before moving on to another field.
        jTxtCodigo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTxtCodigoFocusLost(evt);
            }
        });
        jTxtCodigo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTxtCodigoKeyPressed(evt);
            }
        });

        jLabel3.setText("Descripci\u00f3n");

        jTxtDescripcion.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });

        jButtonBuscarzonas.setText("F3 VER");
        jButtonBuscarzonas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonBuscarzonasActionPerformed(evt);
            }
        });

        // The data panel places both labels in one column, then the code field (72 wide) with the
        // search button (90 wide) on one row and the description field (436 wide) below them.
        GroupLayout jPanelDatosLayout = new GroupLayout(jPanelDatos);
        jPanelDatos.setLayout(jPanelDatosLayout);
        jPanelDatosLayout.setHorizontalGroup(
            jPanelDatosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelDatosLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(jPanelDatosLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDatosLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanelDatosLayout.createSequentialGroup()
                        .addComponent(jTxtCodigo, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButtonBuscarzonas, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, 436, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelDatosLayout.setVerticalGroup(
            jPanelDatosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanelDatosLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelDatosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTxtCodigo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonBuscarzonas))
                .addGap(18, 18, 18)
                .addGroup(jPanelDatosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTxtDescripcion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );

        // The F3 to F7 shortcuts are handled only here, on the button panel, and not on the
        // individual buttons.
        jPanelBotones.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });

        jBtnModificar.setText("F3 Modificar");
        jBtnModificar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        // Each button gets a key adapter so that Enter on a focused button behaves like a click.
        jBtnModificar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnModificarKeyPressed(evt);
            }
        });

        jBtnBorrar.setText("F4 Borrar");
        jBtnBorrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        jBtnBorrar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnBorrarKeyPressed(evt);
            }
        });

        jBtnGrabar.setText("F5 Grabar");
        jBtnGrabar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        jBtnGrabar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnGrabarKeyPressed(evt);
            }
        });

        jBtnCancelar.setText("F6 Cancelar");
        jBtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        jBtnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnCancelarKeyPressed(evt);
            }
        });

        jBtnSalir.setText("F7 Salir");
        jBtnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });

        GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        jPanelBotonesLayout.setHorizontalGroup(
            jPanelBotonesLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelBotonesLayout.createSequentialGroup()
                .addGap(66, 66, 66)
                .addComponent(jBtnGrabar)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtnModificar)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtnBorrar)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtnCancelar)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtnSalir)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelBotonesLayout.setVerticalGroup(
            jPanelBotonesLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanelBotonesLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanelBotonesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtnModificar)
                    .addComponent(jBtnBorrar)
                    .addComponent(jBtnGrabar)
                    .addComponent(jBtnCancelar)
                    .addComponent(jBtnSalir))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(225, 225, 225)
                        .addComponent(jLabel1)
                        .addGap(0, 254, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanelDatos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jPanelBotones, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jPanelDatos, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanelBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred sizes of the group layouts, which the constructor
        // needs before centering.
        pack();
    }

    private void jTxtCodigoFocusLost(FocusEvent evt) {
        // Parses the code field on every focus loss. A blank field counts as 0. A non-numeric text
        // throws NumberFormatException out of the listener, so the field is expected to hold an
        // integer, such as the next code that ultimoCodigo writes or the "0" that Modificar
        // writes.
        String texto = jTxtCodigo.getText().trim();
        int id = texto.isEmpty() ? 0 : Integer.parseInt(texto);
        // For example, if Modificar writes "0" and the user leaves the field without typing, the
        // form goes back to add mode with the next free code.
        if (id == 0) {
            inicializar(true);
        } else {
            buscarZona();
            // If the lookup found no zone, it already called inicializar, which sets OPCION to
            // AGREGAR, so the delete confirmation is offered only for a zone that was actually
            // loaded.
            if (OPCION == BORRAR) {
                borrarZona();
            }
        }
    }

    private void jBtnModificarActionPerformed(ActionEvent evt) {
        // The reset runs first because it sets OPCION to AGREGAR and disables the code field; the
        // next lines then override both for edit mode.
        inicializar(true);
        OPCION = MODIFICAR;
        jTxtCodigo.setEnabled(true);
        // "0" is the value the focus-lost handler treats as "no zone chosen".
        jTxtCodigo.setText("0");
        jTxtCodigo.requestFocus();
    }

    private void jBtnBorrarActionPerformed(ActionEvent evt) {
        // Deleting requires edit mode with a code and a loaded description; the mode becomes
        // BORRAR so that grabar, called through borrar after confirmation, runs the delete
        // statement.
        if (OPCION == MODIFICAR) {
            if (jTxtCodigo.getText().length() > 0 && !jTxtCodigo.getText().equals("") && jTxtDescripcion.getText().length() > 0) {
                OPCION = BORRAR;
                borrar();
            }
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Favor seleccionar categoria a eliminar");
            // In the other modes the form is reset to add mode and the search dialog reference is
            // dropped.
            b = null;
            inicializar(true);
        }
    }

    private void jBtnGrabarActionPerformed(ActionEvent evt) {
        // Only the description is checked before writing; in add mode the code comes from
        // ultimoCodigo, and in edit mode it comes from buscarZona.
        if (isComplete()) {
            grabar();
        }
    }

    private void jBtnCancelarActionPerformed(ActionEvent evt) {
        inicializar(true);
    }

    private void jBtnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    private void jTxtDescripcionKeyPressed(KeyEvent evt) {
        // Enter moves focus to the save button. F6 resets the
        // form like Cancelar.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            inicializar(true);
        }
    }

    private void jBtnModificarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // doClick fires the same action listener as a mouse click, so keyboard and mouse take
            // the same path.
            jBtnModificar.doClick();
        }
    }

    private void jBtnBorrarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnBorrar.doClick();
        }
    }

    private void jBtnGrabarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.doClick();
        }
    }

    private void jBtnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnCancelar.doClick();
        }
    }

    private void jBtnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnSalir.doClick();
        }
    }

    private void jPanelBotonesKeyPressed(KeyEvent evt) {
        int key = evt.getKeyCode();
        // The F3 to F7 keys trigger the buttons whose labels carry those keys.
        // They work only while the button panel has focus.
        switch (key) {
            case KeyEvent.VK_F3:
                jBtnModificar.doClick();
                break;
            case KeyEvent.VK_F4:
                jBtnBorrar.doClick();
                break;
            case KeyEvent.VK_F5:
                jBtnGrabar.doClick();
                break;
            case KeyEvent.VK_F6:
                jBtnCancelar.doClick();
                break;
            case KeyEvent.VK_F7:
                jBtnSalir.doClick();
                break;
        }
    }

    private void jTxtCodigoKeyPressed(KeyEvent evt) {
        // F6 in the code field resets the form, matching the Cancelar button and the description
        // field.
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            inicializar(true);
        }
    }

    private void jButtonBuscarzonasActionPerformed(ActionEvent evt) {
        // The search dialog is shown before any further step; getCodigo is read after show
        // returns, and a value above 0 counts as a chosen zone.
        b = new jDialogBuscarZona(this, true, "Zonas", 1, 0);
        b.show();
        // The reset also recomputes the next free code into the code field; that value is replaced
        // below only when a zone was chosen.
        inicializar(true);
        OPCION = MODIFICAR;
        jTxtCodigo.setEnabled(true);
        jTxtCodigo.requestFocus();
        if (b != null && b.getCodigo() > 0) {
            // Only the code is written here; the description is loaded later by buscarZona when
            // the code field loses focus.
            jTxtCodigo.setText("" + b.getCodigo());
            b = null;
        } else {
            b = null;
            // With no selection the MODIFICAR mode set above is discarded, and the form returns to
            // add mode.
            inicializar(true);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The dialog is built and shown on the event dispatch thread, with no parent frame.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new AbmZonas(null).setVisible(true);
            }
        });
    }
    /**
     * The three mode values for OPCION; grabar compares against them to choose the insert, update
     * or delete statement.
     */
    private final static int AGREGAR = 1;
    private final static int MODIFICAR = 2;
    private final static int BORRAR = 3;
    /**
     * The current mode. It starts at 0, but the constructor's inicializar sets it to AGREGAR
     * before any user action.
     */
    private int OPCION = 0;
    // Variables declaration
    private jDialogBuscarZona b;
    private JButton jBtnBorrar;
    private JButton jBtnCancelar;
    private JButton jBtnGrabar;
    private JButton jBtnModificar;
    private JButton jBtnSalir;
    private JButton jButtonBuscarzonas;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanelBotones;
    private JPanel jPanelDatos;
    private JFormattedTextFieldInteger jTxtCodigo;
    private JTextField jTxtDescripcion;
    // End of variables declaration
    private utLib ut = new utLib();

    /**
     * The parameter only controls whether the description field is enabled; every call shown
     * passes true.
     */
    private void inicializar(boolean b) {
        init();
        jTxtDescripcion.setEnabled(b);
        // Every reset, including those after a failed lookup or a successful write, puts the form
        // back into add mode.
        OPCION = AGREGAR;
        jTxtDescripcion.requestFocus();
    }

    private void init() {
        // In add mode the code is not editable, so an insert always uses the code that
        // ultimoCodigo computed.
        jTxtCodigo.setEnabled(false);
        jTxtDescripcion.setText(null);
        // init runs on every reset, so this adds the dialog as a key listener on each call; the
        // dialog's own key callbacks are empty.
        jPanelBotones.addKeyListener(this);
        // The panel must be focusable to receive the key events for the F3 to F7 shortcuts.
        jPanelBotones.setFocusable(true);
        ultimoCodigo();
    }

    private void ultimoCodigo() {
        try {
            int ultimo = 0;
            // coalesce makes the result 1 when the table is empty and max is null; if the highest
            // zon_cod is 7, the query gives 8.
            String ult = " select coalesce(max(zon_cod)+1,1) as codigo from zona ";
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(ult);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                ultimo = rs.getInt("codigo");
            }
            ps.close();
            rs.close();
            conn.close();
            this.jTxtCodigo.setText("" + ultimo);
        } catch (Exception e) {
            // On failure the message is shown and the code field keeps whatever text it held
            // before.
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar codigo de zona !");
            e.printStackTrace();
        }
    }

    private void grabar() {
        Connection conn = null;
        try {
            // OPCION picks the statement. AGREGAR inserts using the code shown in the field,
            // MODIFICAR updates the description of that code and BORRAR deletes that code. Any
            // other value falls through without touching the database or showing a message.
            if (OPCION == AGREGAR) {
                // The insert uses the code shown in the disabled field, which is the max + 1
                // computed at the last reset.
                String sAgrega = " insert into zona (zon_cod,zon_descri) values (";
                sAgrega += " ?,?) ";
                conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sAgrega);
                ps.setInt(1, Integer.parseInt(jTxtCodigo.getText()));
                // The description is stored upper-cased after ut.trim, so "norte" is saved as
                // "NORTE"; the same rule applies to updates.
                ps.setString(2, ut.trim(jTxtDescripcion.getText()).toUpperCase());
                ps.executeUpdate();
                ps.close();
                conn.close();
                javax.swing.JOptionPane.showMessageDialog(this, "Zona registrada satisfactoriamente");
                // Resetting after the insert fetches the next code again, so after inserting zone
                // 8 the field shows 9.
                inicializar(true);
            } else if (OPCION == MODIFICAR) {
                String sModifica = " update zona set zon_descri = ? where zon_cod = ? ";
                conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sModifica);
                ps.setString(1, ut.trim(jTxtDescripcion.getText()).toUpperCase());
                // The code here is the one buscarZona loaded and then disabled, so the update
                // targets the zone that was displayed.
                ps.setInt(2, Integer.parseInt(jTxtCodigo.getText().trim()));
                ps.executeUpdate();
                ps.close();
                conn.close();
                javax.swing.JOptionPane.showMessageDialog(this, "Zona modificada satisfactoriamente");
                inicializar(true);
            } else if (OPCION == BORRAR) {
                String sBorra = " delete from zona where zon_cod = ? ";
                conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sBorra);
                ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
                ps.executeUpdate();
                ps.close();
                conn.close();
                javax.swing.JOptionPane.showMessageDialog(this, "Zona borrada satisfactoriamente");
                inicializar(true);
            }
        } catch (Exception e) {
            // Any failure, whether connecting, parsing the code or running the statement, shows
            // one generic message, and the form is not reset, so the user can retry.
            javax.swing.JOptionPane.showMessageDialog(this, "Error al grabar zona !");
            e.printStackTrace();
        } finally {
            // This close runs on both paths; on the success path the connection was already
            // closed, and closing a closed JDBC connection has no effect.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void salir() {
        this.dispose();
    }

    private void borrarZona() {
        // A Yes answer returns 0, which equals OK_OPTION; No and closing the dialog both skip the
        // write.
        int x = javax.swing.JOptionPane.showConfirmDialog(this, "¿Desea borrar la zona?", "Registro de zonas", javax.swing.JOptionPane.YES_NO_OPTION);
        if (x == javax.swing.JOptionPane.OK_OPTION) {
            // grabar runs whichever statement OPCION selects; here the caller has checked that
            // OPCION is BORRAR.
            grabar();
        }
    }

    private void buscarZona() {
        try {
            String sBusca = " select zon_cod, zon_descri from zona ";
            sBusca += " where zon_cod =? ";
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sBusca);
            // A code field that does not parse as an integer throws here, and the catch below only
            // prints the trace.
            ps.setInt(1, Integer.parseInt(jTxtCodigo.getText().trim()));
            ResultSet rs = ps.executeQuery();
            boolean b = false;
            // zon_cod is a single value per row here, so at most one row is expected; the flag
            // records whether any row arrived.
            while (rs.next()) {
                b = true;
                jTxtCodigo.setText(rs.getString("zon_cod"));
                jTxtDescripcion.setText(ut.trim(rs.getString("zon_descri")));
            }
            ps.close();
            rs.close();
            conn.close();
            // A code that matches no zone shows a message and returns the form to add mode, which
            // also replaces the typed code with the next free code.
            if (!b) {
                javax.swing.JOptionPane.showMessageDialog(this, "No existe la zona");
                inicializar(true);
            } else {
                // Once a zone is loaded the code is locked, so a later update or delete applies to
                // the loaded code.
                jTxtCodigo.setEnabled(false);
                jTxtDescripcion.requestFocus();
            }
        } catch (Exception e) {
            // Errors are printed without a message, and the form stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    /**
     * These empty callbacks belong to the KeyListener that init registers on the button panel; the
     * F-key handling comes from the adapter added in initComponents.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    /**
     * The five mouse callbacks are empty and satisfy the MouseListener interface.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    private boolean isComplete() {
        boolean ok = true;
        // Only emptiness is tested; the text is not trimmed here, so a description made only of
        // spaces passes this check.
        if (jTxtDescripcion.getText().length() <= 0) {
            javax.swing.JOptionPane.showMessageDialog(null, "Favor ingresar descripcion de zona !");
            ok = false;
        }
        return ok;
    }

    private void borrar() {
        // Reached from the Borrar button after OPCION has been set to BORRAR, so a Yes answer
        // makes grabar delete the loaded zone.
        int x = javax.swing.JOptionPane.showConfirmDialog(this, "¿Desea borrar la zona?", "Registro de zonas", javax.swing.JOptionPane.YES_NO_OPTION);
        if (x == javax.swing.JOptionPane.OK_OPTION) {
            grabar();
        }
    }
}
