package com.obvevik.shoppingguide.util.html;

public class HtmlUtils {

    /**
     * Wraps an html fragment into a page that fits the screen width, pictures included.
     */
    public static String formatHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{margin:12px;word-wrap:break-word}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
