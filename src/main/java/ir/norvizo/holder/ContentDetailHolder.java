/*
 * Archive content entry plus its text, held in matn.
 */
package ir.norvizo.holder;

public class ContentDetailHolder extends ContentArchiveHolder {

    /** متن */
    public String matn;
}
