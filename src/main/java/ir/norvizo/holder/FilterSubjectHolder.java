package ir.norvizo.holder;

/**
 * Plain data holder with public fields and no validation.
 */
public class FilterSubjectHolder {

    /** نوع */
    public String type;

    /** عنوان فارسی */
    public String faName;

    /** نمایش بصورت لیست (یا تکی) */
    public boolean isGroupList;

    /** بارگزاری دیتای این آیتم از سرور میباشد */
    public boolean isLoadFromServer;

    /** شناسه */
    public long uId;
}
