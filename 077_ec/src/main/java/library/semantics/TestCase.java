package library.semantics;

/**
 * One fitness case: the program's arguments and the desired output.
 */
public class TestCase<T>
{
    private final T[] arguments;
    private final T value;

    public TestCase(T[] arguments, T value)
    {
        this.arguments = arguments;
        this.value = value;
    }

    public T[] getArguments()
    {
        return arguments;
    }

    public T getValue()
    {
        return value;
    }
}
