/*
 * Holds no arguments: fromBundle ignores the bundle's contents and returns an empty instance, so
 * any two instances are equal, hash to 1 and print as empty braces.
 */
package ir.norvizo.app.ui.poem_style.content.content;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of this screen; it takes none.
 */
public class SubjectListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private SubjectListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubjectListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubjectListFragmentArgs __result = new SubjectListFragmentArgs();
    // Only the class loader is set; no key is read.
    bundle.setClassLoader(SubjectListFragmentArgs.class.getClassLoader());
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    // With no fields, equality rests on the class check alone.
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    return result;
  }

  @Override
  public String toString() {
    return "SubjectListFragmentArgs{"
        + "}";
  }
}
