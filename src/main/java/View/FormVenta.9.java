/*
 * Prints sale documents and loads saved quotes into the sale dialog. impNota splits the sale lines
 * into pages and sends each page to a report layout chosen by the configuration in conf.
 * impLegalVehiculo builds the legal invoice rows from the first sale line and the vehicle data
 * found for it. recPresupuesto pulls a quote's header and lines from the database into
 * listaproducto and the table model, adding to both in the same order. isStock checks
 * listaproducto against stock and fills listaproductoModori.
 */
package View;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagoventa;
import Controler.DAOVehiculo;
import Model.ClienteVO;
import Model.ColorVO;
import Model.EmpleadoVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Implements several callback interfaces from Util, so other windows can hand clients, products,
 * sales and authorisation results back to this dialog.
 */
public class FormVenta extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;

    /**
     * Rows shown in the grid; carDetallePresupuesto appends one row here for each VentadetVO it
     * adds to listaproducto, so row n matches list index n.
     */
    private TableModel modelotabla = new TableModel();
    private List<VentadetVO> listaproducto = new ArrayList();
    /**
     * Rebuilt by isStock on every call and holds only the lines whose quantity is above the
     * available stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    private VentacabVO ventacab;
    private utGen ut;
    private PanControlVO conf;
    private int numventa;
    ParametroVO par;
    /**
     * Printed as the previous balance in datos[19] of every note page.
     */
    private double saldoanterior;

    // Prints the internal note, split into pages of "ci" items each.
    private void impNota(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha, int moneda) {

        // Reads the payment-method flags for this sale code, limited to sale types 1 to 3; each
        // flag counts as used only when it equals 1.
        PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where "
                + "(pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
        // formpago keeps the label of the last flag that matched, and fpago counts the matches.
        // For example, with efectivo and cheque both 1, fpago becomes 2 and the label is replaced
        // by "Varios".
        String formpago = "";
        int fpago = 0;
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
        if (fpago > 1) {
            formpago = "Varios";
        }

        // Page count: ci lines fit on a page, 17 by default or 10 for note type 7. With 25 lines
        // and ci 17, 25 > 17 gives 2 pages, and 25 > 34 fails, so it stays at 2. The chain stops
        // at 10 pages. An empty list still gives one page with no rows.
        int numfact = 1;
        int ci = 17;
        if (conf.getPc_tipnota() == 7) {
            ci = 10;
        }

        if (lista.size() > ci) {
            numfact = 2;
        }
        if (lista.size() > ci * 2) {
            numfact = 3;
        }
        if (lista.size() > ci * 3) {
            numfact = 4;
        }
        if (lista.size() > ci * 4) {
            numfact = 5;
        }
        if (lista.size() > ci * 5) {
            numfact = 6;
        }
        if (lista.size() > ci * 6) {
            numfact = 7;
        }
        if (lista.size() > ci * 7) {
            numfact = 8;
        }
        if (lista.size() > ci * 8) {
            numfact = 9;
        }
        if (lista.size() > ci * 9) {
            numfact = 10;
        }
        // ind is the list index of the first line on the current page. It advances by ci after
        // each page is printed.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            // Totals are reset for each page, so every page shows only the sums of its own lines.
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            // Stops at ci rows or at the end of the list, whichever comes first, so the last page
            // can be partly filled.
            for (int pro = 0; pro + ind < lista.size() && pro < ci; pro++) {
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                int iva = 0;
                // For a tourist sale (turis == 1), iva stays 0, so every line's total goes to the
                // exempt sum.
                if (turis != 1) {
                    iva = lista.get(ind + pro).getIva();
                }
                if (iva == 0) {
                    exenta += lista.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += lista.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += lista.get(ind + pro).getTotalitem();
                }
                // totitem adds quantities, not line counts. Lines of 2 and 3.5 units give 5.5.
                totitem += lista.get(ind + pro).getCantidad();
                totfact += lista.get(ind + pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                // With the first currency selected in the combo and configured currency 0, amounts
                // are passed through redondeo. Any other combination keeps decimals through
                // cambDecimal. In both cases aCambio converts the amounts with the moneda
                // argument.
                if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {

                    String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(),
                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                        ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                        ut.redondeo(ut.aCambio(lista.get(ind + pro).getPrecioventa(), moneda)),
                         ut.redondeo(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                    lis.add(dat);
                } else {
                    String[] dat = {lista.get(ind + pro).getProducto().getCodorigen(),
                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                        ut.cambDecimal(lista.get(ind + pro).getCantidad()),
                        ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getPrecioventa(), moneda)),
                         ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                    lis.add(dat);
                }

            }

            // The report layouts read these 22 slots by position. Slots 5, 7 and 9 are filled only
            // inside the cliente != null branch.
            String[] datos = new String[22];
            // The amount from busEntrega is fetched again for every page, with the same sale code
            // each time.
            double entrega = busEntrega(ven.getCodigo());
            datos[0] = ut.trim(par.getRazon()).toUpperCase();
            if (conf.getPc_empresa() == 56) {
                datos[1] = "PRESUPUESTO";
            } else {
                datos[1] = "NOTA INTERNA";
            }
            datos[2] = String.valueOf(ven.getCodigo());
            datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());
            datos[4] = fecha + " " + ut.getHora();
            if (cliente != null) {
                datos[5] = ut.trim(cliente.getDireccion()).toUpperCase();
                datos[7] = ut.trim(cliente.getTelefono());
                datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv());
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
            // Produces text such as "CONTADO    1/2". Sale types 2 and 3 both print CREDITO, and
            // any other type leaves the label empty.
            datos[6] = tipo + "    " + i + "/" + numfact;
            // The seller is found through numvendedor for this sale. If the seller has no first
            // name or last name, slot 8 is printed blank.
            EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
            if (emp.getNombre() == null || emp.getApellido() == null) {
                datos[8] = "";
            } else {
                datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
            }
            // Slot 10 holds the page total. Slot 12 set here is replaced at the next moneda check
            // below.
            if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {
                datos[10] = ut.redondeo(ut.aCambio(totfact, moneda));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ut.redondeo(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
                } else {
                    datos[12] = ut.redondeo(ut.aCambio(totfact, moneda));
                }
            } else {
                datos[10] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                if (conf.getPc_tipnota() == 7) {
                    datos[12] = ut.cambDecimal(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
                } else {
                    datos[12] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                }
            }

            datos[11] = ut.cambDecimal(totitem);
            // This is the last write to slot 12, so for every note type it ends as page total
            // minus sale discount minus entrega. For example, 100000 - 5000 - 20000 = 75000.
            if (cmbMoneda.getSelectedIndex() == 0 && conf.getPc_moneda() == 0) {
                datos[12] = ut.redondeo(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
            } else {
                datos[12] = ut.cambDecimal(ut.aCambio(totfact - ven.getDescuento() - entrega, moneda));
            }

            datos[13] = ut.trim(par.getTelefono());
            datos[14] = ut.nombrePC();
            // Discount, entrega and the client's total balance are converted with the same moneda
            // and always formatted with decimals.
            datos[15] = ut.cambDecimal(ut.aCambio(ven.getDescuento(), moneda));
            datos[16] = ut.cambDecimal(ut.aCambio(entrega, moneda));
            datos[17] = ut.cambDecimal(ut.aCambio(saldoTotal(cliente.getCedula()), moneda));
            // Names the configured currency for codes 0 to 4. For company 53 the slot instead
            // carries the page's item quantity.
            if (conf.getPc_moneda() == 0) {
                datos[18] = "Guarani";
            } else if (conf.getPc_moneda() == 1) {
                datos[18] = "Dolar";
            } else if (conf.getPc_moneda() == 2) {
                datos[18] = "Real";
            } else if (conf.getPc_moneda() == 3) {
                datos[18] = "Peso";
            } else if (conf.getPc_moneda() == 4) {
                datos[18] = "Euro";
            }
            if (conf.getPc_empresa() == 53) {
                datos[18] = ut.cambDecimal(totitem);
            }
            datos[19] = ut.cambDecimal(saldoanterior);
            datos[20] = ut.trim(par.getMessa());
            datos[21] = formpago;
            // The note type selects the report method, and it runs once per page. Type 1 uses the
            // Electro layout only for company 2. Type 10 prints a second report for company 53.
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
                // Type 9 picks its cash or credit layout from the field ventacab, not from the ven
                // argument.
                if (ventacab.getTipoventa() == 1) {
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                } else {
                    is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                }
            } else if (conf.getPc_tipnota() == 10) {
                ImpNotadis is = new ImpNotadis();
                is.runReportNotaZapModas(lis, datos);
                if (conf.getPc_empresa() == 53) {
                    is.runReportNotaZapModasPasodeHoja(lis, datos);
                }
            }
            ind += ci;
        }
    }

    // Prints the legal invoice for the first sale line when it is a vehicle.
    private void impLegalVehiculo() {
        // Only the line at index ind + pro, which is 0, is read. The increments of pro, ind and i
        // after printing are not used again inside the method.
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro = 0;
        List<String[]> lis = new ArrayList<>();

        // When the first line is not marked as a vehicle, lis stays empty and the totals stay 0.
        // The invoice is still sent to the printer.
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = 0;
            if (!chkTurista.isSelected()) {
                iva = listaproducto.get(ind + pro).getIva();
            }
            double totales = listaproducto.get(ind + pro).getTotalitem();
            // For company 3, the total is first divided by 1.02 (1020000 becomes 1000000) and the
            // exempt share is taken from that. The 10% part is whatever is left of the total after
            // the exempt share, with the 5% part not subtracted. Other companies take all three
            // shares from the total using the configured percentages.
            if (conf.getPc_empresa() == 3) {
                double totgrabada = totales / 1.02;
                exenta += ut.calculaPor(totgrabada, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += (totales - exenta);

            } else {
                exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());
            }
            totfact += listaproducto.get(ind + pro).getTotalitem();
            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";
            // The vehicle is found by the first line's product code. Its brand, colour and model
            // codes are then used to fetch their descriptions.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // Each row has 7 columns: code, quantity, text, then price, exempt, 5% and 10%
            // amounts. The description rows leave the amount columns blank, so only the chassis
            // row carries the figures.
            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                "", "", "", ""};
            lis.add(datDES);
            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datMODELO);
            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datMARCA);
            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(),
                "", "", "", ""};
            lis.add(datCOLOR);
            // Company 7 gets an extra engine-number row before the chassis row.
            if (conf.getPc_empresa() == 7) {
                String[] datMotor = {"", "", "N° Motor: " + ut.trim(vei.getVe_nromotor()).toUpperCase(),
                    "", "", "", ""};
                lis.add(datMotor);
            }
            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(),
                ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);

        }

        pro++;
        ImprimirLegal l = new ImprimirLegal();
        // Company 7 prints with the SanAndres layout and all others with legalCredihogar. Both get
        // the client's cedula, sale type, tax totals, grand total and sale code.
        if (conf.getPc_empresa() == 7) {
            l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        } else {
            l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        }

        ind += 13;
        i++;

    }

    /**
     * Reads the quote header joined to its client. On a match it fills the client code and
     * "apellido, nombre" and returns true. When no row is found it shows a message and returns
     * false. Any exception, including a null name reaching trim, also shows a message and returns
     * false.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
            }
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    // Loads the quote lines into the sale; lines without enough stock get quantity 0.
    private void carDetallePresupuesto(int numpresuesto) {
        try {
            DB.conecta();
            // Units are left-joined, so a quote line with no matching unit still loads and its
            // und_descripcion comes back null. That null is handled when the grid row is built.
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, "
                    + "prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion, pro_libre from presupuestodet inner join "
                    + "productos on prd_codprod= pro_codori left join unidad on prd_unidadv=und_nro where prd_nro =" + numpresuesto;
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("prd_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));

                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("prd_unidadv"));

                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                // The unit code from the quote line is stored both as the sale unit object and as
                // unidadprod.
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));

                // A line whose requested quantity is above datStockTotal is kept but set to
                // quantity 0, which also makes its total 0. For example, quoted 5 with stock 3
                // gives 0. Stock equal to the quantity keeps it.
                if (datStockTotal(productodet.getProducto().getCodorigen()) < productodet.getCantidad()) {
                    productodet.setCantidad(0.0);
                } else {
                    productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                }

                // Stores the price converted by aCambio for codes 1 to 4 next to the base price.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                // The line total is quantity times price. prd_descuento is only stored alongside
                // and is not subtracted here.
                productodet.setTotalitem(productodet.getCantidad() * productodet.getPrecioventa());
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));

                listaproducto.add(productodet);
                // Grid row of 9 columns. The line amount goes to column 6, 7 or 8 for iva 0, 5 or
                // 10, and the other two show "0,00". Any other iva value leaves all three columns
                // null.
                String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
                }
                modelotabla.addRow(temp);

                // calculaTotal and iniprod run once for each loaded line, not once after the loop.
                calculaTotal();

                iniprod();

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // The connection opened at the start is always released, whether loading succeeds or
            // fails.
            DB.desconecta();
        }
    }

    /**
     * Order matters: the current sale numventa is cancelled and the form reinitialised before
     * anything is loaded. Lines are read only when the header was found, so a missing quote leaves
     * the form empty with the client fields untouched.
     */
    public void recPresupuesto(int numpresupuesto) {
       
        CancelaVen(numventa);
        inicializar();
        if (carCabPresu(numpresupuesto)) {
            carDetallePresupuesto(numpresupuesto);
        }
    }

    // Collects the lines whose quantity exceeds the available stock.
    private boolean isStock() {
        // A fresh list is made on every call, so lines flagged by an earlier check do not carry
        // over.
        listaproductoModori = new ArrayList<>();
        // Returns true only when every line's quantity is at most its stock, which includes the
        // case of an empty sale. Each short line is collected rather than stopping at the first.
        boolean ok=true;
        for (VentadetVO ven : listaproducto) {
            if (datStockTotal(ven.getProducto().getCodorigen()) < ven.getCantidad()) {
                ok=false;
                listaproductoModori.add(ven);
            }
        }
        return ok;
    }

}
