/*
 * Swing dialog for following up open insurance credits: it lists rows of ventacre with
 * venc_seguro=1 and venc_tipoperacion=12 that are neither cancelled nor deleted, narrowed by the
 * filter controls at the top. busCuota builds the SQL from the current widget values, then refills
 * both the shared table model and the listado list in the same row order; listado feeds the
 * printed report, while the table feeds the Excel export and the per-row key and mouse actions.
 * Widgets, model and list are all static, so the static methods can be called from other classes,
 * but every open instance shares them. The constructor must create the widgets before tabPopular
 * and busCuota touch them.
 */
package formularios.Seguros;

import Cobranzas.FormLlamadasNew;

import Controler.DAOCliente;
import Controler.DAOEstadoCobranza;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.EstadocobranzaVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderPruebaB;
import Util.TableModel;
import Util.export_excel;
import Util.utGen;

import View.FormCobroCred;
import View.FormVistaCobroCobranza;

import formularios.DlgBuscadorCiente;
import formularios.FormBloquear;
import formularios.FromListCuotaModiRef;
import formularios.Listados.RenderColor;
import formularios.Listados.RenderColorGerente;

import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class CobranzaSeguros extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes {

    /**
     * Caller's user id, set by Login and read statically. It is passed on to every child dialog,
     * and the double-click and numeric-minus actions on the table run only when it equals 1989.
     */
    public static int usuario = 0;
    /**
     * User object handed in by Login; the shown code stores it and does not read it back.
     */
    private UsuarioVO modelusua;
    /**
     * Single model shared by every instance: tabPopular binds it to tabla and sets the columns,
     * and busCuota clears and refills it on each search.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Helper object used here to hide columns, format amounts, get today's date as text, filter
     * typed keys and run update statements.
     */
    public static utGen ut = new utGen();
    /**
     * Default cell renderer for ordinary users; tabPopular picks between this one and
     * renderColorGer.
     */
    public static RenderColor renderColor = new RenderColor();
    public static RenderColorGerente renderColorGer = new RenderColorGerente();
    public static RenderPruebaB renderprueba = new RenderPruebaB();

    /**
     * InterfaceSeguridad hook: stores the user id in the static field, so it affects every
     * instance, and keeps the user object; the login flag is not read.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        modelusua = usua;
    }

    /**
     * Static entry point that puts a cédula and name into the client fields. It reloads the list
     * only when the Cliente box is ticked, because busCuota adds the cédula filter only in that
     * case; otherwise the values just wait for the next search.
     */
    public static void buscaClienteS(String codigoS, String nombre) {
        txtCodCliente.setText(codigoS);
        txtCliNombre.setText(nombre);
        if (chkCliente.isSelected() == true) {
            busCuota();
        }
    }

    public CobranzaSeguros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carEstadoCob();
        busCuota();
    }

    /**
     * Standalone launcher: builds the dialog on the event thread with no owner, and ends the JVM
     * when the window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CobranzaSeguros dialog = new CobranzaSeguros(null, true);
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
     * Sets the 17 columns of the shared model and the look of tabla. Other handlers read cells by
     * fixed index: 0 is the credit number, 1 is "cédula - name", 9 is the last agenda date and 15
     * is the sale number. These indices must stay in step with the datos array built in busCuota.
     */
    public static void tabPopular() {
        tabla.setModel(modelo);
        String[] dat2 = new String[]{"NRO CREDITO", "CLIENTE", "TELEFONO", "TIPO CUENTA", "DEUDA TOTAL", "MONEDA",
            "DIAS ATRASO", "CANT. CUOTA ATRASADA", "ULTIMO PAGO", "ULTIMA AGENDA", "ESTADO", "RESPONSABLE",
            "ABOGADO", "MENSAJE", "ESTADO CROQUIS", "NUM VENTA", "ULT TRAB"};
        // Passing null as the data vector leaves the model with no rows, so any earlier rows are
        // dropped as the headers are set.
        modelo.setDataVector(null, dat2);
        // Users with the gerente flag set to 1, or whose code is 1989, get renderColorGer;
        // everyone else gets renderColor. The check reads the session user from Conexion, not the
        // usuario field set by Login.
        if (Conexion.getUsua().getUs_estadogerente() == 1 || Conexion.getUsua().getCodigo() == 1989) {
            tabla.setDefaultRenderer(Object.class, renderColorGer);
        } else {
            tabla.setDefaultRenderer(Object.class, renderColor);
        }
        tabla.setRowHeight(20);
        // Turning auto-resize off makes the preferred widths below stick, so wide content scrolls
        // sideways instead of squeezing the columns.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(95);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(65); //ATRASO
        tabla.getColumnModel().getColumn(7).setPreferredWidth(65);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(95); //ULTIMO PAGO
        // Columns 12 to 16 (abogado, mensaje, croquis, sale number and last gerente work) go
        // through ut.ocultarColumna; column 15 is still read by the F3 handler through
        // tabla.getValueAt.
        ut.ocultarColumna(tabla, 12);
        ut.ocultarColumna(tabla, 13);
        ut.ocultarColumna(tabla, 14);
        ut.ocultarColumna(tabla, 15);
        ut.ocultarColumna(tabla, 16);
        // Reordering is disabled because the handlers address cells by fixed column index and
        // would read the wrong data if a user dragged headers around.
        tabla.getTableHeader().setReorderingAllowed(false);
    }
    /**
     * One String[9] per row of the last search, in table order; the print button passes it to the
     * report, whose fields read it by position.
     */
    public static List<String[]> listado = new ArrayList<String[]>();

    /**
     * Rebuilds the list from scratch: resets listado, empties the model, builds one query from the
     * base WHERE clause plus every active filter, then adds one table row and one listado entry
     * per result, counting as it goes. Example: with range 31-60 and currency DOLARES selected,
     * the query gains " AND (venc_diasatraso>30 AND venc_diasatraso<61) " and " and venc_moneda =
     * 2" before the ORDER BY.
     */
    public static void busCuota() {
        listado = new ArrayList<String[]>();
        // Rows are removed from the last index down so each removal leaves the indices still to be
        // removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Base query. The inner join to clientes drops credits with no matching cédula; the
            // left join to usuario keeps credits with no assigned user, giving a null usu. cliente
            // is built as "cédula - name surname", the format the key handlers later split on " -
            // ". The CASE columns turn codes into labels: tiposeguro 0 is TREBOL and any other
            // value TOTAL, moneda 1 is GUARANIES and anything else DOLARES, venc_cobrar 0 to 8 and
            // 10 map to status names. ultimaagenda comes back as '' instead of null.
            String sql = " SELECT venc_numventa, venc_fecha AS fechaing, \n"
                    + "venc_nro as nro, trim(us_login) as usu \n"
                    + ",  venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,\n"
                    + "trim(cli_tel) as telefono, \n"
                    + "CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita,\n"//DEPOSITA
                    + "CASE WHEN venc_tiposeguro=0 then 'TREBOL' else 'TOTAL' end as estado,\n"
                    + "venc_saldo as deudatotal,\n"
                    + "case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda,\n"
                    + "venc_diasatraso as diasatraso,\n"
                    + "venc_cantidadcuotasatrasada as cantidadcuotasatrasada, venc_ultimopago as ultimopago,\n"
                    + "CASE WHEN venc_cobrar=0 THEN 'ACTIVO' WHEN venc_cobrar=1 THEN 'BLOQUEADO' \n"
                    + "WHEN venc_cobrar=2 THEN 'PARA SECUESTRAR' WHEN venc_cobrar=3 THEN 'DOC. C/ ABOGADO' \n"
                    + "WHEN venc_cobrar=4 THEN 'SECUESTRADO' WHEN venc_cobrar=5 THEN 'ESTAFA' \n"
                    + "WHEN venc_cobrar=6 THEN 'PERDIDA' WHEN venc_cobrar=7 THEN 'INVESTIGACION'   \n"
                    + "WHEN venc_cobrar=8 THEN 'PERDIDA Y DEMANDA'  WHEN venc_cobrar=10 THEN 'MEDIACION'  end as estadotipo, \n"
                    + " CASE WHEN trim(venc_ultimaagenda) is null then '' else trim(venc_ultimaagenda) end as ultimaagenda FROM ventacre inner join clientes on venc_cliente = cli_cedula\n"
                    + "left join usuario on us_nro = ventacre.usuariosct\n"
                    + "WHERE venc_cancelado=0 AND venc_borrado=0 and venc_tipoperacion=12 and venc_seguro=1";
            // The cédula filter needs all three: the box ticked, a code typed and a name shown.
            // The name is filled only after a lookup succeeds, and the Enter handler clears it
            // when the lookup fails, so an unknown code adds no filter. Single quotes are doubled
            // inside the literal.
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().trim().length() > 0) {
                    if (txtCliNombre.getText().trim().length() > 0) {
                        sql = sql + " and cli_cedula = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                    }
                }
            }
            // Name filter, independent of the Cliente box: a case-insensitive substring match
            // against "nombre apellido". Typing "perez" matches "JUAN PEREZ", and quotes are
            // doubled as above.
            if (txtCli.getText().trim().length() > 0) {
                sql = sql.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCli.getText().trim().replace("'", "''") + "%') ");
            }
            // When ticked, keeps only credits with venc_covid = 1.
            if (checkCovid.isSelected()) {
                sql = sql + " and venc_covid = 1";
            }
            if (rbTodosPrimero.isSelected() == false) {
                if (rbPrmero.isSelected()) {
                    sql = sql.concat(" AND (venc_diasatraso>0 AND venc_diasatraso<31) ");
                } else if (rbSegundo.isSelected()) {
                    sql = sql.concat(" AND (venc_diasatraso>30 AND venc_diasatraso<61) ");
                } else if (rbTercero.isSelected()) {
                    sql = sql.concat(" AND (venc_diasatraso>60 AND venc_diasatraso<91) ");
                } else if (rbCuarta.isSelected()) {
                    sql = sql.concat(" AND venc_diasatraso>90 ");
                }
            }
            // The combo index is used directly as the currency code: index 1 GUARANIES gives
            // venc_moneda = 1, index 2 DOLARES gives 2, matching the CASE in the SELECT.
            if (comboMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + comboMoneda.getSelectedIndex();
            }
            // Index 1 keeps credits whose last payment text is exactly 'SIN PAGO'; index 2 uses
            // <>, which in SQL also leaves out rows where venc_ultimopago is NULL.
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_ultimopago = 'SIN PAGO'");
                } else {
                    sql = sql.concat(" AND venc_ultimopago <> 'SIN PAGO'");
                }
            }
            // The date filter applies only when the box is ticked and both dates are set. It first
            // drops rows whose last payment is NULL, 'NULL', 'null' or 'SIN PAGO', then parses the
            // text as dd/MM/yyyy and keeps rows falling outside the range. With 01/03 to 31/03, a
            // last payment of 15/02 stays and one of 10/03 is removed.
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null) {
                    if (txtHastaFecha.getDate() != null) {
                        // Both chooser dates are formatted as dd/MM/yyyy and parsed back with
                        // to_date on the database side, so the day-first order must match the
                        // 'dd/mm/yyyy' pattern given there.
                        sql = sql.concat(" and (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL and ( venc_ultimopago IS DISTINCT FROM 'NULL' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL ))  AND ( "
                                + "to_date(    venc_ultimopago,'dd/MM/yyyy'  ) NOT BETWEEN  to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                    }
                }

            }
            if (comboEstado.getSelectedIndex() > 0) {
                // comboEstado items read "id - description"; the part before " - " is parsed as an
                // int. Id 9 selects both active (0) and blocked (1) credits; any other id becomes
                // an exact venc_cobrar match. A non-numeric first part throws here and ends up in
                // the catch below, with the table left empty.
                String[] resp = comboEstado.getSelectedItem().toString().trim().split(" - ");
                // el estado 9 agrupa las cuentas activas y bloqueadas
                if (Integer.parseInt(resp[0]) == 9) {
                    sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");
                } else {
                    sql = sql + " and venc_cobrar = " + resp[0];
                }
            }
            // Index 1 (TREBOL) keeps venc_tiposeguro = 0 and index 2 (TOTAL) keeps 1, the reverse
            // of the CASE that labels them in the SELECT.
            if (comboGenerado.getSelectedIndex() > 0) {
                if (comboGenerado.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                }
                if (comboGenerado.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
                }
            }
            // Most overdue credits come first, so row order in both the table and the report
            // follows days overdue, largest first.
            sql = sql.concat(" ORDER BY venc_diasatraso desc");
            System.out.println(sql);
            // The results are read through the static DB.resultset, so nothing else may run a
            // query on DB until this loop finishes.
            DB.executeSQLQuery(sql);
            int contador = 0;
            int verde = 0;
            int rojo = 0;
            int amarillo = 0;
            // contador counts every row. A row adds to verde when its last agenda text equals
            // ut.fechaActual(), so both must use the same date format. Otherwise it adds to
            // amarillo if mensaje is 1, else to rojo; mensaje is set to 0 for each row here, so
            // each row not agended today goes to rojo.
            while (DB.resultset.next()) {
                contador++;
                int nro = DB.resultset.getInt("nro");
                String cliente = DB.resultset.getString("cliente");
                String fechaing = DB.resultset.getString("fechaing");
                String usua = DB.resultset.getString("usu");
                String abogado = "";
                String telefono = DB.resultset.getString("telefono");
                // Type label plus the deposit suffix, for example "TOTAL - DEPOSITA", or just
                // "TREBOL" when clideposita is ''.
                String estado = DB.resultset.getString("estado") + "" + DB.resultset.getString("clideposita");
                // The balance is turned into display text here, so both the table and the report
                // receive a formatted string, not a number.
                String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                String moneda = DB.resultset.getString("moneda");
                int diasatraso = DB.resultset.getInt("diasatraso");
                int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                String ultimopago = DB.resultset.getString("ultimopago");
                String ultimaagenda = DB.resultset.getString("ultimaagenda");
                String estadotipo = DB.resultset.getString("estadotipo");
                int mensaje = 0;
                int estadocroquisI = 0;
                int numventa = DB.resultset.getInt("venc_numventa");

                String ultimotrabgerente = "";

                String mensa = "";
                // mensa stays empty unless mensaje is 1.
                if (mensaje == 1) {
                    mensa = "MENSAJE ENVIADO";
                }

                String croq = "";
                // croq follows estadocroquisI: 0 gives "TIENE CROQUIS", 1 gives "NO TIENE
                // CROQUIS", any other value leaves it empty.
                if (estadocroquisI == 0) { //CON CROQUIS
                    croq = "TIENE CROQUIS";
                } else if (estadocroquisI == 1) {
                    croq = "NO TIENE CROQUIS";
                }
                // ultimaagenda can be compared without a null check because the CASE in the query
                // returns '' in place of null.
                if (ultimaagenda.equals(ut.fechaActual())) {
                    verde++;
                } else {
                    if (mensaje == 1) {
                        amarillo++;
                    } else {
                        rojo++;
                    }
                }
                // Seventeen values in header order; numventa lands at index 15, where the F3
                // handler reads it.
                Object[] datos = {nro, cliente, telefono, estado, deudatotal, moneda, diasatraso,
                    cantidadcuotasatrasada, ultimopago, ultimaagenda, estadotipo, usua, abogado, mensa, croq, numventa, ultimotrabgerente};
                modelo.addRow(datos);
                // Report row: cliente, entry date, type, balance, currency, days, overdue count,
                // last payment, status; the data source in runReportListadoCOBRANZA reads these
                // nine slots by the same positions.
                String[] list = {cliente, fechaing, estado, deudatotal, moneda, diasatraso + "",
                    cantidadcuotasatrasada + "", ultimopago, estadotipo};
                listado.add(list);
            }
            // Counters go to the disabled fields below the table; txtContadorMensaje shows the
            // amarillo count.
            txtContador.setText(contador + "");
            txtContadorAgendados.setText(verde + "");
            txtContadorFalta.setText(rojo + "");
            txtContadorMensaje.setText(amarillo + "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    private void carEstadoCob() {
        comboEstado.addItem("0 - TODOS");
        List<EstadocobranzaVO> listestadocobranza = DAOEstadoCobranza.listarEstadocobranza();
        for (EstadocobranzaVO estc : listestadocobranza) {
            comboEstado.addItem(estc.getId() + " - " + estc.getDescripcion());
        }
    }

    /**
     * InterfaceClientes callback: sets the cédula and looks the client up. The name field is
     * replaced with "surname, name" only when the lookup returns a positive code; on a miss the
     * earlier name is left in place. The list is not reloaded here.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(codigo);
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
        }

    }

    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {
        rbPrmero.setSelected(false);
        rbSegundo.setSelected(false);
        rbTercero.setSelected(false);
        rbCuarta.setSelected(false);
        busCuota();

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        RadioGrupos = new javax.swing.ButtonGroup();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtContadorMensaje = new javax.swing.JTextField();
        checkCovid = new javax.swing.JCheckBox();
        jLabel28 = new javax.swing.JLabel();
        rbTodosPrimero = new javax.swing.JRadioButton();
        rbPrmero = new javax.swing.JRadioButton();
        rbSegundo = new javax.swing.JRadioButton();
        rbTercero = new javax.swing.JRadioButton();
        rbCuarta = new javax.swing.JRadioButton();
        jLabel35 = new javax.swing.JLabel();
        comboMoneda = new javax.swing.JComboBox<>();
        jLabel36 = new javax.swing.JLabel();
        comboPagoss = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        // The client code field is a JTextFieldHint that shows "Cédula" as a hint; the other two
        // hint fields below work the same way.
        txtCodCliente = new JTextFieldHint(new javax.swing.JTextField(),"vacio"
                    ,"Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre =new JTextFieldHint(new javax.swing.JTextField(),"vacio"
                    ,"Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel37 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox<>();
        comboGenerado = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCli = new JTextFieldHint(new javax.swing.JTextField(),"vacio"
                    ,"Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers edit dates as dd/MM/yyyy behind a ##/##/#### mask, the same pattern
        // busCuota uses to format them.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton7 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtContadorAgendados = new javax.swing.JTextField();
        txtContadorFalta = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();

        // Holds the responsable id that the numeric-minus key writes to the selected credit; it
        // starts as "10".
        jTextField1.setText("10");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MENS. ENVIADOS:");

        txtContadorMensaje.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorMensaje.setForeground(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorMensaje.setText("0");
        txtContadorMensaje.setCaretColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setDisabledTextColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setEnabled(false);

        checkCovid.setText("CUENTAS COVID");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        // Key listener on the dialog itself so F4 can run a search.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS DE SEGUROS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1070, -1));

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTodosPrimero);
        rbTodosPrimero.setSelected(true);
        rbTodosPrimero.setText("TODOS");
        rbTodosPrimero.setOpaque(false);
        rbTodosPrimero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosPrimeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTodosPrimero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbPrmero);
        rbPrmero.setText("1- 30");
        rbPrmero.setOpaque(false);
        rbPrmero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbPrmero, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, -1, -1));

        rbSegundo.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbSegundo);
        rbSegundo.setText("31-60");
        rbSegundo.setOpaque(false);
        rbSegundo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSegundoActionPerformed(evt);
            }
        });
        getContentPane().add(rbSegundo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, -1, -1));

        rbTercero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTercero);
        rbTercero.setText("61-90");
        rbTercero.setOpaque(false);
        rbTercero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerceroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, -1, -1));

        rbCuarta.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbCuarta);
        rbCuarta.setText("más de 90");
        rbCuarta.setOpaque(false);
        rbCuarta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuartaActionPerformed(evt);
            }
        });
        getContentPane().add(rbCuarta, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 90, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 70, 58, 20));

        // Each ItemEvent triggers a reload; changing the selection delivers both a DESELECTED and
        // a SELECTED event to this listener.
        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("PAGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 70, 40, 20));

        // No listener on this combo: a change takes effect on the next search (F4, the search
        // button or a range click).
        comboPagoss.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "SIN PAGOS", "CON PAGOS" }));
        comboPagoss.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboPagoss.setEnabled(true);
        getContentPane().add(comboPagoss, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 70, -1, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 32, 140, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 90, 30));

        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 570, 30));

        // "F4 - BUSCAR" runs busCuota; F4 on the dialog and on the table reach it through doClick.
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnGuardar.setText("F4 - BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 30, 170, 50));

        // Placeholder four-column model; tabPopular swaps in the shared model, so these titles and
        // the canEdit array are replaced.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Cell selection with single-interval column selection; the handlers still use
        // getSelectedRow to pick the credit.
        tabla.setCellSelectionEnabled(true);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 1190, 330));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ESTADO:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 70, 20));

        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        // The action handler is empty, so picking a status filters nothing until the next search.
        comboEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEstadoActionPerformed(evt);
            }
        });
        comboEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 70, 180, -1));

        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "TREBOL", "TOTAL" }));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 100, 180, 25));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 490, 130, 10));

        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContador.setText("0");
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 480, 120, 31));

        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        // On-screen help for the F1, F3 and F6 keys handled in tablaKeyPressed.
        jLabel4.setText("   F1 AGENDA        -  F3 LISTA DE CUOTAS              -  F6 VER TODAS LAS CUENTAS");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 474, 740, 20));
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 100, 220, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 540, 120, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 540, 130, 50));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        jButton6.setText("DESBLOQUEO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 540, 150, 50));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, -1));

        // Both dates start as today, so ticking the date box without editing hides rows whose last
        // payment is today.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 122, 25));

        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {

                // Enter in the start date moves focus to the end date rather than searching.
                if(e.getKeyChar()=='\n'){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }

            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 124, 25));

        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {

                // Enter in the end date runs the search, so the range can be typed and applied
                // without the mouse.
                if(e.getKeyChar()=='\n'){
                    busCuota();
                }

            }
        });

        jButton7.setText("EXP. A EXCEL");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 540, 130, 50));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("TIPO  :");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 100, 70, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("AGENDADOS HOY:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 480, 110, 31));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 520, 110, 31));

        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);
        getContentPane().add(txtContadorAgendados, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 480, 70, 31));

        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);
        getContentPane().add(txtContadorFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 520, 70, 31));

        jButton9.setText("BUSQUEDA HISTORIALES PAGOS");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 490, 240, 30));

        // Fixed size matching the absolute layout; centred on the screen.
        setSize(new java.awt.Dimension(1237, 634));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbPrmeroActionPerformed
        busCuota();
    }//GEN-LAST:event_rbPrmeroActionPerformed

    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSegundoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbSegundoActionPerformed

    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTerceroActionPerformed
        busCuota();
    }//GEN-LAST:event_rbTerceroActionPerformed

    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuartaActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCuartaActionPerformed

    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboMonedaItemStateChanged
        busCuota();
    }//GEN-LAST:event_comboMonedaItemStateChanged

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Selects the whole code on focus so typing replaces it rather than appending.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * On Enter: an empty code or "0" resets the field to "0" and clears the name; otherwise the
     * client is looked up and its name shown in upper case, or cleared with a message when not
     * found. Because busCuota's cédula filter needs a name, a failed lookup also turns that filter
     * off. F3 opens the client search.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
        
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // ut.Alfanumerico receives every typed key of the code field.
        ut.Alfanumerico(evt);
        
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Opens the client search dialog with origin 1; it is modal, so show blocks until it closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);

        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * The "F4 - BUSCAR" button just reruns the search with the current filters.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        busCuota();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed
        
    }//GEN-LAST:event_txtCliNombreActionPerformed

    /**
     * Double-click opens FormCobroCred for the row's client, only when usuario is 1989. The cédula
     * is the part of column 1 before " - ", e.g. "1234567" from "1234567 - JUAN PEREZ".
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                if (usuario == 1989) {
                    String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                    FormCobroCred cobro = new FormCobroCred(null, true);
                    cobro.Login(usuario, true, null);
                    cobro.buscaCliente2(ci[0].trim());
                    cobro.habilitarDesabilitarBotones();
                    cobro.show();
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
        
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Table keys, each acting on the selected row: F6 opens the collection view, F1 the agenda
     * dialog, F4 reruns the search, F3 the instalment list, and the numeric-keypad minus reassigns
     * the responsable. Nothing happens when the table is empty.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (tabla.getRowCount() > 0) {
            if (evt.getKeyCode() == KeyEvent.VK_F6) {
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usuario, true, null);
                String[] cd = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                cobro.buscaCliente2(cd[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
            if (tabla.getRowCount() > 0) {
                if (evt.getKeyCode() == KeyEvent.VK_F1) {
                    try {
                        // F1 reads the credit number from column 0 and the cédula from column 1.
                        // With no row selected getSelectedRow is -1 and getValueAt throws, which
                        // lands in the outer catch that asks the user to pick a row.
                        String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");

                        FormLlamadasNew dialog = new FormLlamadasNew(null, true);

                        dialog.Login(usuario, true, null);
                        dialog.pasarCedula(cod[0]);
                        FormLlamadasNew.txtCredito.setText(credito);
                        dialog.saberVendedor(credito);
                        dialog.show();
                        
                        // The agenda dialog is modal, so this runs after it closes: the credit's
                        // venc_ultimaagenda is read again and written into column 9 of the
                        // selected row. The counters and listado are not recomputed, and any error
                        // in this refresh is ignored.
                        String fecha = "";
                        // refresca la columna de ultima agenda tras cerrar el dialogo
                        try {
                                DB.conecta();
                                String sqls = "select venc_ultimaagenda as fec from ventacre where venc_nro = " + credito;
                                DB.executeSQLQuery(sqls);
                                if (DB.resultset.next()) {
                                    fecha = DB.resultset.getString("fec");
                                }                    
                                tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);
                            } catch (Exception ex) {
                            } finally {
                                DB.desconecta();
                            }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                    }

                }
                if (evt.getKeyCode() == KeyEvent.VK_F2) {

                }
                if (evt.getKeyCode() == KeyEvent.VK_F4) {
                    try {
                    // F4 from the table reruns the search through the button.
                    btnGuardar.doClick();
                } catch (Exception e) {
                    
                }
                }
                if (evt.getKeyCode() == KeyEvent.VK_F3) {//PARA OBSERVAR LISTA DE CUOTAS
                    // F3 reads the credit number (column 0), "cédula - name" (column 1) and the
                    // sale number (column 15). A positive sale number sends each sale detail's
                    // product origin code to the dialog; otherwise the product text is read from
                    // deuinicial by credit number, trimmed and upper-cased. pasarDatos then
                    // receives the credit number and the two halves of column 1, e.g. "1234567"
                    // and "JUAN PEREZ".
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    String codigo = tabla.getValueAt(tabla.getSelectedRow(), 15).toString();
                    String articulos = "";
                    int numventa = Integer.parseInt(cod);
                    int numdeu = Integer.parseInt(codigo);
                    FormListaCobros dialog = new FormListaCobros(this, true);
                    System.out.println("numventa: " + numventa);
                    if (numdeu > 0) {
                        List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(codigo));
                        for (VentadetVO vendet : lis) {
                            dialog.pasar(vendet.getProducto().getCodorigen());
                        }
                    } else {
                        System.out.println("numventa: " + numventa + "codigo_: " + cod);
                        try {
                            DB.conecta();
                            String sql = "select dini_producto from deuinicial where dini_numcredito=" + cod;
                            DB.executeSQLQuery(sql);
                            System.out.println("busca deuda: " + sql);
                            if (DB.resultset.next()) {
                                articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                            }
                            // Called even when no deuinicial row exists, in which case the
                            // description passed is the empty string.
                            dialog.pasarDescripcion(articulos);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                            e.printStackTrace();
                        } finally {
                            DB.desconecta();
                        }
                    }
                    dialog.pasarDatos(numventa, cedula[0], cedula[1]);

                    dialog.show();
                }
                if (tabla.getRowCount() > 0) {

                }

                if (tabla.getRowCount() > 0) {
                    // Numeric-keypad minus, only for usuario 1989: sets venc_responsable of the
                    // selected credit to the number in jTextField1 (10 unless changed) and reruns
                    // the search so the table shows the new state.
                    if (evt.getKeyCode() == KeyEvent.VK_SUBTRACT) {

                        if (usuario == 1989) {
                            String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                            int responsable = Integer.parseInt(jTextField1.getText().trim());
                            int nroCredito = Integer.parseInt(cod.trim());
                            String sql = "UPDATE ventacre set venc_responsable = " + responsable + " where venc_nro = " + nroCredito;
                            ut.executeSQL(sql);
                            btnGuardar.doClick();
                        }

                    }
                }
            }

        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Closes only this dialog; the shared static widgets and model remain in place.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Prints the rows of the last search. The header text is built from the current combo values,
     * which may differ from those used by that search if they were changed since. Example: pago
     * index 1, status "3 - X" and TOTAL give "PAGO: SIN PAGO - ESTADO: 3 - GENERADO : TOTAL". Only
     * dato[0] is read by the report code. Nothing happens when listado is empty.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (listado.size() > 0) {

            String[] dato = new String[6];
            String estado = "";
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex() == 1) {
                    estado = "PAGO: SIN PAGO - ";
                } else {
                    estado = "PAGO: CON PAGO - ";
                }
            }
            if (comboEstado.getSelectedIndex() > 0) {
                String[] s = comboEstado.getSelectedItem().toString().split(" - ");
                estado = estado + "ESTADO: " + s[0].trim() + " - ";
            }
            if (comboGenerado.getSelectedIndex() > 0) {
                estado = estado + "GENERADO : " + comboGenerado.getSelectedItem().toString();
            }
            dato[0] = estado;

            runReportListadoCOBRANZA(listado, dato);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Opens FormBloquear with the current user id.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(usuario, true, null);

        cobro.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void comboEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboEstadoKeyPressed
    }//GEN-LAST:event_comboEstadoKeyPressed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Two custom options, so index 0 is "Si"; closing the prompt returns -1 and exports
        // nothing.
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == 0) {
            JFileChooser dialog = new JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion == javax.swing.JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();
                try {

                    List<javax.swing.JTable> tb = new ArrayList<>();
                    tb.add(tabla);
                    // The file is the chosen path plus ".xls", so a name already ending in .xls
                    // gets the suffix twice. The whole tabla goes to a "SEGUROS" sheet, with no
                    // columns omitted since the list is empty.
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("SEGUROS", new ArrayList<>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }

    }//GEN-LAST:event_jButton7ActionPerformed

    private void comboEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboEstadoActionPerformed
    }//GEN-LAST:event_comboEstadoActionPerformed

    /**
     * F4 pressed while the dialog itself has focus runs the search.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F4) {
            try {
                    btnGuardar.doClick();
                } catch (Exception e) {
                    
                }
        }
    }//GEN-LAST:event_formKeyPressed

    /**
     * Opens FromListCuotaModiRef after copying the user id into its usuario field.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        FromListCuotaModiRef m = new FromListCuotaModiRef(null, true);
        m.usuario = usuario;
        m.show();
    }//GEN-LAST:event_jButton9ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup RadioGrupos;
    /**
     * Widget fields are static so busCuota, tabPopular and buscaClienteS can run without an
     * instance; creating another dialog overwrites them, leaving the static methods working on the
     * newest one.
     */
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JCheckBox checkCovid;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox comboEstado;
    public static javax.swing.JComboBox comboGenerado;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboPagoss;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton9;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JRadioButton rbCuarta;
    public static javax.swing.JRadioButton rbPrmero;
    public static javax.swing.JRadioButton rbSegundo;
    public static javax.swing.JRadioButton rbTercero;
    public static javax.swing.JRadioButton rbTodosPrimero;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCli;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtContador;
    public static javax.swing.JTextField txtContadorAgendados;
    public static javax.swing.JTextField txtContadorFalta;
    public static javax.swing.JTextField txtContadorMensaje;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables

    private void runReportListadoCOBRANZA(List<String[]> listado, String[] dato) {
        // Fills and shows the Jasper report for the given rows; only dato[0] is used, as
        // parameter1. The anonymous data source reads prod, the list passed in, by row index.
        List<String[]> prod = listado;
        try {
            // The compiled report is loaded from the classpath; if it is missing, the method
            // prints a message and returns without telling the user.
            URL master = getClass().getResource("/reportes/reporteSeguroCob.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // A report that fails to load is printed and the method returns, so no viewer
                // opens.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // parameter1 carries the filter description built by the print button.
            Map parametro = new HashMap();
            parametro.put("parameter1", dato[0]);
            JRDataSource data = new JRDataSource() {

                // Cursor into prod, starting before the first row; next must be called before any
                // field is read.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Pre-increments and compares, so with 3 rows it returns true for indices 0, 1
                    // and 2 and false when inddet reaches 3; an empty list yields no rows.
                    return ++inddet < prod.size();  // cantidad de registros en ArrayList
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    //nombre_campo_jrxml

                    if ("cliente".equals(jrf.getName())) {
                        // Each report field name maps to one slot of the String[9] built in
                        // busCuota: cliente 0, fecha 1, tipo 2, deuda 3, moneda 4, dias 5,
                        // cantidad 6, ultimo 7, estado 8. A field with any other name gets null.
                        value = prod.get(inddet)[0];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("tipo".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("deuda".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("moneda".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("dias".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("ultimo".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("estado".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }

                    return value;
                }

            };

            // Running report with parameters and dataSource
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // Viewing report
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            // The false argument keeps the JVM running when the viewer closes; APPLICATION_EXCLUDE
            // lets the viewer accept input while this modal dialog is open; it opens maximized.
            jviewer.setTitle("HVN IMPORTACIONES  ");
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            // Fill or viewer errors are only printed, so the user sees no report and no message.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same F4 behaviour as formKeyPressed: clicks the search button and ignores any exception.
     */
    private void botonGen(java.awt.event.KeyEvent e) {                                         
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            try {
            btnGuardar.doClick();
        } catch (Exception n) {

        }
        }
    }                                        
}
