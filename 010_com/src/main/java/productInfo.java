/*
 * Supplies a resource bundle of fifteen key/value rows, where each key and each value is the
 * result of TextMessage.decode.
 */
import java.util.ListResourceBundle;


/**
 * Callers read entries with getString or getObject, and ListResourceBundle answers them from a map
 * it builds from getContents.
 */
public class productInfo extends ListResourceBundle {
	// Keys and values are stored encoded and decoded when the bundle is loaded.
	protected Object[][] getContents() {
		// Each row is key then value, and the decoded results must be non-null.
		return new Object[][] { 
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")},
		{TextMessage.decode(""), TextMessage.decode("")}
		};
	}
}
