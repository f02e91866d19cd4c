package d.a;

/** Stand-in for an obfuscated debug logger: writes to android.util.Log. */
public final class a_2 {
   public static void b(String message) { android.util.Log.d("Reader", message); }
}
