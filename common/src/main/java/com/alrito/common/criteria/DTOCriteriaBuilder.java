package com.alrito.common.criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.alrito.common.constants.Operator;

/**
 * Writes a criteria fluently: create().field("code").equal("A").and().openBraket().field("x").isNull()
 * .closeBraket().build(). Every step gives the builder back as a DTOExpressionBuilder.
 */
public class DTOCriteriaBuilder {

	final List<DTOExpression> expressions;
	private String field;
	private boolean distinct;

	DTOCriteriaBuilder(List<DTOExpression> expressions) {
		this.expressions = expressions;
	}

	public static DTOExpressionBuilder create() {
		return new DTOCriteriaBuilder(new ArrayList<>()).new DTOExpressionBuilder();
	}

	/** Both criteria must hold. */
	public static DTOCriteria and(DTOCriteria first, DTOCriteria second) {
		return DTOCriteria.join(first, second);
	}

	private DTOExpressionBuilder self() {
		return (DTOExpressionBuilder) this;
	}

	private DTOExpressionBuilder add(DTOExpression.Kind kind) {
		expressions.add(new DTOExpression(kind));
		return self();
	}

	/** An expression that always holds, for a builder that later parts join with and(). */
	public DTOExpressionBuilder dummy() {
		return add(DTOExpression.Kind.True);
	}

	/** Asks for distinct records. */
	public DTOExpressionBuilder distinct() {
		distinct = true;
		return self();
	}

	public DTOExpressionBuilder field(String field) {
		this.field = field;
		return self();
	}

	public DTOExpressionBuilder openBraket() {
		return add(DTOExpression.Kind.OpenBracket);
	}

	public DTOExpressionBuilder openBracket() {
		return openBraket();
	}

	public DTOExpressionBuilder closeBraket() {
		return add(DTOExpression.Kind.CloseBracket);
	}

	public DTOExpressionBuilder closeBracket() {
		return closeBraket();
	}

	public DTOExpressionBuilder and() {
		return add(DTOExpression.Kind.And);
	}

	public DTOExpressionBuilder or() {
		return add(DTOExpression.Kind.Or);
	}

	private DTOExpressionBuilder compare(Operator operator, Object... values) {
		if (field == null)
			throw new IllegalStateException("field(..) must come before " + operator);
		List<Object> list = new ArrayList<>();
		for (Object value : values)
			if (value instanceof Collection<?> c)
				list.addAll(c);
			else if (value instanceof Object[] a)
				list.addAll(List.of(a));
			else
				list.add(value);
		expressions.add(DTOExpression.comparison(field, operator, list));
		field = null;
		return self();
	}

	public DTOExpressionBuilder equal(Object value) {
		return compare(Operator.Equal, value);
	}

	public DTOExpressionBuilder notEqual(Object value) {
		return compare(Operator.NotEqual, value);
	}

	public DTOExpressionBuilder greaterThan(Object value) {
		return compare(Operator.GreaterThan, value);
	}

	public DTOExpressionBuilder greaterThanOrEqual(Object value) {
		return compare(Operator.GreaterThanOrEqual, value);
	}

	public DTOExpressionBuilder lessThan(Object value) {
		return compare(Operator.LessThan, value);
	}

	public DTOExpressionBuilder lessThanOrEqual(Object value) {
		return compare(Operator.LessThanOrEqual, value);
	}

	public DTOExpressionBuilder in(Object... values) {
		return compare(Operator.In, values);
	}

	public DTOExpressionBuilder notIn(Object... values) {
		return compare(Operator.NotIn, values);
	}

	public DTOExpressionBuilder isNull() {
		return compare(Operator.IsNull);
	}

	public DTOExpressionBuilder isNotNull() {
		return compare(Operator.IsNotNull);
	}

	public DTOExpressionBuilder contains(Object value) {
		return compare(Operator.Contains, value);
	}

	/**
	 * Changes how the last comparison compares, by the operator's name or symbol (as settings hold
	 * it); an empty one leaves it as written.
	 */
	public DTOExpressionBuilder operator(String operator) {
		if (operator == null || operator.isBlank() || expressions.isEmpty())
			return self();
		DTOExpression last = expressions.get(expressions.size() - 1);
		if (last.getKind() != DTOExpression.Kind.Comparison)
			throw new IllegalStateException("operator(..) must follow a comparison");
		Operator op;
		try {
			op = Operator.valueOf(operator);
		} catch (IllegalArgumentException e) {
			op = Operator.fromSymbol(operator);
		}
		last.setOperator(op);
		return self();
	}

	/** The field does not contain the value. */
	public DTOExpressionBuilder notContains(Object value) {
		add(DTOExpression.Kind.Not);
		return compare(Operator.Contains, value);
	}

	public DTOExpressionBuilder startsWith(Object value) {
		return compare(Operator.StartsWith, value);
	}

	public DTOExpressionBuilder endsWith(Object value) {
		return compare(Operator.EndsWith, value);
	}

	/** Compares the field with another field of the same record. */
	public DTOExpressionBuilder compareTo(String otherField, Operator operator) {
		expressions.add(DTOExpression.fieldComparison(field, operator, otherField));
		field = null;
		return self();
	}

	/** Adds the other criteria (in brackets) with and; an empty one adds nothing. */
	public DTOExpressionBuilder andCriteria(DTOCriteria criteria) {
		if (criteria == null || criteria.getExpressions().isEmpty())
			return self();
		add(DTOExpression.Kind.And);
		add(DTOExpression.Kind.OpenBracket);
		expressions.addAll(criteria.getExpressions());
		return add(DTOExpression.Kind.CloseBracket);
	}

	public DTOCriteria build() {
		DTOCriteria criteria = new DTOCriteria(new ArrayList<>(expressions));
		criteria.setDistinct(distinct);
		return criteria;
	}

	/** Joins everything written so far into one group, so that what is added later joins the whole group. */
	public DTOExpressionBuilder relationship(String relationship) {
		if (ExpressionRelationship.OR.equals(relationship) && !expressions.isEmpty()) {
			expressions.add(0, new DTOExpression(DTOExpression.Kind.OpenBracket));
			expressions.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
		}
		return self();
	}

	/** A criteria being written; one made from a builder goes on from what that builder has written. */
	public class DTOExpressionBuilder extends DTOCriteriaBuilder {

		public DTOExpressionBuilder() {
			super(new ArrayList<>(DTOCriteriaBuilder.this.expressions));
		}

		public DTOExpressionBuilder(List<DTOExpression> expressions) {
			super(expressions);
		}

		/** Goes on from what the other builder has written. */
		public DTOExpressionBuilder(DTOCriteriaBuilder other) {
			super(new ArrayList<>(other.expressions));
		}
	}
}
