/*
 * ActiveAndroid table for content items, one row per uId, whose column name constants double as
 * the SQL names used in queries. Saving a row whose uId already exists replaces the old row
 * instead of failing, because of the REPLACE conflict action. getArchiveSelectCommand builds the
 * column list for archive listings and leaves out matn.
 */
package ir.norvizo.database.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * DB Model for Archives
 * contains fields like uId, matla, matn, title, zakerName, zakerImage, monasebat, style, majles etc
 */
@Table(name = ContentModel.__table, id = BaseModel.__id)
public class ContentModel extends BaseModel {

    public static final String __table = "_content";

    public static final String _uId = "_uId";
    public static final String _matla = "_matla";
    public static final String _matn = "_matn";
    public static final String _title = "_title";
    public static final String _zakerName = "_zakerName";
    public static final String _zakerImage = "_zakerImage";
    public static final String _year = "_year";
    public static final String _majles = "_majles";
    public static final String _style = "_style";
    public static final String _monasebat = "_monasebat";
    public static final String _navaSubjects = "_navaSubjects";
    public static final String _audioFile = "_audioFile";
    public static final String _videoFile = "_videoFile";

    /**
     * Unique, non-null and indexed; on a uId conflict SQLite deletes the existing row and inserts
     * the new one.
     */
    @Column(name = _uId, unique = true, notNull = true, index = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long uId;

    @Column(name = _matla)
    public String matla;

    @Column(name = _matn)
    public String matn;

    @Column(name = _title)
    public String title;

    @Column(name = _zakerName)
    public String zakerName;

    @Column(name = _zakerImage)
    public String zakerImage;

    @Column(name = _year)
    public String year;

    @Column(name = _majles)
    public String majles;

    @Column(name = _style)
    public String style;

    @Column(name = _monasebat)
    public String monasebat;

    @Column(name = _navaSubjects)
    public String navaSubjects;

    @Column(name = _audioFile)
    public String audioFile;

    @Column(name = _videoFile)
    public String videoFile;

    /**
     * Returns every column except matn, comma-separated and starting with the id column, e.g.
     * id,_uId,_title,...,_videoFile, with no trailing comma because the last append adds none; the
     * result fits after SELECT.
     */
    public static String getArchiveSelectCommand() {
        StringBuilder fields = new StringBuilder();

        fields.append(__id).append(",");
        fields.append(_uId).append(",");
        fields.append(_title).append(",");
        fields.append(_matla).append(",");
        fields.append(_zakerName).append(",");
        fields.append(_zakerImage).append(",");
        fields.append(_year).append(",");
        fields.append(_majles).append(",");
        fields.append(_style).append(",");
        fields.append(_monasebat).append(",");
        fields.append(_navaSubjects).append(",");
        fields.append(_audioFile).append(",");
        fields.append(_videoFile);

        return fields.toString();
    }
}
