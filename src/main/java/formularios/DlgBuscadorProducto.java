package formularios;

import Controler.DAOProductos;

import Model.ProductosVO;

import Util.InterfaceProductos;
import Util.utGen;

import java.util.List;

/**
 * Product search: lists the products whose code or description hold the text typed and hands the
 * chosen code to the sale screen that opened it (InterfaceProductos.buscaProductos); the screen
 * reads it with getCodigo() and clears it with setCodigo(""). The search of DlgBuscadorCiente over
 * the products.
 */
public class DlgBuscadorProducto extends DlgBuscadorCiente {

    private utGen ut = new utGen();

    public DlgBuscadorProducto(javax.swing.JDialog parent, boolean modal, String titulo) {
        super(parent, modal, titulo, "CODIGO O DETALLE:", new String[]{"CODIGO", "DESCRIPCION", "STOCK", "PRECIO"});
    }

    @Override
    protected void filas(String texto) {
        ProductosVO busca = new ProductosVO();
        busca.setCodorigen(texto.trim());
        busca.setDetalle(texto.trim());
        List<ProductosVO> lista = DAOProductos.listaProductosbuscar(busca);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            ProductosVO p = lista.get(i);
            modelo.addRow(new String[]{p.getCodorigen(), p.getDetalle(), ut.cambDecimal(p.getStock()), ut.cambDecimal(p.getVenta1())});
        }
    }

    @Override
    protected void devuelve(int fila) {
        if (getOwner() instanceof InterfaceProductos) {
            ((InterfaceProductos) getOwner()).buscaProductos(getCodigo());
        }
    }
}
