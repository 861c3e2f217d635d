package CalreVio;

public class ConfigKeyConstants {

    public static final String ApplicationSupportPath = StringDecoder.decode("");

    public static final String AppIcon = StringDecoder.decode("");

    public static final String userName = "";

    public static final String popupImage = StringDecoder.decode("");

}
