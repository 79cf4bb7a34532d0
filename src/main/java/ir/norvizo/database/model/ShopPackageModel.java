/*
 * ActiveAndroid table storing shop packages, one row per uId; unlike the filter tables only uId is
 * declared not null, so the text columns may be stored null.
 */
package ir.norvizo.database.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * DB Model for Shop Packages
 */
@Table(name = ShopPackageModel.__table, id = BaseModel.__id)
public class ShopPackageModel extends BaseModel {

    public static final String __table = "_shopPackage";

    public static final String _uId = "_uId";
    public static final String _title = "_title";
    public static final String _imageUrl = "_imageUrl";
    public static final String _description = "_description";
    public static final String _price = "_price";
    public static final String _isBought = "_isBought";


    /**
     * Saving a package whose uId is already stored replaces that row, so a newer price or bought
     * flag overwrites the old one.
     */
    @Column(name = _uId, unique = true, notNull = true, index = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long uId;

    @Column(name = _title)
    public String title;

    @Column(name = _imageUrl)
    public String imageUrl;

    @Column(name = _description)
    public String description;

    @Column(name = _price)
    public String price;

    @Column(name = _isBought)
    public boolean isBought;
}
