/*
 * Prints a cash-closing ticket for one user to the default printer. Each public method finds the
 * user's highest closing number and loads that closing record, then sums net sales by VAT rate
 * since that closing's date and time. It then sends a single long page drawn by a local Printable.
 * The running totals and the previous closing number are instance fields that every print call
 * resets and then refills through calcIva. An instance therefore holds the state of one print at a
 * time. The three methods differ only in font size, which lines they draw and whether the VAT and
 * product sections appear.
 */
package Util;

import Controler.DAOArqueo;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOUsuario;

import Model.ArqueoVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.swing.JOptionPane;

import jdbc.DB;

public class ImpMatarqueo {

     /**
      * Set by each print method from max(arq_nro) for the user; JDBC getInt returns 0 for a SQL
      * NULL, so a user with no closings leaves 0 here.
      */
     int codant=0;///codigo de arqueo anterior
     /**
      * Net amounts (det_total minus det_descuento) added row by row in calcIva; they only ever
      * grow there, so callers zero them before each call.
      */
     double totalvencon=0;//calcula total de vedntas por iva
     double totalvencred=0;
     /**
      * Cash-sale (ven_tipo 1) net sums for the 10%, 5% and exempt VAT rates.
      */
     double totven10=0,totven5=0,totvenexe=0;
     /**
      * Same split for ven_tipo 2 and 3, which calcIva treats as credit.
      */
     double totven10cred=0,totven5cred=0,totvenexecred=0;
     private utGen ut = new utGen();
     /**
      * Read once when the object is built, so later configuration changes are not seen; its two
      * flags decide the user and date filters in calcIva.
      */
     private PanControlVO conf= DAOPanControl.busca();//busca configuracion de venta



    /**
     * Full ticket: a cash summary, then a VAT section built from the calcIva totals, then one line
     * per entry of list; each entry must hold at least two strings.
     */
    public void Imprimir(final int usuario ,final ArqueoVO arq, final List<String[]> list){
        try {
            DB.conecta();
            // The previous closing is taken as the highest arq_nro for this user; concatenating
            // the int keeps the query to a number.
            String sql = "select max(arq_nro) as codigo from arqcaja where arq_usuario="+usuario;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                codant=DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closed here because the DAO lookups and calcIva below open their own connections.
            DB.desconecta();
        }
        final UsuarioVO usua;
         // Code 1989 skips the user lookup and prints a fixed name; usua is final and assigned
         // once in each branch because the local Printable captures it.
         if(usuario!=1989)  usua = DAOUsuario.buscaUsuaxcod(usuario);
         else{
                 usua = new UsuarioVO();
                 usua.setNombapelli("Programador");
         }
        try {
            // Zeroed first, since calcIva adds onto whatever is already in the fields.
            totalvencon=0;
            totalvencred=0;
            totven10=0;
            totven5=0;
            totvenexe=0;
            totven10cred=0;
            totven5cred=0;
            totvenexecred=0;
            // Loads the record found above; when codant is 0 or no such closing exists, its code
            // is expected to be non-positive and the fallback start time is used.
            ArqueoVO arqAnterior=DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro="+codant);
            if(arqAnterior.getCodigo()>0){
                // The window runs from the previous close to this close, e.g. "10/03/2020
                // 18:00:00" to "11/03/2020 18:05:10", both strings in dd/MM/yyyy plus time as
                // calcIva's to_timestamp expects.
                calcIva(ut.trim(arqAnterior.getFecha())+" "+ut.trim(arqAnterior.getHora()), ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            }else{//para el primer arqueo que se hace
                // With no earlier closing, a fixed early start timestamp is used so that all sales
                // up to this close fall in the window.
                calcIva("12/06/2011 15:30:22", ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            }
            // lookupDefaultPrintService returns null when no default printer is set;
            // createPrintJob then throws, and the catch below reports it.
            PrintService services = PrintServiceLookup.lookupDefaultPrintService();
            // With this flavor the print service calls the Printable's print method itself to
            // render each page.
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = services.createPrintJob();
            // Local class so it can read the final parameters, arqAnterior and usua, and the
            // totals fields at print time.
            class PrintableClass implements Printable {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Everything is drawn on page 0, and the NO_SUCH_PAGE answer for any later
                    // index ends the job after one page.
                    if (pageIndex == 0) {
                        g.setFont(new Font("Timew New Roman", Font.PLAIN, 9));
                        // Must follow setFont because the ascent comes from the current font's
                        // metrics.
                        g.translate((int) pf.getImageableX(), (int) pf.getImageableY() + g.getFontMetrics().getAscent());
                        // Fetched on every call to print; when it returns null the business-name
                        // line is left out and the rest still prints.
                        ParametroVO par=DAOParametro.busca();
                        int jus=0;
                        if(par!=null){
                               // Drawn at y=0, one ascent below the top of the imageable area; the
                               // other lines step down 10 units each.
                               g.drawString(ut.trim(par.getRazon()), 1, 0);
                        }
                                               
                        // Lines are 10 units apart, slightly more than the 9-point font height;
                        // jus stays 0, so this lands at y=10.
                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 10+jus);
                        if(arqAnterior.getCodigo()>0)
                            g.drawString("Cierre Ante.:"+ut.trim(arqAnterior.getFecha())+" "+ut.trim(arqAnterior.getHora()), 1, 20);
                        else
                            g.drawString("Cierre Ante.:"+"       -           -  ", 1, 20);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 30);
                        g.drawString(ut.trim(arq.getCaja())+" # "+ut.trim(usua.getNombapelli()).toUpperCase(), 1, 40);
                        g.drawString("----------------------------------------", 1, 50);
                        g.drawString("Descrip.   -   Ingreso   Egreso", 1, 60);
                        g.drawString("----------------------------------------", 1, 70);
                        // Opening cash goes in the Ingreso column with 0 in Egreso; outflow rows
                        // below put 0,00 in Ingreso and the amount in Egreso.
                        g.drawString("Caja CH      "+ut.cambDecimal(arq.getCajinicial())+"           0", 1, 80);
                        g.drawString("Venta C      "+ut.cambDecimal(arq.getTotvencontado()), 1, 90);
                        g.drawString("Venta CR     "+ut.cambDecimal(arq.getTotvencredito()), 1, 100);
                        g.drawString("Cobro CR     "+ut.cambDecimal(arq.getFaccrecobrado()), 1, 110);
                        // Both cheque getters are added and printed as one amount.
                        g.drawString("Cheque       "+ut.cambDecimal(arq.getTotchedia()+arq.getTotcheplazo()), 1, 120);
                        g.drawString("Tarj. Cred.  "+ut.cambDecimal(arq.getTottarcredito()), 1, 130);
                        g.drawString("Tarj. Deb.   "+ut.cambDecimal(arq.getTottardebito()), 1, 140);
                        g.drawString("Gasto        0,00          "+ut.cambDecimal(arq.getTotgasto()), 1, 150);
                        g.drawString("Compra Co    0,00          "+ut.cambDecimal(arq.getCompcontado()), 1, 160);
                        g.drawString("Pagos        0,00          "+ut.cambDecimal(arq.getComcrepagados()), 1, 170);
                        g.drawString("----------------------------------------", 1, 180);
                        g.drawString("Efec. Caja:  "+ut.cambDecimal(arq.getEfecaja()), 1, 190);
                        g.drawString("----------------------------------------", 1, 200);
                        g.drawString("........................................", 1, 210);
                        ///2da parte

                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 220);
                         if(arqAnterior.getCodigo()>0)
                              g.drawString("Cierre Ante.:"+ut.trim(arqAnterior.getFecha())+" "+ut.trim(arqAnterior.getHora()), 1, 230);
                         else
                              g.drawString("Cierre Ante.:"+"       -           -  ", 1, 230);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 240);
                        g.drawString(ut.trim(arq.getCaja())+" # "+ut.trim(usua.getNombapelli()).toUpperCase(), 1, 250);
                        g.drawString("========================================", 1, 260);
                        g.drawString("Liquidacio de iva         ", 1, 270);
                        g.drawString("========================================", 1, 280);
                         // Each rate line adds the cash and credit buckets; totalvencon and
                         // totalvencred are not printed.
                         g.drawString("Venta 5%:          "+ut.cambDecimal(totven5+totven5cred),1, 290);
                        g.drawString("Venta 10%:         "+ut.cambDecimal(totven10cred+totven10),1, 300);
                         g.drawString("Venta exe:         "+ut.cambDecimal(totvenexe+totvenexecred),1, 310);
                        // Sum of all six buckets, so a row with a rate other than 0, 5 or 10 is
                        // not counted in it.
                        g.drawString("TOTAL:         "+ut.cambDecimal(totven5+totven5cred+totven10cred+totven10+totvenexe+totvenexecred),1, 320);
                       g.drawString("========================================", 1, 330);
                   // Amounts include VAT, so the 5% tax is 5/105 of the gross, which is gross/21;
                   // e.g. 21000 gives 1000.
                   g.drawString("Total IVA 5%:      "+ut.cambDecimal((totven5+totven5cred)/21), 1, 340);
                        // 10/110 of the gross is gross/11; e.g. 11000 gives 1000.
                        g.drawString("Total IVA 10%:     "+ut.cambDecimal((totven10+totven10cred)/11), 1, 350);
                        g.drawString("========================================",1, 360);
                        g.drawString("Lista Productos Alterados",1, 370);
                        g.drawString("========================================",1, 380);
                        // row is raised before each draw, so the first entry sits at 400, 10 below
                        // the heading at 380; an empty list prints only the headings.
                        int row=390;
                        for(String[] dat: list){
                             row=row+ 10;
                             g.drawString(ut.trim(dat[0])+" "+ut.trim(dat[1]),1,row );
                         }
                       g.drawString(" ", 1, row+10);
                       g.drawString(" ", 1, row+20);
                        g.drawString(" ", 1, row+20);
                        g.drawString(" ", 1, row+20);
                        // Tells the service that page 0 was rendered.
                        return (PAGE_EXISTS);
                    } else {
                        return (NO_SUCH_PAGE);
                    }
                }
            }
            // No document attributes; the media request goes on the print request instead.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
           // findMedia returns the standard size closest to an 80 mm wide, 35000 mm long roll, so
           // the single page has room for a long product list.
           asets.add(MediaSize.findMedia(80f, 35000f, MediaPrintableArea.MM));
           // Sends the job; a print failure is caught below like the earlier errors.
           pj.print(doc, asets);
        } catch (Exception e) {
           // Any failure from the closing lookup on shows the exception text in a dialog and the
           // ticket is not printed.
           JOptionPane.showMessageDialog(null, e);
           e.printStackTrace();
        }

    }
    /**
     * Same flow as Imprimir with a 6-point font and no credit-sales line, and TOTAL is moved below
     * the VAT lines; it calls String.trim directly, so a null date, hour, box or name throws
     * instead of printing.
     */
    public void ImprimirAnt(final int usuario,final ArqueoVO arq, final List<String[]> list){
        try {
            DB.conecta();
            // Same previous-closing lookup as in Imprimir.
            String sql = "select max(arq_nro) as codigo from arqcaja where arq_usuario="+usuario;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                codant=DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : " + e.getMessage());
            e.printStackTrace();
        }
        final UsuarioVO usua;
         if(usuario!=1989)  usua = DAOUsuario.buscaUsuaxcod(usuario);
         else{
                 usua = new UsuarioVO();
                 usua.setNombapelli("Programador");
         }
        try {
            // Reset for the same reason as in Imprimir, since calcIva only adds.
            totalvencon=0;
            totalvencred=0;
            totven10=0;
            totven5=0;
            totvenexe=0;
            totven10cred=0;
            totven5cred=0;
            totvenexecred=0;
            ArqueoVO arqAnterior=DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro="+codant);
            if(arqAnterior.getCodigo()>0){
                // The text on both sides of the window must still parse with calcIva's dd/MM/yyyy
                // hh24:mi:ss pattern.
                calcIva(arqAnterior.getFecha().trim()+" "+arqAnterior.getHora(), arq.getFecha().trim()+" "+arq.getHora().trim(),usuario);
            }else{//para el primer arqueo que se hace
                calcIva("12/06/2011 15:30:22", arq.getFecha().trim()+" "+arq.getHora().trim(),usuario);
            }
            PrintService services = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = services.createPrintJob();
            class PrintableClass implements Printable {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {
                        // Smaller font with the same 10-unit pitch, so lines sit further apart
                        // relative to the text height.
                        g.setFont(new Font("Timew New Roman", Font.PLAIN, 6));
                        g.translate((int) pf.getImageableX(), (int) pf.getImageableY() + g.getFontMetrics().getAscent());
                        ParametroVO par=DAOParametro.busca();
                        int jus=0;
                        if(par!=null){
                               g.drawString(par.getRazon().trim(), 1, 0);
                        }
                                               
                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 10+jus);
                        if(arqAnterior.getCodigo()>0)
                            g.drawString("Cierre Ante.:"+arqAnterior.getFecha().trim()+" "+arqAnterior.getHora().trim(), 1, 20);
                        else
                            g.drawString("Cierre Ante.:"+"       -           -  ", 1, 20);
                        g.drawString("Fecha de Cierre.:"+arq.getFecha().trim()+" "+arq.getHora().trim(), 1, 30);
                        g.drawString(arq.getCaja().trim()+" # "+usua.getNombapelli().trim().toUpperCase(), 1, 40);
                        g.drawString("----------------------------------------", 1, 50);
                        g.drawString("Descrip.   -   Ingreso   Egreso", 1, 60);
                        g.drawString("----------------------------------------", 1, 70);
                        g.drawString("Caja CH      "+ut.cambDecimal(arq.getCajinicial())+"           0", 1, 80);
                        g.drawString("Venta C      "+ut.cambDecimal(arq.getTotvencontado()), 1, 90);
                        // Without the credit-sales line, every row from here on sits 10 units
                        // higher than in Imprimir.
                        g.drawString("Cobro CR     "+ut.cambDecimal(arq.getFaccrecobrado()), 1, 100);
                        g.drawString("Cheque       "+ut.cambDecimal(arq.getTotchedia()+arq.getTotcheplazo()), 1, 110);
                        g.drawString("Tarj. Cred.  "+ut.cambDecimal(arq.getTottarcredito()), 1, 120);
                        g.drawString("Tarj. Deb.   "+ut.cambDecimal(arq.getTottardebito()), 1, 130);
                        g.drawString("Gasto        0,00          "+ut.cambDecimal(arq.getTotgasto()), 1, 140);
                        g.drawString("Compra Co    0,00          "+ut.cambDecimal(arq.getCompcontado()), 1, 150);
                        g.drawString("Pagos        0,00          "+ut.cambDecimal(arq.getComcrepagados()), 1, 160);
                        g.drawString("----------------------------------------", 1, 170);
                        g.drawString("Efec. Caja:  "+ut.cambDecimal(arq.getEfecaja()), 1, 180);
                        g.drawString("----------------------------------------", 1, 190);
                        g.drawString("........................................", 1, 200);
                        ///2da parte

                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 210);
                         if(arqAnterior.getCodigo()>0)
                              g.drawString("Cierre Ante.:"+arqAnterior.getFecha().trim()+" "+arqAnterior.getHora().trim(), 1, 220);
                         else
                              g.drawString("Cierre Ante.:"+"       -           -  ", 1, 220);
                        g.drawString("Fecha de Cierre.:"+arq.getFecha().trim()+" "+arq.getHora().trim(), 1, 230);
                        g.drawString(arq.getCaja().trim()+" # "+usua.getNombapelli().trim().toUpperCase(), 1, 240);
                        g.drawString("========================================", 1, 250);
                        g.drawString("Liquidacio de iva         ", 1, 260);
                        g.drawString("========================================", 1, 270);
                        g.drawString("Venta 5%:          "+ut.cambDecimal(totven5+totven5cred),1, 280);
                        g.drawString("Venta 10%:         "+ut.cambDecimal(totven10cred+totven10),1, 290);
                        g.drawString("Venta exe:         "+ut.cambDecimal(totvenexe+totvenexecred),1, 300);
                        g.drawString("========================================",1, 310);
                        // Same VAT-inclusive division by 21 and 11 as in Imprimir, printed here
                        // before the TOTAL line.
                        g.drawString("Total IVA 5%:      "+ut.cambDecimal((totven5+totven5cred)/21), 1, 320);
                        g.drawString("Total IVA 10%:     "+ut.cambDecimal((totven10+totven10cred)/11), 1, 330);
                        g.drawString("TOTAL:         "+ut.cambDecimal(totven5+totven5cred+totven10cred+totven10+totvenexe+totvenexecred),1, 340);
                        g.drawString("========================================",1, 350);
                        g.drawString("Lista Productos Alterados",1, 360);
                        g.drawString("========================================",1, 370);
                        // The first entry is drawn at 390.
                        int row=380;
                        for(String[] dat: list){
                             row=row+ 10;
                             // Both strings of every entry must be non-null, or trim throws while
                             // the page is being drawn.
                             g.drawString(dat[0].trim()+" "+dat[1].trim(),1,row );
                         }
                       g.drawString(" ", 1, row+10);
                       g.drawString(" ", 1, row+20);
                        g.drawString(" ", 1, row+20);
                        g.drawString(" ", 1, row+20);
                        return (PAGE_EXISTS);
                    } else {
                        return (NO_SUCH_PAGE);
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
           asets.add(MediaSize.findMedia(80f, 35000f, MediaPrintableArea.MM));
           pj.print(doc, asets);
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null, e);
           e.printStackTrace();
        }

    }
    /**
     * Adds net sale-line amounts between inicio and fin, both inclusive, into the fields by sale
     * type and VAT rate; it never zeroes them, so two calls without a reset count the same sales
     * twice.
     */
    private void calcIva( String inicio, String fin,int usuario){
        try {
            DB.conecta();
            // Joins sale lines to their headers and drops deleted, already-closed and
            // pro_imppro-flagged lines; because pro_imppro is tested in WHERE, lines with no
            // matching product also drop out, since NULL = 0 is not true.
            String sql = "select det_iva, det_total,det_codprod, det_descuento, ven_tipo, ven_nro, ven_hora, ven_fecha from ventadet inner join ventacab on det_nro=ven_nro "
                    + "left join productos on det_codprod=pro_codori where to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/MM/yyyy hh24:mi:ss') "
                    + ">= to_timestamp('"+inicio+"', 'dd/MM/yyyy hh24:mi:ss') "
                    + " and to_timestamp(TRIM(ven_fecha)||' '||TRIM(ven_hora), 'dd/mm/yyyy hh24:mi:ss') <= to_timestamp('"+fin+"', 'dd/mm/yyyy hh24:mi:ss') "
                    + "and ven_borrado= 0 and pro_imppro = 0 and ven_cierre=0";
            // A flag value of 0 limits the sum to this user's sales; any other value includes
            // every user.
            if(conf.getPc_cjxusuario()==0){
                 sql = sql+" and ven_usuario="+usuario;
             }
             // A flag value of 0 also requires ven_fecha to equal today's date text exactly, on
             // top of the time window.
             if(conf.getPc_cjxfecha()==0){
                 sql = sql+" and ven_fecha='"+ut.fechaActual()+"'";
             }
            // Rows are read from the shared DB.resultset, which stays valid only until
            // DB.desconecta in the finally block.
            DB.executeSQLQuery(sql);
            int i=0;
            while (DB.resultset.next()) {
                 i++;
              // Rates 0, 5 and 10 each have a bucket; any other rate is added only to the overall
              // cash or credit total.
              int iva=DB.resultset.getInt("det_iva");
              int tipo=DB.resultset.getInt("ven_tipo");
              // Cash sale: e.g. det_total 11000 with det_descuento 1000 at rate 10 adds 10000 to
              // both totven10 and totalvencon.
              if(tipo==1){
                      if(iva==0){
                          totvenexe=totvenexe+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      if(iva==5){
                          totven5=totven5+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      if(iva==10){
                          totven10=totven10+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      totalvencon=totalvencon+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
              }
              // Types 2 and 3 feed the credit buckets; lines of any other type are not counted
              // anywhere.
              if(tipo==2||tipo==3){
                   if(iva==0){
                          totvenexecred=totvenexecred+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      if(iva==5){
                          totven5cred=totven5cred+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      if(iva==10){
                          totven10cred=totven10cred+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
                      }
                      totalvencred=totalvencred+DB.resultset.getDouble("det_total")-DB.resultset.getDouble("det_descuento");
              }
            }
            
        } catch (Exception e) {
            // On an error the totals keep whatever was added before it, and the caller still
            // prints them.
            JOptionPane.showMessageDialog(null, "Error al buscar ivas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, releasing the shared connection.
            DB.desconecta();
        }
    }
    ///imprime arqueo en impresora de recepcion
    public void ImprimirMararqueorecepcion(final int usuario ,final ArqueoVO arq, final List<String[]> list){
        // Same lookup and calcIva preparation as Imprimir, but it prints only an extended cash
        // section with extra income lines and no VAT or product part.
        try {
            DB.conecta();
            String sql = "select max(arq_nro) as codigo from arqcaja where arq_usuario="+usuario;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                codant=DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Same final, single-assignment user as in Imprimir, for capture by the Printable below.
        final UsuarioVO usua;
         if(usuario!=1989)  usua = DAOUsuario.buscaUsuaxcod(usuario);
         else{
                 usua = new UsuarioVO();
                 usua.setNombapelli("Programador");
         }
        try {
            // Zeroed as in the other methods, even though this layout draws none of the VAT
            // totals.
            totalvencon=0;
            totalvencred=0;
            totven10=0;
            totven5=0;
            totvenexe=0;
            totven10cred=0;
            totven5cred=0;
            totvenexecred=0;
            // Same previous-closing load; its date and hour also fill the Cierre Ante. line.
            ArqueoVO arqAnterior=DAOArqueo.con_arqueoSQL("select * from arqcaja where arq_nro="+codant);
            if(arqAnterior.getCodigo()>0){
                calcIva(ut.trim(arqAnterior.getFecha())+" "+ut.trim(arqAnterior.getHora()), ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            }else{//para el primer arqueo que se hace
                calcIva("12/06/2011 15:30:22", ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()),usuario);
            }
            PrintService services = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = services.createPrintJob();
            class PrintableClass implements Printable {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {
                        // No translate follows, so coordinates are measured from the page origin
                        // rather than the imageable area, and the line drawn at y=0 has its
                        // baseline on the page's top edge.
                        g.setFont(new Font("Timew New Roman", Font.PLAIN, 9));
                        ParametroVO par=DAOParametro.busca();
                        int jus=0;
                        if(par!=null){
                               g.drawString(ut.trim(par.getRazon()), 1, 0);
                        }
                                               
                        g.drawString("ARQUEO DE CAJA NRO."+arq.getCodigo(), 1, 10+jus);
                        if(arqAnterior.getCodigo()>0)
                            g.drawString("Cierre Ante.:"+ut.trim(arqAnterior.getFecha())+" "+ut.trim(arqAnterior.getHora()), 1, 20);
                        else
                            g.drawString("Cierre Ante.:"+"       -           -  ", 1, 20);
                        g.drawString("Fecha de Cierre.:"+ut.trim(arq.getFecha())+" "+ut.trim(arq.getHora()), 1, 30);
                        g.drawString(ut.trim(arq.getCaja())+" # "+ut.trim(usua.getNombapelli()).toUpperCase(), 1, 40);
                        g.drawString("----------------------------------------", 1, 50);
                        g.drawString("Descrip.   -   Ingreso   Egreso", 1, 60);
                        g.drawString("----------------------------------------", 1, 70);
                        // Labels are padded to 15 characters here so the amounts line up beneath
                        // the wider labels below.
                        g.drawString("Caja CH        "+ut.cambDecimal(arq.getCajinicial())+"           0", 1, 80);
                       
                        g.drawString("Cheque         "+ut.cambDecimal(arq.getTotchedia()+arq.getTotcheplazo()), 1, 90);
                        // These income figures come straight from the closing record; nothing in
                        // this class computes them.
                        g.drawString("Tot. Giro      "+ut.cambDecimal(arq.getArq_totgiro()), 1, 100);
                        g.drawString("Dep. bancario  "+ut.cambDecimal(arq.getArq_totdepbancario()), 1, 110);
                        g.drawString("Gasto          0,00          "+ut.cambDecimal(arq.getTotgasto()), 1, 120);
                        g.drawString("Tot Consum.    "+ut.cambDecimal(arq.getArq_totconsumicion()), 1, 130);
                        g.drawString("Cobro CR       "+ut.cambDecimal(arq.getFaccrecobrado()), 1, 140);
                        g.drawString("Tarj. Cred.    "+ut.cambDecimal(arq.getTottarcredito()), 1, 150);
                        g.drawString("Tarj. Deb.     "+ut.cambDecimal(arq.getTottardebito()), 1, 160);
                        g.drawString("Nota Recibida  "+ut.cambDecimal(arq.getTotnota()), 1, 170);
                        g.drawString("Tot. Otros Ing "+ut.cambDecimal(arq.getTototrosingresos()), 1, 180);
                        g.drawString("Tot. Ocupacion "+ut.cambDecimal(arq.getArq_totocupacion()), 1, 190);
                        g.drawString("Tot. Piscina   "+ut.cambDecimal(arq.getArq_totpiscina()), 1, 200);
                        g.drawString("Tot. Carrito   "+ut.cambDecimal(arq.getArq_totcarrito()), 1, 210);
                        g.drawString("Tot. Green fee "+ut.cambDecimal(arq.getArq_totgreenfee()), 1, 220);
                        g.drawString("Tot. Salon     "+ut.cambDecimal(arq.getArq_totsalon()), 1, 230);
                        g.drawString("Otras Entradas "+ut.cambDecimal(arq.getTototrosingresos()), 1, 240);
                        // Tot. Entradas shows the record's cash-sales total, the same getter
                        // Imprimir labels Venta C.
                        g.drawString("Tot. Entradas  "+ut.cambDecimal(arq.getTotvencontado()), 1, 250);
                        g.drawString("----------------------------------------", 1, 260);
                        
                        g.drawString("Efec. Caja:  "+ut.cambDecimal(arq.getEfecaja()), 1, 270);
                        g.drawString("----------------------------------------", 1, 280);
                        g.drawString("........................................", 1, 290);
                        // The ticket ends after the cash section, so it is shorter than the other
                        // two layouts.
                        return (PAGE_EXISTS);
                    } else {
                        return (NO_SUCH_PAGE);
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
           // Same 80 mm roll request as the other methods.
           asets.add(MediaSize.findMedia(80f, 35000f, MediaPrintableArea.MM));
           pj.print(doc, asets);
        } catch (Exception e) {
           JOptionPane.showMessageDialog(null, e);
           e.printStackTrace();
        }

    }

}
