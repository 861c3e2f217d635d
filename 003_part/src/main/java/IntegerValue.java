/**
 * Fixes NumericValue's type parameter to Integer and adds no members of its own.
 */
public class IntegerValue extends NumericValue<Integer> {

}
