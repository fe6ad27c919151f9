/*
 * Checks how HunterRequest maps the server's answers onto the three listener callbacks, and what
 * headers, body and parsed JSON CustomStringRequest produces. The first test goes over the network
 * to the test server. The second builds requests directly and calls getHeaders, getBody and
 * parseNetworkResponse without sending anything. Outcome is shared with other tests so that each
 * one can block until its callback has run.
 */
package cn.raldadex.apps.citymanager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.NewUserInfoResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.Utils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HunterRequestTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** Remembers which of the three callbacks the request layer called, and with what. */
    public static class Outcome<T extends ResponseBaseBean> implements HunterRespListener<T> {
        /**
         * Stays null until a callback runs; await polls it. The fields are public so tests can
         * read what the callback wrote.
         */
        public String how;
        public T bean;
        public VolleyError error;

        public void onRespSuccess(T respBean) {
            how = "success";
            bean = respBean;
        }

        public void onRespFail(T respBean) {
            how = "fail";
            bean = respBean;
        }

        public void onVolleyError(VolleyError e) {
            how = "error";
            error = e;
        }

        /**
         * Waits through Screens.waitUntil until any of the three callbacks has set how, then
         * returns itself so a call and its assertion fit on one line.
         */
        public Outcome<T> await() {
            Screens.waitUntil("an answer", () -> how != null);
            return this;
        }
    }

    @Test
    public void onlyCodeZeroSucceedsElseTheServersMsgOrTheNetworkError() {
        Outcome<NewUserInfoResponseBean> right = new Outcome<>();
        // The right password for this phone makes the server answer code "0", which is the only
        // code that reaches onRespSuccess.
        APIClient.sendLoginReq("13800138000", "0086", "hunter123", right);
        assertEquals("success", right.await().how);
        assertEquals("0", right.bean.getCode());

        Outcome<NewUserInfoResponseBean> wrong = new Outcome<>();
        APIClient.sendLoginReq("13800138000", "0086", "not-it", wrong);
        assertEquals("fail", wrong.await().how);
        assertEquals("Wrong password", wrong.bean.getMsg());

        Outcome<ResponseBaseBean> missing = new Outcome<>();
        // Method 0 is a GET in Volley. An unknown path gets a 404, which arrives through
        // onVolleyError rather than onRespFail.
        new HunterRequest<ResponseBaseBean>().addRequest(0, APIContext.getBaseUrl() + "hunter/nowhere", false, "",
                ResponseBaseBean.class, (Object) null, missing);
        assertEquals("error", missing.await().how);
        assertEquals(404, missing.error.networkResponse.statusCode);
    }

    @Test
    public void headersCarryTheLocaleAndTheETagOnlyWhenCachingAndTheAnswerCarriesItsETag() throws Exception {
        // Common.locale is static and shared by every request, so it is set for these header
        // checks and set back to "en" afterwards.
        Common.locale = "zh-CN";
        Map<String, String> cached = new CustomStringRequest(0, "http://h/", true, "W/\"x\"", null, null).getHeaders();
        assertEquals("zh-CN", cached.get("Locale"));
        assertEquals("W/\"x\"", cached.get("If-None-Match"));
        // If-None-Match is sent only when the caching flag is true and the ETag is non-empty: the
        // false flag here and the empty tag below both leave it out.
        assertFalse(new CustomStringRequest(0, "http://h/", false, "W/\"x\"", null, null).getHeaders().containsKey("If-None-Match"));
        assertFalse(new CustomStringRequest(0, "http://h/", true, "", null, null).getHeaders().containsKey("If-None-Match"));
        Common.locale = "en";

        // Method 1 is a POST, and its parameter map becomes a JSON body, so {a=b} is sent as
        // {"a":"b"}; a GET without parameters has a null body.
        CustomStringRequest post = new CustomStringRequest(1, "http://h/", false, "", Collections.singletonMap("a", "b"), null, null);
        assertEquals("{\"a\":\"b\"}", new String(post.getBody(), "utf-8"));
        assertNull(new CustomStringRequest(0, "http://h/", false, "", null, null).getBody());

        // The response's ETag header W/"abc" reaches the bean as abc, without the weak prefix or
        // the quotes, and a null msg in the JSON is read back as "".
        String json = post.parseNetworkResponse(new NetworkResponse(200, "{\"code\":\"0\",\"msg\":null}".getBytes("utf-8"),
                Collections.singletonMap("ETag", "W/\"abc\""), false)).result;
        ResponseBaseBean bean = Utils.getGson().fromJson(json, ResponseBaseBean.class);
        assertEquals("abc", bean.getETag());
        assertEquals("", bean.getMsg());
    }
}
