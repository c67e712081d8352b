/*
 * A modal Swing dialog that shows and edits the company parameters kept in the parametro table:
 * name, RUC, address, phones, city, letterhead texts, footer note and the invoice number range.
 * The constructor builds the widgets and then calls inicializar(false). That runs init(), which
 * clears the fields, gets a connection and calls traerdatos() to fill them from the table, and
 * then locks the fields. Modificar sets OPCION, unlocks the fields and reloads them. Guardar
 * checks the invoice range in isCompleto(), and guardar() then runs an insert or an update chosen
 * by OPCION, after which the fields are reloaded and locked again. Most field and button key
 * handlers pass the key on to botonGen, so F4, F5 and F11 act as Modificar, Guardar and Salir from
 * those components.
 */
package formularios;

import Controler.DAORegistroF;

import Util.DialogoAviso;
import Util.utLib;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The KeyListener and MouseListener methods are implemented only with empty bodies. The real key
 * handling sits in the anonymous KeyAdapters built in initComponents().
 */
public class AbmParametros extends JDialog implements KeyListener, MouseListener {

    /**
     * Passing true to the JDialog constructor makes the dialog modal. initComponents() must run
     * first because inicializar and traerdatos use the fields it creates. As a result, traerdatos
     * runs once inside init() and once more on the next line.
     */
    public AbmParametros(Frame parent) {
        super(parent, true);
        initComponents();
        // A null argument centers the dialog on the screen rather than over the parent frame.
        this.setLocationRelativeTo(null);
        inicializar(false);
        traerdatos(); // estoy mandando a traer los datos() con la
        // inicializacion
    }

    private void initComponents() {
        jPanelDatos = new JPanel();
        jTxtNombre = new JTextField();
        jTxtRuc = new JTextField();
        jTxtDireccion = new JTextField();
        jTxtTelefono = new JTextField();
        jTxtLinea1 = new JTextField();
        jTxtLinea2 = new JTextField();
        jTxtLinea3 = new JTextField();
        jTxtPagare = new JTextField();
        jTxtCbarras = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTextAreaPie = new JTextArea();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel13 = new JLabel();
        jTxtCiudad = new JTextField();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jPanelBotones = new JPanel();
        jBtnGuardar = new JButton();
        jBtnModicar = new JButton();
        jBtnSalir = new JButton();
        jLabel16 = new JLabel();
        txtInicioFactura = new JFormattedTextField();
        txtFacturaactual = new JFormattedTextField();
        txtFinFactura = new JFormattedTextField();
        jLabel12 = new JLabel();
        // The window close button does nothing, because no windowClosing handler is added. The
        // dialog closes only through salir(), after the user confirms.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Par\u00e1metros");
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the fixed x, y, width and height of its
        // AbsoluteConstraints. A width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());
        jPanelDatos.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jPanelDatosKeyPressed(evt);
            }
        });
        jPanelDatos.setLayout(new AbsoluteLayout());
        jTxtNombre.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtNombreKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtNombre, new AbsoluteConstraints(150, 10, 329, -1));
        jTxtRuc.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtRucKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtRuc, new AbsoluteConstraints(150, 40, 329, -1));
        jTxtDireccion.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtDireccionKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtDireccion, new AbsoluteConstraints(150, 70, 329,
                -1));
        jTxtTelefono.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtTelefonoKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtTelefono, new AbsoluteConstraints(150, 100, 329, 20));
        jTxtLinea1.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtLinea1KeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtLinea1, new AbsoluteConstraints(150, 180, 351, -1));
        jTxtLinea2.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtLinea2KeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtLinea2, new AbsoluteConstraints(150, 210, 351, -1));
        jTxtLinea3.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtLinea3KeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtLinea3, new AbsoluteConstraints(150, 240, 351, -1));
        jTxtPagare.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtPagareKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtPagare, new AbsoluteConstraints(150, 270, 351, -1));
        jTxtCbarras.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtCbarrasKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtCbarras, new AbsoluteConstraints(150, 300, 351, -1));
        jTextAreaPie.setColumns(20);
        jTextAreaPie.setRows(5);
        jTextAreaPie.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTextAreaPieKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTextAreaPie);
        jPanelDatos.add(jScrollPane1, new AbsoluteConstraints(150, 330, 351, 50));
        jLabel1.setText("Raz\u00f3n Social:");
        jPanelDatos.add(jLabel1, new AbsoluteConstraints(32, 14, -1, -1));
        jLabel2.setText("RUC:");
        jPanelDatos.add(jLabel2, new AbsoluteConstraints(32, 40, -1, -1));
        jLabel3.setText("Direcci\u00f3n:");
        jPanelDatos.add(jLabel3, new AbsoluteConstraints(32, 66, -1, -1));
        jLabel4.setText("Tel\u00e9fonos:");
        jPanelDatos.add(jLabel4, new AbsoluteConstraints(30, 100, -1, -1));
        jLabel5.setText("Responsable:");
        jPanelDatos.add(jLabel5, new AbsoluteConstraints(30, 180, -1, -1));
        jLabel6.setText("Caracter de:");
        jPanelDatos.add(jLabel6, new AbsoluteConstraints(30, 210, -1, -1));
        jLabel7.setText("Localidad:");
        jPanelDatos.add(jLabel7, new AbsoluteConstraints(30, 240, -1, -1));
        jLabel8.setText("Pagar\u00e9:");
        jPanelDatos.add(jLabel8, new AbsoluteConstraints(30, 270, -1, -1));
        jLabel9.setText("C\u00f3digo de Barra:");
        jPanelDatos.add(jLabel9, new AbsoluteConstraints(30, 300, -1, -1));
        jLabel10.setText("Factura Fin");
        jPanelDatos.add(jLabel10, new AbsoluteConstraints(30, 450, -1, -1));
        jLabel11.setText("Membrete");
        jPanelDatos.add(jLabel11, new AbsoluteConstraints(190, 160, -1, -1));
        jLabel13.setText("Ciudad");
        jPanelDatos.add(jLabel13, new AbsoluteConstraints(30, 130, 50, -1));
        jTxtCiudad.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jTxtCiudadKeyPressed(evt);
            }
        });
        jPanelDatos.add(jTxtCiudad, new AbsoluteConstraints(150, 130, 330, -1));
        jLabel14.setText("Pie de nota");
        jPanelDatos.add(jLabel14, new AbsoluteConstraints(30, 330, -1, -1));
        jLabel15.setText("Inicio Factura:");
        jPanelDatos.add(jLabel15, new AbsoluteConstraints(30, 390, -1, -1));
        jPanelBotones.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jPanelBotonesKeyPressed(evt);
            }
        });
        jBtnGuardar.setText("F5: Guardar");
        jBtnGuardar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnGuardarActionPerformed(evt);
            }
        });
        jBtnGuardar.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnGuardarKeyPressed(evt);
            }
        });
        jBtnModicar.setText("F4: Modificar");
        jBtnModicar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnModicarActionPerformed(evt);
            }
        });
        jBtnModicar.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnModicarKeyPressed(evt);
            }
        });
        jBtnSalir.setText("F11: Salir");
        jBtnSalir.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        jBtnSalir.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                jBtnSalirKeyPressed(evt);
            }
        });
        GroupLayout jPanelBotonesLayout = new GroupLayout(jPanelBotones);
        jPanelBotones.setLayout(jPanelBotonesLayout);
        // Lays the three buttons out in one column, in the order Guardar, Modificar, Salir, with
        // 18-pixel gaps between them.
        jPanelBotonesLayout.setHorizontalGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanelBotonesLayout.createSequentialGroup().addGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jBtnSalir, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jBtnModicar, GroupLayout.Alignment.LEADING).addComponent(jBtnGuardar, GroupLayout.Alignment.LEADING)).addGap(0, 5, Short.MAX_VALUE)));
        jPanelBotonesLayout.setVerticalGroup(jPanelBotonesLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanelBotonesLayout.createSequentialGroup().addContainerGap().addComponent(jBtnGuardar).addGap(18, 18, 18).addComponent(jBtnModicar).addGap(18, 18, 18).addComponent(jBtnSalir).addContainerGap(124, Short.MAX_VALUE)));
        jPanelDatos.add(jPanelBotones, new AbsoluteConstraints(550, 10, -1, -1));
        jLabel16.setText("Ultima Factura");
        jPanelDatos.add(jLabel16, new AbsoluteConstraints(30, 420, -1, -1));
        try{
        // Each '#' accepts one digit, so the mask takes three, three and seven digits separated by
        // dashes. This is the same shape as the 000-000-0000000 default and gives the three groups
        // that isCompleto() splits on.
        javax.swing.text.MaskFormatter maskFormulario13 = new javax.swing.text.MaskFormatter("###-###-#######");
        txtInicioFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(maskFormulario13));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jPanelDatos.add(txtInicioFactura, new AbsoluteConstraints(150, 390, 250, -1));
         try{
        javax.swing.text.MaskFormatter maskFormulario13 = new javax.swing.text.MaskFormatter("###-###-#######");
        txtFacturaactual.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(maskFormulario13));
        }
         catch (ParseException ex) {
            ex.printStackTrace();
        }
        jPanelDatos.add(txtFacturaactual, new AbsoluteConstraints(150, 420, 250, -1));
         try{
        javax.swing.text.MaskFormatter maskFormulario13 = new javax.swing.text.MaskFormatter("###-###-#######");
        txtFinFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(maskFormulario13));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jPanelDatos.add(txtFinFactura, new AbsoluteConstraints(150, 450, 250, - 1));
        getContentPane().add(jPanelDatos, new AbsoluteConstraints(28, 46, 680,
                480));

        // Font style 1 is Font.BOLD.
        jLabel12.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel12.setText("Datos de la Empresa");
        getContentPane().add(jLabel12, new AbsoluteConstraints(180, 6, 318, -1));
        pack();
    }

    /**
     * Runs guardar() only when the invoice range passes isCompleto(). Afterwards
     * inicializar(false) runs whether the save worked or failed: it reloads the stored values and
     * locks the fields, so unsaved edits are discarded.
     */
    private void jBtnGuardarActionPerformed(ActionEvent evt) {
        if (isCompleto() == true) {
            guardar();
            inicializar(false);
            jBtnModicar.requestFocus();
        }
    }

    /**
     * OPCION must be set before inicializar(true). Its init() calls traerdatos, which turns
     * MODIFICAR into AGREGAR when the table is empty, so Guardar then inserts the first row
     * instead of updating none.
     */
    private void jBtnModicarActionPerformed(ActionEvent evt) {
        OPCION = MODIFICAR;
        inicializar(true);
        traerdatos();
        jTxtNombre.requestFocus();
    }

    private void jBtnSalirActionPerformed(ActionEvent evt) {
        salir();
    }

    /**
     * Enter and F5 on the Guardar button go through doClick, so isCompleto() runs before
     * guardar(). F5 returns before botonGen, so the save is triggered only once.
     */
    private void jBtnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGuardar.doClick();
            return;
        }
        botonGen(evt);
    }

    /**
     * F4 clicks Modificar here, and botonGen clicks it again. The second doClick has no effect:
     * the first one ran inicializar(true), which disables Modificar, and Swing fires no action
     * from doClick on a disabled button.
     */
    private void jBtnModicarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F4) {
            jBtnModicar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnModicar.doClick();
        }

        botonGen(evt);
    }

    /**
     * F11 asks to exit here and returns before botonGen, so the confirmation is shown once.
     */
    private void jBtnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            salir();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            salir();
            return;
        }
        botonGen(evt);
    }

    /**
     * Enter and the down arrow move to RUC. Enter then continues through address, phones, the
     * three letterhead lines, pagaré and barcode to the footer area.
     */
    private void jTxtNombreKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtRuc.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTxtRuc.requestFocus();
        }
        botonGen(evt);
    }

    private void jTxtRucKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtDireccion.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            jTxtDireccion.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            jTxtNombre.requestFocus();
        }

        botonGen(evt);
    }

    private void jTxtDireccionKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtTelefono.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter jumps past jTxtCiudad straight to the first letterhead line, so Ciudad is not part of
     * the Enter chain.
     */
    private void jTxtTelefonoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtLinea1.requestFocus();
        }

        botonGen(evt);
    }

    private void jTxtLinea1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtLinea2.requestFocus();
        }
        botonGen(evt);
    }

    private void jTxtLinea2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtLinea3.requestFocus();
        }
        botonGen(evt);
    }

    private void jTxtLinea3KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtPagare.requestFocus();
        }
        botonGen(evt);
    }

    private void jTxtPagareKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTxtCbarras.requestFocus();
        }
        botonGen(evt);
    }

    private void jTxtCbarrasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextAreaPie.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * This handler is empty, so keys pressed while the button panel itself holds focus are not
     * passed to botonGen. init() and traerdatos both request focus for this panel.
     */
    private void jPanelBotonesKeyPressed(KeyEvent evt) {
    }

    /**
     * Enter is not intercepted here, so it adds a line to the footer text. F5 clicks Guardar, and
     * botonGen clicks it a second time. When the range check passes, the first click has already
     * disabled Guardar through inicializar(false), so the second does nothing.
     */
    private void jTextAreaPieKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            jBtnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void jPanelDatosKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    /**
     * Ciudad only forwards function keys; Enter does not move focus from here.
     */
    private void jTxtCiudadKeyPressed(KeyEvent evt) {

        botonGen(evt);
    }

    /**
     * Modificar gets focus when the window opens, so Enter or F4 starts editing right away.
     */
    private void formWindowOpened(WindowEvent evt) {
        jBtnModicar.requestFocus();

    }

    /**
     * Runs the dialog on its own with no parent frame, created on the event dispatch thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new AbmParametros(null).setVisible(true);
            }
        });
    }

    private JButton jBtnGuardar;

    private JButton jBtnModicar;

    private JButton jBtnSalir;

    private JLabel jLabel1;

    private JLabel jLabel10;

    private JLabel jLabel11;

    private JLabel jLabel12;

    private JLabel jLabel13;

    private JLabel jLabel14;

    private JLabel jLabel15;

    private JLabel jLabel16;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel6;

    private JLabel jLabel7;

    private JLabel jLabel8;

    private JLabel jLabel9;

    private JPanel jPanelBotones;

    private JPanel jPanelDatos;

    private JScrollPane jScrollPane1;

    private JTextArea jTextAreaPie;

    private JTextField jTxtCbarras;

    private JTextField jTxtCiudad;

    private JTextField jTxtDireccion;

    private JTextField jTxtLinea1;

    private JTextField jTxtLinea2;

    private JTextField jTxtLinea3;

    private JTextField jTxtNombre;

    private JTextField jTxtPagare;

    private JTextField jTxtRuc;

    private JTextField jTxtTelefono;

    /**
     * Shows the last issued invoice, which traerdatos takes from DAORegistroF.ultFactura().
     * guardar() never writes this field and isCompleto() never checks it.
     */
    private JFormattedTextField txtFacturaactual;

    private JFormattedTextField txtFinFactura;

    private JFormattedTextField txtInicioFactura;

    /**
     * Replaced by init() on every call. traerdatos and guardar prepare their statements on it, so
     * init() must have run before either of them.
     */
    private Connection conn = null;

    /**
     * Values for OPCION, which selects the statement guardar() runs.
     */
    private static final int AGREGAR = 1;

    private static final int MODIFICAR = 2;

    private static final int BORRAR = 3;

    /**
     * Starts at 0 and is changed only by the Modificar button and by traerdatos. It is not reset
     * after a save, so after an insert it stays AGREGAR until Modificar is pressed again.
     */
    private int OPCION = 0;
    private utLib ut = new utLib();

    /**
     * init() adds this dialog to jPanelBotones as a key listener, where these empty methods
     * receive the panel's key events and ignore them.
     */
    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * These MouseListener methods are empty, and this file never registers the dialog as a mouse
     * listener.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * init() runs first and clears and reloads the fields; only then is the enabled state applied.
     * With true, the data fields and Guardar are enabled and Modificar is disabled; with false it
     * is the reverse. Salir stays enabled in both cases.
     */
    private void inicializar(boolean habilitar) {
        init();

        jTxtNombre.setEnabled(habilitar);
        jTxtRuc.setEnabled(habilitar);
        jTxtDireccion.setEnabled(habilitar);
        jTxtTelefono.setEnabled(habilitar);
        jTxtLinea1.setEnabled(habilitar);
        jTxtLinea2.setEnabled(habilitar);
        jTxtLinea3.setEnabled(habilitar);
        jTxtPagare.setEnabled(habilitar);
        jTxtCbarras.setEnabled(habilitar);
        jTextAreaPie.setEnabled(habilitar);
        jTxtCiudad.setEnabled(habilitar);
        txtFacturaactual.setEnabled(habilitar);
        txtFinFactura.setEnabled(habilitar);
        txtInicioFactura.setEnabled(habilitar);
        if (habilitar == true) {
            jBtnGuardar.setEnabled(true);
            jBtnModicar.setEnabled(false);
            jBtnSalir.setEnabled(true);
            jTxtNombre.requestFocus();
        } else {
            jBtnGuardar.setEnabled(false);
            jBtnModicar.setEnabled(true);
            jBtnSalir.setEnabled(true);
        }
    }

    /**
     * Resets every field and then reloads from the table, so the cleared values stay only where
     * traerdatos finds nothing to put in them. Each call adds this dialog as a key listener on
     * jPanelBotones again; because those listener methods are empty, the repeats change nothing.
     */
    private void init() {
        jTxtNombre.setText(null);
        jTxtRuc.setText(null);
        jTxtDireccion.setText(null);
        jTxtTelefono.setText(null);
        jTxtLinea1.setText(null);
        jTxtLinea2.setText(null);
        jTxtLinea3.setText(null);
        jTxtPagare.setText(null);
        jTxtCbarras.setText(null);
        jTxtCiudad.setText(null);
        txtFacturaactual.setValue("000-000-0000000");
        txtFinFactura.setValue("000-000-0000000");
        txtInicioFactura.setValue("000-000-0000000");

        jPanelBotones.addKeyListener(this);
        jPanelBotones.setFocusable(true);
        jPanelBotones.requestFocus();
        // The connection is fetched here, right before traerdatos needs it.
        conn = Conexion.conectar();
        traerdatos();
    }

    private void guardar() {
        try {
            // OPCION is set to MODIFICAR by the Modificar button, and traerdatos switches it to
            // AGREGAR when the table is empty. With OPCION still at 0, neither branch runs and
            // nothing is saved or reported.
            if (OPCION == AGREGAR) {
                // The 13 placeholders follow the column list, so parameter 12 is the end invoice
                // and 13 is the start. The values are the field text as shown, dashes included.
                String sInsert = "insert into parametro "
                        + "(par_razon, par_ruc, par_direc, par_tel ,";
                sInsert = sInsert + "par_mem1,par_mem2,par_mem3,par_memp,"
                        + "par_memcb,par_messa,par_ciudad, "
                        + " par_finfactura, par_iniciofactura) ";
                sInsert = sInsert + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
                PreparedStatement ps = conn.prepareStatement(sInsert);
                ps.setString(1, jTxtNombre.getText());
                ps.setString(2, jTxtRuc.getText());
                ps.setString(3, jTxtDireccion.getText());
                ps.setString(4, jTxtTelefono.getText());
                ps.setString(5, jTxtLinea1.getText());
                ps.setString(6, jTxtLinea2.getText());
                ps.setString(7, jTxtLinea3.getText());
                ps.setString(8, jTxtPagare.getText());
                ps.setString(9, jTxtCbarras.getText());
                ps.setString(10, jTextAreaPie.getText());
                ps.setString(11, jTxtCiudad.getText());
                ps.setString(12, txtFinFactura.getText());
                ps.setString(13, txtInicioFactura.getText());
                ps.executeUpdate();
                ps.close();
                JOptionPane.showMessageDialog(this,
                        "Parámetro guardado satisfactoriamente");
                inicializar(false);
                jPanelBotones.requestFocus();
            } else if (OPCION == MODIFICAR) {
                // The update has no WHERE clause, so it writes the same values into every row of
                // parametro. It binds its parameters in the same order as the insert.
                String sModifica = "update parametro set "
                        + "par_razon=?,par_ruc=?, "
                        + "par_direc=?,";
                sModifica = sModifica
                        + "par_tel=?,par_mem1=?,par_mem2=?,par_mem3=?,par_memp=?, ";
                sModifica = sModifica
                        + "par_memcb=?,par_messa=?,par_ciudad=?, par_finfactura = ?, par_iniciofactura = ?";
                PreparedStatement ps = conn.prepareStatement(sModifica);
                ps.setString(1, jTxtNombre.getText());
                ps.setString(2, jTxtRuc.getText());
                ps.setString(3, jTxtDireccion.getText());
                ps.setString(4, jTxtTelefono.getText());
                ps.setString(5, jTxtLinea1.getText());
                ps.setString(6, jTxtLinea2.getText());
                ps.setString(7, jTxtLinea3.getText());
                ps.setString(8, jTxtPagare.getText());
                ps.setString(9, jTxtCbarras.getText());
                ps.setString(10, jTextAreaPie.getText());
                ps.setString(11, jTxtCiudad.getText());
                ps.setString(12, txtFinFactura.getText());
                ps.setString(13, txtInicioFactura.getText());
                ps.executeUpdate();
                ps.close();
                JOptionPane.showMessageDialog(this,
                        "Parámetro guardado satisfactoriamente");
                inicializar(false);
                jPanelBotones.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,
                    "No se pudieron guardar los parámetros");
        }
    }

    private void salir() {
        // The answer is read after show(). Only RET_OK disposes the dialog; any other answer
        // leaves it open with its fields as they were.
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea Salir?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            dispose();
        }
    }

    /**
     * Fills the fields from parametro. With several rows each one overwrites the previous, so the
     * last row read is the one shown. Column names passed to getString are matched without regard
     * to case under JDBC, so PAR_MESSA finds par_messa.
     */
    private void traerdatos() {

        try {
            String sSelect = " select par_razon, par_ruc, par_direc, par_tel ,"
                    + "par_mem1,";
            sSelect = sSelect
                    + " par_mem2,par_mem3,par_memp,par_memcb,PAR_MESSA, "
                    + "par_ciudad, par_iniciofactura, "
                    + "par_finfactura from parametro ";
            PreparedStatement ps = conn.prepareStatement(sSelect);

            ResultSet rs = ps.executeQuery();
            boolean hayRegistros = false;
            while (rs.next()) {
                hayRegistros = true;
                jTxtNombre.setText(ut.trim(rs.getString("par_razon")));
                jTxtRuc.setText(ut.trim(rs.getString("par_ruc")));
                jTxtDireccion.setText(ut.trim(rs.getString("par_direc")));
                jTxtTelefono.setText(ut.trim(rs.getString("par_tel")));
                jTxtLinea1.setText(ut.trim(rs.getString("par_mem1")));
                jTxtLinea2.setText(ut.trim(rs.getString("par_mem2")));
                jTxtLinea3.setText(ut.trim(rs.getString("par_mem3")));
                jTxtPagare.setText(ut.trim(rs.getString("par_memp")));
                jTxtCbarras.setText(ut.trim(rs.getString("par_memcb")));
                jTextAreaPie.setText(ut.trim(rs.getString("PAR_MESSA")));
                jTxtCiudad.setText(ut.trim(rs.getString("par_ciudad")));
                // Uses ut.trim for every column, as for the invoice columns. The length checks
                // that follow mean an empty result falls back to the all-zero mask value instead
                // of leaving the field blank.
                String inicio = ut.trim(rs.getString("par_iniciofactura"));
                if (inicio.length() > 0) {
                    txtInicioFactura.setValue(inicio);
                } else {
                    txtInicioFactura.setValue("000-000-0000000");
                }
                // The last invoice comes from DAORegistroF, not from parametro, and is read only
                // inside the row loop. With an empty table, txtFacturaactual therefore keeps the
                // zero value from init().
                String actual = ut.trim(DAORegistroF.ultFactura());
                if (actual.length() > 0) {
                    txtFacturaactual.setValue(actual);
                } else {
                    txtFacturaactual.setValue("000-000-0000000");
                }
                String fin = ut.trim(rs.getString("par_finfactura"));
                if (fin.length() > 0) {
                    txtFinFactura.setText(fin);
                } else {
                    txtFinFactura.setText("000-000-0000000");
                }
            }
            ps.close();
            rs.close();
            // An empty table shows a notice, and a pending modification becomes an insert. The
            // fields keep the values init() set.
            if (hayRegistros == false) {
                if (OPCION == MODIFICAR) {
                    OPCION = AGREGAR;
                }
                JOptionPane.showMessageDialog(this, "No existen parámetros");
                jPanelBotones.requestFocus();
            } else {
                jPanelBotones.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared function-key dispatcher: F4, F5 and F11 click Modificar, Guardar and Salir, and other
     * keys fall through. Since doClick on a disabled button fires nothing, F5 is inert while the
     * fields are locked and F4 is inert while they are being edited.
     */
    private void botonGen(KeyEvent e) {
        int key = e.getKeyCode();
        switch (key) {
            case KeyEvent.VK_F4:
                jBtnModicar.doClick();
                break;
            case KeyEvent.VK_F5:
                jBtnGuardar.doClick();
                break;
            case KeyEvent.VK_F11:
                jBtnSalir.doClick();
                break;
        }
    }

    /**
     * Checks only the invoice range, so the other fields may be empty. Example: start
     * 001-002-0000100 with end 001-002-0000050 gives 100 > 50 and fails. Start 001-002-0000100
     * with end 001-003-0000500 fails on the second group even though 100 < 500.
     */
    private boolean isCompleto() {
        boolean ok = true;
        String inicio = txtInicioFactura.getText();
        String fin = txtFinFactura.getText();
        String[] ini = inicio.split("-");
        String[] fi = fin.split("-");
        // Each field must split into three digit groups. A third group holding mask blanks makes
        // Integer.parseInt throw NumberFormatException, which this method does not catch.
        if (Integer.parseInt(ini[2]) > Integer.parseInt(fi[2])) {
            ok = false;
        }
        // The start is rejected when either the first or the second group differs from the end.
        if (!ini[0].equals(fi[0]) || !ini[1].equals(fi[1])) {
            ok = false;
        }
        if (ok == false) {
            // The null parent centers the message on the screen rather than over this dialog.
            JOptionPane.showMessageDialog(null,
                    "favor introducir numero de factura correcta .!");
        }
        return ok;
    }


}
