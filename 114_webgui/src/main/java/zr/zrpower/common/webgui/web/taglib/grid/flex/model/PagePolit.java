/*
 * Carries a grid's paging settings: page size, current page index, row count and shown-row count.
 * They are plain ints set by callers, and none is derived from another here. A reset flag
 * overrides the page index without erasing it: while the flag is set, getCurrentPageIndex reports
 * 1, and clearing it brings back the stored index.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

public class PagePolit
{
    /**
     * No range checks are made, so zero or negative values pass through unchanged.
     */
    private int pageSize;
    private int currentPageIndex;
    private int rowCount;
    private int showRows;
    private boolean resetPageIndex;

    public PagePolit()
    {
        resetPageIndex = false;
    }

    public int getCurrentPageIndex()
    {
        // For example, a stored index of 4 with the flag set reads as 1, yet toString still prints
        // 4.
        return isResetPageIndex() ? 1 : currentPageIndex;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setCurrentPageIndex(int currentPageIndex)
    {
        this.currentPageIndex = currentPageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public void setRowCount(int rowCount)
    {
        this.rowCount = rowCount;
    }

    public int getShowRows()
    {
        return showRows;
    }

    public void setShowRows(int showRows)
    {
        this.showRows = showRows;
    }

    /**
     * Package-private; outside the package the flag can be set but is seen only through
     * getCurrentPageIndex.
     */
    boolean isResetPageIndex()
    {
        return resetPageIndex;
    }

    public void setResetPageIndex(boolean resetPageIndex)
    {
        this.resetPageIndex = resetPageIndex;
    }

    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuffer()).append(decode("")).append(pageSize).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(currentPageIndex).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(rowCount).toString());
        stringbuffer.append((new StringBuffer()).append(decode("")).append(showRows).toString());
        return stringbuffer.toString();
    }

    // Decodes an embedded string by XOR with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 70;
                break;
            case 1:
                key = 50;
                break;
            case 2:
                key = 117;
                break;
            case 3:
                key = 40;
                break;
            default:
                key = 21;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }

}
