/*
 * Runs the share poster page against a local backend stub and checks what it shows, stores and
 * saves. Each test opens the activity with a goods bean parsed from JSON, waits for the QR code,
 * and reads the shown texts, the poster fragment in use and the share record the backend stored.
 * The tests cover choosing pictures, where the number chosen decides the poster layout, the limit
 * of five pictures and showing or hiding the coupon. They also cover saving the poster into the
 * external image folder and the unreachable-backend cases: the error QR, retrying by tapping it,
 * and saving without a QR.
 */
package com.obvevik.shoppingguide.page.detail;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.google.gson.Gson;
import com.obvevik.shoppingguide.TestSupport;
import com.obvevik.shoppingguide.backend.BackendStub;
import com.obvevik.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obvevik.shoppingguide.page.detail.fragment.*;
import com.obvevik.shoppingguide.page.detail.repository.ShareRecordRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterMakeActivityTest {
    /**
     * Base URL of the backend stub, set before each test; all picture URLs are built under it.
     */
    private String base;
    /**
     * Folder on external storage where saved posters are expected to appear; saved() counts the
     * files in it.
     */
    private final File images = new File(Environment.getExternalStorageDirectory(), "image");

    @Before
    public void startBackend() {
        base = BackendStub.start();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Builds the bean JSON with pictures img/p1.png up to img/pN.png, the coupon value quan and
     * the is_tmall flag, then starts the activity through createIntent and brings it all the way
     * to resumed.
     */
    private GoodsSharePosterMakeActivity open(int pics, String quan, int tmall) {
        StringBuilder list = new StringBuilder();
        // Every entry starts with a comma and substring(1) removes the first one, so pics must be
        // at least 1: on an empty builder substring(1) throws.
        for (int i = 1; i <= pics; i++) list.append(",'").append(base).append("img/p").append(i).append(".png'");
        GoodsShareBean bean = new Gson().fromJson("{id:'5009',goods_id:'2001',title:'Tea set',price:'19.9',original_price:'29.90',quan_price:'"
                + quan + "',goods_price_text:'券后',goods_price_type:'到手',is_tmall:" + tmall + ",goods_end_time:1735000000,origin:'tmall',pic_list:["
                + list.substring(1) + "]}", GoodsShareBean.class);
        return Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    private static String text(GoodsSharePosterMakeActivity a, int id) {
        return ((TextView) a.layoutGoodsContent.findViewById(id)).getText().toString();
    }

    /**
     * Expected expiry text for the bean's goods_end_time. That value is in seconds, so the
     * milliseconds here are it times 1000, and month and day are read in the default time zone.
     */
    private static String endDate() {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(1735000000000L);
        return (end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DAY_OF_MONTH) + "日前有效";
    }

    private static ImageView qr(GoodsSharePosterMakeActivity a) {
        return a.layoutGoodsContent.findViewById(R.id.img_qr_share);
    }

    /**
     * Waits until the QR view holds a bitmap that was not created from the error QR drawable.
     */
    private static void waitForQr(GoodsSharePosterMakeActivity a) {
        TestSupport.waitUntil(() -> qr(a) != null && qr(a).getDrawable() instanceof BitmapDrawable
                && shadowOf(qr(a).getDrawable()).getCreatedFromResId() != R.drawable.view_error_qr);
    }

    /**
     * Scrolls the picture list so the holder exists, clicks it, and waits for a new QR. It then
     * returns the fragment now in the content area, which reflects the new choice.
     */
    private static Fragment tap(GoodsSharePosterMakeActivity a, int position) {
        a.rvGoodsPics.scrollToPosition(position);
        TestSupport.waitUntil(() -> a.rvGoodsPics.findViewHolderForAdapterPosition(position) != null);
        a.rvGoodsPics.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitForQr(a);
        return a.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content);
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Number of files in the image folder; listFiles returns null while the folder does not exist,
     * and that counts as 0.
     */
    private int saved() {
        File[] files = images.listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void makesAPosterFromTheChosenPicturesAndSavesIt() {
        GoodsSharePosterMakeActivity a = open(3, "10", 1);
        assertEquals("1/3", a.tvIndicator.getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.layout_goods_content) instanceof PosterOneFragment);
        waitForQr(a);
        TestSupport.waitUntil(() -> ((ImageView) a.layoutGoodsContent.findViewById(R.id.poster_pic_1)).getDrawable() != null);
        assertEquals("Tea set", text(a, R.id.tv_goods_name));
        assertEquals(View.VISIBLE, a.layoutGoodsContent.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("10元券", text(a, R.id.tv_coupon));
        assertEquals("券后¥", text(a, R.id.tv_price_pre));
        assertEquals("19.9", text(a, R.id.tv_price));
        assertEquals("¥29.9", text(a, R.id.tv_price_origin));
        assertEquals(R.drawable.view_ic_tmall_tag_long, shadowOf(((ImageView) a.layoutGoodsContent.findViewById(R.id.img_goods_channel)).getDrawable()).getCreatedFromResId());
        assertEquals(endDate(), text(a, R.id.tv_limit_date));
        // The first record on page 1 of the whole share history must hold this goods and only the
        // first picture.
        ShareHistoryListResponse.ShareRecord record = TestSupport.first(new ShareRecordRepository()
                .fetchShareHistory(a, "ALL", "", 1)).getData().getList().get(0);
        assertEquals("2001", record.getGoodsid());
        assertEquals(base + "img/p1.png", record.getImgs());

        // Tapping a picture toggles whether it is chosen, and the layout follows the count. Adding
        // p2 gives two pictures and adding p3 gives three; removing p1 leaves two, so the record
        // then holds p2 and p3.
        assertTrue(tap(a, 1) instanceof PosterTwoFragment);
        assertEquals("2/3", a.tvIndicator.getText().toString());
        assertTrue(tap(a, 2) instanceof PosterThreeFragment);
        assertEquals("3/3", a.tvIndicator.getText().toString());
        assertTrue(tap(a, 0) instanceof PosterTwoFragment);
        assertEquals(base + "img/p2.png," + base + "img/p3.png", TestSupport.first(new ShareRecordRepository()
                .fetchShareHistory(a, "ALL", "", 1)).getData().getList().get(0).getImgs());

        grant();
        a.layoutBottomConfirm.performClick();
        TestSupport.waitUntil(() -> saved() == 1);
        Bitmap poster = BitmapFactory.decodeFile(images.listFiles()[0].getPath());
        // The saved file is a bitmap of the whole content area, so its size matches that view's
        // size.
        assertEquals(a.layoutGoodsContent.getWidth(), poster.getWidth());
        assertEquals(a.layoutGoodsContent.getHeight(), poster.getHeight());
        a.imageLeftBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offersAtMostFivePicturesAndShowsNoCouponWithoutOne() {
        // Seven pictures, a zero coupon and is_tmall 0: only five pictures are offered, the coupon
        // block is hidden, and the price prefix comes from goods_price_type.
        GoodsSharePosterMakeActivity a = open(7, "0", 0);
        assertEquals("1/5", a.tvIndicator.getText().toString());
        Fragment poster = null;
        // Taps pictures 1 to 4, so together with the first picture all five are chosen.
        for (int i = 1; i < 5; i++) poster = tap(a, i);
        assertTrue(poster instanceof PosterFiveFragment);
        assertEquals("5/5", a.tvIndicator.getText().toString());
        assertEquals(View.INVISIBLE, a.layoutGoodsContent.findViewById(R.id.layout_coupon).getVisibility());
        assertEquals("到手¥", text(a, R.id.tv_price_pre));
        assertEquals(endDate(), text(a, R.id.tv_limit_date));
        assertEquals("19.9", text(a, R.id.tv_price));
        assertEquals(R.drawable.view_ic_taobao_tag_long, shadowOf(((ImageView) a.layoutGoodsContent.findViewById(R.id.img_goods_channel)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Points the API at a closed port so requests fail, opens the page and checks that the error
     * QR is shown. The old property is restored even if a check fails.
     */
    private GoodsSharePosterMakeActivity openUnreachable() throws Exception {
        String api = System.getProperty("shoppingguide.api");
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shoppingguide.api", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            GoodsSharePosterMakeActivity a = open(1, "10", 1);
            TestSupport.waitUntil(() -> qr(a).getDrawable() != null);
            assertEquals(R.drawable.view_error_qr, shadowOf(qr(a).getDrawable()).getCreatedFromResId());
            return a;
        } finally {
            System.setProperty("shoppingguide.api", api);
        }
    }

    @Test
    public void aFailedRequestOffersARetryAndATickedBoxWaitsForTheLink() throws Exception {
        // With the box ticked, saving before any QR exists only shows a toast and writes no file.
        GoodsSharePosterMakeActivity a = openUnreachable();
        grant();
        a.layoutBottomConfirm.performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先获取到二维码后再保存!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved());
        // The API property was restored when openUnreachable returned, so this retry reaches the
        // stub and a real QR arrives.
        qr(a).performClick();
        waitForQr(a);
        a.layoutBottomConfirm.performClick();
        TestSupport.waitUntil(() -> saved() == 1);
    }

    @Test
    public void anUntickedBoxSavesWithoutALinkButOnlyWithPermission() throws Exception {
        GoodsSharePosterMakeActivity a = openUnreachable();
        // Unticking the box hides the QR and its tip, so the poster no longer waits for a link.
        a.checkbox.performClick();
        assertEquals(View.INVISIBLE, qr(a).getVisibility());
        assertEquals(View.INVISIBLE, a.layoutGoodsContent.findViewById(R.id.tv_tip1).getVisibility());
        // Without storage permission a toast is shown and nothing is saved until permission is
        // granted.
        a.layoutBottomConfirm.performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请授权存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved());
        grant();
        a.layoutBottomConfirm.performClick();
        TestSupport.waitUntil(() -> saved() == 1);
    }
}
