/*
 * Represents one token of a criteria expression, chosen by its kind: a comparison, a connector or
 * a bracket. The two factories build comparisons, and toString renders any token as text.
 * Comparisons render differently depending on their operator and on whether they compare with
 * another field.
 */
package com.alrito.common.criteria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alrito.common.constants.Operator;

/**
 * One part of a criteria: a comparison of a field with values (or with another field), a logical
 * connector (and, or), or a bracket.
 */
public class DTOExpression implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Kind {
		Comparison, And, Or, Not, OpenBracket, CloseBracket, True
	}

	private Kind kind;
	private String field;
	private Operator operator;
	private List<Object> values = new ArrayList<>();
	private String otherField;

	public DTOExpression() {
	}

	public DTOExpression(Kind kind) {
		this.kind = kind;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show in this
	 * expression.
	 */
	public static DTOExpression comparison(String field, Operator operator, List<Object> values) {
		DTOExpression e = new DTOExpression(Kind.Comparison);
		e.field = field;
		e.operator = operator;
		e.values = values;
		return e;
	}

	/**
	 * Values stay an empty list, and the other field takes precedence in comparisonText: qty
	 * against minQty renders qty, the operator symbol, then [minQty].
	 */
	public static DTOExpression fieldComparison(String field, Operator operator, String otherField) {
		DTOExpression e = comparison(field, operator, new ArrayList<>());
		e.otherField = otherField;
		return e;
	}

	public Kind getKind() {
		return kind;
	}

	public void setKind(Kind kind) {
		this.kind = kind;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public Operator getOperator() {
		return operator;
	}

	public List<Object> getValues() {
		return values;
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}

	public String getOtherField() {
		return otherField;
	}

	public void setOtherField(String otherField) {
		this.otherField = otherField;
	}

	@Override
	public String toString() {
		// Kind must be set first, because a switch on a null kind throws NullPointerException, as
		// happens after the no-argument constructor alone.
		return switch (kind) {
		case And -> "and";
		case Or -> "or";
		case Not -> "not";
		case OpenBracket -> "(";
		case CloseBracket -> ")";
		case True -> "true";
		case Comparison -> comparisonText();
		};
	}

	private String comparisonText() {
		if (otherField != null)
			return field + " " + operator.getSymbol() + " [" + otherField + "]";
		if (operator == Operator.IsNull || operator == Operator.IsNotNull)
			return field + " " + operator.getSymbol();
		StringBuilder text = new StringBuilder(field).append(' ').append(operator.getSymbol()).append(' ');
		// Each In or NotIn value is quoted and comma separated, so values 1 and x give ('1', 'x').
		if (operator == Operator.In || operator == Operator.NotIn) {
			text.append('(');
			for (int i = 0; i < values.size(); i++)
				text.append(i > 0 ? ", " : "").append(quote(values.get(i)));
			return text.append(')').toString();
		}
		// Other operators use only the first value; with no values the text ends in the word null,
		// unquoted.
		return text.append(quote(values.isEmpty() ? null : values.get(0))).toString();
	}

	private static String quote(Object value) {
		if (value == null)
			return "null";
		// Single quotes inside are doubled, so it's becomes 'it''s'.
		return "'" + value.toString().replace("'", "''") + "'";
	}
}
