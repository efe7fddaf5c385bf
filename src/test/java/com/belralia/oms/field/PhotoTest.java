/*
 * Tests the photo-note screens against a stub server that setUp starts fresh for each test. One
 * test lists the last week's notes, returns an employee from the files picker by hand and checks
 * that the list is asked for again with that name. The other takes a note with the camera: grants
 * the permission, writes a JPEG to the file behind the capture Intent's output uri, returns the
 * result to the ActCallBack fragment, waits for the upload, then posts the remark. tearDown
 * empties FileProvider's static path cache so that later tests get their own folders.
 */
package com.belralia.oms.field;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.CameraRemindActivity;
import com.belralia.oms.ui.report.CameraListActivity;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.smart.library.prt.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
        // the file provider keeps the folders of the first app it served (this test's), which later tests don't have
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    // The photo notes of the last week, then one employee's, picked in the files list
    @Test
    public void browsesPhotoNotes() {
        final CameraListActivity screen = Field.open("wq_takephotolist", "拍照记事列表", CameraListActivity.class);
        // The pull-to-refresh widget wraps a ListView, and its header and footer views are taken
        // off the adapter's count so that only note rows are counted.
        final ListView notes = ((PullToRefreshListView) screen.findViewById(R.id.lv_camera_list)).getRefreshableView();
        // each note is a header row and a body row
        StandIn.waitFor(() -> notes.getAdapter() != null
                && notes.getAdapter().getCount() - notes.getHeaderViewsCount() - notes.getFooterViewsCount() == 2);

        screen.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilesAct.class.getName(), pick.getComponent().getClassName());
        // The employee is built by hand and returned under the object extra, as the files picker's
        // result.
        BaseFilesVo who = new BaseFilesVo();
        who.setFItemID(5);
        who.setFName("张三");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", who));
        // The first load of the list also ends in PhotoRecordList, so the wait looks for the
        // request that carries the picked name.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/PhotoRecordList") && r.query.contains("_username=张三")));
        String sent = Field.last(server, "/ywqWqApproval/PhotoRecordList").query;
        // The filtered list starts again from page zero.
        assertTrue(sent, sent.contains("_pageno=0"));
    }

    // A photo note needs a photo; one is taken with the camera, decoded under native graphics as on the host,
    // uploaded, and posted with the remark and position
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takesAPhotoNote() throws Exception {
        final CameraRemindActivity screen = Field.open("wq_takephoto", "拍照记事", CameraRemindActivity.class);
        // The screen asks for location permission as it opens.
        Field.grant(screen);
        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals("请先上传照片！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // the camera: permission granted, the picture written where the app asked, the result returned
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UploadImgView photos = screen.findViewById(R.id.uiv_view);
        // The add button asks for CAMERA through the fragment; the results array of one zero is
        // PERMISSION_GRANTED.
        Field.addButton(photos).performClick();
        Fragment asker = screen.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName());
        asker.onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, new String[]{Manifest.permission.CAMERA}, new int[1]);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app names the file it expects in EXTRA_OUTPUT, and the picture has to be written
        // there.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64x48 RGB image encoded as JPEG with the JDK's ImageIO.
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // (the file behind the provider's uri: the app's file folder, under the uri's last name)
        ImageIO.write(picture, "jpg", new File(FileUtils.getFilePath(), output.getLastPathSegment()));
        // The result carries no data; the app goes by the file it named before.
        asker.onActivityResult(ActCallBack.REQUEST_CODE, Activity.RESULT_OK, null);
        Field.grant(screen);
        StandIn.waitFor(() -> !photos.getFileUrlList().isEmpty());
        // The upload is recorded once the form's list is filled, and its body holds =@.
        assertTrue(Field.last(server, "/ywqapp/uploadImg").body.contains("=@"));
        // the add button lies on screen beside the photo
        RecyclerView list = StandIn.find(photos, RecyclerView.class);
        // Position 1 is the add cell after the single photo at 0; its left plus its inner box's
        // right must not pass the list's width, which keeps it on the same row.
        View footer = list.getLayoutManager().findViewByPosition(1);
        assertTrue(footer != null && footer.getLeft() + ((View) StandIn.find(footer, TextView.class).getParent()).getRight() <= list.getWidth());

        ((EditText) screen.findViewById(R.id.edit_camera_remind_remark)).setText("新品陈列");
        screen.findViewById(R.id.tv_top_more).performClick();
        // Submitting asks for location again, and the post follows this grant.
        Field.grant(screen);
        StandIn.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        String body = URLDecoder.decode(Field.last(server, "/ywqapp/photoRecord").body, "UTF-8");
        assertTrue(body, body.contains("_remark=新品陈列"));
        assertTrue(body, body.contains("_fileurllist=http://"));
        // The latitude is the one Field.start fixed, sent with the note.
        assertTrue(body, body.contains("_latitude=31.2304"));
    }
}
