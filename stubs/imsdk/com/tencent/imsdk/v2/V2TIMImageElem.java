// Stand-in for the IM SDK image element; its "cloud" images are the sender's local file.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() { return path; }
    public List<V2TIMImage> getImageList() { return imageList; }

    public class V2TIMImage {
        String uuid;
        int type = V2TIM_IMAGE_TYPE_ORIGIN;
        int size;
        int width;
        int height;
        String url;

        public String getUUID() { return uuid; }
        public int getType() { return type; }
        public int getSize() { return size; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public String getUrl() { return url; }

        /**
         * The one local file is copied whatever this image's type, so thumb and large downloads
         * give the original.
         */
        public void downloadImage(String dest, V2TIMDownloadCallback callback) { copyTo(path, dest, callback); }
    }
}
