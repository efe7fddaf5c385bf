package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.CameraListActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.smart.library.prt.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void tearDown() {
        server.stop();
    }

    // J11: the photo notes of the last week, then one employee's, picked in the files list
    @Test
    public void browsesPhotoNotes() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_takephotolist", "拍照记事列表", menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(CameraListActivity.class.getName(), open.getComponent().getClassName());
        final CameraListActivity screen = Robolectric.buildActivity(CameraListActivity.class, open).setup().get();
        final ListView notes = ((PullToRefreshListView) screen.findViewById(R.id.lv_camera_list)).getRefreshableView();
        // each note is a header row and a body row
        StandIn.waitFor(() -> notes.getAdapter() != null
                && notes.getAdapter().getCount() - notes.getHeaderViewsCount() - notes.getFooterViewsCount() == 2);

        screen.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilesAct.class.getName(), pick.getComponent().getClassName());
        BaseFilesVo who = new BaseFilesVo();
        who.setFItemID(5);
        who.setFName("张三");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", who));
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/PhotoRecordList") && r.query.contains("_username=张三")));
        String sent = Field.last(server, "/ywqWqApproval/PhotoRecordList").query;
        assertTrue(sent, sent.contains("_pageno=0"));
    }
}
