package pl.prirolio.put.qjunit.runtime.interceptor;

/**
 * 
 * ResponseProvider enables the qjunit learning and mocking.
 *
 */
public interface ResponseProvider {

    /**
     * response type identifier: <code>boolean</code>.
     */
    public static final int TYPE_BOOLEAN = 0;

    /**
     * response type identifier: <code>char</code>.
     */
    public static final int TYPE_CHAR = 1;

    /**
     * response type identifier: <code>byte</code>. 
     */
    public static final int TYPE_BYTE = 2;

    /**
     * response type identifier: <code>int</code>.
     */
    public static final int TYPE_INT = 3;

    /**
     * response type identifier: <code>long</code>.
     */
    public static final int TYPE_LONG = 4;

    /**
     * response type identifier: <code>short</code>.
     */
    public static final int TYPE_SHORT = 5;

    /**
     * response type identifier: <code>double</code>.
     */
    public static final int TYPE_DOUBLE = 6;

    /**
     * response type identifier: <code>float</code>.
     */
    public static final int TYPE_FLOAT = 7;

    /**
     * response type identifier: <code>Object</code>.
     */
    public static final int TYPE_OBJECT = 8;

    /**
     * One of the TYPE_ constants above. It tells which getter and which add overload apply to this
     * provider.
     */
    int getType();

    Object[] getLearnedResponses();

    /**
     * Checks if there is next response to use in qjunit mocking mode.
     * 
     * @return <code>true</code> if there is next response to use
     * <code>false</code> otherwise.
     */
    boolean hasNextResponse();

    /**
     * Gets current response as <code>boolean</code> type.
     * 
     * @return current response as <code>boolean</code> type.
     */
    boolean getBoolean();

    /**
     * Gets current response as <code>char</code> type.
     * 
     * @return current response as <code>char</code> type.
     */
    char getChar();

    /**
     * Gets current response as <code>byte</code> type.
     * 
     * @return current response as <code>byte</code> type.
     */
    byte getByte();

    /**
     * Gets current response as <code>int</code> type.
     * 
     * @return current response as <code>int</code> type.
     */
    int getInt();

    /**
     * Gets current response as <code>long</code> type.
     * 
     * @return current response as <code>long</code> type.
     */
    long getLong();

    /**
     * Gets current response as <code>short</code> type.
     * 
     * @return current response as <code>short</code> type.
     */
    short getShort();

    /**
     * Gets current response as <code>double</code> type.
     * 
     * @return current response as <code>double</code> type.
     */
    double getDouble();

    /**
     * Gets current response as <code>float</code> type.
     * 
     * @return current response as <code>float</code> type.
     */
    float getFloat();

    /**
     * Gets current response as <code>Object</code> type.
     * 
     * @return current response as <code>Object</code> type.
     */
    Object getObject();

    /**
     * Moves to next response.
     */
    void next();

    /**
     * Called once per intercepted call while learning, with that call's real result. The
     * interceptor only uses the overload matching the type the provider was created for.
     */
    void add( boolean b );

    void add( char c );

    void add( byte b );

    void add( int i );

    void add( long l );

    void add( short s );

    void add( double d );

    void add( float f );

    void add( Object o );

    void dispose();
    
}
