/*
 * Holds the details of one attachment: its name, server URL, local path, size, suffix, a numeric
 * type id, a delete flag and an optional bitmap. One constructor builds it from a local file and
 * its server-relative URL; the other two build it from a full URL alone. Both paths take the
 * suffix from FileUtils.getFileType and then run initFileTypeId. For image URLs the bitmap arrives
 * later from ImgLoad, so it can still be null after the constructor returns. Lombok generates the
 * accessors, equals, hashCode and toString.
 */
package com.belralia.oms.ui.szx.helper.upload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.img.ILoadImg;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.io.File;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class UploadVo {
    private String fileName;

    private String fileUrl;
    private String fileUrlAll;

    private String filePath;
    private String filePathSource;



    private String fileSize;
    private String fileType;//后缀
    private int fileTypeId; // 0 未知， 1 doc，2 xls，3 jpg，4 pdf ，5 html，6 text,7ppt
    private int allowDel;

    private File file;
    private Bitmap bitmap;

    public UploadVo(String fileUrl,File file,Bitmap bitmap,String filePathSource){
        this.fileName=file.getName();
        this.fileUrl=fileUrl;
        this.filePathSource=filePathSource;
        // The full URL is the current user's HTTP base from UserModel followed by the relative
        // fileUrl.
        this.fileUrlAll= UserModel.getUser().getHttpUrl()+fileUrl;
        this.filePath=file.getPath();
        this.fileSize=FileUtils.getFileSize(file.length());
        this.file=file;
        this.bitmap=bitmap;
        // initFileTypeId reads fileType, so fileType must be set before that call.
        this.fileType=FileUtils.getFileType(this.fileName);
        initFileTypeId();
        // Entries built from a local file are always marked as deletable.
        allowDel=1;
    }



    public UploadVo(String fileUrlAll){
        // A bare URL gets an empty name and is marked as deletable.
        this(fileUrlAll,"",1);
    }

    public UploadVo(String fileUrlAll, String fileName, int allowDel){
        this.allowDel=allowDel;
        this.fileName=fileName;
        this.fileUrlAll=fileUrlAll;
        this.fileUrl= Uri.parse(fileUrlAll).getPath();
        // The suffix comes from the full URL, not from fileName, which can be empty.
        this.fileType=FileUtils.getFileType(fileUrlAll);
        initFileTypeId();
        // Only image types (id 3) fetch a bitmap. The field is set in the callback once loading
        // succeeds; if loading fails, it stays null.
        if(fileTypeId==3){
            ImgLoad.loadImg(fileUrlAll, new ILoadImg.CallBack() {
                @Override
                public void loadSuccess(String uri, View view, Bitmap loadedImage) {
                    bitmap=loadedImage;
                }

                @Override
                public void loadFail() {

                }
            });
        }

    }

    /**
     * The comparisons are exact string matches. Audio, video, apk and chm suffixes all get 0, the
     * same as an unknown suffix, so 0 does not tell them apart. For example, "xlsx" gives 2 and
     * "png" gives 3.
     */
    private void initFileTypeId(){
        if (fileType.equals("m4a") || fileType.equals("mp3") || fileType.equals("mid") || fileType.equals("xmf") || fileType.equals("ogg") || fileType.equals("wav")) {
            fileTypeId= 0;
        } else if (fileType.equals("3gp") || fileType.equals("mp4")) {
            fileTypeId= 0;
        } else if (fileType.equals("jpg") || fileType.equals("gif") || fileType.equals("png")|| fileType.equals("jpeg") || fileType.equals("bmp")) {
            fileTypeId= 3;
        } else if (fileType.equals("apk")) {
            fileTypeId= 0;
        } else if (fileType.equals("html") || fileType.equals("htm")) {
            fileTypeId= 5;
        } else if (fileType.equals("ppt")) {
            fileTypeId= 7;
        } else if (fileType.equals("xls") || fileType.equals("xlsx") ) {
            fileTypeId= 2;
        } else if (fileType.equals("doc") || fileType.equals("docx")) {
            fileTypeId= 1;
        } else if (fileType.equals("pdf")) {
            fileTypeId= 4;
        } else if (fileType.equals("chm")) {
            fileTypeId= 0;
        } else if (fileType.equals("txt") || fileType.equals("csv")) {
            fileTypeId= 6;
        } else {
            // Any unlisted suffix, including an empty one, gets 0 (unknown).
            fileTypeId=0;
        }
    }
}
