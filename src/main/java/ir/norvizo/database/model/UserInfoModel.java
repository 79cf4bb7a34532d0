/*
 * ActiveAndroid table for the user's name, family, email, token, key and expired flag; it extends
 * Model directly, so its id column keeps the library default, and only email may be null.
 */
package ir.norvizo.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * DB Model for user info
 */
@Table(name = "_userInfo")
public class UserInfoModel extends Model {

    @Column(name = "_name", notNull = true)
    public String name;

    @Column(name = "_family", notNull = true)
    public String family;

    @Column(name = "_email")
    public String email;

    @Column(name = "_token", notNull = true)
    public String token;

    @Column(name = "_key", notNull = true)
    public String key;

    @Column(name = "_expired", notNull = true)
    public boolean expired;


}
