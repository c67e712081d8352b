/*
 * Collects the program's shared helpers in one instance class: date and time text conversion,
 * Spanish-style number formatting and parsing, Swing keystroke filters, lookups through the DAO
 * classes, SQL execution, image files and invoice numbering. The dd/MM/yyyy and HH:mm:ss
 * formatters are fields, so every call on one instance reuses the same two formatter objects.
 * Numbers travel as text like "12.345,50", and cambNumero turns that form back into a double for
 * mascaraDecimal, while isDecimal repeats the same conversion. Most failures show a JOptionPane
 * message and return a fallback such as null, false, "0" or 0 instead of throwing. nuevafactura
 * computes the next invoice number from the database and then writes it through executeSQLB2.
 */
package Util;

import Controler.DAOEmpleado;
import Controler.DAOInteres;

import Model.EmpleadoVO;
import Model.InteresVO;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

public class utLib {

    /* Library class.*/
        private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
        /**
         * Spanish locale used by every NumberFormat below, so "." groups thousands and "," marks
         * decimals, the form cambNumero undoes.
         */
        private Locale l = new Locale("es");

        /**
         * Returns the current day as day/month/four-digit year through the shared formatter.
         */
        public String fechaActual(){
        Date date = new Date();

        // Leniency affects only parsing, so this call does not change the formatted output.
        formato.setLenient(false);
        return formato.format(date);
        }

        /**
         * The pattern has five M's, so the full month name is produced, in the default locale
         * rather than the field l.
         */
        public String nombremes(Date data){
        SimpleDateFormat MESN = new SimpleDateFormat("MMMMM");

        MESN.setLenient(false);
        return MESN.format(data);
        }

        public Date getDate(){
        return new Date();
        }

        public String dataString(Date fecha){
        formato.setLenient(false);
        return formato.format(fecha);
        }

        /**
         * Strict parse: a day or month out of range is rejected instead of rolled into the next
         * month. On failure the user is warned and null comes back, so callers must check for
         * null.
         */
        public Date stringData(String fecha){
            formato.setLenient(false);
            try{
                return formato.parse(fecha);
                } catch(Exception e){

                JOptionPane.showMessageDialog(null,"Favor introducir fecha correcta!!!");
                return null;
                }
        }

        /**
         * Same strict check as stringData, but reports the outcome as a boolean and still shows
         * the warning.
         */
        public boolean fechaCorrecta(String fecha){
            formato.setLenient(false);
            try{
                formato.parse(fecha);
                return true;
            } catch(Exception e){
                JOptionPane.showMessageDialog(null,"Favor introducir fecha correcta!!!");
                return false;
                }

        }
        /**
         * Silent variant for validating without interrupting the user.
         */
        public boolean fechaCorrectaSinmensaje(String fecha){
            formato.setLenient(false);
            try{
                formato.parse(fecha);
                return true;
                } catch(Exception e){

                return false;
                }

        }
        public String getHora(){
        Date dates = new Date();
        return hora.format(dates);
        }

        /**
         * Always two decimals with grouping, e.g. 12345.5 becomes "12.345,50".
         */
        public String cambDecimal(double num){
            try {
                NumberFormat f = NumberFormat.getInstance(l);
                f.setMaximumFractionDigits(2);
                f.setMinimumFractionDigits(2);
                return f.format(num);
                } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
                return "0,00";
                }
    	}
        /**
         * Reformats typed text for display: empty or non-positive values give "0", text already
         * holding a comma is returned as typed so decimals can still be entered, and any other
         * text is regrouped with no decimals. Invalid text makes cambNumero warn and return 0,
         * which lands in the "0" branch.
         */
        public String mascaraDecimal(String text){
                if(text.length()> 0){
                    double valor = cambNumero(text);
                      if(valor > 0){
                      try {
                            NumberFormat f = NumberFormat.getInstance(l);
                            f.setMaximumFractionDigits(0);
                            f.setMinimumFractionDigits(0);
                            boolean ok = false;

                            for(int i = 0; i< text.length(); i++) {
                                if(text.substring(i, i+1).equals(",")){
                                    ok = true;
                                }
                            }
                            if(ok){
                               return text;
                            }else{
                               // Dots were stripped by cambNumero, so "12.3456" parses as 123456
                               // and is shown as "123.456".
                               return f.format(cambNumero(text));
                            }

                            } catch (Exception e) {
                            JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
                            return "0,00";
                            }
                      }else{
                      return "0";
                      }

                } else{
                return "0";
                }


    	}

        /**
         * Rounds half up to a whole number, formats it with one decimal and keeps only the part
         * before ",", giving a grouped integer: 12345.5 becomes 12346, then "12.346,0", then
         * "12.346". Values outside int range or NaN throw inside and yield "0" after the warning.
         */
        public String redondeo(double num){
            try {
                String val = num+"";

                BigDecimal big = new BigDecimal(val);
                big = big.setScale(0, RoundingMode.HALF_UP);

                num = Integer.parseInt(String.valueOf(big));
                NumberFormat f = NumberFormat.getInstance(l);
                f.setMaximumFractionDigits(1);
                f.setMinimumFractionDigits(1);
                String myString = f.format(num);

                String temp[] = new String[2];
                temp = myString.split(",");
                return temp[0];

                } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
                return "0";
                }
    	}

        /**
         * Same half-up rounding but plain digits with no grouping and no int limit: 2.5 gives "3"
         * and -2.5 gives "-3", since HALF_UP rounds ties away from zero.
         */
        public String redondeoCompleto(double num){
            try {
                String val = num+"";
                BigDecimal big = new BigDecimal(val);

                big = big.setScale(0, RoundingMode.HALF_UP);

                return String.valueOf(big);

            } catch (Exception e) {
               JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
               return "0";
            }
    	}

        /**
         * Drops every "." and then turns "," into ".", so "1.234,56" becomes 1234.56. A dot is
         * always read as grouping, so "3.5" becomes 35. Null or unparsable text warns and returns
         * 0.
         */
        public double cambNumero(String numero){
            try {

            String fnumero = numero.replace(".", "");

            fnumero = fnumero.replace(",", ".");


                return Double.parseDouble(fnumero);


                } catch (Exception e) {
                JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto!!! "+e.getMessage());
                e.printStackTrace();

                return (double)0;
                }
    	}

        /**
         * Key listener filter: consuming the event stops the character from reaching the field, so
         * only digits, comma, backspace and delete get through.
         */
        public void soloDecimales(KeyEvent e){
            char c = e.getKeyChar();
            if (((c != ',')&&
                       (!Character.isDigit(c)))
                         &&
                         (c != java.awt.event.KeyEvent.VK_BACK_SPACE)&&(c != java.awt.event.KeyEvent.VK_DELETE) ) {
                         e.consume();

            }

        }
        /**
         * As soloDecimales, with '-' also allowed so negative values can be typed.
         */
        public void soloDecimalesNegativos(KeyEvent e){
            char c = e.getKeyChar();
            if (
                    ((c != ','))&&
                    ((c != '-'))&&
                    ((!Character.isDigit(c)))
                    &&
                    (c != java.awt.event.KeyEvent.VK_BACK_SPACE)&&(c != java.awt.event.KeyEvent.VK_DELETE) ) {
                    e.consume();

            }

        }
        /**
         * Lets through only digits, backspace and delete.
         */
        public void soloEnteros(KeyEvent e){
            char c = e.getKeyChar();
            if (!Character.isDigit(c)) {
            if(c != java.awt.event.KeyEvent.VK_BACK_SPACE){
            if(c != java.awt.event.KeyEvent.VK_DELETE){
            e.consume();

            }}}

        }

        /**
         * Lets through letters, digits, space, '-', backspace and delete and consumes anything
         * else.
         */
        public void Alfanumerico(KeyEvent e){
            char c = e.getKeyChar();
            Character d = e.getKeyChar();
            if (!Character.isLetter(d)) {

            // The hyphen takes this empty branch, so it is never consumed.
            if(c == '-'){

            }else{
            if(c != ' '){
            if(!Character.isDigit(c)){
            if(c != java.awt.event.KeyEvent.VK_BACK_SPACE){
            if(c != java.awt.event.KeyEvent.VK_DELETE){
            e.consume();

            }}}}}}

        }

        /**
         * Treats the stored collector rate as a percentage of the amount: 200000 at a rate of 5
         * gives 10000.
         */
        public double calIntcobrador(double monto){
            InteresVO inte = DAOInteres.buscaInt();
            return ((monto * inte.getIntcobrador())/100);
        }

        /**
         * Whole days from fechaini to fechafinal, truncated toward zero, so 36 hours gives 1 and
         * -36 hours gives -1. A result outside int range would make Integer.parseInt throw, and
         * nothing here catches it.
         */
        public int comparaFecha(Date fechaini, Date fechafinal) {

            long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milisegundos al dia

            //calcular los milisegundos que existen entre las dos horas.
            //si el resultado es negativo entonces la hora 1 es mayor  a la hora 2.
            //si el resultado es positivo entonces la hora 1 es menor  a la hora 2.
            //si el resultado es cero entonces la hora 1 es igual a la hora 2.
            long diferencia = ((fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_DAY);
            return Integer.parseInt(String.valueOf(diferencia));
        }


        // true si la fecha es posterior a la actual, false en otro caso.
        public  boolean fechaanteriorOposterior(Date fechac) {
        boolean ok = true;
        Date date = new Date();

            // compareTo is positive only when fechac is strictly later; the same millisecond
            // counts as not later.
            if (fechac.compareTo(date) > 0) {

                ok = true;
            } else {

                ok = false;}

            return ok;
        }

        /**
         * Same truncating difference as comparaFecha, but in whole seconds.
         */
        public int comparaFechahora(Date fechaini, Date fechafinal) {

            long MILLSECS_PER_SECOND = 1000;  //Milisegundos al segundo

            //calcular los milisegundos que existen entre las dos horas.
            //si el resultado es negativo entonces la hora 1 es mayor  a la hora 2.
            //si el resultado es positivo entonces la hora 1 es menor  a la hora 2.
            //si el resultado es cero entonces la hora 1 es igual a la hora 2.
                        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_SECOND;

            // A span over about 68 years exceeds int in seconds, and Integer.parseInt then throws
            // uncaught.
            return Integer.parseInt(String.valueOf(diferencia));
        }

        /**
         * Whole hours, truncated toward zero: 90 minutes gives 1 and -90 minutes gives -1.
         */
        public int comparaHora(Date fechaini, Date fechafinal) {

            long MILLSECS_PER_HOUR = 3600000; //Milisegundos por hora

            //calcular los milisegundos que existen entre las dos horas.
            //si el resultado es negativo entonces la hora 1 es mayor  a la hora 2.
            //si el resultado es positivo entonces la hora 1 es menor  a la hora 2.
            //si el resultado es cero entonces la hora 1 es igual a la hora 2.
            long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_HOUR;

            return Integer.parseInt(String.valueOf(diferencia));
        }

        /**
         * Whole minutes, truncated the same way as the other comparisons.
         */
        public int comparaMinutos(Date fechaini, Date fechafinal) {

            long MILLSECS_PER_MINUTE = 60000; //Milisegundos al minuto

            //calcular los milisegundos que existen entre las dos horas.
            //si el resultado es negativo entonces la hora 1 es mayor  a la hora 2.
            //si el resultado es positivo entonces la hora 1 es menor  a la hora 2.
            //si el resultado es cero entonces la hora 1 es igual a la hora 2.
            long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_MINUTE;

            return Integer.parseInt(String.valueOf(diferencia));

        }

        /**
         * Loads the full employee list and keeps the entry with the collector flag set to 1 and
         * the given code, formatted as "code - surname, name". With no match the result is "", and
         * with several matches the last one wins.
         */
        public String buscaCobrador(int cod){
            String cobrador = "";
            List<EmpleadoVO> emp = DAOEmpleado.listaEmpl();
            for(int i = 0; i < emp.size(); i++) {
                EmpleadoVO emple = emp.get(i);
                if(emple.getCobrador() == 1){
                    if(emple.getCodigo() == cod){
                        cobrador = emple.getCodigo()+" - "+emple.getApellido()+", "+emple.getNombre();
                    }
                }
            }

            return cobrador;
        }

        /**
         * Plain percentage: 150 at 10 gives 15.
         */
        public double calculaPor(double valor, double porcen){
            return (valor * porcen)/100;

        }

        /**
         * COMPUTERNAME is set on Windows; elsewhere this falls back to the login user name rather
         * than a host name.
         */
        public String nombrePC(){
                String nombre = "";
                if (System.getenv("COMPUTERNAME") == null) {
                    nombre = System.getProperty("user.name");}
                else {
                    nombre = System.getenv("COMPUTERNAME");
                }
                return nombre;
        }

        /**
         * Once the text reaches leng, further keystrokes are dropped except delete, unless text
         * is selected to be replaced. Text already longer is only reported on stderr.
         */
        public void maxLeng(KeyEvent e, String str, int leng ){

                int length = str.length();

                // The cast requires the listener to sit on a JTextComponent; any other source
                // throws ClassCastException.
                if(length == leng && ((javax.swing.text.JTextComponent) e.getSource()).getSelectedText() == null && e.getKeyChar() != KeyEvent.VK_DELETE) {
                    e.consume();
                } else if(length > leng) {
                    System.err.println("Character length is greater then specified in the database.");
                }
        }

        /**
         * A null argument triggers a NullPointerException, which is caught and turned into "".
         */
        public String trim(String entra){
            try{
                return entra.trim();
            }catch(Exception e){

            return "";
            }
        }

        /**
         * True only for an optional sign followed by digits within int range, so "1.000", "" and
         * null give false.
         */
        public  boolean isNumero(String valor){
          try{
            Integer.parseInt(valor);
            return true ;
          }catch(Exception e){
            return false;
          }
        }
        /**
         * Applies the same dot and comma swap as cambNumero without any message, so "1.234,5"
         * passes and "1,2,3" fails.
         */
        public  boolean isDecimal(String valor){
          try{

            String fnumero = valor.replace(".", "");

            fnumero = fnumero.replace(",", ".");

            Double.parseDouble(fnumero);
            return true ;
          }catch(Exception e){
            return false;
          }
        }


        /**
         * Runs one update statement on a fresh connection from Conexion and closes both resources;
         * errors are shown and printed but not reported to the caller.
         */
        public void executeSQL(String sql) {
            try(Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)){

                ps.executeUpdate();

                ps.close();
                conn.close();
            }catch(Exception e){
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            }
        }
        /**
         * Writes the error and the form name to a file in the working directory named after the
         * current date and time. "/" and ":" are replaced because they cannot appear in file
         * names, and two errors in the same second overwrite one file.
         */
        public void errorTxt(String error, String formulario) {
            try{
                FileWriter imp = new FileWriter("error-"+fechaActual().replace("/", "-")+" "+getHora().replace(":", "-")+".txt");
                BufferedWriter bw = new BufferedWriter(imp);
                bw.write(error);
                bw.newLine();
                bw.write("EMPRESA DEMO "+formulario);

                bw.close();

                bw.close();

            }catch(Exception e){
                JOptionPane.showMessageDialog(null, "Error txt");
                e.printStackTrace();
            }
        }
        /**
         * Uppercases with the default locale; a null argument throws.
         */
        public String aMayuscula(String entrada) {
            return entrada.toUpperCase();
        }

        /**
         * Works through static shared state in DB: conecta must run before executeSqlPs, and the
         * statement executed is whatever DB.stmt holds afterwards. The finally block disconnects
         * on both success and failure.
         */
        public boolean executeSQLB(String sql) {
        try{
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            
            e.printStackTrace();
            return false;
        }finally {

            			  DB.desconecta();
        			  }
        
        }
        /**
         * Same sequence against DB1 instead of DB.
         */
        public boolean executeSQLB1(String sql) {
        try{
            DB1.conecta();
            DB1.executeSqlPs(sql);
            DB1.stmt.executeUpdate();
            
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            
            e.printStackTrace();
            return false;
        }finally {

            			  DB1.desconecta();
        			  }
        
        }
        /**
         * Like executeSQL, but returns whether the update ran; nuevafactura hands its
         * three-statement string here and passes the result back.
         */
        public boolean executeSQLB2(String sql) {
            try(Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql)){
                 ps.executeUpdate();
                con.close();
                return true;
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
                ex.printStackTrace();
                return false;
            }
        
        }

    /**
     * Strict date-and-time parse with a new formatter for each call; on failure the user is warned
     * and null comes back.
     */
    public Date stringDataHora(String fecha) {

        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        forhora.setLenient(false);
        try {
            return forhora.parse(fecha);
        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta!!!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Silent boolean check with the same pattern as stringDataHora.
     */
    public boolean fechaHoraCorrecta(String fecha) {

        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        forhora.setLenient(false);

        try {

            forhora.parse(fecha);

            return true;
        } catch (Exception e) {

            return false;
        }

    }
    /**
     * Copies the icon into an RGB image of the same size and saves it as
     * user.dir/imagenes/<nombre>.jpg; a write that throws ends in the error dialog.
     */
    public void savImagen(String nombre, ImageIcon i){

        BufferedImage buf = new BufferedImage (i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = buf.getGraphics();
        // Drawing at (1,1) shifts the picture one pixel right and down, so the first row and
        // column keep the new image's default black and the icon's last row and column fall
        // outside.
        g.drawImage(i.getImage(),1,1,null);

        try {
            ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir")+"/imagenes/"+nombre+".jpg"));

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al grabar imagen !!!!"+ex);

        }
    }
        /**
         * Loads the file savImagen writes. flush drops the reconstructable image data so it is
         * rebuilt from the file, which matters after the same name has been overwritten. A missing
         * file does not throw.
         */
        public ImageIcon recImagen(String nombre){
            ImageIcon img = new ImageIcon(System.getProperties().getProperty("user.dir")+"/imagenes/"+nombre+".jpg");
            Image aux = img.getImage();
            aux.flush();
            return new ImageIcon(aux);

        }

        /**
         * Works out the next invoice number from the newest registro_f row. When that row has no
         * live number, the start value in parametro is used as is. Otherwise the last 7 characters
         * are a counter that gets one added and is zero-padded back to 7 digits, with the prefix
         * kept, for example "001-001-0000123" becomes "001-001-0000124". The sheet's total, which
         * the sale screens pass, is not kept: registro_f has no column for it.
         */
        public boolean nuevafactura(int venta, int numhja, double total) {
            // Stays "" if the query returns no row, and the insert then stores an empty number.
            String ultfact = "";
            try (Connection con = Conexion.conectar()) {
                // max(rf_codigo) is taken over all rows, deleted ones included, so when the newest
                // row has rf_borrado other than 0, numero is 0 and the start value is used even if
                // older live rows exist.
                String sql = "select (case when (select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f) and rf_borrado = 0) = 0 then (select par_iniciofactura from parametro) else (select rf_nrof from registro_f where rf_codigo = (select max(rf_codigo) from registro_f) and rf_borrado = 0) end) as factura, ((select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f) and rf_borrado = 0)) as numero";

                System.out.println(sql);
                try (PreparedStatement ps = con.prepareStatement(sql);
                     ResultSet rs = ps.executeQuery()) {


                if ((rs.next())) {


                    if (rs.getInt("numero") == 0) {

                        ultfact = rs.getString("factura");


                    } else {

                        String fact = rs.getString("factura");

                        // A factura shorter than 7 characters throws here; the catch returns false
                        // and nothing is written.
                        int numfact = Integer.parseInt(fact.trim().substring(fact.trim().length() - 7, fact.trim().length())) + 1;
                        String factn = fact.trim().substring(0, fact.trim().length() - 7);

                        // Pads the counter back to 7 digits by its length. An 8-digit counter
                        // after 9999999 matches no branch, leaving factn as the bare prefix.
                        if (String.valueOf(numfact).length() == 1) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "000000" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 2) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "00000" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 3) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "0000" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 4) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "000" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 5) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "00" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 6) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + "0" + numfact;

                        }
                        if (String.valueOf(numfact).length() == 7) {
                            factn = fact.trim().substring(0, fact.trim().length() - 7) + numfact;

                        }
                        ultfact = factn;
                    }


                }

                rs.close();
                }
                con.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar proxima factura .! "+ex);
                ex.printStackTrace();
                return false;
            }

            // The update runs before the insert, so rows already on this sale and sheet go to
            // state 1 unless they are in state 2, and the new row is left untouched. The sale
            // header is then flagged as invoiced, and the new number is inserted.
            String sql = "update registro_f set rf_estado = 1 where rf_nroventa = "+venta+" and rf_estado <> 2 and rf_nrohoja = "+numhja+";update ventacab set ven_factura = 1 where ven_nro = "+venta+";insert into registro_f(rf_nrof, rf_nroventa, rf_nrohoja)values('"+ultfact+"', "+venta+", "+numhja+");";

            return executeSQLB2(sql);
        }
}
