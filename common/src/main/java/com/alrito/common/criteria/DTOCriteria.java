/*
 * Holds a filter as a flat list of expressions, such as comparisons, and, or, not, true and
 * brackets, and converts it to and from text. join combines two criteria by bracketing each and
 * putting an and between them; and() and join(other) build on it. toTextual renders each
 * expression with spaces between them. The inner Parser scans that text left to right with one
 * cursor and turns brackets, keywords and comparisons back into expressions. Brackets stay as
 * tokens in the list; nothing checks that they are balanced.
 */
package com.alrito.common.criteria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alrito.common.constants.Operator;

/**
 * A filter on records: expressions joined by and / or, with brackets, in the order written. Its
 * textual form ("code = 'A' and (amount > '0' or inActive is null)") reads back with criteriaFromStr.
 */
public class DTOCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty, so join treats a fresh criteria as missing.
	 */
	private List<DTOExpression> expressions = new ArrayList<>();

	public DTOCriteria() {
	}

	public DTOCriteria(List<DTOExpression> expressions) {
		// The list is kept as given, not copied, so later changes by the caller show here.
		this.expressions = expressions;
	}

	public List<DTOExpression> getExpressions() {
		return expressions;
	}

	public void setExpressions(List<DTOExpression> expressions) {
		this.expressions = expressions;
	}

	/** Both criteria must hold; an empty or missing one is left out. */
	public static DTOCriteria join(DTOCriteria first, DTOCriteria second) {
		if (first == null || first.expressions.isEmpty())
			return second;
		if (second == null || second.expressions.isEmpty())
			return first;
		// The brackets keep an or inside either part from spreading. Example: (a or b) and (c).
		// The result carries neither input's distinct flag nor its owner type.
		List<DTOExpression> joined = new ArrayList<>();
		joined.add(new DTOExpression(DTOExpression.Kind.OpenBracket));
		joined.addAll(first.expressions);
		joined.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
		joined.add(new DTOExpression(DTOExpression.Kind.And));
		joined.add(new DTOExpression(DTOExpression.Kind.OpenBracket));
		joined.addAll(second.expressions);
		joined.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
		return new DTOCriteria(joined);
	}

	public String toTextual() {
		StringBuilder text = new StringBuilder();
		for (DTOExpression e : expressions) {
			// A space goes between expressions, but not before a close bracket or right after a
			// '(', so brackets sit against their contents.
			if (text.length() > 0 && e.getKind() != DTOExpression.Kind.CloseBracket && text.charAt(text.length() - 1) != '(')
				text.append(' ');
			text.append(e);
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return toTextual();
	}

	/** Reads the textual form back. */
	public static DTOCriteria criteriaFromStr(String text) {
		return new Parser(text).parse();
	}

	/**
	 * Used once per text: pos is the shared cursor, and each helper moves it past what it read.
	 */
	private static final class Parser {
		private final String s;
		private int pos;

		Parser(String s) {
			// Null text parses to an empty criteria.
			this.s = s == null ? "" : s;
		}

		DTOCriteria parse() {
			List<DTOExpression> list = new ArrayList<>();
			while (skipSpaces()) {
				char c = s.charAt(pos);
				if (c == '(') {
					pos++;
					list.add(new DTOExpression(DTOExpression.Kind.OpenBracket));
				} else if (c == ')') {
					pos++;
					list.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
				} else {
					// A word ends at whitespace or at any of ()=<>, so "code='A'" gives the field
					// "code". Keywords match regardless of case; any other word is taken as a
					// field name.
					String word = word();
					if (word.equalsIgnoreCase("and"))
						list.add(new DTOExpression(DTOExpression.Kind.And));
					else if (word.equalsIgnoreCase("or"))
						list.add(new DTOExpression(DTOExpression.Kind.Or));
					else if (word.equalsIgnoreCase("not"))
						list.add(new DTOExpression(DTOExpression.Kind.Not));
					else if (word.equalsIgnoreCase("true"))
						list.add(new DTOExpression(DTOExpression.Kind.True));
					else
						list.add(comparison(word));
				}
			}
			return new DTOCriteria(list);
		}

		private DTOExpression comparison(String field) {
			Operator operator = operator();
			// is null and is not null take no values.
			if (operator == Operator.IsNull || operator == Operator.IsNotNull)
				return DTOExpression.comparison(field, operator, new ArrayList<>());
			skipSpaces();
			// A name inside square brackets, as in "x = [y]", compares the field with another
			// field.
			if (s.charAt(pos) == '[') {
				int end = s.indexOf(']', pos);
				String other = s.substring(pos + 1, end);
				pos = end + 1;
				return DTOExpression.fieldComparison(field, operator, other);
			}
			List<Object> values = new ArrayList<>();
			// Skips the '(' and then reads comma-separated values up to ')'. Example: "s in ('A',
			// 'B')" gives ["A", "B"].
			if (operator == Operator.In || operator == Operator.NotIn) {
				skipSpaces();
				pos++; // (
				while (skipSpaces() && s.charAt(pos) != ')') {
					values.add(value());
					skipSpaces();
					if (s.charAt(pos) == ',')
						pos++;
				}
				pos++; // )
			} else
				values.add(value());
			return DTOExpression.comparison(field, operator, values);
		}

		private Operator operator() {
			skipSpaces();
			// Two-character symbols are tried before their one-character prefixes, so ">=" is not
			// read as ">" followed by a stray "=".
			for (String symbol : new String[] { "is not null", "is null", "not in", "starts with", "ends with", "contains", "in", ">=",
					"<=", "<>", "=", ">", "<" })
				if (s.regionMatches(true, pos, symbol, 0, symbol.length())) {
					pos += symbol.length();
					return Operator.fromSymbol(symbol);
				}
			throw new IllegalArgumentException("No operator at " + pos + " in " + s);
		}

		private Object value() {
			skipSpaces();
			// An unquoted null (lower case only) becomes a Java null. Any other value is expected
			// to start with a quote, which the cursor then skips.
			if (s.startsWith("null", pos)) {
				pos += 4;
				return null;
			}
			StringBuilder v = new StringBuilder();
			pos++; // opening quote
			while (pos < s.length()) {
				char c = s.charAt(pos++);
				if (c == '\'') {
					// A doubled quote stands for one quote: 'it''s' reads as it's. Without a
					// closing quote, the value runs to the end of the text.
					if (pos < s.length() && s.charAt(pos) == '\'') {
						v.append('\'');
						pos++;
					} else
						break;
				} else
					v.append(c);
			}
			return v.toString();
		}

		private String word() {
			int start = pos;
			while (pos < s.length() && !Character.isWhitespace(s.charAt(pos)) && "()=<>".indexOf(s.charAt(pos)) < 0)
				pos++;
			return s.substring(start, pos);
		}

		private boolean skipSpaces() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
				pos++;
			return pos < s.length();
		}
	}

	private String ownerType;
	private boolean distinct;

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/** This criteria and the other, both holding. */
	public DTOCriteria join(DTOCriteria other) {
		DTOCriteria joined = join(this, other);
		// Leaves this unchanged. It returns this when other is empty or null, and returns other
		// itself when this is empty.
		return joined == null ? this : joined;
	}

	/** Adds the other criteria to this one with and. */
	public DTOCriteria and(DTOCriteria other) {
		DTOCriteria joined = join(this, other);
		// Changes this in place. When this was empty, it takes other's list itself, so the two
		// criteria then share one list.
		if (joined != null && joined != this)
			expressions = joined.expressions;
		return this;
	}

	/** Puts the prefix before every field of the criteria (for criteria on a nested object). */
	public DTOCriteria prefixWith(String prefix) {
		// The prefix is added as given, so the caller supplies any separator: "item." turns code
		// into item.code. Field-to-field comparisons get it on both sides; value lists and other
		// expressions are reused.
		List<DTOExpression> prefixed = new ArrayList<>();
		for (DTOExpression e : expressions)
			if (e.getKind() == DTOExpression.Kind.Comparison)
				prefixed.add(e.getOtherField() != null ? DTOExpression.fieldComparison(prefix + e.getField(), e.getOperator(), prefix + e.getOtherField())
						: DTOExpression.comparison(prefix + e.getField(), e.getOperator(), e.getValues()));
			else
				prefixed.add(e);
		expressions = prefixed;
		return this;
	}
}
