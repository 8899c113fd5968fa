// Stand-in for TimeSelector's Utils.TextUtil: the empty-string test.
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
