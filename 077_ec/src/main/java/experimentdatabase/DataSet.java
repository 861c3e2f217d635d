package experimentdatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of the experiment database: named values, in the order they were put.
 */
public class DataSet
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String name, Object value)
    {
        values.put(name, value);
    }

    public Object get(String name)
    {
        return values.get(name);
    }
}
