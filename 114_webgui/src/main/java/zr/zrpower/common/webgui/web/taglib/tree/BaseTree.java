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

		if (bodyContent != null) {
			String s = bodyContent.getString();
			if (s == null) {
				s = "";
			}
			trimmedBody = s.trim();
		}
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		pageContext.removeAttribute(decrypt(""));

		StringBufferTool stringbuffertool = new StringBufferTool(
				new StringBuffer());
		stringbuffertool.append(pageContext
				.getAttribute(decrypt("")));
		pageContext.removeAttribute(decrypt(""));

		if (trimmedBody != null) {
			stringbuffertool.append(trimmedBody);
		}
		if (root != null) {
			if (!root.equalsIgnoreCase(decrypt(""))) {
				stringbuffertool.append(decrypt(""));
			}
		}
		stringbuffertool.append(decrypt(""));
		ResponseUtils.write(pageContext, importhtml());
		ResponseUtils.write(pageContext, generateTree(stringbuffertool
				.toString()));
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {

		boolean bypassChecks = NodeInfo.bypassChecks;
		StringBufferTool stringbuffertool = new StringBufferTool(
				new StringBuffer());
		stringbuffertool.append(decrypt(""));
		stringbuffertool.append(decrypt(""));
		String s = id;
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(id);
				stringbuffertool.append("");
			}
			s = text;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(text);
				stringbuffertool.append("");
			}
			s = color;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(color);
				stringbuffertool.append("");
			}
			s = nodeType;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(nodeType);
				stringbuffertool.append("");
			}
			s = name;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(name);
				stringbuffertool.append("");
			}
			s = openFlag;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(getOpenFlag());
				stringbuffertool.append("");
			}
			s = urlImage;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(getUrlImage());
				stringbuffertool.append("");
			}
			s = closeFlag;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(getCloseFlag());
				stringbuffertool.append("");
			}
			s = openAction;
		}
		if (!bypassChecks) {
			if (s != null) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(openAction);
				stringbuffertool.append("");
			}
			stringbuffertool.append("");
			if (bypassChecks) {
				pageContext.setAttribute(decrypt(""), this);
				return EVAL_BODY_BUFFERED;
			}
			s = root;
		}
		if (s != null) {
			boolean flag1 = root.equalsIgnoreCase(decrypt(""));
			if (bypassChecks)
				return flag1 ? 1 : 0;
			if (!flag1) {
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append(decrypt(""));
				stringbuffertool.append("");
				String s1 = id;
				if (!bypassChecks) {
					if (s1 != null) {
						stringbuffertool.append(decrypt(""));
						stringbuffertool.append(id);
						stringbuffertool.append("");
					}
					s1 = text;
				}
				if (s1 != null) {
					stringbuffertool.append(decrypt(""));
					stringbuffertool.append(text);
					stringbuffertool.append("");
				}
				stringbuffertool.append("");
			}
		}
		pageContext.setAttribute(decrypt(""),
				stringbuffertool.toString());
		pageContext.setAttribute(decrypt(""),
				this);

		return EVAL_BODY_BUFFERED;
	}

	protected String generateTree(String s) {

		StringBufferTool stringbuffertool = new StringBufferTool(
				new StringBuffer());
		stringbuffertool.appendln(decrypt(""));
		stringbuffertool.append(decrypt(""));
		stringbuffertool.append(name);
		stringbuffertool.appendln(decrypt(""));

		if (getOpenFlag() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getOpenFlag());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getCloseFlag() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getCloseFlag());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getUrlImage() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getUrlImage());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getCssCurrentFocus() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getCssCurrentFocus());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getCssMouseDown() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getCssMouseDown());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getCssMouseOver() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getCssMouseOver());
			stringbuffertool.appendln(decrypt(""));
		}
		if (getCheckStyle() != null) {
			stringbuffertool.append(name);
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(getCheckStyle());
			stringbuffertool.appendln(decrypt(""));
		}
		stringbuffertool.append(name);
		stringbuffertool.append(decrypt(""));
		stringbuffertool.append(s);
		stringbuffertool.appendln(decrypt(""));
		stringbuffertool.append(name);
		stringbuffertool.append(decrypt(""));
		stringbuffertool.append(containId);
		stringbuffertool.appendln(decrypt(""));
		stringbuffertool.appendln(decrypt(""));
		return stringbuffertool.toString();
	}

	public String getCheckStyle() {
		return checkStyle;
	}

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

	protected String importhtml() {

		StringBufferTool stringbuffertool = new StringBufferTool(
				new StringBuffer());
		stringbuffertool.append(decrypt(""));
		if (containId != null) {
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(containId);
			stringbuffertool.append("");
		}
		if (style != null) {
			stringbuffertool.append(decrypt(""));
			stringbuffertool.append(style);
			stringbuffertool.append("");
		}
		stringbuffertool.append(decrypt(""));
		return stringbuffertool.toString();
	}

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

	private String trimmedBody = null;

	private String style;

	private String text = null;

	private String type;

	private String urlImage = decrypt("");

}
