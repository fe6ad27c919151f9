/*
 * Checks that the static data, the cities and the country codes load into MyApplication's static
 * fields, each with an ETag. It also checks that the country codes are cached in ACache under
 * "staticCountryCode.json" and that a later load answered with 304 keeps the same objects in
 * place. The last part calls APIClient directly to show how a 304 reaches callers: the static
 * data's success listener gets null, while the cities listener gets a failure whose bean carries
 * code "304".
 */
package cn.raldadex.apps.citymanager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.NewCountryCodeBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.HunterRequestTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaticInfoUtilTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** HomePageActivity.onResume loads these each time: the second time they are asked with their ETag and a 304 keeps them. */
    @Test
    public void staticDataCitiesAndCountryCodesAreCachedWithTheirETagAndA304KeepsThem() throws Exception {
        // Clears the fields so that the wait below sees fresh loads, not results left over from
        // earlier.
        MyApplication.staticBean = null;
        MyApplication.cityBean = null;
        MyApplication.countryCodeBean = null;
        loadAll();
        Screens.waitUntil("the static data", () -> MyApplication.staticBean != null
                && MyApplication.cityBean != null && MyApplication.countryCodeBean != null);
        StaticBean staticBean = MyApplication.staticBean;
        CityBean cityBean = MyApplication.cityBean;
        NewCountryCodeBean countryCodeBean = MyApplication.countryCodeBean;
        assertFalse(staticBean.getETag().isEmpty());
        assertFalse(cityBean.getETag().isEmpty());
        // The cached country codes carry the same ETag as the ones in memory.
        assertEquals(countryCodeBean.getETag(),
                ((NewCountryCodeBean) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("staticCountryCode.json")).getETag());

        Thread.sleep(1100); // a later second: new signed URLs, as on a later resume
        AtomicInteger answered = new AtomicInteger();
        // Counts finished requests to the three endpoints; the pattern requires a query string, as
        // on the signed URLs.
        MyApplication.requestQueue.addRequestFinishedListener(request -> {
            if (request.getUrl().matches(".*/hunter/(static_info|static_cities|country_codes)\\?.*")) {
                answered.incrementAndGet();
            }
        });
        loadAll();
        // Three answers mean every load has come back, whatever its status.
        Screens.waitUntil("the three answers", () -> answered.get() == 3);
        // The same instances are still in place, so the 304 replaced nothing.
        assertSame(staticBean, MyApplication.staticBean);
        assertSame(cityBean, MyApplication.cityBean);
        assertSame(countryCodeBean, MyApplication.countryCodeBean);

        Thread.sleep(1100); // the same 304s, seen by the callers: an answer with nothing new, not a network error
        String[] staticAnswer = new String[1];
        APIClient.sendStaticDataReq(s -> staticAnswer[0] = "answer:" + s, e -> staticAnswer[0] = "error");
        HunterRequestTest.Outcome<CityBean> cities = new HunterRequestTest.Outcome<>();
        APIClient.sendGetCityReq(cities);
        // A 304 reaches the cities listener as a "fail" outcome, with "304" as the bean's code.
        assertEquals("fail", cities.await().how);
        assertEquals("304", cities.bean.getCode());
        Screens.waitUntil("the static data's answer", () -> staticAnswer[0] != null);
        // The static data listener is called as a success with null instead of reporting an error.
        assertEquals("answer:null", staticAnswer[0]);
    }

    /**
     * Starts all three loads without waiting, and each one finishes asynchronously.
     */
    private static void loadAll() {
        StaticInfoUtil.loadStaticData();
        StaticInfoUtil.loadCities();
        StaticInfoUtil.loadCountryCode();
    }
}
