/*
 * One goods item of the mall tab and the page that sells it.
 */
package com.lanrafen.bean;

public class TaobaoGoods {
    private long goodId;
    private String goodsUrl;
    private String title;
    private String imageUrl;
    private String price;

    public long getGoodId() {
        return goodId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }
}
