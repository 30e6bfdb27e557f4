package com.obtevan.wen.community.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures to browse (urls) and, when a post owns them, that post.
 */
public class ImageBrowseObject implements Serializable {
    private final Object owner;
    private final ArrayList<String> images;

    public ImageBrowseObject(Object owner, List<String> images) {
        this.owner = owner;
        this.images = new ArrayList<>(images);
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
