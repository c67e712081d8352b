/*
 * Shows a searchable history of vehicle credit sales flagged as chapa, filtered by chassis text,
 * and opens related forms from the result table. A chassis comes in either by typing it and
 * pressing Enter or by picking it in FBuscaVehiculos through the F3 button. Both paths fill the
 * read-only detail field from DAOVehiculo.busca1 and then click the search button, which runs
 * busCuota. busCuota queries the database through the static DB helper, works out a status and
 * several money columns for each row, and fills the non-editable model modelo that tabPopular
 * attaches to the table. From a selected row, F5 opens FormCobroCred for the client, and a double
 * click opens FormGastoChapa for that sale, each receiving the user number stored by Login.
 */
package formularios.Caja;

import Controler.DAOVehiculo;

import Model.UsuarioVO;
import Model.VehiculoVO;

import Util.HintTextFieldUI;
import Util.InterfaceSeguridad;
import Util.utGen;

import View.FBuscaVehiculos;
import View.FormCobroCred;

import formularios.FormGastoChapa;
import formularios.FormClimorosoCedulaVerde1;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

public class HistoricoChapa extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Field initializers (modelo, ut, usuario) run before this body, so modelo already exists when
     * tabPopular installs it. initComponents must come first because tabPopular uses the table it
     * creates.
     */
    public HistoricoChapa(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
         tabPopular();
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        txtChasis = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton3 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        txtChasis.setUI(new HintTextFieldUI("CHASIS", false));
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        txtChasis.setUI(new HintTextFieldUI("CHASIS", false));

        // The detail field is disabled so it only shows the vehicle description; black disabled
        // text keeps it readable.
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDetalle.setEnabled(false);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("F3");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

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

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton3.setText("SALIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // The label states the two table shortcuts handled by tablaKeyPressed (F5) and
        // tablaMouseClicked (double click).
        jLabel1.setText("F5 - VER CUENTA  -- DOBLE CLICK VER GASTOS");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtDetalle)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 714, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 427, Short.MAX_VALUE)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtChasis, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtDetalle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addContainerGap(24, Short.MAX_VALUE))
        );

        setSize(new java.awt.Dimension(1310, 451));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         busCuota();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // show() on the modal picker blocks until it closes, so fv.codigo is read only after the
        // user has chosen or cancelled; an empty code leaves the form unchanged.
        FBuscaVehiculos fv = new FBuscaVehiculos(this, true);
        fv.show();

        if (fv.codigo.length() > 0) {
            txtChasis.setText(fv.codigo);
            VehiculoVO ve = DAOVehiculo.busca1(txtChasis.getText());
            // A vehicle counts as found only when busca1 returns an object whose codigo is
            // positive; otherwise neither the detail field nor the table is touched.
            if (ve != null && ve.getCodigo() > 0) {
                try {
                    // If trimming fails, for example on a null detail, the catch sets the
                    // untrimmed value instead.
                    txtDetalle.setText(ve.getVe_detprod().getDetalle().trim());
                } catch (Exception e) {
                    txtDetalle.setText(ve.getVe_detprod().getDetalle());
                }
                // doClick goes through jButton1's listener, so the search runs exactly as if
                // BUSCAR had been pressed.
                jButton1.doClick();
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        // Only Enter triggers the lookup; other keys just edit the chassis text.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            VehiculoVO ve = DAOVehiculo.busca1(txtChasis.getText());
        if (ve != null && ve.getCodigo() > 0) {

                    try {
                    txtDetalle.setText(ve.getVe_detprod().getDetalle().trim());    
                    } catch (Exception e) {
                    txtDetalle.setText(ve.getVe_detprod().getDetalle());
                    }
                jButton1.doClick();
                
            }else txtDetalle.setText("");

        }
    }//GEN-LAST:event_txtChasisKeyPressed

    /**
     * Set by Login and passed on to FormCobroCred and FormGastoChapa; it stays 0 if Login is never
     * called.
     */
    public int usuario = 0;
    
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        //        EVENTO TECLA F5 PARA ABRIR CUENTA CORRIENTE
        if (evt.getKeyCode() == KeyEvent.VK_F5 && tabla.getSelectedRow() >= 0) {
            // Column 2 holds "cedula - nombre apellido" as built in busCuota, so splitting on " -
            // " leaves the client ID in cod[0]; for example "4567 - NOMBRE APELLIDO" gives "4567".
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().split(" - ");
            FormCobroCred cobro = new FormCobroCred(null, true);
            // The account form is logged in with this dialog's user before the client is loaded
            // and its buttons are set, and only then is it shown.
            cobro.Login(usuario, true, null);
            cobro.buscaCliente2(cod[0]);
            cobro.habilitarDesabilitarBotones();
            cobro.show();

        }
    }//GEN-LAST:event_tablaKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
       // Runs only on a double click with at least one row loaded; column indices 0, 1, 2 and 10
       // are CODIGO, CHASIS, CLIENTE and MONEDA in modelo.
       if(evt.getClickCount()==2 && tabla.getRowCount()>0){     
        
        try {
        
        // The String casts work because busCuota stores codigo as text (codigo + "") and the other
        // columns as strings.
        String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
        String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 10);
        String CLIENTE = (String)tabla.getValueAt(tabla.getSelectedRow(), 2);
        // Any exception thrown while reading the row, parsing the code or building the gasto form
        // is caught and ignored, so in that case no form opens and no message appears.
        FormGastoChapa dialog = new FormGastoChapa(null, true,0,usuario);
        dialog.txtCliente.setText("CLIENTE: "+CLIENTE.trim()+" --  CHASIS: "+chasis);        
        // The currency text from column 10 is trimmed and then converted back through
        // FormClimorosoCedulaVerde1.monedaString before it is passed on.
        dialog.pasarChapa(Integer.parseInt(cod), FormClimorosoCedulaVerde1.monedaString(moneda.trim()),chasis);
        dialog.setVisible(true);
         } catch (Exception e) {

        }
           
       }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Formats the money columns (cambDecimal) and converts the gasto of dollar sales
     * (aCambioCompra) inside busCuota.
     */
    private utGen ut = new utGen();
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtDetalle;
    // End of variables declaration//GEN-END:variables

    private void busCuota() {

        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        // DB keeps one shared connection and result set; the finally block disconnects even when
        // the query or row reading fails.
        DB.conecta();
        try {

            // The comma joins to clientes and vencuota with the WHERE conditions act as inner
            // joins, so every matching vencuota row for a credit produces its own table row. Only
            // sales with venc_chapa = 1 are listed. saldo is computed in SQL as total minus
            // entrega, and moneda is a name mapped from codes 1 to 5.
            String sql = "SELECT "
                    + "venc_borrado,"
                    + " venc_costo as costo,"
                    + " venc_desistiochapa " 
                    + ","+ " venc_cancelado,"
                    + " venc_desactivado,"
                    + " venc_anulacion || ' ' || venc_desistiodetalle as observacion, "
                    + "" + " vcta_fechaultpago, "
                    + "  venc_entretot AS venc_inientrega"
                    + "," + " venc_tipo as tipo,"
                    + " venc_nro as codigo,"
                    + " venc_chasis as chasis "
                    + ", venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli"
                    + " as cliente "
                    + ", trim(cli_tel) as telefono, "
                    + " venc_fecha as fecha,"
                    + " venc_montoventa as montoventa,"
                    + " venc_totalc AS total,"
                    + " venc_entretot as entrega, "
                    + " venc_gasto as gasto,"
                    + " venc_totalc - venc_entretot as saldo, "
                    + "( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda "
                    + " FROM ventacre "
                    + "full outer join presupuestochapa on venc_chasis = prc_chasis and prc_borrado = 0"
                    + ", clientes, vencuota "
                    + " WHERE cli_cedula=venc_cliente and vcta_nrocredito = venc_nro AND venc_chapa = 1 "
                    + " ";

                 // comillas duplicadas para que el texto no cierre el literal SQL
                 sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'"); 

            // Ordering by venc_nro keeps all rows of one credit together and in credit-number
            // order.
            sql = sql
                    + " ORDER BY venc_nro ";

            // Prints the final query to standard output.
            System.out.println(sql);

            DB.executeSQLQuery(sql);

            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            double entregaguarani = 0;
            double entregadolar = 0;

            int cant = 0;
            // Each result row becomes one table row; the table is filled in the order the query
            // returns rows.
            while (DB.resultset.next()) {

                cant++;
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String telefono = DB.resultset.getString("telefono");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                String observacion = DB.resultset.getString("observacion");
                String estado = "";
                int borrado = DB.resultset.getInt("venc_borrado");
                int desistiochapa = DB.resultset.getInt("venc_desistiochapa");
                int cancelado = DB.resultset.getInt("venc_cancelado");
                int desactivado = DB.resultset.getInt("venc_desactivado");
                  // The checks run in order and later matches overwrite earlier ones, so the
                  // borrado flags win over cancelado. For example, cancelado=1, borrado=1 and
                  // desistiochapa=1 ends as DESISTIO. With cancelado=0, borrado=0 and
                  // desactivado=3, no branch matches and estado stays empty.
                  if(cancelado==0 && desactivado==0){
                    estado = "ACTIVO";
                }
                 if(cancelado==0 && desactivado==1){
                    estado = "RECUPERACION";
                }
                 if(cancelado==0 && desactivado==2){
                    estado = "PERDIDA";
                }
                 if(cancelado==1){
                    estado = "CANCELADO";
                }
                 if(borrado==1 && desistiochapa==0){
                    estado = "ANULADO";
                }
                  if(borrado==1 && desistiochapa==1){
                    estado = "DESISTIO";
                }
                double total = DB.resultset.getDouble("total");
                double costo = DB.resultset.getDouble("costo");
                double gasto = DB.resultset.getDouble("gasto");
                // Only for dollar sales is gasto passed through aCambioCompra with 1 before it
                // feeds the gasto, pending-cost and ganancia columns.
                if (moneda.equals("DOLARES")) {
                    gasto = ut.aCambioCompra(gasto, 1);
                }

                DB.resultset.getDouble("venc_inientrega");
                String vcta_fechaultpago = DB.resultset.getString("vcta_fechaultpago");

                // The 19 values line up by position with modelo's 19 columns. Because saldo is
                // total minus entrega, total - saldo yields the delivered amount again: total
                // 10000 and entrega 3000 give saldo 7000, and the ENTREGA INICIAL column shows
                // 3000. Similarly, costo 8000 and gasto 5000 show 3000 still to pay and a ganancia
                // of 5000.
                Object[] datos = {
                    codigo + "",
                    chasis,
                    cliente,
                    telefono,
                    observacion,
                    estado,
                    tipo,                
                    ut.cambDecimal(montoventa),
                    ut.cambDecimal(saldo),//CLIENTE DEBE
                    fecha,
                    moneda,
                    ut.cambDecimal(total),//PRECIO VENTA TOTAL
                    ut.cambDecimal(costo),//PRECIO COSTO
                    ut.cambDecimal(gasto),//TOTAL GASTOS PAGADOS
                    ut.cambDecimal(costo-gasto),//FALTA PAGAR POR COSTO
                    ut.cambDecimal(total - gasto),//GANANCIA                    
                    ut.cambDecimal(total-saldo), // ENTREGA INICIAL
                    vcta_fechaultpago, 
                    0,
                };
                // Rows are appended one at a time as they are read, which is why a failure midway
                // leaves a partial table.
                modelo.addRow(datos);
            }

        } catch (Exception e) {
            // Errors are printed and shown to the user, and the table keeps whatever rows were
            // added before the failure.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        } finally {
            // Runs on both success and failure, so the shared connection is always released after
            // each search.
            DB.desconecta();
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the Swing event thread for a standalone run with no parent window.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                HistoricoChapa dialog = new HistoricoChapa(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        // Closing the window ends the whole JVM here, unlike the normal
                        // DISPOSE_ON_CLOSE behaviour when the dialog is opened from another form.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * The column order is fixed: busCuota writes rows and the table handlers read cells by
     * position. Adding or moving a column means updating datos and the indices used in
     * tablaKeyPressed and tablaMouseClicked.
     */
    DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{
                "CODIGO",
                "CHASIS", 
                "CLIENTE", 
                "TELEFONO", 
                "OBSERVACION",
                "ESTADO", 
                "TIPO", 
                "MONTO DE VENTA DEL VEHICULO", 
                "CLIENTE DEBE", 
                "FECHA", 
                "MONEDA", 
                "TOT. PRECIO VENTA", 
                "TOT. PRECIO COSTO", 
                "TOT. GASTOS PAGADOS DEL COSTO", 
                "FALTA PAGAR POR EL COSTO",  
                "GANANCIA",             
                "ENTREGA INICIAL",  
                "ULTIMO PAGO",
                "MONTO PAGAR",

            }) {

        // Every column is declared as String, so the table renders values as text. The money
        // columns already arrive formatted by cambDecimal.
        Class[] types = new Class[]{
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // No cell can be edited, so clicks and key presses only select rows for the F5 and
        // double-click actions.
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    private void tabPopular() {
        tabla.setModel(modelo);
        // Column reordering is turned off so that the view column indices used by getValueAt stay
        // equal to the model positions the handlers expect.
        tabla.getTableHeader().setReorderingAllowed(false);
        String[] dat = {"CODIGO", "CHASIS", "CLIENTE", "OBSERVACION", "ESTADO", "TIPO", "MONTO DE VENTA DEL VEHICULO", "CLIENTE DEBE", "FECHA", "MONEDA", "TOT. PRECIO VENTA", "TOT. PRECIO COSTO", "TOTAL GASTOS PAGADOS DEL COSTO", "FALTA PAGAR POR EL COSTO" ,"GANANCIA",  "ENTREGA INICIAL", "ULTIMO PAGO", "SALDO PAGAR GESTORIA" , "MONTO PAGAR",  };
        tabla.setRowHeight(20);
    }

    /**
     * Only the user number is stored; the login flag and the UsuarioVO argument are not used here.
     */
    public void Login(int usuari, boolean login, UsuarioVO usua) {
         usuario=usuari;
    }
}
