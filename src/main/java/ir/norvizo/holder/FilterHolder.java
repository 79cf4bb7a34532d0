/*
 * Serializable filter tree node whose children and parent are loaded from the database on first
 * request and cached in transient fields. Flags mark each cache as filled, so an empty or absent
 * result is not queried again. clearCache resets them to force a reload.
 */
package ir.norvizo.holder;

import ir.norvizo.database.Db;
import ir.norvizo.mapper.FilterMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterHolder implements Serializable{

    /** شناسه */
    public long uId;

    /** شناسه والد */
    public long parentUid;

    /** عنوان */
    public String title;

    /** نوع فیلتر */
    public String type;

    /** فیلتر فعال است */
    public boolean isEnable;


    private transient List<FilterHolder> _childs = null;

    private transient FilterHolder _parent = null;

    /** آیا قبلا فرزندانش مشخص شده */
    private transient boolean _cachedChilds = false;

    /** آیا قبلا parent مشخص شده */
    private transient boolean _cachedParent = false;

    /** اضافه نمودن فرزند */
    public void addChild(FilterHolder holder) {
        // Marks children as loaded so a later getChilds does not replace the added child with a
        // database load.
        _cachedChilds = true;
        if(_childs == null) {
            _childs = new ArrayList<>();
        }
        _childs.add(holder);
    }

    /** حذف نمودن فرزند */
    public void removeChild(int position) {
        if(_childs != null)
            _childs.remove(position);
    }

    /** برگرداندن آیتم ها */
    public List<FilterHolder> getChilds() {
        if(!_cachedChilds) {
            _childs = FilterMapper.convertModelToHolder(Db.Filter.selectChilds(uId));
            _cachedChilds = true;
        }
        // Substitutes an empty list if the mapper returned null, so callers never get null.
        if(_childs == null) {
            _childs = new ArrayList<>();
        }
        return _childs;
    }

    /** برگرداندن والد */
    public FilterHolder getParent() {
        if(!_cachedParent) {
            // An id of zero or below means no parent, and that null result is still cached.
            if(parentUid > 0) {
                _parent = FilterMapper.convertModelToHolder(Db.Filter.selectByServerId(parentUid));
            }
            else {
                _parent = null;
            }
            _cachedParent = true;
        }
        return _parent;
    }

    /** آیا دارای فرزند است */
    public boolean existChild() {
        // Asks the database on each call and ignores any cached children.
        return Db.Filter.existChild(uId);
    }

    /** برای ریفرش نمودن درخت */
    public void clearCache() {
        _cachedChilds = false;
        _cachedParent = false;
        _parent = null;
        _childs = null;
    }

    @Override
    public String toString() {
        return title + "[" + type + "]";
    }
}
