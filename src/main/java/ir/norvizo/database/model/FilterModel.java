/*
 * ActiveAndroid table for filter items, one row per uId, with the parent uid indexed for lookups
 * by parent and every column declared not null.
 */
package ir.norvizo.database.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * DB Model for Filter items
 */
@Table(name = FilterModel.__table, id = BaseModel.__id)
public class FilterModel extends BaseModel {

    public static final String __table = "_filter";

    public static final String _uId = "_uId";
    public static final String _parentUid = "_parentUid";
    public static final String _title = "_title";
    public static final String _isEnable = "_isEnable";
    public static final String _type = "_type";

    /**
     * A second save with the same uId replaces the earlier row rather than adding a duplicate.
     */
    @Column(name = _uId, unique = true, notNull = true, index = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long uId;

    @Column(name = _parentUid, notNull = true, index = true)
    public long parentUid;

    @Column(name = _title, notNull = true)
    public String title;

    @Column(name = _isEnable, notNull = true)
    public boolean isEnable;

    @Column(name = _type, notNull = true)
    public String type;
}
