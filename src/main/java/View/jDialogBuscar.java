/*
 * A modal Swing search dialog that lists one kind of record, chosen by the integer buscar, in a
 * table and lets the user narrow and pick a row. The constructor stores the kind and the starting
 * code, builds the widgets, then tablaPopular sets the column headers and loads the initial rows.
 * Each key release in the text field calls buscar, which reloads the table by exact code when the
 * text parses as an integer and by partial description when it is not all digits. seleccionar
 * reads the selected row and either stores its code for getCodigo or hands it to the owner window
 * through InterfaceCuenta or InterfaceUsuario. All instances share one static table model.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOCategoria;
import Controler.DAOCuenta;
import Controler.DAOProdmarca;
import Controler.DAOUbicacion;

import Model.BancoVO;
import Model.CategoriasVO;
import Model.CuentaVO;
import Model.Prod_marcaVO;
import Model.UbicacionVO;
import Model.UsuarioVO;

import Util.InterfaceCuenta;
import Util.InterfaceUsuario;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.DB;

public class jDialogBuscar extends javax.swing.JDialog implements InterfaceCuenta,InterfaceUsuario {

    /**
     * Static, so every instance fills and clears the same model; tablaPopular resets its columns
     * with setDataVector before any rows are loaded.
     */
    public static TableModel modeloTabla = new TableModel();
    /**
     * BUSCAR selects the record kind: 1 categories, 2 locations, 3 accounts, 4, 5 (USUARIO), 6
     * (VENTA) and 7 (PMARCA). codigo keeps the constructor value until seleccionar overwrites it
     * for kinds 1, 2, 5 and 7.
     */
    int BUSCAR, codigo;

    /**
     * The modal argument is ignored because super always receives true. For kinds 3 and 5 the
     * parent must implement InterfaceCuenta or InterfaceUsuario, since seleccionar casts
     * getOwner() to them. initComponents must run before tablaPopular because it creates
     * jTableGrid.
     */
    public jDialogBuscar(JDialog parent, boolean modal, String Titulo, int buscar, int codigo) {
        super(parent,true);
        this.BUSCAR = buscar;
        this.codigo = codigo;
        setTitle(Titulo);
        initComponents();
        tablaPopular();
    }

   
    /**
     * Creates the widgets, routes every listener to a handler method below, lays them out with
     * GroupLayout and centres the dialog on screen.
     */
    private void initComponents() {

        jButtonCancelar = new javax.swing.JButton();
        jButtonAceptar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTableGrid = new javax.swing.JTable();
        jTextDescripcion = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // The window manager's close request does nothing by itself; formWindowClosing performs
        // the dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jButtonCancelar.setText("F8: Cancelar");
        jButtonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelarActionPerformed(evt);
            }
        });
        // Key listeners on both buttons keep the F5, F8 and Escape shortcuts working while a
        // button has focus.
        jButtonCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonCancelarKeyPressed(evt);
            }
        });

        jButtonAceptar.setText("F5: Aceptar");
        jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAceptarActionPerformed(evt);
            }
        });
        jButtonAceptar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonAceptarKeyPressed(evt);
            }
        });

        jTableGrid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTableGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTableGrid);

        // keyPressed handles Enter and shortcuts; keyReleased fires after the typed character is
        // already in the field, so every keystroke re-runs the search on the current text.
        jTextDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextDescripcionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextDescripcionKeyReleased(evt);
            }
        });

        jLabel1.setText("Descripion");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(65, 65, 65)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jTextDescripcion, javax.swing.GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                .addGap(154, 154, 154))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(218, Short.MAX_VALUE)
                .addComponent(jButtonAceptar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButtonCancelar)
                .addGap(184, 184, 184))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 560, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(29, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextDescripcion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonCancelar)
                    .addComponent(jButtonAceptar))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // Centres a fixed 611 by 388 window; on a 1920 by 1080 screen the origin is ((1920-611)/2,
        // (1080-388)/2) = (654, 346) with integer division.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-611)/2, (screenSize.height-388)/2, 611, 388);
    }

    private void jButtonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void jTextDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter hands focus to the table and selects its rows so the arrow keys and a second Enter
        // can pick a result.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            jTableGrid.requestFocus();
            jTableGrid.selectAll();
        }
        // Runs after the Enter check so F5, F8 and Escape also work from the text field.
        botonGen(evt);
    }

    private void jButtonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        seleccionar();
    }

    private void jTextDescripcionKeyReleased(java.awt.event.KeyEvent evt) {
        buscar();
    }

    private void jTableGridKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the table confirms the selected row, the same path the Aceptar button takes.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            seleccionar();
        }
        botonGen(evt);
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        dispose();
    }

    private void jButtonAceptarKeyPressed(java.awt.event.KeyEvent evt) {
       botonGen(evt);
    }

    private void jButtonCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * With empty text, Integer.parseInt throws and is swallowed in buscar, and numero returns
     * false for an empty string, so only the description search runs, with empty text. This is
     * where kind 5 gets its first rows.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        jTextDescripcion.setText("");
        buscar();
        jTextDescripcion.setText("");
    }

    /**
     * Opens the dialog as kind 7 with no owner and ends the process when it closes.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                jDialogBuscar dialog = new jDialogBuscar(null, true, "Busca Categoria", 7, 0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * These constants name kinds 5, 6 and 7; kinds 1 to 4 are written as bare literals throughout.
     */
    private int USUARIO = 5;
    private int VENTA = 6;
    private int PMARCA = 7;

    //Popula la tabla dependiendo de lo que desea buscar K puede ser una categoria, etc.
    private void tablaPopular() {
        // Kinds 1, 2 and 7 share a two-column code and description layout and load every record up
        // front.
        if (BUSCAR == 1 ||BUSCAR ==2||BUSCAR==PMARCA) { //Buscar Categoria, Ubicacion o Marca
            jTableGrid.setModel(modeloTabla);
            String[] encabezado = new String[2];
            encabezado[0] = "Codigo";
            encabezado[1] = "Descripcion";
            // The headers must be set first: getColumn(1) below needs the columns that this call
            // creates.
            modeloTabla.setDataVector(null, encabezado);
            // Auto-resize is off so the preferred widths are kept and the table scrolls
            // horizontally instead of squeezing columns.
            jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);
            if (BUSCAR == 1) {
                List<CategoriasVO> lista = DAOCategoria.Listar();
                final String linea[] = new String[2];
                for (int i = 0; i < lista.size(); i++) {
                    CategoriasVO categoria = lista.get(i);
                    linea[0] = String.valueOf(categoria.getCodigo());
                    linea[1] = categoria.getDescripcion();
                    modeloTabla.addRow(linea);
                }
            }
            if (BUSCAR == 2) {
                List<UbicacionVO> lista = DAOUbicacion.listar();
                final String linea[] = new String[2];
                for (int i = 0; i < lista.size(); i++) {
                    UbicacionVO ubicacion = lista.get(i);
                    linea[0] = String.valueOf(ubicacion.getCodigo());
                    linea[1] = ubicacion.getDescripcion();
                    modeloTabla.addRow(linea);
                }
            }
            if(BUSCAR == PMARCA){
                // Brands are read with a raw query that returns the whole table.
                List<Prod_marcaVO> l=DAOProdmarca.lisMarca("select * from prod_marca");
                for(Prod_marcaVO m:l){
                    final String dat[]=new String[2];
                    dat[0]=String.valueOf(m.getCodigo());
                    dat[1]=m.getDescripcion();
                    modeloTabla.addRow(dat);
                }
            }
        }
        //Para la tabla de cuentas con su banco
        if (BUSCAR == 3) {
            jTableGrid.setModel(modeloTabla);
            String encabezado[] = new String[3];
            encabezado[0] = "Numero de Cuenta";
            encabezado[1] = "Descripcion";
            encabezado[2] = "Banco";
            modeloTabla.setDataVector(null, encabezado);
            jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
            jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
            List<CuentaVO> lista = DAOCuenta.listaCuenta();
            final String temp[] = new String[3];
            for (int i = 0; i < lista.size(); i++) {
                CuentaVO cuenta = lista.get(i);
                temp[0] = cuenta.getNumcuenta();
                temp[1] = cuenta.getDescripcion();
                // Each account row costs one bank lookup by its bank code, so the third column can
                // show the bank's description instead of its code.
                BancoVO banco = DAOBanco.buscar(cuenta.getBanco());
                temp[2] = banco.getDescripcion();
                modeloTabla.addRow(temp);
            }
        }
        // Kinds 4, 5 and 6 only get headers here. Kind 5 rows arrive when formWindowOpened calls
        // buscar.
        if (BUSCAR == 4) {
            jTableGrid.setModel(modeloTabla);
            String encabezado[] = new String[3];
            encabezado[0] = "Codigo";
            encabezado[1] = "Descripcion";
            encabezado[2] = "Documento Nro.";
            modeloTabla.setDataVector(null, encabezado);
            jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(150);
            jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        }
        if (BUSCAR == USUARIO) {
            jTableGrid.setModel(modeloTabla);
            String encabezado[] = new String[3];
            encabezado[0] = "CODIGO";
            encabezado[1] = "NOMBRE Y APELLIDO";
            encabezado[2] = "LOGIN";
            modeloTabla.setDataVector(null, encabezado);
            jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(250);
            jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(150);
        }
        if (BUSCAR == VENTA) {
            jTableGrid.setModel(modeloTabla);
            String encabezado[] = new String[6];
            encabezado[0] = "V. NRO.";
            encabezado[1] = "FECHA Y HORA";
            encabezado[2] = "TIPO";
            encabezado[3] = "CLIENTE";
            encabezado[4] = "TOTAL";
            encabezado[5] = "ENTREGADO";
            modeloTabla.setDataVector(null, encabezado);
            jTableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(1).setPreferredWidth(150);
            jTableGrid.getColumnModel().getColumn(2).setPreferredWidth(150);
            jTableGrid.getColumnModel().getColumn(3).setPreferredWidth(250);
            jTableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
            jTableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        }
    }

    /**
     * Runs two stages in order. The by-code stage runs only when the text parses as an int. The
     * description stage runs only when the text is not purely digits. Text such as "-3" passes
     * both, so the second stage clears and replaces the first stage's rows. An all-digit value too
     * large for an int, such as "99999999999", passes neither, and the previous rows stay.
     */
    private void buscar() {
        if (jTextDescripcion != null) {
            //BUSCAR POR CODIGO
            try {
                // Used only as a guard: non-integer text throws here and skips the whole by-code
                // block into the empty catch.
                Integer.parseInt(jTextDescripcion.getText());
                // Rows are cleared before the lookup, so a code with no match leaves an empty
                // table.
                modeloTabla.setNumRows(0);
                if (BUSCAR == 1) {
                    String linea[] = new String[2];
                    // Any exception from this lookup or its getters lands in the empty catch,
                    // leaving only the rows added before it.
                    CategoriasVO categoria = DAOCategoria.buscar(Integer.parseInt(jTextDescripcion.getText()));
                    linea[0] = String.valueOf(categoria.getCodigo());
                    linea[1] = categoria.getDescripcion();
                    modeloTabla.addRow(linea);
                }
                if (BUSCAR == 2) {
                    String linea[] = new String[2];
                    UbicacionVO ubicacion = DAOUbicacion.buscar(Integer.parseInt(jTextDescripcion.getText()));
                    linea[0] = String.valueOf(ubicacion.getCodigo());
                    linea[1] = ubicacion.getDescripcion();
                    modeloTabla.addRow(linea);
                }
                if (BUSCAR == 3){//BUCSAR LA CUENTAS POR SU CODIGO
                    CuentaVO cuent = new CuentaVO();
                    cuent.setNumcuenta(jTextDescripcion.getText());
                    // buscarParcial returns a list, so one typed number can show several accounts,
                    // each with its bank looked up as in tablaPopular.
                    List<CuentaVO> lista = DAOCuenta.buscarParcial(cuent);
                    final  String temp[] = new String[3];
                    for (int i = 0; i < lista.size(); i++) {
                        CuentaVO cuenta = lista.get(i);
                        temp[0] = cuenta.getNumcuenta();
                        temp[1] = cuenta.getDescripcion();
                        BancoVO banco = DAOBanco.buscar(cuenta.getBanco());
                        temp[2] = banco.getDescripcion();
                        modeloTabla.addRow(temp);
                    }
                }
                if(BUSCAR == PMARCA){
                    List<Prod_marcaVO> l=DAOProdmarca.lisMarca("select * from prod_marca ");
                    for(Prod_marcaVO m:l){
                        // Brands are filtered in memory: every brand is fetched and only the one
                        // whose code equals the typed number is kept, e.g. typing 12 keeps only
                        // code 12.
                        if (m.getCodigo() != Integer.parseInt(jTextDescripcion.getText())) {
                            continue;
                        }
                        final String dat[]=new String[2];
                        dat[0]=String.valueOf(m.getCodigo());
                        dat[1]=m.getDescripcion();
                        modeloTabla.addRow(dat);
                    }
                }
                if (BUSCAR == USUARIO) {
                    try {
                        DB.conecta();
                        // Parameterised query; only users with us_borrado=0 are listed.
                        DB.executeSqlPs("select us_nro, us_nombre, us_login from usuario where us_borrado=0 and us_nro=?");
                        DB.stmt.setInt(1, Integer.parseInt(jTextDescripcion.getText()));
                        DB.resultset = DB.stmt.executeQuery();
                        while (DB.resultset.next()) {
                            final String dat[] = new String[3];
                            dat[0] = String.valueOf(DB.resultset.getInt("us_nro"));
                            dat[1] = DB.resultset.getString("us_nombre").trim();
                            dat[2] = DB.resultset.getString("us_login").trim();
                            modeloTabla.addRow(dat);
                        }
                    } finally {
                        // The connection is closed even when the query fails; the exception then
                        // reaches the outer empty catch.
                        DB.desconecta();
                    }
                }
            } catch (Exception e){}
            //BUSCAR POR DESCRIPCION
            if (numero(jTextDescripcion.getText()) == false) {
                // Reached when the text is empty or contains any non-digit, e.g. "ab1" or "-3".
                modeloTabla.setNumRows(0);
                // Barras invertidas y comillas simples duplicadas para no romper el literal SQL (E'...')
                String texto = jTextDescripcion.getText().replace("\\", "\\\\").replace("'", "''");
                if (BUSCAR == 1) {
                    CategoriasVO c = new CategoriasVO();
                    // Categories and locations send the upper-cased text to their DAO, while
                    // brands and users rely on ilike to ignore case.
                    c.setDescripcion(jTextDescripcion.getText().toUpperCase());
                    String linea[] = new String[2];
                    List<CategoriasVO> lista = DAOCategoria.buscar(c);
                    for (int i = 0; i < lista.size(); i++) {
                        CategoriasVO categorias = lista.get(i);
                        linea[0] = String.valueOf(categorias.getCodigo());
                        linea[1] = categorias.getDescripcion();
                        modeloTabla.addRow(linea);
                    }
                }
                if (BUSCAR == 2) {
                    UbicacionVO c = new UbicacionVO();
                    c.setDescripcion(jTextDescripcion.getText().toUpperCase());
                    String linea[] = new String[2];
                    List<UbicacionVO> lista = DAOUbicacion.buscar(c);
                    for (int i = 0; i < lista.size(); i++) {
                        UbicacionVO ubicacion = lista.get(i);
                        linea[0] = String.valueOf(ubicacion.getCodigo());
                        linea[1] = ubicacion.getDescripcion();
                        modeloTabla.addRow(linea);
                    }
                }
                if (BUSCAR == PMARCA) {
                    // The text sits between % wildcards, so "sa" matches any brand description
                    // containing "sa" in any case.
                    List<Prod_marcaVO> l = DAOProdmarca.lisMarca("select * from prod_marca where m_descripcion ilike E'%"+texto+"%'");
                    for(Prod_marcaVO m : l){
                        final String dat[] = new String[2];
                        dat[0] = String.valueOf(m.getCodigo());
                        dat[1] = m.getDescripcion();
                        modeloTabla.addRow(dat);
                    }
                }
                if (BUSCAR == USUARIO) {
                    try {
                        // Users are first collected into UsuarioVO objects while the result set is
                        // open, then copied into the table with trimmed name and login.
                        List<UsuarioVO> lis = new ArrayList();
                        DB.conecta();
                        String SQL = "select us_nro, us_nombre, us_login from usuario where us_borrado=0 and (us_nombre ilike E'%" + texto + "%' or us_login ilike E'%" + texto + "%')";
                        DB.executeSQLQuery(SQL);
                        while (DB.resultset.next()) {
                            UsuarioVO usu = new UsuarioVO();
                            usu.setCodigo(DB.resultset.getInt("us_nro"));
                            usu.setNombapelli(DB.resultset.getString("us_nombre"));
                            usu.setLogin(DB.resultset.getString("us_login"));
                            lis.add(usu);
                        }
                        for (int i = 0; i < lis.size(); i++) {
                            UsuarioVO usu = lis.get(i);
                            final String dat[] = new String[3];
                            dat[0] = String.valueOf(usu.getCodigo());
                            dat[1] = usu.getNombapelli().trim();
                            dat[2] = usu.getLogin().trim();
                            modeloTabla.addRow(dat);
                        }
                    } catch (Exception e) {
                        // Unlike the silent by-code stage, a failed description search for users
                        // shows a message and prints the stack trace.
                        JOptionPane.showMessageDialog(this, "Error al buscar usuarios!!!");
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                }
            }
            if (BUSCAR == VENTA) {
                try {
                    DB.conecta();
                    String s = "select ven_nro, ven_fecha, ven_hora, ven_tipo, ven_cliente, cli_nombre, cli_apelli,pven_totalgs, pven_montorgs, pven_vuelto, ";
                    
                    
                } catch (Exception e) {
                } finally {
                    DB.desconecta();
                }
            }
        }
    }

    /**
     * Returns true only for non-empty text made entirely of digits: "" gives false, "12a" stops at
     * 'a' and gives false, "007" gives true. Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean numero(String text) {
        boolean status = false;
        for (int i = 0; i < text.length(); i++) {
            Character c = text.charAt(i);
            if (Character.isDigit(c)) {

                status = true;
            } else {
                status = false;
                break;
            }
        }
        return status;

    }
     //Metodo de busqueda que, segun lo que seleccione mi retorno puede ser diverso(otras tablas).
    private void seleccionar() {
        // With no rows, pressing Aceptar or Enter does nothing and the dialog stays open.
        if (jTableGrid.getRowCount() > 0) {
            try {
                if (BUSCAR == 1|| BUSCAR == 2 || BUSCAR == PMARCA) {
                    // If no row is selected, the -1 index makes the lookup fail; the exception
                    // goes to the catch, which shows the error and skips dispose, so the dialog
                    // stays open.
                    int i = jTableGrid.getSelectedRow();
                    // Column 0 holds the code as a string, put there by tablaPopular or buscar, so
                    // it is parsed back to int for getCodigo.
                    this.codigo = Integer.parseInt((String) jTableGrid.getValueAt(i, 0));
                    jTextDescripcion.setText(null);
                    jTextDescripcion.requestFocus();
                }
                if (BUSCAR == 3) {
                    CuentaVO cuent = new CuentaVO();
                    int i = jTableGrid.getSelectedRow();
                    cuent.setNumcuenta((String) jTableGrid.getValueAt(i, 0));
                    // The loop leaves cuentas holding the last element of the list, or null when
                    // the list is empty, and that value is what the owner's cargaCuenta receives.
                    List<CuentaVO> lista = DAOCuenta.buscar(cuent);
                    CuentaVO cuentas = null;
                    for (int j = 0; j < lista.size(); j++) {
                        cuentas = lista.get(j);
                    }
                    ((InterfaceCuenta) this.getOwner()).cargaCuenta(cuentas);
                }
                if (BUSCAR == USUARIO) {
                    int i = jTableGrid.getSelectedRow();
                    // The owner gets the code through busUsuario before the dialog closes.
                    this.codigo = Integer.parseInt((String) jTableGrid.getValueAt(i, 0));
                    ((InterfaceUsuario) this.getOwner()).busUsuario(codigo);
                    jTextDescripcion.setText(null);
                    jTextDescripcion.requestFocus();
                }

                // Reached only when no step above threw; callers read getCodigo after the modal
                // dialog returns.
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
                utilidades.MessageDialog.showError(this, e);
            }
        }
    }

    /**
     * Overwrites the code that getCodigo returns; seleccionar replaces it again for kinds 1, 2, 5
     * and 7.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }

    /**
     * doClick fires the button's action listeners, so F5 goes through seleccionar and F8 through
     * dispose, the same as a mouse click. Escape disposes directly.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            jButtonAceptar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            jButtonCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }
    //Variables de Component
    private javax.swing.JButton jButtonAceptar;
    private javax.swing.JButton jButtonCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTableGrid;
    private javax.swing.JTextField jTextDescripcion;

    /**
     * Both interface methods are empty here; the working callbacks belong to the owner window that
     * seleccionar casts to these interfaces.
     */
    @Override
    public void cargaCuenta(CuentaVO cuent) {
    }

    @Override
    public void busUsuario(int codigo) {
    }

}
