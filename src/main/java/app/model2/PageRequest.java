/*
 * Carries the paging parameters for a request.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class PageRequest {
    @SerializedName("page_size")
    public int pageSize;
    @SerializedName("page_index")
    public int pageIndex;

    /**
     * The one-argument form fixes the page size at 20. For example, PageRequest(3) asks for page 3
     * with 20 items.
     */
    public PageRequest(int pageIndex){
        this.pageIndex = pageIndex;
        this.pageSize = 20;
    }

    public PageRequest(int pageIndex,int pageSize){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

}
