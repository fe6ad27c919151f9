/*
 * Sends two signed calls through APIClient to the test server, a POI list request and an SMS code
 * request, and checks that both reach onRespSuccess. Each call reports to a
 * HunterRequestTest.Outcome, which the test awaits before asserting. The server only answers
 * success when the sign matches.
 */
package cn.raldadex.apps.citymanager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.raldadex.apps.citymanager.Screens;
import cn.raldadex.apps.citymanager.bean.request.ClueReqBean;
import cn.raldadex.apps.citymanager.bean.response.POIRespBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HunterServer;

/** CommonUtil.getSign: the server checks the sign of every signed call, in the query or in the JSON body. */
@RunWith(RobolectricTestRunner.class)
public class APIClientSignTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, so every call below has a server to reach.
        Screens.server();
    }

    @Test
    public void theServerAcceptsWhatTheAppSignsInTheQueryAndInTheBody() {
        ClueReqBean map = new ClueReqBean();
        // Wrapped in a new ArrayList so the bean holds a mutable list of the three clue types.
        map.setClueTypes(new ArrayList<>(Arrays.asList("RestaurantClue", "HouseCollectionClue", "ImageCollectionClue")));
        map.setLatitude("0");
        map.setLongitude("0");
        map.setRange("0");
        map.setGmaps("0");
        map.setQueryId("q1");
        map.setOnlyMine("0");
        map.setNeedGird("0");
        HunterRequestTest.Outcome<POIRespBean> pois = new HunterRequestTest.Outcome<>();
        APIClient.sendGetPOIListReq(map, 4, pois);
        assertEquals("success", pois.await().how);

        HunterRequestTest.Outcome<ResponseBaseBean> sms = new HunterRequestTest.Outcome<>();
        APIClient.sendSMSCodeReq("13900000077", "0086", "register", sms);
        assertEquals("success", sms.await().how);
        // A recorded code for this phone shows the server acted on the request, beyond just
        // answering it.
        assertNotNull(HunterServer.lastSmsCode("13900000077"));
    }
}
