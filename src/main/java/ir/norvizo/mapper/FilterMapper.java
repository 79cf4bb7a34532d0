/*
 * Converts filter records from REST JTOs to database models and from models to holders, and makes
 * a partial copy of a holder; the nested Subject class does the same for filter subjects.
 * Single-item methods return null for null input. List helpers return a new, possibly empty list
 * with a null entry for each null element.
 */
package ir.norvizo.mapper;

import ir.norvizo.connection.restapi.jto.FilterJto;
import ir.norvizo.connection.restapi.jto.FilterSubjectJto;
import ir.norvizo.database.model.FilterModel;
import ir.norvizo.database.model.FilterSubjectModel;
import ir.norvizo.holder.FilterHolder;
import ir.norvizo.holder.FilterSubjectHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterMapper {

    /**
     * Copies the five filter fields uId, parentUid, title, type and isEnable without checking any
     * of them.
     */
    public static FilterModel convertJtoToModel(FilterJto jto) {
        FilterModel model = null;
        if (jto != null) {
            model = new FilterModel();
            model.uId = jto.uId;
            model.parentUid = jto.parentUid;
            model.title = jto.title;
            model.type = jto.type;
            model.isEnable = jto.isEnable;
        }
        return model;
    }

    /**
     * Copies the same five fields that convertJtoToModel fills, in the other direction.
     */
    public static FilterHolder convertModelToHolder(FilterModel model) {
        FilterHolder holder = null;
        if (model != null) {
            holder = new FilterHolder();
            holder.title = model.title;
            holder.type = model.type;
            holder.uId = model.uId;
            holder.isEnable = model.isEnable;
            holder.parentUid = model.parentUid;
        }
        return holder;
    }

    /**
     * Never returns null: a null list yields an empty list, and each null model becomes a null
     * entry.
     */
    public static List<FilterHolder> convertModelToHolder(List<FilterModel> models) {
        List<FilterHolder> filtersHolder = new ArrayList<>();
        if (models != null) {
            for (FilterModel model : models) {
                filtersHolder.add(convertModelToHolder(model));
            }
        }
        return filtersHolder;
    }

    /**
     * clone filter holder
     *
     * @param filter filter for clone
     * @return clone filter
     */
    public static FilterHolder clone(FilterHolder filter) {
        // The copy carries uId, title, type and parentUid only; isEnable is not assigned, so the
        // clone keeps the FilterHolder default for it.
        FilterHolder h;
        if (filter == null) {
            h = null;
        } else {
            h = new FilterHolder();
            h.uId = filter.uId;
            h.title = filter.title;
            h.type = filter.type;
            h.parentUid = filter.parentUid;
        }
        return h;
    }

    /**
     * Converters for filter subjects, following the same null rules as the outer class.
     */
    public static final class Subject {

        public static FilterSubjectModel convertJtoToModel(FilterSubjectJto jto) {
            FilterSubjectModel model = null;
            if (jto != null) {
                model = new FilterSubjectModel();
                model.type = jto.type;
                model.faName = jto.faName;
                model.uId = jto.uId;
                model.isGroupList = jto.isGroupList;
            }
            return model;
        }

        public static FilterSubjectHolder convertModelToHolder(FilterSubjectModel model) {
            FilterSubjectHolder holder = null;
            if (model != null) {
                holder = new FilterSubjectHolder();
                holder.faName = model.faName;
                holder.type = model.type;
                holder.uId = model.uId;
                holder.isGroupList = model.isGroupList;
                // Holders built from stored rows are always marked as not loaded from the server,
                // whatever produced the row.
                holder.isLoadFromServer = false;
            }
            return holder;
        }

        /**
         * Returns an empty list for null input; null elements map to null entries.
         */
        public static List<FilterSubjectHolder> convertModelToHolder(List<FilterSubjectModel> models) {
            List<FilterSubjectHolder> filtersHolder = new ArrayList<>();
            if (models != null) {
                for (FilterSubjectModel model : models) {
                    filtersHolder.add(convertModelToHolder(model));
                }
            }
            return filtersHolder;
        }
    }
}
