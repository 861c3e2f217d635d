/*
 * Gives no-op defaults for a response provider: each add overload discards its argument, dispose
 * does nothing, and each getter returns false, zero, '\0' or null, so subclasses override only the
 * value kinds they actually serve; getName from DecoratedResponseProvider stays abstract.
 */
package pl.prirolio.put.qjunit.response;

public abstract class ResponseAdapter implements DecoratedResponseProvider {
	public void dispose() {
		
	}	

	public void add(boolean origResponse) {
		
	}

	public void add(char origResponse) {
		
	}

	public void add(byte origResponse) {
		
	}

	public void add(int origResponse) {
		
	}

	public void add(long origResponse) {
		
	}

	public void add(short origResponse) {
		
	}

	public void add(double origResponse) {
		
	}

	public void add(float origResponse) {
	
	}

	public void add(Object origResponse) {
	
	}
	
	
	public boolean getBoolean() {
		return false;
	}

	public byte getByte() {
		return 0;
	}

	public char getChar() {
		return '\0';
	}

	public double getDouble() {
		return 0;
	}

	public float getFloat() {
		return 0;
	}

	public int getInt() {
		return 0;
	}

	public long getLong() {
		return 0;
	}

	public Object getObject() {
		return null;
	}

	public short getShort() {
		return 0;
	}
}
