/*
 * A JSP body tag that assembles a tree's XML description, then writes container markup and a
 * script that builds the tree from that XML. doStartTag builds the opening XML from its
 * attributes, plus an optional root element, into one page-context attribute, and stores itself
 * under another so nested tags can reach it. Nested node output lands in the buffered body, which
 * doAfterBody trims and keeps. doEndTag removes both attributes, joins the opening XML, body and
 * closing text, and writes importhtml's markup followed by generateTree's script. The open, close
 * and image getters fall back to Global defaults and resolve through SkinUtils for the current
 * request.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class BaseTree extends BodyTagSupport {

	static private MessageResources messageResources = MessageResources
			.getMessageResources(decrypt(""));

	public BaseTree() {
		super();
	}

	public int doAfterBody() throws JspException {

		// bodyContent is null when no body was buffered; trimmedBody then keeps its prior value,
		// which is null after release.
		if (bodyContent != null) {
			String body = bodyContent.getString();
			if (body == null) {
				body = "";
			}
			trimmedBody = body.trim();
		}
		// SKIP_BODY makes the body run only once.
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		// Drops the self reference stored in doStartTag, so tags after this end tag no longer see
		// the tree.
		pageContext.removeAttribute(decrypt(""));

		StringBufferTool xml = new StringBufferTool(
				new StringBuffer());
		// Fetches the opening XML saved by doStartTag, then removes it so it does not outlive this
		// tag.
		xml.append(pageContext
				.getAttribute(decrypt("")));
		pageContext.removeAttribute(decrypt(""));

		if (trimmedBody != null) {
			xml.append(trimmedBody);
		}
		// Closes the root element under the same test that opened it in doStartTag: root is set
		// and does not match the fixed value.
		if (root != null) {
			if (!root.equalsIgnoreCase(decrypt(""))) {
				xml.append(decrypt(""));
			}
		}
		xml.append(decrypt(""));
		// The container markup is written before the script, and the script is given that
		// container's containId.
		ResponseUtils.write(pageContext, importhtml());
		ResponseUtils.write(pageContext, generateTree(xml
				.toString()));
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {

		boolean bypassChecks = NodeInfo.bypassChecks;
		StringBufferTool xml = new StringBufferTool(
				new StringBuffer());
		xml.append(decrypt(""));
		xml.append(decrypt(""));
		// Each attribute is appended as a fragment only when non-null. attr carries the value
		// tested by the next block, so the order of the blocks sets the order of attributes in the
		// XML.
		String attr = id;
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(id);
				xml.append("");
			}
			attr = text;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(text);
				xml.append("");
			}
			attr = color;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(color);
				xml.append("");
			}
			attr = nodeType;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(nodeType);
				xml.append("");
			}
			attr = name;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(name);
				xml.append("");
			}
			attr = openFlag;
		}
		// openFlag, urlImage and closeFlag are written through their getters, so the XML holds
		// skin-resolved image paths rather than the raw attribute values.
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(getOpenFlag());
				xml.append("");
			}
			attr = urlImage;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(getUrlImage());
				xml.append("");
			}
			attr = closeFlag;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(getCloseFlag());
				xml.append("");
			}
			attr = openAction;
		}
		if (!bypassChecks) {
			if (attr != null) {
				xml.append(decrypt(""));
				xml.append(openAction);
				xml.append("");
			}
			xml.append("");
			if (bypassChecks) {
				pageContext.setAttribute(decrypt(""), this);
				return EVAL_BODY_BUFFERED;
			}
			attr = root;
		}
		// When root is set and does not match the fixed value, a root element carrying the tree's
		// own id and text is opened here.
		if (attr != null) {
			boolean flag1 = root.equalsIgnoreCase(decrypt(""));
			if (bypassChecks)
				return flag1 ? 1 : 0;
			if (!flag1) {
				xml.append(decrypt(""));
				xml.append(decrypt(""));
				xml.append(decrypt(""));
				xml.append("");
				String rootAttr = id;
				if (!bypassChecks) {
					if (rootAttr != null) {
						xml.append(decrypt(""));
						xml.append(id);
						xml.append("");
					}
					rootAttr = text;
				}
				if (rootAttr != null) {
					xml.append(decrypt(""));
					xml.append(text);
					xml.append("");
				}
				xml.append("");
			}
		}
		// Both values must be in place before the body runs: the XML is read back in doEndTag, and
		// the second attribute stores this tag so nested tags can reach it.
		pageContext.setAttribute(decrypt(""),
				xml.toString());
		pageContext.setAttribute(decrypt(""),
				this);

		return EVAL_BODY_BUFFERED;
	}

	/**
	 * Builds the script block. It declares the tree under name, adds one statement per optional
	 * property that is non-null, then passes the full tree XML and containId; name prefixes every
	 * statement.
	 */
	protected String generateTree(String treeXml) {

		StringBufferTool script = new StringBufferTool(
				new StringBuffer());
		script.appendln(decrypt(""));
		script.append(decrypt(""));
		script.append(name);
		script.appendln(decrypt(""));

		if (getOpenFlag() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getOpenFlag());
			script.appendln(decrypt(""));
		}
		if (getCloseFlag() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getCloseFlag());
			script.appendln(decrypt(""));
		}
		if (getUrlImage() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getUrlImage());
			script.appendln(decrypt(""));
		}
		// The css getters load a Global default when their field is null, so these lines appear
		// whenever Global supplies a value.
		if (getCssCurrentFocus() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getCssCurrentFocus());
			script.appendln(decrypt(""));
		}
		if (getCssMouseDown() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getCssMouseDown());
			script.appendln(decrypt(""));
		}
		if (getCssMouseOver() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getCssMouseOver());
			script.appendln(decrypt(""));
		}
		if (getCheckStyle() != null) {
			script.append(name);
			script.append(decrypt(""));
			script.append(getCheckStyle());
			script.appendln(decrypt(""));
		}
		script.append(name);
		script.append(decrypt(""));
		script.append(treeXml);
		script.appendln(decrypt(""));
		script.append(name);
		script.append(decrypt(""));
		script.append(containId);
		script.appendln(decrypt(""));
		script.appendln(decrypt(""));
		return script.toString();
	}

	public String getCheckStyle() {
		return checkStyle;
	}

	/**
	 * Loads closeFlag from Global when it is null and keeps that raw name in the field. It then
	 * returns the skin-resolved image path for the current request, so each call resolves again.
	 */
	public String getCloseFlag() {
		if (closeFlag == null) {
			closeFlag = Global.getString(decrypt(""));
		}
		return SkinUtils.getImage(pageContext.getRequest(), closeFlag);
	}

	public String getColor() {
		return color;
	}

	public String getContainId() {
		return containId;
	}

	/**
	 * Caches the Global default in the field on the first call; later calls return the cached
	 * value without consulting Global.
	 */
	public String getCssCurrentFocus() {
		if (cssCurrentFocus == null) {
			cssCurrentFocus = Global.getString(decrypt(""));
		}
		return cssCurrentFocus;
	}

	public String getCssMouseDown() {
		if (cssMouseDown == null) {
			cssMouseDown = Global.getString(decrypt(""));
		}
		return cssMouseDown;
	}

	public String getCssMouseOver() {
		if (cssMouseOver == null) {
			cssMouseOver = Global.getString(decrypt(""));
		}
		return cssMouseOver;
	}

	public String getId() {
		return id;
	}

	public String getMultiple() {
		return multiple;
	}

	public String getName() {
		return name;
	}

	public String getNodeType() {
		return nodeType;
	}

	public String getOpenAction() {
		return openAction;
	}

	public String getOpenFlag() {
		if (openFlag == null) {
			openFlag = Global.getString(decrypt(""));
		}
		return SkinUtils.getImage(pageContext.getRequest(), openFlag);
	}

	public String getRoot() {
		return root;
	}

	public String getStyle() {
		return style;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getUrlImage() {
		if (urlImage == null) {
			urlImage = Global.getString(decrypt(""));
		}
		return SkinUtils.getImage(pageContext.getRequest(), urlImage);
	}

	/**
	 * Builds the container element. id and style attributes are added only when non-null, between
	 * fixed opening and closing text.
	 */
	protected String importhtml() {

		StringBufferTool html = new StringBufferTool(
				new StringBuffer());
		html.append(decrypt(""));
		if (containId != null) {
			html.append(decrypt(""));
			html.append(containId);
			html.append("");
		}
		if (style != null) {
			html.append(decrypt(""));
			html.append(style);
			html.append("");
		}
		html.append(decrypt(""));
		return html.toString();
	}

	/**
	 * Resets fields so a pooled instance can be reused. Clearing trimmedBody matters: doAfterBody
	 * only sets it when a body is buffered, so a reused tag with an empty body would otherwise
	 * emit the previous body.
	 */
	public void release() {

		super.release();
		id = null;
		text = null;
		color = null;
		type = null;
		root = decrypt("");
		nodeType = decrypt("");
		name = decrypt("");
		multiple = null;
		trimmedBody = null;
		openFlag = decrypt("");
		closeFlag = decrypt("");
		urlImage = decrypt("");
		openAction = decrypt("");
		containId = decrypt("");
	}

	public void setCheckStyle(String checkStyle) {
		this.checkStyle = checkStyle;
	}

	public void setCloseFlag(String closeFlag) {
		this.closeFlag = closeFlag;
	}

	public void setColor(String color) {
		this.color = color;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public void setOpenAction(String openAction) {
		this.openAction = openAction;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	// Strings are stored XOR-masked with a repeating five-value key
	private static String decrypt(String s) {
		// Same scheme as in BaseNode but with a different five-value key, so masked strings are
		// specific to this class.
		char ac[] = s.toCharArray();
		int i = ac.length;
		int k = 0;
		do {
			int key;
			switch (k % 5) {
			case 0:
				key = 9;
				break;
			case 1:
				key = 22;
				break;
			case 2:
				key = 41;
				break;
			case 3:
				key = 81;
				break;
			default:
				key = 26;
				break;
			}
			ac[k] = (char) (ac[k] ^ key);
			k++;
		} while (k < i);
		return new String(ac);
	}

	private String checkStyle = "";

	private String closeFlag = decrypt("");

	private String color = null;

	private String containId = decrypt("");

	/**
	 * This and the next two css fields stay null until their getter fills them from Global.
	 */
	private String cssCurrentFocus;

	private String cssMouseDown;

	private String cssMouseOver;

	private String id = null;

	private String multiple = null;

	private String name = decrypt("");

	private String nodeType = decrypt("");

	private String openAction = decrypt("");

	private String openFlag = decrypt("");

	private String root = decrypt("");

	/**
	 * Trimmed body text from doAfterBody, holding the nested nodes' XML, or null until a body has
	 * been buffered.
	 */
	private String trimmedBody = null;

	private String style;

	private String text = null;

	private String type;

	private String urlImage = decrypt("");

}
