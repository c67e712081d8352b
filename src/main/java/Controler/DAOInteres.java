package Controler;

import Model.InteresVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Interest and collection-fee settings (table interes); the newest row is the one in force.
 */
public class DAOInteres {

    /**
     * The settings in force: the daily late-payment rate, the collector's fee (a percentage, or a
     * fixed amount per instalment by tipicobro), the rounding limit and the monthly rate. All 0 when
     * none is loaded, null on error.
     */
    public static InteresVO buscaInt() {
        try {
            DB.conecta();
            InteresVO inte = new InteresVO();
            DB.executeSQLQuery("select * from interes order by int_codigo desc limit 1");
            if (DB.resultset.next()) {
                inte.setIntmora(DB.resultset.getDouble("int_intmora"));
                inte.setIntcobrador(DB.resultset.getDouble("int_intcobrador"));
                inte.setMontocobrador(DB.resultset.getDouble("int_montocobrador"));
                inte.setTipIcobro(DB.resultset.getInt("int_tipicobro"));
                inte.setInt_limredondeo(DB.resultset.getDouble("int_limredondeo"));
                inte.setInt_intmensual(DB.resultset.getDouble("int_intmensual"));
            }
            return inte;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar interes " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
