/*
 * Gson-mapped shapes for content: Archive holds one item's metadata and media file fields, Detail
 * adds the matn text, and ArchiveJto pairs a total with a list of archives.
 */
package ir.norvizo.connection.restapi.jto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentJto {

    public static class Archive {
        /**
         * Maps the JSON key UID to this field in both directions.
         */
        @SerializedName("UID")
        public long uId;
        public long packageUid;

        public String matla;
        public String title;
        public String zakerName;
        public String zakerImage;
        public String year;
        public String majles;
        public String style;
        public String monasebat;
        public String navaSubjects;

        public String audioFile;
        public String videoFile;
        public boolean isBought;
    }

    public static class Detail extends Archive {
        public String matn;
    }

    public static class ArchiveJto {
        public int total;
        public List<Archive> archives;
    }
}
