/*
 * Holds two values of any types as a mutable, serializable pair. Equality and hash code are built
 * from both values, so a pair can serve as a map key as long as neither value changes.
 */
package com.alrito.common;

import java.io.Serializable;
import java.util.Objects;

/** Two values held together; equal when both values are equal. */
public class Pair<X, Y> implements Serializable {

	private static final long serialVersionUID = 1L;
	private X x;
	private Y y;

	public Pair() {
	}

	public Pair(X x, Y y) {
		this.x = x;
		this.y = y;
	}

	public static <X, Y> Pair<X, Y> of(X x, Y y) {
		return new Pair<>(x, y);
	}

	public X getX() {
		return x;
	}

	public void setX(X x) {
		this.x = x;
	}

	public Y getY() {
		return y;
	}

	public void setY(Y y) {
		this.y = y;
	}

	@Override
	public boolean equals(Object o) {
		// Nulls equal nulls, and type arguments are not compared, so any two pairs holding equal
		// values are equal.
		return o instanceof Pair<?, ?> p && Objects.equals(x, p.x) && Objects.equals(y, p.y);
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
