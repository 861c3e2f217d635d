/*
 * Each public getter first calls getSqlca, which returns the SQLCA object only when the exception
 * implements the driver's diagnosable interface, then reflectively invokes one no-argument
 * accessor on it; any failure along that path yields null rather than an exception.
 */
import java.lang.reflect.Method;
import java.sql.SQLException;

/**
 * Extracts IBM Db2 native error details from an {@link SQLException} without a
 * compile-time dependency on the Db2 JCC driver.
 *
 * <p>The SQLCA is reached through the {@code com.ibm.db2.jcc.DB2Diagnosable}
 * interface via {@code getSqlca()}; its {@code getMessage()},
 * {@code getSqlErrmcTokens()} and {@code getSqlErrmc()} carry the message and
 * the parameter tokens.
 *
 * <p>Everything is done reflectively so the class still compiles and returns
 * null when the driver is absent or the exception is not a Db2 one.
 */
public class DB2SQLCA
{
  private Object getSqlca( final SQLException e )
  {
    try
    {
      // The class is looked up on every call; when the driver is not on the classpath this throws
      // ClassNotFoundException, which the catch below turns into null.
      final Class<?> diagClass = Class.forName( "com.ibm.db2.jcc.DB2Diagnosable" );
      if( diagClass.isInstance( e ) )
      {
        // Invoked on the exception itself, so the result is the driver's SQLCA object.
        final Method m = diagClass.getMethod( "getSqlca" );
        return m.invoke( e );
      }
    }
    catch( Exception ignore )
    {
      // driver classes absent, or the reflective call failed
    }
    return null;
  }



  public String GetErroMsg( final SQLException e )
  {
    final Object sqlca = getSqlca( e );
    if( sqlca == null )
      return null;
    try
    {
      final Method m = sqlca.getClass().getMethod( "getMessage" );
      return (String)m.invoke( sqlca );
    }
    catch( Exception ignore )
    {
      return null;
    }
  }



  public String[] GetErrorTokens( final SQLException e )
  {
    final Object sqlca = getSqlca( e );
    if( sqlca == null )
      return null;
    try
    {
      final Method m = sqlca.getClass().getMethod( "getSqlErrmcTokens" );
      // If the accessor returns something other than a String array, the cast throws
      // ClassCastException, which the catch also turns into null.
      return (String[])m.invoke( sqlca );
    }
    catch( Exception ignore )
    {
      return null;
    }
  }


  public String GetErrormc( final SQLException e )
  {
    final Object sqlca = getSqlca( e );
    if( sqlca == null )
      return null;
    try
    {
      final Method m = sqlca.getClass().getMethod( "getSqlErrmc" );
      return (String)m.invoke( sqlca );
    }
    catch( Exception ignore )
    {
      return null;
    }
  }
}
