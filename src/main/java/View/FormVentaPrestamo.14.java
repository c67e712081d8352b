/*
 * Builds and prints internal sale notes for a recorded sale, and looks up the last price a client
 * paid for a product. impNotaZap reads the sale's payment flags from pagoventa and splits the item
 * list into pages. It totals each page by tax rate, fills a 22-slot header array, and passes the
 * page rows and header to a printer routine chosen by the configured note type. It relies on the
 * fields conf, par, ut, ventacab and saldoanterior being set before it is called. utltPreVenta
 * opens its own connection on each call and returns 0 when no earlier sale matches or the query
 * fails.
 */
package View;
import Controler.DAOPagoventa;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.NtoLetras;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {
    /**
     * Read only for note type 9, where this sale's type, not that of the ven argument, chooses
     * between the cash and credit layouts.
     */
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Its note type sets page size and printer routine, and its currency code sets number
     * formatting and the printed currency label.
     */
    private PanControlVO conf;
    /**
     * Supplies the business name, phone and message printed in header slots 0, 13 and 20.
     */
    ParametroVO par;
    private NtoLetras n = new NtoLetras();

    /**
     * Printed in slot 19 of every page; impNotaZap never assigns it, so it must be set before
     * printing.
     */
    private double saldoanterior;

    private void impNotaZap(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha) {
        // Matches the payment rows of sale types 1 to 3 for this sale; each flag equal to 1 marks
        // a payment method used.
        PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where "
                + "(pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
        String formpago = "";
        int fpago = 0;
        // Each set flag raises fpago and overwrites formpago, so a single flag leaves its own
        // label; debit and credit cards both print the same card label.
        if (pago.getEfectivo() == 1) {
            fpago++;
            formpago = "Efectivo";
        }
        if (pago.getCheque() == 1) {
            fpago++;
            formpago = "Cheque";
        }
        if (pago.getTdebito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getTcredito() == 1) {
            fpago++;
            formpago = "Targeta";
        }
        if (pago.getNota() == 1) {
            fpago++;
            formpago = "Nota crédito";
        }
        // Two or more flags, for example cash plus cheque giving fpago 2, print "Varios" instead
        // of a single method.
        if (fpago > 1) {
            formpago = "Varios";
        }
        // one printed note per block of ci items, up to 10
        int numfact = 1;
        // Seventeen rows per page by default, ten for note type 7. Example: 25 items with ci 17
        // exceed 17 but not 34, so numfact becomes 2.
        int ci = 17;
        if (conf.getPc_tipnota() == 7) {
            ci = 10;
        }
        if (lista.size() > (ci)) {
            numfact = 2;
        }
        if (lista.size() > (ci * 2)) {
            numfact = 3;
        }
        if (lista.size() > (ci * 3)) {
            numfact = 4;
        }
        if (lista.size() > (ci * 4)) {
            numfact = 5;
        }
        if (lista.size() > (ci * 5)) {
            numfact = 6;
        }
        if (lista.size() > (ci * 6)) {
            numfact = 7;
        }
        if (lista.size() > (ci * 7)) {
            numfact = 8;
        }
        if (lista.size() > (ci * 8)) {
            numfact = 9;
        }
        if (lista.size() > (ci * 9)) {
            numfact = 10;
        }
        // Index of the first item on the current page, advanced by ci after each page is printed.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // Stops at ci rows or at the end of the list, so with 25 items the second page takes
            // items 17 to 24, eight rows.
            for (int pro = 0; ind + pro < lista.size() && pro < (ci); pro++) {
                // Only items whose product has pro_imppro 0 are printed and totalled; skipped
                // items still use up a position in the page's block, so a page can show fewer than
                // ci rows.
                if (lista.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    // When turis is 1 the rate stays 0 and every item counts as exempt; otherwise
                    // the item's rate of 0, 5 or 10 picks its bucket, and any other rate adds to
                    // the page total but to no tax bucket.
                    if ((turis != 1)) {
                        iva = lista.get(ind + pro).getIva();
                    }
                    if (iva == 0) {
                        exenta = exenta + lista.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + lista.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + lista.get(ind + pro).getTotalitem();
                    }
                    // Sums quantities, not row counts, so two rows of 3 units give totitem 6.
                    totitem = totitem + lista.get(ind + pro).getCantidad();
                    totfact = totfact + lista.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    // Currency code 0 rounds price and line total through ut.redondeo; every other
                    // currency keeps decimals through ut.cambDecimal.
                    if (conf.getPc_moneda() == 0) {
                        String[] dat = {
                            (lista.get(ind + pro).getProducto().getCodorigen()),
                            (ut.trim(lista.get(ind + pro).getProducto().getDetalle())),
                            ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                            (ut.redondeo(lista.get(ind + pro).getPrecioventa())),
                            (ut.redondeo(lista.get(ind + pro).getTotalitem()))};
                        lis.add(dat);
                    } else {
                        String[] dat = {
                            (lista.get(ind + pro).getProducto().getCodorigen()),
                            (ut.trim(lista.get(ind + pro).getProducto().getDetalle())),
                            ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                            (ut.cambDecimal(lista.get(ind + pro).getPrecioventa())),
                            (ut.cambDecimal(lista.get(ind + pro).getTotalitem()))};
                        lis.add(dat);
                    }
                }
            }
            String[] datos = new String[22];
            // The amount returned for this sale is subtracted, together with the sale discount,
            // from each page's total in slot 12.
            double entrega = busEntrega(ven.getCodigo());
            datos[0] = (ut.trim(par.getRazon()).toUpperCase());
            datos[1] = ("NOTA INTERNA");
            datos[2] = (String.valueOf(ven.getCodigo()));
            datos[3] = ((ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido())));
            datos[4] = (fecha + " " + ut.getHora());
            if (cliente != null) {
                datos[5] = (ut.trim(cliente.getDireccion()).toUpperCase());
                datos[7] = (ut.trim(cliente.getTelefono()));
                datos[9] = ((ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv())));
            }
            String tipo = "";
            if (ven.getTipoventa() == 1) {
                tipo = "CONTADO";
            }
            if (ven.getTipoventa() == 2) {
                tipo = "CREDITO";
            }
            if (ven.getTipoventa() == 3) {
                tipo = "CREDITO";
            }
            // Joins the sale type with the page position, for example "CREDITO    2/3"; types 2
            // and 3 both print CREDITO, and any other type leaves the word blank.
            datos[6] = (tipo + "    " + i + "/" + numfact);
            // The salesperson comes from the sale's seller number; if either name part is null,
            // slot 8 is left empty.
            EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
            if (emp.getNombre() != null && emp.getApellido() != null) {
                datos[8] = (ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()));
            } else {
                datos[8] = ("");
            }
            if (conf.getPc_moneda() == 0) {
                datos[10] = ((ut.redondeo(totfact)));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ((ut.redondeo(totfact - ven.getDescuento() - entrega)));
                } else {
                    datos[12] = ((ut.redondeo(totfact)));
                }
            } else {
                datos[10] = ((ut.cambDecimal(totfact)));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ((ut.cambDecimal(totfact - ven.getDescuento() - entrega)));
                } else {
                    datos[12] = ((ut.cambDecimal(totfact)));
                }
            }
            datos[11] = ((ut.cambDecimal(totitem)));
            // Slot 12 ends as the rounded page total minus discount and entrega whatever the
            // currency or note type, for example 150000 - 10000 - 50000 = 90000.
            datos[12] = ((ut.redondeo(totfact - ven.getDescuento() - entrega)));
            datos[13] = ((ut.trim(par.getTelefono())));
            datos[14] = ut.nombrePC();
            datos[15] = ut.cambDecimal(ven.getDescuento());
            datos[16] = ut.cambDecimal(entrega);
            // Client's total balance, looked up by cédula and printed on every page.
            datos[17] = (ut.cambDecimal(saldoTotal(cliente.getCedula())));
            if (conf.getPc_moneda() == 0) {
                datos[18] = ("Guarani");
            } else if (conf.getPc_moneda() == 1) {
                datos[18] = ("Dolar");
            } else if (conf.getPc_moneda() == 2) {
                datos[18] = ("Real");
            } else if (conf.getPc_moneda() == 3) {
                datos[18] = ("Peso");
            } else if (conf.getPc_moneda() == 4) {
                datos[18] = ("Euro");
            }
            // For company 53 the currency label slot carries the page's item quantity total
            // instead.
            if (conf.getPc_empresa() == 53) {
                datos[18] = ((ut.cambDecimal(totitem)));
            }
            datos[19] = ut.cambDecimal(saldoanterior);
            datos[20] = ut.trim(par.getMessa());
            datos[21] = (formpago);
            // Note types 1 to 10 each select a printer class and method; under type 1, company 2
            // gets the electro layout, and any other type value prints nothing for the page.
            if (conf.getPc_tipnota() == 1) {
                ImpNotadis is = new ImpNotadis();
                if (conf.getPc_empresa() != 2) {
                    is.runReportGeneric(lis, datos);
                } else {
                    is.runReportGenericElectro(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 2) {
                ImpNota n = new ImpNota();
                n.ReciboPresupuesCelsi(datos, lis);
            } else if (conf.getPc_tipnota() == 3) {
                ImpNota n = new ImpNota();
                n.ReciboImpnormal(datos, lis);
            } else if (conf.getPc_tipnota() == 4) {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);
            } else if (conf.getPc_tipnota() == 5) {
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericFerreteriaedit(lis, datos);
            } else if (conf.getPc_tipnota() == 6) {
                ImpNotadis is = new ImpNotadis();
                is.runReportGenericElectro(lis, datos);
            } else if (conf.getPc_tipnota() == 7) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotateo(lis, datos);
            } else if (conf.getPc_tipnota() == 8) {
                ImpNota is = new ImpNota();
                is.ReciboNotaDistripar(datos, lis);
            } else if (conf.getPc_tipnota() == 9) {
                ImpNotadis is = new ImpNotadis();
                if (ventacab.getTipoventa() == 1) {
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                } else {
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 10) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotaZapModas(lis, datos);
                // Company 53 also receives a second report after the main one for the same page.
                if (conf.getPc_empresa() == 53) {
                    is.runReportNotaZapModasPasodeHoja(lis, datos);
                }
            }
            // Moves to the next block of ci items, whether or not the page printed any rows.
            ind = ind + ci;
        }
    }

    /**
     * Returns det_preciov from the client's latest sale of the product, taken as the highest
     * det_nro for that product and client; if that sale holds several rows of the product, the
     * first row returned is used. Any error is shown in a dialog and 0 is returned.
     */
    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ?"
                    + " and ven_cliente = ? and det_nro = "
                    + "(select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ?"
                    + " and ven_cliente = ?)";

            PreparedStatement ps = con.prepareStatement(sql);
            // The subquery repeats the outer filter, so parameters 1 and 3 take the product code
            // and 2 and 4 take the client.
            ps.setString(1, codprod);
            ps.setString(2, cliente);
            ps.setString(3, codprod);
            ps.setString(4, cliente);
            ResultSet rs = ps.executeQuery();
            // With no matching sale the result set is empty and precio stays 0.
            if (rs.next()) {
                precio = rs.getDouble("det_preciov");
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! "+ex);
            ex.printStackTrace();
        }
        return precio;
    }    
}
