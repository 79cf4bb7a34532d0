/*
 * Reads an optional page string from a Bundle into a string-keyed map and returns it through
 * getPage. fromBundle is the only creator and puts the page key on both branches, so every fresh
 * instance holds it. equals, hashCode and toString all go through getPage.
 */
package ir.norvizo.app.ui.rows.page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen. With defaults: page.
 */
public class PageFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private PageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PageFragmentArgs __result = new PageFragmentArgs();
    bundle.setClassLoader(PageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("page")) {
      String page;
      page = bundle.getString("page");
      __result.arguments.put("page", page);
    } else {
      // A missing page and a page stored as null end in the same state: the key is present with a
      // null value.
      __result.arguments.put("page", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPage() {
    return (String) arguments.get("page");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PageFragmentArgs that = (PageFragmentArgs) object;
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null page hashes to 31.
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PageFragmentArgs{"
        + "page=" + getPage()
        + "}";
  }
}
