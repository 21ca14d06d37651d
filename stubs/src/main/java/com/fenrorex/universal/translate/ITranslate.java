// Stand-in for the host app's library: the engine interface that the host calls.
package com.fenrorex.universal.translate;

import com.fenrorex.universal.entity.translate.TransResult;

public interface ITranslate {

    void onDestroy();

    void retryCount(int count);

    TransResult translate(int session, String text, int srcLang, int dstLang);
}
