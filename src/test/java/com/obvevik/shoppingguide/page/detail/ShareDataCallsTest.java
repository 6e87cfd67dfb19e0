/*
 * Checks the share repositories against the stub backend, which is started before each test.
 * Saving a poster must raise every share counter by one and put the new goods in today's history.
 * History queries must filter by status code and date and return ten records a page. The settings
 * call must return URL-encoded HTML. Each repository observable goes through TestSupport.first,
 * and its BaseResult is read with getData.
 */
package com.obvevik.shoppingguide.page.detail;

import android.content.Context;
import android.os.Looper;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.detail.repository.SharePicSaveRepository;
import com.obvevik.shoppingguide.page.detail.repository.ShareRecordRepository;
import com.obvevik.shoppingguide.page.detail.repository.ShareSettingsRepository;
import com.obvevik.shoppingguide.page.detail.util.StatusMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareDataCallsTest {
    /**
     * Application context that every repository call takes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShareRecordRepository records = new ShareRecordRepository();

    @Before
    public void startBackend() {
        BackendStub.start();
    }

    @Test
    public void aSavedPosterShowsInTheStatisticsAndTheHistory() {
        // The counters are read before the save so that the test compares differences rather than
        // whatever totals the stub already holds.
        ShareGoodsStatitasRespionse before = TestSupport.first(records.fetchShareStatistics(context)).getData();
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        // The subscriber only records the thread the result arrives on; the assertion below
        // requires that thread to be the main looper's thread.
        new SharePicSaveRepository().savePoster(context, "77", "goods-new", "a.png", "1", "1")
                .subscribe(result -> answeredOn.set(Thread.currentThread()));
        TestSupport.waitUntil(() -> answeredOn.get() != null);
        assertSame(Looper.getMainLooper().getThread(), answeredOn.get());

        ShareGoodsStatitasRespionse after = TestSupport.first(records.fetchShareStatistics(context)).getData();
        // One save adds exactly one to each of the share, goods and today counters.
        assertEquals(before.getShare_count() + 1, after.getShare_count());
        assertEquals(before.getGoods_count() + 1, after.getGoods_count());
        assertEquals(before.getToday_count() + 1, after.getToday_count());

        // The date filter takes the current day as yyyy-MM-dd, and the goods just saved must head
        // the first page of that day's HAS_PAID list.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ShareHistoryListResponse history = TestSupport.first(records.fetchShareHistory(context, "HAS_PAID", today, 1)).getData();
        assertEquals("goods-new", history.getList().get(0).getGoodsid());
    }

    @Test
    public void historyIsChosenByStatusAndDateTenAPage() {
        // Every status tab label must map to a non-empty code. Every record listed under that code
        // must carry that status, except under ALL, which accepts any status.
        for (String tab : records.getStatusTabs()) {
            String code = StatusMapper.toStatusCode(tab);
            assertTrue(tab, !code.isEmpty());
            for (ShareHistoryListResponse.ShareRecord record : history(code, "", 1).getList()) {
                assertTrue(code.equals("ALL") || code.equals(record.getStatus()));
            }
        }
        // With the month 2024-03 as the date, the stub reports two records under ALL and one with
        // status HAS_LOSE_EFFICACY.
        assertEquals(2, history("ALL", "2024-03", 1).getTotal());
        assertEquals(1, history("HAS_LOSE_EFFICACY", "2024-03", 1).getTotal());

        // Ten extra saves make sure ALL holds at least ten records, so page one must be full. Page
        // two must hold the total minus ten; for example, a total of 14 leaves 4 records on page
        // two.
        for (int i = 0; i < 10; i++) {
            TestSupport.first(new SharePicSaveRepository().savePoster(context, "1", "g" + i, "", "0", "0"));
        }
        ShareHistoryListResponse first = history("ALL", "", 1);
        assertEquals(10, first.getList().size());
        assertEquals(first.getTotal() - 10, history("ALL", "", 2).getList().size());
    }

    @Test
    public void settingsAnswerTheUrlEncodedFaq() throws Exception {
        BaseResult<String> result = TestSupport.first(new ShareSettingsRepository().fetchShareSettings(context));
        // The data is URL-encoded HTML, and decoding it as UTF-8 must give text that starts with
        // an h3 tag.
        assertTrue(URLDecoder.decode(result.getData(), "utf-8").startsWith("<h3>"));
    }

    /**
     * Fetches one history page for a status code, a date filter (a day, a month or empty) and a
     * page number, where 1 is the first page, and returns the response's data.
     */
    private ShareHistoryListResponse history(String status, String date, int page) {
        return TestSupport.first(records.fetchShareHistory(context, status, date, page)).getData();
    }
}
