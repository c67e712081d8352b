/*
 * Edits and voids an existing sale from a Swing dialog. The grid model and the line list are kept
 * in step by product code. aumentaDisminuye changes the quantity or price of the selected line,
 * and eliModificacion appends a line that cancels a selected one. Both rebuild grid rows with the
 * same nine-column layout and then recompute totals. anular voids a sale through the shared static
 * DB connection, which each step opens and closes on its own. It runs in a fixed order: it marks
 * the payment deleted, then undoes the customer credit when the sale type needs it, then deletes
 * the detail rows and returns the originally loaded quantities to deposit and product stock.
 */
package View;

import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaPrestamo extends JDialog
  implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred{
      
  private JButton btnVerprod;
  private JComboBox cmbMoneda;
  private JLabel lbNumventa;
  private JTable tableGrid;
  private JTextField txtCliNombre;
  private JTextField txtCodCliente;
  private JTextField txtCodigo;  
  /**
   * Grid rows have nine columns: code, detail, quantity, column 3, price, discount, and the line
   * amount placed under column 6, 7 or 8 according to IVA 0, 5 or 10.
   */
  private TableModel modelotabla = new TableModel();
  /**
   * Current sale lines, matched to grid rows by comparing each line's codorigen with the grid's
   * first column.
   */
  private List<VentadetVO> listaproducto = new ArrayList<>();
  /**
   * Sale lines as first loaded; acStoct returns exactly these quantities to stock, so edits to
   * listaproducto never affect what a void gives back.
   */
  private List<VentadetVO> listaproductoModori = new ArrayList<>();
  private VentacabVO ventacab;
  private utGen ut;
  /**
   * tipoventa and tipoventamodi decide credit handling: the value 2 or 3 triggers the ventacre
   * steps in anular and aVentacre.
   */
  private int tipoventa;
  private int tipoventamodi;
  /**
   * aumentaDisminuye checks this for the value 2.
   */
  private int OPERACION;
  /**
   * Used as the customer key in the ventacre and clientes updates, where it is compared with
   * venc_cliente and cli_cedula.
   */
  private int clienteMod;
  /**
   * Supplies the deposit number, the stock-check flag pc_cstock and pc_empresa, which
   * aumentaDisminuye compares with 13.
   */
  private PanControlVO conf;
  private ClienteVO cliente;

    // Applies "+n", "-n" or "*price" from txtCodigo to the selected table row
    private void aumentaDisminuye() {
        
    // The command needs at least one grid row and a text of at least two characters: an operator
    // sign followed by a number.
    if( modelotabla.getRowCount() > 0){
        if(txtCodigo.getText().length() > 1){
        try
        {
            int i=0;
            int r=tableGrid.getSelectedRow();
            // Keeps the last list index whose trimmed, upper-cased code equals the selected row's
            // code. If nothing matches, i stays 0 and the first line is edited.
            for(int s=0;s<listaproducto.size();s++)            
            {
                VentadetVO ven = listaproducto.get(s);            
                if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r,0)))))
                {
                    i=s;
                }
            }        
            // Builds a lookup object with only the product code and the configured deposit, so
            // canDeposito can return the available quantity cnt.
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            boolean ok = true;
            double cnt = canDeposito(sto);
            // Takes the number after the sign, e.g. "+3" gives 3 and "*15000" gives 15000.
            double valor=ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
            if(txtCodigo.getText().substring(0, 1).equals("+"))
            {
                double cant = listaproducto.get(i).getCantidad();
                if(OPERACION == 2){
                    int v=0;
                    int d=tableGrid.getSelectedRow();
                    for(int s=0;s<listaproductoModori.size();s++)            
                    {

                        VentadetVO ven = listaproductoModori.get(s);            
                        if(ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(d,0)))))
                        {
                            v=s;
                        }
                    }
                    cant -= listaproductoModori.get(v).getCantidad();
                }
                // When pc_cstock is 0, '+' sets the quantity to the entered value and accepts it
                // only if the value is within cnt. Otherwise it adds without any check. Example
                // with cnt 10, current 2 and "+5": the first case gives 5, the second gives 7.
                if(conf.getPc_cstock() == 0){
                    if(valor <= cnt){
                        listaproducto.get(i).setCantidad(valor);
                        // Line total is price times quantity minus the line discount, e.g.
                        // 2000*5-500 = 9500.
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem                   
                    }else{
                        JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                        ok = false;
                    }
                }else{

                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                }
            }    
             if(txtCodigo.getText().substring(0, 1).equals("-"))
            { 
                // Removal needs the current quantity to be strictly greater than the value, so a
                // line never reaches zero this way. With 3 units, "-2" leaves 1 and "-3" is
                // rejected.
                if(listaproducto.get(i).getCantidad()>valor)
                {                  
                    listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad()-valor);
                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem                   
                }else
                {
                    JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                    ok = false;
                }
            }  
            if(txtCodigo.getText().substring(0, 1).equals("*")) 
            {  
                // The entered price is converted from the selected currency with ut.aGuarani
                // before it is compared and stored.
                valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                
                // pc_empresa 13 validates against venta1 and all others against venta3. In both
                // cases the price must also pass isPrecioOK2 and be at least preCompra for the
                // product. An isPrecioOK2 failure rejects the change without a message from this
                // method.
                if(conf.getPc_empresa() == 13)
                {
                    if(isPrecioOK2(valor, ut.aCambio(listaproducto.get(i).getProducto().getVenta1(), cmbMoneda.getSelectedIndex()))){
                        if(valor >=preCompra(listaproducto.get(i).getProducto().getCodorigen())){
                            listaproducto.get(i).setPrecioventa(valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                        }else{
                            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                            ok = false;
                        }
                    }else{
                        ok = false;
                    }
                }else{
                    if(isPrecioOK2(valor, ut.aCambio(listaproducto.get(i).getProducto().getVenta3(), cmbMoneda.getSelectedIndex()))){
                        if(valor >=preCompra(listaproducto.get(i).getProducto().getCodorigen())){
                            listaproducto.get(i).setPrecioventa(valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());//totalItem  
                        }else{
                            JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                            ok = false;
                        }
                    }else{
                        ok = false;
                    }
                }
            }    
            // The grid is rebuilt only when every check passed. On failure the list may still hold
            // an earlier change only in the cases that set ok to false after assigning, and none
            // here do.
            if(ok){
                String temp[] = new String[9];
                temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
                temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
                temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
                // Column 3 is copied from grid row i, the list index, so grid order and
                // listaproducto order are expected to match.
                temp[3]=(String)tableGrid.getValueAt(i,3);
                temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                // Only IVA 0, 5 and 10 fill columns 6 to 8. Any other IVA leaves those cells null.
                // Amounts are shown converted to the selected currency via ut.aCambio.
                if(listaproducto.get(i).getIva()==0)
                {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }                                   
                if(listaproducto.get(i).getIva()==5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if(listaproducto.get(i).getIva()==10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                }            
                // The edited row is removed and re-appended, so it moves to the bottom of the
                // grid. Totals are then recomputed and product entry is reset.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
         }catch(Exception e){JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");}
        }else{JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");}
    }else{JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");}
}
    
/**
 * Looks up the customer whose cedula is "1". Only when DAOCliente returns a positive codigo does
 * it fill the customer fields and enable product entry.
 */
private void cliInicial(){   
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente);
        if(cliente.getCodigo()>0){
            txtCodCliente.setText(ut.trim(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }   
  
private void modSteup(){
        if(OPERACION == 2){
        }              
    }
       
    // Adds a line that reverses the quantity of the selected sale line
    private void eliModificacion(){
        // Same match as in aumentaDisminuye but with plain equals, with no trim or case change.
        // With no selection, getValueAt(-1,0) throws, and nothing here catches it.
        int i=0;        
        int r=tableGrid.getSelectedRow();
        for(int s=0;s<listaproducto.size();s++)            
        { 
            VentadetVO ven = listaproducto.get(s);                        
            if(ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r,0)))
            {              
                i=s;
            }
        }         
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // The negated quantity makes the new line cancel the original in the totals. Example: 4
        // units at 2500 become -4, giving totalitem -10000 minus the copied discount.
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The line takes the sale number from the label. Integer.parseInt throws if the label is
        // not numeric.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        // The r, p and e price variants are all copied from the original's precioventad.
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        // The line is added before totalitem is set. This is harmless because the list holds the
        // same object.
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa()*vennuevo.getCantidad())-vennuevo.getDescuentoitem());        
        
        String temp[] = new String[9];
        temp[0]=vennuevo.getProducto().getCodorigen();
        temp[1]=vennuevo.getProducto().getDetalle();
        temp[2]=ut.cambDecimal(vennuevo.getCantidad());
        temp[3]=(String)tableGrid.getValueAt(i,3);
        temp[4]=ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5]=ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        
        // The IVA column is chosen from listaproducto.get(i), the original line, while vennuevo's
        // own IVA comes from the product.
        if(listaproducto.get(i).getIva()==0)
        {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }                                   
        if(listaproducto.get(i).getIva()==5)
        {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if(listaproducto.get(i).getIva()==10)
        {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);  
        calculaTotal();
        iniprod();
    }

    private void anular() {
        // Needs a positive sale number in the label and a list. Payment is voided first; credit
        // and stock are touched only when that returns true. Credit runs only for tipoventamodi 2
        // or 3, and stock runs every time.
        if (Integer.parseInt(this.lbNumventa.getText()) > 0 && this.listaproducto != null) {
            if (aPagoventa()) {
                if ((this.tipoventamodi == 2) || (this.tipoventamodi == 3)) {
                    aVentacre();
                }
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    private boolean aPagoventa() {
        // Voids the payment just below the highest undeleted pven_nro for the sale, e.g. max 7
        // marks 6. With no payments, MAX returns NULL, getInt returns 0 and codigo becomes -1, so
        // the update matches nothing.
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                codigo--;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            // Returns true whenever the update executes, even if it changed no rows. It returns
            // false only on an exception.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    private void aVentacre() {
        int codigo = 0;
        String sql = "";
        try {
            DB.conecta();
            // Takes the highest undeleted venc_nro for the sale and steps back one only when
            // tipoventa is 2 or 3. That number selects whose saldo is subtracted below.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if ((this.tipoventa == 2) || (this.tipoventa == 3)) {
                    codigo--;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            // Marks every credit row of this sale and customer deleted, whatever codigo is.
            sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_cliente=" + this.clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double valorcre = 0.0;
        try {
            DB.conecta();
            // Reads saldo from row codigo with no borrado filter, so it still finds the row
            // deleted just above. If nothing is found, valorcre stays 0 and the balance is
            // rewritten unchanged.
            sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + this.clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                valorcre = DB.resultset.getDouble("venc_saldo");
            } else {
                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double deucli = 0.0;
        try {
            DB.conecta();
            sql = "select cli_sal from clientes where cli_cedula=" + this.clienteMod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                deucli = DB.resultset.getDouble("cli_sal");
            } else {
                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            // The new balance is the old one minus the credit's saldo, e.g. 500000 - 200000 =
            // 300000. It is read and written in separate connections, not one transaction.
            sql = "update clientes set cli_sal = ? where cli_cedula=" + this.clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }
    }

    // Deletes the sale lines and returns the original quantities to stock
    private void acStoct() {

        JOptionPane.showMessageDialog(null, "Actualizar stock");

        try { 
            DB.conecta();
            // Detail rows are deleted by ventacab's codigo, not by the label number used
            // elsewhere. A failure is reported and the stock loop still runs.
            String SQL = "delete from ventadet where det_nro=" + this.ventacab.getCodigo();
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        // For each originally loaded line, adds its quantity back to the lot stock in the
        // configured deposit and then to the product total. Each step reads the current value
        // first and writes the sum.
        for (VentadetVO det : this.listaproductoModori) {
            double canstock = datStock(det.getProducto().getCodorigen(), det.getProducto().getDstock().getLote());
            if (canstock == -1.0D) {
                // A missing stock row or product stops the whole loop. Lines already processed
                // stay updated and later lines are not returned.
                break;
            }
            try {
                DB.conecta();
                // Code and lot are matched case-insensitively and trimmed, the same way datStock
                // reads them, so the row read is the row written.
                String SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito =" + this.conf.getPc_deposito();
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, canstock + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
                DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }
            double cant = datProducto(det.getProducto().getCodorigen());
            if (cant == -1.0D) {
                break;
            }
            try {
                DB.conecta();
                String SQL = "update productos set pro_stock = ? where pro_codori = ?";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cant + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // Returns the stock of the product and lot in the configured deposit, or -1 if not found
    private double datStock(String cod, String lote) {
        // Only the first matching row is read. Any exception is reported and also yields -1, which
        // acStoct treats as a stop.
        double cantidad = 0.0D;
        try {
            DB.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and UPPER(sto_lote)=? and sto_deposito = " + this.conf.getPc_deposito() + " limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod.trim().toUpperCase());
            DB.stmt.setString(2, lote.trim().toUpperCase());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cantidad = DB.resultset.getDouble("sto_cantidad");
            } else {
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1.0D;
            }
            return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        return -1.0D;
    }

    // Returns the total stock of the product, or -1 if not found
    private double datProducto(String cod) {
        // The code is matched exactly, with no trim or case change, unlike datStock. Errors and a
        // missing product both return -1.
        double cantidad = 0.0D;
        try {
            DB.conecta();
            String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cantidad = DB.resultset.getDouble("pro_stock");
            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1.0D;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1.0D;
        }
        return cantidad;
    }

}
