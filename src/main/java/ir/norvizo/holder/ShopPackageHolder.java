package ir.norvizo.holder;

/**
 * The price is kept as text and is neither parsed nor validated here.
 */
public class ShopPackageHolder {

    /** شناسه پکیج */
    public long uId;

    /** عنوان */
    public String title;

    /** قیمت */
    public String price;

    /** توضیحات */
    public String description;

    /** تصویر */
    public String imageUrl;

    /** آیا این پکیج خریداری شده است */
    public boolean isBought;
}
