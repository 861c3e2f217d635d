// Stand-in for the ECJ evolutionary computation framework (host engine, not served): only the members 077_ec calls.
package ec.util;

import java.util.Properties;

/**
 * The run's parameters. Each lookup tries the parameter, then its default.
 */
public class ParameterDatabase {

	private final Properties properties = new Properties();

	public void set(Parameter parameter, String value) {
		properties.setProperty(parameter.param, value);
	}

	public String getString(Parameter parameter, Parameter defaultParameter) {
		String value = parameter == null ? null : properties.getProperty(parameter.param);
		if (value == null && defaultParameter != null) {
			value = properties.getProperty(defaultParameter.param);
		}
		return value == null ? null : value.trim();
	}

	private String require(Parameter parameter, Parameter defaultParameter) {
		String value = getString(parameter, defaultParameter);
		if (value == null) {
			throw new IllegalArgumentException("Missing parameter " + parameter + " (default " + defaultParameter + ")");
		}
		return value;
	}

	public double getDouble(Parameter parameter, Parameter defaultParameter) {
		return Double.parseDouble(require(parameter, defaultParameter));
	}

	/** minValue - 1 when the value is missing, not a number or below minValue. */
	public int getInt(Parameter parameter, Parameter defaultParameter, int minValue) {
		try {
			int value = Integer.parseInt(require(parameter, defaultParameter));
			return value < minValue ? minValue - 1 : value;
		} catch (IllegalArgumentException e) {
			return minValue - 1;
		}
	}

	public boolean getBoolean(Parameter parameter, Parameter defaultParameter, boolean defaultValue) {
		String value = getString(parameter, defaultParameter);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	/** A new instance of the class the parameter names, which must be of type mustCastTo. */
	public Object getInstanceForParameter(Parameter parameter, Parameter defaultParameter, Class mustCastTo) {
		String name = require(parameter, defaultParameter);
		try {
			Class c = Class.forName(name);
			if (!mustCastTo.isAssignableFrom(c)) {
				throw new IllegalArgumentException(name + " is not a " + mustCastTo.getName());
			}
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create " + name + " for " + parameter, e);
		}
	}
}
