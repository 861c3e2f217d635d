package info.caldenia.attributes;

/**
 * The kinds of values an attribute of the network's nodes or edges holds.
 */
public class AttributeStructure {

	public enum AttributeType {
		Text, Integer, Decimal, Binary
	}
}
