package billing

/**
 * Starts or cancels a store purchase; subscription items pass subProduct as true.
 */
interface ProductBuyer {

    /**
     * 购买商品
     *
     * @param googleProductId 商品id
     * @param productCat      商品分类
     * @param subProduct     是否订阅类商品
     */
    fun buyProduct(googleProductId: String, productCat: Int, subProduct: Boolean = false)

    /**
     * 取消购买
     */
    fun cancel()
}
