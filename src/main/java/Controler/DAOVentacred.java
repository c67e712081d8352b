package Controler;

import Model.ClienteVO;
import Model.VentacredVO;

import Util.utLib;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Credits (table ventacre): sales on instalments, loans and debts; their instalments are in vencuota.
 */
public class DAOVentacred {

    private static utLib ut = new utLib();

    /**
     * Highest credit number, 0 when there is none or on error.
     */
    public static int ultimoCod() {
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(venc_nro) as codigo from ventacre");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }

    /**
     * The credit with credito's number.
     */
    public static VentacredVO Busca(VentacredVO credito) {
        return uno("select * from ventacre where venc_nro=?", credito.getCodigo());
    }

    /**
     * The credit with that number.
     */
    public static VentacredVO BuscaCon(int numcredito) {
        return uno("select * from ventacre where venc_nro=?", numcredito);
    }

    /**
     * The credit (not deleted) of sale numventa.
     */
    public static VentacredVO Buscanumventa(int numventa) {
        return uno("select * from ventacre where venc_numventa=? and venc_borrado=0", numventa);
    }

    /**
     * The client's credits that are neither deleted nor cancelled, oldest first; null on error.
     */
    public static List<VentacredVO> listar(String cedula) {
        return lista("select * from ventacre where trim(venc_cliente)=trim(?) and venc_borrado=0 and venc_cancelado=0 order by venc_nro", cedula);
    }

    /**
     * The same for the client's credits of the plate-fee account (table ventacre_chapa).
     */
    public static List<VentacredVO> listarCuentaChapa(String cedula) {
        return lista("select * from ventacre_chapa where trim(venc_cliente)=trim(?) and venc_borrado=0 and venc_cancelado=0 order by venc_nro", cedula);
    }

    /**
     * venc_otromonto of the credit whose number is in the text: 1 when the contract fixed another
     * sale total; 0 when not, when there is no such credit or on error.
     */
    public static int otromonto(String numcredito) {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_otromonto from ventacre where venc_nro=?");
            DB.stmt.setInt(1, Integer.parseInt(numcredito.trim()));
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("venc_otromonto");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * The sale total the contract fixed (venc_montototal) for the credit whose number is in the
     * text, formatted as ut.cambDecimal does; "0" when there is no such credit or on error.
     */
    public static String monto(String numcredito) {
        String volver = "0";
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_montototal from ventacre where venc_nro=?");
            DB.stmt.setInt(1, Integer.parseInt(numcredito.trim()));
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                volver = ut.cambDecimal(rs.getDouble("venc_montototal"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * An empty VentacredVO (code 0) when no credit matches, null on error.
     */
    private static VentacredVO uno(String SQL, int valor) {
        try {
            DB.conecta();
            VentacredVO credito = new VentacredVO();
            DB.executeSqlPs(SQL);
            DB.stmt.setInt(1, valor);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                credito = carga(rs);
            }
            return credito;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    private static List<VentacredVO> lista(String SQL, String cedula) {
        try {
            DB.conecta();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                lista.add(carga(rs));
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    private static VentacredVO carga(ResultSet rs) throws Exception {
        VentacredVO credito = new VentacredVO();
        credito.setCodigo(rs.getInt("venc_nro"));
        credito.setNumventa(rs.getInt("venc_numventa"));
        credito.setCliente(new ClienteVO());
        credito.getCliente().setCedula(rs.getString("venc_cliente"));
        credito.setFecha(rs.getString("venc_fecha"));
        credito.setTipoperacion(rs.getInt("venc_tipoperacion"));
        credito.setMontoxcuo(rs.getDouble("venc_montxcuot"));
        credito.setTotalcredit(rs.getDouble("venc_totalc"));
        credito.setEntrega(rs.getDouble("venc_entretot"));
        credito.setSaldo(rs.getDouble("venc_saldo"));
        credito.setInientrega(rs.getDouble("venc_inientrega"));
        credito.setMoneda(rs.getInt("venc_moneda"));
        credito.setCobrar(rs.getInt("venc_cobrar"));
        credito.setChasis(rs.getString("venc_chasis"));
        credito.setCancelado(rs.getInt("venc_cancelado"));
        return credito;
    }

    /**
     * Stores a new credit, not cancelled and not deleted.
     */
    public static boolean alta(VentacredVO credito) {
        try {
            DB.conecta();
            String sql = "insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, credito.getCodigo());
            DB.stmt.setInt(2, credito.getTipoperacion());
            DB.stmt.setInt(3, credito.getNumventa());
            DB.stmt.setString(4, credito.getCliente().getCedula());
            DB.stmt.setInt(5, credito.getCobrador());
            DB.stmt.setString(6, credito.getFecha());
            DB.stmt.setString(7, credito.getFechacarga());
            DB.stmt.setInt(8, credito.getTipopago());
            DB.stmt.setInt(9, credito.getTipcobro());
            DB.stmt.setInt(10, credito.getCantcuota());
            DB.stmt.setString(11, credito.getFechaini());
            DB.stmt.setDouble(12, credito.getInteres());
            DB.stmt.setDouble(13, credito.getMontoxcuo());
            DB.stmt.setDouble(14, credito.getTotalcredit());
            DB.stmt.setDouble(15, credito.getEntrega());
            DB.stmt.setDouble(16, credito.getSaldo());
            DB.stmt.setDouble(17, credito.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(18, credito.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(19, credito.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(20, credito.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(21, 0);
            DB.stmt.setInt(22, 0);
            DB.stmt.setString(23, credito.getFecentrega());
            DB.stmt.setDouble(24, credito.getInientrega());
            DB.stmt.setInt(25, credito.getMoneda());
            DB.stmt.setInt(26, credito.getEmpleado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores a credit generated by a salary liquidation, recording the liquidation number.
     */
    public static boolean altaLiquidacion(VentacredVO credito) {
        try {
            DB.conecta();
            String sql = "insert into ventacre (venc_nro, venc_tipoperacion, venc_numventa, venc_cliente, venc_cobrador, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_cancelado, venc_borrado, venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_generadoporliquidacion) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, credito.getCodigo());
            DB.stmt.setInt(2, credito.getTipoperacion());
            DB.stmt.setInt(3, credito.getNumventa());
            DB.stmt.setString(4, credito.getCliente().getCedula());
            DB.stmt.setInt(5, credito.getCobrador());
            DB.stmt.setString(6, credito.getFecha());
            DB.stmt.setString(7, credito.getFechacarga());
            DB.stmt.setInt(8, credito.getTipopago());
            DB.stmt.setInt(9, credito.getTipcobro());
            DB.stmt.setInt(10, credito.getCantcuota());
            DB.stmt.setString(11, credito.getFechaini());
            DB.stmt.setDouble(12, credito.getInteres());
            DB.stmt.setDouble(13, credito.getMontoxcuo());
            DB.stmt.setDouble(14, credito.getTotalcredit());
            DB.stmt.setDouble(15, credito.getEntrega());
            DB.stmt.setDouble(16, credito.getSaldo());
            DB.stmt.setDouble(17, credito.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(18, credito.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(19, credito.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(20, credito.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(21, 0);
            DB.stmt.setInt(22, 0);
            DB.stmt.setString(23, credito.getFecentrega());
            DB.stmt.setDouble(24, credito.getInientrega());
            DB.stmt.setInt(25, credito.getMoneda());
            DB.stmt.setInt(26, credito.getEmpleado());
            DB.stmt.setInt(27, credito.getGeneradoporliquidacion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores a payment on the credit: its delivered total, balance and cancelled flag.
     */
    public static boolean updateCredito(VentacredVO credito) {
        try {
            DB.conecta();
            DB.executeSqlPs("update ventacre set venc_entretot=?, venc_saldo=?, venc_cancelado=? where venc_nro=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setDouble(1, credito.getEntrega());
            DB.stmt.setDouble(2, credito.getSaldo());
            DB.stmt.setInt(3, credito.getCancelado());
            DB.stmt.setInt(4, credito.getCodigo());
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
     * The open credits with instalments overdue, of the collector given (every collector for 0),
     * the oldest debt first: each with its client (cedula, name, phone), how many instalments are
     * overdue (cantcuota), what they owe (saldo) and the oldest due date (fechaini); null on error.
     */
    public static List<VentacredVO> vencidos(int cobrador) {
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_nro, vcta_cliente, cli_nombre, cli_apelli, cli_tel, count(*) as cuotas, "
                    + "sum(vcta_totcuota - vcta_entrega) as debe, min(to_date(vcta_fechavenci, 'dd/MM/yyyy')) as desde "
                    + "from vencuota join ventacre on venc_nro = vcta_nrocredito left join clientes on trim(cli_cedula) = trim(vcta_cliente) "
                    + "where vcta_pagado = 0 and vcta_borrado = 0 and venc_borrado = 0 and venc_cancelado = 0 "
                    + "and to_date(vcta_fechavenci, 'dd/MM/yyyy') < current_date and (? = 0 or venc_cobrador = ?) "
                    + "group by venc_nro, vcta_cliente, cli_nombre, cli_apelli, cli_tel order by desde, venc_nro");
            DB.stmt.setInt(1, cobrador);
            DB.stmt.setInt(2, cobrador);
            ResultSet rs = DB.stmt.executeQuery();
            List<VentacredVO> lista = new ArrayList<VentacredVO>();
            while (rs.next()) {
                VentacredVO c = new VentacredVO();
                c.setCodigo(rs.getInt("venc_nro"));
                c.setCliente(new ClienteVO());
                c.getCliente().setCedula(rs.getString("vcta_cliente"));
                c.getCliente().setNombre(rs.getString("cli_nombre"));
                c.getCliente().setApellido(rs.getString("cli_apelli"));
                c.getCliente().setTelefono(rs.getString("cli_tel"));
                c.setCantcuota(rs.getInt("cuotas"));
                c.setSaldo(rs.getDouble("debe"));
                c.setFechaini(new java.text.SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("desde")));
                lista.add(c);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar creditos vencidos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
