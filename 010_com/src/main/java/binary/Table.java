package binary;

import java.util.List;

/** A string table read from the binary table file: its values and the style groups that go with them. */
public class Table
{
  public String[] values;

  public List[] groups;
}
