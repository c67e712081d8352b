/*
 * Prints the sale documents for this dialog and can reload a saved quote as a sale. The documents
 * are a legal invoice for a vehicle line, a note of items lacking stock, and a promissory note for
 * the sale's credit. recPresupuesto loads the quote header, then its lines; each line is checked
 * with datStockTotal and added to both listaproducto and the table model. isStock must run before
 * impFaltante, because it fills listaproductoModori, which impFaltante prints. impPagare stores
 * the note through DAOPagare, then gathers the credit number, last due date and client data into
 * one array for the report.
 */
package View;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPagare;
import Controler.DAOUsuario;
import Controler.DAOVehiculo;
import Controler.DAOVentacred;
import Model.ClienteVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacredVO;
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
import Util.InterfaceVentacred;
import Util.NtoLetras;
import Util.ReportPagareMat;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;
import jdbc.DB1;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

    private JCheckBox chkTurista;
    private JLabel lbNumventa;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JFormattedTextField txtFecha;

    /**
     * Grid of the sale lines; carDetallePresupuesto appends one 9-column row for each quote line.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines shared by carDetallePresupuesto (which fills it), isStock (which checks it) and
     * impLegalVehiculo (which prints its first entry).
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Sale type; impFaltante turns 1, 2, 3 or 0 into the printed label.
     */
    private int tipoventa;
    /**
     * User code; 1989 is printed as a fixed label with no lookup.
     */
    private int usuariov;
    /**
     * Settings read here for the stock depot, the company code that picks print layouts and amount
     * formulas, the vehicle tax split values and the business type.
     */
    private PanControlVO conf;
    private int numventa;
    private ClienteVO cliente;
    /**
     * Business data for print headers: name, phone and RUC.
     */
    ParametroVO par;
    /**
     * Turns the note amount into words in impPagare; impFaltante declares its own local n, which
     * hides this field there.
     */
    private NtoLetras n = new NtoLetras();

    /**
     * Builds the legal invoice from the first sale line only, since ind and pro are both 0 when
     * read. When that line is a vehicle, its total is split into exempt, 5% and 10% parts and its
     * description rows are added. The totals and rows then go to one of two ImprimirLegal layouts.
     * When the first line is not a vehicle, lis stays empty and every total stays zero, but
     * printing still runs.
     */
    private void impLegalVehiculo() {
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro;
        pro = 0;
        List<String[]> lis = new ArrayList<>();
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = (!chkTurista.isSelected()) ? listaproducto.get(ind + pro).getIva() : 0;
            double totales = listaproducto.get(ind + pro).getTotalitem();
            // With company code 3, the exempt part comes from the total divided by 1.02, and the
            // 10% part is whatever the exempt part leaves. For a total of 1,020,000 the base given
            // to calculaPor is 1,000,000, and the 10% part is 1,020,000 minus the exempt result.
            // The 5% part still uses the full total.
            if (conf.getPc_empresa() == 3) {
                double totgrabada = totales / 1.02;
                exenta += ut.calculaPor(totgrabada, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += totales - exenta;
            } else {
                // For other companies each of the three parts is calculaPor of the full total with
                // its own configured value, so they are not forced to add up to the total.
                exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());
            }
            totfact += listaproducto.get(ind + pro).getTotalitem();
            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";
            // The vehicle is found by the product's origin code; its brand, color and model
            // records are then fetched by the codes it holds.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // Each row has seven columns: code, quantity, description, unit price, exempt, 5% and
            // 10%. Description rows leave the money columns blank, so only the chassis row carries
            // amounts.
            String datDES[] = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()), listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);
            String datMODELO[] = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);
            String datMARCA[] = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);
            String datCOLOR[] = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);
            // Company code 7 adds an engine-number row and also picks the other print layout
            // below.
            if (conf.getPc_empresa() == 7) {
                String datMotor[] = {"", "", "N° Motor: " + ut.trim(vei.getVe_nromotor()).toUpperCase(), "", "", "", ""};
                lis.add(datMotor);
            }
            String datNumChasis[] = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }
        pro++;
        ImprimirLegal l = new ImprimirLegal();
        // Both layouts receive the rows, the client's cedula, the sale type, the four totals and
        // the sale code, so ventacab and its client must be set before this runs.
        if (conf.getPc_empresa() == 7) {
            l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        } else {
            l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
        }
        ind += 13;
        i++;
    }

    /**
     * Reads the quote header joined to its client by cedula and fills the client code and name
     * fields. Returns true only when a row is found; a missing quote or a query error shows a
     * message and returns false.
     */
    private boolean carCabPresu(int numpresupuesto) {
        try {
            DB.conecta();
            String SQL = "select pr_nro, pr_cliente, pr_descuento, cli_nombre, cli_apelli "
                    + "from presupuestocab inner join clientes on pr_cliente=cli_cedula where pr_nro=" + numpresupuesto + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("pr_cliente")));
                // The name field is written surname first. For cli_apelli "X " and cli_nombre " Y"
                // it reads "X, Y".
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                return true;
            }
            JOptionPane.showMessageDialog(null, "Presupueto no recuperado!!!");
            return false;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar presupuesto cabecera : " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins each quote line to its product by origin code and, through a left join, to its unit. A
     * missing unit therefore yields a null description. Each line becomes a VentadetVO in
     * listaproducto plus a row in modelotabla, and totals are recalculated after every line.
     */
    private void carDetallePresupuesto(int numpresuesto) {

        try {
            DB.conecta();
            String sql = "select prd_nro, prd_codprod, prd_cantidad, prd_unidadv, prd_preciov, prd_descuento, prd_total, pro_iva, pro_detalle, pro_vehiculo, und_descripcion, pro_libre "
                    + "from presupuestodet inner join productos on prd_codprod= pro_codori "
                    + "left join unidad on prd_unidadv=und_nro "
                    + "where prd_nro =" + numpresuesto;
            // datStockTotal runs inside this loop but uses DB1, so the DB result set being walked
            // here is not replaced.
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
                productodet.setUnidadprod(DB.resultset.getInt("prd_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                double precio = DB.resultset.getDouble("prd_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                // Without enough stock the quoted quantity is dropped to zero
                if (datStockTotal(productodet.getProducto().getCodorigen()) < productodet.getCantidad()) {
                    productodet.setCantidad(0.0);
                } else {
                    productodet.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                }
                // The four alternative prices all come from the same base price, passing indexes 1
                // to 4 to ut.aCambio.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                // The line total uses the quantity after the stock check, so a short line counts
                // as 0. For example, 3 units at 10,000 give 30,000, but with only 2 in stock they
                // give 0. The discount is stored but not subtracted here.
                productodet.setTotalitem((productodet.getCantidad()) * (productodet.getPrecioventa()));
                productodet.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                productodet.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                productodet.getProducto().setPro_libre(DB.resultset.getInt("pro_libre"));
                listaproducto.add(productodet);

                // Columns 0 to 5 are code, detail, quantity, unit, price and discount. The amount
                // goes in column 6, 7 or 8 for IVA 0, 5 or 10, and the other two get "0,00". Any
                // other IVA value leaves all three null.
                String temp[] = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                // A unit missing from the left join gives a null description; it is shown as
                // blank.
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal((precio) * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal((precio) * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal((precio) * productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Cancels the current sale and resets the form first. Lines are loaded only when the header
     * was found, so a missing quote leaves only the cancel and reset done.
     */
    public void recPresupuesto(int numpresupuesto) {
        CancelaVen(numventa);
        inicializar();
        if (carCabPresu(numpresupuesto)) {
            carDetallePresupuesto(numpresupuesto);
        }
    }
    /**
     * Lines lacking stock, rebuilt on each isStock call and read by impFaltante.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();

    /**
     * Returns true when every line's stock in the configured depot covers its quantity, and true
     * for an empty list. It checks every line rather than stopping at the first short one, so all
     * of them are collected for printing.
     */
    private boolean isStock() {
        listaproductoModori = new ArrayList<>();
        boolean ok = true;
        for (VentadetVO ven : listaproducto) {

            if (datStockTotal(ven.getProducto().getCodorigen()) < ven.getCantidad()) {
                ok = false;
                listaproductoModori.add(ven);
            }
        }

        return ok;
    }

    // Prints the items without enough stock, 17 per page
    private void impFaltante() {
        // The page count rises in steps of 17 and stops at 10 pages. For example, 40 short lines
        // exceed 34, giving 3 pages of 17, 17 and 6 rows. An empty list still gives one page with
        // no rows.
        int numfact = 1;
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
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            int pro = 0;
            // Each page takes up to 17 lines starting at ind, and ind moves on 17 after each page,
            // so no line is printed twice.
            while (pro + ind < listaproductoModori.size() && pro < 17) {
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                // When the tourist box is ticked, every line is put in the exempt total whatever
                // its IVA.
                int iva = (!chkTurista.isSelected()) ? listaproductoModori.get(ind + pro).getIva() : 0;
                if (iva == 0) {
                    exenta += listaproductoModori.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s += listaproductoModori.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s += listaproductoModori.get(ind + pro).getTotalitem();
                }

                totitem += listaproductoModori.get(ind + pro).getCantidad();
                totfact += listaproductoModori.get(ind + pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                // Shortage rows have five columns: code, detail, quantity, price and line total.
                String dat[] = {listaproductoModori.get(ind + pro).getProducto().getCodorigen(), listaproductoModori.get(ind + pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listaproductoModori.get(ind + pro).getCantidad()), ut.cambDecimal(listaproductoModori.get(ind + pro).getPrecioventa()),
                    ut.cambDecimal(listaproductoModori.get(ind + pro).getTotalitem())};
                lis.add(dat);

                pro++;
            }

            // Header fields 5, 7 and 9 stay null when no client is loaded.
            String datos[] = new String[14];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "FALTANTES";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            // Types 2 and 3 both print as CREDITO; any other value leaves field 6 null.
            if (tipoventa == 1) {
                datos[6] = "CONTADO";
            }
            if (tipoventa == 2) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 3) {
                datos[6] = "CREDITO";
            }
            if (tipoventa == 0) {
                datos[6] = "FALTANTE";
            }
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = u.getNombapelli().trim().toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }

            // Fields 10 and 12 both hold the rounded total, and field 11 holds the summed
            // quantity.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            ImpNota n = new ImpNota();
            // Business type 3 prints through ImpNota; every other type prints through ImpNotadis.
            if (conf.getPc_tipnegocio() == 3) {
                n.ReciboImpnormal(datos, lis);
            } else {
                ImpNotadis is = new ImpNotadis();
                is.runReport(lis, datos);

            }
            ind += 17;
        }
    }

    /**
     * Adds up sto_cantidad over every matching row in the configured depot. The code is trimmed
     * and compared in upper case, and single quotes are doubled so they stay part of the literal.
     * Returns 0 when there are no rows and -1 when the query fails.
     */
    private double datStockTotal(String cod) {
        double cantidad = 0;
        try {
            DB1.conecta();
            String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)='" + cod.trim().toUpperCase().replace("'", "''") + "' and sto_deposito = " + conf.getPc_deposito();
            DB1.executeSQLQuery(SQL);
            while (DB1.resultset.next()) {
                cantidad += DB1.resultset.getDouble("sto_cantidad");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }

        return cantidad;
    }

    /**
     * Finds the credit of the current sale and loads that credit and its promissory-note record.
     * The record is saved with a blank due date and interest, updated when its code is above 0 and
     * inserted with the last code plus 1 otherwise. The 19-field array for ReportPagareMat is
     * built only after that. A sale with no credit looks everything up with credit number 0.
     */
    private void impPagare() {
        int numcredito = buscNumcred(numventa);
        VentacredVO credito = DAOVentacred.BuscaCon(numcredito);
        PagareVO pagare = DAOPagare.busca(numcredito);
        pagare.setPa_numcredito(numcredito);
        pagare.setPa_fechavencimiento("");
        pagare.setPa_interes("");
        if (pagare.getCodigo() > 0) {
            DAOPagare.modifca(pagare);
        } else {
            pagare.setCodigo(DAOPagare.ultCod() + 1);
            DAOPagare.alta(pagare);
        }
        String fechav = fechaVpagare(numcredito);
        String datos[] = new String[19];
        datos[0] = String.valueOf(numventa);

        // Company code 18 prints the credit minus the initial payment; for example, 5,000,000
        // minus 1,000,000 gives 4,000,000. The same choice is made for the amount in words.
        if (conf.getPc_empresa() == 18) {
            datos[1] = ut.cambDecimal(credito.getTotalcredit() - credito.getInientrega());
        } else {
            datos[1] = ut.cambDecimal(credito.getTotalcredit());
        }
        datos[2] = fechav;
        datos[3] = String.valueOf(cliente.getCodigo());
        String fecha = "";
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        // The due date string is read by position: characters 0 to 1 give the day and characters 3
        // to 4 give the month number, which picks a name from meses. For example, month 03 gives
        // "Marzo".
        fecha = fecha.concat(fechav.substring(0, 2) + " de " + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);
        datos[4] = fecha;
        datos[5] = par.getRuc();
        if (conf.getPc_empresa() == 18) {
            // The rounded amount from ut.redondeoCompleto must parse as a long before it is
            // converted to words.
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit() - credito.getInientrega())));
        } else {
            datos[6] = n.toLetras(Long.parseLong(ut.redondeoCompleto(credito.getTotalcredit())));
        }
        datos[7] = "5";
        datos[8] = cliente.getNombre().trim().toUpperCase() + " " + cliente.getApellido().trim().toUpperCase();
        datos[9] = ut.trim(cliente.getCedula());
        datos[10] = cliente.getCodeudor();
        datos[11] = String.valueOf(cliente.getCedcodeudor());
        datos[12] = cliente.getDireccion().trim().toUpperCase();
        datos[13] = "";
        datos[14] = "";
        datos[15] = "";
        datos[16] = "";
        datos[17] = "";
        datos[18] = credito.getFecha();
        ReportPagareMat p = new ReportPagareMat();
        p.runReport(datos);

        // Company code 53 also prints a note with one blank row, reusing the same data array.
        if (conf.getPc_empresa() == 53) {
            ImpNotadis is = new ImpNotadis();
            List<String[]> lis = new ArrayList<>();
            String[] dat = {"", "", "", "", ""};
            lis.add(dat);
            is.runReportNotaZapModasPasodeHoja(lis, datos);
        }
    }

    /**
     * Returns the first credit number found for the sale, or 0 when there is none or the query
     * fails.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return DB.resultset.getInt("venc_nro");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    // Due date of the last instalment of the credit
    private String fechaVpagare(int cred) {
        // Two queries run. The first finds the highest instalment number of the credit; getInt
        // gives 0 when max is null. The second reads that instalment's due date by vcta_nro alone.
        // Returns an empty string when no row is found or a query fails.
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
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
            return fecha;
        } finally {
            DB.desconecta();
        }
        return fecha;
    }

    /**
     * Returns the seller code stored on the sale, or 0 when the sale is missing or the query
     * fails.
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
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return 0;
        } finally {
            DB1.desconecta();
        }
    }
}
