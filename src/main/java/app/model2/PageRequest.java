package app.model2;

import o8.c_2;

public class PageRequest {
    @c_2("page_size")
    public int pageSize;
    @c_2("page_index")
    public int pageIndex;

    /**
     * The one-argument form always uses a page size of 20.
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
