/*
 * Describes a local image by full path, file name and a long time value, plus three extra path
 * strings reached through getters and setters. Two images are compared by path.
 */
package com.belralia.oms.bean;

/**
 * 本地图片
 */
public class Image {
    public String path;// 图片的路径(全名)
    public String name;// 图片的名字(带后缀的)
    public long time;
     /**
      * These three fields are package-private rather than public, and the three-argument
      * constructor leaves them null.
      */
     String path_byte;
     String pathFirst;
     String pathScend;

    public String getPath_byte() {
            return path_byte;
    }
    public void setPath_byte(String path_byte) {
        this.path_byte = path_byte;
    }

    public String getPathFirst() {
        return pathFirst;
    }
    public void setPathFirst(String pathFirst) {
        this.pathFirst = pathFirst;
    }

    public String getPathScend() {
        return pathScend;
    }
    public void setPathScend(String pathScend) {
        this.pathScend = pathScend;
    }

    public Image() {
    }

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }


    // 按路径(忽略大小写)判断是否为同一图片
    @Override
    public boolean equals(Object o) {
        // Casting a null o succeeds, and the method then returns false. An object of another class
        // throws ClassCastException, which is printed before falling back to identity through
        // super.equals. For example, "/a/B.JPG" equals "/a/b.jpg".
        try {
            Image other = (Image) o;
            if (other == null || this.path == null) return this == other;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
