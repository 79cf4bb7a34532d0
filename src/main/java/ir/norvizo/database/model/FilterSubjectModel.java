/*
 * ActiveAndroid table for filter subjects, one row per uId, with every column required to be
 * non-null.
 */
package ir.norvizo.database.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * DB Model for Filter subjects
 */
@Table(name = FilterSubjectModel.__table, id = BaseModel.__id)
public class FilterSubjectModel extends BaseModel {

    public static final String __table = "_filterSubject";

    public static final String _uId = "_uId";
    public static final String _faName = "_faName";
    public static final String _isGroupList = "_isGroupList";
    public static final String _type = "_type";

    /**
     * A conflicting uId on insert replaces the stored row, so saving the same subject twice keeps
     * one row.
     */
    @Column(name = _uId, unique = true, notNull = true, index = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long uId;

    @Column(name = _faName, notNull = true)
    public String faName;

    @Column(name = _isGroupList, notNull = true)
    public boolean isGroupList;

    @Column(name = _type, notNull = true)
    public String type;
}
