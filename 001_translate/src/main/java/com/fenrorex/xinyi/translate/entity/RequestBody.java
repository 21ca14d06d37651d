package com.fenrorex.xinyi.translate.entity;

/**
 * Body of a translate request, written by Gson as {"text":"…","merge":false}.
 */
public class RequestBody {

    private String text;
    private boolean merge;

    public void setText(String text) {
        this.text = text;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }
}
