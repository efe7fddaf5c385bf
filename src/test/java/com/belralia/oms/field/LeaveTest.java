package com.belralia.oms.field;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.field.ApplyLeaveActivity;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // J7: a leave application needs a reason, is posted with its type, length and 年月日上午/下午 dates, and a refusal shows
    // the server's message; the leave kinds are asked for its kind
    @Test
    public void appliesForLeave() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyLeaveActivity.goActivity(menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        final ApplyLeaveActivity screen = Robolectric.buildActivity(ApplyLeaveActivity.class, open).setup().get();
        final TextView type = screen.findViewById(R.id.tv_apply_leave_type);
        StandIn.waitFor(() -> "事假".equals(type.getText().toString()));

        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.leave_apply_reason_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("30");
        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_reason)).setText("回老家");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> "请假天数超过年假余额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("2");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/LeaveAskFor").body, "UTF-8");
        assertTrue(body, body.contains("_task=回老家"));
        assertTrue(body, body.contains("_leavetype=事假"));
        assertTrue(body, body.contains("_timelong=2"));
        Calendar c = Calendar.getInstance();
        String today = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        assertTrue(body, body.contains("_fromtime=" + today + "上午&"));
        assertTrue(body, body.contains("_totime=" + today + "下午&"));
        String asked = Field.last(server, "/ywqwqapproval/InitData").query;
        assertTrue(asked, asked.contains("_asktype=请假申请"));
    }

    // J7 from the approvals menu's 新增: the form takes its ten photos in two gallery visits, five more beside the five chosen
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takesTenPhotosInTwoGalleryVisits() throws Exception {
        // the phone's gallery: ten photos in the media store
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 10; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "leave" + i + ".jpg");
            photo.put(MediaStore.Images.Media.SIZE, 1);
            try (OutputStream out = media.openOutputStream(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplyLeaveActivity screen = Robolectric.buildActivity(ApplyLeaveActivity.class, Field.chooseKind(2)).setup().get();
        UploadImgView photos = screen.findViewById(R.id.uiv_view);
        for (int visit = 1; visit <= 2; visit++) {
            int chosen = visit * 5;
            Field.addButton(photos).performClick();
            Field.grant(screen);
            MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            for (int i = chosen - 4; i <= chosen; i++) {
                ((GridView) picker.findViewById(R.id.gv_multi_image)).performItemClick(null, i, i);
            }
            TextView done = picker.findViewById(R.id.tv_multi_image_commit);
            assertEquals("完成(" + chosen + "/10)", done.getText().toString());
            done.performClick();
            screen.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName())
                    .onActivityResult(ActCallBack.REQUEST_CODE, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            Field.grant(screen);
            StandIn.waitFor(() -> photos.getFileUrlList().split(",").length == chosen);
        }
    }
}
