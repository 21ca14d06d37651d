/*
 * Checks XinyiTranslate against a shared MockWebServer only through its results: a joined
 * translation on success, and state 59001 with the source kept and no translation both for a
 * non-200 reply and for an unreadable body.
 */
package com.fenrorex.xinyi.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenrorex.universal.entity.translate.TransResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class XinyiTranslateTest {

    private static final MockWebServer server = new MockWebServer();

    // XinyiConstant is read once per JVM, so the setting is made before any XinyiTranslate.
    @BeforeClass
    public static void startServer() throws IOException {
        server.start();
        System.setProperty("xinyi.base.url", server.url("/mt-api/v1/").toString());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    private static TransResult translate(String text) {
        // Always zh to en, as ids 0 and 1, with session 3.
        return new XinyiTranslate(RuntimeEnvironment.getApplication()).translate(3, text, 0, 1);
    }

    @Test
    public void returnsTranslationOnceTheCallbackHasRun() {
        // These sentences carry no src_text, so the source in the result must come from the text
        // passed in, not from the reply.
        server.enqueue(new MockResponse().setBody("{\"retcode\":0,\"translation\":[{\"translationId\":\"1\","
                + "\"translated\":[{\"text\":\"Hello. \"},{\"text\":\"Fine.\"}]}]}"));

        TransResult result = translate("你好。很好。");

        assertEquals(0, result.getState());
        assertEquals("你好。很好。", result.getResults()[0].getSrc());
        assertEquals("Hello. Fine.", result.getResults()[0].getDst());
    }

    @Test
    public void failedRequestsGive59001WithSource() {
        // Both replies are queued up front and served in order, so the loop's first call gets the
        // 500 and its second the unparsable body.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));

        for (String failure : new String[] {"non-200", "unreadable body"}) {
            TransResult result = translate("你好。");
            // The case label is the assertion message, so a failure shows which reply broke.
            assertEquals(failure, 59001, result.getState());
            assertEquals(failure, "你好。", result.getResults()[0].getSrc());
            assertNull(failure, result.getResults()[0].getDst());
        }
    }
}
