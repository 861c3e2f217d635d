/**
 * Stores 0.2f in a Float NumericValue, then prints what getValue returns.
 */
public class TestNumericValue {
	public static void main(String[] args) {
		NumericValue<Float> val = new NumericValue<Float>();
		val.setValue(0.2f);
		System.out.println(val.getValue());
	}
}
