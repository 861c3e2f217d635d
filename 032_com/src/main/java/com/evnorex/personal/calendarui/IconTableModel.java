package com.evnorex.personal.calendarui;

import com.evnorex.personal.core.AppContext;
import unnamed.XorStringDecoder;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

public final class IconTableModel extends DefaultTableModel  {

    Object rows[][];
    String  columnNames[];

    private ImageIcon fileIcon;
    private ImageIcon linkIcon;
    private ImageIcon folderIcon;
    ImageIcon         pendingIcon;
    ImageIcon         errorIcon;
    ImageIcon         successIcon;
    
    int editRow = -1;
    int editColumn = -1;

    @Override
  public Object getValueAt(int r, int c) {
            Object value = rows[r][c];
            if (c == 1) {
        
                if (value.equals(XorStringDecoder.decodeXor(""))) {
                    return pendingIcon;
                } else if (value.equals (XorStringDecoder.decodeXor(""))) {
                    return successIcon;
                } else if (value.equals(XorStringDecoder.decodeXor(""))) {
                    return errorIcon;
                }
            }
            if (c == 0) {
                if (value.equals (XorStringDecoder.decodeXor(""))) {
                    return folderIcon;
                } else if (value.toString().equalsIgnoreCase(XorStringDecoder.decodeXor(""))) {
                    return fileIcon;
                } else if (value.toString().equalsIgnoreCase(XorStringDecoder.decodeXor(""))) {
                    return linkIcon;
                }
            }
            return value;

  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
            return getValueAt(0, columnIndex).getClass();
  }

  @Override
  public void setValueAt(Object obj, int r, int c) {
    rows[r][c] = obj;
    fireTableCellUpdated(r,c);
  }

    IconTableModel(Object[][] rows, String[] columns){
        fileIcon      = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
        linkIcon      = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
        folderIcon    = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
        this.rows = rows;
        columnNames = columns;
        errorIcon = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
        pendingIcon = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
        successIcon = new ImageIcon(AppContext.getBasePath() + XorStringDecoder.decodeXor(""));
    }

    @Override
    public boolean isCellEditable(int r, int c){
        if (c == 0) {
            return false;
        } else if (c == 1) {
            return false;
        } else if (c != editColumn || r != editRow) {
            return false;
        } else {
            return true;
        }
    }
    
    public void setEditingCell(int row, int col) {
        this.editRow = row;
        this.editColumn = col;
    }

  @Override
    public String getColumnName(int index) {
            return columnNames[index].toString();
  }

  @Override
    public int getRowCount() { 
            return rows == null ? 0 : rows.length; 
  }

  @Override
    public int getColumnCount() { 
            return columnNames == null ? 0 :  columnNames.length;
  }

    public void clearEditingCell() {
        this.editRow = -1;
        this.editColumn = -1;       
    }
}
