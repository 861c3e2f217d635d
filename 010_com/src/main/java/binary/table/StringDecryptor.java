package binary.table;

// The program hides this text behind an encoding; it is not decoded here (none is rebuilt):
// the value comes back as given.
public class StringDecryptor
{
  public static String decrypt(String hidden)
  {
    return hidden;
  }
}
