/*
 * Mutation operator that sets each non-static primitive field declared on an object's runtime
 * class to zero, false or the null char, changing the object in place. canMutate reports whether
 * any such field is now nonzero. getMutation saves each old value in fieldsHistory and then zeroes
 * the field, and restore writes the saved values back. Inherited fields are untouched because only
 * getDeclaredFields is read. restore relies on getMutation having run first on the same object.
 */
package pl.prirolio.put.qjunit.response.providers.operators;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ZeroAllPrimitiveFields implements ObjectMutationOperator {
	/**
	 * Maps each Field to its boxed value from getMutation; entries remain after restore, and a
	 * later getMutation replaces the value for the same Field.
	 */
	protected Map fieldsHistory = new HashMap();
	
	public ZeroAllPrimitiveFields() {
		super();
	}
	
	
	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#canMutate(java.lang.Object)
	 */
	public boolean canMutate(Object which) {
		if (which == null)
			return false;
		Class clazz = which.getClass();
		// Core classes such as Integer or String are never mutated; the prefix test also matches
		// packages like java.lang.reflect.
		if (clazz.getName().startsWith("java.lang"))
			return false;
		
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			// Private fields are opened so the reflective reads below can reach them.
			if (!fields[i].isAccessible())
				fields[i].setAccessible(true);
			Class type = fields[i].getType();
			// If reading a field fails, that field is skipped and the scan goes on to the next
			// one.
			try {
				// Mutation is possible only when some non-static primitive field is nonzero; an
				// object whose instance primitives are all zero would not change.
				if (type.isPrimitive() && !Modifier.isStatic(fields[i].getModifiers())
						&& !isZero(fields[i], type, which))
					return true;
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getMutation(java.lang.Object)
	 */
	public Object getMutation(Object which) {
		// Records each non-static primitive field before zeroing it so restore can write it back.
		// The object is changed in place.
		Class clazz = which.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (!fields[i].isAccessible())
				fields[i].setAccessible(true);
			Class type = fields[i].getType();
			if (type.isPrimitive() && !Modifier.isStatic(fields[i].getModifiers())) {
				// A field that cannot be accessed gets no history entry, so restore leaves it
				// alone.
				try {
					Object value = OperatorsUtils.getPrimitive(fields[i], type, which);
					fieldsHistory.put(fields[i], value);
					setZero(fields[i], type, which);
				} catch (IllegalAccessException e) {}
			}
		}
		return which;
	}
	
	/**
	 * Uses == against the zero of the exact primitive type, so -0.0 counts as zero and NaN does
	 * not; a type not listed returns false.
	 */
	protected static boolean isZero(Field field, Class type, Object obj) 
		throws IllegalArgumentException, IllegalAccessException {
		
		if (type.equals(int.class)) {
			if (field.getInt(obj) == 0)
				return true;
			else
				return false;
		} else if (type.equals(boolean.class)) {
			if (! field.getBoolean(obj))
				return true;
			else
				return false;
		} else if (type.equals(byte.class)) {
			if (field.getByte(obj) == 0)
				return true;
			else
				return false;
		} else if (type.equals(char.class)) {
			if (field.getChar(obj) == 0)
				return true;
			else
				return false;
		} else if (type.equals(double.class)) {
			if (field.getDouble(obj) == 0d)
				return true;
			else
				return false;
		} else if (type.equals(float.class)) {
			if (field.getFloat(obj) == 0f)
				return true;
			else
				return false;			
		} else if (type.equals(long.class)) {
			if (field.getLong(obj) == 0L)
				return true;
			else
				return false;
		} else if (type.equals(short.class)) {
			if (field.getShort(obj) == 0)
				return true;
			else
				return false;
		}
		return false;
	}
	
	protected static void setZero(Field field, Class type, Object obj) 
		throws IllegalArgumentException, IllegalAccessException {
		
		if (type.equals(int.class)) {
			field.setInt(obj, 0);
		} else if (type.equals(boolean.class)) {
			field.setBoolean(obj, false);
		} else if (type.equals(byte.class)) {
			field.setByte(obj, (byte)0);
		} else if (type.equals(char.class)) {
			field.setChar(obj, (char)0);
		} else if (type.equals(double.class)) {
			field.setDouble(obj, 0);
		} else if (type.equals(float.class)) {
			field.setFloat(obj, 0);
		} else if (type.equals(long.class)) {
			field.setLong(obj, (long)0);
		} else if (type.equals(short.class)) {
			field.setShort(obj, (short)0);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#restore(java.lang.Object)
	 */
	public void restore(Object which) {
		// Each recorded field is written into which, so the caller must pass the object given to
		// getMutation; a failure on one field is ignored and the rest are still restored.
		Iterator i = fieldsHistory.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry)i.next();
			Field field = (Field)entry.getKey();
			try {
				OperatorsUtils.setPrimitive(field, field.getType(), which, entry.getValue());
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
	}

	/* (non-Javadoc)
	 * @see pl.prirolio.put.qjunit.response.providers.operators.ObjectMutationOperator#getName()
	 */
	public String getName() {
		return "ZAPF";
	}

}
