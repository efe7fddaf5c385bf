/*
 * Uploads goods pictures from ProductImageActivity against a StubServer serving the image folder.
 * After the first GetGoodsImage load, the test checks that the add slot sits inside the strip. It
 * then writes two PNG files of different widths to the cache, feeds their paths back as the
 * gallery result for request 2, and inspects the uploadGoodImage body for goods 501 and distinct
 * names for file0 and file1. The final wait expects exactly two GetGoodsImage requests: the first
 * load and the reload after upload.
 */
package com.belralia.oms.files;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.ProductImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductImageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("image");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Product images: a picture chosen in the gallery is uploaded for the goods and the images reloaded
    @Test
    public void pictureUploaded() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The goods name, id "501", title, 4 and -1 are passed as they stand.
        ProductImageActivity.goActivity(home, "矿泉水550ml", "501", "产品图片", 4, -1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ProductImageActivity act = Robolectric.buildActivity(ProductImageActivity.class, intent).setup().get();
        StandIn.waitFor(() -> server.requests().toString().contains("GetGoodsImage"));
        StandIn.settle();
        // the add slot lies on screen beside the goods' picture
        RecyclerView strip = act.findViewById(R.id.grid_product_image);
        // Position 1 is the add slot after the goods' one picture; its right edge must not pass
        // the strip's width.
        RecyclerView.ViewHolder add = strip.findViewHolderForAdapterPosition(1);
        assertTrue(add != null && add.itemView.getRight() <= strip.getWidth());

        // two pictures chosen together
        ArrayList<String> chosen = new ArrayList<>();
        // Widths 40 and 20, each 30 pixels high, make two differing PNG files.
        for (int width : new int[]{40, 20}) {
            File picture = new File(act.getCacheDir(), "goods" + width + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            chosen.add(picture.getAbsolutePath());
        }
        // the answer of the gallery picker (MultiImageSelectorActivity, request 2)
        Intent result = new Intent().putStringArrayListExtra("select_result", chosen);
        // callOnActivityResult delivers request 2 with RESULT_OK straight to the activity, with no
        // picker involved.
        shadowOf(act).callOnActivityResult(2, Activity.RESULT_OK, result);
        StandIn.waitFor(() -> server.requests().toString().contains("uploadGoodImage"));
        // Any toast marks that the upload answer has been handled before the body is inspected.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String upload = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/uploadGoodImage")) upload = r.body;
        }
        assertTrue(upload, upload.contains("_itemid") && upload.contains("501") && upload.contains("file0"));
        // each picture under its own name: with one name the second picture overwrites the first
        String[] names = upload.replaceAll(".*file0=@1-([^&]*)&file1=@2-([^&]*).*", "$1,$2").split(",");
        assertTrue(upload, names.length == 2 && !names[0].equals(names[1]));
        // Exactly two GetGoodsImage requests: the one on opening and the reload after the upload.
        StandIn.waitFor(() -> {
            int n = 0;
            for (StubServer.Recorded r : server.requests()) if (r.path.endsWith("/GetGoodsImage")) n++;
            return n == 2;
        });
    }
}
