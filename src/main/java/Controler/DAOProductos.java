/*
 * Maps the productos table to and from ProductosVO objects: inserts, updates, deletes,
 * single-product lookups by code, lists, a stock search across depots and a per-currency sum of
 * vehicle stock. Writes and list queries go through the static DB helper, whose shared fields
 * DB.stmt and DB.resultset carry the prepared statement and rows between calls. Each of those
 * methods runs DB.conecta, then DB.executeSqlPs or DB.executeSQLQuery, binds, executes and reads,
 * and ends with DB.desconecta in finally. Most single-product lookups instead open their own
 * Connection through Conexion.conectar and close it themselves. Failures are shown in a
 * JOptionPane dialog and printed, and the caller sees false, null or 0, except capitalStock, which
 * only prints and returns what it gathered. Lookups copy every matching row into one ProductosVO,
 * so the last row read wins and a code with no match gives an empty object, not null.
 */
package Controler;

import Model.AreasVO;
import Model.CategoriasVO;
import Model.LaboratorioVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.TipocantVO;
import Model.UbicacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Holds no state of its own; every method is static and reaches the database through DB's static
 * fields or a fresh Conexion connection, so the class is used without creating instances.
 */
public class DAOProductos {
        
        //ABM metodos de produtos
        public static boolean AbmAlta(ProductosVO producto) {
            // Inserts one product and returns true once executeUpdate completes without throwing;
            // a missing statement or any exception returns false. The caller does not supply
            // pro_codigo, because the statement computes it. A null codorigen, detalle, ubicacion,
            // categoria or pro_marca throws a NullPointerException while binding. That exception
            // lands in the catch, which shows the dialog and returns false with nothing inserted.
            boolean siono=false;
            try {
                    DB.conecta();
                    // The new pro_codigo is the current maximum plus one, worked out inside the
                    // same insert. The CASE turns the NULL max of an empty table into 0, so the
                    // first product gets 1, and with a highest code of 41 the next gets 42. The 18
                    // column names are followed by the subquery and 17 placeholders, so
                    // placeholder n fills the column in position n+1 of the list: placeholder 1 is
                    // pro_codori, 16 is pro_area and 17 is pro_obs.
                    String alta = "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_ubicacion, pro_minimo, pro_categoria, "+
                        "pro_iva,pro_conpro, pro_valcopro, pro_valporce, pro_borrado, pro_perece, pro_imppro, pro_contstock, pro_libre, "+
                        "pro_marca, pro_area, pro_obs) "+
                        "values((select (CASE WHEN max(pro_codigo) isnull THEN 0 ELSE max(pro_codigo) END)+1  as codigo from productos)"+
                        ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    DB.executeSqlPs(alta);
                    // DB.stmt is read straight after executeSqlPs; a null here is taken as no
                    // connection, and the method returns before any setXxx call would throw on it.
                    if ( DB.stmt == null ){
                        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
                        // Returning from inside try still runs the finally block, so DB.desconecta
                        // happens on this early exit too.
                        return siono;
                    }
                    // Code and description are stored upper-cased and trimmed, so " ab12 " becomes
                    // "AB12". The lookups below upper-case their input and compare it with
                    // pro_codori, so keeping stored codes in this form is what lets them match.
                    DB.stmt.setString(1, (producto.getCodorigen().toUpperCase()).trim() );
                    DB.stmt.setString(2, (producto.getDetalle().toUpperCase()).trim() );
                    // Only the codigo of the location, category and brand objects is stored; the
                    // objects just carry the foreign code.
                    DB.stmt.setInt(3, producto.getUbicacion().getCodigo() );
                    DB.stmt.setDouble(4, producto.getMinimo() );
                    DB.stmt.setInt(5, producto.getCategoria().getCodigo() );
                    DB.stmt.setInt(6, producto.getIva() );
                    DB.stmt.setInt(7, producto.getConpro() );
                    DB.stmt.setInt(8, producto.getValcopro());
                    DB.stmt.setDouble(9, producto.getValporce());
                    // pro_borrado comes from the VO. AbmModifica, modificaStock,
                    // CompraActualizaPro and listaProductos only touch rows whose pro_borrado is
                    // 0, so a nonzero value here hides the row from them from the start.
                    DB.stmt.setInt(10, producto.getBorrado() );
                    DB.stmt.setInt(11, producto.getPerecedero() );
                    DB.stmt.setInt(12, producto.getPro_imppro() );
                    DB.stmt.setInt(13, producto.getPro_contstock() );
                    DB.stmt.setInt(14, producto.getPro_libre());
                    DB.stmt.setInt(15, producto.getPro_marca().getCodigo() );
                    // Placeholder 16 is pro_area, which this insert writes as the fixed string "1"
                    // whatever the VO's area holds; AbmModifica does the same.
                    DB.stmt.setString(16, "1");
                    DB.stmt.setString(17, producto.getObservacion() ); 
                    DB.stmt.executeUpdate();
                    siono=true;
            } catch (Exception e) {
                // The exception's text is appended to the message so the dialog shows the driver's
                // reason.
                JOptionPane.showMessageDialog(null, "Error al guardar los datos!!! " +e);
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
            return siono;
        }
        
        public static boolean AbmModifica(ProductosVO producto) {
            // Rewrites every editable column of the product whose pro_codigo matches and whose
            // pro_borrado is 0, and returns true once executeUpdate returns. The updated-row count
            // is not read, so a code that matches nothing, or a deleted row, still gives true.
            // Null related objects or strings fail the same way as in AbmAlta and give false.
            boolean siono=false;
            try {
                    DB.conecta();
                    // The row is picked by concatenating the numeric code into the WHERE clause,
                    // while pro_codigo is also rebound to the same value as placeholder 1.
                    // pro_borrado is not in the SET list, so editing cannot delete or restore a
                    // product. Compared with AbmAlta, pro_codigo is added at 1 and pro_borrado is
                    // dropped. Placeholders 2 to 10 are therefore AbmAlta's 1 to 9 shifted by one,
                    // and from 11 (pro_perece) to 17 (pro_obs) the indexes coincide again.
                    String modifica = "update productos set pro_codigo=?, pro_codori=?, pro_detalle=?, pro_ubicacion=?, "+
                        "pro_minimo=?, pro_categoria=?, pro_iva=?,pro_conpro=?, pro_valcopro=?, pro_valporce=?, pro_perece=?,"+
                        " pro_imppro=?, pro_contstock = ? , pro_libre = ?, pro_marca =?, pro_area=?, pro_obs=? "+
                        " where pro_codigo="+producto.getCodigo()+" and pro_borrado=0";
                    DB.executeSqlPs(modifica);
                    if ( DB.stmt == null ){
                        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                        return siono;
                    }                 
                    DB.stmt.setInt(1, producto.getCodigo() );
                    DB.stmt.setString(2, (producto.getCodorigen().toUpperCase()).trim() );
                    DB.stmt.setString(3, (producto.getDetalle().toUpperCase()).trim() );
                    DB.stmt.setInt(4, producto.getUbicacion().getCodigo() );
                    DB.stmt.setDouble(5, producto.getMinimo() );
                    DB.stmt.setInt(6, producto.getCategoria().getCodigo() );
                    DB.stmt.setInt(7, producto.getIva() );
                    DB.stmt.setInt(8, producto.getConpro() );
                    DB.stmt.setInt(9, producto.getValcopro());
                    DB.stmt.setDouble(10, producto.getValporce());
                    DB.stmt.setInt(11, producto.getPerecedero() );
                    DB.stmt.setInt(12, producto.getPro_imppro() );
                    DB.stmt.setInt(13, producto.getPro_contstock() );
                    DB.stmt.setInt(14, producto.getPro_libre());
                    DB.stmt.setInt(15, producto.getPro_marca().getCodigo() );
                    // pro_area is reset to the fixed "1" on every edit, so any other area value
                    // the row held is replaced.
                    DB.stmt.setString(16, "1");
                    DB.stmt.setString(17, producto.getObservacion() ); 
                    DB.stmt.executeUpdate();
                    siono=true;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al modificar los datos!!! " +e);
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
            return siono;
        }

    public static boolean modificaStock(ProductosVO producto) {
            // Sets only the stock of the product with the given code among rows not deleted. Every
            // non-deleted row sharing that pro_codori gets the same value, and true is returned
            // even when none matched. Unquoted identifiers are case-insensitive in SQL, so
            // pro_Stock is the same column the reads call pro_stock.
            boolean siono=false;
            try {
                    DB.conecta();
                    String modifica = "update productos set pro_Stock=? "
                        + " where pro_codori=? and pro_borrado=0";
                    DB.executeSqlPs(modifica);
                    if ( DB.stmt == null ){
                        JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                        return siono;
                    }                
                    DB.stmt.setDouble(1, producto.getStock() );
                    // The code is upper-cased and trimmed before comparing, matching the form
                    // AbmAlta stores.
                    DB.stmt.setString(2, (producto.getCodorigen().toUpperCase()).trim() );
                    DB.stmt.executeUpdate();
                    siono=true;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al modificar los datos!!! " +e);
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
            return siono;
        }
        
        public static boolean AbmBorrar(int codigo) {
            // Removes the row outright with a SQL DELETE rather than setting pro_borrado.
            // Afterwards the product is gone from every query here, including listaProductoCod and
            // the lookups that ignore pro_borrado.
            boolean siono=false;
            try {
                DB.conecta();
                String borrar = "delete from productos where pro_codigo="+codigo;//Consulta a ejecutar en la BD
                DB.executeSqlPs(borrar);//Se ejecuta la relizacion del prepareStatement
                if ( DB.stmt == null ){
                    JOptionPane.showMessageDialog(null, "Error al acceder la base de datos");
                    return siono;
                }
                // The count of deleted rows is not checked, so a code that matches nothing still
                // returns true.
                DB.stmt.executeUpdate();
                siono=true;
            } catch (Exception e) {//En caso que no se pueda ejecutar la consulta salta un error
                JOptionPane.showMessageDialog(null, "Error al remover los datos");
                e.printStackTrace();
            }finally{//Se nos garantiza que se va a desconecta aunque haya o no haya un error
                DB.desconecta();
            }
            return siono;
        }
        
        /**
         * Returns the highest pro_codigo as it stands, not that value plus one, so a caller
         * wanting the next code adds 1 itself. AbmAlta and altaVehiculo compute their own max+1 in
         * SQL instead.
         */
        public static int ultCod(){//Metodo a utilizar para generar el sigiente codigo a partir de el ultimo ingresado
            Connection con = null;
            try {
                int codigo = 0;
                con = Conexion.conectar();//Conexion a la BD
                String query1 = "select max(pro_codigo) as codigo from productos";//Consulta a ejecutar
                ResultSet rs = con.prepareStatement(query1).executeQuery();//Se ejcuta la consulta
                if (rs.next()) {//Se termina de ejcutar la consulta
                    // On an empty table max is SQL NULL, and getInt returns 0 for NULL, so an
                    // empty table yields 0, the same value returned on error.
                    codigo = rs.getInt("codigo");
                }
                rs.close();//Se cierra el resultset
                // Under JDBC, closing an already closed Connection has no effect. The close in
                // finally is therefore harmless after this one, and it is what releases the
                // connection when the query throws.
                con.close();//Se cierra la conexion con la BD
                return codigo;
            } catch (Exception e) {//En caso que no se pueda ejecutar la consulta salta un error
                JOptionPane.showMessageDialog(null, "Error al consultar dato " + e);
                e.printStackTrace();
                return 0;
            } finally {
                try { if (con != null) con.close(); } catch (Exception ec) {}
            }
        }
      
        /**
         * Reads just the internal code, the code and the long description for an exact pro_codori
         * match. The input is upper-cased but not trimmed, so " AB12" does not find "AB12". No
         * match returns a new, unfilled ProductosVO, and only an exception returns null. A row
         * whose pro_detallelargo is NULL makes toUpperCase throw, so that case also ends in the
         * dialog and null. AbmAlta does not write pro_detallelargo; detalleLargo and altaVehiculo
         * do.
         */
        public static ProductosVO buscaSolodetalle(String codigo) {
            try {
                Connection con = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select pro_codigo, pro_codori, pro_detallelargo  "+
                                "from productos where pro_codori=?";//Consulta a ejecutar a la BD
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                // Each row overwrites the same object, so with duplicate codes the last row
                // returned is kept. With no ORDER BY, which row that is depends on the database.
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen( (rs.getString("pro_codori").toUpperCase()).trim() );
                    producto.setDetalle(rs.getString("pro_detallelargo").toUpperCase() );
                }
                rs.close();
                con.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 
        
        /**
         * Loads the full record for an exact pro_codori match, with the input upper-cased but
         * untrimmed, covering the fields AbmModifica writes back plus prices and flags. No
         * pro_borrado filter is applied, so deleted products are found too. Related records come
         * back as new objects holding only their codigo. The description is taken from
         * pro_detallelargo, not pro_detalle, and a NULL there throws and returns null. Not-found
         * gives an empty VO, and an error gives null.
         */
        public static ProductosVO AbmBuscar(String codigo) {
            try {
                Connection con = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos where pro_codori=?";//Consulta a ejecutar a la BD
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen( (rs.getString("pro_codori").toUpperCase()).trim() );
                    producto.setDetalle(rs.getString("pro_detallelargo").toUpperCase());
                    producto.setValporce(rs.getDouble("pro_valporce"));
                    producto.setMinimo(rs.getDouble("pro_minimo"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setConpro(rs.getInt("pro_conpro"));
                    producto.setValcopro(rs.getInt("pro_valcopro"));
                    producto.setUbicacion(new UbicacionVO());
                    producto.getUbicacion().setCodigo(rs.getInt("pro_ubicacion"));
                    producto.setCategoria(new CategoriasVO());
                    producto.getCategoria().setCodigo(rs.getInt("pro_categoria"));
                    producto.setLaboratorio(new LaboratorioVO());
                    producto.getLaboratorio().setCodigo(rs.getInt("pro_codlabo"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setPro_imppro(rs.getInt("pro_imppro"));
                    producto.setPro_vehiculo(rs.getInt("pro_vehiculo"));
                    producto.setAplicacion(rs.getString("pro_aplicacion"));
                    producto.setComposicion(rs.getString("pro_composicion"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setPorprecio(rs.getDouble("pro_porprecio"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    // pro_area is read as text into the area object's ar_registro, matching the
                    // string "1" that AbmAlta and AbmModifica write.
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setPro_tipo(rs.getInt("pro_tipo"));
                    producto.setPro_marca(new Prod_marcaVO());
                    // The brand code read sits in its own try, so a failure reading pro_marca
                    // leaves the Prod_marcaVO with its initial code and still loads pro_obs.
                    try{
                        producto.getPro_marca().setCodigo(rs.getInt("pro_marca"));
                    }catch(Exception ep){}
                    producto.setObservacion(rs.getString("pro_obs"));
                    
                }
                rs.close();
                con.close();
                // The VO is returned whether or not a row matched, so not-found shows only as
                // unset fields such as codigo.
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 
        
    public static ProductosVO AbmBuscarCodigoBarraOriginal(String codigo) {
            // Looks a product up by the first 12 characters of its stored code. The column is
            // right-trimmed, upper-cased and cut to 12, then compared with the upper-cased input.
            // A stored "ABC123456789X" matches input "ABC123456789", while input longer than 12
            // characters never matches, and the input is not trimmed here. Several codes can share
            // a 12-character prefix, and the last row read is the one returned. The description
            // comes from pro_detalle, unlike AbmBuscar, which reads pro_detallelargo.
            try {
                Connection con = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos where SubString(UPPER(RTRIM(pro_codori)) "
                    + "from 1 for 12)=?";//Consulta a ejecutar a la BD
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen( (rs.getString("pro_codori").toUpperCase()).trim() );
                    producto.setDetalle((rs.getString("pro_detalle").toUpperCase()).trim());
                    producto.setValporce(rs.getDouble("pro_valporce"));
                    producto.setMinimo(rs.getDouble("pro_minimo"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setConpro(rs.getInt("pro_conpro"));
                    producto.setValcopro(rs.getInt("pro_valcopro"));
                    producto.setUbicacion(new UbicacionVO());
                    producto.getUbicacion().setCodigo(rs.getInt("pro_ubicacion"));
                    producto.setCategoria(new CategoriasVO());
                    producto.getCategoria().setCodigo(rs.getInt("pro_categoria"));
                    producto.setLaboratorio(new LaboratorioVO());
                    producto.getLaboratorio().setCodigo(rs.getInt("pro_codlabo"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setPro_imppro(rs.getInt("pro_imppro"));
                    producto.setPro_vehiculo(rs.getInt("pro_vehiculo"));
                    producto.setAplicacion(rs.getString("pro_aplicacion"));
                    producto.setComposicion(rs.getString("pro_composicion"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setPorprecio(rs.getDouble("pro_porprecio"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setPro_tipo(rs.getInt("pro_tipo"));
                    producto.setPro_marca(new Prod_marcaVO());
                    // Same isolated read of pro_marca as in AbmBuscar, so a failure there does not
                    // stop the row from loading.
                    try{ producto.getPro_marca().setCodigo(rs.getInt("pro_marca")); }
                    catch(Exception ep){}
                    producto.setObservacion(rs.getString("pro_obs"));
                    
                }
                rs.close();
                con.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 
        
        //Metodo para traer los datos del producto sin traerlos del deposito
        public static ProductosVO BuscaDetalleprod(String codigo) {
            // Returns stock, costs, the pro_venta price columns and flags of the product whose
            // code matches. The column is right-trimmed and upper-cased, and the input is trimmed
            // and upper-cased. RTRIM keeps leading spaces in a stored code, so such a code is not
            // found. Stock is the pro_stock column of productos, not a sum over depstock. No
            // pro_borrado filter is applied, so deleted rows are returned too.
            try {
                Connection conn = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos where UPPER(RTRIM(pro_codori))=?";
                PreparedStatement ps = conn.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase().trim());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    // Prints the query text once per matching row, on standard output.
                    System.out.println("sql pro = "+query);
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                    producto.setDetalle(rs.getString("pro_detallelargo").toUpperCase().trim());
                    producto.setStock(rs.getDouble("pro_stock"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setCostomayorista(rs.getDouble("pro_costomayorista"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setStockultimo(rs.getDouble("pro_stockult"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta1d(rs.getDouble("pro_venta1d"));
                    producto.setVenta1r(rs.getDouble("pro_venta1r"));
                    producto.setVenta1p(rs.getDouble("pro_venta1p"));
                    producto.setVenta1e(rs.getDouble("pro_venta1e"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta2d(rs.getDouble("pro_venta2d"));
                    producto.setVenta2r(rs.getDouble("pro_venta2r"));
                    producto.setVenta2p(rs.getDouble("pro_venta2p"));
                    producto.setVenta2e(rs.getDouble("pro_venta2e"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setVenta3d(rs.getDouble("pro_venta3d"));
                    producto.setVenta3r(rs.getDouble("pro_venta3r"));
                    producto.setVenta3p(rs.getDouble("pro_venta3p"));
                    producto.setVenta3e(rs.getDouble("pro_venta3e"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setTipcantidad(new TipocantVO());
                    producto.getTipcantidad().setCodigo(rs.getInt("pro_unidad"));
                    producto.setPro_imppro(rs.getInt("pro_imppro"));
                    producto.setPro_vehiculo(rs.getInt("pro_vehiculo"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setPro_tipo(rs.getInt("pro_tipo"));
                    producto.setObservacion(rs.getString("pro_obs"));
                    // pro_perece is read a second time with the same value as above, so the repeat
                    // changes nothing.
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setMoneda(rs.getInt("pro_moneda"));
                }
                rs.close();
                conn.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 

        //Metodo para traer los datos del producto que tambien esta en deposito
        public static ProductosVO BuscaDetalle(String codigo) {
            // Reads sale, financing and deposit data only for a product that has a positive
            // quantity in some depstock row whose sto_codprod equals its code exactly. A product
            // with no stock in any depot comes back as an empty VO. With several qualifying depot
            // rows the product's columns repeat, so the final object is the same whichever row is
            // last. The stored pro_codori is compared as is with the upper-cased, trimmed input.
            try {
                Connection conn = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos, depstock where sto_codprod = pro_codori "+
                        "AND sto_cantidad>0  AND pro_codori=?";
                PreparedStatement ps = conn.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase().trim());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    System.out.println("sql pro = "+query);
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    // Unlike the other lookups, the code is kept as stored, without upper-casing
                    // or trimming.
                    producto.setCodorigen(rs.getString("pro_codori"));
                    producto.setDetalle(rs.getString("pro_detallelargo").toUpperCase().trim());
                    producto.setIva(rs.getInt("pro_iva"));
                    // The cash price is taken from pro_venta3 and the credit price from
                    // pro_venta4, so these two fields mirror venta3 and venta4 of the other
                    // lookups.
                    producto.setContado(rs.getDouble("pro_venta3"));
                    producto.setContado3meses(rs.getDouble("pro_contado3meses"));
                    producto.setCredito(rs.getDouble("pro_venta4"));
                    producto.setMeses12(rs.getDouble("pro_meses12"));
                    producto.setMeses18(rs.getDouble("pro_meses18"));
                    producto.setEntrega(rs.getDouble("pro_entrega"));
                    producto.setMoneda(rs.getInt("pro_moneda") );
                    producto.setSena(rs.getInt("pro_sena") );
                    // pro_clientesena may be NULL and is passed on as null; buscaStock trims it
                    // only when present.
                    producto.setSenacliente(rs.getString("pro_clientesena") );
                    producto.setSenamoneda(rs.getInt("pro_monedasena") );
                    producto.setSenamonta(rs.getDouble("pro_cantidadsena") );
                    
                    // Here costototal carries pro_totalcompra, the value capitalStock sums, not
                    // pro_coststo as in the other lookups.
                    producto.setCostototal(rs.getDouble("pro_totalcompra") );
                    
                }
                rs.close();
                conn.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 
        
        public static ProductosVO BuscaDetalleprodCodigoSindigito(String codigo) {
            // Finds a product by the first 12 characters of its code, as
            // AbmBuscarCodigoBarraOriginal does but with the input trimmed. It also requires that
            // some depstock row's code has the same 12-character prefix. The EXISTS has no
            // quantity or sto_borrado condition, so a depot row with zero stock is enough. The
            // same input is bound twice because each ? takes its own value.
            try {
                Connection conn = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos where "+
                "SubString(UPPER(RTRIM(pro_codori)) from 1 for 12)=? "+
                "and exists(select sto_nro from depstock where SubString(UPPER(RTRIM(sto_codprod)) "+
                "from 1 for 12)=?)";//Consulta a ejecutar a la BD
                PreparedStatement ps = conn.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase().trim());
                ps.setString(2, codigo.toUpperCase().trim());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                    producto.setDetalle(rs.getString("pro_detalle").toUpperCase().trim());
                    producto.setStock(rs.getDouble("pro_stock"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setStockultimo(rs.getDouble("pro_stockult"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta1d(rs.getDouble("pro_venta1d"));
                    producto.setVenta1r(rs.getDouble("pro_venta1r"));
                    producto.setVenta1p(rs.getDouble("pro_venta1p"));
                    producto.setVenta1e(rs.getDouble("pro_venta1e"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta2d(rs.getDouble("pro_venta2d"));
                    producto.setVenta2r(rs.getDouble("pro_venta2r"));
                    producto.setVenta2p(rs.getDouble("pro_venta2p"));
                    producto.setVenta2e(rs.getDouble("pro_venta2e"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setVenta3d(rs.getDouble("pro_venta3d"));
                    producto.setVenta3r(rs.getDouble("pro_venta3r"));
                    producto.setVenta3p(rs.getDouble("pro_venta3p"));
                    producto.setVenta3e(rs.getDouble("pro_venta3e"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setTipcantidad(new TipocantVO());
                    producto.getTipcantidad().setCodigo(rs.getInt("pro_unidad"));
                    producto.setPro_imppro(rs.getInt("pro_imppro"));
                    producto.setPro_vehiculo(rs.getInt("pro_vehiculo"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setPro_tipo(rs.getInt("pro_tipo"));
                    producto.setObservacion(rs.getString("pro_obs"));
                }
                rs.close();
                conn.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }
        } 
        
        public static ProductosVO BuscaDetalleAjus(String codigo) {
            // Matches upper(pro_codori) with the upper-cased, trimmed input, without trimming the
            // column. Deleted products are included, and their pro_borrado is returned in the VO
            // so the caller can tell them apart. Besides stock, costs and prices, it reads the
            // pro_entrega, pro_meses12, 18, 24, 30 and pro_zafra columns. A NULL code or
            // pro_detalle makes toUpperCase throw and returns null.
            try {
                Connection con = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos where upper(pro_codori)=?";//Consulta a ejecutar a la BD
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase().trim());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                    producto.setDetalle(rs.getString("pro_detalle").toUpperCase().trim());
                    producto.setStock(rs.getDouble("pro_stock"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setStockultimo(rs.getDouble("pro_stockult"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta1d(rs.getDouble("pro_venta1d"));
                    producto.setVenta1r(rs.getDouble("pro_venta1r"));
                    producto.setVenta1p(rs.getDouble("pro_venta1p"));
                    producto.setVenta1e(rs.getDouble("pro_venta1e"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta2d(rs.getDouble("pro_venta2d"));
                    producto.setVenta2r(rs.getDouble("pro_venta2r"));
                    producto.setVenta2p(rs.getDouble("pro_venta2p"));
                    producto.setVenta2e(rs.getDouble("pro_venta2e"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setVenta3d(rs.getDouble("pro_venta3d"));
                    producto.setVenta3r(rs.getDouble("pro_venta3r"));
                    producto.setVenta3p(rs.getDouble("pro_venta3p"));
                    producto.setVenta3e(rs.getDouble("pro_venta3e"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setTipcantidad(new TipocantVO());
                    producto.getTipcantidad().setCodigo(rs.getInt("pro_unidad"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setObservacion(rs.getString("pro_obs"));
                    //para informacion a compas
		producto.setEntrega(rs.getDouble("pro_entrega"));
                producto.setMeses12(rs.getDouble("pro_meses12"));
                producto.setMeses18(rs.getDouble("pro_meses18"));
                producto.setMeses24(rs.getDouble("pro_meses24"));
                producto.setZafra(rs.getDouble("pro_zafra"));
                producto.setMeses30(rs.getDouble("pro_meses30"));
                producto.setBorrado(rs.getInt("pro_borrado"));
                }
                rs.close();
                con.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto "+e);
                e.printStackTrace();
                return null;
            }
        } 
       
    public static ProductosVO BuscaDetalleAjusCodBarraOriginal(String codigo) {
            // Same first-12-character match as AbmBuscarCodigoBarraOriginal, but with a trimmed
            // input. It returns the stock, cost and price fields of BuscaDetalleAjus without the
            // financing columns and pro_borrado. A prefix shared by several codes returns the last
            // row read.
            try {
                Connection con = Conexion.conectar();//Conexion a la BD
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select * from productos "+
                    "where SubString(UPPER(RTRIM(pro_codori)) from 1 for 12) "
                +"= ?";//Consulta a ejecutar a la BD
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, codigo.toUpperCase().trim());
                ResultSet rs = ps.executeQuery();//Se cargan los datos a un ResulSet
                while (rs.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(rs.getInt("pro_codigo"));
                    producto.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                    producto.setDetalle(rs.getString("pro_detalle").toUpperCase().trim());
                    producto.setStock(rs.getDouble("pro_stock"));
                    producto.setCostototal(rs.getDouble("pro_coststo"));
                    producto.setIva(rs.getInt("pro_iva"));
                    producto.setStockultimo(rs.getDouble("pro_stockult"));
                    producto.setPerecedero(rs.getInt("pro_perece"));
                    producto.setVenta1(rs.getDouble("pro_venta1"));
                    producto.setVenta1d(rs.getDouble("pro_venta1d"));
                    producto.setVenta1r(rs.getDouble("pro_venta1r"));
                    producto.setVenta1p(rs.getDouble("pro_venta1p"));
                    producto.setVenta1e(rs.getDouble("pro_venta1e"));
                    producto.setVenta2(rs.getDouble("pro_venta2"));
                    producto.setVenta2d(rs.getDouble("pro_venta2d"));
                    producto.setVenta2r(rs.getDouble("pro_venta2r"));
                    producto.setVenta2p(rs.getDouble("pro_venta2p"));
                    producto.setVenta2e(rs.getDouble("pro_venta2e"));
                    producto.setVenta3(rs.getDouble("pro_venta3"));
                    producto.setVenta3d(rs.getDouble("pro_venta3d"));
                    producto.setVenta3r(rs.getDouble("pro_venta3r"));
                    producto.setVenta3p(rs.getDouble("pro_venta3p"));
                    producto.setVenta3e(rs.getDouble("pro_venta3e"));
                    producto.setVenta4(rs.getDouble("pro_venta4"));
                    producto.setTipcantidad(new TipocantVO());
                    producto.getTipcantidad().setCodigo(rs.getInt("pro_unidad"));
                    producto.setPro_contstock(rs.getInt("pro_contstock"));
                    producto.setPro_libre(rs.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(rs.getString("pro_area"));
                    producto.setObservacion(rs.getString("pro_obs"));
                }
                rs.close();
                con.close();
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto "+e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        } 
       
        public static boolean CompraActualizaPro(ProductosVO producto) {
            // Writes the results of a purchase onto the product with that code among rows not
            // deleted. It sets stock, last stock and last cost, the total costs, every pro_venta
            // price, expiry, unit and supplier code. Twenty-seven values are set, and the code is
            // placeholder 28, upper-cased but not trimmed. A null vencimiento or tipcantidad
            // throws during binding and returns false. The dialog here omits the exception text,
            // which goes only to the stack trace.
            boolean siono=false;
            try {
                    DB.conecta();
                    String actualiza = "update productos set " +
                            "pro_stock=? , pro_coststo=? , " +
                            "pro_venta1=? , pro_venta2=? , " +
                            "pro_venta3=? ,pro_vencimient=? , " +
                            "pro_stockult=?, pro_costoult=?, " +
                            "pro_venta1d=?, pro_venta1r=?, "+
                            "pro_venta1p=?, pro_venta1e=? , "+
                            "pro_venta2d=? , pro_venta2r=? , "+
                            "pro_venta2p=? , pro_venta2e=? , "+
                            "pro_venta3d=?, pro_venta3r=? , "+
                            "pro_venta3p=? , pro_venta3e=? , " +
                            "pro_coststod=?, pro_coststor=? , " +
                            "pro_coststop=?,pro_coststoe=?,"+
                            "pro_unidad=?, pro_venta4=?,pro_codprov = ?"+
                            " where pro_codori=?  "
                            + "and pro_borrado=0";
                    DB.executeSqlPs(actualiza);
                    if ( DB.stmt == null ){
                        JOptionPane.showMessageDialog(null, 
                                "Error al accesar la base de datos");
                        return siono;
                    } 
                    DB.stmt.setDouble(1, producto.getStock() );
                    DB.stmt.setDouble(2, producto.getCostototal() );
                    DB.stmt.setDouble(3,producto.getVenta1());
                    DB.stmt.setDouble(4,producto.getVenta2());
                    DB.stmt.setDouble(5,producto.getVenta3());
                    DB.stmt.setString(6,producto.getVencimiento().trim().toUpperCase() );
                    DB.stmt.setDouble(7,producto.getStockultimo());
                    DB.stmt.setDouble(8,producto.getCostoultimo());
                    DB.stmt.setDouble(9,producto.getVenta1d());
                    DB.stmt.setDouble(10,producto.getVenta1r());
                    DB.stmt.setDouble(11,producto.getVenta1p());
                    DB.stmt.setDouble(12,producto.getVenta1e());
                    DB.stmt.setDouble(13,producto.getVenta2d());
                    DB.stmt.setDouble(14,producto.getVenta2r());
                    DB.stmt.setDouble(15,producto.getVenta2p());
                    DB.stmt.setDouble(16,producto.getVenta2e());
                    DB.stmt.setDouble(17,producto.getVenta3d());
                    DB.stmt.setDouble(18,producto.getVenta3r());
                    DB.stmt.setDouble(19,producto.getVenta3p());
                    DB.stmt.setDouble(20,producto.getVenta3e());
                    DB.stmt.setDouble(21,producto.getCostototald());
                    DB.stmt.setDouble(22,producto.getCostototalr());
                    DB.stmt.setDouble(23,producto.getCostototalp());
                    DB.stmt.setDouble(24,producto.getCostototale());
                    // The unit's integer code is bound with setDouble into pro_unidad, which the
                    // lookups read back with getInt.
                    DB.stmt.setDouble(25,producto.getTipcantidad().getCodigo() );
                    DB.stmt.setDouble(26,producto.getVenta4());
                    DB.stmt.setInt(27,producto.getPro_codprov());
                    DB.stmt.setString(28,producto.getCodorigen().toUpperCase());
                    DB.stmt.executeUpdate();
                    siono=true;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, 
                        "Error al actualizar productos de la compra");
                e.printStackTrace();
            }finally{
                DB.desconecta();
            }
            return siono;
        }
        
        public static List<ProductosVO> listaProductos() {
            // Lists every product with pro_borrado 0 in pro_codigo order, one new VO per row,
            // through DB.executeSQLQuery, which leaves the rows in DB.resultset. No rows gives an
            // empty list, and only an exception gives null. The description is upper-cased but not
            // trimmed here, unlike listaProductosbuscar.
            try {
                DB.conecta();
                List<ProductosVO> lista = new ArrayList<ProductosVO>();//Se crea el objeto con el que se va a trabajar
                String query = "select * from productos where pro_borrado=0 order by pro_codigo";
                DB.executeSQLQuery(query);
                // The loop reads the shared DB.resultset, so nothing inside it may call another
                // DB-based method, which would replace that field before the loop finishes.
                while (DB.resultset.next()) {
                    ProductosVO producto = new ProductosVO();
                    producto.setCodigo(DB.resultset.getInt("pro_codigo"));
                    producto.setCodorigen((DB.resultset.getString("pro_codori")).toUpperCase().trim());
                    producto.setDetalle(DB.resultset.getString("pro_detalle").toUpperCase());
                    producto.setValporce(DB.resultset.getDouble("pro_valporce"));
                    producto.setMinimo(DB.resultset.getDouble("pro_minimo"));
                    producto.setIva(DB.resultset.getInt("pro_iva"));
                    producto.setConpro(DB.resultset.getInt("pro_conpro"));
                    producto.setValcopro(DB.resultset.getInt("pro_valcopro"));
                    producto.setUbicacion(new UbicacionVO());
                    producto.getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
                    producto.setCategoria(new CategoriasVO());
                    producto.getCategoria().setCodigo(DB.resultset.getInt("pro_categoria"));
                    producto.setLaboratorio(new LaboratorioVO());
                    producto.getLaboratorio().setCodigo(DB.resultset.getInt("pro_codlabo"));
                    producto.setPerecedero(DB.resultset.getInt("pro_perece"));
                    producto.setStock(DB.resultset.getDouble("pro_stock"));
                    producto.setCostototal(DB.resultset.getDouble("pro_coststo"));
                    producto.setCostototald(DB.resultset.getDouble("pro_coststod"));
                    producto.setCostototalr(DB.resultset.getDouble("pro_coststor"));
                    producto.setCostototalp(DB.resultset.getDouble("pro_coststop"));
                    producto.setCostototale(DB.resultset.getDouble("pro_coststoe"));
                    producto.setStockultimo(DB.resultset.getDouble("pro_stockult"));
                    producto.setVencimiento(DB.resultset.getString("pro_vencimient"));
                    producto.setVenta1(DB.resultset.getDouble("pro_venta1"));
                    producto.setVenta1d(DB.resultset.getDouble("pro_venta1d"));
                    producto.setVenta1r(DB.resultset.getDouble("pro_venta1r"));
                    producto.setVenta1p(DB.resultset.getDouble("pro_venta1p"));
                    producto.setVenta1e(DB.resultset.getDouble("pro_venta1e"));
                    producto.setVenta2(DB.resultset.getDouble("pro_venta2"));
                    producto.setVenta2d(DB.resultset.getDouble("pro_venta2d"));
                    producto.setVenta2r(DB.resultset.getDouble("pro_venta2r"));
                    producto.setVenta2p(DB.resultset.getDouble("pro_venta2p"));
                    producto.setVenta2e(DB.resultset.getDouble("pro_venta2e"));
                    producto.setVenta3(DB.resultset.getDouble("pro_venta3"));
                    producto.setVenta3d(DB.resultset.getDouble("pro_venta3d"));
                    producto.setVenta3r(DB.resultset.getDouble("pro_venta3r"));
                    producto.setVenta3p(DB.resultset.getDouble("pro_venta3p"));
                    producto.setVenta3e(DB.resultset.getDouble("pro_venta3e"));
                    producto.setVenta4(DB.resultset.getDouble("pro_venta4"));
                    producto.setPro_contstock(DB.resultset.getInt("pro_contstock"));
                    producto.setPro_libre(DB.resultset.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(DB.resultset.getString("pro_area"));
                    producto.setObservacion(DB.resultset.getString("pro_obs"));
                    lista.add(producto);
                }
                // Returned from inside try; the finally block still runs DB.desconecta before the
                // caller gets the list.
                return lista;//Retorna los datos que obtuvo ordenados de la consulta ejecutada
            } catch (Exception e) {//En caso de que no pueda llegar a ejecutar salta un error
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        }

    public static List<ProductosVO> listaProductoCod() {
            // Returns only the codes of all products, deleted ones included, in pro_codigo order;
            // every other field of each VO is left as constructed. A NULL pro_codori makes
            // toUpperCase throw, and the whole call returns null.
            try {
                DB.conecta();
                List<ProductosVO> lista = new ArrayList<ProductosVO>();//Se crea el objeto con el que se va a trabajar
                String query = "select pro_codori from productos order by pro_codigo";
                DB.executeSQLQuery(query);
                while (DB.resultset.next()) {
                    ProductosVO producto = new ProductosVO();
                    producto.setCodorigen((DB.resultset.getString("pro_codori")).toUpperCase().trim());
                    lista.add(producto);
                }
                return lista;//Retorna los datos que obtuvo ordenados de la consulta ejecutada
            } catch (Exception e) {//En caso de que no pueda llegar a ejecutar salta un error
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        } 
        
    public static List<ProductosVO> listaProductosbuscar(ProductosVO busca) {
            // Searches code or description with LIKE and a %text% pattern. The input is
            // upper-cased but the columns are not, so a match relies on stored values being
            // upper-case, as AbmAlta writes them. An empty field gives "%%", which matches every
            // non-null value. With code "" and description "fil", every row is returned, not just
            // those containing "FIL". Deleted products are not excluded, and a null code or
            // description in the search VO throws and returns null.
            try {
                DB.conecta();
                List<ProductosVO> lista = new ArrayList<ProductosVO>();//Se crea el objeto con el que se va a trabajar
                String query = "select * from productos where" +
                    " (pro_codori like ?"+
                    " or pro_detalle like ?) ";
                // The location filter is added only when a location with a code above 0 is given,
                // with its number concatenated into the SQL. It must go before ORDER BY, which is
                // appended next.
                if( busca.getUbicacion() != null && busca.getUbicacion().getCodigo() > 0 ){
                    query = query.concat(" and " +
                    " pro_ubicacion="+busca.getUbicacion().getCodigo());                        
                }
                query = query.concat(" order by pro_codigo");
                DB.executeSqlPs(query);
                DB.stmt.setString(1, "%" + busca.getCodorigen().toUpperCase() + "%");
                DB.stmt.setString(2, "%" + busca.getDetalle().toUpperCase() + "%");
                // The rows are stored in the shared DB.resultset, which the loop then reads, the
                // same field executeSQLQuery fills for the other list methods.
                DB.resultset = DB.stmt.executeQuery();
                while (DB.resultset.next()) {
                    ProductosVO producto = new ProductosVO();
                    producto.setCodigo(DB.resultset.getInt("pro_codigo"));
                    producto.setCodorigen((DB.resultset.getString("pro_codori")).toUpperCase().trim());
                    producto.setDetalle(DB.resultset.getString("pro_detalle").toUpperCase().trim());
                    producto.setValporce(DB.resultset.getDouble("pro_valporce"));
                    producto.setMinimo(DB.resultset.getDouble("pro_minimo"));
                    producto.setIva(DB.resultset.getInt("pro_iva"));
                    producto.setConpro(DB.resultset.getInt("pro_conpro"));
                    producto.setValcopro(DB.resultset.getInt("pro_valcopro"));
                    producto.setUbicacion(new UbicacionVO());
                    producto.getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
                    producto.setCategoria(new CategoriasVO());
                    producto.getCategoria().setCodigo(DB.resultset.getInt("pro_categoria"));
                    producto.setPerecedero(DB.resultset.getInt("pro_perece"));
                    producto.setStock(DB.resultset.getDouble("pro_stock"));
                    producto.setCostototal(DB.resultset.getDouble("pro_coststo"));
                    producto.setCostototald(DB.resultset.getDouble("pro_coststod"));
                    producto.setCostototalr(DB.resultset.getDouble("pro_coststor"));
                    producto.setCostototalp(DB.resultset.getDouble("pro_coststop"));
                    producto.setCostototale(DB.resultset.getDouble("pro_coststoe"));
                    producto.setStockultimo(DB.resultset.getDouble("pro_stockult"));
                    producto.setVencimiento(DB.resultset.getString("pro_vencimient"));
                    producto.setVenta1(DB.resultset.getDouble("pro_venta1"));
                    producto.setVenta1d(DB.resultset.getDouble("pro_venta1d"));
                    producto.setVenta1r(DB.resultset.getDouble("pro_venta1r"));
                    producto.setVenta1p(DB.resultset.getDouble("pro_venta1p"));
                    producto.setVenta1e(DB.resultset.getDouble("pro_venta1e"));
                    producto.setVenta2(DB.resultset.getDouble("pro_venta2"));
                    producto.setVenta2d(DB.resultset.getDouble("pro_venta2d"));
                    producto.setVenta2r(DB.resultset.getDouble("pro_venta2r"));
                    producto.setVenta2p(DB.resultset.getDouble("pro_venta2p"));
                    producto.setVenta2e(DB.resultset.getDouble("pro_venta2e"));
                    producto.setVenta3(DB.resultset.getDouble("pro_venta3"));
                    producto.setVenta3d(DB.resultset.getDouble("pro_venta3d"));
                    producto.setVenta3r(DB.resultset.getDouble("pro_venta3r"));
                    producto.setVenta3p(DB.resultset.getDouble("pro_venta3p"));
                    producto.setVenta3e(DB.resultset.getDouble("pro_venta3e"));
                    producto.setVenta4(DB.resultset.getDouble("pro_venta4"));
                    producto.setPro_contstock(DB.resultset.getInt("pro_contstock"));
                    producto.setPro_libre(DB.resultset.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(DB.resultset.getString("pro_area"));
                    producto.setObservacion(DB.resultset.getString("pro_obs"));
                    lista.add(producto);
                }
                return lista;//Retorna los datos que obtuvo ordenados de la consulta ejecutada
            } catch (Exception e) {//En caso de que no pueda llegar a ejecutar salta un error
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        } 
        
    public static List<ProductosVO> lisProbuscarSQL(String SQL) {
        // Runs the SQL text supplied by the caller as given and maps each row to a VO. Each column
        // is read inside its own try, so a query that selects only some columns still yields VOs.
        // A column the result lacks throws, the exception is ignored, and that field stays as
        // constructed. For example, "select pro_codori, pro_stock from productos" gives VOs with
        // only the code and stock filled. pro_obs and the laboratory are not read. A failure
        // outside the per-column tries, such as in the query itself, reaches the outer catch and
        // returns null.
        try {
                DB.conecta();
                List<ProductosVO> lista = new ArrayList<ProductosVO>();//Se crea el objeto con el que se va a trabajar
        
                DB.executeSQLQuery(SQL);
                while (DB.resultset.next()) {
                    ProductosVO producto = new ProductosVO();
                    try{producto.setCodigo(DB.resultset.getInt("pro_codigo"));}
                    catch(Exception ep){}
                    try{producto.setCodorigen((DB.resultset.getString("pro_codori")).toUpperCase().trim());}
                    catch(Exception ep){}
                    try{producto.setDetalle(DB.resultset.getString("pro_detalle").toUpperCase().trim());}
                    catch(Exception ep){}
                    try{producto.setValporce(DB.resultset.getDouble("pro_valporce"));}
                    catch(Exception ep){}
                    try{producto.setMinimo(DB.resultset.getDouble("pro_minimo"));}
                    catch(Exception ep){}
                    try{producto.setIva(DB.resultset.getInt("pro_iva"));}
                    catch(Exception ep){}
                    try{producto.setConpro(DB.resultset.getInt("pro_conpro"));}
                    catch(Exception ep){}
                    try{producto.setValcopro(DB.resultset.getInt("pro_valcopro"));}
                    catch(Exception ep){}
                    try{producto.setUbicacion(new UbicacionVO());}
                    catch(Exception ep){}
                    try{producto.getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));}
                    catch(Exception ep){}
                    try{producto.setCategoria(new CategoriasVO());}
                    catch(Exception ep){}
                    try{producto.getCategoria().setCodigo(DB.resultset.getInt("pro_categoria"));}
                    catch(Exception ep){}
                    try{producto.setPerecedero(DB.resultset.getInt("pro_perece"));}
                    catch(Exception ep){}
                    try{producto.setStock(DB.resultset.getDouble("pro_stock"));}
                    catch(Exception ep){}
                    try{producto.setCostototal(DB.resultset.getDouble("pro_coststo"));}
                    catch(Exception ep){}
                    try{producto.setCostototald(DB.resultset.getDouble("pro_coststod"));}
                    catch(Exception ep){}
                    try{producto.setCostototalr(DB.resultset.getDouble("pro_coststor"));}
                    catch(Exception ep){}
                    try{producto.setCostototalp(DB.resultset.getDouble("pro_coststop"));}
                    catch(Exception ep){}
                    try{producto.setCostototale(DB.resultset.getDouble("pro_coststoe"));}
                    catch(Exception ep){}
                    try{producto.setStockultimo(DB.resultset.getDouble("pro_stockult"));}
                    catch(Exception ep){}
                    try{producto.setVencimiento(DB.resultset.getString("pro_vencimient"));}
                    catch(Exception ep){}
                    try{producto.setVenta1(DB.resultset.getDouble("pro_venta1"));}
                    catch(Exception ep){}
                    try{producto.setVenta1d(DB.resultset.getDouble("pro_venta1d"));}
                    catch(Exception ep){}
                    try{producto.setVenta1r(DB.resultset.getDouble("pro_venta1r"));}
                    catch(Exception ep){}
                    try{producto.setVenta1p(DB.resultset.getDouble("pro_venta1p"));}
                    catch(Exception ep){}
                    try{producto.setVenta1e(DB.resultset.getDouble("pro_venta1e"));}
                    catch(Exception ep){}
                    try{producto.setVenta2(DB.resultset.getDouble("pro_venta2"));}
                    catch(Exception ep){}
                    try{producto.setVenta2d(DB.resultset.getDouble("pro_venta2d"));}
                    catch(Exception ep){}
                    try{producto.setVenta2r(DB.resultset.getDouble("pro_venta2r"));}
                    catch(Exception ep){}
                    try{producto.setVenta2p(DB.resultset.getDouble("pro_venta2p"));}
                    catch(Exception ep){}
                    try{producto.setVenta2e(DB.resultset.getDouble("pro_venta2e"));}
                    catch(Exception ep){}
                    try{producto.setVenta3(DB.resultset.getDouble("pro_venta3"));}
                    catch(Exception ep){}
                    try{producto.setVenta3d(DB.resultset.getDouble("pro_venta3d"));}
                    catch(Exception ep){}
                    try{producto.setVenta3r(DB.resultset.getDouble("pro_venta3r"));}
                    catch(Exception ep){}
                    try{producto.setVenta3p(DB.resultset.getDouble("pro_venta3p"));}
                    catch(Exception ep){}
                    try{producto.setVenta3e(DB.resultset.getDouble("pro_venta3e"));}
                    catch(Exception ep){}
                    try{producto.setVenta4(DB.resultset.getDouble("pro_venta4"));}
                    catch(Exception ep){}
                    try{producto.setPro_contstock(DB.resultset.getInt("pro_contstock"));}
                    catch(Exception ep){}
                    try{producto.setPro_libre(DB.resultset.getInt("pro_libre"));}
                    catch(Exception ep){}
                    // The area object is created outside any try, so every VO has one even when
                    // pro_area is not selected.
                    producto.setPro_area(new AreasVO());
                    try{producto.getPro_area().setAr_registro(DB.resultset.getString("pro_area"));}
                    catch(Exception ep){}
                    lista.add(producto);
                }
                return lista;//Retorna los datos que obtuvo ordenados de la consulta ejecutada
            } catch (Exception e) {//En caso de que no pueda llegar a ejecutar salta un error
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        } 
        
        //Metodo para traer soilo el stock y datos importantes del producto
        public static ProductosVO BuscaStockprod(String codigo) {
            // Reads only the code, stock, stock-control and free flags and area for an exact
            // pro_codori match, with the input upper-cased but not trimmed. It uses the DB helper
            // rather than its own connection. No match returns an empty VO, and an exception
            // returns null; the connection is released in finally either way.
            try {
                DB.conecta();
                ProductosVO producto = new ProductosVO();//Se crea un objeto de tipo elemento
                String query = "select pro_codigo, pro_codori, pro_stock, pro_contstock, "+
                        "pro_libre, pro_area from productos where pro_codori=?";
                DB.executeSqlPs(query);
                DB.stmt.setString(1, codigo.toUpperCase());
                // The rows go to the shared DB.resultset, which the loop below reads.
                DB.resultset = DB.stmt.executeQuery();
                while (DB.resultset.next()) {//Se crea un bucle para poder ordenar los datos en un objeto de tipo elemento
                    producto.setCodigo(DB.resultset.getInt("pro_codigo"));
                    producto.setCodorigen((DB.resultset.getString("pro_codori")).toUpperCase().trim());
                    producto.setStock(DB.resultset.getDouble("pro_stock"));
                    producto.setPro_contstock(DB.resultset.getInt("pro_contstock"));
                    producto.setPro_libre(DB.resultset.getInt("pro_libre"));
                    producto.setPro_area(new AreasVO());
                    producto.getPro_area().setAr_registro(DB.resultset.getString("pro_area"));
                }
                return producto;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar producto " +e);
                e.printStackTrace();
                return null;
            }finally{
                DB.desconecta();
            }
        }

    /**
     * The vehicles in stock valued at their purchase cost, per currency: rows of currency code,
     * count and total cost.
     */
    public static List<double[]> capitalStock() {
        // The list is created before the try, so on any error the method returns it empty or
        // partly filled, never null, and shows no dialog. Only non-deleted products with pro_stock
        // above 0 whose code appears as ve_detprod in vehiculo are counted, grouped and ordered by
        // pro_moneda. Each row is three doubles: two products in currency 1 with pro_totalcompra
        // 1000 and 2500 give the row {1.0, 2.0, 3500.0}. A group whose totals are all NULL sums to
        // NULL, which getDouble returns as 0.
        List<double[]> filas = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSqlPs("select pro_moneda, count(*), sum(pro_totalcompra) from productos "
                + "where pro_borrado = 0 and pro_stock > 0 and pro_codori in (select ve_detprod from vehiculo) group by pro_moneda order by pro_moneda");
            // Columns are read by position, 1 to 3 in select order, because count and sum carry no
            // names.
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                filas.add(new double[]{rs.getDouble(1), rs.getDouble(2), rs.getDouble(3)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return filas;
    }

    /**
     * The long description, which the product lookups show, set to the one the product ABM saves
     * as pro_detalle.
     */
    public static boolean detalleLargo(String codori, String detalle) {
        // Updates every row with that code, deleted or not, with both values upper-cased and
        // trimmed. The update count is not read, so an unknown code still returns true. A null
        // argument throws and returns false.
        try {
            DB.conecta();
            DB.executeSqlPs("update productos set pro_detallelargo=? where pro_codori=?");
            DB.stmt.setString(1, detalle.toUpperCase().trim());
            DB.stmt.setString(2, codori.toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar los datos!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The products not deleted whose code or description holds the text, with their stock in the
     * depot (every depot when deposito is 0), prices and deposit (seña) data; null on error.
     */
    public static List<ProductosVO> buscaStock(String texto, int deposito) {
        // The stock column is a correlated subquery that sums sto_cantidad over this product's
        // depstock rows with sto_borrado 0. The clause "? = 0 or sto_deposito = ?" takes the depot
        // twice, so 0 disables the depot filter. With depot 2 rows of 3 and 4 and a depot 1 row of
        // 5, deposito 2 gives 7 and deposito 0 gives 12, and coalesce turns a product with no
        // depot rows into 0. ILIKE matches case-insensitively, so the text is only trimmed, and an
        // empty text matches every product.
        try {
            DB.conecta();
            DB.executeSqlPs("select p.*, coalesce((select sum(sto_cantidad) from depstock where sto_codprod = p.pro_codori "
                    + "and sto_borrado = 0 and (? = 0 or sto_deposito = ?)), 0) as stock from productos p "
                    + "where p.pro_borrado = 0 and (p.pro_codori ilike ? or p.pro_detalle ilike ?) order by p.pro_detalle");
            DB.stmt.setInt(1, deposito);
            DB.stmt.setInt(2, deposito);
            DB.stmt.setString(3, "%" + texto.trim() + "%");
            DB.stmt.setString(4, "%" + texto.trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            List<ProductosVO> lista = new ArrayList<ProductosVO>();
            while (rs.next()) {
                ProductosVO p = new ProductosVO();
                p.setCodigo(rs.getInt("pro_codigo"));
                // Code and description are trimmed but not upper-cased here, so they appear as
                // stored.
                p.setCodorigen(rs.getString("pro_codori").trim());
                p.setDetalle(rs.getString("pro_detalle").trim());
                // The stock comes from the computed "stock" alias, not the pro_stock column that
                // p.* also returns.
                p.setStock(rs.getDouble("stock"));
                p.setIva(rs.getInt("pro_iva"));
                p.setCostototal(rs.getDouble("pro_coststo"));
                p.setVenta1(rs.getDouble("pro_venta1"));
                p.setVenta2(rs.getDouble("pro_venta2"));
                p.setVenta3(rs.getDouble("pro_venta3"));
                p.setVenta4(rs.getDouble("pro_venta4"));
                p.setContado3meses(rs.getDouble("pro_contado3meses"));
                p.setEntrega(rs.getDouble("pro_entrega"));
                p.setMeses12(rs.getDouble("pro_meses12"));
                p.setMeses18(rs.getDouble("pro_meses18"));
                p.setMeses24(rs.getDouble("pro_meses24"));
                p.setMeses30(rs.getDouble("pro_meses30"));
                p.setSena(rs.getInt("pro_sena"));
                // The NULL check keeps trim from throwing for products with no deposit customer.
                p.setSenacliente(rs.getString("pro_clientesena") == null ? null : rs.getString("pro_clientesena").trim());
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar productos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The four sale prices of the product with that code.
     */
    public static boolean modificaPrecios(ProductosVO producto) {
        // Rewrites the four base prices of every row whose pro_codori equals the trimmed code,
        // deleted rows included. The code is not upper-cased, and the variant price columns and
        // costs are untouched. True is returned whatever the row count.
        try {
            DB.conecta();
            DB.executeSqlPs("update productos set pro_venta1=?, pro_venta2=?, pro_venta3=?, pro_venta4=? where pro_codori=?");
            DB.stmt.setDouble(1, producto.getVenta1());
            DB.stmt.setDouble(2, producto.getVenta2());
            DB.stmt.setDouble(3, producto.getVenta3());
            DB.stmt.setDouble(4, producto.getVenta4());
            DB.stmt.setString(5, producto.getCodorigen().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar los datos!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The product a vehicle is sold under: its code, description (short and long), cost and
     * currency, marked as a vehicle (pro_vehiculo 1).
     */
    public static boolean altaVehiculo(String codori, String detalle, double costo, int moneda) {
        // Inserts a vehicle's product with the next pro_codigo; coalesce turns an empty table's
        // NULL max into 0, so the first gets 1. The description goes into both pro_detalle and
        // pro_detallelargo, so lookups reading either column get it. The cost goes into
        // pro_coststo and pro_totalcompra, and capitalStock sums the latter. pro_stock is not
        // written here, so capitalStock counts the vehicle only while the row's pro_stock is above
        // 0 and its code appears in vehiculo.
        try {
            DB.conecta();
            DB.executeSqlPs("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_coststo, pro_totalcompra, pro_moneda, pro_vehiculo, pro_borrado) "
                    + "values (coalesce((select max(pro_codigo) from productos), 0) + 1, ?, ?, ?, ?, ?, ?, 1, 0)");
            // Code and description are trimmed and upper-cased into the form the code lookups
            // compare against.
            DB.stmt.setString(1, codori.trim().toUpperCase());
            DB.stmt.setString(2, detalle.trim().toUpperCase());
            DB.stmt.setString(3, detalle.trim().toUpperCase());
            DB.stmt.setDouble(4, costo);
            DB.stmt.setDouble(5, costo);
            DB.stmt.setInt(6, moneda);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar los datos!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
