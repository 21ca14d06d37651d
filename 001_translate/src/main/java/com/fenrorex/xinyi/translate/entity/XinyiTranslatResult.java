/*
 * A plain data holder for one translated segment, with getters and setters for each field and no
 * other logic.
 */
package com.fenrorex.xinyi.translate.entity;

public class XinyiTranslatResult {

    /**
     * Line index, rank and return code are ints; tokenized source, source text and translated text
     * are strings, each readable and writable through its own accessor.
     */
    private int line_num;
    private int rank;
    private int ret_code;
    private int score;
    private String src_tokenized;
    private String src_text;
    private String text;

    public int getLine_num() {
        return line_num;
    }

    public void setLine_num(int line_num) {
        this.line_num = line_num;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSrc_tokenized() {
        return src_tokenized;
    }

    public void setSrc_tokenized(String src_tokenized) {
        this.src_tokenized = src_tokenized;
    }

    public String getSrc_text() {
        return src_text;
    }

    public void setSrc_text(String src_text) {
        this.src_text = src_text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
