package CalreVio;

// ConfigKeyConstants class to hold the configuration property keys, decrypted at class load
public class ConfigKeyConstants {
    public static final String ApplicationSupportPath = StringDecryptor.decrypt("");
    public static final String AppIcon = StringDecryptor.decrypt("");
    public static final String userName = "";
    public static final String popupImage = StringDecryptor.decrypt("");
    
}
