import java.io.File;
import java.util.Properties;

/** The connections of older versions, kept in connprop.pro in the Sui home folder. */
public class ConnProp {
	private final Properties prop = new Properties();

	public void LoadConnProp() {
		String path = Sui.GetSuiHome() + "connprop.pro";
		if (new File(path).exists()) PropStore.loadWithBackup(prop, path, "Cannot read connprop.pro");
	}

	/** @return the value, or null when the old store has none */
	public String GetConnProp(String key) {
		return prop.getProperty(key);
	}

	public void PutConnProp(String key, String value) {
		prop.setProperty(key, value);
	}

	public void RemConnProp(String key) {
		prop.remove(key);
	}

	public void StoreProp() {
		PropStore.storeAtomically(prop, Sui.GetSuiHome() + "connprop.pro", "Sui connections", "Cannot save connprop.pro");
	}
}
