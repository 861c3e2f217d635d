package binary.table;

import java.util.HashMap;
import java.util.Map;

/** One class entry of the table: its id, its name and its named members (name to id). */
public class ClassDef
{
  public final int id;

  public final String name;

  public final Map members = new HashMap<>();

  public ClassDef(final int id, final String name)
  {
    this.id = id;
    this.name = name;
  }
}
