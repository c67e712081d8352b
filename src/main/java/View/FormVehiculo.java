package View;

import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAODepstock;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVehiculo;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VehiculoVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Takes a vehicle into stock: its chassis (also the code it is sold under), engine, brand, model,
 * colour, year, plate, description and cost. Grabar records the vehicle, the product it is sold
 * under and one unit of it in the station's depot. Opened by a sale's payment (tipo 12) it is a
 * used vehicle handed in as part of the payment: setCosas gives the value it was taken for (the
 * cost), its currency and that it is used.
 */
public class FormVehiculo extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormVehiculo(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        initComponents();
        List<MarcasVO> marcas = DAOMarca.listar();
        for (int i = 0; marcas != null && i < marcas.size(); i++) {
            cmbMarca.addItem(marcas.get(i).getCodigo() + " - " + marcas.get(i).getDescripcion());
        }
        List<ModeloVO> modelos = DAOModelo.listar();
        for (int i = 0; modelos != null && i < modelos.size(); i++) {
            cmbModelo.addItem(modelos.get(i).getCodigo() + " - " + modelos.get(i).getMo_descripcion());
        }
        List<ColorVO> colores = DAOColor.listar();
        for (int i = 0; colores != null && i < colores.size(); i++) {
            cmbColor.addItem(colores.get(i).getCodigo() + " - " + colores.get(i).getCo_descripcion());
        }
        List<AnFabricacionVO> anios = DAOAnFabricacion.listar();
        for (int i = 0; anios != null && i < anios.size(); i++) {
            cmbAnio.addItem(anios.get(i).getCodigo() + " - " + anios.get(i).getAnfa_descripcion());
        }
        chkUsado.setSelected(tipo == 12);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * The value the vehicle is taken for, its currency (0 guaraní to 4 euro) and 1 when it is used.
     */
    public void setCosas(double valor, int moneda, int conuso) {
        txtCosto.setText(ut.cambDecimal(valor));
        cmbMoneda.setSelectedIndex(moneda >= 0 && moneda < 5 ? moneda : 0);
        chkUsado.setSelected(conuso == 1);
    }

    private void initComponents() {
        txtChasis = new javax.swing.JTextField();
        txtMotor = new javax.swing.JTextField();
        cmbMarca = new javax.swing.JComboBox<>();
        cmbModelo = new javax.swing.JComboBox<>();
        cmbColor = new javax.swing.JComboBox<>();
        cmbAnio = new javax.swing.JComboBox<>();
        txtChapa = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtCosto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        chkUsado = new javax.swing.JCheckBox();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingreso de vehiculo");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANI", "DOLAR", "REAL", "PESO", "EURO"}));
        chkUsado.setText("USADO");
        String[] etiquetas = {"CHASIS:", "MOTOR:", "MARCA:", "MODELO:", "COLOR:", "AÑO:", "CHAPA:", "DESCRIPCION:", "COSTO:", "MONEDA:", ""};
        javax.swing.JComponent[] campos = {txtChasis, txtMotor, cmbMarca, cmbModelo, cmbColor, cmbAnio, txtChapa, txtDescripcion, txtCosto, cmbMoneda, chkUsado};
        for (int i = 0; i < campos.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 12 + 28 * i, 110, 24));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 12 + 28 * i, 300, 24));
        }
        txtCosto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 330, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 330, 120, 30));

        setSize(new java.awt.Dimension(470, 410));
        setLocationRelativeTo(null);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        String chasis = txtChasis.getText().trim().toUpperCase();
        if (chasis.length() == 0 || txtDescripcion.getText().trim().length() == 0 || cmbMarca.getSelectedItem() == null
                || cmbModelo.getSelectedItem() == null || cmbColor.getSelectedItem() == null || cmbAnio.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "Favor ingresar chasis, descripcion, marca, modelo, color y año!!!");
            return;
        }
        ProductosVO existe = DAOProductos.AbmBuscar(chasis);
        if (existe == null || existe.getCodigo() > 0) {
            JOptionPane.showMessageDialog(this, "Ya existe un producto con el chasis " + chasis);
            return;
        }
        VehiculoVO ve = new VehiculoVO();
        ve.setVe_nrochasis(chasis);
        ve.setVe_nromotor(txtMotor.getText());
        ve.setVe_marca(new MarcasVO());
        ve.getVe_marca().setCodigo(codigo(cmbMarca));
        ve.setVe_modelo(new ModeloVO());
        ve.getVe_modelo().setCodigo(codigo(cmbModelo));
        ve.setVe_color(new ColorVO());
        ve.getVe_color().setCodigo(codigo(cmbColor));
        ve.setVe_anfabricacion(new AnFabricacionVO());
        ve.getVe_anfabricacion().setCodigo(codigo(cmbAnio));
        ve.setVe_chapanro(txtChapa.getText());
        ve.setVe_detprod(new ProductosVO());
        ve.getVe_detprod().setCodorigen(chasis);
        double costo = txtCosto.getText().trim().length() > 0 ? ut.cambNumero(txtCosto.getText().trim()) : 0;
        if (DAOProductos.altaVehiculo(chasis, txtDescripcion.getText(), costo, cmbMoneda.getSelectedIndex())
                && DAOVehiculo.alta(ve, cmbMoneda.getSelectedIndex(), chkUsado.isSelected() ? 1 : 0) > 0) {
            DAODepstock.mueve(chasis, DAOPanControl.busca().getPc_deposito(), 1, tipo == 12 ? "Vehiculo recibido en pago" : "Ingreso de vehiculo",
                    usuario, ut.nombrePC(), ut.fechaActual());
            JOptionPane.showMessageDialog(this, "Vehiculo grabado");
            dispose();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private int codigo(javax.swing.JComboBox<String> c) {
        return Integer.parseInt(c.getSelectedItem().toString().split(" - ")[0]);
    }

    private int tipo;
    private int usuario;
    private utGen ut = new utGen();
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JCheckBox chkUsado;
    private javax.swing.JComboBox<String> cmbAnio;
    private javax.swing.JComboBox<String> cmbColor;
    private javax.swing.JComboBox<String> cmbMarca;
    private javax.swing.JComboBox<String> cmbModelo;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JTextField txtChapa;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCosto;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMotor;
}
