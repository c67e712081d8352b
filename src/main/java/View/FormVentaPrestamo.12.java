package View;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOVehiculo;
import Model.ClienteVO;
import Model.ColorVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentadetVO;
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
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB2;

public class FormVentaPrestamo extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * When selected, the print routines leave each line's iva at 0, so every amount goes into the
     * exempt column.
     */
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtStock;
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Configuration read for the stock deposit, the stock-control switch, the vehicle tax shares
     * and the company code that picks the report layout.
     */
    private PanControlVO conf;
    private NtoLetras n = new NtoLetras();

    
    private void impLegalMat() {
        int i = 1;
        int numfact = 1;
        int art = 16;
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
        // ind is the list index where the current page starts; it moves forward by art after each
        // page.
        int ind = 0;
        while (i <= numfact) {
            // Totals are reset for each page, so every printed report shows only its own lines'
            // sums.
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            int pro = 0;
            // Stops at the end of the list or after art slots. A line skipped by the getPro_imppro
            // check still uses up one of the page's slots.
            while (pro + ind < listaproducto.size() && pro < art) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    // The per-line columns are cleared so each row shows only its own amount in
                    // exactly one tax column.
                    exenta = 0;
                    iva5s = 0;
                    iva10s = 0;
                    int iva = 0;
                    if (chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // An iva value other than 0, 5 or 10 puts the amount in no column, though it
                    // still adds to totfact.
                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    // Row layout expected by the report: code, quantity, description, unit price,
                    // exempt, 5% and 10% amounts.
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
                pro = pro + 1;
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[17];
            dat[0] = ut.fechaActual();
            dat[1] = "";
            dat[2] = "";
            // Tipoventa 1 marks the first box with "x"; any other value marks the second.
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "x";
                dat[4] = "";
            } else {
                dat[3] = "";
                dat[4] = "x";
            }
            // Customer is looked up by cli_cedula using the sale's customer getCodigo value;
            // single quotes are doubled so they stay inside the SQL literal.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCodigo()).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // The 5% and 10% totals already include the tax, so the tax share is total×5/105 =
            // total/21 and total×10/110 = total/11. Example: a 10% total of 110000 gives 10000
            // tax.
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
            NtoLetras n = new NtoLetras();
            // parseLong needs redondeoCompleto to return plain digits; a separator or decimal
            // point would throw NumberFormatException and stop the printing.
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            ImpNotadis in = new ImpNotadis();
            // Only company codes 17 and 19 get a report; any other code builds the page data but
            // prints nothing.
            if (conf.getPc_empresa() == 17) {
                in.runRepLegalMyG(lis, dat);
            } else if (conf.getPc_empresa() == 19) {
                in.runRepLegalMyGKM11(lis, dat);
            }
            i = i + 1;
            ind = ind + art;
        }
    }

    /**
     * Same paging as impLegalMat but with 18 lines per page, and the sale's header discount is
     * spread over the lines in proportion to each line's value.
     */
    private void impLegalSantarosaCuruguaty() {
        int i = 1;
        int numfact = 1;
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
        while (i <= numfact) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            double porcent = 0;
            double desp = 0;
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<String[]>();
            int pro = 0;
            while (pro + ind < listaproducto.size() && pro < art) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    exenta = 0;
                    iva5s = 0;
                    iva10s = 0;
                    int iva = 0;
                    if (chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Line value (quantity × price minus line discount) as a percent of the gross
                    // sale (total + header discount). Example: total 90000, descuento 10000 gives
                    // 100000; a 2 × 30000 line is 60 percent.
                    porcent = ((listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()) - listaproducto.get(ind + pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento());
                    // The line's share of the header discount; in the example above, 10000 × 60 /
                    // 100 = 6000. A gross sale of 0 makes porcent NaN or infinite, which then
                    // flows into every amount.
                    desp = ventacab.getDescuento() * porcent / 100;
                    if (iva == 0) {
                        // The amount placed in a tax column is the line total less its own
                        // discount and its share of the header discount.
                        exenta = exenta + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 5) {
                        iva5s = iva5s + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 10) {
                        iva10s = iva10s + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    totfact = totfact + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
                pro = pro + 1;
            }
            String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[18];
            dat[0] = ut.fechaActual();
            // Characters 3–4 of the current-date text are read as a month number from 1 to 12, and
            // meses supplies its name; text that is not a number throws NumberFormatException.
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            // The single character at index 9 of the current-date text goes into dat[2].
            dat[2] = ut.fechaActual().substring(9, 10);
            if (ventacab.getTipoventa() == 1) {
                // This layout prints the sale type as a word in dat[4] and leaves dat[3] empty.
                dat[3] = "";
                dat[4] = "CONTADO";
            } else {
                dat[3] = "";
                dat[4] = "CREDITO";
            }
            // This layout looks the customer up by getCedula, while the other two print routines
            // use getCodigo.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeoCompleto(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
            NtoLetras n = new NtoLetras();
            dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            // dat[17] is the extra header field only this layout carries, showing the whole header
            // discount.
            dat[17] = "Descuento: " + ut.cambDecimal(ventacab.getDescuento());
            ImpNotadis in = new ImpNotadis();
            // This layout always prints, whatever the configured company code.
            in.runRepSantarosacurugua(lis, dat);
            i = i + 1;
            ind = ind + art;
        }
    }
    
    /**
     * Prints one report for a vehicle sale using only the first line of listaproducto (index 0).
     * An empty list throws IndexOutOfBoundsException before anything prints.
     */
    private void impLegalVehiculoMat() {
        int i = 1;
        int ind = 0;
        double totexenta = 0;
        double totiva5 = 0;
        double totiva10 = 0;
        double totfact = 0;
        int pro = 0;
        List<String[]> lis = new ArrayList<String[]>();
        // Only a line flagged as a vehicle (getPro_vehiculo 1) adds rows and totals; otherwise the
        // report goes out with an empty row list and zero totals.
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0;
            double iva5s = 0;
            double iva10s = 0;
            int iva = 0;
            if (chkTurista.isSelected() == false) {
                iva = listaproducto.get(ind + pro).getIva();
            }
            // The whole line total is split across the exempt, 5% and 10% columns using the shares
            // set in the configuration, instead of one rate per line.
            double totales = listaproducto.get(ind + pro).getTotalitem();
            exenta = exenta + ut.calculaPor(totales, conf.getPc_exevehiculo());
            iva5s = iva5s + ut.calculaPor(totales, conf.getPc_5vehiculo());
            iva10s = iva10s + ut.calculaPor(totales, conf.getPc_10vehiculo());
            totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
            totiva5 = totiva5 + iva5s;
            totiva10 = totiva10 + iva10s;
            totexenta = totexenta + exenta;
            String articulos = "";
            // The vehicle record is found by the product's codorigen, then its brand, color and
            // model are read by their own codes to build the description rows.
            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
            // The first row carries code, quantity and description; the model, brand and color
            // rows fill only the description column.
            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);
            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);
            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);
            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);
            // Price and tax amounts go on the last (chassis) row, so the vehicle's figures print
            // once, below its descriptive rows.
            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }
        pro = pro + 1;
        String[] dat = new String[17];
        dat[0] = ut.fechaActual();
        dat[1] = "";
        dat[2] = "";
        if (ventacab.getTipoventa() == 1) {
            dat[3] = "x";
            dat[4] = "";
        } else {
            dat[3] = "";
            dat[4] = "x";
        }
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + String.valueOf(ventacab.getCliente().getCodigo()).replace("'", "''") + "'");
        dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
        dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
        dat[7] = ut.trim(cli.getDireccion());
        dat[8] = ut.trim(cli.getTelefono());
        dat[9] = ut.redondeoCompleto(totexenta);
        dat[10] = ut.redondeo(totiva5);
        dat[11] = ut.redondeo(totiva10);
        dat[12] = ut.redondeo(totfact);
        dat[13] = ut.redondeo(totiva5 / 21);
        dat[14] = ut.redondeo(totiva10 / 11);
        dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
        NtoLetras n = new NtoLetras();
        dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
        ImpNotadis in = new ImpNotadis();
        // Same company-code choice as impLegalMat: 17 and 19 pick a layout, and any other code
        // prints nothing.
        if (conf.getPc_empresa() == 17) {
            in.runRepLegalMyG(lis, dat);
        } else if (conf.getPc_empresa() == 19) {
            in.runRepLegalMyGKM11(lis, dat);
        }
        ind = ind + 13;
        i = i + 1;
    }
    

    /**
     * Opens the DB2 connection, reads the employee with the given emp_nro and copies its columns
     * into a new EmpleadoVO. If no row matches, the object comes back with default field values
     * rather than null.
     */
    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);
            // If several rows matched, each one overwrites the fields, so the last row wins.
            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
                // trim on a NULL text column throws NullPointerException, which the catch below
                // turns into a message and a null return.
                emple.setNombre(DB2.resultset.getString("emp_nombre").trim());
                emple.setApellido(DB2.resultset.getString("emp_apelli").trim());
                emple.setModalidad(DB2.resultset.getInt("emp_modalidad"));
                emple.setFechaingreso(DB2.resultset.getString("emp_fechaingre").trim());
                emple.setFehcanaci(DB2.resultset.getString("emp_fechanaci").trim());
                emple.setUsuasistema(DB2.resultset.getInt("emp_usistema"));
                emple.setTelef1(DB2.resultset.getString("emp_tele1").trim());
                emple.setTelef2(DB2.resultset.getString("emp_tele2").trim());
                emple.setTelef3(DB2.resultset.getString("emp_tele3").trim());
                emple.setDoimicilio(DB2.resultset.getString("emp_domicilio").trim());
                emple.setNroDom(DB2.resultset.getString("emp_nrodomi").trim());
                emple.setDomicinum(DB2.resultset.getString("emp_dominum").trim());
                emple.setEdad(DB2.resultset.getInt("emp_edad"));
                emple.setSexo(DB2.resultset.getInt("emp_sexo"));
                emple.setEstcivil(DB2.resultset.getInt("emp_estcivil"));
                emple.setProfesion(DB2.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB2.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB2.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB2.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB2.resultset.getDouble("emp_horaxdia"));
                emple.setHoraextra(DB2.resultset.getDouble("emp_horaextra"));
                emple.setFeriadocosto(DB2.resultset.getDouble("emp_fercosto"));
                emple.setComisiontipo(DB2.resultset.getInt("emp_comitipo"));
                emple.setPreciotipo(DB2.resultset.getInt("emp_prectipo"));
                emple.setVentacontado(DB2.resultset.getInt("emp_ventacont"));
                emple.setVentacredito(DB2.resultset.getInt("emp_ventacred"));
                emple.setCobrador(DB2.resultset.getInt("emp_cobrador"));
                emple.setObservacion(DB2.resultset.getString("emp_observacion").trim());
                emple.setMoneda(DB2.resultset.getInt("emp_moneda"));
                emple.setBorrado(DB2.resultset.getInt("emp_borrado"));
                emple.setComivcontado(DB2.resultset.getDouble("emp_comivcont"));
                emple.setComivcredito(DB2.resultset.getDouble("emp_comivcred"));
                emple.setNumced(DB2.resultset.getString("emp_numced").trim());
                emple.setRuc(DB2.resultset.getString("emp_ruc").trim());
                emple.setCargo(DB2.resultset.getString("emp_cargo").trim());

                emple.setEmp_comivpracont(DB2.resultset.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(DB2.resultset.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(DB2.resultset.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(DB2.resultset.getDouble("emp_comivfijocred"));
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
        } finally {
            // Runs after both the return and the catch, so the connection is always closed.
            DB2.desconecta();
        }
        // Reached only after an exception; callers must handle null as well as an empty employee.
        return null;
    }


    /**
     * Builds a DepstockVO key from the current producto's code and the configured deposit, then
     * shows the quantity canDeposito returns. producto and conf must already be set.
     */
    private void muestraStock() {// muestra el stockactual
        DepstockVO sto;
        sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
    }

    /**
     * Checks that the deposit holds enough for the quantity typed plus any quantity of the same
     * product already in listaproducto.
     */
    private void verifStock() {
        double cant = 0;
        // yaAgregado gives the index of the product's existing line, or a negative value when the
        // product is not listed yet.
        int ya = yaAgregado();
        DepstockVO sto;
        sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        if (ya >= 0) {
            cant = listaproducto.get(ya).getCantidad();
        }
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
        // The check applies only when stock control is off (0) in both the configuration and the
        // product.
        if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            // Example: stock 10, 4 already listed and 7 typed gives 11, which exceeds 10 and
            // raises the warning. The method only warns and moves focus back; it does not clear
            // the quantity or block the entry.
            if (stockactual >= ut.cambNumero(txtCantidad.getText()) + cant) {
            } else {
                JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito, Stock Actual : " + ut.cambDecimal(stockactual));
                txtCantidad.requestFocus();
            }
        }
    }

    /**
     * Returns false as soon as any line's product has pro_libre 1 and true otherwise, including
     * for an empty list.
     */
    private boolean todoEspecial() {
        boolean si = true;
        for (VentadetVO ven : listaproducto) {
            if (ven.getProducto().getPro_libre() == 1) {
                si = false;
            }
        }
        return si;
    }

    /**
     * Returns false if any line has a quantity of zero or less; an empty list gives true.
     */
    private boolean todoConCantidad() {
        boolean si = true;
        int i = 0;
        for (VentadetVO ven : listaproducto) {
            i++;
            if (ven.getCantidad() <= 0) {
                si = false;
            }
        }
        return si;
    }
}
