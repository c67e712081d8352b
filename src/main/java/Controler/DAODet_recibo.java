/*
 * Reads and writes det_recibo, the lines tying a receipt (dr_nropago) to the credit instalments it
 * paid (dr_numcredito, dr_nrocuota) with amount, interest and date. Each method opens DB with
 * conecta, runs one statement through DB.resultset or DB.stmt, and closes with desconecta in
 * finally. Line numbers dr_nro follow the highest stored: max reads it, and the two insert methods
 * compute it inside their own SQL.
 */
package Controler;

import Model.Det_reciboVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAODet_recibo {

	/**
	 * Highest dr_nro, or 0 for an empty table or on error. A dialog is never shown. desconecta
	 * runs on success and on error.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(dr_nro) as cod FROM det_recibo";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
		} catch (Exception ed) {
			ed.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}

	/**
	 * Each row overwrites the same VO, so the last row the database returns wins, since the query
	 * has no ORDER BY. No rows give an empty VO. Deleted lines are not filtered out.
	 */
	public static Det_reciboVO buscaDet_recibo(int codigo) {
		try {
			DB.conecta();
			String busca = "select * from det_recibo where dr_nro>" + codigo;
			DB.executeSQLQuery(busca);
			Det_reciboVO det_recibo = new Det_reciboVO();
			while (DB.resultset.next()) {
				det_recibo.setDr_nro(DB.resultset.getInt("dr_nro"));
				det_recibo.setDr_nropago(DB.resultset.getInt("dr_nropago"));
				det_recibo.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
				det_recibo.setDr_monto(DB.resultset.getDouble("dr_monto"));
				det_recibo.setDr_fecha(DB.resultset.getString("dr_fecha"));
				det_recibo.setDr_borrado(DB.resultset.getInt("dr_borrado"));
				det_recibo.setDr_numcredito(DB.resultset.getInt("dr_numcredito"));
				det_recibo.setDr_montointeres(DB.resultset.getDouble("dr_montointeres"));
			}
			return det_recibo;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! " + sql);
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Builds one VO per line numbered above codigo, deleted lines included and dr_borrado copied.
	 * codigo 0 returns every line with a positive number, and no match gives an empty list.
	 */
	public static List<Det_reciboVO> listarDet_recibo(int codigo) {
		try {
			List<Det_reciboVO> lista = new ArrayList<Det_reciboVO>();
			DB.conecta();
			String busca = "select * from det_recibo where dr_nro>" + codigo;
			DB.executeSQLQuery(busca);

			while (DB.resultset.next()) {

				Det_reciboVO det_recibo = new Det_reciboVO();

				det_recibo.setDr_nro(DB.resultset.getInt("dr_nro"));
				det_recibo.setDr_nropago(DB.resultset.getInt("dr_nropago"));
				det_recibo.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
				det_recibo.setDr_monto(DB.resultset.getDouble("dr_monto"));
				det_recibo.setDr_fecha(DB.resultset.getString("dr_fecha"));
				det_recibo.setDr_borrado(DB.resultset.getInt("dr_borrado"));
				det_recibo.setDr_numcredito(DB.resultset.getInt("dr_numcredito"));
				det_recibo.setDr_montointeres(DB.resultset.getDouble("dr_montointeres"));

				lista.add(det_recibo);

			}

			return lista;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! " + sql);
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * The instalments collected (not deleted) between the two dates (dd/MM/yyyy), by receipt; null
	 * on error.
	 */
	public static List<Det_reciboVO> listarFechas(String desde, String hasta) {
		try {
			List<Det_reciboVO> lista = new ArrayList<Det_reciboVO>();
			DB.conecta();
			// Both the stored text and the bounds go through to_date, so rows compare as days
			// rather than strings. BETWEEN includes both ends, so equal desde and hasta give that
			// single day. The rows come out grouped by receipt, then ordered by line number.
			DB.executeSqlPs("select * from det_recibo where dr_borrado = 0 and to_date(dr_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') "
					+ "and to_date(?, 'dd/MM/yyyy') order by dr_nropago, dr_nro");
			DB.stmt.setString(1, desde);
			DB.stmt.setString(2, hasta);
			java.sql.ResultSet rs = DB.stmt.executeQuery();
			while (rs.next()) {
				Det_reciboVO det = new Det_reciboVO();
				det.setDr_nro(rs.getInt("dr_nro"));
				det.setDr_nropago(rs.getInt("dr_nropago"));
				det.setDr_nrocuota(rs.getInt("dr_nrocuota"));
				det.setDr_monto(rs.getDouble("dr_monto"));
				det.setDr_fecha(rs.getString("dr_fecha"));
				det.setDr_numcredito(rs.getInt("dr_numcredito"));
				det.setDr_montointeres(rs.getDouble("dr_montointeres"));
				lista.add(det);
			}
			return lista;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! " + sql);
			return null;
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * The instalments paid by the receipt nropago, not deleted, by instalment number.
	 */
	public static List<Det_reciboVO> listarPorPago(int nropago) {
		try {
			List<Det_reciboVO> lista = new ArrayList<Det_reciboVO>();
			DB.conecta();
			DB.executeSqlPs("select * from det_recibo where dr_nropago = ? and dr_borrado = 0 order by dr_nrocuota");
			DB.stmt.setInt(1, nropago);
			// An unknown receipt gives an empty list, not null.
			DB.resultset = DB.stmt.executeQuery();
			while (DB.resultset.next()) {
				Det_reciboVO d = new Det_reciboVO();
				d.setDr_nro(DB.resultset.getInt("dr_nro"));
				d.setDr_nropago(DB.resultset.getInt("dr_nropago"));
				d.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
				d.setDr_monto(DB.resultset.getDouble("dr_monto"));
				d.setDr_fecha(DB.resultset.getString("dr_fecha"));
				d.setDr_numcredito(DB.resultset.getInt("dr_numcredito"));
				d.setDr_montointeres(DB.resultset.getDouble("dr_montointeres"));
				lista.add(d);
			}
			return lista;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al buscar det_recibo !!! " + sql);
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Records the down payment (instalment 0) of sale numventa paid by receipt nropago, one line per
	 * such instalment of the sale (none when it has none); the lines are numbered on from the highest stored.
	 */
	public static boolean altaEntrega(int nropago, int numventa, double monto, String fecha) {
		try {
			DB.conecta();
			DB.executeSqlPs("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres) "
					+ "select coalesce((select max(dr_nro) from det_recibo), 0) + row_number() over (order by vcta_nrocredito), ?, 0, ?, ?, vcta_nrocredito, 0 from vencuota "
					+ "where vcta_numcuota = 0 and vcta_borrado = 0 and vcta_numventa = ?");
			DB.stmt.setInt(1, nropago);
			DB.stmt.setDouble(2, monto);
			DB.stmt.setString(3, fecha);
			DB.stmt.setInt(4, numventa);
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al grabar det_recibo !!! " + sql);
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Records one instalment paid by a receipt, marked paid (dr_pagado) when the instalment is paid in
	 * full; its number is the highest stored plus one.
	 */
	public static boolean alta(Det_reciboVO d) {
		try {
			DB.conecta();
			// dr_pagado copies vcta_pagado of the same credit and instalment: max collapses
			// several matching rows to one value, and coalesce gives 0 when the instalment is
			// missing or deleted. Credit and instalment are therefore bound twice, at 5 and 7 and
			// at 2 and 8.
			DB.executeSqlPs("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_numcredito, dr_montointeres, dr_pagado) "
					+ "values (coalesce((select max(dr_nro) from det_recibo), 0) + 1, ?, ?, ?, ?, ?, ?, "
					+ "coalesce((select max(vcta_pagado) from vencuota where vcta_nrocredito = ? and vcta_numcuota = ? and vcta_borrado = 0), 0))");
			DB.stmt.setInt(1, d.getDr_nropago());
			DB.stmt.setInt(2, d.getDr_nrocuota());
			DB.stmt.setDouble(3, d.getDr_monto());
			DB.stmt.setString(4, d.getDr_fecha());
			DB.stmt.setInt(5, d.getDr_numcredito());
			DB.stmt.setDouble(6, d.getDr_montointeres());
			DB.stmt.setInt(7, d.getDr_numcredito());
			DB.stmt.setInt(8, d.getDr_nrocuota());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al grabar det_recibo !!! " + sql);
			return false;
		} finally {
			DB.desconecta();
		}
	}
}
