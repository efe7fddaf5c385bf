package com.belralia.oms.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ContentAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen image viewer and the long-text page, opened as the screens that show thumbnails and memos open them. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    // The viewer opens at the tapped image, counts the images, and a tap on the image closes it
    @Test
    public void imageViewerOpensAtTheTappedImage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LargerImageActivity.actionForUrl(Arrays.asList("http://127.0.0.1:8821/uploads/a.jpg", "http://127.0.0.1:8821/uploads/b.jpg"), 1, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LargerImageActivity viewer = Robolectric.buildActivity(LargerImageActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_larger_image_num)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.vp_larger_image);
        assertEquals(1, pager.getCurrentItem());
        pager.measure(0, 0);
        pager.layout(0, 0, 720, 1280);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(viewer.isFinishing());
    }

    // A memo too long for its row is shown whole on its own page
    @Test
    public void longTextShownWhole() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ContentAct.action("拜访记录：客户要求下周补货，并确认新品陈列位置。", host);
        ContentAct page = Robolectric.buildActivity(ContentAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("拜访记录：客户要求下周补货，并确认新品陈列位置。", ((TextView) page.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_top_center)).getText().toString());
    }
}
