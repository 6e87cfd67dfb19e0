package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * An empty or unreadable number counts as 0.
     */
    public static double toDouble(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Drops the trailing zeros of a price: "19.90" gives "19.9", "20.00" gives "20". Text that is
     * not a number is returned as it is.
     */
    public static String formatPrice(String price) {
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return price;
        }
    }
}
