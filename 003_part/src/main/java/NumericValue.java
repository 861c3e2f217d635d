/**
 * A holder of one numeric value of the bound type.
 */
public class NumericValue<T extends Number> {
	private T value;

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
