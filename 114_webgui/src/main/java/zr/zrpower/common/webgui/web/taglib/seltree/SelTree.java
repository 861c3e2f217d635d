/*
 * JSP body tag that writes a selection tree. doStartTag starts the XML in xmlStr, with an optional
 * root node, and publishes the tag in page scope. doAfterBody keeps the trimmed body text.
 * doEndTag appends that body and the closing fragments, then writes an HTML header followed by a
 * script block. buildScript joins the tree name, the image and CSS settings, the non-default
 * boolean options, the loading text, either xmlFile or xmlStr, the XSL path and containId with
 * decoded literal fragments. Unset image and CSS settings fall back lazily to values from Global,
 * and image paths go through SkinUtils on every read.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class SelTree extends BodyTagSupport {
  /**
   * Loaded once per class from a decoded bundle name and shared by every tag instance.
   */
  private static MessageResources resources = MessageResources.getMessageResources(decode(""));
  //ImageSrc
  private String branchImg = null;
  private String leafImg = null;
  private String packageImg = null;
//描述SelTree TagImpl 的组件ID
  private String containId = null;
//当前节点获得焦点样式
  private String cssCurrentFocus = null;
  private String cssMouseDown = null;
  private String cssMouseOver = null;
  //是否显示虚拟的根节点：true | false ，缺省该值为true，若为true 时，我们后续配置的rootId 和rootText 方可指向;
  private boolean hasRoot = true;
//提供是否改变LeafImg 为BranchImg:true | false,缺省该值为false
  private boolean isChangeLeafImg = false;
//提供是否异步请求：true | false，缺省为true
  private boolean isDataAsync = true;
//支持否显示别名分支（当分支没有Node 时，是否显示分支名）：true | false ，缺省为true
  private boolean isShowElseBranch = true;
//为true 时输出xmlFile，否则输出xmlStr
  private boolean isXmlFile = false;
  private String loadingText = decode("");
//指定根节点的值
  private String rootId = "";
  private String rootText = decode("");
  private String bodyText = null;
//描述seltree html 的style 属性
  private String style = decode("");
  //treeName 属性
  private String treeName = null;
//选择类型，只接受三种取值
  private String type = null;
//xml 文件地址，isXmlFile 为true 时代替xmlStr 输出
  private String xmlFile = null;
  /**
   * Starts empty; doStartTag replaces it and doEndTag extends it, so it holds the whole tree XML
   * only after doEndTag has run.
   */
  private String xmlStr = "";
  private String xslPath = null;

  /**
   * Returns SKIP_BODY, so the body is evaluated once. A null buffer string is treated as empty so
   * trim cannot fail, and bodyText is left unchanged when bodyContent is null.
   */
  public int doAfterBody() throws JspException {
    if (this.bodyContent != null) {
      String string = this.bodyContent.getString();
      if (string == null) {
        string = "";
      }
      this.bodyText = string.trim();
    }
    return SKIP_BODY;
  }

  /**
   * xmlStr must be complete before buildScript reads it, so the body and closing fragments are
   * appended first. The header is written before the script, so the script text follows it in the
   * page. EVAL_PAGE lets the rest of the JSP run.
   */
  public int doEndTag() throws JspException {
    StringBufferTool treeBuffer = new StringBufferTool(new StringBuffer());
    if (this.bodyText != null) {
      treeBuffer.append(this.bodyText);
    }
    // Adds the root closing fragment only when doStartTag also opened one, so hasRoot must not
    // change between the two calls.
    if (this.hasRoot) {
      treeBuffer.append(decode(""));
    }
    treeBuffer.append(decode(""));
    setXmlStr(getXmlStr() + treeBuffer.toString());
    ResponseUtils.write(this.pageContext, buildHeader());
    ResponseUtils.write(this.pageContext, buildScript());
    return EVAL_PAGE;
  }

  /**
   * Overwrites any xmlStr left over from an earlier use of this instance. Example: with hasRoot
   * true and both rootId and rootText non-null, the buffer gets two leading fragments, the root
   * opening fragment, then the id and the text, each after its own decoded prefix.
   */
  public int doStartTag() throws JspException {
    StringBufferTool xmlBuffer = new StringBufferTool(new StringBuffer());
    xmlBuffer.append(decode(""));
    xmlBuffer.append(decode(""));
    if (this.hasRoot) {
      xmlBuffer.append(decode(""));
      if (this.rootId != null) {
        xmlBuffer.append(decode(""));
        xmlBuffer.append(this.rootId);
        xmlBuffer.append("");
      }
      if (this.rootText != null) {
        xmlBuffer.append(decode(""));
        xmlBuffer.append(this.rootText);
        xmlBuffer.append("");
      }
      xmlBuffer.append("");
    }
    setXmlStr(xmlBuffer.toString());
    // Registers this tag in page scope under a decoded name, so code in the body can look it up by
    // that name while the body runs.
    this.pageContext.setAttribute(decode(""), this);
    // Buffers the body so doAfterBody can read it from bodyContent.
    return EVAL_BODY_BUFFERED;
  }

  public String getBranchImg() {
    // The field caches the raw value from Global, not the resolved path. SkinUtils.getImage runs
    // on every call, so buildScript's two calls per image resolve it twice.
    if (this.branchImg == null) {
      this.branchImg = Global.getString(decode(""));
    }
    return SkinUtils.getImage(this.pageContext.getRequest(), this.branchImg);
  }

  public String getContainId() {
    return this.containId;
  }

  public String getCssCurrentFocus() {
    // Unlike the image getters, the CSS class names are returned as configured, with no skin
    // lookup.
    if (this.cssCurrentFocus == null) {
      this.cssCurrentFocus = Global.getString(decode(""));
    }
    return this.cssCurrentFocus;
  }

  public String getCssMouseDown() {
    if (this.cssMouseDown == null) {
      this.cssMouseDown = Global.getString(decode(""));
    }
    return this.cssMouseDown;
  }

  public String getCssMouseOver() {
    if (this.cssMouseOver == null) {
      this.cssMouseOver = Global.getString(decode(""));
    }
    return this.cssMouseOver;
  }

  public boolean getHasRoot() {
    return this.hasRoot;
  }

  public boolean getIsChangeLeafImg() {
    return this.isChangeLeafImg;
  }

  public boolean getIsDataAsync() {
    return this.isDataAsync;
  }

  public boolean getIsShowElseBranch() {
    return this.isShowElseBranch;
  }

  public boolean getIsXmlFile() {
    return this.isXmlFile;
  }

  public String getLeafImg() {
    if (this.leafImg == null) {
      this.leafImg = Global.getString(decode(""));
    }
    return SkinUtils.getImage(this.pageContext.getRequest(), this.leafImg);
  }

  public String getLoadingText() {
    return this.loadingText;
  }

  public String getPackageImg() {
    if (this.packageImg == null) {
      this.packageImg = Global.getString(decode(""));
    }
    return SkinUtils.getImage(this.pageContext.getRequest(), this.packageImg);
  }

  public String getRootId() {
    return this.rootId;
  }

  public String getRootText() {
    return this.rootText;
  }

  public String getStyle() {
    return this.style;
  }

  public String getTreeName() {
    // treeName is required: buildScript calls this first, so it must be set before doEndTag runs.
    if (this.treeName == null) {
      throw new RuntimeException(decode(""));
    }
    return this.treeName;
  }

  public String getType() {
    // A null type passes; any other value must match one of three decoded values, ignoring case,
    // or an IllegalArgumentException is thrown.
    if (this.type == null || (this.type.equalsIgnoreCase(decode(""))) || (this.type.equalsIgnoreCase(decode(""))) || (this.type.equalsIgnoreCase(decode(""))))
    {
      return this.type;
    }
    throw new IllegalArgumentException(decode(""));
  }

  public String getXmlFile() {
    return this.xmlFile;
  }

  public String getXmlStr() {
    return this.xmlStr;
  }

  public String getXslPath() {
    // An unset xslPath is not cached, so the skin's script path is looked up again on each call.
    if (this.xslPath == null) {
      return SkinUtils.getJsPath(this.pageContext.getRequest());
    }
    return this.xslPath;
  }

  /**
   * Adds the containId and style attributes only when they are non-null; appendln ends the header
   * with a line break.
   */
  private String buildHeader() {
    StringBufferTool headBuffer = new StringBufferTool(new StringBuffer());
    headBuffer.append(decode(""));
    if (this.containId != null) {
      headBuffer.append(decode(""));
      headBuffer.append(getContainId());
      headBuffer.append("");
    }
    if (this.style != null) {
      headBuffer.append(decode(""));
      headBuffer.append(this.style);
      headBuffer.append("");
    }
    headBuffer.append("");
    headBuffer.appendln(decode(""));
    return headBuffer.toString();
  }

  private String buildScript() {
    // Read once, so every check below uses the same value even if the static changes during the
    // build.
    int toggleFlag = SelNodeInfo.toggleFlag;
    StringBufferTool scriptBuffer = new StringBufferTool(new StringBuffer());
    scriptBuffer.appendln(decode(""));
    // str, the tree name plus a decoded suffix, starts each option line below.
    String str = getTreeName() + decode("");
    scriptBuffer.append(decode(""));
    scriptBuffer.append(" ");
    scriptBuffer.append(str);
    scriptBuffer.appendln(decode(""));
    // branchImg is reused as a look-ahead. Each block tests the value fetched at the end of the
    // block before, writes that setting's line, then fetches the next setting. While toggleFlag is
    // 0, this writes the branch, leaf and package images and the three CSS classes only when each
    // is non-null, calling the getter again to write the value.
    String branchImg = getBranchImg();
    if (toggleFlag == 0) {
      if (branchImg != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getBranchImg());
        scriptBuffer.appendln(decode(""));
      }
      branchImg = getLeafImg();
    }
    if (toggleFlag == 0) {
      if (branchImg != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getLeafImg());
        scriptBuffer.appendln(decode(""));
      }
      branchImg = getPackageImg();
    }
    if (toggleFlag == 0) {
      if (branchImg != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getPackageImg());
        scriptBuffer.appendln(decode(""));
      }
      branchImg = getCssCurrentFocus();
    }
    if (toggleFlag == 0) {
      if (branchImg != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getCssCurrentFocus());
        scriptBuffer.appendln(decode(""));
      }
      branchImg = getCssMouseDown();
    }
    if (toggleFlag == 0) {
      if (branchImg != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getCssMouseDown());
        scriptBuffer.appendln(decode(""));
      }
      branchImg = getCssMouseOver();
    }
    if (branchImg != null) {
      scriptBuffer.append(str);
      scriptBuffer.append(decode(""));
      scriptBuffer.append(getCssMouseOver());
      scriptBuffer.appendln(decode(""));
    }
    // Writes the boolean options only when they differ from their field initializers:
    // isShowElseBranch when false, isChangeLeafImg when true, isDataAsync when false. Example:
    // with all three left at their initial values, none of the three lines appears.
    boolean option = getIsShowElseBranch();
    if (toggleFlag == 0) {
      if (!option) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getIsShowElseBranch());
        scriptBuffer.appendln("");
      }
      option = getIsChangeLeafImg();
    }
    if (toggleFlag == 0) {
      if (option) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getIsChangeLeafImg());
        scriptBuffer.appendln("");
      }
      option = getIsDataAsync();
    }
    if (!option) {
      scriptBuffer.append(str);
      scriptBuffer.append(decode(""));
      scriptBuffer.append(getIsDataAsync());
      scriptBuffer.appendln("");
    }
    // The loading-text line and the fragment that repeats the tree name are written only while
    // toggleFlag is 0.
    if (toggleFlag == 0) {
      if (getLoadingText() != null) {
        scriptBuffer.append(str);
        scriptBuffer.append(decode(""));
        scriptBuffer.append(getLoadingText());
        scriptBuffer.appendln(decode(""));
      }
      scriptBuffer.append(decode(""));
      scriptBuffer.append(getTreeName());
      scriptBuffer.append(decode(""));
    }
    // isXmlFile picks the data source: xmlFile when true, otherwise the xmlStr built by doStartTag
    // and doEndTag.
    if ((getIsXmlFile())) {
      scriptBuffer.append(getXmlFile());
      if (toggleFlag != 0) {
        scriptBuffer.append(getXmlStr());
      }
    } else {
      scriptBuffer.append(getXmlStr());
    }
    // The remaining values follow in a fixed order: XSL path, containId, the literal false,
    // isXmlFile and str, each separated by its own fragment.
    scriptBuffer.append(decode(""));
    scriptBuffer.append(getXslPath());
    scriptBuffer.append(decode(""));
    scriptBuffer.append(decode(""));
    scriptBuffer.append(getContainId());
    scriptBuffer.append(decode(""));
    scriptBuffer.append("");
    scriptBuffer.append(false);
    scriptBuffer.append("");
    scriptBuffer.append(getIsXmlFile());
    scriptBuffer.append("");
    scriptBuffer.append(str);
    scriptBuffer.appendln(decode(""));
    scriptBuffer.append(decode(""));
    return scriptBuffer.toString();
  }

  /**
   * Returns the attribute fields to preset values before the container reuses the instance; xmlStr
   * is left alone because doStartTag replaces it before use.
   */
  public void release() {
    super.release();
    this.branchImg = null;
    this.containId = decode("");
    this.cssCurrentFocus = null;
    this.cssMouseDown = null;
    this.cssMouseOver = null;
    this.hasRoot = true;
    this.isChangeLeafImg = true;
    this.isDataAsync = true;
    this.isShowElseBranch = true;
    this.isXmlFile = false;
    this.leafImg = null;
    this.packageImg = null;
    this.rootId = decode("");
    this.rootText = decode("");
    this.style = decode("");
    this.treeName = null;
    this.type = null;
    this.xmlFile = null;
    this.xslPath = null;
    this.loadingText = decode("");
  }

  public void setBranchImg(String branchImg) {
    this.branchImg = branchImg;
  }

  public void setContainId(String containId) {
    this.containId = containId;
  }

  public void setCssCurrentFocus(String cssCurrentFocus) {
    this.cssCurrentFocus = cssCurrentFocus;
  }

  public void setCssMouseDown(String cssMouseDown) {
    this.cssMouseDown = cssMouseDown;
  }

  public void setCssMouseOver(String cssMouseOver) {
    this.cssMouseOver = cssMouseOver;
  }

  public void setHasRoot(boolean hasRoot) {
    this.hasRoot = hasRoot;
  }

  public void setIsChangeLeafImg(boolean isChangeLeafImg) {
    this.isChangeLeafImg = isChangeLeafImg;
  }

  public void setIsDataAsync(boolean isDataAsync) {
    this.isDataAsync = isDataAsync;
  }

  public void setIsShowElseBranch(boolean isShowElseBranch) {
    this.isShowElseBranch = isShowElseBranch;
  }

  public void setIsXmlFile(boolean isXmlFile) {
    this.isXmlFile = isXmlFile;
  }

  public void setLeafImg(String leafImg) {
    this.leafImg = leafImg;
  }

  public void setLoadingText(String loadingText) {
    this.loadingText = loadingText;
  }

  public void setPackageImg(String packageImg) {
    this.packageImg = packageImg;
  }

  public void setRootId(String rootId) {
    this.rootId = rootId;
  }

  public void setRootText(String rootText) {
    this.rootText = rootText;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public void setTreeName(String treeName) {
    this.treeName = treeName;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setXmlFile(String xmlFile) {
    this.xmlFile = xmlFile;
  }

  /**
   * Public so the tag's own start and end methods can replace or extend the XML; any value set
   * before doStartTag is discarded there.
   */
  public void setXmlStr(String xmlStr) {
    this.xmlStr = xmlStr;
  }

  public void setXslPath(String xslPath) {
    this.xslPath = xslPath;
  }

  // 解码经异或混淆的字符串
  private static String decode(String text) {
    // Uses the same five-key XOR cycle as SelNodeInfo.decode but with this class's own keys; for
    // example, index 12 takes the case 2 key because 12 % 5 is 2.
    char key;
    char[] chars = text.toCharArray();
    int length = chars.length;
    boolean advanced = false;
    if (length > 1) {
      advanced = true;
    }
    int index = 0;
    while (true) {
      if (!advanced) {
        char[] target = chars;
        int position = index;
        while (true) {
          switch (index % 5) {
            case 0:
              key = (char) 32;
              break;
            case 1:
              key = (char) 69;
              break;
            case 2:
              key = (char) 5;
              break;
            case 3:
              key = (char) 14;
              break;
            default:
              key = (char) 35;
              break;
          }
          target[position] = (char) (target[position] ^ key);
          index++;
          if (length != 0) {
            advanced = true;
            break;
          }
          position = length;
          target = chars;
        }
      } else if (index >= length) {
        return new String(chars);
      } else {
        advanced = false;
      }
    }
  }
  
}
