/*
 * Provides a dynamic map stamp named "acquisition", whose map is rebuilt on each collectStampData
 * call. It looks up the AttributionComponent through MetrixInternals and keeps it in a static
 * field. It then reads the attribution data from the component's store and maps ten fixed keys to
 * that data's fields. If the component cannot be found, a MetrixException is thrown and no partial
 * map is returned. INSTANCE is the shared object, and getName returns NAME.
 */
package ir.dorravo.attribution.stamps;

import ir.dorravo.attribution.AttributionData;
import ir.dorravo.attribution.AttributionStore;
import ir.dorravo.attribution.component.AttributionComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.messaging.stamp.MapStamp;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AcquisitionStamp extends MapStamp.Dynamic {
    /**
     * Stays null until a collectStampData call finds the component; each later successful lookup
     * overwrites it.
     */
    public static AttributionComponent attributionComponent = null;
    public static final AcquisitionStamp INSTANCE = new AcquisitionStamp();
    public static final String NAME = "acquisition";

    @Override // ir.dorravo.internal.messaging.stamp.MapStamp.Dynamic
    public Map<String, Object> collectStampData() {
        // Ten fixed keys. The array length must match the number of pairs filled below, or an
        // unfilled null slot would be passed to MapsKt.mapOf.
        Pair[] pairArr = new Pair[10];
        AttributionComponent component = MetrixInternals.INSTANCE.getComponent(AttributionComponent.class);
        if (component != null) {
            // The component is cached before the store is read, so the field is updated even if
            // reading the data throws afterwards.
            attributionComponent = component;
            AttributionStore store = component.attributionStore();
            // the attribution data is read once
            AttributionData data = store.getAttributionData();
            pairArr[0] = new Pair<>("source", data.getAcquisitionSource());
            pairArr[1] = new Pair<>("campaign", data.getAcquisitionCampaign());
            pairArr[2] = new Pair<>("adSet", data.getAcquisitionAdSet());
            pairArr[3] = new Pair<>("ad", data.getAcquisitionAd());
            pairArr[4] = new Pair<>("subId", data.getAcquisitionSubId());
            pairArr[5] = new Pair<>("adNetwork", data.getAcquisitionAdNetwork());
            pairArr[6] = new Pair<>("trackerToken", data.getTrackerToken());
            pairArr[7] = new Pair<>("installTime", data.getInstallTime());
            pairArr[8] = new Pair<>("reinstalled", data.getReinstalled());
            pairArr[9] = new Pair<>("installedByImpression", data.getInstalledByImpression());
            // Every value comes from the same data snapshot, so all ten entries describe one read
            // of the store.
            return MapsKt.mapOf(pairArr);
        }
        // Reached only when getComponent returned null; callers get an exception instead of an
        // empty stamp.
        throw new MetrixException("Error trying to retrieve Attribution component in stamp data provider");
    }

    @Override // ir.dorravo.internal.messaging.stamp.MapStamp
    public String getName() {
        return NAME;
    }
}
