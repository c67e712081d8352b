/*
 * Loads one sale header by its id into a VentasVO through the static DB helper, connecting before
 * the query and disconnecting in finally.
 */
package Controler;

import Model.VentasVO;

import jdbc.DB;

public class DAOVentas {

    public static VentasVO buscaVentas(int codigo) {
        try {
            DB.conecta();
            String busca = "select * from ventas where id=" + codigo;
            DB.executeSQLQuery(busca);
            // The VO is created before reading, so an id with no row returns a VO with no fields
            // set instead of null; null comes only from an exception.
            VentasVO ventas = new VentasVO();
            // If more than one row matched, each pass overwrites the fields and the last row's
            // values are returned.
            while (DB.resultset.next()) {
                ventas.setId(DB.resultset.getInt("id"));
                ventas.setFecha(DB.resultset.getString("fecha"));
                ventas.setCedula(DB.resultset.getString("cedula"));
                ventas.setCliente(DB.resultset.getString("cliente"));
                ventas.setChasis(DB.resultset.getString("chasis"));
                ventas.setDetalle(DB.resultset.getString("detalle"));
                ventas.setMoneda(DB.resultset.getString("moneda"));
                ventas.setTotal(DB.resultset.getDouble("total"));
                ventas.setEntregaminima(DB.resultset.getDouble("entregaminima"));
                ventas.setEntregado(DB.resultset.getDouble("entregado"));
                ventas.setVendedor(DB.resultset.getString("vendedor"));
                ventas.setFormadepago(DB.resultset.getString("formadepago"));
                ventas.setCantidadcuota(DB.resultset.getInt("cantidadcuota"));
                ventas.setSaldo(DB.resultset.getDouble("saldo"));
                ventas.setComisionguaranies(DB.resultset.getDouble("comisionguaranies"));
                ventas.setComisiondolares(DB.resultset.getDouble("comisiondolares"));
                ventas.setMonedacomision(DB.resultset.getString("monedacomision"));
                ventas.setVendedors(DB.resultset.getInt("vendedors"));
                ventas.setFactura(DB.resultset.getString("factura"));
                ventas.setDv(DB.resultset.getInt("dv"));
            }
            return ventas;
        } catch (Exception e) {
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
