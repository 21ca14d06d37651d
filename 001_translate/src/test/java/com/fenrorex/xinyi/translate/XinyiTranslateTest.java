/*
 * Runs XinyiTranslate under Robolectric against a local MockWebServer: each test queues a canned
 * reply, calls translate, then checks the result and the request the engine sent. The engine finds
 * the server through the xinyi.base.url system property, which is set once before any test. All
 * tests share one server, so each request a test causes must be taken in that test, or the next
 * test's takeRequest would get it.
 */
package com.fenrorex.xinyi.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenrorex.universal.entity.translate.Result;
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
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class XinyiTranslateTest {

    /**
     * Static, so the server exists before the class-level setup sets the property from its URL.
     */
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

    private static TransResult translate(String text, int srcLang, int dstLang) {
        return new XinyiTranslate(RuntimeEnvironment.getApplication()).translate(3, text, srcLang, dstLang);
    }

    @Test
    public void translatesAndJoinsSentencesInOrder() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"retcode\":0,\"translation\":[{\"translationId\":\"1\","
                + "\"translated\":[{\"src_text\":\"你好。\",\"text\":\"Hello. \"},{\"src_text\":\"很好。\",\"text\":\"Fine.\"}]}]}"));

        TransResult result = translate("你好。很好。", 0, 1);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // Ids 0 and 1 must come out as zh and en, joined as the zh-en segment after the base URL's
        // /mt-api/v1/.
        assertEquals("/mt-api/v1/common/zh-en/translate", request.getPath());
        assertEquals(XinyiConstant.APIKEY, request.getHeader("apikey"));
        // The whole text goes out in one request with merge false, and the reply below splits it
        // into two sentences that the engine has to join.
        assertEquals("{\"text\":\"你好。很好。\",\"merge\":false}", request.getBody().readUtf8());
        assertEquals(0, result.getState());
        assertEquals("zh", result.getSrcLanguage());
        assertEquals("en", result.getDstLanguage());
        assertEquals("你好。很好。", result.getResults()[0].getSrc());
        // The result is the sentences' text fields joined as given: "Hello. " + "Fine." gives
        // "Hello. Fine.", so the engine adds no separator of its own.
        assertEquals("Hello. Fine.", result.getResults()[0].getDst());
    }

    @Test
    public void unmappedLanguageGives58001WithoutRequest() {
        // Counted first, so the last check proves that an id with no mapping sends no HTTP
        // request.
        int requests = server.getRequestCount();

        TransResult result = translate("你好。", 0, 99);

        // Even the source language, which has a mapping, comes back null, and results is null
        // rather than an empty array.
        assertEquals(58001, result.getState());
        assertNull(result.getSrcLanguage());
        assertNull(result.getResults());
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void failedRequestsGive59001() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        TransResult refused = translate("你好。", 0, 1);
        // Takes this call's request so the next call's request is the next one recorded.
        server.takeRequest();

        assertEquals(59001, refused.getState());
        Result srcOnly = refused.getResults()[0];
        assertEquals("你好。", srcOnly.getSrc());
        // A refused request still yields one Result that keeps the source text and has no
        // translation.
        assertNull(srcOnly.getDst());

        server.enqueue(new MockResponse().setBody("not json"));
        TransResult unreadable = translate("你好。", 0, 1);
        server.takeRequest();

        assertEquals(59001, unreadable.getState());
        assertEquals(1, unreadable.getResults().length);
        // An unreadable 200 body gives a one-slot array whose slot is null, unlike the 401 case,
        // so callers must check each element.
        assertNull(unreadable.getResults()[0]);
    }
}
