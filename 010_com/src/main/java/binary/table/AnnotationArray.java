package binary.table;

import java.util.ArrayList;
import java.util.List;

/** An attribute value made of keyed entries. */
public class AnnotationArray
{
  public final int value;

  public final List entries = new ArrayList<>();

  public AnnotationArray(final int value)
  {
    this.value = value;
  }
}
