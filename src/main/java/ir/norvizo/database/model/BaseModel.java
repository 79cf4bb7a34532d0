package ir.norvizo.database.model;

import com.activeandroid.Model;

/**
 * Shared base so that every table names its row id column the same way.
 */
public abstract class BaseModel extends Model {

    // integer column id for all tables
    public static final String __id = "id";
}
