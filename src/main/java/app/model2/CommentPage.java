/*
 * Carries one page of comments as Gson reads it. The list getter swaps a missing list for an empty
 * one, and reply lookups use only the first comment.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.CommentData;
import com.solvotec.commonbase.entity.CommentInfo;

import java.util.ArrayList;
import java.util.List;


public class CommentPage {

    @SerializedName("comments")
    public List<CommentData> comments;

    @SerializedName("is_last")
    public int isLast;

    public List<CommentData> getComments() {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        return this.comments;
    }

    public List<CommentInfo> getCommentInfos() {
        // An empty page returns a fresh empty list rather than reaching for index 0.
        if (getComments().size() == 0) {
            return new ArrayList<>();
        }
        return getComments().get(0).getReplies();
    }

    public boolean isLast() {
        return this.isLast == 1;
    }

}
