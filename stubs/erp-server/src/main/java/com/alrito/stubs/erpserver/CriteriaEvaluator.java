// Stand-in for the ERP's back-end server (not in the project): how its queries filter records.
package com.alrito.stubs.erpserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOExpression;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.specialserialization.ReflectionUtils;

/**
 * Says whether a record matches a criteria: "and" binds before "or", brackets group. A reference field
 * matches a value by its id (or code), a date by its yyyy-MM-dd text, a number by value.
 */
final class CriteriaEvaluator {

	private final List<DTOExpression> tokens;
	private final Object record;
	private int pos;

	private CriteriaEvaluator(List<DTOExpression> tokens, Object record) {
		this.tokens = tokens;
		this.record = record;
	}

	static boolean matches(DTOCriteria criteria, Object record) {
		if (criteria == null || criteria.getExpressions().isEmpty())
			return true;
		return new CriteriaEvaluator(criteria.getExpressions(), record).or();
	}

	private boolean or() {
		boolean value = and();
		while (pos < tokens.size() && tokens.get(pos).getKind() == DTOExpression.Kind.Or) {
			pos++;
			value |= and();
		}
		return value;
	}

	private boolean and() {
		boolean value = primary();
		while (pos < tokens.size() && tokens.get(pos).getKind() == DTOExpression.Kind.And) {
			pos++;
			value &= primary();
		}
		return value;
	}

	private boolean primary() {
		DTOExpression e = tokens.get(pos++);
		switch (e.getKind()) {
		case OpenBracket:
			boolean value = or();
			pos++; // the closing bracket
			return value;
		case True:
			return true;
		case Not:
			return !primary();
		case Comparison:
			return compare(e);
		default:
			throw new IllegalArgumentException("Unexpected " + e + " in criteria");
		}
	}

	private boolean compare(DTOExpression e) {
		Object actual = ReflectionUtils.getPropertyValue(record, e.getField());
		List<Object> values = e.getOtherField() != null ? List.of(ReflectionUtils.getPropertyValue(record, e.getOtherField())) : e.getValues();
		Object first = values.isEmpty() ? null : values.get(0);
		Operator op = e.getOperator();
		return switch (op) {
		case IsNull -> ObjectChecker.isEmptyOrNull(actual);
		case IsNotNull -> ObjectChecker.isNotEmptyOrNull(actual);
		case Equal -> same(actual, first);
		case NotEqual -> !same(actual, first);
		case In -> values.stream().anyMatch(v -> same(actual, v));
		case NotIn -> values.stream().noneMatch(v -> same(actual, v));
		case Contains -> actual != null && first != null && text(actual).contains(text(first));
		case StartsWith -> actual != null && first != null && text(actual).startsWith(text(first));
		case EndsWith -> actual != null && first != null && text(actual).endsWith(text(first));
		// the words of the text, split at spaces or at the % that joins them, each anywhere in the field
		case ContainsAllWords -> actual != null && first != null
				&& Arrays.stream(text(first).split("[\\s%]+")).allMatch(text(actual)::contains);
		case GreaterThan -> actual != null && compare(actual, first) > 0;
		case GreaterThanOrEqual -> actual != null && compare(actual, first) >= 0;
		case LessThan -> actual != null && compare(actual, first) < 0;
		case LessThanOrEqual -> actual != null && compare(actual, first) <= 0;
		};
	}

	private static boolean same(Object actual, Object value) {
		if (actual instanceof EntityReferenceData ref && !(value instanceof EntityReferenceData))
			return value != null && (value.toString().equals(ref.getId()) || value.toString().equals(ref.getCode()));
		if (actual == null || value == null)
			return actual == value;
		return ObjectChecker.areEqual(actual, value) || text(actual).equals(text(value));
	}

	static int compare(Object a, Object b) {
		if (a == null || b == null)
			return a == b ? 0 : a == null ? -1 : 1;
		BigDecimal x = ObjectChecker.tryParseDecimal(a), y = ObjectChecker.tryParseDecimal(b);
		if (x != null && y != null)
			return x.compareTo(y);
		return text(a).compareTo(text(b));
	}

	private static String text(Object o) {
		if (o instanceof Date d)
			return new SimpleDateFormat("yyyy-MM-dd").format(d);
		if (o instanceof EntityReferenceData ref)
			return String.valueOf(ref.getId());
		return o.toString();
	}
}
