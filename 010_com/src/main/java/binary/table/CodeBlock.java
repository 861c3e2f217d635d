package binary.table;

import java.util.HashMap;
import java.util.Map;

/** The code of a method entry and the annotations of its parameters, by parameter id. */
public class CodeBlock
{
  public final byte[] code;

  public final int paramCount;

  public final Map<Integer, AnnotationEntry> annotations = new HashMap<>();

  public CodeBlock(final byte[] code, final int paramCount)
  {
    this.code = code;
    this.paramCount = paramCount;
  }
}
