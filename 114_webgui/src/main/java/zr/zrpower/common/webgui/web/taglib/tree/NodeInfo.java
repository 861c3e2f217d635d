package zr.zrpower.common.webgui.web.taglib.tree;

public class NodeInfo {
	private String nodeType;
	private String id;
	private String ref;
	private String text;
	private String property;
	private String name;
	private String value;
	private String isChecked;
	private String isDisabled;
	private String newClass;
	private String openFlag;
	private String closeFlag;
	private String urlImage;
	private String type;
	public static boolean bypassChecks;
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return Returns the closeFlag.
	 */
	public String getCloseFlag() {
		return closeFlag;
	}
	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return Returns the isChecked.
	 */
	public String getIsChecked() {
		return isChecked;
	}
	/**
	 * @return Returns the isDisabled.
	 */
	public String getIsDisabled() {
		return isDisabled;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return Returns the newClass.
	 */
	public String getNewClass() {
		return newClass;
	}
	/**
	 * @return Returns the nodeType.
	 */
	public String getNodeType() {
		return nodeType;
	}
	/**
	 * @return Returns the openFlag.
	 */
	public String getOpenFlag() {
		return openFlag;
	}
	/**
	 * @return Returns the property.
	 */
	public String getProperty() {
		return property;
	}
	/**
	 * @return Returns the ref.
	 */
	public String getRef() {
		return ref;
	}
	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return text;
	}
	/**
	 * @return Returns the urlImage.
	 */
	public String getUrlImage() {
		return urlImage;
	}
	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @param closeFlag The closeFlag to set.
	 */
	public void setCloseFlag(String closeFlag) {
		this.closeFlag = closeFlag;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param isChecked The isChecked to set.
	 */
	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
	/**
	 * @param isDisabled The isDisabled to set.
	 */
	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param newClass The newClass to set.
	 */
	public void setNewClass(String newClass) {
		this.newClass = newClass;
	}
	/**
	 * @param nodeType The nodeType to set.
	 */
	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}
	/**
	 * @param openFlag The openFlag to set.
	 */
	public void setOpenFlag(String openFlag) {
		this.openFlag = openFlag;
	}
	/**
	 * @param property The property to set.
	 */
	public void setProperty(String property) {
		this.property = property;
	}
	/**
	 * @param ref The ref to set.
	 */
	public void setRef(String ref) {
		this.ref = ref;
	}
	/**
	 * @param text The text to set.
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * @param urlImage The urlImage to set.
	 */
	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
