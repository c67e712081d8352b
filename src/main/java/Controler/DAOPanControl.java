/*
 * Loads the settings row for this station. The station number comes from the estacion property of
 * Conexion.configuracion() and is used as pc_nro in a select on pancontrol. Each column of the
 * first matching row is then copied into a PanControlVO. The connection opened by DB.conecta is
 * closed in the finally block whether the read succeeds or fails.
 */
package Controler;

import Model.PanControlVO;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Reads the control-panel row of this station (table pancontrol, key pc_nro), whose number is the
 * setting estacion of conexion.properties.
 */
public class DAOPanControl {

	/**
	 * Returns an empty PanControlVO when the station has no row, null only on error after a dialog.
	 */
	public static PanControlVO busca() {
		try {
			DB.conecta();
			DB.executeSqlPs("select * from pancontrol where pc_nro = ?");
			// trim allows padding, so " 3 " selects pc_nro 3. A missing property gives null and a
			// NullPointerException, a non-number gives a NumberFormatException, and both end in
			// the dialog and null.
			DB.stmt.setInt(1, Integer.parseInt(Conexion.configuracion().getProperty("estacion").trim()));
			// The result goes into the shared DB.resultset field.
			DB.resultset = DB.stmt.executeQuery();
			PanControlVO pan = new PanControlVO();
			// if rather than while: only the first matching row is read.
			if (DB.resultset.next()) {
				// Each column is read by name and must exist in pancontrol, or the call throws and
				// the whole method returns null. pc_10vehiculo, pc_5vehiculo, pc_exevehiculo and
				// pc_multxmin are doubles; pc_implegal, pc_implegalrecibo and pc_logo are text;
				// the rest are ints.
				pan.setPc_10vehiculo(DB.resultset.getDouble("pc_10vehiculo"));
				pan.setPc_5vehiculo(DB.resultset.getDouble("pc_5vehiculo"));
				pan.setPc_bloqueacierrecaja(DB.resultset.getInt("pc_bloqueacierrecaja"));
				pan.setPc_boton1cobro(DB.resultset.getInt("pc_boton1cobro"));
				pan.setPc_boton2cobro(DB.resultset.getInt("pc_boton2cobro"));
				pan.setPc_certificado(DB.resultset.getInt("pc_certificado"));
				pan.setPc_cjxfecha(DB.resultset.getInt("pc_cjxfecha"));
				pan.setPc_cjxusuario(DB.resultset.getInt("pc_cjxusuario"));
				pan.setPc_cobentrega(DB.resultset.getInt("pc_cobentrega"));
				pan.setPc_controlalimite(DB.resultset.getInt("pc_controlalimite"));
				pan.setPc_creSolomensual(DB.resultset.getInt("pc_cresolomensual"));
				pan.setPc_crecobrototal(DB.resultset.getInt("pc_crecobrototal"));
				pan.setPc_cstock(DB.resultset.getInt("pc_cstock"));
				pan.setPc_deposito(DB.resultset.getInt("pc_deposito"));
				pan.setPc_empresa(DB.resultset.getInt("pc_empresa"));
				pan.setPc_exevehiculo(DB.resultset.getDouble("pc_exevehiculo"));
				pan.setPc_facturaventa(DB.resultset.getInt("pc_facturaventa"));
				pan.setPc_feccobro(DB.resultset.getInt("pc_feccobro"));
				pan.setPc_fecventa(DB.resultset.getInt("pc_fecventa"));
				pan.setPc_implegal(DB.resultset.getString("pc_implegal"));
				pan.setPc_implegalRecibo(DB.resultset.getString("pc_implegalrecibo"));
				pan.setPc_imppagaremat(DB.resultset.getInt("pc_imppagaremat"));
				pan.setPc_legimp(DB.resultset.getInt("pc_legimp"));
				pan.setPc_legimpRecibo(DB.resultset.getInt("pc_legimprecibo"));
				pan.setPc_local(DB.resultset.getInt("pc_local"));
				pan.setPc_logo(DB.resultset.getString("pc_logo"));
				pan.setPc_mensjconfventa(DB.resultset.getInt("pc_mensjconfventa"));
				pan.setPc_moneda(DB.resultset.getInt("pc_moneda"));
				pan.setPc_multxmin(DB.resultset.getDouble("pc_multxmin"));
				pan.setPc_preventa(DB.resultset.getInt("pc_preventa"));
				pan.setPc_sendevolucion(DB.resultset.getInt("pc_sendevolucion"));
				pan.setPc_seneliminar(DB.resultset.getInt("pc_seneliminar"));
				pan.setPc_tickettipo(DB.resultset.getInt("pc_tickettipo"));
				pan.setPc_tipcieimp(DB.resultset.getInt("pc_tipcieimp"));
				pan.setPc_tipimpdevolucion(DB.resultset.getInt("pc_tipimpdevolucion"));
				pan.setPc_tipnegocio(DB.resultset.getInt("pc_tipnegocio"));
				pan.setPc_tipnota(DB.resultset.getInt("pc_tipnota"));
				pan.setPc_tipoimpresionpresupuesto(DB.resultset.getInt("pc_tipoimpresionpresupuesto"));
				pan.setPc_tipoimpresionventa(DB.resultset.getInt("pc_tipoimpresionventa"));
				pan.setPc_tipoprevisualizacion(DB.resultset.getInt("pc_tipoprevisualizacion"));
				pan.setPc_venta2(DB.resultset.getInt("pc_venta2"));
				pan.setPc_ventadirecta(DB.resultset.getInt("pc_ventadirecta"));
				pan.setPc_ventamayorista(DB.resultset.getInt("pc_ventamayorista"));
			}
			return pan;
		} catch (Exception e) {
			// Shows e.getMessage() rather than the whole exception text that the other DAO dialogs
			// append.
			JOptionPane.showMessageDialog(null, "Error al buscar panel de control: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
