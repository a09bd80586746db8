// Stand-in for a shrunk string helper: the string followed by the number.
package d;

public final class f_2 {
    public static String a(String text, int number) {
        return text + number;
    }
}
