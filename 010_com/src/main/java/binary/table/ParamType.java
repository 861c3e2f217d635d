package binary.table;

/** One parameter of a method entry: its index and the type id read for it. */
public class ParamType
{
  public int id;

  public int typeId;
}
