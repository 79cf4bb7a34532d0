/*
 * In-memory tree node for a filter group, linked to its parent only by id, holding children in a
 * list created on first use.
 */
package ir.norvizo.holder;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupHolder {

    /** نوع */
    public String type;

    /** عنوان */
    public String title;

    /** شناسه */
    public long uId;

    /** parent */
    public long parentUid;

    /**
     * Stays null until a child is added or the list is requested.
     */
    private List<FilterGroupHolder> _childs = null;
    /** اضافه نمودن فرزند */
    public void addChild(FilterGroupHolder holder) {
        if(_childs == null) {
            _childs = new ArrayList<>();
        }
        _childs.add(holder);
    }

    /** حذف نمودن فرزند */
    public void removeChild(int position) {
        // Removal is by index, and with no list yet it does nothing.
        if(_childs != null) {
            _childs.remove(position);
        }
    }

    /** برگرداندن آیتم ها */
    public List<FilterGroupHolder> getChilds() {
        // Never returns null, and hands back the live list, so changes made through it change this
        // node.
        if(_childs == null) {
            _childs = new ArrayList<>();
        }
        return _childs;
    }

    @Override
    public String toString() {
        return title + "[" + type + "]";
    }

    public void clearChilds() {
        if(_childs == null) {
            _childs = new ArrayList<>();
        }
        else {
            _childs.clear();
        }
    }
}
