/*
 * Null-tolerant unboxing helpers: a null Integer gives 0 and a null Boolean gives false.
 */
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int)boxed;
    }
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean)boxed;
    }
}
