/*
 * Shows the expenses from the gasto table and the other income from the otros_ingresos table that
 * fall between two dates, filtered by the types checked in two selection tables and by currency,
 * and totals them per currency. The constructor builds the widgets, fills the two type tables from
 * tip_gasto and tip_ingreso, and fills the user combo. After that, buscar runs the queries, fills
 * the result table and the income, expense and balance labels, and then calls cotizacion.
 * cotizacion turns both balances plus a previous balance into a single total in guaraníes or
 * dollars. The widgets and models are static fields, so static entry points such as buscarFecha
 * work on whichever dialog was built last and only work after a constructor has run. When the
 * dialog is opened with a balance code, CARGAR sends the computed total back to FormBalance.
 */
package formularios.Caja;

import Balance.FormBalance;

import Controler.DAOBalance_gastoxotros;
import Controler.DAOBalanceneutro_gastoxotros;
import Controler.DAOCotizacion;
import Controler.DAOPanControl;

import Model.Balance_gastoxotrosVO;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.repgastiList;
import Util.reportCobrador;
import Util.utGen;

import View.FormGasto;
import View.FormPagoFacturas;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * A modal dialog that also implements InterfaceSeguridad, so the caller hands it the logged-in
 * user through Login. Almost all of its state sits in static fields, which is why other classes
 * and the static methods can reach the tables and labels without an instance reference.
 */
public class FormSaldoGastosOtrosIngresosNew1 extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Model of the result table tabla1. tabPopular gives it seven columns, and buscar clears it
     * and refills it with one String[7] row per expense or income record.
     */
    public static TableModel modelo1 = new TableModel();
    public static utGen ut = new utGen();
    public static double totgasto;
    public static int usuario = 0;
    public static UsuarioVO usuvo;
    /**
     * Read once, when the class is first loaded, through DAOPanControl.busca(). Later changes to
     * that configuration are not seen until the class is loaded again. formWindowOpened uses its
     * pc_moneda value as a combo index.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    public static List<String[]> lis;
    /**
     * Balance code the dialog was opened for. The constructor sets it only when codigo is
     * non-zero, and btnCargarActionPerformed sends it to FormBalance.
     */
    public static int codigobalance = 0;
    /**
     * Table row index sent to FormBalance along with the total. Nothing in this class assigns it
     * after its initializer, so from here it is 0 unless another class sets it, since it is public
     * static.
     */
    public static int filatabla = 0;
    /**
     * Currency code of the balance account, stored by the constructor in balance mode and sent
     * back to FormBalance by CARGAR.
     */
    public static int monedatabla = 0;
    /**
     * Model that tabPopular installs in tablaOtrosIngresos, replacing the one built in
     * initComponents. Its two seed rows are placeholders that carOtroingresos removes before
     * loading the tip_ingreso rows. It does not override isCellEditable, so the DefaultTableModel
     * default leaves both columns editable.
     */
    public static DefaultTableModel modelootros = new DefaultTableModel(new Object[][]{
        {"", new Boolean(false)},
        {"este", new Boolean(false)}},
            new String[]{
        "Otros Ingresos", "Seleccionar"}) {

        // A Boolean column class makes JTable draw column 1 as a checkbox. buscar and the counting
        // helpers depend on that, because they cast the cell straight to boolean.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }
    };
    /**
     * Model that tabPopular installs in tablaGastos. carTipogasto replaces its rows with "code -
     * description" strings in column 0 and a Boolean checkbox in column 1.
     */
    public static DefaultTableModel modelogastos = new DefaultTableModel(new Object[][]{
        {null, new Boolean(false)},
        {null, new Boolean(false)}},
            new String[]{
        "Gastos", "Seleccionar"}) {

        Class[] types = new Class[]{
            java.lang.String.class, java.lang.Boolean.class
        };
        // Only the checkbox column can be edited, so the user can toggle a type but cannot change
        // the "code - description" text that buscar parses.
        boolean[] canEdit = new boolean[]{
            false, true
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };
    /**
     * Copy of the rows from the last buscar, in display order. jButton1ActionPerformed passes it
     * to the report, so the printout matches what was on screen at the last search and not any
     * later filter change.
     */
    public static List<String[]> liss;

    /**
     * Counts the expense type rows whose checkbox is ticked. buscar uses the count only as a gate:
     * when it is 0 the expense query is skipped entirely and both expense totals stay at 0.
     */
    private static int saberSiTienesGasto() {
        int retornar = 0;
        for (int i = 0; i < FormSaldoGastosOtrosIngresosNew1.modelogastos.getRowCount(); i++) {
            // The loop bound comes from the model, but the value is read through the JTable. The
            // two agree because no row sorter is installed in the code shown. The cast needs a
            // non-null Boolean, which carTipogasto always supplies.
            boolean columnados = (boolean) FormSaldoGastosOtrosIngresosNew1.tablaGastos.getValueAt(i, 1);
            if (columnados) {
                retornar++;
            }
        }
        return retornar;
    }

    /**
     * Same count for the income types, read directly from modelootros. A result of 0 makes buscar
     * skip the income query and leave both balances at 0.
     */
    private static int saberSiTienesIngreso() {
        int retornar = 0;
        for (int i = 0; i < FormSaldoGastosOtrosIngresosNew1.modelootros.getRowCount(); i++) {
            boolean columnados = (boolean) FormSaldoGastosOtrosIngresosNew1.modelootros.getValueAt(i, 1);
            if (columnados) {
                retornar++;
            }
        }
        return retornar;
    }

    /**
     * Attaches the shared static models to the three tables and sets the result columns. The
     * constructor calls it right after initComponents, so the models built there are replaced
     * before any data is loaded.
     */
    private void tabPopular() {
        this.tabla1.setModel(modelo1);
        String col[] = {"NRO. OPERACION", "OPERACION", "FECHA", "MOTIVO", "MONTO", "MONEDA", "TIPO DE MOVIMIENTO"};
        // Passing null as the data vector leaves the model with the seven headers and no rows.
        modelo1.setDataVector(null, col);
        tablaOtrosIngresos.setModel(modelootros);
        this.tablaGastos.setModel(modelogastos);
        // Widths are set after setModel because installing a model rebuilds the column model, and
        // that would discard widths set earlier.
        tablaOtrosIngresos.getColumnModel().getColumn(0).setPreferredWidth(250);
        tablaOtrosIngresos.getColumnModel().getColumn(1).setPreferredWidth(80);
        tablaGastos.getColumnModel().getColumn(0).setPreferredWidth(250);
        tablaGastos.getColumnModel().getColumn(1).setPreferredWidth(80);

    }

    /**
     * Rebuilds the result table from the database. It runs the expense query when an expense type
     * is checked and the income query when an income type is checked. It sums amounts per currency
     * code while adding rows, writes the totals to the labels, and finally calls cotizacion so the
     * converted total follows the new balances. Any exception is printed and reported to the user,
     * and the method stops, leaving whatever rows and labels were already written.
     */
    public static void buscar() {
        // Replaced rather than cleared, so a list already handed to a report is not changed by a
        // later search.
        liss = new ArrayList<String[]>();
        lis = new ArrayList<String[]>();
        totgasto = 0;
        // Rows are removed from the last index down so that each removal does not shift the
        // indices still to be visited.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        try {

            double dolargasto = 0;
            double guaranigasto = 0;
            double dolaringreso = 0;
            double guaraniingreso = 0;
            double totalguarani = 0;
            double totaldolar = 0;

            // Without at least one checked expense type, no connection is opened for expenses.
            if (saberSiTienesGasto() > 0) {
                Connection con = Conexion.conectar();
                try {
                // The CASE turns currency code 1 into GUARANIES and any other code into DOLARES
                // for display, and codmoneda keeps the raw code for the totals. Only rows with
                // g_borrado = 0 are read.
                String sql = "select g_nro as nro, g_motivo as motivo, g_fecha as fecha, g_monto as monto, case when g_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, tg_descripcion as tipo, g_moneda as codmoneda from gasto, tip_gasto where tg_codigo = g_tipgasto and g_borrado=0 ";
                String agregar1 = "";
                int agg1 = 0;
                int cantidad1 = 0;
                // Builds an OR list of the checked type codes. For example, checked rows "2 - X"
                // and "5 - Y" produce " g_tipgasto = 2 or g_tipgasto = 5", which is then wrapped
                // as " and  ( ... ) ".
                for (int i = 0; i < FormSaldoGastosOtrosIngresosNew1.modelogastos.getRowCount(); i++) {
                    boolean columnados = (boolean) FormSaldoGastosOtrosIngresosNew1.tablaGastos.getValueAt(i, 1);
                    if (columnados) {
                        agg1 = 1;
                        // Only the text before the first " - " is used, which is the numeric
                        // tg_codigo that carTipogasto put at the start of the cell.
                        String[] tipogastos = FormSaldoGastosOtrosIngresosNew1.tablaGastos.getValueAt(i, 0).toString().split(" - ");
                        if (cantidad1 == 0) {
                            agregar1 = agregar1 + " g_tipgasto = " + tipogastos[0];
                        } else {
                            agregar1 = agregar1 + " or g_tipgasto = " + tipogastos[0];
                        }
                        cantidad1++;
                    }
                }
                // Because this block runs only when saberSiTienesGasto found a checked row, and it
                // scans the same rows, agg1 is always 1 here and the type clause is always added.
                if (agg1 == 1) {
                    sql = sql + " and  (" + agregar1 + ") ";
                }
                if (FormSaldoGastosOtrosIngresosNew1.cmbMonedaGastos.getSelectedIndex() > 0) {
                    if (FormSaldoGastosOtrosIngresosNew1.cmbMonedaGastos.getSelectedIndex() == 1) {
                        sql += " and g_moneda = 1 ";
                    } else {
                        sql += " and g_moneda = 2 ";
                    }

                }
                // The date range is appended last, so its two placeholders are the only ones in
                // the statement. They take the "desde" and "hasta" texts from the masked fields.
                // to_date is applied to g_fecha itself before the comparison, and the range
                // includes both ends.
                sql += " and (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy')) order by g_nro";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, FormSaldoGastosOtrosIngresosNew1.txtDesdeGastos.getText());
                ps.setString(2, FormSaldoGastosOtrosIngresosNew1.txtHastaGastos.getText());
                ResultSet rs = ps.executeQuery();
                System.out.println("sql" + sql);
                // Each amount goes into the guaraní total when the currency code is 1, and into
                // the dollar total for any other code, which matches how the CASE labels the
                // moneda column.
                while (rs.next()) {
                    double montos = rs.getDouble("monto");
                    int mone = rs.getInt("codmoneda");
                    if (mone == 1) {
                        guaranigasto = guaranigasto + montos;
                    } else {
                        dolargasto = dolargasto + montos;
                    }
                    // The array order matches the seven headers from tabPopular. Column 1 is set
                    // to the literal "GASTOS", which tabla1MouseClicked later tests to choose the
                    // edit form.
                    String[] dat = new String[]{
                        rs.getString("nro"),
                        "GASTOS",
                        rs.getString("fecha"),
                        rs.getString("motivo"),
                        ut.cambDecimal(montos),
                        rs.getString("moneda"),
                        rs.getString("tipo")
                    };
                    modelo1.addRow(dat);
                    liss.add(dat);
                    // The expense list printed by btnImprimir: fecha, motivo, monto, numgasto, tipo.
                    lis.add(new String[]{dat[2], dat[3], dat[4], dat[0], dat[6]});
                    totgasto = totgasto + montos;
                }
                rs.close();
                } finally {
                    con.close();
                }
            }

            // Written whether or not the expense query ran, so unchecking every expense type shows
            // both expense totals as formatted zero.
            FormSaldoGastosOtrosIngresosNew1.txtEgresosGuaranies.setText(ut.cambDecimal(guaranigasto));
            FormSaldoGastosOtrosIngresosNew1.txtEgresosDolares.setText(ut.cambDecimal(dolargasto));

            // The income query runs only with at least one checked income type.
            if (saberSiTienesIngreso() > 0) {

                Connection con = Conexion.conectar();
                try {
                // Here the two date placeholders are inside the base query, so the type and
                // currency clauses appended later add no further parameters. oi_fecha is compared
                // with to_timestamp values, and only rows with oi_borrado = 0 are read.
                String sqlS = "SELECT  oi_moneda codmoneda, ti_descripcion as tipo, oi_codigo as nro, oi_factura, oi_detalle as motivo, oi_fecha AS fecha, oi_monto as monto, oi_tipo,  oi_borrado, case when oi_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda , oi_usuario, oi_operacion, oi_caja FROM otros_ingresos, tip_ingreso WHERE oi_tipo = ti_codigo AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy') AND oi_borrado = 0";

                String agregar = "";
                int agg = 0;
                int cantidad = 0;
                for (int i = 0; i < FormSaldoGastosOtrosIngresosNew1.modelootros.getRowCount(); i++) {
                    boolean columnados = (boolean) FormSaldoGastosOtrosIngresosNew1.tablaOtrosIngresos.getValueAt(i, 1);
                    if (columnados) {
                        agg = 1;
                        // The type code is taken from the text before " - ", the same way as for
                        // expenses.
                        String[] tipogastos = FormSaldoGastosOtrosIngresosNew1.tablaOtrosIngresos.getValueAt(i, 0).toString().split(" - ");
                        if (cantidad == 0) {
                            agregar = agregar + " oi_tipo = " + Integer.parseInt(tipogastos[0].trim());
                        } else {
                            agregar = agregar + " or oi_tipo = " + Integer.parseInt(tipogastos[0].trim());
                        }
                        cantidad++;
                    }
                }
                if (agg == 1) {
                    sqlS = sqlS + " and  (" + agregar + ") ";
                }

                // The income currency filter also reads cmbMonedaGastos, so the currency chosen on
                // the expenses tab applies to both queries. cmbMonedaOtros does not take part in
                // the query.
                if (FormSaldoGastosOtrosIngresosNew1.cmbMonedaGastos.getSelectedIndex() > 0) {
                    if (FormSaldoGastosOtrosIngresosNew1.cmbMonedaGastos.getSelectedIndex() == 1) {
                        sqlS += " and oi_moneda = 1 ";
                    } else {
                        sqlS += " and oi_moneda = 2 ";
                    }

                }
                System.out.println("sql otros ingresos =" + sqlS);

                PreparedStatement ps = con.prepareStatement(sqlS);
                ps.setString(1, FormSaldoGastosOtrosIngresosNew1.txtDesdeOtros.getText());
                ps.setString(2, FormSaldoGastosOtrosIngresosNew1.txtHastaOtros.getText());
                ResultSet rs = ps.executeQuery();
                // oi_fecha is read as a SQL date and formatted as dd/MM/yyyy, so the income rows
                // show their date in the same day/month/year form used by the date fields.
                SimpleDateFormat ssis = new SimpleDateFormat("dd/MM/yyyy");
                while (rs.next()) {
                    double montos = rs.getDouble("monto");
                    int mone = rs.getInt("codmoneda");
                    if (mone == 1) {
                        guaraniingreso = guaraniingreso + montos;
                    } else {
                        dolaringreso = dolaringreso + montos;
                    }
                    String fecha = ssis.format(rs.getDate("fecha"));

                    String[] dat = new String[]{
                        rs.getString("nro"),
                        "OTROS INGRESOS",
                        fecha,
                        rs.getString("motivo"),
                        ut.cambDecimal(montos),
                        rs.getString("moneda"),
                        rs.getString("tipo")
                    };
                    modelo1.addRow(dat);
                    liss.add(dat);
                }
                rs.close();
                } finally {
                    con.close();
                }
            }
            // Written whether or not the income query ran, so unchecking every income type shows
            // both income totals as formatted zero.
            FormSaldoGastosOtrosIngresosNew1.txtIngresosGuaranies.setText(ut.cambDecimal(guaraniingreso));
            FormSaldoGastosOtrosIngresosNew1.txtIngresosDolares.setText(ut.cambDecimal(dolaringreso));
            //Saldo
            totalguarani = guaraniingreso - guaranigasto;
            totaldolar = dolaringreso - dolargasto;
            // Written after the income block so that the skipped case still overwrites any earlier
            // balance.
            FormSaldoGastosOtrosIngresosNew1.txtSaldoGuaranies.setText(ut.cambDecimal(totalguarani));
            FormSaldoGastosOtrosIngresosNew1.txtSaldoDolares.setText(ut.cambDecimal(totaldolar));
            // Must come after the balance labels are set, because cotizacion reads its inputs back
            // from those labels and not from local variables.
            cotizacion();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar movimientos .!");
            e.printStackTrace();
        }
    }

    /**
     * Stores the user number and value object in static fields. The print lookup and the edit
     * forms opened by double-click read them from there.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        usuvo = usua;
    }

    /**
     * Shared shortcut handler that most key listeners call after their own Enter handling. F11 and
     * Escape close, F3 searches, and F4 prints, all by clicking the matching button, so each
     * shortcut runs exactly the same code as the mouse.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        // 27 is the Escape key code, KeyEvent.VK_ESCAPE.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Builds the dialog in one of two modes. A codigo of 0 means standalone use. Any other codigo
     * opens it for a balance, with moneda giving the account currency. initComponents must run
     * first because tabPopular and the loaders use the widgets it creates, and tabPopular must run
     * before the loaders so that they fill the models that are actually shown.
     */
    public FormSaldoGastosOtrosIngresosNew1(JDialog parent, boolean modal, int codigo, int moneda) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // Standalone mode starts all four date fields at today and hides CARGAR and the balance
        // labels, so nothing is sent back to FormBalance.
        if (codigo == 0) {
            txtHastaOtros.setValue(ut.fechaActual());
            txtDesdeOtros.setValue(ut.fechaActual());
            txtDesdeGastos.setValue(ut.fechaActual());
            txtHastaGastos.setValue(ut.fechaActual());
            btnCargar.setVisible(false);
            labelEstado2.setVisible(false);
            labelEstado1.setVisible(false);
        } else {
            btnCargar.setVisible(true);
            codigobalance = codigo;
            labelEstado2.setVisible(true);
            labelEstado1.setVisible(true);
            monedatabla = moneda;
            // Only currency 1 shows the guaraní account label. Every other value, including 3,
            // shows the dollar label.
            if (moneda == 1) {
                labelEstado1.setText("CUENTA GUARANIES");
            } else {
                labelEstado1.setText("CUENTA DOLARES");
            }
        }
        // Both loaders get the same codigo and moneda. In balance mode they pre-check the types
        // already linked to that balance.
        carTipogasto(codigo, moneda);
        carOtroingresos(codigo, moneda);
        carUsuario(0);
        if (cmbUsuario.getItemCount() > 0) {
            cmbUsuario.setSelectedIndex(0);
        }
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Reloads modelogastos with every tip_gasto row where tg_borrado = 0, ordered by code. In
     * balance mode it first fetches the types already linked to the balance and pre-checks the
     * matching rows. In standalone mode every row starts unchecked.
     */
    private void carTipogasto(int codigo, int moneda) {
        for (int i = modelogastos.getRowCount() - 1; i >= 0; i--) {
            modelogastos.removeRow(i);
        }
        List<Balance_gastoxotrosVO> lista = null;
        if (codigo > 0) {
            // moneda 3 reads the links through DAOBalanceneutro_gastoxotros, and any other value
            // reads them through DAOBalance_gastoxotros with the currency passed on. The second
            // argument is 1 here and 2 in carOtroingresos.
            if (moneda == 3) {
                lista = DAOBalanceneutro_gastoxotros.listadoO(codigo, 1, 2);
            } else {
                lista = DAOBalance_gastoxotros.listarBalance_gastoxotros(codigo, 1, moneda);
            }
        }
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                if (codigo > 0) {
                    int cod = rs.getInt("tg_codigo");
                    boolean estado = false;
                    // Linear search over the linked entries. For example, links with codes {3, 7}
                    // against tip_gasto rows 1, 3, 5 and 7 check only rows 3 and 7. A repeated
                    // code just sets the flag to true again.
                    for (int i = 0; i < lista.size(); i++) {
                        Balance_gastoxotrosVO gasto = lista.get(i);
                        if (gasto.getBgo_codigo() == cod) {
                            estado = true;
                        }
                    }
                    // The "code - description" format is what buscar splits on " - ", so the code
                    // must stay first and the separator must not change.
                    Object[] dat = {cod + " - " + rs.getString("tg_descripcion").trim(), estado};
                    modelogastos.addRow(dat);
                } else {
                    Object[] dat = {rs.getInt("tg_codigo") + " - " + rs.getString("tg_descripcion").trim(), false};
                    modelogastos.addRow(dat);
                }
            }
            con.close();
            rs.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same loading and pre-check logic as carTipogasto, applied to tip_ingreso and modelootros,
     * with 2 as the second argument to the link lookups.
     */
    private void carOtroingresos(int codigo, int moneda) {
        for (int i = modelootros.getRowCount() - 1; i >= 0; i--) {
            modelootros.removeRow(i);
        }
        List<Balance_gastoxotrosVO> lista = null;
        if (codigo > 0) {
            if (moneda == 3) {
                lista = DAOBalanceneutro_gastoxotros.listadoO(codigo, 2, 2);
            } else {
                lista = DAOBalance_gastoxotros.listarBalance_gastoxotros(codigo, 2, moneda);
            }
        }
        try {
            Connection con = Conexion.conectar();
            String sql = "select ti_codigo, ti_fecha, ti_descripcion, ti_borrado from tip_ingreso where ti_borrado = 0 order by ti_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                if (codigo > 0) {
                    int cod = rs.getInt("ti_codigo");
                    boolean estado = false;
                    for (int i = 0; i < lista.size(); i++) {
                        Balance_gastoxotrosVO gasto = lista.get(i);
                        if (gasto.getBgo_codigo() == cod) {
                            estado = true;
                        }
                    }
                    // Same "code - description" text that buscar parses for the oi_tipo filter.
                    Object[] dat = {cod + " - " + rs.getString("ti_descripcion").trim(), estado};
                    modelootros.addRow(dat);
                } else {
                    Object[] dat = {rs.getInt("ti_codigo") + " - " + rs.getString("ti_descripcion").trim(), false};
                    modelootros.addRow(dat);
                }
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void carUsuario(int codigo) {
        this.cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("us_nro")) {
                        index = i;
                    }
                }
                i++;
            }
            cmbUsuario.setSelectedIndex(index);
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }

    /**
     * Creates and positions every widget and wires each listener to its handler method. The date
     * fields are built inside try blocks because the MaskFormatter constructor can throw
     * ParseException, and the empty catch blocks skip the rest of that block if it does.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel6 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        cmbUsuario = new javax.swing.JComboBox<String>();
        btnImprimir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        txtSaldoGuaranies = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        try {
            // The "##/##/####" mask limits each date field to digits in a dd/mm/yyyy layout, which
            // is the pattern the to_date and to_timestamp calls in buscar expect.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesdeGastos = new JFormattedTextField(mascara);
            txtHastaGastos = new JFormattedTextField(new MaskFormatter("##/##/####"));
            cmbMonedaGastos = new javax.swing.JComboBox<String>();
            jLabel7 = new javax.swing.JLabel();
            jScrollPane3 = new javax.swing.JScrollPane();
            tablaGastos = new javax.swing.JTable();
            jLabel18 = new javax.swing.JLabel();
            jLabel19 = new javax.swing.JLabel();
            jLabel20 = new javax.swing.JLabel();
            jTabbedPane1 = new javax.swing.JTabbedPane();
            jPanel1 = new javax.swing.JPanel();
            try {
                MaskFormatter mascaraS = new MaskFormatter("##/##/####");
                txtDesdeOtros = new JFormattedTextField(mascaraS);
                txtHastaOtros = new JFormattedTextField(new MaskFormatter("##/##/####"));
                cmbMonedaOtros = new javax.swing.JComboBox<String>();
                jLabel4 = new javax.swing.JLabel();
                jScrollPane2 = new javax.swing.JScrollPane();
                tablaOtrosIngresos = new javax.swing.JTable();
                jLabel11 = new javax.swing.JLabel();
                jLabel13 = new javax.swing.JLabel();
                jLabel14 = new javax.swing.JLabel();
                btnBuscar = new javax.swing.JButton();
                jScrollPane1 = new javax.swing.JScrollPane();
                tabla1 = new javax.swing.JTable();
                txtSaldoDolares = new javax.swing.JLabel();
                jLabel3 = new javax.swing.JLabel();
                txtEgresosDolares = new javax.swing.JLabel();
                jLabel8 = new javax.swing.JLabel();
                txtEgresosGuaranies = new javax.swing.JLabel();
                jLabel9 = new javax.swing.JLabel();
                jLabel10 = new javax.swing.JLabel();
                txtIngresosDolares = new javax.swing.JLabel();
                txtIngresosGuaranies = new javax.swing.JLabel();
                jLabel12 = new javax.swing.JLabel();
                btnSalir1 = new javax.swing.JButton();
                jButton1 = new javax.swing.JButton();
                combo = new javax.swing.JComboBox<String>();
                txtCotizacion = new javax.swing.JTextField();
                jLabel15 = new javax.swing.JLabel();
                txtTotal = new javax.swing.JTextField();
                label = new javax.swing.JLabel();
                jLabel16 = new javax.swing.JLabel();
                txtSaldoPositivo = new javax.swing.JTextField();
                txtSaldoNegativo = new javax.swing.JTextField();
                jLabel17 = new javax.swing.JLabel();
                combo1 = new javax.swing.JComboBox<String>();
                btnCargar = new javax.swing.JButton();
                labelEstado2 = new javax.swing.JLabel();
                labelEstado1 = new javax.swing.JLabel();
                jLabel21 = new javax.swing.JLabel();

                jLabel6.setText("jLabel6");

                jLabel5.setText("FILTRO MOTIVO");

                txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtMotivoKeyPressed(evt);
                    }

                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        txtMotivoKeyReleased(evt);
                    }
                });

                cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        cmbUsuarioKeyPressed(evt);
                    }
                });

                btnImprimir.setText("F4  IMPRIMIR");
                btnImprimir.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnImprimirActionPerformed(evt);
                    }
                });
                btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnImprimirKeyPressed(evt);
                    }
                });

                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
                jLabel1.setText("SALDO:");
                getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 440, 50, 20));

                txtSaldoGuaranies.setBackground(new java.awt.Color(153, 153, 255));
                txtSaldoGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                txtSaldoGuaranies.setOpaque(true);
                getContentPane().add(txtSaldoGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 440, 140, 20));

                btnSalir.setText("F11 SALIR");
                btnSalir.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnSalirActionPerformed(evt);
                    }
                });
                btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnSalirKeyPressed(evt);
                    }
                });
                getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 570, 140, 30));

                jLabel2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
                jLabel2.setForeground(new java.awt.Color(0, 0, 153));
                jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                jLabel2.setText("LISTADO DE MOVIMIENTOS ENTRE GASTOS Y OTROS INGRESOS ");
                getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 980, 10));

                jTabbedPane2.setBackground(new java.awt.Color(255, 204, 204));
                jTabbedPane2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                jTabbedPane2.setOpaque(true);

                jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            } catch (Exception e) {
            }
            txtDesdeGastos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtDesdeGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDesdeGastosKeyPressed(evt);
                }
            });
            jPanel3.add(txtDesdeGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 100, -1));

            txtHastaGastos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtHastaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHastaGastosKeyPressed(evt);
                }
            });
            jPanel3.add(txtHastaGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 20, 100, -1));

            cmbMonedaGastos.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            cmbMonedaGastos.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
            cmbMonedaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaGastosKeyPressed(evt);
                }
            });
            jPanel3.add(cmbMonedaGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 110, 20));

            jLabel7.setText("DESDE                           HASTA                         MONEDA                     ");
            jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 20));

            // This model is temporary: tabPopular replaces it with the shared static modelogastos
            // right after initComponents returns.
            tablaGastos.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{
                        {null, new Boolean(false)},
                        {null, new Boolean(false)}
                    },
                    new String[]{
                        "Gastos", "Seleccionar"
                    }
            ) {
                Class[] types = new Class[]{
                    java.lang.String.class, java.lang.Boolean.class
                };
                boolean[] canEdit = new boolean[]{
                    false, true
                };

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
            tablaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaGastosKeyPressed(evt);
                }
            });
            jScrollPane3.setViewportView(tablaGastos);
            if (tablaGastos.getColumnModel().getColumnCount() > 0) {
                tablaGastos.getColumnModel().getColumn(0).setResizable(false);
                tablaGastos.getColumnModel().getColumn(1).setResizable(false);
            }

            jPanel3.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 330, 82));

            jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel18.setForeground(new java.awt.Color(255, 0, 0));
            jLabel18.setText("F1 ");
            jPanel3.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 40, -1, 20));

            jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel19.setForeground(new java.awt.Color(255, 0, 0));
            jLabel19.setText("DESMARCAR");
            jPanel3.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 10));

            jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel20.setForeground(new java.awt.Color(255, 0, 0));
            jLabel20.setText("TODO");
            jPanel3.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 70, -1, 20));

            jTabbedPane2.addTab("GASTOS                 ", jPanel3);

            getContentPane().add(jTabbedPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 420, 160));

            jTabbedPane1.setBackground(new java.awt.Color(204, 255, 204));
            jTabbedPane1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            jTabbedPane1.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
            jTabbedPane1.setOpaque(true);

        } catch (Exception e) {
        }
        txtDesdeOtros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDesdeOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeOtrosKeyPressed(evt);
            }
        });

        txtHastaOtros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtHastaOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtHastaOtrosActionPerformed(evt);
            }
        });
        txtHastaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaOtrosKeyPressed(evt);
            }
        });

        cmbMonedaOtros.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMonedaOtros.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        cmbMonedaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaOtrosKeyPressed(evt);
            }
        });

        jLabel4.setText("DESDE                           HASTA                         MONEDA    ");

        tablaOtrosIngresos.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, new Boolean(false)},
                    {null, new Boolean(false)}
                },
                new String[]{
                    "Otros Ingresos", "Seleccionar"
                }
        ) {
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.Boolean.class
            };
            boolean[] canEdit = new boolean[]{
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tablaOtrosIngresos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaOtrosIngresosKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tablaOtrosIngresos);
        if (tablaOtrosIngresos.getColumnModel().getColumnCount() > 0) {
            tablaOtrosIngresos.getColumnModel().getColumn(0).setResizable(false);
            tablaOtrosIngresos.getColumnModel().getColumn(1).setResizable(false);
        }

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 0, 0));
        jLabel11.setText("F1 ");

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 0, 0));
        jLabel13.setText("DESMARCAR");

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(255, 0, 0));
        jLabel14.setText("TODO");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                .addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(txtHastaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(jLabel4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel14, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel11, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel13, javax.swing.GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE))));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(txtHastaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel11)
                .addGap(0, 0, 0)
                .addComponent(jLabel13)
                .addGap(0, 0, 0)
                .addComponent(jLabel14)))
                .addGap(33, 33, 33))
        );

        jTabbedPane1.addTab("OTROS INGRESOS", jPanel1);

        getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 30, 420, 160));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 80, 90, 70));

        // Placeholder four-column model. tabPopular installs modelo1 with the real seven columns.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 1020, 230));

        txtSaldoDolares.setBackground(new java.awt.Color(153, 153, 255));
        txtSaldoDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoDolares.setOpaque(true);
        getContentPane().add(txtSaldoDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 470, 140, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("SALDO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 470, 50, 20));

        txtEgresosDolares.setBackground(new java.awt.Color(204, 204, 255));
        txtEgresosDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEgresosDolares.setOpaque(true);
        getContentPane().add(txtEgresosDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 470, 140, 20));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("EGRESO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 470, 60, 20));

        txtEgresosGuaranies.setBackground(new java.awt.Color(204, 204, 255));
        txtEgresosGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEgresosGuaranies.setOpaque(true);
        getContentPane().add(txtEgresosGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 440, 140, 20));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("EGRESO:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 440, 60, 20));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("DOLARES -->       INGRESO:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 150, 20));

        txtIngresosDolares.setBackground(new java.awt.Color(204, 204, 255));
        txtIngresosDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtIngresosDolares.setOpaque(true);
        getContentPane().add(txtIngresosDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 470, 140, 20));

        txtIngresosGuaranies.setBackground(new java.awt.Color(204, 204, 255));
        txtIngresosGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtIngresosGuaranies.setOpaque(true);
        getContentPane().add(txtIngresosGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 440, 140, 20));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("GUARANIES -->  INGRESO:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 150, 20));

        btnSalir1.setText("CANCELAR");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 570, 140, 30));

        jButton1.setText("IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 570, 140, 30));

        // Index 0 makes cotizacion express the total in dollars, and index 1 in guaraníes. Each
        // change triggers cotizacion through the item listener.
        combo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"CAMBIAR A DOLARES", "CAMBIAR A GUARANIES"}));
        combo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboItemStateChanged(evt);
            }
        });
        combo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboActionPerformed(evt);
            }
        });
        getContentPane().add(combo, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 520, 140, 30));

        // The previous-balance fields and the exchange rate start at "0,00", with a comma as the
        // decimal separator. cotizacion leaves the total blank while the rate is not positive.
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        getContentPane().add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 520, 70, 30));

        jLabel15.setText("COTIZACION");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 500, 70, -1));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 520, 140, 30));

        label.setText("DOLARES");
        getContentPane().add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 520, 70, 30));

        jLabel16.setText("SALDO ANT. POSITIVO:");
        getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 510, 130, 30));

        txtSaldoPositivo.setText("0,00");
        txtSaldoPositivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSaldoPositivoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSaldoPositivoKeyTyped(evt);
            }
        });
        getContentPane().add(txtSaldoPositivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 510, 160, 30));

        txtSaldoNegativo.setText("0,00");
        txtSaldoNegativo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSaldoNegativoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSaldoNegativoKeyTyped(evt);
            }
        });
        getContentPane().add(txtSaldoNegativo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 550, 160, 30));

        jLabel17.setText("SALDO ANT. NEGATIVO :");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 550, 130, 30));

        // Currency of the previous balance entered in the two "SALDO ANT." fields. Index 0 is
        // guaraníes and index 1 is dollars.
        combo1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"GUARANIES", "DOLARES"}));
        combo1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                combo1ItemStateChanged(evt);
            }
        });
        combo1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo1ActionPerformed(evt);
            }
        });
        getContentPane().add(combo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 530, 130, 30));

        btnCargar.setText("CARGAR");
        btnCargar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCargar, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 520, 90, 30));

        labelEstado2.setForeground(new java.awt.Color(204, 0, 0));
        labelEstado2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelEstado2.setText("EN BALANCE");
        getContentPane().add(labelEstado2, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 490, 110, 20));

        labelEstado1.setForeground(new java.awt.Color(204, 0, 0));
        labelEstado1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(labelEstado1, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 470, 110, 20));

        jLabel21.setForeground(new java.awt.Color(255, 51, 51));
        jLabel21.setText("Doble click modificar gasto o otros ingresos");
        getContentPane().add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 430, 230, 20));

        setSize(new java.awt.Dimension(1098, 651));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus along the income date row, from "desde" to "hasta" and then to the
     * currency combo, and the shortcuts still apply.
     */
    private void txtDesdeOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHastaOtros.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHastaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMonedaOtros.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter does nothing here, so only the shared shortcuts take effect on this combo.
     */
    private void cmbMonedaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * Both the button and the F3 shortcut run the static buscar, which reads the static widgets of
     * this dialog.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    /**
     * Enter on a focused button is turned into a click, because Swing buttons do not fire on Enter
     * by default in every look and feel.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Runs once, when the window first opens. The pc_moneda value must be a valid index for the
     * three currency items, otherwise setSelectedIndex throws IllegalArgumentException.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMonedaOtros.setSelectedIndex(conf.getPc_moneda());
    }

    /**
     * Prints the expense list report only when the result table has rows. It collects the filter
     * labels and the login of the current user into a four-element header array.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelo1.getRowCount() > 0) {
            repgastiList r = new repgastiList();
            String[] mn = cmbMonedaGastos.getItemAt(cmbMonedaGastos.getSelectedIndex()).toString().split(" - ");
            String[] us = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
            String[] dat = new String[4];
            dat[0] = "TODOS";
            dat[1] = mn[mn.length - 1];
            if (cmbUsuario.getSelectedIndex() == 0) {
                dat[2] = "TODOS";
            } else {
                dat[2] = us[1];
            }
            String impre = "";
            try {
                // Looks up the login of the user stored by Login, to print it as the person who
                // ran the report. With no matching row, dat[3] stays as an empty string.
                Connection con = Conexion.conectar();
                String sql = "select us_login as log from usuario where us_nro=" + usuario;
                System.out.println(sql);
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                while (rs.next()) {
                    impre = rs.getString("log");
                }
                rs.close();
                con.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
                ex.printStackTrace();
            }
            dat[3] = impre;
            r.runReport(lis, txtDesdeGastos.getText(), txtHastaGastos.getText(), totgasto, dat);
        }

    }

    /**
     * Opens the form that edits the clicked row. This only happens on a double-click with rows
     * present. The first click of the double-click has already selected the row, so getSelectedRow
     * points at it.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2 && modelo1.getRowCount() > 0) {
            // The literal set in column 1 by buscar chooses the form: "GASTOS" opens FormGasto and
            // anything else opens FormPagoFacturas. Column 0 gives the record number in both
            // cases.
            if (tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString().trim().equals("GASTOS")) {
                String numgasto = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                FormGasto g = new FormGasto(null, true);
                g.Login(usuario, true, null);
                FormGasto.pasarDatos(numgasto);
                g.show();
            } else {
                String codigo = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                FormPagoFacturas g = new FormPagoFacturas(null, true);
                g.Login(usuario, true, null);
                g.pasarDatos(codigo);
                g.show();
            }
        }
    }
    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    /**
     * Enter in the motivo field starts a search, and the other shortcuts still apply.
     */
    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Enter in the user combo moves focus to the motivo field.
     */
    private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDesdeGastosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtHastaGastosKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void cmbMonedaGastosKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Prints the combined report from liss, the rows of the last search. The header array carries
     * the six per-currency labels as shown, plus a summary line. Only indices 0 to 6 of the nine
     * slots are filled.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        String[] dato = new String[9];
        dato[0] = txtIngresosGuaranies.getText();
        dato[1] = txtEgresosGuaranies.getText();
        dato[2] = txtSaldoGuaranies.getText();
        dato[3] = txtIngresosDolares.getText();
        dato[4] = txtEgresosDolares.getText();
        dato[5] = txtSaldoDolares.getText();
        double salantpos = ut.cambNumero(txtSaldoPositivo.getText());
        double salantneg = ut.cambNumero(txtSaldoNegativo.getText());
        // The summary line holds the net previous balance with its currency, the exchange rate as
        // typed, and the converted total with the label's currency. For example, positive 1000000
        // and negative 250000 are shown as the net 750000 after formatting.
        dato[6] = "SALDO ANTERIOR: " + ut.cambDecimal(salantpos - salantneg) + " " + combo1.getSelectedItem().toString() + "                              COTIZACION: " + txtCotizacion.getText() + "  ** TOTAL EN " + label.getText() + " " + txtTotal.getText();
        reportCobrador r = new reportCobrador();
        r.runReportListadoGastoOtrosingresos(liss, dato);
    }

    private void tablaOtrosIngresosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = FormSaldoGastosOtrosIngresosNew1.modelootros.getRowCount() - 1; i >= 0; i--) {
                FormSaldoGastosOtrosIngresosNew1.modelootros.setValueAt(false, i, 1);
            }
        }
    }

    /**
     * F1 unchecks every expense type in the same way, so the next search skips the expense query.
     */
    private void tablaGastosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = FormSaldoGastosOtrosIngresosNew1.modelogastos.getRowCount() - 1; i >= 0; i--) {
                FormSaldoGastosOtrosIngresosNew1.modelogastos.setValueAt(false, i, 1);
            }
        }
    }

    /**
     * Combines the two displayed balances and the net previous balance into a total in the
     * currency chosen in combo. It reads every input back from the text of the widgets, so it must
     * run after buscar has written the balance labels. Key, focus and combo handlers call it again
     * on every change.
     */
    public static void cotizacion() {
        double cotizacion = ut.cambNumero(txtCotizacion.getText());
        double guarani = ut.cambNumero(txtSaldoGuaranies.getText());
        double dolar = ut.cambNumero(txtSaldoDolares.getText());
        double salantpos = ut.cambNumero(txtSaldoPositivo.getText());
        double salantneg = ut.cambNumero(txtSaldoNegativo.getText());
        double monto = 0;
        // A rate of zero or less blanks the total, which also avoids dividing by zero.
        if (cotizacion > 0) {
            // Dollar total: the guaraní balance and a guaraní previous balance are divided by the
            // rate. For example, a rate of 7000, guaraní balance 700000, dollar balance 50 and a
            // previous balance of 140000 guaraníes give 50 + 100 + 20 = 170.
            if (combo.getSelectedIndex() == 0) {
                label.setText("DOLARES");
                double saldo = 0;
                if (combo1.getSelectedIndex() == 0) {
                    saldo = (salantpos - salantneg) / cotizacion;
                } else {
                    saldo = salantpos - salantneg;
                }
                monto = dolar + (guarani / cotizacion) + saldo;
            } else {
                // Guaraní total: the dollar amounts are multiplied by the rate instead. With the
                // same numbers, 50 × 7000 + 700000 + 140000 gives 1190000.
                label.setText("GUARANIES");
                double saldo = 0;
                if (combo1.getSelectedIndex() == 0) {
                    saldo = salantpos - salantneg;
                } else {
                    saldo = (salantpos - salantneg) * cotizacion;
                }
                monto = (dolar * cotizacion) + guarani + saldo;
            }
            txtTotal.setText(ut.cambDecimal(monto));
        } else {
            txtTotal.setText("");
        }
    }

    private void comboItemStateChanged(java.awt.event.ItemEvent evt) {
        cotizacion();
    }

    private void comboActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Selecting all the text on focus lets a new rate replace the old one with one keystroke.
     */
    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    /**
     * An empty field is reset to "0,00" before it is parsed and reformatted, so the field never
     * stays blank and the total is recomputed from the normalized value.
     */
    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCotizacion.getText().equals("")) {
            txtCotizacion.setText("0,00");
        }
        txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
        cotizacion();
    }

    /**
     * keyPressed fires before the typed character reaches the field, so this call still sees the
     * previous text. The keyReleased handler recomputes with the new text.
     */
    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        cotizacion();
    }

    /**
     * After each key the text is re-masked and the total recomputed, so the total follows the rate
     * as it is typed.
     */
    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
        cotizacion();
    }

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Each edit of the positive previous balance is re-masked and immediately reflected in the
     * total.
     */
    private void txtSaldoPositivoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSaldoPositivo.setText(ut.mascaraDecimal(txtSaldoPositivo.getText()));
        cotizacion();
    }

    /**
     * Each edit of the negative previous balance is re-masked and immediately reflected in the
     * total.
     */
    private void txtSaldoNegativoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSaldoNegativo.setText(ut.mascaraDecimal(txtSaldoNegativo.getText()));
        cotizacion();
    }

    /**
     * Changing the previous-balance currency switches which branch of cotizacion converts it, so
     * the total is recomputed.
     */
    private void combo1ItemStateChanged(java.awt.event.ItemEvent evt) {
        cotizacion();
    }

    private void combo1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtSaldoPositivoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtSaldoNegativoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Sends the balance code, row index, the total exactly as displayed, and the account currency
     * to FormBalance, then closes. The total goes as formatted text, so a blank total caused by a
     * rate of 0 is sent blank.
     */
    private void btnCargarActionPerformed(java.awt.event.ActionEvent evt) {
        FormBalance.pasarParaCargarEnTabla(codigobalance, filatabla, txtTotal.getText(), monedatabla);
        dispose();
    }

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtHastaOtrosActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void imprimir(int numventa) {
        try {
            DB.conecta();
            String sql = "SELECT g_moneda, g_nro as cod, g_fecha as fecha, g_monto as monto, tg_descripcion as descritipo, g_motivo as descri FROM gasto, tip_gasto WHERE g_tipgasto = tg_codigo and g_nro =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String[] datos = new String[6];
                datos[0] = DB.resultset.getInt("cod") + "";
                datos[1] = DB.resultset.getString("fecha");
                datos[2] = ut.cambDecimal(DB.resultset.getDouble("monto"));
                NtoLetras n = new NtoLetras();
                int moneda = DB.resultset.getInt("g_moneda");
                String detalmoneda = "";
                if (moneda == 1) {
                    detalmoneda = " GUARANIES";
                }
                if (moneda == 2) {
                    detalmoneda = " DOLARES AMEERICANOS";
                }
                datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(DB.resultset.getDouble("monto")))) + detalmoneda;
                datos[4] = DB.resultset.getString("descritipo");
                datos[5] = DB.resultset.getString("descri");
                ReportRecAdelanto r = new ReportRecAdelanto();
                r.runReportGastos(datos);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for other classes. It sets the date range on both tabs, takes the dollar selling
     * rate from DAOCotizacion.consultar() as the exchange rate, and runs buscar. It only works
     * after a constructor has created the static widgets, and it acts on the most recently built
     * dialog.
     */
    public static void buscarFecha(String desde, String hasta) {
        txtHastaGastos.setText(hasta);
        txtHastaOtros.setText(hasta);
        txtDesdeOtros.setValue(desde);
        txtDesdeGastos.setValue(desde);
        CotizacionVO cot = DAOCotizacion.consultar();
        txtCotizacion.setText(ut.cambDecimal(cot.getDolarventa()));
        buscar();
    }

    /**
     * Standalone launch in the non-balance mode (codigo 0). Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormSaldoGastosOtrosIngresosNew1 dialog = new FormSaldoGastosOtrosIngresosNew1(null, true, 0, 0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCargar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    /**
     * Widgets that other methods or classes must reach are public static. A second dialog built in
     * the same JVM reassigns them, and from then on the static methods act on the newer dialog.
     */
    public static javax.swing.JComboBox cmbMonedaGastos;
    public static javax.swing.JComboBox cmbMonedaOtros;
    private javax.swing.JComboBox cmbUsuario;
    public static javax.swing.JComboBox combo;
    public static javax.swing.JComboBox combo1;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    public static javax.swing.JLabel label;
    private javax.swing.JLabel labelEstado2;
    private javax.swing.JLabel labelEstado1;
    public static javax.swing.JTable tabla1;
    public static javax.swing.JTable tablaGastos;
    public static javax.swing.JTable tablaOtrosIngresos;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JFormattedTextField txtDesdeGastos;
    public static javax.swing.JFormattedTextField txtDesdeOtros;
    public static javax.swing.JLabel txtEgresosDolares;
    public static javax.swing.JLabel txtEgresosGuaranies;
    public static javax.swing.JFormattedTextField txtHastaGastos;
    public static javax.swing.JFormattedTextField txtHastaOtros;
    public static javax.swing.JLabel txtIngresosDolares;
    public static javax.swing.JLabel txtIngresosGuaranies;
    private javax.swing.JTextField txtMotivo;
    public static javax.swing.JLabel txtSaldoDolares;
    public static javax.swing.JLabel txtSaldoGuaranies;
    public static javax.swing.JTextField txtSaldoNegativo;
    public static javax.swing.JTextField txtSaldoPositivo;
    public static javax.swing.JTextField txtTotal;
}
