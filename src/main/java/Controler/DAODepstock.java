/*
 * Reads and writes depstock, the per-depot stock rows of products (sto_nro, code, lote, quantity,
 * purchase price, expiry), and mueve also updates productos and historial_producto. Most methods
 * go through the static DB helper, whose shared statement (DB.stmt) and result set (DB.resultset)
 * are used in the order conecta, executeSqlPs or executeSQLQuery, bind, execute, then desconecta
 * in finally. alta and lisdpstockSQL instead open their own Connection from Conexion. Every method
 * catches its own exceptions and returns false, null or 0, mostly after a dialog.
 */
package Controler;

import Model.DepstockVO;
import Model.ProductosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAODepstock {

	/**
	 * Inserts one row from the VO. sto_nro is taken as given from getCodigo, and ultCod gives the
	 * highest number in use. The code and lote are stored trimmed and uppercase, which is the form
	 * mueve and cantidad compare sto_codprod against. Quantity, cost and expiry come from the
	 * nested ProductosVO. Any failure, including a null product, code or lote, shows a dialog and
	 * returns false.
	 */
	public static boolean alta(DepstockVO stock) {

		try {
			

			Connection con = Conexion.conectar();
			String alta = " insert into depstock(sto_nro, sto_codprod, sto_cantidad, sto_precompra, sto_lote, sto_vencimiento,  sto_deposito, sto_borrado, sto_fecha)values(?,?,?,?,?,?,?,?,?)";

			PreparedStatement ps = con.prepareStatement(alta);

			ps.setInt(1,stock.getCodigo());
			ps.setString(2, stock.getProducto().getCodorigen().toUpperCase().trim());
			ps.setDouble(3, stock.getProducto().getStock());
			ps.setDouble(4, stock.getProducto().getCostototal());
			ps.setString(5, stock.getLote().trim().toUpperCase());
			ps.setString(6, stock.getProducto().getVencimiento());
			ps.setInt(7, stock.getDeposito());
			ps.setInt(8, stock.getBorrado());
			ps.setString(9, stock.getFecha());

			ps.executeUpdate();

			ps.close();
			con.close();

			return true;
		} catch (Exception e) {

			JOptionPane.showMessageDialog(null, "Error al grabar stock de producto!!! " + e.getMessage());
			e.printStackTrace();
			return false;

		}

	}

	/**
	 * max over an empty table is SQL NULL, which getInt reads as 0, so an empty table and an error
	 * (after its dialog) both give 0.
	 */
	public static int ultCod() {

		try {
			DB.conecta();
			int codigo = 0;
			String query1 = "select max(sto_nro) as codigo from depstock";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()) {
				codigo = (DB.resultset.getInt("codigo"));
			}

			return codigo;

		} catch (Exception sql) {
			JOptionPane.showMessageDialog(null, "Error al consultar ajuste " + sql);
			sql.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}

	}

	/**
	 * Overwrites every row in the VO's depot whose code and lote match after trimming and
	 * uppercasing on both sides, setting sto_cantidad to the product's stock as an absolute value.
	 * Parameters 9 and 10 are bound raw because the WHERE clause normalises them, so 'abc '
	 * matches a stored 'ABC'. No matching row changes nothing, yet true is still returned.
	 */
	public static boolean modifica(DepstockVO stock) {

		try {
			DB.conecta();

			String alta = " update depstock set sto_codprod=?, sto_cantidad=?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  sto_deposito=?, sto_borrado=? , sto_fecha=? where trim(UPPER(sto_codprod))=trim(upper(?)) and sto_deposito=" + stock.getDeposito()
					+ " and trim(UPPER(sto_lote))=trim(upper(?)) ";

			DB.executeSqlPs(alta);

			// executeSqlPs leaves the prepared statement in DB.stmt. When it is null, the method
			// reports no connection and returns false, and finally still runs desconecta.
			if (DB.stmt != null) {

			} else {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
				return false;
			}

			// Parameters 1 to 8 follow the SET list; 9 and 10 feed the WHERE clause.
			DB.stmt.setString(1, stock.getProducto().getCodorigen().trim().toUpperCase());
			DB.stmt.setDouble(2, stock.getProducto().getStock());
			DB.stmt.setDouble(3, stock.getProducto().getCostototal());
			DB.stmt.setString(4, stock.getLote().trim().toUpperCase());
			DB.stmt.setString(5, stock.getProducto().getVencimiento());
			DB.stmt.setInt(6, stock.getDeposito());
			DB.stmt.setInt(7, stock.getBorrado());
			DB.stmt.setString(8, stock.getFecha());
			DB.stmt.setString(9, stock.getProducto().getCodorigen());
			DB.stmt.setString(10, stock.getLote());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception lo) {
			JOptionPane.showMessageDialog(null, "Error al modificar stock de producto!!!");
			lo.printStackTrace();
			return false;
		}

		finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Same match and bindings as modifica, but sto_cantidad grows by the product's stock instead
	 * of being replaced. A row holding 10 with getStock() of 4 ends at 14, and -4 brings it to 6.
	 * The other columns are still overwritten.
	 */
	public static boolean modificainventario(DepstockVO stock) {

		try {
			DB.conecta();

			String alta = " update depstock set sto_codprod=?, sto_cantidad= sto_cantidad + ?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  sto_deposito=?, sto_borrado=? , sto_fecha=? where trim(UPPER(sto_codprod))=trim(upper(?)) and sto_deposito=" + stock.getDeposito()
					+ " and trim(UPPER(sto_lote))=trim(upper(?)) ";

			DB.executeSqlPs(alta);

			if (DB.stmt != null) {

			} else {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
				return false;
			}

			DB.stmt.setString(1, stock.getProducto().getCodorigen().trim().toUpperCase());
			DB.stmt.setDouble(2, stock.getProducto().getStock());
			DB.stmt.setDouble(3, stock.getProducto().getCostototal());
			DB.stmt.setString(4, stock.getLote().trim().toUpperCase());
			DB.stmt.setString(5, stock.getProducto().getVencimiento());
			DB.stmt.setInt(6, stock.getDeposito());
			DB.stmt.setInt(7, stock.getBorrado());
			DB.stmt.setString(8, stock.getFecha());
			DB.stmt.setString(9, stock.getProducto().getCodorigen());
			DB.stmt.setString(10, stock.getLote());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception lo) {
			JOptionPane.showMessageDialog(null, "Error al modificar stock de producto!!!");
			lo.printStackTrace();
			return false;
		}

		finally {
			DB.desconecta();
		}
	}

	/**
	 * Same statement and bindings as modifica: sto_cantidad is replaced by the product's stock,
	 * not added as in modificainventario.
	 */
	public static boolean modificainventarioSinsuma(DepstockVO stock) {

		try {
			DB.conecta();

			String alta = " update depstock set sto_codprod=?, sto_cantidad= ?, sto_precompra=?, sto_lote=?, sto_vencimiento=?,  sto_deposito=?, sto_borrado=? , sto_fecha=? where trim(UPPER(sto_codprod))=trim(upper(?)) and sto_deposito=" + stock.getDeposito()
					+ " and trim(UPPER(sto_lote))=trim(upper(?)) ";

			DB.executeSqlPs(alta);

			if (DB.stmt != null) {

			} else {
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
				return false;
			}

			DB.stmt.setString(1, stock.getProducto().getCodorigen().trim().toUpperCase());
			DB.stmt.setDouble(2, stock.getProducto().getStock());
			DB.stmt.setDouble(3, stock.getProducto().getCostototal());
			DB.stmt.setString(4, stock.getLote().trim().toUpperCase());
			DB.stmt.setString(5, stock.getProducto().getVencimiento());
			DB.stmt.setInt(6, stock.getDeposito());
			DB.stmt.setInt(7, stock.getBorrado());
			DB.stmt.setString(8, stock.getFecha());
			DB.stmt.setString(9, stock.getProducto().getCodorigen());
			DB.stmt.setString(10, stock.getLote());

			DB.stmt.executeUpdate();
			return true;
		} catch (Exception lo) {
			JOptionPane.showMessageDialog(null, "Error al modificar stock de producto!!!");
			lo.printStackTrace();
			return false;
		}

		finally {
			DB.desconecta();
		}
	}
	

	/**
	 * Runs the caller's complete SQL and maps each row, in result order, to a DepstockVO whose
	 * ProductosVO is created before any nested setter runs. No rows give an empty list; a failed
	 * query gives a dialog and null.
	 */
	public static List<DepstockVO> lisdpstockSQL(String SQL) {

		try {

			List<DepstockVO> lista = new ArrayList<>();
			ResultSet rs = null;

			Connection conn = Conexion.conectar();
			PreparedStatement ps = conn.prepareStatement(SQL);
			rs = ps.executeQuery();

				while (rs.next()) {

					DepstockVO stock = new DepstockVO();
					
					// cada columna es opcional: si falta en la consulta se ignora
					try {stock.setCodigo(rs.getInt("sto_nro")); } catch (Exception su) {}
					try { stock.setProducto(new ProductosVO()); } catch (Exception su) {}
					try{stock.getProducto().setStock(rs.getDouble("sto_cantidad")); } catch (Exception su) {}
					// A NULL sto_codprod makes trim throw, and the catch leaves the code unset;
					// lote and fecha behave the same way.
					try {stock.getProducto().setCodorigen(rs.getString("sto_codprod").trim().toUpperCase()); } catch (Exception su) {}
					try {stock.getProducto().setCostototal(rs.getDouble("sto_precompra")); } catch (Exception su) {}
					try {stock.setLote(rs.getString("sto_lote").trim().toUpperCase()); } catch (Exception su) {}
					try {stock.getProducto().setVencimiento(rs.getString("sto_vencimiento")); } catch (Exception su) {}
					try {stock.setDeposito(rs.getInt("sto_deposito")); } catch (Exception su) {}
					try {stock.setFecha(rs.getString("sto_fecha").trim()); } catch (Exception su) {}
					try {stock.getProducto().setCodigo(rs.getInt("pro_codigo")); } catch (Exception su) {}
					try {stock.getProducto().setPro_contstock(rs.getInt("pro_contstock")); } catch (Exception su) {}
					
					lista.add(stock);

				}
		

			// cerramos todo
			ps.close();
			rs.close();
			conn.close();
			return lista;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Copies every row into the same DepstockVO, so with several rows the last one read is
	 * returned, and with none an empty VO with no product. Unlike lisdpstockSQL, every column must
	 * be present and sto_codprod and sto_fecha must be non-null, otherwise the dialog shows and
	 * null is returned.
	 */
	public static DepstockVO busdpstockSQL(String SQL) {

		try {
			DepstockVO stock = new DepstockVO();
			DB.conecta();

			DB.executeSQLQuery(SQL);

			while (DB.resultset.next()) {

				stock.setCodigo(DB.resultset.getInt("sto_nro"));
				stock.setProducto(new ProductosVO());
				stock.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				stock.getProducto().setCodorigen(DB.resultset.getString("sto_codprod").trim().toUpperCase());
				stock.getProducto().setCostototal(DB.resultset.getDouble("sto_precompra"));
				// lote is always the text "0", whatever sto_lote holds.
				stock.setLote("0");
				stock.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento"));
				stock.setDeposito(DB.resultset.getInt("sto_deposito"));
				stock.setFecha(DB.resultset.getString("sto_fecha").trim());

			}

			return stock;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}

	/**
	 * Reads only sto_nro, sto_cantidad and sto_codprod, so the query needs just those columns. The
	 * last row wins, no rows give an empty VO, and errors give a dialog and null.
	 */
	public static DepstockVO busdpstockSolo(String SQL) {

		try {
			DepstockVO stock = new DepstockVO();
			DB.conecta();

			DB.executeSQLQuery(SQL);

			while (DB.resultset.next()) {

				stock.setCodigo(DB.resultset.getInt("sto_nro"));
				stock.setProducto(new ProductosVO());
				stock.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				stock.getProducto().setCodorigen(DB.resultset.getString("sto_codprod").trim().toUpperCase());

			}

			return stock;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}

	/**
	 * Leaves no stock of the product sold (a vehicle, one unit); annulling the order gives it back.
	 */
	public static boolean vendido(String codprod) {
		try {
			DB.conecta();
			// The code is matched exactly as given, without trim or uppercase. Every row of the
			// product is zeroed in every depot, deleted rows included, while productos and the
			// history are not touched. Failure returns false with no dialog.
			DB.executeSqlPs("update depstock set sto_cantidad = 0 where sto_codprod = ?");
			DB.stmt.setString(1, codprod);
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * Adds delta (negative to take away) to the product's stock in the depot: to its first row
	 * there, or a new row when it has none; the product's total follows, and the movement is
	 * written to historial_producto with the stock before and after.
	 */
	public static boolean mueve(String codprod, int deposito, double delta, String movimiento, int usuario, String maquina, String fecha) {
		String cod = codprod.toUpperCase().trim();
		try {
			DB.conecta();
			// antes is the product's total over all depots, not only this one. For example, rows
			// of 5 in depot 1 and 3 in depot 2 give 8.
			DB.executeSqlPs("select coalesce(sum(sto_cantidad), 0) from depstock where sto_codprod = ? and sto_borrado = 0");
			DB.stmt.setString(1, cod);
			DB.resultset = DB.stmt.executeQuery();
			double antes = DB.resultset.next() ? DB.resultset.getDouble(1) : 0;
			// The subquery picks the lowest undeleted sto_nro in this depot. With none it yields
			// NULL, sto_nro = NULL matches no row, and executeUpdate returns 0.
			DB.executeSqlPs("update depstock set sto_cantidad = sto_cantidad + ? where sto_nro = (select min(sto_nro) from depstock "
					+ "where sto_codprod = ? and sto_deposito = ? and sto_borrado = 0) and sto_codprod = ?");
			DB.stmt.setDouble(1, delta);
			DB.stmt.setString(2, cod);
			DB.stmt.setInt(3, deposito);
			DB.stmt.setString(4, cod);
			if (DB.stmt.executeUpdate() == 0) {
				// The new row gets max sto_nro + 1 (1 for an empty table), an empty lote and delta
				// as its quantity; price and expiry are left out of the column list.
				DB.executeSqlPs("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito, sto_lote, sto_borrado, sto_fecha) "
						+ "values (coalesce((select max(sto_nro) from depstock), 0) + 1, ?, ?, ?, '', 0, ?)");
				DB.stmt.setString(1, cod);
				DB.stmt.setDouble(2, delta);
				DB.stmt.setInt(3, deposito);
				DB.stmt.setString(4, fecha);
				DB.stmt.executeUpdate();
			}
			// pro_codori is uppercased but not trimmed before comparing with the trimmed code.
			DB.executeSqlPs("update productos set pro_stock = pro_stock + ? where upper(pro_codori) = ?");
			DB.stmt.setDouble(1, delta);
			DB.stmt.setString(2, cod);
			DB.stmt.executeUpdate();
			// Continuing the example, a delta of -2 into depot 1 records hp_stockant 8 and
			// hp_stockact 6. The after value is computed here, not read back.
			DB.executeSqlPs("insert into historial_producto (hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_codprod, hp_usuario, hp_maquina, hp_fecha) "
					+ "values (?, ?, ?, ?, ?, ?, ?, ?)");
			DB.stmt.setString(1, movimiento);
			DB.stmt.setDouble(2, delta);
			DB.stmt.setDouble(3, antes);
			DB.stmt.setDouble(4, antes + delta);
			DB.stmt.setString(5, cod);
			DB.stmt.setInt(6, usuario);
			DB.stmt.setString(7, maquina);
			DB.stmt.setString(8, fecha);
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar stock de producto!!! " + e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * The product's stock in the depot (every depot for 0), 0 when it has none or on error.
	 */
	public static double cantidad(String codprod, int deposito) {
		try {
			DB.conecta();
			// With deposito 0 the first test holds for every row, so all depots are summed; with 2
			// only depot 2 counts. That is why deposito is bound to both placeholders.
			DB.executeSqlPs("select coalesce(sum(sto_cantidad), 0) from depstock where sto_codprod = ? and sto_borrado = 0 and (? = 0 or sto_deposito = ?)");
			DB.stmt.setString(1, codprod.toUpperCase().trim());
			DB.stmt.setInt(2, deposito);
			DB.stmt.setInt(3, deposito);
			DB.resultset = DB.stmt.executeQuery();
			return DB.resultset.next() ? DB.resultset.getDouble(1) : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}
	}
}
