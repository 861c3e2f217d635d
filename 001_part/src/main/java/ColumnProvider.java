/*
 * Builds an autocomplete provider holding the column names of one table, read through JDBC
 * metadata on a new connection made from the current Sui URL, user and password. On DB2 the schema
 * and table names are uppercased first, and commas are stripped from both, before getColumns runs
 * with the effective catalog and a "%" column pattern. On an SQLException the provider stays null.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.fife.ui.autocomplete.BasicCompletion;
import org.fife.ui.autocomplete.DefaultCompletionProvider;

class ColumnProvider 
{
	private DefaultCompletionProvider provider;
	ColumnProvider(String Schema,String Table) throws java.lang.UnsupportedClassVersionError
	{
		ConnDB cDB = null;
		ResultSet result = null;
		try
		{	        
		  	cDB = new ConnDB(Sui.Geturl(),Sui.GetUid(),Sui.GetPw());
		  	Connection conn = cDB.getConn();
		  	DatabaseMetaData DBmeta = conn.getMetaData();
			if(DBmeta.getDatabaseProductName().toUpperCase().contains("DB2"))
			{
				Schema = Schema.toUpperCase();
				Table = Table.toUpperCase();
			}
			//Remove , 
			Schema =Schema.replace(",", "");
			Table = Table.replace(",", "");
		  	
		  	result = DBmeta.getColumns(Sui.GetEffectiveCatalog(),Schema,Table,"%");
		  	provider = new DefaultCompletionProvider();
		  	while(result.next())
		  	{
		  		// Column 4 is COLUMN_NAME
		  		provider.addCompletion(new BasicCompletion(provider, result.getString(4)));
		  	}
			conn.commit();
			result.close();
			cDB.closeConn();
	    }	
	  	catch (SQLException e) 
	  	{
	  		System.out.println("sf");
			e.printStackTrace();
			try
			{
				if(result != null) result.close();
			}
			catch (SQLException e2) {}
			try
			{
				if(cDB != null) cDB.closeConn();
			}
			catch (Exception e3) {}
		}
	}
	DefaultCompletionProvider GetProvider()
  	{
  		return provider;
  	}
}
