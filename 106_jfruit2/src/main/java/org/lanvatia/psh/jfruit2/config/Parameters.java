/*
 * Base of the parameter sets: each set is one section of the parameter file, and each of its
 * fields one key of that section, named as the field. The values are written into the fields from
 * the loaded settings (a list of numbers separated by ',' for an array), checked (every key
 * present, numbers finite, integration method 1, 2 or 4),
 * printed, and exported to R as name/value pairs.
 */
package org.lanvatia.psh.jfruit2.config;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration2.ex.ConfigurationException;

public abstract class Parameters implements Serializable {
    private static final long serialVersionUID = 1L;

    /** @return the name of the parameter file's section holding this set */
    public abstract String getSection();

    /** The fields that hold the parameter values, in declaration order. */
    private List<Field> fields() {
        List<Field> list = new ArrayList<Field>();
        for (Field f : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Writes the values found under "section.name" into the fields and checks them.
     * @throws ConfigurationException naming every key that is missing or wrong
     */
    void write(Map<String, String> values) throws ConfigurationException {
        StringBuilder errors = new StringBuilder();
        for (Field f : fields()) {
            String key = getSection() + "." + f.getName();
            String text = values.get(key);
            try {
                if (text == null) {
                    errors.append(" ").append(key).append(" missing;");
                } else if (f.getType() == boolean.class) {
                    f.setBoolean(this, parseBoolean(text.trim()));
                } else if (f.getType() == double[].class) {
                    String[] parts = text.trim().split("[,; ]+");
                    double[] array = new double[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        array[i] = Double.parseDouble(parts[i]);
                    }
                    f.set(this, array);
                } else if (f.getType() == int.class) {
                    f.setInt(this, (int) Double.parseDouble(text.trim()));
                } else {
                    double d = Double.parseDouble(text.trim());
                    if (Double.isNaN(d) || Double.isInfinite(d)) {
                        throw new NumberFormatException();
                    }
                    f.setDouble(this, d);
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                errors.append(" ").append(key).append(" = ").append(text).append(" is no ").append(f.getType()).append(";");
            }
        }
        for (Field f : fields()) {
            try {
                if (f.getName().equals("odeMethod") && f.getInt(this) != 1 && f.getInt(this) != 2 && f.getInt(this) != 4) {
                    errors.append(" ").append(getSection()).append(".odeMethod must be 1, 2 or 4;");
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (errors.length() > 0) {
            throw new ConfigurationException("Wrong parameters:" + errors);
        }
    }

    private static boolean parseBoolean(String text) {
        if (text.equalsIgnoreCase("true") || text.equals("1")) {
            return true;
        }
        if (text.equalsIgnoreCase("false") || text.equals("0")) {
            return false;
        }
        throw new IllegalArgumentException(text);
    }

    /** Adds "section.name" and the value of each parameter to the lists. */
    void export(List<String> names, List<Double> values) {
        for (Field f : fields()) {
            try {
                Object v = f.get(this);
                if (v instanceof double[]) {
                    double[] array = (double[]) v;
                    for (int i = 0; i < array.length; i++) {
                        names.add(getSection() + "." + f.getName() + "[" + i + "]");
                        values.add(array[i]);
                    }
                } else {
                    names.add(getSection() + "." + f.getName());
                    values.add(v instanceof Boolean ? ((Boolean) v ? 1.0 : 0.0) : ((Number) v).doubleValue());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
