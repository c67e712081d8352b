package View;
import Controler.DAOPanControl;
import Controler.DAORecepcionhotel;
import Model.DetticketsVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.RecepcionhotelVO;
import Model.UsuarioVO;
import Util.ImpTicketSelect;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB1;

/**
 * This payment dialog shows totals and payment breakdowns in five currencies. It prints the motel
 * ticket for reception crednum.
 */
public class FormCobroCompleto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred{

     private JLabel lbMoneda1Cheque;
    private JLabel lbMoneda1Cobrado;
    private JLabel lbMoneda1Dbanco;
    private JLabel lbMoneda1Efectivo;
    private JLabel lbMoneda1Exonerado;
    private JLabel lbMoneda1Giro;
    private JLabel lbMoneda1Ncredito;
    private JLabel lbMoneda1Tcredito;
    private JLabel lbMoneda1Tdebito;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda1Vuelto;
    private JLabel lbMoneda2Cheque;
    private JLabel lbMoneda2Cobrado;
    private JLabel lbMoneda2Dbanco;
    private JLabel lbMoneda2Efectivo;
    private JLabel lbMoneda2Exonerado;
    private JLabel lbMoneda2Giro;
    private JLabel lbMoneda2Ncredito;
    private JLabel lbMoneda2Tcredito;
    private JLabel lbMoneda2Tdebito;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda2Vuelto;
    private JLabel lbMoneda3Cheque;
    private JLabel lbMoneda3Cobrado;
    private JLabel lbMoneda3Dbanco;
    private JLabel lbMoneda3Efectivo;
    private JLabel lbMoneda3Exonerado;
    private JLabel lbMoneda3Giro;
    private JLabel lbMoneda3Ncredito;
    private JLabel lbMoneda3Tcredito;
    private JLabel lbMoneda3Tdebito;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda3Vuelto;
    private JLabel lbMoneda4Cheque;
    private JLabel lbMoneda4Cobrado;
    private JLabel lbMoneda4Dbanco;
    private JLabel lbMoneda4Efectivo;
    private JLabel lbMoneda4Exonerado;
    private JLabel lbMoneda4Giro;
    private JLabel lbMoneda4Ncredito;
    private JLabel lbMoneda4Tcredito;
    private JLabel lbMoneda4Tdebito;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda4Vuelto;
    private JLabel lbMoneda5Cheque;
    private JLabel lbMoneda5Cobrado;
    private JLabel lbMoneda5Dbanco;
    private JLabel lbMoneda5Efectivo;
    private JLabel lbMoneda5Exonerado;
    private JLabel lbMoneda5Giro;
    private JLabel lbMoneda5Ncredito;
    private JLabel lbMoneda5Tcredito;
    private JLabel lbMoneda5Tdebito;
    private JLabel lbMoneda5Total;
    private JLabel lbMoneda5Vuelto;
 
    private PagoventaVO pago;
    private int crednum;
  
    private utGen ut = new utGen();
    private int usuario;
    /**
     * Both the control-panel settings and the parameters are read from the database when the
     * dialog object is created. Later changes to them are not seen until a new dialog is created.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private ParametroVO para = buscaPar();
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");

    /**
     * Slot 1 of every row of labels shows the currency chosen in the control panel (pc_moneda 0 to
     * 4). GUARANI moves into the slot that currency left free, and the other currencies keep their
     * usual places. For example, pc_moneda = 2 gives REAL, DOLAR, GUARANI, PESO, EURO.
     */
    private void cmbMoneda(){
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // The five blocks test the same value and at most one applies. Any other value leaves
            // all names empty, so the total labels read just "TOTAL ".
            if(conf.getPc_moneda()==0){
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==1){
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==2){
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==3){
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if(conf.getPc_moneda()==4){
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // All eleven label groups take the same order, so column N means the same currency
            // across total, collected, exempt, payment and change rows.
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
            
            lbMoneda1Cobrado.setText("TOTAL " + moneda1);
            lbMoneda2Cobrado.setText("TOTAL " + moneda2);
            lbMoneda3Cobrado.setText("TOTAL " + moneda3);
            lbMoneda4Cobrado.setText("TOTAL " + moneda4);
            lbMoneda5Cobrado.setText("TOTAL " + moneda5);
            
            lbMoneda1Exonerado.setText("TOTAL " + moneda1);
            lbMoneda2Exonerado.setText("TOTAL " + moneda2);
            lbMoneda3Exonerado.setText("TOTAL " + moneda3);
            lbMoneda4Exonerado.setText("TOTAL " + moneda4);
            lbMoneda5Exonerado.setText("TOTAL " + moneda5);
            
            lbMoneda1Efectivo.setText(moneda1);
            lbMoneda2Efectivo.setText(moneda2);
            lbMoneda3Efectivo.setText(moneda3);
            lbMoneda4Efectivo.setText(moneda4);
            lbMoneda5Efectivo.setText(moneda5);
            
            lbMoneda1Cheque.setText(moneda1);
            lbMoneda2Cheque.setText(moneda2);
            lbMoneda3Cheque.setText(moneda3);
            lbMoneda4Cheque.setText(moneda4);
            lbMoneda5Cheque.setText(moneda5);
            
            lbMoneda1Tcredito.setText(moneda1);
            lbMoneda2Tcredito.setText(moneda2);
            lbMoneda3Tcredito.setText(moneda3);
            lbMoneda4Tcredito.setText(moneda4);
            lbMoneda5Tcredito.setText(moneda5);
            
            lbMoneda1Tdebito.setText(moneda1);
            lbMoneda2Tdebito.setText(moneda2);
            lbMoneda3Tdebito.setText(moneda3);
            lbMoneda4Tdebito.setText(moneda4);
            lbMoneda5Tdebito.setText(moneda5);
            
            lbMoneda1Ncredito.setText(moneda1);
            lbMoneda2Ncredito.setText(moneda2);
            lbMoneda3Ncredito.setText(moneda3);
            lbMoneda4Ncredito.setText(moneda4);
            lbMoneda5Ncredito.setText(moneda5);
            
            lbMoneda1Giro.setText(moneda1);
            lbMoneda2Giro.setText(moneda2);
            lbMoneda3Giro.setText(moneda3);
            lbMoneda4Giro.setText(moneda4);
            lbMoneda5Giro.setText(moneda5);
            
            lbMoneda1Dbanco.setText(moneda1);
            lbMoneda2Dbanco.setText(moneda2);
            lbMoneda3Dbanco.setText(moneda3);
            lbMoneda4Dbanco.setText(moneda4);
            lbMoneda5Dbanco.setText(moneda5);
            
            lbMoneda1Vuelto.setText(moneda1);
            lbMoneda2Vuelto.setText(moneda2);
            lbMoneda3Vuelto.setText(moneda3);
            lbMoneda4Vuelto.setText(moneda4);
            lbMoneda5Vuelto.setText(moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
    /**
     * Counts the guests registered for a reception. It returns 0 both when there are none and when
     * the query fails, so callers cannot tell these cases apart.
     */
    private int busCanthuespedes(int rec){
        try {
            int cant = 0;
            Connection conn = Conexion.conectar();
            String sql = "select count(h_codigo) as cant from huespedes where h_recepcion = " + rec;
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if(rs.next()){
                cant = rs.getInt("cant");
            }
            if(conn!=null){conn.close();}
            if(rs!=null){rs.close();}
            return cant;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar huespedes .!");
            e.printStackTrace();
        }
        // Reached only after the error dialog has been shown.
        return 0;
    }
    /**
     * Builds the ticket lines in a fixed order: the room line first, then the extra-charge line if
     * there is one, then one line per consumption. After that it prints. The print call sits
     * outside the try, so if the consumption query fails, the ticket still prints with the lines
     * gathered before the failure.
     */
    private void impticketMotel(){
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo =" + crednum);
        ImpTicketSelect imp = new ImpTicketSelect();
        List<DetticketsVO> d = new ArrayList<DetticketsVO>();
        // Reads the room's unit cost for extras before the query, because the extra-charge line
        // below divides by it.
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        try {
            Connection con = Conexion.conectar();
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, cons_total from consumiciondet "
                + " left join consumicioncab on cons_codigo = consc_codigo "
                + " left join productos on cons_codprod = pro_codori "
                + "where consc_estado = 1 and consc_habitacion = " + rec.getRec_habitaciones().getCodigo() + " and consc_recepcion = " + rec.getCodigo()
                + "  and cons_borrado = 0 and consc_borrado = 0";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
           //agregar el detalle de la habitacion
            DetticketsVO ds = new DetticketsVO();
            // The room line always has quantity 1, and both its unit price and its total equal the
            // lodging total.
            ds.setCodigo("" + rec.getRec_habitaciones().getCodigo());
            ds.setDetalle("PIEZA NRO.: " + rec.getRec_habitaciones().getCodigo());
            ds.setCant(1);
            ds.setPunitario(rec.getRec_totalhospedaje());
            ds.setTotal(rec.getRec_totalhospedaje());
            d.add(ds);
            // Only a positive extra charge adds a line. Its quantity comes from the charge and the
            // unit cost: 30000 / 10000 gives 3.
            if(rec.getRec_adicional()>0){
                DetticketsVO dr = new DetticketsVO();
                dr.setCodigo("" + rec.getRec_habitaciones().getCodigo());
                dr.setDetalle("ADICIONAL");
                dr.setCant(rec.getRec_adicional()/costoadicional);
                dr.setPunitario(costoadicional);
                dr.setTotal(rec.getRec_adicional());
                d.add(dr);
            }
            // Only consumptions that are active (estado 1) and not deleted, for this room and this
            // reception, are added, in the order the database returns them.
            while(rs.next()){//agregar los detalles de los consumos
                DetticketsVO dc = new DetticketsVO();
                dc.setCodigo(rs.getString("cons_codprod"));
                dc.setDetalle(ut.trim(rs.getString("pro_detalle")));
                dc.setCant(rs.getDouble("cons_cantidad"));
                dc.setPunitario(rs.getDouble("cons_precio"));
                dc.setTotal(rs.getDouble("cons_total"));
                d.add(dc);
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
             JOptionPane.showMessageDialog(null, "Error al buscar datos de ticket .!");
            ex.printStackTrace();
        }
        // The consumption figure printed on the ticket is the sum of consumptions plus
        // miscellaneous expenses from the reception record. It is not recomputed from the lines in
        // d.
        imp.ImpTickdisMotel(String.valueOf(rec.getCodigo()), Conexion.getUsua().getCodigo(), pago.getVuelto(),
            pago.getMontoreci(), 12, 0, rec.getRec_totalhospedaje(), rec.getRec_descuento(), rec.getRec_totalapagar(),
            (rec.getRec_totalconsumicion()+rec.getRec_totalgastosvarios()), 0, d, ut.trim(rec.getRec_fechaingreso())+" "+ut.trim(rec.getRec_horaingreso()), ut.fechaActual()+" "+ut.getHora(), 0 );
    }
    /**
     * Returns 0.0 both when the room has no row and when the query fails.
     */
    private double adicional(int habitacion){
        try {
            double costo = 0.0;
            Connection con = Conexion.conectar();
            String sql = "select h_costoadicional from habitaciones where h_codigo = " + habitacion;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if(rs.next()){
                costo = rs.getDouble("h_costoadicional");
            }
            rs.close();
            con.close();
            return costo;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar valor adicional .!");
            ex.printStackTrace();
            return 0.0;
        }
    }
   
    /**
     * Returns an empty UsuarioVO, with no fields set, when no row matches the code. It returns
     * null only if an exception occurs, including one from trim on a null column.
     */
    public static UsuarioVO buscaUsuaxcod(int codigo) {
        try {
            Connection conn = Conexion.conectar();
            UsuarioVO usuario = new UsuarioVO();
            String busca = ("select * from usuario where us_nro=" + codigo);
            ResultSet rs = conn.prepareStatement(busca).executeQuery();
            // If several rows match, the last row read wins.
            while (rs.next()) {
                usuario.setCodigo(rs.getInt("us_nro"));
                usuario.setNombapelli((rs.getString("us_nombre")).trim());
                usuario.setLogin((rs.getString("us_login")).trim());
                usuario.setContrasena((rs.getString("us_sena")).trim());
                usuario.setCargo((rs.getString("us_cargo")).trim());
                usuario.setNumcaja(rs.getInt("us_numcaja"));
                usuario.setCodemple(rs.getInt("us_codemple"));
                usuario.setBorrado(rs.getInt("us_borrado"));
            }
            if(conn!= null){conn.close();}
            if(rs!=null){rs.close();}
            return usuario;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! " + e);
            e.printStackTrace();
            return null;
        }
    }

     /**
      * Loads the business parameters used on tickets. On error it returns null after showing a
      * dialog.
      */
     public static ParametroVO buscaPar() {
        try {
            try {
                DB1.conecta();
                ParametroVO para = new ParametroVO();
                String busca = ("select * from parametro");
                DB1.executeSQLQuery(busca);
                // The table is expected to hold one row. With more rows, the last one read wins.
                // With none, an empty ParametroVO is returned.
                while (DB1.resultset.next()) {
                    para.setRazon(DB1.resultset.getString("par_razon"));
                    para.setRuc(DB1.resultset.getString("par_ruc"));
                    para.setDireccion(DB1.resultset.getString("par_direc"));
                    para.setTelefono(DB1.resultset.getString("par_tel"));
                    para.setMemo1(DB1.resultset.getString("par_mem1"));
                    para.setMemo2(DB1.resultset.getString("par_mem2"));
                    para.setMemo3(DB1.resultset.getString("par_mem3"));
                    para.setMemopagare(DB1.resultset.getString("par_memp"));
                    para.setMemocodbarra(DB1.resultset.getString("par_memcb"));
                    para.setMessa(DB1.resultset.getString("par_messa"));
                }
                return para;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        } finally {
            // Disconnects on every path, including after a successful return and after an error,
            // because it sits in the outer finally.
            DB1.desconecta();
        }
    }

    public String fechaActual() {
        Date date = new Date();
        formato.setLenient(false);
        return formato.format(date);
    }
     public String getHora(){
        Date dates = new Date();
        return hora.format(dates);
    }
    /**
     * Always shows two decimals in the default locale's format. For example, 1234.5 gives
     * "1.234,50" where the comma is the decimal mark.
     */
    public String cambDecimal(double num){
        try {
           NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString= f.format(num);
           return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }
    }
    /**
     * Drops the decimals from a formatted amount. The value is first formatted with exactly one
     * decimal, which rounds it, and then cut at the comma. This relies on the default locale using
     * a comma as the decimal mark. For example, 9.96 becomes "10,0" and then "10", and 1234.56
     * becomes "1.234,6" and then "1.234". The grouping dots stay in the result.
     */
    public String redondeo(double num){
        try {
           NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(1);
            f.setMinimumFractionDigits(1);
            String myString= f.format(num);
            String[] temp = new String[2];
              // If the formatted text has no comma, split returns the whole string as temp[0].
              temp = myString.split(",");
           return temp[0];
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0";
        }
    }
}
