/*
 * Turns a navigation argument bundle into a map holding two optional strings, personId and
 * occasionId, which casting getters read back. Neither key is required. A missing key and a key
 * stored with null both end as a null entry, so callers can't tell them apart. Instances come only
 * from fromBundle because the constructor is private, and equals, hashCode and toString compare
 * and print through the getters.
 */
package ir.norvizo.app.ui.eulogist.weeklySession;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: personId, occasionId.
 */
public class WeeklySessionFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private WeeklySessionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WeeklySessionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WeeklySessionFragmentArgs __result = new WeeklySessionFragmentArgs();
    // Set before the reads so unparcelling the bundle uses the app's class loader.
    bundle.setClassLoader(WeeklySessionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("personId")) {
      String personId;
      personId = bundle.getString("personId");
      __result.arguments.put("personId", personId);
    } else {
      __result.arguments.put("personId", null);
    }
    if (bundle.containsKey("occasionId")) {
      String occasionId;
      occasionId = bundle.getString("occasionId");
      __result.arguments.put("occasionId", occasionId);
    } else {
      __result.arguments.put("occasionId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPersonId() {
    return (String) arguments.get("personId");
  }

  @SuppressWarnings("unchecked")
  public String getOccasionId() {
    return (String) arguments.get("occasionId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    WeeklySessionFragmentArgs that = (WeeklySessionFragmentArgs) object;
    // fromBundle puts both keys into every map it builds, so for such objects this presence check
    // passes and the value comparison below decides.
    if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
      return false;
    }
    if (getPersonId() != null ? !getPersonId().equals(that.getPersonId()) : that.getPersonId() != null) {
      return false;
    }
    if (arguments.containsKey("occasionId") != that.arguments.containsKey("occasionId")) {
      return false;
    }
    if (getOccasionId() != null ? !getOccasionId().equals(that.getOccasionId()) : that.getOccasionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With personId and occasionId both null this gives 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getPersonId() != null ? getPersonId().hashCode() : 0);
    result = 31 * result + (getOccasionId() != null ? getOccasionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WeeklySessionFragmentArgs{"
        + "personId=" + getPersonId()
        + ", occasionId=" + getOccasionId()
        + "}";
  }
}
