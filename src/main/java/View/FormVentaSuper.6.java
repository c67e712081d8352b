/*
 * Looks up a product from the code typed or scanned into txtCodigo and, when it is found, fills in
 * the sale line: unit price, description, unit, a starting quantity and the price-list choice,
 * then enables the add, delete, save and cancel buttons. buscaProcodigo first tries a direct
 * lookup. It then tries a barcode layout chosen by the pc_empresa value of the configuration
 * loaded once into conf, where the barcode carries a product code plus a weight or an amount.
 * Last, it tries a 13-digit numeric code without its final digit. The prices it stores in precio1
 * to precio4 and the product in producto stay in fields for other members to read.
 */
package View;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import javax.swing.JOptionPane;

public class FormVentaSuper extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
    private utGen ut = new utGen();
    /**
     * precio1 to precio4 hold the current product's venta1 to venta4 after a successful lookup,
     * except that precio2 may instead hold the customer price from utltPreVenta when pc_empresa is
     * 45. They keep their previous values when a lookup fails.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Read once when the dialog object is created, so this instance never sees later changes to
     * the control panel settings. Every branch of buscaProcodigo reads pc_empresa and
     * pc_ventamayorista from it.
     */
    private PanControlVO conf = DAOPanControl.busca();

    // Busca el producto por codigo; si no existe, intenta interpretar codigos de balanza o EAN-13
     private void buscaProcodigo() { 
        // Starts true so that a hit from the direct lookup or from a barcode layout skips both
        // later blocks. Every failing branch sets it false, which lets the 13-digit step run and,
        // if that also fails, shows the not-found message.
        boolean encontrado = true;
        // An empty code field makes the method return without any message or change to the other
        // fields.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // producto is overwritten by every lookup, so after a miss it holds whatever the DAO
            // returned, possibly null.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A returned product whose codigo is 0 or less counts as a miss, the same as null.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                if (conf.getPc_empresa() == 45) {
                    // When pc_empresa is 45, a positive price from utltPreVenta, called with the
                    // customer code in txtCodCliente and the product's codorigen, replaces venta2.
                    // A result of zero or less falls back to venta2.
                    double precio10 = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio10 > 0) {
                        precio2 = precio10;
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }                
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The unit price shown is precio2, passed with the selected currency index through
                // ut.aCambio and formatted by ut.cambDecimal. precio1, precio3 and precio4 are
                // stored but not displayed here.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                // The unit description comes from a second lookup, keyed by the product's
                // tipcantidad code.
                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(u.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The default quantity uses a comma as the decimal separator, matching the
                // quantity text that the barcode paths build.
                txtCantidad.setText("1,00");
                // Focus moves to the quantity so the cashier can type over it; selectAll on the
                // price only marks that field's text.
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // A pc_ventamayorista of 0 picks the first price-list entry and any other value
                // picks the second. Every successful path repeats this choice.
                if (conf.getPc_ventamayorista()==0) {
                    cmbPrecio.setSelectedIndex(0);
                } else {
                    cmbPrecio.setSelectedIndex(1);
                }
            } else {
                // Scratch strings for the barcode paths: cuatro receives the extracted product
                // code, uno and dos receive pieces of the quantity or amount, and tres receives
                // the text that becomes the quantity.
                String uno = "";
                String dos = "";
                String tres = "";
                String cuatro = "";
                // Only these pc_empresa values use their own layouts below; any other value goes
                // to the generic layout that looks for a 20 or 24 prefix.
                if (conf.getPc_empresa() == 8 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 70 || conf.getPc_empresa() == 73 || conf.getPc_empresa() == 73) {
                    if (conf.getPc_empresa() == 62) {
                        // The pc_empresa 62 layout needs more than 11 characters. Characters 0 to
                        // 5 are the product code and characters 6 to 10 are a quantity split after
                        // two digits; for 123456012345X the code is 123456 and the quantity text
                        // is 01,234.
                        if (txtCodigo.getText().length() > 11) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(0, 6));
                            if (producto != null && producto.getCodigo() > 0) {
                                cuatro = txtCodigo.getText().substring(0, 6);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                uno = txtCodigo.getText().substring(6, 8);
                                dos = txtCodigo.getText().substring(8, 11);
                                tres = uno + "," + dos;
                                txtCantidad.setText(tres);
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                // Replacing the scanned text with the bare product code leaves
                                // txtCodigo holding a code that a direct lookup would find.
                                txtCodigo.setText(cuatro);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 20) {
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                            if (producto != null && producto.getCodigo() > 0) {
                                cuatro = txtCodigo.getText().substring(2, 7);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                if (txtCodigo.getText().substring(0, 2).equals("20")) {
                                    uno = txtCodigo.getText().substring(7, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                    uno = txtCodigo.getText().substring(7, 12);
                                    tres = uno;
                                }

                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres) / producto.getVenta2()));
                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(cuatro);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 73) {
                        // The pc_empresa 73 layout needs more than 11 characters and a leading 2.
                        // Characters 1 to 4 form a four-character product code.
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 5));
                            if (producto != null && producto.getCodigo() > 0) {
                                cuatro = txtCodigo.getText().substring(1, 5);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                if (txtCodigo.getText().substring(0, 1).equals("fulano")) {
                                    uno = txtCodigo.getText().substring(5, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 1).equals("2")) {
                                    // Characters 5 to 11 are taken as one seven-character amount;
                                    // for 2123412345678 the code is 1234 and tres is 1234567.
                                    uno = txtCodigo.getText().substring(5, 12);
                                    tres = uno;
                                }

                                // The amount is divided by venta2 to turn it into a quantity, so
                                // the barcode is read as carrying a price total rather than a
                                // weight. This path formats the result with ut.cambDecimal instead
                                // of cambDecimalbALANZA.
                                txtCantidad.setText(ut.cambDecimal(ut.cambNumero(tres) / producto.getVenta2()));

                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(cuatro);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    } else if (conf.getPc_empresa() == 8 || conf.getPc_empresa() == 70) {
                        // The pc_empresa 8 and 70 layout needs more than 11 characters and a
                        // leading 2. Characters 1 to 5 are the product code.
                        if (txtCodigo.getText().length() > 11 & txtCodigo.getText().substring(0, 1).equals("2")) {
                            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(1, 6));
                            if (producto != null && producto.getCodigo() > 0) {
                                cuatro = txtCodigo.getText().substring(1, 6);
                                precio1 = producto.getVenta1();
                                precio2 = producto.getVenta2();
                                precio3 = producto.getVenta3();
                                precio4 = producto.getVenta4();
                                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                                txtDescripcion.setText(producto.getDetalle().trim());
                                UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                                txtTcantidad.setText(u.getDescripcion());
                                txtCantidad.setEnabled(true);
                                btnAgregar.setEnabled(true);
                                btnBorrar.setEnabled(true);
                                // The first character is already known to be 2 here, so characters
                                // 6 to 11 are joined without a comma; for 2123450012345 the code
                                // is 12345 and tres is 001234.
                                if (txtCodigo.getText().substring(0, 1).equals("2")) {
                                    uno = txtCodigo.getText().substring(6, 9);
                                    dos = txtCodigo.getText().substring(9, 12);
                                    tres = uno + dos;
                                } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                    uno = txtCodigo.getText().substring(7, 12);
                                    tres = uno;
                                }

                                // As in the pc_empresa 73 path, the value is divided by venta2 to
                                // yield a quantity, but here it is formatted through
                                // cambDecimalbALANZA.
                                txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres) / producto.getVenta2()));

                                txtCantidad.requestFocus();
                                txtPreciounit.selectAll();
                                txtCodigo.setText(cuatro);
                                btnGrabar.setEnabled(true);
                                btnCancelar.setEnabled(true);
                                if (conf.getPc_ventamayorista()==0) {
                                    cmbPrecio.setSelectedIndex(0);
                                } else {
                                    cmbPrecio.setSelectedIndex(1);
                                }
                            } else {
                                encontrado = false;
                            }
                        } else {
                            encontrado = false;
                        }
                    }

                } else {
                    // In the generic layout, a code starting with 20 or 24 has its product code in
                    // characters 2 to 6.
                    if (txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2).equals("24"))) {
                        producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                        if (producto != null && producto.getCodigo() > 0) {
                            cuatro = txtCodigo.getText().substring(2, 7);
                            precio1 = producto.getVenta1();
                            precio2 = producto.getVenta2();
                            precio3 = producto.getVenta3();
                            precio4 = producto.getVenta4();
                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                            txtDescripcion.setText(producto.getDetalle().trim());
                            UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                            txtTcantidad.setText(u.getDescripcion());
                            txtCantidad.setEnabled(true);
                            btnAgregar.setEnabled(true);
                            btnBorrar.setEnabled(true);
                            // The 20 prefix carries a weight written as two digits, a comma and
                            // three digits; for 2012345012507 the code is 12345 and the quantity
                            // text is 01,250.
                            if (txtCodigo.getText().substring(0, 2).equals("20")) {
                                uno = txtCodigo.getText().substring(7, 9);
                                dos = txtCodigo.getText().substring(9, 12);
                                tres = uno + "," + dos;
                            } else if (txtCodigo.getText().substring(0, 2).equals("24")) {
                                uno = txtCodigo.getText().substring(7, 12);
                                tres = uno;
                            }
                            // Unlike the company-specific layouts, this value is not divided by
                            // venta2; it goes to cambDecimalbALANZA as the quantity itself.
                            txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(tres)));
                            txtCantidad.requestFocus();
                            txtPreciounit.selectAll();
                            txtCodigo.setText(cuatro);
                            btnGrabar.setEnabled(true);
                            btnCancelar.setEnabled(true);
                            if (conf.getPc_ventamayorista()==0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                        } else {
                            encontrado = false;
                        }
                    } else {
                        encontrado = false;
                    }
                }

            }
            // The last attempt applies only when the trimmed code has exactly 13 numeric
            // characters. The final character is dropped and the remaining text is searched with
            // BuscaDetalleprodCodigoSindigito.
            if (!encontrado) {
                if (txtCodigo.getText().trim().length() == 13) {
                    if (isNumeric(txtCodigo.getText().trim())) {
                        producto = DAOProductos.BuscaDetalleprodCodigoSindigito(txtCodigo.getText().substring(0, txtCodigo.getText().length() - 1));
                        if (producto != null && producto.getCodigo() > 0) {
                            precio1 = producto.getVenta1();
                            if (conf.getPc_empresa() == 45) {
                                double precio10 = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                                if (precio10 > 0) {
                                    precio2 = precio10;
                                } else {
                                    precio2 = producto.getVenta2();
                                }
                            } else {
                                precio2 = producto.getVenta2();
                            }
                            // The scanned code is replaced by the found product's trimmed
                            // codorigen, so from here on the field shows the product's own code.
                            txtCodigo.setText(ut.trim(producto.getCodorigen()));
                            precio3 = producto.getVenta3();
                            precio4 = producto.getVenta4();
                            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                            txtDescripcion.setText(producto.getDetalle().trim());
                            UnidadVO u = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                            txtTcantidad.setText(u.getDescripcion());
                            txtCantidad.setEnabled(true);
                            btnAgregar.setEnabled(true);
                            btnBorrar.setEnabled(true);
                            txtCantidad.setText("1,00");
                            txtCantidad.requestFocus();
                            txtPreciounit.selectAll();
                            btnGrabar.setEnabled(true);
                            btnCancelar.setEnabled(true);
                            if (conf.getPc_ventamayorista()==0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                            // Setting encontrado back to true is what stops the not-found message
                            // below from appearing.
                            encontrado = true;
                        } else {
                            encontrado = false;
                        }
                    } else {
                        encontrado = false;
                    }
                } else {
                    encontrado = false;
                }
            }

            // On a miss the message is shown first, then focus returns to the code field and the
            // field is cleared for a new scan.
            if (!encontrado) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTcantidad;
    /**
     * Set by every lookup in buscaProcodigo, including failed ones, so it may be null or hold a
     * product with codigo 0 after a miss.
     */
    private ProductosVO producto;

}
