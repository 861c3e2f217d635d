/*
 * A JSP body tag that renders one group of tree nodes. At its end tag it finds the enclosing
 * BaseTree through a page-context attribute and gets an iterator over the collection named by its
 * collection attribute. It picks an XML converter by its type attribute, copies its own attributes
 * plus the tree's type into a NodeInfo, and writes the converter's XML output. Because BaseTree
 * buffers its body, that output ends up in the tree's body content, which BaseTree.doAfterBody
 * collects and splices into the tree XML. BaseTree's start tag must therefore run first, so that
 * the page attribute exists when a node ends.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class BaseNode extends BodyTagSupport {

	// ------------------------------------------------------------ Constants
	static private MessageResources messageResources = MessageResources
			.getMessageResources(decrypt(""));

	public static final String SORTED = "";

	// ---------------------------------------------------------- Construction

	public BaseNode() {
		super();
	}

	// --------------------------------------------------------- Public
	// Methods
	private String closeFlag = null;
	private String collection = null;
	private String color = null;
	protected JspException exception = null;
	private String id = null;
	private String isChecked = null;
	private String isDisabled = null;
	private String name = null;
	private String newClass = null;
	private String nodeType = null;
	private String openFlag = null;

	private String property = null;
	private String ref = null;
	private String text = null;
	/**
	 * Converter chosen in doEndTag from the type attribute; it is replaced on each end tag and
	 * holds no other state here.
	 */
	protected ToXML toXml = null;
	private String type = null;
	private String urlImage = null;
	private String value = null;
	/**
	 * Enclosing tree tag found in doEndTag; its type, not this node's, is passed into the
	 * NodeInfo.
	 */
	private BaseTree tree = null;

	/**
	 * Process the end tag.
	 * 
	 * @exception JspException
	 *                if a JSP exception has occurred
	 */

	public int doEndTag() throws JspException {

		// Read once, so the whole end tag works from a single value of the shared NodeInfo flag.
		boolean bypassChecks = NodeInfo.bypassChecks;
		// Look up our parent BaseTree tag
		tree = (BaseTree) pageContext.getAttribute(decrypt(""));
		if (!bypassChecks) {
			if (tree == null) {
				throw new JspException(messageResources
						.getMessage(decrypt("")));
			}
		}

		// creater the toXml object base some information
		Iterator items = RequestUtils.getIterator(pageContext, collection,
				Global.getString(decrypt("")), null);
		if (items == null) {
			throw new JspException(messageResources.getMessage(
					decrypt(""), collection));
		}
		String converterType = getType();
		// Chooses the converter. With no type attribute it uses CollectionToXML. With a type that
		// matches a fixed name, ignoring case, it uses SortCollectionToTreeXML. Any other type is
		// stored in exception and thrown with the type in its message, so an unknown type such as
		// "flat" fails the tag.
		label: {
			if (!bypassChecks) {
				if (converterType == null) {
					toXml = new CollectionToXML();
					if (!bypassChecks) {
						break label;
					}
				}
				if (bypassChecks) {
					throw exception;
				}
				converterType = getType();
			}

			if (converterType.equalsIgnoreCase(decrypt(""))) {
				toXml = new SortCollectionToTreeXML();
				if (!bypassChecks) {
					break label;
				}
			}

			exception = new JspException(messageResources.getMessage(
					decrypt(""), getType()));
			throw exception;
		}

		// converse the informations to the String type xml
		NodeInfo nodeinfo = new NodeInfo();
		nodeinfo.setNodeType(getNodeType());
		nodeinfo.setId(getId());
		nodeinfo.setRef(getRef());
		nodeinfo.setText(getText());
		nodeinfo.setProperty(getProperty());
		nodeinfo.setName(getName());
		nodeinfo.setValue(getValue());
		nodeinfo.setIsChecked(getIsChecked());
		nodeinfo.setIsDisabled(getIsDisabled());
		nodeinfo.setNewClass(getNewClass());
		nodeinfo.setOpenFlag(openFlag);
		nodeinfo.setCloseFlag(getCloseFlag());
		nodeinfo.setUrlImage(getUrlImage());
		nodeinfo.setType(tree.getType());
		// The converter turns the node info and items into an XML string, which is written to the
		// current out; inside a BaseTree body that out is the tree's buffered body content.
		String xml = toXml.toXML(nodeinfo, items);
		ResponseUtils.write(pageContext, xml);
		if (MessageResources.bypassToggle)
			NodeInfo.bypassChecks = !bypassChecks;
		return EVAL_PAGE;
	}

	/**
	 * Process the start tag.
	 * 
	 * @exception JspException
	 *                if a JSP exception has occurred
	 */

	public int doStartTag() throws JspException {
		// Buffering keeps any body text out of the response; this tag never reads its body.
		return EVAL_BODY_BUFFERED;
	}

	public String getCloseFlag() {
		return closeFlag;
	}

	public String getCollection() {
		return collection;
	}

	public String getColor() {
		return color;
	}

	public String getId() {
		return id;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public String getIsDisabled() {
		return isDisabled;
	}

	public String getName() {
		return name;
	}

	public String getNewClass() {
		return newClass;
	}

	public String getNodeType() {
		return nodeType;
	}

	public String getOpenFlag() {
		return openFlag;
	}

	public String getProperty() {
		return property;
	}

	public String getRef() {
		return ref;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {

		// Clears most attributes so the container can reuse the instance; nodeType resets to an
		// empty string rather than null.
		super.release();
		nodeType = "";
		id = null;
		ref = null;
		text = null;
		color = null;
		property = null;
		name = null;
		collection = null;
		text = null;
	}

	public void setCloseFlag(String closeFlag) {
		this.closeFlag = closeFlag;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewClass(String newClass) {
		this.newClass = newClass;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setRef(String ref) {
		this.ref = ref;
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

	public void setValue(String value) {
		this.value = value;
	}

	// Strings are stored XOR-masked with a repeating five-value key
	private static String decrypt(String s) {
		// Each char is XORed with the key chosen by its index modulo 5, so indexes 0 and 5 share a
		// key; applying the method twice returns the input.
		char ac[] = s.toCharArray();
		int i = ac.length;
		int k = 0;
		do {
			int key;
			switch (k % 5) {
			case 0:
				key = 13;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 1;
				break;
			}
			ac[k] = (char) (ac[k] ^ key);
			k++;
		} while (k < i);
		return new String(ac);
	}
}
