/*
 * Paints each cell of a row from two dates compared with a start/end window that each renderer
 * loads once from DAOTiempocobranza.buscaTiempocobranza(). The first pass uses the column 9 date
 * to choose the background: an in-window date gives one color, and anything else, including
 * unparseable text, gives the out-of-window color. The second pass uses the column 16 date. An
 * in-window date there turns the text blue over the first pass's background, and an out-of-window
 * date forces the out-of-window background. Column 0 then turns yellow for rows without a croquis,
 * and the selection highlight is applied last.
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

public class RenderColorGerente extends DefaultTableCellRenderer {

    private String valor;
    private int colum;
    private utGen ut = new utGen();
    private TiempocobranzaVO tiempo = DAOTiempocobranza.buscaTiempocobranza();

    /**
     * Writes the loaded window bounds to stderr each time a renderer is built.
     */
    public RenderColorGerente() {
        System.err.println("tiempoinicio : "+tiempo.getFechainicio());
        System.err.println("tiempofinal : "+tiempo.getFechafin());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBackground(Color.white);
        setForeground(Color.black);
        table.setSelectionBackground(Color.black);
        setHorizontalAlignment(SwingConstants.LEFT);
        try {
            String croquis = "";
            try {
                croquis = table.getValueAt(row, 14).toString();
            } catch (Exception e) {
            }
            String fecha = "";
            try {
                fecha = table.getValueAt(row, 9).toString();
            } catch (Exception e) {
            }
             String ulttrabajogerente = "";
            try {
                ulttrabajogerente = table.getValueAt(row, 16).toString();//ulttrabajo
            } catch (Exception e) {
            }
            // Both bounds are parsed before the fecha test because the column 16 pass uses them
            // too. If parsing throws, the outer catch skips all coloring and the cell stays white.
            java.util.Date inicio = ut.stringData(tiempo.getFechainicio());
            java.util.Date end = ut.stringData(tiempo.getFechafin());
            // Unlike RenderColor, there is no message column here. Every date outside
            // [fechainicio, fechafin) gets the same background and keeps the font and black text
            // set earlier.
            if (ut.fechaCorrectaSinmensaje(fecha)) {
                java.util.Date start = ut.stringData(fecha);
                if (start.after(inicio) || start.equals(inicio)) {
                    if (start.before(end)) {
                        setBackground(new Color(163, 228, 215));
                        setForeground(Color.BLACK);
                        java.awt.Font n = new java.awt.Font("", 1, 12);
                        setFont(n);
                    } else {
                        setBackground(new Color(245, 183, 177));
                    }
                } else {
                    setBackground(new Color(245, 183, 177));
                }
            } else {
                setBackground(new Color(245, 183, 177));
            }
            
           // When column 16 is not a valid date, this block is skipped and the first pass's colors
           // stand. An in-window value changes only the foreground and font.
           if (ut.fechaCorrectaSinmensaje(ulttrabajogerente)) {
                java.util.Date gerente = ut.stringData(ulttrabajogerente);
                if (gerente.after(inicio) || gerente.equals(inicio)) {
                    if (gerente.before(end)) {
                        setForeground(Color.blue);
                        java.awt.Font n = new java.awt.Font("", 1, 12);
                        setFont(n);
                    } else {
                          setBackground(new Color(245, 183, 177));
                          setForeground(Color.BLACK);
                          java.awt.Font n = new java.awt.Font("", 1, 12);
                          setFont(n);
                    }
                } else {
                    setBackground(new Color(245, 183, 177));
                    setForeground(Color.BLACK);
                    java.awt.Font n = new java.awt.Font("", 1, 12);
                    setFont(n);
                }

            } 
           
            // This runs after both passes, so the croquis marker overrides their background for
            // column 0.
            if (column == 0) {
                if (croquis.equals("NO TIENE CROQUIS")) {
                    setBackground(Color.YELLOW);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because the selected column is used, the whole selected row gets this color, and it wins
        // over every earlier choice.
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
