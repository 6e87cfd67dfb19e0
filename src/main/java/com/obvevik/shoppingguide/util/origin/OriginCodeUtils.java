package com.obvevik.shoppingguide.util.origin;

public class OriginCodeUtils {

    /**
     * The code the backend knows a goods source by: taobao 1, tmall 2, jd 3, pdd 4; 0 otherwise.
     */
    public static int getOriginCode(String origin) {
        if (origin == null) {
            return 0;
        }
        switch (origin) {
            case "taobao":
                return 1;
            case "tmall":
                return 2;
            case "jd":
                return 3;
            case "pdd":
                return 4;
            default:
                return 0;
        }
    }
}
