/*
 * Builds the printed documents for an auto-invoice sale and supports them with database lookups.
 * impFaltante and impLegalSantarosaCuruguaty each split a list of VentadetVO items into pages of
 * 17 or 18 rows. They total each page by tax rate and pass the rows plus a header array to ImpNota
 * or ImpNotadis. busProvenlote, preCompra, numvendedor and fechaVpagare each open a DB or DB1
 * connection, read one value or row set, and return a default when no row is found or an error
 * occurs. cmbMoneda orders the five currency names around the configured local currency. The
 * methods share the static Swing components, the utGen helper, and the PanControlVO and
 * ParametroVO loaded when the dialog is built.
 */
package formularios.AutoFacturas;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOUsuario;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.utGen;
import View.FormConNotaemitidas;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;
import jdbc.DB1;

/**
 * Auto-invoice billing dialog: builds the printed sales documents, sets up
 * the currency buttons and labels, and runs the database lookups used for
 * lot, cost, vendor and payment-date data.
 */
public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    /**
     * Prints listaproductoModori as one or more notes titled FALTANTES, one note per block of 17
     * items, each with its own totals and the same header data.
     */
    private void impFaltante() {
        // Prints the missing-items note in pages of 17 items
        int numfact = 1;
        // The page count is the item count divided by 17, rounded up and capped at 10, so at most
        // 170 items are read. For example, 40 items give 3 pages of 17, 17 and 6. An empty list
        // still gives one page with no rows.
        if (listaproductoModori.size() > 17) {
            numfact = 2;
        }
        if (listaproductoModori.size() > 34) {
            numfact = 3;
        }
        if (listaproductoModori.size() > 51) {
            numfact = 4;
        }
        if (listaproductoModori.size() > 68) {
            numfact = 5;
        }
        if (listaproductoModori.size() > 85) {
            numfact = 6;
        }
        if (listaproductoModori.size() > 102) {
            numfact = 7;
        }
        if (listaproductoModori.size() > 119) {
            numfact = 8;
        }
        if (listaproductoModori.size() > 136) {
            numfact = 9;
        }
        if (listaproductoModori.size() > 153) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            // Totals restart on every page, so each printed note shows only the sums of its own
            // rows.
            double totexenta = 0, totiva5 = 0, totiva10 = 0, totfact = 0, totitem = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // The loop stops at 17 rows or at the end of the list, whichever comes first, so the
            // last page may be short.
            for (int pro = 0; pro + ind < listaproductoModori.size() && pro < 17; pro++) {
                // Items whose pro_imppro is not 0 are skipped but still use one of the 17 slots,
                // so such a page prints fewer rows.
                if (listaproductoModori.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0, iva5s = 0, iva10s = 0;
                    int iva = 0;
                    // When the tourist box is checked, iva stays 0, so every item is added to the
                    // exempt amount whatever its own rate.
                    if (!chkTurista.isSelected()) {
                        iva = listaproductoModori.get(ind + pro).getIva();
                    }
                    // Only rates 0, 5 and 10 fill a tax bucket. An item with any other rate still
                    // adds to totfact and totitem.
                    if (iva == 0) {
                        exenta = exenta + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproductoModori.get(ind + pro).getTotalitem();
                    }
                    totitem = totitem + listaproductoModori.get(ind + pro).getCantidad();
                    totfact = totfact + listaproductoModori.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    // Row columns are origin code, trimmed detail, quantity, unit price and item
                    // total, each number formatted by cambDecimal.
                    String dat[] = {listaproductoModori.get(ind + pro).getProducto().getCodorigen(),
                        listaproductoModori.get(ind + pro).getProducto().getDetalle().trim(), ut.cambDecimal(listaproductoModori.get(ind + pro).getCantidad()),
                        ut.cambDecimal(listaproductoModori.get(ind + pro).getPrecioventa()),
                        ut.cambDecimal(listaproductoModori.get(ind + pro).getTotalitem())};
                    lis.add(dat);
                }
            }
            // Header array read by both printers. Slots 5, 7 and 9 come from the client, slot 6
            // from the sale type and slot 8 from the operator.
            String[] datos = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();//razon del sistema
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
////////////verificamos si el cliente es nulo
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();//////direccion cliente
                datos[7] = cliente.getTelefono().trim();///////////telefono cliente
                datos[9] = cliente.getRuc().trim();///////////////ruc cliente
            }
            // Sale types 2 and 3 both print as CREDITO, and 0 prints as FALTANTE. Any other value
            // leaves slot 6 null.
            if (tipoventa == 1) {
                datos[6] = "CONTADO";
            }
            if (tipoventa == 2) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 3) {
                datos[6] = "CREDITO";
            }
            if (tipoventa==0){
                datos[6] ="FALTANTE";
            }
            ////////////////CAJERO OPERADOR
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }
            // Slots 10 and 12 both carry the rounded page total, and slot 11 carries the summed
            // quantity.
            datos[10] = ut.redondeo(totfact);//////TOTAL
            datos[11] = ut.cambDecimal(totitem);///TOTAL ITEM
            datos[12] = ut.redondeo(totfact);////TOTAL FACTURA
            datos[13] = ut.trim(par.getTelefono());///////////telefono
            ImpNota n = new ImpNota();
            // Business type 3 prints through ImpNota. Every other type goes to
            // ImpNotadis.runReport, which takes the rows before the header.
            if (conf.getPc_tipnegocio() == 3) {
                n.ReciboImpnormal(datos, lis);////IMPRESION NO LEGAL
            } else {
                ImpNotadis is=new ImpNotadis();
                is.runReport(lis, datos);
            }
            // Moves the start index to the first item of the next page.
            ind += 17;
        }
    }

    /**
     * Returns the due date of the instalment with the highest vcta_nro for credit cred, or an
     * empty string if none is found. It uses two queries, each opening and closing its own
     * connection.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
            // The maximum instalment number is taken as the last instalment of the credit. If no
            // row matches or the query fails, numcuo stays 0.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + cred;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        // The second query runs even if the first failed, using whatever numcuo holds.
        try {
            DB.conecta();
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return fecha;
    }

    /**
     * Reads the vendor code stored on sale header numventa through the DB1 connection. Returns 0
     * when no row matches or on error.
     */
    private int numvendedor(int numventa) {
        int codigo = 0;
        try {
            DB1.conecta();
            String sql = "select ven_vendedor from ventacab where ven_nro=" + numventa;
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                codigo = DB1.resultset.getInt("ven_vendedor");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            // The finally block still closes DB1 before this return value reaches the caller.
            return 0;
        } finally {
            DB1.desconecta();
        }
        return codigo;
    }

    /**
     * Chooses the lot of product codorigen to sell from in the configured deposit. Returns an
     * empty string when there is no stock row or when an error occurs.
     */
    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            // The code is matched case-insensitively after trimming, and single quotes are doubled
            // so the value stays inside the SQL literal. Only rows with positive quantity are
            // read.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock "
                    + "where UPPER(sto_codprod)='" + codorigen.toUpperCase().trim().replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito() + " and sto_cantidad>0";
            DB.executeSQLQuery(SQL);
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (DB.resultset.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                // A null expiry is stored as an empty string so the checks below can call trim and
                // length on it.
                if (DB.resultset.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Picks the lot that expires soonest
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                // With pc_cstock equal to 0, a lot is considered only when its stock is above 0.
                // The query already filters on sto_cantidad>0, so both branches see the same rows.
                if (conf.getPc_cstock() == 0) {
                    if (sto.getProducto().getStock() > 0) {
                        // A lot with no expiry and lot number 0 sets the result to 0 without
                        // touching dias, so a later dated lot can still replace it.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = "0";
                            continue;
                        }
                        // Once dias is set, a lot is taken only if its comparaFecha value against
                        // today is smaller than the best so far. While dias is 0, the next dated
                        // lot is taken unconditionally.
                        if (dias != 0) {
                            if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                                continue;
                            }
                        }
                        lote = sto.getLote();
                        // Records the comparison value of the chosen lot. If it equals 0, the next
                        // lot is again accepted without comparison.
                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                    }
                } else {
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = "0";
                        continue;
                    }
                    if (dias != 0) {
                        if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) >= dias) {
                            continue;
                        }
                    }
                    lote = sto.getLote();
                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                }

            }
            // The result is whichever lot was assigned last while scanning the rows in order.
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            // On any error, the user sees a fixed message and the caller receives an empty string.
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns pro_coststo for the product whose origin code matches cod case-insensitively.
     * Returns 0 when no product matches or the query throws.
     */
    private double preCompra(String cod) {
        double compra = 0;
        try {
            DB.conecta();
            String sql = "select pro_coststo from productos where  UPPER(pro_codori)='" + cod.toUpperCase().trim().replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                compra = DB.resultset.getDouble("pro_coststo");
            }
            // A product with no match keeps the initial cost of 0.
            return compra;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Switches the look and feel to Nimbus when that look and feel is installed. Otherwise the
     * current one stays.
     */
    private void look() {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is logged at SEVERE under the FormConNotaemitidas logger name, and the
            // method goes on.
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
           java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        JOptionPane.showMessageDialog(null, "aca");
    }

    ////////FORMAS DE PAGOS MONEDAS
    private void cmbMoneda() {
        // Fills the currency combo, the five total labels and flags 2 to 5 from pc_moneda, in the
        // range 0 to 4. The configured currency always comes first, and GUARANIES takes the slot
        // that currency would otherwise use.
        try {
            String moneda1 = "", moneda2 = "", moneda3 = "", moneda4 = "", moneda5 = "";

            // With pc_moneda 0, the order is GUARANIES, DOLARES, REALES, PESOS, EUROS. The other
            // cases swap GUARANIES with the local currency's usual slot.
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }

            // For pc_moneda 3, PESOS moves to first place and GUARANIES takes slot 4, so flag 4
            // shows the Paraguay icon.
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }

            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            // Clearing first lets the method run again without duplicating items. The 1 to 5
            // prefix matches the position of the name in the lists below.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    ///////////*************************IMPRESION LEGAL*********////

    private void impLegalSantarosaCuruguaty() {
        // Prints listaproducto as legal invoices of 18 items per page, up to 10 pages. Each item's
        // share of the general sale discount is spread across the rows, and each page has its own
        // totals.
        int numfact = 1;
        // Page size. The count works like impFaltante: 40 items give 3 pages (18, 18, 4), and more
        // than 180 items are not read.
        int art = 18;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0, totiva5 = 0, totiva10 = 0, totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // Rows are taken from ind up to 18 items or the end of the list, and items with
            // nonzero pro_imppro are skipped.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < art; pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0, iva5s = 0, iva10s = 0;
                    int iva = 0;
                    // Checking the tourist box forces rate 0, so every line amount lands in the
                    // exempt column.
                    if (!chkTurista.isSelected()) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Share of the general discount that falls on this item
                    double porcent = (listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()
                            - listaproducto.get(ind + pro).getDescuentoitem()) * 100
                            / (ventacab.getTotal() + ventacab.getDescuento());
                    // For example, an item at 2 × 50 with no item discount, on a sale with total
                    // 270 and discount 30, gets porcent 100×100/300 = 33.33, so desp =
                    // 30×33.33/100 = 10. This assumes total plus discount is not zero.
                    double desp = ventacab.getDescuento() * porcent / 100;
                    if (iva == 0) {
                        // Line amount is the item total minus its own discount minus its share of
                        // the general discount. Using the example, 100 − 0 − 10 = 90 lands in the
                        // column for its rate.
                        exenta = exenta + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    if (iva == 5) {
                        iva5s = iva5s + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    if (iva == 10) {
                        iva10s = iva10s + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    }
                    // The page total gets the same net amount even when the rate is not 0, 5 or
                    // 10.
                    totfact = totfact + (listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem())-desp;
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    // Row columns are code, quantity, detail, unit price, then the exempt, 5% and
                    // 10% amounts. Only one of the last three is nonzero.
                    String dat[] = {listaproducto.get(ind + pro).getProducto().getCodorigen(), 
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};// meses 
            String[] dat = new String[18];
            dat[0] = ut.fechaActual();
            // Characters 3 and 4 of the current date are read as a month number from 1 to 12 and
            // used to index meses.
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            // Only the single character at index 9 of the current date is printed.
            dat[2] = ut.fechaActual().substring(9, 10);
            // Any sale type other than 1 prints as CREDITO, and slot 3 is always empty.
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "";
                dat[4] = "CONTADO";
            } else {//CREDITO
                dat[3] = "";
                dat[4] = "CREDITO";
            }
            // Reloads the client by trimmed ID number to get name, RUC with check digit, address
            // and phone. Quotes in the ID are doubled so the SQL literal stays intact.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,"
                    + "cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // The tax inside a price that already includes it is total/21 at 5% and total/11 at
            // 10%. For example, 1100 at 10% holds 1100/11 = 100 of tax, and 2100 at 5% holds 100.
            dat[13] = ut.redondeo(totiva5/21);
            dat[14] = ut.redondeo(totiva10/11);
            dat[15] = ut.redondeo((totiva5/21)+(totiva10/11));
            NtoLetras n = new NtoLetras();
            // The amount in words is built from the rounded total text. Long.parseLong needs that
            // text to be digits only, or it throws NumberFormatException.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            // The general discount is printed once per page, not split across pages.
            dat[17]="Descuento: "+ut.cambDecimal(ventacab.getDescuento());
                       
            // Each page goes to ImpNotadis.runRepSantarosacurugua as its own report.
            ImpNotadis in = new ImpNotadis();
            in.runRepSantarosacurugua(lis, dat);

            ind += art;
        }
    }

   //////////////Globales
    public static utGen ut = new utGen();
    /**
     * These static components are shared by every instance, and the print and currency methods
     * read and write them directly.
     */
    public static JCheckBox chkTurista;
    public static JFormattedTextField txtFecha;
    public static JTextField txtCliNombre;
    public static JLabel lbNumventa;
    public static JComboBox cmbMoneda;
    public static JLabel lbMoneda2Total;
    public static JLabel lbMoneda3Total;
    public static JLabel lbMoneda4Total;
    public static JLabel lbMoneda5Total;
    public static JLabel lbMoneda1Total;
    public static JButton banMoneda2;
      public static JButton banMoneda3;
    public static JButton banMoneda4;
    public static JButton banMoneda5;
    /**
     * Items printed on the legal invoice, with their per-item discounts.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Items printed by impFaltante on the FALTANTES notes.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Sale header whose total, discount, type and client feed the legal invoice. It must be set
     * before impLegalSantarosaCuruguaty runs.
     */
    private VentacabVO ventacab;
    /**
     * Sale type code read by impFaltante: 0, 1, 2 or 3.
     */
    private int tipoventa;
    /**
     * Operator code looked up in the user table, except for the value 1989.
     */
    private int usuariov;
    /**
     * Configuration read once when the dialog is built. It supplies deposit, currency, business
     * type and pc_cstock.
     */
    private PanControlVO conf = DAOPanControl.busca();
    public static ClienteVO cliente;
    /**
     * System parameters loaded when the dialog is built. The company name and phone are printed on
     * the notes.
     */
    ParametroVO par = DAOParametro.busca();
    private NtoLetras n = new NtoLetras();
    private List<DepstockVO> lisstock;

}
