/*
 * Drives the leave application screen under Robolectric against a stub server that setUp starts
 * fresh for each test and tearDown stops. One test works through the form's checks and a refused
 * and an accepted submit, then reads the URL-decoded body and the InitData query the server
 * recorded. Another restarts the server with the leave-no-kinds answers and taps the kind row. Two
 * seed the media store with ten generated JPEGs and carry them through the multi-image picker into
 * the form's upload view. The gallery helpers keep a fixed order: add button, permission grant,
 * picker, the picker's result handed to the ActCallBack fragment, then another grant.
 */
package com.belralia.oms.field;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    /**
     * Reassigned inside aCompanyWithoutLeaveKindsKeepsTheForm, so tearDown stops whichever server
     * is current rather than the one setUp made.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // A leave application needs a reason, is posted with its type, length and 年月日上午/下午 dates, and a refusal shows
    // the server's message; the leave kinds are asked for its kind
    @Test
    public void appliesForLeave() throws Exception {
        // A plain Activity serves as the launcher, so the Intent that goActivity starts can be
        // read back from its shadow and used to build the real screen.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyLeaveActivity.goActivity(menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        final ApplyLeaveActivity screen = Robolectric.buildActivity(ApplyLeaveActivity.class, open).setup().get();
        final TextView type = screen.findViewById(R.id.tv_apply_leave_type);
        // The form counts as ready once the kind row reads 事假, the kind the posted body is later
        // checked for.
        StandIn.waitFor(() -> "事假".equals(type.getText().toString()));

        screen.findViewById(R.id.tv_top_more).performClick();
        // With no reason entered, the first submit ends at the reason-hint toast; the later
        // submits, made with a reason, go on to the confirm dialog.
        assertEquals(screen.getString(R.string.leave_apply_reason_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("30");
        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_reason)).setText("回老家");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        // Thirty days passes the form's own checks, so the refusal comes from the server and its
        // message is what the toast shows; the screen stays open for the next try.
        StandIn.waitFor(() -> "请假天数超过年假余额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("2");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        // Two days is accepted, and the screen finishing is taken as the sign that the post went
        // through.
        StandIn.waitFor(() -> screen.isFinishing());
        // The body is form-encoded, so it is decoded before the Chinese values are searched for in
        // it.
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/LeaveAskFor").body, "UTF-8");
        assertTrue(body, body.contains("_task=回老家"));
        assertTrue(body, body.contains("_leavetype=事假"));
        assertTrue(body, body.contains("_timelong=2"));
        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, hence the +1, and nothing is zero-padded: the 5th of
        // March gives 3月5日.
        String today = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        // Both ends fall on today, the start in the morning and the end in the afternoon; the
        // trailing & makes sure 上午 closes the field's value.
        assertTrue(body, body.contains("_fromtime=" + today + "上午&"));
        assertTrue(body, body.contains("_totime=" + today + "下午&"));
        // InitData is checked in its query, not its body, for the kind of application it asked
        // about.
        String asked = Field.last(server, "/ywqwqapproval/InitData").query;
        assertTrue(asked, asked.contains("_asktype=请假申请"));
    }

    // A leave application for a company with no leave kinds: the kind row has nothing to offer, and the form stays as it is
    @Test
    public void aCompanyWithoutLeaveKindsKeepsTheForm() throws Exception {
        StandIn.stop(server);
        // The setUp server is replaced by one whose leave-no-kinds answers override the ones from
        // data/field.
        server = Field.start("leave-no-kinds");
        // Opened the way the app opens it, through the approvals chooser; row index 2 leads to
        // this form.
        ApplyLeaveActivity screen = Robolectric.buildActivity(ApplyLeaveActivity.class, Field.chooseKind(2)).setup().get();
        Field.last(server, "/ywqwqapproval/InitData");
        // The InitData request is waited for and then settled, so its empty answer is handled
        // before the kind row is tapped.
        StandIn.settle();
        screen.findViewById(R.id.ll_apply_leave_type).performClick();
        // With no kinds to list, the chooser panel stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_apply_leave_type_show).getVisibility());
    }

    // A leave application from the approvals menu's 新增: the form takes its ten photos in two gallery visits, five more beside the five chosen
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takesTenPhotosInTwoGalleryVisits() throws Exception {
        ApplyLeaveActivity screen = withGallery();
        UploadImgView photos = screen.findViewById(R.id.uiv_view);
        // The commit caption counts the ticked photos against the limit of ten: five cells ticked
        // give 完成(5/10).
        assertEquals("完成(5/10)", visitGallery(screen, 1, 2, 3, 4, 5));
        // The list is comma-joined, so the piece count is the photo count; an empty list would
        // still split into one piece, which is why every wait here asks for three or more.
        StandIn.waitFor(() -> photos.getFileUrlList().split(",").length == 5);
        // The second visit opens with the first five still ticked, so five more cells make 10/10.
        assertEquals("完成(10/10)", visitGallery(screen, 6, 7, 8, 9, 10));
        StandIn.waitFor(() -> photos.getFileUrlList().split(",").length == 10);
    }

    // A photo chosen on an earlier visit and unticked on the next leaves the form beside the ones picked then,
    // and the application sends the four photos it shows
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void untickingAChosenPhotoTakesItOffTheForm() throws Exception {
        ApplyLeaveActivity screen = withGallery();
        UploadImgView photos = screen.findViewById(R.id.uiv_view);
        visitGallery(screen, 1, 2, 3);
        StandIn.waitFor(() -> photos.getFileUrlList().split(",").length == 3);
        // Cell 2 was ticked on the first visit and this click unticks it; 1 and 3 stay and 4 and 5
        // are added, leaving four photos.
        visitGallery(screen, 2, 4, 5);
        StandIn.waitFor(() -> photos.getFileUrlList().split(",").length == 4);
        // Called only for the measure and layout it does; the button it returns is not used.
        Field.addButton(photos);
        // laid out again: the four photos and the add cell
        assertEquals(5, StandIn.find(photos, RecyclerView.class).getChildCount());

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("1");
        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_reason)).setText("看病");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/LeaveAskFor").body, "UTF-8");
        // (?s) lets the dots cross line breaks; the group keeps the _imagelist value up to the
        // next &, or to the end of the body.
        String sent = body.replaceAll("(?s).*_imagelist=([^&]*).*", "$1");
        // The sent list must equal the form's list exactly, order and separators included.
        assertEquals(body, photos.getFileUrlList(), sent);
        assertEquals(sent, 4, sent.split(",").length);
    }

    /** Ten photos in the phone's media store, and the leave application opened from the approvals menu's 新增. */
    private static ApplyLeaveActivity withGallery() throws Exception {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        // Ten 64x48 JPEGs, leave0.jpg to leave9.jpg, are each inserted as a media store row and
        // then written through the stream opened on that row's uri.
        for (int i = 0; i < 10; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "leave" + i + ".jpg");
            photo.put(MediaStore.Images.Media.SIZE, 1);
            try (OutputStream out = media.openOutputStream(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        // Storage read permission is granted before the form opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ApplyLeaveActivity.class, Field.chooseKind(2)).setup().get();
    }

    /** The form's add button, then the gallery's cells at those places clicked (ticking or unticking) and 完成, whose caption it gives. */
    private static String visitGallery(ApplyLeaveActivity screen, int... cells) {
        // The add button first raises a permission request, so the picker's Intent is only taken
        // after grant has answered it.
        Field.addButton(screen.findViewById(R.id.uiv_view)).performClick();
        Field.grant(screen);
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        for (int i : cells) {
            ((GridView) picker.findViewById(R.id.gv_multi_image)).performItemClick(null, i, i);
        }
        TextView done = picker.findViewById(R.id.tv_multi_image_commit);
        // The caption is read before the click, which finishes the picker.
        String caption = done.getText().toString();
        done.performClick();
        // The picker was built on its own, so its result Intent is handed straight to the
        // ActCallBack fragment under that fragment's request code.
        screen.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName())
                .onActivityResult(ActCallBack.REQUEST_CODE, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Taking the photos back raises another permission request on the form, which this grant
        // answers.
        Field.grant(screen);
        return caption;
    }
}
