package ir.norvizo.holder;

/**
 * Plain data holder with public, unchecked fields. packageUid starts at 0 and all three download
 * flags start false until a caller sets them.
 */
public class ContentArchiveHolder {

    /** لینک فایل ویدئویی */
    public String videoFile;

    /** مجلس */
    public String majles;

    /** مناسبت */
    public String monasebat;

    /** عنوان */
    public String title;

    /** سبک */
    public String style;

    /** لینک فایل صوتی */
    public String audioFile;

    /** شناسه */
    public long uId;

    /** تصویر ذاکر */
    public String zakerImage;

    /** نام ذاکر */
    public String zakerName;

    /** موضوع */
    public String navaSubjects;

    /** شناسه پکیج */
    public long packageUid = 0;

    /** اگر این موارد خریداری شده بود لما تنظیم میشود */
    public boolean isBought = false;

    /** آیا متن دانلود شده */
    public boolean downloadText = false;

    /** آیا ویدئو دانلود شده */
    public boolean downloadVideo = false;

    /** آیا صدا دانلود شده */
    public boolean downloadAudio = false;

    public boolean animated;

    /** مربوطه به سال */
    public String year;


    /** مطلع */
    public String matla;


}
