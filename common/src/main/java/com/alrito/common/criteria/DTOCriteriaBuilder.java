package com.alrito.common.criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.alrito.common.constants.Operator;

/**
 * Writes a criteria fluently: create().field("code").equal("A").and().openBraket().field("x").isNull()
 * .closeBraket().build(). After field(..) comes a comparison, which gives a DTOExpressionBuilder; that goes
 * on with and(), or(), closeBraket() or build().
 */
public class DTOCriteriaBuilder {

	private final List<DTOExpression> expressions;
	private String field;

	public DTOCriteriaBuilder() {
		this(new ArrayList<>());
	}

	private DTOCriteriaBuilder(List<DTOExpression> expressions) {
		this.expressions = expressions;
	}

	public static DTOCriteriaBuilder create() {
		return new DTOCriteriaBuilder();
	}

	/** An expression that always holds, for a builder that later parts join with and(). */
	public DTOExpressionBuilder dummy() {
		expressions.add(new DTOExpression(DTOExpression.Kind.True));
		return new DTOExpressionBuilder(expressions);
	}

	public DTOCriteriaBuilder field(String field) {
		this.field = field;
		return this;
	}

	public DTOCriteriaBuilder openBraket() {
		expressions.add(new DTOExpression(DTOExpression.Kind.OpenBracket));
		return this;
	}

	public DTOCriteriaBuilder openBracket() {
		return openBraket();
	}

	private DTOExpressionBuilder add(Operator operator, Object... values) {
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
		return new DTOExpressionBuilder(expressions);
	}

	public DTOExpressionBuilder equal(Object value) {
		return add(Operator.Equal, value);
	}

	public DTOExpressionBuilder notEqual(Object value) {
		return add(Operator.NotEqual, value);
	}

	public DTOExpressionBuilder greaterThan(Object value) {
		return add(Operator.GreaterThan, value);
	}

	public DTOExpressionBuilder greaterThanOrEqual(Object value) {
		return add(Operator.GreaterThanOrEqual, value);
	}

	public DTOExpressionBuilder lessThan(Object value) {
		return add(Operator.LessThan, value);
	}

	public DTOExpressionBuilder lessThanOrEqual(Object value) {
		return add(Operator.LessThanOrEqual, value);
	}

	public DTOExpressionBuilder in(Object... values) {
		return add(Operator.In, values);
	}

	public DTOExpressionBuilder notIn(Object... values) {
		return add(Operator.NotIn, values);
	}

	public DTOExpressionBuilder isNull() {
		return add(Operator.IsNull);
	}

	public DTOExpressionBuilder isNotNull() {
		return add(Operator.IsNotNull);
	}

	public DTOExpressionBuilder contains(Object value) {
		return add(Operator.Contains, value);
	}

	public DTOExpressionBuilder startsWith(Object value) {
		return add(Operator.StartsWith, value);
	}

	public DTOExpressionBuilder endsWith(Object value) {
		return add(Operator.EndsWith, value);
	}

	/** Compares the field with another field of the same record. */
	public DTOExpressionBuilder compareTo(String otherField, Operator operator) {
		expressions.add(DTOExpression.fieldComparison(field, operator, otherField));
		field = null;
		return new DTOExpressionBuilder(expressions);
	}

	/** A criteria written so far, to be joined on or built. */
	public static class DTOExpressionBuilder {

		private final List<DTOExpression> expressions;

		DTOExpressionBuilder(List<DTOExpression> expressions) {
			this.expressions = expressions;
		}

		public DTOCriteriaBuilder and() {
			expressions.add(new DTOExpression(DTOExpression.Kind.And));
			return new DTOCriteriaBuilder(expressions);
		}

		public DTOCriteriaBuilder or() {
			expressions.add(new DTOExpression(DTOExpression.Kind.Or));
			return new DTOCriteriaBuilder(expressions);
		}

		public DTOExpressionBuilder closeBraket() {
			expressions.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
			return this;
		}

		public DTOExpressionBuilder closeBracket() {
			return closeBraket();
		}

		/** Adds the other criteria (in brackets) with and; an empty one adds nothing. */
		public DTOExpressionBuilder andCriteria(DTOCriteria criteria) {
			if (criteria == null || criteria.getExpressions().isEmpty())
				return this;
			expressions.add(new DTOExpression(DTOExpression.Kind.And));
			expressions.add(new DTOExpression(DTOExpression.Kind.OpenBracket));
			expressions.addAll(criteria.getExpressions());
			expressions.add(new DTOExpression(DTOExpression.Kind.CloseBracket));
			return this;
		}

		public DTOCriteria build() {
			return new DTOCriteria(new ArrayList<>(expressions));
		}
	}
}
