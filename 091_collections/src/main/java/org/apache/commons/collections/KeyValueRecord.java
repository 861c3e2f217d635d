package org.apache.commons.collections;

/**
 * Immutable record of a key, its value and optionally the value it replaced. The fields are final,
 * so the hash and string caches below stay consistent with the fields.
 */
public final class KeyValueRecord
{
	// Cannot use null as a valid previous value, so
	// use this instead to represent an undefined.
	private static final Object NO_PREVIOUS_VALUE = new Object();
	
	private final Object key;
	private final Object value;
	private final Object previous;
	
	/**
	 * -1 means "not computed yet". If the XOR really is -1, it is recomputed on every call, which
	 * is slower but still correct.
	 */
	private int hash = -1;
	/**
	 * Built on first toString() and reused. Later changes inside key or value objects are not
	 * reflected.
	 */
	private String string = null;
	
	
	public KeyValueRecord(Object key, Object value)
	{
		this(key, value, NO_PREVIOUS_VALUE);
	}
	
	public KeyValueRecord(Object key, Object value, Object previousValue)
	{
		this.key = key;
		this.value = value;
		this.previous = previousValue;
	}
	

	// Equality follows the obvious guidelines; two records are equal when
	// their corresponding fields are respectively equal themselves. In
	// this regard, 'null' is treated as a valid value, being equal to
	// another 'null'. Any records that don't store a real previous value
	// will return the value from 'NO_PREVIOUS_VALUE', and will therefore
	// be considered equal.
	public final boolean equals(Object o)
	{
		if ( ! (o instanceof KeyValueRecord) )
		{
			return false;
		}
		KeyValueRecord e = (KeyValueRecord) o;

		return (key   == null ? e.getKey()   == null : key.equals(e.getKey()))
			&& (value == null ? e.getValue() == null : value.equals(e.getValue()))
			&& (previous == null ? e.getPreviousValue() == null : previous.equals(e.getPreviousValue()) );
	}
	
	public final Object getKey()
	{
		return key;
	}
	
	public final Object getPreviousValue()
	{
		return previous;
	}
	
	public final Object getValue()
	{
		return value;
	}
	
	public final int hashCode()
	{
		if (hash == -1)
		{
			// Equal records give equal hashes: each field contributes its own hashCode, and null
			// contributes 0. An absent previous value contributes the sentinel's identity hash,
			// the same for all records.
			hash = (key        == null ? 0 : key.hashCode()) 
				 ^ (value      == null ? 0 : value.hashCode())
				 ^ (previous == null ? 0 : previous.hashCode());
		}
		return hash;
	}
	
	public final boolean hasPreviousValue()
	{
		// Identity check against the sentinel, so a record built with a null previous value does
		// count as having one.
		return previous != NO_PREVIOUS_VALUE;
	}

	public String toString()
	{
		if (string == null)
		{
			StringBuffer sb = new StringBuffer().append(key).append('=').append(value);
			if (hasPreviousValue())
			{
				sb.append(' ').append('(').append(previous).append(')');
			}
			string = sb.toString();
		}
		return string;
	}

	
}
