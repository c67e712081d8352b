/*
 * Records a customer payment in the cash ledger. insertaIngreso takes a PagoventaVO, works out the
 * net amount per currency (what was handed over minus the change) and writes an income or change
 * row for each non-zero currency through DAOIngresoEgreso.insertarConFecha, dated with the
 * payment's own date. The payment's operation type picks the concept: 10 is plate charges, 7 is
 * deposits and 6 is other income, while any other type paid in cash goes to judicial charges, a
 * down payment or an instalment. That last choice depends on state set beforehand (setJudiciales,
 * the numcuota field, and setDescri for the other-income text), so those must be in place before
 * insertaIngreso runs. The static flags verchapa and verjudiciales are shared by every instance of
 * the dialog.
 */
package formularios.CajaChapa;
import Controler.DAOCliente;
import Controler.DAOIngresoEgreso;
import Model.ClienteVO;
import Model.PagoventaVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;

import formularios.FormSena;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JDialog;

import jdbc.Conexion;

/**
 * Dialog class that also implements the cheque, customer-payment and credit-payment interfaces;
 * its ledger logic lives in insertaIngreso, and the other members hold the state that method
 * reads.
 */
public class FormCobroCuentachapa extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

    /**
     * Instalment number of the payment being taken; in the cash path, 0 sends the amount to
     * ENTREGA rows and any other value sends it to CUOTA rows, with interest split off for some
     * currencies.
     */
    private int numcuota;
    /**
     * Written as the user on every ledger row produced by insertaIngreso.
     */
    private int usuario;
    /**
     * Holds the number passed to entrega(int); starts at 0.
     */
    private int entrega = 0;
    /**
     * Static, so a value set through chapa(int) is seen by every instance and stays until it is
     * set again.
     */
    public static int verchapa = 0;
    /**
     * Static like verchapa; when it is 1, a cash payment whose type is not 6, 7 or 10 is booked as
     * JUDICIALES instead of ENTREGA or CUOTA, and the value persists across dialogs until
     * setJudiciales changes it.
     */
    public static int verjudiciales = 0;
    /**
     * Description given to positive OTRO INGRESO rows (type 6); it stays empty unless setDescri is
     * called first.
     */
    private String otroingreso = "";
    /**
     * Detail text stored by setChasisdechapa.
     */
    private String detallechapa = "";

    /**
     * Reads ven_moneda for sale number codigo from ventacab and returns it minus one, so a stored
     * 1 becomes 0 and a stored 2 becomes 1. It also returns 0 when no row matches or the query
     * throws, so callers cannot tell those cases apart from a stored value of 1.
     */
    private int monedaVenta(int codigo) {
        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                // Only the first matching row is read.
                monedaFinal = rs.getInt("ven_moneda") - 1;
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monedaFinal;
    }

    void setVenta(int numeroVenta) {

    }

    /**
     * Stores the given number in the entrega field.
     */
    void entrega(int nro) {
        entrega = nro;
    }

    /**
     * Writes the ledger rows for one payment, treating each currency on its own. A positive net
     * becomes an income row with the amount in the fifth argument. A negative net becomes a change
     * row with the amount negated into the sixth argument. A net of exactly zero writes nothing.
     * Every row carries the payment code, the user and the payment date.
     */
    private void insertaIngreso(PagoventaVO pago) {
        // Only the cedula is copied into a fresh ClienteVO so the reduced lookup can fetch the
        // name; the object returned replaces this probe.
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(pago.getCliente().getCedula());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        // Name and surname joined with one space; nombre is trimmed here and the whole string is
        // trimmed again inside each description, so stray spaces at either end do not reach the
        // ledger text.
        String nombre = cliente.getNombre().trim() + " " + cliente.getApellido();
        // Example: 100000 handed over with 20000 returned gives 80000, which becomes an income
        // row; 50000 handed over with 70000 returned gives -20000, which becomes a change row of
        // 20000.
        double guarani = pago.getToteguarani() - pago.getTotvueguarani();
        double dolar = pago.getTotedolar() - pago.getTotvuedolar();
        double real = pago.getTotereal() - pago.getTotvuereal();
        double peso = pago.getTotepeso() - pago.getTotvuepeso();
        double euro = pago.getToteeuro() - pago.getTotvueeuro();
        // Type 10 books the payment under CAJA CHAPA. This is a separate if, so it does not stop
        // the checks below from running; the later else-if excludes 7 and 10, which keeps those
        // types from also being booked in the cash branch.
        if (pago.getTipooperacion() == 10) {
            //guaranies
            if (guarani > 0) {
                // For income rows the fourth argument follows the order used throughout the
                // method: 1 for guarani, 2 for dolar, 3 for real, 4 for peso and 5 for euro.
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 1,
                        guarani, 0, usuario, pago.getFecha());
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE CHAPA VEHICULO", 1,
                        0, guarani * -1, usuario, pago.getFecha());
            }
            if (dolar > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 2,
                        dolar, 0, usuario, pago.getFecha());
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE CHAPA VEHICULO", 1,
                        0, dolar * -1, usuario, pago.getFecha());
            }
            if (real > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 3,
                        real, 0, usuario, pago.getFecha());
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, real * -1, usuario, pago.getFecha());
            }
            if (peso > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 4,
                        peso, 0, usuario, pago.getFecha());
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, peso * -1, usuario, pago.getFecha());
            }
            if (euro > 0) {

                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "COBRO POR CHAPA DE " + nombre.trim(), 5,
                        euro, 0, usuario, pago.getFecha());
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("CAJA CHAPA", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, euro * -1, usuario, pago.getFecha());
            }

        }
        // Type 7 books a deposit under SEÑA VEHICULO, using the same per-currency income and
        // change pattern.
        if (pago.getTipooperacion() == 7) {

            if (guarani > 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 1,
                        guarani, 0, usuario, pago.getFecha());
            } else if (guarani < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO", 1,
                        0, guarani * -1, usuario, pago.getFecha());
            }
            if (dolar > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 2,
                        dolar, 0, usuario, pago.getFecha());
            } else if (dolar < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO", 1,
                        0, dolar * -1, usuario, pago.getFecha());
            }
            if (real > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 3,
                        real, 0, usuario, pago.getFecha());
            } else if (real < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, real * -1, usuario, pago.getFecha());
            }
            if (peso > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 4,
                        peso, 0, usuario, pago.getFecha());
            } else if (peso < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, peso * -1, usuario, pago.getFecha());
            }
            if (euro > 0) {

                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "COBRO POR SEÑA DE " + nombre.trim(), 5,
                        euro, 0, usuario, pago.getFecha());
            } else if (euro < 0) {
                DAOIngresoEgreso.insertarConFecha("SEÑA VEHICULO", pago.getCodigo(), "VUELTO DE SEÑA VEHICULO ", 1,
                        0, euro * -1, usuario, pago.getFecha());
            }

            // Leaves the payment code in the static FormSena.pagoventanro field, which keeps the
            // last deposit booked here until it is overwritten.
            FormSena.pagoventanro = pago.getCodigo();
        }
        // Type 6 is other income: positive rows use the free text from setDescri as their
        // description, while change rows use a fixed text.
        if (pago.getTipooperacion() == 6) {
//guaranies
        if (guarani > 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 1,
                    guarani, 0, usuario, pago.getFecha());
        } else if (guarani < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO", 1,
                    0, guarani * -1, usuario, pago.getFecha());
        }
        if (dolar > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 2,
                    dolar, 0, usuario, pago.getFecha());
        } else if (dolar < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO", 1,
                    0, dolar * -1, usuario, pago.getFecha());
        }
        if (real > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 3,
                    real, 0, usuario, pago.getFecha());
        } else if (real < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, real * -1, usuario, pago.getFecha());
        }
        if (peso > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 4,
                    peso, 0, usuario, pago.getFecha());
        } else if (peso < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, peso * -1, usuario, pago.getFecha());
        }
        if (euro > 0) {

            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), otroingreso, 5,
                    euro, 0, usuario, pago.getFecha());
        } else if (euro < 0) {
            DAOIngresoEgreso.insertarConFecha("OTRO INGRESO", pago.getCodigo(), "VUELTO DE OTRO INGRESO ", 1,
                    0, euro * -1, usuario, pago.getFecha());
        }

    } else if (pago.getTipooperacion() != 7 && pago.getTipooperacion() != 10) {
        // Reached for any type other than 6, 7 and 10; only payments with getEfectivo() equal to 1
        // are booked, and any other value writes no rows at all.
        if (pago.getEfectivo() == 1) {
            // The static verjudiciales flag is checked before the instalment number: when it is 1,
            // the whole amount goes to JUDICIALES whatever numcuota holds.
            if (verjudiciales == 1) {
                //guaranies
                if (guarani > 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 1,
                            guarani, 0, usuario, pago.getFecha());
                } else if (guarani < 0) {
                    // Unlike the plate and deposit change rows, judicial change rows include the
                    // customer name in their description.
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, guarani * -1, usuario, pago.getFecha());
                }
                if (dolar > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 2,
                            dolar, 0, usuario, pago.getFecha());
                } else if (dolar < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, dolar * -1, usuario, pago.getFecha());
                }
                if (real > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 3,
                            real, 0, usuario, pago.getFecha());
                } else if (real < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, real * -1, usuario, pago.getFecha());
                }
                if (peso > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 4,
                            peso, 0, usuario, pago.getFecha());
                } else if (peso < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, peso * -1, usuario, pago.getFecha());
                }
                if (euro > 0) {

                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "COBRO POR JUDICIALES DE " + nombre.trim(), 5,
                            euro, 0, usuario, pago.getFecha());
                } else if (euro < 0) {
                    DAOIngresoEgreso.insertarConFecha("JUDICIALES", pago.getCodigo(), "VUELTO POR COBRO DE JUDICIALES " + nombre.trim(), 1,
                            0, euro * -1, usuario, pago.getFecha());
                }

            } else {

                // With numcuota at 0 the net is booked as ENTREGA; any other value takes the CUOTA
                // branch below.
                if (numcuota == 0) {
                    //guaranies
                    if (guarani > 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 1,
                                guarani, 0, usuario, pago.getFecha());
                    } else if (guarani < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, guarani * -1, usuario, pago.getFecha());
                    }
                    if (dolar > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 2,
                                dolar, 0, usuario, pago.getFecha());
                    } else if (dolar < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, dolar * -1, usuario, pago.getFecha());
                    }
                    if (real > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 3,
                                real, 0, usuario, pago.getFecha());
                    } else if (real < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, real * -1, usuario, pago.getFecha());
                    }
                    if (peso > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 4,
                                peso, 0, usuario, pago.getFecha());
                    } else if (peso < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, peso * -1, usuario, pago.getFecha());
                    }
                    if (euro > 0) {

                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "COBRO POR ENTREGA DE " + nombre.trim(), 5,
                                euro, 0, usuario, pago.getFecha());
                    } else if (euro < 0) {
                        DAOIngresoEgreso.insertarConFecha("ENTREGA", pago.getCodigo(), "VUELTO POR COBRO DE ENTREGA " + nombre.trim(), 1,
                                0, euro * -1, usuario, pago.getFecha());
                    }
                } else {
                    //guaranies
                    if (guarani > 0) {
                        // When the payment carries interest, the net is split into two rows: net
                        // minus interest as CUOTA, and the interest alone as INTERES CUOTA.
                        // Example: a net of 150000 with interest 10000 gives CUOTA 140000 and
                        // INTERES CUOTA 10000, so the two rows always add up to the net. Without
                        // interest, the whole net is one CUOTA row.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 1,
                                    guarani - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 1,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 1,
                                    guarani, 0, usuario, pago.getFecha());
                        }
                    } else if (guarani < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, guarani * -1, usuario, pago.getFecha());
                    }
                    if (dolar > 0) {
                        // Same split for the dolar amount, subtracting the same getPven_interes
                        // value and booking the interest under code 2.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 2,
                                    dolar - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 2,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 2,
                                    dolar, 0, usuario, pago.getFecha());
                        }
                    } else if (dolar < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, dolar * -1, usuario, pago.getFecha());
                    }
                    if (real > 0) {
                        // Same split for the real amount, with the interest row under code 3.
                        if (pago.getPven_interes() > 0) {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 3,
                                    real - pago.getPven_interes(), 0, usuario, pago.getFecha());
                            DAOIngresoEgreso.insertarConFecha("INTERES CUOTA", pago.getCodigo(), "COBRO POR INTERES CUOTA DE " + nombre.trim(), 3,
                                    pago.getPven_interes(), 0, usuario, pago.getFecha());

                        } else {
                            DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 3,
                                    real, 0, usuario, pago.getFecha());
                        }
                    } else if (real < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, real * -1, usuario, pago.getFecha());
                    }
                    if (peso > 0) {
                        if (pago.getPven_interes() > 0) {
                        }
                        // The full peso net is written as a single CUOTA row under code 4.
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 4,
                                peso, 0, usuario, pago.getFecha());
                    } else if (peso < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, peso * -1, usuario, pago.getFecha());
                    }
                    if (euro > 0) {
                        if (pago.getPven_interes() > 0) {
                        }
                        // The full euro net is written as a single CUOTA row under code 5.
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "COBRO POR CUOTA DE " + nombre.trim(), 5,
                                euro, 0, usuario, pago.getFecha());
                    } else if (euro < 0) {
                        DAOIngresoEgreso.insertarConFecha("CUOTA", pago.getCodigo(), "VUELTO DE POR PAGO DE CUOTA " + nombre.trim(), 1,
                                0, euro * -1, usuario, pago.getFecha());
                    }
                }
            }
        }
    }
    }

    /**
     * Sets the description used for type 6 income rows; call it before insertaIngreso, or those
     * rows are written with an empty description.
     */
    void setDescri(String text) {
        otroingreso = text;
    }



    /**
     * Static setter for verchapa, callable without an instance; the value applies to every dialog.
     */
    public static void chapa(int cha) {
        verchapa = cha;
    }

    /**
     * Instance method that writes the static verjudiciales field, so setting it through one dialog
     * changes the routing in every other dialog until it is reset.
     */
    void setJudiciales(int i) {
        verjudiciales = i;
    }

    /**
     * Stores the detail text in detallechapa.
     */
    void setChasisdechapa(String detalle) {
        detallechapa = detalle;
    }

    /**
     * Reason text stored by motivoexo(String); starts empty.
     */
    private String motivoexo = "";

    /**
     * Stores the given reason text; a method can share the field's name because Java keeps methods
     * and fields in separate namespaces.
     */
    void motivoexo(String motivoExos) {
        motivoexo = motivoExos;
    }
}
