package binary.table;

/** One method or field entry of a class entry. */
public class MethodItem
{
}
