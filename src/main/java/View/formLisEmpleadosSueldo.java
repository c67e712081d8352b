/*
 * A modal Swing dialog that lists employees for a chosen month and year, with their salary net of
 * loans, advances and discounts, and prints that list through a JasperReports viewer. Pressing
 * BUSCAR runs busEmpleados, which queries employees filtered by the job and company combos. It
 * keeps only those for whom aunNo finds no payroll-settlement row in the selected month, and calls
 * buscarPrestamo, buscarAdelanto and buscarDescuento for each one. The results fill both the table
 * model and listatotal, which the print button later hands to runReport. Every date range is built
 * from txtMes, txtAno, meslargo and diaFin, so searching again after changing the month or year
 * recalculates everything.
 */
package View;

import Controler.DAOCotizacion;
import Controler.DAODeposito;

import Model.CotizacionVO;
import Model.DepositoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utLib;

import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JYearChooser;

import formularios.Liquidacion.FormLiquidacionSalarios;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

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

/**
 * Implements InterfaceSeguridad only through Login, which records the user id that is later passed
 * on to the settlement form opened by a double click on a row.
 */
public class formLisEmpleadosSueldo extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Stays 0 until Login is called; tablaMouseClicked forwards whatever value it holds at that
     * moment.
     */
    public int usuario = 0;

    /**
     * Only the numeric user id is kept; the login flag and the UsuarioVO argument are ignored.
     */
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        this.usuario = usuari;
    }
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    public static javax.swing.JComboBox cmbCargo;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbNumfuncionarios;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private JYearChooser txtAno;
    private JMonthChooser txtMes;

    public formLisEmpleadosSueldo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        addItemDeposito(0);
        cargarCombo();
    }

    /**
     * Each combo entry has the form "code - description", and busEmpleados splits it on " - " to
     * recover the code. The constructor passes 0, so only the else branch runs at startup, listing
     * every deposito row not marked deleted.
     */
    private void addItemDeposito(int cod) {
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        if (cod > 0) {
            // This branch orders by dep_nro and preselects the entry whose code equals cod.
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro asc");
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        lbTotal = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbNumfuncionarios = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbCargo = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        cmbDeposito = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtMes = new JMonthChooser();
        txtAno = new JYearChooser();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder model only exists until tabPopular installs modelo with the
        // real columns.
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
        ));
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 980, 310));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 400, 120, -1));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 400, 120, -1));

        lbTotal.setBackground(new java.awt.Color(102, 102, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 370, 190, 20));

        jLabel3.setText("NRO. FUNCIONARIOS");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 370, -1, -1));

        lbNumfuncionarios.setBackground(new java.awt.Color(102, 102, 255));
        lbNumfuncionarios.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumfuncionarios.setOpaque(true);
        jPanel1.add(lbNumfuncionarios, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 370, 110, 20));

        jLabel4.setText("TL PAGAR:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 370, 60, -1));

        jLabel2.setText("CARGO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, 50, 20));

        cmbCargo.setFont(new java.awt.Font("Tahoma", 0, 10));
        cmbCargo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbCargoItemStateChanged(evt);
            }
        });
        cmbCargo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbCargoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCargoFocusLost(evt);
            }
        });
        cmbCargo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbCargoMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbCargoMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbCargoMousePressed(evt);
            }
        });
        cmbCargo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCargoActionPerformed(evt);
            }
        });
        cmbCargo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCargoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, 180, 20));

        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 20, 90, -1));

        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 20, 240, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("EMPRESA:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 20, 80, 20));

        jLabel1.setText("MES DE LIQUIDACION:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 130, 20));
        jPanel1.add(txtMes, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 107, 20));
        jPanel1.add(txtAno, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, 56, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1000, 430));

        setSize(new java.awt.Dimension(1040, 484));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * listatotal is null until the first search completes. After a search that finds no one it is
     * an empty list, and the report is still filled, with zero detail rows.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (listatotal == null) {
            JOptionPane.showMessageDialog(null, "Debe buscar antes de imprimir");
            return;
        }
        // The total passed to the report is the label's already formatted text, not a recomputed
        // number.
        runReport(listatotal, lbTotal.getText());
    }

    private void cmbCargoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbCargoFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void cmbCargoFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void cmbCargoMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoMousePressed(java.awt.event.MouseEvent evt) {
    }

    private void cmbCargoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbCargoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * BUSCAR is the only action that rebuilds the table, listatotal and the two summary labels.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        busEmpleados();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Requires a double click and a non-empty table. The employee code is read from column 0
        // of the selected row, which is emp_nro.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            FormLiquidacionSalarios l = new FormLiquidacionSalarios(null, true);
            l.Login(usuario, true, null);
            String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            // The end day comes from diaFin, so February ends on the 29th in leap years.
            String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            // Data goes to the settlement form through its static pasarDatos after construction
            // and Login, and before show. The range covers the whole selected month, for example
            // 01/04/yyyy to 30/04/yyyy for April.
            FormLiquidacionSalarios.pasarDatos(cod, desde, hasta);
            l.show();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_F1 && tabla.getRowCount() > 0) {
        }

    }

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Standalone launcher: closing this dialog ends the JVM, unlike the Salir button, which only
     * disposes the dialog.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                formLisEmpleadosSueldo dialog = new formLisEmpleadosSueldo(null, true);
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
     * Holds the rows shown in the table. busEmpleados clears it from the last row down and refills
     * it.
     */
    private TableModel modelo = new TableModel();
    /**
     * Raw query rows, six values each: code, ID number, full name, job, formatted salary, and
     * "company - company code".
     */
    private List<String[]> lista;
    /**
     * Ten-column rows exactly as displayed, in the order of col. Only rows that passed aunNo are
     * kept; this is the list the report prints.
     */
    private List<String[]> listatotal;
    private String[] col = {"CODIGO", "CEDULA", "NOMBRE Y APELLIDO", "CARGO", "SUELDO", "PRESTAMO", "ADELANTO", "DESCUENTO", "TOTAL COBRAR", "EMPRESA"};
    private utLib ut = new utLib();

    /**
     * Sets preferred widths for the first four columns only; the remaining six keep the table's
     * default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);

    }

    /**
     * Two passes: first it reads every matching employee into lista, then for each one still
     * unsettled in the chosen month it computes the deductions and net amount. Any exception in
     * the first part shows a generic error, and the table stays partly or fully empty.
     */
    private void busEmpleados() {
        // Rows are removed from the end backwards so that removing a row never shifts the index of
        // one still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            double total = 0;
            int i = 0;
            Connection con = Conexion.conectar();
            // The emp_borrado = 0 condition also drops deposito rows that have no matching
            // employee, since a null emp_borrado fails the comparison; in practice each result row
            // is an employee.
            String sql = "select dep_descripcion as empresa, emp_empresa, emp_nro, emp_numced,emp_nombre, emp_apelli, emp_tele1, emp_domicilio, emp_cargo,"
                    + "emp_sueldo, emp_fechaingre AS fecha from empleado full outer join deposito on emp_empresa = dep_nro where emp_borrado = 0";
            String cargo = null;
            // The job is bound as parameter 1. It is the only placeholder, so setString(1, ...) is
            // needed only when this filter is on.
            if (cmbCargo.getSelectedIndex() > 0) {
                cargo = cmbCargo.getSelectedItem().toString();
                sql += " and emp_cargo = ?";
            }
            // The company code is the text before " - " in the combo entry, e.g. "3 - Central"
            // gives 3, appended directly to the query.
            if (cmbDeposito.getSelectedIndex() > 0) {
                String depo[] = cmbDeposito.getSelectedItem().toString().split(" - ");
                sql += " and emp_empresa = " + depo[0];
            }
            sql += " ORDER BY emp_nro";
            PreparedStatement ps = con.prepareStatement(sql);
            if (cargo != null) {
                ps.setString(1, cargo);
            }
            ResultSet rs = ps.executeQuery();
            lista = new ArrayList<>();
            while (rs.next()) {
                // The array is sized 8, but only indexes 0 to 5 are filled and read later.
                String[] clien = new String[8];
                clien[0] = rs.getInt("emp_nro") + "";
                clien[1] = ut.trim(rs.getString("emp_numced"));
                clien[2] = ut.trim(rs.getString("emp_nombre")).toUpperCase() + " " + ut.trim(rs.getString("emp_apelli")).toUpperCase();
                clien[3] = ut.trim(rs.getString("emp_cargo")).toUpperCase();
                clien[4] = ut.cambDecimal(rs.getDouble("emp_sueldo"));
                // Description first, then the code, e.g. "Central - 3"; this string becomes the
                // EMPRESA column unchanged.
                clien[5] = rs.getString("empresa") + " - " + rs.getInt("emp_empresa");

                lista.add(clien);
                // i counts every row the query returned, including those later left out by aunNo;
                // this count is what lbNumfuncionarios shows.
                i++;
            }

            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }

            // A new list is created on each search, so printing always reflects the last search,
            // not earlier ones.
            listatotal = new ArrayList<>();
            for (int j = 0; j < lista.size(); j++) {
                String[] get = lista.get(j);
                // aunNo returns true only when no settlement row exists for this employee in the
                // chosen month; it also returns false on a query error, which drops the employee.
                if (aunNo(get[0])) {
                    // Loans are matched on the ID-number column (get[1]), while advances and
                    // discounts are matched on the employee code (get[0]).
                    double prestamo = buscarPrestamo(get[1].trim());
                    double adelanto = buscarAdelanto(get[0].trim());
                    double descuento = buscarDescuento(get[0].trim());
                    // The net amount is the salary text parsed back with ut.cambNumero minus the
                    // three deductions. For example, 2,000,000 - 300,000 - 200,000 - 0 = 1,500,000
                    // in the TOTAL COBRAR column.
                    String[] clien = {get[0], get[1], get[2], get[3], get[4],
                        ut.cambDecimal(prestamo), ut.cambDecimal(adelanto), ut.cambDecimal(descuento), ut.cambDecimal(ut.cambNumero(get[4]) - prestamo - adelanto - descuento), get[5]};
                    modelo.addRow(clien);
                    listatotal.add(clien);
                    // This recomputes the same net value as the row, so the label total equals the
                    // sum of the TOTAL COBRAR column for the rows shown.
                    total += ut.cambNumero(get[4]) - prestamo - adelanto - descuento;
                }
            }

            lbTotal.setText(ut.cambDecimal(total));
            lbNumfuncionarios.setText(String.valueOf(i));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleados");
            e.printStackTrace();
        }

    }

    /**
     * Sums advances of type 0 for one employee within the selected month that are neither settled
     * nor flagged ad_estacomocuenta. It runs one query per currency code, and a failed query
     * leaves that part at 0 without stopping the other.
     */
    private double buscarAdelanto(String codemp) {
        double montodolaradelanto = 0, montoguaraniadelanto = 0;
        double retornar = 0;
        // The exchange rate is read once per call and used to convert currency-code-2 amounts in
        // the final line.
        CotizacionVO cot = DAOCotizacion.consultar();
        try {
            String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            DB.conecta();
            String sql = "select sum(ad_monto) as monto "
                    + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                    + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') " + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') "
                    + "  and ad_tipo = 0 " + " and ad_empleado = " + codemp + " and ad_moneda = 2 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                    + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
            // The group by can return several rows; the loop adds up every returned sum, and no
            // rows gives 0.
            DB.executeSQLQuery(sql);
            double montodolar = 0;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("monto");
            }
            montodolaradelanto = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            DB.conecta();
            String sql = "select sum(ad_monto) as monto "
                    + " from adelanto left join empleado on emp_nro= ad_empleado left join usuario on us_nro = ad_usuario "
                    + " where ad_borrado = 0 and to_timestamp(ad_fecha, 'dd/MM/yyyy') " + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') "
                    + "  and ad_tipo = 0 " + " and ad_empleado = " + codemp + " and ad_moneda = 1 and ad_estacomocuenta=0 AND ad_liquidado=0 "
                    + " group by emp_numced, emp_nombre, emp_apelli, emp_comisionista, ad_empleado, emp_sueldo";
            DB.executeSQLQuery(sql);
            double monto = 0;
            while (DB.resultset.next()) {
                monto += DB.resultset.getDouble("monto");
            }
            montoguaraniadelanto = monto;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code-1 amounts are added as they are, code-2 amounts are multiplied by getDolarcompra.
        // For example, 100,000 + 7,000 × 50 = 450,000.
        retornar = montoguaraniadelanto + (cot.getDolarcompra() * montodolaradelanto);
        return retornar;
    }
    // último día de cada mes (índice 1-12)
    private String[] mes = {"0", "31", "28", "31", "30", "31", "30", "31", "31", "30", "31", "30", "31"};
    // número de mes con dos dígitos (índice 1-12)
    private String[] meslargo = {"0", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    /**
     * Turns the 0-based month from txtMes into 1 to 12 to index mes. For example, month index 3
     * gives m = 4 and "30".
     */
    private String diaFin() {
        int m = txtMes.getMonth() + 1;
        if (m == 2 && new java.util.GregorianCalendar().isLeapYear(txtAno.getYear())) {
            return "29";
        }
        return mes[m];
    }

    /**
     * Same structure as buscarAdelanto but over the descuentos table: open (estado 0), not
     * deleted, dated within the selected month, for one employee. It returns code-1 totals plus
     * code-2 totals times the exchange rate.
     */
    private double buscarDescuento(String codemp) {
        double montodolardescuento = 0, montoguaranidescuento = 0;
        double retornar = 0;
        CotizacionVO cot = DAOCotizacion.consultar();
        try {
            String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            DB.conecta();
            // Grouping by monto yields one row per distinct amount, each holding that amount's
            // subtotal, so the loop adds them to get the full total. Amounts 50,000, 50,000 and
            // 20,000 come back as 100,000 and 20,000, totalling 120,000.
            String sql = " SELECT  sum(monto) as guaranies"
                    + " FROM descuentos"
                    + " where estado = 0 and borrado = 0"
                    + " and to_timestamp(fecha, 'dd/MM/yyyy') " + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy')"
                    + " AND   empleado = " + codemp + " and moneda = 1"
                    + " group by monto ";
            DB.executeSQLQuery(sql);
            double monto = 0;
            while (DB.resultset.next()) {
                monto += DB.resultset.getDouble("guaranies");
            }
            montoguaranidescuento = monto;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
            DB.conecta();
            String sql = " SELECT  sum(monto) as guaranies"
                    + " FROM descuentos"
                    + " where estado = 0 and borrado = 0 "
                    + "   and to_timestamp(fecha, 'dd/MM/yyyy') "
                    + " between to_timestamp('" + desde + "', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy')"
                    + " AND   empleado = " + codemp + " and moneda = 2"
                    + " group by monto ";
            DB.executeSQLQuery(sql);
            double montodolar = 0;
            while (DB.resultset.next()) {
                montodolar += DB.resultset.getDouble("guaranies");
            }
            montodolardescuento = montodolar;
        } catch (Exception e) {
            e.printStackTrace();
        }
        retornar = montoguaranidescuento + (cot.getDolarcompra() * montodolardescuento);
        return retornar;
    }

    /**
     * Adds up the unpaid remainder (total installment minus amount already delivered) of credit
     * installments due from a fixed start date up to the last day of the selected month.
     * Installments overdue from earlier months are therefore included too.
     */
    private double buscarPrestamo(String codemp) {
        double totprestamosdolar = 0, totprestamosguarani = 0;
        double retornar = 0;
        CotizacionVO cot = DAOCotizacion.consultar();
        // desde is built but not used in either query; only hasta bounds the due dates.
        String desde = "01/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
        String hasta = diaFin() + "/" + meslargo[txtMes.getMonth() + 1] + "/" + txtAno.getYear();
        try {
            Connection con = Conexion.conectar();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between"
                    + " to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and vcta_cliente = ?"
                    + " and vcta_liquidado = 0 and venc_borrado = 0 and venc_moneda = 2 and venc_cancelado = 0 ";

            PreparedStatement ps = con.prepareStatement(sql4);
            // The employee's ID number is bound to vcta_cliente, so loans are looked up by the
            // person and not by employee code.
            ps.setString(1, codemp);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Each unpaid installment adds vcta_totcuota minus vcta_entrega. A 500 installment
                // with 200 already paid adds 300.
                totprestamosdolar += (rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega"));
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        }

        try {
            Connection con = Conexion.conectar();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between"
                    + " to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + hasta + "', 'dd/MM/yyyy') and vcta_cliente = ?"
                    + " and vcta_liquidado = 0 and venc_borrado = 0 and venc_moneda = 1";

            PreparedStatement ps = con.prepareStatement(sql4);
            ps.setString(1, codemp);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                totprestamosguarani += (rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega"));
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        }

        // Combined like the other lookups: code-1 totals plus code-2 totals converted with
        // getDolarcompra.
        retornar = totprestamosguarani + (cot.getDolarcompra() * totprestamosdolar);
        return retornar;
    }

    /**
     * The text in total goes to the report as the "total" parameter. A missing report file, or
     * one that fails to load, ends only this report.
     */
    public void runReport(final List<String[]> list, String total) {

        try {
            URL master = this.getClass().getResource("/reportes/reportlisempleadosS.jasper");
            if (master == null) {
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                e.printStackTrace();
                return;
            }
            // The raw Map matches the parameter type of JasperFillManager.fillReport; "total" is
            // the only key set.
            final Map parametro = new HashMap();
            parametro.put("total", total);

            // An anonymous data source that walks list in order. inddet starts at -1 so that the
            // first next() moves to row 0.
            JRDataSource data = new JRDataSource() {
                private int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // The pre-increment returns true for indexes 0 to size-1. An empty list
                    // returns false right away, giving a report with no detail rows.
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // field1 to field9 map to indexes 0 to 8 of each row, so the EMPRESA value at
                    // index 9 never reaches the report. Any other field name gets null.
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = list.get(inddet)[8];
                    }
                    
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVM");
            // Excluding the viewer from application modality keeps it usable while this modal
            // dialog stays open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            j.printStackTrace();
        }
    }

    private void cargarCombo() {
        try {
            cmbCargo.removeAllItems();
            DB.conecta();
            String sql = "SELECT emp_cargo AS cargo FROM empleado " + " WHERE emp_cargo <> '1' GROUP BY emp_cargo ORDER BY emp_cargo";
            DB.executeSQLQuery(sql);
            cmbCargo.addItem("TODOS");
            while (DB.resultset.next()) {
                cmbCargo.addItem(DB.resultset.getString("cargo"));
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like runReport but loads a different compiled report, passes no parameters, and maps
     * only field1 to field7, meaning indexes 0 to 6 of each row.
     */
    public void runReportAguinaldo(final List<String[]> list) {

        try {
            URL master = this.getClass().getResource("/reportes/reportlisempleadosAguinaldos.jasper");
            if (master == null) {
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                e.printStackTrace();
                return;
            }
            final Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                private int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            j.printStackTrace();
        }
    }

    /**
     * Settlement dates are read as dd/MM/yyyy text. Characters 4 to 5 give the month and 7 to 10
     * the year; for example, "15/04/yyyy" yields "04".
     */
    private boolean aunNo(String emp) {
        boolean volver = false;
        //---- si no esta en liquidacion la fecha ok sino ir al otro!
        try {
            DB.conecta();
            // A match requires either the start or the end month to equal the selected month, and
            // the end year to equal the selected year.
            String sq = "SELECT lie_empleado FROM liquidacion_empleado where (substring(lie_desde FROM 4 FOR 2) = '" + meslargo[txtMes.getMonth() + 1] + "' or substring(lie_hasta FROM 4 FOR 2) = '" + meslargo[txtMes.getMonth() + 1] + "') and substring(lie_hasta FROM 7 FOR 4) = '" + txtAno.getYear() + "' and lie_empleado=" + emp;
            System.out.println("sq->" + sq);
            DB.executeSQLQuery(sq);

            // Any returned row means the employee already has a settlement in that month, so the
            // method returns false and busEmpleados leaves the employee out.
            if (DB.resultset.next()) {
                volver = false;
            } else {
                volver = true;
            }
            DB.desconecta();
        } catch (Exception e) {
            // On an exception, volver keeps its initial false and DB.desconecta is skipped.
            e.printStackTrace();
        }
        return volver;
    }

}
