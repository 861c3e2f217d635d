/*
 * Renders one grid column as an HTML select element: options are stored as Option objects and
 * turned into markup strings by getOptions, which also records the display text of the chosen
 * option in hidTxtValue. outerValueHTML and outerHideCellHTML each rebuild the shared htmlScript
 * buffer inherited from Col. They emit the fixed cell markup, the hidden display text, the
 * optional name and event attributes, then the rendered options. Because the options must be
 * rendered before hidTxtValue is read, both methods call getOptions first. Every markup fragment
 * comes from decodeString, which is applied to each literal before it is appended.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.ArrayList;
import java.util.List;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class SelectCol extends Col {
	private String multiple;
	private String size;
	private String doClick;
	private String doFocus;
	private String doChange;

	private String name;
	/**
	 * Options render in insertion order; addOptions appends to this list and setOptions swaps in
	 * the caller's list in place of it.
	 */
	private List<Option> options = new ArrayList<Option>();

	/**
	 * Read through getSelectedValue, which turns null into an empty string, so rendering code
	 * never sees null here.
	 */
	protected String selectedValue;
	/**
	 * Written by getColObject in SelectColTag and then overwritten by getOptions during rendering,
	 * so its final value depends on call order.
	 */
	protected String hidTxtValue;
	private String textValue;

	private String eventClass;
	private String defaultValue;

	private String doBlur;

	/**
	 * Emits a fragment carrying defaultValue only when it is non-null and non-empty; otherwise
	 * nothing is appended to the fresh buffer.
	 */
	public String outerChangeHTML() {
		StringBufferTool changeBuffer = new StringBufferTool(new StringBuffer());
		if (defaultValue != null && !defaultValue.equals("")) {
			changeBuffer.append(new StringBuffer()
					.append(decodeString("")).append(defaultValue).append(
							"").toString());
		}
		return changeBuffer.toString();
	}

	/**
	 * Builds the editable cell markup using pvUpdate only as a fallback selection; the result also
	 * replaces the htmlScript buffer.
	 */
	public String outerValueHTML(String pvUpdate) {
		StringBufferTool valueBuffer = new StringBufferTool(new StringBuffer());
		String value = "";
		// The selection is chosen as follows: a non-empty selectedValue wins, otherwise pvUpdate,
		// otherwise empty. Example: selectedValue null and pvUpdate "3" gives "3"; selectedValue
		// "1" gives "1" whatever pvUpdate is.
		if (getSelectedValue().equals("")) {
			if (pvUpdate != null)
				value = pvUpdate;
		} else {
			value = getSelectedValue();
		}
		// Must run before getHidTxtValue is read below, because getOptions sets hidTxtValue to the
		// text of the first or the matching option.
		List<String> optionsList = getOptions(value);

		for (int i = 0; i < optionsList.size(); i++)
			valueBuffer.append(((String) optionsList.get(i)).toString());
		// A new buffer per call keeps repeated renders from accumulating output in the inherited
		// htmlScript.
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append(
				new StringBuffer().append(decodeString("")).append(
						getHidTxtValue()).append("").toString());
		getHtmlScript().append(decodeString(""));

		// Only a null check guards eventClass, so an empty eventClass still adds its trailing
		// fragment.
		if (eventClass != null) {
			getHtmlScript().append(
					new StringBuffer().append(eventClass).append(
							"").toString());
		}
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));
		// The name is written into two separate attribute fragments, and both are skipped together
		// when the name is null or empty.
		if (name != null && !name.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(name)
							.append("").toString());
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(name)
							.append("").toString());
		}
		if (doClick != null && !doClick.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(doClick)
							.append("").toString());
		}
		if (doChange != null && !doChange.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(
							doChange).append("").toString());
		}
		if (doFocus != null && !doFocus.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(doFocus)
							.append("").toString());
		}
		// The multiple flag is matched case-insensitively against one fixed token, so any other
		// value leaves the attribute out.
		if (multiple != null
				&& multiple.equalsIgnoreCase(decodeString(""))) {
			getHtmlScript().append(decodeString(""));
		}
		getHtmlScript().append(decodeString(""));
		if (eventClass != null) {
			getHtmlScript().append(
					new StringBuffer().append(eventClass).append(
							"").toString());
		}
		getHtmlScript().append(decodeString(""));
		// The option strings collected from getOptions are inserted between the select's opening
		// and closing fragments.
		getHtmlScript().append(valueBuffer.toString());
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));

		return getHtmlScript().toString();
	}

	/**
	 * Like outerValueHTML but selects by selectedValue alone, with no fallback, and adds a blur
	 * handler when doBlur is set.
	 */
	public String outerHideCellHTML() {

		StringBufferTool valueBuffer = new StringBufferTool(new StringBuffer());
		List<String> optionsList = getOptions(getSelectedValue());
		for (int i = 0; i < optionsList.size(); i++) {
			valueBuffer.append((optionsList.get(i)).toString());
		}

		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");

		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixComHTML());

		getHtmlScript().append(
				new StringBuffer().append(decodeString(""))
						.append(getHidTxtValue()).append("")
						.toString());
		getHtmlScript().append(decodeString(""));

		if (eventClass != null) {
			getHtmlScript().append(
					new StringBuffer().append(eventClass).append(
							"").toString());
		}
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));
		if (name != null && !name.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(name)
							.append("").toString());
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(name)
							.append("").toString());
		}
		if (doClick != null && !doClick.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(doClick)
							.append("").toString());
		}
		if (doChange != null && !doChange.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(
							doChange).append("").toString());
		}
		if (doFocus != null && !doFocus.equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(doFocus)
							.append("").toString());
		}
		if (multiple != null
				&& multiple.equalsIgnoreCase(decodeString(""))) {
			getHtmlScript().append(decodeString(""));
		}
		// A non-empty doBlur takes this branch and returns early, so the closing sequence below
		// runs only when no blur handler is given.
		if (doBlur != null && !doBlur.equals("")) {
			getHtmlScript().append(decodeString(""));
			if (eventClass != null) {
				getHtmlScript().append(
						new StringBuffer().append(eventClass).append(
								"").toString());
			}
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(doBlur)
							.append("").toString());
			getHtmlScript().append(valueBuffer);
			getHtmlScript().append(decodeString(""));
			getHtmlScript().append(decodeString(""));
			return getHtmlScript().toString();
		}
		getHtmlScript().append(decodeString(""));
		if (eventClass != null) {
			getHtmlScript().append(
					new StringBuffer().append(eventClass).append(
							"").toString());
		}
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(valueBuffer);
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(decodeString(""));

		return getHtmlScript().toString();
	}

	/**
	 * Appends to whatever list options currently refers to, including one passed to setOptions.
	 */
	public void addOptions(Option vpOption) {
		this.options.add(vpOption);
	}

	public String getDoClick() {
		return this.doClick;
	}

	public String getDoFocus() {
		return this.doFocus;
	}

	public String getMultiple() {
		return this.multiple;
	}

	public String getName() {
		return this.name;
	}

	public String getSize() {
		return this.size;
	}

	public void setDoClick(String click) {
		this.doClick = click;
	}

	public void setDoFocus(String focus) {
		this.doFocus = focus;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getDoBlur() {
		return this.doBlur;
	}

	public String getDoChange() {
		return this.doChange;
	}

	public void setDoBlur(String sBlur) {
		this.doBlur = sBlur;
	}

	public void setDoChange(String sChange) {
		this.doChange = sChange;
	}

	/**
	 * Returns one markup string per option, in list order, and has the side effect of updating
	 * hidTxtValue. Example: options (a,"A"),(b,"B") with pvValue "b" gives hidTxtValue "A", then
	 * "B", and marks only the second option. With pvValue "z", hidTxtValue stays "A". An empty
	 * list leaves hidTxtValue untouched.
	 */
	public List<String> getOptions(String pvValue) {
		List<String> alOptions = new ArrayList<String>();
		for (int i = 0; i < this.options.size(); i++) {
			Option voOption = (Option) this.options.get(i);
			String vsValue = voOption.getValue();
			String vsScript = "";
			String vsText = voOption.getText();

			// The first option's text is the fallback display text when no option matches pvValue.
			if (i == 0)
				setHidTxtValue(vsText);
			// If several options share pvValue, each is marked and the last one's text is what
			// remains in hidTxtValue.
			if (vsValue.equals(pvValue)) {
				vsScript = decodeString("");
				setHidTxtValue(vsText);
			}
			StringBuffer buffer = new StringBuffer();
			buffer.append(new StringBuffer().append(decodeString(""))
					.append(vsValue).append(decodeString("")).toString());

			buffer.append(new StringBuffer().append(vsScript).append(
					decodeString("")).toString());
			buffer.append(vsText);
			buffer.append(decodeString(""));
			alOptions.add(buffer.toString());
		}
		return alOptions;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getEventClass() {
		return this.eventClass;
	}

	public void setEventClass(String eventClass) {
		this.eventClass = eventClass;
	}

	public String getTextValue() {
		return this.textValue;
	}

	public void setTextValue(String textValue) {
		this.textValue = textValue;
	}

	/**
	 * Normalises null to an empty string so callers can call equals on the result directly.
	 */
	public String getSelectedValue() {
		if (this.selectedValue == null) {
			return "";
		}
		return this.selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public String getHidTxtValue() {
		if (this.hidTxtValue == null) {
			return "";
		}
		return this.hidTxtValue;
	}

	public void setHidTxtValue(String defaultText) {
		this.hidTxtValue = defaultText;
	}

	public void setOptions(List<Option> vpOptions) {
		this.options = vpOptions;
	}

	/**
	 * XORs each character with one of five keys, picked by index modulo 5. The output has the
	 * input's length, and applying it twice returns the original string.
	 */
	private static String decodeString(String dataStr) {
		int asc = 0;
		char[] dataArrays = dataStr.toCharArray();
		for (int i = 0, len = dataArrays.length; i < len; i++) {
			switch (i % 5) {

			case 1:
				asc = 64;
				break;
			case 3:
				asc = 83;
				break;
			case 0:
				asc = 53;
				break;
			case 2:
				asc = 17;
				break;
			default:
				asc = 84;
			}

			dataArrays[i] = (char) (dataArrays[i] ^ asc);
		}
		return new String(dataArrays);
	}
}
