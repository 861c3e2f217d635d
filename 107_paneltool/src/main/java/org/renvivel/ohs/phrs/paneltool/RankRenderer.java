package org.renvivel.ohs.phrs.paneltool;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Logger;

/**
 *  Class used to render the rank column in the PanelTool.
 */

class RankRenderer extends DefaultTableCellRenderer  {

    private static Logger stdlog_ = Logger.getLogger(RankRenderer.class);
    /**
     * Must be a RankType with a public no-argument constructor; a fresh instance is created for
     * every rendered non-null cell.
     */
    protected Class cls_;

	/**
	 * Constuctor.
	 *
	 * @param cls the RankType class used to convert the cell values
	 */
	public RankRenderer(Class cls ) {
        super();
        cls_ = cls;
        setHorizontalAlignment(JLabel.RIGHT);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {
        Component comp = super.getTableCellRendererComponent(table, value,
                                                             isSelected, hasFocus, row, column);

        // Null values and conversion failures leave the default text set by super; failures are
        // only logged.
        try
        {
            if (value!=null)
            {
                RankType tc = (RankType) cls_.newInstance();
                String displayedValue = tc.fromDatabaseData(value);
                if (displayedValue.equals("")) {
                    displayedValue = "";
                }
                ((JLabel)comp).setText(displayedValue);
            }
        }
        catch(Exception e) {
            stdlog_.warn("",e);
        }

        return comp;
	}
}
