// Stand-in for the host app's library: what an engine's translate hands back to the host.
package com.fenrorex.universal.entity.translate;

public class TransResult {

    private final String srcLanguage;
    private final String dstLanguage;
    private final int state;
    private final Result[] results;

    // session and message are not kept: nothing here reads them.
    public TransResult(int session, String srcLanguage, String dstLanguage, int state, String message, Result[] results) {
        this.srcLanguage = srcLanguage;
        this.dstLanguage = dstLanguage;
        this.state = state;
        this.results = results;
    }

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public String getDstLanguage() {
        return dstLanguage;
    }

    public int getState() {
        return state;
    }

    public Result[] getResults() {
        return results;
    }
}
