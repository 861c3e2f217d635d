package binary.table;

/** An attribute of a parameter: its type flags, the parameter and the value read for it. */
public class AnnotationEntry
{
  public final short type;

  public final ParamType param;

  public Object value;

  public AnnotationEntry(final short type, final ParamType param)
  {
    this.type = type;
    this.param = param;
  }
}
