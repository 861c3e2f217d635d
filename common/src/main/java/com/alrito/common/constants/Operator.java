package com.alrito.common.constants;

/** How a criteria expression compares a field with its values. */
public enum Operator {
	Equal("="), NotEqual("<>"), GreaterThan(">"), GreaterThanOrEqual(">="), LessThan("<"), LessThanOrEqual("<="), In("in"),
	NotIn("not in"), IsNull("is null"), IsNotNull("is not null"), Contains("contains"), StartsWith("starts with"),
	EndsWith("ends with"), ContainsAllWords("contains all words");

	private final String symbol;

	Operator(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

	public static Operator fromSymbol(String symbol) {
		for (Operator o : values())
			if (o.symbol.equalsIgnoreCase(symbol))
				return o;
		throw new IllegalArgumentException("Unknown operator " + symbol);
	}
}
