package com.fenrorex.xinyi.translate.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseBody {

    /**
     * retcode : 0
     * translation : [{"translated":[{"src-tokenized":"Beijing is the capital of China , as well as the country 's political and cultural center .","src_text":"北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。","text":"Beijing is China 's capital of as well as the country of political and cultural center .","rank":0,"line_num":0,"score":0.46368956565856934,"unk_src_text":"北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。","ret_code":-3},{"src-tokenized":"This is iFLYTEK is a domestic speech recognition neural machine translation service provider .","src_text":"这里 是 科大 讯飞 是 国内 语音识别 神经网络 机器 翻译 的 服务 提供商 。","text":"This iFLYTEK is domestic speech recognition is nerve network machine translation service provider .","rank":0,"line_num":0,"score":0.43496623635292053,"unk_src_text":"这里 是 科大 讯飞 是 国内 语音识别 神经网络 机器 翻译 的 服务 提供商 。","ret_code":-3}],"translationId":"1545730622587"}]
     */

    private int retcode;
    /**
     * One entry per translated block. If it is null, translate keeps state 59001. If it is empty,
     * translate reports success with empty text.
     */
    private List<TranslationBean> translation;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public List<TranslationBean> getTranslation() {
        return translation;
    }

    public void setTranslation(List<TranslationBean> translation) {
        this.translation = translation;
    }

    /**
     * translationId arrives as a quoted string in the sample, so it is read as a String.
     */
    public static class TranslationBean {
        /**
         * translated : [{"src-tokenized":"Beijing is the capital of China , as well as the country 's political and cultural center .","src_text":"北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。","text":"Beijing is China 's capital of as well as the country of political and cultural center .","rank":0,"line_num":0,"score":0.46368956565856934,"unk_src_text":"北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。","ret_code":-3},{"src-tokenized":"This is iFLYTEK is a domestic speech recognition neural machine translation service provider .","src_text":"这里 是 科大 讯飞 是 国内 语音识别 神经网络 机器 翻译 的 服务 提供商 。","text":"This iFLYTEK is domestic speech recognition is nerve network machine translation service provider .","rank":0,"line_num":0,"score":0.43496623635292053,"unk_src_text":"这里 是 科大 讯飞 是 国内 语音识别 神经网络 机器 翻译 的 服务 提供商 。","ret_code":-3}]
         * translationId : 1545730622587
         */

        private String translationId;
        private List<TranslatedBean> translated;

        public String getTranslationId() {
            return translationId;
        }

        public void setTranslationId(String translationId) {
            this.translationId = translationId;
        }

        public List<TranslatedBean> getTranslated() {
            return translated;
        }

        public void setTranslated(List<TranslatedBean> translated) {
            this.translated = translated;
        }

        /**
         * One translated sentence. translate reads only text, appending each in list order. The
         * sample shows ret_code -3 alongside a filled text, so ret_code alone does not mark a
         * missing result.
         */
        public static class TranslatedBean {
            /**
             * src-tokenized : Beijing is the capital of China , as well as the country 's political and cultural center .
             * src_text : 北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。
             * text : Beijing is China 's capital of as well as the country of political and cultural center .
             * rank : 0
             * line_num : 0
             * score : 0.46368956565856934
             * unk_src_text : 北京 是 中国 的 首都 ， 同时 也 是 全国 的 政治 与 文化 中心 。
             * ret_code : -3
             */
            @SerializedName("src-tokenized")
            private String srctokenized;
            /**
             * src_text comes back tokenized, with spaces between words, as in the sample.
             */
            private String src_text;
            private String text;
            private int rank;
            private int line_num;
            /**
             * Fractional in the sample (0.46…), so it is held as a double.
             */
            private double score;
            private String unk_src_text;
            private int ret_code;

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

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getSrctokenized() {
                return srctokenized;
            }

            public void setSrctokenized(String srctokenized) {
                this.srctokenized = srctokenized;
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

            public String getUnk_src_text() {
                return unk_src_text;
            }

            public void setUnk_src_text(String unk_src_text) {
                this.unk_src_text = unk_src_text;
            }
        }
    }

}
