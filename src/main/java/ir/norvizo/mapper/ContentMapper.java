/*
 * Converts content records between three shapes: the REST transfer objects in ContentJto, the
 * ContentDetailHolder and ContentArchiveHolder objects, and the ContentModel database row. Detail
 * handles the full record including matn, and Archive handles the list form without matn and adds
 * list helpers. Every converter copies fields one by one by plain assignment and returns null for
 * null input. The list helpers call the single-item converter once per element. Fields held only
 * on the holder side, packageUid and isBought, are filled only when a holder is built from a JTO.
 */
package ir.norvizo.mapper;

import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.database.model.ContentModel;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.holder.ContentDetailHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods; the nested classes group converters by whether the matn text is carried.
 */
public class ContentMapper {

    /**
     * Detail
     */

    public static final class Detail {

        /**
         * Copies every field of the detail JTO, including packageUid, isBought and matn; any
         * reference-typed field ends up shared between the jto and the holder rather than
         * duplicated.
         */
        public static ContentDetailHolder convertJtoToHolder(ContentJto.Detail jto) {
            ContentDetailHolder holder = null;
            if (jto != null) {
                holder = new ContentDetailHolder();
                holder.uId = jto.uId;
                holder.title = jto.title;
                holder.matla = jto.matla;
                holder.style = jto.style;
                holder.zakerName = jto.zakerName;
                holder.zakerImage = jto.zakerImage;
                holder.year = jto.year;
                holder.majles = jto.majles;
                holder.monasebat = jto.monasebat;
                holder.navaSubjects = jto.navaSubjects;
                holder.audioFile = jto.audioFile;
                holder.videoFile = jto.videoFile;
                holder.packageUid = jto.packageUid;
                holder.isBought = jto.isBought;
                holder.matn = jto.matn;
            }
            return holder;
        }

        /**
         * Same copy as convertJtoToHolder minus packageUid and isBought, which are not set on the
         * model here, so a model built from this result carries neither value from the JTO.
         */
        public static ContentModel convertJtoToModel(ContentJto.Detail jto) {
            ContentModel model = null;
            if (jto != null) {
                model = new ContentModel();
                model.uId = jto.uId;
                model.title = jto.title;
                model.matla = jto.matla;
                model.style = jto.style;
                model.zakerName = jto.zakerName;
                model.zakerImage = jto.zakerImage;
                model.year = jto.year;
                model.majles = jto.majles;
                model.monasebat = jto.monasebat;
                model.navaSubjects = jto.navaSubjects;
                model.audioFile = jto.audioFile;
                model.videoFile = jto.videoFile;
                model.matn = jto.matn;
            }
            return model;
        }

        /**
         * Turns a holder back into a row; the holder's packageUid and isBought are not read, so a
         * holder saved and reloaded through these methods loses them.
         */
        public static ContentModel convertHolderToModel(ContentDetailHolder holder) {
            ContentModel model = null;
            if (holder != null) {
                model = new ContentModel();
                model.uId = holder.uId;
                model.title = holder.title;
                model.matla = holder.matla;
                model.style = holder.style;
                model.zakerName = holder.zakerName;
                model.zakerImage = holder.zakerImage;
                model.year = holder.year;
                model.majles = holder.majles;
                model.monasebat = holder.monasebat;
                model.navaSubjects = holder.navaSubjects;
                model.audioFile = holder.audioFile;
                model.videoFile = holder.videoFile;
                model.matn = holder.matn;
            }
            return model;
        }

        /**
         * Reverse of convertHolderToModel; packageUid and isBought on the new holder keep whatever
         * ContentDetailHolder initialises them to, since they are not assigned here.
         */
        public static ContentDetailHolder convertModelToHolder(ContentModel model) {
            ContentDetailHolder holder = null;
            if (model != null) {
                holder = new ContentDetailHolder();
                holder.uId = model.uId;
                holder.title = model.title;
                holder.matla = model.matla;
                holder.style = model.style;
                holder.zakerName = model.zakerName;
                holder.zakerImage = model.zakerImage;
                holder.year = model.year;
                holder.majles = model.majles;
                holder.monasebat = model.monasebat;
                holder.navaSubjects = model.navaSubjects;
                holder.audioFile = model.audioFile;
                holder.videoFile = model.videoFile;
                holder.matn = model.matn;
            }
            return holder;
        }

    }

    /**
     * Archive
     */

    public static final class Archive {

        /**
         * Like Detail.convertJtoToHolder but without matn, so holders built here get no text body.
         */
        public static ContentArchiveHolder convertJtoToHolder(ContentJto.Archive jto) {
            ContentArchiveHolder holder = null;
            if (jto != null) {
                holder = new ContentArchiveHolder();
                holder.uId = jto.uId;
                holder.title = jto.title;
                holder.matla = jto.matla;
                holder.style = jto.style;
                holder.zakerName = jto.zakerName;
                holder.zakerImage = jto.zakerImage;
                holder.year = jto.year;
                holder.majles = jto.majles;
                holder.monasebat = jto.monasebat;
                holder.navaSubjects = jto.navaSubjects;
                holder.audioFile = jto.audioFile;
                holder.videoFile = jto.videoFile;
                holder.packageUid = jto.packageUid;
                holder.isBought = jto.isBought;
            }
            return holder;
        }

        /**
         * A null list gives an empty list, never null, and a null element gives a null entry at
         * the same position, so callers iterating the result must allow nulls. Order and size
         * match the input: three jtos with the middle one null yield [holder, null, holder].
         */
        public static List<ContentArchiveHolder> convertJtoToHolder(List<ContentJto.Archive> jtos) {
            List<ContentArchiveHolder> holders = new ArrayList<>();
            if (jtos != null) {
                for (ContentJto.Archive jto : jtos) {
                    holders.add(convertJtoToHolder(jto));
                }
            }
            return holders;
        }


        /**
         * Builds an archive holder from a stored row; packageUid and isBought are not set here and
         * keep their ContentArchiveHolder defaults.
         */
        public static ContentArchiveHolder convertModelToHolder(ContentModel model) {
            ContentArchiveHolder holder = null;
            if (model != null) {
                holder = new ContentArchiveHolder();
                holder.uId = model.uId;
                holder.title = model.title;
                holder.matla = model.matla;
                holder.style = model.style;
                holder.zakerName = model.zakerName;
                holder.zakerImage = model.zakerImage;
                holder.year = model.year;
                holder.majles = model.majles;
                holder.monasebat = model.monasebat;
                holder.navaSubjects = model.navaSubjects;
                holder.audioFile = model.audioFile;
                holder.videoFile = model.videoFile;
            }
            return holder;
        }

        /**
         * Same null rules as the JTO list overload: a null list yields an empty list, and null
         * models become null entries.
         */
        public static List<ContentArchiveHolder> convertModelToHolder(List<ContentModel> models) {
            List<ContentArchiveHolder> holders = new ArrayList<>();
            if (models != null) {
                for (ContentModel model : models) {
                    holders.add(convertModelToHolder(model));
                }
            }
            return holders;
        }
    }
}
