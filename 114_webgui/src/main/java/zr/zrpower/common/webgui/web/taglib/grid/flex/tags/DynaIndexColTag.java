/*
 * Expands one tag into a run of grid columns, one for each index from beginIndex to endIndex
 * inclusive. doStartTag checks the current media type and finds the enclosing FlexGridTag in page
 * scope. It stores that tag through setFlexGridTag, counts one grid row and registers one
 * QueryColumn. Then, for each index, it adds a head cell, a FlexGridCol positioned at that index
 * and a sum cell with the same position. getSumCellObject reads the iterator from the stored grid
 * tag, so it depends on doStartTag having set it first.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexGridCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexHeadCell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexSumCell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.QueryColumn;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.MediaTypeEnum;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * <p>
 * Description:<b> 动态生成索引列定义类 </b>
 * </p>
 */
public class DynaIndexColTag extends DynaFlexGridColTag {
	/**
	 * Supplies the localized text of the JspException thrown when no enclosing grid tag is found.
	 */
	private static MessageResources messages = MessageResources
			.getMessageResources(decodeString4(""));

	/**
	 * The first position index of the generated columns.
	 */
	private int beginIndex;

	/**
	 * The last position index (inclusive) of the generated columns.
	 */
	private int endIndex;

	
	public DynaIndexColTag() {
          super();
	}

	public int doStartTag() throws JspException {
          MediaTypeEnum mediaType = (MediaTypeEnum) pageContext
                  .findAttribute(decodeString4(""));
          // Unlike the base class, a missing media type attribute makes the tag register nothing
          // rather than passing null to availableForMedia; the body is still buffered either way.
          if (mediaType != null && availableForMedia(mediaType)) {
            setFlexGridTag((FlexGridTag) pageContext
                    .getAttribute(decodeString4("")));
  
            //get the flexGrid info from the enclosing tag
            FlexGridTag t = getFlexGridTag();
            if (t != null) {
              // The row count and the query column are added once per tag, not once per index.
              // Example: beginIndex 2 and endIndex 4 add one row and one QueryColumn, but three
              // head cells, three columns and three sum cells.
              getFlexGridTag().setGridRows(getFlexGridTag().getGridRows() + 1);
  
              //adding query info to flexGridInfo
              QueryColumn qc = new QueryColumn();
              // A non-empty queryName names the query column; a null or empty one falls back to
              // sortName, which may itself be null.
              if (getQueryName() != null && !getQueryName().equals(""))
                qc.setName(getQueryName());
              else
                qc.setName(getSortName());
              getFlexGridTag().getFlexGridInfo().addColumn(qc);
              
              //add the generated objects to the flexgrid tag
              int i;
              // The range is inclusive at both ends; if beginIndex is greater than endIndex,
              // nothing is added beyond the row and the query column.
              for (i = this.beginIndex; i <= this.endIndex; i++) {
                getFlexGridTag().addHeadCellObject( getHeadCellObject() );
                getFlexGridTag().addColObject( getColObject(i) );
                getFlexGridTag().addSumCellObject(getSumCellObject(i));
              }
            } else {
              // Reached when page scope holds no grid tag under the expected name, meaning this
              // column tag is used outside its grid.
              throw new JspException(
                      messages
                  .getMessage(decodeString4("")));
            }
          }
          return EVAL_BODY_BUFFERED;
        }

        public int getBeginIndex() {
          return beginIndex;
        }

        /**
         * Copies only display and data attributes. The enum key, value and collection, the
         * delimiter settings, and the name are not set, so generated columns never carry them.
         */
        public Col getColObject(int additionalIndex) {
          // Create the column to be returned
          FlexGridCol col = new FlexGridCol();
          col.setPosition(additionalIndex);
          
          col.setWidth(super.width);

          col.setIndex(getIndex());
          col.setXml(getXml());
          col.setStyle(getStyle());
          col.setStyleClass(getStyleClass());
          col.setType(getType());
          col.setFormat(getFormat());
          col.setProperty(getProperty());
          col.setEventHTML(getEventHTML());

          return col;

        }

        public int getEndIndex() {
          return endIndex;
        }

        /**
         * Every generated index gets an identical head cell with the same caption and name; unlike
         * the base version, style and canSort are not passed on.
         */
        public Cell getHeadCellObject() {
          FlexHeadCell cell = new FlexHeadCell();
          cell.setValue(caption);
          cell.setName(name);
          cell.setWidth(width);
          cell.setSortName(getSortName());
          return cell;
        }

        /**
         * When isSum is false, only the width is set on the sum cell. When it is true, the
         * iterator is read from the grid tag that doStartTag stored.
         */
        public Cell getSumCellObject(int additionalIndex) throws JspException {

          FlexSumCell sumCell = new FlexSumCell();
          sumCell.setWidth(super.width);
          if (super.isSum) {
            sumCell.setPosition(additionalIndex);
            sumCell.setProperty(super.property);
            sumCell.setIterator(this.getFlexGridTag().getIterator());
            sumCell.setSum(true);
            sumCell.setFormat(super.format);
            sumCell.setType(super.type);
          }
          return sumCell;
        }

        public void setBeginIndex(int beginIndex) {
          this.beginIndex = beginIndex;
        }

        public void setEndIndex(int endIndex) {
          this.endIndex = endIndex;
        }

	/**
	 * Each character of the input becomes itself XORed with a key picked by its index modulo 5,
	 * from five fixed values.
	 */
	private static String decodeString4(String string) {
        char ac[] = string.toCharArray();
        for (int i = 0; i < (ac.length > 1 ? ac.length : 1); i++) {
                int key;
                switch (i % 5) {
                        case 0:
                                key = 38;
                                break;
                        case 1:
                                key = 3;
                                break;
                        case 2:
                                key = 53;
                                break;
                        case 3:
                                key = 23;
                                break;
                        default:
                                key = 20;
                                break;
                }
                ac[i] ^= key;
        }

        return new String(ac);
}
}
