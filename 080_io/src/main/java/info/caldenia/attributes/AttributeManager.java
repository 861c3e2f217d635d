/*
 * Keeps a network's attributes for one kind of element by name, each attribute holding its values
 * in its own map keyed by element. The element supplier is asked again on every bulk set, so
 * set(DataMap) and setFrom cover whatever elements exist at that moment, not those present at
 * construction. Every value is converted to the attribute's type when set, so readers get a Long,
 * Double, Boolean or String whatever the caller passed.
 */
package info.caldenia.attributes;

import info.caldenia.attributes.AttributeStructure.AttributeType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.graphdrawing.graphml.h.DataMap;

/**
 * The attributes of a network's nodes, or of its edges.
 */
public class AttributeManager {
	/** The name of the attribute that identifies elements. */
	public static final String ID = "id";

	private final Supplier<Object[]> elements;
	/**
	 * Linked, so getAttributes returns attributes in the order first created; replacing a name
	 * keeps its old position.
	 */
	private final Map<String, AttributeInterface<?>> attributes = new LinkedHashMap<String, AttributeInterface<?>>();

	/** elements: the network's current nodes, or edges. */
	public AttributeManager(Supplier<Object[]> elements) {
		this.elements = elements;
	}

	/** The attribute of this name, or null. */
	public AttributeInterface<?> getAttribute(String name) {
		return attributes.get(name);
	}

	/** A new attribute, replacing any of the same name. */
	public AttributeInterface<?> createAttribute(String name, AttributeType type) {
		Attribute attribute = new Attribute(name, type);
		// A replaced attribute's values go with it, and anyone still holding the old object writes
		// to values no longer reachable by name.
		attributes.put(name, attribute);
		return attribute;
	}

	@SuppressWarnings("rawtypes")
	public Set<AttributeInterface> getAttributes() {
		// A new set on each call, so callers can iterate it while attributes are being created.
		return new LinkedHashSet<AttributeInterface>(attributes.values());
	}

	/** The identifying attribute, a text attribute made when first asked for. */
	public AttributeInterface<?> getIDAttribute() {
		AttributeInterface<?> id = attributes.get(ID);
		// Made only when absent; an existing attribute of that name is returned whatever its type.
		return id != null ? id : createAttribute(ID, AttributeType.Text);
	}

	private final class Attribute implements AttributeInterface<Object> {
		private final String name;
		private final AttributeType type;
		private final Map<Object, Object> values = new HashMap<Object, Object>();

		Attribute(String name, AttributeType type) {
			this.name = name;
			this.type = type;
		}

		public String getName() {
			return name;
		}

		public AttributeType getType() {
			return type;
		}

		public Object get(Object element) {
			return values.get(element);
		}

		public void set(Object element, Object value) {
			// Null removes the value, so get then returns null, as for an element never set.
			if (value == null) {
				values.remove(element);
			} else {
				values.put(element, convert(value));
			}
		}

		/**
		 * Numbers are cut or widened to long or double, so 2.7 into an Integer attribute gives 2,
		 * while the text " 2.7 " is trimmed and then throws NumberFormatException. Binary texts
		 * other than true, in any case, give false, so "yes" becomes false.
		 */
		private Object convert(Object value) {
			switch (type) {
			case Integer:
				return value instanceof Number ? (Object) ((Number) value).longValue()
						: (Object) Long.parseLong(value.toString().trim());
			case Decimal:
				return value instanceof Number ? (Object) ((Number) value).doubleValue()
						: (Object) Double.parseDouble(value.toString().trim());
			case Binary:
				return value instanceof Boolean ? value : (Object) Boolean.parseBoolean(value.toString().trim());
			default:
				return value.toString();
			}
		}

		public void set(DataMap map) {
			for (Object element : elements.get()) {
				set(element, map.get(element));
			}
		}

		/**
		 * Duplicates are found on converted values, so 1 and "1" clash in an Integer attribute. An
		 * empty element list passes and sets nothing.
		 */
		public boolean setFrom(DataMap map) {
			Set<Object> seen = new HashSet<Object>();
			for (Object element : elements.get()) {
				Object value = map.get(element);
				// Every value is checked and converted before any is written, so a missing value,
				// a duplicate or a NumberFormatException leaves the attribute unchanged.
				if (value == null || !seen.add(convert(value))) {
					return false;
				}
			}
			set(map);
			return true;
		}
	}
}
