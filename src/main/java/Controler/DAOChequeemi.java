/*
 * Stores issued cheques, lists those still active and removes every cheque tied to a purchase.
 * Each method connects through DB, works through its shared statement or result set, and
 * disconnects in finally. abmCheque takes the account number and overdraft from the cheque's
 * nested CuentaVO, and listaCheque builds a new CuentaVO to hold those two columns on the way
 * back. borrarCheque keys on che_numoperacion, the purchase number stored at insert.
 */
package Controler;

import Model.ChequeVO;
import Model.CuentaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cheques issued to pay purchases (table chequeemi); DAOChequereci holds the ones received.
 */
public class DAOChequeemi {

    /**
     * Stores an issued cheque; che_nro is the highest stored plus one.
     */
    public static boolean abmCheque(ChequeVO cheque) {
        try {
            DB.conecta();
            // che_nro is computed in SQL: max plus one, or 1 when the table is empty, because max
            // plus one is then null. With cheques 1 to 9 stored, the new one gets 10.
            String sql = "insert into chequeemi (che_nro, che_tipo, che_tipoplazo, che_banco, che_numcheque, che_titular, che_fecha, "
                    + "che_borrado, che_monto, che_moneda, che_proveedor, che_fechaplazo, che_usuario, che_numoperacion, che_cuenta, che_sobregiro) "
                    + "values (coalesce((select max(che_nro) + 1 from chequeemi), 1), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // Because che_nro has no placeholder, each index here is one less than its column's
            // position in the list, and index 1 is che_tipo.
            DB.stmt.setInt(1, cheque.getTipo());
            DB.stmt.setInt(2, cheque.getTipoplazo());
            DB.stmt.setInt(3, cheque.getBanco());
            DB.stmt.setString(4, cheque.getNumcheque());
            DB.stmt.setString(5, cheque.getTitular());
            DB.stmt.setString(6, cheque.getFecha());
            DB.stmt.setInt(7, cheque.getBorrado());
            DB.stmt.setDouble(8, cheque.getMonto());
            DB.stmt.setInt(9, cheque.getMoneda());
            // che_proveedor receives the VO's codpersona string.
            DB.stmt.setString(10, cheque.getCodpersona());
            DB.stmt.setString(11, cheque.getFechaplazo());
            DB.stmt.setInt(12, cheque.getUsuario());
            DB.stmt.setInt(13, cheque.getNumoperacion());
            // The nested account must be set before the call. A null getCuenta() throws, shows the
            // dialog and returns false.
            DB.stmt.setString(14, cheque.getCuenta().getNumcuenta());
            DB.stmt.setDouble(15, cheque.getCuenta().getSobregiro());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar cheque emitido " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The issued cheques not deleted, each with its purchase number, account and overdraft part;
     * null on error.
     */
    public static List<ChequeVO> listaCheque() {
        try {
            DB.conecta();
            List<ChequeVO> lista = new ArrayList<ChequeVO>();
            DB.executeSQLQuery("select * from chequeemi where che_borrado = 0 order by che_nro");
            while (DB.resultset.next()) {
                ChequeVO cheque = new ChequeVO();
                // Only type, amount, purchase number, account and overdraft are read back.
                // che_nro, bank, holder and dates are not set here.
                cheque.setTipo(DB.resultset.getInt("che_tipo"));
                cheque.setMonto(DB.resultset.getDouble("che_monto"));
                cheque.setNumoperacion(DB.resultset.getInt("che_numoperacion"));
                // A new CuentaVO is built for each row, so cheques in the list never share an
                // account object.
                cheque.setCuenta(new CuentaVO());
                cheque.getCuenta().setNumcuenta(DB.resultset.getString("che_cuenta"));
                cheque.getCuenta().setSobregiro(DB.resultset.getDouble("che_sobregiro"));
                lista.add(cheque);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar cheques emitidos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Removes the cheques issued for that purchase.
     */
    public static boolean borrarCheque(int compra) {
        try {
            DB.conecta();
            // Every cheque with that purchase number is deleted, including any already flagged
            // deleted. Zero matches still returns true.
            DB.executeSqlPs("delete from chequeemi where che_numoperacion=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, compra);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
