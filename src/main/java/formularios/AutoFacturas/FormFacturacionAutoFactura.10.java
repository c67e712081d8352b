package formularios.AutoFacturas;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAODeposito;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOVehiculo;
import Model.ClienteVO;
import Model.ColorVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;
import jdbc.DB2;

public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    public static JCheckBox chkTurista;
    private static JComboBox cmbDeposito;
    public static JComboBox cmbVenta;
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtStock;
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    public static utGen ut = new utGen();
    private PanControlVO conf = DAOPanControl.busca();
    private NtoLetras n = new NtoLetras();

    private void impLegalVehiculoMat() {
        int i = 1;
        int ind = 0;

        double totexenta = 0.0;
        double totiva5 = 0.0;
        double totiva10 = 0.0;
        double totfact = 0.0;
        int pro = 0;
        List<String[]> lis = new ArrayList<String[]>();
        if (listaproducto.get(ind + pro).getProducto().getPro_vehiculo() == 1) {
            double exenta = 0.0;
            double iva5s = 0.0;
            double iva10s = 0.0;

            int iva = 0;

            if (this.chkTurista.isSelected() == false) {
                iva = listaproducto.get(ind + pro).getIva();
            }

            double totales = listaproducto.get(ind + pro).getTotalitem();
            exenta += ut.calculaPor(totales, conf.getPc_exevehiculo());
            iva5s += ut.calculaPor(totales, conf.getPc_5vehiculo());
            iva10s += ut.calculaPor(totales, conf.getPc_10vehiculo());

            totfact = totfact + (listaproducto.get(ind + pro).getTotalitem());

            totiva5 += iva5s;
            totiva10 += iva10s;
            totexenta += exenta;
            String articulos = "";

            VehiculoVO vei = DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
            MarcasVO ma = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
            ColorVO co = DAOColor.buscar1(vei.getVe_color().getCodigo());
            ModeloVO mo = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());

            String[] datDES = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                listaproducto.get(ind + pro).getProducto().getDetalle().trim(), "", "", "", ""};
            lis.add(datDES);

            String[] datMODELO = {"", "", "Modelo: " + mo.getMo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMODELO);

            String[] datMARCA = {"", "", "Marca: " + ma.getDescripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datMARCA);

            String[] datCOLOR = {"", "", "Color: " + co.getCo_descripcion().trim().toUpperCase(), "", "", "", ""};
            lis.add(datCOLOR);

            String[] datNumChasis = {"", "", "N° Chasis: " + vei.getVe_nrochasis().trim().toUpperCase(), ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
            lis.add(datNumChasis);
        }

        pro++;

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

        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
                + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");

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

        if (conf.getPc_empresa() == 17) {
            in.runRepLegalMyG(lis, dat);
        } else if (conf.getPc_empresa() == 19) {
            in.runRepLegalMyGKM11(lis, dat);
        }

        ind += 13;
        i++;

    }

    public static EmpleadoVO buscaEmpl(int empleado) {
        try {
            DB2.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_nro=" + empleado;
            DB2.executeSQLQuery(listar);
            while (DB2.resultset.next()) {
                emple.setCodigo(DB2.resultset.getInt("emp_nro"));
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
                emple.setEstcivil(DB2.resultset.getInt("emp_estcivil"));//'Estado civil
                emple.setProfesion(DB2.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB2.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB2.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB2.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB2.resultset.getDouble("emp_horaxdia"));//'Horas por día
                emple.setHoraextra(DB2.resultset.getDouble("emp_horaextra"));//'Coste Hora Extra:
                emple.setFeriadocosto(DB2.resultset.getDouble("emp_fercosto"));//'Coste día Feriado:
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
            return null;
        } finally {
            DB2.desconecta();
        }
    }

    private void muestraStock() {
        DepstockVO sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
    }

    private void verifStock() {
        double cant = 0;
        int ya = yaAgregado();
        DepstockVO sto = new DepstockVO();
        sto.setProducto(new ProductosVO());
        sto.getProducto().setCodorigen(producto.getCodorigen());
        sto.setDeposito(conf.getPc_deposito());

        if (ya >= 0) {
            cant = listaproducto.get(ya).getCantidad();
        }
        double stockactual = canDeposito(sto);
        txtStock.setText(ut.cambDecimal(stockactual));
        if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
            if (!(stockactual >= ut.cambNumero(txtCantidad.getText()) + cant)) {
                JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito, Stock Actual : " + ut.cambDecimal(stockactual));
                txtCantidad.requestFocus();
            }
        }
    }

    private boolean todoEspecial() {
        boolean si = true;
        for (VentadetVO ven : listaproducto) {
            if (ven.getProducto().getPro_libre() == 1) {
                si = false;
            }
        }
        return si;
    }

    private void impLegalMatFarmSadi() {
        // one printed invoice per block of "art" items, up to 10 invoices
        int numfact = 1;
        int art = 11;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > (art * 2)) {
            numfact = 3;
        }
        if (listaproducto.size() > (art * 3)) {
            numfact = 4;
        }
        if (listaproducto.size() > (art * 4)) {
            numfact = 5;
        }
        if (listaproducto.size() > (art * 5)) {
            numfact = 6;
        }
        if (listaproducto.size() > (art * 6)) {
            numfact = 7;
        }
        if (listaproducto.size() > (art * 7)) {
            numfact = 8;
        }
        if (listaproducto.size() > (art * 8)) {
            numfact = 9;
        }
        if (listaproducto.size() > (art * 9)) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0.0;
            double totiva5 = 0.0;
            double totiva10 = 0.0;
            double totfact = 0.0;
            List<String[]> lis = new ArrayList<String[]>();
            for (int pro = 0; (pro + ind) < listaproducto.size() && pro < art; pro++) {

                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0.0;
                    double iva5s = 0.0;
                    double iva10s = 0.0;

                    int iva = 0;

                    if (this.chkTurista.isSelected() == false) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }

                    double porcent = ((listaproducto.get(ind + pro).getCantidad() * listaproducto.get(ind + pro).getPrecioventa()) - listaproducto.get(ind + pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento());

                    double desp = (ventacab.getDescuento() * porcent) / 100;
                    
                    if (iva == 0) {
                        exenta += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 5) {
                        iva5s += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    if (iva == 10) {
                        iva10s += ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);
                    }
                    totfact = totfact + ((listaproducto.get(ind + pro).getTotalitem() - listaproducto.get(ind + pro).getDescuentoitem()) - desp);

                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;

                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);

                }
            }

            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

            String[] dat = new String[18];
            dat[0] = ut.fechaActual().substring(0, 2);
            dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
            dat[2] = ut.fechaActual().substring(6, 10);
            if (ventacab.getTipoventa() == 1) {
                dat[3] = "x";
                dat[4] = "";
            } else {
                dat[3] = "";
                dat[4] = "x";
            }

            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where "
                    + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");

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

            dat[17] = "Descuento: "+ut.cambDecimal(ventacab.getDescuento());
            
            ImpNotadis in = new ImpNotadis();
            
            in.runRepFarmSadi(lis, dat);

            ind += art;
        }

    }

    public static void cargarVentasCombo() {

        try {
            DB.conecta();

            String sql = "SELECT "
                    + " ven_nro || ' - ' || "
                    + "trim(ven_fecha) || ' - ' || "
                    + "case when ven_tipo = 1 then 'CONTADO' when ven_tipo = 2 then 'CREDITO' when ven_tipo = 3 then 'CREDITO C/ ENTR.' END || ' - ' || "
                    + "trim(ven_numerofactura)  AS tipo , "
                    + "case when trim(emp_empresa) is null then '*SIN EMPRESA*' else trim(emp_empresa) end as empresa,  "
                    + "ven_total as total , "
                    + "case when ven_moneda = 1 then 'GUARANIES' WHEN ven_moneda = 2 then 'DOLARES' ELSE 'VERI MONEDA' END AS moneda "
                    + "  FROM ventacab "
                    + "full outer join empresa  on emp_cod = ven_empresa "
                    + "where ven_borrado = 0 "
                    + "AND ven_confirmado = 1 "
                    + "AND ven_cliente = '" + txtCedula.getText().replace("'", "''") + "'";


            DB.executeSQLQuery(sql);
            cmbVenta.removeAllItems();
            cmbVenta.addItem("SELECCIONE VENTA!");
            while (DB.resultset.next()) {
                String datos = DB.resultset.getString("tipo") + " - " + DB.resultset.getString("empresa")
                        + " - " + ut.cambDecimal(DB.resultset.getDouble("total"))
                        + " - " + DB.resultset.getString("moneda");

                cmbVenta.addItem(datos);
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void carDeposito() {

        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - "
                    + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre()
                    + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }
    }

}
