package org.renvivel.ohs.phrs.paneltool;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Use gradeType to render grade objects. The grade GradeType.NULL_VALUE is interpreted like
 * the empty value.
 * 
 */

class GradeRenderer extends DefaultTableCellRenderer
{
    private static Logger stdlog_=Logger.getLogger(GradeRenderer.class);

    /**
     * Must be a GradeType with a public no-argument constructor. A fresh instance is created for
     * every rendered cell.
     */
    protected Class cls_;

    /**
     * Configure the renderer to use the passed GradeType (Class)
     * 
     * @param cls
     *            GradeType used to render the object in Jable.
     */

    public GradeRenderer(Class cls)
    {
        super();
        cls_ = cls;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * Render the object using GradeType.
     * 
     * @param table
     *            JTable, the jtable.
     * @param value
     *            Object, object to be rendered.
     * 
     * @param isSelected
     *            boolean, if true cell contained selected row;
     * @param hasFocus
     *            boolean, true if this cell has the focus;
     * @param row
     *            int, the row where the cell is rendered;
     * @param column
     *            int, the column where the cell is rendered;
     * 
     * @return Component. the component, ready to be inserted in the cell.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {

        // Called first so that selection colours and the default text are set. For a null value,
        // that default text is what stays.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        try
        {
            if (value != null)
            {
                String grade = ((GradeType) cls_.newInstance())
                        .fromDatabaseData(value);
                if(grade.equals(GradeType.NULL_VALUE)) grade = ""; // service the null value exactly like the empty value
                setText(grade);
            }
        }
        catch (Exception e)
        {
            // When conversion fails, the text set by the superclass call is left in the cell.
            stdlog_.warn("",e);
        }
        return this;
    }

}
