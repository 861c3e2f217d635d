/*
 * Holds three values of any types, set only by the constructor. Equality and hash code combine all
 * three values, with nulls equal to nulls.
 */
package com.alrito.common;

import java.io.Serializable;
import java.util.Objects;

/** Three values held together. */
public class Triple<X, Y, Z> implements Serializable {

	private static final long serialVersionUID = 1L;
	private X x;
	private Y y;
	private Z z;

	public Triple() {
	}

	public Triple(X x, Y y, Z z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public X getX() {
		return x;
	}

	public Y getY() {
		return y;
	}

	public Z getZ() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Triple<?, ?, ?> t && Objects.equals(x, t.x) && Objects.equals(y, t.y) && Objects.equals(z, t.z);
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}
}
