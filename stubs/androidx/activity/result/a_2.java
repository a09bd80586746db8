// Stand-in for a shrunk string helper: a StringBuilder holding the string.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
