package com.belralia.oms.ui.szx.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Photo scaling, stamping, compression and saving; bar codes.
 */
public class BitmapUtils {

    /** Longest side of a normal upload photo. */
    private static final int ZOOM_SIZE = 1280;
    /** Longest side of a large upload photo. */
    private static final int ZOOM_SIZE_BIG = 1920;
    /** Size a photo is compressed to when no limit is given. */
    private static final int DEFAULT_KB = 200;

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap zoomBitmap(String path) {
        return zoomBitmap(path, ZOOM_SIZE);
    }

    public static Bitmap zoomBitmapBig(String path) {
        return zoomBitmap(path, ZOOM_SIZE_BIG);
    }

    /**
     * Decodes the file scaled down so its longest side is at most maxSize, turned upright by its
     * EXIF orientation.
     */
    private static Bitmap zoomBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSize) {
            float scale = (float) maxSize / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return rotateBitmapByDegree(bitmap, readPictureDegree(path));
    }

    private static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The scaled photo with the current time at the top right and the customer and the address on
     * the two bottom lines. When drawing fails the scaled photo is returned as it is.
     */
    public static Bitmap drawInfo(String path, String address, String customer) {
        Bitmap img = zoomBitmap(path);
        if (img == null) {
            return null;
        }
        try {
            int width = img.getWidth();
            int height = img.getHeight();
            int fontSize = 24;
            int offsetSpace = 10;
            int rowSpace = 18;
            int secondSpace = rowSpace + fontSize + offsetSpace;
            Bitmap newImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newImg);
            Paint paint = new Paint();
            canvas.drawBitmap(img, 0, 0, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(fontSize);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            String date = TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            canvas.drawText(date, width - paint.measureText(date) - offsetSpace, fontSize + offsetSpace, paint);
            if (!TextUtils.isEmpty(customer)) {
                canvas.drawText(customer, offsetSpace, height - secondSpace, paint);
            }
            if (!TextUtils.isEmpty(address)) {
                canvas.drawText(address, offsetSpace, height - rowSpace, paint);
            }
            return newImg;
        } catch (Exception e) {
            e.printStackTrace();
            return img;
        }
    }

    /**
     * Scales the photo file and writes it back compressed; returns its path.
     */
    public static String compressBitmap(String path) {
        return compressBitmap(zoomBitmap(path), path);
    }

    /**
     * Writes the bitmap to path as a jpg of at most the default size; returns the path.
     */
    public static String compressBitmap(Bitmap bitmap, String path) {
        compressBitmap(bitmap, path, DEFAULT_KB);
        return path;
    }

    /**
     * Writes the bitmap to path as a jpg, lowering the quality until it is at most kb kilobytes
     * (or the quality reaches 10); returns the bitmap.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, String path, int kb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (kb > 0 && out.size() / 1024 > kb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            FileOutputStream fos = new FileOutputStream(path);
            out.writeTo(fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static boolean saveToSdcard(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return false;
        }
        try {
            File folder = new File(dir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the image file to the system gallery.
     */
    public static void saveToGallery(Activity activity, String path) {
        File file = new File(path);
        try {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * A CODE 128 bar code of the given size; null when the content cannot be encoded.
     */
    public static Bitmap getBarcode(String content, int width, int height) {
        try {
            return encodeBarcode(content, width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A bar code of the given width, a third as high.
     */
    public static Bitmap createBarCode(String content, int width) throws WriterException {
        return encodeBarcode(content, width, Math.max(width / 3, 1));
    }

    private static Bitmap encodeBarcode(String content, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
