/*
 * Paints every cell of a table row from three values read out of that row: the date text in column
 * 9, the text in column 13 and the marker in column 14. The date is compared with a start/end
 * window that each renderer loads once from DAOTiempocobranza.buscaTiempocobranza(). A date inside
 * the window gets one background. Otherwise, a non-blank column 13 text gets a second background
 * and a blank one a third. Column 0 is then turned yellow for rows without a croquis, and the
 * selection highlight is applied last over everything.
 */
package formularios.Listados;

import Controler.DAOTiempocobranza;

import Model.TiempocobranzaVO;

import Util.utGen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderColor extends DefaultTableCellRenderer {

    private String valor;
    private int colum;
    private utGen ut = new utGen();
    /**
     * Loaded once, when the renderer is built, so a changed window only shows up in a newly built
     * renderer.
     */
    private TiempocobranzaVO tiempo = DAOTiempocobranza.buscaTiempocobranza();

    public RenderColor() {
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // These defaults are what a cell keeps if anything in the try block throws before a branch
        // assigns its own colors.
        setBackground(Color.white);
        setForeground(Color.black);
        // This sets the table's own selection color again on every cell render; the renderer's
        // highlight below does not depend on it.
        table.setSelectionBackground(Color.black);
        setHorizontalAlignment(SwingConstants.LEFT);
        try {
            String croquis = "";
            try {
                // Each column is read in its own try, so a null value or a missing column leaves
                // only that string empty and the other reads still run.
                croquis = table.getValueAt(row, 14).toString();
            } catch (Exception e) {
            }
            String fecha = "";
            try {
                fecha = table.getValueAt(row, 9).toString();
            } catch (Exception e) {
            }
            String mensaje = "";
            try {
                mensaje = table.getValueAt(row, 13).toString();
            } catch (Exception e) {
            }
            // The window is half-open. A fecha equal to fechainicio counts as inside, while one
            // equal to fechafin falls to the outside branch. Each colored branch also sets a bold
            // 12-point font, since style 1 is Font.BOLD.
            if (ut.fechaCorrectaSinmensaje(fecha)) {
                java.util.Date inicio = ut.stringData(tiempo.getFechainicio());
                java.util.Date end = ut.stringData(tiempo.getFechafin());
                java.util.Date start = ut.stringData(fecha);
                if (start.after(inicio) || start.equals(inicio)) {
                    if (start.before(end)) {
                        setBackground(new Color(163, 228, 215));
                        setForeground(Color.BLACK);
                        java.awt.Font n = new java.awt.Font("", 1, 12);
                        setFont(n);
                    } else {
                        // Dates outside the window are split by whether column 13 holds any
                        // non-whitespace text.
                        if (!mensaje.trim().equals("")) {
                            setBackground(new Color(248, 243, 43));
                            setForeground(Color.BLACK);
                            java.awt.Font n = new java.awt.Font("", 1, 12);
                            setFont(n);
                        } else {
                            setBackground(new Color(245, 183, 177));
                            setForeground(Color.BLACK);
                            java.awt.Font n = new java.awt.Font("", 1, 12);
                            setFont(n);
                        }
                    }
                } else {
                    if (!mensaje.trim().equals("")) {
                        setBackground(new Color(248, 243, 43));
                        setForeground(Color.BLACK);
                        java.awt.Font n = new java.awt.Font("", 1, 12);
                        setFont(n);
                    } else {
                        setBackground(new Color(245, 183, 177));
                        setForeground(Color.BLACK);
                        java.awt.Font n = new java.awt.Font("", 1, 12);
                        setFont(n);
                    }
                }
            } else {
                if (!mensaje.trim().equals("")) {
                    setBackground(new Color(248, 243, 43));
                    setForeground(Color.BLACK);
                    java.awt.Font n = new java.awt.Font("", 1, 12);
                    setFont(n);
                } else {
                    setBackground(new Color(245, 183, 177));
                    setForeground(Color.BLACK);
                    java.awt.Font n = new java.awt.Font("", 1, 12);
                    setFont(n);
                }
            }
            
            // Only column 0 gets the croquis override, and the text must match exactly, including
            // case.
            if(column == 0){
                if(croquis.equals("NO TIENE CROQUIS")){
                    setBackground(Color.YELLOW);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This tests the cell at this row and the table's selected column, so every cell of a
        // selected row gets the highlight, not just the focused one.
        if (table.isCellSelected(row, table.getSelectedColumn())) {
            setBackground(new Color(204, 255, 159));
        }
        return this;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public void setColum(int colum) {
        this.colum = colum;

    }
}
