/*
 * JSP tag handler for one column of a grid rendered by an enclosing FlexGridTag, which it finds as
 * a page-scope attribute. On start, if the column is enabled for the current media type, it
 * increments the grid's row count and registers a QueryColumn named by queryName, or else by
 * sortName. It then hands the grid three model objects: a FlexHeadCell, a column from getColObject
 * and a FlexSumCell. Subclasses override getColObject or doStartTag to supply other column models
 * while the grid tag collects them in order. The media list defaults to every type and can be
 * narrowed through setMedia.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexGridCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexHeadCell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.FlexSumCell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.QueryColumn;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.MediaTypeEnum;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;

/**
 * <p>
 * Description:<b>实际列定义标签响应类 </b></p>
 */
public class FlexGridColTag extends ColTag {
  // ----------------------------------------------------- Instance Variables
  private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));
  /**
   * Copied to the column and the sum cell; it also decides, through a case-insensitive match
   * against one fixed name, whether getColObject resolves the enum collection.
   */
  protected String type; // 列的数据类型

  protected String format; // Format mark to apply for the type.

  protected String enumKey;

  protected String enumValue;

  protected String enumCollection;

  /**
   * Together with delimiter, it is passed only to the FlexGridCol built by getColObject.
   */
  protected boolean hasDelimiter = false;

  protected String delimiter="";

  // JSPException
  private JspException startTagException = null;
  // 保存FlexGrid标签对象
  private FlexGridTag flexGridTag = null;

  /**
   * When false, the sum cell carries only width and style; when true, it also gets position,
   * property, iterator, format and type.
   */
  protected boolean isSum = false;

  /**
   * Column index copied into the column model and, for summed columns, into the sum cell so both
   * refer to the same slot.
   */
  protected int position;

  protected boolean sorted;

  protected String sortName;

  protected String queryName;

  /**
   * Starts from a fixed string and is passed untouched to each head cell through getCanSort.
   */
  private String canSort = decodeString("");

  /**
   * Media types for which doStartTag registers the column; it holds every type until setMedia
   * replaces it.
   */
  private List mediaTypes = Arrays.asList(MediaTypeEnum.ALL);

  public FlexGridColTag() {
  }
  

  public boolean availableForMedia(MediaTypeEnum mediaType) {
    return mediaTypes.contains(mediaType);
  }

   public int doStartTag() throws JspException {
     MediaTypeEnum mediaType = (MediaTypeEnum) pageContext
         .findAttribute(decodeString(""));
     // When the current media type is not in mediaTypes, nothing is added to the grid, but the
     // body is still buffered.
     if (availableForMedia(mediaType)) {
       flexGridTag = (FlexGridTag) pageContext.getAttribute(decodeString(""));
       if (flexGridTag != null) {
         flexGridTag.setGridRows(flexGridTag.getGridRows() + 1);

         //adding query info to flexGridInfo
         QueryColumn qc = new QueryColumn();
         if(getQueryName() != null && !getQueryName().equals(""))
           qc.setName(getQueryName());
         else
           qc.setName(getSortName());
         flexGridTag.getFlexGridInfo().addColumn(qc);
         
         // add the generated objects to the flexgrid iterate tag
         flexGridTag.addHeadCellObject(getHeadCellObject());
         flexGridTag.addColObject(getColObject());
         flexGridTag.addSumCellObject(getSumCellObject());
       } else {
         // The exception is kept in a field as well as thrown; a missing grid tag means this
         // column tag sits outside its grid.
         startTagException = new JspException(messages
             .getMessage(decodeString("")));
         throw startTagException;
       }
     }

     return EVAL_BODY_BUFFERED;

   }

   /**
    * Builds a plain FlexGridCol from the tag attributes; the enum collection is looked up only for
    * the one matching type, and any other type leaves it unset.
    */
   public Col getColObject() throws JspException {
     // Create the column to be returned
     FlexGridCol col = new FlexGridCol();
     col.setPosition(position);

     col.setWidth(width);

     col.setIndex(getIndex());
     col.setXml(getXml());
     col.setStyle(getStyle());
     col.setStyleClass(getStyleClass());
     col.setType(getType());
     col.setFormat(getFormat());
     col.setProperty(getProperty());
     col.setEnumKey(getEnumKey());
     col.setEnumValue(getEnumValue());
     col.setHasDelimiter(this.isHasDelimiter());
     col.setDelimiter(this.getDelimiter());
     col.setEventHTML(getEventHTML());
     if (this.getType() != null
         && this.getType().equalsIgnoreCase(decodeString("")))
       col.setEnumColleciton(RequestUtils.getCollection(pageContext, this
           .getEnumCollection(), null));

     return col;

   }

   public String getEnumCollection() {
     return this.enumCollection;
   }

   public String getEnumKey() {
     return this.enumKey;
   }

   public String getEnumValue() {
     return this.enumValue;
   }

   public FlexGridTag getFlexGridTag() {
     return flexGridTag;
   }

   public String getFormat() {
     return this.format;
   }

   public Cell getHeadCellObject() {
     FlexHeadCell cell = new FlexHeadCell();
     cell.setValue(caption);
     cell.setName(name);
     cell.setWidth(width);
     cell.setSortName(getSortName());
     cell.setStyle(this.getStyle());
     cell.setCanSort(this.getCanSort());
     return cell;
   }

   public boolean getIsSum() {
     return this.isSum;
   }

   public int getPosition() {
     return this.position;
   }

   public String getSortName() {
     return this.sortName;
   }

   /**
    * Reads the iterator from flexGridTag when isSum is true, so it must run after doStartTag has
    * resolved the grid tag.
    */
   public Cell getSumCellObject() throws JspException {
     FlexSumCell sumCell = new FlexSumCell();
     sumCell.setWidth(width);
     sumCell.setStyle(this.getStyle());
     if (isSum) {
       sumCell.setPosition(position);
       sumCell.setProperty(property);
       sumCell.setIterator(flexGridTag.getIterator());
       sumCell.setSum(true);
       sumCell.setFormat(this.format);
       sumCell.setType(this.type);
     }
     return sumCell;
   }

   public String getType() {
     return this.type;
   }

   public boolean isSorted() {
     return sorted;
   }

   public void setEnumCollection(String enumCollection) {
     this.enumCollection = enumCollection;
   }

   public void setEnumKey(String enumKey) {
     this.enumKey = enumKey;
   }

   public void setEnumValue(String enumValue) {
     this.enumValue = enumValue;
   }

   public void setFlexGridTag(FlexGridTag flexGridTag) {
     this.flexGridTag = flexGridTag;
   }

   public void setFormat(String format) {
     this.format = format;
   }

   public void setIsSum(boolean isSum) {
     this.isSum = isSum;
   }

   /**
    * Accepts a list of media names. A null or empty value, or one containing a fixed keyword,
    * means every media type; otherwise each non-empty piece is lowercased and mapped through
    * MediaTypeEnum.fromName.
    */
   public void setMedia(String mediaTypesStr) {
     if (mediaTypesStr == null || mediaTypesStr.equals("")) {
       // if not specified, available for all
       mediaTypes = Arrays.asList(MediaTypeEnum.ALL);
       return;
     }

     else if (mediaTypesStr.toLowerCase().indexOf(decodeString("")) > -1) {
       // marked as available for all
       mediaTypes = Arrays.asList(MediaTypeEnum.ALL);
       return;
     }
     // A fresh list replaces the default, so only the names given here remain enabled.
     mediaTypes = new ArrayList();
     String[] types = split(mediaTypesStr, "");
     for (int i = 0; i < types.length; i++) {
       String typeStr = types[i];
       if (typeStr != null && !typeStr.equals("")) {
         MediaTypeEnum mediaType = MediaTypeEnum.fromName(typeStr.toLowerCase());
         // An unknown name stops parsing with an IllegalArgumentException whose message names the
         // bad value and lists every entry of MediaTypeEnum.ALL.
         if (mediaType == null) {

           // of course, invalid name of media type is found
           String msg = decodeString("") + typeStr
               + decodeString("") + decodeString("");
           for (int j = 0; j < MediaTypeEnum.ALL.length; j++) {
             MediaTypeEnum type = MediaTypeEnum.ALL[j];
             msg += decodeString("") + type.getName() + "";
           }
           msg += "";
           throw new IllegalArgumentException(msg);
         }
         mediaTypes.add(mediaType);
       }
     }
   }

   /**
    * Appends one delimiter so the last piece ends on a delimiter too. Each piece then runs from
    * fromIndex to the next delimiter. Example with ',': "a,b" becomes "a,b,", giving "a" then "b",
    * and "a,,b" yields an empty middle piece.
    */
   private String[] split(String str, String delimitter) {
     str = str + delimitter;
     String first;
     ArrayList hereArray = new ArrayList();
     int fromIndex = 0;
     int end = str.length();
     while (fromIndex < end) {
       int theIndex = str.indexOf(delimitter, fromIndex);
       first = str.substring(fromIndex, theIndex);
       hereArray.add(first);
       // Steps over exactly one character, so the delimiter is treated as a single character wide.
       fromIndex = theIndex + 1;
     }
     String[] result = new String[hereArray.size()];
     for (int x = 0; x < hereArray.size(); x++) {
       result[x] = hereArray.get(x).toString();
     }
     return result;
   }

   public void setPosition(int position) {
     this.position = position;
   }

   public void setSorted(boolean sorted) {
     this.sorted = sorted;
   }

   public void setSortName(String sortName) {
     this.sortName = sortName;
   }

   public void setType(String type) {
     this.type = type;
   }

   public String getCanSort() {

     return this.canSort;
   }

   public void setCanSort(String canSort) {

     this.canSort = canSort;
   }


    public String getQueryName() {
      
      return queryName;
    }
    
    public void setQueryName(String queryName){
      
      this.queryName = queryName;
    }


     public String getDelimiter() {
       return delimiter;
     }

     public void setDelimiter(String delimiter) {
       this.delimiter = delimiter;
     }

     public boolean isHasDelimiter() {
       return hasDelimiter;
     }

     public void setHasDelimiter(boolean hasDelimiter) {
       this.hasDelimiter = hasDelimiter;
     }
     
     
  /**
   * Each character of the input becomes itself XORed with a key picked by its index modulo 5, from
   * five fixed values.
   */
  private static String decodeString(String string) {
          char ac[] = string.toCharArray();
          for (int i = 0; i < (ac.length > 1 ? ac.length : 1); i++) {
                  int key;
                  switch (i % 5) {
                          case 0:
                                  key = 90;
                                  break;
                          case 1:
                                  key = 82;
                                  break;
                          case 2:
                                  key = 19;
                                  break;
                          case 3:
                                  key = 59;
                                  break;
                          default:
                                  key = 6;
                                  break;
                  }
                  ac[i] ^= key;
          }

          return new String(ac);
  }
}
