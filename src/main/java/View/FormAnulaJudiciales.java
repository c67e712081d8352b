/*
 * A modal dialog that lists one client's unpaid, non-deleted judiciales records and annuls the
 * record the user selects, along with the rows linked to it. The constructor builds the widgets
 * and sets the table's seven columns, then loads rows for the client from the database. Confirming
 * calls anula, which reads the codes in the selected row's columns 0, 5 and 6. It then runs
 * updates on judiciales, vencuota and ventacre, and on gasto and ingresoegreso when the gasto code
 * is positive, stopping at the first update that fails. The user code that Login stores is written
 * into the usuariosct columns and stays 0 if Login is never called.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormAnulaJudiciales extends JDialog implements InterfaceSeguridad {

    private JButton btnConfirmar;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JTextArea txtMotivo;

    /**
     * Both tablaPopular and creaFilas read the client value, so it is assigned before they run.
     * tablaPopular must run before creaFilas so the model already has the seven columns that the
     * new rows fill.
     */
    public FormAnulaJudiciales(JDialog parent, boolean modal, String cliente) {
        super(parent, modal);
        initComponents();

        this.cliente = cliente;
        txtMotivo.requestFocus();
        
        tablaPopular();
        creaFilas();

        this.cliente = cliente;
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane2 = new JScrollPane();
        txtMotivo = new JTextArea();
        btnConfirmar = new JButton();
        jLabel2 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        // These four placeholder columns are dropped when tablaPopular resets the model's data
        // vector.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 40, 660, 180));

        txtMotivo.setColumns(20);
        txtMotivo.setRows(5);
        jScrollPane2.setViewportView(txtMotivo);

        jPanel1.add(jScrollPane2, new AbsoluteConstraints(10, 240, 370, 60));

        btnConfirmar.setText("F5 CONFIRMAR");
        // The button is the only route into anula shown here.
        btnConfirmar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        jPanel1.add(btnConfirmar, new AbsoluteConstraints(390, 240, 220, 60));

        jLabel2.setBackground(new Color(51, 51, 255));
        jLabel2.setFont(new Font("Tahoma", 1, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("ANULACIONES JUDICIALES");
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new AbsoluteConstraints(220, 10, 258, 26));

        getContentPane().add(jPanel1, new AbsoluteConstraints(10, 10, 680, 350));

        setSize(new Dimension(714, 409));
        setLocationRelativeTo(null);
    }

    private void btnConfirmarActionPerformed(ActionEvent evt) {
        anula();
    }

    /**
     * Opens the dialog for client "0" without Login, so usuario stays 0, and closing the window
     * ends the JVM.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormAnulaJudiciales dialog = new FormAnulaJudiciales(null, true, "0");
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * The field initializer runs before the constructor body, which then replaces this value with
     * its argument.
     */
    private String cliente = "393";
    private utLib ut = new utLib();
    /**
     * Set only through Login and copied into the usuariosct and ie_usuarioelimina columns by
     * anula.
     */
    private int usuario = 0;

    private void tablaPopular() {

        DefaultTableModel temp = (DefaultTableModel) jTable1.getModel();
        String[] col = {"CODIGO", "FECHA Y HORA", "MOTIVO", "MONTO", "CHASIS", "CODIGO GASTO", "CODIGO CREDITO"};
        // Passing null rows clears every existing row and installs the column names. anula depends
        // on their indices: 0 is CODIGO, 5 is CODIGO GASTO and 6 is CODIGO CREDITO.
        temp.setDataVector((Object[][]) null, col);

    }

    private void creaFilas() {
        
        try {
            
            DB.conecta();
            // The query takes only records that are neither deleted nor paid. The left join keeps
            // records whose user has no match, and the client text is escaped by textoSQL before
            // it is embedded.
            String sql = "select ju_nro,ju_fecha, ju_hora, ju_monto, ju_tipoperacion, us_nombre, ju_motivo, ju_chasis, ju_codigogasto, ju_idcre from judiciales "
                    + "left join usuario on ju_usuario=us_nro where ju_borrado = 0 and ju_pagado=0 and ju_cliente='" + textoSQL(cliente) + "'";
            
             DB.executeSQLQuery(sql);
             
             while(DB.resultset.next()){
                 
                 String motivo = DB.resultset.getString("ju_motivo");
                 
                 DefaultTableModel temp = (DefaultTableModel) jTable1.getModel();
                 // Numeric codes are stored as strings, and anula turns them back into numbers
                 // with Integer.parseInt. A NULL ju_codigogasto or ju_idcre reads as 0 through
                 // getInt, so the row shows "0", and anula then skips the gasto updates.
                 Object[] nuevo = {
                    String.valueOf(DB.resultset.getInt("ju_nro")),
                    ut.trim(DB.resultset.getString("ju_fecha"))+" "+ut.trim(DB.resultset.getString("ju_hora")),
                    motivo,
                    ut.cambDecimal(DB.resultset.getDouble("ju_monto")),
                    ut.trim(DB.resultset.getString("ju_chasis")),
                    String.valueOf(DB.resultset.getInt("ju_codigogasto")),
                    String.valueOf(DB.resultset.getInt("ju_idcre"))
                };
                temp.addRow(nuevo);
                 
             }
            
        } catch (Exception e) {
            // A query error is shown to the user. The finally block still disconnects, so the
            // dialog opens with whatever rows were added before the error.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }

    /**
     * The checks run in this order: the table has rows, the motivo is non-empty, and a row is
     * selected. Only after all three pass does any update run.
     */
    private void anula() {

        if (jTable1.getRowCount() > 0) {            
            // Only the length is tested, so a motivo made only of spaces is accepted.
            if (txtMotivo.getText().length() > 0) {
                try {
                    
                    // The selected row's CODIGO column is parsed back to the judiciales number;
                    // with no selection nothing is updated and the user is asked to choose one.
                    if (jTable1.getSelectedRow() < 0) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta a anular");
                        return;
                    }
                    int codJudiciales = Integer.parseInt(String.valueOf(jTable1.getValueAt(jTable1.getSelectedRow(), 0)));
                    int codGasto = Integer.parseInt(String.valueOf(jTable1.getValueAt(jTable1.getSelectedRow(), 5)));
                    int codCredito = Integer.parseInt(String.valueOf(jTable1.getValueAt(jTable1.getSelectedRow(), 6)));
                    
                    // backslashes and quotes escaped so the text stays inside the SQL string literals
                    String motivo = textoSQL(txtMotivo.getText());
                    
                    // Marks the judiciales record as deleted and keeps the escaped motivo as its
                    // observation.
                    String updateJudiciales = "UPDATE judiciales SET ju_borrado=1, ju_observacion='"+motivo+"', "
                            + "usuariosct="+usuario+", maquinasct='"+ut.nombrePC()+"' WHERE ju_nro="+codJudiciales;
                    
                    if (!ut.executeSQLB2(updateJudiciales)) return;                    
                    
                    // This must run before saberMontoCuota, because that query ignores cuotas with
                    // vcta_borrado=1. The balance it returns therefore already excludes the cuotas
                    // annulled here.
                    String updateCuota = "UPDATE vencuota SET vcta_borrado=1, fechasct=now(), usuariosct="+usuario+", maquinasct='"+ut.nombrePC()+"' "
                            + "WHERE vcts_judiciales=1 and vcta_nrojudiciales="+codJudiciales;
                    
                    if (!ut.executeSQLB2(updateCuota)) return;                    
                    
                    // A zero result also covers the case where no cuota qualifies: SUM then yields
                    // NULL, which getDouble reads as 0. An exception inside saberMontoCuota also
                    // gives 0.
                    double monto = saberMontoCuota(codCredito);
                    
                    // For example, if the only cuota left has totcuota 500 and entrega 500, the
                    // balance is 0 and the whole credit is marked deleted with the motivo.
                    if(monto==0){
                        
                        String updaCre = "UPDATE ventacre SET venc_borrado=1, venc_anulacion='"+motivo+"' WHERE venc_nro = "+codCredito;
                        if (!ut.executeSQLB2(updaCre)) return;
                        
                    }else{
                        
                        // The totals are recomputed from every non-deleted cuota, paid or not. For
                        // example, cuotas of 300/100 and 200/0 give venc_totalc 500, venc_entretot
                        // 100 and venc_saldo 400.
                        String updCre = "UPDATE ventacre SET "
                                + "venc_totalc=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = "+codCredito+" and vcta_borrado=0), "
                                + "venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = "+codCredito+" and vcta_borrado=0), "
                                + "venc_saldo=(SELECT sum(vcta_totcuota - vcta_entrega) FROM vencuota where vcta_nrocredito = "+codCredito+" and vcta_borrado=0) "
                                + "WHERE venc_nro="+codCredito;
                        if (!ut.executeSQLB2(updCre)) return;
                    }
                    
                    
                    if (codGasto>0){
                        
                        String gasto = "UPDATE gasto SET g_borrado=1, fechasct=now(), usuariosct="+usuario+", maquinasct='"+ut.nombrePC()+"' WHERE g_nro="+codGasto;
                        String ingresoegreso = "UPDATE ingresoegreso SET ie_borrado=1, ie_fechaelimina='"+ut.fechaActual()+"', ie_maquinaelimina='"
                                + ""+ut.nombrePC()+"', ie_usuarioelimina="+usuario+", ie_motivoelimina='"+motivo+"' WHERE ie_origen='GASTO' AND ie_codoperacion="+codGasto;
                        
                        // The || short-circuits, so the ingresoegreso update runs only if the
                        // gasto update returned true.
                        if (!ut.executeSQLB2(gasto) || !ut.executeSQLB2(ingresoegreso)) return;
                    }                    
                    
                } catch (Exception e) {
                    // Parse errors from the table cells and SQL errors land here. The return keeps
                    // the dialog open, and any update that already ran stays applied.
                    JOptionPane.showMessageDialog(null, e.getMessage());
                    e.printStackTrace();
                    return;
                }                
                
                // Reached only when every update succeeded; a failed one has shown its error
                // and left the dialog open.
                dispose();
                
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar motivo de anulación");
                txtMotivo.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "No existen cuentas a anular");
        }
    }

    /**
     * Doubles each backslash and then doubles each single quote, so a'b becomes a''b and a\b
     * becomes a\\b. A null input returns null, which string concatenation writes as the text null.
     */
    private static String textoSQL(String texto) {
        if (texto == null) {
            return null;
        }
        return texto.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Only the code is kept. The login flag and usuarioVO are not used.
     */
    public void Login(int codigoUsuario, boolean login, UsuarioVO usuarioVO) {
        usuario = codigoUsuario;        
    }
    
    /**
     * Adds up (vcta_totcuota - vcta_entrega) over the credit's unpaid, non-deleted cuotas after
     * opening a connection. It returns 0 when there is no row, when the sum is NULL, or after an
     * exception, which is only printed.
     */
    public static double saberMontoCuota(int codigo) {
        
        double volver = 0;

        try {
            
            DB.conecta();        
            String sql = "SELECT  sum(vcta_totcuota - vcta_entrega) as monto FROM vencuota where vcta_nrocredito = "
                    + codigo + " and vcta_pagado=0 and vcta_borrado=0";
            
            DB.executeSQLQuery(sql);
            
            if(DB.resultset.next()){
                volver = DB.resultset.getDouble("monto");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return volver;
    }
}
