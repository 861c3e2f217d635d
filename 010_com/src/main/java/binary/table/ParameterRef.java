package binary.table;

/** A styled span of a text: the label of its style and the first and last character it covers. */
public class ParameterRef
{
  public String label;

  public int config;

  public int end;
}
